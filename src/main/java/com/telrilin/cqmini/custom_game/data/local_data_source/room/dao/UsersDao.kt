/*
 * Room data access for users: it lists, creates, deletes and fully updates users and counts the
 * games each user has played.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User

@Dao
interface UsersDao : BaseDao<User> {

    @Transaction
    @Query("SELECT * FROM users ORDER BY totalGamePlayed DESC")
    suspend fun getAllUsers(): List<User>

    @Query("DELETE FROM users WHERE id = :userId")
    suspend fun removeUser(userId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createUser(newUser: User)

    /**
     * The increment runs inside SQL, so no read of the current count is needed and each call adds
     * exactly one.
     */
    @Query("UPDATE users SET totalGamePlayed = (totalGamePlayed + 1) WHERE id = :userId")
    suspend fun updateTotalGamePlayed(userId: Long)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUser(user: User)
}
