/*
 * Exercises the per-mode game lists that open from the drawer. It checks the toasts for empty and
 * duplicate names, creates a game that opens the setup container, renames by long press and
 * deletes by swipe. It also shows each mode keeps its own list, and that Drop Zone and Flurry have
 * a level list filled through the level editor. The static helpers swipeAndPress, names,
 * putMiniInSlot1, addLevel and sorted are reused by the other fragment tests. putMiniInSlot1 must
 * run before screens that read machine names are opened. Each action idles the main looper, and
 * lists are reopened to show what was stored rather than what the screen still holds.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.DataModels.FiStandGameSetsDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.DataModels.database.MachineSlotModel;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The game list of each sport mode: create, rename, delete games; levels for Drop Zone and Flurry. */
@RunWith(RobolectricTestRunner.class)
public class FiStandGameSetsTest {

    /**
     * Set by the test and read by shown.
     */
    private MainActivity activity;

    @After
    public void stop() {
        // Only the API is stopped here; no auto play screen is ever opened.
        AppStart.api.stop();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private FiStandGameSetsFragment open(int item) {
        // Goes through the drawer menu as a tap on the item would; idle then runs every posted
        // task without advancing the clock, which is enough for the fragment replace.
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The cast throws ClassCastException if the drawer item opened some other kind of screen.
        return (FiStandGameSetsFragment) shown();
    }

    private void type(FiStandGameSetsFragment list, int field, int button, String text) {
        ((EditText) list.view.findViewById(field)).setText(text);
        // The button reads the text just set; the 200 ms idle lets the toast or the screen change
        // it causes take effect.
        list.view.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Swipes the row to the left and presses its menu button (0 edit, 1 delete). */
    static void swipeAndPress(ListView list, int row, int button) {
        // The row view is assumed to have a second child holding the revealed buttons, which is
        // pressed after the swipe.
        ViewGroup rowView = (ViewGroup) list.getChildAt(row);
        // The gesture starts at the row's vertical centre and 80% of the list width, then moves
        // 400 px left; for a list 1000 px wide it runs from x=800 to x=400.
        float y = rowView.getTop() + rowView.getHeight() / 2f, x = list.getWidth() * 0.8f;
        // Event times use uptimeMillis, the clock MotionEvent timestamps are measured on.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 400, y, 0));
        // Down, move and up are spread over 100 ms, so the list sees one horizontal drag and not a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 400, y, 0));
        ((ViewGroup) rowView.getChildAt(1)).getChildAt(button).performClick();
        // Lets the click's dialog, deletion or screen change settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The names the list shows, in order. */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // A list with no adapter yet yields an empty list rather than failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Level lists hold FieldSetupDataModel rows, read by setup name; game lists hold
            // FiStandGameSetsDataModel rows, read by game name. Any other row type throws
            // ClassCastException.
            names.add(row instanceof FieldSetupDataModel ? ((FieldSetupDataModel) row).getFieldSetupName()
                    : ((FiStandGameSetsDataModel) row).getGameName());
        }
        return names;
    }

    /** The user's field setup: the connected "Mini 1" stands in slot 1 of the active setup. */
    public static void putMiniInSlot1(MainActivity activity) {
        FieldSetupRepository setups = FieldSetupRepositoryImpl.getInstance(activity);
        // Works on the active field setup; index 0 is the slot the screens call slot 1.
        List<MachineSlotModel> slots = setups.getMachineSlots(setups.getActiveFieldSetupId());
        slots.get(0).setMachineName("Mini 1");
        // Writes the whole slot list back under the same setup id, with only the name of slot 1
        // changed.
        setups.updateMachineSlots(setups.getActiveFieldSetupId(), slots);
        // Reloads the machines data of the active setup, so the running activity sees "Mini 1"
        // without a relaunch.
        activity.machinesManager.setupActiveFieldSetupMachinesData();
    }

    /** Names a new level in the open list and saves it in the level editor, all throws on slot 1. */
    static void addLevel(MainActivity activity, FiStandGameSetsFragment list, String name) {
        ((EditText) list.view.findViewById(R.id.etLevelName)).setText(name);
        // A level name followed by Continue opens the field setup editor, which the next assertion
        // checks.
        list.view.findViewById(R.id.ContinueLevel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FieldSetupDetailsFragment);
        // "split the throw percentage among all machines?" no: slot 1 gets all throws
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The first laid-out slot row is slot 1, the one given all throws.
        RecyclerView slots = activity.findViewById(R.id.rvMachineSlots);
        ((EditText) slots.getChildAt(0).findViewById(R.id.fsTimePercentageHoldingCount)).setText("100");
        // Saving the editor stores the level under the name typed, which the mode's level list
        // then shows.
        AppStart.tap(activity.findViewById(R.id.btnSave));
    }

    static List<String> sorted(List<String> names) {
        // Sorts in place by natural order with a null comparator, so the caller's list is changed
        // and returned; used where the stored order is not what is checked.
        names.sort(null);
        return names;
    }

    @Test
    public void gamesAreCreatedRenamedDeletedAndLevelsKeptPerMode() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // lists load as the screen opens
        activity = AppStart.launchConnected(); // a Flurry level needs a connected machine
        putMiniInSlot1(activity);
        FiStandGameSetsFragment list = open(R.id.nav_fi_stand_games_sets);
        // An empty name is refused with a toast, and the list stays on screen.
        type(list, R.id.etGameName, R.id.ContinueSetup, "");
        assertEquals("Please, Enter game name.", ShadowToast.getTextOfLatestToast());
        // A new unique name opens the setup container, whose sub-header shows the game's name.
        type(list, R.id.etGameName, R.id.ContinueSetup, "Morning");
        assertTrue(shown() instanceof FiStandParentContainerFragment);
        assertEquals("Morning", ((TextView) activity.findViewById(R.id.FiStandsubHeaderTitle)).getText().toString());

        // Opened again because the previous list fragment was replaced by the setup screen.
        list = open(R.id.nav_fi_stand_games_sets);
        ListView games = list.savedListView;
        assertEquals(Arrays.asList("Default", "Morning"), sorted(names(games))); // the app seeds "Default"
        type(list, R.id.etGameName, R.id.ContinueSetup, "Morning");
        // The same name again in the same mode is refused.
        assertEquals("Game name already exists, please change the game name.", ShadowToast.getTextOfLatestToast());
        // long press renames
        int row = names(games).indexOf("Morning");
        // Calls the long-press listener directly, passing the row's child view, its position, and
        // 0 as the id.
        games.getOnItemLongClickListener().onItemLongClick(games, games.getChildAt(row), row, 0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("Evening");
        // The positive button saves the new name typed into the dialog's view.
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopened so the names come from storage; "Morning" is gone and "Evening" is listed.
        list = open(R.id.nav_fi_stand_games_sets);
        assertEquals(Arrays.asList("Default", "Evening"), sorted(names(list.savedListView)));
        // the same name is free in another mode, whose list is its own
        FiStandGameSetsFragment trap = open(R.id.nav_trap);
        assertEquals(Arrays.asList("Default"), names(trap.savedListView));
        // The level area is hidden in Trap and shown in Drop Zone and Flurry, as the loop below
        // checks.
        assertEquals(View.GONE, trap.view.findViewById(R.id.levelContainer).getVisibility());
        // "Evening" is accepted in Trap, as the Trap list has no game of that name.
        type(trap, R.id.etGameName, R.id.ContinueSetup, "Evening");
        assertTrue(shown() instanceof FiStandParentContainerFragment);
        // swipe → delete
        list = open(R.id.nav_fi_stand_games_sets);
        // Button 1 of the swiped row deletes the row with no dialog, which the next assertion
        // reads at once.
        swipeAndPress(list.savedListView, names(list.savedListView).indexOf("Evening"), 1);
        assertEquals(Arrays.asList("Default"), names(list.savedListView));
        // Reopening confirms the deletion was stored, while Trap's "Evening" still stands.
        assertEquals(Arrays.asList("Default"), names(open(R.id.nav_fi_stand_games_sets).savedListView));
        assertEquals(Arrays.asList("Default", "Evening"), sorted(names(open(R.id.nav_trap).savedListView)));

        // Drop Zone and Flurry levels: a name opens the level editor; saving it lists the level
        for (int mode : new int[]{R.id.nav_box_birds, R.id.nav_team_flurry}) {
            list = open(mode);
            // Each of the two modes shows the level area before a level is added to it.
            assertEquals(View.VISIBLE, list.view.findViewById(R.id.levelContainer).getVisibility());
            addLevel(activity, list, "Level A");
            // The list is opened again, since addLevel ends in the level editor.
            list = open(mode);
            ListView levels = list.savedListViewLevel;
            assertEquals(Arrays.asList("Level A"), names(levels));
            // A level name that already exists in this mode is refused.
            type(list, R.id.etLevelName, R.id.ContinueLevel, "Level A");
            assertEquals("Level name already exists, please change the Level name.", ShadowToast.getTextOfLatestToast());
            // Deleting row 0 empties the level list of this mode before the next mode is tried.
            swipeAndPress(levels, 0, 1);
            assertEquals(Arrays.asList(), names(levels));
        }
        // Reopened after the loop, the Flurry level list is still empty, so the deletion was
        // stored.
        assertEquals(Arrays.asList(), names(open(R.id.nav_team_flurry).savedListViewLevel));
    }
}
