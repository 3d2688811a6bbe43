/*
 * Builds SQL text for reading field setups, their machine slots and levels, and control zones.
 * Integer arguments are appended as they are. String arguments are wrapped in quotes, with any
 * quotes inside them doubled.
 */
package com.telrilin.cqmini.database;

public class FieldSetupQueries {

    /**
     * String.valueOf turns a null name into the text null, so the query then matches a setup
     * literally named null instead of throwing. For example, O'Hare becomes 'O''Hare'.
     */
    public static String getFieldSetupIdByName(String fieldName) {
        return "select field_setup.ID from field_setup where name = " +
                "'" + String.valueOf(fieldName).replace("'", "''") + "' ";
    }

    /**
     * Returns only slots that are not deleted and that belong to a setup which is active, not
     * deleted and has CreatedFromSetup 0.
     */
    public static String getMachineSlotFromActiveFieldSetupByMachineName(String machineName) {
        // Single quotes are doubled so the name stays inside the SQL string literal
        return "SELECT MS.* FROM " +
                "Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID " +
                "WHERE FS.IsActive = 1 AND FS.IsDeleted = 0 AND FS.CreatedFromSetup = 0 AND MS.IsDeleted = 0 AND MS.MachineID = " +
                "'" + String.valueOf(machineName).replace("'", "''") + "'";
    }

    public static String getGameLevelsCount(int parentFieldSetupId, int gameTypeId) {
        // Levels are the setups whose CreatedFromSetup names the parent. Count(level) skips rows
        // whose level is NULL, and the result comes back in a column named Count.
        return "SELECT Count(level) AS Count FROM Field_Setup" +
                " WHERE CreatedFromSetup = " + parentFieldSetupId +
                " AND IsDeleted = 0 AND GameTypeID = " + gameTypeId;
    }

    public static String getControlZones(int fieldSetupId, int machineSlotNumber) {
        // Returns every non-deleted zone of one slot in one setup; the slot argument is compared
        // with MachineSlotID.
        return "SELECT * FROM Control_Zone" +
                " WHERE MachineSlotID = " + machineSlotNumber +
                " AND FieldSetupID = " + fieldSetupId +
                " AND IsDeleted = 0 ";
    }

    public static String getControlZoneClause(int fieldSetupId, int machineSlotId, int zoneNumber) {
        // Returns only a condition with no WHERE keyword, for use where a bare clause is expected.
        // For example, arguments 3, 7 and 2 give FieldSetupID = 3 AND MachineSlotID = 7 AND ZoneNo
        // = 2.
        return "FieldSetupID = " + fieldSetupId +
                " AND MachineSlotID = " + machineSlotId +
                " AND ZoneNo = " + zoneNumber;
    }
}
