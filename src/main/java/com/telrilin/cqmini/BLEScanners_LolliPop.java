/*
 * Passes Bluetooth LE scan results on to MainActivity.instance, which must be set before a scan
 * starts because every callback reads it. Each single result hands the device, its signal strength
 * and its raw advertisement bytes to addFoundBLEDevice. Batch results and scan failures are only
 * logged, and only when the activity's BLE_SCAN_DEBUGGING flag is on.
 */
package com.telrilin.cqmini;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

class BLEScanners_LolliPop {

    public static ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (MainActivity.instance.BLE_SCAN_DEBUGGING) DebugLog.loge("#######onLeScan2 Callback");
            if (MainActivity.instance.BLE_SCAN_DEBUGGING) DebugLog.loge("#######callbackType: " + callbackType);
            if (MainActivity.instance.BLE_SCAN_DEBUGGING) DebugLog.loge("#######result: " + result.toString());
            BluetoothDevice btDevice = result.getDevice();
            // getScanRecord() can return null for a result with no record, in which case empty bytes
            // are passed.
            android.bluetooth.le.ScanRecord scanRecord = result.getScanRecord();
            byte[] scanBytes = scanRecord != null ? scanRecord.getBytes() : null;
            MainActivity.instance.addFoundBLEDevice(btDevice, result.getRssi(), scanBytes != null ? scanBytes : new byte[0]);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results are logged but never passed to addFoundBLEDevice, so only
            // onScanResult adds devices to the activity.
            for (ScanResult sr : results) {
                if (MainActivity.instance.BLE_SCAN_DEBUGGING) DebugLog.loge("######ScanResult - Results: " + sr.toString());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (MainActivity.instance.BLE_SCAN_DEBUGGING) DebugLog.loge("######Scan Failed, Error Code: : " + errorCode);
        }
    };
}
