/*
 * Stores and reads `game_presentation` rows for the custom game through the Room database passed
 * to the constructor. Whole-entity insert, delete and update go through three entity adapters and
 * run as blocking calls, each in its own transaction. Targeted updates and deletes by id, game or
 * player use reusable shared statements and run as suspending calls through CoroutinesRoom. The
 * per-player query builds `GamePresentation` objects from a cursor. Every write rolls back unless
 * its statement completes without throwing.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GamePresentationDao_Impl implements GamePresentationDao {
  private final RoomDatabase db;

  /**
   * Binds all eleven columns in the order of the column list in its INSERT, so the getter order
   * here must match that list.
   */
  private final EntityInsertionAdapter<GamePresentation> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<GamePresentation> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<GamePresentation> updateAdapter;

  private final SharedSQLiteStatement updateGamePresentationStatement;

  private final SharedSQLiteStatement deleteExistingPresentationStatement;

  private final SharedSQLiteStatement deleteExistingPresentationForUserStatement;

  private final SharedSQLiteStatement resetExistingPresentationStatement;

  public GamePresentationDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<GamePresentation>(db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, leaving the key to the table instead of
        // storing a literal 0. OR ABORT makes a constraint conflict throw rather than replace the
        // existing row.
        return "INSERT OR ABORT INTO `game_presentation` (`id`,`simultaneousBirds`,`sequence`,`playerId`,`gameId`,`gameRow`,`gameColumn`,`targetsCount`,`targetsThrown`,`targetsHit`,`playSubsequencePosition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GamePresentation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSimultaneousBirds());
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getPlayerId());
        stmt.bindLong(5, value.getGameId());
        stmt.bindLong(6, value.getGameRow());
        stmt.bindLong(7, value.getGameColumn());
        stmt.bindLong(8, value.getTargetsCount());
        stmt.bindLong(9, value.getTargetsThrownCount());
        stmt.bindLong(10, value.getTargetsHitCount());
        stmt.bindLong(11, value.getPlaySubsequencePosition());
      }
    };
    // Only the id is bound, so a row is deleted by key alone and the object's other fields are
    // ignored.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GamePresentation>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `game_presentation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GamePresentation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GamePresentation>(db) {
      @Override
      public String createQuery() {
        // The id is bound twice: once as the SET value (unchanged) and once in the WHERE clause
        // that picks the row.
        return "UPDATE OR ABORT `game_presentation` SET `id` = ?,`simultaneousBirds` = ?,`sequence` = ?,`playerId` = ?,`gameId` = ?,`gameRow` = ?,`gameColumn` = ?,`targetsCount` = ?,`targetsThrown` = ?,`targetsHit` = ?,`playSubsequencePosition` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GamePresentation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSimultaneousBirds());
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getPlayerId());
        stmt.bindLong(5, value.getGameId());
        stmt.bindLong(6, value.getGameRow());
        stmt.bindLong(7, value.getGameColumn());
        stmt.bindLong(8, value.getTargetsCount());
        stmt.bindLong(9, value.getTargetsThrownCount());
        stmt.bindLong(10, value.getTargetsHitCount());
        stmt.bindLong(11, value.getPlaySubsequencePosition());
        // Parameter 12 feeds the WHERE clause; an id with no matching row updates nothing and does
        // not throw.
        stmt.bindLong(12, value.getId());
      }
    };
    this.updateGamePresentationStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Sets only the two counters and leaves the other columns of the row untouched.
        final String _query = "UPDATE game_presentation SET targetsHit =?, targetsThrown =? WHERE id =?";
        return _query;
      }
    };
    this.deleteExistingPresentationStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM game_presentation WHERE gameId =?";
        return _query;
      }
    };
    this.deleteExistingPresentationForUserStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM game_presentation WHERE gameId =? AND playerId =? ";
        return _query;
      }
    };
    this.resetExistingPresentationStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Besides setting a new targetsCount, this zeroes both counters and sets
        // playSubsequencePosition to -1.
        final String _query = "UPDATE game_presentation set targetsCount =?, targetsThrown = 0, targetsHit = 0, playSubsequencePosition =-1 WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final GamePresentation obj) {
    long _result;
    // Refuses a blocking call made from inside a suspending Room transaction on this database.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the new row id. If OR ABORT throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back.
      _result = insertionAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public void insert(final GamePresentation... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All objects go into one transaction, so one conflicting row rolls back every row inserted
      // before it in this call.
      insertionAdapter.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final GamePresentation obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final GamePresentation obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The `score` argument is written to targetsHit and `roundId` selects the row by its id.
   * Example: (7, 3, 5) runs `SET targetsHit = 3, targetsThrown = 5 WHERE id = 7`.
   */
  @Override
  public Object updateGamePresentation(final long roundId, final int score, final int targetsThrown,
      Continuation<? super Unit> continuation) {
    // Passing true runs the callable as a transaction under CoroutinesRoom. The explicit begin/end
    // inside then nests within it.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The compiled statement is reused across calls, so it must be released in the finally
        // block below or later callers cannot take it back.
        final SupportSQLiteStatement _stmt = updateGamePresentationStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, score);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, targetsThrown);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, roundId);
        db.beginTransaction();
        try {
          // The affected-row count is discarded. A missing id is silently a no-op.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          updateGamePresentationStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes every presentation row of the game for all players. A game with no rows leaves the
   * table unchanged.
   */
  @Override
  public Object deleteExistingPresentation(final long gameId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteExistingPresentationStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteExistingPresentationStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Narrower than deleteExistingPresentation: only rows matching both gameId and playerId are
   * removed.
   */
  @Override
  public Object deleteExistingPresentationForUser(final long gameId, final long playerId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteExistingPresentationForUserStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteExistingPresentationForUserStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Example: (12, 25) leaves row 12 with targetsCount 25, targetsThrown 0, targetsHit 0 and
   * playSubsequencePosition -1.
   */
  @Override
  public Object resetExistingPresentation(final long gamePresentationId, final int targetsCount,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = resetExistingPresentationStatement.acquire();
        int _argIndex = 1;
        // Argument order follows the SQL, not the method signature: targetsCount first, then the
        // id for the WHERE clause.
        _stmt.bindLong(_argIndex, targetsCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, gamePresentationId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          resetExistingPresentationStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Read-only query: passes false, so no transaction is opened. Returns an empty list when the
   * game or player has no rows.
   */
  @Override
  public Object getGamePresentationForUser(final long gameId, final long playerId,
      Continuation<? super List<GamePresentation>> continuation) {
    final String _sql = "Select * from game_presentation where gameId =? and playerId =?";
    // Takes a query object with room for two arguments from a pool. It is handed back by the
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playerId);
    // The signal lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GamePresentation>>() {
      @Override
      public List<GamePresentation> call() throws Exception {
        // The false argument skips cursor copying. The cursor stays open only inside this try
        // block.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the mapping does not
          // depend on the column order of `SELECT *`. A missing column throws here instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSimultaneousBirds = CursorUtil.getColumnIndexOrThrow(_cursor, "simultaneousBirds");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "playerId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfGameRow = CursorUtil.getColumnIndexOrThrow(_cursor, "gameRow");
          final int _cursorIndexOfGameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "gameColumn");
          final int _cursorIndexOfTargetsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetsCount");
          // The column `targetsThrown` maps to the entity's thrown count, and `targetsHit` below
          // maps to its hit count.
          final int _cursorIndexOfTargetsThrownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetsThrown");
          final int _cursorIndexOfTargetsHitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetsHit");
          final int _cursorIndexOfPlaySubsequencePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playSubsequencePosition");
          // Presized to the row count so adding the items does not grow the list.
          final List<GamePresentation> _result = new ArrayList<GamePresentation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GamePresentation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSimultaneousBirds;
            _tmpSimultaneousBirds = _cursor.getInt(_cursorIndexOfSimultaneousBirds);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final long _tmpPlayerId;
            _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final int _tmpGameRow;
            _tmpGameRow = _cursor.getInt(_cursorIndexOfGameRow);
            final int _tmpGameColumn;
            _tmpGameColumn = _cursor.getInt(_cursorIndexOfGameColumn);
            final int _tmpTargetsCount;
            _tmpTargetsCount = _cursor.getInt(_cursorIndexOfTargetsCount);
            final int _tmpTargetsThrownCount;
            _tmpTargetsThrownCount = _cursor.getInt(_cursorIndexOfTargetsThrownCount);
            final int _tmpTargetsHitCount;
            _tmpTargetsHitCount = _cursor.getInt(_cursorIndexOfTargetsHitCount);
            final int _tmpPlaySubsequencePosition;
            _tmpPlaySubsequencePosition = _cursor.getInt(_cursorIndexOfPlaySubsequencePosition);
            // Constructor arguments follow the same field order as the insert binding above, so
            // both must change together if a column is added.
            _item = new GamePresentation(_tmpId,_tmpSimultaneousBirds,_tmpSequence,_tmpPlayerId,_tmpGameId,_tmpGameRow,_tmpGameColumn,_tmpTargetsCount,_tmpTargetsThrownCount,_tmpTargetsHitCount,_tmpPlaySubsequencePosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even when a read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column maps straight to a long or int getter with no type
   * conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
