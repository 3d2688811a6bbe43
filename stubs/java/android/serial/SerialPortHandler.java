// Stand-in for the board's serial port platform service ("serial_port" system service), which
// only the board's own Android has. The board's port names are given to the constructor, which
// makes them known to android.gnu.io.CommPortIdentifier so that they can be opened.
package android.serial;

import android.gnu.io.CommPortIdentifier;

public class SerialPortHandler {

	private final String[] ports;

	public SerialPortHandler(String... ports) {
		this.ports = ports.clone();
		for (String port : ports)
			CommPortIdentifier.register(port);
	}

	public String[] listSerialPorts() {
		return ports.clone();
	}
}
