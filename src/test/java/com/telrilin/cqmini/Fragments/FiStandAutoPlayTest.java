package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.standin.GatewayStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Auto play: targets thrown through the gateway, hits and misses scored, progress kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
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

    /** The score the players' table shows for the only shooter. */
    private String score() {
        RecyclerView table = activity.findViewById(R.id.recyclerViewBoxBirds);
        return ((TextView) table.getChildAt(0).findViewById(R.id.displayScore)).getText().toString();
    }

    private void throwAndMark(GatewayStandIn.Mini mini, int mark) {
        int clays = mini.clays;
        AppStart.gateway.received.clear();
        activity.findViewById(R.id.pullBtn).performClick();
        // fired (4), then moved to the next target (103)
        AppStart.await(() -> AppStart.gateway.received.stream().anyMatch(p -> (p[1] & 0xFF) == 103) ? true : null);
        assertEquals(4, AppStart.gateway.received.get(0)[1]);
        assertEquals(clays - 1, mini.clays);
        activity.findViewById(mark).performClick();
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
        throwAndMark(mini, R.id.loss1);
        assertEquals("1 of 2", score());

        // left and opened again: the score is kept and play goes on from there
        activity.findViewById(R.id.quit).performClick();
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
}
