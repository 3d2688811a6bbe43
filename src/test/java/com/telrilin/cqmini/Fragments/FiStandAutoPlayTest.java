package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.os.Looper;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.standin.GatewayStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Auto play: targets thrown through the gateway, hits and misses scored, progress kept. */
@RunWith(RobolectricTestRunner.class)
public class FiStandAutoPlayTest {

    private MainActivity activity;

    @After
    public void stop() throws InterruptedException {
        activity.findViewById(R.id.quit).performClick(); // the game is left as the user leaves it
        // the "mini moving" messages end on 10 s timers (real time): they run out here, not in the next test
        for (long end = System.currentTimeMillis() + 10_500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        AppStart.api.stop();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets real time pass with the app's time, for the auto play's timers and in-position polls. */
    private void pass(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The score the players' table shows for the only shooter. */
    private String score() {
        RecyclerView table = activity.findViewById(R.id.recyclerViewBoxBirds);
        return ((TextView) table.getChildAt(0).findViewById(R.id.displayScore)).getText().toString();
    }

    private void throwAndMark(GatewayStandIn.Mini mini, int mark) {
        AppStart.await(() -> activity.findViewById(R.id.pullBtnContainer).isShown() ? true : null); // once the throw's mini is in place
        int clays = mini.clays;
        AppStart.gateway.received.clear();
        AppStart.tap(activity.findViewById(R.id.pullBtn));
        AppStart.await(() -> mini.clays == clays - 1 ? true : null);
        assertEquals(4, AppStart.gateway.received.get(0)[1]); // fired
        AppStart.tap(activity.findViewById(mark));
        idle();
    }

    @Test
    public void dropZoneIsPlayedScoredAndResumed() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        FiStandGameSetsTest.putMiniInSlot1(activity);
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_box_birds, 0);
        idle();
        FiStandGameSetsTest.addLevel(activity, (FiStandGameSetsFragment) shown(), "Level A");
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_box_birds, 0);
        idle();
        FiStandGameDetailsTest.play(activity, "Default");
        FiStandGameDetailsTest.addShooter(activity, "Ben");
        activity.findViewById(R.id.gamePlay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk).performClick(); // no clays counted: play anyway
        idle();
        assertTrue(shown() instanceof FiStandAutoPlayFragment);

        // each pull fires the mini's target and moves it to the next one; the shooter's marks score
        throwAndMark(mini, R.id.hit1);
        assertEquals("1 of 1", score());
        // and Drop Zone's mini moved on to the next target
        AppStart.await(() -> AppStart.gateway.received.stream().anyMatch(p -> (p[1] & 0xFF) == 103) ? true : null);
        throwAndMark(mini, R.id.loss1);
        assertEquals("1 of 2", score());

        // left (a second quick tap finds the game already left) and opened again: the score is
        // kept and play goes on from there
        AppStart.tap(activity.findViewById(R.id.quit));
        AppStart.tap(activity.findViewById(R.id.quit));
        idle();
        assertTrue(shown() instanceof FiStandGameDetailsFragment);
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_box_birds, 0);
        idle();
        FiStandGameDetailsTest.play(activity, "Default");
        assertEquals("1 of 2", score());
        activity.findViewById(R.id.gamePlay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals("1 of 2", score());
        throwAndMark(mini, R.id.hit1);
        assertEquals("2 of 3", score());
    }

    @Test
    public void trapScoresEveryThrowMarkedByTouch() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        FiStandGameSetsTest.putMiniInSlot1(activity);
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_trap, 0);
        idle();
        FiStandGameSetsTest.swipeAndPress(activity.findViewById(R.id.savedListView), 0, 0); // the Default game's setup
        ListView machines = activity.findViewById(R.id.machinesSetupListView);
        AppStart.tap(AppStart.await(() -> machines.getChildAt(0)).findViewById(R.id.selectedMachine)); // Trap throws from Mini 1
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_trap, 0);
        idle();
        FiStandGameDetailsTest.play(activity, "Default");
        ((Spinner) activity.findViewById(R.id.spnShooter1)).setSelection(2); // shooters 1 and 2 at levels 2 and 3
        ((Spinner) activity.findViewById(R.id.spnShooter2)).setSelection(3);
        activity.findViewById(R.id.gamePlay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk).performClick(); // no clays counted: play anyway
        idle();

        for (int mark : new int[]{R.id.hit1, R.id.loss1, R.id.hit1, R.id.hit1}) throwAndMark(mini, mark);
        assertEquals("4 throws by 2 shooters", DatabaseUtils.stringForQuery(new DBGamesHelper(activity).getReadableDatabase(),
                "SELECT count(*) || ' throws by ' || count(DISTINCT ShooterID) || ' shooters' FROM Game_Score WHERE IsDeleted = 0", null));
    }

    @Test
    public void teamFlurryIsSetUpThrownAndScored() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        FiStandGameSetsTest.putMiniInSlot1(activity);
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_team_flurry, 0);
        idle();
        FiStandGameSetsTest.addLevel(activity, (FiStandGameSetsFragment) shown(), "Level A");
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_team_flurry, 0);
        idle();
        ((EditText) activity.findViewById(R.id.etGameName)).setText("Team");
        activity.findViewById(R.id.ContinueSetup).performClick();
        idle();
        // Menu: one stand, two sets; a cell opens its targets, with no presentation to pick
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        activity.findViewById(R.id.plusStands).performClick();
        activity.findViewById(R.id.plusRoundsMenu).performClick();
        activity.findViewById(R.id.plusRoundsMenu).performClick();
        idle();
        ((ListView) activity.findViewById(R.id.menuSetupListView)).getChildAt(0).findViewById(R.id.menu_row_stand1).performClick();
        idle();
        assertEquals("", ((TextView) ((Spinner) activity.findViewById(R.id.EditTextPresentation1)).getSelectedView()).getText().toString());

        // a team that enters its own hits
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_team_flurry, 0);
        idle();
        FiStandGameDetailsTest.play(activity, "Team");
        activity.findViewById(R.id.addPlayers).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.playerName)).setText("Reds");
        ((CheckBox) add.findViewById(R.id.cbUseScore)).setChecked(true);
        ((Spinner) add.findViewById(R.id.spnPlayerLevel)).setSelection(1);
        add.findViewById(R.id.btnOk).performClick();
        idle();
        activity.findViewById(R.id.gamePlay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk).performClick(); // no clays counted: play anyway
        idle();

        // each Start throws the next set's flurry (fire, 100); the hits are asked for only after it
        for (String score : new String[]{"1 of 1", "2 of 2"}) {
            assertFalse(activity.findViewById(R.id.svFlurryGameScore).isShown());
            AppStart.gateway.received.clear();
            AppStart.tap(activity.findViewById(R.id.ibStartContinue));
            AppStart.await(() -> activity.findViewById(R.id.svFlurryGameScore).isShown()
                    && AppStart.gateway.received.stream().anyMatch(p -> (p[1] & 0xFF) == 100) ? true : null);
            ((EditText) activity.findViewById(R.id.etNumberOfHits)).setText("1");
            AppStart.tap(activity.findViewById(R.id.btnContinue));
            idle();
            assertEquals(score, score());
        }
        // the last set scored, the end of game choice shows and runs the option picked: back to the players
        AppStart.tap(activity.findViewById(R.id.rbPlayerSelection));
        AppStart.tap(activity.findViewById(R.id.btGo));
        idle();
        assertTrue(shown() instanceof FiStandGameDetailsFragment);
    }

    @Test
    public void fiveStandIsPlayedToTheEndPastMachinesNotConnected() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        FiStandGameSetsTest.putMiniInSlot1(activity); // slots 2 and 3 hold no connected mini
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_fi_stand_games_sets, 0);
        idle();
        FiStandGameDetailsTest.play(activity, "Default"); // the app's own 5-Stand game: presentations 5 to 12 are on slots 2 and 3
        activity.findViewById(R.id.gamePlay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk).performClick(); // no clays counted: play anyway
        idle();

        // each of the 22 pulls is marked a hit (both targets of a pair) to the end; every mark is saved
        for (int pull = 0; pull < 22; pull++) {
            AppStart.await(() -> activity.findViewById(R.id.pullBtnContainer).isShown() ? true : null); // once the throw's minis are in place
            AppStart.tap(activity.findViewById(R.id.pullBtn));
            pass(1000); // the targets fly, a pair's second one up to 700 ms (real time) after the first
            for (int hit : new int[]{R.id.hit1, R.id.hit2}) {
                if (activity.findViewById(hit).isEnabled()) AppStart.tap(activity.findViewById(hit));
                idle();
            }
            pass(1000); // the minis of the next pair are readied 700 ms (real time) apart
        }
        assertTrue(ShadowToast.showedToast("Game Over"));
        assertEquals("24", DatabaseUtils.stringForQuery(new DBGamesHelper(activity).getReadableDatabase(), "SELECT sum(IsHit) FROM Game_Score WHERE IsDeleted = 0", null));
        // the end of game choice runs the option picked: back to the players (5-Stand's code never shows the
        // choice, only Drop Zone's, 1-5-9's and Team Flurry's do: the Team Flurry test taps it)
        ((RadioButton) activity.findViewById(R.id.rbPlayerSelection)).setChecked(true);
        activity.findViewById(R.id.btGo).performClick();
        idle();
        assertTrue(shown() instanceof FiStandGameDetailsFragment);
    }
}
