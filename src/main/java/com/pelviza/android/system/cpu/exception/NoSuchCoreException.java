package com.pelviza.android.system.cpu.exception;

/**
 * Exception used when the specified core index is not valid.
 */
public class NoSuchCoreException extends Exception {
	/** Serial version UID. */
	public static final long serialVersionUID = -1L;
	
	/**
	 * Default error message.
	 * <p>{Core index}</p>
	 */
	private static final String ERROR_MESSAGE = "Core %s does not exist.";
	
	/** Core index which is not valid. */
	protected int coreIndex;
	
	/**
	 * Constructs a <code>NoSuchCoreException</code> with the 
	 * specified core index.
	 * <p>Error message will be {@code Core %s does not exist}, where %s
	 * is the specified core index.</p>
	 * 
	 * @param coreIndex Core index which is not valid.
	 * 
	 * @see #NoSuchCoreException(int, String)
	 */
	public NoSuchCoreException(int coreIndex) {
		// The %s placeholder formats the int in decimal. For example, index 4 gives "Core 4 does
		// not exist."
		this(coreIndex, String.format(ERROR_MESSAGE, coreIndex));
	}

	/**
	 * Constructs a <code>NoSuchCoreException</code> with the 
	 * specified core index and error message.
	 * 
	 * @param coreIndex Core index which is not valid.
	 * @param message The error message describing the exception.
	 */
	public NoSuchCoreException(int coreIndex, String message) {
		// This passes a null cause, so getCause returns null.
		this(coreIndex, message, null);
	}

	/**
   * Constructs a <code>NoSuchCoreException</code> with the 
   * specified core index and {@code Throwable} object.
   * <p>Error message will be {@code Core %s does not exist}, where %s
   * is the specified core index.</p>
   * 
   * @param coreIndex Core index which is not valid.
   * @param cause The {@code Throwable} causing the exception.
   * 
   * @see #NoSuchCoreException(int, String, Throwable)
   */
	public NoSuchCoreException(int coreIndex, Throwable cause) {
		// This builds the same default text as the one-argument form, and the cause is also
		// attached.
		this(coreIndex, String.format(ERROR_MESSAGE, coreIndex), cause);
	}

	/**
	 * Constructs a <code>NoSuchCoreException</code> with the 
	 * specified core index, error message and {@code Throwable} object.
	 * 
	 * @param coreIndex Core index which is not valid.
	 * @param message The error message describing the exception.
	 * @param cause The {@code Throwable} causing the exception.
	 */
	public NoSuchCoreException(int coreIndex, String message, Throwable cause) {
		// The core index is stored separately from the message, so getCoreIndex is correct even
		// when a custom message leaves it out.
		super(message, cause);
		this.coreIndex = coreIndex;
	}
	
	/**
	 * Returns the core index which is not valid.
	 * 
	 * @return Core index which is not valid.
	 */
	public int getCoreIndex() {
		return coreIndex;
	}
}
