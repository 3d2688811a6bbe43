/*
 * Opens one screen after another from the drawer, presses the toolbar help button and looks at the
 * latest dialog. ShadowDialog keeps the last dialog shown, so a screen where the button does
 * nothing is detected by getting the very same dialog object back. Only the last reset-alignment
 * dialog, the one from the speed control screen, is confirmed.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: the toolbar's help button does what the screen shown needs: help on Connect, reset alignment on
 * the control screens (the Mini, Gateway and Network screens' refreshes are in their own tests), nothing elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpButtonTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    private static Dialog help(MainActivity activity, int drawerItem) {
        MachineScreens.open(activity, drawerItem);
        activity.findViewById(R.id.help_menu_button).performClick();
        MachineScreens.idle();
        // If the click showed no dialog, this is still the one from an earlier screen, which the
        // assertSame checks below rely on.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void helpButtonActsForEachScreen() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        assertEquals(activity.getString(R.string.HELP_CONNECT_TITLE), shadowOf(help(activity, R.id.nav_connect)).getTitle());
        for (int screen : new int[]{R.id.nav_throw, R.id.nav_positional_control, R.id.nav_speed_control}) {
            assertEquals("Reset Alignment", shadowOf(help(activity, screen)).getTitle());
        }
        MachineScreens.yes();
        // Confirming reset alignment must send exactly one packet with code 7, and its target is
        // 1.
        AppStart.await(() -> MachineScreens.sent(7).size() == 1 ? true : null);
        assertEquals(Arrays.asList(1), MachineScreens.sent(7));

        Dialog last = ShadowDialog.getLatestDialog();
        assertSame(last, help(activity, R.id.nav_commands));
        assertSame(last, help(activity, R.id.settings_calibrate));
    }
}
