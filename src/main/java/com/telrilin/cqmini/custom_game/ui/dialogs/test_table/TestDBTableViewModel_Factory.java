/*
 * Builds TestDBTableViewModel instances for Dagger from four providers: a custom game repository,
 * a LevelDao, a GameTargetPresentationDao and a coroutine dispatcher. create stores the providers
 * in a new factory, and get draws one value from each provider per call and passes them to
 * newInstance, which forwards them unchanged and in the same order to the view model constructor.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_table;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao;
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TestDBTableViewModel_Factory implements Factory<TestDBTableViewModel> {
  private final Provider<CustomGameRepository> customGameRepositoryProvider;

  private final Provider<LevelDao> levelDaoProvider;

  /**
   * Supplies the GameTargetPresentationDao handed to the view model as its third constructor
   * argument.
   */
  private final Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TestDBTableViewModel_Factory(Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<LevelDao> levelDaoProvider,
      Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.customGameRepositoryProvider = customGameRepositoryProvider;
    this.levelDaoProvider = levelDaoProvider;
    this.gamaTargetPresentationDaoProvider = gamaTargetPresentationDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TestDBTableViewModel get() {
    // Arguments follow the constructor's parameter order, and each provider is queried on every
    // call, so whether an instance is fresh or shared comes from that provider's own binding.
    return newInstance(customGameRepositoryProvider.get(), levelDaoProvider.get(), gamaTargetPresentationDaoProvider.get(), dispatcherProvider.get());
  }

  public static TestDBTableViewModel_Factory create(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<LevelDao> levelDaoProvider,
      Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TestDBTableViewModel_Factory(customGameRepositoryProvider, levelDaoProvider, gamaTargetPresentationDaoProvider, dispatcherProvider);
  }

  /**
   * Static entry point that takes ready values, letting code build the view model without any
   * providers.
   */
  public static TestDBTableViewModel newInstance(CustomGameRepository customGameRepository,
      LevelDao levelDao, GameTargetPresentationDao gamaTargetPresentationDao,
      CoroutineDispatcher dispatcher) {
    return new TestDBTableViewModel(customGameRepository, levelDao, gamaTargetPresentationDao, dispatcher);
  }
}
