package com.dorrefen.foreoasianapp.commonresourcelib;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.robolectric.android.controller.ActivityController;

/**
 * The end of a test that drove a device simulated on Robolectric's Bluetooth. FastBle's pool and scanner and the app's
 * BLE queue (OrderFuncUtils) are statics that outlive the test, while the main looper's pending messages do not: so the
 * screens close while the device is still there and their closing writes (queued from IO threads) run, then the device
 * drops the link, the scan stops and the queue is emptied, so no late operation of this test runs in the next one's.
 */
public final class SimulatedDeviceTeardown {

    private SimulatedDeviceTeardown() {
    }

    public static void end(List<? extends ActivityController<?>> screens, BluetoothDevice platform) throws InterruptedException {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        idle();
        Thread.sleep(100);
        AtomicBoolean drained = new AtomicBoolean();
        OrderFuncUtils.INSTANCE.addFunc(() -> {
            drained.set(true);
            OrderFuncUtils.INSTANCE.finishFunc();
            return Unit.INSTANCE;
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!drained.get()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app's BLE queue did not run out");
            idle();
            Thread.sleep(5);
        }
        BleManager.getInstance().cancelScan();
        if (platform != null) {
            shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            idle();
        }
        OrderFuncUtils.INSTANCE.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
