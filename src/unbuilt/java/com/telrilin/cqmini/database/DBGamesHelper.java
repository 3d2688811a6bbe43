package com.telrilin.cqmini.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.DatabaseModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import java.util.ArrayList;

/**
 * Single SQLiteOpenHelper for the games database "cq_mini.db". The constants below are stored
 * table and column names, and positional column indexes used to read rows. Changing any stored
 * string makes existing on-device databases stop matching the code unless a schema upgrade renames
 * the table or column.
 */
public class DBGamesHelper  extends SQLiteOpenHelper {

    // ******************* Tables *************************
    static final String TABLE_MINI_BUNKER_GAME_SETTINGS = "MiniBunkerGameSettings";
    static final String TABLE_MINI_BUNKER_SHOOTER_SETTINGS = "MiniBunkerShooterSettings";
    /**
     * The stored name is spelled "FluryGameLevelSettings", unlike the constant name. Existing
     * databases were created with this exact string, so it must stay as written.
     */
    static final String TABLE_FLURRY_GAME_LEVEL_SETTINGS = "FluryGameLevelSettings";
    static final String TABLE_FLURRY_PLAY_DATA = "FlurryPlayData";
    static final String TABLE_FLURRY_TARGETS_DATA = "FlurryTargetsData";
    static final String TABLE_GAME = "Game";
    static final String TABLE_GAME_SHOOTERS = "Game_Shooters";
    static final String TABLE_GAME_TARGET = "Game_Target";
    static final String TABLE_GAME_TARGET_THROW = "Game_Target_Throw";
    static final String TABLE_FIELD_SETUP = "Field_Setup";
    static final String TABLE_MACHINE_SLOT = "Machine_Slot";
    static final String TABLE_CONTROL_ZONE = "Control_Zone";
    private static final String TABLE_COMPETITION_MODE = "Competition_mode";
    private static final String TABLE_GAME_PROGRESS = "Game_Progress";
    private static final String TABLE_GAME_SCORE = "Game_Score";
    private static final String TABLE_GAME_TYPE = "Game_Type";
    private static final String TABLE_PRESENTATION = "Presentation";
    private static final String TABLE_ROUND = "Round";
    private static final String TABLE_SETTINGS = "Settings";
    private static final String TABLE_STAND = "Stand";
    private static final String TABLE_THROW_TYPE = "Throw_Type";
    private static final String TABLE_TRAP_PRESENTATION_PROGRESS = "Trap_Presentation_Progress";
    private static final String TABLE_TRAP_SETUP = "Trap_Setup";
    private static final String TABLE_TRAP_SETUP_CONFIG = "Trap_Setup_config";
    private static final String TABLE_TRAP_SETUP_CONFIG_RANDOM = "Trap_Setup_config_Random";
    private static final String TABLE_USER = "Users";

    private static final String KEY_ID = "id";

    private static final String KEY_NAME = "name";


    private static final String KEY_THROW_ID = "throw_id";
    private static final String KEY_CLAY_POSITIONS= "clay_positions";
    private static final String KEY_CLAY_TIME= "clay_time";
    private static final String KEY_CLAY_MACHINES= "clay_machines";

    private static final String KEY_CLAY_X_OFFSET= "x_offset";
    private static final String KEY_CLAY_Y_OFFSET= "y_offset";
    private static final String KEY_CLAY_MACHINES_INDEXES= "clay_machines_indexes";

    private static final String KEY_NUMBER_OF_CLAYS= "num_clays";
    private static final String KEY_RUN_TIME = "run_time";
    private static final String KEY_NUMBER_OF_MACHINES= "num_machines";
    private static final String KEY_CREATION_DATETIME= "created";
    private static final String KEY_DIFFICULTY_LEVEL= "diff_level";

    private static final String KEY_GAME_NAME = "game_name";
    private static final String KEY_AUTHOR = "author";
    private static final String KEY_IS_DEMO_GAME = "is_demo_game";
    private static final String TABLE_GAME_COMMANDS = "game_commands";
    private static final String TABLE_GAME_DETAILS = "game_details";
    /**
     * The stored name "fist_dirty_saver" must stay exactly as written, for the same reason as the
     * other table names.
     */
    private static final String TABLE_FIST_MENU_DIRTY_SAVER = "fist_dirty_saver";
    /**
     * Same stored string as KEY_ID, and KEY_MENU_NAME matches KEY_NAME. Changing one of a pair
     * does not change the other.
     */
    private static final String KEY_MENU_ID = "id";
    private static final String KEY_MENU_NAME = "name";
    private static final String KEY_MENU_CSV = "menu_csv";
    private static final String KEY_MENU_PRESENTATION = "menu_presentation";
    private static final String KEY_MENU_MINI_ROT = "menu_mini_rotate";
    private static final String KEY_MENU_MINI_ROL = "menu_mini_roll";
    private static final String KEY_MENU_MINI_TIL = "menu_mini_tilt";
    private static final String KEY_MENU_MINI_ID = "menu_mini_id";
    private static final String KEY_MENU_SKIP_SINGLES = "menu_skip_singles";
    private static final String KEY_MENU_NUM_PLAYERS = "menu_num_players";
    private static final String KEY_MENU_NUM_STANDS = "menu_num_stands";
    private static final String KEY_MENU_MENU_ID = "menu_id";

    /**
     * Positional indexes for reading cursor columns by number. They hold only while the query
     * returns columns in this exact order. Adding, removing or reordering columns in the matching
     * table or SELECT shifts every later index.
     */
    private static final int COL_INDEX_ID = 0;
    private static final int COL_INDEX_NAME = 1;
    private static final int COL_INDEX_THROW_ID = 2;
    private static final int COL_INDEX_CLAY_POSITIONS = 3;
    private static final int COL_INDEX_CLAY_TIME = 4;
    private static final int COL_INDEX_CLAY_MACHINES = 5;
    private static final int COL_INDEX_CLAY_X_OFFSET = 6;
    private static final int COL_INDEX_CLAY_Y_OFFSET = 7;
    private static final int COL_INDEX_CLAY_MACHINES_INDEXES = 8;
    /**
     * Indexes 2 to 8 repeat the values used just above. This second set describes a different row
     * layout, where position 2 is the difficulty level rather than the throw id. Only use each set
     * with the query whose column order it was written for.
     */
    private static final int COL_INDEX_DIFFICULTY_LEVEL = 2;
    private static final int COL_INDEX_NUMBER_OF_CLAYS = 3;
    private static final int COL_INDEX_NUMBER_OF_MACHINES = 4;
    private static final int COL_INDEX_RUN_TIME = 5;
    private static final int COL_INDEX_AUTHOR = 6;
    private static final int COL_INDEX_CREATION_DATETIME = 7;
    private static final int COL_INDEX_IS_DEMO_GAME = 8;
    /**
     * Indexes for rows built from the KEY_MENU_* columns. The order here is not the declaration
     * order of the keys: mini id is 4 while rotate, roll and tilt are 5 to 7, and num stands is 11
     * after menu id 10. Keep it in step with the column order actually returned.
     */
    private static final int COL_INDEX_KEY_MENU_ID = 0;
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
    private static final int COL_INDEX_KEY_MENU_NUM_STANDS = 11;


    public static final String GAME_ID= "ID";


    public static final String GAME_NAME = "Name";
    public static final String GAME_GAMETYPEID = "GameTypeID";
    public static final String GAME_TYPE_ID = "ID";
    public static final String GAME_TYPE_NAME = "Name";
    public static final String THROW_TYPE_ID = "ID";
    public static final String THROW_TYPE_NAME = "Name";
    public static final String STAND_ID = "ID";
    public static final String STAND_NAME = "Name";
    public static final String STAND_SEQ = "SEQ";
    public static final String ROUND_ID = "ID";
    public static final String ROUND_NAME = "Name";
    public static final String ROUND_SEQ = "SEQ";
    public static final String ROUND_GAMEID = "GameID";
    public static final String STAND_GAMEID = "GameID";
    public static final String PRESENTATION_MACHINESLOTID = "MachineSlotID";
    public static final String SETTINGS_VIBRATE = "Vibrate";
    public static final String SETTINGS_ID = "ID";
    public static final String PRESENTATION_PRESENTATIONNO = "PresentationNo";
    public static final String PRESENTATION_ID = "ID";
    public static final String PRESENTATION_NAME = "Name";
    public static final String PRESENTATION_GAMEID = "GameID";
    public static final String PRESENTATION_SKILLLEVELNUMBER = "SkillLevelNumber";
    public static final String PRESENTATION_SPRING= "Spring";
    public static final String PRESENTATION_ROLL= "Roll";
    public static final String PRESENTATION_ROTATE= "Rotate";
    public static final String PRESENTATION_TILT= "Tilt";
    public static final String GAMEID = "GameID";
    public static final String GAME_TRAPTYPE = "TrapType";
    public static final String GAME_TRAPUSEPRESENTATION = "TrapUsePresentations";

    public static final String TRAP_SETUP_GAMEID = "GameID";
    public static final String TRAP_SETUP_SKILL_NUMBER = "SkillLevelNumber";
    public static final String TRAP_SETUP_MMD = "MMD";
    public static final String TRAP_SETUP_rollMMD = "rollMMD";
    public static final String TRAP_SETUP_tiltMMD = "tiltMMD";
    public static final String TRAP_SETUP_ROLL_START = "RollStart";
    public static final String TRAP_SETUP_ROLL_END = "RollEnd";
    public static final String TRAP_SETUP_ROTATE_START = "RotateStart";
    public static final String TRAP_SETUP_ROTATE_END = "RotateEnd";
    public static final String TRAP_SETUP_TILT_START = "TiltStart";
    public static final String TRAP_SETUP_TILT_END = "TiltEnd";

    public static final String UserID = "UserID";

    public static final String GAME_TIME_RELEASE = "TimeRelease";
    public static final String GAME_TIME_REMAINING = "TimeRemaining";


    public static final String GAME_TARGET_ID = "ID";
    public static final String GAME_TARGET_GAMEID = "GameID";
    public static final String GAME_TARGET_THROWTYPEID = "ThrowTypeID";
    public static final String GAME_TARGET_STANDID = "StandID";
    public static final String GAME_TARGET_ROUND = "Round";
    public static final String GAME_TARGET_REMAINING = "TargetRemaining";
    public static final String GAME_TARGET_ISENABLED = "IsEnabled";
    public static final String GAME_TARGET_THROWN = "TargetThrown";


    public static final String GAME_LONGEST_DELAY = "LongestDelay";
    public static final String GAME_FIELDSETUPID = "FieldSetupID";

    public static final String GAME_TARGET_THROW_ID = "ID";
    public static final String GAME_TARGET_THROW_GAMETARGETID = "GameTargetID";
    public static final String GAME_TARGET_THROW_SEQ = "SEQ";
    public static final String GAME_TARGET_THROW_ISDELAY = "IsDelay";
    public static final String GAME_TARGET_THROW_DELAYTIME = "DelayTime";
    public static final String GAME_TARGET_THROW_PRESENTATIONID = "PresentationID";



    public static final String GAME_SHOOTERS_ID = "ID";
    public static final String GAME_SHOOTERS_NAME = "Name";
    public static final String GAME_SHOOTERS_GAMEID = "GameID";
    public static final String GAME_SHOOTERS_STANDID = "StandID";
    public static final String GAME_SHOOTERS_COLOR = "Color";

    public static final String GAME_BIRDS_PER_SET = "BirdsPerSet";

    public static final String YARDAGE = "Yardage";
    public static final String POSITION = "Position";

    public static final String COMPETITION_MODE_ID = "ID";
    public static final String COMPETITION_MODE_GAMEID = "GameID";
    public static final String GAME_PROGRESS_ID = "ID";
    public static final String GAME_PROGRESS_GAMEID = "GameID";
    public static final String GAME_PROGRESS_SHOOTEROFFSETNUMBER = "ShooterOffsetNumber";
    public static final String GAME_PROGRESS_GAMETARGETID = "GameTargetID";
    public static final String GAME_SHOOTERS_SKILLLEVELNUMBER = "SkillLevelNumber";


    public static final String COMPETITION_MODE_SEQ = "SEQ";
    public static final String COMPETITION_MODE_ROUNDNumber = "RoundNumber";
    public static final String COMPETITION_MODE_STANDNumber = "StandNumber";
    public static final String COMPETITION_MODE_TARGET_MACHINEID = "TargetMachineID";
    public static final String COMPETITION_MODE_LEVEL = "Level";
    public static final String COMPETITION_MODE_STATUS = "Status";
    public static final String COMPETITION_MODE_MACHINEID = "MachineID";
    public static final String COMPETITION_MODE_MACHINESLOTID = "MachineSlotID";
    public static final String COMPETITION_MODE_DELAY = "Delay";
    public static final String COMPETITION_MODE_ROLL = "Roll";
    public static final String COMPETITION_MODE_ROTATE = "Rotate";
    public static final String COMPETITION_MODE_TILT = "Tilt";
    public static final String COMPETITION_MODE_SHOOTERID = "ShooterID";
    public static final String COMPETITION_MODE_SPRING = "Spring";

    public static final String DeviceID = "DeviceID";

    //Trap Presentation Progress
    public static final String TRAP_PRESENTATION_PROGRESS_ID = "ID";
    public static final String TRAP_PRESENTATION_PROGRESS_GAMEID = "GameID";
    public static final String TRAP_PRESENTATION_PROGRESS_SkillLevelNumber = "SkillLevelNumber";
    public static final String TRAP_PRESENTATION_PROGRESS_PRESENTATION_NO = "PresentationNo";
    public static final String TRAP_PRESENTATION_PROGRESS_STATUS = "Status";
    public static final String TRAP_PRESENTATION_PROGRESS_STANDNumber = "StandNumber";
    public static final String TRAP_PRESENTATION_PROGRESS_ROUNDNumber = "RoundNumber";
    public static final String TRAP_PRESENTATION_PROGRESS_SHOOTERID = "ShooterID";

    public static final String FIELD_SETUP_ID = "ID";
    public static final String FIELD_SETUP_NAME = "Name";
    public static final String FIELD_SETUP_GAMETYPEID = "GameTypeID";
    public static final String FIELD_SETUP_LEVEL = "Level";
    public static final String FIELD_SETUP_CREATED_FROM_SETUP = "CreatedFromSetup";
    public static final String FIELD_SETUP_ISACTIVE = "IsActive";

    public static final String TRAP_SETUP_CONFIG_SKILL_NUMBER = "SkillLevelNumber";
    public static final String TRAP_SETUP_CONFIG_MMD = "MMD";
    public static final String TRAP_SETUP_CONFIG_ROLL_START = "RollStart";
    public static final String TRAP_SETUP_CONFIG_ROLL_END = "RollEnd";
    public static final String TRAP_SETUP_CONFIG_ROTATE_START = "RotateStart";
    public static final String TRAP_SETUP_CONFIG_ROTATE_END = "RotateEnd";
    public static final String TRAP_SETUP_CONFIG_TILT_START = "TiltStart";
    public static final String TRAP_SETUP_CONFIG_TILT_END = "TiltEnd";
    public static final String TRAP_SETUP_CONFIG_rollMMD = "rollMMD";
    public static final String TRAP_SETUP_CONFIG_tiltMMD = "tiltMMD";


    public static final String CONTROL_ZONE_ID = "ID";
    public static final String CONTROL_ZONE_ZONENO = "ZoneNo";
    public static final String CONTROL_ZONE_MACHINESLOTID = "MachineSlotID";
    public static final String CONTROL_ZONE_FIELDSETUPID = "FieldSetupID";
    public static final String CONTROL_ZONE_MODE = "Mode";
    public static final String CONTROL_ZONE_PERCENTAGE = "Percentage";
    public static final String CONTROL_ZONE_TILT_START = "TiltStart";
    public static final String CONTROL_ZONE_TILT_END = "TiltEnd";
    public static final String CONTROL_ZONE_ROLL_START = "RollStart";
    public static final String CONTROL_ZONE_ROLL_END = "RollEnd";
    public static final String CONTROL_ZONE_ROTATE_START = "RotateStart";
    public static final String CONTROL_ZONE_ROTATE_END = "RotateEnd";
    public static final String CONTROL_ZONE_SPRING_START = "SpringStart";
    public static final String CONTROL_ZONE_SPRING_END = "SpringEnd";

    public static final String TRAP_SETUP_CONFIG_RANDOM_THROW_TYPE = "ThrowType";


    public static final String MACHINE_SLOT_ID = "ID";
    public static final String MACHINE_SLOT_MACHINEID = "MachineID";
    public static final String MACHINE_SLOT_FIELDSETUPID = "FieldSetupID";
    public static final String MACHINE_SLOT_TIME_PERCENTAGE = "MachineTimePercentage";
    public static final String MACHINE_SLOT_ISMACHINESELECTED = "IsMachineSelected";
    public static final String MACHINE_SLOT_SLOTNUMBER = "SlotNumber";
    public static final String MACHINE_SLOT_XPOSITION = "xPosition";
    public static final String MACHINE_SLOT_YPOSITION = "yPosition";
    public static final String MACHINE_SLOT_ZPOSITION = "zPosition";
    public static final String MACHINE_SLOT_GAMEID = "GameID";
    public static final String MACHINE_SLOT_CLAY_HOLDING_COUNT = "ClayHoldingCount";
    public static final String CLAYCOUNT = "ClayCount";


    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_MACHINE_ID = "MachineID";
    public static final String COLUMN_FIELD_SETUP_ID = "FieldSetupID";
    public static final String COLUMN_SHOULD_FIRE = "ShouldFire";
    public static final String COLUMN_ROLL = "Roll";
    public static final String COLUMN_ROLL_START = "RollStart";
    public static final String COLUMN_ROLL_END = "RollEnd";
    public static final String COLUMN_TILT = "Tilt";
    public static final String COLUMN_TILT_START = "TiltStart";
    public static final String COLUMN_TILT_END = "TiltEnd";
    public static final String COLUMN_ROTATE = "Rotate";
    public static final String COLUMN_ROTATE_START = "RotateStart";
    public static final String COLUMN_ROTATE_END = "RotateEnd";
    public static final String COLUMN_SPRING_START = "SpringStart";
    public static final String COLUMN_SPRING_END = "SpringEnd";
    public static final String COLUMN_DELAY = "Delay";
    public static final String COLUMN_SEQ = "SEQ";
    public static final String COLUMN_SHOOTER_ID = "ShooterID";
    public static final String COLUMN_X_POSITION= "xPosition";
    public static final String COLUMN_Y_POSITION= "yPosition";
    public static final String COLUMN_Z_POSITION= "zPosition";
    public static final String COLUMN_LONGEST_DELAY= "LongestDelay";
    public static final String COLUMN_SHORTEST_DELAY= "ShortestDelay";
    public static final String COLUMN_USE_SCORE= "UseScore";
    public static final String COLUMN_TARGETS_HIT= "TargetsHit";
    public static final String COLUMN_TARGETS_THROWN= "TargetsThrown";
    public static final String COLUMN_MOVE_ALL_MACHINES = "MoveAllMachines";
    public static final String COLUMN_ZONE_NUMBER = "ZoneNo";
    public static final String COLUMN_MACHINE_TIME_PERCENTAGE = "MachineTimePercentage";
    public static final String COLUMN_PERCENTAGE = "Percentage";
    public static final String COLUMN_IS_MACHINE_SELECTED = "IsMachineSelected";
    public static final String COLUMN_MACHINE_SLOT_ID = "MachineSlotID";
    public static final String COLUMN_PLAYER_ID = "PlayerId";
    public static final String COLUMN_TARGETS_COUNT = "TargetsCount";
    public static final String COLUMN_LEVEL = "Level";
    public static final String COLUMN_THROW_TYPE = "ThrowType";
    public static final String COLUMN_SLOT_NUMBER = "SlotNumber";
    public static final String COLUMN_CLAY_COUNT = "ClayCount";
    public static final String COLUMN_CLAY_HOLDING_COUNT = "ClayHoldingCount";
    /**
     * The stored name keeps its capital "PL" spelling. SQLite matches column names without regard
     * to case in SQL, but any code comparing the string exactly depends on this spelling.
     */
    public static final String COLUMN_PLAY_SUBSEQUENCE_POSITION = "PLaySubsequencePosition";
    public static final String COLUMN_MODE = "Mode";
    public static final String COLUMN_MIN_ROTATE_DEGREE = "MinRotateDegrees";
    public static final String COLUMN_MIN_ROLL_DEGREE = "MinRollDegrees";
    public static final String COLUMN_MIN_TILT_DEGREE = "MinTiltDegrees";
    public static final String COLUMN_LEVEL_ID = "LevelId";
    public static final String COLUMN_GAME_ID = "GameID";
    public static final String COLUMN_ROUND = "Round";
    public static final String COLUMN_SUBSEQUENCE = "Subsequence";
    public static final String COLUMN_SIMULTANEOUS_BIRDS_COUNT = "SimultaneousBirdsCount";
    public static final String COLUMN_COUNT = "Count";
    public static final String COLUMN_STAND = "Stand";
    public static final String COLUMN_GAME_TARGET_ID = "GameTargetId";
    static final String COLUMN_SCHEME_ID = "SchemeID";
    static final String COLUMN_YEAR_ID = "YearID";


    public static final String INDEVICEUPDATEDDATETIME = "InDeviceUpdatedDateTime";
    public static final String CloudUPDATEDDATETIME = "CloudUpdatedDateTime";
    public static final String ISDELETED = "IsDeleted";


    private MainActivity mainActivity;
    public Globals mGlobals;
    private boolean METHOD_TRACE_DEBUGGING = false;
    private boolean DB_DEBUGGING = false;


    private static final String DATABASE_NAME = "cq_mini.db";
    /**
     * Raising this number makes the framework call onUpgrade with the old and new versions the
     * next time the database opens. Lowering it below an installed database's version makes
     * opening fail with a downgrade error unless onDowngrade is overridden.
     */
    private static final int DATABASE_VERSION = 29;
    private ArrayList<String> TableQuerys = new ArrayList<String>();
    private ArrayList<DatabaseModel> AlterTableColumnsQuerys = new ArrayList<DatabaseModel>();

    boolean isCreating = false;
    SQLiteDatabase currentDB = null;

    public DBGamesHelper(Context context)
    {
        // A null cursor factory selects SQLite's default cursor. Nothing is opened here; the file
        // is created or upgraded on the first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Reports whether tableName already has a column called columnName, checked against the given
     * open db. It takes the db as a parameter rather than opening its own, so it can run inside
     * onCreate or onUpgrade without reopening the helper.
     */
    public boolean isColumnExists(String tableName, String columnName, SQLiteDatabase db){
        boolean isExists = false;
        Cursor cur=db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if(null!=cur)
        {
            while (cur.moveToNext())
            {
                String name=cur.getString(cur.getColumnIndex("name"));
                // SQLite column names are case-insensitive, so "ID" and "id" name the same column.
                // The comparison ignores case so an existing column is never reported missing
                // because of case alone.
                if (columnName.equalsIgnoreCase(name))
                {
                    isExists = true;
                    // Stops at the first match, since a table cannot hold two columns whose names
                    // differ only by case.
                    break;
                }
            }
        }
        // False when the cursor is null, the table is missing, or no column matches.
        return isExists;
    }


}
