/*
 * Backs the level-editing screen by passing each UI event, with its level, slot and throw-zone
 * indices, to GameCreationRepository, which holds the game being built. Reads such as gameType,
 * targetsCount and slotsNumber go back to the repository on every access, so they show its latest
 * state instead of a copy. Rotate, tilt and roll bounds arrive as raw text and are parsed here
 * before they are passed on. createGame is the last step: it can first cut the game down to simple
 * mode, then asks the repository to create or save it inside a coroutine.
 */
package com.telrilin.cqmini.custom_game.ui.level

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LevelViewModel @Inject constructor(
    protected val gameCreationRepository: GameCreationRepository
) : ViewModel() {

    /**
     * Taken once at construction from the repository, with no mapping or local copy, so collectors
     * see each repository update directly.
     */
    val gameState: StateFlow<Game> = gameCreationRepository.gameState
    /**
     * Reads gameState.value on every access, so it follows the game's current type rather than the
     * type it had at construction.
     */
    val gameType: GameType
        get() {
            return gameState.value.gameType
        }
    fun onAddLevel() {
        this.gameCreationRepository.addLevel()
    }

    fun onExpandedClicked(
        isExpanded: Boolean,
        slotIndex: Int,
        levelIndex: Int
    ) {
        this.gameCreationRepository.setExpandCollapseStateForTheThrowZone(
            isExpanded,
            slotIndex,
            levelIndex
        )
    }

    /**
     * Asks the repository each time it is read; nothing is cached here.
     */
    val targetsCount: Int
        get() = gameCreationRepository.getGameCellsCount()

    fun getSlotsPercentage(levelIndex: Int): List<Long> {
        return gameCreationRepository.getSlotsPercentage(levelIndex = levelIndex)
    }

    fun onDeleteLevel(position: Int) {
        this.gameCreationRepository.deleteLevel(position)
    }

    fun onAddThrowZone(levelIndex: Int, slotIndex: Int) {
        this.gameCreationRepository.addThrowZone(levelIndex = levelIndex, slotIndex = slotIndex)
    }

    fun onDeleteThrowZone(levelIndex: Int, slotIndex: Int, throwZoneIndex: Int) {
        this.gameCreationRepository.deleteThrowZone(
            levelIndex = levelIndex,
            slotIndex = slotIndex,
            throwZoneIndex = throwZoneIndex
        )
    }

    fun onThrowZonePercentageChanged(
        levelIndex: Int,
        slotIndex: Int,
        throwZoneIndex: Int,
        percentage: Int
    ) {
        this.gameCreationRepository.setThrowZonePercentage(
            levelIndex = levelIndex,
            slotIndex = slotIndex,
            throwZoneIndex = throwZoneIndex,
            percentage = percentage
        )
    }

    fun onThrowZoneNameChanged(
        levelIndex: Int,
        slotIndex: Int,
        throwZoneIndex: Int,
        name: String
    ) {
        this.gameCreationRepository.setThrowZoneName(
            levelIndex = levelIndex,
            slotIndex = slotIndex,
            throwZoneIndex = throwZoneIndex,
            name = name
        )
    }

    fun onSlotPercentageChanged(levelIndex: Int, slotIndex: Int, percentage: Int) {
        this.gameCreationRepository.setSlotPercentage(
            levelIndex = levelIndex,
            slotIndex = slotIndex,
            percentage = percentage
        )
    }

    fun getSlotsTotalPercentage(levelIndex: Int): Int {
        return this.gameCreationRepository.getSlotsTotalPercentage(levelIndex)
    }

    /**
     * createGame does not run this check or the two below, so nothing in this class stops a game
     * with invalid names or percentages from being created.
     */
    fun validateThrowZoneNames(): Boolean {
        return this.gameCreationRepository.validateThrowZoneNames()
    }

    fun validateThrowZonePercentages(): Boolean {
        return this.gameCreationRepository.validateThrowZonePercentages()
    }

    fun validateSlotPercentages(): Boolean {
        return this.gameCreationRepository.validateSlotPercentages()
    }

    fun updateLevelName(levelName: String, levelIndex: Int) {
        this.gameCreationRepository.updateLeveName(levelName, levelIndex)
    }

    fun updateSimultaneousBirdsSet(birdsNumber: Int, levelIndex: Int) {
        this.gameCreationRepository.updateSimultaneousBirdsSet(birdsNumber, levelIndex)
    }
    // Falls back to a single slot when no slot list is available
    val slotsNumber: Int
        get() {
            // Only a null list falls back to 1; an empty list gives 0, and a list of three slots
            // gives 3.
            return gameCreationRepository.listOfSlots?.size?.let { it } ?: run { 1 }
        }
    private fun validateSimultaneousBirdsSet(birdsNumber: Int): Boolean {
        var slots = 1
        gameCreationRepository.listOfSlots?.let {
            slots = it.size
        }
        return slots <= birdsNumber
    }

    fun updateSimultaneousPercent(percent: Int, levelIndex: Int) {
        this.gameCreationRepository.updateSimultaneousPercent(percent, levelIndex)
    }
    fun updateShortestDelay(delay: Int, levelIndex: Int) {
        this.gameCreationRepository.updateShortestDelay(delay, levelIndex)
    }
    fun updateLongestDelay(delay: Int, levelIndex: Int) {
        this.gameCreationRepository.updateLongestDelay(delay, levelIndex)
    }
    /**
     * Empty text, such as a cleared field, is skipped. Text that toInt rejects, such as "12a" or a
     * value past Int range, throws before the repository is called and is swallowed, so the stored
     * minimum stays as it was. Any exception from the repository call is dropped the same way. The
     * other rotate, tilt and roll setters below follow the same pattern.
     */
    fun updateRotateMin(minDistance: String, levelIndex: Int) {
        if (minDistance.isNotEmpty()) {
            try {
                this.gameCreationRepository.updateRotateMin(minDistance.toInt(), levelIndex)
            } catch (ignore: Exception) { }
        }
    }
    fun updateRotateMax(maxDistance: String, levelIndex: Int) {
        if (maxDistance.isNotEmpty()) {
            try {
                this.gameCreationRepository.updateRotateMax(maxDistance.toInt(), levelIndex)
            } catch (ignore: Exception) { }
        }
    }
    fun updateTiltMin(minDistance: String, levelIndex: Int) {
        if (minDistance.isNotEmpty()) {
            try {
                this.gameCreationRepository.updateTiltMin(minDistance.toInt(), levelIndex)
            } catch (ignore: Exception) { }
        }
    }
    fun updateTiltMax(maxDistance: String, levelIndex: Int) {
        if (maxDistance.isNotEmpty()) {
            try {
                this.gameCreationRepository.updateTiltMax(maxDistance.toInt(), levelIndex)
            } catch (ignore: Exception) { }
        }
    }


    fun updateRollMin(minDistance: String, levelIndex: Int) {
        if (minDistance.isNotEmpty()) {
            try {
                this.gameCreationRepository.updateRollMin(minDistance.toInt(), levelIndex)
            } catch (ignore: Exception) { }
        }
    }
    fun updateRollMax(maxDistance: String, levelIndex: Int) {
        if (maxDistance.isNotEmpty()) {
            try {
                this.gameCreationRepository.updateRollMax(maxDistance.toInt(), levelIndex)
            } catch (ignore: Exception) { }
        }
    }
    fun updateEnableAllMachine(isEnable: Boolean, levelIndex: Int) {
        this.gameCreationRepository.updateEnableAllMachine(isEnable, levelIndex)
    }

    /**
     * Matches on the enum name of the type returned by getGameType(), not on gameState.
     */
    val isFlurry: Boolean
        get() = gameCreationRepository.getGameType().name == GameType.flurry.name

    val isSimpleLevelMode: Boolean
        get() = gameCreationRepository.levelModeState
    /**
     * Runs in viewModelScope, so the method returns before the game is saved, and the work is
     * cancelled if the ViewModel is cleared. In simple mode the levels are cut down and given
     * default settings first, and the mode flag is set before createGame, so the created game
     * reflects both. With isAdvancedMode true the levels stay as edited.
     */
    fun createGame(isAdvancedMode: Boolean, isEditState: Boolean = false) {
        viewModelScope.launch {
            if (!isAdvancedMode) {
                gameCreationRepository.setSimpleModLevel()
                gameCreationRepository.setDefaultLevelSettingsForSingleMod()
            }
            gameCreationRepository.setIsSimpleLevelMod(!isAdvancedMode)
            gameCreationRepository.createGame(isEditState)
        }
    }
}
