// Stand-in for the board's Ethernet platform service ("eth" system service), which only the
// board's own Android has. One interface with a cable plugged in: it is connected while enabled.
// A static configuration sets its addresses; there is no DHCP server behind the stand-in, so in
// DHCP mode the addresses stay unset.
package android.net.ethernet;

import java.net.InetAddress;

public class EthernetHandler {

	private final String interfaceName;
	private final String macAddress;
	private final EthernetConfigurationImpl config = new EthernetConfigurationImpl();
	private boolean enabled = true;

	public EthernetHandler(String interfaceName, String macAddress) {
		this.interfaceName = interfaceName;
		this.macAddress = macAddress;
	}

	public synchronized void configureInterface(EthernetConfigurationImpl newConfig) {
		boolean isStatic = newConfig.getConnectionMode() == EthernetConnectionModeImpl.STATIC;
		config.setConnectionMode(newConfig.getConnectionMode());
		config.setIpAddress(isStatic ? newConfig.getIpAddress() : null);
		config.setNetMask(isStatic ? newConfig.getNetMask() : null);
		config.setGateway(isStatic ? newConfig.getGateway() : null);
		config.setDns1Addr(isStatic ? newConfig.getDns1Addr() : null);
		config.setDns2Addr(isStatic ? newConfig.getDns2Addr() : null);
	}

	public synchronized void resetInterface() {
		configureInterface(new EthernetConfigurationImpl());
	}

	public synchronized EthernetConnectionModeImpl getConnectionMode() {
		return config.getConnectionMode();
	}

	public synchronized InetAddress getIp() {
		return config.getIpAddress();
	}

	public synchronized InetAddress getNetmask() {
		return config.getNetMask();
	}

	public synchronized InetAddress getGateway() {
		return config.getGateway();
	}

	public synchronized InetAddress getDns1() {
		return config.getDns1Addr();
	}

	public synchronized InetAddress getDns2() {
		return config.getDns2Addr();
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public synchronized boolean isEnabled() {
		return enabled;
	}

	public synchronized boolean isConnected() {
		return enabled;
	}

	public synchronized void setEnabled(boolean enable) {
		enabled = enable;
	}
}
