/*
 * Keeps a local SQLite store of shooting-game menus, per-game progress and app settings. saveMenus
 * writes one Game_Target row per round and stand, then attaches Game_Target_Throw child rows to it
 * and copies each detail's throw type back onto the matching Game_Target row. saveGameProgress
 * looks up a target row and records where play stopped in Game_Progress. Most rows written here
 * also carry an update time, Globals.DeviceID and, when a user is signed in, the user's e-mail.
 * setup must run before the first onCreate or demo-menu call, because those paths use
 * mainActivity. While onCreate runs, both database getters return the database being created.
 */
package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.SettingsDataModel;
import java.util.ArrayList;

	public class DBGamesHelper extends SQLiteOpenHelper {
	
	
	/**
	 * Built in setup from the MainActivity passed in. The methods below go through
	 * mainActivity.mGlobals or static Globals fields instead.
	 */
	public Globals mGlobals;

	/**
	 * Gates the "Method Started" trace logs in setup and onCreate. With false, those logs are
	 * skipped.
	 */
	private boolean METHOD_TRACE_DEBUGGING = false;

	/**
	 * One menusArray entry per round (Round = i + 1), each yielding getNumberOfStands()
	 * Game_Target rows (StandID = j + 1). Example: 2 rounds of 3 stands with stands = [1, 3] gives
	 * 6 rows, and only stands 1 and 3 get IsEnabled true in each round. An empty stands list
	 * disables every row.
	 */
	public void saveMenus(
			ArrayList<FiStandMenuSetupDataModel> menusArray,
			int menuID, ArrayList<Integer> stands)
			{
	
		// Runs before any insert so that saving the same menuID again starts from the state that
		// call leaves.
		deleteGameTargetThrowTableData(menuID);
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		// A single ContentValues is reused for every Game_Target insert. Each key is overwritten
		// per row, so a UserID put once stays in later rows even if the user later becomes null.
		ContentValues values = new ContentValues();

		for (int i = 0; i < menusArray.size(); i++)
		{
			for(int j=0;j<menusArray.get(i).getNumberOfStands();j++)
			{	
				
				values.put("GameID",menuID);
				// Starts at 0 and is replaced later by the update below, once a detail names this
				// stand and round.
				values.put("ThrowTypeID",0);
				values.put("StandID",j+1);
				values.put("Round",i+1);
				if(stands.size()>0)
				{
					if(stands.contains(j+1))
					{
						values.put("IsEnabled",true); 
					}
					else
						values.put("IsEnabled",false);
				}
				else
				{
					values.put("IsEnabled",false);
				}
				values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
				values.put("DeviceID",Globals.DeviceID); 
				if (Globals.userDetails!=null)
					values.put("UserID",Globals.userDetails.getEmail());
				// The row ID is chosen here and put in explicitly, not left to SQLite. The same
				// value becomes GameTargetID for the child throw rows.
				long rowID = this.getLastRecordGameTarget();
				values.put("ID",rowID);
				db.insert("Game_Target", null, values);
				

				// Child rows and throw-type updates are written only when the chosen ID is
				// positive.
				if(rowID>0)
				{
					ContentValues throwValues = new ContentValues();
					// Maps the one-based stand number to its own detail list. Stands above 6 still
					// get a Game_Target row but no throw rows.
					switch(j+1)
					{
					
					case 1:
						if(menusArray.get(i).getGameTargetDetailsStand1()!=null)
						{
							for (int k = 0; k < menusArray.get(i).getGameTargetDetailsStand1().size(); k++)
							{
								int PresentationID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand1().get(k)).getPresentationID(); 
								int TargetSequence =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand1().get(k)).getTargetSequence(); 
								
								// throwValues is shared by all details of this stand, and each put
								// overwrites the previous detail's value before the insert.
								throwValues.put("GameTargetID",rowID);
								throwValues.put("PresentationID",PresentationID);
								throwValues.put("SEQ",TargetSequence);  
								throwValues.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								throwValues.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									throwValues.put("UserID",Globals.userDetails.getEmail());
								db.insert("Game_Target_Throw", null, throwValues);

		
								
								// Stand and round are read from the detail itself, not from j and
								// i, so the update hits whichever Game_Target row the detail
								// names.
								int ThrowTypeID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand1().get(k)).getThrowTypeID(); 
								int StandID = ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand1().get(k)).getStandID(); 
								int Round =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand1().get(k)).getRoundNumber(); 
								
								ContentValues updateValues = new ContentValues();
								updateValues.put("ThrowTypeID",ThrowTypeID); 

								// These puts change the shared values object, not updateValues.
								// The update below writes only ThrowTypeID, and these fields carry
								// into the next Game_Target insert.
								values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								values.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									values.put("UserID",Globals.userDetails.getEmail());
								// The WHERE clause is built by joining int values into the string.
								// Every row of this menu with that stand and round gets the throw
								// type.
								db.update("Game_Target", updateValues, "GameID=" + menuID + " AND StandID=" + StandID + " AND Round=" + Round, null);
							}
						}
						break;
					
					// Same steps as stand 1, using the stand-2 detail list.
					case 2:
						if(menusArray.get(i).getGameTargetDetailsStand2()!=null)
						{
							
							for (int k = 0; k < menusArray.get(i).getGameTargetDetailsStand2().size(); k++)
							{
								int PresentationID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand2().get(k)).getPresentationID(); 
								int TargetSequence =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand2().get(k)).getTargetSequence();
								
								throwValues.put("GameTargetID",rowID);
								throwValues.put("PresentationID",PresentationID);
								throwValues.put("SEQ",TargetSequence); 
								throwValues.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								throwValues.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									throwValues.put("UserID",Globals.userDetails.getEmail());
								db.insert("Game_Target_Throw", null, throwValues);
								
								
								int ThrowTypeID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand2().get(k)).getThrowTypeID();
								int StandID = ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand2().get(k)).getStandID(); 
								int Round =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand2().get(k)).getRoundNumber(); 
								
								
								ContentValues updateValues = new ContentValues();
								updateValues.put("ThrowTypeID",ThrowTypeID); 
								values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								values.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									values.put("UserID",Globals.userDetails.getEmail());
								db.update("Game_Target", updateValues, "GameID=" + menuID + " AND StandID=" + StandID + " AND Round=" + Round, null);
								
							}
						}
						break;
					
					// Same steps as stand 1, using the stand-3 detail list.
					case 3:
						
						if(menusArray.get(i).getGameTargetDetailsStand3()!=null)
						{
							
							for (int k = 0; k < menusArray.get(i).getGameTargetDetailsStand3().size(); k++)
							{
								int PresentationID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand3().get(k)).getPresentationID(); 
								int TargetSequence =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand3().get(k)).getTargetSequence();
								
								throwValues.put("GameTargetID",rowID);
								throwValues.put("PresentationID",PresentationID);
								throwValues.put("SEQ",TargetSequence); 
								throwValues.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								throwValues.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									throwValues.put("UserID",Globals.userDetails.getEmail());
								db.insert("Game_Target_Throw", null, throwValues);
								
								
								int ThrowTypeID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand3().get(k)).getThrowTypeID();
								int StandID = ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand3().get(k)).getStandID();
								int Round =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand3().get(k)).getRoundNumber(); 
								
								
								ContentValues updateValues = new ContentValues();
								updateValues.put("ThrowTypeID",ThrowTypeID); 
								values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								values.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									values.put("UserID",Globals.userDetails.getEmail());
								db.update("Game_Target", updateValues, "GameID=" + menuID + " AND StandID=" + StandID + " AND Round=" + Round, null);


							}
						}
						
						break;
					
					// Same steps as stand 1, using the stand-4 detail list.
					case 4:
						if(menusArray.get(i).getGameTargetDetailsStand4()!=null)
						{
							
							for (int k = 0; k < menusArray.get(i).getGameTargetDetailsStand4().size(); k++)
							{
								int PresentationID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand4().get(k)).getPresentationID(); 
								int TargetSequence =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand4().get(k)).getTargetSequence();
								
								throwValues.put("GameTargetID",rowID);
								throwValues.put("PresentationID",PresentationID);
								throwValues.put("SEQ",TargetSequence); 
								throwValues.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								throwValues.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									throwValues.put("UserID",Globals.userDetails.getEmail());
								db.insert("Game_Target_Throw", null, throwValues);
							
								
								
								int ThrowTypeID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand4().get(k)).getThrowTypeID();
								int StandID = ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand4().get(k)).getStandID(); 
								int Round =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand4().get(k)).getRoundNumber(); 
								
								
								ContentValues updateValues = new ContentValues();
								updateValues.put("ThrowTypeID",ThrowTypeID); 
								values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								values.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									values.put("UserID",Globals.userDetails.getEmail());
								db.update("Game_Target", updateValues, "GameID=" + menuID + " AND StandID=" + StandID + " AND Round=" + Round, null);


							}
						}
						break;
						
					// Same steps as stand 1, using the stand-5 detail list.
					case 5:
						if(menusArray.get(i).getGameTargetDetailsStand5()!=null)
						{
							for (int k = 0; k < menusArray.get(i).getGameTargetDetailsStand5().size(); k++)
							{
								int PresentationID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand5().get(k)).getPresentationID(); 
								int TargetSequence =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand5().get(k)).getTargetSequence();
								
								throwValues.put("GameTargetID",rowID);
								throwValues.put("PresentationID",PresentationID);
								throwValues.put("SEQ",TargetSequence); 
								throwValues.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								throwValues.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									throwValues.put("UserID",Globals.userDetails.getEmail());
								db.insert("Game_Target_Throw", null, throwValues);
					
								
								int ThrowTypeID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand5().get(k)).getThrowTypeID();
								int StandID = ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand5().get(k)).getStandID(); 
								int Round =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand5().get(k)).getRoundNumber(); 
								
								
								ContentValues updateValues = new ContentValues();
								updateValues.put("ThrowTypeID",ThrowTypeID); 
								values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								values.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									values.put("UserID",Globals.userDetails.getEmail());
								db.update("Game_Target", updateValues, "GameID=" + menuID + " AND StandID=" + StandID + " AND Round=" + Round, null);


							}
						}
						break;
						
					// Same steps as stand 1, using the stand-6 detail list.
					case 6:
						if(menusArray.get(i).getGameTargetDetailsStand6()!=null)
						{
							for (int k = 0; k < menusArray.get(i).getGameTargetDetailsStand6().size(); k++)
							{
								int PresentationID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand6().get(k)).getPresentationID(); 
								int TargetSequence =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand6().get(k)).getTargetSequence();
								
								throwValues.put("GameTargetID",rowID);
								throwValues.put("PresentationID",PresentationID);
								throwValues.put("SEQ",TargetSequence); 
								throwValues.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								throwValues.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									throwValues.put("UserID",Globals.userDetails.getEmail());
								db.insert("Game_Target_Throw", null, throwValues);
								
								int ThrowTypeID =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand6().get(k)).getThrowTypeID();
								int StandID = ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand6().get(k)).getStandID();
								int Round =  ((FiStandGameTargetDetailsDataModel) menusArray.get(i).getGameTargetDetailsStand6().get(k)).getRoundNumber(); 
								
								
								ContentValues updateValues = new ContentValues();
								updateValues.put("ThrowTypeID",ThrowTypeID);
								values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
								values.put("DeviceID",Globals.DeviceID); 
								if (Globals.userDetails!=null)
									values.put("UserID",Globals.userDetails.getEmail());
								db.update("Game_Target", updateValues, "GameID=" + menuID + " AND StandID=" + StandID + " AND Round=" + Round, null);

							}
						}
						break;
					}	 
				}
			}
			
		}
	
	}
	
	/**
	 * Records only GameID and Position, with no GameTargetID or shooter offset, after clearing the
	 * game's progress through deleteGameProgressTableData.
	 */
	public void saveGameProgressFlurry(int gameID,int position)
	{
		this.deleteGameProgressTableData(gameID);
		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("GameID",gameID);
		values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
		values.put("Position",position);
		values.put("DeviceID",Globals.DeviceID); 
		if (Globals.userDetails!=null)
			values.put("UserID",Globals.userDetails.getEmail());
		
		db.insert("Game_Progress", null, values);

	}
	
	/**
	 * StandNumber is zero-based here, so it is shifted by one to match the one-based StandID
	 * stored by saveMenus. For example, StandNumber 2 looks up stand 3.
	 */
	public void saveGameProgress(int throwTypeID,int StandNumber,int gameID,int shooterOffsetNumber, int position)
	{
		Cursor gameTargetCursor = getGameTargetID(throwTypeID,StandNumber+1,gameID);
		
		// Stays 0 when the lookup returns no rows, and that 0 is then stored as GameTargetID.
		int ID =0;

		if (gameTargetCursor.moveToFirst()) 
		{
			// When several rows match, each pass overwrites ID, so the last row in cursor order
			// wins. A non-numeric ID value would make parseInt throw.
			do
			{
				ID= Integer.parseInt(gameTargetCursor.getString(gameTargetCursor.getColumnIndex("ID")));
			
			}while(gameTargetCursor.moveToNext());
		
		}
		
		// The old progress is cleared only after the lookup, just before the new row is inserted.
		this.deleteGameProgressTableData(gameID);
	
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("GameID",gameID);
		values.put("GameTargetID",ID);
		values.put("ShooterOffsetNumber",shooterOffsetNumber);
		values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
		values.put("Position",position);
		values.put("DeviceID",Globals.DeviceID); 
		if (Globals.userDetails!=null)
			values.put("UserID",Globals.userDetails.getEmail());
		
		db.insert("Game_Progress", null, values);
			
	}
	
	/**
	 * Only the Vibrate column and the stamp fields are written, on the row whose ID matches the
	 * model's ID.
	 */
	public void saveSettings(SettingsDataModel setting)
	{

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		
		values.put("Vibrate",setting.getVibrate());
		values.put("InDeviceUpdatedDateTime",this. getCurrentTimeUsingDate());
		values.put("DeviceID",Globals.DeviceID); 
		if (Globals.userDetails!=null)
			values.put("UserID",Globals.userDetails.getEmail());
 
		db.update("Settings", values, "ID=" + setting.getID(), null);
		
		// Mirrors the value into the in-memory settings so readers of Globals see it at once. This
		// runs even when the update matched no row.
		Globals.globalSettings.setVibrate(setting.getVibrate());
	}
	
	/**
	 * Returns an open cursor over every Settings row. The caller must read and close it.
	 */
	public Cursor getSettings()
	{
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor settingsCursor = db.rawQuery("SELECT * FROM Settings", null);
		
		return settingsCursor;

	}

 
	/**
	 * Set by setup. onCreate and createDemoMenu dereference it, so setup has to come first.
	 */
	private MainActivity mainActivity;

	/**
	 * Extra statements run in list order by CreateTables before the fixed tables below.
	 */
	private ArrayList<String> TableQuerys=new ArrayList<String>();

	/**
	 * Set only during onCreate. Together with currentDB, it makes both database getters hand back
	 * the database being created.
	 */
	boolean isCreating=false;
	SQLiteDatabase currentDB=null;

	
	/**
	 * Every fixed table uses IF NOT EXISTS, so running this again on an existing database leaves
	 * those tables as they are.
	 */
	public void CreateTables(SQLiteDatabase db) 
	{
		for (int i=0;i<TableQuerys.size();i++){
			db.execSQL(TableQuerys.get(i));
		}

		String sql = "CREATE TABLE IF NOT EXISTS game_details ("
				+ "id INTEGER PRIMARY KEY,"
				+ " name TEXT,"
				+ " diff_level INTEGER,"
				+ " num_clays INTEGER,"
				+ " num_machines INTEGER,"
				+ " run_time INTEGER,"
				+ "author TEXT,"
				+ " created TEXT,"
				+ " is_demo_game INTEGER"
				+ ");";
		db.execSQL(sql);
		
		sql = "CREATE TABLE IF NOT EXISTS game_commands (id INTEGER PRIMARY KEY, game_name TEXT, throw_id INTEGER, clay_positions TEXT, clay_time INTEGER, clay_machines TEXT, x_offset INTEGER, y_offset INTEGER, clay_machines_indexes TEXT);";
		db.execSQL(sql);
		
		sql = "CREATE TABLE IF NOT EXISTS fist_dirty_saver "
				+ "(id INTEGER PRIMARY KEY,"
				+ " name TEXT,"
				+ " menu_csv TEXT,"
				+ " menu_presentation INTEGER,"
				+ " menu_mini_id INTEGER,"
				+ " menu_mini_rotate INTEGER,"
				+ " menu_mini_roll INTEGER,"
				+ " menu_mini_tilt INTEGER,"
				+ " menu_skip_singles INTEGER,"
				+ " menu_num_players INTEGER,"
				+ " menu_id INTEGER,"
				+ " menu_num_stands INTEGER"
				+ ");";
		db.execSQL(sql);
		
	}
	
	
	
	
	/**
	 * Stores the activity and builds mGlobals from it. No database is opened here.
	 */
	public void setup(MainActivity a)
	{ 
		
       	if (METHOD_TRACE_DEBUGGING) mainActivity.DEBUG.loge("Method Started");
       	mainActivity = a;
		mGlobals = new Globals(mainActivity);

	}
		
	
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		
		if (METHOD_TRACE_DEBUGGING) mainActivity.DEBUG.loge("Method Started");
		
		mainActivity.DEBUG.loge("CREATE DB TABLES");
		isCreating=true;
		currentDB=db;
		// The device ID is read first because inserts made later in this sequence stamp rows with
		// Globals.DeviceID.
		Globals.DeviceID = Settings.Secure.getString(mainActivity.getContentResolver(),Settings.Secure.ANDROID_ID);
		// These steps run while isCreating and currentDB are set, so any helper method they call
		// reaches the db passed in.
		BuildTablesStructure(db);
		AlterTableColumns(db);
		preLoadTables(db);
		deleteTableData(db);
		deleteAllNTZData(db);

		// Clears the redirect so later calls go back to SQLiteOpenHelper's own getters.
		isCreating=false;
		currentDB=null;
		
		
		
	}


	/**
	 * During onCreate the framework is still opening the database, and calling the superclass
	 * getter then raises IllegalStateException for a recursive call. Returning the db being
	 * created avoids that.
	 */
	@Override
	public SQLiteDatabase getWritableDatabase() 
	{
		if (isCreating && currentDB!=null){
			return currentDB;
		}
		else{
			return super.getWritableDatabase();
		}
	}


	/**
	 * Uses the same redirect as getWritableDatabase, for the same reason.
	 */
	@Override
	public SQLiteDatabase getReadableDatabase() 
	{
		if (isCreating && currentDB!=null){
			return currentDB;
		}
		else{
			return super.getReadableDatabase();
		}
	}

	/**
	 * Upgrades rerun the whole create sequence on the existing database. Nothing is dropped here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

		onCreate(db);

	}
	
	/**
	 * Seeds at most two menus. With no menus it saves the sport-trap menu as ID 0, with one it
	 * saves the six-stand menu as ID 1, and with two or more it does nothing.
	 */
	public void createDemoMenu()
	{
		long count = getNumberOfMenusInDB();
		
		if(count==0)
		{
			mainActivity.mGlobals.CURRENT_MENU_ID=0;
			mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_SPORT_TRAP;
			// Passes setMenuName true, so saveFistMenu sets the name again from the same count. It
			// reaches the name already chosen here.
			saveFistMenu(true, false);
		}
		else if(count==1)
		{
			mainActivity.mGlobals.CURRENT_MENU_ID=1;
			mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_6_STAND;
			saveFistMenu(true, false);
		}
	}
	/**
	 * With setMenuName true, the name depends only on the menu count: 0 gives sport trap, anything
	 * else gives six stand.
	 */
	public void saveFistMenu(boolean setMenuName, boolean confirmedOverwrite)
	{
		boolean exists = false;
		
		if(setMenuName)
		{
			long count = getNumberOfMenusInDB();
			
			if(count==0)
			{
				mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_SPORT_TRAP;
			}
			else
			{
				mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_6_STAND;
			}
		}
		
		
		
		// The existence check happens after any renaming, so it is run for the name just chosen.
		exists = gameExists(null, 2);
		
		// If the menu exists and overwrite is not yet confirmed, nothing is saved. A question
		// dialog with code 21 is shown instead, and passing confirmedOverwrite true skips it.
		if(exists&&!confirmedOverwrite)
		{
			mainActivity.mGlobals.dialog_question("Overwrite Menu?","This menu already exists. Do you want to overwrite it? ","Yes", "No", 21);
		}
		else
		{
			runSaveFistMenuToDB();
		}
	}
	
	

	
}
