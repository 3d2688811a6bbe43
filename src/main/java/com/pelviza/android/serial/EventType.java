/*
 * Names serial port event kinds by fixed integer IDs and maps a raw ID back to its constant via a
 * map filled once at class load.
 */
package com.pelviza.android.serial;

import java.util.HashMap;
import java.util.Map;

public enum EventType {
	DATA_AVAILABLE(1), OUTPUT_BUFFER_EMPTY(2), CTS(3), DSR(4), RI(5), CD(6), OE(7), PE(8), FE(9), BI(10);

	// Internal map to identify the event type by ID.
	private static Map<Integer, EventType> ITEM_MAP = new HashMap<Integer, EventType>();
	
	private int id;
	
	static {
		EventType[] values = EventType.values();
        for (EventType v : values) {
            ITEM_MAP.put(v.getId(), v);
        }
	}
	
	EventType(int id) {
		this.id = id;
	}
	
	/**
	 * Yields null for IDs outside 1 to 10.
	 */
	public static EventType getById(int id) {
		return ITEM_MAP.get(id);
	}
	
	public int getId() {
		return this.id;
	}
}
