/*
 * Reads and writes the game database's field setup, machine slot, control zone, presentation, trap
 * setup and competition mode tables through SQLiteOpenHelper. Readers return the open Cursor from
 * rawQuery and leave closing it to the caller. Most join Field_Setup and keep rows with IsActive =
 * 1, so their results follow whichever field setup is active. Removal is soft: rows get IsDeleted
 * set, and readers filter on IsDeleted = 0. Writes stamp InDeviceUpdatedDateTime and DeviceID, and
 * UserID only while a user is logged in. Arguments are joined into the SQL text rather than bound.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import java.util.ArrayList;

/**
 * SQLite matches column names and aliases without regard to case, so spellings such as GameId and
 * Ms.IsDeleted reach the same columns and aliases as GameID and MS.IsDeleted.
 */
public class DBGamesHelper extends SQLiteOpenHelper {

	
	 /**
     * Gets slot numbers and machine IDs of the selected machines of the active field setup.
     * @return cursor over SlotNumber and MachineID
     */
    public Cursor getFieldSetupSlotAndMachineNameForTRAP(int GameID,boolean set) {
    	// Readers open the database with getReadableDatabase; writers use getWritableDatabase,
    	// except saveGameMachinePosition and saveSkillLevelSetupData.
    	SQLiteDatabase database = this.getReadableDatabase();
   
    	// Grouping by SlotNumber returns one row per selected slot of the active setup even if
    	// joins match several rows.
    	String selectQuery = "\t\tSELECT MS.SlotNumber, MS.MachineID FROM Machine_Slot MS\n" + 
    			"\t\t\t\t\tINNER JOIN Field_Setup FS\n" + 
    			"\t\t\t\t   ON FS.ID = MS.FieldSetupID\n" + 
    			"                   WHERE FS.IsActive = 1 AND MS.IsDeleted = 0 AND MS.IsMachineSelected = 1 group by MS.SlotNumber";
    	 
    	return database.rawQuery(selectQuery, null);		
    }
    
    

    

    /**
     * Updates the clay count of one slot in one field setup; when no user is logged in, UserID is
     * left as stored.
     */
    public void saveClayCount(FiStandMachinesSetupDataModel clayCount) {
        // The model supplies both the slot number and the field setup ID; a pair with no matching
        // row changes nothing.
        SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Only ClayCount and the stamp columns change; the slot's other columns stay as
            // stored.
            values.put("ClayCount", clayCount.getClayCount());
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values.put("DeviceID",Globals.DeviceID);
            if(Globals.userDetails != null){
            	values.put("UserID",Globals.userDetails.getEmail());
            }
            // Slot number and field setup ID together select the row, since the same slot number
            // occurs in several field setups.
            db.update("Machine_Slot", values, "SlotNumber=" + clayCount.getMachineSlotNo()+ " AND FieldSetupID = "+clayCount.getFieldSetupID(), null);
    }
    
    public Cursor getFieldSeupMachines() {
    	SQLiteDatabase database = this.getReadableDatabase();
    	 // The left join keeps slots without a stored position and IFNULL gives them 0, so they
    	 // sort before positioned slots. The join uses only SlotNumber, not the game.
    	 String selectQuery = "SELECT MS.*, FS.ID AS FieldSetupID, IFNULL(GMP.Position,0) AS Position  FROM Field_Setup FS\n" + 
    	 		"               INNER JOIN Machine_Slot MS\n" + 
    	 		"               ON FS.ID = MS.FieldSetupID\n" +
    	 		"\t\t\t   LEFT JOIN Game_Machine_Position GMP\n" + 
    	 		"\t\t\t   ON GMP.SlotNumber = MS.SlotNumber" + 
    	 		"                WHERE FS.IsActive = 1 AND MS.IsDeleted = 0 " + 
    	 		" GROUP BY MS.SlotNumber " +
    	 		"\t\t\t   ORDER BY GMP.Position";    	 		
    	 // The cursor carries every Machine_Slot column plus FieldSetupID and Position, one row
    	 // per live slot of the active setup.
    	 return database.rawQuery(selectQuery, null);		
    }
    
    /**
     * Reads back what saveGameMachinePosition stores for the game, in Position order.
     */
    public Cursor getFieldSeupMachinesPositions(int GameID) {
    	SQLiteDatabase database = this.getReadableDatabase();
    	 String selectQuery = "\t\t\t   SELECT * FROM Game_Machine_Position WHERE GameID = "+ GameID +" ORDER BY Position";
    	 return database.rawQuery(selectQuery, null);		
    }

    
    /**
     * MachineName in the result holds MS.MachineID, and FieldSetupName and FieldSetupID come from
     * the joined Field_Setup row.
     */
    public Cursor getFieldSeupZones() {
    	SQLiteDatabase database = this.getReadableDatabase();
    	 // Grouping by slot and zone number yields one row per zone of the active setup.
    	 String selectQuery = "SELECT CZ.*, FS.Name AS FieldSetupName, FS.ID AS FieldSetupID, " + 
    	 		"MS.MachineID AS MachineName FROM Control_Zone CZ INNER JOIN Field_Setup FS ON CZ.FieldSetupID = FS.ID " + 
    	 		"INNER JOIN Machine_Slot MS ON FS.ID = MS.FieldSetupID AND CZ.MachineSlotID = MS.SlotNumber " + 
    	 		"WHERE FS.IsActive = 1 AND CZ.IsDeleted = 0 AND MS.IsDeleted = 0 " +
    	 		"GROUP BY CZ.MachineSlotID, CZ.ZoneNo";
    	 return database.rawQuery(selectQuery, null);	
    }
    
    public Cursor getFieldSeupZonesLevel(int GameTypeID) {
    	SQLiteDatabase database = this.getReadableDatabase();
    	 // Covers every live setup with a level above 0 for the game type, not only the active
    	 // one; rows are grouped per slot, zone and level.
    	 String selectQuery = "SELECT CZ.*, FS.Name AS FieldSetupName, MS.MachineID AS MachineName, FS.ID AS FieldSetupID, FS.Level FROM Control_Zone CZ\n" + 
    	 		"                              INNER JOIN Field_Setup FS\n" + 
    	 		"                              ON CZ.FieldSetupID = FS.ID\n" + 
    	 		"                              INNER JOIN Machine_Slot MS\n" + 
    	 		"                              ON FS.ID = MS.FieldSetupID\n" + 
    	 		"                        AND CZ.MachineSlotID = MS.SlotNumber \n" + 
    	 		"                              WHERE CZ.IsDeleted = 0 AND MS.IsDeleted = 0 AND FS.Level > 0 AND FS.IsDeleted = 0 AND FS.GameTypeID = "+ GameTypeID +"" + 
				"\t\t\t\t\t\t\t  group by CZ.MachineSlotID, CZ.ZoneNo, FS.Level";
    	 // Each row carries its setup's Level next to the zone columns, so one slot and zone
    	 // number can appear once per level.
    	 return database.rawQuery(selectQuery, null);	
    }
    
    public Cursor getAllFieldSetupWithMachines(int GameTypeID) {
    	SQLiteDatabase database = this.getReadableDatabase();
    	// The MS.IsDeleted filter in WHERE drops setups without any slot, so the left join behaves
    	// like an inner join here.
    	String selectQuery = "\tSELECT FS.*,MS.MachineID FROM Field_Setup FS\n" + 
    			"\t\t\t\tLEFT JOIN Machine_Slot MS\n" + 
    			"\t\t\t\tON FS.ID = MS.FieldSetupID\n" + 
    			"\t\t\t\tWHERE FS.Level > 0 AND MS.IsDeleted = 0 AND FS.GameTypeID = "+GameTypeID;
    	 // One row per live slot: a setup with three live slots appears three times, once with
    	 // each MachineID.
    	 return database.rawQuery(selectQuery, null);	
    }
    		/**
    		 * Reads the same table as getTrapSetupConfigData, since SQLite treats
    		 * Trap_Setup_config and Trap_Setup_Config as one name.
    		 */
    		public Cursor getTRAPSETUPCONFIG() {
    	SQLiteDatabase database = this.getReadableDatabase();
    	 String selectQuery = "SELECT * FROM Trap_Setup_config";
    	 	
    	 return database.rawQuery(selectQuery, null);	
    }

    /**
     * Returns only the rows of one throw type for the game.
     */
    public Cursor getTrapSetupConfigRandom(int gameId,int throwType) {
        SQLiteDatabase database = this.getReadableDatabase();

        String selectQuery =
                "SELECT * FROM Trap_Setup_config_Random WHERE GameID = "+gameId + " AND ThrowType = "+throwType;

        return database.rawQuery(selectQuery, null);
    }

    /**
     * Same table and game filter as getTrapSetupConfigRandom, but with rows of every throw type.
     */
    public Cursor getTrapSetupConfigRandomall(int gameId) {
        SQLiteDatabase database = this.getReadableDatabase();

        String selectQuery =
                "SELECT * FROM Trap_Setup_config_Random WHERE GameID = "+gameId;

        return database.rawQuery(selectQuery, null);
    }

    
    
    /**
     * The inner join on Presentation needs at least one presentation row with this slot number,
     * from any game, or the cursor is empty. Grouping by P.MachineSlotID then folds the matches
     * into one row.
     */
    public Cursor getFieldSetupControlZoneForTRAP(boolean Active, int machineSlotNo, String machineType) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// The Machine_Slot join takes only live slots of the same field setup; grouping by slot
    	// returns one row.
    	String selectQuery  = "SELECT CZ.*, FS.Name AS FieldSetupName, MS.MachineID AS MachineName, FS.ID AS FieldSetupID FROM Control_Zone CZ\n" + 
    			"INNER JOIN Field_Setup FS\n" + 
    			"ON CZ.FieldSetupID = FS.ID\n" + 
    			"INNER JOIN Machine_Slot MS\n" + 
    			"ON CZ.MachineSlotID = MS.SlotNumber AND MS.FieldSetupID = FS.ID AND MS.IsDeleted = 0\n" +
    			"INNER JOIN Presentation P\n" + 
				"ON P.MachineSlotID = MS.SlotNumber\n" +		
    			"WHERE FS.IsActive = 1 AND MS.SlotNumber = "+ machineSlotNo +"  AND CZ.IsDeleted = 0 group by P.MachineSlotID";
    	
    	Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }
    
    public Cursor getFieldSetupControlZone(int machineSlotNo, int FieldSetupID) {
    	SQLiteDatabase database = this.getReadableDatabase();
    	// Requires the control zone, its slot and the field setup all to be live.
    	String selectQuery = "SELECT CS.*, MS.MachineID AS MachineName, FS.Level FROM Control_Zone CS\n" + 
    			"                             INNER JOIN Machine_Slot MS\n" + 
    			"                             ON CS.MachineSlotID = MS.SlotNumber\n" + 
    			"\t\t\t\t\t\t\t AND CS.FieldSetupID = MS.FieldSetupID\n" +
    			"                     INNER JOIN Field_Setup FS \n" +
    			"                        ON FS.ID = CS.FieldSetupID \n" +
    			"                             WHERE CS.MachineSlotID = "+ machineSlotNo +" AND CS.FieldSetupID = "+ FieldSetupID +"  AND CS.IsDeleted = 0 AND FS.IsDeleted = 0 AND Ms.IsDeleted=0";
    	
    	 // Unlike most readers here, this one picks the setup by ID rather than by IsActive, so
    	 // zones of an inactive but live setup are returned too.
    	 Cursor cursor =  database.rawQuery(selectQuery, null);
         return cursor;
    }
    
    public Cursor getAssociatedPresentationsCount(int PresentationNo, int gameID) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// Counts live throws in the game that use the presentation number; the cursor always has
    	// exactly one row.
    	String selectQuery = "SELECT COUNT(1) AS AssociatedCount FROM Game_Target_Throw GTT\n" + 
    			"    INNER JOIN Game_Target GT\n" + 
    			"    ON GT.ID = GTT.GameTargetID\n" + 
    			"    Where GT.GameID = "+gameID+" AND GTT.PresentationID = "+PresentationNo+" AND GTT.IsDeleted = 0";
    	// The single row's AssociatedCount is the number; 0 means no live throw of the game uses
    	// that presentation.
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	return cursor;
    }
    
    /**
     * Marks the game and its related rows as deleted by setting IsDeleted rather than removing
     * them, and stamps each with the update time.
     */
    public void deleteGames(int gameID) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	ContentValues values = new ContentValues();
        // The boolean is stored as 1, which the readers' IsDeleted = 0 filters leave out.
        values.put("IsDeleted", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        // updating table values to delete
        db.update("Game", values, "ID=" + gameID, null);
        // Game_Shooters rows are matched by their GameID column.
        db.update("Game_Shooters", values, "GameID=" + gameID, null);
        
        // removing values from related tables
            deleteGameTargetThrowTableData(gameID);
            deleteMachinesTableData(gameID);
            deletePresentationTableData(gameID);
        
        // values is reused, so these rows get the same IsDeleted flag and timestamp as the Game
        // row.
        db.update("Round", values, "GameID=" + gameID, null);
        db.update("Stand", values, "GameID=" + gameID, null);
        db.update("Trap_Setup", values, "GameID=" + gameID, null);
        db.update("Trap_Presentation_Progress", values, "GameID=" + gameID, null);
        
    }
    
    

    /**
     * Soft deletes the field setup with its control zones and machine slots, all stamped with the
     * same update time value.
     */
    public void deleteFieldSetup(int fieldSetupID) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	ContentValues values = new ContentValues();
        values.put("IsDeleted", true);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());


        // IsActive is left unchanged; readers that join only live Machine_Slot rows still drop
        // this setup, because its slots are flagged below.
        db.update("Field_Setup", values, "ID = "+ fieldSetupID, null);
        db.update("Control_Zone", values, "FieldSetupID = "+ fieldSetupID, null);
        // Every slot of the setup is flagged, selected or not.
        db.update("Machine_Slot", values, "FieldSetupID=" + fieldSetupID, null);
    }
    
    public Cursor getFiStandMachinesSetup(boolean Active, int GameID) {
    	SQLiteDatabase database = this.getReadableDatabase();
    	// TotalThrowsPerMachine is fixed at 0 here and filled from a separate query;
    	// TotalPresentation counts presentations of the given game per slot, 0 where a slot has
    	// none.
    	String selectQuery = "SELECT MS.SlotNumber AS machineSlotNo\n" + 
    			" , 0 AS TotalThrowsPerMachine" + 
    			"                 , MS.MachineID AS machineName\n" + 
    			"                , MS.xPosition AS xPos\n" + 
    			"                , MS.yPosition AS yPos\n" + 
    			"                , MS.zPosition AS zPos\n" + 
    			"                ,COUNT(P.PresentationNo) AS TotalPresentation,\n" +
				"\t\t\t\tFS.ID AS FieldSetupID, FS.Name AS FieldSetupName,\n"+ 
    			"\t\t\t\t MS.IsMachineSelected\n" +
    			"                FROM Machine_Slot MS \n"+
				"\t\t\t\tINNER JOIN Field_Setup FS\n"+ 
				"\t\t\t\tON FS.ID = MS.FieldSetupID\n"+
    			"                LEFT JOIN Presentation P \n" + 
    			"                ON P.MachineSlotID = MS.SlotNumber AND P.GameID = " + GameID+"  \n" +
    			"                WHERE  FS.IsActive = 1 AND MS.IsDeleted = 0 GROUP BY MS.SlotNumber";
        
        // Returns one row per live slot of the active setup under the aliases machineSlotNo,
        // machineName, xPos, yPos and zPos. getTotalThrowsForMachines gives the throw counts keyed
        // by the same SlotNumber.
        Cursor cursor =  database.rawQuery(selectQuery, null);
        return cursor;
    }
    
    
    public Cursor getTotalThrowsForMachines(boolean Active, int GameID) {
    	SQLiteDatabase database = this.getReadableDatabase();
    	// Counts live throws per slot of the active setup for the game; the WHERE conditions on P
    	// and FS make the left joins act as inner joins.
    	String selectQuery = "\t\tSELECT COUNT(GTT.PresentationID) AS TotalThrowsPerMachine, Ms.SlotNumber  FROM Game_Target_Throw GTT\n" + 
    			"\t\t\tINNER JOIN Game_Target GT\n" + 
    			"\t\t\tON GTT.GameTargetID = GT.ID\n" + 
    			"\t\t\tLEFT JOIN Presentation P\n" + 
    			"\t\t\tON P.GameID = GT.GameID\n" + 
    			"\t\t\tAND P.PresentationNo = GTT.PresentationID\n" + 
    			"\t\t\tLEFT JOIN Machine_Slot MS\n" + 
    			"\t\t\tON MS.SlotNumber = P.MachineSlotID\n" + 
    			"\t\t\tINNER JOIN Field_Setup FS\n" + 
    			"\t\t\tON FS.ID = MS.FieldSetupID\n" + 
    			"\t\t\tWHERE  FS.IsActive = 1 AND P.GameID = "+ GameID +" AND GTT.IsDeleted = 0" + 
    			"\t\t\tGROUP BY MS.SlotNumber";
    	        
        // Counting starts from the throws, so a slot with no live throws yields no row at all
        // rather than a row with 0.
        Cursor cursor =  database.rawQuery(selectQuery, null);
        return cursor;
    }
    
    /**
     * Changes every matching row of the game, stand and round, deleted ones included, since
     * IsDeleted is not part of the WHERE clause.
     */
    public void updateCompetitionModeMachineIDForStandRound(int gameID, int standNumber, int roundNumber,int competitionModeMachineID) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	ContentValues values = new ContentValues();
        values.put("TargetMachineID", competitionModeMachineID);
        values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());

        // Only TargetMachineID and the update time change; a stand and round with no row is not
        // created here.
        db.update("Competition_mode", values, "GameID = " + gameID +" AND StandNumber = "+ standNumber +" AND RoundNumber = "+roundNumber, null);
    }
    
    /**
     * Reads the column that updateCompetitionModeMachineIDForStandRound and
     * saveCompetitionModeByStandRound write.
     */
    public int getCompetitionModeMachineIDByStandRound(int gameID, int standNumber, int roundNumber) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// Unlike the update above, this read keeps only live rows.
    	String selectQuery = "SELECT TargetMachineID from Competition_mode Where GameID = "+gameID+" AND StandNumber = "+standNumber+" AND RoundNumber = "+roundNumber+" AND IsDeleted = 0";
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	int competitionModeMachineID = 0;
    	if (cursor.moveToFirst()) {
           
            do {
            	// Every row is read and the last non-null TargetMachineID wins; with no matching
            	// row, or only null values, the result stays 0.
            	if(cursor.getString(cursor.getColumnIndex("TargetMachineID")) != null) {
            		// The value is read as a string and parsed, so a stored value that is not an
            		// integer text throws NumberFormatException.
            		competitionModeMachineID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TargetMachineID")));
            	}
            } while (cursor.moveToNext());
        }
		return competitionModeMachineID;
    }
    
    /**
     * Always inserts a new row; it does not check for an existing row with the same game, stand
     * and round.
     */
    public void saveCompetitionModeByStandRound(CompetitionModeDataModel compModeData) {
    	 // Status comes from a boolean, so it is stored as 0 or 1, the two values the readers
    	 // below select on.
    	 SQLiteDatabase db = this.getWritableDatabase();
            
    		ContentValues values = new ContentValues();
            values.put("GameID", compModeData.getGameID() );
            values.put("ShooterID", compModeData.getShooterID() );
            values.put("Level", compModeData.getLevel() );
            values.put("StandNumber", compModeData.getStandNumber() );
            values.put("RoundNumber", compModeData.getRoundNumber() );
            values.put("Status", compModeData.isStatus() );
            values.put("MachineSlotID", compModeData.getMachineSlotID() );
            values.put("MachineID", compModeData.getMachineID() );
            values.put("Rotate",compModeData.getRotate() );
            values.put("Tilt", compModeData.getTilt() );
            values.put("Roll", compModeData.getRoll() );
            values.put("Spring", compModeData.getSpring() );
            values.put("SEQ", compModeData.getSEQ() );
            values.put("TargetMachineID", compModeData.getTargetMachineID() );
            values.put("Delay", compModeData.getDelay() );
            values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
            values.put("DeviceID",Globals.DeviceID);
            if(Globals.userDetails != null){
            	values.put("UserID",Globals.userDetails.getEmail());
            }
            // Every call adds a row; the readers below group or filter these rows by SEQ,
            // ShooterID, Level and Status.
            db.insert("Competition_mode", null, values);

    }
    
    public Cursor getCompetitionModeByStandRound(int gameID, int standNumber) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// The standNumber argument is compared with ShooterID, not StandNumber; only live rows
    	// with Status 0 are returned.
    	String selectQuery = "SELECT * FROM Competition_mode WHERE GameID = "+gameID + " AND ShooterID = "+standNumber +    			
    			" AND IsDeleted = 0 AND Status = 0";

    	Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }
    

    
    public Cursor getCompetitionModeForFlurry(int gameID, int standNumber) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// Grouping by SEQ returns one row per sequence with SEQCount holding the number of pending
    	// rows in it; the other columns come from an arbitrary row of each group, as SQLite
    	// allows.
    	String selectQuery = "SELECT *, count(SEQ) AS SEQCount FROM Competition_mode WHERE GameID = "+gameID + " AND ShooterID = "+standNumber +    			
    			" AND IsDeleted = 0 AND Status = 0 group by SEQ";

    	Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }
    
    public Cursor getCompetitionModeForFlurryAlreadyShotted(int gameID, int standNumber) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// Same grouping as the pending query but over rows with Status 1.
    	String selectQuery = "SELECT *, count(SEQ) AS SEQCount FROM Competition_mode WHERE GameID = "+gameID + " AND ShooterID = "+standNumber +    			
    			" AND IsDeleted = 0 AND Status = 1 group by SEQ";

    	Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    } 
    
    public boolean checkGameOverForFlurryDrop159(int gameID) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	String selectQuery = "SELECT * FROM Competition_mode WHERE GameID = "+gameID + " AND Status = 0";
    	        
    	// The rows themselves are never read; only the cursor's count decides the result.
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	
    	// True only when no row of the game has Status 0, deleted rows included; a game with no
    	// Competition_mode rows at all also counts as over.
    	return  cursor.getCount() <=0 ;
    	
    }
    
    public Cursor getCompetitionModeByID(int id, int standNumber) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// The subquery picks the SEQ of the row with this ID, and the outer query returns every
    	// row sharing that SEQ for the shooter, across games and including deleted rows.
    	String selectQuery = "SELECT * FROM Competition_mode WHERE SEQ IN (SELECT SEQ FROM Competition_mode WHERE ID = "+ id + ") AND ShooterID = "+standNumber;
    	        
    	Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }
    
    /**
     * Returns every live row of the game for the shooter, whatever its Status or level.
     */
    public Cursor getCompetitionModeRecords(int gameID, int standNumber) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	String selectQuery = "SELECT * FROM Competition_mode WHERE GameID = "+gameID + 
    			" AND IsDeleted = 0"+" AND ShooterID = "+standNumber;
    	        
    	Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }
    
    /**
     * Filters by level instead of shooter, so the rows of every shooter at that level are
     * returned.
     */
    public Cursor getCompetitionModeRecordsByLevel(int gameID, int level) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	String selectQuery = "SELECT * FROM Competition_mode WHERE GameID = "+gameID + 
    			" AND IsDeleted = 0"+" AND Level = "+ level;
    	        
    	Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }
    
    /**
     * Narrows getCompetitionModeRecordsByLevel to one shooter.
     */
    public Cursor getCompetitionModeRecordsByPlayerAndLevel(int gameID, int shooterID, int level) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	String selectQuery = "SELECT * FROM Competition_mode WHERE GameId = "+gameID + " AND ShooterID = "+shooterID + " AND Level = " +level+" AND IsDeleted = 0" ;
    	        
    	Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }
    
    public boolean checkCompetitionModeByPlayerAndLevel(int gameID, int shooterID, int level) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	String selectQuery = "SELECT * FROM Competition_mode WHERE GameID = "+gameID + " AND IsDeleted = 0" +" AND ShooterID = "+ shooterID +" AND Level = "+level;
    	        
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	 // True when at least one live row exists for the game, shooter and level; this is the
    	 // filter of getCompetitionModeRecordsByPlayerAndLevel reduced to a yes or no.
    	 return (cursor.getCount() > 0 ); 
    }
    
   
    public int countCompetitionModeMachinesByGameAndLevel(int gameID, int level) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// Counts distinct machine IDs including deleted rows, since IsDeleted is not filtered
    	// here.
    	String selectQuery = "SELECT DISTINCT MachineID FROM Competition_mode WHERE GameID = "+gameID + " AND Level = " +level;
    	        
    	// getCount of the DISTINCT result is the number of different machine IDs.
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	return cursor.getCount();
    }
    
    public int getFieldSetupLastZoneNo(int fieldSetupID) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	
    	// Sorting descending with LIMIT 1 yields the highest live zone number; a setup with no
    	// live zones returns 0, so a caller adding one gets 1 for the first zone.
    	String selectQuery = "SELECT ZoneNo from Control_Zone Where FieldSetupID = "+fieldSetupID+" AND IsDeleted = 0 ORDER BY ZoneNo DESC LIMIT 1";
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	int zoneNo = 0;
    	
    	  if (cursor.moveToFirst()) {           
	        do {
	        	// The single row's ZoneNo is read as text and parsed; LIMIT 1 makes the loop run
	        	// once.
	        	zoneNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ZoneNo")));
	        } while (cursor.moveToNext()); 
	      }    
		return zoneNo;    	
    }
    
    public Cursor getTrapSetupData(int gameID) {
    	SQLiteDatabase db = this.getReadableDatabase();
    	// MachineName comes from a subquery that reads the presentations of the given gameID,
    	// and takes the first value found.
    	String selectQuery = "SELECT *, \n" + 
    			"(SELECT MachineSlotID   FROM Presentation WHERE GameID = "+gameID+")  AS MachineName \n" + 
    			"FROM Trap_Setup TS\n" + 
    			"WHERE TS.GameID = "+gameID+" AND TS.IsDeleted = 0";
    	
    	// Each live Trap_Setup row of the game comes back with every column, all with the same
    	// MachineName value.
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	return cursor;
    }
    
    /*  Trap_Setup_config */
    public Cursor getTrapSetupConfigData() {
    	SQLiteDatabase db = this.getReadableDatabase();
    	String selectQuery = "SELECT * FROM Trap_Setup_Config";
    	Cursor cursor = db.rawQuery(selectQuery, null);
    	 return cursor;	
    }  
    
    
    /**
     * Writes go through the handle from getReadableDatabase(); the delete and the inserts are
     * separate statements with no transaction, so a failure part way leaves the game with only
     * some positions.
     */
    public void saveGameMachinePosition(ArrayList<FiStandMachinesSetupDataModel> machinePositionData) {
    	 // An empty list throws IndexOutOfBoundsException at get(0) before anything is deleted.
    	 // Only the first entry's game is cleared, so all entries are expected to share one
    	 // GameID.
    	 SQLiteDatabase db = this.getReadableDatabase();
    	 // replaces all stored positions of the game with the given list
    	 db.delete("Game_Machine_Position", "GameID = " + machinePositionData.get(0).getGameID(), null);
    	 for(FiStandMachinesSetupDataModel machinePosition : machinePositionData)
         {
                ContentValues values = new ContentValues();
                values.put("GameID", machinePosition.getGameID());
                values.put("SlotNumber", machinePosition.getMachineSlotNo());
                values.put("MachineName", machinePosition.getMachineName());
                values.put("Position", machinePosition.getPosition());
                
                // Each entry becomes one row, and its Position is stored as given, without
                // renumbering.
                db.insert("Game_Machine_Position", null, values);
        }
    }
    
    
    
    public void saveSkillLevelSetupData(TrapSkillLevelSetupDataModel trapSetupData) {
   	 SQLiteDatabase db = this.getReadableDatabase();
   	
   	 // Works as insert-or-update keyed on GameID and SkillLevelNumber among live rows.
   	 ContentValues values ;
   	 // checking whether trapSetupData exists or not
   	 String selectQuery = "SELECT COUNT(1) AS EXISTSCOUNT from Trap_Setup Where GameID = "+trapSetupData.getGameID() +" AND SkillLevelNumber = "+trapSetupData.getSkillLevelNumber() +" AND IsDeleted = 0";
   	
   	 int existsCount = 0;
   	 Cursor cursor = db.rawQuery(selectQuery, null);
   	 if (cursor.moveToFirst()) {           
        do {
        	// COUNT(1) always yields one row, so the loop runs once and existsCount becomes the
        	// number of live rows for the game and level.
        	existsCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("EXISTSCOUNT")));
        } while (cursor.moveToNext());
      }    	  
   	
   	 // The update branch leaves GameID and SkillLevelNumber untouched because they are the match
   	 // keys in its WHERE clause; only the insert branch writes them.
   	 if (existsCount > 0) {
   		 values = new ContentValues();
   		 values.put("RollEnd", trapSetupData.getRollEnd());
   		 values.put("RollStart", trapSetupData.getRollStart());
   		 values.put("RotateEnd", trapSetupData.getRotateEnd());
   		 values.put("RotateStart", trapSetupData.getRotateStart());
   		 values.put("TiltEnd", trapSetupData.getTiltEnd());
   		 values.put("TiltStart", trapSetupData.getTiltStart());
        // The update rewrites all three MMD values together with the six range limits.
        values.put("MMD", trapSetupData.getMMD());
        values.put("rollMMD", trapSetupData.getRollMMD());
        values.put("tiltMMD", trapSetupData.getTiltMMD());        

   		 values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
   		 values.put("DeviceID",Globals.DeviceID);
         if(Globals.userDetails != null){
         	values.put("UserID",Globals.userDetails.getEmail());
         }
   		 // The WHERE clause repeats the count query's filter, so exactly the rows counted above
   		 // are updated.
   		 db.update("Trap_Setup",values, "GameID = " + trapSetupData.getGameID() +" AND SkillLevelNumber = "+trapSetupData.getSkillLevelNumber() +" AND IsDeleted = 0", null);
   	 } else {
   		 values = new ContentValues();
   		 values.put("GameID", trapSetupData.getGameID());
   		 values.put("RollEnd", trapSetupData.getRollEnd());
   		 values.put("RollStart", trapSetupData.getRollStart());
   		 values.put("RotateEnd", trapSetupData.getRotateEnd());
   		 values.put("RotateStart", trapSetupData.getRotateStart());
   		 values.put("TiltEnd", trapSetupData.getTiltEnd());
   		 values.put("TiltStart", trapSetupData.getTiltStart());
   		 values.put("SkillLevelNumber", trapSetupData.getSkillLevelNumber());
   		values.put("MMD", trapSetupData.getMMD());
   		values.put("rollMMD", trapSetupData.getRollMMD());
   		values.put("tiltMMD", trapSetupData.getTiltMMD());
   		
		values.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
		 values.put("DeviceID",Globals.DeviceID);
         if(Globals.userDetails != null){
         	values.put("UserID",Globals.userDetails.getEmail());
         }
   		
   		 db.insert("Trap_Setup", null, values);
   	 }
   	
   		 
    }
    
    public Cursor getFiStandPresentationSetup(int gameID) {
    	SQLiteDatabase database = this.getReadableDatabase();
    	
    	  // The WHERE conditions on MS and FS turn the left join into an inner join, so
    	  // presentations whose slot is not in the active setup are left out.
    	  String selectQuery = "SELECT P.PresentationNo AS PresentationNo, MS.MachineID AS MachineName, MS.SlotNumber, P.Rotate AS Rotate, P.Tilt AS Tilt, P.Roll AS Roll, P.SkillLevelNumber \n" + 
                  "               FROM Presentation P \n" +  
                  "               LEFT JOIN Machine_Slot MS\n" + 
                  "                ON P.MachineSlotID = MS.SlotNumber\n" + 
                  "\t\t\t\tINNER JOIN Field_Setup FS\n" + 
                  "\t\t\t\tON FS.ID = MS.FieldSetupID\n" + 
                  "                WHERE P.GameID = " + gameID + " AND P.IsDeleted = 0 AND MS.IsDeleted=0 AND FS.IsActive=1";
                  
                 // Each row gives one presentation's number, rotate, tilt, roll and skill level,
                 // with its slot's machine ID as MachineName.
                 return database.rawQuery(selectQuery, null);	
   	    	 
     }
  
}
