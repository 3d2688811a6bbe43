/*
 * Supplies ThrowZoneConfigViewModel instances to Dagger. Each get() asks the stored provider for a
 * GameCreationRepository and hands it to newInstance, which calls the constructor directly.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone;

import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThrowZoneConfigViewModel_Factory implements Factory<ThrowZoneConfigViewModel> {
  private final Provider<GameCreationRepository> gameCreationRepositoryProvider;

  public ThrowZoneConfigViewModel_Factory(
      Provider<GameCreationRepository> gameCreationRepositoryProvider) {
    this.gameCreationRepositoryProvider = gameCreationRepositoryProvider;
  }

  @Override
  public ThrowZoneConfigViewModel get() {
    // The provider is queried on every call, so repository sharing follows that provider's
    // scoping. By contrast, create() and the constructor only store the provider and look nothing
    // up.
    return newInstance(gameCreationRepositoryProvider.get());
  }

  public static ThrowZoneConfigViewModel_Factory create(
      Provider<GameCreationRepository> gameCreationRepositoryProvider) {
    return new ThrowZoneConfigViewModel_Factory(gameCreationRepositoryProvider);
  }

  public static ThrowZoneConfigViewModel newInstance(
      GameCreationRepository gameCreationRepository) {
    return new ThrowZoneConfigViewModel(gameCreationRepository);
  }
}
