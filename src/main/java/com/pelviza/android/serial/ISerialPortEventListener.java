package com.pelviza.android.serial;

/**
 * SerialPort holds at most one listener at a time. Registering again replaces it, and
 * unregistering sets it to null.
 */
public interface ISerialPortEventListener {
	
	/**
	 * <p>Called by the event source when a specific type of event has
	 * been detected.
	 *
	 * <p>Since this is called by <code>SerialPort</code>s thread it should not do things like modal
	 * UI handling or lengthy operations.  All lengthy operations should happen in a separate worker
	 * thread.</p>
	 * <p>
	 *
	 * @param event may be one of the following:<br>
	 *
	 * SerialEvent.BI - Break interrupt <br>
	 * SerialEvent.CD - Carrier detect <br>
	 * SerialEvent.CTS - Clear to send <br>
	 * SerialEvent.DSR - Data set ready <br>
	 * SerialEvent.OE - Overrun error <br>
	 * SerialEvent.PE - Parity error <br>
	 * SerialEvent.FE - Framing error <br>
	 * SerialEvent.RI - Ring indicator <br>
	 * SerialEvent.DATA_AVAILABLE <br>
	 * SerialEvent.OUTPUT_BUFFER_EMPTY <br>
	 */
	void serialEvent(SerialPortEvent event);
}
