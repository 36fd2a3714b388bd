package cache;

import ble.listener.BleConnectionDispatcher;
import ble.listener.BleConnectionListener;

import com.clj.fastble.data.ProductDeviceListBean;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.helper.DeviceManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Bluetooth devices of the older device screens connected at present, keyed by MAC address: the radar adds
 * and removes its own, and the screens' later connects and drops (reconnects, told through BleConnectionDispatcher)
 * count too. DorrefenApp.isConnected is true while one is connected; the one connected last is DeviceManager's
 * device, with its product record (its MAC and name), which the older screens read.
 */
public class ConnectedDeviceCache implements BleConnectionListener {

    private static final ConnectedDeviceCache INSTANCE = new ConnectedDeviceCache();

    private final Map<String, BleDevice> devices = new LinkedHashMap<>();

    private ConnectedDeviceCache() {
        BleConnectionDispatcher.getInstance().addListener(this);
    }

    public static ConnectedDeviceCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(BleDevice device) {
        if (device != null) {
            devices.put(device.getMac(), device);
            DorrefenApp.isConnected = true;
            DeviceManager.getInstance().setProductDeviceInfo(productOf(device));
            DeviceManager.getInstance().setDevice(device);
        }
    }

    public synchronized void remove(BleDevice device) {
        if (device != null) {
            devices.remove(device.getMac());
            DorrefenApp.isConnected = !devices.isEmpty();
            if (!devices.isEmpty()) {
                BleDevice last = null;
                for (BleDevice connected : devices.values()) {
                    last = connected;
                }
                DeviceManager.getInstance().setProductDeviceInfo(productOf(last));
                DeviceManager.getInstance().setDevice(last);
            }
        }
    }

    @Override
    public void onConnected(BleDevice bleDevice) {
        add(bleDevice);
    }

    @Override
    public void disConnected(BleDevice bleDevice) {
        remove(bleDevice);
    }

    /** The product record as the debug page makes it for a connected device: its MAC and its name. */
    private static ProductDeviceListBean productOf(BleDevice device) {
        ProductDeviceListBean product = new ProductDeviceListBean();
        product.setMac(device.getMac());
        product.setName(device.getName());
        product.setDeviceName(device.getName());
        return product;
    }
}
