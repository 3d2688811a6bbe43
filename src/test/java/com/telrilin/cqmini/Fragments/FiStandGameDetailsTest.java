/*
 * Drives a Drop Zone game's details screen through its real views under Robolectric. The test puts
 * the connected "Mini 1" in slot 1 and creates a level. It then opens the seeded "Default" game
 * and checks the clay count range, adding shooters through the two-step dialog, reordering and
 * removal, storage after reopening, competition mode, and Start through the no-clays dialog into
 * auto play. The static helpers play and addShooter are shared with other tests. Every click is
 * followed by idling the paused main looper, so fragment transactions, dialogs and list updates
 * have landed before anything is read.
 */
package com.telrilin.cqmini.Fragments;

import static com.telrilin.cqmini.Fragments.FiStandGameSetsTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.ItemTouchHelperAdapter;
import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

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

/** A game's details: shooters added, reordered and removed, skill levels, competition mode, Start. */
@RunWith(RobolectricTestRunner.class)
public class FiStandGameDetailsTest {

    /**
     * Set only inside the test; stop and shown both read it.
     */
    private MainActivity activity;

    @After
    public void stop() {
        activity.findViewById(R.id.quit).performClick(); // auto play is left as the user leaves it
        // Lets the work queued by the quit click run while AppStart.api is still running, before
        // it is stopped.
        idle();
        AppStart.api.stop();
    }

    private Fragment shown() {
        // The assertions tell which screen is up by the type of the fragment in the main
        // container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void idle() {
        // Advances the paused main looper by 200 ms, running every task posted or due within that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Reads the rows the RecyclerView has laid out as child views, not its adapter, so an empty
     * list gives an empty result; the first assertion relies on that.
     */
    private List<String> players(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return names;
    }

    /** Opens a game of the list, as a tap on its row does. */
    static void play(MainActivity activity, String game) {
        ListView list = activity.findViewById(R.id.savedListView);
        // The adapter position is also used as the child index, which holds while the list sits at
        // its top so that child i shows item i; the position doubles as the row id.
        int row = names(list).indexOf(game);
        list.performItemClick(list.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Adds a shooter in the details' dialog: first without a level, then at the first level. */
    static void addShooter(MainActivity activity, String name) {
        AppStart.tap(activity.findViewById(R.id.addPlayers));
        // The add dialog stays open across both OK presses, so one reference serves the whole
        // two-step exchange.
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.playerName)).setText(name);
        ((Spinner) add.findViewById(R.id.spnPlayerYardage)).setSelection(3);
        // The first OK has a name and yardage but no level, which the caller expects to be refused
        // with the level toast.
        add.findViewById(R.id.btnOk).performClick();
        ((Spinner) add.findViewById(R.id.spnPlayerLevel)).setSelection(1);
        // Selection 1 is what the helper's comment calls the first level; with it set, this second
        // OK adds the shooter.
        add.findViewById(R.id.btnOk).performClick();
        // Lets the dialog close and the shooter list rebind before the caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void shootersAreManagedAndTheGameStarts() throws Exception {
        // AsyncTasks now run inline on the calling thread, so data loaded in them is ready when
        // each click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        FiStandGameSetsTest.putMiniInSlot1(activity);
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_box_birds, 0);
        idle();
        FiStandGameSetsTest.addLevel(activity, (FiStandGameSetsFragment) shown(), "Level A");
        // addLevel leaves the level editor showing, so the Drop Zone list is opened again before a
        // game is picked.
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_box_birds, 0);
        idle();
        play(activity, "Default"); // the app's own Drop Zone game; its two shooters have no level yet
        assertTrue(shown() instanceof FiStandGameDetailsFragment);
        RecyclerView shooters = activity.findViewById(R.id.recyclerViewBoxBirds);
        // The "Default" game opens with no shooter rows.
        assertEquals(Arrays.asList(), players(shooters));

        // a clay count too long for a number gets the range message
        RecyclerView machines = activity.findViewById(R.id.machineList);
        // Eleven digits are far above the 999 ceiling named in the expected toast.
        AppStart.tap(machines.getChildAt(0).findViewById(R.id.btnMachineClayCount));
        AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) count.findViewById(R.id.clayCount)).setText("99999999999");
        count.findViewById(R.id.btnOk).performClick();
        assertEquals("Machine Clay Count can only be between 0 to 999", ShadowToast.getTextOfLatestToast());
        // Cancel closes the count dialog, so the next latest dialog is the shooter dialog.
        count.findViewById(R.id.btnCancel).performClick();

        // shooters are added with a skill level
        for (String name : new String[]{"Anna", "Ben"}) {
            addShooter(activity, name);
            assertEquals("Please, select Player Level.", ShadowToast.getTextOfLatestToast()); // asked for first
        }
        assertEquals(Arrays.asList("Anna", "Ben"), players(shooters));
        // The player count label follows the list: two adds, "2".
        assertEquals("2", ((TextView) activity.findViewById(R.id.numberOfPlayersValue)).getText().toString());

        // Ben is dragged to the front, then Anna removed
        ((ItemTouchHelperAdapter) shooters.getAdapter()).onItemMove(1, 0);
        idle();
        // Anna's row is found by her current position, which is 1 after the move.
        AppStart.tap(shooters.getChildAt(players(shooters).indexOf("Anna")).findViewById(R.id.textRemove));
        // The positive button confirms the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("Ben"), players(shooters));
        // Leaving and reopening the game reads it back from storage, so "Ben" alone there shows
        // the removal was saved.
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_box_birds, 0);
        idle();
        play(activity, "Default"); // as stored
        // Fetched again because the reopened details screen has inflated a new list.
        shooters = activity.findViewById(R.id.recyclerViewBoxBirds);
        assertEquals(Arrays.asList("Ben"), players(shooters));

        // competition mode needs every shooter to have a level; it is kept with the game
        CheckBox competition = activity.findViewById(R.id.trapUsePresentations);
        AppStart.tap(competition);
        assertTrue(competition.isChecked());

        // Start: the mini's clays were never counted; play anyway; the level fits the field setup
        AppStart.tap(activity.findViewById(R.id.gamePlay));
        AlertDialog clays = ShadowAlertDialog.getLatestAlertDialog();
        // The expected text is the format string filled with "Mini 1", the machine putMiniInSlot1
        // placed in slot 1.
        assertEquals(activity.getString(R.string.format_dialog_description_machine_with_no_clays, "Mini 1"),
                ((TextView) clays.findViewById(R.id.tvDescription)).getText().toString());
        // OK plays on despite the uncounted clays, which leads into auto play.
        clays.findViewById(R.id.btnOk).performClick();
        idle();
        assertTrue(shown() instanceof FiStandAutoPlayFragment);
    }
}
