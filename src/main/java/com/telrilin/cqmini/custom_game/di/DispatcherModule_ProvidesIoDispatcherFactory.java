/*
 * Factory for the IO dispatcher binding; it takes no inputs, so one shared instance serves every
 * request, and each get() reads the dispatcher from DispatcherModule with a null check.
 */
package com.telrilin.cqmini.custom_game.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for DispatcherModule.providesIoDispatcher (written in Dagger's generated form; no
 * annotation processor runs).
 */
public final class DispatcherModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static DispatcherModule_ProvidesIoDispatcherFactory create() {
    // Always the same holder instance, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.providesIoDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads only on the first create(), which gives lazy, thread-safe
     * initialisation under the JVM's class-init rules.
     */
    private static final DispatcherModule_ProvidesIoDispatcherFactory INSTANCE = new DispatcherModule_ProvidesIoDispatcherFactory();
  }
}
