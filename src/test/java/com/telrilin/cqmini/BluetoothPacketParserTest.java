/*
 * Feeds hand-built packets straight to BluetoothPacketParser and checks what each reply type
 * writes into the launched activity's Gateway and Mini objects. packet lays out the bytes, and
 * receive hands them to the parser and drains the main looper, so work the parser posts is done
 * before the asserts run. miniOne waits until mini 1 is listed before returning it. The last tests
 * run whole transfers through activity.bluetoothService.send and updateData, and wait on the
 * fields those transfers fill. Each test sets activity itself, and stop shuts AppStart.api after
 * every test.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The parser's rules for each gateway and mini reply, and for the multi-packet transfers. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPacketParserTest {

    /**
     * Set at the start of each test from AppStart.launch or launchConnected; receive and miniOne
     * read it, so they can only be used after that.
     */
    private MainActivity activity;

    @After
    public void stop() {
        // Runs after every test, pass or fail, so the next test starts from its own launch.
        AppStart.api.stop();
    }

    /**
     * Builds {1, type, id high byte, id low byte, data...}, keeping only the low 8 bits of each
     * int; for example packet(199, 1, 0, 0, 0, 42) gives 8 bytes {1, (byte) 199, 0, 1, 0, 0, 0,
     * 42}.
     */
    private static byte[] packet(int type, int id, int... data) {
        byte[] p = new byte[4 + data.length];
        p[0] = 1;
        p[1] = (byte) type;
        // Bits 8-15 of the id go first; 253 gives 0 here and 253 (the byte -3) in p[3].
        p[2] = (byte) (id >> 8);
        p[3] = (byte) id;
        for (int i = 0; i < data.length; i++) p[4 + i] = (byte) data[i];
        return p;
    }

    private void receive(byte[] packet) {
        activity.bluetoothPacketParser.receivePacket(packet);
        // The parser can post its updates to the main looper, and idling runs them now, so the
        // assert that follows sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Mini miniOne() {
        // The lambda gives null while mini 1 is not connected and true once it is, so the list is
        // read only after the mini has been added.
        AppStart.await(() -> activity.machinesManager.hasConnectedMachineById(1) ? true : null);
        return activity.machinesManager.getConnectedMachineById(1);
    }

    @Test
    public void gatewayRepliesUpdateTheGatewayAndShortOnesAreDropped() throws IOException {
        activity = AppStart.launchConnected();
        Gateway gateway = activity.mGateway;
        // 15 data bytes; the asserts below tie them to fields: 3, 7, 1 becomes "3.7.1", 5, 24
        // becomes "5-24", 0x02, 0x22 gives PAN ID 0x222, and '5', '0', '0' reads as 5.00 V.
        int[] data = {3, 7, 1, 5, 24, 0x10, 0x02, 0x22, 2, '5', '0', '0', 0, 40, 70};
        receive(packet(165, 253, java.util.Arrays.copyOf(data, 14))); // one byte short: dropped
        // The PAN ID keeps its value from launch, which shows the 14-byte packet wrote nothing.
        assertEquals(0x19E, gateway.G_PAN_ID);
        receive(packet(165, 253, data));
        assertEquals("3.7.1", gateway.G_FIRMWARE);
        assertEquals("5-24", gateway.G_MANUFACTURE_DATE);
        assertEquals(0x222, gateway.G_PAN_ID);
        assertEquals(4, gateway.G_SYNCED_MINI_STATE); // flag bit 4: every mini synced
        assertEquals(4.2, gateway.G_BATT_VOLTAGE, 0.001); // 5.00 V clamped to the top of the range
        assertTrue(gateway.G_IS_CHARGING); // 0 = charging
        assertEquals(-40, gateway.G_BLE_RSSI_GATEWAY_RX);
        // A bare 6-byte packet with no id bytes: '3', '7', '0' reads as 3.70 V and the last byte 1
        // means not charging.
        receive(new byte[]{1, (byte) 230, '3', '7', '0', 1}); // old gateways: battery at bytes 2-5
        assertEquals(3.7, gateway.G_BATT_VOLTAGE, 0.001);
        assertFalse(gateway.G_IS_CHARGING);
        // The value is split into high and low data bytes. String.format builds the expected text,
        // so it uses the same decimal separator as the app's own formatting.
        receive(packet(183, 253, 28650 >> 8, 28650 & 0xFF));
        assertEquals(String.format("%.1f", 25.5), gateway.G_SIMBLEE_TEMP_STR);
        receive(packet(215, 1, 0, 0, 0, 0, 0, 0, 0, 0)); // bytes 2-3 name the synced mini: 1 = none
        assertEquals(2, gateway.G_SYNCED_MINI_STATE);
        // With id 7 the state becomes 3, and the last four data bytes 0x41, 0, 0, 7 are joined
        // high byte first into 0x41000007.
        receive(packet(215, 7, 0, 0x13, 0xA2, 0, 0x41, 0, 0, 7));
        assertEquals(3, gateway.G_SYNCED_MINI_STATE);
        assertEquals(0x41000007, gateway.G_SYNCED_MINI_XBEE_LSB);

        // Both the link flag and ON_FRAGMENT_FLAG are reset, and the alert's title gives the
        // reason.
        receive(packet(231, 253)); // dead battery: the app drops the link and says why
        assertFalse(gateway.isConnected);
        assertEquals(0, activity.mGlobals.ON_FRAGMENT_FLAG);
        assertEquals("Gateway Dead Battery", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void miniRepliesFollowTheirLengthAndValueRules() throws IOException {
        activity = AppStart.launchConnected();
        Mini mini = miniOne();
        // identity: a short one from an unknown mini is not enough to add it
        byte[] identity = packet(178, 9, 'M', 'i', 'n', 'i', ' ', '9', '*', '*', '*', '*', '*', '*', 3, 9, 0, 0);
        // identity is 20 bytes (4 header and 16 data), and the 18-byte copy cuts off its last two.
        receive(java.util.Arrays.copyOf(identity, 18));
        assertFalse(activity.machinesManager.hasConnectedMachineById(9));
        receive(identity);
        assertEquals("Mini 9", activity.machinesManager.getConnectedMachineById(9).getName());
        // status: minis newer than 3.2.3 send 15 bytes; 13 are dropped
        int[] status = {0, 255, 5, 0, 0, 87, 0, 7, 60, 0x04, 0xCE};
        // Waits until the mini's first status has set 48 clays; otherwise that status could arrive
        // after the short packet and hide whether the short packet was dropped.
        AppStart.await(() -> mini.getClayCount() == 48 ? true : null); // the stand-in's own status came first
        // 13 bytes against the 15 of the full packet, and the clay count stays at 48.
        receive(java.util.Arrays.copyOf(packet(1, 1, status), 13));
        assertEquals(48, mini.getClayCount());
        receive(packet(1, 1, status));
        assertEquals(7, mini.getClayCount());
        // clay count reply: bytes 4-7 hold the count
        receive(packet(199, 1, 0, 0, 0, 42));
        assertEquals(42, mini.getClayCount());
        // calibration progress above 100 % is ignored
        receive(packet(197, 1, 150));
        assertEquals(100, mini.calibration_percentage);
        receive(packet(197, 1, 40));
        assertEquals(40, mini.calibration_percentage);
        // go-to-position: a reply for another throw within 15 s is an error, the right one is ready
        mini.M_IN_POSITION_THROW_ID_TX = 5;
        mini.M_IN_POSITION_THROW_ID_START_TIME = System.currentTimeMillis();
        receive(packet(104, 1, 3, 9, 0));
        assertEquals(1, mini.M_IN_THROW_ERROR_COUNT);
        assertFalse(mini.M_IN_POSITION_AND_READY);
        receive(packet(104, 1, 3, 5, 0));
        assertEquals(5, mini.M_IN_POSITION_THROW_ID_RX);
        assertTrue(mini.M_IN_POSITION_AND_READY);
    }

    @Test
    public void multiPacketTransfersAreJoinedAndParsed() throws IOException {
        activity = AppStart.launchConnected();
        Mini mini = miniOne();
        Gateway gateway = activity.mGateway;
        // Reset to 0, so the wait for -62 below passes only once the XBee settings transfer has
        // been parsed.
        gateway.G_XBEE_DATA._XBEE_RSSI_ = 0;
        activity.bluetoothService.send(packet(166, 253)); // network scan
        // NET_RECC_CM reads "-" until the scan's reply is parsed, and the lambda gives null until
        // then.
        AppStart.await(() -> "-".equals(gateway.NET_RECC_CM) ? null : true);
        // 26 characters: "0" followed by 25 fives.
        assertEquals("0" + "5".repeat(25), gateway.NET_CURRENT_CM); // the even channels

        assertEquals(101, gateway.NET_ED_VALUES.size());
        // The expected first value is 70 + 0x19E % 31, which is 70 + 414 % 31 = 81.
        assertEquals(String.valueOf(70 + 0x19E % 31), gateway.NET_ED_VALUES.get(0));
        assertEquals(50, gateway.NET_BEST_CHANNELS_VALUES.size());
        assertEquals(26, gateway.NET_RECC_CM.length());
        // The flag for a multi-packet transfer is cleared again once the transfer has been joined.
        assertFalse(activity.mGlobals.receivingLargeRXTransmission_FLAG);

        activity.bluetoothService.send(packet(220, 253)); // gateway XBee settings
        AppStart.await(() -> gateway.G_XBEE_DATA._XBEE_RSSI_ == -62 ? true : null);
        activity.bluetoothService.send(packet(228, 1)); // the mini's XBee settings
        // Row 13, field 3 of the mini's table must start with "414 ", which is 0x19E in decimal.
        AppStart.await(() -> mini.M_XBEE_DATA.xbee_full_data_mini.get(13)[3].startsWith("414 ") ? true : null); // PAN ID
        activity.bluetoothService.send(packet(233, 1)); // all gateway data, then the mini's machine data
        // Type 233 brings all the gateway data and then the mini's machine data; the wait ends on
        // the serial number, the encoder and firmware are checked after it.
        AppStart.await(() -> "CQ0001J000M0300Q".equals(mini.M_SN) ? true : null);
        assertEquals("Joral v2", mini.M_ENCODER);
        assertTrue(gateway.G_FIRMWARE.startsWith("360"));
    }

    @Test
    public void xbeeLinesLongerThanTheirTablesAreParsed() throws IOException {
        // No connection is made; updateData is called directly with made-up lines.
        activity = AppStart.launch();
        XbeeData xbee = activity.mGateway.G_XBEE_DATA;
        // each line has one field more than its table has rows
        xbee.updateData((byte) 0xE8, "0,3.7.1" + ",1".repeat(xbee.xbee_full_data.size()));
        assertEquals("3.7.1", activity.mGateway.G_FIRMWARE);
        xbee.updateData((byte) 0xDC, "0" + ",1".repeat(xbee.xbee_data.size() + 1));
        xbee.updateData((byte) 0xE5, "0,0" + ",1".repeat(xbee.xbee_full_data_mini.size() + 1)); // field 1 is dropped
    }
}
