/*
 * Checks SimultaneousTargetsValidation.isPossibleToThrowSimultaneousBirdsNew, which takes the
 * cells built by cells, a requested percentage and the slot percentages. Its result reports
 * slotPercentage as null when the request stands, or as the percentage it was cut down to. It also
 * gives the pair and single counts that the request leads to.
 */
package com.telrilin.cqmini.custom_game.ui.util

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The level screen's check of the simultaneous-birds percentage against the cells and the slot
 * percentages.
 */
class SimultaneousTargetsValidationTest {

    /**
     * One cell per argument, numbered from 1 and holding that many default targets: cells(2, 2) is
     * 4 targets in two cells, cells(4) is 4 targets in one cell.
     */
    private fun cells(vararg targets: Int) = targets.mapIndexed { i, n ->
        GameCell(1, i + 1, 1, 1).apply { repeat(n) { listOfTargets.add(Target.default()) } }
    }

    @Test
    fun percentageWithinReachIsAcceptedAndSplitIntoPairsAndSingles() {
        // 4 targets over two 50% slots: half of them thrown in pairs means one pair and 2 singles.
        val result = SimultaneousTargetsValidation.isPossibleToThrowSimultaneousBirdsNew(cells(2, 2), 50, listOf(50L, 50L), 2)

        // Null means the 50% asked for needed no cut.
        assertNull(result.slotPercentage)
        assertEquals(100, result.simultaneousTargetCount)
        assertEquals(1, result.minTargetCount)
        assertEquals(1, result.maxTargetCount)
        assertEquals(2, result.maxRegularTargetsCount)
    }

    @Test
    fun pairsNeedTwoSlotsWithTargets() {
        // One slot throws everything, so no pair can be made and the entry falls back to 0%.
        val result = SimultaneousTargetsValidation.isPossibleToThrowSimultaneousBirdsNew(cells(2, 2), 50, listOf(100L, 0L), 2)

        assertEquals(0, result.slotPercentage)
        // With no pair possible, the maximum number of pairs drops to 0 along with the percentage.
        assertEquals(0, result.maxTargetCount)
    }

    @Test
    fun pairsAreLimitedByTheSmallerSlotBudget() {
        // 4 targets over 75% and 25% slots: the 25% slot has one target, so only one pair (50%).
        val result = SimultaneousTargetsValidation.isPossibleToThrowSimultaneousBirdsNew(cells(4), 100, listOf(75L, 25L), 2)

        // 100% was asked for, so both the count and the fallback report the 50% that a single pair
        // reaches.
        assertEquals(50, result.simultaneousTargetCount)
        assertEquals(50, result.slotPercentage)
        assertEquals(1, result.maxTargetCount)
    }
}
