package com.dorrefen.foreoasianapp.activitys;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.dorrefen.bleforeo.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.bear.BearEMSsettingFragment;
import com.dorrefen.foreoasianapp.activitys.bear.BearHintFragment;
import com.dorrefen.foreoasianapp.activitys.bear.BearSettingFragment;
import com.dorrefen.foreoasianapp.activitys.bear.VideoBearPlayActivity;
import com.dorrefen.foreoasianapp.activitys.fofo.FofoFisrtActivity;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.activitys.fofo.FofoCheckResultActivity;
import com.dorrefen.foreoasianapp.activitys.fofo.FofoStartCleanSkinActivity;
import com.dorrefen.foreoasianapp.activitys.luna.lunamini3.LunaMini3ConstantSetFragment;
import com.dorrefen.foreoasianapp.activitys.luna.lunamini3.LunaMini3SettingActivity;
import com.dorrefen.foreoasianapp.activitys.luna.lunamini3.LunaMini3ZoningSetFragment;
import com.dorrefen.foreoasianapp.activitys.homepage.EndingPageActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.SetUfoActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.SkinCareActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.StartSkinCareActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.UfoMaskScanActivity;
import com.dorrefen.foreoasianapp.activitys.luna.LUNAExperienceActivity;
import com.dorrefen.foreoasianapp.activitys.luna.LUNAFirstActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3ModelPlayActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3ModelSelectActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.EmsSettingFinishActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.FirstSettingTemperatureActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusEmsSettingActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusExperienceActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusModelPlayActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3OTAActivitDialog;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.OtaFinishDialog;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusTemperatureActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.activitys.mepage.DeviceExperienceActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.SettingActivity;
import com.dorrefen.foreoasianapp.bean.MaskBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.biz.ufo.Ufobiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetDeviceInfoResponse;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.dialog.NoWifiDownloaddialog;
import com.dorrefen.foreoasianapp.widget.dialog.DownloadVideoShareDialog;

import cache.ConnectedDeviceCache;

import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * The older device flow's way in: the radar screen (opened from the home page, as its callers name it) shows the
 * devices found beside the phone; a tap on one connects it and the app opens the device's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarSearchTest {

    private static final String MOBILE = "13800138431";

    private static final String UFO_MAC = "C4:7C:8D:6A:04:35";
    private static final String UFO_MINI_MAC = "C4:7C:8D:6A:04:36";
    private static final String BEAR_MAC = "C4:7C:8D:6A:04:33";
    private static final String UNACTIVATED_BEAR_MAC = "C4:7C:8D:6A:04:37";
    private static final String LUNA3_PLUS_MAC = "C4:7C:8D:6A:04:38";
    private static final String BATTERY_SERVICE = "0000180f-0000-1000-8000-00805f9b34fb";
    private static final String BATTERY_LEVEL = "00002a19-0000-1000-8000-00805f9b34fb";

    private BackendServer backend;
    private Application app;
    private SimulatedDevice device;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // a fresh start of the app: FastBle's scan rule, the radar's device list and its connected flag (statics here)
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().build());
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().clearDevices();
        DorrefenApp.debugMode = false;
    }

    @After
    public void tearDown() throws Exception {
        // the radar restarts its scan 1.5 s (wall clock) after Bluetooth is on (RadarSearchActivity.initDeviceBluetooth):
        // that restart runs in this test, not in the next one's app
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idle();
        SimulatedDeviceTeardown.end(screens, device == null ? null : device.platform());
        // a tapped BEAR counts as connected though the radar leaves its connection to the BEAR screens: the next test's
        // app starts with no device
        BleDevice bear = new BleDevice();
        bear.setMac(BEAR_MAC);
        ConnectedDeviceCache.getInstance().remove(bear);
        DorrefenApp.debugMode = false;
        SetUfoActivity.mCurrentViewID = 0;   // the UFO dial's chosen mask, a static the next test's app starts without
        // the downloader's binding to this test's download service and its database are statics: the next test's app
        // starts them afresh
        FileDownloader.getImpl().unBindService();
        FileDownloader.setupOnApplicationOnCreate(app);
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /**
     * A registered LUNA 3 on the radar connects and opens its four mode bubbles; the fourth opens its mode: the user
     * downloads the mode's video and starts it (past the hint shown once), which writes the mode's run steps to the
     * device (60 s, speeds 11 and 7, 30 s each).
     */
    @Test
    public void aRegisteredLuna3OnTheRadarConnectsAndRunsItsFourthMode() throws Exception {
        signInWith("LU3A000431", "C4:7C:8D:6A:04:31");
        bindDownloadService();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        device = new SimulatedDevice(app, "C4:7C:8D:6A:04:31").on("LUNA 3").with("0a05", sn("LU3A000431")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a00", null).with("0a0a", null);
        device.advertise();
        Activity radar = openRadar();
        tapOnRadar(radar, "C4:7C:8D:6A:04:31");
        device.answerConnection();
        Intent next = nextStarted();
        assertEquals(Luna3ModelSelectActivity.class.getName(), next.getComponent().getClassName());
        Activity modes = (Activity) SimulatedDevice.start(next, screens).get();
        ViewGroup bubbles = modes.findViewById(R.id.pv_view);
        waitFor(() -> {                                   // the modes loaded: the bubbles open them
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return bubbles.getChildCount() >= 4 && bubbles.getChildAt(3).hasOnClickListeners() && !((BaseActivity) modes).loadingDialog.isShowing();
        });
        SimulatedDevice.tap(bubbles.getChildAt(3));
        next = nextStarted();
        assertEquals(Luna3ModelPlayActivity.class.getName(), next.getComponent().getClassName());
        Activity play = (Activity) SimulatedDevice.start(next, screens).get();
        waitFor(() -> {                                   // the phone's MTU request over
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !((BaseActivity) play).loadingDialog.isShowing();
        });
        SimulatedDevice.tap(play.findViewById(R.id.iv_play));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Foreod2Spdialog && ShadowDialog.getLatestDialog().isShowing());
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));   // download the mode's video
        File video = new File(FileDownloadUtils.getDefaultSaveFilePath(backend.url() + "media/luna3-mode-4.mp4"));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return video.isFile() && !ShadowDialog.getLatestDialog().isShowing();
        });
        SimulatedDevice.tap(play.findViewById(R.id.iv_play));
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancle));   // the hint shown before the first start
        device.written.clear();
        SimulatedDevice.tap(play.findViewById(R.id.iv_play));
        waitFor(() -> device.writesTo("0a00").contains("0a00:0401013C0B071E1E"));
    }

    /**
     * A new LUNA 3 Plus of the user's is connected by the radar on its own and activated (its activation video played);
     * its first setup (speed, temperature, the EMS intro, the EMS level past its instructions, each gone on with its
     * button) ends on the mode bubbles, and the third bubble opens its mode: the user downloads the mode's video and
     * starts it (past the hint shown once), which writes the mode's run steps to the device (90 s, speeds 12 and 6,
     * 45 s each, EMS 100% of level 3).
     */
    @Test
    public void aLuna3PlusModeFromItsBubbleDownloadsItsVideoAndRunsOnTheDevice() throws Exception {
        signInWith("L3P0000438", LUNA3_PLUS_MAC);
        bindDownloadService();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        device = new SimulatedDevice(app, LUNA3_PLUS_MAC).on("LUNA3 PLUS").with("0a05", sn("L3P0000438")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a0d", null).with("fff1", null).with("0a09", null).with("0a00", null).with("0a0a", null);
        device.advertise(false);
        openRadar();
        device.answerConnection();
        Intent next = nextStartedAsTimePasses();
        assertEquals(LUNAFirstActivity.class.getName(), next.getComponent().getClassName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/2131623940"),
                new ShadowMediaPlayer.MediaInfo(10_000, 0));   // the activation video the screen names for a LUNA 3 Plus
        SimulatedDevice.start(next, screens);
        next = nextStartedAsTimePasses();   // the video played to its end
        assertEquals(List.of("0a0d:01"), device.writesTo("0a0d"));   // the wake-up: activated
        Class<?>[] setup = {Luna3PlusExperienceActivity.class, Luna3PlusTemperatureActivity.class, FirstSettingTemperatureActivity.class,
                Luna3PlusEmsSettingActivity.class, EmsSettingFinishActivity.class};
        int[] goOn = {R.id.next_btn, R.id.next_save_btn, R.id.next_btn, R.id.next_btn, R.id.finish_btn};
        for (int i = 0; i < setup.length; i++) {
            assertEquals(setup[i].getName(), next.getComponent().getClassName());
            Activity step = (Activity) SimulatedDevice.start(next, screens).get();
            waitFor(() -> {                               // its settings loaded and shown: the screen takes taps
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return (step.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                        && !((BaseActivity) step).loadingDialog.isShowing();
            });
            if (step instanceof Luna3PlusEmsSettingActivity) {   // its instructions pop up on the first setup: closed (their x)
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_delete));
            }
            assertFalse(ShadowDialog.getLatestDialog().isShowing());   // nothing over the screen
            SimulatedDevice.tap(step.findViewById(goOn[i]));
            next = nextStartedAsTimePasses();
        }
        Activity modes = (Activity) SimulatedDevice.start(next, screens).get();
        ViewGroup bubbles = modes.findViewById(R.id.pv_view);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return bubbles.getChildCount() == 5 && bubbles.getChildAt(2).hasOnClickListeners() && !((BaseActivity) modes).loadingDialog.isShowing();
        });
        SimulatedDevice.tap(bubbles.getChildAt(2));
        next = nextStarted();
        assertEquals(Luna3PlusModelPlayActivity.class.getName(), next.getComponent().getClassName());
        Activity play = (Activity) SimulatedDevice.start(next, screens).get();
        waitFor(() -> {                                   // the user's EMS level loaded, the phone's MTU request over
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !((BaseActivity) play).loadingDialog.isShowing();
        });
        SimulatedDevice.tap(play.findViewById(R.id.iv_play));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Foreod2Spdialog && ShadowDialog.getLatestDialog().isShowing());
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));   // download the mode's video
        File video = new File(FileDownloadUtils.getDefaultSaveFilePath(backend.url() + "media/luna3plus-mode-3.mp4"));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return video.isFile() && !ShadowDialog.getLatestDialog().isShowing();
        });
        SimulatedDevice.tap(play.findViewById(R.id.iv_play));
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancle));   // the hint shown before the first start
        device.written.clear();
        SimulatedDevice.tap(play.findViewById(R.id.iv_play));
        waitFor(() -> device.writesTo("0a00").contains("0a00:0401025A58362D2D03"));
    }

    @Test
    public void aFofoOnTheRadarIsVerifiedAndOpensItsFirstScreen() throws Exception {
        signInWith("FOF0000431", "C4:7C:8D:6A:04:32");
        device = new SimulatedDevice(app, "C4:7C:8D:6A:04:32").on("FOFO").with("0a05", sn("FOF0000431")).with("0a07", SimulatedDevice.bytes("A1B2"));
        device.advertise();
        Activity radar = openRadar();
        tapOnRadar(radar, "C4:7C:8D:6A:04:32");
        device.answerConnection();
        Intent next = nextStarted();
        assertEquals(FofoFisrtActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(((Activity) SimulatedDevice.start(next, screens).get()).isFinishing());
    }

    /**
     * A UFO on the radar is verified and opens its dial; the dial's trial (with the device as the trial finds it, a
     * UFO with heat and cold) lights the LED on the first tap and turns it off again when its minute is over.
     */
    @Test
    public void aUfoOnTheRadarOpensItsDialWhoseOneMinuteTrialRunsToItsEnd() throws Exception {
        Activity dial = ufoDial();
        SimulatedDevice.tap(dial.findViewById(R.id.ll_device_experience));
        Intent next = nextStarted();
        assertEquals(DeviceExperienceActivity.class.getName(), next.getComponent().getClassName());
        Activity trial = (Activity) SimulatedDevice.start(next, screens).get();
        assertFalse(trial.isFinishing());
        assertEquals(View.VISIBLE, trial.findViewById(R.id.ll_heat).getVisibility());
        device.written.clear();
        SimulatedDevice.tap(trial.findViewById(R.id.rb_light_red));
        waitFor(() -> device.writesTo("0a0c").size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> device.writesTo("0a0c").size() == 2);
        assertEquals(app.getString(R.string.experience_finish), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The UFO dial, its device switched off (the connection drops), reads 失去连接 and 重新连接; the device switched on
     * again, the app connects it again and the dial reads connected.
     */
    @Test
    public void aUfoDialReadsConnectedAgainOnceItsDeviceIsSwitchedOffAndOn() throws Exception {
        Activity dial = ufoDial();
        TextView title = dial.findViewById(R.id.tvTopTextTitle);
        TextView start = dial.findViewById(R.id.cardView_start);
        for (ActivityController<?> s : screens) if (s.get() instanceof RadarSearchActivity) s.pause().stop().destroy();   // the system ends the radar left: its scan stops
        device.restart();                                 // switched off
        waitFor(() -> "失去连接".contentEquals(title.getText()) && "重新连接".contentEquals(start.getText()));
        device.answerConnection();                        // on again: the app's reconnection
        waitFor(() -> "已连接 UFO".contentEquals(title.getText()) && "开始使用".contentEquals(start.getText()));
    }

    /**
     * With the main screen up, the phone's Bluetooth switched off reaches the UFO dial, which asks for it (the connection
     * drops); switched on again, the dial connects the UFO again and reads connected.
     */
    @Test
    public void thePhonesBluetoothOffAndOnReachTheUfoDialWhichConnectsAgain() throws Exception {
        Activity dial = ufoDial();
        TextView title = dial.findViewById(R.id.tvTopTextTitle);
        for (ActivityController<?> s : screens) if (s.get() instanceof RadarSearchActivity) s.pause().stop().destroy();   // the system ends the radar left: its scan stops
        phoneBluetooth(false, BluetoothAdapter.STATE_TURNING_OFF);
        device.restart();                                 // the connection drops with it
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && SimulatedDevice.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请您打开蓝牙和定位") != null);
        waitFor(() -> "失去连接".contentEquals(title.getText()));
        phoneBluetooth(true, BluetoothAdapter.STATE_ON);
        device.answerConnection();                        // the dial's reconnection
        waitFor(() -> "已连接 UFO".contentEquals(title.getText()));
    }

    /**
     * A UFO MINI on the radar opens its dial with the masks for it; Start goes through the mask scan (skipped) to the
     * session screen of the mask the dial chose, which downloads the mask's video first; its start then writes the
     * mask's mode to the device and opens the session, which plays the video (with its sound, the user's sound setting
     * on) to its end, stops the device and shows the ending page.
     */
    @Test
    public void aUfoMiniOnTheRadarRunsAMaskSessionFromItsDialToItsEnd() throws Exception {
        signInWith("UF20000436", UFO_MINI_MAC);
        // the user once turned the sound off and on again in the settings: it is stored as on
        Activity settings = (Activity) SimulatedDevice.start(new Intent(app, SettingActivity.class), screens).get();
        tap(settings.findViewById(R.id.cb_sound_control));
        tap(settings.findViewById(R.id.cb_sound_control));
        tap(settings.findViewById(R.id.topBar).findViewById(R.id.btnTopLeft));   // and went back
        for (String box : new String[]{"MASK0001", "MASK0005"}) {   // two boxes of masks scanned earlier
            SimulatedDevice.await(new Ufobiz(app).scanSN(UserManager.getInstance().getToken(), box, 1));
        }
        bindDownloadService();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        device = new SimulatedDevice(app, UFO_MINI_MAC).on("UFO MINI").with("0a05", sn("UF20000436")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a0a", null).with("fff3", null).withNotifying("0a00", new byte[]{80});
        for (String id : new String[]{"0b01", "0b02", "0b03", "0b04", "0b05", "0b06"}) device.with(id, null);
        device.advertise();
        Activity radar = openRadar();
        tapOnRadar(radar, UFO_MINI_MAC);
        device.answerConnection();
        Intent next = nextStarted();
        assertEquals(SetUfoActivity.class.getName(), next.getComponent().getClassName());
        Activity dial = (Activity) SimulatedDevice.start(next, screens).get();
        while (shadowOf(app).getNextStartedActivity() != null) ;   // the pages opened after the dial
        // the dial loads the user's masks and writes their modes to the device, its loading shown until they are written
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !device.everWrittenTo("0b01").isEmpty() && !ShadowDialog.getLatestDialog().isShowing();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SimulatedDevice.tap(dial.findViewById(R.id.cardView_start));
        next = nextStarted();
        assertEquals(UfoMaskScanActivity.class.getName(), next.getComponent().getClassName());
        Activity scanMask = (Activity) SimulatedDevice.start(next, screens).get();
        SimulatedDevice.tap(scanMask.findViewById(R.id.title_bar).findViewById(R.id.btnTopRight));   // skip the scan
        next = nextStarted();
        assertEquals(StartSkinCareActivity.class.getName(), next.getComponent().getClassName());
        MaskBean mask = new Gson().fromJson(next.getStringExtra("maskBean"), MaskBean.class);
        Activity session = (Activity) SimulatedDevice.start(next, screens).get();
        SimulatedDevice.tap(session.findViewById(R.id.cardView_start));
        // the mask's video is not on the phone yet: the user downloads it from the dialog, then starts
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));
        File video = new File(FileDownloadUtils.getDefaultSaveFilePath(mask.getVideoDownloadUrl()));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return video.isFile() && !ShadowDialog.getLatestDialog().isShowing();
        });
        device.written.clear();
        SimulatedDevice.tap(session.findViewById(R.id.cardView_start));
        next = nextStarted();
        assertEquals(SkinCareActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> device.writesTo("fff3").contains("fff3:0" + mask.getPosition()));   // the mask's mode (its position)

        // the session plays the video (a 90 s clip) to its end
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(video).toString()), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        device.written.clear();
        ActivityController<?> playing = SimulatedDevice.start(next, screens);
        // the session's sound switch shows on, and the video plays with its sound
        assertTrue(((android.widget.CheckBox) playing.get().findViewById(R.id.cbSound)).isChecked());
        assertFalse("the video is muted while the sound switch shows on", GSYVideoManager.instance().isNeedMute());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        next = nextStarted();
        assertEquals(EndingPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(playing.get().isFinishing());
        playing.pause();   // the system pauses the finished session, which stops the device
        waitFor(() -> device.writesTo("fff3").contains("fff3:00"));
    }

    /**
     * A new user's UFO MINI dial shows the masks for it, none held yet, and writes their modes to the device; Start
     * opens the scanner, and the code of a box of masks scanned there gives the user its masks and opens the session
     * screen of its mask.
     */
    @Test
    public void aNewUsersUfoMiniScansABoxOfMasksAndOpensItsSession() throws Exception {
        signInWith("UF20000436", UFO_MINI_MAC);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        device = new SimulatedDevice(app, UFO_MINI_MAC).on("UFO MINI").with("0a05", sn("UF20000436")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a0a", null).with("fff3", null).withNotifying("0a00", new byte[]{80});
        for (String id : new String[]{"0b01", "0b02", "0b03", "0b04", "0b05", "0b06"}) device.with(id, null);
        device.advertise();
        Activity radar = openRadar();
        tapOnRadar(radar, UFO_MINI_MAC);
        device.answerConnection();
        Activity dial = (Activity) SimulatedDevice.start(nextStarted(), screens).get();
        while (shadowOf(app).getNextStartedActivity() != null) ;   // the pages opened after the dial
        waitFor(() -> {                                   // the modes written, the dial's loading closed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !device.everWrittenTo("0b01").isEmpty() && !ShadowDialog.getLatestDialog().isShowing();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SimulatedDevice.tap(dial.findViewById(R.id.cardView_start));
        Intent next = nextStarted();
        assertEquals(UfoMaskScanActivity.class.getName(), next.getComponent().getClassName());
        UfoMaskScanActivity scanner = (UfoMaskScanActivity) SimulatedDevice.start(next, screens).get();

        scanner.new ScanDelegate().onScanQRCodeSuccess("MASK0001");   // the code on the box
        next = nextStarted();
        assertEquals(StartSkinCareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("补水面膜", new Gson().fromJson(next.getStringExtra("maskBean"), MaskBean.class).getName());
        assertFalse(((Activity) SimulatedDevice.start(next, screens).get()).isFinishing());
        assertEquals(6, SimulatedDevice.await(new Ufobiz(app).getAllMask(UserManager.getInstance().getToken(), 1)).getReturnData().getUserMask()
                .stream().filter(m -> m.getMaskTypeId() == 1).findFirst().get().getCount());
    }

    /**
     * A BEAR is not connected by the radar: the user's registered BEAR shows on it, and a tap opens its settings, which
     * show its mode; the mode's button opens the player with the mode's video.
     */
    @Test
    public void theUsersBearOnTheRadarOpensItsSettingsWhoseModePlaysItsVideo() throws Exception {
        signInWith("BEA0000431", BEAR_MAC);
        Activity radar = openRadar();
        tapOnRadar(radar, BEAR_MAC);
        Intent next = nextStarted();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BearSettingFragment.class.getCanonicalName(), next.getStringExtra("fragment"));
        Activity settings = (Activity) SimulatedDevice.start(next, screens).get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "提拉".contentEquals(((TextView) settings.findViewById(R.id.modeName_tv)).getText());
        });
        SimulatedDevice.tap(settings.findViewById(R.id.next_step_know));
        // the phone is not on Wi-Fi: the user goes on from the dialog that says so
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoWifiDownloaddialog && ShadowDialog.getLatestDialog().isShowing());
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));
        next = nextStarted();
        assertEquals(VideoBearPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.url() + "media/bear-mode-lift.mp4", next.getStringExtra("url"));
    }

    /**
     * The BEAR's microcurrent settings, from the top bar of its settings: the screen connects the BEAR
     * and shows its battery, the BEAR's picture and its three modes above the save button; the user picks the advanced
     * mode and saves: the mode's gears of the backend's BEAR preference reach the BEAR.
     */
    @Test
    public void theUsersBearsEmsSettingsSaveTheModeTapped() throws Exception {
        signInWith("BEA0000434", BEAR_MAC);
        Activity radar = openRadar();
        tapOnRadar(radar, BEAR_MAC);
        Activity settings = (Activity) SimulatedDevice.start(nextStarted(), screens).get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "提拉".contentEquals(((TextView) settings.findViewById(R.id.modeName_tv)).getText());
        });
        device = new SimulatedDevice(app, BEAR_MAC).on("BEAR").with("fff1", null).with("fff2", null).with("0a0a", null)
                .with("0a07", SimulatedDevice.bytes("A1B2")).with("0a10", null)
                .withService(BATTERY_SERVICE, BATTERY_LEVEL);
        tap(settings.findViewById(R.id.btnTopSeccondRight));                 // its settings (the guide is the other)
        Intent next = nextStarted();
        assertEquals(BearEMSsettingFragment.class.getCanonicalName(), next.getStringExtra("fragment"));
        Activity ems = (Activity) SimulatedDevice.start(next, screens).get();
        device.answerConnection();
        device.gatt().getService(java.util.UUID.fromString(BATTERY_SERVICE)).getCharacteristic(java.util.UUID.fromString(BATTERY_LEVEL))
                .setValue(SimulatedDevice.bytes("4B"));                      // 75: shown as 67 %
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "67%".contentEquals(((TextView) ems.findViewById(R.id.battery_tv)).getText());
        });
        for (int id : new int[]{R.id.battery_tv, R.id.bear_bg, R.id.wenhe_btn, R.id.biaozhun_btn, R.id.jinjie_btn, R.id.save_setting_btn}) {
            assertTrue(SimulatedDevice.shownAfterScrolling(ems.findViewById(id)));
        }
        device.written.clear();
        tap(ems.findViewById(R.id.jinjie_btn));
        tap(ems.findViewById(R.id.save_setting_btn));
        waitFor(() -> device.written.contains("fff2:AFFA28323C4650"));    // mode 3: 40, 50, 60, 70, 80
    }

    /**
     * A BEAR of the user's that is not activated is connected by the radar on its own; the radar downloads the BEAR's
     * activation picture the backend names, and the activation screen plays it, writes the wake-up to the device and
     * opens the BEAR's first page.
     */
    @Test
    public void anUnactivatedBearIsActivatedAndOpensItsFirstPage() throws Exception {
        signInWith("BEA0000432", UNACTIVATED_BEAR_MAC);
        bindDownloadService();
        device = new SimulatedDevice(app, UNACTIVATED_BEAR_MAC).on("BEAR").with("0a0d", null).with("0a10", null).with("0a0a", null)
                .with("fff1", null).with("0a07", SimulatedDevice.bytes("A1B2"));
        device.advertise(false);
        openRadar();
        device.answerConnection();
        Intent next = nextStartedAsTimePasses();
        assertEquals(LUNAFirstActivity.class.getName(), next.getComponent().getClassName());
        String picture = next.getStringExtra("activeAnimationUrl");
        assertEquals(backend.url() + "img/bear-active.png", picture);
        assertTrue(new File(FileDownloadUtils.getDefaultSaveFilePath(picture)).isFile());
        showWindow((Activity) SimulatedDevice.start(next, screens).get());
        next = nextStartedAsTimePasses();   // the picture played, and 3 s after
        assertEquals(List.of("0a0d:01"), device.writesTo("0a0d"));   // the wake-up: activated
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BearHintFragment.class.getCanonicalName(), next.getStringExtra("fragment"));
        assertFalse(((Activity) SimulatedDevice.start(next, screens).get()).isFinishing());
    }

    /**
     * A new LUNA 3 the user has not registered is connected by the radar on its own and, unknown to the backend by its
     * MAC, leads to the serial scan; the scanned serial's hot-fix activates the device, registers it with its MAC and
     * verifies its chip.
     */
    @Test
    public void aNewUnregisteredLuna3GoesThroughTheSerialScanHotfix() throws Exception {
        SimulatedDevice.signIn(app, backend, MOBILE, screens);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        String mac = "C4:7C:8D:6A:04:34";
        device = new SimulatedDevice(app, mac).on("LUNA 3").with("0a0e", null).with("0a07", SimulatedDevice.bytes("A1B2"));
        device.advertise(false);
        openRadar();
        device.answerConnection();
        Intent next = nextStarted();
        assertEquals(TestScanActivity.class.getName(), next.getComponent().getClassName());
        TestScanActivity scan = (TestScanActivity) SimulatedDevice.start(next, screens).get();

        scan.new ScanDelegate().onScanQRCodeSuccess("LU3A00000434");   // the serial on the device's box
        waitFor(() -> device.writesTo("0a0e").size() == 1);
        HomeAboutBiz biz = new HomeAboutBiz(app);
        waitFor(() -> registeredMac(biz, "LU3A00000434") != null);
        assertEquals(mac, registeredMac(biz, "LU3A00000434"));
        // then the chip is read and verified: no failure dialog, and the screen stays
        Thread.sleep(1000);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ForeodSpdialog));
        assertFalse(scan.isFinishing());
    }

    /**
     * A registered LUNA 3 on the radar opens its mode bubbles, whose settings control opens its speed setting (the device
     * on firmware REV.F); there the user raises a zone's speed a level: its code is written to the device.
     */
    @Test
    public void aLuna3sSettingsControlOpensItsSpeedSettingWhosePlusRaisesTheSpeed() throws Exception {
        Activity modes = luna3ModesOn("LU3A005904", "C4:7C:8D:6A:59:04", "LUNA 3 REV.F");
        SimulatedDevice.tap(modes.findViewById(R.id.btn_luna3_setting));
        Intent next = nextStarted();
        assertEquals(LunaMini3SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("LunaType", 0));
        LunaMini3SettingActivity settings = (LunaMini3SettingActivity) SimulatedDevice.start(next, screens).get();
        raiseTheFirstZone(settings, AppConstants.VALUE_MAP_ONE);
    }

    /**
     * A LUNA 3 on firmware REV.C: past the upgrade its mode bubbles offer (skipped), their settings control opens the
     * speed page, which shows the saved speed (8) on its ring; the user raises it twice with + and lowers it once with
     * -, and Save writes the speed's code to the device and goes back to the mode bubbles.
     */
    @Test
    public void aLuna3OnAnOlderFirmwareSavesTheSpeedSetWithItsPlusAndMinus() throws Exception {
        Activity modes = luna3ModesOn("LU3A006501", "C4:7C:8D:6A:65:01", "LUNA 3 REV.C");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Luna3OTAActivitDialog && ShadowDialog.getLatestDialog().isShowing());
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.skip_tv));
        SimulatedDevice.tap(modes.findViewById(R.id.btn_luna3_setting));
        Intent next = nextStarted();
        assertEquals(LUNAExperienceActivity.class.getName(), next.getComponent().getClassName());
        Activity speed = startAndAwaitTouches(next);
        TextView level = speed.findViewById(R.id.btn_gears);
        assertEquals("8", level.getText().toString());
        for (int id : new int[]{R.id.buttonAdd, R.id.buttonAdd, R.id.buttonDelete}) SimulatedDevice.tap(speed.findViewById(id));
        assertEquals("9", level.getText().toString());
        device.written.clear();
        SimulatedDevice.tap(speed.findViewById(R.id.card_save));
        waitFor(() -> device.writesTo("fff1").contains("fff1:01010A"));   // level 9's code (10)
        assertEquals(Luna3ModelSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A LUNA 3 on firmware REV.C takes the upgrade its mode bubbles offer: 立即升级 switches it to its upgrade mode
     * (0a08:01, the bar at 10 %), in which it restarts; the screen connects it again there, writes the firmware's header
     * (ffc1) and its 16 blocks (ffc2) up to 100 %, and once the device has restarted on REV.F the upgrade's coupon pops up
     * with its title and Try now, which opens the LUNA settings.
     */
    @Test
    public void aLuna3OnAnOlderFirmwareTakesTheOfferedUpgradeToItsCoupon() throws Exception {
        String oad = "f000ffc0-0451-4000-b000-000000000000";
        luna3ModesOn("LU3A007501", "C4:7C:8D:6A:75:01", "LUNA 3 REV.C");
        for (ActivityController<?> s : screens) if (s.get() instanceof RadarSearchActivity) s.pause().stop().destroy();   // the system ends the radar left: its scan stops
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Luna3OTAActivitDialog && ShadowDialog.getLatestDialog().isShowing());
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_ota_btn));
        DownloadVideoShareDialog progress = (DownloadVideoShareDialog) ShadowDialog.getLatestDialog();
        waitForAsTimePasses(() -> device.writesTo("0a08").contains("0a08:01") && progress.getProgress() == 10);
        device.withService(oad, "f000ffc1-0451-4000-b000-000000000000", "f000ffc2-0451-4000-b000-000000000000").restart();
        device.answerConnection();                        // in its upgrade mode
        waitForAsTimePasses(() -> progress.getProgress() == 100);
        assertEquals(1, device.writesTo("ffc1").size());
        assertEquals(16, device.writesTo("ffc2").size());
        device.withoutService(oad).withValue("00002a28-0000-1000-8000-00805f9b34fb", "LUNA 3 REV.F".getBytes()).restart();
        device.answerConnection();                        // on its new firmware
        waitForAsTimePasses(() -> ShadowDialog.getLatestDialog() instanceof OtaFinishDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog coupon = ShadowDialog.getLatestDialog();
        TextView title = SimulatedDevice.textView(coupon.getWindow().getDecorView(), app.getString(R.string.luna3_ota_finish_title));
        assertTrue(title != null && SimulatedDevice.onScreen(title) != null);
        TextView tryNow = coupon.findViewById(R.id.commit_finish_btn);
        assertEquals(app.getString(R.string.try_now), tryNow.getText().toString());
        SimulatedDevice.tap(tryNow);
        assertEquals(LunaMini3SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A registered LUNA MINI 3 on the radar opens its settings; the user switches to the zones, picks the first zone and
     * raises its level: its code is written to the device.
     */
    @Test
    public void aLunaMini3sZoneLevelTheUserRaisesIsWrittenToIt() throws Exception {
        String mac = "C4:7C:8D:6A:59:03";
        signInWith("LM30005903", mac);
        device = new SimulatedDevice(app, mac).on("LUNA MINI3").with("0a05", sn("LM30005903")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a00", null).with("0a0a", null).with("fff1", null);
        device.advertise();
        Activity radar = openRadar();
        tapOnRadar(radar, mac);
        device.answerConnection();
        Intent next = nextStarted();
        assertEquals(LunaMini3SettingActivity.class.getName(), next.getComponent().getClassName());
        LunaMini3SettingActivity settings = (LunaMini3SettingActivity) SimulatedDevice.start(next, screens).get();
        raiseTheFirstZone(settings, AppConstants.VALUE_MAP_THREE);
    }

    /**
     * A new LUNA 3 Plus's first setup: on its speed step the user raises the speed with +, on its temperature step (the
     * heat on) the temperature: each is written to the device.
     */
    @Test
    public void aLuna3PlusFirstSetupTakesTheSpeedAndTemperatureTheUserRaises() throws Exception {
        String mac = "C4:7C:8D:6A:59:05";
        signInWith("L3P0005905", mac);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        device = new SimulatedDevice(app, mac).on("LUNA3 PLUS").with("0a05", sn("L3P0005905")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a0d", null).with("fff1", null).with("0a09", null).with("0a00", null).with("0a0a", null);
        device.advertise(false);
        openRadar();
        device.answerConnection();
        Intent next = nextStartedAsTimePasses();
        assertEquals(LUNAFirstActivity.class.getName(), next.getComponent().getClassName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/2131623940"),
                new ShadowMediaPlayer.MediaInfo(10_000, 0));   // the activation video the screen names for a LUNA 3 Plus
        SimulatedDevice.start(next, screens);
        next = nextStartedAsTimePasses();                 // the video played to its end

        assertEquals(Luna3PlusExperienceActivity.class.getName(), next.getComponent().getClassName());
        Activity speed = startAndAwaitTouches(next);
        TextView speedLevel = speed.findViewById(R.id.btn_gears);
        int level = Integer.parseInt(speedLevel.getText().toString());
        device.written.clear();
        SimulatedDevice.tap(speed.findViewById(R.id.buttonAdd));
        assertEquals(String.valueOf(level + 1), speedLevel.getText().toString());
        String speedCode = String.format("%02X", Integer.parseInt(AppConstants.VALUE_MAP_TWO.get(level + 1).toString()));
        waitFor(() -> device.writesTo("fff1").contains("fff1:0100" + speedCode));   // the motor at the new speed
        SimulatedDevice.tap(speed.findViewById(R.id.next_btn));
        next = nextStartedAsTimePasses();

        assertEquals(Luna3PlusTemperatureActivity.class.getName(), next.getComponent().getClassName());
        Activity temperature = startAndAwaitTouches(next);
        android.widget.CheckBox heat = temperature.findViewById(R.id.cb_sound_control);
        if (!heat.isChecked()) {
            SimulatedDevice.tap(heat);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TextView degrees = temperature.findViewById(R.id.btn_gears);
        int before = Integer.parseInt(degrees.getText().toString());
        device.written.clear();
        SimulatedDevice.tap(temperature.findViewById(before < 50 ? R.id.buttonAdd : R.id.buttonDelete));
        int after = before < 50 ? before + 5 : before - 5;
        assertEquals(String.valueOf(after), degrees.getText().toString());
        waitFor(() -> device.writesTo("0a09").contains("0a09:" + String.format("%02X", after)));
    }

    /**
     * A new LUNA 3 Plus's first setup reaches its EMS level; while the loaded level (data.json's 3) still animates in,
     * the user switches away from the app and comes back: the intro plays on, the level is written to the device and
     * the screen takes taps.
     */
    @Test
    public void aLuna3PlusEmsLevelLeftDuringItsIntroIsWrittenToTheDeviceOnceTheUserComesBack() throws Exception {
        String mac = "C4:7C:8D:6A:59:07";
        signInWith("L3P0005907", mac);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        device = new SimulatedDevice(app, mac).on("LUNA3 PLUS").with("0a05", sn("L3P0005907")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a0d", null).with("fff1", null).with("0a09", null).with("0a00", null).with("0a0a", null);
        device.advertise(false);
        openRadar();
        device.answerConnection();
        Intent next = nextStartedAsTimePasses();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/2131623940"),
                new ShadowMediaPlayer.MediaInfo(10_000, 0));   // the activation video the screen names for a LUNA 3 Plus
        SimulatedDevice.start(next, screens);
        next = nextStartedAsTimePasses();                 // the video played to its end
        for (int goOn : new int[]{R.id.next_btn, R.id.next_save_btn, R.id.next_btn}) {   // speed, temperature, the EMS intro
            SimulatedDevice.tap(startAndAwaitTouches(next).findViewById(goOn));
            next = nextStartedAsTimePasses();
        }
        assertEquals(Luna3PlusEmsSettingActivity.class.getName(), next.getComponent().getClassName());
        device.written.clear();
        ActivityController<?> ems = SimulatedDevice.start(next, screens);
        View firstPart = ems.get().findViewById(R.id.anim_layout1);
        waitFor(() -> firstPart.getVisibility() == View.VISIBLE);   // the intro under way
        ems.pause().stop();                               // the user switches away
        ems.restart().resume();                           // and back
        waitForAsTimePasses(() -> device.writesTo("0a0a").contains("0a0a:050300")
                && (ems.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
    }

    /**
     * A FOFO on the radar measures the skin: past its first screens the user starts the check and holds the FOFO to each
     * area (its sensor answers each reading); the result page shows the score, and its Clean opens the cleanse.
     */
    @Test
    public void aFofoMeasurementShowsItsResultWhoseCleanOpensTheCleanse() throws Exception {
        String mac = "C4:7C:8D:6A:59:06";
        signInWith("FOF0005906", mac);
        device = new SimulatedDevice(app, mac).on("FOFO").with("0a05", sn("FOF0005906")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("fff2", null).with("0a04", null).withNotifying("0a01", new byte[]{0});
        device.advertise();
        Activity radar = openRadar();
        tapOnRadar(radar, mac);
        device.answerConnection();
        Intent next = nextStarted();
        assertEquals(FofoFisrtActivity.class.getName(), next.getComponent().getClassName());
        Activity first = (Activity) SimulatedDevice.start(next, screens).get();
        SimulatedDevice.tap(first.findViewById(R.id.btn_next));
        Activity record = (Activity) SimulatedDevice.start(nextStarted(), screens).get();
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_left));   // its notice
        SimulatedDevice.tap(record.findViewById(R.id.rll_man));
        SimulatedDevice.tap(record.findViewById(R.id.tv_age));
        SimulatedDevice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        SimulatedDevice.tap(record.findViewById(R.id.btn_start_check));
        Activity start = (Activity) SimulatedDevice.start(nextStarted(), screens).get();
        SimulatedDevice.tap(start.findViewById(R.id.cv_startTest));
        Activity check = (Activity) SimulatedDevice.start(nextStarted(), screens).get();
        waitFor(() -> {                                   // after 3 s the check listens to the sensor
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return device.everWritten.contains("0a01:notify");
        });
        device.notify("0a01", SimulatedDevice.bytes("05DC"));   // 1.5 V over the offset: moist skin
        device.notify("0a01", SimulatedDevice.bytes("FFFF"));   // the end of the reading
        next = nextStartedAsTimePasses();                 // each area's prompt, check and done, three seconds each
        assertEquals(FofoCheckResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = (Activity) SimulatedDevice.start(next, screens).get();
        TextView score = result.findViewById(R.id.tv_score);
        waitFor(() -> !score.getText().toString().isEmpty() && !((BaseActivity) result).loadingDialog.isShowing());
        assertTrue(SimulatedDevice.shownAfterScrolling(score));
        SimulatedDevice.tap(result.findViewById(R.id.btn_go_clean));
        assertEquals(FofoStartCleanSkinActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A registered LUNA 3 on firmware of the version, tapped on the radar: its mode bubbles, once they and the firmware are read. */
    private Activity luna3ModesOn(String serial, String mac, String firmware) throws Exception {
        signInWith(serial, mac);
        device = new SimulatedDevice(app, mac).on("LUNA 3").with("0a05", sn(serial)).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a00", null).with("0a0a", null).with("fff1", null).with("0a08", null)
                .withService("0000180f-0000-1000-8000-00805f9b34fb", "00002a19-0000-1000-8000-00805f9b34fb")
                .withService("0000180a-0000-1000-8000-00805f9b34fb", "00002a28-0000-1000-8000-00805f9b34fb");
        device.advertise();
        Activity radar = openRadar();
        tapOnRadar(radar, mac);
        device.answerConnection();
        // its battery and firmware, as the mode screen reads them
        device.gatt().getService(java.util.UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"))
                .getCharacteristic(java.util.UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")).setValue(new byte[]{80});
        device.gatt().getService(java.util.UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"))
                .getCharacteristic(java.util.UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")).setValue(firmware.getBytes());
        Intent next = nextStarted();
        assertEquals(Luna3ModelSelectActivity.class.getName(), next.getComponent().getClassName());
        Activity modes = (Activity) SimulatedDevice.start(next, screens).get();
        waitFor(() -> {                                   // the modes and the firmware read
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((ViewGroup) modes.findViewById(R.id.pv_view)).getChildCount() >= 4 && !((BaseActivity) modes).loadingDialog.isShowing()
                    && firmware.equals(UserManager.getInstance().getBleDeviceInfoBean().getVersion());
        });
        return modes;
    }

    /** A registered UFO (with heat and cold) tapped on the radar: its dial, once its masks show. */
    private Activity ufoDial() throws Exception {
        signInWith("UF20000435", UFO_MAC);
        device = new SimulatedDevice(app, UFO_MAC).on("UFO").with("0a05", sn("UF20000435")).with("0a07", SimulatedDevice.bytes("A1B2"))
                .with("0a0a", null).with("0a0b", null).with("0a0c", null).with("fff1", null).with("fff3", null).withNotifying("0a00", new byte[]{80});
        device.advertise();
        Activity radar = openRadar();
        tapOnRadar(radar, UFO_MAC);
        device.answerConnection();
        Intent next = nextStarted();
        assertEquals(SetUfoActivity.class.getName(), next.getComponent().getClassName());
        Activity dial = (Activity) SimulatedDevice.start(next, screens).get();
        while (shadowOf(app).getNextStartedActivity() != null) ;   // the pages opened after the dial
        ViewGroup masks = dial.findViewById(R.id.id_menulayout);
        waitFor(() -> {                                   // the masks on the dial, its loading closed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return masks.getChildCount() > 0 && !ShadowDialog.getLatestDialog().isShowing();
        });
        return dial;
    }

    /**
     * On the LUNA settings of the older flow, once they loaded (the page applied the user's settings on the device), the user
     * switches from the constant level to the zones, picks the first zone (the left cheek) and raises its level with +: the
     * level's code (of the device's table) is written to the device.
     */
    private void raiseTheFirstZone(LunaMini3SettingActivity settings, java.util.Map<?, ?> codes) throws Exception {
        androidx.fragment.app.Fragment[] pages = new androidx.fragment.app.Fragment[2];
        for (androidx.fragment.app.Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof LunaMini3ConstantSetFragment) pages[0] = f;
            if (f instanceof LunaMini3ZoningSetFragment) pages[1] = f;
        }
        waitFor(() -> {                                   // loaded and applied: the screen takes taps
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (((LunaMini3ConstantSetFragment) pages[0]).canRefresh || ((LunaMini3ZoningSetFragment) pages[1]).ready)
                    && (settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                    && !settings.loadingDialog.isShowing();
        });
        View page = settings.getWindow().getDecorView();   // the switch's sides and the zones, by their words
        assertTrue(SimulatedDevice.textView(page, app.getString(R.string.luna_mini3_setting_constant)) != null);
        SimulatedDevice.tap(SimulatedDevice.textView(page, app.getString(R.string.luna_mini3_setting_zoning)));
        View zones = pages[1].requireView();
        assertTrue(SimulatedDevice.shownAfterScrolling(zones));   // the pager turned to them
        SimulatedDevice.tap(SimulatedDevice.textView(zones, app.getString(R.string.luna_devices_left_cheek)));   // the first zone
        TextView first = zones.findViewById(R.id.ll_zoning_tv1);
        int level = Integer.parseInt(first.getText().toString());
        device.written.clear();
        SimulatedDevice.tap(zones.findViewById(R.id.buttonAdd));
        assertEquals(String.valueOf(level + 1), first.getText().toString());
        String code = String.format("%02X", Integer.parseInt(codes.get(level + 1).toString()));
        waitFor(() -> device.writesTo("fff1").contains("fff1:0100" + code));
    }

    /** The activity the intent names started, once its settings loaded and shown: the screen takes taps. */
    private Activity startAndAwaitTouches(Intent next) throws Exception {
        Activity step = (Activity) SimulatedDevice.start(next, screens).get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (step.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                    && !((BaseActivity) step).loadingDialog.isShowing();
        });
        return step;
    }

    private void signInWith(String sn, String mac) throws Exception {
        SimulatedDevice.signInWith(app, backend, MOBILE, sn, mac, screens);
    }

    /**
     * Robolectric runs no bound service by itself: the download service the app declares answers the binding as the system
     * would. The service, made in the app's process here, takes the process's receiver of download messages (a static);
     * the app side receives them, as it does in its own process (as in TeachingVideoDownloadTest).
     */
    private void bindDownloadService() {
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /**
     * The activity's window shown as the system shows it (Robolectric leaves the window's app visibility off, so
     * drawables that play only while shown, such as a Lottie animation, wait).
     */
    private static void showWindow(Activity activity) {
        Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "handleAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        SimulatedDevice.idle();
    }

    /** The phone's Bluetooth switched on or off, and the system's broadcast of its state. */
    private void phoneBluetooth(boolean on, int state) {
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(on);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        SimulatedDevice.idle();
    }

    private Activity openRadar() throws Exception {
        return SimulatedDevice.openRadar(app, screens);
    }

    private static void tapOnRadar(Activity radar, String mac) throws InterruptedException {
        SimulatedDevice.tapOnRadar(radar, mac);
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds, while the app's clock goes on (its timers and animations). */
    private static void waitForAsTimePasses(java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The same while the app's clock goes on (its timers and animations). */
    private Intent nextStartedAsTimePasses() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitForAsTimePasses(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String registeredMac(HomeAboutBiz biz, String sn) {
        try {
            GetDeviceInfoResponse info = SimulatedDevice.await(biz.getDeviceInfoBySnLatest(UserManager.getInstance().getToken(), sn));
            GetDeviceInfoResponse.DeviceInfo d = info.getReturnData() == null ? null : info.getReturnData().getDevice();
            return d == null || !Integer.valueOf(2).equals(d.getStatus()) ? null : d.getMac();   // status 2: registered
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] sn(String sn) {
        return (sn + "\0").getBytes();
    }
}
