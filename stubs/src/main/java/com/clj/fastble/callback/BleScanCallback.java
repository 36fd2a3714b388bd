// Stand-in for the FastBle fork (com.clj.fastble): BleScanCallback, the callbacks of BleManager.scan.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public void onScanStarted(boolean success) {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    /** The fork reports a platform scan failure with its ScanCallback error code. */
    public void onScanFailed(int errorCode) {
    }

    public void onScanFinished(List<BleDevice> scanResultList) {
    }
}
