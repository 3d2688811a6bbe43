/*
 * Binds the local data-source interfaces to their nested Impl classes, so any injection of
 * PlayersLocalDataSource or UsersLocalDataSource receives those classes; these bindings carry no
 * scope annotation.
 */
package com.telrilin.cqmini.custom_game.di

import com.telrilin.cqmini.custom_game.data.local_data_source.source.PlayersLocalDataSource
import com.telrilin.cqmini.custom_game.data.local_data_source.source.UsersLocalDataSource

import dagger.Binds
import dagger.Module

@Module
abstract class DataSourceModule {

    @Binds
    abstract fun bindsPlayersLocalDataSource(
        dataSource: PlayersLocalDataSource.PlayersLocalDataSourceImpl,
    ): PlayersLocalDataSource

    @Binds
    abstract fun bindsUsersLocalDataSource(
        dataSource: UsersLocalDataSource.UserLocalDataSourceImpl
    ): UsersLocalDataSource
}
