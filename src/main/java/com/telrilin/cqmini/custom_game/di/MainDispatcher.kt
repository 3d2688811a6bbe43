package com.telrilin.cqmini.custom_game.di

import javax.inject.Qualifier

/**
 * A [CoroutineDispatcher] qualifier for Dependency Injection.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
