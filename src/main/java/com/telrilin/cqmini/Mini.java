/*
 * Holds the app-side state of one mini unit and turns the data it reports into that state. Two
 * binary paths, updateDataFromStatusPacket and updateDataFromIdentityPacket, read fixed byte
 * offsets and write error and status flags, shutdown reason, state, queue length, battery level,
 * clay count, RSSI, name and firmware version. parseCSV_XBEE_MINI_XBEE_DATA fills a 55-entry
 * label/value table from a comma-separated line and derives serial, encoder, model and image
 * through parseSN. Most fields are public and read or written directly by other code, and many
 * methods reach the shared MainActivity.instance for helpers, toasts and screen refreshes. The
 * go-to-position fields track a throw command in flight, started by beginNextG2PCommand.
 */
package com.telrilin.cqmini;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Mini {

	public int M_ID = 1; // number used internally to identify the mini
    public String M_NAME = "CQ";
    public int M_PAN_ID = 220;

    public String M_SN = "-";
    public String M_FIRMWARE = "";
    public String M_THROWER = "";
    public String M_ENCODER = "";
    public int M_FIRMWARE_MAIN_VERSION = 0;
    public int M_FIRMWARE_SUB_VERSION = 0;
    public int M_FIRMWARE_BUILD_VERSION = 0;
    public String M_MANUFACTURE_DATE = "";
    /**
     * Starts at 4.2 and is overwritten from field 4 of the CSV line, or from bytes 13 and 14 of a
     * status packet on firmware later than 3.2.3.
     */
    public float M_BATT_VOLTAGE = 4.2F;

    public int M_BATT_LEVEL = 1;

    /**
     * parseSN replaces this: the v2 image for a recognised model code when main firmware is at
     * least 2, the v1 image when below 2; an unrecognised code on firmware 2 or later keeps the
     * current image.
     */
    public int M_IMAGE = R.drawable.prod_mini_v1;

    public int M_RAM_SPACE = (int)(96 * 1024); // 96 KB by default, 0x18000
    public int M_HEAP_RAM_USED = 0;
    public int M_PROGRAM_RAM_USED = 0;
    public int M_STACK_RAM_USED = 0;
    public int M_AVAILABLE_RAM = 0;

    //Intermediate flags for in position
    public boolean M_IN_GO_TO_POSITION_WAS_CALLED = false;
    public boolean M_RUNNING_GO_TO_POSITION = false;
    public boolean M_IN_POSITION_AND_READY = false;
    public boolean M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
    public boolean M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
    public boolean M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
    public IntervalRunner g2pCheckingIntervalRunner;
    /**
     * Saved throw stage; alertForMiniNotReady falls back to it when called with 0.
     */
    public int M_IN_POSITION_THROW_STAGE = 0;
    public int M_IN_POSITION_THROW_ID_RX = 0;
    public int M_IN_POSITION_THROW_ID_TX = 0;
    /**
     * Set from System.currentTimeMillis by beginNextG2PCommand.
     */
    public long M_IN_POSITION_THROW_ID_START_TIME = 0;
    public int M_IN_THROW_ERROR_COUNT = 0;
    /**
     * Holds the same array passed to beginNextG2PCommand, not a copy, so later changes the caller
     * makes to that array show here.
     */
    public byte[] M_IN_CURRENT_PCKT;

    public boolean M_GETTING_DATA = false; // used for network throughput test

    // Status Flags
    public boolean M_FLAGS[] = {false, false, false, false, false, false, false, false};
    /**
     * Bit i of status byte 4 goes to index i, so every entry stays true until the first accepted
     * status packet replaces them.
     */
    public boolean M_ERROR_FLAGS[] = {true, true, true, true, true, true, true, true}; // set all errors as faulty

    //Used for Network Test
    public String XBEE_TEST_VALUES_MAP_KEYS[] = {"STOP - A BLE TX", "STOP - A BLE RX", "STOP - G BLE TX", "STOP - G BLE RX", "STOP - G XB TX", "STOP - G XB RX", "STOP - M XB TX", "STOP - M XB RX",
            													  	   "STATUS - A BLE TX", "STATUS - A BLE RX", "STATUS - G BLE TX", "STATUS - G BLE RX", "STATUS - G XB TX", "STATUS - G XB RX", "STATUS - M XB TX", "STATUS - M XB RX",
        														 "IDENTITY - A BLE TX", "IDENTITY - A BLE RX", "IDENTITY - G BLE TX", "IDENTITY - G BLE RX", "IDENTITY - G XB TX", "IDENTITY - G XB RX", "IDENTITY - M XB TX", "IDENTITY - M XB RX"};
    /**
     * The five-argument constructor fills this with one zero entry per key of
     * XBEE_TEST_VALUES_MAP_KEYS, 24 keys; the two-argument constructor leaves it empty.
     */
    public HashMap<String, Integer> XBEE_TEST_VALUES = new HashMap<String, Integer>();
    /**
     * Any value other than 0 stops status and identity updates from refreshing the mini settings
     * screen.
     */
    public int NETWORK_CURRENT_TEST = 0;

    public boolean M_IN_SPEED_POSITIONING_MODE = true;

    public XbeeData M_XBEE_DATA = new XbeeData();

    //debugging stuff {
    public boolean is_currently_calibrating = false;
    public int calibration_percentage = 100; //Start at 100% for now
    public int clay_count = 0;
    //}

    public MiniData myData = new MiniData();


    /**
     * Key 1..55 maps to {label, latest value}. Only the five-argument constructor creates the
     * entries, and parseCSV_XBEE_MINI_XBEE_DATA writes index 1 of each, so that parser relies on
     * an entry existing for every key in the range.
     */
    public HashMap<Integer, String[]> mini_full_data_vars = new HashMap<Integer, String[]>();

    boolean METHOD_TRACE_DEBUGGING = false;

	
	//----------------------------- UTIL -----------------------------

	public Mini (int id, String name ) {
		// Sets only id and name: firmware stays 0.0.0, M_FIRMWARE stays empty and neither lookup
		// map is filled.
		this.M_ID = id;
		this.M_NAME = name;
	}

	/**
	 * Builds M_FIRMWARE from the three parts, so (3, 2, 4) gives "v3.2.4", then creates the label
	 * table with "-" as the default value, or "0" for the count and the limit entries.
	 */
	public Mini (int id, String name, int ver, int subver, int build ) {
		this.M_ID = id;
		this.M_NAME = name;
        this.M_FIRMWARE_MAIN_VERSION = ver;
        this.M_FIRMWARE_SUB_VERSION = subver;
        this.M_FIRMWARE_BUILD_VERSION = build;
        this.M_FIRMWARE = "v" + ver + "." + subver + "." + build;
        this.mini_full_data_vars.put(1,new String[]{"Log Stamp Flag","-"});
        this.mini_full_data_vars.put(2,new String[]{"Timestamp","-"});
        this.mini_full_data_vars.put(3,new String[]{"Serial Number","-"});
        this.mini_full_data_vars.put(4,new String[]{"Battery Voltage","-"});
        this.mini_full_data_vars.put(5,new String[]{"Clay Count","0"});
        this.mini_full_data_vars.put(6,new String[]{"Last CMD Received","-"});
        this.mini_full_data_vars.put(7,new String[]{"Machine State","-"});
        this.mini_full_data_vars.put(8,new String[]{"Shutdown Reason","-"});
        this.mini_full_data_vars.put(9,new String[]{"Machine Mode","-"});
        this.mini_full_data_vars.put(10,new String[]{"Armed Status","-"});
        this.mini_full_data_vars.put(11,new String[]{"Rotate Motor running","-"});
        this.mini_full_data_vars.put(12,new String[]{"Tilt Motor running","-"});
        this.mini_full_data_vars.put(13,new String[]{"Roll Motor running","-"});
        this.mini_full_data_vars.put(14,new String[]{"Throw Completed","-"});
        this.mini_full_data_vars.put(15,new String[]{"Current Rotate Angle","-"});
        this.mini_full_data_vars.put(16,new String[]{"Rotate Goal Angle","-"});
        this.mini_full_data_vars.put(17,new String[]{"Rotate Min","-"});
        this.mini_full_data_vars.put(18,new String[]{"Rotate Max","-"});
        this.mini_full_data_vars.put(19,new String[]{"Rotate Setpoint","-"});
        this.mini_full_data_vars.put(20,new String[]{"Rotate Input","-"});
        this.mini_full_data_vars.put(21,new String[]{"Rotate Output","-"});
        this.mini_full_data_vars.put(22,new String[]{"Rotate Kp","-"});
        this.mini_full_data_vars.put(23,new String[]{"Rotate Ki","-"});
        this.mini_full_data_vars.put(24,new String[]{"Rotate Kd","-"});
        this.mini_full_data_vars.put(25,new String[]{"Rotate PID Mode","-"});
        this.mini_full_data_vars.put(26,new String[]{"Rotate PID Direction","-"});
        this.mini_full_data_vars.put(27,new String[]{"Current Roll Angle","-"});
        this.mini_full_data_vars.put(28,new String[]{"Roll Goal Angle","-"});
        this.mini_full_data_vars.put(29,new String[]{"Roll Min","0"});
        this.mini_full_data_vars.put(30,new String[]{"Roll Max","0"});
        this.mini_full_data_vars.put(31,new String[]{"Roll Setpoint","-"});
        this.mini_full_data_vars.put(32,new String[]{"Roll Input","-"});
        this.mini_full_data_vars.put(33,new String[]{"Roll Output","-"});
        this.mini_full_data_vars.put(34,new String[]{"Roll Kp","-"});
        this.mini_full_data_vars.put(35,new String[]{"Roll Ki","-"});
        this.mini_full_data_vars.put(36,new String[]{"Roll Kd","-"});
        this.mini_full_data_vars.put(37,new String[]{"Roll PID Direction","-"});
        this.mini_full_data_vars.put(38,new String[]{"Current Tilt Angle","-"});
        this.mini_full_data_vars.put(39,new String[]{"Tilt Goal Angle","-"});
        this.mini_full_data_vars.put(40,new String[]{"Tilt Min","0"});
        this.mini_full_data_vars.put(41,new String[]{"Tilt Max","0"});
        this.mini_full_data_vars.put(42,new String[]{"Tilt Range","-"});
        this.mini_full_data_vars.put(43,new String[]{"Tilt Min RMin","0"});
        this.mini_full_data_vars.put(44,new String[]{"Tilt Max RMin","0"});
        this.mini_full_data_vars.put(45,new String[]{"Tilt Min RCen","0"});
        this.mini_full_data_vars.put(46,new String[]{"Tilt Max RCen","0"});
        this.mini_full_data_vars.put(47,new String[]{"Tilt Min RMax","0"});
        this.mini_full_data_vars.put(48,new String[]{"Tilt Max RMax","0"});
        this.mini_full_data_vars.put(49,new String[]{"Tilt Setpoint","-"});
        this.mini_full_data_vars.put(50,new String[]{"Tilt Input","-"});
        this.mini_full_data_vars.put(51,new String[]{"Tilt Output","-"});
        this.mini_full_data_vars.put(52,new String[]{"Tilt Kp","-"});
        this.mini_full_data_vars.put(53,new String[]{"Tilt Ki","-"});
        this.mini_full_data_vars.put(54,new String[]{"Tilt Kd","-"});
        this.mini_full_data_vars.put(55,new String[]{"Tilt PID Direction","-"});

		XBEE_TEST_VALUES.clear(); // just in case, clear them as well
		for (String test_value : this.XBEE_TEST_VALUES_MAP_KEYS) {
			this.XBEE_TEST_VALUES.put(test_value, 0); //start all values at zero
		}

	}

    /**
     * Expects at least 56 comma-separated fields: field 0 is ignored and field i, for i from 1 to
     * 55, becomes the value of table entry i. Fields 3 and 4 also update M_SN (with encoder and
     * model through parseSN) and M_BATT_VOLTAGE. Work stops at the first failure, such as too few
     * fields, a non-numeric voltage or a short serial. Entries written before that point keep
     * their new values, and the log line names the label of the entry being processed.
     */
    public void parseCSV_XBEE_MINI_XBEE_DATA(String incoming_string) {
    	// Records the entry in progress so the catch block can name it.
    	int iTracker = 0;
        try {
            // String.split drops trailing empty strings, so a line ending in empty fields yields
            // fewer elements and fails at the first index past the end.
            String[] words = incoming_string.split(","); //split the words by commas into an array
            List<String> wordlist = Arrays.asList(words);

            for (int i = 1; i < 56; i++) { iTracker = i;
                (this.mini_full_data_vars.get(i))[1] = wordlist.get(i);
                switch (i) {
                    case 3:
                        M_SN = wordlist.get(3);
                        parseSN();
                        break;
                    case 4:
                        M_BATT_VOLTAGE = Float.parseFloat(wordlist.get(4));                 
                        break;
                    default:
                        break;
                }
            } 
        }
        catch (Exception e){ //Will likely get an out of bounds error if bad packets are received
          	 DebugLog.loge("ER Parsing Mini Data: "+this.mini_full_data_vars.get(iTracker)[0] + " -> " + e.getMessage());
        }
    }

    /**
     * Reads fixed positions of M_SN, so the serial must have at least 16 characters; a shorter one
     * throws StringIndexOutOfBoundsException, which is caught and logged by
     * parseCSV_XBEE_MINI_XBEE_DATA.
     */
    private void parseSN() {
        M_SN.toCharArray();
        // Character 6 picks the encoder label: 'J' gives v2, anything else v1.
        if (M_SN.charAt(6) == 'J')
        {
            M_ENCODER = "Joral v2";
        }
        else
        {
            M_ENCODER = "Joral v1";
        }
        // Characters 10 to 15 form the six-character model code, which stays in M_THROWER when no
        // display name replaces it.
        M_THROWER = M_SN.substring(10,16);

        // Below main version 2 the raw code is kept and only the image is set.
        // M_FIRMWARE_MAIN_VERSION is 0 unless the five-argument constructor or an identity packet
        // set it, so call order matters here.
        if (M_FIRMWARE_MAIN_VERSION >= 2) // check main firmware version before proceeding
        {
            int fwIndex;
            // Each known code maps to an index from 0 to 7, and each index to a display name and
            // the v2 image; an unmatched code gets -1, which matches no case below.
            switch (M_THROWER) //Use mapped values for easier switch comparison
            {
                case "M0100E":
                    fwIndex = 0;
                    break;
                case "M0200E":
                    fwIndex = 1;
                    break;
                case "M0300E":
                    fwIndex = 2;
                    break;
                case "M0200Q":
                    fwIndex = 3;
                    break;
                case "M0300Q":
                    fwIndex = 4;
                    break;
                case "A0400E":
                    fwIndex = 5;
                    break;
                case "A0400Q":
                    fwIndex = 6;
                    break;
                case "MA300Q":
                    fwIndex = 7;
                    break;
                default:
                    fwIndex = -1;
            }
            switch (fwIndex) {
                case 0:
                    M_THROWER = "MEC 100E (No Elevate)";
                    M_IMAGE = R.drawable.prod_mini_v2;
                    break;
                case 1:
                    M_THROWER = "MEC 200E";
                    M_IMAGE = R.drawable.prod_mini_v2;
                    break;
                case 2:
                    M_THROWER = "MEC 300E";
                    M_IMAGE = R.drawable.prod_mini_v2;
                    break;
                case 3:
                    M_THROWER = "MEC 200CQ";
                    M_IMAGE = R.drawable.prod_mini_v2;
                    break;
                case 4:
                    M_THROWER = "MEC 300CQ";
                    M_IMAGE = R.drawable.prod_mini_v2;
                    break;
                case 5:
                    M_THROWER = "Atlas 400E";
                    M_IMAGE = R.drawable.prod_mini_v2;
                    break;
                case 6:
                    M_THROWER = "Atlas 400CQ";
                    M_IMAGE = R.drawable.prod_mini_v2;
                    break;
                case 7:
                    M_THROWER = "Mattarelli 300CQ";
                    M_IMAGE = R.drawable.prod_mini_v2;
                    break;
            }
        }
        else
        {
            M_IMAGE = R.drawable.prod_mini_v1;
        }
    }

    /*
    Actual value of each bit is shown below (can be obtained by updating byte and converting result from bin to dec)
        7     6     5     4     3     2     1     0
     128 + 64 + 32 + 16 +  8 +  4 +  2 +  1 = 255 Max Value
    */
    public void updateDataFromStatusPacket(byte[] incoming_packet) {
        // While throughput testing is on, updates are accepted only when M_GETTING_DATA is set.
        if (MainActivity.instance.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST && !this.M_GETTING_DATA) //if network throughput test enabled and we are NOT actively retrieving data,
            return; // then skip the update

        // Byte 12 is the last offset always read; the voltage at bytes 13 and 14 is read only when
        // the packet is long enough.
        if (incoming_packet == null || incoming_packet.length < 13) {
            DebugLog.loge("ER Parsing Mini Status Packet: packet too short");
            return;
        }

        for (int i = 0; i < 8; i++) {
            // bitRead takes bit i of byte 4 and intToBoolean turns it into a flag, so bit 0 lands
            // in M_ERROR_FLAGS[0].
            M_ERROR_FLAGS[i] = MainActivity.instance.mGlobals.intToBoolean(MainActivity.instance.mGlobals.bitRead(incoming_packet[4], i)); // Gets and sets error flag for each bit
        }
        setShutdownStatus(MainActivity.instance.mGlobals.byteToInt(incoming_packet[5]));
        // Only the codes that shutdownToastNotice has text for are passed on; 255 and any other
        // value produce no notice.
        switch (this.mac_shutdown_reason)
        {
            case 1:
            case 2:
            case 3:
            case 5:
            case 99:
            case 101:
            case 103:
            case 104:
            case 105:
                shutdownToastNotice(this.mac_shutdown_reason);
        }
        setState(MainActivity.instance.mGlobals.byteToInt(incoming_packet[6]));
        for (int i = 0; i < 8; i++) {
            M_FLAGS[i] = MainActivity.instance.mGlobals.intToBoolean(MainActivity.instance.mGlobals.bitRead(incoming_packet[7], i));
        }
        setNumCommandsInQueue (MainActivity.instance.mGlobals.byteToInt(incoming_packet[8])); // number of commands in machine queue

        // Runs after shutdownToastNotice, so setBatteryLevel sees the counter value that the
        // notice just produced.
        setBatteryLevel (MainActivity.instance.mGlobals.byteToInt(incoming_packet[9])); // battery level
        // Clay count is the value word builds from bytes 10 and 11.
        setClayCount(MainActivity.instance.mGlobals.word(incoming_packet[10], incoming_packet[11]));

        // A byte value of 60 becomes -60.
        M_XBEE_DATA._XBEE_RSSI_ = 0 - MainActivity.instance.mGlobals.byteToInt(incoming_packet[12]); // convert values to integers, convert to negative number

        // check if it's firmware version greater than 3.2.3
        if (MainActivity.instance.mGlobals.isFWVersionLaterThan_MINI(3, 2, 3, this.M_ID) && incoming_packet.length > 14) {
        	// yes, it support battery voltage
        	int temp_BattVoltage = MainActivity.instance.mGlobals.word(incoming_packet[13],incoming_packet[14]); 			// read voltage data
        	// The value built from bytes 13 and 14 is divided by 100, so 415 becomes 4.15.
        	M_BATT_VOLTAGE = temp_BattVoltage / 100.0F;			// set the voltage
        }

        // When ON_FRAGMENT_FLAG is 5 and NETWORK_CURRENT_TEST is 0, FRAGMENT_MINI refreshes for
        // the id it reports, which may differ from this M_ID.
        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5 && NETWORK_CURRENT_TEST == 0) {
        	MainActivity.instance.FRAGMENT_MINI.updateSettings(MainActivity.instance.FRAGMENT_MINI.get_MINI_ID());
        }
    }

	int lowBatteryNoticeCounter = 0;
	/**
	 * Counts calls to shutdownToastNotice; setBatteryLevel reads it as well.
	 */
	int shutdownToastCounter = 0;

	/**
	 * Every call increments the counter, but a toast appears only when the count is a multiple of
	 * 3 and not of 9: counts 3, 6, 12 and 15 show the notice, while 9 and 18 stay silent. Status
	 * packets call this each time a listed code is reported, so a persistent shutdown repeats the
	 * notice on about every third packet rather than on each one.
	 */
	public void shutdownToastNotice(int shut_down_reason) {
		String notice = "'" + this.M_NAME + "' Shutdown: ";
		switch (shut_down_reason) 
		{
		case 1:
			notice += "Rotate Motor Stall";
			break;
		case 2:
			notice += "Tilt Motor Stall";
			break;
		case 3:
			notice += "Roll Motor Stall";
			break;
		case 5:
			notice += "Arm Error";
			break;
		case 99:
			notice += "Shutdown Called";
			break;
		case 101:
			notice += "Dead Battery";
			break;
		case 103:
			notice += "Flight Controller Error";
			break;
		case 104:
			notice += "ABS Encoder Error";
			break;
		case 105:
			notice += "Travel Mode Called";
			break;
		}
		shutdownToastCounter+=1;
		if (shutdownToastCounter % 3 == 0) {
			if (shutdownToastCounter % 9 != 0) {
				MainActivity.instance.mGlobals.toast(notice);
			}
		}
		
	}
	
	/**
	 * Reads up to 12 name bytes at offsets 4 to 15, skipping '*' padding, so a packet shorter than
	 * 16 bytes gives a shorter name, and one of 4 bytes or fewer sets an empty name. Firmware
	 * bytes 16 to 18 are read only when the packet has at least 19 bytes; otherwise the previous
	 * version stays.
	 */
	public void updateDataFromIdentityPacket(byte[] incoming_packet) {
        if (MainActivity.instance.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST && !this.M_GETTING_DATA) //if network throughput test enabled and we are NOT actively retrieving data,
            return; // then skip the update

        StringBuilder temp = new StringBuilder();
        for (int x = 4; x < 16; x++) { // read packet and search for MINI name
        	if(x < incoming_packet.length) {
        		char tempC = MainActivity.instance.mGlobals.byteToAsciiChar(incoming_packet[x]);

        		if (Character.valueOf(tempC).compareTo(Character.valueOf('*')) != 0 ) {
        			temp.append(tempC); // asterisks are padding, not part of the name
        		}
        	}
        	
        }
        
        // Overwrites M_NAME, which toString returns and which the shutdown and battery notices
        // include.
        M_NAME = temp.toString();
        if (incoming_packet.length > 18) {
            M_FIRMWARE_MAIN_VERSION = MainActivity.instance.mGlobals.byteToInt(incoming_packet[16]);
            M_FIRMWARE_SUB_VERSION = MainActivity.instance.mGlobals.byteToInt(incoming_packet[17]);
            M_FIRMWARE_BUILD_VERSION = MainActivity.instance.mGlobals.byteToInt(incoming_packet[18]);
            // Rebuilt in the same "vX.Y.Z" form as the constructor uses.
            M_FIRMWARE = "v" + M_FIRMWARE_MAIN_VERSION +"." + M_FIRMWARE_SUB_VERSION + "." + M_FIRMWARE_BUILD_VERSION;
        }

        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5 && NETWORK_CURRENT_TEST == 0) {
        	MainActivity.instance.FRAGMENT_MINI.updateSettings(MainActivity.instance.FRAGMENT_MINI.get_MINI_ID());
        }
    }

	//----------------------------- GETTER/SETTER -----------------------------

    public int getID() {return M_ID;}

    public void setID(int id) {M_ID = id; }

    public String getName() { return M_NAME; }

    public void setName(String name) {M_NAME = name; }

    public int getState() { return mac_state; }

    public void setState(int machine_state) {mac_state = machine_state; }
    
    /**
     * Unknown codes, including the initial 0, give "?".
     */
    public String getStateReadable() { 
    	String return_me = "?";
    	switch (mac_state) {
    	case 1:
    		return_me = "Startup";
    		break;
    	case 2:
    		return_me = "Shutdown";
    		break;
    	case 3:
    		return_me = "Demo Mode";
    		break;
    	case 4:
    		return_me = "Not Connected (Not Armed)";
    		break;
    	case 5:
    		return_me = "Connected (Not Armed)";
    		break;
    	case 6:
    		return_me = "Connected (Armed)";
    		break;
    	case 7:
    		return_me = "Discovery Mode";
    		break;
    	case 8:
    		return_me = "Stand Alone Mode";
    		break;
    	case 9:
    		return_me = "Stand Alone Mode (Armed)";
    		break;
    	case 10:
    		return_me = "Automatic Mode";
    		break;
    	case 11:
    		return_me = "Calibrating";
    		break;
    	case 12:
    		return_me = "Not Connected (Armed)";
    		break;
    	case 13:
    		return_me = "Travel Mode";
    		break;
    	case 14:
    		return_me = "Debug Data Mode";
    		break;
    	}
        return return_me;
    }

    private boolean is_armed = false;

    public boolean getArmedState() { return is_armed; }
    
    /**
     * Only 1 means armed; any other value gives false.
     */
    public void setArmedState(int arm_state) {is_armed = (arm_state == 1); }

    private boolean is_safety_flag_on = false;
    
    public boolean getSafetyFlagState() { return is_safety_flag_on; }
    
    public void setSafetyFlagState(int safety_state) { is_safety_flag_on = (safety_state == 1); }

//--------------------------SD card errors
    private boolean error_sd_detect = false;
    private boolean error_sd_setup = false;
    private boolean error_sd_log = false;
    
    /**
     * As with the other int setters in this class, only 1 counts as true.
     */
    public void setSDDetectError(int sd_detect) {error_sd_detect = (sd_detect == 1); }
    
    public boolean setSDDetectError() { return error_sd_detect; }
    
    public boolean getSDSetupError() { return error_sd_setup; }
    
    public void setSDSetupError(int sd_setup) {error_sd_setup = (sd_setup == 1); }
    
    public boolean getSDLogError() { return error_sd_log; }
    
    public void setSDLogError(int sd_log) {error_sd_log = (sd_log == 1); }
//---------------------------------------------    

    private int mac_state = 0;
    
    /**
     * Stays -1 until the first accepted status packet, whose byte 5 replaces it.
     */
    private int mac_shutdown_reason = -1;
    
    public int getShutdownStatus() { return mac_shutdown_reason; }
    
    public void setShutdownStatus(int shutdown_status) { this.mac_shutdown_reason = shutdown_status; }
    
    /**
     * Codes 1 to 3 read as motor "Error" here, where shutdownToastNotice says "Stall"; -1 and 255
     * both read as not shut down, and any other code gives "?".
     */
    public String getShutdownStatusReadable() {
    	String return_me = "?";
    	switch (mac_shutdown_reason) 
		{	case -1: // -1 is the initial value, no shutdown reason has been received yet
            case 255:
                    return_me = "Not Shutdown";
                    break;
            case 1:
                    return_me = "Rotate Motor Error";
                    break;
            case 2:
                    return_me = "Tilt Motor Error";
                    break;
            case 3:
                    return_me = "Roll Motor Error";
                    break;
            case 5:
                    return_me = "Arm Error";
                    break;
            case 99:
                    return_me = "Shutdown Called";
                    break;
            case 101:
                    return_me = "Dead Battery";
                    break;
            case 103:
                    return_me = "Flight Controller Error";
                    break;
            case 104:
            	 	return_me = "ABS Encoder Error";
            	 	break;
            case 105:
                return_me = "Travel Mode Called";
                break;
		}
    	return return_me;
    }
    
    private int mac_num_commands_in_queue = 0; // number of commands in the Mini's buffer

    public int getNumCommandsInQueue() { return mac_num_commands_in_queue; }

    public void setNumCommandsInQueue(int num_commands) { mac_num_commands_in_queue = num_commands; }
    
    /**
     * Starts at 5 and is replaced from status byte 9.
     */
    private int mac_battery_level = 5;

    public int getBatteryLevel() { return mac_battery_level; }

    /**
     * Level 1 also sets error_flag to 101. At any level of 2 or below, including 0 or negative, a
     * notice is shown only while the gateway is connected. With no shutdown reason yet (-1) every
     * call shows it; otherwise only when shutdownToastCounter is a multiple of 9, including 0. So
     * at counts 9 and 18, where shutdownToastNotice stays silent, the battery notice shows
     * instead.
     */
    public void setBatteryLevel(int battery_level) {
        mac_battery_level = battery_level;
        if (battery_level == 1) {
            error_flag = 101;
        }
        if (battery_level <= 2) {
            if (MainActivity.instance.mGateway.isConnected)
            {
                String notice = "Battery Low for Mini: " + this.M_NAME;
                if (mac_shutdown_reason == -1) {
                    MainActivity.instance.mGlobals.toast(notice);
                }
                else if ((shutdownToastCounter % 9) == 0) {
                    MainActivity.instance.mGlobals.toast(notice);
                }
            }
        }
    }

	public String getFirmware() { return M_FIRMWARE; }
	
	
	private boolean error_flightController = false;
	private boolean error_motor_rotate = false;
	private boolean error_motor_tilt = false;
	private boolean error_motor_roll = false;
	private boolean error_motor_arm = false;
	private boolean error_absEncoder = false;
	
	private int error_flag = -1;	//error breakdown:
									//error_flightController 	-->  88
									//error_motor_rotate 		-->  01
									//error_motor_tilt 			-->  02
									//error_motor_roll 			-->  03
									//error_motor_arm 			-->  77
									//error_absEncoder 			-->  99
									//dead battery 				-->  101
	
	public void setFlightControllerError(int fc) {
		// error_flag keeps the code of the error most recently turned on; turning an error off
		// clears only its boolean, so getError can still return that code.
		if (fc == 1) {
			error_flightController = true;		//on
			error_flag = 88;			
		}
		else {
			error_flightController = false;		//off
		}	
	}
	
	public void setAbsEncoderError(int abs) {
		if (abs == 1) {
			error_absEncoder = true;		//on
			error_flag = 99;		
		}
		else {
			error_absEncoder = false;		//off
		}	
	}
	
	public void setMotorRotateError(int rot_motor) {
		if (rot_motor == 1) {
			error_motor_rotate = true;		//on
			error_flag = 1;	
		}
		else {
			error_motor_rotate = false;		//off
		}	
	}
	
	public void setMotorTiltError(int til_motor) {
		if (til_motor == 1) {
			error_motor_tilt = true;		//on
			error_flag = 2;
		}
		else {
			error_motor_tilt = false;		//off
		}	
	}
	
	public void setMotorRollError(int rol_motor) {
		if (rol_motor == 1) {
			error_motor_roll = true;		//on
			error_flag = 3;		
		}
		else {
			error_motor_roll = false;		//off
		}	
	}
	
	public void setMotorArmError(int arm_motor) {
		if (arm_motor == 1) {
			error_motor_arm = true;		//on
			error_flag = 77;	
		}
		else {
			error_motor_arm = false;		//off
		}	
	}
	
	/**
	 * Returns the last code set by an error setter or by a battery level of 1, or -1 if none was
	 * ever set.
	 */
	public int getError() {
		return error_flag;			
	}
		
	//-------------------------------------------Throw Data
	public void setIsCalibrating(int calibTF) {
		// Only 1 means calibrating.
		this.is_currently_calibrating = (calibTF == 1);
	}
	
	/**
	 * 0 is stored as 1, so the value stays above zero once calibration has begun; 1 to 99 are
	 * kept; 100 or more ends calibration and stores 100. Negative input is below 100 and is stored
	 * unchanged.
	 */
	public void setCalibrationPercentage(int cal_percentage) {
		if (cal_percentage == 0) {
			this.is_currently_calibrating = true;
			this.calibration_percentage = 1;
		} else if (cal_percentage < 100) {
			this.is_currently_calibrating = true;
			this.calibration_percentage = cal_percentage;
		} else {
			this.is_currently_calibrating = false;
			this.calibration_percentage = 100; //finished -> set to 100%
		}

        // Only when ON_FRAGMENT_FLAG is 11 does FRAGMENT_CALIBRATE refresh, posted through
        // runOnUiThread so the view updates on the Android UI thread whichever thread calls this
        // setter.
        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 11) {
            MainActivity.instance.runOnUiThread(new Runnable() {
                public void run() {
                    MainActivity.instance.FRAGMENT_CALIBRATE.updateCalStatusPercentage(M_ID);
                }
            });
        }

	}
	
	public int getClayCount() {
		return clay_count;
	}
	
	public void setClayCount(int clayNum) {
		this.clay_count = clayNum;
	}
	
	//---------------------------------------------------------------
	
    private int xbee_rssi = -40; // xbee signal strength

    /**
     * Separate from M_XBEE_DATA._XBEE_RSSI_, which status packets set; this value changes only
     * through setRSSI.
     */
    public void setRSSI(int rssi) { this.xbee_rssi = rssi; }
    
    public int getRssi() { return xbee_rssi;
    }

    //Misc Stuff
    public int getPANID() { return M_PAN_ID; }

    public void setPANID(int panid) { M_PAN_ID = panid; } //Allow for changing PANID

    private boolean has_gui_bar = false;
    public boolean getHasGUIBar() { return has_gui_bar; }
    public void setHasGUIBar(boolean barCheck) { this.has_gui_bar = barCheck; }

    private final boolean is_at_new_location = false;

    //Records the start time and stores the throw command packet that is about to be sent
    public void beginNextG2PCommand(byte[] command) {
        // Stamps the start time and keeps the array itself, not a copy.
        M_IN_POSITION_THROW_ID_START_TIME = System.currentTimeMillis();
        M_IN_CURRENT_PCKT = command;
    }

    public void requestG2PStatusUpdate(int mini_id) {
        // Sends a BLE packet with command value 104 to the given id, which the caller supplies
        // rather than M_ID.
        MainActivity.instance.mGlobals.sendNewBLEPacket(104,mini_id,true,true);
    }

    /*
    Alerts user that the Mini is not ready for the command as at was received (i.e. it is still 'moving into position')
     */
    public void alertForMiniNotReady(int throw_stage) {
        int temp_throw_stage = throw_stage;
        if (temp_throw_stage == 0)  temp_throw_stage = M_IN_POSITION_THROW_STAGE; //If there is no throw stage passed in then we pass the global value
        MainActivity.instance.mGlobals.toast("Wait! Mini still moving into position.");
        // Logs both throw ids, the effective and the saved stage, and whether the first response
        // arrived.
        DebugLog.loge("Wait! Mini still moving into position." +
                "\nThrow ID (TX): "+ M_IN_POSITION_THROW_ID_TX +
                "\nThrow ID (RX): "+ M_IN_POSITION_THROW_ID_RX +
                "\nThrow Stage (RX): "+ temp_throw_stage +
                "\nThrow Stage (Saved): "+ M_IN_POSITION_THROW_STAGE +
                "\nThrow Rx First Response: " + M_IN_POSITION_RECEIVED_FIRST_RESPONSE);
    }

    @Override
    public String toString() {
        // String conversion of this object shows the current M_NAME, which identity packets can
        // change.
        return this.getName();
    }
}
