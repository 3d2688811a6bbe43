package com.telrilin.cqmini.custom_game.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.AppStart
import com.telrilin.cqmini.Fragments.field.FieldScreens
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.game.BasePlayerGameFragment
import com.telrilin.cqmini.custom_game.ui.level.LevelFragment
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment
import com.telrilin.cqmini.custom_game.ui.targets.TargetsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Drop zone and 1-5-9 games played with Mini 1 in the field setup's first slot: the clays asked
 * the mini holds, a dead or lost bird entered for each pull, to the results.
 */
@RunWith(RobolectricTestRunner::class)
class CustomGameMachinePlayTest {

    @After
    fun stop() = FieldScreens.stop()

    /** Creates the game on the default levels, names and picks a player and starts. */
    private fun start(type: String, name: String): CustomGameScreens {
        val activity = FieldScreens.launch(true)
        FieldScreens.putMiniInFirstSlot(activity)
        val ui = CustomGameScreens(activity)
        FieldScreens.click(activity.findViewById(R.id.fragment_container), R.id.btnSave)
        ui.openList()
        ui.setup(type, name, 1, 2)
        ui.click(R.id.btnTargetSetup)
        ui.await(TargetsFragment::class.java)
        ui.settle()
        ui.click(R.id.btnLevelSetup)
        ui.await(LevelFragment::class.java)
        ui.click(R.id.btnFinish)
        ui.awaitListed()
        AppStart.tap(ui.games().getChildAt(0).findViewById<View>(R.id.clContainer))
        ui.await(PlayerSelectionFragment::class.java)
        // a game that isn't a flurry lists the first and last names apart
        val named = ui.namePlayer("Cy", "Moss").getChildAt(1)
        assertEquals("Moss", named.findViewById<TextView>(R.id.tvLastName).takeIf { it.isShown }?.text?.toString())
        ui.click(R.id.btnClosePlayerNames)
        ui.pickPlayerAndPlay()
        // the game, its players and the field setup's machines are loaded after the screen opens
        val game = ui.until { ui.shown() as? BasePlayerGameFragment<*> }
        ui.until { game.viewModelType.machinesList.value?.takeIf { it.isNotEmpty() } }
        ui.until { game.view?.findViewById<TextView>(R.id.tvPlayerName)?.text?.toString()?.takeIf { it == "Cy Moss" } }
        return ui
    }

    /** Pulls and marks the centre bird, or the left, centre and right ones, dead or lost. */
    private fun playRound(ui: CustomGameScreens, vararg dead: Boolean) {
        val controller = ui.view<View>(R.id.scoreController)
        // before the pull neither the score controls, the edit block nor Start Next Set (step mode only) shows
        listOf(controller, ui.view<View>(R.id.editControls), ui.view<View>(R.id.btnStartaNextSet)).forEach { assertFalse(it.isShown) }
        AppStart.tap(ui.until { ui.shown()?.view?.findViewById<View>(R.id.pull)?.takeIf { it.isShown } })
        val buttons = if (dead.size == 1) listOf(R.id.centerScoreButton) else listOf(R.id.leftScoreButton, R.id.centerScoreButton, R.id.rightScoreButton)
        buttons.zip(dead.toList()).forEach { (button, isDead) -> AppStart.tap(controller.findViewById<View>(button).findViewById<View>(if (isDead) R.id.dead else R.id.loss)) }
        ui.settle()
    }

    private fun results(ui: CustomGameScreens): String {
        val results = ui.awaitResults()
        val row = ui.until { results.requireView().findViewById<RecyclerView>(R.id.rvPlayers).getChildAt(0) }
        return row.findViewById<TextView>(R.id.tvPlayerName).text.toString() + " " + row.findViewById<TextView>(R.id.tvScore).text
    }

    /** Plays the rounds, each a pull and its birds marked; the mini throws on the first pull. */
    private fun play(ui: CustomGameScreens, vararg rounds: BooleanArray) {
        val mini = AppStart.gateway.minis[1]!!
        val clays = mini.clays
        rounds.forEachIndexed { i, dead ->
            playRound(ui, *dead)
            if (i == 0) AppStart.await { if (mini.clays < clays) true else null }
        }
    }

    @Test
    fun dropZoneIsPlayedWithTheMiniToTheResults() {
        val ui = start("Drop Zone", "Noon")
        // One set of two birds: a dead bird, then a lost one.
        play(ui, booleanArrayOf(true), booleanArrayOf(false))
        assertEquals("Cy Moss 1", results(ui))
        // The results screen built again (as after a rotation) counts the game once.
        fun played() = FieldScreens.room(ui.activity, "SELECT group_concat(gamePlayed) FROM user")
        ui.until { played()?.takeIf { it == "1" } }
        val end = ui.shown()!!
        ui.activity.supportFragmentManager.beginTransaction().detach(end).commitNow()
        ui.activity.supportFragmentManager.beginTransaction().attach(end).commitNow()
        ui.settle()
        assertEquals("1", played())
    }

    @Test
    fun dropZoneScoreEditIsSavedOnTheFiringTarget() {
        val ui = start("Drop Zone", "Dusk")
        play(ui, booleanArrayOf(true))
        fun firingHits() = FieldScreens.room(ui.activity, "SELECT sum(targetsHit) FROM target_presentation WHERE shouldFire = 1")
        ui.until { firingHits()?.takeIf { it == "1" } }
        // The dead bird is edited to lost: the edit panel opens on the last thrown cell.
        AppStart.tap(ui.until { ui.view<View>(R.id.btnEdit).takeIf { it.isShown } })
        val edit = ui.view<View>(R.id.editControls)
        AppStart.tap(edit.findViewById<View>(R.id.centerScoreButton).findViewById<View>(R.id.loss))
        AppStart.tap(edit.findViewById<View>(R.id.btnClose))
        ui.settle()
        assertEquals("0", firingHits())
    }

    @Test
    fun oneFiveNineIsPlayedWithTheMiniToTheResults() {
        val ui = start("1-5-9", "Dawn")
        // Two rounds of left, centre and right birds: two dead, then one.
        play(ui, booleanArrayOf(true, true, false), booleanArrayOf(false, true, false))
        assertEquals("Cy Moss 3", results(ui))
    }
}
