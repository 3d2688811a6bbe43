package com.pelviza.android.cloudconnector;

import android.cloudconnector.BinaryDataPointImpl;
import android.cloudconnector.CloudConnectorEventListenerImpl;
import android.cloudconnector.CloudConnectorHandler;
import android.cloudconnector.DataPointImpl;
import android.cloudconnector.DataStreamImpl;
import android.cloudconnector.DeviceRequestListenerImpl;
import android.cloudconnector.LocationImpl;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class represents the Cloud Connector manager. This class allows 
 * connection management and data transfer to/from device cloud.
 */
public class CloudConnectorManager {

	// Constants.
	private static final String TAG = "CloudConnectorManager";

	/**
	 * Maximum number of data points that the method 
	 * {@link #sendDataPoints(List)} can send.
	 */
	public static final int MAXIMUM_DATA_POINTS = 250;

	/**
	 * Maximum size of the binary data points in KB.
	 */
	public static final int MAX_SIZE_OF_BINARY_DATA_POINTS_KB = 64;

	/**
	 * Together with MAXIMUM_DATA_POINTS, this gives the accepted list size range of 1 to 250 in
	 * sendDataPoints.
	 */
	private static final int MINIMUM_DATA_POINTS = 1;

	// Error messages.
	private static final String ERROR_NOT_CONNECTED = "Cloud connector is disconnected";
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_DATAPOINTS_NULL = "Data points cannot be null";
	private static final String ERROR_DATA_POINTS_SIZE = "Number of data points must be between " + MINIMUM_DATA_POINTS + " and " + MAXIMUM_DATA_POINTS;
	/**
	 * 64 KB means 65536 bytes, as checked in sendBinaryDataPoint.
	 */
	private static final String ERROR_BINARY_DATA_POINT_SIZE = "Size of binary data point must be <= " + MAX_SIZE_OF_BINARY_DATA_POINTS_KB + "KB.";
	private static final String ERROR_LISTENER_NULL = "Listener cannot be null";
	private static final String ERROR_TARGET_NULL = "Target cannot be null";

	// Variables.
	private CloudConnectorHandler handler;
	private CloudConnectorPreferencesManager preferencesManager;
	/**
	 * Each public listener is mapped to the wrapper given to the handler, so unregistering can
	 * pass the same wrapper object back.
	 */
	private HashMap<ICloudConnectorEventListener, CloudConnectorEventListenerImpl> eventListeners;
	private HashMap<IDeviceRequestListener, DeviceRequestListenerImpl> deviceRequestListeners;

	/**
	 * Creates a new {@code CloudConnectorManager} linked to the given context.
	 * 
	 * @param context The context for this manager. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code context == null}.
	 * 
	 * @see Context
	 */
	public CloudConnectorManager(Context context) {
		// The maps are created before the context check, so they are always initialized on any
		// instance that finishes construction.
		eventListeners = new HashMap<ICloudConnectorEventListener, CloudConnectorEventListenerImpl>();
		deviceRequestListeners = new HashMap<IDeviceRequestListener, DeviceRequestListenerImpl>();

		if (context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}

		// The preferences manager shares this handler, so both objects talk to the same
		// "cloud_connector" service.
		handler = (CloudConnectorHandler)context.getSystemService("cloud_connector");
		preferencesManager = new CloudConnectorPreferencesManager(handler);
	}

	/**
	 * Checks that the given listener is not {@code null}.
	 * 
	 * @param listener Listener to check.
	 * 
	 * @throws NullPointerException If {@code listener == null}.
	 */
	private void checkListener(Object listener) {
		if (listener == null) {
			Log.e(TAG, ERROR_LISTENER_NULL);
			throw new NullPointerException(ERROR_LISTENER_NULL);
		}
	}

	/**
	 * Creates a {@link DataPointImpl} from a {@link DataPoint}.
	 * 
	 * @param point DataPoint to be converted to a DataPointImpl.
	 * 
	 * @return DataPointImpl, or {@code null} if the data point could not be converted.
	 */
	private DataPointImpl createDataPointImpl(DataPoint point) {
		DataPointImpl dataPointImpl = null;
		// The stream is read before the try block, so a point with a null stream throws instead of
		// being discarded.
		DataStreamImpl dStreamImpl = new DataStreamImpl(point.getDataStream().getName(), 
				point.getDataStream().getUnits(), point.getDataStream().getForwardTo());

		try {
			// Every value is kept as a string and parsed according to its type. For example, "12"
			// with INTEGER becomes 12, while "1.5" with INTEGER throws and the point is dropped.
			switch (point.getType()) {
			case INTEGER:
				int iValue = Integer.valueOf(point.getData());
				dataPointImpl = new DataPointImpl(iValue, dStreamImpl);
				break;

			case LONG:
				long lValue = Long.valueOf(point.getData());
				dataPointImpl = new DataPointImpl(lValue, dStreamImpl);
				break;

			case FLOAT:
				float fValue = Float.valueOf(point.getData());
				dataPointImpl = new DataPointImpl(fValue, dStreamImpl);
				break;

			case STRING:
				String sValue = point.getData();
				dataPointImpl = new DataPointImpl(sValue, dStreamImpl);
				break;

			case BINARY:
				// BINARY data is expected as Base64 text and is decoded back to bytes here.
				byte[] bArrayValue = Base64.decode(point.getData(), Base64.DEFAULT);
				dataPointImpl = new DataPointImpl(bArrayValue, dStreamImpl);
				break;

			case DOUBLE:
				double dValue = Double.valueOf(point.getData());
				dataPointImpl = new DataPointImpl(dValue, dStreamImpl);
				break;

			default:
				break;
			}

			// If no case matched, dataPointImpl is still null, this call throws, and the catch
			// below discards the point.
			dataPointImpl.setDescription(point.getDescription());
			dataPointImpl.setQuality(point.getQuality());
			dataPointImpl.setTimestamp(point.getTimestamp());

			// Coordinates are turned into strings by concatenating with "".
			if (point.getLocation() != null)
				dataPointImpl.setLocation(new LocationImpl(point.getLocation().getLatitude() + "", 
						point.getLocation().getLongitude() + "", point.getLocation().getAltitude() + ""));
		} catch (Exception e) {
			// Data points that cannot be converted are discarded.
			dataPointImpl = null;
		}

		return dataPointImpl;
	}

	/**
	 * Attempts to connect to the Device Cloud.
	 * 
	 * @see ICloudConnectorEventListener#connected()
	 * @see ICloudConnectorEventListener#connectionError(String)
	 * @see ICloudConnectorEventListener#disconnected()
	 */
	public void connect() {
		// Call the handler's connect() method.
		handler.connect();
	}

	/**
	 * Attempts to disconnect from the Device Cloud.
	 * 
	 * @see ICloudConnectorEventListener#connected()
	 * @see ICloudConnectorEventListener#connectionError(String)
	 * @see ICloudConnectorEventListener#disconnected()
	 */
	public void disconnect() {
		// Call the handler's disconnect() method.
		handler.disconnect();
	}

	/**
	 * Enables or disables the system monitor for this device.
	 * 
	 * @param enabled {@code true} to enable system monitor, {@code false} to disable it.
	 */
	public void enableSystemMonitor(boolean enabled) {
		preferencesManager.enableSystemMonitor(enabled);
	}

	/**
	 * Returns the device ID.
	 * 
	 * @return String
	 * 
	 * @see CloudConnectorPreferencesManager#getDeviceID()
	 */
	public String getDeviceID() {
		return preferencesManager.getDeviceID();
	}

	/**
	 * Returns the Cloud Connector preferences manager used by this Cloud Connector manager.
	 * 
	 * @return The Cloud Connector's preferences manager.
	 * 
	 * @see CloudConnectorPreferencesManager
	 */
	public CloudConnectorPreferencesManager getPreferencesManager() {
		return preferencesManager;
	}

	/**
	 * Returns the vendor ID.
	 * 
	 * @return String
	 */
	public String getVendorID() {
		return preferencesManager.getVendorID();
	}

	/**
	 * Returns whether the Application is currently connected to the Device Cloud.
	 * 
	 * @return {@code true} if the Application is connected, {@code false} otherwise.
	 */
	public boolean isConnected() {
		return handler.isConnected();
	}

	/**
	 * Indicates whether the system monitor is enabled.
	 * 
	 * @return {@code true} if the system monitor is enabled, {@code false} otherwise.
	 */
	public boolean isSystemMonitorEnabled() {
		return preferencesManager.isSystemMonitorEnabled();
	}

	/**
	 * Registers the given device request listener to the cloud connector for
	 * the specified target.
	 * 
	 * @param target Device request target to listen for. It cannot be {@code null}.
	 * @param listener The cloud connector event listener. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code listener == null}.
	 * @throws NullPointerException If {@code target == null}.
	 * 
	 * @see IDeviceRequestListener
	 */
	public void registerDeviceRequestListener(final String target, final IDeviceRequestListener listener) {
		if (target == null) {
			Log.e(TAG, ERROR_TARGET_NULL);
			throw new NullPointerException(ERROR_TARGET_NULL);
		}

		checkListener(listener);

		// Make sure the given listener is a new one.
		synchronized (deviceRequestListeners) {
			// Registering the same listener twice does nothing. The second call's target is
			// ignored.
			if (deviceRequestListeners.keySet().contains(listener))
				return;
		}

		// Add the listener.			
		DeviceRequestListenerImpl deviceRequestListenerImpl = new DeviceRequestListenerImpl() {
			@Override
			public String handleDeviceRequest(String targetParam, String request) {
				return listener.handleDeviceRequest(targetParam, request);
			}

			@Override
			public String handleDeviceRequest(String targetParam, byte[] data) {
				return listener.handleDeviceRequest(targetParam, data);
			}
		};

		// The lock is released while the wrapper is built, so the check and the insertion are not
		// one atomic step.
		synchronized (deviceRequestListeners) {
			deviceRequestListeners.put(listener, deviceRequestListenerImpl);
		}

		// Call the handler's registerDeviceRequestListener() method.
		handler.registerDeviceRequestListener(target, deviceRequestListenerImpl);
	}

	/**
	 * Registers the cloud connector event listener.
	 * 
	 * @param listener The cloud connector event listener.
	 * 
	 * @see ICloudConnectorEventListener
	 */
	public void registerEventListener(final ICloudConnectorEventListener listener) {
		checkListener(listener);

		// Make sure the given listener is a new one.
		synchronized(eventListeners) {
			// A listener that is already registered is skipped, so the handler never receives two
			// wrappers for it.
			if (eventListeners.keySet().contains(listener))
				return;
		}

		// Add the listener.
		CloudConnectorEventListenerImpl eventListenerImpl = new CloudConnectorEventListenerImpl() {
			@Override
			public void connected() {
				listener.connected();
			}

			@Override
			public void connectionError(String errorMessage) {
				listener.connectionError(errorMessage);
			}

			@Override
			public void disconnected() {
				listener.disconnected();
			}

			@Override
			public void sendDataPointsError(String errorMessage) {
				listener.sendDataPointsError(errorMessage);
			}

			@Override
			public void sendDataPointsSuccess() {
				listener.sendDataPointsSuccess();
			}
		};

		synchronized (eventListeners) {
			eventListeners.put(listener, eventListenerImpl);
		}
			
		// Call the handler's registerEventListener() method.
		handler.registerEventListener(eventListenerImpl);
	}

	/**
	 * Sends the given binary data point to the server.
	 * 
	 * <p>This method differs from its {@link #sendDataPoint(DataPoint)} counterpart by using the 
	 * specific {@code BinaryDataPoint}.</p>
	 * 
	 * <p>The max size of binary data is {@value CloudConnectorManager#MAX_SIZE_OF_BINARY_DATA_POINTS_KB} KB.</p> 
	 * 
	 * @param point Binary data point to send.
	 * 
	 * @throws NullPointerException If {@code point == null}.
	 * @throws IllegalArgumentException If {@code point.getData().length > 1024 * MAX_SIZE_OF_BINARY_DATA_POINTS_KB}.
	 * @throws UnsupportedOperationException If the application is not connected to Device Cloud.
	 * 
	 * @see CloudConnectorManager#MAX_SIZE_OF_BINARY_DATA_POINTS_KB
	 */
	public void sendBinaryDataPoint(BinaryDataPoint point) {
		if(point == null)
			throw new NullPointerException(ERROR_DATAPOINTS_NULL);
		
		// 1024 * 64 = 65536, so a point of exactly 65536 bytes passes and one of 65537 bytes
		// fails. getData() makes a copy each time it is called.
		if (point.getData().length > 1024 * MAX_SIZE_OF_BINARY_DATA_POINTS_KB) 
			throw new IllegalArgumentException(ERROR_BINARY_DATA_POINT_SIZE);
		
		// Argument checks come first, so a bad point fails with its own error even while
		// disconnected.
		if (!isConnected()) {
			throw new UnsupportedOperationException(ERROR_NOT_CONNECTED);
		}

		DataStreamImpl dStreamImpl = new DataStreamImpl(point.getDataStream().getName(),
				point.getDataStream().getUnits(), point.getDataStream().getForwardTo());
		BinaryDataPointImpl binaryDataPointImpl = new BinaryDataPointImpl(point.getData(), dStreamImpl);

		// Call the handler's sendBinaryDataPoint() method.
		handler.sendBinaryDataPoint(binaryDataPointImpl);
	}

	/**
	 * Sends the given data point to the server.
	 * 
	 * <p>This method is intended to be used to send a single data point. In case you need to send more than one data 
	 * point use the {@link #sendDataPoints(List)} method.</p>
	 * 
	 * @param point Data point to send.
	 * 
	 * @throws NullPointerException If {@code point == null}.
	 * @throws UnsupportedOperationException If the application is not connected to Device Cloud.
	 */
	public void sendDataPoint(DataPoint point) {
		if (point == null) {
			throw new NullPointerException(ERROR_DATAPOINTS_NULL);
		}
		
		// A single point goes through the list path, so it is subject to the same connection check
		// and conversion.
		List<DataPoint> pointList = new ArrayList<DataPoint> ();
		pointList.add(point);

		sendDataPoints(pointList);
	}

	/**
	 * Sends the given data points to the server.
	 * 
	 * @param dataPoints Data points to send.
	 * 
	 * @throws NullPointerException If {@code dataPoints == null}.
	 * @throws IllegalArgumentException If {@code (dataPoints.size() < 1 || dataPoints.size() > MAXIMUM_DATA_POINTS)}.
	 * @throws UnsupportedOperationException If the application is not connected to Device Cloud.
	 */
	public void sendDataPoints(List<DataPoint> dataPoints) {
		if(dataPoints == null)
			throw new NullPointerException(ERROR_DATAPOINTS_NULL);
		
		// The size is checked before the connection, so an empty or oversized list fails with
		// IllegalArgumentException whether or not the device is connected.
		if (dataPoints.size() < MINIMUM_DATA_POINTS || dataPoints.size() > MAXIMUM_DATA_POINTS)
			throw new IllegalArgumentException(ERROR_DATA_POINTS_SIZE);
		
		if (!isConnected()) {
			throw new UnsupportedOperationException(ERROR_NOT_CONNECTED);
		}
		
		if(dataPoints.size() == 0)
			return;
		
		List<DataPointImpl> dataPointsImpl = new ArrayList<DataPointImpl>();
		
		// Points that fail conversion are dropped silently. The handler may receive fewer points
		// than were given, possibly none.
		for(DataPoint point : dataPoints){
			DataPointImpl dataPointImpl = createDataPointImpl(point);
			
			if(dataPointImpl != null)
				dataPointsImpl.add(dataPointImpl);
		}

		// Call the handler's sendDataPoints() method.
		handler.sendDataPoints(dataPointsImpl);
	}

	/**
	 * Sets the desired vendor ID.
	 * 
	 * @param vendorID ID of the vendor to set.
	 * 
	 * @see CloudConnectorPreferencesManager#setVendorID(String)
	 */
	public void setVendorID(String vendorID) {
		preferencesManager.setVendorID(vendorID);
	}

	/**
	 * Un-registers the given device request listener. Any invocation of this listener will no longer 
	 * be received.
	 * 
	 * @param listener The device request listener previously registered. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code listener == null}.
	 * 
	 * @see IDeviceRequestListener
	 */
	public void unregisterDeviceRequestListener(IDeviceRequestListener listener) {
		checkListener(listener);

		// Un-register the given device request listener.
		synchronized(deviceRequestListeners)  {
			// Unknown listeners are ignored. The handler is called while the lock is held.
			if (deviceRequestListeners.keySet().contains(listener)) {
				handler.unregisterDeviceRequestListener(deviceRequestListeners.get(listener));

				deviceRequestListeners.remove(listener);
			}
		}
	}

	/**
	 * Un-registers the given cloud connector event listener. Any invocation of this listener will 
	 * no longer be received.
	 * 
	 * @param listener The cloud connector event listener previously registered.
	 * 
	 * @see ICloudConnectorEventListener
	 */
	public void unregisterEventListener(ICloudConnectorEventListener listener) {
		checkListener(listener);

		// Un-register the given cloud connector event listener.
		synchronized(eventListeners)  {
			if (eventListeners.keySet().contains(listener)) {
				// The exact wrapper stored at registration is passed back, which the handler needs
				// in order to identify it.
				handler.unregisterEventListener(eventListeners.get(listener));

				eventListeners.remove(listener);
			}
		}
	}

}
