/*
 * Home screen fragment that wires the gateway scan, auto-setup, offline-mode and cloud-sync
 * controls to the hosting MainActivity. The order of lifecycle calls matters: onAttach stores the
 * activity both as MainActivity and as ConnectFragmentInterface, onCreateView builds the helpers
 * and the two buttons in its own layout, and onActivityCreated looks up the remaining widgets in
 * the activity's view tree before setupButtonListeners uses them. Gateway commands leave the
 * fragment through fromConnectFragment as a command string plus optional bytes. Cloud sync posts
 * pending device rows with Volley and, whatever the upload's outcome, then runs a GET that merges
 * server data into the local database.
 */
package com.telrilin.cqmini.Fragments.connect;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrilin.cqmini.DataModels.CloudResultInfoModel;
import com.telrilin.cqmini.DataModels.CloudTablesDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.DrawImages;
import com.telrilin.cqmini.Fragments.machine.MachinesFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.RequestHelper;
import com.telrilin.cqmini.database.DBGamesHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

@AndroidEntryPoint
public class ConnectFragment extends Hilt_ConnectFragment implements View.OnClickListener{
    /**
     * Looked up in the activity's view tree by setupUIElements, so it is null until
     * onActivityCreated has run.
     */
    public ImageButton scanButton;
    private MainActivity mainActivity;
    public ImageButton auto_button;
    public TextView connectionStatusText;
    /**
     * Fragment-local Globals built in onCreateView; it is used only for the network check and
     * HTTPTIMEOUT, while UI state and flags are read from mainActivity.mGlobals.
     */
    public Globals mGlobals;
    public Button findMachines;
    public Button CloudSyncData;
    public RelativeLayout manualSetupButtonContainer;
    public RelativeLayout autoSetupButtonContainer;
    /**
     * Root of fragment_connect; only CloudSyncData and findMachines are found through it, and the
     * other widgets come from the activity.
     */
    public View view;
    /**
     * Replaced by each call to fadeLayout, so it holds only the most recent fade.
     */
    AlphaAnimation fadeAnimation;
    public RequestHelper requestHelper;
    private DBGamesHelper dbHelper;

    private final boolean METHOD_TRACE_DEBUGGING = false;

    @Override
    public void onClick(View v) {
        // The fragment itself is the click listener only for the two buttons registered in
        // onCreateView.
        int id = v.getId();
        if (id == R.id.CloudSyncData) {
            cloudSyncData();
        } else if(id == R.id.findMachines  ){
            // After a successful switch the flag is set to 7, so repeated taps do not stack more
            // MachinesFragment transactions while that flag stays unchanged.
            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 7 ) {
                TextView titleTextView = (TextView) mainActivity.findViewById(R.id.actionbar_title);
                titleTextView.setText(R.string.screen_machines);
                getString(R.string.screen_machines);
                MachinesFragment FRAGMENT_MACHINES = new MachinesFragment();
                Fragment fragment = FRAGMENT_MACHINES;
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Replacing under the tag "machines_fragment" and adding to the back stack lets
                // Back return to this screen.
                transaction.replace(R.id.fragment_container, fragment, "machines_fragment");
                transaction.addToBackStack("find machines");
                transaction.commit();
                mainActivity.mGlobals.ON_FRAGMENT_FLAG = 7;
            }
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException unless the host activity is a MainActivity that also
        // implements ConnectFragmentInterface; every later call relies on these two references.
        this.mainActivity = (MainActivity) activity;
        interfaceImplementor = (ConnectFragmentInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onAttach has already run, so mainActivity is set here.
        mGlobals = new Globals(mainActivity);
        dbHelper = new DBGamesHelper(getActivity());
        requestHelper = new RequestHelper();

        view = inflater.inflate(R.layout.fragment_connect, container, false);


        CloudSyncData = view.findViewById(R.id.CloudSyncData);
        CloudSyncData.setOnClickListener(this);

        findMachines = view.findViewById(R.id.findMachines);
        findMachines.setOnClickListener(this);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The offline-mode checkbox lives in the activity, so it is hidden whenever this screen is
        // not in front and shown again in onResume.
        mainActivity.mGateway.showHideOfflineModeCheckBox(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registering listeners only replaces the previous ones; the widgets were already found
        // in onActivityCreated, which precedes onResume.
        setupButtonListeners();
        mainActivity.mGateway.showHideOfflineModeCheckBox(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come before setupButtonListeners, which dereferences scanButton, auto_button and
        // connectionStatusText found here.
        setupUIElements();

        mainActivity.mGlobals.updateContainersUI();
        mainActivity.mGateway.updateGatewayUIConnectionStatus();
        setupButtonListeners();
        getSettings();

        // ANDROID_ID is kept in a static field so other classes can read it without going through
        // this fragment.
        Globals.DeviceID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads the stored settings rows into Globals.globalSettings; with several rows, the last one
     * whose Vibrate is non-null wins.
     */
    private void getSettings() {
        String Vibrate = "";
        Cursor results = dbHelper.getSettings();
        // An empty cursor leaves the current vibrate setting unchanged.
        if (results.moveToFirst()) {
            // Loop through each row of the result set
            do {
                if (results.getString(results.getColumnIndex("Vibrate")) != null) {
                    Vibrate = results.getString(results.getColumnIndex("Vibrate"));
                    // A non-numeric Vibrate value makes parseInt throw NumberFormatException.
                    Globals.globalSettings.setVibrate(Integer.parseInt(Vibrate));
                }
            } while (results.moveToNext()); // Move to the next row
        }
    }

    /**
     * Second step of a sync: fetches server data for the logged-in user and, when the server
     * reports success, merges it into the local tables.
     */
    private void downloadDataFromCloud()
    {
        final ProgressDialog progressDialog = new ProgressDialog(mainActivity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Downloading data from Cloud...");
        progressDialog.show();

        // The URL is built from the user's email and their last updated time.
        String url= requestHelper.getDataFromCloudURL(Globals.userDetails.getEmail(),Globals.userDetails.getUpdatedWhen());
        // A new request queue is created on each call and is not reused.
        final RequestQueue requestQueue = Volley.newRequestQueue(mainActivity);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject)parser.parse(response.toString());

                        // The payload sits under the "CloudData" key; a missing key makes o.get
                        // return null and the following toString throws.
                        CloudTablesDataModel cloudTablesData= gson.fromJson(o.get("CloudData").toString(), CloudTablesDataModel.class);

                        // Only MessageType "S" stores the data; any other value still dismisses
                        // the dialog and re-enables the button.
                        if(cloudTablesData.MessageType.equals("S"))
                        {
                            dbHelper.insertUpdateDataFromCloud(cloudTablesData);
                            // Records the update time for this user after the merge.
                            dbHelper.updateUserUpdatedDateTime(Globals.userDetails.getEmail());
                        }

                        progressDialog.dismiss();
                        // On success and on failure the sync button is re-enabled.
                        onSuccess();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        onFailed();
                    }
                });
        int socketTimeout = mGlobals.HTTPTIMEOUT;
        // One retry with backoff 1.0 keeps the timeout fixed, so with HTTPTIMEOUT of 10000 ms
        // there are at most two attempts of 10000 ms each.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Entry point of the sync button: uploads device rows, then always follows with
     * downloadDataFromCloud; with no network this does nothing at all.
     */
    private void cloudSyncData() {

        if (mGlobals.isNetworkAvailable(mainActivity)) {
            // Without a logged-in user only a toast is shown and no request is made.
            if (Globals.userDetails != null && Globals.userDetails.getEmail() != null) {
                // Disabled so a second tap cannot start a parallel sync; onSuccess and onFailed
                // enable it again.
                CloudSyncData.setEnabled(false);
                final ProgressDialog progressDialog = new ProgressDialog(mainActivity);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Data Syncing...");
                progressDialog.show();

                final CloudTablesDataModel cloudSyncData = dbHelper.getCloudSyncDataFromDevice();//Get the Device Data
                // The POST is sent only if at least one of the fourteen lists has rows; otherwise
                // the else branch goes straight to the download.
                if (cloudSyncData.CloudControlZoneList.size() > 0 || cloudSyncData.CloudGameShootersList.size() > 0 ||
                        cloudSyncData.CloudRoundList.size() > 0 || cloudSyncData.CloudStandList.size() > 0 ||
                        cloudSyncData.CloudGameTargetThrowList.size() > 0 || cloudSyncData.CloudFieldSetupList.size() > 0 ||
                        cloudSyncData.CloudGameList.size() > 0 || cloudSyncData.CloudGameProgressList.size() > 0 ||
                        cloudSyncData.CloudGameTargetList.size() > 0 || cloudSyncData.CloudMachineSlotList.size() > 0 ||
                        cloudSyncData.CloudPresentationList.size() > 0 || cloudSyncData.CloudTrapPresentationProgressList.size() > 0 ||
                        cloudSyncData.CloudTrapSetupList.size() > 0 || cloudSyncData.CloudGameScoreList.size() > 0) //If Device data is present
                {
                    String url = requestHelper.getCloudSyncDataURL();
                    final RequestQueue requestQueue = Volley.newRequestQueue(mainActivity);
                    Gson gson = new Gson();
                    // Serialised once here; the request's JSON argument is null, so getBody below
                    // supplies this string as the body.
                    final String requestBody = gson.toJson(cloudSyncData);
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                            (Request.Method.POST, url, null, new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {

                                    progressDialog.dismiss();

                                    Gson gson = new Gson();
                                    JsonParser parser = new JsonParser();
                                    JsonObject o = (JsonObject) parser.parse(response.toString());
                                    // The upload outcome is read from "ResultInfo"; on "S" the
                                    // returned message is passed to the database as the device's
                                    // cloud date-time.
                                    CloudResultInfoModel cloudResultInfoModel = gson.fromJson(o.get("ResultInfo").toString(), CloudResultInfoModel.class);
                                    if (cloudResultInfoModel.getMessageType().equals("S"))
                                        dbHelper.UpdateCloudInDeviceDateTime(cloudResultInfoModel.getMessage());

                                    // The download runs even when the upload result is not "S".
                                    downloadDataFromCloud();
                                    onSuccess();
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    progressDialog.dismiss();
                                    // An upload error still triggers the download, so server data
                                    // is fetched even if local changes did not reach it.
                                    downloadDataFromCloud();

                                    onFailed();
                                }
                            }) {
                        @Override
                        public byte[] getBody() {
                            // Encodes as UTF-8 so non-ASCII text in the device data is sent
                            // intact.
                            return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                        }
                    };

                    int socketTimeout = mGlobals.HTTPTIMEOUT;
                    RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                    jsonObjectRequest.setRetryPolicy(policy);
                    requestQueue.add(jsonObjectRequest);

                } else {
                    // Nothing to upload: the button is re-enabled and the download starts at once.
                    onSuccess();
                    progressDialog.dismiss();
                    downloadDataFromCloud();
                }
            } else {
                Toast.makeText(mainActivity.getApplicationContext(), "Please login to proceed with sync with cloud.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Volley delivers its callbacks on the main thread, so enabling the button here touches the
     * view on the UI thread.
     */
    public void onSuccess() {
        CloudSyncData.setEnabled(true);
    }

    public void onFailed() {
        CloudSyncData.setEnabled(true);
    }

    private void setupUIElements()
    {
        // Adding the logo image
        LinearLayout mainLogo = (LinearLayout) getActivity().findViewById(R.id.mainlogocontainer);
        // A failure to add the logo is only logged so the rest of the screen setup still runs.
        try {
            mainLogo.addView(new DrawImages(getActivity(), R.drawable.targetsystemslogo_remote));
        } catch (Exception e) {
            DebugLog.loge("Exception: " + e.getMessage());
        }

        // --- Setup the layout ---
        // Find the Scan and Auto buttons
        scanButton  = (ImageButton)  mainActivity.findViewById(R.id.scan_button);
        auto_button = (ImageButton)  mainActivity.findViewById(R.id.auto_button);

        manualSetupButtonContainer = (RelativeLayout)  mainActivity.findViewById(R.id.manualSetupButtonContainer);
        autoSetupButtonContainer = (RelativeLayout)  mainActivity.findViewById(R.id.autoSetupButtonContainer);

        // Resize the image buttons
        mainActivity.mGlobals.setButtonSize(scanButton,  2);
        mainActivity.mGlobals.setButtonSize(auto_button, 2);

        // Set the padding for image buttons
        mainActivity.mGlobals.setPadding_ImageButton(scanButton, mainActivity.mGlobals.PADDING_XLARGE_BTN_ICON);
        mainActivity.mGlobals.setPadding_ImageButton(auto_button, mainActivity.mGlobals.PADDING_XLARGE_BTN_ICON);

        // Setup the text
        mainActivity.mGlobals.setTextSize(R.id.connect_searchtext, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.auto_button_text, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.versiontext, R.dimen.text_size_xs);

        // Set the connectionStatusText TextView
        connectionStatusText = (TextView) getActivity().findViewById(R.id.connectionStatus);

        // App Version
        try {
            // Stores the installed versionName in mGlobals.APP_VERSION; if the package lookup
            // fails, the previous value stays.
            PackageManager manager = mainActivity.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(mainActivity.getApplicationContext().getPackageName(), 0);
            mainActivity.mGlobals.APP_VERSION = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.loge("Exception: " + e.getMessage());
        }

        // Set the App Version number on screen
        String versionName = getString(R.string.app_version_dev, "3.14.63", "05-06-2025");

        if (getString(R.string.version_debug).equals("debug")) {
            ((TextView) mainActivity.findViewById(R.id.versiontext)).setText(versionName);
        } else {
            ((TextView) mainActivity.findViewById(R.id.versiontext)).setText(versionName);
        }

        // Setup checkbox for setting the off-line mode
        setupOfflineModeListener();
    }

    /**
     * The checkbox is checked from IS_OFFLINE_MODE before the listener is attached, so that
     * initial setChecked does not fire the listener.
     */
    private void setupOfflineModeListener()
    {

         // Setup checkbox for setting the off-line mode
        CheckBox cbOfflineMode = (CheckBox) mainActivity.findViewById(R.id.cbOfflineMode);
        cbOfflineMode.setChecked(mainActivity.mGlobals.IS_OFFLINE_MODE);

        cbOfflineMode.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // The flag is updated first because updateGatewayUIConnectionStatus reads it.
            mainActivity.mGlobals.IS_OFFLINE_MODE = isChecked;
            mainActivity.mGateway.updateGatewayUIConnectionStatus();

            // Turning offline mode on disconnects BLE and resets the search button; turning it off
            // only updates the flag and the status display.
            if (isChecked)
            {
                interfaceImplementor.fromConnectFragment("disconnectBLE", null);
                updateSearchButtonsStatus(false);
            }

        });

    }

    /**
     * Updates the background image and "Search" text on the homescreen
     */
    public void updateSearchButtonsStatus(boolean isGatewayConnected)
    {
        // true shows the orange disconnect state and hides the auto-setup container; false shows
        // the green search state.
        if (isGatewayConnected)
        {
            scanButton.setImageResource(R.drawable.ic_disconnect);
            scanButton.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange));

            // Setup padding for image button
            mainActivity.mGlobals.setPadding_ImageButton(scanButton, mainActivity.mGlobals.PADDING_XLARGE_BTN_ICON);

            ((TextView) mainActivity.findViewById(R.id.connect_searchtext)).setText("Disconnect");
            // Removing auto setup button
            fadeLayout(autoSetupButtonContainer,false);
        }
        else
        {
            // Show the "Search" button
            scanButton.setImageResource(R.drawable.ic_search);
            scanButton.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_green));

            // Setup padding for image button
            mainActivity.mGlobals.setPadding_ImageButton(scanButton, mainActivity.mGlobals.PADDING_XLARGE_BTN_ICON);

            ((TextView) mainActivity.findViewById(R.id.connect_searchtext)).setText(R.string.find_gateway);
        }
    }

    /**
     * Fades a layout in or out and, once the animation ends, sets it to VISIBLE or GONE so the
     * hidden layout no longer takes space.
     */
    private void fadeLayout(final RelativeLayout _layout,final boolean _fadeIn) {

        if(_fadeIn)
            fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        else
            fadeAnimation = new AlphaAnimation(1.0f, 0.0f);

        // A duration of 1 ms makes the change effectively immediate; setFillAfter keeps the final
        // alpha after the animation.
        fadeAnimation.setDuration(1);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation){
                if(_fadeIn)
                    _layout.setVisibility(View.VISIBLE);
                else
                    _layout.setVisibility(View.GONE);

            }
        });
        _layout.setAnimation(fadeAnimation);
    }

    private void setupButtonListeners()
    {
        // --- Setup button listeners ---
        // ON CLICK LISTENER
        scanButton.setOnClickListener(v -> {

            Globals.isNavigationItemClicked = false;

            // In APP_STATE 4 the same button sends disconnectBLE; in every other state it starts a
            // normal scan.
            if (mainActivity.mGlobals.APP_STATE == 4) {
                interfaceImplementor.fromConnectFragment("disconnectBLE", null);

            } else {
                // Note: Here set this boolean to false since we are not doing a FAST WIZARD connection
                mainActivity.mGlobals.wizardFAST_WIZARDFlag = false;
                scanButtonRun(false);
            }
        });
        // Returning true consumes the long press so the normal click handler does not also run.
        scanButton.setOnLongClickListener(v -> {
            // Here do a BLE "Raw" Scanning (all BLE devices)
            mainActivity.mGlobals.toast("Getting ALL BLE devices");
            mainActivity.runRawBLEScanning();
            return true;
        });

        auto_button.setOnClickListener(v -> {
            // Ask permission to do a automatic Gateway and Mini connection setup
            mainActivity.mGlobals.dialog_question("Auto Setup",
                "This process will automatically connect to your Gateway and Mini machine(s).\n\n" +
                "This will connect to the first gateway that is found so be sure to turn off all other gateways you may have.\n\n" +
                "Before selecting 'Continue', make sure your gateway and machine(s) are powered on and that their LED's indicate they are in Stable Mode (Blue), Connected Mode (Green), or Discovery Mode (Blue and White).\n\n" +
                "Click 'Continue' to proceed with the auto setup or click 'Cancel' to exit.",
                    "Continue", "Cancel", 19);
        });

        connectionStatusText.setOnClickListener(v -> {
            // Opens the gateway settings screen, passing 12 to goToFragment.
            mainActivity.mGlobals.goToFragment(R.id.settings_gateway, 12);
        });
    }

    /**
     * Asks permission to do a "quick" auto setup.
     * This will ask if we only want to search for ONE (1) "autoSetup" Mini.
     */
    public void askForSingleMiniSearch()
    {
        // Request code 13 tells the dialog callback which question was answered.
        mainActivity.mGlobals.dialog_question(
                "Quick Auto-Setup",
                "If you are looking to connect to just 1 Mini, then select 'Yes'.\n\n" +
                        "This will drastically speed up the connection process.",
            "Yes", "No", 13);
    }



    /**
     * The BLE gateway Scan and Disconnect buttons clicked -
     * call the "Scan" from the MainActivity
     */

    public void scanButtonRun(boolean isAutoSetupClicked)
    {
        // click on scan button with auto setup
        byte[] dataResp = new byte[1];
        if (isAutoSetupClicked) {
            dataResp[0] = 0x01;
        } else {
            dataResp[0] = 0x00;
        }
        interfaceImplementor.fromConnectFragment("scan", dataResp);
    }


    /**
     * Set in onAttach from the host activity; this fragment uses it to send "scan" and
     * "disconnectBLE".
     */
    private ConnectFragmentInterface interfaceImplementor;

    /**
     * Callback the host activity implements to carry out gateway commands; dataResp may be null,
     * as in the disconnect calls.
     */
    public interface ConnectFragmentInterface {
        public void fromConnectFragment(String cmd, byte[] dataResp);
    }
}
