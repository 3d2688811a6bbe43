/*
 * Keeps field setups, their slots and the cross-reference rows joining them in Room, plus the
 * default throw zones made for a new setup. A slot is attached by saving it, taking the row id the
 * insert returns, and saving a cross-ref with the setup id; createDefaultFieldSetupWithSlots
 * follows this order for each of its three slots. setActiveField clears every active flag before
 * setting one. fetchActiveFieldSetup wraps the active-field read in a Loading-then-Success flow on
 * the IO dispatcher.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.DefaultThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.FieldSetupWithSlots
import com.telrilin.cqmini.custom_game.model.state.State

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

const val DEFAULT_FIELD_SETUP_ID_COLUMN = "ID"

const val DEFAULT_FIELD_SETUP_NAME = "Default"

@Singleton
class FieldSetupCustomRepository @Inject constructor(
    private val fieldSetupDao: FieldSetupDao,
    private val slotDao: SlotDao,
    private val fieldSlotRefDao: FieldSetupSlotDao,
    private val defaultThrowZoneDao: DefaultThrowZoneDao
) {

    suspend fun getAllFieldSetupList(): List<FieldSetupWithSlots> =
        fieldSetupDao.getFieldSetupWithSlots()

    /**
     * The flow is cold, so the query runs only when the flow is collected. The Success value is
     * null when no field is active, and a DAO exception is not caught here, so it reaches the
     * collector after Loading.
     */
    suspend fun fetchActiveFieldSetup(): Flow<State<FieldSetupWithSlots?>> =
        flow {
            emit(State.Loading)
            emit(State.Success(fieldSetupDao.getActiveFieldSetupWithSlots()))
        }.flowOn(Dispatchers.IO)


    suspend fun fetchFieldSetupById(gameFieldSetupId: Long): FieldSetupWithSlots? =
        fieldSetupDao.getFieldSetupWithSlotsByFieldId(gameFieldSetupId)

    suspend fun renameField(fieldId: Long, name: String) {
        fieldSetupDao.renameField(fieldId, name)
    }

    suspend fun saveFieldSetup(field: FieldSetup) {
        fieldSetupDao.insert(field)
    }

    suspend fun updateSlotName(newSlotName: String, machineID: Int) {
        slotDao.updateSlotName(newSlotName, machineID)
    }

    suspend fun saveSlot(slot: Slot): Long = slotDao.saveSlot(slot)

    suspend fun saveFieldSetupSlot(fieldSetupId: Long, slotId: Long) {
        val fieldSlot = FieldSetupSlotCrossRef(fieldSetupId, slotId)
        fieldSlotRefDao.saveCrossRef(fieldSlot)
    }

    suspend fun removeAllFieldSlotCrossRefs(fieldSetupId: Long) {
        fieldSlotRefDao.removeCrossRefs(fieldSetupId)
    }

    suspend fun removeSlotById(slotId: Long) {
        slotDao.removeSlotById(slotId)
    }

    /**
     * Clearing first matters: in the other order the chosen field would lose its flag too. An id
     * with no matching row leaves every field inactive.
     */
    suspend fun setActiveField(fieldId: Long) {
        fieldSetupDao.unActivateAllFields()
        fieldSetupDao.setActiveField(fieldId)
    }

    suspend fun removeFieldSetup(fieldSetupId: Int) {
        fieldSetupDao.deleteFieldSetup(fieldSetupId.toLong())
    }

    /**
     * Keys are slot numbers, not slot row ids, so two slots with the same number keep the later
     * machine. Example: slot 1 with machine 7 and slot 2 with no machine give {1=7, 2=-1}.
     */
    suspend fun getSlotsAndMachineIdList(fieldSetupId: Long): Map<Long, Long> {
        val slotToMachineId = mutableMapOf<Long, Long>()
        val fieldWithSlots = fieldSlotRefDao.getFieldSlotListByFieldSetupId(fieldSetupId)

        fieldWithSlots.forEach {
            val slot = slotDao.getSlotsById(it.slotId)
            // Slots without a machine are mapped to -1
            slotToMachineId[slot.slotNumber.toLong()] = slot.machineId ?: -1
        }
        return slotToMachineId
    }

    /**
     * Example: id 5 gives three "Empty Slot" rows numbered 1 to 3. Each is linked to setup 5 and
     * given a default zone whose machineSlotId is that slot number, not the slot's row id.
     */
    suspend fun createDefaultFieldSetupWithSlots(id: Long) {
        this.saveFieldSetup(FieldSetup("Default", true, id))

        for (temp in 1..3) {
            val slot = Slot("Empty Slot", 0, 0, 0, slotNumber = temp)
            val slotId = this.saveSlot(slot)
            this.saveFieldSetupSlot(id, slotId)
            val zone = DefaultControlThrowZone(machineSlotNumber = temp, machineSlotId = temp.toLong(), fieldSetupId = id)
            defaultThrowZoneDao.saveDefaultThrowZone(zone)
        }
    }

    suspend fun isDefaultFieldSetupExist(): Boolean {
        val fieldSetup = fieldSetupDao.isDefaultFieldSetupExist()
        return fieldSetup != null
    }
}
