/*
 * Hosts the app's single activity. It builds the shared helpers (globals, menu, gateway, games,
 * machines manager, packet parser and builder), swaps screens into the fragment container from the
 * navigation drawer, and runs the Bluetooth LE link to the gateway. A scan fills the static device
 * lists through addFoundDevice, and when the scan period ends a timer either binds
 * BluetoothService to the chosen device or opens the device list. Service and adapter broadcasts
 * move mGlobals.APP_STATE through updateState: 1 when the adapter is off, 2 when it is on without
 * a link, 3 once connect is requested, and 4 once connected. updateUi starts or stops the
 * background loop service to match that state, and BLEReceiverTask parses incoming packets off the
 * main thread. Other classes reach this object through the static instance, so the order of
 * construction in onCreate matters.
 */
package com.telrilin.cqmini;

import static com.telrilin.cqmini.DebugLog.log;
import static com.telrilin.cqmini.DebugLog.loge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.neovisionaries.bluetooth.ble.advertising.ADManufacturerSpecific;
import com.neovisionaries.bluetooth.ble.advertising.ADPayloadParser;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;
import com.telrilin.cqmini.Adapters.ExpandableListAdapter;
import com.telrilin.cqmini.DataModels.BluetoothDeviceDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.MenuModel;
import com.telrilin.cqmini.DataModels.UserDetailsDatamodel;
import com.telrilin.cqmini.Fragments.ButtonsFragment;
import com.telrilin.cqmini.Fragments.CalibrateFragment;
import com.telrilin.cqmini.Fragments.CommandsFragment;
import com.telrilin.cqmini.Fragments.FiStAutoPlayFragment;
import com.telrilin.cqmini.Fragments.FiStFieldLayoutFragment;
import com.telrilin.cqmini.Fragments.FiStPresentationSetupFragment;
import com.telrilin.cqmini.Fragments.FiStandAutoPlayFragment;
import com.telrilin.cqmini.Fragments.FiStandGameDetailsFragment;
import com.telrilin.cqmini.Fragments.FiStandGameSetsFragment;
import com.telrilin.cqmini.Fragments.FiStandMenuSetupFragment;
import com.telrilin.cqmini.Fragments.GameBuilderFragment;
import com.telrilin.cqmini.Fragments.GameRecorderFragment;
import com.telrilin.cqmini.Fragments.GamesFragment;
import com.telrilin.cqmini.Fragments.GatewayFragment;
import com.telrilin.cqmini.Fragments.LSHeaderFragment;
import com.telrilin.cqmini.Fragments.LoginFragment;
import com.telrilin.cqmini.Fragments.MyProfileFragment;
import com.telrilin.cqmini.Fragments.NetworkFragment;
import com.telrilin.cqmini.Fragments.PositionalControlFragment;
import com.telrilin.cqmini.Fragments.SettingsFragment;
import com.telrilin.cqmini.Fragments.SpeedControlFragment;
import com.telrilin.cqmini.Fragments.TTTFragment;
import com.telrilin.cqmini.Fragments.TrapSkillLevelSetupFragment;
import com.telrilin.cqmini.Fragments.connect.ConnectFragment;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupFragment;
import com.telrilin.cqmini.Fragments.machine.MachinesFragment;
import com.telrilin.cqmini.Fragments.mini.MiniFragment;
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;
import com.telrilin.cqmini.custom_game.ui.CustomGameFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.MiniBunkerGameContainerFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.MiniBunkerGameSelectionFragment;
import com.telrilin.cqmini.service.BkgLoopService;
import com.telrilin.cqmini.service.BluetoothService;
import com.telrilin.cqmini.service.SharedService;
import com.telrilin.cqmini.utils.Constants;
import com.telrilin.cqmini.utils.DeviceUtil;
import com.telrilin.cqmini.utils.machines.MachinesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class MainActivity extends Hilt_MainActivity implements
BluetoothAdapter.LeScanCallback,
ConnectFragment.ConnectFragmentInterface,
NavigationView.OnNavigationItemSelectedListener {


    /**
     * Set only after onCreate has built globals, fragments and the gateway, and never cleared
     * afterwards. Code that reads it before onCreate finishes sees null.
     */
    public static MainActivity instance = null;


    public Games mGames;
    public ConnectFragment FRAGMENT_CONNECT;
    /**
     * Hilt injects this during super.onCreate, so it is already set when onCreate later passes it
     * to MachinesManager.
     */
    @Inject
    MachineRepository machineRepository;

    private GameType gameType;

    /**
     * Stays null until a game menu item runs updateGameType. A name that matches none of the known
     * constants leaves the previous value in place.
     */
    public GameType getGameType() {
        return gameType;
    }

    /**
     * setupFragments creates each screen fragment once, and navigation reuses it, so a screen
     * keeps its instance between visits. The game-set and mini bunker items instead build a new
     * fragment on every tap.
     */
    public TTTFragment FRAGMENT_TTT;
    public SpeedControlFragment FRAGMENT_SPEED_CONTROL;
    public PositionalControlFragment FRAGMENT_POSITIONAL_CONTROL;
    public GamesFragment FRAGMENT_GAMES;

    public GameBuilderFragment FRAGMENT_GBTTT;

    public GameRecorderFragment FRAGMENT_GAME_RECORDER;

    public CalibrateFragment FRAGMENT_CALIBRATE;
    public ButtonsFragment FRAGMENT_BUTTONS;
    public MachinesFragment FRAGMENT_MACHINES;
    public MiniFragment FRAGMENT_MINI;
    public GatewayFragment FRAGMENT_GATEWAY;
    public NetworkFragment FRAGMENT_NETWORK;
    public CommandsFragment FRAGMENT_COMMANDS;
    public FiStFieldLayoutFragment FRAGMENT_FIST_FIELD_LAYOUT;
    public LSHeaderFragment FRAGMENT_LS_HEADER;
    public FiStAutoPlayFragment FRAGMENT_FIST_AUTOPLAY_LAYOUT;
    public FiStPresentationSetupFragment FRAGMENT_FIST_PRES_SETUP;

    public LoginFragment FRAGMENT_LOGIN;
    public MyProfileFragment FRAGMENT_MYPROFILE;

    public FiStandMenuSetupFragment FRAGMENT_FI_STAND_MENU_SETUP;
    public FiStandGameDetailsFragment FRAGMENT_FI_STAND_GAME_DETAILS;
    public FiStandAutoPlayFragment FRAGMENT_FI_STAND_AUTO_PLAY;
    public FiStandGameSetsFragment FRAGMENT_FI_STAND_GAMES_SETS;
    public FieldSetupFragment FRAGMENT_FIELD_SETUP;

    public TrapSkillLevelSetupFragment FRAGMENT_MODAL_TRAP_SETUP;
    public SettingsFragment FRAGMENT_SETTINGS;
    public CustomGameFragment FRAGMENT_CUSTOM_GAME;

    List<MenuModel> headerList = new ArrayList<>();
    HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();
    ExpandableListAdapter expandableListAdapter;
    ExpandableListView expandableListView;

    /**
     * The fragment that navigation last placed in fragment_container. The login item compares it
     * with FRAGMENT_MYPROFILE to tell the profile screen from settings, because both use flag 31.
     */
    public Fragment currentFragment;

    /**
     * Set by deviceChosen before the service is bound. onServiceConnected reads its address, and
     * updateUi state 4 reads its name and address, so it must be set before either of them runs.
     */
    public BluetoothDevice bluetoothDevice;
    public BluetoothService bluetoothService;

    public boolean BLE_DEBUGGING = false;
    public boolean BLE_SCAN_DEBUGGING = false;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private final boolean ENABLE_XBEE = false;
    /**** BLE OBjects *******/
    private List<ScanFilter> filters;
    /**
     * Both are rebuilt in onResume only while the adapter is on. filters is always an empty list,
     * so the scanner reports every advertiser and addFoundDevice does the filtering.
     */
    private BluetoothLeScanner mLEScanner;
    private ScanSettings settings;




    public DebugLog DEBUG = new DebugLog();

    public BluetoothPacketParser bluetoothPacketParser;
    public BluetoothPacketBuilder bluetoothPacketBuilder;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Created on the main thread in onCreate, so the delayed scan stop posted by scanLeDevice2
     * runs on the UI thread.
     */
    private Handler mHandler;
    private SharedService sharedService;



    /**** Global Files ***/
    public Colors mColors;
    public Globals mGlobals;

    public Gateway mGateway;
    public Menu mMenu;

    public MachinesManager machinesManager;
    private Intent bgkLoopIntent;

    private DeviceUtil deviceUtil;


    /**
     * REQUEST_ENABLE_BT and PERMISSION_REQUEST_COARSE_LOCATION are both 1 but never collide,
     * because one arrives in onActivityResult and the other in onRequestPermissionsResult.
     */
    private static final int REQUEST_ENABLE_GPS = 2;
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;

    /**
     * Holds the loading dialog from showRoundProcessDialog. Each scan timer dismisses whatever
     * dialog this field holds when it fires, so a second dialog shown during a scan replaces the
     * one that will be dismissed.
     */
    public Dialog mDialog;
    /**********Data Models *******/
    public static List<BluetoothDevice> mDevices = new ArrayList<>();
    /**
     * This list and mDevices are filled together by addFoundDevice, so index i in each describes
     * the same device. Both are cleared at the start of every scan, and because they are static
     * they outlive this activity instance.
     */
    public static List<BluetoothDeviceDataModel> mDevicesDataModel = new ArrayList<>();

    /**
     * When true, addFoundDevice accepts every advertiser instead of only names starting with CQ.
     * The connect screen's scan clears it and runRawBLEScanning sets it.
     */
    public static boolean BLE_RAW_SCAN = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay first, because Hilt performs field injection inside this call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The menu is created early but set up only after the gateway and games objects exist,
        // further down.
        mMenu = new Menu(this);

        // Keeps the display on for as long as this activity is visible, so the BLE session is not
        // interrupted by the screen sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try { //always request
            // The permission dialog is requested on every launch. A failure here is only logged,
            // and the rest of setup continues.
            androidMPermissionRequest();
        } catch (Exception e) {
            loge("BLE Permission Failed");
        }


        deviceUtil = new DeviceUtil();

        mHandler = new Handler();
        sharedService = new SharedService(this);

        FRAGMENT_CONNECT = new ConnectFragment();


        mGlobals = new Globals(this);
        // Globals is built and set up before the user details are read, because those are stored
        // in a static field of Globals.
        mGlobals.setup();


        NavigationView navigationView = findViewById(R.id.nav_view);
        MenuItem nav_login = navigationView.getMenu().findItem(R.id.nav_login);
        MenuItem nav_logout = navigationView.getMenu().findItem(R.id.nav_logout);
        // The drawer starts in a signed-out state. It switches to the stored user only when a
        // saved user with an email exists, showing the title as last name, comma, first name, and
        // revealing logout.
        nav_logout.setVisible(false);
        nav_login.setTitle(R.string.screen_signin);
        Gson gson = new Gson();
        // Gson returns null when no user JSON has been stored, which the null check that follows
        // relies on.
        Globals.userDetails = gson.fromJson(sharedService.getUserDetails(), UserDetailsDatamodel.class);
        if (Globals.userDetails != null && Globals.userDetails.getEmail() != null) {
            nav_login.setTitle(Globals.userDetails.getLastName() + ", " + Globals.userDetails.getFirstName());
            nav_logout.setVisible(true);
        }

        // Fragments are created before Gateway, MachinesManager and Games, so those helpers can
        // already find them through this activity.
        setupFragments();

        mColors = new Colors(this);
        mGateway = new Gateway(this);

        machinesManager = new MachinesManager(this,machineRepository);


        mGames = new Games(this);
        mMenu.setup();
        mGateway.setup();
        mGames.setup();
        // Flag 0 marks the connect screen, which is the screen added further down on a fresh
        // start.
        mGlobals.ON_FRAGMENT_FLAG = 0;
        mGlobals.updateContainersUI();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        // The parser and builder receive this activity. BLEReceiverTask later reaches the parser
        // through the static instance.
        bluetoothPacketParser = new BluetoothPacketParser(this);
        bluetoothPacketBuilder = new BluetoothPacketBuilder(this);

        mGlobals.setTextSize(R.id.connectionStatus, R.dimen.text_size_s);

        setupGpsandWifi();

        // Check whether we're recreating a previously destroyed instance
        if (findViewById(R.id.fragment_container) != null) {

            // On a restored instance the fragment manager has already re-added the old fragments.
            // Adding ConnectFragment again would stack a second copy, so it is only added on a
            // fresh start.
            if (savedInstanceState == null) {
                currentFragment = FRAGMENT_CONNECT;
                currentFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, currentFragment).commit();
            }
        }

        // Published only after every helper is built, so code that reads instance never sees a
        // half-built activity.
        instance = this;

        // Emulators skip the enable-Bluetooth prompt. On a device with the adapter off, the system
        // dialog result returns through onActivityResult with REQUEST_ENABLE_BT.
        if(!DeviceUtil.isEmulator()){
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        }



    }

    /**
     * Called once from onCreate. A second call would replace the fragment fields with new
     * instances that the fragment manager does not hold.
     */
    private void setupFragments() {
        FRAGMENT_SPEED_CONTROL = new SpeedControlFragment();
        FRAGMENT_POSITIONAL_CONTROL = new PositionalControlFragment();
        FRAGMENT_BUTTONS = new ButtonsFragment();
        FRAGMENT_TTT = new TTTFragment();
        FRAGMENT_GAMES = new com.telrilin.cqmini.Fragments.GamesFragment();
        FRAGMENT_GBTTT = new com.telrilin.cqmini.Fragments.GameBuilderFragment();
        FRAGMENT_GAME_RECORDER = new com.telrilin.cqmini.Fragments.GameRecorderFragment();
        FRAGMENT_MACHINES = new com.telrilin.cqmini.Fragments.machine.MachinesFragment();
        FRAGMENT_MINI = new com.telrilin.cqmini.Fragments.mini.MiniFragment();
        FRAGMENT_CALIBRATE = new CalibrateFragment();
        FRAGMENT_GATEWAY = new GatewayFragment();
        FRAGMENT_NETWORK = new NetworkFragment();
        FRAGMENT_COMMANDS = new CommandsFragment();
        FRAGMENT_FIST_FIELD_LAYOUT = new FiStFieldLayoutFragment();
        FRAGMENT_LS_HEADER = new LSHeaderFragment();
        FRAGMENT_FIST_AUTOPLAY_LAYOUT = new FiStAutoPlayFragment();
        FRAGMENT_FIST_PRES_SETUP = new FiStPresentationSetupFragment();
        FRAGMENT_FI_STAND_MENU_SETUP = new FiStandMenuSetupFragment();
        FRAGMENT_FI_STAND_GAME_DETAILS = new FiStandGameDetailsFragment();
        FRAGMENT_FI_STAND_AUTO_PLAY = new FiStandAutoPlayFragment();
        FRAGMENT_FI_STAND_GAMES_SETS = new FiStandGameSetsFragment();
        FRAGMENT_FIELD_SETUP = new FieldSetupFragment();
        FRAGMENT_LOGIN = new LoginFragment();
        FRAGMENT_MYPROFILE = new MyProfileFragment();
        FRAGMENT_MODAL_TRAP_SETUP = new TrapSkillLevelSetupFragment();
        FRAGMENT_SETTINGS = new SettingsFragment();
        FRAGMENT_CUSTOM_GAME = CustomGameFragment.newInstance();
    }


    @Override
    protected void onStart() {
        super.onStart();


        // All three receivers are registered here and unregistered in onStop, so adapter changes,
        // service events and loop events reach the activity only between start and stop. None of
        // them is exported to other apps.
        ContextCompat.registerReceiver(this, scanModeReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);

        ContextCompat.registerReceiver(this, rfduinoReceiver, BluetoothService.Companion.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, BkgLoopReceiver, BkgLoopService.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);


    }


    @Override
    protected void onResume() {
        super.onResume();


        // Read by updateGatewayBatteryLevelUI to skip UI updates while the activity is in the
        // background.
        mGlobals.APP_FOREGROUND_STATE = true;


        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // Only the initial state 0 is moved here, to 2 with the adapter on or to 1 with it
            // off. A later resume therefore leaves a connecting or connected state alone.
            if (mGlobals.APP_STATE == 0) {
                updateState(2, "onResume()");
            }


            // The scanner and its settings are rebuilt on each resume, so they follow an adapter
            // turned on while paused. scanLeDevice2 relies on these, so a scan cannot start if
            // Bluetooth was off on every resume.
            mLEScanner = bluetoothAdapter.getBluetoothLeScanner();
            settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            filters = new ArrayList<>();


        } else {

            if (mGlobals.APP_STATE == 0) {
                updateState(1, "onResume()");
            }

        }

        // Clears wizard mode on every resume. The scan timer keeps its own copy of the flag taken
        // when the scan started, so clearing it here does not change that scan's outcome.
        wizard_for_ble = false;


    }


    @Override
    protected void onPause() {
        super.onPause();
        // The loading spinner from Globals is hidden so it does not stay over the screen when the
        // user returns.
        mGlobals.hideLoadingSpinnerDialog();

        mGlobals.APP_FOREGROUND_STATE = false;

        // Flag 7 is the machines screen. Leaving the app from it ends calling mode on the gateway,
        // but only while a gateway is connected.
        switch (mGlobals.ON_FRAGMENT_FLAG) {
            case 7:
                if (mGateway.isConnected) {
                    MachinesFragment.enterCallingMode(false, false);
                }
                break;


        }


        // MachinesFragment state is cleaned up on every pause while connected, whichever screen is
        // showing.
        if (mGateway.isConnected) {
            MachinesFragment.cleanup();
        }

        // Any scan still running is stopped when the activity pauses. The same check is made in
        // onStop.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            scanLeDevice2(false);
        }

    }


    @Override
    protected void onStop() {
        super.onStop();

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            scanLeDevice2(false);
        }
        // Each receiver registered in onStart is unregistered here, keeping the register and
        // unregister calls paired.
        unregisterReceiver(scanModeReceiver);

        unregisterReceiver(rfduinoReceiver);
        unregisterReceiver(BkgLoopReceiver);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGlobals.hideLoadingSpinnerDialog();
        // Closes the service connection, then unbinds the service connection registered by
        // deviceChosen. Each step has its own try, so a failure in one step is logged and the
        // remaining steps still run.
        if (bluetoothService != null) {
            try {
                bluetoothService.close();
            } catch (Exception e) {
                loge("Problem closing Bluetooth Service");
                loge("Msg: " + e.getMessage());
                e.printStackTrace();
            }

        }
        if (bluetoothServiceConnection != null) {

            try {
                unbindService(bluetoothServiceConnection);
            } catch (Exception e) {
                loge("Problem unbinding Bluetooth Service Connection");
                loge("Msg: " + e.getMessage());
                e.printStackTrace();
            }

        }

        // Makes a further close while the service still reports a GATT object, again with any
        // failure only logged.
        try {
            if (bluetoothService != null && bluetoothService.getBluetoothGatt() != null) {
                bluetoothService.close();
            }
        } catch (Exception e) {
            loge("Problem closing Bluetooth Gatt");
            loge("Msg: " + e.getMessage());
            e.printStackTrace();
        }

    }

    public void displayActiveFieldSetupMachinesData() {
        machinesManager.setupActiveFieldSetupMachinesData();
    }


    public void removeActiveFieldSetupMachinesData() {
        machinesManager.removeActiveFieldSetupMachinesData();
    }

    /**
     * Every state change goes through here, so the status bar and background loop service are
     * updated from the new state. The sender string is only used in the log line.
     */
    private void updateState(int newState, String sender) {
        log(" updateState: STATE_CHANGE - newState: " + newState + ", sender: " + sender);
        mGlobals.APP_STATE = newState;
        updateUi();
    }


    /**
     * true turns on wizard mode and opens the machines screen with flag 7. false only clears the
     * wizard flag and leaves the screen as it is.
     */
    public void startSetupWizard(boolean resp) {

        if(resp){
            mGlobals.isUsingSetupWizard = true;
            mGlobals.goToFragment(R.id.settings_machines, 7);
        }else {
            mGlobals.isUsingSetupWizard = false;
        }
    }

    /**
     * Schedules this activity to start again 100 ms from now through AlarmManager, then ends the
     * process. The relaunch therefore depends on the alarm firing after the process has exited.
     */
    public void restartApp(){
        Intent mStartActivity = new Intent(getApplicationContext(), MainActivity.class);
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId,    mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    /**
     * Left empty and without a call to super, so focus changes do nothing in this activity.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * Only states 4 and 2 change anything here, and every state then refreshes the gateway status
     * bar. Any exception, for example a null device or service in state 4, is logged and skips the
     * status refresh.
     */
    private void updateUi() {


        try {
            switch (mGlobals.APP_STATE) {
                case 4:

                    // State 4 starts the background loop service and records the gateway name,
                    // address and the service's read() value.
                    bgkLoopIntent = new Intent(this, BkgLoopService.class);
                    bgkLoopIntent.setAction("com.telrilin.cqmini.LOOP_START");
                    startService(bgkLoopIntent);


                    mGateway.updateGatewayInfo(bluetoothDevice.getName(), bluetoothDevice.getAddress(), bluetoothService.read(), 5);
                    // The rfduino connected broadcast stamps timeBLEConnectionStarted just before
                    // moving to state 4. The difference is then about 0 ms, which is below 1000,
                    // so a scan started in wizard mode continues straight to the machines setup.
                    if (System.currentTimeMillis() - mGlobals.timeBLEConnectionStarted < 1000 && wizard_for_ble) {
                        startSetupWizard(true);
                    }
                    mGateway.isConnected = true;
                    FRAGMENT_GATEWAY.getGatewayDataRequest(); //request current gateway status

                    break;
                case 2:

                    // Stop the background loop service
                    bgkLoopIntent = new Intent(this, BkgLoopService.class);
                    bgkLoopIntent.setAction("com.telrilin.cqmini.LOOP_STOP");
                    startService(bgkLoopIntent);

                    mGateway.updateGatewayInfo("No BluetoothDeviceListing Detected", "-", 1, 99);
                    mGateway.isConnected = false;

                    //clear connected machine data
                    machinesManager.removeAllConnectedMachines();

                    break;
            }


            mGateway.updateGatewayUIConnectionStatus();
        } catch (Exception e) {
            loge("Error updating gateway status bar to CONNECTED");
        }

    }


    /**
     * Callback from ConnectFragment. method picks the action, and data carries the payload; for
     * "scan" its first byte is the wizard flag.
     */
    @Override
    public void fromConnectFragment(String method, byte[] data) {
        log("Data: " + method);
        switch (method) {

            case "scan":

                // data must hold at least one byte. A first byte of 1 means the scan runs in
                // wizard mode.
                wizard_for_ble = data[0] == 1;

                BLE_RAW_SCAN = false;
                // Found devices and RSSI values are cleared before scanning, so each scan reports
                // only what it sees.
                foundDevicesRSSI.clear();
                searchCount++;

                mDevices.clear();
                mDevicesDataModel.clear();

                scanLeDevice2(true);


                showRoundProcessDialog(MainActivity.this, R.layout.animation_loading_dialog);

                // Captured as a final copy so that the timer uses the flag as it was when the scan
                // started, even if onResume clears the field meanwhile.
                final boolean _wizard_for_ble = wizard_for_ble;

                Timer mTimer = new Timer();
                // Runs once after Constants.SCAN_PERIOD on the Timer's own thread. In wizard mode
                // with a CQ device found it connects to the last such device; otherwise it opens
                // BluetoothDeviceListing and stops the scan.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (_wizard_for_ble && wizard_chosen_device != null) {
                            mDialog.dismiss();
                            instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG = false;
                            instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID = 0;
                            instance.mGlobals.wizardFAST_WIZARD_MINI_RESPONDED = false;

                            // Binding starts before the permission check that follows. When
                            // BLUETOOTH_SCAN is missing, the permission dialog is requested again
                            // and only the toast is skipped.
                            deviceChosen(wizard_chosen_device);

                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                                androidMPermissionRequest();
                                return;
                            }
                            mGlobals.toast("Connecting to: " + wizard_chosen_device.getName());
                        } else {
                            Intent deviceListIntent = new Intent(getApplicationContext(), BluetoothDeviceListing.class);
                            startActivity(deviceListIntent);
                            MainActivity.this.mDialog.dismiss();
                            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                                scanLeDevice2(false);
                            }

                        }
                    }
                }, Constants.SCAN_PERIOD);
                break;

            case "send":
                log("Call BS");
                // Hands raw bytes to the bound service. bluetoothService is set only after
                // deviceChosen has bound it.
                bluetoothService.send(data);
                break;

            case "disconnectBLE":
                disconnectFromDevice();
                break;

            default:
                loge("No Method Found:" + method);
                break;

        }

    }


    /**
     * Click handler named in a layout. It opens the mini screen with flag 5.
     */
    public void machinesButtonClicked(View v) {
        mGlobals.goToFragment(R.id.settings_mini, 5);
    }


    /**
     * Globals.GameType always takes the given name, while the enum changes only on a match. Note
     * that BOXBIRDS maps to DROP_ZONE.
     */
    private void updateGameType(String GameTypeName) {
        Globals.GameType = GameTypeName;

        if (GameTypeName.equals(Globals.FIVESTAND)) {
            gameType = GameType.FIVE_STAND;
        } else if (GameTypeName.equals(Globals.TRAPGAME)) {
            gameType = GameType.TRAP_GAME;
        } else if (GameTypeName.equals(Globals.BOXBIRDS)) {
            gameType = GameType.DROP_ZONE;
        } else if (GameTypeName.equals(Globals.ONEFIVENINE)) {
            gameType = GameType.ONE_FIVE_NINE;
        } else if (GameTypeName.equals(Globals.TEAMFLURRY)) {
            gameType = GameType.TEAM_FLURRY;
        } else if (GameTypeName.equals(Globals.MINI_BUNKER)) {
            gameType = GameType.MINI_BUNKER;
        }
    }

    /**
     * Drawer handler. It first runs the cleanup for the screen being left, keyed by
     * ON_FRAGMENT_FLAG, and then shows the chosen screen and stores its flag. Always returns true,
     * so the item is shown as selected.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mGateway.enableBottomBanner();

        int oldFragmentFlag = mGlobals.ON_FRAGMENT_FLAG;
        // Reset on every navigation. Only the 1-5-9 item sets it back to true.
        Globals.isForOneFiveNine = false;
        Globals.isNavigationItemClicked = true;


        // Leaving the machines screen (flag 7) ends calling mode, ends wizard mode and lowers the
        // BLE connection priority.
        if (mGlobals.ON_FRAGMENT_FLAG == 7 && item.getItemId() != R.id.settings_machines) {
            if (mGateway.isConnected) {
                MachinesFragment.enterCallingMode(false, false);
            }
            if (mGlobals.isUsingSetupWizard) {
                mGlobals.isUsingSetupWizard = false;
            }
            mGlobals.updateBLEConnectionPriority(false);
        }

        // && binds tighter than ||, so this reads: leaving the gateway screen (12), or leaving the
        // mini screen (5), stops the menu's rotating animation.
        if (mGlobals.ON_FRAGMENT_FLAG == 12 && item.getItemId() != R.id.settings_gateway || mGlobals.ON_FRAGMENT_FLAG == 5 && item.getItemId() != R.id.settings_mini) {
            mMenu.stopRotatingAnimation();
        }

        if (mGlobals.ON_FRAGMENT_FLAG == 12 && item.getItemId() != R.id.settings_gateway) {
            mGlobals.updateBLEConnectionPriority(false);
        }

        if (mGlobals.ON_FRAGMENT_FLAG == 5 && item.getItemId() != R.id.settings_mini) {
            mGlobals.updateBLEConnectionPriority(false);
        }
        if (mGlobals.ON_FRAGMENT_FLAG == 13 && item.getItemId() != R.id.settings_network) {
            mGlobals.updateBLEConnectionPriority(false);
        }

        // Leaving the game recorder (flag 10) stops its interval timer when one exists and always
        // clears the recording flag.
        if (mGlobals.ON_FRAGMENT_FLAG == 10 && item.getItemId() != R.id.nav_game_recorder) {
            if (GameRecorderFragment.recordingGameIntervalRunner != null) {
                IntervalRunner.stopTimerIntervalSimple();
            }
            mGlobals.GAME_RECORDING_IN_PROGRESS = false;
        }

        // Leaving flag 16 with unsaved menu changes copies the on-screen data into globals and
        // syncs the header when at least two machines are connected. The change flag is cleared
        // either way.
        if (mGlobals.ON_FRAGMENT_FLAG == 16) {
            if (mGlobals.CURRENT_MENU_HAS_CHANGED) {
                if (machinesManager.getConnectedMachinesCount() >= 2) {
                    FRAGMENT_FIST_PRES_SETUP.updateAllGlobalDataWithOnScreenData();
                    FRAGMENT_FIST_PRES_SETUP.FistHeader.syncHeaderDataWithGlobals();
                }
                mGlobals.CURRENT_MENU_HAS_CHANGED = false;
            }
        }


        // The hidden developer item keeps the drawer open; every other item closes it.
        if (item.getItemId() != R.id.dev_hidden) {
            mMenu.NAV_DRAWER.closeDrawer(GravityCompat.START);
        }

        int id = item.getItemId();
        switch (id) {
            case R.id.dev_hidden:
                mGlobals.easterEggs();
                break;

            case R.id.hidden_view_game_builder:
                // Most items are guarded by the current flag, so tapping the screen already shown
                // neither replaces it nor adds a duplicate back-stack entry.
                if (mGlobals.ON_FRAGMENT_FLAG != 9) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_tttgb);
                    String msg = getString(R.string.screen_tttgb);
                    currentFragment = FRAGMENT_GBTTT;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, currentFragment, "tttgb_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 9;
                }
                break;
            case R.id.nav_commands:
                if (mGlobals.ON_FRAGMENT_FLAG != 14) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_commands);
                    String msg = getString(R.string.screen_commands);
                    currentFragment = FRAGMENT_COMMANDS;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, currentFragment, "commands_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 14;
                }
                break;
            case R.id.nav_speed_control:
                if (mGlobals.ON_FRAGMENT_FLAG != 1) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_speed_control);
                    String msg = getString(R.string.screen_speed_control);
                    currentFragment = FRAGMENT_SPEED_CONTROL;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // The control screens also place the shared buttons fragment in the second
                    // container, inside the same transaction.
                    transaction.replace(R.id.fragment_container_2, FRAGMENT_BUTTONS, "buttons_fragment");
                    transaction.replace(R.id.fragment_container, currentFragment, "speed_control_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 1;
                }
                break;
            case R.id.nav_game_recorder:
                if (mGlobals.ON_FRAGMENT_FLAG != 10) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.record_a_game);
                    String msg = getString(R.string.record_a_game);
                    currentFragment = FRAGMENT_GAME_RECORDER;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, currentFragment, "game_rec_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 10;
                }
                break;
            case R.id.nav_positional_control:
                if (mGlobals.ON_FRAGMENT_FLAG != 2) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_positional_control);
                    String msg = getString(R.string.screen_positional_control);
                    currentFragment = FRAGMENT_POSITIONAL_CONTROL;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_2, FRAGMENT_BUTTONS, "buttons_fragment");
                    transaction.replace(R.id.fragment_container, currentFragment, "positional_control_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 2;
                }
                break;

            case R.id.nav_throw:
                if (mGlobals.ON_FRAGMENT_FLAG != 4) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_ttt);
                    String msg = getString(R.string.screen_ttt);
                    currentFragment = FRAGMENT_TTT;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_2, FRAGMENT_BUTTONS, "buttons_fragment");
                    transaction.replace(R.id.fragment_container, currentFragment, "ttt_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 4;
                }
                break;
            case R.id.nav_connect:
                if (mGlobals.ON_FRAGMENT_FLAG != 0) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText("");
                    String msg = getString(R.string.screen_connect);
                    currentFragment = FRAGMENT_CONNECT;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, currentFragment, "connect_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 0;
                }
                break;

            // Custom game has no flag guard. Detaching and attaching in the same transaction makes
            // the reused fragment rebuild its view on every tap.
            case R.id.nav_custom_game: {

                String msg = getString(R.string.custom_game_fragment_toolbar);
                ((TextView) findViewById(R.id.actionbar_title)).setText(msg);
                currentFragment = FRAGMENT_CUSTOM_GAME;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, currentFragment);
                transaction.addToBackStack(null);
                transaction.detach(currentFragment);
                transaction.attach(currentFragment);
                transaction.commit();
                mGlobals.ON_FRAGMENT_FLAG = 33;
                break;
            }

            case R.id.nav_trap: {
                // Trap, five-stand, flurry, 1-5-9 and box birds all open a new
                // FiStandGameSetsFragment with flag 20. They differ only in game type and the
                // flags set before the fragment is created.
                mGlobals.IS_TRAP_GAME = true;
                updateGameType(Globals.TRAPGAME);
                ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_trap);
                String msg = getString(R.string.screen_trap);
                currentFragment = new FiStandGameSetsFragment();

                FragmentTransaction ft_1 = getSupportFragmentManager().beginTransaction();
                ft_1.replace(R.id.fragment_container, currentFragment, "fist_games_sets_fragment");
                ft_1.addToBackStack(null);
                ft_1.detach(currentFragment);
                ft_1.attach(currentFragment);
                ft_1.commit();
                mGlobals.ON_FRAGMENT_FLAG = 20;
                break;
            }

            case R.id.nav_fi_stand_games_sets: {
                mGlobals.IS_TRAP_GAME = false;
                updateGameType(Globals.FIVESTAND);
                ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_fi_stand);
                String msg = getString(R.string.screen_fi_stand);
                currentFragment = new FiStandGameSetsFragment();

                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                ft2.replace(R.id.fragment_container, currentFragment, "fist_games_sets_fragment");
                ft2.addToBackStack(null);
                ft2.detach(currentFragment);
                ft2.attach(currentFragment);
                ft2.commit();
                mGlobals.ON_FRAGMENT_FLAG = 20;

                break;
            }

            case R.id.nav_team_flurry: {
                updateGameType(Globals.TEAMFLURRY);
                ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_team_flurry);
                String msg = getString(R.string.screen_team_flurry);
                currentFragment = new FiStandGameSetsFragment();

                FragmentTransaction ft_3 = getSupportFragmentManager().beginTransaction();
                ft_3.replace(R.id.fragment_container, currentFragment, "fist_games_sets_fragment");
                ft_3.addToBackStack(null);
                ft_3.detach(currentFragment);
                ft_3.attach(currentFragment);
                ft_3.commit();
                mGlobals.ON_FRAGMENT_FLAG = 20;
                break;
            }
            case R.id.nav_mini_bunker: {
                updateGameType(Globals.MINI_BUNKER);
                ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_mini_bunker);
                String msg = getString(R.string.screen_mini_bunker);
                // The mini bunker container is given the game type that updateGameType has just
                // set to MINI_BUNKER, and it uses flag 32.
                currentFragment = MiniBunkerGameContainerFragment.newInstance(gameType);

                FragmentTransaction ft_5 = getSupportFragmentManager().beginTransaction();
                ft_5.replace(R.id.fragment_container, currentFragment, "fist_games_sets_fragment");
                ft_5.addToBackStack(null);
                ft_5.detach(currentFragment);
                ft_5.attach(currentFragment);
                ft_5.commit();
                mGlobals.ON_FRAGMENT_FLAG = 32;
                break;
            }

            case R.id.nav_one_five_nine: {
                // 1-5-9 shares the BOXBIRDS game type and is told apart only by
                // Globals.isForOneFiveNine.
                updateGameType(Globals.BOXBIRDS);
                Globals.isForOneFiveNine = true;
                ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_one_five_nine);
                String msg = getString(R.string.screen_one_five_nine);
                currentFragment = new FiStandGameSetsFragment();

                FragmentTransaction ft_4 = getSupportFragmentManager().beginTransaction();
                ft_4.replace(R.id.fragment_container, currentFragment, "fist_games_sets_fragment");
                ft_4.addToBackStack(null);
                ft_4.detach(currentFragment);
                ft_4.attach(currentFragment);
                ft_4.commit();
                mGlobals.ON_FRAGMENT_FLAG = 20;
                break;
            }


            case R.id.nav_box_birds: {
                updateGameType(Globals.BOXBIRDS);
                ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_Box_Birds);
                String msg = getString(R.string.screen_Box_Birds);
                currentFragment = new FiStandGameSetsFragment();

                FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
                ft3.replace(R.id.fragment_container, currentFragment, "fist_games_sets_fragment");
                ft3.addToBackStack(null);
                ft3.detach(currentFragment);
                ft3.attach(currentFragment);
                ft3.commit();
                mGlobals.ON_FRAGMENT_FLAG = 20;

                break;
            }


            case R.id.settings_machines:
                if (mGlobals.ON_FRAGMENT_FLAG != 7) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_machines);
                    String msg2 = getString(R.string.screen_machines);
                    currentFragment = FRAGMENT_MACHINES;
                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.replace(R.id.fragment_container, currentFragment, "machines_fragment");
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 7;
                }
                break;

            case R.id.settings_games:
                if (mGlobals.ON_FRAGMENT_FLAG != 8) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_games);
                    String msg2 = getString(R.string.screen_games);
                    currentFragment = FRAGMENT_GAMES;
                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.replace(R.id.fragment_container, currentFragment, "games_fragment");
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 8;
                }
                break;

            case R.id.settings_mini:
                if (mGlobals.ON_FRAGMENT_FLAG != 5) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_mini);
                    String msg2 = getString(R.string.screen_mini);
                    currentFragment = FRAGMENT_MINI;
                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.replace(R.id.fragment_container, currentFragment, "mini_fragment");
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 5;
                }
                break;

            case R.id.settings_calibrate:
                if (mGlobals.ON_FRAGMENT_FLAG != 11) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_calibration);
                    String msg2 = getString(R.string.screen_calibration);
                    currentFragment = FRAGMENT_CALIBRATE;
                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.replace(R.id.fragment_container, currentFragment, "calibration_fragment");
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 11;
                }
                break;

            case R.id.settings_field_setup:
                if (mGlobals.ON_FRAGMENT_FLAG != 24) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_field_setup);
                    String msg2 = getString(R.string.screen_field_setup);
                    currentFragment = FRAGMENT_FIELD_SETUP;
                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.replace(R.id.fragment_container, currentFragment, "field_setup_fragment");
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 24;
                }
                break;

            case R.id.settings_network:
                if (mGlobals.ON_FRAGMENT_FLAG != 13) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_network);
                    String msg2 = getString(R.string.screen_network);
                    currentFragment = FRAGMENT_NETWORK;
                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.replace(R.id.fragment_container, currentFragment, "network_fragment");
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 13;
                }

                break;
            case R.id.settings_gateway:
                if (mGlobals.ON_FRAGMENT_FLAG != 12) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_gateway);
                    String msg2 = getString(R.string.screen_gateway);
                    currentFragment = FRAGMENT_GATEWAY;
                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.replace(R.id.fragment_container, currentFragment, "gateway_fragment");
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 12;
                }
                break;

            case R.id.nav_login:

                // The user is read again from storage on each tap. A stored user with an email
                // opens the profile (flag 31); no user, or a user without an email, opens login
                // (flag 29).
                Gson gson = new Gson();
                Globals.userDetails = gson.fromJson(sharedService.getUserDetails(), UserDetailsDatamodel.class);

                if (Globals.userDetails != null) {
                    if (Globals.userDetails.getEmail() != null) {
                        if (mGlobals.ON_FRAGMENT_FLAG != 31 || currentFragment != FRAGMENT_MYPROFILE) {
                            ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_MyProfile);
                            String msg2 = getString(R.string.screen_signin);
                            currentFragment = FRAGMENT_MYPROFILE;
                            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                            transaction2.replace(R.id.fragment_container, currentFragment, "myprofile_fragment");
                            transaction2.addToBackStack(null);
                            transaction2.commit();
                            mGlobals.ON_FRAGMENT_FLAG = 31;
                        }
                    } else {
                        if (mGlobals.ON_FRAGMENT_FLAG != 29) {
                            ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_signin);
                            String msg2 = getString(R.string.screen_signin);
                            currentFragment = FRAGMENT_LOGIN;
                            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                            transaction2.replace(R.id.fragment_container, currentFragment, "login_fragment");
                            transaction2.addToBackStack(null);
                            transaction2.commit();
                            mGlobals.ON_FRAGMENT_FLAG = 29;
                        }
                    }
                } else {


                    if (mGlobals.ON_FRAGMENT_FLAG != 29) {
                        ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_signin);
                        String msg2 = getString(R.string.screen_signin);
                        currentFragment = FRAGMENT_LOGIN;
                        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                        transaction2.replace(R.id.fragment_container, currentFragment, "login_fragment");
                        transaction2.addToBackStack(null);
                        transaction2.commit();
                        mGlobals.ON_FRAGMENT_FLAG = 29;
                    }
                }

                break;

            case R.id.nav_settings: {

                ((TextView) findViewById(R.id.actionbar_title)).setText(R.string.screen_settings);
                String msg2 = getString(R.string.screen_settings);
                currentFragment = FRAGMENT_SETTINGS;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, currentFragment, "settings_fragment");
                transaction.addToBackStack(null);
                transaction.detach(currentFragment);
                transaction.attach(currentFragment);
                transaction.commit();
                // Settings reuses flag 31, the same value as the profile screen. The profile
                // check also compares currentFragment, so tapping the profile after settings works.
                mGlobals.ON_FRAGMENT_FLAG = 31;
                break;
            }

            case R.id.nav_logout:
                // The stored user and the signed-in user are both cleared.
                sharedService = new SharedService(this);
                sharedService.clearSharedPreference();
                Globals.userDetails = null;
                // The drawer is reset to the same signed-out state onCreate uses, and then the
                // connect screen is shown unless it is already current.
                NavigationView navigationView = findViewById(R.id.nav_view);
                MenuItem nav_login = navigationView.getMenu().findItem(R.id.nav_login);
                MenuItem nav_logout = navigationView.getMenu().findItem(R.id.nav_logout);
                nav_logout.setVisible(false);
                nav_login.setTitle(R.string.screen_signin);
                if (mGlobals.ON_FRAGMENT_FLAG != 0) {
                    ((TextView) findViewById(R.id.actionbar_title)).setText("");
                    String newMsg = getString(R.string.screen_connect);
                    currentFragment = FRAGMENT_CONNECT;
                    FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                    transaction3.replace(R.id.fragment_container, currentFragment, "connect_fragment");
                    transaction3.addToBackStack(null);
                    transaction3.commit();
                    mGlobals.ON_FRAGMENT_FLAG = 0;
                }
                break;

            case R.id.settings_privacy_policy:
                // Opens the policy page in whichever app handles ACTION_VIEW for web links,
                // leaving the current screen unchanged.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/privacy-policy/"));
                startActivity(browserIntent);
                break;

            default:
                // Unknown items fall through with no screen change, and the method still returns
                // true.
                String s = "Menu Item click NOT HANDLED: " + item.getItemId();
        }


        return true;
    }

    /**
     * The open drawer closes first. On the connect screen (flag 0) an exit dialog asks for
     * confirmation; flag 26 returns to connect. Any other screen goes back to connect unless a
     * mini bunker game is past its selection step.
     */
    @Override
    public void onBackPressed() {

        Fragment activeFragment = null;

        if (mMenu.NAV_DRAWER.isDrawerOpen(GravityCompat.START)) {
            mMenu.NAV_DRAWER.closeDrawer(GravityCompat.START);
        } else {

            if (mGlobals.ON_FRAGMENT_FLAG == 0) {

                new android.app.AlertDialog.Builder(this)
                        .setTitle(R.string.warning_exit_title)
                        .setCancelable(false)
                        .setMessage(R.string.warning_exit_details)
                        .setPositiveButton(R.string.feedback_yes, (dialog, which) -> finish())
                        .setNegativeButton(R.string.feedback_cancel, null).show();
            } else if (mGlobals.ON_FRAGMENT_FLAG == 26) {

                MenuItem item = mMenu.NAV_VIEW.getMenu().findItem(R.id.nav_connect);
                onNavigationItemSelected(item);
                mMenu.NAV_VIEW.setCheckedItem(R.id.nav_connect);
                mGlobals.ON_FRAGMENT_FLAG = 0;
            } else {

                if (!getSupportFragmentManager().getFragments().isEmpty()) {
                    // The last fragment in the manager's list that is not the buttons fragment is
                    // taken as the active screen.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (!(fragment instanceof ButtonsFragment)) {
                            activeFragment = fragment;
                        }
                    }

                    // Inside a mini bunker game the container handles back itself. Only its
                    // selection screen lets back leave to the connect screen.
                    if (activeFragment instanceof MiniBunkerGameContainerFragment
                            && !(activeFragment.getChildFragmentManager().findFragmentById(R.id.containerMiniBunkerGame)
                                    instanceof MiniBunkerGameSelectionFragment)) {
                        ((MiniBunkerGameContainerFragment) activeFragment).onBackPressed();
                    } else {
                        navigateToConnectFragment();
                    }
                } else {
                    navigateToConnectFragment();
                }
            }
        }
    }

    /**
     * Tells every attached mini bunker container that a mini reached its position. The caller is
     * not shown here, and nothing happens when no container is attached.
     */
    public void notifyMiniBunkerFragmentPacketReceived() {
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MiniBunkerGameContainerFragment) {
                    ((MiniBunkerGameContainerFragment) fragment).onMiniInPosition();
                }
            }
        }
    }

    /**
     * Routes through the drawer handler so the leave-screen cleanup runs, then marks the connect
     * item checked and forces flag 0.
     */
    private void navigateToConnectFragment() {
        onNavigationItemSelected(mMenu.NAV_VIEW.getMenu().findItem(R.id.nav_connect));
        mMenu.NAV_VIEW.setCheckedItem(R.id.nav_connect);
        mGlobals.ON_FRAGMENT_FLAG = 0;
    }

    /////////////////////////////////////ANDROIDM /////////////////////////

    public void androidMPermissionRequest() {
        // Acts only while fine location is missing. The explanation dialog must be dismissed with
        // OK before the system request appears. From SDK 31 on, that request also asks for
        // Bluetooth connect and scan.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("This app needs location access");
            builder.setCancelable(false);
            builder.setMessage("This app collects location data to discover beacons even when the app is closed or not in use.");
            builder.setPositiveButton(android.R.string.ok, null);


            if (Build.VERSION.SDK_INT >= 31) {
                builder.setOnDismissListener(dialog -> requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, PERMISSION_REQUEST_COARSE_LOCATION));
            } else {
                builder.setOnDismissListener(dialog -> requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_COARSE_LOCATION));
            }
            builder.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_COARSE_LOCATION: {
                // Only the first result, fine location, is checked. A denial exits the process
                // once the dialog is dismissed. An empty result array, as on a cancelled request,
                // is ignored, and the request is made again on the next launch.
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    log("coarse location permission granted");
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Functionality limited");
                    builder.setCancelable(false);
                    builder.setMessage("Since location access has not been granted, this app will not be able to discover beacons when in the background.");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setOnDismissListener(dialog -> {
                        System.exit(0);
                    });
                    builder.show();
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the enable-Bluetooth request is handled. Accepting it moves to state 2; refusing it
        // moves to state 1 and shows an alert explaining that Bluetooth is required.
        super.onActivityResult(requestCode, resultCode, data);
        if (BLE_DEBUGGING) loge("Turn On Bluetooth Request Callback");
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                updateState(2, "EnableBLERequestActivity");
            } else {
                updateState(1,"EnableBLERequestActivity");
                mGlobals.dialog_alert(getString(R.string.BLE_REQUIRED_TITLE), getString(R.string.BLE_REQUIRED_EXPLAINATION));
            }
        }

    }

    private void setupGpsandWifi() {
        // Only the location check runs at startup. disableWifiRequest is not called from here.
        enableGPSRequest();
    }

    /**
     * When Wi-Fi is on, asks the user whether to turn it off. Choosing Yes calls
     * setWifiEnabled(false); choosing No changes nothing.
     */
    private void disableWifiRequest() {
        final WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi.isWifiEnabled()) {

            AlertDialog.Builder wifiDialog = new AlertDialog.Builder(this);
            wifiDialog.setTitle("Disable Wifi");
            wifiDialog.setCancelable(false);
            wifiDialog.setMessage("Disabling Wifi has been proven to improve BLE connections and transmissions. Would you like to disable Wifi?");
            wifiDialog.setPositiveButton("Yes", (paramDialogInterface, paramInt) -> {
                wifi.setWifiEnabled(false);
            });
            wifiDialog.setNegativeButton("No", (paramDialogInterface, paramInt) -> {
                //just continue on
            });
            wifiDialog.show();
        }
    }

    private void enableGPSRequest() {
        // A provider whose check throws is treated as disabled. The prompt appears only when both
        // GPS and network location are off, and it links to the system location settings.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            loge("ERROR 1");
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            loge("ERROR 2");
        }
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Enable GPS");
            dialog.setCancelable(false);
            dialog.setMessage("We've detected that you are running an Android version of 6 or later. In these versions, GPS is often required to successfully connect to BLE devices. Would you like to turn on your location services now?");
            dialog.setPositiveButton("Enable Location Services", (paramDialogInterface, paramInt) -> {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(myIntent);
            });
            dialog.setNegativeButton("Cancel", (paramDialogInterface, paramInt) -> mGlobals.toast("Gateway connection issues may exist"));
            dialog.show();
        }
    }

    /////////////////////////////////////ANDROID M /////////////////////////

    public void runRawBLEScanning() {
        // Scans without the CQ name filter and always opens the device list afterwards, never
        // auto-connecting.
        wizard_for_ble = false;
        foundDevicesRSSI.clear();
        // Assigns the shared scan period, so later scans from the connect screen also last 5000
        // ms.
        Constants.SCAN_PERIOD = 5000L;

        mDevices.clear();
        mDevicesDataModel.clear();

        BLE_RAW_SCAN = true;
        scanLeDevice2(true);
        showRoundProcessDialog(MainActivity.this, R.layout.animation_loading_dialog);


        Timer mTimer = new Timer();
        // As in the connect scan, after the period ends the timer opens the list, dismisses the
        // dialog and stops the scan.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent deviceListIntent = new Intent(getApplicationContext(), BluetoothDeviceListing.class);
                startActivity(deviceListIntent);
                MainActivity.this.mDialog.dismiss();
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    scanLeDevice2(false);
                }
            }
        }, Constants.SCAN_PERIOD);
    }


    public void showRoundProcessDialog(Context mContext, int layout) {
        // The listener returns true for key codes 3 and 84, consuming them, so those keys cannot
        // close the non-cancelable dialog.
        DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> keyCode == 3 || keyCode == 84;

        mDialog = new AlertDialog.Builder(mContext).create();
        mDialog.setCancelable(false);
        mDialog.setOnKeyListener(keyListener);
        mDialog.show();
        // The given layout replaces the dialog's content, and a transparent window background
        // leaves only that layout visible.
        mDialog.setContentView(layout);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Colors.CLEAR_STATIC));
    }

    /*********************** BLUETOOTH ****************************/
    private final boolean connecting = false;
    /**
     * Incremented on each scan from the connect screen. Nothing shown here reads it.
     */
    private int searchCount = 0;

    /**
     * enable=true schedules a stop after Constants.SCAN_PERIOD and then starts a low-latency scan.
     * enable=false stops at once. Both use BLEScanners_LolliPop.mScanCallback, so start and stop
     * refer to the same scan.
     */
    public void scanLeDevice2(final boolean enable) {

        if (BLE_SCAN_DEBUGGING)
            loge("scanLeDevice2(): This SDK: " + Build.VERSION.SDK_INT);

        // The stop is posted before the start, so the scan is time-limited even if the timer path
        // that stops it never runs.
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            mHandler.postDelayed(() -> {
                if (mLEScanner != null) {
                    mLEScanner.stopScan(BLEScanners_LolliPop.mScanCallback);
                }
            }, Constants.SCAN_PERIOD);

            // If the scanner was never built because Bluetooth was off on every resume, or
            // startScan throws, the error is logged and the user is offered a restart through
            // dialog id 7.
            try {
                mLEScanner.startScan(filters, settings, BLEScanners_LolliPop.mScanCallback);
            } catch (Exception e) {
                loge(e.getMessage());
                e.printStackTrace();
                if (mGlobals != null) {
                    mGlobals.dialog_question("BLE Scanner Error", "We're sorry :( There appears to be an issue with the Bluetooth scanner. Restarting the app should solve this issue.\n\nWould you like to restart the app now?", "Yes", "Cancel", 7);
                }
            }

        } else if (mLEScanner != null) {
            mLEScanner.stopScan(BLEScanners_LolliPop.mScanCallback);
        }
    }



    /////////////////////////////////////// Dual BLE TRACKING//////////////////////////////////
    public LinkedHashMap<String, Integer> foundDevicesRSSI = new LinkedHashMap<>();
    /**
     * Set from the first byte of a connect-screen scan request; cleared by onResume and
     * runRawBLEScanning. updateUi also reads it to decide whether to open the setup wizard.
     */
    public boolean wizard_for_ble = false;
    /**
     * Overwritten by each new CQ device, so the wizard connects to the last one found during the
     * scan.
     */
    private BluetoothDevice wizard_chosen_device;

    /**
     * Scans started by scanLeDevice2 report through BLEScanners_LolliPop.mScanCallback, so this
     * legacy callback does nothing.
     */
    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi,
                         final byte[] scanRecord) {
    }

    /**
     * Moves the add onto the UI thread, so the device lists and RSSI map change only on the main
     * thread. A null device is dropped.
     */
    public void addFoundBLEDevice(final BluetoothDevice device, final int rssi, final byte[] result) {
        final BluetoothDevice f_device = device;
        final int _rssi = rssi;
        runOnUiThread(() -> {
            if (f_device != null) {
                addFoundDevice(f_device, _rssi, result);
            }
        });
    }

    /**
     * Results are deduplicated against mDevices, so the first report of each device wins and later
     * RSSI updates for it are ignored.
     */
    public void addFoundDevice(final BluetoothDevice device, final int rssi, byte[] result) {

        if (device == null) return;
        if (mDevices.contains(device)) return;

        // Raw scans keep every device. Otherwise the name must be longer than 3 characters and
        // start with CQ: "CQ12" passes, "CQ1" fails on length, and a null name fails.
        if (BLE_RAW_SCAN) {
            foundDevicesRSSI.put(device.getAddress(), rssi);
            String manufacturerName = "";
            if (result != null) {
                List<ADStructure> structures = ADPayloadParser.getInstance().parse((result));
                for (ADStructure structure : structures) {
                    if (structure instanceof ADManufacturerSpecific) {
                        ADManufacturerSpecific manufacturerSpecific = (ADManufacturerSpecific) structure;
                        // Manufacturer data is turned into text with NUL characters removed. When
                        // several manufacturer-specific structures are present, the last one sets
                        // the name.
                        byte[] ar = new String(manufacturerSpecific.getData()).replaceAll("\0", "").getBytes();
                        manufacturerName = new String(ar);
                    }
                }
            }
            BluetoothDeviceDataModel data = new BluetoothDeviceDataModel();
            data.setAddress(device.getAddress());

            data.setName(device.getName());
            data.setManufacturerName(manufacturerName);

            mDevicesDataModel.add(data);
            mDevices.add(device);




        } else if ((device.getName() != null && device.getName().length() > 3) && device.getName().substring(0, 2).equals("CQ")) {

            String manufacturerName = "";
            if (result != null) {
                List<ADStructure> structures = ADPayloadParser.getInstance().parse((result));
                for (ADStructure structure : structures) {
                    if (structure instanceof ADManufacturerSpecific) {
                        ADManufacturerSpecific manufacturerSpecific = (ADManufacturerSpecific) structure;
                        byte[] ar = new String(manufacturerSpecific.getData()).replaceAll("\0", "").getBytes();
                        manufacturerName = new String(ar);
                    }
                }
            }

            foundDevicesRSSI.put(device.getAddress(), rssi);
            BluetoothDeviceDataModel data = new BluetoothDeviceDataModel();
            data.setAddress(device.getAddress());

            data.setName(device.getName());
            data.setManufacturerName(manufacturerName);

            mDevicesDataModel.add(data);
            mDevices.add(device);
            // Only the CQ branch records a wizard candidate. A raw scan never sets it.
            wizard_chosen_device = device;

        }

    }

    /**
     * Stores the device and binds BluetoothService with BIND_AUTO_CREATE. The connection itself
     * starts in onServiceConnected.
     */
    public void deviceChosen(final BluetoothDevice device) {
        if (BLE_DEBUGGING) loge("DEVICE CHOSEN");
        bluetoothDevice = device;
        Intent rfduinoIntent = new Intent(this, BluetoothService.class);
        bindService(rfduinoIntent, bluetoothServiceConnection, BIND_AUTO_CREATE);
    }


    public final ServiceConnection bluetoothServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            if (BLE_DEBUGGING) loge("Service CONNECTING");
            bluetoothService = ((BluetoothService.LocalBinder) service).getService();
            // State 3 is set only when initialize succeeds and connect returns TRUE. A null or
            // false result leaves the state unchanged and logs nothing.
            if (bluetoothService.initialize()) {
                if (Boolean.TRUE.equals(bluetoothService.connect(bluetoothDevice.getAddress()))) {
                    updateState(3, "bluetoothServiceConnection()");
                }
            } else {
                if (BLE_DEBUGGING) loge("ERROR INITIALIZING BluetoothService");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // A lost service connection is handled like a device disconnect.
            disconnectFromDevice();

        }
    };

    /**
     * UI cleanup is posted to the main thread while the service is closed and unbound on the
     * calling thread. Any exception, such as a service that was never bound, is caught and logged.
     */
    public void disconnectFromDevice() {

        try {
            if (BLE_DEBUGGING) loge("DEVICE DISCONNECTED");
            // Clears both mini lists, marks the gateway disconnected and moves to state 2, which
            // stops the loop service.
            instance.runOnUiThread(() -> {
                instance.mGlobals.toast("Disconnected from Gateway");
                MachinesFragment.wipeAllMyMinis();
                MachinesFragment.wipeAllDiscoveredMinis();

                instance.mGateway.isConnected = false;
                updateState(2, "onServiceDisconnected()");

            });

            bluetoothService.close();
            unbindService(bluetoothServiceConnection);
            // Returns to the connect screen with flag 0 unless it is already showing.
            if (mGlobals.ON_FRAGMENT_FLAG != 0) {
                mGlobals.goToFragment(R.id.nav_connect, 0);
            }

        } catch (Exception e) {
            loge("Problem disconnecting");
            loge("Msg: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver scanModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the adapter state from EXTRA_STATE. Intermediate states such as turning on or
            // off match neither branch, so nothing happens for them.
            int ble_state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (ble_state == BluetoothAdapter.STATE_ON) {
                updateState(2, "BR2 onReceive()");
            } else if (ble_state == BluetoothAdapter.STATE_OFF) {
                updateState(1, "BR2 onReceive()");
            }
        }
    };

    private final BroadcastReceiver rfduinoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The connected action stamps the start time before moving to state 4, and updateUi
            // compares against that stamp for the wizard. The disconnected action runs the full
            // disconnect.
            final String action = intent.getAction();
            if ("com.rfduino.ACTION_CONNECTED".equals(action)) {

                mGlobals.timeBLEConnectionStarted = System.currentTimeMillis();

                updateState(4, "BR1 onReceive()");

            } else if ("com.rfduino.ACTION_DISCONNECTED".equals(action)) {
                disconnectFromDevice();

            } else if ("com.rfduino.ACTION_DATA_AVAILABLE".equals(action)) {

                // parse the received packet in the background
                new BLEReceiverTask().execute(intent.getByteArrayExtra("com.rfduino.EXTRA_DATA"));
            }
        }
    };

    private final BroadcastReceiver BkgLoopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Every action is handled on the UI thread. The update-loop and update-UI actions, and
            // any unknown action, do nothing.
            instance.runOnUiThread(() -> {
                switch (action) {
                    case "com.telrilin.cqmini.ACTION_CALL_UPDATE_STOP_LOOP":
                        BkgLoopService.infiniteLoopTimerRunning = false;
                        break;
                    case "com.telrilin.cqmini.ACTION_CALL_NEW_MINIS_AVAILABLE":
                        MachinesFragment.checkForNewMinis();
                        break;
                    case "com.telrilin.cqmini.ACTION_CALL_UPDATE_BLE_RSSI":
                        instance.mGateway.updateConnectionStrength(instance.mGateway.G_BLE_RSSI_APP_RX);
                        break;
                    case "com.telrilin.cqmini.ACTION_CALL_UPDATE_LOOP":
                    case "com.telrilin.cqmini.ACTION_CALL_UPDATE_UI":
                    default:
                        break;
                }
            });
        }
    };

    /**
     * Click handler that sends the single ASCII byte "1" through the bound service.
     */
    public void sendToBLEDevice(View v) {

        String simpleMessage = "1";
        bluetoothService.send(simpleMessage.getBytes());

    }



    /**
     * Static, so the task holds no reference to the activity. It reaches the parser through
     * MainActivity.instance, which must already be set when a packet arrives.
     */
    private static class BLEReceiverTask extends AsyncTask<byte[], Void, Void> {
        @Override
        protected Void doInBackground(byte[]... b) {
            // With DEBUG_RX on, the received bytes are logged before parsing. Only the first array
            // passed to execute is used.
            if (MainActivity.instance.mGlobals.DEBUG_RX) {
                MainActivity.instance.mGlobals.debugPacketBytes("RX:", b[0], 1);
            }
            MainActivity.instance.bluetoothPacketParser.receivePacket(b[0]);
            return null;
        }
    }


    public void updateGatewayBatteryLevelUI() {
        // Skipped while the activity is in the background. In the foreground the gateway battery
        // display is refreshed on the UI thread.
        if (mGlobals.APP_FOREGROUND_STATE) {
            instance.runOnUiThread(() -> instance.mGateway.updateBatteryLevel(1));
        }
    }

}
