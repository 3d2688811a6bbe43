/*
 * Saves, updates and reads Machine rows through MachineDao, and gathers a field's machines by
 * matching slot names. Most methods are suspend pass-throughs. saveMachineJava and
 * decrementClayCountInBackground start their work in GlobalScope and return at once, so callers
 * cannot wait for the write, see its result or cancel it.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import android.util.Log
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.MachineDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class MachineRepository @Inject constructor(
        private val machineDao: MachineDao,
        private val fieldSetupDao: FieldSetupDao

) {

    /**
     * Works as an upsert: the lookup by id picks update or insert. The Thread only launches the
     * coroutine and then ends. The update path writes just the name, keyed by idNumber.
     */
    fun saveMachineJava(machine: Machine) {

        Thread {

            GlobalScope.launch {

                val savedMachine = getMachineById(machine.id)
                if (savedMachine != null) {

                    updateMachine(machine)
                } else {
                    saveMachine(machine)

                }

            }

        }.start()

    }

    suspend fun getMachineById(machineId: Long) =
            machineDao.getMachineById(machineId = machineId)

    /**
     * Makes one DAO call per machine, in list order; an empty list does nothing.
     */
    suspend fun updateClayCountForMachines(machines: List<Machine>) {
        machines.forEach { machine -> updateClayCount(machine.id, machine.clayCount) }
    }

    suspend fun updateMachine(machine: Machine) {
        machineDao.updateMachine(machine.idNumber.toLong(), machine.name)
    }
    suspend fun saveMachine(machine: Machine) {
        machineDao.saveMachine(machine)
    }

    suspend fun getMachinesByFieldId(fieldId: Long): java.util.ArrayList<Machine> {
        val list = ArrayList<Machine>()
        // Each slot's machine is found by its name (row id 0 leaves no row out); slots with no
        // matching machine are skipped.
        fieldSetupDao.getFieldSetupWithSlotsByFieldId(fieldId).slots.forEach { createQClaySlot ->
            machineDao.getMachineByName(createQClaySlot.name, 0)?.let {
                list.add(it)
            }
        }
        return list
    }

    suspend fun updateClayCount(id:Long , clayCount: Int){
        machineDao.updateClayCount(id,clayCount)
    }



    /**
     * The count the DAO returns is only logged and never reaches the caller.
     */
    fun decrementClayCountInBackground(idNumber:Int , clayCount: Int){
        GlobalScope.launch {
          var rowsChanged =  machineDao.decrementClayCount(idNumber,clayCount)
            Log.d("MachineRepository", "rowsChanged="  + rowsChanged)
        }
    }
}
