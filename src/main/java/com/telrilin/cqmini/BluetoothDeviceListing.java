/*
 * Shows the Bluetooth devices collected in MainActivity.mDevices as a dimmed, untitled list and
 * hands the chosen device back to MainActivity. onCreate builds one name/address map per device,
 * or a single help row when the list is empty, and feeds these rows to
 * BluetoothDeviceListingAdapter in one of two row layouts. The static clickAdapter looks up a
 * position in the static devices list, passes that device to MainActivity.deviceChosen and closes
 * this screen. It therefore relies on onCreate having already run and set both static fields.
 */
package com.telrilin.cqmini;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrilin.cqmini.Adapters.BluetoothDeviceListingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BluetoothDeviceListing extends Activity implements OnItemClickListener {

    /**
     * Set in onCreate so that the static clickAdapter can finish the screen; it refers to the most
     * recently created instance.
     */
    private static BluetoothDeviceListing BluetoothDeviceListingInstance;
    /**
     * After onCreate this is the same list object as MainActivity.mDevices, since it is only cast
     * and not copied, so row positions line up with its indexes.
     */
    private static ArrayList<BluetoothDevice> devices;
    public static final String EXTRA_DEVICE_ADDRESS = "EXTRA_DEVICE_ADDRESS";
    public static final String EXTRA_DEVICE_NAME = "EXTRA_DEVICE_NAME";

    /**
     * One map per row, keyed by DEVICE_NAME and DEVICE_ADDRESS, in the same order as devices.
     */
    private final List<Map<String, String>> listItems = new ArrayList<>();
    private static final String TAG = "DEVICE_CLASS";
    private BluetoothDeviceListingAdapter adapter;
    private ListView listView;
    private LinearLayout devicesMainContainer;
    private Map<String, String> map = null;
    private final String DEVICE_NAME = "name";
    private final String DEVICE_ADDRESS = "address";

    /**
     * The position is used as an index into devices, whose order matches the rows built in
     * onCreate.
     */
    public static void clickAdapter(int _position) {
        DebugLog.log("Go: " + _position);
        MainActivity.instance.deviceChosen(devices.get(_position));
        BluetoothDeviceListingInstance.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().dimAmount = 0.7F;
        setContentView(R.layout.list_container_devices);
        BluetoothDeviceListingInstance = this;
        boolean foundDevices;
        listView = (ListView) findViewById(R.id.listView);
        devicesMainContainer = (LinearLayout) findViewById(R.id.devicesMainContainer);
        // The container is 88% of the canvas width, so a 1080-pixel canvas gives (int)(1080 *
        // 0.88) = 950 pixels.
        devicesMainContainer.getLayoutParams().width = (int) (MainActivity.instance.mGlobals.CANVAS_WIDTH * 0.88);
        devices = (ArrayList<BluetoothDevice>) MainActivity.mDevices;
        // Empty list: one placeholder row, a different row layout, a hidden title bar and an
        // orange rounded background take the place of the device rows.
        if (devices.size() <= 0) {
            Log.e(TAG, "No Devices Found. Size: " + devices.size());
            this.map = new HashMap<>();
            this.map.put(DEVICE_NAME, "No Crazy Quail Gateways Found");
            // The address slot of the placeholder row carries the HTML help text instead of an
            // address.
            this.map.put(DEVICE_ADDRESS, MainActivity.instance.mGlobals.getHTMLStringFromStringResource(R.string.HELP_BLE_CONNECT_MSG));
            listItems.add(this.map);
            this.adapter = new BluetoothDeviceListingAdapter(this.getApplicationContext(), this.listItems, R.layout.list_no_bluetooth_device, new String[]{DEVICE_NAME, DEVICE_ADDRESS}, new int[]{R.id.deviceName, R.id.deviceAddr});
            findViewById(R.id.devicesTitleContainer).setVisibility(View.GONE);
            listView.setBackground(ContextCompat.getDrawable(MainActivity.instance, R.drawable.layout_top_rounded_corners_orange));
            foundDevices = false;

        } else {
            for (BluetoothDevice device : devices) {
                this.map = new HashMap<String, String>();
                String name = device.getName();
                // getName can return null, so the row shows "Unknown" rather than an empty name.
                if (name == null) {
                    this.map.put(DEVICE_NAME, "Unknown");
                } else {
                    this.map.put(DEVICE_NAME, name);
                }
                map.put(DEVICE_ADDRESS, device.getAddress());
                this.listItems.add(this.map);
            }
            this.adapter = new BluetoothDeviceListingAdapter(this.getApplicationContext(), this.listItems, R.layout.list_bluetooth_device, new String[]{DEVICE_NAME, DEVICE_ADDRESS}, new int[]{R.id.deviceName, R.id.deviceAddr});
            findViewById(R.id.devicesTitleContainer).setVisibility(View.VISIBLE);
            listView.setBackground(ContextCompat.getDrawable(MainActivity.instance, R.drawable.layout_bottom_rounded_corners));
            foundDevices = true;

            ((TextView) findViewById(R.id.devicesTitle)).setTextSize(MainActivity.instance.mGlobals.getTextSize(R.dimen.text_size_l));
            ((TextView) findViewById(R.id.deviceConnect)).setTextSize(MainActivity.instance.mGlobals.getTextSize(R.dimen.text_size_s));
        }
        // Tells the adapter which of the two row modes it is rendering, matching the layout chosen
        // above.
        adapter.setFoundDevice(foundDevices);
        // Keeps the child views inside each row from taking focus, so focus stays on the list rows
        // themselves.
        this.listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.listView.setAdapter(this.adapter);
        devices.size();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
