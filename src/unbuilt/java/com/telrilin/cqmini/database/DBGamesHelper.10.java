package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.MachineClayDataModel;
import com.telrilin.cqmini.DataModels.MachineDataModel;
import com.telrilin.cqmini.DataModels.TTTMachineSlotDataModel;
import com.telrilin.cqmini.Globals;
import java.util.ArrayList;
import java.util.List;

public class DBGamesHelper extends SQLiteOpenHelper {

    /**
     * Returns one row per non-deleted field setup, ordered by Level. MachinesSlotsCount comes from
     * a correlated subquery, so it counts only non-deleted slots and is not inflated by the joins.
     * GROUP BY FS.ID collapses the join fan-out back to one row.
     */
    public Cursor getFieldSetup() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The Control_Zone join matches on slot number alone, without the setup id. It adds no
        // selected column, and the grouping removes its duplicates.
        String sql = "SELECT FS.Level, FS.ID AS FieldSetupID, FS.Name AS Name, FS.IsActive, FS.GameTypeID, FS.CreatedFromSetup" +
                "       ,(SELECT COUNT(1) " +
                " FROM Machine_Slot WHERE FieldSetupID = FS.ID " +
                " AND IsDeleted = 0) AS MachinesSlotsCount\n" +
                "                FROM Field_Setup FS\n" +
                "                LEFT JOIN Machine_Slot MS\n" +
                "                ON MS.FieldSetupID = FS.ID\n" +
                "                LEFT JOIN Control_Zone CZ\n" +
                "                ON CZ.MachineSlotID = MS.SlotNumber\n" +
                "                WHERE FS.IsDeleted = 0 " +
                "\t\t\t\tGROUP BY FS.ID ORDER BY Level";
        Cursor res = db.rawQuery(sql, null);

        return res;
    }

    /**
     * Unlike getFieldSetup, this keeps only levels (Level > 0) of one game type. MS.MachineID is
     * not grouped, so it is taken from one slot row of each group and is null for a setup with no
     * slots.
     */
    public Cursor getFieldSetupPlayerLevel(int gameTypeID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT FS.Level, FS.ID AS FieldSetupID, FS.Name AS Name, FS.IsActive, MS.MachineID, FS.GameTypeID" +
                "       ,(SELECT COUNT(1) " +
                " FROM Machine_Slot WHERE FieldSetupID = FS.ID " +
                " AND IsDeleted = 0) AS MachinesSlotsCount\n" +
                "                FROM Field_Setup FS\n" +
                "                LEFT JOIN Machine_Slot MS\n" +
                "                ON MS.FieldSetupID = FS.ID\n" +
                "                LEFT JOIN Control_Zone CZ\n" +
                "                ON CZ.MachineSlotID = MS.SlotNumber\n" +
                "                WHERE FS.IsDeleted = 0 AND Level > 0 AND FS.GameTypeID = " + gameTypeID + "" +
                "\t\t\t\tGROUP BY FS.ID ORDER BY Level", null);
        return res;
    }

    /**
     * A field setup is a level when its CreatedFromSetup points at another setup. Zero means it is
     * a top-level setup. An unknown id also gives false.
     */
    public boolean isLevel(int fieldSetupId) {
        boolean isLevel = false;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM Field_Setup WHERE ID = " + fieldSetupId, null);
        if (c.moveToFirst()) {
            int parentFieldSetupId = c.getInt(c.getColumnIndex("CreatedFromSetup"));
            isLevel = parentFieldSetupId != 0;
        }
        c.close();
        return isLevel;
    }

    public Cursor getFieldSetupDetails(String machineSlotID, int fieldSetuID) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The subquery must return one active setup. If several are active, SQLite uses the first
        // row it finds. If none is active, the cursor is empty. Grouping by ZoneNo keeps one row
        // per zone of the given slot.
        return db.rawQuery("SELECT CZ.ZoneNo, CZ.MachineSlotID, CZ.RotateStart, CZ.RotateEnd, CZ.Mode, CZ.RollStart, CZ.RollEnd, CZ.TiltStart, CZ.TiltEnd, CZ.SpringStart, CZ.SpringEnd, MS.MachineID AS MachineName, FS.ID AS FieldSetupID, FS.Name AS FieldSetupName FROM Control_Zone CZ INNER JOIN Machine_Slot MS ON CZ.FieldSetupID = MS.FieldSetupID AND CZ.MachineSlotID = MS.slotNumber INNER JOIN Field_Setup FS ON FS.ID = MS.FieldSetupID WHERE FS.ID = (SELECT ID FROM Field_Setup WHERE IsActive = 1 AND IsDeleted = 0) AND CZ.MachineSlotID = ? AND CZ.IsDeleted = 0 GROUP BY CZ.ZoneNo",
                new String[]{String.valueOf(machineSlotID)});

    }

    // Control zones of the levels that were created from the given field setup
    public Cursor getLevelsControlZonesOfParentFieldSetup(int fieldSetupId) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT CZ.*, MS.MachineID AS MachineName, FS.ID AS FieldSetupID, FS.Name AS FieldSetupName, FS.Level AS Level FROM Control_Zone CZ INNER JOIN Machine_Slot MS ON CZ.FieldSetupID = MS.FieldSetupID AND CZ.MachineSlotID = MS.slotNumber INNER JOIN Field_Setup FS ON FS.ID = MS.FieldSetupID WHERE FS.isDeleted = 0 AND FS.CreatedFromSetup = " + fieldSetupId + " AND CZ.IsDeleted = 0 ", null);
    }

    public Cursor getFieldSetupMachineSlots() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The first row is a synthetic "All" entry with slot 0 and clay count 0, so a picker can
        // offer every machine. The real slots of the active setup follow it. FS.IsDeleted is not
        // checked here.
        Cursor res = db.rawQuery("" +
                "\t\tSELECT '0' AS SlotNumber, 'All' AS MachineID, '0' AS ClayCount \n" +
                "\t\tUNION all\n" +
                "\t\tSELECT MS.SlotNumber,MachineID,ClayCount FROM Machine_Slot MS\n        INNER JOIN Field_Setup FS\n        ON MS.FieldSetupID = FS.ID\n        AND FS.IsActive = 1  AND MS.IsDeleted = 0", null);
        return res;
    }

    public List<TTTMachineSlotDataModel> getMachineSlotDataFromActiveFieldSetupForTTTGame() {
        List<TTTMachineSlotDataModel> data = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.SlotNumber, MS.MachineID FROM " +
                "Machine_Slot MS\n        INNER JOIN Field_Setup FS\n        ON MS.FieldSetupID = FS.ID\n        AND FS.IsActive = 1  AND MS.IsDeleted = 0", null);
        if (cursor.moveToFirst()) {
            do {
                TTTMachineSlotDataModel machineSlotDataModel = new TTTMachineSlotDataModel();
                machineSlotDataModel.setMachineSlotID(cursor.getString
                        (cursor.getColumnIndex("SlotNumber")));
                machineSlotDataModel.setMachineName(cursor.getString
                        (cursor.getColumnIndex("MachineID")));
                data.add(machineSlotDataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;

    }


    /**
     * SlotNumber is read with getInt here but with getString in the TTT variant. Both read the
     * same column.
     */
    public List<MachineDataModel> getMachineSlotDataFromActiveFieldSetup() {
        List<MachineDataModel> data = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.SlotNumber, " +
                "MS.MachineID FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID AND FS.IsActive = 1  AND MS.IsDeleted = 0", null);
        if (cursor.moveToFirst()) {
            do {
                MachineDataModel machineSlotDataModel = new MachineDataModel();
                machineSlotDataModel.setSlotId
                        (cursor.getInt(cursor.getColumnIndex("SlotNumber")));
                machineSlotDataModel.setName
                        (cursor.getString(cursor.getColumnIndex("MachineID")));
                data.add(machineSlotDataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }

    public List<MachineClayDataModel> getMachineClayDataFromActiveFieldSetup() {
        List<MachineClayDataModel> data = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.ClayCount, " +
                "MS.MachineID FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID AND FS.IsActive = 1  AND MS.IsDeleted = 0", null);
        if (cursor.moveToFirst()) {
            do {
                data.add(new MachineClayDataModel(
                        cursor.getString(cursor.getColumnIndex("MachineID")),
                        cursor.getInt(cursor.getColumnIndex("ClayCount"))));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }

    /**
     * Returns null when the active setup has no non-deleted slot with this machine name. If
     * several slots match, only the first row is used.
     */
    public MachineClayDataModel getMachineClayDataFromActiveFieldSetupByName(String machineName) {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.ClayCount, " +
                "MS.MachineID FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID AND FS.IsActive = 1  AND MS.IsDeleted = 0 AND MS.MachineID = ?",
                new String[]{String.valueOf(machineName)});
        MachineClayDataModel data = null;
        if (cursor.moveToFirst()) {
            data = new MachineClayDataModel(
                    cursor.getString(cursor.getColumnIndex("MachineID")),
                    cursor.getInt(cursor.getColumnIndex("ClayCount")));
        }
        cursor.close();

        return data;
    }


    /**
     * Returns null when no slot matches. The first matching row wins, and its slot number is kept
     * as a string.
     */
    public TTTMachineSlotDataModel getMachineDataFromActiveFieldSetupByName(String machineName) {
        TTTMachineSlotDataModel machineSlotDataModel = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT MS.SlotNumber, MS.MachineID, MS.ClayCount " +
                "FROM " +
                "Machine_Slot MS\n        INNER JOIN Field_Setup FS\n        ON MS.FieldSetupID = FS.ID\n  " +
                "      AND FS.IsActive = 1  AND MS.IsDeleted = 0 AND MS.MachineID = ?",
                new String[]{String.valueOf(machineName)});
        if (cursor.moveToFirst()) {
            machineSlotDataModel = new TTTMachineSlotDataModel();
            machineSlotDataModel.setMachineSlotID(cursor.getString
                    (cursor.getColumnIndex("SlotNumber")));
            machineSlotDataModel.setMachineName(cursor.getString
                    (cursor.getColumnIndex("MachineID")));
            machineSlotDataModel.setClayCount(cursor.getInt
                    (cursor.getColumnIndex("ClayCount")));
        }
        cursor.close();

        return machineSlotDataModel;

    }

    public Cursor checkForActiveFieldSetup() {
        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT(1) with bare ID and Name columns always yields exactly one row. With no active
        // setup, ActiveCount is 0 and the IFNULLs turn the missing columns into 0 and ''. With
        // several active setups, ID and Name come from one of them.
        String sql = "SELECT COUNT(1) AS ActiveCount, IFNULL(ID,0) AS ActiveFieldSetupID, IFNULL(Name, '') AS FieldSetupName  FROM Field_Setup WHERE IsActive = 1 AND IsDeleted = 0";

        Cursor res = db.rawQuery(sql, null);

        return res;
    }

    public Cursor getFieldSetupDetailsForMachines(int fieldSetupID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM Machine_Slot WHERE FieldSetupID = " + fieldSetupID + " AND IsDeleted = 0";
        return db.rawQuery(sql, null);
    }

    public Cursor getMachineSlotFromActiveFieldSetupByMachineName(String machineName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FieldSetupQueries.getMachineSlotFromActiveFieldSetupByMachineName(machineName);
        return db.rawQuery(sql, null);
    }

    public void updateClayCount(String machineName, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The active setup id is read on each call and spliced into the clause, so the update
        // reaches only slots of the top-level active setup. If none is active, the id is 0 and no
        // row changes.
        String whereClause = "MachineID = ? AND FieldSetupID = " + getActiveFieldSetupId();
        db.update("Machine_Slot", contentValues, whereClause, new String[]{String.valueOf(machineName)});
    }

    public Cursor getGameLevelsCount(int parentFieldSetupId, int gameTypeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FieldSetupQueries.getGameLevelsCount(parentFieldSetupId, gameTypeId);
        return db.rawQuery(sql, null);
    }

    public void insertFieldSetup(ContentValues contentValues) {
        // insert returns -1 on a constraint failure rather than throwing, and that result is
        // discarded here.
        SQLiteDatabase db = getWritableDatabase();
        db.insert("Field_Setup", null, contentValues);
    }

    public void updateFieldSetup(int id, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "ID = " + id;
        db.update("Field_Setup", contentValues, whereClause, null);
    }

    public void insertMachineSlot(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("Machine_Slot", null, contentValues);
    }

    /**
     * A slot is addressed by its (SlotNumber, FieldSetupID) pair, not by the row ID. The same slot
     * number exists once per setup.
     */
    public void updateMachineSlot(int fieldSetupId, int slotNumber, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "SlotNumber=" + slotNumber + " AND FieldSetupID = " + fieldSetupId;
        db.update("Machine_Slot", contentValues, whereClause, null);
    }

    /**
     * This renames the machine in every setup and level at once, including soft-deleted slots,
     * because the WHERE has no setup filter.
     */
    public void updateMachineNameInSlot(String oldName, String newName) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE Machine_Slot SET MachineID = ? WHERE MachineID = ?";
        db.execSQL(sql, new Object[]{String.valueOf(newName), String.valueOf(oldName)});
    }

    /**
     * This is a hard delete by row ID. Most reads here instead filter soft-deleted rows with
     * IsDeleted = 0.
     */
    public void deleteMachineSlot(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Machine_Slot", "ID = " + id, null);
    }

    public void updateClayCount(String machineName, int clayCount) {
        ContentValues details = new ContentValues();
        details.put("ClayCount", clayCount);
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        SQLiteDatabase db = getWritableDatabase();
        // Same rule as the ContentValues overload: with no active top-level setup the clause
        // becomes "FieldSetupID = 0" and the update is a no-op.
        String whereClause = "MachineID = ? AND FieldSetupID = " + getActiveFieldSetupId();

        db.update("Machine_Slot", details, whereClause, new String[]{String.valueOf(machineName)});
    }

    /**
     * Grouping by SlotNumber keeps one row per slot, even if several active setups share slot
     * numbers.
     */
    public Cursor getFieldSeupMachines() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT MS.*, FS.ID AS FieldSetupID FROM Field_Setup FS\n               INNER JOIN Machine_Slot MS\n               ON FS.ID = MS.FieldSetupID\n               WHERE FS.IsActive = 1 AND MS.IsDeleted = 0  GROUP BY MS.SlotNumber ", null);


    }

    public Cursor getFieldSetupZones() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The grouping keeps one row per (slot, zone) pair, so duplicate zone rows from the slot
        // join collapse.
        return db.rawQuery("SELECT CZ.*, FS.Name AS FieldSetupName, FS.ID AS FieldSetupID, FS.Level AS Level, MS.MachineID AS MachineName FROM Control_Zone CZ INNER JOIN Field_Setup FS ON CZ.FieldSetupID = FS.ID INNER JOIN Machine_Slot MS ON FS.ID = MS.FieldSetupID AND CZ.MachineSlotID = MS.SlotNumber WHERE FS.IsActive = 1 AND CZ.IsDeleted = 0 AND MS.IsDeleted = 0 GROUP BY CZ.MachineSlotID, CZ.ZoneNo", null);

    }

    public void insertControlZone(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("Control_Zone", null, contentValues);
    }

    public void updateControlZone(int fieldSetupId, int slotNumber, int zoneNumber, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = FieldSetupQueries.getControlZoneClause(fieldSetupId, slotNumber, zoneNumber);
        db.update("Control_Zone", contentValues, whereClause, null);
    }

    public Cursor getControlZones(int fieldSetupId, int machineSlotNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FieldSetupQueries.getControlZones(fieldSetupId, machineSlotNumber);
        return db.rawQuery(sql, null);
    }

    public void deleteControlZone(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Control_Zone", "ID = " + id, null);
    }

    /**
     * Level is part of the grouping, so the same slot and zone number appear once for each level
     * of the game type.
     */
    public Cursor getFieldSeupZonesLevel(int gameTypeID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT CZ.*, FS.Name AS FieldSetupName, FS.ID AS FieldSetupID, FS.Level, MS.MachineID AS MachineName FROM Control_Zone CZ INNER JOIN Field_Setup FS ON CZ.FieldSetupID = FS.ID INNER JOIN Machine_Slot MS ON FS.ID = MS.FieldSetupID AND CZ.MachineSlotID = MS.SlotNumber WHERE CZ.IsDeleted = 0 AND MS.IsDeleted = 0 AND FS.Level > 0 " +
                "AND FS.IsDeleted = 0 AND FS.GameTypeID = " + gameTypeID + " GROUP BY CZ.MachineSlotID, CZ.ZoneNo, FS.Level", null);

        return res;
    }

    public Cursor getFieldSetupZonesByLevelAndGameTypeId(int level, int gameTypeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT CZ.*, FS.Name AS FieldSetupName, FS.ID AS FieldSetupID, FS.Level AS Level, MS.MachineID AS MachineName FROM Control_Zone CZ INNER JOIN Field_Setup FS ON CZ.FieldSetupID = FS.ID INNER JOIN Machine_Slot MS ON FS.ID = MS.FieldSetupID AND CZ.MachineSlotID = MS.SlotNumber WHERE FS.IsDeleted = 0 AND FS.Level = " + level + " AND FS.GameTypeID = " + gameTypeId + " AND CZ.IsDeleted = 0 AND MS.IsDeleted = 0 GROUP BY CZ.MachineSlotID, CZ.ZoneNo", null);
    }

    /**
     * The LEFT JOIN behaves like an inner join because MS.IsDeleted = 0 sits in the WHERE. Setups
     * without slots are dropped, and a setup with several slots appears once per slot.
     */
    public Cursor getAllFieldSetupWithMachines(int gameTypeID) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("\tSELECT FS.*,MS.MachineID FROM Field_Setup FS\n" +
                "\t\t\t\tLEFT JOIN Machine_Slot MS\n" +
                "\t\t\t\tON FS.ID = MS.FieldSetupID\n" +
                "\t\t\t\tWHERE FS.Level > 0 AND MS.IsDeleted = 0" +
                " AND FS.GameTypeID = " + gameTypeID, null);
        return res;
    }

    public Cursor getFlurryLevelSettingsCursor(int fieldSetupId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryLevelSettings(fieldSetupId);
        return db.rawQuery(sql, null);
    }

    public Cursor getFlurryLevelSettingsCursor(int playerLevel, int gameTypeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryLevelSettings(playerLevel, gameTypeId);
        return db.rawQuery(sql, null);
    }

    public Cursor getFlurryGameStandsCursor(int gameId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryGameStands(gameId);
        return db.rawQuery(sql, null);
    }

    /**
     * Flurry level settings are keyed by the field setup id through the LevelId column.
     */
    public void deleteFlurryLevelSettings(int fieldSetupID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("FluryGameLevelSettings", "LevelId = " + fieldSetupID, null);
    }

    public void updateFlurryLevelSettings(int id, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "ID = " + id;
        db.update("FluryGameLevelSettings", contentValues, whereClause, null);
    }

    public void insertFlurryLevelSettings(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("FluryGameLevelSettings", null, contentValues);
    }

    public Cursor getFlurryPlayModelCursor(int gameId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryPlayData(gameId);
        return db.rawQuery(sql, null);
    }

    public Cursor getFlurryTargetModelCursor(int gameId, int seq) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = FlurryGameQueries.getFlurryTargetModels(gameId, seq);
        return db.rawQuery(sql, null);
    }

    public void insertFlurryPlayData(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("FlurryPlayData", null, contentValues);
    }

    public void insertFlurryTarget(ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        db.insert("FlurryTargetsData", null, contentValues);
    }

    /**
     * Play rows and their target rows share GameID, so both are removed together. The two deletes
     * are separate statements, not one transaction.
     */
    public void deleteFlurryPlayData(int gameId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("FlurryPlayData", "GameID = " + gameId, null);
        db.delete("FlurryTargetsData", "GameID = " + gameId, null);
    }

    public void updateFlurryPlayData(int id, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "ID = " + id;
        db.update("FlurryPlayData", contentValues, whereClause, null);
    }

    /**
     * Deleted slots are not filtered, and any active setup, including a level, can match.
     */
    public Cursor getCLayCountFromActiveFieldSetup(int slotNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT MS.* FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID WHERE FS.IsActive = 1 AND MS.SlotNumber = " + slotNumber;
        return db.rawQuery(sql, null);
    }

    /**
     * Returns 0 when no row matches, so callers that build "FieldSetupID = " + this id then match
     * nothing. Rows with a nonzero CreatedFromSetup are levels and are skipped here, even when
     * active.
     */
    public int getActiveFieldSetupId() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT ID FROM Field_Setup where IsActive = 1 AND IsDeleted = 0 AND CreatedFromSetup = 0";
        Cursor c = db.rawQuery(sql, null);
        int id = 0;
        if (c.moveToFirst()) {
            id = c.getInt(c.getColumnIndex("ID"));
        }
        c.close();
        return id;
    }

    public Cursor getCLayCountFromActiveFieldSetupByMachineName(String machineName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT MS.* FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID WHERE FS.IsActive = 1 AND MS.MachineID = ?";
        return db.rawQuery(sql, new String[]{String.valueOf(machineName)});
    }

    /**
     * gameID and isMachineConnected do not affect the query. Only slots marked IsMachineSelected
     * in the active setup are returned, one per slot number.
     */
    public Cursor getFieldSetupSlotAndMachineNameForTRAP(int gameID, boolean isMachineConnected) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "\t\tSELECT MS.SlotNumber, MS.MachineID FROM Machine_Slot MS\n" +
                "\t\t\t\t\tINNER JOIN Field_Setup FS\n" +
                "\t\t\t\t   ON FS.ID = MS.FieldSetupID\n" +
                "                   WHERE FS.IsActive = 1 AND MS.IsDeleted = 0 AND MS.IsMachineSelected = 1 group by MS.SlotNumber";
        Cursor res = db.rawQuery(sql, null);

        return res;
    }

    /**
     * When several rows match, the loop leaves the last row's name. It returns null when none
     * match.
     */
    public String getMachineNameBySlotNumberAndFieldSetupId(int slotNumber, int fieldSetupId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT MachineID FROM Machine_Slot WHERE SlotNumber = " + slotNumber + " AND FieldSetupID = " + fieldSetupId;
        Cursor cursor = db.rawQuery(sql, null);
        String machineName = null;
        if (cursor.moveToFirst()) {
            do {
                machineName = cursor.getString(cursor.getColumnIndex("MachineID"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return machineName;
    }

    /**
     * The slot is addressed by the model's own setup id, not the active one, so this can update a
     * level or an inactive setup.
     */
    public void saveClayCount(FiStandMachinesSetupDataModel dataModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues details = new ContentValues();
        details.put("ClayCount", dataModel.getClayCount());
        details.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        details.put("DeviceID", Globals.DeviceID);
        if (Globals.userDetails != null)
            details.put("UserID", Globals.userDetails.getEmail());
        // The slot number and setup id are concatenated as numbers into the clause. Zero or
        // missing values simply match no row.
        db.update("Machine_Slot", details, "SlotNumber=" +
                dataModel.getMachineSlotNo() + " AND FieldSetupID = " + dataModel.getFieldSetupID(), null);
    }

    public Cursor getTRAPSETUPCONFIG() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Trap_Setup_config", null);
        return res;
    }

    /**
     * This returns the random-throw configuration rows for one game, filtered by throw type. The
     * all-types variant follows.
     */
    public Cursor getTrapSetupConfigRandom(int gameId, int throwType) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Trap_Setup_config_Random WHERE GameID = " + gameId + " AND ThrowType = " + throwType, null);
        return res;
    }

    public Cursor getTrapSetupConfigRandomall(int gameId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Trap_Setup_config_Random WHERE GameID = " + gameId, null);
        return res;
    }

}
