// Stand-in for the board's GPIO platform service exception (android.gpio), which only the
// board's own Android has. Carries the kernel number and the kind of failure.
package android.gpio;

public class GPIOExceptionImpl extends Exception {

	private final int gpioNumber;
	private final int type;

	public GPIOExceptionImpl(int gpioNumber, int type, String message) {
		super(message);
		this.gpioNumber = gpioNumber;
		this.type = type;
	}

	public int getGPIONumber() {
		return gpioNumber;
	}

	public int getType() {
		return type;
	}
}
