/*
 * Fans Bluetooth connect and disconnect events out to every registered listener, so several
 * screens can react to the same device. One shared instance is created on first getInstance
 * through a holder class; screens add listeners, and notifyConnected or notifyDisconnected calls
 * each listener in the order it was added.
 */
package ble.listener;

import com.dorrefen.bleforeo.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *蓝牙连接的分发
 * 蓝牙可能有多个界面要接受蓝牙回调，
 * 引入此方法，可以来监听蓝牙的 打开断开
 */
public class BleConnectionDispatcher implements BleConnectionManager {

    private List<BleConnectionListener> listeners = new ArrayList<>();

    public static BleConnectionDispatcher getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final BleConnectionDispatcher instance = new BleConnectionDispatcher();
    }

    @Override
    public void addListener(BleConnectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(BleConnectionListener listener) {
        // Removing a listener that was never added does nothing; a listener added twice needs two
        // removals, because each removal takes only the first match.
        int i = listeners.indexOf(listener);

        if (i >= 0) {
            listeners.remove(listener);
        }
    }

    @Override
    public void notifyDisconnected(BleDevice bleDevice) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).disConnected(bleDevice);
        }
    }

    @Override
    public void notifyConnected(BleDevice bleDevice) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onConnected(bleDevice);
        }
    }
}
