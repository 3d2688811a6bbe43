/*
 * Wraps one I2C interface of the I2C service handler; every transaction names its slave by a 7-bit
 * address. Write and read both validate the address first through checkAddress, then their own
 * argument, and only then call the handler, so rejected input never reaches it. Nothing is kept
 * between calls beyond the interface number and the handler.
 */
package com.pelviza.android.i2c;

import android.i2c.I2CHandler;
import android.util.Log;

import java.io.IOException;

/**
 * This class represents an I2C interface. It performs write and read transactions with the
 * slave devices of the interface, given by their 7-bit addresses.
 * <p>Instances are created with {@link I2CManager#createI2C(int)}.</p>
 * 
 * @see I2CManager
 */
public class I2C {

	// Constants.
	private static final String TAG = "I2C";

	// Error messages.
	private static final String ERROR_ADDRESS = "Slave address must be between 0 and 127";
	private static final String ERROR_DATA_NULL = "Data cannot be null";
	private static final String ERROR_LENGTH = "Number of bytes to read must be greater than -1";

	// Variables.
	private final int interfaceNumber;
	private final I2CHandler handler;

	/**
	 * Creates a new I2C for the given interface.
	 * 
	 * @param interfaceNumber The I2C interface number.
	 * @param handler The I2C service handler.
	 */
	I2C(int interfaceNumber, I2CHandler handler) {
		this.interfaceNumber = interfaceNumber;
		this.handler = handler;
	}

	/**
	 * Returns the interface number of this I2C.
	 * 
	 * @return The interface number.
	 */
	public int getInterfaceNumber() {
		return interfaceNumber;
	}

	/**
	 * Writes the given bytes to a slave device.
	 * 
	 * @param slaveAddress The 7-bit address of the slave device.
	 * @param data The bytes to write. It cannot be {@code null}.
	 * 
	 * @throws IllegalArgumentException If {@code slaveAddress} is not between 0 and 127.
	 * @throws NullPointerException If {@code data} is {@code null}.
	 * @throws IOException If the transaction fails.
	 */
	public void write(int slaveAddress, byte[] data) throws IOException {
		// The address is checked before the data, so a call with both a bad address and null data
		// throws IllegalArgumentException.
		checkAddress(slaveAddress);
		if (data == null) {
			Log.e(TAG, ERROR_DATA_NULL);
			throw new NullPointerException(ERROR_DATA_NULL);
		}
		handler.write(interfaceNumber, slaveAddress, data);
	}

	/**
	 * Reads bytes from a slave device.
	 * 
	 * @param slaveAddress The 7-bit address of the slave device.
	 * @param numBytes The number of bytes to read.
	 * 
	 * @return The bytes read.
	 * 
	 * @throws IllegalArgumentException If {@code slaveAddress} is not between 0 and 127 or
	 *         {@code numBytes} is negative.
	 * @throws IOException If the transaction fails.
	 */
	public byte[] read(int slaveAddress, int numBytes) throws IOException {
		checkAddress(slaveAddress);
		// Zero bytes is allowed and passed on to the handler; only negative counts are rejected.
		if (numBytes < 0) {
			Log.e(TAG, ERROR_LENGTH);
			throw new IllegalArgumentException(ERROR_LENGTH);
		}
		return handler.read(interfaceNumber, slaveAddress, numBytes);
	}

	private void checkAddress(int slaveAddress) {
		// Seven bits give 0 to 127. Values such as 128 or -1 are logged and then rejected.
		if (slaveAddress < 0 || slaveAddress > 127) {
			Log.e(TAG, ERROR_ADDRESS);
			throw new IllegalArgumentException(ERROR_ADDRESS);
		}
	}
}
