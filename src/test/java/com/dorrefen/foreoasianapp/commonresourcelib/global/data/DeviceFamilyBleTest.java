package com.dorrefen.foreoasianapp.commonresourcelib.global.data;

import static org.junit.Assert.assertArrayEquals;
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
import android.os.Looper;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.devicesettings.FAQ202SettingsControlViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi.GlobalKiwiFamilyOfflineSettingsViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi.KiwiFamilyOfflineSettingsBean;
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The device families' screens against a device simulated on Robolectric's Bluetooth platform: the app connects it
 * through its own device objects (the app's DevicesRepository) and FastBle, its view models (from the app's factory)
 * read and write the device's registers, and the simulated device answers register reads (0B reg) from the registers
 * the app or the test wrote (0A reg values) on the custom mode characteristic fff2.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFamilyBleTest {

    private static final UUID FFF2 = UUIDUtils.INSTANCE.characteristicUuid("fff2");
    private static final UUID MODE = UUIDUtils.INSTANCE.characteristicUuid("0a0a");
    private static final UUID BATTERY = UUIDUtils.INSTANCE.characteristicUuid("2a19");
    private static final UUID SOFTWARE_REVISION = UUIDUtils.INSTANCE.characteristicUuid("2a28");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final List<String> INDEXED = Arrays.asList("73", "61");

    private DorrefenApp app;
    /** Registers of the simulated device: register byte (as hex) to value. */
    private final Map<String, byte[]> registers = new HashMap<>();
    /** Every write the device received, as "uuid-short:HEX". */
    private final List<String> written = new ArrayList<>();
    private BluetoothDevice platform;
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /** The device drops the link, so FastBle's pool (a static, like the app's BLE queue) is empty for the next test. */
    @After
    public void tearDown() {
        if (platform != null) {
            shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            idle();
        }
        OrderFuncUtils.INSTANCE.clear();
    }

    @Test
    public void faq202SettingsAreReadFromTheDeviceAndSavedBack() throws Exception {
        registers.put("72", bytes("01000101000000"));       // colours on/off
        registers.put("7300", bytes("00000001"));           // colour slot 0: RGB, NIR on
        registers.put("74", bytes("50"));                   // light intensity 80
        registers.put("D0", bytes("0258"));                 // auto off: 600 s
        Device device = connect("FAQ202", "softwareRevision 1.0");

        FAQ202SettingsControlViewModel vm = app.factory.create(FAQ202SettingsControlViewModel.class);
        Luna3TreatmentDataBean data = new Luna3TreatmentDataBean(null, 1, Arrays.asList(30, 60, 100),
                Arrays.asList("FF0000", "00FF00"), "80", null, null);
        vm.initDevice(device, data, 7);
        waitFor(() -> vm.getAutoOffTimeValue().getValue() != null);

        assertEquals(Arrays.asList("fff2:0B72", "fff2:0B7300", "fff2:0B74", "fff2:0BD0"), writesTo("fff2"));
        assertArrayEquals(bytes("01000101000000"), vm.getLedLevelAvailableState().getValue());
        assertEquals(true, vm.getSwitchNirIsChecked().getValue());
        assertEquals(1, (int) vm.getCurrentLightIntensityValue().getValue()); // 80 reaches gear 60, not 100
        assertEquals(10, (int) vm.getAutoOffTimeValue().getValue());
        notifyBattery(bytes("4B"));
        assertEquals(75, ((BatteryLevel.Value) vm.getViewState().getValue().getBatteryLevel()).getBatteryLevel());

        written.clear();
        vm.getCurrentLightIntensityValue().setValue(2);
        vm.getAutoOffTimeValue().setValue(20);
        vm.getSwitchNirIsChecked().setValue(false);
        AtomicBoolean saved = new AtomicBoolean();
        vm.save(writeCallback(saved));
        waitFor(saved::get);
        assertEquals(Arrays.asList("fff2:0A7201000101000000", "fff2:0A730000000000", "fff2:0A7464", "fff2:0AD004B0"),
                writesTo("fff2"));
        assertArrayEquals(bytes("00000000"), registers.get("7300"));
        assertArrayEquals(bytes("04B0"), registers.get("D0"));
    }

    @Test
    public void kiwiOfflineSettingsAreReadFromTheDevicesSlots() throws Exception {
        registers.put("62", bytes("02"));                   // current slot
        registers.put("D0", bytes("0258"));                 // auto off: 600 s
        registers.put("6100", bytes("010000FF0332B4"));     // slot 0: on, blue, level 3, duty 50, pulse 180
        registers.put("6101", bytes("010000FF0532B4"));     // slot 1: level 5
        Device device = connect("KIWI", "KIWI 1.0");

        GlobalKiwiFamilyOfflineSettingsViewModel vm = app.factory.create(GlobalKiwiFamilyOfflineSettingsViewModel.class);
        vm.init(device, "{\"blueLight\":{\"pulse\":[0,90,180],\"newLevel\":[1,3,5]}}");
        waitFor(() -> vm.getDeviceSaveBean() != null);

        assertEquals(Arrays.asList("fff2:0B62", "fff2:0BD0", "fff2:0B6100", "fff2:0B6101"), writesTo("fff2"));
        KiwiFamilyOfflineSettingsBean read = vm.getDeviceSaveBean();
        assertEquals(2, read.getSlotNumber());
        assertEquals(600, read.getAutoOffTime());
        assertEquals(3, read.getMotorOrBlueLevel());
        assertEquals(180, read.getMotorOrBluePulse());
        assertEquals(true, vm.isDefaultIntensityMode().getValue()); // slot 1 runs another level than slot 0
    }

    // ------------------------------------------------------------------ the simulated device

    /**
     * Makes the platform device, lets the app connect it (its DevicesRepository's device object, as the connect use
     * case does) and waits until the app reports it ready.
     */
    private Device connect(String name, String softwareRevision) throws Exception {
        String mac = "C4:7C:8D:6A:12:34";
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
        BluetoothGattService service = new BluetoothGattService(UUIDUtils.INSTANCE.characteristicUuid("fff0"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        service.addCharacteristic(new BluetoothGattCharacteristic(FFF2, rw, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(MODE, rw, 0));
        BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(SOFTWARE_REVISION, rw, 0);
        revision.setValue(softwareRevision.getBytes());
        service.addCharacteristic(revision);
        BluetoothGattCharacteristic battery = new BluetoothGattCharacteristic(BATTERY,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        battery.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(battery);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(battery);
        appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Device202Callback());
        shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        waitFor(() -> appDevice.getConnectionState() == ConnectionState.DeviceReady.INSTANCE);
        written.clear();
        return device;
    }

    /** The device: answers a register read written to fff2 with the register's value, keeps register writes. */
    private class Device202Callback extends BluetoothGattCallback {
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
            byte[] value = c.getValue();
            written.add(shortUuid(c.getUuid()) + ":" + hex(value));
            if (c.getUuid().equals(FFF2) && value.length >= 2) {
                // indexed registers (the FAQ 202 colour slots 73, the KIWI slots 61) take the slot number after the register
                int key = INDEXED.contains(hex(new byte[]{value[1]})) ? 3 : 2;
                String register = hex(Arrays.copyOfRange(value, 1, Math.min(key, value.length)));
                key = Math.min(key, value.length);
                if (value[0] == 0x0A) {
                    registers.put(register, Arrays.copyOfRange(value, key, value.length));
                } else if (value[0] == 0x0B) {
                    c.setValue(registers.getOrDefault(register, bytes("FFFFFFFF")));
                }
            }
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

    @SuppressWarnings("deprecation")
    private void notifyBattery(byte[] level) throws Exception {
        BluetoothGattCharacteristic c = gatt.getService(UUIDUtils.INSTANCE.characteristicUuid("fff0")).getCharacteristic(BATTERY);
        c.setValue(level);
        appCallback.onCharacteristicChanged(gatt, c);
        idle();
        Thread.sleep(50);
        idle();
    }

    private List<String> writesTo(String shortUuid) {
        List<String> list = new ArrayList<>();
        for (String w : written) if (w.startsWith(shortUuid + ":")) list.add(w);
        return list;
    }

    private static BleWriteCallback writeCallback(AtomicBoolean done) {
        return new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                done.set(true);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                throw new AssertionError("write failed: " + exception);
            }
        };
    }

    private static String shortUuid(UUID uuid) {
        return uuid.toString().substring(4, 8);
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

    /** Runs the main looper (FastBle's callbacks) until the condition holds: the app's work runs on IO threads. */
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
