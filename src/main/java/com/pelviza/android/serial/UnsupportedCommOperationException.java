package com.pelviza.android.serial;

/**
 * Thrown to indicate that the requested operation is not
 * supported by the underlying implementation.
 *
 */
public class UnsupportedCommOperationException extends Exception {


	/**
	 * Fixed serialization ID for this exception.
	 */
	private static final long serialVersionUID = 1L;

  /**
   * Constructs an UnsupportedCommOperationException with no detail message.
   */
  public UnsupportedCommOperationException() {
    super();
  }

  /**
   * Constructs an UnsupportedCommOperationException with the
   * specified detail message.
   *
   * @param message the detail message.
   */
  public UnsupportedCommOperationException(String message) {
    super(message);
  }
  
  /**
   * Constructs an UnsupportedCommOperationException with the specified detail and detail message.
   *
   * @param message the detail message.
   * @param cause The cause.
   */
  public UnsupportedCommOperationException(String message, Throwable cause) {
	  // SerialPort uses this form to rethrow the library exception of the same name. It passes
	  // that exception's message and cause.
	  super(message, cause);
  }
}
