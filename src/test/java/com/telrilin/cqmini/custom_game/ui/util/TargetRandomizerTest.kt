/*
 * Checks TargetRandomizer's generate methods. Each takes a throw zone's range, the earlier
 * positions, a minimum distance and the axis maximum. The tests check that the value stays in
 * range and away from the last position, and what comes back when no value qualifies.
 */
package com.telrilin.cqmini.custom_game.ui.util

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How the target randomizer picks a machine position inside a throw zone.
 */
class TargetRandomizerTest {

    private val randomizer = TargetRandomizer()

    @Test
    fun restrictedZoneKeepsInsideAndAwayFromTheLastPosition() {
        val zone = ThrowZone(rotateStart = 100, rotateEnd = 200)
        // The pick is random, so 200 draws give an out-of-range or too-close value many chances to
        // show up.
        repeat(200) {
            val rotation = randomizer.generateRotation(zone, arrayListOf(150), 20, ROTATE_MAX)
            // 130 and 170, exactly 20 from 150, are treated as too close as well.
            assertTrue("$rotation", rotation in 100..200 && (rotation > 170 || rotation < 130))
        }
    }

    @Test
    fun noFarEnoughPositionRepeatsAnEarlierOneAndAFixedRangeGivesItsValue() {
        // Every tilt of 45..50 lies within 10 of the last one, 47, so the history is reused.
        assertEquals(47, randomizer.generateTilt(ThrowZone(tiltStart = 45, tiltEnd = 50), arrayListOf(47), 10, TILT_MAX))
        // -5 is only 8 from the last roll, 3, yet as the range's only value it is returned instead
        // of 3.
        assertEquals(-5, randomizer.generateRoll(ThrowZone(rollStart = -5, rollEnd = -5), arrayListOf(3), 10, ROLL_MAX))
    }
}
