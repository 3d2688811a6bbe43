/*
 * Drives a Drop Zone game through the advanced setup screens the way a user does, using
 * CustomGameScreens to tap and poll. It builds throw zones, checks the percentage rule and a
 * rotate angle on the view model's state, saves, then edits the game from the list. Each step
 * waits on a visible or stored result before it acts, because saving and loading run in the
 * background. The test ends by checking that the edit replaced the game rather than adding a
 * second one.
 */
package com.telrilin.cqmini.custom_game.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.AppStart
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.level.LevelFragment
import com.telrilin.cqmini.custom_game.ui.level.LevelTabFragment
import com.telrilin.cqmini.custom_game.ui.targets.TargetsFragment
import androidx.appcompat.app.AlertDialog
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigDialog
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneRotateConfigTabFragment
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameFragment
import com.telrilin.cqmini.view.edittext.AdjustEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A drop zone game set up in advanced mode (targets, levels, slots, throw zones), then edited. */
@RunWith(RobolectricTestRunner::class)
class CustomGameCreateTest {

    /**
     * Stops the server that AppStart runs, so the next test starts fresh.
     */
    @After
    fun stop() = AppStart.api.stop()

    @Test
    fun dropZoneIsCreatedAndEdited() {
        val ui = CustomGameScreens(AppStart.launch())
        ui.openList()
        // One set of two birds.
        ui.setup("Drop Zone", "Noon", 1, 2)
        ui.click(R.id.btnTargetSetup)
        ui.await(TargetsFragment::class.java)
        // Lets the targets screen finish its background work before the level setup is opened.
        ui.settle()
        ui.click(R.id.btnLevelSetup)
        val levels = ui.await(LevelFragment::class.java)
        // The level tab is a child fragment that turns up some time after LevelFragment resumes,
        // so it is polled until one is resumed.
        val tab = ui.until { levels.childFragmentManager.fragments.firstOrNull { it is LevelTabFragment && it.isResumed } as LevelTabFragment? }
        val slots = tab.requireView().findViewById<RecyclerView>(R.id.rvMachineSlots)
        ui.until { slots.getChildAt(0) }
        // The slot row is looked up again on each use, because the RecyclerView may rebind or
        // replace its child views after an update.
        fun slot() = slots.getChildAt(0)
        fun zone(i: Int) = ui.until { slot().findViewById<RecyclerView>(R.id.rvThrowZones).getChildAt(i) }
        // A single throw zone holds the whole slot.
        assertEquals("100%", slot().findViewById<TextView>(R.id.tvThrowZoneTotalPercentage).text.toString())

        // With a second throw zone the first one's 100% is cut to 60: Finish refuses zones short of 100%.
        AppStart.tap(slot().findViewById<View>(R.id.btAddThrowZone))
        ui.settle()
        zone(0).findViewById<TextView>(R.id.tvThrowZonePercentage).text = "60"
        ui.settle()
        ui.click(R.id.btnFinish)
        // The error is an AlertDialog; the latest dialog is polled until it is showing.
        val error = ui.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(ui.activity.getString(R.string.levels_error_invalid_throw_zone_percentages), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        error.dismiss()
        // 60 + 40 = 100, so the total goes back to 100%.
        zone(1).findViewById<TextView>(R.id.tvThrowZonePercentage).text = "40"
        ui.settle()
        assertEquals("100%", slot().findViewById<TextView>(R.id.tvThrowZoneTotalPercentage).text.toString())

        // The angles of the first zone: the rotate range, with a test move to its start.
        AppStart.tap(zone(0).findViewById<View>(R.id.btSetAngles))
        val angles = ui.until { tab.childFragmentManager.fragments.firstOrNull { it is ThrowZoneConfigDialog && it.isResumed } as ThrowZoneConfigDialog? }
        val rotate = ui.until { angles.childFragmentManager.fragments.firstOrNull { it is ThrowZoneRotateConfigTabFragment && it.isResumed } }
        // Sets the rotate range's start to 10. The click then tests a move to that start.
        rotate.requireView().findViewById<TextView>(R.id.etRangeStart).text = "10"
        rotate.requireView().findViewById<View>(R.id.tvTargetMinShow).performClick()
        angles.requireView().findViewById<View>(R.id.btnClose).performClick()
        ui.settle()
        // Checked on the view model rather than the views. The first zone keeps its 60% with
        // rotateStart 10; the added default zone has 40% and 0.
        assertEquals(listOf("Throw Zone 1:60:10", "Default Throw Zone:40:0"),
            levels.viewModel.gameState.value.listOfLevels[0].slots[0].throwZones.map { "${it.name}:${it.percentage}:${it.rotateStart}" })

        ui.click(R.id.btnFinish)
        val list = ui.awaitListed()
        // the game and its levels are saved in the background while the list loads
        val row = ui.until { ui.games().getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tvGameLevels).text.toString() == "3" } ?: run { list.fetchGames(); null } }
        assertEquals(listOf("Noon", "Drop Zone", "3"), listOf(R.id.tvGameName, R.id.tvGameType, R.id.tvGameLevels).map { row.findViewById<TextView>(it).text.toString() })

        // Edit: the renamed game goes through targets and levels again and replaces the old one.
        AppStart.tap(row.findViewById<View>(R.id.imgEdit))
        ui.await(SetupGameFragment::class.java)
        // openNextScreen?.not()?.takeIf { it } is non-null only once the value is false, so this
        // waits for the open request to be reset.
        ui.until { list.openNextScreen.value?.not()?.takeIf { it } }
        ui.view<TextView>(R.id.etGameName).text = "Noon 2"
        ui.click(R.id.tvTargets) // the Targets tab goes on as Target Setup does
        ui.await(TargetsFragment::class.java)
        ui.click(R.id.tvLevels) // and the Levels tab as Level Setup does
        val editedLevels = ui.await(LevelFragment::class.java)
        // Five levels cut back to three leave three.
        ui.view<AdjustEditText>(R.id.etLevelCount).setValue(5)
        ui.settle()
        ui.view<AdjustEditText>(R.id.etLevelCount).setValue(3)
        ui.settle()
        assertEquals(3, editedLevels.viewModel.gameState.value.listOfLevels.size)
        ui.click(R.id.btnFinish)
        val edited = ui.awaitListed()
        // Refetches until the first row shows the new name.
        ui.until { ui.games().getChildAt(0)?.findViewById<TextView>(R.id.tvGameName)?.text?.toString()?.takeIf { it == "Noon 2" } ?: run { edited.fetchGames(); null } }
        // A single item shows the edit replaced the old game instead of adding a new one.
        assertEquals(1, ui.games().adapter!!.itemCount)
    }
}
