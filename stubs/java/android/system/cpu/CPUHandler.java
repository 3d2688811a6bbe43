// Stand-in for the board's CPU platform service ("cpu" system service), which only the board's
// own Android has. The board's sysfs and procfs files (path -> content) are the map given to the
// constructor; writes go into it. A read or write of a file that is not there fails as
// FileNotFoundException, as sysfs does. The temperatures are the thermal zone files (millidegrees
// Celsius): temp, and the trip points 0 (hot) and 1 (critical). A registered temperature listener
// is told the current temperature at its interval.
package android.system.cpu;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CPUHandler {

	private static final String THERMAL_ZONE = "/sys/class/thermal/thermal_zone0/";
	private static final String TEMPERATURE = THERMAL_ZONE + "temp";
	private static final String HOT = THERMAL_ZONE + "trip_point_0_temp";
	private static final String CRITICAL = THERMAL_ZONE + "trip_point_1_temp";

	private final Map<String, String> files;
	private final int cores;
	private final Map<CPUTemperatureListenerImpl, Timer> listeners = new HashMap<CPUTemperatureListenerImpl, Timer>();

	public CPUHandler(int cores, Map<String, String> files) {
		this.cores = cores;
		this.files = files;
	}

	public int getNumberOfCores() {
		return cores;
	}

	public synchronized String readFile(String path) throws IOException {
		String content = files.get(path);
		if (content == null)
			throw new FileNotFoundException(path + ": No such file or directory");
		return content;
	}

	public synchronized void writeFile(String path, String value) throws IOException {
		if (!files.containsKey(path))
			throw new FileNotFoundException(path + ": No such file or directory");
		files.put(path, value);
	}

	public float getCurrentTemperature(boolean flag) throws IOException {
		return readTemperature(TEMPERATURE);
	}

	public float getHotTemperature(boolean flag) throws IOException {
		return readTemperature(HOT);
	}

	public float setHotTemperature(float temperature, boolean flag) throws IOException {
		writeFile(HOT, String.valueOf(Math.round(temperature * 1000)));
		return readTemperature(HOT);
	}

	public float getCriticalTemperature(boolean flag) throws IOException {
		return readTemperature(CRITICAL);
	}

	public float setCriticalTemperature(float temperature, boolean flag) throws IOException {
		writeFile(CRITICAL, String.valueOf(Math.round(temperature * 1000)));
		return readTemperature(CRITICAL);
	}

	private float readTemperature(String path) throws IOException {
		try {
			return Integer.parseInt(readFile(path).trim()) / 1000f;
		} catch (NumberFormatException e) {
			throw new IOException(path + ": " + e.getMessage());
		}
	}

	public void registerListener(final CPUTemperatureListenerImpl listener, long interval, boolean flag) {
		Timer timer = new Timer("cpu-temperature", true);
		synchronized (listeners) {
			Timer old = listeners.put(listener, timer);
			if (old != null)
				old.cancel();
		}
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				try {
					listener.onTemperatureUpdate(getCurrentTemperature(false));
				} catch (IOException e) {
					// No reading this time.
				}
			}
		}, 0, interval);
	}

	public void unregisterListener(CPUTemperatureListenerImpl listener, boolean flag) {
		synchronized (listeners) {
			Timer timer = listeners.remove(listener);
			if (timer != null)
				timer.cancel();
		}
	}
}
