package com.telrilin.cqmini;

import android.os.Handler;
import android.os.Message;

import com.telrilin.cqmini.Fragments.machine.MachinesFragment;
import com.telrilin.cqmini.utils.Constants;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public class IntervalRunner {

    private static final boolean TIMER_DEBUGGING = true; // control logging to LOGCAT

    private static boolean _isTimerRunning = false;
    public static int _timerCountStatic = 0;
    private static int _timerCountMax = 0;
    private static Timer _timerStatic;
    private static int _intervalID = 0;
    private static int _miniID = 0;
    private static boolean _waitFirst = false;
    public static boolean _fromWizard = false;

    public static LinkedList<Integer> wizardTargets = new LinkedList<>();

    public static int setupTargetsCounter = 0;

    /** We will store the first 1-5 targets discovered in the wizard and use these IDs to connect to them first */
    public static int[] wizardSetupTargets = {0,0,0,0,0};

    private static final Handler intervalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The switch reads the current _intervalID, not the ID the posting task captured, so a
            // message still queued after a restart is handled by the new mode.
            switch(_intervalID){
                case Constants.INTERVAL_CALLING: // calling
                    handleCalling();
                break;
                case Constants.INTERVAL_WIZARD: // wizard
                    handleWizard();
                break;
                case Constants.INTERVAL_ADOPTING: // adopting
                    handleAdopting();
                break;
                case Constants.INTERVAL_DISOWNING: // disowning
                    handleDisowning();
                break;
                case Constants.INTERVAL_DEBUGGING: // debugging
                    handleDebugging();
                break;
                case Constants.INTERVAL_RECORDING_GAME: // live record
                    handleLiveRecordingAction();
                break;
                case Constants.INTERVAL_PLAYING_GAME: // live playback
                    handleLivePlayingAction();
                    break;
                case Constants.INTERVAL_G2P_CHECKING: // check for Go to G2P CMD
                    handleG2PCalling();
            }

        }
    };

    /**
     * Launch the interval runner
     */
    public IntervalRunner(int minID, int intervalIDINT, boolean waitFirst) {

        // In setup wizard mode the previous timer is cancelled without running its completion
        // code.
        if (!MainActivity.instance.mGlobals.isUsingSetupWizard) {
            stopTimerInterval();
        } else {
            stopTimerIntervalSimple();
        }

        // wizardTargets is refilled only by an adopt-all run (mini ID 254) and read later in that
        // same run, so every new runner begins with it empty.
        wizardTargets.clear();

        _intervalID = intervalIDINT;
        DebugLog.loge("3. MiniID: " + minID);
        _miniID = minID;
        DebugLog.loge("4. MiniID: " + _miniID);
        _waitFirst = waitFirst;

        startIntervalRunner();
    }

    /**
     *     IntervalRunner Rates are expressed as follows:
     *     _timerCountStatic expressed as a rate of: 20 times per second = 1 Second
     *     Keep in mind that COUNT % 20 = 0 is the 1 second mark.
     *     This means, to add 10 seconds to your current count, an increase of 200 is needed.
     *     FORMULA: your current count + (20 * Desired Whole Seconds)
     */
    private static void startIntervalRunner() {

        // A mode whose setup leaves _timerCountMax at 0 never starts a timer; an unknown interval
        // ID starts nothing.
        _timerCountMax = 0;

        switch(_intervalID) {
            case Constants.INTERVAL_CALLING: // setup calling timer
                setupCallingTimer();
                break;
            case Constants.INTERVAL_WIZARD: // setup wizard timer
                setupWizardTimer();
                break;
            case Constants.INTERVAL_ADOPTING: // setup adopting timer
                setupAdoptingTimer();
                break;
            case Constants.INTERVAL_DISOWNING: // setup disowning timer
                setupDisowningTimer();
                break;
            case Constants.INTERVAL_DEBUGGING: // setup debugging timer
                setupDebuggingTimer();
                break;
            case Constants.INTERVAL_RECORDING_GAME: // setup Live Game Recording Timer
                setupLiveRecordingTimer();
                break;
            case Constants.INTERVAL_PLAYING_GAME: // setup Live Game Playback Timer
                setupLivePlayingTimer();
                break;
            case Constants.INTERVAL_G2P_CHECKING: // setup Go2Position checking
                setupG2PChecking();
                break;
        }

        if (_timerCountMax > 0) {
            _isTimerRunning = true;
            _timerCountStatic = 0;
            _timerStatic = new Timer();
            final int capturedIntervalID = _intervalID;
            // The TimerTask runs on the Timer's background thread; it only counts ticks and posts
            // a message, so all handler work runs on the thread that owns intervalHandler. The
            // interval ID is captured so a runner restarted with another mode cannot change how an
            // already scheduled task behaves.
            _timerStatic.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    _timerCountStatic++;

                    // Perform calling timer actions
                    if(capturedIntervalID == Constants.INTERVAL_CALLING){
                        // Calling mode ends itself after _timerCountMax ticks (500 ticks, 25
                        // seconds); _fromWizard is read before stopTimerInterval, because the
                        // completion code for mode 1 resets it.
                        if(_timerCountStatic > _timerCountMax) {
                            _fromWizard = MainActivity.instance.mGlobals.isUsingSetupWizard;
                            stopTimerInterval();
                            // This last message arrives after stopTimerInterval has cleared
                            // _isTimerRunning, so handleCalling takes its not-running branch and
                            // stops the rotating refresh indicators.
                            intervalHandler.obtainMessage(1).sendToTarget();
                        } else if(_waitFirst) {
                            // With _waitFirst set, no calling message is posted during the first
                            // second (ticks 1 to 19).
                            if(_timerCountStatic >= 20) {
                                intervalHandler.obtainMessage(1).sendToTarget();
                            }
                        } else {
                            intervalHandler.obtainMessage(1).sendToTarget();
                        }
                    } else {
                        // Every mode except calling posts each tick and leaves stopping to its own
                        // handler, which must call stopTimerInterval, or the timer keeps running.
                        intervalHandler.obtainMessage(1).sendToTarget();
                    }

                }
            }, 0, 50); // 20 times a second
        }
    }

    /**
     * Stop the simple mIntervalRunner (timer)
     */
    public static void stopTimerInterval() {

        boolean wasRunning = _isTimerRunning;
        // The tick count is reset before the completion switch, so completion code sees 0 and not
        // the tick that ended the run.
        _timerCountStatic = 0;
        if(_isTimerRunning) {
            if (_timerStatic != null) {
                _timerStatic.cancel();
            }
            _isTimerRunning = false;
        }
        // Completion actions run only when a running timer is stopped, and they use the
        // _intervalID and _miniID of that run.
        _timerStatic = null;

        // Perform the completion actions of the finished timer
        switch (wasRunning ? _intervalID : 0) {
            // COMPLETE - CALLING
            case Constants.INTERVAL_CALLING: // setup calling timer
                // The inner check repeats the outer one and adds nothing.
                if(MainActivity.instance.mGlobals.isUsingSetupWizard) {
                    _fromWizard = false;
                    if (MainActivity.instance.mGlobals.isUsingSetupWizard) {
                        MainActivity.instance.mGlobals.hideLoadingSpinnerDialog();
                        MachinesFragment.wizardSetupMinis();
                    }
                }
                break;
            // COMPLETE - WIZARD
            case Constants.INTERVAL_WIZARD: // setup wizard timer
                if(MainActivity.instance.mGlobals.wizardMachineSetupFlag) {
                    MainActivity.instance.mGlobals.wizardMachineSetupFlag = false;
                    MainActivity.instance.mGlobals.hideLoadingSpinnerDialog();

                    MachinesFragment.wizard_exit();
                    MainActivity.instance.mGlobals.goToFragment(R.id.nav_throw, 4);
                }
                break;
            // COMPLETE - ADOPTING
            case Constants.INTERVAL_ADOPTING: // setup adopting timer
                // 254 is the adopt-all ID; only an adopt-all run continues into setting up every
                // local Mini.
                if(_miniID == 254){
                    DebugLog.loge("Next, setup all Minis");
                    MachinesFragment.wizardSetupAllLocalMinis();
                }
                break;
            // COMPLETE - DISOWNING (no active code)
            case Constants.INTERVAL_DISOWNING: // setup disowning timer

                break;
            // COMPLETE - DEBUGGER (no active code)
            case Constants.INTERVAL_DEBUGGING: // setup debugging timer

                break;
            // COMPLETE - RECORDING GM
            case Constants.INTERVAL_RECORDING_GAME: // setup live recording timer
                // Always go back to a new game, if nothing is recorded to "continue"
                if(MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.number_of_clays == 0) {
                    MainActivity.instance.FRAGMENT_GAME_RECORDER.newClicked();
                } else {
                    MainActivity.instance.FRAGMENT_GAME_RECORDER.finalizeRecording();
                }
                break;
            // COMPLETE - PLAYBACK GM
            case Constants.INTERVAL_PLAYING_GAME: // setup live playback timer
                MainActivity.instance.FRAGMENT_GAME_RECORDER.stopPlaying();
                break;
            default:
                break;
        }

        // _miniID is cleared after every stop, so any code that reads it after stopTimerInterval
        // sees 0.
        _miniID = 0; // Reset

    }

    /**
     * A barebones timer stopper
     */
    public static void stopTimerIntervalSimple() {

        _timerCountStatic = 0;
        if(_isTimerRunning) {
            if (_timerStatic != null) {
                _timerStatic.cancel();
            }
            _isTimerRunning = false;
        }
        _timerStatic = null;

    }

    private static boolean initialUpdate = true;

    private static void setupLivePlayingTimer() {

        // total_run_time is in seconds; a 30 second game gives 600 ticks. A run time of 0 leaves
        // the max at 0, so no playback timer starts.
        _timerCountMax = (MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.total_run_time * 20);
        MainActivity.instance.FRAGMENT_GAME_RECORDER.sendOnFlag = false;
        MainActivity.instance.FRAGMENT_GAME_RECORDER.sendOffFlag = false;

        // Forces the first handled tick to refresh the UI even when the tick count is not a
        // multiple of 20.
        initialUpdate = true;

    }

    private static void handleLivePlayingAction() { // Starts at zero seconds

        if(_isTimerRunning) {

            if(_timerCountStatic % 20 == 0 || initialUpdate){
                initialUpdate = false;
                MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_time = (_timerCountStatic / 20);
                MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_thumb_position = MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_time;
                MainActivity.instance.FRAGMENT_GAME_RECORDER.quickUIUpdate();
            }


            // Playback runs one extra second (20 ticks) beyond the game length so the final second
            // can still be shown.
            if(_timerCountStatic > (_timerCountMax + 20)) {
                stopTimerInterval();
            }
        } else {
            stopTimerInterval();
        }

    }

    /**
     * Create a timer that records the total amount of time that the user records a game
     */
    private static void setupLiveRecordingTimer() {

        // 60 seconds at 20 ticks per second; recording stops by itself after 1200 ticks.
        _timerCountMax = 1200; // 60 seconds * 20 (increments per second)

    }

    /**
     * Method called every 1/20th of a second from mIntervalRunner to execute
     */
    private static void handleLiveRecordingAction() {

        if(_isTimerRunning) {
            // Maintain one second interval
            if(_timerCountStatic % 20 == 0) {
                MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_time = (_timerCountStatic / 20);
                MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_thumb_position = MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_time;
            }

            // 1/2 Second Interval
            if(_timerCountStatic % 10 == 0) {
                // Toggles every 10 ticks, so the recording icon blinks once per second.
                MainActivity.instance.FRAGMENT_GAME_RECORDER.recordingIconOn = !MainActivity.instance.FRAGMENT_GAME_RECORDER.recordingIconOn;
            }

            MainActivity.instance.FRAGMENT_GAME_RECORDER.updateUI();

            if(_timerCountStatic > _timerCountMax) {
                stopTimerInterval();
            }
        } else {
            stopTimerInterval();
        }

    }

    /**
     * Set the maximum number of ticks for the Caller to run
     */
    private static void setupCallingTimer() {

        // The constructor has already stopped the previous timer, so this stop runs no completion
        // actions; it only resets the tick count and _miniID.
        if(!MainActivity.instance.mGlobals.isUsingSetupWizard) {
            stopTimerInterval();
        }

        // Run the raceway calling intervals
        if(MainActivity.instance.mGlobals.APP_STATE == 5) {
            MachinesFragment.beginDiscovery();
        } else {
            MachinesFragment.endDiscovery();
        }

        // 500 ticks give a 25 second calling window, which covers the last scheduled call at tick
        // 350.
        _timerCountMax = 500;
    }

    /**
     * Method called every 1/20th of a second from mIntervalRunner to execute
     */
    private static void handleCalling() {

        if(_isTimerRunning) {
            switch(_timerCountStatic) {
                // With _waitFirst the call at tick 5 is skipped, and no message is posted before
                // tick 20, so the first call is the one at tick 60.
                case 5: // 1/4 second for Call 1
                    if (!_waitFirst) {
                        MachinesFragment.callForMinis();
                    }
                    break;
                case 60: // 3 seconds for Call 2
                    MachinesFragment.callForMinis();
                    break;
                case 240: // 12 seconds for Call 3
                    MachinesFragment.callForMinis();
                    break;
                case 350: // 17.5 seconds for Call 4
                    MachinesFragment.callForMinis();
                    break;
                default:
                    MachinesFragment.checkForNewMinis();
                    // Fast wizard mode ends calling as soon as its Mini is found, without waiting
                    // for the full 25 seconds.
                    if (MainActivity.instance.mGlobals.isUsingSetupWizard &&
                            MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag &&
                            MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG) {
                        stopTimerInterval();
                    }
                    break;
            }
        } else {
            MachinesFragment.stopRotatingDiscoveryRefresh();
            MachinesFragment.stopRotatingCallRefresh();
        }

    }

    /**
     *  Set the maximum number of ticks for the Disowner to run
     */
    private static void setupDisowningTimer() {

        // Disown Loading Dialog
        MainActivity.instance.mGlobals.showLoadingSpinnerDialogForTime(2000, 3);

        MachinesFragment.disownConnectedMini(_miniID);

        // 40 ticks is 2 seconds; handleDisowning stops the timer itself at tick 40.
        _timerCountMax = 40; // 2 seconds

    }

    /**
     * Method called every 1/20th of a second from mIntervalRunner to execute
     */
    private static void handleDisowning() {

        // Ticks 10, 20, 30 and 40 fall half a second apart; each step needs the step before it to
        // finish first: disown, remove from the called list, rebuild lists and re-enter calling,
        // then stop.
        switch(_timerCountStatic) {
            case 10:
                if(TIMER_DEBUGGING) {
                    DebugLog.log("SEND Disown CMD");
                }

                MainActivity.instance.machinesManager.disownMini(_miniID);
                break;
            case 20:
                if(TIMER_DEBUGGING) {
                    DebugLog.log("Remove from Called List");
                }

                MachinesFragment.removeMiniFromCalledList();
                break;
            case 30:
                if(TIMER_DEBUGGING) {
                    DebugLog.log("Add to Discovery list");
                }

                MachinesFragment.wipeAllMyMinis();

                if(MainActivity.instance.mGlobals.APP_STATE == 5) {
                    MachinesFragment.enterCallingMode(false, true);
                } else {
                    MachinesFragment.enterCallingMode(true, false);
                }

                break;
            case 40:
                if(TIMER_DEBUGGING) {
                    DebugLog.log("End Disown Timer");
                }
                stopTimerInterval();
                break;
            default:
                if(_timerCountStatic > _timerCountMax) {
                    stopTimerInterval();
                }
                break;
        }

    }

    /**
     * Set the maximum number of ticks for the Debugging mIntervalRunner loop
     */
    private static void setupDebuggingTimer() {

        MainActivity.instance.mGlobals.showLoadingSpinnerDialogForTime(2000, 9);

        _timerCountMax = 40; // 2 seconds

    }

    /**
     * Method called every 1/20th of a second from mIntervalRunner to execute
     */
    private static void handleDebugging() {

        switch(_timerCountStatic) {
            case 10:
                if(TIMER_DEBUGGING) {
                    DebugLog.loge("Call to get debug data");
                }
                break;
            case 20:
                if(TIMER_DEBUGGING) {
                    DebugLog.loge("Waiting");
                }
                break;
            case 30:
                if(TIMER_DEBUGGING) {
                    DebugLog.loge("Updateing Data");
                }
                break;
            case 40:
                if(TIMER_DEBUGGING) {
                    DebugLog.log("End Debugging Timer");
                }
                stopTimerInterval();
                break;
            default:
                if(_timerCountStatic > _timerCountMax) {
                    stopTimerInterval();
                }
                break;
        }

    }

    /**
     *  Set the maximum number of ticks for the Adopter to run
     */
    private static void setupAdoptingTimer() {

        // Adopt Loading Dialog
        MainActivity.instance.mGlobals.showLoadingSpinnerDialogForTime(1900, 2);

        // Adopt-all sends one adopt command per discovered Mini, 50 ms apart; with 4 Minis they go
        // out at 50, 100, 150 and 200 ms.
        if(_miniID == 254) {
            int delayTime = 0;

            for(Mini m:MainActivity.instance.machinesManager.getDiscoveredMachines()) {
                delayTime += 50;
                final int thisMiniID = m.getID();
                Handler sendAdoptCMDHandler = new Handler();
                sendAdoptCMDHandler.postDelayed(() -> MachinesFragment.adoptDiscoveredMini(thisMiniID), delayTime);
            }
        } else {
            MachinesFragment.adoptDiscoveredMini(_miniID);
        }

        _timerCountMax = 40; // 2 seconds

    }

    /**
     * Method called every 1/20th of a second from mIntervalRunner to execute
     */
    private static void handleAdopting() {

        switch(_timerCountStatic) {
            case 10:
                if(TIMER_DEBUGGING) {
                    DebugLog.loge("ADD Mini to My Mini List");
                }

                // Adopted IDs are stored in wizardTargets so that tick 20 adds only the Minis
                // adopted in this run to the machines list.
                if(_miniID == 254) { // Adopt All

                    for(Mini m:new LinkedList<>(MainActivity.instance.machinesManager.getDiscoveredMachines())) {
                        MainActivity.instance.machinesManager.adoptMini(m.getID());

                        wizardTargets.add(m.getID());
                    }

                } else { // Adopt One
                    MainActivity.instance.machinesManager.adoptMini(_miniID);
                }

                break;
            case 20:
                if(TIMER_DEBUGGING) {
                    DebugLog.loge("REMOVE from Discovered List");
                }

                if(_miniID == 254) { // Adopt All

                    // APP_STATE is set to 4 only while the list is being added to, then set to 5;
                    // addMiniToMachinesList is called only while it is 4.
                    MainActivity.instance.mGlobals.APP_STATE = 4;
                    for(Mini m:MainActivity.instance.machinesManager.getConnectedMachines()) {

                        if(wizardTargets.contains(m.getID())) {
                            MachinesFragment.addMiniToMachinesList(m.getID());
                        }
                    }
                    MainActivity.instance.mGlobals.APP_STATE = 5;

                    MachinesFragment.wipeAllDiscoveredMinis();

                } else { // Adopt One
                    MachinesFragment.removeMiniFromDiscoveredList();
                }
                break;
            case 30:
                // A single adoption is added at tick 30, a tick after the Mini has left the
                // discovered list at tick 20.
                if(_miniID != 254) {
                    if(TIMER_DEBUGGING) {
                        DebugLog.loge("Add to My Machines list");
                    }
                    MainActivity.instance.mGlobals.APP_STATE = 4;
                    MachinesFragment.addMiniToMachinesList(_miniID);
                    MainActivity.instance.mGlobals.APP_STATE = 5;
                }
                break;
            case 40:
                if(TIMER_DEBUGGING) {
                    DebugLog.loge("End Timer");
                }
                stopTimerInterval();
                break;
            default:
                // Backstop in case tick 40 is missed.
                if(_timerCountStatic > _timerCountMax) {
                    stopTimerInterval();
                }
                break;
        }

    }

    /**
     * Set the maximum number of ticks for the Wizard to run
     */
    private static void setupWizardTimer() {

        if(MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag && MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG) {
            MainActivity.instance.mGlobals.showLoadingSpinnerDialogForever(8);
        } else {
            MainActivity.instance.mGlobals.showLoadingSpinnerDialogForTime(10000, 8);
        }

        // 200 ticks, 10 seconds, matching the 10000 ms spinner in the non-fast path; handleWizard
        // stops at tick 200.
        _timerCountMax = 200; // 10 seconds

    }

    /**
     * Method called every 1/20th of a second from mIntervalRunner to execute
     */
    private static void handleWizard() {

        switch(_timerCountStatic) {
            case 20:
                if(TIMER_DEBUGGING) {
                    DebugLog.log("End Discovery & opacitySwap()");
                }

                MachinesFragment.endDiscovery();
                MainActivity.instance.runOnUiThread(new Runnable() {
                    public void run() {
                        MachinesFragment.opacitySwap(false);
                    }
                });

                /** Store the first 5 Minis connected as the WizardTargets */
                setupTargetsCounter = 0;
                // setupTargetsCounter counts every connected Mini, but only the first five IDs are
                // stored; unused slots keep 0, or the IDs left from an earlier run, because the
                // array is not cleared.
                for (Mini m:MainActivity.instance.machinesManager.getConnectedMachines()) {

                    if (setupTargetsCounter < 5) {
                        wizardSetupTargets[setupTargetsCounter] = m.getID();
                    }
                    setupTargetsCounter++;
                }

                if (MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag && MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG) {
                    setupMiniStatusCall(MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID);
                }
                break;
            case 40:
                MainActivity.instance.mGlobals.wizardMachineSetupFlag = true;
                if (TIMER_DEBUGGING) {
                    DebugLog.loge("Call Machine 1: " + wizardSetupTargets[0]);
                }
                // An ID of 0 marks an empty slot, and no status call is sent for it.
                if (wizardSetupTargets[0] != 0) {
                    setupMiniStatusCall(wizardSetupTargets[0]);
                }
                break;
            case 60:
                if (TIMER_DEBUGGING) {
                    DebugLog.loge("Call Machine 2: " + wizardSetupTargets[1]);
                }
                if (wizardSetupTargets[1] != 0) {
                    setupMiniStatusCall(wizardSetupTargets[1]);
                }
                break;
            case 80:
                if (TIMER_DEBUGGING) {
                    DebugLog.loge("Call Machine 3: " + wizardSetupTargets[2]);
                }
                if (wizardSetupTargets[2] != 0) {
                    setupMiniStatusCall(wizardSetupTargets[2]);
                }
                break;
            case 100:
                if (TIMER_DEBUGGING) {
                    DebugLog.loge("Call Machine 4: " + wizardSetupTargets[3]);
                }
                if (wizardSetupTargets[3] != 0) {
                    setupMiniStatusCall(wizardSetupTargets[3]);
                }
                break;
            case 120:
                if (TIMER_DEBUGGING) {
                    DebugLog.loge("Call Machine 5: " + wizardSetupTargets[4]);
                }
                if (wizardSetupTargets[4] != 0) {
                    setupMiniStatusCall(wizardSetupTargets[4]);
                }
                break;
            case 140:
                if (TIMER_DEBUGGING) {
                    DebugLog.loge("Call all other machines");
                }
                for (Mini m:MainActivity.instance.machinesManager.getConnectedMachines()) {
                    // Minis after the first five all get their status call at once at tick 140.
                    if (!isWizardSetupTarget(m.getID())) {
                        setupMiniStatusCall(m.getID());
                    }
                }

                break;
            case 200:
                if(TIMER_DEBUGGING) {
                    DebugLog.loge("Complete Wizard");
                }
                stopTimerInterval();
                break;
            default:
                // Runs on every tick without a scheduled step.
                if(_timerCountStatic > _timerCountMax) {
                    stopTimerInterval();
                } else {
                    checkFastWizardMiniResp();
                }
                break;
        }

    }

    /**
     * Whether the given Mini is one of the first five wizard targets
     */
    private static boolean isWizardSetupTarget(int miniID) {
        // Empty slots hold 0, so a Mini with ID 0 would count as a target.
        for (int targetID : wizardSetupTargets) {
            if (targetID == miniID) {
                return true;
            }
        }
        return false;
    }

    /**
     * Send a status request packet to a single Mini
     */
    private static void setupMiniStatusCall(int miniID) {
        MainActivity.instance.mGlobals.sendNewBLEPacket(21, miniID, true, true);
    }

    /**
     * Ends the wizard early once the fast wizard Mini has responded
     */
    private static void checkFastWizardMiniResp() {
        if(MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag && MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG) {
            if (MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_RESPONDED) {
                MainActivity.instance.mGlobals.wizardMachineSetupFlag = true;
                // Jumping the count to 199 makes the next tick 200, so the wizard finishes early
                // through its normal completion step.
                _timerCountStatic = 199;
            }
        }
    }

    /**
     *  Set the maximum number of ticks for the Go2Position to run
     */
    private static void setupG2PChecking() {

        // 240 ticks is 12 seconds; handleG2PCalling gives up at or after this count.
        _timerCountMax = 240;

    }

    /**
     * Method called every 1/20th of a second from mIntervalRunner to execute
     */
    private static void handleG2PCalling() {

        // Check the G2P responses every 14 ticks
        if(_timerCountStatic % 14 == 0) {
            // Only multiples of 14 are handled here, so each try runs on the first handled tick
            // at or past 40 and 100; the first tick handled at or past 160 is 168, past 200 is
            // 210, and the timeout falls at 252.
            if (_timerCountStatic >= _timerCountMax) {
                bailOnG2PCommand(true);
            } else {

                if (_miniID != 0 && MainActivity.instance.machinesManager.getConnectedMachineById(_miniID) != null) {

                    // Resend the command if the first response has not arrived yet
                    if (!MainActivity.instance.machinesManager.getConnectedMachineById(_miniID).M_IN_POSITION_RECEIVED_FIRST_RESPONSE) {

                        if (_timerCountStatic >= 40 && _timerCountStatic < 40 + 14) { // Try 1
                            if (MainActivity.instance.machinesManager.getConnectedMachineById(_miniID) != null) {
                                MainActivity.instance.bluetoothService.send(MainActivity.instance.machinesManager.getConnectedMachineById(_miniID).M_IN_CURRENT_PCKT);
                            } else {
                                stopTimerInterval();
                            }
                        } else if (_timerCountStatic >= 100 && _timerCountStatic < 100 + 14) { // Try 2
                            if (MainActivity.instance.machinesManager.getConnectedMachineById(_miniID) != null) {
                                MainActivity.instance.bluetoothService.send(MainActivity.instance.machinesManager.getConnectedMachineById(_miniID).M_IN_CURRENT_PCKT);
                            } else {
                                stopTimerInterval();
                            }
                        } else if (_timerCountStatic >= 160) { // Kill behavior
                            bailOnG2PCommand(true);
                        }

                    } else if (!MainActivity.instance.machinesManager.getConnectedMachineById(_miniID).M_IN_POSITION_RECEIVED_SECOND_RESPONSE) {

                        if (TIMER_DEBUGGING) {
                            DebugLog.log("*Get G2P Update for: " + _miniID);
                        }
                        if (MainActivity.instance.machinesManager.getConnectedMachineById(_miniID) == null) {
                            stopTimerInterval();
                        }

                    } else if (!MainActivity.instance.machinesManager.getConnectedMachineById(_miniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE) {
                        if (_timerCountStatic >= 200) {
                            if (TIMER_DEBUGGING) {
                                DebugLog.log("***Get G2P Update for: " + _miniID);
                            }
                            if (MainActivity.instance.machinesManager.getConnectedMachineById(_miniID) == null) {
                                stopTimerInterval();
                            }
                        }
                    }
                } else {
                    stopTimerInterval();
                }
            }
        }

    }

    /**
     * Called from various areas to either reset the G2P App functionality or to stop sending
     * commands.
     *
     * @param isError show a "not responding" toast if true
     */
    public static void bailOnG2PCommand(boolean isError) {
        // With _miniID 0 no Mini state is reset; it still toasts and stops.
        if (_miniID != 0 && MainActivity.instance.machinesManager.getConnectedMachineById(_miniID) != null) {
            MainActivity.instance.machinesManager.getConnectedMachineById(_miniID).M_IN_THROW_ERROR_COUNT = 0;
            MainActivity.instance.machinesManager.getConnectedMachineById(_miniID).M_IN_GO_TO_POSITION_WAS_CALLED = false;
        }
        if(isError) {
            MainActivity.instance.mGlobals.toast("Error. Mini "+ _miniID + " is not responding.");
        }
        // Stopping clears _miniID, so the ID is reset after the toast has used it.
        stopTimerInterval();
    }

}
