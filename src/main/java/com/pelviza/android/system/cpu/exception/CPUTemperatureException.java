package com.pelviza.android.system.cpu.exception;

import java.util.HashMap;

/**
 * Exception used in case of CPU temperature failures.
 * <p>Possible types of exception are:</p>
 * <ul>
 *   <li>{@code CPUTemperatureException.READING_TEMP_FILE_ERROR}</li>
 *   <li>{@code CPUTemperatureException.TEMPERATURE_FILE_NOT_FOUND}</li>
 *   <li>{@code CPUTemperatureException.WRITING_TEMP_FILE_ERROR}</li>
 * </ul>
 */
public class CPUTemperatureException extends Exception {
	/** Serial version UID. */
	public static final long serialVersionUID = -1L;
	
	/** Not specified 'type' of exception. */
	public static final int UNSPECIFIED_EXCEPTION      = 0;
	/** Exception when a temperature file could not be found. */
	public static final int TEMPERATURE_FILE_NOT_FOUND     = 1;
	/** Exception when there was a problem reading the temperature. */
	public static final int READING_TEMP_FILE_ERROR        			= 2;
	/** Exception when there was a problem writing the temperature. */
	public static final int WRITING_TEMP_FILE_ERROR        			= 3;
	
	// Error message definitions for types of exceptions.
	private static final String UNSPECIFIED_EXCEPTION_MESSAGE = "Not specific error cause.";
	/**
	 * Each message below is paired with the type constant of the same value in the static table
	 * further down.
	 */
	private static final String TEMPERATURE_FILE_NOT_FOUND_MESSAGE = "Temperature file could not be found.";
	private static final String READING_TEMP_FILE_ERROR_MESSAGE = "Error reading temperature.";
	private static final String WRITING_TEMP_FILE_ERROR_MESSAGE = "Error writing temperature.";
	
	/**
	 * This table is filled once when the class loads. Its keys must stay equal to the type
	 * constants: both the type constructors and getMessage look up text by exceptionType.
	 */
	private static HashMap<Integer, String> messagesTable = new HashMap<Integer, String>();

	static {
		// Keys are written as literals, so renumbering a type constant also needs the matching key
		// changed here.
		messagesTable.put(0, UNSPECIFIED_EXCEPTION_MESSAGE);
		messagesTable.put(1, TEMPERATURE_FILE_NOT_FOUND_MESSAGE);
		messagesTable.put(2, READING_TEMP_FILE_ERROR_MESSAGE);
		messagesTable.put(3, WRITING_TEMP_FILE_ERROR_MESSAGE);
	}

	/** Exception type. */
	protected int exceptionType;
	
	/** Channel index. */
	protected int channelIndex;
	
  /** Extended message. */
  private String extendedMessage;
	
	/**
	 * Constructs a <code>CPUTemperatureException</code> with no
	 * specified detail message.
	 */
	public CPUTemperatureException() {
    this(UNSPECIFIED_EXCEPTION);
	}
	
	/**
	 * Constructs a <code>CPUTemperatureException</code> with the
	 * specified exception type. Error message will be
	 * associated automatically.
	 * 
	 * @param exceptionType Type of exception indicating 
	 *                      the cause of the error.
	 */
	public CPUTemperatureException(int exceptionType) {
    // A type with no entry in the table gives a null message, because HashMap.get returns null for
    // a missing key.
    this(exceptionType, (messagesTable.get(exceptionType)), null);
	}
  
	/**
	 * Constructs a <code>CPUTemperatureException</code> with the 
	 * specified error message and an exception type.
	 * 
	 * @param exceptionType Type of exception indicating 
	 *                      the cause of the error.
	 * @param message The error message describing the exception.
	 */
	public CPUTemperatureException(int exceptionType, String message) {
    this(exceptionType, message, null);
	}

	/**
	 * Constructs a <code>CPUTemperatureException</code> with the 
	 * specified error message, exception type and {@code Throwable} object.
	 * 
	 * @param exceptionType Type of exception indicating 
	 *                      the cause of the error.
	 * @param message The error message describing the exception.
	 * @param cause The {@code Throwable} causing the exception.
	 */
	public CPUTemperatureException(int exceptionType, String message, 
	    Throwable cause) {
		// The message also goes to Throwable, but the getMessage override below does not read it
		// back from there.
		super(message, cause);
		this.exceptionType = exceptionType;
	  // The caller's message is kept separately so getMessage can append it after the table text
	  // for the type.
	  this.extendedMessage = message;
	}
	
	/**
	 * Constructs a <code>CPUTemperatureException</code> with the 
	 * specified exception type and {@code Throwable} object.
	 * 
	 * @param exceptionType Type of exception indicating 
	 *                      the cause of the error.
	 * @param cause The {@code Throwable} causing the exception.
	 */
	public CPUTemperatureException(int exceptionType, Throwable cause) {
    this (exceptionType, (messagesTable.get(exceptionType)), cause);
	}

	/**
	 * Throwable's getLocalizedMessage and toString go through getMessage, so they also show this
	 * combined text.
	 */
	@Override
  public String getMessage() {
    // This is the type's table text, then a space, then the extended message. For example, type
    // READING_TEMP_FILE_ERROR with message "sensor 0" gives "Error reading temperature. sensor 0".
    return String.format("%s %s", messagesTable.get(exceptionType), extendedMessage);
	}

	/**
	 * Returns the exception type which indicates
	 * the cause of the exception.
	 * 
	 * @return Type of the exception.
	 * 
	 * @see #UNSPECIFIED_EXCEPTION
	 * @see #TEMPERATURE_FILE_NOT_FOUND
	 * @see #READING_TEMP_FILE_ERROR
	 * @see #WRITING_TEMP_FILE_ERROR
	 */
	public int getType() {
		return exceptionType;
	}
}
