package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.ConnectPage;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonProductLocalExtensionKt;
import com.dorrefen.foreoasianapp.di.AppInjector;
import com.dorrefen.kotlin.utils.AsianToGlobalUtils;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
 * The firmware upgrade offered on the device's registration details (the device page's "device info"), opened in the
 * device host with the bundle the device page builds: a LUNA 3 on 1.0.8, connected, for which the backend's target
 * versions (otaFirmwareVersionUpgrade/getTargetVersionByAppNew) name a newer firmware, shows its version with the
 * upgrade mark, and a tap on the firmware row offers the upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaOfferTest {

    private static final String MOBILE = "13800138331";
    private static final String MAC = "C4:7C:8D:6A:03:31";

    private BackendServer backend;
    private DorrefenApp app;
    private BluetoothDevice platform;
    private ActivityController<NavHostActivity> host;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = (DorrefenApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        if (host != null) host.pause().stop().destroy();
        BleManager.getInstance().cancelScan();
        // the app's last Bluetooth operation frees the shared queue only after its delay: a later free would land in the
        // next test's queue
        java.lang.reflect.Field running = OrderFuncUtils.class.getDeclaredField("running");
        running.setAccessible(true);
        waitFor(() -> {
            try {
                return !running.getBoolean(OrderFuncUtils.INSTANCE) && OrderFuncUtils.INSTANCE.getSize() == 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        if (platform != null) {
            shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            idle();
        }
        OrderFuncUtils.INSTANCE.clear();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aLuna3OnAnOlderFirmwareIsOfferedTheBackendsTargetVersion() throws Exception {
        Device device = signedInWithLuna3();
        connect(device);

        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("function_name_key", "function.page_device_info");   // the device page passes its menu item's key
        NavHostActivity.Companion.start(app, R.id.globalRegistrationDetailsFragment, 0, args, R.color.white);
        Intent intent = shadowOf(app).getNextStartedActivity();
        host = Robolectric.buildActivity(NavHostActivity.class, intent).setup();
        View page = host.get().getWindow().getDecorView();

        // the firmware row: the device's version with the upgrade mark
        waitFor(() -> page.findViewById(R.id.iv_firmware_ota).getVisibility() == View.VISIBLE);
        assertEquals("1.0.8", ((TextView) page.findViewById(R.id.tv_firmware_version)).getText().toString());

        // a tap on the row offers the upgrade
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.cl_firmware_version).performClick();
        Fragment details = host.get().getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        waitFor(() -> details.getChildFragmentManager().findFragmentByTag("DeviceOtaFragment") != null);
        DialogFragment offer = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("DeviceOtaFragment");
        waitFor(() -> offer.getDialog() != null && offer.getDialog().isShowing());
        // with the release notes of the backend's target version (1.1.2)
        assertEquals("新增深层清洁模式", ((TextView) offer.getDialog().findViewById(R.id.tv_desc)).getText().toString());
    }

    /** Signed in by phone with a LUNA 3 registered on 1.0.8; the app has synced the backend's target versions. */
    private Device signedInWithLuna3() throws Exception {
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(app);
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        CommonLibConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");   // as the launcher names it
        HomeAboutBiz biz = new HomeAboutBiz(app);
        UserDeviceRegisterBean bean = new UserDeviceRegisterBean("JD", MAC, "", null, "2", "LU3A0331", List.of(), null, "1.0.8");
        assertEquals("00", await(biz.userDeviceRegisterLatest(UserManager.getInstance().getToken(), bean)).getCode());
        waitFor(() -> CommonProductLocalExtensionKt.readFirmwareTargetVersionFromLocal(app) != null);
        return AsianToGlobalUtils.INSTANCE.productDeviceBeanListToDeviceList(
                await(biz.getProductDeviceDetailListNew()).getReturnData().getProductDeviceList()).get(0);
    }

    /**
     * The simulated LUNA 3 (software revision 1.0.8, battery 80 %), connected as the device page connects it: the link,
     * then the connection's firmware check.
     */
    private void connect(Device device) throws Exception {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        platform = adapter.getRemoteDevice(MAC);
        shadowOf(platform).setName(device.getName());
        app.commonLibConfig.getCommonDeviceRepository().registerDeviceDescriptionAndType(device.getName(), device.getName());
        CommonDevice appDevice = app.commonLibConfig.getDevicesRepository().getBleDevice(device);
        appDevice.connect();
        waitFor(() -> !shadowOf(platform).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(platform).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUIDUtils.INSTANCE.characteristicUuid("fff0"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        String[][] values = {{"2a28", "1.0.8"}, {"2a19", "P"}};
        for (String[] v : values) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUIDUtils.INSTANCE.characteristicUuid(v[0]),
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
            c.setValue(v[1].getBytes());
            service.addCharacteristic(c);
        }
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        waitFor(() -> appDevice.getConnectionState() == ConnectionState.DeviceReady.INSTANCE);

        java.lang.reflect.Field injector = DorrefenApp.class.getDeclaredField("injector");
        injector.setAccessible(true);
        ConnectDevicesUseCase connection = ((AppInjector) injector.get(app)).get(ConnectDevicesUseCase.class);
        AtomicReference<ConnectionState> checked = new AtomicReference<>();
        ConnectDevicesUseCase.Params params = new ConnectDevicesUseCase.Params(ConnectPage.DevicesIndexSearchPage, null, device,
                appDevice.getBleDevice(), state -> Unit.INSTANCE);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> connection.readFirmwareRevision(params,
                appDevice.getBleDevice(), (state, upgrade) -> { checked.set(state); return Unit.INSTANCE; }, cont));
        waitFor(() -> checked.get() != null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits with the app's clock running as the real one does (its retries and timers wait on it). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        idle();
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
