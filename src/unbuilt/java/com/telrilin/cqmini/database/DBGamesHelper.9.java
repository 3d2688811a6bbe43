package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.Globals;

/*
 * Saves, updates and deletes trap, field setup, shooter, stand, round and presentation records
 * in the local SQLite database.
 */
public class DBGamesHelper extends SQLiteOpenHelper {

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
}
