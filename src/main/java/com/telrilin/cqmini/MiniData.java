/*
 * Builds fixed lookup tables for a status display: label rows with empty value slots for three
 * device readouts, and drop-down option lists for a set of radio settings. The constructor fills
 * the option lists first and then the three integer-keyed row tables, so every map is complete
 * once the object exists. The row tables use 1-based position keys. Many rows carry a two-letter
 * command code in their first slot, and several of those codes match keys of the option table. All
 * four maps are public and mutable, so callers read and overwrite the value slots directly.
 */
package com.telrilin.cqmini;

import java.util.HashMap;

public class MiniData {
	
	/**
	 * Mini readout rows. Keys 1 to 5 hold two-element {label, value} arrays. Keys 6 to 27 hold
	 * four-element {code, label, value, value} arrays. Rows 20 and 21 use "-" in the code slot
	 * instead of a command code.
	 */
	public HashMap<Integer,String[]> mini_data_and_xbee_settings = new HashMap<Integer,String[]>();
	/**
	 * Gateway readout rows, keyed 1 to 28. Key 20 and key 28 are two-element rows even though they
	 * sit among four-element rows. A caller must check each array's length rather than infer it
	 * from the key.
	 */
	public HashMap<Integer,String[]> gateway_data_and_xbee_settings = new HashMap<Integer,String[]>();
	/**
	 * Brain readout rows, keyed 1 to 55. Every row is a two-element {label, ""} array.
	 */
	public HashMap<Integer,String[]> mini_brain_data_and_settings = new HashMap<Integer,String[]>();
	/**
	 * Option lists keyed by two-letter command code. Each string ends with the setting value in
	 * brackets, and that value equals the string's array index. For example, "9600 [3]" sits at
	 * index 3, and "921600 [A]" sits at index 10, written in hex.
	 */
	public HashMap<String,String[]> xctu_DD_data = new HashMap<String,String[]>();
		
	/**
	 * Both setup methods fill separate maps and share no state, so either call order gives the
	 * same result.
	 */
	public MiniData(){
		
		//these are the drop down values as specified by the xctu interface.
		setup_xctuDropDownDataValues();
		
		setup_csvPulledData();
	}
	
	/**
	 * Fills the three row tables with labels and blank value slots. Values are expected to be
	 * written later through the public maps.
	 */
	private void setup_csvPulledData(){

		// The first five rows have only a label and one value slot, with "-" as the blank value.
		mini_data_and_xbee_settings.put(1, new String[]{"Firmware Version","-"});
		mini_data_and_xbee_settings.put(2, new String[]{"Gateway State","-"}); 
		mini_data_and_xbee_settings.put(3, new String[]{"Shutdown Reason","-"});
		mini_data_and_xbee_settings.put(4, new String[]{"Battery Voltage","-"});
		mini_data_and_xbee_settings.put(5, new String[]{"Battery Level","-"});
		// From key 6 the rows switch to four elements. Keys 6 to 11 start with "-" in both value
		// slots, and keys 12 onward start with "".
		mini_data_and_xbee_settings.put(6, new String[]{"BD","Baud Rate","-","-"});
		mini_data_and_xbee_settings.put(7, new String[]{"BR","Data Rate","-","-"});
		mini_data_and_xbee_settings.put(8, new String[]{"RR","Unicast Retries","-","-"});
		mini_data_and_xbee_settings.put(9, new String[]{"MT","Broadcast Multi-Transmits","-","-"});
		mini_data_and_xbee_settings.put(10, new String[]{"GT","Guard Time","-","-"});
		mini_data_and_xbee_settings.put(11, new String[]{"AP","API Enable","-","-"});
		mini_data_and_xbee_settings.put(12, new String[]{"AO","API Options","",""});
		mini_data_and_xbee_settings.put(13, new String[]{"CE","Routing / Messaging Mode","",""});
		mini_data_and_xbee_settings.put(14, new String[]{"FT","Flow Control","",""});
		mini_data_and_xbee_settings.put(15, new String[]{"PL","TX Power Level","",""});
		mini_data_and_xbee_settings.put(16, new String[]{"EE","Encryption Enabled","",""});
		mini_data_and_xbee_settings.put(17, new String[]{"SM","Sleep Mode","",""});
		mini_data_and_xbee_settings.put(18, new String[]{"ID","PAN ID","",""});
		mini_data_and_xbee_settings.put(19, new String[]{"CM","Channel Mask","",""});
		// Keys 20 and 21 have no command code, so a lookup by code slot finds "-", which has no
		// entry in the option table.
		mini_data_and_xbee_settings.put(20, new String[]{"-","Set Channel Mask Result","",""});
		mini_data_and_xbee_settings.put(21, new String[]{"-","XBEE RSSI Var","",""});
		mini_data_and_xbee_settings.put(22, new String[]{"DB","Last Packet RSSI","",""});
		mini_data_and_xbee_settings.put(23, new String[]{"ER","Receive Error Count","",""});
		mini_data_and_xbee_settings.put(24, new String[]{"GD","Good Packets Received","",""});
		mini_data_and_xbee_settings.put(25, new String[]{"EA","MAC ACK Failure Count","",""});
		mini_data_and_xbee_settings.put(26, new String[]{"TR","Transmission Failure Count","",""});
		mini_data_and_xbee_settings.put(27, new String[]{"UA","Unicasts Attempted Count","",""});
		
		
		gateway_data_and_xbee_settings.put(1, new String[]{"Firmware Version","-"});
		gateway_data_and_xbee_settings.put(2, new String[]{"Gateway State","-"}); 
		gateway_data_and_xbee_settings.put(3, new String[]{"Shutdown Reason","-"});
		gateway_data_and_xbee_settings.put(4, new String[]{"Battery Voltage","-"});
		gateway_data_and_xbee_settings.put(5, new String[]{"Battery Level","-"});
		gateway_data_and_xbee_settings.put(6, new String[]{"BD","Baud Rate","-","-"});
		gateway_data_and_xbee_settings.put(7, new String[]{"BR","Data Rate","-","-"});
		gateway_data_and_xbee_settings.put(8, new String[]{"RR","Unicast Retries","-","-"});
		gateway_data_and_xbee_settings.put(9, new String[]{"MT","Broadcast Multi-Transmits","-","-"});
		gateway_data_and_xbee_settings.put(10, new String[]{"GT","Guard Time","-","-"});
		gateway_data_and_xbee_settings.put(11, new String[]{"AP","API Enable","-","-"});
		gateway_data_and_xbee_settings.put(12, new String[]{"AO","API Options","",""});
		gateway_data_and_xbee_settings.put(13, new String[]{"CE","Routing / Messaging Mode","",""});
		gateway_data_and_xbee_settings.put(14, new String[]{"FT","Flow Control","",""});
		gateway_data_and_xbee_settings.put(15, new String[]{"PL","TX Power Level","",""});
		gateway_data_and_xbee_settings.put(16, new String[]{"EE","Encryption Enabled","",""});
		gateway_data_and_xbee_settings.put(17, new String[]{"SM","Sleep Mode","",""});
		gateway_data_and_xbee_settings.put(18, new String[]{"ID","PAN ID","",""});
		gateway_data_and_xbee_settings.put(19, new String[]{"CM","Channel Mask","",""});
		// Unlike the mini table's key 20, this row has no code slot, so here index 0 is the label
		// and index 1 is the value.
		gateway_data_and_xbee_settings.put(20, new String[]{"Set Channel Mask Result",""});
		// The gateway uses the ED code at key 21, where the mini table has a "-" row.
		gateway_data_and_xbee_settings.put(21, new String[]{"ED","Energy Detect","",""});
		gateway_data_and_xbee_settings.put(22, new String[]{"DB","Last Packet RSSI","",""});
		gateway_data_and_xbee_settings.put(23, new String[]{"ER","Receive Error Count","",""});
		gateway_data_and_xbee_settings.put(24, new String[]{"GD","Good Packets Received","",""});
		gateway_data_and_xbee_settings.put(25, new String[]{"EA","MAC ACK Failure Count","",""});
		gateway_data_and_xbee_settings.put(26, new String[]{"TR","Transmission Failure Count","",""});
		gateway_data_and_xbee_settings.put(27, new String[]{"UA","Unicasts Attempted Count","",""});
		// Key 28 exists only in the gateway table, so the gateway has one more row than the mini
		// table (28 against 27).
		gateway_data_and_xbee_settings.put(28, new String[]{"BLE RSSI",""});
		
		
		// Brain rows run in fixed groups: general status at keys 1 to 14, then rotate at 15 to 26,
		// roll at 27 to 37 and tilt at 38 to 55.
		mini_brain_data_and_settings.put(1, new String[]{"Log Stamp Flag",""});
		mini_brain_data_and_settings.put(2, new String[]{"Time Stamp",""});
		mini_brain_data_and_settings.put(3, new String[]{"Serial Number",""});
		mini_brain_data_and_settings.put(4, new String[]{"Batt Voltage",""});
		mini_brain_data_and_settings.put(5, new String[]{"Lifetime Clay Count",""});
		mini_brain_data_and_settings.put(6, new String[]{"Last CMD Received",""});
		mini_brain_data_and_settings.put(7, new String[]{"Machine State",""});
		mini_brain_data_and_settings.put(8, new String[]{"Shutdown Reason",""});
		mini_brain_data_and_settings.put(9, new String[]{"Machine Mode",""});
		mini_brain_data_and_settings.put(10, new String[]{"Armed Flag",""});
		mini_brain_data_and_settings.put(11, new String[]{"Rotate Motor Running",""});
		mini_brain_data_and_settings.put(12, new String[]{"Tilt Motor Running",""});
		mini_brain_data_and_settings.put(13, new String[]{"Roll Motor Running",""});
		mini_brain_data_and_settings.put(14, new String[]{"Finished Throw Flag",""});
		mini_brain_data_and_settings.put(15, new String[]{"Current Rotate Angle",""});
		mini_brain_data_and_settings.put(16, new String[]{"Rotate Goal Angle",""});
		mini_brain_data_and_settings.put(17, new String[]{"Rotate Min",""});
		mini_brain_data_and_settings.put(18, new String[]{"Rotate Max",""});
		mini_brain_data_and_settings.put(19, new String[]{"Rotate Setpoint",""});
		mini_brain_data_and_settings.put(20, new String[]{"Rotate Input",""});
		mini_brain_data_and_settings.put(21, new String[]{"Rotate Output",""});
		mini_brain_data_and_settings.put(22, new String[]{"Rotate Kp",""});
		mini_brain_data_and_settings.put(23, new String[]{"Rotate Ki",""});
		mini_brain_data_and_settings.put(24, new String[]{"Rotate Kd",""});
		mini_brain_data_and_settings.put(25, new String[]{"Rotate PID Mode",""});
		mini_brain_data_and_settings.put(26, new String[]{"Rotate PID Direction",""});
		mini_brain_data_and_settings.put(27, new String[]{"Current Roll Position",""});
		mini_brain_data_and_settings.put(28, new String[]{"Roll Goal Position",""});
		mini_brain_data_and_settings.put(29, new String[]{"Roll Min",""});
		mini_brain_data_and_settings.put(30, new String[]{"Roll Max",""});
		mini_brain_data_and_settings.put(31, new String[]{"Roll Setpoint",""});
		mini_brain_data_and_settings.put(32, new String[]{"Roll Input",""});
		mini_brain_data_and_settings.put(33, new String[]{"Roll Output",""});
		mini_brain_data_and_settings.put(34, new String[]{"Roll Kp",""});
		mini_brain_data_and_settings.put(35, new String[]{"Roll Ki",""});
		mini_brain_data_and_settings.put(36, new String[]{"Roll Kd",""});
		mini_brain_data_and_settings.put(37, new String[]{"Roll PID Direction",""});
		mini_brain_data_and_settings.put(38, new String[]{"Current Tilt Position",""});
		mini_brain_data_and_settings.put(39, new String[]{"Tilt Goal Position",""});
		// Keys 40 and 41 hold the tilt limits in use, and keys 43 to 48 hold one min/max pair for
		// each of three roll positions.
		mini_brain_data_and_settings.put(40, new String[]{"Tilt Min (current)",""});
		mini_brain_data_and_settings.put(41, new String[]{"Tilt Max(current)",""});
		mini_brain_data_and_settings.put(42, new String[]{"Tilt Range Being Used",""});
		mini_brain_data_and_settings.put(43, new String[]{"Tilt Min (Roll Min)",""});
		mini_brain_data_and_settings.put(44, new String[]{"Tilt Max (Roll Min)",""});
		mini_brain_data_and_settings.put(45, new String[]{"Tilt Min (Roll Center)",""});
		mini_brain_data_and_settings.put(46, new String[]{"Tilt Max (Roll Center)",""});
		mini_brain_data_and_settings.put(47, new String[]{"Tilt Min (Roll Max)",""});
		mini_brain_data_and_settings.put(48, new String[]{"Tilt Max (Roll Max)",""});
		mini_brain_data_and_settings.put(49, new String[]{"Tilt Setpoint",""});
		mini_brain_data_and_settings.put(50, new String[]{"Tilt Input",""});
		mini_brain_data_and_settings.put(51, new String[]{"Tilt Output",""});
		mini_brain_data_and_settings.put(52, new String[]{"Tilt Kp",""});
		mini_brain_data_and_settings.put(53, new String[]{"Tilt Ki",""});
		mini_brain_data_and_settings.put(54, new String[]{"Tilt Kd",""});
		mini_brain_data_and_settings.put(55, new String[]{"Tilt PID Direction",""});
		
		
		
		
	}
	
	/**
	 * Public, so it can be called again after construction. Each put replaces the array under the
	 * same code, so a repeat call swaps in fresh arrays without adding entries. Any value a caller
	 * stored in the old arrays is dropped.
	 */
	public void setup_xctuDropDownDataValues(){
		// Eleven baud-rate options, indexes 0 to 10, with the last one bracketed as "A".
		xctu_DD_data.put("BD", new String[]{"1200 [0]","2400 [1]","4800 [2]","9600 [3]","19200 [4]","38400 [5]","57600 [6]","115200 [7]",
				"230400 [8]","460800 [9]","921600 [A]"});		
		
		// Three data-rate options, indexes 0 to 2.
		xctu_DD_data.put("BR", new String[]{"10 kbps [0]","110kbps [1]","250kbps [2]"});
		
		// Three modes, indexes 0 to 2.
		xctu_DD_data.put("AP", new String[]{"Transparent Mode [0]","API Mode Without Escapes [1]","API Mode With Escapes [2]"});
		
		// Each option names the receive frame type in hex next to its bracketed setting value.
		xctu_DD_data.put("AO", new String[]{"API Rx Indicator - 0x90 [0]","API Explicit Rx Indicator - 0x91 [1]",
				"Legacy DigiMesh API Rx Indicator - 0x80 [2]"});
		
		// "N/A [5]" fills index 5, so "Non-Routing Poller" stays at index 6 and keeps matching its
		// bracketed value.
		xctu_DD_data.put("CE", new String[]{"Standard Router [0]","Indirect Msg Coordinator [1]","Non-Routing Module [2]",
				"Non-Routing Coordinator [3]","Indirect Msg Poller [4]","N/A [5]","Non-Routing Poller [6]"});
		
		// Three power levels, indexes 0 to 2.
		xctu_DD_data.put("PL", new String[]{"0 dBm [0]","10 dBm [1]","13 dBm [2]"});
		
		// Two options, so index 0 is disabled and index 1 is enabled.
		xctu_DD_data.put("EE", new String[]{"Disabled [0]","Enabled [1]"});
		
		// The "N/A" entries at indexes 2, 3 and 6 keep positions aligned with the bracketed
		// values. This is how "Synchronized Cyclic Sleep [8]" ends up at index 8 in a nine-element
		// array.
		xctu_DD_data.put("SM", new String[]{"Normal [0]","Async. Pin Sleep [1]","N/A [2]","N/A [3]","Async. Cyclic Sleep [4]",
		"Async. Cyclic Sleep Pin Wake [5]","N/A [6]","Sleep Support [7]","Synchronized Cyclic Sleep [8]"});
	}

}
