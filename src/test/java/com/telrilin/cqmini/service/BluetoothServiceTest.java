/*
 * Uses the BluetoothService bound by the connected activity, against AppStart.gateway. A write
 * must reach the gateway and its reply must be parsed into the gateway model. An RSSI read must
 * land in both the service and the model. After disconnect, further sends must fail.
 */
package com.telrilin.cqmini.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the BLE link service the app binds: send, notifications, RSSI, disconnect. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    @Test
    public void boundServiceSendsReadsSignalAndDisconnects() throws IOException {
        MainActivity activity = AppStart.launchConnected();
        BluetoothService link = activity.bluetoothService;
        byte[] temperature = {1, (byte) 183, 0, (byte) 253};
        // send must report true, and the most recent packet AppStart.gateway received must equal
        // the four bytes.
        assertTrue(link.send(temperature));
        assertArrayEquals(temperature, AppStart.gateway.received.get(AppStart.gateway.received.size() - 1));
        // the reply comes back as a notification, is broadcast and parsed: (28600 / 100) - 261
        AppStart.await(() -> activity.mGateway.G_SIMBLEE_TEMP == 28600 ? true : null);
        // String.format uses the default locale, so the expected text carries the decimal mark of
        // the machine running the test.
        assertEquals(String.format("%.1f", 25.0), activity.mGateway.G_SIMBLEE_TEMP_STR);

        AppStart.gateway.rssiToPhone = 85;
        link.readRSSI();
        // Runs the posted work so the reading reaches the service and the gateway model before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-85, link.getCURRENT_RSSI());
        assertEquals(-85, activity.mGateway.G_BLE_RSSI_APP_RX);

        link.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppStart.gateway.isLinked());
        // Besides unlinking AppStart.gateway, disconnect must set APP_STATE to 2 and clear
        // isConnected.
        assertEquals(2, activity.mGlobals.APP_STATE);
        assertFalse(activity.mGateway.isConnected);
        assertFalse(link.send(temperature)); // closed: nothing goes out
    }
}
