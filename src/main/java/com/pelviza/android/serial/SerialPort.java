package com.pelviza.android.serial;

import android.gnu.io.CommPortIdentifier;
import android.gnu.io.SerialPortEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

/**
 * This is the <code>SerialPort</code> class.
 *
 * It controls the configuration of the serial port.  Note,
 * not all functions are supported in this implementation.
 * Calling an unsupported function will result in an
 * UnsupportedCommOperationException being thrown.
 *
 * It also allows accessing the port's InputStream and OutputStream.
 */
@SuppressWarnings("javadoc")
public class SerialPort {

  /*
   *------------------------- Serial port parameteres setting constants -------------------------
   */
  // Data bits
  public static final int DATABITS_5 = 0x05; //5 data bits
  /**
   * Data bit values equal the bit count, so the default constructor can pass a plain 8.
   */
  public static final int DATABITS_6 = 0x06; //6 data bits
  public static final int DATABITS_7 = 0x07; //7 data bits
  public static final int DATABITS_8 = 0x08; //8 data bits

  // Stop bits
  public static final int STOPBITS_1 = 0x01; //1 stop bit
  public static final int STOPBITS_2 = 0x02; //2 stop bits
  /**
   * 1.5 stop bits cannot be an int, so it uses the code 3. Values 1 and 2 equal the bit count.
   */
  public static final int STOPBITS_1_5 = 0x03; //1.5 stop bits 

  // Parity
  public static final int PARITY_NONE = 0x00; //No parity
  /**
   * Parity values are single choices from 0 to 4 and are not combined.
   */
  public static final int PARITY_ODD = 0x01; //Odd parity
  public static final int PARITY_EVEN = 0x02; //Even parity
  public static final int PARITY_MARK = 0x03; //Mark parity
  public static final int PARITY_SPACE = 0x04; //Space parity

  // Flow control
  public static final int FLOWCONTROL_NONE = 0x00; //No flow control
  /**
   * Flow control values are bit flags and can be ORed. For example, RTSCTS_IN | RTSCTS_OUT gives
   * 0x03, and NONE is 0.
   */
  public static final int FLOWCONTROL_RTSCTS_IN = 0x01; //RTS/CTS flow control input

  public static final int FLOWCONTROL_RTSCTS_OUT = 0x02; //RTS/CTS flow control output

  public static final int FLOWCONTROL_XONXOFF_IN = 0x04; //Xon/Xoff flow control input

  public static final int FLOWCONTROL_XONXOFF_OUT = 0x08; //Xon/Xoff flow control output
  
  /**
   * Read timeout in milliseconds, used by the constructor that only takes a name.
   */
  public static final int DEFAULT_READ_TIMEOUT = 3000;

  /*
   *------------------------- Private class variables -------------------------
   */
  private final static String OWNER = "SerialConsolePort";
  
  /**
   * Set once by a constructor. Every public method delegates to it.
   */
  private android.gnu.io.SerialPort serialPort;
  
  /**
   * The caller's listener. Null when none is registered.
   */
  private ISerialPortEventListener listener;

  /**
   * Adapter registered with the library in place of the caller's listener. It turns library events
   * into this package's SerialPortEvent.
   */
  private SerialPortEventListener internalListener = new SerialPortEventListener() {
	  
	@Override
	public void serialEvent(android.gnu.io.SerialPortEvent event) {
		// The listener field is read when the event arrives, so events after
		// unregisterEventListener are dropped.
		if (listener != null) {
			// A new event object is built for each notification from the source, type, old value
			// and new value.
			listener.serialEvent(new SerialPortEvent((android.gnu.io.SerialPort) event.getSource(),
					event.getEventType(), event.getOldValue(), event.getNewValue()));
		}
	}
  };
  
  /*
   *------------------ Public interface -----------------
   */

  /*
   *-------------------- Constructor --------------------
   */
  /**
   * This is the <code>SerialPort</code> constructor.
   *
   * It converts and object received from <code>CommPortIdentifier.open()</code> into
   * a <code>SerialPort</code> object to configure.
   *
   * @param serialName
   */
  SerialPort(String serialName) throws NoSuchPortException, PortInUseException, UnsupportedCommOperationException {
	  // Defaults are 9600 baud, 8 data bits, 1 stop bit, no parity, no flow control and a 3000 ms
	  // timeout.
	  this(serialName, 9600, 8, 1, PARITY_NONE, FLOWCONTROL_NONE, DEFAULT_READ_TIMEOUT);
  }
  
  /**
   * This is the <code>SerialPort</code> constructor.
   *
   * It converts and object received from <code>CommPortIdentifier.open()</code> into
   * a <code>SerialPort</code> object to configure.
   *
   * @param serialName
   */
  SerialPort(String serialName, int baudRate, int dataBits, int stopBits, int parity, int flowControl, int readTimeout)	
  	throws NoSuchPortException, PortInUseException, UnsupportedCommOperationException {
    try {
      // Opened under the fixed owner name OWNER. readTimeout is passed as the timeout argument of
      // open(), where it bounds the wait for the port, and is then set as the receive timeout.
      serialPort = (android.gnu.io.SerialPort) CommPortIdentifier.getPortIdentifier(serialName).open(
          OWNER, readTimeout);
      // Line parameters are set first and flow control second. If the first call throws, flow
      // control is not applied.
      serialPort.setSerialPortParams(baudRate, dataBits, stopBits, parity);
      serialPort.setFlowControlMode(flowControl);
      serialPort.enableReceiveTimeout(readTimeout);
    } catch (android.gnu.io.NoSuchPortException e) {
    	// Library exceptions are rethrown as this package's types, keeping the message and the
    	// library exception's own cause.
    	throw new NoSuchPortException(e.getMessage(), e.getCause());
	} catch (android.gnu.io.PortInUseException e) {
		throw new PortInUseException(e.getMessage(), e.getCause());
	} catch (android.gnu.io.UnsupportedCommOperationException e) {
		serialPort.close();
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }
  
  /**
   * This is the <code>SerialPort</code> constructor.
   *
   * It converts and object received from <code>CommPortIdentifier.open()</code> into
   * a <code>SerialPort</code> object to configure.
   *
   * @param serialName
   * @param parameters
   */
  SerialPort(String serialName, SerialPortParameters parameters)	
  	throws NoSuchPortException, PortInUseException, UnsupportedCommOperationException {
    try {
      // parameters must not be null. Its values were already checked to be non-negative when the
      // object was built.
      serialPort = (android.gnu.io.SerialPort) CommPortIdentifier.getPortIdentifier(serialName).open(
          OWNER, parameters.readTimeout);
      serialPort.setSerialPortParams(parameters.baudRate, parameters.dataBits, parameters.stopBits, parameters.parity);
      // Same order as the other constructor: line parameters, then flow control.
      serialPort.setFlowControlMode(parameters.flowControl);
      serialPort.enableReceiveTimeout(parameters.readTimeout);
    } catch (android.gnu.io.NoSuchPortException e) {
    	throw new NoSuchPortException(e.getMessage(), e.getCause());
	} catch (android.gnu.io.PortInUseException e) {
		throw new PortInUseException(e.getMessage(), e.getCause());
	} catch (android.gnu.io.UnsupportedCommOperationException e) {
		serialPort.close();
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Closes this Serial port for future I/O
   */
  public void close() {
    serialPort.close();
  }

  /**
   * Disables read between blocking.
   */
  public void disableReceiveThreshold() {
    serialPort.disableReceiveThreshold();
  }

  /**
   * Disables read timeout
   */
  public void disableReceiveTimeout() {
    serialPort.disableReceiveTimeout();
  }

  /**
   * Enables read blocking giving up the CPU if threshold
   * number of bytes are not available.
   *
   * @param threshold <code>int</code> number of bytes to read before returning.
   *
   * @exception UnsupportedCommOperationException if this signal is not implemented
   */
  public void enableReceiveThreshold(int threshold) throws UnsupportedCommOperationException {
    try {
      serialPort.enableReceiveThreshold(threshold);
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Enables read timeout.  This will cause the <code>read()</code>
   * to be non blocking.  If no timeout is set up and no data is available, then
   * <code>read()</code> returns without data.
   * There is the possibility of <code>read()</code> returning partial results
   * because the native code will have to check its buffers just before the
   * timeout expires.  Based on the OS, this type of <code>read()</code> will have
   * varying degrees of granularity.  <code>enableReceiveTimeout()</code> and
   * <code>enableReceiveThreshold</code> can be used together to block until
   * threshold is reached or timeout occurs.
   *
   * @param time the timeout in milliseconds
   *
   * @throws UnsupportedCommOperationException if this signal is not implemented
   */
  public void enableReceiveTimeout(int time) throws UnsupportedCommOperationException {
    try {
      serialPort.enableReceiveTimeout(time);
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Returns the baud base.  Asynch devices often support
   * some factional multiple of a baud base.  Divisor is
   * getBaudBaud() / getBaudRate().
   *
   * @return <code>int</code> current baud base or 0
   * @exception UnsupportedCommOperationException if baudbase is not settable
   * @exception IOException if trouble communicating with driver
   */
  
  public int getBaudBase() throws UnsupportedCommOperationException, IOException {
    try {
      // Divisor equals base divided by rate. For example, a base of 115200 at 9600 baud gives a
      // divisor of 12.
      return serialPort.getBaudBase();
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Returns the baud rate the port is operating at.
   *
   * @return <code>int</code> baudrate
   */
  public int getBaudRate() {
    return serialPort.getBaudRate();
  }

  /**
   * Returns the number of data bits the port is operating with.
   *
   * @return <code>int</code> number of data bits
   */
  public int getDataBits() {
    return serialPort.getDataBits();
  }

  /**
   * Returns the divisor.  Asynch devices often support some factional
   * multiple of a baud base.  Divisor is getBaudBaud() / getBaudRate().
   *
   * @return <code>int</code> current divisor or 0
   * @exception UnsupportedCommOperationException if baudbase/divisor is not settable
   * @exception IOException if trouble communicating with driver
   */
  public int getDivisor() throws UnsupportedCommOperationException, IOException {
    try {
      return serialPort.getDivisor();
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Returns the end-of-input char.  This is the char that causes <code>SerialPort.read()</code> to
   * return when set.
   *
   * On some operating systems this is disabled via Termios when set to 0 and
   * is probably not thread safe.
   *
   * @exception UnsupportedCommOperationException if getEndOfInputChar() is not implemented
   */
  public byte getEndOfInputChar() throws UnsupportedCommOperationException {
    try {
      return serialPort.getEndOfInputChar();
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Returns the flow control mode.  Which can be
   * any combination of:<br>
   * SerialPort.FLOWCONTROL_NONE<br>
   * SerialPort.FLOWCONTROL_RTSCTS_IN<br>
   * SerialPort.FLOWCONTROL_RTSCTS_OUT<br>
   * SerialPort.FLOWCONTROL_XONXOFF_IN<br>
   * SerialPort.FLOWCONTROL_XONXOFF_OUT<br>
   *
   * @return int value for flow control.
   */
  public int getFlowControl() {
    // May be several FLOWCONTROL flags ORed together, so compare with a bit mask rather than ==.
    return serialPort.getFlowControlMode();
  }

  /**
   * Returns the input buffer size.
   *
   * @return <code>int</code> if supported, else 0.
   */
  public int getInputBufferSize() {
    return this.serialPort.getInputBufferSize();
  }

  /**
   * Creates an <code>InputStream</code> object
   * that allows reading data received via this port.
   *
   * @return <code>InputStream</code> object
   * @exception IOException
   */
  public InputStream getInputStream() throws IOException {
    return serialPort.getInputStream();
  }

  /**
   * Returns the port name.
   *
   * @return <code>String</code> the serial port name.
   */
  public String getName(){
    return serialPort.getName();
  }

  /**
   * Returns the output buffer size.
   *
   * @return <code>int</code> if supported, else 0.
   */
  public int getOutputBufferSize() {
    return serialPort.getOutputBufferSize();
  }

  /**
   * Creates an <code>OutputStream</code> object
   * that allows writing data which will be later transmitted via this port.
   *
   * @return <code>OutputStream</code> object to write data.
   * @exception IOException
   */

  public OutputStream getOutputStream() throws IOException {
    return serialPort.getOutputStream();
  }

  /**
   * Returns the port's parity.
   *
   * @return <code>int</code> that matches one of the PARITY constants on the SerialPort class.
   */
  public int getParity() {
    return serialPort.getParity();
  }

  /**
   * Returns the parity error char or 0 if unset..
   *
   * On some operating systems this is disabled via Termios when set to 0 and
   * is probably not thread safe.
   *
   * @exception UnsupportedCommOperationException if getParityErrorChar() is not implemented
   */
  public byte getParityErrorChar() throws UnsupportedCommOperationException {
    try {
      return serialPort.getParityErrorChar();
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Returns the receive FIFO buffer threshold.
   *
   * @return <code>int</code> FIFO trigger level, or zero if disabled.
   */
  public int getReceiveThreshold() {
    return serialPort.getReceiveThreshold();
  }

  /**
   * Returns the current timeout.
   *
   * @return <code>int</code> timeout value, or zero if disabled.
   */
  public int getReceiveTimeout() {
    return serialPort.getReceiveTimeout();
  }

  /**
   * Returns the port's number of stopbits.
   *
   * @return <code>int</code> stopbits, which should match one of the STOPBITS constants on the SerialPort class.
   */
  public int getStopBits() {
    return serialPort.getStopBits();
  }

  /**
   * This method returns the current state of DCD signal
   * on the serial bus.  This is the state of the wire as
   * of when the event bits are checked. If another event has come since the
   * last CD event, this will give false.
   *
   * @return <code>boolean</code> for DCD line state.
   */
  public boolean isCD(){
    return serialPort.isCD();
  }
  /**
   * This method returns the current state of CTS signal
   * on the serial bus.  This is the state of the wire as
   * of when the event bits are checked. If another event has come since the
   * last CTS event, this will give false.
   *
   * @return <code>boolean</code> for CTS line state.
   */
  public boolean isCTS(){
    return serialPort.isCTS();
  }

  /**
   * This method returns the current state of DRS signal
   * on the serial bus.  This is the state of the wire as
   * of when the event bits are checked. If another event has come since the
   * last DRS event, this will give false.
   *
   * @return <code>boolean</code> for DRS line state.
   */
  public boolean isDSR(){
    return serialPort.isDSR();
  }
  
  /**
   * This method returns the current state of DTR signal
   * on the serial bus.
   *
   * @return <code>boolean</code> for DTR line state.
   */
  public boolean isDTR(){
	  return serialPort.isDTR();
  }
  
  /**
   * This method returns the current state of RTS signal
   * on the serial bus.
   *
   * @return <code>boolean</code> for RTS line state.
   */
  public boolean isRTS(){
	  return serialPort.isRTS();
  }

  /**
   * This method returns the current state of RI signal
   * on the serial bus.
   *
   * @return <code>boolean</code> for RI line state.
   */
  public boolean isRI(){
    return serialPort.isRI();
  }  
  /**
   * Returns true if threshold has been enabled
   *
   * @return <code>boolean</code> value of the threshold
   */
  public boolean isReceiveThresholdEnabled() {
    return this.serialPort.isReceiveThresholdEnabled();
  }
  /**
   * Returns true if read timeout has been enabled
   *
   * @return <code>boolean</code> value of the timeout
   */
  public boolean isReceiveTimeoutEnabled() {
    return this.serialPort.isReceiveTimeoutEnabled();
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.BI</code> is enabled.
   * This is a Break Interrupt event that can be generated by serial devices when the pin is active for a certain time.
   *
   * If the
   * physical serial port does not support this event, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   */
  public void notifyOnBreakInterrupt(boolean enable){
    serialPort.notifyOnBreakInterrupt(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.CTS</code> is enabled.
   * This controls wether or not Clear To Send line events for the serial device are generated.  If the
   * physical serial port does not support CTS, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   *
   * @see #isCTS()
   *
   */
  public void notifyOnCTS(boolean enable){
    serialPort.notifyOnCTS(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.CD</code> is enabled.
   * This controls wether or not Carrier Detect line events for the serial device are generated.  If the
   * physical serial port does not support CD, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   *
   * @see #isCD()
   *
   */
  public void notifyOnCarrierDetect(boolean enable) {
    serialPort.notifyOnCarrierDetect(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.DSR</code> is enabled.
   * This controls wether or not Data Set Ready line events for the serial device are generated.  If the
   * physical serial port does not support DSR, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   *
   * @see #isDSR()
   *
   */
  public void notifyOnDSR(boolean enable) {
    serialPort.notifyOnDSR(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.DATA_AVAILABLE</code> is enabled.
   * This controls wether or not a generic Data Available event is generated for the serial device. If the
   * physical serial port does not support this event, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   */
  public void notifyOnDataAvailable(boolean enable) {
    serialPort.notifyOnDataAvailable(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.FE</code> is enabled.
   * This controls wether or not Framing Error line events for the serial device are generated.  If the
   * physical serial port does not support FE, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   */
  public void notifyOnFramingError(boolean enable) {
    serialPort.notifyOnFramingError(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.OUTPUT_BUFFER_EMPTY</code> is enabled.
   * This controls wether or not Output Buffer Empty events for the serial device are generated.  If the
   * physical serial port does not support this event, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   */
  public void notifyOnOutputEmpty(boolean enable) {
    serialPort.notifyOnOutputEmpty(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.OE</code> is enabled.
   * This controls wether or not Overrun Error line events for the serial device are generated.  If the
   * physical serial port does not support OE, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   */
  public void notifyOnOverrunError(boolean enable) {
    serialPort.notifyOnOverrunError(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.PE</code> is enabled.
   * This controls wether or not Parity Error line events for the serial device are generated.  If the
   * physical serial port does not support PE, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   */
  public void notifyOnParityError(boolean enable) {
    serialPort.notifyOnParityError(enable);
  }

  /**
   * This method allows the caller to specify if the
   * <code>SerialEvent.RI</code> is enabled.
   * This controls wether or not Ring Indicator line events for the serial device are generated.  If the
   * physical serial port does not support RI, calling this method is a no-op.
   *
   * @param enable set to true to enable the event.<P>
   * set to false to disable the event.
   * (the default is <code>false</code>)
   *
   * @see #isRI()
   *
   */
  public void notifyOnRingIndicator(boolean enable) {
    serialPort.notifyOnRingIndicator(enable);
  }

  /**
   * Adds an event listener to the <code>SerialPort</code>.
   *
   * <P>The listener will receive notification of RX data available,
   * TX holding register empty, Carrier detect, Clear to send, Data set ready,
   * Overrun error, Parity error, Framing error, and Ring indicator events.
   *
   * @param listener an SerialPortEventListener that will handle the serial events.
   *
   * @exception <code>TooManyListeners</code> if more than one listener has been added
   *
   */
  public void registerEventListener(ISerialPortEventListener listener) throws TooManyListenersException {
	  // The adapter is added before the field is set. If the library throws
	  // TooManyListenersException, the previous listener stays in place.
	  this.serialPort.addEventListener(this.internalListener);
	  this.listener = listener;
  }

  /**
   * Sends break signal and blocks for duration (milliseconds).
   *
   * @param duration <code>int> (milliseconds) If the time unit
   *                 is not implemented, the default is used.
   */
  public void sendBreak(int duration) {
    serialPort.sendBreak(duration);
  }

  /**
   * This call may or may not be available on an OS.  If
   * not available, setBaudBase() will do nothing and getBaudBase()
   * will return 0.  Not all asynch ports support divisors or baud
   * bases (especially USB based and virtual serial port COMM classes).
   *
   * @param baudbase
   * @returns <code>boolean</code> true if supported, else false
   * @exception UnsupportedCommOperationException if baudbase is not settable
   * @exception IOException if trouble communicating with driver
   */
  public boolean setBaudBase(int baudbase) throws UnsupportedCommOperationException, IOException {
    try {
      // Returns false when the port does not support a baud base. Unsupported settings throw
      // instead.
      return serialPort.setBaudBase(baudbase);
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /*
   * Set DTR
   *
   * @param boolean enable or disable DTR
   */
  public void setDTR(boolean onoff) {
    serialPort.setDTR(onoff);
  }
  /**
   * This call may or may not be available on an OS.  If
   * not available, setDivisor() will do nothing and getDivisor()
   * will return 0.  Not all asynch ports support divisors or baud
   * bases (especially USB based and virtual serial port COMM classes).
   *
   * @param divisor
   * @returns <code>boolean</code> true if supported, else false
   * @exception UnsupportedCommOperationException if baudbase is not settable
   * @exception IOException if trouble communicating with driver
   */
  public boolean setDivisor(int divisor) throws UnsupportedCommOperationException, IOException {
    try {
      return serialPort.setDivisor(divisor);
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }
  /**
   * An end-of-input char to look for.  This allows
   * applications requiring protocols which end messages with
   * a specific byte to read until that byte is found.
   * The default in most operating systems is 0.  Setting it
   * to 0 will disable.
   *
   * @param endofinputchar The char that terminates
   * an input record.
   * @throws UnsupportedCommOperationException if end of input char cannot be set .
   */
  public boolean setEndOfInputChar(byte endofinputchar) throws UnsupportedCommOperationException {
    try {
      // A value of 0 disables the end-of-input char.
      return serialPort.setEndOfInputChar(endofinputchar);
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Sets the input buffer size.
   *
   * @param size <code>int</code> byte of bytes to buffer
   */
  public void setInputBufferSize(int size){
    this.serialPort.setInputBufferSize(size);
  }

  /**
   * Sets the output buffer size.
   *
   * @param size <code>int</code> byte of bytes to buffer
   */
  public void setOutputBufferSize(int size){
    this.serialPort.setOutputBufferSize(size);
  }

  /**
   * Set the parity error char. When a parity error is encountered
   * the current character is set to parityerrorchar (0x7f default).
   *
   * If we are in PARM_ISTRIP mode and parityerrorchar is 0,
   * it is the same as ISTRIP.  If we are not in that mode,
   * 0 will delimit a string.
   *
   * @return <code>bool</code> success of call
   * @throws UnsupportedCommOperationException if parity error char cannot be set .
   */
  public boolean setParityErrorChar(byte parityerrorchar) throws UnsupportedCommOperationException {
    try {
      // A value of 0 acts as ISTRIP in that mode, and otherwise delimits a string.
      return serialPort.setParityErrorChar(parityerrorchar);
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
    * Set the serial port parameters.
    */
  public void setPortParameters(int baudRate, int dataBits, int stopBits, int parity, int flowControl) throws UnsupportedCommOperationException {
    try {
      // If the line parameters are rejected, flow control is left unchanged.
      serialPort.setSerialPortParams(baudRate, dataBits, stopBits, parity);
      serialPort.setFlowControlMode(flowControl);
    } catch (android.gnu.io.UnsupportedCommOperationException e) {
		throw new UnsupportedCommOperationException(e.getMessage(), e.getCause());
	}
  }

  /**
   * Set RTS.
   *
   * @param enable or disable RTS line
   */
  public void setRTS(boolean onoff) {
    serialPort.setRTS(onoff);
  }

  /**
   * Returns the string representation of the underlying serial port.
   *
   * @return <code>String</code> describing the port.
   */
  @Override
  public String toString() {
    return this.serialPort.toString();
  }

  /**
   * Removes event listener from the <code>SerialPort</code>.
   *
   * <P>The listener will be unregistered from receiving events.
   *
   */
  public void unregisterEventListener() {
	  // Removes the adapter from the library first. Clearing the field also stops events that are
	  // already being dispatched from reaching the old listener.
	  serialPort.removeEventListener();
	  this.listener = null;
  }

}
