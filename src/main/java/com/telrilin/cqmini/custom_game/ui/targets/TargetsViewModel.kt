/*
 * Backs the target setup screen for a custom game that is being created. It reads the game's cells
 * from the creation repository's game state and edits the targets of the currently selected cell.
 * Edits to delay and repeats are written back through updateListOfCells. Selecting a cell first
 * resets the delay, repeat, target and cell-type values. On creation it starts collecting cell
 * types into LiveData. Table rows are built by UiUtil, posted, then replaced with null shortly
 * afterwards.
 */
package com.telrilin.cqmini.custom_game.ui.targets

import android.view.View
import android.widget.TableRow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import com.telrilin.cqmini.custom_game.model.state.State
import com.telrilin.cqmini.custom_game.ui.util.UiUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Milliseconds to wait before the posted table rows are cleared again.
 */
private const val CLEAR_DELAY = 100L

class TargetsViewModel @Inject constructor(
    private val customGameRepository: CustomGameRepository,
    private val gameCreationRepository: GameCreationRepository
) : ViewModel() {
    private var delay: Int? = null
    private var numberOfRepeat: Long? = null
    private var numberOfTarget: Long? = null
    private var gameSellType: GameCellType? = null
    /**
     * Cell whose targets are being edited; updateDelay and updateRepeats look it up in the current
     * list by equality.
     */
    private var currentSelectedSell: GameCell? = null


    private val _listOfGameCellTypes = MutableLiveData<State<List<GameCellType>>>()
    private val _tableRowData = MutableLiveData<List<TableRow>>()

    /**
     * Collection of cell types starts at creation and runs for the ViewModel's lifetime.
     */
    init {
        getListOfGameCellTypes()
        clearTargetSetupValues()
    }

    fun getListOfGameCellType(): LiveData<State<List<GameCellType>>> =
        _listOfGameCellTypes

    fun getTableRowData(): LiveData<List<TableRow>> = _tableRowData

    private fun clearTargetSetupValues() {
        delay = 0
        numberOfRepeat = 0
        numberOfTarget = 0
        gameSellType = null
    }

    /**
     * Values are reset on every selection, so the next cell's default targets do not inherit the
     * previous cell's delay or repeat count.
     */
    fun setSelectedGameSell(gameSell: GameCell?) {
        currentSelectedSell = gameSell
        clearTargetSetupValues()
    }

    fun isFlurry(): Boolean {
        // Game types are compared by enum name.
        return gameCreationRepository.getGameType().name == GameType.flurry.name
    }

    fun isOneFineNine(): Boolean {
        return gameCreationRepository.getGameType().name == GameType.oneFiveNine.name
    }

    fun isDropZone(): Boolean {
        return gameCreationRepository.getGameType().name == GameType.dropZone.name
    }

    fun updateDelay(delay: Int) {
        this.delay = delay
        val currentGameCells = getCurrentGameCells()
        // If no cell equals the selected one, no target changes, but the unchanged list is still
        // written back.
        currentGameCells
            .find { it == currentSelectedSell }
            ?.apply {
                listOfTargets?.forEach {
                    it.delay = delay
                }
            }
        gameCreationRepository.updateListOfCells(currentGameCells)
    }

    /**
     * Example: the selected cell has 3 targets and 3 are requested, so they are kept as is. If 5
     * are requested, the list is cleared and 5 defaults are added. Each default uses the current
     * delay, the chosen cell type's id (or -1 if none is set) and the repeat count. The selected
     * cell's list is changed in place.
     */
    fun updateTargets(numberOfTargets: Int) {
        currentSelectedSell?.let { gameCell ->
            if (numberOfTargets != gameCell.listOfTargets.size) {
                gameCell.listOfTargets.clear()
                for (x in 0 until numberOfTargets) {
                    gameCell.listOfTargets.add(
                        Target.default(
                            delay = delay ?: 0,
                            targetScoreTypeId = gameSellType?.id ?: -1,
                            repeatCount = numberOfRepeat ?: 0
                        )
                    )
                }
            }
        }
    }

    fun updateRepeats(numberOfRepeat: Int) {
        this.numberOfRepeat = numberOfRepeat.toLong()
        val currentGameCells = getCurrentGameCells()
        currentGameCells
            .find { it == currentSelectedSell }
            ?.apply {
                listOfTargets?.forEach {
                    it.repeatCount = numberOfRepeat.toLong()
                }
            }
        gameCreationRepository.updateListOfCells(currentGameCells)
    }

    /**
     * Returns one flag per cell in the given cell's row, in list order; a flag is true when that
     * cell has at least one target. Example: targets 2, 0, 1 give [true, false, true]. A null cell
     * gives an empty list.
     */
    fun getCurrentRowSetupProgress(gameSell: GameCell?): ArrayList<Boolean> {
        val progressStatus = arrayListOf<Boolean>()
        getCurrentGameCells().apply {
            gameSell?.let {
                filter { it.gameRow == gameSell.gameRow }.forEach {
                    progressStatus.add(it.listOfTargets.size > 0)
                }
            }
        }
        return progressStatus
    }

    fun buildTableRows(
        requireActivity: FragmentActivity,
        clickListener: (View, GameCell?) -> Unit
    ) {
        viewModelScope.launch {
            _tableRowData.postValue(
                UiUtil.buildTableRows(
                    requireActivity,
                    getCurrentGameCells(),
                    clickListener
                )
            )
            // Clear the posted rows again after a short delay
            delay(CLEAR_DELAY)
            // After this, the LiveData holds null, so observers must accept a null list.
            _tableRowData.postValue(null)
        }
    }

    private fun getCurrentGameCells(): List<GameCell> {
        // Throws if the game state's value is not a Game, including when it is null.
        return (gameCreationRepository.gameState.value as Game).listOfGameCells
    }

    fun getSlotsSize(): Int? {
        return gameCreationRepository.getSlotSize()
    }

    /**
     * Each State emitted by the repository flow is posted as it arrives.
     */
    private fun getListOfGameCellTypes() = viewModelScope.launch {
        customGameRepository.fetchAllGameCellTypes().collect {
            _listOfGameCellTypes.postValue(it)
        }
    }
}
