package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.AppEventBus;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.kotlin.utils.AsianToGlobalUtils;

import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * Registering a device from the user's screens: the My devices tab's product list, the device host's registration
 * graph (NavHostActivity), the serial number typed in, the device found over Bluetooth, register and activate.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPathTest {

    private static final String MOBILE = "13800138432";

    private BackendServer backend;
    private Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppEventBus.keepOnly(app);
    }

    @After
    public void tearDown() throws Exception {
        SimulatedDeviceTeardown.end(started, platform);
        AppEventBus.leave(app);
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /**
     * KIWI (a Bluetooth product registered by its serial number): the user picks it in the My devices tab, types the
     * serial, the app finds the device over Bluetooth by the MAC the backend knows for the serial and connects it,
     * the user says where and when it was bought and registers: the backend holds it under the user, the app
     * activates the device with its serial number and opens the device page. From its device info the user removes it
     * again: the backend unbinds it and the device host closes.
     */
    @Test
    public void kiwiRegisteredByItsTypedSerialActivatedAndRemoved() throws Exception {
        NavHostActivity host = openRegistration("KIWI");
        BluetoothDevice kiwi = nearby("C4:7C:8D:6A:04:32", "KIWI");
        View screen = host.getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.whereToFindSerialNumberHintView).isShown());
        tap(screen.findViewById(R.id.whereToFindSerialNumberHintView));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.serialNumberEditView)).setText("KIW0000432");
        tap(dialog.findViewById(R.id.enterButtonView));
        waitFor(() -> "findDeviceFragment".equals(destination(host)));
        answerConnection(kiwi, "KIWI 1.0");
        waitFor(() -> "registerDeviceFragment".equals(destination(host)));

        // where and when it was bought, then register
        tap(screen.findViewById(R.id.cl_buy_channel));
        View channels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(textView(channels, "官方网站"));
        tap(channels.findViewById(R.id.tvYes));
        tap(screen.findViewById(R.id.cl_register_date));
        pickFirstDayOfMonth(host);
        tap(screen.findViewById(R.id.tv_register_device));

        waitFor(() -> "globalAllDevicesFragment".equals(destination(host)));
        assertEquals(List.of("KIW0000432"), registered());
        assertTrue(written.toString(), written.contains("0a0e:0101" + hex("KIW0000432".getBytes())));   // activated with its serial number

        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getChildCount() == 3);
        tap(menu.getChildAt(2));   // device info
        waitFor(() -> "globalRegistrationDetailsFragment".equals(destination(host)));
        View details = current(host).requireView();
        waitFor(() -> details.findViewById(R.id.iv_right_one).isShown());
        tap(details.findViewById(R.id.iv_right_one));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cl_delete));
        DialogFragment alert = (DialogFragment) current(host).getChildFragmentManager().findFragmentByTag("PopUpFragment");
        tap(textView(alert.requireDialog().getWindow().getDecorView(), host.getString(R.string.popup_ok)));
        waitFor(host::isFinishing);
        assertEquals(List.of(), registered());
    }

    // ---- the device nearby (Robolectric's Bluetooth) ----

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final List<String> written = new ArrayList<>();
    private BluetoothDevice platform;

    private BluetoothDevice nearby(String mac, String name) {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        platform = adapter.getRemoteDevice(mac);
        shadowOf(platform).setName(name);
        return platform;
    }

    /** The device advertises its name to the app's scans. */
    private void advertise(BluetoothDevice device) {
        BluetoothLeScanner scanner = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        byte[] name = device.getName().getBytes();
        byte[] record = new byte[name.length + 2];
        record[0] = (byte) (name.length + 1);
        record[1] = 0x09;   // complete local name
        System.arraycopy(name, 0, record, 2, name.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0);
        for (ScanCallback c : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) c.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
    }

    /** The device answers the app's connection: its services (every characteristic with a value), then connected. */
    private void answerConnection(BluetoothDevice device, String softwareRevision) throws Exception {
        waitFor(() -> {
            advertise(device);
            return !shadowOf(device).getBluetoothGatts().isEmpty();
        });
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(UUIDUtils.INSTANCE.characteristicUuid("fff0"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int all = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        for (String id : new String[] {"fff2", "0a0a", "0a0e", "2a19", "2a28"}) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUIDUtils.INSTANCE.characteristicUuid(id), all, 0);
            // the software revision; not activated yet (0a0e); anything else reads 0x50
            c.setValue(id.equals("2a28") ? softwareRevision.getBytes() : new byte[] {(byte) (id.equals("0a0e") ? 0 : 0x50)});
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
        shadow.addDiscoverableService(service);
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) shadow.allowCharacteristicNotification(c);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) { app.onCharacteristicRead(g, c, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(c.getUuid().toString().substring(4, 8) + ":" + hex(c.getValue()));
                app.onCharacteristicWrite(g, c, status);
            }
        });
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
    }

    /** The user signs in, opens the My devices tab and taps the product in its registration list: the device host opens. */
    private NavHostActivity openRegistration(String product) throws Exception {
        Activity main = (Activity) login().get();
        main.findViewById(R.id.rb_home_device).performClick();
        View tab = main.getWindow().getDecorView();
        waitFor(() -> textView(tab, product) != null);
        itemOf(textView(tab, product)).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NavHostActivity.class.getName(), next[0].getComponent().getClassName());
        return (NavHostActivity) start(next[0]).get();
    }

    private static Fragment current(NavHostActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.navi_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String destination(NavHostActivity host) {
        Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.navi_host_fragment);
        return host.getResources().getResourceEntryName(NavHostFragment.findNavController(f).getCurrentDestination().getId());
    }

    // ---- the user's way in ----

    private ActivityController<?> login() throws Exception {
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(app);
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        CommonLibConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");
        start(new Intent(app, Activity.class));
        return start(new Intent(app, MainActivity.class));
    }

    /** In the date picker: the first day of this month, then confirm. */
    private static void pickFirstDayOfMonth(NavHostActivity host) {
        DialogFragment picker = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("date_picker");
        View window = picker.requireDialog().getWindow().getDecorView();
        List<View> grids = new ArrayList<>();
        collect(window, v -> v instanceof GridView && v.isShown(), grids);
        GridView days = (GridView) grids.get(grids.size() - 1);
        int first = 0;
        while (days.getAdapter().getItem(first) == null) first++;
        days.performItemClick(days.getChildAt(first - days.getFirstVisiblePosition()), first, days.getItemIdAtPosition(first));
        tap(window.findViewById(com.google.android.material.R.id.confirm_button));
    }

    /** The serial numbers the backend holds under the user. */
    private List<String> registered() throws Exception {
        List<String> sns = new ArrayList<>();
        for (Device d : AsianToGlobalUtils.INSTANCE.productDeviceBeanListToDeviceList(
                await(new HomeAboutBiz(app).getProductDeviceDetailListNew()).getReturnData().getProductDeviceList())) {
            sns.add(d.getSerialNumber());
        }
        return sns;
    }

    private ActivityController<?> start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller;
    }

    // ---- views ----

    /** A tap a second after the last one (the app drops taps that come quicker). */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        idle();
    }

    private static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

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

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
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
