package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;
import android.util.Log;
import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.CloudTablesDataModel;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.DatabaseModel;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDetailsUiModel;
import com.telrilin.cqmini.DataModels.GamePresentationIdModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.MachineClayDataModel;
import com.telrilin.cqmini.DataModels.MachineDataModel;
import com.telrilin.cqmini.DataModels.MiniBunkerOlympicGameYear;
import com.telrilin.cqmini.DataModels.MiniBunkerScheme;
import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.SettingsDataModel;
import com.telrilin.cqmini.DataModels.TTTMachineSlotDataModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.DataModels.UserDetailsDatamodel;
import com.telrilin.cqmini.DataModels.database.GameProgress;
import com.telrilin.cqmini.DataModels.database.GameScore;
import com.telrilin.cqmini.DataModels.database.GameShooter;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Game;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.database.migration.Migration_20_21;
import com.telrilin.cqmini.database.migration.Migration_21_22;
import com.telrilin.cqmini.database.migration.Migration_22_23;
import com.telrilin.cqmini.database.migration.Migration_23_24;
import com.telrilin.cqmini.database.migration.Migration_24_25;
import com.telrilin.cqmini.database.migration.Migration_25_26;
import com.telrilin.cqmini.database.migration.Migration_26_27;
import com.telrilin.cqmini.database.migration.Migration_27_28;
import com.telrilin.cqmini.database.migration.Migration_28_29;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model.MiniBunkerGameUiItem;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;
import com.telrilin.cqmini.utils.DateUtils;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Single SQLiteOpenHelper for the games database "cq_mini.db". The constants below are stored
 * table and column names, and positional column indexes used to read rows. Changing any stored
 * string makes existing on-device databases stop matching the code unless a schema upgrade renames
 * the table or column.
 *
 * Schema upgrade helper that adds columns to existing game tables. Each queued column is added
 * only if the table does not already have it.
 *
 * Open helper that owns the app's SQLite schema; every table is created with IF NOT EXISTS, so
 * existing tables and their rows are left untouched when the schema is built again.
 *
 * Saves, updates and deletes trap, field setup, shooter, stand, round and presentation records
 * in the local SQLite database.
 *
 * Handles saved menus and games in the local SQLite database: schema
 * upgrades, saving, loading, deleting and checking for existing rows.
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
    /**
     * Statements accumulate across calls and are never cleared here, so calling
     * BuildTablesStructure twice on one helper queues every CREATE statement a second time; IF NOT
     * EXISTS keeps a repeat run from failing on tables that already exist.
     */
    private ArrayList<String> TableQuerys = new ArrayList<String>();
    /**
     * This list is an instance field, not a local, so it keeps its entries after the method
     * returns. A second call on the same helper appends the same entries again. The per-entry
     * existence check makes those repeats no-ops rather than errors.
     */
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



    // Queues column-adding SQL statements for several tables and runs each one only when its column is missing.
    public void AlterTableColumns(SQLiteDatabase db) {

        // Every entry gets a fresh DatabaseModel because the list stores references. Reusing one
        // object would leave every list slot pointing at the last table, column and query set.
        DatabaseModel data = new DatabaseModel();

        // The column and table names set here must match the ones inside the query text. The
        // existence check uses the names, while execSQL uses the query. If they disagree, the
        // ALTER is either retried and fails on every run, or never runs at all.
        data.setColumnName("MMD");
        data.setTableName("Trap_Setup");
        data.setDb(db);
        // In SQLite, ADD COLUMN with a DEFAULT fills every existing row with that value, here 0.
        // The new column is appended after all current columns, so column order follows the order
        // of this list.
        data.setQuery("ALTER TABLE Trap_Setup ADD COLUMN MMD INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("rollMMD");
        data.setTableName("Trap_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Setup ADD COLUMN rollMMD INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("tiltMMD");
        data.setTableName("Trap_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Setup ADD COLUMN tiltMMD INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);


        // From here, most tables get the same four columns in the same order:
        // InDeviceUpdatedDateTime, CloudUpdatedDateTime, UserID and DeviceID. A new table that
        // needs the same set should get all four entries.
        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Game");
        data.setDb(db);
        // A TEXT column with no DEFAULT leaves every existing row NULL in that column. Code
        // reading these sync fields from older rows has to accept NULL.
        data.setQuery("ALTER TABLE Game ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Field_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Field_Setup ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Field_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Field_Setup ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Field_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Field_Setup ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Field_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Field_Setup ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);


        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Game_Target");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Game_Target");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Game_Target");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Game_Target");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);


        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Machine_Slot");
        data.setDb(db);
        data.setQuery("ALTER TABLE Machine_Slot ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Machine_Slot");
        data.setDb(db);
        data.setQuery("ALTER TABLE Machine_Slot ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Machine_Slot");
        data.setDb(db);
        data.setQuery("ALTER TABLE Machine_Slot ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Machine_Slot");
        data.setDb(db);
        data.setQuery("ALTER TABLE Machine_Slot ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Presentation");
        data.setDb(db);
        data.setQuery("ALTER TABLE Presentation ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Presentation");
        data.setDb(db);
        data.setQuery("ALTER TABLE Presentation ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Presentation");
        data.setDb(db);
        data.setQuery("ALTER TABLE Presentation ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Presentation");
        data.setDb(db);
        data.setQuery("ALTER TABLE Presentation ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);


        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Game_Target_Throw");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Game_Target_Throw");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Game_Target_Throw");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Game_Target_Throw");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);


        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Stand");
        data.setDb(db);
        data.setQuery("ALTER TABLE Stand ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Stand");
        data.setDb(db);
        data.setQuery("ALTER TABLE Stand ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Stand");
        data.setDb(db);
        data.setQuery("ALTER TABLE Stand ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Stand");
        data.setDb(db);
        data.setQuery("ALTER TABLE Stand ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);



        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Round");
        data.setDb(db);
        data.setQuery("ALTER TABLE Round ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Round");
        data.setDb(db);
        data.setQuery("ALTER TABLE Round ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Round");
        data.setDb(db);
        data.setQuery("ALTER TABLE Round ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Round");
        data.setDb(db);
        data.setQuery("ALTER TABLE Round ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);



        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Game_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Progress ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Game_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Progress ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Game_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Progress ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Game_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Progress ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);


        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Game_Shooters");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Shooters ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Game_Shooters");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Shooters ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Game_Shooters");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Shooters ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Game_Shooters");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Shooters ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);


        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Control_Zone");
        data.setDb(db);
        data.setQuery("ALTER TABLE Control_Zone ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Control_Zone");
        data.setDb(db);
        data.setQuery("ALTER TABLE Control_Zone ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Control_Zone");
        data.setDb(db);
        data.setQuery("ALTER TABLE Control_Zone ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Control_Zone");
        data.setDb(db);
        data.setQuery("ALTER TABLE Control_Zone ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);


        // Trap_Setup already has the three MMD columns queued above. Because new columns are
        // appended at the end, its four sync columns land after MMD, rollMMD and tiltMMD on a
        // database that lacked all of them.
        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Trap_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Setup ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Trap_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Setup ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Trap_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Setup ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Trap_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Setup ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);



        data = new DatabaseModel();

        data.setColumnName("InDeviceUpdatedDateTime");
        data.setTableName("Trap_Presentation_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Trap_Presentation_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("UserID");
        data.setTableName("Trap_Presentation_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Trap_Presentation_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);


        // Users gets only DeviceID here and CloudUpdatedDateTime further down. It does not get the
        // full four-column sync set the other tables receive.
        data = new DatabaseModel();

        data.setColumnName("DeviceID");
        data.setTableName("Users");
        data.setDb(db);
        data.setQuery("ALTER TABLE Users ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(data);

        // With IsDeleted defaulting to 0, every row that existed before the upgrade counts as not
        // deleted.
        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Control_Zone");
        data.setDb(db);
        data.setQuery("ALTER TABLE Control_Zone ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Field_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Field_Setup ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Game_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Progress ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Game_Shooters");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Shooters ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Game_Target");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Game_Target_Throw");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Machine_Slot");
        data.setDb(db);
        data.setQuery("ALTER TABLE Machine_Slot ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Presentation");
        data.setDb(db);
        data.setQuery("ALTER TABLE Presentation ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Round");
        data.setDb(db);
        data.setQuery("ALTER TABLE Round ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Stand");
        data.setDb(db);
        data.setQuery("ALTER TABLE Stand ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Trap_Presentation_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("IsDeleted");
        data.setTableName("Trap_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Trap_Setup ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        // This is the second column added to Users; DeviceID was queued earlier. On a database
        // missing both, DeviceID comes first in column order.
        data = new DatabaseModel();

        data.setColumnName("CloudUpdatedDateTime");
        data.setTableName("Users");
        data.setDb(db);
        data.setQuery("ALTER TABLE Users ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(data);


        // Position is added to both Game_Shooters and Game_Progress as TEXT, with no default, so
        // rows that existed before the upgrade hold NULL.
        data = new DatabaseModel();

        data.setColumnName("Position");
        data.setTableName("Game_Shooters");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Shooters ADD COLUMN Position TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("Position");
        data.setTableName("Game_Progress");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Progress ADD COLUMN Position TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("Yardage");
        data.setTableName("Game_Shooters");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Shooters ADD COLUMN Yardage TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        // ClayCount is declared TEXT, while ClayHoldingCount below is INTEGER DEFAULT 0. SQLite
        // type affinity differs between them, which affects how values compare and sort in
        // queries.
        data.setColumnName("ClayCount");
        data.setTableName("Machine_Slot");
        data.setDb(db);
        data.setQuery("ALTER TABLE Machine_Slot ADD COLUMN ClayCount TEXT");
        AlterTableColumnsQuerys.add(data);


        // Game_Score and Competition_mode appear only in these later entries. If either table is
        // absent, its ALTER fails and is logged, while the rest still run.
        data = new DatabaseModel();

        data.setColumnName("SEQ");
        data.setTableName("Game_Score");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game_Score ADD COLUMN SEQ TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("TargetMachineID");
        data.setTableName("Competition_mode");
        data.setDb(db);
        data.setQuery("ALTER TABLE Competition_mode ADD COLUMN TargetMachineID TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("SEQ");
        data.setTableName("Competition_mode");
        data.setDb(db);
        data.setQuery("ALTER TABLE Competition_mode ADD COLUMN SEQ TEXT");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("Level");
        data.setTableName("Field_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Field_Setup ADD COLUMN Level TEXT");
        AlterTableColumnsQuerys.add(data);



        // Columns from here on default to 0. Existing rows therefore read 0, not NULL, for these
        // counters, delays and percentages.
        data = new DatabaseModel();

        data.setColumnName("Percentage");
        data.setTableName("Control_Zone");
        data.setDb(db);
        data.setQuery("ALTER TABLE Control_Zone ADD COLUMN Percentage INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("GameTypeID");
        data.setTableName("Field_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Field_Setup ADD COLUMN GameTypeID INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("BirdsPerSet");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN BirdsPerSet INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("TimeRelease");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN TimeRelease INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("LongestDelay");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN LongestDelay INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("TargetThrown");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN TargetThrown INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("TargetRemaining");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN TargetRemaining INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("TimeRemaining");
        data.setTableName("Game");
        data.setDb(db);
        data.setQuery("ALTER TABLE Game ADD COLUMN TimeRemaining INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("Delay");
        data.setTableName("Competition_mode");
        data.setDb(db);
        data.setQuery("ALTER TABLE Competition_mode ADD COLUMN Delay INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("ClayHoldingCount");
        data.setTableName("Machine_Slot");
        data.setDb(db);
        data.setQuery("ALTER TABLE Machine_Slot ADD COLUMN ClayHoldingCount INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);


        data = new DatabaseModel();

        data.setColumnName("MachineTimePercentage");
        data.setTableName("Machine_Slot");
        data.setDb(db);
        data.setQuery("ALTER TABLE Machine_Slot ADD COLUMN MachineTimePercentage INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);

        data = new DatabaseModel();

        data.setColumnName("CreatedFromSetup");
        data.setTableName("Field_Setup");
        data.setDb(db);
        data.setQuery("ALTER TABLE Field_Setup ADD COLUMN CreatedFromSetup INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(data);


        data = new DatabaseModel();

        data.setColumnName("UseScore");
        data.setTableName("Game_Shooters");
        data.setDb(db);
        // UseScore defaults to 1, unlike the other flag columns, so shooters that existed before
        // the upgrade are treated as using the score.
        data.setQuery("ALTER TABLE Game_Shooters ADD COLUMN UseScore INTEGER DEFAULT 1");
        AlterTableColumnsQuerys.add(data);

        // Entries run in the order they were queued. Where one table gets several new columns,
        // this order sets their final column order.
        for (int temp = 0; temp < AlterTableColumnsQuerys.size(); temp++) {

            String tableName = AlterTableColumnsQuerys.get(temp).getTableName();
            String columnName = AlterTableColumnsQuerys.get(temp).getColumnName();
            AlterTableColumnsQuerys.get(temp).getQuery();

            // SQLite has no "ADD COLUMN IF NOT EXISTS", and adding a column that already exists
            // raises an error. This check makes the whole pass repeatable on every upgrade:
            // columns already present are skipped, and only missing ones are added.
            boolean isColumnExist = isColumnExists(tableName, columnName, db);
            if (!isColumnExist) {
                //No such column yet
                try {
                    // Each ALTER runs as its own statement and is not wrapped in a transaction
                    // here. If one fails, for example because its table does not exist, only that
                    // column is skipped. The loop continues, so the schema can end up with some
                    // columns added and others not.
                    db.execSQL(AlterTableColumnsQuerys.get(temp).getQuery());
                } catch (Exception ex) {
                    // The failure is logged and swallowed. The caller gets no signal, and the next
                    // call retries the column because the existence check will still report it
                    // missing.
                    Log.e("TAG", "Could not create column " + AlterTableColumnsQuerys.get(temp).getTableName() + ": " + ex.getMessage());
                }
            }
        }
    }

    // Collects the SQL statements that define the app's tables, then runs the table-creation step.
    public void BuildTablesStructure(SQLiteDatabase db)
    {
        // Game references Game_Type before Game_Type is created; SQLite accepts this because
        // foreign key targets are checked only when rows are written with foreign key enforcement
        // on, not when tables are created.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game (ID INTEGER, GameTypeID INTEGER, FieldSetupID INTEGER, TrapType INTEGER DEFAULT 0, TrapUsePresentations INTEGER DEFAULT 0, Name TEXT, FOREIGN KEY(GameTypeID) REFERENCES Game_Type (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Type (ID INTEGER PRIMARY KEY, Name TEXT)");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Throw_Type (ID INTEGER PRIMARY KEY, Name TEXT)");
        // Game_Target.ID carries no PRIMARY KEY, so duplicate IDs are possible here even though
        // Game_Target_Throw points at it by ID.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Target (ID INTEGER, GameID INTEGER, ThrowTypeID INTEGER, StandID INTEGER, Round INTEGER, IsEnabled INTEGER DEFAULT 0 , FOREIGN KEY(GameID) REFERENCES Game (ID) , FOREIGN KEY(ThrowTypeID) REFERENCES Throw_Type (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Machine_Slot (ID INTEGER PRIMARY KEY, GameID INTEGER, SlotNumber INTEGER, FieldSetupID INTEGER, MachineID INTEGER, xPosition TEXT, yPosition TEXT, zPosition TEXT,IsMachineSelected INTEGER DEFAULT 0, FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Presentation (ID INTEGER PRIMARY KEY, GameID INTEGER, PresentationNo INTEGER, Name TEXT, MachineSlotID INTEGER, Rotate TEXT, Tilt TEXT, Roll TEXT, Spring TEXT,SkillLevelNumber INTEGER DEFAULT 0,  FOREIGN KEY(GameID) REFERENCES Game (ID), FOREIGN KEY(MachineSlotID) REFERENCES Machine_Slot (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Target_Throw (ID INTEGER PRIMARY KEY, GameTargetID INTEGER, PresentationID INTEGER, SEQ INTEGER, IsDelay INTEGER DEFAULT 0, DelayTime INTEGER DEFAULT 0,  FOREIGN KEY(GameTargetID) REFERENCES Game_Target (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Stand (ID INTEGER PRIMARY KEY, GameID INTEGER, Name TEXT, SEQ INTEGER, FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Round (ID INTEGER PRIMARY KEY, GameID INTEGER, Name TEXT, SEQ INTEGER, FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Progress (ID INTEGER PRIMARY KEY, GameID INTEGER, GameTargetID INTEGER, ShooterOffsetNumber INTEGER, FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Shooters (ID INTEGER PRIMARY KEY, GameID INTEGER, StandID INTEGER, Name TEXT , SkillLevelNumber INTEGER DEFAULT 0 , Color TEXT, FOREIGN KEY(GameID) REFERENCES Game (ID), FOREIGN KEY(StandID) REFERENCES Stand (ID))");
        // MachineSlotID here points at Machine_Slot.SlotNumber rather than Machine_Slot.ID, so the
        // stored value must be a slot number, not a row id.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Control_Zone (ID INTEGER PRIMARY KEY, MachineSlotID INTEGER, RollEnd INTEGER, RollStart INTEGER, RotateEnd INTEGER, RotateStart INTEGER, TiltEnd INTEGER, TiltStart INTEGER, SpringEnd INTEGER, SpringStart INTEGER, ZoneNo INTEGER, FieldSetupID INTEGER, Mode TEXT, FOREIGN KEY(MachineSlotID) REFERENCES Machine_Slot (SlotNumber))");
        // The reference runs from Field_Setup.ID to Game.FieldSetupID, the opposite direction of
        // the Game.FieldSetupID column it pairs with.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Field_Setup (ID INTEGER, Name TEXT,IsActive INTEGER DEFAULT 0, FOREIGN KEY(ID) REFERENCES Game (FieldSetupID))");
        // Trap_Setup and the two Trap_Setup_config tables have no ID column, so rows can be told
        // apart only by their own values, such as GameID and SkillLevelNumber.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Trap_Setup (RollEnd INTEGER, RollStart INTEGER, RotateEnd INTEGER, RotateStart INTEGER, TiltEnd INTEGER, TiltStart INTEGER, GameID INTEGER, SkillLevelNumber INTEGER, MMD INTEGER, rollMMD INTEGER, tiltMMD INTEGER,  FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Trap_Presentation_Progress (ID INTEGER PRIMARY KEY, GameID INTEGER, PresentationNo INTEGER, ShooterID INTEGER , SkillLevelNumber INTEGER , StandNumber INTEGER , RoundNumber INTEGER , Status INTEGER  DEFAULT 0,  FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Trap_Setup_config (RollEnd INTEGER, RollStart INTEGER, RotateEnd INTEGER, RotateStart INTEGER, TiltEnd INTEGER, TiltStart INTEGER, SkillLevelNumber INTEGER, MMD INTEGER, rollMMD INTEGER, tiltMMD INTEGER )");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Users (ID integer PRIMARY KEY, Email text, FirstName text, LastName text, PhoneNumber text, Password text,Rememberme integer default 0)");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Score (ID integer PRIMARY KEY, GameTargetID INTEGER, IsHit INTEGER default 0, IsGunFailure INTEGER default 0, ShooterID INTEGER, GameID INTEGER, IsDeleted INTEGER DEFAULT 0, UserID INTEGER, DeviceID TEXT, InDeviceUpdatedDateTime TEXT, CloudUpdatedDateTime TEXT )");
        // Here the two date-time columns are INTEGER, while Game_Score keeps the same-named
        // columns as TEXT.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Trap_Setup_config_Random (RollEnd INTEGER, RollStart INTEGER, RotateEnd INTEGER, RotateStart INTEGER, TiltEnd INTEGER, TiltStart INTEGER, ThrowType INTEGER, GameID Integer, MMD INTEGER, rollMMD INTEGER, tiltMMD INTEGER, UserID INTEGER, DeviceID TEXT, InDeviceUpdatedDateTime INTEGER, CloudUpdatedDateTime INTEGER )");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Competition_mode (ID INTEGER PRIMARY KEY, GameID INTEGER, ShooterID INTEGER , Level INTEGER , StandNumber INTEGER , RoundNumber INTEGER , Status INTEGER  DEFAULT 0, MachineSlotID INTEGER, MachineID INTEGER, Rotate TEXT, Tilt TEXT, Roll TEXT, Spring TEXT,UserID INTEGER, DeviceID TEXT, InDeviceUpdatedDateTime INTEGER, CloudUpdatedDateTime INTEGER, IsDeleted INTEGER DEFAULT 0,  FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Settings (ID INTEGER PRIMARY KEY, Vibrate INTEGER, UserID INTEGER, DeviceID TEXT, InDeviceUpdatedDateTime INTEGER, CloudUpdatedDateTime INTEGER, IsDeleted INTEGER DEFAULT 0 )");


        // Must run after every statement is queued, since CreateTables works from the collected
        // list.
        CreateTables(db);
    }

    /**
     * Merges one cloud download into the local tables. Each list is handled on its own, in the
     * fixed order below. Each row is matched on its table's natural key plus UserID. Only UserID
     * is passed as a bound argument; the other key values are written into the WHERE text as plain
     * numbers. Nothing is wrapped in a transaction, so each delete, update and insert takes effect
     * on its own, and a throw partway through leaves the earlier tables already changed.
     */
    public void insertUpdateDataFromCloud(CloudTablesDataModel cloudTablesDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Rows flagged as deleted in the cloud are removed; the others are updated, or inserted when no row matched.
        if (cloudTablesDataModel.CloudControlZoneList.size() > 0) {
            for (CloudTablesDataModel.CloudControlZone data : cloudTablesDataModel.CloudControlZoneList) {
                ContentValues details = new ContentValues();
                details.put("Mode", data.getMode());
                details.put("MachineSlotID", data.getMachineSlotID());
                details.put("RollEnd", data.getRollEnd());
                details.put("RollStart", data.getRollStart());
                details.put("RotateEnd", data.getRotateEnd());
                details.put("RotateStart", data.getRotateStart());
                details.put("TiltEnd", data.getTiltEnd());
                details.put("TiltStart", data.getTiltStart());
                details.put("SpringEnd", data.getSpringEnd());
                details.put("SpringStart", data.getSpringStart());
                details.put("ZoneNo", data.getZoneNo());
                details.put("FieldSetupID", data.getFieldSetupID());
                // Both timestamps get the same cloud UpdatedWhen value, so a merged row records
                // the device copy and the cloud copy as equal.
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());

                if (data.isDeleted()) {
                    // A delete that matches no row changes nothing, so a removal for a row this
                    // device never had is harmless. The key is UserID, FieldSetupID, MachineSlotID
                    // and ZoneNo, the same key the update below uses.
                    db.delete("Control_Zone", "UserID = ? AND FieldSetupID = " + data.getFieldSetupID()
                            + " AND MachineSlotID = " + data.getMachineSlotID() + " AND ZoneNo = " + data.getZoneNo(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Control_Zone", details, "UserID = ? AND FieldSetupID = " + data.getFieldSetupID()
                            + " AND MachineSlotID = " + data.getMachineSlotID() + " AND ZoneNo = " + data.getZoneNo(), new String[]{String.valueOf(data.getUserID())});
                    // update returns the number of rows it changed. Zero means no local row has
                    // this key, so the row is inserted instead. If more than one row shares the
                    // key, all of them are overwritten and no insert follows.
                    if (update <= 0) {
                        db.insert("Control_Zone", null, details);
                    }
                }
            }
        }


        if (cloudTablesDataModel.CloudFieldSetupList.size() > 0) {
            for (CloudTablesDataModel.CloudFieldSetup data : cloudTablesDataModel.CloudFieldSetupList) {
                ContentValues details = new ContentValues();
                details.put("IsActive", data.isActive());
                details.put("Name", data.getName());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                // ID is part of the values as well as the key, so an inserted row keeps the cloud
                // ID rather than getting a new local one.
                details.put("ID", data.getID());
                if (data.isDeleted()) {
                    db.delete("Field_Setup", "UserID = ? AND ID = " + data.getID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Field_Setup", details, "UserID = ? AND ID = " + data.getID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Field_Setup", null, details);
                    }
                }
            }
        }

        if (cloudTablesDataModel.CloudGameList.size() > 0) {
            for (CloudTablesDataModel.CloudGame data : cloudTablesDataModel.CloudGameList) {
                ContentValues details = new ContentValues();
                details.put("Name", data.getName());
                details.put("GameTypeID", data.getGameTypeID());
                details.put("FieldSetupID", data.getFieldSetupID());
                // As with Field_Setup, the cloud ID is stored on insert. The same ID is used in
                // the match below.
                details.put("ID", data.getID());
                details.put("TrapType", data.isTrapType());
                details.put("TrapUsePresentations", data.isTrapUsePresentation());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    db.delete("Game", "UserID = ? AND ID = " + data.getID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Game", details, "UserID = ? AND ID = " + data.getID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game", null, details);
                    }
                }
            }
        }

        if (cloudTablesDataModel.CloudGameProgressList.size() > 0) {
            for (CloudTablesDataModel.CloudGameProgress data : cloudTablesDataModel.CloudGameProgressList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("GameTargetID", data.getGameTargetID());
                details.put("ShooterOffsetNumber", data.getShooterOffsetNumber());
                details.put("Position", data.getPosition());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Game_Progress has one row per user, GameID and GameTargetID.
                    // ShooterOffsetNumber is data only and is not part of the key.
                    db.delete("Game_Progress", "UserID = ? AND GameID = " + data.getGameID() + " AND GameTargetID = " + data.getGameTargetID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Game_Progress", details, "UserID = ? AND GameID = " + data.getGameID() + " AND GameTargetID = " + data.getGameTargetID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Progress", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudGameShootersList.size() > 0) {
            for (CloudTablesDataModel.CloudGameShooters data : cloudTablesDataModel.CloudGameShootersList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("StandID", data.getStandID());
                details.put("Name", data.getName());
                details.put("Color", data.getColor());
                details.put("SkillLevelNumber", data.getSkillLevelNumber());
                details.put("Position", data.getPosition());
                details.put("Yardage", data.getYardage());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Game_Shooters rows are keyed by GameID and StandID, so a second shooter
                    // record with the same pair overwrites the first instead of adding a row.
                    db.delete("Game_Shooters", "UserID = ? AND GameID = " + data.getGameID() + " AND StandID = " + data.getStandID(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Game_Shooters", details, "UserID = ? AND GameID = " + data.getGameID() + " AND StandID = " + data.getStandID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Shooters", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudGameTargetList.size() > 0) {
            for (CloudTablesDataModel.CloudGameTarget data : cloudTablesDataModel.CloudGameTargetList) {
                ContentValues details = new ContentValues();
                // ID is stored but is not used to match. The key is GameID, StandID and ROUND, so
                // two targets that differ only by ID map to one row. SQLite column names are
                // case-insensitive, so ROUND in the clause refers to the Round column.
                details.put("ID", data.getID());
                details.put("GameID", data.getGameID());
                details.put("ThrowTypeID", data.getThrowTypeID());
                details.put("StandID", data.getStandID());
                details.put("Round", data.getRound());
                details.put("IsEnabled", data.isEnabled());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    db.delete("Game_Target", "UserID = ? AND GameID = " + data.getGameID() + " AND StandID = " + data.getStandID() + " AND ROUND = " + data.getRound(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Game_Target", details, "UserID = ? AND GameID = " + data.getGameID() + " AND StandID = " + data.getStandID() + " AND ROUND = " + data.getRound(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Target", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudGameTargetThrowList.size() > 0) {
            for (CloudTablesDataModel.CloudGameTargetThrow data : cloudTablesDataModel.CloudGameTargetThrowList) {
                ContentValues details = new ContentValues();
                details.put("GameTargetID", data.getGameTargetID());
                details.put("PresentationID", data.getPresentationID());
                details.put("SEQ", data.getSEQ());
                details.put("IsDelay", data.isDelay());
                details.put("DelayTime", data.getDelayTime());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Throws are keyed by GameTargetID and SEQ. A throw's position in the sequence
                    // is its identity, and PresentationID is data only.
                    db.delete("Game_Target_Throw", "UserID = ? AND GameTargetID = " + data.getGameTargetID() + " AND "
                            + "SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Game_Target_Throw", details, "UserID = ? AND GameTargetID = " + data.getGameTargetID() + " AND "
                            + "SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Target_Throw", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudMachineSlotList.size() > 0) {
            for (CloudTablesDataModel.CloudMachineSlot data : cloudTablesDataModel.CloudMachineSlotList) {
                ContentValues details = new ContentValues();
                details.put("SlotNumber", data.getSlotNumber());
                details.put("FieldSetupID", data.getFieldSetupID());
                details.put("MachineID", data.getMachineID());
                details.put("xPosition", data.getxPosition());
                details.put("yPosition", data.getyPosition());
                details.put("zPosition", data.getzPosition());
                details.put("IsMachineSelected", data.isMachineSelected());
                details.put("GameID", data.getGameID());
                details.put("ClayCount", data.getClayCount());
                details.put("MachineTimePercentage", data.getTimePercentage());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Machine slots are keyed by SlotNumber within a FieldSetupID. MachineID and
                    // the x, y and z positions are data only, so moving a slot updates the row in
                    // place.
                    db.delete("Machine_Slot", "UserID = ? AND SlotNumber =" + data.getSlotNumber() + " AND FieldSetupID = " + data.getFieldSetupID(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Machine_Slot", details, "UserID = ? AND SlotNumber =" + data.getSlotNumber() + " AND FieldSetupID = " + data.getFieldSetupID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Machine_Slot", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudPresentationList.size() > 0) {
            for (CloudTablesDataModel.CloudPresentation data : cloudTablesDataModel.CloudPresentationList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("PresentationNo", data.getPresentationNo());
                details.put("Name", data.getName());
                details.put("MachineSlotID", data.getMachineSlotID());
                details.put("Rotate", data.getRotate());
                details.put("Tilt", data.getTilt());
                details.put("Roll", data.getRoll());
                details.put("Spring", data.getSpring());
                details.put("SkillLevelNumber", data.getSkillLevelNumber());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Presentations are keyed by GameID and PresentationNo. MachineSlotID and
                    // SkillLevelNumber are data only.
                    db.delete("Presentation", "UserID = ? AND GameID = " + data.getGameID() + " AND PresentationNo = " + data.getPresentationNo(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Presentation", details, "UserID = ? AND GameID = " + data.getGameID() + " AND PresentationNo = " + data.getPresentationNo(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Presentation", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudRoundList.size() > 0) {
            for (CloudTablesDataModel.CloudRound data : cloudTablesDataModel.CloudRoundList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("Name", data.getName());
                details.put("SEQ", data.getSEQ());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Round and Stand below use the same key shape, GameID plus SEQ, on their own
                    // tables.
                    db.delete("Round", "UserID = ? AND GameID = " + data.getGameID() + " AND SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Round", details, "UserID = ? AND GameID = " + data.getGameID() + " AND SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Round", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudStandList.size() > 0) {
            for (CloudTablesDataModel.CloudStand data : cloudTablesDataModel.CloudStandList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("Name", data.getName());
                details.put("SEQ", data.getSEQ());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    db.delete("Stand", "UserID = ? AND GameID = " + data.getGameID() + " AND SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Stand", details, "UserID = ? AND GameID = " + data.getGameID() + " AND SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Stand", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudTrapPresentationProgressList.size() > 0) {
            for (CloudTablesDataModel.CloudTrapPresentationProgress data : cloudTablesDataModel.CloudTrapPresentationProgressList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("PresentationNo", data.getPresentationNo());
                details.put("ShooterID", data.getShooterID());
                details.put("SkillLevelNumber", data.getSkillLevelNumber());
                details.put("StandNumber", data.getStandNumber());
                details.put("RoundNumber", data.getRoundNumber());
                details.put("Status", data.isStatus());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Trap progress is keyed by GameID, StandNumber, RoundNumber and ShooterID.
                    // PresentationNo and SkillLevelNumber are data only.
                    db.delete("Trap_Presentation_Progress", "UserID = ? AND GameID = " + data.getGameID() + " AND StandNumber = "
                            + data.getStandNumber() + " AND RoundNumber = " + data.getRoundNumber() + " AND ShooterID = " + data.getShooterID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Trap_Presentation_Progress", details, "UserID = ? AND GameID = " + data.getGameID() + " AND StandNumber = "
                            + data.getStandNumber() + " AND RoundNumber = " + data.getRoundNumber() + " AND ShooterID = " + data.getShooterID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Trap_Presentation_Progress", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudTrapSetupList.size() > 0) {
            for (CloudTablesDataModel.CloudTrapSetup data : cloudTablesDataModel.CloudTrapSetupList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("RollEnd", data.getRollEnd());
                details.put("RollStart", data.getRollStart());
                details.put("RotateEnd", data.getRotateEnd());
                details.put("RotateStart", data.getRotateStart());
                details.put("TiltEnd", data.getTiltEnd());
                details.put("TiltStart", data.getTiltStart());
                details.put("SkillLevelNumber", data.getSkillLevelNumber());
                details.put("MMD", data.getMMD());
                details.put("rollMMD", data.getRollMMD());
                details.put("tiltMMD", data.getTiltMMD());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // There is one trap setup per GameID and SkillLevelNumber.
                    db.delete("Trap_Setup", "UserID = ? AND GameID = " + data.getGameID() + " AND SkillLevelNumber = " + data.getSkillLevelNumber(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Trap_Setup", details, "UserID = ? AND GameID = " + data.getGameID() + " AND SkillLevelNumber = " + data.getSkillLevelNumber(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Trap_Setup", null, details);
                    }
                }
            }
        }

        if (cloudTablesDataModel.CloudGameScoreList.size() > 0) {
            for (CloudTablesDataModel.CloudGameScore data : cloudTablesDataModel.CloudGameScoreList) {
                ContentValues details = new ContentValues();
                details.put("GameTargetID", data.getGameTargetID());
                details.put("IsHit", data.isHit());
                details.put("IsGunFailure", data.isGunFailure());
                details.put("ShooterID", data.getShooterID());
                details.put("GameID", data.getGameID());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Scores are keyed by GameID and GameTargetID only. ShooterID is written but
                    // not matched, so scores from different shooters on the same target resolve to
                    // one row.
                    db.delete("Game_Score", "UserID = ? AND GameID = " + data.getGameID() + " AND GameTargetID = " + data.getGameTargetID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Game_Score", details, "UserID = ? AND GameID = " + data.getGameID() + " AND GameTargetID = " + data.getGameTargetID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Score", null, details);
                    }
                }
            }
        }
    }

    /**
     * Stamps every row of all fourteen synced tables with the given time. A null WHERE clause
     * matches all rows, for every user, not just the rows merged above. The table list must stay
     * in step with the tables handled in insertUpdateDataFromCloud, or a table left out keeps its
     * old stamps.
     */
    public void UpdateCloudInDeviceDateTime(String cloudLatestDateAndTime) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues details = new ContentValues();
        details.put("CloudUpdatedDateTime", cloudLatestDateAndTime);
        details.put("InDeviceUpdatedDateTime", cloudLatestDateAndTime);
        db.update("Game", details, null, null);
        db.update("Field_Setup", details, null, null);
        db.update("Game_Target", details, null, null);
        db.update("Machine_Slot", details, null, null);
        db.update("Presentation", details, null, null);
        db.update("Game_Target_Throw", details, null, null);
        db.update("Stand", details, null, null);
        db.update("Round", details, null, null);
        db.update("Game_Progress", details, null, null);
        db.update("Game_Shooters", details, null, null);
        db.update("Control_Zone", details, null, null);
        db.update("Trap_Setup", details, null, null);
        db.update("Trap_Presentation_Progress", details, null, null);
        db.update("Game_Score", details, null, null);
    }


    /**
     * Sets the current time as CloudUpdatedDateTime on the Users row. The row is matched on the
     * Email column, with the UserID argument as the value.
     */
    public void updateUserUpdatedDateTime(String UserID) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues details = new ContentValues();
        String cloudUpdatedDateTime = getCurrentTimeUsingDate();
        details.put("CloudUpdatedDateTime", cloudUpdatedDateTime);
        // The in-memory user details are updated before the database write. They change even if no
        // Users row matches.
        Globals.userDetails.setUpdatedDateTime(cloudUpdatedDateTime);
        db.update("Users", details, "Email = ?", new String[]{String.valueOf(UserID)});
    }

    // Hash of a random UUID with the minus sign stripped.
    public int generateID() {
        UUID random = UUID.randomUUID();
        String randomUUIDString = random.toString();
        // hashCode folds the 36-character UUID text into a 32-bit int, so different UUIDs can give
        // the same ID.
        String uid = "" + randomUUIDString.hashCode();
        String filterString = "" + uid;
        // Removing the minus sign makes a negative hash positive. For example, a hash of -123456
        // becomes "123456", which parses to 123456. This also means a hash and its negative both
        // give the same ID.
        String str = filterString.replaceAll("-", "");
        return Integer.parseInt(str);

    }
    /*
     * Collects the current user's rows that changed on the device since their
     * last cloud update, from each game table, into a CloudTablesDataModel.
     */
    public CloudTablesDataModel getCloudSyncDataFromDevice() {
        CloudTablesDataModel cloudData = new CloudTablesDataModel();
        Cursor res;
        CloudTablesDataModel.CloudGame data;
        SQLiteDatabase db = this.getReadableDatabase();
        // A row counts as changed when its cloud and device timestamps differ in either direction,
        // not only when the device copy is newer. IFNULL maps a missing timestamp to 0, so a row
        // with neither timestamp is skipped. A row with only InDeviceUpdatedDateTime set is picked
        // up, because 0 differs from any real value. The same test and user filter are repeated
        // for every table below.
        res = db.rawQuery("SELECT * FROM Game WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        // An empty result skips the loop, so that table's list stays empty. Because every table is
        // handled this way, the method always returns a model and never null.
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data = new CloudTablesDataModel.CloudGame();
                // Columns are read as text and parsed with Integer.parseInt. Any column parsed
                // without a null check must hold an integer string. A null or non-numeric value
                // throws NumberFormatException and aborts the whole collection, discarding the
                // lists already built.
                data.setID(Integer.parseInt(res.getString(res.getColumnIndex("ID"))));
                data.setGameTypeID(Integer.parseInt(res.getString(res.getColumnIndex("GameTypeID"))));
                // FieldSetupID may be null in Game. When it is, the setter is skipped and the
                // model keeps whatever default it was built with, so a null column is not sent as
                // 0 by this code.
                if (res.getString(res.getColumnIndex("FieldSetupID")) != null) {
                    data.setFieldSetupID(Integer.parseInt(res.getString(res.getColumnIndex("FieldSetupID"))));
                }
                // Flags are true only for exactly 1. Any other integer, such as 0 or 2, becomes
                // false, and a null flag column throws instead of defaulting.
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("TrapType")));
                if (tempVal == 1) {
                    data.setTrapType(true);
                } else {
                    data.setTrapType(false);
                }
                if (Integer.parseInt(res.getString(res.getColumnIndex("TrapUsePresentations"))) == 1) {
                    data.setTrapUsePresentation(true);
                } else {
                    data.setTrapUsePresentation(false);
                }
                data.setName(res.getString(res.getColumnIndex("Name")));
                // The device-side change time is what gets sent as the update time.
                // CloudUpdatedDateTime is only used to select the row and is never copied into the
                // model.
                data.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                // UserID and DeviceID come from the current session, not from the row. The WHERE
                // clause already guarantees the row's UserID equals this email.
                data.setUserID(Globals.userDetails.getEmail());
                data.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data.setDeleted(true);
                } else {
                    data.setDeleted(false);
                }
                cloudData.CloudGameList.add(data);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudFieldSetup data1;
        // The cursor variable is reassigned for each table. The order of the sections only decides
        // the order in which lists are filled; each table is queried on its own.
        res = db.rawQuery("SELECT * FROM Field_Setup WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data1 = new CloudTablesDataModel.CloudFieldSetup();
                data1.setID(Integer.parseInt(res.getString(res.getColumnIndex("ID"))));
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsActive")));
                if (tempVal == 1) {
                    data1.setActive(true);
                } else {
                    data1.setActive(false);
                }
                data1.setName(res.getString(res.getColumnIndex("Name")));
                data1.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data1.setUserID(Globals.userDetails.getEmail());
                data1.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data1.setDeleted(true);
                } else {
                    data1.setDeleted(false);
                }
                cloudData.CloudFieldSetupList.add(data1);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameTarget data2;
        res = db.rawQuery("SELECT * FROM Game_Target WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data2 = new CloudTablesDataModel.CloudGameTarget();
                data2.setID(Integer.parseInt(res.getString(res.getColumnIndex("ID"))));
                data2.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data2.setThrowTypeID(Integer.parseInt(res.getString(res.getColumnIndex("ThrowTypeID"))));
                data2.setStandID(Integer.parseInt(res.getString(res.getColumnIndex("StandID"))));
                data2.setRound(Integer.parseInt(res.getString(res.getColumnIndex("Round"))));
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsEnabled")));
                if (tempVal == 1) {
                    data2.setEnabled(true);
                } else {
                    data2.setEnabled(false);
                }
                data2.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data2.setUserID(Globals.userDetails.getEmail());
                data2.setDeviceID(Globals.DeviceID);
                int tempVal1 = Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted")));
                if (tempVal1 == 1) {
                    data2.setDeleted(true);
                } else {
                    data2.setDeleted(false);
                }
                cloudData.CloudGameTargetList.add(data2);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudMachineSlot data3;
        res = db.rawQuery("SELECT * FROM Machine_Slot WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data3 = new CloudTablesDataModel.CloudMachineSlot();

                // GameID and ClayCount may be null in Machine_Slot and are set only when present.
                // SlotNumber, FieldSetupID, MachineTimePercentage and the flags have no such check
                // and must be non-null.
                if (res.getString(res.getColumnIndex("GameID")) != null) {
                    data3.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                }
                data3.setSlotNumber(Integer.parseInt(res.getString(res.getColumnIndex("SlotNumber"))));
                data3.setFieldSetupID(Integer.parseInt(res.getString(res.getColumnIndex("FieldSetupID"))));
                data3.setMachineID(res.getString(res.getColumnIndex("MachineID")));
                // Positions are passed through as raw strings, without parsing. A null position
                // therefore reaches the model as null instead of failing.
                data3.setxPosition(res.getString(res.getColumnIndex("xPosition")));
                data3.setyPosition(res.getString(res.getColumnIndex("yPosition")));
                data3.setzPosition(res.getString(res.getColumnIndex("zPosition")));
                if (res.getString(res.getColumnIndex("ClayCount")) != null) {
                    data3.setClayCount(Integer.parseInt(res.getString(res.getColumnIndex("ClayCount"))));
                }
                data3.setTimePercentage(Integer.parseInt(res.getString(res.getColumnIndex("MachineTimePercentage"))));
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsMachineSelected")));
                // The boolean form here follows the same rule as the if/else blocks elsewhere:
                // only 1 maps to true.
                data3.setMachineSelected(tempVal == 1);
                data3.setDeleted(Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1);
                data3.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data3.setUserID(Globals.userDetails.getEmail());
                data3.setDeviceID(Globals.DeviceID);
                cloudData.CloudMachineSlotList.add(data3);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudPresentation data4;
        res = db.rawQuery("SELECT * FROM Presentation WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data4 = new CloudTablesDataModel.CloudPresentation();
                data4.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data4.setPresentationNo(Integer.parseInt(res.getString(res.getColumnIndex("PresentationNo"))));
                // Name and Spring are optional in Presentation; when null, the model's default is
                // kept. Rotate, Tilt and Roll are copied as text even when null.
                if (res.getString(res.getColumnIndex("Name")) != null) {
                    data4.setName(res.getString(res.getColumnIndex("Name")));
                }
                data4.setMachineSlotID(Integer.parseInt(res.getString(res.getColumnIndex("MachineSlotID"))));
                data4.setRotate(res.getString(res.getColumnIndex("Rotate")));
                data4.setTilt(res.getString(res.getColumnIndex("Tilt")));
                data4.setRoll(res.getString(res.getColumnIndex("Roll")));
                if (res.getString(res.getColumnIndex("Spring")) != null) {
                    data4.setSpring(res.getString(res.getColumnIndex("Spring")));
                }
                data4.setSkillLevelNumber(Integer.parseInt(res.getString(res.getColumnIndex("SkillLevelNumber"))));
                data4.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data4.setUserID(Globals.userDetails.getEmail());
                data4.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data4.setDeleted(true);
                } else {
                    data4.setDeleted(false);
                }
                cloudData.CloudPresentationList.add(data4);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameTargetThrow data5;
        res = db.rawQuery("SELECT * FROM Game_Target_Throw WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data5 = new CloudTablesDataModel.CloudGameTargetThrow();
                data5.setGameTargetID(Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID"))));
                data5.setPresentationID(Integer.parseInt(res.getString(res.getColumnIndex("PresentationID"))));
                data5.setSEQ(Integer.parseInt(res.getString(res.getColumnIndex("SEQ"))));
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsDelay")));
                if (tempVal == 1) {
                    data5.setDelay(true);
                } else {
                    data5.setDelay(false);
                }
                data5.setDelayTime((int) Float.parseFloat(res.getString(res.getColumnIndex("DelayTime"))));
                data5.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data5.setUserID(Globals.userDetails.getEmail());
                data5.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data5.setDeleted(true);
                } else {
                    data5.setDeleted(false);
                }
                cloudData.CloudGameTargetThrowList.add(data5);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudStand data6;
        res = db.rawQuery("SELECT * FROM Stand WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data6 = new CloudTablesDataModel.CloudStand();
                data6.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data6.setName(res.getString(res.getColumnIndex("Name")));
                data6.setSEQ(Integer.parseInt(res.getString(res.getColumnIndex("SEQ"))));
                data6.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data6.setUserID(Globals.userDetails.getEmail());
                data6.setDeviceID(Globals.DeviceID);
                data6.setDeleted(Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1);
                cloudData.CloudStandList.add(data6);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudRound data7;
        res = db.rawQuery("SELECT * FROM Round WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data7 = new CloudTablesDataModel.CloudRound();
                data7.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data7.setName(res.getString(res.getColumnIndex("Name")));
                data7.setSEQ(Integer.parseInt(res.getString(res.getColumnIndex("SEQ"))));
                data7.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data7.setUserID(Globals.userDetails.getEmail());
                data7.setDeviceID(Globals.DeviceID);
                data7.setDeleted(Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1);
                cloudData.CloudRoundList.add(data7);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameProgress data8;
        res = db.rawQuery("SELECT * FROM Game_Progress WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data8 = new CloudTablesDataModel.CloudGameProgress();
                // GameTargetID may be null in Game_Progress, for example progress tied to a game
                // but no specific target, so it is parsed only when present.
                String gameTargetId = res.getString(res.getColumnIndex("GameTargetID"));
                if (gameTargetId != null) {
                    data8.setGameTargetID(Integer.parseInt(gameTargetId));
                }
                data8.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data8.setShooterOffsetNumber(Integer.parseInt(res.getString(res.getColumnIndex("ShooterOffsetNumber"))));
                data8.setPosition(Integer.parseInt(res.getString(res.getColumnIndex("Position"))));
                data8.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data8.setUserID(Globals.userDetails.getEmail());
                data8.setDeviceID(Globals.DeviceID);
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted")));
                if (tempVal == 1) {
                    data8.setDeleted(true);
                } else {
                    data8.setDeleted(false);
                }
                cloudData.CloudGameProgressList.add(data8);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameShooters data9;
        res = db.rawQuery("SELECT * FROM Game_Shooters WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data9 = new CloudTablesDataModel.CloudGameShooters();
                data9.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data9.setStandID(Integer.parseInt(res.getString(res.getColumnIndex("StandID"))));
                data9.setName(res.getString(res.getColumnIndex("Name")));
                data9.setSkillLevelNumber(Integer.parseInt(res.getString(res.getColumnIndex("SkillLevelNumber"))));
                data9.setColor(res.getString(res.getColumnIndex("Color")));
                data9.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data9.setPosition(Integer.parseInt(res.getString(res.getColumnIndex("Position"))));
                data9.setYardage(Integer.parseInt(res.getString(res.getColumnIndex("Yardage"))));
                data9.setUserID(Globals.userDetails.getEmail());
                data9.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data9.setDeleted(true);
                } else {
                    data9.setDeleted(false);
                }
                cloudData.CloudGameShootersList.add(data9);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudControlZone data10;
        res = db.rawQuery("SELECT * FROM Control_Zone WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data10 = new CloudTablesDataModel.CloudControlZone();
                data10.setMachineSlotID(Integer.parseInt(res.getString(res.getColumnIndex("MachineSlotID"))));
                // Control zone ranges are carried as text, start and end alike, so no numeric
                // range check happens here. ZoneNo and FieldSetupID must be integers.
                data10.setRollEnd(res.getString(res.getColumnIndex("RollEnd")));
                data10.setRollStart(res.getString(res.getColumnIndex("RollStart")));
                data10.setRotateEnd(res.getString(res.getColumnIndex("RotateEnd")));
                data10.setRotateStart(res.getString(res.getColumnIndex("RotateStart")));
                data10.setTiltEnd(res.getString(res.getColumnIndex("TiltEnd")));
                data10.setTiltStart(res.getString(res.getColumnIndex("TiltStart")));
                data10.setSpringEnd(res.getString(res.getColumnIndex("SpringEnd")));
                data10.setSpringStart(res.getString(res.getColumnIndex("SpringStart")));
                data10.setZoneNo(Integer.parseInt(res.getString(res.getColumnIndex("ZoneNo"))));
                data10.setFieldSetupID(Integer.parseInt(res.getString(res.getColumnIndex("FieldSetupID"))));
                data10.setMode(res.getString(res.getColumnIndex("Mode")));
                data10.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data10.setUserID(Globals.userDetails.getEmail());
                data10.setDeviceID(Globals.DeviceID);
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted")));
                if (tempVal == 1) {
                    data10.setDeleted(true);
                } else {
                    data10.setDeleted(false);
                }
                cloudData.CloudControlZoneList.add(data10);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudTrapSetup data11;
        res = db.rawQuery("SELECT * FROM Trap_Setup WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data11 = new CloudTablesDataModel.CloudTrapSetup();
                // Only the start and end values of the trap ranges are sent as text. The three MMD
                // values must parse as integers.
                data11.setRollEnd(res.getString(res.getColumnIndex("RollEnd")));
                data11.setRollStart(res.getString(res.getColumnIndex("RollStart")));
                data11.setRotateEnd(res.getString(res.getColumnIndex("RotateEnd")));
                data11.setRotateStart(res.getString(res.getColumnIndex("RotateStart")));
                data11.setTiltEnd(res.getString(res.getColumnIndex("TiltEnd")));
                data11.setTiltStart(res.getString(res.getColumnIndex("TiltStart")));
                data11.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data11.setSkillLevelNumber(Integer.parseInt(res.getString(res.getColumnIndex("SkillLevelNumber"))));
                // MMD, rollMMD and tiltMMD are looked up by exact column name, so the lower-case
                // spelling of the last two has to match the table definition.
                data11.setMMD(Integer.parseInt(res.getString(res.getColumnIndex("MMD"))));
                data11.setRollMMD(Integer.parseInt(res.getString(res.getColumnIndex("rollMMD"))));
                data11.setTiltMMD(Integer.parseInt(res.getString(res.getColumnIndex("tiltMMD"))));
                data11.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data11.setUserID(Globals.userDetails.getEmail());
                data11.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data11.setDeleted(true);
                } else {
                    data11.setDeleted(false);
                }
                cloudData.CloudTrapSetupList.add(data11);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudTrapPresentationProgress data12;
        res = db.rawQuery("SELECT * FROM Trap_Presentation_Progress WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data12 = new CloudTablesDataModel.CloudTrapPresentationProgress();
                data12.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data12.setPresentationNo(Integer.parseInt(res.getString(res.getColumnIndex("PresentationNo"))));
                data12.setShooterID(Integer.parseInt(res.getString(res.getColumnIndex("ShooterID"))));
                data12.setSkillLevelNumber(Integer.parseInt(res.getString(res.getColumnIndex("SkillLevelNumber"))));
                data12.setStandNumber(Integer.parseInt(res.getString(res.getColumnIndex("StandNumber"))));
                data12.setRoundNumber(Integer.parseInt(res.getString(res.getColumnIndex("RoundNumber"))));
                // Status is a numeric column in the table, reduced to a boolean where only 1 means
                // true.
                if (Integer.parseInt(res.getString(res.getColumnIndex("Status"))) == 1) {
                    data12.setStatus(true);
                } else {
                    data12.setStatus(false);
                }
                data12.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data12.setUserID(Globals.userDetails.getEmail());
                data12.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data12.setDeleted(true);
                } else {
                    data12.setDeleted(false);
                }
                cloudData.CloudTrapPresentationProgressList.add(data12);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameScore data13;
        res = db.rawQuery("SELECT * FROM Game_Score WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data13 = new CloudTablesDataModel.CloudGameScore();
                // Game_Score sends its own row ID, as do Game, Field_Setup and Game_Target. The
                // other tables are sent without an ID and are identified only by their foreign
                // keys and numbers.
                data13.setID(Integer.parseInt(res.getString(res.getColumnIndex("ID"))));
                data13.setGameTargetID(Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID"))));
                // IsHit and IsGunFailure are read independently; nothing here stops both from
                // being true on one row.
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsHit"))) == 1) {
                    data13.setHit(true);
                } else {
                    data13.setHit(false);
                }
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure"))) == 1) {
                    data13.setGunFailure(true);
                } else {
                    data13.setGunFailure(false);
                }
                data13.setShooterID(Integer.parseInt(res.getString(res.getColumnIndex("ShooterID"))));
                data13.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data13.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data13.setUserID(Globals.userDetails.getEmail());
                data13.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data13.setDeleted(true);
                } else {
                    data13.setDeleted(false);
                }
                cloudData.CloudGameScoreList.add(data13);
            } while (res.moveToNext());
        }
        // Each list holds only the current user's changed rows, including soft-deleted ones marked
        // through IsDeleted, so deletions are synced as well as edits.
        return cloudData;
    }

	public String getCurrentTimeUsingDate() {
		Date date = new Date();
		String strDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
		DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
		String formattedDate = dateFormat.format(date);
		return formattedDate;
	}


	public Cursor getUserDetails(String Email) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT * FROM " + "Users" + " WHERE "
				+ "Email = ?", new String[]{String.valueOf(Email)});
		return res;
	}

	public Cursor validateUser(String Email, String Password, boolean rememberMe) {
		SQLiteDatabase db = this.getReadableDatabase();


		ContentValues details = new ContentValues();
		details.put("RememberMe", rememberMe);

		db.update("Users", details, "Email = ?",
				new String[]{Email.trim()});

		Cursor res = db.rawQuery("SELECT * FROM " + "Users" + " WHERE "
				+ "Email = ? AND " + "Password = ?",
				new String[]{Email.trim(), Password.trim()});
		return res;
	}

	public void changePasswordToLocalDatabase(String Email, String Password) {
		SQLiteDatabase db = this.getReadableDatabase();

		ContentValues details = new ContentValues();
		details.put("Password", Password);

		db.update("Users", details, "Email = ?",
				new String[]{Email.trim()});

	}



	public void updateUserIDForExistingGames(UserDetailsDatamodel data) {
		SQLiteDatabase db = this.getReadableDatabase();

		ContentValues details = new ContentValues();

		details.put("UserID", data.getEmail().trim());
		details.put("DeviceID", Globals.DeviceID);
		db.update("Game", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Field_Setup", details,
				"IFNULL(UserID,'')=''", null);

		db.update("Game_Target", details,
				"IFNULL(UserID,'')=''", null);

		db.update("Machine_Slot", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Presentation", details, "IFNULL(UserID,'')=''",
				null);
		db.update("Game_Target_Throw", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Stand", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Round", details, "IFNULL(UserID,'')=''",
				null);
		db.update("Game_Progress", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Game_Shooters", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Control_Zone", details, "IFNULL(UserID,'')=''",
				null);
		db.update("Trap_Setup", details, "IFNULL(UserID,'')=''",
				null);


		db.update("Trap_Presentation_Progress", details, "IFNULL(UserID,'')=''",
				null);

		db.update("Game_Score", details, "IFNULL(UserID,'')=''",
				null);


	}


	public void insertUserDetails(UserDetailsDatamodel data) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor res = db.rawQuery("SELECT * FROM " + "Users" + " WHERE "
				+ "Email = ?", new String[]{data.getEmail().trim()});

		if (res.getCount() <= 0) {
			ContentValues details = new ContentValues();
			details.put("Email", data.getEmail().trim());
			details.put("FirstName", data.getFirstName().trim());
			details.put("LastName", data.getLastName().trim());
			details.put("PhoneNumber", data.getPhoneNumber().trim());
			details.put("Password", data.getPassword().trim());
			details.put("RememberMe", data.isRememberMe());
			db.insert("Users", null, details);
		}
	}

	private void addDefaultFieldSetup() {
		int insertedFieldSetupID = saveFieldSetupName(0, "Default");
		for (int temp = 1; temp <= 3; temp++) {
			FieldSetupDetailsUiModel data = new FieldSetupDetailsUiModel();
			data.setFieldSetupID(insertedFieldSetupID);
			data.setMachineSlotNo(temp);
			data.setMachineName("Empty Slot");
			data.setxPos("0");
			data.setyPos("0");
			data.setzPos("0");
			saveFieldSetupDetails(data);

			{
				SQLiteDatabase db = this.getWritableDatabase();
				ContentValues details = new ContentValues();
				details.put("IsMachineSelected", true);

				details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
				details.put("DeviceID", Globals.DeviceID);
				if (Globals.userDetails != null)
					details.put("UserID", Globals.userDetails.getEmail());

				db.update("Machine_Slot", details,
						"FieldSetupID=" + insertedFieldSetupID + " AND SlotNumber = 1 ",
						null);
			}


			FieldSetupControlZoneDataModel controlZoneData = new FieldSetupControlZoneDataModel();
			controlZoneData.setMode("TZ");
			controlZoneData.setMachineSlotID(temp);//MachineSlotNo same as MachineSlotID
			controlZoneData.setRollEnd("30");
			controlZoneData.setRollStart("-30");
			controlZoneData.setRotateEnd("360");
			controlZoneData.setRotateStart("0");
			controlZoneData.setTiltEnd("60");
			controlZoneData.setTiltStart("40");
			controlZoneData.setSpringEnd("0");
			controlZoneData.setSpringStart("0");
			controlZoneData.setZoneNo(temp);
			controlZoneData.setPercentage(100);
			controlZoneData.setFieldSetupID(insertedFieldSetupID);
			saveFieldSetupControlZone(controlZoneData);
		}
	}


	private void addDefaultFiveStandGame() {
		int insertedGameID = saveFiStandGameName(0, "Default", "5-Stand");
		FiStandPresentationSetupDataModel dataSaved = null;

		for (int temp = 1; temp <= 12; temp++) {
			dataSaved = new FiStandPresentationSetupDataModel();
			dataSaved.setGameID(insertedGameID);
			dataSaved.setPresentationNo(temp);
			dataSaved.setPresentationName("");

			switch (temp) {
				case 1:
					dataSaved.setRotate("0");
					dataSaved.setMachineName("1");
					dataSaved.setSlotNumber("1");
					break;
				case 2:
					dataSaved.setRotate("90");
					dataSaved.setMachineName("1");
					dataSaved.setSlotNumber("1");

					break;
				case 3:
					dataSaved.setRotate("180");
					dataSaved.setMachineName("1");
					dataSaved.setSlotNumber("1");

					break;
				case 4:
					dataSaved.setRotate("270");
					dataSaved.setMachineName("1");
					dataSaved.setSlotNumber("1");
					break;
				case 5:
					dataSaved.setRotate("0");
					dataSaved.setMachineName("2");
					dataSaved.setSlotNumber("2");

					break;
				case 6:
					dataSaved.setRotate("90");
					dataSaved.setMachineName("2");
					dataSaved.setSlotNumber("2");
					break;
				case 7:
					dataSaved.setRotate("180");
					dataSaved.setMachineName("2");
					dataSaved.setSlotNumber("2");
					break;
				case 8:
					dataSaved.setRotate("270");
					dataSaved.setMachineName("2");
					dataSaved.setSlotNumber("2");
					break;
				case 9:

					dataSaved.setRotate("0");
					dataSaved.setMachineName("3");
					dataSaved.setSlotNumber("3");
					break;
				case 10:

					dataSaved.setRotate("90");
					dataSaved.setMachineName("3");
					dataSaved.setSlotNumber("3");
					break;
				case 11:
					dataSaved.setRotate("180");
					dataSaved.setMachineName("3");
					dataSaved.setSlotNumber("3");
					break;
				case 12:
					dataSaved.setRotate("270");
					dataSaved.setMachineName("3");
					dataSaved.setSlotNumber("3");
					break;
			}
			dataSaved.setRoll("0");
			dataSaved.setTilt("0");
			dataSaved.setSpring("0");
			dataSaved.setSkillLevelNumber(0);
			savePresentations(dataSaved, insertedGameID);
		}
		//5 Stands
		for (int temp = 1; temp <= 5; temp++) {
			FiStandMenuStandsDataModel stands = new FiStandMenuStandsDataModel();
			stands.setGameID(insertedGameID);
			stands.setName(String.valueOf(temp));
			stands.setSEQ(String.valueOf(temp));
			saveStands(stands);
		}

		//2 Rounds
		for (int temp = 1; temp <= 2; temp++) {
			FiStandMenuRoundsDataModel rounds = new FiStandMenuRoundsDataModel();
			rounds.setGameID(insertedGameID);
			rounds.setName("Set " + String.valueOf(temp));
			rounds.setSEQ(String.valueOf(temp));
			saveRounds(rounds);
		}

		int gameTargetID = 0;
		// 2 Shooters
		for (int temp = 1; temp <= 2; temp++) {
			String color = "";
			String playerName = "";
			if (temp == 1) {
				color = "orange";
				playerName = "Player 1";
			}
			if (temp == 2) {
				color = "green";
				playerName = "Player 2";
			}

			saveFiStandShooterName(insertedGameID, temp, playerName, "0", color, 0, 0, true);
		}

		FiStandGameTargetDetailsDataModel data = null;


		for (int stand = 1; stand <= 5; stand++) {
			boolean isEnabled = false;
			if (stand <= 2)
				isEnabled = true;
			for (int round = 1; round <= 2; round++) {
				data = new FiStandGameTargetDetailsDataModel();
				if (stand == 1 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(1);
					data.setTargetSequence(1);
				}
				if (stand == 2 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(5);
					data.setTargetSequence(1);
				}


				if (stand == 3 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(9);
					data.setTargetSequence(1);
				}
				if (stand == 1 && round == 2) {
					data.setThrowTypeID(1);
					data.setPresentationID(10);
					data.setTargetSequence(1);
				}
				if (stand == 2 && round == 2) {
					data.setThrowTypeID(1);
					data.setPresentationID(3);
					data.setTargetSequence(1);
				}
				if (stand == 3 && round == 2) {
					data.setThrowTypeID(1);
					data.setPresentationID(11);
					data.setTargetSequence(1);
				}
				if (stand == 4 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(2);
					data.setTargetSequence(1);
				}
				if (stand == 4 && round == 2) {
					data.setThrowTypeID(2);
					data.setPresentationID(1);
					data.setTargetSequence(1);
				}
				if (stand == 5 && round == 1) {
					data.setThrowTypeID(1);
					data.setPresentationID(6);
					data.setTargetSequence(1);
				}
				if (stand == 5 && round == 2) {
					data.setThrowTypeID(3);
					data.setPresentationID(1);
					data.setTargetSequence(1);
				}

				data.setDelay(false);
				data.setDelayTime("0");


				gameTargetID = saveGameTargetForDefaultGames(data, insertedGameID, stand, round, isEnabled);

				if (data.getThrowTypeID() == 2) {
					data.setPresentationID(1);
					data.setTargetSequence(1);
					saveGameTargetThrow(data, gameTargetID);

					data.setPresentationID(4);
					data.setTargetSequence(2);
					saveGameTargetThrow(data, gameTargetID);
				} else if (data.getThrowTypeID() == 3) {
					data.setPresentationID(11);
					data.setTargetSequence(1);
					saveGameTargetThrow(data, gameTargetID);

					data.setPresentationID(5);
					data.setTargetSequence(2);
					saveGameTargetThrow(data, gameTargetID);
				} else
					saveGameTargetThrow(data, gameTargetID);
			}
		}

	}

    /**
     * Seeds the database with a default trap game: its presentations, stands, rounds,
     * shooters, targets and trap skill levels.
     */
    private void addDefaultTrapGame() {
        // The returned ID ties every row below (presentations, stands, rounds, shooters, targets,
        // skill levels) to this one game, so this insert must run first.
        int insertedGameID = saveFiStandGameName(0,"Default","TRAP");
        // This sets the trap type to 8 and enables presentation use for the game, before any child
        // rows are added.
        updateGameTrapType(insertedGameID,8);
        updateGameTrapUsePresentationsFlag(insertedGameID,true);
        // Presentations 1 to 125 fall into five blocks of 25, one block per skill level. For
        // example, 26 to 50 are level 2 and 101 to 125 are level 5. Changing the count or block
        // size means changing these bounds and the switch cases together.
        for(int temp=1;temp<=125;temp++) {
            FiStandPresentationSetupDataModel dataSaved = new FiStandPresentationSetupDataModel();
            if(temp<=25)
                dataSaved.setSkillLevelNumber(1);
            else if(temp>25 && temp<=50)
                dataSaved.setSkillLevelNumber(2);
            else if(temp>50 && temp<=75)
                dataSaved.setSkillLevelNumber(3);
            else if(temp>75 && temp<=100)
                dataSaved.setSkillLevelNumber(4);
            else if(temp>100 && temp<=125)
                dataSaved.setSkillLevelNumber(5);


            dataSaved.setGameID(insertedGameID);
            dataSaved.setPresentationNo(temp);
            dataSaved.setPresentationName("");
            dataSaved.setMachineName("1");
            dataSaved.setSlotNumber("1");
            // Each case fixes the rotate, roll and tilt for one presentation number. All values
            // are stored as strings. Rotate runs 0 to 360 and wraps, so 349 and 13 lie on either
            // side of straight ahead. Cases 1 to 75 keep roll at 0 and tilt at 45. Cases 76 to 100
            // add roll. Cases 101 to 125 also vary tilt (45 to 60) and widen roll to about ±30.
            switch (temp){
                case 1:
                    dataSaved.setRotate("13");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 2:
                    dataSaved.setRotate("4");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 3:
                    dataSaved.setRotate("349");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 4:
                    // Both 360 and 0 mean the same rotate position; 360 is kept as written.
                    dataSaved.setRotate("360");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 5:
                    dataSaved.setRotate("11");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 6:
                    dataSaved.setRotate("357");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 7:
                    dataSaved.setRotate("350");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 8:
                    dataSaved.setRotate("16");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 9:
                    dataSaved.setRotate("351");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 10:
                    dataSaved.setRotate("356");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 11:
                    dataSaved.setRotate("344");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 12:
                    dataSaved.setRotate("352");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 13:
                    dataSaved.setRotate("14");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 14:
                    dataSaved.setRotate("347");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 15:
                    dataSaved.setRotate("8");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 16:
                    dataSaved.setRotate("15");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 17:
                    dataSaved.setRotate("345");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 18:
                    dataSaved.setRotate("10");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 19:
                    dataSaved.setRotate("2");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 20:
                    dataSaved.setRotate("354");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 21:
                    dataSaved.setRotate("9");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 22:
                    dataSaved.setRotate("3");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 23:
                    dataSaved.setRotate("12");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 24:
                    dataSaved.setRotate("346");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 25:
                    dataSaved.setRotate("7");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 26:
                    dataSaved.setRotate("18");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 27:
                    dataSaved.setRotate("1");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 28:
                    dataSaved.setRotate("353");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 29:
                    dataSaved.setRotate("14");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 30:
                    dataSaved.setRotate("9");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 31:
                    dataSaved.setRotate("355");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 32:
                    dataSaved.setRotate("339");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 33:
                    dataSaved.setRotate("16");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 34:
                    dataSaved.setRotate("357");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 35:
                    dataSaved.setRotate("19");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 36:
                    dataSaved.setRotate("10");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 37:
                    dataSaved.setRotate("360");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 38:
                    dataSaved.setRotate("15");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 39:
                    dataSaved.setRotate("359");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 40:
                    dataSaved.setRotate("338");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 41:
                    dataSaved.setRotate("345");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 42:
                    dataSaved.setRotate("356");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 43:
                    dataSaved.setRotate("349");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 44:
                    dataSaved.setRotate("12");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 45:
                    dataSaved.setRotate("346");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 46:
                    dataSaved.setRotate("2");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 47:
                    dataSaved.setRotate("8");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 48:
                    dataSaved.setRotate("340");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 49:
                    dataSaved.setRotate("347");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 50:
                    dataSaved.setRotate("4");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 51:
                    dataSaved.setRotate("33");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 52:
                    dataSaved.setRotate("17");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 53:
                    dataSaved.setRotate("43");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 54:
                    dataSaved.setRotate("2");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 55:
                    dataSaved.setRotate("353");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 56:
                    dataSaved.setRotate("8");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 57:
                    dataSaved.setRotate("45");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 58:
                    dataSaved.setRotate("352");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 59:
                    dataSaved.setRotate("25");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 60:
                    dataSaved.setRotate("355");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 61:
                    dataSaved.setRotate("37");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 62:
                    dataSaved.setRotate("3");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 63:
                    dataSaved.setRotate("20");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 64:
                    dataSaved.setRotate("29");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 65:
                    dataSaved.setRotate("345");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 66:
                    dataSaved.setRotate("36");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 67:
                    dataSaved.setRotate("6");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 68:
                    dataSaved.setRotate("26");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 69:
                    dataSaved.setRotate("21");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 70:
                    dataSaved.setRotate("27");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 71:
                    dataSaved.setRotate("11");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 72:
                    dataSaved.setRotate("1");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 73:
                    dataSaved.setRotate("14");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 74:
                    dataSaved.setRotate("22");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 75:
                    dataSaved.setRotate("351");
                    dataSaved.setRoll("0");
                    dataSaved.setTilt("45");
                    break;
                case 76:
                    dataSaved.setRotate("349");
                    dataSaved.setRoll("14");
                    dataSaved.setTilt("45");
                    break;
                case 77:
                    dataSaved.setRotate("62");
                    dataSaved.setRoll("2");
                    dataSaved.setTilt("45");
                    break;
                case 78:
                    dataSaved.setRotate("7");
                    dataSaved.setRoll("-7");
                    dataSaved.setTilt("45");
                    break;
                case 79:
                    dataSaved.setRotate("25");
                    dataSaved.setRoll("12");
                    dataSaved.setTilt("45");
                    break;
                case 80:
                    dataSaved.setRotate("345");
                    dataSaved.setRoll("-4");
                    dataSaved.setTilt("45");
                    break;
                case 81:
                    dataSaved.setRotate("17");
                    dataSaved.setRoll("-15");
                    dataSaved.setTilt("45");
                    break;
                case 82:
                    dataSaved.setRotate("352");
                    dataSaved.setRoll("9");
                    dataSaved.setTilt("45");
                    break;
                case 83:
                    dataSaved.setRotate("19");
                    dataSaved.setRoll("-14");
                    dataSaved.setTilt("45");
                    break;
                case 84:
                    dataSaved.setRotate("51");
                    dataSaved.setRoll("-8");
                    dataSaved.setTilt("45");
                    break;
                case 85:
                    dataSaved.setRotate("300");
                    dataSaved.setRoll("-13");
                    dataSaved.setTilt("45");
                    break;
                case 86:
                    dataSaved.setRotate("23");
                    dataSaved.setRoll("3");
                    dataSaved.setTilt("45");
                    break;
                case 87:
                    dataSaved.setRotate("65");
                    dataSaved.setRoll("8");
                    dataSaved.setTilt("45");
                    break;
                case 88:
                    dataSaved.setRotate("346");
                    dataSaved.setRoll("-12");
                    dataSaved.setTilt("45");
                    break;
                case 89:
                    dataSaved.setRotate("36");
                    dataSaved.setRoll("-2");
                    dataSaved.setTilt("45");
                    break;
                case 90:
                    dataSaved.setRotate("315");
                    dataSaved.setRoll("7");
                    dataSaved.setTilt("45");
                    break;
                case 91:
                    dataSaved.setRotate("44");
                    dataSaved.setRoll("-10");
                    dataSaved.setTilt("45");
                    break;
                case 92:
                    dataSaved.setRotate("331");
                    dataSaved.setRoll("1");
                    dataSaved.setTilt("45");
                    break;
                case 93:
                    dataSaved.setRotate("343");
                    dataSaved.setRoll("-6");
                    dataSaved.setTilt("45");
                    break;
                case 94:
                    dataSaved.setRotate("325");
                    dataSaved.setRoll("-9");
                    dataSaved.setTilt("45");
                    break;
                case 95:
                    dataSaved.setRotate("11");
                    dataSaved.setRoll("-1");
                    dataSaved.setTilt("45");
                    break;
                case 96:
                    dataSaved.setRotate("33");
                    dataSaved.setRoll("6");
                    dataSaved.setTilt("45");
                    break;
                case 97:
                    dataSaved.setRotate("351");
                    dataSaved.setRoll("-5");
                    dataSaved.setTilt("45");
                    break;
                case 98:
                    dataSaved.setRotate("20");
                    dataSaved.setRoll("11");
                    dataSaved.setTilt("45");
                    break;
                case 99:
                    dataSaved.setRotate("10");
                    dataSaved.setRoll("4");
                    dataSaved.setTilt("45");
                    break;
                case 100:
                    dataSaved.setRotate("340");
                    dataSaved.setRoll("-11");
                    dataSaved.setTilt("45");
                    break;
                case 101:
                    dataSaved.setRotate("323");
                    dataSaved.setRoll("-5");
                    dataSaved.setTilt("52");
                    break;
                case 102:
                    dataSaved.setRotate("32");
                    dataSaved.setRoll("-14");
                    dataSaved.setTilt("60");
                    break;
                case 103:
                    dataSaved.setRotate("49");
                    dataSaved.setRoll("-29");
                    dataSaved.setTilt("45");
                    break;
                case 104:
                    dataSaved.setRotate("328");
                    dataSaved.setRoll("-3");
                    dataSaved.setTilt("53");
                    break;
                case 105:
                    dataSaved.setRotate("37");
                    dataSaved.setRoll("-19");
                    dataSaved.setTilt("45");
                    break;
                case 106:
                    dataSaved.setRotate("302");
                    dataSaved.setRoll("3");
                    dataSaved.setTilt("56");
                    break;
                case 107:
                    dataSaved.setRotate("6");
                    dataSaved.setRoll("30");
                    dataSaved.setTilt("47");
                    break;
                case 108:
                    dataSaved.setRotate("68");
                    dataSaved.setRoll("-8");
                    dataSaved.setTilt("57");
                    break;
                case 109:
                    dataSaved.setRotate("332");
                    dataSaved.setRoll("-1");
                    dataSaved.setTilt("46");
                    break;
                case 110:
                    dataSaved.setRotate("63");
                    dataSaved.setRoll("14");
                    dataSaved.setTilt("59");
                    break;
                case 111:
                    dataSaved.setRotate("333");
                    dataSaved.setRoll("-21");
                    dataSaved.setTilt("49");
                    break;
                case 112:
                    dataSaved.setRotate("300");
                    dataSaved.setRoll("-10");
                    dataSaved.setTilt("58");
                    break;
                case 113:
                    dataSaved.setRotate("339");
                    dataSaved.setRoll("26");
                    dataSaved.setTilt("48");
                    break;
                case 114:
                    dataSaved.setRotate("47");
                    dataSaved.setRoll("-30");
                    dataSaved.setTilt("45");
                    break;
                case 115:
                    dataSaved.setRotate("331");
                    dataSaved.setRoll("-11");
                    dataSaved.setTilt("55");
                    break;
                case 116:
                    dataSaved.setRotate("357");
                    dataSaved.setRoll("13");
                    dataSaved.setTilt("45");
                    break;
                case 117:
                    dataSaved.setRotate("16");
                    dataSaved.setRoll("7");
                    dataSaved.setTilt("45");
                    break;
                case 118:
                    dataSaved.setRotate("54");
                    dataSaved.setRoll("-2");
                    dataSaved.setTilt("45");
                    break;
                case 119:
                    dataSaved.setRotate("9");
                    dataSaved.setRoll("11");
                    dataSaved.setTilt("45");
                    break;
                case 120:
                    dataSaved.setRotate("50");
                    dataSaved.setRoll("16");
                    dataSaved.setTilt("45");
                    break;
                case 121:
                    dataSaved.setRotate("326");
                    dataSaved.setRoll("-25");
                    dataSaved.setTilt("53");
                    break;
                case 122:
                    dataSaved.setRotate("301");
                    dataSaved.setRoll("-17");
                    dataSaved.setTilt("45");
                    break;
                case 123:
                    dataSaved.setRotate("34");
                    dataSaved.setRoll("23");
                    dataSaved.setTilt("45");
                    break;
                case 124:
                    dataSaved.setRotate("55");
                    dataSaved.setRoll("6");
                    dataSaved.setTilt("45");
                    break;
                case 125:
                    dataSaved.setRotate("31");
                    dataSaved.setRoll("-24");
                    dataSaved.setTilt("45");
                    break;



            }
            // Spring is set to 0 for every presentation, after the switch, so no case needs to set
            // it.
            dataSaved.setSpring("0");

            // This runs once per presentation, giving 125 inserts for this game.
            savePresentations(dataSaved,insertedGameID);
        }

        // This creates five stands named and sequenced "1" to "5". The target loop below assumes
        // stand IDs 1 to 5 to match.
        for(int temp=1;temp<=5;temp++)
        {
            FiStandMenuStandsDataModel stands = new FiStandMenuStandsDataModel();

            stands.setGameID(insertedGameID);
            stands.setName(String.valueOf(temp));
            stands.setSEQ(String.valueOf(temp));

            saveStands(stands);
        }

        // This creates five rounds named "Set 1" to "Set 5", sequenced 1 to 5. These match the
        // round IDs 1 to 5 used for targets.
        for(int temp=1;temp<=5;temp++)
        {
            FiStandMenuRoundsDataModel rounds = new FiStandMenuRoundsDataModel();

            rounds.setGameID(insertedGameID);
            rounds.setName("Set " + String.valueOf(temp));
            rounds.setSEQ(String.valueOf(temp));

            saveRounds(rounds);
        }

        // This creates exactly two shooters. Their StandID is set to the loop index, so player 1
        // sits on stand 1 and player 2 on stand 2.
        for(int temp=1;temp<=2;temp++)
        {
            // These start empty and are filled only for temp 1 and 2. Extending the loop without
            // adding a branch would insert shooters with an empty name and colour.
            String teamColor = "";
            String displayName = "";
            if(temp==1)
            {
                teamColor = "orange";
                displayName = "Player 1";
            }
            if(temp==2)
            {
                teamColor = "green";
                displayName = "Player 2";
            }


            // A writable handle is fetched on every pass. SQLiteOpenHelper hands back its cached
            // open database, so this does not open a new connection each time.
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("GameID", insertedGameID);
            values.put("StandID",  temp);
            values.put("Name", displayName);
            values.put("Color", teamColor);
            // Shooters start at SkillLevelNumber 0, position 0 and yardage 0.
            values.put("SkillLevelNumber",  0);
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values.put("DeviceID", Globals.DeviceID);

            values.put("Position",  0);
            values.put("Yardage", 0);



            // UserID is only added when a user is signed in. Otherwise the column is left out, and
            // the table default applies.
            if(Globals.userDetails != null) {
                values.put("UserID", Globals.userDetails.getEmail());
            }

            // Shooter rows are inserted directly here rather than through a save helper. The
            // column set above is the whole row written for each player.
            db.insert("Game_Shooters", null, values);
        }

        // This builds a 5 x 5 grid of targets, one per stand and round, giving 25 targets in all.
        // Only stands 1 and 2 are enabled, matching the two shooters created above.
        for(int standID=1;standID<=5;standID++)
        {
            boolean isEnabled = false;
            if(standID<=2)
                isEnabled = true;

            for(int roundID=1;roundID<=5;roundID++)
            {
                FiStandGameTargetDetailsDataModel data = new FiStandGameTargetDetailsDataModel();

                // Every default target has the same single throw: throw type 5, presentation 1,
                // first in sequence, and no delay.
                data.setThrowTypeID(5);
                data.setPresentationID(1);
                data.setTargetSequence(1);
                data.setDelay(false);
                data.setDelayTime("0");

                // The returned target ID links the throw row saved next, so this insert has to
                // happen first.
                int gameTargetID = saveGameTargetForDefaultGames(data,insertedGameID,standID,roundID,isEnabled);

                // The same data object supplies both the target row and its throw row.
                saveGameTargetThrow(data,gameTargetID);
            }
        }

        ArrayList<TrapSkillLevelSetupDataModel> levelDataList = new ArrayList<>();

        // The five rows carry SkillLevelNumber 1 to 5 in turn, matching the levels of the
        // presentations above, and they are stored in list order.
        TrapSkillLevelSetupDataModel data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("0");
        data.setRollStart("0");
        data.setRotateEnd("17");
        // The rotate range wraps through 0: a start of 343 and an end of 17 span 34 degrees across
        // 360/0, not the 326 degrees from 17 up to 343. Code reading these rows has to allow for a
        // start greater than the end.
        data.setRotateStart("343");
        data.setTiltEnd("45");
        data.setTiltStart("45");
        data.setSkillLevelNumber(1);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("0");
        data.setRollStart("0");
        data.setRotateEnd("22");
        data.setRotateStart("338");
        data.setTiltEnd("45");
        data.setTiltStart("45");
        data.setSkillLevelNumber(2);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("0");
        data.setRollStart("0");
        data.setRotateEnd("45");
        data.setRotateStart("345");
        data.setTiltEnd("45");
        data.setTiltStart("45");
        data.setSkillLevelNumber(3);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("15");
        data.setRollStart("-15");
        data.setRotateEnd("70");
        data.setRotateStart("300");
        data.setTiltEnd("45");
        data.setTiltStart("45");
        data.setSkillLevelNumber(4);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        data = new TrapSkillLevelSetupDataModel();
        data.setGameID(insertedGameID);
        data.setRollEnd("30");
        data.setRollStart("-30");
        data.setRotateEnd("70");
        data.setRotateStart("300");
        data.setTiltEnd("60");
        data.setTiltStart("45");
        data.setSkillLevelNumber(5);
        data.setMMD(0);
        data.setRollMMD(0);
        data.setTiltMMD(0);
        levelDataList.add(data);

        for(TrapSkillLevelSetupDataModel model : levelDataList)
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("GameID", model.getGameID());

            values.put("RollEnd", model.getRollEnd());
            values.put("RollStart", model.getRollStart());
            values.put("RotateEnd", model.getRotateEnd());
            values.put("RotateStart", model.getRotateStart());
            values.put("TiltEnd", model.getTiltEnd());
            // Tilt start and end are equal (45) for the first four rows, which fixes tilt there.
            // The fifth row allows 45 to 60.
            values.put("TiltStart", model.getTiltStart());
            values.put("SkillLevelNumber", model.getSkillLevelNumber());
            values.put("MMD", model.getMMD());
            // These column names are lowercase (rollMMD, tiltMMD), unlike MMD. They must match the
            // Trap_Setup schema exactly.
            values.put("rollMMD", model.getRollMMD());
            values.put("tiltMMD", model.getTiltMMD());
            // Each row gets a fresh timestamp at insert time, so the rows can differ slightly in
            // time.
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values.put("DeviceID", Globals.DeviceID);

            if(Globals.userDetails != null) {
                values.put("UserID", Globals.userDetails.getEmail());
            }

            // The five skill-level rows are inserted one by one, with no surrounding transaction,
            // so a failure partway through leaves the earlier rows in place.
            db.insert("Trap_Setup", null, values);
        }
    }


    /**
     * Builds the "Default" BOXBIRDS game: 5 stands, 6 sets named "Set 1" to "Set 6", two shooters,
     * and one enabled target for each stand and set.
     */
    private void addDefaultBoxBirdsGame()
    {
        // With gameID 0 saveFiStandGameName inserts a new row and returns its generated ID. The
        // stands, rounds, shooters and targets below all hang off that ID.
        int insertedGameID = saveFiStandGameName(0,"Default","BOXBIRDS");
        for(int temp=1;temp <= 5;temp++) {
            FiStandMenuStandsDataModel stands = new FiStandMenuStandsDataModel();
            stands.setGameID(insertedGameID);
            stands.setName(String.valueOf(temp));
            stands.setSEQ(String.valueOf(temp));
            saveStands(stands);
        }

        for(int temp=1;temp <= 6;temp++) {
            FiStandMenuRoundsDataModel rounds = new FiStandMenuRoundsDataModel();
            rounds.setGameID(insertedGameID);
            rounds.setName("Set " + String.valueOf(temp));
            rounds.setSEQ(String.valueOf(temp));
            saveRounds(rounds);
        }

        for(int temp=1;temp <= 2;temp++)
        {
            String color = "";
            String playerName = "";
            int playerPosition = 0;
            String playerYardage = "0";
            if(temp == 1)
            {
                color = "orange";
                playerName = "Player 1";
                playerPosition = 1;
                playerYardage = "32";
            }

            if(temp == 2)
            {
                color = "green";
                playerName = "Player 2";
                playerPosition = 2;
                playerYardage = "30";
            }
            // Both shooters are saved with positions 1 and 2 and yardages 32 and 30; any temp
            // value other than 1 or 2 would save an empty name, an empty color and position 0.
            saveFiStandShooterName(insertedGameID,temp,playerName,playerYardage,color,playerPosition,0,true);
        }
        boolean isEnabled = true;
        for(int stand=1; stand <= 5; stand++) {
            for(int round=1; round <= 6; round++) {
                FiStandGameTargetDetailsDataModel data = new FiStandGameTargetDetailsDataModel();
                data.setThrowTypeID(5);
                data.setPresentationID(0);
                data.setTargetSequence(1);
                data.setDelay(false);
                data.setDelayTime("0");
                // One target per stand and round, so this default game gets 5 x 6 = 30 Game_Target
                // rows. All of them use throw type 5, target sequence 1 and no delay.
                int gameTargetID = saveGameTargetForDefaultGames(data, insertedGameID, stand, round, isEnabled);
                // The throw row is linked through the ID that saveGameTargetForDefaultGames
                // returns, so that row must be inserted first.
                saveGameTargetThrow(data, gameTargetID);
            }
        }
    }

    /**
     * Soft-deletes every NTZ control zone by setting IsDeleted and stamping the change with the
     * device, and with the user when one is signed in.
     */
    public void deleteAllNTZData(SQLiteDatabase db)
    {
        ContentValues details = new ContentValues();
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID",Globals.DeviceID);
        details.put("IsDeleted",true);
        if(Globals.userDetails != null)
            details.put("UserID",Globals.userDetails.getEmail());
        db.update("Control_Zone",details,"Mode='NTZ'",null);
    }

    /**
     * Soft-deletes the shooters of the "Default" game with GameTypeID 3. Rows are flagged
     * IsDeleted and stamped with this device rather than removed.
     */
    public void deleteTableData(SQLiteDatabase db)
    {
        ContentValues details = new ContentValues();
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID",Globals.DeviceID);
        details.put("IsDeleted",true);
        if(Globals.userDetails != null)
            details.put("UserID",Globals.userDetails.getEmail());
        int gameID = 0;
        Cursor res = db.rawQuery("SELECT ID FROM Game WHERE Name = 'Default' AND GameTypeID = 3",null);
        if (res.moveToFirst()) {
            do {
                // If several rows match, the loop keeps the ID of the last one. If none match,
                // gameID stays 0 and the update below applies to GameID=0.
                gameID = Integer.parseInt(res.getString(res.getColumnIndex("ID")));
            } while (res.moveToNext());
        }
        db.update("Game_Shooters", details, "GameID="+gameID, null);
    }


    /**
     * Seeds lookup tables and default data. Each insert is guarded by an existence check, so
     * running this again does not duplicate Throw_Type, Game_Type, Trap_Setup_config or Settings
     * rows.
     */
    public void preLoadTables(SQLiteDatabase db) {

        ContentValues throwTypedetails = new ContentValues();
        ContentValues gameTypedetails = new ContentValues();
        for (int temp = 0; temp < mainActivity.mGlobals.THROW_TYPE_NAMES.length; temp++) {
            if (!isRecordExists(db, "Throw_Type", "Name", mainActivity.mGlobals.THROW_TYPE_NAMES[temp])) {
                // One ContentValues is reused. Each put replaces Name, so only the current name is
                // inserted.
                throwTypedetails.put("Name", mainActivity.mGlobals.THROW_TYPE_NAMES[temp]);
                db.insert("Throw_Type", null, throwTypedetails);
            }
        }

        for (int temp = 0; temp < mainActivity.mGlobals.GAME_NAMES.length; temp++) {
            if (!isRecordExists(db, "Game_Type", "Name", mainActivity.mGlobals.GAME_NAMES[temp])) {
                gameTypedetails.put("Name", mainActivity.mGlobals.GAME_NAMES[temp]);
                db.insert("Game_Type", null, gameTypedetails);
            }
        }

        Globals mGlobals = mainActivity.mGlobals;
        // Loads the skill level config into the static list before it is read below. An empty list
        // skips the Trap_Setup_config seeding.
        Globals.getTrapSetupSkillLevelConfigData();
        Globals globalsForConfigData = mainActivity.mGlobals;
        if(globalsForConfigData.trapSetupSkillLevelConfig.size() > 0)
        {
            for(int temp=0;temp < mainActivity.mGlobals.trapSetupSkillLevelConfig.size();temp++)
            {
                Globals globalsForLoop = mainActivity.mGlobals;
                // The skill level number is spliced into the SQL unquoted, so it is matched as a
                // number.
                if(!isRecordExistsInt(db,"Trap_Setup_config","SkillLevelNumber",String.valueOf(globalsForLoop.trapSetupSkillLevelConfig.get(temp).getSkillLevelNumber())))
                {
                    Globals globalsForRecord = mainActivity.mGlobals;
                    insertTableTrapSetupConfigData(globalsForRecord.trapSetupSkillLevelConfig.get(temp),db);
                }
            }
        }

        ContentValues details = new ContentValues();
        details.put("SEQ",1);
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        // With a null where clause, every Game_Score row gets SEQ 1.
        db.update("Game_Score",details,null,null);
        // The defaults are created only when no undeleted "Default" field setup with Level 0
        // exists. This step must run after the update of the Game_Score rows, and before the Level
        // is set on the Field_Setup rows below.
        boolean isFieldNameAlreadyExists = isFieldSetupNameExists("Default");
        if(!isFieldNameAlreadyExists)
        {
            addDefaultFieldSetup();
            addDefaultFiveStandGame();
            addDefaultTrapGame();
            addDefaultBoxBirdsGame();
        }

        ContentValues fieldDetails = new ContentValues();//NULL and 0 are treated as the same Level
        fieldDetails.put("Level",0);
        fieldDetails.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        fieldDetails.put("DeviceID",Globals.DeviceID);
        if(Globals.userDetails != null)
            fieldDetails.put("UserID",Globals.userDetails.getEmail());
        // Gives every field setup with a NULL Level the value 0, so later "Level = 0" checks match
        // them.
        db.update("Field_Setup",fieldDetails,"IFNULL(Level,0)=0",null);

        boolean isExists = isSettingsRecordExists();
        if(!isExists) {
            ContentValues settingDetails = new ContentValues();
            // Settings is seeded once, with Vibrate set to 250, only when no undeleted row exists.
            settingDetails.put("Vibrate", 250);
            settingDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            settingDetails.put("DeviceID",Globals.DeviceID);
            if(Globals.userDetails != null)
                settingDetails.put("UserID",Globals.userDetails.getEmail());
            db.insert("Settings", null, settingDetails);
        }
    }
    private int saveGameTargetForDefaultGames(FiStandGameTargetDetailsDataModel data, int gameID, int standID, int round, boolean isEnabled) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("GameID", gameID);
        details.put("ThrowTypeID", data.getThrowTypeID());
        details.put("StandID", standID);
        details.put("Round", round);
        details.put("IsEnabled", isEnabled);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        // The row ID is taken from getLastRecordGameTarget rather than left to SQLite. The same
        // value goes into the row and back to the caller, so callers can link throws to it.
        int insertedID = getLastRecordGameTarget();
        details.put("ID",insertedID);
        db.insert("Game_Target", null, details);
        return insertedID;
    }

    private void insertTableTrapSetupConfigData(TrapSkillLevelSetupDataModel data, SQLiteDatabase db) {

        ContentValues details = new ContentValues();
        details.put("RollEnd",data.getRollEnd());
        details.put("RollStart",data.getRollStart());
        details.put("RotateEnd",data.getRotateEnd());
        details.put("RotateStart",data.getRotateStart());
        details.put("TiltEnd",data.getTiltEnd());
        details.put("TiltStart",data.getTiltStart());
        details.put("SkillLevelNumber",data.getSkillLevelNumber());
        details.put("MMD",data.getMMD());
        details.put("rollMMD",data.getRollMMD());
        details.put("tiltMMD",data.getTiltMMD());
        db.insert("Trap_Setup_config",null,details);
    }

    /**
     * Fills Trap_Setup_config_Random with one row per skill level entry for the given game. The
     * static config is loaded first if it is empty, and if it is still empty nothing is inserted.
     */
    private void createTrapSetupConfigRandom(int gameID)
    {
        if(Globals.trapSetupSkillLevelConfig.size() <= 0) {
            Globals.getTrapSetupSkillLevelConfigData();
        }
        if(Globals.trapSetupSkillLevelConfig.size() > 0)
        {
            for(int temp=0;temp < Globals.trapSetupSkillLevelConfig.size();temp++)
            {
                insertTableTrapSetupConfigRandomData(Globals.trapSetupSkillLevelConfig.get(temp),gameID);
            }
        }
    }
    private void insertTableTrapSetupConfigRandomData(TrapSkillLevelSetupDataModel data,int gameID) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("RollEnd",data.getRollEnd());
        details.put("RollStart",data.getRollStart());
        details.put("RotateEnd",data.getRotateEnd());
        details.put("RotateStart",data.getRotateStart());
        details.put("TiltEnd",data.getTiltEnd());
        details.put("TiltStart",data.getTiltStart());
        details.put("ThrowType",data.getThrowType());
        details.put("MMD",data.getMMD());
        details.put("rollMMD",data.getRollMMD());
        details.put("tiltMMD",data.getTiltMMD());
        details.put("GameID",gameID);
        db.insert("Trap_Setup_config_Random",null,details);
    }

    public boolean isRecordExists(SQLiteDatabase db, String tableName,String ColumnName,String record) {
        // Table and column names are concatenated into the SQL, and only the value is bound. Any
        // matching row counts, including soft-deleted ones.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE " + ColumnName + " = ?", new String[]{String.valueOf(record)});
        boolean isRecordExists;
        if(cursor.getCount() > 0) {
            isRecordExists = true;
        }
        else
            isRecordExists = false;
        cursor.close();
        return isRecordExists;
    }

    public boolean isRecordExistsInt(SQLiteDatabase db, String tableName,String ColumnName,String record) {
        // Unlike isRecordExists, the value is spliced in unquoted. It must be a numeric literal,
        // or the query fails or matches differently.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE " + ColumnName + " = "+record, null);
        boolean isRecordExists;
        if(cursor.getCount() > 0) {
            isRecordExists = true;
        }
        else
            isRecordExists = false;
        cursor.close();
        return isRecordExists;
    }

    public boolean isGameExists(String gameName,String gameType)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean isGameExists;
        // The type is resolved by name through a subquery. Soft-deleted games are ignored, so
        // their names can be reused.
        Cursor cursor = db.rawQuery("SELECT * FROM Game WHERE Name = ? AND GameTypeID"+
                "   = (SELECT ID FROM Game_TYPE WHERE Name = ?) AND IsDeleted = 0",
                new String[]{String.valueOf(gameName), String.valueOf(gameType)});
        if(cursor.getCount() > 0)
            isGameExists = true;
        else
            isGameExists = false;
        cursor.close();
        return isGameExists;
    }

    public boolean isGameExists(String gameName, int gameTypeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean isGameExists;
        Cursor cursor = db.rawQuery("SELECT * FROM Game WHERE Name = ? AND GameTypeID" +
                " = " + gameTypeId + " AND IsDeleted = 0", new String[]{String.valueOf(gameName)});
        if (cursor.getCount() > 0)
            isGameExists = true;
        else
            isGameExists = false;
        cursor.close();
        return isGameExists;
    }

    public boolean isGameStarted(int gameID)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean isGameStarted;
        // A game counts as started as soon as it has any undeleted Game_Progress row.
        Cursor cursor = db.rawQuery("SELECT * FROM Game_Progress WHERE GameID = "+gameID+" AND IsDeleted = 0",null);
        if(cursor.getCount() > 0)
            isGameStarted = true;
        else
            isGameStarted = false;

        cursor.close();
        return isGameStarted;
    }

    /**
     * True only when a "Default" field setup exists and is flagged deleted. A setup that never
     * existed also gives false.
     */
    public boolean isDefaultFiedlSetupDeleted()
    {
        boolean isFieldSetupNameExists;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Field_Setup WHERE Name = 'Default' AND IsDeleted = 1",null);
        if(cursor.getCount() > 0)
            isFieldSetupNameExists = true;
        else
            isFieldSetupNameExists = false;
        cursor.close();
        return isFieldSetupNameExists;
    }

    public boolean isFieldSetupNameExists(String fieldSetupName)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean isFieldSetupNameExists;
        // Only top-level setups (Level 0) are checked. Level names are checked separately by
        // isLevelNameExists.
        Cursor cursor = db.rawQuery("SELECT * FROM Field_Setup WHERE Name = ? AND IsDeleted = 0 AND Level = " +
                "0",new String[]{String.valueOf(fieldSetupName)});
        if(cursor.getCount() > 0)
            isFieldSetupNameExists = true;
        else
            isFieldSetupNameExists = false;

        cursor.close();
        return isFieldSetupNameExists;
    }

    public boolean isSettingsRecordExists() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Settings WHERE IsDeleted = 0", null);
        boolean isSettingsRecordExists;
        if(cursor.getCount() > 0) {
            isSettingsRecordExists = true;
        }
        else
            isSettingsRecordExists = false;
        cursor.close();
        return isSettingsRecordExists;
    }

    public boolean isLevelNameExists(String levelName,int gameTypeID)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean isLevelNameExists;
        // Levels are field setup rows with Level > 0, and their names only need to be unique
        // within one game type.
        Cursor cursor = db.rawQuery("SELECT * FROM Field_Setup WHERE Name = ? AND IsDeleted = 0 AND Level > " +
                "0 AND GameTypeID = "+gameTypeID,new String[]{String.valueOf(levelName)});
        if(cursor.getCount() > 0)
            isLevelNameExists = true;
        else
            isLevelNameExists = false;
        cursor.close();
        return isLevelNameExists;
    }
    // Returns the new game's ID, or 0 when an existing game was updated
    public int saveFiStandGameName(int gameID,String gameName,String gameType)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("Name",gameName);
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID",Globals.DeviceID);
        if(Globals.userDetails != null)
            details.put("UserID",Globals.userDetails.getEmail());
        long insertedID = 0L;
        if(gameID == 0) {
            // If the type name is not found, GameTypeID is stored as 0.
            details.put("GameTypeID", getGameType(gameType));
            // The ID is generated here rather than by SQLite. It is cast to int when passed on and
            // when returned, so values beyond the int range would be truncated.
            insertedID = generateID();
            details.put("ID",insertedID);
            db.insert("Game", null, details);
            // Only TRAP games get their own copy of the randomized trap config. Both creation
            // paths must keep this.
            if(gameType.equals("TRAP"))
            {
               createTrapSetupConfigRandom((int)insertedID);
            }
        }
        else
        {
            db.update("Game",details,"ID = "+gameID,null);
        }

        // The update path returns 0, so callers cannot use the result as a game ID after an
        // update.
        return (int)insertedID;
    }

    public void updateGameName(int gameId, String gameName){
        ContentValues details = new ContentValues();
        details.put("Name",gameName);
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID",Globals.DeviceID);
        if(Globals.userDetails != null)
            details.put("UserID",Globals.userDetails.getEmail());
        SQLiteDatabase db = this.getWritableDatabase();

        db.update("Game", details,"ID = "+gameId, null);
    }

    /**
     * Same as the insert branch of saveFiStandGameName, but the type comes from the GameType enum
     * instead of a name lookup.
     */
    public int createNewGame(String gameName, GameType gameType) {
        ContentValues details = new ContentValues();


        long insertedID = generateID();
        details.put("ID",insertedID);
        details.put("Name",gameName);
        details.put("GameTypeID",gameType.getId());
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID",Globals.DeviceID);
        if(Globals.userDetails != null)
            details.put("UserID",Globals.userDetails.getEmail());

        SQLiteDatabase db = this.getWritableDatabase();

        db.insert("Game", null, details);
        if(gameType == GameType.TRAP_GAME)
            createTrapSetupConfigRandom((int)insertedID);

        return (int)insertedID;
    }

    /**
     * Inserts one settings row for the game, with MachineID 0 and Tilt 40.
     */
    public void createDefaultMiniBunkerGameSettings(int gameId) {
        ContentValues details = new ContentValues();
        details.put("GameID", gameId);
        details.put("MachineID", 0);
        details.put("Tilt", 40);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("MiniBunkerGameSettings", null, details);
    }

    public void createMiniBunkerGameProgress(int gameId) {
        ContentValues details = new ContentValues();
        details.put("GameID", gameId);
        details.put("GameTargetID", 0);
        // This method takes its timestamp from DateUtils, where the other methods use
        // getCurrentTimeUsingDate. It also stores no UserID.
        details.put("InDeviceUpdatedDateTime", DateUtils.getCurrentDateTime());
        details.put("DeviceID",Globals.DeviceID);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("Game_Progress", null, details);
    }

    public ArrayList<MiniBunkerGameUiItem> getMiniBunkerGames() {
        ArrayList<MiniBunkerGameUiItem> games = new ArrayList<>();
        // Only MINI_BUNKER games that are not soft-deleted are listed.
        Cursor c = this.getReadableDatabase().rawQuery(
                "SELECT * FROM GAME WHERE GameTypeID = " + GameType.MINI_BUNKER.getId() +
                        " AND IsDeleted = 0", null
        );

        if (c.moveToFirst()) {
            do {
                games.add(new MiniBunkerGameUiItem(c.getInt(c.getColumnIndex("ID")), c.getString(c.getColumnIndex("Name"))));
            }
            while(c.moveToNext());
        }
        c.close();
        return games;
    }

    public void updateGameDetailsForFlurry(int gameID,int birdsPerSet,int timeRelease,int longestDelay,int targetThrown,int targetRemaining,int timeRemaining)
    {
        ContentValues details = new ContentValues();
        details.put("BirdsPerSet", birdsPerSet);
        details.put("TimeRelease", timeRelease);
        details.put("LongestDelay",longestDelay);
        details.put("TargetThrown",targetThrown);
        details.put("TargetRemaining",targetRemaining);
        details.put("TimeRemaining",timeRemaining);
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID",Globals.DeviceID);
        if(Globals.userDetails != null)
            details.put("UserID",Globals.userDetails.getEmail());
        SQLiteDatabase db = this.getWritableDatabase();

        db.update("Game", details,"ID = "+gameID, null);
    }

    public void updateGameTrapType(int gameID,int trapType)
    {
        ContentValues details = new ContentValues();
        details.put("TrapType", trapType);
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID",Globals.DeviceID);
        if(Globals.userDetails != null)
            details.put("UserID",Globals.userDetails.getEmail());
        SQLiteDatabase db = this.getWritableDatabase();

        db.update("Game", details,"ID = "+gameID, null);
    }

    public void updateGameTrapUsePresentationsFlag(int gameID,boolean usePresentation)
    {
        ContentValues details = new ContentValues();
        details.put("TrapUsePresentations", usePresentation);
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID",Globals.DeviceID);
        if(Globals.userDetails != null)
            details.put("UserID",Globals.userDetails.getEmail());
        SQLiteDatabase db = this.getWritableDatabase();

        db.update("Game", details,"ID = "+gameID, null);
    }

    /**
     * Returns 0 when the name is not found. If several rows match, the last one's ID wins.
     */
    public int getGameType(String gameTypeName)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        int gameTypeID = 0;
        Cursor cursor = db.rawQuery("SELECT ID FROM Game_Type WHERE Name = ?",new String[]{String.valueOf(gameTypeName)});
        if (cursor.moveToFirst()) {
            do {
                gameTypeID = cursor.getInt(cursor.getColumnIndex("ID"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return gameTypeID;
    }

    public void updateFieldSetupDetails(ArrayList<FieldSetupDetailsUiModel> dataList)
    {
        // One ContentValues is shared across rows. Every field is put again on each pass, except
        // UserID, which stays from an earlier pass.
        ContentValues details = new ContentValues();
        for(int temp=0;temp<dataList.size();temp++){
            FieldSetupDetailsUiModel dataModel = dataList.get(temp);

            details.put("xPosition",dataModel.getxPos());
            details.put("yPosition",dataModel.getyPos());
            details.put("zPosition",dataModel.getzPos());
            details.put("MachineID",dataModel.getMachineName());
            details.put("ClayHoldingCount",dataModel.getClayHoldingCount());
            details.put("MachineTimePercentage",dataModel.getMachineTimePercentage());
            details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
            details.put("DeviceID",Globals.DeviceID);
            if(Globals.userDetails != null)
                details.put("UserID",Globals.userDetails.getEmail());
            // Each slot row is found by its slot number together with its field setup. Nothing is
            // changed if that pair does not exist.
            this.getWritableDatabase().update("Machine_Slot",details,"SlotNumber="+dataModel.getMachineSlotNo()+" AND FieldSetupID = "+dataModel.getFieldSetupID(),null);
        }
    }

    /**
     * Rows are matched on throw type and game, so every random config row for that pair gets the
     * same ranges. UserID is left out, not cleared, when no user is signed in.
     */
    public void updateTrapConfigRandom(TrapSkillLevelSetupDataModel dataModel){
        ContentValues details = new ContentValues();
        details.put("TiltStart", dataModel.getTiltStart());
        details.put("TiltEnd", dataModel.getTiltEnd());
        details.put("RotateStart", dataModel.getRotateStart());
        details.put("RotateEnd", dataModel.getRotateEnd());
        details.put("RollStart", dataModel.getRollStart());
        details.put("RollEnd",dataModel.getRollEnd());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("Trap_Setup_config_Random", details, " ThrowType = " + dataModel.getThrowType() + " AND GameID = " + dataModel.getGameID() , null);
    }

    /**
     * Only the zone row matching all three keys (zone number, machine slot and field setup) is
     * changed.
     */
    public void updateFieldSetupControlZone(FieldSetupControlZoneDataModel dataModel){
        ContentValues details = new ContentValues();
        details.put("SpringStart", dataModel.getSpringStart());
        details.put("SpringEnd", dataModel.getSpringEnd());
        details.put("TiltStart", dataModel.getTiltStart());
        details.put("TiltEnd", dataModel.getTiltEnd());
        details.put("RotateStart", dataModel.getRotateStart());
        details.put("RotateEnd", dataModel.getRotateEnd());
        details.put("RollStart", dataModel.getRollStart());
        details.put("RollEnd",dataModel.getRollEnd());
        details.put("Percentage",dataModel.getPercentage());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        SQLiteDatabase db = this.getWritableDatabase();
        db.update("Control_Zone", details, "ZoneNo=" + dataModel.getZoneNo() + " AND MachineSlotID = " + dataModel.getMachineSlotID() + " AND FieldSetupID = " + dataModel.getFieldSetupID() , null);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getFieldSetupId(String fieldSetupName){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery(FieldSetupQueries.getFieldSetupIdByName(fieldSetupName), null);
        return res;
    }

    /**
     * Returns the new ID only when inserting. On the update path (non-zero fieldSetupID) it
     * returns 0, not the number of rows changed.
     */
    public  int saveFieldSetupName(int fieldSetupID , String fieldSetupName){
        int ID = 0;
        ContentValues details = new ContentValues();
        details.put("Name", fieldSetupName);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        if(fieldSetupID == 0){
            // Make active only if no other non-deleted setup with level 0 exists
            Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM Field_Setup WHERE IsDeleted = 0 AND Level = 0" , null);
            // The new setup becomes active only when no non-deleted level-0 setup exists yet, so
            // the first one saved is active by default.
            details.put("IsActive",cursor.getCount()<=0);
            cursor.close();

            details.put("Level",0);
            // The ID is set explicitly rather than left to SQLite, so the returned value matches
            // the stored row.
            long lastId = generateID();
            ID = (int)lastId;
            details.put("ID" , lastId);
            getWritableDatabase().insert("Field_Setup", null, details);
        }else{
            getWritableDatabase().update("Field_Setup", details,  "ID = " + fieldSetupID , null);
        }
        return ID;
    }

    /**
     * Copies the slots and zones of fieldSetupID into newLevelFielSetupID, replacing what that
     * level held before.
     */
    public void saveActiveFieldSetupForLevels(int fieldSetupID, int newLevelFielSetupID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        // Soft-delete whatever the level already holds, then copy the slots and zones of the given setup
        db.update("Control_Zone", details, "FieldSetupID = " + newLevelFielSetupID , null);
        db.update("Machine_Slot", details, "FieldSetupID=" +newLevelFielSetupID , null);

        // Copied slots get IsMachineSelected reset to 0 and this device's ID and time. IsDeleted
        // comes from the source row, so soft-deleted source slots are copied as deleted.
        db.execSQL("INSERT INTO Machine_Slot(SlotNumber, FieldSetupID, MachineID, xPosition, yPosition, zPosition, IsMachineSelected, InDeviceUpdatedDateTime, CloudUpdatedDateTime, UserID, DeviceID, IsDeleted, ClayCount, MachineTimePercentage) SELECT SlotNumber, "
                + newLevelFielSetupID + " , MachineID, xPosition, yPosition, zPosition, 0, '"
                + getCurrentTimeUsingDate() + "', CloudUpdatedDateTime, UserID, '" + Globals.DeviceID
                + "' , IsDeleted, ClayCount, MachineTimePercentage FROM Machine_Slot WHERE FieldSetupID = "
                + fieldSetupID);
        // Zones keep their source MachineSlotID. They are not remapped to the newly inserted slot
        // rows.
        db.execSQL("INSERT INTO Control_Zone(MachineSlotID, RollEnd, RollStart, RotateEnd, RotateStart, TiltEnd, TiltStart, SpringEnd, SpringStart, ZoneNo, FieldSetupID, Mode, InDeviceUpdatedDateTime, CloudUpdatedDateTime, UserID, DeviceID, IsDeleted, Percentage) SELECT MachineSlotID, RollEnd, RollStart, RotateEnd, RotateStart, TiltEnd, TiltStart, SpringEnd, SpringStart, ZoneNo, "
                + newLevelFielSetupID + ", Mode, '" + getCurrentTimeUsingDate() + "', CloudUpdatedDateTime, UserID, '"
                + Globals.DeviceID + "', IsDeleted, Percentage FROM Control_Zone WHERE FieldSetupID = " + fieldSetupID);
    }

    public int saveLevelName(String levelName , int gameTypeID , int activeFieldSetupId){
        SQLiteDatabase db = this.getWritableDatabase();
        int maxlevel = 0;
        ContentValues details = new ContentValues();
        // Descending order with LIMIT 1 gives at most one row, the highest level for this game
        // type. With none, maxlevel stays 0 and the new level is 1.
        Cursor res = db.rawQuery("SELECT * FROM Field_Setup WHERE IsDeleted = 0 AND Level > 0 AND GameTypeID = " + gameTypeID + " ORDER BY Level DESC LIMIT 1" , null);
        if(res.getCount() > 0 && res.moveToFirst()) {
            do{
                // Level is read as text and parsed, so a non-numeric value throws
                // NumberFormatException.
                maxlevel = Integer.parseInt(res.getString(res.getColumnIndex("Level")));
            } while (res.moveToNext());
        }
        res.close();
        int nextLevelValue = maxlevel+1;
        details.put("Level", nextLevelValue);
        details.put("Name", levelName);
        details.put("GameTypeID",gameTypeID);
        // Records which setup the level was derived from.
        details.put("CreatedFromSetup",activeFieldSetupId);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        long lastId = generateID();
        details.put("ID",lastId);
        db.insert("Field_Setup", null , details);
        return (int)lastId;
    }


    /**
     * Returns the new Game_Shooters row ID, or -1 if the insert fails. The Game_Target update runs
     * either way.
     */
    public int saveFiStandShooterName(int gameID, int standID, String shooterName , String shooterYardage , String color, int playerPosition , int level, boolean useScore){
        Log.e("TEST_T", "Insert shooter: gameId");
        ContentValues details = new ContentValues();
        details.put("SkillLevelNumber", level);
        details.put("GameID", gameID);
        details.put("StandID",standID);
        details.put("Name", shooterName);
        details.put("Color" , color);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        details.put("Position", playerPosition);
        details.put("Yardage", shooterYardage);
        details.put("UseScore", useScore);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        long lastId = getWritableDatabase().insert("Game_Shooters", null, details);

        // Updating the target existence in the Game Target Table
        ContentValues tempDetails = new ContentValues();
        tempDetails.put("IsEnabled", true);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        // With a position set, every target of the game is enabled; otherwise only the stand's targets
        if (playerPosition > 0){
            getWritableDatabase().update("Game_Target", tempDetails, "GameID=" + gameID , null);
        }else {
            getWritableDatabase().update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID, null);
        }
        return (int)lastId;
    }

    /**
     * Adds one progress row per non-deleted presentation at this skill level, in cursor order. An
     * empty result inserts nothing.
     */
    public void saveTrapPresentationProgress(int gameID , int skillLevelNumber , int shooterID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        Cursor res = db.rawQuery( "SELECT  PresentationNo FROM Presentation WHERE gameID = " + gameID +" AND SkillLevelNumber = " + skillLevelNumber + "  AND IsDeleted = 0" , null );
        int standNumber = 1;
        int roundNumber = 0;
        if (res.moveToFirst()) {
            do {
                // Five rounds per stand, moving on up to stand 5
                if(roundNumber == 5 && standNumber == 1){
                    standNumber = 2; roundNumber = 1; }
                else if(roundNumber == 5 && standNumber == 2){
                    standNumber = 3; roundNumber = 1; }
                else if(roundNumber == 5 && standNumber == 3){
                    standNumber = 4; roundNumber = 1; }
                else if(roundNumber == 5 && standNumber == 4){
                    standNumber = 5; roundNumber = 1; }
                else
                    roundNumber += 1;

                int presNo = Integer.parseInt(res.getString(res.getColumnIndex("PresentationNo")));
                // The same ContentValues is reused for every row. Each put overwrites the previous
                // value, so no field carries over stale data.
                details.put("GameID", gameID);
                details.put("PresentationNo", presNo);
                details.put("ShooterID", shooterID);
                details.put("SkillLevelNumber", skillLevelNumber);
                details.put("StandNumber", standNumber);
                details.put("RoundNumber", roundNumber);
                details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                details.put("DeviceID", Globals.DeviceID);
                if(Globals.userDetails != null){
                    details.put("UserID", Globals.userDetails.getEmail());
                }

                db.insert("Trap_Presentation_Progress", null, details);
            } while (res.moveToNext());
        }
        res.close();
    }

    /**
     * Returns the number of shooter rows updated, 0 if ID matches none.
     */
    public int updateBoxBirdsShooterDetails(int ID, String shooterName, String yardage, int level, boolean useScore){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("SkillLevelNumber", level);
        details.put("Name", shooterName);
        details.put("Yardage", yardage);
        details.put("UseScore", useScore);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        return (int)db.update("Game_Shooters", details, "ID="+ID, null);
    }

    /**
     * Renames every shooter row of the stand in this game, including soft-deleted ones.
     */
    public int updateShooterName(int gameID, int standID, String shooterName){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("Name", shooterName);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        return (int)db.update("Game_Shooters", details, "GameID="+ gameID +" AND StandID ="+standID, null);
    }

    /**
     * Sets SkillLevelNumber to 0 for all shooters in the game, deleted or not.
     */
    public void resetSkillLevelNumber(int gameID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("SkillLevelNumber",0);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Shooters", details, "GameID="+ gameID, null);
    }

    public void updateSKillLevelNumber(int gameID, int standID, int skillLevelNumber, boolean isSuperTrap){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("SkillLevelNumber",skillLevelNumber);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Shooters", details, "GameID="+ gameID +" AND StandID ="+standID, null);
        // For super trap, standID is also passed as the shooter ID. Old progress is soft-deleted
        // before new rows are generated, so the two sets do not mix.
        if (isSuperTrap){
            deleteTrapPresentation(gameID,standID);
            saveTrapPresentationProgress(gameID,skillLevelNumber,standID);
        }
    }

    /**
     * Soft delete: rows stay in the table with IsDeleted set and a new update time.
     */
    public void deleteTrapPresentation(int gameID , int shooterID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Trap_Presentation_Progress", details," GameID = " + gameID +" AND ShooterID = "+ shooterID , null);
    }

    public void deleteTrapPresentationByGameID(int gameID , int skillLevelNumber){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Trap_Presentation_Progress", details, " GameID = " + gameID + " AND SkillLevelNumber = " + skillLevelNumber, null);
    }

    /**
     * Marks every progress row with this presentation number in the game, for all shooters.
     */
    public void updateTrapProgressStatus(int gameID, int presNo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("Status",true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Trap_Presentation_Progress", details, "GameID="+ gameID +" AND PresentationNo =" + presNo, null);
        // This method closes the shared database handle. A later call to getWritableDatabase
        // reopens it.
        db.close();
    }

    public int updateStandName(int gameID , String standName, int standID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("Name", standName);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        // standID is matched against the stand's SEQ column, not its ID.
        return (int)db.update("Stand", details, "GameID=" + gameID + " AND SEQ =" + standID, null);
    }

    public int updateFieldSetupName(String fieldSetupName, int fieldSetupID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("Name",fieldSetupName);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        return (int)db.update("Field_Setup", details, "ID = " + fieldSetupID, null);
    }

    /**
     * All setups are first set inactive, across every level and game type, and then only the given
     * ID is set active. If that ID matches no row, no setup stays active.
     */
    public void updateActiveFieldSetup(int fieldSetup){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsActive", false);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }

        // A null where clause updates every row in Field_Setup.
        db.update("Field_Setup", details , null , null);

        details.put("IsActive", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }

        db.update("Field_Setup", details , "ID =" +fieldSetup , null);
    }

    /**
     * Order: disable the stand's targets, soft-delete its progress (standID used as shooter ID),
     * then soft-delete the shooter rows.
     */
    public void deleteShooterName(int gameID, int standID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues tempDetails = new ContentValues();
        tempDetails.put("IsEnabled",false);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target", tempDetails, "GameID="+ gameID +" AND StandID="+standID, null);

        deleteTrapPresentation(gameID,standID);


        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        db.update("Game_Shooters", details, " GameID = " + gameID + " AND StandID = " + standID, null);

    }

    public void deletePlayer(int ID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        db.update("Game_Shooters", details, " ID = " + ID, null);

    }

    /**
     * After soft-deleting the presentation, the live throws of the game's targets that referred to
     * it are set to PresentationID 0, which unassigns them.
     */
    public void deletePresentation(int gameID, int presNo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted",true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Presentation", details, " GameID = " + gameID +" AND PresentationNo = "+presNo, null);

        ContentValues tempDetails = new ContentValues();
        tempDetails.put("PresentationID",0);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        // presNo is compared with PresentationID here, so both numbering schemes must match.
        db.update("Game_Target_Throw", tempDetails, "GameTargetID IN (SELECT ID FROM Game_Target WHERE GameID = " + gameID + ") AND PresentationID = " + presNo + "  AND IsDeleted = 0",null);
    }


    /**
     * Despite the name, this only updates an existing round row matched by game and SEQ. It
     * returns 0 if none exists.
     */
    public int saveFiStandRoundName(int gameID, String roundName, int SEQ){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("GameID",gameID);
        details.put("Name", roundName);
        details.put("SEQ",SEQ);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        return (int)db.update("Round", details, "GameID=" +gameID + " AND SEQ =" +SEQ, null);

    }

    /**
     * The caller must close the cursor. GROUP BY GM.ID folds the LEFT JOIN duplicates back into
     * one row per game. MachinesCount counts slots of the active setup, whatever the game.
     */
    public Cursor getFiStandGames(int gameTypeID){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT GM.TrapUsePresentations, GM.TrapType, GM.ID AS GameID , GM.Name AS GameName, GT.ID\n" +
                " , (SELECT COUNT(1)  FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID WHERE Fs.IsActive = 1 AND MS.IsDeleted = 0) AS MachinesCount  \n" +
                " , (SELECT COUNT(1)  FROM Stand WHERE GameID = GM.ID AND IsDeleted = 0) AS StandsCount \n" +
                " , (SELECT COUNT(1)  FROM Presentation WHERE GameID = GM.ID AND IsDeleted = 0) AS PresentationsCount \n" +
                " , (SELECT COUNT(1)  FROM Round WHERE GameID = GM.ID AND IsDeleted = 0) AS RoundsCount \n" +
                " , (CASE WHEN GT.ID = "+ gameTypeID +" THEN  (SELECT COUNT(1) FROM Game_Target GT INNER JOIN Game_Target_Throw GTT ON GT.ID = GTT.GameTargetID WHERE  GTT.PresentationID >= 0  AND GT.GameID = GM.ID AND GTT.IsDeleted = 0) \n" +
                " ELSE  (SELECT COUNT(1) FROM Game_Target GT INNER JOIN Game_Target_Throw GTT ON GT.ID = GTT.GameTargetID WHERE  GTT.PresentationID > 0  AND GT.GameID = GM.ID AND GTT.IsDeleted = 0) \n" +
                " END)  AS ClaysCount  FROM Game GM  INNER JOIN Game_Type GT\n" +
                " ON GM.GameTypeID = GT.ID\n" +
                " LEFT JOIN Machine_Slot MS\n" +
                " ON GM.ID = MS.GameID \n" +
                " LEFT JOIN Stand ST\n" +
                " ON GM.ID = ST.GameID\n" +
                " LEFT JOIN Presentation PS\n" +
                " ON GM.ID = PS.GameID \n" +
                " LEFT JOIN ROUND R\n" +
                " ON R.GameID = GM.ID\n" +
                " WHERE GT.ID = "+ gameTypeID +"\n" +
                " AND GM.IsDeleted = 0 GROUP BY GM.ID" , null);
        return res;
    }

    public Cursor getGameDetails(int gameID){
        SQLiteDatabase db = this.getReadableDatabase();
        // Empty cursor if the game is missing or soft-deleted.
        Cursor res = db.rawQuery( "SELECT * FROM Game WHERE ID = "+ gameID +" AND IsDeleted = 0" , null );
        return res;
    }

    public Cursor getSkillLevelNumbersForGame(int gameID){
        SQLiteDatabase db = this.getReadableDatabase();
        // GROUP BY yields each skill level used by the game's live presentations once.
        Cursor res = db.rawQuery( "SELECT SkillLevelNumber FROM Presentation WHERE GameID = "+ gameID +" AND IsDeleted = 0 GROUP BY SkillLevelNumber" , null );
        return res;
    }

    /**
     * Returns one row per non-deleted field setup, ordered by Level. MachinesSlotsCount comes from
     * a correlated subquery, so it counts only non-deleted slots and is not inflated by the joins.
     * GROUP BY FS.ID collapses the join fan-out back to one row.
     */
    public Cursor getFieldSetup() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The Control_Zone join matches on slot number alone, without the setup id. It adds no
        // selected column, and the grouping removes its duplicates.
        String sql = "SELECT FS.Level, FS.ID AS FieldSetupID, FS.Name AS Name, FS.IsActive, FS.GameTypeID, FS.CreatedFromSetup" +
                "       ,(SELECT COUNT(1) " +
                " FROM Machine_Slot WHERE FieldSetupID = FS.ID " +
                " AND IsDeleted = 0) AS MachinesSlotsCount\n" +
                "                FROM Field_Setup FS\n" +
                "                LEFT JOIN Machine_Slot MS\n" +
                "                ON MS.FieldSetupID = FS.ID\n" +
                "                LEFT JOIN Control_Zone CZ\n" +
                "                ON CZ.MachineSlotID = MS.SlotNumber\n" +
                "                WHERE FS.IsDeleted = 0 " +
                "\t\t\t\tGROUP BY FS.ID ORDER BY Level";
        Cursor res = db.rawQuery(sql, null);

        return res;
    }

    /**
     * Unlike getFieldSetup, this keeps only levels (Level > 0) of one game type. MS.MachineID is
     * not grouped, so it is taken from one slot row of each group and is null for a setup with no
     * slots.
     */
    public Cursor getFieldSetupPlayerLevel(int gameTypeID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT FS.Level, FS.ID AS FieldSetupID, FS.Name AS Name, FS.IsActive, MS.MachineID, FS.GameTypeID" +
                "       ,(SELECT COUNT(1) " +
                " FROM Machine_Slot WHERE FieldSetupID = FS.ID " +
                " AND IsDeleted = 0) AS MachinesSlotsCount\n" +
                "                FROM Field_Setup FS\n" +
                "                LEFT JOIN Machine_Slot MS\n" +
                "                ON MS.FieldSetupID = FS.ID\n" +
                "                LEFT JOIN Control_Zone CZ\n" +
                "                ON CZ.MachineSlotID = MS.SlotNumber\n" +
                "                WHERE FS.IsDeleted = 0 AND Level > 0 AND FS.GameTypeID = " + gameTypeID + "" +
                "\t\t\t\tGROUP BY FS.ID ORDER BY Level", null);
        return res;
    }

    /**
     * A field setup is a level when its CreatedFromSetup points at another setup. Zero means it is
     * a top-level setup. An unknown id also gives false.
     */
    public boolean isLevel(int fieldSetupId) {
        boolean isLevel = false;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Field_Setup WHERE ID = " + fieldSetupId, null);
        if (c.moveToFirst()) {
            int parentFieldSetupId = c.getInt(c.getColumnIndex("CreatedFromSetup"));
            isLevel = parentFieldSetupId != 0;
        }
        c.close();
        return isLevel;
    }

    public Cursor getFieldSetupDetails(String machineSlotID, int fieldSetuID) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The subquery must return one active setup. If several are active, SQLite uses the first
        // row it finds. If none is active, the cursor is empty. Grouping by ZoneNo keeps one row
        // per zone of the given slot.
        return db.rawQuery("SELECT CZ.ZoneNo, CZ.MachineSlotID, CZ.RotateStart, CZ.RotateEnd, CZ.Mode, CZ.RollStart, CZ.RollEnd, CZ.TiltStart, CZ.TiltEnd, CZ.SpringStart, CZ.SpringEnd, MS.MachineID AS MachineName, FS.ID AS FieldSetupID, FS.Name AS FieldSetupName FROM Control_Zone CZ INNER JOIN Machine_Slot MS ON CZ.FieldSetupID = MS.FieldSetupID AND CZ.MachineSlotID = MS.slotNumber INNER JOIN Field_Setup FS ON FS.ID = MS.FieldSetupID WHERE FS.ID = (SELECT ID FROM Field_Setup WHERE IsActive = 1 AND IsDeleted = 0) AND CZ.MachineSlotID = ? AND CZ.IsDeleted = 0 GROUP BY CZ.ZoneNo",
                new String[]{String.valueOf(machineSlotID)});

    }

    // Control zones of the levels that were created from the given field setup
    public Cursor getLevelsControlZonesOfParentFieldSetup(int fieldSetupId) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT CZ.*, MS.MachineID AS MachineName, FS.ID AS FieldSetupID, FS.Name AS FieldSetupName, FS.Level AS Level FROM Control_Zone CZ INNER JOIN Machine_Slot MS ON CZ.FieldSetupID = MS.FieldSetupID AND CZ.MachineSlotID = MS.slotNumber INNER JOIN Field_Setup FS ON FS.ID = MS.FieldSetupID WHERE FS.isDeleted = 0 AND FS.CreatedFromSetup = " + fieldSetupId + " AND CZ.IsDeleted = 0 ", null);
    }

    public Cursor getFieldSetupMachineSlots() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The first row is a synthetic "All" entry with slot 0 and clay count 0, so a picker can
        // offer every machine. The real slots of the active setup follow it. FS.IsDeleted is not
        // checked here.
        Cursor res = db.rawQuery("" +
                "\t\tSELECT '0' AS SlotNumber, 'All' AS MachineID, '0' AS ClayCount \n" +
                "\t\tUNION all\n" +
                "\t\tSELECT MS.SlotNumber,MachineID,ClayCount FROM Machine_Slot MS\n        INNER JOIN Field_Setup FS\n        ON MS.FieldSetupID = FS.ID\n        AND FS.IsActive = 1  AND MS.IsDeleted = 0", null);
        return res;
    }

    public List<TTTMachineSlotDataModel> getMachineSlotDataFromActiveFieldSetupForTTTGame() {
        List<TTTMachineSlotDataModel> data = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.SlotNumber, MS.MachineID FROM " +
                "Machine_Slot MS\n        INNER JOIN Field_Setup FS\n        ON MS.FieldSetupID = FS.ID\n        AND FS.IsActive = 1  AND MS.IsDeleted = 0", null);
        if (cursor.moveToFirst()) {
            do {
                TTTMachineSlotDataModel machineSlotDataModel = new TTTMachineSlotDataModel();
                machineSlotDataModel.setMachineSlotID(cursor.getString
                        (cursor.getColumnIndex("SlotNumber")));
                machineSlotDataModel.setMachineName(cursor.getString
                        (cursor.getColumnIndex("MachineID")));
                data.add(machineSlotDataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;

    }


    /**
     * SlotNumber is read with getInt here but with getString in the TTT variant. Both read the
     * same column.
     */
    public List<MachineDataModel> getMachineSlotDataFromActiveFieldSetup() {
        List<MachineDataModel> data = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.SlotNumber, " +
                "MS.MachineID FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID AND FS.IsActive = 1  AND MS.IsDeleted = 0", null);
        if (cursor.moveToFirst()) {
            do {
                MachineDataModel machineSlotDataModel = new MachineDataModel();
                machineSlotDataModel.setSlotId
                        (cursor.getInt(cursor.getColumnIndex("SlotNumber")));
                machineSlotDataModel.setName
                        (cursor.getString(cursor.getColumnIndex("MachineID")));
                data.add(machineSlotDataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }

    public List<MachineClayDataModel> getMachineClayDataFromActiveFieldSetup() {
        List<MachineClayDataModel> data = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.ClayCount, " +
                "MS.MachineID FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID AND FS.IsActive = 1  AND MS.IsDeleted = 0", null);
        if (cursor.moveToFirst()) {
            do {
                data.add(new MachineClayDataModel(
                        cursor.getString(cursor.getColumnIndex("MachineID")),
                        cursor.getInt(cursor.getColumnIndex("ClayCount"))));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }

    /**
     * Returns null when the active setup has no non-deleted slot with this machine name. If
     * several slots match, only the first row is used.
     */
    public MachineClayDataModel getMachineClayDataFromActiveFieldSetupByName(String machineName) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.ClayCount, " +
                "MS.MachineID FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID AND FS.IsActive = 1  AND MS.IsDeleted = 0 AND MS.MachineID = ?",
                new String[]{String.valueOf(machineName)});
        MachineClayDataModel data = null;
        if (cursor.moveToFirst()) {
            data = new MachineClayDataModel(
                    cursor.getString(cursor.getColumnIndex("MachineID")),
                    cursor.getInt(cursor.getColumnIndex("ClayCount")));
        }
        cursor.close();

        return data;
    }


    /**
     * Returns null when no slot matches. The first matching row wins, and its slot number is kept
     * as a string.
     */
    public TTTMachineSlotDataModel getMachineDataFromActiveFieldSetupByName(String machineName) {
        TTTMachineSlotDataModel machineSlotDataModel = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.SlotNumber, MS.MachineID, MS.ClayCount " +
                "FROM " +
                "Machine_Slot MS\n        INNER JOIN Field_Setup FS\n        ON MS.FieldSetupID = FS.ID\n  " +
                "      AND FS.IsActive = 1  AND MS.IsDeleted = 0 AND MS.MachineID = ?",
                new String[]{String.valueOf(machineName)});
        if (cursor.moveToFirst()) {
            machineSlotDataModel = new TTTMachineSlotDataModel();
            machineSlotDataModel.setMachineSlotID(cursor.getString
                    (cursor.getColumnIndex("SlotNumber")));
            machineSlotDataModel.setMachineName(cursor.getString
                    (cursor.getColumnIndex("MachineID")));
            machineSlotDataModel.setClayCount(cursor.getInt
                    (cursor.getColumnIndex("ClayCount")));
        }
        cursor.close();

        return machineSlotDataModel;

    }

    public Cursor checkForActiveFieldSetup() {
        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT(1) with bare ID and Name columns always yields exactly one row. With no active
        // setup, ActiveCount is 0 and the IFNULLs turn the missing columns into 0 and ''. With
        // several active setups, ID and Name come from one of them.
        String sql = "SELECT COUNT(1) AS ActiveCount, IFNULL(ID,0) AS ActiveFieldSetupID, IFNULL(Name, '') AS FieldSetupName  FROM Field_Setup WHERE IsActive = 1 AND IsDeleted = 0";

        Cursor res = db.rawQuery(sql, null);

        return res;
    }

    public Cursor getFieldSetupDetailsForMachines(int fieldSetupID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM Machine_Slot WHERE FieldSetupID = " + fieldSetupID + " AND IsDeleted = 0";
        return db.rawQuery(sql, null);
    }

    public Cursor getMachineSlotFromActiveFieldSetupByMachineName(String machineName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FieldSetupQueries.getMachineSlotFromActiveFieldSetupByMachineName(machineName);
        return db.rawQuery(sql, null);
    }

    public void updateClayCount(String machineName, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The active setup id is read on each call and spliced into the clause, so the update
        // reaches only slots of the top-level active setup. If none is active, the id is 0 and no
        // row changes.
        String whereClause = "MachineID = ? AND FieldSetupID = " + getActiveFieldSetupId();
        db.update("Machine_Slot", contentValues, whereClause, new String[]{String.valueOf(machineName)});
    }

    public Cursor getGameLevelsCount(int parentFieldSetupId, int gameTypeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FieldSetupQueries.getGameLevelsCount(parentFieldSetupId, gameTypeId);
        return db.rawQuery(sql, null);
    }

    public void insertFieldSetup(ContentValues contentValues) {
        // insert returns -1 on a constraint failure rather than throwing, and that result is
        // discarded here.
        SQLiteDatabase db = getWritableDatabase();
        db.insert("Field_Setup", null, contentValues);
    }

    public void updateFieldSetup(int id, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "ID = " + id;
        db.update("Field_Setup", contentValues, whereClause, null);
    }

    public void insertMachineSlot(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("Machine_Slot", null, contentValues);
    }

    /**
     * A slot is addressed by its (SlotNumber, FieldSetupID) pair, not by the row ID. The same slot
     * number exists once per setup.
     */
    public void updateMachineSlot(int fieldSetupId, int slotNumber, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "SlotNumber=" + slotNumber + " AND FieldSetupID = " + fieldSetupId;
        db.update("Machine_Slot", contentValues, whereClause, null);
    }

    /**
     * This renames the machine in every setup and level at once, including soft-deleted slots,
     * because the WHERE has no setup filter.
     */
    public void updateMachineNameInSlot(String oldName, String newName) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE Machine_Slot SET MachineID = ? WHERE MachineID = ?";
        db.execSQL(sql, new Object[]{String.valueOf(newName), String.valueOf(oldName)});
    }

    /**
     * This is a hard delete by row ID. Most reads here instead filter soft-deleted rows with
     * IsDeleted = 0.
     */
    public void deleteMachineSlot(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Machine_Slot", "ID = " + id, null);
    }

    public void updateClayCount(String machineName, int clayCount) {
        ContentValues details = new ContentValues();
        details.put("ClayCount", clayCount);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        SQLiteDatabase db = getWritableDatabase();
        // Same rule as the ContentValues overload: with no active top-level setup the clause
        // becomes "FieldSetupID = 0" and the update is a no-op.
        String whereClause = "MachineID = ? AND FieldSetupID = " + getActiveFieldSetupId();

        db.update("Machine_Slot", details, whereClause, new String[]{String.valueOf(machineName)});
    }

    /**
     * Grouping by SlotNumber keeps one row per slot, even if several active setups share slot
     * numbers.
     */
    public Cursor getFieldSeupMachines() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT MS.*, FS.ID AS FieldSetupID FROM Field_Setup FS\n               INNER JOIN Machine_Slot MS\n               ON FS.ID = MS.FieldSetupID\n               WHERE FS.IsActive = 1 AND MS.IsDeleted = 0  GROUP BY MS.SlotNumber ", null);


    }

    public Cursor getFieldSetupZones() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The grouping keeps one row per (slot, zone) pair, so duplicate zone rows from the slot
        // join collapse.
        return db.rawQuery("SELECT CZ.*, FS.Name AS FieldSetupName, FS.ID AS FieldSetupID, FS.Level AS Level, MS.MachineID AS MachineName FROM Control_Zone CZ INNER JOIN Field_Setup FS ON CZ.FieldSetupID = FS.ID INNER JOIN Machine_Slot MS ON FS.ID = MS.FieldSetupID AND CZ.MachineSlotID = MS.SlotNumber WHERE FS.IsActive = 1 AND CZ.IsDeleted = 0 AND MS.IsDeleted = 0 GROUP BY CZ.MachineSlotID, CZ.ZoneNo", null);

    }

    public void insertControlZone(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("Control_Zone", null, contentValues);
    }

    public void updateControlZone(int fieldSetupId, int slotNumber, int zoneNumber, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = FieldSetupQueries.getControlZoneClause(fieldSetupId, slotNumber, zoneNumber);
        db.update("Control_Zone", contentValues, whereClause, null);
    }

    public Cursor getControlZones(int fieldSetupId, int machineSlotNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FieldSetupQueries.getControlZones(fieldSetupId, machineSlotNumber);
        return db.rawQuery(sql, null);
    }

    public void deleteControlZone(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Control_Zone", "ID = " + id, null);
    }

    /**
     * Level is part of the grouping, so the same slot and zone number appear once for each level
     * of the game type.
     */
    public Cursor getFieldSeupZonesLevel(int gameTypeID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT CZ.*, FS.Name AS FieldSetupName, FS.ID AS FieldSetupID, FS.Level, MS.MachineID AS MachineName FROM Control_Zone CZ INNER JOIN Field_Setup FS ON CZ.FieldSetupID = FS.ID INNER JOIN Machine_Slot MS ON FS.ID = MS.FieldSetupID AND CZ.MachineSlotID = MS.SlotNumber WHERE CZ.IsDeleted = 0 AND MS.IsDeleted = 0 AND FS.Level > 0 " +
                "AND FS.IsDeleted = 0 AND FS.GameTypeID = " + gameTypeID + " GROUP BY CZ.MachineSlotID, CZ.ZoneNo, FS.Level", null);

        return res;
    }

    public Cursor getFieldSetupZonesByLevelAndGameTypeId(int level, int gameTypeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT CZ.*, FS.Name AS FieldSetupName, FS.ID AS FieldSetupID, FS.Level AS Level, MS.MachineID AS MachineName FROM Control_Zone CZ INNER JOIN Field_Setup FS ON CZ.FieldSetupID = FS.ID INNER JOIN Machine_Slot MS ON FS.ID = MS.FieldSetupID AND CZ.MachineSlotID = MS.SlotNumber WHERE FS.IsDeleted = 0 AND FS.Level = " + level + " AND FS.GameTypeID = " + gameTypeId + " AND CZ.IsDeleted = 0 AND MS.IsDeleted = 0 GROUP BY CZ.MachineSlotID, CZ.ZoneNo", null);
    }

    /**
     * The LEFT JOIN behaves like an inner join because MS.IsDeleted = 0 sits in the WHERE. Setups
     * without slots are dropped, and a setup with several slots appears once per slot.
     */
    public Cursor getAllFieldSetupWithMachines(int gameTypeID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("\tSELECT FS.*,MS.MachineID FROM Field_Setup FS\n" +
                "\t\t\t\tLEFT JOIN Machine_Slot MS\n" +
                "\t\t\t\tON FS.ID = MS.FieldSetupID\n" +
                "\t\t\t\tWHERE FS.Level > 0 AND MS.IsDeleted = 0" +
                " AND FS.GameTypeID = " + gameTypeID, null);
        return res;
    }

    public Cursor getFlurryLevelSettingsCursor(int fieldSetupId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryLevelSettings(fieldSetupId);
        return db.rawQuery(sql, null);
    }

    public Cursor getFlurryLevelSettingsCursor(int playerLevel, int gameTypeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryLevelSettings(playerLevel, gameTypeId);
        return db.rawQuery(sql, null);
    }

    public Cursor getFlurryGameStandsCursor(int gameId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryGameStands(gameId);
        return db.rawQuery(sql, null);
    }

    /**
     * Flurry level settings are keyed by the field setup id through the LevelId column.
     */
    public void deleteFlurryLevelSettings(int fieldSetupID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("FluryGameLevelSettings", "LevelId = " + fieldSetupID, null);
    }

    public void updateFlurryLevelSettings(int id, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "ID = " + id;
        db.update("FluryGameLevelSettings", contentValues, whereClause, null);
    }

    public void insertFlurryLevelSettings(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("FluryGameLevelSettings", null, contentValues);
    }

    public Cursor getFlurryPlayModelCursor(int gameId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryPlayData(gameId);
        return db.rawQuery(sql, null);
    }

    public Cursor getFlurryTargetModelCursor(int gameId, int seq) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryTargetModels(gameId, seq);
        return db.rawQuery(sql, null);
    }

    public void insertFlurryPlayData(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("FlurryPlayData", null, contentValues);
    }

    public void insertFlurryTarget(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("FlurryTargetsData", null, contentValues);
    }

    /**
     * Play rows and their target rows share GameID, so both are removed together. The two deletes
     * are separate statements, not one transaction.
     */
    public void deleteFlurryPlayData(int gameId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("FlurryPlayData", "GameID = " + gameId, null);
        db.delete("FlurryTargetsData", "GameID = " + gameId, null);
    }

    public void updateFlurryPlayData(int id, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "ID = " + id;
        db.update("FlurryPlayData", contentValues, whereClause, null);
    }

    /**
     * Deleted slots are not filtered, and any active setup, including a level, can match.
     */
    public Cursor getCLayCountFromActiveFieldSetup(int slotNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT MS.* FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID WHERE FS.IsActive = 1 AND MS.SlotNumber = " + slotNumber;
        return db.rawQuery(sql, null);
    }

    /**
     * Returns 0 when no row matches, so callers that build "FieldSetupID = " + this id then match
     * nothing. Rows with a nonzero CreatedFromSetup are levels and are skipped here, even when
     * active.
     */
    public int getActiveFieldSetupId() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT ID FROM Field_Setup where IsActive = 1 AND IsDeleted = 0 AND CreatedFromSetup = 0";
        Cursor c = db.rawQuery(sql, null);
        int id = 0;
        if (c.moveToFirst()) {
            id = c.getInt(c.getColumnIndex("ID"));
        }
        c.close();
        return id;
    }

    public Cursor getCLayCountFromActiveFieldSetupByMachineName(String machineName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT MS.* FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID WHERE FS.IsActive = 1 AND MS.MachineID = ?";
        return db.rawQuery(sql, new String[]{String.valueOf(machineName)});
    }

    /**
     * gameID and isMachineConnected do not affect the query. Only slots marked IsMachineSelected
     * in the active setup are returned, one per slot number.
     */
    public Cursor getFieldSetupSlotAndMachineNameForTRAP(int gameID, boolean isMachineConnected) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "\t\tSELECT MS.SlotNumber, MS.MachineID FROM Machine_Slot MS\n" +
                "\t\t\t\t\tINNER JOIN Field_Setup FS\n" +
                "\t\t\t\t   ON FS.ID = MS.FieldSetupID\n" +
                "                   WHERE FS.IsActive = 1 AND MS.IsDeleted = 0 AND MS.IsMachineSelected = 1 group by MS.SlotNumber";
        Cursor res = db.rawQuery(sql, null);

        return res;
    }

    /**
     * When several rows match, the loop leaves the last row's name. It returns null when none
     * match.
     */
    public String getMachineNameBySlotNumberAndFieldSetupId(int slotNumber, int fieldSetupId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT MachineID FROM Machine_Slot WHERE SlotNumber = " + slotNumber + " AND FieldSetupID = " + fieldSetupId;
        Cursor cursor = db.rawQuery(sql, null);
        String machineName = null;
        if (cursor.moveToFirst()) {
            do {
                machineName = cursor.getString(cursor.getColumnIndex("MachineID"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return machineName;
    }

    /**
     * The slot is addressed by the model's own setup id, not the active one, so this can update a
     * level or an inactive setup.
     */
    public void saveClayCount(FiStandMachinesSetupDataModel dataModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("ClayCount", dataModel.getClayCount());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        // The slot number and setup id are concatenated as numbers into the clause. Zero or
        // missing values simply match no row.
        db.update("Machine_Slot", details, "SlotNumber=" +
                dataModel.getMachineSlotNo() + " AND FieldSetupID = " + dataModel.getFieldSetupID(), null);
    }

    public Cursor getTRAPSETUPCONFIG() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Trap_Setup_config", null);
        return res;
    }

    /**
     * This returns the random-throw configuration rows for one game, filtered by throw type. The
     * all-types variant follows.
     */
    public Cursor getTrapSetupConfigRandom(int gameId, int throwType) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Trap_Setup_config_Random WHERE GameID = " + gameId + " AND ThrowType = " + throwType, null);
        return res;
    }

    public Cursor getTrapSetupConfigRandomall(int gameId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Trap_Setup_config_Random WHERE GameID = " + gameId, null);
        return res;
    }

    /**
     * Grouping by P.MachineSlotID collapses the rows multiplied by the Presentation join back to
     * one per slot. Presentation is not filtered by game, so the slot only needs a presentation in
     * some game.
     */
    public Cursor getFieldSetupControlZoneForTRAP(boolean isMachineConnected, int machineSlotID, String machineName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT CZ.*, FS.Name AS FieldSetupName, MS.MachineID AS MachineName, FS.ID AS FieldSetupID FROM Control_Zone CZ\n" +
                "INNER JOIN Field_Setup FS\n" +
                "ON CZ.FieldSetupID = FS.ID\n" +
                "INNER JOIN Machine_Slot MS\n" +
                "ON CZ.MachineSlotID = MS.SlotNumber\n" +
                "INNER JOIN Presentation P\n" +
                "ON P.MachineSlotID = MS.SlotNumber\n" +
                "WHERE FS.IsActive = 1 AND MS.SlotNumber = "+ machineSlotID +"  AND CZ.IsDeleted = 0 group by P.MachineSlotID";

        Cursor res = db.rawQuery(sql, null);
        return res;
    }

    /**
     * The slot is matched on both SlotNumber and FieldSetupID, so a slot number reused in another
     * setup does not leak in.
     */
    public Cursor getFieldSetupControlZone(int machineSlotNumber, int fieldSetupID) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.rawQuery("SELECT CS.*, MS.MachineID AS MachineName, FS.Level FROM Control_Zone CS\n" +
                "                             INNER JOIN Machine_Slot MS\n" +
                "                             ON CS.MachineSlotID = MS.SlotNumber\n" +
                "\t\t\t\t\t\t\t AND CS.FieldSetupID = MS.FieldSetupID\n" +
                "                     INNER JOIN Field_Setup FS \n" +
                "                        ON FS.ID = CS.FieldSetupID \n" +
                "                             WHERE CS.MachineSlotID = " + machineSlotNumber + " AND CS.FieldSetupID = " + fieldSetupID + "  AND CS.IsDeleted = 0 AND FS.IsDeleted = 0 AND Ms.IsDeleted=0", null);
        return res;
    }

    public Cursor getAssociatedPresentationsCount(int presNo, int gameID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT COUNT(1) AS AssociatedCount FROM Game_Target_Throw GTT\n" +
                "    INNER JOIN Game_Target GT\n" +
                "    ON GT.ID = GTT.GameTargetID\n" +
                "    Where GT.GameID = " + gameID + " AND GTT.PresentationID = " + presNo + " AND GTT.IsDeleted = 0", null);
        return res;
    }

    /**
     * Soft-deletes a game: every affected row gets IsDeleted set and its update time stamped, with
     * one shared ContentValues. Game_Shooters is matched on ID, not GameID, so only a shooter row
     * whose own ID equals the game ID is touched.
     */
    public void deleteGames(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game", details, "ID=" + gameID, null);
        db.update("Game_Shooters", details, "ID=" + gameID, null);

        // These helpers run between the direct updates; they use their own database handles from
        // the same helper.
        deleteGameTargetThrowTableData(gameID);
        deleteMachinesTableData(gameID);
        deletePresentationTableData(gameID);

        db.update("Round", details, "GameID=" + gameID, null);
        db.update("Stand", details, "GameID=" + gameID, null);
        db.update("Trap_Setup", details, "GameID=" + gameID, null);

        db.update("Trap_Presentation_Progress", details, "GameID=" + gameID, null);
    }

    /**
     * A hard delete, unlike the soft delete in deleteGames, so these settings rows cannot be
     * recovered by clearing IsDeleted.
     */
    public void deleteMiniBunkerGameSettings(int gameId) {
        getWritableDatabase().delete("MiniBunkerGameSettings", "GameID = " + gameId, null);
    }

    /**
     * Same soft-delete cascade as deleteFieldSetupAndGetActive, but it neither removes
     * FluryGameLevelSettings rows nor re-selects an active setup, so afterwards there may be no
     * active field setup.
     */
    public void deleteLevel(int fieldSetupID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Field_Setup", details, "ID = " + fieldSetupID, null);
        db.update("Control_Zone", details, "FieldSetupID = " + fieldSetupID, null);
        db.update("Machine_Slot", details, "FieldSetupID=" + fieldSetupID, null);
        db.update("Field_Setup", details, "CreatedFromSetup = " + fieldSetupID, null);
    }

    /**
     * Soft-deletes a field setup together with its control zones, machine slots and the setups
     * created from it, then makes sure some field setup is still active. Returns the ID that was
     * made active, or -1 when no reactivation happened (an active setup already existed or none
     * remain).
     */
    public int deleteFieldSetupAndGetActive(int fieldSetupID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        db.update("Field_Setup", details, "ID = " + fieldSetupID, null);
        db.update("Control_Zone", details, "FieldSetupID = " + fieldSetupID, null);
        db.update("Machine_Slot", details, "FieldSetupID=" + fieldSetupID, null);
        // Setups whose CreatedFromSetup points at this ID are flagged too, so no derived setup
        // outlives its source.
        db.update("Field_Setup", details, "CreatedFromSetup = " + fieldSetupID, null);
        // This runs after the derived setups were flagged deleted, but the subquery filters only
        // on CreatedFromSetup, so their level settings are still found. Unlike the rows above,
        // these rows are physically removed, not flagged.
        db.execSQL("DELETE FROM FluryGameLevelSettings WHERE LevelId IN ( SELECT ID FROM Field_Setup WHERE CreatedFromSetup = " + fieldSetupID + ")");

        return setActiveFieldSetupIfNeededAndGetId();
    }

    /**
     * Set active field setup if there is no active field setups.
     * Should be called after field setup delete operation.
     * If there are no any active field setups, set first entry to active.
     *
     * @return active field setup id
     */
    private int setActiveFieldSetupIfNeededAndGetId() {
        int fieldSetupId = -1;

        // Check for existing active field setup. If no any exist, set first active
        Cursor c = getReadableDatabase().rawQuery("SELECT ID FROM Field_Setup WHERE IsDeleted = 0 AND CreatedFromSetup = 0 AND IsActive = 1", null);
        // An active setup already exists, so nothing changes and -1 is returned even though a
        // setup is active.
        if (c.getCount() == 0) {
            // With no ORDER BY, "first" is whichever row SQLite yields first, not necessarily the
            // lowest ID.
            Cursor fieldIdsCursor = getReadableDatabase().rawQuery("SELECT ID FROM Field_Setup WHERE IsDeleted = 0 AND CreatedFromSetup = 0", null);
            if (fieldIdsCursor.moveToFirst()) {
                fieldSetupId = fieldIdsCursor.getInt(fieldIdsCursor.getColumnIndex("ID"));
                ContentValues contentValues = new ContentValues();
                contentValues.put("IsActive", 1);
                // Only IsActive is written here; the InDeviceUpdatedDateTime stamp the delete
                // methods set is not touched.
                getWritableDatabase().update("Field_Setup", contentValues, "ID = " + fieldSetupId, null);
            }

            fieldIdsCursor.close();
        }
        c.close();
        return fieldSetupId;
    }

    /**
     * Lists every live machine slot of the active field setup with how many presentations the
     * given game places on it. The LEFT JOIN keeps slots without presentations, giving them a
     * count of 0; TotalThrowsPerMachine is always 0 here and comes from getTotalThrowsForMachines.
     */
    public Cursor getFiStandMachinesSetup(boolean isMachineConnected, int gameID) {
        String query = "SELECT MS.SlotNumber AS machineSlotNo\n" +
                " , 0 AS TotalThrowsPerMachine                 , MS.MachineID AS machineName\n" +
                "                , MS.xPosition AS xPos\n" +
                "                , MS.yPosition AS yPos\n" +
                "                , MS.zPosition AS zPos\n" +
                "                ,COUNT(P.PresentationNo) AS TotalPresentation,\n" +
                "\t\t\t\tFS.ID AS FieldSetupID, FS.Name AS FieldSetupName,\n" +
                "\t\t\t\t MS.IsMachineSelected\n" +
                "                FROM Machine_Slot MS \n" +
                "\t\t\t\tINNER JOIN Field_Setup FS\n" +
                "\t\t\t\tON FS.ID = MS.FieldSetupID\n" +
                "                LEFT JOIN Presentation P \n" +
                "                ON P.MachineSlotID = MS.SlotNumber AND P.GameID = " + gameID + "  \n" +
                "                WHERE  FS.IsActive = 1 AND MS.IsDeleted = 0 GROUP BY MS.SlotNumber";
        Cursor res = this.getReadableDatabase().rawQuery(query, null);
        //Returns machine slot, machine name, X,Y,Z position, presentation count and field setup per machine
        return res;
    }

    /**
     * Counts live throws per machine slot for the game. The later INNER JOIN on Field_Setup and
     * the GameID filter on P drop throws whose presentation or slot is missing, despite the LEFT
     * JOINs.
     */
    public Cursor getTotalThrowsForMachines(boolean isMachineConnected, int gameID) {
        String query = "\t\tSELECT COUNT(GTT.PresentationID) AS TotalThrowsPerMachine, Ms.SlotNumber  FROM Game_Target_Throw GTT\n" +
                "\t\t\tINNER JOIN Game_Target GT\n" +
                "\t\t\tON GTT.GameTargetID = GT.ID\n" +
                "\t\t\tLEFT JOIN Presentation P\n" +
                "\t\t\tON P.GameID = GT.GameID\n" +
                "\t\t\tAND P.PresentationNo = GTT.PresentationID\n" +
                "\t\t\tLEFT JOIN Machine_Slot MS\n" +
                "\t\t\tON MS.SlotNumber = P.MachineSlotID\n" +
                "\t\t\tINNER JOIN Field_Setup FS\n" +
                "\t\t\tON FS.ID = MS.FieldSetupID\n" +
                "\t\t\tWHERE  FS.IsActive = 1 AND P.GameID = "+gameID+" AND GTT.IsDeleted = 0" +
                "\t\t\tGROUP BY MS.SlotNumber";
        Cursor res = this.getReadableDatabase().rawQuery(query, null);
        //Returns MachineSlot, TotalThrows
        return res;
    }

    public void updateCompetitionModeMachineIDForStandRound(int gameID, int standNumber, int roundNumber, int machineID)

    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("TargetMachineID", machineID);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Competition_mode", details, "GameID = " + gameID + " AND StandNumber = " + standNumber+ " AND RoundNumber = " + roundNumber, null)
        ;
    }

    /**
     * Returns 0 when no matching row exists or TargetMachineID is NULL. With several matching rows
     * the last non-null value read wins.
     */
    public int getCompetitionModeMachineIDByStandRound(int gameID, int standNumber, int roundNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT TargetMachineID from Competition_mode Where GameID = " + gameID + " AND StandNumber = " + standNumber + " AND RoundNumber = " + roundNumber + " AND IsDeleted = 0", null);
        int TargetMachineID = 0;
        if  (res.moveToFirst())
            {

            do {
                    if (res.getString(res.getColumnIndex("TargetMachineID")) != null) {
                        TargetMachineID = Integer.parseInt(res.getString(res.getColumnIndex("TargetMachineID")));
                    }
                }
                 while (res.moveToNext());
        }
        return TargetMachineID;
    }

    public void saveCompetitionModeByStandRound(CompetitionModeDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues details = new ContentValues();
        details.put("GameID", data.getGameID());
        details.put("ShooterID", data.getShooterID());
        details.put("Level", data.getLevel());
        details.put("StandNumber", data.getStandNumber());
        details.put("RoundNumber", data.getRoundNumber());
        details.put("Status", data.isStatus());
        details.put("MachineSlotID", data.getMachineSlotID());
        details.put("MachineID", data.getMachineID());
        details.put("Rotate", data.getRotate());
        details.put("Tilt", data.getTilt());
        details.put("Roll", data.getRoll());
        details.put("Spring", data.getSpring());
        details.put("SEQ", data.getSEQ());
        details.put("TargetMachineID", data.getTargetMachineID());
        details.put("Delay", data.getDelay());

        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        // UserID is left out when no user is signed in, so the column takes its default.
        if (Globals.userDetails!= null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }

        // CONFLICT_IGNORE means a row clashing with a unique constraint is silently skipped and
        // the existing row keeps its old values; this never updates.
        db.insertWithOnConflict("Competition_mode", null, details, SQLiteDatabase.CONFLICT_IGNORE);

    }

    /**
     * Reads only unshot rows (Status = 0). Each column is parsed from its string form, so a NULL
     * in any of these columns makes parseInt throw.
     */
    public ArrayList<CompetitionModeDataModel> getBoxBirdsGameCompetitionModeData(int gameID, int playerID) {
        ArrayList<CompetitionModeDataModel> dataList = new ArrayList<>();
        Cursor cursor = getCompetitionModeByStandRound(gameID, playerID);
        if (cursor.moveToFirst()) {
            do {
                CompetitionModeDataModel dataModel = new CompetitionModeDataModel();

                dataModel.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID"))));
                dataModel.setDelay(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Delay"))));
                dataModel.setSEQ(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SEQ"))));
                dataModel.setRotate(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Rotate"))));
                dataModel.setRoll(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Roll"))));
                dataModel.setTilt(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Tilt"))));
                dataModel.setMachineID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineID"))));
                dataModel.setTargetMachineID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("TargetMachineID"))));
                dataList.add(dataModel);
            } while (cursor.moveToNext());
        }
        return dataList;
    }

    private Cursor getCompetitionModeByStandRound(int gameID, int playerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Competition_mode WHERE GameID = " + gameID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND Status = 0", null);
        return res;
    }

    /**
     * Grouping by SEQ yields one row per sequence with SEQCount as its size; the other columns
     * come from an arbitrary row of that group.
     */
    public Cursor getCompetitionModeForFlurry(int gameID, int playerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT *, count(SEQ) AS SEQCount FROM Competition_mode WHERE GameID = " + gameID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND Status = 0 group by SEQ", null);
        return res;
    }

    public Cursor getCompetitionModeForFlurryAlreadyShotted(int gameID, int playerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT *, count(SEQ) AS SEQCount FROM Competition_mode WHERE GameID = " + gameID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND Status = 1 group by SEQ", null);
        return res;
    }

    /**
     * True when no row of the game still has Status 0. IsDeleted is not filtered, so deleted
     * unshot rows keep the game open; a game with no rows counts as over.
     */
    public boolean checkGameOverForFlurryDrop159(int gameID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Competition_mode WHERE GameID = " + gameID + " AND Status = 0", null);
        boolean flag = true;
        if (res.getCount() > 0) {
            flag = false;
        }
        return flag;
    }

    /**
     * Returns every row of the player that shares a SEQ with the given row. GameID and IsDeleted
     * are not filtered, so rows of other games with the same SEQ value come back too.
     */
    public Cursor getCompetitionModeByID(int ID, int playerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Competition_mode WHERE SEQ IN (SELECT SEQ FROM Competition_mode WHERE ID = " + ID + ") AND ShooterID = " + playerID, null);
        return res;
    }

    public Cursor getCompetitionModeRecords(int gameID, int playerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Competition_mode WHERE GameID = " + gameID + " AND IsDeleted = 0 AND ShooterID = " + playerID, null);
        return res;
    }

    public Cursor getCompetitionModeRecordsByLevel(int gameID, int level) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Competition_mode WHERE GameID = " + gameID + " AND IsDeleted = 0 AND Level = "+level, null);
        return res;
    }

    public Cursor getCompetitionModeRecordsByPlayerAndLevel(int gameId, int playerId, int level) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Competition_mode WHERE GameId = " + gameId + " AND ShooterID = " + playerId + " AND Level = " + level + " AND IsDeleted = 0", null);
        return res;
    }

    /**
     * Check existing competition mode data by player and level
     *
     * @param gameID
     * @param playerID
     * @param level
     * @return TRUE if competition mode data exist
     */
    public boolean checkCompetitionModeByPlayerAndLevel(int gameID, int playerID, int level) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Competition_mode WHERE GameID = " + gameID + " AND IsDeleted = 0 AND ShooterID = " + playerID + " AND Level = " + level, null);
        boolean flag = false;
        if (res.getCount() > 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Count competition mode machines in a game and level
     *
     * @param gameId
     * @param level
     * @return number of machines
     */
    public int countCompetitionModeMachinesByGameAndLevel(int gameId, int level) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT DISTINCT MachineID FROM Competition_mode WHERE GameID = " + gameId + " AND Level = " + level, null);
        return res.getCount();
    }

    /**
     * Returns the highest live ZoneNo for the setup, or 0 when it has no zones, so a caller can
     * add 1 for the next zone.
     */
    public int getFieldSetupLastZoneNo(int fieldSetupID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT ZoneNo from Control_Zone Where FieldSetupID = " + fieldSetupID + " AND IsDeleted = 0 ORDER BY ZoneNo DESC LIMIT 1", null);
        int zoneNo = 0;
        if  (res.moveToFirst())
            {

            do {
                zoneNo = Integer.parseInt(res.getString(res.getColumnIndex("ZoneNo")));
            }
            while (res.moveToNext());
        }


        return zoneNo;
    }

    public Cursor getTrapSetupData(int gameID) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The MachineName subquery is fixed to GameID 1 whatever gameID is passed, and yields one
        // value for every row.
        Cursor res = db.rawQuery("SELECT *, \n(SELECT MachineSlotID" +
                "   FROM Presentation WHERE GameID = 1)  AS MachineName \n" +
                "FROM Trap_Setup TS\n" +
                "WHERE TS.GameID = " + gameID + " AND TS.IsDeleted = 0", null);
        return res;
    }

    public Cursor getTrapSetupConfigData() {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor res = db.rawQuery("SELECT * FROM Trap_Setup_Config", null);
        return res;

    }

    /**
     * An upsert keyed on GameID and SkillLevelNumber among live rows: an existing row is updated
     * in place, otherwise a new row is inserted. The check and the write are not in one
     * transaction.
     */
    public void saveSkillLevelSetupData(TrapSkillLevelSetupDataModel data) {
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor res = db.rawQuery("SELECT COUNT(1) AS EXISTSCOUNT from Trap_Setup Where GameID = " + data.getGameID() + " AND SkillLevelNumber = " + data.getSkillLevelNumber() + " AND IsDeleted = 0", null);
        int existsCount = 0;
        if  (res.moveToFirst())
            {

            do {
                existsCount = Integer.parseInt(res.getString(res.getColumnIndex("EXISTSCOUNT")));
            }
            while (res.moveToNext());
        }

        if (existsCount > 0) {

            ContentValues details = new ContentValues();
            details.put("RollEnd", data.getRollEnd());
            details.put("RollStart", data.getRollStart());
            details.put("RotateEnd", data.getRotateEnd());
            details.put("RotateStart", data.getRotateStart());
            details.put("TiltEnd", data.getTiltEnd());
            details.put("TiltStart", data.getTiltStart());
            details.put("MMD", data.getMMD());
            details.put("rollMMD", data.getRollMMD());
            details.put("tiltMMD", data.getTiltMMD());
            details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            details.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails!= null) {
                details.put("UserID", Globals.userDetails.getEmail());
            }

            // The update sets no GameID or SkillLevelNumber because they are the match key and
            // stay unchanged.
            db.update("Trap_Setup", details, "GameID = " + data.getGameID() + " AND SkillLevelNumber = " + data.getSkillLevelNumber() + " AND IsDeleted = 0", null);
        } else {
            ContentValues details = new ContentValues();
            details.put("GameID", data.getGameID());
            details.put("RollEnd", data.getRollEnd());
            details.put("RollStart", data.getRollStart());
            details.put("RotateEnd", data.getRotateEnd());
            details.put("RotateStart", data.getRotateStart());
            details.put("TiltEnd", data.getTiltEnd());
            details.put("TiltStart", data.getTiltStart());
            details.put("SkillLevelNumber", data.getSkillLevelNumber());
            details.put("MMD", data.getMMD());
            details.put("rollMMD", data.getRollMMD());
            details.put("tiltMMD", data.getTiltMMD());
            details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            details.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails!= null) {
                details.put("UserID", Globals.userDetails.getEmail());
            }
            db.insert("Trap_Setup", null, details);
        }
    }

    public Cursor getFiStandPresentationSetup(int gameID) {

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT P.PresentationNo AS PresentationNo, MS.MachineID AS MachineName, MS.SlotNumber, P.Rotate AS Rotate, P.Tilt AS Tilt, P.Roll AS Roll, P.SkillLevelNumber \n" +
                "               FROM Presentation P \n" +
                "               LEFT JOIN Machine_Slot MS\n" +
                "                ON P.MachineSlotID = MS.SlotNumber\n" +
                "\t\t\t\tINNER JOIN Field_Setup FS\n" +
                "\t\t\t\tON FS.ID = MS.FieldSetupID\n" +
                "                WHERE P.GameID = " + gameID + " AND P.IsDeleted = 0 AND MS.IsDeleted=0 AND FS.IsActive=1";

        Cursor res = db.rawQuery(sql, null);
        return res;
    }


    /**
     * Creates list of presentation ui data for a game and skill level
     *
     * @param gameID
     * @param level
     * @return presentations
     */
    public List<PresentationUiData> getPresentationsWithMachineSlotData(int gameID, int level) {
        Cursor c = getReadableDatabase().rawQuery("SELECT P.ID, P.PresentationNo AS PresentationNo, MS.MachineID AS MachineName, MS.SlotNumber, P.Rotate AS Rotate, P.Tilt AS Tilt, P.Roll AS Roll, P.SkillLevelNumber FROM Presentation P \n" +
                "LEFT JOIN Machine_Slot MS ON P.MachineSlotID = MS.SlotNumber INNER JOIN Field_Setup FS ON FS.ID = MS.FieldSetupID WHERE P.GameID = " + gameID + " AND P.IsDeleted = 0 AND P.SkillLevelNumber = " + level + " AND MS.IsDeleted=0 AND FS.IsActive=1", null);
        List<PresentationUiData> presentations = new ArrayList<>();
        if (c.moveToFirst()) {
            do {
                PresentationUiData presentation = new PresentationUiData();
                presentation.setId(c.getLong(c.getColumnIndex("ID")));
                presentation.setNumber(c.getInt(c.getColumnIndex("PresentationNo")));
                presentation.setMachineSlotNumber(c.getInt(c.getColumnIndex("SlotNumber")));
                presentation.setRotate(c.getInt(c.getColumnIndex("Rotate")));
                presentation.setRoll(c.getInt(c.getColumnIndex("Roll")));
                presentation.setTilt(c.getInt(c.getColumnIndex("Tilt")));
                presentation.setMachineName(c.getString(c.getColumnIndex("MachineName")));
                presentations.add(presentation);
            } while (c.moveToNext());
        }
        c.close();
        return presentations;
    }

    public Cursor getTrapPresentationProgress(int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        // Machine_Slot joins on SlotNumber only, so every field setup that has a selected machine
        // in that slot can add rows. The caller owns the cursor and must close it.
        Cursor res = db.rawQuery("SELECT P.PresentationNo AS PresentationNo, MS.MachineID AS MachineName, P.Rotate AS Rotate, P.Tilt AS Tilt, \n" +
                "P.Roll AS Roll, P.SkillLevelNumber, TPP.ShooterID, TPP.StandNumber, TPP.RoundNumber, P.GameID  from Trap_Presentation_Progress TPP\n" +
                "                INNER JOIN Presentation P\n" +
                "                ON TPP.GameID = P.GameID " +
                "               INNER JOIN Machine_Slot MS " +
                "               ON MS.SlotNumber = P.MachineSlotID\n" +
                "\t\t\t\tAND TPP.PresentationNo = P.PresentationNo\n" +
                "                WHERE TPP.GameID = " + gameID + " AND TPP.IsDeleted = 0 AND MS.IsMachineSelected = 1 ", null);
        return res;
    }

    public Cursor getShooters(int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        // Position is cast to int so that "10" sorts after "2" rather than before it as text
        // would. The caller must close the returned cursor.
        Cursor res = db.rawQuery("SELECT * FROM Game_Shooters WHERE GameID = " + gameID + " AND IsDeleted = 0 " +
                "ORDER BY cast(Position as int)  ASC", null);
        return res;
    }

    public Cursor getShooterSetupId(int shooterLevel, int gameTypeId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("SELECT ID FROM Field_Setup WHERE Level = " + shooterLevel + " AND GameTypeID = " + gameTypeId + " AND IsDeleted = 0", null);
        return res;
    }

    public Cursor getShootersMachinePercentage(String fieldSetupId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Machine_Slot WHERE FieldSetupID = ?", new String[]{fieldSetupId});
        return res;
    }

    public Cursor getMachineSlotsPercentageData(String fieldSetupId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Machine_Slot WHERE FieldSetupID = ?"
                + " AND IsDeleted = 0", new String[]{fieldSetupId});
        return res;
    }

    public List<MiniBunkerPlayerUiModel> getMiniBunkerGameShooters(int gameId) {
        List<MiniBunkerPlayerUiModel> players = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT GS.ID, GS.Name, GS.Position, MBSS.YearID, MBSS.SchemeID from Game_Shooters GS " +
                "LEFT JOIN MiniBunkerShooterSettings MBSS " +
                "ON GS.ID = MBSS.ShooterID " +
                "WHERE GS.GameID = " + gameId + " AND GS.IsDeleted = 0 " +
                "ORDER BY cast(GS.Position as int)  ASC", null);
        if (c.moveToFirst()) {
            do {
                MiniBunkerPlayerUiModel player = new MiniBunkerPlayerUiModel();
                player.setId(c.getLong(c.getColumnIndex("ID")));
                player.setName(c.getString(c.getColumnIndex("Name")));
                player.setPosition(c.getInt(c.getColumnIndex("Position")));
                // A missing settings row comes back through the LEFT JOIN as NULL, and getInt
                // reads NULL as 0. So parseById receives 0 for players that have no saved year or
                // scheme.
                player.setYear(MiniBunkerOlympicGameYear.parseById(c.getInt(c.getColumnIndex("YearID"))));
                player.setScheme(MiniBunkerScheme.parseById(c.getInt(c.getColumnIndex("SchemeID"))));
                players.add(player);
            } while (c.moveToNext());
        }
        c.close();
        return players;
    }

    /**
     * Upserts one settings row per shooter. It counts the existing rows first, then updates if any
     * exist, otherwise inserts. The check and the write are separate statements and do not run in
     * one transaction.
     */
    public void updateMiniBunkerShooterSettings(MiniBunkerPlayerUiModel player) {
        int existsCount = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT COUNT(1) AS COUNT from MiniBunkerShooterSettings Where ShooterID = " + player.getId(), null);
        if (c.moveToFirst()) {
            do {
                // COUNT(1) always yields exactly one row, so this loop runs once.
                existsCount = Integer.parseInt(c.getString(c.getColumnIndex("COUNT")));
            } while (c.moveToNext());
        }
        c.close();

        ContentValues details = new ContentValues();
        details.put("ShooterID", player.getId());
        // Calls getId() on year and scheme with no null check, so the player must have both set
        // before saving.
        details.put("YearID", player.getYear().getId());
        details.put("SchemeID", player.getScheme().getId());

        if (existsCount > 0) {
            getWritableDatabase().update("MiniBunkerShooterSettings", details, "ShooterID = " + player.getId(), null);
        } else {
            getWritableDatabase().insert("MiniBunkerShooterSettings", null, details);
        }
    }

    /**
     * Writes only GameID and Tilt. An existing MachineID in the row is kept on update, and on
     * insert it starts empty.
     */
    public void updateMiniBunkerTiltValue(int gameId, int tilt) {
        int existsCount = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT COUNT(1) AS COUNT from MiniBunkerGameSettings Where GameID = " + gameId, null);
        if (c.moveToFirst()) {
            do {
                existsCount = Integer.parseInt(c.getString(c.getColumnIndex("COUNT")));
            } while (c.moveToNext());
        }
        c.close();

        ContentValues details = new ContentValues();
        details.put("GameID", gameId);
        details.put("Tilt", tilt);

        if (existsCount > 0) {
            getWritableDatabase().update("MiniBunkerGameSettings", details, "GameID = " + gameId, null);
        } else {
            getWritableDatabase().insert("MiniBunkerGameSettings", null, details);
        }
    }

    /**
     * Same upsert as the tilt setter, but it writes MachineID and leaves Tilt as it is.
     */
    public void updateMiniBunkerSelectedMachine(int gameId, int machineId) {
        int existsCount = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT COUNT(1) AS COUNT from MiniBunkerGameSettings Where GameID = " + gameId, null);
        if (c.moveToFirst()) {
            do {
                existsCount = Integer.parseInt(c.getString(c.getColumnIndex("COUNT")));
            } while (c.moveToNext());
        }
        c.close();

        ContentValues details = new ContentValues();
        details.put("GameID", gameId);
        details.put("MachineID", machineId);

        if (existsCount > 0) {
            getWritableDatabase().update("MiniBunkerGameSettings", details, "GameID = " + gameId, null);
        } else {
            getWritableDatabase().insert("MiniBunkerGameSettings", null, details);
        }
    }

    /**
     * Always returns a model. If the game is missing or deleted, the fields keep their defaults.
     * Without a settings row, MachineID and Tilt read as 0 through the LEFT JOIN.
     */
    public MiniBunkerGameUiModel getMiniBunkerGameSettings(int gameId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT G.ID, G.Name, GS.MachineID, GS.Tilt from Game G LEFT JOIN MiniBunkerGameSettings GS ON G.ID = GS.GameID WHERE G.ID = " + gameId
                + " AND G.IsDeleted = 0", null);
        MiniBunkerGameUiModel game = new MiniBunkerGameUiModel();
        if (c.moveToFirst()) {
            game.setId(c.getInt(c.getColumnIndex("ID")));
            game.setName(c.getString(c.getColumnIndex("Name")));
            game.setMachineId(c.getInt(c.getColumnIndex("MachineID")));
            game.setTilt(c.getInt(c.getColumnIndex("Tilt")));
        }
        c.close();
        return game;
    }

    /**
     * Returns null when no live progress row exists, so callers must check for it. If there are
     * several rows, only the first is used.
     */
    public GameProgress getMiniBunkerGameProgress(int gameId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Game_Progress WHERE GameID = " + gameId
                + " AND IsDeleted = 0", null);
        GameProgress gameProgress = null;
        if (c.moveToFirst()) {
            gameProgress = new GameProgress();
            gameProgress.setId(c.getLong(c.getColumnIndex("ID")));
            gameProgress.setGameId(c.getInt(c.getColumnIndex("GameID")));
            gameProgress.setGameTargetId(c.getInt(c.getColumnIndex("GameTargetID")));
            gameProgress.setShooterOffsetNumber(c.getInt(c.getColumnIndex("ShooterOffsetNumber")));
        }
        c.close();
        return gameProgress;
    }

    /**
     * Only GameTargetID is stored. For mini bunker games it holds the current throw number.
     */
    public void updateGameProgress(long progressId, int throwNum) {
        ContentValues details = new ContentValues();
        details.put("GameTargetID", throwNum);
        getWritableDatabase().update("Game_Progress", details, "ID = " + progressId, null);
    }

    /**
     * One score row exists per throw number and game, and the shooter is not part of the key.
     * Rescoring a throw therefore overwrites its shooter and result rather than adding a row.
     */
    public void updateScore(MiniBunkerThrowDataModel throwData, int throwNum, int gameId) {
        int existsCount = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT COUNT(1) AS COUNT from Game_Score Where GameTargetID = " + throwNum
                + " AND GameID = " + gameId, null);
        if (c.moveToFirst()) {
            do {
                existsCount = Integer.parseInt(c.getString(c.getColumnIndex("COUNT")));
            } while (c.moveToNext());
        }
        c.close();

        ContentValues details = new ContentValues();
        details.put("GameID", gameId);
        details.put("GameTargetID", throwNum);
        details.put("ShooterID", throwData.getPlayerId());
        details.put("IsHit", throwData.getThrowResult().getId());
        details.put("InDeviceUpdatedDateTime", DateUtils.getCurrentDateTime());
        details.put("DeviceID", Globals.DeviceID);

        if (existsCount > 0) {
            getWritableDatabase().update("Game_Score", details, "GameTargetID = " + throwNum
                    + " AND GameID = " + gameId, null);
        } else {
            getWritableDatabase().insert("Game_Score", null, details);
        }
    }

    public void deleteScores(int gameId) {
        // This is a hard delete, unlike the IsDeleted flag used elsewhere. getGameScores filters
        // on IsDeleted, but deleted rows are removed here outright.
        getWritableDatabase().delete("Game_Score", "GameID = " + gameId, null);
    }

    public List<GameScore> getGameScores(int gameId) {
        ArrayList<GameScore> scores = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Game_Score WHERE GameID = " + gameId + " AND IsDeleted = 0", null);
        if (c.moveToFirst()) {
            do {
                GameScore gameScore = new GameScore();
                gameScore.setId(c.getLong(c.getColumnIndex("ID")));
                gameScore.setGameTargetId(c.getInt(c.getColumnIndex("GameTargetID")));
                gameScore.setHit(c.getInt(c.getColumnIndex("IsHit")));
                gameScore.setShooterId(c.getInt(c.getColumnIndex("ShooterID")));
                gameScore.setGameId(c.getInt(c.getColumnIndex("GameID")));
                scores.add(gameScore);
            } while (c.moveToNext());
        }
        c.close();
        return scores;
    }


    public void deleteShooterSettings(long id) {
        getWritableDatabase().delete("MiniBunkerShooterSettings", "ShooterID = " + id, null);
    }

    /**
     * Returns the new row ID cast to int, or -1 if the insert fails. UserID is written only when a
     * user is logged in.
     */
    public int createGameShooter(GameShooter gameShooter) {
        ContentValues details = new ContentValues();
        details.put("GameID", gameShooter.getGameId());
        details.put("StandID", gameShooter.getStandId());
        details.put("Name", gameShooter.getName());
        details.put("SkillLevelNumber", gameShooter.getSkillLevel());
        details.put("Color", gameShooter.getColor());
        details.put("InDeviceUpdatedDateTime", gameShooter.getDeviceUpdatedDateTime());
        details.put("CloudUpdatedDateTime", gameShooter.getCloudUpdatedDateTime());
        details.put("DeviceID", Globals.DeviceID);
        details.put("Position", gameShooter.getPosition());
        details.put("Yardage", gameShooter.getYardage());

        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        long insertedID = getWritableDatabase().insert("Game_Shooters", null, details);
        return (int) insertedID;
    }

    public void setGameShooterDeleted(Long id) {
        ContentValues details = new ContentValues();
        // A soft delete. The row stays, and the queries in this class that check IsDeleted = 0
        // hide it.
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        getWritableDatabase().update("Game_Shooters", details, "ID = " + id, null);
    }

    public void updateGameShooterName(long id, String name) {
        ContentValues details = new ContentValues();
        details.put("Name", name);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);

        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        getWritableDatabase().update("Game_Shooters", details, "ID = " + id, null);
    }

    public List<FiStandShooterPositions> getPlayers(int gameId) {
        List<FiStandShooterPositions> players = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Game_Shooters WHERE GameID = " + gameId
                + " AND IsDeleted = 0 " +
                "ORDER BY cast(Position as int)  ASC", null);
        if (cursor.moveToFirst()) {
            do {
                // StandID and SkillLevelNumber are parsed from text. A null or non-numeric value
                // throws NumberFormatException, and only Position is guarded against null.
                int tempStandID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandID")));
                int skillLevelNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SkillLevelNumber")));
                String tempShooterName = cursor.getString(cursor.getColumnIndex("Name"));
                int position = 0;
                // A null Position leaves position at 0, so such shooters sort first by the cast in
                // the ORDER BY.
                if (cursor.getString(cursor.getColumnIndex("Position")) != null) {
                    position = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Position")));
                }
                FiStandShooterPositions data = new FiStandShooterPositions();
                data.setStandNumber(tempStandID);
                // The player number is set from StandID too, so each player's number equals its
                // stand number.
                data.setPlayerNumber(tempStandID);
                data.setPlayerName(tempShooterName);
                data.setPosition(position);
                data.setSkillLevelNumber(skillLevelNumber);
                players.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return players;
    }

    public Cursor getShootersBoxBirds(int gameID, int activeFieldSetupId) {
        SQLiteDatabase db = getReadableDatabase();
        // Pairs each shooter with the Field_Setup whose Level matches their skill level. It uses
        // the game's type and the setup copied from the active one. A shooter with no matching
        // setup does not appear in the result.
        Cursor res = db.rawQuery("SELECT GS.*, FS.Name AS LevelName FROM Game_Shooters GS, Field_Setup FS, " +
                "Game GM WHERE GS.GameID = " + gameID + " AND GM.ID = GS.GameID AND GS.IsDeleted = 0 AND FS.GameTypeID = GM.GameTypeID " +
                "AND FS.Level = GS.SkillLevelNumber " +
                "AND FS.CreatedFromSetup = " + activeFieldSetupId + " AND FS.IsDeleted = 0 ORDER BY cast(Position as int) ASC", null);
        return res;
    }

    public Cursor getFiStandMenuRoundsStandsCount(int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        // One row per Stand of the game, deleted or not. Each row repeats the live stand and round
        // counts.
        Cursor res = db.rawQuery(
                "SELECT * ,\n" +
                        "(SELECT COUNT(1) FROM Stand WHERE GameID =  " + gameID + " AND IsDeleted = 0)  AS StandCount , \n" +
                        "(SELECT COUNT(1) FROM round WHERE GameID =  " + gameID + " AND IsDeleted = 0) AS RoundCount\n" +
                        "FROM Stand \n" +
                        "WHERE GameID = " + gameID, null);
        return res;
    }

    public int getSetsCountByGameId(int gameId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Stand WHERE GameID = " + gameId + "  AND IsDeleted = 0", null);
        // Counts rows through getCount, which loads the whole result set. The value is the number
        // of non-deleted stands.
        int setsCount = cursor.getCount();
        cursor.close();
        return setsCount;
    }

    public int getRoundsCountByGameId(int gameId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Round WHERE GameID = " + gameId + "  AND IsDeleted = 0", null);
        int roundsCount = cursor.getCount();
        cursor.close();
        return roundsCount;
    }

    public Cursor getFiStandMenuSetup(int gameID, int standID, int roundID) {
        SQLiteDatabase db = getReadableDatabase();
        // GROUP BY GTT.SEQ keeps one row per throw sequence. Without it, the unkeyed Game_Shooters
        // join and the multiple slot matches would repeat each throw. Which row's skill level or
        // slot survives is not fixed.
        Cursor res = db.rawQuery("SELECT GTT.PresentationID AS PresentationNo, GTT.SEQ, GTT.IsDelay, GTT.DelayTime, GT.ThrowTypeID, GT.StandID AS StandNo, GT.Round AS RoundNo, GT.IsEnabled, GT.ID AS GameTargetID, P.Rotate, " +
                "P.Tilt, " +
                "P.Roll, " +
                "R.Name AS RoundName, " +
                "MS.MachineID AS MachineName, " +
                "MS.SlotNumber AS MachineSlotID, " +
                "S.Name AS StandName, " +
                "GS.SkillLevelNumber " +
                "FROM Game_Target GT " +
                "INNER JOIN Game_Target_Throw GTT " +
                "ON GTT.GameTargetID = GT.ID " +
                "INNER JOIN Round R " +
                "ON R.GameID = GT.GameID " +
                "AND R.SEQ = GT.Round " +
                "INNER JOIN Stand S " +
                "ON S.SEQ = GT.StandID " +
                "AND S.GameID = GT.GameID " +
                "LEFT JOIN Presentation P " +
                "ON P.GameID = GT.GameID " +
                "AND P.PresentationNo = GTT.PresentationID " +
                "LEFT JOIN Machine_Slot MS " +
                "ON MS.SlotNumber = P.MachineSlotID " +
                "LEFT JOIN Field_Setup FS " +
                "ON FS.ID = MS.FieldSetupID " +
                "AND FS.IsActive = 1 " +
                "LEFT JOIN Game_Shooters GS " +
                "ON GS.GameID = " + gameID + " " +
                "AND GS.StandID = " + standID + " " +
                "WHERE GT.GameID = " + gameID + " " +
                "AND GT.StandID = " + standID + " " +
                "AND GT.Round = " + roundID + " " +
                "AND GTT.IsDeleted = 0  " +
                "GROUP BY GTT.SEQ", null);
        return res;
    }

    public Cursor getGameTargetID(int standNo, int roundNo, int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("select ID from Game_Target where StandID = " + standNo + " AND Round = " + roundNo + " AND GameID = " + gameID + " AND IsDeleted = 0", null);
        return res;
    }

    public Cursor getGameTargetInfo(int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("select ID from Game_Target where GameID = " + gameID + " AND IsDeleted = 0",
                null);
        return res;
    }

    public ArrayList<GamePresentationIdModel> getGameTargetThrowPresentationIDs(int gameID) {
        // The query takes the lowest SEQ throw per stand and round. For throw types 2 and 3 it
        // also takes SEQ 2. The GROUP BY removes duplicate rows produced by the join.
        SQLiteDatabase db = getReadableDatabase();
        // First throw of each stand and round, plus the second throw for throw types 2 and 3
        Cursor res = db.rawQuery(
                "SELECT gtt.PresentationID, gt.ThrowTypeID , gt.Round , gt.StandID FROM Game_Target AS gt " +
                        " JOIN Game_Target_Throw AS gtt ON gt.ID = gtt.GameTargetID " +
                        " JOIN (" +
                        "    SELECT gt_inner.StandID, gt_inner.Round, " +
                        "          MIN(gtt_inner.SEQ) AS min_seq" +
                        "    FROM Game_Target AS gt_inner" +
                        "    JOIN Game_Target_Throw AS gtt_inner ON gt_inner.ID = gtt_inner.GameTargetID" +
                        "    WHERE gt_inner.GameID = ?  AND gt_inner.IsDeleted = 0" +
                        "    GROUP BY gt_inner.StandID, gt_inner.Round" +
                        ") AS filtered ON gt.StandID = filtered.StandID AND gt.Round = filtered.Round " +
                        "WHERE gt.GameID = ? AND gtt.IsDeleted = 0 AND (gtt.SEQ = filtered.min_seq OR (gtt.SEQ = 2 AND gt.ThrowTypeID IN (2, 3))) " +
                        "GROUP BY gt.StandID, gt.Round, gtt.SEQ, gtt.PresentationID " +
                        "ORDER BY gt.Round ASC, gt.StandID ASC, gtt.SEQ ASC",
                new String[]{String.valueOf(gameID), String.valueOf(gameID)}
        );

        ArrayList<GamePresentationIdModel> gamePresIDs = new ArrayList<>();
        // Walks the rows in pairs for throw types 2 and 3: the current row gives the first
        // presentation and one extra moveToNext takes the second. This relies on the ORDER BY in
        // the query, which keeps a double's second throw right after its first. If that row is
        // missing, the list holds one ID and the loop ends.
        if (res.moveToFirst()) {
            do {
                int throwTypeID = Integer.parseInt(res.getString(1));
                ArrayList<Integer> PresentationIDs = new ArrayList<>();
                // Column 1 is ThrowTypeID and column 0 is PresentationID. Both are read by
                // position, so the column order in the SELECT must not change.
                if ((Integer.parseInt(res.getString(1)) == 2) || (Integer.parseInt(res.getString(1)) == 3)) {
                    PresentationIDs.add(Integer.parseInt(res.getString(0)));
                    // This advance consumes a row. The while(moveToNext) below then skips past it,
                    // so each model covers one or two rows but never repeats one.
                    if (res.moveToNext()) {
                        PresentationIDs.add(Integer.parseInt(res.getString(0)));
                    }
                } else {
                    PresentationIDs.add(Integer.parseInt(res.getString(0)));
                }
                Log.i("DBGamesHelper", "[getGameTargetThrowPresentationIDs] throwTypeID: "+throwTypeID+", PresentationIDs: "+PresentationIDs+", Round: "+res.getString(2)+", stand: "+res.getString(3));
                // Round and stand are read after a possible advance, so for doubles they come from
                // the second row. Both rows share the same stand and round through the subquery
                // join.
                gamePresIDs.add(new GamePresentationIdModel(throwTypeID, PresentationIDs, Integer.parseInt(res.getString(2)), Integer.parseInt(res.getString(3))));
            } while (res.moveToNext());
        }
        res.close();
        return gamePresIDs;
    }

    public Cursor getGameProgress(int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        // Joins progress to its current target so that the caller gets the stand and round being
        // played.
        Cursor res = db.rawQuery("SELECT GT.StandID, GT.Round, GP.ShooterOffsetNumber, GP.Position FROM Game_Progress GP\n" +
                "INNER JOIN GAME_TARGET GT\n" +
                "ON GT.GameID = GP.GameID\n" +
                "AND GP.GameTargetID = GT.ID\n" +
                "WHERE GP.GameID = " + gameID + " AND GP.IsDeleted = 0", null);
        return res;
    }

    public Cursor getGameProgressFlurry(int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Game_Progress GP WHERE GP.GameID = " + gameID + " AND GP.IsDeleted = 0", null);
        return res;
    }

    public Cursor getGameScoreByGameID(int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        // One row per round, shooter, score SEQ and target, so the same target shot twice by one
        // shooter yields two rows. TotalBirdsPerSet counts the game's non-deleted stands. Slide is
        // 1 when that row's hit sum equals that count; with 5 stands, a row needs 5 hits. The
        // caller owns the returned cursor and must close it.
        Cursor res = db.rawQuery("SELECT GS.ShooterID ,GT.Round , SUM(GS.IsHit) AS HitCount , SUM(IsGunFailure) AS GunFailure , GT.StandID,  COUNT(GS.ID) AS TotalSetCount,\n" +
                " (SELECT COUNT(ID) AS TotalSetCount FROM Stand where GameID = " + gameID + " AND IsDeleted = 0) AS TotalBirdsPerSet,\n" +
                " CASE WHEN SUM(IsHit) = (SELECT COUNT(ID) AS TotalSetCount FROM Stand WHERE GameID = " + gameID + " AND IsDeleted = 0) THEN 1 ELSE 0 END AS Slide\n" +
                " FROM Game_Score GS\n" +
                " INNER JOIN Game_Target GT\n" +
                " ON GS.GameTargetID = GT.ID\n" +
                " INNER JOIN Stand S\n" +
                " ON S.ID = GT.StandID\n" +
                " WHERE GS.GameID = " + gameID + " AND GS.IsDeleted = 0\n" +
                " AND GT.IsDeleted = 0\n" +
                " GROUP BY Round, ShooterID, GS.SEQ, GS.GameTargetID", null);
        return res;
    }

    public Cursor getBoxBirdsSlideInfo(int gameID){
        SQLiteDatabase db = getReadableDatabase();
        // Slide is worked out per shooter per round, summing hits across every non-deleted target
        // of that round. With 4 live stands, 4 hits give 1 and 3 hits give 0. Unlike the query
        // above, Stand is not joined here, so targets on deleted stands still add to the hit sum.
        Cursor res = db.rawQuery("\t\t\tSELECT  GS.ShooterID, GT.Round,\n" +
                "\t\t\t\tCASE WHEN SUM(GS.IsHit) = (SELECT COUNT(ID) AS TotalSetCount FROM Stand WHERE GameID = " + gameID + " AND IsDeleted = 0) THEN 1 ELSE 0 END AS Slide\t\n" +
                "\t\t\t\tFROM Game_Score GS\n" +
                "\t\t\t\tINNER JOIN Game_Target GT\n" +
                "                ON GS.GameTargetID = GT.ID\n" +
                "\t\t\t\tWHERE GS.GameID=" + gameID + " \n" +
                "\t\t\t\tAND GS.IsDeleted=0\n" +
                "\t\t\t\tAND GT.IsDeleted = 0\n" +
                "\t\t\t\tGROUP BY GS.ShooterID, GT.Round", null);
        return res;
    }

    public Cursor getGameScoreByGameIDAndRound(int gameID, int roundID, int shooterID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("SELECT GS.GameTargetID, GS.IsHit, GS.IsGunFailure, GS.ShooterID,GT.StandID, GT.Round, GS.GameID  \n" +
                "\t\t\t\t FROM Game_Score GS\n" +
                "\t\t\t\t INNER JOIN Game_Target GT\n" +
                "\t\t\t\t ON GS.GameTargetID = GT.ID\n" +
                "\t\t\t\t WHERE GS.GameID = " + gameID +
                "\t\t\t\t AND GT.Round = "+roundID +
                "\t\t\t\t AND GS.ShooterID = " + shooterID +
                "\t\t\t\t AND GS.IsDeleted = 0" +
                "\t\t\t\t AND GT.IsDeleted = 0", null);
        return res;
    }

    public Cursor getFullGameScoreByGameID(int gameID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("SELECT GS.GameTargetID, GS.IsHit, GS.IsGunFailure, GS.ShooterID,GT.StandID, GT.Round, GS.GameID,GS.SEQ  FROM Game_Score GS\n" +
                "\t\t\t\t INNER JOIN Game_Target GT\n" +
                "\t\t\t\t ON GS.GameTargetID = GT.ID\n" +
                "\t\t\t\t WHERE GS.GameID = " + gameID +
                "\t\t\t\t AND GS.IsDeleted = 0\n" +
                "\t\t\t\t AND GT.IsDeleted = 0", null);
        return res;
    }

    /**
     * Returns true when any of the three lists is non-empty, even if only presentations were
     * given. A null list throws a NullPointerException.
     */
    public Boolean saveMachinePresentationMenu(ArrayList<FiStandMachinesSetupDataModel> machinesData,
                                            ArrayList<FiStandPresentationSetupDataModel> presentationData,
                                            ArrayList<FiStandMenuSetupDataModel> menuData, int gameID, ArrayList<Integer> shooterStands) {
        boolean flag = false;
        if (machinesData.size() > 0) {
            flag = true;
            saveMachines(machinesData, gameID);
        }
        // presentations are only counted here, not saved
        if (presentationData.size() > 0) {
            flag = true;
        }
        if (menuData.size() > 0) {
            flag = true;
            saveMenus(menuData, gameID, shooterStands);
        }
        return flag;
    }

    private void deleteMachinesTableData(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Machine_Slot", details, "GameID=?", new String[]{String.valueOf(gameID)});
    }

    public void deletePresentationTableData(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Presentation", details, "GameID=?", new String[]{String.valueOf(gameID)});
    }

    public void deletePresentationWithSkillLevelTableData(int gameID, int skillLevelNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Presentation", details, "GameID=? AND SkillLevelNumber = ?",
                new String[]{String.valueOf(gameID), String.valueOf(skillLevelNumber)});
    }

    public void deleteStandsTableData(int gameID, int standID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        // The standID argument is matched against the SEQ column, not the row ID. The same holds
        // for roundID in deleteRoundsTableData.
        db.update("Stand", details, "GameID=? AND SEQ = ? ",
                new String[]{String.valueOf(gameID),String.valueOf(standID)});
    }

    public void deleteRoundsTableData(int gameID, int roundID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Round", details, "GameID=? AND SEQ = ? ",
                new String[]{String.valueOf(gameID),String.valueOf(roundID)});
    }

    public void deleteAllRoundsTableData(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Round", details, "GameID=" + gameID, null);
    }

    public void deleteGameTargetThrowTableData(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game_Target_Throw", details, "GameTargetID IN " +
                "(SELECT ID FROM Game_Target WHERE GameID = " + gameID + ")", null);
        // Throws are marked first, while the subquery can still find their targets by GameID. The
        // subquery does not filter on IsDeleted, so throws of targets deleted earlier are stamped
        // again.
        deleteGameTargetTableData(gameID);
    }

    public void deleteGameRoundsTableData(int gameID, int roundID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        // The same ContentValues are applied to both tables, so throws and targets get an
        // identical timestamp. Throws go first, matched through the game's targets in that round.
        db.update("Game_Target_Throw", details,
                "GameTargetID IN "
                        + "(SELECT ID FROM Game_Target"
                        + " WHERE GameID = " + gameID + " AND "
                        + "Round = " + roundID + ")", null);

        db.update("Game_Target", details, "GameID = " + gameID + " AND "
                + "Round = " + roundID, null);
    }

    public void deleteGameStandRoundTableData(int gameID, int standID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game_Target_Throw", details, "GameTargetID IN "
                + "(SELECT ID FROM Game_Target"
                + " WHERE GameID = " + gameID + " AND "
                + "StandID = " + standID + ")", null);

        // Targets here are matched by StandID, so every round's targets on that stand are marked
        // deleted.
        db.update("Game_Target", details, "GameID = " + gameID + " AND "
                + "StandID = " + standID, null);
    }

    public void deleteGameTargetTableData(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game_Target", details, "GameID=?", new String[]{String.valueOf(gameID)});
    }

    public void deleteGameTargetThrowSequenceData(int gameTargetID, int seq) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game_Target_Throw", details, "GameTargetID"
                + " = " + gameTargetID + " AND SEQ = " + seq, null);
    }

    public void deleteGameTargetThrowFlurryData(int gameTargetID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Game_Target_Throw WHERE GameTargetID = "
                + gameTargetID + " AND IsDeleted = 0", null);
        // find the highest sequence number among the remaining throws
        int seq = -1;
        if (c.moveToFirst()) {
            do {
                int tempSeq = c.getInt(c.getColumnIndex("SEQ"));
                if (seq < tempSeq)
                    seq = tempSeq;
            } while (c.moveToNext());
        }
        c.close();
        // Nothing is deleted when there are no live throws (seq stays -1), or when the highest
        // live SEQ is 0.
        if (seq > 0) {
            deleteGameTargetThrowSequenceData(gameTargetID, seq);
        }
    }

    public void deleteGameProgressTableData(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        // UserID is written only when a user is signed in; otherwise the column keeps its earlier
        // value on update, or is left unset on insert.
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Progress", details, "GameID=?", new String[]{String.valueOf(gameID)});
        // reset trap presentation progress as well
        details = new ContentValues();
        details.put("IsDeleted", false);
        details.put("Status", false);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Trap_Presentation_Progress", details, "GameID=" + gameID, null);
    }

    public void deleteGameScoreTableData(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game_Score", details, "GameID=?", new String[]{String.valueOf(gameID)});
        // The database is closed after this update; later calls to getWritableDatabase on this
        // helper open it again.
        db.close();
    }

    public void deletecompetitionModeData(int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Competition_mode rows are removed outright rather than flagged with IsDeleted as in the
        // other tables.
        db.delete("Competition_mode", "GameID=" + gameID, null);
    }

    public void deleteCompetitionModePlayerData(int gameID, int shooterID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Competition_mode", "GameID"
                + "=" + gameID + " AND ShooterID = " + shooterID, null);
    }

    public void updateShottedRandomData(int gameID, int SEQ, int shooterID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        // Status true marks that the shooter has shot the entry at this SEQ;
        // updateNotShottedRandomData clears it for the same key.
        details.put("Status", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Competition_mode", details, "GameID= " + gameID + " AND SEQ = " + SEQ + " AND ShooterID = " + shooterID, null);
    }

    public void updateNotShottedRandomData(int gameID, int SEQ, int shooterID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("Status", false);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Competition_mode", details, "GameID= " + gameID + " AND SEQ = " + SEQ + " AND ShooterID = " + shooterID, null);
    }

    public void updateCompetitionModeForReplay(int gameID){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("Status", false);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        // Every entry of the game goes back to not shot, and the rows themselves are kept for the
        // replay.
        db.update("Competition_mode", details, "GameID= " + gameID, null);
    }

    // Field Setup Info
    public void deleteFieldSetupDetail(int slotNumber, int fieldSetupID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        // Control_Zone rows are matched on MachineSlotID equal to the slot number, so their
        // MachineSlotID holds the slot number, not a Machine_Slot row ID.
        db.update("Machine_Slot", details, "SlotNumber"
                + "= " + slotNumber + " AND FieldSetupID = " + fieldSetupID, null);
        db.update("Control_Zone", details, "MachineSlotID"
                + "= " + slotNumber + " AND FieldSetupID = " + fieldSetupID, null);
    }

    public void deleteFieldSetupControlZone(FieldSetupControlZoneDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("IsDeleted", true);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Control_Zone", details, "ZoneNo"
                + "= " + data.getZoneNo() + " AND MachineSlotID"
                + " = " + data.getMachineSlotID() + " AND FieldSetupID = "
                + data.getFieldSetupID(), null);
    }

    public void saveFieldSetupDetails(FieldSetupDetailsUiModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("SlotNumber", data.getMachineSlotNo());
        details.put("FieldSetupID", data.getFieldSetupID());
        details.put("MachineID", data.getMachineName());
        details.put("xPosition", data.getxPos());
        details.put("yPosition", data.getyPos());
        details.put("zPosition", data.getzPos());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        db.insert("Machine_Slot", null, details);
    }

    public void saveFieldSetupControlZone(FieldSetupControlZoneDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("Mode", data.getMode());
        details.put("MachineSlotID", data.getMachineSlotID());
        details.put("RollEnd", data.getRollEnd());
        details.put("RollStart", data.getRollStart());
        details.put("RotateEnd", data.getRotateEnd());
        details.put("RotateStart", data.getRotateStart());
        details.put("TiltEnd", data.getTiltEnd());
        details.put("TiltStart", data.getTiltStart());
        details.put("SpringEnd", data.getSpringEnd());
        details.put("SpringStart", data.getSpringStart());
        details.put("ZoneNo", data.getZoneNo());
        details.put("FieldSetupID", data.getFieldSetupID());
        details.put("Percentage", data.getPercentage());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        db.insert("Control_Zone", null, details);
    }

    // Stands
    public void saveStands(FiStandMenuStandsDataModel stands) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("GameID", stands.getGameID());
        details.put("Name", stands.getName());
        details.put("SEQ", stands.getSEQ());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        db.insert("Stand", null, details);
    }

    // Rounds
    public void saveRounds(FiStandMenuRoundsDataModel rounds) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("GameID", rounds.getGameID());
        details.put("Name", rounds.getName());
        details.put("SEQ", rounds.getSEQ());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        db.insert("Round", null, details);
    }

    // Machines
    public void saveMachines(ArrayList<FiStandMachinesSetupDataModel> data, int gameID) {
        // All existing slots of the game are soft-deleted before the new set is inserted. Old rows
        // remain with IsDeleted set, and saving the same list twice leaves one live copy.
        deleteMachinesTableData(gameID);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        // One ContentValues is reused for every row. Each pass overwrites every key it sets, so no
        // value leaks from one machine into the next.
        for (int temp = 0; temp < data.size(); temp++) {
            details.put("GameID", gameID);
            details.put("SlotNumber", data.get(temp).getMachineSlotNo());
            details.put("MachineID", data.get(temp).getMachineName());
            details.put("xPosition", data.get(temp).getxPos());
            details.put("yPosition", data.get(temp).getyPos());
            details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            details.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null)
                details.put("UserID", Globals.userDetails.getEmail());
            db.insert("Machine_Slot", null, details);
        }
    }

    // Stores one presentation of the game
    public void savePresentations(FiStandPresentationSetupDataModel data, int gameID) {
        ContentValues details = new ContentValues();
        details.put("GameID", gameID);
        details.put("PresentationNo", data.getPresentationNo());
        details.put("Name", data.getPresentationName());
        details.put("MachineSlotID", data.getSlotNumber());
        details.put("Rotate", data.getRotate());
        details.put("Tilt", data.getTilt());
        details.put("Roll", data.getRoll());
        details.put("Spring", data.getSpring());
        details.put("SkillLevelNumber", data.getSkillLevelNumber());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        this.getWritableDatabase().insert("Presentation", null, details);
    }

    // Presentations
    public long savePresentations(PresentationUiData data, int gameID) {
        ContentValues details = new ContentValues();
        details.put("GameID", gameID);
        details.put("PresentationNo", data.getNumber());
        details.put("MachineSlotID", data.getMachineSlotNumber());
        details.put("Rotate", data.getRotate());
        details.put("Tilt", data.getTilt());
        details.put("Roll", data.getRoll());
        details.put("SkillLevelNumber", data.getSkillLevel());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the new row ID, or -1 when SQLiteDatabase.insert fails.
        return db.insert("Presentation", null, details);
    }

    public void updateGameplayers(PlayersDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("Position", data.getPosition());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        // Only Position is changed, on the single Game_Shooters row whose ID matches.
        db.update("Game_Shooters", details, "ID="+data.getID(), null);
    }

    public void resetGamePlayersLevel(int gameID,int level){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        // Only shooters of this game currently at the given level are moved back to level 0;
        // shooters at other levels keep their level.
        details.put("SkillLevelNumber", 0);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        db.update("Game_Shooters", details, "GameID=" + gameID+" AND SkillLevelNumber = " + level, null);
    }

    public void updatePresentations(FiStandPresentationSetupDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("MachineSlotID", data.getSlotNumber());
        details.put("Rotate", data.getRotate());
        details.put("Tilt", data.getTilt());
        details.put("Roll", data.getRoll());
        details.put("Spring", data.getSpring());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        // A presentation is identified here by game and presentation number, whereas
        // updatePresentation below identifies it by its row ID.
        db.update("Presentation", details, "GameID=" + data.getGameID() + " AND PresentationNo = " + data.getPresentationNo(), null);
    }

    /**
     * Unlike updatePresentations, this leaves Spring unchanged.
     */
    public void updatePresentation(PresentationUiData data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("MachineSlotID", data.getMachineSlotNumber());
        details.put("Rotate", data.getRotate());
        details.put("Tilt", data.getTilt());
        details.put("Roll", data.getRoll());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Presentation", details, "ID=" + data.getId(), null);
    }

    /**
     * Moves every presentation of the game onto one machine slot.
     */
    public void updateTrapPresentations(int gameID, int machineslotnumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("MachineSlotID", machineslotnumber);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Presentation", details, "GameID=" + gameID, null);
    }

    /**
     * Clears the presentation on every throw slot whose presentation number no longer appears
     * among the game's presentations with MachineSlotID 0. The slot's position j in the set is
     * passed as the SEQ, so it relies on the throw IDs being stored in sequence order.
     */
    public void updatePreviouslyAssignedPresentations(int gameID) {
        List<PresentationUiData> presentations = new ArrayList<>();
        ArrayList<Integer> presentationIDs = new ArrayList<>();

        ArrayList<GamePresentationIdModel> gameCompletePresentationSets = getGameTargetThrowPresentationIDs(gameID);

        presentations.clear();
        presentations.addAll(getPresentationsWithMachineSlotData(gameID, 0));
        for (int i = 0; i < presentations.size(); i++) {
            int PresentationNumber = presentations.get(i).getNumber();
            presentationIDs.add(PresentationNumber);
        }

        if (gameCompletePresentationSets.size() > 0) {
            for (int i = 0; i < gameCompletePresentationSets.size(); i++) {
                for (int j = 0; j < gameCompletePresentationSets.get(i).getTargetThrowPresentationIDs().size(); j++) {
                    // Setting the presentation number to 0 detaches the throw from a presentation
                    // that no longer belongs to this set, while the throw row itself is kept.
                    if (!presentationIDs.contains(gameCompletePresentationSets.get(i).getTargetThrowPresentationIDs().get(j))) {
                        updateGameTargetPresentationNumber(gameCompletePresentationSets.get(i).getStationID(), gameCompletePresentationSets.get(i).getRoundNo(), 0, gameID, j);
                    }
                }
            }
        }
    }

    public int getMachineSlotNumberByMachineName(String machineName) {
        int slotNumber = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // The machine is matched only within the active field setup and among slots that are not
        // deleted. If several slots match, the last row read wins, and 0 is returned when nothing
        // matches.
        Cursor cursor = db.rawQuery("SELECT MS.SlotNumber FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID WHERE FS.IsActive = 1 AND MS.MachineID = ? AND MS.IsDeleted = 0", new String[]{String.valueOf(machineName)});
        if (cursor.moveToFirst()) {
            do {
                slotNumber = cursor.getInt(cursor.getColumnIndex("SlotNumber"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return slotNumber;
    }

    /**
     * Stores the selection flag on the slot row. When the machine is selected, every presentation
     * of the game is also moved onto that slot. Deselecting leaves the presentations where they
     * are.
     */
    public void updateMachineSelected(boolean isMachineConnected, FiStandMachinesSetupDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("IsMachineSelected", data.isMachineSelected());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Machine_Slot", details, "FieldSetupID=" + data.getFieldSetupID() + " AND SlotNumber = " + data.getMachineSlotNo(), null);

        if (data.isMachineSelected()) {
            details = new ContentValues();
            details.put("MachineSlotID", data.getMachineSlotNo());
            details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            details.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) {
                details.put("UserID", Globals.userDetails.getEmail());
            }
            // This changes all presentations of the game, not only those on the previous slot.
            db.update("Presentation", details, "GameID=" + data.getGameID(), null);
        }
    }

    /**
     * Returns the next free Game_Target ID rather than the last one. The query is limited to one
     * row, so the loop reads at most a single value, and both branches add one, which gives 1 when
     * the table is empty.
     */
    public int getLastRecordGameTarget() {
        int val = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT ID FROM Game_Target ORDER BY ID DESC LIMIT 1", null);

        if (res.getCount() > 0) {
            if (res.moveToFirst()) {
                do {
                    val = Integer.parseInt(res.getString(res.getColumnIndex("ID")));
                } while (res.moveToNext());
            }
            val = val + 1;
        } else {
            val = val + 1;
        }

        return val;
    }

    /**
     * Rows come back ordered by SEQ, so a caller walking the cursor sees sequences in ascending
     * order. Deleted scores are left out, and the caller must close the cursor.
     */
    public Cursor getGameScoreByStandAndPlayer(int gameID, int standID, int playerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT GS.*, GT.StandID, GT.Round, GT.ThrowTypeID FROM Game_Score GS INNER JOIN Game_Target GT\n" +
                " ON gs.GameTargetID = GT.ID\n" +
                " WHERE gs.GameID = " + gameID +
                " AND gs.ShooterID = " + playerID + " AND gt.StandID = " + standID + " AND gs.IsDeleted=0 ORDER BY GS.SEQ ASC", null);
        return res;
    }

    /**
     * Returns only live rows for one target, shooter and sequence. This is the lookup
     * saveGameScore uses to choose between update and insert.
     */
    public Cursor getAllGameScore(int gameTargetID, int playerID, int SEQ) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Game_Score WHERE GameTargetID = " + gameTargetID +
                " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ, null);
        return res;
    }

    /**
     * SEQ 0 writes the same hit and gun-failure values to sequences 1, 2 and 3. Any other value
     * touches only that sequence.
     */
    public void saveGameScore(int playerID, int gameTargetID, boolean isHit, boolean IsGunFailure, int gameID, int SEQ) {
        // Each of the three sequences is handled as its own upsert: an existing live row for that
        // target, shooter and sequence is updated, and a new row is inserted otherwise.
        if (SEQ == 0) {
            // SEQ 0 applies the score to all three sequences
            for (int temp = 1; temp <= 3; temp++) {
                int SEQ1 = temp;

                SQLiteDatabase db = this.getWritableDatabase();
                Cursor res = getAllGameScore(gameTargetID, playerID, SEQ1);

                ContentValues data = new ContentValues();
                int val = 0;

                // If several live rows match, the IsGunFailure of the last row read decides which
                // fields the update writes, and the update then applies to all matching rows.
                if (res.getCount() > 0) {
                    if (res.moveToFirst()) {
                        do {
                            val = Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
                        } while (res.moveToNext());
                    }

                    // Once a row is marked as a gun failure, only IsHit is rewritten, so the
                    // failure flag stays set whatever value comes in. Rows without the flag take
                    // both fields.
                    if (val == 1) {
                        data.put("IsHit", isHit);
                        db.update("Game_Score", data, "GameTargetID = " + gameTargetID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ1, null);
                    } else {
                        data.put("IsHit", isHit);
                        data.put("IsGunFailure", IsGunFailure);
                        db.update("Game_Score", data, "GameTargetID = " + gameTargetID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ1, null);
                    }
                } else {
                    ContentValues details = new ContentValues();

                    details.put("GameTargetID", gameTargetID);
                    details.put("IsHit", isHit);
                    details.put("ShooterID", playerID);
                    details.put("IsGunFailure", IsGunFailure);
                    details.put("SEQ", SEQ1);
                    details.put("GameID", gameID);
                    details.put("IsDeleted", false);
                    details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                    details.put("DeviceID", Globals.DeviceID);
                    if (Globals.userDetails != null) {
                        details.put("UserID", Globals.userDetails.getEmail());
                    }
                    db.insert("Game_Score", null, details);
                }
            }
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor res = getAllGameScore(gameTargetID, playerID, SEQ);

            ContentValues data = new ContentValues();
            int val = 0;

            // This follows the same upsert and gun-failure rule as the loop above, but for the
            // single given sequence.
            if (res.getCount() > 0) {
                if (res.moveToFirst()) {
                    do {
                        val = Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
                    } while (res.moveToNext());
                }

                if (val == 1) {
                    data.put("IsHit", isHit);
                    db.update("Game_Score", data, "GameTargetID = " + gameTargetID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ, null);
                } else {
                    data.put("IsHit", isHit);
                    data.put("IsGunFailure", IsGunFailure);
                    db.update("Game_Score", data, "GameTargetID = " + gameTargetID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ, null);
                }
            } else {
                ContentValues details = new ContentValues();

                details.put("GameTargetID", gameTargetID);
                details.put("IsHit", isHit);
                details.put("ShooterID", playerID);
                details.put("IsGunFailure", IsGunFailure);
                details.put("SEQ", SEQ);
                details.put("GameID", gameID);
                details.put("IsDeleted", false);
                details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                details.put("DeviceID", Globals.DeviceID);
                if (Globals.userDetails != null) {
                    details.put("UserID", Globals.userDetails.getEmail());
                }

                db.insert("Game_Score", null, details);
            }
        }
    }

    /**
     * Adds one Game_Target row for a single stand and round, plus one throw row that uses the same
     * ID.
     */
    public void saveMenuStandRoundData(FiStandGameTargetDetailsDataModel data, int gameID) {
        ArrayList<Integer> shooterStands = new ArrayList<>();
        Cursor cursorShooterCount = getShooters(gameID);
        if (cursorShooterCount.moveToFirst()) {
            do {
                int tempStandID = Integer.parseInt(cursorShooterCount.getString(cursorShooterCount.getColumnIndex("StandID")));
                shooterStands.add(tempStandID);
            } while (cursorShooterCount.moveToNext());
        }

        int standNo = data.getStandID();
        int roundNo = data.getRoundNumber();

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("GameID", gameID);
        details.put("ThrowTypeID", data.getThrowTypeID());
        details.put("StandID", standNo);
        details.put("Round", roundNo);

        // With no shooters, every new target is disabled. Box-bird games enable the target on any
        // stand once at least one shooter exists. Other game types enable only stands that a
        // shooter is assigned to.
        if (shooterStands.size() > 0) {
            if (Globals.GameType.equals(Globals.BOXBIRDS)) {
                details.put("IsEnabled", true);
            } else {
                if (shooterStands.contains(data.getStandID())) {
                    details.put("IsEnabled", true);
                } else {
                    details.put("IsEnabled", false);
                }
            }
        } else {
            details.put("IsEnabled", false);
        }

        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }

        // The next ID is taken as the highest existing Game_Target ID plus one and written
        // explicitly into the row, so the same value can link the Game_Target_Throw row that
        // follows without reading back the insert result. For example, with IDs up to 41 the new
        // target gets 42, and on an empty table it gets 1.
        long insertedID = getLastRecordGameTarget();

        details.put("ID", insertedID);
        db.insert("Game_Target", null, details);

        // getLastRecordGameTarget never returns less than 1, so this check always passes and a
        // throw row is written for stands 1 to 6. Any other stand number gets a Game_Target row
        // with no throw row.
        if (insertedID > 0) {
            switch (standNo) {
                case 1:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 2:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 3:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 4:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 5:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 6:
                    saveGameTargetThrow(data, insertedID);
                    break;
            }
        }
    }

    /**
     * Creates one target per stand, numbered from 1 up to the stand count. Every stand is given
     * the round count as its Round value, and only the first detail entry for each stand becomes a
     * throw row.
     */
    public void saveMenuRoundsData(FiStandMenuSetupDataModel data, int gameID) {

        ArrayList<Integer> shooterStands = new ArrayList<>();

        Cursor cursorShooterCount = getShooters(gameID);
        if (cursorShooterCount.moveToFirst()) {
            do {
                int tempStandID = Integer.parseInt(cursorShooterCount.getString(cursorShooterCount.getColumnIndex("StandID")));
                shooterStands.add(tempStandID);
            } while (cursorShooterCount.moveToNext());
        }

        for (int index = 0; index < data.getNumberOfStands(); index++) {
            int standNo = index + 1;
            int roundNo = data.getNumberOfRounds();

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues details = new ContentValues();

            details.put("GameID", gameID);
            details.put("ThrowTypeID", data.getThrowTypeID());
            details.put("StandID", standNo);
            details.put("Round", roundNo);

            // The enabled rule here has no box-bird exception, so only stands with an assigned
            // shooter are enabled.
            if (shooterStands.size() > 0) {
                if (shooterStands.contains(standNo)) {
                    details.put("IsEnabled", true);
                } else {
                    details.put("IsEnabled", false);
                }
            } else {
                details.put("IsEnabled", false);
            }

            details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            details.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) {
                details.put("UserID", Globals.userDetails.getEmail());
            }

            long insertedID = getLastRecordGameTarget();

            details.put("ID", insertedID);
            db.insert("Game_Target", null, details);

            if (insertedID > 0) {
                switch (standNo) {
                    case 1:
                        // A stand with no detail list gets a Game_Target row but no throw row. A
                        // list that exists but is empty would fail on get(0).
                        if (data.getGameTargetDetailsStand1() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand1().get(0), insertedID);
                        }
                        break;
                    case 2:
                        if (data.getGameTargetDetailsStand2() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand2().get(0), insertedID);
                        }
                        break;
                    case 3:
                        if (data.getGameTargetDetailsStand3() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand3().get(0), insertedID);
                        }
                        break;
                    case 4:
                        if (data.getGameTargetDetailsStand4() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand4().get(0), insertedID);
                        }
                        break;
                    case 5:
                        if (data.getGameTargetDetailsStand5() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand5().get(0), insertedID);
                        }
                        break;
                    case 6:
                        if (data.getGameTargetDetailsStand6() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand6().get(0), insertedID);
                        }
                        break;
                }
            }
        }
    }

    /**
     * insertedID must be an existing Game_Target ID. The throw is tied to it through GameTargetID
     * and SEQ, and later updates locate it by that pair.
     */
    public void saveGameTargetThrow(FiStandGameTargetDetailsDataModel data, long insertedID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues targetDetails = new ContentValues();

        targetDetails.put("GameTargetID", insertedID);
        targetDetails.put("PresentationID", data.getPresentationID());
        targetDetails.put("SEQ", data.getTargetSequence());
        targetDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        targetDetails.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            targetDetails.put("UserID", Globals.userDetails.getEmail());
        }

        db.insert("Game_Target_Throw", null, targetDetails);
    }

    /**
     * Applies to every target row matching the game, stand and round.
     */
    public void updateGameTargetThrowTypeID(int throwTypeID, int standID, int round, int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues tempDetails = new ContentValues();

        tempDetails.put("ThrowTypeID", throwTypeID);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
    }

    /**
     * Passing 0 as presNo clears the presentation. If no target matches, gameTargetID stays 0 and
     * the update matches no rows unless a target with ID 0 exists. If several targets match, the
     * last one read is used.
     */
    public void updateGameTargetPresentationNumber(int standID, int round, int presNo, int gameID, int seq) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursorCount = getGameTargetID(standID, round, gameID);
        int gameTargetID = 0;
        if (cursorCount.moveToFirst()) {
            do {
                gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
            } while (cursorCount.moveToNext());
        }

        ContentValues tempDetails = new ContentValues();

        tempDetails.put("PresentationID", presNo);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target_Throw", tempDetails, "GameTargetID= " + gameTargetID + " AND SEQ = " + seq, null);
    }

    /**
     * The target lookup works the same way as in updateGameTargetPresentationNumber. DelayTime is
     * stored as the given string, without any parsing.
     */
    public void updateGameTargetDelayValues(int standID, int round, int gameID, int seq, boolean isDelay, String delayTime) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursorCount = getGameTargetID(standID, round, gameID);
        int gameTargetID = 0;
        if (cursorCount.moveToFirst()) {
            do {
                gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
            } while (cursorCount.moveToNext());
        }

        ContentValues tempDetails = new ContentValues();

        tempDetails.put("IsDelay", isDelay);
        tempDetails.put("DelayTime", delayTime);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target_Throw", tempDetails, "GameTargetID= " + gameTargetID + " AND SEQ = " + seq, null);
    }

    /**
     * Rebuilds the stand and round layout for one game. All existing target throw data for gameID
     * is deleted first, then one Game_Target row is written for every stand of every round in
     * data. Each of those rows gets Game_Target_Throw rows for its presentations, and each throw
     * also rewrites ThrowTypeID on the matching Game_Target row. Rounds and stands are numbered
     * from 1, so with two rounds of three stands, rows go in as (round 1, stands 1 to 3), then
     * (round 2, stands 1 to 3).
     */
    public void saveMenus(ArrayList<FiStandMenuSetupDataModel> data, int gameID, ArrayList<Integer> shooterStands) {
        deleteGameTargetThrowTableData(gameID);

        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused for every Game_Target insert. Each key is put again on every
        // pass, so values from the previous row are overwritten rather than carried over, except
        // UserID, which keeps its last value when userDetails is null.
        ContentValues details = new ContentValues();
        for (int i = 0; i < data.size(); i++) {

            for (int t = 0; t < data.get(i).getNumberOfStands(); t++) {
                int standNo = t+1;
                int roundNo = i+1;
                details.put("GameID", gameID);
                details.put("ThrowTypeID", 0);
                details.put("StandID", standNo);
                details.put("Round", roundNo);
                // A stand is enabled only when it appears in shooterStands; an empty list leaves
                // every stand disabled.
                if (shooterStands.size() > 0) {
                    if (shooterStands.contains(standNo)) {
                        details.put("IsEnabled", true);
                    } else {
                        details.put("IsEnabled", false);
                    }
                } else {
                    details.put("IsEnabled", false);
                }
                details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                details.put("DeviceID", Globals.DeviceID);
                if(Globals.userDetails != null){
                    details.put("UserID", Globals.userDetails.getEmail());
                }

                // The row ID is set explicitly from getLastRecordGameTarget rather than left to
                // SQLite, and the same value is used as GameTargetID for the throw rows inserted
                // below.
                long insertedID = getLastRecordGameTarget();
                details.put("ID", insertedID);

                db.insert("Game_Target", null, details);

                // Insert Game_Target_Throw Data
                if (insertedID > 0) {
                    ContentValues targetDetails = new ContentValues();
                    // Only stands 1 to 6 have throw lists; a stand number above 6 gets a
                    // Game_Target row with no throws. A null list for a stand is skipped the same
                    // way.
                    switch (standNo) {
                        case 1:
                            if (data.get(i).getGameTargetDetailsStand1() != null) {
                                for (int x = 0; x < data.get(i).getGameTargetDetailsStand1().size(); x++) {
                                    int presenNo = data.get(i).getGameTargetDetailsStand1().get(x).getPresentationID();
                                    int seq = data.get(i).getGameTargetDetailsStand1().get(x).getTargetSequence();

                                    targetDetails.put("GameTargetID", insertedID);
                                    targetDetails.put("PresentationID", presenNo);
                                    targetDetails.put("SEQ", seq);
                                    targetDetails.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                                    targetDetails.put("DeviceID", Globals.DeviceID);
                                    if(Globals.userDetails != null){
                                        targetDetails.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.insert("Game_Target_Throw", null, targetDetails);

                                    // Update ThrowTypeID
                                    int throwtypeID = data.get(i).getGameTargetDetailsStand1().get(x).getThrowTypeID();
                                    int standID = data.get(i).getGameTargetDetailsStand1().get(x).getStandID();
                                    int round = data.get(i).getGameTargetDetailsStand1().get(x).getRoundNumber();

                                    ContentValues tempDetails = new ContentValues();
                                    tempDetails.put("ThrowTypeID", throwtypeID);
                                    details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                                    details.put("DeviceID", Globals.DeviceID);
                                    if(Globals.userDetails != null){
                                        details.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    // The row to update is found by the stand and round stored in
                                    // the throw entry itself, not by standNo and roundNo from the
                                    // loops, so the entry must carry the numbers of the row it
                                    // belongs to. With several throws for one row, the last
                                    // throw's ThrowTypeID is the one that remains.
                                    db.update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
                                }
                            }
                            break;
                        case 2:
                            if (data.get(i).getGameTargetDetailsStand2() != null) {
                                for (int x = 0; x < data.get(i).getGameTargetDetailsStand2().size(); x++) {
                                    int presenNo = data.get(i).getGameTargetDetailsStand2().get(x).getPresentationID();
                                    int seq = data.get(i).getGameTargetDetailsStand2().get(x).getTargetSequence();

                                    targetDetails.put("GameTargetID", insertedID);
                                    targetDetails.put("PresentationID", presenNo);
                                    targetDetails.put("SEQ", seq);
                                    targetDetails.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                                    targetDetails.put("DeviceID", Globals.DeviceID);
                                    if(Globals.userDetails != null){
                                        targetDetails.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.insert("Game_Target_Throw", null, targetDetails);

                                    // Update ThrowTypeID
                                    int throwtypeID = data.get(i).getGameTargetDetailsStand2().get(x).getThrowTypeID();
                                    int standID = data.get(i).getGameTargetDetailsStand2().get(x).getStandID();
                                    int round = data.get(i).getGameTargetDetailsStand2().get(x).getRoundNumber();

                                    ContentValues tempDetails = new ContentValues();
                                    tempDetails.put("ThrowTypeID", throwtypeID);
                                    details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                                    details.put("DeviceID", Globals.DeviceID);
                                    if(Globals.userDetails != null){
                                        details.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
                                }
                            }
                            break;
                        case 3:
                            if (data.get(i).getGameTargetDetailsStand3() != null) {
                                for (int x = 0; x < data.get(i).getGameTargetDetailsStand3().size(); x++) {
                                    int presenNo = data.get(i).getGameTargetDetailsStand3().get(x).getPresentationID();
                                    int seq = data.get(i).getGameTargetDetailsStand3().get(x).getTargetSequence();

                                    targetDetails.put("GameTargetID", insertedID);
                                    targetDetails.put("PresentationID", presenNo);
                                    targetDetails.put("SEQ", seq);
                                    targetDetails.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                                    targetDetails.put("DeviceID", Globals.DeviceID);
                                    if(Globals.userDetails != null){
                                        targetDetails.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.insert("Game_Target_Throw", null, targetDetails);

                                    // Update ThrowTypeID
                                    int throwtypeID = data.get(i).getGameTargetDetailsStand3().get(x).getThrowTypeID();
                                    int standID = data.get(i).getGameTargetDetailsStand3().get(x).getStandID();
                                    int round = data.get(i).getGameTargetDetailsStand3().get(x).getRoundNumber();

                                    ContentValues tempDetails = new ContentValues();
                                    tempDetails.put("ThrowTypeID", throwtypeID);
                                    details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                                    details.put("DeviceID", Globals.DeviceID);
                                    if(Globals.userDetails != null){
                                        details.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
                                }
                            }
                            break;

                        case 4:
                            if (data.get(i).getGameTargetDetailsStand4() != null) {
                                for (int x = 0; x < data.get(i).getGameTargetDetailsStand4().size(); x++) {
                                    int presenNo = data.get(i).getGameTargetDetailsStand4().get(x).getPresentationID();
                                    int seq = data.get(i).getGameTargetDetailsStand4().get(x).getTargetSequence();

                                    targetDetails.put("GameTargetID", insertedID);
                                    targetDetails.put("PresentationID", presenNo);
                                    targetDetails.put("SEQ", seq);
                                    targetDetails.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                                    targetDetails.put("DeviceID", Globals.DeviceID);
                                    if(Globals.userDetails != null){
                                        targetDetails.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.insert("Game_Target_Throw", null, targetDetails);

                                    // Update ThrowTypeID
                                    int throwtypeID = data.get(i).getGameTargetDetailsStand4().get(x).getThrowTypeID();
                                    int standID = data.get(i).getGameTargetDetailsStand4().get(x).getStandID();
                                    int round = data.get(i).getGameTargetDetailsStand4().get(x).getRoundNumber();

                                    ContentValues tempDetails = new ContentValues();
                                    tempDetails.put("ThrowTypeID", throwtypeID);
                                    details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                                    details.put("DeviceID", Globals.DeviceID);
                                    if (Globals.userDetails != null) {
                                        details.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
                                }
                            }
                            break;

                        case 5:
                            if (data.get(i).getGameTargetDetailsStand5() != null) {
                                for (int x = 0; x < data.get(i).getGameTargetDetailsStand5().size(); x++) {
                                    int presenNo = data.get(i).getGameTargetDetailsStand5().get(x).getPresentationID();
                                    int seq = data.get(i).getGameTargetDetailsStand5().get(x).getTargetSequence();

                                    targetDetails.put("GameTargetID", insertedID);
                                    targetDetails.put("PresentationID", presenNo);
                                    targetDetails.put("SEQ", seq);
                                    targetDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                                    targetDetails.put("DeviceID", Globals.DeviceID);
                                    if (Globals.userDetails != null) {
                                        targetDetails.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.insert("Game_Target_Throw", null, targetDetails);

                                    // Update ThrowTypeID
                                    int throwtypeID = data.get(i).getGameTargetDetailsStand5().get(x).getThrowTypeID();
                                    int standID = data.get(i).getGameTargetDetailsStand5().get(x).getStandID();
                                    int round = data.get(i).getGameTargetDetailsStand5().get(x).getRoundNumber();

                                    ContentValues tempDetails = new ContentValues();
                                    tempDetails.put("ThrowTypeID", throwtypeID);
                                    details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
                                    details.put("DeviceID", Globals.DeviceID);
                                    if(Globals.userDetails != null){
                                        details.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
                                }
                            }
                            break;

                        case 6:
                            if (data.get(i).getGameTargetDetailsStand6() != null) {
                                for (int x = 0; x < data.get(i).getGameTargetDetailsStand6().size(); x++) {
                                    int presenNo = data.get(i).getGameTargetDetailsStand6().get(x).getPresentationID();
                                    int seq = data.get(i).getGameTargetDetailsStand6().get(x).getTargetSequence();

                                    targetDetails.put("GameTargetID", insertedID);
                                    targetDetails.put("PresentationID", presenNo);
                                    targetDetails.put("SEQ", seq);
                                    targetDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                                    targetDetails.put("DeviceID", Globals.DeviceID);
                                    if (Globals.userDetails != null) {
                                        targetDetails.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.insert("Game_Target_Throw", null, targetDetails);

                                    // Update ThrowTypeID
                                    int throwtypeID = data.get(i).getGameTargetDetailsStand6().get(x).getThrowTypeID();
                                    int standID = data.get(i).getGameTargetDetailsStand6().get(x).getStandID();
                                    int round = data.get(i).getGameTargetDetailsStand6().get(x).getRoundNumber();

                                    ContentValues tempDetails = new ContentValues();
                                    tempDetails.put("ThrowTypeID", throwtypeID);
                                    details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                                    details.put("DeviceID", Globals.DeviceID);
                                    if (Globals.userDetails != null) {
                                        details.put("UserID", Globals.userDetails.getEmail());
                                    }
                                    db.update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Keeps at most one Game_Progress row per game by deleting the old one first. Only the player
     * position is stored; unlike saveGameProgress, no GameTargetID or shooter offset is written.
     */
    public void saveGameProgressFlurry(int gameID, int playerPosition) {

        deleteGameProgressTableData(gameID);
        // Insert into game progress table.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("GameID", gameID);
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("Position", playerPosition);
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }

        db.insert("Game_Progress", null, details);
    }

    /**
     * Progress points at the target of the next round: roundNo + 1 is looked up. For example,
     * stand 2 in round 3 stores the Game_Target ID of stand 2 in round 4.
     */
    public void saveGameProgress(int standNo, int roundNo, int gameID, int shooterOffset, int playerPosition) {
        Cursor cursorCount = getGameTargetID(standNo, (roundNo + 1), gameID);

        // Stays 0 when no target matches, for example after the last round, and 0 is then written
        // as GameTargetID.
        int gameTargetID = 0;

        if (cursorCount.moveToFirst()) {
            // When several rows match, the ID of the last row read wins.
            do {
                gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
            } while (cursorCount.moveToNext());
        }

        // Deleting before inserting keeps a single progress row for the game.
        deleteGameProgressTableData(gameID);

        // Insert into game progress table.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("GameID", gameID);
        details.put("GameTargetID", gameTargetID);
        details.put("ShooterOffsetNumber", shooterOffset);
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("Position", playerPosition);
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.insert("Game_Progress", null, details);
    }

    /**
     * Updates the existing Settings row by its ID; nothing is inserted, so a row with that ID must
     * already exist for the change to be saved. The in-memory Globals copy is updated either way,
     * so it follows the value passed in even if no row matched.
     */
    public void saveSettings(SettingsDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("Vibrate", data.getVibrate());
        details.put("InDeviceUpdatedDateTime",getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null){
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Settings", details, "ID=" + data.getID(), null);

        Globals.globalSettings.setVibrate(data.getVibrate());
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getSettings(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Settings", null);
        return res;
    }


    /**
     * The queries held in TableQuerys run first, in list order, and the fixed tables follow. IF
     * NOT EXISTS lets this run against a database that already has these tables without failing.
     */
    public void CreateTables(SQLiteDatabase db){
        for(int temp=0; temp<TableQuerys.size(); temp++){
            String tempQuery = TableQuerys.get(temp).toString();
            db.execSQL(tempQuery);
        }

        String SQL_CREATE_G_DETAILS_TABLE = "CREATE TABLE IF NOT EXISTS game_details (" +
                "id INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "diff_level INTEGER, " +
                "num_clays INTEGER, " +
                "num_machines INTEGER, " +
                "run_time INTEGER," +
                "author TEXT, " +
                "created TEXT, " +
                "is_demo_game INTEGER);";

        db.execSQL(SQL_CREATE_G_DETAILS_TABLE);

        String SQL_CREATE_G_COMMANDS_TABLE = "CREATE TABLE IF NOT EXISTS game_commands (" +
                "id INTEGER PRIMARY KEY, " +
                "game_name TEXT, " +
                "throw_id INTEGER, " +
                "clay_positions TEXT, " +
                "clay_time INTEGER, " +
                "clay_machines TEXT, " +
                "x_offset INTEGER, " +
                "y_offset INTEGER, " +
                "clay_machines_indexes TEXT);";

        db.execSQL(SQL_CREATE_G_COMMANDS_TABLE);


        String SQL_CREATE_FIST_DIRTY_TABLE = "CREATE TABLE IF NOT EXISTS fist_dirty_saver (" +
                "id INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "menu_csv TEXT, "+
                "menu_presentation INTEGER, " +
                "menu_mini_id INTEGER, "+
                "menu_mini_rotate INTEGER, " +
                "menu_mini_roll INTEGER, " +
                "menu_mini_tilt INTEGER, " +
                "menu_skip_singles INTEGER, " +
                "menu_num_players INTEGER, " +
                "menu_id INTEGER, " +
                "menu_num_stands INTEGER);";

        db.execSQL(SQL_CREATE_FIST_DIRTY_TABLE);

        db.execSQL(DatabaseStructureQueries.createTable_MiniBunkerGameSettings());
        db.execSQL(DatabaseStructureQueries.createTable_MiniBunkerShooterSettings());

        db.execSQL(DatabaseStructureQueries.createTable_FlurryGameLevelSettings());
        db.execSQL(DatabaseStructureQueries.createTable_FlurryPlayData());
        db.execSQL(DatabaseStructureQueries.createTable_FlurryTargetsData());
    }

    /**
     * Must be called before the database is first opened, because onCreate reads the content
     * resolver from mainActivity.
     */
    public void setup(MainActivity act){
        if(METHOD_TRACE_DEBUGGING){DebugLog.loge("Method Started");}
        this.mainActivity = act;
        mGlobals = new Globals(this.mainActivity);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if(METHOD_TRACE_DEBUGGING){DebugLog.loge("Method Started");}
        DebugLog.loge("CREATE DB TABLES");
        // Create the basic tables by default
        isCreating = true;
        // Stored so getWritableDatabase and getReadableDatabase return this handle to the table
        // building and preloading steps below; it is cleared again at the end of onCreate.
        currentDB = db;

        // The device ID is read before any table is built or preloaded because rows written from
        // here on carry Globals.DeviceID. This reads mainActivity, so setup must have been called
        // before the database is first opened, or this line throws.
        Globals.DeviceID = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Order matters: tables must exist before columns are altered, and both before rows are
        // preloaded and then cleared.
        BuildTablesStructure(db);

        AlterTableColumns(db);

        preLoadTables(db);

        deleteTableData(db);

        deleteAllNTZData(db);

        // Reset together with currentDB so later calls go back to the normal SQLiteOpenHelper path
        // instead of a handle that belongs to the finished create.
        isCreating = false;
        currentDB = null;
    }

    // While onCreate runs, hand out the database being created instead of reopening it
    @Override
    public SQLiteDatabase getWritableDatabase() {
        if (isCreating && currentDB != null) {
            return currentDB;
        }
        return super.getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        if (isCreating && currentDB != null) {
            return currentDB;
        }
        return super.getReadableDatabase();
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Every version step above oldVersion runs, in order; newVersion is never read. Example:
        // oldVersion 22 runs Migration_22_23 up to Migration_28_29. The Flurry tables that this
        // upgrade creates already hold the columns of steps 27-28 and 28-29, so those run only
        // where the columns are missing.
        if (oldVersion < 21) {
            Migration_20_21.execute(db);
        } if(oldVersion < 22){
            Migration_21_22.execute(db);
        } if(oldVersion < 23){
            Migration_22_23.execute(db);
        } if(oldVersion < 24){
            Migration_23_24.execute(db);
        } if(oldVersion < 25){
            Migration_24_25.execute(db);
        } if(oldVersion < 26){
            Migration_25_26.execute(db);
        } if(oldVersion < 27){
            Migration_26_27.execute(db);
        } if(oldVersion < 28 && !isColumnExists("FlurryTargetsData", "MoveAllMachines", db)){
            Migration_27_28.execute(db);
        } if(oldVersion < 29 && !isColumnExists("FluryGameLevelSettings", "MinRotateDegrees", db)){
            Migration_28_29.execute(db);
        }
    }
	
	
	
	/**
     * Creates a demo menu if one doesn't exist
     *
     * if no menus exist, set the menu name to Sporting Trap
     * 		if one menu exists, set menu name = NRA 6 - Stand
     * 		
     * DATABASE METHODS
     */
	public void createDemoMenu(){
		// Demo menus are only created while fewer than two menus exist. With no menus the first
		// demo gets ID 0; with one menu the second demo gets ID 1, matching the IDs that loadMenu
		// maps to the demo names.
		if (getNumberOfMenusInDB() == 0) {
			mainActivity.mGlobals.CURRENT_MENU_ID = 0;
			mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_SPORT_TRAP; 
			saveFistMenu(true,false);
		} else if (getNumberOfMenusInDB() == 1){
			mainActivity.mGlobals.CURRENT_MENU_ID = 1;
			mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_6_STAND; 
			saveFistMenu(true,false);
		}
	}
	
	/**
     * this method is passed on to the actual DB save method if there isn't a menu
     *  with the same name in the database, or if forceSave is set;
     *  otherwise the user is asked whether to overwrite it.
     *  
     *  if demo game, set the menu name to the current demo menu name
     */
	public void saveFistMenu(boolean isDemoGame, boolean forceSave) {
		
		// For demo saves the menu name is chosen again from the current menu count, overriding any
		// name set by the caller.
		if(isDemoGame){
			if(getNumberOfMenusInDB() == 0){
				mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_SPORT_TRAP;
			} else {
				mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_6_STAND;
			}
		}
		
		// Passing 2 checks fist_dirty_saver for CURRENT_MENU_NAME, so a null Game is acceptable
		// here. Without forceSave the overwrite question dialog is shown with code 21, and nothing
		// is saved at this point.
		if(gameExists(null, 2)){
			if(forceSave){
				runSaveFistMenuToDB();
			} else {
				mainActivity.mGlobals.dialog_question("Overwrite Menu?", "This menu already exists. Do you want to overwrite it? ", "Yes", "No", 21);
			}
		} else{
			runSaveFistMenuToDB();
		}
	} 
	
	
	/** 
	 * Writes the current menu to the database.
	 */
	
	public void runSaveFistMenuToDB(){
		// Open the database for writing
	    SQLiteDatabase db = this.getWritableDatabase();
	    saveFistMenuToDB(db);
	}
	
	
	/**
	 * Inserts one row per presentation of the current menu.
	 */
	private void saveFistMenuToDB(SQLiteDatabase db) {
		
		int preSaveNumMenus = (int) getNumberOfMenusInDB();
		
		ContentValues details = new ContentValues();
	
		// A single ContentValues object is reused for every row; each pass overwrites all eleven
		// keys, so no value carries over from the previous presentation.
		for (int x=0; x < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; x++){
			
			details.put("name", mainActivity.mGlobals.CURRENT_MENU_NAME);
			// The whole setup CSV is stored again on every presentation row; loadMenu re-reads it
			// from each row it returns.
			details.put("menu_csv", getMenuCSV());
			details.put("menu_presentation",  (x + 1));
			details.put("menu_mini_id", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(x)[0]);
			details.put("menu_mini_rotate", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(x)[1]);
			details.put("menu_mini_roll", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(x)[2]);
			details.put("menu_mini_tilt", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(x)[3]);
			details.put("menu_skip_singles", mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES);
			details.put("menu_num_players", mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS);
			details.put("menu_id", mainActivity.mGlobals.CURRENT_MENU_ID);
			details.put("menu_num_stands", mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS);
	
			db.insert("fist_dirty_saver", null, details);
		}
		
		int postSaveNumMenus = (int) getNumberOfMenusInDB();
		
		// The save counts as successful only when the menu count grew by exactly one. Overwriting
		// an existing name inserts another full set of rows, so the count still grows, whereas an
		// incomplete insert leaves a partial set that the division above drops.
		if(postSaveNumMenus-1 == preSaveNumMenus){
				mainActivity.mGlobals.toast("Menu Saved Successfully!");
				// rebuild the menu spinner of the fragment currently shown
				switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
				case 16:
					mainActivity.FRAGMENT_FIST_PRES_SETUP.rebuildMenuSpinner(mainActivity.mGlobals.CURRENT_MENU_NAME);
					break; 
				case 18:
					mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.rebuildMenuSpinner(mainActivity.mGlobals.CURRENT_MENU_NAME);
					break; 
				}
		} else {
			mainActivity.mGlobals.toast("There may have been an issue saving the menu.");
		}
		
		
	}
	
	public String getMenuCSV(){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mainActivity.mGlobals.CURRENT_MENU_SETUP.length; i++){
			for (int s = 0; s < mainActivity.mGlobals.CURRENT_MENU_SETUP[i].length; s++){
				sb.append(String.valueOf(mainActivity.mGlobals.CURRENT_MENU_SETUP[i][s]));
				// A comma goes after every value except the last cell of the last row, so the CSV
				// has no trailing separator. Example: rows {a,b} and {c} give "a,b,c".
				if( !(i == mainActivity.mGlobals.CURRENT_MENU_SETUP.length-1 && s == mainActivity.mGlobals.CURRENT_MENU_SETUP[i].length-1) ) {
					sb.append(",");
				}
			}
		}
		return sb.toString();
	}
	
	public void deleteMenu(String mMenuName){
		// Open the database for writing
	    SQLiteDatabase db = this.getWritableDatabase();

	    // Detail objects Table
	    int deleteDetails = db.delete("fist_dirty_saver", "name = ?", new String[]{String.valueOf(mMenuName)});
	    if(deleteDetails <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Menu");
	    } else{
	        mainActivity.DEBUG.log(deleteDetails + " Menu Deleted");
	    }
	    
	    db.close();
	}
	
	public void loadMenu(int menuID){
		
		String selectCMDsQuery;
		
		// Menu IDs 0 and 1 map to the two demo menu names. Any other ID is looked up by the name
		// "My Menu " followed by the ID, for example "My Menu 5". The name is placed inside double
		// quotes in the SQL text, so a name containing a double quote alters the query.
		if(menuID == 0){
			selectCMDsQuery = "SELECT * FROM fist_dirty_saver WHERE name = \"" + mainActivity.mGlobals.NRA_GAME_SPORT_TRAP + "\"";
		} else if(menuID == 1){
			selectCMDsQuery = "SELECT * FROM fist_dirty_saver WHERE name = \"" + mainActivity.mGlobals.NRA_GAME_6_STAND + "\"";
		} else {
			selectCMDsQuery = "SELECT * FROM fist_dirty_saver WHERE name = \"My Menu " + menuID + "\"";
		}
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor2 = db.rawQuery(selectCMDsQuery, null);
		
		if (cursor2.moveToFirst()) {
			// rotateCSV, rollCSV, tiltCSV
			do {

				// Menu-wide fields are written again on every row; the values from the last row
				// returned are the ones that remain.
				mainActivity.mGlobals.CURRENT_MENU_NAME = cursor2.getString(1);

				String[] thisCSVitems = (cursor2.getString(2)).split(",");

				// csvTracker is the position in the csv items being read
				int csvTracker = 0;

				// loop 3 times, once for rotate, roll, and tilt
				for (int r = 0; r < 3; r++) {

					// the second command set has 12 inner commands
					int stLen = 6;
					if (r == 1) {
						stLen = 12;
					}

					// loop stLen times for the inner rotation/roll/tilt
					// commands, increment csvTracker
					for (int st = 0; st < stLen; st++) {
						mainActivity.mGlobals.CURRENT_MENU_SETUP[r][st] = (thisCSVitems[csvTracker++]);
					}

				}


                // the presentation is inserted at its stored presentation number
				mainActivity.mGlobals.CURRENT_PRESENTATIONS.add((cursor2.getInt(3)-1), new int[]{
						cursor2.getInt(4),
                        cursor2.getInt(5),
						cursor2.getInt(6),
						cursor2.getInt(7)
						});
				
				mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = cursor2.getInt(8);
				mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS = cursor2.getInt(9);
				mainActivity.mGlobals.CURRENT_MENU_ID = cursor2.getInt(10);
				mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS = cursor2.getInt(11);

				
			} while (cursor2.moveToNext());
		}

	}
	
	public long getNumberOfMenusInDB(){
		long numTableRows = DatabaseUtils.queryNumEntries(getReadableDatabase(), "fist_dirty_saver");
		if(numTableRows == 0){
			return 0;
		} else {
			// Each menu is stored as FIST_NUMBER_OF_PRESENATIONS rows, so the menu count is the
			// row count divided by that number. Example: 3 presentations and 7 rows gives 2,
			// because integer division drops a partial menu.
			return (numTableRows/mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS);
		}
	}



    /*
     *
     * SAVE CUSTOM GAME METHODS
     *
     */

    /**
     *
     * @param mGame is the game to be added to the database
     * @return a integer representing the status of the saving procedure
     * 			1 game name already in db
     * 			2 error saving game details
     * 			3 error saving game commands
     * 			4 saved successfully
     *
     * 			Returns the status of saving for calling methods to display a
     * 				message if there was something wrong with the save and to
     * 				help figure out where the issue may have taken place
     *
     * This method first checks if a game w/ the same name is saved in the db
     * 		if so, tells user to change the name of the game.
     * 		if not, runs through the local db save methods locating
     * 			and catching and possible issues.
     *
     * 			If any anomalies are found, any data already stored for
     * 				this game is cleared.
     */


	public int saveGame(Game mGame) {

        if(METHOD_TRACE_DEBUGGING) {
            mainActivity.DEBUG.loge("Method Started");
        }

        int returnVal;

        // Game names must be unique in game_details; a duplicate is rejected with status 1 before
        // the database is opened for writing.
        if (gameExists(mGame, 1)) {
            if(DB_DEBUGGING) {
                mainActivity.DEBUG.loge(mGame.getName() + " Game already exists");
            }
            mainActivity.mGlobals.dialog_alert("Game: '" + mGame.getName()
                            + "' Already Exists",
                    "Each game you save must have a unique name. " +
                            "Please change the name of this game if you would like to save it.");
            returnVal = 1;

        } else {
            if(DB_DEBUGGING) {
                mainActivity.DEBUG.loge(mGame.getName() + " Game does not already exist");
            }

            // Open the database for writing
            SQLiteDatabase db = this.getWritableDatabase();

            // save game details
            if(saveGameDetails(mGame, db) == -1){
                mainActivity.mGlobals.dialog_alert("Error Saving Game Details",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                returnVal = 2;
                // On failure every row stored under this name is deleted and the game is removed
                // from mGames, so a half-saved game does not remain.
                deleteGame(mGame, false);
            }

            // save game commands
            else if(saveGameCommands(mGame, db) == -1) {
                mainActivity.mGlobals.dialog_alert("Error Saving Game Commands",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                returnVal = 3;
                deleteGame(mGame, false);
            }

            // save successful
            else{
                if(mGame.is_demo_game != 1){
                    mainActivity.mGlobals.toast("Game Saved!");
                }
                // The in-memory game list is updated only after both the details and the commands
                // were stored.
                mainActivity.mGames.addGame(mGame.game_name, mGame);
                returnVal = 4;
            }

            // Closing database
            db.close();

        }

        return returnVal;
	}

    /**
     *
     * @param mGame is the Game to be saved
     * @param db is the DB to be saved to
     *
     * private method called by the saveGame method.
     *
     * @return row id of the saved details if successfully saved;
     *          -1 if error saving.
     */
    private long saveGameDetails(Game mGame, SQLiteDatabase db) {

        // temporary storage for the details
        ContentValues details = new ContentValues();

        // insert details into temporary storage
        details.put("name", mGame.game_name);
        details.put("diff_level", mGame.game_difficulty_level);
        details.put("num_clays", mGame.number_of_clays);
        details.put("num_machines", mGame.getNumberOfMachines());
        details.put("run_time", mGame.total_run_time);

        // if demo game
        // keep original author
        // if custom game
        // update author with current user name
        if(mainActivity.mGlobals.DEMO_GAMES_NAMES.contains(mGame.game_name)){
            details.put("author", mGame.game_author);
        } else {
            mGame.game_author = mainActivity.mGlobals.getUserAuthor();
            details.put("author", mGame.game_author);
        }

        details.put("created", mainActivity.mGlobals.getTodayTimeStamp());
        details.put("is_demo_game", mGame.is_demo_game);

        // insert details into proper table
        return db.insert("game_details", null, details);

    }

    /**
     *
     * @param mGame is the Game to be saved
     * @param db db is the DB to be saved to
     *
     * private method called by the saveGame method.
     *
     * @return 0 if all throws were successfully saved;
     *          -1 if error saving.
     */
	private long saveGameCommands(Game mGame, SQLiteDatabase db){

        long insertError = 0;

        // loop through each throw, saving its parameters as one row;
        // the throw id is the position of the throw in the game
        for (int cmd=1; cmd <= mGame.number_of_clays; cmd++) {

            // temporary storage for the commands
            ContentValues commands = new ContentValues();

            commands.put("game_name", mGame.getName());
            commands.put("throw_id", cmd);

            commands.put("clay_positions", mainActivity.mGlobals.intArrayToStringDelSeparated(
                    mGame.clayPositions.get(cmd), "__,__"));
            commands.put("clay_time", mGame.clayTimes.get(cmd));
            commands.put("x_offset", mGame.clayXPos.get(cmd));
            commands.put("y_offset", mGame.clayYPos.get(cmd));
            commands.put("clay_machines",
                    mainActivity.mGlobals.intArrListToStringDelSeparated(
                            mGame.clayMachineIDs.get(cmd), "__,__"));
            commands.put("clay_machines_indexes",
                    mainActivity.mGlobals.intArrListToStringDelSeparated(
                            mGame.clayMachineIndexes.get(cmd), "__,__"));

            if(db.insert("game_commands", null, commands) == -1){
                insertError = -1;
                break;
            }
        }

        return insertError;

    }

    public void loadAllGames(){

        String selectQuery = "SELECT * FROM game_details";

        // Open the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // The list is cleared first, so the containsKey check below only skips a name that appears
        // twice in game_details.
        mainActivity.mGames.removeAllGames();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // skip games that are already loaded
                if(!mainActivity.mGames.AllMyGames.containsKey(cursor.getString(1))){

                    // set the game name, get it once
                    String _GAME_NAME = cursor.getString(1);

                    // Arguments come from column 1 (name), column 6 (author) and column 2
                    // (difficulty), following the column order of game_details.
                    Game _GAME = new Game(_GAME_NAME,cursor.getString(6),cursor.getInt(2));

                    _GAME.number_of_clays = cursor.getInt(3);
                    _GAME.number_of_machines = cursor.getInt(4);
                    _GAME.total_run_time = cursor.getInt(5);
                    _GAME.creation_date = cursor.getString(7);
                    _GAME.is_demo_game = cursor.getInt(8);

                    loadGameCommands(_GAME_NAME, _GAME);
                }

            } while (cursor.moveToNext());

        }

    }

    private void loadGameCommands(String _GameName, Game _Game){

        // set up select query from db to get all throws for this game
        String selectCMDsQuery = "SELECT * FROM game_commands WHERE game_name = ?";

        // Open the database for reading
        SQLiteDatabase db2 = this.getReadableDatabase();
        Cursor cursor2 = db2.rawQuery(selectCMDsQuery, new String[]{String.valueOf(_GameName)});

        // make sure not null
        if (cursor2.moveToFirst()) {
            do {

                // set this throw id to be used to create the this throw
                int _throw_id = Integer.parseInt(cursor2.getString(2));
                int[] _positions = mainActivity.mGlobals.stringDelSeparatedToIntArr(cursor2.getString(3), "__,__");
                int _x_pos = cursor2.getInt(6);
                int _y_pos = cursor2.getInt(7);

                // get this throw time and change it to an int
                int _clay_time = Integer.parseInt(cursor2.getString(4));

                // making the new arraylist to be placed into this throws machinesTargeted
                ArrayList<Integer> _machines_targeted = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cursor2.getString(5), "__,__");
                ArrayList<Integer> _machines_targeted_indexes = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cursor2.getString(8), "__,__");

                // add to thrown throws list
                _Game.addLoadedThrow(_throw_id, _positions[0], _positions[1], _positions[2], _clay_time, _machines_targeted, _x_pos, _y_pos, _machines_targeted_indexes);

                // put the current game in the list
                mainActivity.mGames.addGame(_GameName, _Game);

                if (DB_DEBUGGING){
                    mainActivity.DEBUG.loge("AllMyGames Size: " + mainActivity.mGames.AllMyGames.size());
                    mainActivity.DEBUG.loge("AllMyGames Game: " + _GameName);
                }

            } while (cursor2.moveToNext());
        }

    }
	
	public Game getGameInDB(Game game) {

		Game _GAME = null;

        // put all needed columns in the game object
        String selectQuery = "SELECT * FROM game_details WHERE name = ? AND author = ?";

        // Open the database for reading and get the game details
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(game.game_name), String.valueOf(game.game_author)});

        // exactly one matching game is expected
        int numberOfRowsReturned = cursor.getCount();

        // A game is returned only when exactly one row matches both name and author; zero or
        // several matches return null. Commands are then fetched by name alone.
        if (numberOfRowsReturned == 1) {
            if (cursor.moveToFirst()) {

                String _GAME_NAME = cursor.getString(1);

                _GAME = new Game(_GAME_NAME, cursor.getString(6),cursor.getInt(2));

                _GAME.number_of_clays = cursor.getInt(3);
                _GAME.number_of_machines = cursor.getInt(4);
                _GAME.total_run_time = cursor.getInt(5);
                _GAME.creation_date = cursor.getString(7);
                _GAME.is_demo_game = cursor.getInt(8);

                String selectCMDsQuery = "SELECT * FROM game_commands WHERE game_name = ?";

                // Open the database for reading
                SQLiteDatabase db2 = this.getReadableDatabase();
                Cursor cursor2 = db2.rawQuery(selectCMDsQuery, new String[]{String.valueOf(_GAME_NAME)});

                // make sure not null
                if (cursor2.moveToFirst()) {
                    do {

                        int[] _positions = mainActivity.mGlobals.stringDelSeparatedToIntArr(cursor2.getString(3), "__,__" );

                        // making the new arraylist to be placed into this throws machinesTargeted
                        ArrayList<Integer> _machines_targeted = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cursor2.getString(5), "__,__");
                        ArrayList<Integer> _machines_targeted_indexes = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cursor2.getString(8), "__,__");

                        // add to thrown throws list
						_GAME.addLoadedThrow(cursor2.getInt(2), _positions[0], _positions[1], _positions[2], cursor2.getInt(4), _machines_targeted, cursor2.getInt(6), cursor2.getInt(7), _machines_targeted_indexes);

                    } while (cursor2.moveToNext());
                }

            } else {
                // game's first row was empty;
                // this method will return null
                mainActivity.DEBUG.loge("First row is empty");
            }

        } else {
            mainActivity.DEBUG.loge("Wrong number of rows returned: " + numberOfRowsReturned);
        }

        return _GAME;

	}
	
	/**
	 * returns whether a row with the same name exists in the database:
	 *  table 2 checks the current menu name in fist_dirty_saver,
	 *  any other value checks the game name in game_details
	 */
	public boolean gameExists(Game mGame, int table){

	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor;
	    String Query = "";
	    String[] args;
	    switch (table) {
		    case 2:
		    	Query = "SELECT * FROM fist_dirty_saver WHERE name = ?";
		    	args = new String[]{String.valueOf(mainActivity.mGlobals.CURRENT_MENU_NAME)};
		    	break;
		    default:
		    	Query = "SELECT * FROM game_details WHERE name = ?";
		    	args = new String[]{String.valueOf(mGame.getName())};
		    	break;
	    }
	    cursor = db.rawQuery(Query, args);

	    // Only the row count matters here; the cursor is closed on both paths.
	    if (cursor.getCount() <= 0) {
	    	cursor.close();
	        return false;
	    }
	    cursor.close();
	    return true;
	}


	public int getNumberofGames() {

		// Select All Query
		String countQuery = "SELECT * FROM game_details";

		// Open the database for reading
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);

		int storedGamesCount = cursor.getCount();

		// cleanup
		cursor.close();
		
		return storedGamesCount;
	}

    /**
     *
     * @param mGame is the game to be added to the database
     *
     * this method deletes the game to be updated and
     *  runs the saveGame method.
     *
     * @return
     * 			1 game name already in db
     * 			2 error saving game details
     * 			3 error saving game commands
     * 			4 saved successfully
     *
     * 		Returns the status of saving for calling methods to display a
     * 			message if there was something wrong with the save and to
     * 			help figure out where the issue may have taken place
     *
     */

	public int updateGame(Game mGame) {

		// The old rows are deleted before saving, so the duplicate-name check in saveGame passes.
		// If the save then fails, the previous version of the game is already gone.
		deleteGame(mGame, false);

		int returnVal = saveGame(mGame);

        // Statuses 1 to 3 all show the same update error, which is added to the dialog saveGame
        // has already shown. Status 4 shows "Game Saved!", and custom games already got that toast
        // inside saveGame.
        switch(returnVal){

            case 1:
                mainActivity.mGlobals.dialog_alert("Error Updating Game",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                break;
            case 2:
                mainActivity.mGlobals.dialog_alert("Error Updating Game",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                break;
            case 3:
                mainActivity.mGlobals.dialog_alert("Error Updating Game",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                break;
            case 4:
                mainActivity.mGlobals.toast("Game Saved!");
                break;
        }

        return returnVal;

	}

	
	public void deleteGame(Game mGame, boolean showStatus){
		
	    // Open the database for writing
	    SQLiteDatabase db = this.getWritableDatabase();
	    int deleteDetails;
		int deleteCMDs;
		boolean deletionStatus = false;
		
	    // Details Table
	    deleteDetails = db.delete("game_details", "name = ?", new String[]{String.valueOf(mGame.getName())});

	    if(deleteDetails <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Details");
	    } else{
	        mainActivity.DEBUG.log(deleteDetails + " Game Details Deleted");
	    }

	    // Game Commands Table
	    deleteCMDs = db.delete("game_commands", "game_name = ?", new String[]{String.valueOf(mGame.getName())});

	    if(deleteCMDs <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Commands");
	    } else { 
	        mainActivity.DEBUG.log(deleteCMDs + "Game Commands Deleted");
			// Success depends only on command rows being deleted; a game with details but no
			// commands reports an error even though its details were removed.
			deletionStatus = true;
	    }
	    
	    if(deletionStatus) {
	    	if(showStatus){
	    		mainActivity.mGlobals.toast("Game Deleted");
	    	}
	    } else {
	    	if(showStatus){
	    		mainActivity.mGlobals.toast("Error Deleting Game");
	    	}
	    }

		// The in-memory entry is removed whether or not any rows were deleted.
		mainActivity.mGames.removeGame(mGame.getName());

	    db.close();

	}
	
	public void deleteGame(String mGameName){
		
	    // Open the database for writing
	    SQLiteDatabase db = this.getWritableDatabase();
	    int deleteDetails;
		int deleteCMDs;
		boolean deletionStatus = false;
		
	    // Details Table
	    deleteDetails = db.delete("game_details", "name = ?", new String[]{String.valueOf(mGameName)});

	    if(deleteDetails <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Details");
	    } else{
	        mainActivity.DEBUG.log(deleteDetails + " Game Details Deleted");
	    }

	    // Game Commands Table
	    deleteCMDs = db.delete("game_commands", "game_name = ?", new String[]{String.valueOf(mGameName)});

	    if(deleteCMDs <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Commands");
	    } else {
			mainActivity.DEBUG.log(deleteCMDs + "Game Commands Deleted");
			deletionStatus = true;
	    }
	    
	    if(deletionStatus) {
	        mainActivity.mGlobals.toast("Game Successfully Deleted");
	    } else {
	    	mainActivity.mGlobals.toast("Error Deleting Game");
	    }

		mainActivity.mGames.removeGame(mGameName);

	    db.close();

	}
	
	public boolean gameExistsInCompetitionModeTable(Integer gameId) {
		SQLiteDatabase database = this.getReadableDatabase();
		// gameId is concatenated into the SQL text; a null value produces "GameID = null", which
		// matches no row. EXISTS always returns exactly one row, so moveToFirst succeeds.
		String query = "SELECT EXISTS(SELECT 1 FROM Competition_mode WHERE GameID = " + gameId + " LIMIT 1)";
		Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst();
		int value = cursor.getInt(0); // 0 or 1, representing whether the GameID exists in the table
		cursor.close();
		
		return (value == 1); // Returns true if the GameID exists, false otherwise
	}
}
