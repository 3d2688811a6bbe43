/*
 * Defines user operations and a singleton implementation that mostly forwards to
 * UsersLocalDataSource. Only createUser switches to the injected ioDispatcher, and
 * updateTotalGamePlayed goes straight to UsersDao instead of the data source.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.UsersDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.data.local_data_source.source.UsersLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

interface UsersRepository {
    /**
     * Despite its name, returns every user, taken from the data source's loadAllUsers.
     */
    suspend fun loadPlayers(): List<User>
    suspend fun createUser(user: User)
    suspend fun updateUser(user: User)
    suspend fun updateTotalGamePlayed(userId: Long)
    suspend fun removeUser(userId: Long)

    @Singleton
    class UsersRepositoryImpl @Inject constructor(
        private val userDao: UsersDao,
        private val usersLocalDataSource: UsersLocalDataSource,
        private val ioDispatcher: CoroutineDispatcher,
    ): UsersRepository {

        override suspend fun loadPlayers(): List<User> {
            return usersLocalDataSource.loadAllUsers()
        }

        override suspend fun createUser(user: User) {
            // withContext suspends the caller until the insert finishes on ioDispatcher; an
            // exception thrown there is rethrown to the caller.
            withContext(ioDispatcher) {
                usersLocalDataSource.createUser(user)
            }
        }

        override suspend fun updateUser(user: User) {
            usersLocalDataSource.updateUser(user)
        }

        override suspend fun updateTotalGamePlayed(userId: Long) {
            // Skips UsersLocalDataSource; the DAO receives only the userId.
            userDao.updateTotalGamePlayed(userId)
        }

        override suspend fun removeUser(userId: Long) {
            usersLocalDataSource.removeUser(userId)
        }
    }
}
