/*
 * Reads and writes GameType rows of the game_type table through a RoomDatabase. The constructor
 * builds one insert, one delete and one update adapter, and the insert and update adapters share
 * bindGameType so their parameters match the column lists in their SQL. Each blocking write opens
 * a transaction and runs its adapter. It commits only if setTransactionSuccessful is reached
 * before endTransaction. getAllGameTypes runs its query on Room's coroutine path, and readGameType
 * turns each cursor row into a GameType.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the game_type table (written in Room's generated form; no annotation processor
 * runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameTypeDao_Impl implements GameTypeDao {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameType> __insertionAdapterOfGameType;

  private final EntityDeletionOrUpdateAdapter<GameType> __deletionAdapterOfGameType;

  private final EntityDeletionOrUpdateAdapter<GameType> __updateAdapterOfGameType;

  public GameTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameType = new EntityInsertionAdapter<GameType>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid: a GameType with
        // id 0 gets the next free id, while one with id 7 is stored as 7. OR ABORT makes a clash
        // such as a duplicate id throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `game_type` (`name`,`isDefault`,`labelRow`,`labelColumn`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameType value) {
        bindGameType(stmt, value);
      }
    };
    this.__deletionAdapterOfGameType = new EntityDeletionOrUpdateAdapter<GameType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `game_type` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameType value) {
        // Rows are matched only by id, so the other fields of the passed object play no part.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGameType = new EntityDeletionOrUpdateAdapter<GameType>(__db) {
      @Override
      public String createQuery() {
        // All five columns are rewritten, id included, and the sixth parameter selects the row by
        // its current id.
        return "UPDATE OR ABORT `game_type` SET `name` = ?,`isDefault` = ?,`labelRow` = ?,`labelColumn` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameType value) {
        bindGameType(stmt, value);
        // Parameter 6 is the WHERE id; since bindGameType already put the same id at parameter 5,
        // the row keeps its id.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  // Binds name, isDefault, labelRow, labelColumn and id as parameters 1 to 5, the order both the
  // insert and the update SQL list them in; null strings go through bindNull so the column holds
  // SQL NULL.
  private static void bindGameType(SupportSQLiteStatement stmt, GameType value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    // SQLite has no boolean column, so the flag is stored as 1 or 0, and readGameType maps any
    // non-zero value back to true.
    final int _tmp = value.isDefault() ? 1 : 0;
    stmt.bindLong(2, _tmp);
    if (value.getLabelRow() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getLabelRow());
    }
    if (value.getLabelColumn() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getLabelColumn());
    }
    stmt.bindLong(5, value.getId());
  }

  @Override
  public long insert(final GameType obj) {
    // Blocking call; Room's assertion rejects it when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which for an input id of 0 is the id SQLite chose.
      long _result = __insertionAdapterOfGameType.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GameType... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one failing row, such as a duplicate id, undoes the
      // whole call.
      __insertionAdapterOfGameType.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GameType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GameType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAllGameTypes(final Continuation<? super List<GameType>> $completion) {
    final String _sql = "SELECT * from game_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the callable inside a transaction, and the cancellation signal lets a
    // cancelled coroutine stop the query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<GameType>>() {
      @Override
      public List<GameType> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The list is presized from the row count; an empty table gives an empty list, never
            // null.
            final List<GameType> _result = new ArrayList<GameType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(readGameType(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the pooled query in finally frees both even when
            // reading a row throws, and _statement must not be used afterwards.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reads the row under the cursor; shared with the relation loaders of GameDao_Impl.
   */
  static GameType readGameType(final Cursor _cursor) {
    // Columns are looked up by name, so any cursor holding these five columns works whatever their
    // order; a missing column throws.
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
    final int _cursorIndexOfLabelRow = CursorUtil.getColumnIndexOrThrow(_cursor, "labelRow");
    final int _cursorIndexOfLabelColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "labelColumn");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final boolean _tmpIsDefault;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
    _tmpIsDefault = _tmp != 0;
    final String _tmpLabelRow;
    if (_cursor.isNull(_cursorIndexOfLabelRow)) {
      _tmpLabelRow = null;
    } else {
      _tmpLabelRow = _cursor.getString(_cursorIndexOfLabelRow);
    }
    final String _tmpLabelColumn;
    if (_cursor.isNull(_cursorIndexOfLabelColumn)) {
      _tmpLabelColumn = null;
    } else {
      _tmpLabelColumn = _cursor.getString(_cursorIndexOfLabelColumn);
    }
    // The id is not a constructor argument and is set after construction from its own column.
    final GameType _item = new GameType(_tmpName,_tmpIsDefault,_tmpLabelRow,_tmpLabelColumn);
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    _item.setId(_tmpId);
    return _item;
  }

  // Empty because every column is text or an integer that maps directly to a Java type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
