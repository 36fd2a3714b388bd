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
import android.widget.TextView;

import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.HMLGearsView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.GlobalConnectionDeviceFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.DeviceListDorrefenFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * Device settings screens whose views needed their resources mended (issue 36, items 2 and 4), each opened in the
 * device host (NavHostActivity) with the bundle the device page builds, against a device simulated on Robolectric's
 * Bluetooth as in DeviceFamilyScreensTest: every write is kept, reads answer the characteristic's value.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsScreensTest {

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private DorrefenApp app;
    private final Map<String, String> registers = new HashMap<>();
    private final List<String> written = new ArrayList<>();
    private BluetoothDevice platform;
    private BluetoothGatt gatt;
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
    public void ufo2MaskSettingsReadTheTemperatureLimitsAndWriteTheUsersChange() throws Exception {
        Device device = connect("UFO 2", "1.0", "0a13", "0a01", "0a00");
        gatt.getService(uuid("fff0")).getCharacteristic(uuid("0a13")).setValue(bytes("012D0205")); // hot 45, cool 5
        NavHostActivity host = open(R.id.ufo_mask_set, DeviceListDorrefenFragment.Companion.createBundle(device, "settings",
                DeviceNavigateUtils.INSTANCE.getPAGE_UFO3_SETTINGS(), "{\"tem_show_type\":2}"));
        HMLGearsView heating = host.findViewById(R.id.view_heating_limit_controller);
        HMLGearsView cooling = host.findViewById(R.id.view_cooling_limit_controller);
        waitFor(() -> heating.getIndex() == 2 && cooling.getIndex() == 0); // the limits read: high heat, low cool
        waitFor(() -> written.contains("0a01:notify"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        written.clear();
        heating.findViewById(R.id.view_action_minus).performClick();      // heat down to 41
        waitFor(() -> written.contains("0a13:01290205"));
        cooling.findViewById(R.id.view_action_plus).performClick();       // cool up to 15
        waitFor(() -> written.contains("0a13:0129020F"));
    }

    @Test
    public void luna3SettingsReadTheRoutineAndSaveTheTappedDuration() throws Exception {
        registers.put("40", "00" + "0814" + "0814" + "0814" + "0814"); // heat off; level 8 for 20 s in each area
        Device device = connect("LUNA 3", "Luna3Rev.A");
        NavHostActivity host = open(R.id.lunaFamilySettingsFragment, GlobalConnectionDeviceFragment.Companion.createBundle(
                device, DeviceNavigateUtils.INSTANCE.getPAGE_SETTINGS(), null, "settings", "device index"));
        View firstArea = host.findViewById(R.id.first_phase);
        TextView duration = firstArea.findViewById(R.id.duration_number);
        waitFor(() -> written.contains("fff2:0B40") && duration.getText().toString().startsWith("20"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        firstArea.findViewById(R.id.duration_plus).performClick();        // 25 s; the total is counted up from its label
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(duration.getText().toString().startsWith("25"));
        host.findViewById(R.id.button_save).performClick();
        waitFor(() -> registers.get("40").equals("00" + "3F19" + "3F14" + "3F14" + "3F14")); // level 8 is sent as speed 63
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the device host as the app does and follows its intent. */
    private NavHostActivity open(int navId, Bundle args) throws Exception {
        NavHostActivity.Companion.start(app, navId, 0, args, R.color.white);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<NavHostActivity> controller = Robolectric.buildActivity(NavHostActivity.class, intent).setup();
        hosts.add(controller);
        NavHostActivity host = controller.get();
        idle();
        assertTrue(!host.isFinishing());
        return host;
    }

    /** The platform device with fff2, battery, software revision and the extra notifying characteristics; the app connects it. */
    private Device connect(String name, String softwareRevision, String... extra) throws Exception {
        String mac = "C4:7C:8D:6A:12:35";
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
        gatt = shadowOf(platform).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        List<String> ids = new ArrayList<>(Arrays.asList("2a19", "0a0a"));
        ids.addAll(Arrays.asList(extra));
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff2"), rw, 0));
        BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(uuid("2a28"), rw, 0);
        revision.setValue(softwareRevision.getBytes());
        service.addCharacteristic(revision);
        for (String id : ids) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(id), rw | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            c.setValue(bytes(id.equals("2a19") ? "4B" : "00"));  // the platform answers no read of an empty value
            service.addCharacteristic(c);
        }
        shadow.addDiscoverableService(service);
        for (String id : ids) shadow.allowCharacteristicNotification(service.getCharacteristic(uuid(id)));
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
            String value = hex(c.getValue());
            String id = c.getUuid().toString().substring(4, 8);
            written.add(id + ":" + value);
            if (id.equals("fff2") && value.length() >= 4 && value.startsWith("0A")) {
                registers.put(value.substring(2, 4), value.substring(4));
            } else if (id.equals("fff2") && value.length() == 4 && value.startsWith("0B")) {
                c.setValue(bytes(registers.getOrDefault(value.substring(2, 4), "")));
            }
            appCallback.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            appCallback.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            written.add(d.getCharacteristic().getUuid().toString().substring(4, 8) + ":notify");
            appCallback.onDescriptorWrite(g, d, status);
        }
    }

    private static UUID uuid(String id) {
        return UUIDUtils.INSTANCE.characteristicUuid(id);
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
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
