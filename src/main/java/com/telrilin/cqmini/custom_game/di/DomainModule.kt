/*
 * Binds the repository interfaces to their nested Impl classes with @Singleton, so every injection
 * of PlayersRepository or UsersRepository within a component shares one instance.
 */
package com.telrilin.cqmini.custom_game.di

import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class DomainModule {

    @Binds
    @Singleton
    abstract fun bindPlayersRepository(
        repository: PlayersRepository.PlayersRepositoryImpl,
    ): PlayersRepository

    @Binds
    @Singleton
    abstract fun bindUserRepository(
        repository: UsersRepository.UsersRepositoryImpl,
    ): UsersRepository
}
