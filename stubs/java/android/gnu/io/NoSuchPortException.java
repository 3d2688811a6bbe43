// Stand-in for the board's serial port platform library (android.gnu.io), which only the board's
// own Android has. Thrown for a port name the board does not have.
package android.gnu.io;

public class NoSuchPortException extends Exception {

	public NoSuchPortException(String message) {
		super(message);
	}
}
