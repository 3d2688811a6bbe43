package com.pelviza.android.spi;

import java.util.HashMap;
import java.util.Map;

/**
 * SPI bit order enumeration.
 */
public enum SPIBitOrder {
	MSB_FIRST(0), 
	LSB_FIRST(8);
	
	/**
	 * Reverse lookup from value to constant. Values must stay distinct, since a duplicate would
	 * overwrite the earlier entry here.
	 */
	private static Map<Integer, SPIBitOrder> ITEM_MAP = new HashMap<Integer, SPIBitOrder>();
	
	static {
		for (SPIBitOrder bo: values())
			ITEM_MAP.put(bo.getValue(), bo);
	}
	
	private int value;
	
	private SPIBitOrder(int value) {
		this.value = value;
	}
	
	/**
	 * Returns the {@code SPIBitOrder} corresponding to the provided value.
	 * 
	 * @param value The value to get the {@code SPIBitOrder} from.
	 * 
	 * @return The {@code SPIBitOrder} corresponding to the provided value. {@code null} if
	 * 		   it does not exist.
	 */
	public static SPIBitOrder getByValue(int value) {
		// Any value other than 0 or 8 returns null, for example getByValue(1).
		return ITEM_MAP.get(value);
	}
	
	/**
	 * Returns the value of this {@code SPIBitOrder}.
	 * 
	 * @return The value of this {@code SPIBitOrder}.
	 */
	public int getValue() {
		return value;
	}
}
