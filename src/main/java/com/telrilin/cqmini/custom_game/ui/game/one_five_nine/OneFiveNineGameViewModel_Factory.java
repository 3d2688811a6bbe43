/*
 * Builds OneFiveNineGameViewModel instances by combining eight dependencies, each held behind a
 * Provider, with two values given per call: gameId and isNoMachines. The constructor and create
 * only store the providers, so nothing is resolved until get runs. get takes one instance from
 * each provider and forwards them with the two call values to newInstance, which calls the
 * ViewModel constructor. Because get needs arguments, this class does not implement Dagger's
 * no-argument Factory interface. The assisted-factory implementation wraps it, and fragments reach
 * it only through that wrapper.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao;
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper;
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository;
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OneFiveNineGameViewModel_Factory {
  private final Provider<CustomGameRepository> customGameRepositoryProvider;

  private final Provider<TargetToOldTargetMapper> targetMapperProvider;

  private final Provider<MachineRepository> machineRepositoryProvider;

  private final Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider;

  private final Provider<GamePresentationDao> gamaPresentationDaoProvider;

  private final Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider;

  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  /**
   * The dispatcher is passed to the ViewModel unchanged, so it decides which threads the
   * ViewModel's coroutine work runs on.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The parameters are in the same order as in create and in the fields. The constructor only
   * stores them, so a provider that would fail does so later, inside get, not here.
   */
  public OneFiveNineGameViewModel_Factory(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<TargetToOldTargetMapper> targetMapperProvider,
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider,
      Provider<GamePresentationDao> gamaPresentationDaoProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.customGameRepositoryProvider = customGameRepositoryProvider;
    this.targetMapperProvider = targetMapperProvider;
    this.machineRepositoryProvider = machineRepositoryProvider;
    this.gamaTargetPresentationDaoProvider = gamaTargetPresentationDaoProvider;
    this.gamaPresentationDaoProvider = gamaPresentationDaoProvider;
    this.gamePlayDataCreationRepositoryProvider = gamePlayDataCreationRepositoryProvider;
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves all eight providers once, in field order, and returns a new ViewModel. For
   * example, two calls with gameId 5 and then 7 give two separate ViewModels, and they share a
   * dependency only if its provider hands back the same instance both times.
   */
  public OneFiveNineGameViewModel get(long gameId, boolean isNoMachines) {
    return newInstance(customGameRepositoryProvider.get(), targetMapperProvider.get(), machineRepositoryProvider.get(), gamaTargetPresentationDaoProvider.get(), gamaPresentationDaoProvider.get(), gamePlayDataCreationRepositoryProvider.get(), fieldSetupRepositoryProvider.get(), dispatcherProvider.get(), gameId, isNoMachines);
  }

  /**
   * This has the same effect as calling the constructor. It is the static entry point that wiring
   * code uses to build the factory.
   */
  public static OneFiveNineGameViewModel_Factory create(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<TargetToOldTargetMapper> targetMapperProvider,
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider,
      Provider<GamePresentationDao> gamaPresentationDaoProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OneFiveNineGameViewModel_Factory(customGameRepositoryProvider, targetMapperProvider, machineRepositoryProvider, gamaTargetPresentationDaoProvider, gamaPresentationDaoProvider, gamePlayDataCreationRepositoryProvider, fieldSetupRepositoryProvider, dispatcherProvider);
  }

  /**
   * This skips the providers and calls the constructor with the same ten arguments in the same
   * order. The eight dependencies come first, then gameId and isNoMachines, so a caller that
   * already holds instances can build a ViewModel directly.
   */
  public static OneFiveNineGameViewModel newInstance(CustomGameRepository customGameRepository,
      TargetToOldTargetMapper targetMapper, MachineRepository machineRepository,
      GameTargetPresentationDao gamaTargetPresentationDao,
      GamePresentationDao gamaPresentationDao,
      GamePlayDataCreationRepository gamePlayDataCreationRepository,
      FieldSetupCustomRepository fieldSetupRepository, CoroutineDispatcher dispatcher, long gameId,
      boolean isNoMachines) {
    return new OneFiveNineGameViewModel(customGameRepository, targetMapper, machineRepository, gamaTargetPresentationDao, gamaPresentationDao, gamePlayDataCreationRepository, fieldSetupRepository, dispatcher, gameId, isNoMachines);
  }
}
