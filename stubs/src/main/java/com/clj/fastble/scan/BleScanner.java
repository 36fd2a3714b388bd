// Stand-in for the FastBle fork (com.clj.fastble): BleScanner, one BLE scan over the platform's BluetoothLeScanner,
// filtered by service UUIDs, names and MAC, stopped after a time limit. BleManager and GlobalBleScanner each run one.
package com.clj.fastble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleScanner {

    /** What a scan reports; all calls arrive on the main thread. */
    public interface Listener {
        void onScanStarted(boolean success);

        /** Each matching device once per scan. */
        void onScanning(BleDevice bleDevice);

        void onScanFailed(int errorCode);

        void onScanFinished(List<BleDevice> scanResultList);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> mResults = new ArrayList<>();
    private BleScanState mState = BleScanState.STATE_IDLE;
    private BluetoothLeScanner mScanner;
    private ScanCallback mScanCallback;
    private Listener mListener;
    private UUID[] mServiceUuids;
    private String[] mNames;
    private String mMac;
    private boolean mFuzzy;

    private final Runnable mTimeout = this::stopLeScan;

    public synchronized void scan(BluetoothAdapter adapter, UUID[] serviceUuids, String[] names, String mac,
                                  boolean fuzzy, long timeOut, Listener listener) {
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (mState != BleScanState.STATE_IDLE && scanner != null && scanner != mScanner) {
            // the running scan was on another adapter, one that is gone (under Robolectric each test has its own,
            // and drops the scan's pending time limit): that scan has ended
            mHandler.removeCallbacks(mTimeout);
            mState = BleScanState.STATE_IDLE;
            mScanCallback = null;
        }
        if (mState != BleScanState.STATE_IDLE) {
            mHandler.post(() -> listener.onScanStarted(false));
            return;
        }
        if (scanner == null) {
            mHandler.post(() -> listener.onScanStarted(false));
            return;
        }
        mServiceUuids = serviceUuids;
        mNames = names;
        mMac = mac;
        mFuzzy = fuzzy;
        mListener = listener;
        mResults.clear();
        mScanner = scanner;
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onFound(result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onFound(result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                synchronized (BleScanner.this) {
                    if (mScanCallback != this) {
                        return;
                    }
                    mHandler.removeCallbacks(mTimeout);
                    mState = BleScanState.STATE_IDLE;
                    mScanCallback = null;
                }
                mHandler.post(() -> listener.onScanFailed(errorCode));
            }
        };
        mState = BleScanState.STATE_SCANNING;
        scanner.startScan(mScanCallback);
        mHandler.post(() -> listener.onScanStarted(true));
        if (timeOut > 0) {
            mHandler.postDelayed(mTimeout, timeOut);
        }
    }

    /** Ends a running scan; the listener gets every device found. */
    public synchronized void stopLeScan() {
        mHandler.removeCallbacks(mTimeout);
        if (mState != BleScanState.STATE_SCANNING) {
            return;
        }
        mState = BleScanState.STATE_IDLE;
        try {
            mScanner.stopScan(mScanCallback);
        } catch (IllegalStateException e) {
            // the adapter was turned off meanwhile: the platform has ended the scan already
        }
        mScanCallback = null;
        Listener listener = mListener;
        List<BleDevice> found = new ArrayList<>(mResults);
        mHandler.post(() -> listener.onScanFinished(found));
    }

    public synchronized BleScanState getScanState() {
        return mState;
    }

    private void onFound(ScanResult result) {
        BleDevice bleDevice;
        synchronized (this) {
            if (mState != BleScanState.STATE_SCANNING || result.getDevice() == null) {
                return;
            }
            bleDevice = new BleDevice(result.getDevice(), result.getRssi(), result.getScanRecord(),
                    result.getTimestampNanos());
            if (!matches(bleDevice, result.getScanRecord())) {
                return;
            }
            for (BleDevice known : mResults) {
                if (known.getDevice().equals(bleDevice.getDevice())) {
                    return;
                }
            }
            mResults.add(bleDevice);
        }
        Listener listener = mListener;
        mHandler.post(() -> listener.onScanning(bleDevice));
    }

    private boolean matches(BleDevice bleDevice, ScanRecord record) {
        if (mMac != null && !mMac.equalsIgnoreCase(bleDevice.getMac())) {
            return false;
        }
        if (mNames != null && mNames.length > 0) {
            String name = bleDevice.getName();
            if (name == null) {
                return false;
            }
            boolean any = false;
            for (String n : mNames) {
                if (n != null && (mFuzzy ? name.contains(n) : name.equals(n))) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        if (mServiceUuids != null && mServiceUuids.length > 0) {
            List<ParcelUuid> advertised = record != null ? record.getServiceUuids() : null;
            if (advertised == null) {
                return false;
            }
            for (UUID uuid : mServiceUuids) {
                if (!advertised.contains(new ParcelUuid(uuid))) {
                    return false;
                }
            }
        }
        return true;
    }
}
