package com.pelviza.android.gpio;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of the modes available for GPIO pins.
 */
public enum GPIOMode {
	/** Digital Input mode. Can read digital pin input (high and low values). */
	INPUT (0, "input"),
	
	/** Digital Output mode. Can write digital pin value (high). */
	OUTPUT_HIGH (1, "output high"),
	
	/** Digital Output mode. Can write digital pin value (low). */
	OUTPUT_LOW (2, "output low"),
	
	/** Interrupt input mode. Can receive interrupt value changes in the rising edge. */
	INTERRUPT_EDGE_RISING (3, "interrupt on rising edge"),
	
	/** Interrupt input mode. Can receive interrupt value changes in the falling edge. */
	INTERRUPT_EDGE_FALLING (4, "interrupt on falling edge"),
	
	/** Interrupt input mode. Can receive interrupt value changes in both rising 
	 * and falling edges. */
	INTERRUPT_EDGE_BOTH (5, "interrupt on both rising and falling edges");

	/**
	 * Filled once in the static block and keyed by id. getById only reads it.
	 */
	private static Map<Integer, GPIOMode> ITEM_MAP = new HashMap<Integer, GPIOMode>();

	private int id;
	private String description;
	
	static {
		// Runs after all constants exist. The ids 0 to 5 are distinct, so each mode gets its own
		// entry.
		for (GPIOMode mode : GPIOMode.values())
			ITEM_MAP.put(mode.getId(), mode);
	}

	/**
	 * The id is what getById looks up. Two constants with the same id would make one of them
	 * unreachable by id.
	 */
	private GPIOMode(int id, String description)
	{
		this.id = id;
		this.description = description;
	}

	/**
	 * Returns the {@code GPIOMode} for the given ID.
	 * 
	 * @param id Id of the requested {@code GPIOMode}.
	 * 
	 * @return The {@code GPIOMode} with the given {@code id},
	 * 		   or {@code null} if not found.
	 */
	public static GPIOMode getById(int id)
	{
		// Returns null for ids outside 0 to 5. For example, getById(6) is null.
		return ITEM_MAP.get(id);
	}

	/**
	 * Returns the description of this GPIO mode.
	 * 
	 * @return The GPIO mode description.
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * Returns the ID of this GPIO mode.
	 * 
	 * @return The GPIO mode ID.
	 */
	public int getId()
	{
		return id;
	}
}
