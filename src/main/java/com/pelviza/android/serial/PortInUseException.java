package com.pelviza.android.serial;

/**
 * Thrown by SerialPort in place of the library's PortInUseException. Only the message and the
 * wrapped exception's cause are carried over.
 */
public class PortInUseException extends Exception {


	private static final long serialVersionUID = 1L;
	
	/**
	 * Instantiates a new PortInUseException with the given detail message.
	 * 
	 * @param message String containing the detailed message.
	 */
	public PortInUseException(String message) {
		super(message);
	}
	
	
	/**
	 * Instantiates a new PortInUseException with the specified detail and detail message.
	 * 
	 * @param message String containing the detailed message.
	 * @param cause The cause of this exception.
	 */
	public PortInUseException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
