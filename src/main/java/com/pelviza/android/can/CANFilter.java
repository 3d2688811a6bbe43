package com.pelviza.android.can;

import android.util.Log;

/**
 * This class represents a CAN filter that contains a CAN identifier and an ARB mask.
 * <p>A CAN filter allows the CAN to only receive those messages that match 
 * a given filter.</p>
 * 
 * @see CANId
 * @see CAN#setReceiveListener(ICANListener, CANFilter[])
 */
public class CANFilter {
	
	// Constants.
	private static final String TAG = "CANFilter";
	
	// Error messages.
	private static final String ERROR_CANID_NULL = "CAN Identifier cannot be null";
	/**
	 * Eleven bits for a standard identifier and 29 for an extended one.
	 */
	private static final String ERROR_MASK_LENGTH = "Mask exceeds max number of bits (normal=11, extended=29)";
	private static final String ERROR_MUST_USE_EXTENDED_MASK = "Extended option should be selected for this mask";
	
	// Variables.
	private CANId id;
	private int mask;
	
	/**
	 * Creates a new CANFilter with the given parameters.
	 * 
	 * @param id The CAN Identifier. It cannot be {@code null}.
	 * @param mask The ARB mask. It must not exceed a total of 
	 *        29 bits. In case the given ID is a 
	 *        non-extended ID, the max number of bits is 11.
	 * 
	 * @throws IllegalArgumentException If {@code id} is {@code null}.
	 * @throws IllegalArgumentException If {@code mask} exceeds the allowed 
	 *         number of bits (normal or extended size).
	 * @throws IllegalArgumentException If the mask has 12 bits (or more) and the {@code id} is not set to extended.
	 * 
	 * @see CANId
	 */
	public CANFilter(CANId id, int mask) {
		if (id == null) {
			Log.e(TAG, ERROR_CANID_NULL);
			throw new IllegalArgumentException(ERROR_CANID_NULL);
		}
		// 1 << 29 is 536870912, so the largest accepted mask is 0x1FFFFFFF. This check applies
		// before the extended flag is looked at.
		if (mask >= (1 << 29)) {
			Log.e(TAG, ERROR_MASK_LENGTH);
			throw new IllegalArgumentException(ERROR_MASK_LENGTH);
		}
		// 1 << 11 is 2048, so a standard identifier accepts masks up to 0x7FF. For example, 0x800
		// fails here unless the id is extended.
		if (!id.isExtended() && mask >= (1 << 11)) {
			Log.e(TAG, ERROR_MUST_USE_EXTENDED_MASK);
			throw new IllegalArgumentException(ERROR_MUST_USE_EXTENDED_MASK);
		}
		
		// Both fields are only set after every check passes, so a filter never holds an invalid
		// mask.
		this.id = id;
		this.mask = mask;
	}

	/**
	 * Returns the CAN identifier used in this {@code CANFilter}. 
	 * 
	 * @return The CAN identifier used in this {@code CANFilter}.
	 * 
	 * @see CANId
	 */
	public CANId getId() {
		return id;
	}

	/**
	 * Returns the ARB mask used in this {@code CANFilter}. 
	 * 
	 * @return The ARB mask used in this {@code CANFilter}.
	 */
	public int getMask() {
		return mask;
	}
	
}
