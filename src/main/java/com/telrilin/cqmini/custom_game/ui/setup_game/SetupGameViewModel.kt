/*
 * Backs the game setup screen by passing the user's choices into a shared game-creation
 * repository, whose gameState holds the game being built. Reads of the current game cast
 * gameState.value to Game, so that state must already hold a Game before those methods run.
 * Loading default throw zones and writing the description run in coroutines on the injected
 * dispatcher, while the repository setters run at once on the caller's thread. Field setup data
 * reaches observers through two LiveData streams, filled by getActiveFieldSetup and
 * getFieldSetupList.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.FieldSetupWithSlots
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.DefaultThrowZoneRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import com.telrilin.cqmini.custom_game.model.state.State

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SetupGameViewModel @Inject constructor(
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val gameCreationRepository: GameCreationRepository,
    private val defaultThrowZoneRepository: DefaultThrowZoneRepository,
    private val gameDao: GameDao,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Gets a new value, wrapped in State, each time the flow started by getActiveFieldSetup emits.
     */
    private val _activeFieldSetup: MutableLiveData<State<FieldSetupWithSlots?>> = MutableLiveData()
    val activeFieldSetup: LiveData<State<FieldSetupWithSlots?>>
        get() = _activeFieldSetup

    /**
     * Replaced with a fresh list on each getFieldSetupList call.
     */
    private val _fieldSetupList: MutableLiveData<List<FieldSetupWithSlots>> = MutableLiveData()
    val fieldSetupList: LiveData<List<FieldSetupWithSlots>>
        get() = _fieldSetupList


    /**
     * Throws if gameState does not hold a Game, including when it is null, or if the game has no
     * type yet.
     */
    fun getCurrentGameType(): GameType =
        (gameCreationRepository.gameState.value as Game).gameType!!

    private fun getCurrentGameCells(): List<GameCell> = (gameCreationRepository.gameState.value as
            Game).listOfGameCells

    fun setGameFieldSetup(fieldSetup: FieldSetup) {
        gameCreationRepository.setFieldSetup(fieldSetup)
    }

    fun getFieldSetup () = gameCreationRepository.getFieldSetup()

    fun getSlotsSize () = gameCreationRepository.getSlotSize()

    fun getGameForEdit () = gameCreationRepository.gameForEdit

    /**
     * The slot list and the max-birds update are set straight away, but outside edit state the
     * throw zones and levels are set later, when the launched coroutine finishes. So right after
     * this returns, the levels can still be missing or left over from an earlier call. In edit
     * state, the existing throw zones and levels are kept.
     */
    fun setSlotsWithDefaultThrowZones(slots: List<Slot>, fieldSetupId: Long, isEditState: Boolean = false) {
        if (!isEditState) {
            viewModelScope.launch(dispatcher) {
                val defaultTrowZones = defaultThrowZoneRepository.getDefaultThrowZones(fieldSetupId)
                gameCreationRepository.setDefaultThrowZones(defaultTrowZones)
                val levelWithSlots = LevelWithSlots.generateThreeBySlotsNum(slots.toMutableList(),
                                                    defaultTrowZones.toMutableList())
                gameCreationRepository.setLevelWithSlots(levelWithSlots)
            }
        }
        gameCreationRepository.setSlotsLists(slots)
        gameCreationRepository.updateMaxSimultaneousBirdsForNewGame(isEditState)
    }

    /**
     * Compares the enum names rather than the values themselves.
     */
    fun isFlurry() = gameCreationRepository.getGameType().name == GameType.flurry.name

    fun setGameSetupData(
        name: String,
        sets: Int,
        birdsPerSet: Int,
        isCompetitionMode: Boolean,
        isHomePosition: Boolean,
        isSimpleMode: Boolean
    ) {
        gameCreationRepository.setGameName(name)
        gameCreationRepository.setCompetitionMode(isCompetitionMode)
        gameCreationRepository.setHomePosition(isHomePosition)
        gameCreationRepository.setIsSimpleMode(isSimpleMode)

        // Existing cells, and their targets, are kept unless the grid size changes.
        if (isBirdsAndSetsNumberChanged(sets, birdsPerSet)) {
            gameCreationRepository.setGameCells(sets, birdsPerSet)
        }
    }

    /**
     * Takes the last cell's column and row as the grid size. For example, a last cell with
     * gameColumn 3 and gameRow 2 against sets 2 and birdsPerSet 3 returns false. An empty cell
     * list always counts as changed.
     */
    private fun isBirdsAndSetsNumberChanged (sets: Int, birdsPerSet: Int) : Boolean {
        val currentGameCells = (gameCreationRepository.gameState.value as
                Game).listOfGameCells
        if (currentGameCells.isEmpty()) return true
        return !(currentGameCells.last().gameColumn == birdsPerSet &&
                currentGameCells.last().gameRow == sets)
    }

    /**
     * Each cell's targets are replaced by that many new default targets, and a value of zero
     * leaves every cell without targets. The cells are changed in place and then passed back to
     * the repository.
     */
    fun updateTargets(targets: Int) {
        val cells = getCurrentGameCells()
        cells.forEach {
            it.listOfTargets.clear()
            for (i in 0 until targets) {
                val target = Target.default()
                it.listOfTargets.add(target)
            }
        }
        gameCreationRepository.updateListOfCells(cells)
    }

    fun updateGameDescription(description: String) {
        val game = getGameForEdit()
        // Only a game that is already stored gets its description written to the database
        if (game.id != -1L) {
            viewModelScope.launch(dispatcher) {
                gameDao.updateGameDescription(game.id, description)
            }
        }
        gameCreationRepository.updateGameDescription(description)
    }

    /**
     * Collection lasts until the viewModelScope is cancelled, so each call adds another collector
     * that posts to the same LiveData.
     */
    fun getActiveFieldSetup() = viewModelScope.launch {
        fieldSetupRepository.fetchActiveFieldSetup().collect {
            _activeFieldSetup.postValue(it)
        }
    }

    /**
     * Reads the list once; later changes appear only after another call.
     */
    fun getFieldSetupList() = viewModelScope.launch {
        _fieldSetupList.postValue(fieldSetupRepository.getAllFieldSetupList())
    }

}
