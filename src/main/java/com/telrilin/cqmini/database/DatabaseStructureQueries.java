/*
 * Supplies the SQL text for schema changes: new tables for mini bunker settings and for flurry
 * level, play and target data, added columns, and one dropped table. Each method only returns a
 * string, and the migration classes pass these to SQLiteDatabase.execSQL one version step at a
 * time. Creation uses IF NOT EXISTS and dropping uses IF EXISTS, so those statements run without
 * error when the table state already matches.
 */
package com.telrilin.cqmini.database;

public class DatabaseStructureQueries {

    public static String createTable_MiniBunkerGameSettings() {
        // ID INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert that omits ID gets a new
        // value. Tilt falls back to 40 and MachineID to 0 when they are not given.
        return "CREATE TABLE IF NOT EXISTS MiniBunkerGameSettings " +
                "(ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "MachineID INTEGER DEFAULT 0, " +
                "Tilt INTEGER DEFAULT 40, " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID))";
    }

    public static String createTable_MiniBunkerShooterSettings() {
        // YearID and SchemeID default to 0, and ShooterID points at Game_Shooters rather than at
        // Game.
        return "CREATE TABLE IF NOT EXISTS MiniBunkerShooterSettings " +
                "(ID INTEGER PRIMARY KEY, " +
                "ShooterID INTEGER, " +
                "YearID INTEGER DEFAULT 0, " +
                "SchemeID INTEGER DEFAULT 0, " +
                "FOREIGN KEY(ShooterID) REFERENCES Game_Shooters (ID))";
    }

    public static String addMachineSlotColumn_MachineSlotTimePercentage() {
        // SQLite fills the new column with the default for every existing row, so old slots read
        // 0.
        return "ALTER TABLE Machine_Slot ADD COLUMN MachineTimePercentage INTEGER DEFAULT 0";
    }

    public static String addFieldSetupColumn_FieldSetupCreatedFromSetup() {
        return "ALTER TABLE Field_Setup ADD COLUMN CreatedFromSetup INTEGER DEFAULT 0";
    }

    public static String createTable_FlurryGameLevelSettings() {
        // The table name FluryGameLevelSettings written here must match the one used by the ALTER
        // statements below and by FlurryGameQueries. LevelId points at a Field_Setup row.
        return "CREATE TABLE IF NOT EXISTS FluryGameLevelSettings " +
                "(ID INTEGER PRIMARY KEY, " +
                "LevelId INTEGER, " +
                "SimultaneousBirdsCount INTEGER, " +
                "ShortestDelay INTEGER, " +
                "LongestDelay INTEGER, " +
                "MoveAllMachines BOOLEAN DEFAULT FALSE, " +
                "MinRotateDegrees INTEGER DEFAULT 0, " +
                "MinRollDegrees INTEGER DEFAULT 0, " +
                "MinTiltDegrees INTEGER DEFAULT 0, " +
                "FOREIGN KEY(LevelId) REFERENCES Field_Setup (ID))";
    }

    public static String createTable_FlurryPlayData() {
        // Holds one row per play step of a game, identified by GameID and SEQ; FlurryTargetsData
        // rows are looked up by the same pair.
        return "CREATE TABLE IF NOT EXISTS FlurryPlayData " +
                "(ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "SEQ INTEGER, " +
                "Stand INTEGER, " +
                "Round INTEGER, " +
                "PlayerId INTEGER, " +
                "TargetsCount INTEGER, " +
                "TargetsThrown INTEGER, " +
                "TargetsHit INTEGER, " +
                "GameTargetId INTEGER, " +
                "ThrowType INTEGER, " +
                "PLaySubsequencePosition INTEGER, " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID))";
    }

    public static String createTable_FlurryTargetsData() {
        // Per-target rows for a step. The second foreign key ties SEQ to FlurryPlayData.SEQ rather
        // than to an ID.
        return "CREATE TABLE IF NOT EXISTS FlurryTargetsData " +
                "(ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "SEQ INTEGER, " +
                "Subsequence INTEGER, " +
                "MachineID INTEGER, " +
                "Delay INTEGER, " +
                "Rotate INTEGER, " +
                "Roll INTEGER, " +
                "Tilt INTEGER, " +
                "ShouldFire INTEGER, " +
                "MoveAllMachines INTEGER, " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID), " +
                "FOREIGN KEY(SEQ) REFERENCES FlurryPlayData (SEQ))";
    }

    public static String addGameShootersColumn_UseScore() {
        // With a default of 1, existing shooters read as using score after the upgrade.
        return "ALTER TABLE Game_Shooters ADD COLUMN UseScore INTEGER DEFAULT 1";
    }

    public static String dropTable_GameMachinePosition() {
        // Removes the table with all its rows; IF EXISTS makes this a no-op when the table is
        // already gone.
        return "DROP TABLE IF EXISTS Game_Machine_Position";
    }

    public static String addMoveAllMachinesColumn_FlurryGameLevelSettings() {
        // SQLite accepts ADD without the COLUMN keyword, and existing rows take the declared
        // default.
        return "ALTER TABLE FluryGameLevelSettings ADD MoveAllMachines BOOLEAN DEFAULT FALSE";
    }

    public static String addMoveAllMachinesColumn_FlurryTargetsData() {
        return "ALTER TABLE FlurryTargetsData ADD MoveAllMachines BOOLEAN DEFAULT FALSE";
    }

    public static String addMinRotateDegreeColumn_FlurryGameLevelSettings() {
        // Each ALTER adds a single column because SQLite's ADD COLUMN takes one column per
        // statement. All three minimum-degree columns default to 0.
        return "ALTER TABLE FluryGameLevelSettings ADD MinRotateDegrees INTEGER DEFAULT 0";
    }

    public static String addMinRollDegreeColumn_FlurryGameLevelSettings() {
        return "ALTER TABLE FluryGameLevelSettings ADD MinRollDegrees INTEGER DEFAULT 0";
    }

    public static String addMinTiltDegreeColumn_FlurryGameLevelSettings() {
        return "ALTER TABLE FluryGameLevelSettings ADD MinTiltDegrees INTEGER DEFAULT 0";
    }
}
