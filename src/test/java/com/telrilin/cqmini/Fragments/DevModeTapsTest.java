/*
 * Turns dev mode off, then taps the drawer's hidden item ten times. Nine taps show no toast, and
 * the tenth shows DEV_MODE_ACTIVATED and sets the flag. Reopening the Commands screen then shows
 * all 32 grid cells instead of 8.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: ten taps on the drawer's hidden item switch dev mode on, which brings the developers' commands. */
@RunWith(RobolectricTestRunner.class)
public class DevModeTapsTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    @Test
    public void tenTapsSwitchDevModeOn() throws IOException {
        MainActivity activity = AppStart.launch();
        // The app starts with dev mode on, so it is switched off here to make the taps' effect
        // visible.
        activity.mGlobals.dev_mode_activated = false;
        MachineScreens.open(activity, R.id.nav_commands);
        assertEquals(8, ((GridView) activity.findViewById(R.id._gridview)).getAdapter().getCount());

        // Nine taps are not enough: no toast has been shown at all yet.
        for (int tap = 1; tap <= 9; tap++) MachineScreens.open(activity, R.id.dev_hidden);
        assertNull(ShadowToast.getTextOfLatestToast());
        MachineScreens.open(activity, R.id.dev_hidden);
        assertEquals(activity.getString(R.string.DEV_MODE_ACTIVATED), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mGlobals.dev_mode_activated);

        // The grid is only rebuilt when its screen is opened again.
        MachineScreens.open(activity, R.id.nav_speed_control);
        MachineScreens.open(activity, R.id.nav_commands);
        assertEquals(32, ((GridView) activity.findViewById(R.id._gridview)).getAdapter().getCount());
    }
}
