/*
 * Converts a GameTargetDataModel into the older FlurryTargetModel by filling a fresh instance
 * field by field.
 */
package com.telrilin.cqmini.custom_game.domain.mapper

import com.telrilin.cqmini.DataModels.FlurryTargetModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import javax.inject.Inject

class TargetToOldTargetMapper @Inject constructor() {
    /**
     * Only delay, fire flag, machine, move-all, rotate, roll and tilt are copied. Sequence, slot
     * and score fields keep FlurryTargetModel's defaults, and the Long machineId is narrowed to
     * Int.
     */
    fun mapToFlurryTarget(gameTarget: GameTargetDataModel): FlurryTargetModel {
        return FlurryTargetModel().apply {
            delay = gameTarget.delay
            isShouldFire = gameTarget.shouldFire
            machineId = gameTarget.machineId.toInt()
            machineName = gameTarget.machineName
            moveAllMachines = gameTarget.moveAllMachines
            roll = gameTarget.roll
            rotate = gameTarget.rotate
            tilt = gameTarget.tilt
        }
    }
}
