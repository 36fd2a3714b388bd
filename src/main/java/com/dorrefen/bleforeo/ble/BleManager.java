/*
 * Scans for BLE peripherals whose advertised name is in a configurable list, wraps each match with
 * its RSSI and an activation flag read from manufacturer data, and reports it to one ScanListener.
 * It can also open one GATT connection that reads a single characteristic and then disconnects.
 * initAdapter must run first, because it supplies the Activity and adapter used by scanning,
 * connecting and the pre-Lollipop callback. Below API 21 the LeScanCallback path is used, and from
 * 21 the BluetoothLeScanner path. Both paths end in onDeviceFound, which filters by name, fills
 * the shared devices list and notifies the listener unless suppressFound is set.
 */
package com.dorrefen.bleforeo.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.SparseArray;
import android.widget.Toast;

import com.dorrefen.bleforeo.ble.model.BleDevice2;
import com.dorrefen.bleforeo.utils.AppLog;
import com.dorrefen.bleforeo.utils.BleHexUtils;

import java.util.ArrayList;
import java.util.List;

public class BleManager {

    /**
     * Default name filter set by the constructor. onDeviceFound trims and upper-cases the
     * advertised name before the lookup, so entries must be upper case to match.
     */
    public static ArrayList<String> ALL_NAMES = new ArrayList<String>() {{
        add ("FOFO");
        add ("UFO");
        add ("UFO MINI");
        add ("LUNA 3");
        add ("LUNA3 PLUS");
        add ("LUNA MINI3");
    }};

    public static ArrayList<String> UFO_NAMES = new ArrayList<String>() {{
        add ("UFO");
        add("UFO MINI");
    }};

    public static ArrayList<String> SUPPORTED_NAMES = new ArrayList<String>() {{
        add ("UFO");
        add ("UFO MINI");
        add ("LUNA 3");
        add ("LUNA3 PLUS");
        add ("LUNA MINI3");
    }};

    /**
     * Names for which onScanResult extracts manufacturer data. This lookup uses the raw advertised
     * name, without the trim and upper-casing that onDeviceFound applies.
     */
    public static ArrayList<String> LUNA_NAMES = new ArrayList<String>() {{
        add ("LUNA 3");
        add("LUNA3 PLUS");
        add ("LUNA MINI3");
    }};


    private final String logTag;
    public final int defaultMode = 1;
    private Activity activity;
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    private ScanListener listener;
    private BluetoothLeScanner leScanner;
    private ScanSettings scanSettings;
    private List<ScanFilter> scanFilters;
    /**
     * Created only on API 21 and above; on older platforms it stays null and leCallback is used
     * instead.
     */
    ScanResultCallback scanCallback;
    private long scanDurationMillis = 3600*1000;

    /**
     * Returns the task that stops the scan and reports onScanTimeout; posting it on a Handler is
     * left to the caller.
     */
    public Runnable getStopScanTask() {
        if (stopScanTask != null)
            return stopScanTask;
        else return null;
    }

    /**
     * Stops the scan first, then tells the listener that the scan timed out.
     */
    private Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            setScanEnabled(false);
            if (listener != null) {
                listener.onScanTimeout();
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private class ScanResultCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {

            BluetoothDevice device = result.getDevice();
            String advertisementData = null;

            // Only devices named in LUNA_NAMES have their advertisement examined. All others reach
            // onDeviceFound with null data, so their activation flag is never set.
            if (device != null &&
                    device.getName() != null &&
                    (LUNA_NAMES.contains(device.getName()))) {

                // Only the entry at index 0 of the SparseArray is hex-encoded, which is the lowest
                // company identifier since SparseArray keeps its keys sorted.
                SparseArray<byte[]> manData = result.getScanRecord().getManufacturerSpecificData();

                if (manData.size() > 0) {
                    advertisementData = BleHexUtils.toHex(manData.get(manData.keyAt(0)));
                }
            }

            onDeviceFound(result.getDevice(), result.getRssi(), advertisementData);

        }

        /**
         * Batched results are only logged and never reach onDeviceFound, so they add no devices.
         */
        @Override
        public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
            for (android.bluetooth.le.ScanResult result : results) {
                AppLog.info("ScanResult - Results", result.toString());
            }
        }

        /**
         * A failure is only logged; the listener is not told, and the devices list keeps what it
         * had.
         */
        @Override
        public void onScanFailed(int _error) {
            AppLog.error("Scan Failed", "Error Code: " + _error);
        }
    }

    /**
     * Pre-Lollipop scan path. Each result is moved onto the UI thread through the Activity from
     * initAdapter. No advertisement data is passed, so activation stays unset for these devices.
     */
    private BluetoothAdapter.LeScanCallback leCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLog.debug(logTag, device.getAddress());
                    onDeviceFound(device, rssi, null);
                }
            });
        }
    };


    /**
     * Starts with an empty device list, ALL_NAMES as the filter and device notifications enabled.
     */
    public BleManager() {
        logTag = "BluettothScannerAPI21";
        devices = new ArrayList<>();
        nameFilter = ALL_NAMES;
        suppressFound = false;

        if (Build.VERSION.SDK_INT >= 21) {
            scanCallback = new ScanResultCallback();
        }
    }


    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Must be called before any scan or connect. A missing BLE feature only shows a toast; the
     * adapter is still fetched and may be null.
     */
    public void initAdapter(Activity activity) {

        this.activity = activity;
        if (!activity.getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(activity, "BLE Not Supported",
                    Toast.LENGTH_SHORT).show();
        }
        final BluetoothManager bluettoothManager =
                (BluetoothManager) activity.getApplicationContext()
                        .getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluettoothManager.getAdapter();
    }


    /**
     * If the adapter is missing or off, this asks the user to enable Bluetooth with request code 2
     * and returns without scanning, so the caller has to start again later. Otherwise, on API 21+,
     * it builds a fresh scanner, low-latency settings and an empty filter list, so every
     * advertisement is delivered and name filtering happens in onDeviceFound.
     */
    public void startScanning() {

        if (adapter == null || !adapter.isEnabled()) {
            final Intent enableIntent =
                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (activity instanceof Activity && activity != null) {
                activity.startActivityForResult(enableIntent, 2);
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= 21) {
                leScanner = adapter.getBluetoothLeScanner();
                scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                scanFilters = new ArrayList<ScanFilter>();
            }
            setScanEnabled(true);
        }
    }


    /**
     * Turning the scan on notifies onScanStarting and clears the previous results before scanning
     * starts. On API 21+ a null scanner makes the call do nothing, and stopping there also
     * requires the adapter to be on. The pre-21 branches call adapter directly, so initAdapter
     * must have supplied one.
     */
    public void setScanEnabled(boolean scanEnabled) {

        if (scanEnabled) {
            if (listener != null) {
                listener.onScanStarting();
            }
            if (devices != null) {
                devices.clear();
            }
            if (Build.VERSION.SDK_INT < 21) {
                adapter.startLeScan(leCallback);
            } else {
                if (leScanner != null)
                    leScanner.startScan(scanFilters, scanSettings, scanCallback);
            }

        }
        else {
            if (Build.VERSION.SDK_INT < 21) {
                adapter.stopLeScan(leCallback);
            } else {
                if (leScanner != null && adapter.isEnabled())
                    leScanner.stopScan(scanCallback);
            }
        }
    }



    /**
     * Only one connection is kept, and while gatt is set the call is ignored. autoConnect is
     * false, so a direct connection is attempted, and the scan is stopped once the connect request
     * is made.
     */
    public void connect(BluetoothDevice device) {

        if (gatt == null) {
            gatt = device.connectGatt(activity, false, gattCallback);
            setScanEnabled(false);
        }
    }


    public void stopScanIfDisconnected() {

        // TODO - can gatt be null after connecting?
        if (gatt == null) {
            setScanEnabled(false);
        }
    }



    /**
     * Drives the sequence connect, service discovery, one read, disconnect. On the disconnected
     * state nothing is done and the gatt field is not cleared. Only disconnect() resets it, and
     * that reset is what lets connect() run again.
     */
    private final BluetoothGattCallback gattCallback =
            new BluetoothGattCallback() {

                @Override
                public void onConnectionStateChange
                        (BluetoothGatt gatt, int status, int newState) {

                    switch (newState) {

                        case BluetoothProfile.STATE_DISCONNECTED:
                            break;

                        case BluetoothProfile.STATE_CONNECTED:
                            gatt.discoverServices();
                            break;
                    }
                }

                @Override
                public void onServicesDiscovered
                        (BluetoothGatt gatt, int status) {

                    // Requires at least two services, the second with at least one characteristic.
                    // Otherwise nothing is read.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        return;
                    }
                    List<BluetoothGattService> services = gatt.getServices();
                    AppLog.info("onServicesDiscovered", services.toString());
                    if (services.size() < 2 || services.get(1).getCharacteristics().isEmpty()) {
                        return;
                    }
                    // Reads the first characteristic of the second service; the result arrives in
                    // onCharacteristicRead.
                    gatt.readCharacteristic(services.get(1).
                            getCharacteristics().get(0));
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt,
                                                 BluetoothGattCharacteristic
                                                         characteristic, int status) {
                    AppLog.info("onCharacteristicRead",
                            characteristic.toString());
                    // The value is only logged. The link is dropped right after the first read,
                    // without closing the connection or clearing the gatt field.
                    gatt.disconnect();
                }
            };


    /**
     * Cleared on every scan start; entries build up until the next setScanEnabled(true).
     */
    private List<BleDevice2> devices;
    private ArrayList<String> nameFilter;

    public void setNameFilter (ArrayList<String> nameFilter) {
        this.nameFilter = nameFilter;
    }


    /**
     * For example, an advertised name " luna 3 " becomes "LUNA 3" and passes ALL_NAMES. No address
     * check is made, so each matching result adds a new entry and sends a new notification.
     */
    private void onDeviceFound(BluetoothDevice device, int rssi, String advertisementHex) {

        if (device == null) {
            return;
        }

        String name = device.getName();

        if (name != null) {


            if (nameFilter.contains(name.trim().toUpperCase())) {

                AppLog.debug("BluetoothScanner", "unfiltered found device "
                        + device.getName() + " " + device.getAddress() + " " + rssi + ";" + advertisementHex);
                BleDevice2 dev = new BleDevice2(device, rssi);
                // Activation comes from the end of the hex string: ending in 01 sets it true,
                // ending in 00 sets it false, and anything else or null leaves the BleDevice2
                // default.
                if (advertisementHex != null && advertisementHex.endsWith("01")) {
                    dev.setActivated(true);
                } else if (advertisementHex != null && advertisementHex.endsWith("00")) {
                    dev.setActivated(false);
                }

                AppLog.log("BluetoothScanner:" + advertisementHex);


                devices.add(dev);
                notifyDeviceFound(dev);
            }
        }
    }

    /**
     * When true, found devices are still added to the list, but the listener's onDeviceFound is
     * not called.
     */
    private boolean suppressFound;

    public void setSuppressFound(boolean suppressFound) {
        this.suppressFound = suppressFound;
    }


    private void notifyDeviceFound (BleDevice2 device) {
        AppLog.debug ("logan", "deviceFound" + suppressFound);
        if (!suppressFound) {
            suppressFound = false;
            if (listener != null) {
                listener.onDeviceFound(device);
            }
        }
    }


    /**
     * Does not stop anything when the adapter is missing or off.
     */
    public void stopScanning() {
        if (adapter != null && adapter.isEnabled()) {
            setScanEnabled(false);
        }
    }

    /**
     * Closes and clears the connection so that a later connect() can open a new one.
     */
    public void disconnect() {
        if (gatt == null) {
            return;
        }
        gatt.disconnect();
        gatt.close();
        gatt = null;
    }


    /**
     * Asks the adapter to turn on directly, without a user prompt. The call returns before the
     * adapter is actually on.
     */
    public void enableBluetooth() {
        if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
        }
    }

    public boolean isBluetoothEnabled() {
        if (adapter != null) {
            return adapter.isEnabled();
        } else {
            return false;
        }

    }
}
