/*
 * Reads and writes rows of the field_setup_slot table, each pairing a fieldSetupId with a slotId,
 * through one RoomDatabase. The constructor prepares one statement adapter per write kind: an
 * insert that aborts on conflict, an insert that replaces, a delete and an update keyed on both
 * columns, and a bulk delete by fieldSetupId. Each method runs one adapter call between
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown exception rolls its
 * write back. The blocking methods refuse to run inside a suspending transaction. saveCrossRef,
 * removeCrossRefs and getFieldSlotListByFieldSetupId instead hand a Callable to
 * CoroutinesRoom.execute and complete through the Kotlin Continuation.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldSetupSlotDao_Impl implements FieldSetupSlotDao {
  private final RoomDatabase __db;

  // With OR ABORT, a row that breaks a table constraint makes the statement throw, and the
  // surrounding transaction is rolled back.
  private final EntityInsertionAdapter<FieldSetupSlotCrossRef> __insertionAdapterOfFieldSetupSlotCrossRef;

  // This OR REPLACE variant is used only by saveCrossRef, so saving a pair that conflicts
  // overwrites the existing row instead of failing.
  private final EntityInsertionAdapter<FieldSetupSlotCrossRef> __insertionAdapterOfFieldSetupSlotCrossRef_1;

  private final EntityDeletionOrUpdateAdapter<FieldSetupSlotCrossRef> __deletionAdapterOfFieldSetupSlotCrossRef;

  private final EntityDeletionOrUpdateAdapter<FieldSetupSlotCrossRef> __updateAdapterOfFieldSetupSlotCrossRef;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCrossRefs;

  // All adapters share the database passed in here and compile their SQL lazily on first use.
  public FieldSetupSlotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFieldSetupSlotCrossRef = new EntityInsertionAdapter<FieldSetupSlotCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `field_setup_slot` (`fieldSetupId`,`slotId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldSetupSlotCrossRef value) {
        stmt.bindLong(1, value.getFieldSetupId());
        stmt.bindLong(2, value.getSlotId());
      }
    };
    this.__insertionAdapterOfFieldSetupSlotCrossRef_1 = new EntityInsertionAdapter<FieldSetupSlotCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `field_setup_slot` (`fieldSetupId`,`slotId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldSetupSlotCrossRef value) {
        stmt.bindLong(1, value.getFieldSetupId());
        stmt.bindLong(2, value.getSlotId());
      }
    };
    this.__deletionAdapterOfFieldSetupSlotCrossRef = new EntityDeletionOrUpdateAdapter<FieldSetupSlotCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `field_setup_slot` WHERE `fieldSetupId` = ? AND `slotId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldSetupSlotCrossRef value) {
        stmt.bindLong(1, value.getFieldSetupId());
        stmt.bindLong(2, value.getSlotId());
      }
    };
    this.__updateAdapterOfFieldSetupSlotCrossRef = new EntityDeletionOrUpdateAdapter<FieldSetupSlotCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Both ids fill the SET part and the WHERE part alike, so this statement only matches the
        // row that already holds this exact pair and writes the same values back.
        return "UPDATE OR ABORT `field_setup_slot` SET `fieldSetupId` = ?,`slotId` = ? WHERE `fieldSetupId` = ? AND `slotId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldSetupSlotCrossRef value) {
        stmt.bindLong(1, value.getFieldSetupId());
        stmt.bindLong(2, value.getSlotId());
        stmt.bindLong(3, value.getFieldSetupId());
        stmt.bindLong(4, value.getSlotId());
      }
    };
    // The bulk delete is held as a shared statement so the compiled SQL is reused across calls
    // through acquire and release.
    this.__preparedStmtOfRemoveCrossRefs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from field_setup_slot where fieldSetupId =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final FieldSetupSlotCrossRef obj) {
    // This throws if the current thread is inside a coroutine transaction, which keeps blocking
    // calls off that path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigns to the new row; a constraint failure throws instead of
      // returning.
      long _result = __insertionAdapterOfFieldSetupSlotCrossRef.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction commits only if setTransactionSuccessful ran before this point; otherwise
      // it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final FieldSetupSlotCrossRef... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure on any row undoes the ones before it;
      // an empty array inserts nothing.
      __insertionAdapterOfFieldSetupSlotCrossRef.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveCrossRef(final FieldSetupSlotCrossRef fieldSlot,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable on its transaction executor, off the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFieldSetupSlotCrossRef_1.insert(fieldSlot);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final FieldSetupSlotCrossRef obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFieldSetupSlotCrossRef.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FieldSetupSlotCrossRef obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFieldSetupSlotCrossRef.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object removeCrossRefs(final long fieldSetupId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement must go back through release in the finally block, or later calls
        // cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCrossRefs.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fieldSetupId);
        __db.beginTransaction();
        try {
          // Removes every link for this fieldSetupId; no matching rows is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveCrossRefs.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getFieldSlotListByFieldSetupId(final long fieldSetupId,
      final Continuation<? super List<FieldSetupSlotCrossRef>> continuation) {
    final String _sql = "SELECT * from field_setup_slot where fieldSetupId =?";
    // Takes a pooled query object with one argument slot, which is returned by release after the
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldSetupId);
    // The signal lets a cancelled coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FieldSetupSlotCrossRef>>() {
      @Override
      public List<FieldSetupSlotCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFieldSetupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSetupId");
          // Columns are found by name, and a missing column throws rather than reading the wrong
          // index.
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
          // The list is sized to the row count; with no matching rows the caller gets an empty
          // list, not null.
          final List<FieldSetupSlotCrossRef> _result = new ArrayList<FieldSetupSlotCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FieldSetupSlotCrossRef _item;
            final long _tmpFieldSetupId;
            _tmpFieldSetupId = _cursor.getLong(_cursorIndexOfFieldSetupId);
            final long _tmpSlotId;
            _tmpSlotId = _cursor.getLong(_cursorIndexOfSlotId);
            _item = new FieldSetupSlotCrossRef(_tmpFieldSetupId,_tmpSlotId);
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

  // No type converters are needed because both columns are plain longs.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
