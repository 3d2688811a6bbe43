// Stand-in for the board's serial port platform library (android.gnu.io), which only the board's
// own Android has. Receives the events of a port.
package android.gnu.io;

import java.util.EventListener;

public interface SerialPortEventListener extends EventListener {

	void serialEvent(SerialPortEvent event);
}
