package com.telrilin.cqmini;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Grid adapter for the command buttons: each position is one button, and the icon, title,
 * description and click action are all looked up by that same index.
 */
class ImageAdapter extends BaseAdapter {

    /**
     * The constructor casts its Context to MainActivity, so only a MainActivity may be passed in;
     * any other Context throws ClassCastException.
     */
    private final MainActivity mainActivity;

    private Integer[] mThumbIds;
    private String[] mBtnTitles;
    private String[] mBtnDesc;

    /**
     * The button set is chosen once here, from dev_mode_activated at construction time. Toggling
     * that flag later does not change the buttons until a new adapter is built.
     */
    public ImageAdapter(Context c) {
        mainActivity = (MainActivity)c;
        populateButtons();
    }

    /**
     * The count comes from mThumbIds alone, so mBtnTitles and mBtnDesc must be at least as long or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    public int getCount() {
        return mThumbIds.length;
    }

    /**
     * Items have no model object or stable id. Any caller that relies on getItem or getItemId gets
     * null and 0 for every position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * convertView is ignored and a fresh view tree is built on every call, so no recycled view can
     * keep a stale click listener or icon from another position.
     */
    public View getView(final int _btn_index, View convertView, ViewGroup parent) {

        final LinearLayout linearLayout = new LinearLayout(mainActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, so the spacing varies with screen density.
        layoutParams.setMargins(20, 100, 20, 100);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);

        // Force the icon to be set to the appropriate size
        // based on the button style they are using.

        final ImageView img = new ImageView(mainActivity);

        // Setting the images layout params
        // and setting the image scaling to true

        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.setMargins(20, 40, 20, 20);
        imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        img.setLayoutParams(imageViewParams);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setAdjustViewBounds(true);

        // The icon, title and description are read at the same index. An entry added to only one
        // array shifts every later button out of line.
        img.setImageResource(mThumbIds[_btn_index]);
        // The 0.6 scale shrinks only what is drawn, not the measured size. The icon still occupies
        // BUTTON_SQUARE_SIZE_SMALL, with a visible margin inside the square.
        img.setScaleX(0.6f);
        img.setScaleY(0.6f);


        mainActivity.mGlobals.setIconColor(img, mainActivity.mColors.WHITE);
        // The height and width are overridden after setLayoutParams. This works because
        // getLayoutParams returns the same object that was just set.
        img.getLayoutParams().height = (int)mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL;
        img.getLayoutParams().width = (int)mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL;

        RelativeLayout relativeLayout = new RelativeLayout(mainActivity);
        // The outer square uses the same BUTTON_SQUARE_SIZE_SMALL as the icon, so the icon fills
        // the tappable area before scaling.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams((int)mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL, (int)mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL));
        relativeLayout.setGravity(Gravity.CENTER);


        // Indices 0-5 are the movement commands, which are the same in both modes and get orange.
        // Everything from 6 upward gets green, so reordering the arrays changes colours as well.
        if(_btn_index <= 5) {
            relativeLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange));
        } else {
            relativeLayout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_green));
        }

        // The listener is set on the square, not the whole cell, so only taps on the icon area
        // fire the command. Taps on the title or description do nothing.
        relativeLayout.setClickable(true);

        relativeLayout.addView(img);
        // linearlayout >> container >> img

        linearLayout.addView(relativeLayout);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // _btn_index is final so the anonymous listener can capture it. The click maps the
                // position straight to a buttonClick case number.
                buttonClick(_btn_index);
            }
        });

        RelativeLayout containerTitle = new RelativeLayout(mainActivity);
        containerTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        containerTitle.setPadding(5, 30, 5, 20);
        containerTitle.setGravity(Gravity.CENTER_VERTICAL);

        final TextView textviewTitle = new TextView(mainActivity);
        textviewTitle.setText(mBtnTitles[_btn_index]);
        textviewTitle.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textviewTitle.setTextColor(Colors.BLUE_STATIC);
        textviewTitle.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m));
        textviewTitle.setPadding(10, 10, 10, 10);
        textviewTitle.setGravity(Gravity.CENTER_VERTICAL);

        containerTitle.addView(textviewTitle);

        // The explicit indices 1 and 2 rely on the square already being child 0. Adding another
        // view earlier in the method would break this order.
        linearLayout.addView(containerTitle, 1);
        // linearlayout >> container >> textview

        //////////////////////////////////////////////////////////////////////////
        // Description DIV
        RelativeLayout containerDescription = new RelativeLayout(mainActivity);
        containerDescription.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        containerDescription.setPadding(5, 0, 5, 30);
        containerDescription.setGravity(Gravity.CENTER_VERTICAL);

        final TextView textviewDescription = new TextView(mainActivity);
        textviewDescription.setText(mBtnDesc[_btn_index]);
        textviewDescription.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textviewDescription.setTextColor(Colors.GREY_STATIC);
        textviewDescription.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));
        textviewDescription.setPadding(20,0,20,20);
        textviewDescription.setGravity(Gravity.CENTER_VERTICAL);

        containerDescription.addView(textviewDescription);

        linearLayout.addView(containerDescription, 2);

        return linearLayout;
    }


    /**
     * Fills the three parallel arrays. In dev mode there are 32 entries (0-31); otherwise there
     * are 8 (0-7), which reuse indices 6 and 7 for other commands.
     */
    private void populateButtons() {
        if(mainActivity.mGlobals.dev_mode_activated) {

            mThumbIds = new Integer[] {

                    // Moving
                    R.drawable.ic_star,                 // DEMO MODE                        0
                    R.drawable.ic_car,                  // TRAVEL MODE                      1
                    R.drawable.ic_refresh,              // RESET ALIGNMENT                  2
                    R.drawable.ic_safe_on,              // SAFETY ON                        3
                    R.drawable.ic_safe_off,             // SAFETY OFF                       4
                    R.drawable.ic_stop,                 // STOP                             5

                    // Mini
                    R.drawable.ic_status,               // REQ MINI STATUS PACKET           6
                    R.drawable.ic_memory,               // PRINT MINI EP                    7
                    R.drawable.ic_memory,               // RESET MINI EP                    8
                    R.drawable.ic_sd,                   // PRINT MINI SD CARD                9

                    // BLE
                    R.drawable.ic_network_check,        // START NETWORK SCAN               10
                    R.drawable.ic_broadcast,            // COMPLETE NETWORK SCAN            11
                    R.drawable.ic_phonelink_setup,      // RESET GW PANID + EP to default   12
                    R.drawable.ic_load,                 // OTA ENABLE                       13

                    // Debug Output
                    R.drawable.ic_code,                 // SERIAL DEBUG - on - rot s        14
                    R.drawable.ic_code,                 // SERIAL DEBUG - off - rot s       15
                    R.drawable.ic_code,                 // SERIAL DEBUG - on - rot p        16
                    R.drawable.ic_code,                 // SERIAL DEBUG - off - rot p       17
                    R.drawable.ic_code,                 // SERIAL DEBUG - on - rt p         18
                    R.drawable.ic_code,                 // SERIAL DEBUG - off - rt p        19
                    R.drawable.ic_code,                 // SERIAL DEBUG - on - rot c        20
                    R.drawable.ic_code,                 // SERIAL DEBUG - off - rot c       21
                    R.drawable.ic_code,                 // SERIAL DEBUG - on - roll c       22
                    R.drawable.ic_code,                 // SERIAL DEBUG - off - roll c      23
                    R.drawable.ic_code,                 // SERIAL DEBUG - on - tilt c       24
                    R.drawable.ic_code,                 // SERIAL DEBUG - off - tilt c      25
                    R.drawable.ic_pharm,                // SERIAL - PRINT GW TEMP           26
                    R.drawable.ic_code,                 // SERIAL DEBUG - rot degree print  27

                    // Speed / Accuracy
                    R.drawable.ic_speed,                // SPEED MODE                       28
                    R.drawable.ic_accuracy_mode,        // ACCURACY MODE                    29

                    // DebugLog
                    R.drawable.ic_code,                 // ENABLE TX AND RX                 30
                    R.drawable.ic_code,                 // DISABLE TX AND RX                31
            };




            mBtnTitles = new String[] {

                    // Moving
                    "Demo Mode",                 // DEMO MODE                        0
                    "Travel Mode",               // TRAVEL MODE                      1
                    "Reset Alignment",           // RESET ALIGNMENT                  2
                    "Safety On",                 // SAFETY ON                        3
                    "Safety Off",                // SAFETY OFF                       4
                    "Stop",                      // STOP                             5

                    // Mini
                    "Get Mini Status",           // REQ MINI STATUS PACKET           6
                    "Print Mini EP",             // PRINT MINI EP                    7
                    "Reset Mini EP",             // RESET MINI EP                    8
                    "Print SD LL",               // SD                               9

                    // BLE
                    "Start CM Scan",             // START NETWORK SCAN               10
                    "Complete CM Scan",          // COMPLETE NETWORK SCAN            11
                    "Reset Gateway ID",          // RESET GW PANID + EP to default   12
                    "Begin OTA",                 // BLE Enable Jump to Dfu BL        13

                    // Debug Output
                    "Rot S On",                  // SERIAL - on - rot s              14
                    "Rot S Off",                 // SERIAL - off - rot s             15
                    "Rot P On",                  // SERIAL - on - rot p              16
                    "Rot P Off",                 // SERIAL - off - rot p             17
                    "RT P On",                   // SERIAL - on - rt p               18
                    "RT P Off",                  // SERIAL - off - rt p              19
                    "Rot C On",                  // SERIAL - on - rot c              20
                    "Rot C Off",                 // SERIAL - off - rot c             21
                    "Rol C On",                  // SERIAL - on - rol c              22
                    "Rol C Off",                 // SERIAL - off - rol c             23
                    "Til C On",                  // SERIAL - on - til c              24
                    "Til C Off",                 // SERIAL - off - til c             25
                    "Get Simblee Temp",          // SERIAL - get gw temp             26
                    "Print Rotate Angle",        // SERIAL - print rotation position 27

                    // Speed / Accuracy
                    "Enable Speed Mode",        // SPEED MODE                       28
                    "Enable Accuracy Mode",      // ACCURACY MODE                    29

                    // DebugLog
                    "Enable RTXD",                 // ENABLE TX AND RX                 30
                    "Disable RTXD",                 // DISABLE TX AND RX                31
            };

            mBtnDesc = new String[] {

                    // Moving
                    "Tell selected Mini(s) to enter Demo Mode",                 // DEMO MODE
                    "Tell selected Mini(s) to enter Travel Mode",               // TRAVEL MODE
                    "Reset the 0\u00B0 rotate position reference",              // RESET ALIGNMENT
                    "Turn on the Safety so the arm will not throw",             // SAFETY ON
                    "Turn off the Safety so the arm will throw",                // SAFETY OFF
                    "Stop all movement",                                        // STOP

                    // Mini
                    "Request a Mini Status Packet",      // REQ MINI STATUS PACKET
                    "Serial output Mini EEPROM",         // PRINT MINI EP
                    "Set Mini EEPROM to default",        // RESET MINI EP
                    "Serial output Mini SD Log Last Line",   // PRINT MINI SD

                    // BLE
                    "Start Scanning the local Network and configure a better one",               // START NETWORK SCAN
                    "Move All Devices to the New Network CM",               // COMPLETE NETWORK SCAN
                    "Set Gateway ID and PAN ID to 101",  // RESET GW PANID + EP to default
                    "Set Gateway to OTA Enabled State. It will begin advertising as dfuTarg",       // BLE Enable Jump to Dfu BL

                    // Debug Output
                    "Serial Output ON - Rotate Speed",      // SERIAL - on - rot s
                    "Serial Output OFF - Rotate Speed",     // SERIAL - off - rot s
                    "Serial Output ON - Rotate Position",            // SERIAL - on - rot p
                    "Serial Output OFF - Rotate Position",           // SERIAL - off - rot p
                    "Serial Output ON - Roll & Tilt Position",      // SERIAL - on - rt p
                    "Serial Output OFF - Roll & Tilt Position",     // SERIAL - off - rt p
                    "Serial Output ON - Rotate Current Draw",        // SERIAL - on - rot c
                    "Serial Output OFF - Rotate Current Draw",       // SERIAL - off - rot c
                    "Serial Output ON - Roll Current Draw",         // SERIAL - on - rol c
                    "Serial Output OFF - Roll Current Draw",        // SERIAL - off - rol c
                    "Serial Output ON - Tilt Current Draw",         // SERIAL - on - til c
                    "Serial Output OFF - Tilt Current Draw",        // SERIAL - off - til c
                    "Get Internal Temp of Gateway",      // SERIAL - get gw temp
                    "Serial Print and BLE return Mini Current Rotate Angle",   // SERIAL - print rotation position

                    // Speed / Accuracy
                    "Enable Speed mode of the selected Mini",        // SPEED MODE                       28
                    "Enable Accuracy mode of the selected Mini",     // ACCURACY MODE                    29

                    // DebugLog
                    "Enable RX & TX Debugging to the Android Console",                 // ENABLE TX AND RX                 30
                    "Disable RX & TX Debugging to the Android Console",                // DISABLE TX AND RX                31
            };

        } else {

            // In this set, index 6 is a BLE search and index 7 is accuracy mode. buttonClick
            // handles 6 and 7 by checking the mode.
            mThumbIds = new Integer[] {

                    // Moving
                    R.drawable.ic_star,                 // DEMO MODE                         0
                    R.drawable.ic_car,                  // TRAVEL MODE                       1
                    R.drawable.ic_refresh,              // RESET ALIGNMENT                   2
                    R.drawable.ic_safe_on,              // SAFETY ON                         3
                    R.drawable.ic_safe_off,             // SAFETY OFF                        4
                    R.drawable.ic_stop,                 // STOP                              5

                    // BLE
                    R.drawable.ic_search,             // SCAN ALL NEARBY BLE DEVICES         6
                    R.drawable.ic_accuracy_mode,     // ACCURACY MODE                       7
            };




            mBtnTitles = new String[] {

                    // Moving
                    "Demo Mode",                 // DEMO MODE                        0
                    "Travel Mode",               // TRAVEL MODE                      1
                    "Reset Alignment",           // RESET ALIGNMENT                  2
                    "Safety On",                 // SAFETY ON                        3
                    "Safety Off",                // SAFETY OFF                       4
                    "Stop",                      // STOP                             5

                    // BLE
                    "Search BLE",                 // SEARCH BLE                     6
                    "Enable Accuracy Mode",       // ACCURACY MODE                  7
            };

            mBtnDesc = new String[] {

                    // Moving
                    "Tell selected Mini(s) to enter Demo Mode",                 // DEMO MODE
                    "Tell selected Mini(s) to enter Travel Mode",               // TRAVEL MODE
                    "Reset the 0\u00B0 rotate position reference",              // RESET ALIGNMENT
                    "Turn on the Safety so the arm will not throw",             // SAFETY ON
                    "Turn off the Safety so the arm will throw",                // SAFETY OFF
                    "Stop all movement",                                        // STOP

                    // BLE
                    "Scan for all nearby BLE devices",      // SEARCH BLE
                    "Enable Accuracy mode of the selected Mini",         // ACCURACY MODE
            };
        }
    }


    /**
     * Dispatches by grid position, not by command identity. Case numbers must match the current
     * array order in populateButtons.
     */
    private void buttonClick(final int _buttonID) {
        switch (_buttonID) {
            case 0 : {
                // Demo Mode
                MainActivity.instance.mGlobals.sendNewBLEPacket(11, 255, true, true);
                break;
            }
            case 1 : {
                // Travel Mode
                MainActivity.instance.mGlobals.sendNewBLEPacket(10, 255, true, true);
                break;
            }
            case 2 : {
                // Reset Alignment
                mainActivity.mGlobals.dialog_request_reset_alignment();
                break;
            }
            case 3 : {
                // Safety On
                MainActivity.instance.mGlobals.sendNewBLEPacket(12, 255, true, true);
                break;
            }
            case 4 : {
                // Safety Off
                MainActivity.instance.mGlobals.sendNewBLEPacket(13, 255, true, true);
                break;
            }
            case 5 : {
                // Stop
                MainActivity.instance.mGlobals.sendNewBLEPacket(136, 255, true, true);
                break;
            }
            // Index 6 means different things in the two button sets, so the mode is checked again
            // here at click time.
            case 6 : {
                // Dev mode: request Mini status packet; otherwise: search BLE
                if (mainActivity.mGlobals.dev_mode_activated) {
                    MainActivity.instance.mGlobals.sendNewBLEPacket(21, 255, true, true);
                } else {
                    mainActivity.runRawBLEScanning();
                }

                break;
            }
            case 7 : {
                // Dev mode: print Mini EP; otherwise: accuracy mode
                if (mainActivity.mGlobals.dev_mode_activated) {
                    MainActivity.instance.mGlobals.sendNewBLEPacket(251, 255, true, true);
                } else {
                    MainActivity.instance.mGlobals.sendNewBLEPacket(67, 255, true, true);
                }
                break;
            }
            case 8 : {
                // Reset Mini EP
                MainActivity.instance.mGlobals.sendNewBLEPacket(250, 255, true, true);
                break;
            }
            case 9 : {
                // Print SD last line
                MainActivity.instance.mGlobals.sendNewBLEPacket(226, 255, true, true);
                break;
            }
            case 10 : {
                // Start network scan
                MainActivity.instance.mGlobals.sendNewBLEPacket(161, 255, true, true);
                break;
            }
            case 11 : {
                // Complete network scan
                MainActivity.instance.mGlobals.sendNewBLEPacket(163, 255, true, true);
                break;
            }
            case 12 : {
                // Reset gateway PAN ID + EP to default
                MainActivity.instance.mGlobals.sendNewBLEPacket(221, 253, false, true);
                break;
            }
            case 13 : {
                // OTA enable
                MainActivity.instance.mGlobals.sendNewBLEPacket(222, 253, true, true);
                break;
            }
            // Debug stream selection is exclusive: every "on" case sets its own flag to 1 and
            // clears all the others.
            case 14 : {
                // Serial - on - rotate speed
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(49, 255, false, true);
                break;
            }
            // "Off" cases clear all six flags, not just their own. Turning one stream off
            // therefore silences every serial debug stream.
            case 15 : {
                // Serial - off - rotate speed
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(49, 255, false, true);
                break;
            }
            case 16 : {
                // Serial - on - rotate position
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(50, 255, false, true);
                break;
            }
            case 17 : {
                // Serial - off - rotate position
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(50, 255, false, true);
                break;
            }
            case 18 : {
                // Serial - on - roll & tilt position
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(52, 255, false, true);
                break;
            }
            case 19 : {
                // Serial - off - roll & tilt position
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(52, 255, false, true);
                break;
            }
            case 20 : {
                // Serial - on - rotate current
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(53, 255, false, true);
                break;
            }
            case 21 : {
                // Serial - off - rotate current
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(53, 255, false, true);
                break;
            }
            case 22 : {
                // Serial - on - roll current
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(54, 255, false, true);
                break;
            }
            case 23 : {
                // Serial - off - roll current
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(54, 255, false, true);
                break;
            }
            case 24 : {
                // Serial - on - tilt current
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 1;

                MainActivity.instance.mGlobals.sendNewBLEPacket(55, 255, false, true);
                break;
            }
            case 25 : {
                // Serial - off - tilt current
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(55, 255, false, true);
                break;
            }
            case 26 : {
                // Get gateway temperature

                if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 4, 1)) {
                    MainActivity.instance.mGlobals.sendNewBLEPacket(183, 253, true, true);
                }

                break;
            }
            case 27 : {
                // Print rotate angle
                MainActivity.instance.mGlobals.sendNewBLEPacket(65, 255, true, true);
                break;
            }
            case 28 : {
                // Speed mode
                MainActivity.instance.mGlobals.sendNewBLEPacket(66, 255, true, true);
                break;
            }
            case 29 : {
                // Accuracy mode
                MainActivity.instance.mGlobals.sendNewBLEPacket(67, 255, true, true);
                break;
            }
            // Cases 30 and 31 change only local logging flags and send no BLE packet.
            case 30 : {
                // Enable RX/TX debugging
                mainActivity.mGlobals.DEBUG_RX = true;
                mainActivity.mGlobals.DEBUG_TX = true;
                DebugLog.__DEBUG = true;
                break;
            }
            case 31 : {
                // Disable RX/TX debugging
                mainActivity.mGlobals.DEBUG_RX = false;
                mainActivity.mGlobals.DEBUG_TX = false;
                DebugLog.__DEBUG = false;
                break;
            }
            // Positions with no matching case are ignored.
            default: {
                break;
            }
        }
    }
}
