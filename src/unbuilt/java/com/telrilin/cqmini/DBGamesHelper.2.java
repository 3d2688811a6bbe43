/*
 * Brings an existing SQLite schema up to the column set the rest of the app expects by adding
 * columns that are not there yet. AlterTableColumns builds a list of DatabaseModel entries. Each
 * entry pairs a table name and a column name with the ALTER TABLE ... ADD COLUMN statement that
 * creates that column. The method then walks the list in insertion order and runs a statement only
 * when isColumnExists reports false for its table and column, so running it on an already upgraded
 * database adds nothing. The list is an instance field, and exceptions from execSQL are caught per
 * entry so that one failing statement does not stop the rest.
 */
package com.telrilin.cqmini;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.DatabaseModel;
import java.util.ArrayList;

/**
 * The class extends SQLiteOpenHelper. AlterTableColumns takes the SQLiteDatabase as a parameter
 * and needs it open for writing, because every queued statement changes the schema. The annotation
 * silences the unused and weaker-access inspections for the whole class, including the list field.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DBGamesHelper extends SQLiteOpenHelper {
    /*
    initialize a DatabaseModel Array List a list of tables that need to alter.
     */
    private ArrayList<DatabaseModel> AlterTableColumnsQuerys = new ArrayList<>();
    /*
    Queues the ALTER TABLE queries for added columns and runs each one whose
    column does not exist yet; failures are ignored.
     */
    public void AlterTableColumns(SQLiteDatabase db) {
        // Each entry gets a fresh DatabaseModel before its setters run. The list holds references,
        // so reusing one object without new would leave every slot pointing at the same entry. The
        // loop would then check and run only the last table, column and query, over and over.
        DatabaseModel sfm = new DatabaseModel();
        // The column and table set here are what the existence check looks up, while the query
        // string is what actually runs. The two must name the same table and column, or the check
        // guards one column while a different one gets added. Here both say MMD on Trap_Setup.
        sfm.setColumnName("MMD");
        sfm.setTableName("Trap_Setup");
        // Every entry stores the same db handle. The loop below runs each statement against the
        // method's db parameter, so within one call both refer to the same database.
        sfm.setDb(db);
        // With DEFAULT 0, SQLite fills the new column for rows that already exist. A Trap_Setup
        // row saved before this runs will read MMD = 0 rather than NULL, and later inserts that
        // leave MMD out also get 0.
        sfm.setQuery("ALTER TABLE Trap_Setup ADD COLUMN MMD INTEGER DEFAULT 0");
        // Entries run in the order they are appended. SQLite places each added column after the
        // table's existing ones, so on a table missing several columns this order fixes their
        // positions: Trap_Setup gains MMD, rollMMD and tiltMMD first, then the sync columns and
        // IsDeleted further down.
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("rollMMD");
        sfm.setTableName("Trap_Setup");
        sfm.setDb(db);
        // Each of the three Trap_Setup columns is checked on its own. A database that already has
        // MMD but lacks rollMMD and tiltMMD gains only those two.
        sfm.setQuery("ALTER TABLE Trap_Setup ADD COLUMN rollMMD INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("tiltMMD");
        sfm.setTableName("Trap_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Setup ADD COLUMN tiltMMD INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        // From here, each of 13 tables (Game, Field_Setup, Game_Target, Machine_Slot,
        // Presentation, Game_Target_Throw, Stand, Round, Game_Progress, Game_Shooters,
        // Control_Zone, Trap_Setup, Trap_Presentation_Progress) receives the same four TEXT
        // columns in the same order: InDeviceUpdatedDateTime, CloudUpdatedDateTime, UserID,
        // DeviceID.
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Game");
        sfm.setDb(db);
        // A TEXT column added without a DEFAULT reads as NULL in rows that already exist. A Game
        // row written before the upgrade shows NULL for InDeviceUpdatedDateTime until something
        // stores a value there.
        sfm.setQuery("ALTER TABLE Game ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        // The same column name can be queued for several tables because the check is made per
        // table and column pair. InDeviceUpdatedDateTime on Field_Setup is checked and added
        // independently of the one already queued for Game.
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Field_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Field_Setup ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Field_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Field_Setup ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Field_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Field_Setup ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Field_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Field_Setup ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Game_Target");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Game_Target");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Game_Target");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Game_Target");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Machine_Slot");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Machine_Slot ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Machine_Slot");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Machine_Slot ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Machine_Slot");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Machine_Slot ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Machine_Slot");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Machine_Slot ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Presentation");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Presentation ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Presentation");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Presentation ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Presentation");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Presentation ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Presentation");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Presentation ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Game_Target_Throw");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Game_Target_Throw");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Game_Target_Throw");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Game_Target_Throw");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Stand");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Stand ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Stand");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Stand ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Stand");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Stand ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Stand");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Stand ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Round");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Round ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Round");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Round ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Round");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Round ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Round");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Round ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Game_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Progress ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Game_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Progress ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Game_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Progress ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Game_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Progress ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Game_Shooters");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Shooters ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Game_Shooters");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Shooters ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Game_Shooters");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Shooters ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Game_Shooters");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Shooters ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Control_Zone");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Control_Zone ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Control_Zone");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Control_Zone ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Control_Zone");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Control_Zone ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Control_Zone");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Control_Zone ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        // Trap_Setup appears a second time. Its MMD, rollMMD and tiltMMD entries were queued
        // first, so on a database missing all of them the table ends with those three, then these
        // four sync columns, then IsDeleted from further down.
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Trap_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Setup ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Trap_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Setup ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Trap_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Setup ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Trap_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Setup ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("InDeviceUpdatedDateTime");
        sfm.setTableName("Trap_Presentation_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN InDeviceUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Trap_Presentation_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("UserID");
        sfm.setTableName("Trap_Presentation_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN UserID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Trap_Presentation_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        // Users gets only DeviceID here and CloudUpdatedDateTime further down, not the full set of
        // four queued for the 13 tables above.
        sfm = new DatabaseModel();
        sfm.setColumnName("DeviceID");
        sfm.setTableName("Users");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Users ADD COLUMN DeviceID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        // From here the same 13 tables, this time in alphabetical order, each gain an IsDeleted
        // INTEGER column defaulting to 0. Every row that exists at upgrade time therefore reads
        // IsDeleted = 0.
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Control_Zone");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Control_Zone ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Field_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Field_Setup ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Game_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Progress ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Game_Shooters");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Shooters ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Game_Target");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Game_Target_Throw");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Target_Throw ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Machine_Slot");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Machine_Slot ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Presentation");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Presentation ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Round");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Round ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Stand");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Stand ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Trap_Presentation_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Presentation_Progress ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("IsDeleted");
        sfm.setTableName("Trap_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Trap_Setup ADD COLUMN IsDeleted INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        // CloudUpdatedDateTime for Users is queued well after its DeviceID entry. On a Users table
        // lacking both, DeviceID is added first and so sits before CloudUpdatedDateTime in column
        // order.
        sfm = new DatabaseModel();
        sfm.setColumnName("CloudUpdatedDateTime");
        sfm.setTableName("Users");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Users ADD COLUMN CloudUpdatedDateTime TEXT");
        AlterTableColumnsQuerys.add(sfm);
        // Position is queued for Game_Shooters and Game_Progress as separate entries. Each is
        // checked and added on its own, so one table can gain the column even when the other
        // already has it.
        sfm = new DatabaseModel();
        sfm.setColumnName("Position");
        sfm.setTableName("Game_Shooters");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Shooters ADD COLUMN Position TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("Position");
        sfm.setTableName("Game_Progress");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Progress ADD COLUMN Position TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("Yardage");
        sfm.setTableName("Game_Shooters");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Shooters ADD COLUMN Yardage TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("ClayCount");
        sfm.setTableName("Machine_Slot");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Machine_Slot ADD COLUMN ClayCount TEXT");
        AlterTableColumnsQuerys.add(sfm);
        // Game_Score appears only here in the list, so SEQ is the sole column this method adds to
        // it. It is TEXT without a default, so existing score rows read NULL for it.
        sfm = new DatabaseModel();
        sfm.setColumnName("SEQ");
        sfm.setTableName("Game_Score");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game_Score ADD COLUMN SEQ TEXT");
        AlterTableColumnsQuerys.add(sfm);
        // Competition_mode gains TargetMachineID and SEQ as TEXT without a default, so existing
        // rows read NULL for both. Delay, queued near the end as INTEGER DEFAULT 0, reads 0
        // instead.
        sfm = new DatabaseModel();
        sfm.setColumnName("TargetMachineID");
        sfm.setTableName("Competition_mode");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Competition_mode ADD COLUMN TargetMachineID TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("SEQ");
        sfm.setTableName("Competition_mode");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Competition_mode ADD COLUMN SEQ TEXT");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("Level");
        sfm.setTableName("Field_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Field_Setup ADD COLUMN Level TEXT");
        AlterTableColumnsQuerys.add(sfm);
        // Percentage on Control_Zone is INTEGER DEFAULT 0, unlike the TEXT Level column just
        // above. After the upgrade an existing zone reads Percentage 0, while an existing
        // Field_Setup row reads Level as NULL.
        sfm = new DatabaseModel();
        sfm.setColumnName("Percentage");
        sfm.setTableName("Control_Zone");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Control_Zone ADD COLUMN Percentage INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("GameTypeID");
        sfm.setTableName("Field_Setup");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Field_Setup ADD COLUMN GameTypeID INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        // Six Game columns follow, all INTEGER DEFAULT 0. A Game row saved before the upgrade
        // reads 0 for BirdsPerSet, TimeRelease, LongestDelay, TargetThrown, TargetRemaining and
        // TimeRemaining.
        sfm = new DatabaseModel();
        sfm.setColumnName("BirdsPerSet");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN BirdsPerSet INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("TimeRelease");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN TimeRelease INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("LongestDelay");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN LongestDelay INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("TargetThrown");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN TargetThrown INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("TargetRemaining");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN TargetRemaining INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("TimeRemaining");
        sfm.setTableName("Game");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Game ADD COLUMN TimeRemaining INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        sfm = new DatabaseModel();
        sfm.setColumnName("Delay");
        sfm.setTableName("Competition_mode");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Competition_mode ADD COLUMN Delay INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        // This is the last queued entry, and one full call appends 88 in total. A new column
        // belongs after it, with its own fresh DatabaseModel and a query naming the same table and
        // column as its setters.
        sfm = new DatabaseModel();
        sfm.setColumnName("ClayHoldingCount");
        sfm.setTableName("Machine_Slot");
        sfm.setDb(db);
        sfm.setQuery("ALTER TABLE Machine_Slot ADD COLUMN ClayHoldingCount INTEGER DEFAULT 0");
        AlterTableColumnsQuerys.add(sfm);
        // The loop covers everything the instance list holds when it starts, not only what this
        // call appended. Because nothing here clears the list, a second call on the same helper
        // appends the 88 entries again and walks 176, each still passing through the existence
        // check.
        for (int i = 0; i < AlterTableColumnsQuerys.size(); i++) {
            // Table and column are read from the entry to drive the existence check. The statement
            // itself is fetched from the entry again inside the try.
            String TableName = AlterTableColumnsQuerys.get(i).getTableName();
            String ColumnName = AlterTableColumnsQuerys.get(i).getColumnName();
            String Query = AlterTableColumnsQuerys.get(i).getQuery();
            // Only a false answer from isColumnExists leads to execSQL, which is what makes
            // repeated runs harmless: on a database that already has Game.UserID, that entry is
            // skipped. The check sits outside the try, so anything it throws leaves the method and
            // the remaining entries are not processed.
            if (!isColumnExists(TableName, ColumnName, db)) {
                // The try wraps a single statement, so a failure on one entry skips only that
                // column and the loop carries on with the next index.
                try {
                    // execSQL runs the ALTER TABLE against the db argument and throws on SQL
                    // errors such as an unknown table, a duplicate column or a read-only database.
                    // Any such exception is discarded here, so that column stays absent and the
                    // caller gets no signal.
                    db.execSQL(AlterTableColumnsQuerys.get(i).getQuery());
                } catch (Exception ignored) {
                }
            }
        }
    }
}
