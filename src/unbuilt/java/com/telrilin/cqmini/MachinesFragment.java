/*
 * Runs the machines screen, which lists the Minis already in the gateway's network (the called
 * list) and the Minis heard on the discovery network, and it also walks a setup wizard through
 * both lists. Every member is static, so the view references cached by setupUIElements and the
 * maps in MainActivity.instance.mMachines act as state shared across the whole screen; the static
 * UI methods need setupUIElements to have run first. Calling and discovery rounds are started by
 * callingMachinesRequest, enterCallingMode and enterDiscoveryMode, which create IntervalRunner
 * timers and send BLE commands through mGlobals. checkForNewMinis then adds one row for each Mini
 * that is not yet shown. APP_STATE 5 marks discovery mode, and nearly every method uses it to
 * choose between the discovered map and list and the called map and list.
 */
package com.telrilin.cqmini;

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

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;
import java.util.Timer;

public class MachinesFragment extends Fragment {
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private static final boolean MACHINES_DEBUGGING = false;
    public static boolean WIZARD_DEBUGGING = true;
    private static final boolean wizardTimerRunning = false;
    private static Timer wizardTimerStatic;
    private static final int wizardCountStatic = 0;
    private static final int wizardCountMax = 7;

    /**
     * Each runner keeps the most recent IntervalRunner of its kind. stopCallingMachines uses
     * callingIntervalRunner to tell whether a calling round was ever started, and cleanup sets all
     * four back to null.
     */
    public static IntervalRunner callingIntervalRunner;
    public static IntervalRunner disownIntervalRunner;
    public static IntervalRunner adoptIntervalRunner;
    public static IntervalRunner wizardSetupIntervalRunner;
    private static ScrollView machines_scroll_view;
    private static ScrollView discovered_machines_scroll_view;
    private static LinearLayout machines_scroll_view_container;
    private static LinearLayout discovered_machines_scroll_view_container;
    private static LinearLayout called_machines_title_container;
    private static LinearLayout discovered_machines_title_container;
    /**
     * A tapped row and the layout holding it are saved when the user is asked to confirm.
     * removeMiniFromCalledList and removeMiniFromDiscoveredList later remove exactly that row.
     * Only one pending row of each kind is remembered, so a second tap replaces the first.
     */
    private static View disown_view;
    private static View adopt_view;
    public static ImageView calling_refresh_icon;
    public static ImageView discovering_refresh_icon;
    /**
     * A single rotation animation is shared by both refresh icons, so it is built once in
     * setupUIElements before either icon can start spinning.
     */
    private static RotateAnimation rotateAnim;
    private static RelativeLayout calling_none_found_container;
    private static RelativeLayout discovering_none_found_container;
    private static ViewGroup disown_viewParent;
    private static ViewGroup adopt_viewParent;
    private MainActivity mainActivity;
    private MachinesFragmentInterface interfaceImplementor;
    /**
     * Set by the first pass of wizardSetupMinis, which checks the own network, and read by the
     * second pass, which checks discovery, to decide what to offer the user.
     */
    public static boolean wizardFoundOurMinis;

    /**
     * fromDiscoveryWizard chooses which branch wizardSetupMinis takes. wizard_searchDiscoveryPAN
     * sets it, and wizardDiscoverMinis and wizard_exit clear it.
     */
    private static boolean fromWizard;
    private static boolean fromDiscoveryWizard;

    /**
     * The discovered list is always cleared first. The remaining steps only happen while the
     * gateway is connected: the called list is brought to full opacity, a one-shot calling timer
     * starts, and in wizard mode a spinner stays up until something hides it.
     */
    public static void callingMachinesRequest(){
        MachinesFragment.wipeAllDiscoveredMinis();
        if(MainActivity.instance.mGateway.isConnected) {
            MachinesFragment.opacitySwap(false);
            beginCallingTimer(false);
            if(MainActivity.instance.mGlobals.isUsingSetupWizard){
                MainActivity.instance.mGlobals.showLoadingSpinnerDialogForever(6);
            }
        }
    }

    /**
     * The runner is built with ID 0, mode 1 and the given repeat flag. The new runner replaces the
     * reference to the previous one.
     */
    private static void beginCallingTimer(boolean repeat){
        callingIntervalRunner = new IntervalRunner(0, 1, repeat);
    }

    /**
     * Safe to call over and over, because addMiniToMachinesList sets each Mini's GUI-bar flag, so
     * only Minis without a row are added. Outside discovery, the fast wizard marks that a Mini was
     * found and keeps the first ID it sees, because 0 means none yet. For example, if keys 12 and
     * then 15 arrive with no rows, the ID stays 12.
     */
    public static void checkForNewMinis(){
        if(MainActivity.instance.mGlobals.APP_STATE == 5){
            //Check for new minis in discovery
            for(Map.Entry<Integer, Mini> entry : MainActivity.instance.mMachines.AllDiscoveredMinis.entrySet()) {
                if (!MainActivity.instance.mMachines.AllDiscoveredMinis.get(entry.getKey()).getHasGUIBar()) {
                    addMiniToMachinesList(entry.getKey());
                }
            }
        }else{
            //Check for new minis in my network
            if (MainActivity.instance.mMachines.AllMyMinis.size() > 0) {
                for (Map.Entry<Integer, Mini> entry : MainActivity.instance.mMachines.AllMyMinis.entrySet()) {
                    if (!MainActivity.instance.mMachines.AllMyMinis.get(entry.getKey()).getHasGUIBar()) {
                        addMiniToMachinesList(entry.getKey());
                        if(MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag){
                            MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG = true;
                            if(MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID==0){
                                DebugLog.loge("Fast Find!");
                                MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_ID = entry.getKey();
                            }
                        }
                    }
                }
            }
        }
    }

    private static void startRotatingCallRefresh(){
        calling_refresh_icon.startAnimation(rotateAnim);
    }

    /**
     * Stopping the calling spinner also sorts AllMyMinisList in place by the Mini's natural
     * ordering, so the list is reordered every time a calling round's spinner is stopped.
     */
    public static void stopRotatingCallRefresh(){
        calling_refresh_icon.clearAnimation();
        Collections.sort(MainActivity.instance.mMachines.AllMyMinisList);
    }

    private static void startRotatingDiscoveryRefresh(){
        discovering_refresh_icon.startAnimation(rotateAnim);
    }

    public static void stopRotatingDiscoveryRefresh(){
        discovering_refresh_icon.clearAnimation();
    }

    public static void synchronizeMyMinis() {
        // The spinner time grows by 5000 ms per Mini: three Minis give 15000 ms.
        int syncDelay = 5000*MainActivity.instance.mMachines.AllMyMinis.size();
        MainActivity.instance.mGlobals.showLoadingSpinnerDialogForTime(syncDelay, 5);
        for(Map.Entry<Integer, Mini> entry : MainActivity.instance.mMachines.AllMyMinis.entrySet()){
        }
    }

    /**
     * Outside the wizard, both spinners and the calling timer are stopped first, so no earlier
     * round keeps running. Discovery always ends. If showCalledList is true, the called list is
     * shown at full opacity, and startTimer starts a repeating calling timer. If it is false,
     * startTimer starts only a one-shot timer. APP_STATE then becomes 4 when the gateway is
     * connected and 2 when it is not, which in both cases leaves discovery mode 5.
     */
    public static void enterCallingMode(boolean startTimer, boolean showCalledList){
        if(!MainActivity.instance.mGlobals.isUsingSetupWizard) {
            MachinesFragment.stopRotatingDiscoveryRefresh();
            MachinesFragment.stopRotatingCallRefresh();
            DebugLog.loge( "1");
            MachinesFragment.stopCallingMachines();
        }
        MachinesFragment.endDiscovery();

        if(showCalledList) {
            MachinesFragment.opacitySwap(false);
            if (startTimer) {
                if(!MainActivity.instance.mGlobals.isUsingSetupWizard) {
                    MachinesFragment.stopRotatingDiscoveryRefresh();
                    MachinesFragment.startRotatingCallRefresh();
                }else{
                    MainActivity.instance.mGlobals.showLoadingSpinnerDialogForever(6);
                }
                MachinesFragment.beginCallingTimer(true);
            }
        }else{
            if (startTimer) {
                MachinesFragment.stopRotatingDiscoveryRefresh();
                MachinesFragment.startRotatingCallRefresh();
                MachinesFragment.beginCallingTimer(false);
            }
        }

        if(MainActivity.instance.mGateway.isConnected) {
            MainActivity.instance.mGlobals.APP_STATE = 4;
        }else{
            MainActivity.instance.mGlobals.APP_STATE = 2;
        }
    }

    /**
     * Drops all runner references and sends the end-discovery command.
     */
    public static void cleanup(){
        callingIntervalRunner = null;
        disownIntervalRunner = null;
        adoptIntervalRunner = null;
        wizardSetupIntervalRunner = null;
        endDiscovery();
    }

    /**
     * In wizard mode a spinner dialog replaces the rotating icon. If keepCalling is false, the
     * running calling timer stops. startDiscovery sends the begin-discovery command, switches
     * APP_STATE to 5, starts a repeating calling timer and dims the called list. Without
     * startDiscovery, only a one-shot calling timer runs and APP_STATE is left unchanged.
     */
    private static void enterDiscoveryMode(boolean startDiscovery, boolean keepCalling){
        if(MainActivity.instance.mGlobals.isUsingSetupWizard){
            MainActivity.instance.mGlobals.showLoadingSpinnerDialogForever(7);
        }else{
            MachinesFragment.stopRotatingDiscoveryRefresh();
            MachinesFragment.stopRotatingCallRefresh();
            MachinesFragment.startRotatingDiscoveryRefresh();
        }

        if(!keepCalling) MachinesFragment.stopCallingMachines();
        if (startDiscovery) {
            MachinesFragment.beginDiscovery();

            MainActivity.instance.mGlobals.APP_STATE = 5;
            MachinesFragment.beginCallingTimer(true);
            MachinesFragment.opacitySwap(true);
        }else{
            MachinesFragment.beginCallingTimer(false);
        }
    }

    /**
     * The check uses the instance reference, but stopping goes through the static
     * IntervalRunner.stopTimerInterval. If no calling runner was ever created, nothing happens.
     */
    public static void stopCallingMachines(){
        if(callingIntervalRunner != null)   {
            IntervalRunner.stopTimerInterval();
        }
    }

    /**
     * Works as a two-pass decision. On the first pass fromDiscoveryWizard is false: with no own
     * Minis, or with own Minis but no fast-wizard find, it moves on to discovery. With a
     * fast-wizard find it sets up the local Minis straight away. On the second pass, if nothing
     * was discovered, it sets up the own Minis when there are any, or otherwise returns to calling
     * mode and asks question 3 about retrying. If Minis were discovered, it asks question 4 about
     * adopting them, with wording that depends on wizardFoundOurMinis.
     */
    public static void wizardSetupMinis(){
        if(fromDiscoveryWizard){
            //we were discovering minis as part of a wizard setup procedure and called for discovered minis
            //check to see if we were able to discover any
            if(MainActivity.instance.mMachines.AllDiscoveredMinis.size() < 1){
                //there are no discoverable Minis, we may have discovered Minis in our network so..ask to retry or exit
                if(WIZARD_DEBUGGING) DebugLog.loge("No Minis Found on the discovery PAN");
                if(wizardFoundOurMinis){
                    //there are minis in our network, set them all up
                    wizardSetupAllLocalMinis();
                }else {
                    MachinesFragment.enterCallingMode(false, true);
                    MainActivity.instance.mGlobals.dialog_question("No Minis Found", "We were unable to locate any Minis. Please make sure your Minis are powered on, and the LED is pulsating blue or blue and white." + "\n\nWould you like us to search again?", "Yes", "No", 3);
                }
            }else{
                //we have minis to adopt, ask if we should adopt all minis or not
                StringBuilder message = new StringBuilder();
                if(wizardFoundOurMinis){
                    message.append("We found the following Minis on your network:\n\n")
                           .append(MachinesFragment.buildMiniNamesList(true))
                           .append("\n\nWe also found the following Minis on the discovery network:\n\n")
                           .append(MachinesFragment.buildMiniNamesList(false))
                           .append("\n\nWould you like to adopt all the discovered Minis so that you can control them? You will only be able to control the Minis in your network.");
                }else {
                    message.append("We did not find any Minis on your network, but we did find the following Minis on the discovery network:\n\n")
                           .append(MachinesFragment.buildMiniNamesList(false))
                           .append("\n\nWould you like to adopt all the discovered Minis so that you can control them? Be aware that if you select no, you will not be able to control any Minis at this time.");
                }
                MainActivity.instance.mGlobals.dialog_question("Minis Discovered!", message.toString(), "Yes", "No", 4);
            }
        }else{
            //check for minis in our network
            if(MainActivity.instance.mMachines.AllMyMinis.size() < 1){
                //there are no minis in our network, begin discovering minis now
                wizardFoundOurMinis = false;
                MachinesFragment.wizard_searchDiscoveryPAN();
            }else{
                //there are minis in our network
                wizardFoundOurMinis = true;
                //fast wizard: was a Mini already found in our network?
                if(MainActivity.instance.mGlobals.wizardFAST_WIZARDFlag){
                    if(MainActivity.instance.mGlobals.wizardFAST_WIZARD_MINI_FOUND_FLAG){
                        //Mini found in our network, not via discovery, so set it up
                        wizardSetupAllLocalMinis();
                    }else{
                        //fast wizard though it found minis, it should discover mini network first
                        wizard_searchDiscoveryPAN();
                    }
                }else {
                    //search the discovery network as well
                    wizard_searchDiscoveryPAN();
                }
            }

        }
    }

    /**
     * Joins the names with ", " in map iteration order. In the discovered variant the last name is
     * followed by a space. For example, Minis A and B give "A, B" for local and "A, B " for
     * discovered. An empty map gives an empty string.
     */
    public static String buildMiniNamesList(boolean localMinis){
        StringBuilder minisToIterate = new StringBuilder();
        int localCount = 0;
        if(localMinis){
            for(Map.Entry<Integer, Mini> entry : MainActivity.instance.mMachines.AllMyMinis.entrySet()) {
                minisToIterate.append(MainActivity.instance.mMachines.AllMyMinis.get(entry.getKey()).getName());
                localCount++;
                if(localCount < MainActivity.instance.mMachines.AllMyMinis.size()){
                    minisToIterate.append(", ");
                }
            }
        }else{
            for(Map.Entry<Integer, Mini> entry : MainActivity.instance.mMachines.AllDiscoveredMinis.entrySet()) {
                minisToIterate.append(MainActivity.instance.mMachines.AllDiscoveredMinis.get(entry.getKey()).getName());
                localCount++;
                if(localCount < MainActivity.instance.mMachines.AllDiscoveredMinis.size()) {
                    minisToIterate.append(", ");
                }else{
                    minisToIterate.append(" ");
                }
            }
        }
        return minisToIterate.toString();
    }

    /**
     * Whichever way the own-network check went, both wizard flags are set so that the next
     * wizardSetupMinis takes the discovery branch. Discovery starts with keepCalling true, so the
     * repeating calling timer keeps running beside it.
     */
    public static void wizard_searchDiscoveryPAN(){
        if(wizardFoundOurMinis){
            if(WIZARD_DEBUGGING){
                DebugLog.loge( "Found Minis in our network, begin discovering Minis too");
            }
        }else{
            //we are not able to find anything to update, nor to setup, scan discovery network for setup
            if(WIZARD_DEBUGGING){
                DebugLog.loge( "No Minis in our network, begin discovering Minis");
            }
        }

        MachinesFragment.fromWizard = true;
        MachinesFragment.fromDiscoveryWizard = true;
        MachinesFragment.enterDiscoveryMode(true, true);
    }

    /**
     * A yes clears fromDiscoveryWizard so that the next wizardSetupMinis checks the own network
     * again. It also empties the called list before asking for Minis once more. Either answer
     * hides the spinner.
     */
    public static void wizardDiscoverMinis(boolean answer){
        //hide the loading animation in either case
        if(answer){
            MainActivity.instance.mGlobals.hideLoadingSpinnerDialog();
            MainActivity.instance.mGlobals.isUsingSetupWizard = true; //keep wizard mode on
            MachinesFragment.fromDiscoveryWizard = false; //turn off looking for discovered minis
            MachinesFragment.wipeAllMyMinis();
            MachinesFragment.callingMachinesRequest();
        }else{
            //answered no, just end the wizard, plain and simple
            MainActivity.instance.mGlobals.hideLoadingSpinnerDialog();
            MachinesFragment.wizard_exit();
        }
    }

    /**
     * A yes runs adoption with 254, the same target the discovery commands use, instead of a
     * single Mini's ID. A no skips adoption and sets up only the Minis already in the network.
     */
    public static void wizardAdoptMinis(boolean answer){
        if(answer){
            if(WIZARD_DEBUGGING){
                DebugLog.loge( "Adopt all Discovered Minis");
            }
            MachinesFragment.runAdoptionProcedures(254);
        }else {
            MachinesFragment.wizardSetupAllLocalMinis();
        }
    }

    public static void wizardSetupAllLocalMinis(){
        if(WIZARD_DEBUGGING){
            DebugLog.loge( "wizardSetupAllLocalMinis()");
        }
        // A one-shot runner with ID 0 and mode 2.
        wizardSetupIntervalRunner = new IntervalRunner(0, 2, false);
    }

    /**
     * Clears all three wizard flags. The spinner and any running timers are left as they are.
     */
    public static void wizard_exit(){
        MachinesFragment.fromWizard = false;
        MainActivity.instance.mGlobals.isUsingSetupWizard = false;
        MachinesFragment.fromDiscoveryWizard = false;
    }

    /**
     * Tapping the called title while in discovery only switches back to calling mode, with no
     * timer. In any other state it empties and requests the called list again. Tapping the
     * discovered title starts discovery when it is not running. When discovery is already running,
     * it stops calling and runs one more one-shot calling round.
     */
    private static void refreshListeners(){
        called_machines_title_container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(MainActivity.instance.mGlobals.APP_STATE == 5){
                            enterCallingMode(false, true);
                        }else{
                            wipeAllMyMinis();
                            callingMachinesRequest();
                        }
                    }
                }
        );

        discovered_machines_title_container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterDiscoveryMode(MainActivity.instance.mGlobals.APP_STATE != 5, false);
                    }
                }
        );
    }


    /**
     * While in discovery, tapping a called row only switches back to calling mode. Otherwise only
     * this Mini is targeted, its ID goes to FRAGMENT_MINI, and the settings screen opens.
     */
    private static void setCalledMachineClickListener(LinearLayout machineContainer, final int thisMiniID){
        machineContainer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(MainActivity.instance.mGlobals.APP_STATE == 5){
                            enterCallingMode(false, true);
                        }
                        else {
                            MainActivity.instance.FRAGMENT_MINI._MINI_ID = thisMiniID;
                            MainActivity.instance.mMachines.unTargetAllMinis();
                            MainActivity.instance.mMachines.targetMini(thisMiniID);
                            MainActivity.instance.mGlobals.goToFragment(R.id.settings_mini, 5);
                        }
                    }
                }
        );
    }

    /**
     * Both spinner and calling stop before the user decides, and cancelling does not start them
     * again. The code treats the view two levels above the button as the row and the view three
     * levels up as the list holding it, matching the nesting built in addMiniToMachinesList.
     * Outside discovery, the button only switches into discovery.
     */
    private static void setAdoptButtonListener(ImageButton adoptBtn, final int thisMiniID){
        adoptBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MachinesFragment.stopRotatingDiscoveryRefresh();
                        MachinesFragment.stopCallingMachines();
                        if(MainActivity.instance.mGlobals.APP_STATE == 5){
                            adopt_viewParent = (ViewGroup) v.getParent().getParent().getParent();
                            adopt_view = (ViewGroup) v.getParent().getParent();
                            new AlertDialog.Builder(MainActivity.instance).setTitle("Adopt Mini: " + MainActivity.instance.mMachines.AllDiscoveredMinis.get(thisMiniID).getName() + " (" + thisMiniID + ")")
                                    .setMessage("Would you like to bring this Mini into your gateways network?")
                                    .setPositiveButton(R.string.feedback_yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            runAdoptionProcedures(thisMiniID);
                                        }
                                    })
                                    .setCancelable(false)
                                    .setNegativeButton(R.string.feedback_cancel, null).show();
                        } else {
                            enterDiscoveryMode(true, false);
                        }
                    }
                }
        );
    }

    /**
     * Works like the adopt button but for the called list. In discovery it only returns to calling
     * mode. Otherwise it saves the row and the list holding it, then asks before disowning.
     */
    private static void setDeleteButtonListener(ImageButton deleteBtn, final int thisMiniID){
        deleteBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(MainActivity.instance.mGlobals.APP_STATE == 5){
                            enterCallingMode(false, true);
                        } else {
                            MachinesFragment.stopRotatingCallRefresh();
                            MachinesFragment.stopCallingMachines();
                            disown_viewParent = (ViewGroup) v.getParent().getParent().getParent();
                            disown_view = (View)v.getParent().getParent();
                            new AlertDialog.Builder(MainActivity.instance).setTitle("Disown Mini: " + MainActivity.instance.mMachines.AllMyMinis.get(thisMiniID).getName() + " (" + thisMiniID + ")")
                                    .setMessage("Are you sure you want to disown this Mini?")
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.feedback_yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            MachinesFragment.runDisownProcedures(thisMiniID);
                                        }
                                    })
                                    .setNegativeButton(R.string.feedback_cancel, null).show();
                        }
                    }
                }
        );
    }

    private static void runDisownProcedures(int thisMiniID){
        // A one-shot runner in mode 4 carrying the Mini's ID.
        disownIntervalRunner = new IntervalRunner(thisMiniID, 4, false);
    }

    /**
     * Removes the row saved by the delete button. When the list is left empty, the none-found
     * placeholder is shown in its place.
     */
    public static void removeMiniFromCalledList(){
        disown_viewParent.removeView(disown_view);
        if(machines_scroll_view_container.getChildCount() <= 0){
            showCallingMinisList(false);
        }
    }

    private static void runAdoptionProcedures(int thisMiniID){
        DebugLog.log( "runAdoptionProcedures on Mini ID: " + thisMiniID);
        // A one-shot runner in mode 3. For a single Mini it carries that Mini's ID; the wizard
        // passes 254.
        adoptIntervalRunner = new IntervalRunner(thisMiniID, 3, false);
    }

    /**
     * Works like removeMiniFromCalledList, using the row saved by the adopt button.
     */
    public static void removeMiniFromDiscoveredList(){
        adopt_viewParent.removeView(adopt_view);
        if(discovered_machines_scroll_view_container.getChildCount() <= 0){
            showDiscoveringMinisList(false);
        }

    }

    /**
     * Does nothing until the bar container exists and setupUIElements has cached the list
     * container. Clearing the maps also drops every GUI-bar flag, so the next checkForNewMinis
     * builds all rows again. Bar buttons, MinisButtons and the rows are cleared together so they
     * stay in step with the emptied maps.
     */
    public static void wipeAllMyMinis() {
        if(MainActivity.instance.findViewById(R.id.machines_bar_buttons_container) != null && machines_scroll_view_container != null) {
            MainActivity.instance.mMachines.AllMyMinis.clear();
            MainActivity.instance.mMachines.AllMyMinisList.clear();
            MainActivity.instance.mMachines.AllMyMinisArray.clear();
            if (((LinearLayout) MainActivity.instance.findViewById(R.id.machines_bar_buttons_container)).getChildCount() > 0) {
                ((LinearLayout) MainActivity.instance.findViewById(R.id.machines_bar_buttons_container)).removeAllViews();
            }
            if (machines_scroll_view_container.getChildCount() > 0) {
                machines_scroll_view_container.removeAllViews();
            }
            MainActivity.instance.mMachines.MinisButtons.clear();
            showCallingMinisList(false);
        }
    }

    /**
     * Works like wipeAllMyMinis for the discovery side, and only checks that the discovered
     * container is cached.
     */
    public static void wipeAllDiscoveredMinis() {
        if(discovered_machines_scroll_view_container != null){
            MainActivity.instance.mMachines.AllDiscoveredMinis.clear();
            if(discovered_machines_scroll_view_container.getChildCount() > 0){
                discovered_machines_scroll_view_container.removeAllViews();
            }
            showDiscoveringMinisList(false);
        }
    }


    /**
     * APP_STATE is read again at each step to choose between the discovered map and list and the
     * called map and list. The state must not change while the method runs, or the row and its
     * flag would go to different places. thisMiniID must be in the chosen map. The first argument
     * of each builder adds up across the row to 100: 2+30+10+15+10+15+8 for the content, plus 10
     * for the button slot. Setting the GUI-bar flag last means checkForNewMinis will not add this
     * Mini a second time.
     */
    public static void addMiniToMachinesList(final int thisMiniID){
        final int thisMiniID_final = thisMiniID;

        if(MainActivity.instance.mGlobals.APP_STATE != 5){
            showCallingMinisList(true);
        }else{
            showDiscoveringMinisList(true);
        }
        LinearLayout machine_container = MainActivity.instance.mGlobals.buildListingContainer();

        machine_container.addView(MainActivity.instance.mGlobals.buildTextContainer(2.0f, ""));
        String name = "";
        if(MainActivity.instance.mGlobals.APP_STATE != 5) {
            name = MainActivity.instance.mMachines.AllMyMinis.get(thisMiniID).getName();
        }else{
            name = MainActivity.instance.mMachines.AllDiscoveredMinis.get(thisMiniID).getName();
        }
        machine_container.addView(MainActivity.instance.mGlobals.buildTitleContainerH1(30.0f, name));
        machine_container.addView(MainActivity.instance.mGlobals.buildBoldTextContainer(10.0f, "ID:"));
        String miniID = "";
        if(MainActivity.instance.mGlobals.APP_STATE != 5) {
            miniID = Integer.toString(MainActivity.instance.mMachines.AllMyMinis.get(thisMiniID).getID());
        }else{
            miniID = Integer.toString(MainActivity.instance.mMachines.AllDiscoveredMinis.get(thisMiniID).getID());
        }
        machine_container.addView(MainActivity.instance.mGlobals.buildTextContainer(15.0f, miniID));
        machine_container.addView(MainActivity.instance.mGlobals.buildIconContainer(10.0f, R.drawable.ic_cpu));
        String firmware = "";
        if(MainActivity.instance.mGlobals.APP_STATE != 5) {
            firmware = MainActivity.instance.mMachines.AllMyMinis.get(thisMiniID).getFirmware();
        }else{
            firmware = MainActivity.instance.mMachines.AllDiscoveredMinis.get(thisMiniID).getFirmware();
        }
        machine_container.addView(MainActivity.instance.mGlobals.buildTextContainer(15.0f, firmware));
        machine_container.addView(MainActivity.instance.mGlobals.buildTextContainer(8.0f, ""));

        if(MainActivity.instance.mGlobals.APP_STATE == 5){
            setAdoptButtonListener(buildMiniAdoptBtn(machine_container), thisMiniID_final);
            discovered_machines_scroll_view_container.addView(machine_container);
        }else {
            setDeleteButtonListener(buildMiniDisownBtn(machine_container), thisMiniID_final);
            setCalledMachineClickListener(machine_container, thisMiniID_final);
            machines_scroll_view_container.addView(machine_container);
        }

        if(MainActivity.instance.mGlobals.APP_STATE != 5) {
            MainActivity.instance.mMachines.AllMyMinis.get(thisMiniID).setHasGUIBar(true);
        }else{
            MainActivity.instance.mMachines.AllDiscoveredMinis.get(thisMiniID).setHasGUIBar(true);
        }
    }

    /**
     * Both button builders use the delete-button container as the slot; only the button placed
     * inside it changes.
     */
    private static ImageButton buildMiniDisownBtn(LinearLayout container){
        ImageButton disownBtn;
        RelativeLayout deleteButtonContainer = MainActivity.instance.mGlobals.buildDeleteButtonContainer(10.0f);
        disownBtn = MainActivity.instance.mGlobals.buildDeleteButtonButton(deleteButtonContainer);
        container.addView(deleteButtonContainer);
        return disownBtn;
    }

    private static ImageButton buildMiniAdoptBtn(LinearLayout container){
        ImageButton adoptBtn;
        RelativeLayout deleteButtonContainer = MainActivity.instance.mGlobals.buildDeleteButtonContainer(10.0f);
        adoptBtn = MainActivity.instance.mGlobals.buildAdoptButtonButton(deleteButtonContainer);
        container.addView(deleteButtonContainer);
        return adoptBtn;
    }

    /**
     * Posted through runOnUiThread so that it can be called from any thread. The active list and
     * its title are shown at 1.0 opacity and the other list at 0.3.
     */
    public static void opacitySwap(final boolean _goToDiscoveryMode){
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_goToDiscoveryMode){
                    machines_scroll_view_container.setAlpha((float) 0.3);
                    called_machines_title_container.setAlpha((float) 0.3);

                    discovered_machines_scroll_view_container.setAlpha((float) 1.0);
                    discovered_machines_title_container.setAlpha((float) 1.0);
                }else{
                    machines_scroll_view_container.setAlpha((float) 1.0);
                    called_machines_title_container.setAlpha((float) 1.0);

                    discovered_machines_scroll_view_container.setAlpha((float) 0.3);
                    discovered_machines_title_container.setAlpha((float) 0.3);
                }
            }
        });
    }

    /**
     * The scroll view and the none-found placeholder are always switched as a pair, so exactly one
     * of them is visible.
     */
    private static void showCallingMinisList(boolean show){
        if(show){
            machines_scroll_view.setVisibility(View.VISIBLE);
            calling_none_found_container.setVisibility(View.GONE);
        }else{
            machines_scroll_view.setVisibility(View.GONE);
            calling_none_found_container.setVisibility(View.VISIBLE);
        }
    }

    private static void showDiscoveringMinisList(boolean show){
        if(show){
            discovered_machines_scroll_view.setVisibility(View.VISIBLE);
            discovering_none_found_container.setVisibility(View.GONE);
        }else{
            discovered_machines_scroll_view.setVisibility(View.GONE);
            discovering_none_found_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disown and adopt send their commands to the chosen Mini's ID. The discovery and call
     * commands below send to 254. Every command passes the same two true flags.
     */
    public static void disownConnectedMini(int thisMiniID){
        MainActivity.instance.mGlobals.sendNewBLEPacket(38, thisMiniID, true, true);
    }

    public static void adoptDiscoveredMini(int thisMiniID){
        DebugLog.loge( "adoptDiscoveredMini on Mini ID: " + thisMiniID);
        MainActivity.instance.mGlobals.sendNewBLEPacket(36, thisMiniID, true, true);
    }

    public static void beginDiscovery(){
        MainActivity.instance.mGlobals.sendNewBLEPacket(32, 254, true, true);
    }

    public static void endDiscovery(){
        MainActivity.instance.mGlobals.sendNewBLEPacket(33, 254, true, true);
    }

    public static void callForMinis(){
        MainActivity.instance.mGlobals.sendNewBLEPacket(35, 254, true, true);
    }

    public interface MachinesFragmentInterface{
        void fromMachinesFragment(String targetActivity, byte[] data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, otherwise this cast throws. mainActivity is used by the
        // instance lifecycle methods below.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_machines, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, so the setup waits until the fragment's
        // inflated layout is attached.
        setupUIElements();
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateBLEConnectionPriority is called with true every time the screen resumes.
        mainActivity.mGlobals.updateBLEConnectionPriority(true);
    }

    /**
     * The views must be cached before refreshListeners and the list methods use them, and
     * rotateAnim must exist before startRotatingCallRefresh. Setup ends by emptying the called
     * list and starting a fresh calling request.
     */
    private void setupUIElements(){
        mainActivity.mGlobals.updateContainersUI();

        machines_scroll_view = ((ScrollView) mainActivity.findViewById(R.id.machines_scroll_view));
        discovered_machines_scroll_view = ((ScrollView) mainActivity.findViewById(R.id.discovered_machines_scroll_view));
        machines_scroll_view_container = ((LinearLayout) mainActivity.findViewById(R.id.machines_scroll_view_container));
        discovered_machines_scroll_view_container = ((LinearLayout) mainActivity.findViewById(R.id.discovered_machines_scroll_view_container));
        called_machines_title_container = ((LinearLayout) mainActivity.findViewById(R.id.called_machines_title_container));
        discovered_machines_title_container = ((LinearLayout) mainActivity.findViewById(R.id.discovered_machines_title_container));
        calling_refresh_icon = (ImageView) mainActivity.findViewById(R.id.calling_refresh_icon);
        discovering_refresh_icon = (ImageView) mainActivity.findViewById(R.id.discovering_refresh_icon);
        calling_none_found_container = ((RelativeLayout) mainActivity.findViewById(R.id.calling_none_found_container));
        discovering_none_found_container = ((RelativeLayout) mainActivity.findViewById(R.id.discovering_none_found_container));
        mainActivity.mGlobals.setTextSize(R.id.my_machines_refresh_title, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.disc_machines_refresh_title, R.dimen.text_size_m);

        refreshListeners();

        // 20 full turns over 20000 ms with a linear interpolator give a steady one turn per second
        // for 20 seconds.
        rotateAnim = new RotateAnimation(0.0f, 360.0f*20.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration((long) 20000*1);
        rotateAnim.setInterpolator(new LinearInterpolator());

        if(!MainActivity.instance.mGlobals.isUsingSetupWizard && MainActivity.instance.mGateway.isConnected){
            startRotatingCallRefresh();
        }

        mainActivity.mGlobals.CURRENT_PRESENTATION_MAPPED_AND_SAVED = false;

        wipeAllMyMinis();
        callingMachinesRequest();
    }
}
