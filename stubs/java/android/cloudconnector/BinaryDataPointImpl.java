// Stand-in for the board's cloud connector platform service (android.cloudconnector), which only
// the board's own Android has. A binary data point as the service takes it.
package android.cloudconnector;

public class BinaryDataPointImpl {

	final byte[] data;
	final DataStreamImpl stream;

	public BinaryDataPointImpl(byte[] data, DataStreamImpl stream) {
		this.data = data;
		this.stream = stream;
	}
}
