package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.await;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.awaitCatalogue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.idle;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.popUp;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.registerOnBackend;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.signIn;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.start;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.userTap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.GlobalBleScanner;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.NewProductFunctions;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings.FAQSettingsControlFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.GlobalCommonAdvancedFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.TreatmentCompletedFragment;
import com.dorrefen.kotlin.utils.AsianToGlobalUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/**
 * The FAQ LED panel treatment from the user's device page: the signed-in user opens the panel's page from the FAQ
 * devices (the device host on its device page, as the list starts it), taps its treatments, the page connects the panel
 * (simulated on Robolectric's Bluetooth) and opens the treatments page with the backend's treatments, which knows the
 * panel is connected (no "connection lost" over it): the new user downloads the treatment (Download), then Start opens
 * the treatment on it, whose Start tells the panel to run it, and it runs to its end. A FAQ 101's settings page, opened
 * the same way, reports a save the device does not take.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqPanelTreatmentTest {

    private static final String MOBILE = "13800138337";
    private static final String MAC = "C4:7C:8D:6A:12:37";

    private BackendServer backend;
    private DorrefenApp app;
    private SimulatedDevice sim;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().build());
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
        sim = new SimulatedDevice(app, MAC);
    }

    @After
    public void tearDown() throws Exception {
        SimulatedDeviceTeardown.end(screens, sim.platform());
        GlobalBleScanner.getInstance().stopLeScan();
        idle();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aTreatmentStartedFromTheDevicePageRunsOnThePanelToItsEnd() throws Exception {
        signIn(app, backend, MOBILE, screens);
        registerOnBackend(app, "FQL00337", MAC);
        Device panel = AsianToGlobalUtils.INSTANCE.productDeviceBeanListToDeviceList(
                await(new HomeAboutBiz(app).getProductDeviceDetailListNew()).getReturnData().getFaqDeviceList()).get(0);
        // the panel is on beside the phone: fff2, software revision, battery
        sim.on("FAQ LED PANEL").with("fff2", new byte[]{0}).with("2a28", "1.0".getBytes()).withNotifying("2a19", new byte[]{0x4B});
        sim.advertise();

        // the FAQ devices' list opens the panel's device page (a user taps after the sign-in's catalogue sync, a test may not)
        awaitCatalogue(app, panel.getOsProductId());
        NavHostActivity.Companion.start(app, R.id.jump_to_global_all_device, 1, BundleKt.bundleOf(new Pair<>("device", panel)), R.color.black);
        NavHostActivity host = (NavHostActivity) start(shadowOf(app).getNextStartedActivity(), screens).get();
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getChildCount() > 0);
        userTap(menu.getChildAt(0));                                          // its treatments: the page connects the panel
        waitFor(sim::isConnecting);
        sim.answerConnection();
        waitFor(() -> current(host) instanceof GlobalCommonAdvancedFragment);

        // the page knows the panel is connected (no "connection lost" over it); the treatment is not on the phone yet: the
        // user downloads it (its video), then its Start opens the treatment (the page shows a state a few milliseconds
        // after it changes)
        TextView download = shown(host).findViewById(R.id.button_start_treatment);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return download.isShown() && host.getString(R.string.download_treatment).contentEquals(download.getText());
        });
        assertNull(popUp(host));
        userTap(download);
        TextView start = shown(host).findViewById(R.id.tvStartRegularMode);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return start.isShown() && host.getString(R.string.start_treatment1).contentEquals(start.getText());
        });
        assertNull(popUp(host));
        userTap(start);
        waitFor(() -> current(host) instanceof FAQPanelCommonTreatmentFragment);

        // Start: the panel is told to run the backend's first treatment (red light, 10 min), which runs to its end
        View button = shown(host).findViewById(R.id.buttonTreatmentStatus);
        assertEquals(View.VISIBLE, button.getVisibility());
        sim.written.clear();
        userTap(button);
        waitFor(() -> sim.written.contains("fff2:0A3001"));
        for (int s = 0; s < 620 && !(current(host) instanceof TreatmentCompletedFragment); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(String.valueOf(current(host)), current(host) instanceof TreatmentCompletedFragment);
        assertEquals(View.VISIBLE, shown(host).findViewById(R.id.tvCongrats).getVisibility());
        assertTrue(!sim.written.contains("fff2:0A3000"));                    // ended by itself: no stop sent
    }

    /**
     * A FAQ 101's settings from its device page: the user changes the LED pulse and saves; the FAQ 101 (firmware D, whose
     * switch-off is 0A01 on its custom mode characteristic: the older firmwares' frame is empty, which FastBle refuses
     * without writing) never answers the save's first write, and once that write times out the page tells the user of
     * the device's issue.
     */
    @Test
    public void aFaq101SaveWhoseSwitchOffWriteFailsTellsTheUser() throws Exception {
        signIn(app, backend, "13800138338", screens);
        registerOnBackend(app, "FQ100338", MAC);
        Device faq = AsianToGlobalUtils.INSTANCE.productDeviceBeanListToDeviceList(
                await(new HomeAboutBiz(app).getProductDeviceDetailListNew()).getReturnData().getFaqDeviceList()).get(0);
        sim.on("FAQ 101").with("fff2", new byte[]{0}).with("2a28", "1.0D".getBytes())
                .withNotifying("2a19", new byte[]{0x4B});
        sim.advertise();
        awaitCatalogue(app, faq.getOsProductId());
        NavHostActivity.Companion.start(app, R.id.jump_to_global_all_device, 1, BundleKt.bundleOf(new Pair<>("device", faq)), R.color.black);
        NavHostActivity host = (NavHostActivity) start(shadowOf(app).getNextStartedActivity(), screens).get();
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getChildCount() > 0
                && menu.getChildCount() == menu.getAdapter().getItemCount());
        List<NewProductFunctions> functions = ((DeviceButtonsAdapter) menu.getAdapter()).getData();
        int settings = 0;
        while (!"page_settings_telink_faq100".equals(functions.get(settings).getTargetPageIndexAndroid())) settings++;
        userTap(menu.getChildAt(settings));                                   // its settings: the page connects it
        waitFor(sim::isConnecting);
        sim.answerConnection();
        waitFor(() -> current(host) instanceof FAQSettingsControlFragment);

        userTap(shown(host).findViewById(R.id.ledPulseControlLayout).findViewById(R.id.hightButton));
        BluetoothGatt gatt = sim.gatt();
        BluetoothGattCallback device = shadowOf(gatt).getGattCallback();
        AtomicBoolean unanswered = new AtomicBoolean();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {              // the custom mode writes go unanswered
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                device.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (!c.getUuid().equals(SimulatedDevice.uuid("fff2"))) device.onCharacteristicWrite(g, c, status);
                else unanswered.set(true);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                device.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                device.onDescriptorWrite(g, d, status);
            }
        });
        userTap(shown(host).findViewById(R.id.btn_save));
        waitFor(unanswered::get);             // the save writes on a worker thread; its timeout is then due in 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        PopUpFragment error = (PopUpFragment) popUp(host);
        assertTrue("the save's error shows", error != null && error.isAdded());
        assertEquals(host.getString(R.string.error_an_issue_with_device), error.getMessage().toString());
    }

    private static Fragment current(NavHostActivity host) {
        idle();
        return SimulatedDevice.current(host);
    }

    private static View shown(NavHostActivity host) {
        return current(host).requireView();
    }
}
