package com.dorrefen.bleforeo.permissions;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

/**
 * Asks the user to switch Bluetooth on for the activity.
 */
public class DeviceBluetooth {

    /** Request code of the system dialog that switches Bluetooth on. */
    public static final int REQUEST_ENABLE_BLUETOOTH = 2;

    private final Activity activity;

    public DeviceBluetooth(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the system dialog that switches Bluetooth on when the adapter is off. May be called
     * from any thread; the dialog is started on the main thread. A device without Bluetooth is left
     * alone.
     */
    public void checkBluetoothON(BluetoothManager bluetoothManager) {
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            activity.runOnUiThread(() -> activity.startActivityForResult(
                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH));
        }
    }
}
