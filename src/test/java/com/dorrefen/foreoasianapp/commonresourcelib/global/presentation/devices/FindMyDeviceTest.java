package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.openInDeviceHost;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Find my device in the device host (NavHostActivity), opened with the bundle the device page builds for it
 * (GlobalAllDevicesFragmentDirections: device, function_name_key), against a BEAR (second protocol, F.REV.I)
 * simulated on Robolectric's Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMyDeviceTest {

    private DorrefenApp app;
    private SimulatedDevice sim;
    private final List<ActivityController<?>> hosts = new ArrayList<>();

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
        sim = new SimulatedDevice(app, "C4:7C:8D:6A:12:36");
    }

    @After
    public void tearDown() throws Exception {
        SimulatedDeviceTeardown.end(hosts, sim.platform());
    }

    @Test
    public void bearIsFoundRunsItsMotorAndStopsWhenTheUserFoundIt() throws Exception {
        Device device = connect("BEAR", "BEAR F.REV.I");
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("function_name_key", "find_my_device");
        NavHostActivity host = openInDeviceHost(app, R.id.globalFindMyDeviceFragment, args, hosts);

        waitFor(() -> sim.written.contains("fff2:0A1064"));      // the motor runs at full speed: the device is found
        View foundIt = host.findViewById(R.id.button_found_it);
        assertEquals(View.VISIBLE, foundIt.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        tap(foundIt);
        waitFor(() -> sim.written.contains("fff2:0A1000"));      // the motor stops as the screen closes
    }

    /** The device with fff1, fff2, pairing (0a10), wake-up (0a30), battery and software revision; the app connects it. */
    private Device connect(String name, String softwareRevision) throws Exception {
        sim.on(name);
        for (String id : Arrays.asList("fff1", "fff2", "0a10", "0a30", "2a28", "2a19")) {
            // the platform answers no read of an empty value
            sim.withNotifying(id, id.equals("2a28") ? softwareRevision.getBytes() : new byte[]{0x4B});
        }
        return sim.connect();
    }
}
