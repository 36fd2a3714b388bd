package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.await;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.awaitCatalogue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.bytes;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.collect;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.loadingShows;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.comeBackUntil;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.current;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.idle;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.itemOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.onScreen;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.popUp;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.registerOnBackend;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.signIn;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.start;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.textView;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.GlobalBleScanner;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.NewProductFunctions;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.battery.BatteryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.DeviceListAdapter;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.DeviceListRvAdapter;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.BleWebViewActivity;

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

import stubs.backend.BackendServer;

/**
 * The user's way to a device: the phone login, the main screen's My devices tab listing the devices the user
 * registered (of two families), a tap on one starting the device host (NavHostActivity) on its device page with
 * the function menu from the catalogue; a tap on a Bluetooth function connects the user's LUNA 3 (simulated on
 * Robolectric's Bluetooth: it advertises, then accepts the connection), reads its firmware and battery, and opens the
 * function's screen; back from it shows the device page, where a second function opens; a LUNA FOFO's function
 * connects on the connection page and opens the measure screen, which measures the skin with the FOFO's sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePathTest {

    private static final String MOBILE = "13800138321";
    private static final String MAC = "C4:7C:8D:6A:03:21";

    private BackendServer backend;
    private Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** The user's first device (the one the tests open); it is beside the phone. */
    private SimulatedDevice sim;
    /** A device the user opened before the one now simulated (sim), in a test that opens two; torn down too. */
    private SimulatedDevice earlier;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the phone's Bluetooth and location are on
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // a fresh start of the app: FastBle (one per process, static here) has no scan rule from an earlier test
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().build());
        sim = new SimulatedDevice(app, MAC);
    }

    @After
    public void tearDown() throws InterruptedException {
        SimulatedDeviceTeardown.end(started, sim.platform());   // its screens close, the device is switched off, FastBle and the queue are free
        if (earlier != null) SimulatedDeviceTeardown.end(started, earlier.platform());
        GlobalBleScanner.getInstance().stopLeScan();
        idle();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void myDevicesTabOpensTheDevicePageWhichConnectsTheDeviceAndOpensAFunction() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"}, new String[]{"BEA00321", "C4:7C:8D:6A:03:22", "BEAR"});
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 5 && menu.getChildCount() > 0);

        // a tap on the menu's LUNA treatments: the page finds the device by its MAC and connects it
        assertEquals("page_luna_treatments", ((DeviceButtonsAdapter) menu.getAdapter()).getData().get(0).getTargetPageIndexAndroid());
        userPause();
        tap(menu.getChildAt(0));
        waitFor(sim::isConnecting);
        accept("1.1.2");
        waitFor(() -> BleManager.getInstance().isConnected(MAC));
        // the firmware the app reads from the device reaches the user's device on the backend
        HomeAboutBiz biz = new HomeAboutBiz(app);
        waitFor(() -> "1.1.2".equals(firmwareOnBackend(biz)));
        // then the tapped function's screen opens, with the battery it reads from the device
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3TreatmentFragment);
        waitFor(() -> notifiesBattery() && batteryIcon(host) == R.drawable.ic_battery_low_not_charging);
        // back on the device page: it stays there, the device stays connected and its battery shows
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        waitFor(() -> batteryIcon(host) == R.drawable.ic_battery_low_not_charging);
        userPause();
        assertEquals(R.id.globalAllDevicesFragment, nav.getCurrentDestination().getId());
        assertTrue(BleManager.getInstance().isConnected(MAC));
        // a second function (massage) opens from it on the connected device
        RecyclerView again = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> again.getChildCount() == 5);
        tap(again.getChildAt(1));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalMassagesFragment);
        userPause();
        assertEquals(R.id.globalMassagesFragment, nav.getCurrentDestination().getId());
    }

    /**
     * After an FAQ device, a device of another series connects: on My devices the user opens the FAQ
     * tab, the FAQ 301 and its smart control (the FAQ 301 connects and the screen opens), goes back with the top bar's
     * back and the phone's back, opens the DORREFEN tab, the LUNA 3 and its treatments: the LUNA 3, advertising beside
     * the phone, connects (the FAQ connection's scan rule, its names, no longer hides it) and its treatments open.
     */
    @Test
    public void afterAnFaqDeviceConnectedADeviceOfAnotherSeriesConnects() throws Exception {
        String[] faq301 = {"F3100321", MAC, "FAQ 301"}, luna3 = {"LU3A0322", "C4:7C:8D:6A:03:22", "LUNA 3"};
        ActivityController<?> main = signIn(app, backend, MOBILE, started);
        registerOnBackend(app, faq301[0], faq301[1]);
        registerOnBackend(app, luna3[0], luna3[1]);
        Activity mainActivity = (Activity) main.get();
        tap(mainActivity.findViewById(R.id.rb_home_device));
        tap(brandTab(mainActivity, R.drawable.ic_faq_tab_svg));
        NavHostActivity faqHost = openFromMyDevices(main, faq301);
        NavController faqNav = openFunction(faqHost, "page_smart_control_faq301", "1.0", "0a0a");
        waitFor(() -> faqNav.getCurrentDestination().getId() == R.id.faq300SmartControlFragment);
        tap(((GlobalToolbar) current(faqHost).requireView().findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> faqNav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        userPause();
        faqHost.onBackPressed();                                             // the device host closes
        waitFor(faqHost::isFinishing);
        main.pause().resume();                                               // My devices shows again

        earlier = sim;                                                       // the FAQ 301 stays on beside the phone;
        sim = new SimulatedDevice(app, luna3[1]);                            // the helpers now simulate the LUNA 3
        tap(brandTab(mainActivity, R.drawable.ic_dorrefen_tab_svg));
        NavHostActivity lunaHost = openFromMyDevices(main, luna3);
        NavController lunaNav = openFunction(lunaHost, "page_luna_treatments", "Luna3Rev.H");   // waits for the connection
        waitFor(() -> BleManager.getInstance().isConnected(luna3[1]));
        waitFor(() -> lunaNav.getCurrentDestination().getId() == R.id.luna3TreatmentFragment);
    }

    /** The (activated) LUNA 3's cleansing zones the user saved stay on it when the page connects it and when the user comes back to the page. */
    @Test
    public void theDevicePageKeepsTheZonesSavedOnTheLuna3() throws Exception {
        String saved = "00" + "3A14" + "431E" + "3F0F" + "3514";   // heat off; levels 7, 9, 8, 6 for 20, 30, 15, 20 s
        sim.keepsRegistersOn("fff2").registers.put("40", saved);
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"});
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 5 && menu.getChildCount() > 0);
        userPause();
        tap(menu.getChildAt(0));
        waitFor(sim::isConnecting);
        accept("Luna3Rev.A");
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3TreatmentFragment);
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        userPause();                                                     // the page rebuilt looks at the device again
        assertEquals(saved, sim.registers.get("40"));
        assertTrue(sim.everWrittenTo("fff2").stream().noneMatch(w -> w.startsWith("fff2:0A40")));
    }

    /**
     * LUNA 3's settings leave at once while nothing changed; the time the user adds and saves is written and the
     * screen is free again; one added and left asks to be saved, and its Save writes it and leaves.
     */
    @Test
    public void luna3SettingsSaveTheUsersTimeAndLeave() throws Exception {
        sim.keepsRegistersOn("fff2").registers.put("40", "00" + "3F14" + "3F14" + "3F14" + "3F14");   // heat off; level 8 for 20 s an area
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"});
        NavController nav = openFunction(host, "page_settings", "Luna3Rev.A");
        awaitSettingsShowing(host, nav, "20");
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);

        tapFunction(host, "page_settings");
        awaitSettingsShowing(host, nav, "20");
        tap(host.findViewById(R.id.first_phase).findViewById(R.id.duration_plus));   // 25 s
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> ("00" + "3F19" + "3F14" + "3F14" + "3F14").equals(sim.registers.get("40")));
        waitFor(() -> !loadingShows(host.getWindow().getDecorView()));

        tap(host.findViewById(R.id.first_phase).findViewById(R.id.duration_plus));   // 30 s, then back
        host.onBackPressed();
        Fragment settings = current(host);
        waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("PopUpFragment") != null);
        DialogFragment ask = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("PopUpFragment");
        tap(textView(ask.requireDialog().getWindow().getDecorView(), host.getString(R.string.save)));
        waitFor(() -> ("00" + "3F1E" + "3F14" + "3F14" + "3F14").equals(sim.registers.get("40")));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
    }

    /** The LUNA settings screen opened and shows its first area's time read from the device. */
    private static void awaitSettingsShowing(NavHostActivity host, NavController nav, String seconds) throws InterruptedException {
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFamilySettingsFragment && host.findViewById(R.id.first_phase) != null);
        TextView label = host.findViewById(R.id.first_phase).findViewById(R.id.duration_number);
        waitFor(() -> label.getText().toString().startsWith(seconds));
    }

    /** A BEAR's first device page shows the safety warnings (the cautions of the language texts), which the user confirms (the page stays). */
    @Test
    public void aFirstBearPageShowsTheWarningsTheUserConfirms() throws Exception {
        SimulatedDevice.launcherLanguage("faq_warning_tips_1");
        NavHostActivity host = openDevicePage(new String[]{"BEA00321", MAC, "BEAR"});
        Fragment page = current(host);
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("CommonWarningTipsDialogFragment") != null);
        DialogFragment warnings = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("CommonWarningTipsDialogFragment");
        View dialog = warnings.requireDialog().getWindow().getDecorView();
        assertTrue(textView(dialog, host.getString(R.string.popup_warning)) != null);
        assertTrue(textView(dialog, "使用前请清洁并擦干面部，取下金属饰品。") != null);
        assertTrue(textView(dialog, "孕期或体内植入电子医疗器械者请勿使用。") != null);
        tap(textView(dialog, host.getString(R.string.confirm)));
        waitFor(() -> !warnings.isAdded());
        assertEquals(R.id.globalAllDevicesFragment, Navigation.findNavController(host, R.id.navi_host_fragment).getCurrentDestination().getId());
    }

    /**
     * LUNA FOFO's functions go through the connection page, which finds and connects the device itself (the measure
     * screen); Back from the function leaves it.
     */
    @Test
    public void aFofoFunctionConnectsOnTheConnectionPageAndOpensTheMeasureScreen() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"FOF00321", MAC, "FOFO"});
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 2 && menu.getChildCount() > 0);
        assertEquals("page_fofo_measure_your_skin", ((DeviceButtonsAdapter) menu.getAdapter()).getData().get(0).getTargetPageIndexAndroid());
        userPause();
        tap(menu.getChildAt(0));
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalConnectionDevicesFragment);
        waitFor(sim::isConnecting);
        accept("1.0.6", "0a01");
        // once connected, the measure screen opens and switches the FOFO's moisture sensor on
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFofoMeasureFragment);
        waitFor(() -> sim.everWritten.contains("0a01:EF") && sim.everWritten.contains("0a01:notify"));
        // the skin touched (1.25): the countdown starts; the reading after it is the result
        moisture("04E2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        moisture("04E2");
        TextView result = host.findViewById(R.id.measure_result_text_view);
        waitFor(() -> result.isShown());
        assertEquals(app.getString(R.string.fofo_skin_result_good), result.getText().toString());

        // Back leaves the measure screen for the device page (not the connection page, which would open it again)
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        userPause();
        assertEquals(R.id.globalAllDevicesFragment, nav.getCurrentDestination().getId());
    }

    /** The FOFO's moisture sensor notifies a reading, then the end of its sequence (FFFF). */
    private void moisture(String reading) {
        sim.notify("0a01", bytes(reading));
        sim.notify("0a01", bytes("FFFF"));
    }

    /** The user looks at the page before the next tap: the app drops a tap within 0.5 s (wall clock) of the last. */
    private static void userPause() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(600);
    }

    /**
     * LUNA 3's treatments come with their function's data: the screen lists them, the user downloads the first one's
     * video and starts it, and after the countdown the treatment's first step runs on the device.
     */
    @Test
    public void aLuna3TreatmentDownloadsItsVideoAndRunsItsStepsOnTheDevice() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"});
        NavController nav = openFunction(host, "page_luna_treatments", "Luna3Rev.H");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3TreatmentFragment);
        TextView title = host.findViewById(R.id.view_text_title);
        waitFor(() -> title != null && title.getText().toString().startsWith("日常洁面"));

        TextView start = host.findViewById(R.id.button_start_treatment);
        tap(start);                                          // not on the phone yet: its video downloads
        waitFor(() -> start.getText().toString().equals(app.getString(R.string.start_treatment1)));
        sim.written.clear();
        tap(start);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3MassageFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));   // the countdown
        waitFor(() -> sim.written.contains("fff2:0A11013F"));               // forehead: pattern 1 at level 8
    }

    /**
     * A LUNA 3 treatment running on its massage screen (the video under the top bar): the user leaves it with the top
     * bar's back for the treatments.
     */
    @Test
    public void aLuna3TreatmentsMassageIsLeftWithTheTopBarsBack() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"});
        NavController nav = openFunction(host, "page_luna_treatments", "Luna3Rev.H");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3TreatmentFragment);
        TextView start = host.findViewById(R.id.button_start_treatment);
        waitFor(() -> start.getText().length() > 0);
        tap(start);                                          // its video downloads
        waitFor(() -> start.getText().toString().equals(app.getString(R.string.start_treatment1)));
        tap(start);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3MassageFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));   // the countdown
        View massage = current(host).requireView();
        waitFor(() -> massage.findViewById(R.id.layout_massage_started).isShown());

        tap(((GlobalToolbar) massage.findViewById(R.id.toolbar)).getLeftBtn());
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3TreatmentFragment);
    }

    /** LUNA 3's massage comes with its function's motor range: the user's start runs the motor at the middle level. */
    @Test
    public void aLuna3MassageRunsTheMotorAtTheChosenLevel() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"});
        NavController nav = openFunction(host, "page_luna3_massage", "Luna3Rev.H", "0a0a");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalMassagesFragment);
        waitFor(() -> textView(host.getWindow().getDecorView(), "用按摩面从下往上轻推") != null);
        sim.written.clear();
        tap(host.findViewById(R.id.start_button));
        waitFor(() -> sim.written.contains("0a0a:0A103F"));                 // level 8 of 1..12
    }

    /** Find my device sends the commands its function carries: the LUNA 3's motor runs until the user found it. */
    @Test
    public void findMyDeviceRunsTheLuna3sMotorUntilTheUserFoundIt() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"});
        NavController nav = openFunction(host, "page_find_my_device_new", "Luna3Rev.H", "0a0a");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.findMyDeviceNewFragment);
        waitFor(() -> sim.written.contains("0a0a:0A1064"));                 // full speed
        TextView found = host.findViewById(R.id.tv_title);
        assertEquals("找到了", found.getText().toString());
        Rect bar = onScreen(host.findViewById(R.id.toolbar)), title = onScreen(found);   // the top bar, the title under it
        assertTrue(bar != null && title != null && bar.bottom <= title.top);

        tap(host.findViewById(R.id.tv_done));                                // found it
        waitFor(() -> sim.written.contains("0a0a:0A1000"));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
    }

    /**
     * LUNA 4 PLAY's cleansing comes with its function's data: the screen reads the areas' time from the device and the
     * user's start switches the device's remote control on and starts the cleansing.
     */
    @Test
    public void luna4PlayCleansingReadsItsTimeAndStartsOnTheDevice() throws Exception {
        sim.keepsRegistersOn("fff2").answersReadsWithTheRead();
        sim.registers.put("50", "002D");                                    // 45 s an area
        NavHostActivity host = openDevicePage(new String[]{"L4Y00321", MAC, "LUNA 4 PLAY"});
        NavController nav = openFunction(host, "page_start_cleansing_luna4play", "1.0.0");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna4PlayStartCleaningFragment);
        waitFor(() -> sim.written.contains("fff2:0AF001") && sim.written.contains("fff2:0B50"));

        tap(host.findViewById(R.id.startButton));
        waitFor(() -> sim.written.contains("fff2:0A5401"));
    }

    /** LUNA 4 PLAY's settings come with their function's data: the time read from the device, the user's change saved. */
    @Test
    public void luna4PlaySettingsSaveTheUsersTimeForEveryArea() throws Exception {
        sim.keepsRegistersOn("fff2").answersReadsWithTheRead();
        sim.registers.put("50", "002D");                                    // 45 s an area
        NavHostActivity host = openDevicePage(new String[]{"L4Y00321", MAC, "LUNA 4 PLAY"});
        NavController nav = openFunction(host, "page_settings_luna4play", "1.0.0");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna4PlaySettingsFragment);
        SeekBar seekBar = (SeekBar) ((ViewGroup) host.findViewById(R.id.duration_seekbar)).getChildAt(0);
        waitFor(() -> seekBar.getProgress() == 1);                          // level 2 of 1..3

        sim.written.clear();
        seekBar.setProgress(2);                                              // the user drags to 60 s
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        tap(host.findViewById(R.id.save_button));
        waitFor(() -> sim.written.size() == 4);
        assertEquals(Arrays.asList("fff2:0A50003C", "fff2:0A51003C", "fff2:0A52003C", "fff2:0A53003C"), sim.written);
    }

    /**
     * A LUNA 3 PLUS on the Telink firmware lists the treatments of the LUNA 4 PLUS catalogue (product F1238), which its
     * screens read; the user downloads the first one's video and starts it, and after the countdown its massage screen
     * runs the treatment's first step on the device.
     */
    @Test
    public void aTelinkLuna3PlusRunsATreatmentOfTheLuna4PlusCatalogue() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"L3P00321", MAC, "LUNA 3 PLUS"});
        NavController nav = openFunction(host, "page_luna_treatments", "LUNA3PLUS F.REV.J");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalTelinkLuna3PlusTreatmentFragment);
        TextView title = host.findViewById(R.id.view_text_title);
        waitFor(() -> title != null && title.getText().toString().startsWith("日常洁面"));

        TextView start = host.findViewById(R.id.button_start_treatment);
        tap(start);                                          // not on the phone yet: its video downloads
        waitFor(() -> start.getText().toString().equals(app.getString(R.string.start_treatment1)));
        sim.written.clear();
        tap(start);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalTelinkLuna3PlusMassageFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));   // the countdown
        waitFor(() -> sim.written.contains("fff2:0A11023F"));               // forehead: pattern 2 at level 8
    }

    /** A LUNA 3 PLUS's heat the user switches on at medium in its settings is saved on the device with the areas. */
    @Test
    public void luna3PlusSettingsSaveTheHeatTheUserSwitchesOn() throws Exception {
        sim.keepsRegistersOn("fff2").unsetRegistersRead("00").registers.put("40", "00" + "3F14" + "3F14" + "3F14" + "3F14");
        NavHostActivity host = openDevicePage(new String[]{"L3P00321", MAC, "LUNA 3 PLUS"});
        NavController nav = openFunction(host, "page_settings", "Luna3PlusF.Rev.I", "0a0a");
        awaitSettingsShowing(host, nav, "20");
        View heat = host.findViewById(R.id.common_temperature_view);
        tap(heat.findViewById(R.id.sc));                                     // heat on
        tap(heat.findViewById(R.id.radio_button_medium));
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> ("01" + "3F14" + "3F14" + "3F14" + "3F14").equals(sim.registers.get("40"))
                && "09D9".equals(sim.registers.get("90")));                 // 50 °C as the device's sensor reads it
    }

    /**
     * LUNA 4 PLUS's settings open with the device's modes (their data: the catalogue's massage and LED/NIR levels); with
     * nothing changed (the massage tab never opened), Back leaves them.
     */
    @Test
    public void luna4PlusSettingsOpenWithTheModesOfTheDevice() throws Exception {
        luna4PlusHoldsItsModes();
        NavHostActivity host = openDevicePage(new String[]{"L4P00321", MAC, "LUNA 4 PLUS"});
        NavController nav = openFunction(host, "page_settings_luna_4_plus", "LUNA4PLUS F.REV.A", "fff1");
        awaitSettingsShowing(host, nav, "20");
        // the massage page has read the device's massage modes too: it held none, so the page wrote its own
        waitFor(() -> sim.everWrittenTo("fff1").stream().anyMatch(w -> w.startsWith("fff1:0A52")));
        userPause();
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
    }

    /**
     * LUNA 4 PLUS's start cleansing shows what the device holds (its LED/NIR level among them), writes none of it back,
     * and the user's start runs the motor at the regular mode's level; the gentle and the deep mode run at theirs.
     */
    @Test
    public void luna4PlusStartCleansingRunsTheModeTheDeviceHolds() throws Exception {
        luna4PlusHoldsItsModes();
        NavHostActivity host = openDevicePage(new String[]{"L4P00321", MAC, "LUNA 4 PLUS"});
        NavController nav = openFunction(host, "page_start_cleansing", "LUNA4PLUS F.REV.A", "fff1");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3StartCleaningFragment);
        waitFor(() -> host.findViewById(R.id.tv_show_led_nir) != null
                && "2".equals(((TextView) host.findViewById(R.id.tv_show_led_nir)).getText().toString()));
        assertEquals(View.VISIBLE, host.findViewById(R.id.cl_show_temperature).getVisibility());   // its temperature shows too

        tap(host.findViewById(R.id.cleansing_button));
        waitFor(() -> sim.written.contains("fff2:0A1048"));                  // level 9
        assertTrue(sim.everWrittenTo("fff1").stream().noneMatch(w -> w.startsWith("fff1:0A4")));

        tap(host.findViewById(R.id.iv_gentle_start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));    // the dial turns to the whole face
        waitFor(() -> sim.written.contains("fff2:0A1030"));                  // gentle: level 3
        tap(host.findViewById(R.id.iv_deep_start));                          // once gentle runs, the user switches to deep
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> sim.written.contains("fff2:0A1058"));                  // deep: level 13
        // leaving stops it; opened again, the screen starts the deep one afresh
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        tapFunction(host, "page_start_cleansing");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3StartCleaningFragment);
        waitFor(() -> host.findViewById(R.id.tv_show_led_nir) != null
                && "2".equals(((TextView) host.findViewById(R.id.tv_show_led_nir)).getText().toString()));
        sim.written.clear();
        tap(host.findViewById(R.id.iv_deep_start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> sim.written.contains("fff2:0A1058"));                  // deep: level 13
    }

    /**
     * The LUNA 4 PLUS holds its regular mode at level 9 (speed 72) for 20 s an area, gentle and deep on their one area
     * (levels 3 and 13 for 60 s), LED/NIR heating at its catalogue's level 2 and its NTC sampling (2000 ms, duty 90).
     */
    private void luna4PlusHoldsItsModes() {
        sim.keepsRegistersOn("fff1").unsetRegistersRead("00");
        sim.registers.put("40", "00" + "4814" + "4814" + "4814" + "4814");
        sim.registers.put("41", "00" + "303C" + "0000" + "0000" + "0000");
        sim.registers.put("42", "00" + "583C" + "0000" + "0000" + "0000");
        for (String light : new String[]{"71", "81"}) sim.registers.put(light, "01" + "03E8" + "0000" + "0032" + "0000");
        sim.registers.put("E0", "07D0");
        sim.registers.put("E1", "5A5A");
    }

    /**
     * The LUNA 4 PLUS's how-to and care pages show their function's data without the device; its web guide opens the
     * page its function names once the device is connected.
     */
    @Test
    public void theLuna4PlusHowToCareAndWebGuideOpenWithTheirFunctionsData() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"L4P00321", MAC, "LUNA 4 PLUS"});
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        tapFunction(host, "page_device_care_V2");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalDeviceCareFragment);
        assertEquals("清洁与保养", ((TextView) host.findViewById(R.id.device_care_title_text)).getText().toString());
        View steps = host.findViewById(R.id.rv_step);                         // its steps show under the text
        waitFor(() -> textView(steps, "用温水冲洗硅胶刷头") != null && textView(steps, "放在干燥处保存") != null);
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);

        tapFunction(host, "page_how_to_use_pic_V2");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.howtousepicfragment);
        waitFor(() -> textView(host.getWindow().getDecorView(), "湿润面部") != null);
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);

        openFunction(host, "page_ble_url", "LUNA4PLUS F.REV.A");
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(BleWebViewActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("https://app.example/pages/device/luna4plus.html", web[0].getStringExtra("url"));
    }

    /**
     * LUNA 4 HAIR's settings come with their function's data: the screen reads the scalp areas' red light, T-Sonic and
     * time from the device, the user sets the time to 6 minutes and saves, and all four areas get it.
     */
    @Test
    public void luna4HairSettingsReadTheAreasAndSaveTheUsersTime() throws Exception {
        sim.keepsRegistersOn("fff2").answersReadsWithTheRead();
        for (String area : new String[]{"60", "61", "62", "63"}) sim.registers.put(area, "000000010100000000F0");
        NavHostActivity host = openDevicePage(new String[]{"L4H00321", MAC, "LUNA 4 HAIR"});
        NavController nav = openFunction(host, "page_settings_Luna4Hair", "1.0.0");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna4HairSettingsFragment);
        waitFor(() -> host.findViewById(R.id.auto_off_time_seekbar) != null);
        SeekBar time = (SeekBar) ((ViewGroup) host.findViewById(R.id.auto_off_time_seekbar)).getChildAt(0);
        waitFor(() -> time.isShown() && time.getProgress() == 1);           // read from the top area: 4 minutes (2..8)

        time.setProgress(2);                                                 // the user drags to 6 minutes
        shadowOf(time).getOnSeekBarChangeListener().onStopTrackingTouch(time);
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> sim.written.contains("fff2:0A6300000001010000000168"));   // red light 1, T-Sonic 1, 6 minutes
        assertTrue(sim.written.containsAll(Arrays.asList("fff2:0A6000000001010000000168", "fff2:0A6100000001010000000168",
                "fff2:0A6200000001010000000168")));
    }

    /**
     * LUNA 4 HAIR's smart control comes with its function's data: the user's start runs its red light and T-Sonic, and
     * the user's + raises the running red light a level.
     */
    @Test
    public void luna4HairSmartControlStartsTheRedLightAndTSonicAndRaisesTheLight() throws Exception {
        sim.keepsRegistersOn("fff2").answersReadsWithTheRead();
        NavHostActivity host = openDevicePage(new String[]{"L4H00321", MAC, "LUNA 4 HAIR"});
        NavController nav = openFunction(host, "page_smart_control_luna4hair", "1.0.0");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna4HairSmartControlFragment);
        waitFor(() -> host.findViewById(R.id.start_button) != null);
        tap(host.findViewById(R.id.start_button));
        waitFor(() -> sim.written.contains("fff2:0A7001") && sim.written.contains("fff2:0A1001"));

        tap(host.findViewById(R.id.led_intensity_minusplus).findViewById(R.id.view_action_plus));
        waitFor(() -> sim.written.contains("fff2:0A7002"));
    }

    /**
     * LUNA 3's settings show the four cleansing areas on the screen: the user picks the second area and raises its level,
     * picks the fourth and lowers its level, and saves: the device holds both.
     */
    @Test
    public void luna3SettingsSetTheLevelOfEachArea() throws Exception {
        sim.keepsRegistersOn("fff2").registers.put("40", "00" + "3F14" + "3F14" + "3F14" + "3F14");   // heat off; level 8 for 20 s an area
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"});
        NavController nav = openFunction(host, "page_settings", "Luna3Rev.A");
        awaitSettingsShowing(host, nav, "20");
        View second = host.findViewById(R.id.second_phase);
        tap(second);                                                         // the second area grows with its controls
        tap(second.findViewById(R.id.intensity_plus));                       // level 9
        assertEquals("9", ((TextView) second.findViewById(R.id.intensity_number)).getText().toString());
        View fourth = host.findViewById(R.id.fourth_phase);
        tap(fourth);
        tap(fourth.findViewById(R.id.intensity_minus));                      // level 7
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> ("00" + "3F14" + "4314" + "3F14" + "3A14").equals(sim.registers.get("40")));   // speeds 67 and 58
    }

    /**
     * LUNA 4 HAIR's regular settings: the user scrolls to the T-Sonic row, raises it a level and saves: every area gets it.
     */
    @Test
    public void luna4HairSettingsSaveTheTSonicLevelTheUserRaises() throws Exception {
        sim.keepsRegistersOn("fff2").answersReadsWithTheRead();
        for (String area : new String[]{"60", "61", "62", "63"}) sim.registers.put(area, "000000010100000000F0");   // red light 1, T-Sonic 1, 4 min
        NavHostActivity host = openDevicePage(new String[]{"L4H00321", MAC, "LUNA 4 HAIR"});
        NavController nav = openFunction(host, "page_settings_Luna4Hair", "1.0.0");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna4HairSettingsFragment);
        waitFor(() -> host.findViewById(R.id.tsonic_intensity_minusplus) != null);
        View tSonic = host.findViewById(R.id.tsonic_intensity_minusplus);
        TextView level = tSonic.findViewById(R.id.view_text_value);
        waitFor(() -> "1".equals(level.getText().toString()));              // read from the device
        tap(tSonic.findViewById(R.id.view_action_plus));
        waitFor(() -> "2".equals(level.getText().toString()));
        sim.written.clear();
        tap(host.findViewById(R.id.button_save));
        for (String area : new String[]{"60", "61", "62", "63"}) {
            waitFor(() -> sim.written.contains("fff2:0A" + area + "000000" + "01" + "02" + "000000" + "00F0"));
        }
    }

    /**
     * LUNA 4 PLUS's settings show its gentle and deep modes on the cleansing page: the user chooses the deep mode, raises
     * its level with its + and saves: the device holds the deep mode at the new level.
     */
    @Test
    public void luna4PlusSettingsSaveTheDeepModeLevelTheUserRaises() throws Exception {
        luna4PlusHoldsItsModes();
        NavHostActivity host = openDevicePage(new String[]{"L4P00321", MAC, "LUNA 4 PLUS"});
        NavController nav = openFunction(host, "page_settings_luna_4_plus", "LUNA4PLUS F.REV.A", "fff1");
        awaitSettingsShowing(host, nav, "20");
        View deep = host.findViewById(R.id.chv_deep_setting);
        TextView level = deep.findViewById(R.id.intensity_number);
        waitFor(() -> "13".equals(level.getText().toString()));           // read from the device
        tap(host.findViewById(R.id.cl_deep_setting));
        tap(deep.findViewById(R.id.intensity_plus));
        assertEquals("14", level.getText().toString());
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> ("00" + "5C3C" + "0000" + "0000" + "0000").equals(sim.registers.get("42")));   // level 14 (speed 92) for 60 s
    }

    /** A tap on the device page's function (its page) connects the device, which answers on its software revision. */
    private NavController openFunction(NavHostActivity host, String page, String softwareRevision, String... extra) throws Exception {
        tapFunction(host, page);
        waitFor(sim::isConnecting);
        accept(softwareRevision, extra);
        return Navigation.findNavController(host, R.id.navi_host_fragment);
    }

    /** The user taps the device page's function (its page). */
    private static void tapFunction(NavHostActivity host, String page) throws Exception {
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getChildCount() == menu.getAdapter().getItemCount() && menu.getChildCount() > 0);
        List<NewProductFunctions> functions = ((DeviceButtonsAdapter) menu.getAdapter()).getData();
        int index = 0;
        while (!functions.get(index).getTargetPageIndexAndroid().equals(page)) index++;
        userPause();
        tap(menu.getChildAt(index));
    }

    private static String firmwareOnBackend(HomeAboutBiz biz) {
        try {
            return await(biz.getDeviceInfoBySnLatest(UserManager.getInstance().getToken(), "LU3A0321"))
                    .getReturnData().getDevice().getLastConnectDeviceVersion();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The battery icon of the screen's toolbar (0 while it shows none). */
    private static int batteryIcon(Activity activity) {
        List<View> bars = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), v -> v instanceof GlobalToolbar && v.isShown(), bars);
        if (bars.isEmpty()) return 0;
        BatteryView battery = ((GlobalToolbar) bars.get(0)).getBatteryView();
        if (battery == null || !battery.isShown()) return 0;
        ImageView icon = battery.findViewById(R.id.battery_info_view);
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    // ---- the simulated device ----

    /** The device accepts the app's connection: its services answer with values (its software revision, battery 20 %). */
    private void accept(String softwareRevision, String... extra) throws Exception {
        sim.withNotifying("fff2", new byte[]{0}).withNotifying("2a28", softwareRevision.getBytes()).withNotifying("2a19", new byte[]{20});
        for (String id : extra) sim.withNotifying(id, new byte[]{0});
        sim.answerConnection();
    }

    /** The device notifies its battery level (it does so while the app listens). */
    private boolean notifiesBattery() {
        sim.notify("2a19", new byte[]{20});
        return true;
    }

    /**
     * The row of the user's device named so in My devices (the tab's register categories carry the same names), its tab's
     * page on the screen under the tab strip, or null.
     */
    private static View deviceRow(View tab, String name) {
        List<View> found = new ArrayList<>();
        collect(tab, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(name) && inDeviceList(v)
                && pageOnScreen(v), found);
        return found.isEmpty() ? null : itemOf(found.get(0));
    }

    private static boolean pageOnScreen(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ViewPager) return ((View) p).getGlobalVisibleRect(new Rect());
        }
        return false;
    }

    private static boolean inDeviceList(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView) {
                RecyclerView.Adapter<?> adapter = ((RecyclerView) p).getAdapter();
                return adapter instanceof DeviceListRvAdapter || adapter instanceof DeviceListAdapter;
            }
        }
        return false;
    }

    /** The My devices tab's brand tab (DORREFEN's or FAQ's, by its icon) above the brand's page. */
    private static View brandTab(Activity main, int icon) {
        List<View> icons = new ArrayList<>();
        collect(main.getWindow().getDecorView(), v -> v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == icon, icons);
        return (View) icons.get(0).getParent();
    }

    /**
     * The user signs in; the My devices tab lists the devices the user registered (serial, MAC, name as listed and
     * advertised); the first of them is on beside the phone, and a tap on it opens its device page in the device host.
     */
    private NavHostActivity openDevicePage(String[]... devices) throws Exception {
        ActivityController<?> main = signIn(app, backend, MOBILE, started);
        for (String[] d : devices) registerOnBackend(app, d[0], d[1]);
        Activity mainActivity = (Activity) main.get();
        tap(mainActivity.findViewById(R.id.rb_home_device));
        View tab = mainActivity.getWindow().getDecorView();
        comeBackUntil(main, () -> deviceRow(tab, devices[0][2]) != null && Arrays.stream(devices).allMatch(d -> textView(tab, d[2]) != null));
        return openFromMyDevices(main, devices[0]);
    }

    /**
     * On the My devices tab the user taps the row of the device (serial, MAC, name) once it shows, which opens its device
     * page in the device host; the device (sim) is on beside the phone.
     */
    private NavHostActivity openFromMyDevices(ActivityController<?> main, String[] device) throws Exception {
        View tab = ((Activity) main.get()).getWindow().getDecorView();
        // the screen as drawn: the page of a brand tab the user just tapped has turned to it
        comeBackUntil(main, () -> shownAfterScrolling(tab) && deviceRow(tab, device[2]) != null);
        // the user looks at the list and taps the device's row as shown then: the tab may rebuild the list meanwhile, and
        // a tap on a row rebuilt under it does nothing, so the user taps again (the row's tap starts the page at once)
        Intent next = null;
        for (int look = 0; next == null && look < 5; look++) {
            Thread.sleep(600);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            View row = deviceRow(tab, device[2]);
            try {
                tap(row);
            } catch (AssertionError rebuilt) {      // the list was rebuilt as the user went to tap: the user looks again
                if (row.isAttachedToWindow() || look == 4) throw rebuilt;
            }
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(NavHostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.jump_to_global_all_device, next.getIntExtra("extra_key_id", -1));
        Device opened = (Device) next.getBundleExtra("extra_key_bundle").getSerializable("device");
        assertEquals(device[0], opened.getSerialNumber());
        assertEquals(device[1], opened.getMac());
        awaitCatalogue(app, opened.getOsProductId());   // a user taps after the sync, a test may not
        sim.on(device[2]).advertise();
        return (NavHostActivity) start(next, started).get();
    }

    /**
     * LUNA 4 PLUS's settings show its massages on the massage page: the device holds the regular massage at level 9 with
     * its microcurrent at level 7; the user adds time to the first area, raises both massage levels with their + and
     * saves: the device holds the first area at 25 s, the regular massage at level 10 and its microcurrent at level 8, and
     * the screen says the settings are saved, with no exception on any thread.
     */
    @Test
    public void luna4PlusSettingsSaveTheTimeAndMassageLevelTheUserRaises() throws Exception {
        List<Throwable> thrown = SimulatedDevice.recordUncaught();
        luna4PlusHoldsItsModes();
        sim.registers.put("50", "02" + "48" + "0014" + "0014" + "14");      // deep tissue at level 9 (speed 72), 20 ms pulses
        sim.registers.put("2000", "07466900");                              // microcurrent at the catalogue's level 7
        NavHostActivity host = openDevicePage(new String[]{"L4P00321", MAC, "LUNA 4 PLUS"});
        NavController nav = openFunction(host, "page_settings_luna_4_plus", "LUNA4PLUS F.REV.A", "fff1");
        awaitSettingsShowing(host, nav, "20");
        tap(host.findViewById(R.id.first_phase).findViewById(R.id.duration_plus));   // 25 s
        tap(host.findViewById(R.id.rb_massage_mode));
        View regular = host.findViewById(R.id.chv_regular_setting);
        TextView level = regular.findViewById(R.id.intensity_number);
        TextView ems = regular.findViewById(R.id.ems_number);
        waitFor(() -> "9".equals(level.getText().toString()) && "7".equals(ems.getText().toString()));   // read from the device
        View settings = current(host).requireView();
        waitFor(() -> !loadingShows(settings));   // the pages' loading is over
        tap(regular.findViewById(R.id.intensity_plus));
        tap(regular.findViewById(R.id.ems_plus));
        assertEquals("10", level.getText().toString());
        assertEquals("8", ems.getText().toString());
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> ("02" + "4C" + "0014" + "0014" + "14").equals(sim.registers.get("50"))   // level 10 (speed 76)
                && "08507800".equals(sim.registers.get("2000")));                                // the catalogue's level 8
        assertEquals("00" + "4819" + "4814" + "4814" + "4814", sim.registers.get("40"));
        DialogFragment[] saved = new DialogFragment[1];
        waitFor(() -> (saved[0] = (DialogFragment) popUp(host)) != null && saved[0].getDialog() != null);
        assertTrue(textView(saved[0].requireDialog().getWindow().getDecorView(),
                host.getString(R.string.luna_setting_save_success_new, "LUNA 4 PLUS")) != null);
        assertTrue(thrown.toString(), thrown.isEmpty());
    }

    /**
     * LUNA 4 PLUS's massage page shows the massages the device holds (all three with their patterns, microcurrents and
     * the auto-off time), so it only reads them as it opens; in the regular massage's pattern picker the user taps
     * shiatsu and saves: the device holds the regular massage with the shiatsu pattern at its level.
     */
    @Test
    public void luna4PlusSettingsSaveTheMassagePatternTheUserPicks() throws Exception {
        luna4PlusHoldsItsModes();
        sim.registers.put("D0", "01E0");                                    // switches off after 8 minutes
        sim.registers.put("50", "02" + "48" + "0014" + "0014" + "14");      // regular: deep tissue at level 9, 20 ms pulses
        sim.registers.put("51", "01" + "30" + "0014" + "0014" + "14");      // gentle: lymphatic drainage at level 3
        sim.registers.put("52", "04" + "58" + "0014" + "0014" + "14");      // deep: trigger point at level 13
        sim.registers.put("2000", "07466900");                              // microcurrents at the catalogue's levels 7,
        sim.registers.put("2002", "031E2D00");                              // 3
        sim.registers.put("2001", "0C78B400");                              // and 12
        NavHostActivity host = openDevicePage(new String[]{"L4P00321", MAC, "LUNA 4 PLUS"});
        NavController nav = openFunction(host, "page_settings_luna_4_plus", "LUNA4PLUS F.REV.A", "fff1");
        awaitSettingsShowing(host, nav, "20");
        tap(host.findViewById(R.id.rb_massage_mode));
        View regular = host.findViewById(R.id.chv_regular_setting);
        TextView level = regular.findViewById(R.id.intensity_number);
        TextView ems = regular.findViewById(R.id.ems_number);
        waitFor(() -> "9".equals(level.getText().toString()) && "7".equals(ems.getText().toString()));   // read from the device
        View settings = current(host).requireView();
        waitFor(() -> !loadingShows(settings));   // the pages' loading is over
        assertTrue(sim.everWrittenTo("fff1").stream().noneMatch(w -> w.startsWith("fff1:0A5")));   // nothing written back

        tap(regular.findViewById(R.id.cl_massage_pattern));
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("Luna4PatternSelectDialog") != null);
        DialogFragment picker = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("Luna4PatternSelectDialog");
        View sheet = picker.requireDialog().getWindow().getDecorView();
        waitFor(() -> textView(sheet, host.getString(R.string.luna4_massage_shiatsu_name)) != null);
        tap(itemOf(textView(sheet, host.getString(R.string.luna4_massage_shiatsu_name))));
        waitFor(() -> !picker.isAdded());
        ImageView pattern = regular.findViewById(R.id.iv_pattern);
        assertEquals(R.drawable.ic_img_shiatsu_massage, shadowOf(pattern.getDrawable()).getCreatedFromResId());
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> ("06" + "48" + "0014" + "0014" + "14").equals(sim.registers.get("50")));   // shiatsu at level 9
    }

    /**
     * LUNA 4 PLUS's Save confirms also while the cleansing tab shows: the user adds time to the first
     * area, raises the regular massage's level on the massage tab, goes back to the cleansing tab and saves there: the
     * device holds both and the screen says the settings are saved.
     */
    @Test
    public void luna4PlusSettingsSavedFromTheCleansingTabSayTheyAreSaved() throws Exception {
        luna4PlusHoldsItsModes();
        sim.registers.put("50", "02" + "48" + "0014" + "0014" + "14");      // deep tissue at level 9 (speed 72), 20 ms pulses
        sim.registers.put("2000", "07466900");                              // microcurrent at the catalogue's level 7
        NavHostActivity host = openDevicePage(new String[]{"L4P00321", MAC, "LUNA 4 PLUS"});
        NavController nav = openFunction(host, "page_settings_luna_4_plus", "LUNA4PLUS F.REV.A", "fff1");
        awaitSettingsShowing(host, nav, "20");
        tap(host.findViewById(R.id.first_phase).findViewById(R.id.duration_plus));   // 25 s
        tap(host.findViewById(R.id.rb_massage_mode));
        View regular = host.findViewById(R.id.chv_regular_setting);
        TextView level = regular.findViewById(R.id.intensity_number);
        waitFor(() -> "9".equals(level.getText().toString()));             // read from the device
        View settings = current(host).requireView();
        waitFor(() -> !loadingShows(settings));   // the pages' loading is over
        tap(regular.findViewById(R.id.intensity_plus));
        assertEquals("10", level.getText().toString());
        tap(host.findViewById(R.id.rb_cleansing_mode));
        tap(host.findViewById(R.id.button_save));
        waitFor(() -> ("00" + "4819" + "4814" + "4814" + "4814").equals(sim.registers.get("40"))
                && ("02" + "4C" + "0014" + "0014" + "14").equals(sim.registers.get("50")));   // 25 s; level 10 (speed 76)
        DialogFragment[] saved = new DialogFragment[1];
        waitFor(() -> (saved[0] = (DialogFragment) popUp(host)) != null && saved[0].getDialog() != null);
        assertTrue(textView(saved[0].requireDialog().getWindow().getDecorView(),
                host.getString(R.string.luna_setting_save_success_new, "LUNA 4 PLUS")) != null);
    }

    /**
     * LUNA 4 PLUS's advanced massage offers its function's massage patterns: in the pattern picker the user taps trigger
     * point, the page shows it, and the user's start runs the motor in the trigger point pattern.
     */
    @Test
    public void luna4PlusAdvancedMassageRunsThePatternTheUserPicks() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"L4P00321", MAC, "LUNA 4 PLUS"});
        NavController nav = openFunction(host, "page_advanced_massage", "LUNA4PLUS F.REV.A", "fff1");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalMassagesFragment && host.findViewById(R.id.cl_pattern_select) != null);
        ImageView pattern = host.findViewById(R.id.iv_pattern);
        waitFor(() -> pattern.getDrawable() != null);                       // deep tissue until the user picks another

        tap(host.findViewById(R.id.cl_pattern_select));
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("Luna4PatternSelectDialog") != null);
        DialogFragment picker = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("Luna4PatternSelectDialog");
        View sheet = picker.requireDialog().getWindow().getDecorView();
        String trigger = host.getString(R.string.luna4_massage_trigger_name);
        waitFor(() -> textView(sheet, trigger) != null);
        tap(itemOf(textView(sheet, trigger)));
        waitFor(() -> !picker.isAdded());
        assertEquals(R.drawable.ic_img_trigger_point_massage, shadowOf(pattern.getDrawable()).getCreatedFromResId());
        assertEquals(trigger, ((TextView) host.findViewById(R.id.tv_pattern)).getText().toString());

        sim.written.clear();
        tap(host.findViewById(R.id.start_button));
        waitFor(() -> sim.written.contains("fff2:0A11" + "04" + "44" + "0014" + "0014" + "14"));   // trigger point at level 8
    }
}
