package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.openInDeviceHost;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.popUp;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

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

    /**
     * A FAQ 102's find my device (the FAQ page) shows the device found; the device then drops the connection: the page
     * says the connection was lost.
     */
    @Test
    public void faq102FoundThenDisconnectedSaysTheConnectionWasLost() throws Exception {
        sim.on("FAQ 102").with("fff2", null).with("2a28", "FAQ102 Rev.D".getBytes())
                .withNotifying("2a19", new byte[]{0x4B}).withNotifying("0a0a", new byte[]{0x00});
        Device device = sim.connect();
        Bundle args = new Bundle();                              // as the device page opens it for a connected FAQ device
        args.putSerializable("device", device);                  // (DeviceNavigateUtils, action_allDevicesFragment_to_findMyDeviceFragment)
        args.putString("actionType", "page_faq_find_my_device_new");
        args.putString("function_name_key", "function.page_faq_find_my_device_new");
        args.putString("actionData", null);
        NavHostActivity host = openInDeviceHost(app, R.id.findMyDeviceFragment, args, hosts);
        waitFor(() -> host.findViewById(R.id.tv_done).getVisibility() == View.VISIBLE);   // found

        sim.restart();                                           // the connection drops
        DialogFragment[] lost = new DialogFragment[1];
        waitFor(() -> (lost[0] = (DialogFragment) popUp(host)) != null && lost[0].getDialog() != null);
        TextView message = lost[0].requireDialog().findViewById(R.id.message);
        assertEquals(app.getString(R.string.connection_losst), message.getText().toString());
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
