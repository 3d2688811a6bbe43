/*
 * Dagger module that answers unqualified CoroutineDispatcher requests with Dispatchers.IO.
 */
package com.telrilin.cqmini.custom_game.di

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the view models and repositories take for their database work.
 */
@Module
object DispatcherModule {

    /**
     * Returns the shared Dispatchers.IO object, not a new dispatcher per call.
     */
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
