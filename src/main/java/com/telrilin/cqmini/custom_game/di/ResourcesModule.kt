/*
 * Provides the fixed palette of player color resource ids, keyed by the PlayerColors qualifier so
 * that other ArrayList<Int> bindings cannot collide with it.
 */
package com.telrilin.cqmini.custom_game.di

import com.telrilin.cqmini.R

import dagger.Module
import dagger.Provides

import javax.inject.Qualifier

@Module
object ResourcesModule {

    /**
     * The binding is unscoped, so each injection gets a new list in the order red, blue, green,
     * purple, grey, and one caller's changes never reach another.
     */
    @PlayerColors
    @Provides
    fun providePlayerColors(): ArrayList<Int> {
        return arrayListOf(
            R.color.red,
            R.color.blue,
            R.color.green,
            R.color.purple,
            R.color.grey
        )
    }

    /**
     * Consumers must annotate their injection point with this qualifier to receive the palette;
     * RUNTIME retention keeps the annotation visible through reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PlayerColors
}
