/*
 * Binds Bluetooth device rows through SimpleAdapter's key-to-view mapping, then restyles each row
 * in one of two modes chosen by foundDevice. In found-device mode the address view is hidden, but
 * its text is still used as the key into MainActivity's RSSI map to pick a signal icon. A click on
 * the row passes its position to BluetoothDeviceListing.clickAdapter. Otherwise only the title and
 * address text sizes are set, with setTextSize swapping phone dimensions for tablet ones when the
 * device is a tablet.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import java.util.List;
import java.util.Map;

public class BluetoothDeviceListingAdapter extends SimpleAdapter {


    private final Context ctx;
    /**
     * Picks the row style in getView; set it before the list is drawn or refreshed so every row
     * uses the same mode.
     */
    private boolean foundDevice = false;

    public BluetoothDeviceListingAdapter(Context context, List<Map<String, String>> data, int resource, String[] from, int[] to) {

        super(context, data, resource, from, to);
        ctx = context;
    }

    public void setFoundDevice(boolean foundDevice) {
        this.foundDevice = foundDevice;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass fills the row from the data map first, so the address text read below is
        // already bound.
        View view = super.getView(position, convertView, parent);

        // Adjust List text based on which screen is accessing
        if (foundDevice) {
            // Device name ***************************************************
            setTextSize(view.findViewById(R.id.deviceName), R.dimen.text_size_m);

            // Device Address ***************************************************
            TextView tv = view.findViewById(R.id.deviceAddr);
            // Hidden from view only; its text stays set and is read below as the RSSI key.
            tv.setVisibility(View.GONE);
            setTextSize(tv, R.dimen.text_size_s);

            // Signal Icon
            ImageButton sb = view.findViewById(R.id.deviceConnectLogo);
            // Used when no RSSI map exists or it holds no entry for this address.
            int signalIconID = R.drawable.ic_signal_3_blue;
            if (MainActivity.instance.foundDevicesRSSI != null) {
                String addrStr = tv.getText().toString();
                if (addrStr != null) {
                    if (MainActivity.instance.foundDevicesRSSI.get(addrStr) != null) {
                        // The RSSI value is mapped to an icon by thresholds, for example -75 gives
                        // ic_signal_2_blue.
                        signalIconID = getSignalIcon(MainActivity.instance.foundDevicesRSSI.get(addrStr));
                    }
                }


            }
            MainActivity.instance.mGlobals.changeIcon(sb, signalIconID);
            MainActivity.instance.mGlobals.setPadding_ImageButton(sb, 5);
            // Add the listener
            view.findViewById(R.id.foundBLEDeviceContainer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BluetoothDeviceListing.clickAdapter(position);
                }
            });

        } else {
            // Device TitleText ***************************************************
            setTextSize(view.findViewById(R.id.devicesTitle), R.dimen.text_size_m);

            // Device Address ***************************************************
            setTextSize(view.findViewById(R.id.deviceAddr), R.dimen.text_size_s);

        }

        return view;
    }

    /**
     * Dimensions outside the listed cases pass through unchanged, on tablets and phones alike.
     */
    public void setTextSize(TextView tView, @DimenRes int textSizeSP) {
        try {
            if (MainActivity.instance.mGlobals.isTablet()) {
                switch (textSizeSP) {
                    case R.dimen.text_size_edit_text:
                        textSizeSP = R.dimen.text_size_edit_text_tablet;
                        break;
                    case R.dimen.text_size_xxxl:
                        textSizeSP = R.dimen.text_size_xxxl_tablet;
                        break;
                    case R.dimen.text_size_xxl:
                        textSizeSP = R.dimen.text_size_xxl_tablet;
                        break;
                    case R.dimen.text_size_xl:
                        textSizeSP = R.dimen.text_size_xl_tablet;
                        break;
                    case R.dimen.text_size_l:
                        textSizeSP = R.dimen.text_size_l_tablet;
                        break;
                    case R.dimen.text_size_m:
                        textSizeSP = R.dimen.text_size_m_tablet;
                        break;
                    case R.dimen.text_size_s:
                        textSizeSP = R.dimen.text_size_s_tablet;
                        break;
                    case R.dimen.text_size_xs:
                        textSizeSP = R.dimen.text_size_xs_tablet;
                        break;
                }
            }


            float textSize = MainActivity.instance.mGlobals.getRealTextSize(textSizeSP);

            // TextView.setTextSize(float) treats the value as scaled pixels (sp).
            tView.setTextSize(textSize);
        } catch (NullPointerException e) {
            DebugLog.loge("TextView Sizing Fail: " + e.getMessage());
            DebugLog.loge(":::" + e.getStackTrace());
        }
    }


    /**
     * Each bound is strict, so -90 gives ic_signal_1_blue, -60 gives ic_signal_4_blue, and
     * anything below -90 gives the warning icon.
     */
    public int getSignalIcon(int val) {
        if (val < -90)          return R.drawable.ic_signal_0_warning_blue;
        else if (val < -80)     return R.drawable.ic_signal_1_blue;
        else if (val < -70)     return R.drawable.ic_signal_2_blue;
        else if (val < -60)     return R.drawable.ic_signal_3_blue;
        else                    return R.drawable.ic_signal_4_blue;

    }
}
