/*
 * Scans over Bluetooth LE for a device named FOFO and hands the list of matches to a
 * BluetoothScannerListener when the scan ends. Results from the platform callback go through
 * checkDevice, and its first name match stops the scan. A scan failure, the timeout posted by the
 * timed onResume, or onPause also stop it. The mIsScanning flag turns repeated starts and stops
 * into no-ops. showResults, cleared by stopScanning and set again by onResume, decides whether a
 * stop reports the list.
 */
package com.dorrefen.bleforeo.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;

import com.dorrefen.bleforeo.ble.model.BLEDeviceWithRssi;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class BluetoothScanner {

    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Matches of the current scan. It is cleared only when a new scan really starts, and this same
     * list object is passed to onBLEDevicesScanningDone.
     */
    private List<BLEDeviceWithRssi> mDeviceList;

    private BluetoothScannerListener mListener;
    /**
     * True between a started and a stopped scan, so repeated start or stop calls do nothing.
     */
    private boolean mIsScanning;

    private BluetoothLeScanner mBluetoothLeScanner;
    private ScanCallback mScanCallback;
    private ScanSettings mScanSettings;
    private List<ScanFilter> mScanFilterList;
    /**
     * Timeout of the latest timed onResume. Each timed call replaces both fields after removing
     * the previous runnable.
     */
    private Handler mTimeoutHandler;
    private Runnable mTimeoutRunnable;


    public BluetoothScanner(Activity activity) {

        final BluetoothManager bluetoothManager =
                (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter may be null on hardware without Bluetooth, so the resume, pause and stop
        // methods check for that before touching the scanner.
        mBluetoothAdapter = bluetoothManager.getAdapter();

        mDeviceList = new ArrayList<>();

        initLollipopScanner();

    }

    public void setBluetoothScannerListener(BluetoothScannerListener listener) {
        mListener = listener;
    }

    //region LOLLIPOP IMPLEMENTATION
    private void initLollipopScanner() {

        mScanCallback = new ScanCallback() {

            @SuppressLint("MissingPermission")
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                checkDevice(result.getDevice(), result.getRssi());
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    checkDevice(result.getDevice(), result.getRssi());
                }

            }

            @SuppressLint("MissingPermission")
            @Override
            public void onScanFailed(int errorCode) {
                // A failed scan ends like a timeout, so the listener gets whatever was collected,
                // possibly an empty list.
                stopDiscoveringDevices();
            }
        };

        mScanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

        // An empty filter list lets the platform report every advertiser; the name check happens
        // in checkDevice.
        mScanFilterList = new ArrayList<>();

    }


    //endregion

    private final BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {

                    checkDevice(device, rssi);

                }
            };

    /**
     * Starts a scan that stops itself after timeoutMillis unless a match or onPause ends it
     * sooner. Missing or disabled Bluetooth is reported to the listener instead, and nothing is
     * scheduled.
     */
    public void onResume(long timeoutMillis) {

        if (mBluetoothAdapter == null) {
            if (mListener != null) {
                mListener.onBluetoothNotSupported();
            }
            return;
        } else if (!mBluetoothAdapter.isEnabled()) {
            if (mListener != null) {
                mListener.onBluetoothNotEnabled();
            }
            return;
        }

        showResults = true;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. A previously posted stop is removed here and in onPause.
        startDiscoveringDevices();

        //start the Handler
        if (mTimeoutHandler != null) mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        mTimeoutHandler = new Handler();
        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {

                stopDiscoveringDevices();

            }
        };
        // If a match has already stopped the scan, this stop finds mIsScanning false and does
        // nothing.
        mTimeoutHandler.postDelayed(mTimeoutRunnable, timeoutMillis);

    }


    /**
     * Same checks as the timed variant, but the scan runs until a match, a failure, onPause or
     * stopScanning ends it. A timeout still pending from an earlier timed call is not removed and
     * can end this scan.
     */
    public void onResume() {

        if (mBluetoothAdapter == null) {
            if (mListener != null) {
                mListener.onBluetoothNotSupported();
            }
            return;
        } else if (!mBluetoothAdapter.isEnabled()) {
            if (mListener != null) {
                mListener.onBluetoothNotEnabled();
            }
            return;
        }

        showResults = true;
        startDiscoveringDevices();
    }

    public void onPause() {
        if (mTimeoutHandler != null) mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        if (mBluetoothAdapter == null) {
            return;
        }

        // With Bluetooth off the scanner is not asked to stop and nothing is reported; only the
        // flag is reset, so the next onResume can start again.
        if (!mBluetoothAdapter.isEnabled()) {
            mIsScanning = false;
            return;
        }

        stopDiscoveringDevices();
    }

    private boolean showResults = true;


    /**
     * Ends the scan silently: showResults goes false first, and this stop bypasses
     * stopDiscoveringDevices. The listener gets no list until an onResume sets showResults again.
     */
    public void stopScanning() {
        showResults = false;

        if (mBluetoothAdapter == null) {
            return;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            return;
        }

        if (mIsScanning) {
            if (mBluetoothLeScanner != null) mBluetoothLeScanner.stopScan(mScanCallback);
            mIsScanning = false;
        }
    }

    public void onDestroy() {
        // Later stops, including a pending timeout, then report to no one.
        mListener = null;
    }

    private void startDiscoveringDevices() {
        if (!mIsScanning) {
            Logger.d("BluetoothScanner", "startDiscoveringDevices");

            // Clearing here rather than on stop keeps the reported list intact until the next scan
            // begins.
            mDeviceList.clear();

            // Fetched at each scan start, since Android returns null while Bluetooth is off.
            mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (mBluetoothLeScanner != null) mBluetoothLeScanner.startScan(mScanFilterList, mScanSettings, mScanCallback);

            // Set even when no scanner object was obtained, so the matching stop still runs and
            // reports an empty list.
            mIsScanning = true;
        }
    }

    private void stopDiscoveringDevices() {
        if (mIsScanning) {
            if (mBluetoothLeScanner != null) mBluetoothLeScanner.stopScan(mScanCallback);

            mIsScanning = false;

            if (mListener != null && showResults) {
                mListener.onBLEDevicesScanningDone(mDeviceList);
            }

        }
    }

    /**
     * filter on FOFO
     * @param device
     * @param rssi
     */
    private void checkDevice(BluetoothDevice device, int rssi) {

        if (device == null) {
            return;
        }

        String deviceName = device.getName();

        // equalsIgnoreCase also accepts fofo or Fofo, and getName can return null.
        if (deviceName != null && "FOFO".equalsIgnoreCase(deviceName)) {

                BLEDeviceWithRssi deviceWithRssi = new BLEDeviceWithRssi(device, rssi);

                mDeviceList.add(deviceWithRssi);

            // The first match ends the scan and reports the list. A further match in the same
            // batch is still appended, but mIsScanning is already false, so no second report
            // follows.
            stopDiscoveringDevices();

            // The distance is computed only for this log line.
            Logger.d("BluetoothScanner", "add device " + device.getName() + " " + device.getAddress() + " " + rssi + " " + calculateDistance(rssi));

        }

    }

    /**
     * Returns -1 for an rssi of 0; otherwise ratio is rssi/3. For rssi -60, the ratio -20.0 is
     * below 1.0, so the result is (-20)^10 = 1.024e13. For rssi 6, the ratio 2.0 gives 0.89976 *
     * 2^7.7095 + 0.111, about 188.4.
     */
    private double calculateDistance(int rssi) {
        double distance = -1;

        if(rssi==0) return distance;

        double ratio = rssi * 1.0 / 3;
        if (ratio < 1.0) {
            distance = Math.pow(ratio, 10);
        } else {
            distance = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
        }

        return distance;
    }

    /**
     * Returns false when an entry already has this address, compared ignoring case, and true for
     * an empty list.
     */
    private boolean uniqueDeviceInList(BluetoothDevice device) {

        for (BLEDeviceWithRssi deviceWithRssi : mDeviceList) {
            if (device.getAddress().equalsIgnoreCase(deviceWithRssi.getDevice().getAddress())) {
                return false;
            }
        }

        return true;
    }

}
