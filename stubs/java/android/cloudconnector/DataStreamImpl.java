// Stand-in for the board's cloud connector platform service (android.cloudconnector), which only
// the board's own Android has. A data stream as the service takes it.
package android.cloudconnector;

public class DataStreamImpl {

	final String name;
	final String units;
	final String[] forwardTo;

	public DataStreamImpl(String name, String units, String[] forwardTo) {
		this.name = name;
		this.units = units;
		this.forwardTo = forwardTo;
	}
}
