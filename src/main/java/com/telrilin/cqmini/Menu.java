/*
 * Sets up MainActivity's toolbar, its navigation drawer and the help button on the toolbar's right
 * side. The constructor installs the toolbar as the action bar, and setup then wires the drawer
 * toggle, the navigation view and the clicks on the help icon and its caption. callHelpButton
 * dispatches a click on mGlobals.ON_FRAGMENT_FLAG to a help dialog, an alignment-reset request, or
 * a data request to the mini, gateway or network fragment, gated on gateway connection and
 * firmware version. setupRotateAnim sizes the spinning icon or timed loading dialog for the
 * request, and stopRotatingAnimation clears the spin. A long click flips the accuracy flag of two
 * auto-play fragments.
 */
package com.telrilin.cqmini;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telrilin.cqmini.Fragments.FiStAutoPlayFragment;
import com.telrilin.cqmini.Fragments.FiStandAutoPlayFragment;

public class Menu {
    private final MainActivity mainActivity;
    //ANDROID-UI
    public Toolbar ACTION_BAR;
    public DrawerLayout NAV_DRAWER;
    public NavigationView NAV_VIEW;
    //OBJECT_FLAGS
    boolean METHOD_TRACE_DEBUGGING = true;
    private final boolean dev_started = false;
    //OBJECT_OBJECTS
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Built by setupRotateAnim and started on the help icon by callHelpButton. Only a flag-12 call
     * rebuilds it.
     */
    private RotateAnimation rotateAnim;
    /**
     * The first value is the total rotation in degrees, not a count of turns, and the second is
     * the duration in ms. Every pairing set below works out to one full turn per second: 120 * 141
     * = 16920 degrees is 47 turns over 47000 ms.
     */
    private int rotateAnim_numRotations = 0, rotateAnim_rotateTime = 0;

    public Menu(MainActivity act) {
        mainActivity = act;
        ACTION_BAR = (Toolbar) act.findViewById(R.id.toolbar);
        act.setSupportActionBar(ACTION_BAR);
        NAV_DRAWER = (DrawerLayout) act.findViewById(R.id.drawer_layout);
    }
    public void setup() {
        // setupSideNavMenu already calls setupMachinesButton, so the help-button listeners are set
        // twice. Each set call replaces the previous listener.
        setupSideNavMenu();
        setupMachinesButton();
    }

    /* Setup the left navigation menu that slides in from left side */
    public void setupSideNavMenu() {
        if(METHOD_TRACE_DEBUGGING)DebugLog.log("Method Started");

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(mainActivity,
                NAV_DRAWER, ACTION_BAR, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // syncState matches the hamburger indicator to the drawer's current state. Registering the
        // toggle as a listener keeps the indicator in step with later opens and closes.
        toggle.syncState();
        NAV_DRAWER.addDrawerListener(toggle);

        NAV_VIEW = (NavigationView) mainActivity.findViewById(R.id.nav_view);
        // Navigation item selection is handled by MainActivity itself, which must implement the
        // listener interface.
        NAV_VIEW.setNavigationItemSelectedListener(mainActivity);
        NAV_VIEW.setCheckedItem(R.id.nav_connect);
        setupMachinesButton();
    }

    public void onToolbarButtonClicked(ImageButton actionBarRightBtn) {
        try {
            // Any exception that escapes callHelpButton is logged and dropped.
            callHelpButton(actionBarRightBtn);
        } catch(Exception e) {
            DebugLog.loge("Machines button clicked crashed");
        }
    }

    public void onToolbarButtonLongClick() {
        // Only flags 18 and 23 react. Each fragment's static flag is flipped on its own, so one
        // long click shows two toasts, and flags that start out different stay different.
        if(mainActivity.mGlobals.ON_FRAGMENT_FLAG == 18 || mainActivity.mGlobals.ON_FRAGMENT_FLAG == 23){
            if(FiStAutoPlayFragment.striveForMoreAccuracy){
                FiStAutoPlayFragment.striveForMoreAccuracy = false;
                mainActivity.mGlobals.toast("Strive to be more RESPONSIVE");
            } else {
                FiStAutoPlayFragment.striveForMoreAccuracy = true;
                mainActivity.mGlobals.toast("Strive to be more ACCURATE");
            }

            if(FiStandAutoPlayFragment.striveForMoreAccuracy){
                FiStandAutoPlayFragment.striveForMoreAccuracy = false;
                mainActivity.mGlobals.toast("Strive to be more RESPONSIVE");
            } else {
                FiStandAutoPlayFragment.striveForMoreAccuracy = true;
                mainActivity.mGlobals.toast("Strive to be more ACCURATE");
            }
        }
    }

    public void setupMachinesButton(){
        if(METHOD_TRACE_DEBUGGING)DebugLog.log("Method Started");

        final ImageButton actionBarRightBtn = (ImageButton) mainActivity.findViewById(R.id.help_menu_button);
        final TextView actionBarRightText = (TextView) mainActivity.findViewById(R.id.tvButtonDescription);

        // The caption forwards to the same handler with the icon, so any animation runs on the
        // icon.
        actionBarRightBtn.setOnClickListener(v -> onToolbarButtonClicked(actionBarRightBtn));

        actionBarRightText.setOnClickListener(v -> onToolbarButtonClicked(actionBarRightBtn));

        actionBarRightBtn.setOnLongClickListener(v -> {
            onToolbarButtonLongClick();
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true;
        });

        actionBarRightText.setOnLongClickListener(v -> {
            onToolbarButtonLongClick();
            return true;
        });
    }

    public void callHelpButton(ImageButton thisBtn){
        try {
            switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG){
                case 0:
                    mainActivity.mGlobals.dialog_help(mainActivity.getString(R.string.HELP_CONNECT_TITLE), mainActivity.mGlobals.getHTMLStringFromStringResource(R.string.HELP_CONNECT_MSG));
                    break;

                // Reset Alignment Button
                case 1:
                case 2:
                case 4:
                    mainActivity.mGlobals.dialog_request_reset_alignment();
                    break;

                case 5:
                    if(mainActivity.mGateway.isConnected) {
                        if(mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3,0,2)) {
                            // This branch needs both a gateway newer than 3.0.2 and a targeted
                            // mini newer than 3.6.0 to use the all-data request. An older mini
                            // gets the simple request.
                            if(mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 6, 0, mainActivity.FRAGMENT_MINI.get_MINI_ID())){
                                mainActivity.FRAGMENT_MINI.getAllMiniDataRequest();
                                mainActivity.mGlobals.toast("1");
                            } else {
                                mainActivity.FRAGMENT_MINI.sendMiniXbeeSimpleDataRequest();
                                mainActivity.mGlobals.toast("2");
                            }
                            // For flag 5, setupRotateAnim shows a timed loading dialog and does
                            // not rebuild rotateAnim. The next line restarts whatever animation an
                            // earlier flag-12 call built.
                            setupRotateAnim(5);
                            thisBtn.startAnimation(rotateAnim);
                        } else {
                            mainActivity.FRAGMENT_GATEWAY.getFullDebugDataRequest();
                            // This path only runs on a gateway not newer than 3.0.2, so
                            // setupRotateAnim(12) picks its 60-turn, 60000 ms branch.
                            setupRotateAnim(12);
                            thisBtn.startAnimation(rotateAnim);
                            mainActivity.mGlobals.toast("3");
                        }
                    } else {
                        mainActivity.mGlobals.dialog_need_gateway_connection();
                    }
                    break;

                case 12:
                    if(mainActivity.mGateway.isConnected) {
                        if(mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 0, 2)) {
                            mainActivity.FRAGMENT_GATEWAY.getGatewayXbeeSimpleDataRequest();
                            // On a gateway newer than 3.0.2 this gives a short spin of 3 turns
                            // over 3000 ms.
                            setupRotateAnim(12);
                            thisBtn.startAnimation(rotateAnim);
                        } else {
                            mainActivity.FRAGMENT_GATEWAY.getFullDebugDataRequest();
                            setupRotateAnim(12);
                            thisBtn.startAnimation(rotateAnim);
                        }
                    } else {
                        mainActivity.mGlobals.dialog_need_gateway_connection();
                    }
                    break;
                case 13:
                    if(mainActivity.mGateway.isConnected) {
                        // A network scan needs a gateway newer than 3.1.0. Older firmware gets a
                        // dialog instead.
                        if(mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 1, 0)) {
                            mainActivity.FRAGMENT_NETWORK.requestToBeginNetworkScan();
                        } else {
                            mainActivity.mGlobals.dialog_gateway_too_old();
                        }
                    } else {
                        mainActivity.mGlobals.dialog_need_gateway_connection();
                    }
                    break;
            }
        } catch(Exception e) {
            DebugLog.loge("FAIL to edit buttons fragment"+e.getMessage());
            DebugLog.loge(":::"+e.getStackTrace());
        }
    }

    private void setupRotateAnim(int fragFlag) {
        // Extra time that keeps the loading dialog open past the expected data time. For example,
        // a mini newer than 3.2.3 gives 47000 + 4000 = 51000 ms.
        int toastTime = 4000;

        // Flags other than 5 and 12 leave the previous degrees and duration unchanged.
        switch(fragFlag) {
            case 5:
                if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 2, 3, mainActivity.FRAGMENT_MINI.get_MINI_ID())) {
                    rotateAnim_numRotations = 120 * 141;
                    rotateAnim_rotateTime = 47000;
                } else {
                    rotateAnim_numRotations = 120 * 180;
                    rotateAnim_rotateTime = 60000;
                }
                break;
            case 12:
                if(mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3,0,2)) {
                    rotateAnim_numRotations = 9 * 120;
                    rotateAnim_rotateTime = 3000;
                }else {
                    rotateAnim_numRotations = 120 * 180;
                    rotateAnim_rotateTime = 60000;
                }
                break;
        }
        
        if(fragFlag == 5) {
            // With the throughput test enabled, the targeted mini is marked as receiving data
            // before the dialog opens.
            if(mainActivity.mGlobals.ENABLE_NETWORK_THROUGHPUT_TEST) {
                mainActivity.machinesManager.getConnectedMachineById(mainActivity.machinesManager.getOneTargetedMini()).M_GETTING_DATA = true;
            }

            mainActivity.mGlobals.showLoadingSpinnerDialogForTime(rotateAnim_rotateTime + toastTime, 15);

        } else {
            rotateAnim = new RotateAnimation(0.0f, rotateAnim_numRotations, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(rotateAnim_rotateTime);
            rotateAnim.setInterpolator(new LinearInterpolator());
        }
    }
    public void stopRotatingAnimation(){
        // runOnUiThread lets callers on any thread clear the animation, since view changes must
        // happen on the UI thread. The button is looked up again through the activity rather than
        // passed in.
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainActivity.findViewById(R.id.help_menu_button).clearAnimation();
            }
        });
    }
}
