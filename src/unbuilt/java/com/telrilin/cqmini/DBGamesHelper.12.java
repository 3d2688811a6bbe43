/*
 * Stores and edits one game's setup and scoring rows in a local SQLite database: machine slots,
 * presentations, shooters, targets, target throws and scores. Most writers build a ContentValues
 * row and stamp it with the current time from getCurrentTimeUsingDate, Globals.DeviceID and, when
 * Globals.userDetails is set, the user's email as UserID. Game_Target rows get their ID up front
 * from getLastRecordGameTarget, which saveMenuStandRoundData and saveMenuRoundsData then pass to
 * saveGameTargetThrow to link throws to that target. Score writes look up existing rows through
 * getAllGameScore to choose between update and insert. Filters are built by joining numbers into
 * WHERE strings rather than passing bind arguments.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper, so each getWritableDatabase or getReadableDatabase call here goes
 * through the helper's database handle rather than opening a separate connection per call.
 */
public class DBGamesHelper extends SQLiteOpenHelper {

    //==============================================================================================
    //Get and Save FieldInfo data
    //==============================================================================================

    public void saveMachines(ArrayList<FiStandMachinesSetupDataModel> mRecord, int gameID) {
        // Runs deleteMachinesTableData for this game before inserting, so saving the same list
        // twice does not leave the earlier slot rows next to the new ones.
        deleteMachinesTableData(gameID);
        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused for every record; each put overwrites the same keys, so each
        // insert carries the current record's values.
        ContentValues values = new ContentValues();
        for (int i = 0; i < mRecord.size(); i++) {
            values.put("GameID", gameID);
            values.put("SlotNumber", mRecord.get(i).getMachineSlotNo());
            values.put("MachineID", mRecord.get(i).getMachineName());
            values.put("xPosition", mRecord.get(i).getxPos());
            values.put("yPosition", mRecord.get(i).getyPos());
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values.put("DeviceID", Globals.DeviceID);
            // UserID is only written while a user is signed in; otherwise the column is left out
            // of the row.
            if (Globals.userDetails != null) {
                values.put("UserID", Globals.userDetails.getEmail());
            }
            db.insert("Machine_Slot", null, values);
        }
    }

    /**
     * Inserts a single Presentation row for the game with no prior delete, so calling it twice for
     * the same PresentationNo adds a second row.
     */
    public void savePresentations(FiStandPresentationSetupDataModel firstInstance, int gameNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("GameID", gameNumber);
        values.put("PresentationNo", firstInstance.getPresentationNo());
        values.put("Name", firstInstance.getPresentationName());
        values.put("MachineSlotID", firstInstance.getSlotNumber());
        values.put("Rotate", firstInstance.getRotate());
        values.put("Tilt", firstInstance.getTilt());
        values.put("Roll", firstInstance.getRoll());
        values.put("Spring", firstInstance.getSpring());
        values.put("SkillLevelNumber", firstInstance.getSkillLevelNumber());
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        db.insert("Presentation", null, values);
    }

    /**
     * Changes only Position (plus the stamp columns) on the one Game_Shooters row whose ID matches
     * the record.
     */
    public void updateGameplayers(PlayersDataModel mRecord) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Position", mRecord.getPosition());
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Shooters", values, "ID=" + mRecord.getID(), null);
    }

    /**
     * Sets SkillLevelNumber back to 0 for every shooter of the game who is currently at the given
     * level; for example level 2 turns all of the game's level-2 shooters into level 0 and leaves
     * the others unchanged.
     */
    public void resetGamePlayersLevel(int mGameID, int level) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SkillLevelNumber", 0);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Shooters", values, "GameID=" + mGameID + " AND SkillLevelNumber = " + level, null);
    }

    /**
     * Rows are matched by the model's GameID and PresentationNo, not by a row ID, so each
     * presentation number is treated as one row per game.
     */
    public void updatePresentations(FiStandPresentationSetupDataModel firstInstance) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("MachineSlotID", firstInstance.getSlotNumber());
        values.put("Rotate", firstInstance.getRotate());
        values.put("Tilt", firstInstance.getTilt());
        values.put("Roll", firstInstance.getRoll());
        values.put("Spring", firstInstance.getSpring());
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Presentation", values, "GameID=" + firstInstance.getGameID() + " AND PresentationNo = " + firstInstance.getPresentationNo(), null);
    }

    /**
     * Writes the model's selected flag to the slot matching FieldSetupID and SlotNumber; the
     * boolean argument is not read, only the model's own isMachineSelected value.
     */
    public void updateMachineSelected(boolean b, FiStandMachinesSetupDataModel presentationsSetupDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IsMachineSelected", presentationsSetupDataModel.isMachineSelected());
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Machine_Slot", values, "FieldSetupID=" + presentationsSetupDataModel.getFieldSetupID() + " AND SlotNumber = " + presentationsSetupDataModel.getMachineSlotNo(), null);
        // When the slot is selected, every Presentation row of the game is pointed at that slot
        // number, not just one presentation.
        if (presentationsSetupDataModel.isMachineSelected()) {
            ContentValues values1 = new ContentValues();
            values1.put("MachineSlotID", presentationsSetupDataModel.getMachineSlotNo());
            values1.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values1.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) {
                values1.put("UserID", Globals.userDetails.getEmail());
            }
            db.update("Presentation", values1, "GameID=" + presentationsSetupDataModel.getGameID(), null);
        }
    }
    //==============================================================================================
    //Fetch and Update GameTargetThrow Data
    //==============================================================================================

    public int getLastRecordGameTarget() {
        // Sorting by ID descending with LIMIT 1 yields at most one row, the highest ID, so the
        // loop below runs at most once.
        String selectQuery = "SELECT ID FROM Game_Target ORDER BY ID DESC LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int lastRecID = 0;
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    lastRecID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));

                } while (cursor.moveToNext());
            }
            // The next ID is one past the highest stored ID; with IDs 1 to 7 present this returns
            // 8, and an empty table gives 1.
            lastRecID = lastRecID + 1;
        } else {
            lastRecID = 1;
        }
        return lastRecID;
    }

    /**
     * Caller gets an open cursor and is responsible for it; the join with Game_Target is what
     * allows filtering by stand, since Game_Score holds only the target ID.
     */
    public Cursor getGameScoreByStandAndPlayer(int gameID, int standID, int playerID) {

        // SQLite treats identifiers case-insensitively, so the gs and gt aliases refer to GS and
        // GT; soft-deleted scores are excluded and results come in sequence order.
        String selectQuery = "SELECT GS.*, GT.StandID, GT.Round, GT.ThrowTypeID FROM Game_Score GS INNER JOIN Game_Target GT\n" +
                " ON gs.GameTargetID = GT.ID\n" +
                " WHERE gs.GameID = " + gameID + " AND gs.ShooterID = " + playerID +
                " AND gt.StandID = " + standID + " AND gs.IsDeleted=0 ORDER BY GS.SEQ ASC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        return c;
    }

    /**
     * Returns the non-deleted score rows for one target, shooter and sequence; saveGameScore uses
     * its row count to decide between update and insert.
     */
    public Cursor getAllGameScore(int gameTargetID, int shooterID, int seq) {
        String selectQuery = "SELECT * FROM Game_Score WHERE GameTargetID = " + gameTargetID + " AND " +
                "ShooterID = " + shooterID + " AND IsDeleted = 0 AND SEQ = " + seq;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        return c;
    }

    /**
     * Upserts a score per target, shooter and sequence, creating a row the first time and updating
     * it afterwards.
     */
    public void saveGameScore(int mShooterID, int mGameTargetID, boolean mIsHit, boolean isGunFailure, int mGameID, int seq) {
        // seq 0 saves the score for all three sequences
        if (seq == 0) {
            // Sequences 1 to 3 are written one after another with the same hit and gun-failure
            // values, each following the same update-or-insert logic as a single sequence.
            for (int i = 1; i <= 3; i++) {
                //=> Save GameScore Table
                SQLiteDatabase db1 = this.getWritableDatabase();
                Cursor c = getAllGameScore(mGameTargetID, mShooterID, i);
                ContentValues values = new ContentValues();
                if (c.getCount() > 0) {
                    // If several matching rows exist, the value read from the last row in the
                    // cursor wins.
                    int lastGunFailure = 0;
                    if (c.moveToFirst()) {
                        do {
                            // Booleans written through ContentValues are stored as 1 or 0, so a
                            // gun failure recorded earlier reads back as 1 here.
                            lastGunFailure = Integer.parseInt(c.getString(c.getColumnIndex("IsGunFailure")));
                        } while (c.moveToNext());
                    }
                    // Once a gun failure is recorded it is kept: only IsHit changes, and the
                    // incoming gun-failure flag is ignored.
                    if (lastGunFailure == 1) {
                        values.put("IsHit", mIsHit);
                        db1.update("Game_Score", values, "GameTargetID = " + mGameTargetID + " AND ShooterID = " + mShooterID + " AND " +
                                "IsDeleted = 0 AND SEQ = " + i, null);
                    } else {
                        // With no earlier gun failure, both the hit and the gun-failure flags are
                        // replaced; the stamp columns are not touched by either update and keep
                        // their insert-time values.
                        values.put("IsHit", mIsHit);
                        values.put("IsGunFailure", isGunFailure);
                        db1.update("Game_Score", values, "GameTargetID = " + mGameTargetID + " AND ShooterID = " + mShooterID + " AND " +
                                "IsDeleted = 0 AND SEQ = " + i, null);
                    }
                } else {
                    // First score for this target, shooter and sequence: the full row is inserted
                    // with IsDeleted false so getAllGameScore finds it on the next call.
                    ContentValues gameScoreValues = new ContentValues();
                    gameScoreValues.put("GameTargetID", mGameTargetID);
                    gameScoreValues.put("IsHit", mIsHit);
                    gameScoreValues.put("ShooterID", mShooterID);
                    gameScoreValues.put("IsGunFailure", isGunFailure);
                    gameScoreValues.put("SEQ", i);
                    gameScoreValues.put("GameID", mGameID);
                    gameScoreValues.put("IsDeleted", false);
                    gameScoreValues.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                    gameScoreValues.put("DeviceID", Globals.DeviceID);
                    if (Globals.userDetails != null) {
                        gameScoreValues.put("UserID", Globals.userDetails.getEmail());
                    }
                    db1.insert("Game_Score", null, gameScoreValues);
                }
            }
        } else {
            //=> Save GameScore Table
            SQLiteDatabase db1 = this.getWritableDatabase();
            // Single-sequence path: same decision as above, but only for the given sequence
            // number.
            Cursor c = getAllGameScore(mGameTargetID, mShooterID, seq);

            ContentValues values = new ContentValues();
            if (c.getCount() > 0) {
                int lastGunFailure = 0;
                if (c.moveToFirst()) {
                    do {
                        lastGunFailure = Integer.parseInt(c.getString(c.getColumnIndex("IsGunFailure")));
                    } while (c.moveToNext());
                }
                // A stored gun failure of 1 blocks the flag from being changed back; only the hit
                // result is rewritten.
                if (lastGunFailure == 1) {
                    values.put("IsHit", mIsHit);
                    db1.update("Game_Score", values, "GameTargetID = " + mGameTargetID + " AND ShooterID = " + mShooterID + " AND " +
                            "IsDeleted = 0 AND SEQ = " + seq, null);
                } else {
                    values.put("IsHit", mIsHit);
                    values.put("IsGunFailure", isGunFailure);
                    db1.update("Game_Score", values, "GameTargetID = " + mGameTargetID + " AND ShooterID = " + mShooterID + " AND " +
                            "IsDeleted = 0 AND SEQ = " + seq, null);
                }
            } else {
                // No live row exists yet, so a new one is inserted with the given sequence.
                ContentValues gameScoreValues = new ContentValues();
                gameScoreValues.put("GameTargetID", mGameTargetID);
                gameScoreValues.put("IsHit", mIsHit);
                gameScoreValues.put("ShooterID", mShooterID);
                gameScoreValues.put("IsGunFailure", isGunFailure);
                gameScoreValues.put("SEQ", seq);
                gameScoreValues.put("GameID", mGameID);
                gameScoreValues.put("IsDeleted", false);
                gameScoreValues.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                gameScoreValues.put("DeviceID", Globals.DeviceID);
                if (Globals.userDetails != null) {
                    gameScoreValues.put("UserID", Globals.userDetails.getEmail());
                }
                db1.insert("Game_Score", null, gameScoreValues);
            }
        }
    }

    /**
     * Adds one Game_Target row for a single stand and round, then links its throw detail to it.
     */
    public void saveMenuStandRoundData(FiStandGameTargetDetailsDataModel fiGameTargetDetailsDataModel, int gameNumber) {
        ArrayList<Integer> standList = new ArrayList<>();
        // Collects the StandID of each row returned by getShooters for the game; these decide
        // whether the new target is enabled.
        Cursor cursorShooters = getShooters(gameNumber);
        if (cursorShooters.moveToFirst()) {
            do {
                standList.add(Integer.parseInt(cursorShooters.getString(cursorShooters.getColumnIndex("StandID"))));
            } while (cursorShooters.moveToNext());
        }
        int standsNumber = fiGameTargetDetailsDataModel.getStandID();
        int roundNumber = fiGameTargetDetailsDataModel.getRoundNumber();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("GameID", gameNumber);
        values.put("ThrowTypeID", fiGameTargetDetailsDataModel.getThrowTypeID());
        values.put("StandID", standsNumber);
        values.put("Round", roundNumber);
        // Without any shooter rows the target is disabled; in a BOXBIRDS game it is enabled
        // regardless of stand; otherwise it is enabled only if some shooter has this stand, e.g.
        // stands {1, 3} enable stand 3 but not stand 2.
        if (standList.size() > 0) {
            if (Globals.GameType.equals(Globals.BOXBIRDS)) {
                values.put("IsEnabled", true);
            } else {
                if (standList.contains(fiGameTargetDetailsDataModel.getStandID())) {
                    values.put("IsEnabled", true);
                } else {
                    values.put("IsEnabled", false);
                }
            }
        } else {
            values.put("IsEnabled", false);
        }
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        // The ID is taken before the insert and written explicitly, so the same value can be
        // handed to saveGameTargetThrow without reading the new row back.
        long lastID = getLastRecordGameTarget();
        values.put("ID", lastID);
        db.insert("Game_Target", null, values);
        if (lastID > 0) {
            // Stands 1 to 6 each store one throw row for this target; any other stand number keeps
            // the Game_Target row but gets no throw.
            switch (standsNumber) {
                case 1:
                    saveGameTargetThrow(fiGameTargetDetailsDataModel, lastID);
                    break;

                case 2:
                    saveGameTargetThrow(fiGameTargetDetailsDataModel, lastID);
                    break;

                case 3:
                    saveGameTargetThrow(fiGameTargetDetailsDataModel, lastID);
                    break;

                case 4:
                    saveGameTargetThrow(fiGameTargetDetailsDataModel, lastID);
                    break;

                case 5:
                    saveGameTargetThrow(fiGameTargetDetailsDataModel, lastID);
                    break;

                case 6:
                    saveGameTargetThrow(fiGameTargetDetailsDataModel, lastID);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Creates one Game_Target row per stand, numbered 1 up to getNumberOfStands, all with the same
     * throw type and round count.
     */
    public void saveMenuRoundsData(FiStandMenuSetupDataModel menuInstance, int gameNumber) {
        ArrayList<Integer> standList = new ArrayList<>();
        Cursor cursorShooters = getShooters(gameNumber);
        if (cursorShooters.moveToFirst()) {
            do {
                standList.add(Integer.parseInt(cursorShooters.getString(cursorShooters.getColumnIndex("StandID"))));
            } while (cursorShooters.moveToNext());
        }
        for (int i = 0; i < menuInstance.getNumberOfStands(); i++) {
            int standsNumber = i + 1;
            // Round is set to the total number of rounds for every stand, not to a per-stand round
            // index.
            int roundNumber = menuInstance.getNumberOfRounds();
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("GameID", gameNumber);
            values.put("ThrowTypeID", menuInstance.getThrowTypeID());
            values.put("StandID", standsNumber);
            values.put("Round", roundNumber);

            // Unlike the single-stand save, there is no BOXBIRDS exception here: a stand is
            // enabled only if it appears among the shooters' StandIDs, and with no shooters all
            // stands are disabled.
            if (standList.size() > 0) {
                if (standList.contains(standsNumber)) {
                    values.put("IsEnabled", true);
                } else {
                    values.put("IsEnabled", false);
                }
            } else {
                values.put("IsEnabled", false);
            }
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) {
                values.put("UserID", Globals.userDetails.getEmail());
            }
            // A fresh ID is read inside the loop so each stand's insert gets the next number; with
            // an empty table and 3 stands the rows get IDs 1, 2 and 3.
            long lastID = getLastRecordGameTarget();
            values.put("ID", lastID);
            db.insert("Game_Target", null, values);
            if (lastID > 0) {
                switch (standsNumber) {
                    case 1:
                        // Only the first detail of each stand's list becomes a throw; a null list
                        // skips the throw, and a non-null but empty list makes get(0) throw
                        // IndexOutOfBoundsException.
                        if (menuInstance.getGameTargetDetailsStand1() != null) {
                            saveGameTargetThrow(menuInstance.getGameTargetDetailsStand1().get(0), lastID);
                        }
                        break;

                    case 2:
                        if (menuInstance.getGameTargetDetailsStand2() != null) {
                            saveGameTargetThrow(menuInstance.getGameTargetDetailsStand2().get(0), lastID);
                        }
                        break;

                    case 3:
                        if (menuInstance.getGameTargetDetailsStand3() != null) {
                            saveGameTargetThrow(menuInstance.getGameTargetDetailsStand3().get(0), lastID);
                        }
                        break;

                    case 4:
                        if (menuInstance.getGameTargetDetailsStand4() != null) {
                            saveGameTargetThrow(menuInstance.getGameTargetDetailsStand4().get(0), lastID);
                        }
                        break;

                    case 5:
                        if (menuInstance.getGameTargetDetailsStand5() != null) {
                            saveGameTargetThrow(menuInstance.getGameTargetDetailsStand5().get(0), lastID);
                        }
                        break;

                    case 6:
                        if (menuInstance.getGameTargetDetailsStand6() != null) {
                            saveGameTargetThrow(menuInstance.getGameTargetDetailsStand6().get(0), lastID);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Inserts one Game_Target_Throw row tied to the given target ID, holding the presentation and
     * its position in the sequence.
     */
    public void saveGameTargetThrow(FiStandGameTargetDetailsDataModel fiGameTargetDetailsDataModel, long lastID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("GameTargetID", lastID);
        values.put("PresentationID", fiGameTargetDetailsDataModel.getPresentationID());
        values.put("SEQ", fiGameTargetDetailsDataModel.getTargetSequence());
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        db.insert("Game_Target_Throw", null, values);
    }

    /**
     * Updates every Game_Target row matching the game, stand and round, so duplicates for that
     * triple all change together.
     */
    public void updateGameTargetThrowTypeID(int throwTypeID, int standID, int round, int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ThrowTypeID", throwTypeID);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target", values, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
    }

    public void updateGameTargetPresentationNumber(int gameID, int standID, int presentationID, int round, int sequenceNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The target ID comes from the last row of the getGameTargetID cursor; if no row is found
        // it stays 0 and the update below is filtered on GameTargetID 0.
        Cursor cursor = getGameTargetID(gameID, standID, round);
        int gameTargetID = 0;
        if (cursor.moveToFirst()) {
            do {
                gameTargetID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            } while (cursor.moveToNext());
        }

        ContentValues values = new ContentValues();
        values.put("PresentationID", presentationID);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        // Only the throw at the given sequence within that target is repointed to the new
        // presentation.
        db.update("Game_Target_Throw", values, "GameTargetID= " + gameTargetID + " AND SEQ = " + sequenceNumber, null);
    }

    /**
     * Writes the delay flag and delay time onto one throw, found the same way as in
     * updateGameTargetPresentationNumber.
     */
    public void updateGameTargetDelayValues(int gameID, int standID, int round, int sequenceNumber, boolean isDelayed, String delayTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Same lookup as above: the last matching target ID is used, or 0 if the game, stand and
        // round have no target.
        Cursor cursor = getGameTargetID(gameID, standID, round);
        int gameTargetID = 0;
        if (cursor.moveToFirst()) {
            do {
                gameTargetID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            } while (cursor.moveToNext());
        }

        ContentValues values = new ContentValues();
        values.put("IsDelay", isDelayed);
        // DelayTime is stored exactly as the string passed in; nothing here parses or checks it.
        values.put("DelayTime", delayTime);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            values.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target_Throw", values, "GameTargetID= " + gameTargetID + " AND SEQ = " + sequenceNumber, null);
    }
}
