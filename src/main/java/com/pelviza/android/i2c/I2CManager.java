package com.pelviza.android.i2c;

import android.content.Context;
import android.i2c.I2CHandler;
import android.util.Log;

/**
 * Manager class to interact with the I2C service.
 * <p>
 * This class allows creating an {@link I2C} object that provides methods to perform
 * I2C transactions.
 *
 * @see I2C
 *
 */
public class I2CManager {

	/* Constants */
	private static final String TAG = "I2CManager";
	/**
	 * Messages are used both for the log entry and for the exception text.
	 */
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_I2C_INTERFACE_NUMBER = "I2C interface must be greater than -1";

	/* Variables */
	private I2CHandler i2c_handler;

	/**
	 * Instantiates a new I2CManager object.
	 *
	 * @param ctx Needed to get the {@link android.os.Binder}.
	 *
	 * @throws NullPointerException if {@code ctx == null}.
	 */
	public I2CManager(Context ctx) {
		// Rejects a null context before asking it for the system service.
		if (ctx == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}
		// Get the Binder object to manage I2C.
		i2c_handler = (I2CHandler) ctx.getSystemService("i2c");
	}

	/**
	 * Factory method to create a new {@link I2C} object.
	 *
	 * @param i2c_num The number of the I2C interface to open
	 * starting with zero.
	 *
	 * @return A new {@link I2C} opened to the specified I2C interface.
	 *
	 * @see I2C
	 *
	 * @throws IllegalArgumentException If {@code i2c_num < 0}.
	 */
	public I2C createI2C(int i2c_num) {
		// Only negative numbers are rejected here. Whether the interface exists is not checked at
		// creation.
		if (i2c_num < 0) {
			Log.e(TAG, ERROR_I2C_INTERFACE_NUMBER);
			throw new IllegalArgumentException(ERROR_I2C_INTERFACE_NUMBER);
		}

		// Every I2C object made by this manager shares the same handler.
		return new I2C(i2c_num, i2c_handler);
	}

	/**
	 * List al system I2C interfaces.
	 *
	 * This interfaces can be used to create I2C objects.
	 *
	 * @return Array with numbers of the interfaces available.
	 */
	public int[] listInterfaces() {
		// The result comes straight from the system service.
		return i2c_handler.listInterfaces();
	}
}
