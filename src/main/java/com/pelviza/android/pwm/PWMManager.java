package com.pelviza.android.pwm;

import android.content.Context;
import android.pwm.PWMHandler;
import android.util.Log;

/**
 * Manager class to interact with the PWM service.
 * <p>
 * This class allows creating/configuring a {@link PWM} object that provides methods to 
 * perform transactions with a generator.
 * 
 * @see PWM
 *
 */
public class PWMManager {

	/* Constants */
	private static final String TAG = "PWMHandler";
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	/**
	 * Public so callers can match this text in the IllegalArgumentException.
	 */
	public static final String ERROR_CHANNEL_NUMBER = "PWM channel number must be greater than -1";


	/* Variables */
	private final PWMHandler handler;

	/**
	 * Instantiates a new PWMManager object.
	 * 
	 * @param context Needed to get the {@link android.os.Binder}.
	 * 
	 * @throws NullPointerException if {@code context == null}.
	 */
	public PWMManager(Context context){
		// Rejects a null context before asking it for the "pwm" system service.
		if(context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}
		// Get Binder object
		handler = (PWMHandler) context.getSystemService("pwm");
	}

	/**
	 * Use this function to open/create a PWM channel.
	 * 
	 * @param channel The number of the PWM channel to open.
	 * 
	 * @return A {@link PWM} object associated with the specified channel.
	 * 
	 * @throws IllegalArgumentException if {@code channel < 0}.
	 * @throws PWMException If the given channel is not a valid channel.
	 * 
	 * @see PWM
	 * 
	 */	 
	public PWM createPWM(int channel) throws PWMException {
		// Negative numbers fail fast with an unchecked exception and a log entry. The handler is
		// not asked about them.
		if(channel < 0) {
			Log.e(TAG, ERROR_CHANNEL_NUMBER);
			throw new IllegalArgumentException(ERROR_CHANNEL_NUMBER);
		}
		// Non-negative numbers the handler does not know raise the checked PWMException with type
		// PWM_CHANNEL_NOT_AVAILABLE. Nothing is logged for them.
		if(!handler.isValidChannel(channel))
			throw new PWMException(channel, PWMException.PWM_CHANNEL_NOT_AVAILABLE);
		// The new PWM shares this manager's handler.
		return new PWM(channel, handler);
	}

	/**
	 * List all PWM channels.
	 * 
	 * These channels can be used to create PWM modules.
	 * 
	 * @return a int array composed by the channels.
	 * 
	 */
	public int[] listChannels() {
		return handler.listChannels();
	}

}
