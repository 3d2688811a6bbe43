/*
 * Builds a list of command tiles, each an icon square with a title and a description under it, and
 * turns a tap on a tile into a device command or a change to a local debug setting. The
 * constructor fills three parallel arrays (icons, titles, descriptions) from one of two fixed
 * sets, chosen by the dev-mode flag on the activity's globals. getCount, getView and buttonClick
 * all work by the same position, so the three arrays must keep the same length and the same order
 * as the cases in buttonClick. getView builds a new view tree on each call and gives the tile a
 * click listener that holds its position. Most taps end in a sendNewBLEPacket call on the shared
 * globals object; the rest set serial debug or logging flags held there.
 */
package com.telrilin.cqmini.Fragments;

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

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

class ImageAdapter extends BaseAdapter {
    /**
     * The constructor's Context cast to MainActivity; used to build every view and to reach
     * mGlobals and mColors. buttonClick uses both this reference and the static
     * MainActivity.instance, so each tap dereferences both.
     */
    private final MainActivity mainActivity;

    /**
     * Drawable resource ids, one per tile; its length is the item count, and index i lines up with
     * mBtnTitles[i], mBtnDesc[i] and case i in buttonClick.
     */
    private Integer[] mThumbIds;
    private String[] mBtnTitles;
    private String[] mBtnDesc;

    // Constructor
    public ImageAdapter(Context c) {
        // The cast throws ClassCastException when the Context is not a MainActivity.
        mainActivity = (MainActivity) c;

        // Must run before getCount or getView, because the three arrays are null until it assigns
        // them.
        populateButtons();
    }

    @Override
    public int getCount() {
        // 32 items when dev mode was on at construction, otherwise 8.
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the click handler works from the captured position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart; the listener set in getView
        // carries the position itself.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so each call builds a new vertical column holding the tile at
        // child 0, the title at child 1 and the description at child 2.
        LinearLayout _delete_btn_container = new LinearLayout(mainActivity);
        _delete_btn_container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so these 20/100 values do not scale with screen density.
        l.setMargins(20, 100, 20, 100);

        _delete_btn_container.setLayoutParams(l);
        _delete_btn_container.setGravity(Gravity.CENTER);

        ImageView _button = new ImageView(mainActivity);
        LinearLayout.LayoutParams iconlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconlayoutParams.setMargins(20, 40, 20, 20);
        iconlayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        _button.setLayoutParams(iconlayoutParams);
        _button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _button.setAdjustViewBounds(true);
        // position is used unchecked as an index into each of the three arrays, so it must be
        // below getCount.
        _button.setImageResource(mThumbIds[position]);
        // Scaling affects only drawing, not layout: an icon laid out at size S is drawn at 0.6·S
        // around its centre, which is the default pivot.
        _button.setScaleX(0.6f);
        _button.setScaleY(0.6f);

        mainActivity.mGlobals.setIconColor(_button, mainActivity.mColors.WHITE);

        // Set Button Sizes
        _button.getLayoutParams().height = (int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL;
        // Together with the line above, this replaces the WRAP_CONTENT set earlier, so the icon's
        // layout box is the same square as the tile. The float size is cast to int, dropping any
        // fraction.
        _button.getLayoutParams().width = (int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL;

        final RelativeLayout _btn_container = new RelativeLayout(mainActivity);
        // The tile is a fixed square of BUTTON_SQUARE_SIZE_SMALL pixels.
        _btn_container.setLayoutParams(new LinearLayout.LayoutParams((int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL, (int) mainActivity.mGlobals.BUTTON_SQUARE_SIZE_SMALL));
        _btn_container.setGravity(Gravity.CENTER);

        // Positions 0 to 5 get the orange background and the rest green. Those first six are the
        // same buttons in both sets (Demo Mode to Stop), so position 6 is green whether it reads
        // Get Mini Status or Search BLE.
        if (position <= 5) {
            _btn_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange));
        } else {
            _btn_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_green));
        }

        _btn_container.setClickable(true);

        _btn_container.addView(_button);
        _delete_btn_container.addView(_btn_container);

        // A final copy lets the anonymous listener capture the position as it was when this view
        // was built.
        final int _btn_index = position; // Weird Hack to make this variable final
        _btn_container.setOnClickListener(new View.OnClickListener() { // This has to be inline non-static view, since i need access to the btn_index value
            @Override
            public void onClick(View view) {
                // buttonClick chooses its action by index alone, so the tile's label and the
                // action it triggers agree only while the array order matches the switch.
                buttonClick(_btn_index);
            }
        });

        // Text
        RelativeLayout _text_container = new RelativeLayout(mainActivity);
        _text_container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        _text_container.setPadding(5, 30, 5, 20);
        _text_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _text_view = new TextView(mainActivity);
        // Same position index as the icon; a title array shorter than the icon array would throw
        // here.
        _text_view.setText(mBtnTitles[position]);
        _text_view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        _text_view.setTextColor(Colors.BLUE_STATIC);
        _text_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m));
        _text_view.setPadding(10, 10, 10, 10);
        _text_view.setGravity(Gravity.CENTER_VERTICAL);

        _text_container.addView(_text_view);
        // The explicit index puts the title after the tile. addView with an index requires the
        // index to be no larger than the current child count, which is 1 at this point.
        _delete_btn_container.addView(_text_container, 1);

        // Text Desc
        RelativeLayout _desc_container = new RelativeLayout(mainActivity);
        _desc_container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        _desc_container.setPadding(5, 0, 5, 30);
        _desc_container.setGravity(Gravity.CENTER_VERTICAL);

        TextView _desc_view = new TextView(mainActivity);
        _desc_view.setText(mBtnDesc[position]);
        _desc_view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        _desc_view.setTextColor(Colors.GREY_STATIC);
        _desc_view.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));
        _desc_view.setPadding(20, 0, 20, 20);
        _desc_view.setGravity(Gravity.CENTER_VERTICAL);

        _desc_container.addView(_desc_view);
        // Index 2 places the description last; the child count is 2 here, so the index is valid.
        _delete_btn_container.addView(_desc_container, 2);

        return _delete_btn_container;
    }

    /**
     * Picks one of two fixed sets of icons, titles and descriptions: 32 entries in dev mode, 8
     * otherwise, with the first six the same in both.
     */
    private void populateButtons() {
        Integer[] btnIds;
        String[] btnTitles;
        String[] btnDesc;

        // Read once here; later changes to the flag do not change the tiles shown until a new
        // adapter is made.
        boolean dev_mode_activated = mainActivity.mGlobals.dev_mode_activated;
        if (dev_mode_activated) {
            // Dev-mode icons; ic_code and ic_memory repeat, so icons alone do not identify a tile,
            // only position does.
            btnIds = new Integer[]{
                    R.drawable.ic_star,
                    R.drawable.ic_car,
                    R.drawable.ic_refresh,
                    R.drawable.ic_safe_on,
                    R.drawable.ic_safe_off,
                    R.drawable.ic_stop,
                    R.drawable.ic_status,
                    R.drawable.ic_memory,
                    R.drawable.ic_memory,
                    R.drawable.ic_sd,
                    R.drawable.ic_network_check,
                    R.drawable.ic_broadcast,
                    R.drawable.ic_phonelink_setup,
                    R.drawable.ic_load,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_code,
                    R.drawable.ic_pharm,
                    R.drawable.ic_code,
                    R.drawable.ic_speed,
                    R.drawable.ic_accuracy_mode,
                    R.drawable.ic_code,
                    R.drawable.ic_code
            };

            // The numbers in the trailing comments count from 1, so "Demo Mode" // 1 is position 0
            // and case 0 in buttonClick.
            btnTitles = new String[]{
                    "Demo Mode", // 1
                    "Travel Mode", // 2
                    "Reset Alignment", // 3
                    "Safety On", // 4
                    "Safety Off", // 5
                    "Stop", // 6
                    "Get Mini Status", // 7
                    "Print Mini EP", // 8
                    "Reset Mini EP", // 9
                    "Print SD LL", // 10
                    "Start CM Scan",
                    "Complete CM Scan",
                    "Reset Gateway ID",
                    "Begin OTA",
                    "Rot S On",
                    "Rot S Off",
                    "Rot P On",
                    "Rot P Off",
                    "RT P On",
                    "RT P Off",
                    "Rot C On",
                    "Rot C Off",
                    "Rol C On",
                    "Rol C Off",
                    "Til C On",
                    "Til C Off",
                    "Get Simblee Temp",
                    "Print Rotate Angle",
                    "Enable Speed Mode",
                    "Enable Accuracy Mode",
                    "Enable RTXD",
                    "Disable RTXD"
            };

            // Descriptions in the same order as the titles above; each of the three dev arrays has
            // 32 entries.
            btnDesc = new String[]{
                    "Tell selected Mini(s) to enter Demo Mode",
                    "Tell selected Mini(s) to enter Travel Mode",
                    "Reset the 0\u00b0 rotate position reference",
                    "Turn on the Safety so the arm will not throw",
                    "Turn off the Safety so the arm will throw",
                    "Stop all movement",
                    "Request a Mini Status Packet",
                    "Serial output Mini EEPROM",
                    "Set Mini EEPROM to default",
                    "Serial output Mini SD Log Last Line",
                    "Start Scanning the local Network and configure a better one",
                    "Move All Devices to the New Network CM",
                    "Set Gateway ID and PAN ID to 101",
                    "Set Gateway to OTA Enabled State. It will begin advertising as dfuTarg",
                    "Serial Output ON - Rotate Speed",
                    "Serial Output OFF - Rotate Speed",
                    "Serial Output ON - Rotate Position",
                    "Serial Output OFF - Rotate Position",
                    "Serial Output ON - Roll & Tilt Position",
                    "Serial Output OFF - Roll & Tilt Position",
                    "Serial Output ON - Rotate Current Draw",
                    "Serial Output OFF - Rotate Current Draw",
                    "Serial Output ON - Roll Current Draw",
                    "Serial Output OFF - Roll Current Draw",
                    "Serial Output ON - Tilt Current Draw",
                    "Serial Output OFF - Tilt Current Draw",
                    "Get Internal Temp of Gateway",
                    "Serial Print and BLE return Mini Current Rotate Angle",
                    "Enable Speed mode of the selected Mini",
                    "Enable Accuracy mode of the selected Mini",
                    "Enable RX & TX Debugging to the Android Console",
                    "Disable RX & TX Debugging to the Android Console"
            };

        } else {
            // Normal set: positions 6 and 7 mean Search BLE and Enable Accuracy Mode here, not the
            // dev entries at those positions, which is why buttonClick checks the dev flag again
            // for cases 6 and 7.
            btnIds = new Integer[]{
                    R.drawable.ic_star,
                    R.drawable.ic_car,
                    R.drawable.ic_refresh,
                    R.drawable.ic_safe_on,
                    R.drawable.ic_safe_off,
                    R.drawable.ic_stop,
                    R.drawable.ic_search,
                    R.drawable.ic_accuracy_mode

            };

            btnTitles = new String[]{
                    "Demo Mode",
                    "Travel Mode",
                    "Reset Alignment",
                    "Safety On",
                    "Safety Off",
                    "Stop",
                    "Search BLE",
                    "Enable Accuracy Mode"
            };

            btnDesc = new String[]{
                    "Tell selected Mini(s) to enter Demo Mode",
                    "Tell selected Mini(s) to enter Travel Mode",
                    "Reset the 0\u00b0 rotate position reference",
                    "Turn on the Safety so the arm will not throw",
                    "Turn off the Safety so the arm will throw",
                    "Stop all movement",
                    "Scan for all nearby BLE devices",
                    "Enable Accuracy mode of the selected Mini"
            };
        }


        // All three fields are assigned after the branch, so they always come from the same set.
        mThumbIds = btnIds;
        mBtnTitles = btnTitles;
        mBtnDesc = btnDesc;
    }

    /**
     * Sends packet 5 with 255, true, true straight away; no dialog is built here.
     */
    private void showDisarmDialog() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);
    }

    /**
     * Runs the action for a tapped position. Most cases call sendNewBLEPacket with a command code
     * and 255 as the second argument; cases 12 and 13 pass 0xFD, and case 26 passes 253, which is
     * the same value. Cases 30 and 31 send nothing and only change local flags. Any index outside
     * 0 to 31 falls to default and does nothing.
     */
    private void buttonClick(int btn_index) {
        switch (btn_index) {
            case 0: // Demo Mode
                // Codes in this switch go straight to the packet call; for example, a tap on
                // position 0 sends 11, 255, true, true.
                MainActivity.instance.mGlobals.sendNewBLEPacket(11, 255, true, true);
                break;
            case 1: // Travel Mode
                MainActivity.instance.mGlobals.sendNewBLEPacket(10, 255,  true, true);
                break;
            case 2: // Reset Alignment
                // Reset Alignment does not send a packet here; it hands off to a dialog request on
                // the globals.
                mainActivity.mGlobals.dialog_request_reset_alignment();
                break;
            case 3: // Safety On
                MainActivity.instance.mGlobals.sendNewBLEPacket(12, 255, true, true);
                break;
            case 4: // Safety Off
                MainActivity.instance.mGlobals.sendNewBLEPacket(13, 255, true, true);
                break;
            case 5: // Stop
                MainActivity.instance.mGlobals.sendNewBLEPacket(136, 255, true, true);
                break;
            case 6:
                // The flag is read at tap time, not at construction. In dev mode, position 6 sends
                // code 21; otherwise it starts a raw BLE scan on the activity.
                if (mainActivity.mGlobals.dev_mode_activated) { // Get Mini Status
                    MainActivity.instance.mGlobals.sendNewBLEPacket(21, 255, true, true);
                }else{
                    // Search BLE
                    mainActivity.runRawBLEScanning();
                }
                break;
            case 7:
                // In dev mode, position 7 sends 251; otherwise it sends 67, the same code as case
                // 29.
                if (mainActivity.mGlobals.dev_mode_activated) { // Mini EP
                    MainActivity.instance.mGlobals.sendNewBLEPacket(251, 255, true, true);
                }else{
                    // Enable accuracy mode
                    MainActivity.instance.mGlobals.sendNewBLEPacket(67, 255, true, true);
                }
                break;
            case 8:
                // Labelled "Reset Mini EP" in the dev titles; it is reached only in dev mode,
                // since the normal set has 8 entries.
                MainActivity.instance.mGlobals.sendNewBLEPacket(250, 255, true, true);
                break;
            case 9: // SD LL
                MainActivity.instance.mGlobals.sendNewBLEPacket(226, 255, true, true);
                break;
            case 10: // Try New Network
                MainActivity.instance.mGlobals.sendNewBLEPacket(161, 255, true, true);
                break;
            case 11: // Complete Network CM Scan
                MainActivity.instance.mGlobals.sendNewBLEPacket(163, 255, true, true);
                break;
            case 12: // Reset Gateway ID and PAN ID
                // Unlike most commands, the third argument is false here; 0xDD is 221 and 0xFD is
                // 253.
                MainActivity.instance.mGlobals.sendNewBLEPacket(0xDD, 0xFD, false, true);
                break;
            case 13: // Begin OTA
                // Same second argument as case 12 (0xFD), but with the third argument true; 0xDE
                // is 222.
                MainActivity.instance.mGlobals.sendNewBLEPacket(0xDE, 0xFD, true, true);
                break;
            case 14: // Rotate Speed On
                // Cases 14 to 25 each write all six SERIAL_DEBUG fields before sending, with at
                // most one set to 1, so no more than one of these flags is on after any of them.
                // The On and Off cases of a pair send the same code and differ only in the flag
                // values written first, so the writes must stay ahead of the send.
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                // The serial debug commands pass false as the third argument; 0x31 is 49.
                MainActivity.instance.mGlobals.sendNewBLEPacket(0x31, 255, false, true);
                break;
            case 15: // Rotate Speed Off
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(0x31, 255, false, true);
                break;
            case 16: // Rotate Pos On
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                // Rotate Position pair: case 16 sets ROTATE_POSITION to 1 and case 17 clears it;
                // both then send 0x32.
                MainActivity.instance.mGlobals.sendNewBLEPacket(0x32, 255, false, true);
                break;
            case 17: // Rotate Pos Off
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(0x32, 255, false, true);
                break;
            case 18: // Roll Tilt Pos On
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                // Roll and tilt share one flag and one code, 0x34; no serial case in this switch
                // sends 0x33.
                MainActivity.instance.mGlobals.sendNewBLEPacket(0x34, 255, false, true);
                break;
            case 19: // Roll Tilt Pos Off
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(0x34, 255, false, true);
                break;
            case 20: // Rotate Current On
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                // Rotate Current pair uses 0x35; Roll Current uses 0x36 and Tilt Current uses 0x37
                // below.
                MainActivity.instance.mGlobals.sendNewBLEPacket(0x35, 255, false, true);
                break;
            case 21: // Rotate Current Off
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(0x35, 255, false, true);
                break;
            case 22: // Roll Current On
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 1;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(0x36, 255, false, true);
                break;
            case 23: // Roll Current Off
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(0x36, 255, false, true);
                break;
            case 24: // Tilt Current On
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 1;

                MainActivity.instance.mGlobals.sendNewBLEPacket(0x37, 255, false, true);
                break;
            case 25: // Tilt Current Off
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_SPEED = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLLTILT_POSITION = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROTATE_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_ROLL_CURRENT = 0;
                MainActivity.instance.mGlobals.SERIAL_DEBUG_TILT_CURRENT = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(0x37, 255, false, true);
                break;
            case 26:
                // Ask the simblee for it's temperature reading
                if (mainActivity.mGlobals.isFWVersionLaterThan_GATEWAY(3, 4, 1)){ // Can get the CPU temp of the gateway if it's on 3.4.1 or later
                    MainActivity.instance.mGlobals.sendNewBLEPacket(183, 253, true, true);
                }
                break;
            case 27:
                // Ask the mini to return it's current rotate angle
                MainActivity.instance.mGlobals.sendNewBLEPacket(65, 255, true, true);
                break;
            case 28:
                // Enable speed mode
                MainActivity.instance.mGlobals.sendNewBLEPacket(66, 255, true, true);
                break;
            case 29:
                // Enable accuracy mode
                MainActivity.instance.mGlobals.sendNewBLEPacket(67, 255, true, true);
                break;
            case 30: // Enable RX DEBUGGING
                // No packet is sent; both RX and TX debugging switch together. DebugLog.__DEBUG is
                // a static field, so the change reaches every DebugLog user, not just this
                // adapter.
                mainActivity.mGlobals.DEBUG_RX = true;
                mainActivity.mGlobals.DEBUG_TX = true;
                DebugLog.__DEBUG = true;
                break;
            case 31: // DIsable RX DEBUGGING
                // Clears the same three flags that case 30 sets.
                mainActivity.mGlobals.DEBUG_RX = false;
                mainActivity.mGlobals.DEBUG_TX = false;
                DebugLog.__DEBUG = false;
                break;
            // Covers indices past the end of the dev set; none are produced while getCount limits
            // positions to 0 to 31.
            default: break;
        }
    }

}
