/*
 * Puts a platform Bluetooth device named "LUNA 3" into BleManager as the current device, then
 * starts the firmware screen with no extras. Once the looper has run, the screen must have shown
 * the newest-version toast and be finishing. Teardown closes the screen and clears BleManager's
 * current device, so the shared instance does not carry the device into other tests.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.helper.BleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The firmware screen (a PercentRelativeLayout) the radar search opens for the connected device. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateScreenTest {

    private ActivityController<FirmwarmUpdataActivity> controller;

    @After
    public void tearDown() {
        // controller stays null if the test failed before building the screen.
        if (controller != null) controller.pause().stop().destroy();
        BleManager.getInstance().setCurrentDevice(null);
    }

    @Test
    public void aLunaWithoutUpdateModeIsToldItsFirmwareIsTheNewest() {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothDevice platform = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()
                .getRemoteDevice("C4:7C:8D:6A:12:39");
        shadowOf(platform).setName("LUNA 3");
        // The device is wrapped with a signal value of -50 and an empty scan record.
        BleManager.getInstance().setCurrentDevice(new BleDevice(platform, -50, new byte[0])); // as the radar search keeps it
        controller = Robolectric.buildActivity(FirmwarmUpdataActivity.class, new Intent(app, FirmwarmUpdataActivity.class));
        Activity screen = controller.setup().get();
        // Runs the posted work, so the toast and the finish have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.newVersionTip), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
