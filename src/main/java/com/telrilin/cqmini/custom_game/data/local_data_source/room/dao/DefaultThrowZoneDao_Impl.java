/*
 * Implements DefaultThrowZoneDao on Room for the default_throw_zone table, turning
 * DefaultControlThrowZone objects into rows and back. The constructor compiles every write
 * statement once: two inserts that differ only in conflict handling, a delete and an update keyed
 * by id, and two shared deletes keyed by id or by field setup plus machine slot. The blocking
 * methods run on the caller's thread inside their own transaction. The Continuation methods hand a
 * Callable to CoroutinesRoom.execute, which runs it off the caller and resumes the coroutine with
 * its result. A write commits only when setTransactionSuccessful is reached before endTransaction.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultThrowZoneDao_Impl implements DefaultThrowZoneDao {
  // Every adapter and statement below is bound to this database, and all transactions begin and
  // end on it.
  private final RoomDatabase __db;

  // Insert with OR ABORT, used by both insert overloads: a row whose key already exists makes the
  // statement fail with a constraint error instead of overwriting.
  private final EntityInsertionAdapter<DefaultControlThrowZone> __insertionAdapterOfDefaultControlThrowZone;

  // Insert with OR REPLACE, used only by saveDefaultThrowZone: a key clash deletes the old row and
  // writes the new one.
  private final EntityInsertionAdapter<DefaultControlThrowZone> __insertionAdapterOfDefaultControlThrowZone_1;

  // Deletes the row matching the entity's id; the other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<DefaultControlThrowZone> __deletionAdapterOfDefaultControlThrowZone;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<DefaultControlThrowZone> __updateAdapterOfDefaultControlThrowZone;

  // Reusable compiled delete for all rows of one field setup and machine slot number.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllThrowZone;

  // Reusable compiled delete for a single row by id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDefaultThrowZone;

  public DefaultThrowZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultControlThrowZone = new EntityInsertionAdapter<DefaultControlThrowZone>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders follow the column list, and bind() fills indices 1 to 14 in
        // that order. springEnd comes before springStart here, so any column change must move both
        // lists together. nullif(?, 0) turns a zero id into NULL: id 0 is written as NULL, while
        // id 7 is written as 7.
        return "INSERT OR ABORT INTO `default_throw_zone` (`id`,`machineSlotId`,`rotateStart`,`rotateEnd`,`rollStart`,`rollEnd`,`tiltStart`,`tiltEnd`,`springEnd`,`springStart`,`zoneNumber`,`mode`,`fieldSetupId`,`machineSlotNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultControlThrowZone value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMachineSlotId());
        stmt.bindLong(3, value.getRotateStart());
        stmt.bindLong(4, value.getRotateEnd());
        stmt.bindLong(5, value.getRollStart());
        stmt.bindLong(6, value.getRollEnd());
        stmt.bindLong(7, value.getTiltStart());
        stmt.bindLong(8, value.getTiltEnd());
        stmt.bindLong(9, value.getSpringEnd());
        stmt.bindLong(10, value.getSpringStart());
        stmt.bindLong(11, value.getZoneNumber());
        // mode is the only value checked for null, so it alone gets an explicit bindNull. All the
        // other values go through bindLong, with ints widened to long.
        if (value.getMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMode());
        }
        stmt.bindLong(13, value.getFieldSetupId());
        stmt.bindLong(14, value.getMachineSlotNumber());
      }
    };
    this.__insertionAdapterOfDefaultControlThrowZone_1 = new EntityInsertionAdapter<DefaultControlThrowZone>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the OR ABORT adapter; only the conflict clause differs, so
        // saving an existing id replaces that row.
        return "INSERT OR REPLACE INTO `default_throw_zone` (`id`,`machineSlotId`,`rotateStart`,`rotateEnd`,`rollStart`,`rollEnd`,`tiltStart`,`tiltEnd`,`springEnd`,`springStart`,`zoneNumber`,`mode`,`fieldSetupId`,`machineSlotNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultControlThrowZone value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMachineSlotId());
        stmt.bindLong(3, value.getRotateStart());
        stmt.bindLong(4, value.getRotateEnd());
        stmt.bindLong(5, value.getRollStart());
        stmt.bindLong(6, value.getRollEnd());
        stmt.bindLong(7, value.getTiltStart());
        stmt.bindLong(8, value.getTiltEnd());
        stmt.bindLong(9, value.getSpringEnd());
        stmt.bindLong(10, value.getSpringStart());
        stmt.bindLong(11, value.getZoneNumber());
        if (value.getMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMode());
        }
        stmt.bindLong(13, value.getFieldSetupId());
        stmt.bindLong(14, value.getMachineSlotNumber());
      }
    };
    this.__deletionAdapterOfDefaultControlThrowZone = new EntityDeletionOrUpdateAdapter<DefaultControlThrowZone>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `default_throw_zone` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultControlThrowZone value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDefaultControlThrowZone = new EntityDeletionOrUpdateAdapter<DefaultControlThrowZone>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: index 1 sets it and index 15 selects the row. Both come from the
        // same getter, so an update never moves a row to a new id.
        return "UPDATE OR ABORT `default_throw_zone` SET `id` = ?,`machineSlotId` = ?,`rotateStart` = ?,`rotateEnd` = ?,`rollStart` = ?,`rollEnd` = ?,`tiltStart` = ?,`tiltEnd` = ?,`springEnd` = ?,`springStart` = ?,`zoneNumber` = ?,`mode` = ?,`fieldSetupId` = ?,`machineSlotNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultControlThrowZone value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMachineSlotId());
        stmt.bindLong(3, value.getRotateStart());
        stmt.bindLong(4, value.getRotateEnd());
        stmt.bindLong(5, value.getRollStart());
        stmt.bindLong(6, value.getRollEnd());
        stmt.bindLong(7, value.getTiltStart());
        stmt.bindLong(8, value.getTiltEnd());
        stmt.bindLong(9, value.getSpringEnd());
        stmt.bindLong(10, value.getSpringStart());
        stmt.bindLong(11, value.getZoneNumber());
        if (value.getMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMode());
        }
        stmt.bindLong(13, value.getFieldSetupId());
        stmt.bindLong(14, value.getMachineSlotNumber());
        // Fifteenth placeholder is the WHERE id; an id that matches no row updates nothing and
        // raises no error.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllThrowZone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments are bound by position: index 1 is fieldSetupId and index 2 is
        // machineSlotNumber.
        final String _query = "DELETE from default_throw_zone WHERE fieldSetupId =? and machineSlotNumber =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDefaultThrowZone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from default_throw_zone where id =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DefaultControlThrowZone obj) {
    // This is a blocking call on the caller's thread; Room's assert rejects it when made from
    // inside a coroutine-driven transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDefaultControlThrowZone.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DefaultControlThrowZone... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultControlThrowZone.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveDefaultThrowZone(final DefaultControlThrowZone throwZoneDao,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDefaultControlThrowZone_1.insert(throwZoneDao);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final DefaultControlThrowZone obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDefaultControlThrowZone.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DefaultControlThrowZone obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDefaultControlThrowZone.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllThrowZone(final long fieldSetupId, final int machineSlotNumber,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, which must go back through release in
        // the finally block so the next acquire can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllThrowZone.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fieldSetupId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, machineSlotNumber);
        // Arguments are bound before the transaction begins; only the execute step runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement stays held until the transaction has
          // committed or rolled back.
          __preparedStmtOfDeleteAllThrowZone.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDefaultThrowZone(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDefaultThrowZone.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDefaultThrowZone.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDefaultThrowZones(final long fieldSetupId,
      final Continuation<? super List<DefaultControlThrowZone>> continuation) {
    final String _sql = "SELECT * from default_throw_zone where fieldSetupId =?";
    // Pooled query with one argument slot; it is released in the finally block below once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldSetupId);
    // Passed to execute with false, so this read runs outside a transaction, and the signal is
    // cancelled if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DefaultControlThrowZone>>() {
      @Override
      public List<DefaultControlThrowZone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. Each lookup throws if
          // the result lacks that column, so a renamed column fails here instead of reading wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMachineSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSlotId");
          final int _cursorIndexOfRotateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rotateStart");
          final int _cursorIndexOfRotateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rotateEnd");
          final int _cursorIndexOfRollStart = CursorUtil.getColumnIndexOrThrow(_cursor, "rollStart");
          final int _cursorIndexOfRollEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "rollEnd");
          final int _cursorIndexOfTiltStart = CursorUtil.getColumnIndexOrThrow(_cursor, "tiltStart");
          final int _cursorIndexOfTiltEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "tiltEnd");
          final int _cursorIndexOfSpringEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "springEnd");
          final int _cursorIndexOfSpringStart = CursorUtil.getColumnIndexOrThrow(_cursor, "springStart");
          final int _cursorIndexOfZoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneNumber");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfFieldSetupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSetupId");
          final int _cursorIndexOfMachineSlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "machineSlotNumber");
          // Sized to the row count so the list need not grow while rows are added.
          final List<DefaultControlThrowZone> _result = new ArrayList<DefaultControlThrowZone>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DefaultControlThrowZone _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMachineSlotId;
            _tmpMachineSlotId = _cursor.getLong(_cursorIndexOfMachineSlotId);
            final int _tmpRotateStart;
            _tmpRotateStart = _cursor.getInt(_cursorIndexOfRotateStart);
            final int _tmpRotateEnd;
            _tmpRotateEnd = _cursor.getInt(_cursorIndexOfRotateEnd);
            final int _tmpRollStart;
            _tmpRollStart = _cursor.getInt(_cursorIndexOfRollStart);
            final int _tmpRollEnd;
            _tmpRollEnd = _cursor.getInt(_cursorIndexOfRollEnd);
            final int _tmpTiltStart;
            _tmpTiltStart = _cursor.getInt(_cursorIndexOfTiltStart);
            final int _tmpTiltEnd;
            _tmpTiltEnd = _cursor.getInt(_cursorIndexOfTiltEnd);
            final int _tmpSpringEnd;
            _tmpSpringEnd = _cursor.getInt(_cursorIndexOfSpringEnd);
            final int _tmpSpringStart;
            _tmpSpringStart = _cursor.getInt(_cursorIndexOfSpringStart);
            final int _tmpZoneNumber;
            _tmpZoneNumber = _cursor.getInt(_cursorIndexOfZoneNumber);
            final String _tmpMode;
            // A null mode stays null instead of being read as a string; the other columns are read
            // straight into primitives.
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final long _tmpFieldSetupId;
            _tmpFieldSetupId = _cursor.getLong(_cursorIndexOfFieldSetupId);
            final int _tmpMachineSlotNumber;
            _tmpMachineSlotNumber = _cursor.getInt(_cursorIndexOfMachineSlotNumber);
            // Constructor arguments follow the table's column order, with springEnd before
            // springStart; swapping them here would silently exchange the two values.
            _item = new DefaultControlThrowZone(_tmpId,_tmpMachineSlotId,_tmpRotateStart,_tmpRotateEnd,_tmpRollStart,_tmpRollEnd,_tmpTiltStart,_tmpTiltEnd,_tmpSpringEnd,_tmpSpringStart,_tmpZoneNumber,_tmpMode,_tmpFieldSetupId,_tmpMachineSlotNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every column maps to a long, an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
