/*
 * Drives the screen that lists two groups of Minis: the ones the gateway reaches by calling, and
 * the ones found on a discovery pass that can be adopted. All state lives in static fields, so the
 * static methods can be used from timers, dialogs and other screens, but they need setupUIElements
 * to have bound the views first. Calling and discovery are switched by sending numbered BLE
 * packets through mGlobals, starting IntervalRunner timers and setting APP_STATE, where 5 marks
 * discovery. Rows are built by addMiniToMachinesList from the machinesManager lists and removed by
 * the wipe and remove methods. A setup wizard chains wizardSetupMinis, wizard_searchDiscoveryPAN
 * and the adopt and search-again dialogs, using fromDiscoveryWizard to tell its first pass from
 * its second.
 */
package com.telrilin.cqmini.Fragments.machine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.IntervalRunner;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.custom_game.ui.util.AlertDialogUtil;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.utils.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class MachinesFragment extends Hilt_MachinesFragment {
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private static final boolean MACHINES_DEBUGGING = false;
    /**
     * Public and mutable, so other code can switch the wizard log lines in this class on or off at
     * run time.
     */
    public static boolean WIZARD_DEBUGGING = true;


    private MachinesFragmentInterface interfaceImplementor;

    private static ScrollView machines_scroll_view, discovered_machines_scroll_view;
    private static LinearLayout machines_scroll_view_container, called_machines_title_container, discovered_machines_title_container, discovered_machines_scroll_view_container;
    public static ImageView calling_refresh_icon, discovering_refresh_icon;
    private static RelativeLayout calling_none_found_container, discovering_none_found_container;

    /**
     * Set by wizardSetupMinis from the connected count. It picks which discovery dialog text is
     * shown and whether local Minis are set up when discovery finds nothing.
     */
    public static boolean wizardFoundOurMinis = false;

    private static boolean fromWizard = false;
    /**
     * False on the wizard's first pass, where local Minis are checked. wizard_searchDiscoveryPAN
     * sets it true, so the next wizardSetupMinis call reports discovery results.
     */
    private static boolean fromDiscoveryWizard = false;

    /**
     * Shared by both refresh icons. It is built in setupUIElements, so the start methods need that
     * to have run.
     */
    private static RotateAnimation rotateAnim;

    /**
     * Each field holds the latest runner of its kind. A new start replaces the reference, and
     * cleanup drops all four.
     */
    public static IntervalRunner callingIntervalRunner,
            disownIntervalRunner, adoptIntervalRunner, wizardSetupIntervalRunner;

    private static Timer wizardTimerStatic;
    private final static int wizardCountStatic = 0;
    private static final boolean wizardTimerRunning = false;
    private static final int wizardCountMax = 7;

    private MainActivity mainActivity;

    /**
     * Set by the adopt and disown click listeners, then read by removeMiniFromDiscoveredList and
     * removeMiniFromCalledList. A newer click overwrites them, so only the latest pending row of
     * each kind can be removed.
     */
    private static ViewGroup adopt_viewParent, disown_viewParent;
    private static View adopt_view, disown_view;
    /**
     * Set in onActivityCreated. requestNameChange uses it, so a rename needs the fragment to have
     * been created first.
     */
    private static MachineViewModel viewModel = null;
    /**
     * Connected count at the time rows were last added. checkForNewMinis builds rows only when the
     * manager's count differs from this.
     */
    private static int connectedMachinesCount = 0;

    private static FieldSetupRepository fieldSetupRepository = null;

    /**
     * Interface for passing data out of this fragment
     */
    public interface MachinesFragmentInterface {
        /**
         * Receives data sent from the MachinesFragment
         *
         * @param _from_name name of communication service
         * @param data       any type of data
         */
        void fromMachinesFragment(String _from_name, byte[] data);
    }

    /**
     * Clears the discovered list in every case. The rest runs only while the gateway is connected:
     * the called list is brightened and a calling timer starts with its immediate flag false.
     */
    public static void callingMachinesRequest() {
        wipeAllDiscoveredMinis();

        if (MainActivity.instance.mGateway.isConnected) {
            opacitySwap(false);
            beginCallingTimer(false);
            if (MainActivity.instance.mGlobals.isUsingSetupWizard)
                MainActivity.instance.mGlobals.showLoadingSpinnerDialogForever(6);
        }
    }

    /**
     * Any earlier runner in callingIntervalRunner is replaced. stopCallingMachines only acts while
     * this field is non-null.
     */
    private static void beginCallingTimer(boolean _callForMinisImmediately) {
        callingIntervalRunner = new IntervalRunner(0, Constants.INTERVAL_CALLING, _callForMinisImmediately);
    }

    /***
     * checkForNewMinis updates the Mini listings on the machines screen.
     * In discovery mode, it adds a GUI element for each discovered Mini;
     * otherwise, when the number of connected Minis has changed, it adds a
     * GUI element for each connected Mini that does not have one yet.
     */

    public static void checkForNewMinis() {
        // In discovery every discovered Mini gets a row unless getHasGUIBar says it has one
        // already. The connected-count check below is not used here.
        if (MainActivity.instance.mGlobals.APP_STATE == 5) {
            for (Mini currMini : MainActivity.instance.machinesManager.getDiscoveredMachines()) {
                if (!currMini.getHasGUIBar())
                    addMiniToMachinesList(currMini.getID());
            }
        } else {
            if (MainActivity.instance.machinesManager.hasConnectedMachines()) {
                // check to see if the connectedMachinesCount does not match the updated connected minis
                if (MainActivity.instance.machinesManager.getConnectedMachinesCount() != connectedMachinesCount) {
                    // set connectedMachinesCount to the updated minis
                    connectedMachinesCount = MainActivity.instance.machinesManager.getConnectedMachinesCount();

                    // for each Mini connected, add a view for the GUI
                    List<Mini> connected_minis = new ArrayList<>(MainActivity.instance.machinesManager.getConnectedMachines());

                    // The loop walks the copied list, so changes to the manager's own collection
                    // while rows are added do not affect it.
                    Iterator<Mini> nextGenerateMini = connected_minis.iterator();
                    while (nextGenerateMini.hasNext()) {
                        Mini currMini = nextGenerateMini.next();
                        if (!currMini.getHasGUIBar()) {

                            addMiniToMachinesList(currMini.getID());

                            if (MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag) {
                                MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG = true;
                                // Only the first Mini found while the ID is still 0 is recorded.
                                // Later Minis set the found flag but keep the first ID.
                                if (MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID == 0) {
                                    DebugLog.loge("Fast Find!");
                                    MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID = currMini.getID();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static void startRotatingCallRefresh() {
        calling_refresh_icon.startAnimation(rotateAnim);
    }

    public static void stopRotatingCallRefresh() {
        calling_refresh_icon.clearAnimation();
    }

    private static void startRotatingDiscoveryRefresh() {
        discovering_refresh_icon.startAnimation(rotateAnim);
    }

    public static void stopRotatingDiscoveryRefresh() {
        discovering_refresh_icon.clearAnimation();
    }

    public static void synchronizeMyMinis() {
        // Gives 5000 ms per connected Mini. For example, 3 connected gives a 15000 ms spinner.
        int timeToSync = MainActivity.instance.machinesManager.getConnectedMachinesCount() * 5000;
        MainActivity.instance.mGlobals.showLoadingSpinnerDialogForTime(timeToSync, 5);
    }

    /**
     * enteringCalling picks the branch: true also dims the discovered list and starts calling with
     * the immediate flag. false starts calling without it and leaves the opacity alone. Both start
     * only when startCalling is set. Passing (false, true) only leaves discovery and starts
     * nothing.
     */
    public static void enterCallingMode(boolean startCalling, boolean enteringCalling) {
        // Inside the wizard the icons are not animated and calling is not stopped here, since the
        // wizard shows a spinner dialog instead.
        if (!MainActivity.instance.mGlobals.isUsingSetupWizard) {
            stopRotatingDiscoveryRefresh();
            stopRotatingCallRefresh();
            DebugLog.loge("1");
            stopCallingMachines();
        }

        // The end-discovery packet is sent on every call, even when discovery was not running.
        endDiscovery();

        if (enteringCalling) {
            opacitySwap(false);
            if (startCalling) {
                if (!MainActivity.instance.mGlobals.isUsingSetupWizard) {
                    stopRotatingDiscoveryRefresh();
                    startRotatingCallRefresh();
                } else {
                    MainActivity.instance.mGlobals.showLoadingSpinnerDialogForever(6);
                }
                beginCallingTimer(true);
            }
        } else {
            if (startCalling) {
                stopRotatingDiscoveryRefresh();
                startRotatingCallRefresh();
                beginCallingTimer(false);
            }
        }

        // Leaves discovery state 5 either way: 4 while the gateway is connected, otherwise 2.
        if (MainActivity.instance.mGateway.isConnected)
            MainActivity.instance.mGlobals.APP_STATE = 4;
        else
            MainActivity.instance.mGlobals.APP_STATE = 2;
    }

    /**
     * Drops the references to all four runners and sends the end-discovery packet.
     */
    public static void cleanup() {
        callingIntervalRunner = null;
        disownIntervalRunner = null;
        adoptIntervalRunner = null;
        wizardSetupIntervalRunner = null;
        endDiscovery();
    }

    /**
     * wizardDiscoverStart true keeps calling running, so the wizard can call and discover
     * together. enteringDiscovery false restarts the calling timer and leaves APP_STATE unchanged.
     */
    private static void enterDiscoveryMode(boolean enteringDiscovery, boolean wizardDiscoverStart) {

        if (MainActivity.instance.mGlobals.isUsingSetupWizard)
            MainActivity.instance.mGlobals.showLoadingSpinnerDialogForever(7);
        else {
            stopRotatingDiscoveryRefresh();
            stopRotatingCallRefresh();
            startRotatingDiscoveryRefresh();
        }

        if (!wizardDiscoverStart)
            stopCallingMachines();

        if (enteringDiscovery) {
            // The discovery packet is sent before APP_STATE becomes 5. From that point rows built
            // by addMiniToMachinesList go to the discovered list.
            beginDiscovery();
            MainActivity.instance.mGlobals.APP_STATE = 5;
            beginCallingTimer(true);
            opacitySwap(true);
        } else {
            beginCallingTimer(false);
        }
    }

    /**
     * Calls IntervalRunner's static stopTimerInterval, with only callingIntervalRunner being set
     * as the guard.
     */
    public static void stopCallingMachines() {
        if (null != callingIntervalRunner) {
            IntervalRunner.stopTimerInterval();
        }
    }

    /**
     * Second pass (fromDiscoveryWizard true): reports discovery results through dialog 4 (adopt)
     * or, if nothing was found, sets up local Minis or offers dialog 3 (search again). First pass:
     * records whether any Minis are connected, then either sets them up directly on a fast-wizard
     * hit or moves on to discovery.
     */
    public static void wizardSetupMinis() {
        if (fromDiscoveryWizard) {
            if (MainActivity.instance.machinesManager.hasDiscoveredMachines()) {
                StringBuilder nextSetpDescription = new StringBuilder();

                if (wizardFoundOurMinis) {
                    nextSetpDescription.append("We found the following Minis on your network:\n\n");
                    nextSetpDescription.append(MachinesFragment.buildMiniNamesList(true));
                    nextSetpDescription.append("\n\nWe also found the following Minis on the discovery network:\n\n");
                    nextSetpDescription.append(MachinesFragment.buildMiniNamesList(false));
                    nextSetpDescription.append("\n\nWould you like to adopt all the discovered Minis so that you can control them? You will only be able to control the Minis in your network.");
                } else {
                    nextSetpDescription.append("We did not find any Minis on your network, but we did find the following Minis on the discovery network:\n\n");
                    nextSetpDescription.append(MachinesFragment.buildMiniNamesList(false));
                    nextSetpDescription.append("\n\nWould you like to adopt all the discovered Minis so that you can control them? Be aware that if you select no, you will not be able to control any Minis at this time.");
                }

                MainActivity.instance.mGlobals.dialog_question(
                        "Minis Discovered!",
                        nextSetpDescription.toString(),
                        "Yes",
                        "No",
                        4
                );

            } else {
                if (WIZARD_DEBUGGING) DebugLog.loge("No Minis Found on the discovery PAN" );

                if(wizardFoundOurMinis){
                    wizardSetupAllLocalMinis();
                }else {
                    // Discovery is ended before asking to search again, so the dialog is not shown
                    // while discovery is still running.
                    enterCallingMode(false, true);
                    MainActivity.instance.mGlobals.dialog_question(
                            "No Minis Found",
                            "We were unable to locate any Minis. Please make sure your Minis are powered on, and the LED is pulsating blue or blue and white.\n\nWould you like us to search again?",
                            "Yes",
                            "No",
                            3
                    );
                }
            }
        } else {
            // No connected Minis means wizardFoundOurMinis is false, so the second pass shows the
            // nothing-on-your-network text.
            if (MainActivity.instance.machinesManager.getConnectedMachinesCount() < 1) {
                wizardFoundOurMinis = false;
                wizard_searchDiscoveryPAN();
            } else {
                wizardFoundOurMinis = true;
                if (MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag) {
                    // In fast mode a Mini already seen by checkForNewMinis skips discovery
                    // completely.
                    if (MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG) {
                        wizardSetupAllLocalMinis();
                    } else {
                        wizard_searchDiscoveryPAN();
                    }
                } else {
                    // else, keep going as normal
                    wizard_searchDiscoveryPAN();
                }
            }
        }
    }

    /**
     * For example, connected Minis A and B give "A, B", while discovered Minis A and B give "A, B
     * " with a trailing space. Separators come from comparing a running counter with the manager's
     * count, so an empty list gives "".
     */
    public static String buildMiniNamesList(boolean localMinis) {
        StringBuilder namesList = new StringBuilder();
        int numMinisCounter = 0;

        if (localMinis) {

            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                namesList.append(mini.getName());

                numMinisCounter++;

                if (numMinisCounter < MainActivity.instance.machinesManager.getConnectedMachinesCount())
                    namesList.append(", ");
            }

        } else {

            for (Mini mini : MainActivity.instance.machinesManager.getDiscoveredMachines()) {
                namesList.append(mini.getName());

                numMinisCounter++;

                if (numMinisCounter < MainActivity.instance.machinesManager.getDiscoveredMachinesCount())
                    namesList.append(", ");
                else
                    namesList.append(" ");
            }
        }

        return namesList.toString();
    }

    public static void wizard_searchDiscoveryPAN() {
        if (wizardFoundOurMinis) {
            if (WIZARD_DEBUGGING)
                DebugLog.loge("Found Minis in our network, begin discovering Minis too");
        } else {
            if (WIZARD_DEBUGGING) DebugLog.loge("No Minis in our network, begin discovering Minis");
        }
        // Both flags are set before discovery starts, so the next wizardSetupMinis call takes the
        // discovery-results branch.
        fromWizard = true;
        fromDiscoveryWizard = true;
        enterDiscoveryMode(true, true);
    }

    /**
     * restart turns the wizard back on and clears fromDiscoveryWizard, so the new search starts
     * again at the local check through callingMachinesRequest. Otherwise the spinner is hidden and
     * the wizard ends.
     */
    public static void wizardDiscoverMinis(boolean restart) {
        if (restart) {
            MainActivity.instance.mGlobals.hideLoadingSpinnerDialog();
            MainActivity.instance.mGlobals.isUsingSetupWizard = true;

            fromDiscoveryWizard = false;
            wipeAllMyMinis();
            callingMachinesRequest();
        } else {
            MainActivity.instance.mGlobals.hideLoadingSpinnerDialog();
            wizard_exit();
        }
    }

    public static void wizardAdoptMinis(boolean adopt) {
        if (adopt) {
            if (WIZARD_DEBUGGING) DebugLog.loge("Adopt all Discovered Minis");
            // Adopts using ID 254, the same target the discovery and call packets use, in place of
            // one Mini's ID.
            runAdoptionProcedures(254);
        } else {
            wizardSetupAllLocalMinis();
        }
    }

    public static void wizardSetupAllLocalMinis() {
        if (WIZARD_DEBUGGING) DebugLog.loge("wizardSetupAllLocalMinis()");
        // Starts a wizard-interval runner with ID 0 and the immediate flag false.
        wizardSetupIntervalRunner = new IntervalRunner(0, Constants.INTERVAL_WIZARD, false);
    }

    /**
     * Clears the wizard flags only. Timers, dialogs and APP_STATE are left as they are.
     */
    public static void wizard_exit() {
        fromWizard = false;
        MainActivity.instance.mGlobals.isUsingSetupWizard = false;
        fromDiscoveryWizard = false;
    }

    /**
     * In discovery a refresh only leaves discovery, without calling. Otherwise the called list and
     * manager entries are wiped and calling starts again.
     */
    private static void onRefreshClicked() {
        if (MainActivity.instance.mGlobals.APP_STATE == 5) {
            enterCallingMode(false, true);
        } else {
            wipeAllMyMinis();
            callingMachinesRequest();
        }
    }

    private static void refreshListeners() {
        called_machines_title_container.setOnClickListener(v -> onRefreshClicked());

        discovered_machines_title_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true only when not already in discovery. A click during discovery goes
                // the enteringDiscovery false way and just restarts the calling timer.
                enterDiscoveryMode((MainActivity.instance.mGlobals.APP_STATE != 5), false);
            }
        });
    }

    /**
     * Captures the name shown when the row was built. The dialog starts with that text even if the
     * Mini was renamed since.
     */
    private static void setCalledMachineLongClickListener(LinearLayout _miniContainer, int miniID, String miniName) {
        _miniContainer.setOnLongClickListener(v -> {
            openEditMinisNameDialog(miniName, miniID);
            // Returning true consumes the long press, so the row's click does not also fire.
            return true;
        });
    }

    private static void openEditMinisNameDialog(String miniName, int miniID) {
        AlertDialogUtil.INSTANCE.showAlertDialogMiniName(MainActivity.instance, miniName, text -> {
            // The rename is sent only if the gateway is connected and the Mini is still connected,
            // so a dialog left open after a disconnect changes nothing.
            if (MainActivity.instance.mGateway.isConnected
                    && MainActivity.instance.machinesManager.hasConnectedMachineById(miniID)) {
                DebugLog.loge("New Name Request!");
                requestNameChange(miniName, text, miniID);
            } else {
                DebugLog.loge("Not connected, Return Text Back to Normal");
            }

            // The callback must return a value, so null is returned.
            return null;
        });
    }

    private static void requestNameChange(String oldName, String newName, int miniID) {
        String enteredText = newName;

        /**
         * Some quick and dirty filtering
         */
        enteredText = enteredText.trim();

        // Truncation comes before the removal of the ~ } { * characters, so a name can end up
        // shorter than 12. For example, " {Super}Mini*~Machine" trims, then cuts to
        // "{Super}Mini*", then becomes "SuperMini".
        if (enteredText.length() > 12) {
            enteredText = enteredText.substring(0, 12);
        }

        enteredText = enteredText.replace("~", "");
        enteredText = enteredText.replace("}", "");
        enteredText = enteredText.replace("{", "");
        enteredText = enteredText.replace("*", "");

        if (enteredText.isEmpty()) {
            Toast.makeText(MainActivity.instance, R.string.incorrect_mini_name, Toast.LENGTH_SHORT).show();
            return;
        }

        // An unchanged name sends nothing and only refreshes the list.
        if (enteredText.equals(MainActivity.instance.machinesManager.getConnectedMachineById(miniID).getName())) {
            onRefreshClicked();
            return;
        }

        MainActivity.instance.FRAGMENT_MINI.setMiniRequestName(enteredText);
        MainActivity.instance.FRAGMENT_MINI.set_MINI_ID(miniID);

        // Clears every target, then targets only this Mini before the packet goes out.
        MainActivity.instance.machinesManager.unTargetAllMinis();
        MainActivity.instance.machinesManager.changeTargetStatus(miniID);
        // Must come before setName: the repository gets the Mini's old name to find the slot to
        // rename.
        fieldSetupRepository.updateSlotName(MainActivity.instance.machinesManager.getConnectedMachineById(miniID).getName(), enteredText);
        viewModel.updateSlotName(enteredText, miniID);
        MainActivity.instance.machinesManager.getConnectedMachineById(miniID).setName(enteredText);
        MainActivity.instance.machinesManager.updateMachineNameOnBottomList(enteredText, miniID);
        MainActivity.instance.mGlobals.toast("New Name: " + enteredText);
        // Packet 181 goes to this Mini after the name is stored locally. The refresh then rebuilds
        // the rows so they show the new name.
        MainActivity.instance.mGlobals.sendNewBLEPacket(181, miniID, false, true);
        onRefreshClicked();
    }

    private static void setCalledMachineClickListener(LinearLayout _miniListContainer, final int miniID) {

        _miniListContainer.setOnClickListener(new View.OnClickListener() {
            final int thisMiniID = miniID;

            @Override
            public void onClick(View v) {
                // During discovery a tap on a called row only leaves discovery. It does not open
                // settings.
                if (MainActivity.instance.mGlobals.APP_STATE == 5) {
                    enterCallingMode(false, true);
                } else {

                    // The Mini ID is set and only this Mini is targeted before the settings screen
                    // opens.
                    MainActivity.instance.FRAGMENT_MINI.set_MINI_ID(thisMiniID);
                    MainActivity.instance.machinesManager.unTargetAllMinis();
                    MainActivity.instance.machinesManager.changeTargetStatus(thisMiniID);

                    MainActivity.instance.mGlobals.goToFragment(R.id.settings_mini, 5);
                }
            }
        });
    }

    private static void setAdoptButtonListener(ImageButton btn, int miniID) {
        btn.setOnClickListener(new View.OnClickListener() {
            final int thisMiniID = miniID;

            @Override
            public void onClick(View v) {
                // Calling and the discovery spin stop before the dialog. Cancel does not restart
                // them.
                stopRotatingDiscoveryRefresh();
                stopCallingMachines();

                if (MainActivity.instance.mGlobals.APP_STATE == 5) {
                    // Two parents up from the button is the Mini's row built in
                    // addMiniToMachinesList, and three up is the discovered list holding it. Both
                    // are saved for removeMiniFromDiscoveredList.
                    adopt_viewParent = (ViewGroup) v.getParent().getParent().getParent();
                    adopt_view = (ViewGroup) v.getParent().getParent();

                    new AlertDialog.Builder(MainActivity.instance)
                            .setTitle("Adopt Mini: " + MainActivity.instance.machinesManager.getDiscoveredMachineById(thisMiniID).getName() + " (" + thisMiniID + ")")
                            .setMessage("Would you like to bring this Mini into your gateways network?")
                            .setPositiveButton(
                                    R.string.feedback_yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            MachinesFragment.runAdoptionProcedures(thisMiniID);
                                        }
                                    })
                            .setCancelable(false)
                            .setNegativeButton(R.string.feedback_cancel, null).show();
                } else {
                    // Outside discovery the adopt button just starts discovery.
                    enterDiscoveryMode(true, false);
                }
            }
        });
    }

    private static void setDeleteButtonListener(ImageButton btn, int miniID) {
        btn.setOnClickListener(new View.OnClickListener() {
            final int thisMiniID = miniID;

            @Override
            public void onClick(View v) {

                // During discovery the delete button only leaves discovery, like a row tap.
                if (MainActivity.instance.mGlobals.APP_STATE == 5) {
                    enterCallingMode(false, true);
                } else {
                    stopRotatingCallRefresh();
                    stopCallingMachines();

                    // Saves the row and its list container the same way the adopt listener does,
                    // for removeMiniFromCalledList.
                    disown_viewParent = (ViewGroup) v.getParent().getParent().getParent();
                    disown_view = (View) v.getParent().getParent();

                    new AlertDialog.Builder(MainActivity.instance)
                            .setTitle("Disown Mini: " + MainActivity.instance.machinesManager.getConnectedMachineById(thisMiniID).getName() + " (" + thisMiniID + ")")
                            .setMessage("Are you sure you want to disown this Mini?")
                            .setCancelable(false)
                            .setPositiveButton(
                                    R.string.feedback_yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            MachinesFragment.runDisownProcedures(thisMiniID);
                                        }
                                    }
                            )
                            .setNegativeButton(R.string.feedback_cancel, null).show();
                }

            }
        });
    }

    private static void runDisownProcedures(int miniID) {
        // The runner gets the Mini ID and the disowning interval, with the immediate flag false.
        disownIntervalRunner = new IntervalRunner(miniID, Constants.INTERVAL_DISOWNING, false);
    }

    public static void removeMiniFromCalledList() {
        // Removes the row saved by the last delete click. When the list is left empty, the
        // none-found panel is shown instead.
        disown_viewParent.removeView(disown_view);

        if (machines_scroll_view_container.getChildCount() <= 0) {
            showCallingMinisList(false);
        }
    }

    private static void runAdoptionProcedures(int miniID) {

        DebugLog.log("runAdoptionProcedures on Mini ID: " + miniID);

        // Called with one Mini's ID from the adopt dialog, or with 254 from the wizard.
        adoptIntervalRunner = new IntervalRunner(miniID, Constants.INTERVAL_ADOPTING, false);
    }

    public static void removeMiniFromDiscoveredList() {
        adopt_viewParent.removeView(adopt_view);

        if (discovered_machines_scroll_view_container.getChildCount() <= 0) {
            showDiscoveringMinisList(false);
        }
    }

    /**
     * Wipe all our Minis from our Orders List
     */
    public static void wipeAllMyMinis() {
        connectedMachinesCount = 0; // none listed: minis connecting later are listed anew
        // Does nothing unless the order RecyclerView and the called-list container both exist.
        // Then the manager's connected list is also left as it is, though the count above is
        // already 0.
        if (null != MainActivity.instance.findViewById(R.id.rv_machine_order) && null != machines_scroll_view_container) {
            MainActivity.instance.machinesManager.removeAllConnectedMachines();

            // The order RecyclerView's child views are removed as well as the called rows, so
            // neither shows Minis that are gone.
            if (((RecyclerView) MainActivity.instance.findViewById(R.id.rv_machine_order)).getChildCount() > 0) {
                ((RecyclerView) MainActivity.instance.findViewById(R.id.rv_machine_order)).removeAllViews();
            }

            if (machines_scroll_view_container.getChildCount() > 0) {
                machines_scroll_view_container.removeAllViews();
            }

            showCallingMinisList(false);
        }
    }

    public static void wipeAllDiscoveredMinis() {

        // Acts only once the views are bound, so calling before setupUIElements leaves the
        // manager's discovered list in place.
        if (null != discovered_machines_scroll_view_container) {
            MainActivity.instance.machinesManager.removeAllDiscoveredMachines();

            if (discovered_machines_scroll_view_container.getChildCount() > 0) {
                discovered_machines_scroll_view_container.removeAllViews();
            }
            showDiscoveringMinisList(false);
        }
    }

    /**
     * The width goes to mGlobals.buildTitleContainerH1 together with the text.
     */
    private static void addViewToMinisContainer(LinearLayout _miniListingContainer, Float _width, String _txt) {
        _miniListingContainer.addView(MainActivity.instance.mGlobals.buildTitleContainerH1(_width, _txt));
    }

    /**
     * Add a Mini to the Found Minis List
     */
    public static void addMiniToMachinesList(int macID) {

        // APP_STATE picks the list to reveal and later the list the row joins, so a state change
        // between calls decides where a Mini appears.
        if (MainActivity.instance.mGlobals.APP_STATE != 5) {
            showCallingMinisList(true);
        } else {
            showDiscoveringMinisList(true);
        }

        LinearLayout miniListingContainer = MainActivity.instance.mGlobals.buildListingContainer();   // (this is a container for each Mini that holds the listing details)

        // Row widths are 2 spacing, 30 name, 10 label, 15 ID, 10 icon, 15 firmware, 8 spacing and
        // 10 button, which add up to 100.
        miniListingContainer.addView(MainActivity.instance.mGlobals.buildTextContainer(2f, ""));     // empty, spacing

        // BEGIN: =========================================
        Mini mini = null;
        if (MainActivity.instance.mGlobals.APP_STATE != 5) {
            // Outside discovery the connected entry is used and the discovered one is the
            // fallback. A Mini in neither list gives a row with empty name and ID and firmware
            // "v1.1.1".
            if (MainActivity.instance.machinesManager.getConnectedMachineById(macID) == null) mini = MainActivity.instance.machinesManager.getDiscoveredMachineById(macID);
            else mini = MainActivity.instance.machinesManager.getConnectedMachineById(macID);
        } else {
            mini = MainActivity.instance.machinesManager.getDiscoveredMachineById(macID);
        }

        String _mac_name = (null != mini ? mini.getName() : "");
        addViewToMinisContainer(miniListingContainer, 30f, _mac_name);    // name

        addViewToMinisContainer(miniListingContainer, 10f, "ID:");  //  (ID:)

        String _mac_id = (null != mini ? Integer.toString(mini.getID()) : "");
        addViewToMinisContainer(miniListingContainer, 15f, _mac_id);       // id

        miniListingContainer.addView(MainActivity.instance.mGlobals.buildIconContainer(10f, R.drawable.ic_cpu));       //  (cpu icon)

        String _mac_fv = (null != mini ? mini.getFirmware() : "v1.1.1");
        addViewToMinisContainer(miniListingContainer, 15f, _mac_fv);    // Firmware

        miniListingContainer.addView(MainActivity.instance.mGlobals.buildTextContainer(8f, ""));     // empty, spacing

        // END: ===========================================

        if (MainActivity.instance.mGlobals.APP_STATE == 5) {
            // Discovered rows get only an adopt button. Called rows below get disown, tap and
            // long-press handlers.
            setAdoptButtonListener(buildMiniAdoptBtn(miniListingContainer), macID);
            discovered_machines_scroll_view_container.addView(miniListingContainer);
        } else {
            setDeleteButtonListener(buildMiniDisownBtn(miniListingContainer), macID);
            setCalledMachineClickListener(miniListingContainer, macID);
            setCalledMachineLongClickListener(miniListingContainer, macID, _mac_name);
            machines_scroll_view_container.addView(miniListingContainer);    // Add the Mini's listing to our Machines List
        }

        // Marking the Mini stops checkForNewMinis from adding a second row for it. A row built
        // with no Mini marks nothing.
        if (null != mini)
            mini.setHasGUIBar(true);
    }

    private static ImageButton buildMiniDisownBtn(LinearLayout _parent_container) {
        RelativeLayout delBtnContainer = MainActivity.instance.mGlobals.buildDeleteButtonContainer(10f);
        ImageButton delBtn = MainActivity.instance.mGlobals.buildDeleteButtonButton(delBtnContainer);
        _parent_container.addView(delBtnContainer);

        return delBtn;
    }

    private static ImageButton buildMiniAdoptBtn(LinearLayout _parent_container) {
        // Uses the delete container builder, so adopt and disown buttons take the same 10 width.
        RelativeLayout adoptBtnContainer = MainActivity.instance.mGlobals.buildDeleteButtonContainer(10f);
        ImageButton adoptBtn = MainActivity.instance.mGlobals.buildAdoptButtonButton(adoptBtnContainer);
        _parent_container.addView(adoptBtnContainer);
        return adoptBtn;
    }


    public static void opacitySwap(boolean goToDiscoveryMode) {
        final boolean _goToDiscoveryMode = goToDiscoveryMode;
        // View changes must run on the UI thread, so this works when called from timer or packet
        // code too.
        MainActivity.instance.runOnUiThread(new Runnable() {
            public void run() {
                if (_goToDiscoveryMode) {
                    machines_scroll_view_container.setAlpha(0.3f);
                    called_machines_title_container.setAlpha(0.3f);
                    discovered_machines_scroll_view_container.setAlpha(1f);
                    discovered_machines_title_container.setAlpha(1f);
                } else {
                    machines_scroll_view_container.setAlpha(1f);
                    called_machines_title_container.setAlpha(1f);
                    discovered_machines_scroll_view_container.setAlpha(0.3f);
                    discovered_machines_title_container.setAlpha(0.3f);
                }
            }
        });
    }

    /**
     * The list and the none-found panel are shown in turn, so one of the two is visible at any
     * time.
     */
    private static void showCallingMinisList(boolean show) {
        if (show) {
            machines_scroll_view.setVisibility(View.VISIBLE);
            calling_none_found_container.setVisibility(View.GONE);
        } else {
            machines_scroll_view.setVisibility(View.GONE);
            calling_none_found_container.setVisibility(View.VISIBLE);
        }
    }

    private static void showDiscoveringMinisList(boolean show) {
        if (show) {
            discovered_machines_scroll_view.setVisibility(View.VISIBLE);
            discovering_none_found_container.setVisibility(View.GONE);
        } else {
            discovered_machines_scroll_view.setVisibility(View.GONE);
            discovering_none_found_container.setVisibility(View.VISIBLE);
        }
    }

    // Sends the disown command for the given Mini
    public static void disownConnectedMini(int miniID) {
        // Packet 38 goes to the given Mini, with both flags true.
        MainActivity.instance.mGlobals.sendNewBLEPacket(38, miniID, true, true);

    }

    // Sends the adopt command for the given Mini
    public static void adoptDiscoveredMini(int miniID) {
        DebugLog.loge("adoptDiscoveredMini on Mini ID: " + miniID);

        // Packet 36 goes to the given Mini, with both flags true.
        MainActivity.instance.mGlobals.sendNewBLEPacket(36, miniID, true, true);
    }

    public static void beginDiscovery() {
        // Discovery start, end and call packets all target 254 instead of one Mini ID.
        MainActivity.instance.mGlobals.sendNewBLEPacket(32, 254, true, true);
    }

    public static void endDiscovery() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(33, 254, true, true);
    }

    public static void callForMinis() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(35, 254, true, true);
    }


    /**
     * Stores the hosting activity as our MainActivity.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) activity;
    }

    /**
     * Inflates the machines layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_machines, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are bound and calling starts before viewModel and fieldSetupRepository are set. A
        // rename only needs them later, when it is applied.
        super.onActivityCreated(savedInstanceState);
        setupUIElements();
        viewModel = new ViewModelProvider(requireActivity()).get(MachineViewModel.class);
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(mainActivity);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Switches the BLE connection priority on each time the screen resumes.
        mainActivity.mGlobals.updateBLEConnectionPriority(true);
    }

    private void setupUIElements() {
        mainActivity.mGlobals.updateContainersUI();


        // Views are found through the activity. This works because by onActivityCreated the
        // inflated layout is part of the activity's hierarchy.
        machines_scroll_view = (ScrollView) mainActivity.findViewById(R.id.machines_scroll_view);
        discovered_machines_scroll_view = (ScrollView) mainActivity.findViewById(R.id.discovered_machines_scroll_view);

        machines_scroll_view_container = (LinearLayout) mainActivity.findViewById(R.id.machines_scroll_view_container);
        discovered_machines_scroll_view_container = (LinearLayout) mainActivity.findViewById(R.id.discovered_machines_scroll_view_container);

        called_machines_title_container = (LinearLayout) mainActivity.findViewById(R.id.called_machines_title_container);
        discovered_machines_title_container = (LinearLayout) mainActivity.findViewById(R.id.discovered_machines_title_container);

        calling_refresh_icon = (ImageView) mainActivity.findViewById(R.id.calling_refresh_icon);
        discovering_refresh_icon = (ImageView) mainActivity.findViewById(R.id.discovering_refresh_icon);

        calling_none_found_container = (RelativeLayout) mainActivity.findViewById(R.id.calling_none_found_container);
        discovering_none_found_container = (RelativeLayout) mainActivity.findViewById(R.id.discovering_none_found_container);

        mainActivity.mGlobals.setTextSize(R.id.my_machines_refresh_title, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.disc_machines_refresh_title, R.dimen.text_size_m);

        // Click listeners are set on the freshly found title views. Old static references from
        // earlier instances are replaced.
        refreshListeners();
        // 720 × 10 = 7200 degrees over 20000 ms is 20 turns, one every second, spinning around the
        // icon's center at a steady rate.
        rotateAnim = new RotateAnimation(0, 720f * 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(20000);
        rotateAnim.setInterpolator(new LinearInterpolator()); //Setup anim with desired properties

        // Outside the wizard the calling icon spins only while the gateway is connected. Inside
        // the wizard, the spinner dialog from callingMachinesRequest is used instead.
        if (!MainActivity.instance.mGlobals.isUsingSetupWizard && MainActivity.instance.mGateway.isConnected) {
            startRotatingCallRefresh();
        }

        mainActivity.mGlobals.CURRENT_PRESENTATION_MAPPED_AND_SAVED = false;

        // Wipes first so connectedMachinesCount is 0 and every connected Mini gets a row again.
        // Then callingMachinesRequest clears the discovered list and starts calling.
        wipeAllMyMinis();
        callingMachinesRequest();
    }
}
