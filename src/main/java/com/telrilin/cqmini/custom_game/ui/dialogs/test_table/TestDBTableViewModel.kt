/*
 * Turns a game's stored play data into table rows for each player's targets, with a running time
 * per target, and publishes them through LiveData. getPlayDataList loads players from the
 * repository, looks up each player's level name, and builds rows in two passes over the targets.
 * Observers of playersWithGameData get a whole new list on each load. updateValues hands an edited
 * list of rows and this view model to a separate coroutine block.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_table

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.Serializable
import javax.inject.Inject

class TestDBTableViewModel @Inject constructor(
    // Domain
    private val customGameRepository: CustomGameRepository,
    // DAO
    private val levelDao: LevelDao,
    internal val gamaTargetPresentationDao: GameTargetPresentationDao,
    // Others
    private val dispatcher: CoroutineDispatcher,
): ViewModel() {

    /**
     * Written only from the coroutine in getPlayDataList, so the backing value is set with
     * postValue.
     */
    private val _playersWithGameData = MutableLiveData<List<TestTableDataWithPlayer>>()
    val playersWithGameData: LiveData<List<TestTableDataWithPlayer>> = _playersWithGameData

    /**
     * Returns at once; the rows reach observers later through playersWithGameData.
     */
    fun getPlayDataList(gameId: Long) {
        viewModelScope.launch(dispatcher) {

            val playersWithGameData = customGameRepository.fetchPlayersWithPlayData(gameId)

            val playersWithTestTableDataList = arrayListOf<TestTableDataWithPlayer>()

            for (playerWithPlayData in playersWithGameData) {
                val testTableData = TestTableDataWithPlayer(
                    player = playerWithPlayData.player,
                    targetsData = arrayListOf()
                )

                // The entry joins the result list before its targets are filled in. That works
                // because targetsData is the same list that is appended to below.
                testTableData.apply {
                    playersWithTestTableDataList.add(this)
                }

                // Null when the player has no levelId, and the row's levelName then becomes an
                // empty string.
                val level = playerWithPlayData.player.levelId?.let {
                    levelDao.getLevelName(it)
                }

                // O(n)
                var totalTime = 0

                // The first pass sums every delay, so the second pass can count down the time
                // still left.
                playerWithPlayData.gamePlayData.forEach { gamePlayData ->
                    gamePlayData.targets.forEach { target ->
                        totalTime += target.delay
                    }
                }

                // O(n)
                var totalCellTime = 0
                // Starting at -1 means the first target whose sequence is anything else opens set
                // 1.
                var previousSetSequence = -1
                var setCount = 0

                // Worked example: delays 2, 3 and 5 give a total of 10. The rows then get
                // timeInCell 2, 5, 10 and remainingTime 8, 5, 0. So remainingTime leaves out the
                // current target's delay.
                playerWithPlayData.gamePlayData.forEach { gamePlayData ->
                    gamePlayData.targets.forEach { target ->
                        totalTime -= target.delay
                        totalCellTime += target.delay

                        // Counts runs of equal sequences in order, so a sequence that comes back
                        // after a different one starts a new set.
                        if (target.setSequence != previousSetSequence) {
                            previousSetSequence  = target.setSequence
                            setCount += 1
                        }

                        // position uses the master target id when there is one (not -1L),
                        // otherwise the target's own id.
                        val testTargetTableData = TestTargetTableData(
                            targetId = target.id,
                            machineName = target.machineName,
                            slotNumber = target.slotNumber,
                            roll = target.roll,
                            tilt = target.tilt,
                            rotate = target.rotate,
                            delay = target.delay,
                            timeInCell = totalCellTime,
                            remainingTime = totalTime,
                            isSimultaneous = target.simultaneousTargetSequence != -1,
                            simultaneousSequence = target.simultaneousTargetSequence,
                            shouldFire = target.shouldFire,
                            moveAll = target.moveAllMachines,
                            gamePresentationId = target.gamePresentationId,
                            setIndex = setCount,
                            rowNum = gamePlayData.gameRow,
                            setSeq = target.setSequence,
                            position = if (target.masterTargetId != -1L)
                                target.masterTargetId.toString()
                            else
                                target.id.toString(),
                            levelName = level?.name ?: ""
                        )

                        testTableData.targetsData.add(testTargetTableData)
                    }
                }
            }

            _playersWithGameData.postValue(playersWithTestTableDataList)

        }
    }

    /**
     * Runs the update block on the injected dispatcher, tied to this view model's scope.
     */
    fun updateValues(machineList: ArrayList<TestTargetTableData>) {
        viewModelScope.launch(dispatcher, block = TestDBTableViewModelUpdateValuesClosure(machineList, this))
    }

    data class TestTableDataWithPlayer(
        val player: Player,
        val targetsData: ArrayList<TestTargetTableData>
    ) : Serializable

    /**
     * The var fields are the values a row allows to change. Times, set numbers and ids stay as
     * they were computed at load.
     */
    data class TestTargetTableData(
        val targetId: Long,
        val machineName: String?,
        var slotNumber: Long,
        var roll: Int,
        var tilt: Int,
        var rotate: Int,
        var delay: Int,
        val timeInCell: Int,
        val remainingTime: Int,
        val isSimultaneous: Boolean,
        val simultaneousSequence: Int,
        var shouldFire: Boolean,
        var moveAll: Boolean,
        val gamePresentationId: Long,
        val setIndex: Int,
        val rowNum: Int,
        val setSeq: Int,
        val position: String,
        val levelName: String
    ) : Serializable
}
