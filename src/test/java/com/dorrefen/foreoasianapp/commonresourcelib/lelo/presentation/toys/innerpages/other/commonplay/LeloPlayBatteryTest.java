package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonplay;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.clj.fastble.BleManager;
import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.battery.BatteryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A LELO toy's play screen in the device host, opened with the bundle the toy's index page builds for it
 * (DeviceNavigateUtils, page_play_v2), against a TOR 3 simulated on Robolectric's Bluetooth: the screen reads the
 * toy's battery through the LELO devices repository and shows it in its toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class LeloPlayBatteryTest {

    private static final String MAC = "C4:7C:8D:6A:09:41";

    private DorrefenApp app;
    private BluetoothDevice platform;
    private ActivityController<NavHostActivity> host;

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() throws Exception {
        if (host != null) host.pause().stop().destroy();
        BleManager.getInstance().cancelScan();
        // the app's last Bluetooth operation frees the shared queue only after its delay: a later free would land in the
        // next test's queue
        java.lang.reflect.Field running = OrderFuncUtils.class.getDeclaredField("running");
        running.setAccessible(true);
        waitFor(() -> {
            try {
                return !running.getBoolean(OrderFuncUtils.INSTANCE) && OrderFuncUtils.INSTANCE.getSize() == 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        if (platform != null) {
            shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            idle();
        }
        OrderFuncUtils.INSTANCE.clear();
    }

    @Test
    public void thePlayScreenShowsTheToysBattery() throws Exception {
        Device toy = connect("TOR 3");
        NavHostActivity.Companion.start(app, R.id.leloCommonDevicePlayFragment, 0,
                LeloCommonDevicePlayFragment.Companion.createBundle(toy, DeviceNavigateUtils.PAGE_PLAY, null), R.color.white);
        Intent intent = shadowOf(app).getNextStartedActivity();
        host = Robolectric.buildActivity(NavHostActivity.class, intent).setup();
        BatteryView battery = ((GlobalToolbar) host.get().findViewById(R.id.toolbar)).getBatteryView();
        waitFor(() -> battery.getVisibility() == View.VISIBLE && !battery.getNotAvailable());
        assertFalse(host.get().isFinishing());
    }

    /** The platform toy with its battery level (80 %) and a writable control characteristic; the app connects it. */
    private Device connect(String name) throws Exception {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        platform = adapter.getRemoteDevice(MAC);
        shadowOf(platform).setName(name);
        Device device = new Device();
        device.setName(name);
        device.setMac(MAC);
        app.commonLibConfig.getCommonDeviceRepository().registerDeviceDescriptionAndType(name, name);
        CommonDevice appDevice = app.commonLibConfig.getDevicesRepository().getBleDevice(device);
        appDevice.connect();
        waitFor(() -> !shadowOf(platform).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(platform).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUIDUtils.INSTANCE.characteristicUuid("fff0"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        String[][] values = {{"2a19", "P"}, {"2a28", "1.0"}};
        for (String[] v : values) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUIDUtils.INSTANCE.characteristicUuid(v[0]),
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
            c.setValue(v[1].getBytes());
            service.addCharacteristic(c);
        }
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        waitFor(() -> appDevice.getConnectionState() == ConnectionState.DeviceReady.INSTANCE);
        return device;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(10);
        }
        idle();
    }
}
