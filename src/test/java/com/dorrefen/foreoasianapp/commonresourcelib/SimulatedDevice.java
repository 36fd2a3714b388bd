package com.dorrefen.foreoasianapp.commonresourcelib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.NewProductFunctions;
import com.dorrefen.common.model.NewProductGroup;
import com.dorrefen.common.model.Ppc;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.activitys.RadarSearchActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonProductLocalExtensionKt;
import com.dorrefen.foreoasianapp.widget.FiristLoginForCharmDialog;
import com.dorrefen.foreoasianapp.widget.radar.RadarViewGroup;
import com.google.gson.Gson;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * A device simulated on Robolectric's Bluetooth platform for the device tests, and the user's way to it that those
 * tests share (the phone sign-in, the user's registered devices, the screens started, the main looper).
 * <p>
 * The device is switched on beside the phone ({@link #on}), may advertise, and answers the app's connection with one
 * service (fff0) holding the characteristics the test gives it ({@link #with}, {@link #withNotifying}). It keeps every
 * write it receives as "id:HEX" ("id:notify" for a notification switched on), and on the characteristics that hold
 * registers ({@link #keepsRegistersOn}) it stores a register write (0A reg value) and answers a register read (0B reg)
 * with the register's value. The indexed registers (FAQ 202 colour slots 73, KIWI slots 61, BEAR EMS groups 20) take
 * their slot after the register. A test ends through {@link SimulatedDeviceTeardown#end} with {@link #platform()}.
 */
public final class SimulatedDevice {

    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final List<String> INDEXED = Arrays.asList("73", "61", "20");

    private final DorrefenApp app;
    private final String mac;
    /** Registers: register (hex, with its slot for an indexed one) to value (hex). */
    public final Map<String, String> registers = new HashMap<>();
    /** Every write the device received since the test last cleared it (the Bluetooth thread adds, the test reads). */
    public final List<String> written = new CopyOnWriteArrayList<>();
    /** The same writes, never cleared (connecting writes too). */
    public final List<String> everWritten = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> characteristics = new LinkedHashMap<>();
    private final Set<String> notifying = new HashSet<>();
    private final Set<String> registerCharacteristics = new HashSet<>();
    private final Map<String, String[]> otherServices = new LinkedHashMap<>();
    private final Map<String, byte[]> otherValues = new HashMap<>();
    private final Set<BluetoothGatt> answered = new HashSet<>();
    private String unsetRegister = "";
    private boolean readAnswerRepeatsTheRead;
    private BluetoothDevice platform;
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;

    /** The device with this MAC; switched off until {@link #on}. */
    public SimulatedDevice(Application app, String mac) {
        this.app = (DorrefenApp) app;
        this.mac = mac;
    }

    // ------------------------------------------------------------------ what the device is

    /** The device is switched on beside the phone under its Bluetooth name. */
    public SimulatedDevice on(String name) {
        platform = adapter().getRemoteDevice(mac);
        shadowOf(platform).setName(name);
        return this;
    }

    /** A readable and writable characteristic (16-bit id) with its value (null: the platform answers no read of it). */
    public SimulatedDevice with(String id, byte[] value) {
        characteristics.put(id, value);
        return this;
    }

    /** A readable, writable and notifying characteristic (with its configuration descriptor). */
    public SimulatedDevice withNotifying(String id, byte[] value) {
        notifying.add(id);
        return with(id, value);
    }

    /** Another service (full UUID) with writable characteristics (full UUIDs), e.g. a firmware transfer's. */
    public SimulatedDevice withService(String service, String... characteristics) {
        otherServices.put(service, characteristics);
        return this;
    }

    /** The device no longer has the other service (full UUID), from its next connection on. */
    public SimulatedDevice withoutService(String service) {
        otherServices.remove(service);
        return this;
    }

    /** A characteristic of another service (full UUID) holds the value, from the device's next connection on. */
    public SimulatedDevice withValue(String characteristic, byte[] value) {
        otherValues.put(characteristic, value);
        return this;
    }

    /** The characteristic keeps registers: 0A reg value writes are stored, 0B reg reads answered. */
    public SimulatedDevice keepsRegistersOn(String id) {
        registerCharacteristics.add(id);
        return this;
    }

    /** What a read of a register never written answers (empty unless given). */
    public SimulatedDevice unsetRegistersRead(String hex) {
        unsetRegister = hex;
        return this;
    }

    /** The device answers a register read with the read before the value (0B reg value). */
    public SimulatedDevice answersReadsWithTheRead() {
        readAnswerRepeatsTheRead = true;
        return this;
    }

    public BluetoothDevice platform() {
        return platform;
    }

    public BluetoothGatt gatt() {
        return gatt;
    }

    /** The device's characteristic (16-bit id), once connected. */
    public BluetoothGattCharacteristic characteristic(String id) {
        return gatt.getService(uuid("fff0")).getCharacteristic(uuid(id));
    }

    // ------------------------------------------------------------------ what the device does

    /** The device advertises its name, its MAC and its activation (after FF) to every scan from now on. */
    public void advertise() {
        advertise(true);
    }

    /** The same for a device activated or not yet (a new device, which the app activates). */
    public void advertise(boolean activated) {
        byte[] name = platform.getName().getBytes();
        byte[] data = bytes(mac.replace(":", "") + (activated ? "FF01" : "FF00"));
        byte[] record = new byte[3 + 2 + name.length + 4 + data.length];
        int i = 0;
        record[i++] = 2; record[i++] = 0x01; record[i++] = 0x06;                       // flags
        record[i++] = (byte) (name.length + 1); record[i++] = 0x09;                     // complete local name
        for (byte b : name) record[i++] = b;
        record[i++] = (byte) (data.length + 3); record[i++] = (byte) 0xFF; record[i++] = 0x00; record[i++] = 0x00;  // manufacturer data
        for (byte b : data) record[i++] = b;
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(
                new ScanResult(platform, ScanRecord.parseFromBytes(record), -50, SystemClock.elapsedRealtimeNanos()));
    }

    /** The device advertises only its name, to the scans running now. */
    public void advertiseNameToRunningScans() {
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        byte[] name = platform.getName().getBytes();
        byte[] record = new byte[name.length + 2];
        record[0] = (byte) (name.length + 1);
        record[1] = 0x09;   // complete local name
        System.arraycopy(name, 0, record, 2, name.length);
        ScanResult result = new ScanResult(platform, ScanRecord.parseFromBytes(record), -50, 0);
        for (ScanCallback c : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) c.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
    }

    /** The app has started a connection to the device. */
    public boolean isConnecting() {
        return !shadowOf(platform).getBluetoothGatts().isEmpty();
    }

    /**
     * The app connects the device as the connect use case does (its DevicesRepository's device object), the device
     * answers, and the app reports it ready. Returns the app's Device; the writes of the connection are cleared.
     */
    public Device connect() throws InterruptedException {
        String name = platform.getName();
        Device device = new Device();
        device.setName(name);
        device.setMac(mac);
        app.commonLibConfig.getCommonDeviceRepository().registerDeviceDescriptionAndType(name, name);
        CommonDevice appDevice = app.commonLibConfig.getDevicesRepository().getBleDevice(device);
        appDevice.connect();
        answerConnection();
        waitFor(() -> appDevice.getConnectionState() == ConnectionState.DeviceReady.INSTANCE);
        written.clear();
        return device;
    }

    /**
     * The device answers the app's connection (once the app starts one; after a restart, the app's next one): its
     * service, then connected.
     */
    public void answerConnection() throws InterruptedException {
        // the app's connection thread may have made the gatt and not yet handed it its callback
        waitFor(() -> unanswered() != null);
        gatt = unanswered();
        answered.add(gatt);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        for (Map.Entry<String, byte[]> e : characteristics.entrySet()) {
            boolean notifies = notifying.contains(e.getKey());
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(e.getKey()),
                    notifies ? rw | BluetoothGattCharacteristic.PROPERTY_NOTIFY : rw, 0);
            if (e.getValue() != null) c.setValue(e.getValue());
            if (notifies) c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
        shadow.addDiscoverableService(service);
        for (Map.Entry<String, String[]> e : otherServices.entrySet()) {
            BluetoothGattService other = new BluetoothGattService(UUID.fromString(e.getKey()), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (String id : e.getValue()) {
                BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(id), rw, 0);
                if (otherValues.containsKey(id)) c.setValue(otherValues.get(id));
                other.addCharacteristic(c);
            }
            shadow.addDiscoverableService(other);
        }
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            if (notifying.contains(shortId(c.getUuid()))) shadow.allowCharacteristicNotification(c);
        }
        appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Answering());
        shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
    }

    /** The app's first connection to the device, made and handed its callback, that the device has not answered, or null. */
    private BluetoothGatt unanswered() {
        List<BluetoothGatt> gatts = shadowOf(platform).getBluetoothGatts();
        for (int i = 0; i < gatts.size(); i++) {
            BluetoothGatt g = gatts.get(i);
            if (!answered.contains(g) && shadowOf(g).getGattCallback() != null) return g;
        }
        return null;
    }

    /**
     * The device restarts (into its upgrade mode, or out of it): the connection drops, and the device answers the app's
     * next one ({@link #answerConnection}) with the services it has then.
     */
    public void restart() {
        appCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    /** The device notifies a value of one of its characteristics. */
    @SuppressWarnings("deprecation")
    public void notify(String id, byte[] value) {
        BluetoothGattCharacteristic c = characteristic(id);
        c.setValue(value);
        appCallback.onCharacteristicChanged(gatt, c);
        idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    public List<String> writesTo(String id) {
        return startingWith(written, id);
    }

    public List<String> everWrittenTo(String id) {
        return startingWith(everWritten, id);
    }

    private static List<String> startingWith(List<String> writes, String id) {
        List<String> list = new ArrayList<>();
        for (String w : writes) if (w.startsWith(id + ":")) list.add(w);
        return list;
    }

    /** Passes everything on to the app's callback; keeps the writes and answers register reads first. */
    private class Answering extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            appCallback.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            appCallback.onServicesDiscovered(g, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            String id = shortId(c.getUuid());
            byte[] value = c.getValue();
            written.add(id + ":" + hex(value));
            everWritten.add(id + ":" + hex(value));
            if (registerCharacteristics.contains(id) && value.length >= 2) {
                int key = Math.min(INDEXED.contains(hex(new byte[]{value[1]})) ? 3 : 2, value.length);
                String register = hex(Arrays.copyOfRange(value, 1, key));
                if (value[0] == 0x0A) {
                    registers.put(register, hex(Arrays.copyOfRange(value, key, value.length)));
                } else if (value[0] == 0x0B && value.length == key) {
                    String answer = registers.getOrDefault(register, unsetRegister);
                    c.setValue(bytes(readAnswerRepeatsTheRead ? hex(value) + answer : answer));
                }
            }
            appCallback.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            appCallback.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            written.add(shortId(d.getCharacteristic().getUuid()) + ":notify");
            everWritten.add(shortId(d.getCharacteristic().getUuid()) + ":notify");
            appCallback.onDescriptorWrite(g, d, status);
        }
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    // ------------------------------------------------------------------ the user's way in

    /**
     * The user signs in by phone with the SMS code the backend sent, and the main screen opens (after another resumed
     * screen: MainActivity.onStart reads it) and the user gets past its welcome. The launcher's own way in is StartPathTest's: its consent dialog is bound
     * to the first launcher of the JVM.
     */
    public static ActivityController<?> signIn(Application app, BackendServer backend, String mobile,
                                               List<ActivityController<?>> screens) throws Exception {
        AppEventBus.keepOnly(app);
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(app);
        await(login.getVerificationCode(mobile, "+86", "1", ""));
        assertEquals("00", await(login.verificationCodeLogin(mobile, backend.smsCode(mobile), "+86")).getCode());
        oneAppSyncs();
        CommonLibConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");   // as the launcher names it: the catalogue syncs
        start(new Intent(app, Activity.class), screens);
        ActivityController<?> main = start(new Intent(app, MainActivity.class), screens);
        welcome((Activity) main.get());
        // the home tab's first load has checked its offers, before the devices a test registers (whose coupon the home
        // tab offers when it loads again)
        waitFor(() -> backend.asked("mallCoupon/existSendCoupon"));
        return main;
    }

    /**
     * Each app observes the static group version from its start (CommonLibConfig.setObserver), and Robolectric starts an
     * app for each test of a JVM while it keeps the statics: the earlier tests' apps would sync the catalogue too, and
     * those whose requests fail post the bundled categories (which list no device) over this app's. A phone runs one
     * app: only the newest app's observer, this test's, stays.
     */
    private static void oneAppSyncs() throws ReflectiveOperationException {
        LiveData<String> version = CommonLibConfig.Companion.getGroupVersion();
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        List<Observer<? super String>> observers = new ArrayList<>();
        for (Map.Entry<Observer<? super String>, ?> entry : (SafeIterableMap<Observer<? super String>, ?>) field.get(version)) {
            observers.add(entry.getKey());
        }
        for (Observer<? super String> stale : observers.subList(0, Math.max(0, observers.size() - 1))) {
            version.removeObserver(stale);
        }
    }

    /**
     * The user signs in (signIn) with a device registered earlier (registerOnBackend) that the app then knows: the main
     * screen comes back and My devices lists it (the radar connects only the user's devices).
     */
    public static ActivityController<?> signInWith(Application app, BackendServer backend, String mobile, String sn, String mac,
                                                   List<ActivityController<?>> screens) throws Exception {
        ActivityController<?> main = signIn(app, backend, mobile, screens);
        registerOnBackend(app, sn, mac);
        main.pause().resume();
        idle();
        tap(((Activity) main.get()).findViewById(R.id.rb_home_device));   // My devices lists the user's devices
        waitFor(() -> UserManager.getInstance().isUserRegisterProduct(mac));
        return main;
    }

    /** The radar opened from the home page (its callers name it by MainActivity); the screens started before it are passed. */
    public static Activity openRadar(Application app, List<ActivityController<?>> screens) throws Exception {
        Activity radar = (Activity) start(new Intent(app, RadarSearchActivity.class)
                .putExtra(RadarSearchActivity.FROM, "MainActivity"), screens).get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return radar;
    }

    /** The user taps the device (its MAC) once the radar shows it. */
    public static void tapOnRadar(Activity radar, String mac) throws InterruptedException {
        RadarViewGroup group = radar.findViewById(R.id.radar);
        View[] found = new View[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (found[0] = group.findViewWithTag(mac)) != null && found[0].hasOnClickListeners();
        });
        tap(found[0]);
    }

    /**
     * What the main screen shows a new user first, as the user gets past it: the guide over the tabs (Done), then the
     * day's charm points (the dialog closed).
     */
    public static void welcome(Activity main) throws InterruptedException {
        View[] done = new View[1];
        waitFor(() -> (done[0] = main.findViewById(R.id.rb_done)) != null && canTap(done[0]));   // a loading may still cover it
        tap(done[0]);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FiristLoginForCharmDialog && ShadowDialog.getLatestDialog().isShowing()
                && canTap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_delete)));
        Dialog charm = ShadowDialog.getLatestDialog();
        tap(charm.findViewById(R.id.iv_delete));
        waitFor(() -> !charm.isShowing() && main.findViewById(R.id.rb_done) == null);
    }

    /**
     * The language the launcher sets (SplashActivity.initAppResourceModule): the app takes the backend's UI strings of it,
     * until the text of the key is in (SimulatedDeviceTeardown leaves the next test's app without it).
     */
    public static void launcherLanguage(String key) throws InterruptedException {
        com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig.Companion.getDefaultLangCode().setValue("zh");
        waitFor(() -> !key.equals(com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils.Companion
                .getLanguageInterface().getText(key)));
    }

    /**
     * The user comes back to the app (its tabs reload what they show) until the condition holds: the load the sign-in
     * started may answer after the reload, with what the backend held before.
     */
    public static void comeBackUntil(ActivityController<?> main, BooleanSupplier shown) throws InterruptedException {
        long[] next = {0};
        waitFor(() -> {
            if (shown.getAsBoolean()) return true;
            if (System.currentTimeMillis() > next[0]) {
                main.pause().resume();
                next[0] = System.currentTimeMillis() + 10_000;
            }
            return false;
        });
    }

    /** Waits until the sign-in's catalogue sync stored the product's functions: a device page lists them once, when it opens. */
    public static void awaitCatalogue(Application app, String osProductId) throws InterruptedException {
        waitFor(() -> !CommonProductLocalExtensionKt.readProductFunctionsListFromLocal(app, osProductId).isEmpty());
    }

    /** A device the user registered earlier (on another phone, on firmware 1.0.8): the backend holds it under the user. */
    public static void registerOnBackend(Application app, String sn, String mac) throws Exception {
        HomeAboutBiz biz = new HomeAboutBiz(app);
        UserDeviceRegisterBean bean = new UserDeviceRegisterBean("JD", mac, "", null, "2", sn, List.of(), null, "1.0.8");
        assertEquals("00", await(biz.userDeviceRegisterLatest(UserManager.getInstance().getToken(), bean)).getCode());
    }

    /** Starts the activity the intent names, as the system would, and keeps it among the test's screens. */
    public static ActivityController<?> start(Intent intent, List<ActivityController<?>> screens) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        idle();
        return controller;
    }

    /** Starts the device host on a screen as the app does (NavHostActivity.start) and follows its intent. */
    public static NavHostActivity openInDeviceHost(Application app, int navId, Bundle args,
                                                   List<ActivityController<?>> screens) throws Exception {
        NavHostActivity.Companion.start(app, navId, 0, args, com.dorrefen.foreoasianapp.commonresourcelib.R.color.white);
        NavHostActivity host = (NavHostActivity) start(shadowOf(app).getNextStartedActivity(), screens).get();
        if (host.isFinishing()) throw new AssertionError("the device host closed at once");
        return host;
    }

    /**
     * The product catalogue as the app stores it after its sync: one product whose type offers one function (its name
     * key) opening the page with its data.
     */
    public static void catalogue(Application app, String productId, String functionNameKey, String page, String data) {
        Gson gson = new Gson();
        CommonProductLocalExtensionKt.writeProductPropertyLocal(app, Arrays.asList(gson.fromJson(
                "{\"productId\":\"" + productId + "\",\"productTypeId\":\"t-" + productId + "\"}", Ppc.class)));
        CommonProductLocalExtensionKt.writeProductGroupListLocal(app, Arrays.asList(gson.fromJson(
                "{\"id\":\"g\",\"productTypeList\":[{\"id\":\"t-" + productId + "\",\"productFunctions\":[{\"productFunctionId\":\"f-"
                        + productId + "\"}]}]}", NewProductGroup.class)));
        NewProductFunctions function = gson.fromJson("{\"id\":\"f-" + productId + "\",\"functionNameKey\":\"" + functionNameKey + "\","
                + "\"targetPageIndexAndroid\":\"" + page + "\",\"targetPageResources\":[{\"key\":\"data\"}]}", NewProductFunctions.class);
        function.getTargetPageResources().get(0).setValue(data);
        CommonProductLocalExtensionKt.writeProductFunctionsListLocal(app, Arrays.asList(function));
    }

    // ------------------------------------------------------------------ views

    private static long lastTap;

    /**
     * The user's tap, the one way the tests tap: a second of the app's time and over half a second of the wall clock
     * after the last one (the app drops taps that come quicker, some by the wall clock, PreventFastClickUtil, which the
     * looper's time does not move). The window is laid out and the views holding the view scroll to it, as the user
     * would; the test fails unless it then shows on the screen with a size and a word or a picture (showsWordOrPicture),
     * and some point of it has nothing over it: no
     * window above its own (a dialog or another screen takes every touch, a popup those on it), no view drawn over it
     * that takes a touch or paints a background. The touch goes where the platform sends it: to the view, or to the
     * holder that takes it (a list's row is its list's item click); a disabled view takes it and does nothing. The user
     * waits up to 10 s for the view to be there (a loading over it to go).
     */
    public static void tap(View v) {
        tapAsShown(() -> v);
    }

    /** The tap on the view as the screen shows it when the user taps: the page may have rebuilt its list or group since. */
    public static void tapAsShown(Supplier<View> v) {
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View taker = null;
        for (long end = System.currentTimeMillis() + 10_000; taker == null; ) {   // the user waits a loading out
            try {
                taker = touchTaker(v.get());
            } catch (AssertionError notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        ViewParent holder = taker.getParent();
        if (!taker.isEnabled()) {
            System.err.println("tap: " + name(taker) + " is disabled: nothing happens");
        } else if (holder instanceof AdapterView && !taker.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) holder;
            int position = list.getPositionForView(taker);
            list.performItemClick(taker, position, list.getItemIdAtPosition(position));
        } else {
            taker.performClick();
        }
        lastTap = System.currentTimeMillis();
        idle();
    }

    /** Whether the user can tap the view now (tap would not fail): it shows with a size and nothing is over it. */
    public static boolean canTap(View v) {
        try {
            touchTaker(v);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * A tap after the user looked at the screen: a second of the app's time and over half a second of the wall clock
     * after the last (some screens drop a tap that comes within half a second of the last by the wall clock).
     */
    public static void userTap(View v) throws InterruptedException {
        userTapAsShown(() -> v);
    }

    public static void userTapAsShown(Supplier<View> v) throws InterruptedException {
        Thread.sleep(600);
        tapAsShown(v);
    }

    /**
     * The user presses the slider at that part of its length and lifts: its thumb goes there. The touch goes through
     * the window, as the screen sends it, once the slider shows on the screen.
     */
    public static void press(SeekBar slider, float part) {
        pressAt(slider, slider.getPaddingLeft() + part * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight() - 1));
    }

    /**
     * The user presses a view at x of its width, halfway down, and lifts (a slider, or a drawn bar or wheel of the
     * app's own that takes touches, no click), through the window as the screen sends it, once it shows on the screen.
     */
    public static void pressAt(View view, float x) {
        if (!shownAfterScrolling(view)) throw new AssertionError("press: " + name(view) + " is not on the screen");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, action == MotionEvent.ACTION_DOWN ? t : t + 100, action, at[0] + x, y, 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** Whether the view shows on the screen with a size once the views holding it scroll to it, as the user would. */
    public static boolean shownAfterScrolling(View v) {
        return shown(v) != null;
    }

    /**
     * The window's frames drawn and the views holding the view scrolled to it: the part of the window where it then
     * shows with a size, or null.
     */
    private static Rect shown(View v) {
        drawn(v.getRootView());
        scrollTo(v);
        Rect seen = new Rect();
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(seen) && !seen.isEmpty() ? seen : null;
    }

    /**
     * The window's frames drawn, as the screen draws them (Robolectric draws none): the scrolls the views animate
     * (a pager turning to its page) go on to where they end.
     */
    private static void drawn(View root) {
        for (int frame = 0; frame < 3; frame++) {
            List<View> views = new ArrayList<>();
            collect(root, view -> true, views);
            for (View view : views) view.computeScroll();
            idle();
        }
    }

    /** Scrolls each scroll view and list holding the view (innermost first) until the whole view, or its start, shows. */
    private static void scrollTo(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View holder = (View) p;
            boolean list = holder instanceof RecyclerView || holder instanceof AbsListView;
            boolean across = holder instanceof HorizontalScrollView || holder instanceof RecyclerView;
            boolean down = holder instanceof NestedScrollView || holder instanceof ScrollView || list;
            if (!across && !down) continue;
            Rect at = new Rect(0, 0, v.getWidth(), v.getHeight());
            ((ViewGroup) holder).offsetDescendantRectToMyCoords(v, at);
            int dx = across ? by(at.left - holder.getPaddingLeft() - (list ? 0 : holder.getScrollX()), at.width(),
                    holder.getWidth() - holder.getPaddingLeft() - holder.getPaddingRight()) : 0;
            int dy = down ? by(at.top - holder.getPaddingTop() - (list ? 0 : holder.getScrollY()), at.height(),
                    holder.getHeight() - holder.getPaddingTop() - holder.getPaddingBottom()) : 0;
            if (holder instanceof AbsListView) ((AbsListView) holder).scrollListBy(dy);
            else if (dx != 0 || dy != 0) holder.scrollBy(dx, dy);
            idle();
        }
    }

    /** How far a holder scrolls to show a part that starts at start of its shown length: all of it, or its start. */
    private static int by(int start, int length, int shown) {
        return start < 0 || length > shown ? start : Math.max(0, start + length - shown);
    }

    /**
     * The view that takes the user's touch on the view, once shown: the view itself, or the holder that takes touches
     * for it (it takes none itself). Fails the test when the view can't be touched, and says why.
     */
    private static View touchTaker(View v) {
        if (!v.isAttachedToWindow()) throw new AssertionError("tap: " + name(v) + " is on no screen");
        Rect seen = shown(v);
        if (seen == null) {
            Rect at = new Rect();
            v.getGlobalVisibleRect(at);
            View cut = v;
            for (ViewParent p = v.getParent(); p instanceof View && !((View) p).getGlobalVisibleRect(new Rect()); p = p.getParent()) cut = (View) p;
            throw new AssertionError("tap: " + name(v) + " does not show on the screen with a size (shown " + v.isShown()
                    + ", " + v.getWidth() + "x" + v.getHeight() + ", at " + at.toShortString() + "; outside the screen or cut off by "
                    + (cut.getParent() instanceof View ? name((View) cut.getParent()) + " " + ((View) cut.getParent()).getWidth() + "x"
                    + ((View) cut.getParent()).getHeight() : "nothing") + ")");
        }
        if (!showsWordOrPicture(v)) throw new AssertionError("tap: " + name(v) + " shows neither a word nor a picture");
        View root = v.getRootView();
        String why = windowOver(root);
        if (why != null) throw new AssertionError("tap: " + name(v) + " is under " + why);
        for (int i = 1; i <= 5; i++) {
            for (int j = 1; j <= 5; j++) {
                int x = seen.left + seen.width() * (2 * j - 1) / 10, y = seen.top + seen.height() * (2 * i - 1) / 10;
                List<View> path = new ArrayList<>();
                View over = over(root, v, x, y, path);
                if (over != null) {
                    why = "under " + name(over);
                    continue;
                }
                View taker = null;
                for (int k = path.size() - 1; k >= 0 && taker == null; k--) {
                    View p = path.get(k);
                    if (takesTouches(p)) taker = p;
                    else if (k > 0 && path.get(k - 1) instanceof AdapterView) taker = p;
                }
                if (taker == null) {
                    why = "nothing there takes a touch (" + path.stream().map(SimulatedDevice::name)
                            .collect(java.util.stream.Collectors.joining(" > ")) + ")";
                } else if (taker != v && isAncestor(v, taker)) {
                    why = "its part " + name(taker) + " takes the touch";
                } else {
                    return taker;
                }
            }
        }
        throw new AssertionError("tap: " + name(v) + " can't be touched: " + why);
    }

    /**
     * Whether the view, with the children shown within it, shows the user a word (a text or a hint) or a picture: a
     * background, image, button, progress or text drawable that paints, or a drawing of the project's own (a view class
     * outside the platform and its libraries that draws itself). Robolectric lays text out at about a pixel a character,
     * so a word's width says nothing: the text itself counts.
     */
    private static boolean showsWordOrPicture(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0 || v.getWidth() == 0 || v.getHeight() == 0) return false;
        if (paints(v.getBackground()) || drawsItself(v.getClass())) return true;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence word = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (word != null && word.toString().trim().length() > 0 && Color.alpha(t.getCurrentTextColor()) > 0) return true;
            for (Drawable d : t.getCompoundDrawables()) if (paints(d)) return true;
            if (v instanceof CompoundButton && paints(((CompoundButton) v).getButtonDrawable())) return true;
        }
        if (v instanceof ImageView && paints(((ImageView) v).getDrawable())) return true;
        if (v instanceof ProgressBar && (paints(((ProgressBar) v).getProgressDrawable()) || paints(((ProgressBar) v).getIndeterminateDrawable()))) return true;
        if (v instanceof SwitchCompat && paints(((SwitchCompat) v).getThumbDrawable())) return true;
        if (v instanceof SurfaceView || v instanceof TextureView || v instanceof android.webkit.WebView) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getRight() > group.getScrollX() && child.getBottom() > group.getScrollY() && child.getLeft() < group.getScrollX() + group.getWidth()
                        && child.getTop() < group.getScrollY() + group.getHeight() && showsWordOrPicture(child)) return true;
            }
        }
        return false;
    }

    /** Whether the drawable paints something: not a transparent colour, nor a touch's ripple with nothing under it. */
    private static boolean paints(Drawable d) {
        if (d == null) return false;   // (Robolectric gives a vector drawable the alpha 0, and a dialog's images stay invisible)
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getAlpha() > 0;
        if (d.getCurrent() != d) return paints(d.getCurrent());   // a state's drawable, or the one a wrapper holds
        if (d instanceof DrawableWrapper) return paints(((DrawableWrapper) d).getDrawable());
        if (d instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) d;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                if (!(d instanceof RippleDrawable && layers.getId(i) == android.R.id.mask) && paints(layers.getDrawable(i))) return true;
            }
            return false;
        }
        return true;
    }

    /** Whether a class of the view below the platform's and its libraries' own draws the view itself. */
    private static boolean drawsItself(Class<?> c) {
        for (; c != null && !c.getName().matches("(android|androidx|com\\.google\\.android)\\..*"); c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if ((m.getName().equals("onDraw") || m.getName().equals("dispatchDraw")) && m.getParameterCount() == 1) return true;
            }
        }
        return false;
    }

    /**
     * A window above the view's own that takes its touches (another screen or a dialog, not closed), or null. The
     * windows stand as the screens that own them were opened, each screen's dialogs and popups above it.
     */
    private static String windowOver(View root) {
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Map<View, Integer> added = new HashMap<>();
        Map<View, Activity> owners = new HashMap<>();
        Map<Activity, Integer> opened = new HashMap<>();
        for (int i = 0; i < windows.size(); i++) {
            View w = windows.get(i);
            added.put(w, i);
            Activity owner = activityOf(w);
            owners.put(w, owner);
            if (owner != null && (isScreen(w) || !opened.containsKey(owner))) opened.put(owner, i);
        }
        windows.sort(java.util.Comparator.<View>comparingInt(w -> owners.get(w) == null ? added.get(w) : opened.get(owners.get(w)))
                .thenComparingInt(w -> isScreen(w) ? 0 : 1).thenComparingInt(added::get));
        int own = windows.indexOf(root);
        for (View w : windows.subList(own + 1, windows.size())) {
            if (w.getVisibility() != View.VISIBLE || !w.isAttachedToWindow() || w.getWidth() == 0) continue;
            Activity owner = owners.get(w);
            if (owner != null && (owner.isFinishing() || owner.isDestroyed() || owner instanceof ComponentActivity
                    && !((ComponentActivity) owner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))) continue;
            int flags = w.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) w.getLayoutParams()).flags : 0;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0) continue;   // a popup: only over itself
            android.view.Window window = windowOf(w);
            return (isScreen(w) ? "the screen " : "a window of ") + (owner == null ? "?" : owner.getClass().getSimpleName()) + ": "
                    + (window == null ? name(w) : window.getCallback().getClass().getName());
        }
        return null;
    }

    private static boolean isScreen(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    /** The window (an activity's or a dialog's) that a window's root view shows, or null (a popup's). */
    private static android.view.Window windowOf(View windowRoot) {
        try {
            java.lang.reflect.Field f = windowRoot.getClass().getDeclaredField("mWindow");
            f.setAccessible(true);
            return (android.view.Window) f.get(windowRoot);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** The activity a window belongs to (an activity's, its dialog's or its popup's), or null. */
    private static Activity activityOf(View windowRoot) {
        android.view.Window window = windowOf(windowRoot);
        Context c = window == null ? windowRoot.getContext() : window.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * Follows a touch at (x, y) of the window from its root down to the target, as the platform dispatches it (the
     * children on top first); gives the first view of another branch that takes the touch or paints over the target
     * there, or null when the touch reaches the target. The path holds the views the touch goes through, down to the
     * innermost view under it (which may lie within the target).
     */
    private static View over(View view, View target, float x, float y, List<View> path) {
        path.add(view);
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (View child : onTopFirst(group)) {
            float[] at = pointIn(group, child, x, y);
            if (at == null) continue;
            if (child == target || isAncestor(child, target) || isAncestor(target, child)) return over(child, target, at[0], at[1], path);
            View blocking = blocking(child, at[0], at[1]);
            if (blocking != null) return blocking;
        }
        return path.contains(target) || isAncestor(target, view) ? null : view;
    }

    /**
     * The group's children as touches reach them: the one drawn on top first (by their Z, else by the group's own
     * drawing order where it sets one, as a pager with a page transformer does, else by their index).
     */
    private static List<View> onTopFirst(ViewGroup group) {
        List<View> sorted = group.buildTouchDispatchChildList();   // the group's own list, rebuilt on each call
        List<View> order = new ArrayList<>();
        if (sorted != null) {
            order.addAll(sorted);
        } else {
            boolean custom;
            try {
                java.lang.reflect.Method enabled = ViewGroup.class.getDeclaredMethod("isChildrenDrawingOrderEnabled");
                enabled.setAccessible(true);
                custom = (Boolean) enabled.invoke(group);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            for (int i = 0; i < group.getChildCount(); i++) order.add(group.getChildAt(custom ? group.getChildDrawingOrder(i) : i));
        }
        java.util.Collections.reverse(order);
        return order;
    }

    /** The point (x, y) of the group in the child's own coordinates, or null when the child is hidden or not under it. */
    private static float[] pointIn(ViewGroup group, View child, float x, float y) {
        float cx = x + group.getScrollX() - child.getX(), cy = y + group.getScrollY() - child.getY();
        return child.getVisibility() != View.VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()
                ? null : new float[]{cx, cy};
    }

    /** The view at (x, y) of this one (it or one within it) that takes a touch or paints there, or null. */
    private static View blocking(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (View child : onTopFirst(group)) {
                float[] at = pointIn(group, child, x, y);
                View inner = at == null ? null : blocking(child, at[0], at[1]);
                if (inner != null) return inner;
            }
        }
        Drawable background = view.getBackground();
        boolean paints = background != null && background.isVisible()
                && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        return takesTouches(view) || paints && view.getAlpha() > 0 ? view : null;
    }

    /** Whether the view takes a touch itself: it is clickable, or a touch listener or a list holds it. */
    private static boolean takesTouches(View view) {
        if (view.isClickable() || view.isLongClickable() || view instanceof AdapterView) return true;
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) return false;
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return touch.get(listeners) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean isAncestor(View ancestor, View v) {
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) if (p == ancestor) return true;
        return false;
    }

    private static String name(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = " " + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // an id of its own
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text;
    }

    /** The popup (PopUpFragment: an error, "connection lost") over the device host's screen, or null. */
    public static Fragment popUp(FragmentActivity host) {
        idle();
        return current(host).getChildFragmentManager().findFragmentByTag("PopUpFragment");
    }

    /** The screen the device host shows: its nav host's current fragment. */
    public static Fragment current(FragmentActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.navi_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** The list row holding the view: what the user taps. */
    public static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first shown text view containing the text, or null. */
    public static TextView textView(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text), found);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** Where the user sees the whole view (shown, with a size, not cut off by the screen or its parents), or null. */
    public static Rect onScreen(View v) {
        Rect r = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight() ? r : null;
    }

    public static void collect(View v, Predicate<View> p, List<View> out) {
        if (p.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), p, out);
        }
    }

    /** Whether a page's full-screen loading (view_group_full_screen_loading) shows in the view. */
    public static boolean loadingShows(View root) {
        List<View> loading = new ArrayList<>();
        collect(root, v -> v.getId() == R.id.view_group_full_screen_loading && v.isShown(), loading);
        return !loading.isEmpty();
    }

    // ------------------------------------------------------------------ values and the loop

    public static UUID uuid(String id) {
        return UUIDUtils.INSTANCE.characteristicUuid(id);
    }

    private static String shortId(UUID uuid) {
        return uuid.toString().substring(4, 8);
    }

    public static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    /** From now on records what any thread throws uncaught: on a phone, each would end the app. */
    public static List<Throwable> recordUncaught() {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            thrown.add(e);
            e.printStackTrace();
        });
        return thrown;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (FastBle's callbacks) until the condition holds: the app's work runs on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;   // a busy build machine runs the app several times slower
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(5);
        }
        idle();
    }

    /** The first answer of a backend call (an error fails the test). */
    public static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
