/*
 * Builds PlayerSelectionViewModel objects that need both injected services and a game id that is
 * known only at run time. The constructor or create captures the nine Provider fields once. Each
 * get(gameId) then pulls a value from every provider and passes them, with the id, to newInstance,
 * which calls the view-model constructor. The class does not implement Factory, whose get takes no
 * arguments, because its own get needs gameId. The assisted-factory implementation wraps it for
 * callers.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection;

import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository;
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository;
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository;
import com.telrilin.cqmini.custom_game.ui.players.player_selection.mappers.PlayerSelectionItemMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PlayerSelectionViewModel_Factory {
  /**
   * The providers are stored rather than their values, so each get call receives whatever instance
   * each provider's own binding yields.
   */
  private final Provider<PlayerColorsProvider> colorsProvider;

  private final Provider<PlayerSelectionItemMapper> mapperProvider;

  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<UsersRepository> userRepositoryProvider;

  private final Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider;

  private final Provider<CustomGameRepository> customGameRepositoryProvider;

  private final Provider<MachineRepository> machineRepositoryProvider;

  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is built
   * until get runs.
   */
  public PlayerSelectionViewModel_Factory(Provider<PlayerColorsProvider> colorsProvider,
      Provider<PlayerSelectionItemMapper> mapperProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<UsersRepository> userRepositoryProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.colorsProvider = colorsProvider;
    this.mapperProvider = mapperProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gamePlayDataCreationRepositoryProvider = gamePlayDataCreationRepositoryProvider;
    this.customGameRepositoryProvider = customGameRepositoryProvider;
    this.machineRepositoryProvider = machineRepositoryProvider;
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Reads all nine providers, in constructor order, on every call, so an unscoped binding gives
   * each view model its own repository. For example, get(42) yields a view model built from the
   * current provider values with gameId 42. The id is passed through unchecked, so a zero or
   * negative id reaches the constructor as it is.
   */
  public PlayerSelectionViewModel get(long gameId) {
    return newInstance(colorsProvider.get(), mapperProvider.get(), playersRepositoryProvider.get(), userRepositoryProvider.get(), gamePlayDataCreationRepositoryProvider.get(), customGameRepositoryProvider.get(), machineRepositoryProvider.get(), fieldSetupRepositoryProvider.get(), dispatcherProvider.get(), gameId);
  }

  /**
   * Returns a new factory on every call, unlike the holder-based create of the no-argument
   * factories, because it must keep the providers it is given.
   */
  public static PlayerSelectionViewModel_Factory create(
      Provider<PlayerColorsProvider> colorsProvider,
      Provider<PlayerSelectionItemMapper> mapperProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<UsersRepository> userRepositoryProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PlayerSelectionViewModel_Factory(colorsProvider, mapperProvider, playersRepositoryProvider, userRepositoryProvider, gamePlayDataCreationRepositoryProvider, customGameRepositoryProvider, machineRepositoryProvider, fieldSetupRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds a view model from dependencies the caller already holds, without any provider.
   * Arguments are passed by position, in the same order as the PlayerSelectionViewModel
   * constructor, with gameId last.
   */
  public static PlayerSelectionViewModel newInstance(PlayerColorsProvider colorsProvider,
      PlayerSelectionItemMapper mapper, PlayersRepository playersRepository,
      UsersRepository userRepository,
      GamePlayDataCreationRepository gamePlayDataCreationRepository,
      CustomGameRepository customGameRepository, MachineRepository machineRepository,
      FieldSetupCustomRepository fieldSetupRepository, CoroutineDispatcher dispatcher,
      long gameId) {
    return new PlayerSelectionViewModel(colorsProvider, mapper, playersRepository, userRepository, gamePlayDataCreationRepository, customGameRepository, machineRepository, fieldSetupRepository, dispatcher, gameId);
  }
}
