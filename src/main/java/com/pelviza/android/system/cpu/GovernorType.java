package com.pelviza.android.system.cpu;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents the available CPU frequency scaling governor types.
 * <p>The CPU frequency scaling governors determines how a CPU is scaled under
 * various conditions.</p>
 */
public enum GovernorType {
	
	/**
	 * Performance governor type.
	 * <p>Sets CPU to the highest frequency within the borders of max scaling
	 * and min scaling frequencies.</p>
	 */
	PERFORMANCE("performance", "Sets CPU to the highest frequency within the borders of max scaling and min scaling frequencies."),
	/**
	 * Powersave governor type.
	 * <p>Sets CPU to the lowest frequency within the borders of max scaling
	 * and min scaling frequencies.</p>
	 */
	POWERSAVE("powersave", "Sets CPU to the lowest frequency within the borders of max scaling and min scaling frequencies."),
	/**
	 * Userspace governor type.
	 * <p>Allows the user to set the CPU to a specific frequency.</p>
	 */
	USERSPACE("userspace", "Allows the user to set the CPU to a specific frequency."),
	/**
	 * On-demand governor type.
	 * <p>Sets the CPU depending on the current usage.</p>
	 */
	ONDEMAND("ondemand", "Sets the CPU depending on the current usage."),
	/**
	 * Conservative governor type.
	 * <p>Sets the CPU depending on the current usage. It gracefully increases
	 * and decreases the CPU speed rather than jumping to max speed.</p>
	 */
	CONSERVATIVE("conservative", "Sets the CPU depending on the current usage. It gracefully increases and decreases the CPU speed rather than jumping to max speed."),
	/**
	 * Interactive governor type.
	 * <p>Sets the CPU speed depending on usage, but is more aggressive when
	 * scaling the CPU speed up in response to CPU-intensive activity.</p>
	 */
	INTERACTIVE("interactive", "Sets the CPU speed depending on usage, but is more aggressive when scaling the CPU speed up in response to CPU-intensive activity."),
	/**
	 * Unknown governor type.
	 */
	UNKNOWN("unknown", "The governor type is unknown."),
	/**
	 * The lone semicolon ends the constant list; the trailing comma before it is legal in Java.
	 */
	;
	
	// Variables.
	private String governorID;
	private String description;
	
	/**
	 * The map is filled once when the class loads, keyed by the lowercase ID strings. It is never
	 * modified afterwards.
	 */
	private static Map<String, GovernorType> ITEM_MAP = new HashMap<String, GovernorType>();
	static {
		for (GovernorType govType : GovernorType.values())
			ITEM_MAP.put(govType.getID(), govType);
	}
	
	/**
	 * Governor type constructor.
	 * 
	 * @param governorID Governor ID.
	 * @param description Governor description.
	 */
	private GovernorType(String governorID, String description) {
		this.governorID = governorID;
		this.description = description;
	}
	
	/**
	 * Returns the governor type associated with the given ID.
	 * 
	 * @param id The governor ID to get the governor type.
	 * 
	 * @return The {@code GovernorType} associated to the given ID, or
	 *         {@link #UNKNOWN} if there is none.
	 * 
	 * @see #getID()
	 */
	public static GovernorType getByID(String id) {
		// The lookup is exact and case-sensitive. A null id or an unlisted id falls back to
		// UNKNOWN; a HashMap accepts a null key, so null does not throw here.
		if (ITEM_MAP.containsKey(id))
			return ITEM_MAP.get(id);
		return UNKNOWN;
	}
	
	/**
	 * Returns the description of this governor type.
	 * 
	 * @return Description of this governor type.
	 * 
	 * @see #getID()
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Returns the governor ID.
	 * 
	 * @return Governor ID.
	 * 
	 * @see #getDescription()
	 */
	public String getID() {
		return governorID;
	}
}
