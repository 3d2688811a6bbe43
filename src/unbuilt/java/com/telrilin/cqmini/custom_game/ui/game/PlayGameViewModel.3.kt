package com.telrilin.cqmini.custom_game.ui.game

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PlayGameViewModel(
    private val gamaPresentationDao: GamePresentationDao,
    private val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _targetsCount = MutableLiveData<Pair<Int, Int>>()

    private val _timerTime = MutableLiveData<Long>()

    fun noFlurryBird() {
        viewModelScope.launch(dispatcher) {
            // The running flurry job is cancelled and the stop flag is set before the rollback, so
            // the old round cannot keep throwing while the state is being changed.
            flurryRoundJob?.cancel()
            isFlurryStandShouldBeStopped = true
            flurryNoBirdClicked()
        }
    }

    private var flurryRoundJob: Job? = null

    /**
     * Rolls back the last target that should fire and was already thrown. It clears its thrown
     * flag and decrements the round's thrown count, both in memory and through the DAOs, then
     * posts (thrown, still-to-fire) counts. If nothing was thrown, no rollback happens, but the
     * set is still re-executed.
     */
    private suspend fun flurryNoBirdClicked() {
        val player = getCurrentPlayer().value?.player
        player ?: return
        val gamePlayData = getCurrentPlayer().value?.gamePlayData
        gamePlayData ?: return

        try {
            val currentRound = gamePlayData[player.currentGamePosition]
            val lastTarget = currentRound.targets.let { targets ->
                targets.lastOrNull { it.shouldFire && it.targetsThrown }
            }

            lastTarget?.let { target ->
                target.targetsThrown = false
                gamaTargetPresentationDao.updateTargetThrown(false, target.id)
                currentRound.targetsThrownCount -= 1
                gamaPresentationDao.updateGamePresentation(currentRound.id, 0, currentRound.targetsThrownCount)

                val thrown = currentRound.targets.filter { it.targetsThrown }.size
                val notThrown = currentRound.targets.filter { !it.targetsThrown && it.shouldFire }.size
                _targetsCount.postValue(Pair(thrown, notThrown))
            }

        } catch (e: Exception) {
            Log.e("Catch", "getNextTargetsToThrow $e")
            // If the rollback fails, the method returns here and the set is not re-executed.
            return
        }

        try {
            executeSet(true)
        } catch (e: Exception) {
            Log.e("Catch", "getNextTargetsToThrow $e")
        }
    }

    /**
     * Undoes one step of round progress: it adds a target back, removes one throw, resets the hit
     * count, and moves the subsequence position back by one.
     */
    private suspend fun decreaseCurrentRoundProgress() {
        getCurrentPlayer().value?.player?.let { player ->
            getCurrentPlayer().value?.gamePlayData?.let { gamePlayData ->
                try {

                    val currentRound = gamePlayData[player.currentGamePosition]
                    val simultaneousBirds = gamePlayData.first().simultaneousBirds
                    currentRound.targetsCount += 1
                    currentRound.targetsThrownCount -= 1
                    currentRound.targetsHitCount = 0
                    currentRound.playSubsequencePosition -= 1
                    val lastHitTarget = currentRound.targets.let { targets ->
                        targets.lastOrNull { it?.targetsHit != 0 }
                    }
                    lastHitTarget?.targetsHit = 0
                    _targetsCount.postValue(Pair(currentRound.targetsThrownCount, currentRound.targetsCount))
                } catch (e: Exception) {
                    Log.e("Catch", "clearCurrentRoundProgress $e")
                }
            }
        }
    }

    private fun setRoundDelay(targetsToThrow: GamePresentation, startTargetPosition: Int) {
        // With a positive start position, only the delays from that target to the end are summed.
        // Otherwise the first target's delay is left out of the total.
        val timeDuration = if (startTargetPosition > 0) {
            targetsToThrow.targets.subList(
                startTargetPosition,
                targetsToThrow.targets.size
            ).sumOf { it.delay }
        } else {
            // first() throws on an empty target list.
            targetsToThrow.targets.sumOf { it.delay } - targetsToThrow.targets.first().delay
        }
        // Delays are treated as seconds here, and one extra second is added. Example: remaining
        // delays 2 and 3 give 6000 ms.
        _timerTime.postValue(TimeUnit.SECONDS.toMillis(timeDuration + 1L))
    }

    private var isFlurryStandShouldBeStopped = false

    private fun setSetRoundDelay(
        listOfSets: Map<Int, List<GameTargetDataModel>>,
        setPosition: Int? = null
    ) {
        val timeDuration = getRoundDuration(listOfSets, setPosition)

        println("PLAY FLURRY round time $timeDuration")
        _timerTime.postValue(timeDuration)


    }

    /**
     * Each target adds its delay plus 20, and each target that should fire adds another 100.
     * Example: one set with delays 3 and 5, where only the second fires, gives 3+20 + 5+20 + 100 =
     * 148.
     */
    private fun getRoundDuration(
        listOfSets: Map<Int, List<GameTargetDataModel>>,
        setPosition: Int? = null
    ): Long {
        var timeDuration: Long = 0

        if (setPosition != null) {
            // The range is inclusive and keys start at 1, so a setPosition of 1 covers every set
            // up to listOfSets.size. Positions outside the keys add nothing, because the lookup
            // returns null.
            for (i in setPosition..listOfSets.size) {
                listOfSets[i]?.forEach {
                    timeDuration += (it.delay + 20L)
                }
                timeDuration += ((listOfSets[i]?.filter { it.shouldFire }?.size ?: 0) * 100)
            }
        } else {
            listOfSets.forEach {
                timeDuration += it.value.sumOf {
                    it.delay
                }
                timeDuration += (it.value.size * 20L)
                timeDuration += (it.value.filter { it.shouldFire }.size * 100)

            }
        }

        return timeDuration
    }


    /**
     * Returns 0 when there is no next flurry presentation.
     */
    fun getInitialTimerValue(): Long {

        val targetsToThrow = getNextFlurryTargetsToThrow()

        val listOfSets = targetsToThrow?.second?.let {
            getSetsList(it.targets)
        }

        return if (listOfSets != null) {
            getRoundDuration(listOfSets)
        } else {
            0
        }
    }

    /**
     * Groups targets by setSequence in first-appearance order, keeping only unthrown targets, and
     * keys the sets 1, 2, 3… with no gaps. A set is dropped when none of its unthrown targets
     * should fire. Example: sequences 4, 7 and 9, where 7 has nothing left to fire, give keys
     * 1→set 4 and 2→set 9.
     */
    private fun getSetsList(targets: ArrayList<GameTargetDataModel>): Map<Int, List<GameTargetDataModel>> {
        val listOfSets = mutableMapOf<Int, List<GameTargetDataModel>>()
        var counter = 1

        val setsNumberList = targets.map{it.setSequence}.distinct()
        for(setSeq in setsNumberList){
            val targetsList = targets.filter {
                it.setSequence == setSeq && !it.targetsThrown
            }
            val targetExist = targetsList.firstOrNull{
                it.shouldFire && !it.targetsThrown
            }
            if(targetsList.isNotEmpty() && targetExist != null){
                listOfSets[counter] = targetsList
                counter ++
            }
        }
        return listOfSets
    }

    private fun getGameStartPosition() {

    }

}
