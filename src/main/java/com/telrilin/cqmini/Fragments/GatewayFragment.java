/*
 * Builds and refreshes a screen that lists a connected gateway's details, read from
 * mainActivity.mGateway, and sends BLE request packets through mainActivity.mGlobals. Once the
 * activity is created, setupUIElements looks up the views and sizes their text. It then fills the
 * scrolling list through buildSettingsContainer and, when isFWVersionLaterThan_GATEWAY(3, 0, 2)
 * holds, sends the gateway data request. Rows are built one at a time: the addSetting overloads
 * funnel into addSettingBar, title and Xbee rows have their own builders, and each builder appends
 * to gateway_info_scroll_view_container. updateLargeSettings redraws the header, and the three
 * sync buttons store a choice in syncMiniID and syncSingleMini that runMiniSync reads to pick the
 * packet it sends.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.DrawImages;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GatewayFragment extends Fragment {


    private final boolean METHOD_TRACE_DEBUGGING = false;

    // ************************************************************************************
    // - Global Variables
    // ************************************************************************************

    private GatewayFragmentInterface interfaceImplementor;
    /**
     * Written by the three sync listeners before their dialogs are shown, and read by runMiniSync.
     * 254 and 5 are the markers set by the all and clear listeners; the single listener stores a
     * real Mini ID. It starts at 0, which runMiniSync sends down its default branch, the same one
     * a single sync uses.
     */
    public int syncMiniID = 0;
    /**
     * Set true only by the single-sync listener after exactly one Mini was targeted, and set false
     * by the other two. runMiniSync tests it before syncMiniID, so a Mini whose ID equals a marker
     * still gets the single-sync packet.
     */
    private boolean syncSingleMini = false;
    /**
     * Only the length of this array is read. It fixes the loop in addSyncButtons at three buttons:
     * index 0 is single, 1 is all and 2 is clear.
     */
    private final int[] syncBtnIDs = {0,0,0};

    /**
     * Set in onAttach and used for every view lookup, drawable, gateway field and globals call, so
     * no other method here may run before the fragment is attached.
     */
    private MainActivity mainActivity;
    /**
     * Callback type taking a method name and a raw byte payload; interfaceImplementor is declared
     * with this type.
     */
    public interface GatewayFragmentInterface {
        public void fromGatewayFragment(String method_name, byte[] data);
    }

    /**
     * gateway_image_view holds only the product image, while the scroll container receives every
     * list row built below.
     */
    private LinearLayout gateway_image_view;
    private LinearLayout gateway_info_scroll_view_container;

    /**
     * Header views, filled by the update methods rather than by the list builders.
     */
    private TextView g_name_title;
    private TextView g_firmware_title;
    private ImageView g_display_batt_icon;
    private TextView g_display_batt_percentage;
    private TextView g_display_batt_voltage;


    private ImageView g_display_signal_icon;
    private TextView g_display_signal_rssi_simblee;
    private TextView g_display_signal_rssi;
    private TextView g_display_signal_xbee_rssi_mini;
    private ImageView g_display_xbee_signal_icon;
    private TextView g_display_xbee_signal_rssi;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; attaching this fragment to any other
        // activity throws ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout is inflated here. Views are looked up later through the activity, not
        // through this rootView.
        View rootView = inflater.inflate(R.layout.fragment_gateway, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because setupUIElements searches mainActivity's
        // view tree, and that tree contains this fragment's layout only after onCreateView has
        // returned and the view has been attached to its container.
        setupUIElements();
        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.mGlobals.updateBLEConnectionPriority(true);
    }

    // ************************************************************************************
    // - Initial Setup
    // ************************************************************************************

    private void setupUIElements() {

        // Each lookup searches the whole activity, and an id not in the current tree leaves its
        // field null. The later update methods then depend on their try blocks.
        gateway_image_view = (LinearLayout) mainActivity.findViewById(R.id.gateway_image_view);
        gateway_info_scroll_view_container = (LinearLayout) mainActivity.findViewById(R.id.gateway_info_scroll_view_container);

        g_name_title = (TextView) mainActivity.findViewById(R.id.g_name_title);
        g_firmware_title = (TextView) mainActivity.findViewById(R.id.g_firmware_title);
        g_display_batt_icon = (ImageView) mainActivity.findViewById(R.id.g_display_batt_icon);
        g_display_batt_percentage = (TextView) mainActivity.findViewById(R.id.g_display_batt_percentage);
        g_display_batt_voltage = (TextView) mainActivity.findViewById(R.id.g_display_batt_voltage);

        g_display_signal_icon = (ImageView) mainActivity.findViewById(R.id.g_display_signal_icon);
        g_display_signal_rssi_simblee = (TextView) mainActivity.findViewById(R.id.g_display_signal_rssi_simblee);
        g_display_signal_rssi = (TextView) mainActivity.findViewById(R.id.g_display_signal_rssi);

        g_display_xbee_signal_icon = (ImageView) mainActivity.findViewById(R.id.g_display_xbee_signal_icon);
        g_display_xbee_signal_rssi = (TextView) mainActivity.findViewById(R.id.g_display_xbee_signal_rssi);

        // If any setTextSize call throws NullPointerException, every call after it in this block
        // is skipped and only log lines are written.
        try {
            mainActivity.mGlobals.setTextSize(R.id.g_name_title, R.dimen.text_size_l);
            mainActivity.mGlobals.setTextSize(R.id.g_firmware_title, R.dimen.text_size_s);
            mainActivity.mGlobals.setTextSize(R.id.g_display_batt_percentage, R.dimen.text_size_xs);
            mainActivity.mGlobals.setTextSize(R.id.g_display_batt_voltage, R.dimen.text_size_xs);
            mainActivity.mGlobals.setTextSize(R.id.g_display_signal_rssi_simblee, R.dimen.text_size_xs);
            mainActivity.mGlobals.setTextSize(R.id.g_display_signal_rssi, R.dimen.text_size_xs);
            mainActivity.mGlobals.setTextSize(R.id.g_display_xbee_signal_rssi, R.dimen.text_size_xs);
            mainActivity.mGlobals.setTextSize(R.id.g_display_batt_title, R.dimen.text_size_s);
            mainActivity.mGlobals.setTextSize(R.id.g_display_ble_title, R.dimen.text_size_s);
            mainActivity.mGlobals.setTextSize(R.id.g_display_xbee_title, R.dimen.text_size_s);
        } catch (NullPointerException e) {
            DebugLog.loge("Cant find element: " + e.getMessage());
            DebugLog.loge("::: " + e.getStackTrace());
        }


        // The list is built before any request is sent, so it first shows whatever mGateway
        // already holds. The data request goes out only when connected and when
        // isFWVersionLaterThan_GATEWAY(3, 0, 2) is true.
        buildSettingsContainer();
        if (mainActivity.mGateway.isConnected) {
            if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 0, 2)) {
                getGatewayDataRequest();
            }
        }
    }



    // ************************************************************************************
    // - Settings
    // ************************************************************************************

    public void buildSettingsContainer() {
        // Create a runnable to update the UI
        MainActivity.instance.runOnUiThread(new Runnable() {
            // Activity.runOnUiThread runs the body at once when called on the UI thread and posts
            // it otherwise, so callers on other threads can rebuild the list.
            @Override
            public void run() {
                // Every add helper appends to this container, so clearing it first makes each
                // rebuild replace the rows instead of stacking a second copy under the first.
                gateway_info_scroll_view_container.removeAllViews();

                if (mainActivity.mGateway.isConnected) {

                    // Rows appear in call order, so the order of these calls is the order on
                    // screen.
                    addTitleBar("Gateway Info", false, 0);
                    addSetting("ID:", mainActivity.mGateway.G_ID);
                    // The PAN ID is shown twice: first in decimal, then as upper-case hex from
                    // twoByteIntToHex.
                    addSetting("PAN ID:", mainActivity.mGateway.G_PAN_ID + " (0x" + mainActivity.mGlobals.twoByteIntToHex(mainActivity.mGateway.G_PAN_ID).toUpperCase() + ")");
                    addSetting("Firmware:", mainActivity.mGateway.G_FIRMWARE);
                    addSetting("MAC:", mainActivity.mGateway.G_MAC_ADDR);

                    // "M" is the month and "y" the year. If parsing fails, d stays as the current
                    // time and that date is displayed.
                    SimpleDateFormat sdf = new SimpleDateFormat("M-y");
                    Date d = new Date();
                    try {
                        d = sdf.parse(mainActivity.mGateway.G_MANUFACTURE_DATE);
                    } catch (ParseException ex) {
                        DebugLog.loge(ex.getStackTrace() + "*********************" + ex.getMessage());
                    }
                    // The same Date object is reformatted with the full month name and a
                    // four-digit year for display.
                    sdf.applyPattern("MMMM, yyyy");
                    addSetting("Man. Date:", sdf.format(d));
                    addSetting("Number of Connected Minis:", mainActivity.mGateway.G_NUM_CONNECTED_MINIS);

                    // The temperature row is added only when isFWVersionLaterThan_GATEWAY(3, 4, 1)
                    // holds. The degree suffix is appended to a string already stored in mGateway.
                    if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 4, 1)) {
                        addSetting("Gateway Temperature:", mainActivity.mGateway.G_SIMBLEE_TEMP_STR+"°F");
                    }


                    addTitleBar("Gateway Flags", false, 40);
                    // Only indexes 0 to 3 and 6 of G_FLAGS are listed. Each value goes through the
                    // addSetting overload that matches its type.
                    addSetting("SD Card Detect Error:", mainActivity.mGateway.G_FLAGS[0]);
                    addSetting("SD Init Error:", mainActivity.mGateway.G_FLAGS[1]);
                    addSetting("SD File Open Error:", mainActivity.mGateway.G_FLAGS[2]);
                    addSetting("EEPROM Error/Default:", mainActivity.mGateway.G_FLAGS[3]);
                    addSetting("CM Default Set:", mainActivity.mGateway.G_FLAGS[6]);


                    if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 0, 2)) {

                        addTitleBar("Gateway Mini-Sync", false, 40);
                        // addSettingBar recognises the sync title string and puts the three sync
                        // buttons into this row, so the empty value passed here is never shown.
                        addSetting(getString(R.string.sync_bar_title), "");
                        // States 2, 3 and 4 each add one status row, and any other state adds
                        // none. The same three states decide which sync button addSyncButtons
                        // draws as active.
                        switch (mainActivity.mGateway.G_SYNCED_MINI_STATE) {
                            case 2:
                                addSetting("Sync Status:", "Default");
                                break;
                            case 3:
                                addSetting("Sync Status:", "Single");
                                break;
                            case 4:
                                addSetting("Sync Status:", "Broadcast");
                                break;
                            default:
                                break;
                        }
                        addSetting("Synced Mini ID:", mainActivity.mGateway.G_SYNCED_MINI_ID);
                        // Integer.toHexString on a negative int gives eight hex digits; for
                        // example, -1 gives FFFFFFFF.
                        addSetting("Synced Mini MSB:", ("0x" + Integer.toHexString(mainActivity.mGateway.G_SYNCED_MINI_XBEE_MSB).toUpperCase()));
                        addSetting("Synced Mini LSB:", ("0x" + Integer.toHexString(mainActivity.mGateway.G_SYNCED_MINI_XBEE_LSB).toUpperCase()));

                    }


                    addTitleBar("Xbee Settings", false, 40);
                    addXbeeSettingsRows();


                } else if (mainActivity.mGateway.isConnected) {
                    gateway_info_scroll_view_container.addView(mainActivity.mGlobals.buildEmptyListingContainer("This feature may not be supported by this gateway version"));
                } else {
                    gateway_info_scroll_view_container.addView(mainActivity.mGlobals.buildEmptyListingContainer("Please Connect to a Gateway"));
                }

                // This call sits outside the if/else, so the blank row ends the list in every
                // branch, including the placeholder ones.
                addSetting(" ", " ");   // Hack for bottom white space
            }
        });
    }



    /**
     * Zero-pads G_ID to six digits: 42 gives 000042 and 123456 stays unchanged. Larger IDs are not
     * cut, and a negative ID such as -5 passes the first test and becomes 00000-5.
     */
    private String buildSN_MID() {
        String sn = "";
        if (mainActivity.mGateway.G_ID < 10) {
            sn = sn + "00000";
        } else if (mainActivity.mGateway.G_ID < 100) {
            sn = sn + "0000";
        } else if (mainActivity.mGateway.G_ID < 1000) {
            sn = sn + "000";
        } else if (mainActivity.mGateway.G_ID < 10000) {
            sn = sn + "00";
        } else if (mainActivity.mGateway.G_ID < 100000) {
            sn = sn + "0";
        } else {
            sn = sn + "";
        }
        return sn + Integer.toString(mainActivity.mGateway.G_ID);
    }

    /**
     * Pads one version part to three digits: 3 gives 003 and 41 gives 041. Values of 100 and above
     * are appended unchanged, so a part of 1000 makes the serial one character longer.
     */
    private String buildSN_addFW(int versionNumber) {
        String sn = "";
        if (versionNumber < 10) {
            sn = sn + "00";
        } else if (versionNumber < 100) {
            sn = sn + "0";
        }
        return sn + Integer.toString(versionNumber);
    }

    /**
     * Concatenates six ID digits, three digits for each of the three firmware parts, then two
     * month digits and two year digits. For example, ID 42 with firmware 3.4.1 gives
     * 000042003004001 followed by the four date digits, which is 19 characters when every part
     * fits its width. updateBattLevels shows the result in the firmware title.
     */
    private String buildSN() {
        String finalSN = "";
        finalSN = finalSN + buildSN_MID();
        finalSN = finalSN + buildSN_addFW(mainActivity.mGateway.G_FIRMWARE_MAIN_VERSION);
        finalSN = finalSN + buildSN_addFW(mainActivity.mGateway.G_FIRMWARE_SUB_VERSION);
        finalSN = finalSN + buildSN_addFW(mainActivity.mGateway.G_FIRMWARE_BUILD_VERSION);

        // Same "M-y" parsing as the info screen; a parse failure falls back to the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("M-y");
        Date d = new Date();
        try {
            d = sdf.parse(mainActivity.mGateway.G_MANUFACTURE_DATE);
        } catch (ParseException ex) {
            DebugLog.loge(ex.getStackTrace() + "*********************" + ex.getMessage());
        }
        // MMyy always yields four digits: a two-digit month followed by the last two digits of the
        // year.
        sdf.applyPattern("MMyy");
        return finalSN + sdf.format(d);
    }

    // ************************************************************************************
    // - Add Settings
    // ************************************************************************************

    private void addSetting(String settingName, String value) {
        // All four overloads convert the value to text and delegate to addSettingBar, so any
        // change to row layout belongs there.
        addSettingBar(settingName, value);
    }

    private void addSetting(String settingName, int value) {
        addSettingBar(settingName, Integer.toString(value));
    }

    private void addSetting(String settingName, float value) {
        // Float.toString switches to exponent form for very small or very large magnitudes; for
        // example, 0.0001f prints as 1.0E-4.
        addSettingBar(settingName, Float.toString(value));
    }

    private void addSetting(String settingName, boolean value) {
        addSettingBar(settingName, value ? "true" : "false");
    }

    // - Add a setting
    private void addSettingBar(String settingName, String value) {
        // Layout with top and bottom padding for simple spacing
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();

        // Set the background drawable
        settingContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));

        // Spacing on top of button
        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));


        // The label text decides the layout. The sync title gets buttons instead of a value,
        // Serial Number: gets the 46 and 50 pair, and every other label gets 66 and 30. getString
        // needs the fragment to be attached to a context.
        if (settingName.equals(getString(R.string.sync_bar_title))) {
            settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(66, settingName, true));
            addSyncButtons(settingContainer);
        } else if (settingName.equals("Serial Number:")) {
            settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(46, settingName, true));
            settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(50, value, false));
        } else {
            settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(66, settingName, true));
            settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(30, value, false));
        }


        // Spacing on bottom of button
        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        // Add the settingContainer to the view
        gateway_info_scroll_view_container.addView(settingContainer);
    }

    // - Add a title bar
    private void addTitleBar(String settingName, boolean addButton, int topPadding) {
        // Layout with top and bottom padding for simple spacing
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();

        // Set the background drawable
        settingContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));


        // Spacing on top of button
        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));
        // setPadding overwrites all four paddings, so a topPadding of 0 also clears any left,
        // right or bottom padding the container had. Callers pass 40 to set a new section apart
        // from the one above it.
        settingContainer.setPadding(0, topPadding, 0, 0);

        // Add the setting text
        if (addButton) {
            // Every call in this class passes false for addButton, so the 96 branch is the one
            // that runs.
            settingContainer.addView(mainActivity.mGlobals.buildTitleContainerH2(86, settingName));
        } else {
            settingContainer.addView(mainActivity.mGlobals.buildTitleContainerH2(96, settingName));
        }

        // Spacing on bottom of button
        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        // Add the settingContainer to the view
        gateway_info_scroll_view_container.addView(settingContainer);
    }


    // - Add xbee settings rows
    public void addXbeeSettingsRows() {
        // Entries 1 to 19 are read, and entry 0 is never read.
        for (int i = 1; i < 20; i++) {
            // When the firmware check passes, xbee_data supplies every row, with a diagnostics
            // title added before entry 14. Otherwise xbee_full_data is used: entries 1 to 5 go
            // through the two-column bar and 6 to 19 through the three-column one.
            if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 0, 2)) {
                if (i == 14) {
                    addTitleBar("Xbee Diagnostics", false, 40);
                }
                addXbeeSettingBar(mainActivity.mGateway.G_XBEE_DATA.xbee_data.get(i));
            } else {
                if (i == 22) {
                    addTitleBar("Xbee Diagnostics", false, 40);
                }
                if (i < 6) {
                    addXbeeSettingBar2(mainActivity.mGateway.G_XBEE_DATA.xbee_full_data.get(i));
                } else {
                    addXbeeSettingBar(mainActivity.mGateway.G_XBEE_DATA.xbee_full_data.get(i));
                }
            }
        }
    }

    // - Add xbee setting
    private void addXbeeSettingBar(String[] values) {
        // Layout with top and bottom padding for simple spacing
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();

        // Set the background drawable
        settingContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));

        // Spacing on top of button
        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        // Reads indexes 0, 1 and 3 and skips 2, so each array needs at least four elements or this
        // throws ArrayIndexOutOfBoundsException.
        settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(8, values[0], true));
        settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(40, values[1], true));
        settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(48, values[3], false));

        // Spacing on bottom of button
        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        // Add the settingContainer to the view
        gateway_info_scroll_view_container.addView(settingContainer);
    }

    // - Add xbee setting
    private void addXbeeSettingBar2(String[] values) {
        // Layout with top and bottom padding for simple spacing
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();

        // Set the background drawable
        settingContainer.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list));

        // Spacing on top of button
        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        // Shows only indexes 0 and 3, so index 3 must still exist even though 1 and 2 are ignored.
        settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(40, values[0], true));
        settingContainer.addView(mainActivity.mGlobals.buildSettingTextContainer(56, values[3], false));


        // Spacing on bottom of button
        settingContainer.addView(mainActivity.mGlobals.buildTextContainer(2, ""));

        // Add the settingContainer to the view
        gateway_info_scroll_view_container.addView(settingContainer);
    }


    // ************************************************************************************
    // - Update
    // ************************************************************************************

    public void updateLargeSettings(int battLevel) {
        // The BLE, Xbee and image updates catch their own exceptions, so one failing does not stop
        // the others. updateBattLevels sets its two titles before its try, so an exception there
        // ends this method before updateGatewayImage runs. battLevel is used only by the battery
        // update.
        updateBLESigLevels();
        updateXbeeSigLevels();
        updateBattLevels(battLevel);
        updateGatewayImage();
    }

    // - Update Image
    private void updateGatewayImage() {
        // Set a custom image view
        try {
            // The container is cleared before each update so only one image is shown.
            gateway_image_view.removeAllViews();
            // getActivity() returns null once the fragment is detached. Any exception raised by
            // this line is caught below and only logged.
            gateway_image_view.addView(new DrawImages(getActivity(), R.drawable.prod_gateway));
        } catch (Exception e) {
            DebugLog.loge("EXCPN: " + e.getMessage());
        }
    }

    // - Update Battery Data
    private void updateBattLevels(int level) {

        // The name and serial titles are rewritten on every battery update, even when the level is
        // unknown.
        g_name_title.setText(mainActivity.mGateway.G_NAME);
        g_firmware_title.setText(buildSN());

        try {
            int drawable_icon;
            // 99 is the only level treated as unknown. Both texts become ? and the unknown icon is
            // used, and G_BATT_VOLTAGE is not read.
            if (level == 99) {
                drawable_icon = R.drawable.ic_battery_unknown_blue;
                g_display_batt_percentage.setText("?");
                g_display_batt_voltage.setText("?");
            } else {
                // The voltage range 2.80 to 4.20 is passed to map_double together with the output
                // range 0 to 100. No clamping is done here before the result is displayed.
                double battPercentage = mainActivity.mGlobals.map_double(mainActivity.mGateway.G_BATT_VOLTAGE, 2.80, 4.20, 0, 100);
                // ##.## prints at most two decimals and drops trailing zeros: 87.5 shows as 87.5%
                // and 3.456 as 3.46. The decimal separator follows the default locale.
                g_display_batt_percentage.setText(new DecimalFormat("##.##").format(battPercentage) + "%");
                g_display_batt_voltage.setText(new DecimalFormat("##.##").format(mainActivity.mGateway.G_BATT_VOLTAGE) + "v");

                // G_IS_CHARGING only chooses between the two icon sets; the level still picks the
                // icon within the set.
                if (mainActivity.mGateway.G_IS_CHARGING) {
                    // Levels 2 to 7 each pick their own icon. Any other level, such as 0, 1, a
                    // negative value or anything above 7 except 99, falls to the lowest icon.
                    switch (level) {
                        case 7:
                            drawable_icon = R.drawable.ic_battery_100_charging_blue;
                            break;
                        case 6:
                            drawable_icon = R.drawable.ic_battery_90_charging_blue;
                            break;
                        case 5:
                            drawable_icon = R.drawable.ic_battery_80_charging_blue;
                            break;
                        case 4:
                            drawable_icon = R.drawable.ic_battery_60_charging_blue;
                            break;
                        case 3:
                            drawable_icon = R.drawable.ic_battery_50_charging_blue;
                            break;
                        case 2:
                            drawable_icon = R.drawable.ic_battery_30_charging_blue;
                            break;
                        default:
                            drawable_icon = R.drawable.ic_battery_20_charging_blue;
                            break;
                    }
                } else {
                    switch (level) {
                        case 7:
                            drawable_icon = R.drawable.ic_battery_100_blue;
                            break;
                        case 6:
                            drawable_icon = R.drawable.ic_battery_90_blue;
                            break;
                        case 5:
                            drawable_icon = R.drawable.ic_battery_80_blue;
                            break;
                        case 4:
                            drawable_icon = R.drawable.ic_battery_60_blue;
                            break;
                        case 3:
                            drawable_icon = R.drawable.ic_battery_50_blue;
                            break;
                        case 2:
                            drawable_icon = R.drawable.ic_battery_30_blue;
                            break;
                        default:
                            drawable_icon = R.drawable.ic_battery_20_blue;
                            break;
                    }
                }
            }

            // drawable_icon is assigned on every path above, so changeIcon always receives one of
            // the battery drawables.
            mainActivity.mGlobals.changeIcon(g_display_batt_icon, drawable_icon);
        } catch (Exception e) {
            DebugLog.loge(e.getMessage());
        }
    }

    // - Update BLE Data
    private void updateBLESigLevels() {
        try {

            g_display_signal_rssi_simblee.setText("G: " + mainActivity.mGateway.G_BLE_RSSI_GATEWAY_RX);
            g_display_signal_rssi.setText("A: " + mainActivity.mGateway.G_BLE_RSSI_APP_RX);

            int sig_icon;
            // A reading of exactly 1 is tested first and gets the plain zero-bar icon, which is
            // distinct from the warning icon used below -90. The other tests step by tens: -85
            // fails < -90 but passes < -80 and gets one bar, while -60 fails every test and gets
            // four bars, as does any other value of -60 or above except 1.
            if (mainActivity.mGateway.G_BLE_RSSI_APP_RX == 1) {
                sig_icon = R.drawable.ic_signal_0_blue;
            } else if (mainActivity.mGateway.G_BLE_RSSI_APP_RX < -90) {
                sig_icon = R.drawable.ic_signal_0_warning_blue;
            }  else if (mainActivity.mGateway.G_BLE_RSSI_APP_RX < -80) {
                sig_icon = R.drawable.ic_signal_1_blue;
            }  else if (mainActivity.mGateway.G_BLE_RSSI_APP_RX < -70) {
                sig_icon = R.drawable.ic_signal_2_blue;
            }  else if (mainActivity.mGateway.G_BLE_RSSI_APP_RX < -60) {
                sig_icon = R.drawable.ic_signal_3_blue;
            } else {
                sig_icon = R.drawable.ic_signal_4_blue;
            }

            mainActivity.mGlobals.changeIcon(g_display_signal_icon, sig_icon);
        } catch (Exception e) {
            DebugLog.loge(e.getMessage());
        }
    }

    // - Update Xbee Data
    private void updateXbeeSigLevels() {
        try {

            // Uses the same thresholds as the BLE icon, but with the green icon set and the Xbee
            // RSSI. Only this one value is shown as text.
            int gXBRssi = mainActivity.mGateway.G_XBEE_DATA._XBEE_RSSI_;

            g_display_xbee_signal_rssi.setText("G: " + gXBRssi);

            int sig_icon;
            if (gXBRssi == 1) {
                sig_icon = R.drawable.ic_signal_0_green;
            } else if (gXBRssi < -90) {
                sig_icon = R.drawable.ic_signal_0_warning_green;
            }  else if (gXBRssi < -80) {
                sig_icon = R.drawable.ic_signal_1_green;
            }  else if (gXBRssi < -70) {
                sig_icon = R.drawable.ic_signal_2_green;
            }  else if (gXBRssi < -60) {
                sig_icon = R.drawable.ic_signal_3_green;
            } else {
                sig_icon = R.drawable.ic_signal_4_green;
            }

            mainActivity.mGlobals.changeIcon(g_display_xbee_signal_icon, sig_icon);

        } catch (Exception e) {
            DebugLog.loge(e.getMessage());
        }
    }


    // ************************************************************************************
    // - Sync/Clear Buttons
    // ************************************************************************************

    // - add sync/clear buttons
    private void addSyncButtons(LinearLayout parent_container) {
        RelativeLayout delBtnContainer;
        RelativeLayout delBtnContainerSpacer;
        ImageButton tempSyncBtn;

        for (int i = 0; i < syncBtnIDs.length; i++) {

            // Each pass builds a holder for the button and a separate spacer. The spacer is added
            // to the parent first, so every button sits after its own spacer.
            delBtnContainer = mainActivity.mGlobals.buildDeleteButtonContainer(9);
            delBtnContainerSpacer = mainActivity.mGlobals.buildDeleteButtonContainer(1);

            // Set the Image Icon
            boolean isActive = false;

            // Index 0 is active on state 3, index 1 on state 4 and index 2 on state 2. These are
            // the states the status row names Single, Broadcast and Default.
            switch (i) {
                case 0:
                    if (mainActivity.mGateway.G_SYNCED_MINI_STATE == 3) {
                        isActive = true;
                    }
                    break;
                case 1:
                    if (mainActivity.mGateway.G_SYNCED_MINI_STATE == 4) {
                        isActive = true;
                    }
                    break;
                case 2:
                    if (mainActivity.mGateway.G_SYNCED_MINI_STATE == 2) {
                        isActive = true;
                    }
                    break;
            }

            // Create the new sync button
            tempSyncBtn = mainActivity.mGlobals.buildSyncButtonButton(delBtnContainer, i, isActive);

            // Set the button listener
            final int tmpSyncID = i;
            // The listener reads tmpSyncID, a final copy of i, because an anonymous class can
            // capture only effectively final locals, and the loop variable changes on every pass.
            tempSyncBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (tmpSyncID) {
                        case 0:
                            sync_singleListener();
                            break;
                        case 1:
                            sync_allListener();
                            break;
                        case 2:
                            sync_clearListener();
                            break;
                    }
                }
            });
            parent_container.addView(delBtnContainerSpacer);
            parent_container.addView(delBtnContainer);
        }
    }

    // - Sync Single Listener
    private void sync_singleListener() {

        // Exactly one targeted Mini is required. With zero or several targets, the else branch
        // shows a notice with code 0 and leaves syncMiniID and syncSingleMini as they were.
        if (MainActivity.instance.machinesManager.getTargetMachinesCount() == 1) {

            syncMiniID = mainActivity.machinesManager.getOneTargetedMini();
            syncSingleMini = true;

            // The name stays empty when no connected machine has this ID, so the dialog then shows
            // only the ID in parentheses.
            String miniName = "";
            if (mainActivity.machinesManager.getConnectedMachineById(syncMiniID) != null) {
                miniName = mainActivity.machinesManager.getConnectedMachineById(syncMiniID).getName();
            }

            // All three confirmation dialogs pass code 6, so the code does not tell them apart;
            // runMiniSync relies on the fields set just before each dialog.
            MainActivity.instance.mGlobals.dialog_question(
                    "Synchronize Mini",
                    "Are you sure you would like to synchronize " + miniName + "(" + syncMiniID + ") with the Gateway?\n\nIMPORTANT! Once this is done, no other Minis can be controlled with the gateway buttons until you sync another Mini, Sync All Minis, or Clear Synced Minis.",
                    "Yes",
                    "Cancel",
                    6);
        } else {
            MainActivity.instance.mGlobals.dialog_question(
                    "Synchronize Mini",
                    "Please target only 1 Mini, or ALL of the Minis you are connected to.",
                    "OK",
                    "",
                    0);
        }

    }

    // - Sync All listener
    private void sync_allListener() {


        // 254 is the marker runMiniSync treats as sync all. syncSingleMini is cleared so an
        // earlier single choice cannot take precedence.
        syncMiniID = 254;
        syncSingleMini = false;

        MainActivity.instance.mGlobals.dialog_question(
                "Synchronize All Minis",
                "Are you sure you would like to synchronize ALL Minis with the Gateway?\n\nIMPORTANT! This sets up the gateway so that it will control ALL Minis that are on the gateways network. The mobile app will not be needed to use the gateway buttons, but the buttons will command ALL minis on the network.",
                "Yes",
                "Cancel",
                6);

    }

    // - Clear Sync list
    private void sync_clearListener() {


        // 5 is the marker runMiniSync reads as "clear"; it has to match the case label there. A
        // single Mini is told apart by syncSingleMini, so a Mini whose ID is 5 is not taken for it.
        syncMiniID = 5;
        syncSingleMini = false;

        MainActivity.instance.mGlobals.dialog_question(
                "Clear Synchronized Minis",
                "Are you sure you would like to clear all synchronized Minis from the Gateway?\n\nThe gateway will be returned to a state where the buttons will only work when Minis are connected through the app first. In this state the mobile device must be connected to any Minis you wish to control with the buttons on the gateway.",
                "Yes",
                "Cancel",
                6);

    }

    /**
     * Tracing the switch: after sync_allListener the value is 254, so 219 with 253 is sent. After
     * a single sync the value is -1, and the default branch sends 219 with 255, whatever the
     * Mini's ID. Before any listener has run the value is 0, which also reaches the default
     * branch. Every branch schedules background task 1 with 3000.
     */
    public void runMiniSync() {

        // A single sync (syncSingleMini) always sends the single-sync command, whatever the Mini's
        // ID. Otherwise syncMiniID picks the packet: 5 means clear and 254 means sync all.
        switch (syncSingleMini ? -1 : syncMiniID) {
            case 5:
                MainActivity.instance.mGlobals.sendNewBLEPacket(217, 253, true, true);
                mainActivity.mGlobals.runDelayedBackgroundTask(1, 3000);
                break;
            case 254:
                MainActivity.instance.mGlobals.sendNewBLEPacket(219, 253, true, true);
                mainActivity.mGlobals.runDelayedBackgroundTask(1, 3000);
                break;
            default:
                MainActivity.instance.mGlobals.sendNewBLEPacket(219, 255, true, true);
                mainActivity.mGlobals.runDelayedBackgroundTask(1, 3000);
                break;
        }

    }

    /**
     * Sends command 215 with 253 and returns at once; nothing here waits for or reads a reply.
     */
    public void getCurrentlySyncedMini() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(215, 253, true, true);
    }

    /**
     * Called from setupUIElements only when connected and past the firmware check. It sends
     * command 165 with 253.
     */
    public void getGatewayDataRequest() {

        // Get the gateway data
        MainActivity.instance.mGlobals.sendNewBLEPacket(165, 253, true, true);
    }

    /**
     * Front-end task 7 is scheduled with 500 even when the firmware check fails and packet 183 is
     * not sent.
     */
    public void getGatewayXbeeSimpleDataRequest() {

        // get xbee serial data
        if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3,4,1)) {
            MainActivity.instance.mGlobals.sendNewBLEPacket(183, 253, true, true);
        }
        mainActivity.mGlobals.runDelayedFrontendTask(7, 500);
    }
    /**
     * Sends command 220 with 253 without the firmware check that getGatewayXbeeSimpleDataRequest
     * applies.
     */
    public void sendGatewayXbeeSimpleDataRequest() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(220, 253, true, true);
    }

    /**
     * Only raises the dialog, with code 11; no packet is sent here.
     */
    public void getFullDebugDataRequest() {

        // Get the gateway data
        MainActivity.instance.mGlobals.dialog_question(
                "Old Data Retrieval",
                "We've detected that you have an older Gateway. Retrieving the information on this screen is going to take a little longer than normal (up tp 3 minutes).\n\nDuring this time you will not be able to use your Gateway or Mini.\n\nWould you like to proceed with this process?",
                "Yes",
                "Cancel",
                11);
    }

    /**
     * 0xFF equals 255. Every other request here passes 253 as its second argument, except the
     * default single-sync branch in runMiniSync, which also passes 255.
     */
    public void sendGetFullDebugDataRequest() {
        // Send the Get Full Debug Info BLE Command
        MainActivity.instance.mGlobals.sendNewBLEPacket(233, 0xFF, true, true);
    }
}
