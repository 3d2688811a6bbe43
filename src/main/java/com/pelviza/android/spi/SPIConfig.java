package com.pelviza.android.spi;

/**
 * SPI configuration. It contains required parameters to create a SPI device:
 * 
 * <ul>
 *   <li>{@link SPIClockMode} - the clock mode of the SPI device.</li>
 *   <li>{@link SPIChipSelect} - the chip select signal mode of the SPI device.
 *   	 It is automatically configured if it is not set.
 *   </li>
 *   <li>{@link SPIBitOrder} - the bit order (most or least significant bit first)
 *   	 of the SPI device. It is automatically configured if it is not set.
 *   </li>
 *   <li>The frequency of the SPI clock.</li>
 *   <li>The word length of the SPI device in bits.</li>
 * </ul>
 *  
 * @see SPI
 */
public class SPIConfig {
	// Constants.
	private static final String ERROR_CB_NULL = "SPI bit order cannot be null";
	private static final String ERROR_CM_NULL = "SPI clock mode cannot be null";
	private static final String ERROR_CS_NULL = "SPI chip select cannot be null";
	
	// Variables.
	private SPIClockMode clockMode = null;
	/**
	 * These defaults are kept by the three-argument constructor, which takes no chip select or bit
	 * order, so these fields are never null.
	 */
	private SPIChipSelect chipSelect = SPIChipSelect.ACTIVE_LOW;
	private SPIBitOrder bitOrder = SPIBitOrder.MSB_FIRST;
	/**
	 * The -1 placeholders are never observable: both constructors reject values below 1 before
	 * assigning.
	 */
	private int clockFrequency = -1;
	private int wordLength = -1;

	/**
	 * Creates an SPI configuration to create the SPI interface.
	 * 
	 * @param clockMode The SPI clock mode.
	 * @param clockFrequency The SPI clock frequency in Hz. Must be > 0.
	 * @param wordLength The SPI word length in bits. Must be > 0.
	 * 
	 * @see SPIClockMode
	 * @see SPI
	 */
	public SPIConfig(SPIClockMode clockMode, int clockFrequency, int wordLength) {
		// All checks run before any field is assigned. A null gives NullPointerException and an
		// out-of-range number gives IllegalArgumentException.
		if (clockMode == null)
			throw new NullPointerException(ERROR_CM_NULL);
		// Zero and negative values are rejected. The frequency is in Hz, so 1 MHz is passed as
		// 1000000.
		if (clockFrequency < 1)
			throw new IllegalArgumentException("Clock frequency must be greater than 0");
		if (wordLength < 1)
			throw new IllegalArgumentException("Word len must be greater than 0");
		this.clockMode = clockMode;
		this.clockFrequency = clockFrequency;
		this.wordLength = wordLength;
	}

	/**
	 * Creates an SPI configuration to create the SPI interface.
	 * 
	 * @param clockMode The SPI clock mode.
	 * @param chipSelect The SPI chip select signal mode.
	 * @param bitOrder The SPI bit order (MSB or LSB first).
	 * @param clockFrequency The SPI clock frequency in Hz. Must be > 0.
	 * @param wordLength The SPI word length in bits. Must be > 0.
	 * 
	 * @see SPIClockMode
	 * @see SPIChipSelect
	 * @see SPIBitOrder
	 * @see SPI
	 */
	public SPIConfig(SPIClockMode clockMode, SPIChipSelect chipSelect, SPIBitOrder bitOrder, 
			int clockFrequency, int wordLength) {
		// Nulls are checked in parameter order, so when several are null the clock mode message is
		// the one thrown.
		if (clockMode == null)
			throw new NullPointerException(ERROR_CM_NULL);
		// Unlike the shorter constructor, a null chip select or bit order is rejected here instead
		// of falling back to the defaults.
		if (chipSelect == null)
			throw new NullPointerException(ERROR_CS_NULL);
		if (bitOrder == null)
			throw new NullPointerException(ERROR_CB_NULL);
		if (clockFrequency < 1)
			throw new IllegalArgumentException("Clock frequency must be greater than 0");
		if (wordLength < 1)
			throw new IllegalArgumentException("Word len must be greater than 0");
		this.clockMode = clockMode;
		this.chipSelect = chipSelect;
		this.bitOrder = bitOrder;
		this.clockFrequency = clockFrequency;
		this.wordLength = wordLength;
	}
	
	/**
	 * Returns the SPI bit order of the configured SPI device.
	 * 
	 * <p>The default value is {@link SPIBitOrder#MSB_FIRST}.</p>
	 * 
	 * @return The bit order of the configured SPI device.
	 * 
	 * @see SPIBitOrder
	 */
	public SPIBitOrder getBitOrder() {
		return bitOrder;
	}
	
	/**
	 * Returns the polarity of the chip select signal in the configured SPI
	 * device.
	 * 
	 * <p>The default value is {@link SPIChipSelect#ACTIVE_LOW}</p>
	 * 
	 * @return The chip select polarity of the configured SPI device.
	 * 
	 * @see SPIChipSelect
	 */
	public SPIChipSelect getChipSelect() {
		return chipSelect;
	}
	
	/**
	 * Returns the clock frequency (in Hz) of the configured SPI device.
	 * 
	 * @return The clock frequency in Hz of the configured SPI device.
	 */
	public int getClockFrequency() {
		return clockFrequency;
	}
	
	/**
	 * Returns the clock mode of the configured SPI device.
	 * 
	 * @return The clock mode of the configured SPI device.
	 * 
	 * @see SPIClockMode
	 */
	public SPIClockMode getClockMode() {
		return clockMode;
	}
	
	/**
	 * Returns the word length of the configured SPI device.
	 * 
	 * @return The word length of the configured SPI device.
	 */
	public int getWordLength() {
		return wordLength;
	}
}
