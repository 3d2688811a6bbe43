/*
 * Checks the machine bar under every screen against an activity launched with two minis placed in
 * slots. bar() turns the bar into one string per row: the name, then the clay count when it is
 * visible, then an asterisk when the row has the orange-bordered background. The test taps,
 * long-presses and fills in the clay-count dialog one step after another, so each assertion
 * depends on the state the earlier steps left. Targeting and counts are checked through
 * activity.machinesManager and the database as well as on screen.
 */
package com.telrilin.cqmini.Adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.Fragments.MachineScreens;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: the machine bar under every screen targets and untargets minis and sets clay counts. */
@RunWith(RobolectricTestRunner.class)
public class MachineBarTest {

    private MainActivity activity;

    @After
    public void stop() {
        // Every AppStart launch starts a new api, so the one this test's launch started is stopped
        // here.
        AppStart.api.stop();
    }

    /** Each button as "name[ count][ *]", * when targeted, joined by "|". */
    private String bar() {
        // Runs pending main-looper work first, so the adapter's update after a click is laid out
        // before the rows are read; without it the string could show the bar as it was before the
        // last tap.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bar = activity.findViewById(R.id.rv_machine_order);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View item = bar.getChildAt(i);
            // A count appears in the string only while this view is VISIBLE, so the "All" row
            // shows just its name while the mini rows show, for example, "Mini 1 0".
            TextView count = item.findViewById(R.id.tv_machine_clay_count);
            shown.append(i > 0 ? "|" : "").append(((TextView) item.findViewById(R.id.tv_machine_name)).getText())
                    .append(count.getVisibility() == View.VISIBLE ? " " + count.getText() : "")
                    .append(shadowOf(item.findViewById(R.id.machine_item_root).getBackground()).getCreatedFromResId() == R.drawable.button_orange_rborder ? " *" : "");
        }
        return shown.toString();
    }

    private View item(int index) {
        // Indexes are on-screen child positions: 0 is "All", 1 and 2 are the minis, as the first
        // assertion of the test shows.
        return ((RecyclerView) activity.findViewById(R.id.rv_machine_order)).getChildAt(index).findViewById(R.id.machine_item_root);
    }

    @Test
    public void targetUntargetAllAndClayCounts() throws IOException {
        activity = MachineScreens.launchWithMinisInSlots(2);
        assertEquals("All *|Mini 1 0 *|Mini 2 0 *", bar());

        // a tap untargets one mini, and "All" is no longer lit; commands go to the other one only
        item(2).performClick();
        assertEquals("All|Mini 1 0 *|Mini 2 0", bar());
        // With one mini lit, getOneTargetedMini gives 1, matching Mini 1's row.
        assertEquals(1, activity.machinesManager.getOneTargetedMini());
        // "All" targets every mini, a second tap none
        item(0).performClick();
        assertEquals("All *|Mini 1 0 *|Mini 2 0 *", bar());
        // A second tap on "All" clears every target, which leaves the manager with zero targeted
        // machines.
        item(0).performClick();
        assertEquals("All|Mini 1 0|Mini 2 0", bar());
        assertEquals(0, activity.machinesManager.getTargetMachinesCount());

        // a long press asks for the clay count: out of range is refused, a valid count is shown and stored
        item(1).performLongClick();
        // The dialog's root view is reached through its clayCount field, so the same view can be
        // used again for the retry after the refusal.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.clayCount).getRootView();
        ((EditText) dialog.findViewById(R.id.clayCount)).setText("1000");
        dialog.findViewById(R.id.btnOk).performClick();
        // The out-of-range 1000 is refused by emptying the field; the dialog stays open with the
        // same view for the next entry.
        assertEquals("", ((EditText) dialog.findViewById(R.id.clayCount)).getText().toString());
        ((EditText) dialog.findViewById(R.id.clayCount)).setText("36");
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals("All|Mini 1 36|Mini 2 0", bar());
        // The first clay record of the active field setup holds the 36 entered for Mini 1, so the
        // count was stored as well as shown.
        assertEquals(36, new DBGamesHelper(activity).getMachineClayDataFromActiveFieldSetup().get(0).getClayCount());
    }
}
