package com.pelviza.android.gpio;

/**
 * Exception thrown when GPIO pins can't be instantiated, or if an error
 * occurs when the user is attempting to read or write from it.
 */
public class GPIOException extends Exception {
	
	/**
	 * Fixed serial version. Changing it stops earlier serialized instances from deserializing.
	 */
	public static final long serialVersionUID = -1L;
	
	/**
	 * Used if the GPIO has an unspecified exception.
	 */
	public static final int UNSPECIFIED_EXCEPTION = 0;
	
	/**
	 * Used if the GPIO kernel number is invalid.
	 */
	public static final int INVALID_GPIO = 1;
	
	/**
	 * Used when the GPIO kernel number specified is already in use.
	 */
	public static final int GPIO_IN_USE = 2;

	/**
	 * Used when reading the GPIO fails.
	 */
	public static final int READING_ERROR = 3;

	/**
	 * Used when writing to the GPIO fails.
	 */
	public static final int WRITING_ERROR = 4;

	/**
	 * Used when waiting for an interrupt on the GPIO times out.
	 */
	public static final int INTERRUPT_TIMEOUT = 5;

	/**
	 * Kernel number as given by the thrower. It is not validated here, so it may be negative.
	 */
	private int gpioNumber;
	/**
	 * Meant to hold one of the type constants above (0 to 5), but any int passed in is stored
	 * unchecked.
	 */
	private int exceptionType;
	
	/**
	 * Creates a new {@code GPIOException} with the specified GPIO kernel number.
	 * 
	 * @param gpioNumber The GPIO kernel number used when the exception occurred.
	 */
	public GPIOException(int gpioNumber) {
		// Defaults to UNSPECIFIED_EXCEPTION (0) with null message and null cause.
		this(gpioNumber, UNSPECIFIED_EXCEPTION);
	}
	
	/**
	 * Creates a new {@code GPIOException} with the specified GPIO kernel number and
	 * type of exception.
	 * 
	 * @param gpioNumber The GPIO kernel number used when the exception occurred.
	 * @param type The type of the exception.
	 */
	public GPIOException (int gpioNumber, int type) {
		this(gpioNumber, type, null, null);
	}
	
	/**
	 * Creates a new {@code GPIOException} with the specified GPIO kernel number,
	 * type of exception and detail message.
	 * 
	 * @param gpioNumber The GPIO kernel number used when the exception occurred.
	 * @param type The type of the exception.
	 * @param message The exception detail message.
	 */
	public GPIOException (int gpioNumber, int type, String message) {
		this(gpioNumber, type, message, null);
	}
	
	/**
	 * Creates a {@code GPIOException} with the specified GPIO kernel number,
	 * type of exception, detail message and exception cause.
	 * 
	 * @param gpioNumber The GPIO kernel number used when the exception occurred.
	 * @param type The type of the exception.
	 * @param message The exception detail message.
	 * @param cause The exception cause.
	 */
	public GPIOException (int gpioNumber, int type, String message, Throwable cause) {
		// Every constructor ends here, so message and cause always go to Throwable. A null message
		// makes getMessage return null.
		super (message, cause);
		this.gpioNumber = gpioNumber;
		this.exceptionType = type;
	}
	
	/**
	 * Creates a {@code GPIOException} with the specified GPIO kernel number,
	 * type of exception and exception cause.
	 * 
	 * @param gpioNumber The GPIO kernel number used when the exception occurred.
	 * @param type The type of the exception.
	 * @param cause The exception cause.
	 */
	public GPIOException(int gpioNumber, int type, Throwable cause) {
		this(gpioNumber, type, null, cause);
	}	
	
	/**
	 * Returns the GPIO kernel number used which caused the exception.
	 * 
	 * @return the GPIO kernel number used.
	 */
	public int getGPIONumber() {
		return this.gpioNumber;
	}
	
	/**
	 * Returns the type of exception that occurred.
	 * 
	 * @return The type of exception that occurred.
	 * 
	 * @see #UNSPECIFIED_EXCEPTION
	 * @see #INVALID_GPIO
	 * @see #GPIO_IN_USE
	 * @see #READING_ERROR
	 * @see #WRITING_ERROR
	 * @see #INTERRUPT_TIMEOUT
	 */
	public int getType() {
		return this.exceptionType;
	}
}
