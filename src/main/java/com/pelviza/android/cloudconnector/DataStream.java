package com.pelviza.android.cloudconnector;

/**
 * The DataStream represents a single Data Stream on Device Cloud with
 * relevant information to it.
 * <p>
 * A Data Stream is defined by its name, its units and the list of
 * forwards information associated.
 * <p>
 * We'll use a Data Stream to associate it to each {@link DataPoint}
 * held by it.
 *
 * @see DataPoint
 *
 */
public class DataStream {
	
	/**
	 * The name has no setter, so it is fixed at construction.
	 */
	private String name;
	private String units;
	private String[] forwardTo;
	
	/**
	 * Creates a DataStream and initializes its name with the specified
	 * {@code streamName}.
	 * 
	 * @param streamName The name of the DataStream.
	 *
	 * @see #getName()
	 */
	public DataStream(String streamName) {
		this(streamName, null, null);
	}
	
	/**
	 * Creates a DataStream and initializes its name, units and forwards
	 * list with the specified {@code streamName}, {@code units} and
	 * {@code forwardTo} list.
	 * 
	 * @param streamName The name of the DataStream.
	 * @param units The units of this DataStream.
	 * @param forwardTo The list of forwards associated to the DataStream.
	 *
	 * @see #getName()
	 * @see #getUnits()
	 * @see #getForwardTo()
	 */
	public DataStream(String streamName, String units, String[] forwardTo) {
		// Null name, units and forwardTo become "" and an empty array, so the getters never return
		// null.
		if (streamName == null)
			this.name ="";
		else 
			this.name = streamName;
		if (units == null)
			this.units ="";
		else 
			this.units = units;
		if (forwardTo == null) {
			this.forwardTo = new String[]{};
		} else {
			// The caller's array is kept without copying, so later changes to it show up in this
			// stream, and in what getForwardTo returns.
			this.forwardTo = forwardTo;
		}
	}
	
	/**
	 * Returns the list of forwards associated to the Data Stream.
	 * 
	 * @return the list of forwards associated to the Data Stream.
	 * 
	 * @see #setForwardTo(String[])
	 */
	public String[] getForwardTo() {
		return forwardTo;
	}
	


	/**
	 * Returns the name of the Data Stream.
	 * 
	 * @return The name of the Data Stream.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the units of the Data Stream.
	 * 
	 * @return The units of the Data Stream.
	 * 
	 * @see #setUnits(String)
	 */
	public String getUnits() {
		return units;
	}
	
	/**
	 * Sets the list of forwards associated to the Data Stream depending
	 * on the provided {@code forwardsList} value
	 * 
	 * @param forwardsList The list of forwards to associate to the Data Stream.
	 * 
	 * @see #getForwardTo()
	 */
	public void setForwardTo(String[] forwardsList) {
		if (forwardsList == null) {
			this.forwardTo = new String[]{};
		} else {
			this.forwardTo = forwardsList;
		}
	}

	/**
	 * Sets the units of the Data Stream depending on the specified {@code units}.
	 * 
	 * @param units The units of the Data Stream.
	 * 
	 * @see #getUnits()
	 */
	public void setUnits(String units) {
		if (units == null)
			this.units ="";
		else 
			this.units = units;
	}

}
