/*
 * Loads the machines of a field setup into observable state and, once every machine has a positive
 * clay count, saves those counts and passes each one to the shared machines manager. getMachines
 * posts its result from a coroutine on the injected dispatcher, so observers of machines receive
 * it asynchronously. validateClaysCount returns its verdict at once, while the save runs later in
 * its own coroutine.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.add_clay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.utils.machines.MachinesManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AddClaysViewModel @Inject constructor(private val  machineRepository:MachineRepository,
    private val dispatcher: CoroutineDispatcher
):ViewModel() {
    /**
     * Read while the view model is being built, so MainActivity.instance must already be set by
     * then.
     */
    private  val machinesManager:MachinesManager = MainActivity.instance.machinesManager
    private val _machines= MutableLiveData<List<Machine>>()
    val machines:LiveData<List<Machine>>
    get() = _machines

    fun getMachines(fieldSetupId:Long){
        viewModelScope.launch(dispatcher) {
            _machines.postValue(machineRepository.getMachinesByFieldId(fieldSetupId))
        }
    }

    private suspend fun saveMachines(machinesUpdated:List<Machine>){
        machineRepository.updateClayCountForMachines(machinesUpdated)

    }
    fun validateClaysCount(machinesUpdated: MutableList<Machine>):Boolean{
        // all returns true for an empty list, so an empty list still launches a save with nothing
        // to write.
        if (machinesUpdated.all { it.clayCount > 0 }) viewModelScope.launch(dispatcher) {
            saveMachines(machinesUpdated)
            machinesUpdated.forEach {
                machinesManager.updateMachine(it.name,it.clayCount,it.idNumber)
            }
        }

        // Starting at false makes an empty list return false, and the first count at or below zero
        // returns false at once; for example, counts 3 and 0 return false at the second machine.
        var isAllClaysComplete = false
        for (machine in machinesUpdated){
            if (machine.clayCount > 0){
                isAllClaysComplete = true
            }else{
                return false
            }
        }
        return isAllClaysComplete

    }
}
