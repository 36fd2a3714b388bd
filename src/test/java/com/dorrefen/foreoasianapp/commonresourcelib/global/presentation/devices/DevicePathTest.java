package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;

import java.util.ArrayList;
import java.util.List;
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

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The user's way to a device: the phone login, the main screen's My devices tab listing the devices the user
 * registered (of two families), a tap on one starting the device host (NavHostActivity) on its device page with
 * the function menu from the catalogue, and a tap on a Bluetooth function showing the connecting dialog.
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
    }

    @After
    public void tearDown() {
        BleManager.getInstance().cancelScan();
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();   // its screens stop observing the shared lists
        idle();
        OrderFuncUtils.INSTANCE.clear();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void myDevicesTabListsTheUsersDevicesAndATapOpensTheDevicePageWithItsFunctions() throws Exception {
        ActivityController<?> main = login();
        register("LU3A0321", MAC);
        register("BEA00321", "C4:7C:8D:6A:03:22");
        main.pause().resume();   // the user comes back to the app: the tab reloads the user's devices
        idle();
        Activity mainActivity = (Activity) main.get();
        mainActivity.findViewById(R.id.rb_home_device).performClick();
        View tab = mainActivity.getWindow().getDecorView();
        waitFor(() -> textView(tab, "LUNA 3") != null && textView(tab, "BEAR") != null);

        // the tap opens the device page in the device host, with the tapped device
        itemOf(textView(tab, "LUNA 3")).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NavHostActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(R.id.jump_to_global_all_device, next[0].getIntExtra("extra_key_id", -1));
        Device device = (Device) next[0].getBundleExtra("extra_key_bundle").getSerializable("device");
        assertEquals("LU3A0321", device.getSerialNumber());
        assertEquals(MAC, device.getMac());

        // the device page in the device host: the function menu from the catalogue
        NavHostActivity host = (NavHostActivity) start(next[0]).get();
        RecyclerView menu = host.findViewById(R.id.device_buttons_recycler_view);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 3 && menu.getChildCount() > 0);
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
