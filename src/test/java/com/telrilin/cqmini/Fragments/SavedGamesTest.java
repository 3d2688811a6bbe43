/*
 * Lists saved games without a gateway connection and opens them in the game recorder. The list is
 * read as one string of rows. Each demo game's row carries its name with today's timestamp, then 0
 * machines, its clay count and its length. Tapping a row swaps in GameRecorderFragment with that
 * game loaded in GAME_TEMP, while the new-game bar at index 0 opens an empty game instead.
 */
package com.telrilin.cqmini.Fragments;

import static com.telrilin.cqmini.Fragments.MachineScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the Games screen lists the saved games with the demo games; a tap opens one in the recorder. */
@RunWith(RobolectricTestRunner.class)
public class SavedGamesTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    @Test
    public void listsDemoGamesAndOpensOneInTheRecorder() throws IOException {
        MainActivity activity = AppStart.launch();
        MachineScreens.open(activity, R.id.settings_games);
        LinearLayout list = activity.findViewById(R.id.games_scroll_view_container);
        // a new-game bar, then the demo games with their machines, clays and length
        assertEquals("|New Game|Game 2 CQ - " + today(activity) + " 0 3 0:17|Game 3 CQ - " + today(activity) + " 0 6 0:20|Warmup CQ - "
                + today(activity) + " 0 23 0:51|", rows(list));
        // Row 3 lying below row 2 shows the rows are laid out one under another rather than drawn
        // over each other.
        assertTrue(list.getChildAt(3).getTop() > list.getChildAt(2).getTop()); // the rows are stacked, each one shown
        // Index 3 is Warmup: index 0 is the new-game bar, and 1 and 2 are Game 2 and Game 3.
        list.getChildAt(3).performClick();
        MachineScreens.idle();
        assertTrue(MachineScreens.shown(activity) instanceof GameRecorderFragment);
        assertEquals("Warmup", activity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name);
        assertEquals(23, activity.FRAGMENT_GAME_RECORDER.GAME_TEMP.number_of_clays);
        assertEquals(3, activity.FRAGMENT_GAME_RECORDER.FRAG_STATE); // loaded, ready to play

        // the new-game bar opens an empty recorder
        MachineScreens.open(activity, R.id.settings_games);
        ((LinearLayout) activity.findViewById(R.id.games_scroll_view_container)).getChildAt(0).performClick();
        MachineScreens.idle();
        assertEquals("New Game", activity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name);
        assertEquals(0, activity.FRAGMENT_GAME_RECORDER.GAME_TEMP.number_of_clays);
        // the second game opened shows its own name, not the first one's
        assertEquals("New Game", AppStart.await(() -> activity.FRAGMENT_GAME_RECORDER.myLSHeader).game_name_field2.getText().toString());
    }

    private static String today(MainActivity activity) {
        // Builds the date part of each expected row from the same call, so the check holds on any
        // day.
        return activity.mGlobals.getSimpleTimeStamp("today");
    }
}
