package com.telrilin.cqmini.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Game;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.database.migration.Migration_20_21;
import com.telrilin.cqmini.database.migration.Migration_21_22;
import com.telrilin.cqmini.database.migration.Migration_22_23;
import com.telrilin.cqmini.database.migration.Migration_23_24;
import com.telrilin.cqmini.database.migration.Migration_24_25;
import com.telrilin.cqmini.database.migration.Migration_25_26;
import com.telrilin.cqmini.database.migration.Migration_26_27;
import com.telrilin.cqmini.database.migration.Migration_27_28;
import com.telrilin.cqmini.database.migration.Migration_28_29;
import java.util.ArrayList;

/**
 * Handles saved menus and games in the local SQLite database: schema
 * upgrades, saving, loading, deleting and checking for existing rows.
 */
public class DBGamesHelper extends SQLiteOpenHelper {
	
    private MainActivity mainActivity;

    private boolean METHOD_TRACE_DEBUGGING = false;
    private boolean DB_DEBUGGING = false;



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The else-if chain runs exactly one migration per call, the one for the first version
        // step above oldVersion; newVersion is never read. Example: oldVersion 22 runs only
        // Migration_22_23, so a database two or more steps behind is left at an intermediate
        // schema unless the migrations themselves carry it further.
        if (oldVersion < 21) {
            Migration_20_21.execute(db);
        } else if(oldVersion < 22){
            Migration_21_22.execute(db);
        } else if(oldVersion < 23){
            Migration_22_23.execute(db);
        } else if(oldVersion < 24){
            Migration_23_24.execute(db);
        } else if(oldVersion < 25){
            Migration_24_25.execute(db);
        } else if(oldVersion < 26){
            Migration_25_26.execute(db);
        } else if(oldVersion < 27){
            Migration_26_27.execute(db);
        } else if(oldVersion < 28){
            Migration_27_28.execute(db);
        } else if(oldVersion < 29){
            Migration_28_29.execute(db);
        }
    }
	
	
	
	/**
     * Creates a demo menu if one doesn't exist
     *
     * if no menus exist, set the menu name to Sporting Trap
     * 		if one menu exists, set menu name = NRA 6 - Stand
     * 		
     * DATABASE METHODS
     */
	public void createDemoMenu(){
		// Demo menus are only created while fewer than two menus exist. With no menus the first
		// demo gets ID 0; with one menu the second demo gets ID 1, matching the IDs that loadMenu
		// maps to the demo names.
		if (getNumberOfMenusInDB() == 0) {
			mainActivity.mGlobals.CURRENT_MENU_ID = 0;
			mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_SPORT_TRAP; 
			saveFistMenu(true,false);
		} else if (getNumberOfMenusInDB() == 1){
			mainActivity.mGlobals.CURRENT_MENU_ID = 1;
			mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_6_STAND; 
			saveFistMenu(true,false);
		}
	}
	
	/**
     * this method is passed on to the actual DB save method if there isn't a menu
     *  with the same name in the database, or if forceSave is set;
     *  otherwise the user is asked whether to overwrite it.
     *  
     *  if demo game, set the menu name to the current demo menu name
     */
	public void saveFistMenu(boolean isDemoGame, boolean forceSave) {
		
		// For demo saves the menu name is chosen again from the current menu count, overriding any
		// name set by the caller.
		if(isDemoGame){
			if(getNumberOfMenusInDB() == 0){
				mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_SPORT_TRAP;
			} else {
				mainActivity.mGlobals.CURRENT_MENU_NAME = mainActivity.mGlobals.NRA_GAME_6_STAND;
			}
		}
		
		// Passing 2 checks fist_dirty_saver for CURRENT_MENU_NAME, so a null Game is acceptable
		// here. Without forceSave the overwrite question dialog is shown with code 21, and nothing
		// is saved at this point.
		if(gameExists(null, 2)){
			if(forceSave){
				runSaveFistMenuToDB();
			} else {
				mainActivity.mGlobals.dialog_question("Overwrite Menu?", "This menu already exists. Do you want to overwrite it? ", "Yes", "No", 21);
			}
		} else{
			runSaveFistMenuToDB();
		}
	} 
	
	
	/** 
	 * Writes the current menu to the database.
	 */
	
	public void runSaveFistMenuToDB(){
		// Open the database for writing
	    SQLiteDatabase db = this.getWritableDatabase();
	    saveFistMenuToDB(db);
	}
	
	
	/**
	 * Inserts one row per presentation of the current menu.
	 */
	private void saveFistMenuToDB(SQLiteDatabase db) {
		
		int preSaveNumMenus = (int) getNumberOfMenusInDB();
		
		ContentValues details = new ContentValues();
	
		// A single ContentValues object is reused for every row; each pass overwrites all eleven
		// keys, so no value carries over from the previous presentation.
		for (int x=0; x < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; x++){
			
			details.put("name", mainActivity.mGlobals.CURRENT_MENU_NAME);
			// The whole setup CSV is stored again on every presentation row; loadMenu re-reads it
			// from each row it returns.
			details.put("menu_csv", getMenuCSV());
			details.put("menu_presentation",  (x + 1));
			details.put("menu_mini_id", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(x)[0]);
			details.put("menu_mini_rotate", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(x)[1]);
			details.put("menu_mini_roll", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(x)[2]);
			details.put("menu_mini_tilt", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(x)[3]);
			details.put("menu_skip_singles", mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES);
			details.put("menu_num_players", mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS);
			details.put("menu_id", mainActivity.mGlobals.CURRENT_MENU_ID);
			details.put("menu_num_stands", mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS);
	
			db.insert("fist_dirty_saver", null, details);
		}
		
		int postSaveNumMenus = (int) getNumberOfMenusInDB();
		
		// The save counts as successful only when the menu count grew by exactly one. Overwriting
		// an existing name inserts another full set of rows, so the count still grows, whereas an
		// incomplete insert leaves a partial set that the division above drops.
		if(postSaveNumMenus-1 == preSaveNumMenus){
				mainActivity.mGlobals.toast("Menu Saved Successfully!");
				// rebuild the menu spinner of the fragment currently shown
				switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
				case 16:
					mainActivity.FRAGMENT_FIST_PRES_SETUP.rebuildMenuSpinner(mainActivity.mGlobals.CURRENT_MENU_NAME);
					break; 
				case 18:
					mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.rebuildMenuSpinner(mainActivity.mGlobals.CURRENT_MENU_NAME);
					break; 
				}
		} else {
			mainActivity.mGlobals.toast("There may have been an issue saving the menu.");
		}
		
		
	}
	
	public String getMenuCSV(){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mainActivity.mGlobals.CURRENT_MENU_SETUP.length; i++){
			for (int s = 0; s < mainActivity.mGlobals.CURRENT_MENU_SETUP[i].length; s++){
				sb.append(String.valueOf(mainActivity.mGlobals.CURRENT_MENU_SETUP[i][s]));
				// A comma goes after every value except the last cell of the last row, so the CSV
				// has no trailing separator. Example: rows {a,b} and {c} give "a,b,c".
				if( !(i == mainActivity.mGlobals.CURRENT_MENU_SETUP.length-1 && s == mainActivity.mGlobals.CURRENT_MENU_SETUP[i].length-1) ) {
					sb.append(",");
				}
			}
		}
		return sb.toString();
	}
	
	public void deleteMenu(String mMenuName){
		// Open the database for writing
	    SQLiteDatabase db = this.getWritableDatabase();

	    // Detail objects Table
	    int deleteDetails = db.delete("fist_dirty_saver", "name = ?", new String[]{String.valueOf(mMenuName)});
	    if(deleteDetails <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Menu");
	    } else{
	        mainActivity.DEBUG.log(deleteDetails + " Menu Deleted");
	    }
	    
	    db.close();
	}
	
	public void loadMenu(int menuID){
		
		String selectCMDsQuery;
		
		// Menu IDs 0 and 1 map to the two demo menu names. Any other ID is looked up by the name
		// "My Menu " followed by the ID, for example "My Menu 5". The name is placed inside double
		// quotes in the SQL text, so a name containing a double quote alters the query.
		if(menuID == 0){
			selectCMDsQuery = "SELECT * FROM fist_dirty_saver WHERE name = \"" + mainActivity.mGlobals.NRA_GAME_SPORT_TRAP + "\"";
		} else if(menuID == 1){
			selectCMDsQuery = "SELECT * FROM fist_dirty_saver WHERE name = \"" + mainActivity.mGlobals.NRA_GAME_6_STAND + "\"";
		} else {
			selectCMDsQuery = "SELECT * FROM fist_dirty_saver WHERE name = \"My Menu " + menuID + "\"";
		}
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor2 = db.rawQuery(selectCMDsQuery, null);
		
		if (cursor2.moveToFirst()) {
			// rotateCSV, rollCSV, tiltCSV
			do {

				// Menu-wide fields are written again on every row; the values from the last row
				// returned are the ones that remain.
				mainActivity.mGlobals.CURRENT_MENU_NAME = cursor2.getString(1);

				String[] thisCSVitems = (cursor2.getString(2)).split(",");

				// csvTracker is the position in the csv items being read
				int csvTracker = 0;

				// loop 3 times, once for rotate, roll, and tilt
				for (int r = 0; r < 3; r++) {

					// the second command set has 12 inner commands
					int stLen = 6;
					if (r == 1) {
						stLen = 12;
					}

					// loop stLen times for the inner rotation/roll/tilt
					// commands, increment csvTracker
					for (int st = 0; st < stLen; st++) {
						mainActivity.mGlobals.CURRENT_MENU_SETUP[r][st] = (thisCSVitems[csvTracker++]);
					}

				}


                // the presentation is inserted at its stored presentation number
				mainActivity.mGlobals.CURRENT_PRESENTATIONS.add((cursor2.getInt(3)-1), new int[]{
						cursor2.getInt(4),
                        cursor2.getInt(5),
						cursor2.getInt(6),
						cursor2.getInt(7)
						});
				
				mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = cursor2.getInt(8);
				mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS = cursor2.getInt(9);
				mainActivity.mGlobals.CURRENT_MENU_ID = cursor2.getInt(10);
				mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS = cursor2.getInt(11);

				
			} while (cursor2.moveToNext());
		}

	}
	
	public long getNumberOfMenusInDB(){
		long numTableRows = DatabaseUtils.queryNumEntries(getReadableDatabase(), "fist_dirty_saver");
		if(numTableRows == 0){
			return 0;
		} else {
			// Each menu is stored as FIST_NUMBER_OF_PRESENATIONS rows, so the menu count is the
			// row count divided by that number. Example: 3 presentations and 7 rows gives 2,
			// because integer division drops a partial menu.
			return (numTableRows/mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS);
		}
	}



    /*
     *
     * SAVE CUSTOM GAME METHODS
     *
     */

    /**
     *
     * @param mGame is the game to be added to the database
     * @return a integer representing the status of the saving procedure
     * 			1 game name already in db
     * 			2 error saving game details
     * 			3 error saving game commands
     * 			4 saved successfully
     *
     * 			Returns the status of saving for calling methods to display a
     * 				message if there was something wrong with the save and to
     * 				help figure out where the issue may have taken place
     *
     * This method first checks if a game w/ the same name is saved in the db
     * 		if so, tells user to change the name of the game.
     * 		if not, runs through the local db save methods locating
     * 			and catching and possible issues.
     *
     * 			If any anomalies are found, any data already stored for
     * 				this game is cleared.
     */


	public int saveGame(Game mGame) {

        if(METHOD_TRACE_DEBUGGING) {
            mainActivity.DEBUG.loge("Method Started");
        }

        int returnVal;

        // Game names must be unique in game_details; a duplicate is rejected with status 1 before
        // the database is opened for writing.
        if (gameExists(mGame, 1)) {
            if(DB_DEBUGGING) {
                mainActivity.DEBUG.loge(mGame.getName() + " Game already exists");
            }
            mainActivity.mGlobals.dialog_alert("Game: '" + mGame.getName()
                            + "' Already Exists",
                    "Each game you save must have a unique name. " +
                            "Please change the name of this game if you would like to save it.");
            returnVal = 1;

        } else {
            if(DB_DEBUGGING) {
                mainActivity.DEBUG.loge(mGame.getName() + " Game does not already exist");
            }

            // Open the database for writing
            SQLiteDatabase db = this.getWritableDatabase();

            // save game details
            if(saveGameDetails(mGame, db) == -1){
                mainActivity.mGlobals.dialog_alert("Error Saving Game Details",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                returnVal = 2;
                // On failure every row stored under this name is deleted and the game is removed
                // from mGames, so a half-saved game does not remain.
                deleteGame(mGame, false);
            }

            // save game commands
            else if(saveGameCommands(mGame, db) == -1) {
                mainActivity.mGlobals.dialog_alert("Error Saving Game Commands",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                returnVal = 3;
                deleteGame(mGame, false);
            }

            // save successful
            else{
                if(mGame.is_demo_game != 1){
                    mainActivity.mGlobals.toast("Game Saved!");
                }
                // The in-memory game list is updated only after both the details and the commands
                // were stored.
                mainActivity.mGames.addGame(mGame.game_name, mGame);
                returnVal = 4;
            }

            // Closing database
            db.close();

        }

        return returnVal;
	}

    /**
     *
     * @param mGame is the Game to be saved
     * @param db is the DB to be saved to
     *
     * private method called by the saveGame method.
     *
     * @return row id of the saved details if successfully saved;
     *          -1 if error saving.
     */
    private long saveGameDetails(Game mGame, SQLiteDatabase db) {

        // temporary storage for the details
        ContentValues details = new ContentValues();

        // insert details into temporary storage
        details.put("name", mGame.game_name);
        details.put("diff_level", mGame.game_difficulty_level);
        details.put("num_clays", mGame.number_of_clays);
        details.put("num_machines", mGame.getNumberOfMachines());
        details.put("run_time", mGame.total_run_time);

        // if demo game
        // keep original author
        // if custom game
        // update author with current user name
        if(mainActivity.mGlobals.DEMO_GAMES_NAMES.contains(mGame.game_name)){
            details.put("author", mGame.game_author);
        } else {
            mGame.game_author = mainActivity.mGlobals.getUserAuthor();
            details.put("author", mGame.game_author);
        }

        details.put("created", mainActivity.mGlobals.getTodayTimeStamp());
        details.put("is_demo_game", mGame.is_demo_game);

        // insert details into proper table
        return db.insert("game_details", null, details);

    }

    /**
     *
     * @param mGame is the Game to be saved
     * @param db db is the DB to be saved to
     *
     * private method called by the saveGame method.
     *
     * @return 0 if all throws were successfully saved;
     *          -1 if error saving.
     */
	private long saveGameCommands(Game mGame, SQLiteDatabase db){

        long insertError = 0;

        // loop through each throw, saving its parameters as one row;
        // the throw id is the position of the throw in the game
        for (int cmd=1; cmd <= mGame.number_of_clays; cmd++) {

            // temporary storage for the commands
            ContentValues commands = new ContentValues();

            commands.put("game_name", mGame.getName());
            commands.put("throw_id", cmd);

            commands.put("clay_positions", mainActivity.mGlobals.intArrayToStringDelSeparated(
                    mGame.clayPositions.get(cmd), "__,__"));
            commands.put("clay_time", mGame.clayTimes.get(cmd));
            commands.put("x_offset", mGame.clayXPos.get(cmd));
            commands.put("y_offset", mGame.clayYPos.get(cmd));
            commands.put("clay_machines",
                    mainActivity.mGlobals.intArrListToStringDelSeparated(
                            mGame.clayMachineIDs.get(cmd), "__,__"));
            commands.put("clay_machines_indexes",
                    mainActivity.mGlobals.intArrListToStringDelSeparated(
                            mGame.clayMachineIndexes.get(cmd), "__,__"));

            if(db.insert("game_commands", null, commands) == -1){
                insertError = -1;
                break;
            }
        }

        return insertError;

    }

    public void loadAllGames(){

        String selectQuery = "SELECT * FROM game_details";

        // Open the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // The list is cleared first, so the containsKey check below only skips a name that appears
        // twice in game_details.
        mainActivity.mGames.removeAllGames();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // skip games that are already loaded
                if(!mainActivity.mGames.AllMyGames.containsKey(cursor.getString(1))){

                    // set the game name, get it once
                    String _GAME_NAME = cursor.getString(1);

                    // Arguments come from column 1 (name), column 6 (author) and column 2
                    // (difficulty), following the column order of game_details.
                    Game _GAME = new Game(_GAME_NAME,cursor.getString(6),cursor.getInt(2));

                    _GAME.number_of_clays = cursor.getInt(3);
                    _GAME.number_of_machines = cursor.getInt(4);
                    _GAME.total_run_time = cursor.getInt(5);
                    _GAME.creation_date = cursor.getString(7);
                    _GAME.is_demo_game = cursor.getInt(8);

                    loadGameCommands(_GAME_NAME, _GAME);
                }

            } while (cursor.moveToNext());

        }

    }

    private void loadGameCommands(String _GameName, Game _Game){

        // set up select query from db to get all throws for this game
        String selectCMDsQuery = "SELECT * FROM game_commands WHERE game_name = ?";

        // Open the database for reading
        SQLiteDatabase db2 = this.getReadableDatabase();
        Cursor cursor2 = db2.rawQuery(selectCMDsQuery, new String[]{String.valueOf(_GameName)});

        // make sure not null
        if (cursor2.moveToFirst()) {
            do {

                // set this throw id to be used to create the this throw
                int _throw_id = Integer.parseInt(cursor2.getString(2));
                int[] _positions = mainActivity.mGlobals.stringDelSeparatedToIntArr(cursor2.getString(3), "__,__");
                int _x_pos = cursor2.getInt(6);
                int _y_pos = cursor2.getInt(7);

                // get this throw time and change it to an int
                int _clay_time = Integer.parseInt(cursor2.getString(4));

                // making the new arraylist to be placed into this throws machinesTargeted
                ArrayList<Integer> _machines_targeted = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cursor2.getString(5), "__,__");
                ArrayList<Integer> _machines_targeted_indexes = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cursor2.getString(8), "__,__");

                // add to thrown throws list
                _Game.addLoadedThrow(_throw_id, _positions[0], _positions[1], _positions[2], _clay_time, _machines_targeted, _x_pos, _y_pos, _machines_targeted_indexes);

                // put the current game in the list
                mainActivity.mGames.addGame(_GameName, _Game);

                if (DB_DEBUGGING){
                    mainActivity.DEBUG.loge("AllMyGames Size: " + mainActivity.mGames.AllMyGames.size());
                    mainActivity.DEBUG.loge("AllMyGames Game: " + _GameName);
                }

            } while (cursor2.moveToNext());
        }

    }
	
	public Game getGameInDB(Game game) {

		Game _GAME = null;

        // put all needed columns in the game object
        String selectQuery = "SELECT * FROM game_details WHERE name = ? AND author = ?";

        // Open the database for reading and get the game details
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(game.game_name), String.valueOf(game.game_author)});

        // exactly one matching game is expected
        int numberOfRowsReturned = cursor.getCount();

        // A game is returned only when exactly one row matches both name and author; zero or
        // several matches return null. Commands are then fetched by name alone.
        if (numberOfRowsReturned == 1) {
            if (cursor.moveToFirst()) {

                String _GAME_NAME = cursor.getString(1);

                _GAME = new Game(_GAME_NAME, cursor.getString(6),cursor.getInt(2));

                _GAME.number_of_clays = cursor.getInt(3);
                _GAME.number_of_machines = cursor.getInt(4);
                _GAME.total_run_time = cursor.getInt(5);
                _GAME.creation_date = cursor.getString(7);
                _GAME.is_demo_game = cursor.getInt(8);

                String selectCMDsQuery = "SELECT * FROM game_commands WHERE game_name = ?";

                // Open the database for reading
                SQLiteDatabase db2 = this.getReadableDatabase();
                Cursor cursor2 = db2.rawQuery(selectCMDsQuery, new String[]{String.valueOf(_GAME_NAME)});

                // make sure not null
                if (cursor2.moveToFirst()) {
                    do {

                        int[] _positions = mainActivity.mGlobals.stringDelSeparatedToIntArr(cursor2.getString(3), "__,__" );

                        // making the new arraylist to be placed into this throws machinesTargeted
                        ArrayList<Integer> _machines_targeted = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cursor2.getString(5), "__,__");
                        ArrayList<Integer> _machines_targeted_indexes = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cursor2.getString(8), "__,__");

                        // add to thrown throws list
						_GAME.addLoadedThrow(cursor2.getInt(2), _positions[0], _positions[1], _positions[2], cursor2.getInt(4), _machines_targeted, cursor2.getInt(6), cursor2.getInt(7), _machines_targeted_indexes);

                    } while (cursor2.moveToNext());
                }

            } else {
                // game's first row was empty;
                // this method will return null
                mainActivity.DEBUG.loge("First row is empty");
            }

        } else {
            mainActivity.DEBUG.loge("Wrong number of rows returned: " + numberOfRowsReturned);
        }

        return _GAME;

	}
	
	/**
	 * returns whether a row with the same name exists in the database:
	 *  table 2 checks the current menu name in fist_dirty_saver,
	 *  any other value checks the game name in game_details
	 */
	public boolean gameExists(Game mGame, int table){

	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor;
	    String Query = "";
	    String[] args;
	    switch (table) {
		    case 2:
		    	Query = "SELECT * FROM fist_dirty_saver WHERE name = ?";
		    	args = new String[]{String.valueOf(mainActivity.mGlobals.CURRENT_MENU_NAME)};
		    	break;
		    default:
		    	Query = "SELECT * FROM game_details WHERE name = ?";
		    	args = new String[]{String.valueOf(mGame.getName())};
		    	break;
	    }
	    cursor = db.rawQuery(Query, args);

	    // Only the row count matters here; the cursor is closed on both paths.
	    if (cursor.getCount() <= 0) {
	    	cursor.close();
	        return false;
	    }
	    cursor.close();
	    return true;
	}


	public int getNumberofGames() {

		// Select All Query
		String countQuery = "SELECT * FROM game_details";

		// Open the database for reading
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);

		int storedGamesCount = cursor.getCount();

		// cleanup
		cursor.close();
		
		return storedGamesCount;
	}

    /**
     *
     * @param mGame is the game to be added to the database
     *
     * this method deletes the game to be updated and
     *  runs the saveGame method.
     *
     * @return
     * 			1 game name already in db
     * 			2 error saving game details
     * 			3 error saving game commands
     * 			4 saved successfully
     *
     * 		Returns the status of saving for calling methods to display a
     * 			message if there was something wrong with the save and to
     * 			help figure out where the issue may have taken place
     *
     */

	public int updateGame(Game mGame) {

		// The old rows are deleted before saving, so the duplicate-name check in saveGame passes.
		// If the save then fails, the previous version of the game is already gone.
		deleteGame(mGame, false);

		int returnVal = saveGame(mGame);

        // Statuses 1 to 3 all show the same update error, which is added to the dialog saveGame
        // has already shown. Status 4 shows "Game Saved!", and custom games already got that toast
        // inside saveGame.
        switch(returnVal){

            case 1:
                mainActivity.mGlobals.dialog_alert("Error Updating Game",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                break;
            case 2:
                mainActivity.mGlobals.dialog_alert("Error Updating Game",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                break;
            case 3:
                mainActivity.mGlobals.dialog_alert("Error Updating Game",
                        "Sorry, there was an issue trying to save this game. Please try again later.");
                break;
            case 4:
                mainActivity.mGlobals.toast("Game Saved!");
                break;
        }

        return returnVal;

	}

	
	public void deleteGame(Game mGame, boolean showStatus){
		
	    // Open the database for writing
	    SQLiteDatabase db = this.getWritableDatabase();
	    int deleteDetails;
		int deleteCMDs;
		boolean deletionStatus = false;
		
	    // Details Table
	    deleteDetails = db.delete("game_details", "name = ?", new String[]{String.valueOf(mGame.getName())});

	    if(deleteDetails <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Details");
	    } else{
	        mainActivity.DEBUG.log(deleteDetails + " Game Details Deleted");
	    }

	    // Game Commands Table
	    deleteCMDs = db.delete("game_commands", "game_name = ?", new String[]{String.valueOf(mGame.getName())});

	    if(deleteCMDs <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Commands");
	    } else { 
	        mainActivity.DEBUG.log(deleteCMDs + "Game Commands Deleted");
			// Success depends only on command rows being deleted; a game with details but no
			// commands reports an error even though its details were removed.
			deletionStatus = true;
	    }
	    
	    if(deletionStatus) {
	    	if(showStatus){
	    		mainActivity.mGlobals.toast("Game Deleted");
	    	}
	    } else {
	    	if(showStatus){
	    		mainActivity.mGlobals.toast("Error Deleting Game");
	    	}
	    }

		// The in-memory entry is removed whether or not any rows were deleted.
		mainActivity.mGames.removeGame(mGame.getName());

	    db.close();

	}
	
	public void deleteGame(String mGameName){
		
	    // Open the database for writing
	    SQLiteDatabase db = this.getWritableDatabase();
	    int deleteDetails;
		int deleteCMDs;
		boolean deletionStatus = false;
		
	    // Details Table
	    deleteDetails = db.delete("game_details", "name = ?", new String[]{String.valueOf(mGameName)});

	    if(deleteDetails <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Details");
	    } else{
	        mainActivity.DEBUG.log(deleteDetails + " Game Details Deleted");
	    }

	    // Game Commands Table
	    deleteCMDs = db.delete("game_commands", "game_name = ?", new String[]{String.valueOf(mGameName)});

	    if(deleteCMDs <= 0){
	        mainActivity.DEBUG.loge("ERROR Deleting Commands");
	    } else {
			mainActivity.DEBUG.log(deleteCMDs + "Game Commands Deleted");
			deletionStatus = true;
	    }
	    
	    if(deletionStatus) {
	        mainActivity.mGlobals.toast("Game Successfully Deleted");
	    } else {
	    	mainActivity.mGlobals.toast("Error Deleting Game");
	    }

		mainActivity.mGames.removeGame(mGameName);

	    db.close();

	}
	
	public boolean gameExistsInCompetitionModeTable(Integer gameId) {
		SQLiteDatabase database = this.getReadableDatabase();
		// gameId is concatenated into the SQL text; a null value produces "GameID = null", which
		// matches no row. EXISTS always returns exactly one row, so moveToFirst succeeds.
		String query = "SELECT EXISTS(SELECT 1 FROM Competition_mode WHERE GameID = " + gameId + " LIMIT 1)";
		Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst();
		int value = cursor.getInt(0); // 0 or 1, representing whether the GameID exists in the table
		cursor.close();
		
		return (value == 1); // Returns true if the GameID exists, false otherwise
	}

	

}
