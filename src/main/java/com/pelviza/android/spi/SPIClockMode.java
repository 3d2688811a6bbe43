package com.pelviza.android.spi;

import java.util.HashMap;
import java.util.Map;

/**
 * SPI clock mode enumeration.
 * 
 * <p>Each mode is a combination of clock polarity (CPOL) and clock phase (CPHA):</p>
 * <ul>
 *   <li><b>CPOL_0_CPHA_0</b>: polarity 0, phase 0.</li>
 *   <li><b>CPOL_0_CPHA_1</b>: polarity 0, phase 1.</li>
 *   <li><b>CPOL_1_CPHA_0</b>: polarity 1, phase 0.</li>
 *   <li><b>CPOL_1_CPHA_1</b>: polarity 1, phase 1.</li>
 * </ul>
 */
public enum SPIClockMode {
	/**
	 * The value is CPOL * 2 + CPHA, so polarity is bit 1 and phase is bit 0. For example,
	 * CPOL_1_CPHA_0 is 2.
	 */
	CPOL_0_CPHA_0(0),
	CPOL_0_CPHA_1(1),
	CPOL_1_CPHA_0(2),
	CPOL_1_CPHA_1(3);

	/**
	 * Keys are exactly 0 to 3, one per constant.
	 */
	private static Map<Integer, SPIClockMode> ITEM_MAP = new HashMap<Integer, SPIClockMode>();
	
	static {
		for (SPIClockMode sm: values())
			ITEM_MAP.put(sm.getValue(), sm);
	}
	
	private int value;
	
	private SPIClockMode(int value) {
		this.value = value;
	}
	
	/**
	 * Returns the {@code SPIClockMode} corresponding to the provided value.
	 * 
	 * @param value The value to get the {@code SPIClockMode} from.
	 * 
	 * @return The {@code SPIClockMode} corresponding to the provided value. {@code null} if
	 * 		   it does not exist.
	 */
	public static SPIClockMode getByValue(int value) {
		// Only 0 to 3 map to a mode. Any other value returns null.
		return ITEM_MAP.get(value);
	}
	
	/**
	 * Returns the value of this {@code SPIClockMode}.
	 * 
	 * @return The value of this {@code SPIClockMode}.
	 */
	public int getValue() {
		return value;
	}
}
