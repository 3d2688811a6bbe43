/*
 * Seeds the lookup tables, default field setup and default games into SQLite, and saves or updates
 * games, field setups, machine slots, control zones and trap configuration rows. Most writes stamp
 * InDeviceUpdatedDateTime and DeviceID, and add UserID only when Globals.userDetails is set.
 * Deletion is soft: rows get IsDeleted set and stay in their tables, and the existence checks
 * filter on IsDeleted = 0. Order matters in preLoadTables: Throw_Type and Game_Type rows are
 * inserted before the default games are seeded, because saveFiStandGameName looks up GameTypeID by
 * type name through getGameType. New Game and Field_Setup IDs come from generateID and are written
 * explicitly rather than taken from the insert's row id.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDetailsDatamodel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import java.util.ArrayList;

public class DBGamesHelper extends SQLiteOpenHelper {
    /**
     * Read only by preLoadTables to reach mGlobals and its name arrays, so it must be set before
     * that method runs or the first access throws a NullPointerException.
     */
    private MainActivity mainActivity;

    /**
     * Builds one Game named Default of type BOXBIRDS with 5 stands, 6 rounds named "Set 1" to "Set
     * 6", two shooters and 5 × 6 = 30 Game_Target rows, each with its throw row. If no BOXBIRDS
     * Game_Type row exists, getGameType returns 0 and the game is stored with GameTypeID 0.
     */
    private void addDefaultBoxBirdsGame() {

        // Passing 0 as the ID selects the insert branch, which returns the newly generated game ID
        // that every row below is linked to.
        int g_id = saveFiStandGameName(0, "Default", "BOXBIRDS");

        for (int i = 1; i <= 5; i++) {
            FiStandMenuStandsDataModel fiStandMenuStandsDataModel = new FiStandMenuStandsDataModel();
            fiStandMenuStandsDataModel.setGameID(g_id);
            // Stand name and SEQ are both the stand number as text, so stand 3 is saved with name
            // "3" and SEQ "3".
            fiStandMenuStandsDataModel.setName(String.valueOf(i));
            fiStandMenuStandsDataModel.setSEQ(String.valueOf(i));
            saveStands(fiStandMenuStandsDataModel);
        }

        for (int i = 1; i <= 6; i++) {
            FiStandMenuRoundsDataModel fiStandMenuRoundsDataModel = new FiStandMenuRoundsDataModel();
            fiStandMenuRoundsDataModel.setGameID(g_id);
            fiStandMenuRoundsDataModel.setName("Set " + String.valueOf(i));
            fiStandMenuRoundsDataModel.setSEQ(String.valueOf(i));
            saveRounds(fiStandMenuRoundsDataModel);
        }

        // Only i = 1 and i = 2 occur, so the empty and "0" starting values are always overwritten
        // before saveFiStandShooterName is called.
        for (int i = 1; i <= 2; i++) {

            String player_color = "", player_name = "", total_target = "0";
            int player_type = 0;
            if (i == 1) {
                player_color = "orange";
                player_name = "Player 1";
                total_target = "32";
                player_type = 1;
            }
            if (i == 2) {
                player_name = "Player 2";
                player_color = "green";
                total_target = "30";
                player_type = 2;
            }
            // Player 1 is stored as orange with total target "32" and type 1. Player 2 is stored
            // as green with "30" and type 2.
            saveFiStandShooterName(g_id, i, player_name, total_target, player_color, player_type, 0);

        }

        // one enabled target for every stand and set
        for (int stands = 1; stands <= 5; stands++) {
            for (int rounds = 1; rounds <= 6; rounds++) {

                FiStandGameTargetDetailsDataModel standGameTargetDetailsDataModel = new FiStandGameTargetDetailsDataModel();
                // Each default target uses throw type 5, presentation 0 and sequence 1, with no
                // delay and a delay time of "0".
                standGameTargetDetailsDataModel.setThrowTypeID(5);
                standGameTargetDetailsDataModel.setPresentationID(0);
                standGameTargetDetailsDataModel.setTargetSequence(1);
                standGameTargetDetailsDataModel.setDelay(false);
                standGameTargetDetailsDataModel.setDelayTime("0");
                // The returned gtID is the ID that saveGameTargetForDefaultGames wrote into
                // Game_Target. It is passed on so that the throw row refers to that same target.
                int gtID = saveGameTargetForDefaultGames(standGameTargetDetailsDataModel, g_id, stands, rounds, true);
                saveGameTargetThrow(standGameTargetDetailsDataModel, gtID);
            }
        }
    }




    /**
     * Soft-deletes every Control_Zone row whose Mode is 'NTZ', across all field setups, using the
     * caller's open database handle.
     */
    public void deleteAllNTZData(SQLiteDatabase db) {

        ContentValues cv = new ContentValues();
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        cv.put("IsDeleted", true);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
        db.update("Control_Zone", cv, "Mode='NTZ'", null);

    }

    /**
     * Soft-deletes the shooters of the Game named 'Default' with GameTypeID 3 by marking their
     * Game_Shooters rows deleted.
     */
    public void deleteTableData(SQLiteDatabase db) {

        ContentValues cv = new ContentValues();
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        cv.put("IsDeleted", true);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());

        int gameID = 0;
        String query = "SELECT ID FROM Game WHERE Name = 'Default' AND GameTypeID = 3";
        Cursor cursor = db.rawQuery(query, null);
        // If several games match, the loop leaves the last row's ID in gameID. If none match,
        // gameID stays 0 and the update targets rows with GameID=0.
        if (cursor.moveToFirst()) {
            do {
                gameID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            } while (cursor.moveToNext());
        }

        db.update("Game_Shooters", cv, "GameID=" + gameID, null);
    }

    /**
     * Runs on the given database handle. It inserts missing lookup rows, refreshes scoring, seeds
     * the defaults once and makes sure a Settings row exists, so running it again adds no
     * duplicates to the tables it guards.
     */
    public void preLoadTables(SQLiteDatabase db) {

        ContentValues cv = new ContentValues();
        ContentValues cv1 = new ContentValues();
        // One ContentValues is reused across the loop. Each put replaces Name, so each insert
        // carries only the current name.
        for (int i = 0; i < mainActivity.mGlobals.THROW_TYPE_NAMES.length; i++) {
            if (!isRecordExists(db, "Throw_Type", "Name", mainActivity.mGlobals.THROW_TYPE_NAMES[i])) {
                cv.put("Name", mainActivity.mGlobals.THROW_TYPE_NAMES[i]);
                db.insert("Throw_Type", null, cv);
            }
        }

        for (int i = 0; i < mainActivity.mGlobals.GAME_NAMES.length; i++) {
            if (!isRecordExists(db, "Game_Type", "Name", mainActivity.mGlobals.GAME_NAMES[i])) {
                cv1.put("Name", mainActivity.mGlobals.GAME_NAMES[i]);
                db.insert("Game_Type", null, cv1);
            }
        }
        // Fills mGlobals.trapSetupSkillLevelConfig first. Only skill levels that are not yet in
        // Trap_Setup_config are then inserted.
        mainActivity.mGlobals.getTrapSetupSkillLevelConfigData();
        if (mainActivity.mGlobals.trapSetupSkillLevelConfig.size() > 0) {
            for (int i = 0; i < mainActivity.mGlobals.trapSetupSkillLevelConfig.size(); i++) {
                // The skill level number is compared as an unquoted number, which is why the
                // integer variant of the existence check is used.
                if (!isRecordExistsInt(db, "Trap_Setup_config", "SkillLevelNumber", String.valueOf(mainActivity.mGlobals.trapSetupSkillLevelConfig.get(i).getSkillLevelNumber()))) {
                    insertTableTrapSetupConfigData(mainActivity.mGlobals.trapSetupSkillLevelConfig.get(i), db);
                }
            }
        }

        ContentValues c1 = new ContentValues();
        c1.put("SEQ", 1);
        c1.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        // A null where clause updates every Game_Score row, setting each SEQ to 1.
        db.update("Game_Score", c1, null, null);

        // first run: seed the default field setup and games
        if (!isFieldSetupNameExists("Default")) {
            // The field setup is created before the games. The three game builders each look up
            // their Game_Type by name, and those rows were inserted above.
            addDefaultFieldSetup();
            addDefaultFiveStandGame();

            addDefaultTrapGame();

            addDefaultBoxBirdsGame();
        }

        ContentValues cv2 = new ContentValues();
        cv2.put("Level", 0);
        cv2.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv2.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) cv2.put("UserID", Globals.userDetails.getEmail());
        // Any Field_Setup row with a null Level is given Level 0, the value that
        // isFieldSetupNameExists requires for a top-level setup.
        db.update("Field_Setup", cv2, "IFNULL(Level,0)=0", null);

        // A default Settings row with Vibrate 250 is added only when no non-deleted Settings row
        // exists, so repeated calls keep a single record.
        if (!isSettingsRecordExists()) {
            cv2 = new ContentValues();
            cv2.put("Vibrate", 250);
            cv2.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            cv2.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) cv2.put("UserID", Globals.userDetails.getEmail());
            db.insert("Settings", null, cv2);
        }
    }

    /**
     * Only ThrowTypeID is read from the model. The stand, round and enabled flag come from the
     * arguments. The ID comes from getLastRecordGameTarget and is written explicitly. That value
     * is what the method returns, not the row id reported by insert.
     */
    private int saveGameTargetForDefaultGames(FiStandGameTargetDetailsDataModel standGameTargetDetailsDataModel, int g_id, int s_id, int r_id, boolean is_enabled) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("GameID", g_id);
        cv.put("ThrowTypeID", standGameTargetDetailsDataModel.getThrowTypeID());
        cv.put("StandID", s_id);
        cv.put("Round", r_id);
        cv.put("IsEnabled", is_enabled);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());

        int id = getLastRecordGameTarget();
        cv.put("ID", id);

        db.insert("Game_Target", null, cv);

        return id;
    }

    /**
     * Writes one global skill-level row keyed by SkillLevelNumber, with no GameID or ThrowType,
     * using the caller's database handle.
     */
    private void insertTableTrapSetupConfigData(TrapSkillLevelSetupDataModel data, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("RollEnd", data.getRollEnd());
        cv.put("RollStart", data.getRollStart());
        cv.put("RotateEnd", data.getRotateEnd());
        cv.put("RotateStart", data.getRotateStart());
        cv.put("TiltEnd", data.getTiltEnd());
        cv.put("TiltStart", data.getTiltStart());
        cv.put("SkillLevelNumber", data.getSkillLevelNumber());
        cv.put("MMD", data.getMMD());
        cv.put("rollMMD", data.getRollMMD());
        cv.put("tiltMMD", data.getTiltMMD());
        db.insert("Trap_Setup_config", null, cv);
    }

    /**
     * Loads the skill-level configuration only when the list is empty. It then copies every entry
     * into Trap_Setup_config_Random under the given game, so each TRAP game gets its own editable
     * ranges.
     */
    private void createTrapSetupConfigRandom(int g_id) {
        if (Globals.trapSetupSkillLevelConfig.size() <= 0) {
            Globals.getTrapSetupSkillLevelConfigData();
        }

        if (Globals.trapSetupSkillLevelConfig.size() > 0) {
            for (int i = 0; i < Globals.trapSetupSkillLevelConfig.size(); i++) {
                insertTableTrapSetupConfigRandomData(Globals.trapSetupSkillLevelConfig.get(i), g_id);
            }
        }
    }

    /**
     * Unlike insertTableTrapSetupConfigData, this row is keyed by ThrowType and GameID.
     * updateTrapConfigRandom later matches rows on those two columns.
     */
    private void insertTableTrapSetupConfigRandomData(TrapSkillLevelSetupDataModel data, int g_id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("RollEnd", data.getRollEnd());
        cv.put("RollStart", data.getRollStart());
        cv.put("RotateEnd", data.getRotateEnd());
        cv.put("RotateStart", data.getRotateStart());
        cv.put("TiltEnd", data.getTiltEnd());
        cv.put("TiltStart", data.getTiltStart());
        cv.put("ThrowType", data.getThrowType());
        cv.put("MMD", data.getMMD());
        cv.put("rollMMD", data.getRollMMD());
        cv.put("tiltMMD", data.getTiltMMD());
        cv.put("GameID", g_id);
        db.insert("Trap_Setup_config_Random", null, cv);
    }


    /**
     * The table and column names are joined into the SQL, and the value is bound as a parameter.
     * The method returns true when at least one row matches.
     */
    public boolean isRecordExists(SQLiteDatabase db, String tblName, String columnName, String column_value) {
        boolean exists = false;

        String query = "SELECT * FROM " + tblName + " WHERE " + columnName + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(column_value)});
        int count = cursor.getCount();
        if (count > 0) {
            exists = true;
        }
        return exists;
    }

    /**
     * The value is joined into the SQL unquoted, so the caller must pass a numeric string. For
     * example, "3" produces "WHERE SkillLevelNumber = 3".
     */
    public boolean isRecordExistsInt(SQLiteDatabase db, String tblName, String columnName, String column_value) {
        boolean exists = false;

        String query = "SELECT * FROM " + tblName + " WHERE " + columnName + " = " + column_value;
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        if (count > 0) {
            exists = true;
        }
        return exists;
    }


    /**
     * The game type name is turned into its ID by the subquery, and only non-deleted games count.
     * SQLite matches table names case-insensitively, so Game_TYPE resolves to Game_Type.
     */
    public boolean isGameExists(String name, String gametype) {
        boolean exists = false;
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM Game WHERE Name = ? AND GameTypeID   = (SELECT ID FROM Game_TYPE WHERE Name = ?) AND IsDeleted = 0";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name), String.valueOf(gametype)});
        int count = cursor.getCount();
        if (count > 0) {
            exists = true;
        }
        return exists;
    }

    /**
     * A game counts as started as soon as any non-deleted Game_Progress row references its ID.
     */
    public boolean isGameStarted(int g_id) {
        boolean exists = false;
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM Game_Progress WHERE GameID = " +
                g_id + " AND IsDeleted = 0";
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        if (count > 0) {
            exists = true;
        }
        return exists;
    }

    /**
     * Level = 0 marks top-level field setups. isLevelNameExists checks the Level > 0 rows
     * separately, so the same name can exist once in each group.
     */
    public boolean isFieldSetupNameExists(String name) {
        boolean exists = false;
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM Field_Setup WHERE Name = ? AND IsDeleted = 0 AND Level = 0";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
        int count = cursor.getCount();
        if (count > 0) {
            exists = true;
        }
        return exists;
    }

    public boolean isSettingsRecordExists() {
        boolean exists = false;
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM Settings WHERE IsDeleted = 0";
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        if (count > 0) {
            exists = true;
        }
        return exists;
    }

    /**
     * The g_id argument is compared with the GameTypeID column, so level names are unique per game
     * type rather than per game.
     */
    public boolean isLevelNameExists(String name, int g_id) {
        boolean exists = false;
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM Field_Setup WHERE Name = ? AND IsDeleted = 0 AND Level > 0 AND GameTypeID = " + g_id;
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
        int count = cursor.getCount();
        if (count > 0) {
            exists = true;
        }
        return exists;
    }

    /**
     * With g_id 0, a Game row is inserted under a generated ID and that ID is returned. Any other
     * g_id only renames the existing row and returns 0, so callers must keep their own ID in that
     * case. The game type is set only on insert.
     */
    public int saveFiStandGameName(int g_id, String strGameName, String strGameType) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        long id;
        if (g_id == 0) {
            cv.put("Name", strGameName);
            cv.put("GameTypeID", getGameType(strGameType));
            cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            cv.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
            id = generateID();
            cv.put("ID", id);
            db.insert("Game", null, cv);
            if (strGameType.equals("TRAP")) {
                // TRAP games receive their own copy of the skill-level ranges right after the Game
                // row is inserted. The long ID is narrowed to int for this call.
                createTrapSetupConfigRandom((int) id);
            }

        } else {
            cv.put("Name", strGameName);
            cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            cv.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
            db.update("Game", cv, "ID=" + g_id, null);
            id = 0;
        }
        return (int) id;
    }

    /**
     * Overwrites six counters on the Game row in a single update. The targetThrow argument is
     * stored in the TargetThrown column.
     */
    public void updateGameDetailsForFlurry(int g_id, int birdsPerSet, int timeRelease, int longestDelay, int targetThrow, int targetRemaining, int timeRemaining) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("BirdsPerSet", birdsPerSet);
        cv.put("TimeRelease", timeRelease);
        cv.put("LongestDelay", longestDelay);
        cv.put("TargetThrown", targetThrow);
        cv.put("TargetRemaining", targetRemaining);
        cv.put("TimeRemaining", timeRemaining);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
        db.update("Game", cv, "ID=" + g_id, null);
    }

    /**
     * Changes only TrapType and the change-tracking columns of the one Game row with this ID.
     */
    public void updateGameTrapType(int g_id, int trap_type) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("TrapType", trap_type);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
        db.update("Game", cv, "ID=" + g_id, null);
    }

    /**
     * The boolean is stored through ContentValues in the TrapUsePresentations column of the one
     * Game row with this ID.
     */
    public void updateGameTrapUsePresentationsFlag(int g_id, boolean is_use) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("TrapUsePresentations", is_use);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
        db.update("Game", cv, "ID=" + g_id, null);
    }


    /**
     * Returns the ID of the Game_Type row with this name, taking the last row if several match. It
     * returns 0 when the name is absent.
     */
    public int getGameType(String gameType) {
        int gtype = 0;
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT ID FROM Game_Type WHERE Name = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(gameType)});
        if (cursor.moveToFirst()) {
            do {
                gtype = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            } while (cursor.moveToNext());
        }
        return gtype;
    }

    /**
     * Updates existing Machine_Slot rows only, matched by slot number and field setup ID. A record
     * without a matching row changes nothing and is not inserted. The reused ContentValues gets
     * every column re-put on each pass.
     */
    public void updateFieldSetupDetails(ArrayList<FieldSetupDetailsDatamodel> records) {
        SQLiteDatabase db = DBGamesHelper.this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        for (int i = 0; i < records.size(); i++) {
            FieldSetupDetailsDatamodel datamodel = records.get(i);
            cv.put("xPosition", datamodel.getxPos());
            cv.put("yPosition", datamodel.getyPos());
            cv.put("zPosition", datamodel.getzPos());
            cv.put("MachineID", datamodel.getMachineName());
            cv.put("ClayHoldingCount", datamodel.getClayHoldingCount());
            cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            cv.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
            db.update("Machine_Slot", cv, "SlotNumber=" + datamodel.getMachineSlotNo() + " AND FieldSetupID = " + datamodel.getFieldSetupID(), null);
        }

    }

    /**
     * Only the tilt, rotate and roll ranges are updated. The MMD columns that are written on
     * insert stay unchanged here.
     */
    public void updateTrapConfigRandom(TrapSkillLevelSetupDataModel data) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("TiltStart", data.getTiltStart());
        cv.put("TiltEnd", data.getTiltEnd());

        cv.put("RotateStart", data.getRotateStart());
        cv.put("RotateEnd", data.getRotateEnd());

        cv.put("RollStart", data.getRollStart());
        cv.put("RollEnd", data.getRollEnd());

        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());

        db.update("Trap_Setup_config_Random", cv, " ThrowType = " + data.getThrowType() + " AND GameID = " + data.getGameID(), null);
    }

    /**
     * The row is matched by zone number, machine slot and field setup together. The spring, tilt,
     * rotate and roll ranges and the percentage are all overwritten.
     */
    public void updateFieldSetupControlZone(FieldSetupControlZoneDataModel datamodel) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("SpringStart", datamodel.getSpringStart());
        cv.put("SpringEnd", datamodel.getSpringEnd());

        cv.put("TiltStart", datamodel.getTiltStart());
        cv.put("TiltEnd", datamodel.getTiltEnd());

        cv.put("RotateStart", datamodel.getRotateStart());
        cv.put("RotateEnd", datamodel.getRotateEnd());

        cv.put("RollStart", datamodel.getRollStart());
        cv.put("RollEnd", datamodel.getRollEnd());
        cv.put("Percentage", datamodel.getPercentage());

        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
        db.update("Control_Zone", cv, "ZoneNo=" + datamodel.getZoneNo() + " AND MachineSlotID = " + datamodel.getMachineSlotID() + " AND FieldSetupID = " + datamodel.getFieldSetupID(), null);
    }

    /**
     * Every Control_Zone row with this zone number in the field setup is moved to slot_id,
     * whatever slot it was on before.
     */
    public void updateFieldSetupControlZoneSlotID(int slot_id, int z_id, int f_id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("MachineSlotID", slot_id);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
        db.update("Control_Zone", cv, "ZoneNo=" + z_id + " AND FieldSetupID = " + f_id, null);
    }

    /**
     * With id 0, a new top-level setup is inserted with Level 0 and a generated ID, and that ID is
     * returned. Any other id only renames the row and returns 0.
     */
    public int saveFieldSetupName(int id, String name) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        long lastId = 0;

        if (id == 0) {
            String qry = "SELECT * FROM Field_Setup WHERE IsDeleted = 0";
            Cursor cursor = db.rawQuery(qry, null);
            int count = cursor.getCount();
            // the first field setup becomes the active one
            if (count <= 0) cv.put("IsActive", true);
            cv.put("Level", 0);
            cv.put("Name", name);
            cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            cv.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
            lastId = generateID();
            cv.put("ID", lastId);
            db.insert("Field_Setup", null, cv);
        } else {
            cv.put("Name", name);
            cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            cv.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) cv.put("UserID", Globals.userDetails.getEmail());
            db.update("Field_Setup", cv, "ID=" + id, null);
        }
        return (int) lastId;
    }
}
