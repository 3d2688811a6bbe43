// Stand-in for the board's SPI platform service ("spi" system service), which only the board's
// own Android has. The board's slave devices are given as "interface.slave" names. Each device is
// a shift register: a transfer returns the bytes shifted in by the transfer before it (zeros at
// first). A device must be opened with its mode (spidev flags), clock and word length first.
package android.spi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SPIHandler {

	private final String[] devices;
	private final Map<String, int[]> configs = new HashMap<String, int[]>();
	private final Map<String, byte[]> registers = new HashMap<String, byte[]>();

	public SPIHandler(String... devices) {
		this.devices = devices.clone();
	}

	public String[] listInterfaces() {
		return devices.clone();
	}

	public synchronized void open(int iface, int slave, int mode, int clockFrequency, int wordLength) throws IOException {
		String name = iface + "." + slave;
		for (String device : devices)
			if (device.equals(name)) {
				configs.put(name, new int[] {mode, clockFrequency, wordLength});
				return;
			}
		throw new IOException("SPI device " + name + " does not exist");
	}

	public synchronized byte[] transfer(int iface, int slave, byte[] data) throws IOException {
		String name = iface + "." + slave;
		if (!configs.containsKey(name))
			throw new IOException("SPI device " + name + " is not open");
		byte[] previous = registers.get(name);
		byte[] out = new byte[data.length];
		if (previous != null)
			System.arraycopy(previous, 0, out, 0, Math.min(previous.length, out.length));
		registers.put(name, data.clone());
		return out;
	}

	public synchronized void close(int iface, int slave) {
		configs.remove(iface + "." + slave);
	}
}
