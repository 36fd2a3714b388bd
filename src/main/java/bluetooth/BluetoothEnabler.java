package bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

/**
 * Makes sure Bluetooth is on. When it is off the system dialog is opened with request code
 * REQUEST_ENABLE; the activity hands the result back through onRequestAccepted/onRequestCanceled.
 */
public class BluetoothEnabler {

    public static final int REQUEST_ENABLE = 2;

    public interface Callback {
        void onEnabled();

        void onRefused();

        void onFailed();
    }

    private final Activity activity;
    private Callback callback;

    public BluetoothEnabler(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Reports onEnabled when Bluetooth is already on, onFailed when the device has no adapter, and
     * otherwise asks the user to turn it on.
     */
    public void check(BluetoothManager manager) {
        BluetoothAdapter adapter = manager.getAdapter();
        if (adapter == null) {
            if (callback != null) {
                callback.onFailed();
            }
        } else if (adapter.isEnabled()) {
            if (callback != null) {
                callback.onEnabled();
            }
        } else {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE);
        }
    }

    public void enableBluetooth(BluetoothManager manager) {
        check(manager);
    }

    public void onRequestAccepted() {
        if (callback != null) {
            callback.onEnabled();
        }
    }

    public void onRequestCanceled() {
        if (callback != null) {
            callback.onRefused();
        }
    }
}
