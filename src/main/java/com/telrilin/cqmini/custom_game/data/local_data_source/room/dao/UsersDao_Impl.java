/*
 * Implements UsersDao over a RoomDatabase, with blocking insert, delete and update calls and
 * suspending calls that create, update, remove, count games for and list users. Every operation
 * runs in its own beginTransaction, setTransactionSuccessful, endTransaction block, so a thrown
 * exception leaves no partial write. Reusable statements built once in the constructor hold the
 * SQL. The bindUser helper fills positions 1 to 4 in the same column order for both inserts and
 * updates. Suspending calls hand their work to CoroutinesRoom.execute on the transaction path,
 * while blocking calls first assert that they are not running inside a suspending transaction.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user table (written in Room's generated form; no annotation processor runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDao_Impl implements UsersDao {
  // All adapters and shared statements are bound to this database, and every method brackets its
  // work in this database's transaction calls.
  private final RoomDatabase __db;

  // Insert with OR ABORT, used by both insert overloads: a key conflict throws, and because
  // setTransactionSuccessful is then skipped, the surrounding transaction is rolled back.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Insert with OR REPLACE, used only by createUser: an existing row with the same id is deleted
  // and the new one is written in its place.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_1;

  // Deletes by id only, so the other User fields need not match the stored row.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Update with OR ABORT, used by update: a constraint conflict throws instead of replacing
  // anything.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Update with OR REPLACE, used by updateUser: if the new values conflict with another row, that
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser_1;

  // Delete-by-id statement that removeUser acquires and releases on each call.
  private final SharedSQLiteStatement __preparedStmtOfRemoveUser;

  // Increment statement that updateTotalGamePlayed acquires and releases on each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalGamePlayed;

  // Builds every adapter and shared statement once. Each holds only its SQL text and a binder, and
  // Room prepares the statement from createQuery when it is first acquired.
  public UsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a User whose id is 0 leaves the key to the
        // database, while any other id is written as given.
        return "INSERT OR ABORT INTO `user` (`firstName`,`lastName`,`gamePlayed`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    this.__insertionAdapterOfUser_1 = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the abort insert; only the conflict clause differs. For
        // example, inserting id 7 when id 7 already exists replaces that row.
        return "INSERT OR REPLACE INTO `user` (`firstName`,`lastName`,`gamePlayed`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Binds only the key; a User whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Position 4 sets id to the same value that position 5 matches on, so the key never
        // changes. If no row has that id, nothing is updated.
        return "UPDATE OR ABORT `user` SET `firstName` = ?,`lastName` = ?,`gamePlayed` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfUser_1 = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `user` SET `firstName` = ?,`lastName` = ?,`gamePlayed` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfRemoveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from user WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalGamePlayed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment happens inside SQL, so no read is needed first: a row with gamePlayed 4
        // becomes 5, and an unknown id changes nothing.
        final String _query = "UPDATE user SET gamePlayed = (gamePlayed + 1) WHERE id =?";
        return _query;
      }
    };
  }

  // Fills positions 1 to 4 in the order firstName, lastName, gamePlayed, id, which must match the
  // column lists of both inserts and both updates. Null names go through bindNull because
  // bindString does not accept null.
  private static void bindUser(SupportSQLiteStatement stmt, User value) {
    if (value.getFirstName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getFirstName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLastName());
    }
    stmt.bindLong(3, value.getGamePlayed());
    stmt.bindLong(4, value.getId());
  }

  // Returns the row id SQLite gave the new row. A conflict throws from insertAndReturnId before
  // setTransactionSuccessful runs, so endTransaction rolls the insert back.
  @Override
  public long insert(final User obj) {
    // Fails fast if this blocking call runs from a coroutine context inherited from a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All users are inserted in one transaction, so if any one of them conflicts, none of the batch
  // is kept; an empty array just commits an empty transaction.
  @Override
  public void insert(final User... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspends while CoroutinesRoom.execute runs the insert. Passing true selects Room's transaction
  // path, and the returned Object is either the result or the suspension marker that Kotlin
  // callers await.
  @Override
  public Object createUser(final User newUser, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser_1.insert(newUser);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final User obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the OR ABORT update, unlike updateUser, which uses OR REPLACE. The row count from handle
  // is discarded, so an update that matches no row passes silently.
  @Override
  public void update(final User obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateUser(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUser_1.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by id without loading a User first. The statement is bound before the transaction
  // starts, and the release in the finally block returns it for reuse even when the delete throws.
  @Override
  public Object removeUser(final long userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUser.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Follows the same acquire, bind, execute and release sequence as removeUser, applied to the
  // increment statement.
  @Override
  public Object updateTotalGamePlayed(final long userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalGamePlayed.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTotalGamePlayed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns users with the most games played first. SQLite decides the order of ties, and an empty
  // table yields an empty list.
  @Override
  public Object getAllUsers(final Continuation<? super List<User>> $completion) {
    final String _sql = "SELECT * from user ORDER BY gamePlayed DESC";
    // Pooled query with zero bind arguments; it is released in the inner finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // Reading inside a transaction means every row comes from one consistent state of the
        // table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // rather than reading the wrong field.
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfGamePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePlayed");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized to the row count so the list does not grow while it is filled.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final User _item;
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final int _tmpGamePlayed;
              _tmpGamePlayed = _cursor.getInt(_cursorIndexOfGamePlayed);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              // The arguments follow the User constructor order: firstName, lastName, gamePlayed,
              // id.
              _item = new User(_tmpFirstName,_tmpLastName,_tmpGamePlayed,_tmpId);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped, so a
            // failure during mapping ends it without a commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released even when mapping throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column maps to a String, an int or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
