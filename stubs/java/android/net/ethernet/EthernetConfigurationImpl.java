// Stand-in for the board's Ethernet platform service (android.net.ethernet), which only the
// board's own Android has. The settings to apply to an interface.
package android.net.ethernet;

import java.net.InetAddress;

public class EthernetConfigurationImpl {

	private EthernetConnectionModeImpl connectionMode = EthernetConnectionModeImpl.DHCP;
	private String interfaceName;
	private InetAddress ipAddress, netMask, gateway, dns1Addr, dns2Addr;

	public EthernetConnectionModeImpl getConnectionMode() {
		return connectionMode;
	}

	public void setConnectionMode(EthernetConnectionModeImpl connectionMode) {
		this.connectionMode = connectionMode;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public InetAddress getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(InetAddress ipAddress) {
		this.ipAddress = ipAddress;
	}

	public InetAddress getNetMask() {
		return netMask;
	}

	public void setNetMask(InetAddress netMask) {
		this.netMask = netMask;
	}

	public InetAddress getGateway() {
		return gateway;
	}

	public void setGateway(InetAddress gateway) {
		this.gateway = gateway;
	}

	public InetAddress getDns1Addr() {
		return dns1Addr;
	}

	public void setDns1Addr(InetAddress dns1Addr) {
		this.dns1Addr = dns1Addr;
	}

	public InetAddress getDns2Addr() {
		return dns2Addr;
	}

	public void setDns2Addr(InetAddress dns2Addr) {
		this.dns2Addr = dns2Addr;
	}
}
