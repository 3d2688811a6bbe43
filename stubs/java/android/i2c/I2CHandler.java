// Stand-in for the board's I2C platform service ("i2c" system service), which only the board's
// own Android has. Each of the board's interfaces has a 256-byte memory device (as an EEPROM) at
// each of the given slave addresses: a write sets the register pointer from its first byte and
// stores the rest from there, a read returns bytes from the pointer on; both move the pointer.
package android.i2c;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2CHandler {

	private final int[] interfaces;
	private final Map<String, byte[]> memories = new HashMap<String, byte[]>();
	private final Map<String, Integer> pointers = new HashMap<String, Integer>();

	public I2CHandler(int[] interfaces, int... slaveAddresses) {
		this.interfaces = interfaces.clone();
		for (int iface : interfaces)
			for (int address : slaveAddresses) {
				memories.put(iface + "-" + address, new byte[256]);
				pointers.put(iface + "-" + address, 0);
			}
	}

	public int[] listInterfaces() {
		return interfaces.clone();
	}

	public synchronized void write(int iface, int address, byte[] data) throws IOException {
		byte[] memory = device(iface, address);
		if (data.length == 0)
			return;
		int pointer = data[0] & 0xFF;
		for (int i = 1; i < data.length; i++, pointer = (pointer + 1) % memory.length)
			memory[pointer] = data[i];
		pointers.put(iface + "-" + address, pointer);
	}

	public synchronized byte[] read(int iface, int address, int length) throws IOException {
		byte[] memory = device(iface, address);
		int pointer = pointers.get(iface + "-" + address);
		byte[] data = new byte[length];
		for (int i = 0; i < length; i++, pointer = (pointer + 1) % memory.length)
			data[i] = memory[pointer];
		pointers.put(iface + "-" + address, pointer);
		return data;
	}

	private byte[] device(int iface, int address) throws IOException {
		byte[] memory = memories.get(iface + "-" + address);
		if (memory == null)
			throw new IOException("No device answers at address " + address + " on I2C interface " + iface);
		return memory;
	}
}
