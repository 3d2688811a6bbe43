/*
 * Checks sixteenBitUuid: with true, the value fills the low 16 bits of the first group of the
 * 6E40xxxx-B5A3-F393-E0A9-E50E24DCCA9E base; with false, it fills those bits of the standard
 * Bluetooth base 0000xxxx-0000-1000-8000-00805F9B34FB. A value above 16 bits, such as 0x10000,
 * throws AssertionError.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.UUID;
import org.junit.Test;

/** The GATT UUIDs the link service looks up on new and old gateways. */
public class BluetoothHelperTest {

    @Test
    public void shortUuidsExpandOnTheGatewayBaseOrTheBluetoothBase() {
        assertEquals(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E"), BluetoothHelper.sixteenBitUuid(0x01, true));
        assertEquals(UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E"), BluetoothHelper.sixteenBitUuid(0x03, true));
        assertEquals(UUID.fromString("00002221-0000-1000-8000-00805F9B34FB"), BluetoothHelper.sixteenBitUuid(0x2221, false));
        assertEquals(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"), BluetoothHelper.sixteenBitUuid(0x2902, false));
        assertThrows(AssertionError.class, () -> BluetoothHelper.sixteenBitUuid(0x10000, false));
    }
}
