/*
 * Stores and loads Machine rows of the machine table and groups them under machine_model rows. The
 * constructor builds two insert adapters that differ only in conflict handling, delete and update
 * adapters sharing bindMachine, and three reusable UPDATE statements for name and clayCount.
 * Blocking writes and coroutine writes all commit inside a transaction, while single-machine
 * lookups share queryMachine and run without one. getAllMachinesOfModel reads the models first,
 * then fills each model's machine list through one batched IN query. readMachine builds a Machine
 * from whichever cursor it is given.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.MachineModel;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.ModelWithMachines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the machine table and the machine_model relation (written in Room's generated form;
 * no annotation processor runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MachineDao_Impl implements MachineDao {
  // Database shared by the adapters, the shared statements and every query in this class.
  private final RoomDatabase __db;

  // ABORT insert used by the blocking insert methods; a duplicate id throws instead of
  // overwriting.
  private final EntityInsertionAdapter<Machine> __insertionAdapterOfMachine;

  // REPLACE insert used by saveMachine and saveMachines: a row with the same id is deleted and the
  // new one written in its place, so saving an existing machine overwrites it.
  private final EntityInsertionAdapter<Machine> __insertionAdapterOfMachine_1;

  private final EntityDeletionOrUpdateAdapter<Machine> __deletionAdapterOfMachine;

  private final EntityDeletionOrUpdateAdapter<Machine> __updateAdapterOfMachine;

  // Reusable compiled statements; each use pairs acquire with release so the next caller can reuse
  // the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMachine;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClayCount;

  private final SharedSQLiteStatement __preparedStmtOfDecrementClayCount;

  public MachineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMachine = new EntityInsertionAdapter<Machine>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite picks the next free id, while a non-zero id
        // is stored as given.
        return "INSERT OR ABORT INTO `machine` (`name`,`idNumber`,`firmware`,`clayCount`,`modelId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Machine value) {
        bindMachine(stmt, value);
      }
    };
    this.__insertionAdapterOfMachine_1 = new EntityInsertionAdapter<Machine>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `machine` (`name`,`idNumber`,`firmware`,`clayCount`,`modelId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Machine value) {
        bindMachine(stmt, value);
      }
    };
    this.__deletionAdapterOfMachine = new EntityDeletionOrUpdateAdapter<Machine>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `machine` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Machine value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMachine = new EntityDeletionOrUpdateAdapter<Machine>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 rewrite every column from bindMachine, and parameter 7 selects the row
        // by its current id.
        return "UPDATE OR ABORT `machine` SET `name` = ?,`idNumber` = ?,`firmware` = ?,`clayCount` = ?,`modelId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Machine value) {
        bindMachine(stmt, value);
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateMachine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE machine SET name =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClayCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE machine SET clayCount =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementClayCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subtraction happens inside SQLite, so the new value comes from the stored one in a
        // single statement without reading it first; e.g. a stored 5 becomes 4.
        final String _query = "UPDATE machine SET clayCount = (clayCount - 1) WHERE id =?";
        return _query;
      }
    };
  }

  // Binds name, idNumber, firmware, clayCount, modelId and id as parameters 1 to 6. modelId is a
  // nullable Long, so a machine with no model stores NULL and is never picked up by the relation
  // loader, whose IN clause cannot match NULL.
  private static void bindMachine(SupportSQLiteStatement stmt, Machine value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    stmt.bindLong(2, value.getIdNumber());
    if (value.getFirmware() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getFirmware());
    }
    stmt.bindLong(4, value.getClayCount());
    if (value.getModelId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getModelId());
    }
    stmt.bindLong(6, value.getId());
  }

  @Override
  public long insert(final Machine obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, the SQLite-chosen id when the Machine's id was 0.
      long _result = __insertionAdapterOfMachine.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Machine... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All machines are inserted in one transaction, so a duplicate id anywhere undoes the whole
      // call.
      __insertionAdapterOfMachine.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveMachine(final Machine machines, final Continuation<? super Unit> $completion) {
    // Coroutine write with no cancellation signal; the REPLACE adapter runs inside its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A single machine goes through the same REPLACE adapter as the list version.
          __insertionAdapterOfMachine_1.insert(machines);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveMachines(final List<Machine> machines,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is saved in one transaction, so a failure leaves none of it written; an
          // empty list writes nothing.
          __insertionAdapterOfMachine_1.insert(machines);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final Machine obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on id only; an id with no row deletes nothing.
      __deletionAdapterOfMachine.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Machine obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row whose id matches the Machine's id.
      __updateAdapterOfMachine.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateMachine(final long machineId, final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts, and release
        // sits in finally after endTransaction, so it is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMachine.acquire();
        int _argIndex = 1;
        // A null name is bound as SQL NULL, which clears the column.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, machineId);
        __db.beginTransaction();
        try {
          // The changed-row count is discarded here; an unknown id changes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMachine.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateClayCount(final long machineId, final int clayCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClayCount.acquire();
        int _argIndex = 1;
        // clayCount is stored exactly as given, with no range check in this method.
        _stmt.bindLong(_argIndex, clayCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, machineId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateClayCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object decrementClayCount(final int idNumber, final int clayCount,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementClayCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idNumber);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows changed: 1 when the id matched, 0 when none
          // did.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDecrementClayCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getMachineById(final long machineId,
      final Continuation<? super Machine> $completion) {
    // LIMIT 1 stops after the first match; an unknown id yields null.
    final String _sql = "SELECT * from machine WHERE id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, machineId);
    return queryMachine(_statement, $completion);
  }

  @Override
  public Object getMachineByName(final String machineName, final long machineId,
      final Continuation<? super Machine> $completion) {
    // Finds a different machine already using the name by skipping the row whose id is passed;
    // e.g. with machines 3 and 5 both named A, asking for A while excluding 3 returns machine 5. A
    // null name never matches under SQL equality, so it yields null.
    final String _sql = "SELECT * from machine WHERE id !=? AND name =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, machineId);
    _argIndex = 2;
    if (machineName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machineName);
    }
    return queryMachine(_statement, $completion);
  }

  // Shared reader for the single-row lookups: the false flag runs it without a transaction, and it
  // returns the first row or null. The cursor is always closed and the query released, so callers
  // must not reuse _statement.
  private Object queryMachine(final RoomSQLiteQuery _statement,
      final Continuation<? super Machine> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Machine>() {
      @Override
      public Machine call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Machine _result;
          if (_cursor.moveToFirst()) {
            // readMachine needs the modelId index passed in, so it is looked up here for the one
            // row read.
            _result = readMachine(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "modelId"));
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

  @Override
  public Object getAllMachines(final Continuation<? super List<Machine>> $completion) {
    // Names sort ascending, with NULL names first, as SQLite orders them.
    final String _sql = "SELECT * from machine ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Machine>>() {
      @Override
      public List<Machine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up once and reused for every row, unlike the other columns, which readMachine
          // looks up on each call.
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final List<Machine> _result = new ArrayList<Machine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readMachine(_cursor, _cursorIndexOfModelId));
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
  public Object getAllMachinesOfModel(final long modelId,
      final Continuation<? super List<ModelWithMachines>> $completion) {
    // Selects machine_model rows by id; the machines of each model are attached afterwards.
    final String _sql = "SELECT * from machine_model WHERE id =? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ModelWithMachines>>() {
      @Override
      public List<ModelWithMachines> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The first pass creates one empty list per distinct model id, keyed by id, so
            // repeated ids share one list.
            final LongSparseArray<ArrayList<Machine>> _collectionMachines = new LongSparseArray<ArrayList<Machine>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionMachines.containsKey(_tmpKey)) {
                _collectionMachines.put(_tmpKey, new ArrayList<Machine>());
              }
            }
            // Rewinds to before the first row so the second pass starts again at row 0.
            _cursor.moveToPosition(-1);
            // Fills every list with one batched query before any result object is built.
            __fetchRelationshipmachineAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityMachine(_collectionMachines);
            final List<ModelWithMachines> _result = new ArrayList<ModelWithMachines>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ModelWithMachines _item;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final MachineModel _tmpMachineModel = new MachineModel(_tmpName);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _tmpMachineModel.setId(_tmpId);
              final ArrayList<Machine> _tmpMachinesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Every key was added in the first pass, so this never yields null; a model with no
              // machines gets an empty list.
              _tmpMachinesCollection = _collectionMachines.get(_tmpKey_1);
              _item = new ModelWithMachines(_tmpMachineModel,_tmpMachinesCollection);
              _result.add(_item);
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

  // Appends each machine to the list stored under its modelId in _map; an empty map returns at
  // once without running a query.
  private void __fetchRelationshipmachineAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityMachine(
      final LongSparseArray<ArrayList<Machine>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: RelationUtil splits the map into smaller chunks and calls
    // this method on each, so every query stays under Room's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipmachineAscomTelrilinCqminiCustomGameDataLocalDataSourceRoomEntityMachine(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`idNumber`,`firmware`,`clayCount`,`modelId`,`id` FROM `machine` WHERE `modelId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key; e.g. keys 2, 5 and 9 give IN (?,?,?), bound to 2, 5 and 9 in keyAt
    // order.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "modelId");
      // Without a modelId column no row can be matched to a model, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows with a NULL modelId belong to no model and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Machine> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // The modelId index doubles as the one readMachine needs, since it is the same column;
          // rows whose key is not in _map are ignored.
          _tmpRelation.add(readMachine(_cursor, _itemKeyIndex));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds a Machine from the current row. The caller supplies the modelId index, and the other
  // five columns are looked up by name on every call, so a missing column throws.
  private static Machine readMachine(final Cursor _cursor, final int _cursorIndexOfModelId) {
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "idNumber");
    final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
    final int _cursorIndexOfClayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clayCount");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final int _tmpIdNumber;
    _tmpIdNumber = _cursor.getInt(_cursorIndexOfIdNumber);
    final String _tmpFirmware;
    if (_cursor.isNull(_cursorIndexOfFirmware)) {
      _tmpFirmware = null;
    } else {
      _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
    }
    final int _tmpClayCount;
    _tmpClayCount = _cursor.getInt(_cursorIndexOfClayCount);
    // Held as a Long so a NULL modelId comes back as null rather than 0.
    final Long _tmpModelId;
    if (_cursor.isNull(_cursorIndexOfModelId)) {
      _tmpModelId = null;
    } else {
      _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
    }
    final Machine _item = new Machine(_tmpName,_tmpIdNumber,_tmpFirmware,_tmpClayCount,_tmpModelId);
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
