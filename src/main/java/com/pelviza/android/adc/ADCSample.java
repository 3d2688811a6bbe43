package com.pelviza.android.adc;

/**
 * This class represents a single ADC sample. An ADC sample is composed by a value and 
 * a time stamp of the moment on which the sample was taken. In addition, the corresponding 
 * {@code ADC} channel where the value was originated must be specified. 
 * <p>An {@code ADCSample} can be obtained from polling or by adding a {@code IADCListener} to an
 * {@code ADC}.</p>
 * 
 * @see ADC
 * @see IADCListener#sampleReceived(ADCSample)
 */
public class ADCSample {
	
	// Variables.
	private ADC adc;
	private int value;
	private long timestamp;
	
	/**
	 * Creates a new ADCSample with the given parameters.<p>
	 * The sample value is subjective of the reference voltage configured via {@code setReferenceVoltage}
	 * on the corresponding {@code ADC}.</p>
	 * 
	 * @param adc The ADC where the sample is sourced from. This {@code ADC} cannot be {@code null}.
	 * @param value The value of the sample in mV. It may range from 0mV to the reference voltage 
	 *        in mV configured via {@code setReferenceVoltage} on the sample's corresponding {@code ADC}.
	 * @param timestamp The timestamp of the sample of the ADC in milliseconds since 
	 * January 1, 1970 00:00:00.0 UTC.
	 * 
	 * @see ADC#setReferenceVoltage(int)
	 */
	public ADCSample(ADC adc, int value, long timestamp) {
		// No null or range check is made here. The reference passed in is stored as it is.
		this.adc = adc;
		// The value is in mV and is bounded only by the reference voltage set on the ADC. This
		// constructor does not enforce that bound.
		this.value = value;
		// Milliseconds since the epoch, stored unchanged.
		this.timestamp = timestamp;
	}
	
	/**
	 * Returns the corresponding ADC where the sample is sourced from.
	 * 
	 * @return The corresponding ADC.
	 * 
	 * @see ADC
	 */
	public ADC getADC() {
		return adc;
	}
	
	/**
	 * Returns the timestamp of the sample of the ADC in milliseconds since 
	 * January 1, 1970 00:00:00.0 UTC.
	 * 
	 * @return The timestamp of the sample of the ADC.
	 */
	public long getTimestamp() {
		return timestamp;
	}
	
	/**
	 * Returns the value of the sample in mV.<p>
	 * The value may range from 0mV to the reference voltage in mV configured via {@code setReferenceVoltage(int)} 
	 * on the corresponding {@code ADC}.</p>
	 * 
	 * @return The value of the sample in mV.
	 * 
	 * @see ADC#setReferenceVoltage(int)
	 */
	public int getValue() {
		return value;
	}
	
}
