package com.telrilin.cqmini.custom_game.ui

import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.AppStart
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.Fragments.field.FieldScreens
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.dialogs.QuitGameDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersStatusDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTabFragment
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableDialog
import com.telrilin.cqmini.custom_game.ui.game.flurry.FurryGameFragment
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment
import com.telrilin.cqmini.view.edittext.AdjustEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A flurry game played from the list with the gateway connected: players named and picked, the
 * no-machines dialog, scoreboard, clays, the hidden table viewer with its CSV export, and quit;
 * then left in progress, reset and continued from the list, played to the results and cleared.
 */
@RunWith(RobolectricTestRunner::class)
class CustomGamePlayTest {

    @After
    fun stop() = AppStart.api.stop()

    /** Connects, creates a flurry game of one set of two birds and opens its player selection. */
    private fun playersOfANewFlurry(name: String, advanced: Boolean = false): CustomGameScreens {
        val ui = CustomGameScreens(AppStart.launchConnected())
        ui.openList()
        ui.createSimpleFlurry(name, 1, 2, advanced)
        AppStart.tap(ui.games().getChildAt(0).findViewById<View>(R.id.clContainer))
        ui.await(PlayerSelectionFragment::class.java)
        return ui
    }

    @Test
    fun flurryIsPlayedWithoutMachinesAndQuit() {
        var ui = playersOfANewFlurry("Evening", advanced = true)

        // A player is named, then renamed, in the names list.
        val names = ui.namePlayer("Ann", "Lee")
        names.getChildAt(1).performClick()
        ui.view<TextView>(R.id.etFirstName).text = "Anna"
        ui.click(R.id.btnSave)
        ui.until { names.getChildAt(1)?.findViewById<TextView>(R.id.tvFirstName)?.text?.toString()?.takeIf { it.startsWith("Anna ") } }
        ui.click(R.id.btnClosePlayerNames)

        // The player and a level are picked, with the score shown, and the game starts.
        ui.pickPlayerAndPlay()

        // No machine is assigned to the field setup's slots: the dialog says so and the game goes on without them.
        val noMachines = ui.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(ui.activity.getString(R.string.machine_status_no_machines_error), noMachines.findViewById<TextView>(android.R.id.message)!!.text.toString())
        noMachines.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var game = ui.await(FurryGameFragment::class.java)
        ui.until { ui.view<TextView>(R.id.tvPlayerName).text.toString().takeIf { it == "Anna Lee" } }

        // A pull starts the set; the scoreboard and the machines' clays open as dialogs.
        ui.click(R.id.pull)
        ui.settle()
        ui.click(R.id.tvScoreboard)
        ui.until { game.childFragmentManager.fragments.firstOrNull { it is PlayersStatusDialog }?.takeIf { it.isResumed } }
        ui.click(R.id.tvMachineStatus)
        ui.until { game.childFragmentManager.fragments.firstOrNull { it is AddClaysDialog }?.takeIf { it.isResumed } }
        // Both come back when the activity is made anew (a turn of the device), the scoreboard with the game's player.
        ui = recreated(ui)
        game = ui.await(FurryGameFragment::class.java)
        ui.until { game.childFragmentManager.fragments.firstOrNull { it is AddClaysDialog }?.takeIf { it.isResumed } }
        val scores = ui.until { game.childFragmentManager.fragments.firstOrNull { it is PlayersStatusDialog }?.takeIf { it.isResumed } }
        ui.until { scores.requireView().findViewById<RecyclerView>(R.id.rvScoreboard).getChildAt(0)?.findViewById<TextView>(R.id.tvPlayerName)?.text?.toString()?.takeIf { it == "Anna Lee" } }
        game.childFragmentManager.fragments.forEach { (it as DialogFragment).dismiss() }

        // The hidden table viewer (a long press on the player's name) exports the level's table as CSV.
        ui.view<TextView>(R.id.tvPlayerName).performLongClick()
        ui.until { game.childFragmentManager.fragments.firstOrNull { it is TestDBTableDialog }?.takeIf { it.isResumed } }
        ui = recreated(ui) // the viewer and its tab come back with the game's name and table
        game = ui.await(FurryGameFragment::class.java)
        val table = ui.until { game.childFragmentManager.fragments.firstOrNull { it is TestDBTableDialog }?.takeIf { it.isResumed } } as DialogFragment
        val tab = ui.until { table.childFragmentManager.fragments.firstOrNull { it is TestDBTabFragment && it.isResumed } }
        tab.requireView().findViewById<View>(R.id.btnSave).performClick()
        val csv = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!.single()
        assertTrue(csv.name, csv.name.startsWith("Evening_") && csv.name.endsWith(".csv"))
        assertTrue(csv.readLines().first().startsWith("Seq #,Set #,Pres #,Slot #"))
        table.dismiss()

        // Quit asks first, then goes back to the players.
        ui.click(R.id.tvQuitGame)
        val quit = ui.until { game.childFragmentManager.fragments.firstOrNull { it is QuitGameDialog }?.takeIf { it.isResumed } }
        quit.requireView().findViewById<View>(R.id.tvYes).performClick()
        ui.await(PlayerSelectionFragment::class.java)

        // A second player joins and plays; then Anna's new level has her play data made anew on Play.
        ui.namePlayer("Bo", "Ray").let { names -> ui.until { names.adapter!!.itemCount.takeIf { it == 3 } } }
        ui.click(R.id.btnClosePlayerNames)
        fun holder(i: Int) = ui.view<RecyclerView>(R.id.rvPlayerSelectionItems).apply { scrollToPosition(i) }.findViewHolderForAdapterPosition(i)?.itemView
        fun row(i: Int) = ui.until { holder(i)?.takeIf { it.findViewById<Spinner>(R.id.spFirstPlayer)?.adapter?.count ?: 0 > 1 } }
        row(0)
        AppStart.tap(ui.until { holder(1)?.findViewById<View>(R.id.llContainer) }) // the add button after the one row
        row(1).findViewById<Spinner>(R.id.spFirstPlayer).setSelection(1)
        ui.settle()
        row(1).findViewById<Spinner>(R.id.spDifficulty).setSelection(1)
        ui.settle()
        ui.click(R.id.btnPlay)
        goOnWithoutMachines(ui)
        ui.await(FurryGameFragment::class.java)
        ui.settle()
        ui.click(R.id.tvBack)
        row(0).findViewById<Spinner>(R.id.spDifficulty).setSelection(2, false) // picked from the list: heard once, on layout
        ui.settle()
        ui.click(R.id.btnPlay)
        ui.until { FieldScreens.room(ui.activity, "SELECT isLevelChanged FROM player WHERE position = 0")?.takeIf { it == "0" } }
    }

    /** Makes the activity anew, as a turn of the device does, with its screens' saved state. */
    private fun recreated(ui: CustomGameScreens): CustomGameScreens {
        ui.activity.recreate()
        return CustomGameScreens(ui.until { MainActivity.instance?.takeIf { it !== ui.activity } })
    }

    /** Answers the no-machines dialog that Play shows with the gateway connected and no machine in the slots. */
    private fun goOnWithoutMachines(ui: CustomGameScreens) =
        ui.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Once the player's game is loaded, pulls a round and enters its hits when all its targets are thrown. */
    private fun playFlurryRound(ui: CustomGameScreens, hits: Int) {
        ui.await(FurryGameFragment::class.java)
        fun text(id: Int) = ui.view<TextView>(id).text.toString()
        AppStart.tap(ui.until { ui.view<View>(R.id.pull).takeIf { text(R.id.tvPlayerName) == "Bo Ray" && it.isShown && !ui.view<View>(R.id.btnNextEnterScore).isShown } })
        AppStart.tap(ui.until { ui.view<View>(R.id.btnNextEnterScore).takeIf { it.isShown && text(R.id.tvRemaining) == "0" } })
        ui.view<AdjustEditText>(R.id.etFlurryTargetsHit).setValue(hits)
        ui.click(R.id.btnNextTeamPlayer)
    }

    /** Leaves the game for the players, then the list, which shows the games in progress. */
    private fun backToTheList(ui: CustomGameScreens): View {
        ui.settle()
        ui.click(R.id.tvBack)
        ui.await(PlayerSelectionFragment::class.java)
        ui.activity.onBackPressedDispatcher.onBackPressed()
        ui.await(CustomGameFragment::class.java)
        return ui.until { ui.view<RecyclerView>(R.id.rvContinueGame).getChildAt(0) }
    }

    /** Plays the game from the player selection, where the player is already picked: the game opens, or the no-machines dialog first. */
    private fun playAgain(ui: CustomGameScreens) {
        ui.await(PlayerSelectionFragment::class.java)
        // Play counts the players that the screen loads after it opens: the user sees the player's row first
        ui.until { ui.view<RecyclerView>(R.id.rvPlayerSelectionItems).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<Spinner>(R.id.spFirstPlayer)?.takeIf { it.selectedItemPosition > 0 } }
        val before = ShadowDialog.getLatestDialog()
        ui.click(R.id.btnPlay)
        ui.until {
            (ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } as? AlertDialog)
                ?.apply { getButton(DialogInterface.BUTTON_POSITIVE).performClick() } ?: ui.shown() as? FurryGameFragment
        }
    }

    @Test
    fun flurryIsResetOrContinuedFromTheListAndPlayedToTheResults() {
        val ui = playersOfANewFlurry("Dusk")
        ui.namePlayer("Bo", "Ray")
        ui.click(R.id.btnClosePlayerNames)
        ui.pickPlayerAndPlay()
        goOnWithoutMachines(ui)

        // After a round the game is in progress; reset asks first, then the game leaves that list.
        playFlurryRound(ui, hits = 1)
        AppStart.tap(backToTheList(ui).findViewById<View>(R.id.imgRemove))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ui.until { if (ui.view<RecyclerView>(R.id.rvContinueGame).adapter!!.itemCount == 0) true else null }

        // Played again from the first of its two rounds, then continued from the list to the second.
        AppStart.tap(ui.games().getChildAt(0).findViewById<View>(R.id.clContainer))
        playAgain(ui)
        playFlurryRound(ui, hits = 1)
        val game = backToTheList(ui)
        assertEquals(listOf("Dusk", "Bo Ray"), listOf(R.id.tvGameName, R.id.tvGameLevels).map { game.findViewById<TextView>(it).text.toString() })
        AppStart.tap(game.findViewById<View>(R.id.clContainer))
        // the players show the game in progress: its Quit Game asks first, and No keeps the game
        AppStart.tap(ui.until { (ui.shown() as? PlayerSelectionFragment)?.view?.findViewById<View>(R.id.tvQuitGame)?.takeIf { it.isShown } })
        val quit = ui.until { (ui.shown() as PlayerSelectionFragment).childFragmentManager.fragments.firstOrNull { it is QuitGameDialog }?.takeIf { it.isResumed } }
        quit.requireView().findViewById<View>(R.id.tvNo).performClick()
        playAgain(ui)
        playFlurryRound(ui, hits = 0)

        // A hit and a miss: the results rank the player; Finish clears the play data for a new game.
        val results = ui.awaitResults()
        val row = ui.until { results.requireView().findViewById<RecyclerView>(R.id.rvPlayers).getChildAt(0) }
        assertEquals("1", row.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals(ui.activity.getString(R.string.end_game_winner, "Bo Ray"), ui.view<TextView>(R.id.tvWinner).text.toString())
        ui.click(R.id.btnFinish)
        ui.until { FieldScreens.room(ui.activity, "SELECT sum(targetsThrown) + sum(targetsHit) FROM game_presentation")?.takeIf { it == "0" } }
    }
}
