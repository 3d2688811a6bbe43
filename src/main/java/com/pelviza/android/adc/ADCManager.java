package com.pelviza.android.adc;

import android.adc.ADCHandler;
import android.content.Context;
import android.util.Log;

/**
 * This class represents the ADC Manager which manages the different ADC devices. It allows creating {@code ADC} elements under 
 * control by this {@code ADCManager}.
 * <p>In order to instantiate this class, the context must be provided, because it is needed to get the ADC service.</p>
 * <p>The {@code getSystemService(String)} method of the {@code Context} can be used to get the ADC service. </p>
 * 
 * @see android.content.Context#getSystemService(java.lang.String)
 * @see ADC
 */
public class ADCManager {
	
	// Constants.
	private static final String TAG = "ADCManager";
	
	// Error messages
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_CHANNEL_NUMBER = "ADC channel number must be greater than -1";

	// Variables.
	private ADCHandler handler;

	/**
	 * Creates a new {@code ADCManager} linked to the given context.
	 * 
	 * @param context The context for this {@code ADCManager}. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code context} is {@code null}.
	 * 
	 * @see Context
	 */
	public ADCManager(Context context) {
		if (context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}
		// The handler comes from the "adc" system service and is handed to every ADC this manager
		// creates, so all of them share one handler.
		handler = (ADCHandler)context.getSystemService("adc");
	}

	/**
	 * Creates a new ADC element with the given channel number.
	 * 
	 * @param channel The channel number associated with the ADC. This number must be greater than -1.
	 * 
	 * @return The created ADC.
	 * 
	 * @throws IllegalArgumentException If {@code channel} is less than zero.
	 * 
	 * @see ADC
	 */
	public ADC createADC(int channel) {
		// Zero is a valid channel, so only negative numbers are rejected. No upper bound is
		// checked here.
		if (channel < 0) {
			Log.e(TAG, ERROR_CHANNEL_NUMBER);
			throw new IllegalArgumentException(ERROR_CHANNEL_NUMBER);
		}
		// Each call returns a new ADC. Calling it twice with the same channel gives two separate
		// objects.
		return new ADC(channel, handler);
	}
	
}
