package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.GamePresentationIdModel;
import com.telrilin.cqmini.Globals;
import java.util.ArrayList;
import java.util.List;

public class DBGamesHelper extends SQLiteOpenHelper {

    public void updatePresentations(FiStandPresentationSetupDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("MachineSlotID", data.getSlotNumber());
        details.put("Rotate", data.getRotate());
        details.put("Tilt", data.getTilt());
        details.put("Roll", data.getRoll());
        details.put("Spring", data.getSpring());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        // A presentation is identified here by game and presentation number, whereas
        // updatePresentation below identifies it by its row ID.
        db.update("Presentation", details, "GameID=" + data.getGameID() + " AND PresentationNo = " + data.getPresentationNo(), null);
    }

    /**
     * Unlike updatePresentations, this leaves Spring unchanged.
     */
    public void updatePresentation(PresentationUiData data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("MachineSlotID", data.getMachineSlotNumber());
        details.put("Rotate", data.getRotate());
        details.put("Tilt", data.getTilt());
        details.put("Roll", data.getRoll());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Presentation", details, "ID=" + data.getId(), null);
    }

    /**
     * Moves every presentation of the game onto one machine slot.
     */
    public void updateTrapPresentations(int gameID, int machineslotnumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("MachineSlotID", machineslotnumber);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Presentation", details, "GameID=" + gameID, null);
    }

    /**
     * Clears the presentation on every throw slot whose presentation number no longer appears
     * among the game's presentations with MachineSlotID 0. The slot's position j in the set is
     * passed as the SEQ, so it relies on the throw IDs being stored in sequence order.
     */
    public void updatePreviouslyAssignedPresentations(int gameID) {
        List<PresentationUiData> presentations = new ArrayList<>();
        ArrayList<Integer> presentationIDs = new ArrayList<>();

        ArrayList<GamePresentationIdModel> gameCompletePresentationSets = getGameTargetThrowPresentationIDs(gameID);

        presentations.clear();
        presentations.addAll(getPresentationsWithMachineSlotData(gameID, 0));
        for (int i = 0; i < presentations.size(); i++) {
            int PresentationNumber = presentations.get(i).getNumber();
            presentationIDs.add(PresentationNumber);
        }

        if (gameCompletePresentationSets.size() > 0) {
            for (int i = 0; i < gameCompletePresentationSets.size(); i++) {
                for (int j = 0; j < gameCompletePresentationSets.get(i).getTargetThrowPresentationIDs().size(); j++) {
                    // Setting the presentation number to 0 detaches the throw from a presentation
                    // that no longer belongs to this set, while the throw row itself is kept.
                    if (!presentationIDs.contains(gameCompletePresentationSets.get(i).getTargetThrowPresentationIDs().get(j))) {
                        updateGameTargetPresentationNumber(gameCompletePresentationSets.get(i).getStationID(), gameCompletePresentationSets.get(i).getRoundNo(), 0, gameID, j);
                    }
                }
            }
        }
    }

    public int getMachineSlotNumberByMachineName(String machineName) {
        int slotNumber = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        // The machine is matched only within the active field setup and among slots that are not
        // deleted. If several slots match, the last row read wins, and 0 is returned when nothing
        // matches.
        Cursor cursor = db.rawQuery("SELECT MS.SlotNumber FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID WHERE FS.IsActive = 1 AND MS.MachineID = ? AND MS.IsDeleted = 0", new String[]{String.valueOf(machineName)});
        if (cursor.moveToFirst()) {
            do {
                slotNumber = cursor.getInt(cursor.getColumnIndex("SlotNumber"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return slotNumber;
    }

    /**
     * Stores the selection flag on the slot row. When the machine is selected, every presentation
     * of the game is also moved onto that slot. Deselecting leaves the presentations where they
     * are.
     */
    public void updateMachineSelected(boolean isMachineConnected, FiStandMachinesSetupDataModel data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("IsMachineSelected", data.isMachineSelected());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Machine_Slot", details, "FieldSetupID=" + data.getFieldSetupID() + " AND SlotNumber = " + data.getMachineSlotNo(), null);

        if (data.isMachineSelected()) {
            details = new ContentValues();
            details.put("MachineSlotID", data.getMachineSlotNo());
            details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            details.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) {
                details.put("UserID", Globals.userDetails.getEmail());
            }
            // This changes all presentations of the game, not only those on the previous slot.
            db.update("Presentation", details, "GameID=" + data.getGameID(), null);
        }
    }

    /**
     * Returns the next free Game_Target ID rather than the last one. The query is limited to one
     * row, so the loop reads at most a single value, and both branches add one, which gives 1 when
     * the table is empty.
     */
    public int getLastRecordGameTarget() {
        int val = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT ID FROM Game_Target ORDER BY ID DESC LIMIT 1", null);

        if (res.getCount() > 0) {
            if (res.moveToFirst()) {
                do {
                    val = Integer.parseInt(res.getString(res.getColumnIndex("ID")));
                } while (res.moveToNext());
            }
            val = val + 1;
        } else {
            val = val + 1;
        }

        return val;
    }

    /**
     * Rows come back ordered by SEQ, so a caller walking the cursor sees sequences in ascending
     * order. Deleted scores are left out, and the caller must close the cursor.
     */
    public Cursor getGameScoreByStandAndPlayer(int gameID, int standID, int playerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT GS.*, GT.StandID, GT.Round, GT.ThrowTypeID FROM Game_Score GS INNER JOIN Game_Target GT\n" +
                " ON gs.GameTargetID = GT.ID\n" +
                " WHERE gs.GameID = " + gameID +
                " AND gs.ShooterID = " + playerID + " AND gt.StandID = " + standID + " AND gs.IsDeleted=0 ORDER BY GS.SEQ ASC", null);
        return res;
    }

    /**
     * Returns only live rows for one target, shooter and sequence. This is the lookup
     * saveGameScore uses to choose between update and insert.
     */
    public Cursor getAllGameScore(int gameTargetID, int playerID, int SEQ) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Game_Score WHERE GameTargetID = " + gameTargetID +
                " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ, null);
        return res;
    }

    /**
     * SEQ 0 writes the same hit and gun-failure values to sequences 1, 2 and 3. Any other value
     * touches only that sequence.
     */
    public void saveGameScore(int playerID, int gameTargetID, boolean isHit, boolean IsGunFailure, int gameID, int SEQ) {
        // Each of the three sequences is handled as its own upsert: an existing live row for that
        // target, shooter and sequence is updated, and a new row is inserted otherwise.
        if (SEQ == 0) {
            // SEQ 0 applies the score to all three sequences
            for (int temp = 1; temp <= 3; temp++) {
                int SEQ1 = temp;

                SQLiteDatabase db = this.getWritableDatabase();
                Cursor res = getAllGameScore(gameTargetID, playerID, SEQ1);

                ContentValues data = new ContentValues();
                int val = 0;

                // If several live rows match, the IsGunFailure of the last row read decides which
                // fields the update writes, and the update then applies to all matching rows.
                if (res.getCount() > 0) {
                    if (res.moveToFirst()) {
                        do {
                            val = Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
                        } while (res.moveToNext());
                    }

                    // Once a row is marked as a gun failure, only IsHit is rewritten, so the
                    // failure flag stays set whatever value comes in. Rows without the flag take
                    // both fields.
                    if (val == 1) {
                        data.put("IsHit", isHit);
                        db.update("Game_Score", data, "GameTargetID = " + gameTargetID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ1, null);
                    } else {
                        data.put("IsHit", isHit);
                        data.put("IsGunFailure", IsGunFailure);
                        db.update("Game_Score", data, "GameTargetID = " + gameTargetID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ1, null);
                    }
                } else {
                    ContentValues details = new ContentValues();

                    details.put("GameTargetID", gameTargetID);
                    details.put("IsHit", isHit);
                    details.put("ShooterID", playerID);
                    details.put("IsGunFailure", IsGunFailure);
                    details.put("SEQ", SEQ1);
                    details.put("GameID", gameID);
                    details.put("IsDeleted", false);
                    details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                    details.put("DeviceID", Globals.DeviceID);
                    if (Globals.userDetails != null) {
                        details.put("UserID", Globals.userDetails.getEmail());
                    }
                    db.insert("Game_Score", null, details);
                }
            }
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor res = getAllGameScore(gameTargetID, playerID, SEQ);

            ContentValues data = new ContentValues();
            int val = 0;

            // This follows the same upsert and gun-failure rule as the loop above, but for the
            // single given sequence.
            if (res.getCount() > 0) {
                if (res.moveToFirst()) {
                    do {
                        val = Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
                    } while (res.moveToNext());
                }

                if (val == 1) {
                    data.put("IsHit", isHit);
                    db.update("Game_Score", data, "GameTargetID = " + gameTargetID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ, null);
                } else {
                    data.put("IsHit", isHit);
                    data.put("IsGunFailure", IsGunFailure);
                    db.update("Game_Score", data, "GameTargetID = " + gameTargetID + " AND ShooterID = " + playerID + " AND IsDeleted = 0 AND SEQ = " + SEQ, null);
                }
            } else {
                ContentValues details = new ContentValues();

                details.put("GameTargetID", gameTargetID);
                details.put("IsHit", isHit);
                details.put("ShooterID", playerID);
                details.put("IsGunFailure", IsGunFailure);
                details.put("SEQ", SEQ);
                details.put("GameID", gameID);
                details.put("IsDeleted", false);
                details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                details.put("DeviceID", Globals.DeviceID);
                if (Globals.userDetails != null) {
                    details.put("UserID", Globals.userDetails.getEmail());
                }

                db.insert("Game_Score", null, details);
            }
        }
    }

    /**
     * Adds one Game_Target row for a single stand and round, plus one throw row that uses the same
     * ID.
     */
    public void saveMenuStandRoundData(FiStandGameTargetDetailsDataModel data, int gameID) {
        ArrayList<Integer> shooterStands = new ArrayList<>();
        Cursor cursorShooterCount = getShooters(gameID);
        if (cursorShooterCount.moveToFirst()) {
            do {
                int tempStandID = Integer.parseInt(cursorShooterCount.getString(cursorShooterCount.getColumnIndex("StandID")));
                shooterStands.add(tempStandID);
            } while (cursorShooterCount.moveToNext());
        }

        int standNo = data.getStandID();
        int roundNo = data.getRoundNumber();

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();

        details.put("GameID", gameID);
        details.put("ThrowTypeID", data.getThrowTypeID());
        details.put("StandID", standNo);
        details.put("Round", roundNo);

        // With no shooters, every new target is disabled. Box-bird games enable the target on any
        // stand once at least one shooter exists. Other game types enable only stands that a
        // shooter is assigned to.
        if (shooterStands.size() > 0) {
            if (Globals.GameType.equals(Globals.BOXBIRDS)) {
                details.put("IsEnabled", true);
            } else {
                if (shooterStands.contains(data.getStandID())) {
                    details.put("IsEnabled", true);
                } else {
                    details.put("IsEnabled", false);
                }
            }
        } else {
            details.put("IsEnabled", false);
        }

        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            details.put("UserID", Globals.userDetails.getEmail());
        }

        // The next ID is taken as the highest existing Game_Target ID plus one and written
        // explicitly into the row, so the same value can link the Game_Target_Throw row that
        // follows without reading back the insert result. For example, with IDs up to 41 the new
        // target gets 42, and on an empty table it gets 1.
        long insertedID = getLastRecordGameTarget();

        details.put("ID", insertedID);
        db.insert("Game_Target", null, details);

        // getLastRecordGameTarget never returns less than 1, so this check always passes and a
        // throw row is written for stands 1 to 6. Any other stand number gets a Game_Target row
        // with no throw row.
        if (insertedID > 0) {
            switch (standNo) {
                case 1:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 2:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 3:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 4:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 5:
                    saveGameTargetThrow(data, insertedID);
                    break;
                case 6:
                    saveGameTargetThrow(data, insertedID);
                    break;
            }
        }
    }

    /**
     * Creates one target per stand, numbered from 1 up to the stand count. Every stand is given
     * the round count as its Round value, and only the first detail entry for each stand becomes a
     * throw row.
     */
    public void saveMenuRoundsData(FiStandMenuSetupDataModel data, int gameID) {

        ArrayList<Integer> shooterStands = new ArrayList<>();

        Cursor cursorShooterCount = getShooters(gameID);
        if (cursorShooterCount.moveToFirst()) {
            do {
                int tempStandID = Integer.parseInt(cursorShooterCount.getString(cursorShooterCount.getColumnIndex("StandID")));
                shooterStands.add(tempStandID);
            } while (cursorShooterCount.moveToNext());
        }

        for (int index = 0; index < data.getNumberOfStands(); index++) {
            int standNo = index + 1;
            int roundNo = data.getNumberOfRounds();

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues details = new ContentValues();

            details.put("GameID", gameID);
            details.put("ThrowTypeID", data.getThrowTypeID());
            details.put("StandID", standNo);
            details.put("Round", roundNo);

            // The enabled rule here has no box-bird exception, so only stands with an assigned
            // shooter are enabled.
            if (shooterStands.size() > 0) {
                if (shooterStands.contains(standNo)) {
                    details.put("IsEnabled", true);
                } else {
                    details.put("IsEnabled", false);
                }
            } else {
                details.put("IsEnabled", false);
            }

            details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            details.put("DeviceID", Globals.DeviceID);
            if (Globals.userDetails != null) {
                details.put("UserID", Globals.userDetails.getEmail());
            }

            long insertedID = getLastRecordGameTarget();

            details.put("ID", insertedID);
            db.insert("Game_Target", null, details);

            if (insertedID > 0) {
                switch (standNo) {
                    case 1:
                        // A stand with no detail list gets a Game_Target row but no throw row. A
                        // list that exists but is empty would fail on get(0).
                        if (data.getGameTargetDetailsStand1() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand1().get(0), insertedID);
                        }
                        break;
                    case 2:
                        if (data.getGameTargetDetailsStand2() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand2().get(0), insertedID);
                        }
                        break;
                    case 3:
                        if (data.getGameTargetDetailsStand3() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand3().get(0), insertedID);
                        }
                        break;
                    case 4:
                        if (data.getGameTargetDetailsStand4() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand4().get(0), insertedID);
                        }
                        break;
                    case 5:
                        if (data.getGameTargetDetailsStand5() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand5().get(0), insertedID);
                        }
                        break;
                    case 6:
                        if (data.getGameTargetDetailsStand6() != null) {
                            saveGameTargetThrow((FiStandGameTargetDetailsDataModel) data.getGameTargetDetailsStand6().get(0), insertedID);
                        }
                        break;
                }
            }
        }
    }

    /**
     * insertedID must be an existing Game_Target ID. The throw is tied to it through GameTargetID
     * and SEQ, and later updates locate it by that pair.
     */
    public void saveGameTargetThrow(FiStandGameTargetDetailsDataModel data, long insertedID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues targetDetails = new ContentValues();

        targetDetails.put("GameTargetID", insertedID);
        targetDetails.put("PresentationID", data.getPresentationID());
        targetDetails.put("SEQ", data.getTargetSequence());
        targetDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        targetDetails.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            targetDetails.put("UserID", Globals.userDetails.getEmail());
        }

        db.insert("Game_Target_Throw", null, targetDetails);
    }

    /**
     * Applies to every target row matching the game, stand and round.
     */
    public void updateGameTargetThrowTypeID(int throwTypeID, int standID, int round, int gameID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues tempDetails = new ContentValues();

        tempDetails.put("ThrowTypeID", throwTypeID);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target", tempDetails, "GameID=" + gameID + " AND StandID=" + standID + " AND Round=" + round, null);
    }

    /**
     * Passing 0 as presNo clears the presentation. If no target matches, gameTargetID stays 0 and
     * the update matches no rows unless a target with ID 0 exists. If several targets match, the
     * last one read is used.
     */
    public void updateGameTargetPresentationNumber(int standID, int round, int presNo, int gameID, int seq) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursorCount = getGameTargetID(standID, round, gameID);
        int gameTargetID = 0;
        if (cursorCount.moveToFirst()) {
            do {
                gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
            } while (cursorCount.moveToNext());
        }

        ContentValues tempDetails = new ContentValues();

        tempDetails.put("PresentationID", presNo);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target_Throw", tempDetails, "GameTargetID= " + gameTargetID + " AND SEQ = " + seq, null);
    }

    /**
     * The target lookup works the same way as in updateGameTargetPresentationNumber. DelayTime is
     * stored as the given string, without any parsing.
     */
    public void updateGameTargetDelayValues(int standID, int round, int gameID, int seq, boolean isDelay, String delayTime) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursorCount = getGameTargetID(standID, round, gameID);
        int gameTargetID = 0;
        if (cursorCount.moveToFirst()) {
            do {
                gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
            } while (cursorCount.moveToNext());
        }

        ContentValues tempDetails = new ContentValues();

        tempDetails.put("IsDelay", isDelay);
        tempDetails.put("DelayTime", delayTime);
        tempDetails.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        tempDetails.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null) {
            tempDetails.put("UserID", Globals.userDetails.getEmail());
        }
        db.update("Game_Target_Throw", tempDetails, "GameTargetID= " + gameTargetID + " AND SEQ = " + seq, null);
    }
}
