// Stand-in for the FastBle fork (com.clj.fastble): BleScanAndConnectCallback, scan callbacks followed by the connection
// callbacks of BleManager.scanAndConnect.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public void onScanStarted(boolean success) {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    public void onScanFailed(int errorCode) {
    }

    /** The first device that matched the scan rule, or null when none was found. */
    public void onScanFinished(BleDevice scanResult) {
    }
}
