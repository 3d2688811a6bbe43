package com.pelviza.android.system.cpu.exception;

/**
 * Exception used when trying to execute a command that is
 * not valid for the current configuration.
 */
public class UnsupportedCommandException extends Exception {
	/** Serial version UID. */
	public static final long serialVersionUID = -1L;
	
	/**
	 * Default error message.
	 */
	private static final String ERROR_MESSAGE = "The command to be executed is not valid for the current configuration.";
	
	/**
	 * Constructs an <code>UnsupportedCommandException</code> with the 
	 * default error message.
	 * 
	 * @see #UnsupportedCommandException(String)
	 */
	public UnsupportedCommandException() {
		// This delegates to the message form, which then passes a null cause.
		this (ERROR_MESSAGE);
	}

	/**
	 * Constructs an <code>UnsupportedCommandException</code> with the 
	 * specified error message.
	 * 
	 * @param message The error message describing the exception.
	 */
	public UnsupportedCommandException(String message) {
		// The cause is null here, so getCause returns null.
		this(message, null);
	}

	/**
	 * Constructs an <code>UnsupportedCommandException</code> with the 
   * default error message and {@code Throwable} object.
	 * 
	 * @param cause The {@code Throwable} causing the exception.
	 * 
	 * @see #UnsupportedCommandException(String, Throwable)
	 */
	public UnsupportedCommandException(Throwable cause) {
		// A cause given on its own keeps the default message, not the cause's text.
		this(ERROR_MESSAGE, cause);
	}

	/**
	 * Constructs an <code>UnsupportedCommandException</code> with the 
	 * specified error message and {@code Throwable} object.
	 * 
	 * @param message The error message describing the exception.
	 * @param cause The {@code Throwable} causing the exception.
	 */
	public UnsupportedCommandException(String message, Throwable cause) {
		// Message and cause go to Exception unchanged. Either may be null.
		super(message, cause);
	}
}
