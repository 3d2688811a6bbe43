package com.pelviza.android.serial;

/**
 * Thrown by SerialPort in place of the library's NoSuchPortException. It carries over the message
 * and that exception's cause.
 */
public class NoSuchPortException extends Exception {


	private static final long serialVersionUID = 1L;
	
	/**
	 * Instantiates a new NoSuchPortException with the specified details and detail message.
	 * 
	 * @param message String containing the detailed message.
	 * @param cause The cause of this exception.
	 */
	public NoSuchPortException(String message, Throwable cause) {
		super(message, cause);
	}
}
