/*
 * Applies a batch of records pulled from a cloud copy to the local SQLite tables, and stamps the
 * sync timestamps those rows carry. insertUpdateDataFromCloud goes through fourteen lists in a
 * fixed order, one table per list. For each record it builds a row and either deletes the matching
 * local row, when the record is flagged deleted, or updates it and inserts it when the update
 * matched nothing. UpdateCloudInDeviceDateTime writes one timestamp into every row of the same
 * fourteen tables. updateUserUpdatedDateTime stamps one Users row and the in-memory user, and
 * generateID turns a random UUID's hash into an int.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrilin.cqmini.DataModels.CloudTablesDataModel;
import java.util.UUID;

/**
 * Wraps the app's SQLite database through SQLiteOpenHelper; every method here gets its database
 * handle from the helper and names tables and columns by string literal, so those strings must
 * match the schema exactly.
 */
public class DBGamesHelper extends SQLiteOpenHelper {

    /**
     * Merges one cloud payload into the local tables; each list has its own composite match key,
     * and each record becomes a delete, an update, or an update followed by an insert. The
     * statements are not grouped in a transaction, so each one commits on its own. If a statement
     * throws partway through, the lists handled before it stay applied. A null list throws
     * NullPointerException at its size() check, and the lists after it are not applied.
     */
    public void insertUpdateDataFromCloud(CloudTablesDataModel cloudTablesDataModel) {
        // One handle is opened here and reused for all fourteen lists. getWritableDatabase can
        // create or upgrade the database on first use, and it throws SQLiteException if the file
        // cannot be opened for writing.
        SQLiteDatabase db = this.getWritableDatabase();

        // An empty list skips the whole block. The for-each loop would do nothing on an empty list
        // anyway, so this check only saves declaring the variable.
        if (cloudTablesDataModel.CloudControlZoneList.size() > 0) {
            ContentValues values;
            // Records are applied in list order, so if two records in the list share a key, the
            // later one decides the final row: a later delete removes what an earlier record
            // wrote, and a later update overwrites it.
            for (CloudTablesDataModel.CloudControlZone zone : cloudTablesDataModel.CloudControlZoneList) {
                // A new ContentValues is made for each record, so each row starts empty and
                // carries only this record's columns.
                values = new ContentValues();
                values.put("Mode", zone.getMode());
                values.put("MachineSlotID", zone.getMachineSlotID());
                values.put("RollEnd", zone.getRollEnd());
                values.put("RollStart", zone.getRollStart());
                values.put("RotateEnd", zone.getRotateEnd());
                values.put("RotateStart", zone.getRotateStart());
                values.put("TiltEnd", zone.getTiltEnd());
                values.put("TiltStart", zone.getTiltStart());
                values.put("SpringEnd", zone.getSpringEnd());
                values.put("SpringStart", zone.getSpringStart());
                values.put("ZoneNo", zone.getZoneNo());
                values.put("FieldSetupID", zone.getFieldSetupID());
                // Both timestamp columns get the cloud's updatedWhen. A row written here therefore
                // shows equal device and cloud times, which marks it as matching the cloud at that
                // moment.
                values.put("InDeviceUpdatedDateTime", zone.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", zone.getUpdatedWhen());
                values.put("DeviceID", zone.getDeviceID());
                // UserID is written as a column and also bound as the single ? argument of the
                // where clause through String.valueOf. That works whether the getter returns a
                // number or text.
                values.put("UserID", zone.getUserID());

                // The match key is UserID plus FieldSetupID, MachineSlotID and ZoneNo. A delete
                // that matches no local row removes nothing and raises no error, so deleting a
                // record the device never had is harmless.
                if (zone.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Control_Zone", "UserID = ?" +
                            " AND FieldSetupID = " + zone.getFieldSetupID() +
                            " AND MachineSlotID = " + zone.getMachineSlotID() +
                            " AND ZoneNo = " + zone.getZoneNo(), new String[]{String.valueOf(zone.getUserID())});
                }
                else {
                    // Worked example: UserID 7, FieldSetupID 3, MachineSlotID 2 and ZoneNo 1 give
                    // the clause "UserID = ? AND FieldSetupID = 3 AND MachineSlotID = 2 AND ZoneNo
                    // = 1" with argument "7". update returns how many rows it changed.
                    int records = db.update("Control_Zone", values, "UserID = ?" +
                            " AND FieldSetupID = " + zone.getFieldSetupID() +
                            " AND MachineSlotID = " + zone.getMachineSlotID() +
                            " AND ZoneNo = " + zone.getZoneNo(), new String[]{String.valueOf(zone.getUserID())});

                    // A count of 0 means no local row has this key, so the same values are
                    // inserted as a new row. insert's return value, a row id or -1 when SQLite
                    // rejects the row, is not read, and the loop moves on either way.
                    if (records <= 0) {
                        db.insert("Control_Zone", null, values);
                    }
                }
            }
        }

        // Field_Setup rows are matched on UserID and ID alone, and every other column in values is
        // overwritten by the cloud's copy.
        if (cloudTablesDataModel.CloudFieldSetupList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudFieldSetup fieldSetup : cloudTablesDataModel.CloudFieldSetupList) {
                values = new ContentValues();
                values.put("IsActive", fieldSetup.isActive());
                values.put("Name", fieldSetup.getName());
                values.put("InDeviceUpdatedDateTime", fieldSetup.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", fieldSetup.getUpdatedWhen());
                values.put("DeviceID", fieldSetup.getDeviceID());
                values.put("UserID", fieldSetup.getUserID());
                // ID is both in the written values and in the match clause. On update it is
                // rewritten with the same value, and on insert it supplies the key that the next
                // sync will match.
                values.put("ID", fieldSetup.getID());

                // A deleted field setup removes only its Field_Setup row. Rows in other tables
                // that carry the same FieldSetupID are changed only by their own records in their
                // own lists.
                if (fieldSetup.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Field_Setup", "UserID = ?" +
                            " AND ID = " + fieldSetup.getID(), new String[]{String.valueOf(fieldSetup.getUserID())});
                }
                else {
                    // Same update-then-insert pattern as above, with the key reduced to UserID and
                    // ID.
                    int records = db.update("Field_Setup", values, "UserID = ?" +
                            " AND ID = " + fieldSetup.getID(), new String[]{String.valueOf(fieldSetup.getUserID())});
                    if (records <= 0) {
                        db.insert("Field_Setup", null, values);
                    }
                }
            }
        }

        // Game rows are matched on UserID and ID. The name, type and trap settings in values
        // replace the local ones on every sync of that record.
        if (cloudTablesDataModel.CloudGameList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudGame game : cloudTablesDataModel.CloudGameList) {
                values = new ContentValues();
                values.put("Name", game.getName());
                values.put("GameTypeID", game.getGameTypeID());
                // ID is part of the row as well as the match key, so a first insert keeps the
                // cloud's game ID and later updates find the same row.
                values.put("ID", game.getID());
                values.put("TrapType", game.isTrapType());
                values.put("TrapUsePresentations", game.isTrapUsePresentation());
                values.put("InDeviceUpdatedDateTime", game.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", game.getUpdatedWhen());
                values.put("DeviceID", game.getDeviceID());
                values.put("UserID", game.getUserID());

                // The where clause is built in one string here; it is the same "UserID = ? AND ID
                // = n" form that the update below uses.
                if (game.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Game", "UserID = ? AND ID = " + game.getID(), new String[]{String.valueOf(game.getUserID())});
                }
                else {
                    // For example, game ID 12 for user 7 yields "UserID = ? AND ID = 12" bound to
                    // "7"; zero changed rows then leads to the insert below.
                    int records = db.update("Game", values, "UserID = ?" +
                            " AND ID = " + game.getID(), new String[]{String.valueOf(game.getUserID())});
                    if (records <= 0) {
                        db.insert("Game", null, values);
                    }
                }
            }
        }

        // Game_Progress rows are matched on UserID, GameID and GameTargetID. Besides the key and
        // sync columns, ShooterOffsetNumber is the only value an update changes.
        if (cloudTablesDataModel.CloudGameProgressList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudGameProgress gameProgress : cloudTablesDataModel.CloudGameProgressList) {
                values = new ContentValues();
                values.put("GameID", gameProgress.getGameID());
                values.put("GameTargetID", gameProgress.getGameTargetID());
                values.put("ShooterOffsetNumber", gameProgress.getShooterOffsetNumber());
                values.put("InDeviceUpdatedDateTime", gameProgress.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", gameProgress.getUpdatedWhen());
                values.put("DeviceID", gameProgress.getDeviceID());
                values.put("UserID", gameProgress.getUserID());

                // The delete uses exactly the same three-part key as the update, so deleting and
                // updating the same progress record always address the same row.
                if (gameProgress.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Game_Progress", "UserID = ?" +
                            " AND GameID = " + gameProgress.getGameID() +
                            " AND GameTargetID = " +  gameProgress.getGameTargetID(), new String[]{String.valueOf(gameProgress.getUserID())});
                }
                else {
                    // Update by the three-part key; when nothing matched, the insert writes GameID
                    // and GameTargetID from values, so the new row carries the key the next sync
                    // will use.
                    int records = db.update("Game_Progress", values, "UserID = ?" +
                            " AND GameID = " + gameProgress.getGameID() +
                            " AND GameTargetID = " +  gameProgress.getGameTargetID(), new String[]{String.valueOf(gameProgress.getUserID())});
                    if (records <= 0) {
                        db.insert("Game_Progress", null, values);
                    }
                }
            }
        }

        // Game_Shooters rows are matched on UserID, GameID and StandID, so within one user and
        // game each StandID holds one shooter row. Name, Color and SkillLevelNumber are replaced
        // on update.
        if (cloudTablesDataModel.CloudGameShootersList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudGameShooters gameShooters : cloudTablesDataModel.CloudGameShootersList) {
                values = new ContentValues();
                values.put("GameID", gameShooters.getGameID());
                values.put("StandID", gameShooters.getStandID());
                values.put("Name", gameShooters.getName());
                values.put("Color", gameShooters.getColor());
                values.put("SkillLevelNumber", gameShooters.getSkillLevelNumber());
                values.put("InDeviceUpdatedDateTime", gameShooters.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", gameShooters.getUpdatedWhen());
                values.put("DeviceID", gameShooters.getDeviceID());
                values.put("UserID", gameShooters.getUserID());

                // Removing a shooter touches only Game_Shooters; score and progress rows that name
                // a ShooterID are changed only by their own records.
                if (gameShooters.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                     db.delete("Game_Shooters", "UserID = ?" +
                            " AND GameID = " + gameShooters.getGameID() +
                            " AND StandID = " +  gameShooters.getStandID(), new String[]{String.valueOf(gameShooters.getUserID())});
                }
                else {
                    int records = db.update("Game_Shooters", values, "UserID = ?" +
                            " AND GameID = " + gameShooters.getGameID() +
                            " AND StandID = " +  gameShooters.getStandID(), new String[]{String.valueOf(gameShooters.getUserID())});
                    if (records <= 0) {
                        db.insert("Game_Shooters", null, values);
                    }
                }
            }
        }

        // Game_Target rows are matched by position (UserID, GameID, StandID and ROUND), not by
        // their ID column. SQLite column names are case-insensitive, so ROUND in the clause refers
        // to the Round column written below.
        if (cloudTablesDataModel.CloudGameTargetList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudGameTarget gameTarget : cloudTablesDataModel.CloudGameTargetList) {
                values = new ContentValues();
                // ID is written as data but takes no part in the match, so an update at an
                // existing position replaces that row's ID with the cloud's ID.
                values.put("ID", gameTarget.getID());
                values.put("GameID", gameTarget.getGameID());
                values.put("ThrowTypeID", gameTarget.getThrowTypeID());
                values.put("StandID", gameTarget.getStandID());
                values.put("Round", gameTarget.getRound());
                values.put("IsEnabled", gameTarget.isEnabled());
                values.put("InDeviceUpdatedDateTime", gameTarget.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", gameTarget.getUpdatedWhen());
                values.put("DeviceID", gameTarget.getDeviceID());
                values.put("UserID", gameTarget.getUserID());

                // For example, game 4, stand 2, round 3 for user 7 becomes "UserID = ? AND GameID
                // = 4 AND StandID = 2 AND ROUND = 3" with "7"; the update below builds the same
                // clause.
                if (gameTarget.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Game_Target", "UserID = ?" +
                            " AND GameID = " + gameTarget.getGameID() +
                            " AND StandID = " + gameTarget.getStandID() + " AND ROUND = " + gameTarget.getRound(), new String[]{String.valueOf(gameTarget.getUserID())});
                }
                else {
                    // Same positional key as the delete. A count of 0 falls through to an insert
                    // of the full row, including ID.
                    int records = db.update("Game_Target", values, "UserID = ? AND GameID = " +
                            gameTarget.getGameID() + " AND StandID = " + gameTarget.getStandID() + " AND ROUND = " + gameTarget.getRound(), new String[]{String.valueOf(gameTarget.getUserID())});

                    if (records <= 0) {
                        db.insert("Game_Target", null, values);
                    }
                }
            }
        }

        // Game_Target_Throw rows are matched on UserID, GameTargetID and SEQ, so each target holds
        // at most one row per sequence number once synced through here.
        if (cloudTablesDataModel.CloudGameTargetThrowList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudGameTargetThrow gameTargetThrow : cloudTablesDataModel.CloudGameTargetThrowList) {
                values = new ContentValues();
                values.put("GameTargetID", gameTargetThrow.getGameTargetID());
                values.put("PresentationID", gameTargetThrow.getPresentationID());
                // SEQ is both stored and part of the key, so the sequence number that identifies a
                // throw cannot be changed through this path; a different SEQ addresses a different
                // row.
                values.put("SEQ", gameTargetThrow.getSEQ());
                values.put("IsDelay", gameTargetThrow.isDelay());
                values.put("DelayTime", gameTargetThrow.getDelayTime());
                values.put("InDeviceUpdatedDateTime", gameTargetThrow.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", gameTargetThrow.getUpdatedWhen());
                values.put("DeviceID", gameTargetThrow.getDeviceID());
                values.put("UserID", gameTargetThrow.getUserID());

                // The delete removes only the throw at this SEQ. The other throws of the same
                // target keep their SEQ values; nothing is renumbered.
                if (gameTargetThrow.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Game_Target_Throw", "UserID = ?" +
                            " AND GameTargetID = " + gameTargetThrow.getGameTargetID() +
                            " AND SEQ = " + gameTargetThrow.getSEQ(), new String[]{String.valueOf(gameTargetThrow.getUserID())});
                }
                else {
                    int records = db.update("Game_Target_Throw", values, "UserID = ? AND GameTargetID = " +
                            gameTargetThrow.getGameTargetID() + " AND SEQ = " + gameTargetThrow.getSEQ(), new String[]{String.valueOf(gameTargetThrow.getUserID())});

                    if (records <= 0) {
                        db.insert("Game_Target_Throw", null, values);
                    }
                }
            }
        }

        // Machine_Slot rows are matched on UserID, SlotNumber and FieldSetupID. The positions,
        // MachineID and the selected flag are replaced on update.
        if (cloudTablesDataModel.CloudMachineSlotList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudMachineSlot machineSlot : cloudTablesDataModel.CloudMachineSlotList) {
                values = new ContentValues();
                values.put("SlotNumber", machineSlot.getSlotNumber());
                values.put("FieldSetupID", machineSlot.getFieldSetupID());
                values.put("MachineID", machineSlot.getMachineID());
                values.put("xPosition", machineSlot.getxPosition());
                values.put("yPosition", machineSlot.getyPosition());
                values.put("zPosition", machineSlot.getzPosition());
                values.put("IsMachineSelected", machineSlot.isMachineSelected());
                values.put("InDeviceUpdatedDateTime", machineSlot.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", machineSlot.getUpdatedWhen());
                values.put("DeviceID", machineSlot.getDeviceID());
                values.put("UserID", machineSlot.getUserID());

                // The clause text reads "SlotNumber =" followed straight by the number; SQL needs
                // no space there, so the update below matches the same rows.
                if (machineSlot.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Machine_Slot", "UserID = ?" +
                            " AND SlotNumber =" + machineSlot.getSlotNumber() +
                            " AND FieldSetupID = " + machineSlot.getFieldSetupID(), new String[]{String.valueOf(machineSlot.getUserID())});
                }
                else {
                    int records = db.update("Machine_Slot", values, "UserID = ?" +
                            " AND SlotNumber =" + machineSlot.getSlotNumber() +
                            " AND FieldSetupID = " + machineSlot.getFieldSetupID(), new String[]{String.valueOf(machineSlot.getUserID())});
                    if (records <= 0) {
                        db.insert("Machine_Slot", null, values);
                    }
                }
            }
        }

        // Presentation rows are matched on UserID, GameID and PresentationNo. MachineSlotID, the
        // motion values and SkillLevelNumber are data that an update replaces.
        if (cloudTablesDataModel.CloudPresentationList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudPresentation presentation : cloudTablesDataModel.CloudPresentationList) {
                values = new ContentValues();
                values.put("GameID", presentation.getGameID());
                values.put("PresentationNo", presentation.getPresentationNo());
                values.put("Name", presentation.getName());
                values.put("MachineSlotID", presentation.getMachineSlotID());
                values.put("Rotate", presentation.getRotate());
                values.put("Tilt", presentation.getTilt());
                values.put("Roll", presentation.getRoll());
                values.put("Spring", presentation.getSpring());
                values.put("SkillLevelNumber", presentation.getSkillLevelNumber());
                values.put("InDeviceUpdatedDateTime", presentation.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", presentation.getUpdatedWhen());
                values.put("DeviceID", presentation.getDeviceID());
                values.put("UserID", presentation.getUserID());

                // Deleting removes the one presentation at this number for the game.
                // Trap_Presentation_Progress rows with the same PresentationNo are matched by a
                // different key and are left as they are.
                if (presentation.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Presentation", "UserID = ?" +
                            " AND GameID = " + presentation.getGameID() +
                            " AND PresentationNo = " + presentation.getPresentationNo(), new String[]{String.valueOf(presentation.getUserID())});
                }
                else {
                    int records = db.update("Presentation", values, "UserID = ?" +
                            " AND GameID = " + presentation.getGameID() +
                            " AND PresentationNo = " + presentation.getPresentationNo(), new String[]{String.valueOf(presentation.getUserID())});
                    if (records <= 0) {
                        db.insert("Presentation", null, values);
                    }
                }
            }
        }

        // Round rows are matched on UserID, GameID and SEQ. Name is the only non-key, non-sync
        // column, so an update of an existing round amounts to a rename plus new timestamps.
        if (cloudTablesDataModel.CloudRoundList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudRound round : cloudTablesDataModel.CloudRoundList) {
                values = new ContentValues();
                values.put("GameID", round.getGameID());
                values.put("Name", round.getName());
                values.put("SEQ", round.getSEQ());
                values.put("InDeviceUpdatedDateTime", round.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", round.getUpdatedWhen());
                values.put("DeviceID", round.getDeviceID());
                values.put("UserID", round.getUserID());

                if (round.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Round", "UserID = ?" +
                            " AND GameID = " + round.getGameID() + " AND SEQ = " + round.getSEQ(), new String[]{String.valueOf(round.getUserID())});
                }
                else {
                    // For example, game 4 and SEQ 2 for user 7 yields "UserID = ? AND GameID = 4
                    // AND SEQ = 2" with "7"; a miss inserts a row whose GameID and SEQ match that
                    // clause.
                    int records = db.update("Round", values, "UserID = ?" +
                            " AND GameID = " + round.getGameID() + " AND SEQ = " + round.getSEQ(), new String[]{String.valueOf(round.getUserID())});
                    if (records <= 0) {
                        db.insert("Round", null, values);
                    }
                }
            }
        }

        // Stand follows the same shape as Round: matched on UserID, GameID and SEQ, with Name as
        // the one data column.
        if (cloudTablesDataModel.CloudStandList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudStand stand : cloudTablesDataModel.CloudStandList) {
                values = new ContentValues();
                values.put("GameID", stand.getGameID());
                values.put("Name", stand.getName());
                values.put("SEQ", stand.getSEQ());
                values.put("InDeviceUpdatedDateTime", stand.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", stand.getUpdatedWhen());
                values.put("DeviceID", stand.getDeviceID());
                values.put("UserID", stand.getUserID());

                if (stand.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Stand", "UserID = ?" +
                            " AND GameID = " + stand.getGameID() + " AND SEQ = " + stand.getSEQ(), new String[]{String.valueOf(stand.getUserID())});
                }
                else {
                    // Update by game and sequence; zero matches inserts a new stand row.
                    int records = db.update("Stand", values, "UserID = ?" +
                            " AND GameID = " + stand.getGameID() + " AND SEQ = " + stand.getSEQ(), new String[]{String.valueOf(stand.getUserID())});
                    if (records <= 0) {
                        db.insert("Stand", null, values);
                    }
                }
            }
        }

        // Trap_Presentation_Progress rows are matched on UserID, GameID, StandNumber, RoundNumber
        // and ShooterID. PresentationNo, SkillLevelNumber and Status are not in the key, so each
        // shooter has one row per stand and round, and an update replaces those three values.
        if (cloudTablesDataModel.CloudTrapPresentationProgressList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudTrapPresentationProgress trapPresentationProgress : cloudTablesDataModel.CloudTrapPresentationProgressList) {
                values = new ContentValues();
                values.put("GameID", trapPresentationProgress.getGameID());
                values.put("PresentationNo", trapPresentationProgress.getPresentationNo());
                values.put("ShooterID", trapPresentationProgress.getShooterID());
                values.put("SkillLevelNumber", trapPresentationProgress.getSkillLevelNumber());
                values.put("StandNumber", trapPresentationProgress.getStandNumber());
                values.put("RoundNumber", trapPresentationProgress.getRoundNumber());
                values.put("Status", trapPresentationProgress.isStatus());
                values.put("InDeviceUpdatedDateTime", trapPresentationProgress.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", trapPresentationProgress.getUpdatedWhen());
                values.put("DeviceID", trapPresentationProgress.getDeviceID());
                values.put("UserID", trapPresentationProgress.getUserID());

                // The delete uses the same five-part key, so it removes one shooter's entry for
                // one stand and round, not the whole game's progress.
                if (trapPresentationProgress.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Trap_Presentation_Progress", "UserID = ?" +
                            " AND GameID = " + trapPresentationProgress.getGameID() +
                            " AND StandNumber = " + trapPresentationProgress.getStandNumber() +
                            " AND RoundNumber = " + trapPresentationProgress.getRoundNumber() +
                            " AND ShooterID = " + trapPresentationProgress.getShooterID(), new String[]{String.valueOf(trapPresentationProgress.getUserID())});
                }
                else {
                    int records = db.update("Trap_Presentation_Progress", values, "UserID = ?" +
                            " AND GameID = " + trapPresentationProgress.getGameID() +
                            " AND StandNumber = " + trapPresentationProgress.getStandNumber() +
                            " AND RoundNumber = " + trapPresentationProgress.getRoundNumber() +
                            " AND ShooterID = " + trapPresentationProgress.getShooterID(), new String[]{String.valueOf(trapPresentationProgress.getUserID())});
                    if (records <= 0) {
                        db.insert("Trap_Presentation_Progress", null, values);
                    }
                }
            }
        }

        // Trap_Setup rows are matched on UserID, GameID and SkillLevelNumber, so each skill level
        // of a game has its own row of start and end ranges.
        if (cloudTablesDataModel.CloudTrapSetupList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudTrapSetup trapSetup : cloudTablesDataModel.CloudTrapSetupList) {
                values = new ContentValues();
                values.put("GameID", trapSetup.getGameID());
                values.put("RollEnd", trapSetup.getRollEnd());
                values.put("RollStart", trapSetup.getRollStart());
                values.put("RotateEnd", trapSetup.getRotateEnd());
                values.put("RotateStart", trapSetup.getRotateStart());
                values.put("TiltEnd", trapSetup.getTiltEnd());
                values.put("TiltStart", trapSetup.getTiltStart());
                values.put("SkillLevelNumber", trapSetup.getSkillLevelNumber());
                values.put("MMD", trapSetup.getMMD());
                values.put("rollMMD", trapSetup.getRollMMD());
                values.put("tiltMMD", trapSetup.getTiltMMD());
                values.put("InDeviceUpdatedDateTime", trapSetup.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", trapSetup.getUpdatedWhen());
                values.put("DeviceID", trapSetup.getDeviceID());
                values.put("UserID", trapSetup.getUserID());

                // Deleting removes the setup for this one skill level; setups at other skill
                // levels of the same game stay.
                if (trapSetup.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Trap_Setup", "UserID = ?" +
                            " AND GameID = " + trapSetup.getGameID() +
                            " AND SkillLevelNumber = " + trapSetup.getSkillLevelNumber(), new String[]{String.valueOf(trapSetup.getUserID())});
                }
                else {
                    int records = db.update("Trap_Setup", values, "UserID = ?" +
                            " AND GameID = " + trapSetup.getGameID() +
                            " AND SkillLevelNumber = " + trapSetup.getSkillLevelNumber(), new String[]{String.valueOf(trapSetup.getUserID())});
                    if (records <= 0) {
                        db.insert("Trap_Setup", null, values);
                    }
                }
            }
        }

        // Game_Score rows are matched on UserID, GameID and GameTargetID. ShooterID is stored but
        // not part of the match, so within one user and game a target holds one score row, and a
        // later record for the same target replaces the earlier one's values.
        if (cloudTablesDataModel.CloudGameScoreList.size() > 0) {
            ContentValues values;
            for (CloudTablesDataModel.CloudGameScore gameScore : cloudTablesDataModel.CloudGameScoreList) {
                values = new ContentValues();
                values.put("GameTargetID", gameScore.getGameTargetID());
                values.put("IsHit", gameScore.isHit());
                values.put("IsGunFailure", gameScore.isGunFailure());
                values.put("ShooterID", gameScore.getShooterID());
                values.put("GameID", gameScore.getGameID());
                values.put("InDeviceUpdatedDateTime", gameScore.getUpdatedWhen());
                values.put("CloudUpdatedDateTime", gameScore.getUpdatedWhen());
                values.put("DeviceID", gameScore.getDeviceID());
                values.put("UserID", gameScore.getUserID());

                if (gameScore.isDeleted()) {
                    // If the record from cloud DB is marked as deleted, we need to delete the local record.
                    db.delete("Game_Score", "UserID = ?" +
                            " AND GameID = " + gameScore.getGameID() +
                            " AND GameTargetID = " + gameScore.getGameTargetID(), new String[]{String.valueOf(gameScore.getUserID())});
                }
                else {
                    // The update and the insert fallback follow the same pattern as the lists
                    // above, and this is the last list handled, so Game_Score changes are applied
                    // after every other table.
                    int records = db.update("Game_Score", values, "UserID = ?" +
                            " AND GameID = " + gameScore.getGameID() +
                            " AND GameTargetID = " + gameScore.getGameTargetID(), new String[]{String.valueOf(gameScore.getUserID())});
                    if (records <= 0) {
                        db.insert("Game_Score", null, values);
                    }
                }
            }
        }
    }

    /**
     * Stamps every row of the fourteen synced tables with the given string as both cloud and
     * device time. Rows of every user are touched, since no where clause is passed. The string is
     * stored as given, with no check on its format.
     */
    public void UpdateCloudInDeviceDateTime(String currentTimeStamp) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        // Both columns get the same value, so afterwards every row carries the same device and
        // cloud time.
        values.put("CloudUpdatedDateTime", currentTimeStamp);
        values.put("InDeviceUpdatedDateTime", currentTimeStamp);

        // A null where clause with null arguments updates all rows of the table. The fourteen
        // calls run one after another with no transaction, so an exception partway leaves the
        // earlier tables already stamped.
        db.update("Game", values, null, null);
        db.update("Field_Setup", values, null, null);
        db.update("Game_Target", values, null, null);
        db.update("Machine_Slot", values, null, null);
        db.update("Presentation", values, null, null);
        db.update("Game_Target_Throw", values, null, null);
        db.update("Stand", values, null, null);
        db.update("Round", values, null, null);
        db.update("Game_Progress", values, null, null);
        db.update("Game_Shooters", values, null, null);
        db.update("Control_Zone", values, null, null);
        db.update("Trap_Setup", values, null, null);
        db.update("Trap_Presentation_Progress", values, null, null);
        db.update("Game_Score", values, null, null);
    }

    /**
     * Sets the CloudUpdatedDateTime of the Users row whose Email equals the userID argument, and
     * mirrors the same time into Globals.userDetails.
     */
    public void updateUserUpdatedDateTime(String userID) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        // The timestamp is taken once and reused, so the in-memory user and the database row get
        // the same string.
        String currentTimeStamp = getCurrentTimeUsingDate();
        values.put("CloudUpdatedDateTime", currentTimeStamp);
        // The in-memory user is changed before the database write and whatever the write returns.
        // If no Users row has that Email, memory holds the new time while the table does not.
        Globals.userDetails.setUpdatedDateTime(currentTimeStamp);
        // String.valueOf leaves a String argument's text unchanged. A row is matched only when its
        // Email equals that text exactly, and no match means nothing is written.
        db.update("Users", values, "Email = ?", new String[]{String.valueOf(userID)});
    }

    // Generating a new ID using UUID by hashing
    public int generateID() {
        // The UUID becomes text, its hashCode becomes a possibly negative int, the "-" sign is
        // stripped from its decimal form, and the rest is parsed back. For example, a hash of
        // -123456 gives "-123456", then "123456", then 123456, so for that value the result is
        // non-negative.
        return Integer.parseInt(((UUID.randomUUID() + "").hashCode() + "").replaceAll("-",""));
    }
}
