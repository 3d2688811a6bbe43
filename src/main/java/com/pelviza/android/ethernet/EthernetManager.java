package com.pelviza.android.ethernet;

import android.content.Context;
import android.net.ethernet.EthernetHandler;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class provides access to Ethernet settings of the device. 
 */

public class EthernetManager {
	
	/**
	 * Resolved once in the constructor and never replaced. Every method below delegates to it.
	 */
	private EthernetHandler handler;
	
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	
	/**
	 * Constructor of the Ethernet Manager class.
	 * 
	 * @param  context the Context for Ethernet Manager. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException if {@code context} is {@code null}.
	 */
	public EthernetManager(Context context)
	{
		if (context == null)
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		
		// The cast assumes the service registered as "eth" is an EthernetHandler, otherwise this
		// line throws ClassCastException. If the service name is unknown, getSystemService returns
		// null and later calls fail with NullPointerException.
		this.handler = (EthernetHandler)context.getSystemService("eth");
	}
	
	/**
	 * Configures the Ethernet Interface with specified parameters.
	 * 
	 * @param  config an {@code EthernetConfiguration} object containing the 
	 *                configuration parameters. It cannot be {@code null}.
	 * 
	 * @throws UnknownHostException if the configuration cannot be applied.
	 */
	public void configureInterface(EthernetConfiguration config) throws UnknownHostException
	{
		// There is no explicit null check. A null config throws NullPointerException when its
		// backing object is read. The handler receives the configuration's own backing object.
		this.handler.configureInterface(config.getConfigurationImpl());
	}
	
	/**
	 * Returns the connection mode configured for this Ethernet interface.
	 *  
	 * @return The {@link EthernetConnectionMode Ethernet connection mode}.
	 */
	public EthernetConnectionMode getConnectionMode()
	{
		// Converted by id. The result is null if the handler reports a mode id that
		// EthernetConnectionMode does not define.
		return EthernetConnectionMode.getById(this.handler.getConnectionMode().getId());
	}
	
	/**
	 * Returns the IP address of the primary DNS server. If the IP address is
	 * not set, this method will return {@code null}.
	 * 
	 * @return IP address of the primary DNS server, or {@code null} if the IP 
	 *         address is not set.
	 */
	public InetAddress getDns1()
	{
		return this.handler.getDns1();
	}
	
	/**
	 * Returns the IP address of the secondary DNS server. If the IP address is
	 * not set, this method will return {@code null}.
	 * 
	 * @return IP address of the secondary DNS server, or {@code null} if the 
	 *         IP address is not set.
	 */
	public InetAddress getDns2()
	{
		return this.handler.getDns2();
	}
	
	/**
	 * Returns the IP address of the gateway. If the IP address is not set, 
	 * this method will return {@code null}.
	 * 
 	 * @return IP address of the gateway, or {@code null} if the IP address is 
 	 *         not set.
	 */
	public InetAddress getGateway()
	{
		return this.handler.getGateway();
	}
	
	/**
	 * Returns the configured Ethernet interface name for this interface. If
	 * the interface name is not set, this method will return {@code null}.
	 * 
	 * @return Interface name of this Ethernet interface, or {@code null} if 
	 *         the name is not set.
	 */
	public String getInterfaceName()
	{
		return this.handler.getInterfaceName();
	}
	
	/**
	 * Returns the IP address. If the IP address is not set, this method will 
	 * return {@code null}.
	 * 
	 * @return IP address, or {@code null} if the IP address is not set. 
	 */
	public InetAddress getIp()
	{
		return this.handler.getIp();
	}
	
	/**
	 * Returns the MAC address of the Ethernet interface.
	 * 
	 * @return MAC address of the Ethernet interface.
	 */
	public String getMacAddress()
	{
		return this.handler.getMacAddress();
	}
	
	/**
	 * Returns the network mask. If the network mask is not set, this method
	 * will return {@code null}.
	 * 
	 * @return Network mask, or {@code null} if the network mask is not set.
	 */
	public InetAddress getNetmask()
	{
		return this.handler.getNetmask();
	}
	
	/**
	 * Returns whether an Ethernet interface is connected.
	 * 
	 * @return {@code true} if the Ethernet interface is connected, 
	 *         {@code false} otherwise.
	 */
	public boolean isConnected()
	{
		return this.handler.isConnected();
	}
	
	/**
	 * Returns whether the Ethernet interface is enabled.
	 * 
	 * @return {@code true} if the interface is enabled, {@code false} 
	 * 		   otherwise.
	 * 
	 * @see	   #setEnabled(boolean) 
	 */
	public boolean isEnabled()
	{
		return this.handler.isEnabled();
	}
	
	/**
	 * Resets the Ethernet interface.
	 */
	public void resetInterface()
	{
		this.handler.resetInterface();
	}
	
	/**
	 * Enables or disables the Ethernet interface. 
	 * 
	 * @param enable {@code true} to enable the interface, {@code false} to 
	 *               disable it.
	 * 
	 * @see          #isEnabled() 
	 */
	public void setEnabled(boolean enable)
	{
		this.handler.setEnabled(enable);
	}
}
