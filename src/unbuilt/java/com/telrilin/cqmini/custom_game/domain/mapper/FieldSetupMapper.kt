package com.telrilin.cqmini.custom_game.domain.mapper

import com.telrilin.cqmini.DataModels.database.FieldSetupModel
import com.telrilin.cqmini.DataModels.database.MachineSlotModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import javax.inject.Inject

class FieldSetupMapper @Inject constructor() {
    /**
     * The source name is stored in created and isActive in value; readers of FieldSetup must use
     * those fields this way round.
     */
    fun mapToFieldSetup(fieldSetupModel: FieldSetupModel) = FieldSetup(
        created = fieldSetupModel.name,
        value = fieldSetupModel.isActive,
        id = fieldSetupModel.id
    )
    /**
     * The first five arguments are positional, so reordering Slot's constructor parameters would
     * silently swap them.
     */
    fun mapToSlots(machineSlot: MachineSlotModel, machineId: Long) = Slot(
        machineSlot.machineName,
        machineSlot.xPosition,
        machineSlot.yPosition,
        machineSlot.zPosition,
        machineId,
        slotNumber = machineSlot.slotNumber,
        id = machineSlot.id
    )
}
