/*
 * Scans over Bluetooth LE for devices, optionally limited to a list of names, and reports the
 * collected devices with their signal strengths to a BluetoothScannerListener once the scan ends.
 * Results go from the platform callback through checkDevice and addDeviceToList. addDeviceToList
 * keeps one entry per address and, on the first new entry, schedules a stop one second later. The
 * scan also ends on the optional timeout, a scan failure, onPause or stopScanning, and each scan
 * reports at most once. mScanGeneration numbers each started scan, so delayed stops posted for an
 * earlier scan leave a newer one running.
 */
package com.dorrefen.bleforeo.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;

import com.dorrefen.bleforeo.ble.model.BLEDeviceWithRssi;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class BluetoothScannerUser {

    private BluetoothAdapter mBluetoothAdapter;

    private List<BLEDeviceWithRssi> mDeviceList;

    private BluetoothScannerListener mListener;
    private boolean mIsScanning;
    /**
     * Incremented whenever a scan really starts; delayed stops compare it with the value they
     * captured.
     */
    private int mScanGeneration;

    private BluetoothLeScanner mBluetoothLeScanner;
    private ScanCallback mScanCallback;
    private ScanSettings mScanSettings;
    private List<ScanFilter> mScanFilterList;


    /**
     * getAdapter may give null; the start methods then report onBluetoothNotSupported instead of
     * scanning.
     */
    public BluetoothScannerUser(BluetoothManager mBluetoothManager) {

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        mDeviceList = new ArrayList<>();

        initLollipopScanner();
    }

    public void setBluetoothScannerListener(BluetoothScannerListener listener) {
        mListener = listener;
    }

    /**
     * Start time of the latest start call, used only for the duration log when stopping.
     */
    private long starttimeInMiliSeconds;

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
                // A failed scan reports the list, possibly empty, as if the scan had ended
                // normally.
                stopDiscoveringDevices();
            }
        };

        if (mBluetoothAdapter != null) {
            // This is null while Bluetooth is off; startDiscoveringDevices fetches it again then.
            mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        }

        mScanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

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
     * Names matched ignoring case; null or empty accepts every device. Each start call replaces
     * it, even while a scan runs.
     */
    List<String> listFindDevicesWithName = null;

    /**
     * Starts a scan with no timeout. Calling it while a scan runs keeps that scan and its list,
     * but replaces the name filter and re-arms the one-second stop for the next new device.
     */
    public void startScanningForBLEDevices(List<String> listFindDevicesWithName) {
        starttimeInMiliSeconds = System.currentTimeMillis();

        this.listFindDevicesWithName = listFindDevicesWithName;

        oneDeviceFoundStopProcess = false;
        stopDiscoveringDevices = false;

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

        startDiscoveringDevices();

    }

    /**
     * Same as the untimed start, plus a stop after timeoutMillis.
     */
    public void startScanningForBLEDevices(long timeoutMillis, List<String> listFindDevicesWithName) {

        starttimeInMiliSeconds = System.currentTimeMillis();

        this.listFindDevicesWithName = listFindDevicesWithName;

        oneDeviceFoundStopProcess = false;
        stopDiscoveringDevices = false;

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

        // Whichever comes first ends the scan: this timeout, the one-second stop, onPause or
        // stopScanning. The later ones are no-ops. A timeout left over from an earlier scan is
        // ignored. The Handler runs on the calling thread's Looper.
        startDiscoveringDevices();

        // Read after startDiscoveringDevices has incremented the counter, so the value belongs to
        // this scan. If a scan was already running, nothing was incremented and the timeout
        // applies to that scan.
        final int generation = mScanGeneration;
        //start the Handler
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (generation == mScanGeneration) stopDiscoveringDevices();

            }
        }, timeoutMillis);


    }


    public void onPause() {
        Logger.d("BluetoothScanner", "onPause");
        if (mBluetoothAdapter == null) {
            return;
        }

        // With Bluetooth off nothing is stopped or reported.
        if (!mBluetoothAdapter.isEnabled()) {
            return;
        }

        stopDiscoveringDevices();
    }




    /**
     * Unlike onPause, this skips the adapter checks, and the stop still reports the list.
     */
    public void stopScanning() {
        stopDiscoveringDevices();
    }

    public void onDestroy() {
        // Later stops, including pending delayed ones, then report to no one.
        mListener = null;
    }

    private void startDiscoveringDevices() {
        if (!mIsScanning) {
            Logger.d("BluetoothScanner", "startDiscoveringDevices");
            // Clearing only on a real start keeps the reported list unchanged until the next scan
            // begins.
            mDeviceList.clear();
            mScanGeneration++;

            // An existing scanner object is reused; it is fetched only while still null.
            if (mBluetoothLeScanner == null)
                mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();

            if (mBluetoothLeScanner != null)
                mBluetoothLeScanner.startScan(mScanFilterList, mScanSettings, mScanCallback);

            // Set even without a scanner object, so a stop still runs and reports the empty list.
            mIsScanning = true;
        }
    }


    /**
     * Lets a stop run at most once per scan when several triggers fire; each start call resets it.
     */
    private boolean stopDiscoveringDevices = false;

    private void stopDiscoveringDevices() {

        if (!mIsScanning || stopDiscoveringDevices) return;
        stopDiscoveringDevices = true;


        long timeDone = System.currentTimeMillis();

        Logger.d("BluetoothScanner", "stopDiscoveringDevices");
        // Whole seconds by integer division, so 4200 ms logs 4.
        Logger.d("BluetoothScanner", "duration (sec) " + (timeDone - starttimeInMiliSeconds) / 1000);

        if (mBluetoothLeScanner != null) mBluetoothLeScanner.stopScan(mScanCallback);

        mIsScanning = false;

        if (mListener != null) {
            // The internal list itself is passed, and the next real start clears it.
            mListener.onBLEDevicesScanningDone(mDeviceList);
        }

    }


    /**
     * Set when the first new device of a scan schedules the delayed stop, so later devices
     * schedule nothing.
     */
    boolean oneDeviceFoundStopProcess = false;

    private void checkDevice(BluetoothDevice device, int rssi) {

        if (device == null) {
            return;
        }

        // Every result is logged before the name filter is applied.
        Logger.d("BluetoothScanner", "found device " + device.getName() + " " + device.getAddress() + " " + rssi);
        String deviceName = device.getName();

        /**
         * when there is a name in the listFindDevicesName list, find only these devices. otherwise add then all
         */
        if (listFindDevicesWithName == null || listFindDevicesWithName.size() == 0) {
            addDeviceToList(device, rssi);

        } else {
            // With a filter set, devices without a name never match.
            if (deviceName != null) {
                for (String name : listFindDevicesWithName) {
                    // The loop does not break, so a name listed twice calls addDeviceToList twice,
                    // and the second call only updates the rssi.
                    if (deviceName.equalsIgnoreCase(name)) {
                        addDeviceToList(device, rssi);
                    }
                }
            }

        }

    }

    /**
     * Keeps one entry per address, compared exactly with compareTo. A repeat sighting overwrites
     * the stored rssi, and only a new address can trigger the delayed stop.
     */
    private void addDeviceToList(BluetoothDevice device, int rssi) {

        String deviceName = device.getName();
        String deviceAddress = device.getAddress();

        boolean alreadyInList = false;

        for (BLEDeviceWithRssi deviceWithRssi : mDeviceList) {

            if (deviceWithRssi.getDevice().getAddress().compareTo(deviceAddress) == 0) {
                // already in list
                deviceWithRssi.setRssi(rssi);
                alreadyInList = true;

                Logger.d("BluetoothScanner", "updated device " + deviceName + " " + deviceAddress + " " + rssi);

            }
        }

        if (!alreadyInList) {

            BLEDeviceWithRssi deviceWithRssi = new BLEDeviceWithRssi(device, rssi);

            mDeviceList.add(deviceWithRssi);

            Logger.d("BluetoothScanner", "add device " + deviceName + " " + deviceAddress + " " + rssi);
            oneDeviceFoundStopProcess();

        }
    }

    private void oneDeviceFoundStopProcess() {


        if (!oneDeviceFoundStopProcess) {
            oneDeviceFoundStopProcess = true;

            // stop scanning one second after the first device was found
            final int generation = mScanGeneration;
            // If the first device appears 3.2 s after the start, the scan ends at about 4.2 s
            // unless a timeout fires first. A stop posted for an earlier scan finds the counter
            // changed and leaves the current scan running.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (generation == mScanGeneration) stopDiscoveringDevices();

                }
            }, 1000);
        }

    }


}
