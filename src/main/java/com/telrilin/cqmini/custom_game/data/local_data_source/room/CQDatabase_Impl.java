/*
 * Defines the on-device SQLite schema for the custom game data and hands out one lazily built DAO
 * object per DAO interface. Room drives it through the open helper built in createOpenHelper: on a
 * new file it runs createAllTables and then the onCreate callbacks, on a version change it
 * migrates or drops and rebuilds the tables, and on every open it switches on foreign keys,
 * prepares invalidation tracking and then runs the onOpen callbacks. createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables all list the same
 * 24 app tables, so a table added to one needs adding to the others. The DAO getters share the
 * database instance as their lock and give it to each DAO they build.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.DefaultThrowZoneDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.DefaultThrowZoneDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSlotDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSlotDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.MachineDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.MachineDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao_Impl;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.UsersDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.UsersDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for the abstract CQDatabase. It stores no rows itself: it builds the open
 * helper and invalidation tracker that the Room base class asks for, and it keeps one DAO instance
 * per DAO type, created on first request and reused after that. The class is final, so the schema,
 * the table lists and the DAO wiring shown here are the whole of this subclass's behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CQDatabase_Impl extends CQDatabase {
  // Each DAO field starts null and is set once, by its getter. volatile lets the getters read a
  // field without taking the lock: a thread that sees a non-null value also sees a fully
  // constructed DAO object. Nothing here resets a field, so one DAO object serves this database
  // for its whole lifetime.
  private volatile FieldSetupDao _fieldSetupDao;

  private volatile GameDao _gameDao;

  private volatile GameCellDao _gameCellDao;

  private volatile GameCellTypeDao _gameCellTypeDao;

  private volatile GameTypeDao _gameTypeDao;

  private volatile LevelDao _levelDao;

  private volatile LevelSettingsDao _levelSettingsDao;

  private volatile LevelSettingsPercentageDao _levelSettingsPercentageDao;

  private volatile MachineDao _machineDao;

  private volatile PlayersDao _playersDao;

  private volatile SlotDao _slotDao;

  private volatile TargetDao _targetDao;

  private volatile ThrowZoneDao _throwZoneDao;

  private volatile UsersDao _usersDao;

  private volatile FieldSetupSlotDao _fieldSetupSlotDao;

  private volatile LevelSlotDao _levelSlotDao;

  private volatile GamePresentationDao _gamePresentationDao;

  private volatile GameTargetPresentationDao _gameTargetPresentationDao;

  private volatile DefaultThrowZoneDao _defaultThrowZoneDao;

  private volatile GameMasterTargetPresentationDao _gameMasterTargetPresentationDao;

  // The Room base class calls this while it sets up the database instance. It wraps the schema
  // delegate below in a RoomOpenHelper, which becomes the SQLite callback, and asks the factory
  // from the configuration to build the helper that opens the file. Building the helper opens
  // nothing: the create, upgrade and open callbacks run only when a readable or writable database
  // is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version. A file stored with a lower version is upgraded on open, either
    // through the migrations supplied in the configuration or, when destructive fallback is
    // allowed, by dropAllTables followed by createAllTables. If neither is available,
    // RoomOpenHelper fails the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on an empty file and again after a destructive drop. Every statement uses IF NOT
      // EXISTS, so a table that is already present is left as it is, even if its columns differ;
      // such a difference shows up only when onValidateSchema compares the live table with the
      // expected one.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite record the highest id ever used in sqlite_sequence, so an id
        // freed by a delete is never handed out again. The same holds for every table here that is
        // declared with AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `field_setup` (`name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // game.id is an INTEGER PRIMARY KEY and therefore the rowid, so inserting NULL into it
        // makes SQLite assign the next id rather than store NULL. game rows are the parent of
        // game_cell and level through their gameId foreign keys. player, presentation,
        // game_presentation and master_target_presentation also hold a gameId but declare no
        // foreign key, so their rows are untouched when a game row goes away.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `currentGameUserId` INTEGER, `fieldSetupId` INTEGER NOT NULL, `gameTypeId` INTEGER NOT NULL, `isCompetitionMode` INTEGER NOT NULL, `isHomePosition` INTEGER NOT NULL, `isSimpleMod` INTEGER NOT NULL, `isSimpleLevelMode` INTEGER NOT NULL, `isGamePlayDataExist` INTEGER NOT NULL, `currentNumberOfPlayers` INTEGER NOT NULL, `gameDescription` TEXT NOT NULL)");
        // Worked case with foreign keys on: deleting game 5 deletes every game_cell whose gameId
        // is 5, and changing game 5's id to 9 rewrites those rows' gameId to 9. Inserting a cell
        // whose gameId matches no game fails. gameCellTypeId has no foreign key, so it is never
        // checked against game_cell_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_cell` (`gameRow` INTEGER NOT NULL, `gameColumn` INTEGER NOT NULL, `gameId` INTEGER NOT NULL, `gameCellTypeId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`gameId`) REFERENCES `game`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_cell_type` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_type` (`name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `labelRow` TEXT NOT NULL, `labelColumn` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // level has two parents. Deleting a level_settings row also deletes each level whose
        // settingsId points to it, and that delete cascades on into level_slot_settings and
        // level_slot. Example: removing level_settings 3 removes every level with settingsId 3,
        // then every link row of those levels.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `level` (`name` TEXT NOT NULL, `gameId` INTEGER NOT NULL, `settingsId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`gameId`) REFERENCES `game`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`settingsId`) REFERENCES `level_settings`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The pairs shortestDelay and longestDelay, and the min and max travel columns, are plain
        // INTEGER columns. The schema does not check that a min is at most its max, so that
        // ordering is kept, if at all, by the code that writes these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `level_settings` (`maxSimultaneousBirds` INTEGER NOT NULL, `percentSimultaneousBirds` INTEGER NOT NULL, `shortestDelay` INTEGER NOT NULL, `longestDelay` INTEGER NOT NULL, `minRotateTravel` INTEGER NOT NULL, `maxRotateTravel` INTEGER NOT NULL, `minRollTravel` INTEGER NOT NULL, `maxRollTravel` INTEGER NOT NULL, `minTiltTravel` INTEGER NOT NULL, `maxTiltTravel` INTEGER NOT NULL, `moveAllMachines` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // levelSettingsId and levelId are nullable. SQLite skips the foreign key check when the
        // child column is NULL, so a row may point at a level_settings row, a level, both or
        // neither, while slotId must always name an existing slot. Deleting any one of the three
        // parents deletes the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `level_slot_settings` (`levelSettingsId` INTEGER, `levelId` INTEGER, `percentage` INTEGER NOT NULL, `slotId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`levelSettingsId`) REFERENCES `level_settings`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`levelId`) REFERENCES `level`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`slotId`) REFERENCES `slot`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // modelId may be NULL and has no foreign key to machine_model, so it is not checked
        // against that table and is not cleared when a model row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `machine` (`name` TEXT NOT NULL, `idNumber` INTEGER NOT NULL, `firmware` TEXT NOT NULL, `clayCount` INTEGER NOT NULL, `modelId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // name here is nullable, unlike the NOT NULL name columns of field_setup, game, slot and
        // the type tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `machine_model` (`name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // player keeps its own nullable firstName and lastName, while user holds them NOT NULL. No
        // foreign key links player to user, game or level, so deleting a user, game or level
        // leaves the matching player rows in place with ids that point nowhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER, `currentPresentationId` INTEGER, `userId` INTEGER NOT NULL, `gameId` INTEGER NOT NULL, `levelId` INTEGER, `color` INTEGER NOT NULL, `isShowScore` INTEGER NOT NULL, `targetsCount` INTEGER NOT NULL, `targetsThrown` INTEGER NOT NULL, `score` INTEGER NOT NULL, `currentGamePosition` INTEGER NOT NULL, `currentSubGamePosition` INTEGER NOT NULL, `currentRoundSubPosition` INTEGER NOT NULL, `isLevelChanged` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT)");
        // player_presentation stores targetId, gameCellId, playerId and presentationId with no
        // foreign keys, so SQLite neither checks nor cascades any of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_presentation` (`targetId` INTEGER NOT NULL, `gameCellId` INTEGER NOT NULL, `playerId` INTEGER NOT NULL, `presentationId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // presentation holds machineId, levelId and gameId without foreign keys, so its rows
        // outlive the machine, level or game they name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `presentation` (`shouldFire` INTEGER NOT NULL, `rotate` INTEGER NOT NULL, `roll` INTEGER NOT NULL, `tilt` INTEGER NOT NULL, `machineId` INTEGER NOT NULL, `levelId` INTEGER NOT NULL, `gameId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // slot is the parent of level_slot_settings, level_slot and field_setup_slot, so deleting
        // one slot deletes its rows in all three. machineId is nullable and is not checked against
        // machine.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slot` (`name` TEXT NOT NULL, `posX` INTEGER NOT NULL, `posY` INTEGER NOT NULL, `posZ` INTEGER NOT NULL, `machineId` INTEGER, `percentage` INTEGER NOT NULL, `slotNumber` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // gameCellId and targetScoreTypeId are plain columns with no foreign key, so deleting a
        // game_cell, which itself cascades from game, does not remove its targets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `target` (`delay` INTEGER NOT NULL, `gameCellId` INTEGER NOT NULL, `targetScoreTypeId` INTEGER NOT NULL, `repeatCount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `target_score_type` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // throw_zone.id, like game.id, is a primary key without NOT NULL. Validation at 481
        // therefore expects notNull false. It declares no foreign key, so its slotId, levelId and
        // gameId are not checked against their tables by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `throw_zone` (`name` TEXT NOT NULL, `rotateStart` INTEGER NOT NULL, `rotateEnd` INTEGER NOT NULL, `minRotateDistance` INTEGER NOT NULL, `maxRotateDistance` INTEGER NOT NULL, `rollStart` INTEGER NOT NULL, `rollEnd` INTEGER NOT NULL, `minRollDistance` INTEGER NOT NULL, `maxRollDistance` INTEGER NOT NULL, `tiltStart` INTEGER NOT NULL, `tiltEnd` INTEGER NOT NULL, `minTiltDistance` INTEGER NOT NULL, `maxTiltDistance` INTEGER NOT NULL, `slotId` INTEGER NOT NULL, `levelId` INTEGER NOT NULL, `gameId` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `isAdditionalThrowZone` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `gamePlayed` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The composite primary key (levelId, slotId) lets each level and slot pair be stored
        // once; inserting the same pair again is a conflict. Deletes cascade from both level and
        // slot, but updates are NO ACTION: changing the id of a level or slot that still has link
        // rows fails, because those rows would then name an id that no longer exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `level_slot` (`levelId` INTEGER NOT NULL, `slotId` INTEGER NOT NULL, PRIMARY KEY(`levelId`, `slotId`), FOREIGN KEY(`levelId`) REFERENCES `level`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`slotId`) REFERENCES `slot`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same shape as level_slot, linking field_setup to slot. Deleting a field_setup row
        // removes its slot links but leaves the slots themselves, and the same pair cannot be
        // linked twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `field_setup_slot` (`fieldSetupId` INTEGER NOT NULL, `slotId` INTEGER NOT NULL, PRIMARY KEY(`fieldSetupId`, `slotId`), FOREIGN KEY(`fieldSetupId`) REFERENCES `field_setup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`slotId`) REFERENCES `slot`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // game_presentation, target_presentation, default_throw_zone and
        // master_target_presentation declare no foreign keys. Ids stored in them, such as
        // playerId, gamePresentationId, masterTargetId or fieldSetupId, are kept exactly as
        // written and never checked or cascaded by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_presentation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `simultaneousBirds` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `playerId` INTEGER NOT NULL, `gameId` INTEGER NOT NULL, `gameRow` INTEGER NOT NULL, `gameColumn` INTEGER NOT NULL, `targetsCount` INTEGER NOT NULL, `targetsThrown` INTEGER NOT NULL, `targetsHit` INTEGER NOT NULL, `playSubsequencePosition` INTEGER NOT NULL)");
        // isCompetitionMode and moveAllMachines are stored per row here, separate from the
        // same-named columns of game and level_settings; changing those tables does not update
        // rows already written here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `target_presentation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gamePresentationId` INTEGER NOT NULL, `setSequence` INTEGER NOT NULL, `simultaneousTargetSequence` INTEGER NOT NULL, `machineId` INTEGER NOT NULL, `slotNumber` INTEGER NOT NULL, `machineName` TEXT, `delay` INTEGER NOT NULL, `rotate` INTEGER NOT NULL, `roll` INTEGER NOT NULL, `tilt` INTEGER NOT NULL, `shouldFire` INTEGER NOT NULL, `isCompetitionMode` INTEGER NOT NULL, `moveAllMachines` INTEGER NOT NULL, `targetScoreTypeId` INTEGER NOT NULL, `masterTargetId` INTEGER NOT NULL, `targetsHit` INTEGER NOT NULL, `targetsThrown` INTEGER NOT NULL)");
        // mode is TEXT NOT NULL, and the schema puts no limit on which strings it holds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `default_throw_zone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `machineSlotId` INTEGER NOT NULL, `rotateStart` INTEGER NOT NULL, `rotateEnd` INTEGER NOT NULL, `rollStart` INTEGER NOT NULL, `rollEnd` INTEGER NOT NULL, `tiltStart` INTEGER NOT NULL, `tiltEnd` INTEGER NOT NULL, `springEnd` INTEGER NOT NULL, `springStart` INTEGER NOT NULL, `zoneNumber` INTEGER NOT NULL, `mode` TEXT NOT NULL, `fieldSetupId` INTEGER NOT NULL, `machineSlotNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_target_presentation` (`gamePresentationId` INTEGER NOT NULL, `gameId` INTEGER NOT NULL, `levelSettingsId` INTEGER NOT NULL, `targetPosition` INTEGER NOT NULL, `subSequence` INTEGER NOT NULL, `setSequence` INTEGER NOT NULL, `simultaneousTargetSequence` INTEGER NOT NULL, `machineId` INTEGER NOT NULL, `slotId` INTEGER NOT NULL, `machineName` TEXT, `delay` INTEGER NOT NULL, `rotate` INTEGER NOT NULL, `roll` INTEGER NOT NULL, `tilt` INTEGER NOT NULL, `shouldFire` INTEGER NOT NULL, `moveAllMachines` INTEGER NOT NULL, `targetScoreTypeId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Bookkeeping table read by RoomOpenHelper rather than by any entity. It appears in none
        // of the drop, delete or tracker lists, so its row survives clearAllTables and a
        // destructive drop.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row however often this runs. The hash
        // written here must be the same string passed as the first hash argument to
        // RoomOpenHelper; on open RoomOpenHelper compares the stored value with it and rejects a
        // database whose hash differs, so a schema change here must go together with a new hash in
        // both places.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93be9034d15dafb11f13f9365f98ab5f')");
      }

      // Used for destructive migration: RoomOpenHelper calls it and then createAllTables, so every
      // row in the 24 app tables is lost. room_master_table is not dropped here; its row is
      // replaced when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `field_setup`");
        _db.execSQL("DROP TABLE IF EXISTS `game`");
        _db.execSQL("DROP TABLE IF EXISTS `game_cell`");
        _db.execSQL("DROP TABLE IF EXISTS `game_cell_type`");
        _db.execSQL("DROP TABLE IF EXISTS `game_type`");
        _db.execSQL("DROP TABLE IF EXISTS `level`");
        _db.execSQL("DROP TABLE IF EXISTS `level_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `level_slot_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `machine`");
        _db.execSQL("DROP TABLE IF EXISTS `machine_model`");
        _db.execSQL("DROP TABLE IF EXISTS `player`");
        _db.execSQL("DROP TABLE IF EXISTS `player_presentation`");
        _db.execSQL("DROP TABLE IF EXISTS `presentation`");
        _db.execSQL("DROP TABLE IF EXISTS `slot`");
        _db.execSQL("DROP TABLE IF EXISTS `target`");
        _db.execSQL("DROP TABLE IF EXISTS `target_score_type`");
        _db.execSQL("DROP TABLE IF EXISTS `throw_zone`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `level_slot`");
        _db.execSQL("DROP TABLE IF EXISTS `field_setup_slot`");
        _db.execSQL("DROP TABLE IF EXISTS `game_presentation`");
        _db.execSQL("DROP TABLE IF EXISTS `target_presentation`");
        _db.execSQL("DROP TABLE IF EXISTS `default_throw_zone`");
        _db.execSQL("DROP TABLE IF EXISTS `master_target_presentation`");
        // The callbacks are told only after every drop has run, so onDestructiveMigration sees the
        // emptied schema before the tables are rebuilt. The null check covers a database built
        // without any callbacks, and it is repeated in onCreate and onOpen for the same reason.
        if(mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if(mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker. It runs before the onOpen callbacks, so those callbacks
        // receive a connection whose foreign keys and tracking are already set up.
        internalInitInvalidationTracker(_db);
        if(mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migrations. It drops Room's full-text-search sync triggers so that
      // migrations can alter tables; createInvalidationTracker registers no shadow tables, so this
      // schema declares no full-text table for such triggers to serve.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: the view map in createInvalidationTracker is empty, so there is nothing to
      // restore once the migrations have run.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema of each table with the expected one. The first mismatch returns a
      // failed result whose message names the table, the entity class and both the expected and
      // found shapes. Equality covers column names, type affinity, NOT NULL and primary key
      // position, plus foreign keys (game_cell, level, level_slot_settings, level_slot and
      // field_setup_slot have them) and indices, which are empty for every table here. A missing
      // table reads as an empty TableInfo and fails the same way.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table check follows one pattern: build the expected columns, foreign keys and
        // indices, read the live table with TableInfo.read, and return at the first difference.
        // The HashMap size argument only presizes the map and equals the column count. In each
        // Column, the third argument is NOT NULL, the fourth is the 1-based position in the
        // primary key with 0 for a column outside the key, and the fifth is the default value,
        // null for every column here.
        final HashMap<String, TableInfo.Column> _columnsFieldSetup = new HashMap<String, TableInfo.Column>(3);
        _columnsFieldSetup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldSetup.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldSetup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldSetup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldSetup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldSetup = new TableInfo("field_setup", _columnsFieldSetup, _foreignKeysFieldSetup, _indicesFieldSetup);
        final TableInfo _existingFieldSetup = TableInfo.read(_db, "field_setup");
        if (! _infoFieldSetup.equals(_existingFieldSetup)) {
          // This message is the text that surfaces when RoomOpenHelper rejects the file, so the
          // table name and the entity class given in it identify which check failed.
          return new RoomOpenHelper.ValidationResult(false, "field_setup(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup).\n"
                  + " Expected:\n" + _infoFieldSetup + "\n"
                  + " Found:\n" + _existingFieldSetup);
        }
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(12);
        // notNull is false to match the game CREATE statement, which leaves NOT NULL off this key.
        // Adding NOT NULL to only one of the two makes this check fail on every open after a
        // migration.
        _columnsGame.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // currentGameUserId is the only nullable column in game; every other id and flag in it is
        // NOT NULL.
        _columnsGame.put("currentGameUserId", new TableInfo.Column("currentGameUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("fieldSetupId", new TableInfo.Column("fieldSetupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("gameTypeId", new TableInfo.Column("gameTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("isCompetitionMode", new TableInfo.Column("isCompetitionMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("isHomePosition", new TableInfo.Column("isHomePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("isSimpleMod", new TableInfo.Column("isSimpleMod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("isSimpleLevelMode", new TableInfo.Column("isSimpleLevelMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("isGamePlayDataExist", new TableInfo.Column("isGamePlayDataExist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("currentNumberOfPlayers", new TableInfo.Column("currentNumberOfPlayers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("gameDescription", new TableInfo.Column("gameDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        if (! _infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "game(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameEntity).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final HashMap<String, TableInfo.Column> _columnsGameCell = new HashMap<String, TableInfo.Column>(5);
        _columnsGameCell.put("gameRow", new TableInfo.Column("gameRow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameCell.put("gameColumn", new TableInfo.Column("gameColumn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameCell.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameCell.put("gameCellTypeId", new TableInfo.Column("gameCellTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameCell.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameCell = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. Both actions are CASCADE here,
        // matching the game_cell CREATE statement.
        _foreignKeysGameCell.add(new TableInfo.ForeignKey("game", "CASCADE", "CASCADE", Arrays.asList("gameId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGameCell = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameCell = new TableInfo("game_cell", _columnsGameCell, _foreignKeysGameCell, _indicesGameCell);
        final TableInfo _existingGameCell = TableInfo.read(_db, "game_cell");
        if (! _infoGameCell.equals(_existingGameCell)) {
          return new RoomOpenHelper.ValidationResult(false, "game_cell(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell).\n"
                  + " Expected:\n" + _infoGameCell + "\n"
                  + " Found:\n" + _existingGameCell);
        }
        final HashMap<String, TableInfo.Column> _columnsGameCellType = new HashMap<String, TableInfo.Column>(2);
        _columnsGameCellType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameCellType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameCellType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameCellType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameCellType = new TableInfo("game_cell_type", _columnsGameCellType, _foreignKeysGameCellType, _indicesGameCellType);
        final TableInfo _existingGameCellType = TableInfo.read(_db, "game_cell_type");
        if (! _infoGameCellType.equals(_existingGameCellType)) {
          return new RoomOpenHelper.ValidationResult(false, "game_cell_type(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType).\n"
                  + " Expected:\n" + _infoGameCellType + "\n"
                  + " Found:\n" + _existingGameCellType);
        }
        final HashMap<String, TableInfo.Column> _columnsGameType = new HashMap<String, TableInfo.Column>(5);
        _columnsGameType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameType.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameType.put("labelRow", new TableInfo.Column("labelRow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameType.put("labelColumn", new TableInfo.Column("labelColumn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameType = new TableInfo("game_type", _columnsGameType, _foreignKeysGameType, _indicesGameType);
        final TableInfo _existingGameType = TableInfo.read(_db, "game_type");
        if (! _infoGameType.equals(_existingGameType)) {
          return new RoomOpenHelper.ValidationResult(false, "game_type(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType).\n"
                  + " Expected:\n" + _infoGameType + "\n"
                  + " Found:\n" + _existingGameType);
        }
        final HashMap<String, TableInfo.Column> _columnsLevel = new HashMap<String, TableInfo.Column>(4);
        _columnsLevel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevel.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevel.put("settingsId", new TableInfo.Column("settingsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevel = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLevel.add(new TableInfo.ForeignKey("game", "CASCADE", "CASCADE", Arrays.asList("gameId"), Arrays.asList("id")));
        // The keys sit in a HashSet, so the order in which they are added does not matter; the
        // comparison looks only at which keys are present.
        _foreignKeysLevel.add(new TableInfo.ForeignKey("level_settings", "CASCADE", "CASCADE", Arrays.asList("settingsId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevel = new TableInfo("level", _columnsLevel, _foreignKeysLevel, _indicesLevel);
        final TableInfo _existingLevel = TableInfo.read(_db, "level");
        if (! _infoLevel.equals(_existingLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "level(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level).\n"
                  + " Expected:\n" + _infoLevel + "\n"
                  + " Found:\n" + _existingLevel);
        }
        final HashMap<String, TableInfo.Column> _columnsLevelSettings = new HashMap<String, TableInfo.Column>(12);
        _columnsLevelSettings.put("maxSimultaneousBirds", new TableInfo.Column("maxSimultaneousBirds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("percentSimultaneousBirds", new TableInfo.Column("percentSimultaneousBirds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("shortestDelay", new TableInfo.Column("shortestDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("longestDelay", new TableInfo.Column("longestDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("minRotateTravel", new TableInfo.Column("minRotateTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("maxRotateTravel", new TableInfo.Column("maxRotateTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("minRollTravel", new TableInfo.Column("minRollTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("maxRollTravel", new TableInfo.Column("maxRollTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("minTiltTravel", new TableInfo.Column("minTiltTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("maxTiltTravel", new TableInfo.Column("maxTiltTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("moveAllMachines", new TableInfo.Column("moveAllMachines", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelSettings = new TableInfo("level_settings", _columnsLevelSettings, _foreignKeysLevelSettings, _indicesLevelSettings);
        final TableInfo _existingLevelSettings = TableInfo.read(_db, "level_settings");
        if (! _infoLevelSettings.equals(_existingLevelSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "level_settings(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings).\n"
                  + " Expected:\n" + _infoLevelSettings + "\n"
                  + " Found:\n" + _existingLevelSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsLevelSlotSettings = new HashMap<String, TableInfo.Column>(5);
        // levelSettingsId and levelId are expected nullable while still carrying foreign keys,
        // matching the CREATE statement; making either NOT NULL in only one place fails this
        // check.
        _columnsLevelSlotSettings.put("levelSettingsId", new TableInfo.Column("levelSettingsId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSlotSettings.put("levelId", new TableInfo.Column("levelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSlotSettings.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSlotSettings.put("slotId", new TableInfo.Column("slotId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSlotSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelSlotSettings = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysLevelSlotSettings.add(new TableInfo.ForeignKey("level_settings", "CASCADE", "CASCADE", Arrays.asList("levelSettingsId"), Arrays.asList("id")));
        _foreignKeysLevelSlotSettings.add(new TableInfo.ForeignKey("level", "CASCADE", "CASCADE", Arrays.asList("levelId"), Arrays.asList("id")));
        _foreignKeysLevelSlotSettings.add(new TableInfo.ForeignKey("slot", "CASCADE", "CASCADE", Arrays.asList("slotId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLevelSlotSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelSlotSettings = new TableInfo("level_slot_settings", _columnsLevelSlotSettings, _foreignKeysLevelSlotSettings, _indicesLevelSlotSettings);
        final TableInfo _existingLevelSlotSettings = TableInfo.read(_db, "level_slot_settings");
        if (! _infoLevelSlotSettings.equals(_existingLevelSlotSettings)) {
          // The entity named in this message is LevelSlotPercentage, not a class named after the
          // table; the same is true of target_presentation, default_throw_zone and
          // master_target_presentation, whose entities are GameTargetDataModel,
          // DefaultControlThrowZone and GameMasterTargetDataModel.
          return new RoomOpenHelper.ValidationResult(false, "level_slot_settings(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSlotPercentage).\n"
                  + " Expected:\n" + _infoLevelSlotSettings + "\n"
                  + " Found:\n" + _existingLevelSlotSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsMachine = new HashMap<String, TableInfo.Column>(6);
        _columnsMachine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("idNumber", new TableInfo.Column("idNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("firmware", new TableInfo.Column("firmware", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("clayCount", new TableInfo.Column("clayCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("modelId", new TableInfo.Column("modelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMachine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMachine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMachine = new TableInfo("machine", _columnsMachine, _foreignKeysMachine, _indicesMachine);
        final TableInfo _existingMachine = TableInfo.read(_db, "machine");
        if (! _infoMachine.equals(_existingMachine)) {
          return new RoomOpenHelper.ValidationResult(false, "machine(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine).\n"
                  + " Expected:\n" + _infoMachine + "\n"
                  + " Found:\n" + _existingMachine);
        }
        final HashMap<String, TableInfo.Column> _columnsMachineModel = new HashMap<String, TableInfo.Column>(2);
        _columnsMachineModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachineModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMachineModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMachineModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMachineModel = new TableInfo("machine_model", _columnsMachineModel, _foreignKeysMachineModel, _indicesMachineModel);
        final TableInfo _existingMachineModel = TableInfo.read(_db, "machine_model");
        if (! _infoMachineModel.equals(_existingMachineModel)) {
          return new RoomOpenHelper.ValidationResult(false, "machine_model(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.MachineModel).\n"
                  + " Expected:\n" + _infoMachineModel + "\n"
                  + " Found:\n" + _existingMachineModel);
        }
        // 17 columns, matching the player CREATE statement. The nullable ones are position,
        // currentPresentationId, levelId, firstName and lastName; all others must be NOT NULL in
        // the live table.
        final HashMap<String, TableInfo.Column> _columnsPlayer = new HashMap<String, TableInfo.Column>(17);
        _columnsPlayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("currentPresentationId", new TableInfo.Column("currentPresentationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("levelId", new TableInfo.Column("levelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("isShowScore", new TableInfo.Column("isShowScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("targetsCount", new TableInfo.Column("targetsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("targetsThrown", new TableInfo.Column("targetsThrown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("currentGamePosition", new TableInfo.Column("currentGamePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("currentSubGamePosition", new TableInfo.Column("currentSubGamePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("currentRoundSubPosition", new TableInfo.Column("currentRoundSubPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("isLevelChanged", new TableInfo.Column("isLevelChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayer.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayer = new TableInfo("player", _columnsPlayer, _foreignKeysPlayer, _indicesPlayer);
        final TableInfo _existingPlayer = TableInfo.read(_db, "player");
        if (! _infoPlayer.equals(_existingPlayer)) {
          return new RoomOpenHelper.ValidationResult(false, "player(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player).\n"
                  + " Expected:\n" + _infoPlayer + "\n"
                  + " Found:\n" + _existingPlayer);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayerPresentation = new HashMap<String, TableInfo.Column>(5);
        _columnsPlayerPresentation.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerPresentation.put("gameCellId", new TableInfo.Column("gameCellId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerPresentation.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerPresentation.put("presentationId", new TableInfo.Column("presentationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerPresentation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerPresentation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerPresentation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerPresentation = new TableInfo("player_presentation", _columnsPlayerPresentation, _foreignKeysPlayerPresentation, _indicesPlayerPresentation);
        final TableInfo _existingPlayerPresentation = TableInfo.read(_db, "player_presentation");
        if (! _infoPlayerPresentation.equals(_existingPlayerPresentation)) {
          return new RoomOpenHelper.ValidationResult(false, "player_presentation(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.PlayerPresentation).\n"
                  + " Expected:\n" + _infoPlayerPresentation + "\n"
                  + " Found:\n" + _existingPlayerPresentation);
        }
        final HashMap<String, TableInfo.Column> _columnsPresentation = new HashMap<String, TableInfo.Column>(8);
        _columnsPresentation.put("shouldFire", new TableInfo.Column("shouldFire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentation.put("rotate", new TableInfo.Column("rotate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentation.put("roll", new TableInfo.Column("roll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentation.put("tilt", new TableInfo.Column("tilt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentation.put("machineId", new TableInfo.Column("machineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentation.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentation.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresentation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresentation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresentation = new TableInfo("presentation", _columnsPresentation, _foreignKeysPresentation, _indicesPresentation);
        final TableInfo _existingPresentation = TableInfo.read(_db, "presentation");
        if (! _infoPresentation.equals(_existingPresentation)) {
          return new RoomOpenHelper.ValidationResult(false, "presentation(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Presentation).\n"
                  + " Expected:\n" + _infoPresentation + "\n"
                  + " Found:\n" + _existingPresentation);
        }
        final HashMap<String, TableInfo.Column> _columnsSlot = new HashMap<String, TableInfo.Column>(8);
        _columnsSlot.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("posX", new TableInfo.Column("posX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("posY", new TableInfo.Column("posY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("posZ", new TableInfo.Column("posZ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("machineId", new TableInfo.Column("machineId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("slotNumber", new TableInfo.Column("slotNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlot = new TableInfo("slot", _columnsSlot, _foreignKeysSlot, _indicesSlot);
        final TableInfo _existingSlot = TableInfo.read(_db, "slot");
        if (! _infoSlot.equals(_existingSlot)) {
          return new RoomOpenHelper.ValidationResult(false, "slot(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot).\n"
                  + " Expected:\n" + _infoSlot + "\n"
                  + " Found:\n" + _existingSlot);
        }
        final HashMap<String, TableInfo.Column> _columnsTarget = new HashMap<String, TableInfo.Column>(5);
        _columnsTarget.put("delay", new TableInfo.Column("delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarget.put("gameCellId", new TableInfo.Column("gameCellId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarget.put("targetScoreTypeId", new TableInfo.Column("targetScoreTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarget.put("repeatCount", new TableInfo.Column("repeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTarget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTarget = new TableInfo("target", _columnsTarget, _foreignKeysTarget, _indicesTarget);
        final TableInfo _existingTarget = TableInfo.read(_db, "target");
        if (! _infoTarget.equals(_existingTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "target(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target).\n"
                  + " Expected:\n" + _infoTarget + "\n"
                  + " Found:\n" + _existingTarget);
        }
        final HashMap<String, TableInfo.Column> _columnsTargetScoreType = new HashMap<String, TableInfo.Column>(2);
        _columnsTargetScoreType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetScoreType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTargetScoreType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTargetScoreType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTargetScoreType = new TableInfo("target_score_type", _columnsTargetScoreType, _foreignKeysTargetScoreType, _indicesTargetScoreType);
        final TableInfo _existingTargetScoreType = TableInfo.read(_db, "target_score_type");
        if (! _infoTargetScoreType.equals(_existingTargetScoreType)) {
          return new RoomOpenHelper.ValidationResult(false, "target_score_type(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.TargetScoreType).\n"
                  + " Expected:\n" + _infoTargetScoreType + "\n"
                  + " Found:\n" + _existingTargetScoreType);
        }
        final HashMap<String, TableInfo.Column> _columnsThrowZone = new HashMap<String, TableInfo.Column>(19);
        _columnsThrowZone.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("rotateStart", new TableInfo.Column("rotateStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("rotateEnd", new TableInfo.Column("rotateEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("minRotateDistance", new TableInfo.Column("minRotateDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("maxRotateDistance", new TableInfo.Column("maxRotateDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("rollStart", new TableInfo.Column("rollStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("rollEnd", new TableInfo.Column("rollEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("minRollDistance", new TableInfo.Column("minRollDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("maxRollDistance", new TableInfo.Column("maxRollDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("tiltStart", new TableInfo.Column("tiltStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("tiltEnd", new TableInfo.Column("tiltEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("minTiltDistance", new TableInfo.Column("minTiltDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("maxTiltDistance", new TableInfo.Column("maxTiltDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("slotId", new TableInfo.Column("slotId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("isAdditionalThrowZone", new TableInfo.Column("isAdditionalThrowZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThrowZone.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThrowZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThrowZone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThrowZone = new TableInfo("throw_zone", _columnsThrowZone, _foreignKeysThrowZone, _indicesThrowZone);
        final TableInfo _existingThrowZone = TableInfo.read(_db, "throw_zone");
        if (! _infoThrowZone.equals(_existingThrowZone)) {
          return new RoomOpenHelper.ValidationResult(false, "throw_zone(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone).\n"
                  + " Expected:\n" + _infoThrowZone + "\n"
                  + " Found:\n" + _existingThrowZone);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gamePlayed", new TableInfo.Column("gamePlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsLevelSlot = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 encode PRIMARY KEY(levelId, slotId) in that order. A key declared as
        // (slotId, levelId) would give positions 2 and 1 and fail this check even though the
        // columns are the same.
        _columnsLevelSlot.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelSlot.put("slotId", new TableInfo.Column("slotId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelSlot = new HashSet<TableInfo.ForeignKey>(2);
        // Here ON DELETE is CASCADE and ON UPDATE is NO ACTION, mirroring the level_slot CREATE
        // statement; a CASCADE update rule in the live table would not match.
        _foreignKeysLevelSlot.add(new TableInfo.ForeignKey("level", "CASCADE", "NO ACTION", Arrays.asList("levelId"), Arrays.asList("id")));
        _foreignKeysLevelSlot.add(new TableInfo.ForeignKey("slot", "CASCADE", "NO ACTION", Arrays.asList("slotId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLevelSlot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelSlot = new TableInfo("level_slot", _columnsLevelSlot, _foreignKeysLevelSlot, _indicesLevelSlot);
        final TableInfo _existingLevelSlot = TableInfo.read(_db, "level_slot");
        if (! _infoLevelSlot.equals(_existingLevelSlot)) {
          return new RoomOpenHelper.ValidationResult(false, "level_slot(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.LevelSlotCrossRef).\n"
                  + " Expected:\n" + _infoLevelSlot + "\n"
                  + " Found:\n" + _existingLevelSlot);
        }
        final HashMap<String, TableInfo.Column> _columnsFieldSetupSlot = new HashMap<String, TableInfo.Column>(2);
        _columnsFieldSetupSlot.put("fieldSetupId", new TableInfo.Column("fieldSetupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldSetupSlot.put("slotId", new TableInfo.Column("slotId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldSetupSlot = new HashSet<TableInfo.ForeignKey>(2);
        // Same action pair as level_slot: cascading deletes, no action on update, with
        // fieldSetupId first and slotId second in the primary key.
        _foreignKeysFieldSetupSlot.add(new TableInfo.ForeignKey("field_setup", "CASCADE", "NO ACTION", Arrays.asList("fieldSetupId"), Arrays.asList("id")));
        _foreignKeysFieldSetupSlot.add(new TableInfo.ForeignKey("slot", "CASCADE", "NO ACTION", Arrays.asList("slotId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFieldSetupSlot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldSetupSlot = new TableInfo("field_setup_slot", _columnsFieldSetupSlot, _foreignKeysFieldSetupSlot, _indicesFieldSetupSlot);
        final TableInfo _existingFieldSetupSlot = TableInfo.read(_db, "field_setup_slot");
        if (! _infoFieldSetupSlot.equals(_existingFieldSetupSlot)) {
          return new RoomOpenHelper.ValidationResult(false, "field_setup_slot(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef).\n"
                  + " Expected:\n" + _infoFieldSetupSlot + "\n"
                  + " Found:\n" + _existingFieldSetupSlot);
        }
        final HashMap<String, TableInfo.Column> _columnsGamePresentation = new HashMap<String, TableInfo.Column>(11);
        _columnsGamePresentation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("simultaneousBirds", new TableInfo.Column("simultaneousBirds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("gameRow", new TableInfo.Column("gameRow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("gameColumn", new TableInfo.Column("gameColumn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("targetsCount", new TableInfo.Column("targetsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("targetsThrown", new TableInfo.Column("targetsThrown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("targetsHit", new TableInfo.Column("targetsHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePresentation.put("playSubsequencePosition", new TableInfo.Column("playSubsequencePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamePresentation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamePresentation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamePresentation = new TableInfo("game_presentation", _columnsGamePresentation, _foreignKeysGamePresentation, _indicesGamePresentation);
        final TableInfo _existingGamePresentation = TableInfo.read(_db, "game_presentation");
        if (! _infoGamePresentation.equals(_existingGamePresentation)) {
          return new RoomOpenHelper.ValidationResult(false, "game_presentation(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation).\n"
                  + " Expected:\n" + _infoGamePresentation + "\n"
                  + " Found:\n" + _existingGamePresentation);
        }
        // 18 columns; machineName is the only nullable one, and every flag and id column must be
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTargetPresentation = new HashMap<String, TableInfo.Column>(18);
        _columnsTargetPresentation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("gamePresentationId", new TableInfo.Column("gamePresentationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("setSequence", new TableInfo.Column("setSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("simultaneousTargetSequence", new TableInfo.Column("simultaneousTargetSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("machineId", new TableInfo.Column("machineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("slotNumber", new TableInfo.Column("slotNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("machineName", new TableInfo.Column("machineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("delay", new TableInfo.Column("delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("rotate", new TableInfo.Column("rotate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("roll", new TableInfo.Column("roll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("tilt", new TableInfo.Column("tilt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("shouldFire", new TableInfo.Column("shouldFire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("isCompetitionMode", new TableInfo.Column("isCompetitionMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("moveAllMachines", new TableInfo.Column("moveAllMachines", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("targetScoreTypeId", new TableInfo.Column("targetScoreTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("masterTargetId", new TableInfo.Column("masterTargetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("targetsHit", new TableInfo.Column("targetsHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTargetPresentation.put("targetsThrown", new TableInfo.Column("targetsThrown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTargetPresentation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTargetPresentation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTargetPresentation = new TableInfo("target_presentation", _columnsTargetPresentation, _foreignKeysTargetPresentation, _indicesTargetPresentation);
        final TableInfo _existingTargetPresentation = TableInfo.read(_db, "target_presentation");
        if (! _infoTargetPresentation.equals(_existingTargetPresentation)) {
          return new RoomOpenHelper.ValidationResult(false, "target_presentation(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel).\n"
                  + " Expected:\n" + _infoTargetPresentation + "\n"
                  + " Found:\n" + _existingTargetPresentation);
        }
        // springEnd is listed before springStart, which does not matter because columns are
        // matched by name in the map, not by position.
        final HashMap<String, TableInfo.Column> _columnsDefaultThrowZone = new HashMap<String, TableInfo.Column>(14);
        _columnsDefaultThrowZone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("machineSlotId", new TableInfo.Column("machineSlotId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("rotateStart", new TableInfo.Column("rotateStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("rotateEnd", new TableInfo.Column("rotateEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("rollStart", new TableInfo.Column("rollStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("rollEnd", new TableInfo.Column("rollEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("tiltStart", new TableInfo.Column("tiltStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("tiltEnd", new TableInfo.Column("tiltEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("springEnd", new TableInfo.Column("springEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("springStart", new TableInfo.Column("springStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("zoneNumber", new TableInfo.Column("zoneNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("fieldSetupId", new TableInfo.Column("fieldSetupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultThrowZone.put("machineSlotNumber", new TableInfo.Column("machineSlotNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultThrowZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultThrowZone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultThrowZone = new TableInfo("default_throw_zone", _columnsDefaultThrowZone, _foreignKeysDefaultThrowZone, _indicesDefaultThrowZone);
        final TableInfo _existingDefaultThrowZone = TableInfo.read(_db, "default_throw_zone");
        if (! _infoDefaultThrowZone.equals(_existingDefaultThrowZone)) {
          return new RoomOpenHelper.ValidationResult(false, "default_throw_zone(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone).\n"
                  + " Expected:\n" + _infoDefaultThrowZone + "\n"
                  + " Found:\n" + _existingDefaultThrowZone);
        }
        // 18 columns; as in target_presentation, machineName is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsMasterTargetPresentation = new HashMap<String, TableInfo.Column>(18);
        _columnsMasterTargetPresentation.put("gamePresentationId", new TableInfo.Column("gamePresentationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("levelSettingsId", new TableInfo.Column("levelSettingsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("targetPosition", new TableInfo.Column("targetPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("subSequence", new TableInfo.Column("subSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("setSequence", new TableInfo.Column("setSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("simultaneousTargetSequence", new TableInfo.Column("simultaneousTargetSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("machineId", new TableInfo.Column("machineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("slotId", new TableInfo.Column("slotId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("machineName", new TableInfo.Column("machineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("delay", new TableInfo.Column("delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("rotate", new TableInfo.Column("rotate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("roll", new TableInfo.Column("roll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("tilt", new TableInfo.Column("tilt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("shouldFire", new TableInfo.Column("shouldFire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("moveAllMachines", new TableInfo.Column("moveAllMachines", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("targetScoreTypeId", new TableInfo.Column("targetScoreTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterTargetPresentation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasterTargetPresentation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasterTargetPresentation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasterTargetPresentation = new TableInfo("master_target_presentation", _columnsMasterTargetPresentation, _foreignKeysMasterTargetPresentation, _indicesMasterTargetPresentation);
        final TableInfo _existingMasterTargetPresentation = TableInfo.read(_db, "master_target_presentation");
        if (! _infoMasterTargetPresentation.equals(_existingMasterTargetPresentation)) {
          return new RoomOpenHelper.ValidationResult(false, "master_target_presentation(com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameMasterTargetDataModel).\n"
                  + " Expected:\n" + _infoMasterTargetPresentation + "\n"
                  + " Found:\n" + _existingMasterTargetPresentation);
        }
        // Reached only when all 24 tables match; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "93be9034d15dafb11f13f9365f98ab5f", "e51875998de55f6a1beac6409a4a8a4f");
    // The helper configuration carries the file name from the builder and the RoomOpenHelper
    // callback, which ties the schema steps above to SQLite's create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete helper class can be
    // swapped without changes here; the base class keeps the returned helper for all later access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table that observers may watch. The shadow-table and view maps are empty because
  // the schema has neither. Observers can only be registered for names in this list, so a new
  // table in createAllTables has to be added here as well, spelled exactly as in its CREATE
  // statement.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "field_setup","game","game_cell","game_cell_type","game_type","level","level_settings","level_slot_settings","machine","machine_model","player","player_presentation","presentation","slot","target","target_score_type","throw_zone","user","level_slot","field_setup_slot","game_presentation","target_presentation","default_throw_zone","master_target_presentation");
  }

  // Deletes every row from the 24 app tables but keeps the tables themselves, room_master_table
  // and the AUTOINCREMENT counters. assertNotMainThread throws when it is called on the main
  // thread, unless main-thread queries were allowed on the builder.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if a statement
      // throws, none is.
      super.beginTransaction();
      // The order cannot trip a constraint, because every foreign key in this schema is ON DELETE
      // CASCADE. Deleting field_setup first also removes its field_setup_slot rows, and deleting
      // game removes game_cell and level rows before their own DELETE statements run, which then
      // find fewer rows or none.
      _db.execSQL("DELETE FROM `field_setup`");
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `game_cell`");
      _db.execSQL("DELETE FROM `game_cell_type`");
      _db.execSQL("DELETE FROM `game_type`");
      _db.execSQL("DELETE FROM `level`");
      _db.execSQL("DELETE FROM `level_settings`");
      _db.execSQL("DELETE FROM `level_slot_settings`");
      _db.execSQL("DELETE FROM `machine`");
      _db.execSQL("DELETE FROM `machine_model`");
      _db.execSQL("DELETE FROM `player`");
      _db.execSQL("DELETE FROM `player_presentation`");
      _db.execSQL("DELETE FROM `presentation`");
      _db.execSQL("DELETE FROM `slot`");
      // DELETE does not reset AUTOINCREMENT counters. Example: if the highest target id ever used
      // was 40, the first target inserted after a clear gets 41, not 1.
      _db.execSQL("DELETE FROM `target`");
      _db.execSQL("DELETE FROM `target_score_type`");
      _db.execSQL("DELETE FROM `throw_zone`");
      _db.execSQL("DELETE FROM `user`");
      // level_slot and field_setup_slot may already be empty by this point, because the level,
      // slot and field_setup deletes above cascade into them.
      _db.execSQL("DELETE FROM `level_slot`");
      _db.execSQL("DELETE FROM `field_setup_slot`");
      _db.execSQL("DELETE FROM `game_presentation`");
      _db.execSQL("DELETE FROM `target_presentation`");
      _db.execSQL("DELETE FROM `default_throw_zone`");
      _db.execSQL("DELETE FROM `master_target_presentation`");
      // Without this call, endTransaction would roll back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back, and the steps below run whether or not a delete
      // threw; an exception from the deletes still reaches the caller after they finish.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had already opened one, the
      // beginTransaction above only nested inside it and endTransaction did not close it, so this
      // check skips VACUUM: the rows stay deleted within the caller's transaction and the file is
      // not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares it needs; Room
  // checks these lists against the converters supplied to the builder while the database is set
  // up. All 20 DAO types are listed, one entry each.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MachineDao.class, MachineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefaultThrowZoneDao.class, DefaultThrowZoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameTypeDao.class, GameTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldSetupDao.class, FieldSetupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GamePresentationDao.class, GamePresentationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameTargetPresentationDao.class, GameTargetPresentationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameMasterTargetPresentationDao.class, GameMasterTargetPresentationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SlotDao.class, SlotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThrowZoneDao.class, ThrowZoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldSetupSlotDao.class, FieldSetupSlotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LevelSlotDao.class, LevelSlotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LevelSettingsDao.class, LevelSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LevelDao.class, LevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LevelSettingsPercentageDao.class, LevelSettingsPercentageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameCellTypeDao.class, GameCellTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameCellDao.class, GameCellDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TargetDao.class, TargetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayersDao.class, PlayersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration here needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so upgrades to version 4 rely on migrations added to the
  // builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The first check avoids locking once the DAO exists; the second,
  // inside synchronized, stops two threads that both saw null from building two instances. Every
  // getter below uses the same pattern and locks on this same database object, so first-time
  // creation of different DAOs briefly waits on one shared lock.
  @Override
  public MachineDao machineDao() {
    if (_machineDao != null) {
      return _machineDao;
    } else {
      synchronized(this) {
        if(_machineDao == null) {
          _machineDao = new MachineDao_Impl(this);
        }
        return _machineDao;
      }
    }
  }

  // The object returned is the one stored in _defaultThrowZoneDao, shared by every caller on every
  // thread; no getter here builds a per-thread or per-call instance.
  @Override
  public DefaultThrowZoneDao defaultThrowZoneDao() {
    if (_defaultThrowZoneDao != null) {
      return _defaultThrowZoneDao;
    } else {
      synchronized(this) {
        if(_defaultThrowZoneDao == null) {
          _defaultThrowZoneDao = new DefaultThrowZoneDao_Impl(this);
        }
        return _defaultThrowZoneDao;
      }
    }
  }

  // If the GameTypeDao_Impl constructor throws, the field stays null and the next call tries to
  // build it again, because the assignment never happened.
  @Override
  public GameTypeDao gameTypeDao() {
    if (_gameTypeDao != null) {
      return _gameTypeDao;
    } else {
      synchronized(this) {
        if(_gameTypeDao == null) {
          _gameTypeDao = new GameTypeDao_Impl(this);
        }
        return _gameTypeDao;
      }
    }
  }

  // The return inside the lock always yields a non-null value: either another thread set the field
  // before this one got the lock, or it was set just above.
  @Override
  public FieldSetupDao fieldSetupDao() {
    if (_fieldSetupDao != null) {
      return _fieldSetupDao;
    } else {
      synchronized(this) {
        if(_fieldSetupDao == null) {
          _fieldSetupDao = new FieldSetupDao_Impl(this);
        }
        return _fieldSetupDao;
      }
    }
  }

  // After the first successful call, the fast path is a single volatile read and no lock is taken.
  @Override
  public GamePresentationDao gamePresentationDao() {
    if (_gamePresentationDao != null) {
      return _gamePresentationDao;
    } else {
      synchronized(this) {
        if(_gamePresentationDao == null) {
          _gamePresentationDao = new GamePresentationDao_Impl(this);
        }
        return _gamePresentationDao;
      }
    }
  }

  @Override
  public GameTargetPresentationDao gameTargetPresentationDao() {
    if (_gameTargetPresentationDao != null) {
      return _gameTargetPresentationDao;
    } else {
      synchronized(this) {
        if(_gameTargetPresentationDao == null) {
          _gameTargetPresentationDao = new GameTargetPresentationDao_Impl(this);
        }
        return _gameTargetPresentationDao;
      }
    }
  }

  @Override
  public GameMasterTargetPresentationDao gameMasterTargetPresentationDao() {
    if (_gameMasterTargetPresentationDao != null) {
      return _gameMasterTargetPresentationDao;
    } else {
      synchronized(this) {
        if(_gameMasterTargetPresentationDao == null) {
          _gameMasterTargetPresentationDao = new GameMasterTargetPresentationDao_Impl(this);
        }
        return _gameMasterTargetPresentationDao;
      }
    }
  }

  @Override
  public SlotDao slotDao() {
    if (_slotDao != null) {
      return _slotDao;
    } else {
      synchronized(this) {
        if(_slotDao == null) {
          _slotDao = new SlotDao_Impl(this);
        }
        return _slotDao;
      }
    }
  }

  // Because the lock is the database instance itself, other code that synchronizes on the database
  // also holds up first-time creation here.
  @Override
  public ThrowZoneDao throwZoneDao() {
    if (_throwZoneDao != null) {
      return _throwZoneDao;
    } else {
      synchronized(this) {
        if(_throwZoneDao == null) {
          _throwZoneDao = new ThrowZoneDao_Impl(this);
        }
        return _throwZoneDao;
      }
    }
  }

  @Override
  public FieldSetupSlotDao fieldSetupSlotDao() {
    if (_fieldSetupSlotDao != null) {
      return _fieldSetupSlotDao;
    } else {
      synchronized(this) {
        if(_fieldSetupSlotDao == null) {
          _fieldSetupSlotDao = new FieldSetupSlotDao_Impl(this);
        }
        return _fieldSetupSlotDao;
      }
    }
  }

  @Override
  public LevelSlotDao levelSlotDao() {
    if (_levelSlotDao != null) {
      return _levelSlotDao;
    } else {
      synchronized(this) {
        if(_levelSlotDao == null) {
          _levelSlotDao = new LevelSlotDao_Impl(this);
        }
        return _levelSlotDao;
      }
    }
  }

  @Override
  public LevelSettingsDao levelSettingsDao() {
    if (_levelSettingsDao != null) {
      return _levelSettingsDao;
    } else {
      synchronized(this) {
        if(_levelSettingsDao == null) {
          _levelSettingsDao = new LevelSettingsDao_Impl(this);
        }
        return _levelSettingsDao;
      }
    }
  }

  @Override
  public LevelDao levelDao() {
    if (_levelDao != null) {
      return _levelDao;
    } else {
      synchronized(this) {
        if(_levelDao == null) {
          _levelDao = new LevelDao_Impl(this);
        }
        return _levelDao;
      }
    }
  }

  // The method is named levelSlotPercentageDao while its interface is LevelSettingsPercentageDao
  // and its field _levelSettingsPercentageDao; all three refer to the same single instance.
  @Override
  public LevelSettingsPercentageDao levelSlotPercentageDao() {
    if (_levelSettingsPercentageDao != null) {
      return _levelSettingsPercentageDao;
    } else {
      synchronized(this) {
        if(_levelSettingsPercentageDao == null) {
          _levelSettingsPercentageDao = new LevelSettingsPercentageDao_Impl(this);
        }
        return _levelSettingsPercentageDao;
      }
    }
  }

  @Override
  public GameCellTypeDao gameCellTypeDao() {
    if (_gameCellTypeDao != null) {
      return _gameCellTypeDao;
    } else {
      synchronized(this) {
        if(_gameCellTypeDao == null) {
          _gameCellTypeDao = new GameCellTypeDao_Impl(this);
        }
        return _gameCellTypeDao;
      }
    }
  }

  @Override
  public GameCellDao gameCellDao() {
    if (_gameCellDao != null) {
      return _gameCellDao;
    } else {
      synchronized(this) {
        if(_gameCellDao == null) {
          _gameCellDao = new GameCellDao_Impl(this);
        }
        return _gameCellDao;
      }
    }
  }

  @Override
  public TargetDao targetDao() {
    if (_targetDao != null) {
      return _targetDao;
    } else {
      synchronized(this) {
        if(_targetDao == null) {
          _targetDao = new TargetDao_Impl(this);
        }
        return _targetDao;
      }
    }
  }

  @Override
  public PlayersDao playersDao() {
    if (_playersDao != null) {
      return _playersDao;
    } else {
      synchronized(this) {
        if(_playersDao == null) {
          _playersDao = new PlayersDao_Impl(this);
        }
        return _playersDao;
      }
    }
  }

  // The method is named userDao while the interface is UsersDao and the field _usersDao; callers
  // reach this DAO only through this method name.
  @Override
  public UsersDao userDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  // Each of the 20 DAO types has exactly one field and one getter in this class, and each getter
  // passes this database to the DAO it builds.
  @Override
  public GameDao gameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }
}
