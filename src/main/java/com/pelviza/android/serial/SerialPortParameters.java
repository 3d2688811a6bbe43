package com.pelviza.android.serial;

/**
 * This is the SerialPortParameter class.
 *
 * Use this to define the parameters used to open a SerialPort.
 *
 */
public final class SerialPortParameters {
	/**
	 * Fields are final and checked in the constructor, so an instance never holds a negative
	 * value.
	 */
	public final int baudRate;
	public final int dataBits;
	public final int stopBits;
	public final int parity;
	public final int flowControl;
	public final int readTimeout;

	/**
	 * Constructor for this class.  Parameters passed must be valid values for their
	 * respective Serial Port fields.
	 *
	 * @param baudRate
	 * @param dataBits
	 * @param stopBits
	 * @param parity
	 * @param flowControl
	 * @param readTimeout
	 */
  public SerialPortParameters(int baudRate, int dataBits, int stopBits, int parity, int flowControl, int readTimeout){
	  	// Same rules and messages as SerialPortManager. Zero is accepted for every field.
	  	if (baudRate < 0) {
			throw new IllegalArgumentException(SerialPortManager.ERROR_INVALID_BAUDRATE);
		}
		if (dataBits < 0) {
			throw new IllegalArgumentException(SerialPortManager.ERROR_INVALID_DATABITS);
		}
		if (stopBits < 0) {
			throw new IllegalArgumentException(SerialPortManager.ERROR_INVALID_STOPBITS);
		}
		if (parity < 0) {
			throw new IllegalArgumentException(SerialPortManager.ERROR_INVALID_PARITY);
		}
		if (flowControl < 0) {
			throw new IllegalArgumentException(SerialPortManager.ERROR_INVALID_FLOWCONTROL);
		}
		if (readTimeout < 0) {
			throw new IllegalArgumentException(SerialPortManager.ERROR_INVALID_TIMEOUT);
		}
		this.baudRate = baudRate;
		this.dataBits = dataBits;
		this.stopBits = stopBits;
		this.parity = parity;
		this.flowControl = flowControl;
		this.readTimeout = readTimeout;
  }
  
  /**
   * Two instances are equal only when all six fields match.
   */
  @Override
  public boolean equals(Object other) {
	  if (other instanceof SerialPortParameters) {
		  // Any non-SerialPortParameters object, including null, is unequal.
		  SerialPortParameters address = (SerialPortParameters) other;
		  if (address.baudRate == baudRate && address.dataBits == dataBits && address.stopBits == stopBits
				  && address.parity == parity && address.flowControl == flowControl && address.readTimeout == readTimeout) {
			  return true;
		  }
	  }
	  return false;
  }

  @Override
  public String toString() {
	  // For the defaults this gives "Baud Rate: 9600, Data Bits: 8, Stop Bits: 1, Parity: 0, Flow
	  // Control: 0, Read Timeout: 3000".
	  return "Baud Rate: "+baudRate+", Data Bits: "+dataBits+", Stop Bits: "+stopBits+", Parity: "+parity+", Flow Control: "+flowControl+", Read Timeout: "+readTimeout;
  }
}
