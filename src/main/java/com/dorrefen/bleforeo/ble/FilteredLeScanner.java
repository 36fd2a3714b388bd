/*
 * Scans for BLE devices and stops as soon as one with a single hard-coded name (ignoring case) is
 * seen, then hands the collected list to a ScanListener through onScanFinished. The start methods
 * check the adapter, set reportResults and call beginScan. finishScan is the one exit point that
 * stops the platform scan and reports. The scanning flag stops both beginning and finishing from
 * running twice. A scan ends on the first match, a scan failure, stopScan, or the startScanTimed
 * timer; pauseScan stops it without reporting.
 */
package com.dorrefen.bleforeo.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.dorrefen.bleforeo.ble.model.BleDevice2;
import com.dorrefen.bleforeo.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class FilteredLeScanner {

    private BluetoothAdapter adapter;
    private BluetoothLeScanner leScanner;
    private List<ScanFilter> scanFilters;
    private ScanSettings scanSettings;
    private ScanCallback scanCallback;

    private List<BleDevice2> devices;
    private boolean scanning;
    /**
     * Cleared by pauseScan and set again by both start methods; finishScan reports only while it
     * is true.
     */
    private boolean reportResults = true;
    private ScanListener listener;
    private Handler timerHandler;
    private Runnable timerTask;

    /**
     * Pre-Lollipop path; results go straight to onDeviceFound on whatever thread the system uses
     * for the callback.
     */
    private final BluetoothAdapter.LeScanCallback leCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            onDeviceFound(device, rssi);
        }
    };

    /**
     * initScanner runs only here. If Bluetooth was off at construction, leScanner stays null until
     * beginScan obtains it on a later start.
     */
    public FilteredLeScanner(Activity activity) {
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager.getAdapter();
        devices = new ArrayList<>();

        initScanner();
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }


    /**
     * On API 21+, a scan failure ends the scan through finishScan, so the listener still gets
     * whatever was found. The empty filter list lets every advertisement through, and name
     * matching is done in onDeviceFound.
     */
    private void initScanner() {

        if (Build.VERSION.SDK_INT >= 21) {
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        onDeviceFound(result.getDevice(), result.getRssi());
                    }
                }

                @Override
                public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        for (android.bluetooth.le.ScanResult result : results) {
                            onDeviceFound(result.getDevice(), result.getRssi());
                        }
                    }
                }

                @Override
                public void onScanFailed(int errorCode) { finishScan(); }
            };

            if  (adapter != null) {
                leScanner = adapter.getBluetoothLeScanner();
            }

            scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

            scanFilters = new ArrayList<ScanFilter>();
        }
    }


    /**
     * Makes the same availability checks as startScan, then arms a timer that ends the scan after
     * ms milliseconds. For example, startScanTimed(5000) reports at most 5 s later, or earlier if
     * a match arrives.
     */
    public void startScanTimed(long ms) {

        if (adapter == null) {
            if (listener != null)
                listener.onBluetoothUnavailable();
            return;
        }

        if (!adapter.isEnabled()) {
            if (listener != null)
                listener.onBluetoothDisabled();
            return;
        }

        reportResults = true;
        beginScan();
        // Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread. The timer is cancelled when a new scan begins. If the scan already ended,
        // finishScan is a no-op.
        timerHandler = new Handler();
        timerTask = new Runnable() {
            @Override
            public void run() {
                finishScan();
            }
        };
        timerHandler.postDelayed(timerTask, ms);
    }


    /**
     * Runs only when no scan is active. Clearing the list and removing the previous timer here
     * stops an old timer from ending the new scan. scanning becomes true even if no scanner could
     * be obtained, so a later finishScan still reports the empty list.
     */
    private void beginScan() {

        if (!scanning) {
            AppLog.debug("BluetoothScanner", "startDiscoveringDevices");
            devices.clear();
            if (timerHandler != null) {
                timerHandler.removeCallbacks(timerTask);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                if (leScanner == null) {
                    leScanner = adapter.getBluetoothLeScanner();
                }
                if (leScanner != null) {
                    leScanner.startScan(scanFilters, scanSettings, scanCallback);
                }
            } else {
                adapter.startLeScan(leCallback);
            }
            scanning = true;
        }
    }




    /**
     * Untimed scan: it ends only on a match, a failure, stopScan or pauseScan.
     */
    public void startScan() {

        if (adapter == null) {
            if (listener != null)
                listener.onBluetoothUnavailable();
            return;
        }

        if (!adapter.isEnabled()) {
            if (listener != null)
                listener.onBluetoothDisabled();
            return;
        }

        reportResults = true;
        beginScan();
    }


    /**
     * With the adapter missing or off, this returns without stopping the scan or reporting.
     */
    public void stopScan() {

        if (adapter == null) {
            return;
        }

        if (!adapter.isEnabled()) {
            return;
        }

        finishScan();
    }


    /**
     * reportResults is cleared before the adapter checks. Even on an early return, the next
     * finishScan stays silent until a start method sets the flag again.
     */
    public void pauseScan() {

        // stop scanning but don't report results.
        reportResults = false;

        if (adapter == null) {
            return;
        }

        if (!adapter.isEnabled()) {
            return;
        }

        if (scanning) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (leScanner != null) {
                    leScanner.stopScan(scanCallback);
                }
            } else {
                adapter.stopLeScan(leCallback);
            }
            scanning = false;
        }
    }


    public void clearListener() {
        listener = null;
    }


    /**
     * The listener receives the devices field itself, which the next beginScan clears.
     */
    private void finishScan() {

        if (scanning) {

            if (Build.VERSION.SDK_INT >= 21) {
                if (leScanner != null) {
                    leScanner.stopScan(scanCallback);
                }
            } else {
                adapter.stopLeScan(leCallback);
            }
            scanning = false;

            if (listener != null && reportResults)
                listener.onScanFinished(devices);
        }
    }


    /**
     * The first matching device is added and at once ends the scan. The name check is exact apart
     * from case, with no trimming.
     */
    private void onDeviceFound(BluetoothDevice device, int rssi) {

        if (device == null) {
            return;
        }

        String name = device.getName();
        if (name != null) {

            // Filter Name
            if ("FOFO".equalsIgnoreCase(name)) {
                BleDevice2 d = new BleDevice2(device, rssi);
                devices.add(d);
                finishScan();
                AppLog.debug("BluetoothScanner", "add device " + device.getName() + " " + device.getAddress() + " " + rssi + " " + rssiToDistance(rssi));
            }
        }
    }


    /**
     * Used only in the log line above. Zero gives -1. Otherwise ratio is rssi/3, and any negative
     * rssi takes the first branch; for example, -30 gives ratio -10 and (-10)^10 = 1e10.
     */
    private double rssiToDistance(int rssi) {

        if (rssi == 0) {
            return -1.0;
        }

        double ratio = rssi*1.0/3;
        if (ratio < 1.0) {
            return Math.pow(ratio,10);
        }
        else {
            return Math.pow(ratio,7.7095)*(0.89976) + 0.111;
        }
    }


    /**
     * Compares addresses ignoring case and returns false as soon as one entry in devices has the
     * same address.
     */
    private boolean isNewDevice(BluetoothDevice device) {

        for (BleDevice2 d : devices) {
            if (device.getAddress().equalsIgnoreCase(d.getDevice().getAddress())) {
                // already exists, stop.
                return false;
            }
        }
        // not found, add it.
        return true;
    }


}
