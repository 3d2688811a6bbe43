// Stand-in for the board's cloud connector platform service (android.cloudconnector), which only
// the board's own Android has. Handles requests the cloud sends to a target.
package android.cloudconnector;

public abstract class DeviceRequestListenerImpl {

	public abstract String handleDeviceRequest(String target, String request);

	public abstract String handleDeviceRequest(String target, byte[] data);
}
