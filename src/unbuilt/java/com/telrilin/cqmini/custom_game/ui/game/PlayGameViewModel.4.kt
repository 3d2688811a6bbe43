package com.telrilin.cqmini.custom_game.ui.game

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.utils.machines.MachinesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayGameViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val machinesManager: MachinesManager
) : ViewModel() {
    private var flurryRoundJob: Job? = null
    private var isFlurryStandShouldBeStopped: Boolean = false
    private var isStepTestMode: Boolean = false
    private val targetMapper: TargetToOldTargetMapper = TargetToOldTargetMapper()
    val _game: MutableLiveData<Game> = MutableLiveData()
    private val _targetsCount: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    private val _stopFlurryTimer: MutableLiveData<Boolean> = MutableLiveData()
    private var isPullClicked: Boolean = false
    private val listMachineUsed: MutableSet<Long> = mutableSetOf()
    var slotToMachineId: Map<Long, Long> = emptyMap()
        private set

    /** Throws the targets of the next flurry round set by set, following each target's delay. */
    fun executeSet(isNoBird: Boolean) {
        // The used-machine set and the stop flag are reset at the start of every round, so a stop
        // request from an earlier round never cancels this one.
        listMachineUsed.clear()
        isFlurryStandShouldBeStopped = false

        // This local value shadows the constructor's machinesManager, so every lookup in this
        // round goes through MainActivity's manager.
        val machinesManager = MainActivity.instance.machinesManager
        flurryRoundJob = viewModelScope.launch(dispatcher) {
            val game = _game.value
            setHomePosition(game?.isHomePosition)

            val presentationGroups = getNextFlurryTargetsToThrow()
            onUpdateUserProgress()
            Log.e("PLAY FLURRY", "________ new round ________ t${presentationGroups?.second?.targets?.size}")
            if (presentationGroups == null) return@launch
            // Resume one past the saved subsequence position, or at 1 when none is saved, capped
            // at the thrown count. For example, position 3 gives 4, but with only 2 targets thrown
            // it becomes 2.
            var startTargetIndex = if (presentationGroups.second.playSubsequencePosition > 0) presentationGroups.second.playSubsequencePosition + 1 else 1
            if (startTargetIndex > presentationGroups.second.targetsThrownCount) {
                startTargetIndex = presentationGroups.second.targetsThrownCount
            }
            Log.e("PLAY FLURRY", "start ${presentationGroups.second.playSubsequencePosition} / $startTargetIndex")
            var index = startTargetIndex
            val sets = getSetsList(presentationGroups.second.targets)
            setSetRoundDelay(sets)
            Log.e("PLAY FLURRY", "List of set ${sets.size}")
            var i = 1
            val z = sets.size + 1
            // Sets are looked up by key from 1 until i reaches sets.size + 1. With 3 sets, i runs
            // 1, 2, 3, 4, and the round finishes when i is 4. A key with no set throws nothing.
            while (true) {
                presentationGroups.second.playSubsequencePosition = i
                // In step test mode the timer pauses before each set and polls every 500 ms until
                // pull is clicked. The flag is cleared afterwards so the next set waits for a new
                // click.
                if (isStepTestMode) {
                    Log.e("PLAY FLURRY", "delay before click $isPullClicked ${sets[i]?.size}")
                    _stopFlurryTimer.postValue(true)
                    delay(100)
                    while (!isPullClicked) {
                        delay(500)
                    }
                    Log.e("PLAY FLURRY", "click ")
                    _stopFlurryTimer.postValue(false)
                    setSetRoundDelay(sets, i)
                    isPullClicked = false
                }

                sets[i]?.forEach {
                    if (it.shouldFire) {
                        // The delay is split into a sub-second part and whole seconds, so a stop
                        // request takes effect within about a second. For example, 2350 ms waits
                        // 350 ms, then two 1-second steps.
                        val seconds = it.delay / 1000L
                        val millSeconds = it.delay - seconds * 1000
                        delay(millSeconds)
                        for (j in 0 until seconds) {
                            if (isFlurryStandShouldBeStopped) {
                                Log.e("PLAY FLURRY", "STOP")
                                return@launch
                            }
                            delay(1000)
                        }

                        // Check if machine is in position, giving up after 70 polls
                        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                            var waitTimeCounter = 0
                            var wait = true
                            while (wait) {
                                val isInPosition = try {
                                    // The slot-to-machine mapping takes precedence; the target's
                                    // own machineId is the fallback.
                                    machinesManager.getConnectedMachineById(slotToMachineId[it.slotNumber]?.toInt() ?: it.machineId.toInt()).M_IN_POSITION_AND_READY
                                } catch (e: Exception) {
                                    false
                                }
                                wait = waitTimeCounter < 70 && !isInPosition
                                delay(100)
                                waitTimeCounter++
                            }
                        }

                        // Dont throw if stand is stopping
                        if (isFlurryStandShouldBeStopped) {
                            Log.e("PLAY FLURRY", "STOP")
                            return@launch
                        }

                        delay(20)
                        val machineId = slotToMachineId[it.slotNumber]

                        // fire
                        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                            MainActivity.instance.mGlobals.sendNewBLEPacket(6, machineId?.toInt() ?: it.machineId.toInt(), true, true)
                        }

                        // Only mapped machine ids are recorded; fallback ids are not added.
                        if (machineId != null) {
                            listMachineUsed.add(machineId)
                        }

                        onTargetHit(it)
                        onThrowPerformed(presentationGroups.second)
                        onUpdateUserProgress()
                        // This stays fixed for the whole round because startTargetIndex is never
                        // changed inside the loop.
                        val leftTargets = presentationGroups.second.targets.size - startTargetIndex
                        onClaysCountChanged(it, leftTargets)
                        Log.e("PLAY FLURRY", "THROW")

                    } else if (it.moveAllMachines) {
                        // The machine's local values are reset before the move, and the mapping is
                        // read again afterwards for the copied target.
                        var machineId = slotToMachineId[it.slotNumber]
                        resetLocalMachineVal(machineId?.toInt() ?: it.machineId.toInt(), machinesManager)

                        // MOVE MACHINE
                        machineId = slotToMachineId[it.slotNumber]
                        val copyTarget = it.copy(machineId = machineId ?: it.machineId)
                        if (copyTarget.delay != 0) delay(copyTarget.delay.toLong())
                        Log.d("PLAY FLURRY", "MOVE")
                        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                            MainActivity.instance.mGlobals.sendFlurryBLEPacket(103, targetMapper.mapToFlurryTarget(copyTarget), true)
                        }
                        delay(20)
                    }
                }

                // After each set, the saved position is replaced by the running index that started
                // at startTargetIndex.
                presentationGroups.second.playSubsequencePosition = index
                index++
                if (i == z) {
                    // The final counts split targets into thrown ones and firing targets not yet
                    // thrown, and both are posted once before the stand finishes.
                    val thrownTargetsCount = presentationGroups.second.targets.filter { it.targetsThrown }.size
                    val pendingTargetsCount = presentationGroups.second.targets.filter { !it.targetsThrown && it.shouldFire }.size
                    _targetsCount.postValue(thrownTargetsCount to pendingTargetsCount)
                    Log.d("PLAY FLURRY", "END")
                    delay(250)
                    onFlurryStandFinished()
                    return@launch
                }
                i++
            }
        }
    }
}
