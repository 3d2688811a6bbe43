/*
 * Decodes byte packets that arrive over Bluetooth from a gateway and its minis, and writes the
 * results into the shared state held by MainActivity: machine objects in machinesManager, the
 * gateway model mGateway, flags in mGlobals, and static fields of FiStandAutoPlayFragment.
 * receivePacket reads the header, checks a minimum length for each packet type, optionally counts
 * packets for a running network throughput test, and then hands the packet to a per-type parser.
 * Data spread over several packets is gathered first. Opening packets of types 166, 220, 229, 232
 * and 233 start a buffer in mGlobals. While receivingLargeRXTransmission_FLAG is set,
 * receivePacket passes each later packet straight to addRXDataToBuffer. On the final packet,
 * handleLrgPcktbuff dispatches on the first buffered byte. Any work that touches views is posted
 * with runOnUiThread.
 */
package com.telrilin.cqmini;

import android.view.View;

import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.Fragments.FiStandAutoPlayFragment;
import com.telrilin.cqmini.Fragments.machine.MachinesFragment;

import java.util.Arrays;

/**
 * Holds no state of its own apart from the activity reference, so one parser can serve every
 * connection whose packets are routed through MainActivity; all decoded values are written into
 * objects owned by that activity.
 */
public class BluetoothPacketParser {

    /**
     * Gives access to mGlobals, machinesManager, mGateway and the fragments; every read and write
     * of packet-derived state goes through this reference or through MainActivity.instance.
     */
    private final MainActivity mainActivity;
    private final boolean DEBUG_MINI_DEBUG_DATA_BYTES = true;

    public BluetoothPacketParser(MainActivity act) {
        mainActivity = act;
    }

    /**
     * Header layout: byte 0 is read only as a continuation marker in addRXDataToBuffer, byte 1 is
     * the packet type, and bytes 2 and 3 are combined by mGlobals.word into the sender's ID. The
     * method works in three steps: it checks the length for the type, it updates the
     * throughput-test counters, and it dispatches on the type.
     */
    public void receivePacket(byte[] packet) {
        // A null or empty array is ignored outright, so callers may pass whatever the transport
        // delivered without checking it first.
        if (packet != null && packet.length > 0) {
            // While a multi-packet transmission is open, no header is parsed. The whole packet,
            // including its first byte, goes to the buffer, because continuation packets do not
            // carry a type or an ID in bytes 1 to 3.
            if (mainActivity.mGlobals.receivingLargeRXTransmission_FLAG) {
                addRXDataToBuffer(packet);
            } else {
                boolean isValidPacket = false;
                int miniID = 0;
                // A packet of 1 to 3 bytes stays invalid and skips both switches. This guarantees
                // that packet[1], packet[2] and packet[3] exist before the ID and the type are
                // read.
                if (packet.length >= 4) {
                    isValidPacket = true;
                    miniID = mainActivity.mGlobals.word(packet[2], packet[3]);
                }
                int lenRequired = 0;
                String packetErrDesc = "";

                if (isValidPacket) {

                    // This switch only picks the minimum length for each type. Each value covers
                    // the highest index read later for that type. For example, type 81 reads up to
                    // packet[19] and needs 20 bytes, type 83 reads up to packet[15] and needs 16,
                    // and type 165 reads up to packet[18] and needs 19. The description text is
                    // used only in the corruption log.
                    switch (mainActivity.mGlobals.byteToInt(packet[1])) {
                        case 1:
                            // The status length depends on the sender: a connected mini whose
                            // firmware is later than 3.2.3 must send 15 bytes, and any other
                            // sender must send 13. As a result, an ID that is not yet connected is
                            // checked against the shorter length.
                            if (mainActivity.machinesManager.hasConnectedMachineById(miniID)
                                    && mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 2, 3, miniID)) {
                                lenRequired = 15;
                            } else {
                                lenRequired = 13;
                            }
                            packetErrDesc = "Status Packet";
                            break;
                        case 14:
                            lenRequired = 4;
                            packetErrDesc = "Calibrate Finished Packet";
                            break;
                        case 65:
                            lenRequired = 6;
                            packetErrDesc = "Mini Rot Angle";
                            break;
                        case 66:
                            lenRequired = 4;
                            packetErrDesc = "Mini In Speed Mode";
                            break;
                        case 67:
                            lenRequired = 4;
                            packetErrDesc = "Mini In Accuracy Mode";
                            break;
                        case 81:
                            lenRequired = 20;
                            packetErrDesc = "RAM Usage Packet";
                            break;
                        case 83:
                            lenRequired = 16;
                            packetErrDesc = "XBEE_END_WIRLESS_TEST";
                            break;
                        case 103:
                            lenRequired = 5;
                            packetErrDesc = "PPACKET No Throw Command";
                            break;
                        case 104:
                            lenRequired = 6;
                            packetErrDesc = "PPACKET No Throw Machine Position Ready Command";
                            break;
                        case 136:
                            lenRequired = 4;
                            packetErrDesc = "Mini XBEE Stop Packet";
                            break;
                        case 165:
                            lenRequired = 19;
                            packetErrDesc = "Gateway Data/Batt Packet";
                            break;
                        case 166:
                            lenRequired = 4;
                            packetErrDesc = "Gateway Run Network Scan";
                            break;
                        case 178:
                            lenRequired = 20;
                            DebugLog.log("RX Identity Packet: " + miniID + " | " + packet.length);
                            packetErrDesc = "Identity Packet";
                            break;
                        case 179:
                            lenRequired = 4;
                            packetErrDesc = "Machine PAN ID Successfully Updated";
                            break;
                        case 183:
                            lenRequired = 6;
                            packetErrDesc = "Gateway Temp RX";
                            break;
                        case 197:
                            lenRequired = 5;
                            packetErrDesc = "Calibrate Update Packet";
                            break;
                        case 199:
                            lenRequired = 8;
                            packetErrDesc = "Clay Count Response Packet";
                            break;
                        case 209:
                            lenRequired = 4;
                            packetErrDesc = "Debugging Complete Packet";
                            break;
                        case 215:
                            lenRequired = 12;
                            packetErrDesc = "Gateway Synced Mini Data Packet";
                            break;
                        case 220:
                            lenRequired = 4;
                            packetErrDesc = "BASIC XBEE DATA FROM GATEWAY Packet";
                            break;
                        case 229:
                            lenRequired = 4;
                            packetErrDesc = "Mini XB Data Packet";
                            break;
                        case 230:
                            lenRequired = 6;
                            packetErrDesc = "OLD Gateway Data/Batt Packet";
                            break;
                        case 231:
                            lenRequired = 4;
                            packetErrDesc = "Gateway Dead Battery";
                            break;
                        case 232:
                            lenRequired = 4;
                            packetErrDesc = "Gateway XBEE Data Packet";
                            break;
                        case 233:
                            lenRequired = 4;
                            packetErrDesc = "Mini Machine Data Packet";
                            break;
                        default:
                            // An unknown type gets a requirement of 1000 bytes, so in practice
                            // every packet of an unlisted type fails the length check and is
                            // logged as corrupt instead of being dispatched.
                            lenRequired = 1000;
                            packetErrDesc = "Unknown Packet";
                            break;
                    }
                    // identity packets are accepted even when shorter than expected
                    if (packet.length < lenRequired && mainActivity.mGlobals.byteToInt(packet[1]) != 178) {
                        // A rejected packet is only logged and dumped through debugPacket. No
                        // machine, gateway or counter state is changed, and the dispatch switch
                        // below is skipped.
                        isValidPacket = false;
                        DebugLog.loge("Corrupt " + packetErrDesc + ", Len: " + packet.length);
                        mainActivity.mGlobals.debugPacket(packet);
                    }
                }

                if (isValidPacket) {
                    // Counting runs only when the global test switch is on and the ID belongs to a
                    // connected mini. The mini's NETWORK_CURRENT_TEST selects which packet type
                    // counts as a received reply.
                    if (mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST && mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                        int APP_RX_Counter_Index;

                        // Each test counts one reply type into its own slot of
                        // XBEE_TEST_VALUES_MAP_KEYS: test 1 counts type 136 into slot 1, test 2
                        // counts type 1 into slot 9, and test 3 counts type 178 into slot 17.
                        // Every other combination maps to -1 and is not counted.
                        switch (mainActivity.machinesManager.getConnectedMachineById(miniID).NETWORK_CURRENT_TEST) {
                            case 1:
                                /**
                                 * MINI STOP PACKET (XBEE) - MISC_APP_RX
                                 */
                                if (mainActivity.mGlobals.byteToInt(packet[1]) == 136) {
                                    APP_RX_Counter_Index = 1;
                                } else {
                                    APP_RX_Counter_Index = -1;
                                }

                                break;
                            case 2:
                                if (mainActivity.mGlobals.byteToInt(packet[1]) == 1) {
                                    APP_RX_Counter_Index = 9;
                                } else {
                                    APP_RX_Counter_Index = -1;
                                }
                                break;
                            case 3:
                                if (mainActivity.mGlobals.byteToInt(packet[1]) == 178) {
                                    APP_RX_Counter_Index = 17;
                                } else {
                                    APP_RX_Counter_Index = -1;
                                }

                                break;
                            default:
                                APP_RX_Counter_Index = -1;
                                DebugLog.log("Mini " + miniID + " is not running a network test...");
                                break;
                        }

                        // This is a read-increment-write on the map. For example, a stored value
                        // of 41 under slot 9 becomes 42. The value is totalled again when the type
                        // 83 end-of-test packet arrives.
                        if (APP_RX_Counter_Index > -1) {
                            int currentRXCounter = mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.get(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[APP_RX_Counter_Index]);
                            currentRXCounter = currentRXCounter + 1;
                            mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[APP_RX_Counter_Index], currentRXCounter);
                        }

                    }

                    // This is the second dispatch on the type byte. It runs only for packets that
                    // passed the length check above. Types that have a length rule but no case
                    // here are accepted without any further effect.
                    switch (mainActivity.mGlobals.byteToInt(packet[1])) {
                        case 1:

                            // The status data is applied first, so that the settings page refresh
                            // below shows the values from this packet.
                            parseMiniStatusPacket(miniID, packet);
                            if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                                // While a throughput test is running for this mini, page refreshes
                                // are skipped, so that the frequent status replies of test 2 do
                                // not redraw the page for every packet. Once NETWORK_CURRENT_TEST
                                // returns to 0, refreshes resume.
                                if (!mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST || mainActivity.machinesManager.getConnectedMachineById(miniID).NETWORK_CURRENT_TEST == 0) {
                                    MainActivity.instance.mGlobals.updateMiniSettingsPage(miniID);
                                }
                            }
                            break;
                        case 14:

                            MainActivity.instance.mGlobals.updateMiniSettingsPage(miniID);

                            break;
                        case 65: {

                            // Bytes 4 and 5 are combined with mGlobals.word, and the value is
                            // shown as a toast with a degree sign appended. No machine state is
                            // stored.
                            int currRotateAngle = mainActivity.mGlobals.word(packet[4], packet[5]);
                            String currRotateAngle_Alert = "Rotate Angle: " + currRotateAngle + "\u00B0";
                            MainActivity.instance.mGlobals.toast(currRotateAngle_Alert);

                            break;
                        }
                        case 66:

                            // Types 66 and 67 set and clear the same flag, so the last of the two
                            // packets received decides the positioning mode.
                            mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_SPEED_POSITIONING_MODE = true;

                            break;

                        case 67:

                            mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_SPEED_POSITIONING_MODE = false;

                            break;

                        case 81:

                            if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                                // Four values are decoded with word4Bytes from consecutive
                                // four-byte groups: 4-7 heap, 8-11 program, 12-15 stack, and 16-19
                                // available. This is why the type needs at least 20 bytes.
                                mainActivity.machinesManager.getConnectedMachineById(miniID).M_HEAP_RAM_USED = mainActivity.mGlobals.word4Bytes(packet[4], packet[5], packet[6], packet[7]);
                                mainActivity.machinesManager.getConnectedMachineById(miniID).M_PROGRAM_RAM_USED = mainActivity.mGlobals.word4Bytes(packet[8], packet[9], packet[10], packet[11]);
                                mainActivity.machinesManager.getConnectedMachineById(miniID).M_STACK_RAM_USED = mainActivity.mGlobals.word4Bytes(packet[12], packet[13], packet[14], packet[15]);

                                mainActivity.machinesManager.getConnectedMachineById(miniID).M_AVAILABLE_RAM = mainActivity.mGlobals.word4Bytes(packet[16], packet[17], packet[18], packet[19]);


                            } else {
                                DebugLog.loge("XBEE_GET_FREE_RAM Packet is not from a valid mini. ID:" + miniID);
                            }

                            break;

                        case 83: {
                            DebugLog.loge("Received End Wireless Packet");

                            // Six two-byte counters follow the header in pairs at bytes 4-5, 6-7,
                            // 8-9, 10-11, 12-13 and 14-15. They are the mini and gateway totals
                            // that are set against the app's own counts.
                            int MINI_XB_RX = mainActivity.mGlobals.word(packet[4], packet[5]);
                            int MINI_XB_TX = mainActivity.mGlobals.word(packet[6], packet[7]);
                            int GATEWAY_XB_RX = mainActivity.mGlobals.word(packet[8], packet[9]);
                            int GATEWAY_XB_TX = mainActivity.mGlobals.word(packet[10], packet[11]);
                            int GATEWAY_BLE_RX = mainActivity.mGlobals.word(packet[12], packet[13]);
                            int GATEWAY_BLE_TX = mainActivity.mGlobals.word(packet[14], packet[15]);
                            int APP_TX = 0, APP_RX = 0;

                            // Each test owns a block of eight map slots starting at 0, 8 or 16.
                            // Within a block, offset 0 holds the app's sent count, offset 1 the
                            // app's received count, 2 and 3 gateway BLE TX and RX, 4 and 5 gateway
                            // radio TX and RX, and 6 and 7 mini radio TX and RX. For example, test
                            // 2 reads slots 8 and 9 and writes slots 10 to 15.
                            switch (mainActivity.machinesManager.getConnectedMachineById(miniID).NETWORK_CURRENT_TEST) {
                                case 1:
                                    APP_TX = mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.get(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[0]);
                                    APP_RX = mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.get(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[1]);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[6], MINI_XB_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[7], MINI_XB_RX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[4], GATEWAY_XB_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[5], GATEWAY_XB_RX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[2], GATEWAY_BLE_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[3], GATEWAY_BLE_RX);

                                    break;
                                case 2:
                                    APP_TX = mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.get(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[8]);
                                    APP_RX = mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.get(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[9]);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[14], MINI_XB_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[15], MINI_XB_RX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[12], GATEWAY_XB_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[13], GATEWAY_XB_RX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[10], GATEWAY_BLE_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[11], GATEWAY_BLE_RX);
                                    break;

                                case 3:
                                    APP_TX = mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.get(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[16]);
                                    APP_RX = mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.get(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[17]);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[22], MINI_XB_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[23], MINI_XB_RX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[20], GATEWAY_XB_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[21], GATEWAY_XB_RX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[18], GATEWAY_BLE_TX);
                                    mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(miniID).XBEE_TEST_VALUES_MAP_KEYS[19], GATEWAY_BLE_RX);

                                    break;
                                default:
                                    break;
                            }

                            // All eight figures are logged together, so one log entry compares the
                            // app's counts with the mini's and the gateway's counts for the
                            // finished test.
                            DebugLog.loge("\nMINI_XB_RX: " + MINI_XB_RX + "\nMINI_XB_TX: " + MINI_XB_TX + "\nGATEWAY_XB_RX: " + GATEWAY_XB_RX + "\nGATEWAY_XB_TX: " + GATEWAY_XB_TX + "\nGATEWAY_BLE_RX: " + GATEWAY_BLE_RX + "\nGATEWAY_BLE_TX: " + GATEWAY_BLE_TX + "\nAPP_TX: " + APP_TX + "\nAPP_RX: " + APP_RX);
                            MainActivity.instance.mGlobals.updateMiniSettingsPage(miniID);

                            // Setting the test number back to 0 ends the test. Later packets are
                            // no longer counted by the block above, and status and identity
                            // packets refresh the settings page again.
                            mainActivity.machinesManager.getConnectedMachineById(miniID).NETWORK_CURRENT_TEST = 0;
                            break;
                        }
                        case 104:
                            parseMiniInPositionPacket(miniID, packet);
                            break;
                        case 165:

                            // The new gateway packet carries both the battery bytes (13-16) and
                            // the gateway details. The battery is parsed first, and
                            // parseGatewayData then fills in the identity, flags and signal values
                            // from the same array.
                            parseBatteryData(packet, true);
                            parseGatewayData(miniID, packet);
                            // The rebuild is posted to the UI thread only when ON_FRAGMENT_FLAG is
                            // 12, so that the fragment's views are changed on the main thread
                            // whichever thread delivered the packet.
                            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 12) {
                                MainActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainActivity.FRAGMENT_GATEWAY.buildSettingsContainer();
                                    }

                                });
                            }


                            break;
                        case 166:

                            // The sender's ID is saved before buffering begins, because
                            // continuation packets bypass header parsing and the handler has no
                            // other way to learn whose data it is holding.
                            mainActivity.mGlobals.receivingLargeRXTransmission_miniID = miniID;
                            mainActivity.mGlobals.startLargeRXBuffer((byte) 0xA6);
                            addRXDataToBuffer(packet);

                            break;
                        case 178:

                            // Identity parsing decides on its own whether to add, record or update
                            // the mini. The refresh below runs only if the mini is connected after
                            // that parse.
                            parseMiniIdentityPacket(miniID, packet);
                            if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                                if (!mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST || mainActivity.machinesManager.getConnectedMachineById(miniID).NETWORK_CURRENT_TEST == 0) {
                                    MainActivity.instance.mGlobals.updateMiniSettingsPage(miniID);
                                }
                            }
                            break;
                        case 183: {
                            int gatewayTemp = mainActivity.mGlobals.word(packet[4], packet[5]);
                            // Worked example: a raw value of 28600 gives 28600 / 100.0 - 261.0 =
                            // 25.0, which is formatted as "25.0". The division keeps two decimals
                            // of the raw value before the offset is subtracted.
                            double gatewayTempDecimal = gatewayTemp / 100.0 - 261.0;

                            // String.format without an explicit locale uses the device's default
                            // locale, so the decimal separator in G_SIMBLEE_TEMP_STR can be a
                            // comma on some devices.
                            String decimalStr = String.format("%.1f", gatewayTempDecimal);
                            // The undivided raw value is stored next to the formatted string, so
                            // code that reads G_SIMBLEE_TEMP has to apply the same scale and
                            // offset itself.
                            mainActivity.mGateway.G_SIMBLEE_TEMP = gatewayTemp;
                            mainActivity.mGateway.G_SIMBLEE_TEMP_STR = decimalStr;
                            break;
                        }
                        case 197:

                            parseMiniCalibrationUpdatePacket(miniID, packet);
                            MainActivity.instance.mGlobals.updateMiniSettingsPage(miniID);
                            break;

                        case 199:
                            // The count is a four-byte value at bytes 4 to 7. A reply from an ID
                            // that is not connected is only logged.
                            if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                                mainActivity.machinesManager.getConnectedMachineById(miniID).setClayCount(mainActivity.mGlobals.word4Bytes(packet[4], packet[5], packet[6], packet[7]));
                            } else {
                                DebugLog.loge("XBEE_CLAY_COUNT_RESPONSE Packet is not from a valid mini. ID:" + miniID);
                            }
                            break;

                        case 209:

                            // Type 209 only stops the menu animation. Type 220 below stops the
                            // same animation after it has started its buffer.
                            mainActivity.mMenu.stopRotatingAnimation();

                            break;

                        case 215:
                            parseSyncedMiniData(miniID, packet);
                            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 12) {
                                MainActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainActivity.FRAGMENT_GATEWAY.buildSettingsContainer();
                                    }

                                });
                            }
                            break;
                        case 220:

                            // Gateway data is not tied to a mini, so
                            // receivingLargeRXTransmission_miniID is not updated here, and the
                            // 0xDC handler does not read it.
                            mainActivity.mGlobals.startLargeRXBuffer((byte) 0xDC);
                            addRXDataToBuffer(packet); // the data spans several packets, so it is collected before being processed
                            mainActivity.mMenu.stopRotatingAnimation();


                            break;
                        case 229:
                            // The ID is needed by the 0xE5 handler, which stores the assembled
                            // text in that mini's M_XBEE_DATA.
                            mainActivity.mGlobals.receivingLargeRXTransmission_miniID = miniID;
                            mainActivity.mGlobals.startLargeRXBuffer((byte) 0xE5);
                            addRXDataToBuffer(packet); // the data spans several packets, so it is collected before being processed


                            break;
                        case 230:

                            // The older gateway packet holds only the battery bytes at offsets 2
                            // to 5. Those offsets overlap the header's ID bytes, so isNewPacket
                            // false selects that layout.
                            parseBatteryData(packet, false);
                            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 12) {
                                MainActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainActivity.FRAGMENT_GATEWAY.buildSettingsContainer();
                                    }

                                });
                            }
                            break;

                        case 231:

                            // The steps run in a fixed order: leave any fragment other than 0 for
                            // the connect screen, drop the Bluetooth connection, then show the
                            // alert. The user is told only after the link is closed.
                            if ((MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG != 0))
                            {
                                MainActivity.instance.mGlobals.goToFragment(R.id.nav_connect, 0);
                            }

                            mainActivity.disconnectFromDevice();

                            mainActivity.mGlobals.dialog_alert("Gateway Dead Battery", "The Gateway's battery is extremely low. Please charge.");

                            break;
                        case 232:

                            // Like 220, this collects gateway data without recording a mini ID.
                            // The 0xE8 handler passes the result to G_XBEE_DATA with a different
                            // tag.
                            mainActivity.mGlobals.startLargeRXBuffer((byte) 0xE8);
                            addRXDataToBuffer(packet); // the data spans several packets, so it is collected before being processed

                            break;
                        case 233:

                            mainActivity.mGlobals.receivingLargeRXTransmission_miniID = miniID; // the following packets continue the data of this mini
                            mainActivity.mGlobals.startLargeRXBuffer((byte) 0xE9);
                            addRXDataToBuffer(packet); // the data spans several packets, so it is collected before being processed
                            // The settings page is refreshed as soon as the opening packet
                            // arrives. If more packets follow, the page may show the mini before
                            // parseCSV_XBEE_MINI_XBEE_DATA has applied the complete data.
                            MainActivity.instance.mGlobals.updateMiniSettingsPage(miniID);


                            break;

                        default:
                            break;
                    }

                }
            }
        }
    }

    /**
     * Handles an identity packet in two ways. During APP_STATE 5 it records minis through
     * foundMini. Otherwise it adds new minis through addMini, or refreshes connected ones through
     * updateDataFromIdentityPacket.
     */
    public void parseMiniIdentityPacket(int miniID, byte[] packet) {
        boolean addThisMini = false;
        boolean updateThisMini = false;
        // Decision table: in APP_STATE 5, an ID already in the discovered list is ignored and any
        // other ID is added. In any other state, a connected ID is updated and any other ID is
        // added.
        if (mainActivity.mGlobals.APP_STATE == 5) {
            if (mainActivity.machinesManager.hasDiscoveredMachineById(miniID)) {
                addThisMini = false;
                updateThisMini = false;
            } else {
                addThisMini = true;
                updateThisMini = false;
            }

        } else {
            if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                addThisMini = false;
                updateThisMini = true;
            } else {
                addThisMini = true;
                updateThisMini = false;
            }
        }


        if (addThisMini) {
            // receivePacket exempts type 178 from its length check, so this check must come before
            // reading the name and packet[16] to packet[18]. A packet shorter than 19 bytes is
            // dropped here and never reaches addMini or foundMini.
            if (packet.length < 19) {
                DebugLog.loge("Corrupt Identity Packet, Len: " + packet.length);
                mainActivity.mGlobals.debugPacket(packet);
                return;
            }
            // bytes 4..15 hold the mini name, padded with '*'
            StringBuilder miniNameBuilder = new StringBuilder();
            // Every '*' among the twelve name bytes is skipped, wherever it appears. For example,
            // "Mini7*******" becomes "Mini7", and an all-'*' field gives an empty name.
            for (int i = 4; i < (4 + 12); i++) {
                char byteChar = mainActivity.mGlobals.byteToAsciiChar(packet[i]);
                if (Character.valueOf(byteChar).compareTo('*') != 0) {
                    miniNameBuilder.append(byteChar);
                }
            }

            // The connected check is repeated in both branches. In APP_STATE 5 it keeps a mini
            // that is already connected out of the discovered list. Bytes 16 to 18 are passed on
            // as signed bytes without conversion.
            if (mainActivity.mGlobals.APP_STATE == 5) {
                if (!mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                    mainActivity.machinesManager.foundMini(miniID, miniNameBuilder.toString(), packet[16], packet[17], packet[18]);
                }
            } else {
                if (!mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                    mainActivity.machinesManager.addMini(miniID, miniNameBuilder.toString(), packet[16], packet[17], packet[18]);
                }
            }
        } else if (!addThisMini && updateThisMini) {
            // On the update path no length check runs, so updateDataFromIdentityPacket receives
            // the packet as it arrived, even if it is shorter than 19 bytes.
            if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
                mainActivity.machinesManager.getConnectedMachineById(miniID).updateDataFromIdentityPacket(packet);
            }
        }
    }

    /**
     * Packets from IDs that are not connected are ignored. Otherwise the machine decodes the
     * packet itself, and this method only adds the setup-wizard handshake.
     */
    public void parseMiniStatusPacket(int miniID, byte[] packet) {
        if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
            mainActivity.machinesManager.getConnectedMachineById(miniID).updateDataFromStatusPacket(packet);

            // The responded flag is set only when all four wizard flags are on and the sender is
            // the mini the fast wizard found earlier. A status packet from any other mini leaves
            // it unchanged.
            if(mainActivity.mGlobals.isUsingSetupWizard && mainActivity.mGlobals.wizardMachineSetupFlag){
                if(MachinesFragment.WIZARD_DEBUGGING && MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag){
                    if(MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG && miniID == mainActivity.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID){
                        MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_RESPONDED = true;
                    }
                }
            }
        }
    }

    /**
     * Takes the progress value from byte 4 and passes it to the connected machine. Packets for IDs
     * that are not connected are dropped.
     */
    public void parseMiniCalibrationUpdatePacket(int miniID, byte[] packet) {
        if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
            // Values above 100 are ignored, so the machine keeps its previous percentage rather
            // than showing a reading outside 0 to 100.
            if (mainActivity.mGlobals.byteToInt(packet[4]) <= 100) {
                mainActivity.machinesManager.getConnectedMachineById(miniID).setCalibrationPercentage(mainActivity.mGlobals.byteToInt(packet[4]));
            }
        }
    }

    /**
     * Byte 4 is the positioning stage (1 moving, 2 still moving, 3 in position), and byte 5 echoes
     * the throw ID the app sent. The method filters stale echoes, updates the machine's
     * positioning flags, and on stage 3 tells the active screen that the mini is ready.
     */
    public void parseMiniInPositionPacket(int miniID, byte[] packet) {
        DebugLog.logi(" mini front " + miniID);
        if (mainActivity.machinesManager.hasConnectedMachineById(miniID)) {
            // The stage is written before the throw ID is checked. A packet rejected below has
            // therefore still changed M_IN_POSITION_THROW_STAGE, and the stage-0 exemptions in the
            // check read this new value.
            mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_STAGE = mainActivity.mGlobals.byteToInt(packet[4]);

            int tempThrowID = mainActivity.mGlobals.byteToInt(packet[5]);
            DebugLog.logi(" mini " + miniID);
            // A reply is rejected only if all of these hold: its ID differs from the sent ID, it
            // is not the previous ID (TX-1) or ID 1 with stage 0, and the throw started no more
            // than 15000 ms ago. For example, with TX 5, ID 4 at stage 0 is accepted, while ID 4
            // at stage 2 ten seconds in is rejected. After 15 seconds any ID is accepted.
            if (tempThrowID != mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_ID_TX && !(tempThrowID == mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_ID_TX - 1 && mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_STAGE == 0)  && !(tempThrowID == 1 && mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_STAGE == 0)
                    && (System.currentTimeMillis() - mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_ID_START_TIME) <= 15000)
            {
                // error in setting the throw instruction, don't update the mini
                mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_THROW_ERROR_COUNT++;
                // The error count wraps back to 0 when it reaches 3, so it only ever holds 0, 1 or
                // 2. Rejection itself never raises a visible error.
                if(mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_THROW_ERROR_COUNT >= 3){
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_THROW_ERROR_COUNT = 0;
                }
                return;
            }

            // The received ID is stored only for accepted replies, so M_IN_POSITION_THROW_ID_RX
            // always holds the last echo that passed the filter.
            mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_ID_RX = tempThrowID;

            // Each stage clears the flags of the stages after it. A repeated stage-1 reply
            // therefore resets the second and third flags, and M_IN_POSITION_AND_READY becomes
            // true only on stage 3.
            switch (mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_STAGE) {
                case 1:
                    // Received first response of positioning
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = true;
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;

                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_RUNNING_GO_TO_POSITION = true;
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_AND_READY = false;
                    DebugLog.logi("Mini " + miniID + " moving.");
                    break;
                case 2:
                    // Received second response of positioning
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = true;
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;

                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_RUNNING_GO_TO_POSITION = true;
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_AND_READY = false;

                    // This only logs. A second response more than 3000 ms after the throw started
                    // does not change any state.
                    if (System.currentTimeMillis() - mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_THROW_ID_START_TIME > 3000) {
                        DebugLog.logi("Mini " + miniID + " is still running.");
                    }
                    break;
                case 3:
                    // Received third and final response of positioning

                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = true;
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_RUNNING_GO_TO_POSITION = false;
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_POSITION_AND_READY = true;
                    // Clearing the go-to-position flag on stage 3 marks the request as finished,
                    // so only an accepted final response ends it.
                    mainActivity.machinesManager.getConnectedMachineById(miniID).M_IN_GO_TO_POSITION_WAS_CALLED = false;
                    DebugLog.logi(" mini position" + miniID);
                    // In the mini bunker game the bunker screen is notified and the method returns
                    // at once, so none of the fragment handling below runs for that game type.
                    if (MainActivity.instance.getGameType() == GameType.MINI_BUNKER) {
                        MainActivity.instance.notifyMiniBunkerFragmentPacketReceived();
                        return;
                    }
                    // Only ON_FRAGMENT_FLAG values 2 and 23 react. On any other screen the flags
                    // above are updated but no view changes.
                    switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                        case 2:
                            mainActivity.FRAGMENT_POSITIONAL_CONTROL.endG2PIntervalChecking(miniID);
                            break;
                        case 23:
                            // In the box birds game the moving dialog closes only when the mini
                            // due to throw next reports in position. In every other game the
                            // dialog is closed below for any mini's stage-3 reply.
                            if (Globals.GameType.equals(Globals.BOXBIRDS)) {
                                // Every target entry bound to this mini is marked, so a mini that
                                // serves several targets marks all of them.
                                for (BoxBirdTargetDataModel original : FiStandAutoPlayFragment.boxBirdTargetList) {
                                    if (miniID == original.getMachineID()) {
                                        DebugLog.logi(" mini morgan position" + miniID);
                                        original.setMachineInPosition(true);
                                    }
                                }

                                boolean allowToCloseDialog = false;
                                // The next-to-throw flag is set only on its first change to true.
                                // Later stage-3 replies from the same mini do not post a second
                                // dialog close.
                                if (FiStandAutoPlayFragment.nextMachineIdToThrow == miniID) {
                                    if (!FiStandAutoPlayFragment.isNextMachineToThrowInPosition) {
                                        FiStandAutoPlayFragment.isNextMachineToThrowInPosition = true;
                                        allowToCloseDialog = true;
                                    }
                                }
                                if (allowToCloseDialog) {
                                    // The close is posted to the UI thread because it changes
                                    // views. If the spinner is null, the fragment's views are not
                                    // built and the whole block is skipped.
                                    MainActivity.instance.runOnUiThread(() -> {
                                        if (FiStandAutoPlayFragment.mini_Moving_Message_Spinner != null) {
                                            // All in-position marks are cleared once the dialog
                                            // closes, so that the next round of positioning starts
                                            // with every target marked not in position.
                                            if (FiStandAutoPlayFragment.boxBirdTargetList.size() > 0) {
                                                for (BoxBirdTargetDataModel data : FiStandAutoPlayFragment.boxBirdTargetList) {
                                                    data.setMachineInPosition(false);
                                                }
                                            }
                                            DebugLog.logi(" mini psoition dialog morgan dismiss ");
                                            // The control buttons are shown only when no hit/miss
                                            // view is visible. If they are shown, they stay hidden
                                            // while the play-again panel is visible. The
                                            // isForOneFiveNine layout has three hit/miss views to
                                            // check, and the other layout has two.
                                            if (Globals.isForOneFiveNine) {

                                                if (!FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1.isShown() &&
                                                        !FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2.isShown() &&
                                                        !FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3.isShown()) {
                                                    if (FiStandAutoPlayFragment.clPlayAgain.getVisibility() == View.VISIBLE) {
                                                        FiStandAutoPlayFragment.LinearControlButtons.setVisibility(View.GONE);
                                                    } else {
                                                        FiStandAutoPlayFragment.LinearControlButtons.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                if (!FiStandAutoPlayFragment.recyclerViewHitMissViewPart1.isShown() && !FiStandAutoPlayFragment.recyclerViewHitMissViewPart2.isShown()) {
                                                    if (FiStandAutoPlayFragment.clPlayAgain.getVisibility() == View.VISIBLE) {
                                                        FiStandAutoPlayFragment.LinearControlButtons.setVisibility(View.GONE);
                                                    } else {
                                                        FiStandAutoPlayFragment.LinearControlButtons.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                            FiStandAutoPlayFragment.mini_Moving_Message_Spinner.setVisibility(View.GONE);
                                            FiStandAutoPlayFragment.timerTask.cancel();
                                            FiStandAutoPlayFragment.timer.cancel();
                                        }
                                    });

                                }
                                // This break leaves case 23 of the fragment switch, so box birds
                                // never reaches the general close below.
                                break;
                            }
                            // The general close has the same effect as the box birds close, but it
                            // runs for every accepted stage-3 reply in the other game types.
                            MainActivity.instance.runOnUiThread(() -> {
                                if (FiStandAutoPlayFragment.mini_Moving_Message_Spinner != null) {
                                    if(FiStandAutoPlayFragment.boxBirdTargetList.size() > 0){
                                        for (BoxBirdTargetDataModel data : FiStandAutoPlayFragment.boxBirdTargetList) {
                                            data.setMachineInPosition(false);
                                        }
                                    }
                                    DebugLog.logi(" mini psoition dialog morgan dismiss ");
                                    if (Globals.isForOneFiveNine) {

                                        if (!FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1.isShown() &&
                                                !FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2.isShown() && !FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3.isShown()) {
                                            if (FiStandAutoPlayFragment.clPlayAgain.getVisibility() == View.VISIBLE) {
                                                FiStandAutoPlayFragment.LinearControlButtons.setVisibility(View.GONE);
                                            } else {
                                                FiStandAutoPlayFragment.LinearControlButtons.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (!FiStandAutoPlayFragment.recyclerViewHitMissViewPart1.isShown() && !FiStandAutoPlayFragment.recyclerViewHitMissViewPart2.isShown()) {
                                            if (FiStandAutoPlayFragment.clPlayAgain.getVisibility() == View.VISIBLE) {
                                                FiStandAutoPlayFragment.LinearControlButtons.setVisibility(View.GONE);
                                            } else if(!Globals.GameType.equals(Globals.TEAMFLURRY)){
                                                FiStandAutoPlayFragment.LinearControlButtons.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    FiStandAutoPlayFragment.mini_Moving_Message_Spinner.setVisibility(View.GONE);
                                    // The timer and its task are checked for null before they are
                                    // cancelled, so this path also works when no timer was
                                    // started.
                                    if (FiStandAutoPlayFragment.timerTask != null)
                                        FiStandAutoPlayFragment.timerTask.cancel();
                                    if (FiStandAutoPlayFragment.timer != null)
                                        FiStandAutoPlayFragment.timer.cancel();
                                }
                            });
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    // Any stage other than 1, 2 or 3, including a stage-0 reply that passed the ID
                    // filter, only shows this toast. The stage byte is re-read for the message.
                    mainActivity.mGlobals.toast("Invalid mInPositionResp: " + mainActivity.mGlobals.byteToInt(packet[4]));

                    break;
            }
        } else {
            // An in-position reply from an ID that is not connected is only logged, and the throw
            // filter never runs.
            DebugLog.loge("Mini Not Found. RX: " + miniID);
        }
    }

    /**
     * The ID in the header is taken as the gateway's synced mini. Bytes 4-7 and 8-11 are copied
     * into two four-byte arrays and decoded into the two halves of that mini's radio address.
     */
    public void parseSyncedMiniData(int miniID, byte[] packet) {
        mainActivity.mGateway.G_SYNCED_MINI_ID = miniID;

        byte[] syncedMiniMSB = new byte[4];
        syncedMiniMSB[0] = packet[4];
        syncedMiniMSB[1] = packet[5];
        syncedMiniMSB[2] = packet[6];
        syncedMiniMSB[3] = packet[7];
        mainActivity.mGateway.G_SYNCED_MINI_XBEE_MSB = mainActivity.mGlobals.word4Bytes(syncedMiniMSB);
        byte[] syncedMiniLSB = new byte[4];
        syncedMiniLSB[0] = packet[8];
        syncedMiniLSB[1] = packet[9];
        syncedMiniLSB[2] = packet[10];
        syncedMiniLSB[3] = packet[11];
        mainActivity.mGateway.G_SYNCED_MINI_XBEE_LSB = mainActivity.mGlobals.word4Bytes(syncedMiniLSB);

        // The ID sets the sync state: 1 gives 2, 254 gives 4, and any other ID gives 3.
        // updateSyncState also writes G_SYNCED_MINI_STATE from the gateway flag bits, so whichever
        // packet arrived last decides the value.
        if (mainActivity.mGateway.G_SYNCED_MINI_ID == 1) {
            mainActivity.mGateway.G_SYNCED_MINI_STATE = 2;
        } else if (mainActivity.mGateway.G_SYNCED_MINI_ID == 254) {
            mainActivity.mGateway.G_SYNCED_MINI_STATE = 4;
        } else {
            mainActivity.mGateway.G_SYNCED_MINI_STATE = 3;
        }
    }

    /**
     * Every value comes from fixed offsets of the 19-byte type 165 packet. The header's ID field
     * is stored as the gateway ID.
     */
    public void parseGatewayData(int gatewayID, byte[] packet) {
        mainActivity.mGateway.G_ID = gatewayID;

        mainActivity.mGateway.G_FIRMWARE_MAIN_VERSION = mainActivity.mGlobals.byteToInt(packet[4]); //java does not have unsigned byte type. shifts sign bit and makes # negative
        mainActivity.mGateway.G_FIRMWARE_SUB_VERSION = mainActivity.mGlobals.byteToInt(packet[5]);
        mainActivity.mGateway.G_FIRMWARE_BUILD_VERSION = mainActivity.mGlobals.byteToInt(packet[6]);
        // The version string is the three decimal bytes joined by dots. For example, bytes 3, 2
        // and 7 give "3.2.7".
        mainActivity.mGateway.G_FIRMWARE = mainActivity.mGlobals.byteToInt(packet[4]) + "." + mainActivity.mGlobals.byteToInt(packet[5]) + "." + mainActivity.mGlobals.byteToInt(packet[6]);

        // The date is the two decimal bytes joined by a hyphen, such as bytes 6 and 21 giving
        // "6-21". It is stored only as text.
        mainActivity.mGateway.G_MANUFACTURE_DATE = mainActivity.mGlobals.byteToInt(packet[7]) + "-" + mainActivity.mGlobals.byteToInt(packet[8]);
        parseGatewayFlagBits(packet[9]);

        mainActivity.mGateway.G_PAN_ID = mainActivity.mGlobals.word(packet[10], packet[11]);
        mainActivity.mGateway.G_NUM_CONNECTED_MINIS = mainActivity.mGlobals.byteToInt(packet[12]);

        // Both signal strengths arrive as magnitudes and are negated. For example, a byte of 45 is
        // stored as -45.
        mainActivity.mGateway.G_BLE_RSSI_GATEWAY_RX = -1 * mainActivity.mGlobals.byteToInt(packet[17]);
        mainActivity.mGateway.G_XBEE_DATA._XBEE_RSSI_ = mainActivity.mGlobals.byteToInt(packet[18]) * -1;

        // When ON_FRAGMENT_FLAG is 5, the open mini settings page is refreshed for the mini that
        // fragment shows, so gateway values shown there stay current.
        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5) {
            MainActivity.instance.mGlobals.updateMiniSettingsPage(MainActivity.instance.FRAGMENT_MINI.get_MINI_ID());
        }

    }

    /**
     * Decodes bits 0 to 6 of the flag byte into G_FLAGS[0] to G_FLAGS[6]. Bit 7 is never read.
     */
    public void parseGatewayFlagBits(byte flags) {

        for (int i = 0; i < 7; i++) {
            mainActivity.mGateway.G_FLAGS[i] = mainActivity.mGlobals.bitRead(flags, i) != 0;

            // updateSyncState has to run after G_FLAGS[5] is written in this same pass, because it
            // reads entries 4 and 5. Calling it any earlier would pass the value of bit 5 left
            // over from the previous packet.
            if (i == 5) {
                updateSyncState(mainActivity.mGateway.G_FLAGS[4], mainActivity.mGateway.G_FLAGS[5]);
            }
        }
    }

    /**
     * Both flags clear gives 2, single only gives 3, and broadcast set gives 4 whatever the single
     * flag is, so broadcast takes priority.
     */
    public void updateSyncState(boolean flag_BROADCAST, boolean flag_SINGLE) {

        if (!flag_BROADCAST && !flag_SINGLE) {
            mainActivity.mGateway.G_SYNCED_MINI_STATE = 2;
        } else if (!flag_BROADCAST && flag_SINGLE) {
            mainActivity.mGateway.G_SYNCED_MINI_STATE = 3;
        } else if (flag_BROADCAST && flag_SINGLE) {
            mainActivity.mGateway.G_SYNCED_MINI_STATE = 4;
        } else {
            mainActivity.mGateway.G_SYNCED_MINI_STATE = 4;
        }
    }

    /**
     * The voltage is sent as three ASCII digits, and a decimal point is placed after the first
     * digit. The charging flag comes in the byte after the digits. isNewPacket selects offsets
     * 13-16 of the type 165 packet or offsets 2-5 of the type 230 packet.
     */
    public void parseBatteryData(byte[] packet, boolean isNewPacket) {
        byte vByte1;
        byte vByte2;
        byte vByte3;
        byte vByteIsCharging;
        if (isNewPacket) {
            vByte1 = packet[13];
            vByte2 = packet[14];
            vByte3 = packet[15];
            vByteIsCharging = packet[16];
        } else {
            vByte1 = packet[2];
            vByte2 = packet[3];
            vByte3 = packet[4];
            vByteIsCharging = packet[5];
        }
        StringBuilder latestVoltage = new StringBuilder();
        // For example, the characters '3', '8' and '5' build "3.85". The decimal point is always
        // added after the first character, so the text always has the form d.dd.
        latestVoltage.append(mainActivity.mGlobals.byteToAsciiChar(vByte1))
                .append('.')
                .append(mainActivity.mGlobals.byteToAsciiChar(vByte2))
                .append(mainActivity.mGlobals.byteToAsciiChar(vByte3));
        try {
            float newVoltage = Float.parseFloat(latestVoltage.toString());
            // The parsed value goes through constrain_double with bounds 2.8 and 4.2 before it is
            // stored, so a reading such as "9.99" cannot be stored above 4.2.
            newVoltage = (float) mainActivity.mGlobals.constrain_double(newVoltage, 2.8, 4.2);
            mainActivity.mGateway.G_BATT_VOLTAGE = newVoltage;
        } catch (NumberFormatException e) {
            DebugLog.loge("Error converting voltage (" + latestVoltage.toString() + ") to Float: " + e.getMessage());
            // If the characters do not form a number, the stored voltage is set to 4.2 rather than
            // keeping the previous reading. The charging flag and the UI update below still run.
            mainActivity.mGateway.G_BATT_VOLTAGE = 4.2f;
        }
        int gatewayChargingFlag = mainActivity.mGlobals.byteToInt(vByteIsCharging); // 0 = charging
        mainActivity.mGateway.G_IS_CHARGING = gatewayChargingFlag == 0;

        // update the UI for this information
        mainActivity.updateGatewayBatteryLevelUI();
    }

    // for data packets coming from the gateway and large packets coming from the mini
    public void addRXDataToBuffer(byte[] packet) {
        // the first byte tells whether more packets follow (0) or this is the last one
        boolean bufferContinues = false;
        // Byte 0 of each packet is a marker: 0 means more packets follow, and any other value
        // marks the final packet and clears the receiving flag. Bytes 1 onward are payload.
        for (int i = 0; i < packet.length; i++) {
            if (i == 0) {
                if (packet[0] == 0) {
                    bufferContinues = true;
                } else {
                    bufferContinues = false;
                    mainActivity.mGlobals.receivingLargeRXTransmission_FLAG = false; // this is the last packet to read
                }

            } else {
                // Payload is kept in both cases. A continuing packet adds it, and a final packet
                // has just cleared the flag, so the second branch adds it too.
                if (bufferContinues) {
                    mainActivity.mGlobals.largeRXByteBufferList.add(packet[i]);
                } else if (!mainActivity.mGlobals.receivingLargeRXTransmission_FLAG) {
                    mainActivity.mGlobals.largeRXByteBufferList.add(packet[i]);
                }
            }
        }

        // The buffer is handled only after the final packet has arrived, so handleLrgPcktbuff
        // always sees the whole transmission, never part of one.
        if (bufferContinues) {    // more data to receive
            return;
        } else {
            // A final packet with no payload and nothing buffered before it just resets the
            // buffer, so get(0) is never called on an empty list.
            if (mainActivity.mGlobals.largeRXByteBufferList.isEmpty()) {
                mainActivity.mGlobals.resetLargeRXBuffer();
            } else {
                // The first buffered byte selects the handler. On an opening packet that byte is
                // packet[1], the type code, which is why the handler's cases equal the values
                // passed to startLargeRXBuffer (0xA6 is 166, 0xDC is 220, and so on). The reset
                // comes after the handler has read the list.
                handleLrgPcktbuff(mainActivity.mGlobals.largeRXByteBufferList.get(0));
                mainActivity.mGlobals.resetLargeRXBuffer();
            }
        }
    }

    /**
     * Converts the whole buffer to text and routes it by the instruction byte. Gateway data goes
     * to G_XBEE_DATA, mini data goes to the mini recorded when the transmission opened, and in
     * developer mode each block is also appended to ALL_DEBUG_DATA_STRING.
     */
    private void handleLrgPcktbuff(byte inst) {

        StringBuilder asciiBuff = new StringBuilder();
        // The loop starts at index 0, so the text passed to the data handlers begins with the
        // character made from the instruction byte itself.
        for (int i = 0; i < mainActivity.mGlobals.largeRXByteBufferList.size(); i++) {
            asciiBuff.append(mainActivity.mGlobals.byteToAsciiChar(mainActivity.mGlobals.largeRXByteBufferList.get(i)));
        }

        switch (inst) {
            case (byte) 0xA6: // network scan from the gateway
                debugLargePckt();
                break;
            case (byte) 0xDC: // basic XBEE data for the gateway
                mainActivity.mGateway.G_XBEE_DATA.updateData((byte) 0xDC, asciiBuff.toString());
                DebugLog.log("*** XBEE DATA FOR GATEWAY ***");
                DebugLog.log(asciiBuff.toString());
                if (mainActivity.mGlobals.dev_mode_activated) {
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "\n";
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "*** XBEE DATA FOR GATEWAY ***";
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += asciiBuff.toString();
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "\n";
                }
                break;
            case (byte) 0xE5: { // XBEE data for a mini
                // The mini ID comes from when the transmission opened. If that mini has since
                // disconnected, the data is only logged.
                int _thisMID = mainActivity.mGlobals.receivingLargeRXTransmission_miniID;
                if (mainActivity.machinesManager.hasConnectedMachineById(_thisMID)) {
                    mainActivity.machinesManager.getConnectedMachineById(_thisMID).M_XBEE_DATA.updateData((byte) 0xE5, asciiBuff.toString());
                }
                DebugLog.log("*** XBEE DATA FOR " + _thisMID + " ***");
                DebugLog.log(asciiBuff.toString());
                if (mainActivity.mGlobals.dev_mode_activated) {
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "\n";
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "*** XBEE DATA FOR " + _thisMID + " ***";
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += asciiBuff.toString();
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "\n";
                }
                break;
            }
            case (byte) 0xE8: // all XBEE data for the gateway
                mainActivity.mGateway.G_XBEE_DATA.updateData((byte) 0xE8, asciiBuff.toString());
                DebugLog.log("*** ALL DATA ***");
                DebugLog.log(asciiBuff.toString());
                if (mainActivity.mGlobals.dev_mode_activated) {
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "\n";
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "*** ALL DATA ***";
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += asciiBuff.toString();
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "\n";
                }
                break;
            case (byte) 0xE9: // machine data for a mini
                // This is the same lookup as for 0xE5. The assembled CSV text is applied through
                // parseCSV_XBEE_MINI_XBEE_DATA only if the recorded mini is still connected.
                if (mainActivity.machinesManager.hasConnectedMachineById(mainActivity.mGlobals.receivingLargeRXTransmission_miniID)) {
                    mainActivity.machinesManager.getConnectedMachineById(mainActivity.mGlobals.receivingLargeRXTransmission_miniID).parseCSV_XBEE_MINI_XBEE_DATA(asciiBuff.toString());
                }
                DebugLog.log("*** MACHINE DATA FOR " + mainActivity.mGlobals.receivingLargeRXTransmission_miniID + " ***");
                DebugLog.log(asciiBuff.toString());
                if (mainActivity.mGlobals.dev_mode_activated) {
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "\n";
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "*** MACHINE DATA FOR " + mainActivity.mGlobals.receivingLargeRXTransmission_miniID + " ***";
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += asciiBuff.toString();
                    mainActivity.mGlobals.ALL_DEBUG_DATA_STRING += "\n";
                }
                break;
            default:
                break;
        }
    }

    /**
     * Splits a network scan buffer by fixed indices. Indices 0 and 1 are skipped. 2-27 are 26
     * ASCII characters of the current value, 28 is a divider, and 29-129 are 101 readings. 130 is
     * a divider, 131-180 are 50 channel values, 181 is a divider, and everything after that is the
     * recommended value as ASCII.
     */
    private void debugLargePckt() {
        StringBuilder CURRENT_CM = new StringBuilder();
        StringBuilder ED_READINGS = new StringBuilder();
        StringBuilder BEST_CHANNELS = new StringBuilder();
        StringBuilder NEW_CM = new StringBuilder();

        // A shorter buffer simply fills fewer sections. For example, a buffer of 100 bytes fills
        // only the first section and part of the readings, and leaves the last two sections empty.
        for (int i = 2; i < mainActivity.mGlobals.largeRXByteBufferList.size(); i++) {

            if (i <= 28) {
                if (i != 28) // 28 is a divider
                    CURRENT_CM.append(mainActivity.mGlobals.byteToAsciiChar(mainActivity.mGlobals.largeRXByteBufferList.get(i)));

            } else if (i <= 130) {
                if (i != 130) // 130 is a divider
                    ED_READINGS.append(mainActivity.mGlobals.byteToInt(mainActivity.mGlobals.largeRXByteBufferList.get(i))).append(",");
            } else if (i <= 181) {
                if (i != 181) // 181 is a divider
                    BEST_CHANNELS.append(mainActivity.mGlobals.byteToInt(mainActivity.mGlobals.largeRXByteBufferList.get(i))).append(",");
            } else {
                NEW_CM.append(mainActivity.mGlobals.byteToAsciiChar(mainActivity.mGlobals.largeRXByteBufferList.get(i)));
            }
        }
        mainActivity.mGateway.NET_CURRENT_CM = CURRENT_CM.toString();

        mainActivity.mGateway.NET_RECC_CM = NEW_CM.toString();
        DebugLog.loge("NEW CM: " + mainActivity.mGateway.NET_RECC_CM);
        // The trailing comma has no effect, because String.split drops trailing empty strings:
        // "12,34," gives ["12", "34"]. An empty section gives a one-element list holding "".
        // Arrays.asList returns a fixed-size list.
        mainActivity.mGateway.NET_ED_VALUES = Arrays.asList(ED_READINGS.toString().split(","));
        mainActivity.mGateway.NET_BEST_CHANNELS_VALUES = Arrays.asList(BEST_CHANNELS.toString().split(","));

        for (int i = 0; i < mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.size(); i++) {
            DebugLog.loge(mainActivity.mGateway.NET_BEST_CHANNELS_VALUES.get(i));
        }

        // The network graph is refreshed on the UI thread only when ON_FRAGMENT_FLAG is 13. On
        // other screens the values stay in mGateway until that fragment reads them.
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 13) {
            MainActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DebugLog.loge("Updating Graph");
                    mainActivity.FRAGMENT_NETWORK.updateData();

                }
            });
        }
    }
}
