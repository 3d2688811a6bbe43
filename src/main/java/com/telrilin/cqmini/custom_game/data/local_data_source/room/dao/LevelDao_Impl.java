/*
 * Stores and loads Level rows of the level table, each tied to a game and a settings row through
 * gameId and settingsId. The constructor builds insert, delete and update adapters, with bindLevel
 * supplying the shared parameter order. Each blocking write runs its adapter inside a transaction
 * that commits only after setTransactionSuccessful. The three queries fetch a game's levels, their
 * count, or one level by id. Each binds its argument up front and then runs on Room's coroutine
 * path, where readLevel builds each Level from a cursor row.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the level table (written in Room's generated form; no annotation processor runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelDao_Impl implements LevelDao {
  // Database shared by all adapters, queries and transactions in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Level> __insertionAdapterOfLevel;

  private final EntityDeletionOrUpdateAdapter<Level> __deletionAdapterOfLevel;

  private final EntityDeletionOrUpdateAdapter<Level> __updateAdapterOfLevel;

  public LevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevel = new EntityInsertionAdapter<Level>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, letting SQLite assign the id; any other id is
        // stored as given, and a clash on it aborts the insert.
        return "INSERT OR ABORT INTO `level` (`name`,`gameId`,`settingsId`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Level value) {
        bindLevel(stmt, value);
      }
    };
    this.__deletionAdapterOfLevel = new EntityDeletionOrUpdateAdapter<Level>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `level` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Level value) {
        // The delete matches on id alone, so the other fields of the Level are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLevel = new EntityDeletionOrUpdateAdapter<Level>(__db) {
      @Override
      public String createQuery() {
        // The first four parameters come from bindLevel and the fifth picks the row by its current
        // id, so the stored id stays the same.
        return "UPDATE OR ABORT `level` SET `name` = ?,`gameId` = ?,`settingsId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Level value) {
        bindLevel(stmt, value);
        stmt.bindLong(5, value.getId());
      }
    };
  }

  // Binds name, gameId, settingsId and id as parameters 1 to 4; name is the only nullable one, and
  // the three ids are always bound as plain longs.
  private static void bindLevel(SupportSQLiteStatement stmt, Level value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    stmt.bindLong(2, value.getGameId());
    stmt.bindLong(3, value.getSettingsId());
    stmt.bindLong(4, value.getId());
  }

  @Override
  public long insert(final Level obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is the id SQLite chose when the Level's id
      // was 0.
      long _result = __insertionAdapterOfLevel.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // When the insert throws, the transaction ends without being marked successful and is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Level... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every Level in the array is inserted in one transaction, so one failure undoes all of
      // them.
      __insertionAdapterOfLevel.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Level obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a Level whose id matches no row changes nothing and raises no error.
      __deletionAdapterOfLevel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Level obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLevel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getGameLevels(final long gameId,
      final Continuation<? super List<Level>> $completion) {
    // Returns every level whose gameId equals the argument, in no stated order; a game with no
    // levels gives an empty list.
    final String _sql = "SELECT * from level WHERE gameId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound here before the callable runs, so the statement is complete when Room's executor picks
    // it up.
    _statement.bindLong(_argIndex, gameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Level>>() {
      @Override
      public List<Level> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Level> _result = new ArrayList<Level>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(readLevel(_cursor));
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
    }, $completion);
  }

  @Override
  public Object getGameLevelCount(final long gameId,
      final Continuation<? super Integer> $completion) {
    // count(*) always yields exactly one row, so a game with no levels gets 0 from that row, and
    // the else branch returning 0 is only a fallback.
    final String _sql = "SELECT count(*) from level WHERE gameId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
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
    }, $completion);
  }

  @Override
  public Object getLevelName(final long levelId, final Continuation<? super Level> $completion) {
    // Despite the method name, the whole Level is returned; only the first row is read, and an id
    // with no row gives null.
    final String _sql = "SELECT * from level WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Level>() {
      @Override
      public Level call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Level _result;
            if (_cursor.moveToFirst()) {
              _result = readLevel(_cursor);
            } else {
              _result = null;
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
    }, $completion);
  }

  // Looks up the four columns by name on every call, so a cursor missing any of them throws.
  private static Level readLevel(final Cursor _cursor) {
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
    final int _cursorIndexOfSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final long _tmpGameId;
    _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
    final long _tmpSettingsId;
    _tmpSettingsId = _cursor.getLong(_cursorIndexOfSettingsId);
    // Level takes name, gameId and settingsId; the id is set afterwards from its own column.
    final Level _item = new Level(_tmpName,_tmpGameId,_tmpSettingsId);
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    _item.setId(_tmpId);
    return _item;
  }

  // Empty because every column maps directly to a Java type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
