/*
 * Builds DropZoneGameViewModel instances from eight dependency Providers plus two values given per
 * call. The constructor and create only store the Providers. get(gameId, isNoMachines) asks each
 * Provider for a value at call time. It then passes those values, followed by the two runtime
 * arguments, to newInstance, which calls the ViewModel constructor. The assisted factory adapter
 * in this package calls get once for each create.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao;
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper;
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository;
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DropZoneGameViewModel_Factory {
  /**
   * Each field holds a Provider rather than a value, so nothing is resolved until get runs.
   */
  private final Provider<CustomGameRepository> customGameRepositoryProvider;

  private final Provider<TargetToOldTargetMapper> targetMapperProvider;

  private final Provider<MachineRepository> machineRepositoryProvider;

  private final Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider;

  private final Provider<GamePresentationDao> gamaPresentationDaoProvider;

  private final Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider;

  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  /**
   * Supplies the coroutine dispatcher handed to the ViewModel; which dispatcher that is depends on
   * the binding behind this Provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the Providers without calling them, so building the factory creates no dependencies.
   */
  public DropZoneGameViewModel_Factory(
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
   * Calls all eight Providers in declaration order on every call, so each ViewModel receives
   * whatever each Provider returns at that moment. gameId and isNoMachines come last, after the
   * dispatcher, matching the order that newInstance expects.
   */
  public DropZoneGameViewModel get(long gameId, boolean isNoMachines) {
    return newInstance(customGameRepositoryProvider.get(), targetMapperProvider.get(), machineRepositoryProvider.get(), gamaTargetPresentationDaoProvider.get(), gamaPresentationDaoProvider.get(), gamePlayDataCreationRepositoryProvider.get(), fieldSetupRepositoryProvider.get(), dispatcherProvider.get(), gameId, isNoMachines);
  }

  /**
   * Static counterpart of the constructor, taking its Providers in the same order.
   */
  public static DropZoneGameViewModel_Factory create(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<TargetToOldTargetMapper> targetMapperProvider,
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider,
      Provider<GamePresentationDao> gamaPresentationDaoProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DropZoneGameViewModel_Factory(customGameRepositoryProvider, targetMapperProvider, machineRepositoryProvider, gamaTargetPresentationDaoProvider, gamaPresentationDaoProvider, gamePlayDataCreationRepositoryProvider, fieldSetupRepositoryProvider, dispatcherProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so a ViewModel can be built without any
   * Providers. The arguments are positional and must follow the DropZoneGameViewModel constructor
   * exactly. Reordering the repositories here must be mirrored in get and in the constructor.
   */
  public static DropZoneGameViewModel newInstance(CustomGameRepository customGameRepository,
      TargetToOldTargetMapper targetMapper, MachineRepository machineRepository,
      GameTargetPresentationDao gamaTargetPresentationDao,
      GamePresentationDao gamaPresentationDao,
      GamePlayDataCreationRepository gamePlayDataCreationRepository,
      FieldSetupCustomRepository fieldSetupRepository, CoroutineDispatcher dispatcher, long gameId,
      boolean isNoMachines) {
    return new DropZoneGameViewModel(customGameRepository, targetMapper, machineRepository, gamaTargetPresentationDao, gamaPresentationDao, gamePlayDataCreationRepository, fieldSetupRepository, dispatcher, gameId, isNoMachines);
  }
}
