/*
 * Holds the state of one gateway device (identity, firmware, battery voltage and charging flag,
 * radio buffers, sync fields) in public fields and uses it to drive the navigation-drawer status
 * bar of the owning MainActivity. setup() must run first, because it looks up the views that the
 * banner, signal, battery and offline-checkbox methods write to; before that those views are null.
 * updateGatewayUIConnectionStatus reads IS_OFFLINE_MODE and APP_STATE from mGlobals to pick banner
 * colour and text, and on state 4 opens MachinesFragment. Battery icons come from G_BATT_VOLTAGE
 * through calculateBattLevel, so the number passed to updateBatteryLevel only matters when it is
 * 99.
 */
package com.telrilin.cqmini;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telrilin.cqmini.Fragments.machine.MachinesFragment;

import java.util.LinkedList;
import java.util.List;

public class Gateway {

    /***********************
     * Globals
     ******************************/
    public String G_NAME = "NA";
    public String G_MAC_ADDR = "-";
    public int G_ID = 0;
    public int G_PAN_ID = 0;
    public String G_FIRMWARE = "";
    public int G_FIRMWARE_MAIN_VERSION = 0;
    public int G_FIRMWARE_SUB_VERSION = 0;
    public int G_FIRMWARE_BUILD_VERSION = 0;
    public String G_MANUFACTURE_DATE = "11-11";
    public int G_BLE_RSSI_APP_RX = 0;
    public int G_BLE_RSSI_GATEWAY_RX = 0;
    /**
     * Starts at 4.2, the top of the 2.8 to 4.20 input range that calculateBattLevel passes to
     * map_double, so the battery icon has a defined source before any voltage is received.
     */
    public float G_BATT_VOLTAGE = 4.2f;
    public boolean G_IS_CHARGING = false;
    public int G_NUM_CONNECTED_MINIS = 0;
    public int G_SIMBLEE_TEMP = 0;
    public String G_SIMBLEE_TEMP_STR = "?";
    public String NET_CURRENT_CM = "-";
    public String NET_RECC_CM = "-";
    /**
     * Null until setup() runs; setup fills it with 101 string entries, each "10".
     */
    public List<String> NET_ED_VALUES; // buffer for energy detection list
    /**
     * Null until setup() runs; setup fills it with the even numbers 0 to 98 as strings, 50
     * entries.
     */
    public List<String> NET_BEST_CHANNELS_VALUES; // best channel select from ED values
    /**
     * Set only by updateGatewayUIConnectionStatus: true in APP_STATE 4, false in states 0, 1 and
     * 2, unchanged in state 3 and offline mode; updateBatteryLevel reads it to decide whether to
     * show the low battery toast.
     */
    public boolean isConnected = false;
    public int G_SYNCED_MINI_ID = 1;
    public int G_SYNCED_MINI_XBEE_MSB = 1;
    public int G_SYNCED_MINI_XBEE_LSB = 1;
    /**
     * Seven flags, only the last starting true; this class only initialises them.
     */
    public boolean[] G_FLAGS = {false, false, false, false, false, false, true};
    public int G_SYNCED_MINI_STATE = 2;
    public XbeeData G_XBEE_DATA = new XbeeData();
    /**
     * Package-private switch; when true, updateConnectionStrength and updateBatteryLevel log a
     * line each time they start.
     */
    boolean METHOD_TRACE_DEBUGGING = false;

    /*****************************
     * Variables
     *********************************/
    private final MainActivity mainActivity;
    /**************************
     * Nav Drawer Status Bar
     *******************************/
    private LinearLayout connectionStatusContainer;
    /**
     * The status-bar view fields stay null until setupGatewayStatusBar runs, so every method that
     * touches them depends on that call.
     */
    private TextView connectionStatusText;
    private CheckBox cbOfflineMode;
    private View gateway_battery_level;
    private View gateway_conn_strength;

    /************************
     * Gateway Info
     *****************************/
    public Gateway(MainActivity activity) {
        mainActivity = activity;
    }

    /*******************************
     * Setup
     ***********************************/
    public void setup() {
        // Views are looked up before the buffers are built; each call replaces both lists with new
        // ones, discarding earlier contents.
        setupGatewayStatusBar();

        NET_ED_VALUES = new LinkedList<>();
        // The loop bound 101 gives indices 0 to 100.
        for (int i = 0; i < 101; i++) {
            NET_ED_VALUES.add(Integer.toString(10));
        }

        NET_BEST_CHANNELS_VALUES = new LinkedList<>();
        // Steps by 2, so i takes 0, 2, 4 ... 98.
        for (int i = 0; i < 100; i += 2) {
            NET_BEST_CHANNELS_VALUES.add(Integer.toString(i));
        }

    }

    /**
     * Stores name and MAC first, then refreshes both indicators. battery_level only selects the
     * unknown icon when it is 99; any other value draws the icon from G_BATT_VOLTAGE.
     * connection_strength picks the signal icon.
     */
    public void updateGatewayInfo(String gateway_name, String gateway_mac, int connection_strength, int battery_level) {
        setGName(gateway_name);
        setGMac(gateway_mac);
        updateConnectionStrength(connection_strength);
        updateBatteryLevel(battery_level);
    }


    /**
     * Setup the main gateway status bar
     */
    public void setupGatewayStatusBar() {

        // bottom status bar
        connectionStatusContainer = mainActivity.findViewById(R.id.connectionStatusContainer);
        // Each lookup returns null if the id is not in the activity's current layout; later calls
        // on a null view throw, which the try blocks in the indicator methods catch and log.
        connectionStatusText = mainActivity.findViewById(R.id.connectionStatus);
        cbOfflineMode = mainActivity.findViewById(R.id.cbOfflineMode);

        /*********************
         * Battery Info
         ***********************/
        gateway_battery_level = mainActivity.findViewById(R.id.gateway_battery_level);
        gateway_conn_strength = mainActivity.findViewById(R.id.gateway_conn_strength);

    }


    /**
     * Disable
     * Bottom Notification Banner
     */
    public void disableBottomBanner() {
        // Installs a listener that does nothing rather than removing it, so taps on the banner are
        // absorbed; throws if setupGatewayStatusBar has not run.
        connectionStatusText.setOnClickListener(v -> {
            // Do Nothing
        });
    }


    /**
     * Enable
     * Bottom NOtification banner
     */
    public void enableBottomBanner() {
        connectionStatusText.setOnClickListener(v -> {
            // Passes 12, the same value that updateConnectionStrength and updateBatteryLevel
            // compare ON_FRAGMENT_FLAG against before updating FRAGMENT_GATEWAY.
            mainActivity.mGlobals.goToFragment(R.id.settings_gateway, 12);
        });
    }

    /**
     * Update the banner above network settings list indicating the connection status
     *
     */
    public void updateGatewayUIConnectionStatus() {

        // Offline mode overrides APP_STATE entirely; an APP_STATE outside 0 to 4 matches no case
        // and changes nothing.
        if (!mainActivity.mGlobals.IS_OFFLINE_MODE) {
            switch (mainActivity.mGlobals.APP_STATE) {

                // no state to handle
                case 0: {
                    // State 0 only clears the flag and leaves the banner as it was.
                    isConnected = false;
                    break;
                }

                // bluetooth turned off
                case 1: {
                    connectionStatusContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.lightgrey_tborder));
                    connectionStatusText.setTextColor(mainActivity.mColors.BLACK);
                    connectionStatusText.setText(mainActivity.getString(R.string.state_bluetooth_off));
                    // The search buttons are only touched when ON_FRAGMENT_FLAG is 0, because
                    // FRAGMENT_CONNECT is only updated on that screen.
                    if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 0)
                        mainActivity.FRAGMENT_CONNECT.updateSearchButtonsStatus(false);
                    isConnected = false;
                    break;
                }

                // app is disconnected to the gateway
                case 2: {
                    // Any exception in this block, such as a connectedDeviceName view missing from
                    // the current layout, is logged and the rest of the block is skipped, which
                    // can leave isConnected unchanged and field setup data in place.
                    try {
                        connectionStatusContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.lightgrey_tborder));
                        connectionStatusText.setTextColor(mainActivity.mColors.BLACK);
                        connectionStatusText.setText(mainActivity.getString(R.string.state_disconnected));
                        ((TextView) mainActivity.findViewById(R.id.connectedDeviceName)).setText(G_NAME);
                        ((TextView) mainActivity.findViewById(R.id.connectedDeviceStatus)).setText(G_MAC_ADDR);
                        ((TextView) mainActivity.findViewById(R.id.connectedDeviceStatus)).setTextColor(mainActivity.mColors.WHITE);
                        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 0)
                            mainActivity.FRAGMENT_CONNECT.updateSearchButtonsStatus(false);
                        isConnected = false;

                        // remove field setup layouts
                        mainActivity.removeActiveFieldSetupMachinesData();

                    } catch (Exception e) {
                        DebugLog.loge("Error: unable to update nav drawer connection status text color. DISCONNECTED");
                    }
                    break;
                }

                // Connecting only restyles the banner; isConnected keeps its previous value.
                case 3: {
                    connectionStatusContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.darkblue_tborder));
                    connectionStatusText.setTextColor(mainActivity.mColors.WHITE);
                    connectionStatusText.setText(mainActivity.getString(R.string.state_connecting));
                    break;
                }

                case 4: {
                    try {
                        connectionStatusContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.blue_tborder));
                        connectionStatusText.setTextColor(mainActivity.mColors.WHITE);
                        connectionStatusText.setText(mainActivity.getString(R.string.state_connected) + " to " + G_NAME);
                        ((TextView) mainActivity.findViewById(R.id.connectedDeviceName)).setText(G_NAME);
                        ((TextView) mainActivity.findViewById(R.id.connectedDeviceStatus)).setText(G_MAC_ADDR);
                        ((TextView) mainActivity.findViewById(R.id.connectedDeviceStatus)).setTextColor(mainActivity.mColors.WHITE);
                        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 0)
                            mainActivity.FRAGMENT_CONNECT.updateSearchButtonsStatus(true);
                        // 82 is not 99, so the icon is computed from G_BATT_VOLTAGE; this runs
                        // before isConnected becomes true, so a low level here shows no toast if
                        // the app was previously disconnected.
                        updateBatteryLevel(82); // 99 = no readings recieved
                        isConnected = true;

                        /*********************************
                         * THIS CODE IS RUNNING
                         * ON A GATEWAY AUTO CONNECT SO MOVE THE USER TO THE MACHINE LIST FRAGMENT
                         *****************************************/
                        // move to machines fragment
                        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG != 7 &&
                                !Globals.isNavigationItemClicked) {
                            ((TextView) MainActivity.instance.findViewById(R.id.actionbar_title)).setText(R.string.screen_machines);
                            // Runs only when not already on screen 7 and no navigation item was
                            // clicked; setting the flag to 7 afterwards stops repeated state-4
                            // updates from stacking more MachinesFragment transactions on the back
                            // stack.
                            MachinesFragment FRAGMENT_MACHINES = new MachinesFragment();
                            Fragment currentFragment = FRAGMENT_MACHINES;
                            FragmentTransaction fragmentTransaction = MainActivity.instance.getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.fragment_container, currentFragment, "machines_fragment");
                            fragmentTransaction.addToBackStack("find machines");
                            fragmentTransaction.commit();
                            MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG = 7;
                        }
                        // need to reload the ui if field setup
                        mainActivity.displayActiveFieldSetupMachinesData();

                    } catch (Exception e) {
                        DebugLog.loge("Error: unable to update nav drawer connection status text color. CONNECTED");
                    }
                    break;
                }
            }
        } else {
            // Offline mode shows only the grey offline banner and leaves isConnected and the
            // device name fields untouched.
            connectionStatusContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.lightgrey_tborder));
            connectionStatusText.setTextColor(mainActivity.mColors.BLACK);
            connectionStatusText.setText(mainActivity.getString(R.string.state_offline));
        }
    }

    /**
     * Hide or show the offline mode check box
     */
    public void showHideOfflineModeCheckBox(boolean show) {
        // Any exception, including a null checkbox before setup, is swallowed silently, so the
        // call simply has no effect.
        try {
            if (show) {
                cbOfflineMode.setVisibility(View.VISIBLE);
            } else {
                cbOfflineMode.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mapping battery voltage range+
     */
    public int calculateBattLevel() {
        // map_double receives the voltage with input range 2.8 to 4.20 and output range 1 to 7,
        // and the result is rounded; updateBatteryLevel has icons for 2 to 7 and sends every other
        // result to its lowest icon.
        return Math.round((float) mainActivity.mGlobals.map_double(G_BATT_VOLTAGE, 2.8, 4.20, 1, 7));
    }

    /**
     * Connection Strength
     * Update the connection strength indicator
     *
     * @param newLevel signal strength in dBm, 1 = no signal
     */
    public void updateConnectionStrength(int newLevel) {
        // Any exception below, such as a null view before setup, is logged with its message and
        // the indicator is left as it was.
        if (METHOD_TRACE_DEBUGGING) {
            DebugLog.log("Method Started");
        }
        try {
            // landing page
            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 12) {
                // On the gateway page this refreshes FRAGMENT_GATEWAY with the battery level from
                // calculateBattLevel, not with newLevel.
                mainActivity.FRAGMENT_GATEWAY.updateLargeSettings(calculateBattLevel());
            }

            /**
             * No Signal strength
             */
            if (newLevel == 1) {
                // 1 is checked before the dBm thresholds and returns early; any other value at or
                // above -60, including 0, falls through to the full-signal icon.
                gateway_conn_strength.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_signal_0));
                return;
            }

            /**
             * Bad signal strength
             */
            if (newLevel < -90) {
                gateway_conn_strength.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_signal_0_warning));
            }

            /**
             * Signal Strength Levels
             */
            else if (newLevel < -80) {
                // Thresholds are checked from weakest up, so each branch covers a 10 dBm band; for
                // example -75 is not below -80 but is below -70, giving ic_signal_2.
                gateway_conn_strength.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_signal_1));
            } else if (newLevel < -70) {
                gateway_conn_strength.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_signal_2));
            } else if (newLevel < -60) {
                gateway_conn_strength.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_signal_3));
            }

            /**
             * Max Signal strength
             */
            else {
                gateway_conn_strength.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_signal_4));
            }
        } catch (Exception e) {
            DebugLog.loge(e.getMessage());
        }
    }

    /**
     * Battery Level
     * Update the battery level indicator
     *
     * @param newLevel 99 forces the unknown status
     */
    public void updateBatteryLevel(int newLevel) {
        if (METHOD_TRACE_DEBUGGING) {
            DebugLog.log("Method Started");
        }
        try {
            // force unknown status
            if (newLevel == 99) {
                // 99 skips calculateBattLevel, so the unknown icon appears whatever G_BATT_VOLTAGE
                // holds.
                gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_unknown));

                // update main gateway page indicator image
                if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 12) {
                    mainActivity.FRAGMENT_GATEWAY.updateLargeSettings(99);
                }
            } else {
                // newLevel is not used from here on; the level comes from G_BATT_VOLTAGE alone.
                final int finalBattLevel = calculateBattLevel();

                // update main gateway page indicator image
                if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 12) {
                    mainActivity.FRAGMENT_GATEWAY.updateLargeSettings(finalBattLevel);
                }

                // charging icons
                if (G_IS_CHARGING) {
                    // The charging and normal switches map the same levels 2 to 7 to icons; 1 or
                    // any other value reaches default.
                    switch (finalBattLevel) {
                        case 2: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_30_charging));
                            break;
                        }
                        case 3: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_50_charging));
                            break;
                        }
                        case 4: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_60_charging));
                            break;
                        }
                        case 5: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_80_charging));
                            break;
                        }
                        case 6: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_90_charging));
                            break;
                        }
                        case 7: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_100_charging));
                            break;
                        }
                        default: {
                            // Unlike the normal branch, a low level while charging shows the
                            // charging icon without a toast.
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_20_charging));
                            break;
                        }
                    }
                }

                // normal icons
                else {
                    switch (finalBattLevel) {
                        case 2: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_30));
                            break;
                        }
                        case 3: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_50));
                            break;
                        }
                        case 4: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_60));
                            break;
                        }
                        case 5: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_80));
                            break;
                        }
                        case 6: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_90));
                            break;
                        }
                        case 7: {
                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_100));
                            break;
                        }
                        default: {

                            // only show low battery popup when connected
                            if (mainActivity.mGateway.isConnected) {
                                // Reads isConnected through mainActivity.mGateway; the toast
                                // repeats on every call that lands here while connected.
                                mainActivity.mGlobals.toast("Low Gateway Battery");
                            }

                            gateway_battery_level.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_battery_20));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.loge(e.getMessage());
        }
    }

    /**********************************
     * Gateway MAC
     *******************************/
    public String getGName() {
        return G_NAME;
    }

    public void setGName(String name) {
        G_NAME = name;
    }

    public String getGMac() {
        return G_MAC_ADDR;
    }

    public void setGMac(String mac) {
        G_MAC_ADDR = mac;
    }

    /**
     * Sends a BLE packet through mGlobals with the two byte values and two true flags; this class
     * does not read any reply, though the NET_ED_VALUES and NET_BEST_CHANNELS_VALUES buffers are
     * public for other code to fill.
     */
    public void runRFScan() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(0xA6, 0xFD, true, true);
    }

} // end
