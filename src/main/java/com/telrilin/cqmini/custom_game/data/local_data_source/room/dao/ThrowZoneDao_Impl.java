/*
 * Stores ThrowZone objects as rows of the throw_zone SQLite table and reads them back, using the
 * Room library. The constructor builds four statement adapters around the one RoomDatabase it is
 * given; each adapter holds an SQL string and binds a ThrowZone's fields to its numbered
 * parameters. insert, delete and update run one adapter inside a transaction on the caller's
 * thread. saveAll and both getThrowZones lookups wrap their work in a Callable and hand it to
 * CoroutinesRoom.execute, so Kotlin callers can suspend on them. Reads turn each cursor row back
 * into a ThrowZone, looking up column positions by name once per query.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThrowZoneDao_Impl implements ThrowZoneDao {
  // Shared by every adapter and method: statements are compiled against it and transactions are
  // begun and ended on it.
  private final RoomDatabase __db;

  // Used by both insert overloads; its OR ABORT clause makes a constraint conflict throw instead
  // of overwriting the stored row.
  private final EntityInsertionAdapter<ThrowZone> __insertionAdapterOfThrowZone;

  // Used only by saveAll; its OR REPLACE clause lets a conflicting row be removed and the new one
  // written in its place.
  private final EntityInsertionAdapter<ThrowZone> __insertionAdapterOfThrowZone_1;

  // Matches rows by id alone, so only the id of the passed object matters for deletion.
  private final EntityDeletionOrUpdateAdapter<ThrowZone> __deletionAdapterOfThrowZone;

  // Rewrites every column of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<ThrowZone> __updateAdapterOfThrowZone;

  public ThrowZoneDao_Impl(RoomDatabase _db) {
    this.__db = _db;
    this.__insertionAdapterOfThrowZone = new EntityInsertionAdapter<ThrowZone>(_db) {
      @Override
      public String createQuery() {
        // The column order fixes parameter positions 1 to 19, which bind below must follow
        // exactly; id is last, at position 19.
        return "INSERT OR ABORT INTO `throw_zone` (`name`,`rotateStart`,`rotateEnd`,`minRotateDistance`,`maxRotateDistance`,`rollStart`,`rollEnd`,`minRollDistance`,`maxRollDistance`,`tiltStart`,`tiltEnd`,`minTiltDistance`,`maxTiltDistance`,`slotId`,`levelId`,`gameId`,`percentage`,`isAdditionalThrowZone`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThrowZone value) {
        // name may be null, so it is bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // The int fields (rotate, roll and tilt values and distances) widen to long for bindLong;
        // slotId, levelId, gameId and percentage are already long.
        stmt.bindLong(2, value.getRotateStart());
        stmt.bindLong(3, value.getRotateEnd());
        stmt.bindLong(4, value.getMinRotateDistance());
        stmt.bindLong(5, value.getMaxRotateDistance());
        stmt.bindLong(6, value.getRollStart());
        stmt.bindLong(7, value.getRollEnd());
        stmt.bindLong(8, value.getMinRollDistance());
        stmt.bindLong(9, value.getMaxRollDistance());
        stmt.bindLong(10, value.getTiltStart());
        stmt.bindLong(11, value.getTiltEnd());
        stmt.bindLong(12, value.getMinTiltDistance());
        stmt.bindLong(13, value.getMaxTiltDistance());
        stmt.bindLong(14, value.getSlotId());
        stmt.bindLong(15, value.getLevelId());
        stmt.bindLong(16, value.getGameId());
        stmt.bindLong(17, value.getPercentage());
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers turn any nonzero value back into true.
        _tmp = value.isAdditionalThrowZone() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        // id is a nullable Long; a null id is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    this.__insertionAdapterOfThrowZone_1 = new EntityInsertionAdapter<ThrowZone>(_db) {
      @Override
      public String createQuery() {
        // Same columns and positions as the OR ABORT statement, so any change to the column list
        // must be repeated in both insert statements, the update statement and both readers.
        return "INSERT OR REPLACE INTO `throw_zone` (`name`,`rotateStart`,`rotateEnd`,`minRotateDistance`,`maxRotateDistance`,`rollStart`,`rollEnd`,`minRollDistance`,`maxRollDistance`,`tiltStart`,`tiltEnd`,`minTiltDistance`,`maxTiltDistance`,`slotId`,`levelId`,`gameId`,`percentage`,`isAdditionalThrowZone`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThrowZone value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getRotateStart());
        stmt.bindLong(3, value.getRotateEnd());
        stmt.bindLong(4, value.getMinRotateDistance());
        stmt.bindLong(5, value.getMaxRotateDistance());
        stmt.bindLong(6, value.getRollStart());
        stmt.bindLong(7, value.getRollEnd());
        stmt.bindLong(8, value.getMinRollDistance());
        stmt.bindLong(9, value.getMaxRollDistance());
        stmt.bindLong(10, value.getTiltStart());
        stmt.bindLong(11, value.getTiltEnd());
        stmt.bindLong(12, value.getMinTiltDistance());
        stmt.bindLong(13, value.getMaxTiltDistance());
        stmt.bindLong(14, value.getSlotId());
        stmt.bindLong(15, value.getLevelId());
        stmt.bindLong(16, value.getGameId());
        stmt.bindLong(17, value.getPercentage());
        final int _tmp;
        _tmp = value.isAdditionalThrowZone() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    this.__deletionAdapterOfThrowZone = new EntityDeletionOrUpdateAdapter<ThrowZone>(_db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so such an object deletes no
        // row.
        return "DELETE FROM `throw_zone` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThrowZone value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfThrowZone = new EntityDeletionOrUpdateAdapter<ThrowZone>(_db) {
      @Override
      public String createQuery() {
        // Twenty parameters: positions 1 to 19 are the SET values in insert order, and position 20
        // is the id in the WHERE clause.
        return "UPDATE OR ABORT `throw_zone` SET `name` = ?,`rotateStart` = ?,`rotateEnd` = ?,`minRotateDistance` = ?,`maxRotateDistance` = ?,`rollStart` = ?,`rollEnd` = ?,`minRollDistance` = ?,`maxRollDistance` = ?,`tiltStart` = ?,`tiltEnd` = ?,`minTiltDistance` = ?,`maxTiltDistance` = ?,`slotId` = ?,`levelId` = ?,`gameId` = ?,`percentage` = ?,`isAdditionalThrowZone` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThrowZone value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getRotateStart());
        stmt.bindLong(3, value.getRotateEnd());
        stmt.bindLong(4, value.getMinRotateDistance());
        stmt.bindLong(5, value.getMaxRotateDistance());
        stmt.bindLong(6, value.getRollStart());
        stmt.bindLong(7, value.getRollEnd());
        stmt.bindLong(8, value.getMinRollDistance());
        stmt.bindLong(9, value.getMaxRollDistance());
        stmt.bindLong(10, value.getTiltStart());
        stmt.bindLong(11, value.getTiltEnd());
        stmt.bindLong(12, value.getMinTiltDistance());
        stmt.bindLong(13, value.getMaxTiltDistance());
        stmt.bindLong(14, value.getSlotId());
        stmt.bindLong(15, value.getLevelId());
        stmt.bindLong(16, value.getGameId());
        stmt.bindLong(17, value.getPercentage());
        final int _tmp;
        _tmp = value.isAdditionalThrowZone() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
        // The id is bound a second time for the WHERE clause; with a null id this matches no row,
        // so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final ThrowZone obj) {
    // Throws if called while a suspending transaction is open on this database, keeping this
    // blocking call out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id of the new row; under OR ABORT a conflict throws here
      // instead, and no value is returned.
      long _result = __insertionAdapterOfThrowZone.insertAndReturnId(obj);
      // Reached only when the insert did not throw; endTransaction in the finally then commits,
      // and otherwise it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ThrowZone... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThrowZone.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveAll(final List<ThrowZone> list, Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the Callable as a transaction; the begin, success
    // and end calls inside still mark the commit point.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each list element is written with OR REPLACE, so an element whose id is already stored
          // replaces that row. All elements share one transaction, and an empty list commits
          // without writing anything.
          __insertionAdapterOfThrowZone_1.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ThrowZone obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfThrowZone.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ThrowZone obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any constraint failure from OR ABORT throws out of handle, so the transaction ends without
      // being marked successful and is rolled back.
      __updateAdapterOfThrowZone.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row with both the given slotId and levelId, as a list built off the caller's
  // thread through CoroutinesRoom.execute.
  @Override
  public Object getThrowZones(final long slotId, final long levelId,
      Continuation<? super List<ThrowZone>> continuation) {
    final String _sql = "select * from throw_zone where slotId = ? and levelId = ?";
    // The query is taken from RoomSQLiteQuery's shared pool with room for two arguments; it must
    // be released after use, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument positions follow the order of the ? marks: slotId first, then levelId.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, slotId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, levelId);
    // Passed to CoroutinesRoom.execute so the query can be linked to the caller's coroutine
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ThrowZone>>() {
      @Override
      public List<ThrowZone> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, so rows are read from the live
        // cursor, which is closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are found by column name because select * is used; getColumnIndexOrThrow
          // throws if any expected column is absent from the result.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRotateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rotateStart");
          final int _cursorIndexOfRotateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rotateEnd");
          final int _cursorIndexOfMinRotateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "minRotateDistance");
          final int _cursorIndexOfMaxRotateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRotateDistance");
          final int _cursorIndexOfRollStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rollStart");
          final int _cursorIndexOfRollEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rollEnd");
          final int _cursorIndexOfMinRollDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "minRollDistance");
          final int _cursorIndexOfMaxRollDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRollDistance");
          final int _cursorIndexOfTiltStart = CursorUtil.getColumnIndexOrThrow(_cursor, "tiltStart");
          final int _cursorIndexOfTiltEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "tiltEnd");
          final int _cursorIndexOfMinTiltDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "minTiltDistance");
          final int _cursorIndexOfMaxTiltDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTiltDistance");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfIsAdditionalThrowZone = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalThrowZone");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count; when no row matches, an empty list is returned, never null.
          final List<ThrowZone> _result = new ArrayList<ThrowZone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThrowZone _item;
            final String _tmpName;
            // name is the only text column and may be NULL, matching how the insert statements
            // bind it.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpRotateStart;
            // The twelve rotate, roll and tilt values are read as int, and the four id-like and
            // percentage columns as long, matching the types bound on write.
            _tmpRotateStart = _cursor.getInt(_cursorIndexOfRotateStart);
            final int _tmpRotateEnd;
            _tmpRotateEnd = _cursor.getInt(_cursorIndexOfRotateEnd);
            final int _tmpMinRotateDistance;
            _tmpMinRotateDistance = _cursor.getInt(_cursorIndexOfMinRotateDistance);
            final int _tmpMaxRotateDistance;
            _tmpMaxRotateDistance = _cursor.getInt(_cursorIndexOfMaxRotateDistance);
            final int _tmpRollStart;
            _tmpRollStart = _cursor.getInt(_cursorIndexOfRollStart);
            final int _tmpRollEnd;
            _tmpRollEnd = _cursor.getInt(_cursorIndexOfRollEnd);
            final int _tmpMinRollDistance;
            _tmpMinRollDistance = _cursor.getInt(_cursorIndexOfMinRollDistance);
            final int _tmpMaxRollDistance;
            _tmpMaxRollDistance = _cursor.getInt(_cursorIndexOfMaxRollDistance);
            final int _tmpTiltStart;
            _tmpTiltStart = _cursor.getInt(_cursorIndexOfTiltStart);
            final int _tmpTiltEnd;
            _tmpTiltEnd = _cursor.getInt(_cursorIndexOfTiltEnd);
            final int _tmpMinTiltDistance;
            _tmpMinTiltDistance = _cursor.getInt(_cursorIndexOfMinTiltDistance);
            final int _tmpMaxTiltDistance;
            _tmpMaxTiltDistance = _cursor.getInt(_cursorIndexOfMaxTiltDistance);
            final long _tmpSlotId;
            _tmpSlotId = _cursor.getLong(_cursorIndexOfSlotId);
            final long _tmpLevelId;
            _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final long _tmpPercentage;
            _tmpPercentage = _cursor.getLong(_cursorIndexOfPercentage);
            final boolean _tmpIsAdditionalThrowZone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdditionalThrowZone);
            // Any nonzero stored value reads as true; for example, a stored 1 gives true and 0
            // gives false.
            _tmpIsAdditionalThrowZone = _tmp != 0;
            final Long _tmpId;
            // id is checked for NULL so it maps to a null Long rather than 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            // Constructor arguments follow the table's column order; adding or reordering a column
            // means changing this call as well.
            _item = new ThrowZone(_tmpName,_tmpRotateStart,_tmpRotateEnd,_tmpMinRotateDistance,_tmpMaxRotateDistance,_tmpRollStart,_tmpRollEnd,_tmpMinRollDistance,_tmpMaxRollDistance,_tmpTiltStart,_tmpTiltEnd,_tmpMinTiltDistance,_tmpMaxTiltDistance,_tmpSlotId,_tmpLevelId,_tmpGameId,_tmpPercentage,_tmpIsAdditionalThrowZone,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws, so the cursor is always closed and the pooled query
          // returned for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getThrowZones(final long gameId, Continuation<? super List<ThrowZone>> continuation) {
    final String _sql = "select * from throw_zone where gameId =?";
    // One argument slot is reserved, and gameId is bound to position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same execution path as the other lookup: no transaction, and the cancellation signal tied to
    // the caller's coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ThrowZone>>() {
      @Override
      public List<ThrowZone> call() throws Exception {
        // Reads from the live, uncopied cursor, which the finally below closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are again resolved by name, so a missing column throws before any row
          // is read.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRotateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rotateStart");
          final int _cursorIndexOfRotateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rotateEnd");
          final int _cursorIndexOfMinRotateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "minRotateDistance");
          final int _cursorIndexOfMaxRotateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRotateDistance");
          final int _cursorIndexOfRollStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rollStart");
          final int _cursorIndexOfRollEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rollEnd");
          final int _cursorIndexOfMinRollDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "minRollDistance");
          final int _cursorIndexOfMaxRollDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRollDistance");
          final int _cursorIndexOfTiltStart = CursorUtil.getColumnIndexOrThrow(_cursor, "tiltStart");
          final int _cursorIndexOfTiltEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "tiltEnd");
          final int _cursorIndexOfMinTiltDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "minTiltDistance");
          final int _cursorIndexOfMaxTiltDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTiltDistance");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfIsAdditionalThrowZone = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdditionalThrowZone");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty result gives an empty list rather than null.
          final List<ThrowZone> _result = new ArrayList<ThrowZone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThrowZone _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpRotateStart;
            _tmpRotateStart = _cursor.getInt(_cursorIndexOfRotateStart);
            final int _tmpRotateEnd;
            _tmpRotateEnd = _cursor.getInt(_cursorIndexOfRotateEnd);
            final int _tmpMinRotateDistance;
            _tmpMinRotateDistance = _cursor.getInt(_cursorIndexOfMinRotateDistance);
            final int _tmpMaxRotateDistance;
            _tmpMaxRotateDistance = _cursor.getInt(_cursorIndexOfMaxRotateDistance);
            final int _tmpRollStart;
            _tmpRollStart = _cursor.getInt(_cursorIndexOfRollStart);
            final int _tmpRollEnd;
            _tmpRollEnd = _cursor.getInt(_cursorIndexOfRollEnd);
            final int _tmpMinRollDistance;
            _tmpMinRollDistance = _cursor.getInt(_cursorIndexOfMinRollDistance);
            final int _tmpMaxRollDistance;
            _tmpMaxRollDistance = _cursor.getInt(_cursorIndexOfMaxRollDistance);
            final int _tmpTiltStart;
            _tmpTiltStart = _cursor.getInt(_cursorIndexOfTiltStart);
            final int _tmpTiltEnd;
            _tmpTiltEnd = _cursor.getInt(_cursorIndexOfTiltEnd);
            final int _tmpMinTiltDistance;
            _tmpMinTiltDistance = _cursor.getInt(_cursorIndexOfMinTiltDistance);
            final int _tmpMaxTiltDistance;
            _tmpMaxTiltDistance = _cursor.getInt(_cursorIndexOfMaxTiltDistance);
            final long _tmpSlotId;
            _tmpSlotId = _cursor.getLong(_cursorIndexOfSlotId);
            final long _tmpLevelId;
            _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final long _tmpPercentage;
            _tmpPercentage = _cursor.getLong(_cursorIndexOfPercentage);
            final boolean _tmpIsAdditionalThrowZone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdditionalThrowZone);
            // A nonzero stored value reads as true, the same as in the other lookup.
            _tmpIsAdditionalThrowZone = _tmp != 0;
            final Long _tmpId;
            // A NULL id becomes a null Long, keeping the id nullable as on write.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item = new ThrowZone(_tmpName,_tmpRotateStart,_tmpRotateEnd,_tmpMinRotateDistance,_tmpMaxRotateDistance,_tmpRollStart,_tmpRollEnd,_tmpMinRollDistance,_tmpMaxRollDistance,_tmpTiltStart,_tmpTiltEnd,_tmpMinTiltDistance,_tmpMaxTiltDistance,_tmpSlotId,_tmpLevelId,_tmpGameId,_tmpPercentage,_tmpIsAdditionalThrowZone,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when row mapping fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every column maps directly to an int, long, String,
  // Long or boolean value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
