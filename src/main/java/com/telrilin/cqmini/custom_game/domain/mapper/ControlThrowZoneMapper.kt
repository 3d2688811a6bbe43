/*
 * Builds a Room DefaultControlThrowZone row from a ControlZoneModel plus a field setup id and a
 * slot number that the caller supplies.
 */
package com.telrilin.cqmini.custom_game.domain.mapper

import com.telrilin.cqmini.DataModels.database.ControlZoneModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import javax.inject.Inject

class ControlThrowZoneMapper @Inject constructor() {
    /**
     * Copies the zone's id, slot id, rotate, roll, tilt and spring start and end values, zone
     * number and mode field by field. The two Int ids are widened to Long. The field setup id and
     * machine slot number come from the arguments, not from the zone.
     */
    fun mapToDefaultThrowZone(
        fieldSetupId: Int,
        machineSlotNumber: Int,
        controlZone: ControlZoneModel
    ) = DefaultControlThrowZone(
        id = controlZone.id.toLong(),
        machineSlotId = controlZone.machineSlotId.toLong(),
        rotateStart = controlZone.rotateStart,
        rotateEnd = controlZone.rotateEnd,
        rollStart = controlZone.rollStart,
        rollEnd = controlZone.rollEnd,
        tiltStart = controlZone.tiltStart,
        tiltEnd = controlZone.tiltEnd,
        springEnd = controlZone.springEnd,
        springStart = controlZone.springStart,
        zoneNumber = controlZone.zoneNumber,
        mode = controlZone.mode,
        fieldSetupId = fieldSetupId.toLong(),
        machineSlotNumber = machineSlotNumber,
    )
}
