/*
 * Renders Bluetooth device rows through SimpleAdapter, which binds each map's values to the row's
 * views, and then adjusts each row in one of two modes picked by foundDevice. In found-device mode
 * it resizes the text, hides the address, picks a signal icon from the RSSI map on
 * MainActivity.instance keyed by that address, and sends row taps to
 * BluetoothDeviceListing.clickAdapter. Otherwise it only resizes the title and address. Sizing
 * goes through setTextSize, which swaps in tablet dimensions when mGlobals reports a tablet.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.telrilin.cqmini.BluetoothDeviceListing;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.List;
import java.util.Map;

public class BluetoothDeviceListingAdapter extends SimpleAdapter {

    private final Context ctx;
    /**
     * Read on every getView call, so a change made through setFoundDevice applies only to rows
     * bound after it.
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
        // Let Android do the initial work of filling in our view
        View returnView = super.getView(position, convertView, parent);

        // Change the text size of the text fields. Called each time to
        // support full drawn views
        if (foundDevice) {
            setTextSize((TextView) returnView.findViewById(R.id.deviceName), R.dimen.text_size_m);
            // The address view is hidden, but the text SimpleAdapter bound into it is still read
            // below as the key into foundDevicesRSSI.
            TextView deviceAddr = (TextView) returnView.findViewById(R.id.deviceAddr);
            deviceAddr.setVisibility(View.GONE);
            setTextSize(deviceAddr, R.dimen.text_size_s);

            // Pick the signal icon from the device's last known RSSI
            ImageButton deviceConnectLogo = (ImageButton) returnView.findViewById(R.id.deviceConnectLogo);
            // Used when there is no RSSI map or no entry for this address.
            int SIGNAL_ICON = R.drawable.ic_signal_3_blue;
            if (MainActivity.instance.foundDevicesRSSI != null) {
                String thisDeviceAddr = deviceAddr.getText().toString();
                if (thisDeviceAddr != null) {
                    if (MainActivity.instance.foundDevicesRSSI.get(thisDeviceAddr) != null) {
                        SIGNAL_ICON = getSignalIcon(MainActivity.instance.foundDevicesRSSI.get(thisDeviceAddr));
                    }
                }
            }
            MainActivity.instance.mGlobals.changeIcon(deviceConnectLogo, SIGNAL_ICON);
            MainActivity.instance.mGlobals.setPadding_ImageButton(deviceConnectLogo, 5);
            // Set the click listener for this listing
            final int _position = position;


            // The listener is set again on each bind, so a recycled row reports its current
            // position rather than the one it was first drawn for.
            returnView.findViewById(R.id.foundBLEDeviceContainer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BluetoothDeviceListing.clickAdapter(_position);
                }

                ;
            });

        } else {
            setTextSize((TextView) returnView.findViewById(R.id.devicesTitle), R.dimen.text_size_m);
            setTextSize((TextView) returnView.findViewById(R.id.deviceAddr), R.dimen.text_size_s);
        }

        // Return the updated view back
        return returnView;
    }

    public int getSignalIcon(int rssi) {
        // Each band's upper bound is exclusive: -75 fails the -90 and -80 tests and passes -70,
        // giving the 2-bar icon, while exactly -60 falls through to the 4-bar icon.
        if (rssi < -90)
            return R.drawable.ic_signal_0_warning_blue;
        else if (rssi < -80)
            return R.drawable.ic_signal_1_blue;
        else if (rssi < -70)
            return R.drawable.ic_signal_2_blue;
        else if (rssi < -60)
            return R.drawable.ic_signal_3_blue;
        else
            return R.drawable.ic_signal_4_blue;
    }

    public void setTextSize(TextView tv, int dimen) {
        // On tablets the matching _tablet dimension is used; a missing view or
        // global is logged instead of crashing

        try {
            if (MainActivity.instance.mGlobals.isTablet()) {
                // For example, text_size_m becomes text_size_m_tablet; any id not in this chain is
                // passed on unchanged.
                if (dimen == R.dimen.text_size_xxxl) {
                    dimen = R.dimen.text_size_xxxl_tablet;
                } else if (dimen == R.dimen.text_size_xxl) {
                    dimen = R.dimen.text_size_xxl_tablet;
                } else if (dimen == R.dimen.text_size_xl) {
                    dimen = R.dimen.text_size_xl_tablet;
                } else if (dimen == R.dimen.text_size_l) {
                    dimen = R.dimen.text_size_l_tablet;
                } else if (dimen == R.dimen.text_size_m) {
                    dimen = R.dimen.text_size_m_tablet;
                } else if (dimen == R.dimen.text_size_s) {
                    dimen = R.dimen.text_size_s_tablet;
                } else if (dimen == R.dimen.text_size_xs) {
                    dimen = R.dimen.text_size_xs_tablet;
                } else if (dimen == R.dimen.text_size_edit_text) {
                    dimen = R.dimen.text_size_edit_text_tablet;
                }
            }

            tv.setTextSize(MainActivity.instance.mGlobals.getRealTextSize(dimen));
        } catch (NullPointerException e) {
            DebugLog.loge("TextView Sizing Fail: " + e.getMessage());
            DebugLog.loge(":::" + e.getStackTrace());
        }
    }
}
