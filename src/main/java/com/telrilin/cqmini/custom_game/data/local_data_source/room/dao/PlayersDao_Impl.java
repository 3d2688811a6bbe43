/*
 * Reads and writes rows of the SQLite `player` table through Room, and implements PlayersDao on
 * top of one RoomDatabase. The constructor builds every SQL adapter and shared statement once, and
 * the methods reuse them for the life of the object. insert, delete and update block the calling
 * thread and wrap their work in a transaction. The Continuation-taking methods pass a Callable to
 * CoroutinesRoom.execute, which runs the SQL and resumes the caller with the result. Each shared
 * statement is acquired, bound, run inside a transaction and then released in a finally block, and
 * getPlayers joins the `user` table to read each player's names.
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

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field below is final and set in the constructor, so all the SQL text is fixed when the
 * object is created and each method only binds values and runs statements.
 */
@SuppressWarnings("unchecked")
public final class PlayersDao_Impl implements PlayersDao {
  /**
   * The only connection used here: every transaction, query and CoroutinesRoom.execute call goes
   * through this database.
   */
  private final RoomDatabase db;

  /**
   * Inserts with INSERT OR ABORT and is used by both insert overloads, so a row that violates a
   * constraint throws instead of overwriting an existing row.
   */
  private final EntityInsertionAdapter<Player> __insertionAdapterOfPlayer;

  /**
   * Deletes by id alone, so only the id of the Player passed in matters; its other fields are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Player> __deletionAdapterOfPlayer;

  /**
   * Rewrites all seventeen columns of the row whose id matches, so every field of the Player
   * passed in is written, including ones the caller did not change.
   */
  private final EntityDeletionOrUpdateAdapter<Player> __updateAdapterOfPlayer;

  /**
   * A SharedSQLiteStatement is compiled once and handed out by acquire; each acquire below is
   * paired with a release in a finally block so the statement can be reused after a failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemovePlayer;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedLevelId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLevelChanged;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShowScore;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalTargetCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTargetsThrownCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateScoreAndTargetsThrown;

  /**
   * A second insertion adapter that uses INSERT OR REPLACE; only createPlayer uses it, so that
   * path overwrites a conflicting row where insert would throw.
   */
  private final EntityInsertionAdapter<Player> __insertionAdapterOfPlayer_1;

  public PlayersDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPlayer = new EntityInsertionAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new Player with id 0 is not stored
        // under the literal key 0, while any other id, such as 7, is stored as given.
        return "INSERT OR ABORT INTO `player` (`id`,`position`,`currentPresentationId`,`userId`,`gameId`,`levelId`,`color`,`isShowScore`,`targetsCount`,`targetsThrown`,`score`,`currentGamePosition`,`currentSubGamePosition`,`currentRoundSubPosition`,`isLevelChanged`,`firstName`,`lastName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        // Placeholder numbers must follow the column list above: 1 is id, 2 is position and so on
        // up to 17 for lastName; a mismatch would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Position, currentPresentationId and levelId are boxed and may be null; they are bound as
        // SQL NULL because unboxing a null Integer or Long would throw NullPointerException.
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPosition());
        }
        if (value.getCurrentPresentationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCurrentPresentationId());
        }
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getGameId());
        if (value.getLevelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevelId());
        }
        stmt.bindLong(7, value.getColor());
        // SQLite has no boolean type, so flags are stored as 1 or 0; getPlayers reads any nonzero
        // value back as true.
        final int _tmp = value.isShowScore() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getTargetsCount());
        stmt.bindLong(10, value.getTargetsThrown());
        stmt.bindLong(11, value.getScore());
        stmt.bindLong(12, value.getCurrentGamePosition());
        stmt.bindLong(13, value.getCurrentSubGamePosition());
        stmt.bindLong(14, value.getCurrentRoundSubPosition());
        final int _tmp_1 = value.isLevelChanged() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        // Names are nullable strings and go to placeholders 16 and 17, with null written as SQL
        // NULL.
        if (value.getFirstName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastName());
        }
      }
    };
    this.__deletionAdapterOfPlayer = new EntityDeletionOrUpdateAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means a Player whose id is not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `player` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlayer = new EntityDeletionOrUpdateAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // The SET clause writes id as well, but placeholders 1 and 18 both receive the same
        // getId(), so the key of the row is left unchanged.
        return "UPDATE OR ABORT `player` SET `id` = ?,`position` = ?,`currentPresentationId` = ?,`userId` = ?,`gameId` = ?,`levelId` = ?,`color` = ?,`isShowScore` = ?,`targetsCount` = ?,`targetsThrown` = ?,`score` = ?,`currentGamePosition` = ?,`currentSubGamePosition` = ?,`currentRoundSubPosition` = ?,`isLevelChanged` = ?,`firstName` = ?,`lastName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        stmt.bindLong(1, value.getId());
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPosition());
        }
        if (value.getCurrentPresentationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCurrentPresentationId());
        }
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getGameId());
        if (value.getLevelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevelId());
        }
        stmt.bindLong(7, value.getColor());
        final int _tmp = value.isShowScore() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getTargetsCount());
        stmt.bindLong(10, value.getTargetsThrown());
        stmt.bindLong(11, value.getScore());
        stmt.bindLong(12, value.getCurrentGamePosition());
        stmt.bindLong(13, value.getCurrentSubGamePosition());
        stmt.bindLong(14, value.getCurrentRoundSubPosition());
        final int _tmp_1 = value.isLevelChanged() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getFirstName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastName());
        }
        // Placeholder 18 is the WHERE key; if no row has this id, the update changes nothing and
        // does not fail.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfRemovePlayer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both gameId and id must match, so a player id passed together with the wrong game
        // removes no row.
        final String _query = "DELETE from player WHERE gameId = ? and id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedLevelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // levelId is bound as a plain long, so this statement cannot set the column back to NULL.
        final String _query = "UPDATE player SET levelId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE player SET position = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLevelChanged = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the flag as 1 or 0, bound by updateIsLevelChanged.
        final String _query = "UPDATE player SET isLevelChanged =? where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShowScore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE player SET isShowScore = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalTargetCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides setting targetsCount, this resets progress: score, targetsThrown and
        // currentGamePosition become 0 and currentSubGamePosition becomes 1, while
        // currentRoundSubPosition is left as it was. Example: a row with score 40 and
        // targetsThrown 5 becomes targetsCount 10, score 0, targetsThrown 0 after a call with 10.
        final String _query = "UPDATE player SET targetsCount =?, score = 0, targetsThrown = 0, currentGamePosition = 0, currentSubGamePosition = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTargetsThrownCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only targetsThrown; score and positions are left as they are.
        final String _query = "UPDATE player SET  targetsThrown = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScoreAndTargetsThrown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is score, targetsThrown, currentSubGamePosition,
        // currentRoundSubPosition, currentGamePosition, id, which differs from the parameter order
        // of updateScoreAndTargetsThrown; its binding follows this SQL order.
        final String _query = "UPDATE player SET score =?, targetsThrown =?, currentSubGamePosition =?,currentRoundSubPosition =? ,currentGamePosition =? WHERE id =?";
        return _query;
      }
    };
    this.__insertionAdapterOfPlayer_1 = new EntityInsertionAdapter<Player>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif(?, 0) id handling as the first insertion adapter, but a
        // conflicting row is deleted and replaced instead of aborting the insert.
        return "INSERT OR REPLACE INTO `player` (`id`,`position`,`currentPresentationId`,`userId`,`gameId`,`levelId`,`color`,`isShowScore`,`targetsCount`,`targetsThrown`,`score`,`currentGamePosition`,`currentSubGamePosition`,`currentRoundSubPosition`,`isLevelChanged`,`firstName`,`lastName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Player value) {
        stmt.bindLong(1, value.getId());
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPosition());
        }
        if (value.getCurrentPresentationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCurrentPresentationId());
        }
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getGameId());
        if (value.getLevelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevelId());
        }
        stmt.bindLong(7, value.getColor());
        final int _tmp = value.isShowScore() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getTargetsCount());
        stmt.bindLong(10, value.getTargetsThrown());
        stmt.bindLong(11, value.getScore());
        stmt.bindLong(12, value.getCurrentGamePosition());
        stmt.bindLong(13, value.getCurrentSubGamePosition());
        stmt.bindLong(14, value.getCurrentRoundSubPosition());
        final int _tmp_1 = value.isLevelChanged() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getFirstName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastName());
        }
      }
    };
  }

  /**
   * Returns the row id of the inserted row from insertAndReturnId. The insert is committed only if
   * setTransactionSuccessful is reached; an exception skips it, so endTransaction rolls the insert
   * back.
   */
  @Override
  public long insert(final Player obj) {
    // Fails fast if this blocking call is made inside a suspending transaction, where running on
    // the calling thread could deadlock or escape that transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfPlayer.insertAndReturnId(obj);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insert(final Player... obj) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfPlayer.insert(obj);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Removes the row with this Player's id inside a transaction; a missing row is a silent no-op.
   */
  @Override
  public void delete(final Player obj) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfPlayer.handle(obj);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * The count of changed rows from handle is discarded, so callers cannot tell whether any row
   * matched the id.
   */
  @Override
  public void update(final Player obj) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__updateAdapterOfPlayer.handle(obj);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * The Object return type and the Continuation parameter are the Java form of a Kotlin suspend
   * function; the true flag makes CoroutinesRoom.execute treat the Callable as a write that runs
   * in a transaction.
   */
  @Override
  public Object removePlayer(final long gameId, final long playerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Values are bound before the transaction begins; release comes after endTransaction in
        // the finally block, so the statement returns for reuse whether the delete succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePlayer.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          // The count of deleted rows is ignored; deleting a player that does not exist completes
          // normally.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfRemovePlayer.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Parameter order levelId then playerId matches the placeholder order of the SET and WHERE
   * clauses.
   */
  @Override
  public Object updateSelectedLevelId(final long levelId, final long playerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedLevelId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, levelId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateSelectedLevelId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The int position is widened to long for binding; the column receives the same value.
   */
  @Override
  public Object updatePosition(final int position, final long playerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, position);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdatePosition.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same acquire, bind, transaction and release sequence as removePlayer, applied to the
   * isLevelChanged flag.
   */
  @Override
  public Object updateIsLevelChanged(final boolean isLevelChanged, final long playerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLevelChanged.acquire();
        int _argIndex = 1;
        // true is stored as 1 and false as 0, matching the form the adapters write and getPlayers
        // reads.
        final int _tmp = isLevelChanged ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateIsLevelChanged.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes only the isShowScore column of the player with this id, stored as 1 or 0.
   */
  @Override
  public Object updateShowScore(final boolean isShowScore, final long playerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowScore.acquire();
        int _argIndex = 1;
        final int _tmp = isShowScore ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateShowScore.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Despite the single count argument, this call also resets score and progress columns through
   * the SQL of its shared statement.
   */
  @Override
  public Object updateTotalTargetCount(final int targetsCount, final long playerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalTargetCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, targetsCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateTotalTargetCount.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets targetsThrown for one player without touching targetsCount or score.
   */
  @Override
  public Object updateTargetsThrownCount(final int targetsThrown, final long playerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTargetsThrownCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, targetsThrown);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateTargetsThrownCount.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes score and all three position counters of one player in a single UPDATE, so a reader
   * never sees the score changed without the positions.
   */
  @Override
  public Object updateScoreAndTargetsThrown(final long playerId, final int score,
      final int targetsThrown, final int currentGamePosition, final int currentSubGamePosition,
      final int currentRoundSubPosition, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScoreAndTargetsThrown.acquire();
        int _argIndex = 1;
        // Binding follows the SQL order, not the parameter order: currentSubGamePosition goes to
        // 3, currentRoundSubPosition to 4 and currentGamePosition to 5. For example, a call with
        // game 2, sub 3, round 4 binds 3, 4, 2 to placeholders 3, 4, 5.
        _stmt.bindLong(_argIndex, score);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, targetsThrown);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, currentSubGamePosition);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, currentRoundSubPosition);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, currentGamePosition);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, playerId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateScoreAndTargetsThrown.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Unlike insert(Player), this returns no new row id and replaces a conflicting row through the
   * INSERT OR REPLACE adapter.
   */
  @Override
  public Object createPlayer(final Player player, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A Player with id 0 gets a NULL id through nullif; a Player carrying an existing id
          // overwrites that row.
          __insertionAdapterOfPlayer_1.insert(player);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPlayers(final long gameId,
      final Continuation<? super List<Player>> $completion) {
    // The INNER JOIN leaves out any player whose userId has no matching `user` row. Rows are
    // sorted by position, and in SQLite ascending order a NULL position comes before every number.
    final String _sql = "SELECT player.*,user.firstName,user.lastName FROM player INNER join user on user.id=player.userId WHERE gameId = ? ORDER BY position";
    // Takes a pooled query object sized for one argument; it is released in the finally block
    // after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    // Lets cancelling the calling coroutine interrupt the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without wrapping it in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Player>>() {
      @Override
      public List<Player> call() throws Exception {
        // The false argument reads straight from the cursor without copying it first, and no
        // cancellation signal is passed to this call.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws
          // here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCurrentPresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPresentationId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsShowScore = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowScore");
          final int _cursorIndexOfTargetsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetsCount");
          final int _cursorIndexOfTargetsThrown = CursorUtil.getColumnIndexOrThrow(_cursor, "targetsThrown");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCurrentGamePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentGamePosition");
          final int _cursorIndexOfCurrentSubGamePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSubGamePosition");
          final int _cursorIndexOfCurrentRoundSubPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentRoundSubPosition");
          final int _cursorIndexOfIsLevelChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "isLevelChanged");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          // Sized to the cursor's row count, so the list does not have to grow while rows are
          // added.
          final List<Player> _result = new ArrayList<Player>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Player _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpPosition;
            // Nullable columns are checked with isNull first, so a NULL stays null in the Player
            // instead of turning into a number.
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Long _tmpCurrentPresentationId;
            if (_cursor.isNull(_cursorIndexOfCurrentPresentationId)) {
              _tmpCurrentPresentationId = null;
            } else {
              _tmpCurrentPresentationId = _cursor.getLong(_cursorIndexOfCurrentPresentationId);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final Long _tmpLevelId;
            if (_cursor.isNull(_cursorIndexOfLevelId)) {
              _tmpLevelId = null;
            } else {
              _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
            }
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final boolean _tmpIsShowScore;
            final int _tmp;
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsShowScore);
            _tmpIsShowScore = _tmp != 0;
            final int _tmpTargetsCount;
            _tmpTargetsCount = _cursor.getInt(_cursorIndexOfTargetsCount);
            final int _tmpTargetsThrown;
            _tmpTargetsThrown = _cursor.getInt(_cursorIndexOfTargetsThrown);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final int _tmpCurrentGamePosition;
            _tmpCurrentGamePosition = _cursor.getInt(_cursorIndexOfCurrentGamePosition);
            final int _tmpCurrentSubGamePosition;
            _tmpCurrentSubGamePosition = _cursor.getInt(_cursorIndexOfCurrentSubGamePosition);
            final int _tmpCurrentRoundSubPosition;
            _tmpCurrentRoundSubPosition = _cursor.getInt(_cursorIndexOfCurrentRoundSubPosition);
            final boolean _tmpIsLevelChanged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLevelChanged);
            _tmpIsLevelChanged = _tmp_1 != 0;
            // The constructor takes fifteen values; firstName and lastName are set afterwards
            // through setters from the joined columns.
            _item = new Player(_tmpId,_tmpPosition,_tmpCurrentPresentationId,_tmpUserId,_tmpGameId,_tmpLevelId,_tmpColor,_tmpIsShowScore,_tmpTargetsCount,_tmpTargetsThrown,_tmpScore,_tmpCurrentGamePosition,_tmpCurrentSubGamePosition,_tmpCurrentRoundSubPosition,_tmpIsLevelChanged);
            final String _tmpFirstName;
            // The query adds user.firstName and user.lastName from the join, so the names read
            // here come with the player's user row.
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            _result.add(_item);
          }
          // Returns an empty list, not null, when no player of the game has a matching user.
          return _result;
        } finally {
          // The cursor is closed and the query released even if reading a row throws, so neither
          // is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column here is bound as a number or string directly, with
   * booleans as 1 or 0, and no type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
