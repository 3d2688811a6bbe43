/*
 * Opens the custom game list from the drawer and walks the first-run path: the seeded game types,
 * a new simple flurry game, edit, and delete. Each check polls with CustomGameScreens.until,
 * because the list fills in the background.
 */
package com.telrilin.cqmini.custom_game.ui

import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telrilin.cqmini.AppStart
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The custom game list, opened from the drawer: game types, a new game, edit and delete. */
@RunWith(RobolectricTestRunner::class)
class CustomGameListTest {

    /**
     * Stops the server that AppStart runs after each test.
     */
    @After
    fun stop() = AppStart.api.stop()

    @Test
    fun firstRunSeedsTypesAndGamesAreCreatedEditedAndDeleted() {
        val ui = CustomGameScreens(AppStart.launch())
        ui.openList()
        val types = ui.view<Spinner>(R.id.spSetup)
        // A first run seeds exactly these three types, in this order, in the setup spinner.
        assertEquals(listOf("1-5-9", "Drop Zone", "Flurry"), (0 until 3).map { (types.adapter.getItem(it) as GameType).name })

        // A simple flurry game: 2 sets of 3 birds, one target each, on the default levels.
        val list = ui.createSimpleFlurry("Morning", 2, 3)
        val row = ui.games().getChildAt(0)
        assertEquals("Morning", row.findViewById<TextView>(R.id.tvGameName).text.toString())
        assertEquals("Flurry", row.findViewById<TextView>(R.id.tvGameType).text.toString())
        // A height above zero shows that both icons were laid out, not collapsed.
        assertTrue(listOf(R.id.imgEdit, R.id.imgRemove).all { row.findViewById<View>(it).height > 0 })

        // Edit opens the setup screen holding the game.
        AppStart.tap(row.findViewById<View>(R.id.imgEdit))
        ui.await(SetupGameFragment::class.java)
        assertEquals("Morning", ui.view<TextView>(R.id.etGameName).text.toString())
        // Cancel is pressed only after the reset, so a stale open request cannot reopen the setup.
        ui.until { list.openNextScreen.value?.not()?.takeIf { it } } // the open request is reset after half a second
        ui.click(R.id.btnCancel)
        ui.await(CustomGameFragment::class.java)

        // Delete asks first, then the list empties.
        AppStart.tap(ui.until { ui.games().getChildAt(0) }.findViewById<View>(R.id.imgRemove))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // until waits for a non-null value, so the check gives true or null.
        ui.until { if (ui.games().adapter!!.itemCount == 0) true else null }
    }
}
