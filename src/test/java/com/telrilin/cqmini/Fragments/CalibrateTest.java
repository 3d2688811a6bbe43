/*
 * Puts a mini in a slot with MachineScreens.launchWithMiniInSlot and opens the Calibrate screen.
 * Each tapBar toggles whether the mini is targeted. With none targeted, a calibrate click shows a
 * dialog and sends nothing; with the mini targeted it sends command 9 to mini 1, and the screen
 * lists the mini's progress with a spinner until it reaches 100 %.
 */
package com.telrilin.cqmini.Fragments;

import static com.telrilin.cqmini.Fragments.MachineScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: the Calibrate screen calibrates the targeted minis and shows each one's progress. */
@RunWith(RobolectricTestRunner.class)
public class CalibrateTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    @Test
    public void calibratesTheTargetedMiniWithProgress() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        MachineScreens.open(activity, R.id.settings_calibrate);
        LinearLayout minis = activity.findViewById(R.id.calibrate_bar_buttons_container);
        View calibrate = activity.findViewById(R.id.calButton);

        // with no mini targeted it explains how to pick one, and sends nothing
        MachineScreens.tapBar(activity, 1);
        calibrate.performClick();
        MachineScreens.idle();
        assertEquals("No Minis Targeted", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        // sent(9) lists the mini ids that command 9 went to; it is still empty.
        assertTrue(MachineScreens.sent(9).isEmpty());

        MachineScreens.tapBar(activity, 1);
        calibrate.performClick();
        // rows renders each row's text between bars. The wait passes at 40 %, while the spinner
        // still shows, and again at 100 %, when it is gone.
        AppStart.await(() -> rows(minis).equals("|Mini 1 40%|") ? true : null);
        View spinner = ((LinearLayout) minis.getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        AppStart.await(() -> rows(minis).equals("|Mini 1 100%|") ? true : null);
        assertEquals(View.GONE, spinner.getVisibility());
        // Command 9 went to mini 1 alone.
        assertEquals(1, (int) MachineScreens.sent(9).get(0));
    }
}
