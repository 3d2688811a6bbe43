package com.pelviza.android.cloudconnector;

/**
 * This listener is notified about the events that take place in the
 * Cloud Connector service, such as connection changes and the results of
 * sending data points.
 */
public interface ICloudConnectorEventListener {
	
	/**
	 * This method is called whenever the connector has successfully connected
	 * to the cloud.
	 */
	public void connected();
	
	/**
	 * This method is called whenever the connector could not establish
	 * a proper connection between the device and the cloud.
	 * 
	 * @param error Error message.
	 */
	public void connectionError(String error);
	
	/**
	 * This method is called whenever the connector has been disconnected
	 * from the cloud.
	 */
	public void disconnected();
	
	/**
	 * This method is called whenever the connector has failed to send the
	 * data points to The Cloud.
	 * 
	 * @param error Error message.
	 */
	public void sendDataPointsError(String error);

	/**
	 * This method is called whenever the data points have been sent correctly
	 * to The Cloud.
	 */
	public void sendDataPointsSuccess();

}
