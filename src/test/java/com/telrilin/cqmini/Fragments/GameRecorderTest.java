/*
 * Records, saves and replays one game through the game recorder screen. Mini 1 is made the one
 * targeted mini from the machine bar, and a single tap is placed on the field about 2.5 seconds
 * into a recording. FRAG_STATE returning to 3 marks the end of each stage, once after stop and
 * once after playback. The saved game is checked after reloading all games from storage, so the
 * test reads what was written rather than the recorder's copy in memory.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.IntervalRunner;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: the game recorder records taps on the field as a game, saves it, and plays it back on the minis. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GameRecorderTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    @Test
    public void recordSaveAndPlayBack() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        MachineScreens.open(activity, R.id.nav_game_recorder);
        GameRecorderFragment recorder = activity.FRAGMENT_GAME_RECORDER;
        View field = activity.findViewById(R.id.tttgrFieldContainer);

        MachineScreens.tapBar(activity, 1); // the clays are thrown by Mini 1
        assertEquals(1, activity.machinesManager.getOneTargetedMini());
        // a tap while recording, seconds in, is a clay: a game of one clay
        AppStart.tap(activity.findViewById(R.id.recordBtn));
        int first = IntervalRunner._timerCountStatic; // the recorder's clock, 20 ticks a second
        // 50 ticks at 20 a second is 2.5 seconds, which is why total_run_time below is only
        // required to be at least 2. The lambda gives null until the clock has moved that far, so
        // await keeps waiting.
        AppStart.await(() -> IntervalRunner._timerCountStatic >= first + 50 ? true : null);
        ThrowOnFieldTest.tap(field, field.getWidth() / 2f, field.getHeight() / 4f);
        AppStart.tap(activity.findViewById(R.id.stopBtn));
        AppStart.await(() -> recorder.FRAG_STATE == 3 ? true : null);
        assertEquals(1, recorder.GAME_TEMP.number_of_clays);
        // The value 1 matches the 1° the game builder shows for the same tap point.
        assertEquals(1, recorder.GAME_TEMP.clayPositions.get(1)[0]); // straight up from the field's centre
        int length = recorder.GAME_TEMP.total_run_time;
        assertTrue(length >= 2);
        assertTrue(MachineScreens.sent(100).isEmpty()); // recording throws nothing

        // named and saved, it is stored with the games
        EditText name = activity.findViewById(R.id.game_name_field2);
        name.setText("Left Right");
        // The name is committed through the editor action, as a user pressing Done would, before
        // Save is tapped.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppStart.tap(activity.findViewById(R.id.saveFullBtn2));
        MachineScreens.idle();
        activity.mGames.loadAllGames();
        assertEquals(1, activity.mGames.AllMyGames.get("Left Right").number_of_clays);
        assertEquals(length, activity.mGames.AllMyGames.get("Left Right").total_run_time);
        assertEquals(1, activity.mGames.AllMyGames.get("Left Right").number_of_machines); // Mini 1 throws

        // playing it back throws the clay on its time
        AppStart.tap(activity.findViewById(R.id.playBtn));
        // Waits for the one packet with code 100 first, then for the state to settle at 3, so the
        // clay count is read only after playback has finished.
        AppStart.await(() -> MachineScreens.sent(100).size() == 1 ? true : null);
        AppStart.await(() -> recorder.FRAG_STATE == 3 ? true : null);
        assertEquals(47, AppStart.gateway.minis.get(1).clays);
    }
}
