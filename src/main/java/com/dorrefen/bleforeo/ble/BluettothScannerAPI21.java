/*
 * Finds nearby products by running a BluetoothLeScanner scan and matching each advertised name,
 * trimmed and upper-cased, against a product list, then hands each match with its RSSI to a
 * BluetoothScannerListener. The call order matters: setUp stores the activity and adapter,
 * onResume either asks the user to turn Bluetooth on or builds the scanner and starts scanning,
 * and onPause, stopRunnable or connectToDevice stop it. For names in the broadcast-packet list,
 * the first manufacturer-specific data entry becomes a string whose last two characters set the
 * device's activation flag. connectToDevice opens one GATT connection that discovers services,
 * reads one characteristic and disconnects, and onDestroy releases it.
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
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.widget.Toast;

import com.dorrefen.bleforeo.ble.model.BLEDeviceWithRssi;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.bleforeo.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BluettothScannerAPI21 {

    /**
     * checkDevice compares entries against the trimmed, upper-cased advertised name, so entries
     * must be upper case. setmDorrefenProdList stores the passed list itself, so later changes to it
     * affect matching.
     */
    public static ArrayList<String> mDorrefenProd_AllList = new ArrayList<String>() {{
        add("FOFO");
        add("UFO");
        add("UFO MINI");
        add("LUNA 3");
        add("LUNA3 PLUS");
        add("LUNA MINI3");
    }};

    /**
     * Narrower lists to pass to setmDorrefenProdList; entries stay upper case so checkDevice's
     * trimmed, upper-cased name can match them.
     */
    public static ArrayList<String> mDorrefenProd_UFO = new ArrayList<String>() {{
        add("UFO");
        add("UFO MINI");
    }};

    public static ArrayList<String> mDorrefenProd_LUNA_UFO = new ArrayList<String>() {{
        add("UFO");
        add("UFO MINI");
        add("LUNA 3");
        add("LUNA3 PLUS");
        add("LUNA MINI3");


    }};

    /**
     * onScanResult checks this list against the raw advertised name, not trimmed or upper-cased,
     * so only an exact match such as "LUNA 3" gets its manufacturer data read.
     */
    public static ArrayList<String> mDorrefenProd_Broadcast_Packets = new ArrayList<String>() {{
        add("LUNA 3");
        add("LUNA3 PLUS");
        add("LUNA MINI3");
    }};

    private final String TAG = BluettothScannerAPI21.class.getSimpleName();
    public final int REQUEST_ENABLE_BT = 1;
    private List<ScanFilter> filters;
    private BluetoothLeScanner mLEScanner;
    private ScanSettings settings;
    private BluetoothScannerListener mListener;
    private BluetoothAdapter mBluetoothAdapter;
    private Activity activity;
    private long scanPeriod = 60 * 60 * 1000;
    /**
     * Callers get this through getStopRunnable to schedule it themselves, for example on a Handler
     * after a delay; unlike a plain scanLeDevice(false), it also tells the listener.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
            if (mListener != null) {
                mListener.stopScan();
            }

        }
    };

    public Runnable getStopRunnable() {
        return stopRunnable;
    }

    public void setListener(BluetoothScannerListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Scan start and stop check the listener for null and skip it afterwards, but deviceFound
     * calls it without a check, so a listener must be set whenever matching results can still
     * arrive.
     */
    public void removeListener() {
        mListener = null;
    }

    /**
     * Must run before onResume and connectToDevice, since it stores the activity used for the
     * enable request and connectGatt and fetches the adapter the other methods read. A missing BLE
     * feature only shows a toast; setup carries on.
     */
    public void setUp(Activity activity) {
        this.activity = activity;

        // Use this to check if BLE is supported on the device
        if (!activity.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(activity, "BLE Not Supported", Toast.LENGTH_SHORT).show();
        }

        BluetoothManager bluetoothManager = (BluetoothManager) activity.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
    }

    /**
     * If the adapter is missing or off, this launches the system enable dialog with request code 2
     * and returns without scanning; the answer goes to the activity's onActivityResult, so
     * scanning begins only on a later onResume with Bluetooth on.
     */
    public void onResume() {
        // Ensures Bluetooth is available on the device and it is enabled. If not,
        // displays a dialog requesting user permission to enable Bluetooth.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (activity instanceof Activity) {
                if (activity != null) {
                    activity.startActivityForResult(enableBtIntent, 2);
                }
            }
        } else {
            mLEScanner = mBluetoothAdapter.getBluetoothLeScanner();

            // Low-latency mode scans continuously for the fastest results at the highest power
            // cost; the empty filter list lets every advertisement through, leaving all name
            // filtering to checkDevice.
            settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            filters = new ArrayList<>();
            scanLeDevice(true);
        }

    }

    /**
     * Starting notifies the listener, then clears earlier results, then starts only if onResume
     * has created mLEScanner; before that, a call only notifies and clears. Stopping is skipped
     * when there is no scanner or the adapter is off, and does not notify the listener.
     */
    public void scanLeDevice(final boolean enable) {
        if (enable) {
            if (mListener != null) {
                mListener.startScan();
            }
            if (mDeviceList != null) {
                mDeviceList.clear();
            }
            if (mLEScanner != null) {
                mLEScanner.startScan(filters, settings, mScanCallback);
            }
        } else {
            if (mLEScanner != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    mLEScanner.stopScan(mScanCallback);
                }
            }
        }
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d(TAG, device.getAddress());

                            checkDevice(device, rssi, null);

                        }
                    });
                }
            };

    private class ScanCallBack21 extends ScanCallback {
        /**
         * Runs for each advertisement. Names exactly in the broadcast-packet list get
         * manufacturerMsg from the entry at keyAt(0), the lowest manufacturer id since SparseArray
         * keys are kept ascending, converted by Utils.byte2String; all others pass null.
         */
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String manufacturerMsg = null;
            BluetoothDevice d = result.getDevice();
            if (d != null && d.getName() != null && mDorrefenProd_Broadcast_Packets.contains(d.getName())) {
                SparseArray array = result.getScanRecord().getManufacturerSpecificData();
                if (array.size() > 0) {
                    manufacturerMsg = Utils.byte2String((byte[]) array.get(array.keyAt(0)));
                }
            }
            checkDevice(result.getDevice(), result.getRssi(), manufacturerMsg);
        }

        /**
         * Batch results only arrive when the settings set a report delay, which onResume's
         * settings do not; they are logged and never matched.
         */
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult sr : results) {
                Logger.i("ScanResult - Results", sr.toString());
            }
        }

        /**
         * Failure is only logged: the listener is not told and no retry is made.
         */
        @Override
        public void onScanFailed(int errorCode) {
            Logger.e("Scan Failed", "Error Code: " + errorCode);
        }
    }

    /**
     * startScan and stopScan share this one instance because the scanner stops a scan by the
     * callback object it was started with; a new instance would leave the scan running.
     */
    ScanCallBack21 mScanCallback = new ScanCallBack21();

    /**
     * Stops without the listener's stopScan call; with Bluetooth off or no adapter it does
     * nothing.
     */
    public void onPause() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            scanLeDevice(false);
        }
    }

    /**
     * At most one connection: while this is non-null, connectToDevice ignores new devices. Only
     * onDestroy clears it; the disconnect after the characteristic read leaves it set.
     */
    private BluetoothGatt mGatt;

    /**
     * autoConnect false asks for a direct connection; the scan stops as soon as the attempt starts
     * and the GATT callback chain takes over.
     */
    public void connectToDevice(BluetoothDevice device) {
        if (mGatt == null) {
            mGatt = device.connectGatt(activity, false, gattCallback);
            scanLeDevice(false);
        }
    }

    /**
     * With a connection open, connectToDevice has already stopped the scan, so this acts only
     * while mGatt is null.
     */
    public void stopScanning() {
        if (mGatt == null) {
            scanLeDevice(false);
        }
    }

    private final BluetoothGattCallback gattCallback =
            new BluetoothGattCallback() {
                // Only STATE_CONNECTED acts, starting service discovery; the status argument and
                // all other states, disconnect included, are ignored.
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    switch (newState) {
                        case BluetoothProfile.STATE_CONNECTED:
                            gatt.discoverServices();
                            break;
                    }
                }

                // A failed discovery ends the chain here with the connection still open.
                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        return;
                    }

                    List<BluetoothGattService> mConnectedGattServices = gatt.getServices();

                    Logger.i("onServicesDiscovered", mConnectedGattServices.toString());

                    // Reads the first characteristic of the second discovered service. Fewer than
                    // two services, or an empty characteristic list, reads nothing.
                    if (mConnectedGattServices.size() < 2 || mConnectedGattServices.get(1).getCharacteristics().isEmpty()) {
                        return;
                    }
                    BluetoothGattCharacteristic readCharacteristic = mConnectedGattServices.get(1).getCharacteristics().get(0);
                    gatt.readCharacteristic(readCharacteristic);
                }

                // The value is only logged, whatever the status, and the link is dropped right
                // after.
                @Override
                public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    Logger.i("onCharacteristicRead", characteristic.toString());

                    gatt.disconnect();
                }
            };

    /**
     * Releases the connection and nulls mGatt so connectToDevice accepts a new device; without a
     * connection it does nothing.
     */
    public void onDestroy() {
        if (mGatt == null) {
            return;
        }

        mGatt.disconnect();
        mGatt.close();
        mGatt = null;
    }

    /**
     * Gets one entry for every matching advertisement, so a device that keeps advertising is added
     * many times; only scanLeDevice(true) empties it.
     */
    private List<BLEDeviceWithRssi> mDeviceList = new ArrayList<>();
    /**
     * Starts as the shared static full list itself, not a copy.
     */
    private ArrayList<String> mDorrefenProdList = mDorrefenProd_AllList;

    public void setmDorrefenProdList(ArrayList<String> mDorrefenProdList) {
        this.mDorrefenProdList = mDorrefenProdList;
    }

    /**
     * Ignores null devices and unnamed ones. For example " luna 3 " becomes "LUNA 3" and matches,
     * but onScanResult's exact check on the raw name missed it, so it arrives with a null
     * serialNumber. A suffix "01" sets activation true, "00" false; anything else, null included,
     * leaves BLEDeviceWithRssi's default.
     */
    private void checkDevice(BluetoothDevice device, int rssi, String serialNumber) {

        if (device == null)
            return;

        String devName = device.getName();
        if (devName != null) {
            String deviceName = devName.trim().toUpperCase();
            if (mDorrefenProdList.contains(deviceName)) {
                Logger.d("BluetoothScanner", "unfiltered found device " + device.getName() + " " + device.getAddress() + " " + rssi + ";" + serialNumber);

                BLEDeviceWithRssi ble = new BLEDeviceWithRssi(device, rssi);
                if (serialNumber != null && serialNumber.endsWith("01")) {
                    ble.setActivate(true);
                } else if (serialNumber != null && serialNumber.endsWith("00")) {
                    ble.setActivate(false);
                }
                Logger.d("BluetoothScanner:" + serialNumber);
                mDeviceList.add(ble);
                deviceFound(ble);
            }
        }
    }

    /**
     * While true, matches are still added to mDeviceList but not reported to the listener; only
     * the setter changes it.
     */
    private boolean deviceFoundActivated = false;

    public void setDeviceFoundActivated(boolean deviceFoundActivated) {
        this.deviceFoundActivated = deviceFoundActivated;
    }

    private void deviceFound(BLEDeviceWithRssi ble) {
        Logger.d("logan", "deviceFound" + deviceFoundActivated);
        if (deviceFoundActivated == false) {
            deviceFoundActivated = false;
            mListener.onBLEDevicesScanningAdd(ble);
        }
    }

    /**
     * check if BT is enabled or disabled
     *
     * @return boolean
     */
    public boolean isEnable() {
        // Also false before setUp, or when no adapter was obtained.
        if (mBluetoothAdapter != null) {
            return mBluetoothAdapter.isEnabled();
        }
        return false;
    }

    /**
     * switch on BT if it's disabled
     */
    public void enableBLE() {
        // The adapter turns Bluetooth on asynchronously and the returned result is ignored, so
        // isEnable may still be false right after this; scanning still needs a later onResume.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
    }
}
