/*
 * Builds LevelViewModel instances for Dagger. Each get() takes a GameCreationRepository from the
 * stored provider and passes it to newInstance, which calls the constructor directly.
 */
package com.telrilin.cqmini.custom_game.ui.level;

import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelViewModel_Factory implements Factory<LevelViewModel> {
  private final Provider<GameCreationRepository> gameCreationRepositoryProvider;

  public LevelViewModel_Factory(
      Provider<GameCreationRepository> gameCreationRepositoryProvider) {
    this.gameCreationRepositoryProvider = gameCreationRepositoryProvider;
  }

  @Override
  public LevelViewModel get() {
    // The provider is asked again on every call, so whether the repository is shared between
    // ViewModels depends on that provider's scoping.
    return newInstance(gameCreationRepositoryProvider.get());
  }

  public static LevelViewModel_Factory create(
      Provider<GameCreationRepository> gameCreationRepositoryProvider) {
    return new LevelViewModel_Factory(gameCreationRepositoryProvider);
  }

  public static LevelViewModel newInstance(GameCreationRepository gameCreationRepository) {
    return new LevelViewModel(gameCreationRepository);
  }
}
