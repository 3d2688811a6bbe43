// Stand-in for the board's CPU platform service listener type (android.system.cpu), which only
// the board's own Android has. Told the CPU temperature at each interval.
package android.system.cpu;

public abstract class CPUTemperatureListenerImpl {

	public abstract void onTemperatureUpdate(float temperature);
}
