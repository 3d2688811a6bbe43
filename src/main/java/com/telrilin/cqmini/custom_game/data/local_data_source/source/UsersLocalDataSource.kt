/*
 * Declares suspend operations on stored users, along with an implementation that hands each call
 * straight to UsersDao, adding no logic of its own. The implementation gets its DAO through
 * constructor injection and keeps no other state.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.source

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.UsersDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import javax.inject.Inject

interface UsersLocalDataSource {

    suspend fun loadAllUsers(): List<User>

    /**
     * Passes the whole User, whereas removeUser needs only the id.
     */
    suspend fun updateUser(user: User)

    suspend fun removeUser(userId: Long)

    suspend fun createUser(user: User)

    /**
     * No new total is passed in; whatever change is made to the count happens inside the DAO call
     * for that user id.
     */
    suspend fun updateTotalGamePlayed(userId: Long)

    class UserLocalDataSourceImpl @Inject constructor(
        private val usersDao: UsersDao,
    ) : UsersLocalDataSource {

        override suspend fun loadAllUsers() = usersDao.getAllUsers()

        override suspend fun updateUser(user: User) {
            usersDao.updateUser(user)
        }

        override suspend fun removeUser(userId: Long) {
            usersDao.removeUser(userId)
        }

        override suspend fun createUser(user: User) {
            usersDao.createUser(user)
        }

        override suspend fun updateTotalGamePlayed(userId: Long) {
            usersDao.updateTotalGamePlayed(userId)
        }
    }
}
