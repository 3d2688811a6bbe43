/*
 * Implements FieldSetupDao over a RoomDatabase for the field_setup table and the slots linked to
 * it through field_setup_slot. Blocking insert, delete and update each run one entity adapter
 * inside a transaction. The suspend methods hand a Callable to CoroutinesRoom.execute, which runs
 * it off the caller and resumes the continuation with its result. Fixed-text updates reuse one
 * SharedSQLiteStatement each, acquired and released per call, while queries take a pooled
 * RoomSQLiteQuery that is released once read. Rows become FieldSetup objects through
 * readFieldSetup, and the slot relation is filled by a second query keyed by the setup ids of the
 * first.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.FieldSetupWithSlots;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the field_setup table and its slots through field_setup_slot (written in Room's
 * generated form; no annotation processor runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FieldSetupDao_Impl implements FieldSetupDao {
  private final RoomDatabase __db;

  // Inserts with the id bound through nullif(?, 0): an id of 0 becomes NULL, so SQLite assigns the
  // next rowid. An id of 7, for example, is stored as 7, and a clash with an existing 7 aborts the
  // insert.
  private final EntityInsertionAdapter<FieldSetup> __insertionAdapterOfFieldSetup;

  // Deletes by primary key only; the name and isActive of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<FieldSetup> __deletionAdapterOfFieldSetup;

  // Rewrites all three columns of the row whose id matches, binding the id twice: once as the new
  // value and once as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<FieldSetup> __updateAdapterOfFieldSetup;

  // Each SharedSQLiteStatement compiles its fixed SQL and lends it out through acquire. Every
  // acquire below is paired with a release in finally, so the statement can be lent again.
  private final SharedSQLiteStatement __preparedStmtOfUnActivateAllFields;

  // Sets only the given row active and leaves the others as they are; to end with a single active
  // field, unActivateAllFields has to run first.
  private final SharedSQLiteStatement __preparedStmtOfSetActiveField;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFieldSetup;

  private final SharedSQLiteStatement __preparedStmtOfRenameField;

  public FieldSetupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFieldSetup = new EntityInsertionAdapter<FieldSetup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `field_setup` (`name`,`isActive`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldSetup value) {
        bindFieldSetup(stmt, value);
      }
    };
    this.__deletionAdapterOfFieldSetup = new EntityDeletionOrUpdateAdapter<FieldSetup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `field_setup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldSetup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFieldSetup = new EntityDeletionOrUpdateAdapter<FieldSetup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `field_setup` SET `name` = ?,`isActive` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FieldSetup value) {
        bindFieldSetup(stmt, value);
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfUnActivateAllFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE field_setup SET isActive = 0 WHERE isActive = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetActiveField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE field_setup SET isActive = 1 WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFieldSetup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from field_setup WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRenameField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE field_setup SET name =? WHERE id =?";
        return _query;
      }
    };
  }

  // Binds name at 1 (NULL when null), isActive at 2 as 1 or 0, and id at 3. The insert and update
  // queries both list their columns in this order, so changing either query's order breaks its
  // binding.
  private static void bindFieldSetup(SupportSQLiteStatement stmt, FieldSetup value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    final int _tmp = value.isActive() ? 1 : 0;
    stmt.bindLong(2, _tmp);
    stmt.bindLong(3, value.getId());
  }

  @Override
  public long insert(final FieldSetup obj) {
    // Throws when called inside a suspending Room transaction on this thread, where this blocking
    // transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which for an id of 0 is the one SQLite picked.
      long _result = __insertionAdapterOfFieldSetup.insertAndReturnId(obj);
      // Reached only if the insert did not throw; otherwise endTransaction rolls back and the
      // exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final FieldSetup... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one failing row rolls back the whole batch.
      __insertionAdapterOfFieldSetup.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FieldSetup obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row changes nothing and raises no error.
      __deletionAdapterOfFieldSetup.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FieldSetup obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFieldSetup.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object unActivateAllFields(final Continuation<? super Unit> $completion) {
    // The true flag selects Room's transaction executor for the block, which opens and closes the
    // transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released only after endTransaction, in finally, so a
        // throwing update still returns the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnActivateAllFields.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUnActivateAllFields.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setActiveField(final long fieldId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActiveField.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fieldId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetActiveField.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFieldSetup(final long fieldId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFieldSetup.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fieldId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFieldSetup.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object renameField(final long fieldId, final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRenameField.acquire();
        int _argIndex = 1;
        // A null name binds NULL, which clears the stored name of that row.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fieldId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRenameField.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object isDefaultFieldSetupExist(final String name,
      final Continuation<? super FieldSetup> $completion) {
    // Returns the first row whose name equals the argument, or null when none does. A null
    // argument binds NULL, and name = NULL matches no row in SQL, so it always yields null.
    final String _sql = "SELECT * from field_setup WHERE name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Lets cancelling the coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FieldSetup>() {
      @Override
      public FieldSetup call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final FieldSetup _result;
            // Only the first of several rows with this name is read, and their order is
            // unspecified.
            if (_cursor.moveToFirst()) {
              _result = readFieldSetup(_cursor);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query goes back to Room's pool here and must not be used once the callable has
            // run.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllFieldSetups(final Continuation<? super List<FieldSetup>> $completion) {
    final String _sql = "SELECT * from field_setup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryFieldSetups(_statement, $completion);
  }

  @Override
  public Object getAllActiveFieldSetups(final Continuation<? super List<FieldSetup>> $completion) {
    final String _sql = "SELECT * from field_setup WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryFieldSetups(_statement, $completion);
  }

  private Object queryFieldSetups(final RoomSQLiteQuery _statement,
      final Continuation<? super List<FieldSetup>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single plain read, so false: no transaction executor and no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FieldSetup>>() {
      @Override
      public List<FieldSetup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<FieldSetup> _result = new ArrayList<FieldSetup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readFieldSetup(_cursor));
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
  public Object getFieldSetupWithSlots(
      final Continuation<? super List<FieldSetupWithSlots>> $completion) {
    final String _sql = "SELECT * from field_setup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Uses the transaction executor because queryFieldSetupsWithSlots opens a transaction to keep
    // parent rows and slots consistent.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<FieldSetupWithSlots>>() {
      @Override
      public List<FieldSetupWithSlots> call() throws Exception {
        return queryFieldSetupsWithSlots(_statement);
      }
    }, $completion);
  }

  @Override
  public Object getFieldSetupWithSlotsByFieldId(final long fieldId,
      final Continuation<? super FieldSetupWithSlots> $completion) {
    final String _sql = "SELECT * from field_setup WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    return queryFieldSetupWithSlots(_statement, $completion);
  }

  @Override
  public Object getActiveFieldSetupWithSlots(
      final Continuation<? super FieldSetupWithSlots> $completion) {
    final String _sql = "SELECT * from field_setup WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryFieldSetupWithSlots(_statement, $completion);
  }

  private Object queryFieldSetupWithSlots(final RoomSQLiteQuery _statement,
      final Continuation<? super FieldSetupWithSlots> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FieldSetupWithSlots>() {
      @Override
      public FieldSetupWithSlots call() throws Exception {
        final List<FieldSetupWithSlots> _list = queryFieldSetupsWithSlots(_statement);
        // Returns null when no row matched; with several active rows, getActiveFieldSetupWithSlots
        // gets only the first row read.
        return _list.isEmpty() ? null : _list.get(0);
      }
    }, $completion);
  }

  /**
   * Runs the parent query and fills each setup's slots through the junction, in one transaction.
   */
  private List<FieldSetupWithSlots> queryFieldSetupsWithSlots(final RoomSQLiteQuery _statement) {
    __db.beginTransaction();
    try {
      // This cursor is walked twice, first for keys and then for results, and is rewound in
      // between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Maps each setup id to its slot list. Every parent gets a list before slots are fetched,
        // so a setup with no slots ends with an empty list, not null.
        final LongSparseArray<ArrayList<Slot>> _collectionSlots = new LongSparseArray<ArrayList<Slot>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Skips ids already seen, so duplicate ids share one list.
          if (!_collectionSlots.containsKey(_tmpKey)) {
            _collectionSlots.put(_tmpKey, new ArrayList<Slot>());
          }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
        _cursor.moveToPosition(-1);
        __fetchRelationshipslotAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntitySlot(_collectionSlots);
        final List<FieldSetupWithSlots> _result = new ArrayList<FieldSetupWithSlots>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FieldSetup _tmpFieldSetup = readFieldSetup(_cursor);
          final ArrayList<Slot> _tmpSlotsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // Never null here: the first loop put a list for every id the cursor holds.
          _tmpSlotsCollection = _collectionSlots.get(_tmpKey_1);
          _result.add(new FieldSetupWithSlots(_tmpFieldSetup,_tmpSlotsCollection));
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

  private void __fetchRelationshipslotAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntitySlot(
      final LongSparseArray<ArrayList<Slot>> _map) {
    // With no parent rows there is nothing to look up, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Over Room's bind-parameter limit, RelationUtil splits the map into smaller maps and calls
    // this method for each, so every IN list fits within the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipslotAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntitySlot(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `slot`.`name` AS `name`,`slot`.`posX` AS `posX`,`slot`.`posY` AS `posY`,`slot`.`posZ` AS `posZ`,`slot`.`machineId` AS `machineId`,`slot`.`percentage` AS `percentage`,`slot`.`slotNumber` AS `slotNumber`,`slot`.`id` AS `id`,_junction.`fieldSetupId` FROM `field_setup_slot` AS _junction INNER JOIN `slot` ON (_junction.`slotId` = `slot`.`id`) WHERE _junction.`fieldSetupId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per setup id: three setups, for example, give IN (?,?,?) and an _argCount of
    // 3. The ids are bound below from index 1 in the map's key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.fieldSetupId
      final int _itemKeyIndex = 8;
      // These fixed indices follow the SELECT list: slot columns at 0 to 7 and the junction's
      // fieldSetupId at 8. Editing that list means editing these.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfPosX = 1;
      final int _cursorIndexOfPosY = 2;
      final int _cursorIndexOfPosZ = 3;
      final int _cursorIndexOfMachineId = 4;
      final int _cursorIndexOfPercentage = 5;
      final int _cursorIndexOfSlotNumber = 6;
      final int _cursorIndexOfId = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Slot> _tmpRelation = _map.get(_tmpKey);
        // Rows whose fieldSetupId has no list in the map are skipped.
        if (_tmpRelation != null) {
          final Slot _item_1;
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
          // machineId may be NULL, and it stays a null Long rather than becoming 0.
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
          // The argument order must match Slot's constructor: name, posX, posY, posZ, machineId,
          // percentage, slotNumber, id.
          _item_1 = new Slot(_tmpName,_tmpPosX,_tmpPosY,_tmpPosZ,_tmpMachineId,_tmpPercentage,_tmpSlotNumber,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the field_setup row under the cursor; shared with the relation loader of GameDao_Impl.
   */
  static FieldSetup readFieldSetup(final Cursor _cursor) {
    // Columns are found by name, so this works with any SELECT * column order; a missing column
    // throws.
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final boolean _tmpIsActive;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsActive);
    // Any nonzero stored value reads as active.
    _tmpIsActive = _tmp != 0;
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    return new FieldSetup(_tmpName,_tmpIsActive,_tmpId);
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
