// Stand-in for the board's CAN platform service ("can" system service), which only the board's
// own Android has. Each interface is a loopback bus: a frame written on an interface is handed
// to every listener registered on that interface.
package android.can;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CANHandler {

	private final int interfaces;
	private final Map<CANListenerImpl, Integer> listeners = new LinkedHashMap<CANListenerImpl, Integer>();

	public CANHandler(int interfaces) {
		this.interfaces = interfaces;
	}

	public void write(int iface, int id, boolean extended, boolean rtr, byte[] data) throws IOException {
		checkInterface(iface);
		Map<CANListenerImpl, Integer> copy;
		synchronized (listeners) {
			copy = new LinkedHashMap<CANListenerImpl, Integer>(listeners);
		}
		for (Map.Entry<CANListenerImpl, Integer> entry : copy.entrySet())
			if (entry.getValue() == iface)
				entry.getKey().frameReceived(id, extended, rtr, false, data.clone());
	}

	public void registerListener(int iface, CANListenerImpl listener) throws IOException {
		checkInterface(iface);
		synchronized (listeners) {
			listeners.put(listener, iface);
		}
	}

	public void unregisterListener(CANListenerImpl listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	private void checkInterface(int iface) throws IOException {
		if (iface >= interfaces)
			throw new IOException("CAN interface can" + iface + " does not exist");
	}
}
