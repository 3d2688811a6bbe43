/*
 * Wraps one Bluetooth LE GATT connection in a bound Android service. Callers bind through
 * LocalBinder, call initialize() to get the adapter, then connect(address) to open a new
 * BluetoothGatt or reuse the existing one. The GATT callback starts service discovery on connect.
 * It then uses setUUID to pick the service and characteristic UUIDs from the connected device's
 * manufacturer entry, enables notifications on the receive characteristic, and broadcasts connect,
 * disconnect and data intents that receivers register for with getIntentFilter(). send() writes to
 * the send characteristic, read() requests a read and an RSSI update, and close() runs on unbind.
 * The UUID fields are static, so setUUID changes them for every user of the class.
 */
package com.telrilin.cqmini;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.telrilin.cqmini.DataModels.BluetoothDeviceDataModel;

import java.util.Timer;
import java.util.UUID;

public class BluetoothService extends Service {


    private final static String TAG = "BS";

    /**
     * Action strings for the broadcasts built in broadcastUpdate, which sends them only to
     * receivers holding the BLUETOOTH permission.
     */
    public final static String ACTION_CONNECTED = "com.rfduino.ACTION_CONNECTED";
    public final static String ACTION_DISCONNECTED = "com.rfduino.ACTION_DISCONNECTED";
    public final static String ACTION_DATA_AVAILABLE = "com.rfduino.ACTION_DATA_AVAILABLE";
    /**
     * Key under which broadcastUpdate stores the raw byte value of the receive characteristic.
     */
    public final static String EXTRA_DATA = "com.rfduino.EXTRA_DATA";
    public final static String ACTION_GATT_RSSI = "com.example.bluetooth.le.ACTION_GATT_RSSI";

    /**
     * Static and mutable: the static block sets defaults built with the false flag, and setUUID
     * overwrites them on every service discovery, so broadcastUpdate and send always use the most
     * recently chosen set.
     */
    public static UUID UUID_SERVICE                ;
    public static UUID UUID_RECEIVE                ;
    public static UUID UUID_SEND                   ;
    public static UUID UUID_DISCONNECT             ;

    static {
        UUID_SERVICE = BluetoothHelper.sixteenBitUuid(0x2220, false);
        UUID_RECEIVE = BluetoothHelper.sixteenBitUuid(0x2221, false);

        UUID_SEND = BluetoothHelper.sixteenBitUuid(0x2222, false);
        UUID_DISCONNECT = BluetoothHelper.sixteenBitUuid(0x2223, false);
    }

    /**
     * Descriptor that onServicesDiscovered writes to turn on notifications for the receive
     * characteristic.
     */
    public static UUID UUID_CLIENT_CONFIGURATION = BluetoothHelper.sixteenBitUuid(0x2902, false); // BLE Constant



    /**
     * Last value delivered to onReadRemoteRssi; read() returns it, so the value comes from an RSSI
     * read that has already completed, not from the one read() starts.
     */
    public int CURRENT_RSSI;
    /**
     * Set by connect() and cleared by close(); send, read and disconnect check it for null first.
     */
    public BluetoothGatt mBluetoothGatt;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    /**
     * Set only after a successful discovery; send() and read() return early while it is null.
     */
    private BluetoothGattService mBluetoothGattService;
    /**
     * Address from the last new connection, compared so that a repeat connect() to the same device
     * reuses mBluetoothGatt.
     */
    private String mBluetoothDeviceAddress;
    private Timer mRssiTimer;


    /**
     * Covers connect, disconnect and data broadcasts only.
     */
    public static IntentFilter getIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothService.ACTION_CONNECTED);
        intentFilter.addAction(BluetoothService.ACTION_DISCONNECTED);
        intentFilter.addAction(BluetoothService.ACTION_DATA_AVAILABLE);
        return intentFilter;
    }


    /**
     * isLive true selects UUIDs built with the true flag, with receive at 0x0003 and send at
     * 0x0002. False restores the static defaults, with receive at 0x2221 and send at 0x2222.
     */
    public void setUUID(boolean isLive) {

        if (isLive) {
            UUID_SERVICE                = BluetoothHelper.sixteenBitUuid(0x0001, true);     // <-- These should be simblee
            UUID_RECEIVE                = BluetoothHelper.sixteenBitUuid(0x0003, true);
            UUID_SEND                   = BluetoothHelper.sixteenBitUuid(0x0002, true);
        } else {

            UUID_SERVICE                = BluetoothHelper.sixteenBitUuid(0x2220, false);       // <-- These should be LiteBlue
            UUID_RECEIVE                = BluetoothHelper.sixteenBitUuid(0x2221, false);
            UUID_SEND                   = BluetoothHelper.sixteenBitUuid(0x2222, false);
        }

        // The disconnect and client configuration UUIDs are the same for both choices.
        UUID_DISCONNECT             = BluetoothHelper.sixteenBitUuid(0x2223, false);

        UUID_CLIENT_CONFIGURATION   = BluetoothHelper.sixteenBitUuid(0x2902, false);

    }


    /**
     * Returned from onBind; an in-process caller casts the IBinder to this class and calls
     * getService() to reach the service object directly.
     */
    public class LocalBinder extends Binder {
        BluetoothService getService() {
            Log.i("BSgetService()","Method Called");
            return BluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Releasing the GATT here means that after the next bind, connect() cannot reuse it and
        // builds a new connection.
        close();
        return super.onUnbind(intent);
    }

    private final IBinder mBinder = new LocalBinder();


    private final boolean DEBUG_METHODS = false;
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            // readRemoteRssi() only starts a request; the logged value is its boolean return, and
            // the actual RSSI arrives later in onReadRemoteRssi.
            Log.w("BSonConnecStateChange()","Method Called: " + gatt.readRemoteRssi());

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.w("BSonConnectStateChanged", "Connected to Crazy Quail Simblee.");
                // Discovery is started inside the log call on every connect; ACTION_CONNECTED is
                // not sent here but from onServicesDiscovered.
                Log.i("BSonConnectStateChanged", "Attempting to start service discovery:" + mBluetoothGatt.discoverServices());
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.e("BSonConnectStateChanged", "Disconnected from Crazy Quail Simblee.");
                broadcastUpdate(ACTION_DISCONNECTED);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            CURRENT_RSSI = rssi;
            // Also copies the value to MainActivity.instance.mGateway, which must already exist
            // when RSSI results arrive.
            MainActivity.instance.mGateway.G_BLE_RSSI_APP_RX = CURRENT_RSSI;
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            // Starts with the true UUID set. Any entry in MainActivity.mDevicesDataModel whose
            // address matches the connected device and whose manufacturer name equals the literal
            // switches it to false, so setUUID(false) restores the defaults.
            boolean simblee = true;
            for (BluetoothDeviceDataModel bluetoothDeviceDataModel : MainActivity.mDevicesDataModel) {

                if (MainActivity.instance.bluetoothDevice.getAddress().equals(bluetoothDeviceDataModel.getAddress()) &&
                        bluetoothDeviceDataModel.getManufacturerName().equals("LBwOTA1")) {
                    simblee = false;

                }

            }


            // UUIDs must be chosen before getService below, which looks up UUID_SERVICE.
            setUUID(simblee);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                mBluetoothGattService = gatt.getService(UUID_SERVICE);
                // Without the service, the activity disconnects and asks the user whether to
                // restart; ACTION_CONNECTED is not broadcast on this path.
                if (mBluetoothGattService == null) {
                    Log.e(TAG, "Bluetooth GATT service not found!");
                    MainActivity.instance.disconnectFromDevice();
                    MainActivity.instance.mGlobals.dialog_question("BLE Error", "There was a problem connecting to the gateway. Please try again.\n\nIf this problem persists, restart the app. Would you like to restart the app now?", "Yes", "Cancel", 7);
                    return;
                }

                BluetoothGattCharacteristic characteristic = mBluetoothGattService.getCharacteristic(UUID_RECEIVE);
                if (characteristic != null) {
                    BluetoothGattDescriptor clientConfigurationDescriptor = characteristic.getDescriptor(UUID_CLIENT_CONFIGURATION);
                    // protect against no GATT descriptor
                    if (clientConfigurationDescriptor != null) {
                        // Both steps are needed: the local flag lets the stack deliver changes,
                        // and the descriptor write asks the peripheral to send notifications,
                        // which then arrive in onCharacteristicChanged.
                        gatt.setCharacteristicNotification(characteristic, true);
                        clientConfigurationDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(clientConfigurationDescriptor);
                    } else {
                        Log.e(TAG, "Crazy Quail Simblee receive config descriptor not found!");
                        Log.i(TAG, "Crazy Quail Simblee receive config descriptor not found!");
                    }
                } else {
                    Log.e(TAG, "Crazy Quail Simblee receive characteristic not found!");
                    Log.i(TAG, "Crazy Quail Simblee receive characteristic not found!");
                }
                // Sent even when the receive characteristic or its descriptor is missing, so a
                // listener can see a connection that never delivers data.
                broadcastUpdate(ACTION_CONNECTED);
            } else {
                Log.i(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.e("BSonCharacteriRead()","St: " + status);
            Log.e("BSonCharacteriRead()","Ch: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Successful reads from read() are forwarded the same way as notifications.
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
            }
        }
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications enabled in onServicesDiscovered arrive here.
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }
    };

    private void broadcastUpdate(final String action) {

        final Intent intent = new Intent(action);
        sendBroadcast(intent, Manifest.permission.BLUETOOTH);
    }

    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {

        // Only values from the current UUID_RECEIVE are forwarded; changes on any other
        // characteristic are dropped without a broadcast.
        if (UUID_RECEIVE.equals(characteristic.getUuid())) {
            final Intent intent = new Intent(action);
            intent.putExtra(EXTRA_DATA, characteristic.getValue());
            sendBroadcast(intent, Manifest.permission.BLUETOOTH);
        }
    }

    /**
     * Must succeed before connect(), which refuses while the adapter is null. The manager is
     * fetched once and cached, while the adapter is fetched again on each call.
     */
    public boolean initialize(){

        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                Log.i(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            Log.i(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    public boolean connect(final String address) {

        if (mBluetoothAdapter == null || address == null) {
            Log.i(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // Same address and an existing GATT: reconnects it, and the result says whether that
        // reconnect was started.
        if (mBluetoothDeviceAddress != null && address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            Log.i(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            return mBluetoothGatt.connect();
        } else {
            final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
            // The outcome arrives later in onConnectionStateChange; returning true here means only
            // that the attempt was issued.
            mBluetoothGatt = device.connectGatt(this, false, mGattCallback);

            Log.i(TAG, "Trying to create a new connection.");
            mBluetoothDeviceAddress = address;
            return true;
        }
    }


    public void disconnect() {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.i(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // Keeps mBluetoothGatt so that a later connect() to the same address can reuse it; close()
        // is what releases it.
        mBluetoothGatt.disconnect();
    }

    public void close() {
        if (mBluetoothGatt == null) {
            return;
        }

        mBluetoothGatt.close();

        // Clearing it makes the next connect() create a new GATT and makes send and read return
        // early.
        mBluetoothGatt = null;
    }

    /**
     * Both requests are asynchronous: the characteristic value later comes back as an
     * ACTION_DATA_AVAILABLE broadcast. Returns 0 before discovery, otherwise CURRENT_RSSI.
     */
    public int read() {


        if (mBluetoothGatt == null || mBluetoothGattService == null) {
            Log.i(TAG, "BluetoothGatt not initialized");
            return 0;
        }



        BluetoothGattCharacteristic characteristic = mBluetoothGattService.getCharacteristic(UUID_RECEIVE);
        mBluetoothGatt.readCharacteristic(characteristic);
        mBluetoothGatt.readRemoteRssi();

        return CURRENT_RSSI;
    }

    public void readRSSI() {
        mBluetoothGatt.readRemoteRssi();
    }

    /**
     * Returns false before discovery, when the send characteristic is absent, or when
     * writeCharacteristic does not accept the write.
     */
    public boolean send(byte[] data) {

        if (mBluetoothGatt == null || mBluetoothGattService == null) {
            Log.e(TAG, "BluetoothGatt not initialized");
            return false;
        }

        BluetoothGattCharacteristic characteristic = mBluetoothGattService.getCharacteristic(UUID_SEND);
        if (characteristic == null) {
            Log.e(TAG, "Send characteristic not found");
            return false;
        }
        characteristic.setValue(data);
        // No-response writes need no write confirmation from the peripheral.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        return mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Holds the stack's answer to the last priority request.
     */
    boolean requestPriorityResult = false;

    @TargetApi(21)
    public boolean requestConnectionPriority(boolean action) {



        if (Build.VERSION.SDK_INT >= 21) {
            if (MainActivity.instance.mGateway.isConnected && mBluetoothGatt != null) {
                try {

                    if (action) {
                        requestPriorityResult = mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

                        if (!requestPriorityResult) {
                            DebugLog.loge("FAILURE TO CHANGE CONN PRIORITY TO HIGH ");
                            return false;
                        }

                    } else {
                        requestPriorityResult = mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);

                        if (!requestPriorityResult) {
                            DebugLog.loge("FAILURE TO CHANGE CONN PRIORITY TO BALANCED ");
                            return false;
                        }

                    }
                    return true;
                } catch (Exception e) {
                    DebugLog.loge(e.getMessage());
                    e.getStackTrace();
                }
            } else {
                if (mBluetoothGatt != null) {
                    DebugLog.loge("GATEWAY NOT CONNECTED");
                } else {
                    DebugLog.loge("GATT IS NULL");
                }
            }
        } else {
            DebugLog.loge("SDK TOO LOW");
        }

        return false;

    }

}
