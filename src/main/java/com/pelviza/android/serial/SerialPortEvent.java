/*
 * Wraps an underlying serial port event and exposes its raw type as an EventType plus its old and
 * new line states.
 */
package com.pelviza.android.serial;

/**
 * This is the <code>SerialPortEvent</code> class.
 *
 */

@SuppressWarnings("javadoc")
public class SerialPortEvent {

	private android.gnu.io.SerialPortEvent event;
	
	SerialPortEvent(android.gnu.io.SerialPort serialPort, int eventType, boolean oldValue, boolean newValue) {
		this.event = new android.gnu.io.SerialPortEvent(serialPort, eventType, oldValue, newValue);
	}
	
	/**
	 * Returns null if the raw type matches no EventType ID.
	 */
	public EventType getEventType() {
		return EventType.getById(event.getEventType());
	}
	
	public boolean getNewValue() {
		return event.getNewValue();
	}
	
	public boolean getOldValue() {
		return event.getOldValue();
	}
}
