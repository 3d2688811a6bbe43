/*
 * Builds one player's score table with PlayerScoreTableUtil.buildTableRows and checks the texts of
 * that player's row for several game types. round makes one GamePresentation with its counts and
 * targets. table wraps the rounds in a single player, runs the builder with a callback that logs
 * every cell id it is handed, and returns the row's score texts together with those ids. Each test
 * compares the texts, and in one case the logged ids, with what the game type should show.
 */
package com.telrilin.cqmini.custom_game.ui.util

import android.widget.TextView
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The score table of a game screen: one header row, then per game row a name cell and one cell
 * per round showing that round's score the way the game type counts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerScoreTableUtilTest {

    /**
     * The column doubles as the id, so the ids the callback logs tell which round it reported.
     * Each pair adds one target as shouldFire and targetsHit, in the given order.
     */
    private fun round(column: Int, count: Int, thrown: Int, hits: Int, vararg targets: Pair<Boolean, Int>) =
        GamePresentation(id = column.toLong(), gameRow = 1, gameColumn = column, targetsCount = count,
            targetsThrownCount = thrown, targetsHitCount = hits).apply {
            targets.forEach { (fire, hit) -> this.targets.add(GameTargetDataModel(shouldFire = fire, targetsHit = hit)) }
        }

    /**
     * Returns the score cell texts of the player's row, paired with every id the callback
     * received, nulls included.
     */
    private fun table(type: GameType, showScore: Boolean, vararg rounds: GamePresentation): Pair<List<String>, List<Long?>> {
        // isShowScore is the only player setting the tests vary; it decides whether the hits are
        // printed.
        val player = Player(position = 0, currentPresentationId = null, userId = 1, gameId = 1, levelId = null, color = 0, isShowScore = showScore)
        val lastValid = mutableListOf<Long?>()
        // A callback call with no cell logs null, which the flurry test filters out before
        // comparing.
        val rows = PlayerScoreTableUtil.buildTableRows(RuntimeEnvironment.getApplication(),
            PlayerGamePlayDataModel(player, rounds.toMutableList()), type, null) { _, cell -> lastValid.add(cell?.id) }
        // Index 0 is the header row, so index 1 is the only player's row.
        val row = rows[1]
        // Starts at child 1 to skip the name cell, leaving one text per round in column order.
        return (1 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() } to lastValid
    }

    @Test
    fun flurryShowsHitsOfTheRoundOrHidesThem() {
        // The second round has a target count of 0 yet shows 4, its thrown count, as the divisor.
        val (shown, lastValid) = table(GameType.flurry, true, round(1, 5, 5, 3), round(2, 0, 4, 0))
        assertEquals(listOf("3 / 5", "0 / 4"), shown)
        // Only the fully thrown round counts as a valid last cell.
        assertEquals(listOf(1L), lastValid.filterNotNull())
        // With isShowScore false the hits become a dash: 5 targets, 2 thrown and 3 hits read "-/
        // 5".
        assertEquals(listOf("-/ 5"), table(GameType.flurry, false, round(1, 5, 2, 3)).first)
    }

    @Test
    fun oneFiveNineListsHitsOfFiringTargetsAndDropZoneItsOnlyTarget() {
        // The three firing targets' hits, 1, 0 and 1, are joined with " - "; the non-firing target
        // is left out.
        val oneFiveNine = round(1, 3, 3, 2, true to 1, false to 0, true to 0, true to 1)
        assertEquals(listOf("1 - 0 - 1"), table(GameType.oneFiveNine, true, oneFiveNine).first)
        // A drop zone round has a single target, so its cell is just that target's hit count.
        assertEquals(listOf("1"), table(GameType.dropZone, true, round(1, 1, 1, 1, true to 1)).first)
    }
}
