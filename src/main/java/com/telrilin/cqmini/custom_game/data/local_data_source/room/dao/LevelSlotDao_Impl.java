/*
 * Writes rows of the level_slot link table, each pairing one level id with one slot id, through a
 * RoomDatabase. The constructor builds one insert and two delete/update adapters, and each of the
 * two delete/update adapters identifies a row by the (levelId, slotId) pair. Each public method
 * runs a single adapter call inside its own blocking transaction, which commits only if that call
 * returns normally. There are no read queries, so links are created and removed here and read
 * elsewhere.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.LevelSlotCrossRef;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelSlotDao_Impl implements LevelSlotDao {
  private final RoomDatabase __db;

  // A conflicting insert aborts and its exception escapes, after which endTransaction rolls the
  // transaction back.
  private final EntityInsertionAdapter<LevelSlotCrossRef> __insertionAdapterOfLevelSlotCrossRef;

  private final EntityDeletionOrUpdateAdapter<LevelSlotCrossRef> __deletionAdapterOfLevelSlotCrossRef;

  private final EntityDeletionOrUpdateAdapter<LevelSlotCrossRef> __updateAdapterOfLevelSlotCrossRef;

  public LevelSlotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevelSlotCrossRef = new EntityInsertionAdapter<LevelSlotCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `level_slot` (`levelId`,`slotId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelSlotCrossRef value) {
        stmt.bindLong(1, value.getLevelId());
        stmt.bindLong(2, value.getSlotId());
      }
    };
    this.__deletionAdapterOfLevelSlotCrossRef = new EntityDeletionOrUpdateAdapter<LevelSlotCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Both columns must match, so deleting a pair that is not stored removes nothing and
        // raises no error.
        return "DELETE FROM `level_slot` WHERE `levelId` = ? AND `slotId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelSlotCrossRef value) {
        stmt.bindLong(1, value.getLevelId());
        stmt.bindLong(2, value.getSlotId());
      }
    };
    this.__updateAdapterOfLevelSlotCrossRef = new EntityDeletionOrUpdateAdapter<LevelSlotCrossRef>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE are both filled from the same object, so only a row already holding that
        // exact pair is matched.
        return "UPDATE OR ABORT `level_slot` SET `levelId` = ?,`slotId` = ? WHERE `levelId` = ? AND `slotId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelSlotCrossRef value) {
        stmt.bindLong(1, value.getLevelId());
        stmt.bindLong(2, value.getSlotId());
        stmt.bindLong(3, value.getLevelId());
        stmt.bindLong(4, value.getSlotId());
      }
    };
  }

  @Override
  public long insert(final LevelSlotCrossRef obj) {
    // Throws if called while a coroutine transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new link row.
      long _result = __insertionAdapterOfLevelSlotCrossRef.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LevelSlotCrossRef... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All links go in one transaction, so one aborted insert discards the whole batch.
      __insertionAdapterOfLevelSlotCrossRef.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LevelSlotCrossRef obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLevelSlotCrossRef.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LevelSlotCrossRef obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLevelSlotCrossRef.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because both columns are plain longs that need no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
