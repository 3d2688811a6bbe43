/*
 * Wraps one Android BLE GATT connection in a bound service and passes its events to the rest of
 * the app as broadcasts. A client binds through LocalBinder, calls initialize to obtain the
 * adapter, then calls connect. The callback object then drives service discovery, picks the UUID
 * set, turns on notifications for the receive characteristic and broadcasts ACTION_CONNECTED.
 * After that, send writes to the send characteristic, incoming values arrive as
 * ACTION_DATA_AVAILABLE with the bytes in EXTRA_DATA, and RSSI readings land in CURRENT_RSSI. The
 * UUIDs live in the companion object, so every instance shares them and setUUID rewrites them on
 * each discovery.
 */
package com.telrilin.cqmini.service

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.telrilin.cqmini.BluetoothHelper
import com.telrilin.cqmini.DebugLog
import com.telrilin.cqmini.MainActivity

import java.util.Timer

class BluetoothService : Service() {
    /**
     * Last RSSI delivered by onReadRemoteRssi; it stays 0 until the first reading arrives, and
     * read returns it as is.
     */
    var CURRENT_RSSI = 0
    /**
     * While false, the "Method Called" trace logs in the methods below are skipped; nothing in
     * this class sets it to true.
     */
    private var DEBUG_METHODS: Boolean = false
    private val mBinder: IBinder = LocalBinder()
    private var mBluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mBluetoothDeviceAddress: String? = null
    /**
     * Set by connect and cleared by close; read, send, disconnect and requestConnectionPriority
     * all return early while it is null.
     */
    var mBluetoothGatt: BluetoothGatt? = null
    /**
     * Filled only in onServicesDiscovered, so send and read return early until discovery has
     * finished successfully.
     */
    private var mBluetoothGattService: BluetoothGattService? = null
    private var mRssiTimer: Timer? = null
    /**
     * Holds the outcome of the latest requestConnectionPriority call that reached the request; a
     * null result from the safe call counts as false.
     */
    var requestPriorityResult = false


    // Implements callback methods for GATT events that the app cares about.  For example,
    // connection change and services discovered.
    private val mGattCallback: BluetoothGattCallback =
        object : BluetoothGattCallback() { //CALLED WHEN CONNECTION STATE CHANGES OCCUR TO THE GATT
            override fun onConnectionStateChange(
                gatt: BluetoothGatt,
                status: Int,
                newState: Int
            ) {
                // Calling readRemoteRssi inside the log message also starts an RSSI read; the
                // logged value only says whether the request was queued, and the reading itself
                // comes later through onReadRemoteRssi.
                Log.w(
                    "BSonConnecStateChange()",
                    "Method Called: " + gatt.readRemoteRssi()
                )
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        Log.w(
                            "BSonConnectStateChanged",
                            "Connected to Crazy Quail Simblee."
                        )
                        // Discovery is started here when the link comes up; its result comes back
                        // in onServicesDiscovered, which finishes the setup, so ACTION_CONNECTED
                        // is not sent from this branch.
                        Log.i(
                            "BSonConnectStateChanged",
                            "Attempting to start service discovery:" + getBluetoothGatt()
                                ?.discoverServices()
                        )
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        Log.e(
                            "BSonConnectStateChanged",
                            "Disconnected from Crazy Quail Simblee."
                        )
                        // Other states, such as connecting or disconnecting, fall through the when
                        // without any broadcast.
                        broadcastUpdate(ACTION_DISCONNECTED)
                    }
                }
            }

            // New services discovered
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                if (DEBUG_METHODS) {
                    Log.i("BSonServicesDiscovered(", "Method Called")
                }
                // The peer is treated as the new kind of gateway unless a known device with the
                // same address reports the fixed manufacturer name checked below; one match is
                // enough to switch to the other UUID set.
                var isNewGateway = true

                for(device in MainActivity.mDevicesDataModel)
                {
                    if(MainActivity.instance.bluetoothDevice.address == device.address && device.manufacturerName == "LBwOTA1")
                    {
                        isNewGateway = false
                    }
                }

                // Must run before getService, because the lookup below reads UUID_SERVICE, which
                // this call overwrites.
                setUUID(isNewGateway)

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mBluetoothGattService = gatt.getService(UUID_SERVICE)
                    if (mBluetoothGattService == null) {
                        Log.e("BS", "Bluetooth GATT service not found!")

                        // A missing service ends the connection and asks the user, through dialog
                        // id 7, whether to restart; no ACTION_CONNECTED is sent in this case.
                        MainActivity.instance.disconnectFromDevice()

                        MainActivity.instance.mGlobals.dialog_question(
                            "BLE Error"
                            , "There was a problem connecting to the gateway. Please try again.\n\nIf this problem persists, restart the app. Would you like to restart the app now?"
                            , "Yes"
                            , "Cancel"
                            , 7)

                        return
                    }
                    val receiveCharacteristic =
                        if (mBluetoothGattService != null) mBluetoothGattService!!.getCharacteristic(
                            UUID_RECEIVE
                        ) else null
                    if (receiveCharacteristic != null) {
                        val receiveConfigDescriptor =
                            receiveCharacteristic.getDescriptor(UUID_CLIENT_CONFIGURATION)
                        if (receiveConfigDescriptor != null) {
                            // Both steps are needed: setCharacteristicNotification only enables
                            // local delivery, while writing the config descriptor tells the
                            // peripheral to start sending notifications.
                            gatt.setCharacteristicNotification(receiveCharacteristic, true)

                            // enable notifications
                            receiveConfigDescriptor.value =
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            gatt.writeDescriptor(receiveConfigDescriptor)
                        } else {
                            Log.e(
                                "BS",
                                "Crazy Quail Simblee receive config descriptor not found!"
                            )
                            Log.i("BS", "Crazy Quail Simblee receive config descriptor not found!")
                        }
                    } else {
                        Log.e(
                            "BS",
                            "Crazy Quail Simblee receive characteristic not found!"
                        )
                        Log.i("BS", "Crazy Quail Simblee receive characteristic not found!")
                    }

                    // Sent whenever the service was found, whether or not notifications could be
                    // enabled above.
                    broadcastUpdate(ACTION_CONNECTED)
                } else {
                    // A failed discovery is only logged; no broadcast reaches listeners.
                    Log.i("BS", "onServicesDiscovered received: $status")
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onCharacteristicRead(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
            ) {
                if (DEBUG_METHODS) {
                    Log.i("BSonCharacteriRead()", "Method Called")
                }
                Log.e(
                    "BSonCharacteriRead()",
                    "St: $status"
                )
                Log.e("BSonCharacteriRead()", "Ch: $status")
                // Only successful reads are forwarded, and broadcastUpdate then keeps just the
                // values from the receive characteristic.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onCharacteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic
            ) {
                if (DEBUG_METHODS) {
                    Log.i("BSonCharacteriChanged()", "Method Called")
                }
                // Each notification from the peripheral ends up here and is forwarded with the
                // characteristic's current value.
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic)
            }

            override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
                if (DEBUG_METHODS) {
                    Log.i("BS", "rssi = $rssi")
                }
                // Keeps the reading here and copies it into the gateway model so that other parts
                // of the app can read it.
                CURRENT_RSSI = rssi
                MainActivity.instance.mGateway.G_BLE_RSSI_APP_RX = CURRENT_RSSI
            }
        }

    fun getBluetoothGatt(): BluetoothGatt? {
        return mBluetoothGatt
    }

    /**
     * Chooses between two UUID sets for service, receive and send, while the disconnect and client
     * configuration UUIDs are the same in both. Because these are companion vars, the choice
     * applies to every user of the constants until the next discovery.
     */
    fun setUUID(isNew: Boolean){
        if(isNew){
            UUID_SERVICE = BluetoothHelper.sixteenBitUuid(0x01, true)
            UUID_RECEIVE = BluetoothHelper.sixteenBitUuid(0x03, true)
            UUID_SEND = BluetoothHelper.sixteenBitUuid(0x02, true)
        } else{
            UUID_SERVICE = BluetoothHelper.sixteenBitUuid(0x2220, false)
            UUID_RECEIVE = BluetoothHelper.sixteenBitUuid(0x2221, false)
            UUID_SEND = BluetoothHelper.sixteenBitUuid(0x2222, false)
        }

        UUID_DISCONNECT = BluetoothHelper.sixteenBitUuid(0x2223, false)
        UUID_CLIENT_CONFIGURATION = BluetoothHelper.sixteenBitUuid(0x2902, false)
    }

    private fun broadcastUpdate(action: String) {
        if (DEBUG_METHODS) {
            Log.i("BSbroadcastUpdate()", "Method Called")
        }
        val intent = Intent(action)
        // The BLUETOOTH permission argument limits delivery to receivers that hold that
        // permission.
        sendBroadcast(intent, Manifest.permission.BLUETOOTH)
    }

    private fun broadcastUpdate(action: String, characteristic: BluetoothGattCharacteristic) {
        if (DEBUG_METHODS) {
            Log.i("BSbroadcastUpdate()", "Method Called")
        }
        // Values from any characteristic other than the current UUID_RECEIVE are dropped without a
        // broadcast. For example, after setUUID(true) only values from the characteristic built
        // from 0x03 pass.
        if (UUID_RECEIVE == characteristic.uuid) {
            val intent = Intent(action)
            intent.putExtra(EXTRA_DATA, characteristic.value)
            sendBroadcast(intent, Manifest.permission.BLUETOOTH)
        }
    }

    /**
     * Lets a client in the same process get the service object directly after binding, so it can
     * call connect, send and the other methods without IPC.
     */
    inner class LocalBinder : Binder() {
        fun getService(): BluetoothService {
            Log.i("BSgetService()", "Method Called")
            return this@BluetoothService
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        if (DEBUG_METHODS) {
            Log.i("BSonBind()", "Method Called")
        }
        return mBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        if (DEBUG_METHODS) {
            Log.i("BSonUnbind()", "Method Called")
        }
        // Because the GATT is released on unbind, a later bind must connect again; close also
        // clears mBluetoothGatt, so connect cannot reuse the old handle.
        close()
        return super.onUnbind(intent)
    }

    /**
     * Must succeed before connect, which refuses to run while mBluetoothAdapter is null; returns
     * false when no Bluetooth adapter can be obtained.
     */
    fun initialize(): Boolean {
        if (DEBUG_METHODS) {
            Log.i("BSinitialize()", "Method Called")
        }
        // Get a reference to BluetoothAdapter through BluetoothManager.
        if (mBluetoothManager == null) {
            mBluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            if (mBluetoothManager == null) {
                Log.e("BS", "Unable to initialize BluetoothManager.")
                Log.i("BS", "Unable to initialize BluetoothManager.")
                return false
            }
        }
        // The adapter is fetched from the cached manager on every call, so calling initialize
        // twice is harmless.
        mBluetoothAdapter =
            if (mBluetoothManager != null) mBluetoothManager!!.adapter else null
        if (mBluetoothAdapter == null) {
            Log.e("BS", "Unable to obtain a BluetoothAdapter.")
            Log.i("BS", "Unable to obtain a BluetoothAdapter.")
            return false
        }
        return true
    }

    /**
     * Returns true once a connection attempt has been started; the real outcome is reported later
     * through onConnectionStateChange and the ACTION_CONNECTED or ACTION_DISCONNECTED broadcasts.
     */
    fun connect(address: String?): Boolean? {
        if (DEBUG_METHODS) {
            Log.i("BSconnect()", "Method Called")
        }
        if (mBluetoothAdapter == null || address == null) {
            Log.i("BS", "BluetoothAdapter not initialized or unspecified address.")
            return false
        }


        // Previously connected device.  Try to reconnect.
        if (mBluetoothDeviceAddress != null && address == mBluetoothDeviceAddress && mBluetoothGatt != null) {
            Log.i("BS", "Trying to use an existing mBluetoothGatt for connection.")
            // Reuses the existing handle only when the same address is requested again and close
            // has not cleared it; the result is the boolean from BluetoothGatt.connect.
            return getBluetoothGatt()?.connect()
        }
        // Android throws IllegalArgumentException here for an address that is not a valid MAC
        // string; with autoConnect set to false, the attempt goes to the device directly.
        val device =
            if (mBluetoothAdapter != null) mBluetoothAdapter!!.getRemoteDevice(address) else null


        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        mBluetoothGatt = if (device != null) device.connectGatt(this, false, mGattCallback) else null
        Log.i("BS", "Trying to create a new connection.")
        // Remembered so that a later connect with the same address takes the reuse path above.
        mBluetoothDeviceAddress = address
        return true
    }

    fun disconnect() {
        if (DEBUG_METHODS) {
            Log.i("BSdisconnect()", "Method Called")
        }
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.i("BS", "BluetoothAdapter not initialized")
            return
        }
        // Only starts the disconnect and keeps the handle open for a reconnect until close; the
        // result arrives as ACTION_DISCONNECTED from onConnectionStateChange.
        getBluetoothGatt()?.disconnect()
    }

    fun close() {
        if (DEBUG_METHODS) {
            Log.i("BSclose()", "Method Called")
        }
        if (getBluetoothGatt() == null) {
            return
        }
        getBluetoothGatt()?.close()
        mBluetoothGatt = null
    }

    /**
     * Both requests below are asynchronous, so the returned value is the RSSI from an earlier
     * reading, not from the one requested here; the method returns 0 before discovery.
     */
    fun read(): Int {
        if (DEBUG_METHODS) {
            Log.i("BSread()", "Method Called")
        }
        if (getBluetoothGatt() == null || mBluetoothGattService == null) {
            Log.i("BS", "BluetoothGatt not initialized")
            return 0
        }
        val receiveCharacteristic =
            if (mBluetoothGattService != null) mBluetoothGattService!!.getCharacteristic(
                UUID_RECEIVE
            ) else null
        // The characteristic value arrives later in onCharacteristicRead and is broadcast as
        // ACTION_DATA_AVAILABLE.
        getBluetoothGatt()?.readCharacteristic(receiveCharacteristic)
        getBluetoothGatt()?.readRemoteRssi()
        return CURRENT_RSSI
    }

    fun readRSSI() {
        getBluetoothGatt()?.readRemoteRssi()
    }

    fun send(data: ByteArray?): Boolean? {
        if (mBluetoothGatt == null || mBluetoothGattService == null) {
            Log.e("BS", "BluetoothGatt not initialized")
            return false
        }
        val sendCharacteristic =
            if (mBluetoothGattService != null) mBluetoothGattService!!.getCharacteristic(
                UUID_SEND
            ) else null
        if (sendCharacteristic == null) {
            Log.e("BS", "Send characteristic not found")
            return false
        }
        sendCharacteristic.value = data
        // With no response, the peripheral sends no acknowledgement, so the returned value only
        // tells whether Android accepted the write for sending.
        sendCharacteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        return getBluetoothGatt()?.writeCharacteristic(sendCharacteristic)
    }

    /**
     * Needs both the gateway model to report connected and a live GATT handle; returns true only
     * when Android accepts the requested priority, and any exception also yields false.
     */
    fun requestConnectionPriority(isHigh: Boolean): Boolean {
        if (MainActivity.instance.mGateway.isConnected && mBluetoothGatt != null) {
            try {
                if (isHigh) {
                    // Comparing with true turns a null result from the safe call into false.
                    requestPriorityResult = getBluetoothGatt()?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH) == true
                    if (!requestPriorityResult) {
                        DebugLog.loge("FAILURE TO CHANGE CONN PRIORITY TO HIGH ")
                        return false
                    }
                } else {
                    requestPriorityResult = getBluetoothGatt()?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED) == true
                    if (!requestPriorityResult) {
                        DebugLog.loge("FAILURE TO CHANGE CONN PRIORITY TO BALANCED ")
                        return false
                    }
                }
                return true
            } catch (ex: Exception) {
                DebugLog.loge(ex.message)
                ex.stackTrace
                return false
            }
        } else {
            if (mBluetoothGatt != null) {
                DebugLog.loge("GATEWAY NOT CONNECTED")
            } else {
                DebugLog.loge("GATT IS NULL")
            }
            return false
        }
    }


        companion object {
        const val ACTION_CONNECTED = "com.rfduino.ACTION_CONNECTED"
        const val ACTION_DISCONNECTED = "com.rfduino.ACTION_DISCONNECTED"
        const val ACTION_DATA_AVAILABLE = "com.rfduino.ACTION_DATA_AVAILABLE"
        const val EXTRA_DATA = "com.rfduino.EXTRA_DATA"
        const val ACTION_GATT_RSSI = "com.example.bluetooth.le.ACTION_GATT_RSSI"

        private const val TAG = "BS" // Bluetooth Service
        /**
         * These defaults match the second set in setUUID and stay in use until the first discovery
         * picks a set.
         */
        var UUID_SERVICE = BluetoothHelper.sixteenBitUuid(0x2220, false)
        var UUID_RECEIVE = BluetoothHelper.sixteenBitUuid(0x2221, false)
        var UUID_SEND = BluetoothHelper.sixteenBitUuid(0x2222, false)
        var UUID_DISCONNECT = BluetoothHelper.sixteenBitUuid(0x2223, false)
        var UUID_CLIENT_CONFIGURATION = BluetoothHelper.sixteenBitUuid(0x2902, false)

        /**
         * Builds a fresh filter on each access with the three actions this service broadcasts,
         * ready for registering a receiver.
         */
        val intentFilter: IntentFilter
            get() {
                val filter = IntentFilter()
                filter.addAction(ACTION_CONNECTED)
                filter.addAction(ACTION_DISCONNECTED)
                filter.addAction(ACTION_DATA_AVAILABLE)
                return filter
            }
    }

}
