package com.telrilin.cqmini;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;


/**
 * An {@link IntentService} subclass that runs a periodic background loop
 * on a separate handler thread.
 */
public class BkgLoopService extends IntentService {
    // *********************************************************************************************
    // MISC. Globals
    // *********************************************************************************************
    private static BkgLoopService BkgLoopServiceInstance;
    // Reference Intent names for Infinite Loop
    private static final String ACTION_FOO = "com.telrilin.cqmini.action.FOO";
    private static final String ACTION_BAZ = "com.telrilin.cqmini.action.BAZ";
    private static final String START_BKG_LOOP = "com.telrilin.cqmini.extra.PARAM1";
    private static final String END_BKG_LOOP = "com.telrilin.cqmini.extra.PARAM2";
    public static final String LOOP_START = "com.telrilin.cqmini.LOOP_START";
    public static final String LOOP_STOP = "com.telrilin.cqmini.LOOP_STOP";
    /**
     * Static so the loop state is shared across every instance of the service and the static
     * helpers.
     */
    private static Timer infiniteLoopTimerStatic;
    private static int infiniteLoopCountStatic;
    public static boolean infiniteLoopTimerRunning = false;
    // *********************************************************************************************
    // Broadcast actions
    // *********************************************************************************************
    public final static String ACTION_CALL_UPDATE_UI = "com.telrilin.cqmini.ACTION_CALL_UPDATE_UI";
    public final static String ACTION_CALL_UPDATE_STOP_LOOP = "com.telrilin.cqmini.ACTION_CALL_UPDATE_STOP_LOOP";
    public final static String ACTION_CALL_UPDATE_LOOP = "com.telrilin.cqmini.ACTION_CALL_UPDATE_LOOP";
    public final static String ACTION_CALL_NEW_MINIS_AVAILABLE = "com.telrilin.cqmini.ACTION_CALL_NEW_MINIS_AVAILABLE";
    public final static String ACTION_CALL_UPDATE_BLE_RSSI = "com.telrilin.cqmini.ACTION_CALL_UPDATE_BLE_RSSI";
    public final static String EXTENDED_DATA_STATUS = "com.telrilin.cqmini.STATUS";



    // *********************************************************************************************
    // Service's Methods
    // *********************************************************************************************
    public BkgLoopService() {
        super("BkgLoopService");
        // Keeps the most recent instance; it is overwritten each time the system constructs the
        // service.
        BkgLoopServiceInstance = this;
    }



    // *********************************************************************************************
    // Broadcaster Methods
    // *********************************************************************************************
    // Start Loop
    private static void startLoop() {
        infiniteLoopCountStatic = 0;
        // Cleared by LOOP_STOP; the running task polls this flag instead of the timer being
        // cancelled directly.
        infiniteLoopTimerRunning = true;
        infiniteLoopTimerStatic = new Timer();
        infiniteLoopTimerStatic.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {

                // Kill Loop
                if (!infiniteLoopTimerRunning) {
                    // cancel() stops future runs, but the rest of this tick still executes once.
                    cancel();
                    DebugLog.logi("STOP_LOOP");
                }

                // Increment Loop Counter
                infiniteLoopCountStatic++;

                // Stuff we need to check every 50~ms

                // When on the Dashboard screen
                if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 7) {
                    if (checkForNewFoundMinis()) {
                        sendSelfBroadcast(ACTION_CALL_NEW_MINIS_AVAILABLE);
                    }
                }


                // Stuff we need to check every 3s
                if (infiniteLoopCountStatic % 60 == 0) {
                    checkBLEConnectionState();
                }
            }
        }, 0, 50);


    }

    /**
     * Returns true if any mini in the chosen map has no GUI bar yet; app state 5 selects
     * AllDiscoveredMinis, any other state AllMyMinis.
     */
    private static boolean checkForNewFoundMinis(){
         // Check which list has the minis
        boolean checkAllDiscoveredMinis = false;
        if (MainActivity.instance.mGlobals.APP_STATE == 5){
            checkAllDiscoveredMinis = true;
        }

        // Check for new minis from the correct map
        if (checkAllDiscoveredMinis){
            for(Map.Entry mapEntry : MainActivity.instance.mMachines.AllDiscoveredMinis.entrySet()){
                if (!MainActivity.instance.mMachines.AllDiscoveredMinis.get(mapEntry.getKey()).getHasGUIBar())    // if any false is found, there is a new mini with no bar
                {
                    DebugLog.loge("NEW MINI: " + mapEntry.getKey());
                    return true;
                }
            }
        }
        else{
            for(Map.Entry mapEntry : MainActivity.instance.mMachines.AllMyMinis.entrySet()){
                if (!MainActivity.instance.mMachines.AllMyMinis.get(mapEntry.getKey()).getHasGUIBar())    // if any false is found, there is a new mini with no bar
                {
                    return true;
                }
            }
        }

        // All are TRUE, no changes needed
        return false;

    }

    // Update BLE/RSSI Icon
    private static void checkBLEConnectionState() {
        String TAG = "loop";
        try {
            // Reads RSSI only in app states 4 and 5, and broadcasts only while the app is in the
            // foreground.
            if (MainActivity.instance.mGlobals.APP_STATE == 4 || MainActivity.instance.mGlobals.APP_STATE == 5) {
                if (MainActivity.instance.bluetoothService != null) {
                    MainActivity.instance.bluetoothService.readRSSI();
                    if (MainActivity.instance.mGlobals.APP_FOREGROUND_STATE) {
                        sendSelfBroadcast(ACTION_CALL_UPDATE_BLE_RSSI);
                    }
                }
            }

        } catch (Exception e) {
            MainActivity.instance.mGlobals.toast("CRASH_" + TAG + "_checkRSSI");
            e.printStackTrace();
            System.runFinalization();
            System.exit(0);
        }
    }

    private static void sendSelfBroadcast(String ACTION) {
        final Intent intent = new Intent(ACTION);
        MainActivity.instance.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Lists every broadcast action this service sends, for the receiver that listens for them.
     */
    public static IntentFilter getIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(ACTION_CALL_UPDATE_UI);
        intentFilter.addAction(ACTION_CALL_UPDATE_STOP_LOOP);
        intentFilter.addAction(ACTION_CALL_UPDATE_LOOP);
        intentFilter.addAction(ACTION_CALL_NEW_MINIS_AVAILABLE);
        intentFilter.addAction(ACTION_CALL_UPDATE_BLE_RSSI);


        return intentFilter;
    }




    // *********************************************************************************************
    // Starters
    // *********************************************************************************************
    /**
     * Starts this service to perform action Foo.
     * If the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, BkgLoopService.class);
        intent.setAction(ACTION_FOO);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Baz. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionBaz(Context context, String param1, String param2) {
        Intent intent = new Intent(context, BkgLoopService.class);
        intent.setAction(ACTION_BAZ);
        context.startService(intent);
    }


    // *********************************************************************************************
    // Listen for Intent Action Requests from MainActivity
    // *********************************************************************************************
    @Override
    protected void onHandleIntent(Intent intent) {
        // Only LOOP_START and LOOP_STOP do anything; a null action makes the switch throw, and the
        // catch just prints it.
        if (intent != null) {
            final String action = intent.getAction();
            try {
                switch (action) {
                    case LOOP_START:
                        DebugLog.logi("Start Infinite Loop");
                        // Each LOOP_START creates a new Timer and resets the counter and flag,
                        // replacing the static reference to any earlier timer.
                        startLoop();
                        break;
                    case LOOP_STOP:
                        DebugLog.logi("Stop Infinite Loop");
                        infiniteLoopTimerRunning = false;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handle action Foo; not implemented.
     */
    private void handleActionFoo(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Handle action Baz; not implemented.
     */
    private void handleActionBaz(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
