package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.SettingsDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import java.util.ArrayList;

public class DBGamesHelper extends SQLiteOpenHelper {
    private MainActivity mainActivity;
    private boolean METHOD_TRACE_DEBUGGING = false;
    public Globals mGlobals;
    private ArrayList<String> TableQuerys = new ArrayList<>();

    boolean isCreating = false;
    SQLiteDatabase currentDB = null;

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

}
