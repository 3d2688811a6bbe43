package com.pelviza.android.pwm;

/**
 * Carries a PWM channel index and one of the type constants below, so callers can tell which
 * channel failed and why.
 */
public class PWMException extends Exception {

	/**
	 * Unknown PWM error.
	 */
	public static final int UNSPECIFIED_EXCEPTION = 0;
	
	/**
	 * PWM channel is not available. This is thrown when a PWM channel could not
	 * be opened because the specified channel is incorrect. The system has no
	 * PWM channel with that index.
	 */
	public static final int PWM_CHANNEL_NOT_AVAILABLE = 1;
	
	/**
	 * There was an error while reading from the PWM. The current operation
	 * could not be executed because an error occurred while reading from the 
	 * PWM hardware.
	 */
	public static final int READING_ERROR = 2;
	
	/**
	 * There was an error while writing to the PWM. The current operation could
	 * not be executed because an error occurred while writing to the PWM
	 * hardware.
	 */
	public static final int WRITING_ERROR = 3;
	
	/**
	 * Fixed serialization ID for this exception.
	 */
	public static final long serialVersionUID = -1L;

	protected int channelIndex;
	protected int exceptionType;
	
	/**
	 * Instantiates a new PWMException with the given PWM channel index. The type
	 * is unspecified.
	 * 
	 * @param An integer representing the channel index
	 */
	public PWMException(int pwmChannelIndex) {
		// The type defaults to UNSPECIFIED_EXCEPTION when none is given.
		this(pwmChannelIndex, UNSPECIFIED_EXCEPTION);
	}
	
	/**
	 * Instantiates a new PWMException with the given PWM channel index and the
	 * given type.
	 * 
	 * @param An integer representing the channel index
	 * 
	 * @param An integer representing an exception type. See the variables of
	 * this class to choose the corresponding one.
	 */
	public PWMException(int pwmChannelIndex, int type) {
		// Message and cause are both left null here.
		this(pwmChannelIndex, type, null, null);
	}
	
	public PWMException(int pwmChannelIndex, int type, String message) {
		this(pwmChannelIndex, type, message, null);
	}
	
	/**
	 * All other constructors end here. The message and cause may be null. The type is stored as
	 * given and is not checked against the constants.
	 */
	public PWMException(int pwmChannelIndex, int type, String message, Throwable cause) {
		super(message, cause);
		channelIndex = pwmChannelIndex;
		exceptionType = type;

	}

	public PWMException(int pwmChannelIndex, int type, Throwable cause) {
		this(pwmChannelIndex, type, null, cause);
	}
	
	/**
	 * Returns the PWM channel index.
	 * 
	 * @return An integer representing the PWM channel index
	 */
	public int getPWMChannelIndex() {
		// The index as passed at construction, even for a channel that was not available.
		return channelIndex;
	}
	
	/**
	 * Returns the PWM exception type that is one of the variables of this class.
	 * 
	 * @return An integer representing the exception type
	 */
	public int getType() {
		return exceptionType;
	}

}
