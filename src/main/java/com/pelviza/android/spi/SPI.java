/*
 * Wraps one slave device on one SPI interface of the SPI service handler, passing both numbers on
 * every call. open configures the handler with a mode word, the clock frequency and the word
 * length, and must come before transfer. close releases the device. No open state is tracked here,
 * so call order is left to the caller and the handler.
 */
package com.pelviza.android.spi;

import android.spi.SPIHandler;
import android.util.Log;

import java.io.IOException;

/**
 * This class represents an SPI slave device of an SPI interface. It is opened with an
 * {@link SPIConfig}, then exchanges data with the device: each transfer sends bytes and
 * receives as many.
 * <p>Instances are created with {@link SPIManager#createSPI(int, int)}.</p>
 * 
 * @see SPIManager
 * @see SPIConfig
 */
public class SPI {

	// Constants.
	private static final String TAG = "SPI";

	// Error messages.
	private static final String ERROR_CONFIG_NULL = "SPI configuration cannot be null";
	private static final String ERROR_DATA_NULL = "Data cannot be null";

	// Variables.
	private final int interfaceNumber;
	private final int slaveDevice;
	private final SPIHandler handler;

	/**
	 * Creates a new SPI for a slave device.
	 * 
	 * @param interfaceNumber The SPI interface number.
	 * @param slaveDevice The address of the slave device.
	 * @param handler The SPI service handler.
	 */
	SPI(int interfaceNumber, int slaveDevice, SPIHandler handler) {
		this.interfaceNumber = interfaceNumber;
		this.slaveDevice = slaveDevice;
		this.handler = handler;
	}

	/**
	 * Opens the slave device with the given configuration. Clock mode, chip select and bit
	 * order are combined into the SPI mode.
	 * 
	 * @param config The configuration. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code config} is {@code null}.
	 * @throws IOException If the device cannot be opened.
	 */
	public void open(SPIConfig config) throws IOException {
		if (config == null) {
			Log.e(TAG, ERROR_CONFIG_NULL);
			throw new NullPointerException(ERROR_CONFIG_NULL);
		}
		// The three settings are combined by bitwise OR, which keeps them distinct only as long as
		// each value uses its own bits.
		int mode = config.getClockMode().getValue() | config.getChipSelect().getValue() | config.getBitOrder().getValue();
		handler.open(interfaceNumber, slaveDevice, mode, config.getClockFrequency(), config.getWordLength());
	}

	/**
	 * Sends the given bytes to the slave device and returns the bytes received meanwhile.
	 * 
	 * @param data The bytes to send. It cannot be {@code null}.
	 * 
	 * @return The bytes received, as many as sent.
	 * 
	 * @throws NullPointerException If {@code data} is {@code null}.
	 * @throws IOException If the device is not open or the transfer fails.
	 */
	public byte[] transfer(byte[] data) throws IOException {
		if (data == null) {
			Log.e(TAG, ERROR_DATA_NULL);
			throw new NullPointerException(ERROR_DATA_NULL);
		}
		// Only null is rejected; an empty array is passed straight through to the handler.
		return handler.transfer(interfaceNumber, slaveDevice, data);
	}

	/**
	 * Closes the slave device.
	 */
	public void close() {
		// Not guarded: calling it without a prior open is left to the handler.
		handler.close(interfaceNumber, slaveDevice);
	}
}
