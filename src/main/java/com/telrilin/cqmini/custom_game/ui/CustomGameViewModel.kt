/*
 * Holds the custom-game screen state (game types, saved games, games in progress and a next-screen
 * flag), each as an internally writable MutableLiveData exposed through a read-only LiveData.
 * Flows from CustomGameRepository are collected inside viewModelScope by separate collector
 * objects that receive this view model and write into those fields. Creating or editing a game
 * always starts with gameCreationRepository.resetAndInit. On construction it copies a default
 * field setup from the older DBGamesHelper database when the new repository has none.
 */
package com.telrilin.cqmini.custom_game.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.model.GameInProgress
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.custom_game.model.state.State
import com.telrilin.cqmini.database.DBGamesHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CustomGameViewModel @Inject constructor(
    application: Application,
    internal val customGameRepository: CustomGameRepository,
    internal val gameCreationRepository: GameCreationRepository,
    internal val playersRepository: PlayersRepository,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher
) : AndroidViewModel(application) {

    /**
     * Internal rather than private so collector classes in the same module, such as
     * GameTypesCollector, can post into it.
     */
    internal val _gameTypes = MutableLiveData<State<List<GameType>>>()
    val gameTypes: LiveData<State<List<GameType>>> = _gameTypes

    internal val _games = MutableLiveData<State<List<Game>>>()
    val games: LiveData<State<List<Game>>> = _games

    internal val _gamesInProgress = MutableLiveData<List<GameInProgress>>()
    val gamesInProgress: LiveData<List<GameInProgress>> = _gamesInProgress

    internal val _openNextScreen = MutableLiveData<Boolean>()
    val openNextScreen: LiveData<Boolean> = _openNextScreen

    /**
     * Runs once for each view model instance, before any fetch is requested.
     */
    init {
        checkAndSetupDefaultFieldSetup()
    }

    fun beginGameCreationFlow(gameType: GameType) {
        // The reset runs first, so the type is set on freshly initialised state rather than being
        // wiped by the reset.
        gameCreationRepository.resetAndInit()
        gameCreationRepository.setGameType(gameType)
    }

    fun editGame(gameId: Long) {
        gameCreationRepository.resetAndInit()
        loadGame(gameId)
    }

    private fun loadGame(gameId: Long) {
        viewModelScope.launch {
            customGameRepository.fetchGamesById(gameId).collect(LoadGameCollector(this@CustomGameViewModel))
        }
    }

    internal fun fetchGameInProgress(games: List<Game>) {
        // Work runs on the injected dispatcher, so the result is delivered with postValue rather
        // than setValue.
        viewModelScope.launch(dispatcher) {
            val list = arrayListOf<GameInProgress>()

            games.forEach { game ->
                if (!game.isGamePlayDataExist) return@forEach
                // Games without play data, or whose players cannot be loaded, are skipped and get
                // no entry.
                val players = playersRepository.loadPlayers(game.id) ?: return@forEach
                val totalTargetsCount = players.sumOf { it.targetsCount }
                val totalTargetsThrown = players.sumOf { it.targetsThrown }
                // Percentage thrown divided by the player count: with 2 players, 10 thrown of 20
                // targets gives 10 / 20 * 100 / 2 = 25.
                val averageTime: Int = (totalTargetsThrown.toFloat() / totalTargetsCount * 100 / players.size).toInt()

                // A game where nothing has been thrown yet is left out of the in-progress list.
                if (averageTime == 0 && totalTargetsThrown.toFloat() == 0f) return@forEach

                val playersName = StringBuilder()
                players.forEachIndexed { index, player ->
                    playersName.append(player.name)
                    if (index < players.size) {
                        playersName.append(" - ")
                    }
                }
                // Each name is followed by " - ", so dropping the last three characters turns "A -
                // B - " into "A - B".
                list.add(GameInProgress(game.name, game.gameType, playersName.substring(0, playersName.length - 3), game))
            }

            _gamesInProgress.postValue(list)
        }
    }

    fun onRemoveGame(item: Game) {
        viewModelScope.launch(dispatcher) {
            customGameRepository.removeGame(item.id).collect(RemoveGameCollector(this@CustomGameViewModel))
        }
    }

    fun resetGameInProgress(item: Game) {
        viewModelScope.launch(dispatcher) {
            // The full list is fetched again after the clear, so the games LiveData reflects the
            // reset game.
            customGameRepository.clearGameInProgress(item.id)
            fetchGames()
        }
    }

    /**
     * Launched without the injected dispatcher, so the block runs on viewModelScope's default
     * context.
     */
    fun fetchGameTypes(isFirstOpen: Boolean) = viewModelScope.launch(
        block = GameTypesBlock(isFirstOpen, this)
    )

    fun fetchGames() = viewModelScope.launch {
        customGameRepository.fetchAllGames().collect(GamesCollector(this@CustomGameViewModel))
    }

    private fun checkAndSetupDefaultFieldSetup() {
        viewModelScope.launch(dispatcher) {
            val exist = fieldSetupRepository.isDefaultFieldSetupExist()
            if (exist) return@launch

            // The old database is opened only when the new repository has no default setup.
            val old = DBGamesHelper(getApplication<Application>())
            val isDefaultFieldNameAlreadyExistsInOldDB = old.isFieldSetupNameExists("Default")
            val isDefaultFieldSetupDeleted = old.isDefaultFiedlSetupDeleted()
            // Copying goes ahead only when a setup named "Default" exists in the old database and
            // is not marked deleted.
            if (!isDefaultFieldNameAlreadyExistsInOldDB || isDefaultFieldSetupDeleted) return@launch

            // Copy the default field setup from the old database
            val fieldSetupIdCursor = old.getFieldSetupId("Default")
            if (fieldSetupIdCursor.moveToFirst()) {
                // Only the first row's "ID" column is used, even if the cursor holds several rows.
                val defaultFieldSetupId = fieldSetupIdCursor.getInt(fieldSetupIdCursor.getColumnIndex("ID"))
                fieldSetupRepository.createDefaultFieldSetupWithSlots(defaultFieldSetupId.toLong())
            }
            // The cursor is closed whether or not a row was found.
            fieldSetupIdCursor.close()
        }
    }
}
