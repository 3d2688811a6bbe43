/*
 * Runs the connect screen. The sync button uploads pending local game data to the cloud and then
 * downloads newer cloud data. The machines button swaps in a MachinesFragment, and the scan and
 * auto-setup buttons are passed on to the host activity. onAttach keeps the host as both
 * MainActivity and ConnectFragmentInterface, and onCreateView inflates the layout and creates the
 * database and request helpers. onActivityCreated then finds the scan and setup views in the
 * activity's own layout, wires their listeners, loads the vibrate setting and records the device
 * ID. State is shared with the rest of the app through static Globals fields and the host's
 * mGlobals instance.
 */
package com.telrilin.cqmini.Fragments;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nineoldandroids.animation.ObjectAnimator;
import com.telrilin.cqmini.DataModels.CloudResultInfoModel;
import com.telrilin.cqmini.DataModels.CloudTablesDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.DrawImages;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.RequestHelper;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ConnectFragment extends Fragment implements View.OnClickListener {
    // Constants
    private final boolean METHOD_TRACE_DEBUGGING = false;

    public View view;
    /**
     * A Globals instance owned by this fragment, built in onCreateView; here it only supplies the
     * network check and HTTP timeout, while all UI helpers go through mainActivity.mGlobals
     * instead.
     */
    public Globals mGlobals;
    private MainActivity mainActivity;
    private DBGamesHelper dbHelper;
    /**
     * The same object as mainActivity, seen through the callback interface; set in onAttach and
     * used to send scan and disconnect requests to the host.
     */
    private ConnectFragmentInterface interfaceImplementor;

    // User Interface Elements
    public Button CloudSyncData;
    /**
     * Both buttons come from this fragment's own inflated layout and route to onClick below,
     * unlike the scan and auto buttons, which are looked up in the activity.
     */
    public Button findMachines;
    public TextView connectionStatusText;
    public ImageButton scanButton;
    public ImageButton auto_button;
    public RelativeLayout manualSetupButtonContainer;
    public RelativeLayout autoSetupButtonContainer;
    /**
     * Replaced with a new instance on every fadeLayout call, so it only ever holds the latest
     * fade.
     */
    AlphaAnimation fadeAnimation;
    BaseViewAnimator slideAnimation;

    /**
     * Builds the upload and download URLs used by cloudSyncData and downloadDataFromCloud.
     */
    public RequestHelper requestHelper;


    // Constructor
    public ConnectFragment() {
    }

    /**
     * The single channel to the host: a task name plus an optional byte payload; the shown callers
     * send "disconnectBLE" with null and "scan" with a one-byte flag.
     */
    public interface ConnectFragmentInterface {
        void fromConnectFragment(String task, byte[] value);
    }

    @Override
    public void onClick(View v) {
        // Dispatches the two buttons registered in onCreateView by view id; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.CloudSyncData:
                cloudSyncData();
                break;
            case R.id.findMachines:
                // A flag value of 7 means the machines screen is already showing, so a repeated
                // tap does not stack a second MachinesFragment on the back stack.
                if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 7) {
                    mainActivity.mGlobals.ON_FRAGMENT_FLAG = 7;
                    TextView actionBarText = mainActivity.findViewById(R.id.actionbar_title);
                    actionBarText.setText(R.string.screen_machines);
                    String new_frag_title = getString(R.string.screen_machines);
                    Fragment new_fragment = new MachinesFragment();
                    FragmentManager fTManager = getActivity().getSupportFragmentManager();
                    final FragmentTransaction fT = fTManager.beginTransaction();
                    fT.replace(R.id.fragment_container, new_fragment, "machines_fragment");
                    // The back stack entry lets the Back button return to this screen instead of
                    // leaving the activity.
                    fT.addToBackStack("find machines");
                    fT.commit();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity that also implements ConnectFragmentInterface; any other
        // host fails with a ClassCastException on one of these casts.
        mainActivity = (MainActivity) context;
        interfaceImplementor = (ConnectFragmentInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGlobals = new Globals(mainActivity);
        dbHelper = new DBGamesHelper(getActivity());
        requestHelper = new RequestHelper();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_connect, container, false);

        CloudSyncData = view.findViewById(R.id.CloudSyncData);
        CloudSyncData.setOnClickListener(this);

        findMachines = view.findViewById(R.id.findMachines);
        findMachines.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle icicle) {
        super.onActivityCreated(icicle);

        // Order matters: setupUIElements fills scanButton, auto_button and connectionStatusText,
        // which setupButtonListeners then uses, so swapping the two calls would throw a
        // NullPointerException.
        setupUIElements();
        mainActivity.mGlobals.updateContainersUI();
        mainActivity.mGateway.updateGatewayUIConnectionStatus();
        setupButtonListeners();
        getSettings();
        // Stores the platform's per-device ANDROID_ID in a static field for use elsewhere in the
        // app.
        Globals.DeviceID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Walks every settings row, and each non-null Vibrate value overwrites the previous one, so
     * the last such row wins; a non-numeric value makes Integer.parseInt throw.
     */
    private void getSettings() {
        Cursor cursor = dbHelper.getSettings();
        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(cursor.getColumnIndex("Vibrate")) != null) {
                    Globals.globalSettings.setVibrate(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Vibrate"))));
                }
            } while (cursor.moveToNext());
        }
    }

    /**
     * Fetches cloud records changed since the user's stored update time. The body's "CloudData"
     * object is mapped onto CloudTablesDataModel, and only a MessageType of "S" writes it to the
     * local database and moves the user's timestamp forward. Any other type just closes the
     * dialog.
     */
    private void downloadDataFromCloud() {
        final ProgressDialog progress = new ProgressDialog(mainActivity);
        progress.setIndeterminate(true);
        progress.setMessage("Downloading data from Cloud...");
        progress.show();

        // Email and the last-updated time go into the URL, so the server can send only changes
        // newer than that time.
        String cloudDataURL = requestHelper.getDataFromCloudURL(Globals.userDetails.getEmail(), Globals.userDetails.getUpdatedWhen());
        // A new Volley queue is created per call rather than shared.
        RequestQueue queue = Volley.newRequestQueue(mainActivity);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, cloudDataURL, null, new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CloudTablesDataModel gameResponse = null;
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonObject o = (JsonObject) parser.parse(response.toString());
                        gameResponse = gson.fromJson(o.get("CloudData").toString(), CloudTablesDataModel.class);
                        if (gameResponse.MessageType.equals("S")) {
                            dbHelper.insertUpdateDataFromCloud(gameResponse);
                            dbHelper.updateUserUpdatedDateTime(Globals.userDetails.getEmail());
                        }
                        progress.dismiss();
                        // Runs after every parsed response, including a non-"S" one, so the sync
                        // button is always re-enabled here.
                        onSuccess();
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress.dismiss();
                        onFailed();
                    }
                });
        // Uses the app-wide HTTPTIMEOUT as the initial timeout and Volley's default retry count
        // and backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(mGlobals.HTTPTIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);
    }

    /**
     * Does nothing while offline and only shows a toast when no logged-in user email is known.
     * Otherwise it disables the sync button and reads all pending local changes. It then either
     * skips straight to the download or POSTs the changes as JSON before downloading.
     */
    private void cloudSyncData() {

        final boolean isOnline = mGlobals.isNetworkAvailable(mainActivity);
        if (isOnline) {
            if (Globals.userDetails != null && Globals.userDetails.getEmail() != null) {
                // Disabling the button stops a second tap from starting an overlapping sync;
                // onSuccess or onFailed turns it back on.
                CloudSyncData.setEnabled(false);
                final ProgressDialog progress = new ProgressDialog(mainActivity);
                progress.setIndeterminate(true);
                progress.setMessage("Data Syncing...");
                progress.show();

                // Table data Model
                final CloudTablesDataModel cloudTablesDataModel = dbHelper.getCloudSyncDataFromDevice();
                // if there is no local data to upload
                if (cloudTablesDataModel.CloudControlZoneList.size() <= 0 &&
                        cloudTablesDataModel.CloudGameShootersList.size() <= 0 &&
                        cloudTablesDataModel.CloudRoundList.size() <= 0 &&
                        cloudTablesDataModel.CloudStandList.size() <= 0 &&
                        cloudTablesDataModel.CloudGameTargetThrowList.size() <= 0 &&
                        cloudTablesDataModel.CloudFieldSetupList.size() <= 0 &&
                        cloudTablesDataModel.CloudGameList.size() <= 0 &&
                        cloudTablesDataModel.CloudGameProgressList.size() <= 0 &&
                        cloudTablesDataModel.CloudGameTargetList.size() <= 0 &&
                        cloudTablesDataModel.CloudMachineSlotList.size() <= 0 &&
                        cloudTablesDataModel.CloudPresentationList.size() <= 0 &&
                        cloudTablesDataModel.CloudTrapPresentationProgressList.size() <= 0 &&
                        cloudTablesDataModel.CloudTrapSetupList.size() <= 0 &&
                        cloudTablesDataModel.CloudGameScoreList.size() <= 0) {
                    // All 14 pending lists are empty, so nothing is posted: the sync dialog closes
                    // and only the download runs, which shows its own progress dialog.
                    onSuccess();
                    progress.dismiss();
                    // get data from cloud
                    downloadDataFromCloud();
                } else {
                    // Post Using Volley - JSONPost to the server.
                    String url = requestHelper.getCloudSyncDataURL();
                    // The POST body is the Gson form of the whole CloudTablesDataModel, including
                    // its empty lists.
                    RequestQueue queue = Volley.newRequestQueue(mainActivity);

                    // Getting Json string from model
                    final String requestBody = new Gson().toJson(cloudTablesDataModel);

                    // A null JSONObject is passed here and the real payload is supplied by the
                    // getBody override, so the Gson string is sent as is rather than rebuilt by
                    // Volley.
                    JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, null,
                            new com.android.volley.Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    progress.dismiss();
                                    CloudResultInfoModel gameResponse = null;
                                    Gson gson = new Gson();
                                    JsonParser parser = new JsonParser();
                                    JsonObject o = (JsonObject) parser.parse(response.toString());
                                    // The server's reply is read from its "ResultInfo" member; on
                                    // "S" its Message text is handed to the database helper as the
                                    // device's cloud date-time.
                                    gameResponse = gson.fromJson(o.get("ResultInfo").toString(), CloudResultInfoModel.class);
                                    if (gameResponse.getMessageType().equals("S")) {
                                        dbHelper.UpdateCloudInDeviceDateTime(gameResponse.getMessage());
                                    }
                                    // Get updated data from cloud
                                    downloadDataFromCloud();
                                    onSuccess();
                                }
                            }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progress.dismiss();
                            // Get updated data from cloud
                            downloadDataFromCloud();
                            onFailed();
                        }

                    }) {
                        @Override
                        public byte[] getBody() {
                            // Encodes the prepared JSON as UTF-8 bytes; requestBody is assigned
                            // just above from toJson, and the null check returns no body when it
                            // is null.
                            return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                        }
                    };
                    req.setRetryPolicy(new DefaultRetryPolicy(mGlobals.HTTPTIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(req); // Add the request to the RequestQueue
                }
            } else {
                Toast.makeText(mainActivity.getApplicationContext(),
                        "Please login to proceed with sync with cloud.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * onSuccess and onFailed both only re-enable the sync button.
     */
    public void onSuccess() {
        CloudSyncData.setEnabled(true);
    }

    public void onFailed() {
        CloudSyncData.setEnabled(true);
    }

    /**
     * Looks up the scan and auto-setup views in the activity's layout, not in this fragment's
     * view, and applies shared sizing, padding and text sizes to them.
     */
    private void setupUIElements() {
        LinearLayout logoContainer = getActivity().findViewById(R.id.mainlogocontainer);
        try {
            // A failure while drawing the logo is only logged, so the rest of the screen setup
            // still runs.
            DrawImages mainlogo = new DrawImages(getActivity(), R.drawable.targetsystemslogo_remote);
            logoContainer.addView(mainlogo);
        } catch (Exception e) {
            DebugLog.loge("Exception: " + e.getMessage());
        }

        scanButton = mainActivity.findViewById(R.id.scan_button);
        auto_button = mainActivity.findViewById(R.id.auto_button);

        manualSetupButtonContainer = mainActivity.findViewById(R.id.manualSetupButtonContainer);
        autoSetupButtonContainer = mainActivity.findViewById(R.id.autoSetupButtonContainer);


        mainActivity.mGlobals.setButtonSize(scanButton, 2);
        mainActivity.mGlobals.setButtonSize(auto_button, 2);

        mainActivity.mGlobals.setPadding_ImageButton(scanButton, mainActivity.mGlobals.PADDING_XLARGE_BTN_ICON);
        mainActivity.mGlobals.setPadding_ImageButton(auto_button, mainActivity.mGlobals.PADDING_XLARGE_BTN_ICON);


        mainActivity.mGlobals.setTextSize(R.id.connect_searchtext, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.auto_button_text, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.versiontext, R.dimen.text_size_xs);


        connectionStatusText = getActivity().findViewById(R.id.connectionStatus);

        try {
            // Reads this package's versionName into the shared APP_VERSION; if the lookup fails,
            // the previous APP_VERSION is shown unchanged.
            PackageInfo pInfo = mainActivity.getApplicationContext().getPackageManager().getPackageInfo(mainActivity.getApplicationContext().getPackageName(), 0);
            mainActivity.mGlobals.APP_VERSION = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.loge("Exception: " + e.getMessage());
        }
        // When the version_debug resource equals "release", the version goes through the
        // format_dev_version template; any other value shows the bare version name.
        if ("release".equals(getString(R.string.version_debug))) {
            TextView versionTV = mainActivity.findViewById(R.id.versiontext);
            versionTV.setText(getString(R.string.format_dev_version, mainActivity.mGlobals.APP_VERSION));
        } else {
            TextView versionTV = mainActivity.findViewById(R.id.versiontext);
            versionTV.setText(mainActivity.mGlobals.APP_VERSION);
        }
    }

    /**
     * Switches the scan button between its connected look (disconnect icon, orange, "Disconnect")
     * and its idle look (search icon, green, find-gateway text).
     */
    public void updateSearchButtonsStatus(boolean _isConnected) {
        if (_isConnected) {
            scanButton.setImageResource(R.drawable.ic_disconnect);
            scanButton.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange));
            // Padding is set again after the background swap, because setting a new background
            // drawable can change the view's padding.
            mainActivity.mGlobals.setPadding_ImageButton(scanButton, mainActivity.mGlobals.PADDING_XLARGE_BTN_ICON);
            TextView scanBtnText = mainActivity.findViewById(R.id.connect_searchtext);
            scanBtnText.setText("Disconnect");
            // when scanButton show disconnect i make autosetup play to be invisible
            fadeLayout(autoSetupButtonContainer, false);
        } else {
            // The idle branch does not fade the auto-setup container back in; that happens
            // elsewhere if at all.
            scanButton.setImageResource(R.drawable.ic_search);
            scanButton.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_green));
            mainActivity.mGlobals.setPadding_ImageButton(scanButton, mainActivity.mGlobals.PADDING_XLARGE_BTN_ICON);
            TextView scanBtnText = mainActivity.findViewById(R.id.connect_searchtext);
            scanBtnText.setText(R.string.find_gateway);
        }
    }

    /**
     * Dynamically fade in/out a layout.
     */
    private void fadeLayout(final RelativeLayout _layout, final boolean _fadeIn) {
        // Only the start and end alpha differ between the fade-in and fade-out branches.
        if (_fadeIn) {
            fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        } else {
            fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        // clean up after animation finishes
        fadeAnimation.setDuration(1);
        // fillAfter keeps the final alpha after the 1 ms animation, so the layout does not snap
        // back to its old opacity.
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            // Besides the alpha change, the end callback sets visibility, so a faded-out layout
            // becomes GONE and gives up its space in the parent.
            @Override
            public void onAnimationEnd(Animation arg0) {
                if (_fadeIn) {
                    _layout.setVisibility(View.VISIBLE);
                } else {
                    _layout.setVisibility(View.GONE);
                }
            }
        });
        _layout.setAnimation(fadeAnimation);
    }

    private void slideLayout(final View view, final boolean slideIn) {
        slideAnimation = new BaseViewAnimator() {
            @Override
            protected void prepare(View target) {
                // The offset is the distance from the target's left edge to the parent's right
                // edge; for a parent 1080 px wide and a target at left 200, it is 880, so the
                // target slides until its left edge meets the parent's right edge while it fades
                // out.
                int offset = ((ViewGroup) target.getParent()).getWidth() - target.getLeft();
                getAnimatorAgent().playTogether(
                        ObjectAnimator.ofFloat(target, "alpha", 1, 0),
                        ObjectAnimator.ofFloat(target, "translationX", 0, offset));
            }
        };
    }


    /**
     * Wires the activity-level views found in setupUIElements, so it must run after that method.
     */
    private void setupButtonListeners() {
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Globals.isNavigationItemClicked = false;
                // When APP_STATE is 4 the tap asks the host to disconnect; any other state clears
                // the fast-wizard flag and starts a normal, non-iBeacon scan.
                if (mainActivity.mGlobals.APP_STATE == 4) {
                    interfaceImplementor.fromConnectFragment("disconnectBLE", null);
                } else {
                    mainActivity.mGlobals.wizardFAST_WIZARDFlag = false;
                    scanButtonRun(false);
                }
            }
        });

        scanButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mainActivity.mGlobals.toast("Getting ALL BLE devices");
                mainActivity.runRawBLEScanning();
                // Returning true consumes the long press, so the normal click handler does not
                // also run.
                return true;
            }
        });

        auto_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens a confirm dialog; the auto setup itself proceeds through the dialog
                // handler in Globals, which receives the code 19.
                mainActivity.mGlobals.dialog_question("Auto Setup",
                        "This process will automatically connect to your Gateway and Mini machine(s)." +
                                "\n\nThis will connect to the first gateway that is found so be sure to turn off all other gateways you may have." +
                                "\n\nBefore selecting 'Continue', make sure your gateway and machine(s) are powered on and that their LED's indicate they are in Stable Mode (Blue), Connected Mode (Green), or Discovery Mode (Blue and White)." +
                                "\n\nClick 'Continue' to proceed with the auto setup or click 'Cancel' to exit.",
                        "Continue", "Cancel", 19);
            }
        });

        connectionStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the connection status text opens the gateway settings screen.
                mainActivity.mGlobals.goToFragment(R.id.settings_gateway, 12);
            }
        });
    }

    /**
     * Opens the Yes/No dialog with code 13; the answer is handled by Globals.dialog_question, not
     * here.
     */
    public void askForSingleMiniSearch() {
        mainActivity.mGlobals.dialog_question("Quick Auto-Setup",
                "If you are looking to connect to just 1 Mini, then select 'Yes'." +
                        "\n\nThis will drastically speed up the connection process.",
                "Yes", "No", 13);
    }

    /**
     * Packs the flag into one byte for the host: true sends {1}, false sends {0}, so
     * scanButtonRun(false) sends the "scan" task with a payload of 0.
     */
    public void scanButtonRun(boolean isIBeacon) {
        byte[] val = new byte[1];
        if (isIBeacon) {
            val[0] = 1;
        } else {
            val[0] = 0;
        }
        interfaceImplementor.fromConnectFragment("scan", val);
    }


}
