package com.pelviza.android.ethernet;

import android.net.ethernet.EthernetConnectionModeImpl;

import java.util.HashMap;
import java.util.Map;

/** 
 * Enumerated type that defines the connection mode of an Ethernet interface.
 */
public enum EthernetConnectionMode 
{
	/** DHCP mode: IP address is obtained from a DHCP server when the Ethernet 
	 * interface is enabled. */
	DHCP(EthernetConnectionModeImpl.DHCP.getId(), EthernetConnectionModeImpl.DHCP.getDescription()),
	/** Static mode: a user supplied static IP address is used. */
	STATIC(EthernetConnectionModeImpl.STATIC.getId(),EthernetConnectionModeImpl.STATIC.getDescription()),
	/** The connection mode of the Ethernet interface is unknown */
	UNKNOWN(EthernetConnectionModeImpl.UNKNOWN.getId(), EthernetConnectionModeImpl.UNKNOWN.getDescription());		
	
	/**
	 * Filled once in the static block below, keyed by id, and only read afterwards through
	 * getById.
	 */
	private static Map<Integer, EthernetConnectionMode> ITEM_MAP = new HashMap<Integer, EthernetConnectionMode>();
	
	/* Id*/
	private int id;
	
	// Description.
	private String description;
	
	/**
	 * Enum constants are built before this block runs, so values() is complete here. If two
	 * constants shared an id, the later one would replace the earlier in the map.
	 */
	static
	{
		for (EthernetConnectionMode mode : EthernetConnectionMode.values())
			ITEM_MAP.put(mode.getId(), mode);
	}
	
	/**
	 * Ids and descriptions are taken from the matching backing modes. That keeps getById in step
	 * with the ids the backing layer reports.
	 */
	private EthernetConnectionMode(int id, String description)
	{
		this.id = id;
		this.description = description;
	}
	
	/**
	 * Returns an {@code EthernetConnectionMode} from the given id.
	 * @return The {@code EthernetConnectionMode} with the given id.
	 */
	public static EthernetConnectionMode getById(int id)
	{
		// Returns null for an id that no constant carries.
		return ITEM_MAP.get(id);
	}
	
	/**
	 * Returns the description of the Ethernet connection mode.
	 * 
	 * @return The Ethernet connection mode description.
	 */
	public String getDescription()
	{
		return this.description;
	}
	
	/**
	 * Returns the id of the Ethernet connection mode.
	 * 
	 * @return The Ethernet connection mode id.
	 */
	public int getId()
	{
		return this.id;
	}
}
