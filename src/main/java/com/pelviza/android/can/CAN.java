/*
 * Wraps one CAN interface of the CAN service handler. Outgoing frames are split into identifier
 * value, extended flag, RTR flag and data before they reach the handler. Reception keeps at most
 * one handler-side receiver per object: setting a listener first removes the previous receiver.
 * The new receiver runs every incoming frame through matches before building a CANFrame for the
 * caller's listener.
 */
package com.pelviza.android.can;

import android.can.CANHandler;
import android.can.CANListenerImpl;
import android.util.Log;

import java.io.IOException;

/**
 * This class represents a CAN interface. It writes {@code CANFrame}s to the bus and hands the
 * received frames that match the given filters to an {@code ICANListener}.
 * <p>Instances are created with {@link CANManager#createCAN(int)}.</p>
 * 
 * @see CANManager
 * @see CANFrame
 * @see CANFilter
 */
public class CAN {

	// Constants.
	private static final String TAG = "CAN";

	// Error messages.
	private static final String ERROR_FRAME_NULL = "CAN frame cannot be null";
	private static final String ERROR_LISTENER_NULL = "Listener cannot be null";

	// Variables.
	private final int interfaceNumber;
	private final CANHandler handler;
	/**
	 * The handler-side callback currently registered, or null. It is kept so the next set or
	 * remove call can unregister it.
	 */
	private CANListenerImpl receiver;

	/**
	 * Creates a new CAN for the given interface.
	 * 
	 * @param interfaceNumber The CAN interface number.
	 * @param handler The CAN service handler.
	 */
	CAN(int interfaceNumber, CANHandler handler) {
		this.interfaceNumber = interfaceNumber;
		this.handler = handler;
	}

	/**
	 * Returns the interface number of this CAN.
	 * 
	 * @return The interface number.
	 */
	public int getInterfaceNumber() {
		return interfaceNumber;
	}

	/**
	 * Writes the given frame to the bus of this CAN interface.
	 * 
	 * @param frame The frame to write. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code frame} is {@code null}.
	 * @throws IOException If the frame cannot be written.
	 */
	public void write(CANFrame frame) throws IOException {
		if (frame == null) {
			Log.e(TAG, ERROR_FRAME_NULL);
			throw new NullPointerException(ERROR_FRAME_NULL);
		}
		// The handler gets the raw identifier value plus its extended flag, not the CANId object.
		handler.write(interfaceNumber, frame.getId().getId(), frame.getId().isExtended(), frame.isRTR(), frame.getData());
	}

	/**
	 * Sets the listener that receives the frames of this interface that match any of the given
	 * filters. It replaces the listener set before.
	 * 
	 * @param listener The listener. It cannot be {@code null}.
	 * @param filters The filters, or {@code null} or none to receive every frame.
	 * 
	 * @throws NullPointerException If {@code listener} is {@code null}.
	 * @throws IOException If the interface cannot be listened to.
	 */
	public void setReceiveListener(final ICANListener listener, final CANFilter[] filters) throws IOException {
		if (listener == null) {
			Log.e(TAG, ERROR_LISTENER_NULL);
			throw new NullPointerException(ERROR_LISTENER_NULL);
		}
		// Removing first keeps at most one receiver registered. If registration below throws, the
		// old receiver is already gone and receiver stays null.
		removeReceiveListener();
		CANListenerImpl newReceiver = new CANListenerImpl() {
			@Override
			public void frameReceived(int id, boolean extended, boolean rtr, boolean error, byte[] data) {
				// The filters array is captured as passed, so a null or empty array lets every
				// frame through.
				if (matches(filters, id, extended))
					listener.frameReceived(new CANFrame(CAN.this, new CANId(id, extended), rtr, error, data));
			}
		};
		handler.registerListener(interfaceNumber, newReceiver);
		// Assigned only after registration succeeds, so receiver never points at a callback the
		// handler refused.
		receiver = newReceiver;
	}

	/**
	 * Stops handing received frames to the listener set before, if any.
	 */
	public void removeReceiveListener() {
		if (receiver != null)
			handler.unregisterListener(receiver);
		receiver = null;
	}

	/* A frame matches a filter of the same kind of identifier whose masked bits it has. */
	private static boolean matches(CANFilter[] filters, int id, boolean extended) {
		// With no filters every frame passes. Example: a standard filter with id 0x120 and mask
		// 0x7F0 accepts id 0x125, since 0x125 & 0x7F0 = 0x120. It rejects an extended frame with
		// the same value because the kinds differ. A mask of 0 accepts every id of its kind.
		if (filters == null || filters.length == 0)
			return true;
		for (CANFilter filter : filters)
			if (filter.getId().isExtended() == extended
					&& (filter.getId().getId() & filter.getMask()) == (id & filter.getMask()))
				return true;
		return false;
	}
}
