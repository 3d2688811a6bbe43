/*
 * Immutable CAN identifier, range-checked at construction against the bit width of its kind, so
 * every CANId that exists is within range.
 */
package com.pelviza.android.can;

import android.util.Log;

/**
 * This class represents a CAN identifier: a standard one of 11 bits or an extended one of 29
 * bits.
 * 
 * @see CANFrame
 * @see CANFilter
 */
public class CANId {

	// Constants.
	private static final String TAG = "CANId";

	// Error messages.
	private static final String ERROR_ID_LENGTH = "Identifier exceeds max number of bits (normal=11, extended=29)";

	// Variables.
	private final int id;
	private final boolean extended;

	/**
	 * Creates a new CAN identifier.
	 * 
	 * @param id The identifier. It must not be negative nor exceed 11 bits, or 29 bits if
	 *        {@code extended} is {@code true}.
	 * @param extended {@code true} for an extended (29 bits) identifier, {@code false} for a
	 *        standard (11 bits) one.
	 * 
	 * @throws IllegalArgumentException If {@code id} is negative or exceeds the allowed number
	 *         of bits.
	 */
	public CANId(int id, boolean extended) {
		// The bound is 1<<11 = 2048 for standard identifiers (0 to 2047 valid) and 1<<29 =
		// 536870912 for extended ones. So 2048 is rejected as standard but accepted as extended,
		// and any negative value fails.
		if (id < 0 || id >= (1 << (extended ? 29 : 11))) {
			Log.e(TAG, ERROR_ID_LENGTH);
			throw new IllegalArgumentException(ERROR_ID_LENGTH);
		}
		this.id = id;
		this.extended = extended;
	}

	/**
	 * Returns the value of this identifier.
	 * 
	 * @return The value of this identifier.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Indicates whether this is an extended (29 bits) identifier.
	 * 
	 * @return {@code true} if this identifier is extended, {@code false} otherwise.
	 */
	public boolean isExtended() {
		return extended;
	}
}
