package com.telrilin.cqmini;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;

public class DBGamesHelper extends SQLiteOpenHelper {		

	// Variables
	private MainActivity mainActivity;
	
	// Debugging Local Vars
	private boolean METHOD_TRACE_DEBUGGING = false;
	private boolean DB_DEBUGGING = false;
	
	
	// FIST Dirty Saver Methods
	// ------------------------------

	public void runSaveFistMenuToDB() {
        SQLiteDatabase db = getWritableDatabase();
	    saveFistMenuToDB(db); // Call the method that does the work
	}

	private void saveFistMenuToDB(SQLiteDatabase db) {
        // Must be read before any insert, because the check after the loop compares against this
        // count.
        int numberOfMenusPre = (int) getNumberOfMenusInDB();

        // Loop through each presentation in the presentation array and save them each one at a time
        ContentValues values = new ContentValues();
        // The same ContentValues object is reused each pass. Every key is put again on every pass,
        // so no value carries over from the previous presentation.
        for(int i = 0; i < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; i++) {
            values.put("name", mainActivity.mGlobals.CURRENT_MENU_NAME); // Name of the Menu
            // Set the string of CSV Values for the main menu
            values.put("menu_csv", getMenuCSV()); // CSV of the menu setup
            // Presentation Number of the Menu being saved
            values.put("menu_presentation", i+1); // Presentation Number

            // Set Mini Choices for FIST Game
            values.put("menu_mini_id", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[0]); // Mini ID
            values.put("menu_mini_rotate", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[1]); // Mini Rotate
            values.put("menu_mini_roll", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[2]); // Mini Roll
            values.put("menu_mini_tilt", mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[3]); // Mini Tilt

            values.put("menu_skip_singles", mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES); // Skip Singles
            values.put("menu_num_players", mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS); // Number of Players
            values.put("menu_id", mainActivity.mGlobals.CURRENT_MENU_ID); // Menu ID
            values.put("menu_num_stands", mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS); // Number of Stands

            // Save the current menu to the database
            db.insert("fist_dirty_saver", null, values);
        }

        // Check to make sure the save worked correctly
        int numberOfMenusPost = (int) getNumberOfMenusInDB();
        // Count is reported in whole menus (rows divided by presentations), so one successful save
        // should raise it by exactly one. Rows left over from a menu with a different presentation
        // count are dropped by the integer division and can shift this check.
        if(numberOfMenusPost-1 == numberOfMenusPre) {
            mainActivity.mGlobals.toast("Menu Saved Successfully!");
            switch(mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                case 16:
                    // rebuild the spinner and show the saved menu
                    mainActivity.FRAGMENT_FIST_PRES_SETUP.rebuildMenuSpinner(mainActivity.mGlobals.CURRENT_MENU_NAME);
                    break;
                case 18:
                    // rebuild the spinner and show the saved menu
                    mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.rebuildMenuSpinner(mainActivity.mGlobals.CURRENT_MENU_NAME);
                    break;
            }
        } else {
            mainActivity.mGlobals.toast("There may have been an issue saving the menu.");
        }

    }

    public String getMenuCSV() {
        StringBuilder sb = new StringBuilder();
        for(int row = 0; row < mainActivity.mGlobals.CURRENT_MENU_SETUP.length; row++) {
            for(int col = 0; col < mainActivity.mGlobals.CURRENT_MENU_SETUP[row].length; col++) {
                // Append the current item to the string builder and follow it with a comma if it is not the
                // last value in the array
                sb.append(String.valueOf(mainActivity.mGlobals.CURRENT_MENU_SETUP[row][col]));
                // check if the value is not last in the array
                if(!((row==mainActivity.mGlobals.CURRENT_MENU_SETUP.length-1) && (col==mainActivity.mGlobals.CURRENT_MENU_SETUP[row].length-1))) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    public void deleteMenu(String menu_name) {
        SQLiteDatabase db = getWritableDatabase();
        int numDeleted = 0;
        numDeleted = db.delete("fist_dirty_saver", "name = ?", new String[] { String.valueOf(menu_name) });
        if(numDeleted > 0) mainActivity.DEBUG.log(numDeleted+" Menu Deleted");
        else mainActivity.DEBUG.loge("ERROR Deleting Menu");

        db.close();
    }

    public void loadMenu(int menuNameNumber) {
        // Get the menu name to load from database
        String menuName = null;
        switch(menuNameNumber) {
            case 0: menuName = String.valueOf(mainActivity.mGlobals.NRA_GAME_SPORT_TRAP);
                    break;
            case 1: menuName = String.valueOf(mainActivity.mGlobals.NRA_GAME_6_STAND);
                    break;
            // Indexes 0 and 1 are the two built-in NRA menus. Any other number n maps to the name
            // "My Menu n".
            default: menuName = "My Menu " + menuNameNumber;
        }
        SQLiteDatabase db = getReadableDatabase();
        final Cursor c =  db.rawQuery("SELECT * FROM fist_dirty_saver WHERE name = ?", new String[] { menuName });

        // Load each saved presentation of the menu
        if (c.moveToFirst()) {
            do {
                // Every row of a menu carries the same menu-level fields, so the values from the
                // last row read are the ones that stay.
                mainActivity.mGlobals.CURRENT_MENU_NAME = c.getString(1);
                // Get the CSV string and split it up into an array
                String[] csvShare = c.getString(2).split(",");
                // Place the values into the array in the order they were saved
                int loadCounter = 0;
                for(int i = 0; i < 3; i++) { // Rows: 3 total rows to load
                    // Row 1 holds 12 values and rows 0 and 2 hold 6, so 24 CSV values are read in
                    // total. This must match the layout that getMenuCSV writes, or csvShare runs
                    // out and throws.
                    int colTotal = i==1?12:6; // set limit of loop
                    for(int j = 0; j < colTotal; j++) { // Loop through the columns of the row to populate the array from the CSV String
                        mainActivity.mGlobals.CURRENT_MENU_SETUP[i][j]=csvShare[loadCounter];
                        loadCounter++; // Increment var to continue through the csvShare array to the next value
                    }
                }

                // Presentation number is stored 1-based
                mainActivity.mGlobals.CURRENT_PRESENTATIONS.add(c.getInt(3)-1, new int[] {c.getInt(4), c.getInt(5),
                                                                           c.getInt(6), c.getInt(7) });

                mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = c.getInt(8); // Skip Singles
                mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS = c.getInt(9); // Number of Players
                mainActivity.mGlobals.CURRENT_MENU_ID = c.getInt(10); // Menu ID
                mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS = c.getInt(11); // Number of Stands

            } while (c.moveToNext()); // Continue until there are no more matching rows
        }
    }

    public long getNumberOfMenusInDB() {
        // Each menu is stored as one row per presentation
        SQLiteDatabase db = getReadableDatabase();
        long rows = DatabaseUtils.queryNumEntries(db, "fist_dirty_saver");
        // With zero rows this returns early. Otherwise rows are divided by the presentation count,
        // for example 12 rows with 4 presentations gives 3 menus.
        if(rows==0) return 0;
        else return rows/mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS;
    }

	// Game SQLiteDatabase Methods
	// ------------------------------
	// return 1 if game already exists
	// return 2 if error saving detail info
	// return 3 if error saving command details info
	// return 4 if full save was successful
	public int saveGame(Game newGame)  {
		if(METHOD_TRACE_DEBUGGING) mainActivity.DEBUG.loge("Method Started");

		// Codes: 1 means the name already exists, 2 means the details insert failed, 3 means a
		// commands insert failed, 4 means a full save.
		int gameSavedCode = 1; // game already exists
		
		// Ask if Game already exists
		if(gameExists(newGame, 1)) {
			if(DB_DEBUGGING) mainActivity.DEBUG.loge(newGame.getName() + " Game already exists");
			// Throw error
			mainActivity.mGlobals.dialog_alert("Game: '" + newGame.getName() + "' Already Exists", "Each game you save must have a unique name. Please change the name of this game if you would like to save it.");
			gameSavedCode = 1;
		} else { // Save game details
			if(DB_DEBUGGING) mainActivity.DEBUG.loge(newGame.getName() + " Game does not already exist");
			SQLiteDatabase db = getWritableDatabase(); // declare the object later the DB can be closed before exiting the method
			// Save Game Details
			long newID = saveGameDetails(newGame, db);
			if(newID == -1) { // Error
				mainActivity.mGlobals.dialog_alert("Error Saving Game Details", "Sorry, there was an issue trying to save this game. Please try again later.");
				gameSavedCode = 2;
				// Rolls back partial rows by name. deleteGame opens and closes its own database
				// handle while db is still held here, and db is closed again below.
				deleteGame(newGame, false); 
			} else { // Detail info saved
				// Save Command Details
				newID = saveGameCommands(newGame, db);
				if(newID == -1){
					mainActivity.mGlobals.dialog_alert("Error Saving Game Commands", "Sorry, there was an issue trying to save this game. Please try again later.");
					gameSavedCode = 3;
					// Removes the details row already inserted for this game, so no half-saved
					// game is left behind.
					deleteGame(newGame, false);
				} else { // Full save success!
					if(newGame.is_demo_game != 1) mainActivity.mGlobals.toast("Game Saved!");
					gameSavedCode = 4;
					// The in-memory game list is updated only after both tables were written.
					mainActivity.mGames.addGame(newGame.game_name, newGame);
				}
			}
			db.close();
		}

		return gameSavedCode;
	}
		
	// private basic save game details method that is called within the saveGame method
	// The row id of the insert is returned to allow a check to see if the method ran successfully
	private long saveGameDetails(Game game, SQLiteDatabase db) {
		ContentValues values = new ContentValues();
    	 		values.put("name", game.game_name);
        		values.put("diff_level", game.game_difficulty_level);
				values.put("num_clays", game.number_of_clays);
				values.put("num_machines", game.getNumberOfMachines());
				values.put("run_time", game.total_run_time);
				// Demo games keep their own author. Every other game is stamped with the device
				// user, and the Game object itself is changed as well as the stored row.
				if(mainActivity.mGlobals.DEMO_GAMES_NAMES.contains(game.game_name)) values.put("author", game.game_author); // use the existing author name for demo games
					else {
						game.game_author = mainActivity.mGlobals.getUserAuthor(); // set to existing author in phone
						values.put("author", game.game_author); // set the author of the game to the existing user
					}
				values.put("created", mainActivity.mGlobals.getTodayTimeStamp());
				values.put("is_demo_game", game.is_demo_game);
				
		return db.insert("game_details", null, values); // returns rowID of the newly created game
	}
		
	// private basic save game commands method that is called within the saveGame method
	// Returns -1 if any insert failed, otherwise 0
	private long saveGameCommands(Game game, SQLiteDatabase db) {
		// Loaders split these columns on the same "__,__" string, so the two must stay identical.
		String CLAY_SEPARATOR = "__,__"; // Special separator for arrays/lists within the database
		long newID = 0;
		// Save clays to database
		for(int i = 1; i<=game.number_of_clays; i++) {
				ContentValues commands = new ContentValues();
				commands.put("game_name", game.getName());
				commands.put("throw_id", i); // row number in clay
				commands.put("clay_positions", 
						mainActivity.mGlobals.intArrayToStringDelSeparated(game.clayPositions.get(i), CLAY_SEPARATOR));
				commands.put("clay_time", game.clayTimes.get(i));
				commands.put("x_offset", game.clayXPos.get(i));
				commands.put("y_offset", game.clayYPos.get(i));
				// Save the machines and machineIndex array lists
				commands.put("clay_machines", 
						mainActivity.mGlobals.intArrListToStringDelSeparated(game.clayMachineIDs.get(i), CLAY_SEPARATOR));
				commands.put("clay_machines_indexes", 
						mainActivity.mGlobals.intArrListToStringDelSeparated(game.clayMachineIndexes.get(i), CLAY_SEPARATOR));
			// Stops at the first failed insert and returns -1. Throws inserted before the failure
			// stay in the table until the caller deletes the game.
			newID = db.insert("game_commands", null, commands); // returns rowID of the newly created command
			if(newID == -1) { //error
				newID = -1;
				break;
				}
			else newID = 0;
		} 
		
		return newID;
	}
	
	// Full Game Query Method
	// Load all games from database into the games list
	public void loadAllGames() { 
		// Get all the games in the database
		final String searchQuery = "SELECT * FROM game_details";
		SQLiteDatabase db = getReadableDatabase();

		final Cursor c =  db.rawQuery(searchQuery, null);
		
		// The list is cleared before reloading, so the containsKey check below only skips
		// duplicate names within this same query.
		mainActivity.mGames.removeAllGames(); // Clear the games currently in there

		// Load each game one by one and add it to the AllMyGames hashmap. 
		if (c.moveToFirst()) {
			do {
				// Check to make sure the current game isn't already loaded into the hashmap
				if(!mainActivity.mGames.AllMyGames.containsKey(c.getString(1))) { // Get the game name
					// Set initial game details
					String gameName = c.getString(1);
					// Column order is assumed to be: 1 name, 2 diff_level, 3 num_clays, 4
					// num_machines, 5 run_time, 6 author, 7 created, 8 is_demo_game.
					Game game = new Game(gameName , c.getString(6), c.getInt(2)); // game_name, game_author, game_difficulty_level
					game.number_of_clays = c.getInt(3); // num_of_clays
					game.number_of_machines = c.getInt(4); // num_of_machines 
					game.total_run_time = c.getInt(5); // total_run_time
					game.creation_date = c.getString(7); // creation_date
					game.is_demo_game = c.getInt(8); // is_demo_game
					// After the initial details have been set load the game data by throw 
					loadGameCommands(gameName, game);
				} // End of If statement
			} while(c.moveToNext()); // Continue until there are no more rows
		} // End of if
    }
	
	// Finish loading  complete game by adding the throws (Commands) to the game object
	private void loadGameCommands(String gameName, Game game) {
		String searchCommandsQuery = "SELECT * FROM game_commands WHERE game_name = ?";
		
		Cursor c = getReadableDatabase().rawQuery(searchCommandsQuery, new String[] { String.valueOf(gameName) });			
		
		// Add the clay to the game
        if(c.moveToFirst()) {
        	do {
        		// Column order in game_commands is assumed to be: 2 throw_id, 3 positions, 4 time,
        		// 5 machines, 6 x, 7 y, 8 machine indexes.
        		int clayNum = Integer.parseInt(c.getString(2)); // throw id
        		int[] position = mainActivity.mGlobals.stringDelSeparatedToIntArr(c.getString(3), "__,__");
            	int xOffset = c.getInt(6);
        		int yOffset = c.getInt(7);
        		int clayTime = Integer.parseInt(c.getString(4));
        		ArrayList<Integer> machineIDs = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(c.getString(5), "__,__");
        		ArrayList<Integer> machinesIndexes = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(c.getString(8), "__,__");
        		// Each position string must decode to at least three values, or this throws.
        		game.addLoadedThrow(clayNum, position[0], position[1], position[2], clayTime, machineIDs, xOffset, yOffset, machinesIndexes);
        		// Add the current game to the AllMyGames hashmap
        		mainActivity.mGames.addGame(gameName, game);
        		
        		if(DB_DEBUGGING) {
            		mainActivity.DEBUG.loge("AllMyGames Size: " + mainActivity.mGames.AllMyGames.size());
            		mainActivity.DEBUG.loge("AllMyGames Game: " + gameName);
            	}
        	} while(c.moveToNext());
        }    	
	}
	
	// PUBLIC Complete Game Query Method
	// Pass in a game and load the game object with the data and return a game object
	// if the game doesn't exist return null.
	public Game getGameInDB(Game game) {
		final String searchQuery = "SELECT * FROM game_details WHERE name = ? AND author = ?"; 
		SQLiteDatabase db = getReadableDatabase();
		Game newGame = null;
		
		Cursor c =  db.rawQuery(searchQuery, new String[] { String.valueOf(game.game_name), String.valueOf(game.game_author) });
		int numberOfRows = c.getCount();
		// Only an exact single match on both name and author is loaded. Zero or several matches
		// return null.
		if(numberOfRows == 1) { // Perfect
			if(c.moveToFirst()) { // Get the game name
				// Set initial game details
				String gameName = c.getString(1);
				newGame = new Game(gameName , c.getString(6), c.getInt(2)); // game_name, game_author, game_difficulty_level
				newGame.number_of_clays = c.getInt(3); // num_of_clays
				newGame.number_of_machines = c.getInt(4); // num_of_machines 
				newGame.total_run_time = c.getInt(5); // total_run_time
				newGame.creation_date = c.getString(7); // creation_date
				newGame.is_demo_game = c.getInt(8); // is_demo_game
				
				// After the initial details have been set load the game data by throw
				String searchCommandsQuery = "SELECT * FROM game_commands WHERE game_name = ?";
				Cursor cc = getReadableDatabase().rawQuery(searchCommandsQuery, new String[] { String.valueOf(gameName) });
		        if(cc.moveToFirst()) {
		        	do {
		        		int[] position = mainActivity.mGlobals.stringDelSeparatedToIntArr(cc.getString(3), "__,__");
		        		ArrayList<Integer> machineIDs = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cc.getString(5), "__,__");
		        		ArrayList<Integer> machinesIndexes = mainActivity.mGlobals.stringDelSeparatedToIntArrayList(cc.getString(8), "__,__");
		        		newGame.addLoadedThrow(cc.getInt(2), position[0], position[1], position[2], 
		        				cc.getInt(4), machineIDs, cc.getInt(6),	cc.getInt(7), machinesIndexes);
		        	} while(cc.moveToNext());
		        }
			} else { // if there are no rows in this table then return null
				mainActivity.DEBUG.loge("First row is empty");
			}
		} else { 
			mainActivity.DEBUG.loge("Wrong number of rows returned: " + numberOfRows);
		} 
		return newGame;
	}
	
	// Public Game Exists method
	// Game type 2 = Fist Presentations
	// Any other game type = Games
	// return true if game exists and false if it doesn't
	public boolean gameExists (Game gameToTest, int gameType) {
        SQLiteDatabase db = getReadableDatabase();
        String searchQuery = null;
        String searchName = null;
        // Game type 2 checks FIST menus by the current menu name and ignores gameToTest. Every
        // other type checks saved games by name.
        if(gameType != 2) { // Normal Game Search Query
            searchQuery = "SELECT * FROM game_details WHERE name = ?";
            searchName = gameToTest.getName();
        } else { // FIST Presentation Search Query
            searchQuery = "SELECT * FROM fist_dirty_saver WHERE name = ?";
            searchName = mainActivity.mGlobals.CURRENT_MENU_NAME;
        }
		Cursor c =  db.rawQuery(searchQuery, new String[] { String.valueOf(searchName) });
        if(c.getCount()>0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
	}
	
	// Returns the number of saved games
	public int getNumberofGames() {
        SQLiteDatabase db = getReadableDatabase();
		final String searchQuery = "SELECT * FROM game_details";
		Cursor c =  db.rawQuery(searchQuery, null);
		int numHits = c.getCount();
		c.close();
		return numHits;
	}
	
	// Update overwrites the existing game
	public int updateGame(Game game) {
		// Delete the existing game and save it again
		deleteGame(game, false);
		int resultInt = saveGame(game);
		// Code 4 already showed a toast in saveGame unless the game is a demo, so non-demo games
		// see it twice.
		if(resultInt==1 || resultInt ==2 || resultInt ==3) mainActivity.mGlobals.dialog_alert("Error Updating Game", "Sorry, there was an issue trying to save this game. Please try again later.");
		else if (resultInt == 4) mainActivity.mGlobals.toast("Game Saved!");
		return resultInt;
	}
	
	// Delete a selected Game
	public void deleteGame(Game game, boolean notify) {		
		SQLiteDatabase db = getWritableDatabase();
		boolean success = false;
		
		// Delete from Game Details
		int result = 0;
		result = db.delete("game_details", 
				"name = ?", new String[] { String.valueOf(game.getName()) });
		if(result > 0) mainActivity.DEBUG.log(result + " Game Details Deleted");
		else mainActivity.DEBUG.loge("ERROR Deleting Details");
		
		// Delete from Game Commands
		result = 0;
		result = db.delete("game_commands", 
				"game_name = ?", new String[] { String.valueOf(game.getName()) });
		if(result > 0) {
			mainActivity.DEBUG.log(result + "Game Commands Deleted");
			// Success is judged only by the commands delete. Removing the details row alone still
			// reports an error.
			success = true;
		} else mainActivity.DEBUG.loge("ERROR Deleting Commands");
		
		if(success) { 
			if(notify) mainActivity.mGlobals.toast("Game Deleted"); // Game Deleted
		} else { 
			if(notify) mainActivity.mGlobals.toast("Error Deleting Game"); // Error
		}
        // Removed from the in-memory list whether or not any rows were deleted.
        mainActivity.mGames.removeGame(game.getName());
		db.close();
	}

    /**
     * Same as deleteGame(Game, boolean) but always notifies the user.
     */
    public void deleteGame(String game_name) {
        SQLiteDatabase db = getWritableDatabase();
        boolean success = false;

        // Delete from Game Details
        int result = 0;
        result = db.delete("game_details",
                "name = ?", new String[] { String.valueOf(game_name) });
        if(result > 0) mainActivity.DEBUG.log(result + " Game Details Deleted");
        else mainActivity.DEBUG.loge("ERROR Deleting Details");

        // Delete from Game Commands
        result = 0;
        result = db.delete("game_commands",
                "game_name = ?", new String[] { String.valueOf(game_name) });
        if(result > 0) {
            mainActivity.DEBUG.log(result + "Game Commands Deleted");
            success = true;
        } else mainActivity.DEBUG.loge("ERROR Deleting Commands");

        if(success) {
            mainActivity.mGlobals.toast("Game Successfully Deleted");
        } else {
            mainActivity.mGlobals.toast("Error Deleting Game");
        }
        mainActivity.mGames.removeGame(game_name);
        db.close();
    }


}
