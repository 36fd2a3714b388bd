package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment;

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
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.TreatmentCompletedFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonProductLocalExtensionKt;
import com.google.gson.Gson;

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
 * The FAQ LED panel treatment in the device host (NavHostActivity), opened on the treatments page with the bundle
 * DeviceNavigateUtils builds and entered by the page's own start action, against a panel simulated on Robolectric's
 * Bluetooth: the user starts it, it runs to its end, and the treatment-end screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqPanelTreatmentTest {

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String PAGE = "page_treatments_faqLedPanel";
    private static final String MAC = "C4:7C:8D:6A:12:37";

    private DorrefenApp app;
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
    public void treatmentRunToItsEndShowsTheTreatmentCompletedScreen() throws Exception {
        Device device = panel("FAQ LED PANEL");
        device.setOsProductId("faqledpanel");
        device.setShowName("FAQ LED PANEL");                             // as the user's device list gives it
        device.setSerialNumber("FQL00337");
        catalogue("faqledpanel", "{\"treatments\":[{\"titleKey\":\"glow\",\"time\":3,\"steps\":["
                + "{\"sub_title\":\"red\",\"time\":2},{\"sub_title\":\"blue\",\"time\":1}],"
                + "\"startTreatmentCmd\":[{\"uuid\":\"fff2\",\"cmd\":\"0A3001\"}],"
                + "\"stopTreatmentCmd\":[{\"uuid\":\"fff2\",\"cmd\":\"0A3000\"}]}]}");
        CommonDevice panel = app.commonLibConfig.getDevicesRepository().getBleDevice(device);
        panel.connect();                                                 // connected on the device page
        answer();
        waitFor(() -> panel.getConnectionState() == ConnectionState.DeviceReady.INSTANCE);
        CommonNavArgs commonArgs = new CommonNavArgs(PAGE, false, null, "treatments", null, null, null, "device index", false);
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putSerializable("device", device);
        args.putSerializable("commonArgs", commonArgs);
        NavHostActivity host = open(R.id.common_advanced_graph, args);

        // the treatments page's start (GlobalCommonAdvancedFragment.navigateToFAQTreatment): its action and bundle
        Bundle start = new Bundle();
        start.putSerializable("device", device);
        start.putSerializable("commonArgs", commonArgs);
        start.putString("treatmentKey", "glow");
        start.putString("actionType", PAGE);
        Navigation.findNavController(host, R.id.navi_host_fragment)
                .navigate(R.id.action_globalCommonAdvancedFragment_to_faqPanelCommonTreatmentFragment, start);
        assertTrue(current(host) instanceof FAQPanelCommonTreatmentFragment);

        View button = shown(host).findViewById(R.id.buttonTreatmentStatus);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        waitFor(() -> written.contains("fff2:0A3001"));                  // the panel starts the treatment

        for (int s = 0; s < 5 && !(current(host) instanceof TreatmentCompletedFragment); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 3 s of steps count down
        }
        assertTrue(current(host) instanceof TreatmentCompletedFragment);   // the end screen, not a crash
        assertEquals(View.VISIBLE, shown(host).findViewById(R.id.tvCongrats).getVisibility());
        assertTrue(!written.contains("fff2:0A3000"));                    // ended by itself: no stop sent
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the device host as the app does and follows its intent. */
    private NavHostActivity open(int navId, Bundle args) {
        NavHostActivity.Companion.start(app, navId, 0, args, R.color.white);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<NavHostActivity> controller = Robolectric.buildActivity(NavHostActivity.class, intent);
        controllers.add(controller);
        NavHostActivity host = controller.setup().get();
        idle();
        assertTrue(!host.isFinishing());
        return host;
    }

    private static Fragment current(NavHostActivity host) {
        idle();
        return host.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    private static View shown(NavHostActivity host) {
        return current(host).requireView();
    }

    /** The product catalogue as the app stores it: one product whose type offers the panel's treatment page. */
    private void catalogue(String productId, String data) {
        Gson gson = new Gson();
        CommonProductLocalExtensionKt.writeProductPropertyLocal(app, Arrays.asList(gson.fromJson(
                "{\"productId\":\"" + productId + "\",\"productTypeId\":\"t-" + productId + "\"}", Ppc.class)));
        CommonProductLocalExtensionKt.writeProductGroupListLocal(app, Arrays.asList(gson.fromJson(
                "{\"id\":\"g\",\"productTypeList\":[{\"id\":\"t-" + productId + "\",\"productFunctions\":[{\"productFunctionId\":\"f-"
                        + productId + "\"}]}]}", NewProductGroup.class)));
        NewProductFunctions function = gson.fromJson("{\"id\":\"f-" + productId + "\",\"functionNameKey\":\"treatments\","
                + "\"targetPageIndexAndroid\":\"" + PAGE + "\",\"targetPageResources\":[{\"key\":\"data\"}]}", NewProductFunctions.class);
        function.getTargetPageResources().get(0).setValue(data);
        CommonProductLocalExtensionKt.writeProductFunctionsListLocal(app, Arrays.asList(function));
    }

    /** The panel, switched on and known to the app by its name; not connected yet. */
    private Device panel(String name) {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        platform = adapter.getRemoteDevice(MAC);
        shadowOf(platform).setName(name);
        Device device = new Device();
        device.setName(name);
        device.setMac(MAC);
        app.commonLibConfig.getCommonDeviceRepository().registerDeviceDescriptionAndType(name, name);
        return device;
    }

    /** The panel answers the app's connection with fff2, battery and software revision characteristics. */
    private void answer() throws Exception {
        waitFor(() -> !shadowOf(platform).getBluetoothGatts().isEmpty());
        ShadowBluetoothGatt shadow = shadowOf(shadowOf(platform).getBluetoothGatts().get(0));
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        BluetoothGattCharacteristic fff2 = new BluetoothGattCharacteristic(uuid("fff2"), rw, 0);
        fff2.setValue(new byte[]{0});
        service.addCharacteristic(fff2);
        BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(uuid("2a28"), rw, 0);
        revision.setValue("1.0".getBytes());
        service.addCharacteristic(revision);
        BluetoothGattCharacteristic battery = new BluetoothGattCharacteristic(uuid("2a19"), rw | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        battery.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        battery.setValue(new byte[]{0x4B});
        service.addCharacteristic(battery);
        shadow.allowCharacteristicNotification(battery);
        shadow.addDiscoverableService(service);
        appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {                  // keeps every write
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
                StringBuilder hex = new StringBuilder();
                for (byte x : c.getValue()) hex.append(String.format("%02X", x));
                written.add(c.getUuid().toString().substring(4, 8) + ":" + hex);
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
        });
        shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    private static UUID uuid(String id) {
        return UUIDUtils.INSTANCE.characteristicUuid(id);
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
