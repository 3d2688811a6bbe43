package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GamePresentationIdModel;
import com.telrilin.cqmini.DataModels.MiniBunkerOlympicGameYear;
import com.telrilin.cqmini.DataModels.MiniBunkerScheme;
import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.database.GameProgress;
import com.telrilin.cqmini.DataModels.database.GameScore;
import com.telrilin.cqmini.DataModels.database.GameShooter;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;
import com.telrilin.cqmini.utils.DateUtils;
import java.util.ArrayList;
import java.util.List;

public class DBGamesHelper extends SQLiteOpenHelper {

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

}
