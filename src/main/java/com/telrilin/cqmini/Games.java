/*
 * Keeps an in-memory catalog of games keyed by name, alongside three name lists: user games, demo
 * games, and a combined list kept with demo names first. setup creates the database helper and
 * reloads, and loadAllGames always clears the in-memory catalog before asking the helper to load.
 * setupDefaultGames adds a view to the static gameStatsContainer, so setupGamesContainer must have
 * set that field first; it then builds and saves any demo game not already loaded. CURRENT_GAME
 * and DEFAULT_GAME are both set while building the Warmup demo, and deleteGame falls back to
 * DEFAULT_GAME when the current game is deleted.
 */
package com.telrilin.cqmini;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;

public class Games {

    /**
     * Names of games whose is_demo_game is not 1, in the order addGame received them.
     */
    public ArrayList<String> gamesNamesList = new ArrayList<>();
    public ArrayList<String> gamesNamesListDemos = new ArrayList<>();
    /**
     * Every known name once, reordered by sortAllGamedNamesList after each add or remove.
     */
    public ArrayList<String> allGamesNamesList = new ArrayList<>();
    /**
     * Insertion-ordered map from name to game. addGame never replaces an entry already stored
     * under the same name.
     */
    public LinkedHashMap<String, Game> AllMyGames = new LinkedHashMap<>();
    public Game CURRENT_GAME;
    public DBGamesHelper DB_Helper;

    private Game DEFAULT_GAME;
    private LinearLayout gamesInfoBarButtonContainer;
    /**
     * Static, so it outlives this instance; buildLoadedGameContainer reads it without a null
     * check.
     */
    public static LinearLayout gameStatsContainer;
    /**
     * Scratch reference reused by each case of buildDemoGame.
     */
    private Game tempGame;
    private final MainActivity mainActivity;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private final boolean GAME_CREATION_DEBUGGING = false;
    private final boolean rebuildDemoGames = false;

    public Games(MainActivity act) {
        mainActivity = act;
    }

    public void removeGame(String gameName) {
        AllMyGames.remove(gameName);
        gamesNamesList.remove(gameName);
        gamesNamesListDemos.remove(gameName);
        allGamesNamesList.remove(gameName);
        // Re-sorting after a removal keeps demo names ahead of user names.
        sortAllGamedNamesList();
    }

    public void addGame(String gameName, Game game) {
        // A second add under an existing name keeps the first Game object, but the name lists
        // below are still checked.
        if (!AllMyGames.containsKey(gameName)) {
            AllMyGames.put(gameName, game);
        }

        // The list is chosen from this game's flag, so re-adding a name with a different flag can
        // place it in both lists.
        if (game.is_demo_game == 1) {
            if (!gamesNamesListDemos.contains(gameName)) {
                gamesNamesListDemos.add(gameName);
            }
        } else {
            if (!gamesNamesList.contains(gameName)) {
                gamesNamesList.add(gameName);
            }
        }
        if (!allGamesNamesList.contains(gameName)) {
            allGamesNamesList.add(gameName);
        }
        sortAllGamedNamesList();
    }

    // Demo games come first in sorted order, followed by the sorted user games.
    private void sortAllGamedNamesList() {
        // Example: all = [b, Warmup, A], demos = [Warmup]. tempList becomes [b, A] and all becomes
        // [Warmup]. After both sorts and the append, all is [Warmup, A, b].
        ArrayList<String> tempList = new ArrayList<>();

        for (int i = 0; i < allGamesNamesList.size(); i++) {
            // Any name not in the demo list, including one missing from both lists, is treated as
            // a user name and moved to the end.
            if (!gamesNamesListDemos.contains(allGamesNamesList.get(i))) {
                tempList.add(allGamesNamesList.get(i));
            }
        }

        for (int i = 0; i < tempList.size(); i++) {
            allGamesNamesList.remove(tempList.get(i));
        }
        Collections.sort(tempList, String.CASE_INSENSITIVE_ORDER);
        Collections.sort(allGamesNamesList, String.CASE_INSENSITIVE_ORDER);

        for (int i = 0; i < tempList.size(); i++) {
            // Skipping names that are already present keeps each name only once in the combined
            // list.
            if (!allGamesNamesList.contains(tempList.get(i))) {
                allGamesNamesList.add(tempList.get(i));
            }
        }
    }

    private void debugAllNamesList(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            DebugLog.loge("[" + i + "] " + list.get(i));
        }
    }

    public void removeAllGames() {
        AllMyGames.clear();
        gamesNamesList.clear();
        gamesNamesListDemos.clear();
        allGamesNamesList.clear();
    }

    public boolean gameExists(String gameName) {
        // True only when the map has the name and one of the two kind lists does too.
        // allGamesNamesList is not consulted.
        if (AllMyGames.containsKey(gameName)) {
            if (gamesNamesList.contains(gameName) || gamesNamesListDemos.contains(gameName)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasGameChanged(Game _game) {
        // Fetches the stored copy that matches this game. A game with no stored copy counts as
        // changed.
        Game GameInDB = this.DB_Helper.getGameInDB(_game);
        if (GameInDB != null) {
            // Fields are checked in this order, and the first mismatch logs its field name and
            // returns true.
            if (!GameInDB.game_name.equals(_game.game_name)) {
                DebugLog.loge("Compare Games Fail: game_name");
                return true;
            }

            if (!GameInDB.game_author.equals(_game.game_author)) {
                DebugLog.loge("Compare Games Fail: game_author");
                return true;
            }

            if (GameInDB.game_difficulty_level != _game.game_difficulty_level) {
                DebugLog.loge("Compare Games Fail: game_difficulty_level");
                return true;
            }

            if (GameInDB.number_of_clays != _game.number_of_clays) {
                DebugLog.loge("Compare Games Fail: number_of_clays");
                return true;
            }

            if (GameInDB.number_of_machines != _game.number_of_machines) {
                DebugLog.loge("Compare Games Fail: number_of_machines");
                return true;
            }

            if (GameInDB.total_run_time != _game.total_run_time) {
                DebugLog.loge("Compare Games Fail: total_run_time");
                return true;
            }

            if (GameInDB.is_demo_game != _game.is_demo_game) {
                DebugLog.loge("Compare Games Fail: is_demo_game");
                return true;
            }

            // Entries are read at indexes 1 through size(), and the local game's size sets the
            // count. A false result from compareIntArrays counts as a change.
            for (int i = 1; i <= _game.clayPositions.size(); i++) {
                if (!mainActivity.mGlobals.compareIntArrays(_game.clayPositions.get(i), GameInDB.clayPositions.get(i))) {
                    DebugLog.loge("Compare Games Fail: clayPositions");
                    return true;
                }
            }

            // Clay times are compared as arrays in the iteration order of each game's values()
            // view.
            Integer[] _arrLocal = _game.clayTimes.values().toArray(new Integer[_game.clayTimes.values().size()]);
            Integer[] _arrDB = GameInDB.clayTimes.values().toArray(new Integer[GameInDB.clayTimes.values().size()]);
            if (!mainActivity.mGlobals.compareIntArrays(_arrLocal, _arrDB)) {
                DebugLog.loge("Compare Games Fail: clayTimes");
                return true;
            }

            for (int i = 1; i <= _game.clayMachineIDs.size(); i++) {
                ArrayList<Integer> arrListLocal = _game.clayMachineIDs.get(i);
                ArrayList<Integer> arrListDB = GameInDB.clayMachineIDs.get(i);
                Integer[] arrLocal = arrListLocal.toArray(new Integer[arrListLocal.size()]);
                Integer[] arrDB = arrListDB.toArray(new Integer[arrListDB.size()]);
                if (!mainActivity.mGlobals.compareIntArrays(arrLocal, arrDB)) {
                    DebugLog.loge("Compare Games Fail: clayMachineIDs");
                    DebugLog.loge("Local Length: " + arrLocal.length);
                    DebugLog.loge("DB Length: " + arrDB.length);
                    DebugLog.loge("Local | DB");
                    // Logs the pairs side by side, stopping at the shorter array's length.
                    for (int x = 0; x < Math.min(arrLocal.length, arrDB.length); x++) {
                        DebugLog.loge(arrLocal[x] + " | " + arrDB[x]);
                    }
                    return true;
                }
            }
            return false;
        } else {
            DebugLog.loge("Compare Games Fail: Game not found in DB");
            return true;
        }
    }

    public void setup() {
        // The helper is built and set up before loadAllGames, which needs it.
        this.DB_Helper = new DBGamesHelper(mainActivity);
        this.DB_Helper.setup(mainActivity);
        loadAllGames();
    }

    /**
     * gameStatsContainer is static, so the field is set and the games reloaded only while it is
     * null or holds a view other than the one in the current activity.
     */
    public void setupGamesContainer() {
        LinearLayout container = (LinearLayout) mainActivity.findViewById(R.id.gameStatsContainer);
        // The identity check makes the games reload when the activity's view is a new instance,
        // such as after the activity is recreated.
        if (gameStatsContainer == null || gameStatsContainer != container) {
            gameStatsContainer = container;
            loadAllGames();
        }
    }

    public void setupDefaultGames() {
        // The container view is added first, then the demos are built and saved if absent.
        buildLoadedGameContainer();
        buildDemoGames();
    }

    public void buildDemoGames() {
        // Warmup goes first because its branch sets DEFAULT_GAME and CURRENT_GAME.
        buildDemoGame("Warmup");
        buildDemoGame("Game 2");
        buildDemoGame("Game 3");
        DebugLog.log("Num Games in DB: " + this.DB_Helper.getNumberofGames());
    }

    private void buildDemoGame(String game_name) {
        // One list object, holding the single ID 254, is passed to every throw of the game being
        // built.
        ArrayList<Integer> machineIDs = new ArrayList<Integer>();
        machineIDs.add(254);
        switch (game_name) {
            case "Warmup":
                // The name is added to DEMO_GAMES_NAMES once, whether or not the game is rebuilt
                // below.
                if (!mainActivity.mGlobals.DEMO_GAMES_NAMES.contains("Warmup")) {
                    mainActivity.mGlobals.DEMO_GAMES_NAMES.add("Warmup");
                }
                // A game already present in the map, such as one loaded from the database, is not
                // rebuilt or saved again.
                if (!this.AllMyGames.containsKey("Warmup")) {
                    tempGame = new Game("Warmup", mainActivity.getString(R.string.games_author_cq), 2);
                    tempGame.addThrow(1, 1, 128, 3, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 254, 128, 5, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 1, 128, 7, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 254, 128, 9, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 1, 128, 11, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 254, 128, 13, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 128, 1, 16, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 128, 254, 18, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 128, 1, 20, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 128, 254, 22, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 128, 1, 24, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 128, 254, 26, machineIDs, 0, 0, false);
                    tempGame.addThrow(180, 1, 0, 30, machineIDs, 0, 0, false);
                    tempGame.addThrow(90, 254, 254, 32, machineIDs, 0, 0, false);
                    tempGame.addThrow(270, 1, 0, 34, machineIDs, 0, 0, false);
                    tempGame.addThrow(200, 254, 254, 36, machineIDs, 0, 0, false);
                    tempGame.addThrow(45, 1, 0, 38, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 128, 128, 40, machineIDs, 0, 0, false);
                    tempGame.addThrow(80, 1, 254, 43, machineIDs, 0, 0, false);
                    tempGame.addThrow(110, 254, 1, 45, machineIDs, 0, 0, false);
                    tempGame.addThrow(5, 1, 254, 47, machineIDs, 0, 0, false);
                    tempGame.addThrow(330, 254, 1, 49, machineIDs, 0, 0, false);
                    tempGame.addThrow(1, 128, 128, 51, machineIDs, 0, 0, false);
                    tempGame.is_demo_game = 1;
                    // Equal to the fourth argument of the last throw, 51. Game 2 uses 17 and Game
                    // 3 uses 20 in the same way.
                    tempGame.total_run_time = 51;
                    // Added to the in-memory catalog before saving it to the database.
                    addGame("Warmup", tempGame);
                    this.DB_Helper.saveGame(tempGame);
                    // DEFAULT_GAME is set to Warmup here, or in the branch below when Warmup
                    // was already loaded from the DB.
                    DEFAULT_GAME = tempGame;
                    loadGame("Warmup");
                } else {
                    DEFAULT_GAME = this.AllMyGames.get("Warmup");
                    // An existing current game is kept; Warmup only fills an empty slot.
                    if (CURRENT_GAME == null) {
                        CURRENT_GAME = this.AllMyGames.get("Warmup");
                    }
                    // Re-reads CURRENT_GAME from the map by its own name.
                    loadGame(CURRENT_GAME.getName());
                }
                break;
            case "Game 2":
                if (!mainActivity.mGlobals.DEMO_GAMES_NAMES.contains("Game 2")) {
                    mainActivity.mGlobals.DEMO_GAMES_NAMES.add("Game 2");
                }
                if (!this.AllMyGames.containsKey(("Game 2"))) {
                    tempGame = new Game(("Game 2"), mainActivity.getString(R.string.games_author_cq), 2);
                    tempGame.addThrow(50, 120, 1, 0, machineIDs, 0, 0, false);
                    tempGame.addThrow(180, 160, 255, 5, machineIDs, 0, 0, false);
                    tempGame.addThrow(150, 100, 125, 17, machineIDs, 0, 0, false);
                    tempGame.is_demo_game = 1;
                    tempGame.total_run_time = 17;
                    addGame(("Game 2"), tempGame);
                    this.DB_Helper.saveGame(tempGame);
                }
                break;
            case "Game 3":
                if (!mainActivity.mGlobals.DEMO_GAMES_NAMES.contains("Game 3")) {
                    mainActivity.mGlobals.DEMO_GAMES_NAMES.add("Game 3");
                }
                if (!this.AllMyGames.containsKey(("Game 3"))) {
                    tempGame = new Game(("Game 3"), mainActivity.getString(R.string.games_author_cq), 3);
                    tempGame.addThrow(50, 120, 1, 0, machineIDs, 0, 0, false);
                    tempGame.addThrow(180, 160, 255, 2, machineIDs, 0, 0, false);
                    tempGame.addThrow(150, 100, 125, 8, machineIDs, 0, 0, false);
                    tempGame.addThrow(200, 10, 200, 14, machineIDs, 0, 0, false);
                    tempGame.addThrow(10, 100, 125, 16, machineIDs, 0, 0, false);
                    tempGame.addThrow(300, 50, 200, 20, machineIDs, 0, 0, false);
                    tempGame.is_demo_game = 1;
                    tempGame.total_run_time = 20;
                    addGame(("Game 3"), tempGame);
                    this.DB_Helper.saveGame(tempGame);
                }
                break;
        }
    }

    private void buildLoadedGameContainer() {
        this.gamesInfoBarButtonContainer = new LinearLayout(mainActivity);
        this.gamesInfoBarButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
        // With width 0 and weight 80, this view takes its share of the parent's width by weight.
        this.gamesInfoBarButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 80f));
        this.gamesInfoBarButtonContainer.setGravity(Gravity.CENTER);
        // Throws if gameStatsContainer has not been set by setupGamesContainer.
        gameStatsContainer.addView(this.gamesInfoBarButtonContainer);
    }

    public void loadAllGames() {
        removeAllGames();
        this.DB_Helper.loadAllGames();
    }

    private void loadGame(String gameName) {
        // Map lookup, so an unknown name makes CURRENT_GAME null.
        CURRENT_GAME = this.AllMyGames.get(gameName);
    }

    public void saveNewGame(Game gameToSave) {
        // Writes only to the database; the in-memory map and name lists are left unchanged.
        this.DB_Helper.saveGame(gameToSave);
    }

    public void overwriteGame(Game gameToSave) {
        // Updates the stored row through the helper, and no in-memory list changes here.
        this.DB_Helper.updateGame(gameToSave);
    }

    public void deleteGame(Game mGame) {
        // CURRENT_GAME must be non-null here. Deleting the current game switches to DEFAULT_GAME,
        // which is set when the Warmup demo is built.
        if (Objects.equals(CURRENT_GAME.getName(), mGame.getName())) {
            CURRENT_GAME = DEFAULT_GAME;
        }
        this.DB_Helper.deleteGame(mGame, true);
        // The map and all three name lists are updated here.
        this.AllMyGames.remove(mGame.getName());
        this.gamesNamesList.remove(mGame.getName());
        this.gamesNamesListDemos.remove(mGame.getName());
        this.allGamesNamesList.remove(mGame.getName());
    }
}
