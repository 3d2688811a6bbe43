package com.telrilin.cqmini.custom_game.ui

import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.AppStart
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.dialogs.QuitGameDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersStatusDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTabFragment
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableDialog
import com.telrilin.cqmini.custom_game.ui.game.flurry.FurryGameFragment
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerNameListFragment
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A flurry game played from the list with the gateway connected: players named and picked, the
 * no-machines dialog, scoreboard, clays, the hidden table viewer with its CSV export, and quit.
 */
@RunWith(RobolectricTestRunner::class)
class CustomGamePlayTest {

    @After
    fun stop() = AppStart.api.stop()

    @Test
    fun flurryIsPlayedWithoutMachinesAndQuit() {
        val ui = CustomGameScreens(AppStart.launchConnected())
        ui.openList()
        ui.createSimpleFlurry("Evening", 1, 2)
        ui.games().getChildAt(0).findViewById<View>(R.id.clContainer).performClick()
        ui.await(PlayerSelectionFragment::class.java)

        // A player is named, then renamed, in the names list.
        ui.click(R.id.btnSetup)
        ui.await(EditPlayerNameListFragment::class.java)
        ui.view<TextView>(R.id.etFirstName).text = "Ann"
        ui.view<TextView>(R.id.etLastName).text = "Lee"
        ui.click(R.id.btnSave)
        val names = ui.view<RecyclerView>(R.id.rvPlayers)
        ui.until { names.getChildAt(1) }!!.performClick()
        ui.view<TextView>(R.id.etFirstName).text = "Anna"
        ui.click(R.id.btnSave)
        ui.until { names.getChildAt(1)?.findViewById<TextView>(R.id.tvFirstName)?.text?.toString()?.takeIf { it.startsWith("Anna ") } }
        ui.click(R.id.btnClosePlayerNames)

        // The player and a level are picked, with the score shown, and the game starts.
        ui.await(PlayerSelectionFragment::class.java)
        val players = ui.view<RecyclerView>(R.id.rvPlayerSelectionItems)
        val row = ui.until { players.findViewHolderForAdapterPosition(0) }!!.itemView
        row.findViewById<Spinner>(R.id.spFirstPlayer).setSelection(1)
        ui.settle()
        row.findViewById<Spinner>(R.id.spDifficulty).setSelection(1)
        ui.settle()
        row.findViewById<CheckBox>(R.id.cbShowScore).isChecked = true
        ui.settle()
        ui.click(R.id.btnPlay)

        // No machine is assigned to the field setup's slots: the dialog says so and the game goes on without them.
        val noMachines = ui.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(ui.activity.getString(R.string.machine_status_no_machines_error), noMachines.findViewById<TextView>(android.R.id.message)!!.text.toString())
        noMachines.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val game = ui.await(FurryGameFragment::class.java)
        ui.until { ui.view<TextView>(R.id.tvPlayerName).text.toString().takeIf { it == "Anna Lee" } }

        // A pull starts the set; the scoreboard and the machines' clays open as dialogs.
        ui.click(R.id.pull)
        ui.settle()
        ui.click(R.id.tvScoreboard)
        ui.until { game.childFragmentManager.fragments.firstOrNull { it is PlayersStatusDialog }?.takeIf { it.isResumed } }
        ui.click(R.id.tvMachineStatus)
        ui.until { game.childFragmentManager.fragments.firstOrNull { it is AddClaysDialog }?.takeIf { it.isResumed } }
        game.childFragmentManager.fragments.forEach { (it as DialogFragment).dismiss() }

        // The hidden table viewer (a long press on the player's name) exports the level's table as CSV.
        ui.view<TextView>(R.id.tvPlayerName).performLongClick()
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
    }
}
