package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Find my device in the device host (NavHostActivity), opened with the bundle the device page builds for it
 * (GlobalAllDevicesFragmentDirections: device, function_name_key), against a BEAR (second protocol, F.REV.I)
 * simulated on Robolectric's Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMyDeviceTest {

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private DorrefenApp app;
    private final List<String> written = new ArrayList<>();
    private BluetoothDevice platform;
    private BluetoothGattCallback appCallback;
    private final List<ActivityController<NavHostActivity>> hosts = new ArrayList<>();

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
    }

    @After
    public void tearDown() throws Exception {
        SimulatedDeviceTeardown.end(hosts, platform);
    }

    @Test
    public void bearIsFoundRunsItsMotorAndStopsWhenTheUserFoundIt() throws Exception {
        Device device = connect("BEAR", "BEAR F.REV.I");
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("function_name_key", "find_my_device");
        NavHostActivity.Companion.start(app, R.id.globalFindMyDeviceFragment, 0, args, R.color.white);
        Intent intent = shadowOf(app).getNextStartedActivity();
        hosts.add(Robolectric.buildActivity(NavHostActivity.class, intent).setup());
        NavHostActivity host = hosts.get(0).get();
        idle();
        assertTrue(!host.isFinishing());

        waitFor(() -> written.contains("fff2:0A1064"));      // the motor runs at full speed: the device is found
        View foundIt = host.findViewById(R.id.button_found_it);
        assertEquals(View.VISIBLE, foundIt.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        foundIt.performClick();
        waitFor(() -> written.contains("fff2:0A1000"));      // the motor stops as the screen closes
    }

    /** The platform device with fff1, fff2, pairing (0a10), wake-up (0a30), battery and software revision; the app connects it. */
    private Device connect(String name, String softwareRevision) throws Exception {
        String mac = "C4:7C:8D:6A:12:36";
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        platform = adapter.getRemoteDevice(mac);
        shadowOf(platform).setName(name);
        Device device = new Device();
        device.setName(name);
        device.setMac(mac);
        app.commonLibConfig.getCommonDeviceRepository().registerDeviceDescriptionAndType(name, name);
        CommonDevice appDevice = app.commonLibConfig.getDevicesRepository().getBleDevice(device);
        appDevice.connect();
        waitFor(() -> !shadowOf(platform).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(platform).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        for (String id : Arrays.asList("fff1", "fff2", "0a10", "0a30", "2a28", "2a19")) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(id), rw | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            c.setValue(id.equals("2a28") ? softwareRevision.getBytes() : new byte[]{0x4B}); // the platform answers no read of an empty value
            service.addCharacteristic(c);
            shadow.allowCharacteristicNotification(c);
        }
        shadow.addDiscoverableService(service);
        appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new SimulatedDevice());
        shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        waitFor(() -> appDevice.getConnectionState() == ConnectionState.DeviceReady.INSTANCE);
        written.clear();
        return device;
    }

    private class SimulatedDevice extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            appCallback.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            appCallback.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            written.add(c.getUuid().toString().substring(4, 8) + ":" + hex(c.getValue()));
            appCallback.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            appCallback.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            appCallback.onDescriptorWrite(g, d, status);
        }
    }

    private static UUID uuid(String id) {
        return UUIDUtils.INSTANCE.characteristicUuid(id);
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(5);
        }
        idle();
    }
}
