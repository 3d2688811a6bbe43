/*
 * Runs DBGamesHelper against a real SQLite file under Robolectric. Before each test,
 * MainActivity.instance and the activity's Globals and Games are set, along with a blank
 * Globals.userDetails, and then the helper opens the database, which creates it. Tests work
 * through the helper directly or through repository singletons made from the activity, and check
 * rows with raw SQL through count and text. Two tests close the helper and delete the file: one
 * writes an old schema by hand to drive an upgrade, the other lets the helper rebuild the database
 * so it holds only the defaults. fiveStandGame is the shared game fixture for two tests.
 */
package com.telrilin.cqmini.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.DataModels.CloudTablesDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.MiniBunkerOlympicGameYear;
import com.telrilin.cqmini.DataModels.MiniBunkerScheme;
import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.SettingsDataModel;
import com.telrilin.cqmini.DataModels.ThrowResult;
import com.telrilin.cqmini.DataModels.UserDetailsDatamodel;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.DataModels.database.FieldSetupModel;
import com.telrilin.cqmini.DataModels.database.GameProgress;
import com.telrilin.cqmini.DataModels.database.GameShooter;
import com.telrilin.cqmini.DataModels.database.MachineSlotModel;
import com.telrilin.cqmini.Game;
import com.telrilin.cqmini.Games;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepository;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepositoryImpl;
import com.telrilin.cqmini.repository.database.presentations.PresentationsRepository;
import com.telrilin.cqmini.repository.database.presentations.PresentationsRepositoryImpl;
import com.telrilin.cqmini.repository.database.settings.SettingsRepository;
import com.telrilin.cqmini.repository.database.settings.SettingsRepositorySqlImpl;

import org.junit.Before;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The games database cq_mini.db: its creation, upgrade and the jobs it stores data for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DBGamesHelperTest {
    /**
     * Built but never created, so only its fields and context are used.
     */
    private MainActivity activity;
    private DBGamesHelper helper;
    private SQLiteDatabase db;

    @Before
    public void openDatabase() {
        // buildActivity(...).get() returns the instance without running onCreate, so the globals
        // below are filled by hand.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        // The statics are assigned before the helper exists, so they are already in place when
        // setup runs.
        MainActivity.instance = activity;
        activity.mGlobals = new Globals(activity);
        activity.mGames = new Games(activity);
        Globals.userDetails = new UserDetailsDatamodel();
        // getWritableDatabase on a new file runs the creation, which builds the tables and
        // preloads the defaults checked in the first test.
        helper = new DBGamesHelper(activity);
        helper.setup(activity);
        db = helper.getWritableDatabase();
    }

    /**
     * Returns the first column of the first row as a long, so it serves both COUNT(*) and single
     * values such as Vibrate. DatabaseUtils throws when the query returns no row.
     */
    private long count(String sql, String... args) {
        return DatabaseUtils.longForQuery(helper.getReadableDatabase(), sql, args);
    }

    /**
     * The string counterpart of count, for single text values.
     */
    private String text(String sql, String... args) {
        return DatabaseUtils.stringForQuery(helper.getReadableDatabase(), sql, args);
    }

    /**
     * Reads every value as a string, which is why the tests compare against "1", "2" or "30".
     */
    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndex(name));
    }

    /**
     * Gson fills the model from JSON keyed by the model's field names. The password is pasted into
     * the JSON text, so it must not contain a quote.
     */
    private static UserDetailsDatamodel user(String password) {
        return new Gson().fromJson("{Email: 'ann@example.com', FirstName: 'Ann', LastName: 'Lee', "
                + "PhoneNumber: '555', Password: '" + password + "'}", UserDetailsDatamodel.class);
    }

    /** A 5-Stand game with one stand, one shooter on it and one target in each of two rounds. */
    private int fiveStandGame(String name) {
        // The returned id ties every stand, shooter, round and target below to this game.
        int gameId = helper.saveFiStandGameName(0, name, "5-Stand");
        FiStandMenuStandsDataModel stand = new FiStandMenuStandsDataModel();
        stand.setGameID(gameId);
        stand.setName("Stand A");
        stand.setSEQ("1");
        helper.saveStands(stand);
        helper.saveFiStandShooterName(gameId, 1, "Ann", "0", "orange", 0, 0, true);
        // Two rounds, so the menu query can ask for round 2 and the score test can look up round
        // 1's target by round.
        for (int round = 1; round <= 2; round++) {
            FiStandMenuRoundsDataModel set = new FiStandMenuRoundsDataModel();
            set.setGameID(gameId);
            set.setName("Set " + round);
            set.setSEQ(String.valueOf(round));
            helper.saveRounds(set);
            FiStandGameTargetDetailsDataModel target = new FiStandGameTargetDetailsDataModel();
            target.setStandID(1);
            target.setRoundNumber(round);
            target.setThrowTypeID(1);
            target.setPresentationID(1);
            target.setTargetSequence(1);
            // Each target row is saved under the game id, which Game_Target's GameID column later
            // matches.
            helper.saveMenuStandRoundData(target, gameId);
        }
        return gameId;
    }

    @Test
    public void creatingBuildsEveryTableAndPreloadsTheDefaults() {
        for (String table : new String[]{"Game", "Game_Type", "Throw_Type", "Game_Target", "Game_Target_Throw",
                "Machine_Slot", "Presentation", "Stand", "Round", "Game_Progress", "Game_Shooters", "Control_Zone",
                "Field_Setup", "Trap_Setup", "Trap_Presentation_Progress", "Trap_Setup_config", "Trap_Setup_config_Random",
                "Users", "Game_Score", "Competition_mode", "Settings", "game_details", "game_commands", "fist_dirty_saver",
                "MiniBunkerGameSettings", "MiniBunkerShooterSettings", "FluryGameLevelSettings", "FlurryPlayData",
                "FlurryTargetsData"}) {
            // sqlite_master has one row per table, so a missing table counts 0 and fails with the
            // table's name as the message.
            assertEquals(table, 1, count("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", table));
        }
        // These columns are also present on a fresh database, not only on an upgraded one.
        assertTrue(helper.isColumnExists("Machine_Slot", "MachineTimePercentage", db));
        assertTrue(helper.isColumnExists("Game_Shooters", "UseScore", db));

        assertEquals(7, count("SELECT COUNT(*) FROM Throw_Type"));
        assertEquals(5, count("SELECT COUNT(*) FROM Game_Type"));
        assertEquals(5, count("SELECT COUNT(*) FROM Trap_Setup_config"));
        // Settings holds a single preloaded row, and its Vibrate starts at 250; the settings test
        // relies on both.
        assertEquals(250, count("SELECT Vibrate FROM Settings"));
        assertEquals(1, count("SELECT COUNT(*) FROM Field_Setup WHERE Name = 'Default' AND IsActive = 1"));
        assertEquals(3, count("SELECT COUNT(*) FROM Machine_Slot"));
        assertEquals(3, count("SELECT COUNT(*) FROM Control_Zone WHERE Mode = 'TZ' AND IsDeleted = 0"));
        assertEquals(3, count("SELECT COUNT(*) FROM Game WHERE Name = 'Default'"));
        // Only the default game of type 1 is counted here, and it holds 12 presentations.
        assertEquals(12, count("SELECT COUNT(*) FROM Presentation P INNER JOIN Game G ON G.ID = P.GameID "
                + "WHERE G.Name = 'Default' AND G.GameTypeID = 1"));
        assertEquals(5, count("SELECT COUNT(DISTINCT TS.SkillLevelNumber) FROM Trap_Setup TS INNER JOIN Game G ON G.ID = TS.GameID "
                + "WHERE G.Name = 'Default'"));
    }

    @Test
    public void upgradingFromVersion20ReachesVersion29AndKeepsTheRows() {
        // The helper holds the open file, so it is closed before the file is deleted and rewritten
        // by hand.
        helper.close();
        activity.deleteDatabase("cq_mini.db");
        // The old schema carries only the tables and columns that the upgrade changes, plus
        // Game_Machine_Position, which the upgrade must drop.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("cq_mini.db"), null);
        old.execSQL("CREATE TABLE Field_Setup (ID INTEGER, Name TEXT, IsActive INTEGER DEFAULT 0)");
        old.execSQL("CREATE TABLE Machine_Slot (ID INTEGER PRIMARY KEY, SlotNumber INTEGER, FieldSetupID INTEGER, MachineID INTEGER)");
        old.execSQL("CREATE TABLE Game_Shooters (ID INTEGER PRIMARY KEY, GameID INTEGER, Name TEXT)");
        old.execSQL("CREATE TABLE Game_Machine_Position (ID INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO Field_Setup VALUES (7, 'Home', 1)");
        old.execSQL("INSERT INTO Machine_Slot VALUES (1, 1, 7, 12)");
        old.execSQL("INSERT INTO Game_Shooters VALUES (1, 3, 'Ann')");
        // setVersion writes the user version that the helper compares on opening, so it sees 20
        // and upgrades to 29.
        old.setVersion(20);
        old.close();

        // A new helper opens the hand-built file. count still goes through the closed helper,
        // whose getReadableDatabase reopens the same, now upgraded, file.
        db = new DBGamesHelper(activity).getWritableDatabase();

        assertEquals(29, db.getVersion());
        // Each old row survives with the new column filled: CreatedFromSetup 0,
        // MachineTimePercentage 0, UseScore 1.
        assertEquals(0, count("SELECT CreatedFromSetup FROM Field_Setup WHERE ID = 7 AND Name = 'Home'"));
        assertEquals(0, count("SELECT MachineTimePercentage FROM Machine_Slot WHERE MachineID = 12"));
        assertEquals(1, count("SELECT UseScore FROM Game_Shooters WHERE Name = 'Ann'"));
        // These columns belong to tables that the upgrade itself creates.
        assertTrue(helper.isColumnExists("FluryGameLevelSettings", "MinTiltDegrees", db));
        assertTrue(helper.isColumnExists("FlurryTargetsData", "MoveAllMachines", db));
        for (String table : new String[]{"MiniBunkerGameSettings", "MiniBunkerShooterSettings", "FlurryPlayData", "FlurryTargetsData"}) {
            assertEquals(table, 1, count("SELECT COUNT(*) FROM sqlite_master WHERE name = ?", table));
        }
        assertEquals(0, count("SELECT COUNT(*) FROM sqlite_master WHERE name = 'Game_Machine_Position'"));
    }

    @Test
    public void aFieldSetupKeepsItsSlotsAndZonesAndALevelIsNumberedUnderTheActiveSetup() {
        FieldSetupRepository repository = FieldSetupRepositoryImpl.getInstance(activity);
        // A new setup does not become active, so the Default preloaded as active stays so.
        FieldSetupModel range = repository.createFieldSetup("Range", 0);
        MachineSlotModel slot = new MachineSlotModel();
        slot.setSlotNumber(2);
        slot.setMachineName("Mini 7");
        slot.setMachineTimePercentage(60);
        repository.createMachineSlots(range.getId(), Collections.singletonList(slot));
        ControlZoneModel zone = new ControlZoneModel();
        zone.setZoneNumber(1);
        zone.setMode("TZ");
        zone.setRotateStart(10);
        zone.setRotateEnd(80);
        // Zones are stored under the setup id and the 2 passed here, and read back further down
        // with the same pair.
        repository.createControlZones(range.getId(), 2, Collections.singletonList(zone));

        MachineSlotModel loadedSlot = repository.getMachineSlots(range.getId()).get(0);
        assertEquals("Mini 7", loadedSlot.getMachineName());
        assertEquals(60, loadedSlot.getMachineTimePercentage());
        ControlZoneModel loadedZone = repository.getControlZones(range.getId(), 2).get(0);
        assertEquals(80, loadedZone.getRotateEnd());
        assertEquals("TZ", loadedZone.getMode());
        assertFalse(range.isActive());

        // Read before the levels are made, because each level records the setup that was active at
        // its creation.
        int activeId = repository.getActiveFieldSetupId();
        FieldSetupModel level1 = repository.createFieldSetup("Level 1", GameType.DROP_ZONE.getId());
        FieldSetupModel level2 = repository.createFieldSetup("Level 2", GameType.DROP_ZONE.getId());
        // Levels are numbered 1, 2, … in the order they are created under the active setup.
        assertEquals(activeId, level2.getCreatedFromSetup());
        assertEquals(1, level1.getLevel());
        assertEquals(2, level2.getLevel());
    }

    @Test
    public void aFiStandGameKeepsItsStandsRoundsPresentationsAndTargets() {
        int gameId = fiveStandGame("Sunday");
        PresentationsRepository presentations = PresentationsRepositoryImpl.getInstance(activity);
        PresentationUiData presentation = new PresentationUiData(1);
        presentation.setMachineSlotNumber(1);
        presentation.setRotate(45);
        presentation.setTilt(30);
        // The presentation's tilt of 30 is what the menu query further down reports for the target
        // saved with presentation 1.
        presentations.createNewPresentation(presentation, gameId);

        // The game has no machine of its own in slot 1, and the loaded presentation's machine name
        // is "Empty Slot".
        PresentationUiData loaded = presentations.getPresentationsWithMachineSlotData(gameId, 0).get(0);
        assertEquals(45, loaded.getRotate());
        assertEquals("Empty Slot", loaded.getMachineName());
        // Asks for stand 1 and round 2, hence "Set 2". The row joins stand, round and presentation
        // data into one cursor.
        Cursor menu = helper.getFiStandMenuSetup(gameId, 1, 2);
        assertTrue(menu.moveToFirst());
        assertEquals("Stand A", column(menu, "StandName"));
        assertEquals("Set 2", column(menu, "RoundName"));
        assertEquals("30", column(menu, "Tilt"));
        assertEquals("1", column(menu, "IsEnabled"));
        menu.close();
    }

    @Test
    public void shootersScoresAndProgressAreKeptPerGame() {
        int gameId = fiveStandGame("Match");
        Cursor shooters = helper.getShooters(gameId);
        assertTrue(shooters.moveToFirst());
        // The cursor gives the id as text, so it is parsed before use as a shooter id.
        int shooterId = Integer.parseInt(column(shooters, "ID"));
        assertEquals("Ann", column(shooters, "Name"));
        shooters.close();
        // The Game_Target id of round 1 is the key the score below is stored under.
        int firstTarget = (int) count("SELECT ID FROM Game_Target WHERE GameID = ? AND Round = 1", String.valueOf(gameId));

        helper.saveGameScore(shooterId, firstTarget, true, true, gameId, 1);
        // A second save for the same shooter and target replaces the first, so exactly one row
        // remains.
        helper.saveGameScore(shooterId, firstTarget, false, false, gameId, 1);
        Cursor score = helper.getGameScoreByStandAndPlayer(gameId, 1, shooterId);
        assertEquals(1, score.getCount());
        assertTrue(score.moveToFirst());
        assertEquals("0", column(score, "IsHit"));
        assertEquals("1", column(score, "IsGunFailure"));
        score.close();

        // The progress row read back holds Round 2 and ShooterOffsetNumber 2.
        helper.saveGameProgress(1, 1, gameId, 2, 1);
        Cursor progress = helper.getGameProgress(gameId);
        assertTrue(progress.moveToFirst());
        assertEquals("2", column(progress, "Round"));
        assertEquals("2", column(progress, "ShooterOffsetNumber"));
        progress.close();
    }

    @Test
    public void aMiniBunkerGameKeepsItsSettingsPlayersProgressAndScores() {
        MiniBunkerGameRepository repository = MiniBunkerGameRepositoryImpl.getInstance(activity);
        repository.createNewGame("Bunker", GameType.MINI_BUNKER);
        // The new game is taken as the first one the repository lists.
        int gameId = repository.getGames().get(0).getGameId();
        assertTrue(repository.isGameWithSameNameAndTypeExists("Bunker", GameType.MINI_BUNKER.getId()));
        // A new game starts with a tilt of 40.
        assertEquals(40, repository.getGameSettings(gameId).getTilt());
        repository.updateTilt(gameId, 55);
        repository.updateSelectedMachine(gameId, 7);
        MiniBunkerGameUiModel settings = repository.getGameSettings(gameId);
        assertEquals(55, settings.getTilt());
        assertEquals(7, settings.getMachineId());

        GameShooter shooter = new GameShooter();
        shooter.setGameId(gameId);
        shooter.setName("Ann");
        shooter.setPosition(1);
        // The returned id is the shooter the scores below are saved for.
        int shooterId = repository.createGameShooter(shooter);
        MiniBunkerPlayerUiModel player = repository.getPlayers(gameId).get(0);
        player.setYear(MiniBunkerOlympicGameYear.YEAR_2016);
        player.setScheme(MiniBunkerScheme.SCHEME_3);
        repository.updatePlayerSettings(player);
        // Reloaded so the asserts check the stored row rather than the object just changed.
        player = repository.getPlayers(gameId).get(0);
        assertEquals("Ann", player.getName());
        assertEquals(MiniBunkerScheme.SCHEME_3, player.getScheme());
        assertEquals(MiniBunkerOlympicGameYear.YEAR_2016, player.getYear());

        // A progress row exists for the new game without being created here.
        GameProgress progress = repository.getGameProgress(gameId);
        repository.updateGameProgress(progress.getId(), 4);
        assertEquals(4, repository.getGameProgress(gameId).getGameTargetId());
        MiniBunkerThrowDataModel shot = new MiniBunkerThrowDataModel(shooterId, 1, 1, 4, null);
        shot.setThrowResult(ThrowResult.SUCCESS);
        repository.saveScore(shot, 4, gameId);
        shot.setThrowResult(ThrowResult.MISS);
        // Saving the same throw again overwrites the first result instead of adding a second
        // score.
        repository.saveScore(shot, 4, gameId);
        assertEquals(1, repository.getGameScores(gameId).size());
        // isHit returns the stored result id, so MISS's id shows that the second save won.
        assertEquals(ThrowResult.MISS.getId(), repository.getGameScores(gameId).get(0).isHit());
        // Resetting the progress also deletes the game's scores.
        repository.resetGameProgress(progress.getId(), gameId);
        assertTrue(repository.getGameScores(gameId).isEmpty());
    }

    @Test
    public void settingsAreSavedOverThePreloadedRow() {
        SettingsRepository repository = SettingsRepositorySqlImpl.getInstance(activity);
        SettingsDataModel settings = repository.getSettings();
        assertEquals(250, settings.getVibrate());
        settings.setVibrate(0);
        // Saving overwrites the preloaded row, so the table still holds one row afterwards.
        repository.saveSettings(settings);
        assertEquals(0, repository.getSettings().getVibrate());
        assertEquals(1, count("SELECT COUNT(*) FROM Settings"));
    }

    @Test
    public void aUserSignsInWithTheChangedPasswordAndKeepsTheSyncTime() {
        helper.insertUserDetails(user("old"));
        helper.changePasswordToLocalDatabase("ann@example.com", "new");
        // validateUser returns a cursor whose row count is the number of matching users: 0 for the
        // replaced password, 1 for the new one.
        assertEquals(0, helper.validateUser("ann@example.com", "old", true).getCount());
        assertEquals(1, helper.validateUser("ann@example.com", "new", true).getCount());

        Globals.userDetails = user("new");
        helper.updateUserUpdatedDateTime("ann@example.com");
        // The stored CloudUpdatedDateTime must equal the UpdatedWhen of Globals.userDetails as
        // read after the call.
        assertEquals(Globals.userDetails.getUpdatedWhen(),
                text("SELECT CloudUpdatedDateTime FROM Users WHERE Email = 'ann@example.com'"));
    }

    @Test
    public void cloudSyncExportsTheUsersChangesAndImportsThemBack() {
        // The same helper reopens the deleted file on the next call and rebuilds it, so the export
        // starts from the defaults alone.
        helper.close();
        activity.deleteDatabase("cq_mini.db");
        Globals.userDetails = user("pw");
        String[] tables = {"Game", "Field_Setup", "Game_Target", "Machine_Slot", "Presentation", "Game_Target_Throw",
                "Stand", "Round", "Game_Progress", "Game_Shooters", "Control_Zone", "Trap_Setup",
                "Trap_Presentation_Progress", "Game_Score"};
        // Rows flagged IsDeleted are removed so that only live rows take part in the round trip.
        for (String table : tables) {
            helper.getWritableDatabase().delete(table, "IsDeleted = 1", null);
        }
        // of the default trap game's five setups, one per level, only level 1's is kept
        helper.getWritableDatabase().delete("Trap_Setup", "RotateStart != 343", null);
        CloudTablesDataModel export = helper.getCloudSyncDataFromDevice();
        // The three default games built at creation.
        assertEquals(3, export.CloudGameList.size());
        // Serialised now, as the baseline that the re-imported data must reproduce.
        String exported = new Gson().toJson(export);
        for (String table : tables) {
            helper.getWritableDatabase().delete(table, null, null);
        }
        // Fills the emptied tables back from the export.
        helper.insertUpdateDataFromCloud(export);
        // Imported rows are not reported as changes on the device, so an export right after the
        // import lists no games.
        assertTrue(helper.getCloudSyncDataFromDevice().CloudGameList.isEmpty());
        for (String table : tables) {
            // With the stamp cleared, every row is exported again, and the JSON must match the
            // baseline exactly, showing that the import restored every field.
            helper.getWritableDatabase().execSQL("UPDATE " + table + " SET CloudUpdatedDateTime = NULL");
        }
        assertEquals(exported, new Gson().toJson(helper.getCloudSyncDataFromDevice()));
    }

    @Test
    public void aRecordedGameIsSavedOnceAndLoadedWithItsThrows() {
        Game game = new Game("Warmup", "CQ", 2);
        ArrayList<Integer> machines = new ArrayList<>(Collections.singletonList(3));
        // Throw 1 is stored with positions 90, 5 and 40, a time of 1500 and machine 3.
        game.addLoadedThrow(1, 90, 5, 40, 1500, machines, 10, 20, new ArrayList<>(Collections.singletonList(0)));
        game.number_of_clays = 1;
        assertEquals(4, helper.saveGame(game));
        // A repeat save of the same game gives a different result code from the first save.
        assertEquals(1, helper.saveGame(game));

        // Loading fills activity.mGames.AllMyGames, keyed by game name, which is why mGames is set
        // before each test.
        helper.loadAllGames();
        Game loaded = activity.mGames.AllMyGames.get("Warmup");
        // The three position values come back in the order they were given.
        assertArrayEquals(new int[]{90, 5, 40}, loaded.clayPositions.get(1));
        assertEquals(1500, (int) loaded.clayTimes.get(1));
        assertEquals(machines, loaded.clayMachineIDs.get(1));
        assertEquals(1, loaded.number_of_clays);
    }
}
