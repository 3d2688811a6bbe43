package com.pelviza.android.can;

import android.can.CANHandler;
import android.content.Context;
import android.util.Log;

/**
 * This class represents the CAN Manager which manages the different CAN devices. It allows creating 
 * {@code CAN} elements under control by this {@code CANManager}.
 * <p>In order to instantiate this class, the context must be provided, because it is needed to get the CAN service.</p>
 * <p>The {@code getSystemService(String)} method of the {@code Context} can be used to get the CAN service. </p>
 * 
 * @see android.content.Context#getSystemService(java.lang.String)
 * @see CAN
 */
public class CANManager {
	
	// Constants.
	private static final String TAG = "CANManager";
	
	// Error messages
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_CAN_INTERFACE_NUMBER = "CAN interface must be greater than -1";

	// Variables.
	private CANHandler handler;

	/**
	 * Creates a new {@code CANManager} linked to the given context.
	 * 
	 * @param context The context for this {@code CANManager}. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code context} is {@code null}.
	 * 
	 * @see Context
	 */
	public CANManager(Context context) {
		if (context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}

		// The handler comes from the "can" system service and is shared by every CAN this manager
		// creates.
		handler = (CANHandler)context.getSystemService("can");
	}

	/**
	 * Creates a new {@code CAN} element with the given interface number. <p>
	 * CAN interface numbers may have different values depending on the system specifications.</p>
	 * 
	 * @param interfaceNumber The CAN interface. This number must be 
	 *        greater than -1.
	 * 
	 * @return The created CAN.
	 * 
	 * @throws IllegalArgumentException If {@code interfaceNumber} is less than zero.
	 * 
	 * @see CAN
	 */
	public CAN createCAN(int interfaceNumber) {
		// Zero is valid and negative numbers are rejected. Valid upper values depend on the
		// system, so none is checked here.
		if (interfaceNumber < 0) {
			Log.e(TAG, ERROR_CAN_INTERFACE_NUMBER);
			throw new IllegalArgumentException(ERROR_CAN_INTERFACE_NUMBER);
		}
		// Each call builds a new CAN object, even for an interface number already used.
		return new CAN(interfaceNumber, handler);
	}
	
}
