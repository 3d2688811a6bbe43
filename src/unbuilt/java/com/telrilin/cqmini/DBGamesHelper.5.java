/*
 * Gathers the signed-in user's locally changed rows from fourteen SQLite tables into one
 * CloudTablesDataModel for upload. One method opens a readable database. Then, for each table in
 * turn, it runs the same change filter, walks the cursor, copies columns into that table's cloud
 * object and appends the object to the matching list in the model. Every object takes its user and
 * device identity from the shared Globals state, not from the row, so Globals.userDetails and
 * Globals.DeviceID must be set before the call. On the normal path the cursors are opened and
 * closed one after another, so only one is open at a time.
 */
package com.telrilin.cqmini;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrilin.cqmini.DataModels.CloudTablesDataModel;

/**
 * As an SQLiteOpenHelper subclass, its getReadableDatabase call opens the database file, creating
 * it if needed, and runs the helper's create or upgrade callbacks before returning the handle.
 */
public class DBGamesHelper extends SQLiteOpenHelper {

    /**
     * Reads the current user's rows whose device timestamp differs from the cloud timestamp
     * from each local game table and collects them in a cloud data model.
     */
    public CloudTablesDataModel getCloudSyncDataFromDevice() {

        // The model is filled one list per table, in the same fixed order as the queries below. A
        // table with no changed rows leaves its list untouched, so callers still get a model
        // object when nothing needs syncing.
        CloudTablesDataModel cloudTablesDataModel = new CloudTablesDataModel();

        // One handle serves all fourteen queries. The method only runs SELECT statements on it, so
        // a read-only open is enough, and nothing here writes sync state back.
        SQLiteDatabase db = getReadableDatabase();

        // A row is selected when its cloud and device timestamps differ after NULL is read as 0.
        // Cloud NULL and device NULL give 0 vs 0, so the row is skipped. Cloud NULL and device T
        // gives 0 vs T, so it is sent. Cloud T and device T is equal, so it is skipped. Because
        // the test is != rather than >, a device time older than the cloud time also counts as a
        // change. The user email is bound as a parameter, so no value is spliced into the SQL
        // text.
        Cursor gameCursor = db.rawQuery("SELECT * FROM Game WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        // Both checks must pass before the do/while runs. If no row matched, moveToFirst is never
        // reached and the loop body never runs, yet the close below still executes. The do/while
        // shape needs moveToFirst to have succeeded, because the body reads the current row before
        // the first moveToNext.
        if (gameCursor.getCount() > 0) { // if we have some points to sync
            if (gameCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudGame gameToSync = new CloudTablesDataModel.CloudGame();
                    // Integer columns are read as text and turned into numbers with
                    // Integer.parseInt. A stored 3 gives "3" and then 3. A SQL NULL makes
                    // getString return null, and parseInt then throws NumberFormatException. That
                    // exception leaves the method, so no model is returned at all. Every unguarded
                    // parse in this method therefore requires a non-NULL column holding a whole
                    // number.
                    gameToSync.setID(Integer.parseInt(gameCursor.getString(gameCursor.getColumnIndex("ID"))));
                    gameToSync.setGameTypeID(Integer.parseInt(gameCursor.getString(gameCursor.getColumnIndex("GameTypeID"))));
                    // FieldSetupID may be NULL on a game. In that case the setter is skipped and
                    // the object keeps whatever default the model class gives the field, instead
                    // of throwing as an unguarded parse would.
                    if (gameCursor.getString(gameCursor.getColumnIndex("FieldSetupID")) != null) {
                        gameToSync.setFieldSetupID(Integer.parseInt(gameCursor.getString(gameCursor.getColumnIndex("FieldSetupID"))));
                    }
                    // Flag columns are decoded by comparing the parsed number with 1. A 1 gives
                    // true, and 0 or any other integer such as 2 gives false. A NULL flag still
                    // throws, because parseInt runs before the comparison. TrapUsePresentations
                    // below follows the same rule.
                    if(Integer.parseInt(gameCursor.getString(gameCursor.getColumnIndex("TrapType"))) == 1){
                        gameToSync.setTrapType(true);
                    }
                    else{
                        gameToSync.setTrapType(false);
                    }
                    if(Integer.parseInt(gameCursor.getString(gameCursor.getColumnIndex("TrapUsePresentations"))) == 1){
                        gameToSync.setTrapUsePresentation(true);
                    }
                    else{
                        gameToSync.setTrapUsePresentation(false);
                    }
                    // Name is copied as text without a guard, so a NULL name passes through as a
                    // null string on the object.
                    gameToSync.setName(gameCursor.getString(gameCursor.getColumnIndex("Name")));
                    // UpdatedWhen carries the device-side timestamp, which is the same column the
                    // filter compared. It is the raw stored text and is never parsed or
                    // reformatted here.
                    gameToSync.setUpdatedWhen(gameCursor.getString(gameCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    // User and device identity come from Globals, not from the row. The email is
                    // the same value bound into the query, so every object in the model is stamped
                    // with the user whose rows were selected.
                    gameToSync.setUserID(Globals.userDetails.getEmail());
                    gameToSync.setDeviceID(Globals.DeviceID);
                    // The deletion flag is copied across, so rows marked deleted on the device are
                    // still selected and sent with Deleted set to true, not dropped.
                    if(Integer.parseInt(gameCursor.getString(gameCursor.getColumnIndex("IsDeleted"))) == 1){
                        gameToSync.setDeleted(true);
                    }
                    else{
                        gameToSync.setDeleted(false);
                    }
                    // Objects are appended in cursor order. The query has no ORDER BY, so that
                    // order is whatever SQLite returns.
                    cloudTablesDataModel.CloudGameList.add(gameToSync);

                } while (gameCursor.moveToNext());
            }
        }
        // Each cursor is closed before the next query opens one. If a parse above throws, control
        // leaves the method before this line, so the cursor is not closed.
        gameCursor.close();

        // Field setups use the identical change filter and user binding as games.
        Cursor fieldSetupCursor = db.rawQuery("SELECT * FROM Field_Setup WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (fieldSetupCursor.getCount() > 0) { // if we have some points to sync
            if (fieldSetupCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudFieldSetup fieldSetupToSync = new CloudTablesDataModel.CloudFieldSetup();
                    // Like Game and Game_Score, this table sends its own ID. Most of the other
                    // tables below copy no ID column.
                    fieldSetupToSync.setID(Integer.parseInt(fieldSetupCursor.getString(fieldSetupCursor.getColumnIndex("ID"))));
                    // IsActive is decoded with the same rule: 1 means true, and any other integer
                    // means false.
                    if(Integer.parseInt(fieldSetupCursor.getString(fieldSetupCursor.getColumnIndex("IsActive"))) == 1){
                        fieldSetupToSync.setActive(true);
                    }
                    else{
                        fieldSetupToSync.setActive(false);
                    }
                    fieldSetupToSync.setName(fieldSetupCursor.getString(fieldSetupCursor.getColumnIndex("Name")));
                    fieldSetupToSync.setUpdatedWhen(fieldSetupCursor.getString(fieldSetupCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    fieldSetupToSync.setUserID(Globals.userDetails.getEmail());
                    fieldSetupToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(fieldSetupCursor.getString(fieldSetupCursor.getColumnIndex("IsDeleted"))) == 1){
                        fieldSetupToSync.setDeleted(true);
                    }
                    else{
                        fieldSetupToSync.setDeleted(false);
                    }
                    cloudTablesDataModel.CloudFieldSetupList.add(fieldSetupToSync);

                } while (fieldSetupCursor.moveToNext());
            }
        }
        fieldSetupCursor.close();

        // Game targets use the same filter. Every integer column here is parsed without a NULL
        // guard, so each must hold a number.
        Cursor gameTargetCursor = db.rawQuery("SELECT * FROM Game_Target WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (gameTargetCursor.getCount() > 0) { // if we have some points to sync
            if (gameTargetCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudGameTarget gameTargetToSync = new CloudTablesDataModel.CloudGameTarget();
                    gameTargetToSync.setID(Integer.parseInt(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("ID"))));
                    // The foreign values GameID, ThrowTypeID and StandID are copied as plain
                    // integers. Nothing checks that the referenced rows exist or are among the
                    // rows being sent.
                    gameTargetToSync.setGameID(Integer.parseInt(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("GameID"))));
                    gameTargetToSync.setThrowTypeID(Integer.parseInt(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("ThrowTypeID"))));
                    gameTargetToSync.setStandID(Integer.parseInt(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("StandID"))));
                    gameTargetToSync.setRound(Integer.parseInt(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("Round"))));

                    // IsEnabled: a stored 1 gives true, and anything else gives false.
                    if(Integer.parseInt(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("IsEnabled"))) == 1){
                        gameTargetToSync.setEnabled(true);
                    }
                    else{
                        gameTargetToSync.setEnabled(false);
                    }

                    gameTargetToSync.setUpdatedWhen(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    gameTargetToSync.setUserID(Globals.userDetails.getEmail());
                    gameTargetToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("IsDeleted"))) == 1){
                        gameTargetToSync.setDeleted(true);
                    }
                    else{
                        gameTargetToSync.setDeleted(false);
                    }
                    cloudTablesDataModel.CloudGameTargetList.add(gameTargetToSync);

                } while (gameTargetCursor.moveToNext());
            }
        }
        gameTargetCursor.close();

        // Machine slots use the same filter. The object gets no ID; it carries the slot number,
        // game, field setup and machine values instead.
        Cursor machineSlotCursor = db.rawQuery("SELECT * FROM Machine_Slot WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (machineSlotCursor.getCount() > 0) { // if we have some points to sync
            if (machineSlotCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudMachineSlot machineSlotToSync = new CloudTablesDataModel.CloudMachineSlot();
                    // GameID may be NULL for a slot. When it is, the setter is not called and the
                    // field keeps its default.
                    if (machineSlotCursor.getString(machineSlotCursor.getColumnIndex("GameID")) != null) {
                        machineSlotToSync.setGameID(Integer.parseInt(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("GameID"))));
                    }
                    machineSlotToSync.setSlotNumber(Integer.parseInt(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("SlotNumber"))));
                    // FieldSetupID is required here, unlike on Game, so a NULL value throws.
                    machineSlotToSync.setFieldSetupID(Integer.parseInt(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("FieldSetupID"))));
                    // MachineID and the three positions are passed through as raw text with no
                    // parsing. Any stored format reaches the cloud object unchanged, and a NULL
                    // becomes null.
                    machineSlotToSync.setMachineID(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("MachineID")));
                    machineSlotToSync.setxPosition(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("xPosition")));
                    machineSlotToSync.setyPosition(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("yPosition")));
                    machineSlotToSync.setzPosition(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("zPosition")));
                    // ClayCount is optional. A NULL skips the setter, and any other value must
                    // parse as an integer.
                    if (machineSlotCursor.getString(machineSlotCursor.getColumnIndex("ClayCount")) != null) {
                        machineSlotToSync.setClayCount(Integer.parseInt(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("ClayCount"))));
                    }

                    // These two flags use a direct boolean expression, which gives the same result
                    // as the if/else pattern elsewhere: exactly 1 gives true.
                    machineSlotToSync.setMachineSelected(Integer.parseInt(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("IsMachineSelected"))) == 1);
                    machineSlotToSync.setDeleted(Integer.parseInt(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("IsDeleted"))) == 1);
                    machineSlotToSync.setUpdatedWhen(machineSlotCursor.getString(machineSlotCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    machineSlotToSync.setUserID(Globals.userDetails.getEmail());
                    machineSlotToSync.setDeviceID(Globals.DeviceID);
                    cloudTablesDataModel.CloudMachineSlotList.add(machineSlotToSync);

                } while (machineSlotCursor.moveToNext());
            }
        }
        machineSlotCursor.close();

        // Presentations use the same filter. Their angle-like values stay as text, while the
        // identifiers are parsed.
        Cursor presentationCursor = db.rawQuery("SELECT * FROM Presentation WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (presentationCursor.getCount() > 0) { // if we have some points to sync
            if (presentationCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudPresentation presentationToSync = new CloudTablesDataModel.CloudPresentation();
                    // GameID and PresentationNo are both required integers. A NULL in either
                    // throws before the object is added.
                    presentationToSync.setGameID(Integer.parseInt(presentationCursor.getString(presentationCursor.getColumnIndex("GameID"))));
                    presentationToSync.setPresentationNo(Integer.parseInt(presentationCursor.getString(presentationCursor.getColumnIndex("PresentationNo"))));
                    // Name and Spring are guarded, so a NULL leaves the object's default in place.
                    // Rotate, Tilt and Roll are not guarded and receive null directly when the
                    // column is NULL.
                    if (presentationCursor.getString(presentationCursor.getColumnIndex("Name")) != null) {
                        presentationToSync.setName(presentationCursor.getString(presentationCursor.getColumnIndex("Name")));
                    }
                    // MachineSlotID is a required integer link to a slot.
                    presentationToSync.setMachineSlotID(Integer.parseInt(presentationCursor.getString(presentationCursor.getColumnIndex("MachineSlotID"))));
                    presentationToSync.setRotate(presentationCursor.getString(presentationCursor.getColumnIndex("Rotate")));
                    presentationToSync.setTilt(presentationCursor.getString(presentationCursor.getColumnIndex("Tilt")));
                    presentationToSync.setRoll(presentationCursor.getString(presentationCursor.getColumnIndex("Roll")));
                    if (presentationCursor.getString(presentationCursor.getColumnIndex("Spring")) != null) {
                        presentationToSync.setSpring(presentationCursor.getString(presentationCursor.getColumnIndex("Spring")));
                    }
                    // SkillLevelNumber must be a whole number. The same requirement recurs for
                    // shooters, trap setups and trap progress.
                    presentationToSync.setSkillLevelNumber(Integer.parseInt(presentationCursor.getString(presentationCursor.getColumnIndex("SkillLevelNumber"))));
                    presentationToSync.setUpdatedWhen(presentationCursor.getString(presentationCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    presentationToSync.setUserID(Globals.userDetails.getEmail());
                    presentationToSync.setDeviceID(Globals.DeviceID);
                    if (Integer.parseInt(presentationCursor.getString(presentationCursor.getColumnIndex("IsDeleted"))) == 1) {
                        presentationToSync.setDeleted(true);
                    } else {
                        presentationToSync.setDeleted(false);
                    }

                    cloudTablesDataModel.CloudPresentationList.add(presentationToSync);

                } while (presentationCursor.moveToNext());
            }
        }
        presentationCursor.close();

        // Throws within a game target use the same filter. GameTargetID, PresentationID and SEQ
        // must all parse.
        Cursor gameTargetThrowCursor = db.rawQuery("SELECT * FROM Game_Target_Throw WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (gameTargetThrowCursor.getCount() > 0) { // if we have some points to sync
            if (gameTargetThrowCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudGameTargetThrow gameTargetThrowToSync = new CloudTablesDataModel.CloudGameTargetThrow();
                    gameTargetThrowToSync.setGameTargetID(Integer.parseInt(gameTargetThrowCursor.getString(gameTargetThrowCursor.getColumnIndex("GameTargetID"))));
                    gameTargetThrowToSync.setPresentationID(Integer.parseInt(gameTargetThrowCursor.getString(gameTargetThrowCursor.getColumnIndex("PresentationID"))));
                    gameTargetThrowToSync.setSEQ(Integer.parseInt(gameTargetThrowCursor.getString(gameTargetThrowCursor.getColumnIndex("SEQ"))));

                    // IsDelay is decoded with the usual rule: 1 means true, and anything else
                    // means false.
                    if(Integer.parseInt(gameTargetThrowCursor.getString(gameTargetThrowCursor.getColumnIndex("IsDelay"))) == 1){
                        gameTargetThrowToSync.setDelay(true);
                    }

                    else{
                        gameTargetThrowToSync.setDelay(false);
                    }

                    // DelayTime is parsed whatever IsDelay holds, so it must be a whole number
                    // even on rows where IsDelay is 0.
                    gameTargetThrowToSync.setDelayTime(Integer.parseInt(gameTargetThrowCursor.getString(gameTargetThrowCursor.getColumnIndex("DelayTime"))));

                    gameTargetThrowToSync.setUpdatedWhen(gameTargetThrowCursor.getString(gameTargetThrowCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    gameTargetThrowToSync.setUserID(Globals.userDetails.getEmail());
                    gameTargetThrowToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(gameTargetThrowCursor.getString(gameTargetThrowCursor.getColumnIndex("IsDeleted"))) == 1){
                        gameTargetThrowToSync.setDeleted(true);
                    }
                    else{
                        gameTargetThrowToSync.setDeleted(false);
                    }
                    cloudTablesDataModel.CloudGameTargetThrowList.add(gameTargetThrowToSync);

                } while (gameTargetThrowCursor.moveToNext());
            }
        }
        gameTargetThrowCursor.close();

        // Stands use the same filter. Only GameID and SEQ are parsed, and Name is copied as text.
        Cursor standCursor = db.rawQuery("SELECT * FROM Stand WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (standCursor.getCount() > 0) { // if we have some points to sync
            if (standCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudStand standToSync = new CloudTablesDataModel.CloudStand();
                    standToSync.setGameID(Integer.parseInt(standCursor.getString(standCursor.getColumnIndex("GameID"))));
                    standToSync.setName(standCursor.getString(standCursor.getColumnIndex("Name")));
                    standToSync.setSEQ(Integer.parseInt(standCursor.getString(standCursor.getColumnIndex("SEQ"))));
                    standToSync.setUpdatedWhen(standCursor.getString(standCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    standToSync.setUserID(Globals.userDetails.getEmail());
                    standToSync.setDeviceID(Globals.DeviceID);
                    // The deletion flag is set inline. It is true only when the stored value is 1.
                    standToSync.setDeleted(Integer.parseInt(standCursor.getString(standCursor.getColumnIndex("IsDeleted"))) == 1);

                    cloudTablesDataModel.CloudStandList.add(standToSync);

                } while (standCursor.moveToNext());
            }
        }
        standCursor.close();

        // Rounds mirror stands field for field: a required GameID, a text Name and a required SEQ.
        Cursor roundCursor = db.rawQuery("SELECT * FROM Round WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (roundCursor.getCount() > 0) { // if we have some points to sync
            if (roundCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudRound roundToSync = new CloudTablesDataModel.CloudRound();
                    roundToSync.setGameID(Integer.parseInt(roundCursor.getString(roundCursor.getColumnIndex("GameID"))));
                    roundToSync.setName(roundCursor.getString(roundCursor.getColumnIndex("Name")));
                    roundToSync.setSEQ(Integer.parseInt(roundCursor.getString(roundCursor.getColumnIndex("SEQ"))));
                    roundToSync.setUpdatedWhen(roundCursor.getString(roundCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    roundToSync.setUserID(Globals.userDetails.getEmail());
                    roundToSync.setDeviceID(Globals.DeviceID);
                    roundToSync.setDeleted(Integer.parseInt(roundCursor.getString(roundCursor.getColumnIndex("IsDeleted"))) == 1);

                    cloudTablesDataModel.CloudRoundList.add(roundToSync);

                } while (roundCursor.moveToNext());
            }
        }
        roundCursor.close();

        // Game progress rows use the same filter. All four integer columns are parsed without NULL
        // guards.
        Cursor gameProgressCursor = db.rawQuery("SELECT * FROM Game_Progress WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (gameProgressCursor.getCount() > 0) { // if we have some points to sync
            if (gameProgressCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudGameProgress gameProgressToSync = new CloudTablesDataModel.CloudGameProgress();
                    gameProgressToSync.setGameID(Integer.parseInt(gameProgressCursor.getString(gameProgressCursor.getColumnIndex("GameID"))));
                    gameProgressToSync.setGameTargetID(Integer.parseInt(gameProgressCursor.getString(gameProgressCursor.getColumnIndex("GameTargetID"))));
                    // ShooterOffsetNumber and Position are copied as integers, with no range check
                    // on either.
                    gameProgressToSync.setShooterOffsetNumber(Integer.parseInt(gameProgressCursor.getString(gameProgressCursor.getColumnIndex("ShooterOffsetNumber"))));
                    gameProgressToSync.setPosition(Integer.parseInt(gameProgressCursor.getString(gameProgressCursor.getColumnIndex("Position"))));
                    gameProgressToSync.setUpdatedWhen(gameProgressCursor.getString(gameProgressCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    gameProgressToSync.setUserID(Globals.userDetails.getEmail());
                    gameProgressToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(gameProgressCursor.getString(gameProgressCursor.getColumnIndex("IsDeleted"))) == 1){
                        gameProgressToSync.setDeleted(true);
                    }
                    else{
                        gameProgressToSync.setDeleted(false);
                    }

                    cloudTablesDataModel.CloudGameProgressList.add(gameProgressToSync);

                } while (gameProgressCursor.moveToNext());
            }
        }
        gameProgressCursor.close();

        // Shooters use the same filter. Name and Color stay text, and the other values are parsed.
        Cursor gameShootersCursor = db.rawQuery("SELECT * FROM Game_Shooters WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (gameShootersCursor.getCount() > 0) { // if we have some points to sync
            if (gameShootersCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudGameShooters gameShooterParticipantsToSync = new CloudTablesDataModel.CloudGameShooters();
                    gameShooterParticipantsToSync.setGameID(Integer.parseInt(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("GameID"))));
                    gameShooterParticipantsToSync.setStandID(Integer.parseInt(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("StandID"))));
                    gameShooterParticipantsToSync.setName(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("Name")));
                    gameShooterParticipantsToSync.setSkillLevelNumber(Integer.parseInt(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("SkillLevelNumber"))));
                    // Color is passed through as the stored text, with no parsing or validation.
                    gameShooterParticipantsToSync.setColor(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("Color")));
                    gameShooterParticipantsToSync.setUpdatedWhen(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    // Position and Yardage are required integers. A NULL or a decimal such as 1.5
                    // throws NumberFormatException.
                    gameShooterParticipantsToSync.setPosition(Integer.parseInt(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("Position"))));
                    gameShooterParticipantsToSync.setYardage(Integer.parseInt(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("Yardage"))));
                    gameShooterParticipantsToSync.setUserID(Globals.userDetails.getEmail());
                    gameShooterParticipantsToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(gameShootersCursor.getString(gameShootersCursor.getColumnIndex("IsDeleted"))) == 1){
                        gameShooterParticipantsToSync.setDeleted(true);
                    }
                    else{
                        gameShooterParticipantsToSync.setDeleted(false);
                    }

                    cloudTablesDataModel.CloudGameShootersList.add(gameShooterParticipantsToSync);

                } while (gameShootersCursor.moveToNext());
            }
        }
        gameShootersCursor.close();

        // Control zones use the same filter. Their start and end bounds are kept as text.
        Cursor controlZoneCursor = db.rawQuery("SELECT * FROM Control_Zone WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (controlZoneCursor.getCount() > 0) { // if we have some points to sync
            if (controlZoneCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudControlZone controlZoneToSync = new CloudTablesDataModel.CloudControlZone();
                    controlZoneToSync.setMachineSlotID(Integer.parseInt(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("MachineSlotID"))));
                    // The roll, rotate, tilt and spring bounds are copied as raw strings. Nothing
                    // checks that a start is not greater than its end, or that the values are
                    // numeric.
                    controlZoneToSync.setRollEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RollEnd")));
                    controlZoneToSync.setRollStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RollStart")));
                    controlZoneToSync.setRotateEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RotateEnd")));
                    controlZoneToSync.setRotateStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RotateStart")));
                    controlZoneToSync.setTiltEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("TiltEnd")));
                    controlZoneToSync.setTiltStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("TiltStart")));
                    controlZoneToSync.setSpringEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("SpringEnd")));
                    controlZoneToSync.setSpringStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("SpringStart")));
                    // ZoneNo and FieldSetupID are the only parsed integers on a zone, and both
                    // must be present.
                    controlZoneToSync.setZoneNo(Integer.parseInt(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("ZoneNo"))));
                    controlZoneToSync.setFieldSetupID(Integer.parseInt(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("FieldSetupID"))));
                    // Mode is free text copied as stored.
                    controlZoneToSync.setMode(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("Mode")));
                    controlZoneToSync.setUpdatedWhen(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    controlZoneToSync.setUserID(Globals.userDetails.getEmail());
                    controlZoneToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("IsDeleted"))) == 1){
                        controlZoneToSync.setDeleted(true);
                    }
                    else{
                        controlZoneToSync.setDeleted(false);
                    }

                    cloudTablesDataModel.CloudControlZoneList.add(controlZoneToSync);

                } while (controlZoneCursor.moveToNext());
            }
        }
        controlZoneCursor.close();

        // Trap setups use the same filter. The angle ranges stay text, while the game, skill and
        // MMD values are parsed.
        Cursor trapSetupCursor = db.rawQuery("SELECT * FROM Trap_Setup WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (trapSetupCursor.getCount() > 0) { // if we have some points to sync
            if (trapSetupCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudTrapSetup trapSetupToSync = new CloudTablesDataModel.CloudTrapSetup();

                    trapSetupToSync.setRollEnd(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("RollEnd")));
                    trapSetupToSync.setRollStart(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("RollStart")));
                    trapSetupToSync.setRotateEnd(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("RotateEnd")));
                    trapSetupToSync.setRotateStart(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("RotateStart")));
                    trapSetupToSync.setTiltEnd(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("TiltEnd")));
                    trapSetupToSync.setTiltStart(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("TiltStart")));
                    // GameID and SkillLevelNumber are required integers.
                    trapSetupToSync.setGameID(Integer.parseInt(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("GameID"))));
                    trapSetupToSync.setSkillLevelNumber(Integer.parseInt(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("SkillLevelNumber"))));
                    // The three MMD values are parsed as integers, so each column must hold a
                    // whole number. The roll and tilt variants are looked up by their
                    // lower-case-initial column names.
                    trapSetupToSync.setMMD(Integer.parseInt(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("MMD"))));
                    trapSetupToSync.setRollMMD(Integer.parseInt(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("rollMMD"))));
                    trapSetupToSync.setTiltMMD(Integer.parseInt(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("tiltMMD"))));

                    trapSetupToSync.setUpdatedWhen(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    trapSetupToSync.setUserID(Globals.userDetails.getEmail());
                    trapSetupToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(trapSetupCursor.getString(trapSetupCursor.getColumnIndex("IsDeleted"))) == 1){
                        trapSetupToSync.setDeleted(true);
                    }
                    else{
                        trapSetupToSync.setDeleted(false);
                    }

                    cloudTablesDataModel.CloudTrapSetupList.add(trapSetupToSync);

                } while (trapSetupCursor.moveToNext());
            }
        }
        trapSetupCursor.close();

        // Trap presentation progress uses the same filter. Each of its six identifying numbers is
        // parsed without a guard.
        Cursor trapPresentationProgressCursor = db.rawQuery("SELECT * FROM Trap_Presentation_Progress WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (trapPresentationProgressCursor.getCount() > 0) { // if we have some points to sync
            if (trapPresentationProgressCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudTrapPresentationProgress trapPresentationProgressToSync = new CloudTablesDataModel.CloudTrapPresentationProgress();

                    trapPresentationProgressToSync.setGameID(Integer.parseInt(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("GameID"))));
                    trapPresentationProgressToSync.setPresentationNo(Integer.parseInt(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("PresentationNo"))));
                    trapPresentationProgressToSync.setShooterID(Integer.parseInt(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("ShooterID"))));
                    trapPresentationProgressToSync.setSkillLevelNumber(Integer.parseInt(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("SkillLevelNumber"))));
                    trapPresentationProgressToSync.setStandNumber(Integer.parseInt(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("StandNumber"))));
                    trapPresentationProgressToSync.setRoundNumber(Integer.parseInt(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("RoundNumber"))));

                    // Status is a flag: a stored 1 gives true, and any other integer gives false.
                    if(Integer.parseInt(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("Status"))) == 1){
                        trapPresentationProgressToSync.setStatus(true);
                    }
                    else{
                        trapPresentationProgressToSync.setStatus(false);
                    }

                    trapPresentationProgressToSync.setUpdatedWhen(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    trapPresentationProgressToSync.setUserID(Globals.userDetails.getEmail());
                    trapPresentationProgressToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(trapPresentationProgressCursor.getString(trapPresentationProgressCursor.getColumnIndex("IsDeleted"))) == 1){
                        trapPresentationProgressToSync.setDeleted(true);
                    }
                    else{
                        trapPresentationProgressToSync.setDeleted(false);
                    }

                    cloudTablesDataModel.CloudTrapPresentationProgressList.add(trapPresentationProgressToSync);

                } while (trapPresentationProgressCursor.moveToNext());
            }
        }
        trapPresentationProgressCursor.close();

        // Game scores use the same filter, the last of the fourteen tables.
        Cursor gameScoreCursor = db.rawQuery("SELECT * FROM Game_Score WHERE IFNULL(CloudUpdatedDateTime, 0) != IFNULL(InDeviceUpdatedDateTime,0) AND UserID = ?", new String[]{String.valueOf(Globals.userDetails.getEmail())});
        if (gameScoreCursor.getCount() > 0) { // if we have some points to sync
            if (gameScoreCursor.moveToFirst()) {
                do {
                    CloudTablesDataModel.CloudGameScore gameScoreToSync = new CloudTablesDataModel.CloudGameScore();

                    // Scores send their own ID, as games and field setups do. GameTargetID,
                    // ShooterID and GameID must also parse.
                    gameScoreToSync.setID(Integer.parseInt(gameScoreCursor.getString(gameScoreCursor.getColumnIndex("ID"))));
                    gameScoreToSync.setGameTargetID(Integer.parseInt(gameScoreCursor.getString(gameScoreCursor.getColumnIndex("GameTargetID"))));

                    // IsHit and IsGunFailure are decoded independently with the same 1-means-true
                    // rule. Nothing stops both from being true on the same score.
                    if(Integer.parseInt(gameScoreCursor.getString(gameScoreCursor.getColumnIndex("IsHit"))) == 1){
                        gameScoreToSync.setHit(true);
                    }
                    else{
                        gameScoreToSync.setHit(false);
                    }

                    if(Integer.parseInt(gameScoreCursor.getString(gameScoreCursor.getColumnIndex("IsGunFailure"))) == 1){
                        gameScoreToSync.setGunFailure(true);
                    }
                    else{
                        gameScoreToSync.setGunFailure(false);
                    }

                    gameScoreToSync.setShooterID(Integer.parseInt(gameScoreCursor.getString(gameScoreCursor.getColumnIndex("ShooterID"))));
                    gameScoreToSync.setGameID(Integer.parseInt(gameScoreCursor.getString(gameScoreCursor.getColumnIndex("GameID"))));

                    gameScoreToSync.setUpdatedWhen(gameScoreCursor.getString(gameScoreCursor.getColumnIndex("InDeviceUpdatedDateTime")));
                    gameScoreToSync.setUserID(Globals.userDetails.getEmail());
                    gameScoreToSync.setDeviceID(Globals.DeviceID);
                    if(Integer.parseInt(gameScoreCursor.getString(gameScoreCursor.getColumnIndex("IsDeleted"))) == 1){
                        gameScoreToSync.setDeleted(true);
                    }
                    else{
                        gameScoreToSync.setDeleted(false);
                    }

                    cloudTablesDataModel.CloudGameScoreList.add(gameScoreToSync);

                } while (gameScoreCursor.moveToNext());
            }
        }
        gameScoreCursor.close();

        // The filled model is returned with one list per table. The database handle is left open,
        // because only the cursors are closed.
        return cloudTablesDataModel;
    }

}
