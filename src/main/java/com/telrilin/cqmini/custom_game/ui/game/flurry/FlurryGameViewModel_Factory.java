/*
 * Builds FlurryGameViewModel instances from nine dependency Providers plus two values given per
 * call. The constructor and create only store the Providers. get(gameId, isNoMachines) asks each
 * Provider for a value when it is called and forwards those values, together with the two runtime
 * arguments, to newInstance, which invokes the ViewModel constructor. The Flurry assisted factory
 * adapter in this package routes each of its create calls through get. Unlike the drop zone
 * factory, this one also carries a PlayersRepository.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao;
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper;
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository;
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FlurryGameViewModel_Factory {
  /**
   * Each field holds a Provider rather than a value, so resolution waits until get runs.
   */
  private final Provider<CustomGameRepository> customGameRepositoryProvider;

  private final Provider<TargetToOldTargetMapper> targetMapperProvider;

  private final Provider<MachineRepository> machineRepositoryProvider;

  private final Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider;

  private final Provider<GamePresentationDao> gamaPresentationDaoProvider;

  private final Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider;

  /**
   * PlayersRepository sits between the game play data creation repository and the field setup
   * repository in every parameter list here; keep that slot consistent across the constructor,
   * create, get and newInstance.
   */
  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  /**
   * Supplies the coroutine dispatcher handed to the ViewModel; which dispatcher it is depends on
   * the binding behind this Provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the Providers without calling them, so building the factory creates no dependencies.
   */
  public FlurryGameViewModel_Factory(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<TargetToOldTargetMapper> targetMapperProvider,
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider,
      Provider<GamePresentationDao> gamaPresentationDaoProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.customGameRepositoryProvider = customGameRepositoryProvider;
    this.targetMapperProvider = targetMapperProvider;
    this.machineRepositoryProvider = machineRepositoryProvider;
    this.gamaTargetPresentationDaoProvider = gamaTargetPresentationDaoProvider;
    this.gamaPresentationDaoProvider = gamaPresentationDaoProvider;
    this.gamePlayDataCreationRepositoryProvider = gamePlayDataCreationRepositoryProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Calls all nine Providers in declaration order each time it runs. Two ViewModels built by
   * separate calls therefore each get whatever the Providers return at that moment. gameId and
   * isNoMachines are appended last, after the dispatcher.
   */
  public FlurryGameViewModel get(long gameId, boolean isNoMachines) {
    return newInstance(customGameRepositoryProvider.get(), targetMapperProvider.get(), machineRepositoryProvider.get(), gamaTargetPresentationDaoProvider.get(), gamaPresentationDaoProvider.get(), gamePlayDataCreationRepositoryProvider.get(), playersRepositoryProvider.get(), fieldSetupRepositoryProvider.get(), dispatcherProvider.get(), gameId, isNoMachines);
  }

  /**
   * Static counterpart of the constructor, with the same nine Providers in the same order.
   */
  public static FlurryGameViewModel_Factory create(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<TargetToOldTargetMapper> targetMapperProvider,
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider,
      Provider<GamePresentationDao> gamaPresentationDaoProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FlurryGameViewModel_Factory(customGameRepositoryProvider, targetMapperProvider, machineRepositoryProvider, gamaTargetPresentationDaoProvider, gamaPresentationDaoProvider, gamePlayDataCreationRepositoryProvider, playersRepositoryProvider, fieldSetupRepositoryProvider, dispatcherProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so a FlurryGameViewModel can be built without
   * Providers. The arguments are positional and must follow the FlurryGameViewModel constructor
   * exactly, with playersRepository seventh and gameId and isNoMachines last.
   */
  public static FlurryGameViewModel newInstance(CustomGameRepository customGameRepository,
      TargetToOldTargetMapper targetMapper, MachineRepository machineRepository,
      GameTargetPresentationDao gamaTargetPresentationDao,
      GamePresentationDao gamaPresentationDao,
      GamePlayDataCreationRepository gamePlayDataCreationRepository,
      PlayersRepository playersRepository, FieldSetupCustomRepository fieldSetupRepository,
      CoroutineDispatcher dispatcher, long gameId, boolean isNoMachines) {
    return new FlurryGameViewModel(customGameRepository, targetMapper, machineRepository, gamaTargetPresentationDao, gamaPresentationDao, gamePlayDataCreationRepository, playersRepository, fieldSetupRepository, dispatcher, gameId, isNoMachines);
  }
}
