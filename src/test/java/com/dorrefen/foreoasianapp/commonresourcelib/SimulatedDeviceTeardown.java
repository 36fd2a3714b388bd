package com.dorrefen.foreoasianapp.commonresourcelib;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig;
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.robolectric.android.controller.ActivityController;

/**
 * The end of a test that drove a device simulated on Robolectric's Bluetooth. FastBle's pool and scanner and the app's
 * BLE queues (OrderFuncUtils, and the older screens' BleManager helper) are statics that outlive the test, while the main
 * looper's pending messages do not: so the screens close while the device is still there and their closing writes (queued
 * from IO threads) run, then the device drops the link, the scan stops, the queues and the connection pool are emptied, so
 * no late operation of this test runs in the next one's.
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
        // so does the older screens' queue: an answer still on the main looper when the test ends is dropped, and the next
        // test's writes (a BEAR's wake-up after a UFO MINI's dial) would wait behind the write that never answered
        while (olderQueueBusy() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().build());   // a screen's name filter is static too
        if (platform != null) {
            shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            idle();
        }
        OrderFuncUtils.INSTANCE.clear();
        // the launcher's language (SimulatedDevice.launcherLanguage) is kept in statics the next test's app would take up
        if (AppResourceConfig.Companion.getDefaultLangCode().getValue() != null) {
            AppResourceConfig.Companion.setDefaultLangCode(new MyMutableLiveData<>());
            AppResourceConfig.Companion.setLanguageCode(new MyMutableLiveData<>());
            AppResourcePhilologyRepositoryFactory.language = "en";
        }
        // a connection the test's device never answered stays "connecting" in the pool, and a later test's device with
        // the same MAC would wait on it: the pool starts the next test empty
        try {
            Field pool = BleManager.class.getDeclaredField("mPool");
            pool.setAccessible(true);
            ((Map<?, ?>) pool.get(BleManager.getInstance())).clear();
            Object older = olderQueue("instance").get(null);
            if (older != null) {   // what never answered is let go
                ((Collection<?>) olderQueue("txQueue").get(older)).clear();
                olderQueue("txBusy").setBoolean(older, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean olderQueueBusy() {
        try {
            Object queue = olderQueue("instance").get(null);
            return queue != null && olderQueue("txBusy").getBoolean(queue);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field olderQueue(String name) throws NoSuchFieldException {
        Field field = com.dorrefen.foreoasianapp.helper.BleManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
