/*
 * The first test connects through AppStart.launchConnected(), sends through
 * mGlobals.sendNewBLEPacket and reads the last packet the gateway received. send() returns null
 * when nothing new arrived, which is how a blocked send shows. The second test queues two packets
 * through the builder back to back and checks that each one reaches its own mini.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrilin.cqmini.Fragments.MachineScreens;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The builder's packet layouts, and the gateway firmware gates it applies before a packet goes out. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPacketBuilderTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    private static byte[] send(MainActivity activity, int inst, int target, boolean basic) {
        List<byte[]> received = AppStart.gateway.received;
        int before = received.size();
        activity.mGlobals.sendNewBLEPacket(inst, target, basic, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Only a packet received during this call counts, found by comparing the list's size
        // before and after.
        return received.size() > before ? received.get(received.size() - 1) : null;
    }

    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void layoutsAndFirmwareGates() throws IOException {
        MainActivity activity = AppStart.launchConnected();
        // basic: header 1, command, target high/low; 0xDD carries gateway ID and PAN instead of a target
        assertArrayEquals(new byte[]{1, (byte) 183, 0, (byte) 253}, send(activity, 183, 253, true));
        // The pair 1, 0x9E read high then low is 256 + 158 = 414, the pan the next line checks on
        // the gateway.
        assertArrayEquals(new byte[]{1, (byte) 0xDD, 0, 0, 1, (byte) 0x9E, 1, (byte) 0x9E}, send(activity, 0xDD, 253, false));
        assertEquals(414, AppStart.gateway.pan);
        // a gateway older than a command's minimum gets the gateway-too-old alert, nothing is sent
        activity.mGateway.G_FIRMWARE_SUB_VERSION = 0;
        activity.mGateway.G_FIRMWARE = "3.0.0";
        assertEquals(null, send(activity, 183, 253, true)); // needs 3.4.1
        assertEquals(activity.getString(R.string.GATEWAY_VERSION_TITLE) + "3.0.0", alert());
        // gateway data (165) needs 3.0.2, except on the Connect screen
        assertEquals(null, send(activity, 165, 253, true));
        // Moving to the Connect screen lifts the 3.0.2 gate for 165, so the same send now goes
        // out.
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_connect, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{1, (byte) 165, 0, (byte) 253}, send(activity, 165, 253, true));
    }

    @Test
    public void aLaterBuildDoesNotChangeTheSendsStillPending() throws IOException {
        MainActivity activity = MachineScreens.launchWithMinisInSlots(2);
        MachineScreens.open(activity, R.id.nav_mini_bunker); // a screen that sends to the one mini named
        BluetoothPacketBuilder builder = activity.bluetoothPacketBuilder;
        builder.sendNewPacket((byte) 12, 1, true, true, null); // safety on for Mini 1
        builder.sendNewPacket((byte) 13, 2, true, true, null); // safety off for Mini 2, before the first goes out
        shadowOf(Looper.getMainLooper()).idle();
        // sent(12) lists the targets of packets with command 12: each mini got only its own
        // command, so building the second packet did not change the target of the first while it
        // was still pending.
        assertEquals(List.of(1), MachineScreens.sent(12));
        assertEquals(List.of(2), MachineScreens.sent(13));
    }
}
