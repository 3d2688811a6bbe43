/*
 * Sets rotation, tilt and roll on the positional control screen with two minis connected, after
 * narrowing the targets to Mini 1. Entries are committed through the GO editor action. After Go
 * the test waits on the mini's stage before checking the first packet with code 103. It then
 * throws and stops, and checks for one packet each with codes 4 and 136 addressed to target 1.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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

/** Job: positional control moves the one targeted mini to the entered angles, then throws and stops it. */
@RunWith(RobolectricTestRunner.class)
public class PositionalControlTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    private static void enter(MainActivity activity, int id, String degrees) {
        EditText field = activity.findViewById(id);
        field.setText(degrees);
        // Firing GO submits the text as a user finishing the entry would, so each call is handled
        // before the next one sets new text.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    @Test
    public void goesToThePositionThenThrowsAndStops() throws IOException {
        MainActivity activity = MachineScreens.launchWithMinisInSlots(2);
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        MachineScreens.open(activity, R.id.nav_positional_control);
        MachineScreens.tapBar(activity, 1); // one mini at a time: only Mini 1
        assertEquals(1, activity.machinesManager.getTargetMachinesCount());

        enter(activity, R.id.rotPosSelector, "400"); // held to 360
        enter(activity, R.id.rotPosSelector, "180");
        enter(activity, R.id.rotPosSelector, ""); // an empty entry keeps 180
        enter(activity, R.id.tilPosSelector, "50");
        activity.findViewById(R.id.rolPosUpBtn).performClick();
        assertEquals("180°", ((EditText) activity.findViewById(R.id.rotPosSelector)).getText().toString());
        assertEquals("1°", ((EditText) activity.findViewById(R.id.rolPosSelector)).getText().toString());

        activity.findViewById(R.id.goButton).performClick();
        AppStart.await(() -> mini.stage == 3 ? true : null);
        byte[] go = MachineScreens.packets(103).get(0);
        // Only the first 8 bytes are compared. Byte 1 is the code 103, bytes 2 and 3 (0 and 1) are
        // target 1 as MachineScreens.sent reads them, and byte 5 holds 180, the rotation entered.
        assertArrayEquals(new byte[]{1, 103, 0, 1, 0, (byte) 180, (byte) 132, (byte) 128}, Arrays.copyOf(go, 8));
        assertEquals(180, mini.rotate);

        activity.findViewById(R.id.throwButton).performClick();
        activity.findViewById(R.id.stopButton).performClick();
        // The packet with code 136 is the last one expected, so the lists checked below are
        // complete once it arrives.
        AppStart.await(() -> MachineScreens.sent(136).size() == 1 ? true : null);
        assertEquals(Arrays.asList(1), MachineScreens.sent(4));
        assertEquals(Arrays.asList(1), MachineScreens.sent(136));
        assertEquals(47, mini.clays);
    }
}
