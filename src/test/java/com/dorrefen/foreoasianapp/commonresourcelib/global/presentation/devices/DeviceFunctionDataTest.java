package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.awaitCatalogue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.canTap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.collect;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.loadingShows;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.current;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.idle;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.onScreen;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.popUp;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.press;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.pressAt;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.registerOnBackend;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.signIn;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.start;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tapAsShown;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.textView;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.userTap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.userTapAsShown;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.GlobalBleScanner;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.NewProductFunctions;
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.MyJZMediaSystem;
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.AppResourceDialogFragment;
import com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.AppResource12hourTimePicker;
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.CameraPreViewFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.utils.CommonModuleRequestUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.backend.BackendServer;

/**
 * The device functions whose screens configure themselves from the function's page data in the catalogue (the
 * backend's, or the bundled one the app reads first), the user's way: the user's devices as My devices loads them, the
 * device page its tap opens, a tap on the function, the screen shown from its data and its action reaching the device
 * (simulated on Robolectric's Bluetooth) or the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFunctionDataTest {

    private static final String MAC = "C4:7C:8D:6A:05:41";

    private BackendServer backend;
    private Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();
    private SimulatedDevice sim;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().build());
        sim = new SimulatedDevice(app, MAC);
    }

    @After
    public void tearDown() throws InterruptedException {
        SimulatedDeviceTeardown.end(started, sim.platform());
        GlobalBleScanner.getInstance().stopLeScan();
        idle();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /**
     * BEAR's treatments come from the bundled catalogue: the page lists them, a tap downloads the chosen one's video,
     * Start opens its settings, and their Start runs the treatment on the BEAR with the user's choice: its steps are
     * written. The treatment's worded stop button ends it and brings the user back to the settings.
     */
    @Test
    public void bearTreatmentFromTheCatalogueStartsWithItsSettingsAndWritesItsSteps() throws Exception {
        NavHostActivity host = openDevicePage("BEA00541", "BEAR");
        confirmWarnings(host);
        tapFunction(host, "page_bear_treatments");
        connectBear();
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.bearFamilyAdvancedFragment);

        View screen = host.getWindow().getDecorView();
        ViewPager2 treatments = screen.findViewById(R.id.view_pager_treatments);
        waitFor(() -> treatments.getAdapter() != null && treatments.getAdapter().getItemCount() == 2);
        TextView button = screen.findViewById(R.id.button_start_treatment);
        waitFor(() -> host.getString(R.string.download_treatment).contentEquals(button.getText()));
        tap(button);
        // the lifting treatment's video comes from the backend; then the treatment can start
        waitFor(() -> host.getString(R.string.start_treatment1).contentEquals(button.getText()));
        userTap(button);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.bearFamilySettingsFragment);
        // the user switches pulsation off and raises the microcurrent to 2 of 3, then starts
        View settings = host.getWindow().getDecorView();
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switch_pulsation)).isChecked());
        tap(settings.findViewById(R.id.switch_pulsation));
        tap(settings.findViewById(R.id.view_microcurrent_controller).findViewById(R.id.view_action_plus));
        sim.written.clear();
        userTap(settings.findViewById(R.id.button_start_treatment));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.bearFamilyTreatmentFragment);
        // after the countdown, the first step (the jaw line: 36 s at speed 80) on the motor, then the microcurrent at
        // level 2 (35) without pulsation
        List<String> firstStep = Arrays.asList("fff2:AFFD00245050", "0a0a:052300");
        awaitWritesAsTimePasses(firstStep);
        TextView stop = host.findViewById(R.id.button_stop_treatment);
        assertEquals(host.getString(R.string.stop_treatment), stop.getText().toString());
        tap(stop);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.bearFamilySettingsFragment);
    }

    /** BEAR's settings show the BEAR's own (motor level, basic microcurrent): the user's pro choice is saved to it. */
    @Test
    public void bearSettingsShowTheDevicesSettingsAndSaveTheUsersChoice() throws Exception {
        NavHostActivity host = openDevicePage("BEA10541", "BEAR");
        confirmWarnings(host);
        tapFunction(host, "page_settings");
        connectBear();
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.bearFamilyOfflineSettingsFragment);
        View screen = host.getWindow().getDecorView();
        RadioButton basic = screen.findViewById(R.id.radio_button_basic);
        waitFor(basic::isChecked);
        sim.written.clear();
        tap(screen.findViewById(R.id.radio_button_pro));
        tap(screen.findViewById(R.id.button_save));
        // the motor level shown (1 of 5) and the pro microcurrent levels
        waitFor(() -> sim.written.equals(Arrays.asList("fff2:AFFC0000002D2D", "fff2:AFFA070C11161B")));
    }

    /**
     * BEAR's massage opens from its catalogue resource with nothing thrown: the user raises the
     * microcurrent to step 2 and starts; the BEAR gets that step's level (the resource's second, 10) with the motor on.
     */
    @Test
    public void bearMassageOpensAndStartsAtTheChosenMicrocurrentStep() throws Exception {
        List<Throwable> thrown = SimulatedDevice.recordUncaught();
        NavHostActivity host = openDevicePage("BEA20541", "BEAR");
        confirmWarnings(host);
        tapFunction(host, "page_bear_massage");
        connectBear();
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalMassagesFragment);
        View screen = host.getWindow().getDecorView();
        tap(screen.findViewById(R.id.ems_view).findViewById(R.id.view_action_plus));
        sim.written.clear();
        tap(screen.findViewById(R.id.start_button));
        waitFor(() -> sim.written.contains("0a0a:050A01"));
        assertTrue(thrown.toString(), thrown.isEmpty());
    }

    /**
     * LUNA smart 2 (its Bluetooth name LUNA PLAY SMART2) is known as one: its skin measurement from the device page
     * switches its moisture sensor on.
     */
    @Test
    public void lunaSmart2MeasurementSwitchesItsSensorOn() throws Exception {
        NavHostActivity host = openDevicePage("LS200541", "LUNA PLAY SMART2");
        tapFunction(host, "page_fofo_measure_your_skin");
        connect("1.0", "fff2", "0a0a", "0a01");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFofoMeasureFragment);
        waitFor(() -> sim.everWritten.contains("0a01:EF") && sim.everWritten.contains("0a01:notify"));
    }

    /**
     * LUNA smart 2's settings save the time the user adds to the first area on the device (its cleansing routine: BF A6,
     * then the areas' times and levels), after which Back leaves them at once. The device here holds no routine: the
     * screen shows and writes the default one (15 s at level 8 an area) first.
     */
    @Test
    public void lunaSmart2SettingsSaveTheUsersTime() throws Exception {
        NavHostActivity host = openDevicePage("LS200542", "LUNA PLAY SMART2");
        tapFunction(host, "page_settings");
        connect("1.0", "fff2", "0a0a", "0a01");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFamilySettingsFragment
                && sim.everWritten.contains("fff2:BFA60F0F0F0F08080808"));
        sim.written.clear();
        tap(host.findViewById(R.id.first_phase).findViewById(R.id.duration_plus));   // 20 s
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> sim.written.contains("fff2:BFA6140F0F0F08080808"));
        waitFor(() -> !loadingShows(host.getWindow().getDecorView()));   // saved: the screen is free again
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
    }

    /**
     * BEAR 2's settings open on the BEAR 2 the device page connected (no "disconnected" popup): save writes them to it
     * and says so; a change left unsaved, the phone's Back asks Save or Cancel.
     */
    @Test
    public void bear2SettingsOpenConnectedAndSaveToIt() throws Exception {
        List<Throwable> thrown = SimulatedDevice.recordUncaught();
        NavHostActivity host = openDevicePage("BE200541", "BEAR 2");
        tapFunction(host, "page_settings_bear2");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "fff3", "0a0a", "0a0b", "0a0c", "0a0d", "0a0f", "0a05", "0a10");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.bear2FamilyOfflineSettingsFragment);
        View screen = host.getWindow().getDecorView();
        RadioGroup intensity = screen.findViewById(R.id.radio_group_intensity);
        waitFor(() -> intensity.getCheckedRadioButtonId() != View.NO_ID);          // the settings read from it
        assertNull(popUp(host));
        sim.written.clear();
        tap(screen.findViewById(R.id.button_save));
        waitFor(() -> sim.written.contains("fff2:0AD000B4"));
        DialogFragment[] shown = new DialogFragment[1];
        waitFor(() -> (shown[0] = (DialogFragment) popUp(host)) != null && shown[0].getDialog() != null);
        View saved = shown[0].requireDialog().getWindow().getDecorView();
        assertTrue(textView(saved, host.getString(R.string.bear_saved_device_success_new, "BEAR 2")) != null);
        tap(shown[0].requireDialog().findViewById(R.id.button1));
        waitFor(() -> popUp(host) == null);

        tap(screen.findViewById(intensity.getCheckedRadioButtonId() == R.id.radio_button_pro ? R.id.radio_button_basic : R.id.radio_button_pro));
        host.onBackPressed();
        waitFor(() -> (shown[0] = (DialogFragment) popUp(host)) != null && shown[0].getDialog() != null);
        View ask = shown[0].requireDialog().getWindow().getDecorView();
        assertTrue(textView(ask, host.getString(R.string.save)) != null);
        assertTrue(textView(ask, host.getString(R.string.popup_cancel)) != null);
        assertTrue(thrown.toString(), thrown.isEmpty());
    }

    /**
     * BEAR 2's treatments from its device page: once its video is there,
     * Start in the treatment's settings runs it on the BEAR 2: its steps' T-Sonic and microcurrent are written at their
     * levels, the forehead's T-Sonic (level 1) too, and the top bar's back stops both on the device.
     */
    @Test
    public void bear2TreatmentFromItsDevicePageWritesItsStepsLevelsAndStopsOnLeaving() throws Exception {
        NavHostActivity host = openDevicePage("BE200543", "BEAR 2");
        tapFunction(host, "page_bear2_treatments_V2");
        connect("1.0", "fff2", "fff3", "0a0a", "0a0b", "0a0c", "0a0d", "0a0f", "0a05", "0a10");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        View settings = openTreatmentSettings(host);
        sim.written.clear();
        userTapAsShown(() -> settings.findViewById(R.id.btn_save_treatment_setting));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonTreatmentFragment);
        awaitWritesAsTimePasses(Arrays.asList("fff2:0A103C", "fff2:0A203C"));  // the jaw line: T-Sonic 2, microcurrent 2
        sim.written.clear();
        // the forehead, 120 s on: T-Sonic 1, microcurrent 2
        waitAsTheWallClockGoes(() -> sim.written.containsAll(Arrays.asList("fff2:0A1028", "fff2:0A203C")), Duration.ofMinutes(3));
        sim.written.clear();
        giveTheVideoItsSurface(host);
        tap(((GlobalToolbar) current(host).requireView().findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0A1000", "fff2:0A2000")));   // its T-Sonic and microcurrent off
    }

    /**
     * ISSA 4's brushing settings come from the catalogue: under the toolbar the modes' tab strip, the first mode's page
     * and save, each on the screen; once the pages show, the full-screen loading the screen shows while it attaches them
     * is gone (it has no background and takes no touch, so the taps below passed through it); on the
     * page the user picks a vibration level and slides the brushing time, and save writes that motor level and duration
     * for the shown mode.
     */
    @Test
    public void issa4SettingsShowTheirPagesFreeOfTheLoadingAndSaveTheBrushingMode() throws Exception {
        NavHostActivity host = openDevicePage("IS400541", "ISSA 4");
        tapFunction(host, "page_settings_Issa4");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.issa4SettingsFragment);
        Fragment settings = current(host);
        View screen = settings.getView();
        View[] page = new View[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the pages come 350 ms after the screen
            Fragment deepCleaning = settings.getChildFragmentManager().findFragmentByTag("f0");
            page[0] = deepCleaning == null ? null : deepCleaning.getView();
            return textView(screen, "深层清洁") != null && page[0] != null && page[0].getHeight() > 0;
        });
        Rect toolbar = onScreen(screen.findViewById(R.id.toolbar)), tabs = onScreen(screen.findViewById(R.id.magicIndicator));
        Rect shown = onScreen(page[0]), save = onScreen(screen.findViewById(R.id.saveButton));
        assertTrue(toolbar != null && tabs != null && shown != null && save != null);
        assertTrue(toolbar.bottom <= tabs.top && tabs.bottom <= shown.top && shown.bottom <= save.top);
        assertEquals(host.getString(R.string.save), ((TextView) screen.findViewById(R.id.saveButton)).getText().toString());
        waitFor(() -> !loadingShows(screen));                                  // the pages tell the screen they are there

        // on the page, once read from the brush: the strongest vibration, and the brushing time slid to its longest
        waitFor(() -> sim.written.contains("fff2:0B61"));
        ViewGroup levels = page[0].findViewById(R.id.tsonicSegment).findViewById(R.id.segmentGroup);
        waitFor(() -> levels.getChildCount() == 5);
        tap(levels.getChildAt(4));                                             // level 5
        SeekBar time = page[0].findViewById(R.id.durationSeekbar).findViewById(R.id.seekBar);
        press(time, 1f);                                                       // 150 s
        assertEquals(2, time.getProgress());
        sim.written.clear();
        tap(screen.findViewById(R.id.saveButton));
        waitFor(() -> sim.written.contains("fff2:0A6100016E00000000000096"));   // level 5's motor, 150 s
    }

    /**
     * FAQ 101's treatments come from the backend's catalogue (the common treatments page): the page lists them; once the
     * video is there, Start opens the treatment's settings, whose Start runs the treatment on the FAQ 101 (firmware
     * version D): its first step is written. The top bar's back leads to the device page again, whose
     * charging check reads the device's battery voltage (0a0c, not charging) and shows the full-screen loading: with no
     * tapped function waiting, the loading goes, the page is laid out, its tiles respond, and no
     * thread throws.
     */
    @Test
    public void faq101TreatmentFromTheCatalogueStartsAndWritesItsFirstStepThenBackItsDevicePageIsFreeOfTheLoadingAndResponds() throws Exception {
        List<Throwable> uncaught = SimulatedDevice.recordUncaught();
        NavHostActivity host = openDevicePage("FQ100541", "FAQ 101");
        tapFunction(host, "page_treatments_faq100");
        connect("FAQ101 Rev.D", "fff2", "0a0a", "0a0c");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        View screen = host.getWindow().getDecorView();
        ViewPager2 treatments = screen.findViewById(R.id.view_pager_treatments);
        waitFor(() -> treatments.getAdapter() != null && treatments.getAdapter().getItemCount() == 1);
        View settings = openTreatmentSettings(host);
        sim.written.clear();
        userTapAsShown(() -> settings.findViewById(R.id.btn_save_treatment_setting));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonTreatmentFragment);
        // the first step (the left cheek): its motor level, its RF (on, frequency, duty) and its light
        List<String> firstStep = Arrays.asList("fff2:0A1246", "fff2:0A71010532", "fff2:0A7001");
        awaitWritesAsTimePasses(firstStep);
        userTap(((GlobalToolbar) current(host).requireView().findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        waitFor(() -> !loadingShows(host.getWindow().getDecorView()));   // the loading its checks showed goes: no function waits
        tapFunction(host, "page_treatments_faq100");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }

    /**
     * A treatment's video removed on a video error downloads again: BEAR 2's treatment, downloaded
     * and started, shows its video error once its players give up on the video (none plays it here), which removes the
     * video; OK brings the user back to the device page, and the treatments page offers Download again, which gets the
     * video again and ends on Start.
     */
    @Test
    public void bear2TreatmentVideoRemovedOnAVideoErrorDownloadsAgainFromItsPage() throws Exception {
        NavHostActivity host = openDevicePage("BE200543", "BEAR 2");
        tapFunction(host, "page_bear2_treatments_V2");
        connect("1.0", "fff2", "fff3", "0a0a", "0a0b", "0a0c", "0a0d", "0a0f", "0a05", "0a10");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        View settings = openTreatmentSettings(host);
        userTapAsShown(() -> settings.findViewById(R.id.btn_save_treatment_setting));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonTreatmentFragment);
        // no player plays the video here: the last one, the system's, gets its surface as on a phone, and once it fails
        // too, the page removes the video and shows its error
        Fragment page = current(host);
        AutoVideoPlayer video = page.requireView().findViewById(R.id.player_view);
        TextureView[] given = new TextureView[1];
        Fragment[] error = new Fragment[1];
        waitAsTheWallClockGoes(() -> {
            if (video.mediaInterface instanceof MyJZMediaSystem && video.textureView != given[0]) {
                giveTheVideoItsSurface(host);
                given[0] = video.textureView;
            }
            return (error[0] = page.getChildFragmentManager().findFragmentByTag("videoErrorFragment")) != null && error[0].getView() != null;
        }, Duration.ofSeconds(30));
        userTap(error[0].requireView().findViewById(R.id.button1));   // OK: back on the device page
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        tapFunction(host, "page_bear2_treatments_V2");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        downloadTheTreatment(host);
    }

    /**
     * FAQ 301's treatments (the FAQ treatment page, a command per step for the FAQ 301's firmware): Start in the
     * treatment's settings runs it on the FAQ 301: its first area's step is written.
     */
    @Test
    public void faq301TreatmentStartsAndWritesItsFirstStep() throws Exception {
        NavHostActivity host = openDevicePage("F3100541", "FAQ 301");
        tapFunction(host, "page_treatments_faq301");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        View settings = openTreatmentSettings(host);
        sim.written.clear();
        userTapAsShown(() -> settings.findViewById(R.id.btn_save_treatment_setting));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faqCommonTreatmentFragment);
        awaitWritesAsTimePasses(Arrays.asList("fff2:0AAC01"));                 // the forehead
    }

    /**
     * LUNA 4 HAIR's scalp treatment (the FAQ treatment page, a command per step for its firmware):
     * Start in its settings runs its first area on the LUNA 4 HAIR; the top bar's back and the user's stop now stop it.
     */
    @Test
    public void luna4HairTreatmentStartsItsFirstAreaAndStopsOnTheDevice() throws Exception {
        NavHostActivity host = openDevicePage("L4H00541", "LUNA 4 HAIR");
        tapFunction(host, "page_treatments_luna4hair");
        connect("1.0.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        View settings = openTreatmentSettings(host);
        sim.written.clear();
        userTapAsShown(() -> settings.findViewById(R.id.btn_save_treatment_setting));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faqCommonTreatmentFragment);
        awaitWritesAsTimePasses(Arrays.asList("fff2:0AAC01"));                 // the top of the head
        tap(((GlobalToolbar) current(host).requireView().findViewById(R.id.toolbar)).getLeftBtn());
        DialogFragment[] leave = new DialogFragment[1];
        waitFor(() -> (leave[0] = (DialogFragment) popUp(host)) != null && leave[0].getDialog() != null);
        tap(leave[0].requireDialog().findViewById(R.id.button1));               // stop now
        waitFor(() -> sim.written.contains("fff2:0AA900"));
    }

    /**
     * FAQ 500's AI treatment with the camera the user allowed: Start in its settings opens it with its camera page (no
     * frames here), and it runs: its step's panel shows the FAQ 500's own LED and pulsed light, which its start writes for
     * its first step; its time over, the end screen shows the treatment's title (the language text of its titleKey, in the
     * launcher's language), and the device has had the FAQ 500's own commands (its LED and pulsed light switched off, no
     * microcurrent, which it lacks).
     */
    @Test
    public void faq500AiTreatmentStartShowsTheCameraAndItsLedAndPulsedLightAndEndsWithItsTitle() throws Exception {
        NavHostActivity host = startFaq500AiTreatment();
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        Fragment treatment = current(host);
        waitFor(() -> treatment.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof CameraPreViewFragment && page.getView() != null));
        // the step's panel is the FAQ 500's own: its LED and its pulsed light, worded
        View page = treatment.requireView();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return textView(page, "LED 光") != null && textView(page, "全光谱脉冲光") != null;
        });
        assertNull(textView(page, "null"));
        // its start runs its first step (the forehead): its pulsed light, its LED and its extra command, before the second's
        awaitWritesAsTimePasses(Arrays.asList("fff2:0AD10128", "fff2:0AD0013C", "fff2:0AD401"));
        assertTrue(sim.written.stream().noneMatch("fff2:0AD402"::equals));
        waitFor(() -> {                                                        // its 120 s pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return nav.getCurrentDestination().getId() == R.id.treatmentCompletedFragment;
        });
        View end = current(host).requireView();
        assertEquals("AI 焕亮", ((GlobalToolbar) end.findViewById(R.id.toolbar)).getTitleText().getText().toString());
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0AD100", "fff2:0AD000")));   // its pulsed light and LED off
        assertTrue(sim.written.stream().noneMatch(w -> w.startsWith("fff2:0A22")));
    }

    /**
     * FAQ 500's AI treatment paused on its last step: once its first step runs, the user goes on to its second (the
     * arrow beside the steps) and, that one running, taps the pause button: its pulsed light, its LED and its extra
     * command are stopped on the device.
     */
    @Test
    public void faq500AiTreatmentPausedOnItsLastStepStopsTheDevice() throws Exception {
        View page = current(startFaq500AiTreatment()).requireView();
        awaitWritesAsTimePasses(Arrays.asList("fff2:0AD401"));                 // its first step runs
        userTapAsShown(() -> page.findViewById(R.id.ivNextStep));
        awaitWritesAsTimePasses(Arrays.asList("fff2:0AD402"));                 // its second, its last, runs
        sim.written.clear();
        userTapAsShown(() -> page.findViewById(R.id.clButtontreatmentStatus));
        awaitWritesAsTimePasses(Arrays.asList("fff2:0AD100", "fff2:0AD000", "fff2:0AD400"));
    }

    /**
     * FAQ 202's AI treatment (one with regular settings): its settings show the four regular sections; their Start runs
     * it with the camera the user allowed: its first step's T-Sonic and microcurrent are written, and its step's panel
     * names them.
     */
    @Test
    public void faq202AiTreatmentSettingsShowTheRegularSectionsAndItsStartWritesAndShowsTheTSonicAndMicrocurrent() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setSeekDelay(-1));   // its players seek at once
        NavHostActivity host = openDevicePage("FQ200542", "FAQ 202");
        tapFunction(host, "page_faq_treatments_AI");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        View dialog = openTreatmentSettings(host);
        waitFor(() -> dialog.findViewById(R.id.settingLayout) != null);
        assertEquals(4, ((ViewGroup) dialog.findViewById(R.id.settingLayout)).getChildCount());   // motor, microcurrent, pulsed light, red LED
        userTapAsShown(() -> dialog.findViewById(R.id.startButton));
        sim.written.clear();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAICommonTreatmentFragment);
        awaitWritesAsTimePasses(Arrays.asList("fff2:0A1246", "fff2:0A221E"));  // its T-Sonic and microcurrent at level 2
        View page = current(host).requireView();                               // the step's panel names them
        waitFor(() -> textView(page, "T-Sonic 震动") != null && textView(page, "微电流") != null);
        assertNull(textView(page, "null"));
    }

    /**
     * FAQ 202's microcurrent treatments come from the backend's catalogue (the LUNA treatments page): the page lists
     * them; once its video is there, Start opens the treatment, which sets its steps up on the FAQ 202, and the user's
     * start runs it for its time.
     */
    @Test
    public void faq202MicrocurrentTreatmentStartsAndWritesItsSteps() throws Exception {
        NavHostActivity host = openDevicePage("FQ200543", "FAQ 202");
        tapFunction(host, "page_faq200_treatments");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3TreatmentFragment);
        View screen = host.getWindow().getDecorView();
        waitFor(() -> textView(screen, "微电流提拉") != null);
        TextView start = screen.findViewById(R.id.button_start_treatment);
        waitFor(() -> host.getString(R.string.download_treatment).contentEquals(shownText(start)));
        userTap(start);
        waitFor(() -> host.getString(R.string.start_treatment1).contentEquals(shownText(start)));
        sim.written.clear();
        userTap(start);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq202MessageFragment);
        // its steps are set up, the first one the forehead's (60 s at level 2)
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0A9300", "fff2:0A9101003C02")));
        userTap(host.getWindow().getDecorView().findViewById(R.id.button_statu_treatment));
        waitFor(() -> sim.written.contains("fff2:0A930200B4"));                 // started for its 180 s
    }

    /**
     * An activated FAQ 202 keeps its lights and its remote control when the device page connects it: its defaults (all
     * off) belong to a new device's initialisation only.
     */
    @Test
    public void anActivatedFaq202KeepsItsStateWhenTheDevicePageConnectsIt() throws Exception {
        NavHostActivity host = openDevicePage("FQ200541", "FAQ 202");
        tapFunction(host, "page_faq_treatments_AI");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        assertTrue(sim.everWritten.toString(), sim.everWritten.stream().noneMatch(w -> w.equals("fff2:0A7000") || w.equals("0a0a:0A01")));
    }

    /**
     * Back on the FAQ 202's device page from its remote control with the top bar's back, the page finds its device ready
     * again, writes its default settings and then hides its loading, on the main thread: no loading over the page, and
     * nothing thrown on any thread.
     */
    @Test
    public void backOnTheFaq202DevicePageFromItsRemoteControlItsLoadingIsHidden() throws Exception {
        List<Throwable> thrown = SimulatedDevice.recordUncaught();
        NavHostActivity host = openDevicePage("FQ200543", "FAQ 202");
        tapFunction(host, "page_smart_control_faq202");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_faq202remotecontrolfragment);
        userTap(((GlobalToolbar) current(host).requireView().findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        View page = current(host).requireView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));          // the page connects its device again
        waitFor(() -> !loadingShows(page) || !thrown.isEmpty());
        assertTrue(thrown.toString(), thrown.isEmpty());
    }

    /**
     * FAQ 202's remote control (its catalogue's colours and light intensities) opens on the connected FAQ 202 with no
     * "reconnecting" dialog over it: Start lights the colour on it.
     */
    @Test
    public void faq202RemoteControlStartLightsTheColour() throws Exception {
        NavHostActivity host = openDevicePage("FQ200543", "FAQ 202");
        tapFunction(host, "page_smart_control_faq202");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_faq202remotecontrolfragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));           // it applies the saved switches
        Fragment page = current(host);
        assertNull(page.getChildFragmentManager().findFragmentByTag("BLEConnectingDialog"));
        sim.written.clear();
        userTap(host.getWindow().getDecorView().findViewById(R.id.btnStatue));
        waitFor(() -> sim.written.stream().anyMatch(w -> w.startsWith("fff2:0A7001")));
    }

    /**
     * The FAQ LED panel's settings (light colours and auto-off time from the catalogue) save both to the panel; the user
     * first opens the colours sheet from the light's title, whose button words the first colour's state (none is lit:
     * Add) and, once it is the only one lit, keeps it from being removed, and closes it with its close
     * icon, then picks the high level by its word, beside NIR's name.
     */
    @Test
    public void faqLedPanelSettingsSaveTheLightsAndTheAutoOffTime() throws Exception {
        NavHostActivity host = openDevicePage("FQL00541", "FAQ LED PANEL");
        tapFunction(host, "page_settings_faqLedPanel");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faqLedPanelSettingsFragment);
        View save = host.getWindow().getDecorView().findViewById(R.id.saveButton);
        waitFor(save::isShown);
        Fragment settings = current(host);
        tap(settings.requireView().findViewById(R.id.ledLightTitle));
        DialogFragment[] sheet = new DialogFragment[1];
        waitFor(() -> (sheet[0] = (DialogFragment) settings.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null).findFirst().orElse(null)) != null);
        TextView lightButton = sheet[0].requireDialog().getWindow().getDecorView().findViewById(R.id.button);
        assertEquals(host.getString(R.string.add), lightButton.getText().toString());
        tap(lightButton);
        assertEquals(host.getString(R.string.remove), lightButton.getText().toString());
        assertTrue(!lightButton.isEnabled());
        tap(sheet[0].requireDialog().getWindow().getDecorView().findViewById(R.id.close));
        waitFor(() -> !sheet[0].isAdded());
        tap(textView(settings.requireView().findViewById(R.id.ledLightSegment), "3"));
        assertTrue(shownAfterScrolling(textView(settings.requireView().findViewById(R.id.nirIntensity), "近红外光")));
        sim.written.clear();
        tap(save);
        // the auto-off time shown (5 min) and the colour slots at the level picked
        waitFor(() -> sim.written.contains("fff2:0A310005")
                && sim.written.stream().anyMatch(w -> w.startsWith("fff2:0A41") && w.contains("640000640000")));
    }

    /**
     * FAQ 300's settings read the auto-off time the device holds (two bytes) and show it; the user's shorter time is
     * saved to it.
     */
    @Test
    public void faq300SettingsReadTheAutoOffTimeAndSaveTheUsersChange() throws Exception {
        NavHostActivity host = openDevicePage("F3000541", "FAQ 300");
        tapFunction(host, "page_settings_faq300");
        sim.keepsRegistersOn("fff2").registers.put("A6", "000A");              // 10 minutes
        sim.registers.put("A9", "000000003C");                                  // light intensity 3
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq300SettingsFragment);
        View screen = host.getWindow().getDecorView();
        SeekBar[] autoOff = new SeekBar[1];
        waitFor(() -> screen.findViewById(R.id.auto_off_time_seekbar) != null
                && (autoOff[0] = (SeekBar) ((ViewGroup) screen.findViewById(R.id.auto_off_time_seekbar)).getChildAt(0)).getProgress() == 2);
        autoOff[0].setProgress(1);                                              // the user drags to 5 minutes
        shadowOf(autoOff[0]).getOnSeekBarChangeListener().onStopTrackingTouch(autoOff[0]);
        sim.written.clear();
        userTap(screen.findViewById(R.id.button_save));
        waitFor(() -> sim.written.contains("fff2:0AA60005"));
    }

    /**
     * FAQ 301's settings open on the regular mode the device is in, with no popup: its light intensity shows the level
     * read from it, its buttons enabled. In the premium mode the user picks, the areas show the levels read from it; the
     * user's stronger red LED on the first area is saved to it with the mode.
     */
    @Test
    public void faq301SettingsReadTheAreasAndSaveTheUsersChangeInThePremiumMode() throws Exception {
        NavHostActivity host = openDevicePage("F3100541", "FAQ 301");
        tapFunction(host, "page_settings_faq300");
        sim.keepsRegistersOn("fff2").registers.put("A9", "000000003C");           // light intensity 3
        sim.registers.put("A6", "000A");                                          // auto-off 10 minutes
        sim.registers.put("A2", "0000000000" + "28" + "3C" + "000000" + "003C");  // top area: red LED 2, T-Sonic 3, 60 s
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq300SettingsFragment);
        View screen = host.getWindow().getDecorView();
        View[] light = new View[1];
        waitFor(() -> (light[0] = screen.findViewById(R.id.led_intensity_minusplus)) != null
                && "3".contentEquals(((TextView) light[0].findViewById(R.id.view_text_value)).getText())
                && ((SeekBar) ((ViewGroup) screen.findViewById(R.id.auto_off_time_seekbar)).getChildAt(0)).getProgress() == 2);
        assertNull(popUp(host));                                                  // both read: no error
        assertTrue(light[0].findViewById(R.id.view_action_minus).isEnabled() && light[0].findViewById(R.id.view_action_plus).isEnabled());
        userTap(screen.findViewById(R.id.premium_mode_button_view));
        View[] top = new View[1];
        waitFor(() -> (top[0] = screen.findViewById(R.id.top_phase_layout)) != null && top[0].isShown()
                && "2".contentEquals(((TextView) top[0].findViewById(R.id.light_intensity_number_view)).getText()));
        View stronger = top[0].findViewById(R.id.light_intensity_plus_button);
        assertTrue(stronger.isShown() && stronger.isEnabled());
        userTap(stronger);
        sim.written.clear();
        userTap(screen.findViewById(R.id.button_save));
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0AA701", "fff2:0AA2" + "0000000000" + "3C3C" + "000000" + "003C")));
    }

    /**
     * FAQ 500's settings (its catalogue's LED, pulsed light and auto-off time) show the LED level the device holds and
     * save it with the auto-off time and the pulsed light, whose pro mode the user picks by its word, to it.
     */
    @Test
    public void faq500SettingsShowTheLedLevelAndSaveItWithTheAutoOffTimeAndThePulsedLight() throws Exception {
        NavHostActivity host = openDevicePage("F5000541", "FAQ 500");
        tapFunction(host, "page_settings_faq500");
        sim.keepsRegistersOn("fff2").registers.put("D4", "00");                  // its pulsed light in basic mode
        sim.registers.put("D0", "3C00");                                          // its LED at level 2, NIR off
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq500SettingsFragment);
        View screen = host.getWindow().getDecorView();
        View save = screen.findViewById(R.id.saveButton);
        waitFor(() -> save.isShown() && ((DynamicSegmentGroup) screen.findViewById(R.id.redledSegment)).getCheckedIndex() == 1);
        tapAsShown(() -> textView(screen.findViewById(R.id.pulsedLightIntensity), "专业"));
        sim.written.clear();
        tap(save);
        // the LED level, the auto-off time shown (3 min), the pulsed light's efficacy and the pro mode picked
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0AD03C00", "fff2:0AD20003", "fff2:0AD101", "fff2:0AD401")));
    }

    /**
     * FAQ 500's skin sensor calibration opens from its settings' calibrate link: the user starts it, and the top bar's
     * back arrow over the calibration brings the user back to the settings.
     */
    @Test
    public void faq500CalibrationOpensFromTheSettingsLinkAndItsBackArrowLeavesIt() throws Exception {
        NavHostActivity host = openDevicePage("F5000544", "FAQ 500");
        tapFunction(host, "page_settings_faq500");
        sim.keepsRegistersOn("fff2").registers.put("D4", "00");
        sim.registers.put("D0", "3C00");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq500SettingsFragment);
        TextView calibrate = host.findViewById(R.id.tvCalibrateWithSkin);
        waitFor(() -> calibrate.isShown() && "开始校准".contentEquals(calibrate.getText()));
        tap(calibrate);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq500SensorFragment);
        View sensor = current(host).requireView();
        TextView start = sensor.findViewById(R.id.button);
        waitFor(() -> start.isShown() && host.getString(R.string.peach2_calibration_start).contentEquals(start.getText()));
        tap(start);
        TextView title = sensor.findViewById(R.id.tvTitle);
        waitFor(() -> host.getString(R.string.sensor_calibration_prepare_check_title).contentEquals(title.getText()));
        tap(((GlobalToolbar) sensor.findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq500SettingsFragment);
    }

    /**
     * FAQ 500's settings open again after a save: the user saves, confirms the message and leaves; the
     * settings opened again read the calibration saved and show their controls, not their loading layer.
     */
    @Test
    public void faq500SettingsOpenAgainAfterASave() throws Exception {
        NavHostActivity host = openDevicePage("F5000545", "FAQ 500");
        tapFunction(host, "page_settings_faq500");
        sim.keepsRegistersOn("fff2").registers.put("D4", "00");
        sim.registers.put("D0", "3C00");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq500SettingsFragment);
        tap(current(host).requireView().findViewById(R.id.saveButton));
        DialogFragment[] saved = new DialogFragment[1];
        waitFor(() -> (saved[0] = (DialogFragment) popUp(host)) != null && saved[0].getDialog() != null);
        tap(saved[0].requireDialog().findViewById(R.id.button1));
        tap(((GlobalToolbar) current(host).requireView().findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        tapFunction(host, "page_settings_faq500");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq500SettingsFragment);
        View again = current(host).requireView();
        waitFor(() -> canTap(again.findViewById(R.id.saveButton)));
    }

    /**
     * FAQ 500's smart control: its levels show their words; the user picks the pulsed light's pro mode
     * by its word and raises its level to 2, which the stepper shows: start runs the pulsed light of the efficacy read
     * from the device in that mode and level.
     */
    @Test
    public void faq500SmartControlStartsThePulsedLightInTheModeAndLevelPicked() throws Exception {
        NavHostActivity host = openDevicePage("F5000542", "FAQ 500");
        tapFunction(host, "page_smart_control_faq500");
        sim.keepsRegistersOn("fff2").registers.put("D1", "01");                  // efficacy 1
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq500SmartControlFragment);
        View screen = current(host).requireView();
        View start = screen.findViewById(R.id.startButton);
        waitFor(start::isShown);
        TextView pro = textView(screen.findViewById(R.id.pulsedLightIntensity), "专业");
        assertTrue(pro != null && shownAfterScrolling(pro));
        tapAsShown(() -> textView(screen.findViewById(R.id.pulsedLightIntensity), "专业"));
        View stepper = screen.findViewById(R.id.pulsedLightMinusPlus);
        tap(stepper.findViewById(R.id.plusButton));
        assertEquals("2", ((TextView) stepper.findViewById(R.id.currentValue)).getText().toString());
        sim.written.clear();
        tap(start);
        waitFor(() -> sim.written.contains("fff2:0AD10232"));                   // pro mode, its second level
    }

    /** FAQ 300's settings open on the premium mode the device reports (01): its settings show with their description. */
    @Test
    public void faq300SettingsOpenOnThePremiumModeTheDeviceReports() throws Exception {
        NavHostActivity host = openDevicePage("F3000541", "FAQ 300");
        tapFunction(host, "page_settings_faq300");
        sim.keepsRegistersOn("fff2").registers.put("A7", "01");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq300SettingsFragment);
        View screen = host.getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.advanced_mode_layout) != null && screen.findViewById(R.id.advanced_mode_layout).isShown());
        assertTrue(textView(screen, "高级模式：固定的强化设置") != null);
    }

    /**
     * FAQ 411's smart control lists its catalogue's sections: the user picks the microcurrent's pro mode by its word
     * and starts: its T-Sonic motor and the microcurrent's pro level run.
     */
    @Test
    public void faq411SmartControlStartsTheMotorAndTheMicrocurrentModePicked() throws Exception {
        NavHostActivity host = openDevicePage("F4100541", "FAQ 411");
        tapFunction(host, "page_smart_control_faq411");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq411SmartControlFragment);
        View screen = current(host).requireView();
        View start = screen.findViewById(R.id.startButton);
        waitFor(start::isShown);
        View modes = screen.findViewById(R.id.microcurrentIntensity);
        // the modes show once the user's device list (the device's plan) has come
        waitFor(() -> textView(modes, app.getString(R.string.advanced_setting_basic)) != null
                && textView(modes, app.getString(R.string.advanced_setting_premium)) != null);
        TextView pro = textView(modes, app.getString(R.string.advanced_setting_premium));
        assertTrue(shownAfterScrolling(pro));
        tap(pro);
        sim.written.clear();
        tap(start);
        waitFor(() -> sim.written.stream().anyMatch(w -> w.startsWith("fff2:0AB001"))   // its pattern's level
                && sim.written.contains("fff2:0AB10214"));                              // the microcurrent's pro level 1
    }

    /** FAQ 411's smart control: the microcurrent's level the user raises with + (2) runs on Start. */
    @Test
    public void faq411SmartControlStartsTheMicrocurrentLevelRaised() throws Exception {
        NavHostActivity host = openDevicePage("F4100544", "FAQ 411");
        tapFunction(host, "page_smart_control_faq411");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq411SmartControlFragment);
        View screen = current(host).requireView();
        View start = screen.findViewById(R.id.startButton);
        waitFor(start::isShown);
        View stepper = screen.findViewById(R.id.microcurrentStepper);
        tap(stepper.findViewById(R.id.plusButton));
        assertEquals("2", ((TextView) stepper.findViewById(R.id.currentValue)).getText().toString());
        sim.written.clear();
        tap(start);
        waitFor(() -> sim.written.contains("fff2:0AB1011E"));                   // the microcurrent's basic level 2
    }

    /**
     * FAQ 411's settings word the microcurrent's basic / premium choice: the premium the user picks by its word is saved;
     * the auto-off time the device holds (its second level) shows as 5 min, and the longest the user slides to is saved
     * as its level.
     */
    @Test
    public void faq411SettingsSaveTheMicrocurrentModePicked() throws Exception {
        NavHostActivity host = openDevicePage("F4100543", "FAQ 411");
        tapFunction(host, "page_settings_faq411");
        sim.keepsRegistersOn("fff2").registers.put("B1", "010F");                // its microcurrent in basic mode
        sim.registers.put("B3", "0002");                                          // its auto-off time's second level
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq411SettingsFragment);
        View screen = current(host).requireView();
        View save = screen.findViewById(R.id.saveButton);
        waitFor(save::isShown);
        assertTrue(screen.findViewById(R.id.ledSegment).isShown());               // the LED's levels
        View modes = screen.findViewById(R.id.microcurrentSegment);
        assertTrue(textView(modes, app.getString(R.string.advanced_setting_basic)) != null);
        tap(textView(modes, app.getString(R.string.advanced_setting_premium)));
        View autoOff = screen.findViewById(R.id.durationSeekbar);
        waitFor(() -> "5".contentEquals(((TextView) autoOff.findViewById(R.id.currentValue)).getText()));
        press(autoOff.findViewById(R.id.seekBar), 1f);                           // 10 min
        sim.written.clear();
        tap(save);
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0AB10214", "fff2:0AB30003")));
    }

    /** FLIP PLAY's settings show the catalogue's light colours and auto-off times: save writes each colour and the time. */
    @Test
    public void flipPlaySettingsSaveTheCatalogueColoursAndAutoOffTime() throws Exception {
        NavHostActivity host = openDevicePage("FLP00541", "FLIP PLAY");
        tapFunction(host, "page_settings_flip");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.flipPlayDeviceSettingsFragment);
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0B79", "fff2:0B71", "fff2:0B72")));
        sim.written.clear();
        tap(host.getWindow().getDecorView().findViewById(R.id.saveButton));
        // the first auto-off time (3 min) and both colours as the comb holds them (nothing lit yet)
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0A790003", "fff2:0A7100", "fff2:0A7200")));
    }

    /**
     * The FLIP LED hair brush's settings show its catalogue's basic and pro modes (the brush reports the basic one): the
     * auto-off time the user drags to is saved to the brush.
     */
    @Test
    public void flipLedBrushSettingsSaveTheAutoOffTime() throws Exception {
        NavHostActivity host = openDevicePage("FLL00541", "FLIP LED");
        tapFunction(host, "page_settings_flipDetangling");
        sim.keepsRegistersOn("fff2").registers.put("88", "00");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.flipLedDeviceSettingsFragment);
        View screen = host.getWindow().getDecorView();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the screen reads the brush's mode after a moment
            return textView(screen, "基础模式") != null && textView(screen, "专业模式") != null;
        });
        Fragment settings = current(host);
        SeekBar[] time = new SeekBar[1];
        waitFor(() -> {
            Fragment basic = settings.getChildFragmentManager().findFragmentByTag("f0");   // the basic mode's page, with room on the screen
            View page = basic == null ? null : basic.getView();
            time[0] = page == null || page.getHeight() == 0 ? null : page.findViewById(R.id.autoOffTimeSeekbar).findViewById(R.id.seekBar);
            return time[0] != null && time[0].isShown() && time[0].getHeight() > 0;
        });
        sim.written.clear();
        time[0].setProgress(1);                                              // the user drags to 5 minutes
        shadowOf(time[0]).getOnSeekBarChangeListener().onStopTrackingTouch(time[0]);
        waitFor(() -> sim.written.contains("fff2:0A890005"));
    }

    /** PEACH 2's settings offer the catalogue's flash speeds: save writes the chosen speed's command first. */
    @Test
    public void peach2SettingsSaveTheCatalogueFlashSpeed() throws Exception {
        NavHostActivity host = openDevicePage("PE200541", "PEACH 2");
        tapFunction(host, "page_settings_peach_2");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_globalPeachOfflineSettingsFragment);
        waitFor(() -> sim.written.contains("fff2:0BB4"));                // the speed the device holds
        sim.written.clear();
        tap(host.getWindow().getDecorView().findViewById(R.id.button_save));
        waitFor(() -> !sim.written.isEmpty());
        waitFor(() -> sim.written.get(0).equals("fff2:0AB401"));          // the standard speed (nothing saved on it yet)
    }

    /**
     * PEACH 2's sensor calibration (its catalogue's rate): three rounds of the skin touched and the device lifted
     * away, then the calibrated threshold is written to the PEACH 2.
     */
    @Test
    public void peach2CalibrationWritesTheThresholdOfItsRounds() throws Exception {
        NavHostActivity host = openDevicePage("PE200542", "PEACH 2");
        tapFunction(host, "page_calibration_sensor");
        connect("1.0", "fff1", "fff2", "0a0c");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_peachSensorFragment);
        View button = current(host).requireView().findViewById(R.id.button);
        // start, then each round's continue: the sensor is read while the skin is touched (100), then with the
        // device lifted away (160)
        for (int step = 0; step <= 6; step++) {
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the sensor is read every 70 ms
                return button.isShown();
            });
            if (step > 0) sim.characteristic("0a0c").setValue(SimulatedDevice.bytes(step % 2 == 1 ? "64" : "A0"));
            userTap(button);
        }
        // 100 + (160 - 100) / 2, the catalogue's rate
        awaitWritesAsTimePasses(Arrays.asList("fff1:0AB182"));
        // the calibration done, Complete takes the user back to the device page
        View complete = current(host).requireView().findViewById(R.id.buttonComplete);
        waitFor(complete::isShown);
        userTap(complete);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
    }

    /**
     * LUNA PLAY SMART 2's advanced measurement, its four areas measured one after another (the device touches the skin
     * for the countdown, then is lifted to the next area), offers the personalized routine; the user looks at it and
     * leaves it from the top bar's back without saving, confirming it, for the measurement.
     */
    @Test
    public void lunaSmart2RecommendedRoutineIsLeftWithoutSavingFromTheTopBar() throws Exception {
        NavHostActivity host = openLunaSmart2AdvancedMeasurement();
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        for (int area = 1; area <= 4; area++) {
            if (area > 1) moisture("0000");                                  // lifted to the next area
            moisture("04E2");                                                // touching: the countdown runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            moisture("04E2");                                                // the area's result
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        userTap(current(host).requireView().findViewById(R.id.button_personalized_routine));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFofoRecommendedRoutineFragment);

        Fragment routine = current(host);
        userTap(((GlobalToolbar) routine.requireView().findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> routine.getChildFragmentManager().findFragmentByTag("PopUpFragment") != null);
        DialogFragment ask = (DialogFragment) routine.getChildFragmentManager().findFragmentByTag("PopUpFragment");
        waitFor(() -> ask.getDialog() != null && ask.requireDialog().findViewById(R.id.button1) != null);
        userTap(ask.requireDialog().findViewById(R.id.button1));                // leave without saving
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFofoAdvancedMeasurementFragment);
    }

    /**
     * LUNA PLAY SMART 2's advanced measurement, each area's countdown over, the user lifts the device at once (the
     * sensor reads zero) instead of holding it for one more reading: the area is measured all the same, and the four
     * measured, the personalized routine button opens their routine.
     */
    @Test
    public void lunaSmart2MeasurementLiftedRightAfterEachCountdownOffersThePersonalizedRoutine() throws Exception {
        NavHostActivity host = openLunaSmart2AdvancedMeasurement();
        for (int area = 1; area <= 4; area++) {
            if (area > 1) moisture("0000");                                  // still lifted: to the next area
            moisture("04E2");                                                // touching: the countdown runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            moisture("0000");                                                // lifted at once
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        userTap(current(host).requireView().findViewById(R.id.button_personalized_routine));
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFofoRecommendedRoutineFragment);
    }

    /** LUNA PLAY SMART 2's advanced measurement opened from its device page, its moisture sensor on. */
    private NavHostActivity openLunaSmart2AdvancedMeasurement() throws Exception {
        NavHostActivity host = openDevicePage("LS200541", "LUNA PLAY SMART2");
        tapFunction(host, "page_advanced_measurement");
        connect("1.0", "fff2", "0a0a", "0a01");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFofoAdvancedMeasurementFragment);
        waitFor(() -> sim.everWritten.contains("0a01:notify"));
        return host;
    }

    /** The FOFO family's moisture sensor notifies a reading, then the end of its sequence (FFFF). */
    private void moisture(String reading) {
        sim.notify("0a01", SimulatedDevice.bytes(reading));
        sim.notify("0a01", SimulatedDevice.bytes("FFFF"));
    }

    /** PEACH 2's calibration, opened by mistake: the user leaves it with the top bar's back before starting. */
    @Test
    public void peach2CalibrationIsLeftWithTheTopBarsBack() throws Exception {
        NavHostActivity host = openDevicePage("PE200542", "PEACH 2");
        tapFunction(host, "page_calibration_sensor");
        connect("1.0", "fff1", "fff2", "0a0c");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_peachSensorFragment);
        View button = current(host).requireView().findViewById(R.id.button);
        waitFor(button::isShown);
        userTap(((GlobalToolbar) current(host).requireView().findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
    }

    /** KIWI's smart control takes its pump levels from the catalogue: start runs the pump at the chosen level's value. */
    @Test
    public void kiwiSmartControlStartsThePumpAtTheCatalogueLevel() throws Exception {
        NavHostActivity host = openDevicePage("KIW0000541", "KIWI");
        tapFunction(host, "page_smart_control_kiwi");
        connect("KIWI 1.0", "fff2", "0a0a", "0a0e");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalKiwiFamilySmartControlFragment);
        sim.written.clear();
        tap(host.getWindow().getDecorView().findViewById(R.id.start_button));
        // the pump's start of the catalogue (0A50) at its first level (20), then the blue light at its first level and pulse
        waitFor(() -> sim.writesTo("0a0a").equals(Arrays.asList("0a0a:0A5014", "0a0a:0A601E00")));
    }

    /**
     * UFO 2's treatments list the backend's masks for it (fetched once the app resources know the app's group version
     * and language, their videos with them) under the function's name, over the first mask's page: the user starts the
     * first, and the UFO 2 runs it from its slot; its video page shows the time left and the step on the screen, and its
     * top bar's back leaves it.
     */
    @Test
    public void ufo2TreatmentsListTheBackendsMasksAndOneRunsOnTheDevice() throws Exception {
        // as the launcher names the group version to the app resources, which then take the app's language
        AppResourceConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");
        try {
            NavHostActivity host = openUfo2MaskTreatments();
            NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
            RecyclerView masks = host.findViewById(R.id.view_recycler_list);
            waitFor(() -> textView(masks, "水润面膜") != null && textView(masks, "亮采面膜") != null);
            assertEquals("面膜护理", ((GlobalToolbar) current(host).requireView().findViewById(R.id.toolbar)).getTitleText().getText().toString());
            View first = ((RecyclerView) ((ViewGroup) host.findViewById(R.id.view_pager)).getChildAt(0)).getChildAt(0);
            waitFor(() -> canTap(first.findViewById(R.id.view_more_info)));     // the first mask's page, under the gallery
            userTap(first.findViewById(R.id.view_more_info));                   // its More info names the UFO 2
            waitFor(() -> nav.getCurrentDestination().getId() == R.id.maskInfoScreenFragment);
            View info = current(host).requireView();
            waitFor(() -> "UFO 2".contentEquals(((TextView) info.findViewById(R.id.tvWithDevices)).getText()));
            tap(((GlobalToolbar) info.findViewById(R.id.toolbar)).getLeftBtn());
            waitFor(() -> nav.getCurrentDestination().getId() == R.id.ufotreatmentsfragment);
            userTap(host.findViewById(R.id.view_action_start));                  // the first, the hydrating mask
            waitFor(() -> nav.getCurrentDestination().getId() == R.id.secureTheMaskFragment);
            TextView start = host.findViewById(R.id.button_start_treatment);
            // its video came with the masks: the treatment can start
            waitForStartWhileTheInstructionsPlay(host, start);
            sim.written.clear();
            userTap(start);
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // its instructions video is released first
                return nav.getCurrentDestination().getId() == R.id.videoTreatmentFragment;
            });
            awaitWritesAsTimePasses(Arrays.asList("fff3:01"));                 // its slot, the first of the user's
            View video = current(host).requireView();
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return onScreen(video.findViewById(R.id.tvCountdown)) != null && onScreen(video.findViewById(R.id.tvStepsDesc)) != null;
            });
            tap(((GlobalToolbar) video.findViewById(R.id.toolbar)).getLeftBtn());
            waitFor(() -> nav.getCurrentDestination().getId() != R.id.videoTreatmentFragment);
        } finally {
            AppResourceConfig.Companion.getGroupVersion().setValue(null);
            AppResourceConfig.Companion.getLanguageCode().setValue(null);
        }
    }

    /**
     * UFO 2's one-step mask runs to its end page: the user picks 亮采面膜 in the gallery and starts it;
     * Secure the mask shows its instruction above the start, and the video page leads in with the preparation step and
     * the mask's video, runs the mask's step and, its time and closing sound over, opens the end page. The video and
     * the sound are the files the app downloaded with the masks, in the app language's folder.
     * Secure the mask, its instructions video ready, ends no thread.
     */
    @Test
    public void ufo2OneStepMaskRunsToItsEndPage() throws Exception {
        AppResourceConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");
        List<Throwable> thrown = SimulatedDevice.recordUncaught();
        // the mask's media, downloaded into the app language's folder, where the video page reads them: its closing
        // sound plays for 3 s (the other sounds and videos, as the stand-in's bytes, do not play)
        File media = new File(app.getFilesDir(), "content/zh");
        DataSource closingSound = DataSource.toDataSource(new File(media, "glow_end.mp3").getAbsolutePath());
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(closingSound) ? new ShadowMediaPlayer.MediaInfo(3_000, 0) : null);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        try {
            NavHostActivity host = openUfo2MaskTreatments();
            NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
            RecyclerView masks = host.findViewById(R.id.view_recycler_list);
            waitFor(() -> textView(masks, "亮采面膜") != null);
            userTap(textView(masks, "亮采面膜"));
            ViewGroup pages = (ViewGroup) ((ViewGroup) host.findViewById(R.id.view_pager)).getChildAt(0);
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the gallery scrolls to its page
                TextView glow = textView(pages, "绿光与震动唤醒光泽");
                return glow != null && canTap(((View) glow.getParent()).findViewById(R.id.view_more_info));
            });
            userTap(host.findViewById(R.id.view_action_start));
            waitFor(() -> nav.getCurrentDestination().getId() == R.id.secureTheMaskFragment);
            TextView start = host.findViewById(R.id.button_start_treatment);
            waitForStartWhileTheInstructionsPlay(host, start);
            assertEquals(List.of(), thrown);
            assertTrue(onScreen(host.findViewById(R.id.view_text_title)).bottom <= onScreen(start).top);
            userTap(start);
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return nav.getCurrentDestination().getId() == R.id.videoTreatmentFragment;
            });
            View video = current(host).requireView();
            TextView step = video.findViewById(R.id.tvStepHead);
            waitFor(() -> "贴好面膜".contentEquals(step.getText()));                // the lead-in
            // its player is given the mask's video
            assertEquals(new File(media, "glow_treatment_video.mp4").getPath(), ((AutoVideoPlayer) video.findViewById(R.id.player_view)).getUrl());
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return "亮采导入".contentEquals(step.getText());
            });
            // its 90 s, which the page waits out on the wall clock, then its closing sound
            waitAsTheWallClockGoes(() -> nav.getCurrentDestination().getId() == R.id.treatmentCompletedFragment, Duration.ofMinutes(3));
            assertTrue(players.stream().anyMatch(p -> closingSound.equals(p.getDataSource())
                    && (p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED
                    || p.getState() == ShadowMediaPlayer.State.END)));   // played to its end, and released once the page left
        } finally {
            AppResourceConfig.Companion.getGroupVersion().setValue(null);
            AppResourceConfig.Companion.getLanguageCode().setValue(null);
        }
    }

    /**
     * A mask's video removed on a video error downloads again from Secure the mask: 水润面膜 started,
     * its video page shows its video error once its players give up on the video (none plays it here), which removes
     * the video; OK brings the user back to Secure the mask, whose button downloads the video again and then reads
     * Start.
     */
    @Test
    public void ufo2MaskVideoRemovedOnAVideoErrorDownloadsAgainFromSecureTheMask() throws Exception {
        AppResourceConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");
        try {
            NavHostActivity host = openUfo2MaskTreatments();
            NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
            RecyclerView masks = host.findViewById(R.id.view_recycler_list);
            waitFor(() -> textView(masks, "水润面膜") != null);
            userTap(host.findViewById(R.id.view_action_start));                  // the first, the hydrating mask
            waitFor(() -> nav.getCurrentDestination().getId() == R.id.secureTheMaskFragment);
            TextView start = host.findViewById(R.id.button_start_treatment);
            waitForStartWhileTheInstructionsPlay(host, start);
            userTap(start);
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return nav.getCurrentDestination().getId() == R.id.videoTreatmentFragment;
            });
            Fragment page = current(host);
            AutoVideoPlayer video = page.requireView().findViewById(R.id.player_view);
            TextureView[] given = new TextureView[1];
            Fragment[] error = new Fragment[1];
            waitAsTheWallClockGoes(() -> {
                if (video.mediaInterface instanceof MyJZMediaSystem && video.textureView != given[0]) {
                    giveTheVideoItsSurface(host);
                    given[0] = video.textureView;
                }
                return (error[0] = page.getChildFragmentManager().findFragmentByTag("videoErrorFragment")) != null && error[0].getView() != null;
            }, Duration.ofSeconds(30));
            File removed = new File(video.getUrl());
            assertTrue(!removed.exists());
            userTap(error[0].requireView().findViewById(R.id.button1));   // OK: back on Secure the mask
            waitFor(() -> nav.getCurrentDestination().getId() == R.id.secureTheMaskFragment);
            TextView again = host.findViewById(R.id.button_start_treatment);
            waitWhileTheInstructionsPlay(host, again, host.getString(R.string.downloading_treatment));
            userTap(again);
            waitFor(() -> host.getString(R.string.start_treatment_secure_your_mask).contentEquals(shownText(again)));
            assertTrue(removed.exists());
        } finally {
            AppResourceConfig.Companion.getGroupVersion().setValue(null);
            AppResourceConfig.Companion.getLanguageCode().setValue(null);
        }
    }

    /** UFO 2's LED photorejuvenation from the device page: the user's start lights the UFO 2's LEDs. */
    @Test
    public void ufo2PhotorejuvenationStartLightsTheLeds() throws Exception {
        NavHostActivity host = openDevicePage("UF200542", "UFO2");
        tapFunction(host, "page_rejuvenation");
        connect("1.0", "fff2", "fff3", "0a13", "0a14");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ufo_led_photorejuvenation);
        sim.written.clear();
        userTap(host.findViewById(R.id.startButton));
        waitFor(() -> sim.written.contains("0a14:01FF0000"));
    }

    /** The UFO LED panel's sleep light offers the catalogue's sunset mode: start writes its intensity, duration and start. */
    @Test
    public void ufoPanelSunsetStartsWithTheCatalogueCommands() throws Exception {
        NavHostActivity host = openDevicePage("ULP00541", "UFO LED PANEL");
        tapFunction(host, "page_sleep_light_UFOLedPanel");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ufoPanelSleepFragment);
        View screen = host.getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.start) != null && screen.findViewById(R.id.start).isShown()
                && screen.findViewById(R.id.start).getHeight() > 0);
        sim.written.clear();
        tap(screen.findViewById(R.id.start));
        // the first intensity and duration of the catalogue (nothing saved on the panel yet), then the start
        waitFor(() -> sim.writesTo("fff2").containsAll(Arrays.asList("fff2:0A9601", "fff2:0A950100" + "0A", "fff2:0A9701")));
    }

    /**
     * Its relax mode, from its tab: start sends the light, rhythm and time shown (the catalogue's defaults) with its start;
     * the phone's Back while it runs shows the exit dialog, top to bottom its title, message and two buttons, with its
     * close shown with a size: the close declines, the page stays open and the light runs on.
     */
    @Test
    public void ufoPanelRelaxStartsWithTheLightRhythmAndTimeShownAndBackAsksToExitWhichTheCloseDeclines() throws Exception {
        NavHostActivity host = openDevicePage("ULP00541", "UFO LED PANEL");
        tapFunction(host, "page_sleep_light_UFOLedPanel");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ufoPanelSleepFragment);
        View screen = host.getWindow().getDecorView();
        waitFor(() -> textView(screen, "放松模式") != null && screen.findViewById(R.id.viewPager2).isShown());   // the first page shows
        tap(textView(screen, "放松模式"));
        View[] start = new View[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the pager turns to the tab's page frame by frame
            List<View> shown = new ArrayList<>();
            collect(screen, v -> v.getId() == R.id.start && onScreen(v) != null
                    && ((ViewPager2) screen.findViewById(R.id.viewPager2)).getCurrentItem() == 1, shown);
            return (start[0] = shown.isEmpty() ? null : shown.get(0)) != null;
        });
        sim.written.clear();
        tap(start[0]);
        // the first light at its second intensity (0140), the first rhythm (01), 30 minutes (1E)
        waitFor(() -> sim.writesTo("fff2").contains("fff2:0A97020140011E"));
        TextView running = (TextView) start[0];
        waitFor(() -> running.getText().toString().startsWith(host.getString(R.string.stop_button)));   // it runs
        host.onBackPressed();
        DialogFragment[] exit = new DialogFragment[1];
        waitFor(() -> (exit[0] = (DialogFragment) current(host).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppResourceDialogFragment).findFirst().orElse(null)) != null
                && exit[0].getDialog() != null && exit[0].getDialog().isShowing());
        View dialog = exit[0].getDialog().getWindow().getDecorView();
        TextView no = dialog.findViewById(R.id.button1View), yes = dialog.findViewById(R.id.button2View);
        assertTrue(onScreen(no) != null && host.getString(R.string.UFOLedPanel_sleep_exit_no).contentEquals(no.getText()));
        assertTrue(onScreen(yes) != null && host.getString(R.string.UFOLedPanel_sleep_exit_yes).contentEquals(yes.getText()));
        TextView title = dialog.findViewById(R.id.titleView), message = dialog.findViewById(R.id.messageView);
        assertTrue(host.getString(R.string.UFOLedPanel_sleep_light_exit_title).contentEquals(title.getText()));
        Rect t = onScreen(title), m = onScreen(message), b1 = onScreen(no), b2 = onScreen(yes);   // where each shows
        assertTrue("top to bottom: title " + t + ", message " + m + ", buttons " + b1 + ", " + b2,
                t != null && m != null && t.bottom <= m.top && m.bottom <= b1.top && b1.bottom <= b2.top);
        View close = dialog.findViewById(R.id.dismissView);
        assertTrue("the close shows with a size", onScreen(close) != null && close.getWidth() > 0 && close.getHeight() > 0);
        tap(close);                                                         // the user stays
        waitFor(() -> exit[0].getDialog() == null || !exit[0].getDialog().isShowing());
        assertEquals(R.id.ufoPanelSleepFragment, nav.getCurrentDestination().getId());
        assertTrue(running.getText().toString().startsWith(host.getString(R.string.stop_button)));   // it still runs
        assertTrue("relax's stop is not written", !sim.written.contains("fff2:0A9700"));
    }

    /**
     * PEACH 2's settings show its levels under the top bar, scrolled to as the user goes: the motor level the user raises
     * is saved to the PEACH 2.
     */
    @Test
    public void peach2SettingsSaveTheMotorLevelTheUserRaises() throws Exception {
        NavHostActivity host = openDevicePage("PE200543", "PEACH 2");
        tapFunction(host, "page_settings_peach_2");
        sim.keepsRegistersOn("fff2").registers.put("C1", "02");                  // the motor at level 2
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_globalPeachOfflineSettingsFragment);
        View motor = current(host).requireView().findViewById(R.id.view_action_t_sonic_controller);
        TextView level = motor.findViewById(R.id.view_text_value);
        waitFor(() -> "2".equals(level.getText().toString()));
        tap(motor.findViewById(R.id.view_action_plus));
        assertEquals("3", level.getText().toString());
        sim.written.clear();
        tap(host.getWindow().getDecorView().findViewById(R.id.button_save));
        waitFor(() -> sim.written.contains("fff2:0AC103"));
    }

    /**
     * FLIP PLAY's settings open its light colours sheet from the light's title; the user closes it with its close icon.
     */
    @Test
    public void flipPlayLightColoursSheetClosesWithItsIcon() throws Exception {
        NavHostActivity host = openDevicePage("FLP00542", "FLIP PLAY");
        tapFunction(host, "page_settings_flip");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.flipPlayDeviceSettingsFragment);
        Fragment settings = current(host);
        waitFor(() -> sim.written.containsAll(Arrays.asList("fff2:0B71", "fff2:0B72")));
        tap(settings.requireView().findViewById(R.id.ledLightTitle));
        DialogFragment[] sheet = new DialogFragment[1];
        waitFor(() -> (sheet[0] = (DialogFragment) settings.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null).findFirst().orElse(null)) != null);
        View colours = sheet[0].requireDialog().getWindow().getDecorView();
        tap(colours.findViewById(R.id.close));
        waitFor(() -> !sheet[0].isAdded());
    }

    /**
     * UFO 2's smart control: under the top bar the user heats, raises the T-Sonic to its first level
     * and slides the red light down to half; each reaches the UFO 2.
     */
    @Test
    public void ufo2SmartControlHeatsRunsTheTSonicAndDimsTheRedLight() throws Exception {
        NavHostActivity host = openDevicePage("UF200543", "UFO2");
        tapFunction(host, "page_smart_control");
        connect("1.0", "fff1", "fff2", "fff3", "0a01", "0a13", "0a14");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ufoRemoteControlFragment);
        View screen = current(host).requireView();
        View heat = screen.findViewById(R.id.button_heat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));       // the device page's connecting dialog goes
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return SimulatedDevice.canTap(heat);
        });
        assertTrue(onScreen(screen.findViewById(R.id.toolbar)).bottom <= onScreen(heat).top);
        sim.written.clear();
        tap(heat);
        waitFor(() -> sim.written.contains("0a13:010201"));                     // PTC: heat
        tap(screen.findViewById(R.id.view_action_t_sonic_controller).findViewById(R.id.view_action_plus));
        waitFor(() -> sim.written.contains("fff1:010137"));                     // motor, continuous, speed 55
        press(screen.findViewById(R.id.seekBarRed), 0.5f);
        waitFor(() -> sim.written.contains("0a14:01326464"));                   // red at 50 %, green and blue at 100 %
    }

    /**
     * UFO 2's China remote control: the user picks the warm gear, raises the T-Sonic and presses the
     * red bar of the colours; the temperature, the motor and the red light reach the UFO 2, and the colour's name shows.
     */
    @Test
    public void ufo2ChinaRemoteControlWarmsRunsTheTSonicAndLightsTheColourPressed() throws Exception {
        NavHostActivity host = openDevicePage("UF200544", "UFO2");
        tapFunction(host, "cn_page_ufo_smart_control");
        connect("1.0", "fff1", "fff2", "fff3", "0a13", "0a14");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.cnRemoteControlFragment);
        View screen = current(host).requireView();
        sim.written.clear();
        tap(screen.findViewById(R.id.cl_warm));
        awaitWritesAsTimePasses(Arrays.asList("0a13:010201"));                  // after its set point, PTC: heat
        tap(screen.findViewById(R.id.view_action_t_sonic_controller).findViewById(R.id.view_action_plus));
        waitFor(() -> sim.written.contains("fff1:010137"));                     // motor, continuous, speed 55
        View bars = ((ViewGroup) screen.findViewById(R.id.fl_color_bar)).getChildAt(0);
        float density = app.getResources().getDisplayMetrics().density;
        // the seventh of the eight 33dp bars (5dp apart, centred): red
        pressAt(bars, (bars.getWidth() - (8 * 33 + 7 * 5) * density) / 2 + (6 * 38 + 16) * density);
        waitFor(() -> sim.written.contains("0a14:01591614"));
        assertEquals(app.getString(R.string.ufo_smart_control_color_red_title),
                ((TextView) screen.findViewById(R.id.tv_color_pick)).getText().toString());
        assertTrue(shownAfterScrolling(screen.findViewById(R.id.tv_color_pick)));
    }

    /**
     * The UFO LED panel's wake-up light: under the top bar the user switches it on, picks the high
     * intensity, Mondays only and the 30-minute fade-in; each is saved to the panel (its time, days and duration in one
     * write). Back on the device page and in the wake-up light again, the page reads the panel: the fade-in picked
     * (the catalogue's save command held it where the page does not read it, which showed the first level).
     * On a phone set to the 12-hour clock, the time picker opens on the wake-up time read back, 0:00: at 12 (AM).
     */
    @Test
    public void ufoPanelWakeUpSwitchesOnWithTheIntensityDayAndFadeInPickedAndReadsThemBack() throws Exception {
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");   // the phone's 12-hour clock
        NavHostActivity host = openDevicePage("ULP00542", "UFO LED PANEL");
        tapFunction(host, "page_wakeUp_light_UFOLedPanel");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ufoPanelWakeUpFragment);
        View screen = current(host).requireView();
        View wakeUp = screen.findViewById(R.id.wakeUpTitle);
        waitFor(() -> screen.findViewById(R.id.scrollView).isShown());
        dismissWakeUpGuide(host);
        sim.written.clear();
        tap(((com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.SwitchTitleBar) wakeUp).getSwitchView());
        waitFor(() -> sim.writesTo("fff2").stream().anyMatch(w -> w.startsWith("fff2:0A9001")));   // on
        DialogFragment[] charge = new DialogFragment[1];                      // keep the panel charged: the user confirms
        waitFor(() -> (charge[0] = (DialogFragment) popUp(host)) != null && charge[0].getDialog() != null
                && charge[0].getDialog().isShowing());
        tap(charge[0].requireDialog().findViewById(R.id.button1));
        waitFor(() -> popUp(host) == null);
        ViewGroup levels = screen.findViewById(R.id.lightIntensity).findViewById(R.id.segmentGroup);
        tap(levels.getChildAt(2));
        waitFor(() -> sim.written.contains("fff2:0A9103"));                      // high
        View tryNow = screen.findViewById(R.id.lightIntensity).findViewById(R.id.tryNow);
        tap(tryNow);                                                             // tried: the panel lights high
        waitFor(() -> sim.written.contains("fff2:0A9203"));
        tap(levels.getChildAt(1));                                               // medium ends the try
        waitFor(() -> sim.written.contains("fff2:0A9102"));
        sim.written.clear();
        tap(tryNow);                                                             // tried again: it lights medium
        waitFor(() -> sim.written.contains("fff2:0A9202") || sim.written.contains("fff2:0A9200"));
        assertTrue(sim.written.contains("fff2:0A9202"));
        tap(levels.getChildAt(2));
        waitFor(() -> sim.written.contains("fff2:0A9103"));                      // high again
        sim.written.clear();
        tap(screen.findViewById(R.id.repeat));
        DialogFragment[] days = new DialogFragment[1];
        waitFor(() -> (days[0] = (DialogFragment) current(host).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.dialog.WakeUpRepeatDialogFragment)
                .findFirst().orElse(null)) != null && days[0].getDialog() != null && days[0].getDialog().isShowing());
        View sheet = days[0].getDialog().getWindow().getDecorView();
        RecyclerView week = sheet.findViewById(R.id.weekRecyclerView);
        waitFor(() -> week.getChildCount() == 7);
        for (int day = 0; day < 7; day++) {                                   // only Monday: the others off
            boolean checked = week.getChildAt(day).findViewById(R.id.checkedView).getVisibility() == View.VISIBLE;
            if (checked != (day == 0)) tap(week.getChildAt(day));
        }
        tap(sheet.findViewById(R.id.confirmView));
        waitFor(() -> sim.writesTo("fff2").stream().anyMatch(w -> w.startsWith("fff2:0A9002")));     // on, repeating on Mondays
        assertTrue(textView(screen, app.getString(R.string.UFOLedPanel_wakeUp_short_monday)) != null);
        sim.written.clear();
        press(screen.findViewById(R.id.durationSeekbar).findViewById(R.id.seekBar), 1f);    // 30 minutes
        waitFor(() -> sim.writesTo("fff2").stream().anyMatch(w -> w.startsWith("fff2:0A9002")));     // saved
        tap(((GlobalToolbar) screen.findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        tapFunction(host, "page_wakeUp_light_UFOLedPanel");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ufoPanelWakeUpFragment && current(host).getView() != screen);
        View again = current(host).requireView();
        waitFor(() -> again.findViewById(R.id.scrollView).isShown() && !loadingShows(again));
        assertEquals("30", ((TextView) again.findViewById(R.id.durationSeekbar).findViewById(R.id.currentValue)).getText().toString());
        assertTrue(textView(again, app.getString(R.string.UFOLedPanel_wakeUp_short_monday)) != null);
        // switched on again, the time the page read back (0:00) opens the time picker at 12 (AM): the phone's clock
        tap(((com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.SwitchTitleBar) again.findViewById(R.id.wakeUpTitle)).getSwitchView());
        waitFor(() -> (charge[0] = (DialogFragment) popUp(host)) != null && charge[0].getDialog() != null && charge[0].getDialog().isShowing());
        tap(charge[0].requireDialog().findViewById(R.id.button1));
        waitFor(() -> popUp(host) == null);
        tap(again.findViewById(R.id.wakeUpTime));
        DialogFragment[] time = new DialogFragment[1];
        waitFor(() -> (time[0] = (DialogFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppResource12hourTimePicker).findFirst().orElse(null)) != null
                && time[0].getDialog() != null && time[0].getDialog().isShowing());
        NumberPicker hour = (NumberPicker) ((ViewGroup) ((ViewGroup) time[0].requireDialog().findViewById(R.id.wheelLayout)).getChildAt(0)).getChildAt(0);
        assertEquals("12", hour.getDisplayedValues()[hour.getValue()]);
    }

    /**
     * BEAR 2's smart control: under the top bar the T-Sonic and microcurrent controls, Start at the
     * bottom with its word; the user raises the T-Sonic and starts: the motor and the microcurrent run on the BEAR 2.
     */
    @Test
    public void bear2SmartControlStartsWithTheTSonicRaised() throws Exception {
        NavHostActivity host = openDevicePage("BE200542", "BEAR 2");
        tapFunction(host, "page_smart_control_bear2");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "fff3", "0a0a", "0a0b", "0a0c", "0a0d", "0a0f", "0a05", "0a10");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalBear2FamilySmartControlFragment);
        View screen = current(host).requireView();
        View tsonic = screen.findViewById(R.id.layout_tsonic);
        TextView level = tsonic.findViewById(R.id.view_controller).findViewById(R.id.view_text_value);
        String before = level.getText().toString();
        tap(tsonic.findViewById(R.id.view_controller).findViewById(R.id.view_action_plus));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(level.getText().toString()));
        TextView start = screen.findViewById(R.id.start_button);
        assertEquals(app.getString(R.string.start_device), start.getText().toString());
        sim.written.clear();
        tap(start);
        waitFor(() -> !sim.written.isEmpty() && app.getString(R.string.stop_button).contentEquals(start.getText()));
    }

    /**
     * The FAQ LED panel's smart control: under the top bar its light's colours, level and NIR, Start
     * at the bottom with its word; the user picks the high level by its word and starts: the panel's
     * light runs.
     */
    @Test
    public void faqLedPanelSmartControlStartsTheLightAtTheLevelPicked() throws Exception {
        NavHostActivity host = openDevicePage("FQL00542", "FAQ LED PANEL");
        tapFunction(host, "page_smart_control_faqLedPanel");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faqLedPanelSmartControlFragment);
        View screen = current(host).requireView();
        TextView start = screen.findViewById(R.id.startButton);
        waitFor(start::isShown);
        ViewGroup levels = screen.findViewById(R.id.ledLightSegment).findViewById(R.id.segmentGroup);
        waitFor(() -> levels.getChildCount() == 3);
        tap(textView(levels, "3"));                                          // the levels and NIR show their words
        assertTrue(shownAfterScrolling(textView(screen.findViewById(R.id.nirIntensity), "近红外光")));
        sim.written.clear();
        tap(start);
        waitFor(() -> !sim.writesTo("fff2").isEmpty() && app.getString(R.string.stop_button).contentEquals(start.getText()));
    }

    /**
     * FAQ 202's remote control: under the top bar its seven colours, the picked one's description
     * and NIR; the user picks the fourth colour, switches NIR on and starts: the colour lights on the FAQ 202.
     */
    @Test
    public void faq202RemoteControlLightsTheColourPickedWithNir() throws Exception {
        NavHostActivity host = openDevicePage("FQ200544", "FAQ 202");
        tapFunction(host, "page_smart_control_faq202");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_faq202remotecontrolfragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));           // it applies the saved switches
        View screen = current(host).requireView();
        tap(screen.findViewById(R.id.radio_button_3));
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_button_3)).isChecked());
        View nir = screen.findViewById(R.id.nirIntensity);
        if (nir.isShown()) tap(nir.findViewById(R.id.switchView));
        sim.written.clear();
        userTap(screen.findViewById(R.id.btnStatue));
        waitFor(() -> sim.written.stream().anyMatch(w -> w.startsWith("fff2:0A7001")));
    }

    /**
     * FAQ 202's settings: the auto-off time, the colours and NIR under the top bar, Save at the bottom
     * with its word; the user's longer auto-off time is saved to the FAQ 202.
     */
    @Test
    public void faq202SettingsSaveTheAutoOffTimeFromTheWordedSave() throws Exception {
        NavHostActivity host = openDevicePage("FQ200545", "FAQ 202");
        tapFunction(host, "page_settings_faq202");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_faq202settingscontrolfragment);
        View screen = current(host).requireView();
        waitFor(() -> screen.findViewById(R.id.ll_content).isShown());
        assertTrue(shownAfterScrolling(screen.findViewById(R.id.led_radio_group)));
        TextView save = screen.findViewById(R.id.btn_save);
        assertEquals(app.getString(R.string.save), save.getText().toString());
        press(screen.findViewById(R.id.durationSeekbar).findViewById(R.id.seekBar), 1f);   // 20 minutes
        waitFor(save::isEnabled);
        sim.written.clear();
        tap(save);
        waitFor(() -> !sim.writesTo("fff2").isEmpty());
    }

    /**
     * FAQ 202's light colours sheet, opened from the settings' LED row: the user taps the second
     * colour and adds or removes it with the sheet's worded button, then closes the sheet with its close icon; the
     * settings' LED row counts the colours the user left on, and Save is offered.
     */
    @Test
    public void faq202LightColoursSheetChangesTheColourTappedAndClosesWithItsIcon() throws Exception {
        NavHostActivity host = openDevicePage("FQ200545", "FAQ 202");
        tapFunction(host, "page_settings_faq202");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.device_faq202settingscontrolfragment);
        Fragment settings = current(host);
        View screen = settings.requireView();
        waitFor(() -> screen.findViewById(R.id.ll_content).isShown());
        TextView count = screen.findViewById(R.id.tv_led_light);
        waitFor(() -> !count.getText().toString().isEmpty());
        int before = Integer.parseInt(count.getText().toString());
        tap(screen.findViewById(R.id.rl_led_light));
        DialogFragment[] sheet = new DialogFragment[1];
        waitFor(() -> (sheet[0] = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("modal_bottom_sheet_selectInfoArray")) != null
                && sheet[0].getDialog() != null);
        View colours = sheet[0].requireDialog().getWindow().getDecorView();
        tap(colours.findViewById(R.id.radio_button_1));
        TextView change = colours.findViewById(R.id.massage_start_button);
        boolean adds = app.getString(R.string.add).equals(change.getText().toString());
        assertTrue(adds || app.getString(R.string.remove).equals(change.getText().toString()));
        tap(change);
        tap(colours.findViewById(R.id.iv_close));
        waitFor(() -> !sheet[0].isAdded());
        assertEquals(String.valueOf(adds ? before + 1 : before - 1), count.getText().toString());
        waitFor(screen.findViewById(R.id.btn_save)::isEnabled);
    }

    /**
     * FAQ 411's smart control: its lower controls show above the buttons once scrolled to: the user
     * picks the second colour of the LED light and switches NIR on, then starts.
     */
    @Test
    public void faq411SmartControlLightsTheLowerColourAndNirTapped() throws Exception {
        NavHostActivity host = openDevicePage("F4100542", "FAQ 411");
        tapFunction(host, "page_smart_control_faq411");
        sim.keepsRegistersOn("fff2");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.faq411SmartControlFragment);
        View screen = current(host).requireView();
        View start = screen.findViewById(R.id.startButton);
        waitFor(start::isShown);
        ViewGroup colours = screen.findViewById(R.id.ledColorButtonGroup).findViewById(R.id.freeButtonGroup);
        waitFor(() -> colours.getChildCount() == 2);
        tapAsShown(() -> colours.getChildAt(1));                                    // blue, then red (which has NIR)
        tapAsShown(() -> colours.getChildAt(0));
        View nir = screen.findViewById(R.id.ledColorButtonGroup).findViewById(R.id.nirIntensity).findViewById(R.id.switchView);
        tap(nir);
        assertTrue(nir.isSelected());
        sim.written.clear();
        tap(start);
        waitFor(() -> sim.written.stream().anyMatch(w -> w.startsWith("fff2:0AB2") && w.endsWith("01")));   // the red light, NIR on
    }

    /**
     * FAQ 101's treatment screen: the top bar on top, the steps and the pause button with the time
     * left under it; once running, the user pauses: the treatment's settings open over it.
     */
    @Test
    public void faq101TreatmentPausesFromItsButtonUnderTheTopBar() throws Exception {
        NavHostActivity host = openDevicePage("FQ100542", "FAQ 101");
        tapFunction(host, "page_treatments_faq100");
        connect("FAQ101 Rev.D", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        View settings = openTreatmentSettings(host);
        userTapAsShown(() -> settings.findViewById(R.id.btn_save_treatment_setting));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonTreatmentFragment);
        awaitWritesAsTimePasses(Arrays.asList("fff2:0A1246"));                 // running: its first step
        View screen = current(host).requireView();
        View pause = screen.findViewById(R.id.button_stop_treatment);
        waitFor(pause::isShown);
        Rect toolbar = onScreen(screen.findViewById(R.id.toolbar)), button = onScreen(pause), steps = onScreen(screen.findViewById(R.id.rv_step));
        assertTrue(toolbar != null && button != null && steps != null && toolbar.top == 0 && toolbar.bottom <= steps.top && steps.bottom <= button.top);
        userTap(pause);
        waitFor(() -> current(host).getChildFragmentManager().findFragmentByTag("GlobalCommonTreatmentSettingsDialog") != null);
    }

    // ------------------------------------------------------------------ helpers

    /** The wake-up page's guide over its switch, on the first visit: the user taps it away. */
    private static void dismissWakeUpGuide(NavHostActivity host) throws InterruptedException {
        com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup.UfoPanelWakeUpFragment page =
                (com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup.UfoPanelWakeUpFragment) current(host);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return page.getWakeUpGuide() != null;
        });
        List<View> guide = new ArrayList<>();
        collect(host.getWindow().getDecorView(), v -> v.getId() == R.id.wakeUpGuideView && v.isShown(), guide);
        tap(guide.get(0));
        waitFor(() -> page.getWakeUpGuide() == null);
    }

    /**
     * UFO 2's mask treatments, opened from its device page once the app resources' language (the launcher's, in which
     * the masks' media download) has loaded, on the connected UFO 2. The test has named the group version.
     */
    private NavHostActivity openUfo2MaskTreatments() throws Exception {
        SimulatedDevice.launcherLanguage("common.ok");
        NavHostActivity host = openDevicePage("UF200541", "UFO2");
        waitFor(() -> !"function.page_ufo_mask_treatment".equals(AppResourcePhilologyUtils.INSTANCE.getTextByKey("function.page_ufo_mask_treatment", null)));
        waitFor(() -> textView(host.getWindow().getDecorView(), "片状面膜护理") != null);   // its sheet masks named
        tapFunction(host, "page_ufo_mask_treatment");
        connect("1.0", "fff2", "fff3", "fff4", "0a00", "0a01", "0a13");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.ufotreatmentsfragment);
        return host;
    }

    /**
     * Secure the mask's start reads as such once the treatment's files are on the phone, and the user watches its
     * instructions video a moment before tapping it. The page shows its video error when its player is not ready 1.5 s
     * of the app's clock after it starts, and the player works on its own thread, each step when the app's clock comes
     * to it: the user watches until that check is past, the app's clock moving 1 ms a look, no faster than the wall's
     * (a tap's second in one go would leave the player no time before the check).
     */
    private static void waitForStartWhileTheInstructionsPlay(NavHostActivity host, TextView start) throws InterruptedException {
        waitWhileTheInstructionsPlay(host, start, host.getString(R.string.start_treatment_secure_your_mask));
    }

    /** As waitForStartWhileTheInstructionsPlay, for the start's word beginning with word (a download's reads its %). */
    private static void waitWhileTheInstructionsPlay(NavHostActivity host, TextView start, String word) throws InterruptedException {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            return start.getText().toString().startsWith(word);
        });
        long checked = SystemClock.uptimeMillis() + 1_600;   // the page set its start's word after it started the check
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            return SystemClock.uptimeMillis() >= checked;
        });
    }

    private static CharSequence shownText(TextView view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return view.getText();
    }

    /**
     * FAQ 500's AI treatment, with the camera the user allowed, started from its settings on the device page's AI
     * treatments: its page shows.
     */
    private NavHostActivity startFaq500AiTreatment() throws Exception {
        SimulatedDevice.launcherLanguage("common.ok");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setSeekDelay(-1));   // its players seek at once
        NavHostActivity host = openDevicePage("F5000543", "FAQ 500");
        tapFunction(host, "page_faq500_treatments_AI");
        connect("1.0", "fff2", "0a0a");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalCommonAdvancedFragment);
        View settings = openTreatmentSettings(host);
        userTapAsShown(() -> settings.findViewById(R.id.startButton));
        sim.written.clear();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAICommonTreatmentFragment);
        return host;
    }

    /** The device answers the app's connection with its software revision, battery and these characteristics. */
    /**
     * On the common treatments page, with no popup over it, the user downloads the treatment's video (from the backend)
     * and starts it (the regular mode's Start, which shows in the download button's place): its settings open, shown
     * here.
     */
    private static View openTreatmentSettings(NavHostActivity host) throws InterruptedException {
        userTap(downloadTheTreatment(host));
        DialogFragment[] settings = new DialogFragment[1];
        waitFor(() -> (settings[0] = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("GlobalCommonTreatmentSettingsDialog")) != null && settings[0].getDialog() != null);
        return settings[0].getDialog().getWindow().getDecorView();
    }

    /** The common treatments page's Download tapped: once the video is there, its Start shows in the button's place. */
    private static TextView downloadTheTreatment(NavHostActivity host) throws InterruptedException {
        TextView button = host.getWindow().getDecorView().findViewById(R.id.button_start_treatment);
        // the page shows the download state a few milliseconds after it changes
        waitFor(() -> host.getString(R.string.download_treatment).contentEquals(shownText(button)) && button.isShown());
        assertNull(popUp(host));                                   // the page knows the device is connected
        userTap(button);
        TextView start = host.getWindow().getDecorView().findViewById(R.id.tvStartRegularMode);
        waitFor(() -> host.getString(R.string.start_treatment1).contentEquals(shownText(start)) && start.isShown());
        assertNull(popUp(host));
        return start;
    }

    /** Waits for the device to receive the writes while the app's clock goes on (a treatment's countdown). */
    private void awaitWritesAsTimePasses(List<String> writes) throws InterruptedException {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return sim.written.containsAll(writes);
        });
    }

    /**
     * Waits until done, up to within, the app's clock keeping pace with the wall's: pages that time their steps on the
     * wall clock (coroutine delays, which Robolectric's clock does not drive; the mask's video page, the common treatment
     * page's view model).
     */
    private static void waitAsTheWallClockGoes(BooleanSupplier done, Duration within) throws InterruptedException {
        long end = System.currentTimeMillis() + within.toMillis(), last = System.currentTimeMillis();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(5);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    /**
     * The phone's display gives the treatment video's view its surface, which Robolectric's never does. Without one the
     * video does not start, and from 5 s of the wall clock on the page's player falls back, one by one, to the system
     * one (JZMediaSystem), which prepares only on its surface: unprepared, its pause, which leaving the page calls,
     * fails. Prepared, it finds no media it can play here (it prints that error) and pauses.
     */
    private static void giveTheVideoItsSurface(NavHostActivity host) {
        AutoVideoPlayer video = current(host).requireView().findViewById(R.id.player_view);
        TextureView view = video.textureView;
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
    }

    private void connect(String softwareRevision, String... ids) throws Exception {
        for (String id : ids) sim.withNotifying(id, new byte[]{0});
        sim.withNotifying("2a19", new byte[]{80}).withNotifying("2a28", softwareRevision.getBytes());
        sim.answerConnection();
        waitFor(() -> BleManager.getInstance().isConnected(MAC));
    }

    /**
     * A BEAR of the first generation (its software revision BEAR REV D): motor (fff2), mode (0a0a), EMS, wake-up,
     * activation, serial and pairing (0a10) characteristics. No fff1: the device page's connection takes a device
     * exposing fff1 for a LUNA 4 plus.
     */
    private void connectBear() throws Exception {
        connect("BEAR REV D", "fff2", "fff3", "0a0a", "0a0b", "0a0c", "0a0d", "0a0f", "0a05", "0a10");
    }

    /** A BEAR's first device page shows the safety warnings: the user confirms them. */
    private static void confirmWarnings(NavHostActivity host) throws InterruptedException {
        Fragment page = current(host);
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("CommonWarningTipsDialogFragment") != null);
        DialogFragment warnings = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("CommonWarningTipsDialogFragment");
        tap(textView(warnings.requireDialog().getWindow().getDecorView(), host.getString(R.string.confirm)));
    }

    /** A tap on the device page's function (by its page): the page connects the device, which answers. */
    private void tapFunction(NavHostActivity host, String page) throws InterruptedException {
        RecyclerView[] shown = new RecyclerView[1];
        waitFor(() -> (shown[0] = host.findViewById(R.id.device_buttons_recycler_view)) != null && shown[0].getAdapter() != null
                && shown[0].getChildCount() > 0 && shown[0].getChildCount() == shown[0].getAdapter().getItemCount());
        RecyclerView menu = shown[0];
        List<NewProductFunctions> functions = ((DeviceButtonsAdapter) menu.getAdapter()).getData();
        int index = -1;
        for (int i = 0; i < functions.size(); i++) if (page.equals(functions.get(i).getTargetPageIndexAndroid())) index = i;
        assertTrue(page + " on the device page", index >= 0);
        tap(menu.getChildAt(index));
        waitFor(sim::isConnecting);
    }

    /**
     * The user signs in and has the device registered; the app loads the user's devices as My devices does and opens the
     * device page (the device host) with the device as the list's tap does. The device is on beside the phone.
     */
    private NavHostActivity openDevicePage(String sn, String name) throws Exception {
        ActivityController<?> main = signIn(app, backend, "1390013" + sn.substring(sn.length() - 4), started);
        registerOnBackend(app, sn, MAC);
        new CommonModuleRequestUtils().getUserDeviceList((Activity) main.get());
        Device[] device = new Device[1];
        waitFor(() -> {
            List<Device> devices = CommonLibConfig.Companion.getUserDeviceList().getValue();
            if (devices != null) for (Device d : devices) if (sn.equals(d.getSerialNumber())) device[0] = d;
            return device[0] != null;
        });
        awaitCatalogue(app, device[0].getOsProductId());   // a user taps after the sync, a test may not
        boolean faq = CommonLibConfig.Companion.getFaqDeviceList().getValue().contains(device[0]);
        sim.on(name).advertise();
        Bundle args = new Bundle();
        args.putSerializable("device", device[0]);
        NavHostActivity.Companion.start(app, R.id.jump_to_global_all_device, faq ? 1 : 0, args, faq ? R.color.black : R.color.white);
        return (NavHostActivity) start(shadowOf(app).getNextStartedActivity(), started).get();
    }
}
