/*
 * Builds 128-bit UUIDs from 16-bit values and formats a device's name, MAC address and signal
 * strength as text.
 */
package com.telrilin.cqmini;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public class BluetoothHelper {

    public static String shortUuidFormat = "";

    /**
     * Chooses one of two base templates by new_format and inserts shortUuid as four hex digits, so
     * 0x180D with the old template gives 0000180D-0000-1000-8000-00805F9B34FB. Values outside
     * 0..0xFFFF throw AssertionError, but only after the shared template field has already been
     * changed.
     */
    public static UUID sixteenBitUuid(long shortUuid, boolean new_format) {
        if (new_format) {
            shortUuidFormat = "6E40%04X-B5A3-F393-E0A9-E50E24DCCA9E";
        } else {
            shortUuidFormat = "0000%04X-0000-1000-8000-00805F9B34FB";
        }
        if (shortUuid < 0 || shortUuid > 0xFFFF) {
            throw new AssertionError();
        }
        return UUID.fromString(String.format(shortUuidFormat, shortUuid & 0xFFFF));
    }

    public static String getDeviceInfoText(BluetoothDevice device, int rssi, byte[] scanRecord) {
        return new StringBuilder()
                .append("Name: ").append(device.getName())
                .append("\nMAC: ").append(device.getAddress())
                .append("\nRSSI: ").append(rssi)
                .toString();
    }
}
