/*
 * Runs the whole mini bunker flow on a Robolectric activity launched already connected to
 * AppStart.gateway. A game is created, a second game with the same name is refused, and the first
 * is renamed from its long-click dialog. The renamed game is then set up, played for two throws
 * and opened again. The helpers share the activity field, so they work only after the test has
 * launched it. idle advances the main looper so posted UI work runs, and step returns whichever
 * child screen the mini bunker container holds at that moment. Waits on the app's timers go
 * through AppStart.await, with conditions that give true when met and null otherwise.
 */
package com.telrilin.cqmini.feature.game_mini_bunker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.Fragments.FiStandGameSetsTest;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.game.MiniBunkerGameFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.MiniBunkerGameSelectionFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model.MiniBunkerGameUiItem;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.MiniBunkerGameSetupFragment;
import com.telrilin.cqmini.standin.GatewayStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mini bunker: a game made and named, players and scheme set up, played, scores kept. */
@RunWith(RobolectricTestRunner.class)
public class MiniBunkerGameTest {

    /**
     * Set by the test method; idle, step, openGame and score all read it.
     */
    private MainActivity activity;

    @After
    public void stop() {
        // Runs after every test, even a failed one, so the API started by the launch is stopped
        // each time.
        AppStart.api.stop();
    }

    private void idle() {
        // Moves looper time 200 ms forward and runs every task posted within that window; no real
        // time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The child screen the mini bunker container shows. */
    private Fragment step() {
        // Two levels: the activity's fragment_container holds the mini bunker container, and that
        // fragment's child manager holds the current step.
        Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return container.getChildFragmentManager().findFragmentById(R.id.containerMiniBunkerGame);
    }

    private Fragment openGame(String name) {
        // the app's timers (real time) drop a mini whose status (looper time) is late: let it report
        AppStart.await(() -> activity.machinesManager.getConnectedMachinesCount() > 0 ? true : null);
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_mini_bunker, 0);
        idle();
        ListView games = activity.findViewById(R.id.lvGames);
        // Every row whose name equals the argument is clicked; with no match nothing is clicked,
        // and step returns the screen reached from the menu.
        for (int row = 0; row < games.getAdapter().getCount(); row++) {
            if (((MiniBunkerGameUiItem) games.getAdapter().getItem(row)).getGameName().equals(name)) {
                // The row index is passed as both position and id, and getChildAt(row) expects
                // that row to be laid out.
                games.performItemClick(games.getChildAt(row), row, row);
            }
        }
        idle();
        return step();
    }

    private String score(int player) {
        View players = activity.findViewById(R.id.playersView);
        // Any argument other than 1 reads player 2's view.
        View view = players.findViewById(player == 1 ? R.id.playerView1 : R.id.playerView2);
        return ((TextView) view.findViewById(R.id.tvScore)).getText().toString();
    }

    @Test
    public void gameIsSetUpPlayedAndResumed() throws Exception {
        activity = AppStart.launchConnected();
        // Slot 1 gets a mini, and its Mini handle from AppStart.gateway is kept so the commands it
        // receives can be checked.
        FiStandGameSetsTest.putMiniInSlot1(activity);
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_mini_bunker, 0);
        idle();
        assertTrue(step() instanceof MiniBunkerGameSelectionFragment);
        ((EditText) activity.findViewById(R.id.etGameName)).setText("Bunker");
        activity.findViewById(R.id.btnCreateGame).performClick();
        ((EditText) activity.findViewById(R.id.etGameName)).setText("Bunker");
        // The same name a second time must be refused with the toast checked below.
        activity.findViewById(R.id.btnCreateGame).performClick();
        assertEquals(activity.getString(R.string.error_game_name_already_exists), ShadowToast.getTextOfLatestToast());
        ListView games = activity.findViewById(R.id.lvGames);
        // Calls the long-click listener directly on row 0, which opens the rename dialog whose
        // text view is filled next.
        games.getOnItemLongClickListener().onItemLongClick(games, games.getChildAt(0), 0, 0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("Olympic");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // setup: player 1 on, with an Olympic year and its scheme; the mini; then Play
        assertTrue(openGame("Olympic") instanceof MiniBunkerGameSetupFragment);
        View player1 = activity.findViewById(R.id.playerView1);
        // A tap on a player's image turns that player on and a second tap turns them off, as the
        // enabled state of player 5's year spinner shows.
        AppStart.tap(player1.findViewById(R.id.ivPlayer));
        View player5 = activity.findViewById(R.id.playerView5); // the last player, below the window's foot: on and off again
        AppStart.tap(player5.findViewById(R.id.ivPlayer));
        assertTrue(player5.findViewById(R.id.spinnerYear).isEnabled());
        AppStart.tap(player5.findViewById(R.id.ivPlayer));
        assertFalse(player5.findViewById(R.id.spinnerYear).isEnabled());
        ((Spinner) player1.findViewById(R.id.spinnerYear)).setSelection(1);
        ((Spinner) player1.findViewById(R.id.spinnerScheme)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinnerActiveMachine)).setSelection(1); // Mini 1
        AppStart.tap(activity.findViewById(R.id.btnPlay));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk).performClick(); // no clays counted: play anyway
        idle();
        assertTrue(step() instanceof MiniBunkerGameFragment);

        // the presentation goes to the mini; once in position the shooter pulls and marks
        AppStart.await(() -> activity.findViewById(R.id.btnPull).isShown() ? true : null);
        // By the time Pull is shown, the last command the Mini handle received must be 103.
        assertEquals(103, mini.lastCommand);
        AppStart.tap(activity.findViewById(R.id.btnPull));
        AppStart.await(() -> activity.findViewById(R.id.btnSuccess).isShown() ? true : null);
        // Each mark button is awaited before it is tapped, because it appears only after the pull
        // before it has been handled.
        AppStart.tap(activity.findViewById(R.id.btnSuccess));
        idle();
        // Read before the second throw so that the score after one hit can be checked afterwards.
        String afterHit = score(1);
        AppStart.await(() -> activity.findViewById(R.id.btnPull).isShown() ? true : null);
        AppStart.tap(activity.findViewById(R.id.btnPull));
        AppStart.await(() -> activity.findViewById(R.id.btnMiss).isShown() ? true : null);
        AppStart.tap(activity.findViewById(R.id.btnMiss));
        idle();
        assertEquals("1/1", afterHit);
        // The score reads as hits over throws: one hit in one throw gives 1/1, and a following
        // miss gives 1/2.
        assertEquals("1/2", score(1));

        // opened again: the scores stand
        String scores = score(1);
        // Reopening goes back to the setup screen; after Play and the confirmation, the score
        // shown must equal the one read before leaving.
        assertTrue(openGame("Olympic") instanceof MiniBunkerGameSetupFragment);
        AppStart.tap(activity.findViewById(R.id.btnPlay));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(scores, score(1));
    }
}
