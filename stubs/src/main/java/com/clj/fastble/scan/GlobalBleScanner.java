// Stand-in for the FastBle fork (com.clj.fastble): GlobalBleScanner, a long-running scan of its own beside BleManager's,
// so that cancelling BleManager's scan leaves it running.
package com.clj.fastble.scan;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;
import java.util.UUID;

public class GlobalBleScanner {

    private static final GlobalBleScanner INSTANCE = new GlobalBleScanner();

    private final BleScanner mScanner = new BleScanner();

    public static GlobalBleScanner getInstance() {
        return INSTANCE;
    }

    public void scan(UUID[] serviceUuids, String[] names, String mac, boolean fuzzy, long timeOut,
                     BleScanCallback callback) {
        mScanner.scan(BleManager.getInstance().getBluetoothAdapter(), serviceUuids, names, mac, fuzzy, timeOut,
                new BleScanner.Listener() {
                    @Override
                    public void onScanStarted(boolean success) {
                        callback.onScanStarted(success);
                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {
                        callback.onScanning(bleDevice);
                    }

                    @Override
                    public void onScanFailed(int errorCode) {
                        callback.onScanFailed(errorCode);
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        callback.onScanFinished(scanResultList);
                    }
                });
    }

    public void stopLeScan() {
        mScanner.stopLeScan();
    }
}
