/*
 * Stores and loads GameTargetDataModel rows in the `target_presentation` table for the Room
 * database passed to the constructor. Each row holds one target's placement and machine settings
 * within a game presentation, plus a hit count and a thrown flag. The constructor builds reusable
 * statement holders once, and every write method runs its statement between beginTransaction and
 * endTransaction, calling setTransactionSuccessful only after the statement returns. The methods
 * without a Continuation parameter block on the caller's thread, while the methods with one hand a
 * Callable to CoroutinesRoom.execute. The single query maps result columns back into models by
 * name, and booleans travel as the integers 1 and 0 in both directions.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one database handle and seven statement holders, all created in the constructor and reused
 * by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameTargetPresentationDao_Impl implements GameTargetPresentationDao {
  // Every adapter and shared statement below is bound to this database, and each method opens and
  // closes its own transaction on it.
  private final RoomDatabase __db;

  // With INSERT OR ABORT, an id conflict makes the statement throw, so the surrounding transaction
  // ends without success and nothing is committed; both insert overloads use this adapter.
  private final EntityInsertionAdapter<GameTargetDataModel> __insertionAdapterOfGameTargetDataModel;

  // This is the REPLACE-on-conflict insert, and only saveAllTargets uses it.
  private final EntityInsertionAdapter<GameTargetDataModel> __insertionAdapterOfGameTargetDataModel_1;

  // This adapter deletes by primary key alone, so only the model's id matters.
  private final EntityDeletionOrUpdateAdapter<GameTargetDataModel> __deletionAdapterOfGameTargetDataModel;

  // This adapter rewrites every column of the row whose id matches the model's id.
  private final EntityDeletionOrUpdateAdapter<GameTargetDataModel> __updateAdapterOfGameTargetDataModel;

  // Each SharedSQLiteStatement compiles its SQL once and lends it out through acquire(), and
  // release() must return it after every use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTargetHits;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTargetThrown;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTarget;

  public GameTargetPresentationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameTargetDataModel = new EntityInsertionAdapter<GameTargetDataModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign a new row id; a
        // nonzero id is stored exactly as given.
        return "INSERT OR ABORT INTO `target_presentation` (`id`,`gamePresentationId`,`setSequence`,`simultaneousTargetSequence`,`machineId`,`slotNumber`,`machineName`,`delay`,`rotate`,`roll`,`tilt`,`shouldFire`,`isCompetitionMode`,`moveAllMachines`,`targetScoreTypeId`,`masterTargetId`,`targetsHit`,`targetsThrown`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTargetDataModel value) {
        // The bind positions follow the column list in createQuery, so a column added to the SQL
        // needs a matching bind at the same index here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGamePresentationId());
        stmt.bindLong(3, value.getSetSequence());
        stmt.bindLong(4, value.getSimultaneousTargetSequence());
        stmt.bindLong(5, value.getMachineId());
        stmt.bindLong(6, value.getSlotNumber());
        // machineName is the only nullable column; a null name is stored as SQL NULL and read back
        // as null.
        if (value.getMachineName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMachineName());
        }
        stmt.bindLong(8, value.getDelay());
        stmt.bindLong(9, value.getRotate());
        stmt.bindLong(10, value.getRoll());
        stmt.bindLong(11, value.getTilt());
        // Boolean fields are stored as 1 or 0, and the reading code treats any nonzero value as
        // true.
        final int _tmp = value.getShouldFire() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.isCompetitionMode() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getTargetScoreTypeId());
        stmt.bindLong(16, value.getMasterTargetId());
        stmt.bindLong(17, value.getTargetsHit());
        final int _tmp_3 = value.getTargetsThrown() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
      }
    };
    this.__insertionAdapterOfGameTargetDataModel_1 = new EntityInsertionAdapter<GameTargetDataModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose id already exists is removed and the new values are written
        // in its place; an id of 0 still becomes NULL, so such a model always gets a fresh row.
        return "INSERT OR REPLACE INTO `target_presentation` (`id`,`gamePresentationId`,`setSequence`,`simultaneousTargetSequence`,`machineId`,`slotNumber`,`machineName`,`delay`,`rotate`,`roll`,`tilt`,`shouldFire`,`isCompetitionMode`,`moveAllMachines`,`targetScoreTypeId`,`masterTargetId`,`targetsHit`,`targetsThrown`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTargetDataModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGamePresentationId());
        stmt.bindLong(3, value.getSetSequence());
        stmt.bindLong(4, value.getSimultaneousTargetSequence());
        stmt.bindLong(5, value.getMachineId());
        stmt.bindLong(6, value.getSlotNumber());
        if (value.getMachineName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMachineName());
        }
        stmt.bindLong(8, value.getDelay());
        stmt.bindLong(9, value.getRotate());
        stmt.bindLong(10, value.getRoll());
        stmt.bindLong(11, value.getTilt());
        final int _tmp = value.getShouldFire() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.isCompetitionMode() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getTargetScoreTypeId());
        stmt.bindLong(16, value.getMasterTargetId());
        stmt.bindLong(17, value.getTargetsHit());
        final int _tmp_3 = value.getTargetsThrown() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
      }
    };
    this.__deletionAdapterOfGameTargetDataModel = new EntityDeletionOrUpdateAdapter<GameTargetDataModel>(__db) {
      @Override
      public String createQuery() {
        // A model whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `target_presentation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTargetDataModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGameTargetDataModel = new EntityDeletionOrUpdateAdapter<GameTargetDataModel>(__db) {
      @Override
      public String createQuery() {
        // SET also writes `id`, but position 19 binds the same id used in the WHERE clause, so the
        // key itself never changes.
        return "UPDATE OR ABORT `target_presentation` SET `id` = ?,`gamePresentationId` = ?,`setSequence` = ?,`simultaneousTargetSequence` = ?,`machineId` = ?,`slotNumber` = ?,`machineName` = ?,`delay` = ?,`rotate` = ?,`roll` = ?,`tilt` = ?,`shouldFire` = ?,`isCompetitionMode` = ?,`moveAllMachines` = ?,`targetScoreTypeId` = ?,`masterTargetId` = ?,`targetsHit` = ?,`targetsThrown` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTargetDataModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGamePresentationId());
        stmt.bindLong(3, value.getSetSequence());
        stmt.bindLong(4, value.getSimultaneousTargetSequence());
        stmt.bindLong(5, value.getMachineId());
        stmt.bindLong(6, value.getSlotNumber());
        if (value.getMachineName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMachineName());
        }
        stmt.bindLong(8, value.getDelay());
        stmt.bindLong(9, value.getRotate());
        stmt.bindLong(10, value.getRoll());
        stmt.bindLong(11, value.getTilt());
        final int _tmp = value.getShouldFire() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.isCompetitionMode() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getTargetScoreTypeId());
        stmt.bindLong(16, value.getMasterTargetId());
        stmt.bindLong(17, value.getTargetsHit());
        final int _tmp_3 = value.getTargetsThrown() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // Position 19 is the WHERE key and receives the same value as position 1.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfUpdateTargetHits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only targetsHit changes here; every other column of the row stays untouched.
        final String _query = "UPDATE target_presentation SET targetsHit =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTargetThrown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE target_presentation SET targetsThrown =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTarget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders are, in order, delay, rotate, roll, tilt, shouldFire,
        // moveAllMachines, slotNumber and then the id in the WHERE clause; updateTarget binds in
        // exactly this order.
        final String _query = "UPDATE target_presentation Set delay =?, rotate =?, roll =?, tilt =?, shouldFire =?, moveAllMachines =?, slotNumber =? where id =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final GameTargetDataModel obj) {
    // This check stops a blocking call from being made inside a coroutine-driven transaction, and
    // it runs before the blocking transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The return value is the row id of the inserted row; for a model with id 0, that is the id
      // SQLite generated.
      long _result = __insertionAdapterOfGameTargetDataModel.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw, setTransactionSuccessful was skipped, so endTransaction rolls back
      // instead of committing.
      __db.endTransaction();
    }
  }

  // All the models go in within one transaction, so a conflict on any of them rolls back the whole
  // batch; an empty array writes nothing.
  @Override
  public void insert(final GameTargetDataModel... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameTargetDataModel.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveAllTargets(final List<GameTargetDataModel> targets,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room that the work is a transaction, so the callable runs on Room's
    // transaction executor rather than on the caller's coroutine thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike insert(), this insert replaces existing rows that share an id, and the whole
          // list commits or fails together.
          __insertionAdapterOfGameTargetDataModel_1.insert(targets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final GameTargetDataModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows that handle returns is discarded, so a missing row goes
      // unnoticed.
      __deletionAdapterOfGameTargetDataModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GameTargetDataModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded here as well.
      __updateAdapterOfGameTargetDataModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateTargetHits(final int targetHit, final long targetId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is borrowed and bound before the transaction begins, and the finally block
        // gives it back even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTargetHits.acquire();
        int _argIndex = 1;
        // The given value overwrites the stored count rather than adding to it; for example,
        // updateTargetHits(3, 42) leaves row 42 with targetsHit = 3 whatever it held before.
        _stmt.bindLong(_argIndex, targetHit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, targetId);
        __db.beginTransaction();
        try {
          // An id with no matching row changes zero rows and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTargetHits.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateTargetThrown(final boolean targetsThrown, final long targetId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTargetThrown.acquire();
        int _argIndex = 1;
        // The boolean is converted to 1 or 0 to match how the insert adapters store targetsThrown.
        final int _tmp = targetsThrown ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, targetId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTargetThrown.release(_stmt);
        }
      }
    }, continuation);
  }

  // targetId comes first in the parameter list but is bound last, because its placeholder sits in
  // the WHERE clause after the seven SET values.
  @Override
  public Object updateTarget(final long targetId, final int delay, final int rotation, final int roll,
      final int tilt, final boolean isShouldFire, final boolean isMoveAll, final long slotNumber,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTarget.acquire();
        int _argIndex = 1;
        // The binds follow the placeholder order of the SQL, not the parameter order; for example,
        // updateTarget(7, 100, 90, 0, 15, true, false, 2) binds 100, 90, 0, 15, 1, 0, 2, 7.
        _stmt.bindLong(_argIndex, delay);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, rotation);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, roll);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, tilt);
        _argIndex = 5;
        final int _tmp = isShouldFire ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 6;
        final int _tmp_1 = isMoveAll ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 7;
        // slotNumber is the only SET value passed as a long; the other numbers are int values
        // widened for bindLong.
        _stmt.bindLong(_argIndex, slotNumber);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, targetId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTarget.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTargetsForGameByStand(final long gamePresentationId,
      final Continuation<? super List<GameTargetDataModel>> continuation) {
    // The query has no ORDER BY, so the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * from target_presentation WHERE gamePresentationId =?";
    // The query object comes from Room's pool with one argument slot, and the finally block below
    // releases it after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gamePresentationId);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a plain read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameTargetDataModel>>() {
      @Override
      public List<GameTargetDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, and a missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGamePresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePresentationId");
          final int _cursorIndexOfSetSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "setSequence");
          final int _cursorIndexOfSimultaneousTargetSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "simultaneousTargetSequence");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
          final int _cursorIndexOfSlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "slotNumber");
          final int _cursorIndexOfMachineName = CursorUtil.getColumnIndexOrThrow(_cursor, "machineName");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "roll");
          final int _cursorIndexOfTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "tilt");
          final int _cursorIndexOfShouldFire = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFire");
          final int _cursorIndexOfIsCompetitionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompetitionMode");
          final int _cursorIndexOfMoveAllMachines = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAllMachines");
          final int _cursorIndexOfTargetScoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScoreTypeId");
          final int _cursorIndexOfMasterTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterTargetId");
          final int _cursorIndexOfTargetsHit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetsHit");
          final int _cursorIndexOfTargetsThrown = CursorUtil.getColumnIndexOrThrow(_cursor, "targetsThrown");
          // The list is presized to the row count, so a presentation with no targets yields an
          // empty list rather than null.
          final List<GameTargetDataModel> _result = new ArrayList<GameTargetDataModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameTargetDataModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGamePresentationId;
            _tmpGamePresentationId = _cursor.getLong(_cursorIndexOfGamePresentationId);
            final int _tmpSetSequence;
            _tmpSetSequence = _cursor.getInt(_cursorIndexOfSetSequence);
            final int _tmpSimultaneousTargetSequence;
            _tmpSimultaneousTargetSequence = _cursor.getInt(_cursorIndexOfSimultaneousTargetSequence);
            final long _tmpMachineId;
            _tmpMachineId = _cursor.getLong(_cursorIndexOfMachineId);
            final long _tmpSlotNumber;
            _tmpSlotNumber = _cursor.getLong(_cursorIndexOfSlotNumber);
            final String _tmpMachineName;
            // SQL NULL is checked first so that a missing name comes back as null instead of
            // passing through getString.
            if (_cursor.isNull(_cursorIndexOfMachineName)) {
              _tmpMachineName = null;
            } else {
              _tmpMachineName = _cursor.getString(_cursorIndexOfMachineName);
            }
            final int _tmpDelay;
            _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final int _tmpRoll;
            _tmpRoll = _cursor.getInt(_cursorIndexOfRoll);
            final int _tmpTilt;
            _tmpTilt = _cursor.getInt(_cursorIndexOfTilt);
            final boolean _tmpShouldFire;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldFire);
            // Any nonzero stored value reads as true, so a stored 2 would also become true.
            _tmpShouldFire = _tmp != 0;
            final boolean _tmpIsCompetitionMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompetitionMode);
            _tmpIsCompetitionMode = _tmp_1 != 0;
            final boolean _tmpMoveAllMachines;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMoveAllMachines);
            _tmpMoveAllMachines = _tmp_2 != 0;
            final long _tmpTargetScoreTypeId;
            _tmpTargetScoreTypeId = _cursor.getLong(_cursorIndexOfTargetScoreTypeId);
            final long _tmpMasterTargetId;
            _tmpMasterTargetId = _cursor.getLong(_cursorIndexOfMasterTargetId);
            final int _tmpTargetsHit;
            _tmpTargetsHit = _cursor.getInt(_cursorIndexOfTargetsHit);
            final boolean _tmpTargetsThrown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTargetsThrown);
            _tmpTargetsThrown = _tmp_3 != 0;
            // The arguments follow the table's column order, which must match the parameter order
            // of GameTargetDataModel's constructor.
            _item = new GameTargetDataModel(_tmpId,_tmpGamePresentationId,_tmpSetSequence,_tmpSimultaneousTargetSequence,_tmpMachineId,_tmpSlotNumber,_tmpMachineName,_tmpDelay,_tmpRotate,_tmpRoll,_tmpTilt,_tmpShouldFire,_tmpIsCompetitionMode,_tmpMoveAllMachines,_tmpTargetScoreTypeId,_tmpMasterTargetId,_tmpTargetsHit,_tmpTargetsThrown);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement goes back to Room's pool only after the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because every column maps directly to a primitive or a String, with no type
  // converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
