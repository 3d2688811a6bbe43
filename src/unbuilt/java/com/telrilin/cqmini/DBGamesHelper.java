package com.telrilin.cqmini;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.DatabaseModel;
import java.util.ArrayList;

/**
 * SQLiteOpenHelper creates or opens the database lazily, and it calls onCreate when the file has
 * no schema and onUpgrade when the stored version is lower than DATABASE_VERSION.
 */
public class DBGamesHelper extends SQLiteOpenHelper {

    // Debugging
    private boolean METHOD_TRACE_DEBUGGING = false;

    /**
     * Both debug flags are instance fields that start false, so every new helper begins with
     * tracing off unless other code sets them after construction.
     */
    private boolean DB_DEBUGGING = false;

    // CQ globals
    public Globals mGlobals;

    // Used to get Main Activity
    private MainActivity mainActivity;


    // Database Version
    private static final int DATABASE_VERSION = 20;

    // Database Name
    private static final String DATABASE_NAME = "cq_mini.db";


    /**
     * Table name constants are inserted directly into SQL text. SQLite matches identifiers without
     * regard to ASCII case, so "Round" and "round" would name the same table.
     */
    private static final String TABLE_GAME_COMMANDS = "game_commands";

    // new Tables
    private static final String TABLE_FIELD_SETUP = "Field_Setup";
    /**
     * Table names without a numbered line above are grouped with these only by declaration order.
     * The constants themselves carry no schema information beyond the name string.
     */
    private static final String TABLE_CONTROL_ZONE = "Control_Zone";
    private static final String TABLE_TRAP_SETUP_CONFIG = "Trap_Setup_config";
    private static final String TABLE_TRAP_SETUP_CONFIG_RANDOM = "Trap_Setup_config_Random";
    private static final String TABLE_COMPETITION_MODE = "Competition_mode";

    private static final String TABLE_ROUND = "Round";
    private static final String TABLE_STAND = "Stand";
    private static final String TABLE_THROW_TYPE = "Throw_Type";
    private static final String TABLE_PRESENTATION = "Presentation";

    private static final String TABLE_GAME = "Game";
    private static final String TABLE_GAME_MACHINE_POSITION_ = "Game_Machine_Position";
    private static final String TABLE_GAME_SCORE = "Game_Score";
    private static final String TABLE_TRAP_SETUP = "Trap_Setup";

    private static final String TABLE_GAME_TYPE = "Game_Type";
    private static final String TABLE_GAME_SHOOTERS = "Game_Shooters";
    private static final String TABLE_GAME_TARGET = "Game_Target";
    private static final String TABLE_GAME_TARGET_THROW = "Game_Target_Throw";

    private static final String TABLE_GAME_PROGRESS = "Game_Progress";
    private static final String TABLE_TRAP_PRESENTATION_PROGRESS = "Trap_Presentation_Progress";
    private static final String TABLE_MACHINE_SLOT = "Machine_Slot";

    private static final String TABLE_USER = "Users";
    private static final String TABLE_SETTINGS = "Settings";

    private static final String TABLE_FIST_MENU_DIRTY_SAVER = "fist_dirty_saver";
    private static final String TABLE_GAME_DETAILS = "game_details";

    /**
     * Both lists are per-instance and start empty each time a helper is constructed. Anything they
     * hold lasts only as long as that helper object.
     */
    private ArrayList<String> TableQuerys = new ArrayList<>();
    private ArrayList<DatabaseModel> AlterTableColumnsQuerys = new ArrayList<>();

    /**
     * KEY_ID and KEY_MENU_ID both resolve to "id", so code that looks up a column by either
     * constant reaches the same column.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_MENU_ID = "id";

    /**
     * KEY_NAME and KEY_MENU_NAME are both "name", the same column name in two naming groups.
     */
    private static final String KEY_NAME = "name";

    private static final String KEY_CREATION_DATETIME = "created";

    // throw type
    private static final String KEY_THROW_ID = "throw_id";

    private static final String KEY_NUMBER_OF_CLAYS = "num_clays";
    private static final String KEY_NUMBER_OF_MACHINES = "num_machines";
    private static final String KEY_RUN_TIME = "run_time";

    // key menu commands
    private static final String KEY_MENU_NAME = "name";
    /**
     * Menu column names line up one-to-one with the COL_INDEX_KEY_MENU_* positions declared
     * further down. Reordering either group breaks reads that use positional indexes.
     */
    private static final String KEY_MENU_CSV = "menu_csv";

    // table fields for the Games Menu table
    private static final String KEY_MENU_PRESENTATION = "menu_presentation";
    /**
     * The four mini columns hold an id plus rotate, roll and tilt values. Their positions are 4 to
     * 7 in the menu row layout.
     */
    private static final String KEY_MENU_MINI_ID = "menu_mini_id";
    private static final String KEY_MENU_MINI_ROT = "menu_mini_rotate";
    private static final String KEY_MENU_MINI_ROL = "menu_mini_roll";
    private static final String KEY_MENU_MINI_TIL = "menu_mini_tilt";

    private static final String KEY_MENU_SKIP_SINGLES = "menu_skip_singles";
    private static final String KEY_MENU_NUM_PLAYERS = "menu_num_players";
    /**
     * KEY_MENU_MENU_ID is the distinct column "menu_id", not the row key "id". It sits at position
     * 10, while the row key is at position 0.
     */
    private static final String KEY_MENU_MENU_ID = "menu_id";
    private static final String KEY_MENU_NUM_STANDS = "menu_num_stands";

    // clay positions of the game.
    private static final String KEY_CLAY_POSITIONS = "clay_positions";
    /**
     * Clay columns occupy positions 3 to 8 of the second row layout encoded by the
     * COL_INDEX_CLAY_* constants.
     */
    private static final String KEY_CLAY_TIME = "clay_time";
    private static final String KEY_CLAY_MACHINES = "clay_machines";
    private static final String KEY_CLAY_MACHINES_INDEXES = "clay_machines_indexes";
    private static final String KEY_AUTHOR = "author";
    private static final String KEY_CLAY_X_OFFSET = "x_offset";
    private static final String KEY_CLAY_Y_OFFSET = "y_offset";

    private static final String KEY_IS_DEMO_GAME = "is_demo_game";

    private static final String KEY_DIFFICULTY_LEVEL = "diff_level";

    private static final String KEY_GAME_NAME = "game_name";

    // column indexes in query results
    private static final int COL_INDEX_ID = 0;
    /**
     * Several index constants share a value because they describe two different row shapes. Layout
     * A reads id, name, throw_id, num_clays, num_machines, run_time, author, created, is_demo_game
     * at positions 0 to 8. Layout B reads id, name, diff_level, clay_positions, clay_time,
     * clay_machines, x_offset, y_offset, clay_machines_indexes. For example, index 2 is THROW_ID
     * in A and DIFFICULTY_LEVEL in B.
     */
    private static final int COL_INDEX_NAME = 1;
    /**
     * A positional index is only right if the query returns columns in exactly that order. With
     * SELECT * that order is the table's column order, so adding a column in the middle shifts
     * every later index.
     */
    private static final int COL_INDEX_DIFFICULTY_LEVEL = 2;
    private static final int COL_INDEX_THROW_ID = 2;
    private static final int COL_INDEX_NUMBER_OF_CLAYS = 3;
    private static final int COL_INDEX_CLAY_POSITIONS = 3;
    private static final int COL_INDEX_NUMBER_OF_MACHINES = 4;
    private static final int COL_INDEX_CLAY_TIME = 4;
    private static final int COL_INDEX_RUN_TIME = 5;
    private static final int COL_INDEX_CLAY_MACHINES = 5;
    private static final int COL_INDEX_AUTHOR = 6;
    private static final int COL_INDEX_CLAY_X_OFFSET = 6;
    private static final int COL_INDEX_CREATION_DATETIME = 7;
    private static final int COL_INDEX_CLAY_Y_OFFSET = 7;
    /**
     * Index 8 is the last position in both layouts, so each row shape has nine columns, numbered 0
     * to 8.
     */
    private static final int COL_INDEX_IS_DEMO_GAME = 8;
    private static final int COL_INDEX_CLAY_MACHINES_INDEXES = 8;

    // column indexes in the menu table
    private static final int COL_INDEX_KEY_MENU_ID = 0;
    /**
     * The menu row layout spans positions 0 to 11, twelve columns in total, in the same order as
     * the KEY_MENU_* names above.
     */
    private static final int COL_INDEX_KEY_MENU_NAME = 1;
    private static final int COL_INDEX_KEY_MENU_CSV = 2;
    private static final int COL_INDEX_KEY_MENU_PRESENTATION = 3;
    private static final int COL_INDEX_KEY_MENU_MINI_ID = 4;
    private static final int COL_INDEX_KEY_MENU_MINI_ROT = 5;
    private static final int COL_INDEX_KEY_MENU_MINI_ROL = 6;
    private static final int COL_INDEX_KEY_MENU_MINI_TIL = 7;
    private static final int COL_INDEX_KEY_MENU_SKIP_SINGLES = 8;
    private static final int COL_INDEX_KEY_MENU_NUM_PLAYERS = 9;
    private static final int COL_INDEX_KEY_MENU_MENU_ID = 10;
    /**
     * menu_num_stands is the final column, position 11. A cursor read at this index fails unless
     * the query returns all twelve menu columns.
     */
    private static final int COL_INDEX_KEY_MENU_NUM_STANDS = 11;


    /**
     * These shared column names (IsDeleted, ClayCount, Position, Yardage and the two update
     * timestamps) are public, so other classes can build queries or content values with the same
     * spellings.
     */
    public static final String ISDELETED = "IsDeleted";
    public static final String CLAYCOUNT = "ClayCount";
    public static final String POSITION = "Position";
    public static final String YARDAGE = "Yardage";
    public static final String CloudUPDATEDDATETIME = "CloudUpdatedDateTime";
    public static final String INDEVICEUPDATEDDATETIME = "InDeviceUpdatedDateTime";

    // Game Type
    public static final String GAME_TYPE_ID = "ID";

    /**
     * Many tables reuse the names "ID", "Name", "GameID" and "SEQ". Constants with equal values
     * are interchangeable in SQL, and only the table named in the statement tells them apart.
     */
    public static final String GAME_TYPE_NAME = "Name";
    public static final String GAME_PROGRESS_ID = "ID";

    // Round Table
    public static final String ROUND_ID = "ID";
    public static final String ROUND_NAME = "Name";
    /**
     * SEQ columns appear in Round, Stand, Competition_mode and Game_Target_Throw under separate
     * constants that all hold "SEQ".
     */
    public static final String ROUND_SEQ = "SEQ";
    public static final String ROUND_GAMEID = "GameID";

    public static final String PRESENTATION_NAME = "Name";
    /**
     * Presentation columns pair a machine slot with rotate, roll, tilt and spring values, plus a
     * skill level number.
     */
    public static final String PRESENTATION_TILT = "Tilt";
    public static final String PRESENTATION_GAMEID = "GameID";
    public static final String PRESENTATION_MACHINESLOTID = "MachineSlotID";
    public static final String PRESENTATION_ID = "ID";
    public static final String PRESENTATION_PRESENTATIONNO = "PresentationNo";
    public static final String PRESENTATION_ROTATE = "Rotate";
    public static final String PRESENTATION_ROLL = "Roll";
    public static final String PRESENTATION_SPRING = "Spring";
    public static final String PRESENTATION_SKILLLEVELNUMBER = "SkillLevelNumber";
    public static final String STAND_NAME = "Name";
    public static final String THROW_TYPE_NAME = "Name";
    public static final String STAND_SEQ = "SEQ";
    public static final String STAND_GAMEID = "GameID";
    public static final String STAND_ID = "ID";
    public static final String THROW_TYPE_ID = "ID";

    public static final String GAME_NAME = "Name";

    public static final String GAME_GAMETYPEID = "GameTypeID";
    public static final String GAME_FIELDSETUPID = "FieldSetupID";
    public static final String GAME_ID = "ID";


    public static final String FIELD_SETUP_ISACTIVE = "IsActive";
    public static final String FIELD_SETUP_GAMETYPEID = "GameTypeID";
    public static final String FIELD_SETUP_LEVEL = "Level";

    public static final String FIELD_SETUP_ID = "ID";
    public static final String FIELD_SETUP_NAME = "Name";
    public static final String CONTROL_ZONE_ID = "ID";

    /**
     * Control zone columns give start and end values for rotate, roll, tilt and spring, together
     * with a zone number, percentage and mode.
     */
    public static final String CONTROL_ZONE_FIELDSETUPID = "FieldSetupID";
    public static final String CONTROL_ZONE_MACHINESLOTID = "MachineSlotID";

    public static final String CONTROL_ZONE_ZONENO = "ZoneNo";
    public static final String CONTROL_ZONE_PERCENTAGE = "Percentage";

    public static final String CONTROL_ZONE_ROTATE_START = "RotateStart";
    public static final String CONTROL_ZONE_ROTATE_END = "RotateEnd";
    public static final String CONTROL_ZONE_ROLL_START = "RollStart";
    public static final String CONTROL_ZONE_ROLL_END = "RollEnd";

    public static final String CONTROL_ZONE_TILT_START = "TiltStart";
    public static final String CONTROL_ZONE_TILT_END = "TiltEnd";

    public static final String CONTROL_ZONE_SPRING_START = "SpringStart";
    public static final String CONTROL_ZONE_SPRING_END = "SpringEnd";


    public static final String CONTROL_ZONE_MODE = "Mode";

    /**
     * The rollMMD and tiltMMD spellings keep a lowercase prefix. Column lookups by name in SQLite
     * ignore ASCII case, but Java string comparisons on these constants do not.
     */
    public static final String TRAP_SETUP_CONFIG_rollMMD = "rollMMD";
    public static final String TRAP_SETUP_CONFIG_tiltMMD = "tiltMMD";

    public static final String TRAP_SETUP_CONFIG_SKILL_NUMBER = "SkillLevelNumber";

    public static final String TRAP_SETUP_CONFIG_ROTATE_START = "RotateStart";
    public static final String TRAP_SETUP_CONFIG_ROTATE_END = "RotateEnd";

    public static final String TRAP_SETUP_CONFIG_ROLL_START = "RollStart";
    public static final String TRAP_SETUP_CONFIG_ROLL_END = "RollEnd";
    public static final String TRAP_SETUP_CONFIG_MMD = "MMD";

    public static final String TRAP_SETUP_CONFIG_TILT_START = "TiltStart";
    public static final String TRAP_SETUP_CONFIG_TILT_END = "TiltEnd";

    public static final String TRAP_SETUP_CONFIG_RANDOM_THROW_TYPE = "ThrowType";
    /**
     * Trap setup reuses the same range column names as trap setup config: RotateStart, RotateEnd,
     * RollStart, RollEnd, TiltStart and TiltEnd.
     */
    public static final String TRAP_SETUP_GAMEID = "GameID";

    public static final String TRAP_SETUP_SKILL_NUMBER = "SkillLevelNumber";
    public static final String TRAP_SETUP_ROTATE_START = "RotateStart";

    public static final String TRAP_SETUP_ROTATE_END = "RotateEnd";

    public static final String TRAP_SETUP_ROLL_START = "RollStart";
    public static final String TRAP_SETUP_ROLL_END = "RollEnd";
    public static final String TRAP_SETUP_rollMMD = "rollMMD";

    public static final String TRAP_SETUP_TILT_START = "TiltStart";
    public static final String TRAP_SETUP_TILT_END = "TiltEnd";

    public static final String TRAP_SETUP_tiltMMD = "tiltMMD";

    public static final String TRAP_SETUP_MMD = "MMD";

    public static final String COMPETITION_MODE_DELAY = "Delay";
    public static final String COMPETITION_MODE_MACHINESLOTID = "MachineSlotID";

    /**
     * Competition mode has both MachineID and TargetMachineID, so the two constants must not be
     * swapped when filling a row.
     */
    public static final String COMPETITION_MODE_TARGET_MACHINEID = "TargetMachineID";
    public static final String COMPETITION_MODE_ROUNDNumber = "RoundNumber";

    public static final String COMPETITION_MODE_STANDNumber = "StandNumber";
    public static final String COMPETITION_MODE_ID = "ID";

    public static final String COMPETITION_MODE_MACHINEID = "MachineID";
    public static final String COMPETITION_MODE_SHOOTERID = "ShooterID";
    public static final String COMPETITION_MODE_LEVEL = "Level";
    public static final String COMPETITION_MODE_STATUS = "Status";
    public static final String COMPETITION_MODE_GAMEID = "GameID";

    public static final String COMPETITION_MODE_SEQ = "SEQ";
    public static final String COMPETITION_MODE_ROTATE = "Rotate";
    public static final String COMPETITION_MODE_ROLL = "Roll";
    public static final String COMPETITION_MODE_SPRING = "Spring";
    public static final String COMPETITION_MODE_TILT = "Tilt";

    /**
     * DeviceID, UserID and GAMEID have no table prefix, so they can serve any table that has such
     * a column.
     */
    public static final String DeviceID = "DeviceID";


    public static final String UserID = "UserID";
    public static final String GAMEID = "GameID";
    public static final String SETTINGS_VIBRATE = "Vibrate";
    public static final String SETTINGS_ID = "ID";


    public static final String GAME_TARGET_ID = "ID";
    public static final String GAME_TARGET_ROUND = "Round";
    public static final String GAME_TARGET_THROW_ID = "ID";
    /**
     * Game_Target_Throw rows point to a game target and a presentation through these foreign-key
     * column names.
     */
    public static final String GAME_TARGET_THROW_GAMETARGETID = "GameTargetID";
    public static final String GAME_TARGET_THROW_PRESENTATIONID = "PresentationID";

    public static final String GAME_TARGET_THROW_ISDELAY = "IsDelay";

    public static final String GAME_TARGET_THROW_DELAYTIME = "DelayTime";

    public static final String GAME_TARGET_THROW_SEQ = "SEQ";

    public static final String GAME_TARGET_GAMEID = "GameID";
    public static final String GAME_TARGET_STANDID = "StandID";
    public static final String GAME_TARGET_THROWTYPEID = "ThrowTypeID";

    /**
     * TargetRemaining, IsEnabled and TargetThrown belong to the Game_Target column group.
     */
    public static final String GAME_TARGET_REMAINING = "TargetRemaining";
    public static final String GAME_TARGET_ISENABLED = "IsEnabled";
    public static final String GAME_TARGET_THROWN = "TargetThrown";

    public static final String GAME_PROGRESS_GAMEID = "GameID";

    public static final String GAME_PROGRESS_SHOOTEROFFSETNUMBER = "ShooterOffsetNumber";
    public static final String GAME_PROGRESS_GAMETARGETID = "GameTargetID";

    public static final String GAME_SHOOTERS_STANDID = "StandID";
    public static final String GAME_SHOOTERS_COLOR = "Color";
    public static final String GAME_SHOOTERS_GAMEID = "GameID";

    public static final String GAME_SHOOTERS_ID = "ID";
    public static final String GAME_SHOOTERS_NAME = "Name";
    public static final String GAME_SHOOTERS_SKILLLEVELNUMBER = "SkillLevelNumber";

    public static final String TRAP_PRESENTATION_PROGRESS_ID = "ID";
    /**
     * Trap presentation progress records presentation number, round, stand, shooter, status and
     * skill level for each game.
     */
    public static final String TRAP_PRESENTATION_PROGRESS_PRESENTATION_NO = "PresentationNo";
    public static final String TRAP_PRESENTATION_PROGRESS_GAMEID = "GameID";
    public static final String TRAP_PRESENTATION_PROGRESS_ROUNDNumber = "RoundNumber";
    public static final String TRAP_PRESENTATION_PROGRESS_STANDNumber = "StandNumber";
    public static final String TRAP_PRESENTATION_PROGRESS_STATUS = "Status";
    public static final String TRAP_PRESENTATION_PROGRESS_SHOOTERID = "ShooterID";
    public static final String TRAP_PRESENTATION_PROGRESS_SkillLevelNumber = "SkillLevelNumber";

    public static final String MACHINE_SLOT_ID = "ID";
    public static final String MACHINE_SLOT_MACHINEID = "MachineID";
    public static final String MACHINE_SLOT_SLOTNUMBER = "SlotNumber";

    public static final String MACHINE_SLOT_XPOSITION = "xPosition";
    public static final String MACHINE_SLOT_YPOSITION = "yPosition";
    public static final String MACHINE_SLOT_ZPOSITION = "zPosition";
    /**
     * Machine slot positions are stored as three separate columns, xPosition, yPosition and
     * zPosition, plus a clay holding count and a selection flag.
     */
    public static final String MACHINE_SLOT_CLAY_HOLDING_COUNT = "ClayHoldingCount";

    public static final String MACHINE_SLOT_ISMACHINESELECTED = "IsMachineSelected";

    public static final String MACHINE_SLOT_GAMEID = "GameID";
    public static final String MACHINE_SLOT_FIELDSETUPID = "FieldSetupID";

    /**
     * The timing and trap-type names below use the GAME_ prefix but are not tied to a table by any
     * code here.
     */
    public static final String GAME_TIME_RELEASE = "TimeRelease";
    public static final String GAME_TIME_REMAINING = "TimeRemaining";

    public static final String GAME_TRAPTYPE = "TrapType";
    public static final String GAME_TRAPUSEPRESENTATION = "TrapUsePresentations";
    public static final String GAME_LONGEST_DELAY = "LongestDelay";
    public static final String GAME_BIRDS_PER_SET = "BirdsPerSet";

    /**
     * Both fields are package-private, so other classes in com.telrilin.cqmini can read or set
     * them directly. They start as false and null.
     */
    boolean isCreating=false;
    SQLiteDatabase currentDB=null;
    /**
     * Passes a null cursor factory, so the default cursor type is used. The SQLiteOpenHelper
     * constructor does not open the file, and mGlobals and mainActivity are left unset here.
     */
    public DBGamesHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    public boolean isColumnExists(String tableName, String columnToCheck,SQLiteDatabase db) {
        // PRAGMA table_info returns one row per column of the table
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if (cursor != null) {
            // The cursor starts before the first row, so each moveToNext visits the next column
            // description. An empty result skips the loop entirely.
            while (cursor.moveToNext()) {
                // Get the column name
                String columnName = cursor.getString(cursor.getColumnIndex("name"));

                // Check if this is the column we are looking for
                if (columnToCheck.equalsIgnoreCase(columnName)) {
                    // Returns on the first match because SQLite treats identifiers
                    // case-insensitively: checking "isdeleted" against a column named IsDeleted
                    // returns true. A null columnToCheck throws NullPointerException here once any
                    // row is read.
                    return true;
                }
            }
        }
        // Reached when no row matched, including when the table does not exist or has no such
        // column.
        return false;
    }

}
