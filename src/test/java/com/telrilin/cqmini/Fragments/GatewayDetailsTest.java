/*
 * Checks the gateway screen with two minis connected and placed in slots. Each check reads the
 * info list as one string from MachineScreens.rows and waits until an expected row appears,
 * because the rows are filled in as replies arrive. The sync helper finds the screen's image
 * buttons by walking the view tree. It clicks one, confirms the dialog and waits for the matching
 * Sync Status row. The second test swaps Mini 5 into slot 1, making it the only targeted mini
 * before a single sync.
 */
package com.telrilin.cqmini.Fragments;

import static com.telrilin.cqmini.Fragments.MachineScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the Gateway screen shows the gateway's details, refreshes them and syncs minis to its buttons. */
@RunWith(RobolectricTestRunner.class)
public class GatewayDetailsTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    /** Taps sync button 0 (single), 1 (all) or 2 (clear), confirms, and waits for the status shown. */
    private static void sync(LinearLayout list, int button, String status) {
        // Buttons are gathered in depth-first layout order, so indexes 0, 1 and 2 depend on the
        // order the image buttons appear in the list; another ImageButton placed earlier would
        // shift them.
        List<View> buttons = new ArrayList<>();
        collect(list, buttons);
        buttons.get(button).performClick();
        MachineScreens.yes();
        // The "|" on both sides makes the status match a whole row, so "Single" cannot match a
        // longer row that only starts with it.
        AppStart.await(() -> rows(list).contains("|Sync Status: " + status + "|") ? true : null);
    }

    private static void collect(View view, List<View> buttons) {
        if (view instanceof ImageButton) buttons.add(view);
        // Recurses only into ViewGroups; leaves that are not ImageButtons are passed over.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), buttons);
    }

    @Test
    public void showsDetailsRefreshesAndSyncsMinis() throws IOException {
        MainActivity activity = MachineScreens.launchWithMinisInSlots(2);
        MachineScreens.open(activity, R.id.settings_gateway);
        LinearLayout list = activity.findViewById(R.id.gateway_info_scroll_view_container);
        // Waiting on the connected count first makes sure the details have arrived before the
        // other rows are checked in one pass over a single snapshot.
        AppStart.await(() -> rows(list).contains("|Number of Connected Minis: 2|") ? true : null);
        String rows = rows(list);
        for (String row : new String[]{"PAN ID: 414 (0x19E)", "Firmware: 3.6.0", "MAC: C0:11:22:33:44:55", "Man. Date: March, 2021", "Sync Status: Default"}) {
            assertTrue(row, rows.contains("|" + row + "|"));
        }
        assertEquals("0002530030060000321", ((TextView) activity.findViewById(R.id.g_firmware_title)).getText().toString());

        // the toolbar button reads the temperature and the radio settings
        activity.findViewById(R.id.help_menu_button).performClick();
        AppStart.await(() -> rows(list).contains("|Gateway Temperature: 25.0°F|") && rows(list).contains("|ID PAN ID 414 (0x19E)|") ? true : null);

        // the gateway's buttons work every mini, the one targeted mini, or only minis the app connects
        sync(list, 1, "Broadcast");
        MachineScreens.tapBar(activity, 1); // untarget Mini 1
        // With Mini 1 untargeted only Mini 2 is targeted, so the single sync must pick Mini 2, as
        // the synced ID row and the 0x41000002 LSB row show.
        sync(list, 0, "Single");
        assertTrue(rows(list).contains("|Synced Mini ID: 2|Synced Mini MSB: 0x13A200|Synced Mini LSB: 0x41000002|"));
        // Index 1 is the second packet with code 219; its bytes 2 and 3 give target 2 as
        // MachineScreens.sent reads them.
        assertEquals(2, (int) MachineScreens.sent(219).get(1));
        sync(list, 2, "Default");
    }

    @Test
    public void singleSyncOfMiniFiveIsNotTakenForClear() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        AppStart.gateway.addMini(5, "Mini 5", true);
        ContentValues slot = new ContentValues();
        slot.put("MachineID", "Mini 5"); // Mini 5 takes slot 1, so it is the one targeted mini
        DBGamesHelper db = new DBGamesHelper(activity);
        // Writing MachineID "Mini 5" into slot 1 of the active setup replaces Mini 1 there.
        // setupActiveFieldSetupMachinesData then rereads the slots, and the await below holds
        // until Mini 5 is the only target.
        db.updateMachineSlot(db.getActiveFieldSetupId(), 1, slot);
        AppStart.await(() -> activity.machinesManager.hasConnectedMachineById(5) ? true : null);
        activity.machinesManager.setupActiveFieldSetupMachinesData();
        AppStart.await(() -> activity.machinesManager.isMachineTargeted(5) && activity.machinesManager.getTargetMachinesCount() == 1 ? true : null);
        MachineScreens.open(activity, R.id.settings_gateway);
        LinearLayout list = activity.findViewById(R.id.gateway_info_scroll_view_container);
        sync(list, 0, "Single");
        assertTrue(rows(list).contains("|Synced Mini ID: 5|"));
        // The single sync of Mini 5 must leave no packet with code 217 at the gateway.
        assertEquals(0, MachineScreens.sent(217).size());
    }
}
