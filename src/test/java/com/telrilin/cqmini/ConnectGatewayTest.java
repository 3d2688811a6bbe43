/*
 * Connects to the gateway through AppStart.launchConnected, then checks the Connect banner, the
 * device address, and the battery and signal icons against the gateway's reported values. It then
 * drives the drawer and the Connect screen's scan_button to disconnect, and searches and picks the
 * gateway again. After each drawer action or click it idles the main looper, so fragment changes
 * and posted view updates are in place before the asserts.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Fragments.machine.MachinesFragment;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: connect to the gateway from the Connect screen (Search, pick the gateway), then disconnect. */
@RunWith(RobolectricTestRunner.class)
public class ConnectGatewayTest {

    @After
    public void stop() {
        // Stops AppStart.api after the test, so the next test starts from its own launch.
        AppStart.api.stop();
    }

    @Test
    public void searchAndPickConnectsAndShowsBannerBatteryAndSignal() throws IOException {
        MainActivity activity = AppStart.launchConnected();
        assertTrue(AppStart.gateway.isLinked());
        // APP_STATE is 4 while linked; after the disconnect below the test expects 2.
        assertEquals(4, activity.mGlobals.APP_STATE);
        TextView banner = activity.findViewById(R.id.connectionStatus);
        assertEquals(activity.getString(R.string.state_connected) + " to CQ Gateway", banner.getText().toString());
        assertEquals("C0:11:22:33:44:55", ((TextView) activity.findViewById(R.id.connectedDeviceStatus)).getText().toString());
        // 4.12 V gives the ic_battery_100 icon and an app-side RSSI of -58 gives ic_signal_4; both
        // are read back from the drawable each view was created from.
        assertEquals(4.12, activity.mGateway.G_BATT_VOLTAGE, 0.001);
        assertEquals(R.drawable.ic_battery_100, shadowOf(activity.findViewById(R.id.gateway_battery_level).getBackground()).getCreatedFromResId());
        // A height of 32 means the battery view has its icon's size rather than collapsing to a
        // line.
        assertEquals(32, activity.findViewById(R.id.gateway_battery_level).getHeight()); // an icon's size, not a line 1 px high
        assertEquals(-58, activity.mGateway.G_BLE_RSSI_APP_RX);
        assertEquals(R.drawable.ic_signal_4, shadowOf(activity.findViewById(R.id.gateway_conn_strength).getBackground()).getCreatedFromResId());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof MachinesFragment);

        // back on the Connect screen the same button disconnects
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_connect, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // While linked, the search button's label reads "Disconnect", so the same click unlinks.
        assertEquals("Disconnect", ((TextView) activity.findViewById(R.id.connect_searchtext)).getText().toString());
        activity.findViewById(R.id.scan_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The disconnect takes effect after the looper is idled: the state, the gateway's link
        // flag and the banner all change together.
        assertEquals(2, activity.mGlobals.APP_STATE);
        assertFalse(activity.mGateway.isConnected);
        assertFalse(AppStart.gateway.isLinked());
        assertEquals(activity.getString(R.string.state_disconnected), banner.getText().toString());

        // searching again links again, and the Machines screen lists the mini anew
        activity.findViewById(R.id.scan_button).performClick();
        // The first click starts a search, and pickGateway chooses the gateway from its results.
        // The wait ends once mini 1 is connected again and has its GUI bar, so the Machines screen
        // has rebuilt its row.
        AppStart.pickGateway(activity);
        AppStart.await(() -> activity.machinesManager.hasConnectedMachineById(1)
                && activity.machinesManager.getConnectedMachineById(1).getHasGUIBar() ? true : null);
        assertTrue(AppStart.gateway.isLinked());
    }
}
