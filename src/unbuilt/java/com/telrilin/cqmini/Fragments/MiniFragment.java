/*
 * Shows one connected mini machine on a detail screen and sends packet requests for it through
 * mGlobals.sendNewBLEPacket. updateLargeSettings refreshes the header views (name, serial,
 * battery, signal, image), while updateSettings clears and rebuilds the scrolling list of rows
 * from the machine record that _MINI_ID selects through machinesManager. onAttach must run first
 * to set mainActivity; onActivityCreated then finds the views, picks the targeted mini and sends
 * the first requests. Tapping the name header opens a rename dialog whose result is cleaned and
 * sent as a packet, and startNetworkTest runs a self-rescheduling Handler loop that sends test
 * packets at fixed intervals.
 */
package com.telrilin.cqmini.Fragments;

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

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.DrawImages;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Header views are looked up in setupUIElements each time the activity-created callback runs. Rows
 * go into mini_info_scroll_view_container and stay there until the next updateSettings pass clears
 * it, so the rebuild methods must be called on the UI thread.
 */
public class MiniFragment extends Fragment
{
    /**
     * Id of the mini being shown. It starts at 0 and is set by selectMiniAndRefreshDetails and
     * updateSettings. The header updates, the row builders and the rename path read it, so it has
     * to name a connected machine before they run.
     */
    public int _MINI_ID = 0;

    /**
     * Public holder for the requested name. requestNameChange and performNameChange assign it just
     * before sending packet 0xB5. The packet call itself takes only a code, a target and two
     * flags, not the name.
     */
    public String NEW_MINI_NAME_REQUEST = "";

    /**
     * Host activity, set in onAttach and replaced in performNameChange. The fragment reaches
     * mGlobals, mGateway, machinesManager and mColors through it.
     */
    private MainActivity mainActivity;
    /**
     * mini_image_view holds the drawn machine image. mini_info_scroll_view_container receives
     * every row built by the add* methods, in call order.
     */
    private LinearLayout
            mini_image_view,
            mini_info_scroll_view_container;
    /**
     * The name header is public and is the tap target for the rename dialog. requestNameChange
     * reads the entered name back from its text, so the dialog must write into it before that
     * runs.
     */
    public TextView m_name_title;
    /**
     * m_display_signal_rssi shows the mini's RSSI with an "M: " prefix;
     * m_display_signal_rssi_simblee shows the gateway's with a "G: " prefix.
     */
    private TextView
            m_display_batt_voltage,
            m_display_batt_percentage,
            m_display_signal_rssi,
            m_sn_title
            ,m_display_signal_rssi_simblee;
    private ImageView
            m_display_batt_icon,
            m_display_signal_icon;

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private EditText EDIT_NAME_EditText;
    /**
     * Fixed at false, so in updateBattLevels only the title view's own focus decides whether the
     * name text is overwritten.
     */
    private final boolean EDIT_NAME_HAS_FOCUS = false;
    /**
     * Gates the first rebuild in updateSettings. It is set back to true in onActivityCreated, so a
     * recreated view always gets one full list build even while a network test is enabled.
     */
    private boolean FIRST_LOAD = true;

    @Override
    public void onAttach( Context context )
    {
        super.onAttach(context);
        mainActivity=(MainActivity)context;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( R.layout.fragment_mini, container, false );
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState )
    {
        super.onActivityCreated(savedInstanceState);

        // Set before setupUIElements, because that call goes on to updateSettings, whose gate lets
        // the first pass through when FIRST_LOAD is true.
        FIRST_LOAD = true;
        setupUIElements();
        // Called after the views are bound and the first refresh has been requested, so the
        // containers are updated with this fragment's views in place.
        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Repeated on every resume, not just on first creation, so the BLE priority is raised
        // again whenever the screen comes back to the foreground.
        mainActivity.mGlobals.updateBLEConnectionPriority(true);

    }

    private void setupUIElements()
    {
        // Lookups go through the activity rather than the fragment's own view; this works because
        // the inflated layout is attached by the time onActivityCreated runs. A missing id would
        // give null and fail later on first use.
        mini_image_view = (LinearLayout) mainActivity.findViewById( R.id.mini_image_view );
        mini_info_scroll_view_container = (LinearLayout) mainActivity.findViewById( R.id.mini_info_scroll_view_container );
        m_name_title = (TextView) mainActivity.findViewById( R.id.m_name_title );
        m_sn_title = (TextView) mainActivity.findViewById( R.id.m_sn_title );
        m_display_batt_icon = (ImageView) mainActivity.findViewById( R.id.m_display_batt_icon );
        m_display_batt_percentage = (TextView) mainActivity.findViewById( R.id.m_display_batt_percentage );
        m_display_batt_voltage = (TextView) mainActivity.findViewById( R.id.m_display_batt_voltage );
        m_display_signal_icon = (ImageView) mainActivity.findViewById( R.id.m_display_signal_icon );
        m_display_signal_rssi_simblee = (TextView) mainActivity.findViewById( R.id.m_display_signal_rssi_simblee );
        m_display_signal_rssi = (TextView) mainActivity.findViewById( R.id.m_display_signal_rssi );

        // The first call passes the TextView itself; the others pass resource ids, so
        // mGlobals.setTextSize is used in both forms.
        mainActivity.mGlobals.setTextSize(
                m_name_title, R.dimen.text_size_l );
        mainActivity.mGlobals.setTextSize(
                R.id.m_sn_title, R.dimen.text_size_s );
        mainActivity.mGlobals.setTextSize(
                R.id.m_display_batt_voltage, R.dimen.text_size_xs );
        mainActivity.mGlobals.setTextSize(
                R.id.m_display_batt_percentage, R.dimen.text_size_xs );
        mainActivity.mGlobals.setTextSize(
                R.id.m_display_signal_rssi_simblee, R.dimen.text_size_xs );
        mainActivity.mGlobals.setTextSize(
                R.id.m_display_signal_rssi, R.dimen.text_size_xs );
        mainActivity.mGlobals.setTextSize(
                R.id.m_display_batt_title, R.dimen.text_size_s );
        mainActivity.mGlobals.setTextSize(
                R.id.m_display_xbee_title, R.dimen.text_size_s );

        // An id of 1 tells selectMiniAndRefreshDetails to use whichever mini is currently targeted
        // instead of a fixed id.
        selectMiniAndRefreshDetails( 1 );
        // With a gateway, three requests are staggered: packet 0x23 at once, packet 0xB1 for this
        // mini after 500 ms, and the gateway data request after 1000 ms. Both Handlers use the
        // current thread's looper, which is the UI thread here.
        if( mainActivity.mGateway.isConnected )
        {
            getMiniDataRequest();

            final Handler handler1 = new Handler();
            handler1.postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    mainActivity.FRAGMENT_GATEWAY.getGatewayDataRequest();
                }
            }, 1000 );

            final Handler handler2 = new Handler();
            handler2.postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    // The connection is checked again when the task runs, because the set of
                    // connected machines can change during the 500 ms wait.
                    if( mainActivity.machinesManager.hasConnectedMachineById( _MINI_ID ) ){
                        MainActivity.instance.mGlobals.sendNewBLEPacket(0xB1, _MINI_ID, true, true);
                    }
                }
            }, 500 );
        }
        else
        {
            // Without a gateway the name header still gets its tap handler here.
            setupEditTextMiniName();
        }
    }

    /**
     * Picks the mini to show and refreshes it. An id of 1 means "use the targeted mini": with no
     * connected machines it shows the connection dialog; if getOneTargetedMini also returns 1, it
     * shows the targeting dialog. In both cases nothing is refreshed. Any other id is used as
     * given, without checking that it is connected.
     */
    public void selectMiniAndRefreshDetails( int miniID )
    {
        boolean getMiniDetailsFlag = false;
        if( miniID == 1 )
        {
            if( mainActivity.machinesManager.getConnectedMachinesCount() >= 1 )
            {
                // A result of 1 is handled like "none targeted", matching the sentinel meaning of
                // 1 as this method's argument.
                int targetedMini_temp = mainActivity.machinesManager.getOneTargetedMini();
                if( targetedMini_temp == 1 )
                {
                    mainActivity.mGlobals.dialog_need_minis_targeted();
                    getMiniDetailsFlag = false;
                }
                else
                {
                    _MINI_ID = targetedMini_temp;
                    getMiniDetailsFlag = true;
                }
            }
            else
            {
                mainActivity.mGlobals.dialog_need_minis_connection();
                getMiniDetailsFlag = false;
            }
        }
        else
        {
            _MINI_ID = miniID;
            getMiniDetailsFlag = true;
        }

        if( getMiniDetailsFlag )
        {
            updateSettings(_MINI_ID);
        }
    }

    /**
     * Delay in milliseconds between loop runs, and number of test sends, for each of the three
     * network test types that startNetworkTest reads.
     */
    int NET_TEST_STOP_DELAY = 500;
    int NET_TEST_STOP_COUNT = 100;
    int NET_TEST_STAT_DELAY = 800;
    int NET_TEST_STAT_COUNT = 100;
    int NET_TEST_IDEN_DELAY = 800;
    int NET_TEST_IDEN_COUNT = 100;

    /**
     * Rebuilds the whole row list for newMiniID. The gate at the top lets a rebuild through only
     * on first load, while the targeted machine reports M_GETTING_DATA, or while the throughput
     * test is disabled; otherwise the call does nothing.
     */
    public void updateSettings( final int newMiniID ){
        try
        {
            // getOneTargetedMini is evaluated here, before _MINI_ID changes. Any exception while
            // evaluating the gate lands in the outer catch, and the list is left as it was.
            if( mainActivity.machinesManager.getConnectedMachineById( mainActivity.machinesManager.getOneTargetedMini() ).M_GETTING_DATA ||
                    FIRST_LOAD || !mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST )
            {
                FIRST_LOAD = false;
                _MINI_ID = newMiniID;
                // Activity.runOnUiThread runs the task at once when already on the UI thread,
                // inside this try. From another thread it is posted instead, and exceptions thrown
                // inside it then do not reach this catch.
                MainActivity.instance.runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The list is cleared first because the add* helpers only append. Without
                        // this, each refresh would stack a second copy of the rows.
                        // changeTargetStatus then runs right after unTargetAllMinis, so it starts
                        // from an untargeted state.
                        mini_info_scroll_view_container.removeAllViews();
                        mainActivity.machinesManager.unTargetAllMinis();
                        if( mainActivity.machinesManager.hasConnectedMachineById( _MINI_ID ) ){
                            mainActivity.machinesManager.changeTargetStatus( _MINI_ID );
                            updateLargeSettings(mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_BATT_LEVEL );
                        }
                        else
                        { //If selected is not connected, target and return one that is
                            // Fallback when the chosen id is not connected. If no mini can be
                            // targeted, or the one returned is not connected, the task returns
                            // with the list already cleared and no trailing blank row.
                            if( !mainActivity.machinesManager.targetOneMini() ) return;
                            int tempMiniID = mainActivity.machinesManager.getOneTargetedMini();
                            if( !mainActivity.machinesManager.hasConnectedMachineById( tempMiniID ) ) return;
                            _MINI_ID = tempMiniID;
                            updateLargeSettings(mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_BATT_LEVEL );
                        }

                        // The detailed sections are built only with a gateway connection. Every
                        // path that does not return early ends with a blank spacer row after the
                        // branch.
                        if( mainActivity.mGateway.isConnected )
                        {
                            addTitleBar( "Mini Info", false, 0 );
                            addSetting( "ID:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ID );
                            addSetting( "Thrower Model:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_THROWER );
                            addSetting( "Encoder Type:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ENCODER );
                            // Error flag 0 being false is shown as "Connected"; any true value in
                            // slot 0 shows "Not Connected".
                            if( !mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ERROR_FLAGS[ 0 ] ){
                                addSetting( "Machine Connection Status:", "Connected" );
                            }
                            else
                            {
                                addSetting( "Machine Connection Status:", "Not Connected" );
                            }
                            // Builds the decimal PAN id followed by "(0x", the upper-cased result
                            // of twoByteIntToHex, and ")".
                            String pan_str = mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_PAN_ID +
                                    " (0x" + mainActivity.mGlobals.twoByteIntToHex( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_PAN_ID ).toUpperCase() + ")";
                            addSetting( "PAN ID:", pan_str );
                            addSetting( "Firmware:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FIRMWARE );
                            if( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FLAGS[ 0 ] )
                            {
                                addSetting( "Machine Armed:", "YES Armed" );
                            }
                            else
                            {
                                addSetting( "Machine Armed:", "Not Armed" );
                            }
                            if( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FLAGS[ 1 ] )
                            {
                                addSetting( "Arm Safety Status:", "Safety ON" );
                            }
                            else
                            {
                                addSetting( "Arm Safety Status:", "Safety OFF" );
                            }

                            addSetting( "Queued Commands:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).getNumCommandsInQueue(  ) );

                            //Set the local clay count variable
                            try
                            {
                                // Entry 5 of mini_full_data_vars holds the clay count as text. If
                                // parsing fails, for example on an empty string, the error is
                                // logged and the machine keeps its previous count, which is what
                                // the next row then shows.
                                mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).setClayCount(
                                        Integer.parseInt(
                                                mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).mini_full_data_vars.get( 5 )[1]
                                        )
                                );
                            }
                            catch( Exception e )
                            {
                                DebugLog.loge( "FAIL to parse Clay Count data: " + e.getMessage() );
                                DebugLog.loge( ":::" + e.getStackTrace() );
                            }
                            addSetting( "Lifetime Throw Count:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).getClayCount() );


                            if( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_IN_SPEED_POSITIONING_MODE )
                            {
                                addSetting( "Positioning:", "Speed Mode" );
                            }
                            else
                            {
                                addSetting( "Positioning:", "Accuracy Mode" );
                            }


                            addTitleBar( "Mini Technical Details", false, 40 );
                            addSetting( "Machine State:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).getStateReadable() );
                            addSetting( "Shutdown Reason:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).getShutdownStatusReadable() );

                            addTitleBar( "Mini Errors", false, 40 );
                            addSetting( "IMU Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ERROR_FLAGS[ 1 ]  );
                            addSetting( "Calibration Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ERROR_FLAGS[ 2 ] );
                            addSetting( "Rotate Motor Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ERROR_FLAGS[ 3 ] );
                            addSetting( "Tilt Motor Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ERROR_FLAGS[ 4 ] );
                            addSetting( "Roll Motor Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ERROR_FLAGS[ 5 ] );
                            addSetting( "Arm Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ERROR_FLAGS[ 6 ] );
                            addSetting( "ABS Encoder Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_ERROR_FLAGS[ 7 ] );
                            addSetting( "SD Detect Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FLAGS[ 2 ] );
                            addSetting( "SD Init Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FLAGS[ 3 ] );
                            addSetting( "SD Logging Error:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FLAGS[ 4 ] );

                            addTitleBar( "Mini Vars", false, 40 );
                            String dataValue;
                            // Walks entries 1 to 55, so mini_full_data_vars must hold at least 56
                            // entries, each with a label at [0] and a raw value at [1]. Each
                            // branch below rewrites dataValue for display; indices that match no
                            // branch are shown raw.
                            for( int i = 1; i < 56; i++ )
                            {
                                dataValue = mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).mini_full_data_vars.get( i )[1];

                                //data type fix
                                if( i == 2 )
                                { //time
                                    // Fallback seconds value, used only when the stored text is
                                    // not a valid long.
                                    long unixSeconds = 1372339860;
                                    try
                                    {
                                        unixSeconds = Long.parseLong( dataValue );
                                    }
                                    catch( Exception e)
                                    {
                                        //keep the default time
                                    }
                                    // unixSeconds is a long, so the product stays in long and
                                    // cannot overflow int. For example, 60 seconds becomes 60,000
                                    // ms and formats as "01-01-1970 00:01:00 UTC".
                                    Date date = new Date( unixSeconds * 1000L ); // *1000 is to convert seconds to milliseconds
                                    SimpleDateFormat sdf = new SimpleDateFormat( "MM-dd-yyyy HH:mm:ss z" );
                                    // give a timezone reference for formatting
                                    sdf.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
                                    dataValue = sdf.format( date );
                                }
                                else if( i == 4 )
                                { //voltage
                                    // Only a unit suffix is added; for example "12" becomes "12v".
                                    dataValue = dataValue + "v";
                                }
                                else if(
                                        (i == 15) ||
                                        (i == 16) ||
                                        (i == 27) ||
                                        (i == 28) ||
                                        (i == 38) ||
                                        (i == 39)
                                )
                                { //Tilt Roll Rotate
                                    // The angle values are shown as stored, with a degree sign
                                    // added.
                                    dataValue = dataValue + "°";
                                }
                                else if(
                                        (i == 29) ||
                                        (i == 30) ||
                                        (i == 40) ||
                                        (i == 41) ||
                                        (i == 43) ||
                                        (i == 44) ||
                                        (i == 44) ||
                                        (i == 45) ||
                                        (i == 46) ||
                                        (i == 47) ||
                                        (i == 48) //cal
                                )
                                { //Cal Range
                                    // Calibration values are stored in tenths. For example "235"
                                    // parses to 235.0, becomes 23.5 and formats as "23.5°". %.1f
                                    // follows the default locale, so the decimal separator can
                                    // differ. On a parse failure the raw text is restored before
                                    // the degree sign, so "abc" shows as "abc°".
                                    try
                                    {
                                        double dataValue_double = Double.parseDouble( dataValue );
                                        dataValue_double = dataValue_double/10;
                                        String formattedDouble = String.format( "%.1f", dataValue_double );
                                        dataValue = formattedDouble;
                                    }
                                    catch( Exception e )
                                    {
                                        DebugLog.loge( "FAIL to parse Cal Range data: " + e.getMessage() );
                                        DebugLog.loge( ":::" + e.getStackTrace() );
                                        dataValue = mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).mini_full_data_vars.get( i )[1];
                                    }

                                    dataValue = dataValue + "°";
                                }
                                else if(
                                        (i == 26) ||
                                        (i == 37)
                                )
                                { //IMU IS INV
                                    // Only the exact string "1" means Reverse; anything else,
                                    // including an empty string, shows Direct.
                                    if( "1".equals( dataValue ) )
                                    {
                                        dataValue = "Reverse";
                                    }
                                    else
                                    {
                                        dataValue = "Direct";
                                    }
                                }
                                else if( i == 55 )
                                { //LATEST TILT PID DIR (FIRST CHAR)
                                    // Only the first character is used. For example "10" gives "1"
                                    // and shows Reverse, while "01" shows Direct. An empty string
                                    // skips the length check and is shown empty.
                                    try
                                    {
                                        if( dataValue.length() >= 1  )
                                        {
                                            dataValue = dataValue.substring( 0, 1 );
                                            if( "1".equals( dataValue ) )
                                            {
                                                dataValue = "Reverse";
                                            }
                                            else
                                            {
                                                dataValue = "Direct";
                                            }
                                        }
                                    }
                                    catch( Exception e )
                                    {
                                        DebugLog.loge( "FAIL to parse Tilt PID Dir data: " + e.getMessage() );
                                        DebugLog.loge( ":::" + e.getStackTrace() );
                                    }
                                }
                                else if( i == 25 )
                                { //positioning
                                    // Only "1" shows Automatic; any other value shows Manual.
                                    if( "1".equals( dataValue ) )
                                    {
                                        dataValue = "Automatic";
                                    }
                                    else
                                    {
                                        dataValue = "Manual";
                                    }
                                }
                                else if( i == 10 )
                                {
                                    // Only "1" shows Armed; any other value shows Not Armed.
                                    if( "1".equals( dataValue ) )
                                    {
                                        dataValue = "Armed";
                                    }
                                    else
                                    {
                                        dataValue = "Not Armed";
                                    }
                                }
                                else if( (i == 11) || (i == 12) || (i == 13) )
                                { //mot at stp
                                    // Entries 11 to 13 share one rule: "1" shows Yes and anything
                                    // else shows No.
                                    if( "1".equals( dataValue ) )
                                    {
                                        dataValue = "Yes";
                                    }
                                    else
                                    {
                                        dataValue = "No";
                                    }
                                }
                                else if( i == 14 )
                                { //throwp
                                    // Only "1" shows Throw Pending; any other value shows No
                                    // Throws Pending.
                                    if( "1".equals( dataValue ) )
                                    {
                                        dataValue = "Throw Pending";
                                    }
                                    else
                                    {
                                        dataValue = "No Throws Pending";
                                    }
                                }
                                else if( i == 9 )
                                {
                                    // Codes "1" to "5" are replaced by mode names; any other value
                                    // falls to default and is shown unchanged.
                                    switch( dataValue )
                                    {
                                        case "1":
                                            dataValue = "PID Mode";
                                            break;
                                        case "2":
                                            dataValue = "Speed Mode";
                                            break;
                                        case "3":
                                            dataValue = "Travel Mode";
                                            break;
                                        case "4":
                                            dataValue = "Demo Mode";
                                            break;
                                        case "5":
                                            dataValue = "Shutdown Mode";
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                // The row label is taken from entry [0], so the wording of these
                                // rows comes from the machine data, not from this class.
                                addSetting( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).mini_full_data_vars.get( i )[0], dataValue );
                            }

                            addTitleBar( "Xbee Settings", false, 40 );
                            // Added right after the "Xbee Settings" title, so rows 1 to 16 appear
                            // under it and addXbeeSettingsRows inserts its own "Xbee Diagnostics"
                            // title before row 17.
                            addXbeeSettingsRows();

                            addTitleBar( "Network Test", false, 40 );
                            // The last argument selects the test type (1, 2 or 3) that the row's
                            // click handler stores in NETWORK_CURRENT_TEST.
                            addTitleBarNetTest( "Start Stop Test", false, 40, 1 );
                            addTitleBarNetTest( "Start Status Test", false, 40, 2 );
                            addTitleBarNetTest( "Start MData Test", false, 40, 3 );
                            // The stored test results are listed only while the throughput test
                            // flag is off. Each key in XBEE_TEST_VALUES_MAP_KEYS is shown in
                            // key-array order, with its count in the wide-title layout.
                            if( !mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST )
                            {
                                for( String key : mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).XBEE_TEST_VALUES_MAP_KEYS )
                                {
                                    addSettingBigTitle( key, mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).XBEE_TEST_VALUES.get( key ) );
                                }
                                addTitleBarNetTest( "APP RX Fails: ", false, 40, 3 );
                                addTitleBarNetTest( "Gateway BLE RX Fails: ", false, 40, 3 );
                                addTitleBarNetTest( "Gateway XBEE RX Fails", false, 40, 3 );
                                addTitleBarNetTest( "Mini RX Fails: ", false, 40, 3 );
                            }

                            addTitleBar( "Mini SRAM Data", false, 40 );
                            addSetting( "Total SRAM Space:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_RAM_SPACE + "B" );
                            addSetting( "Dynamic (Heap) SRAM Used:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_HEAP_RAM_USED + "B" );
                            addSetting( "Program Static SRAM Used:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_PROGRAM_RAM_USED + "B" );
                            addSetting( "Stack SRAM Used:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_STACK_RAM_USED + "B" );
                            try
                            {
                                // The numerator is cast to double, so the division is floating
                                // point. For example, 1536 free of 8192 gives 18.75 and shows
                                // "1536B (18.75%)". A zero M_RAM_SPACE yields Infinity or NaN
                                // rather than an exception.
                                double freeRamPercentage_num = (double)mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_AVAILABLE_RAM /
                                        mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_RAM_SPACE * 100;

                                String freeRamPercentage_str = String.format( "%.2f", freeRamPercentage_num );

                                String freeRamVal = mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_AVAILABLE_RAM + "B (" + freeRamPercentage_str + "%)";
                                addSetting( "Estimated Free SRAM:", freeRamVal );
                            }
                            catch( Exception e )
                            {
                                DebugLog.loge( "FAIL to parse Available Ram data: " + e.getMessage() );
                                DebugLog.loge( ":::" + e.getStackTrace() );
                                addSetting( "Estimated Free SRAM:", mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_AVAILABLE_RAM + "B" );
                            }

                            // The raw debug string row is appended only when developer mode is on.
                            if( mainActivity.mGlobals.dev_mode_activated )
                            {
                                addTitleBar( "Raw Data Output", false, 40 );
                                addRawDataBar();
                            }
                        }
                        else if( mainActivity.mGateway.isConnected )
                        {
                            mini_info_scroll_view_container.addView( mainActivity.mGlobals.buildEmptyListingContainer( "This feature may not be supported by this gateway version" ) );
                        }
                        else
                        {
                            // Reached when the gateway is not connected; a single placeholder
                            // container replaces the detail sections.
                            mini_info_scroll_view_container.addView( mainActivity.mGlobals.buildEmptyListingContainer( "Please Connect to Gateway." ) );
                        }

                        //Last blank line
                        addSetting( " ", " " );
                    }
                } );
            }
        }
        catch( Exception e )
        {
            // Only the requested id and the message are logged; the list keeps whatever state it
            // had before the failure.
            DebugLog.loge( "CRASH UPDATING MINI DATA. MINI ID:" + newMiniID );
            DebugLog.loge( e.getMessage() );
            e.getStackTrace();
        }
    }

    private String buildSN_MID(){
        String str = "";

        if( _MINI_ID < 10 ){
            str+="00000";
        } else if( _MINI_ID < 100 ){
            str+="0000";
        } else if( _MINI_ID < 1000 ){
            str+="000";
        } else if( _MINI_ID < 10000 ){
            str+="00";
        } else if( _MINI_ID < 100000 ){
            str+="0";
        }

        str+=Integer.toString( _MINI_ID );
        return str;
    }

    private String buildSN_addFW( int versionNumber ){
        String str = "";
        if( versionNumber < 10 ){
            str+="00";
        } else if( versionNumber < 100 ){
            str+="0";
        }

        str+=Integer.toString( versionNumber );
        return str;
    }

    private String buildSN(){
        String finalSN = "";
        finalSN = finalSN + buildSN_MID();

        finalSN = finalSN + buildSN_addFW( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FIRMWARE_MAIN_VERSION );
        finalSN = finalSN + buildSN_addFW( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FIRMWARE_SUB_VERSION );
        finalSN = finalSN + buildSN_addFW( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_FIRMWARE_BUILD_VERSION );

        SimpleDateFormat sdf = new SimpleDateFormat( "m-y" );
        Date d = new Date();
        try
        {
            d = sdf.parse( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_MANUFACTURE_DATE );
        }
        catch( ParseException ex )
        {
            DebugLog.loge( ex.getStackTrace() + "*********************" + ex.getMessage() );
        }
        sdf.applyPattern( "MMyy" );
        finalSN = finalSN + sdf.format( d );

        return finalSN;
    }

    /**
     * The addSetting overloads turn the value into a string and use the normal 30/66 layout. The
     * boolean form writes "true" or "false".
     */
    private void addSetting( String settingName, String value )
    {
        addSettingBar( settingName, value, false );
    }

    private void addSetting( String settingName, int value )
    {
        addSettingBar( settingName, Integer.toString( value ), false );
    }

    private void addSetting( String settingName, float value )
    {
        addSettingBar( settingName, Float.toString( value ), false );
    }

    private void addSetting( String settingName, boolean value )
    {
        addSettingBar( settingName, (value ? "true" : "false"), false );
    }

    /**
     * Same as addSetting for an int, but with the wide 70/26 title layout used for the network
     * test results.
     */
    private void addSettingBigTitle( String settingName, int value )
    {
        addSettingBar( settingName, Integer.toString( value ), true );
    }

    /**
     * Builds one row: spacer, title, value, spacer. The float arguments add up to 100 in each
     * layout: 2+30+66+2 normally, 2+70+26+2 with wideTitle, and 2+46+50+2 when the title is
     * exactly "Serial Number:", which takes priority over wideTitle.
     */
    private void addSettingBar( String settingName, String value, boolean wideTitle ){
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();
        settingContainer.setBackground( ContextCompat.getDrawable( mainActivity, R.drawable.button_games_list ) );

        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        if( settingName.equals( "Serial Number:" ) )
        {
            settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 46.f, settingName, true ) );
            settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 50.f, value, false ) );
        }
        else
        {
            if( wideTitle )
            {
                settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 70.f, settingName, true ) );
                settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 26.f, value, false ) );
            }
            else
            {
                settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 30.f, settingName, true ) );
                settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 66.f, value, false ) );
            }
        }
        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        mini_info_scroll_view_container.addView( settingContainer );
    }

    /**
     * Section header row. topPadding is applied as top padding on the container; addButton only
     * narrows the title from 96 to 86 and adds no button here.
     */
    private void addTitleBar( String settingName, boolean addButton, int topPadding ){
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();
        settingContainer.setBackground( ContextCompat.getDrawable( mainActivity, R.drawable.button_games_list ) );

        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        settingContainer.setPadding( 0, topPadding, 0, 0 );
        if( addButton )
        {
            settingContainer.addView( mainActivity.mGlobals.buildTitleContainerH2( 86.f, settingName ) );
        }
        else
        {
            settingContainer.addView( mainActivity.mGlobals.buildTitleContainerH2( 96.f, settingName ) );
        }
        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        mini_info_scroll_view_container.addView( settingContainer );
    }

    /**
     * Shows entries 1 to 22 of the mini's xbee_full_data_mini, so that list must hold at least 23
     * entries. The diagnostics title is inserted just before entry 17.
     */
    public void addXbeeSettingsRows(){
        for( int i = 1; i < 23; i++)
        {
            if( i == 17 )
            {
                //add title before the diagnostics rows
                addTitleBar( "Xbee Diagnostics", false, 40 );
            }

            addXbeeSettingBar(
                    mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_XBEE_DATA.xbee_full_data_mini.get( i )
            );
        }
    }

    /**
     * Shows values[0], values[1] and values[3] at widths 8, 40 and 48; values[2] is not displayed,
     * and the array must have at least four elements.
     */
    private void addXbeeSettingBar( String[] values ){
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();
        settingContainer.setBackground( ContextCompat.getDrawable( mainActivity, R.drawable.button_games_list ) );

        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 8.f, values[0], true ) );
        settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 40.f, values[1], true ) );
        settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 48.f, values[3], false ) );
        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        mini_info_scroll_view_container.addView( settingContainer );
    }

    /**
     * Shows ALL_DEBUG_DATA_STRING as read from mGlobals at the moment the list is rebuilt; it does
     * not update on its own afterwards.
     */
    private void addRawDataBar(){
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();
        settingContainer.setBackground( ContextCompat.getDrawable( mainActivity, R.drawable.button_games_list ) );

        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 96.f, mainActivity.mGlobals.ALL_DEBUG_DATA_STRING, false ) );
        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        mini_info_scroll_view_container.addView( settingContainer );
    }

    private void addEditNameSettingBar( String title, String placeholder )
    {
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();
        settingContainer.setBackground( ContextCompat.getDrawable( mainActivity, R.drawable.button_games_list ) );

        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        settingContainer.addView( mainActivity.mGlobals.buildSettingTextContainer( 40.f, title, true ) );
        EDIT_NAME_EditText = mainActivity.mGlobals.buildEditTextContainer( placeholder );
        settingContainer.addView( mainActivity.mGlobals.buildSettingEditTextContainer( 56.f, EDIT_NAME_EditText ) );
        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        mini_info_scroll_view_container.addView( settingContainer );
    }

    private void setupEditTextMiniName()
    {
        //Mini name editable through a dialog
        m_name_title.setBackgroundColor( mainActivity.mColors.CLEAR );
        // The listener is set on the view found by id, which is the same view as m_name_title.
        // Calling this again replaces the previous listener rather than adding a second one.
        mainActivity.findViewById( R.id.m_name_title ).setOnClickListener( new View.OnClickListener()
        {
             @Override
             public void onClick( View v )
             {
                 showAlertDialogMiniName();
             }
        } );
    }

    /**
     * Public entry for ending a name edit: true restores the stored name, false submits the title
     * text as a new name.
     */
    public void closeEditText( boolean cancelRequest )
    {
        editTextNameChange( cancelRequest );
    }

    /**
     * Last text accepted from the rename dialog; it is written in the OK handler and not read
     * anywhere else here.
     */
    private String  m_Text  = "";
    private void showAlertDialogMiniName()
    {
        // Alert Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder( mainActivity );

        // The input is a plain single-line text field. OK validates it, and Cancel closes the
        // dialog without touching the title.
        builder.setTitle( "Mini Name" );

        final EditText input = new EditText( mainActivity );

        input.setInputType( InputType.TYPE_CLASS_TEXT );
        builder.setView( input );
        builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
        {
                @Override
                public void onClick(DialogInterface dialog, int which )
                {
                    m_Text = input.getText().toString();
                    // Only a completely empty entry is rejected here. Whitespace such as "   "
                    // passes, is trimmed to nothing in requestNameChange, and the old name is
                    // restored.
                    if( m_Text.isEmpty() )
                    {
                        mainActivity.mGlobals.toast( "Mini name cannot be empty" );
                    }
                    else
                    {
                        // The title is set before editTextNameChange because requestNameChange
                        // reads the new name back from m_name_title.
                        m_name_title.setText( m_Text );
                        editTextNameChange( false );
                    }

                }
            });
        builder.setNegativeButton( "Cancel", new DialogInterface.OnClickListener()
        {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Cancelling leaves the title and the machine name as they were.
                    dialog.cancel();
                }
        });
        builder.show();
    }


    /**
     * Three outcomes: without a gateway or without the mini connected, the title shows " ? "; with
     * a cancel request it shows the stored M_NAME again; otherwise the title text is sent as a
     * rename request.
     */
    private void editTextNameChange( boolean cancelRequest )
    {
        if( mainActivity.mGateway.isConnected && mainActivity.machinesManager.hasConnectedMachineById( _MINI_ID ) ){
            if( cancelRequest )
            {
                DebugLog.loge( "Return Text Back to Normal" );
                m_name_title.setText( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_NAME );
            }
            else
            {
                DebugLog.loge( "New Name Request!" );
                requestNameChange();
            }
        } else {
            DebugLog.loge( "Not connected, Return Text Back to Normal" );
            m_name_title.setText( " ? " );
        }
    }

    /**
     * Cleans the title text in a fixed order: trim, cut to 12 characters, then remove ~ } { and *.
     * Because the cut comes first, "****abcdefghijkl" keeps "****abcdefgh" and ends as "abcdefgh".
     * Also, "  {Range Ten}*  " trims to 12 characters and ends as "Range Ten".
     */
    private void requestNameChange()
    {
        //Get Name From Editable TextView
        String enteredText = m_name_title.getText().toString();

        //Format
        //trim surrounding whitespace
        enteredText = enteredText.trim();
        //limit to 12 chars
        if( enteredText.length() > 12 )
        {
            // For example, "Clay Thrower Number 2" (21 characters) is cut to "Clay Thrower".
            enteredText = enteredText.substring( 0, 12 );
        }

        //remove illegal packet chars
        enteredText = enteredText
                .replace( "~", "" )
                .replace( "}", "" )
                .replace( "{", "" )
                .replace( "*", "" )
        ;

        // Text that is empty after cleaning puts the stored M_NAME back on the title, and nothing
        // is sent.
        if( enteredText.length() < 1  ){
            //reset to current name
            m_name_title.setText( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_NAME );
            return;
        }

        // A name equal to the stored M_NAME is not sent; the title is only reset to it.
        if( enteredText.equals( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_NAME ) )
        {
            //Name has not changed.
            //Reset
            m_name_title.setText( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_NAME );
        }
        else
        {
            mainActivity.mGlobals.toast( "New Name: " + enteredText );

            //Request New Name
            NEW_MINI_NAME_REQUEST = enteredText;
            // After the send, the title shows the cleaned name, which can differ from what was
            // typed.
            MainActivity.instance.mGlobals.sendNewBLEPacket( 0xB5, 0xFF, false, true );

            m_name_title.setText( enteredText );
        }

    }

    /**
     * Rebinds mainActivity from the given context, stores the name, sends packet 0xB5 and then
     * calls setName on the machine. The packet goes out before the local update, so a failure in
     * setName still leaves it sent, and only the error toast is shown.
     */
    public void performNameChange( String newName, Context activity_context, int targetedMiniID )
    {
        mainActivity=( MainActivity )activity_context;

        NEW_MINI_NAME_REQUEST = newName;
        MainActivity.instance.mGlobals.sendNewBLEPacket( 0xB5, 0xFF, false, true );

        try {
            //change mini name
            mainActivity.machinesManager.getConnectedMachineById(targetedMiniID).setName(newName);
            // Id 0 is reported as an error even though setName has already run for it.
            if( targetedMiniID == 0 ) {
                mainActivity.mGlobals.toast( "Error Updating Mini Button" );
            } else {
                mainActivity.mGlobals.toast( "Name Saved!" );
            }
        }
        catch( Exception exception )
        {
            mainActivity.mGlobals.toast( "Error Updating Mini Name" );
        }

    }

    /**
     * Refresh order for the header: signal levels, battery with name and serial, image, then the
     * name tap handler. Each step reads the machine for _MINI_ID, so that id must be connected.
     */
    public void updateLargeSettings( int battLevel ){
        updateXbeeSigLevels();
        updateBattLevels( battLevel );
        updateMiniImage();
        setupEditTextMiniName();
    }

    private void updateMiniImage()
    {
        try
        {
            //update image
            mini_image_view.removeAllViews();
            // The previous image is removed before adding the new DrawImages view, so exactly one
            // image is shown. Failures are logged and leave the image area cleared.
            mini_image_view.addView( new DrawImages( getActivity(), mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_IMAGE ) );
        }
        catch( Exception ex )
        {
            DebugLog.loge( "EXCPN: " + ex.getMessage() );
        }
    }

    /**
     * Also refreshes the name and serial header. The name is skipped while the title has focus, so
     * text being edited there is not overwritten.
     */
    private void updateBattLevels( int level ){
        //update name
        //dont update if editing
        if( !EDIT_NAME_HAS_FOCUS )
        {
            // m_sn_title is always set from M_SN right after this block, even when the name is
            // left alone.
            if( !m_name_title.hasFocus() )
            {
                m_name_title.setText( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_NAME );
            }
        }

        //update serial number
        m_sn_title.setText( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_SN );

        try
        {
            int drawable_icon = R.drawable.ic_battery_unknown_blue;
            // A level of 99 is treated as unknown: the unknown icon is shown, with "?" for both
            // percentage and voltage.
            if( level == 99 )
            {
                drawable_icon = R.drawable.ic_battery_unknown_blue;
                m_display_batt_percentage.setText( "?" );
                m_display_batt_voltage.setText( "?" );
            }
            else
            {
                // The voltage is first clamped to the range 11.7 to 12.9 and then mapped onto 0 to
                // 100, so 13.4 V shows the same as 12.9 V. DecimalFormat "##.##" drops trailing
                // zeros, so 12.0 shows "12" and 12.5 shows "12.5".
                double battPercentage = mainActivity.mGlobals.constrain_double( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_BATT_VOLTAGE, 11.7, 12.9 );
                battPercentage = mainActivity.mGlobals.map_double( battPercentage, 11.7, 12.9, 0.0, 100.0 );
                m_display_batt_percentage.setText( new DecimalFormat( "##.##" ).format( battPercentage ) + "%" );
                m_display_batt_voltage.setText( new DecimalFormat( "##.##" ).format( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_BATT_VOLTAGE ) + "v" );

                // The icon comes from getBatteryLevel, not from the percentage above. Levels 2 to
                // 5 pick the 20, 50, 80 and 100 icons; 0, 1 and any other value pick the 0 icon.
                switch( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).getBatteryLevel() )
                {
                    case 2:
                        drawable_icon = R.drawable.ic_battery_20_blue;
                        break;
                    case 3:
                        drawable_icon = R.drawable.ic_battery_50_blue;
                        break;
                    case 4:
                        drawable_icon = R.drawable.ic_battery_80_blue;
                        break;
                    case 5:
                        drawable_icon = R.drawable.ic_battery_100_blue;
                        break;
                    case 0:
                    case 1:
                    default:
                        drawable_icon = R.drawable.ic_battery_0_blue;
                        break;
                }
            }
            mainActivity.mGlobals.changeIcon( m_display_batt_icon, drawable_icon );
        }
        catch( Exception ex )
        {
            DebugLog.loge( ex.getMessage() );
        }
    }

    private void updateXbeeSigLevels()
    {
        try
        {
            // Both raw RSSI values are shown as text before any icon logic, so they appear even if
            // the icon step fails.
            m_display_signal_rssi.setText( "M: " + mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_XBEE_DATA._XBEE_RSSI_ );
            m_display_signal_rssi_simblee.setText( "G: " + mainActivity.mGateway.G_XBEE_DATA._XBEE_RSSI_ );
            int sig_icon = R.drawable.ic_signal_0_warning_green;

            // Only the mini's RSSI is compared with 1; in that case the plain 0 icon is shown
            // instead of the warning icon. Otherwise the average of both magnitudes is negated.
            // For example, -72 and -85 give (72+85)/2 = 78 by integer division, so -78; that is
            // not below -80 but is below -70, which picks signal 2.
            if( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_XBEE_DATA._XBEE_RSSI_ != 1 )
            {
                int avgSignal = -( ( Math.abs( mainActivity.machinesManager.getConnectedMachineById( _MINI_ID ).M_XBEE_DATA._XBEE_RSSI_ ) + Math.abs( mainActivity.mGateway.G_XBEE_DATA._XBEE_RSSI_ ) ) / 2 );
                if( avgSignal < -90 )
                {
                    sig_icon = R.drawable.ic_signal_0_warning_green;
                }
                else if( avgSignal < -80 )
                {
                    sig_icon = R.drawable.ic_signal_1_green;
                }
                else if( avgSignal < -70 )
                {
                    sig_icon = R.drawable.ic_signal_2_green;
                }
                else if( avgSignal < -60 )
                {
                    sig_icon = R.drawable.ic_signal_3_green;
                }
                else
                {
                    sig_icon = R.drawable.ic_signal_4_green;
                }
            }
            else
            {
                sig_icon = R.drawable.ic_signal_0_green;
            }
            mainActivity.mGlobals.changeIcon( m_display_signal_icon, sig_icon );
        }
        catch( Exception ex )
        {
            DebugLog.loge( ex.getMessage() );
        }
    }

    /**
     * Like addTitleBar but with zero padding and a click handler. The test argument is captured as
     * a final so the listener can read it.
     */
    private void addTitleBarNetTest( String settingName, boolean addButton, int topPadding, final int test ){
        LinearLayout settingContainer = mainActivity.mGlobals.buildListingContainer();
        settingContainer.setBackground( ContextCompat.getDrawable( mainActivity, R.drawable.button_games_list ) );

        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );
        settingContainer.setPadding( 0, 0, 0, 0 );
        if( addButton )
        {
            settingContainer.addView( mainActivity.mGlobals.buildTitleContainerH2( 86.f, settingName ) );
        }
        else
        {
            settingContainer.addView( mainActivity.mGlobals.buildTitleContainerH2( 96.f, settingName ) );
        }
        settingContainer.addView( mainActivity.mGlobals.buildTextContainer( 2.f, "" ) );

        settingContainer.setClickable( true );
        settingContainer.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                //popdialog to ask if sure
                String test_title = "";
                // With the throughput flag off, clicking only shows the disabled alert, and no
                // test type is stored.
                if( !mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST )
                {
                    mainActivity.mGlobals.dialog_alert( "Feature Disabled",
                            "This feature has been temporarily disabled. Contact the app developer if this is something you think you need to do." );
                }
                else
                {
                    // The chosen type is stored on the currently targeted machine, not on
                    // _MINI_ID, and then the confirmation dialog opens with request code 22.
                    // startNetworkTest later reads that same field.
                    switch( test )
                    {
                        case 1:
                            mainActivity.machinesManager.getConnectedMachineById( mainActivity.machinesManager.getOneTargetedMini() ).NETWORK_CURRENT_TEST = 1;
                            test_title = "Stop";
                            break;
                        case 2:
                            mainActivity.machinesManager.getConnectedMachineById( mainActivity.machinesManager.getOneTargetedMini() ).NETWORK_CURRENT_TEST = 2;
                            test_title = "Status";
                            break;
                        case 3:
                            mainActivity.machinesManager.getConnectedMachineById( mainActivity.machinesManager.getOneTargetedMini() ).NETWORK_CURRENT_TEST = 3;
                            test_title = "Machine Data";
                            break;
                        default:
                            // Any other test number returns without opening a dialog.
                            return;
                    }
                    mainActivity.mGlobals.dialog_question( "Begin Network Test", "Start network test: " + test_title, "Yes", "Cancel", 22 );
                }

            }
        } );

        mini_info_scroll_view_container.addView( settingContainer );
    }

    /**
     * Runs one network test against the targeted mini. The type stored in NETWORK_CURRENT_TEST
     * picks the delay and iteration count, and a Handler loop then posts itself again after each
     * run.
     */
    public void startNetworkTest(  )
    {
        // Defaults used when NETWORK_CURRENT_TEST is not 1, 2 or 3: 3000 ms and 5 iterations, with
        // no spinner shown.
        int type_specific_delay = 3000;
        int type_specific_iterations = 5;



        switch( mainActivity.machinesManager.getConnectedMachineById( mainActivity.machinesManager.getOneTargetedMini() ).NETWORK_CURRENT_TEST )
        {
            case 1: //Stop
                type_specific_delay = NET_TEST_STOP_DELAY;
                type_specific_iterations = NET_TEST_STOP_COUNT;
                DebugLog.loge( "Starting Test Stop" );
                // The spinner time is (iterations + 3) × delay; for the stop test that is 103 ×
                // 500 = 51,500 ms.
                mainActivity.mGlobals.showLoadingSpinnerDialogForTime( ( type_specific_iterations + 3 ) * type_specific_delay, 12 );
                break;
            case 2: //Status
                type_specific_delay = NET_TEST_STAT_DELAY;
                type_specific_iterations = NET_TEST_STAT_COUNT;
                DebugLog.loge( "Starting Test Status" );
                mainActivity.mGlobals.showLoadingSpinnerDialogForTime( ( type_specific_iterations + 3 ) * type_specific_delay, 13 );
                break;
            case 3: //Iden
                type_specific_delay = NET_TEST_IDEN_DELAY;
                type_specific_iterations = NET_TEST_IDEN_COUNT;
                DebugLog.loge( "Starting Test Machine Data" );
                mainActivity.mGlobals.showLoadingSpinnerDialogForTime( ( type_specific_iterations + 3 ) * type_specific_delay, 14 );
                break;
            default:
                break;
        }

        //run a delayed loop and set a counter that will run set times with a delay between each run
        final Handler handler = new Handler();
        // Copied into finals so the anonymous Runnable can read them.
        final int _type_specific_delay = type_specific_delay;
        final int _type_specific_iterations = type_specific_iterations;
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // hasStarted and loopCounter are fields of this Runnable, so they persist across
                // re-posts of the same instance. A new call to startNetworkTest creates a new
                // Runnable with fresh counters.
                if( !hasStarted )
                {
                    hasStarted = true;
                    loopCounter = 0;
                }

                // Run plan for N iterations: run 1 resets the results and sends 0x52; runs 2 to
                // N+1 send the type's test packet; runs N+2 and N+3 send nothing; run N+4 sends
                // 0x53 and stops the loop. With N = 100, run 104 is the last one.
                loopCounter ++;

                // The targeted mini is read again on every run, so changing the target during a
                // test sends the remaining packets to the new one.
                int thisTargetedMiniID = mainActivity.machinesManager.getOneTargetedMini();

                if( loopCounter == 1 )
                { //First run

                    //Reset the testing values map
                    switch( mainActivity.machinesManager.getConnectedMachineById( thisTargetedMiniID ).NETWORK_CURRENT_TEST )
                    {
                        case 1: //Stop
                            // Each type clears its own block of result keys, set to 0: keys 0 to 7
                            // for stop, 8 to 15 for status, and 16 to 22 for machine data.
                            // XBEE_TEST_VALUES_MAP_KEYS therefore needs at least 23 entries.
                            for(int i = 0; i < 8; i++)
                            {
                                mainActivity.machinesManager.getConnectedMachineById( thisTargetedMiniID ).XBEE_TEST_VALUES.put( mainActivity.machinesManager.getConnectedMachineById( thisTargetedMiniID ).XBEE_TEST_VALUES_MAP_KEYS[i], 0 );
                            }
                            break;
                        case 2: //Status
                            for(int i = 8; i < 16; i++)
                            {
                                mainActivity.machinesManager.getConnectedMachineById( thisTargetedMiniID ).XBEE_TEST_VALUES.put( mainActivity.machinesManager.getConnectedMachineById( thisTargetedMiniID ).XBEE_TEST_VALUES_MAP_KEYS[i], 0 );
                            }
                            break;
                        case 3: //Iden
                            for(int i = 16; i < 23; i++)
                            {
                                mainActivity.machinesManager.getConnectedMachineById( thisTargetedMiniID ).XBEE_TEST_VALUES.put( mainActivity.machinesManager.getConnectedMachineById( thisTargetedMiniID ).XBEE_TEST_VALUES_MAP_KEYS[i], 0 );
                            }
                            break;
                        default:
                            break;
                    }

                    //send start test packet
                    MainActivity.instance.mGlobals.sendNewBLEPacket( 0x52, 0xFF, false, true );
                }
                else if( loopCounter == _type_specific_iterations + 2 || loopCounter == _type_specific_iterations + 3 )
                { //Last run or while finishing the last run: nothing is sent
                }
                else if( loopCounter >= _type_specific_iterations + 4 )
                { //While end test is returning

                    //get results and finish off
                    MainActivity.instance.mGlobals.sendNewBLEPacket( 0x53, 0xFF, true, true );

                }
                else
                { //While testing

                    // During the testing runs, each type sends a different packet code (0x88, 0x15
                    // or 0xB1) addressed to the targeted mini's id.
                    switch( mainActivity.machinesManager.getConnectedMachineById( thisTargetedMiniID ).NETWORK_CURRENT_TEST )
                    {
                        case 1: //Stop
                            MainActivity.instance.mGlobals.sendNewBLEPacket( 0x88, thisTargetedMiniID, true, true );

                            View v = getLayoutInflater().inflate( R.layout.dialog_spinner_net_stop_test, null );
                            TextView tv_message = ( TextView )v.findViewById( R.id.loadingSpinnerDialogText );
                            String percentComplete =  "Test " + ( _type_specific_iterations - 1 ) + "/" + _type_specific_iterations;
                            tv_message.setText( percentComplete );
                            break;
                        case 2: //Status
                            MainActivity.instance.mGlobals.sendNewBLEPacket( 0x15, thisTargetedMiniID, true, true );

                            break;
                        case 3: //Iden
                            MainActivity.instance.mGlobals.sendNewBLEPacket( 0xB1, thisTargetedMiniID, true, true );

                            break;
                        default:
                            break;
                    }
                }

                // The logged number is loopCounter - 1, so run 1 logs 0.
                DebugLog.log( "Sending Test CMD " + ( loopCounter - 1 ) );
                // The loop is posted again only before run N+4, so the first run happens one delay
                // after the start and the last run at (N+4) × delay; for the stop test that is 104
                // × 500 = 52,000 ms.
                if( loopCounter < _type_specific_iterations + 4 )
                {
                    //rerun if not counting the finishing tasks
                    handler.postDelayed( this, _type_specific_delay );
                }
            }
            private boolean hasStarted = false;
            private int loopCounter = 0;
        }, _type_specific_delay);
    }

    /**
     * Sends packet 0x23 with target 0xFF; setupUIElements calls it once when the gateway is
     * connected.
     */
    public void getMiniDataRequest()
    {
        //general request mini data
        MainActivity.instance.mGlobals.sendNewBLEPacket( 0x23, 0xFF, true, true );
    }

    /**
     * Sends packet 0x51, then asks mGlobals to run frontend task 8 after 2000 ms.
     */
    public void getAllMiniDataRequest()
    {
        //request all mini data
        MainActivity.instance.mGlobals.sendNewBLEPacket( 0x51, 0xFF, true, true );
        mainActivity.mGlobals.runDelayedFrontendTask( 8, 2000 );
    }

    /**
     * Sends the packet and then shows an alert, so the alert appears after the request is queued.
     */
    public void sendMiniXbeeSimpleDataRequest( )
    {
        sendMiniXbeeSimpleDataRequest_actualPacket();

        mainActivity.mGlobals.dialog_alert( "Retrieving Data",
                "We are now collecting data from your Mini. This will take around to 30 seconds." );
    }

    /**
     * The bare packet send, without the alert, for callers that should not show it.
     */
    public void sendMiniXbeeSimpleDataRequest_actualPacket( )
    {
        MainActivity.instance.mGlobals.sendNewBLEPacket( 0xE4, 0xFF, true, true );
    }
}
