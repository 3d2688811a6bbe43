// Stand-in for the board's CAN platform service listener type (android.can), which only the
// board's own Android has. Receives the frames the CAN handler delivers.
package android.can;

public abstract class CANListenerImpl {

	public abstract void frameReceived(int id, boolean extended, boolean rtr, boolean error, byte[] data);
}
