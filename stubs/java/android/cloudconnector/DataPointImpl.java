// Stand-in for the board's cloud connector platform service (android.cloudconnector), which only
// the board's own Android has. A data point as the service takes it: the value keeps its type.
package android.cloudconnector;

public class DataPointImpl {

	final Object value;
	final DataStreamImpl stream;
	String description;
	LocationImpl location;
	int quality;
	String timestamp;

	public DataPointImpl(int value, DataStreamImpl stream) {
		this((Object) value, stream);
	}

	public DataPointImpl(long value, DataStreamImpl stream) {
		this((Object) value, stream);
	}

	public DataPointImpl(float value, DataStreamImpl stream) {
		this((Object) value, stream);
	}

	public DataPointImpl(double value, DataStreamImpl stream) {
		this((Object) value, stream);
	}

	public DataPointImpl(String value, DataStreamImpl stream) {
		this((Object) value, stream);
	}

	public DataPointImpl(byte[] value, DataStreamImpl stream) {
		this((Object) value, stream);
	}

	private DataPointImpl(Object value, DataStreamImpl stream) {
		this.value = value;
		this.stream = stream;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLocation(LocationImpl location) {
		this.location = location;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
