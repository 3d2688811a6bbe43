package com.pelviza.android.system.cpu.exception;

import java.util.HashMap;

/**
 * Exception used by the {@code CPUManager} in case of failure.
 * <p>Possible types of exception are:</p>
 * <ul>
 *   <li>{@code CPUException.READING_ERROR}</li>
 *   <li>{@code CPUException.SETTING_FILE_NOT_FOUND}</li>
 *   <li>{@code CPUException.WRITING_ERROR}</li>
 * </ul>
 */
public class CPUException extends Exception {
	/** Serial version UID. */
	public static final long serialVersionUID = -1L;
	
	/** Not specified 'type' of exception. */
	public static final int UNSPECIFIED_EXCEPTION      = 0;
	/** Exception when a setting file could not be found. */
	public static final int SETTING_FILE_NOT_FOUND     = 1;
	/** Exception when there was a problem while reading from
	 * the CPU files. */
	public static final int READING_ERROR        			= 2;
	/** Exception when there was a problem while writing to
	 * the CPU files. */
	public static final int WRITING_ERROR        			= 3;
	
	// Error message definitions for types of exceptions.
	private static final String UNSPECIFIED_EXCEPTION_MESSAGE = "Not specific error cause.";
	/**
	 * Each message below is paired with the type constant of the same value in the static table
	 * further down.
	 */
	private static final String SETTING_FILE_NOT_FOUND_MESSAGE = "Setting file could not be found.";
	private static final String READING_ERROR_MESSAGE = "Error reading from CPU files.";
	private static final String WRITING_ERROR_MESSAGE = "Error writing to CPU files.";
	
	/**
	 * This table is filled once when the class loads. Its keys 0 to 3 must stay equal to the type
	 * constants, because the type constructors look up their message by the type value.
	 */
	private static HashMap<Integer, String> messagesTable = new HashMap<Integer,String>();

	static {
		// Keys are written as literals, so renumbering a type constant also needs the matching key
		// changed here.
		messagesTable.put(0, UNSPECIFIED_EXCEPTION_MESSAGE);
		messagesTable.put(1, SETTING_FILE_NOT_FOUND_MESSAGE);
		messagesTable.put(2, READING_ERROR_MESSAGE);
		messagesTable.put(3, WRITING_ERROR_MESSAGE);
	}

	/** Exception type. */
	protected int exceptionType;
	
	/** Channel index. */
	protected int channelIndex;
	
	/**
	 * Constructs a <code>CPUException</code> with no
	 * specified detail message.
	 */
	public CPUException() {
    // The no-argument form becomes UNSPECIFIED_EXCEPTION, so its message is the unspecified-cause
    // text from the table.
    this(UNSPECIFIED_EXCEPTION);
	}
	
	/**
	 * Constructs a <code>CPUException</code> with the 
	 * specified exception type. Error message will be
	 * associated automatically.
	 * 
	 * @param exceptionType Type of exception indicating 
	 *                      the cause of the error.
	 */
	public CPUException(int exceptionType) {
    // A type with no entry in the table gives a null detail message, because HashMap.get returns
    // null for a missing key.
    this(exceptionType, (messagesTable.get(exceptionType)), null);
	}

	/**
	 * Constructs a <code>CPUException</code> with the 
	 * specified error message and an exception type.
	 * 
	 * @param exceptionType Type of exception indicating 
	 *                      the cause of the error.
	 * @param message The error message describing the exception.
	 */
	public CPUException(int exceptionType, String message) {
    this(exceptionType, message, null);
	}

	/**
	 * Constructs a <code>CPUException</code> with the 
	 * specified error message, exception type and {@code Throwable} object.
	 * 
	 * @param exceptionType Type of exception indicating 
	 *                      the cause of the error.
	 * @param message The error message describing the exception.
	 * @param cause The {@code Throwable} causing the exception.
	 */
	public CPUException(int exceptionType, String message, Throwable cause) {
		// Message and cause go to Throwable unchanged. Either may be null.
		super(message, cause);
		this.exceptionType = exceptionType;
	}
	
	/**
	 * Constructs a <code>CPUException</code> with the 
	 * specified exception type and {@code Throwable} object.
	 * 
	 * @param exceptionType Type of exception indicating 
	 *                      the cause of the error.
	 * @param cause The {@code Throwable} causing the exception.
	 */
	public CPUException(int exceptionType, Throwable cause) {
    // This uses the table message for the type, so getMessage never carries the cause's own text.
    this (exceptionType, (messagesTable.get(exceptionType)), cause);
	}

	/**
	 * Returns the exception type which indicates
	 * the cause of the exception.
	 * 
	 * @return Type of the exception.
	 * 
	 * @see #UNSPECIFIED_EXCEPTION
	 * @see #SETTING_FILE_NOT_FOUND
	 * @see #READING_ERROR
	 * @see #WRITING_ERROR
	 */
	public int getType() {
		return exceptionType;
	}
}
