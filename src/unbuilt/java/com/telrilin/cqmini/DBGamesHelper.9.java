/*
 * Stores and reads the SQLite records behind clay-target games: field setups (levels) with their
 * machine slots and control zones, game shooters and targets, stands, rounds, presentations and
 * per-shooter trap presentation progress. Most writes stamp InDeviceUpdatedDateTime from
 * getCurrentTimeUsingDate, DeviceID from Globals, and UserID from the email in Globals.userDetails
 * when that object is set. Deletes are soft: they set IsDeleted or clear an enabled flag, and the
 * read queries filter on those flags. Read methods hand back raw Cursors that the caller must
 * close. Some writes call each other in a required order, such as the skill-level update that
 * clears trap progress before rebuilding it.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBGamesHelper extends SQLiteOpenHelper {

    /**
     * Replaces the slots and zones of setup newLevelSetupID with copies of those in fieldSetupID.
     * The soft-delete must run before the copy, because both updates match on FieldSetupID and
     * would otherwise also mark the freshly copied rows deleted.
     */
    public void saveActiveFieldSetupForLevels(int fieldSetupID, int newLevelSetupID) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = null;

        values = new ContentValues();
        values.put("IsDeleted", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        // Only Control_Zone and Machine_Slot rows are soft-deleted here; the Field_Setup row for
        // newLevelSetupID itself is left as it is.
        database.update("Control_Zone", values, "FieldSetupID = " + newLevelSetupID, null);

        values = new ContentValues();
        values.put("IsDeleted", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        database.update("Machine_Slot", values, "FieldSetupID=" + newLevelSetupID, null);

        // copy the machine slots and control zones of the source setup into the new level
        database.execSQL("INSERT INTO Machine_Slot(SlotNumber, FieldSetupID, MachineID, xPosition, yPosition, zPosition, IsMachineSelected, InDeviceUpdatedDateTime, CloudUpdatedDateTime, UserID, DeviceID, IsDeleted, ClayCount) SELECT SlotNumber, " + newLevelSetupID + " , MachineID, xPosition, yPosition, zPosition, 0, '" + getCurrentTimeUsingDate() + "', CloudUpdatedDateTime, UserID, '" + Globals.DeviceID + "' , IsDeleted, ClayCount FROM Machine_Slot WHERE FieldSetupID = " + fieldSetupID);
        // Zones keep their MachineSlotID, which the read queries join to Machine_Slot.SlotNumber
        // within the same setup, so each copied zone links to the copied slot with the same
        // number. IsDeleted is copied from the source row, so source rows that were already
        // deleted arrive deleted. When both IDs are equal, the earlier soft-delete has already
        // marked every source row, so all copies arrive deleted.
        String zoneQuery = "INSERT INTO Control_Zone(MachineSlotID, RollEnd, RollStart, RotateEnd, RotateStart, TiltEnd, TiltStart, SpringEnd, SpringStart, ZoneNo, FieldSetupID, Mode, InDeviceUpdatedDateTime, CloudUpdatedDateTime, UserID, DeviceID, IsDeleted, Percentage) SELECT MachineSlotID, RollEnd, RollStart, RotateEnd, RotateStart, TiltEnd, TiltStart, SpringEnd, SpringStart, ZoneNo, " + newLevelSetupID + ", Mode, '" + getCurrentTimeUsingDate() + "', CloudUpdatedDateTime, UserID, '" + Globals.DeviceID + "', IsDeleted, Percentage FROM Control_Zone WHERE FieldSetupID = " + fieldSetupID;
        database.execSQL(zoneQuery);
    }

    /**
     * Appends a new level to a game type, numbered one above the highest live level of that type.
     * For example, live levels 1, 2 and 3 give 4, and no live level gives 1. Soft-deleted levels
     * are ignored, so the number of a deleted top level can be handed out again.
     */
    public int saveLevelName(int id, String name, int gameTypeID) {
        int newFieldSetupID = 0;
        long newID = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // ORDER BY Level DESC with LIMIT 1 leaves at most one row, so the loop below runs at most
        // once and reads the current maximum.
        String levelQuery = "SELECT * FROM Field_Setup WHERE IsDeleted = 0 AND Level > 0 AND GameTypeID = " + gameTypeID + " ORDER BY Level DESC LIMIT 1";
        Cursor cursorLevels = database.rawQuery(levelQuery, null);

        int level = 0;
        if(cursorLevels.getCount() > 0 && cursorLevels.moveToFirst()) {
            do {
                level = Integer.parseInt(cursorLevels.getString(cursorLevels.getColumnIndex("Level")));
            } while (cursorLevels.moveToNext());
        }
        level++;
        values.put("Level", level);
        values.put("Name", name);
        values.put("GameTypeID", gameTypeID);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());

        // The row's key comes from generateID and is written explicitly, so the method returns
        // that value, not the row id that insert reports.
        newID = generateID();
        values.put("ID", newID);
        database.insert("Field_Setup", null, values);
        newFieldSetupID = (int) newID;
        return newFieldSetupID;
    }

    /**
     * Inserts one shooter row and then re-enables targets of the game. It returns the new row id
     * from insert, which Android reports as -1 when the insert fails.
     */
    public int saveFiStandShooterName(int gameID, int stand, String name, String yardage, String colorName, int position, int SkillLevelNumber) {
        long newID = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues shooterValues = new ContentValues();
        shooterValues.put("SkillLevelNumber", SkillLevelNumber);
        shooterValues.put("GameID", gameID);
        shooterValues.put("StandID", stand);
        shooterValues.put("Name", name);
        shooterValues.put("Color", colorName);
        shooterValues.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        shooterValues.put("DeviceID", Globals.DeviceID);
        shooterValues.put("Position", position);
        shooterValues.put("Yardage", yardage);
        if(Globals.userDetails != null)
            shooterValues.put("UserID", Globals.userDetails.getEmail());
        newID = database.insert("Game_Shooters", null, shooterValues);


        ContentValues targetValues = new ContentValues();
        targetValues.put("IsEnabled", true);
        targetValues.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        targetValues.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            targetValues.put("UserID", Globals.userDetails.getEmail());
        // A positive position enables every target of the game. Zero or a negative position
        // enables only the targets on this shooter's stand.
        if(position > 0) {
            database.update("Game_Target", targetValues, "GameID=" + gameID, null);
        } else {
            database.update("Game_Target", targetValues, "GameID=" + gameID + " AND StandID=" + stand, null);
        }
        return (int)newID;
    }

    /**
     * Builds one Trap_Presentation_Progress row for each live presentation of the game at this
     * skill level, spreading them over stands and rounds in cursor order. The query has no ORDER
     * BY, so the row order SQLite returns decides which presentation lands on which stand.
     */
    public void saveTrapPresentationProgress(int gameID, int SkillLevelNumber, int shooterID) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        int standNUmber = 1;
        int roundNumber = 0;
        String presQuery = "SELECT  PresentationNo FROM Presentation WHERE gameID = " + gameID + " AND SkillLevelNumber = " + SkillLevelNumber + "  AND IsDeleted = 0";
        Cursor presCursor = database.rawQuery(presQuery, null);
        if (presCursor.moveToFirst()) {
            do {
                // five rounds per stand, moving on up to stand 5
                if(roundNumber == 5 && standNUmber == 1) {
                    roundNumber = 1;
                    standNUmber = 2;
                } else if(roundNumber == 5  && standNUmber == 2) {
                    roundNumber = 1;
                    standNUmber = 3;
                } else if(roundNumber == 5 && standNUmber == 3) {
                    roundNumber = 1;
                    standNUmber = 4;
                } else if(roundNumber == 5 && standNUmber == 4) {
                    roundNumber = 1;
                    standNUmber = 5;
                } else {
                    roundNumber++;
                }

                int presnetationNo = Integer.parseInt(presCursor.getString(presCursor.getColumnIndex("PresentationNo")));

                // The same ContentValues object is reused on every pass. Each key is overwritten
                // on every pass, and UserID keeps one value because Globals.userDetails is read
                // the same way each time.
                values.put("GameID", gameID);
                values.put("PresentationNo", presnetationNo);
                values.put("ShooterID", shooterID);
                values.put("SkillLevelNumber", SkillLevelNumber);
                values.put("StandNumber", standNUmber);
                values.put("RoundNumber", roundNumber);
                values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
                values.put("DeviceID", Globals.DeviceID);
                if(Globals.userDetails != null)
                    values.put("UserID", Globals.userDetails.getEmail());
                database.insert("Trap_Presentation_Progress", null, values);


            } while (presCursor.moveToNext());
        }
    }

    /**
     * Updates one shooter found by its primary key and returns the number of rows changed, 0 when
     * the ID does not exist.
     */
    public int updateBoxBirdsShooterDetails(int shooterID, String shooterName, String yardage, int SkillLevelNumber) {
        int i = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SkillLevelNumber", SkillLevelNumber);
        values.put("Name", shooterName);
        values.put("Yardage", yardage);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        i = (int) database.update("Game_Shooters", values, "ID=" + shooterID, null);
        return i;
    }

    /**
     * Matches shooters by game and stand rather than by ID, so every shooter row on that stand,
     * including soft-deleted ones, gets the new name.
     */
    public int updateShooterName(int gameID, int target, String shooterName) {
        int i = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Name", shooterName);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        i = (int) database.update("Game_Shooters", values, "GameID=" + gameID + " AND StandID =" + target, null);
        return i;
    }

    /**
     * Sets SkillLevelNumber to 0 for every shooter row of the game, deleted or not.
     */
    public void resetSkillLevelNumber(int gameID) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SkillLevelNumber", 0);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        database.update("Game_Shooters", values, "GameID=" + gameID, null);
    }

    /**
     * With updateTrapPresentation set, the old progress rows are soft-deleted before new ones are
     * built for the new skill level. The reverse order would also mark the new rows deleted,
     * because deleteTrapPresentation matches only GameID and ShooterID. The target value is passed
     * through as the ShooterID for both calls.
     */
    public void updateSKillLevelNumber(int gameID, int target, int skillLevelnumber, boolean updateTrapPresentation) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SkillLevelNumber", skillLevelnumber);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        database.update("Game_Shooters", values, "GameID=" + gameID + " AND StandID =" + target, null);

        if (updateTrapPresentation) {
            deleteTrapPresentation(gameID, target);
            saveTrapPresentationProgress(gameID, skillLevelnumber, target);
        }
    }

    /**
     * Soft-deletes the progress rows of one shooter in a game at every skill level. Unlike most
     * writes here it leaves DeviceID and UserID unchanged.
     */
    public void deleteTrapPresentation(int gameID, int shooterID) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IsDeleted", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        database.update("Trap_Presentation_Progress", values, " GameID = " + gameID + " AND ShooterID = " + shooterID, null);
    }

    /**
     * Soft-deletes the progress rows of every shooter in the game at one skill level.
     */
    public void deleteTrapPresentationByGameID(int gameID, int SkillLevelNumber) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IsDeleted", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        database.update("Trap_Presentation_Progress", values, " GameID = " + gameID + " AND SkillLevelNumber = " + SkillLevelNumber, null);
    }

    /**
     * Marks a presentation done for every shooter in the game. The where clause does not test
     * IsDeleted, so soft-deleted progress rows are flagged too.
     */
    public void updateTrapProgressStatus(int gameID, int presentationNo)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Status", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        database.update("Trap_Presentation_Progress", values, "GameID=" + gameID + " AND PresentationNo =" + presentationNo, null);
        // This is the only method here that closes the database after writing. A later
        // getWritableDatabase call on the helper opens it again.
        database.close();
    }

    /**
     * Renames the stand at position seq within the game and returns the count of rows renamed.
     */
    public int updateStandName(int gameID, String standName, int seq) {
        int i = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Name", standName);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        i = (int) database.update("Stand", values, "GameID=" + gameID + " AND SEQ =" + seq, null);
        return i;
    }

    /**
     * Renames one field setup by ID and returns 1, or 0 when the ID is not found.
     */
    public int updateFieldSetupName(String fieldSetupName, int fsID) {
        int i = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Name", fieldSetupName);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        i = (int) database.update("Field_Setup", values, "ID = " + fsID, null);
        return i;
    }

    /**
     * Makes fsID the single active field setup. Several reads pick the active setup with IsActive
     * = 1, so that flag has to stay on one row.
     */
    public void updateActiveFieldSetup(int fsID) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = null;

        values = new ContentValues();
        values.put("IsActive", false);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        // A null where clause clears IsActive on every Field_Setup row, deleted or not, and
        // re-stamps all of them with this device and time.
        database.update("Field_Setup", values, null, null);

        values = new ContentValues();
        values.put("IsActive", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        // When fsID matches no row, the clear above has already run, so no setup ends up active.
        database.update("Field_Setup", values, "ID =" + fsID, null);
    }

    /**
     * Removes the shooter on one stand in three steps: it disables that stand's targets,
     * soft-deletes the trap progress stored under the target value as ShooterID, and soft-deletes
     * the shooter rows.
     */
    public void deleteShooterName(int gameID, int target) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IsEnabled", false);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        database.update("Game_Target", values, "GameID=" + gameID + " AND StandID=" + target, null);
        deleteTrapPresentation(gameID, target);

        ContentValues shooterValues = new ContentValues();
        shooterValues.put("IsDeleted", true);
        shooterValues.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        database.update("Game_Shooters", shooterValues, " GameID = " + gameID + " AND StandID = " + target, null);
    }

    /**
     * Soft-deletes one shooter by ID only. Targets and trap progress linked to that shooter stay
     * untouched, unlike deleteShooterName.
     */
    public void deletePlayer(int shooterID) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IsDeleted", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        database.update("Game_Shooters", values, " ID = " + shooterID, null);
    }

    /**
     * Soft-deletes a presentation and then detaches the throws that pointed at it.
     */
    public void deletePresentation(int gameID, int presentationNo) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("IsDeleted", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        database.update("Presentation", values, " GameID = " + gameID + " AND PresentationNo = " + presentationNo, null);

        ContentValues saveTrapsValues = new ContentValues();
        saveTrapsValues.put("PresentationID", 0);
        saveTrapsValues.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        saveTrapsValues.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            saveTrapsValues.put("UserID", Globals.userDetails.getEmail());
        // Throws are matched by comparing their PresentationID with the presentation number,
        // limited to live throws on targets of this game. Setting PresentationID to 0 removes them
        // from the PresentationID > 0 count in getFiStandGames.
        database.update("Game_Target_Throw", saveTrapsValues, "GameTargetID IN (SELECT ID FROM Game_Target WHERE GameID = " + gameID + ") AND PresentationID = " + presentationNo + "  AND IsDeleted = 0", null);

    }

    /**
     * Only updates the Round row at position seq and returns how many rows changed. When no such
     * row exists it returns 0 and inserts nothing.
     */
    public int saveFiStandRoundName(int gameID, String roundName, int seq) {
        int i = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("GameID", gameID);
        values.put("Name", roundName);
        values.put("SEQ", seq);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
        values.put("DeviceID", Globals.DeviceID);
        if(Globals.userDetails != null)
            values.put("UserID", Globals.userDetails.getEmail());
        i = (int) database.update("Round", values, "GameID=" + gameID + " AND SEQ =" + seq, null);
        return i;
    }

    /**
     * Returns one row per live game of the given type. The row holds the game's trap flags, name
     * and IDs, plus counts of machines, stands, presentations, rounds and clays. The counts come
     * from correlated subqueries, so the rows multiplied by the LEFT JOINs do not inflate them,
     * and GROUP BY GM.ID folds those joined rows back into one per game. MachinesCount counts live
     * slots of the active field setup and is not tied to the game, so every row carries the same
     * value. Inside the ClaysCount subqueries, GT is re-aliased to Game_Target, while the CASE
     * test reads the outer Game_Type alias.
     */
    public Cursor getFiStandGames(int gameTypeID) {
        String query = "SELECT GM.TrapUsePresentations, GM.TrapType, GM.ID AS GameID , GM.Name AS GameName, GT.ID\n " +
                ", (SELECT COUNT(1)  FROM Machine_Slot MS INNER JOIN Field_Setup FS ON MS.FieldSetupID = FS.ID WHERE Fs.IsActive = 1 AND MS.IsDeleted = 0) AS MachinesCount  \n" +
                " , (SELECT COUNT(1)  FROM Stand WHERE GameID = GM.ID AND IsDeleted = 0) AS StandsCount \n" +
                " , (SELECT COUNT(1)  FROM Presentation WHERE GameID = GM.ID AND IsDeleted = 0) AS PresentationsCount \n" +
                " , (SELECT COUNT(1)  FROM Round WHERE GameID = GM.ID AND IsDeleted = 0) AS RoundsCount \n" +
                " , (CASE WHEN GT.ID = " + gameTypeID + " THEN  (SELECT COUNT(1) FROM Game_Target GT INNER JOIN Game_Target_Throw GTT ON GT.ID = GTT.GameTargetID WHERE  GTT.PresentationID >= 0  AND GT.GameID = GM.ID AND GTT.IsDeleted = 0) \n" +
                " ELSE  (SELECT COUNT(1) FROM Game_Target GT INNER JOIN Game_Target_Throw GTT ON GT.ID = GTT.GameTargetID WHERE  GTT.PresentationID > 0  AND GT.GameID = GM.ID AND GTT.IsDeleted = 0) \n" +
                " END)  AS ClaysCount  FROM Game GM  INNER JOIN Game_Type GT\n" +
                " ON GM.GameTypeID = GT.ID\n" +
                " LEFT JOIN Machine_Slot MS\n" +
                " ON GM.ID = MS.GameID \n" +
                " LEFT JOIN Stand ST\n" +
                " ON GM.ID = ST.GameID\n" +
                " LEFT JOIN Presentation PS\n" +
                " ON GM.ID = PS.GameID \n" +
                " LEFT JOIN ROUND R\n" +
                " ON R.GameID = GM.ID\n" +
                " WHERE GT.ID = " + gameTypeID + "\n" +
                " AND GM.IsDeleted = 0 GROUP BY GM.ID";
        return this.getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Returns the row for one live game, or an empty cursor when the game is missing or deleted.
     */
    public Cursor getGameDetails(int id) {
        return this.getReadableDatabase().rawQuery("SELECT * FROM Game WHERE ID = " + id + " AND IsDeleted = 0", null);
    }

    /**
     * GROUP BY gives each skill level that has a live presentation in the game once.
     */
    public Cursor getSkillLevelNumbersForGame(int gameID) {
        return this.getReadableDatabase().rawQuery("SELECT SkillLevelNumber FROM Presentation WHERE GameID = " + gameID + " AND IsDeleted = 0 GROUP BY SkillLevelNumber", null);
    }

    /**
     * Lists every live field setup of all game types in Level order, each with its live slot
     * count. The slot count comes from a subquery, so the LEFT JOINs and GROUP BY FS.ID only keep
     * one row per setup.
     */
    public Cursor getFieldSetup() {
        String query = "SELECT FS.Level, FS.ID AS FieldSetupID, FS.Name AS Name, FS.IsActive, FS.GameTypeID       " +
                ",(SELECT COUNT(1)  FROM Machine_Slot WHERE FieldSetupID = FS.ID " +
                " AND IsDeleted = 0) AS MachinesSlotsCount\n" +
                "                FROM Field_Setup FS\n" +
                "                LEFT JOIN Machine_Slot MS\n" +
                "                ON MS.FieldSetupID = FS.ID\n" +
                "                LEFT JOIN Control_Zone CZ\n" +
                "                ON CZ.MachineSlotID = MS.SlotNumber\n" +
                "                WHERE FS.IsDeleted = 0 " +
                "\t\t\t\tGROUP BY FS.ID ORDER BY Level";
        return this.getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Lists live levels (Level > 0) of one game type. MachineID is a bare column in a grouped
     * query, so SQLite takes it from one of the joined slot rows, and it is null for a setup with
     * no slots. The tabs at the start of the last fragment keep GROUP BY apart from the
     * concatenated gameTypeID.
     */
    public Cursor getFieldSetupPlayerLevel(int gameTypeID) {
        String query = "SELECT FS.Level, FS.ID AS FieldSetupID, FS.Name AS Name, FS.IsActive, MS.MachineID, FS.GameTypeID       " +
                ",(SELECT COUNT(1)  FROM Machine_Slot WHERE FieldSetupID = FS.ID " +
                " AND IsDeleted = 0) AS MachinesSlotsCount\n" +
                "                FROM Field_Setup FS\n" +
                "                LEFT JOIN Machine_Slot MS\n" +
                "                ON MS.FieldSetupID = FS.ID\n" +
                "                LEFT JOIN Control_Zone CZ\n" +
                "                ON CZ.MachineSlotID = MS.SlotNumber\n" +
                "                WHERE FS.IsDeleted = 0 AND Level > 0 AND FS.GameTypeID = " + gameTypeID +
                "\t\t\t\tGROUP BY FS.ID ORDER BY Level";
        return this.getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Returns one row per zone number for the given slot in the active setup, with the zone's
     * ranges and mode, plus the machine and setup names. A zone is joined to a slot through both
     * the shared FieldSetupID and the slot number. The slot number is spliced into the SQL
     * unquoted, so it must hold a numeric literal.
     */
    public Cursor getFieldSetupDetails(String machineSlotNumber, int fieldSetupID) {
        String query = "SELECT CZ.ZoneNo, CZ.MachineSlotID, CZ.RotateStart, CZ.RotateEnd" +
                ", CZ.Mode, CZ.RollStart, CZ.RollEnd" +
                ", CZ.TiltStart, CZ.TiltEnd, CZ.SpringStart, CZ.SpringEnd, MS.MachineID AS MachineName" +
                ", FS.ID AS FieldSetupID, FS.Name AS FieldSetupName" +
                " FROM Control_Zone CZ INNER JOIN Machine_Slot MS ON CZ.FieldSetupID = MS.FieldSetupID AND CZ.MachineSlotID = MS.slotNumber" +
                " INNER JOIN Field_Setup FS ON FS.ID = MS.FieldSetupID WHERE FS.ID = (SELECT ID FROM Field_Setup WHERE IsActive = 1) AND CZ.MachineSlotID = " + machineSlotNumber + " AND CZ.IsDeleted = 0 GROUP BY CZ.ZoneNo";
        return this.getReadableDatabase().rawQuery(query, null);
    }

    /**
     * UNION ALL puts a synthetic row with SlotNumber '0' and MachineID 'All' ahead of the live
     * slots of the active setup. That extra row is present even when no setup is active.
     */
    public Cursor getFieldSetupMachineSlots() {
        String query = "\t\tSELECT '0' AS SlotNumber, 'All' AS MachineID \n" +
                "\t\tUNION all\n" +
                "\t\tSELECT MS.SlotNumber,MachineID FROM Machine_Slot MS\n" +
                "        INNER JOIN Field_Setup FS\n" +
                "        ON MS.FieldSetupID = FS.ID\n" +
                "        AND FS.IsActive = 1 " +
                " AND MS.IsDeleted = 0";
        return this.getReadableDatabase().rawQuery(query, null);
    }

    /**
     * An aggregate with no GROUP BY always yields one row. With no active setup it reads
     * ActiveCount 0, ID 0 and an empty name, and IFNULL turns the nulls into those values.
     */
    public Cursor checkForActiveFieldSetup() {
        String query = "SELECT COUNT(1) AS ActiveCount, IFNULL(ID,0) AS ActiveFieldSetupID, IFNULL(Name, '') AS FieldSetupName  FROM Field_Setup WHERE IsActive = 1 AND IsDeleted = 0";
        return this.getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Returns every live slot row of one field setup, without regard to whether that setup is
     * active.
     */
    public Cursor getFieldSetupDetailsForMachines(int fieldSetupID) {
        String query = "SELECT * FROM Machine_Slot WHERE FieldSetupID = " + fieldSetupID + " AND IsDeleted = 0";
        return this.getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Returns all columns of the slot rows with this number in the active setup, so a caller can
     * read ClayCount and the other slot fields from them.
     */
    public Cursor getCLayCountFromActiveFieldSetup(int machineSlot) {
        String query = "SELECT MS.* from Machine_Slot MS\n" +
                "INNER JOIN Field_Setup FS\n" +
                "ON MS.FieldSetupID = FS.ID\n" +
                "WHERE FS.IsActive = 1 AND MS.SlotNumber = " + machineSlot;
        return this.getReadableDatabase().rawQuery(query, null);
    }

}
