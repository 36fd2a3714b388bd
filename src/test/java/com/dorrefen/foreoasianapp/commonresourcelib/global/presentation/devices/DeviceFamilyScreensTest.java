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
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.NewProductFunctions;
import com.dorrefen.common.model.NewProductGroup;
import com.dorrefen.common.model.Ppc;
import com.dorrefen.common.model.ufo.UfoTreatmentsItem;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.GlobalConnectionDeviceFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.popup.PersonalizedRoutinePopUpFragment;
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
 * The device families' screens in the device host (NavHostActivity), each started with the bundle the device page
 * builds for it, against a device simulated on Robolectric's Bluetooth: register writes (0A reg value) on fff2 are
 * kept, a register read (0B reg) is answered with 0B reg value.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFamilyScreensTest {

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
    public void lunaSmart2MeasuresTheSkinAndSavesTheRecommendedRoutine() throws Exception {
        Device device = connect("LUNA PLAY SMART2", "0a01");
        NavHostActivity host = open(R.id.lunaFofoMeasureFragment, GlobalConnectionDeviceFragment.Companion.createBundle(
                device, DeviceNavigateUtils.INSTANCE.getPAGE_FOFO_MEASURE_YOUR_SKIN(), null, "measure", "device index"));
        waitFor(() -> written.contains("0a01:EF") && written.contains("0a01:notify")); // the moisture sensor is on

        moisture("04E2");                                    // skin touched: 1.25, the countdown starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        moisture("04E2");                                    // the reading after the countdown is the result
        TextView result = host.findViewById(R.id.measure_result_text_view);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(app.getString(R.string.fofo_skin_result_good), result.getText().toString());

        written.clear();
        host.findViewById(R.id.personalized_routine_text).performClick();
        idle();
        DialogFragment popUp = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(PersonalizedRoutinePopUpFragment.PERSONALIZED_ROUTINE_TAG);
        popUp.requireView().findViewById(R.id.apply_button).performClick();
        // good skin: 30 s and pulsation 8 in each area, after the cleansing selector
        waitFor(() -> written.contains("fff2:BFA61E1E1E1E08080808"));

        hosts.get(0).pause().stop().destroy();               // the user leaves: the remote control is switched off,
        waitFor(() -> written.contains("0a0a:040000"));      // half a second later from a background job
    }

    @Test
    public void luna4PlaySettingsReadTheDurationAndSaveTheUsersChange() throws Exception {
        registers.put("50", "002D");                         // forehead: 45 s (level 2)
        Device device = connect("LUNA 4 PLAY");
        device.setOsProductId("luna4play");
        catalogue("luna4play", DeviceNavigateUtils.PAGE_SETTINGS_LUNA4PLAY, "{\"regular\":{\"cleansing_mode\":{"
                + "\"uuid\":\"fff2\",\"duration\":{\"levels\":[{\"level\":1,\"show_level\":\"30\",\"value\":\"001E\"},"
                + "{\"level\":2,\"show_level\":\"45\",\"value\":\"002D\"},{\"level\":3,\"show_level\":\"60\",\"value\":\"003C\"}]},"
                + "\"forehead_cmd\":{\"read\":[\"0B50\"],\"write\":[\"0A50_durationLevel_\"]},"
                + "\"jaw_cmd\":{\"write\":[\"0A51_durationLevel_\"]},\"leftCheek_cmd\":{\"write\":[\"0A52_durationLevel_\"]},"
                + "\"rightCheek_cmd\":{\"write\":[\"0A53_durationLevel_\"]}}}}");
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SETTINGS_LUNA4PLAY);
        args.putString("function_name_key", "settings");
        NavHostActivity host = open(R.id.luna4PlaySettingsFragment, args);

        SeekBar seekBar = (SeekBar) ((ViewGroup) host.findViewById(R.id.duration_seekbar)).getChildAt(0);
        waitFor(() -> written.contains("fff2:0B50"));
        waitFor(() -> seekBar.getProgress() == 1);           // level 2 of 1..3

        written.clear();
        seekBar.setProgress(2);                              // the user drags to 60 s
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        host.findViewById(R.id.save_button).performClick();
        waitFor(() -> written.size() == 4);
        assertEquals(Arrays.asList("fff2:0A50003C", "fff2:0A51003C", "fff2:0A52003C", "fff2:0A53003C"), written);
        assertEquals("003C", registers.get("53"));
    }

    @Test
    public void ufo2TreatmentsShowTheOnlyTreatmentOnAPageOfItsOwn() throws Exception {
        Device device = connect("UFO 2", "0a13", "0a01", "0a00");
        // the one mask treatment the content sync stored
        String step = "{\"rgb\":\"\",\"color\":\"\",\"description\":\"\",\"header\":\"\",\"id\":\"s\",\"speed\":\"\","
                + "\"step_no\":1,\"temperature\":\"\",\"time\":90,\"voice_over_file_name\":\"\"}";
        UfoTreatmentsItem mask = new Gson().fromJson("{\"iconRes\":0,\"barcode\":[],\"bg_music_file_name\":\"\",\"color\":\"\","
                + "\"compatible_devices\":[\"UFO 2\"],\"created\":\"1\",\"short_description\":\"Firms and hydrates\",\"description\":\"\","
                + "\"header\":\"\",\"header_alt\":\"\",\"icon_mask_family_file_name\":\"\",\"icon_selected_file_name\":\"\","
                + "\"icon_unselected_file_name\":\"\",\"id\":\"m1\",\"image_background_file_name\":\"\",\"key\":\"youth\","
                + "\"key_ingredients\":[],\"langcode\":\"\",\"mask_features\":[],\"mask_image_1_file_name\":\"\",\"mask_image_2_file_name\":\"\","
                + "\"mask_image_3_file_name\":\"\",\"product_id\":\"\",\"product_url\":\"\",\"steps\":[" + step + "," + step + "],"
                + "\"store_link\":\"\",\"subtitle\":\"\",\"title\":\"Youth Mask\",\"treatment_phases\":[],\"updated\":\"1\","
                + "\"video_man_file_name\":\"\",\"video_woman_file_name\":\"\",\"startAudio\":\"\",\"endAudio\":\"\",\"installVideo\":\"\","
                + "\"isSheetMask\":false,\"maskId\":\"\",\"isUsed\":0,\"sort\":0,\"installAudio\":\"\"}", UfoTreatmentsItem.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.commonLibConfig.insertOrUpdateTreatment(mask, null, cont));
        NavHostActivity host = open(R.id.ufo_treatment_graph, GlobalConnectionDeviceFragment.Companion.createBundle(
                device, DeviceNavigateUtils.INSTANCE.getPAGE_TREATMENTS(), null, "treatments", "device index"));
        ViewPager2 single = host.findViewById(R.id.view_pager_treatments);
        RecyclerView pages = (RecyclerView) single.getChildAt(0);
        waitFor(() -> single.isShown() && pages.getChildCount() == 1);
        View page = pages.getChildAt(0);
        assertEquals(single.getHeight(), page.getHeight());             // the page fills its pager
        assertEquals("Youth Mask", ((TextView) page.findViewById(R.id.view_text_title)).getText().toString());
        assertEquals("Firms and hydrates", ((TextView) page.findViewById(R.id.view_text_treatment_describe)).getText().toString());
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

    /** The platform device with fff2, battery, software revision and the extra notifying characteristics; the app connects it. */
    private Device connect(String name, String... extra) throws Exception {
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
        revision.setValue("1.0".getBytes());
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
                c.setValue(bytes(value + registers.getOrDefault(value.substring(2, 4), "")));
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

    /** The moisture sensor notifies a reading and then the end of the sequence (FFFF). */
    @SuppressWarnings("deprecation")
    private void moisture(String reading) throws Exception {
        BluetoothGattCharacteristic c = gatt.getService(uuid("fff0")).getCharacteristic(uuid("0a01"));
        for (String packet : new String[]{reading, "FFFF"}) {
            c.setValue(bytes(packet));
            appCallback.onCharacteristicChanged(gatt, c);
            Thread.sleep(50);
            idle();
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
