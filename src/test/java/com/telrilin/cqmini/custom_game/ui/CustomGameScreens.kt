/*
 * Gives the tests user-level steps on MainActivity's custom game screens. They find the fragment
 * shown in fragment_container and tap views through AppStart.tap. Most steps poll with until,
 * which runs the main looper and sleeps between checks so that Room work on other threads can
 * finish. The higher-level steps return the list's CustomGameViewModel so that tests can make it
 * fetch games again. A test chains these steps in the order the screens open, and each step
 * expects its screen to be the one shown.
 */
package com.telrilin.cqmini.custom_game.ui

import android.os.Looper
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.AppStart
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.ui.gameover.EndGameFragment
import com.telrilin.cqmini.custom_game.ui.level.LevelFragment
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerNameListFragment
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameFragment
import com.telrilin.cqmini.view.edittext.AdjustEditText
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Steps through the custom game screens as the user does (test helper). */
class CustomGameScreens(val activity: MainActivity) {

    /**
     * Only the fragment in fragment_container counts as the screen shown.
     */
    fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Returns the shown fragment cast to the type, but only once it is resumed.
     */
    fun <T : Fragment> await(type: Class<T>): T =
        until { shown()?.takeIf { type.isInstance(it) && it.isResumed }?.let { type.cast(it) } }

    /** Lets a second of the app's time and half a second of real time pass. */
    fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /** As com.telrilin.cqmini.AppStart.await, with more real time for the database work on a busy machine. */
    fun <T> until(done: () -> T?): T {
        // 400 polls, each moving the looper clock 50 ms and sleeping 50 ms of real time, give
        // about 20 seconds of each before the error.
        repeat(400) {
            done()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // The error names the shown fragment and the back stack's entry names.
        throw AssertionError("timed out on " + shown() + " below " + activity.supportFragmentManager.let { m -> (0 until m.backStackEntryCount).map { m.getBackStackEntryAt(it).name } })
    }

    /** A view of the screen shown (the activity's other containers hold views with the same ids). */
    fun <T : android.view.View> view(id: Int): T = shown()!!.requireView().findViewById<T>(id)!!

    /** Taps the view as a user does (it must show in the window, scrolled into it if need be). */
    fun click(id: Int) = AppStart.tap(view<android.view.View>(id))

    /**
     * The main list of games on the list screen.
     */
    fun games(): RecyclerView = view(R.id.rvSelectGame)

    /** Opens the list from the drawer once the game types are there. */
    fun openList(): CustomGameViewModel {
        activity.mMenu.NAV_VIEW.menu.performIdentifierAction(R.id.nav_custom_game, 0)
        val types = await(CustomGameFragment::class.java).requireView().findViewById<Spinner>(R.id.spSetup)
        // Three types means the seeded game types have loaded into the spinner.
        until { if (types.adapter.count == 3) true else null }
        // The view model is scoped to the list fragment shown at this point.
        return ViewModelProvider(shown()!!)[CustomGameViewModel::class.java]
    }

    /** Setup of a new game of the type: name, sets and birds per set, then Next. */
    fun setup(type: String, name: String, sets: Int, birds: Int) {
        val types = view<Spinner>(R.id.spSetup)
        // Picks the type by name. first throws if no type has that name.
        types.setSelection((0 until types.adapter.count).first { (types.adapter.getItem(it) as GameType).name == type })
        click(R.id.btnSetup)
        await(SetupGameFragment::class.java)
        until { view<Spinner>(R.id.spFieldSetup).adapter }
        view<TextView>(R.id.etGameName).text = name
        view<AdjustEditText>(R.id.etSets).setValue(sets)
        // The id etBirdsPetSet is used exactly as the layout names it.
        view<AdjustEditText>(R.id.etBirdsPetSet).setValue(birds)
    }

    /** A simple flurry game with one target a cell on the default levels (all of them in advanced mode), back on the list. */
    fun createSimpleFlurry(name: String, sets: Int, birds: Int, advanced: Boolean = false): CustomGameViewModel {
        setup("Flurry", name, sets, birds)
        // One target per cell.
        view<AdjustEditText>(R.id.etTargets).setValue(1)
        click(R.id.btnTargetSetup)
        await(LevelFragment::class.java)
        // Set straight on the switch before Finish.
        view<CompoundButton>(R.id.switchAdvancedMode).isChecked = advanced
        click(R.id.btnFinish)
        return awaitListed()
    }

    /** Names a player in the names list opened from the player selection, and goes back to it. */
    fun namePlayer(first: String, last: String): RecyclerView {
        click(R.id.btnSetup)
        await(EditPlayerNameListFragment::class.java)
        view<TextView>(R.id.etFirstName).text = first
        view<TextView>(R.id.etLastName).text = last
        click(R.id.btnSave)
        val names = view<RecyclerView>(R.id.rvPlayers)
        // Index 1 shows up once the saved name is listed.
        until { names.getChildAt(1) }
        return names
    }

    /** Picks the first named player and the first level, with the score shown, and presses Play. */
    fun pickPlayerAndPlay() {
        await(PlayerSelectionFragment::class.java)
        val players = view<RecyclerView>(R.id.rvPlayerSelectionItems)
        // the row is bound again once the named players are loaded: the spinner then lists them
        val row = until { players.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<Spinner>(R.id.spFirstPlayer).adapter.count > 1 } }
        row.findViewById<Spinner>(R.id.spFirstPlayer).setSelection(1)
        settle()
        row.findViewById<Spinner>(R.id.spDifficulty).setSelection(1)
        settle()
        // Tapped only when unchecked, so the box ends up checked either way.
        row.findViewById<CheckBox>(R.id.cbShowScore).takeIf { !it.isChecked }?.let { AppStart.tap(it) }
        settle()
        click(R.id.btnPlay)
    }

    /** The game is saved in the background while the list opens: the list shows it once loaded again. */
    fun awaitListed(): CustomGameViewModel {
        val list = ViewModelProvider(await(CustomGameFragment::class.java))[CustomGameViewModel::class.java]
        // Each poll that finds no first row refetches the games and returns null, until the saved
        // game shows.
        until { games().findViewHolderForAdapterPosition(0) ?: run { list.fetchGames(); null } }
        return list
    }

    /**
     * The results screen opens on a game over flag that is raised for a tenth of a second: the
     * main looper is run often enough not to miss it.
     */
    fun awaitResults(): EndGameFragment {
        // Up to 20,000 polls about 2 ms apart. idle runs the tasks already due without moving the
        // looper clock forward.
        repeat(20_000) {
            (shown() as? EndGameFragment)?.takeIf { it.isResumed }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        throw AssertionError("no results")
    }
}
