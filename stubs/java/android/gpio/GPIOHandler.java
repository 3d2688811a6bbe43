// Stand-in for the board's GPIO platform service ("gpio" system service), which only the board's
// own Android has. The board has ports of pinsPerPort pins each; the kernel number of a pin is
// port * pinsPerPort + pin. It keeps each pin's level and tells the listeners of a pin when its
// level changes.
package android.gpio;

import java.util.LinkedHashMap;
import java.util.Map;

public class GPIOHandler {

	private static final int INVALID_GPIO = 1;

	private final int pinsPerPort;
	private final int[] levels;
	private final Map<GPIOListenerImpl, Integer> listeners = new LinkedHashMap<GPIOListenerImpl, Integer>();

	public GPIOHandler(int ports, int pinsPerPort) {
		this.pinsPerPort = pinsPerPort;
		this.levels = new int[ports * pinsPerPort];
	}

	public int createGPIO(int port, int pin) throws GPIOExceptionImpl {
		int kernel = port * pinsPerPort + pin;
		if (pin >= pinsPerPort)
			throw new GPIOExceptionImpl(kernel, INVALID_GPIO, "Pin " + pin + " does not exist on port " + port);
		return createGPIO(kernel);
	}

	public int createGPIO(int kernel) throws GPIOExceptionImpl {
		if (kernel >= levels.length)
			throw new GPIOExceptionImpl(kernel, INVALID_GPIO, "GPIO " + kernel + " does not exist");
		return kernel;
	}

	public synchronized int getValue(int kernel) {
		return levels[kernel];
	}

	public void setValue(int kernel, int value) {
		Map<GPIOListenerImpl, Integer> copy;
		synchronized (this) {
			if (levels[kernel] == value)
				return;
			levels[kernel] = value;
			copy = new LinkedHashMap<GPIOListenerImpl, Integer>(listeners);
		}
		for (Map.Entry<GPIOListenerImpl, Integer> entry : copy.entrySet())
			if (entry.getValue() == kernel)
				entry.getKey().valueChanged(kernel, value);
	}

	public synchronized void registerListener(int kernel, GPIOListenerImpl listener) {
		listeners.put(listener, kernel);
	}

	public synchronized void unregisterListener(GPIOListenerImpl listener) {
		listeners.remove(listener);
	}
}
