package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.Globals;
import java.util.ArrayList;
import java.util.List;

public class DBGamesHelper extends SQLiteOpenHelper {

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
}
