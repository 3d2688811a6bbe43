/*
 * Stores and loads game_cell rows, each with a row, a column, a game id, a cell type id and its
 * own id, through one RoomDatabase. The constructor builds an insert adapter, plus a delete
 * adapter and an update adapter that both match on id alone. Each blocking method wraps one
 * adapter call in a transaction that commits only on success. getGameCells reads every cell of one
 * game through CoroutinesRoom.execute and returns through the Continuation.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameCellDao_Impl implements GameCellDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameCell> __insertionAdapterOfGameCell;

  private final EntityDeletionOrUpdateAdapter<GameCell> __deletionAdapterOfGameCell;

  private final EntityDeletionOrUpdateAdapter<GameCell> __updateAdapterOfGameCell;

  public GameCellDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameCell = new EntityInsertionAdapter<GameCell>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh id; for example a new
        // GameCell with id 0 comes back from insert(GameCell) with the assigned rowid, while a
        // cell with id 12 is written with 12.
        return "INSERT OR ABORT INTO `game_cell` (`gameRow`,`gameColumn`,`gameId`,`gameCellTypeId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCell value) {
        stmt.bindLong(1, value.getGameRow());
        stmt.bindLong(2, value.getGameColumn());
        stmt.bindLong(3, value.getGameId());
        stmt.bindLong(4, value.getGameCellTypeId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfGameCell = new EntityDeletionOrUpdateAdapter<GameCell>(__db) {
      @Override
      public String createQuery() {
        // Only id is used to find the row, so the other fields of the cell passed in make no
        // difference; if no row has that id, nothing is deleted.
        return "DELETE FROM `game_cell` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCell value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGameCell = new EntityDeletionOrUpdateAdapter<GameCell>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, from the cell passed in.
        return "UPDATE OR ABORT `game_cell` SET `gameRow` = ?,`gameColumn` = ?,`gameId` = ?,`gameCellTypeId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCell value) {
        stmt.bindLong(1, value.getGameRow());
        stmt.bindLong(2, value.getGameColumn());
        stmt.bindLong(3, value.getGameId());
        stmt.bindLong(4, value.getGameCellTypeId());
        stmt.bindLong(5, value.getId());
        // The id goes into both the SET and the WHERE part, so the row keeps its id; a cell that
        // was never stored, with id 0, matches no row and nothing changes.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final GameCell obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Callers that inserted with id 0 learn the assigned id from this return value.
      long _result = __insertionAdapterOfGameCell.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GameCell... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted under one transaction, so one failing cell rolls back all of
      // them.
      __insertionAdapterOfGameCell.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GameCell obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameCell.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GameCell obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameCell.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getGameCells(final long gameId,
      final Continuation<? super List<GameCell>> continuation) {
    // Returns every cell of the given game, in whatever order SQLite yields them.
    final String _sql = "SELECT * from game_cell WHERE gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction, and the signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameCell>>() {
      @Override
      public List<GameCell> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameRow = CursorUtil.getColumnIndexOrThrow(_cursor, "gameRow");
          final int _cursorIndexOfGameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "gameColumn");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfGameCellTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCellTypeId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<GameCell> _result = new ArrayList<GameCell>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameCell _item;
            final int _tmpGameRow;
            // Row and column are read as int, while the ids are read as long, to match how bind
            // writes them.
            _tmpGameRow = _cursor.getInt(_cursorIndexOfGameRow);
            final int _tmpGameColumn;
            _tmpGameColumn = _cursor.getInt(_cursorIndexOfGameColumn);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final long _tmpGameCellTypeId;
            _tmpGameCellTypeId = _cursor.getLong(_cursorIndexOfGameCellTypeId);
            // The constructor takes the four data fields only, so id is filled in separately below
            // through setId.
            _item = new GameCell(_tmpGameRow,_tmpGameColumn,_tmpGameId,_tmpGameCellTypeId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the pooled query both sit in finally so they happen
          // even when mapping throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed because every column maps to an int or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
