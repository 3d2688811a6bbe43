package com.pelviza.android.can;

import android.util.Log;

/**
 * This class represents a CAN frame, which contains a CAN identifier and data.
 * <p>A {@link #MAX_CAN_DATA} bytes maximum length is imposed to the data. Otherwise, 
 * an exception will be thrown when creating a CANFrame. </p>
 * 
 * @see CAN
 * @see CANId
 */
public class CANFrame {

	// Constants.
	private static final String TAG = "CANFrame";

	/**
	 * Maximum number of data that can be sent/received in a single 
	 * CAN frame, in bytes.
	 * 
	 * @see #getData()
	 * @see #getDlc()
	 */
	public static final int MAX_CAN_DATA = 8;
	
	// Error messages.
	private static final String ERROR_INTERFACE_NULL = "CAN interface cannot be null";
	private static final String ERROR_ID_NULL = "CAN identifier cannot be null";
	private static final String ERROR_DATA_NULL = "Data cannot be null";
	/**
	 * The limit is built into the text, so the message follows MAX_CAN_DATA if that constant
	 * changes.
	 */
	private static final String ERROR_DATA_LENGTH = "Maximum length of data is " + MAX_CAN_DATA + " bytes";
	
	// Variables.
	private CAN canInterface;
	private CANId id;
	private byte[] data;
	
	// Variables for internal use.
	private boolean errorMsg = false;
	/**
	 * Both flags stay false for frames made with the three-argument constructor.
	 */
	private boolean rtr = false;

	/**
	 * Creates a new CAN frame with the given parameters.
	 * 
	 * @param canInterface The CAN interface of this frame. It cannot be {@code null}.
	 * @param id The identifier of this frame. It cannot be {@code null}.
	 * @param data The data of this frame. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code canInterface == null}.
	 * @throws NullPointerException If {@code id == null}.
	 * @throws NullPointerException If {@code data == null}.
	 * @throws IllegalArgumentException If {@code data.length > MAX_CAN_DATA}.
	 * 
	 * @see CAN
	 * @see CANId
	 */
	public CANFrame(CAN canInterface, CANId id, byte[] data) {
		// Delegate to the lower-level constructor.
		this(canInterface, id, false, false, data);
	}

	/**
	 * Creates a new CAN frame with the given parameters.
	 * 
	 * @param canInterface CAN interface in which message was received. It cannot be {@code null}.
	 * @param id CAN identifier of the frame. It cannot be {@code null}.
	 * @param rtr Remote Transmission Request Flag.
	 * @param errorMessage error message flag.
	 * @param data CAN data. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code canInterface == null}.
	 * @throws NullPointerException If {@code id == null}.
	 * @throws NullPointerException If {@code data == null}.
	 * @throws IllegalArgumentException If {@code data.length > MAX_CAN_DATA}.
	 * 
	 * @see CAN
	 * @see CANId
	 */
	public CANFrame(CAN canInterface, CANId id, boolean rtr, boolean errorMessage, byte[] data) {
		// The checks run in a fixed order: interface, id, data, then length. The first failure
		// decides which message is logged and thrown.
		if (canInterface == null) {
			Log.e(TAG, ERROR_INTERFACE_NULL);
			throw new NullPointerException(ERROR_INTERFACE_NULL);
		}
		
		if (id == null) {
			Log.e(TAG, ERROR_ID_NULL);
			throw new NullPointerException(ERROR_ID_NULL);
		}

		if (data == null) {
			Log.e(TAG, ERROR_DATA_NULL);
			throw new NullPointerException(ERROR_DATA_NULL);
		}

		// An empty array is accepted, which gives a DLC of 0. Only lengths above 8 are rejected.
		if (data.length > MAX_CAN_DATA) {
			Log.e(TAG, ERROR_DATA_LENGTH);
			throw new IllegalArgumentException(ERROR_DATA_LENGTH);
		}
		this.canInterface = canInterface;
		this.id = id;
		// The array reference is stored without a copy, so later changes by the caller show
		// through getData() and getDlc().
		this.data = data;
		this.errorMsg = errorMessage;
		this.rtr = rtr;
	}

	/**
	 * Returns the CAN interface of this frame.
	 * 
	 * @return The CAN interface of this frame.
	 * 
	 * @see CAN
	 */
	public CAN getCAN() {
		return this.canInterface;
	}
	
	/**
	 * Returns the current data for this frame.
	 * 
	 * @return The current data for this frame.
	 * 
	 * @see #getDlc()
	 */
	public byte[] getData() {
		// This returns the stored array itself, not a copy.
		return data;
	}
	
	/**
	 * Returns the DLC (Data Length Code) associated with this frame.<p>
	 * This is equal to the current length of the data array.
	 * 
	 * @return The DLC associated with this frame.
	 * 
	 * @see #getData()
	 */
	public int getDlc() {
		// The DLC is derived from the array length and is never stored separately, so it always
		// lies between 0 and MAX_CAN_DATA.
		return data.length;
	}

	/**
	 * Returns the current CAN identifier for this frame.
	 * 
	 * @return The CAN identifier for this frame.
	 * 
	 * @see CANId
	 */
	public CANId getId() {
		return this.id;
	}
	
	/**
	 * Indicates wether the frame is an error message or not.
	 * 
	 * @return {@code true} if the frame is an error message, {@code false} otherwise.
	 * 
	 * @see CAN#setReceiveListener(ICANListener, int, boolean)
	 */
	public boolean isErrorMessage() {
		return this.errorMsg;
	}

	/**
	 * Indicates whether the frame is an Remote Transmission Request (RTR) message or not.<p>
	 * RTR messages do not have data as their payload to transmit. They contain 1 bit 
	 * flag which indicates if the packet is an RTR message or not. Transmitters may 
	 * broadcast an RTR message to request data from other devices.
	 * 
	 * @return {@code true} if the frame is an Remote Transmission Request (RTR) 
	 *         message, {@code false} otherwise.
	 * 
	 * @see CAN#setReceiveListener(ICANListener, int, boolean)
	 */
	public boolean isRTR() {
		return this.rtr;
	}

}
