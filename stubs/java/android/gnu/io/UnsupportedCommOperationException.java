// Stand-in for the board's serial port platform library (android.gnu.io), which only the board's
// own Android has. Thrown for a setting the port does not support.
package android.gnu.io;

public class UnsupportedCommOperationException extends Exception {

	public UnsupportedCommOperationException(String message) {
		super(message);
	}
}
