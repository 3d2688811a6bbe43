// Stand-in for the board's cloud connector platform service ("cloud_connector" system service),
// which only the board's own Android has. It keeps the preferences and system monitor settings,
// the connection state and the registered listeners; there is no cloud behind it, so data points
// handed to it are reported as sent to the event listeners.
package android.cloudconnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every setting only in memory, starting with a sample rate of 5 and an upload size of 10.
 * The data point arguments are ignored: each send calls sendDataPointsSuccess on every event
 * listener, on the caller's thread and under the object's lock. Device request listeners are only
 * stored and are never called. Listeners are notified from a copy of the list, so a listener may
 * unregister itself inside a callback.
 */
public class CloudConnectorHandler {

	private final String deviceID;
	private final Map<String, String> preferences = new HashMap<String, String>();
	private final List<CloudConnectorEventListenerImpl> eventListeners = new ArrayList<CloudConnectorEventListenerImpl>();
	private final Map<DeviceRequestListenerImpl, String> requestListeners = new HashMap<DeviceRequestListenerImpl, String>();
	private boolean connected;
	private String appUpdateDirectory;
	private boolean systemMonitor;
	private boolean cpuLoadSampling;
	private boolean cpuTemperatureSampling;
	private boolean memorySampling;
	private int sampleRate = 5;
	private int uploadSamplesSize = 10;

	public CloudConnectorHandler(String deviceID) {
		this.deviceID = deviceID;
	}

	public synchronized void connect() {
		connected = true;
		for (CloudConnectorEventListenerImpl listener : new ArrayList<CloudConnectorEventListenerImpl>(eventListeners))
			listener.connected();
	}

	public synchronized void disconnect() {
		connected = false;
		for (CloudConnectorEventListenerImpl listener : new ArrayList<CloudConnectorEventListenerImpl>(eventListeners))
			listener.disconnected();
	}

	public synchronized boolean isConnected() {
		return connected;
	}

	public synchronized void sendDataPoints(List<DataPointImpl> points) {
		sent();
	}

	public synchronized void sendBinaryDataPoint(BinaryDataPointImpl point) {
		sent();
	}

	private void sent() {
		for (CloudConnectorEventListenerImpl listener : new ArrayList<CloudConnectorEventListenerImpl>(eventListeners))
			listener.sendDataPointsSuccess();
	}

	public synchronized void registerEventListener(CloudConnectorEventListenerImpl listener) {
		eventListeners.add(listener);
	}

	public synchronized void unregisterEventListener(CloudConnectorEventListenerImpl listener) {
		eventListeners.remove(listener);
	}

	public synchronized void registerDeviceRequestListener(String target, DeviceRequestListenerImpl listener) {
		requestListeners.put(listener, target);
	}

	public synchronized void unregisterDeviceRequestListener(DeviceRequestListenerImpl listener) {
		requestListeners.remove(listener);
	}

	public synchronized String getDeviceID() {
		return deviceID;
	}

	public synchronized String readPreference(String key) {
		return preferences.get(key);
	}

	public synchronized void writePreference(String key, String value) {
		preferences.put(key, value);
	}

	public synchronized String getAppUpdateDirectory() {
		return appUpdateDirectory;
	}

	public synchronized void setAppUpdateDirectory(String path) {
		appUpdateDirectory = path;
	}

	public synchronized void enableSystemMonitor(boolean enabled) {
		systemMonitor = enabled;
	}

	public synchronized boolean isSystemMonitorEnabled() {
		return systemMonitor;
	}

	public synchronized void enableSystemMonitorCPULoadSampling(boolean enabled) {
		cpuLoadSampling = enabled;
	}

	public synchronized boolean isSystemMonitorCPULoadSamplingEnabled() {
		return cpuLoadSampling;
	}

	public synchronized void enableSystemMonitorCPUTemperatureSampling(boolean enabled) {
		cpuTemperatureSampling = enabled;
	}

	public synchronized boolean isSystemMonitorCPUTemperatureSamplingEnabled() {
		return cpuTemperatureSampling;
	}

	public synchronized void enableSystemMonitorMemorySampling(boolean enabled) {
		memorySampling = enabled;
	}

	public synchronized boolean isSystemMonitorMemorySamplingEnabled() {
		return memorySampling;
	}

	public synchronized int getSystemMonitorSampleRate() {
		return sampleRate;
	}

	public synchronized void setSystemMonitorSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	public synchronized int getSystemMonitorUploadSamplesSize() {
		return uploadSamplesSize;
	}

	public synchronized void setSystemMonitorUploadSamplesSize(int size) {
		uploadSamplesSize = size;
	}
}
