package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDetailsUiModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.Globals;
import java.util.ArrayList;

public class DBGamesHelper extends SQLiteOpenHelper {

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

    // Builds the presentation values without storing them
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
}
