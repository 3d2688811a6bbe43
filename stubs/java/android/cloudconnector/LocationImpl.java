// Stand-in for the board's cloud connector platform service (android.cloudconnector), which only
// the board's own Android has. A data point's location as the service takes it.
package android.cloudconnector;

public class LocationImpl {

	final String latitude;
	final String longitude;
	final String altitude;

	public LocationImpl(String latitude, String longitude, String altitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
	}
}
