package com.telrilin.cqmini.custom_game.ui.game

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.utils.machines.MachinesManager
import kotlinx.coroutines.delay
import kotlin.random.Random

class PlayGameViewModel(
    private val totalNumOfMachines: Int,
    private val targetMapper: TargetToOldTargetMapper,
    private val machineRepository: MachineRepository,
    private val gamaPresentationDao: GamePresentationDao,
    private val playersRepository: PlayersRepository,
    private val machinesManager: MachinesManager,
    var isFlurry: Boolean? = null
): ViewModel() {

    private val _updateClay = MutableLiveData<Long>()
    private val _targetsCount = MutableLiveData<Pair<Int, Int>>()
    private val _currentPlayerProgress = MutableLiveData<Pair<Int, Int>>()
    private val _claysEnds = MutableLiveData<Boolean>()

    private val activeMachinesIds = arrayListOf<Long>()
    private val lastPerformedTargetsForMachine: MutableMap<Long, GameTargetDataModel> = mutableMapOf()
    private suspend fun moveAllStands(isMoveAllMachines: Boolean, currentMachineForThrow: Long) {

        val targetsForMoving = mutableListOf<GameTargetDataModel>()

        // Moves every active machine except the one about to throw, each to a random target from
        // the current player's play data.
        if (isMoveAllMachines && activeMachinesIds.isNotEmpty()) {

            val allTargetsForThePlayer = mutableListOf<GameTargetDataModel>()
            getCurrentPlayer().value?.getGamePlayData()?.map {
                allTargetsForThePlayer.addAll(it.targets)
            }

            activeMachinesIds.forEach { machineId ->
                if (machineId != currentMachineForThrow) {
                    targetsForMoving.add(
                            getRandomTargetToMoveForMachine(
                                    machineId = machineId,
                                    targets = allTargetsForThePlayer
                            )
                    )
                }
            }

            targetsForMoving.forEach { target ->
                Log.d("PLAY FLURRY", "machine moved (regular target) / machineId to move ${target.machineId}")
                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                        103,
                        targetMapper.mapToFlurryTarget(target),
                        true
                )
                // Recorded so the next move for this machine avoids repeating this target when it
                // has more than two.
                lastPerformedTargetsForMachine[target.machineId] = target
                // Packets go out one after another with a 25 ms gap between sends.
                delay(25)
            }
        }
    }

    private fun getRandomTargetToMoveForMachine(
            machineId: Long,
            targets: List<GameTargetDataModel>
    ): GameTargetDataModel {
        val lastTargetInMachine = lastPerformedTargetsForMachine[machineId]
        println("PLAY FLURRY old targetId " + lastTargetInMachine?.id + " for machine " + machineId)

        // The filtered list is cast so a target can be removed below; the removal matches by
        // equals on GameTargetDataModel.
        val targetsByMachineId = targets.filter { it.machineId == machineId } as ArrayList
        // The last target is dropped only when more than two remain, so a machine with one or two
        // targets may repeat its previous position; at least one target always stays for the
        // random pick.
        if (lastTargetInMachine != null && targetsByMachineId.size > 2) {
            targetsByMachineId.remove(lastTargetInMachine)
        }

        // Throws if the player has no targets for this machine, since nextInt needs a positive
        // bound.
        val randomIndex = Random.nextInt(targetsByMachineId.size)
        val targetToMove = targetsByMachineId[randomIndex]
        println("PLAY FLURRY new targetId " + targetToMove.id + " for machine " + machineId)

        return targetToMove
    }

    private suspend fun onThrowPerformed(presentationGroup: GamePresentation) {
        // The count is raised in memory first, then that same value is written to the dao.
        val roundTargetsThrownCount = presentationGroup.targetsThrownCount + 1
        presentationGroup.targetsThrownCount = roundTargetsThrownCount
        gamaPresentationDao.updateGamePresentation(
                presentationGroup.id,
                0,
                presentationGroup.targetsThrownCount
        )
        // Pair is (targets already thrown, targets still to fire); a target counts as remaining
        // only when shouldFire is set.
        val targetsThrown = presentationGroup.targets.filter { it.targetsThrown }.size
        val targetsToThrown = presentationGroup.targets.filter { !it.targetsThrown && it.shouldFire }.size
        _targetsCount.postValue(Pair(targetsThrown, targetsToThrown))
    }

    private suspend fun onUpdateUserProgress() {
        var targetsThrownCount = 0
        var targetsCount = 0
        // Sums thrown and total counts over all presentation groups of the current player; with no
        // player, both stay 0.
        getCurrentPlayer().value?.getGamePlayData()?.forEach {
            targetsThrownCount += it.targetsThrownCount
            targetsCount += it.targetsCount
        }
        getCurrentPlayer().value?.getPlayer()?.let {
            playersRepository.updateTargetsThrownCount(
                    targetsThrownCount,
                    it.id
            )
        }
        _currentPlayerProgress.postValue(Pair(targetsThrownCount, targetsCount))
    }

    private suspend fun onClaysCountChanged(model: GameTargetDataModel, targetsLeftForRound: Int) {
        val machine = getMachinesList().value?.find { it.idNumber == model.machineId }
        _updateClay.postValue(System.currentTimeMillis())
        machine?.let {
            machine.clayCount = machine.clayCount - 1
            machineRepository.updateClayCount(machine.id, machine.clayCount)
            machinesManager.updateMachine(
                    machine = machine.name,
                    clayCount = machine.clayCount,
                    machineNumber = machine.idNumber
            )
            // Signals a shortage as soon as this machine holds fewer clays than the round still
            // needs.
            if (machine.clayCount < targetsLeftForRound) {
                _claysEnds.postValue(true)
            }
        }
    }

    /**
     * Returns false on the first machine short of clays, and also returns false when the machine
     * list is empty or null.
     */
    private suspend fun isEnoughClaysForTheGame(targetsToThrow: Int): Boolean {
        var isEnoughClays = false
        getMachinesList().value?.forEach { machine ->
            if (machine.clayCount < targetsToThrow) {
                return false
            } else {
                isEnoughClays = true
            }
        }
        return isEnoughClays
    }

    private suspend fun isEnoughClaysForTheGame(targetsToThrow: Pair<Player, GamePresentation>?): Boolean {
        var isEnoughClays = false
        getMachinesList().value?.forEach { machine ->
            if (machine.clayCount < (targetsToThrow?.second?.targets?.size ?: 0)) {
                return false
            } else {
                isEnoughClays = true
            }
        }
        return isEnoughClays
    }

    /**
     * The packet is sent only when not in offline mode.
     */
    private fun onFlurryStandFinished() {
        if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
            MainActivity.instance.mGlobals.sendNewBLEPacket(136, 254, true, true)
        }
    }
}
