package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.catalogue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.idle;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.openInDeviceHost;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.TreatmentCompletedFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The FAQ LED panel treatment in the device host (NavHostActivity), opened on the treatments page with the bundle
 * DeviceNavigateUtils builds and entered by the page's own start action, against a panel simulated on Robolectric's
 * Bluetooth: the user starts it, it runs to its end, and the treatment-end screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqPanelTreatmentTest {

    private static final String PAGE = "page_treatments_faqLedPanel";

    private DorrefenApp app;
    private SimulatedDevice sim;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
        sim = new SimulatedDevice(app, "C4:7C:8D:6A:12:37");
    }

    @After
    public void tearDown() throws Exception {
        SimulatedDeviceTeardown.end(controllers, sim.platform());
    }

    @Test
    public void treatmentRunToItsEndShowsTheTreatmentCompletedScreen() throws Exception {
        Device device = panel("FAQ LED PANEL");
        device.setOsProductId("faqledpanel");
        device.setShowName("FAQ LED PANEL");                             // as the user's device list gives it
        device.setSerialNumber("FQL00337");
        catalogue(app, "faqledpanel", "treatments", PAGE, "{\"treatments\":[{\"titleKey\":\"glow\",\"time\":3,\"steps\":["
                + "{\"sub_title\":\"red\",\"time\":2},{\"sub_title\":\"blue\",\"time\":1}],"
                + "\"startTreatmentCmd\":[{\"uuid\":\"fff2\",\"cmd\":\"0A3001\"}],"
                + "\"stopTreatmentCmd\":[{\"uuid\":\"fff2\",\"cmd\":\"0A3000\"}]}]}");
        CommonDevice panel = app.commonLibConfig.getDevicesRepository().getBleDevice(device);
        panel.connect();                                                 // connected on the device page
        sim.answerConnection();
        waitFor(() -> panel.getConnectionState() == ConnectionState.DeviceReady.INSTANCE);
        CommonNavArgs commonArgs = new CommonNavArgs(PAGE, false, null, "treatments", null, null, null, "device index", false);
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putSerializable("device", device);
        args.putSerializable("commonArgs", commonArgs);
        NavHostActivity host = openInDeviceHost(app, R.id.common_advanced_graph, args, controllers);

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
        waitFor(() -> sim.written.contains("fff2:0A3001"));                  // the panel starts the treatment

        for (int s = 0; s < 5 && !(current(host) instanceof TreatmentCompletedFragment); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 3 s of steps count down
        }
        assertTrue(current(host) instanceof TreatmentCompletedFragment);   // the end screen, not a crash
        assertEquals(View.VISIBLE, shown(host).findViewById(R.id.tvCongrats).getVisibility());
        assertTrue(!sim.written.contains("fff2:0A3000"));                    // ended by itself: no stop sent
    }

    // ------------------------------------------------------------------ helpers

    private static Fragment current(NavHostActivity host) {
        idle();
        return host.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    private static View shown(NavHostActivity host) {
        return current(host).requireView();
    }

    /** The panel, switched on and known to the app by its name (fff2, software revision, battery); not connected yet. */
    private Device panel(String name) {
        sim.on(name).with("fff2", new byte[]{0}).with("2a28", "1.0".getBytes()).withNotifying("2a19", new byte[]{0x4B});
        Device device = new Device();
        device.setName(name);
        device.setMac(sim.platform().getAddress());
        app.commonLibConfig.getCommonDeviceRepository().registerDeviceDescriptionAndType(name, name);
        return device;
    }
}
