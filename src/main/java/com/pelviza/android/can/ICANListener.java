package com.pelviza.android.can;

/**
 * This interface defines a listener for receiving new frames in a CAN
 * matching a certain CAN identifier.
 * 
 * @see CAN
 * @see CANId
 */
public interface ICANListener {

	/**
	 * Method called by the CAN interface when a frame is received.
	 * 
	 * @param frame The received frame.
	 * 
	 * @see CANFrame
	 */
	void frameReceived(CANFrame frame);

}
