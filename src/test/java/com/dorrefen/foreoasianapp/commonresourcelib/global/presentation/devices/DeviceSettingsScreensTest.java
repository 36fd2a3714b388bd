package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.bytes;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.catalogue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.current;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.openInDeviceHost;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.HMLGearsView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.GlobalConnectionDeviceFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.DeviceListDorrefenFragment;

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
 * Device settings screens whose views needed their resources mended, each opened in the
 * device host (NavHostActivity) with the bundle the device page builds, against a device simulated on Robolectric's
 * Bluetooth as in DeviceFamilyScreensTest: every write is kept, reads answer the characteristic's value.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsScreensTest {

    private DorrefenApp app;
    /** The device: fff2 holds its registers, a read answers the register's value. */
    private SimulatedDevice sim;
    private final List<ActivityController<?>> hosts = new ArrayList<>();

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
        sim = new SimulatedDevice(app, "C4:7C:8D:6A:12:35").keepsRegistersOn("fff2");
    }

    @After
    public void tearDown() throws Exception {
        SimulatedDeviceTeardown.end(hosts, sim.platform());
    }

    @Test
    public void ufo2MaskSettingsReadTheTemperatureLimitsAndWriteTheUsersChange() throws Exception {
        Device device = connect("UFO 2", "1.0", "0a13", "0a01", "0a00");
        sim.characteristic("0a13").setValue(bytes("012D0205")); // hot 45, cool 5
        NavHostActivity host = openInDeviceHost(app, R.id.ufo_mask_set, DeviceListDorrefenFragment.Companion.createBundle(device, "settings",
                DeviceNavigateUtils.INSTANCE.getPAGE_UFO3_SETTINGS(), "{\"tem_show_type\":2}"), hosts);
        HMLGearsView heating = host.findViewById(R.id.view_heating_limit_controller);
        HMLGearsView cooling = host.findViewById(R.id.view_cooling_limit_controller);
        waitFor(() -> heating.getIndex() == 2 && cooling.getIndex() == 0); // the limits read: high heat, low cool
        waitFor(() -> sim.written.contains("0a01:notify"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        sim.written.clear();
        tap(heating.findViewById(R.id.view_action_minus));      // heat down to 41
        waitFor(() -> sim.written.contains("0a13:01290205"));
        tap(cooling.findViewById(R.id.view_action_plus));       // cool up to 15
        waitFor(() -> sim.written.contains("0a13:0129020F"));
    }

    @Test
    public void luna3SettingsReadTheRoutineAndSaveTheTappedDuration() throws Exception {
        sim.registers.put("40", "00" + "0814" + "0814" + "0814" + "0814"); // heat off; level 8 for 20 s in each area
        Device device = connect("LUNA 3", "Luna3Rev.A");
        NavHostActivity host = openInDeviceHost(app, R.id.lunaFamilySettingsFragment, GlobalConnectionDeviceFragment.Companion.createBundle(
                device, DeviceNavigateUtils.INSTANCE.getPAGE_SETTINGS(), null, "settings", "device index"), hosts);
        View firstArea = host.findViewById(R.id.first_phase);
        TextView duration = firstArea.findViewById(R.id.duration_number);
        waitFor(() -> sim.written.contains("fff2:0B40") && duration.getText().toString().startsWith("20"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        tap(firstArea.findViewById(R.id.duration_plus));        // 25 s; the total is counted up from its label
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(duration.getText().toString().startsWith("25"));
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> sim.registers.get("40").equals("00" + "3F19" + "3F14" + "3F14" + "3F14")); // level 8 is sent as speed 63
    }

    /**
     * A UFO 3 in its easy mode: its settings show the easy mode's auto-off row under the lights, read
     * from the device (90 minutes); the user raises it to 100 and saves: the device keeps the new time (20 steps of 5).
     */
    @Test
    public void ufo3EasyModeSettingsSaveTheAutoOffTimeRaised() throws Exception {
        sim.registers.put("C0", "0012");                                 // easy mode, auto-off 18 x 5 = 90 minutes
        Device device = connect("UFO 3", "1.0", "0a13", "0a01", "0a00");
        NavHostActivity host = openInDeviceHost(app, R.id.ufo_mask_set, DeviceListDorrefenFragment.Companion.createBundle(device, "settings",
                DeviceNavigateUtils.INSTANCE.getPAGE_SETTINGS(), null), hosts);
        View autoOff = host.findViewById(R.id.autoOffTimeView);
        TextView minutes = autoOff.findViewById(R.id.view_text_value);
        waitFor(() -> autoOff.isShown() && minutes.getText().toString().startsWith("90"));
        tap(autoOff.findViewById(R.id.view_action_plus));
        assertTrue(minutes.getText().toString().startsWith("100"));
        View save = host.findViewById(R.id.btn_save_changes);
        waitFor(save::isEnabled);
        tap(save);
        waitFor(() -> "0014".equals(sim.registers.get("C0")));
    }

    /**
     * UFO 2's custom mode, as the mask settings open it for their custom slot: its light times show as words; the user
     * picks 150 s and starts: the custom treatment is written to the UFO 2 with 150 s (96) and Start turns to Stop.
     */
    @Test
    public void ufo2CustomModeStartsWithTheTimeTheUserPicks() throws Exception {
        Device device = connect("UFO 2", "1.0", "fff3", "fff4", "0a13", "0a01", "0a00");
        Bundle args = DeviceListDorrefenFragment.Companion.createBundle(device, "settings", DeviceNavigateUtils.INSTANCE.getPAGE_SETTINGS(), null);
        args.putBoolean("FromUFOAdvancedFragment", true);
        NavHostActivity host = openInDeviceHost(app, R.id.ufo2CustomFragment, args, hosts);
        TextView seconds150 = host.findViewById(R.id.radio_botton_intensity3);
        waitFor(seconds150::isShown);
        assertEquals("150s", seconds150.getText().toString());
        tap(seconds150);
        TextView start = host.findViewById(R.id.start_treatment);
        sim.written.clear();
        tap(start);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return sim.written.contains("fff4:039601FFFFFF4B000000000000000000000000");
        });
        assertEquals(host.getString(R.string.stop_treatment), start.getText().toString());
    }

    /**
     * A UFO 3 in its easy mode: the user taps the first light of the easy mode; its light dialog shows its worded
     * choices, and its close icon closes it with the settings' save still not offered.
     */
    @Test
    public void ufo3EasyModeLightDialogClosesWithItsIcon() throws Exception {
        sim.registers.put("C0", "0012");                                 // easy mode, auto-off 90 minutes
        Device device = connect("UFO 3", "1.0", "0a13", "0a01", "0a00");
        NavHostActivity host = openInDeviceHost(app, R.id.ufo_mask_set, DeviceListDorrefenFragment.Companion.createBundle(device, "settings",
                DeviceNavigateUtils.INSTANCE.getPAGE_SETTINGS(), null), hosts);
        RecyclerView lights = host.findViewById(R.id.easyModeListView).findViewById(R.id.recyclerview);
        waitFor(() -> lights.isShown() && lights.getChildCount() > 0);
        tap(lights.getChildAt(0));
        Fragment mask = current(host);
        waitFor(() -> mask.getChildFragmentManager().findFragmentByTag("LedLightSettingsDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) mask.getChildFragmentManager().findFragmentByTag("LedLightSettingsDialogFragment");
        View sheet = dialog.requireView();
        waitFor(sheet::isShown);
        assertEquals(host.getString(R.string.ufo3_led_pulse), ((TextView) sheet.findViewById(R.id.radio_button_pulse)).getText().toString());
        tap(sheet.findViewById(R.id.ivClose));
        waitFor(() -> mask.getChildFragmentManager().findFragmentByTag("LedLightSettingsDialogFragment") == null);
        assertFalse(host.findViewById(R.id.btn_save_changes).isEnabled());
    }

    /**
     * A FLIP LED hairbrush's settings open on their regular page, with the auto-off time read from the device (60 s), and
     * their pro page beside it. The system recreates the screen from its saved state (both pages through their
     * no-argument constructors, as after the process was ended): it opens without a crash, on the regular page.
     */
    @Test
    public void flipLedSettingsOpenOnTheRegularPageAgainWhenTheScreenIsRecreated() throws Exception {
        sim.registers.put("50", "003C");                                     // auto off: 60 s
        Device device = connect("FLIP LED", "1.0");
        device.setOsProductId("flipled");
        catalogue(app, "flipled", "settings", DeviceNavigateUtils.PAGE_SETTINGS_FLIPDETANGLING, "{\"regular\":{\"duration\":{\"levels\":["
                + "{\"level\":1,\"show_level\":\"30\",\"value\":\"001E\"},{\"level\":2,\"show_level\":\"60\",\"value\":\"003C\"}],"
                + "\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B50\"],\"write\":[\"0A50_value_\"]}}}},"
                + "\"premium\":{\"premium_setting_available\":1}}");                // the pro page is free
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putSerializable("device", device);
        args.putString("function_name_key", "settings");
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SETTINGS_FLIPDETANGLING);
        NavHostActivity host = openInDeviceHost(app, R.id.flipLedDeviceSettingsFragment, args, hosts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));    // the pages are built 350 ms after the screen opens
        waitFor(() -> sim.written.contains("fff2:0B50") && host.findViewById(R.id.autoOffTimeSeekbar) != null);
        SeekBar autoOff = host.findViewById(R.id.autoOffTimeSeekbar).findViewById(R.id.seekBar);
        waitFor(() -> autoOff.isShown() && autoOff.getProgress() == 1);

        ActivityController<?> controller = hosts.get(hosts.size() - 1);
        controller.recreate();
        NavHostActivity recreated = (NavHostActivity) controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> recreated.findViewById(R.id.autoOffTimeSeekbar) != null && recreated.findViewById(R.id.autoOffTimeSeekbar).isShown());
    }

    // ------------------------------------------------------------------ helpers

    /** The device with fff2, battery, software revision, mode (0a0a) and the extra notifying characteristics; the app connects it. */
    private Device connect(String name, String softwareRevision, String... extra) throws Exception {
        sim.on(name).with("fff2", null).with("2a28", softwareRevision.getBytes())
                .withNotifying("2a19", bytes("4B")).withNotifying("0a0a", bytes("00"));
        for (String id : extra) sim.withNotifying(id, bytes("00"));   // the platform answers no read of an empty value
        return sim.connect();
    }
}
