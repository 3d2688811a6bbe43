/*
 * Walks the Machines screen through one session against the gateway from AppStart, which holds two
 * minis. Mini 1 is adopted at launch and mini 2 is added here. Each action is a tap on a real
 * view, followed by yes() to confirm its dialog. Each result is awaited on both the gateway's
 * minis map and the two LinearLayout lists, adopted and discovered. The test then checks that a
 * rename reaches machinesManager and the active field setup's slot, and that tapping the remaining
 * mini opens MiniFragment with it as the only target.
 */
package com.telrilin.cqmini.Fragments.machine;

import static com.telrilin.cqmini.Fragments.MachineScreens.shown;
import static com.telrilin.cqmini.Fragments.MachineScreens.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.Fragments.MachineScreens;
import com.telrilin.cqmini.Fragments.mini.MiniFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.standin.GatewayStandIn;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: the Machines screen calls for minis, discovers, adopts, renames, disowns and opens a mini. */
@RunWith(RobolectricTestRunner.class)
public class MachinesJobTest {

    @After
    public void stop() {
        // Runs even after a failure, so AppStart.api.stop is reached whatever the test did.
        AppStart.api.stop();
    }

    /** The adopt or disown button at the end of a mini's row. */
    private static View button(View row) {
        // The row's last child is a container whose first child is the button, so a change to the
        // row layout must keep that order.
        ViewGroup box = (ViewGroup) ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
        return box.getChildAt(0);
    }

    @Test
    public void callDiscoverAdoptRenameDisownAndOpenAMini() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        GatewayStandIn gateway = AppStart.gateway;
        gateway.addMini(2, "Mini 2", false);
        LinearLayout mine = activity.findViewById(R.id.machines_scroll_view_container);
        LinearLayout found = activity.findViewById(R.id.discovered_machines_scroll_view_container);
        // connecting opened this screen, which called for minis: the adopted one is listed
        assertTrue(shown(activity) instanceof MachinesFragment);
        // The lambda gives null until the adopted list has its one row, and await keeps trying
        // until then.
        AppStart.await(() -> mine.getChildCount() == 1 ? true : null);

        // discovery lists the mini that is not adopted; adopting moves it to my minis
        AppStart.tap(activity.findViewById(R.id.discovered_machines_title_container));
        AppStart.await(() -> found.getChildCount() == 1 ? true : null);
        assertEquals("Mini 2", activity.machinesManager.getDiscoveredMachineById(2).getName());
        AppStart.tap(button(found.getChildAt(0)));
        yes();
        // All three must hold together: the gateway marks mini 2 adopted, my list has two rows and
        // the discovered list is empty.
        AppStart.await(() -> gateway.minis.get(2).adopted && mine.getChildCount() == 2 && found.getChildCount() == 0 ? true : null);
        AppStart.tap(activity.findViewById(R.id.called_machines_title_container)); // back to calling
        // After returning to calling, APP_STATE must read 4.
        assertEquals(4, activity.mGlobals.APP_STATE);

        // a long press renames a mini; its field setup slot follows the new name
        mine.getChildAt(0).performLongClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Left Mini");
        yes();
        // My list must still hold two rows after the rename.
        AppStart.await(() -> "Left Mini".equals(gateway.minis.get(1).name) && mine.getChildCount() == 2 ? true : null);
        assertEquals("Left Mini", activity.machinesManager.getConnectedMachineById(1).getName());
        // Slot 0 of the active field setup carries mini 1, so its name must follow the rename.
        assertEquals("Left Mini", new DBGamesHelper(activity).getMachineSlotDataFromActiveFieldSetup().get(0).getName());

        // disowning sends the mini out of the gateway's network and off the list
        AppStart.tap(button(mine.getChildAt(1)));
        yes();
        AppStart.await(() -> !gateway.minis.get(2).adopted && mine.getChildCount() == 1 ? true : null);
        assertEquals(1, activity.machinesManager.getConnectedMachinesCount());

        // a tap opens the mini's screen with only that mini targeted
        AppStart.tap(mine.getChildAt(0));
        assertTrue(shown(activity) instanceof MiniFragment);
        // The mini screen's id and the manager's single target must both be mini 1.
        assertEquals(1, activity.FRAGMENT_MINI.get_MINI_ID());
        assertEquals(1, activity.machinesManager.getOneTargetedMini());
    }
}
