/*
 * Exposes the AddClaysViewModel key string from KeyModule.provide as a Dagger Factory; every get
 * or provide call throws if the module returns null.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.add_clay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddClaysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddClaysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddClaysViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on first access, so the single INSTANCE returned by create is
  // built lazily and thread-safely.
  private static final class InstanceHolder {
    private static final AddClaysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddClaysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
