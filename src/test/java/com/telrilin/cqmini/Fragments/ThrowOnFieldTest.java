/*
 * Checks the Tap-To-Throw screen at a fixed 411x891 dp size, with one mini in a slot. A tap on the
 * upper half of the field is checked against the commands MachineScreens records and against the
 * mini's state in AppStart.gateway. The test also checks that the Throw button below the field
 * adds nothing on this screen. Once the database has no active field setup, the screen's offer
 * must lead to Field Setup. tap is static and package-private, so the package's other tests can
 * use it to touch a view at its own coordinates.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupFragment;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.standin.GatewayStandIn;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: Tap-To-Throw shows the active field setup's throw zones; a tap throws the minis of that zone there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ThrowOnFieldTest {

    @After
    public void stop() {
        // Stops AppStart.api after each test, even a failed one.
        AppStart.api.stop();
    }

    /** Touches the field at (x, y) of its own as a user does: brought into the window, then touched there. */
    static void tap(View field, float x, float y) {
        // Pending work and layout run first, so the width and height used below are real.
        MachineScreens.idle();
        // The rectangle covers the whole field, and true asks for an immediate move rather than an
        // animated one, so the next idle sees the final position.
        field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
        MachineScreens.idle();
        int[] at = new int[2];
        field.getLocationInWindow(at);
        Rect seen = new Rect();
        // Fails early if the spot lies outside the field's visible part; the events go to the root
        // view and reach the field only through normal hit-testing.
        assertTrue("the field shows at the spot", field.getGlobalVisibleRect(seen) && seen.contains(at[0] + (int) x, at[1] + (int) y));
        long now = SystemClock.uptimeMillis();
        // The window position is the field's window origin plus (x, y); DOWN and an UP 50 ms later
        // share one down time, which makes a short tap.
        field.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        field.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        MachineScreens.idle();
    }

    @Test
    public void aTapThrowsTheMiniOfThatZone() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        MachineScreens.open(activity, R.id.nav_throw);
        View field = activity.findViewById(R.id.tttFieldContainer);
        assertTrue(field.getWidth() > 0 && field.getHeight() > 0);
        // Half the width and a quarter of the height put the tap on the vertical centre line,
        // above the middle.
        tap(field, field.getWidth() / 2f, field.getHeight() / 4f);
        // the mini in that zone throws to the tapped spot (rotate, roll, tilt from the field's geometry)
        AppStart.await(() -> MachineScreens.sent(100).size() == 1 ? true : null);
        assertEquals(Arrays.asList(1), MachineScreens.sent(100));
        assertEquals(1, mini.rotate); // straight up from the field's centre
        assertEquals(47, mini.clays);
        // the Throw button below the field throws nothing more on this screen: the field is the throw
        AppStart.tap(activity.findViewById(R.id.throwButton));
        MachineScreens.idle();
        // The Throw button leaves sent(4) empty, and sent(100) still holds only mini 1.
        assertTrue(MachineScreens.sent(4).isEmpty());
        assertEquals(Arrays.asList(1), MachineScreens.sent(100));

        // with no active field setup it offers to open Field Setup
        DBGamesHelper db = new DBGamesHelper(activity);
        ContentValues inactive = new ContentValues();
        inactive.put("IsActive", 0);
        // Clears IsActive on the active row directly through DBGamesHelper; the active id is read
        // before the update runs.
        db.updateFieldSetup(db.getActiveFieldSetupId(), inactive);
        MachineScreens.open(activity, R.id.nav_speed_control);
        // Leaving for Speed Control and coming back makes the throw screen start again, so it sees
        // that no setup is active.
        MachineScreens.open(activity, R.id.nav_throw);
        // Accepts the screen's offer to open Field Setup.
        MachineScreens.yes();
        assertTrue(MachineScreens.shown(activity) instanceof FieldSetupFragment);
        assertEquals(24, activity.mGlobals.ON_FRAGMENT_FLAG);
    }
}
