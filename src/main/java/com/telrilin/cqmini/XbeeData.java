/*
 * Keeps three tables of radio settings, each keyed by a field's position in an incoming
 * comma-separated reply. Each entry holds four strings: short name, long name, raw value and
 * display text. updateData picks a parser by the instruction byte; the parser writes display text
 * into slot 3 of each matching entry in place, and the screen is then asked to refresh. Every
 * parser decodes fields the same way: a name with a label list in xctu_DD_data uses the number as
 * an index into it, a name in char_arr_keys is copied as received, and anything else is shown as
 * decimal plus hex. The constructor fills the tables through setupDataValues, which must run
 * before any parse.
 */
package com.telrilin.cqmini;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class XbeeData {
	/**
	 * Maps a short name to labels indexed by the received number. For example, "BR" with 2 yields
	 * "250kbps [2]", and "BD" with 10 yields "921600 [A]", while 11 is past the end of its eleven
	 * labels.
	 */
	public HashMap<String, String[]> xctu_DD_data = new HashMap<String, String[]>();
	/**
	 * Keys start at 1 and match the CSV position; position 0 of a reply is never read, because
	 * every parser loop starts at 1.
	 */
	public HashMap<Integer, String[]>
			xbee_data = new HashMap<Integer, String[]>(),
			xbee_full_data = new HashMap<Integer, String[]>(),
			xbee_full_data_mini = new HashMap<Integer, String[]>();
	/**
	 * Names are matched against slot 0 of an entry, so full-data entries whose slot 0 holds a long
	 * label such as "Firmware Version" are listed by that label.
	 */
	public java.util.LinkedList<String> char_arr_keys = new LinkedList<String>();
	/**
	 * Holds the received RSSI negated, so a field of "45" becomes -45. It is set from position 14
	 * of a gateway settings reply and position 16 of a mini reply.
	 */
	public int _XBEE_RSSI_ = 0;

	public XbeeData() {
		// The parsers find entries only through the keys put here, so the tables must be filled
		// before updateData runs.
		setupDataValues();
	}

	/**
	 * Any byte other than the three below is ignored. The first two refresh FRAGMENT_GATEWAY only
	 * while ON_FRAGMENT_FLAG is 12, and 0xe5 calls updateMiniSettingsPage(1) unconditionally.
	 * Parsing comes first in each case, so the refreshed view reads the new slot 3 text.
	 */
	public void updateData(byte packetReceivedInst, String csvDataString) {

		switch (packetReceivedInst) {
			case (byte) 0xDC:
				//GATEWAY SETTINGS XBEE SETTINGS
				parseCSV_XBEE_G_XB_SETTINGS(csvDataString);
				if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 12) {
					MainActivity.instance.FRAGMENT_GATEWAY.buildSettingsContainer();
				}
				break;
			case (byte) 0xE8:
				//XBEE DEBUG
				parseCSV_XBEE_DEBUG_XB_DATA_RETURN(csvDataString);
				if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 12) {
					MainActivity.instance.FRAGMENT_GATEWAY.buildSettingsContainer();
				}
				break;
			case (byte) 0xe5:
				//MINI UPDATE XBEE SETTINGS
				parseCSV_XBEE_MINI_XBEE_DATA(csvDataString);
				MainActivity.instance.mGlobals.updateMiniSettingsPage(1);
				break;

			default:
				break;
		}
	}

	private void parseCSV_XBEE_DEBUG_XB_DATA_RETURN(String csv_str) {
		// String.split drops trailing empty fields, so "x,1,2,," gives three values and the loop
		// stops at position 2.
		List<String> vals = Arrays.asList(csv_str.split(","));
		//build data related to these DD values
		for (int i = 1; i < vals.size(); i++) {
			// Example: position 7 is "BR", so a field of "1" becomes "110kbps [1]". A non-numeric
			// field or an index past the label list is caught and logged, and slot 3 keeps its
			// previous text.
			if (xbee_full_data.containsKey(i) && xctu_DD_data.containsKey(xbee_full_data.get(i)[0])) {
				try {
					int intVal = Integer.valueOf(vals.get(i));
					String xctuDesc = xctu_DD_data.get(xbee_full_data.get(i)[0])[intVal];
					xbee_full_data.get(i)[3] = xctuDesc;
				} catch (Exception e) {
					DebugLog.loge("ER Parsing Data: " + xbee_full_data.get(i)[0] + " -> " + e.getMessage());
				}
			} else if (xbee_full_data.containsKey(i) && char_arr_keys.contains(xbee_full_data.get(i)[0])) {
				xbee_full_data.get(i)[3] = vals.get(i);
				DebugLog.loge("Data: " + xbee_full_data.get(i)[3]);
			} else {
				try {
					// A position with no entry makes get(i) null. Indexing it throws a
					// NullPointerException, which the catch logs by position, so fields past 28
					// are skipped. Otherwise slot 3 becomes the decimal text, then " (0x", the
					// uppercased twoByteIntToHex result and ")".
					int val = Integer.valueOf(vals.get(i));
					String hexStr = MainActivity.instance.mGlobals.twoByteIntToHex(val);
					xbee_full_data.get(i)[3] = vals.get(i) + " (0x" + hexStr.toUpperCase() + ")";
				} catch (Exception e) {
					DebugLog.loge("ER Parsing Data: " + (xbee_full_data.containsKey(i) ? xbee_full_data.get(i)[0] : String.valueOf(i)) + " -> " + e.getMessage());
				}
			}
		}

		// Read after the loop. A reply with no comma skips the loop, and G_FIRMWARE then gets the
		// previous slot 3 text, which starts as "-".
		MainActivity.instance.mGateway.G_FIRMWARE = xbee_full_data.get(1)[3];

	}

	/**
	 * Applies the same three-way decoding as the debug parser to xbee_data, whose 19 entries cover
	 * positions 1 to 19.
	 */
	private void parseCSV_XBEE_G_XB_SETTINGS(String csv_str) {

		List<String> vals = Arrays.asList(csv_str.split(","));
		//build data related to these DD values
		for (int i = 1; i < vals.size(); i++) {
			//try getting XCTU description
			if (xbee_data.containsKey(i) && xctu_DD_data.containsKey(xbee_data.get(i)[0])) {
				try {
					int intVal = Integer.valueOf(vals.get(i));
					// Example: position 1 is "BD", so "3" becomes "9600 [3]".
					String xctuDesc = xctu_DD_data.get(xbee_data.get(i)[0])[intVal];
					xbee_data.get(i)[3] = xctuDesc;
				} catch (Exception e) {
					DebugLog.loge("ER Parsing Data: " + xbee_data.get(i)[0] + " -> " + e.getMessage());
				}
			} else if (xbee_data.containsKey(i) && char_arr_keys.contains(xbee_data.get(i)[0])) {
				xbee_data.get(i)[3] = vals.get(i);
			} else {
				try {
					int val = Integer.valueOf(vals.get(i));
					String hexStr = MainActivity.instance.mGlobals.twoByteIntToHex(val);
					xbee_data.get(i)[3] = vals.get(i) + " (0x" + hexStr.toUpperCase() + ")";
					// Position 14 is "DB", which reaches this branch because it has no label list
					// and is not copied verbatim. A value of "62" sets _XBEE_RSSI_ to -62, after
					// slot 3 shows "62" with its hex.
					if (i == 14) {
						_XBEE_RSSI_ = -val;
					}
				} catch (Exception e) {
					DebugLog.loge("ER Parsing Data: " + (xbee_data.containsKey(i) ? xbee_data.get(i)[0] : String.valueOf(i)) + " -> " + e.getMessage());
				}
			}
		}
	}

	/**
	 * The split result is copied into a LinkedList because the list from Arrays.asList is
	 * fixed-size and would reject remove.
	 */
	private void parseCSV_XBEE_MINI_XBEE_DATA(String csv_str) {

		DebugLog.log(csv_str);

		//ignore me
		LinkedList<String> vals = new LinkedList<String>(Arrays.asList(csv_str.split(",")));


		// Removes the value at index 1 and shifts every later field down by one, so reply field 2
		// lands on key 1. For "a,b,3", key 1 ("BD") gets "3", shown as "9600 [3]". A reply with
		// only one field makes this remove throw before the loop starts.
		vals.remove(1);
		//build data related to these DD values
		for (int i = 1; i < vals.size(); i++) {
			//try getting XCTU description
			if (xbee_full_data_mini.containsKey(i) && xctu_DD_data.containsKey(xbee_full_data_mini.get(i)[0])) {
				try {
					int intVal = Integer.valueOf(vals.get(i));
					String xctuDesc = xctu_DD_data.get(xbee_full_data_mini.get(i)[0])[intVal];
					xbee_full_data_mini.get(i)[3] = xctuDesc;
				} catch (Exception e) {
					DebugLog.loge("ER Parsing Data: " + xbee_full_data_mini.get(i)[0] + " -> " + e.getMessage());
				}
			} else if (xbee_full_data_mini.containsKey(i) && char_arr_keys.contains(xbee_full_data_mini.get(i)[0])) {
				xbee_full_data_mini.get(i)[3] = vals.get(i);
			} else {
				try {
					String thisVal = vals.get(i);
					// Position 22 ("UA") may carry asterisks; "17*" becomes "17", and slot 3 shows
					// the stripped text.
					if (i == 22) {
						if (thisVal.contains("*")) {
							thisVal = thisVal.replace("*", "");
						}
					} else if (i == 16) {
						// Position 16 is parsed twice, once here for the negated RSSI ("40" gives
						// -40) and once below. A non-numeric value throws here, so neither
						// _XBEE_RSSI_ nor slot 3 changes.
						_XBEE_RSSI_ = -Integer.valueOf(thisVal);
					}
					int val = Integer.valueOf(thisVal);
					String hexStr = MainActivity.instance.mGlobals.twoByteIntToHex(val);
					xbee_full_data_mini.get(i)[3] = thisVal + " (0x" + hexStr.toUpperCase() + ")";
				} catch (Exception e) {
					DebugLog.loge("ER Parsing Data: " + (xbee_full_data_mini.containsKey(i) ? xbee_full_data_mini.get(i)[0] : String.valueOf(i)) + " -> " + e.getMessage());
				}
			}
		}


	}

	/**
	 * The parsers in this class write only slot 3, which starts as "-" or "". Calling this method
	 * again replaces every array with fresh placeholders and appends duplicate names to
	 * char_arr_keys, which contains ignores.
	 */
	public void setupDataValues() {
		//HASH MAP ORDER
		/*
		 * 0 = Short value description
		 * 1 = Long value description
		 * 2 = Raw Data
		 * 3 = Returned Data
		 * */

		xbee_data.put(1, new String[]
				{
						"BD",
						"Baud Rate",
						"-",
						"-",
				}
		);
		xbee_data.put(2, new String[]
				{
						"BR",
						"Data Rate",
						"-",
						"-",
				}
		);
		xbee_data.put(3, new String[]
				{
						"RR",
						"Unicast Retries",
						"-",
						"-",
				}
		);
		xbee_data.put(4, new String[]
				{
						"MT",
						"Broadcast Multi-Transmits",
						"-",
						"-",
				}
		);
		xbee_data.put(5, new String[]
				{
						"GT",
						"Guard Time",
						"-",
						"-",
				}
		);

		xbee_data.put(6, new String[]
				{
						"AP",
						"API Enable",
						"-",
						"-",
				}
		);
		xbee_data.put(7, new String[]
				{
						"AO",
						"API Options",
						"",
						"",
				}
		);

		xbee_data.put(8, new String[]
				{
						"CE",
						"Routing / Messaging Mode",
						"",
						""
				}
		);
		xbee_data.put(9, new String[]
				{
						"FT",
						"Flow Control",
						"",
						""
				}
		);
		xbee_data.put(10, new String[]
				{
						"PL",
						"TX Power Level",
						"",
						""
				}
		);
		xbee_data.put(11, new String[]
				{
						"EE",
						"Encryption Enabled",
						"",
						""
				}
		);
		xbee_data.put(12, new String[]
				{
						"SM",
						"Sleep Mode",
						"",
						""
				}
		);
		xbee_data.put(13, new String[]
				{
						"ID",
						"PAN ID",
						"",
						""
				}
		);
		// This position's value also feeds _XBEE_RSSI_ in the gateway settings parser.
		xbee_data.put(14, new String[]
				{
						"DB",
						"Last Packet RSSI",
						"",
						""
				}
		);
		xbee_data.put(15, new String[]
				{
						"ER",
						"Receive Error Count",
						"",
						""
				}
		);
		xbee_data.put(16, new String[]
				{
						"GD",
						"Good Packets Received",
						"",
						""
				}
		);
		xbee_data.put(17, new String[]
				{
						"EA",
						"MAC ACK Failure Count",
						"",
						""
				}
		);
		xbee_data.put(18, new String[]
				{
						"TR",
						"Transmission Failure Count",
						"",
						""
				}
		);
		xbee_data.put(19, new String[]
				{
						"UA",
						"Unicasts Attempted Count",
						"",
						""
				}
		);



		//Key -> position of the value inside the received CSV


		xbee_full_data.put(1, new String[]
				{
						"Firmware Version",
						"",
						"-",
						"-",
				}
		);

		xbee_full_data.put(2, new String[]
				{
						"Previous Gateway State",
						"",
						"-",
						"-",
				}
		);

		xbee_full_data.put(3, new String[]
				{
						"Shutdown Reason",
						"",
						"-",
						"-",
				}
		);
		xbee_full_data.put(4, new String[]
				{
						"Battery Value",
						"",
						"-",
						"-",
				}
		);
		xbee_full_data.put(5, new String[]
				{
						"Battery Level",
						"",
						"-",
						"-",
				}
		);


		// Positions 6 to 18 repeat gateway settings entries 1 to 13, shifted by five positions.
		xbee_full_data.put(6, new String[]
				{
						"BD",
						"Baud Rate",
						"-",
						"-",
				}
		);
		xbee_full_data.put(7, new String[]
				{
						"BR",
						"Data Rate",
						"-",
						"-",
				}
		);
		xbee_full_data.put(8, new String[]
				{
						"RR",
						"Unicast Retries",
						"-",
						"-",
				}
		);
		xbee_full_data.put(9, new String[]
				{
						"MT",
						"Broadcast Multi-Transmits",
						"-",
						"-",
				}
		);
		xbee_full_data.put(10, new String[]
				{
						"GT",
						"Guard Time",
						"-",
						"-",
				}
		);

		xbee_full_data.put(11, new String[]
				{
						"AP",
						"API Enable",
						"-",
						"-",
				}
		);
		xbee_full_data.put(12, new String[]
				{
						"AO",
						"API Options",
						"",
						"",
				}
		);

		xbee_full_data.put(13, new String[]
				{
						"CE",
						"Routing / Messaging Mode",
						"",
						""
				}
		);
		xbee_full_data.put(14, new String[]
				{
						"FT",
						"Flow Control",
						"",
						""
				}
		);
		xbee_full_data.put(15, new String[]
				{
						"PL",
						"TX Power Level",
						"",
						""
				}
		);
		xbee_full_data.put(16, new String[]
				{
						"EE",
						"Encryption Enabled",
						"",
						""
				}
		);
		xbee_full_data.put(17, new String[]
				{
						"SM",
						"Sleep Mode",
						"",
						""
				}
		);
		xbee_full_data.put(18, new String[]
				{
						"ID",
						"PAN ID",
						"",
						""
				}
		);
		xbee_full_data.put(19, new String[]
				{
						"CM",
						"Channel Mask",
						"",
						""
				}
		);
		// Slot 0 here is a long label found in neither lookup, so its value takes the
		// decimal-and-hex path.
		xbee_full_data.put(20, new String[]
				{
						"Set Channel Mask Result",
						"",
						"",
						""
				}
		);
		xbee_full_data.put(21, new String[]
				{
						"ED",
						"Energy Detect",
						"",
						""
				}
		);
		// Unlike position 14 of xbee_data, this RSSI entry is only formatted and is never copied
		// into _XBEE_RSSI_.
		xbee_full_data.put(22, new String[]
				{
						"DB",
						"Last Packet RSSI",
						"",
						""
				}
		);

		xbee_full_data.put(23, new String[]
				{
						"ER",
						"Receive Error Count",
						"",
						""
				}
		);
		xbee_full_data.put(24, new String[]
				{
						"GD",
						"Good Packets Received",
						"",
						""
				}
		);
		xbee_full_data.put(25, new String[]
				{
						"EA",
						"MAC ACK Failure Count",
						"",
						""
				}
		);
		xbee_full_data.put(26, new String[]
				{
						"TR",
						"Transmission Failure Count",
						"",
						""
				}
		);
		xbee_full_data.put(27, new String[]
				{
						"UA",
						"Unicasts Attempted Count",
						"",
						""
				}
		);

		// Formatted as decimal plus hex, like the other unlisted names.
		xbee_full_data.put(28, new String[]
				{
						"BLE RSSI",
						"",
						"",
						""
				}
		);


		xbee_full_data_mini.put(1, new String[]{"BD",
				"Baud Rate",
				"-",
				"-",
		});

		xbee_full_data_mini.put(2,
				new String[]{
						"BR",
						"Data Rate",
						"-",
						"-",
				});

		xbee_full_data_mini.put(3,
				new String[]{
						"RR",
						"Unicast Retries",
						"-",
						"-",
				});


		xbee_full_data_mini.put(4, new String[]
				{
						"MT",
						"Broadcast Multi-Transmits",
						"-",
						"-",
				}
		);

		xbee_full_data_mini.put(5, new String[]
				{
						"GT",
						"Guard Time",
						"-",
						"-",
				}
		);

		xbee_full_data_mini.put(6, new String[]
				{
						"AP",
						"API Enable",
						"-",
						"-",
				}
		);

		xbee_full_data_mini.put(7, new String[]
				{
						"AO",
						"API Options",
						"",
						"",
				}
		);

		xbee_full_data_mini.put(8, new String[]
				{
						"CE",
						"Routing / Messaging Mode",
						"",
						""
				}
		);
		xbee_full_data_mini.put(9,
				new String[]{
						"FT",
						"Flow Control",
						"",
						""
				}
		);

		xbee_full_data_mini.put(10, new String[]
				{
						"PL",
						"TX Power Level",
						"",
						""
				}
		);
		xbee_full_data_mini.put(11, new String[]
				{
						"EE",
						"Encryption Enabled",
						"",
						""
				}
		);
		xbee_full_data_mini.put(12, new String[]
				{
						"SM",
						"Sleep Mode",
						"",
						""
				}
		);
		xbee_full_data_mini.put(13, new String[]
				{
						"ID",
						"PAN ID",
						"",
						""
				}
		);
		xbee_full_data_mini.put(14, new String[]
				{
						"CM",
						"Channel Mask",
						"",
						""
				}
		);
		// Slot 0 repeats "CM", so this position is copied verbatim, like position 14.
		xbee_full_data_mini.put(15, new String[]
				{
						"CM",
						"Set Channel Mask Result",
						"",
						""
				}
		);

		// Feeds _XBEE_RSSI_ in the mini parser.
		xbee_full_data_mini.put(16, new String[]
				{
						"RSSI",
						"XBEE RSSI",
						"",
						""
				}
		);

		xbee_full_data_mini.put(17, new String[]
				{
						"DB",
						"Last Packet RSSI",
						"",
						""
				}
		);

		xbee_full_data_mini.put(18, new String[]
				{
						"ER",
						"Receive Error Count",
						"",
						""
				}
		);
		xbee_full_data_mini.put(19, new String[]
				{
						"GD",
						"Good Packets Received",
						"",
						""
				}
		);
		xbee_full_data_mini.put(20, new String[]
				{
						"EA",
						"MAC ACK Failure Count",
						"",
						""
				}
		);
		xbee_full_data_mini.put(21, new String[]
				{
						"TR",
						"Transmission Failure Count",
						"",
						""
				}
		);
		// The mini parser strips asterisks from this position before parsing.
		xbee_full_data_mini.put(22, new String[]
				{
						"UA",
						"Unicasts Attempted Count",
						"",
						""
				}
		);
		//Data order from XCTU DD values
		xctu_DD_data.put("BD", new String[]
						{
								"1200 [0]",
								"2400 [1]",
								"4800 [2]",
								"9600 [3]",
								"19200 [4]",
								"38400 [5]",
								"57600 [6]",
								"115200 [7]",
								"230400 [8]",
								"460800 [9]",
								"921600 [A]"
						}
		);

		//Data order from XCTU DD values
		xctu_DD_data.put("BR", new String[]
						{
								"10 kbps [0]",
								"110kbps [1]",
								"250kbps [2]"
						}
		);

		//Data order from XCTU DD values
		xctu_DD_data.put("AP", new String[]
						{
								"Transparent Mode [0]",
								"API Mode Without Escapes [1]",
								"API Mode With Escapes [2]"
						}
		);

		//Data order from XCTU DD values
		xctu_DD_data.put("AO", new String[]
						{
								"API Rx Indicator - 0x90 [0]",
								"API Explicit Rx Indicator - 0x91 [1]",
								"Legacy DigiMesh API Rx Indicator - 0x80 [2]"
						}
		);

		//Data order from XCTU DD values
		xctu_DD_data.put("CE", new String[]
						{
								"Standard Router [0]",
								"Indirect Msg Coordinator [1]",
								"Non-Routing Module [2]",
								"Non-Routing Coordinator [3]",
								"Indirect Msg Poller [4]",
								"N/A [5]",
								"Non-Routing Poller [6]"
						}
		);

		//Data order from XCTU DD values
		xctu_DD_data.put("PL", new String[]
						{
								"0 dBm [0]",
								"10 dBm [1]",
								"13 dBm [2]"
						}
		);

		//Data order from XCTU DD values
		xctu_DD_data.put("EE", new String[]
						{
								"Disabled [0]",
								"Enabled [1]"
						}
		);

		//Data order from XCTU DD values
		xctu_DD_data.put("SM", new String[]
						{
								"Normal [0]",
								"Async. Pin Sleep [1]",
								"N/A [2]",
								"N/A [3]",
								"Async. Cyclic Sleep [4]",
								"Async. Cyclic Sleep Pin Wake [5]",
								"N/A [6]",
								"Sleep Support [7]",
								"Synchronized Cyclic Sleep [8]",
						}
		);

		// These names are copied as text with no numeric parsing; "CM" and "ED" are short names,
		// and the rest are full-data labels.
		char_arr_keys.add("CM");

		char_arr_keys.add("ED");

		char_arr_keys.add("Firmware Version");

		char_arr_keys.add("Previous Gateway State");

		char_arr_keys.add("Shutdown Reason");

		char_arr_keys.add("Battery Value");

		char_arr_keys.add("Battery Level");


	}
}
