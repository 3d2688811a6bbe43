package com.telrilin.cqmini.Fragments;

import static com.telrilin.cqmini.MainActivity.instance;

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

import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.IntervalRunner;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MachinesFragment extends Hilt_MachinesFragment {

    private MachinesFragmentInterface interfaceImplementor;
    private MainActivity mainActivity;

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private static final boolean MACHINES_DEBUGGING = false;
    public static boolean WIZARD_DEBUGGING = true;

    private static boolean fromWizard = false;
    private static boolean fromDiscoveryWizard = false;
    public static boolean wizardFoundOurMinis = false;
    private static int connectedMachinesCount = 0;

    private static final int wizardCountStatic = 0;
    private static final int wizardCountMax = 7;
    private static Timer wizardTimerStatic;
    private static final boolean wizardTimerRunning = false;

    private static RelativeLayout discovering_none_found_container, calling_none_found_container;
    private static ScrollView machines_scroll_view, discovered_machines_scroll_view;
    private static LinearLayout called_machines_title_container, discovered_machines_title_container;
    private static LinearLayout machines_scroll_view_container, discovered_machines_scroll_view_container;
    public static ImageView calling_refresh_icon, discovering_refresh_icon;
    private static RotateAnimation rotateAnim;
    private static ViewGroup adopt_viewParent, disown_viewParent;
    private static View adopt_view, disown_view;
    public static IntervalRunner wizardSetupIntervalRunner, adoptIntervalRunner, disownIntervalRunner, callingIntervalRunner;

    /**
     *
     * Wipes the discovered Minis and, if connected to the gateway, starts calling for Minis.
     *
     */
    public static void callingMachinesRequest() {

        // Discovered listings are cleared each time, even when the gateway is disconnected and no
        // call follows.
        wipeAllDiscoveredMinis();

        if (instance.mGateway.isConnected) {

            opacitySwap(false);
            beginCallingTimer(false); //True will wait - for discovery; otherwise false will run right away

            if(instance.mGlobals.isUsingSetupWizard) {

                instance.mGlobals.showLoadingSpinnerDialogForever(6);
            }
        }
    }

    /**
     *
     * Starts the calling interval runner.
     *
     */
    private static void beginCallingTimer(boolean waitFirst) {

        callingIntervalRunner = new IntervalRunner(0, 1, waitFirst);
    }

    /**
     *
     * Adds a listing for every Mini that doesn't have one yet.
     *
     */
    public static void checkForNewMinis() {

        // APP_STATE 5 is discovery mode, which uses the discovered collection and container. Every
        // other state uses the connected ones.
        if(instance.mGlobals.APP_STATE == 5){ //Discovery Mode

            for (Mini mini : instance.machinesManager.getDiscoveredMachines()) {

                // The GUI-bar flag stops a second listing being added for a Mini that already has
                // one. addMiniToMachinesList sets it after building the listing.
                if (!mini.getHasGUIBar()) {

                    addMiniToMachinesList(mini.getID());
                }
            }
        }else { //Not Discovery

            if (instance.machinesManager.hasConnectedMachines()) {

                // Listings are only rebuilt when the connected count changes. If one Mini is
                // swapped for another while the count stays the same, this branch is skipped and
                // the new Mini gets no listing.
                if (connectedMachinesCount != instance.machinesManager.getConnectedMachinesCount()) {

                    connectedMachinesCount = instance.machinesManager.getConnectedMachinesCount();

                    // Iterates over a copy, so adding listings here cannot disturb the manager's
                    // own connected collection while the loop is running.
                    List<Mini> connectedMinis = new ArrayList<Mini>(instance.machinesManager.getConnectedMachines());

                    for (Mini mini : connectedMinis) {

                        if (!mini.getHasGUIBar()) {

                            addMiniToMachinesList(mini.getID());

                            if (instance.mGlobals.wizardFAST_WIZARDFlag) {

                                instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG = true;

                                // An ID of 0 means no Mini has been recorded yet. Only the first
                                // Mini found while the fast-wizard flag is set gets stored.
                                if (instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID == 0) {

                                    DebugLog.loge("Fast Find!");

                                    instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID = mini.getID(); //Only update on the first Mini.
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static void startRotatingCallRefresh(){

        //Start spinner animation for the called list button...
        calling_refresh_icon.startAnimation(rotateAnim);
    }

    /**
     *
     * Stops the spinner shown while we call for minis.
     *
     */
    public static void stopRotatingCallRefresh(){

        //End spinner animation for the called list button...
        calling_refresh_icon.clearAnimation();
    }

    private static void startRotatingDiscoveryRefresh(){

        //Start spinner animation for the discovered list button...
        discovering_refresh_icon.startAnimation(rotateAnim);
    }

    /**
     *
     * Stops the spinner shown while we Discover for minis.
     *
     */
    public static void stopRotatingDiscoveryRefresh() {

        //End spinner animation for the discovered list button...
        discovering_refresh_icon.clearAnimation();
    }

    public static void synchronizeMyMinis(){

        // Gives each connected Mini 5000 ms to sync. For example, 3 connected Minis show the
        // spinner for 15000 ms, and 0 Minis gives a time of 0.
        int timeToSync = (instance.machinesManager.getConnectedMachinesCount() * 5000);

        instance.mGlobals.showLoadingSpinnerDialogForTime(timeToSync, 5);
    }

    /**
     *
     * Ends discovery, optionally starts calling, and sets APP_STATE for calling mode.
     *
     */
    public static void enterCallingMode(boolean startCalling, boolean enteringCalling){

        if(!instance.mGlobals.isUsingSetupWizard) {

            stopRotatingDiscoveryRefresh();
            stopRotatingCallRefresh();

            DebugLog.loge("1");
            stopCallingMachines();
        }

        // Discovery is always ended, even if it was never started. The gateway command is sent
        // regardless.
        endDiscovery();

        if(enteringCalling){

            opacitySwap(false);

            if(startCalling){

                if(!instance.mGlobals.isUsingSetupWizard) {

                    stopRotatingDiscoveryRefresh();
                    startRotatingCallRefresh();
                }else{

                    //Wait for Minis to be called so we can show the spinny
                    instance.mGlobals.showLoadingSpinnerDialogForever(6);
                }

                // On entry to calling mode the runner waits first, which gives the end-discovery
                // command time to take effect before calling starts.
                beginCallingTimer(true); //True will wait - for discovery; otherwise false will run right away
            }
        }else{

            if(startCalling){

                stopRotatingDiscoveryRefresh();
                startRotatingCallRefresh();

                beginCallingTimer(false);//True will wait - for discovery; otherwise false will run right away
            }
        }

        // The state is set last and depends on the gateway connection. 4 means calling mode and 2
        // means not calling.
        if(instance.mGateway.isConnected) {

            instance.mGlobals.APP_STATE = 4; //Yes, Mini Calling Mode
        }else{

            instance.mGlobals.APP_STATE = 2; //No, Not in Calling Mode
        }
    }

    /**
     * Only drops the references. Any runner that is still active is not stopped here.
     */
    public static void cleanup(){

        callingIntervalRunner = null;
        disownIntervalRunner = null;
        adoptIntervalRunner = null;
        wizardSetupIntervalRunner = null;

        endDiscovery();
    }

    private static void enterDiscoveryMode(boolean enteringDiscovery, boolean wizardDiscoverStart){

        if(instance.mGlobals.isUsingSetupWizard) {

            instance.mGlobals.showLoadingSpinnerDialogForever(7);
        }else{

            stopRotatingDiscoveryRefresh();
            stopRotatingCallRefresh();

            startRotatingDiscoveryRefresh();
        }

        // A wizard-initiated discovery skips this stop, so any calling already in progress keeps
        // running.
        if(!wizardDiscoverStart) {

            stopCallingMachines();
        }

        // beginDiscovery is sent before APP_STATE becomes 5. Listings added by the waiting calling
        // timer will then land in the discovered list.
        if(enteringDiscovery){

            beginDiscovery();

            instance.mGlobals.APP_STATE = 5; //Yes, Discovery Mode

            beginCallingTimer(true); //True will wait - for discovery; otherwise false will run right away

            opacitySwap(true);
        }else{

            // Leaving discovery through this path starts calling right away. APP_STATE stays at 5
            // until enterCallingMode changes it.
            beginCallingTimer(false); //True will wait - for discovery; otherwise false will run right away
        }
    }

    public static void stopCallingMachines(){

        if(callingIntervalRunner != null){

            callingIntervalRunner.stopTimerInterval();
        }
    }

    /**
     *
     * Setup wizard step: checks our own network first, then the discovery network,
     * and asks the user how to continue.
     *
     */
    public static void wizardSetupMinis(){

        // The wizard runs in two passes. The first pass checks our own network and then calls
        // wizard_searchDiscoveryPAN, which sets fromDiscoveryWizard. The second pass shows the
        // discovery results.
        if(fromDiscoveryWizard){

            //No Minis Found
            if(!instance.machinesManager.hasDiscoveredMachines()){

                if(WIZARD_DEBUGGING) DebugLog.loge("No Minis Found on the discovery PAN");

                if(wizardFoundOurMinis){

                    wizardSetupAllLocalMinis();
                }else{

                    //Stop the animation
                    MachinesFragment.enterCallingMode(false, true);

                    instance.mGlobals.dialog_question("No Minis Found", "We were unable to locate any Minis. Please make sure your Minis are powered on, and the LED is pulsating blue or blue and white.\n\nWould you like us to search again?", "Yes", "No", 3);
                }
            }else{

                StringBuilder nextSetpDescription = new StringBuilder();

                //Found Minis
                if(wizardFoundOurMinis){

                    nextSetpDescription.append("We found the following Minis on your network:\n\n");
                    nextSetpDescription.append(buildMiniNamesList(true));
                    nextSetpDescription.append("\n\nWe also found the following Minis on the discovery network:\n\n");
                    nextSetpDescription.append(buildMiniNamesList(false));
                    nextSetpDescription.append("\n\nWould you like to adopt all the discovered Minis so that you can control them? You will only be able to control the Minis in your network.");
                }else{

                    nextSetpDescription.append("We did not find any Minis on your network, but we did find the following Minis on the discovery network:\n\n");
                    nextSetpDescription.append(buildMiniNamesList(false));
                    nextSetpDescription.append("\n\nWould you like to adopt all the discovered Minis so that you can control them? Be aware that if you select no, you will not be able to control any Minis at this time.");
                }

                instance.mGlobals.dialog_question("Minis Discovered!", nextSetpDescription.toString(), "Yes", "No", 4);
            }

        }else{

            if(instance.machinesManager.getConnectedMachinesCount() < 1){

                wizardFoundOurMinis = false;
                wizard_searchDiscoveryPAN();
            }else{

                wizardFoundOurMinis = true;

                // Discovery is skipped only when the fast wizard has already seen a Mini.
                // Otherwise the discovery network is searched even when our own Minis were found.
                if(instance.mGlobals.wizardFAST_WIZARDFlag && instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG){

                    wizardSetupAllLocalMinis();
                }else{

                    wizard_searchDiscoveryPAN();
                }
            }
        }
    }

    //localMinis: True = Local Minis; False = Discovered Minis
    public static String buildMiniNamesList(boolean localMinis){

        StringBuilder namesList = new StringBuilder();
        int numMinisCounter = 0;

        if(localMinis) {

            for (Mini mini : instance.machinesManager.getConnectedMachines()) {

                namesList.append(mini.getName());

                // The counter is pre-incremented so that no separator follows the last name. For
                // example, with 3 Minis the output is "A, B, C". This relies on the connected
                // count matching the number of Minis the loop iterates over.
                if(++numMinisCounter < instance.machinesManager.getConnectedMachinesCount()){

                    namesList.append(", ");
                }
            }
        }else{

            for (Mini mini : instance.machinesManager.getDiscoveredMachines()) {

                namesList.append(mini.getName());

                // Discovered names take the same comma rule, but the last name is followed by a
                // single space instead of nothing.
                if(++numMinisCounter < instance.machinesManager.getDiscoveredMachinesCount()){

                    namesList.append(", ");
                }else {

                    namesList.append(" ");
                }
            }
        }

        return namesList.toString();
    }

    public static void wizard_searchDiscoveryPAN(){

        if(wizardFoundOurMinis){

            if(WIZARD_DEBUGGING) DebugLog.loge("Found Minis in our network, begin discovering Minis too");
        }else{

            if(WIZARD_DEBUGGING) DebugLog.loge("No Minis in our network, begin discovering Minis");
        }

        //Correct startup/entry flag...
        fromWizard = true;
        fromDiscoveryWizard = true;

        enterDiscoveryMode(true, true);
    }

    public static void wizardDiscoverMinis(boolean restart){

        if(restart){

            instance.mGlobals.hideLoadingSpinnerDialog();
            // Turned back on because hideLoadingSpinnerDialog comes first and the restart has to
            // run as part of the wizard again.
            instance.mGlobals.isUsingSetupWizard = true; //Continue the Wizard experience
            fromDiscoveryWizard = false;

            //1. Wipe All Existing Local Minis
            wipeAllMyMinis();

            //2. Refresh listing of Minis found on our network (My Minis)
            callingMachinesRequest();

        }else{

            instance.mGlobals.hideLoadingSpinnerDialog();

            //Done. Exit wizard.
            wizard_exit();
        }
    }

    public static void wizardAdoptMinis(boolean adopt){

        if(adopt){

            if(WIZARD_DEBUGGING) DebugLog.loge("Adopt all Discovered Minis");

            //Adopt all Minis in the Discovered Minis list
            runAdoptionProcedures(254);
        }else{

            //Add them all on the next step to our own list
            wizardSetupAllLocalMinis();
        }
    }

    public static void wizardSetupAllLocalMinis(){

        if(WIZARD_DEBUGGING) DebugLog.loge("wizardSetupAllLocalMinis()");

        wizardSetupIntervalRunner = new IntervalRunner(0, 2, false);
    }

    public static void wizard_exit(){

        fromWizard = false;
        instance.mGlobals.isUsingSetupWizard = false;
        fromDiscoveryWizard = false;
    }

    /**
     *
     * Listeners
     *
     */

    private static void refreshListeners(){

        //Look for new minis (My Minis)
        called_machines_title_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In discovery mode, a tap only leaves discovery. A second tap is needed to wipe
                // the list and call again.
                if(instance.mGlobals.APP_STATE == 5){ //Discovery Mode

                    //Stop the animation
                    MachinesFragment.enterCallingMode(false, true);
                }else {

                    wipeAllMyMinis();
                    MachinesFragment.callingMachinesRequest();
                }
            }
        });

        //Look for new minis (Discovered Minis)
        discovered_machines_title_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Discovery On if Currently Off...
                enterDiscoveryMode((instance.mGlobals.APP_STATE != 5), false);
            }
        });
    }

    /**
     *
     * @param miniID
     * @param _miniListContainer
     *
     * Click listener for the listing itself, this will fire off the opening of a new fragment
     * showing the settings of a Mini.
     *
     */
    private static void setCalledMachineClickListener(LinearLayout _miniListContainer, final int miniID){

        _miniListContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Listings cannot be opened while discovery is running. The tap ends discovery
                // instead.
                if(instance.mGlobals.APP_STATE == 5){ //Discovery Mode

                    //Stop the animation
                    MachinesFragment.enterCallingMode(false, true);
                }else {

                    //Tell the Mini fragment which Mini to show
                    instance.FRAGMENT_MINI._MINI_ID = miniID;

                    //Untarget all Minis so that only one will have target status
                    instance.machinesManager.unTargetAllMinis();

                    //Turn on target status for the Mini we defined above because the status hasn't changed yet.
                    instance.machinesManager.changeTargetStatus(miniID);

                    //Open the Mini settings fragment
                    instance.mGlobals.goToFragment(R.id.settings_mini, 5);
                }
            }
        });
    }

    private static void setAdoptButtonListener(ImageButton btn, final int miniID){

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calling is halted before the dialog opens, so the list does not change while the
                // user is deciding.
                stopRotatingDiscoveryRefresh(); //Ensure we are no longer animated
                stopCallingMachines();

                if(instance.mGlobals.APP_STATE == 5){ //Discovery Mode

                    // Walks three levels up from the button to reach the list container, and two
                    // levels up to reach the listing itself. This depends on the nesting that
                    // buildMiniAdoptBtn and buildListingContainer create.
                    // removeMiniFromDiscoveredList later uses the saved pair.
                    adopt_viewParent = (ViewGroup) v.getParent()
                            .getParent()
                            .getParent();

                    adopt_view = (ViewGroup) v.getParent()
                            .getParent();

                    /**
                     *
                     *  Build Question Dialog for the Adopt
                     *
                     */
                    new AlertDialog.Builder(instance)
                            .setTitle("Adopt Mini: " + instance.machinesManager.getDiscoveredMachineById(miniID).getName() + " (" + miniID + ")")
                            .setMessage("Would you like to bring this Mini into your gateways network?")
                            .setPositiveButton(R.string.feedback_yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    runAdoptionProcedures(miniID);
                                }
                            })
                            .setCancelable(false)
                            .setNegativeButton(R.string.feedback_cancel, null)
                            .show();
                }else{

                    // Outside discovery, the adopt button starts discovery instead of adopting.
                    enterDiscoveryMode(true, false);
                }
            }
        });
    }

    /**
     *
     * Loads popup for disowning the selected listing
     * - YES starts the disown procedures
     * - NO cancels all actions
     *
     */
    private static void setDeleteButtonListener(ImageButton btn, final int miniID){

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(instance.mGlobals.APP_STATE == 5){ //Discovery Mode

                    //Stop the animation
                    MachinesFragment.enterCallingMode(false, true);
                }else {

                    stopRotatingCallRefresh(); //Ensure we are no longer animated
                    stopCallingMachines();

                    /**
                     *
                     *  Navigate up the View Tree to the parent and get view:
                     *
                     */
                    disown_viewParent = (ViewGroup) v.getParent()
                            .getParent()
                            .getParent();

                    disown_view = (View) v.getParent()
                            .getParent();

                    /**
                     *
                     *  Build Question Dialog for the Disown
                     *
                     */

                    new AlertDialog.Builder(instance)
                            .setTitle("Disown Mini: " + instance.machinesManager.getConnectedMachineById(miniID).getName() + " (" + miniID + ")")
                            .setMessage("Are you sure you want to disown this Mini?")
                            .setCancelable(false)
                            .setPositiveButton(R.string.feedback_yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    runDisownProcedures(miniID);
                                }
                            })
                            .setNegativeButton(R.string.feedback_cancel, null)
                            .show();
                }
            }
        });
    }

    /**
     *
     * Runs the disown procedures for a Mini on an interval.
     *
     */
    private static void runDisownProcedures(int miniID){

        disownIntervalRunner = new IntervalRunner(miniID, 4, false);
    }

    public static void removeMiniFromCalledList(){

        /**
         *
         * Remove the GUI box from the list... and check if we are now empty
         *
         */

        disown_viewParent.removeView(disown_view);

        if(machines_scroll_view_container.getChildCount() <= 0){

            //No children found, empty My Minis list
            showCallingMinisList(false);
        }
    }

    /**
     *
     * Runs the adoption procedures for a Mini on an interval.
     *
     */
    private static void runAdoptionProcedures(int miniID){

        DebugLog.log("runAdoptionProcedures on Mini ID: "+miniID);

        //Begin the timerInterval
        adoptIntervalRunner = new IntervalRunner(miniID, 3, false);
    }

    public static void removeMiniFromDiscoveredList(){

        /**
         *
         * Remove the GUI box from the list... and check if we are now empty
         *
         */

        adopt_viewParent.removeView(adopt_view);

        if(discovered_machines_scroll_view_container.getChildCount() <= 0){

            //No children found, empty Discovered Minis list
            showDiscoveringMinisList(false);
        }
    }

    /**
     *
     * To wipe all "My Minis"
     *
     */
    public static void wipeAllMyMinis(){

        //Cannot wipe if not initialized
        if(instance.findViewById(R.id.rv_machine_order) != null){

            if(machines_scroll_view_container != null){

                //Wipe the Minis collection
                instance.machinesManager.removeAllConnectedMachines();
                connectedMachinesCount = 0;

                //Wipe My Minis
                if(((RecyclerView)instance.findViewById(R.id.rv_machine_order)).getChildCount() > 0){

                    //Wipe connected machines listing (Device Manager)
                    ((RecyclerView)instance.findViewById(R.id.rv_machine_order)).removeAllViews();
                }

                //Wipe Machines Frag listing
                if(machines_scroll_view_container.getChildCount() > 0) {

                    machines_scroll_view_container.removeAllViews();
                }

                // Always shows the empty message afterwards. New listings switch the list back on.
                showCallingMinisList(false);
            }
        }
    }

    /**
     *
     * To wipe all "Discovered Minis"
     *
     */
    public static void wipeAllDiscoveredMinis(){

        //Cannot wipe if not initialized
        if(discovered_machines_scroll_view_container != null){

            //Wipe the Minis collection
            instance.machinesManager.removeAllDiscoveredMachines();

            //Wipe Discovered Minis
            if(discovered_machines_scroll_view_container.getChildCount() > 0) {

                discovered_machines_scroll_view_container.removeAllViews();
            }

            showDiscoveringMinisList(false);
        }
    }

    /**
     *
     * Method to construct the miniListingContainer and populate it's contents, then add it to the
     * called or discovered container. Also, since we hide the "none found" message on the first chunk of
     * View data, we show the list here.
     *
     * Also, add the ClickListener
     *
     * The Mini build list is only built off the Mini ID:
     *  - MiniID
     *  - Name
     *  - Firmware
     *
     */
    public static void addMiniToMachinesList(int macID){

        // All branches in this method read APP_STATE, so a state change in the middle of a build
        // could mix collections. The Mini with macID must exist in the collection that matches the
        // current state, otherwise the lookups below fail.
        if(instance.mGlobals.APP_STATE != 5) {

            //Add List to MachinesFragment page...
            showCallingMinisList(true);
        }else{

            //Add List to discovered minis page...
            showDiscoveringMinisList(true);
        }

        /**
         *
         *  Build the GUI listing container
         *
         */
        LinearLayout miniListingContainer = instance.mGlobals.buildListingContainer();

        miniListingContainer.addView(instance.mGlobals.buildTextContainer(2, ""));

        String _mac_name;

        if(instance.mGlobals.APP_STATE != 5){ //Not Discovering

            _mac_name = instance.machinesManager.getConnectedMachineById(macID).getName();
        }else{

            _mac_name = instance.machinesManager.getDiscoveredMachineById(macID).getName();
        }

        miniListingContainer.addView(instance.mGlobals.buildTitleContainerH1(30, _mac_name));

        //Get ID and build corect container
        miniListingContainer.addView(instance.mGlobals.buildBoldTextContainer(10, "ID:" ));

        String _mac_id;

        if(instance.mGlobals.APP_STATE != 5){ //Not Discovering

            _mac_id = Integer.toString(instance.machinesManager.getConnectedMachineById(macID).getID());
        }else {

            _mac_id = Integer.toString(instance.machinesManager.getDiscoveredMachineById(macID).getID());
        }

        miniListingContainer.addView(instance.mGlobals.buildTextContainer(15, _mac_id));
        miniListingContainer.addView(instance.mGlobals.buildIconContainer(10, R.drawable.ic_cpu));

        String _mac_fv;

        if(instance.mGlobals.APP_STATE != 5){ //Not Discovering

            _mac_fv = instance.machinesManager.getConnectedMachineById(macID).getFirmware();
        }else{

            _mac_fv = instance.machinesManager.getDiscoveredMachineById(macID).getFirmware();
        }

        miniListingContainer.addView(instance.mGlobals.buildTextContainer(15, _mac_fv));

        miniListingContainer.addView(instance.mGlobals.buildTextContainer(8, ""));

        if(instance.mGlobals.APP_STATE == 5) { //Discovering

            //Build adopt button and add to the listing
            ImageButton oAdopt = buildMiniAdoptBtn(miniListingContainer);

            //Setup Adopt Button functionality
            setAdoptButtonListener(oAdopt, macID);

            //Finally, add the listing to the discovered container
            discovered_machines_scroll_view_container.addView(miniListingContainer);

        }else{ //Not Discovering...

            //Build delete button and add to the listing
            ImageButton oDel = buildMiniDisownBtn(miniListingContainer);

            //Setup Delete Button functionality
            setDeleteButtonListener(oDel, macID);

            setCalledMachineClickListener(miniListingContainer, macID);

            //Finally, add the listing to the called container
            machines_scroll_view_container.addView(miniListingContainer);
        }

        // Set last, after the listing has been attached, so checkForNewMinis does not add it again
        // on the next pass.
        if(instance.mGlobals.APP_STATE != 5) { //Not Discovering

            //Flag this Mini as having the children been built
            instance.machinesManager.getConnectedMachineById(macID).setHasGUIBar(true);
        }else{

            //Flag this Mini as having the children been built
            instance.machinesManager.getDiscoveredMachineById(macID).setHasGUIBar(true);
        }
    }

    /**
     *
     * Build the disown button and container
     *
     */
    private static ImageButton buildMiniDisownBtn(LinearLayout parent_container){

        RelativeLayout delBtnContainer = instance.mGlobals.buildDeleteButtonContainer(10);

        //Build delete button and add to the listing
        ImageButton delBtn = instance.mGlobals.buildDeleteButtonButton(delBtnContainer);

        parent_container.addView(delBtnContainer);

        return delBtn;

    }

    private static ImageButton buildMiniAdoptBtn(LinearLayout parent_container){

        RelativeLayout adoptBtnContainer = instance.mGlobals.buildDeleteButtonContainer(10);

        //Build adopt button and add to the listing
        ImageButton adoptBtn = instance.mGlobals.buildAdoptButtonButton(adoptBtnContainer);

        parent_container.addView(adoptBtnContainer);

        return adoptBtn;
    }

    /**
     *
     * False = My Minis; True = Discovery
     *
     */
    public static void opacitySwap(boolean goToDiscoveryMode){

        final boolean _goToDiscoveryMode = goToDiscoveryMode;

        // Posted to the UI thread because callers such as interval runners may be on other
        // threads. Discovery dims the called list to 0.3 and the reverse happens otherwise.
        instance.runOnUiThread(new Runnable() {
            public void run() {

                if(_goToDiscoveryMode){ //Enter Discovery Mode

                    //Swap opacity
                    machines_scroll_view_container.setAlpha((float) .3);
                    called_machines_title_container.setAlpha((float) .3);

                    discovered_machines_scroll_view_container.setAlpha((float) 1.0);
                    discovered_machines_title_container.setAlpha((float) 1.0);
                }else{ //Not in Discovery Mode

                    //Swap opacity
                    machines_scroll_view_container.setAlpha((float) 1.0);
                    called_machines_title_container.setAlpha((float) 1.0);

                    discovered_machines_scroll_view_container.setAlpha((float) .3);
                    discovered_machines_title_container.setAlpha((float) .3);
                }
            }
        });
    }

    /**
     *
     * Visibility swaps
     *
     */
    private static void showCallingMinisList(boolean show){

        if(show){ //Turn Minis List on

            machines_scroll_view.setVisibility(View.VISIBLE);
            calling_none_found_container.setVisibility(View.GONE);
        }else{ //Turn Minis List Off (shows none found container)

            machines_scroll_view.setVisibility(View.GONE);
            calling_none_found_container.setVisibility(View.VISIBLE);
        }
    }

    private static void showDiscoveringMinisList(boolean show){

        if(show){ //Turn Discovered Minis List on

            discovered_machines_scroll_view.setVisibility(View.VISIBLE);
            discovering_none_found_container.setVisibility(View.GONE);
        }else{ //Turn Discovered Minis List Off (shows none found container)

            discovered_machines_scroll_view.setVisibility(View.GONE);
            discovering_none_found_container.setVisibility(View.VISIBLE);
        }
    }

    public interface MachinesFragmentInterface {

        void fromMachinesFragment(String command, byte[] packet);
    }

    public static void disownConnectedMini(int miniID){

        instance.mGlobals.sendNewBLEPacket(38, miniID, true, true);
    }

    public static void adoptDiscoveredMini(int miniID){

        DebugLog.loge("adoptDiscoveredMini on Mini ID: "+miniID);

        instance.mGlobals.sendNewBLEPacket(36, miniID, true, true);
    }

    public static void beginDiscovery(){

        instance.mGlobals.sendNewBLEPacket(32, 254, true, true); //Command to send to gateway: 32
    }

    public static void endDiscovery(){

        instance.mGlobals.sendNewBLEPacket(33, 254, true, true); //Command to send to gateway: 33
    }

    public static void callForMinis(){

        instance.mGlobals.sendNewBLEPacket(35, 254, true, true); //Command to send to gateway: 35
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    /**
     *
     * Inflates the fragment layout (fragment_machines.xml).
     *
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_machines, container, false);
    }

    /**
     *
     * Called after the activity and fragment have created their views, so the UI elements can be set up here.
     *
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupUIElements();
    }

    @Override
    public void onResume() {
        super.onResume();

        mainActivity.mGlobals.updateBLEConnectionPriority(true);
    }

    /**
     *
     * Helper methods
     *
     */
    private void setupUIElements(){

        mainActivity.mGlobals.updateContainersUI();

        machines_scroll_view = mainActivity.findViewById(R.id.machines_scroll_view);
        discovered_machines_scroll_view = mainActivity.findViewById(R.id.discovered_machines_scroll_view);

        machines_scroll_view_container = mainActivity.findViewById(R.id.machines_scroll_view_container);

        discovered_machines_scroll_view_container = mainActivity.findViewById(R.id.discovered_machines_scroll_view_container);

        called_machines_title_container = mainActivity.findViewById(R.id.called_machines_title_container);
        discovered_machines_title_container = mainActivity.findViewById(R.id.discovered_machines_title_container);

        calling_refresh_icon = mainActivity.findViewById(R.id.calling_refresh_icon);
        discovering_refresh_icon = mainActivity.findViewById(R.id.discovering_refresh_icon);

        calling_none_found_container = mainActivity.findViewById(R.id.calling_none_found_container);
        discovering_none_found_container = mainActivity.findViewById(R.id.discovering_none_found_container);

        // Setup order matters: views must be found before refreshListeners and the animation.
        // wipeAllMyMinis then needs machines_scroll_view_container to be set, otherwise it does
        // nothing.
        mainActivity.mGlobals.setTextSize(R.id.my_machines_refresh_title, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.disc_machines_refresh_title, R.dimen.text_size_m);

        refreshListeners();

        // Spins 7200 degrees (20 turns) over 20000 ms, so one turn per second at a constant rate.
        // The animation ends after 20 s unless it is restarted or cleared first.
        rotateAnim = new RotateAnimation(
                0f, 7200f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        rotateAnim.setDuration(20000);

        rotateAnim.setInterpolator(new LinearInterpolator());

        //Check if we are returning to this state.
        if(!instance.mGlobals.isUsingSetupWizard) {

            // Outside the wizard, the call spinner resumes when the fragment comes back while the
            // gateway is connected.
            if(instance.mGateway.isConnected) {

                startRotatingCallRefresh();
            }
        }

        mainActivity.mGlobals.CURRENT_PRESENTATION_MAPPED_AND_SAVED = false;

        //Wipe and refresh listing
        wipeAllMyMinis();
        callingMachinesRequest();
    }
}
