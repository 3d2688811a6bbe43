/*
 * Opens the one serial port registered on the board through SerialPortManager. It checks that the
 * SERIAL permission is enforced, that settings passed at open are applied and read back, and that
 * bytes and line changes loop back to the same port. Argument errors carry messages from
 * SerialPortManager's constants. Port errors arrive as NoSuchPortException, PortInUseException or
 * UnsupportedCommOperationException. Each test ends by opening the port again to show it was
 * released.
 */
package com.pelviza.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.serial.SerialPortHandler;

import com.pelviza.android.serial.EventType;
import com.pelviza.android.serial.NoSuchPortException;
import com.pelviza.android.serial.PortInUseException;
import com.pelviza.android.serial.SerialPort;
import com.pelviza.android.serial.SerialPortEvent;
import com.pelviza.android.serial.SerialPortManager;
import com.pelviza.android.serial.SerialPortParameters;
import com.pelviza.android.serial.UnsupportedCommOperationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Serial ports opened through the SDK on the board's stand-in port (a loopback plug). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialPortManagerTest {

	private static final String PERMISSION = "com.pelviza.android.permission.SERIAL";
	private static final String PORT = "/dev/ttyS1";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The manager gets a context with only the handler for PORT, and no permission is held until a
	 * test grants it.
	 */
	private final SerialPortManager manager = new SerialPortManager(new BoardContext(app).with("serial_port", new SerialPortHandler(PORT)));

	@Test(timeout = 10_000) // a read that never times out fails here rather than hanging
	public void openPortAppliesParametersCarriesDataAndEvents() throws Exception {
		// Without this grant, opening throws SecurityException, as the second test checks.
		shadowOf(app).grantPermissions(PERMISSION);
		assertArrayEquals(new String[] {PORT}, manager.listSerialPorts());
		// The arguments are baud rate, data bits, stop bits, parity, flow control and receive
		// timeout in milliseconds, each read back below.
		SerialPort port = manager.openSerialPort(PORT, new SerialPortParameters(19200, 7, 2, SerialPort.PARITY_EVEN, SerialPort.FLOWCONTROL_RTSCTS_IN, 100));
		assertEquals(19200, port.getBaudRate());
		assertEquals(7, port.getDataBits());
		assertEquals(2, port.getStopBits());
		assertEquals(SerialPort.PARITY_EVEN, port.getParity());
		assertEquals(SerialPort.FLOWCONTROL_RTSCTS_IN, port.getFlowControl());
		assertEquals(100, port.getReceiveTimeout());

		List<SerialPortEvent> events = new ArrayList<SerialPortEvent>();
		// Writing "ok" comes back as DATA_AVAILABLE, and raising RTS appears as a CTS change with
		// new value true.
		port.registerEventListener(events::add);
		port.notifyOnDataAvailable(true);
		port.notifyOnCTS(true);
		port.getOutputStream().write(new byte[] {'o', 'k'});
		port.setRTS(true);
		// The listener is gone before RTS drops, so the falling CTS change is not recorded and the
		// list holds exactly two events.
		port.unregisterEventListener();
		port.setRTS(false);
		byte[] buffer = new byte[4];
		// The two looped-back bytes fill the start of the four-byte buffer.
		assertEquals(2, port.getInputStream().read(buffer));
		assertEquals('k', buffer[1]);
		assertEquals(-1, port.getInputStream().read(buffer)); // nothing more sent: the 100 ms timeout
		assertEquals(2, events.size());
		assertEquals(EventType.DATA_AVAILABLE, events.get(0).getEventType());
		assertEquals(EventType.CTS, events.get(1).getEventType());
		assertTrue(events.get(1).getNewValue());
		port.close();
		// Reopening with default parameters succeeds only because close released the port; a port
		// still held throws PortInUseException.
		manager.openSerialPort(PORT).close();
	}

	@Test
	public void openingChecksPermissionAndArgumentsAndRewrapsPortErrors() throws Exception {
		assertThrows(SecurityException.class, () -> manager.openSerialPort(PORT));
		shadowOf(app).grantPermissions(PERMISSION);
		assertThrows(NullPointerException.class, () -> manager.openSerialPort(null));
		// Stop bits and flow control are both -1 here and the message names stop bits, so stop
		// bits are checked first; the timeout is checked in the SerialPortParameters constructor
		// itself.
		assertEquals(SerialPortManager.ERROR_INVALID_STOPBITS, assertThrows(IllegalArgumentException.class,
				() -> manager.openSerialPort(PORT, 9600, 8, -1, 0, -1, 0)).getMessage());
		assertEquals(SerialPortManager.ERROR_INVALID_TIMEOUT, assertThrows(IllegalArgumentException.class,
				() -> new SerialPortParameters(9600, 8, 1, 0, 0, -1)).getMessage());
		assertThrows(NullPointerException.class, () -> manager.openSerialPort(PORT, null));

		assertEquals("No such port: /dev/ttyS9", assertThrows(NoSuchPortException.class, () -> manager.openSerialPort("/dev/ttyS9")).getMessage());
		SerialPort port = manager.openSerialPort(PORT);
		assertThrows(PortInUseException.class, () -> manager.openSerialPort(PORT));
		// A rejected change leaves the settings untouched, so data bits stay at the 8 a plain open
		// applied.
		assertThrows(UnsupportedCommOperationException.class, () -> port.setPortParameters(9600, 9, 1, 0, 0));
		assertEquals(8, port.getDataBits());
		port.close();

		// A rejected setting at open releases the port again.
		assertThrows(UnsupportedCommOperationException.class,
				() -> manager.openSerialPort(PORT, new SerialPortParameters(9600, 9, 1, 0, 0, 100)));
		// Both overloads are checked, and the plain open afterwards succeeds only if neither left
		// the port in use.
		assertThrows(UnsupportedCommOperationException.class,
				() -> manager.openSerialPort(PORT, 9600, 9, 1, 0, 0, 100));
		manager.openSerialPort(PORT).close();
	}
}
