/*
 * Stores and reads per-slot percentage rows of the level_slot_settings table through one
 * RoomDatabase. The constructor builds the insert, replace, delete and update adapters and two
 * shared SQL statements. Blocking methods wrap one adapter call in a transaction. Coroutine
 * methods instead hand a Callable to CoroutinesRoom.execute, which resumes the Continuation with
 * its result. Reads either map rows back to LevelSlotPercentage objects or join slot rows and
 * attach each slot's percentage. Each shared statement or query acquired is released in a finally
 * block, so a failing call does not hold it.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSlotPercentage;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelSettingsPercentageDao_Impl implements LevelSettingsPercentageDao {
  // Shared by every adapter and statement below; each method begins and ends its transactions on
  // this handle.
  private final RoomDatabase __db;

  // Conflicts abort the statement; used by both insert overloads.
  private final EntityInsertionAdapter<LevelSlotPercentage> __insertionAdapterOfLevelSlotPercentage;

  // Same columns, but a conflicting row is replaced instead of failing; used only by
  // saveLevelSlotPercentage.
  private final EntityInsertionAdapter<LevelSlotPercentage> __insertionAdapterOfLevelSlotPercentage_1;

  private final EntityDeletionOrUpdateAdapter<LevelSlotPercentage> __deletionAdapterOfLevelSlotPercentage;

  private final EntityDeletionOrUpdateAdapter<LevelSlotPercentage> __updateAdapterOfLevelSlotPercentage;

  // Compiled once and reused through acquire/release, not rebuilt per call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSlotPercentage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSlotPercentage;

  public LevelSettingsPercentageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevelSlotPercentage = new EntityInsertionAdapter<LevelSlotPercentage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh row id: an object with id 0
        // becomes a new row, while one with id 12 is stored as 12.
        return "INSERT OR ABORT INTO `level_slot_settings` (`levelSettingsId`,`levelId`,`percentage`,`slotId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelSlotPercentage value) {
        // The two nullable Long fields bind as SQL NULL when absent; percentage, slotId and id are
        // primitives and always bind as numbers.
        if (value.getLevelSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLevelSettingsId());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLevelId());
        }
        stmt.bindLong(3, value.getPercentage());
        stmt.bindLong(4, value.getSlotId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__insertionAdapterOfLevelSlotPercentage_1 = new EntityInsertionAdapter<LevelSlotPercentage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a conflicting row before inserting, so saving an object whose id
        // already exists overwrites that row rather than throwing.
        return "INSERT OR REPLACE INTO `level_slot_settings` (`levelSettingsId`,`levelId`,`percentage`,`slotId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelSlotPercentage value) {
        if (value.getLevelSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLevelSettingsId());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLevelId());
        }
        stmt.bindLong(3, value.getPercentage());
        stmt.bindLong(4, value.getSlotId());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfLevelSlotPercentage = new EntityDeletionOrUpdateAdapter<LevelSlotPercentage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `level_slot_settings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelSlotPercentage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLevelSlotPercentage = new EntityDeletionOrUpdateAdapter<LevelSlotPercentage>(__db) {
      @Override
      public String createQuery() {
        // The trailing WHERE placeholder selects the row by the object's current id.
        return "UPDATE OR ABORT `level_slot_settings` SET `levelSettingsId` = ?,`levelId` = ?,`percentage` = ?,`slotId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelSlotPercentage value) {
        if (value.getLevelSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLevelSettingsId());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLevelId());
        }
        stmt.bindLong(3, value.getPercentage());
        stmt.bindLong(4, value.getSlotId());
        stmt.bindLong(5, value.getId());
        // The id is bound twice, as the new value and as the WHERE key; both come from the same
        // getter, so the row keeps its id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfUpdateSlotPercentage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE level_slot_settings set percentage =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSlotPercentage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from level_slot_settings where id =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LevelSlotPercentage obj) {
    // Fails fast if this blocking call is made while a coroutine transaction is active, rather
    // than running in the wrong transaction context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, which is the generated id when the object carried 0.
      long _result = __insertionAdapterOfLevelSlotPercentage.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without setTransactionSuccessful rolls back, so a thrown conflict leaves the table
      // unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LevelSlotPercentage... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects go in one transaction: if any one aborts, none of them are kept.
      __insertionAdapterOfLevelSlotPercentage.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveLevelSlotPercentage(final List<LevelSlotPercentage> slotPercentage,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable in a transaction context; the Callable still opens its own
    // transaction so the whole list commits or rolls back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list inserts nothing and still commits.
          __insertionAdapterOfLevelSlotPercentage_1.insert(slotPercentage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final LevelSlotPercentage obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLevelSlotPercentage.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LevelSlotPercentage obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLevelSlotPercentage.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSlotPercentage(final long percentage, final long id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters are bound before the transaction begins; the statement stays checked out
        // until the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSlotPercentage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, percentage);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so an unknown id changes nothing and raises no
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the statement is returned even when the update
          // throws.
          __preparedStmtOfUpdateSlotPercentage.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSlotPercentage(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSlotPercentage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // Deleting an id with no row removes nothing and completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSlotPercentage.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getLevelSlotPercentageList(final long levelId,
      final Continuation<? super List<LevelSlotPercentage>> continuation) {
    // The argument is matched against the levelSettingsId column.
    final String _sql = "select * from level_slot_settings where levelSettingsId =?";
    // Takes a pooled query with one argument slot; the Callable releases it after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    // Lets cancellation of the calling coroutine be signalled to the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LevelSlotPercentage>>() {
      @Override
      public List<LevelSlotPercentage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name and throw if one is missing, so this select * does not
          // depend on column order.
          final int _cursorIndexOfLevelSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelSettingsId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count so the list does not grow while filling.
          final List<LevelSlotPercentage> _result = new ArrayList<LevelSlotPercentage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LevelSlotPercentage _item;
            final Long _tmpLevelSettingsId;
            // NULL is checked first because getLong would otherwise read it as 0.
            if (_cursor.isNull(_cursorIndexOfLevelSettingsId)) {
              _tmpLevelSettingsId = null;
            } else {
              _tmpLevelSettingsId = _cursor.getLong(_cursorIndexOfLevelSettingsId);
            }
            final Long _tmpLevelId;
            if (_cursor.isNull(_cursorIndexOfLevelId)) {
              _tmpLevelId = null;
            } else {
              _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
            }
            final long _tmpPercentage;
            _tmpPercentage = _cursor.getLong(_cursorIndexOfPercentage);
            final long _tmpSlotId;
            _tmpSlotId = _cursor.getLong(_cursorIndexOfSlotId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Argument order follows the LevelSlotPercentage constructor, not the column order.
            _item = new LevelSlotPercentage(_tmpLevelSettingsId,_tmpLevelId,_tmpPercentage,_tmpSlotId,_tmpId);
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

  @Override
  public Object getSlotsByLevel(final long levelId, final Continuation<? super List<Slot>> continuation) {
    // The inner join drops settings rows whose slotId matches no slot; the filter uses the levelId
    // column of level_slot_settings.
    final String _sql = "select slot.name,slot.id,slot.posX,slot.posY,slot.posZ,slot.machineId,slot.slotNumber,level_slot_settings.percentage from level_slot_settings INNER JOIN slot on slot.id = level_slot_settings.slotId where level_slot_settings.levelId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Slot>>() {
      @Override
      public List<Slot> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position, so these indexes follow the SELECT list: 0 name, 1 id, 2
          // to 4 posX to posZ, 5 machineId, 6 slotNumber, 7 percentage. Reordering the SELECT
          // means updating every index.
          final List<Slot> _result = new ArrayList<Slot>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Slot _item;
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(1);
            final int _tmpPosX;
            _tmpPosX = _cursor.getInt(2);
            final int _tmpPosY;
            _tmpPosY = _cursor.getInt(3);
            final int _tmpPosZ;
            _tmpPosZ = _cursor.getInt(4);
            final Long _tmpMachineId;
            // machineId may be NULL and maps to a null Long rather than 0.
            if (_cursor.isNull(5)) {
              _tmpMachineId = null;
            } else {
              _tmpMachineId = _cursor.getLong(5);
            }
            final int _tmpSlotNumber;
            _tmpSlotNumber = _cursor.getInt(6);
            final long _tmpPercentage;
            _tmpPercentage = _cursor.getLong(7);
            // The constructor takes percentage before slotNumber and id last, unlike the SELECT
            // order.
            _item = new Slot(_tmpName,_tmpPosX,_tmpPosY,_tmpPosZ,_tmpMachineId,_tmpPercentage,_tmpSlotNumber,_tmpId);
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

  // Empty because every column maps to a long, a boxed Long, an int or a String without
  // conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
