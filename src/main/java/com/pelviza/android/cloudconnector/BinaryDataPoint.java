package com.pelviza.android.cloudconnector;

import java.util.Arrays;

/**
 * This class represents a binary data point.
 * 
 * <p>A binary data point has an associated data stream and data it wants to send to the server.</p>
 * 
 * @see CloudConnectorManager
 */
public class BinaryDataPoint {
	
	// Error messages.
	private static final String ERROR_STREAM_NULL = "Data Stream cannot be null";
	private static final String ERROR_DATA_NULL = "Data cannot be null";

	// Variables.
	private byte[] data;
	private final DataStream stream;

	/**
	 * Creates a new {@code BinaryDataPoint} with the specified parameters.
	 * 
	 * <p>The max length of data that can be sent is {@value CloudConnectorManager#MAX_SIZE_OF_BINARY_DATA_POINTS_KB} KB.</p>
	 * 
	 * @param data The data array that is associated with the data point. It 
	 *        cannot be {@code null}.
	 * @param stream The stream data of the data point. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code data == null}.
	 * @throws NullPointerException If {@code stream == null}.	 
	 * 
	 * @see CloudConnectorManager#MAX_SIZE_OF_BINARY_DATA_POINTS_KB
	 */
	public BinaryDataPoint(byte[] data, DataStream stream) {
		if (data == null)
			throw new NullPointerException(ERROR_DATA_NULL);
		if (stream == null)
			throw new NullPointerException(ERROR_STREAM_NULL);
		
		// A defensive copy, so changing the caller's array later does not alter this point. An
		// empty array is accepted.
		this.data = Arrays.copyOf(data, data.length);
		this.stream = stream;
	}

	/**
	 * Returns the current data for this data point.
	 * 
	 * @return The current data for this data point.
	 */
	public byte[] getData() {
		// A copy is returned so callers cannot modify the stored bytes.
		return Arrays.copyOf(data, data.length);
	}
	
	/**
	 * Returns the stream data for this data point.
	 * 
	 * @return The stream data for this data point.
	 * 
	 * @see DataStream
	 */
	public DataStream getDataStream() {
		return stream;
	}

}
