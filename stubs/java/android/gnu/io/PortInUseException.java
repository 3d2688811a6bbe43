// Stand-in for the board's serial port platform library (android.gnu.io), which only the board's
// own Android has. Thrown when a port is opened while another owner holds it.
package android.gnu.io;

public class PortInUseException extends Exception {

	public PortInUseException(String message) {
		super(message);
	}
}
