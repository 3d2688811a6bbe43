package com.telrilin.cqmini.custom_game.ui.util

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.utils.PositionalUtils
import java.util.stream.Collectors

class TargetRandomizer {

    /**
     * Returns a rotation inside the zone's range, preferring unused values that are more than
     * minTravel away from the most recent entry in existingRotations.
     */
    fun generateRotation(
        controlZone: ThrowZone,
        existingRotations: ArrayList<Int>,
        minTravel: Int,
        maxRotation: Int
    ): Int {

        // When start equals end, the range collapses to that one value and the history is ignored.
        val rotateStart = controlZone.rotateStart
        val rotateEnd   = controlZone.rotateEnd

        // If there is no rotation required then return the start value since it should be the only possible option
        if (rotateStart == rotateEnd)
            return rotateStart

        // These are all the possible rotations from start to finish, without the ones already used
        var rangeOfPossibleRotations =
            PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, existingRotations)


        // If this list is not empty then we will need to start doing our validation
        if(existingRotations.isNotEmpty()) {

            // Grab the very last rotation
            val lastRotation = existingRotations[existingRotations.size - 1]

            // Only apply the minimum travel when neither bound is at the rotation limit
            if(rotateStart != ROTATE_MIN && rotateEnd != ROTATE_MAX) {

                // Keep only the rotations that are at least minTravel away from the last rotation
                val listOfPossibleRotationsWithTravel =
                    rangeOfPossibleRotations.stream().filter {
                        // The test is strict. For example, last = 100 and minTravel = 20 keeps 121
                        // and 79 but drops 80 and 120.
                        rotation ->  rotation > (lastRotation + minTravel) || rotation < (lastRotation - minTravel)
                    }.collect(Collectors.toList())

                // If we filtered out all the possible rotation values then pick one of the existing values
                if (listOfPossibleRotationsWithTravel.isEmpty())
                    // The fallback repeats a value from the history rather than one from the zone
                    // range.
                    return existingRotations[PositionalUtils.getRandomNumberFromRange(existingRotations.size - 1)]

                rangeOfPossibleRotations = listOfPossibleRotationsWithTravel as ArrayList<Int>
            }
        }

        // The index is drawn from the size of the filtered list, so it depends on which candidates
        // survived.
        val rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRotations.size)

        return if (rangeOfPossibleRotations.isNotEmpty()) {
            rangeOfPossibleRotations[rngIndex]
        } else {
            existingRotations[rngIndex]
        }
    }

    /**
     * Same steps as generateRotation, but here the used values are removed from the generated list
     * in place.
     */
    fun generateRoll(
        controlZone: ThrowZone,
        existingRolls: ArrayList<Int>,
        minTravel: Int,
        maxRoll: Int
    ): Int {

        val rollStart = controlZone.rollStart
        val rollEnd   = controlZone.rollEnd

        // If there is no roll required then return the start value since it should be the only possible option
        if (rollStart == rollEnd)
            return rollStart

        // These are all the possible rolls from start to finish
        var rangeOfPossibleRolls = PositionalUtils.genListOfRollsFromRange(rollStart, rollEnd)


        // If this list is not empty then we will need to start doing our validation
        if(existingRolls.isNotEmpty()) {

            // Filter out our previous values
            rangeOfPossibleRolls.removeAll(existingRolls)

            // Grab the very last roll
            val lastRoll = existingRolls[existingRolls.size - 1]

            // Only apply the minimum travel when neither bound is at the roll limit
            if(rollStart != ROLL_MIN && rollEnd != ROLL_MAX) {

                // Keep only the rolls that are at least minTravel away from the last roll
                val listOfPossibleRollsWithTravel =
                    rangeOfPossibleRolls.stream().filter { roll ->  roll > (lastRoll + minTravel) || roll < (lastRoll - minTravel)}
                        .collect(Collectors.toList())

                // If we filtered out all the possible roll values then pick one of the existing values
                if (listOfPossibleRollsWithTravel.isEmpty())
                    // The fallback is drawn from the history, so it always repeats an earlier
                    // roll.
                    return existingRolls[PositionalUtils.getRandomNumberFromRange(existingRolls.size - 1)]

                rangeOfPossibleRolls = listOfPossibleRollsWithTravel as ArrayList<Int>
            }
        }

        val rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRolls.size)

        return if (rangeOfPossibleRolls.isNotEmpty()) {
            rangeOfPossibleRolls[rngIndex]
        } else {
            existingRolls[rngIndex]
        }
    }

    /**
     * Same steps as generateRoll, applied to the zone's tilt bounds.
     */
    fun generateTilt(
        controlZone: ThrowZone,
        existingTilts: ArrayList<Int>,
        minTravel: Int,
        maxTilt: Int
    ): Int {

        val tiltStart = controlZone.tiltStart
        val tiltEnd   = controlZone.tiltEnd

        // If there is no tilt required then return the start value since it should be the only possible option
        if (tiltStart == tiltEnd)
            return tiltStart

        // These are all the possible tilts from start to finish
        var rangeOfPossibleTilts = PositionalUtils.genListOfTiltsFromRange(tiltStart, tiltEnd)


        // If this list is not empty then we will need to start doing our validation
        if(existingTilts.isNotEmpty()) {

            // Filter out our previous values
            rangeOfPossibleTilts.removeAll(existingTilts)

            // Grab the very last tilt
            val lastTilt = existingTilts[existingTilts.size - 1]

            // Only apply the minimum travel when neither bound is at the tilt limit
            if(tiltStart != TILT_MIN && tiltEnd != TILT_MAX) {

                // Keep only the tilts that are at least minTravel away from the last tilt
                val listOfPossibleTiltsWithTravel =
                    rangeOfPossibleTilts.stream().filter { tilt ->  tilt > (lastTilt + minTravel) || tilt < (lastTilt - minTravel)}
                        .collect(Collectors.toList())

                // If we filtered out all the possible tilt values then pick one of the existing values
                if (listOfPossibleTiltsWithTravel.isEmpty())
                    // The fallback reuses an earlier tilt when no candidate is far enough from the
                    // last one.
                    return existingTilts[PositionalUtils.getRandomNumberFromRange(existingTilts.size - 1)]

                rangeOfPossibleTilts = listOfPossibleTiltsWithTravel as ArrayList<Int>
            }
        }

        val rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleTilts.size)

        return if (rangeOfPossibleTilts.isNotEmpty()) {
            rangeOfPossibleTilts[rngIndex]
        } else {
            existingTilts[rngIndex]
        }
    }
}
