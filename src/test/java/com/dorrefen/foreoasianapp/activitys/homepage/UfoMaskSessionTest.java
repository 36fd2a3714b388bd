/*
 * Checks two UFO flows under Robolectric. The first builds the mask scan screen with a JSON mask
 * list in its parm extra, taps the title bar's right button, and opens the recorded
 * StartSkinCareActivity to check the mask names it binds. The second signs in against a local
 * BackendServer and brings up a SimulatedDevice that advertises and answers a Bluetooth
 * connection. It taps that device on the radar, then walks from the dial's settings to the charm
 * page and the preference screen, saving choices and reopening the screen to see them restored.
 * The helpers idle, idleFor, settle and loop drain the main looper while letting wall time pass.
 * The finally block ends screens, the device and static state in a fixed order.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.mepage.PreferenceSettingActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * The older UFO screens: on the mask scan screen the user skips the scan, and the session screen opens on its
 * data-bound layout (android.databinding) with the chosen mask; the UFO settings page's head photo and preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class UfoMaskSessionTest {

    /**
     * The same address is given to the simulated device, to sign-in and to the radar tap, so all
     * three must match.
     */
    private static final String UFO_MAC = "C4:7C:8D:6A:04:39";

    @Test
    public void skippingTheScanOpensTheSessionOfTheMask() throws Exception {
        // parm carries a JSON array with one mask, whose name and enName must reappear on the
        // session screen.
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), UfoMaskScanActivity.class)
                .putExtra("parm", "[{\"maskTypeId\":1,\"name\":\"补水面膜\",\"enName\":\"Hydra\",\"ean\":\"6970000000011\"}]");
        Activity scanScreen = Robolectric.buildActivity(UfoMaskScanActivity.class, scan).setup().get();
        // The right button sits inside the title_bar view, so it is looked up through that view.
        tap(scanScreen.findViewById(R.id.title_bar).findViewById(R.id.btnTopRight));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartSkinCareActivity.class.getName(), next.getComponent().getClassName());
        StartSkinCareActivity session = Robolectric.buildActivity(StartSkinCareActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // isFinishing being false shows that setup did not close the session screen.
        assertTrue(!session.isFinishing());
        assertEquals("补水面膜", ((TextView) session.findViewById(R.id.tv_mask_name)).getText().toString());
        assertEquals("Hydra", ((TextView) session.findViewById(R.id.tv_es_name)).getText().toString());
        assertNotNull(session.findViewById(R.id.cardView_start));
    }
    /**
     * The UFO settings page (the dial) the radar opens for the user's UFO: once its masks are loaded, its head photo opens
     * the charm page, and its settings tab the older preferences, whose save button stores the chosen vibration and
     * temperatures, shown again when they reopen.
     */
    @Test
    public void theUfoSettingsHeadPhotoOpensTheCharmPageAndThePreferencesSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend is started inside the test and stopped in the finally block, because only
        // this test uses it.
        BackendServer backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        List<ActivityController<?>> screens = new ArrayList<>();
        // Created before the try so that the finally block can always reach its platform for
        // teardown.
        SimulatedDevice ufo = new SimulatedDevice(app, UFO_MAC);
        try {
            // the phone's Bluetooth and location on, the radar's scan rule and device list as a fresh start has them
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
            shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // A default scan rule is set on the fastble manager, and the app's own helper
            // BleManager drops devices left over from earlier; the two classes share a simple
            // name, so the second is written with its full package.
            BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().build());
            com.dorrefen.foreoasianapp.helper.BleManager.getInstance().clearDevices();

            // Screens opened here and below are collected in screens, so the finally block can end
            // them.
            SimulatedDevice.signInWith(app, backend, "13900139000", "UF20000437", UFO_MAC, screens);
            // The device is given its characteristics: 0a05 returns the serial followed by a NUL
            // byte, 0a07 the bytes SimulatedDevice.bytes builds from its argument, the null
            // entries no value, and 0a00 notifies the single byte 80.
            ufo.on("UFO").with("0a05", ("UF20000437" + "\0").getBytes()).with("0a07", SimulatedDevice.bytes("A1B2"))
                    .with("0a0a", null).with("0a0b", null).with("0a0c", null).with("fff1", null).with("fff3", null)
                    .withNotifying("0a00", new byte[]{80});
            // The order matters: the device advertises before the radar is opened, and it answers
            // the connection only after the tap.
            ufo.advertise();
            SimulatedDevice.tapOnRadar(SimulatedDevice.openRadar(app, screens), UFO_MAC);
            ufo.answerConnection();
            Intent[] dial = new Intent[1];
            // The dial is polled for because it is recorded only once the connection finishes
            // asynchronously.
            SimulatedDevice.waitFor(() -> (dial[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(SetUfoActivity.class.getName(), dial[0].getComponent().getClassName());
            Activity settings = (Activity) SimulatedDevice.start(dial[0], screens).get();
            while (shadowOf(app).getNextStartedActivity() != null) ;   // the pages opened after the dial
            ViewGroup masks = settings.findViewById(R.id.id_menulayout);
            // Each poll advances the looper clock 200 ms so delayed loading work falls due.
            // getLatestDialog expects a loading dialog to have been shown, and the wait ends once
            // it is closed and the menu has children.
            SimulatedDevice.waitFor(() -> {                      // the masks on the dial, its loading closed
                idleFor(200);
                return masks.getChildCount() > 0 && !ShadowDialog.getLatestDialog().isShowing();
            });

            View photo = settings.findViewById(R.id.iv_head_photo);
            // The photo has to be visible and have a non-zero size before it is tapped.
            assertTrue(photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0);
            tap(photo);
            assertEquals(MyCharmActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

            Thread.sleep(600);                                                   // the app drops a start that comes quicker
            tap(settings.findViewById(R.id.btnTopSeccondRight));
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(PreferenceSettingActivity.class.getName(), next.getComponent().getClassName());
            Activity preferences = (Activity) SimulatedDevice.start(next, screens).get();
            settle();                                                            // the stored preferences load
            // One vibration level and two temperature options are chosen; the reopened screen must
            // show these three checked and their neighbours unchecked.
            tap(preferences.findViewById(R.id.rb_motor_middle));
            tap(preferences.findViewById(R.id.rb_hot));
            tap(preferences.findViewById(R.id.rb_cool));
            View save = preferences.findViewById(R.id.card_save);
            assertTrue(save.isShown() && save.getHeight() > 0);
            tap(save);
            // Saving has to close the preferences screen, so the test polls for isFinishing for up
            // to 10 s of wall time.
            loop(preferences::isFinishing, 10_000);

            // The same pause as before the first open, so that the second start is not dropped.
            Thread.sleep(600);
            tap(settings.findViewById(R.id.btnTopSeccondRight));     // reopened, the screen shows what was saved
            Activity reopened = (Activity) SimulatedDevice.start(shadowOf(settings).getNextStartedActivity(), screens).get();
            // The stored choices load asynchronously; the middle vibration being checked marks the
            // load as done before the other buttons are asserted.
            loop(() -> ((CompoundButton) reopened.findViewById(R.id.rb_motor_middle)).isChecked(), 10_000);
            assertFalse(((CompoundButton) reopened.findViewById(R.id.rb_motor_power)).isChecked());
            assertTrue(((CompoundButton) reopened.findViewById(R.id.rb_hot)).isChecked());
            assertFalse(((CompoundButton) reopened.findViewById(R.id.rb_warm)).isChecked());
            assertTrue(((CompoundButton) reopened.findViewById(R.id.rb_cool)).isChecked());
            assertFalse(((CompoundButton) reopened.findViewById(R.id.rb_cold)).isChecked());
        } finally {
            // the radar restarts its scan 1.5 s (wall clock) after Bluetooth is on: that restart runs in this test
            Thread.sleep(1600);
            idle();
            SimulatedDeviceTeardown.end(screens, ufo.platform());
            // debugMode is a static field, reset to false so that later tests start with it off.
            DorrefenApp.debugMode = false;
            SetUfoActivity.mCurrentViewID = 0;   // the dial's chosen mask, a static the next test's app starts without
            System.clearProperty("app.backend.url");
            backend.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Advances the looper clock by millis and runs what falls due, so delayed posts fire
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static void settle() throws InterruptedException {
        // Runs the looper 25 times with a 20 ms sleep each time, about half a second of wall time,
        // when there is no condition to wait on.
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static void loop(BooleanSupplier done, long millis) throws InterruptedException {
        // Drains the looper and sleeps 20 ms until done holds, throwing AssertionError once millis
        // of wall time have passed.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }
}
