/*
 * Implements SlotDao over a RoomDatabase, mapping Slot objects to rows of the slot table and back.
 * The constructor builds each statement holder once, and the methods reuse them. Each write binds
 * its arguments and runs inside a transaction, which is kept only if setTransactionSuccessful is
 * reached before endTransaction in the finally block. The blocking methods first call
 * assertNotSuspendingTransaction. The suspending methods wrap their work in a Callable passed to
 * CoroutinesRoom.execute and return through the Continuation.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SlotDao_Impl implements SlotDao {
  private final RoomDatabase __db;

  // Used by both insert overloads. Its conflict policy is ABORT, so inserting a Slot whose id
  // already exists in the table fails instead of overwriting the row.
  private final EntityInsertionAdapter<Slot> __insertionAdapterOfSlot;

  // Binds exactly like the adapter above but uses REPLACE, and only saveSlot uses it, so saving a
  // Slot with an existing id swaps out that row.
  private final EntityInsertionAdapter<Slot> __insertionAdapterOfSlot_1;

  // Matches on id alone, so every other field of the Slot passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<Slot> __deletionAdapterOfSlot;

  // Rewrites every column of the row whose id equals the Slot's id.
  private final EntityDeletionOrUpdateAdapter<Slot> __updateAdapterOfSlot;

  // Shared statement that deletes by a bare id, so callers need no Slot object.
  private final SharedSQLiteStatement __preparedStmtOfRemoveSlotById;

  // Shared statement that renames slots selected by machineId rather than by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSlotName;

  public SlotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSlot = new EntityInsertionAdapter<Slot>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the id is 0 and the given id otherwise. For example, a new
        // Slot with id 0 lets the database pick its key, while a Slot with id 7 is written as id
        // 7.
        return "INSERT OR ABORT INTO `slot` (`name`,`posX`,`posY`,`posZ`,`machineId`,`percentage`,`slotNumber`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slot value) {
        // name and machineId are the only fields that can be null, so only they need an explicit
        // bindNull. The other values bind straight to indexes 2 to 8 in column-list order.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPosX());
        stmt.bindLong(3, value.getPosY());
        stmt.bindLong(4, value.getPosZ());
        if (value.getMachineId() == null) {
          stmt.bindNull(5);
        } else {
          // The boxed machineId is unboxed here, which is safe only after the null check above.
          stmt.bindLong(5, value.getMachineId());
        }
        stmt.bindLong(6, value.getPercentage());
        stmt.bindLong(7, value.getSlotNumber());
        // Index 8 feeds the nullif(?, 0) in the query, so an id of 0 means "assign one".
        stmt.bindLong(8, value.getId());
      }
    };
    this.__insertionAdapterOfSlot_1 = new EntityInsertionAdapter<Slot>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `slot` (`name`,`posX`,`posY`,`posZ`,`machineId`,`percentage`,`slotNumber`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slot value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPosX());
        stmt.bindLong(3, value.getPosY());
        stmt.bindLong(4, value.getPosZ());
        if (value.getMachineId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMachineId());
        }
        stmt.bindLong(6, value.getPercentage());
        stmt.bindLong(7, value.getSlotNumber());
        stmt.bindLong(8, value.getId());
      }
    };
    this.__deletionAdapterOfSlot = new EntityDeletionOrUpdateAdapter<Slot>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `slot` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slot value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSlot = new EntityDeletionOrUpdateAdapter<Slot>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: index 8 is the new value and index 9 is the WHERE key. The row's
        // id therefore never changes, and if no row has that id, nothing is updated.
        return "UPDATE OR ABORT `slot` SET `name` = ?,`posX` = ?,`posY` = ?,`posZ` = ?,`machineId` = ?,`percentage` = ?,`slotNumber` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slot value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPosX());
        stmt.bindLong(3, value.getPosY());
        stmt.bindLong(4, value.getPosZ());
        if (value.getMachineId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMachineId());
        }
        stmt.bindLong(6, value.getPercentage());
        stmt.bindLong(7, value.getSlotNumber());
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfRemoveSlotById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but driven by a plain id argument.
        final String _query = "DELETE FROM slot Where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSlotName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Renames every slot with that machineId, not a single slot. Rows whose machineId is NULL
        // never match, because a comparison with NULL is never true.
        final String _query = "UPDATE slot set name =? Where machineId =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Slot obj) {
    // insertAndReturnId returns the new row's id. If the id is a duplicate, ABORT throws,
    // setTransactionSuccessful is skipped, and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSlot.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Slot... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so one failing insert leaves none of them stored. An empty
      // array commits nothing.
      __insertionAdapterOfSlot.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveSlot(final Slot slot, final Continuation<? super Long> $completion) {
    // The true flag asks CoroutinesRoom to run this write on Room's transaction executor instead
    // of the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With REPLACE the returned id belongs to the new row, whether or not it took an old
          // row's place.
          long _result = __insertionAdapterOfSlot_1.insertAndReturnId(slot);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final Slot obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here. Deleting a Slot that is
      // not stored is not an error.
      __deletionAdapterOfSlot.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Slot obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is also dropped, so a Slot with no matching id changes nothing
      // without signalling it.
      __updateAdapterOfSlot.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object removeSlotById(final long slotId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire borrows the shared statement. The release in finally returns it for reuse even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSlotById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, slotId);
        __db.beginTransaction();
        try {
          // An id that matches no row affects zero rows and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveSlotById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSlotName(final String newSlotName, final int machineID,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSlotName.acquire();
        int _argIndex = 1;
        // A null name binds NULL, which clears the name on every matched slot.
        if (newSlotName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newSlotName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, machineID);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSlotName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSlotsByLevel(final long levelId, final Continuation<? super List<Slot>> $completion) {
    // Finds the slots linked to levelId through level_slot rows. A slot linked to the same level
    // twice comes back twice.
    final String _sql = "select SLOT.* from level_slot INNER JOIN slot as SLOT on id = level_slot.slotId where levelId = ?";
    // A pooled query with one argument slot. It is released in the callable's finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction. The cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Slot>>() {
      @Override
      public List<Slot> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosX = CursorUtil.getColumnIndexOrThrow(_cursor, "posX");
          final int _cursorIndexOfPosY = CursorUtil.getColumnIndexOrThrow(_cursor, "posY");
          final int _cursorIndexOfPosZ = CursorUtil.getColumnIndexOrThrow(_cursor, "posZ");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfSlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "slotNumber");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count. No matches gives an empty list, never null.
          final List<Slot> _result = new ArrayList<Slot>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Slot _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpPosX;
            _tmpPosX = _cursor.getInt(_cursorIndexOfPosX);
            final int _tmpPosY;
            _tmpPosY = _cursor.getInt(_cursorIndexOfPosY);
            final int _tmpPosZ;
            _tmpPosZ = _cursor.getInt(_cursorIndexOfPosZ);
            final Long _tmpMachineId;
            // Checking isNull keeps a NULL machineId as null; getLong alone would turn it into 0.
            if (_cursor.isNull(_cursorIndexOfMachineId)) {
              _tmpMachineId = null;
            } else {
              _tmpMachineId = _cursor.getLong(_cursorIndexOfMachineId);
            }
            final long _tmpPercentage;
            _tmpPercentage = _cursor.getLong(_cursorIndexOfPercentage);
            final int _tmpSlotNumber;
            _tmpSlotNumber = _cursor.getInt(_cursorIndexOfSlotNumber);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Arguments follow the Slot constructor order, which differs from the SELECT order, so
            // the indexes found above decide which value goes where.
            _item = new Slot(_tmpName,_tmpPosX,_tmpPosY,_tmpPosZ,_tmpMachineId,_tmpPercentage,_tmpSlotNumber,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSlotsById(final long slotId, final Continuation<? super Slot> $completion) {
    // SQLite matches table names case-insensitively, so SLOT.* refers to the slot table.
    final String _sql = "select SLOT.* from slot WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, slotId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Slot>() {
      @Override
      public Slot call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosX = CursorUtil.getColumnIndexOrThrow(_cursor, "posX");
          final int _cursorIndexOfPosY = CursorUtil.getColumnIndexOrThrow(_cursor, "posY");
          final int _cursorIndexOfPosZ = CursorUtil.getColumnIndexOrThrow(_cursor, "posZ");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfSlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "slotNumber");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Slot _result;
          // Only the first row is read. Since id is the lookup key, one row at most is expected,
          // and no row makes the result null.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpPosX;
            _tmpPosX = _cursor.getInt(_cursorIndexOfPosX);
            final int _tmpPosY;
            _tmpPosY = _cursor.getInt(_cursorIndexOfPosY);
            final int _tmpPosZ;
            _tmpPosZ = _cursor.getInt(_cursorIndexOfPosZ);
            final Long _tmpMachineId;
            if (_cursor.isNull(_cursorIndexOfMachineId)) {
              _tmpMachineId = null;
            } else {
              _tmpMachineId = _cursor.getLong(_cursorIndexOfMachineId);
            }
            final long _tmpPercentage;
            _tmpPercentage = _cursor.getLong(_cursorIndexOfPercentage);
            final int _tmpSlotNumber;
            _tmpSlotNumber = _cursor.getInt(_cursorIndexOfSlotNumber);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new Slot(_tmpName,_tmpPosX,_tmpPosY,_tmpPosZ,_tmpMachineId,_tmpPercentage,_tmpSlotNumber,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty, because every column maps to a string or number without conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
