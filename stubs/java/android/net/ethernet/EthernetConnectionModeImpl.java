// Stand-in for the board's Ethernet platform service (android.net.ethernet), which only the
// board's own Android has. The connection modes of an interface.
package android.net.ethernet;

public enum EthernetConnectionModeImpl {
	DHCP(0, "DHCP"),
	STATIC(1, "Static"),
	UNKNOWN(2, "Unknown");

	private final int id;
	private final String description;

	EthernetConnectionModeImpl(int id, String description) {
		this.id = id;
		this.description = description;
	}

	public static EthernetConnectionModeImpl getById(int id) {
		for (EthernetConnectionModeImpl mode : values())
			if (mode.id == id)
				return mode;
		return null;
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}
}
