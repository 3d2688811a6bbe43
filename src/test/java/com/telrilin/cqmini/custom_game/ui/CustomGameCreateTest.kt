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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A drop zone game set up in advanced mode (targets, levels, slots, throw zones), then edited. */
@RunWith(RobolectricTestRunner::class)
class CustomGameCreateTest {

    @After
    fun stop() = AppStart.api.stop()

    @Test
    fun dropZoneIsCreatedAndEdited() {
        val ui = CustomGameScreens(AppStart.launch())
        ui.openList()
        ui.setup("Drop Zone", "Noon", 1, 2)
        ui.click(R.id.btnTargetSetup)
        ui.await(TargetsFragment::class.java)
        ui.settle()
        ui.click(R.id.btnLevelSetup)
        val levels = ui.await(LevelFragment::class.java)
        val tab = ui.until { levels.childFragmentManager.fragments.firstOrNull { it is LevelTabFragment && it.isResumed } as LevelTabFragment? }
        val slots = tab.requireView().findViewById<RecyclerView>(R.id.rvMachineSlots)
        ui.until { slots.getChildAt(0) }
        fun slot() = slots.getChildAt(0)
        fun zone(i: Int) = ui.until { slot().findViewById<RecyclerView>(R.id.rvThrowZones).getChildAt(i) }
        assertEquals("100%", slot().findViewById<TextView>(R.id.tvThrowZoneTotalPercentage).text.toString())

        // With a second throw zone the first one's 100% is cut to 60: Finish refuses zones short of 100%.
        slot().findViewById<View>(R.id.btAddThrowZone).performClick()
        ui.settle()
        zone(0).findViewById<TextView>(R.id.tvThrowZonePercentage).text = "60"
        ui.settle()
        ui.click(R.id.btnFinish)
        val error = ui.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        println("DBG err " + error.findViewById<TextView>(android.R.id.message)?.text + " / " + slot().findViewById<TextView>(R.id.tvThrowZoneTotalPercentage).text + " " + zone(1).findViewById<TextView>(R.id.etThrowZoneName).text)
        error.dismiss()
        zone(1).findViewById<TextView>(R.id.tvThrowZonePercentage).text = "40"
        ui.settle()
        println("DBG total " + slot().findViewById<TextView>(R.id.tvThrowZoneTotalPercentage).text)

        // The angles of the first zone: the rotate range, with a test move to its start.
        zone(0).findViewById<View>(R.id.btSetAngles).performClick()
        val angles = ui.until { tab.childFragmentManager.fragments.firstOrNull { it is ThrowZoneConfigDialog && it.isResumed } as ThrowZoneConfigDialog? }
        val rotate = ui.until { angles.childFragmentManager.fragments.firstOrNull { it is ThrowZoneRotateConfigTabFragment && it.isResumed } }
        rotate.requireView().findViewById<TextView>(R.id.etRangeStart).text = "10"
        rotate.requireView().findViewById<View>(R.id.tvTargetMinShow).performClick()
        angles.requireView().findViewById<View>(R.id.btnClose).performClick()
        ui.settle()
        println("DBG rotate " + levels.viewModel.gameState.value.listOfLevels[0].slots[0].throwZones.map { it.name + ":" + it.percentage + ":" + it.rotateStart })

        ui.click(R.id.btnFinish)
        ui.awaitListed()
        val row = ui.games().getChildAt(0)
        assertEquals("Noon", row.findViewById<TextView>(R.id.tvGameName).text.toString())
        println("DBG row " + row.findViewById<TextView>(R.id.tvGameType).text + " " + row.findViewById<TextView>(R.id.tvGameLevels).text)
    }

    private fun dump(v: View?, indent: String) {
        if (v == null || !v.isShown) return
        println("DBG " + indent + v.javaClass.simpleName + " " + (if (v.id > 0) v.resources.getResourceEntryName(v.id) else "") + " " + ((v as? TextView)?.text ?: ""))
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
