/*
 * Builds byte packets for the mini machines and the gateway, and sends them through
 * mainActivity.bluetoothService once firmware and target checks pass. Callers enter through
 * sendNewPacket or sendPacketForFlurryTarget. These fill the shared PACKET_BASIC or PACKET_LARGE
 * buffers through temp_packet; for the BOXBIRDS and TEAMFLURRY games on fragment 23 they instead
 * build one large packet per machine and store it in FiStandAutoPlayFragment.boxBirdTargetList.
 * Packets go either straight to finalSendPacket or through Handler tasks on the UI thread, spaced
 * in 60 ms steps, each task holding its own array. finalSendPacket checks each packet's command
 * byte, firmware versions and targeted machines, and can show a dialog instead of sending. Calls
 * share state: the buffers, the running delay, the last target ID, and static lists and shuffle
 * singletons read from the fragments.
 */
package com.telrilin.cqmini;

import android.database.Cursor;
import android.os.Handler;

import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FlurryTargetModel;
import com.telrilin.cqmini.DataModels.MiniBunkerPresentationDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.presentations.PresentationSingleDataModel;
import com.telrilin.cqmini.Fragments.FiStandAutoPlayFragment;
import com.telrilin.cqmini.Fragments.FiStandGameDetailsFragment;
import com.telrilin.cqmini.Fragments.FiStandMenuSetupFragment;
import com.telrilin.cqmini.Fragments.TrapSkillLevelSetupFragment;
import com.telrilin.cqmini.Fragments.field.details.ControlZoneFragment;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.utils.DataUtils;
import com.telrilin.cqmini.utils.MachinesShuffleUtils;
import com.telrilin.cqmini.utils.ZoneShuffleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Holds one MainActivity and works through its mGlobals, machinesManager, mGateway and fragment
 * fields; the byte helpers used here (highByte, lowByte, map, intToUnsignedByte, byteToInt, word)
 * all come from mGlobals. A build leaves its bytes in PACKET_BASIC or PACKET_LARGE and the
 * following send reads them, so a build and its send must run as one sequence with no other build
 * on the same instance in between.
 */
public class BluetoothPacketBuilder {
    private MainActivity mainActivity;
    private DBGamesHelper dbHelper;

    /**
     * Snapshot of boxBirdTargetList taken before customPacketGenerationForGames rebuilds that
     * list. Its rotate, roll and tilt values become the old values that the random setters compare
     * new draws against. Entries are appended with addAll, and the lookup stops at the first entry
     * whose machine ID matches.
     */
    ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();

    /**
     * Starts the running send delay at zero. Both custom packet generators assign a fresh
     * DBGamesHelper built with the activity before they query, so their queries do not use the
     * helper created here.
     */
    public BluetoothPacketBuilder(MainActivity act) {
        dbHelper = new DBGamesHelper(mainActivity);
        _timeDelay_PacketSend = 0;
        mainActivity = act;
    }

    /**
     * Running delay in milliseconds for queued sends. sendNewPacket resets it to -60 before a
     * multi-target loop, so the first +60 step lands on 0. The fragment 23 paths and
     * sendPacketForFlurryTarget only add to it, so it keeps growing across calls on the same
     * builder.
     */
    private int _timeDelay_PacketSend;
    /**
     * Mini ID of the packet most recently requested. finalSendPacket reads it when it runs, not
     * when the packet was queued, and uses it only for command 221 (0xDD), whose packets carry no
     * address bytes.
     */
    private int thisPacketMiniID = 0;
    /**
     * Scratch list that the large-packet builders append to. addThrowIDByteForTTTnoThrowCMDs
     * appends to the same list, so it must be called while a build is in progress, before the list
     * is copied into PACKET_LARGE.
     */
    private ArrayList<Byte> temp_packet = new ArrayList<Byte>();
    /**
     * Whether the latest sendNewPacket call asked for a basic packet. sendTargetCheck reads it,
     * together with PACKET_BASIC[1], to decide whether to hold back its dialogs.
     */
    private boolean _isBasicPacket = false;
    /**
     * Fixed four-byte buffer reused by every basic packet: header, command, address high, address
     * low. Because it is shared, delayed senders clone it before they queue a task.
     */
    private final byte[] PACKET_BASIC = new byte[]{0,0,0,0};
    /**
     * Large packet of the latest build. Each build assigns a new array rather than writing into
     * the old one, so arrays already stored in boxBirdTargetList or returned to a queued send keep
     * their bytes.
     */
    private byte[] PACKET_LARGE;

    /**
     * Sends the shared basic buffer at once, without copying it. sendNewPacket uses it only for
     * IDs 253 and 254, whose address bytes buildBasicPacket has already written.
     */
    private void sendBasicPacket() {
        if(mainActivity.mGlobals.DEBUG_TX) {
            mainActivity.mGlobals.debugPacketBytes("TX_B:", PACKET_BASIC, 1);
        }

        finalSendPacket(PACKET_BASIC, false);
    }

    /**
     * Sends the shared large buffer at once, without copying it. It is reached only from the ID
     * 253/254 branch of sendNewPacket, right after the build.
     */
    private void sendLargePacket() {
        if(mainActivity.mGlobals.DEBUG_TX) {
            mainActivity.mGlobals.debugPacketBytes("TX_L:", PACKET_LARGE, 1);
        }

        finalSendPacket(PACKET_LARGE, false);
    }

    /**
     * Every transmission passes through here. The command is read from byte 1 and the target ID is
     * chosen. The firmware table then decides whether the command may go out. If it may, the
     * packet is sent and the network-test counters are updated; if not, a too-old dialog opens.
     * isForFlurry lets command 103 skip the in-position checks and the version test that otherwise
     * apply to it.
     */
    private void finalSendPacket(byte[] pckt, boolean isForFlurry) {
        // Result code of the firmware check: 1 means send, 2 means gateway too old, 3 means mini
        // too old. A command byte that matches no case keeps 4, which the final switch ignores, so
        // the packet is dropped without a dialog. For example, command 3 appears in no case list,
        // so it is never transmitted from here.
        int FW_PERMISSION_OK = 4;
        int thisPacket_targetMiniID = thisPacketMiniID;

        // Bytes 2-3 hold the mini address for every command except 221 (0xDD), whose packets have
        // no address bytes; for that command the builder's last target ID is used instead.
        if(mainActivity.mGlobals.byteToInt(pckt[1]) != 221)
            thisPacket_targetMiniID = mainActivity.mGlobals.word(pckt[2],pckt[3]);

        // Version text passed to the mini-too-old dialog. The M prefix goes with the mini checks
        // and the G prefix with the gateway checks.
        String needFW_permission = "1.0.0";
        switch(mainActivity.mGlobals.byteToInt(pckt[1])) {

            // These commands pass the firmware check with no version test. They still have to pass
            // the target check below.
            case 1: case 2: case 4: case 5: case 7: case 9: case 10: case 11:
            case 12: case 13: case 14: case 17: case 21: case 32: case 33: case 34:
            case 35: case 36: case 38: case 81: case 85: case 100: case 101: case 102:
            case 136: case 153:
            case 161: case 162: case 163: case 164:
            case 176: case 177: case 178: case 179: case 180: case 181:
            case 193: case 197: case 199:
            case 209: case 210:
            case 218:
            case 225: case 226: case 229: case 231: case 232: case 233:
            case 250: case 251: case 252: case 253: case 254:

                FW_PERMISSION_OK = 1;
                needFW_permission = "1.0.0";
                break;
            // ALL G TO P COMMANDS
            case 6:
            case 49: case 50:
            case 52: case 53: case 54: case 55:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 4, 1, thisPacket_targetMiniID)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 3;
                needFW_permission = "M3.4.1";
                break;

            // SPECIFIC G to P COMMANDS
            case 65:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 6, 1, thisPacket_targetMiniID)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 3;
                needFW_permission = "M3.6.1";
                break;
            case 66: case 67:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 7, 1, thisPacket_targetMiniID)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 3;
                needFW_permission = "M3.7.1";
                break;
            // Both the mini and the gateway must be new enough. If either fails the result is 3,
            // so the mini dialog is shown even when only the gateway is behind.
            case 82: case 83:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 2, thisPacket_targetMiniID)
                                &&
                                mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 5, 2)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 3;
                needFW_permission = "M3.8.2 | G3.5.2";
                break;
            // Command 103 (0x67). Flurry packets break out at once with permission 1. For other
            // packets whose mini firmware is newer than 3.8.1, the mini's in-position state
            // decides whether to start the next command, or to alert and return without sending.
            // Non-flurry packets that do not return have no break, so they fall into case 104,
            // whose version check sets the permission code.
            case 103:
                if(isForFlurry) {
                    FW_PERMISSION_OK = 1;
                    needFW_permission = "1.0.0";
                    break;
                } else {
                    if (
                            mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, thisPacket_targetMiniID)
                    ) {
                        // When the TX throw ID is 1, the value the counter restarts at after
                        // passing 100 in addThrowIDByteForTTTnoThrowCMDs, the command starts
                        // without looking at the mini's readiness.
                        if (mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).M_IN_POSITION_THROW_ID_TX == 1) {
                            mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).beginNextG2PCommand(pckt);
                        } else if (mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).M_IN_POSITION_RECEIVED_FIRST_RESPONSE) {
                            // After the mini's first response, a new command starts only when the
                            // mini reports in position and ready. Otherwise a status update is
                            // requested, an alert is raised and the method returns, so this packet
                            // is not sent.
                            if (mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).M_IN_POSITION_AND_READY) {
                                mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).beginNextG2PCommand(pckt);
                            } else {
                                //     alert+retry not ready!
                                mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).requestG2PStatusUpdate(thisPacket_targetMiniID);
                                mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).alertForMiniNotReady(0);
                                return;
                            }
                        } else {
                            // Before any first response, the throw stage decides what happens.
                            // Stage 0 starts the command. Stage 1 lets the packet continue without
                            // starting one. Stage 2 alerts and drops the packet. Stage 3 starts
                            // the command. Any other stage requests a status update, alerts and
                            // drops the packet.
                            switch (mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).M_IN_POSITION_THROW_STAGE) {
                                case 0: // FIRST PRESENTATION COMMAND
                                    mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).beginNextG2PCommand(pckt);
                                    break;
                                case 1: // WAITING FOR FIRST CONNECTION
                                    break;
                                case 2: // HALTED DUE TO INCORRECT ID RETURNED
                                    mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).alertForMiniNotReady(2);
                                    return;
                                case 3: // READY FOR COMMAND
                                    if (mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).M_IN_POSITION_THROW_ID_RX == mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).M_IN_POSITION_THROW_ID_TX) {
                                        mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).beginNextG2PCommand(pckt);
                                    } else {
                                        mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).beginNextG2PCommand(pckt);
                                    }
                                    break;
                                default: // ERROR; RETRY POSITION
                                    //     alert+retry not ready!
                                    mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).requestG2PStatusUpdate(thisPacket_targetMiniID);
                                    mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).alertForMiniNotReady(0);
                                    return;
                            }
                        }
                        // The packet is recorded on the mini for every path that did not return,
                        // stage 1 included, before control falls into case 104.
                        mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).M_IN_CURRENT_PCKT = pckt;
                    }
                }
            // Reached both for command 104 and by fall-through from non-flurry 103. If the mini is
            // older than 3.8.1, the result is 3 and the dialog names M3.8.1.
            case 104:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, thisPacket_targetMiniID)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 3;
                needFW_permission = "M3.8.1";
                break;

            // ALL GATEWAY COMMANDS
            case 165: case 215: case 217: case 219: case 220: case 228:
                // Gateway-only checks give 2 on failure. That opens dialog_gateway_too_old, which
                // receives no version text.
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 0, 2)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 2;
                needFW_permission = "G3.0.2";
                break;
            case 166:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 1, 0)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 2;
                needFW_permission = "G3.0.2";
                break;
            case 183:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 4, 1)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 2;
                needFW_permission = "G3.4.1";
                break;
            // The mini is checked first. If it is older than 3.2.3 the result is 3 and the gateway
            // is not checked; otherwise the gateway version decides between 1 and 2.
            case 200:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 2, 3, thisPacket_targetMiniID)
                ) {
                    if (
                            mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 1, 0)
                    )
                        FW_PERMISSION_OK = 1;
                    else
                        FW_PERMISSION_OK = 2;
                    needFW_permission = "G3.1.0";
                }
                else {
                    FW_PERMISSION_OK = 3;
                    needFW_permission = "M3.2.3";
                }
                break;
            case 221: case 222:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 1, 1)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 2;
                needFW_permission = "G3.1.1";
                break;
            case 230:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(2, 9, 10)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 2;
                needFW_permission = "G2.9.10";
                break;

            // SPECIFIC G to P COMMANDS
            case 999:
                if (
                        mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 2, 3, thisPacket_targetMiniID)
                )
                    FW_PERMISSION_OK = 1;
                else
                    FW_PERMISSION_OK = 3;
                needFW_permission = "M3.2.3";
                break;
        }

        // Command 165 is let through while ON_FRAGMENT_FLAG is 0, whatever result the gateway
        // check gave.
        if (mainActivity.mGlobals.byteToInt(pckt[1]) == 165 && mainActivity.mGlobals.ON_FRAGMENT_FLAG == 0)
            FW_PERMISSION_OK = 1;


        switch(FW_PERMISSION_OK) {
            case 1:
                // Fragment 7 sends without calling sendTargetCheck; elsewhere that check must
                // pass, and it may show a dialog. The send is skipped without notice when
                // bluetoothService is null.
                if(mainActivity.mGlobals.ON_FRAGMENT_FLAG == 7 || sendTargetCheck(thisPacket_targetMiniID)) {
                    DebugLog.log(" before bluetooth mini id"+ thisPacket_targetMiniID);
                    DebugLog.log(" bluetooth packet "+ pckt);
                    if (mainActivity.bluetoothService != null) {
                        mainActivity.bluetoothService.send(pckt);
                    }
                }
                // The network-test count runs whenever the target is a connected mini, even if the
                // target check above held the packet back. Test 1, 2 or 3 with its matching
                // command (136, 21 or 177) adds one to the value under key index 0, 8 or 16 of
                // XBEE_TEST_VALUES_MAP_KEYS. For example, test 2 with command 21 raises the value
                // under XBEE_TEST_VALUES_MAP_KEYS[8] by one.
                if(mainActivity.machinesManager.hasConnectedMachineById(thisPacket_targetMiniID)) {
                    // XBEE TEST---POSITION IN ARRAY 0,8,16
                    int APP_TX_Counter_Index = -1;
                    int currentTXCounter = 0;
                    switch(mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).NETWORK_CURRENT_TEST) {
                        case 1: if(mainActivity.mGlobals.byteToInt(pckt[1]) == 136) { APP_TX_Counter_Index = 0; currentTXCounter++; }; break;
                        case 2: if(mainActivity.mGlobals.byteToInt(pckt[1]) == 21) { APP_TX_Counter_Index = 8;  currentTXCounter++; }; break;
                        case 3: if(mainActivity.mGlobals.byteToInt(pckt[1]) == 177) { APP_TX_Counter_Index = 16;  currentTXCounter++; }; break;
                    }
                    if(APP_TX_Counter_Index > -1) {
                        currentTXCounter = mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).XBEE_TEST_VALUES.get(mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).XBEE_TEST_VALUES_MAP_KEYS[APP_TX_Counter_Index])+1;
                        mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).XBEE_TEST_VALUES.put(mainActivity.machinesManager.getConnectedMachineById(thisPacket_targetMiniID).XBEE_TEST_VALUES_MAP_KEYS[APP_TX_Counter_Index], currentTXCounter);
                    }
                }
                break;
            case 2:
                mainActivity.mGlobals.dialog_gateway_too_old();
                break;
            case 3:
                mainActivity.mGlobals.dialog_mini_too_old(thisPacket_targetMiniID, needFW_permission);
                break;
        }
    }

    /**
     * Decides whether a packet for targetMini may be sent, and shows a dialog when it may not. ID
     * 253 passes whenever the gateway is connected. Any other case needs at least one connected
     * mini: then ID 254 passes, and other IDs also need at least one targeted mini. When DEBUG_TX
     * is set, the result is logged.
     */
    private boolean sendTargetCheck(int targetMini) {
        boolean okToSend = false;
        if(mainActivity.mGateway.isConnected && targetMini == 253)
            okToSend = true;
        else    if(mainActivity.machinesManager.getConnectedMachinesCount() >= 1) {
            if(targetMini == 254) {
                //	BROADCAST MESSAGE CHECK
                okToSend = true;
            } else {
                if(mainActivity.machinesManager.getTargetMachinesCount() >= 1) {
                    okToSend = true;
                } else {
                    // The dialogs are held back for basic command 33. The test reads the builder's
                    // current fields, not the packet being sent, so a delayed send sees whatever
                    // the latest call left there.
                    if(!_isBasicPacket || PACKET_BASIC[1] != 33) {
                        mainActivity.mGlobals.dialog_need_minis_targeted();
                    }
                }
            }
        } else	{
            if(!_isBasicPacket || PACKET_BASIC[1] != 33) {
                mainActivity.mGlobals.dialog_need_minis_connection();
            }
        }

        if (mainActivity.mGlobals.DEBUG_TX)
            DebugLog.loge("BLE-TX-"+ okToSend);

        return okToSend;
    }

    /**
     * Draws a rotation in the zone's range. If DataUtils reports that the draw is not varied
     * enough from the old rotation, it redraws up to ten times, but only when the range limits
     * themselves pass the same DataUtils test. If no redraw passes, the last draw is kept; if the
     * range fails the test, the first draw is kept.
     */
    private void setRandomRotateValue(FieldSetupControlZoneDataModel currentZone, BoxBirdTargetDataModel targetDataModel) {
        int minValue = getMinRotateValueFromFieldSetup(currentZone);
        int maxValue = getMaxRotateValueFromFieldSetup(currentZone);
        int randomRotationValue = DataUtils.generateRandomInt(minValue, maxValue);

        int oldVal = targetDataModel.getOldRotate();
        if(!DataUtils.isRotationValuesInNecessaryVariety(oldVal, randomRotationValue)) {
            boolean shouldGetRandomValueAgain = DataUtils.isRotationValuesInNecessaryVariety(minValue, maxValue);
            if (shouldGetRandomValueAgain) {
                for (int i = 0; i < 10; i++) {
                    randomRotationValue = DataUtils.generateRandomInt(minValue, maxValue);
                    boolean isTheValueInsuccessfulVariety =
                            DataUtils.isRotationValuesInNecessaryVariety(oldVal, randomRotationValue);
                    if (isTheValueInsuccessfulVariety) break;
                }
            }
        }
        targetDataModel.setRotate(randomRotationValue);
    }

    /**
     * Draws a roll in the zone's range and redraws up to ten times while it equals the old roll. A
     * range with min equal to max skips the retries: for example, min = max = 5 with an old roll
     * of 5 keeps 5. If all ten redraws match, the last one is kept.
     */
    private void setRandomRollValue(FieldSetupControlZoneDataModel currentZone,
                                    BoxBirdTargetDataModel targetDataModel) {
        int minValue = getMinRollValueFromFieldSetup(currentZone);
        int maxValue = getMaxRollValueFromFieldSetup(currentZone);
        int randomRollValue = DataUtils.generateRandomInt(minValue, maxValue);
        int oldVal = targetDataModel.getOldRoll();
        if(oldVal == randomRollValue && minValue != maxValue) {
            for(int i = 0; i < 10; i++) {
                randomRollValue = DataUtils.generateRandomInt(minValue, maxValue);
                if(oldVal != randomRollValue) break;
            }
        }
        targetDataModel.setRoll(randomRollValue);
    }

    /**
     * Applies the same retry rule as the roll setter to tilt, comparing against getOldTilt.
     */
    private void setRandomTiltValue(FieldSetupControlZoneDataModel currentZone,
                                    BoxBirdTargetDataModel targetDataModel) {
        int minValue = getMinTiltValueFromFieldSetup(currentZone);
        int maxValue = getMaxTiltValueFromFieldSetup(currentZone);
        int randomTiltValue = DataUtils.generateRandomInt(minValue, maxValue);
        int oldVal = targetDataModel.getOldTilt();
        if(oldVal == randomTiltValue && minValue != maxValue) {
            for(int i = 0; i < 10; i++) {
                randomTiltValue = DataUtils.generateRandomInt(minValue, maxValue);
                if(oldVal != randomTiltValue) break;
            }
        }
        targetDataModel.setTilt(randomTiltValue);
    }

    /**
     * Only zones in mode TZ or NTZ supply their own limits, parsed from the zone's start and end
     * strings; any other mode gets the default. A non-numeric string makes Integer.parseInt throw
     * NumberFormatException, and a null mode throws when equals is called on it.
     */
    private int getMinRotateValueFromFieldSetup(
            FieldSetupControlZoneDataModel currentZone) {
        int minValue = 0;
        if(currentZone.getMode().equals("TZ")
                || currentZone.getMode().equals("NTZ")) {
            minValue = Integer.parseInt(currentZone.getRotateStart());
        }
        return minValue;
    }

    /**
     * The default upper rotation limit is 359, paired with the default lower limit of 0 above. TZ
     * and NTZ zones replace it with their parsed rotate end.
     */
    private int getMaxRotateValueFromFieldSetup(
            FieldSetupControlZoneDataModel currentZone) {
        int maxValue = 359;
        if(currentZone.getMode().equals("TZ")
                || currentZone.getMode().equals("NTZ")) {
            maxValue = Integer.parseInt(currentZone.getRotateEnd());
        }
        return maxValue;
    }

    /**
     * The default roll range of -30 to 30 matches the source range the packet builders pass to map
     * when they turn roll into a byte.
     */
    private int getMinRollValueFromFieldSetup(
            FieldSetupControlZoneDataModel currentZone) {
        int minValue = -30;
        if(currentZone.getMode().equals("TZ")
                || currentZone.getMode().equals("NTZ")) {
            minValue = Integer.parseInt(currentZone.getRollStart());
        }
        return minValue;
    }

    private int getMaxRollValueFromFieldSetup(
            FieldSetupControlZoneDataModel currentZone) {
        int maxValue = 30;
        if(currentZone.getMode().equals("TZ")
                || currentZone.getMode().equals("NTZ")) {
            maxValue = Integer.parseInt(currentZone.getRollEnd());
        }
        return maxValue;
    }

    /**
     * The default tilt range of 40 to 60 matches the source range used when mapping tilt into a
     * packet byte.
     */
    private int getMinTiltValueFromFieldSetup(
            FieldSetupControlZoneDataModel currentZone) {
        int minValue = 40;
        if(currentZone.getMode().equals("TZ")
                || currentZone.getMode().equals("NTZ")) {
            minValue = Integer.parseInt(currentZone.getTiltStart());
        }
        return minValue;
    }

    private int getMaxTiltValueFromFieldSetup(
            FieldSetupControlZoneDataModel currentZone) {
        int maxValue = 60;
        if(currentZone.getMode().equals("TZ")
                || currentZone.getMode().equals("NTZ")) {
            maxValue = Integer.parseInt(currentZone.getTiltEnd());
        }
        return maxValue;
    }

    /**
     * Schedules one flurry packet per call. The delay grows by 60 ms on every call on this builder;
     * Globals.sendFlurryBLEPacket makes a new builder per target, so each goes out 60 ms after its
     * call. Sends only on fragment 23 with the gateway connected.
     */
    public void sendPacketForFlurryTarget(byte inst, FlurryTargetModel target,
                                          boolean isCustomGameFlurry) {
        // Recorded as the fallback ID for finalSendPacket; the packet itself carries the machine
        // ID in bytes 2-3.
        thisPacketMiniID = target.getMachineId();
        // Cleared so that sendTargetCheck does not hold back its dialogs for this packet.
        _isBasicPacket = false;
        if (mainActivity.mGateway.isConnected) {
            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 23) {
                // Built now, while the target's values are current; the array returned is the one
                // the delayed task sends.
                byte[] packetData = generatePacketDataForFlurry(inst, target);
                _timeDelay_PacketSend += 60;
                // For a target that fires, the clay count is updated on the UI thread, except in a
                // custom-game flurry.
                if (target.isShouldFire() && !isCustomGameFlurry) {
                    mainActivity.runOnUiThread(() -> {
                        FiStandAutoPlayFragment
                                .updateClayCountByMachine(target.getMachineId());
                    });
                }
                // Copied to a local so the task keeps this call's delay while the field goes on
                // changing; the lambda can only capture an effectively final local.
                int _timeDelay = _timeDelay_PacketSend;
                mainActivity.runOnUiThread(() -> {
                    // The Handler is created inside runOnUiThread so that it binds to the main
                    // thread's Looper, which the no-argument Handler constructor needs on its
                    // calling thread.
                    new Handler().postDelayed(() -> finalSendPacket(packetData, true),
                            _timeDelay);
                });
            }
        } else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 0 && !mainActivity.mGlobals.IS_OFFLINE_MODE) {
            // Without a gateway connection, nothing is built or sent; a dialog appears unless
            // ON_FRAGMENT_FLAG is 0 or the app is in offline mode.
            mainActivity.mGlobals.dialog_need_gateway_connection();
        }
    }

    /**
     * Builds the packet for inst into the shared PACKET_BASIC or PACKET_LARGE, then routes it by
     * target and fragment. Delayed sends copy the buffer when they are queued, so a later build
     * does not change them.
     */
    public void sendNewPacket(byte inst, int targetMiniID, boolean isBasicPacket,
                              boolean isComplete,
                              MiniBunkerPresentationDataModel miniBunkerPresentationData) {

        // This switch only writes debug log lines for commands 0x04, 0x64 and 0x67 and has no
        // other effect.
        switch (inst) {
            case 0x04:
                DebugLog.log("Fire Mini: " + targetMiniID);
                break;
            case 0x64:
                DebugLog.log("TTT Mini: " + targetMiniID);
                break;
            case 0x67:
                DebugLog.log("G2P Mini: " + targetMiniID);
                break;
        }

        // Both fields are read later by finalSendPacket and sendTargetCheck, including from tasks
        // that run after this call has returned.
        thisPacketMiniID = targetMiniID;
        _isBasicPacket = isBasicPacket;
        //  CHECK FOR GATEWAY CONNECTION. PERFORM PACKET BUILD.
        if (mainActivity.mGateway.isConnected) {
            // Basic builds ignore isComplete and the presentation data; their header byte is fixed
            // at 1.
            if (isBasicPacket)
                buildBasicPacket(inst, targetMiniID);
            else {
                // On fragment 23 in BOXBIRDS or TEAMFLURRY, the build depends on command and game.
                // For 0x04 and 0x64, BOXBIRDS builds one large packet, while TEAMFLURRY loads
                // per-machine packets from the competition-mode table, with targetMiniID passed as
                // the competition-mode ID. For other commands, BOXBIRDS draws new per-machine
                // positions and TEAMFLURRY again loads from the table.
                if ((Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) &&
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG == 23) {
                    if (0x04 == inst || 0x64 == inst) {
                        if (Globals.GameType.equals(Globals.BOXBIRDS))
                            buildLargePacket(isComplete, inst, targetMiniID,
                                    miniBunkerPresentationData);
                        else
                            customPacketGenerationForFlurryGames(inst, isComplete, targetMiniID);
                    } else {
                        if (Globals.GameType.equals(Globals.BOXBIRDS))
                            customPacketGenerationForGames(inst, isComplete);
                        else
                            customPacketGenerationForFlurryGames(inst, isComplete, targetMiniID);

                    }
                } else
                    buildLargePacket(isComplete, inst, targetMiniID,
                            miniBunkerPresentationData);
            }


            //  CHECK FOR MINI CONNECTION. SEND PACKET.
            if (targetMiniID == 253 || targetMiniID == 254) {
                // IDs 253 and 254 skip the per-mini routing and send the shared buffer straight
                // away, with no copy and no delay.
                if (isBasicPacket)
                    sendBasicPacket();
                else
                    sendLargePacket();
            } else {
                // Commands 0x24 and 0x26 are first sent to targetMiniID with a delay of -20.
                // Handler clamps a negative delay to zero, so they go out as soon as the UI thread
                // runs the task. Command 0x15 passes the outer test but matches neither inner
                // test. The branches below can send 0x24 a second time.
                if (mainActivity.mGlobals.byteToInt(inst) == 0x24 ||
                        mainActivity.mGlobals.byteToInt(inst) == 0x26 ||
                        mainActivity.mGlobals.byteToInt(inst) == 0x15) {
                    if (mainActivity.mGlobals.byteToInt(inst) == 0x24)
                        sendPacket(isBasicPacket, targetMiniID, -20);

                    if (mainActivity.mGlobals.byteToInt(inst) == 0x26)
                        sendPacket(isBasicPacket, targetMiniID, -20);
                }
                // On these fragments the packet goes to the one target mini. The exception is
                // BOXBIRDS or TEAMFLURRY on fragment 23, which send the per-machine packets stored
                // in boxBirdTargetList.
                if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 18 ||
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG == 23 ||
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG == 16 ||
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21 ||
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG == 27 ||
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG == 22 ||
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG == 28 ||
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG == 32) {
                    if ((Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) &&
                            mainActivity.mGlobals.ON_FRAGMENT_FLAG == 23) {
                        if (0x04 == inst || 0x64 == inst) {
                            // For 0x04 and 0x64, TEAMFLURRY sends each stored packet 60 ms after
                            // the previous one and counts a clay for each machine. BOXBIRDS sends
                            // only the single packet built above, and only when that mini is
                            // connected; otherwise it shows a toast.
                            if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                                for (BoxBirdTargetDataModel boxData : FiStandAutoPlayFragment.boxBirdTargetList) {
                                    _timeDelay_PacketSend += 60;
                                    FiStandAutoPlayFragment.updateClayCountByMachine(boxData.getMachineID());
                                    sendPacketWithPacketData(boxData.getPacketData(), _timeDelay_PacketSend);
                                }
                            } else if (mainActivity.machinesManager.hasConnectedMachineById(targetMiniID)) {
                                DebugLog.logi(" sendpacket " + targetMiniID);
                                sendPacket(isBasicPacket, targetMiniID, -20);
                            } else
                                mainActivity.mGlobals.toast("Mini " + targetMiniID + " not found");
                        } else {
                            if (Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) {
                                for (BoxBirdTargetDataModel boxData : FiStandAutoPlayFragment.boxBirdTargetList) {
                                    // Other commands space the stored packets 120 ms apart. For
                                    // example, if the running delay is 0, three entries go out at
                                    // 120, 240 and 360 ms.
                                    _timeDelay_PacketSend = _timeDelay_PacketSend + (60 * 2);
                                    sendPacketWithPacketData(boxData.getPacketData(), _timeDelay_PacketSend);
                                }
                            }
                        }
                    } else {
                        //  send to single mini
                        if (mainActivity.machinesManager.hasConnectedMachineById(targetMiniID)) {
                            DebugLog.logi(" sendpacket " + targetMiniID);
                            sendPacket(isBasicPacket, targetMiniID, -20);
                        } else
                            mainActivity.mGlobals.toast("Mini " + targetMiniID + " not found");
                    }
                } else {
                    // On the remaining fragments the packet goes to every targeted connected mini
                    // in turn; with no targeted mini it goes nowhere.
                    if (mainActivity.machinesManager.getTargetMachinesCount() >= 1) {
                        // Reset to -60 so that the first += 60 gives 0. With three targeted minis
                        // the packets leave at 0, 60 and 120 ms. The name-change path sends at
                        // -60, which Handler treats as no delay.
                        _timeDelay_PacketSend = -60;

                        // A pending name change goes only to machineNameTargetID. The flag is
                        // cleared so the next call takes the broadcast path.
                        if (mainActivity.mGlobals.isForMachineNameChange) {
                            mainActivity.mGlobals.isForMachineNameChange = false;

                            sendPacket(isBasicPacket, mainActivity.mGlobals.machineNameTargetID,
                                    _timeDelay_PacketSend);

                        } else {
                            List<String> tempRemoveList;
                            List<String> tempAddList;
                            List<String> union = new ArrayList<>();
                            // On fragment 4, only minis whose names appear in
                            // TTTBuilder.tempActiveThrowZone receive the packet; union is a copy
                            // of those names.
                            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 4) {
                                new TTTBuilder(mainActivity);
                                tempRemoveList = new ArrayList<String>
                                        ();
                                tempAddList = new ArrayList<String>();
                                List<String> tempActualMachinesList = new ArrayList<String>();
                                if (TTTBuilder.tempActiveNoThrowZone != null) {
                                    for (FieldSetupControlZoneDataModel data :
                                            TTTBuilder.tempActiveNoThrowZone) {
                                        tempRemoveList.add(data.getMachineName());

                                    }
                                }

                                if (TTTBuilder.tempActiveThrowZone != null) {
                                    for (FieldSetupControlZoneDataModel data :
                                            TTTBuilder.tempActiveThrowZone) {
                                        tempAddList.add(data.getMachineName());

                                    }
                                }

                                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {

                                    if (MainActivity.instance.machinesManager.isMachineTargeted(
                                            mini.getID())) {
                                        tempActualMachinesList.add(mini.getName());
                                    }
                                }
                                union = new ArrayList<>(tempAddList);
                            }

                            // Walks the connected minis in machinesManager order. Only targeted
                            // minis advance the delay, so untargeted minis leave no gaps in the
                            // timing.
                            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                                if (MainActivity.instance.machinesManager.isMachineTargeted(
                                        mini.getID())) {

                                    _timeDelay_PacketSend += 60;
                                    if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 4) {
                                        if (union.size() > 0) {
                                            for (int temp = 0; temp < union.size(); temp++) {
                                                // A name listed twice in union sends the packet
                                                // twice to that mini, both copies with the same
                                                // delay.
                                                if (union.get(temp).equals(mini.getName())) {
                                                    sendPacket(isBasicPacket, mini.getID(), _timeDelay_PacketSend);

                                                }
                                            }
                                        }

                                    } else {
                                        // On fragments other than 4, command 0x26 is not sent to
                                        // each targeted mini; it went only to targetMiniID earlier
                                        // in this method.
                                        if (mainActivity.mGlobals.byteToInt(inst) != 0x26)
                                            sendPacket(isBasicPacket, mini.getID(),
                                                    _timeDelay_PacketSend);
                                    }
                                }
                            }
                        }
                    } else {
                        // With no targeted mini, the check runs only for its dialog, and its
                        // result is not used.
                        sendTargetCheck(targetMiniID);
                    }
                }
            }
        } else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 0 && !mainActivity.mGlobals.IS_OFFLINE_MODE) {
            mainActivity.mGlobals.dialog_need_gateway_connection();
        }
    }



    /**
     * Builds the flurry packet: 0x01, inst, address high, address low, rotation high, rotation
     * low, mapped roll and mapped tilt, which is eight bytes, plus a ninth throw-ID byte for
     * command 103 when the machine is connected. The header here is 0x01 in every case, while
     * buildLargePacket chooses 0x00 or 0x01 from isComplete.
     */
    private byte[] generatePacketDataForFlurry(byte inst, FlurryTargetModel target) {
        // A new list for each build, so bytes from an earlier packet cannot carry over.
        temp_packet = new ArrayList<>();
        //  HEADER
        temp_packet.add((byte) 0x01);
        temp_packet.add(inst);
        //  ADDRESS
        temp_packet.add(mainActivity.mGlobals.highByte(target.getMachineId()));
        temp_packet.add(mainActivity.mGlobals.lowByte(target.getMachineId()));

        //  POSITIONS
        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.
                highByte(target.getRotate())));

        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.
                lowByte(target.getRotate())));

        // Roll is passed to map with source range -30 to 30 and target range 1 to 255, and tilt
        // with 40 to 60 and 1 to 255. These are the same ranges the field-setup defaults use.
        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                (mainActivity.mGlobals.map(target.getRoll(), -30,
                        30,1,255)));

        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                (mainActivity.mGlobals.map(target.getTilt(), 40,
                        60,1,255)));

        //  THROW ID
        if(mainActivity.mGlobals.byteToInt(inst) == 103) {
            // 103 is 0x67, so flurry move commands get a throw ID like other 0x67 packets. The
            // mini's TX counter advances even though finalSendPacket skips the in-position checks
            // for flurry packets.
            addThrowIDByteForTTTnoThrowCMDs(target.getMachineId());
        }

        //  TEMP BYTESTREAM TO LARGE PACKET
        PACKET_LARGE = new byte[temp_packet.size()];
        // Unboxes the list into a fresh array assigned to PACKET_LARGE. That array is returned, so
        // a later build that replaces PACKET_LARGE does not change the packet already queued.
        int i = 0;
        for (Byte b : temp_packet) {
            PACKET_LARGE[i++] = b.byteValue();
        }

        PACKET_LARGE[2] = mainActivity.mGlobals.highByte(target.getMachineId());
        PACKET_LARGE[3] = mainActivity.mGlobals.lowByte(target.getMachineId());

        return PACKET_LARGE;
    }

    /**
     * Loads the rows of competition mode compModeID for the active player. It replaces
     * boxBirdTargetList with one entry per row and builds a large packet per row from the row's
     * rotate, roll and tilt. buildLargePacketWithMiniROLROTTILT attaches each packet to the entry
     * with the matching machine ID. With no rows, the list and buffers are left as they were.
     */
    private void customPacketGenerationForFlurryGames(byte inst, boolean isComplete,
                                                      int compModeID) {
        dbHelper = new DBGamesHelper(mainActivity);
        // The last active player in playerArrayListAutoPlay wins; when none is active, the query
        // uses player ID 0.
        int playerID = 0;
        for (PlayersDataModel player :
                FiStandAutoPlayFragment.playerArrayListAutoPlay) {
            if (player.isActivePlayer()) {
                playerID = player.getID();
            }
        }

        ArrayList<CompetitionModeDataModel> competitionModeRandomList = new ArrayList<>();

        // compModeID is the targetMiniID that sendNewPacket passed in, so here that argument
        // selects a table entry, not a mini.
        Cursor cursor = dbHelper.getCompetitionModeByID(compModeID, playerID);

        // Each column is read as a string and parsed, so a null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int ID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
                    int delay = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Delay")));
                    int SEQ = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SEQ")));
                    int rotate = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Rotate")));
                    int roll = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Roll")));
                    int tilt = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Tilt")));
                    int tempMachineID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineID")));
                    int targetMachineID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TargetMachineID")));

                    CompetitionModeDataModel details = new CompetitionModeDataModel();

                    details.setSEQ(SEQ);
                    details.setRotate(rotate);
                    details.setRoll(roll);
                    details.setTilt(tilt);
                    details.setMachineID(tempMachineID);
                    details.setTargetMachineID(targetMachineID);
                    details.setDelay(delay);
                    details.setID(ID);

                    competitionModeRandomList.add(details);
                } while (cursor.moveToNext());
            }

            // The list is replaced only when at least one row was read, and every row is loaded
            // from the cursor before any packet is built.
            if (competitionModeRandomList.size() > 0) {
                FiStandAutoPlayFragment.boxBirdTargetList.clear();
                for (CompetitionModeDataModel temp : competitionModeRandomList) {
                    BoxBirdTargetDataModel box = new BoxBirdTargetDataModel();
                    box.setMachineID(temp.getMachineID());
                    box.setTargetMachineID(temp.getTargetMachineID());
                    box.setSEQ(temp.getSEQ());
                    box.setShooterID(playerID);
                    // The entry is added before its packet is built, so the builder's final loop
                    // finds it by machine ID and attaches the packet. Rotate, roll and tilt are
                    // not copied onto the entry; they go only into the packet.
                    FiStandAutoPlayFragment.boxBirdTargetList.add(box);

                    DebugLog.log("Random Rotate DB "
                            + temp.getRotate()
                            + " Roll " + temp.getRoll()
                            + " Tilt " + temp.getTilt()
                            + " machineID " + temp.getMachineID()
                            + " SEQ " + temp.getSEQ());
                    buildLargePacketWithMiniROLROTTILT(isComplete, inst,
                            temp.getMachineID(), temp.getRotate(), temp.getRoll(),
                            temp.getTilt());

                    // With isForNoBirdFlurry set, only the first row gets an entry and a packet,
                    // so the list ends with that one entry.
                    if (FiStandAutoPlayFragment.isForNoBirdFlurry)
                        break;
                }
            }
        }
    }

    /**
     * Prepares the next BOXBIRDS throw. With presentations enabled, it replays the stored
     * competition-mode rows of the first sequence. Otherwise it picks the next thrower from the
     * shuffle singletons, gives each set-up machine a random position inside one of its zones, and
     * builds a packet per machine. In both cases the packets end up on the boxBirdTargetList
     * entries, and nextMachineIdToThrow is set with isNextMachineToThrowInPosition cleared.
     */
    private void customPacketGenerationForGames(byte inst, boolean isComplete) {
        dbHelper = new DBGamesHelper(mainActivity);
        int playerID = 0;
        for (PlayersDataModel player :
                FiStandAutoPlayFragment.playerArrayListAutoPlay) {
            if (player.isActivePlayer()) {
                playerID = player.getID();
            }
        }

        // When the selected stand is at or past currentStands, the player after the active one is
        // used, wrapping to the first. For example, with three players and index 1 active, the ID
        // at index 2 is used; with index 2 active, the ID at index 0.
        if (FiStandAutoPlayFragment.playSelectedStandNumber >= FiStandAutoPlayFragment.currentStands) {
            for (int val = 0; val < FiStandAutoPlayFragment.playerArrayListAutoPlay.size(); val++) {
                if (FiStandAutoPlayFragment.playerArrayListAutoPlay.get(val).isActivePlayer()) {
                    // The loop index is advanced here as well as by the for statement, so the
                    // entry right after the active one is not itself tested for being active.
                    val = val + 1;
                    if (FiStandAutoPlayFragment.playerArrayListAutoPlay.size() > val) {
                        playerID = FiStandAutoPlayFragment.playerArrayListAutoPlay.get(val).getID();
                    } else {
                        playerID = FiStandAutoPlayFragment.playerArrayListAutoPlay.get(0).getID();
                    }
                }
            }
        }

        ArrayList<CompetitionModeDataModel> boxBirdsGameCompetitionModeDataList =
                dbHelper.getBoxBirdsGameCompetitionModeData(FiStandGameDetailsFragment.gameID,
                        playerID);
        if (FiStandGameDetailsFragment.trapUsePresentationsVal &&
                boxBirdsGameCompetitionModeDataList.size() > 0) {
            ArrayList<CompetitionModeDataModel> tempBoxBirdsGameCompetitionModeDataList =
                    new ArrayList<>();
            for (CompetitionModeDataModel comp :
                    boxBirdsGameCompetitionModeDataList) {
                // Keeps only the rows whose SEQ equals the first row's SEQ; for example, SEQ
                // values 2, 2, 3 keep the first two rows.
                if (boxBirdsGameCompetitionModeDataList.get(0).getSEQ() == comp.getSEQ()) {
                    tempBoxBirdsGameCompetitionModeDataList.add(comp);
                }
            }
            // The first kept row's target machine becomes the next thrower, and -1 is used when
            // nothing was kept.
            if (!tempBoxBirdsGameCompetitionModeDataList.isEmpty()) {
                FiStandAutoPlayFragment
                        .nextMachineIdToThrow = tempBoxBirdsGameCompetitionModeDataList
                        .get(0).getTargetMachineID();
            } else {
                FiStandAutoPlayFragment.nextMachineIdToThrow = -1;
            }
            FiStandAutoPlayFragment.isNextMachineToThrowInPosition = false;
            if (tempBoxBirdsGameCompetitionModeDataList.size() > 0) {

                FiStandAutoPlayFragment.boxBirdTargetList.clear();
                for (CompetitionModeDataModel temp : tempBoxBirdsGameCompetitionModeDataList) {

                    BoxBirdTargetDataModel box = new BoxBirdTargetDataModel();



                    box.setMachineID(temp.getMachineID());
                    box.setTargetMachineID(temp.getTargetMachineID());
                    box.setSEQ(temp.getSEQ());
                    box.setShooterID(playerID);
                    box.setRotate(temp.getRotate());
                    box.setRoll(temp.getRoll());
                    box.setTilt(temp.getTilt());

                    // As in the flurry loader, the entry is added before its packet is built so
                    // that the packet gets attached to it.
                    FiStandAutoPlayFragment.boxBirdTargetList.add(box);

                    buildLargePacketWithMiniROLROTTILT(isComplete, inst,
                            temp.getMachineID(), temp.getRotate(), temp.getRoll(),
                            temp.getTilt());
                }
            }
        } else {
            // Saves the previous round's entries, with their positions, before the list is
            // cleared; they supply the old values for the random setters below.
            copyBoxBirdTargetList.addAll(FiStandAutoPlayFragment.boxBirdTargetList);
            FiStandAutoPlayFragment.boxBirdTargetList.clear();
            int targetMachineId;
            List<Mini> minisData = MainActivity.instance.machinesManager.getConnectedMachines();
            boolean isPacketWithNoThrow = false;
            List<FieldSetupControlZoneDataModel> allZonesSetups =
                    FiStandAutoPlayFragment.playerControlZones.get(playerID);
            // ready for the first iteration of the loop
            if (MachinesShuffleUtils.getInstance().getShuffledMinisList() == null
                || MachinesShuffleUtils.getInstance().getShuffledMinisList().isEmpty()) {
                // An empty or missing shuffle list marks the first call of a round. The minis are
                // reshuffled, each machine with more than one zone for this player is registered
                // with ZoneShuffleUtils (slots named Empty Slot are skipped), and the first mini
                // becomes the target.
                isPacketWithNoThrow = true;
                MachinesShuffleUtils.getInstance().shuffleMinisWithTimePercentage();
                for (Mini mini : minisData) {
                    String miniName = mini.getName();
                    if(!miniName.equals("Empty Slot")) {
                        ArrayList<FieldSetupControlZoneDataModel> currentMachineZones =
                                getZonesPerMachine(miniName, allZonesSetups);
                        if (currentMachineZones.size() > 1) {
                            ZoneShuffleUtils.getInstance().setInitialMachineZones(miniName,
                                    currentMachineZones);
                        }
                    }
                }
                // Each registered machine's zones are shuffled with the total throw count that
                // MachinesShuffleUtils gives for that machine.
                for (String machineName : ZoneShuffleUtils.getInstance()
                        .getInitialMachineZones()) {
                    ZoneShuffleUtils.getInstance().shuffleMachineZones(machineName,
                            MachinesShuffleUtils.getInstance()
                                    .getTotalThrowsPerMachine(machineName));
                }
            }
            // On later calls the next shuffled mini is the target, falling back to the first mini.
            // If neither exists, the method returns after boxBirdTargetList has already been
            // cleared, which leaves the list empty.
            if (MachinesShuffleUtils.getInstance().getShuffledMinisList() != null
                    && !isPacketWithNoThrow) {
                Mini nextMini = MachinesShuffleUtils.getInstance().getNextMini();
                if (nextMini != null) {
                    targetMachineId = nextMini.getID();
                } else {
                    Mini mini = MachinesShuffleUtils.getInstance().getFirstMini();

                    if(mini == null) return;

                    targetMachineId = mini.getID();
                }
            } else {
                targetMachineId = MachinesShuffleUtils.getInstance().getFirstMini().getID();
            }

            // The target's name, found by ID among the connected minis; it stays empty if the
            // target is no longer connected.
            String machineName = "";
            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                if (mini.getID() == targetMachineId) {
                    machineName = mini.getName();
                }
            }
            if (!isPacketWithNoThrow
                    && !ZoneShuffleUtils.getInstance().getResultMachineZones().isEmpty()) {
                if (ZoneShuffleUtils.getInstance().containsZoneForMachine(machineName)) {
                    ZoneShuffleUtils.getInstance().getNextZone(machineName);

                } else {
                    getZonesPerMachine(machineName, allZonesSetups).get(0);
                }
            } else {
                getZonesPerMachine(machineName, allZonesSetups).get(0);
            }

            // Sets the next thrower and clears its in-position flag before any packet for this
            // round is built.
            FiStandAutoPlayFragment.nextMachineIdToThrow = targetMachineId;
            FiStandAutoPlayFragment.isNextMachineToThrowInPosition = false;




            // Adds one entry per connected mini whose name matches a machine in machineArrayList,
            // each aimed at the same targetMachineId. A mini that matches two set-up machines gets
            // two entries.
            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                for (FiStandMachinesSetupDataModel fieldSetupMachine :
                        FiStandGameDetailsFragment.machineArrayList) {
                    if (fieldSetupMachine.getMachineName().equals(mini.getName())) {
                        BoxBirdTargetDataModel data = new BoxBirdTargetDataModel();
                        data.setMachineID(mini.getID());
                        data.setTargetMachineID(targetMachineId);
                        FiStandAutoPlayFragment.boxBirdTargetList.add(data);
                    }
                }
            }

            for (BoxBirdTargetDataModel targetDataModel :
                    FiStandAutoPlayFragment.boxBirdTargetList) {
                for (BoxBirdTargetDataModel copy:
                     copyBoxBirdTargetList) {
                    // Takes the previous round's position for this machine as its old values,
                    // using the first matching copy. Machines missing from the copy keep the old
                    // values a new entry starts with.
                    if (targetDataModel.getMachineID() == copy.getMachineID()) {
                        targetDataModel.setOldRotate(copy.getRotate());
                        targetDataModel.setOldRoll(copy.getRoll());
                        targetDataModel.setOldTilt(copy.getTilt());
                        break;
                    }
                }
                String tempMachineName = "";
                Optional<Mini> optionalMini = MainActivity.instance.machinesManager
                        .getConnectedMachines()
                        .stream()
                        .filter(mini -> mini.getID() == targetDataModel.getMachineID())
                        .findFirst();
                // Finds the mini's name by ID. Each machine needs at least one zone for the
                // player, or machineZones.get(0) throws IndexOutOfBoundsException; a mini that is
                // not connected has an empty name and matches no zone.
                if (optionalMini.isPresent()) tempMachineName = optionalMini.get().getName();
                List<FieldSetupControlZoneDataModel> machineZones =
                        getZonesPerMachine(tempMachineName, allZonesSetups);
                // Shuffling the list returned by getZonesPerMachine, which is a new list, picks
                // one of the machine's zones at random without reordering allZonesSetups.
                Collections.shuffle(machineZones);
                FieldSetupControlZoneDataModel tempMachineZone = machineZones.get(0);

                // Rotation, roll and tilt are drawn independently within the chosen zone's limits,
                // and each tries to avoid repeating its old value.
                setRandomRotateValue(tempMachineZone, targetDataModel);
                setRandomRollValue(tempMachineZone, targetDataModel);
                setRandomTiltValue(tempMachineZone, targetDataModel);

                // The builder's final loop attaches this packet to every entry with this machine
                // ID, and PACKET_LARGE ends up holding the last machine's packet.
                buildLargePacketWithMiniROLROTTILT(isComplete, inst,
                        targetDataModel.getMachineID(),
                        targetDataModel.getRotate(),
                        targetDataModel.getRoll(),
                        targetDataModel.getTilt());
            }
        }
    }

    /**
     * Returns a new list of the zones whose machine name equals machineName, in their original
     * order; when nothing matches, the list is empty.
     */
    private ArrayList<FieldSetupControlZoneDataModel> getZonesPerMachine(String machineName, List<FieldSetupControlZoneDataModel> zones) {
        ArrayList<FieldSetupControlZoneDataModel> resultList = new ArrayList<>();

        for (FieldSetupControlZoneDataModel currentZone :
                zones) {

            if (currentZone
                    .getMachineName().equals(machineName)) {
                resultList.add(currentZone);
            }
        }
        return resultList;
    }

    /**
     * Queues an already built packet for finalSendPacket after timeDelay ms on the UI thread. The
     * array itself is queued, not a copy, so it must not be changed afterwards; builds assign new
     * arrays, so they do not change it.
     */
    private void sendPacketWithPacketData(byte[] packetData, int timeDelay) {
        final byte[] _packetData = packetData;
        int _timeDelay = timeDelay;

        mainActivity.runOnUiThread(() -> {
            new Handler().postDelayed(() -> finalSendPacket(_packetData, false), _timeDelay);
        });
    }

    /**
     * Copies the shared buffer when called, stamps the mini ID into bytes 2-3 of that copy when
     * the delayed task runs, then sends the copy.
     */
    private void sendPacket(boolean isBasicPacket, int miniID, int timeDelay) {

        final boolean _isBasicPacket = isBasicPacket;
        final int _miniID = miniID;
        final int _timeDelay = timeDelay;
        // Cloned here so that builds made before the delay runs out cannot change what this task
        // sends.
        final byte[] _packet = isBasicPacket ? PACKET_BASIC.clone() : PACKET_LARGE.clone();

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The two branches differ only in the debug tag, TX_B or TX_L.
                if (_isBasicPacket) {
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The address bytes are written into the copy when the task runs. In
                            // the broadcast loop, each copy therefore carries its own mini ID even
                            // though all of them came from one buffer.
                            _packet[2] = MainActivity.instance.mGlobals.highByte(_miniID);
                            _packet[3] = MainActivity.instance.mGlobals.lowByte(_miniID);

                            if(mainActivity.mGlobals.DEBUG_TX) {
                                mainActivity.mGlobals.debugPacketBytes("TX_B:", _packet, 1);
                            }
                            finalSendPacket(_packet, false);
                        }
                    }, _timeDelay);
                } else {
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _packet[2] = mainActivity.mGlobals.highByte(_miniID);
                            _packet[3] = mainActivity.mGlobals.lowByte(_miniID);

                            if(mainActivity.mGlobals.DEBUG_TX) {
                                mainActivity.mGlobals.debugPacketBytes("TX_L:", _packet, 1);
                            }
                            finalSendPacket(_packet, false);
                        }
                    }, _timeDelay);
                }
            }
        });
    }

    //  ---------------------------------------------------------------------------------------------
    //  -- BUILD BASIC PACKET
    //  ---------------------------------------------------------------------------------------------
    private void buildBasicPacket(byte inst, int targetMiniID) {
    /*
        MAIN PACKET:		0x01 - CMD ID - ADD - ADD
        BASIC COMMAND ID:		0x00-0xFF

        ADDITIONAL: 		HIGH BYTE - LOW BYTE
    */

        //  MAIN PACKET HEADER
        PACKET_BASIC[0] = 1;

        //  MAIN PACKET COMMAND BYTE
        PACKET_BASIC[1] = inst;

        //  TEMP ID FOR BROADCAST
        PACKET_BASIC[2] = mainActivity.mGlobals.highByte(targetMiniID);
        // The address is whatever targetMiniID the caller gave, 253 and 254 included; sendPacket
        // overwrites these two bytes in its own copy for per-mini sends.
        PACKET_BASIC[3] = mainActivity.mGlobals.lowByte(targetMiniID);
    }


    //  ---------------------------------------------------------------------------------------------
    //  -- BUILD LARGE PACKET
    //  ---------------------------------------------------------------------------------------------
    private void buildLargePacket(boolean isComplete, byte inst, int targetMiniID,
                                  MiniBunkerPresentationDataModel miniBunkerPresentationData) {
        // Fills PACKET_LARGE with header, command and address, then data bytes chosen by the
        // command and, for 0x64 and 0x67, by miniBunkerPresentationData or the active fragment. A
        // command with no data case produces a four-byte packet, and 0xDD has no address bytes. A
        // fragment with no case below also leaves 0x64 and 0x67 packets at four bytes.
        temp_packet = new ArrayList<Byte>();

        //  MAIN PACKET HEADER
        if(isComplete) temp_packet.add((byte)0x01);
        else temp_packet.add((byte)0x00);

        //  MAIN PACKET COMMAND BYTE
        temp_packet.add(inst);

        //  MAIN PACKET TO NETWORK MINI-ID HIGH/LOW BYTE
        if(mainActivity.mGlobals.byteToInt(inst) != 0xDD) {
            temp_packet.add(mainActivity.mGlobals.highByte(targetMiniID));
            temp_packet.add(mainActivity.mGlobals.lowByte(targetMiniID));
        }

        switch(mainActivity.mGlobals.byteToInt(inst)) {
            // ALL SERIAL DEBUG ACTION COMMANDS
            case 0x31: // STATIC SPEED SETUP
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.
                                SERIAL_DEBUG_ROTATE_SPEED)
                );
                break;
            case 0x32: // STATIC POSITION SETUP
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.
                                SERIAL_DEBUG_ROTATE_POSITION)
                );
                break;
            case 0x34: // ROLL/TILT SETUP
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.
                                SERIAL_DEBUG_ROLLTILT_POSITION)
                );
                break;
            case 0x35: // REQUEST ROTATE DIR CURRENT
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.
                                SERIAL_DEBUG_ROTATE_CURRENT)
                );
                break;
            case 0x36: // REQUEST ROLL DIR CURRENT
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.
                                SERIAL_DEBUG_ROLL_CURRENT)
                );
                break;
            case 0x37: // REQUEST TILT DIR CURRENT
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.
                                SERIAL_DEBUG_TILT_CURRENT)
                );
                break;
        /* ---	------------------	--- */

            case 0x52: // REQUEST NETWORK TEST PACKET STATUS
                // The data byte is the NETWORK_CURRENT_TEST of the mini returned by
                // getOneTargetedMini, which is not necessarily targetMiniID.
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                        (mainActivity.machinesManager.getConnectedMachineById(mainActivity.machinesManager.getOneTargetedMini()).NETWORK_CURRENT_TEST));
                break;


        /* ---	------------------	--- */
        /*
            MAIN PACKET COMMAND DATA BYTES SECTION
		*/
            // CHECK FRAGMENTS AND LOAD DESIRED ADDITIONAL BYTES INTO THE PACKET
            case 0x67: case 0x64:

                // When presentation data is given, it takes the place of the fragment sources, and
                // a throw ID is added for both 0x64 and 0x67 as long as the mini is connected.
                if(miniBunkerPresentationData != null) {
                    temp_packet.add(
                            mainActivity.mGlobals.intToUnsignedByte
                                    (mainActivity.mGlobals.highByte(miniBunkerPresentationData.getRotation())));
                    temp_packet.add(
                            mainActivity.mGlobals.intToUnsignedByte
                                    (mainActivity.mGlobals.lowByte(miniBunkerPresentationData.getRotation())));

                    // RESET ROLL/TILT TO MAPPED HEX BYTE VALUES FOR TRANSMISSION
                    temp_packet.add(
                            mainActivity.mGlobals.intToUnsignedByte
                                    (mainActivity.mGlobals.map(miniBunkerPresentationData.getRoll(), -30, 30, 1, 255))
                    );

                    temp_packet.add(
                            mainActivity.mGlobals.intToUnsignedByte
                                    (mainActivity.mGlobals.map(miniBunkerPresentationData.getTilt(), 40, 60, 1, 255))
                    );

                    addThrowIDByteForTTTnoThrowCMDs(targetMiniID);
                } else {
                    // Without presentation data, the position source is the active fragment. For
                    // example, on fragment 22 the four data bytes come from
                    // FiStandGameDetailsFragment's static TS_MINI fields.
                    switch(mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                        case 2:
                            temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                                    (mainActivity.mGlobals.highByte(
                                            mainActivity.FRAGMENT_POSITIONAL_CONTROL.mPositionValues.get(1)
                                    ))
                            );

                            temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                                    (mainActivity.mGlobals.lowByte(
                                            mainActivity.FRAGMENT_POSITIONAL_CONTROL.mPositionValues.get(1)
                                    )));


                            // Values 2 and 3 go in as single bytes, without the roll and tilt
                            // mapping; only value 1 is split into two bytes, and only 0x67 adds a
                            // throw ID.
                            temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                                    (mainActivity.FRAGMENT_POSITIONAL_CONTROL.mPositionValues.get(2))
                            );
                            temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                                    (mainActivity.FRAGMENT_POSITIONAL_CONTROL.mPositionValues.get(3))
                            );

                            if(mainActivity.mGlobals.byteToInt(inst) == 0x67) {
                                addThrowIDByteForTTTnoThrowCMDs(targetMiniID);
                            }
                            break;

                        // Fragments 4 and 10 write roll and tilt straight through
                        // intToUnsignedByte, without the map calls the other fragments apply, and
                        // they add no throw ID.
                        case 4:
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte
                                            (mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_TTT.ttt_rotate_pos))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte
                                            (mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_TTT.ttt_rotate_pos))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte
                                            (mainActivity.FRAGMENT_TTT.ttt_roll_pos)
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte
                                            (mainActivity.FRAGMENT_TTT.ttt_tilt_pos)
                            );
                            break;

                        case 10:	// Game Recorder
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_GAME_RECORDER.TTTCMD_POS_ROTATE))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_GAME_RECORDER.TTTCMD_POS_ROTATE))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.FRAGMENT_GAME_RECORDER.TTTCMD_POS_ROLL)
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.FRAGMENT_GAME_RECORDER.TTTCMD_POS_TILT)
                            );
                            break;
                        case 16:
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_FIST_PRES_SETUP.TS_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_FIST_PRES_SETUP.TS_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_PRES_SETUP.TS_MINI_ROL, -30, 30, 1, 255))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_PRES_SETUP.TS_MINI_TIL, 40, 60, 1, 255))
                            );
                            break;
                        // On fragments 18 and 23, 0x67 uses the TS_G2P fields and adds a throw ID,
                        // while other commands use the TS_THROW fields and add none.
                        case 18:
                            if(mainActivity.mGlobals.byteToInt(inst) == 0x67) {
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_G2P_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_G2P_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_G2P_MINI_ROL, -30, 30, 1, 255))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_G2P_MINI_TIL, 40, 60, 1, 255))
                                );
                                addThrowIDByteForTTTnoThrowCMDs(targetMiniID);
                            } else {
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_THROW_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_THROW_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_THROW_MINI_ROL, -30, 30, 1, 255))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_THROW_MINI_TIL, 40, 60, 1, 255))
                                );
                            }
                            break;
                        case 21:
                            // Fragment 21 reads FiStandMenuSetupFragment when it was entered from
                            // the menu setup screen, and PresentationSingleDataModel otherwise.
                            if(Globals.isFromMenuSetupScreen) {
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.highByte(FiStandMenuSetupFragment.TS_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.lowByte(FiStandMenuSetupFragment.TS_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(FiStandMenuSetupFragment.TS_MINI_ROL,
                                                        -30, 30, 1, 255))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(FiStandMenuSetupFragment.TS_MINI_TIL,
                                                        40, 60, 1, 255))
                                );
                            } else {
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.highByte(
                                                        PresentationSingleDataModel
                                                                .getInstance()
                                                                .getMiniRotation()))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.lowByte(
                                                        PresentationSingleDataModel
                                                                .getInstance()
                                                                .getMiniRotation()))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(PresentationSingleDataModel
                                                                .getInstance()
                                                                .getMiniRoll(),
                                                        -30, 30, 1, 255))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(PresentationSingleDataModel
                                                                .getInstance()
                                                                .getMiniTilt(),
                                                        40, 60, 1, 255))
                                );
                            }
                            break;

                        case 22:
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(FiStandGameDetailsFragment.TS_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(FiStandGameDetailsFragment.TS_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(FiStandGameDetailsFragment.TS_MINI_ROL, -30, 30, 1, 255))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(FiStandGameDetailsFragment.TS_MINI_TIL, 40, 60, 1, 255))
                            );
                            break;
                        case 23:
                            if(mainActivity.mGlobals.byteToInt(inst) == 0x67) {
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL, -30, 30, 1, 255))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL, 40, 60, 1, 255))
                                );
                                addThrowIDByteForTTTnoThrowCMDs(targetMiniID);
                            } else {
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL, -30, 30, 1, 255))
                                );
                                temp_packet.add(
                                        mainActivity.mGlobals.intToUnsignedByte(
                                                mainActivity.mGlobals.map(mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL, 40, 60, 1, 255))
                                );
                            }
                            break;
                        case 27:
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(ControlZoneFragment.TS_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(ControlZoneFragment.TS_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(ControlZoneFragment.TS_MINI_ROL, -30, 30, 1, 255))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(ControlZoneFragment.TS_MINI_TIL, 40, 60, 1, 255))
                            );
                            break;
                        case 28:
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(TrapSkillLevelSetupFragment.TS_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(TrapSkillLevelSetupFragment.TS_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(TrapSkillLevelSetupFragment.TS_MINI_ROL, -30, 30, 1, 255))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(TrapSkillLevelSetupFragment.TS_MINI_TIL, 40, 60, 1, 255))
                            );
                            break;
                    }
                }
                break;


        /* ---	------------------	--- */
		/* ---	------------------	--- */
            case 0x66: // NETWORK ADAPTIVE SPEED
                // 0x66 carries three speed values, entries 1 to 3 of mSpeedValues, one byte each;
                // entry 0 is not sent.
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                        (mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.get(1)));

                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                        (mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.get(2)));

                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                        (mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.get(3)));
                break;


            // ALL MINI-FRAGMENT MAIN PACKET COMMAND DATA BYTE MANIPULATION
            case 0xB5: // CHANGE NETWORK MINI NAME

                // CHECK CHARACTER LENGTH AND LOAD ACCORDINGLY
                char[] newNameArr = mainActivity.FRAGMENT_MINI.getNEW_MINI_NAME_REQUEST().toCharArray();

                // The name is cut or padded to exactly 12 bytes, and the cast keeps the low 8 bits
                // of each char. For example, a five-character name adds five character bytes and
                // seven zeros.
                for(int i=0; i<12; i++) {
                    if (i < newNameArr.length) {
                        temp_packet.add((byte)newNameArr[i]);
                    } else {
                        temp_packet.add((byte)0x00);
                    }
                }
                break;
            case 0xDD: // CHANGE GATEWAY NETWORK ID

                // The gateway ID goes out as four bytes, most significant first, followed by the
                // PAN ID as high and low bytes. For example, 414 splits into 0, 0, 1 and 158.
                int newGatewayID = 414;
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(
                        (newGatewayID >> 24) & 0xFF));
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(
                        (newGatewayID >> 16) & 0xFF));
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(
                        (newGatewayID >> 8) & 0xFF));
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(
                        (newGatewayID & 0xFF)));

                int newGatewayPANID = 414;
                temp_packet.add(mainActivity.mGlobals.highByte(newGatewayPANID));
                temp_packet.add(mainActivity.mGlobals.lowByte(newGatewayPANID));
                break;
        }

        //  TEMP BYTESTREAM TO LARGE PACKET
        PACKET_LARGE = null;
        // A fresh array for each build, so arrays handed out earlier are not overwritten.
        PACKET_LARGE = new byte[temp_packet.size()];
        int i = 0;
        for (Byte b : temp_packet) {
            PACKET_LARGE[i++] = b.byteValue();
        }
    }

    /**
     * Uses the same layout as buildLargePacket, except that on fragment 23 the data bytes come
     * from the rotate, roll and tilt arguments, and the result is attached to every
     * boxBirdTargetList entry whose machine ID equals targetMiniID. On other fragments the three
     * arguments are ignored and the fragment fields are read as in buildLargePacket, with no
     * presentation-data branch.
     */
    private void buildLargePacketWithMiniROLROTTILT(boolean isComplete, byte inst, int targetMiniID,
                                                    int rotate, int roll, int tilt) {
        temp_packet = new ArrayList<Byte>();

        //  MAIN PACKET HEADER
        if(isComplete) temp_packet.add((byte)0x01);
        else temp_packet.add((byte)0x00);

        //  MAIN PACKET COMMAND BYTE
        temp_packet.add(inst);

        //  MAIN PACKET TO NETWORK MINI-ID HIGH/LOW BYTE
        if(mainActivity.mGlobals.byteToInt(inst) != 0xDD) {
            temp_packet.add(mainActivity.mGlobals.highByte(targetMiniID));
            temp_packet.add(mainActivity.mGlobals.lowByte(targetMiniID));
        }

        switch(mainActivity.mGlobals.byteToInt(inst)) {
            // ALL SERIAL DEBUG ACTION COMMANDS
            case 0x31: // STATIC SPEED SETUP
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.SERIAL_DEBUG_ROTATE_SPEED)
                );
                break;
            case 0x32: // STATIC POSITION SETUP
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.SERIAL_DEBUG_ROTATE_POSITION)
                );
                break;
            case 0x34: // ROLL/TILT SETUP
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION)
                );
                break;
            case 0x35: // REQUEST ROTATE DIR CURRENT
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT)
                );
                break;
            case 0x36: // REQUEST ROLL DIR CURRENT
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.SERIAL_DEBUG_ROLL_CURRENT)
                );
                break;
            case 0x37: // REQUEST TILT DIR CURRENT
                temp_packet.add(
                        mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.SERIAL_DEBUG_TILT_CURRENT)
                );
                break;
            /* ---	------------------	--- */

            case 0x52: // REQUEST NETWORK TEST PACKET STATUS
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                        (mainActivity.machinesManager.getConnectedMachineById(mainActivity.machinesManager.getOneTargetedMini()).NETWORK_CURRENT_TEST));
                break;


            // ALL NETWORKED MINI-FRAGMENT MAIN PACKET COMMAND DATA BYTES SECTION
            // CHECK FRAGMENTS AND LOAD DESIRED ADDITIONAL BYTES INTO THE PACKET
            case 0x67: case 0x64:
                // For fragments other than 23, the source is the active fragment, as in
                // buildLargePacket; a fragment with no case leaves the packet at four bytes.
                switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                    case 2:
                        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                                (mainActivity.mGlobals.highByte(
                                        mainActivity.FRAGMENT_POSITIONAL_CONTROL.mPositionValues.get(1)
                                ))
                        );

                        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                                (mainActivity.mGlobals.lowByte(
                                        mainActivity.FRAGMENT_POSITIONAL_CONTROL.mPositionValues.get(1)
                                )));


                        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                                (mainActivity.FRAGMENT_POSITIONAL_CONTROL.mPositionValues.get(2))
                        );
                        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                                (mainActivity.FRAGMENT_POSITIONAL_CONTROL.mPositionValues.get(3))
                        );

                        if(mainActivity.mGlobals.byteToInt(inst) == 0x67) {
                            addThrowIDByteForTTTnoThrowCMDs(targetMiniID);
                        }
                        break;

                    case 4:
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte
                                        (mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_TTT.ttt_rotate_pos))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte
                                        (mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_TTT.ttt_rotate_pos))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte
                                        (mainActivity.FRAGMENT_TTT.ttt_roll_pos)
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte
                                        (mainActivity.FRAGMENT_TTT.ttt_tilt_pos)
                        );
                        break;

                    case 10:	// Game Recorder
                        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_GAME_RECORDER.TTTCMD_POS_ROTATE)));
                        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_GAME_RECORDER.TTTCMD_POS_ROTATE)));

                        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(mainActivity.FRAGMENT_GAME_RECORDER.TTTCMD_POS_ROLL));
                        temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(mainActivity.FRAGMENT_GAME_RECORDER.TTTCMD_POS_TILT));
                        break;
                    case 16:
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_FIST_PRES_SETUP.TS_MINI_ROT))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_FIST_PRES_SETUP.TS_MINI_ROT))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_PRES_SETUP
                                                .TS_MINI_ROL, -30, 30, 1, 255))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_PRES_SETUP
                                                .TS_MINI_TIL, 40, 60, 1, 255))
                        );
                        break;
                    case 18:
                        if(mainActivity.mGlobals.byteToInt(inst) == 0x67) {
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_G2P_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_G2P_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT
                                                    .TS_G2P_MINI_ROL, -30, 30, 1, 255))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT
                                                    .TS_G2P_MINI_TIL, 40, 60, 1, 255))
                            );
                            addThrowIDByteForTTTnoThrowCMDs(targetMiniID);
                        } else {
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(mainActivity
                                                    .FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_THROW_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT.TS_THROW_MINI_ROT))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT
                                                    .TS_THROW_MINI_ROL, -30, 30, 1, 255))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(mainActivity.FRAGMENT_FIST_AUTOPLAY_LAYOUT
                                                    .TS_THROW_MINI_TIL, 40, 60, 1, 255))
                            );
                        }
                        break;
                    // Unlike buildLargePacket, fragment 21 here always reads
                    // PresentationSingleDataModel, whatever screen it was entered from.
                    case 21:
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.highByte(
                                                PresentationSingleDataModel.getInstance().getMiniRotation()))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.lowByte(
                                                PresentationSingleDataModel.getInstance().getMiniRotation()))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(
                                                PresentationSingleDataModel.getInstance().getMiniRoll(),
                                                -30, 30, 1, 255))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(
                                                PresentationSingleDataModel.getInstance().getMiniTilt(),
                                                40, 60, 1, 255))
                        );
                        break;
                    case 22:
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.highByte(FiStandGameDetailsFragment.TS_MINI_ROT))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.lowByte(FiStandGameDetailsFragment.TS_MINI_ROT))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(FiStandGameDetailsFragment
                                                .TS_MINI_ROL, -30, 30, 1, 255))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(FiStandGameDetailsFragment
                                                .TS_MINI_TIL, 40, 60, 1, 255))
                        );
                        break;
                    case 23:
                        // 0x67 adds a throw ID after the four position bytes when the mini is
                        // connected. Other commands get the same four bytes without it, so their
                        // packets are one byte shorter.
                        if(mainActivity.mGlobals.byteToInt(inst) == 0x67) {
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(rotate))
                            );

                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(rotate))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(roll,
                                                    -30, 30, 1, 255))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(tilt,
                                                    40, 60, 1, 255))
                            );
                            addThrowIDByteForTTTnoThrowCMDs(targetMiniID);
                            DebugLog.log("move only");
                        } else {
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.highByte(rotate))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.lowByte(rotate))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(roll,
                                                    -30, 30, 1, 255))
                            );
                            temp_packet.add(
                                    mainActivity.mGlobals.intToUnsignedByte(
                                            mainActivity.mGlobals.map(tilt,
                                                    40, 60, 1, 255))
                            );
                            DebugLog.log("fire only");
                        }
                        break;
                    case 27:
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.highByte(ControlZoneFragment.TS_MINI_ROT))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.lowByte(ControlZoneFragment.TS_MINI_ROT))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(ControlZoneFragment
                                                .TS_MINI_ROL, -30, 30, 1, 255))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(ControlZoneFragment
                                                .TS_MINI_TIL, 40, 60, 1, 255))
                        );
                        break;
                    case 28:
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.highByte(TrapSkillLevelSetupFragment
                                                .TS_MINI_ROT))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.lowByte(TrapSkillLevelSetupFragment
                                                .TS_MINI_ROT))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(TrapSkillLevelSetupFragment
                                                .TS_MINI_ROL, -30, 30, 1, 255))
                        );
                        temp_packet.add(
                                mainActivity.mGlobals.intToUnsignedByte(
                                        mainActivity.mGlobals.map(TrapSkillLevelSetupFragment
                                                .TS_MINI_TIL, 40, 60, 1, 255))
                        );
                        break;
                }
                break;


            // ALL MINI FRAGMENT & MAIN PACKET COMMAND DATA BYTE MANIPULATION
            case 0x66: // NETWORK ADAPTIVE SPEED
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                        (mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.get(1)));

                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                        (mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.get(2)));

                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                        (mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.get(3)));
                break;


            // ALL MINI-FRAGMENT MAIN PACKET COMMAND DATA BYTE MANIPULATION
            case 0xB5: // CHANGE NETWORK MINI NAME

                // CHECK CHARACTER LENGTH AND LOAD ACCORDINGLY
                char[] newNameArr = mainActivity.FRAGMENT_MINI.getNEW_MINI_NAME_REQUEST().toCharArray();

                for(int i=0; i<12; i++) {
                    if (i < newNameArr.length) {
                        temp_packet.add((byte)newNameArr[i]);
                    } else {
                        temp_packet.add((byte)0x00);
                    }
                }
                break;
            case 0xDD: // CHANGE GATEWAY NETWORK ID

                int newGatewayID = 414;
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(
                        (newGatewayID >> 24) & 0xFF));
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(
                        (newGatewayID >> 16) & 0xFF));
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(
                        (newGatewayID >> 8) & 0xFF));
                temp_packet.add(mainActivity.mGlobals.intToUnsignedByte(
                        (newGatewayID & 0xFF)));

                int newGatewayPANID = 414;
                temp_packet.add(mainActivity.mGlobals.highByte(mainActivity.mGlobals.intToUnsignedByte(newGatewayPANID)));
                temp_packet.add(mainActivity.mGlobals.lowByte(mainActivity.mGlobals.intToUnsignedByte(newGatewayPANID)));
                break;
        }

        //  TEMP BYTESTREAM TO LARGE PACKET
        PACKET_LARGE = null;
        PACKET_LARGE = new byte[temp_packet.size()];
        int i = 0;
        for (Byte b : temp_packet) {
            PACKET_LARGE[i++] = b.byteValue();
        }

        // Entries added before this build pick up the new array, which is why the loaders add each
        // entry before building its packet. Bytes 2-3 are rewritten with the address already
        // placed there.
        for(BoxBirdTargetDataModel boxDatas:
                FiStandAutoPlayFragment.boxBirdTargetList) {
            if(boxDatas.getMachineID() == targetMiniID) {
                PACKET_LARGE[2] = mainActivity.mGlobals.highByte(targetMiniID);
                PACKET_LARGE[3] = mainActivity.mGlobals.lowByte(targetMiniID);
                boxDatas.setPacketData(PACKET_LARGE);
                ArrayList<String> list = new ArrayList<>();
                for (byte packet : PACKET_LARGE) {
                    list.add(String.valueOf(packet));
                }
            }
        }
    }

    /**
     * Advances the mini's TX throw ID and appends it as one byte to temp_packet, so it has to run
     * during a build. IDs cycle from 1 to 100: at 100 the increment gives 101, which exceeds 100
     * and is reset to 1. A mini that is not connected gets no byte, its counter is left alone, and
     * the packet ends up one byte shorter.
     */
    public void addThrowIDByteForTTTnoThrowCMDs(int _targetMiniID) {
        // IF NETWORK MINI IS IN THE WORKING LIST, THEN APPLY THIS FILTER
        if(mainActivity.machinesManager.hasConnectedMachineById(_targetMiniID)) {
            mainActivity.machinesManager.getConnectedMachineById(_targetMiniID).M_IN_POSITION_THROW_ID_TX++;
            if (mainActivity.machinesManager.getConnectedMachineById(_targetMiniID).M_IN_POSITION_THROW_ID_TX > 100) {
                mainActivity.machinesManager.getConnectedMachineById(_targetMiniID).M_IN_POSITION_THROW_ID_TX = 1;
            }
            // The value appended is the counter after the increment, so the packet carries the
            // same ID that finalSendPacket later compares with M_IN_POSITION_THROW_ID_TX.
            temp_packet.add(mainActivity.mGlobals.intToUnsignedByte
                    (mainActivity.machinesManager.getConnectedMachineById(_targetMiniID).M_IN_POSITION_THROW_ID_TX));
        }
    }
}
