/*
 * Wraps EditPlayerListViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * get() and the static provide() both return the null-checked class-name key, and create() returns
 * one shared instance.
 */
package com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPlayerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditPlayerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditPlayerListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building that single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final EditPlayerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPlayerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
