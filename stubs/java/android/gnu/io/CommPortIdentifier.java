// Stand-in for the board's serial port platform library (android.gnu.io), which only the board's
// own Android has. Names the board's ports and hands a port to one owner at a time.
package android.gnu.io;

import java.util.HashMap;
import java.util.Map;

public class CommPortIdentifier {

	private static final Map<String, CommPortIdentifier> PORTS = new HashMap<String, CommPortIdentifier>();

	private final String name;
	private String owner;

	private CommPortIdentifier(String name) {
		this.name = name;
	}

	/** Called by the board's serial service for each port it has. */
	public static synchronized void register(String name) {
		PORTS.put(name, new CommPortIdentifier(name));
	}

	public static synchronized CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException {
		CommPortIdentifier identifier = PORTS.get(name);
		if (identifier == null)
			throw new NoSuchPortException("No such port: " + name);
		return identifier;
	}

	/** Opens the port for owner; a port in use is refused at once, without waiting the timeout (ms). */
	public synchronized SerialPort open(String owner, int timeout) throws PortInUseException {
		if (this.owner != null)
			throw new PortInUseException("Port " + name + " is in use by " + this.owner);
		this.owner = owner;
		return new SerialPort(this);
	}

	String getName() {
		return name;
	}

	synchronized void release() {
		owner = null;
	}
}
