// Stand-in for the board's GPU platform service ("gpu" system service), which only the board's
// own Android has. It keeps the GPU clock multiplier and its minimum; the multiplier in force is
// never below the minimum, and each setter returns the value in force.
package android.system.gpu;

public class GPUHandler {

	private int multiplier;
	private int minMultiplier;

	public GPUHandler(int multiplier, int minMultiplier) {
		this.multiplier = multiplier;
		this.minMultiplier = minMultiplier;
	}

	public synchronized int getMultiplier() {
		return multiplier;
	}

	public synchronized int setMultiplier(int value) {
		multiplier = Math.max(value, minMultiplier);
		return multiplier;
	}

	public synchronized int getMinMultiplier() {
		return minMultiplier;
	}

	public synchronized int setMinMultiplier(int value) {
		minMultiplier = value;
		multiplier = Math.max(multiplier, minMultiplier);
		return minMultiplier;
	}
}
