package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonplay;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.openInDeviceHost;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.popUp;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.battery.BatteryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.ConnectionFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;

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
 * A LELO toy's play screen in the device host, opened with the bundle the toy's index page builds for it
 * (DeviceNavigateUtils, page_play_v2), against a TOR 3 simulated on Robolectric's Bluetooth: the screen reads the
 * toy's battery through the LELO devices repository and shows it in its toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class LeloPlayBatteryTest {

    private DorrefenApp app;
    private SimulatedDevice sim;
    private final List<ActivityController<?>> hosts = new ArrayList<>();

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
        sim = new SimulatedDevice(app, "C4:7C:8D:6A:09:41");
    }

    @After
    public void tearDown() throws Exception {
        SimulatedDeviceTeardown.end(hosts, sim.platform());
    }

    @Test
    public void thePlayScreenShowsTheToysBattery() throws Exception {
        // the toy, with its battery level (80 %) and software revision; the app connects it
        Device toy = sim.on("TOR 3").with("2a19", "P".getBytes()).with("2a28", "1.0".getBytes()).connect();
        NavHostActivity host = openInDeviceHost(app, R.id.leloCommonDevicePlayFragment,
                LeloCommonDevicePlayFragment.Companion.createBundle(toy, DeviceNavigateUtils.PAGE_PLAY, null), hosts);
        BatteryView battery = ((GlobalToolbar) host.findViewById(R.id.toolbar)).getBatteryView();
        waitFor(() -> battery.getVisibility() == View.VISIBLE && !battery.getNotAvailable());
        assertFalse(host.isFinishing());
    }

    /**
     * The user opens a toy's connection screen from the toy pager while the toy is off, and sends the app to the
     * background before the 30 s scan runs out; back in the app, the screen offers to scan again.
     */
    @Test
    public void theRetryScanDialogShowsWhenTheUserComesBackFromTheBackground() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Device toy = new Device();
        toy.setName("F1S");
        toy.setNameList(List.of("F1S"));
        NavHostActivity host = openInDeviceHost(app, R.id.connectionFragment,
                ConnectionFragment.Companion.createScanBundle(toy, true), hosts);
        ActivityController<?> screen = hosts.get(hosts.size() - 1);
        screen.pause().stop();                           // the app goes to the background
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        screen.restart().resume();                       // and the user comes back to it
        String retry = app.getString(R.string.find_device_bl_retry_dialog_message);
        waitFor(() -> popUp(host) instanceof PopUpFragment
                && retry.contentEquals(((PopUpFragment) popUp(host)).getMessage()));
    }
}
