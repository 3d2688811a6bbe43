package com.pelviza.android.cloudconnector;

import android.location.Location;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The DataPoint represents a single data value on an {@link DataStream} 
 * There are different types of constructors for different types of data.
 * <p>
 * The data is converted to a string and kept as a string, whatever its
 * original type.
 * <p>
 * Every DataPoint needs a {@link DataStream}, to indicate where the information
 * belongs to.
 *
 * @see DataStream
 *
 */
public class DataPoint {
	private static final String ERROR_DATA_NULL = "Data cannot be null";
	private static final String ERROR_STREAM_NULL = "Data Stream cannot be null";

	/**
	 * Every constructor sets stream, data, timestamp and type, and none has a setter. Location,
	 * quality and description stay null, 0 and null until their setters are called.
	 */
	protected DataStream stream;
	protected String data;
	protected String timeStamp;
	protected DataPointType type;

	/**
	 * The location  where the data was sampled. Default is null  
	 */
	protected Location location;

	/**
	 * The quality of the data point being sampled. Default is 0 
	 */
	protected int quality;

	/**
	 * The description of the data point. Default is null
	 */
	protected String description;

	/**
	 * Enumerates all types of data to which the {@link DataPoint DataPoints} can
	 * belong.
	 */
	enum DataPointType {
		/**
		 * Each constant carries its own id, so reordering the constants does not change getID().
		 */
		INTEGER(0, "Integer"), LONG(1, "Long"), FLOAT(2, "Float"), DOUBLE(3, "Double"),
		STRING(4, "String"), BINARY(5, "Binary");

		private int id;
		private String name;
		
		private DataPointType(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public int getID() {
			return id;
		}
		
		public String getName() {
			return name;
		}
	}
	
	/**
	 * Creates and initializes the DataPoint associated to the specified
	 * data {@code double} value and the specified {@link DataStream}.
	 * <p>
	 * The type of the associated data is specified in {@link DataPointType}. 
	 * <p>
	 * The timestamp of creation of this DataPoint will be the current one.
	 *
	 * @param data The double value to associate to the DataPoint.
	 * @param stream The {@link DataStream} which the data point belongs to.
	 * 
	 * @throws NullPointerException if {@code stream} is {@code null}.
	 *
	 *
	 */
	public DataPoint(double data, DataStream stream) {
		this.checkStream(stream);
		this.stream = stream;
		// Double.toString formatting applies, so 0.1 becomes "0.1" and 1e10 becomes "1.0E10". NaN
		// and the infinities become "NaN", "Infinity" and "-Infinity". Primitive constructors need
		// no data check.
		this.data = String.valueOf(data);
		this.timeStamp = getISODate();
		this.type = DataPointType.DOUBLE;
	}

	/**
	 * Creates and initializes the DataPoint associated to the specified
	 * data {@code float} value and the specified {@link DataStream}.
	 * <p>
	 * The type of the associated data is specified in {@link DataPointType}.
	 * <p>
	 * The timestamp of creation of this DataPoint will be the current one.
	 *
	 * @param data The float value to associate to the DataPoint.
	 * @param stream The {@link DataStream} which the data point belongs to.
	 * 
	 * @throws NullPointerException if {@code stream} is {@code null}.
	 *
	 *
	 */
	public DataPoint(float data, DataStream stream) {
		this.checkStream(stream);
		this.stream = stream;
		// Formatted with float precision, so 0.1f becomes "0.1", not the longer text of the
		// widened double.
		this.data = String.valueOf(data);
		this.timeStamp = getISODate();
		this.type = DataPointType.FLOAT;
	}

	/**
	 * Creates and initializes the DataPoint associated to the specified
	 * data {@code integer} value and the specified {@link DataStream}.
	 * <p>
	 * The type of the associated data is specified in {@link DataPointType}.
	 * <p>
	 * The timestamp of creation of this DataPoint will be the current one.
	 *
	 * @param data The int value to associate to the DataPoint.
	 * @param stream The {@link DataStream} which the data point belongs to.
	 * 
	 * @throws NullPointerException if {@code stream} is {@code null}.
	 *
	 *
	 */
	public DataPoint(int data, DataStream stream) {
		this.checkStream(stream);
		this.stream = stream;
		this.data = String.valueOf(data);
		this.timeStamp = getISODate();
		this.type = DataPointType.INTEGER;
	}

	/**
	 * Creates and initializes the DataPoint associated to the specified
	 * data {@code long} value and the specified {@link DataStream}.
	 * <p>
	 * The type of the associated data is specified in {@link DataPointType}.
	 * <p>
	 * The timestamp of creation of this DataPoint will be the current one.
	 *
	 * @param data The long value to associate to the DataPoint.
	 * @param stream The {@link DataStream} which the data point belongs to.
	 * 
	 * @throws NullPointerException if {@code stream} is {@code null}.
	 *
	 *
	 */
	public DataPoint(long data, DataStream stream) {
		this.checkStream(stream);
		this.stream = stream;
		this.data = String.valueOf(data);
		this.timeStamp = getISODate();
		this.type = DataPointType.LONG;
	}

	/**
	 * Creates and initializes the DataPoint associated to the specified
	 * data {@code string} value and the specified {@link DataStream}.
	 * <p>
	 * The type of the associated data is specified in {@link DataPointType}.
	 * <p>
	 * The timestamp of creation of this DataPoint will be the current one.
	 *
	 * @param data The string value to associate to the DataPoint.
	 * @param stream The {@link DataStream} which the data point belongs to.
	 * 
	 * @throws NullPointerException if {@code stream} is {@code null} or if
	 * 							    {@code data} is {@code null}
	 *
	 *
	 */
	public DataPoint(String data, DataStream stream) {
		// The stream is checked before the data, so when both are null the exception message names
		// the stream.
		this.checkStream(stream);
		this.checkData(data);
		this.stream = stream;
		// Stored exactly as given, with no trimming or length limit.
		this.data = data;
		this.timeStamp = getISODate();
		this.type = DataPointType.STRING;
	}
	
	/**
	 * Creates and initializes the DataPoint associated to the specified
	 * data {@code byte array} value and the specified {@link DataStream}.
	 * <p>
	 * The type of the associated data is specified in {@link DataPointType}. 
	 * <p>
	 * The timestamp of creation of this DataPoint will be the current one.
	 *
	 * @param data The byte array to associate to the DataPoint.
	 * @param stream The {@link DataStream} which the data point belongs to.
	 * 
	 * @throws NullPointerException if {@code stream} is {@code null} or if
	 * 							    {@code data} is {@code null}
	 *
	 *
	 */
	public DataPoint(byte[] data, DataStream stream) {
		this.checkStream(stream);
		this.checkData(data);
		this.stream = stream;
		// Base64.DEFAULT inserts a line break every 76 output characters and ends with a newline.
		// For example, 3 bytes become 4 characters plus "\n".
		this.data = Base64.encodeToString(data, Base64.DEFAULT);
		this.timeStamp = getISODate();
		this.type = DataPointType.BINARY;
	}

	/**
	 * Checks if the information sent is null and throws a {@link NullPointerException}
	 * if it is the case.
	 * 
	 * @param data The information to check if it is null
	 * 
	 * @throws NullPointerException if {@code data} is {@code null}
	 * 
	 */
	private void checkData(Object data) {
		if (data == null) {
			throw new NullPointerException(ERROR_DATA_NULL);
		}
	}
	
	/**
	 * Checks if the Data Stream is null and throws a {@link NullPointerException}
	 * if it is the case.
	 * 
	 * @param stream The {@link DataStream} to check if it is null.
	 * 
	 * @throws NullPointerException if {@code stream} is {@code null}
	 * 
	 */
	private void checkStream(DataStream stream) {
		if (stream == null) {
			throw new NullPointerException(ERROR_STREAM_NULL);
		}
	}
	
	/**
	 * Generates the timestamp in ISO compatible format.
	 * 
	 * @return The current date and time in ISO compatible format.
	 */
	private String getISODate() {
		// Z renders the zone offset without a colon, as in "T14:05:09+0100"; there are no
		// fractional seconds.
		String timeFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
		SimpleDateFormat dateFormat;
		Date date;
		
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
		// uses the default time zone, so the offset follows the device setting.
		dateFormat = new SimpleDateFormat(timeFormat, Locale.getDefault());
		// The timestamp records construction time, not the time the point is sent.
		date = new Date();
		String fileModifiedDate = dateFormat.format(date);
		return fileModifiedDate;
	}

	/**
	 * Returns the data associated to this DataPoint transformed as string.
	 * 
	 * @return the data of this DataPoint as string.
	 */
	public String getData() {
		return data;
	}
	
	/**
	 * Returns the Data Stream where this DataPoint belongs to.
	 * 
	 * @return the Data Stream where this DataPoint belongs to.
	 * 
	 * @see DataStream
	 */
	public DataStream getDataStream() {
		return stream;
	}

	/**
	 * Returns the description of this DataPoint.
	 * 
	 * @return the description of this DataPoint.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the Location of this DataPoint.
	 * 
	 * @return the Location of this DataPoint.
	 */
	public Location getLocation() {
		return location;
	}

	/**
	 * Returns the quality of this DataPoint.
	 * 
	 * @return the quality of this DataPoint.
	 */
	public int getQuality() {
		return quality;
	}

	/**
	 * Returns the string with the date and time of the creation of this
	 * DataPoint.
	 * 
	 * @return the timestamp of creation.
	 */
	public String getTimestamp() {
		return this.timeStamp;
	}
	
	/**
	 * Returns the {@link DataPointType} of this DataPoint.
	 * 
	 * @return the type of this DataPoint.
	 */
	DataPointType getType() {
		return this.type;
	}
	
	/**
	 * Sets the description of this DataPoint.
	 * 
	 * @param description the new description of this DataPoint
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Sets the location of this DataPoint.
	 * 
	 * @param location the new Location of this DataPoint
	 */
	public void setLocation(Location location) {
		this.location = location;
	}
	
	/**
	 * Sets the quality of this DataPoint.
	 * 
	 * @param quality The new quality of this DataPoint.
	 */
	public void setQuality(int quality) {
		this.quality = quality;
	}

}
