// Stand-in for the board's GPIO platform service listener type (android.gpio), which only the
// board's own Android has. Told each change of a pin's level.
package android.gpio;

public abstract class GPIOListenerImpl {

	public abstract void valueChanged(int kernelNumber, int value);
}
