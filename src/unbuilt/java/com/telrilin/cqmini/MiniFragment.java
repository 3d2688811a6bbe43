/*
 * Shows a detail screen for one selected mini inside MainActivity: a header with name, serial,
 * battery, signal and image, and a scrolling list of info, error, variable, Xbee, network-test,
 * SRAM and optional raw-data rows. On creation setupUIElements binds the views and calls
 * selectMiniAndRefreshDetails, which settles on a mini id and calls updateSettings; that clears
 * and rebuilds the whole list on the UI thread from the mini object in
 * mainActivity.mMachines.AllMyMinis, using the addSetting and addTitleBar row builders. The field
 * _MINI_ID is the shared selection read by the header updaters, row builders, name editing and
 * serial building. Data requests, name changes and network tests all go out through
 * mGlobals.sendNewBLEPacket, and a network test is a self-reposting Handler loop whose mode a
 * click on a test row stores on the targeted mini before startNetworkTest runs.
 */
package com.telrilin.cqmini;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * A fragment that must be attached to MainActivity, because onAttach casts the context and every
 * later method reaches shared state through mainActivity and its mMachines, mGlobals and mGateway
 * members.
 */
public class MiniFragment extends Fragment {

    /**
     * When true, each lifecycle and row-builder method logs its own name through DebugLog.loge; it
     * is final and false, so those log calls are skipped.
     */
    private final boolean METHOD_TRACE_DEBUGGING     = false; //TOGGLE ME
    private final boolean EDIT_NAME_HAS_FOCUS        = false;

    //global variabes
    private MainActivity mainActivity;
    /**
     * Two layouts that this fragment fills itself: mini_image_view holds the drawn mini image and
     * mini_info_scroll_view_container receives every row built by the add* helpers, so both must
     * be bound by setupUIElements before any refresh runs.
     */
    private LinearLayout mini_image_view, mini_info_scroll_view_container;
    /**
     * Set only by addEditNameSettingBar, which must run before this field is used.
     */
    private EditText EDIT_NAME_EditText;
    /**
     * Name header; requestNameChange reads the proposed new name back out of this view's text, so
     * it doubles as the holder of the pending name.
     */
    public  TextView m_name_title;
    private TextView m_sn_title;
    private TextView m_display_batt_percentage;
    private TextView m_display_batt_voltage;
    private TextView m_display_signal_rssi;
    private TextView m_display_signal_rssi_simblee;
    private ImageView m_display_batt_icon;
    private ImageView m_display_signal_icon;
    /**
     * Holds the last name sent for a change; requestNameChange and performNameChange both assign
     * it just before sending the 0xB5 packet.
     */
    public String NEW_MINI_NAME_REQUEST;

    /**
     * Currently shown mini id, shared by the header updaters, row builders, name editing and
     * serial building; the Runnable in updateSettings can overwrite it when the requested id is
     * not in AllMyMinis.
     */
    public int _MINI_ID;

    /**
     * Each pair sets one network test's spacing and length: startNetworkTest reposts its loop
     * every DELAY milliseconds and sends COUNT test packets, so the stop test spans about 500 ms
     * times 104 runs.
     */
    int NET_TEST_STOP_DELAY             = 500;   //delay between stop packets being sent to the gateway
    int NET_TEST_STOP_COUNT             = 100;   //number of iterations we will send

    int NET_TEST_STAT_DELAY             = 800;   //delay between stat packets being sent to the gateway
    int NET_TEST_STAT_COUNT             = 100;   //number of iterations we will send

    int NET_TEST_IDEN_DELAY             = 800;   //delay between machine data packets being sent to the gateway
    int NET_TEST_IDEN_COUNT             = 100;   //number of iterations we will send

    /**
     * True until the first updateSettings pass, which forces that first rebuild even when the
     * throughput-test flag would otherwise block it.
     */
    private boolean FIRST_LOAD = true;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; it only
     * resets the selection, pending name and dialog text.
     */
    public MiniFragment() {
        _MINI_ID = 0;
        NEW_MINI_NAME_REQUEST = "";
        FIRST_LOAD = true;
        m_Text = "";
    }
    @Override public void onAttach(Context context) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("onAttach()");
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a MainActivity; every other method
        // depends on this reference being set here.
        mainActivity = (MainActivity) context;
    }
    //------------------------------  1 ----------------------------
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("onCreateView()");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mini, container, false);
    }
    //------------------------------  2 ----------------------------
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
        // Reset on every re-creation so the first updateSettings after the view is rebuilt always
        // renders.
        FIRST_LOAD = true;
        // The views are looked up through the activity, so this must come after onCreateView has
        // inflated fragment_mini and attached it.
        setupUIElements();
        mainActivity.mGlobals.updateContainersUI();
    }
    @Override public void onResume() {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("onResume()");
        super.onResume();
        // Passes true each time the fragment resumes, so this screen asks mGlobals for its raised
        // BLE connection priority again after returning from the background.
        mainActivity.mGlobals.updateBLEConnectionPriority(true);
    }
    //------------------------------  4 ----------------------------
    private void setupUIElements() {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("setupUIElements()");

        //UI refs
        mini_image_view = mainActivity.findViewById(R.id.mini_image_view);
        mini_info_scroll_view_container = mainActivity.findViewById(R.id.mini_info_scroll_view_container);
        m_name_title = mainActivity.findViewById(R.id.m_name_title);
        m_sn_title = mainActivity.findViewById(R.id.m_sn_title);

        m_display_batt_icon          = mainActivity.findViewById(R.id.m_display_batt_icon);
        m_display_batt_percentage    = mainActivity.findViewById(R.id.m_display_batt_percentage);
        m_display_batt_voltage       = mainActivity.findViewById(R.id.m_display_batt_voltage);
        m_display_signal_icon        = mainActivity.findViewById(R.id.m_display_signal_icon);
        m_display_signal_rssi_simblee = mainActivity.findViewById(R.id.m_display_signal_rssi_simblee);
        m_display_signal_rssi        = mainActivity.findViewById(R.id.m_display_signal_rssi);

        mainActivity.mGlobals.setTextSize(m_name_title, R.dimen.text_size_l);
        mainActivity.mGlobals.setTextSize(R.id.m_sn_title, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.m_display_batt_voltage, R.dimen.text_size_xs);
        mainActivity.mGlobals.setTextSize(R.id.m_display_batt_percentage, R.dimen.text_size_xs);
        mainActivity.mGlobals.setTextSize(R.id.m_display_signal_rssi_simblee, R.dimen.text_size_xs);
        mainActivity.mGlobals.setTextSize(R.id.m_display_signal_rssi, R.dimen.text_size_xs);
        mainActivity.mGlobals.setTextSize(R.id.m_display_batt_title, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.m_display_xbee_title, R.dimen.text_size_s);


        // Passing 1 makes selectMiniAndRefreshDetails use the currently targeted mini instead of a
        // fixed id.
        selectMiniAndRefreshDetails(1);
        /*RELEASE TIME GETTING DATA*/
        if ( mainActivity.mGateway.isConnected ){
            getMiniDataRequest();

            // A no-argument Handler posts to the thread that created it; this runs from
            // onActivityCreated on the main thread, so the delayed calls run there too.
            new Handler().postDelayed(new Runnable() {public void run() {
                mainActivity.FRAGMENT_GATEWAY.getGatewayDataRequest();
            }}, 1000);

            new Handler().postDelayed(new Runnable() {public void run() {
                // Checked at run time rather than when scheduling, because _MINI_ID or the mini
                // map may have changed in the 500 ms wait.
                if( mainActivity.mMachines.AllMyMinis.containsKey(_MINI_ID) ) {
                    MainActivity.instance.mGlobals.sendNewBLEPacket(0xB1, _MINI_ID, true, true);
                }
            }}, 500);

        }else{
            // Without a gateway no refresh requests are sent; the name title still gets its click
            // listener so the rename dialog can open.
            setupEditTextMiniName();
        }
    }
    //------------------------------ 8 ----------------------------
    public void selectMiniAndRefreshDetails(int _id) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("selectMiniAndRefreshDetails()");

        //show dialog if not connected
        boolean allow_update = false;
        int targeted_mini_id = 0;
        if( _id==1 ){
            if ( mainActivity.mMachines.getNumberOfConnectedMachines()  < 1 ) {
                mainActivity.mGlobals.dialog_need_minis_connection(); return;
            }else {
                targeted_mini_id = mainActivity.mMachines.getOneTargetedMini();
                // A targeted id of 1 is handled like a missing target: the targeting dialog is
                // shown and _MINI_ID stays unchanged.
                if ( targeted_mini_id == 1 ) {
                    mainActivity.mGlobals.dialog_need_minis_targeted(); return;
                }else{
                    _MINI_ID = targeted_mini_id;
                    allow_update = true;
                }
            }
        }else{
            _MINI_ID = _id;
            allow_update = true;
        }
        // Reached only when an id was chosen; both dialog branches return before this point.
        if(allow_update){ updateSettings(_MINI_ID); }
    }
    //------------------------------ 9 ----------------------------
    public void updateSettings( final int _MINI_ID_LAUNCH ){
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("updateSettings()");
        try{
            //only update UI if it needs to be updated:
            int target_id = mainActivity.mMachines.getOneTargetedMini();


            // The rebuild runs when the targeted mini is getting data, on the first load, or
            // whenever the network throughput test is disabled; with the test enabled, later
            // refreshes are skipped unless data is arriving, so the test panel is not redrawn
            // mid-test.
            if( mainActivity.mMachines.AllMyMinis.get(target_id).M_GETTING_DATA ||
                    FIRST_LOAD ||
                    !mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST
                ) {
                FIRST_LOAD = false;
                // Set before posting so the Runnable, which runs later on the UI thread, reads the
                // requested id.
                _MINI_ID = _MINI_ID_LAUNCH;

                /*Update view thread */
                MainActivity.instance.runOnUiThread(new Runnable() { public void run() {
                    // The list is never patched in place: every refresh removes all rows and
                    // appends them again in the fixed order below.
                    mini_info_scroll_view_container.removeAllViews(); //clear

                    // Every target is cleared first so only the mini chosen below is targeted
                    // afterwards.
                    mainActivity.mMachines.unTargetAllMinis();

                    if (mainActivity.mMachines.AllMyMinis.containsKey(_MINI_ID) ) {
                        mainActivity.mMachines.targetMini(_MINI_ID);
                        // updateLargeSettings refreshes the header (signal, battery, image, name
                        // click) before the list rows are added.
                        updateLargeSettings( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_BATT_LEVEL );
                    } else {
                        /* if mini ID not found, target first connected mini in list*/
                        boolean mini_connection_found = false;
                        // Fallback when the requested id is gone from the map: targetOneMini picks
                        // some connected mini and reports whether it found one, and that mini
                        // becomes _MINI_ID.
                        mini_connection_found = mainActivity.mMachines.targetOneMini();
                        int target_id;
                        if( mini_connection_found ) {
                            target_id = mainActivity.mMachines.getOneTargetedMini();
                            if( mainActivity.mMachines.AllMyMinis.containsKey(target_id) ) {
                                _MINI_ID = target_id;
                                updateLargeSettings( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_BATT_LEVEL );
                            }else{
                                // Both early returns leave the list empty, since it was cleared
                                // above, and skip even the trailing spacer row.
                                return;
                            }
                        }else{
                            return;
                        }
                    }

                    if( mainActivity.mGateway.isConnected ) {
                        /******************************************************************
                         * MINI INFO
                         ******************************************************************/
                        addTitleBar("Mini Info",false,0);
                        addSetting("ID:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ID);
                        addSetting("Thrower Model:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_THROWER);
                        addSetting("Encoder Type:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ENCODER);

                        // Flag index 0 set means the machine link is reported as down; cleared
                        // means connected.
                        if( !mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ERROR_FLAGS[0] ){
                            addSetting("Machine Connection Status:", "Connected");
                        }else{
                            addSetting("Machine Connection Status:", "Not Connected");
                        }



                        // Shows the PAN ID both as its decimal value and, in parentheses after 0x,
                        // as the upper-cased output of twoByteIntToHex.
                        String str_PAN_ID = mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_PAN_ID+" (0x"+mainActivity.mGlobals.twoByteIntToHex(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_PAN_ID).toUpperCase()+")";
                        addSetting("PAN ID:", str_PAN_ID);
                        addSetting("Firmware:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FIRMWARE);

                        if( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FLAGS[0] ){
                            addSetting("Machine Armed:", "YES Armed");
                        }else{
                            addSetting("Machine Armed:", "Not Armed");
                        }


                        if( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FLAGS[1] ){
                            addSetting("Arm Safety Status:", "Safety ON");
                        }else{
                            addSetting("Arm Safety Status:", "Safety OFF");
                        }

                        addSetting("Queued Commands:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).getNumCommandsInQueue() );

                        try {
                            // The lifetime throw count is read from entry 5 of mini_full_data_vars
                            // and cached in clay_count; if parsing fails, the previous clay_count
                            // is shown instead.
                            mainActivity.mMachines.AllMyMinis.get(_MINI_ID).clay_count = Integer.parseInt(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).mini_full_data_vars.get(5)[1]);
                        } catch (Exception e) {
                            DebugLog.loge( "FAIL to parse Clay Count data: " + e.getMessage());
                            DebugLog.loge( ":::" + e.getStackTrace());
                        }
                        addSetting("Lifetime Throw Count:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).clay_count );

                        if ( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_IN_SPEED_POSITIONING_MODE ) {
                            addSetting("Positioning:", "Speed Mode");
                        }else {
                            addSetting("Positioning:", "Accuracy Mode");
                        }


                        /******************************************************************
                         * MINI TECHNICAL DETAILS
                         ******************************************************************/
                        addTitleBar("Mini Technical Details",false, 40);
                        addSetting("Machine State:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).getStateReadable() );
                        addSetting("Shutdown Reason:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).getShutdownStatusReadable());


                        /******************************************************************
                         * MINI ERRORS INFO
                         ******************************************************************/
                        addTitleBar("Mini Errors",false, 40);
                        // Error flags 1 to 7 are listed with their boolean values, printed as true
                        // or false by the boolean addSetting overload.
                        addSetting("IMU Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ERROR_FLAGS[1] );
                        addSetting("Calibration Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ERROR_FLAGS[2] );
                        addSetting("Rotate Motor Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ERROR_FLAGS[3] );
                        addSetting("Tilt Motor Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ERROR_FLAGS[4] );
                        addSetting("Roll Motor Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ERROR_FLAGS[5] );
                        addSetting("Arm Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ERROR_FLAGS[6] );

                        addSetting("ABS Encoder Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_ERROR_FLAGS[7] );


                        // SD card errors come from M_FLAGS indexes 2 to 4, not from M_ERROR_FLAGS.
                        addSetting("SD Detect Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FLAGS[2] );
                        addSetting("SD Init Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FLAGS[3] );
                        addSetting("SD Logging Error:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FLAGS[4] );




                        /******************************************************************
                         * MINI CUSTOM VARS (lets all go)
                         ******************************************************************/
                        addTitleBar("Mini Vars",false, 40);
                        String str_optional_text;
                        // Walks entries 1 to 55 of mini_full_data_vars, where element 0 of each
                        // pair is the row label and element 1 is the raw value; the switch below
                        // reformats selected indexes before each row is added, and every other
                        // index is shown raw.
                        for (int i = 1; i < 56; i++) {
                            str_optional_text = mainActivity.mMachines.AllMyMinis.get(_MINI_ID).mini_full_data_vars.get(i)[1];
                            switch (i) {
                                case 2:
                                    // Kept when the value does not parse as a long, so the row
                                    // still shows a formatted date.
                                    long timeStamp_str_temp = 1372339860;
                                    try {
                                        timeStamp_str_temp = Long.parseLong(str_optional_text);
                                    }
                                    catch(Exception e) { /* keep default timestamp */ }
                                    // The value is taken as seconds since the epoch and multiplied
                                    // by 1000 for Date; for example "0" formats as 01-01-1970
                                    // 00:00:00 UTC because the formatter is forced to UTC.
                                    Date date = new Date(timeStamp_str_temp * 1000);
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss z");
                                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    str_optional_text = sdf.format(date);

                                    break;
                                case 4:
                                    // Entry 4 gets a volt suffix, for example "12.4" becomes
                                    // "12.4v".
                                    str_optional_text = str_optional_text + "v";
                                    break;
                                case 15:
                                case 16:
                                case 27:
                                case 28:
                                case 38:
                                case 39:
                                    // These entries already hold whole degrees, so only the degree
                                    // symbol is appended.
                                    str_optional_text = str_optional_text + "\u00B0"; //degrees symbol
                                    break;

                                case 29:
                                case 30:
                                case 40:
                                case 41:
                                case 43:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                    try {
                                        // These entries are stored in tenths and shown with one
                                        // decimal, for example "455" becomes "45.5" and then
                                        // "45.5°"; on a parse failure the raw value is restored
                                        // and still gets the degree symbol.
                                        str_optional_text = String.format("%.1f",Double.parseDouble(str_optional_text)/10 );
                                    } catch (Exception e) {
                                        DebugLog.loge( "FAIL to parse Cal Range data: " + e.getMessage());
                                        DebugLog.loge( ":::" + e.getStackTrace());
                                        str_optional_text = mainActivity.mMachines.AllMyMinis.get(_MINI_ID).mini_full_data_vars.get(i)[1];
                                    }
                                    str_optional_text = str_optional_text + "\u00B0"; //degrees symbol
                                    break;

                                case 26: //tilt direction
                                case 37: //roll direction
                                        // Only the exact string "1" reads as Reverse; anything
                                        // else, including empty, shows Direct.
                                        if ("1".equals(str_optional_text)) {
                                            str_optional_text = "Reverse";
                                        } else {
                                            str_optional_text = "Direct";
                                        }
                                    break;
                                case 55:
                                    try {
                                        // An empty value breaks out of the switch and is shown as
                                        // an empty string; otherwise only the first character
                                        // decides the direction, so "10" reads as Reverse.
                                        if (str_optional_text.length() < 1) {
                                            // This break leaves the switch, not the loop, so the
                                            // row is still added below.
                                            break;
                                        }else{
                                            str_optional_text = str_optional_text.substring(0, 1);
                                        }
                                    } catch (Exception e) {
                                        DebugLog.loge( "FAIL to parse Tilt PID Dir data: " + e.getMessage());
                                        DebugLog.loge( ":::" + e.getStackTrace());
                                        break;
                                    }
                                    if ("1".equals(str_optional_text)) {
                                        str_optional_text = "Reverse";
                                    } else {
                                        str_optional_text = "Direct";
                                    }
                                    break;

                                case 25:
                                    if( "1".equals(str_optional_text) ){
                                        str_optional_text = "Automatic";
                                    }else{
                                        str_optional_text = "Manual";
                                    }
                                    break;
                                case 10:
                                    if( "1".equals(str_optional_text) ){
                                        str_optional_text = "Armed";
                                    }else{
                                        str_optional_text = "Not Armed";
                                    }
                                    break;
                                case 11:
                                case 12:
                                case 13:
                                    if( "1".equals(str_optional_text) ){
                                        str_optional_text = "Yes";
                                    }else{
                                        str_optional_text = "No";
                                    }
                                    break;
                                case 9:
                                    // Modes 1 to 5 get names; any other value falls through
                                    // unchanged and is shown raw.
                                    switch(str_optional_text){
                                        case "1":
                                            str_optional_text = "PID Mode";
                                            break;
                                        case "2":
                                            str_optional_text = "Speed Mode";
                                            break;
                                        case "3":
                                            str_optional_text = "Travel Mode";
                                            break;
                                        case "4":
                                            str_optional_text = "Demo Mode";
                                            break;
                                        case "5":
                                            str_optional_text = "Shutdown Mode";
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                case 14:
                                    if( "1".equals(str_optional_text) ){
                                        str_optional_text = "Throw Pending";
                                    }else{
                                        str_optional_text = "No Throws Pending";
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // The label always comes from element 0 of the entry, whatever the
                            // switch did to the value.
                            addSetting(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).mini_full_data_vars.get(i)[0], str_optional_text);
                        }
                        /******************************************************************
                         * XBEE
                         ******************************************************************/
                        addTitleBar("Xbee Settings",false, 40);
                        // Adds the 22 Xbee rows, with a diagnostics heading inserted before row
                        // 17.
                        addXbeeSettingsRows();

                        /******************************************************************
                         * NETWORK TEST CONTROL PANEL
                         ******************************************************************/
                        addTitleBar("Network Test",false, 40);
                        // The three start rows carry test modes 1, 2 and 3; a click stores that
                        // mode on the targeted mini and asks for confirmation.
                        addTitleBarNetTest("Start Stop Test",false, 40, 1);
                        addTitleBarNetTest("Start Status Test",false, 40, 2);
                        addTitleBarNetTest("Start MData Test",false, 40, 3);
                        // The test counters and the four extra rows are listed only while the
                        // throughput test is disabled; those extra rows also carry mode 3, so a
                        // click on them, like any test row while the flag stays false, only shows
                        // the disabled alert.
                        if( !mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST ) {
                            for (final String key : mainActivity.mMachines.AllMyMinis.get(_MINI_ID).XBEE_TEST_VALUES_MAP_KEYS) {
                                // The bigger-title layout is used so the long counter keys fit,
                                // iterating the fixed key array to keep the row order stable.
                                addSettingBigTitle(key, mainActivity.mMachines.AllMyMinis.get(_MINI_ID).XBEE_TEST_VALUES.get(key));
                            }
                            addTitleBarNetTest("APP RX Fails: ", false, 40, 3);
                            addTitleBarNetTest("Gateway BLE RX Fails: ", false, 40, 3);
                            addTitleBarNetTest("Gateway XBEE RX Fails", false, 40, 3);
                            addTitleBarNetTest("Mini RX Fails: ", false, 40, 3);
                        }

                        /******************************************************************
                         * MINI SRAM DATA
                         ******************************************************************/
                        addTitleBar("Mini SRAM Data",false, 40);
                        // Byte counts are shown as plain numbers with a B suffix.
                        addSetting("Total SRAM Space:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_RAM_SPACE + "B");
                        addSetting("Dynamic (Heap) SRAM Used:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_HEAP_RAM_USED + "B");
                        addSetting("Program Static SRAM Used:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_PROGRAM_RAM_USED + "B");
                        addSetting("Stack SRAM Used:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_STACK_RAM_USED + "B");

                        try {
                            double _free_ram = mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_AVAILABLE_RAM;
                            int _total_sram  = mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_RAM_SPACE;
                            // Free RAM as a share of total, for example 512 free of 2048 gives
                            // 25.00; the double division means a total of 0 gives Infinity or NaN,
                            // not an exception.
                            double percent   = (_free_ram / _total_sram) *100;
                            String str_percent = String.format("%.2f",percent);
                            String str_free_ram = mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_AVAILABLE_RAM + "B ("+str_percent+"%)";
                            addSetting("Estimated Free SRAM:", str_free_ram);
                        } catch (Exception e) {
                            DebugLog.loge( "FAIL to parse Available Ram data: " + e.getMessage());
                            DebugLog.loge( ":::" + e.getStackTrace());
                            addSetting("Estimated Free SRAM:", mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_AVAILABLE_RAM + "B");
                        }

                        /******************************************************************
                         * RAW DATA
                         ******************************************************************/
                        if( mainActivity.mGlobals.dev_mode_activated ) {
                            addTitleBar("Raw Data Output",false, 40);
                            addRawDataBar();
                        }
                    }else if( mainActivity.mGateway.isConnected ) {
                        mini_info_scroll_view_container.addView( mainActivity.mGlobals.buildEmptyListingContainer("This feature may not be supported by this gateway version") );

                    }else{
                        mini_info_scroll_view_container.addView( mainActivity.mGlobals.buildEmptyListingContainer("Please Connect to Gateway.") );
                    }
                    // A blank row ends every list that reaches this point, as a spacer after the
                    // last entry.
                    addSetting(" ", " ");
                }});
            }
        }catch(Exception e){
            DebugLog.loge("CRASH UPDATING MINI DATA. MINI ID:" + _MINI_ID_LAUNCH );
            DebugLog.loge( e.getMessage() );
            e.getStackTrace();
        }
    }
    //*****************************************************************************************************
    //Settings helper functions
    //*****************************************************************************************************
    private String buildSN_MID(){
        String s = "";
        if (_MINI_ID < 10) {
            s = "00000";
        }else if (_MINI_ID < 100) {
            s = "0000";
        }else if (_MINI_ID < 1000) {
            s = "000";
        }else if (_MINI_ID < 10000) {
            s = "00";
        }else if (_MINI_ID < 100000) {
            s = "0";
        }
        return s + Integer.toString(_MINI_ID);
    }
    /**
     * Pads a firmware part to three digits, for example 7 becomes "007" and 45 becomes "045";
     * values of 100 or more are left as they are.
     */
    private String buildSN_addFW(int in){
        String s = "";
        if (in < 10) { s = "00"; }
        else if (in < 100) { s = "0"; }
        return s + Integer.toString(in);
    }
    /**
     * Builds a serial string from the padded id, the three padded firmware parts and a four-digit
     * batch taken from M_MANUFACTURE_DATE; for id 42 and firmware 1.2.3 it starts
     * "000042001002003".
     */
    private String buildSN(){
        String s = "";
        //Add MID
        s += buildSN_MID();
        //Add main FW
        s += buildSN_addFW(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FIRMWARE_MAIN_VERSION);
        //Add sub FW
        s += buildSN_addFW(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FIRMWARE_SUB_VERSION);
        //Add build FW
        s += buildSN_addFW(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_FIRMWARE_BUILD_VERSION);

        //Add batch (MMyy)
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("m-y");
        Date d = new Date();
        // If the date text does not parse, d keeps the current date and time, so the batch part
        // comes from today.
        try {
            d = dateFormat2.parse(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_MANUFACTURE_DATE);
        } catch (ParseException e) { DebugLog.loge(e.getStackTrace()+"*********************"+e.getMessage()); }
        // The same formatter object is reused, so the pattern is switched after parsing and before
        // formatting the batch.
        dateFormat2.applyPattern("MMyy");
        String s2 = dateFormat2.format(d);
        s += s2;
        return s;
    }
    //*****************************************************************************************************
    //*****************************************************************************************************
    private void addSetting(String _left, String _right) { addSettingBar(_left, _right, false); }
    private void addSetting(String _left, int _right) { addSettingBar(_left, Integer.toString(_right), false); }
    private void addSetting(String _left, float _right) { addSettingBar(_left, Float.toString(_right), false); }
    private void addSetting(String _left, boolean _right) { addSettingBar(_left, _right ? "true" : "false", false); }
    private void addSettingBigTitle(String _left, int _right) { addSettingBar(_left, Integer.toString(_right), true); }
    /**
     * Appends one label and value row. The widths passed to buildSettingTextContainer add up to
     * 100 with the two padding cells of 2: 30 and 66 for normal rows, 70 and 26 for big titles, 46
     * and 50 for a "Serial Number:" label.
     */
    private void addSettingBar( String title_str, String status_str, boolean use_bigger_title ) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("addSettingBar()");

        LinearLayout listing_container = mainActivity.mGlobals.buildListingContainer();
        listing_container.setBackground( ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list) );

        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding
        if ( title_str.equals("Serial Number:") ) {
            listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(46, title_str, true));
            listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(50, status_str, false));
        }else {
            if( use_bigger_title ){
                listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(70, title_str, true));
                listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(26, status_str, false));
            }else {
                listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(30, title_str, true));
                listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(66, status_str, false));
            }
        }
        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding
        mini_info_scroll_view_container.addView(listing_container);
    }
    /**
     * Appends a section heading; pad_top is the top padding, 40 between sections and 0 only for
     * the first section.
     */
    private void addTitleBar( String title_str, boolean use_big_title, int pad_top ) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("addTitleBar()");

        LinearLayout listing_container = mainActivity.mGlobals.buildListingContainer();
        listing_container.setBackground( ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list) );
        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding
        // The padding is set on the container after the first padding cell is added, so it shifts
        // the whole heading, not one cell.
        listing_container.setPadding(0,pad_top,0,0);
        if( use_big_title ){ listing_container.addView( mainActivity.mGlobals.buildTitleContainerH2(86, title_str) );
        }else{                  listing_container.addView( mainActivity.mGlobals.buildTitleContainerH2(96, title_str) ); }

        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding
        mini_info_scroll_view_container.addView(listing_container);
    }

    public void addXbeeSettingsRows(){
        // Rows 1 to 22 of xbee_full_data_mini are listed; the entry at index 17 starts the
        // diagnostics part, so its heading is added right before it.
        for (int i = 1; i < 23; i++) {
            if( i == 17  ){
                addTitleBar("Xbee Diagnostics",false, 40);
            }
            addXbeeSettingBar(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_XBEE_DATA.xbee_full_data_mini.get(i));
        }
    }
    /**
     * Each Xbee entry is an array whose elements 0, 1 and 3 become three cells with widths 8, 40
     * and 48; element 2 is not shown.
     */
    private void addXbeeSettingBar( String[] list_data ) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("addXbeeSettingBar()");

        LinearLayout listing_container = mainActivity.mGlobals.buildListingContainer();
        listing_container.setBackground( ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list) );

        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding

        listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(8, list_data[0], true));
        listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(40, list_data[1], true));
        listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(48, list_data[3], false));

        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding
        mini_info_scroll_view_container.addView(listing_container);
    }

    /** RAW DATA**/
    private void addRawDataBar() {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("addRawDataBar()");

        LinearLayout listing_container = mainActivity.mGlobals.buildListingContainer();
        listing_container.setBackground( ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list) );
        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding
        listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(96, mainActivity.mGlobals.ALL_DEBUG_DATA_STRING, false));
        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding

        mini_info_scroll_view_container.addView(listing_container);
    }

    /** EDIT NAME Row**/
    private void addEditNameSettingBar( String title_str, String status_str ) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("addEditNameSettingBar()");

        LinearLayout listing_container = mainActivity.mGlobals.buildListingContainer();
        listing_container.setBackground( ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list) );

        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding

        listing_container.addView(mainActivity.mGlobals.buildSettingTextContainer(40, title_str, true));

        EDIT_NAME_EditText = mainActivity.mGlobals.buildEditTextContainer(status_str);
        listing_container.addView(mainActivity.mGlobals.buildSettingEditTextContainer(56, EDIT_NAME_EditText));

        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding
        mini_info_scroll_view_container.addView(listing_container);
    }
    /*--------------- EDIT TEXTBOX STUFF ------------------*/
    private void setupEditTextMiniName() {
        m_name_title.setBackgroundColor(mainActivity.mColors.CLEAR);

        //setup button on click method:
        mainActivity.findViewById(R.id.m_name_title).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                showAlertDialogMiniName();
            }
        });
    }
    /**
     * Public entry for ending a name edit: true puts the stored name back, false sends the title's
     * current text as a rename request.
     */
    public void closeEditText(boolean request_abort){
        editTextNameChange(request_abort);
    }

    /**
     * Text from the last OK press in the rename dialog.
     */
    private String m_Text = "";
    /**
     * Opens a one-line text dialog; OK with text writes it into the title and starts the rename
     * request, OK with nothing shows a toast and leaves the title as it was, and Cancel only
     * closes the dialog.
     */
    private void showAlertDialogMiniName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Mini Name");     // Set up the input
        final EditText input = new EditText(mainActivity);      // Specify the type of input expected
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);        // Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()  {
            @Override public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();
                if ( m_Text.isEmpty() ) {
                    mainActivity.mGlobals.toast("Mini name cannot be empty");
                } else {
                    // The title must be set before editTextNameChange because requestNameChange
                    // reads the new name from the title text.
                    m_name_title.setText( m_Text );
                    editTextNameChange(false);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()  {
            @Override public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
        });
        builder.show();
    }
    /**
     * A rename only proceeds with a connected gateway and a known mini; otherwise the title is set
     * to " ? " whatever was typed.
     */
    private void editTextNameChange(boolean request_abort){
        if (mainActivity.mGateway.isConnected && mainActivity.mMachines.AllMyMinis.containsKey(_MINI_ID) ) {
            if( request_abort ){
                DebugLog.loge("Return Text Back to Normal");
                m_name_title.setText( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_NAME );
            }else{
                DebugLog.loge("New Name Request!");
                requestNameChange();
            }
        }else{
            DebugLog.loge("Not connected, Return Text Back to Normal");
            m_name_title.setText( " ? " );
        }
    }
    /**
     * Cleans the title text and sends it as a rename, restoring the stored name when the result is
     * empty or unchanged.
     */
    private void requestNameChange() {
        String NEW_NAME = m_name_title.getText().toString().trim();

        // Truncation runs before the reserved characters are removed, so the result can be shorter
        // than 12: "Mini*Alpha{1}Long" is cut to "Mini*Alpha{1}" minus its last brace, then
        // stripped to "MiniAlpha1".
        if( NEW_NAME.length() > 12 ){
            NEW_NAME = NEW_NAME.substring( 0, 12 );
        }
        NEW_NAME = NEW_NAME.replace("~", "");
        NEW_NAME = NEW_NAME.replace("}", "");
        NEW_NAME = NEW_NAME.replace("{", "");
        NEW_NAME = NEW_NAME.replace("*", "");

        // A name made only of the stripped characters or spaces ends up empty and restores the
        // stored name without sending anything.
        if ( NEW_NAME.length() < 1 ) {
            m_name_title.setText( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_NAME );
            return;
        }else if ( NEW_NAME.equals(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_NAME) ) {
            m_name_title.setText( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_NAME );
            return;
        }else{
            mainActivity.mGlobals.toast("New Name: " + NEW_NAME);
            // The name is stored in the field before the 0xB5 packet is sent, and the title keeps
            // the cleaned text.
            NEW_MINI_NAME_REQUEST = NEW_NAME;
            MainActivity.instance.mGlobals.sendNewBLEPacket(0xB5, 255, false, true);
            m_name_title.setText( NEW_NAME );
        }
    }
    /**
     * Applies a name confirmed for a given mini id: it rebinds mainActivity from the passed
     * context, sends the 0xB5 packet, stores the name on the mini and updates its button label.
     */
    public void performNameChange(String NEW_NAME, final Context context, int mini_id_assigned ){
        this.mainActivity = (MainActivity) context;

        NEW_MINI_NAME_REQUEST = NEW_NAME;
        //send out notification of name change:
        MainActivity.instance.mGlobals.sendNewBLEPacket(0xB5, 255, false, true);

        //hard set the new name in the machine object and update textbox with new name:
        try {
            // A missing mini id throws here and the catch shows the error toast instead of the
            // saved toast.
            mainActivity.mMachines.AllMyMinis.get(mini_id_assigned).setName(NEW_NAME);
            // Id 0 has no button label to update, so an error toast is shown, but the name is
            // still set above and the saved toast still follows.
            if (mini_id_assigned == 0) {
                mainActivity.mGlobals.toast( "Error Updating Mini Button" );
            } else {
                mainActivity.mMachines.MinisButtonLabels.get(mini_id_assigned).setText(NEW_NAME);
            }
            mainActivity.mGlobals.toast( "Name Saved!" );

        } catch (Exception e) {
            mainActivity.mGlobals.toast( "Error Updating Mini Name" );
        }
    }
    /*-------------- /EDIT TEXTBOX STUFF ------------------*/

    //*****************************************************************************************************
    // updateLargeSettings()
    //*****************************************************************************************************
    public void updateLargeSettings( int current_battery_level ) {
        updateXbeeSigLevels();
        updateBattLevels(current_battery_level);
        updateMiniImage();
        setupEditTextMiniName();
    }
    private void updateMiniImage() {
        try {
            // The image container is cleared first so only one DrawImages view is ever present; a
            // failure only logs and leaves the container empty.
            mini_image_view.removeAllViews();
            mini_image_view.addView( new DrawImages(getActivity(), mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_IMAGE) );
        }catch(Exception e){
            DebugLog.loge( "EXCPN: "+e.getMessage() );
        }
    }
    private void updateBattLevels(int current_battery_level) {
        // The name is not overwritten while the title has focus, so text being edited there is
        // kept.
        if( !m_name_title.hasFocus() ) {
            m_name_title.setText(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_NAME);
        }
        m_sn_title.setText(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_SN);

        //update battery levels:
        try {
            int id;
            // A level of 99 shows the unknown icon and question marks instead of numbers.
            if ( current_battery_level == 99 ){
                id = R.drawable.ic_battery_unknown_blue;
                m_display_batt_percentage.setText("?");
                m_display_batt_voltage.setText("?");
            }else{
                // The voltage is clamped to 11.7 to 12.9 and then passed to map_double with the
                // ranges 11.7 to 12.9 and 0 to 100; the "##.##" format drops trailing zeros, so
                // 50.0 shows as "50%".
                double x = mainActivity.mGlobals.constrain_double( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_BATT_VOLTAGE, 11.7, 12.9);
                double z = mainActivity.mGlobals.map_double ( x, 11.7, 12.9, 0, 100);
                String xyz = new DecimalFormat("##.##").format(z);
                m_display_batt_percentage.setText(xyz + "%");

                String xyz2 = new DecimalFormat("##.##").format(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_BATT_VOLTAGE);
                m_display_batt_voltage.setText(xyz2 + "v");

                // The icon follows getBatteryLevel, not the passed level: 2 to 5 select the 20,
                // 50, 80 and 100 icons, and any other value the empty one.
                switch( mainActivity.mMachines.AllMyMinis.get(_MINI_ID).getBatteryLevel() ) {
                    case 2: id = R.drawable.ic_battery_20_blue; break;
                    case 3: id = R.drawable.ic_battery_50_blue; break;
                    case 4: id = R.drawable.ic_battery_80_blue; break;
                    case 5: id = R.drawable.ic_battery_100_blue; break;
                    default: id = R.drawable.ic_battery_0_blue;
                }
            }
            mainActivity.mGlobals.changeIcon(m_display_batt_icon, id);

        } catch (Exception e) { DebugLog.loge( e.getMessage() ); }
    }
    private void updateXbeeSigLevels() {
        //update xbee levels:
        try {
            // Both raw RSSI values are shown, prefixed M for the mini and G for the gateway.
            m_display_signal_rssi.setText("M: " + mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_XBEE_DATA._XBEE_RSSI_  );
            m_display_signal_rssi_simblee.setText("G: " + mainActivity.mGateway.G_XBEE_DATA._XBEE_RSSI_  );

            int id;
            // A mini RSSI of exactly 1 selects the lowest icon without looking at the gateway
            // value.
            if (mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_XBEE_DATA._XBEE_RSSI_ == 1){
                id = R.drawable.ic_signal_0_green;
            }else {
                //average of mini and gateway RSSI
                int percent = (int) (-((Math.abs(mainActivity.mMachines.AllMyMinis.get(_MINI_ID).M_XBEE_DATA._XBEE_RSSI_) + Math.abs(mainActivity.mGateway.G_XBEE_DATA._XBEE_RSSI_)) / 2));
                if ( percent < -90 ) {          id = R.drawable.ic_signal_0_warning_green;
                }else if ( percent < -80 ) {    id = R.drawable.ic_signal_1_green;
                }else if ( percent < -70 ) {    id = R.drawable.ic_signal_2_green;
                }else if ( percent < -60 ) {    id = R.drawable.ic_signal_3_green;
                }else {                         id = R.drawable.ic_signal_4_green;
                }
            }
            mainActivity.mGlobals.changeIcon(m_display_signal_icon, id);
        } catch (Exception e) { DebugLog.loge( e.getMessage() ); }
    }

    //******************************************************************************************************
    // NETWORK TEST
    //******************************************************************************************************
    private void addTitleBarNetTest( String title_str, boolean use_big_title, int pad_top, final int test ) {
        if (METHOD_TRACE_DEBUGGING) DebugLog.loge("addTitleBarNetTest()");

        LinearLayout listing_container = mainActivity.mGlobals.buildListingContainer();
        listing_container.setBackground( ContextCompat.getDrawable(mainActivity, R.drawable.button_games_list) );
        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding
        listing_container.setPadding(0,0,0,0);
        if( use_big_title ){ listing_container.addView( mainActivity.mGlobals.buildTitleContainerH2(86, title_str) );
        }else{                  listing_container.addView( mainActivity.mGlobals.buildTitleContainerH2(96, title_str) ); }

        listing_container.addView(mainActivity.mGlobals.buildTextContainer(2, ""));     //padding

        listing_container.setClickable(true);
        listing_container.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v){
                if ( !mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST ) {
                    mainActivity.mGlobals.dialog_alert("Feature Disabled",
                            "This feature has been temporarily disabled. Contact the app developer if this is something you think you need to do.");
                    return;
                }
            String s = "";
            switch( test ) {
                case 1:
                    // The mode is stored on whichever mini is targeted at click time, not on
                    // _MINI_ID.
                    mainActivity.mMachines.AllMyMinis.get(mainActivity.mMachines.getOneTargetedMini()).NETWORK_CURRENT_TEST = 1;
                    s = "Stop";
                    break;
                case 2:
                    mainActivity.mMachines.AllMyMinis.get(mainActivity.mMachines.getOneTargetedMini()).NETWORK_CURRENT_TEST = 2;
                    s = "Status";
                    break;
                case 3:
                    mainActivity.mMachines.AllMyMinis.get(mainActivity.mMachines.getOneTargetedMini()).NETWORK_CURRENT_TEST = 3;
                    s = "Machine Data";
                    break;
                // Any other mode returns without storing anything or asking.
                default:
                    return;
            }
            mainActivity.mGlobals.dialog_question("Begin Network Test", "Start network test: "+s, "Yes", "Cancel", 22 );
            }});
        mini_info_scroll_view_container.addView(listing_container);
    }
    /**
     * Starts the test for the targeted mini's stored mode: it picks delay and packet count, shows
     * a timed spinner, then runs a Runnable that reposts itself every delay milliseconds.
     */
    public void startNetworkTest(){
        int target_id = mainActivity.mMachines.getOneTargetedMini();
        int delay  = 0;
        int counter = 0;
        switch (mainActivity.mMachines.AllMyMinis.get(target_id).NETWORK_CURRENT_TEST) {
            case 1:
                delay = NET_TEST_STOP_DELAY;
                counter = NET_TEST_STOP_COUNT;
                DebugLog.loge("Starting Test Stop");
                // Spinner time is delay times count plus 3, for example 500 times 103 gives 51500
                // ms for the stop test.
                mainActivity.mGlobals.showLoadingSpinnerDialogForTime(delay*(counter+3), 12);
                break;

            case 2:
                delay = NET_TEST_STAT_DELAY;
                counter = NET_TEST_STAT_COUNT;
                DebugLog.loge("Starting Test Status");
                mainActivity.mGlobals.showLoadingSpinnerDialogForTime(delay*(counter+3), 13);
                break;

            case 3:
                delay = NET_TEST_IDEN_DELAY;
                counter = NET_TEST_IDEN_COUNT;
                DebugLog.loge("Starting Test Machine Data");
                mainActivity.mGlobals.showLoadingSpinnerDialogForTime(delay*(counter+3), 14);
                break;

            // An unknown mode uses 3000 ms and 5 iterations and shows no spinner.
            default:
                delay = 3000;
                counter = 5;
                break;
        }

        //Create iteration variable that increases its iteration
        final Handler handler = new Handler();
        final int _type_specific_delay = delay;
        final int _type_specific_iterations = counter;
        // The first run comes after one delay; loopCounter lives in the Runnable instance, so
        // every repost continues the same count.
        handler.postDelayed( new Runnable() {
            boolean hasStarted = false;
            int loopCounter = 0;
            @Override
            public void run() {
                if( !hasStarted ){
                    hasStarted = true;
                    loopCounter = 0;
                }

                // With count N, run 1 resets this test's counters and sends 0x52, runs 2 to N+1
                // send N test packets, runs N+2 and N+3 send nothing, and run N+4 sends 0x53 and
                // stops; for N equal to 100 that is 104 runs.
                loopCounter++;
                // The target is read again on every run, so packets follow whichever mini is
                // targeted at that moment.
                int target_id = mainActivity.mMachines.getOneTargetedMini();
                if (loopCounter == 1) {
                    //first pass: reset the test counters, then start the test
                    switch (mainActivity.mMachines.AllMyMinis.get(target_id).NETWORK_CURRENT_TEST) {
                        case 1:
                            // Each mode zeroes its own slice of XBEE_TEST_VALUES_MAP_KEYS: keys 0
                            // to 7 for stop, 8 to 15 for status and 16 to 22 for machine data.
                            for (int i = 0; i < 8; i++) //stop packet
                                mainActivity.mMachines.AllMyMinis.get(target_id).XBEE_TEST_VALUES.put(mainActivity.mMachines.AllMyMinis.get(target_id).XBEE_TEST_VALUES_MAP_KEYS[i], 0);
                            break;
                        case 2:
                            for (int i = 8; i < 16; i++) //Status Packet
                                mainActivity.mMachines.AllMyMinis.get(target_id).XBEE_TEST_VALUES.put(mainActivity.mMachines.AllMyMinis.get(target_id).XBEE_TEST_VALUES_MAP_KEYS[i], 0);
                            break;
                        case 3:
                            for (int i = 16; i < 23; i++) //Machine Data Packet
                                mainActivity.mMachines.AllMyMinis.get(target_id).XBEE_TEST_VALUES.put(mainActivity.mMachines.AllMyMinis.get(target_id).XBEE_TEST_VALUES_MAP_KEYS[i], 0);
                            break;
                        default:
                            break;
                    }
                    MainActivity.instance.mGlobals.sendNewBLEPacket(0x52, 255, false, true);

                } else if (loopCounter == _type_specific_iterations + 2 || loopCounter == _type_specific_iterations + 3) {
                    //hang out
                } else if (loopCounter >= _type_specific_iterations + 4) {
                    MainActivity.instance.mGlobals.sendNewBLEPacket(0x53, 255, true, true);
                } else {
                    switch (mainActivity.mMachines.AllMyMinis.get(target_id).NETWORK_CURRENT_TEST) {
                        case 1:
                            MainActivity.instance.mGlobals.sendNewBLEPacket(0x88, target_id, true, true);
                            // The label text depends only on N, so with 100 iterations it always
                            // reads "Test 99/100".
                            int i = _type_specific_iterations;
                            String s1 = "Test " + (i - 1) + "/" + i;
                            View view = MiniFragment.this.getLayoutInflater().inflate(R.layout.dialog_spinner_net_stop_test, null);
                            ((TextView) view.findViewById(R.id.loadingSpinnerDialogText)).setText(s1);
                            break;
                        case 2:
                            MainActivity.instance.mGlobals.sendNewBLEPacket(0x15, target_id, true, true);
                            break;
                        case 3:
                            MainActivity.instance.mGlobals.sendNewBLEPacket(0xB1, target_id, true, true);
                            break;
                        default:
                            break;
                    }
                }

                // The log number is loopCounter minus 1, so the setup run logs 0 and the first
                // test packet logs 1.
                DebugLog.log("Sending Test CMD " + (loopCounter - 1));
                // Reposting stops once loopCounter reaches N+4, so the run that sends 0x53 is the
                // last.
                if (loopCounter < _type_specific_iterations +4 ) {
                    handler.postDelayed(this, _type_specific_delay);
                }
            }
        }, delay);
    }

    /**GET MINI DATA*/
    public void getMiniDataRequest() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(0x23, 255, true, true);
    }

    public void getAllMiniDataRequest(){
        // Sends 0x51, then asks mGlobals to run front-end task 8 after 2000 ms.
        MainActivity.instance.mGlobals.sendNewBLEPacket(0x51, 255, true, true);
        mainActivity.mGlobals.runDelayedFrontendTask(8, 2000);

    }


    /** Send Mini Simple Data Request**/
    public void sendMiniXbeeSimpleDataRequest(){
        sendMiniXbeeSimpleDataRequest_actualPacket();

        mainActivity.mGlobals.dialog_alert("Retrieving Data", "We are now collecting data from your Mini. This will take around to 30 seconds."  );
    }

    /**
     * Sends only the 0xE4 packet, without the alert dialog, for callers that must not show it.
     */
    public void sendMiniXbeeSimpleDataRequest_actualPacket(){
        MainActivity.instance.mGlobals.sendNewBLEPacket(0xE4, 255, true, true);
    }
}
