/*
 * Converts database field setup and machine slot models into the Room FieldSetup and Slot
 * entities, widening their Int ids to Long.
 */
package com.telrilin.cqmini.custom_game.domain.mapper

import com.telrilin.cqmini.DataModels.database.FieldSetupModel
import com.telrilin.cqmini.DataModels.database.MachineSlotModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import javax.inject.Inject

class FieldSetupMapper @Inject constructor() {
    /**
     * Carries over the model's own id as a Long, along with its name and active flag.
     */
    fun mapToFieldSetup(fieldSetupModel: FieldSetupModel) = FieldSetup(
        name = fieldSetupModel.name,
        isActive = fieldSetupModel.isActive,
        id = fieldSetupModel.id.toLong()
    )
    /**
     * The first five arguments are positional, so they must stay in Slot's constructor order:
     * name, x, y, z, then the machine id passed in by the caller rather than read from the slot.
     */
    fun mapToSlots(machineSlot: MachineSlotModel, machineId: Long) = Slot(
        machineSlot.machineName,
        machineSlot.getxPosition(),
        machineSlot.getyPosition(),
        machineSlot.getzPosition(),
        machineId,
        slotNumber = machineSlot.slotNumber,
        id = machineSlot.id.toLong()
    )
}
