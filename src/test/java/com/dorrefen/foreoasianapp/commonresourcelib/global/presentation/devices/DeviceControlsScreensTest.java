/*
 * Opens device screens inside NavHostActivity with the argument bundles the app's navigation
 * passes, against one SimulatedDevice per test, and checks what a tap does on screen and what
 * reaches the device. The simulator records each write in sim.written as the characteristic id, a
 * colon and the hex payload. It keeps register values in sim.registers, so a save can be checked
 * either by the bytes written or by the register afterwards. Each test first calls connect() so
 * the app holds a live connection, optionally seeds the product catalogue, then opens the screen.
 * Every activity started goes into controllers, which tearDown hands to SimulatedDeviceTeardown
 * along with the simulated platform.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.bytes;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.catalogue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.idle;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.openInDeviceHost;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings.FaqSettingUtil;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils;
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
import org.robolectric.shadows.ShadowActivity;

/**
 * Device screens whose resources were mended (FAQ 101-103 settings and remote control, FLIP settings;
 * the LUNA cleansing mirror button), each opened in the device host (NavHostActivity) with the bundle
 * DeviceNavigateUtils builds, against a device simulated on Robolectric's Bluetooth; a tap's result is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlsScreensTest {

    private DorrefenApp app;
    /** The device: fff2 holds its registers, a read answers the register's value (00 if never written). */
    private SimulatedDevice sim;
    /**
     * Every activity controller openInDeviceHost starts is added here so tearDown can end them;
     * the UFO test also takes the last one to recreate the screen.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Cleared before the simulator is built, so commands queued by an earlier test are not
        // sent to this test's device.
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
        // All tests share this one MAC; connect() later gives the device its name and
        // characteristics.
        sim = new SimulatedDevice(app, "C4:7C:8D:6A:12:36").keepsRegistersOn("fff2").unsetRegistersRead("00");
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this even after a failed assertion, so an open activity or connection does
        // not carry into the next test.
        SimulatedDeviceTeardown.end(controllers, sim.platform());
    }

    @Test
    public void faq102SettingsSaveTheTappedLedPulseToTheDevice() throws Exception {
        Device device = connect("FAQ 102", "FAQ102 Rev.D");
        NavHostActivity host = openInDeviceHost(app, R.id.device_faqsettingscontrolfragment, faqBundle(device, 2,
                "{\"ledPulse\":[5,10],\"motor\":{\"levels\":{\"min\":0,\"max\":5},\"pattern\":[{\"value\":1,\"t1\":500,\"t2\":500,"
                        + "\"interval\":10,\"patternMaxMotorLevel\":[0,40,60,80,100,120]}]}}"), controllers);
        TextView save = host.findViewById(R.id.btn_save);
        assertTrue(!save.isEnabled());                                  // nothing changed yet

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        tap(host.findViewById(R.id.ledPulseControlLayout).findViewById(R.id.hightButton)); // flashing -> long bright
        idle();
        assertTrue(save.isEnabled());
        // Cleared just before the save so that written.get(0) below is the first command the save
        // sends.
        sim.written.clear();
        tap(save);
        // all off first, then the stored program: LED pulse 10, T-sonic level 1 (speed 40, 30)
        waitFor(() -> sim.written.contains("fff2:0A720A") && sim.written.contains("fff2:0A140101" + "01F401F4" + "281E"));
        // The all-off command must come before the stored program is written.
        assertEquals("fff2:0A01", sim.written.get(0));
        waitFor(() -> current(host).getChildFragmentManager().findFragmentByTag("PopUpFragment") != null); // "saved successfully"
        // The choice is also stored on the phone per MAC as index 1, the second ledPulse entry,
        // matching the 0A written above.
        assertEquals(1, FaqSettingUtil.INSTANCE.getFaqLEDPulseValue(device.getMac(), 0));
    }

    @Test
    public void faq102RemoteControlSwitchesTheMotorOffAndOn() throws Exception {
        Device device = connect("FAQ 102", "FAQ102 Rev.D");
        // Pager 3 selects the remote-control page. Unlike the settings test, this level list
        // starts at 1 and has no 0 entry, yet the gear-1 payload expected is the same, 28 (40) and
        // 1E (30).
        NavHostActivity host = openInDeviceHost(app, R.id.device_faqremotecontrolfragment, faqBundle(device, 3,
                "{\"motor\":{\"levels\":{\"min\":1,\"max\":5},\"pattern\":[{\"value\":1,\"t1\":500,\"t2\":500,"
                        + "\"interval\":10,\"patternMaxMotorLevel\":[40,60,80,100,120]}]}}"), controllers);
        // remote control opened on the device, T-sonic on at the stored gear 1
        waitFor(() -> sim.written.contains("0a0a:0AF001") && sim.written.contains("fff2:0A1201" + "01F401F4" + "281E"));
        CheckBox motor = host.findViewById(R.id.switch_tsonic);
        assertTrue(motor.isChecked());

        // Each toggle first waits out the tap guard and clears written, so the check sees only
        // that toggle's command.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        sim.written.clear();
        tap(host.findViewById(R.id.rl_switch_tsonic));
        waitFor(() -> sim.written.contains("fff2:0A1200"));                 // motor stopped
        assertTrue(!motor.isChecked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sim.written.clear();
        tap(host.findViewById(R.id.rl_switch_tsonic));
        waitFor(() -> sim.written.contains("fff2:0A1201" + "01F401F4" + "281E")); // gear 1: speed 40 down to 30
        assertTrue(motor.isChecked());
    }

    @Test
    public void flipPlaySettingsReadTheAutoOffTimeAndSaveTheUsersChange() throws Exception {
        // Seeded before connecting so the first read returns it; 003C is the level-2 value in the
        // catalogue below, which the seek bar shows as progress 1, since levels count from 1 and
        // progress from 0.
        sim.registers.put("50", "003C");                                     // auto off: 60 s
        Device device = connect("FLIP PLAY", "1.0");
        device.setOsProductId("flipplay");
        // The duration levels map shown seconds to register values, read with 0B50 and written as
        // 0A50 followed by the chosen value.
        catalogue(app, "flipplay", "settings", DeviceNavigateUtils.PAGE_SETTINGS_FLIP, "{\"duration\":{\"sort\":\"2\",\"levels\":["
                + "{\"level\":1,\"show_level\":\"30\",\"value\":\"001E\"},{\"level\":2,\"show_level\":\"60\",\"value\":\"003C\"},"
                + "{\"level\":3,\"show_level\":\"90\",\"value\":\"005A\"}],"
                + "\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B50\"],\"write\":[\"0A50_value_\"]}}},"
                + "\"led\":{\"sort\":\"1\",\"led_setting_available\":1,\"free_patterns\":[{\"slotIndex\":\"00\","
                + "\"isEnable\":{\"on\":\"01\",\"off\":\"00\"}}],"
                + "\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B6_slotIndex_\"],\"write\":[\"0A6_slotIndex__isEnable_\"]}}}}");
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("function_name_key", "settings");
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SETTINGS_FLIP);
        NavHostActivity host = openInDeviceHost(app, R.id.flipPlayDeviceSettingsFragment, args, controllers);
        SeekBar seekBar = host.findViewById(R.id.autoOffTimeSeekbar).findViewById(R.id.seekBar);
        // Done when the screen has sent the 0B50 read and set the seek bar to the level whose
        // value matched.
        waitFor(() -> sim.written.contains("fff2:0B50") && seekBar.getProgress() == 1);

        seekBar.setProgress(2);                                          // the user drags to 90 s
        // setProgress does not call onStopTrackingTouch, so the end of the drag is delivered by
        // hand.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sim.written.clear();
        tap(host.findViewById(R.id.saveButton));
        // Progress 2 is level 3, value 005A; the save writes 0A50 followed by 005A, which lands in
        // register 50.
        waitFor(() -> "005A".equals(sim.registers.get("50")));
    }

    @Test
    public void lunaCleansingMirrorButtonShowsTheCameraOnItsFirstTap() throws Exception {
        // Granted before opening, so the first tap can show the camera without a permission
        // request, unlike the FAQ 411 test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Device device = connect("LUNA 3", "Luna3Rev.A");
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("functionName", "cleansing");
        args.putString("function_name_key", "cleansing");
        NavHostActivity host = openInDeviceHost(app, R.id.luna3StartCleaningFragment, args, controllers);
        TextView mirror = host.findViewById(R.id.mirror_button);
        assertEquals(app.getString(R.string.luna_devices_start_mirror), mirror.getText().toString());

        tap(mirror);
        waitFor(() -> host.findViewById(R.id.cameraView).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.luna_devices_stop_mirror), mirror.getText().toString());
        tap(mirror);                                           // the second tap closes the camera
        waitFor(() -> host.findViewById(R.id.cameraView).getVisibility() != View.VISIBLE);
        assertEquals(app.getString(R.string.luna_devices_start_mirror), mirror.getText().toString());
    }

    @Test
    public void faq411MirrorButtonAsksForTheCameraBeforeShowingIt() throws Exception {
        Device device = connect("FAQ 411", "1.0");
        device.setOsProductId("faq411");
        // An empty settings object is enough here, as only the mirror button is exercised.
        catalogue(app, "faq411", "smart control", DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ411, "{}");
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putSerializable("device", device);
        args.putString("function_name_key", "smart control");
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ411);
        NavHostActivity host = openInDeviceHost(app, R.id.faq411SmartControlFragment, args, controllers);
        TextView mirror = host.findViewById(R.id.mirrorButton);
        waitFor(mirror::isShown);

        tap(mirror);                                           // a fresh install: the camera is not allowed yet
        // Robolectric records the request without answering it; the test reads the recorded
        // request and answers it below.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertTrue("the camera permission is asked for", asked != null && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertTrue("no camera before the answer", host.findViewById(R.id.cameraView).getVisibility() != View.VISIBLE);

        // Granted before the callback, so a permission check made at that point finds the camera
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);      // the user allows it
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> host.findViewById(R.id.cameraView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void howToUseListsTheGuidesAndOpensThePicturesAndTheStepsTapped() throws Exception {
        // No connect() here: the guide screen works from the bundle alone, with the device only
        // named and given a MAC.
        Device device = new Device();
        device.setName("LUNA 3");
        device.setMac("C4:7C:8D:6A:12:36");
        Bundle args = new Bundle();                                      // as GlobalAllDevicesFragmentDirections builds it
        args.putSerializable("arg_device", device);
        args.putString("actionType", "page_how_to_use_v3");
        // Two guides: a picture guide with one picture and a stage with one step, so the list
        // below should show two rows.
        args.putString("actionData", "{\"data\":[{\"title\":\"Charging\",\"type\":\"pic\",\"picList\":[{\"title\":\"Plug in\","
                + "\"imageUrl\":{\"key\":\"url\",\"value\":\"file:///plug.png\"}}]},"
                + "{\"title\":\"Cleansing\",\"type\":\"stage\",\"data\":[{\"title\":\"Wet the face\",\"type\":\"video\"}]}]}");
        args.putString("function_name_key", "how to use");
        args.putString("manual_key", null);
        args.putSerializable("manual_new", null);
        NavHostActivity host = openInDeviceHost(app, R.id.howToUseFragmentV2, args, controllers);
        RecyclerView list = host.findViewById(R.id.rv_item);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Cleansing", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        tap(list.getChildAt(0));                               // a picture guide shows its pictures
        // shown() reads the current screen again after each navigation, since views taken before
        // the tap belong to the screen left behind.
        RecyclerView pictures = shown(host).findViewById(R.id.rv_pic);
        waitFor(() -> pictures.getChildCount() == 1);
        assertEquals("Plug in", ((TextView) pictures.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        // The toolbar's left button goes back to the guide list, which is fetched anew before the
        // next tap.
        tap(((GlobalToolbar) shown(host).findViewById(R.id.toolbar)).getLeftBtn());

        RecyclerView guides = shown(host).findViewById(R.id.rv_item);
        waitFor(() -> guides.getChildCount() == 2);
        tap(guides.getChildAt(1));                             // a stage opens the list of its steps
        RecyclerView steps = shown(host).findViewById(R.id.rv_item);
        waitFor(() -> steps.getChildCount() == 1);
        assertEquals("Wet the face", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void faq401SettingsShowTheReadTSonicIntensityAndSaveTheOneRaisedWithPlus() throws Exception {
        // Register 30 holds the T-sonic level; 02 is the motorParameters of the medium key in the
        // catalogue below.
        sim.registers.put("30", "02");                                       // T-sonic at medium
        Device device = connect("FAQ 401", "1.0");
        device.setOsProductId("faq401");
        catalogue(app, "faq401", "settings", DeviceNavigateUtils.PAGE_SETTINGS_FAQ400_ADD_ADVANCE, "{\"easyMode\":[{\"title_key\":\"regular\","
                + "\"motor\":{\"title_key\":\"t-sonic\",\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B30\"],"
                + "\"write\":[\"0A30_motorParameters_\"]}},\"pattern\":[{\"pattern_id\":1,\"levels\":["
                + "{\"key\":\"low\",\"motorParameters\":\"01\"},{\"key\":\"medium\",\"motorParameters\":\"02\"},"
                + "{\"key\":\"high\",\"motorParameters\":\"03\"}]}]}}]}");
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putSerializable("device", device);
        args.putString("function_name_key", "settings");
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SETTINGS_FAQ400_ADD_ADVANCE);
        NavHostActivity host = openInDeviceHost(app, R.id.faq400DeviceSettingsFragment, args, controllers);
        View intensity = host.findViewById(R.id.motorMinusPlus);
        TextView value = intensity.findViewById(R.id.currentValue);
        // the level read from the device, shown in the words of its key
        waitFor(() -> sim.written.contains("fff2:0B30") && app.getString(R.string.medium).contentEquals(value.getText()));

        // Plus moves one level up, from medium (02) to high (03); the label changes at once,
        // before any save.
        tap(intensity.findViewById(R.id.plusButton));          // + : high
        assertEquals(app.getString(R.string.high), value.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 1 s apart are dropped
        tap(host.findViewById(R.id.saveButton));
        // The save writes 0A30 followed by the chosen motorParameters, so register 30 becomes 03.
        waitFor(() -> "03".equals(sim.registers.get("30")));
    }

    @Test
    public void kiwiOfflineSettingsSaveThePulseChosenIntoTheDevicesSlot() throws Exception {
        Device device = connect("KIWI", "1.0");
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putString("actionType", DeviceNavigateUtils.INSTANCE.getPAGE_SETTINGS_KIWI());
        // One slot is defined; the pulse list 0, 100 and 200 backs the mode buttons, and the low
        // button stands for 100.
        args.putString("actionData", "{\"blueLight\":{\"levels\":{\"min\":1,\"max\":3},\"newLevel\":[30,60,90],"
                + "\"pulse\":[0,100,200]},\"slot\":[{\"enableFlag\":1,\"rgb\":\"0000FF\",\"pumpDuty\":50}],\"maxAutoOffTime\":300}");
        args.putSerializable("device", device);
        args.putString("function_name_key", "settings");
        NavHostActivity host = openInDeviceHost(app, R.id.globalKiwiFamilyOfflineSettingsFragment, args, controllers);
        TextView low = host.findViewById(R.id.view_pulse_mode).findViewById(R.id.radio_button_1);
        assertEquals(app.getString(R.string.kiwi_d_pulse_low), low.getText().toString());
        tap(low);                                              // the low pulse (100)
        // Cleared after the pulse tap so that only the save's writes are checked.
        sim.written.clear();
        // Expected payload: 0A61, slot 00, flag 01, colour 0000FF, level 00, pump duty 32 (50) and
        // pulse 64 (100), all taken from the actionData above.
        tap(host.findViewById(R.id.button_save));
        // slot 0 keeps it: on, its colour, level 0, pump duty 50, pulse 100
        waitFor(() -> sim.written.contains("fff2:0A6100" + "01" + "0000FF" + "00" + "32" + "64"));
    }

    /** KIWI's offline settings: the user tries the blue light on the device, then stops it, with the worded try button. */
    @Test
    public void kiwiOfflineSettingsTryNowRunsTheBlueLightUntilStopped() throws Exception {
        Device device = connect("KIWI", "1.0");
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putString("actionType", DeviceNavigateUtils.INSTANCE.getPAGE_SETTINGS_KIWI());
        args.putString("actionData", "{\"blueLight\":{\"levels\":{\"min\":1,\"max\":3},\"newLevel\":[30,60,90],"
                + "\"pulse\":[0,100,200]},\"slot\":[{\"enableFlag\":1,\"rgb\":\"0000FF\",\"pumpDuty\":50}],\"maxAutoOffTime\":300}");
        args.putSerializable("device", device);
        args.putString("function_name_key", "settings");
        NavHostActivity host = openInDeviceHost(app, R.id.globalKiwiFamilyOfflineSettingsFragment, args, controllers);
        TextView tryNow = host.findViewById(R.id.tv_try_now_motor);
        assertEquals(app.getString(R.string.try_now), tryNow.getText().toString());
        sim.written.clear();
        tap(tryNow);
        // While running, try now writes 0A60 with a payload other than 0000; 0A600000 is what stop
        // sends, so the first wait excludes it.
        waitFor(() -> sim.written.stream().anyMatch(w -> w.contains(":0A60") && !w.endsWith(":0A600000")));
        assertEquals(app.getString(R.string.stop), tryNow.getText().toString());
        tap(tryNow);
        // The second tap, now labelled stop, must send 0A600000 and restore the try now label.
        waitFor(() -> sim.written.stream().anyMatch(w -> w.endsWith(":0A600000")));
        assertEquals(app.getString(R.string.try_now), tryNow.getText().toString());
    }

    /**
     * A UFO LED panel's sleep light opens on its sunset page, read from the panel. The system recreates the screen
     * from its saved state (the page through its no-argument constructor, as after the process was ended): it opens
     * without a crash, on the sunset page.
     */
    @Test
    public void ufoPanelSunsetPageOpensAgainWhenTheScreenIsRecreated() throws Exception {
        Device device = connect("UFO LED PANEL", "1.0");
        device.setOsProductId("ufoledpanel");
        // Each sunset level carries its own fixed write command, and try_cmd holds a start and
        // stop pair; the page reads 0B95 when it opens.
        catalogue(app, "ufoledpanel", "sleep light", DeviceNavigateUtils.PAGE_SLEEP_LIGHT_UFOLEDPANEL, "{\"sunsetMode_title_key\":"
                + "\"sunset\",\"sunsetMode_available\":1,\"sunset_duration\":{\"levels\":["
                + "{\"level\":1,\"show_level\":\"10\",\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B95\"],\"write\":[\"0A9501000A\"]}}},"
                + "{\"level\":2,\"show_level\":\"20\",\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B95\"],\"write\":[\"0A95010014\"]}}}]},"
                + "\"sunset_light_intensity\":{\"levels\":["
                + "{\"level\":1,\"show_level\":\"low\",\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B96\"],\"write\":[\"0A9601\"]}}},"
                + "{\"level\":2,\"show_level\":\"high\",\"save_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"read\":[\"0B96\"],\"write\":[\"0A9602\"]}}}]},"
                + "\"try_cmd\":{\"uuid\":\"fff2\",\"cmd\":{\"start\":[\"0A9701\"],\"stop\":[\"0A9700\"]}}}");
        Bundle args = new Bundle();                                      // as DeviceNavigateUtils builds it
        args.putSerializable("device", device);
        args.putString("function_name_key", "sleep light");
        args.putString("targetIndex", DeviceNavigateUtils.PAGE_SLEEP_LIGHT_UFOLEDPANEL);
        NavHostActivity host = openInDeviceHost(app, R.id.ufoPanelSleepFragment, args, controllers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));    // the pages are built 350 ms after the screen opens
        // The 0B95 read and a visible start control together show that the sunset page has been
        // built.
        waitFor(() -> sim.written.contains("fff2:0B95") && host.findViewById(R.id.start) != null && host.findViewById(R.id.start).isShown());

        // The host is the last controller in the list, because openInDeviceHost stores each one it
        // starts.
        ActivityController<?> controller = controllers.get(controllers.size() - 1);
        // recreate() rebuilds the activity from its saved state; controller.get() then returns the
        // new instance, not the destroyed one.
        controller.recreate();
        NavHostActivity recreated = (NavHostActivity) controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> recreated.findViewById(R.id.start) != null && recreated.findViewById(R.id.start).isShown());
    }

    // ------------------------------------------------------------------ helpers

    /** The device host's current screen. */
    private static Fragment current(NavHostActivity host) {
        // Calls idle() first, so that main-thread work already queued, such as a navigation just
        // triggered, runs before the screen is looked up.
        idle();
        return SimulatedDevice.current(host);
    }

    private static View shown(NavHostActivity host) {
        // requireView throws if the current screen has no view, so a wrong screen shows up at
        // once.
        return current(host).requireView();
    }

    /** The bundle DeviceNavigateUtils builds for the FAQ 101-103 settings (pager 2) and remote control (pager 3). */
    private static Bundle faqBundle(Device device, int pager, String actionData) {
        Bundle args = new Bundle();
        args.putInt("pager", pager);
        args.putSerializable("device", device);
        // Pager 2 is named settings; any other pager, such as 3, is named smart control.
        args.putString("function_name_key", pager == 2 ? "settings" : "smart control");
        args.putString("actionData", actionData);
        return args;
    }

    /** The device with fff2, battery, software revision and mode (0a0a) characteristics; the app connects it. */
    private Device connect(String name, String softwareRevision) throws Exception {
        // fff2 is added with a null value; every test writes or reads its registers through it,
        // and 2a28 carries the software revision given.
        sim.on(name).with("fff2", null).with("2a28", softwareRevision.getBytes())
                .withNotifying("2a19", bytes("4B")).withNotifying("0a0a", bytes("00"));   // the platform answers no read of an empty value
        // Returns the Device the app connected, with the simulator's MAC, which tests then put in
        // the screen's bundle.
        return sim.connect();
    }
}
