// Stand-in for the board's serial port platform library (android.gnu.io), which only the board's
// own Android has. An event of a port: its type and the old and new state.
package android.gnu.io;

import java.util.EventObject;

public class SerialPortEvent extends EventObject {

	private final int eventType;
	private final boolean oldValue;
	private final boolean newValue;

	public SerialPortEvent(SerialPort source, int eventType, boolean oldValue, boolean newValue) {
		super(source);
		this.eventType = eventType;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public int getEventType() {
		return eventType;
	}

	public boolean getNewValue() {
		return newValue;
	}

	public boolean getOldValue() {
		return oldValue;
	}
}
