package com.telrilin.cqmini.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.CloudTablesDataModel;
import com.telrilin.cqmini.Globals;

public class DBGamesHelper extends SQLiteOpenHelper {
    /*
     * Collects the current user's rows that changed on the device since their
     * last cloud update, from each game table, into a CloudTablesDataModel.
     */
    public CloudTablesDataModel getCloudSyncDataFromDevice() {
        CloudTablesDataModel cloudData = new CloudTablesDataModel();
        Cursor res;
        CloudTablesDataModel.CloudGame data;
        SQLiteDatabase db = this.getReadableDatabase();
        // A row counts as changed when its cloud and device timestamps differ in either direction,
        // not only when the device copy is newer. IFNULL maps a missing timestamp to 0, so a row
        // with neither timestamp is skipped. A row with only InDeviceUpdatedDateTime set is picked
        // up, because 0 differs from any real value. The same test and user filter are repeated
        // for every table below.
        res = db.rawQuery("SELECT * FROM Game WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        // An empty result skips the loop, so that table's list stays empty. Because every table is
        // handled this way, the method always returns a model and never null.
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data = new CloudTablesDataModel.CloudGame();
                // Columns are read as text and parsed with Integer.parseInt. Any column parsed
                // without a null check must hold an integer string. A null or non-numeric value
                // throws NumberFormatException and aborts the whole collection, discarding the
                // lists already built.
                data.setID(Integer.parseInt(res.getString(res.getColumnIndex("ID"))));
                data.setGameTypeID(Integer.parseInt(res.getString(res.getColumnIndex("GameTypeID"))));
                // FieldSetupID may be null in Game. When it is, the setter is skipped and the
                // model keeps whatever default it was built with, so a null column is not sent as
                // 0 by this code.
                if (res.getString(res.getColumnIndex("FieldSetupID")) != null) {
                    data.setFieldSetupID(Integer.parseInt(res.getString(res.getColumnIndex("FieldSetupID"))));
                }
                // Flags are true only for exactly 1. Any other integer, such as 0 or 2, becomes
                // false, and a null flag column throws instead of defaulting.
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("TrapType")));
                if (tempVal == 1) {
                    data.setTrapType(true);
                } else {
                    data.setTrapType(false);
                }
                if (Integer.parseInt(res.getString(res.getColumnIndex("TrapUsePresentations"))) == 1) {
                    data.setTrapUsePresentation(true);
                } else {
                    data.setTrapUsePresentation(false);
                }
                data.setName(res.getString(res.getColumnIndex("Name")));
                // The device-side change time is what gets sent as the update time.
                // CloudUpdatedDateTime is only used to select the row and is never copied into the
                // model.
                data.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                // UserID and DeviceID come from the current session, not from the row. The WHERE
                // clause already guarantees the row's UserID equals this email.
                data.setUserID(Globals.userDetails.getEmail());
                data.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data.setDeleted(true);
                } else {
                    data.setDeleted(false);
                }
                cloudData.CloudGameList.add(data);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudFieldSetup data1;
        // The cursor variable is reassigned for each table. The order of the sections only decides
        // the order in which lists are filled; each table is queried on its own.
        res = db.rawQuery("SELECT * FROM Field_Setup WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data1 = new CloudTablesDataModel.CloudFieldSetup();
                data1.setID(Integer.parseInt(res.getString(res.getColumnIndex("ID"))));
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsActive")));
                if (tempVal == 1) {
                    data1.setActive(true);
                } else {
                    data1.setActive(false);
                }
                data1.setName(res.getString(res.getColumnIndex("Name")));
                data1.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data1.setUserID(Globals.userDetails.getEmail());
                data1.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data1.setDeleted(true);
                } else {
                    data1.setDeleted(false);
                }
                cloudData.CloudFieldSetupList.add(data1);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameTarget data2;
        res = db.rawQuery("SELECT * FROM Game_Target WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data2 = new CloudTablesDataModel.CloudGameTarget();
                data2.setID(Integer.parseInt(res.getString(res.getColumnIndex("ID"))));
                data2.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data2.setThrowTypeID(Integer.parseInt(res.getString(res.getColumnIndex("ThrowTypeID"))));
                data2.setStandID(Integer.parseInt(res.getString(res.getColumnIndex("StandID"))));
                data2.setRound(Integer.parseInt(res.getString(res.getColumnIndex("Round"))));
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsEnabled")));
                if (tempVal == 1) {
                    data2.setEnabled(true);
                } else {
                    data2.setEnabled(false);
                }
                data2.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data2.setUserID(Globals.userDetails.getEmail());
                data2.setDeviceID(Globals.DeviceID);
                int tempVal1 = Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted")));
                if (tempVal1 == 1) {
                    data2.setDeleted(true);
                } else {
                    data2.setDeleted(false);
                }
                cloudData.CloudGameTargetList.add(data2);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudMachineSlot data3;
        res = db.rawQuery("SELECT * FROM Machine_Slot WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data3 = new CloudTablesDataModel.CloudMachineSlot();

                // GameID and ClayCount may be null in Machine_Slot and are set only when present.
                // SlotNumber, FieldSetupID, MachineTimePercentage and the flags have no such check
                // and must be non-null.
                if (res.getString(res.getColumnIndex("GameID")) != null) {
                    data3.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                }
                data3.setSlotNumber(Integer.parseInt(res.getString(res.getColumnIndex("SlotNumber"))));
                data3.setFieldSetupID(Integer.parseInt(res.getString(res.getColumnIndex("FieldSetupID"))));
                data3.setMachineID(res.getString(res.getColumnIndex("MachineID")));
                // Positions are passed through as raw strings, without parsing. A null position
                // therefore reaches the model as null instead of failing.
                data3.setxPosition(res.getString(res.getColumnIndex("xPosition")));
                data3.setyPosition(res.getString(res.getColumnIndex("yPosition")));
                data3.setzPosition(res.getString(res.getColumnIndex("zPosition")));
                if (res.getString(res.getColumnIndex("ClayCount")) != null) {
                    data3.setClayCount(Integer.parseInt(res.getString(res.getColumnIndex("ClayCount"))));
                }
                data3.setTimePercentage(Integer.parseInt(res.getString(res.getColumnIndex("MachineTimePercentage"))));
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsMachineSelected")));
                // The boolean form here follows the same rule as the if/else blocks elsewhere:
                // only 1 maps to true.
                data3.setMachineSelected(tempVal == 1);
                data3.setDeleted(Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1);
                data3.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data3.setUserID(Globals.userDetails.getEmail());
                data3.setDeviceID(Globals.DeviceID);
                cloudData.CloudMachineSlotList.add(data3);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudPresentation data4;
        res = db.rawQuery("SELECT * FROM Presentation WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data4 = new CloudTablesDataModel.CloudPresentation();
                data4.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data4.setPresentationNo(Integer.parseInt(res.getString(res.getColumnIndex("PresentationNo"))));
                // Name and Spring are optional in Presentation; when null, the model's default is
                // kept. Rotate, Tilt and Roll are copied as text even when null.
                if (res.getString(res.getColumnIndex("Name")) != null) {
                    data4.setName(res.getString(res.getColumnIndex("Name")));
                }
                data4.setMachineSlotID(Integer.parseInt(res.getString(res.getColumnIndex("MachineSlotID"))));
                data4.setRotate(res.getString(res.getColumnIndex("Rotate")));
                data4.setTilt(res.getString(res.getColumnIndex("Tilt")));
                data4.setRoll(res.getString(res.getColumnIndex("Roll")));
                if (res.getString(res.getColumnIndex("Spring")) != null) {
                    data4.setSpring(res.getString(res.getColumnIndex("Spring")));
                }
                data4.setSkillLevelNumber(Integer.parseInt(res.getString(res.getColumnIndex("SkillLevelNumber"))));
                data4.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data4.setUserID(Globals.userDetails.getEmail());
                data4.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data4.setDeleted(true);
                } else {
                    data4.setDeleted(false);
                }
                cloudData.CloudPresentationList.add(data4);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameTargetThrow data5;
        res = db.rawQuery("SELECT * FROM Game_Target_Throw WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data5 = new CloudTablesDataModel.CloudGameTargetThrow();
                data5.setGameTargetID(Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID"))));
                data5.setPresentationID(Integer.parseInt(res.getString(res.getColumnIndex("PresentationID"))));
                data5.setSEQ(Integer.parseInt(res.getString(res.getColumnIndex("SEQ"))));
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsDelay")));
                if (tempVal == 1) {
                    data5.setDelay(true);
                } else {
                    data5.setDelay(false);
                }
                data5.setDelayTime(Integer.parseInt(res.getString(res.getColumnIndex("DelayTime"))));
                data5.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data5.setUserID(Globals.userDetails.getEmail());
                data5.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data5.setDeleted(true);
                } else {
                    data5.setDeleted(false);
                }
                cloudData.CloudGameTargetThrowList.add(data5);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudStand data6;
        res = db.rawQuery("SELECT * FROM Stand WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data6 = new CloudTablesDataModel.CloudStand();
                data6.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data6.setName(res.getString(res.getColumnIndex("Name")));
                data6.setSEQ(Integer.parseInt(res.getString(res.getColumnIndex("SEQ"))));
                data6.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data6.setUserID(Globals.userDetails.getEmail());
                data6.setDeviceID(Globals.DeviceID);
                data6.setDeleted(Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1);
                cloudData.CloudStandList.add(data6);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudRound data7;
        res = db.rawQuery("SELECT * FROM Round WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data7 = new CloudTablesDataModel.CloudRound();
                data7.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data7.setName(res.getString(res.getColumnIndex("Name")));
                data7.setSEQ(Integer.parseInt(res.getString(res.getColumnIndex("SEQ"))));
                data7.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data7.setUserID(Globals.userDetails.getEmail());
                data7.setDeviceID(Globals.DeviceID);
                data7.setDeleted(Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1);
                cloudData.CloudRoundList.add(data7);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameProgress data8;
        res = db.rawQuery("SELECT * FROM Game_Progress WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data8 = new CloudTablesDataModel.CloudGameProgress();
                // GameTargetID may be null in Game_Progress, for example progress tied to a game
                // but no specific target, so it is parsed only when present.
                String gameTargetId = res.getString(res.getColumnIndex("GameTargetID"));
                if (gameTargetId != null) {
                    data8.setGameTargetID(Integer.parseInt(gameTargetId));
                }
                data8.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data8.setShooterOffsetNumber(Integer.parseInt(res.getString(res.getColumnIndex("ShooterOffsetNumber"))));
                data8.setPosition(Integer.parseInt(res.getString(res.getColumnIndex("Position"))));
                data8.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data8.setUserID(Globals.userDetails.getEmail());
                data8.setDeviceID(Globals.DeviceID);
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted")));
                if (tempVal == 1) {
                    data8.setDeleted(true);
                } else {
                    data8.setDeleted(false);
                }
                cloudData.CloudGameProgressList.add(data8);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameShooters data9;
        res = db.rawQuery("SELECT * FROM Game_Shooters WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data9 = new CloudTablesDataModel.CloudGameShooters();
                data9.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data9.setStandID(Integer.parseInt(res.getString(res.getColumnIndex("StandID"))));
                data9.setName(res.getString(res.getColumnIndex("Name")));
                data9.setSkillLevelNumber(Integer.parseInt(res.getString(res.getColumnIndex("SkillLevelNumber"))));
                data9.setColor(res.getString(res.getColumnIndex("Color")));
                data9.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data9.setPosition(Integer.parseInt(res.getString(res.getColumnIndex("Position"))));
                data9.setYardage(Integer.parseInt(res.getString(res.getColumnIndex("Yardage"))));
                data9.setUserID(Globals.userDetails.getEmail());
                data9.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data9.setDeleted(true);
                } else {
                    data9.setDeleted(false);
                }
                cloudData.CloudGameShootersList.add(data9);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudControlZone data10;
        res = db.rawQuery("SELECT * FROM Control_Zone WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data10 = new CloudTablesDataModel.CloudControlZone();
                data10.setMachineSlotID(Integer.parseInt(res.getString(res.getColumnIndex("MachineSlotID"))));
                // Control zone ranges are carried as text, start and end alike, so no numeric
                // range check happens here. ZoneNo and FieldSetupID must be integers.
                data10.setRollEnd(res.getString(res.getColumnIndex("RollEnd")));
                data10.setRollStart(res.getString(res.getColumnIndex("RollStart")));
                data10.setRotateEnd(res.getString(res.getColumnIndex("RotateEnd")));
                data10.setRotateStart(res.getString(res.getColumnIndex("RotateStart")));
                data10.setTiltEnd(res.getString(res.getColumnIndex("TiltEnd")));
                data10.setTiltStart(res.getString(res.getColumnIndex("TiltStart")));
                data10.setSpringEnd(res.getString(res.getColumnIndex("SpringEnd")));
                data10.setSpringStart(res.getString(res.getColumnIndex("SpringStart")));
                data10.setZoneNo(Integer.parseInt(res.getString(res.getColumnIndex("ZoneNo"))));
                data10.setFieldSetupID(Integer.parseInt(res.getString(res.getColumnIndex("FieldSetupID"))));
                data10.setMode(res.getString(res.getColumnIndex("Mode")));
                data10.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data10.setUserID(Globals.userDetails.getEmail());
                data10.setDeviceID(Globals.DeviceID);
                int tempVal = Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted")));
                if (tempVal == 1) {
                    data10.setDeleted(true);
                } else {
                    data10.setDeleted(false);
                }
                cloudData.CloudControlZoneList.add(data10);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudTrapSetup data11;
        res = db.rawQuery("SELECT * FROM Trap_Setup WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data11 = new CloudTablesDataModel.CloudTrapSetup();
                // Only the start and end values of the trap ranges are sent as text. The three MMD
                // values must parse as integers.
                data11.setRollEnd(res.getString(res.getColumnIndex("RollEnd")));
                data11.setRollStart(res.getString(res.getColumnIndex("RollStart")));
                data11.setRotateEnd(res.getString(res.getColumnIndex("RotateEnd")));
                data11.setRotateStart(res.getString(res.getColumnIndex("RotateStart")));
                data11.setTiltEnd(res.getString(res.getColumnIndex("TiltEnd")));
                data11.setTiltStart(res.getString(res.getColumnIndex("TiltStart")));
                data11.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data11.setSkillLevelNumber(Integer.parseInt(res.getString(res.getColumnIndex("SkillLevelNumber"))));
                // MMD, rollMMD and tiltMMD are looked up by exact column name, so the lower-case
                // spelling of the last two has to match the table definition.
                data11.setMMD(Integer.parseInt(res.getString(res.getColumnIndex("MMD"))));
                data11.setRollMMD(Integer.parseInt(res.getString(res.getColumnIndex("rollMMD"))));
                data11.setTiltMMD(Integer.parseInt(res.getString(res.getColumnIndex("tiltMMD"))));
                data11.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data11.setUserID(Globals.userDetails.getEmail());
                data11.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data11.setDeleted(true);
                } else {
                    data11.setDeleted(false);
                }
                cloudData.CloudTrapSetupList.add(data11);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudTrapPresentationProgress data12;
        res = db.rawQuery("SELECT * FROM Trap_Presentation_Progress WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data12 = new CloudTablesDataModel.CloudTrapPresentationProgress();
                data12.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data12.setPresentationNo(Integer.parseInt(res.getString(res.getColumnIndex("PresentationNo"))));
                data12.setShooterID(Integer.parseInt(res.getString(res.getColumnIndex("ShooterID"))));
                data12.setSkillLevelNumber(Integer.parseInt(res.getString(res.getColumnIndex("SkillLevelNumber"))));
                data12.setStandNumber(Integer.parseInt(res.getString(res.getColumnIndex("StandNumber"))));
                data12.setRoundNumber(Integer.parseInt(res.getString(res.getColumnIndex("RoundNumber"))));
                // Status is a numeric column in the table, reduced to a boolean where only 1 means
                // true.
                if (Integer.parseInt(res.getString(res.getColumnIndex("Status"))) == 1) {
                    data12.setStatus(true);
                } else {
                    data12.setStatus(false);
                }
                data12.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data12.setUserID(Globals.userDetails.getEmail());
                data12.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data12.setDeleted(true);
                } else {
                    data12.setDeleted(false);
                }
                cloudData.CloudTrapPresentationProgressList.add(data12);
            } while (res.moveToNext());
        }
        CloudTablesDataModel.CloudGameScore data13;
        res = db.rawQuery("SELECT * FROM Game_Score WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (res.getCount() > 0 && res.moveToFirst()) {
            do {
                data13 = new CloudTablesDataModel.CloudGameScore();
                // Game_Score sends its own row ID, as do Game, Field_Setup and Game_Target. The
                // other tables are sent without an ID and are identified only by their foreign
                // keys and numbers.
                data13.setID(Integer.parseInt(res.getString(res.getColumnIndex("ID"))));
                data13.setGameTargetID(Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID"))));
                // IsHit and IsGunFailure are read independently; nothing here stops both from
                // being true on one row.
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsHit"))) == 1) {
                    data13.setHit(true);
                } else {
                    data13.setHit(false);
                }
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure"))) == 1) {
                    data13.setGunFailure(true);
                } else {
                    data13.setGunFailure(false);
                }
                data13.setShooterID(Integer.parseInt(res.getString(res.getColumnIndex("ShooterID"))));
                data13.setGameID(Integer.parseInt(res.getString(res.getColumnIndex("GameID"))));
                data13.setUpdatedWhen(res.getString(res.getColumnIndex("InDeviceUpdatedDateTime")));
                data13.setUserID(Globals.userDetails.getEmail());
                data13.setDeviceID(Globals.DeviceID);
                if (Integer.parseInt(res.getString(res.getColumnIndex("IsDeleted"))) == 1) {
                    data13.setDeleted(true);
                } else {
                    data13.setDeleted(false);
                }
                cloudData.CloudGameScoreList.add(data13);
            } while (res.moveToNext());
        }
        // Each list holds only the current user's changed rows, including soft-deleted ones marked
        // through IsDeleted, so deletions are synced as well as edits.
        return cloudData;
    }
}
