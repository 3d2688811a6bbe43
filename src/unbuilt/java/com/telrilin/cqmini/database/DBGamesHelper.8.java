package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDetailsUiModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model.MiniBunkerGameUiItem;
import com.telrilin.cqmini.utils.DateUtils;
import java.util.ArrayList;

public class DBGamesHelper extends SQLiteOpenHelper {


    private MainActivity mainActivity;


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

}
