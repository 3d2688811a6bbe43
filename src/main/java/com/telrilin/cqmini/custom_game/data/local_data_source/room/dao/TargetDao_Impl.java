/*
 * Implements TargetDao over a RoomDatabase, writing Target objects to the target table and reading
 * them back by gameCellId. Adapters built once in the constructor do all the binding. Blocking
 * methods wrap each adapter call in their own transaction. The suspending methods hand a Callable
 * to CoroutinesRoom.execute and deliver the result through the Continuation.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetDao_Impl implements TargetDao {
  private final RoomDatabase __db;

  // Used by both insert overloads with ABORT, so a Target whose id already exists makes the insert
  // throw.
  private final EntityInsertionAdapter<Target> __insertionAdapterOfTarget;

  // Same binding but with REPLACE, used only when saving a whole list so that stored ids are
  // overwritten.
  private final EntityInsertionAdapter<Target> __insertionAdapterOfTarget_1;

  private final EntityDeletionOrUpdateAdapter<Target> __deletionAdapterOfTarget;

  private final EntityDeletionOrUpdateAdapter<Target> __updateAdapterOfTarget;

  public TargetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTarget = new EntityInsertionAdapter<Target>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0 so a key is assigned, and stores any other id as
        // given.
        return "INSERT OR ABORT INTO `target` (`delay`,`gameCellId`,`targetScoreTypeId`,`repeatCount`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Target value) {
        stmt.bindLong(1, value.getDelay());
        stmt.bindLong(2, value.getGameCellId());
        stmt.bindLong(3, value.getTargetScoreTypeId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__insertionAdapterOfTarget_1 = new EntityInsertionAdapter<Target>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `target` (`delay`,`gameCellId`,`targetScoreTypeId`,`repeatCount`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Target value) {
        stmt.bindLong(1, value.getDelay());
        stmt.bindLong(2, value.getGameCellId());
        stmt.bindLong(3, value.getTargetScoreTypeId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfTarget = new EntityDeletionOrUpdateAdapter<Target>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `target` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Target value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTarget = new EntityDeletionOrUpdateAdapter<Target>(__db) {
      @Override
      public String createQuery() {
        // id is bound twice, at index 5 as the new value and at index 6 as the WHERE key, so the
        // row's id stays the same.
        return "UPDATE OR ABORT `target` SET `delay` = ?,`gameCellId` = ?,`targetScoreTypeId` = ?,`repeatCount` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Target value) {
        stmt.bindLong(1, value.getDelay());
        stmt.bindLong(2, value.getGameCellId());
        stmt.bindLong(3, value.getTargetScoreTypeId());
        stmt.bindLong(4, value.getRepeatCount());
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final Target obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the stored row's id. A duplicate id throws, and because setTransactionSuccessful
      // is skipped, the insert is rolled back.
      long _result = __insertionAdapterOfTarget.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Target... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole array, so a single failure discards every row from this
      // call.
      __insertionAdapterOfTarget.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveTargetsList(final List<Target> targets,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction with REPLACE. For example, a list holding
          // ids 0 and 4 adds one new row and replaces row 4. An empty list commits nothing.
          __insertionAdapterOfTarget_1.insert(targets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final Target obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting an unknown Target passes without error.
      __deletionAdapterOfTarget.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Target obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id; a Target with no stored row changes nothing.
      __updateAdapterOfTarget.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getListOfRawTargets(final long gameCellId,
      final Continuation<? super List<Target>> $completion) {
    // Returns every target in the cell, highest id first.
    final String _sql = "SELECT * from target WHERE gameCellId =? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameCellId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Target>>() {
      @Override
      public List<Target> call() throws Exception {
        // false: the rows are read without a surrounding transaction, and the query is released in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfGameCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCellId");
          final int _cursorIndexOfTargetScoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetScoreTypeId");
          final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count; a cell with no targets gives an empty list.
          final List<Target> _result = new ArrayList<Target>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Target _item;
            final int _tmpDelay;
            _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
            final long _tmpGameCellId;
            _tmpGameCellId = _cursor.getLong(_cursorIndexOfGameCellId);
            final long _tmpTargetScoreTypeId;
            _tmpTargetScoreTypeId = _cursor.getLong(_cursorIndexOfTargetScoreTypeId);
            final long _tmpRepeatCount;
            _tmpRepeatCount = _cursor.getLong(_cursorIndexOfRepeatCount);
            // The Target constructor takes no id, so the id is read separately and applied with
            // setId.
            _item = new Target(_tmpDelay,_tmpGameCellId,_tmpTargetScoreTypeId,_tmpRepeatCount);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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

  // Empty, because every target column maps directly to a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
