/*
 * Runs a background polling loop for the app's machines on a java.util.Timer: a LOOP_START intent
 * resets the counter and schedules a 50 ms task, and LOOP_STOP clears a static flag that the task
 * checks on its next tick. Each tick may broadcast that machines lacking a GUI bar exist, and
 * every 60th tick reads RSSI and broadcasts an update. All loop state is static and the task reads
 * app state through MainActivity.instance, so that instance and its globals must exist before the
 * loop starts.
 */
package com.telrilin.cqmini.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class BkgLoopService extends IntentService {
    public static final String LOOP_START = "com.telrilin.cqmini.LOOP_START";
    public static final String LOOP_STOP = "com.telrilin.cqmini.LOOP_STOP";
    public static final String EXTENDED_DATA_STATUS = "com.telrilin.cqmini.STATUS";
    public static final String ACTION_CALL_UPDATE_UI = "com.telrilin.cqmini.ACTION_CALL_UPDATE_UI";
    public static final String ACTION_CALL_UPDATE_STOP_LOOP = "com.telrilin.cqmini.ACTION_CALL_UPDATE_STOP_LOOP";
    public static final String ACTION_CALL_UPDATE_LOOP = "com.telrilin.cqmini.ACTION_CALL_UPDATE_LOOP";
    public static final String ACTION_CALL_NEW_MINIS_AVAILABLE = "com.telrilin.cqmini.ACTION_CALL_NEW_MINIS_AVAILABLE";
    public static final String ACTION_CALL_UPDATE_BLE_RSSI = "com.telrilin.cqmini.ACTION_CALL_UPDATE_BLE_RSSI";

    private static final String ACTION_FOO = "com.telrilin.cqmini.action.FOO";
    /**
     * Shared between onHandleIntent and the timer thread; setting it false makes the running task
     * cancel itself on its next tick.
     */
    public static boolean infiniteLoopTimerRunning = false;
    private static Timer infiniteLoopTimerStatic;
    /**
     * Counts ticks since the last startLoop and drives the every-60th-tick check.
     */
    private static int infiniteLoopCountStatic = 0;
    private static BkgLoopService BkgLoopServiceInstance;
    private static final String ACTION_BAZ = "com.telrilin.cqmini.action.BAZ";
    private static final String START_BKG_LOOP = "com.telrilin.cqmini.extra.PARAM1";
    private static final String END_BKG_LOOP = "com.telrilin.cqmini.extra.PARAM2";

    public BkgLoopService() {
        super("BkgLoopService");
        BkgLoopServiceInstance = this;
    }

    private static void startLoop(){
        infiniteLoopCountStatic = 0;
        infiniteLoopTimerRunning = true;
        infiniteLoopTimerStatic = new Timer();
        infiniteLoopTimerStatic.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // cancel stops later runs, but the rest of this tick still executes.
                if (!infiniteLoopTimerRunning) {
                    this.cancel();
                    DebugLog.logi("STOP_LOOP");
                }
                infiniteLoopCountStatic++;

                //CHECK FOR NEW FOUND MINIS
                if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 7){
                    // Runs only while ON_FRAGMENT_FLAG equals 7; the broadcast repeats on every
                    // tick while any machine still lacks a GUI bar.
                    if (checkForNewFoundMinis()) {
                        sendSelfBroadcast(ACTION_CALL_NEW_MINIS_AVAILABLE);
                    }
                }

                //CHECK BLE CONNECTION STATE EVERY 60 TICKS (3 SECONDS)
                if (infiniteLoopCountStatic % 60 == 0) {
                    // The counter is incremented before this test, so the first check falls on
                    // tick 60, at 59 × 50 = 2950 ms after start, then every 3000 ms.
                    checkBLEConnectionState();

                }
            }
        }, 0, 50); //50 milliseconds per tick
    }

    /**
     * Returns true on the first machine without a GUI bar; with APP_STATE 5 it scans the
     * discovered machines, otherwise a copy of the connected list, so changes to that list during
     * the scan do not touch this loop.
     */
    private static boolean checkForNewFoundMinis(){
        if (MainActivity.instance.mGlobals.APP_STATE == 5) {
            for (Mini mini : MainActivity.instance.machinesManager.getDiscoveredMachines()) {
                if (!mini.getHasGUIBar()) {
                    DebugLog.loge("NEW MINI: " + mini.getID());
                    return true;
                }
            }

        }else {
            List<Mini> connectedMinis = new ArrayList<>(MainActivity.instance.machinesManager.getConnectedMachines());
            for (Mini mini : connectedMinis) {
                if (!mini.getHasGUIBar()){
                    return true;
                }
            }
        }
        return false;
    }

    private static void checkBLEConnectionState(){
        try {
            // States 4 and 5 do the same thing: request an RSSI read and, only while the app is in
            // the foreground, broadcast ACTION_CALL_UPDATE_BLE_RSSI; other states do nothing.
            switch (MainActivity.instance.mGlobals.APP_STATE) {
                case 4: {
                    //CHECK RSSI STATUS
                    if (MainActivity.instance.bluetoothService != null) {
                        MainActivity.instance.bluetoothService.readRSSI();
                        if (MainActivity.instance.mGlobals.APP_FOREGROUND_STATE) {
                            sendSelfBroadcast(ACTION_CALL_UPDATE_BLE_RSSI);
                        }
                    }
                    break;
                }
                case 5: {
                    if (MainActivity.instance.bluetoothService != null) {
                        MainActivity.instance.bluetoothService.readRSSI();
                        if (MainActivity.instance.mGlobals.APP_FOREGROUND_STATE) {
                            sendSelfBroadcast(ACTION_CALL_UPDATE_BLE_RSSI);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here shows a toast, prints the trace and ends the whole process with
            // exit code 0.
            MainActivity.instance.mGlobals.toast("CRASH_loop_checkRSSI");
            e.printStackTrace();
            System.runFinalization();
            System.exit(0);
        }
    }

    private static void sendSelfBroadcast(String ACTION) {
        Intent localIntent = new Intent(ACTION);
        // Sends a global broadcast carrying only the action; receivers registered with
        // getIntentFilter receive it.
        MainActivity.instance.getApplicationContext().sendBroadcast(localIntent);
    }

    /**
     * Collects the five actions a receiver should register for; this class itself sends only the
     * new-machines and RSSI actions.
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
    /**
     * Starts this service with action Foo. The given parameters are not
     * passed on to the service.
     *
     * @see IntentService
     */
    public static void startActionFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, BkgLoopService.class);
        intent.setAction(ACTION_FOO);
        context.startService(intent);
    }

    /**
     * Starts this service with action Baz. The given parameters are not
     * passed on to the service.
     *
     * @see IntentService
     */
    public static void startActionBaz(Context context, String param1, String param2) {
        Intent intent = new Intent(context, BkgLoopService.class);
        intent.setAction(ACTION_BAZ);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored; a null action makes the string switch throw
        // NullPointerException, which the catch prints.
        if (intent != null) {
            try {
                final String action = intent.getAction();
                // Only LOOP_START and LOOP_STOP are handled; the actions set by startActionFoo and
                // startActionBaz match neither case and are dropped.
                switch (action) {
                    case LOOP_START:
                        DebugLog.logi("Start Infinite Loop");
                        // Each start builds a new Timer and resets the shared counter.
                        startLoop();
                        break;
                    case LOOP_STOP:
                        DebugLog.logi("Stop Infinite Loop");
                        // Only clears the flag; the timer task sees it and cancels on its next
                        // tick, within about 50 ms.
                        infiniteLoopTimerRunning = false;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Placeholder for action Foo; not implemented.
     */
    private void handleActionFoo(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Placeholder for action Baz; not implemented.
     */
    private void handleActionBaz(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
