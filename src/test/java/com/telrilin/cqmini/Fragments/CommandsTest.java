/*
 * Opens the Commands grid with a mini in slot 1 and taps its buttons through the adapter's cells.
 * MachineScreens.sent then confirms each command reached mini 1 exactly once, and the mini's
 * safety and state fields show the effect. Then dev mode is switched off and the screen is
 * reopened, so the grid is rebuilt with its short list of eight buttons.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.standin.GatewayStandIn;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the Commands grid sends its commands to the targeted minis; dev mode adds the developers' list. */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

    /**
     * Set each time the Commands screen is opened; tap reads its cells through it.
     */
    private GridView grid;

    @After
    public void stop() {
        AppStart.api.stop();
    }

    /** Taps a grid button and returns its title. */
    private String tap(int index) {
        // getView with no view to reuse builds a new cell. Child 0 is the button clicked, and
        // child 1 holds the title, whose texts are gathered and trimmed.
        ViewGroup cell = (ViewGroup) grid.getAdapter().getView(index, null, grid);
        cell.getChildAt(0).performClick();
        MachineScreens.idle();
        StringBuilder title = new StringBuilder();
        MachineScreens.texts(cell.getChildAt(1), title);
        return title.toString().trim();
    }

    @Test
    public void gridSendsCommandsAndDevListIsShownInDevMode() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        MachineScreens.open(activity, R.id.nav_commands);
        grid = activity.findViewById(R.id._gridview);
        // dev mode is on from the start: the six commands, then the developers' list
        assertEquals(32, grid.getAdapter().getCount());
        assertEquals("Demo Mode|Safety On|Stop|Get Mini Status|Print Rotate Angle",
                String.join("|", tap(0), tap(3), tap(5), tap(6), tap(27)));
        // Waits for command 65, the last one tapped, before checking that each of the five went to
        // mini 1 exactly once.
        AppStart.await(() -> MachineScreens.sent(65).size() == 1 ? true : null);
        for (int command : new int[]{11, 12, 136, 21, 65}) assertEquals(Arrays.asList(1), MachineScreens.sent(command));
        assertTrue(mini.safety);
        // Demo mode ran first and Stop came after it, so the mini ends with state 5.
        assertEquals(5, mini.state); // demo mode, then stopped

        // without dev mode the grid ends after its eighth button, accuracy mode
        activity.mGlobals.dev_mode_activated = false;
        MachineScreens.open(activity, R.id.nav_speed_control);
        MachineScreens.open(activity, R.id.nav_commands);
        grid = activity.findViewById(R.id._gridview);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("Enable Accuracy Mode", tap(7));
        AppStart.await(() -> MachineScreens.sent(67).size() == 1 ? true : null);
    }
}
