package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: speed control sets the motors' speeds with its sliders and drives the minis with Go, Throw, Nudge, Stop. */
@RunWith(RobolectricTestRunner.class)
public class SpeedControlTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    /**
     * The speed readouts are EditTexts because a speed can also be typed, so they are cast to
     * EditText rather than TextView.
     */
    private static String text(MainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void slidersSetSpeedsAndButtonsDriveTheMinis() throws IOException {
        // Two minis end up targeted: codes 4 and 5 are each sent to ids 1 and 2 further down.
        MainActivity activity = MachineScreens.launchWithMinisInSlots(2);
        MachineScreens.open(activity, R.id.nav_speed_control);
        StringBuilder labels = new StringBuilder();
        MachineScreens.texts(activity.findViewById(R.id.fragmentButtonsContainer), labels);
        // The collected labels each end in a space, which explains the trailing space; the Go
        // button is labelled "Run".
        assertEquals("Run Nudge Stop Throw ", labels.toString());
        TextView title = activity.findViewById(R.id.rotateSliderTitle);
        // Sizes are floats in pixels, so they are compared with a small tolerance.
        assertEquals(activity.getResources().getDimension(R.dimen.text_size_m), title.getTextSize(), 0.01f);
        ((SeekBar) activity.findViewById(R.id.rotateSlider)).setProgress(192);
        ((SeekBar) activity.findViewById(R.id.tiltSlider)).setProgress(32);
        // Position 128 is standstill (Stop puts tilt there while rotate reads 0). 192 is 64 above
        // it and reads 12; 32 is 96 below it and reads -18, at the same ratio.
        assertEquals("12", text(activity, R.id.rotateSliderSpeed));
        assertEquals("-18", text(activity, R.id.tiltSliderSpeed));

        // Go sends the three speeds to every targeted mini; Throw, Nudge and Stop follow
        activity.findViewById(R.id.goButton).performClick();
        activity.findViewById(R.id.throwButton).performClick();
        activity.findViewById(R.id.nudgeButton).performClick();
        activity.findViewById(R.id.stopButton).performClick();
        // Code 136 reaching both minis is the signal that the clicks' traffic has arrived; the
        // counts below are read only after that.
        AppStart.await(() -> MachineScreens.sent(136).size() == 2 ? true : null);
        assertEquals(2, MachineScreens.packets(102).size());
        // The second code-102 packet, the one addressed to mini 2. The last three bytes are the
        // speeds as slider positions: rotate 192, an unmoved one at 128, tilt 32. The (byte) casts
        // are needed because Java bytes are signed.
        assertArrayEquals(new byte[]{1, 102, 0, 2, (byte) 192, (byte) 128, 32}, MachineScreens.packets(102).get(1));
        assertEquals(Arrays.asList(1, 2), MachineScreens.sent(4));
        assertEquals(Arrays.asList(1, 2), MachineScreens.sent(5));
        assertEquals(47, AppStart.gateway.minis.get(2).clays);
        // Stop also sets the sliders back to standstill
        assertEquals("0", text(activity, R.id.rotateSliderSpeed));
        assertEquals(128, ((SeekBar) activity.findViewById(R.id.tiltSlider)).getProgress());

        // a typed speed moves its slider to the position that reads as that speed
        EditText rotate = activity.findViewById(R.id.rotateSliderSpeed);
        rotate.setText("-12");
        rotate.onEditorAction(EditorInfo.IME_ACTION_GO);
        // -12 is the mirror of 12 about 128, so it lands on 64, just as 12 lands back on 192.
        assertEquals(64, ((SeekBar) activity.findViewById(R.id.rotateSlider)).getProgress());
        rotate.setText("12");
        rotate.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(192, ((SeekBar) activity.findViewById(R.id.rotateSlider)).getProgress());
    }
}
