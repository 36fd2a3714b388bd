package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.await;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.registerOnBackend;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.clj.fastble.data.BleDevice;
import com.dorrefen.common.model.ConnectPage;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ConnectDevicesUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonProductLocalExtensionKt;
import com.dorrefen.foreoasianapp.di.AppInjector;
import com.dorrefen.kotlin.utils.AsianToGlobalUtils;

import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/**
 * The firmware upgrade offered on the device's registration details (the device page's "device info"), opened in the
 * device host with the bundle the device page builds, for a device the device page has connected (simulated on
 * Robolectric's Bluetooth) and whose firmware the backend's target versions (otaFirmwareVersionUpgrade/
 * getTargetVersionByAppNew) upgrade: the firmware row shows the version with the upgrade mark, a tap on it offers the
 * upgrade, and confirming it writes the image to the device and shows the upgrade's status.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaOfferTest {

    private static final String MOBILE = "13800138331";
    /** The TI image transfer (OAD): the image header, then its blocks (2 bytes of index, 16 of image). */
    private static final String OAD = "f000ffc0-0451-4000-b000-000000000000";
    private static final String OAD_HEADER = "f000ffc1-0451-4000-b000-000000000000";
    private static final String OAD_BLOCK = "f000ffc2-0451-4000-b000-000000000000";

    private BackendServer backend;
    private DorrefenApp app;
    private SimulatedDevice sim;
    private final List<ActivityController<?>> started = new ArrayList<>();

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
        SimulatedDeviceTeardown.end(started, sim == null ? null : sim.platform());
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aLuna3OnAnOlderFirmwareIsOfferedTheBackendsTargetVersion() throws Exception {
        Device device = signedInWith("LU3A0331", "C4:7C:8D:6A:03:31");
        connect(device, "LUNA 3", "1.0.8");

        View page = openDetails(device).requireView();
        // the firmware row: the device's version with the upgrade mark
        waitFor(() -> page.findViewById(R.id.iv_firmware_ota).getVisibility() == View.VISIBLE);
        assertEquals("1.0.8", ((TextView) page.findViewById(R.id.tv_firmware_version)).getText().toString());

        // a tap on the row offers the upgrade, with the release notes of the backend's target version (1.1.2)
        DialogFragment offer = tapFirmwareRow(page);
        assertEquals("新增深层清洁模式", ((TextView) offer.getDialog().findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(app.getString(R.string.upgrade), ((TextView) offer.getDialog().findViewById(R.id.tv_confirm)).getText().toString());

        // the user declines: Cancel closes the offer and no upgrade starts
        tap(offer.getDialog().findViewById(R.id.tv_cancel));
        waitFor(() -> offer.getDialog() == null || !offer.getDialog().isShowing());
        Fragment details = androidx.fragment.app.FragmentManager.findFragment(page);
        assertNull(details.getChildFragmentManager().findFragmentByTag("OtaStatusFragment"));
    }

    /**
     * The LUNA 3 switched off once the app has checked its firmware: a tap on the firmware row shows the connecting
     * dialog while the app looks for the device. The user sends the app to the background, where the dialog's 30 s
     * run out and it closes; back in the app, the details show without it.
     */
    @Test
    public void theConnectingDialogClosesOnItsOwnWhileTheAppIsInTheBackground() throws Exception {
        Device device = signedInWith("LU3A0331", "C4:7C:8D:6A:03:31");
        connect(device, "LUNA 3", "1.0.8");
        sim.restart();                                   // switched off: the connection drops

        Fragment details = openDetails(device);
        View page = details.requireView();
        waitFor(() -> page.findViewById(R.id.iv_firmware_ota).getVisibility() == View.VISIBLE);
        tap(page.findViewById(R.id.cl_firmware_version));
        waitFor(() -> details.getChildFragmentManager().findFragmentByTag("BluetoothConnectDialogFragment") != null);
        DialogFragment connecting = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("BluetoothConnectDialogFragment");
        waitFor(() -> connecting.getDialog() != null && connecting.getDialog().isShowing());

        ActivityController<?> host = started.get(started.size() - 1);
        host.pause().stop();                             // the app goes to the background
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        host.restart().resume();                         // and the user comes back to it
        waitFor(() -> details.getChildFragmentManager().findFragmentByTag("BluetoothConnectDialogFragment") == null);
    }

    /**
     * A KIWI on 1.0.0 (a TI device: its image goes over OAD) takes the backend's 1.0.3: the user confirms the offer, the
     * status screen shows the transfer's progress while every block of the image reaches the device, then the
     * completion; the backend gets the upgrade's log.
     */
    @Test
    public void aKiwiIsUpgradedFromItsRegistrationDetails() throws Exception {
        Device device = signedInWith("KIW0000433", "C4:7C:8D:6A:04:33");
        sim = new SimulatedDevice(app, device.getMac()).withService(OAD, OAD_HEADER, OAD_BLOCK);
        connect(device, "KIWI", "1.0.0");

        Fragment details = openDetails(device);
        View page = details.requireView();
        // the firmware row: the device's version (read from it) with the upgrade mark
        waitFor(() -> page.findViewById(R.id.iv_firmware_ota).getVisibility() == View.VISIBLE
                && "1.0.0".contentEquals(((TextView) page.findViewById(R.id.tv_firmware_version)).getText()));
        DialogFragment offer = tapFirmwareRow(page);
        assertEquals("光疗模式优化", ((TextView) offer.getDialog().findViewById(R.id.tv_desc)).getText().toString());
        sim.written.clear();
        tap(offer.getDialog().findViewById(R.id.tv_confirm));

        // the status screen shows the transfer going on
        waitFor(() -> details.getChildFragmentManager().findFragmentByTag("OtaStatusFragment") != null);
        DialogFragment status = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("OtaStatusFragment");
        waitFor(() -> status.getView() != null && status.requireView().findViewById(R.id.layout_ota_progress).isShown());
        TextView progress = status.requireView().findViewById(R.id.layout_ota_progress).findViewById(R.id.tv_progress);
        waitFor(() -> !sim.writesTo("ffc2").isEmpty() && !"0%".equals(progress.getText().toString()));

        // the image header, then the 4096-byte image in 256 blocks; then the completion
        waitFor(() -> status.requireView().findViewById(R.id.layout_ota_success).isShown());
        assertEquals(1, sim.writesTo("ffc1").size());
        List<String> blocks = sim.writesTo("ffc2");
        assertEquals(256, blocks.size());
        assertTrue(blocks.get(0), blocks.get(0).startsWith("ffc2:0000"));
        assertTrue(blocks.get(255), blocks.get(255).startsWith("ffc2:FF00"));
        assertEquals("100%", progress.getText().toString());
        // the backend's upgrade log has the finished upgrade of this KIWI to 1.0.3 (its old version is the one of the
        // upgrade record the app stored last: each connection of the device stores the local file's record, with no
        // old version, then the backend's, and the page's connection may run beside another one)
        waitFor(() -> backend.reported("otaFirmwareProductUpgradeLog").stream().anyMatch(body -> body.contains("upgrade successed")));
        String log = backend.reported("otaFirmwareProductUpgradeLog").stream()
                .filter(body -> body.contains("upgrade successed")).findFirst().get();
        assertTrue(log, log.contains("C4:7C:8D:6A:04:33") && log.contains("\"newVersion\":\"1.0.3\""));
    }

    /** Signed in by phone with the device registered; the app has synced the backend's target versions. */
    private Device signedInWith(String sn, String mac) throws Exception {
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(app);
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        CommonLibConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");   // as the launcher names it
        registerOnBackend(app, sn, mac);
        waitFor(() -> CommonProductLocalExtensionKt.readFirmwareTargetVersionFromLocal(app) != null);
        return AsianToGlobalUtils.INSTANCE.productDeviceBeanListToDeviceList(
                await(new HomeAboutBiz(app).getProductDeviceDetailListNew()).getReturnData().getProductDeviceList()).get(0);
    }

    /**
     * The device (its software revision, battery 80 %) connected as the device page connects it: the link, then the
     * connection's firmware check (which fetches the target version's image).
     */
    private void connect(Device device, String name, String softwareRevision) throws Exception {
        if (sim == null) sim = new SimulatedDevice(app, device.getMac());
        sim.on(name).with("2a28", softwareRevision.getBytes()).with("2a19", "P".getBytes());
        sim.connect();

        java.lang.reflect.Field injector = DorrefenApp.class.getDeclaredField("injector");
        injector.setAccessible(true);
        ConnectDevicesUseCase connection = ((AppInjector) injector.get(app)).get(ConnectDevicesUseCase.class);
        AtomicReference<ConnectionState> checked = new AtomicReference<>();
        BleDevice link = app.commonLibConfig.getDevicesRepository().getBleDevice(device).getBleDevice();
        ConnectDevicesUseCase.Params params = new ConnectDevicesUseCase.Params(ConnectPage.DevicesIndexSearchPage, null, device,
                link, state -> Unit.INSTANCE);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> connection.readFirmwareRevision(params,
                link, (state, upgrade) -> { checked.set(state); return Unit.INSTANCE; }, cont));
        waitFor(() -> checked.get() != null);
    }

    /** The device's registration details, as the device page's device info opens them in the device host. */
    private Fragment openDetails(Device device) throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("function_name_key", "function.page_device_info");   // the device page passes its menu item's key
        NavHostActivity host = SimulatedDevice.openInDeviceHost(app, R.id.globalRegistrationDetailsFragment, args, started);
        return host.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    /** A tap on the firmware row: the upgrade offer shows. */
    private static DialogFragment tapFirmwareRow(View page) throws Exception {
        Fragment details = androidx.fragment.app.FragmentManager.findFragment(page);
        tap(page.findViewById(R.id.cl_firmware_version));
        waitFor(() -> details.getChildFragmentManager().findFragmentByTag("DeviceOtaFragment") != null);
        DialogFragment offer = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("DeviceOtaFragment");
        waitFor(() -> offer.getDialog() != null && offer.getDialog().isShowing());
        return offer;
    }

    /** Waits with the app's clock running as the real one does (its retries and timers wait on it). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
