package com.pelviza.android.util;

/**
 * This exception is thrown when a requested interface does not exist.
 */
public class NoSuchInterfaceException extends Exception {
  
  /**
   * Constant to manage serialization.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Constructs a new {@code NoSuchInterfaceException} with no detail 
   * message. 
   */
  public NoSuchInterfaceException() {
    // No message and no cause are set, so getMessage returns null.
    super();
  }

  /**
   * Constructs a new {@code NoSuchInterfaceException} with the specified 
   * detail message.
   *
   * @param detailMessage the detail message for this exception.
   */
  public NoSuchInterfaceException(String detailMessage) {
    // The message is stored unchanged and no cause is set.
    super(detailMessage);
  }
}
