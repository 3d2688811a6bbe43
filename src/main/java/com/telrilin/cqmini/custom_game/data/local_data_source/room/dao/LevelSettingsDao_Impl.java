/*
 * Maps `LevelSettings` objects to and from rows of the `level_settings` table through the Room
 * library. The constructor builds four statement adapters on the shared database: plain insert,
 * replacing insert, delete by id, and update by id. The blocking methods wrap each adapter call in
 * a transaction that commits only if the call returns normally. The two suspending methods hand
 * their work to `CoroutinesRoom.execute`, which resumes the given continuation with the result.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class LevelSettingsDao_Impl implements LevelSettingsDao {
  /**
   * Database shared by every adapter and method; it supplies the transactions and runs the
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Used by both `insert` overloads; its INSERT OR ABORT makes a constraint conflict throw rather
   * than overwrite the stored row.
   */
  private final EntityInsertionAdapter<LevelSettings> __insertionAdapterOfLevelSettings;

  /**
   * Used only by `saveLevelSetting`; its INSERT OR REPLACE makes a row with the same key take the
   * place of the stored one.
   */
  private final EntityInsertionAdapter<LevelSettings> __replaceInsertionAdapterOfLevelSettings;

  /**
   * Deletes by `id` alone, so no other field of the object passed in affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<LevelSettings> __deletionAdapterOfLevelSettings;

  /**
   * Rewrites every column of the row whose `id` equals the object's `id`.
   */
  private final EntityDeletionOrUpdateAdapter<LevelSettings> __updateAdapterOfLevelSettings;

  public LevelSettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevelSettings = new EntityInsertionAdapter<LevelSettings>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores NULL when the bound id is 0, so an unsaved object can let SQLite
        // pick the key if `id` is the integer primary key. The returned row id then gives the
        // caller the new key.
        return "INSERT OR ABORT INTO `level_settings` (`maxSimultaneousBirds`,`percentSimultaneousBirds`,`shortestDelay`,`longestDelay`,`minRotateTravel`,`maxRotateTravel`,`minRollTravel`,`maxRollTravel`,`minTiltTravel`,`maxTiltTravel`,`moveAllMachines`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LevelSettings value) {
        stmt.bindLong(1, value.getMaxSimultaneousBirds());
        stmt.bindLong(2, value.getPercentSimultaneousBirds());
        stmt.bindLong(3, value.getShortestDelay());
        stmt.bindLong(4, value.getLongestDelay());
        stmt.bindLong(5, value.getMinRotateTravel());
        stmt.bindLong(6, value.getMaxRotateTravel());
        stmt.bindLong(7, value.getMinRollTravel());
        stmt.bindLong(8, value.getMaxRollTravel());
        stmt.bindLong(9, value.getMinTiltTravel());
        stmt.bindLong(10, value.getMaxTiltTravel());
        // The boolean is stored as an integer: true as 1 and false as 0. `getLevelSettings` reads
        // any nonzero value back as true.
        final int _tmp = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Parameter 12 fills the `nullif` in the query, so the value bound here decides whether an
        // explicit id is stored.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__replaceInsertionAdapterOfLevelSettings = new EntityInsertionAdapter<LevelSettings>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, REPLACE removes the existing row and inserts this one. Saving twice
        // with id 5 therefore leaves a single row 5 holding the second object's values.
        return "INSERT OR REPLACE INTO `level_settings` (`maxSimultaneousBirds`,`percentSimultaneousBirds`,`shortestDelay`,`longestDelay`,`minRotateTravel`,`maxRotateTravel`,`minRollTravel`,`maxRollTravel`,`minTiltTravel`,`maxTiltTravel`,`moveAllMachines`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LevelSettings value) {
        stmt.bindLong(1, value.getMaxSimultaneousBirds());
        stmt.bindLong(2, value.getPercentSimultaneousBirds());
        stmt.bindLong(3, value.getShortestDelay());
        stmt.bindLong(4, value.getLongestDelay());
        stmt.bindLong(5, value.getMinRotateTravel());
        stmt.bindLong(6, value.getMaxRotateTravel());
        stmt.bindLong(7, value.getMinRollTravel());
        stmt.bindLong(8, value.getMaxRollTravel());
        stmt.bindLong(9, value.getMinTiltTravel());
        stmt.bindLong(10, value.getMaxTiltTravel());
        final int _tmp = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getId());
      }
    };
    this.__deletionAdapterOfLevelSettings = new EntityDeletionOrUpdateAdapter<LevelSettings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `level_settings` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LevelSettings value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLevelSettings = new EntityDeletionOrUpdateAdapter<LevelSettings>(__db) {
      @Override
      public String createQuery() {
        // The `id` is bound twice, as the new value in slot 12 and as the WHERE key in slot 13, so
        // an update never moves a row to a different key. If no row has that id, nothing changes
        // and no error is raised.
        return "UPDATE OR ABORT `level_settings` SET `maxSimultaneousBirds` = ?,`percentSimultaneousBirds` = ?,`shortestDelay` = ?,`longestDelay` = ?,`minRotateTravel` = ?,`maxRotateTravel` = ?,`minRollTravel` = ?,`maxRollTravel` = ?,`minTiltTravel` = ?,`maxTiltTravel` = ?,`moveAllMachines` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LevelSettings value) {
        stmt.bindLong(1, value.getMaxSimultaneousBirds());
        stmt.bindLong(2, value.getPercentSimultaneousBirds());
        stmt.bindLong(3, value.getShortestDelay());
        stmt.bindLong(4, value.getLongestDelay());
        stmt.bindLong(5, value.getMinRotateTravel());
        stmt.bindLong(6, value.getMaxRotateTravel());
        stmt.bindLong(7, value.getMinRollTravel());
        stmt.bindLong(8, value.getMaxRollTravel());
        stmt.bindLong(9, value.getMinTiltTravel());
        stmt.bindLong(10, value.getMaxTiltTravel());
        final int _tmp = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public long insert(final LevelSettings obj) {
    // Rejects this blocking call when the thread is inside a suspending Room transaction, before a
    // nested blocking transaction can begin.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLevelSettings.insertAndReturnId(obj);
      // Marking success after the adapter call means a thrown conflict skips this line.
      // `endTransaction` then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LevelSettings... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes in one transaction: if one element conflicts, the elements inserted
      // before it are rolled back as well.
      __insertionAdapterOfLevelSettings.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveLevelSetting(final LevelSettings levelSetting,
      final Continuation<? super Long> continuation) {
    // Passing `true` makes Room run the callable as a write in a transaction context. The method
    // returns at once with a suspension marker or the result, and the row id reaches the caller
    // through `continuation`.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __replaceInsertionAdapterOfLevelSettings.insertAndReturnId(levelSetting);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final LevelSettings obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an object whose id matches no row deletes nothing and does not fail.
      __deletionAdapterOfLevelSettings.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LevelSettings obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLevelSettings.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getLevelSettings(final long levelId,
      final Continuation<? super LevelSettings> continuation) {
    // The single `?` is bound to `levelId` before the query runs, so the statement is fully
    // prepared when the coroutine executes it.
    final String _sql = "Select * from level_settings where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    // Room can cancel the running SQLite query through this signal if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LevelSettings>() {
      @Override
      public LevelSettings call() throws Exception {
        // Passing `false` for the sort flag and `null` as the signal argument here runs the query
        // directly. Cancellation is handled by the signal given to `execute` above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name, so the column order in the table does not
          // matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfMaxSimultaneousBirds = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSimultaneousBirds");
          final int _cursorIndexOfPercentSimultaneousBirds = CursorUtil.getColumnIndexOrThrow(_cursor, "percentSimultaneousBirds");
          final int _cursorIndexOfShortestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "shortestDelay");
          final int _cursorIndexOfLongestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "longestDelay");
          final int _cursorIndexOfMinRotateTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "minRotateTravel");
          final int _cursorIndexOfMaxRotateTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRotateTravel");
          final int _cursorIndexOfMinRollTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "minRollTravel");
          final int _cursorIndexOfMaxRollTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRollTravel");
          final int _cursorIndexOfMinTiltTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "minTiltTravel");
          final int _cursorIndexOfMaxTiltTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTiltTravel");
          final int _cursorIndexOfMoveAllMachines = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAllMachines");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final LevelSettings _result;
          // Only the first row is read. Since the filter is on `id`, at most one row is expected.
          if (_cursor.moveToFirst()) {
            final int _tmpMaxSimultaneousBirds;
            _tmpMaxSimultaneousBirds = _cursor.getInt(_cursorIndexOfMaxSimultaneousBirds);
            final int _tmpPercentSimultaneousBirds;
            _tmpPercentSimultaneousBirds = _cursor.getInt(_cursorIndexOfPercentSimultaneousBirds);
            final int _tmpShortestDelay;
            _tmpShortestDelay = _cursor.getInt(_cursorIndexOfShortestDelay);
            final int _tmpLongestDelay;
            _tmpLongestDelay = _cursor.getInt(_cursorIndexOfLongestDelay);
            final int _tmpMinRotateTravel;
            _tmpMinRotateTravel = _cursor.getInt(_cursorIndexOfMinRotateTravel);
            final int _tmpMaxRotateTravel;
            _tmpMaxRotateTravel = _cursor.getInt(_cursorIndexOfMaxRotateTravel);
            final int _tmpMinRollTravel;
            _tmpMinRollTravel = _cursor.getInt(_cursorIndexOfMinRollTravel);
            final int _tmpMaxRollTravel;
            _tmpMaxRollTravel = _cursor.getInt(_cursorIndexOfMaxRollTravel);
            final int _tmpMinTiltTravel;
            _tmpMinTiltTravel = _cursor.getInt(_cursorIndexOfMinTiltTravel);
            final int _tmpMaxTiltTravel;
            _tmpMaxTiltTravel = _cursor.getInt(_cursorIndexOfMaxTiltTravel);
            final boolean _tmpMoveAllMachines;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMoveAllMachines);
            _tmpMoveAllMachines = _tmp != 0;
            _result = new LevelSettings(_tmpMaxSimultaneousBirds,_tmpPercentSimultaneousBirds,_tmpShortestDelay,_tmpLongestDelay,_tmpMinRotateTravel,_tmpMaxRotateTravel,_tmpMinRollTravel,_tmpMaxRollTravel,_tmpMinTiltTravel,_tmpMaxTiltTravel,_tmpMoveAllMachines);
            // The constructor takes no id, so the key is read separately and set afterwards.
            // Without this step the returned object would keep its default id, and a later
            // `update` or `delete` would target that id instead.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // A missing level yields `null` instead of an exception, so callers must check the
            // result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the statement back to Room's pool happen on every
          // path, including when a column lookup throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The empty list reports that no type converters are needed. Every field is stored as an integer
   * column, and the boolean is converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
