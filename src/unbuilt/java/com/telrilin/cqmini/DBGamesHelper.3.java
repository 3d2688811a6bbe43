/*
 * Builds the SQLite schema for a game-setup and scoring database as a list of CREATE TABLE IF NOT
 * EXISTS statements, then passes the whole list to CreateTables with the database it was given.
 * The statements collect in the TableQuerys field, so all of them must be added before
 * CreateTables runs, which the single call at the end of BuildTablesStructure ensures. Most tables
 * point back to Game through a GameID column, while presentations, throws and control zones link
 * through Machine_Slot and Game_Target.
 */
package com.telrilin.cqmini;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;

public class DBGamesHelper extends SQLiteOpenHelper {
    /**
     * Holds the statements in the order they are added; nothing here clears it, so each further
     * call to BuildTablesStructure on the same instance appends another full set after the first.
     */
    private ArrayList<String> TableQuerys = new ArrayList<String>();

    // Collects the CREATE TABLE statements and hands them to CreateTables
    public void BuildTablesStructure(SQLiteDatabase database) {
        // Game's ID is a plain INTEGER rather than a PRIMARY KEY, so SQLite neither assigns it nor
        // rejects duplicates or nulls, and callers must supply it. Game is created before
        // Game_Type even though it references that table, which SQLite accepts because it resolves
        // foreign keys when rows are written, not when tables are created.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Game (" +
                "ID INTEGER, " +
                "GameTypeID INTEGER, " +
                "FieldSetupID INTEGER, " +
                "TrapType INTEGER DEFAULT 0, " +
                "TrapUsePresentations INTEGER DEFAULT 0, " +
                "Name TEXT, " +
                "FOREIGN KEY(GameTypeID) REFERENCES Game_Type (ID))");

        // ID INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so an insert that
        // leaves out ID gets the next free number, for example 1 in an empty table.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Game_Type (" +
                "ID INTEGER PRIMARY KEY, " +
                "Name TEXT)");

        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Throw_Type (" +
                "ID INTEGER PRIMARY KEY, " +
                "Name TEXT)");

        // As in Game, this ID is not a key and is filled in by the caller; IsEnabled is a 0/1 flag
        // that is 0 when an insert leaves it out.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Game_Target (" +
                "ID INTEGER, " +
                "GameID INTEGER, " +
                "ThrowTypeID INTEGER, " +
                "StandID INTEGER, " +
                "Round INTEGER, " +
                "IsEnabled INTEGER DEFAULT 0 , " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID) , " +
                "FOREIGN KEY(ThrowTypeID) REFERENCES Throw_Type (ID))");

        // Positions are stored as TEXT, so numeric coordinates come back as strings and compare as
        // text, where "10" sorts before "9".
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Machine_Slot (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "SlotNumber INTEGER, " +
                "FieldSetupID INTEGER, " +
                "MachineID INTEGER, " +
                "xPosition TEXT, " +
                "yPosition TEXT, " +
                "zPosition TEXT," +
                "IsMachineSelected INTEGER DEFAULT 0, " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID))");

        // Rotate, Tilt, Roll and Spring are TEXT like the slot positions, while the matching
        // ranges in Control_Zone and Trap_Setup are INTEGER, so code moving values between them
        // has to convert.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Presentation (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "PresentationNo INTEGER, " +
                "Name TEXT, " +
                "MachineSlotID INTEGER, " +
                "Rotate TEXT, " +
                "Tilt TEXT, " +
                "Roll TEXT, " +
                "Spring TEXT," +
                "SkillLevelNumber INTEGER DEFAULT 0, " +
                " FOREIGN KEY(GameID) REFERENCES Game (ID), " +
                "FOREIGN KEY(MachineSlotID) REFERENCES Machine_Slot (ID))");

        // IsDelay and DelayTime both default to 0, so a throw row inserted without either has no
        // delay flag and a delay of 0.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Game_Target_Throw (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameTargetID INTEGER, " +
                "PresentationID INTEGER, " +
                "SEQ INTEGER, " +
                "IsDelay INTEGER DEFAULT 0, " +
                "DelayTime INTEGER DEFAULT 0, " +
                " FOREIGN KEY(GameTargetID) REFERENCES Game_Target (ID))");

        //Stand entity for stands at field
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Stand (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "Name TEXT, " +
                "SEQ INTEGER, " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID))");

        //Round Entity
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Round (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "Name TEXT, " +
                "SEQ INTEGER, " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID))");

        //Game Progress entity to save progress for game
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Game_Progress (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "GameTargetID INTEGER, " +
                "ShooterOffsetNumber INTEGER, " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID))");

        //Entity to save selected players for current game
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Game_Shooters (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "StandID INTEGER, " +
                "Name TEXT , " +
                "SkillLevelNumber INTEGER DEFAULT 0 , " +
                "Color TEXT, " +
                "FOREIGN KEY(GameID) REFERENCES Game (ID), " +
                "FOREIGN KEY(StandID) REFERENCES Stand (ID))");

        // Each movement axis is stored as a Start and End pair of integers; nothing in the
        // statement requires Start to be below End.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Control_Zone (" +
                "ID INTEGER PRIMARY KEY, " +
                "MachineSlotID INTEGER, " +
                "RollEnd INTEGER, " +
                "RollStart INTEGER, " +
                "RotateEnd INTEGER, " +
                "RotateStart INTEGER, " +
                "TiltEnd INTEGER, " +
                "TiltStart INTEGER, " +
                "SpringEnd INTEGER, " +
                "SpringStart INTEGER, " +
                "ZoneNo INTEGER, " +
                "FieldSetupID INTEGER, " +
                "Mode TEXT, " +
                "FOREIGN KEY(MachineSlotID) REFERENCES Machine_Slot (SlotNumber))");

        // Field_Setup has no key of its own: its ID is whatever the caller writes, and IsActive
        // defaults to 0 for new rows.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Field_Setup (" +
                "ID INTEGER, " +
                "Name TEXT," +
                "IsActive INTEGER DEFAULT 0, " +
                "FOREIGN KEY(ID) REFERENCES Game (FieldSetupID))");

        // With no ID column, rows here can only be told apart by their column values or by
        // SQLite's hidden rowid.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Trap_Setup (" +
                "RollEnd INTEGER, " +
                "RollStart INTEGER, " +
                "RotateEnd INTEGER, " +
                "RotateStart INTEGER, " +
                "TiltEnd INTEGER, " +
                "TiltStart INTEGER, " +
                "GameID INTEGER, " +
                "SkillLevelNumber INTEGER, " +
                "MMD INTEGER, " +
                "rollMMD INTEGER, " +
                "tiltMMD INTEGER, " +
                " FOREIGN KEY(GameID) REFERENCES Game (ID))");


        // Status defaults to 0 for every new row; ShooterID, StandNumber and RoundNumber carry no
        // foreign key, so GameID is the only declared link.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Trap_Presentation_Progress (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "PresentationNo INTEGER, " +
                "ShooterID INTEGER , " +
                "SkillLevelNumber INTEGER , " +
                "StandNumber INTEGER , " +
                "RoundNumber INTEGER , " +
                "Status INTEGER  DEFAULT 0, " +
                " FOREIGN KEY(GameID) REFERENCES Game (ID))");

        // Has the same range and MMD columns as Trap_Setup but no GameID, so its rows are not tied
        // to any game.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Trap_Setup_config (" +
                "RollEnd INTEGER, " +
                "RollStart INTEGER, " +
                "RotateEnd INTEGER, " +
                "RotateStart INTEGER, " +
                "TiltEnd INTEGER, " +
                "TiltStart INTEGER, " +
                "SkillLevelNumber INTEGER, " +
                "MMD INTEGER, " +
                "rollMMD INTEGER, " +
                "tiltMMD INTEGER )");


        // Rememberme defaults to 0; the column types are written in lower case here, which SQLite
        // treats the same as upper case.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Users (" +
                "ID integer PRIMARY KEY, " +
                "Email text, " +
                "FirstName text, " +
                "LastName text, " +
                "PhoneNumber text, " +
                "Password text," +
                "Rememberme integer default 0)");

        // IsHit, IsGunFailure and IsDeleted are 0/1 flags defaulting to 0. The two date-time
        // columns are TEXT here, whereas later tables declare them INTEGER, so readers must use
        // the type of each table.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Game_Score (" +
                "ID integer PRIMARY KEY, " +
                "GameTargetID INTEGER, " +
                "IsHit INTEGER default 0, " +
                "IsGunFailure INTEGER default 0, " +
                "ShooterID INTEGER, " +
                "GameID INTEGER, " +
                "IsDeleted INTEGER DEFAULT 0, " +
                "UserID INTEGER, " +
                "DeviceID TEXT, " +
                "InDeviceUpdatedDateTime TEXT, " +
                "CloudUpdatedDateTime TEXT " +
                ")");

        // Has no ID or primary key, so a machine slot for a game can only be found by GameID
        // together with SlotNumber, and nothing stops two rows with the same pair.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Game_Machine_Position (" +
                "GameID INTEGER, " +
                "SlotNumber INTEGER, " +
                "MachineName TEXT, " +
                "Position INTEGER, " +
                "IsDeleted INTEGER DEFAULT 0, " +
                "UserID INTEGER, " +
                "DeviceID TEXT, " +
                "InDeviceUpdatedDateTime TEXT, " +
                "CloudUpdatedDateTime TEXT" +
                ")");

        // Carries the same sync columns as Game_Score but with INTEGER date-times; the GameID type
        // is written as Integer, which SQLite reads as INTEGER.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Trap_Setup_config_Random (" +
                "RollEnd INTEGER, " +
                "RollStart INTEGER, " +
                "RotateEnd INTEGER, " +
                "RotateStart INTEGER, " +
                "TiltEnd INTEGER, " +
                "TiltStart INTEGER, " +
                "ThrowType INTEGER, " +
                "GameID Integer, " +
                "MMD INTEGER, " +
                "rollMMD INTEGER, " +
                "tiltMMD INTEGER, " +
                "UserID INTEGER, " +
                "DeviceID TEXT, " +
                "InDeviceUpdatedDateTime INTEGER, " +
                "CloudUpdatedDateTime INTEGER " +
                ")");

        // Repeats the Rotate, Tilt, Roll and Spring text columns of Presentation alongside
        // per-shooter level, stand and round numbers; Status and IsDeleted start at 0.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Competition_mode (" +
                "ID INTEGER PRIMARY KEY, " +
                "GameID INTEGER, " +
                "ShooterID INTEGER , " +
                "Level INTEGER , " +
                "StandNumber INTEGER , " +
                "RoundNumber INTEGER , " +
                "Status INTEGER  DEFAULT 0, " +
                "MachineSlotID INTEGER, " +
                "MachineID INTEGER, " +
                "Rotate TEXT, " +
                "Tilt TEXT, " +
                "Roll TEXT, " +
                "Spring TEXT," +
                "UserID INTEGER, " +
                "DeviceID TEXT, " +
                "InDeviceUpdatedDateTime INTEGER, " +
                "CloudUpdatedDateTime INTEGER, " +
                "IsDeleted INTEGER DEFAULT 0, " +
                " FOREIGN KEY(GameID) REFERENCES Game (ID))");


        // Vibrate has no default, so a row inserted without it stores NULL rather than 0.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS " +
                "Settings (" +
                "ID INTEGER PRIMARY KEY, " +
                "Vibrate INTEGER, " +
                "UserID INTEGER, " +
                "DeviceID TEXT, " +
                "InDeviceUpdatedDateTime INTEGER, " +
                "CloudUpdatedDateTime INTEGER, " +
                "IsDeleted INTEGER DEFAULT 0 " +
                ")");


        // Comes after every statement has been added to TableQuerys. Because each statement uses
        // IF NOT EXISTS, running them leaves a table that already exists on the device with its
        // old columns, so a column added here does not reach existing databases.
        CreateTables(database);
    }

}
