package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.CloudTablesDataModel;
import com.telrilin.cqmini.Globals;
import java.util.UUID;

public class DBGamesHelper extends SQLiteOpenHelper {

    /**
     * Merges one cloud download into the local tables. Each list is handled on its own, in the
     * fixed order below. Each row is matched on its table's natural key plus UserID. Only UserID
     * is passed as a bound argument; the other key values are written into the WHERE text as plain
     * numbers. Nothing is wrapped in a transaction, so each delete, update and insert takes effect
     * on its own, and a throw partway through leaves the earlier tables already changed.
     */
    public void insertUpdateDataFromCloud(CloudTablesDataModel cloudTablesDataModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Rows flagged as deleted in the cloud are removed; the others are updated, or inserted when no row matched.
        if (cloudTablesDataModel.CloudControlZoneList.size() > 0) {
            for (CloudTablesDataModel.CloudControlZone data : cloudTablesDataModel.CloudControlZoneList) {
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
                // Both timestamps get the same cloud UpdatedWhen value, so a merged row records
                // the device copy and the cloud copy as equal.
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());

                if (data.isDeleted()) {
                    // A delete that matches no row changes nothing, so a removal for a row this
                    // device never had is harmless. The key is UserID, FieldSetupID, MachineSlotID
                    // and ZoneNo, the same key the update below uses.
                    db.delete("Control_Zone", "UserID = ? AND FieldSetupID = " + data.getFieldSetupID()
                            + " AND MachineSlotID = " + data.getMachineSlotID() + " AND ZoneNo = " + data.getZoneNo(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Control_Zone", details, "UserID = ? AND FieldSetupID = " + data.getFieldSetupID()
                            + " AND MachineSlotID = " + data.getMachineSlotID() + " AND ZoneNo = " + data.getZoneNo(), new String[]{String.valueOf(data.getUserID())});
                    // update returns the number of rows it changed. Zero means no local row has
                    // this key, so the row is inserted instead. If more than one row shares the
                    // key, all of them are overwritten and no insert follows.
                    if (update <= 0) {
                        db.insert("Control_Zone", null, details);
                    }
                }
            }
        }


        if (cloudTablesDataModel.CloudFieldSetupList.size() > 0) {
            for (CloudTablesDataModel.CloudFieldSetup data : cloudTablesDataModel.CloudFieldSetupList) {
                ContentValues details = new ContentValues();
                details.put("IsActive", data.isActive());
                details.put("Name", data.getName());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                // ID is part of the values as well as the key, so an inserted row keeps the cloud
                // ID rather than getting a new local one.
                details.put("ID", data.getID());
                if (data.isDeleted()) {
                    db.delete("Field_Setup", "UserID = ? AND ID = " + data.getID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Field_Setup", details, "UserID = ? AND ID = " + data.getID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Field_Setup", null, details);
                    }
                }
            }
        }

        if (cloudTablesDataModel.CloudGameList.size() > 0) {
            for (CloudTablesDataModel.CloudGame data : cloudTablesDataModel.CloudGameList) {
                ContentValues details = new ContentValues();
                details.put("Name", data.getName());
                details.put("GameTypeID", data.getGameTypeID());
                // As with Field_Setup, the cloud ID is stored on insert. The same ID is used in
                // the match below.
                details.put("ID", data.getID());
                details.put("TrapType", data.isTrapType());
                details.put("TrapUsePresentations", data.isTrapUsePresentation());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    db.delete("Game", "UserID = ? AND ID = " + data.getID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Game", details, "UserID = ? AND ID = " + data.getID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game", null, details);
                    }
                }
            }
        }

        if (cloudTablesDataModel.CloudGameProgressList.size() > 0) {
            for (CloudTablesDataModel.CloudGameProgress data : cloudTablesDataModel.CloudGameProgressList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("GameTargetID", data.getGameTargetID());
                details.put("ShooterOffsetNumber", data.getShooterOffsetNumber());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Game_Progress has one row per user, GameID and GameTargetID.
                    // ShooterOffsetNumber is data only and is not part of the key.
                    db.delete("Game_Progress", "UserID = ? AND GameID = " + data.getGameID() + " AND GameTargetID = " + data.getGameTargetID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Game_Progress", details, "UserID = ? AND GameID = " + data.getGameID() + " AND GameTargetID = " + data.getGameTargetID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Progress", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudGameShootersList.size() > 0) {
            for (CloudTablesDataModel.CloudGameShooters data : cloudTablesDataModel.CloudGameShootersList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("StandID", data.getStandID());
                details.put("Name", data.getName());
                details.put("Color", data.getColor());
                details.put("SkillLevelNumber", data.getSkillLevelNumber());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Game_Shooters rows are keyed by GameID and StandID, so a second shooter
                    // record with the same pair overwrites the first instead of adding a row.
                    db.delete("Game_Shooters", "UserID = ? AND GameID = " + data.getGameID() + " AND StandID = " + data.getStandID(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Game_Shooters", details, "UserID = ? AND GameID = " + data.getGameID() + " AND StandID = " + data.getStandID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Shooters", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudGameTargetList.size() > 0) {
            for (CloudTablesDataModel.CloudGameTarget data : cloudTablesDataModel.CloudGameTargetList) {
                ContentValues details = new ContentValues();
                // ID is stored but is not used to match. The key is GameID, StandID and ROUND, so
                // two targets that differ only by ID map to one row. SQLite column names are
                // case-insensitive, so ROUND in the clause refers to the Round column.
                details.put("ID", data.getID());
                details.put("GameID", data.getGameID());
                details.put("ThrowTypeID", data.getThrowTypeID());
                details.put("StandID", data.getStandID());
                details.put("Round", data.getRound());
                details.put("IsEnabled", data.isEnabled());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    db.delete("Game_Target", "UserID = ? AND GameID = " + data.getGameID() + " AND StandID = " + data.getStandID() + " AND ROUND = " + data.getRound(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Game_Target", details, "UserID = ? AND GameID = " + data.getGameID() + " AND StandID = " + data.getStandID() + " AND ROUND = " + data.getRound(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Target", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudGameTargetThrowList.size() > 0) {
            for (CloudTablesDataModel.CloudGameTargetThrow data : cloudTablesDataModel.CloudGameTargetThrowList) {
                ContentValues details = new ContentValues();
                details.put("GameTargetID", data.getGameTargetID());
                details.put("PresentationID", data.getPresentationID());
                details.put("SEQ", data.getSEQ());
                details.put("IsDelay", data.isDelay());
                details.put("DelayTime", data.getDelayTime());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Throws are keyed by GameTargetID and SEQ. A throw's position in the sequence
                    // is its identity, and PresentationID is data only.
                    db.delete("Game_Target_Throw", "UserID = ? AND GameTargetID = " + data.getGameTargetID() + " AND "
                            + "SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Game_Target_Throw", details, "UserID = ? AND GameTargetID = " + data.getGameTargetID() + " AND "
                            + "SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Target_Throw", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudMachineSlotList.size() > 0) {
            for (CloudTablesDataModel.CloudMachineSlot data : cloudTablesDataModel.CloudMachineSlotList) {
                ContentValues details = new ContentValues();
                details.put("SlotNumber", data.getSlotNumber());
                details.put("FieldSetupID", data.getFieldSetupID());
                details.put("MachineID", data.getMachineID());
                details.put("xPosition", data.getxPosition());
                details.put("yPosition", data.getyPosition());
                details.put("zPosition", data.getzPosition());
                details.put("IsMachineSelected", data.isMachineSelected());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Machine slots are keyed by SlotNumber within a FieldSetupID. MachineID and
                    // the x, y and z positions are data only, so moving a slot updates the row in
                    // place.
                    db.delete("Machine_Slot", "UserID = ? AND SlotNumber =" + data.getSlotNumber() + " AND FieldSetupID = " + data.getFieldSetupID(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Machine_Slot", details, "UserID = ? AND SlotNumber =" + data.getSlotNumber() + " AND FieldSetupID = " + data.getFieldSetupID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Machine_Slot", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudPresentationList.size() > 0) {
            for (CloudTablesDataModel.CloudPresentation data : cloudTablesDataModel.CloudPresentationList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("PresentationNo", data.getPresentationNo());
                details.put("Name", data.getName());
                details.put("MachineSlotID", data.getMachineSlotID());
                details.put("Rotate", data.getRotate());
                details.put("Tilt", data.getTilt());
                details.put("Roll", data.getRoll());
                details.put("Spring", data.getSpring());
                details.put("SkillLevelNumber", data.getSkillLevelNumber());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Presentations are keyed by GameID and PresentationNo. MachineSlotID and
                    // SkillLevelNumber are data only.
                    db.delete("Presentation", "UserID = ? AND GameID = " + data.getGameID() + " AND PresentationNo = " + data.getPresentationNo(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Presentation", details, "UserID = ? AND GameID = " + data.getGameID() + " AND PresentationNo = " + data.getPresentationNo(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Presentation", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudRoundList.size() > 0) {
            for (CloudTablesDataModel.CloudRound data : cloudTablesDataModel.CloudRoundList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("Name", data.getName());
                details.put("SEQ", data.getSEQ());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Round and Stand below use the same key shape, GameID plus SEQ, on their own
                    // tables.
                    db.delete("Round", "UserID = ? AND GameID = " + data.getGameID() + " AND SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Round", details, "UserID = ? AND GameID = " + data.getGameID() + " AND SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Round", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudStandList.size() > 0) {
            for (CloudTablesDataModel.CloudStand data : cloudTablesDataModel.CloudStandList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("Name", data.getName());
                details.put("SEQ", data.getSEQ());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    db.delete("Stand", "UserID = ? AND GameID = " + data.getGameID() + " AND SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});

                } else {
                    int update = db.update("Stand", details, "UserID = ? AND GameID = " + data.getGameID() + " AND SEQ = " + data.getSEQ(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Stand", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudTrapPresentationProgressList.size() > 0) {
            for (CloudTablesDataModel.CloudTrapPresentationProgress data : cloudTablesDataModel.CloudTrapPresentationProgressList) {
                ContentValues details = new ContentValues();
                details.put("GameID", data.getGameID());
                details.put("PresentationNo", data.getPresentationNo());
                details.put("ShooterID", data.getShooterID());
                details.put("SkillLevelNumber", data.getSkillLevelNumber());
                details.put("StandNumber", data.getStandNumber());
                details.put("RoundNumber", data.getRoundNumber());
                details.put("Status", data.isStatus());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Trap progress is keyed by GameID, StandNumber, RoundNumber and ShooterID.
                    // PresentationNo and SkillLevelNumber are data only.
                    db.delete("Trap_Presentation_Progress", "UserID = ? AND GameID = " + data.getGameID() + " AND StandNumber = "
                            + data.getStandNumber() + " AND RoundNumber = " + data.getRoundNumber() + " AND ShooterID = " + data.getShooterID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Trap_Presentation_Progress", details, "UserID = ? AND GameID = " + data.getGameID() + " AND StandNumber = "
                            + data.getStandNumber() + " AND RoundNumber = " + data.getRoundNumber() + " AND ShooterID = " + data.getShooterID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Trap_Presentation_Progress", null, details);
                    }
                }
            }
        }
        if (cloudTablesDataModel.CloudTrapSetupList.size() > 0) {
            for (CloudTablesDataModel.CloudTrapSetup data : cloudTablesDataModel.CloudTrapSetupList) {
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
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // There is one trap setup per GameID and SkillLevelNumber.
                    db.delete("Trap_Setup", "UserID = ? AND GameID = " + data.getGameID() + " AND SkillLevelNumber = " + data.getSkillLevelNumber(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Trap_Setup", details, "UserID = ? AND GameID = " + data.getGameID() + " AND SkillLevelNumber = " + data.getSkillLevelNumber(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Trap_Setup", null, details);
                    }
                }
            }
        }

        if (cloudTablesDataModel.CloudGameScoreList.size() > 0) {
            for (CloudTablesDataModel.CloudGameScore data : cloudTablesDataModel.CloudGameScoreList) {
                ContentValues details = new ContentValues();
                details.put("GameTargetID", data.getGameTargetID());
                details.put("IsHit", data.isHit());
                details.put("IsGunFailure", data.isGunFailure());
                details.put("ShooterID", data.getShooterID());
                details.put("GameID", data.getGameID());
                details.put("InDeviceUpdatedDateTime", data.getUpdatedWhen());
                details.put("CloudUpdatedDateTime", data.getUpdatedWhen());
                details.put("DeviceID", data.getDeviceID());
                details.put("UserID", data.getUserID());
                if (data.isDeleted()) {
                    // Scores are keyed by GameID and GameTargetID only. ShooterID is written but
                    // not matched, so scores from different shooters on the same target resolve to
                    // one row.
                    db.delete("Game_Score", "UserID = ? AND GameID = " + data.getGameID() + " AND GameTargetID = " + data.getGameTargetID(), new String[]{String.valueOf(data.getUserID())});
                } else {
                    int update = db.update("Game_Score", details, "UserID = ? AND GameID = " + data.getGameID() + " AND GameTargetID = " + data.getGameTargetID(), new String[]{String.valueOf(data.getUserID())});
                    if (update <= 0) {
                        db.insert("Game_Score", null, details);
                    }
                }
            }
        }
    }

    /**
     * Stamps every row of all fourteen synced tables with the given time. A null WHERE clause
     * matches all rows, for every user, not just the rows merged above. The table list must stay
     * in step with the tables handled in insertUpdateDataFromCloud, or a table left out keeps its
     * old stamps.
     */
    public void UpdateCloudInDeviceDateTime(String cloudLatestDateAndTime) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues details = new ContentValues();
        details.put("CloudUpdatedDateTime", cloudLatestDateAndTime);
        details.put("InDeviceUpdatedDateTime", cloudLatestDateAndTime);
        db.update("Game", details, null, null);
        db.update("Field_Setup", details, null, null);
        db.update("Game_Target", details, null, null);
        db.update("Machine_Slot", details, null, null);
        db.update("Presentation", details, null, null);
        db.update("Game_Target_Throw", details, null, null);
        db.update("Stand", details, null, null);
        db.update("Round", details, null, null);
        db.update("Game_Progress", details, null, null);
        db.update("Game_Shooters", details, null, null);
        db.update("Control_Zone", details, null, null);
        db.update("Trap_Setup", details, null, null);
        db.update("Trap_Presentation_Progress", details, null, null);
        db.update("Game_Score", details, null, null);
    }


    /**
     * Sets the current time as CloudUpdatedDateTime on the Users row. The row is matched on the
     * Email column, with the UserID argument as the value.
     */
    public void updateUserUpdatedDateTime(String UserID) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues details = new ContentValues();
        String cloudUpdatedDateTime = getCurrentTimeUsingDate();
        details.put("CloudUpdatedDateTime", cloudUpdatedDateTime);
        // The in-memory user details are updated before the database write. They change even if no
        // Users row matches.
        Globals.userDetails.setUpdatedDateTime(cloudUpdatedDateTime);
        db.update("Users", details, "Email = ?", new String[]{String.valueOf(UserID)});
    }

    // Hash of a random UUID with the minus sign stripped.
    public int generateID() {
        UUID random = UUID.randomUUID();
        String randomUUIDString = random.toString();
        // hashCode folds the 36-character UUID text into a 32-bit int, so different UUIDs can give
        // the same ID.
        String uid = "" + randomUUIDString.hashCode();
        String filterString = "" + uid;
        // Removing the minus sign makes a negative hash positive. For example, a hash of -123456
        // becomes "123456", which parses to 123456. This also means a hash and its negative both
        // give the same ID.
        String str = filterString.replaceAll("-", "");
        return Integer.parseInt(str);

    }
}
