// Stand-in for the board's cloud connector platform service (android.cloudconnector), which only
// the board's own Android has. Receives the connection and upload events of the service.
package android.cloudconnector;

public abstract class CloudConnectorEventListenerImpl {

	public abstract void connected();

	public abstract void connectionError(String errorMessage);

	public abstract void disconnected();

	public abstract void sendDataPointsError(String errorMessage);

	public abstract void sendDataPointsSuccess();
}
