package com.pelviza.android.gpio;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of the possible value of a digital input pin.
 */
public enum GPIOValue {
	/** Digital Input value. Value is low. */
	LOW (0, "Low"),
	/** Digital Input value. Value is high. */
	HIGH (1, "High");

	/**
	 * Keyed by the numeric value, so getById looks values up by 0 or 1 rather than by ordinal.
	 */
	private static Map<Integer, GPIOValue> ITEM_MAP = new HashMap<Integer, GPIOValue>();

	private int value;
	private String description;
	
	static {
		for (GPIOValue digitalValue : GPIOValue.values())
			ITEM_MAP.put(digitalValue.getValue(), digitalValue);
	}

	private GPIOValue(int value, String description)
	{
		this.value = value;
		this.description = description;
	}

	/**
	 * Returns the {@code GPIOValue} for the given ID.
	 * 
	 * @param id Id of the requested {@code GPIOValue}.
	 * 
	 * @return The {@code GPIOValue} with the given {@code id},
	 * 		   or {@code null} if not found.
	 */
	public static GPIOValue getById(int id)
	{
		// Only 0 and 1 are mapped. For example, getById(1) is HIGH and getById(2) is null.
		return ITEM_MAP.get(id);
	}

	/**
	 * Returns the description of this GPIO value.
	 * 
	 * @return The GPIO value description.
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * Returns the value of this GPIO.
	 * 
	 * @return The GPIO value.
	 */
	public int getValue()
	{
		return value;
	}
}
