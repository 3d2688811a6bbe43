package com.pelviza.android.spi;

import android.content.Context;
import android.spi.SPIHandler;
import android.util.Log;

import java.util.ArrayList;

/**
 * SPI manager.
 * 
 * <p>One of the main components of the Android SPI API to manage the transactions
 * with an SPI device.</p>
 * 
 * <p>{@code SPIManager} lets to get the available SPI interfaces of the system in order
 * to get the interface slave devices IDs and the {@link SPI} object associated to a
 * specific SPI slave device ID to send data to an SPI device peripheral.</p>
 * 
 * <p>The {@code SPIManager} also allows to create {@link SPI} objects to communicate with
 * SPI slave devices.</p>
 * 
 * @see SPI
 * @see SPIConfig
 */
public class SPIManager {
	// Constants
	private static final String TAG = "SPIManager";

	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_SLAVE_DEVICE = "Slave device address must be greater than -1";
	private static final String ERROR_SPI_INTERFACE_NUMBER = "SPI interface must be greater than -1";

	private SPIHandler handler;

	/*
	 * No created manager with default constructor.
	 */
	private SPIManager() {
	}

	/**
	 * Creates the SPI manager.
	 * 
	 * @param context
	 *            The context to create the manager from.
	 */
	public SPIManager(Context context) {
		if (context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}
		// The "spi" system service is looked up once and passed to every SPI this manager creates.
		this.handler = (SPIHandler) context.getSystemService("spi");
	}

	/**
	 * Returns all the elements in the given list of an integer array.
	 * 
	 * @param list
	 *            The list to pick the elements from.
	 * 
	 * @return An integer array with the elements of the given {@code ArrayList}.
	 *         {@code null} if {@code list} is {@code null}.
	 */
	private static int[] toIntArray(ArrayList<Integer> list) {
		// Keeps null distinct from empty: a null list gives a null array, and an empty list gives
		// an empty array.
		if (list == null)
			return null;
		if (list.size() == 0)
			return new int[0];
		int[] ret = new int[list.size()];
		for (int i = 0; i < ret.length; i++)
			ret[i] = list.get(i);
		return ret;
	}

	/**
	 * Creates a new {@code SPI} object to communicate with a slave device
	 * connected to an SPI bus.
	 * 
	 * @param interfaceNumber
	 *            The SPI interface number.
	 * @param slaveDeviceAddress
	 *            The address of the slave device.
	 * 
	 * @return {@code SPI} object corresponding to the specified interface and
	 *         slave device address.
	 * 
	 * @throws IllegalArgumentException
	 *             if any of the arguments is lower than 0.
	 */
	public SPI createSPI(int interfaceNumber, int slaveDeviceAddress) {
		// Zero is a valid interface and address; only negatives are rejected. The same message is
		// logged and then thrown.
		if (interfaceNumber < 0) {
			Log.e(TAG, ERROR_SPI_INTERFACE_NUMBER);
			throw new IllegalArgumentException(ERROR_SPI_INTERFACE_NUMBER);
		}
		if (slaveDeviceAddress < 0) {
			Log.e(TAG, ERROR_SLAVE_DEVICE);
			throw new IllegalArgumentException(ERROR_SLAVE_DEVICE);
		}
		return new SPI(interfaceNumber, slaveDeviceAddress, handler);
	}

	/**
	 * Lists the available SPI interfaces of the hardware.
	 * 
	 * @return An array containing all the SPI interfaces of the device. Empty
	 *         array if there are no SPI interfaces.
	 */
	public int[] listInterfaces() {
		String[] interfaces = handler.listInterfaces();
		if (interfaces.length == 0) {
			return new int[0];
		}
		ArrayList<Integer> mwInterfaces = new ArrayList<Integer>();
		for (int i = 0; i < interfaces.length; i++) {
			// Entries are read as "interface.slave", so "1.0" gives interface 1. The dot is
			// escaped because split takes a regular expression.
			String[] interfaceSlave = interfaces[i].split("\\.");
			try {
				int number = Integer.parseInt(interfaceSlave[0]);
				// Several slaves share an interface, so repeats are dropped and first-seen order
				// is kept. For example, "0.0", "0.1", "1.0" gives [0, 1].
				if (!mwInterfaces.contains(number))
					mwInterfaces.add(number);
			} catch (NumberFormatException e) {
				// An entry whose interface part is not a number is logged and skipped rather than
				// failing the whole listing.
				e.printStackTrace();
			}
		}
		return toIntArray(mwInterfaces);
	}

	/**
	 * Lists the available slave devices in a specific SPI interface.
	 * 
	 * @param interfaceNumber
	 *            The number of the SPI interface to look for the slave devices.
	 * 
	 * @return An array containing all the slave devices addresses of a specific
	 *         interface. Empty array if the specified interface has no
	 *         available slave devices.
	 */
	public int[] listSlaveDevices(int interfaceNumber) {
		String[] interfaces = handler.listInterfaces();
		if (interfaces.length == 0) {
			return new int[0];
		}
		ArrayList<Integer> slaveDevicesAddresses = new ArrayList<Integer>();
		for (int i = 0; i < interfaces.length; i++) {
			String[] interfaceSlave = interfaces[i].split("\\.");
			try {
				int number = Integer.parseInt(interfaceSlave[0]);
				// Only entries on the requested interface are parsed for a slave address, so an
				// interface with no entries yields an empty array.
				if (number == interfaceNumber) {
					number = Integer.parseInt(interfaceSlave[1]);
					if (!slaveDevicesAddresses.contains(number))
						slaveDevicesAddresses.add(number);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return toIntArray(slaveDevicesAddresses);
	}
}
