// Stand-in for the board's serial port platform library (android.gnu.io), which only the board's
// own Android has. An open port with a loopback plug: what is written to its output stream is read
// from its input stream, CTS follows RTS, DSR and CD follow DTR, and a break comes back as a break.
// Events are sent on the calling thread to the one listener, for the kinds enabled by notifyOn*.
package android.gnu.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.TooManyListenersException;

public class SerialPort {

	private static final int DATA_AVAILABLE = 1, OUTPUT_BUFFER_EMPTY = 2, CTS = 3, DSR = 4, CD = 6, BI = 10;

	private final CommPortIdentifier identifier;
	private final ArrayDeque<Byte> line = new ArrayDeque<Byte>();
	private final boolean[] notify = new boolean[11];
	private SerialPortEventListener listener;
	private int baudRate = 9600, dataBits = 8, stopBits = 1, parity, flowControl;
	private int receiveThreshold, receiveTimeout;
	private boolean thresholdEnabled, timeoutEnabled;
	private int inputBufferSize = 4096, outputBufferSize = 4096;
	private int baudBase = 115200, divisor = 12;
	private byte endOfInputChar, parityErrorChar;
	private boolean dtr, rts;

	SerialPort(CommPortIdentifier identifier) {
		this.identifier = identifier;
	}

	public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
			throws UnsupportedCommOperationException {
		if (baudRate <= 0 || dataBits < 5 || dataBits > 8 || stopBits < 1 || stopBits > 3 || parity > 4)
			throw new UnsupportedCommOperationException("Unsupported parameters: " + baudRate + " baud, "
					+ dataBits + " data bits, " + stopBits + " stop bits, parity " + parity);
		this.baudRate = baudRate;
		this.dataBits = dataBits;
		this.stopBits = stopBits;
		this.parity = parity;
	}

	public void setFlowControlMode(int flowControl) throws UnsupportedCommOperationException {
		if ((flowControl & ~0x0F) != 0)
			throw new UnsupportedCommOperationException("Unsupported flow control mode " + flowControl);
		this.flowControl = flowControl;
	}

	public int getFlowControlMode() {
		return flowControl;
	}

	public int getBaudRate() {
		return baudRate;
	}

	public int getDataBits() {
		return dataBits;
	}

	public int getStopBits() {
		return stopBits;
	}

	public int getParity() {
		return parity;
	}

	public String getName() {
		return identifier.getName();
	}

	public void close() {
		removeEventListener();
		identifier.release();
	}

	public InputStream getInputStream() {
		return new InputStream() {
			@Override
			public int read() throws IOException {
				synchronized (line) {
					// One timed wait on the line: the host's clock may stand still (Robolectric holds it).
					long wait = timeoutEnabled ? receiveTimeout : 0;
					while (line.isEmpty()) {
						if (timeoutEnabled && wait <= 0)
							return -1;
						try {
							line.wait(wait);
						} catch (InterruptedException e) {
							throw new IOException(e);
						}
						wait = 0;
					}
					return line.poll() & 0xFF;
				}
			}

			// This read waits only for the first byte and then takes whatever is already queued,
			// so the threshold set by enableReceiveThreshold is stored but never used. Under the
			// Java Communications API that RXTX follows, an enabled threshold instead makes read
			// block until that many bytes have arrived or the receive timeout runs out.
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				if (len == 0)
					return 0;
				int first = read();
				if (first < 0)
					return -1;
				b[off] = (byte) first;
				int n = 1;
				synchronized (line) {
					while (n < len && !line.isEmpty())
						b[off + n++] = line.poll();
				}
				return n;
			}

			@Override
			public int available() {
				synchronized (line) {
					return line.size();
				}
			}
		};
	}

	public OutputStream getOutputStream() {
		return new OutputStream() {
			@Override
			public void write(int b) {
				write(new byte[] {(byte) b}, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				synchronized (line) {
					for (int i = 0; i < len; i++)
						line.add(b[off + i]);
					line.notifyAll();
				}
				event(DATA_AVAILABLE, false, true);
				event(OUTPUT_BUFFER_EMPTY, false, true);
			}
		};
	}

	public void addEventListener(SerialPortEventListener listener) throws TooManyListenersException {
		if (this.listener != null)
			throw new TooManyListenersException();
		this.listener = listener;
	}

	public void removeEventListener() {
		listener = null;
	}

	private void event(int type, boolean oldValue, boolean newValue) {
		SerialPortEventListener target = listener;
		if (target != null && notify[type])
			target.serialEvent(new SerialPortEvent(this, type, oldValue, newValue));
	}

	public void notifyOnDataAvailable(boolean enable) {
		notify[DATA_AVAILABLE] = enable;
	}

	public void notifyOnOutputEmpty(boolean enable) {
		notify[OUTPUT_BUFFER_EMPTY] = enable;
	}

	public void notifyOnCTS(boolean enable) {
		notify[CTS] = enable;
	}

	public void notifyOnDSR(boolean enable) {
		notify[DSR] = enable;
	}

	public void notifyOnRingIndicator(boolean enable) {
		notify[5] = enable;
	}

	public void notifyOnCarrierDetect(boolean enable) {
		notify[CD] = enable;
	}

	public void notifyOnOverrunError(boolean enable) {
		notify[7] = enable;
	}

	public void notifyOnParityError(boolean enable) {
		notify[8] = enable;
	}

	public void notifyOnFramingError(boolean enable) {
		notify[9] = enable;
	}

	public void notifyOnBreakInterrupt(boolean enable) {
		notify[BI] = enable;
	}

	public void enableReceiveThreshold(int threshold) throws UnsupportedCommOperationException {
		if (threshold < 0)
			throw new UnsupportedCommOperationException("Unsupported receive threshold " + threshold);
		receiveThreshold = threshold;
		thresholdEnabled = true;
	}

	public void disableReceiveThreshold() {
		thresholdEnabled = false;
	}

	public boolean isReceiveThresholdEnabled() {
		return thresholdEnabled;
	}

	public int getReceiveThreshold() {
		return receiveThreshold;
	}

	public void enableReceiveTimeout(int time) throws UnsupportedCommOperationException {
		if (time < 0)
			throw new UnsupportedCommOperationException("Unsupported receive timeout " + time);
		receiveTimeout = time;
		timeoutEnabled = true;
	}

	public void disableReceiveTimeout() {
		timeoutEnabled = false;
	}

	public boolean isReceiveTimeoutEnabled() {
		return timeoutEnabled;
	}

	public int getReceiveTimeout() {
		return receiveTimeout;
	}

	public int getInputBufferSize() {
		return inputBufferSize;
	}

	public void setInputBufferSize(int size) {
		inputBufferSize = size;
	}

	public int getOutputBufferSize() {
		return outputBufferSize;
	}

	public void setOutputBufferSize(int size) {
		outputBufferSize = size;
	}

	public int getBaudBase() throws UnsupportedCommOperationException {
		return baudBase;
	}

	public boolean setBaudBase(int baudBase) throws UnsupportedCommOperationException {
		this.baudBase = baudBase;
		return true;
	}

	public int getDivisor() throws UnsupportedCommOperationException {
		return divisor;
	}

	public boolean setDivisor(int divisor) throws UnsupportedCommOperationException {
		this.divisor = divisor;
		return true;
	}

	public byte getEndOfInputChar() throws UnsupportedCommOperationException {
		return endOfInputChar;
	}

	public boolean setEndOfInputChar(byte endOfInputChar) throws UnsupportedCommOperationException {
		this.endOfInputChar = endOfInputChar;
		return true;
	}

	public byte getParityErrorChar() throws UnsupportedCommOperationException {
		return parityErrorChar;
	}

	public boolean setParityErrorChar(byte parityErrorChar) throws UnsupportedCommOperationException {
		this.parityErrorChar = parityErrorChar;
		return true;
	}

	public void sendBreak(int duration) {
		try {
			Thread.sleep(duration);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		event(BI, false, true);
	}

	public void setDTR(boolean on) {
		boolean old = dtr;
		dtr = on;
		if (old != on) {
			event(DSR, old, on);
			event(CD, old, on);
		}
	}

	public void setRTS(boolean on) {
		boolean old = rts;
		rts = on;
		if (old != on)
			event(CTS, old, on);
	}

	public boolean isDTR() {
		return dtr;
	}

	public boolean isRTS() {
		return rts;
	}

	public boolean isCTS() {
		return rts;
	}

	public boolean isDSR() {
		return dtr;
	}

	public boolean isCD() {
		return dtr;
	}

	public boolean isRI() {
		return false;
	}

	@Override
	public String toString() {
		return identifier.getName();
	}
}
