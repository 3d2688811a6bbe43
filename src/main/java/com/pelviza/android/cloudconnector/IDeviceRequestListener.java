package com.pelviza.android.cloudconnector;

/**
 * Two overloads carry a request payload either as text or as raw bytes. Both return the reply for
 * the given target as a string.
 */
public interface IDeviceRequestListener {

	/**
	 * Callback method of the {@code IDeviceRequestListener}, receives the data
	 * that has been requested to the connected device, so it can be used and
	 * sent back to The Cloud.
	 * 
	 * @param target
	 *            The identifier of the data received.
	 * @param data
	 *            The data received.
	 *            
	 * @return The data that the implementation returns to The Cloud.
	 */
	public String handleDeviceRequest(String target, String data);

	/**
	 * Callback method of the {@code IDeviceRequestListener}, receives the data
	 * that has been requested to the connected device, so it can be used and
	 * sent back to The Cloud.
	 * 
	 * @param target
	 *            The identifier of the data received.
	 * @param data
	 *            The data received.
	 *            
	 * @return The data that the implementation returns to The Cloud.
	 */
	public String handleDeviceRequest(String target, byte[] data);
}
