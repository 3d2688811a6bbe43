package com.pelviza.android.adc;

/**
 * This interface defines a listener called when an {@code ADCSample} is received by the ADC.
 * 
 * @see ADC
 * @see ADCSample
 */
public interface IADCListener {

	/**
	 * This method is invoked when an {@code ADCSample} is received by the {@code ADC} 
	 * with which this listener is registered.
	 * 
	 * @param sample The received {@code ADCSample}.
	 * 
	 * @see ADC
	 */
	void sampleReceived(ADCSample sample);

}
