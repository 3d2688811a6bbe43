/*
 * Builds PlayGameViewModel instances that combine injected dependencies with two values known only
 * at call time: a game id and a flag for playing without machines. Nine providers supply the
 * repositories, mapper, DAOs and dispatcher; get reads each provider once, appends gameId and
 * isNoMachines, and calls newInstance, which forwards all eleven arguments to the view model
 * constructor. Unlike a plain Dagger Factory this class implements no interface, since its get
 * takes arguments; PlayGameViewModel_PlayGameViewModelAssistedFactory_Impl wraps it to expose
 * those arguments through the assisted factory interface.
 */
package com.telrilin.cqmini.custom_game.ui.game;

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

public final class PlayGameViewModel_Factory {
  /**
   * One provider per injected constructor dependency; the fields are final, so the set of
   * providers is fixed once the constructor runs.
   */
  private final Provider<CustomGameRepository> customGameRepositoryProvider;

  private final Provider<TargetToOldTargetMapper> targetMapperProvider;

  private final Provider<MachineRepository> machineRepositoryProvider;

  private final Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider;

  private final Provider<GamePresentationDao> gamaPresentationDaoProvider;

  private final Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider;

  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  /**
   * Supplies the dispatcher the view model receives; which dispatcher that is depends on the
   * binding, not on this class.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PlayGameViewModel_Factory(Provider<CustomGameRepository> customGameRepositoryProvider,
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
   * gameId and isNoMachines are never stored, so calls with different arguments, for example
   * gameId 5 and then gameId 7, yield two independent view models, each built from freshly queried
   * providers.
   */
  public PlayGameViewModel get(long gameId, boolean isNoMachines) {
    return newInstance(customGameRepositoryProvider.get(), targetMapperProvider.get(), machineRepositoryProvider.get(), gamaTargetPresentationDaoProvider.get(), gamaPresentationDaoProvider.get(), gamePlayDataCreationRepositoryProvider.get(), playersRepositoryProvider.get(), fieldSetupRepositoryProvider.get(), dispatcherProvider.get(), gameId, isNoMachines);
  }

  /**
   * Stores the providers without resolving any of them; nothing is fetched until get runs, so a
   * failing provider surfaces at get time rather than here.
   */
  public static PlayGameViewModel_Factory create(
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<TargetToOldTargetMapper> targetMapperProvider,
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<GameTargetPresentationDao> gamaTargetPresentationDaoProvider,
      Provider<GamePresentationDao> gamaPresentationDaoProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PlayGameViewModel_Factory(customGameRepositoryProvider, targetMapperProvider, machineRepositoryProvider, gamaTargetPresentationDaoProvider, gamaPresentationDaoProvider, gamePlayDataCreationRepositoryProvider, playersRepositoryProvider, fieldSetupRepositoryProvider, dispatcherProvider);
  }

  /**
   * The argument order, nine dependencies followed by gameId and isNoMachines, must stay in step
   * with the PlayGameViewModel constructor, where the two call-time values also come last.
   */
  public static PlayGameViewModel newInstance(CustomGameRepository customGameRepository,
      TargetToOldTargetMapper targetMapper, MachineRepository machineRepository,
      GameTargetPresentationDao gamaTargetPresentationDao,
      GamePresentationDao gamaPresentationDao,
      GamePlayDataCreationRepository gamePlayDataCreationRepository,
      PlayersRepository playersRepository, FieldSetupCustomRepository fieldSetupRepository,
      CoroutineDispatcher dispatcher, long gameId, boolean isNoMachines) {
    return new PlayGameViewModel(customGameRepository, targetMapper, machineRepository, gamaTargetPresentationDao, gamaPresentationDao, gamePlayDataCreationRepository, playersRepository, fieldSetupRepository, dispatcher, gameId, isNoMachines);
  }
}
