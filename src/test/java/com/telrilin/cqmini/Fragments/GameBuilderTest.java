/*
 * Drives the hidden game builder on a fixed 411 by 891 dp screen. MachineScreens starts the app
 * with Mini 1 in a slot and opens the builder from the drawer. ThrowOnFieldTest.tap then touches
 * the field at points given as fractions of its measured size, and the three degree labels are
 * read back as text after each tap. The last check first lets queued main-looper work run, so a
 * late packet with code 100 or 103 at the gateway would still be caught.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: the hidden game builder shows the angles of a tapped spot on its field and throws nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GameBuilderTest {

    @After
    public void stop() {
        // Stops AppStart.api after each test, so nothing it runs carries into the next test in the
        // same process.
        AppStart.api.stop();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tapShowsTheAnglesWithoutThrowing() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        MachineScreens.open(activity, R.id.hidden_view_game_builder);
        View field = activity.findViewById(R.id.tttgbFieldContainer);
        // The tap points are fractions of the field's size, so a field not yet measured would put
        // every tap at its corner; the @Config screen size is what lets the layout give it a real
        // width and height.
        assertTrue(field.getWidth() > 0 && field.getHeight() > 0);
        ThrowOnFieldTest.tap(field, field.getWidth() / 2f, field.getHeight() / 4f);
        assertEquals("1°", text(activity, R.id.tttgbFieldRotDegree)); // straight up from the field's centre
        assertEquals("0°", text(activity, R.id.tttgbFieldRolDegree));
        assertEquals("50°", text(activity, R.id.tttgbFieldTilDegree));
        // right of the centre is 90, below it 180; a farther tap tilts further (the lowest angle shown)
        ThrowOnFieldTest.tap(field, field.getWidth() * 3 / 4f, field.getHeight() / 2f);
        assertEquals("90°", text(activity, R.id.tttgbFieldRotDegree));
        ThrowOnFieldTest.tap(field, field.getWidth() / 2f, field.getHeight() - 2);
        assertEquals("180° 40°", text(activity, R.id.tttgbFieldRotDegree) + " " + text(activity, R.id.tttgbFieldTilDegree));
        MachineScreens.idle();
        assertTrue(MachineScreens.sent(100).isEmpty() && MachineScreens.sent(103).isEmpty());
    }
}
