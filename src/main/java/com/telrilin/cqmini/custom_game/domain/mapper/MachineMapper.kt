/*
 * Builds a Room Machine entity from a Mini, copying its name, firmware, clay count and id, which
 * is stored as idNumber.
 */
package com.telrilin.cqmini.custom_game.domain.mapper

import com.telrilin.cqmini.Mini
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import javax.inject.Inject

class MachineMapper @Inject constructor() {
    fun mapToMachine(mini: Mini) = Machine(
        name = mini.name,
        idNumber = mini.id,
        firmware = mini.firmware,
        clayCount = mini.clayCount
    )
}
