/*
 * Stores, updates, deletes and reads `GameMasterTargetDataModel` rows in the
 * `master_target_presentation` table through Room. The blocking `insert`, `update` and `delete`
 * methods run on the caller's thread, each inside its own transaction. `saveAllTargets`,
 * `removeTargets` and `getTargetsForGameByStand` are suspending and hand their work to
 * `CoroutinesRoom.execute` along with the continuation. Every method shares one `RoomDatabase`,
 * and the constructor builds the statement adapters once so calls can reuse them. Reads map each
 * cursor row back into a model, and the row id is set after the model is constructed.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameMasterTargetDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameMasterTargetPresentationDao_Impl implements GameMasterTargetPresentationDao {
  // Database handle that every method uses; each transaction in this class begins and ends on it.
  private final RoomDatabase __db;

  // Conflict strategy ABORT, used only by the two blocking `insert` overloads; a constraint
  // conflict throws before `setTransactionSuccessful`, so `endTransaction` rolls the whole call
  // back.
  private final EntityInsertionAdapter<GameMasterTargetDataModel> __insertionAdapterOfGameMasterTargetDataModel;

  // Same column binding as the ABORT adapter but with REPLACE, used only by `saveAllTargets`, so a
  // row that conflicts is overwritten instead of failing the batch.
  private final EntityInsertionAdapter<GameMasterTargetDataModel> __insertionAdapterOfGameMasterTargetDataModel_1;

  // Deletes match on `id` alone, so only the id of the passed model matters.
  private final EntityDeletionOrUpdateAdapter<GameMasterTargetDataModel> __deletionAdapterOfGameMasterTargetDataModel;

  private final EntityDeletionOrUpdateAdapter<GameMasterTargetDataModel> __updateAdapterOfGameMasterTargetDataModel;

  // One shared DELETE statement for `removeTargets`; it must be acquired and released around each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfRemoveTargets;

  public GameMasterTargetPresentationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameMasterTargetDataModel = new EntityInsertionAdapter<GameMasterTargetDataModel>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns a bound id of 0 into NULL and leaves any other id as is, so id 0
        // stores NULL while id 7 stores 7.
        return "INSERT OR ABORT INTO `master_target_presentation` (`gamePresentationId`,`gameId`,`levelSettingsId`,`targetPosition`,`subSequence`,`setSequence`,`simultaneousTargetSequence`,`machineId`,`slotId`,`machineName`,`delay`,`rotate`,`roll`,`tilt`,`shouldFire`,`moveAllMachines`,`targetScoreTypeId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameMasterTargetDataModel value) {
        // Bind indexes 1 to 18 must follow the column order of the INSERT text above; moving a
        // column in one without the other shifts every later value.
        stmt.bindLong(1, value.getGamePresentationId());
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getLevelSettingsId());
        stmt.bindLong(4, value.getTargetPosition());
        stmt.bindLong(5, value.getSubSequence());
        stmt.bindLong(6, value.getSetSequence());
        stmt.bindLong(7, value.getSimultaneousTargetSequence());
        stmt.bindLong(8, value.getMachineId());
        stmt.bindLong(9, value.getSlotId());
        // `machineName` is the only nullable column and needs an explicit `bindNull`, since
        // `bindString` takes no null.
        if (value.getMachineName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMachineName());
        }
        stmt.bindLong(11, value.getDelay());
        stmt.bindLong(12, value.getRotate());
        stmt.bindLong(13, value.getRoll());
        stmt.bindLong(14, value.getTilt());
        final int _tmp;
        // Booleans are stored as 1 or 0; the read path turns them back with `!= 0`, so any nonzero
        // value reads as true.
        _tmp = value.getShouldFire() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        stmt.bindLong(17, value.getTargetScoreTypeId());
        // The id goes into the `nullif` slot, which makes 0 the "no id yet" value.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__insertionAdapterOfGameMasterTargetDataModel_1 = new EntityInsertionAdapter<GameMasterTargetDataModel>(__db) {
      @Override
      public String createQuery() {
        // Same bindings as the ABORT insert; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `master_target_presentation` (`gamePresentationId`,`gameId`,`levelSettingsId`,`targetPosition`,`subSequence`,`setSequence`,`simultaneousTargetSequence`,`machineId`,`slotId`,`machineName`,`delay`,`rotate`,`roll`,`tilt`,`shouldFire`,`moveAllMachines`,`targetScoreTypeId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameMasterTargetDataModel value) {
        stmt.bindLong(1, value.getGamePresentationId());
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getLevelSettingsId());
        stmt.bindLong(4, value.getTargetPosition());
        stmt.bindLong(5, value.getSubSequence());
        stmt.bindLong(6, value.getSetSequence());
        stmt.bindLong(7, value.getSimultaneousTargetSequence());
        stmt.bindLong(8, value.getMachineId());
        stmt.bindLong(9, value.getSlotId());
        if (value.getMachineName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMachineName());
        }
        stmt.bindLong(11, value.getDelay());
        stmt.bindLong(12, value.getRotate());
        stmt.bindLong(13, value.getRoll());
        stmt.bindLong(14, value.getTilt());
        final int _tmp;
        _tmp = value.getShouldFire() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        stmt.bindLong(17, value.getTargetScoreTypeId());
        stmt.bindLong(18, value.getId());
      }
    };
    this.__deletionAdapterOfGameMasterTargetDataModel = new EntityDeletionOrUpdateAdapter<GameMasterTargetDataModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `master_target_presentation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameMasterTargetDataModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGameMasterTargetDataModel = new EntityDeletionOrUpdateAdapter<GameMasterTargetDataModel>(__db) {
      @Override
      public String createQuery() {
        // The id appears in both SET and WHERE; because both get the same value, an update can
        // never move a row to another id.
        return "UPDATE OR ABORT `master_target_presentation` SET `gamePresentationId` = ?,`gameId` = ?,`levelSettingsId` = ?,`targetPosition` = ?,`subSequence` = ?,`setSequence` = ?,`simultaneousTargetSequence` = ?,`machineId` = ?,`slotId` = ?,`machineName` = ?,`delay` = ?,`rotate` = ?,`roll` = ?,`tilt` = ?,`shouldFire` = ?,`moveAllMachines` = ?,`targetScoreTypeId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameMasterTargetDataModel value) {
        stmt.bindLong(1, value.getGamePresentationId());
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getLevelSettingsId());
        stmt.bindLong(4, value.getTargetPosition());
        stmt.bindLong(5, value.getSubSequence());
        stmt.bindLong(6, value.getSetSequence());
        stmt.bindLong(7, value.getSimultaneousTargetSequence());
        stmt.bindLong(8, value.getMachineId());
        stmt.bindLong(9, value.getSlotId());
        if (value.getMachineName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMachineName());
        }
        stmt.bindLong(11, value.getDelay());
        stmt.bindLong(12, value.getRotate());
        stmt.bindLong(13, value.getRoll());
        stmt.bindLong(14, value.getTilt());
        final int _tmp;
        _tmp = value.getShouldFire() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMoveAllMachines() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        stmt.bindLong(17, value.getTargetScoreTypeId());
        // Index 18 fills `id = ?` in SET and index 19 fills the WHERE clause, both from the same
        // getter.
        stmt.bindLong(18, value.getId());
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfRemoveTargets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every target for one (gameId, levelSettingsId) pair; a pair with no rows deletes
        // nothing and raises no error.
        final String _query = "DELETE from master_target_presentation WHERE gameId =? and levelSettingsId =?";
        return _query;
      }
    };
  }

  // Returns the row id from `insertAndReturnId`; the assertion rejects a call made from inside a
  // suspending transaction, where this blocking path does not belong.
  @Override
  public long insert(final GameMasterTargetDataModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGameMasterTargetDataModel.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All given objects are inserted in one transaction, so an ABORT conflict on any of them rolls
  // back the ones already inserted in this call.
  @Override
  public void insert(final GameMasterTargetDataModel... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameMasterTargetDataModel.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The `true` flag has `CoroutinesRoom.execute` run the callable as a transaction off the caller;
  // an empty list inserts nothing and still commits.
  @Override
  public Object saveAllTargets(final List<GameMasterTargetDataModel> targets,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list atomic: a failure on one target leaves
        // none of the batch stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameMasterTargetDataModel_1.insert(targets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A model whose id matches no row changes nothing and throws nothing.
  @Override
  public void delete(final GameMasterTargetDataModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameMasterTargetDataModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with the model's id; the ABORT clause makes a constraint
  // conflict throw and roll back.
  @Override
  public void update(final GameMasterTargetDataModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGameMasterTargetDataModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending bulk delete that uses the shared statement rather than a new one per call.
  @Override
  public Object removeTargets(final long gameId, final long levelSettingsId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts; `executeUpdateDelete` then reports a
        // row count that this method throws away.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTargets.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, levelSettingsId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release runs in `finally` after `endTransaction`, so the shared statement goes back
          // for reuse even when the delete throws.
          __preparedStmtOfRemoveTargets.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending read of all targets for one game and level settings pair, run without a transaction
  // (`false`) and cancellable through the signal.
  @Override
  public Object getTargetsForGameByStand(final long gameId, final long levelSettingsId,
      final Continuation<? super List<GameMasterTargetDataModel>> continuation) {
    final String _sql = "SELECT * from master_target_presentation WHERE gameId =? and levelSettingsId =?";
    // The query is acquired with room for two arguments, which matches the two `?` placeholders
    // bound next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, levelSettingsId);
    // The signal lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GameMasterTargetDataModel>>() {
      @Override
      public List<GameMasterTargetDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once before the loop; a missing column throws
          // here, before any row is read.
          final int _cursorIndexOfGamePresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePresentationId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfLevelSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelSettingsId");
          final int _cursorIndexOfTargetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPosition");
          final int _cursorIndexOfSubSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "subSequence");
          final int _cursorIndexOfSetSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "setSequence");
          final int _cursorIndexOfSimultaneousTargetSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "simultaneousTargetSequence");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
          final int _cursorIndexOfMachineName = CursorUtil.getColumnIndexOrThrow(_cursor, "machineName");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfRoll = CursorUtil.getColumnIndexOrThrow(_cursor, "roll");
          final int _cursorIndexOfTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "tilt");
          final int _cursorIndexOfShouldFire = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldFire");
          final int _cursorIndexOfMoveAllMachines = CursorUtil.getColumnIndexOrThrow(_cursor, "moveAllMachines");
          final int _cursorIndexOfTargetScoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScoreTypeId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized from the row count; no matches gives an empty list, never null.
          final List<GameMasterTargetDataModel> _result = new ArrayList<GameMasterTargetDataModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpGamePresentationId;
            _tmpGamePresentationId = _cursor.getLong(_cursorIndexOfGamePresentationId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final long _tmpLevelSettingsId;
            _tmpLevelSettingsId = _cursor.getLong(_cursorIndexOfLevelSettingsId);
            final int _tmpTargetPosition;
            _tmpTargetPosition = _cursor.getInt(_cursorIndexOfTargetPosition);
            final int _tmpSubSequence;
            _tmpSubSequence = _cursor.getInt(_cursorIndexOfSubSequence);
            final int _tmpSetSequence;
            _tmpSetSequence = _cursor.getInt(_cursorIndexOfSetSequence);
            final int _tmpSimultaneousTargetSequence;
            _tmpSimultaneousTargetSequence = _cursor.getInt(_cursorIndexOfSimultaneousTargetSequence);
            final long _tmpMachineId;
            _tmpMachineId = _cursor.getLong(_cursorIndexOfMachineId);
            final long _tmpSlotId;
            _tmpSlotId = _cursor.getLong(_cursorIndexOfSlotId);
            final String _tmpMachineName;
            // A NULL `machineName` is checked first so the model gets null rather than whatever
            // `getString` would return.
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
            // Example: a stored 1 becomes true, and 0 becomes false.
            _tmpShouldFire = _tmp != 0;
            final boolean _tmpMoveAllMachines;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMoveAllMachines);
            _tmpMoveAllMachines = _tmp_1 != 0;
            final long _tmpTargetScoreTypeId;
            _tmpTargetScoreTypeId = _cursor.getLong(_cursorIndexOfTargetScoreTypeId);
            // The constructor takes every column except `id`, so the id has to be read and set
            // afterwards or each model would keep its default id.
            final GameMasterTargetDataModel _item = new GameMasterTargetDataModel(_tmpGamePresentationId,_tmpGameId,_tmpLevelSettingsId,_tmpTargetPosition,_tmpSubSequence,_tmpSetSequence,_tmpSimultaneousTargetSequence,_tmpMachineId,_tmpSlotId,_tmpMachineName,_tmpDelay,_tmpRotate,_tmpRoll,_tmpTilt,_tmpShouldFire,_tmpMoveAllMachines,_tmpTargetScoreTypeId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in `finally`, on both the success path and
          // the exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps to a primitive, a boolean stored as an
  // integer, or a String, so no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
