/*
 * Persists and reads rows of the `game` table through a Room database, and can also attach each
 * game's type, field setup and cells. Blocking insert, delete and update run on the caller's
 * thread inside a transaction, while the methods taking a Continuation wrap their work in a
 * Callable and hand it to CoroutinesRoom.execute. Single-column updates reuse
 * SharedSQLiteStatement objects that are acquired, bound, run and released on each call. Reads
 * turn cursor rows into GameEntity through readGameEntity. Relation reads first gather foreign
 * keys into LongSparseArrays, then fill them with batched IN queries built by queryByKeys, and
 * finally assemble GameEntityWithRelations objects.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameEntity;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.GameEntityWithRelations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the game table with its type, field setup and cells (written in Room's generated
 * form; no annotation processor runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl implements GameDao {
  // Database that every adapter, statement and query in this class runs against; each method opens
  // and ends its own transaction on it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL aborts on a conflicting row; used only by the blocking insert
  // overloads.
  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  // Insert adapter whose SQL replaces a conflicting row; used only by saveGame.
  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity_1;

  private final EntityDeletionOrUpdateAdapter<GameEntity> __deletionAdapterOfGameEntity;

  private final EntityDeletionOrUpdateAdapter<GameEntity> __updateAdapterOfGameEntity;

  // Each shared statement is lent out by acquire() and must be handed back by release() after use,
  // so the same compiled statement can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGameDescription;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGamePlayDataCreated;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayerCountInGame;

  // Holds an UPDATE that adds one to the stored count inside SQLite, so no earlier read of the
  // count is needed.
  private final SharedSQLiteStatement __preparedStmtOfIncrementPlayerCountInGame;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentGamePlayer;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllGameByFieldSetup;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGame;

  private final SharedSQLiteStatement __preparedStmtOfClearGameInProgress;

  // Only builds the adapters and statements here; nothing is sent to the database until a DAO
  // method runs.
  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that breaks a constraint, such as an id already in the table, makes
        // the statement fail with an exception and leaves the table unchanged.
        return "INSERT OR ABORT INTO `game` (`id`,`name`,`currentGameUserId`,`fieldSetupId`,`gameTypeId`,`isCompetitionMode`,`isHomePosition`,`isSimpleMod`,`isSimpleLevelMode`,`isGamePlayDataExist`,`currentNumberOfPlayers`,`gameDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // The placeholder order in the INSERT column list above must match the positions
        // bindGameEntity uses, 1 for id through 12 for gameDescription.
        bindGameEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfGameEntity_1 = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an existing row that conflicts on a unique key is deleted, and the new
        // row is inserted in its place.
        return "INSERT OR REPLACE INTO `game` (`id`,`name`,`currentGameUserId`,`fieldSetupId`,`gameTypeId`,`isCompetitionMode`,`isHomePosition`,`isSimpleMod`,`isSimpleLevelMode`,`isGamePlayDataExist`,`currentNumberOfPlayers`,`gameDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        bindGameEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `game` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an entity with
        // no id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, including id, and the trailing WHERE placeholder is the 13th
        // parameter.
        return "UPDATE OR ABORT `game` SET `id` = ?,`name` = ?,`currentGameUserId` = ?,`fieldSetupId` = ?,`gameTypeId` = ?,`isCompetitionMode` = ?,`isHomePosition` = ?,`isSimpleMod` = ?,`isSimpleLevelMode` = ?,`isGamePlayDataExist` = ?,`currentNumberOfPlayers` = ?,`gameDescription` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        bindGameEntity(stmt, value);
        // Parameter 13 comes from the same getId() value as parameter 1, so the row keeps its id;
        // a null id matches no row and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateGameDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE game SET gameDescription =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGamePlayDataCreated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE game SET isGamePlayDataExist =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayerCountInGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE game SET currentNumberOfPlayers =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementPlayerCountInGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If no row has this id, the UPDATE matches nothing and the call completes without error.
        final String _query = "UPDATE game SET currentNumberOfPlayers = currentNumberOfPlayers + 1 WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrentGamePlayer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE game SET currentGameUserId =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllGameByFieldSetup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every game that points at the given field setup, however many there are,
        // including none.
        final String _query = "DELETE from game WHERE fieldSetupId =?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from game WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearGameInProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes SQL NULL directly; updateCurrentGamePlayer with a null playerId has the same
        // effect on the row.
        final String _query = "UPDATE game SET currentGameUserId = NULL WHERE id =?";
        return _query;
      }
    };
  }

  // Binds a GameEntity to placeholders 1 through 12 in the column order of the INSERT and UPDATE
  // queries. Nullable boxed fields bind NULL when they are null.
  private static void bindGameEntity(SupportSQLiteStatement stmt, GameEntity value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getCurrentGameUserId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getCurrentGameUserId());
    }
    // fieldSetupId and gameTypeId are bound as longs with no null check, so these two columns
    // always get a value.
    stmt.bindLong(4, value.getFieldSetupId());
    stmt.bindLong(5, value.getGameTypeId());
    // SQLite has no boolean type, so each flag is stored as an integer; for example,
    // isCompetitionMode true binds 1 at position 6 and false binds 0. readGameEntity reads any
    // non-zero value back as true.
    final int _tmp = value.isCompetitionMode() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    final int _tmp_1 = value.isHomePosition() ? 1 : 0;
    stmt.bindLong(7, _tmp_1);
    final int _tmp_2 = value.isSimpleMod() ? 1 : 0;
    stmt.bindLong(8, _tmp_2);
    final int _tmp_3 = value.isSimpleLevelMode() ? 1 : 0;
    stmt.bindLong(9, _tmp_3);
    final int _tmp_4 = value.isGamePlayDataExist() ? 1 : 0;
    stmt.bindLong(10, _tmp_4);
    stmt.bindLong(11, value.getCurrentNumberOfPlayers());
    if (value.getGameDescription() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getGameDescription());
    }
  }

  // Rejects being called from inside a transaction that a coroutine is holding, because this
  // blocking call would run its own transaction on the current thread.
  @Override
  public long insert(final GameEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a conflict raises an exception instead, and
      // setTransactionSuccessful is skipped, so endTransaction rolls back.
      long _result = __insertionAdapterOfGameEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities are inserted in one transaction; if any of them fails, none of the inserts are
  // kept.
  @Override
  public void insert(final GameEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveGame(final GameEntity mapToGameEntity,
      final Continuation<? super Long> $completion) {
    // The true flag asks CoroutinesRoom to run the Callable as transactional work; the returned
    // Object is the suspend-call result that the Continuation resumes with.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so saving an entity whose id already exists overwrites that
          // row rather than failing, and the returned row id is the new row's id.
          long _result = __insertionAdapterOfGameEntity_1.insertAndReturnId(mapToGameEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final GameEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle() returns is not used, so deleting a missing game is
      // silent.
      __deletionAdapterOfGameEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GameEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() matches the row by id through the WHERE parameter that the update adapter binds
      // at position 13.
      __updateAdapterOfGameEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateGameDescription(final long gameId, final String gameDescription, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters are bound before the transaction opens; in the finally block the transaction
        // is ended before the statement is released, so the statement goes back to the shared slot
        // even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGameDescription.acquire();
        int _argIndex = 1;
        // A null description binds NULL and clears the column rather than skipping the update.
        if (gameDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gameDescription);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gameId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateGameDescription.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateGamePlayDataCreated(final boolean isCreated, final long gameId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGamePlayDataCreated.acquire();
        int _argIndex = 1;
        // The flag is written as 1 or 0, the same encoding bindGameEntity uses for this column.
        final int _tmp = isCreated ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gameId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateGamePlayDataCreated.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePlayerCountInGame(final long gameId, final int currentPlayersCount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayerCountInGame.acquire();
        int _argIndex = 1;
        // Sets the absolute count, unlike incrementPlayerCountInGame, which adds one to the stored
        // value.
        _stmt.bindLong(_argIndex, currentPlayersCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gameId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePlayerCountInGame.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object incrementPlayerCountInGame(final long gameId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementPlayerCountInGame.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncrementPlayerCountInGame.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCurrentGamePlayer(final long gameId, final Long playerId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentGamePlayer.acquire();
        int _argIndex = 1;
        // A null playerId writes NULL into currentGameUserId.
        if (playerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, playerId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gameId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCurrentGamePlayer.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeAllGameByFieldSetup(final long fieldSetupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllGameByFieldSetup.acquire();
        int _argIndex = 1;
        // Only one parameter is bound because the DELETE filters on fieldSetupId alone.
        _stmt.bindLong(_argIndex, fieldSetupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAllGameByFieldSetup.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeGame(final long gameId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGame.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveGame.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearGameInProgress(final long gameId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearGameInProgress.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearGameInProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getGamesByFieldSetupID(final long fieldSetupId,
      final Continuation<? super List<GameEntity>> $completion) {
    // The statement is acquired and bound here on the caller's thread, and queryGames releases it
    // once the cursor has been read.
    final String _sql = "SELECT * from game WHERE fieldSetupId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldSetupId);
    return queryGames(_statement, $completion);
  }

  @Override
  public Object getAllGames(final Continuation<? super List<GameEntity>> $completion) {
    final String _sql = "SELECT * from game";
    // The argument count is zero because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryGames(_statement, $completion);
  }

  // Reads every row of the given query into a GameEntity list inside one transaction. The
  // cancellation signal passed to CoroutinesRoom lets a cancelled coroutine stop the query. No
  // rows gives an empty list, never null.
  private Object queryGames(final RoomSQLiteQuery _statement,
      final Continuation<? super List<GameEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<GameEntity>>() {
      @Override
      public List<GameEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The list is sized from the cursor's row count so that adding the rows does not grow
            // it.
            final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(readGameEntity(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released whether reading succeeds or throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllGamesWithRelations(
      final Continuation<? super List<GameEntityWithRelations>> $completion) {
    final String _sql = "SELECT * from game";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Ownership of _statement passes to queryGamesWithRelations, which releases it in its own
    // finally block.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<GameEntityWithRelations>>() {
      @Override
      public List<GameEntityWithRelations> call() throws Exception {
        return queryGamesWithRelations(_statement);
      }
    }, $completion);
  }

  @Override
  public Object getGameByIdWithRelations(final long gameId,
      final Continuation<? super GameEntityWithRelations> $completion) {
    final String _sql = "SELECT * from game WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<GameEntityWithRelations>() {
      @Override
      public GameEntityWithRelations call() throws Exception {
        final List<GameEntityWithRelations> _list = queryGamesWithRelations(_statement);
        // No matching row gives null to the Continuation; otherwise the first assembled game is
        // returned.
        return _list.isEmpty() ? null : _list.get(0);
      }
    }, $completion);
  }

  /**
   * Runs the parent query and loads each game's type, field setup and cells, in one transaction.
   */
  private List<GameEntityWithRelations> queryGamesWithRelations(final RoomSQLiteQuery _statement) {
    __db.beginTransaction();
    try {
      // Passing true allows DBUtil to copy the cursor; this matters because the method walks the
      // cursor twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfFieldSetupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSetupId");
        final int _cursorIndexOfGameTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeId");
        // The first pass fills these maps with keys only: null for type and setup, and an empty
        // list for cells. For example, games (id 1, type 2, setup 5) and (id 2, type 2, setup 5)
        // give the keys {2}, {5} and {1:[], 2:[]}, so each related table is queried once.
        final LongSparseArray<GameType> _collectionGameType = new LongSparseArray<GameType>();
        final LongSparseArray<FieldSetup> _collectionFieldSetup = new LongSparseArray<FieldSetup>();
        final LongSparseArray<ArrayList<GameCell>> _collectionListOfGameCells = new LongSparseArray<ArrayList<GameCell>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfGameTypeId);
          _collectionGameType.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFieldSetupId);
          _collectionFieldSetup.put(_tmpKey_1, null);
          // Cells are keyed by the game's own id, so a game whose id is NULL gets no entry here.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            // A repeated game id keeps its existing list instead of replacing it with a new empty
            // one.
            if (!_collectionListOfGameCells.containsKey(_tmpKey_2)) {
              _collectionListOfGameCells.put(_tmpKey_2, new ArrayList<GameCell>());
            }
          }
        }
        // Rewinds to before the first row so the second pass starts again from the first game.
        _cursor.moveToPosition(-1);
        // These three calls replace the placeholder values with rows loaded from game_type,
        // field_setup and game_cell.
        __fetchRelationshipgameTypeAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityGameType(_collectionGameType);
        __fetchRelationshipfieldSetupAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityFieldSetup(_collectionFieldSetup);
        __fetchRelationshipgameCellAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityGameCell(_collectionListOfGameCells);
        final List<GameEntityWithRelations> _result = new ArrayList<GameEntityWithRelations>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final GameEntity _tmpGameEntity = readGameEntity(_cursor);
          final GameType _tmpGameType;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfGameTypeId);
          _tmpGameType = _collectionGameType.get(_tmpKey_3);
          // A gameTypeId with no matching game_type row leaves a null here, which throws. The
          // exception escapes before setTransactionSuccessful, so the whole read fails.
          if (_tmpGameType == null) {
            throw new IllegalStateException("Relationship item 'gameType' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'gameTypeId' and entityColumn named 'id'.");
          }
          final FieldSetup _tmpFieldSetup;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfFieldSetupId);
          _tmpFieldSetup = _collectionFieldSetup.get(_tmpKey_4);
          // The same rule applies to field setups: every game must point at an existing
          // field_setup row, or the read fails.
          if (_tmpFieldSetup == null) {
            throw new IllegalStateException("Relationship item 'fieldSetup' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'fieldSetupId' and entityColumn named 'id'.");
          }
          final ArrayList<GameCell> _tmpListOfGameCellsCollection;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpListOfGameCellsCollection = _collectionListOfGameCells.get(_tmpKey_5);
          } else {
            _tmpListOfGameCellsCollection = new ArrayList<GameCell>();
          }
          _result.add(new GameEntityWithRelations(_tmpGameEntity,_tmpGameType,_tmpFieldSetup,_tmpListOfGameCellsCollection));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each game_type key in the map with the row that has that id. Keys with no matching row
  // stay null, and the caller treats those as an error.
  private void __fetchRelationshipgameTypeAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityGameType(
      final LongSparseArray<GameType> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // When the map holds more keys than the bind-parameter limit, RelationUtil splits it into
    // smaller maps and calls this method back on each one. The false flag says that the map values
    // are single items, not lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipgameTypeAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityGameType(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final Cursor _cursor = queryByKeys("SELECT `name`,`isDefault`,`labelRow`,`labelColumn`,`id` FROM `game_type` WHERE `id` IN (", _map);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, nothing can be matched, so every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose id was not requested are ignored; each requested key gets the row built by
        // GameTypeDao_Impl.readGameType from the current cursor position.
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, GameTypeDao_Impl.readGameType(_cursor));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Does the same as the game-type fetch, but for field_setup rows, which are built with
  // FieldSetupDao_Impl.readFieldSetup.
  private void __fetchRelationshipfieldSetupAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityFieldSetup(
      final LongSparseArray<FieldSetup> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipfieldSetupAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityFieldSetup(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final Cursor _cursor = queryByKeys("SELECT `name`,`isActive`,`id` FROM `field_setup` WHERE `id` IN (", _map);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, FieldSetupDao_Impl.readFieldSetup(_cursor));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every game_cell row to the list of the game named by its gameId. Unlike the
  // single-item fetches, several rows can land under one key.
  private void __fetchRelationshipgameCellAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityGameCell(
      final LongSparseArray<ArrayList<GameCell>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Here the flag is true, so RelationUtil treats the map values as lists when it splits and
      // merges the chunks.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipgameCellAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityGameCell(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final Cursor _cursor = queryByKeys("SELECT `gameRow`,`gameColumn`,`gameId`,`gameCellTypeId`,`id` FROM `game_cell` WHERE `gameId` IN (", _map);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the order of the SELECT list in the query above; reordering
      // those columns would make the cells read the wrong fields.
      final int _cursorIndexOfGameRow = 0;
      final int _cursorIndexOfGameColumn = 1;
      final int _cursorIndexOfGameId = 2;
      final int _cursorIndexOfGameCellTypeId = 3;
      final int _cursorIndexOfId = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<GameCell> _tmpRelation = _map.get(_tmpKey);
        // A row whose gameId has no list in this map is skipped.
        if (_tmpRelation != null) {
          final GameCell _item_1;
          final int _tmpGameRow;
          _tmpGameRow = _cursor.getInt(_cursorIndexOfGameRow);
          final int _tmpGameColumn;
          _tmpGameColumn = _cursor.getInt(_cursorIndexOfGameColumn);
          final long _tmpGameId;
          _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
          final long _tmpGameCellTypeId;
          _tmpGameCellTypeId = _cursor.getLong(_cursorIndexOfGameCellTypeId);
          _item_1 = new GameCell(_tmpGameRow,_tmpGameColumn,_tmpGameId,_tmpGameCellTypeId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          // The id is not a constructor argument, so it is set after the cell is built.
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Completes an "IN (" query with one placeholder per key of the map and runs it.
   */
  private Cursor queryByKeys(final String _prefix, final LongSparseArray<?> _map) {
    // For example, with prefix "… IN (" and a map with keys 3 and 7, the SQL ends "IN (?,?)", and
    // 3 and 7 are bound to positions 1 and 2 in key order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_prefix);
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passing false means the cursor is used as DBUtil returns it, without a copy, and the caller
    // must close it.
    return DBUtil.query(__db, _stmt, false, null);
  }

  // Looks up every column index by name on each call, so it works on any cursor that has all
  // twelve game columns, whatever their order. A missing column throws.
  private static GameEntity readGameEntity(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCurrentGameUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentGameUserId");
    final int _cursorIndexOfFieldSetupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSetupId");
    final int _cursorIndexOfGameTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeId");
    final int _cursorIndexOfIsCompetitionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompetitionMode");
    final int _cursorIndexOfIsHomePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "isHomePosition");
    final int _cursorIndexOfIsSimpleMod = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimpleMod");
    final int _cursorIndexOfIsSimpleLevelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimpleLevelMode");
    final int _cursorIndexOfIsGamePlayDataExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isGamePlayDataExist");
    final int _cursorIndexOfCurrentNumberOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "currentNumberOfPlayers");
    final int _cursorIndexOfGameDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDescription");
    final Long _tmpId;
    // Nullable columns are read as boxed values and become null when SQL NULL is stored.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final Long _tmpCurrentGameUserId;
    if (_cursor.isNull(_cursorIndexOfCurrentGameUserId)) {
      _tmpCurrentGameUserId = null;
    } else {
      _tmpCurrentGameUserId = _cursor.getLong(_cursorIndexOfCurrentGameUserId);
    }
    // fieldSetupId and gameTypeId are read as primitives, so a stored NULL would come back as 0.
    final long _tmpFieldSetupId;
    _tmpFieldSetupId = _cursor.getLong(_cursorIndexOfFieldSetupId);
    final long _tmpGameTypeId;
    _tmpGameTypeId = _cursor.getLong(_cursorIndexOfGameTypeId);
    // Any non-zero integer counts as true, which matches the 1/0 encoding used when binding.
    final boolean _tmpIsCompetitionMode = _cursor.getInt(_cursorIndexOfIsCompetitionMode) != 0;
    final boolean _tmpIsHomePosition = _cursor.getInt(_cursorIndexOfIsHomePosition) != 0;
    final boolean _tmpIsSimpleMod = _cursor.getInt(_cursorIndexOfIsSimpleMod) != 0;
    final boolean _tmpIsSimpleLevelMode = _cursor.getInt(_cursorIndexOfIsSimpleLevelMode) != 0;
    final boolean _tmpIsGamePlayDataExist = _cursor.getInt(_cursorIndexOfIsGamePlayDataExist) != 0;
    final int _tmpCurrentNumberOfPlayers;
    _tmpCurrentNumberOfPlayers = _cursor.getInt(_cursorIndexOfCurrentNumberOfPlayers);
    final String _tmpGameDescription;
    if (_cursor.isNull(_cursorIndexOfGameDescription)) {
      _tmpGameDescription = null;
    } else {
      _tmpGameDescription = _cursor.getString(_cursorIndexOfGameDescription);
    }
    return new GameEntity(_tmpId,_tmpName,_tmpCurrentGameUserId,_tmpFieldSetupId,_tmpGameTypeId,_tmpIsCompetitionMode,_tmpIsHomePosition,_tmpIsSimpleMod,_tmpIsSimpleLevelMode,_tmpIsGamePlayDataExist,_tmpCurrentNumberOfPlayers,_tmpGameDescription);
  }

  // Returns an empty list because none of this class's columns go through a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
