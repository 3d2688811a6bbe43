/*
 * Holds the shared state of a player game screen: read-only LiveData views over public mutable
 * holders for the game, clay updates, clay end, game over and the field's machines. Callers read
 * the field setup id from the current game and pass it to loadMachines, which posts the machine
 * list from a coroutine. setHomePosition sends one zero-motion packet per machine over BLE unless
 * offline, then clears the used-machine record.
 */
package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrilin.cqmini.DataModels.FlurryTargetModel
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BasePlayerGameViewModel(
    val gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val gameId: Long,
    val machineRepository: MachineRepository,
) : ViewModel() {

    val _game = MutableLiveData<Game>()
    val gameData: LiveData<Game> get() = _game

    val _claysEnds = MutableLiveData<Boolean>()
    val isClaysEnds: LiveData<Boolean> get() = _claysEnds

    val _updateClay = MutableLiveData<Long>()
    val updateClay: LiveData<Long> get() = _updateClay

    val _gameOver = MutableLiveData<Boolean>()
    val gameOver: LiveData<Boolean> get() = _gameOver

    /**
     * Maps slots to machine ids; its values are the fallback target list for setHomePosition.
     */
    var slotToMachineId: Map<Long, Long> = mutableMapOf()

    val _machines = MutableLiveData<List<Machine>>()
    val machinesList: LiveData<List<Machine>> get() = _machines

    suspend fun resetGamePlayData() {
        gamePlayDataCreationRepository.createTargetsData(gameId, true)
    }

    /**
     * Machine ids recorded as used; emptied by every setHomePosition call.
     */
    val listMachineUsed : MutableSet<Long> = mutableSetOf()

    /**
     * Null until _game holds a value.
     */
    fun getFieldSetupId(): Long? {
        return gameData.value?.fieldSetupId
    }

    /**
     * Posts rather than sets, so observers see the list only after the repository call returns.
     */
    fun loadMachines(fieldSetupId: Long) {
        viewModelScope.launch {
            _machines.postValue(machineRepository.getMachinesByFieldId(fieldSetupId))
        }
    }

    fun setHomePosition(isHomePosition: Boolean?){
        if (isHomePosition == true){
            viewModelScope.launch {
                // Falls back to every slot-mapped machine when none were recorded as used
                var listId = listMachineUsed.toList()
                if(listMachineUsed.isEmpty()){
                     listId = slotToMachineId.values.toList()
                }
                listId.forEach {
                    if (!MainActivity.instance.mGlobals.IS_OFFLINE_MODE) {
                        MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                            0x67,
                            FlurryTargetModel().apply {
                                // The Long id is narrowed with toInt for the packet model.
                                machineId = it.toInt()
                                subSequence = 0
                                delay = 0
                                rotate = 0
                                roll = 0
                                tilt = 0
                            },
                            true
                        )
                    }
                    // Spaces consecutive packets 20 ms apart; it also runs in offline mode, where
                    // nothing is sent.
                    delay(20)
                }
            }
        }
        // Runs even when isHomePosition is false or null, so the used-machine record is dropped on
        // every call.
        listMachineUsed.clear()
    }

}
