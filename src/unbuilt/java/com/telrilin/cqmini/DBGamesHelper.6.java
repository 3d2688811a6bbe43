/*
 * Keeps user accounts and game data in a local SQLite database on an Android device. The user
 * methods look up, check, register and re-password rows in the Users table; the Cursors they
 * return are left for the caller to read and close. updateUserIDForExistingGames gives rows that
 * have no owner across the game tables to the user who is signed in. Two private builders seed a
 * default field setup and a default 5-Stand game, passing the ID returned by each save call on to
 * the child rows that follow.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDetailsDatamodel;
import com.telrilin.cqmini.DataModels.UserDetailsDatamodel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DBGamesHelper extends SQLiteOpenHelper {

    /**
     * Builds the timestamp text used for InDeviceUpdatedDateTime; the quoted 'Z' is printed as a
     * literal letter, and the digits come from a SimpleDateFormat with the default time zone and
     * locale.
     */
    public String getCurrentTimeUsingDate() {
        Date date = new Date();
        String strDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat dateFormat = new SimpleDateFormat(strDateFormat);
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }
    
    //getting the user details
    public Cursor getUserDetails(String email) {
        SQLiteDatabase db = this.getReadableDatabase();
        
       String query = "SELECT * FROM Users WHERE Email = ?";
        
       // email is a String, so String.valueOf resolves to the Object overload, and a null email is
       // turned into the text "null" rather than failing. The caller must close the returned
       // Cursor.
       Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(email)});
        return cursor;
    }
    	
	//validate the user
	public Cursor validateUser(String email,String password,boolean RememberMe){
		SQLiteDatabase db = this.getReadableDatabase();
		
		// The RememberMe flag is written before the password is checked, so it changes for a
		// matching email even when the password is wrong. SQLite stores the Boolean as 1 or 0.
		ContentValues cv =new ContentValues();
		cv.put("RememberMe", RememberMe);
		String where = "Email = ?";
		db.update("Users", cv, where, new String[]{email.trim()});
		
		String query = "SELECT * FROM Users WHERE Email = ? AND Password = ?";
		
		// Both values are trimmed, so surrounding spaces in input are ignored. The Cursor is empty
		// when no row matches.
		Cursor cursor = db.rawQuery(query, new String[]{email.trim(), password.trim()});
		
		return cursor;
	}
	
	
	//change password to local database
	public void changePasswordToLocalDatabase(String email,String password){
		SQLiteDatabase db = this.getReadableDatabase();
		ContentValues cv =new ContentValues();
		cv.put("Password", password);
		String where = "Email = ?";
		// The new password is stored as given, while the email in the where clause is trimmed. No
		// matching email means no row changes and no error.
		db.update("Users", cv, where, new String[]{email.trim()});
		
	}
	
	
	//update userID for existing games
	public void updateUserIDForExistingGames(UserDetailsDatamodel userDetails){
		SQLiteDatabase db = this.getReadableDatabase();
		ContentValues cv =new ContentValues();
		cv.put("UserID", userDetails.getEmail().trim());
		cv.put("DeviceID", Globals.DeviceID);
		
		// IFNULL turns NULL into '', so this matches rows whose UserID is NULL or empty. Rows that
		// already have an owner keep it.
		String where = "IFNULL(UserID,'')=''";
		
		// The same ContentValues is applied to each table in turn, so every table listed needs
		// UserID and DeviceID columns. The updates are not wrapped in a transaction, so if one
		// fails, the tables updated before it stay changed.
		db.update("Game", cv, where, null);
		db.update("Field_Setup", cv, where, null);
		db.update("Game_Target", cv, where, null);
		db.update("Machine_Slot", cv, where, null);
		db.update("Presentation", cv, where, null);
		db.update("Game_Target_Throw", cv, where, null);
		db.update("Stand", cv, where, null);
		db.update("Round", cv, where, null);
		db.update("Game_Progress", cv, where, null);
		db.update("Game_Shooters", cv, where, null);
		db.update("Control_Zone", cv, where, null);
		db.update("Trap_Setup", cv, where, null);
		db.update("Trap_Presentation_Progress", cv, where, null);
		db.update("Game_Score", cv, where, null);
		
		
		
	}
	//register the user if not already stored
	public void insertUserDetails(UserDetailsDatamodel userDetails){
		
		SQLiteDatabase db = this.getReadableDatabase();
		String sql="SELECT * FROM Users WHERE Email = ?";
		
		// An email that is already present leaves the stored row untouched, password included.
		Cursor cursor=db.rawQuery(sql, new String[]{userDetails.getEmail().trim()});
		
		if(cursor.getCount()<=0){
		
			ContentValues cv= new ContentValues();
			
			// Every field is trimmed, so a null getter result throws NullPointerException and
			// nothing is inserted.
			cv.put("Email", userDetails.getEmail().trim());
			cv.put("FirstName", userDetails.getFirstName().trim());
			cv.put("LastName", userDetails.getLastName().trim());
			cv.put("PhoneNumber", userDetails.getPhoneNumber().trim());
			cv.put("Password", userDetails.getPassword().trim());
			cv.put("RememberMe", userDetails.isRememberMe());
			
			db.insert("Users", null, cv);
		}
	}
	

	
	
	
	//add default field setup
	private void addDefaultFieldSetup(){
		FieldSetupDetailsDatamodel setUpDetails;
		// The returned ID ties every slot and control zone below to this setup.
		int fsID=saveFieldSetupName(0, "Default");
		// Slots 1 to 3 each get a details row with position 0,0,0 and one control zone.
		for(int slotIni=1;slotIni<=3;slotIni++){	 
			 setUpDetails = new FieldSetupDetailsDatamodel();
			 setUpDetails.setFieldSetupID(fsID);
			 setUpDetails.setMachineSlotNo(slotIni);
			 setUpDetails.setMachineName("No Machines");
			 setUpDetails.setxPos("0");
			 setUpDetails.setyPos("0");
			 setUpDetails.setzPos("0");
			 
			 
	         saveFieldSetupDetails(setUpDetails);
	         
	         SQLiteDatabase db = this.getWritableDatabase(); //Open your db
	         ContentValues valuesXXX = new ContentValues();
	         valuesXXX.put("IsMachineSelected", true);
	         valuesXXX.put("InDeviceUpdatedDateTime", getCurrentTimeUsingDate());
	         valuesXXX.put("DeviceID", Globals.DeviceID);
	         // UserID is set only when a user is signed in; otherwise the column is left as it
	         // was.
	         if(Globals.userDetails!=null) {
	        	 valuesXXX.put("UserID", Globals.userDetails.getEmail());
	         }
	         // Only slot 1 is marked as selected. This runs on every pass, so slot 1 is rewritten
	         // three times with fresh timestamps; its row exists from the first pass onward
	         // because slot 1 is saved before this update.
	         String whereXXX = "FieldSetupID=" + fsID + " AND SlotNumber = 1 ";
			 db.update("Machine_Slot", valuesXXX, whereXXX, null);
	         
			FieldSetupControlZoneDataModel czDetails=new FieldSetupControlZoneDataModel();
	         
	         czDetails.setMode("TZ");
	         // The loop counter serves as both slot and zone number, so zone n belongs to slot n.
	         // The example ranges are roll -30..30, rotate 0..360, tilt 40..60, spring 0..0, all
	         // stored as strings, at 100 percent.
	         czDetails.setMachineSlotID(slotIni);
	         czDetails.setRollEnd("30");
	         czDetails.setRollStart("-30");
	         czDetails.setRotateEnd("360");
	         czDetails.setRotateStart("0");
	         czDetails.setTiltEnd("60");
	         czDetails.setTiltStart("40");
	         czDetails.setSpringEnd("0");
	         czDetails.setSpringStart("0");
	         czDetails.setZoneNo(slotIni);
	         czDetails.setPercentage(100);
	         czDetails.setFieldSetupID(fsID);
	         
	         saveFieldSetupControlZone(czDetails);
	                  
		}		
	}
	
	
	private void addDefaultFiveStandGame(){
		FiStandMenuStandsDataModel standsData;
		FiStandMenuRoundsDataModel roundsData;
		FiStandPresentationSetupDataModel pSetupData;
		FiStandGameTargetDetailsDataModel gTargets;
		
		//adding game
		int gameID=saveFiStandGameName(0,"Default","5-Stand");
		
		//add presentations new presentations setup
		 for(int i=1;i<=12;i++){
	 
			 pSetupData = new FiStandPresentationSetupDataModel();
			 pSetupData.setGameID(gameID);
			 pSetupData.setPresentationNo(i);
			 pSetupData.setPresentationName("");
			 
			 // Presentations run in groups of four per machine: machine and slot are (i-1)/4+1 and
			 // rotate is ((i-1)%4)*90. For example, i=7 gives machine 2, slot 2, rotate 180.
			 switch (i) {
			 case 1: pSetupData.setRotate("0");
	 pSetupData.setMachineName("1");
	 pSetupData.setSlotNumber("1");
			 break;
			 case 2: pSetupData.setRotate("90");
	 pSetupData.setMachineName("1");
	 pSetupData.setSlotNumber("1");
			 break;
			 case 3: pSetupData.setRotate("180");
	 pSetupData.setMachineName("1");
	 pSetupData.setSlotNumber("1");
			 break;
			 case 4: pSetupData.setRotate("270");
	 pSetupData.setMachineName("1");
	 pSetupData.setSlotNumber("1");
			 break;
			 case 5: pSetupData.setRotate("0");
	 pSetupData.setMachineName("2");
	 pSetupData.setSlotNumber("2");
			 break;
			 case 6: pSetupData.setRotate("90");
	 pSetupData.setMachineName("2");
	 pSetupData.setSlotNumber("2");
			 break;
			 case 7: pSetupData.setRotate("180");
	 pSetupData.setMachineName("2");
	 pSetupData.setSlotNumber("2");
			 break;
			 case 8: pSetupData.setRotate("270");
	 pSetupData.setMachineName("2");
	 pSetupData.setSlotNumber("2");
			 break;
			 case 9: pSetupData.setRotate("0");
	 pSetupData.setMachineName("3");
	 pSetupData.setSlotNumber("3");
			 break;
			 case 10: pSetupData.setRotate("90");
	 pSetupData.setMachineName("3");
	 pSetupData.setSlotNumber("3");
			 break;
			 case 11: pSetupData.setRotate("180");
	 pSetupData.setMachineName("3");
	 pSetupData.setSlotNumber("3");
			 break;
			 case 12: pSetupData.setRotate("270");
	 pSetupData.setMachineName("3");
	 pSetupData.setSlotNumber("3");
			 break;
			 }
			
			// Roll, tilt and spring are zero for all twelve presentations.
			pSetupData.setRoll("0");
	         pSetupData.setTilt("0");
	         pSetupData.setSpring("0");
	
			 pSetupData.setSkillLevelNumber(0);
			 savePresentations(pSetupData, gameID);
	       
		 }
		 
		 
		 //add stands
		
		 for(int i=1;i<=5;i++){ 
             standsData = new FiStandMenuStandsDataModel();
             standsData.setGameID(gameID);             
             // Stands are named and sequenced "1" to "5".
             standsData.setName(String.valueOf(i));
             standsData.setSEQ(String.valueOf(i));           
             saveStands(standsData);
		 }
		
		 //add rounds data
		 //two rounds are added
		 for(int i=1;i<=2;i++){ 
             roundsData = new FiStandMenuRoundsDataModel();
             roundsData.setGameID(gameID);             
             // Two rounds, named "Set 1" and "Set 2" with sequence "1" and "2".
             roundsData.setName("Set "+String.valueOf(i));
             roundsData.setSEQ(String.valueOf(i));
             saveRounds(roundsData);
		 }
		 
		 //add Shooters
		 String shooterName = ""; String shooterColor = "";
		 
		 for(int i=1;i<=2;i++){           
           // For i=1 the player is orange "Player 1". For i=2 the first check clears both values,
           // then the second sets green "Player 2".
           if(i==1){ shooterColor = "orange";  shooterName = "Player 1"; }else{ shooterName = ""; shooterColor = ""; }
           if(i==2){ shooterColor = "green";  shooterName = "Player 2"; }
           saveFiStandShooterName(gameID, i,shooterName,"0", shooterColor, 0, 0);          
		 }
		 
		
		 
	//add game targets
		 //for each stand  add two targets 
		 
		 //for every stand
		 for(int i=1;i<=5;i++){
			
		 // Stands 1 and 2 auto-advance; stands 3 to 5 do not.
		 boolean autoAdvance=false;	 
		 if(i<=2)
		         autoAdvance=true;
		 
		 //two targets for each
		 for(int k=1;k<=2;k++){
			 gTargets=new FiStandGameTargetDetailsDataModel();
			 //data is entered for the targets -  target one
			 if((i==1)&&(k==1)){
				 gTargets.setThrowTypeID(1);
				 gTargets.setPresentationID(1);
				 gTargets.setTargetSequence(1);
			 }
			 if((i==2)&&(k==1)){
				 gTargets.setThrowTypeID(1);
				 gTargets.setPresentationID(5);
				 gTargets.setTargetSequence(1);
			 }
			 
			 if((i==3)&&(k==1)){
				 gTargets.setThrowTypeID(1);
				 gTargets.setPresentationID(9);
				 gTargets.setTargetSequence(1);
			 }
			 
			 if((i==1)&&(k==2)){
				 gTargets.setThrowTypeID(1);
				 gTargets.setPresentationID(10);
				 gTargets.setTargetSequence(1);
			 }
			 if((i==2)&&(k==2)){
				 gTargets.setThrowTypeID(1);
				 gTargets.setPresentationID(3);
				 gTargets.setTargetSequence(1);
			 }
			 if((i==3)&&(k==2)){
				 gTargets.setThrowTypeID(1);
				 gTargets.setPresentationID(11);
				 gTargets.setTargetSequence(1);
			 }
			 
			 if((i==4)&&(k==1)){
				 gTargets.setThrowTypeID(1);
				 gTargets.setPresentationID(2);
				 gTargets.setTargetSequence(1);
			 }
			 if((i==4)&&(k==2)){
				 gTargets.setThrowTypeID(2);
				 gTargets.setPresentationID(1);
				 gTargets.setTargetSequence(1); 
			 }
			 
			 if((i==5)&&(k==1)){
				 gTargets.setThrowTypeID(1);
				 gTargets.setPresentationID(6);
				 gTargets.setTargetSequence(1);
			 }
			 if((i==5)&&(k==2)){
				 gTargets.setThrowTypeID(3);
				 gTargets.setPresentationID(1);
				 gTargets.setTargetSequence(1);  
			 }
			 gTargets.setDelay(false);
			 gTargets.setDelayTime("0");			 
			 // The stand number i and target number k are passed along, and the returned ID is the
			 // parent for the throws saved below.
			 int targetID=saveGameTargetForDefaultGames(gTargets, gameID, i, k, autoAdvance);
			// Types 2 and 3 each save two throws with sequence 1 and 2, reusing the same model.
			// Type 2 uses presentations 1 then 4; type 3 overwrites the 1 set above with 11, then
			// uses 5. Each value is set right before its save, so the save must read the model at
			// call time.
			if(gTargets.getThrowTypeID()==2){
				gTargets.setPresentationID(1);
	        	gTargets.setTargetSequence(1); 
	        	saveGameTargetThrow(gTargets, targetID);
	    		gTargets.setPresentationID(4);
	        	gTargets.setTargetSequence(2); 
	        	saveGameTargetThrow(gTargets, targetID);		
			} else if(gTargets.getThrowTypeID()==3){
				gTargets.setPresentationID(11);
	        	gTargets.setTargetSequence(1); 
	        	saveGameTargetThrow(gTargets, targetID);
	    		gTargets.setPresentationID(5);
	        	gTargets.setTargetSequence(2); 
	        	saveGameTargetThrow(gTargets, targetID);		
			}else{
				// Type 1 saves a single throw with the presentation chosen in the table above.
				saveGameTargetThrow(gTargets, targetID);
			}
		 }		
		}
		 
	}
	
	
	
   
}
