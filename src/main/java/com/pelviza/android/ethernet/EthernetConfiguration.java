package com.pelviza.android.ethernet;

import android.net.ethernet.EthernetConfigurationImpl;
import android.net.ethernet.EthernetConnectionModeImpl;

import java.net.InetAddress;

/**
 * This class represents the configuration of an Ethernet interface. This object
 * can be used to setup a configuration, and to create it programmatically, 
 * before using the
 * {@link EthernetManager#configureInterface(EthernetConfiguration) configureInterface(EthernetConfiguration)}
 * method.
 */
public class EthernetConfiguration {
	
	/**
	 * Every setter writes into this backing object and every getter reads from it. This class
	 * keeps no state of its own.
	 */
	private EthernetConfigurationImpl config = new EthernetConfigurationImpl();
	
	/**
	 * Package-private so EthernetManager can pass the backing object to the handler. It is the
	 * same object, so later setter calls on this configuration change it too.
	 */
	EthernetConfigurationImpl getConfigurationImpl()
	{
		return config;
	}
	
	/**
	 * Returns the Ethernet connection mode.
	 * @return the interface connection mode.
	 */
	public EthernetConnectionMode getConnectionMode()
	{
		// Converts by numeric id. The result is null if the backing mode's id matches no public
		// constant.
		return EthernetConnectionMode.getById(config.getConnectionMode().getId());
	}
	
	/**
	 * Returns the IP address of the primary DNS server. If the IP address is 
	 * not set, this method will return {@code null}.
	 * @return IP address of the primary DNS server, or {@code null} if the IP
	 *         address is not set.
	 */
	public InetAddress getDns1Addr()
	{
		return config.getDns1Addr();
	}
	
	/**
	 * Returns the IP address of the secondary DNS server. If the IP address is 
	 * not set, this method will return {@code null}.
	 * @return IP address of the secondary DNS server, or {@code null} if the IP
	 *         address is not set.
	 */
	public InetAddress getDns2Addr()
	{
		return config.getDns2Addr();
	}
	
	/**
	 * Returns the IP address of the gateway. If the IP address is not set, this 
	 * method will return {@code null}.
	 * @return IP address of the gateway, or {@code null} if the IP address is
	 *         not set.
	 */
	public InetAddress getGateway()
	{
		return config.getGateway();
	}
	
	/**
	 * Returns the name of the Ethernet interface.
	 * @return the interface name.
	 */
	public String getInterfaceName()
	{
		return config.getInterfaceName();
	}
	
	/**
	 * Returns the IP address. If the IP address is not set, this method will
	 * return {@code null}.
	 * @return IP address, or {@code null} if the IP address is not set.
	 */
	public InetAddress getIpAddress()
	{
		return config.getIpAddress();
	}
	
	/**
	 * Returns the network mask. If the network mask is not set, this method
	 * will return {@code null}.
	 * @return Network mask, or {@code null} if the network mask is not set. 
	 */
	public InetAddress getNetMask()
	{
		return config.getNetMask();
	}
	
	/**
	 * Sets a new Ethernet interface connection mode.
	 * @param mode New Ethernet connection mode.
	 */
	public void setConnectionMode(EthernetConnectionMode mode)
	{
		// Maps the public mode to the backing mode by id. A null mode throws NullPointerException
		// here, before the stored mode changes.
		config.setConnectionMode(EthernetConnectionModeImpl.getById(mode.getId()));
	}
		
	/**
	 * Sets the IP address of the primary DNS server.
	 * @param address IP address of the primary DNS server where to set. It can
	 *                be {@code null} in order not to have one.
	 * @see #getDns1Addr()
	 */
	public void setDns1Addr(InetAddress address)
	{	
		// Forwarded without checks. Null is passed on as is, which leaves no primary DNS server.
		config.setDns1Addr(address);
	}
	
	/**
	 * Sets the IP address of the secondary DNS server.
	 * @param address IP address of the secondary DNS server where to set. It can
	 *                be {@code null} in order not to have one.
	 * @see #getDns2Addr()
	 */
	public void setDns2Addr(InetAddress address)
	{
		config.setDns2Addr(address);
	}
	
	/**
	 * Sets the IP address of the gateway.
	 * @param address IP address of the gateway where to set. It can be 
	 *                {@code null} in order not to have one.
	 * @see #getGateway()
	 */
	public void setGateway(InetAddress address)
	{
		config.setGateway(address);
	}
	
	/**
	 * Sets the name of this Ethernet interface.
	 * @param ifaceName Name of the interface.
	 * @see #getInterfaceName()
	 */
	public void setInterfaceName(String ifaceName)
	{
		config.setInterfaceName(ifaceName);
	}
	
	/**
	 * Sets the IP address of the interface.
	 * @param address IP address of the interface.
	 * @see #getIpAddress()
	 */
	public void setIpAddress(InetAddress address)
	{
		// The address is stored as given. Nothing here compares it with the mask or the gateway.
		config.setIpAddress(address);
	}
	
	/**
	 * Sets the network mask of the interface.
	 * @param mask Network mask.
	 */
	public void setNetMask(InetAddress mask)
	{
		// The mask is stored as given, with no check that it is a contiguous network mask.
		config.setNetMask(mask);
	}
}
