package com.pelviza.android.serial;

import android.content.Context;
import android.serial.SerialPortHandler;
import android.util.Log;

/**
 * Manager class to interact with the serial port service.
 * <p>
 * This class allows creating an {@link SerialPort} object that provides methods to perform
 * transactions with serial port devices.
 * 
 * @see SerialPort
 * 
 */
public class SerialPortManager {

	/* Constants */
	private static final String TAG = "SerialPortManager";

	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_PORT_NULL = "Port name cannot be null";
	private static final String ERROR_PARAMTERS_NULL = "Serial port parameters cannot be null";
	/**
	 * Public so SerialPortParameters can throw the same messages.
	 */
	public static final String ERROR_INVALID_BAUDRATE = "Baud rate cannot be less than 0";
	public static final String ERROR_INVALID_DATABITS = "Data bits cannot be less than 0";
	public static final String ERROR_INVALID_STOPBITS = "Stop bits cannot be less than 0";
	public static final String ERROR_INVALID_PARITY = "Parity cannot be less than 0";
	public static final String ERROR_INVALID_FLOWCONTROL = "Flow control cannot be less than 0";
	/**
	 * Each check only rejects negatives. Zero and out-of-range values go on to the library, which
	 * may throw UnsupportedCommOperationException.
	 */
	public static final String ERROR_INVALID_TIMEOUT = "Read timeout cannot be less than 0";

	/* Variables */
	private Context context;
	private SerialPortHandler handler;

	/**
	 * Instantiates a new SerialPortManager object.
	 * 
	 * @param context Needed to get the {@link android.os.Binder}.
	 * 
	 * @throws NullPointerException if {@code context == null}.
	 */
	public SerialPortManager(Context context){
		if(context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}
		// Kept so the permission can be enforced each time a port is opened.
		this.context = context;
		// Only used to list port names. Opening goes through SerialPort directly.
		this.handler = (SerialPortHandler) context.getSystemService("serial_port");
	}
	
	/**
	 * Lists all available serial port names.
	 * 
	 * These channels can be used to open {@link SerialPort} modules.
	 * 
	 * @return a String array composed by the channel names.
	 * 
	 */
	public String[] listSerialPorts() {
		// These names are the ones the openSerialPort methods accept.
		return this.handler.listSerialPorts();
	}
	
	/**
	 * Open a serial port by its name using default values.
	 * 
	 * This methods opens a serial port specifying its name as parameter using all the default
	 * values available.<br><br>
	 * 
	 * The default values are:<br>
	 * - Baud rate: 9600<br>
	 * - Data bits: 8<br>
	 * - Stop bits: 1<br>
	 * - Parity: none<br>
	 * - Flow control: none<br>
	 * - Timeout: 3000ms
	 * 
	 * @param portName the name of the serial port to open.
	 * 
	 * @return A {@link SerialPort} object associated with the specified serial port name.
	 * 
	 * @throws NullPointerException if {@code portName == null}
	 * @throws NoSuchPortException if the port does not exist.
	 * @throws UnsupportedCommOperationException if the port cannot be configured.
	 * @throws PortInUseException if the port is already in use.
	 */
	public SerialPort openSerialPort(String portName) throws NoSuchPortException, 
		PortInUseException, UnsupportedCommOperationException {
		// The permission is checked before any argument. A caller without it gets a
		// SecurityException even for a null name.
		this.context.enforceCallingOrSelfPermission("com.pelviza.android.permission.SERIAL", null);
		if (portName == null) {
			throw new NullPointerException(ERROR_PORT_NULL);
		}
		
		// Uses the defaults listed above.
		return new SerialPort(portName);
	}
	
	/**
	 * Open a serial port by its name and the needed information to configure it.
	 * 
	 * @param portName the name of the serial port to open.
	 * @param baudRate the baud rate for the serial port communications.
	 * @param dataBits the number of data bits to be used in the serial port communications.
	 * @param stopBits the number of stop bits to be used for the serial port communications.
	 * @param parity the parity to be used for the serial port communications.
	 * @param flowControl the flow control mode to be used for the serial port communications.
	 * @param readTimeout the timeout in milliseconds for read.
	 * 
	 * @return A {@link SerialPort} object associated with the specified serial port name.
	 * 
	 * @throws NoSuchPortException if the port does not exist.
	 * @throws NullPointerException if {@code portName == null}
	 * @throws IllegalArgumentException if {@code baudRate < 0}<br>
	 * 				if {@code dataBits < 0}<br>
	 * 				if {@code stopBits < 0}<br>
	 * 				if {@code parity < 0}<br>
	 * 				if {@code flowControl < 0}<br>
	 * 				if {@code readTimeout < 0}<br>
	 * @throws UnsupportedCommOperationException if the port cannot be configured.
	 * @throws PortInUseException if the port is already in use.
	 */
	public SerialPort openSerialPort(String portName, int baudRate, int dataBits,
			int stopBits, int parity, int flowControl, int readTimeout) throws NoSuchPortException, 
				PortInUseException, UnsupportedCommOperationException {
		// The permission check comes first, as in the other open methods.
		this.context.enforceCallingOrSelfPermission("com.pelviza.android.permission.SERIAL", null);
		if (portName == null) {
			throw new NullPointerException(ERROR_PORT_NULL);
		}
		// Checks run in this order, so the first negative value decides the message.
		if (baudRate < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_BAUDRATE);
		}
		if (dataBits < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_DATABITS);
		}
		if (stopBits < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_STOPBITS);
		}
		if (parity < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_PARITY);
		}
		if (flowControl < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_FLOWCONTROL);
		}
		// Zero passes this check and is handed to open() as its timeout.
		if (readTimeout < 0) {
			throw new IllegalArgumentException(ERROR_INVALID_TIMEOUT);
		}
		
		return new SerialPort(portName, baudRate, dataBits, stopBits, parity, flowControl, readTimeout);
	}
	
	/**
	 * Open a serial port by its name and the needed information to configure it.
	 * 
	 * @param portName the name of the serial port to open.
	 * 
	 * @param parameters the {@link SerialPortParameters} instance containing all
	 * parameter needed to create the serial port.
	 * 
	 * @return A {@link SerialPort} object associated with the specified serial port name.
	 * 
	 * @throws NullPointerException if {@code portName == null} or {@code parameters == null}
	 * @throws NoSuchPortException if the port does not exist.
	 * @throws UnsupportedCommOperationException if the port cannot be configured.
	 * @throws PortInUseException if the port is already in use.
	 */
	public SerialPort openSerialPort(String portName, SerialPortParameters parameters) 
																		throws NoSuchPortException, PortInUseException, UnsupportedCommOperationException {
		this.context.enforceCallingOrSelfPermission("com.pelviza.android.permission.SERIAL", null);
		if (portName == null) {
			throw new NullPointerException(ERROR_PORT_NULL);
		}
		// The values were validated when the parameters object was built, so only null is checked
		// here.
		if (parameters == null) {
			throw new NullPointerException(ERROR_PARAMTERS_NULL);
		}
		return new SerialPort(portName, parameters);
	}
}
