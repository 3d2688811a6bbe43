/*
 * Checks the raw scan picker that a long press on Search opens. A second advertiser, with its own
 * name and address, is started next to the gateway, and the picker must list both. Picking then
 * closes the picker and connects, after which APP_STATE reads 4.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.telrilin.cqmini.standin.GatewayStandIn;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a long press on Search lists every BLE advertiser; picking the gateway connects. */
@RunWith(RobolectricTestRunner.class)
public class RawBleScanTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    @Test
    public void longPressSearchListsEveryAdvertiserAndConnectsThePick() throws IOException {
        MainActivity activity = AppStart.launch();
        // A second device starts advertising, so the scan has something besides the gateway to
        // list.
        new GatewayStandIn("Polar H10", "D0:22:33:44:55:66").start(); // another BLE device nearby
        activity.findViewById(R.id.scan_button).performLongClick();
        BluetoothDeviceListing picker = AppStart.pickGateway(activity);
        // Two rows, one per advertiser, since a long press lists every device and not only
        // gateways.
        assertEquals(2, ((ListView) picker.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(2, MainActivity.mDevicesDataModel.size());
        // Both entries in the shared static data model report the same manufacturer name.
        for (int i = 0; i < 2; i++) assertEquals("CQGW360", MainActivity.mDevicesDataModel.get(i).getManufacturerName());
        // pickGateway has already made the pick, so the picker is closing.
        assertTrue(picker.isFinishing());
        AppStart.await(() -> activity.mGateway.isConnected ? true : null);
        // Work posted after the connect runs before APP_STATE is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.mGlobals.APP_STATE);
    }
}
