package com.telrilin.cqmini.custom_game.ui.game

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper
import com.telrilin.cqmini.utils.machines.MachinesManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayGameViewModel @AssistedInject constructor(
    @Assisted gameId: Long,
    @Assisted isNoMachines: Boolean,
    private val dispatcher: CoroutineDispatcher,
    private val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val targetMapper: TargetToOldTargetMapper
) : ViewModel() {

    /**
     * Kept mutable because a failed machine lookup in resetLocalMachineVal turns it on for the
     * rest of this view model's life.
     */
    private var isNoMachines = isNoMachines
    private val _claysEnds = MutableLiveData<Boolean>()
    private var gameType: GameType? = null

    companion object {

        /**
         * This function provides a ViewModel Factory that builds the view model through the assisted factory
         */
        fun provideFactory(
            assistedFactory: PlayGameViewModelAssistedFactory,
            gameId: Long,
            isNoMachines: Boolean
        ): ViewModelProvider.Factory {
            return PlayGameViewModelCompanionProvideFactoryClosure(gameId, assistedFactory, isNoMachines)
        }


    }

    private suspend fun onTargetHit(target: GameTargetDataModel) {
        // The database row is written first, then the in-memory model, so a failed write leaves
        // the model unchanged.
        gamaTargetPresentationDao.updateTargetThrown(true, target.id)
        target.targetsThrown = true
    }

    private fun resetLocalMachineVal(machineId: Int, machinesManager: MachinesManager) {
        if (!isNoMachines) {
            try {
                // Each field is reset on a fresh lookup of the machine; a lookup that throws stops
                // the remaining resets.
                machinesManager.getConnectedMachineById(machineId).M_IN_GO_TO_POSITION_WAS_CALLED = false
                machinesManager.getConnectedMachineById(machineId).M_IN_THROW_ERROR_COUNT = 0
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false
                machinesManager.getConnectedMachineById(machineId).M_RUNNING_GO_TO_POSITION = false
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_AND_READY = false
                machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_THROW_STAGE = 0
            } catch (e: Exception) {
                // a missing machine switches the game to no-machines mode
                isNoMachines = true
            }
        }
    }

    fun noBirdClicked(position: Int) {
        viewModelScope.launch(dispatcher) {
            val targetsToThrow = getNextDropZoneOneFiveNineTargetsToThrow()
            // A null pair or group yields a null target and nothing is sent; an index outside the
            // list is not guarded here.
            val target = targetsToThrow?.second?.targets?.get(position)
            if (target != null) {
                Log.d("PLAY GAME", "no bird, additional throw")
                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                    100,
                    targetMapper.mapToFlurryTarget(target),
                    true
                )
                // An extra no-bird throw passes the group size minus one; with 5 targets that is
                // 4, whatever position was clicked.
                onClaysCountChanged(target, targetsToThrow!!.second.targets.size - 1)
            }
        }
    }

    /**
     * Runs the next drop zone 159 presentation target by target
     */
    fun executeDropZoneOneFiveNine() {
        viewModelScope.launch(dispatcher) {


            val targetsToThrow = getNextDropZoneOneFiveNineTargetsToThrow()




            // The clay check runs before the null check, so running out of clays stops the stand
            // and posts the end signal even when there is no group to throw.
            if (!isEnoughClaysForTheGame(targetsToThrow)) {
                stopFlurryStand()
                _claysEnds.postValue(true)
                return@launch
            }

            if (targetsToThrow == null)
                return@launch


            val presentationGroup = targetsToThrow.second

            var targeStartPosition = 0

            // continue from the saved subsequence position
            if (presentationGroup.playSubsequencePosition > 0)
                targeStartPosition = presentationGroup.playSubsequencePosition

            // The saved position is capped at the group's thrown count, so a resume never starts
            // past the last target recorded as thrown.
            if (targeStartPosition > targetsToThrow.second.targetsThrownCount)
                targeStartPosition = targetsToThrow.second.targetsThrownCount


            setRoundDelay(targetsToThrow.second, targeStartPosition)

            for (i in targeStartPosition until presentationGroup.targets.size) {

                val target = presentationGroup.targets[i]
                // The index is stored before any delay or throw, so an interrupted run resumes at
                // this target and does not skip it.
                presentationGroup.playSubsequencePosition = i

                // the first target gets no machine delay unless the game type is drop zone
                if (i > 0 || gameType == GameType.dropZone)
                    // Delays for later targets always apply; only the first target's delay depends
                    // on the game type.
                    delay(target.delay)


                // Targets that should not fire still take their delay and advance the saved
                // position, but send no packet and change no clay count.
                if (!target.shouldFire)
                    continue

                Log.d("PLAY 159DZ", "fire performed")

                moveAllStands(target.moveAllMachines, target.machineId)
                MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                    100,
                    targetMapper.mapToFlurryTarget(target),
                    true
                )
                onThrowPerformed(presentationGroup)
                // The count passed is the number of targets from this one to the end of the group;
                // with 5 targets and i = 2 it is 3.
                onClaysCountChanged(target, presentationGroup.targets.size - i)

            }
            onFlurryStandFinished()

        }
    }


}
