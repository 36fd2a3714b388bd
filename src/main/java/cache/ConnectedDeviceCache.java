package cache;

import com.dorrefen.bleforeo.data.BleDevice;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Bluetooth devices connected at present, keyed by MAC address.
 */
public class ConnectedDeviceCache {

    private static final ConnectedDeviceCache INSTANCE = new ConnectedDeviceCache();

    private final Map<String, BleDevice> devices = new LinkedHashMap<>();

    public static ConnectedDeviceCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(BleDevice device) {
        if (device != null) {
            devices.put(device.getMac(), device);
        }
    }

    public synchronized void remove(BleDevice device) {
        if (device != null) {
            devices.remove(device.getMac());
        }
    }
}
