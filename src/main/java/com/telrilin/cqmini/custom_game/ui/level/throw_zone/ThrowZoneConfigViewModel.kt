/*
 * Holds the throw zone being edited for one level, slot and zone index, plus a control zone built
 * from the repository's default throw zones, and sends machine positioning packets.
 * loadThrowZoneByPositions must run first, because it sets throwZone and the machine id that
 * moveMachine and saveThrowZone rely on. Edits go to the same throwZone object taken from the game
 * state, and saveThrowZone hands it back to the repository.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import androidx.lifecycle.ViewModel
import com.telrilin.cqmini.DataModels.FlurryTargetModel
import com.telrilin.cqmini.Globals
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository
import javax.inject.Inject

class ThrowZoneConfigViewModel @Inject constructor(
    private val gameCreationRepository: GameCreationRepository
): ViewModel() {
    /**
     * Stays null until a load runs, or when the slot has no machine id, in which case moveMachine
     * sends nothing.
     */
    private var idMachine: Int? = null

    private var _controlZone: ThrowZone? = null
    var controlZone: ThrowZone?
        get() = _controlZone
        set(value) {
            _controlZone = value
        }

    /**
     * Set only by loadThrowZoneByPositions, so reading it before then, as saveThrowZone does,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var throwZone: ThrowZone

    /**
     * Indexes straight into the game state lists, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun loadThrowZoneByPositions(levelPosition: Int, slotPosition: Int, throwZonePosition: Int) {
        throwZone = gameCreationRepository.gameState.value
            .listOfLevels[levelPosition]
            .slots[slotPosition]
            .throwZones[throwZonePosition]

        idMachine = gameCreationRepository.gameState.value.listOfLevels[levelPosition].slots[slotPosition].slot.machineId?.toInt()

        loadControlZone(levelPosition, slotPosition, throwZonePosition)
    }

    private fun loadControlZone(levelPosition: Int, slotPosition: Int, throwZonePosition: Int) {
        val slot = gameCreationRepository.gameState.value
            .listOfLevels[levelPosition]
            .slots[slotPosition].slot

        // The control zone is the default throw zone ("TZ" mode) of this slot at the same index
        gameCreationRepository.getDefaultThrowZones()?.let { defaultThrowZones ->
            defaultThrowZones
                .filter { defaultControlThrowZone -> defaultControlThrowZone.machineSlotNumber == slot.slotNumber }
                .filter { defaultControlThrowZone -> defaultControlThrowZone.mode == "TZ" }
                .getOrNull(throwZonePosition)?.let { defaultControlThrowZone ->
                    ThrowZone(
                        rotateStart = defaultControlThrowZone.rotateStart,
                        rotateEnd = defaultControlThrowZone.rotateEnd,
                        rollStart = defaultControlThrowZone.rollStart,
                        rollEnd = defaultControlThrowZone.rollEnd,
                        tiltStart = defaultControlThrowZone.tiltStart,
                        tiltEnd = defaultControlThrowZone.tiltEnd
                    )
                }
        }?.let {
            // Only a found default replaces the control zone. With two matching TZ entries and
            // position 2, getOrNull yields null and the previous value stays.
            _controlZone = it
        }

    }

    /**
     * Any axis not given defaults to 0. Builds a target with zero sub-sequence and delay and sends
     * it over BLE through the global instance.
     */
    fun moveMachine(rotatePosition: Int = 0, tiltPosition: Int = 0, rollPosition: Int = 0) {
        idMachine?.let { machineId ->
            val mGlobals: Globals = MainActivity.instance.mGlobals

            val flurryTargetModel = FlurryTargetModel().apply {
                this.machineId = machineId
                subSequence = 0
                delay = 0
                rotate = rotatePosition
                roll = rollPosition
                tilt = tiltPosition
            }

            mGlobals.sendFlurryBLEPacket(103, flurryTargetModel, true)
        }

    }

    fun saveThrowZone(levelIndex: Int, slotIndex: Int, throwZoneIndex: Int) {
        gameCreationRepository.updateThrowZone(levelIndex, slotIndex, throwZoneIndex, throwZone)
    }


}
