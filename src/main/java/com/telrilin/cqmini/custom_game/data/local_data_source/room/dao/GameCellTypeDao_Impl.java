/*
 * Stores and loads game_cell_type rows, each a nullable name plus an id, through one RoomDatabase.
 * Insert, delete and update each go through a prepared adapter inside a transaction that commits
 * only on success. Delete and update find rows by id alone. getAllGameCellTypes reads the whole
 * table through CoroutinesRoom.execute and returns the list through the Continuation.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameCellTypeDao_Impl implements GameCellTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameCellType> __insertionAdapterOfGameCellType;

  private final EntityDeletionOrUpdateAdapter<GameCellType> __deletionAdapterOfGameCellType;

  private final EntityDeletionOrUpdateAdapter<GameCellType> __updateAdapterOfGameCellType;

  public GameCellTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameCellType = new EntityInsertionAdapter<GameCellType>(__db) {
      @Override
      public String createQuery() {
        // As in the cell table, an id of 0 is stored as NULL so SQLite picks the id; any other id
        // is written as given.
        return "INSERT OR ABORT INTO `game_cell_type` (`name`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCellType value) {
        // A null name is bound as SQL NULL, because bindString does not take null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfGameCellType = new EntityDeletionOrUpdateAdapter<GameCellType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `game_cell_type` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCellType value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGameCellType = new EntityDeletionOrUpdateAdapter<GameCellType>(__db) {
      @Override
      public String createQuery() {
        // Name and id are both rewritten, and the WHERE part matches the same id, so the row keeps
        // its id and only its name can change.
        return "UPDATE OR ABORT `game_cell_type` SET `name` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCellType value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public long insert(final GameCellType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new type, which is the id SQLite picked when the object held 0.
      long _result = __insertionAdapterOfGameCellType.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GameCellType... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameCellType.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GameCellType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id of the object decides which row is removed.
      __deletionAdapterOfGameCellType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GameCellType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameCellType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAllGameCellTypes(final Continuation<? super List<GameCellType>> continuation) {
    final String _sql = "SELECT * FROM game_cell_type";
    // The query has no arguments, so the pooled object is taken with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameCellType>>() {
      @Override
      public List<GameCellType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<GameCellType> _result = new ArrayList<GameCellType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameCellType _item;
            final String _tmpName;
            // A NULL name in the table comes back as a null name on the object, mirroring how bind
            // stores a null name.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // GameCellType is built from the name only; its id is set afterwards through setId.
            _item = new GameCellType(_tmpName);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed because the columns are a string and a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
