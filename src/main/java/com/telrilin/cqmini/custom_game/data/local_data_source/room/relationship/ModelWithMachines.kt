/*
 * Room relation that loads a MachineModel row together with every Machine row whose model-id
 * column matches the model's primary key.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship

import androidx.room.Embedded
import androidx.room.Relation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.MachineModel

data class ModelWithMachines(
    @Embedded val machineModel : MachineModel,

    @Relation(
        parentColumn = MachineModel.PRIMARY_KEY,
        entityColumn = Machine.MODEL_ID,
        entity = Machine::class
    ) val machines : MutableList<Machine>
)
