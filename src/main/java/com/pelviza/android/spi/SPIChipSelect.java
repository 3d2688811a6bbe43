package com.pelviza.android.spi;

import java.util.HashMap;
import java.util.Map;

/**
 * SPI chip select signal enumeration.
 */
public enum SPIChipSelect {
	ACTIVE_LOW(0),
	ACTIVE_HIGH(4),
	NOT_CONTROLLED(64);

	/**
	 * Reverse lookup built once when the class loads. Each value must be unique, or a later
	 * constant replaces an earlier one in the map.
	 */
	private static Map<Integer, SPIChipSelect> ITEM_MAP = new HashMap<Integer, SPIChipSelect>();
	
	static {
		for (SPIChipSelect cs: values())
			ITEM_MAP.put(cs.getValue(), cs);
	}
	
	private int value;
	
	private SPIChipSelect(int value) {
		this.value = value;
	}

	/**
	 * Returns the {@code SPIChipSelect} corresponding to the provided value.
	 * 
	 * @param value The value to get the {@code SPIChipSelect} from.
	 * 
	 * @return The {@code SPIChipSelect} corresponding to the provided value. {@code null} if
	 * 		   it does not exist.
	 */
	public static SPIChipSelect getByValue(int value) {
		// Unlisted values such as 1 return null rather than throwing.
		return ITEM_MAP.get(value);
	}
	
	/**
	 * Returns the value of this {@code SPIChipSelect}.
	 * 
	 * @return The value of this {@code SPIChipSelect}.
	 */
	public int getValue() {
		return value;
	}
}
