/*
 * Gathers the app's shared numeric, character and string values into one class of static fields:
 * fragment navigation flags, UI states and button indices, background task ids, packet byte
 * positions, shutdown causes, connection states, dialog handler ids, wireless command ids, motor
 * angle limits and battery bounds. Every field except SCAN_PERIOD is static final with a constant
 * initializer, so Java inlines its value into each class that reads it, and changing one means
 * recompiling those classes. The same number recurs across groups: 2, for example, is a layout
 * state, a task id, a motor id and a wireless command. A value therefore only has meaning when it
 * is compared against constants of its own group.
 */
package com.telrilin.cqmini.utils;

/**
 * CQ MINI CONSTANTS HELP NAVIGATE AND EXPEDITE OUR CQ MINI INTERNAL LOGIC, UI
 * BEHAVIOR AND VISUALS
 */

public class Constants {

	/*
	 * App Flow Navigation Constants ========================================
	 */

	public static final int GATEWAY_FRAGMENT_FLAG = 12;
	public static final int SETTING_FRAGMENT_FLAG = 31;
	public static final int MYPROFILE_FRAGMENT_FLAG = 31;
	/**
	 * Neither state is 0, so an int field left at its default value matches neither.
	 */
	public static final int MINI_STATE_TARGETED = 1;
	public static final int MINI_STATE_NOT_TARGETED = 2;

	// Fist Screen Fragments
	public static final int FIST_FIELD_LAYOUT_FRAGMENT_FLAG = 15;
	/**
	 * The flags in this block take the consecutive values 15 through 30, continuing after the
	 * network and commands flags below (13 and 14).
	 */
	public static final int FIST_PRESENTATIONS_SETUP_FRAGMENT_FLAG = 16;
	public static final int FIST_MENU_BUILDER_FRAGMENT_FLAG = 17;
	public static final int FIST_AUTOPLAY_FRAGMENT_FLAG = 18;
	public static final int FIST_MANUAL_PLAY_FRAGMENT_FLAG = 19;
	public static final int FI_STAND_GAMES_SETS_FRAGMENT_FLAG = 20;
	public static final int FI_STAND_PARENT_CONTAINER_FRAGMENT_FLAG = 21;
	public static final int FI_STAND_GAME_DETAILS_FRAGMENT_FLAG = 22;
	public static final int FI_STAND_AUTO_PLAY_FLAG = 23;
	public static final int FIELD_SETUP_FRAGMENT_FLAG = 24;
	public static final int FIELD_SETUP_DETAILS_FRAGMENT_FLAG = 25;
	public static final int FIELD_SETUP_CONTROL_ZONE_FRAGMENT_FLAG = 26;
	public static final int FIELD_SETUP_DETAIL_MODAL_FRAGMENT_FLAG = 27;
	public static final int TRAP_SKILL_LEVEL_SETUP_FRAGMENT_FLAG = 28;
	public static final int LOGIN_FRAGMENT_FLAG = 29;
	public static final int SIGNUP_FRAGMENT_FLAG = 30;

	// Main Menu Fragments
	public static final int CONNECT_FRAGMENT_FLAG = 0;
	/**
	 * Main menu flags are not in numeric order: this block uses 0 and 4 through 10, and the flags
	 * below fill 1 to 3 and 11 to 14. A new flag must therefore avoid every value already used in
	 * the whole navigation section.
	 */
	public static final int MINI_FRAGMENT_FLAG = 5;
	public static final int TTT_FRAGMENT_FLAG = 4;
	public static final int LANGUAGE_FRAGMENT_FLAG = 6;
	public static final int MACHINES_FRAGMENT_FLAG = 7;
	public static final int GAMES_FRAGMENT_FLAG = 8;
	public static final int GAME_RECORDER_FRAGMENT_FLAG = 10;
	public static final int GAMES_BUILDER_FRAGMENT_FLAG = 9;

	/**
	 * Control screen flags take 1 to 3, between CONNECT_FRAGMENT_FLAG (0) and TTT_FRAGMENT_FLAG
	 * (4). MINI_BUNKER_GAME_FLAG (32) and CUSTOM_GAME_FRAGMENT_FLAG (33) continue after the value
	 * 31.
	 */
	public static final int POSITIONAL_CONTROL_FRAGMENT_FLAG = 2;
	public static final int SPEED_CONTROL_FRAGMENT_FLAG = 1;
	public static final int AUTOMATIC_FRAGMENT_FLAG = 3;
	public static final int CALIBRATE_FRAGMENT_FLAG = 11;
	public static final int NETWORK_FRAGMENT_FLAG = 13;
	public static final int COMMANDS_FRAGMENT_FLAG = 14;
	public static final int MINI_BUNKER_GAME_FLAG = 32;
	public static final int CUSTOM_GAME_FRAGMENT_FLAG = 33;

	/**
	 * Sync modes start at 2, not 0, so an unset int field matches none of them.
	 */
	public static final int SYNCED_MINI_NONE = 2;
	public static final int SYNCED_MINI_SINGLE = 3;
	public static final int SYNCED_MINI_BROADCAST = 4;
	/**
	 * Header button indices are zero based: new, load and save are 0, 1 and 2.
	 */
	public static final int LSHEADER_BTN_INDEX_NEW = 0;
	public static final int LSHEADER_BTN_INDEX_LOAD = 1;
	public static final int LSHEADER_BTN_INDEX_SAVE = 2;
	// Game Save Results
	public static final int GAMES_SAVE_ER_NAME_ALREADY_EXISTS = 1;
	public static final int GAMES_SAVE_ER_DETAILS_FAIL = 2;
	public static final int GAMES_SAVE_ER_COMMANDS_FAIL = 3;
	/**
	 * Success is 4 and the three error results are 1 to 3, so a caller must compare against
	 * GAMES_SAVE_OK rather than test for zero.
	 */
	public static final int GAMES_SAVE_OK = 4;
	// Game Recorder State Variables
	public static final int GR_FRAG_STATE_NEW_GAME = 1;
	/**
	 * Recorder states run 1 to 4, while the button indices below start at 0 and run to 5, with
	 * pause placed after add clay.
	 */
	public static final int GR_FRAG_STATE_LIVE_RECORDING = 2;
	public static final int GR_FRAG_STATE_GAME_LOADED = 3;
	public static final int GR_FRAG_STATE_GAME_PLAYING = 4;
	public static final int GR_BTN_INDEX_RECORD = 0;
	public static final int GR_BTN_INDEX_STOP = 1;
	public static final int GR_BTN_INDEX_PLAY = 2;
	public static final int GR_BTN_INDEX_DELETE_CLAY = 3;
	public static final int GR_BTN_INDEX_ADD_CLAY = 4;
	public static final int GR_BTN_INDEX_PAUSE = 5;
	/**
	 * Edit text ids run 1 to 5, one for each field named in the constant.
	 */
	public static final int ET_ID_GB_GAME_NAME = 1;
	public static final int ET_ID_ROT_DEG = 2;
	public static final int ET_ID_ROL_DEG = 3;
	public static final int ET_ID_TIL_DEG = 4;
	public static final int ET_ID_MINI_NAME = 5;

	/**
	 * Layout states run consecutively from 2 to 16, with 15 and 16 set apart below.
	 */
	public static final int LAYOUT_ADOPTING = 2;
	public static final int LAYOUT_DISOWNING = 3;
	public static final int LAYOUT_RETRIEVING = 4;
	public static final int LAYOUT_SYNCHRONIZING = 5;
	public static final int LAYOUT_WIZ_SEARCHING = 6;
	public static final int LAYOUT_WIZ_DISCOVERING = 7;
	public static final int LAYOUT_WIZ_SETTING_UP = 8;
	public static final int LAYOUT_DEBUGGING = 9;
	public static final int LAYOUT_SCANNING_NETWORK = 10;
	public static final int LAYOUT_MINI_MOVING_TO_POSITION = 11;
	public static final int LAYOUT_NET_TEST_STOP = 12;
	public static final int LAYOUT_NET_TEST_STATUS = 13;
	public static final int LAYOUT_NET_TEST_MDATA = 14;

	public static final int LAYOUT_RETRIEVING_DATA_SETTINGS = 15;
	public static final int LAYOUT_MENU_SETUP = 16;
	public static final int MINI_NAME_MAX_LENGTH = 12;
	public static final String EXTRA_GAME_ID = "extra_game_id";
	public static final String EXTRA_GAME_NAME = "extra_game_name";
	public static final String EXTRA_GAME_TYPE = "extra_game_type";
	/**
	 * STATE_MENU_STARTING shares the value 0 with STATE_APP_STARTING, so the two groups must not
	 * be mixed in a single comparison.
	 */
	public static final int STATE_MENU_STARTING = 0;
	public static final int STATE_MENU_PLAYING = 1;
	public static final int SPRING_MAX = 0;
	public static final int SPRING_MIN = 0;
	/**
	 * TILT_MIN and TILT_MAX hold the same 40 to 60 span as the MOTOR_DEG_RANGE_TILT constants
	 * below, but they are separate literals, so editing one pair does not change the other.
	 */
	public static final int TILT_MAX = 60;
	public static final int TILT_MIN = 40;
	public static final int ROLL_MAX = 30;
	/**
	 * Derived from ROLL_MAX: 30 * -1 gives -30, which matches MOTOR_DEG_RANGE_ROLL_MIN.
	 */
	public static final int ROLL_MIN = (ROLL_MAX * -1);
	/**
	 * Rotation covers 0 to 360, and both ends are inclusive values that a full turn can reach.
	 */
	public static final int ROTATION_MAX = 360;
	public static final int ROTATION_MIN = 0;
	/**
	 * Motor ids order the axes rotate, roll, tilt (1, 2, 3), while the SHUTDOWN_MOTOR codes order
	 * them rotate, tilt, roll, so a motor id cannot be used directly as a shutdown code.
	 */
	public static final int MOTOR_ID_ROTATE = 1;
	public static final int MOTOR_ID_ROLL = 2;
	public static final int MOTOR_ID_TILT = 3;
	public static final int MOTOR_DEG_RANGE_ROTATE_MIN = 0;
	public static final int MOTOR_DEG_RANGE_ROTATE_MAX = 360;
	public static final int MOTOR_DEG_RANGE_ROLL_MIN = -30;
	public static final int MOTOR_DEG_RANGE_ROLL_MAX = 30;
	public static final int MOTOR_DEG_RANGE_TILT_MIN = 40;
	public static final int MOTOR_DEG_RANGE_TILT_MAX = 60;
	/**
	 * Char 176 is the Unicode degree sign. Concatenating it with a String appends the symbol, but
	 * adding it to an int produces the number 176.
	 */
	public static final char SYMBOL_DEGREE = 176;
	public static final char SYMBOL_DEGREE_ALLOWED_PLACEHOLDER = '-';
	public static final int BUTTON_SMALL_ICON_TOP_BOT_PADDING = 30;
	public static final int BUTTON_SMALL_ICON_SIDES_PADDING = 5;
	/**
	 * The separator contains no regular expression metacharacters, so String.split matches it
	 * literally; "a__,__b" splits into "a" and "b".
	 */
	public static final String STR_SEPERATOR = "__,__";

	// Task Ids
	public static final int TASK_ID_GET_SYNC_DATA = 1;
	/**
	 * Task ids run consecutively from 1 to 14.
	 */
	public static final int TASK_ID_GATEWAY_XBEE_SIMPLE_DATA = 2;
	public static final int TASK_ID_BUILD_IMAGE = 3;
	public static final int TASK_ID_UPDATE_LOADED_GAME_DATA = 4;
	public static final int TASK_ID_UPDATE_ADD_CLAY_SLIDER = 5;
	public static final int TASK_ID_SEND_SAFETY_OFF_FLAG = 6;
	public static final int TASK_ID_SEND_SIMPLE_DATA_REQUEST = 7;
	public static final int TASK_ID_SEND_MINI_SIMPLE_DATA_REQUEST = 8;
	public static final int TASK_ID_REFRESH_BUILDER_HEADER = 9;
	public static final int TASK_ID_FIST_UI = 10;
	public static final int TASK_ID_FIST_UI_HEADER = 11;
	public static final int TASK_ID_FIST_UI_POPULATE_MINI_SPINNER = 12;
	public static final int TASK_ID_FIST_PULL_DELAY = 13;
	public static final int TASK_ID_CONNECT_UI_BUILDING = 14;

	// Packet Index Constants

	public static final int PACKET_INDEX_COMPLETEFLAG = 0;
	/**
	 * Byte positions in a packet: the complete flag is at 0, the instruction at 1, and the machine
	 * value occupies 2 and 3 with the high byte first.
	 */
	public static final int PACKET_INDEX_INSTRUCTION = 1;
	public static final int PACKET_INDEX_MACHINE_HIGH_BYTE = 2;
	public static final int PACKET_INDEX_MACHINE_LOW_BYTE = 3;

	// App Shut Down Constants
	public final static int SHUTDOWN_NOT = -1;
	/**
	 * SHUTDOWN_NOT is -1 so that it lies outside the positive shutdown codes; the motor codes 1 to
	 * 3 are followed by the gaps 77, 88, 99 and 101.
	 */
	public final static int SHUTDOWN_MOTOR_ROTATE = 1;
	public final static int SHUTDOWN_MOTOR_TILT = 2;
	public final static int SHUTDOWN_MOTOR_ROLL = 3;
	public final static int SHUTDOWN_MOTOR_ARM = 77;
	public final static int SHUTDOWN_FLIGHT_CONTROLLER = 88;
	public final static int SHUTDOWN_ABS_ENCODER = 99;
	public final static int SHUTDOWN_PROCEDURED_CALLED = 99;
	public final static int SHUTDOWN_BATTERY_DEAD = 101;

	// Connection Intervals
	public static long SCAN_PERIOD = 3000;
	/**
	 * Interval kinds run consecutively from 1 to 8.
	 */
	public static final int INTERVAL_CALLING = 1;
	public static final int INTERVAL_WIZARD = 2;
	public static final int INTERVAL_ADOPTING = 3;
	public static final int INTERVAL_DISOWNING = 4;
	public static final int INTERVAL_DEBUGGING = 5;
	public static final int INTERVAL_RECORDING_GAME = 6;
	public static final int INTERVAL_PLAYING_GAME = 7;
	public static final int INTERVAL_G2P_CHECKING = 8;
	// Connection State
	public final static int STATE_APP_STARTING = 0;
	/**
	 * Connection states run consecutively from 0 to 6, so each state has exactly one value.
	 */
	public final static int STATE_BLUETOOTH_OFF = 1;
	public final static int STATE_DISCONNECTED = 2;
	public final static int STATE_CONNECTING = 3;
	public final static int STATE_CONNECTED = 4;
	public final static int STATE_DISCOVERING = 5;
	public final static int STATE_OFFLINE = 6;
	// SSID
	public final static int SSID_GATEWAY = 1;
	/**
	 * SSID kinds are 1 for the gateway and 2 for the mini.
	 */
	public final static int SSID_MINI = 2;
	// Dialog Handler Constants
	public final static int DIALOG_HANDLER_NONE = 0;
	/**
	 * Dialog ids run consecutively from 0 to 22; DIALOG_LONG_SCAN_NOTICE and
	 * DIALOG_RESET_ALIGNMENT belong to the same sequence despite lacking the HANDLER prefix.
	 */
	public final static int DIALOG_HANDLER_SETUP_WIZARD = 1;
	public final static int DIALOG_HANDLER_WIZARD_SEARCH_DISCOVERY = 2;
	public final static int DIALOG_HANDLER_WIZARD_NONE_FOUND_RESTART = 3;
	public final static int DIALOG_HANDLER_WIZARD_ADOPT_DISCOVERED_MINIS = 4;
	public final static int DIALOG_HANDLER_WIZARD_AUTO_BLE_AND_XBEE_SETUP = 5;
	public final static int DIALOG_HANDLER_SYNC_MINI = 6;
	public final static int DIALOG_HANDLER_APP_CRASH_PERFORM_RESTART = 7;
	public final static int DIALOG_HANDLER_BEGIN_NETWORK_SCAN = 8;
	public final static int DIALOG_HANDLER_NEED_GATEWAY_CONNECTION = 9;
	public final static int DIALOG_HANDLER_NEED_MINI_CONNECTION = 10;
	public final static int DIALOG_LONG_SCAN_NOTICE = 11;
	public final static int DIALOG_RESET_ALIGNMENT = 12;
	public final static int DIALOG_HANDLER_FAST_WIZARD = 13;
	public final static int DIALOG_HANDLER_OVERWRITE_GAME = 14;
	public final static int DIALOG_HANDLER_OVERWRITE_CLAY = 15;
	public final static int DIALOG_HANDLER_NEW_VERIFICATION = 16;
	public final static int DIALOG_HANDLER_LOAD_VERIFICATION = 17;
	public final static int DIALOG_HANDLER_NEXT_PREV_GAME_VERIFICATION = 18;
	public final static int DIALOG_HANDLER_BEGIN_AUTO_SETUP = 19;
	public final static int DIALOG_HANDLER_SEND_POSITIONAL_CMD_WITH_THROW = 20;
	public final static int DIALOG_HANDLER_OVERWRITE_MENU = 21;
	public final static int DIALOG_HANDLER_START_TEST = 22;

	// Wireless Command Constants For Mini And Gateway
	public final static int XBEE_BROADCAST_ADDRESS = 254;
	/**
	 * Both addresses fit in one unsigned byte. The broadcast value 254 is the same number as
	 * XBEE_DISCONNECT_COMMAND, XBEE_ALL_MACHINES and MACHINE_ID_ALL_MACHINES.
	 */
	public final static int XBEE_TARGETED_MINI_ADDRESS = 255;
	/**
	 * Spinner states run 1 to 4, and only SPINNER_OFF_SCREEN is off screen.
	 */
	public static final int SPINNER_OFF_SCREEN = 1;
	public static final int SPINNER_ON_SCREEN_ACTIVE = 2;
	public static final int SPINNER_ON_SCREEN_DISABLED = 3;
	public static final int SPINNER_ON_SCREEN_LIVE = 4;

	// Gateway - Mini Wireless Command Ids <Translates A Gateway Action Into A
	// Command For The Mini>
	public final static int XBEE_SHUTDOWN_PROCESS = 2;
	/**
	 * Every wireless command id in this section lies between 1 and 254. If such an id is stored in
	 * a Java byte, values above 127 read back as negative (176 becomes -80) unless masked with
	 * 0xFF.
	 */
	public final static int XBEE_FIRE_COMMAND = 4;
	public final static int XBEE_NUDGE_COMMAND = 5;
	public final static int XBEE_OVERRIDE_NO_THROW_FIRE = 6;
	public final static int XBEE_SET_ALIGNMENT_COMMAND = 7;
	public final static int XBEE_CALIBRATION_COMMAND = 9;
	public final static int XBEE_TRAVEL_MODE_COMMAND = 10;
	public final static int XBEE_DEMO_MODE_COMMAND = 11;
	public final static int XBEE_FINISHED_CALIBRATION = 14;
	/**
	 * The safety flag ids 12 and 13 come numerically between XBEE_DEMO_MODE_COMMAND (11) and
	 * XBEE_FINISHED_CALIBRATION (14).
	 */
	public final static int XBEE_ARM_SAFETY_FLAG_ON = 12;
	public final static int XBEE_ARM_SAFETY_FLAG_OFF = 13;
	/**
	 * The packet command family occupies 100 to 104.
	 */
	public final static int XBEE_AUTOMATIC_FLURRY_MODE_COMMAND = 101;
	public final static int XBEE_PPACKET_COMMAND = 100;
	public final static int XBEE_SPACKET_COMMAND = 102;
	public final static int XBEE_PPACKET_NO_THROW_COMMAND = 103;
	public final static int XBEE_PPACKET_NO_THROW_READY_NOTICE = 104;
	public final static int XBEE_QUERY_GATEWAY_FOR_MACHINES = 35;
	public final static int XBEE_GET_FREE_RAM = 81;
	public final static int XBEE_GET_STATUS_UPDATE = 21;
	public final static int XBEE_END_WIRLESS_TEST = 83;
	public final static int XBEE_START_WIRLESS_TEST = 82;
	public final static int XBEE_GATEWAY_HEARTBEAT = 85;
	public final static int XBEE_SET_PAN_TO_PREV_PANID = 34;
	public final static int XBEE_END_DISCOVERY = 33;
	public final static int XBEE_DISCOVERY_MODE_COMMAND = 32;
	/**
	 * Network identity commands occupy 176 to 183, in an order that does not follow their value.
	 */
	public final static int XBEE_PAN_ID_CHANGE = 176;
	public final static int XBEE_PAN_ID_UPDATE_CONFIRMATION = 179;
	public final static int XBEE_SET_MACHINE_NAME = 181;
	public final static int XBEE_SET_MOTOR_MODEL = 182;
	public final static int XBEE_QUAIL_DISTRESS_CALL = 180;
	public final static int XBEE_RETURN_MACHINE_ID = 177;
	public final static int XBEE_ADOPT_QUAIL = 36;
	public final static int XBEE_DISOWN_QUAIL = 38;
	public final static int XBEE_LOG_STAMP_COMMAND = 252;
	/**
	 * XBEE_FLASH_EEPROM_WITH_DEFAULTS and XBEE_BLE_ONLY_GATEWAY_COMM both hold 253, so a value of
	 * 253 matches either name.
	 */
	public static final int XBEE_BLE_DISCONNECT = 153;
	public static final int XBEE_FLASH_EEPROM_WITH_DEFAULTS = 253;
	public static final int XBEE_BLE_ONLY_GATEWAY_COMM = 253;
	public static final int XBEE_DISCONNECT_COMMAND = 254;
	public static final int XBEE_ALL_MACHINES = 254;
	public static final int XBEE_DEFAULT_EEPROM = 250;
	public static final int XBEE_READ_EEPROM = 251;
	public static final int XBEE_RUN_NETWORK_SCAN = 166;
	public static final int XBEE_RETURN_GATEWAY_DATA = 165;
	public static final int XBEE_BROADCAST_NEW_CHANNEL_MASK_COMMAND = 163;
	public static final int XBEE_NEW_CHANNEL_MASK_SCAN_COMPLETE_COMMAND = 162;
	public static final int XBEE_SET_CHANNEL_MASK_COMMAND = 161;
	public static final int XBEE_RETURN_CURRENT_CHANNEL_MASK_COMMAND = 164;
	public static final int XBEE_GATEWAY_STATUS = 17;
	public static final int XBEE_IDENT_RESPONSE = 178;
	/**
	 * Permission ids form their own group with values 1 to 3, overlapping XBEE_STATUS_UPDATE (1)
	 * and several other wireless commands.
	 */
	public static final int PERMISSION_MINI_STATUS_PCKT_BATT_V = 1;
	public static final int PERMISSION_SETTINGS_UPDATE_MINI = 2;
	public static final int PERMISSION_SETTINGS_UPDATE_GATEWAY = 3;
	public static final int XBEE_GET_SIMBLEE_TEMP = 183;
	public static final int XBEE_SET_CLAY_COUNT = 218;

	public static final int XBEE_CLAY_COUNT_RESPONSE = 199;

	public static final int XBEE_MINI_XBEE_DATA = 229;

	public static final int XBEE_G_XB_SETTINGS = 220;
	public static final int XBEE_G_NEW_GATEWAY_SETTINGS = 221;
	public static final int XBEE_G_OTA_BEGIN = 222;

	public static final int XBEE_GATEWAY_BATTERY_LEVEL_UPDATE = 230;
	public static final int XBEE_GATEWAY_DEAD_BATTERY = 231;
	/**
	 * XBEE_STATUS_UPDATE is 1, while XBEE_GET_STATUS_UPDATE above is 21, so the two are distinct
	 * ids.
	 */
	public static final int XBEE_STATUS_UPDATE = 1;
	public static final int XBEE_WATCHDOG_WARNING = 200;

	public static final int XBEE_STOP_COMMAND = 136;
	public static final int XBEE_GET_CURRENT_ROTATE_ANGLE = 65;
	public static final int XBEE_CHANGE_ROTATE_MODE_TEMPORARILY = 68;
	/**
	 * The speed and accuracy rotate modes are 66 and 67, and the temporary mode change is 68.
	 */
	public static final int XBEE_ROTATE_MODE_ENABLE_SPEED = 66;
	public static final int XBEE_ROTATE_MODE_ENABLE_ACCURACY = 67;
	public static final int XBEE_SYNC_GATEWAY_BUTTONS = 219;
	public static final int XBEE_UNSYNC_GATEWAY_BUTTONS = 217;
	public static final int XBEE_GET_SYNCED_MINI_ID = 215;

	public static final int XBEE_DEBUG_DATA_REQUEST = 193;
	public static final int XBEE_CALIBRATION_UPDATE_NOTICE = 197;
	public static final int XBEE_DEBUG_GATEWAY_TRANSMISSIONS_COMPLETE = 209;
	public static final int XBEE_DEBUG_BRAIN_TRANSMISSIONS_COMPLETE = 210;
	public static final int XBEE_DEBUG_XB_DATA_RETURN = 232;
	public static final int XBEE_DEBUG_DEBUG_RETURN = 233;
	public static final int XBEE_DEBUG_DEBUG_RETURN_NO_CM_SCAN = 228;

	// Debug constants
	public static final int XBEE_DEBUG_FLAG_ROTATE_SPEED = 49;
	/**
	 * The debug flags use 49, 50 and 52 to 55; 51 is not assigned.
	 */
	public static final int XBEE_DEBUG_FLAG_ROTATE_POS = 50;
	public static final int XBEE_DEBUG_FLAG_ROTATE_CURRENT = 53;
	public static final int XBEE_DEBUG_FLAG_ROLL_TILT_POS = 52;
	public static final int XBEE_DEBUG_FLAG_ROLL_CURRENT = 54;
	public static final int XBEE_DEBUG_FLAG_TILT_CURRENT = 55;

	/**
	 * The SD log read ids 225 and 226 lie just below XBEE_DEBUG_DEBUG_RETURN_NO_CM_SCAN (228).
	 */
	public static final int XBEE_DEBUG_SD_READ_LAST_LOG_LN = 225;
	public static final int XBEE_DEBUG_SD_READ_LOG_FILE = 226;

	/**
	 * These are String values, so they must be compared with equals rather than ==.
	 */
	public static final String EMPTY_SLOT_NAME = "Empty Slot";
	public static final String ALL_FIELD_SETUP_NAME = "All";
	public static final String DEMO_GAME_WARMUP = "Warmup";
	public static final String GAME_2_NAME = "Game 2";
	public static final String GAME_3_NAME = "Game 3";
	public static final int PERCENTAGE_MIN = 0;
	/**
	 * Percentages are bounded 0 to 100 inclusive.
	 */
	public static final int PERCENTAGE_MAX = 100;
	public static final int BATTERY_LEVEL_MIN = 1;
	/**
	 * Battery levels run from 1 to 5, with 2 marking low.
	 */
	public static final int BATTERY_LEVEL_LOW = 2;
	public static final int BATTERY_LEVEL_MAX = 5;
	/**
	 * The mini battery span is 12.9 - 11.7 = 1.2, and the gateway span is 4.2 - 2.8 = 1.4.
	 */
	public static final double MINI_BATTERY_MIN = 11.7;
	public static final double MINI_BATTERY_MAX = 12.9;
	public static final double GATEWAY_BATTERY_MIN = 2.8;
	public static final double GATEWAY_BATTERY_MAX = 4.2;

	public static final int GAME_TIME_MAX = 60;

	/**
	 * XBEE MACHINE ID DEFAULTS <br>
	 * =========================================
	 */

	public static final int MACHINE_ID_ALL_MACHINES = 254;

	public void Constants() {}

}
