package com.telrilin.cqmini.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.telrilin.cqmini.DataModels.DatabaseModel;
import java.util.ArrayList;

/**
 * Schema upgrade helper that adds columns to existing game tables. Each queued column is added
 * only if the table does not already have it.
 */
public class DBGamesHelper extends SQLiteOpenHelper {
    /**
     * This list is an instance field, not a local, so it keeps its entries after the method
     * returns. A second call on the same helper appends the same entries again. The per-entry
     * existence check makes those repeats no-ops rather than errors.
     */
    private ArrayList<DatabaseModel> AlterTableColumnsQuerys = new ArrayList<>();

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
}
