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
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.NewProductFunctions;
import com.dorrefen.common.model.NewProductGroup;
import com.dorrefen.common.model.Ppc;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings.FaqSettingUtil;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonProductLocalExtensionKt;
import com.google.gson.Gson;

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
 * Device screens whose resources were mended (issue 34: FAQ 101-103 settings and remote control, FLIP settings;
 * issue 36: the LUNA cleansing mirror button), each opened in the device host (NavHostActivity) with the bundle
 * DeviceNavigateUtils builds, against a device simulated on Robolectric's Bluetooth; a tap's result is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlsScreensTest {

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private DorrefenApp app;
    private final Map<String, String> registers = new HashMap<>();
    private final List<String> written = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private BluetoothDevice platform;
    private BluetoothGattCallback appCallback;

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        BleManager.getInstance().cancelScan();
        if (platform != null) {
            shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            idle();
        }
        OrderFuncUtils.INSTANCE.clear();
    }

    @Test
    public void faq102SettingsSaveTheTappedLedPulseToTheDevice() throws Exception {
        Device device = connect("FAQ 102", "FAQ102 Rev.D");
        NavHostActivity host = open(R.id.device_faqsettingscontrolfragment, faqBundle(device, 2,
                "{\"ledPulse\":[5,10],\"motor\":{\"levels\":{\"min\":0,\"max\":5},\"pattern\":[{\"value\":1,\"t1\":500,\"t2\":500,"
                        + "\"interval\":10,\"patternMaxMotorLevel\":[0,40,60,80,100,120]}]}}"));
        TextView save = host.findViewById(R.id.btn_save);
        assertTrue(!save.isEnabled());                                  // nothing changed yet

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        host.findViewById(R.id.ledPulseControlLayout).findViewById(R.id.hightButton).performClick(); // flashing -> long bright
        idle();
        assertTrue(save.isEnabled());
        written.clear();
        save.performClick();
        // all off first, then the stored program: LED pulse 10, T-sonic level 1 (speed 40, 30)
        waitFor(() -> written.contains("fff2:0A720A") && written.contains("fff2:0A140101" + "01F401F4" + "281E"));
        assertEquals("fff2:0A01", written.get(0));
        waitFor(() -> current(host).getChildFragmentManager().findFragmentByTag("PopUpFragment") != null); // "saved successfully"
        assertEquals(1, FaqSettingUtil.INSTANCE.getFaqLEDPulseValue(device.getMac(), 0));
    }

    @Test
    public void faq102RemoteControlSwitchesTheMotorOffAndOn() throws Exception {
        Device device = connect("FAQ 102", "FAQ102 Rev.D");
        NavHostActivity host = open(R.id.device_faqremotecontrolfragment, faqBundle(device, 3,
                "{\"motor\":{\"levels\":{\"min\":1,\"max\":5},\"pattern\":[{\"value\":1,\"t1\":500,\"t2\":500,"
                        + "\"interval\":10,\"patternMaxMotorLevel\":[40,60,80,100,120]}]}}"));
        // remote control opened on the device, T-sonic on at the stored gear 1
        waitFor(() -> written.contains("0a0a:0AF001") && written.contains("fff2:0A1201" + "01F401F4" + "281E"));
        CheckBox motor = host.findViewById(R.id.switch_tsonic);
        assertTrue(motor.isChecked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        written.clear();
        host.findViewById(R.id.rl_switch_tsonic).performClick();
        waitFor(() -> written.contains("fff2:0A1200"));                 // motor stopped
        assertTrue(!motor.isChecked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        written.clear();
        host.findViewById(R.id.rl_switch_tsonic).performClick();
        waitFor(() -> written.contains("fff2:0A1201" + "01F401F4" + "281E")); // gear 1: speed 40 down to 30
        assertTrue(motor.isChecked());
    }

    @Test
    public void flipPlaySettingsReadTheAutoOffTimeAndSaveTheUsersChange() throws Exception {
        registers.put("50", "003C");                                     // auto off: 60 s
        Device device = connect("FLIP PLAY", "1.0");
        device.setOsProductId("flipplay");
        catalogue("flipplay", DeviceNavigateUtils.PAGE_SETTINGS_FLIP, "{\"duration\":{\"sort\":\"2\",\"levels\":["
                + "{\"level\":1,\"show_level\":\"30\",\"value\":\"001E\"},{\"level\":2,\"show_level\":\"60\",\"value\":\"003C\"},"
                + "{\"level\":3,\"show_level\":\"90\",\"value\":\"005A\"}],"
                + "\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B50\"],\"write\":[\"0A50_value_\"]}}},"
                + "\"led\":{\"sort\":\"1\",\"led_setting_available\":1,\"free_patterns\":[{\"slotIndex\":\"00\","
                + "\"isEnable\":{\"on\":\"01\",\"off\":\"00\"}}],"
                + "\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B6_slotIndex_\"],\"write\":[\"0A6_slotIndex__isEnable_\"]}}}}");
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("function_name_key", "settings");
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SETTINGS_FLIP);
        NavHostActivity host = open(R.id.flipPlayDeviceSettingsFragment, args);
        SeekBar seekBar = host.findViewById(R.id.autoOffTimeSeekbar).findViewById(R.id.seekBar);
        waitFor(() -> written.contains("fff2:0B50") && seekBar.getProgress() == 1);

        seekBar.setProgress(2);                                          // the user drags to 90 s
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        written.clear();
        host.findViewById(R.id.saveButton).performClick();
        waitFor(() -> "005A".equals(registers.get("50")));
    }

    @Test
    public void lunaCleansingMirrorButtonShowsTheCameraOnItsFirstTap() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Device device = connect("LUNA 3", "Luna3Rev.A");
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("functionName", "cleansing");
        args.putString("function_name_key", "cleansing");
        NavHostActivity host = open(R.id.luna3StartCleaningFragment, args);
        TextView mirror = host.findViewById(R.id.mirror_button);
        assertEquals(app.getString(R.string.luna_devices_start_mirror), mirror.getText().toString());

        mirror.performClick();
        waitFor(() -> host.findViewById(R.id.cameraView).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.luna_devices_stop_mirror), mirror.getText().toString());
        mirror.performClick();                                           // the second tap closes the camera
        waitFor(() -> host.findViewById(R.id.cameraView).getVisibility() != View.VISIBLE);
        assertEquals(app.getString(R.string.luna_devices_start_mirror), mirror.getText().toString());
    }

    @Test
    public void howToUseListsTheGuidesAndOpensThePicturesAndTheStepsTapped() throws Exception {
        Device device = new Device();
        device.setName("LUNA 3");
        device.setMac("C4:7C:8D:6A:12:36");
        Bundle args = new Bundle();                                      // as GlobalAllDevicesFragmentDirections builds it
        args.putSerializable("arg_device", device);
        args.putString("actionType", "page_how_to_use_v3");
        args.putString("actionData", "{\"data\":[{\"title\":\"Charging\",\"type\":\"pic\",\"picList\":[{\"title\":\"Plug in\","
                + "\"imageUrl\":{\"key\":\"url\",\"value\":\"file:///plug.png\"}}]},"
                + "{\"title\":\"Cleansing\",\"type\":\"stage\",\"data\":[{\"title\":\"Wet the face\",\"type\":\"video\"}]}]}");
        args.putString("function_name_key", "how to use");
        args.putString("manual_key", null);
        args.putSerializable("manual_new", null);
        NavHostActivity host = open(R.id.howToUseFragmentV2, args);
        RecyclerView list = host.findViewById(R.id.rv_item);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Cleansing", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(0).performClick();                               // a picture guide shows its pictures
        RecyclerView pictures = shown(host).findViewById(R.id.rv_pic);
        waitFor(() -> pictures.getChildCount() == 1);
        assertEquals("Plug in", ((TextView) pictures.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        ((GlobalToolbar) shown(host).findViewById(R.id.toolbar)).getLeftBtn().performClick();

        RecyclerView guides = shown(host).findViewById(R.id.rv_item);
        waitFor(() -> guides.getChildCount() == 2);
        guides.getChildAt(1).performClick();                             // a stage opens the list of its steps
        RecyclerView steps = shown(host).findViewById(R.id.rv_item);
        waitFor(() -> steps.getChildCount() == 1);
        assertEquals("Wet the face", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void faq401SettingsShowTheReadTSonicIntensityAndSaveTheOneRaisedWithPlus() throws Exception {
        registers.put("30", "02");                                       // T-sonic at medium
        Device device = connect("FAQ 401", "1.0");
        device.setOsProductId("faq401");
        catalogue("faq401", DeviceNavigateUtils.PAGE_SETTINGS_FAQ400_ADD_ADVANCE, "{\"easyMode\":[{\"title_key\":\"regular\","
                + "\"motor\":{\"title_key\":\"t-sonic\",\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B30\"],"
                + "\"write\":[\"0A30_motorParameters_\"]}},\"pattern\":[{\"pattern_id\":1,\"levels\":["
                + "{\"key\":\"low\",\"motorParameters\":\"01\"},{\"key\":\"medium\",\"motorParameters\":\"02\"},"
                + "{\"key\":\"high\",\"motorParameters\":\"03\"}]}]}}]}");
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putSerializable("device", device);
        args.putString("function_name_key", "settings");
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SETTINGS_FAQ400_ADD_ADVANCE);
        NavHostActivity host = open(R.id.faq400DeviceSettingsFragment, args);
        View intensity = host.findViewById(R.id.motorMinusPlus);
        TextView value = intensity.findViewById(R.id.currentValue);
        // the level read from the device, shown in the words of its key
        waitFor(() -> written.contains("fff2:0B30") && app.getString(R.string.medium).contentEquals(value.getText()));

        intensity.findViewById(R.id.plusButton).performClick();          // + : high
        assertEquals(app.getString(R.string.high), value.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        host.findViewById(R.id.saveButton).performClick();
        waitFor(() -> "03".equals(registers.get("30")));
    }

    @Test
    public void kiwiOfflineSettingsSaveThePulseChosenIntoTheDevicesSlot() throws Exception {
        Device device = connect("KIWI", "1.0");
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putString("actionType", DeviceNavigateUtils.INSTANCE.getPAGE_SETTINGS_KIWI());
        args.putString("actionData", "{\"blueLight\":{\"levels\":{\"min\":1,\"max\":3},\"newLevel\":[30,60,90],"
                + "\"pulse\":[0,100,200]},\"slot\":[{\"enableFlag\":1,\"rgb\":\"0000FF\",\"pumpDuty\":50}],\"maxAutoOffTime\":300}");
        args.putSerializable("device", device);
        args.putString("function_name_key", "settings");
        NavHostActivity host = open(R.id.globalKiwiFamilyOfflineSettingsFragment, args);
        TextView low = host.findViewById(R.id.view_pulse_mode).findViewById(R.id.radio_button_1);
        assertEquals(app.getString(R.string.kiwi_d_pulse_low), low.getText().toString());
        low.performClick();                                              // the low pulse (100)
        written.clear();
        host.findViewById(R.id.button_save).performClick();
        // slot 0 keeps it: on, its colour, level 0, pump duty 50, pulse 100
        waitFor(() -> written.contains("fff2:0A6100" + "01" + "0000FF" + "00" + "32" + "64"));
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the device host as the app does and follows its intent. */
    private NavHostActivity open(int navId, Bundle args) throws Exception {
        NavHostActivity.Companion.start(app, navId, 0, args, R.color.white);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<NavHostActivity> controller = Robolectric.buildActivity(NavHostActivity.class, intent);
        controllers.add(controller);
        NavHostActivity host = controller.setup().get();
        idle();
        assertTrue(!host.isFinishing());
        return host;
    }

    /** The device host's current screen. */
    private static Fragment current(NavHostActivity host) {
        idle();
        return host.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    private static View shown(NavHostActivity host) {
        return current(host).requireView();
    }

    /** The bundle DeviceNavigateUtils builds for the FAQ 101-103 settings (pager 2) and remote control (pager 3). */
    private static Bundle faqBundle(Device device, int pager, String actionData) {
        Bundle args = new Bundle();
        args.putInt("pager", pager);
        args.putSerializable("device", device);
        args.putString("function_name_key", pager == 2 ? "settings" : "smart control");
        args.putString("actionData", actionData);
        return args;
    }

    /** The product catalogue as the app stores it: one product whose type offers one function page with its data. */
    private void catalogue(String productId, String page, String data) {
        Gson gson = new Gson();
        CommonProductLocalExtensionKt.writeProductPropertyLocal(app, Arrays.asList(gson.fromJson(
                "{\"productId\":\"" + productId + "\",\"productTypeId\":\"t-" + productId + "\"}", Ppc.class)));
        CommonProductLocalExtensionKt.writeProductGroupListLocal(app, Arrays.asList(gson.fromJson(
                "{\"id\":\"g\",\"productTypeList\":[{\"id\":\"t-" + productId + "\",\"productFunctions\":[{\"productFunctionId\":\"f-"
                        + productId + "\"}]}]}", NewProductGroup.class)));
        NewProductFunctions function = gson.fromJson("{\"id\":\"f-" + productId + "\",\"functionNameKey\":\"settings\","
                + "\"targetPageIndexAndroid\":\"" + page + "\",\"targetPageResources\":[{\"key\":\"data\"}]}", NewProductFunctions.class);
        function.getTargetPageResources().get(0).setValue(data);
        CommonProductLocalExtensionKt.writeProductFunctionsListLocal(app, Arrays.asList(function));
    }

    /** The platform device with fff2, battery, software revision and mode (0a0a) characteristics; the app connects it. */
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
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff2"), rw, 0));
        BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(uuid("2a28"), rw, 0);
        revision.setValue(softwareRevision.getBytes());
        service.addCharacteristic(revision);
        for (String id : Arrays.asList("2a19", "0a0a")) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(id), rw | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            c.setValue(bytes(id.equals("2a19") ? "4B" : "00"));  // the platform answers no read of an empty value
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

    /** Keeps every write; a register write (0A reg value) on fff2 is stored, a register read (0B reg) answers its value. */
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
                c.setValue(bytes(registers.getOrDefault(value.substring(2, 4), "00")));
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
