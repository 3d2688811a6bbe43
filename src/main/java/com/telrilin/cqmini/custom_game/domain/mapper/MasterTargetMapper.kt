/*
 * Converts game targets to and from their master form. mapToMasterTarget turns a
 * GameTargetDataModel into a GameMasterTargetDataModel tied to a game, a level settings entry and
 * a position. mapToRegularTarget turns a master back into a plain target that remembers the
 * master's id.
 */
package com.telrilin.cqmini.custom_game.domain.mapper

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameMasterTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import javax.inject.Inject

class MasterTargetMapper @Inject constructor() {
    /**
     * The single positions argument fills both targetPosition and subSequence, so positions = 3
     * sets both to 3. The target's slotNumber is stored as slotId, and neither its own id nor its
     * masterTargetId is copied.
     */
    fun mapToMasterTarget(
        target: GameTargetDataModel,
        gameId: Long,
        levelSettingsId: Long,
        positions: Int,
    ) = GameMasterTargetDataModel(
        gamePresentationId = target.gamePresentationId,
        gameId = gameId,
        levelSettingsId = levelSettingsId,
        targetPosition = positions,
        subSequence = positions,
        setSequence = target.setSequence,
        simultaneousTargetSequence = target.simultaneousTargetSequence,
        machineId = target.machineId,
        slotId = target.slotNumber,
        machineName = target.machineName,
        delay = target.delay,
        rotate = target.rotate,
        roll = target.roll,
        tilt = target.tilt,
        shouldFire = target.shouldFire,
        moveAllMachines = target.moveAllMachines,
        targetScoreTypeId = target.targetScoreTypeId,
    )

    /**
     * Reverse of mapToMasterTarget: keeps the master id as masterTargetId, maps slotId back to
     * slotNumber, and drops the game, level and position fields.
     */
    fun mapToRegularTarget(target: GameMasterTargetDataModel): GameTargetDataModel {
        // After a trip through mapToMasterTarget and back, the shared fields match, but
        // masterTargetId now holds the master row's id instead of any earlier value.
        return GameTargetDataModel(
            gamePresentationId = target.gamePresentationId,
            masterTargetId = target.id,
            setSequence = target.setSequence,
            simultaneousTargetSequence = target.simultaneousTargetSequence,
            machineId = target.machineId,
            slotNumber = target.slotId,
            machineName = target.machineName,
            delay = target.delay,
            rotate = target.rotate,
            roll = target.roll,
            tilt = target.tilt,
            shouldFire = target.shouldFire,
            moveAllMachines = target.moveAllMachines,
            targetScoreTypeId = target.targetScoreTypeId,
        )
    }
}
