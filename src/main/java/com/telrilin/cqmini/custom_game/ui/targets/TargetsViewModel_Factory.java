/*
 * Builds TargetsViewModel instances for the Dagger graph from two repository providers. The
 * providers are stored when the factory is made and are resolved only in get. So each get call
 * asks both providers again and returns a new view model. The static newInstance builds one
 * directly from repositories the caller already holds.
 */
package com.telrilin.cqmini.custom_game.ui.targets;

import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TargetsViewModel_Factory implements Factory<TargetsViewModel> {
  /**
   * Kept unresolved until get, which reads it once per call together with the game creation
   * provider.
   */
  private final Provider<CustomGameRepository> customGameRepositoryProvider;

  private final Provider<GameCreationRepository> gameCreationRepositoryProvider;

  public TargetsViewModel_Factory(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<GameCreationRepository> gameCreationRepositoryProvider) {
    this.customGameRepositoryProvider = customGameRepositoryProvider;
    this.gameCreationRepositoryProvider = gameCreationRepositoryProvider;
  }

  @Override
  public TargetsViewModel get() {
    // Arguments go in constructor order: custom game repository first, then game creation
    // repository.
    return newInstance(customGameRepositoryProvider.get(), gameCreationRepositoryProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is fetched until get is called.
   */
  public static TargetsViewModel_Factory create(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<GameCreationRepository> gameCreationRepositoryProvider) {
    return new TargetsViewModel_Factory(customGameRepositoryProvider, gameCreationRepositoryProvider);
  }

  public static TargetsViewModel newInstance(CustomGameRepository customGameRepository,
      GameCreationRepository gameCreationRepository) {
    return new TargetsViewModel(customGameRepository, gameCreationRepository);
  }
}
