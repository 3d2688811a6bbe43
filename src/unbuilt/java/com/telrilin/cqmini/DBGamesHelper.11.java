/*
 * Reads and writes one game's setup, progress and scores in a local SQLite database through this
 * SQLiteOpenHelper. Query methods build SQL text from integer ids and return the open Cursor, so
 * each caller owns that cursor and must close it. Removal is mostly soft: rows get IsDeleted set
 * and a fresh InDeviceUpdatedDateTime, and most reads filter on IsDeleted = 0;
 * deletecompetitionModeData is the one method here that removes rows outright. Inserts stamp
 * Globals.DeviceID, and also the user's email as UserID when Globals.userDetails is set. Stands
 * and rounds are linked to Game_Target through their SEQ values rather than their row IDs in most
 * of the joins.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDetailsDatamodel;
import java.util.ArrayList;

public class DBGamesHelper extends SQLiteOpenHelper {



    /**
     * Returns one row per live progress entry of the game, joined to that game's presentations by
     * presentation number and to the machine slot named by the presentation. The
     * presentation-number match sits in the second ON clause, and a row is kept only when its slot
     * has IsMachineSelected = 1. The MachineName column carries Machine_Slot.MachineID.
     */
    public Cursor getTrapPresentationProgress(int GameID)
    {

        String query = "SELECT P.PresentationNo AS PresentationNo, MS.MachineID AS MachineName, P.Rotate AS Rotate, P.Tilt AS Tilt, \n" +
                "P.Roll AS Roll, P.SkillLevelNumber, TPP.ShooterID, TPP.StandNumber, TPP.RoundNumber, P.GameID " +

                " from Trap_Presentation_Progress TPP\n" +
                "                INNER JOIN Presentation P\n" +
                "                ON TPP.GameID = P.GameID" +
                "                INNER JOIN Machine_Slot MS" +
                "                ON MS.SlotNumber = P.MachineSlotID\n" +
                "\t\t\t\tAND TPP.PresentationNo = P.PresentationNo\n" +
                "                WHERE TPP.GameID = "+GameID+" AND TPP.IsDeleted = 0 AND MS.IsMachineSelected = 1 ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }
    /**
     * Lists the game's live shooters. Casting Position to int gives numeric order, so positions 2
     * and 10 come out as 2 then 10 rather than the text order 10 then 2.
     */
    public Cursor getShooters(int GameID) {
        String selectQuery = "SELECT * FROM Game_Shooters WHERE GameID = "+GameID+" AND IsDeleted = 0 ORDER BY cast(Position as int)  ASC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }

    /**
     * Like getShooters, but adds the name of the Field_Setup level matching each shooter's
     * SkillLevelNumber for the given game type. The inner join drops shooters whose level is 0 or
     * below or has no live Field_Setup row. A shooter appears once for each matching Field_Setup
     * row.
     */
    public Cursor getShootersBoxBirds(int GameID, int GameTypeID) {
        String selectQuery = "SELECT GS.*, FS.Name AS LevelName FROM Game_Shooters GS " +
                "INNER JOIN Field_Setup FS ON FS.Level = GS.SkillLevelNumber " +
                "WHERE GS.GameID = "+GameID+" AND GS.IsDeleted = 0 AND FS.Level > 0 AND FS.GameTypeID = "+GameTypeID+" " +
                " AND FS.IsDeleted = 0 ORDER BY cast(Position as int)  ASC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }




    /**
     * Returns the game's Stand rows, each carrying the same two totals of non-deleted stands and
     * rounds. For example, 3 live stands and 2 live rounds give StandCount 3 and RoundCount 2 on
     * every row. The outer WHERE checks only GameID, and a game with no Stand rows yields an empty
     * cursor, so the counts are not read at all.
     */
    public Cursor getFiStandMenuRoundsStandsCount(int GameID) {
        String query = "SELECT * ,\n" +
                "(SELECT COUNT(1) FROM Stand WHERE GameID =  "+GameID+" AND IsDeleted = 0)  AS StandCount , \n" +
                "(SELECT COUNT(1) FROM round WHERE GameID =  "+GameID+" AND IsDeleted = 0) AS RoundCount\n" +
                "FROM Stand \n" +
                "WHERE GameID = "+GameID;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        return cursor;
    }




    /**
     * Builds the throw list for one stand and round of a game, one row per Game_Target_Throw SEQ.
     * Round and Stand are inner-joined on their SEQ against GT.Round and GT.StandID, so a target
     * whose round or stand has no row is left out. Presentation, machine slot, field setup and
     * shooter are left-joined, so a throw with no presentation still appears with null angles and
     * machine. The shooter join can multiply rows per throw, and GROUP BY GTT.SEQ folds them back
     * into one; SQLite takes the non-grouped columns from one row of each group. isGameStarted is
     * not read.
     */
    public Cursor getFiStandMenuSetup(int GameID, int StandNo, int RoundNo, boolean isGameStarted) {

        String query = "SELECT GTT.PresentationID AS PresentationNo, GTT.SEQ, GTT.IsDelay, GTT.DelayTime, GT.ThrowTypeID, GT.StandID AS StandNo, GT.Round AS RoundNo, GT.IsEnabled, GT.ID AS GameTargetID," +
                " P.Rotate, P.Tilt, P.Roll, R.Name AS RoundName, MS.MachineID AS MachineName, MS.SlotNumber AS MachineSlotID, S.Name AS StandName, GS.SkillLevelNumber " +
                "FROM Game_Target GT " +
                "INNER JOIN Game_Target_Throw GTT " +
                "ON GTT.GameTargetID = GT.ID " +
                "INNER JOIN Round R " +
                "ON R.GameID = GT.GameID AND R.SEQ = GT.Round " +
                "INNER JOIN Stand S " +
                "ON S.SEQ = GT.StandID AND S.GameID = GT.GameID " +

                "LEFT JOIN Presentation P " +
                "ON P.GameID = GT.GameID AND P.PresentationNo = GTT.PresentationID " +
                "LEFT JOIN Machine_Slot MS " +
                "ON MS.SlotNumber = P.MachineSlotID " +
                "LEFT JOIN Field_Setup FS " +
                "ON FS.ID = MS.FieldSetupID AND FS.IsActive = 1 " +
                "LEFT JOIN Game_Shooters GS " +
                "ON GS.GameID = "+GameID+" AND GS.StandID = "+StandNo+" " +


                "WHERE GT.GameID = "+GameID+" AND GT.StandID = "+StandNo+" AND GT.Round = "+RoundNo+" AND GTT.IsDeleted = 0 " +
                " GROUP BY GTT.SEQ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }

    /**
     * Looks up the live Game_Target ids for a stand, round and game. The cursor can hold zero, one
     * or several rows, so the caller must handle each case.
     */
    public Cursor getGameTargetID(int StandID, int Round, int GameID) {
        String query = "select ID from Game_Target where StandID = "+StandID+" AND Round = "+Round+" AND GameID = "+GameID+" AND IsDeleted = 0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }


    /**
     * Attaches the stand and round of each live progress row's target, matched by GameTargetID
     * within the same game.
     */
    public Cursor getGameProgress(int GameID) {
        String query = "SELECT GT.StandID, GT.Round, GP.ShooterOffsetNumber, GP.Position FROM Game_Progress GP\n" +
                "INNER JOIN GAME_TARGET GT\n" +
                "ON GT.GameID = GP.GameID\n" +
                "AND GP.GameTargetID = GT.ID\n" +
                "WHERE GP.GameID = "+GameID+" AND GP.IsDeleted = 0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }


    /**
     * Returns every column of the game's live Game_Progress rows, with no join.
     */
    public Cursor getGameProgressFlurry(int GameID) {
        String query = "SELECT * FROM Game_Progress GP WHERE GP.GameID = " + GameID + " AND GP.IsDeleted = 0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }


    /**
     * Groups live scores by round, shooter, score SEQ and target, giving hit count, gun failures
     * and row count per group. TotalBirdsPerSet is the number of live stands in the game. Slide is
     * 1 when the group's hits equal that number: with 5 live stands, 5 hits give Slide 1 and 4
     * hits give 0. Stand is joined on S.ID = GT.StandID, so only scores whose target StandID
     * matches a Stand row ID are counted.
     */
    public Cursor getGameScoreByGameID(int GameID) {
        String query = "SELECT GS.ShooterID ,GT.Round , SUM(GS.IsHit) AS HitCount , SUM(IsGunFailure) AS GunFailure , GT.StandID, " +
                " COUNT(GS.ID) AS TotalSetCount,\n" +
                " (SELECT COUNT(ID) AS TotalSetCount FROM Stand where GameID = " + GameID + " AND IsDeleted = 0) AS TotalBirdsPerSet,\n" +
                " CASE WHEN SUM(IsHit) = (SELECT COUNT(ID) AS TotalSetCount FROM Stand WHERE GameID = " + GameID + " AND IsDeleted = 0) THEN 1 ELSE 0 END AS Slide\n" +
                " FROM Game_Score GS\n" +
                " INNER JOIN Game_Target GT\n" +
                " ON GS.GameTargetID = GT.ID\n" +
                " INNER JOIN Stand S\n" +
                " ON S.ID = GT.StandID\n" +
                " WHERE GS.GameID = " + GameID + " AND GS.IsDeleted = 0\n" +
                " AND GT.IsDeleted = 0\n" +

                " GROUP BY Round, ShooterID, GS.SEQ, GS.GameTargetID";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }




    /**
     * Applies the same Slide rule as getGameScoreByGameID, but groups only by shooter and round,
     * so hits are summed across every target of the round. For example, with 4 live stands, a
     * shooter with 4 hits in round 2 gets Slide 1 for that round.
     */
    public Cursor getBoxBirdsSlideInfo(int GameID) {
        String query = "\t\t\tSELECT  GS.ShooterID, GT.Round,\n" +
                "\t\t\t\tCASE WHEN SUM(GS.IsHit) = (SELECT COUNT(ID) AS TotalSetCount FROM Stand WHERE GameID = " + GameID + " AND IsDeleted = 0) THEN 1 ELSE 0 END AS Slide\t\n" +
                "\t\t\t\tFROM Game_Score GS\n" +
                "\t\t\t\tINNER JOIN Game_Target GT\n" +
                "                ON GS.GameTargetID = GT.ID\n" +
                "\t\t\t\tWHERE GS.GameID="+GameID+" \n" +
                "\t\t\t\tAND GS.IsDeleted=0\n" +
                "\t\t\t\tAND GT.IsDeleted = 0\n" +
                "\t\t\t\tGROUP BY GS.ShooterID, GT.Round";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }


    /**
     * Returns the flat score rows of one shooter in one round, with each target's stand and round,
     * keeping only rows live in both tables.
     */
    public Cursor getGameScoreByGameIDAndRound(int GameID, int round, int shooterID) {
        String query = "SELECT GS.GameTargetID, GS.IsHit, GS.IsGunFailure, GS.ShooterID,GT.StandID, GT.Round, GS.GameID  \n" +
                "\t\t\t\t FROM Game_Score GS\n" +
                "\t\t\t\t INNER JOIN Game_Target GT\n" +
                "\t\t\t\t ON GS.GameTargetID = GT.ID\n" +
                "\t\t\t\t WHERE GS.GameID = " + GameID +
                "\t\t\t\t AND GT.Round = " + round +
                "\t\t\t\t AND GS.ShooterID = " + shooterID +
                "\t\t\t\t AND GS.IsDeleted = 0" +
                "\t\t\t\t AND GT.IsDeleted = 0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }


    /**
     * Returns every live score row of the game with its stand, round and score SEQ, ungrouped, for
     * callers that do their own totals.
     */
    public Cursor getFullGameScoreByGameID(int GameID) {
        String query = "SELECT GS.GameTargetID, GS.IsHit, GS.IsGunFailure, GS.ShooterID,GT.StandID, GT.Round, GS.GameID,GS.SEQ  " +
                "FROM Game_Score GS\n" +
                "\t\t\t\t INNER JOIN Game_Target GT\n" +
                "\t\t\t\t ON GS.GameTargetID = GT.ID\n" +
                "\t\t\t\t WHERE GS.GameID = " + GameID +
                "\t\t\t\t AND GS.IsDeleted = 0\n" +
                "\t\t\t\t AND GT.IsDeleted = 0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }


    /**
     * Returns true when at least one of the three lists is non-empty, and false when all are
     * empty. Machines are saved before menu items, and speeds goes only to saveMenus. A null list
     * throws on size().
     */
    public Boolean saveMachinePresentationMenu(ArrayList<FiStandMachinesSetupDataModel> machines, ArrayList<FiStandPresentationSetupDataModel> presentations, ArrayList<FiStandMenuSetupDataModel> fiStandSetupMenuItems, int gameID, ArrayList<Integer> speeds) {
        boolean bReturn = false;
        if (machines.size() > 0) {

            saveMachines(machines, gameID);

            bReturn = true;
        }

        // Presentations are not saved here; they only count towards the result.
        if (presentations.size() > 0) {
            bReturn = true;
        }

        if (fiStandSetupMenuItems.size() > 0) {

            saveMenus(fiStandSetupMenuItems, gameID, speeds);

            bReturn = true;
        }
        return bReturn;
    }


    /**
     * Soft-deletes every Machine_Slot row of the game. The rows stay in the table with IsDeleted
     * set, and the reads above skip them through IsDeleted = 0.
     */
    private void deleteMachinesTableData(int GameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        String[] args = new String[]{String.valueOf(GameID)};
        db.update("Machine_Slot", cv, "GameID=?", args);
    }


    /**
     * Soft-deletes every presentation of the game, whatever its skill level.
     */
    public void deletePresentationTableData(int GameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        String[] args = new String[]{String.valueOf(GameID)};
        db.update("Presentation", cv, "GameID=?", args);
    }

    /**
     * Narrows the presentation soft-delete to one skill level, so the game's presentations at
     * other levels stay live.
     */
    public void deletePresentationWithSkillLevelTableData(int GameID, int SkillLevelNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        String[] args = new String[]{String.valueOf(GameID), String.valueOf(SkillLevelNumber)};
        db.update("Presentation", cv, "GameID=? AND SkillLevelNumber = ?", args);
    }

    /**
     * Marks only the stand at one SEQ position. The Game_Target rows that point at that SEQ are
     * left alone; deleteGameStandRoundTableData handles those.
     */
    public void deleteStandsTableData(int GameID, int SEQ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        String[] args = new String[]{String.valueOf(GameID), String.valueOf(SEQ)};
        db.update("Stand", cv, "GameID=? AND SEQ = ? ", args);
    }

    /**
     * Marks only the round at one SEQ position; its targets are handled by
     * deleteGameRoundsTableData.
     */
    public void deleteRoundsTableData(int GameID, int SEQ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        String[] args = new String[]{String.valueOf(GameID), String.valueOf(SEQ)};
        db.update("Round", cv, "GameID=? AND SEQ = ? ", args);
    }

    /**
     * Marks every round of the game, with the id placed directly into the where clause instead of
     * passed as an argument.
     */
    public void deleteAllRoundsTableData(int GameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Round", cv, "GameID=" + GameID, null);
    }

    /**
     * Marks the throws of every Game_Target in the game, then the targets themselves through
     * deleteGameTargetTableData. The subquery does not filter on IsDeleted, so throws of targets
     * that were already marked are covered too.
     */
    public void deleteGameTargetThrowTableData(int GameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        db.update("Game_Target_Throw", cv, "GameTargetID IN (SELECT ID FROM Game_Target WHERE GameID = " + GameID + ")", null);

        deleteGameTargetTableData(GameID);
    }

    /**
     * Marks one round's throws, then that round's targets. The same ContentValues serve both
     * updates, so both tables get the same timestamp. Throws go first because the subquery picks
     * targets by GameID and Round, not by IsDeleted.
     */
    public void deleteGameRoundsTableData(int GameID, int roundNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game_Target_Throw", cv, "GameTargetID IN (SELECT ID FROM Game_Target WHERE GameID = " + GameID + " AND Round = " + roundNo + ")", null);
        db.update("Game_Target", cv, "GameID = " + GameID + " AND Round = " + roundNo, null);
    }

    /**
     * Same pattern as deleteGameRoundsTableData, but selects targets by stand number instead of
     * round.
     */
    public void deleteGameStandRoundTableData(int GameID, int standNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game_Target_Throw", cv, "GameTargetID IN (SELECT ID FROM Game_Target WHERE GameID = " + GameID + " AND StandID = " + standNo + ")", null);
        db.update("Game_Target", cv, "GameID = " + GameID + " AND StandID = " + standNo, null);
    }

    public void deleteGameTargetTableData(int GameID) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        String[] args = new String[]{String.valueOf(GameID)};
        db.update("Game_Target", cv, "GameID=?", args);


    }

    /**
     * Marks a single throw position, identified by its target and SEQ; the other throws of that
     * target stay live.
     */
    public void deleteGameTargetThrowSequenceData(int GameTargetID, int SEQ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Game_Target_Throw", cv, "GameTargetID = " + GameTargetID + " AND SEQ = " + SEQ, null);
    }

    /**
     * Soft-deletes the game's progress rows, stamping device and user as well as time.
     */
    public void deleteGameProgressTableData(int GameID) {

        SQLiteDatabase db;

        db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            cv.put("UserID", Globals.userDetails.getEmail());
        String[] args = new String[]{String.valueOf(GameID)};
        db.update("Game_Progress", cv, "GameID=?", args);


        // Reset the trap presentation progress of the game
        cv = new ContentValues();
        // Unlike the first update, this one sets IsDeleted false and Status false, so the game's
        // trap presentation progress rows come back as live and unshot and reappear in
        // getTrapPresentationProgress.
        cv.put("IsDeleted", false);
        cv.put("Status", false);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            cv.put("UserID", Globals.userDetails.getEmail());
        db.update("Trap_Presentation_Progress", cv, "GameID=" + GameID, null);

        // Closes the database at the end, unlike most other writers here.
        db.close();
    }

    /**
     * Soft-deletes every score of the game, then closes the database.
     */
    public void deleteGameScoreTableData(int GameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        String[] args = new String[]{String.valueOf(GameID)};
        db.update("Game_Score", cv, "GameID=?", args);
        db.close();
    }

    /**
     * Physically removes the game's Competition_mode rows; nothing is left for an IsDeleted filter
     * to skip.
     */
    public void deletecompetitionModeData(int GameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Competition_mode", "GameID=" + GameID, null);
    }

    /**
     * Sets Status true for the one Competition_mode row matching game, SEQ and shooter;
     * updateNotShottedRandomData sets the same row back to false.
     */
    public void updateShottedRandomData(int GameID, int SEQ, int ShooterID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Status", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        db.update("Competition_mode", cv, "GameID= " + GameID + " AND SEQ = " + SEQ + " AND ShooterID = " + ShooterID, null);
    }


    public void updateNotShottedRandomData(int GameID, int SEQ, int ShooterID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Status", false);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        db.update("Competition_mode", cv, "GameID= " + GameID + " AND SEQ = " + SEQ + " AND ShooterID = " + ShooterID, null);
    }

    /**
     * Clears Status on every Competition_mode row of the game, so a replay starts with none
     * marked; the rows themselves are kept.
     */
    public void updateCompetitionModeForReplay(int GameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Status", false);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Competition_mode", cv, "GameID= " + GameID, null);
    }

    /**
     * Soft-deletes a machine slot in a field setup together with its control zones. Control_Zone
     * links to the slot through MachineSlotID holding the slot number, not a row ID.
     */
    public void deleteFieldSetupDetail(int SlotNumber, int FieldSetupID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Machine_Slot", cv, "SlotNumber= " + SlotNumber + " AND FieldSetupID = " + FieldSetupID, null);
        db.update("Control_Zone", cv, "MachineSlotID= " + SlotNumber + " AND FieldSetupID = " + FieldSetupID, null);
    }


    /**
     * Soft-deletes one control zone, picked out by zone number, slot and field setup taken from
     * the model.
     */
    public void deleteFieldSetupControlZone(FieldSetupControlZoneDataModel fieldSetupDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("IsDeleted", true);
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        db.update("Control_Zone", cv, "ZoneNo= " + fieldSetupDetails.getZoneNo() + " AND MachineSlotID = " + fieldSetupDetails.getMachineSlotID() + " AND FieldSetupID = " + fieldSetupDetails.getFieldSetupID(), null);
    }


    /**
     * Inserts a new Machine_Slot row without checking for an existing one, so calling this twice
     * for the same slot gives two rows. The machine name is stored in the MachineID column, which
     * the queries above read back as MachineName.
     */
    public void saveFieldSetupDetails(FieldSetupDetailsDatamodel fieldSetupDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("SlotNumber", fieldSetupDetails.getMachineSlotNo());
        cv.put("FieldSetupID", fieldSetupDetails.getFieldSetupID());
        cv.put("MachineID", fieldSetupDetails.getMachineName());
        cv.put("xPosition", fieldSetupDetails.getxPos());
        cv.put("yPosition", fieldSetupDetails.getyPos());
        cv.put("zPosition", fieldSetupDetails.getzPos());
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);

        if (Globals.userDetails != null)
            cv.put("UserID", Globals.userDetails.getEmail());
        db.insert("Machine_Slot", null, cv);
    }

    /**
     * Inserts one control zone, storing start/end pairs for rotate, tilt, roll and spring along
     * with mode, percentage and zone number. The row is keyed to its slot and field setup so that
     * deleteFieldSetupControlZone can find it again.
     */
    public void saveFieldSetupControlZone(FieldSetupControlZoneDataModel fieldSetupControlZoneDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Mode", fieldSetupControlZoneDataModel.getMode());
        cv.put("MachineSlotID", fieldSetupControlZoneDataModel.getMachineSlotID());
        cv.put("RollEnd", fieldSetupControlZoneDataModel.getRollEnd());
        cv.put("RollStart", fieldSetupControlZoneDataModel.getRollStart());
        cv.put("RotateEnd", fieldSetupControlZoneDataModel.getRotateEnd());
        cv.put("RotateStart", fieldSetupControlZoneDataModel.getRotateStart());
        cv.put("TiltEnd", fieldSetupControlZoneDataModel.getTiltEnd());
        cv.put("TiltStart", fieldSetupControlZoneDataModel.getTiltStart());
        cv.put("SpringEnd", fieldSetupControlZoneDataModel.getSpringEnd());
        cv.put("SpringStart", fieldSetupControlZoneDataModel.getSpringStart());
        cv.put("ZoneNo", fieldSetupControlZoneDataModel.getZoneNo());
        cv.put("FieldSetupID", fieldSetupControlZoneDataModel.getFieldSetupID());
        cv.put("Percentage", fieldSetupControlZoneDataModel.getPercentage());

        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);

        if (Globals.userDetails != null)
            cv.put("UserID", Globals.userDetails.getEmail());
        db.insert("Control_Zone", null, cv);
    }


    /**
     * Inserts a stand. Its SEQ is the value Game_Target.StandID is matched against in
     * getFiStandMenuSetup, and stand deletes also select by SEQ.
     */
    public void saveStands(FiStandMenuStandsDataModel standsDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("GameID", standsDataModel.getGameID());
        cv.put("Name", standsDataModel.getName());
        cv.put("SEQ", standsDataModel.getSEQ());
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            cv.put("UserID", Globals.userDetails.getEmail());
        db.insert("Stand", null, cv);
    }

    /**
     * Inserts a round. Its SEQ is matched against Game_Target.Round in getFiStandMenuSetup and
     * used by deleteRoundsTableData.
     */
    public void saveRounds(FiStandMenuRoundsDataModel roundsDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("GameID", roundsDataModel.getGameID());
        cv.put("Name", roundsDataModel.getName());
        cv.put("SEQ", roundsDataModel.getSEQ());
        cv.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        cv.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            cv.put("UserID", Globals.userDetails.getEmail());
        db.insert("Round", null, cv);
    }

}
