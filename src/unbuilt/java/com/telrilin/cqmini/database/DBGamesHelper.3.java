package com.telrilin.cqmini.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;

/**
 * Open helper that owns the app's SQLite schema; every table is created with IF NOT EXISTS, so
 * existing tables and their rows are left untouched when the schema is built again.
 */
public class DBGamesHelper extends SQLiteOpenHelper {
    /**
     * Statements accumulate across calls and are never cleared here, so calling
     * BuildTablesStructure twice on one helper queues every CREATE statement a second time; IF NOT
     * EXISTS keeps a repeat run from failing on tables that already exist.
     */
    private ArrayList <String> TableQuerys = new ArrayList <String>();

    // Collects the SQL statements that define the app's tables, then runs the table-creation step.
    public void BuildTablesStructure(SQLiteDatabase db)
    {
        // Game references Game_Type before Game_Type is created; SQLite accepts this because
        // foreign key targets are checked only when rows are written with foreign key enforcement
        // on, not when tables are created.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game (ID INTEGER, GameTypeID INTEGER, FieldSetupID INTEGER, TrapType INTEGER DEFAULT 0, TrapUsePresentations INTEGER DEFAULT 0, Name TEXT, FOREIGN KEY(GameTypeID) REFERENCES Game_Type (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Type (ID INTEGER PRIMARY KEY, Name TEXT)");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Throw_Type (ID INTEGER PRIMARY KEY, Name TEXT)");
        // Game_Target.ID carries no PRIMARY KEY, so duplicate IDs are possible here even though
        // Game_Target_Throw points at it by ID.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Target (ID INTEGER, GameID INTEGER, ThrowTypeID INTEGER, StandID INTEGER, Round INTEGER, IsEnabled INTEGER DEFAULT 0 , FOREIGN KEY(GameID) REFERENCES Game (ID) , FOREIGN KEY(ThrowTypeID) REFERENCES Throw_Type (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Machine_Slot (ID INTEGER PRIMARY KEY, GameID INTEGER, SlotNumber INTEGER, FieldSetupID INTEGER, MachineID INTEGER, xPosition TEXT, yPosition TEXT, zPosition TEXT,IsMachineSelected INTEGER DEFAULT 0, FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Presentation (ID INTEGER PRIMARY KEY, GameID INTEGER, PresentationNo INTEGER, Name TEXT, MachineSlotID INTEGER, Rotate TEXT, Tilt TEXT, Roll TEXT, Spring TEXT,SkillLevelNumber INTEGER DEFAULT 0,  FOREIGN KEY(GameID) REFERENCES Game (ID), FOREIGN KEY(MachineSlotID) REFERENCES Machine_Slot (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Target_Throw (ID INTEGER PRIMARY KEY, GameTargetID INTEGER, PresentationID INTEGER, SEQ INTEGER, IsDelay INTEGER DEFAULT 0, DelayTime INTEGER DEFAULT 0,  FOREIGN KEY(GameTargetID) REFERENCES Game_Target (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Stand (ID INTEGER PRIMARY KEY, GameID INTEGER, Name TEXT, SEQ INTEGER, FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Round (ID INTEGER PRIMARY KEY, GameID INTEGER, Name TEXT, SEQ INTEGER, FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Progress (ID INTEGER PRIMARY KEY, GameID INTEGER, GameTargetID INTEGER, ShooterOffsetNumber INTEGER, FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Shooters (ID INTEGER PRIMARY KEY, GameID INTEGER, StandID INTEGER, Name TEXT , SkillLevelNumber INTEGER DEFAULT 0 , Color TEXT, FOREIGN KEY(GameID) REFERENCES Game (ID), FOREIGN KEY(StandID) REFERENCES Stand (ID))");
        // MachineSlotID here points at Machine_Slot.SlotNumber rather than Machine_Slot.ID, so the
        // stored value must be a slot number, not a row id.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Control_Zone (ID INTEGER PRIMARY KEY, MachineSlotID INTEGER, RollEnd INTEGER, RollStart INTEGER, RotateEnd INTEGER, RotateStart INTEGER, TiltEnd INTEGER, TiltStart INTEGER, SpringEnd INTEGER, SpringStart INTEGER, ZoneNo INTEGER, FieldSetupID INTEGER, Mode TEXT, FOREIGN KEY(MachineSlotID) REFERENCES Machine_Slot (SlotNumber))");
        // The reference runs from Field_Setup.ID to Game.FieldSetupID, the opposite direction of
        // the Game.FieldSetupID column it pairs with.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Field_Setup (ID INTEGER, Name TEXT,IsActive INTEGER DEFAULT 0, FOREIGN KEY(ID) REFERENCES Game (FieldSetupID))");
        // Trap_Setup and the two Trap_Setup_config tables have no ID column, so rows can be told
        // apart only by their own values, such as GameID and SkillLevelNumber.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Trap_Setup (RollEnd INTEGER, RollStart INTEGER, RotateEnd INTEGER, RotateStart INTEGER, TiltEnd INTEGER, TiltStart INTEGER, GameID INTEGER, SkillLevelNumber INTEGER, MMD INTEGER, rollMMD INTEGER, tiltMMD INTEGER,  FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Trap_Presentation_Progress (ID INTEGER PRIMARY KEY, GameID INTEGER, PresentationNo INTEGER, ShooterID INTEGER , SkillLevelNumber INTEGER , StandNumber INTEGER , RoundNumber INTEGER , Status INTEGER  DEFAULT 0,  FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Trap_Setup_config (RollEnd INTEGER, RollStart INTEGER, RotateEnd INTEGER, RotateStart INTEGER, TiltEnd INTEGER, TiltStart INTEGER, SkillLevelNumber INTEGER, MMD INTEGER, rollMMD INTEGER, tiltMMD INTEGER )");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Users (ID integer PRIMARY KEY, Email text, FirstName text, LastName text, PhoneNumber text, Password text,Rememberme integer default 0)");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Game_Score (ID integer PRIMARY KEY, GameTargetID INTEGER, IsHit INTEGER default 0, IsGunFailure INTEGER default 0, ShooterID INTEGER, GameID INTEGER, IsDeleted INTEGER DEFAULT 0, UserID INTEGER, DeviceID TEXT, InDeviceUpdatedDateTime TEXT, CloudUpdatedDateTime TEXT )");
        // Here the two date-time columns are INTEGER, while Game_Score keeps the same-named
        // columns as TEXT.
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Trap_Setup_config_Random (RollEnd INTEGER, RollStart INTEGER, RotateEnd INTEGER, RotateStart INTEGER, TiltEnd INTEGER, TiltStart INTEGER, ThrowType INTEGER, GameID Integer, MMD INTEGER, rollMMD INTEGER, tiltMMD INTEGER, UserID INTEGER, DeviceID TEXT, InDeviceUpdatedDateTime INTEGER, CloudUpdatedDateTime INTEGER )");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Competition_mode (ID INTEGER PRIMARY KEY, GameID INTEGER, ShooterID INTEGER , Level INTEGER , StandNumber INTEGER , RoundNumber INTEGER , Status INTEGER  DEFAULT 0, MachineSlotID INTEGER, MachineID INTEGER, Rotate TEXT, Tilt TEXT, Roll TEXT, Spring TEXT,UserID INTEGER, DeviceID TEXT, InDeviceUpdatedDateTime INTEGER, CloudUpdatedDateTime INTEGER, IsDeleted INTEGER DEFAULT 0,  FOREIGN KEY(GameID) REFERENCES Game (ID))");
        TableQuerys.add("CREATE TABLE IF NOT EXISTS Settings (ID INTEGER PRIMARY KEY, Vibrate INTEGER, UserID INTEGER, DeviceID TEXT, InDeviceUpdatedDateTime INTEGER, CloudUpdatedDateTime INTEGER, IsDeleted INTEGER DEFAULT 0 )");


        // Must run after every statement is queued, since CreateTables works from the collected
        // list.
        CreateTables(db);
    }

}
