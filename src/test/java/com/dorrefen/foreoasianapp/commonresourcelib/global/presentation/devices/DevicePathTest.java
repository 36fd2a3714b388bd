package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.GlobalBleScanner;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.battery.BatteryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The user's way to a device: the phone login, the main screen's My devices tab listing the devices the user
 * registered (of two families), a tap on one starting the device host (NavHostActivity) on its device page with
 * the function menu from the catalogue; a tap on a Bluetooth function connects the user's LUNA 3 (simulated on
 * Robolectric's Bluetooth: it advertises, then accepts the connection), reads its firmware and battery, and opens the
 * function's screen; a LUNA FOFO's function connects on the connection page and opens the measure screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePathTest {

    private static final String MOBILE = "13800138321";
    private static final String MAC = "C4:7C:8D:6A:03:21";

    private BackendServer backend;
    private Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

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
    }

    @After
    public void tearDown() throws InterruptedException {
        SimulatedDeviceTeardown.end(started, platform);   // its screens close, the device is switched off, FastBle and the queue are free
        GlobalBleScanner.getInstance().stopLeScan();
        idle();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void myDevicesTabOpensTheDevicePageWhichConnectsTheDeviceAndOpensAFunction() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"LU3A0321", MAC, "LUNA 3"}, new String[]{"BEA00321", "C4:7C:8D:6A:03:22", "BEAR"});
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 3 && menu.getChildCount() > 0);

        // a tap on the menu's LUNA treatments: the page finds the device by its MAC and connects it
        assertEquals("page_luna_treatments", ((DeviceButtonsAdapter) menu.getAdapter()).getData().get(0).getTargetPageIndexAndroid());
        userPause();
        menu.getChildAt(0).performClick();
        waitFor(() -> !shadowOf(platform).getBluetoothGatts().isEmpty());
        accept("1.1.2");
        waitFor(() -> BleManager.getInstance().isConnected(MAC));
        // the firmware the app reads from the device reaches the user's device on the backend
        HomeAboutBiz biz = new HomeAboutBiz(app);
        waitFor(() -> "1.1.2".equals(firmwareOnBackend(biz)));
        // then the tapped function's screen opens, with the battery it reads from the device
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.luna3TreatmentFragment);
        waitFor(() -> notifiesBattery() && batteryIcon(host) == R.drawable.ic_battery_low_not_charging);
        // back on the device page: the device stays connected and its battery shows
        host.onBackPressed();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalAllDevicesFragment);
        waitFor(() -> batteryIcon(host) == R.drawable.ic_battery_low_not_charging);
        assertTrue(BleManager.getInstance().isConnected(MAC));
    }

    /** LUNA FOFO's functions go through the connection page, which finds and connects the device itself (issue 36's measure screen). */
    @Test
    public void aFofoFunctionConnectsOnTheConnectionPageAndOpensTheMeasureScreen() throws Exception {
        NavHostActivity host = openDevicePage(new String[]{"FOF00321", MAC, "FOFO"});
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 2 && menu.getChildCount() > 0);
        assertEquals("page_fofo_measure_your_skin", ((DeviceButtonsAdapter) menu.getAdapter()).getData().get(0).getTargetPageIndexAndroid());
        userPause();
        menu.getChildAt(0).performClick();
        NavController nav = Navigation.findNavController(host, R.id.navi_host_fragment);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.globalConnectionDevicesFragment);
        waitFor(() -> !shadowOf(platform).getBluetoothGatts().isEmpty());
        accept("1.0.6", "0a01");
        // once connected, the measure screen opens
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lunaFofoMeasureFragment);
        waitFor(() -> host.findViewById(R.id.measure_result_text_view) != null);
    }

    /** The user looks at the page before the next tap: the app drops a tap within 0.5 s (wall clock) of the last. */
    private static void userPause() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(600);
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

    private BluetoothDevice platform;
    private BluetoothGatt gatt;

    /** The device is switched on near the phone: it advertises its name (and its MAC and activation after FF). */
    private void advertise(String address, String bluetoothName) {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        platform = adapter.getRemoteDevice(address);
        shadowOf(platform).setName(bluetoothName);
        byte[] name = bluetoothName.getBytes();
        byte[] mac = bytes(address.replace(":", "") + "FF01");
        byte[] record = new byte[3 + 2 + name.length + 4 + mac.length];
        int i = 0;
        record[i++] = 2; record[i++] = 0x01; record[i++] = 0x06;                       // flags
        record[i++] = (byte) (name.length + 1); record[i++] = 0x09;                     // complete local name
        for (byte b : name) record[i++] = b;
        record[i++] = (byte) (mac.length + 3); record[i++] = (byte) 0xFF; record[i++] = 0x00; record[i++] = 0x00;  // manufacturer data
        for (byte b : mac) record[i++] = b;
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(platform, ScanRecord.parseFromBytes(record), -50, SystemClock.elapsedRealtimeNanos()));
    }

    /** The device accepts the app's connection: its services answer with values (its software revision, battery 20 %). */
    @SuppressWarnings("deprecation")
    private void accept(String softwareRevision, String... extra) {
        gatt = shadowOf(platform).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        List<Object[]> values = new ArrayList<>(List.of(new Object[]{"fff2", new byte[]{0}},
                new Object[]{"2a28", softwareRevision.getBytes()}, new Object[]{"2a19", new byte[]{20}}));
        for (String id : extra) values.add(new Object[]{id, new byte[]{0}});
        for (Object[] c : values) {
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid((String) c[0]), rw, 0);
            ch.setValue((byte[]) c[1]);
            ch.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(ch);
        }
        shadow.addDiscoverableService(service);
        for (BluetoothGattCharacteristic ch : service.getCharacteristics()) shadow.allowCharacteristicNotification(ch);
        shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** The device notifies its battery level (it does so while the app listens). */
    @SuppressWarnings("deprecation")
    private boolean notifiesBattery() {
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, gatt.getService(uuid("fff0")).getCharacteristic(uuid("2a19")));
        return true;
    }

    private static UUID uuid(String id) {
        return UUIDUtils.INSTANCE.characteristicUuid(id);
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /**
     * The user signs in; the My devices tab lists the devices the user registered (serial, MAC, name as listed and
     * advertised); the first of them is on beside the phone, and a tap on it opens its device page in the device host.
     */
    private NavHostActivity openDevicePage(String[]... devices) throws Exception {
        ActivityController<?> main = login();
        for (String[] d : devices) register(d[0], d[1]);
        main.pause().resume();   // the user comes back to the app: the tab reloads the user's devices
        idle();
        Activity mainActivity = (Activity) main.get();
        mainActivity.findViewById(R.id.rb_home_device).performClick();
        View tab = mainActivity.getWindow().getDecorView();
        waitFor(() -> Arrays.stream(devices).allMatch(d -> textView(tab, d[2]) != null));

        itemOf(textView(tab, devices[0][2])).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NavHostActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(R.id.jump_to_global_all_device, next[0].getIntExtra("extra_key_id", -1));
        Device device = (Device) next[0].getBundleExtra("extra_key_bundle").getSerializable("device");
        assertEquals(devices[0][0], device.getSerialNumber());
        assertEquals(devices[0][1], device.getMac());
        advertise(device.getMac(), devices[0][2]);
        return (NavHostActivity) start(next[0]).get();
    }

    /** The list row holding the view: what the user taps. */
    private static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    // ---- the user's way in ----

    /** The user signs in by phone (the launcher's way in is StartPathTest's: its consent dialog is bound to the first launcher of the JVM). */
    private ActivityController<?> login() throws Exception {
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(app);
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        CommonLibConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");   // as the launcher names it: the catalogue syncs
        start(new Intent(app, Activity.class));   // the main screen comes after another resumed screen (MainActivity.onStart reads it)
        return start(new Intent(app, MainActivity.class));
    }

    /** A device the user registered earlier (on another phone): the backend holds it under the user's account. */
    private void register(String sn, String mac) throws Exception {
        HomeAboutBiz biz = new HomeAboutBiz(app);
        UserDeviceRegisterBean bean = new UserDeviceRegisterBean("JD", mac, "", null, "2", sn, List.of(), null, "1.0.8");
        assertEquals("00", await(biz.userDeviceRegisterLatest(UserManager.getInstance().getToken(), bean)).getCode());
    }

    private ActivityController<?> start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller;
    }

    // ---- views ----

    private static TextView textView(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text), found);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    private static void collect(View v, Predicate<View> p, List<View> out) {
        if (p.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), p, out);
        }
    }

    // ---- loop ----

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
