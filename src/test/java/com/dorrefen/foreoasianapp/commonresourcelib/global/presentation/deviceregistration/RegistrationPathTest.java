package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.await;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.collect;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.current;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.hex;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.itemOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.popUp;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.signIn;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.start;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.textView;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.userTap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.AppEventBus;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDeviceTeardown;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity;
import com.dorrefen.kotlin.utils.AsianToGlobalUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
    private SimulatedDevice kiwi;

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
        SimulatedDeviceTeardown.end(started, kiwi == null ? null : kiwi.platform());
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
        // the KIWI is on beside the phone: not activated yet (0a0e), anything else reads 0x50
        kiwi = new SimulatedDevice(app, "C4:7C:8D:6A:04:32").on("KIWI");
        for (String id : new String[] {"fff2", "0a0a", "0a0e", "2a19", "2a28"}) {
            kiwi.withNotifying(id, id.equals("2a28") ? "KIWI 1.0".getBytes() : new byte[] {(byte) (id.equals("0a0e") ? 0 : 0x50)});
        }
        typeSerialAndSayWhereBought(host, "KIW0000432");
        tap(host.findViewById(R.id.tv_register_device));

        waitFor(() -> "globalAllDevicesFragment".equals(destination(host)));
        assertEquals(List.of("KIW0000432"), registered());
        assertTrue(kiwi.written.toString(), kiwi.written.contains("0a0e:0101" + hex("KIW0000432".getBytes())));   // activated with its serial number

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

    /**
     * A BEAR that takes no write: the user registers it as the KIWI above; its activation fails, so the app says the
     * device cannot be registered and stays on the register screen (no device page).
     */
    @Test
    public void aBearWhoseActivationFailsIsNotTakenAsRegistered() throws Exception {
        NavHostActivity host = openRegistration("BEAR");
        kiwi = new SimulatedDevice(app, "C4:7C:8D:6A:34:32").on("BEAR").withNotifying("2a28", "BEAR REV A".getBytes());
        for (String id : new String[] {"0a0f", "0a10", "2a19"}) {
            kiwi.withNotifying(id, new byte[] {(byte) (id.equals("0a0f") ? 0 : 0x50)});   // 0a0f: not activated yet
        }
        typeSerialAndSayWhereBought(host, "BEA0000432");
        shadowOf(kiwi.gatt()).setWriteCharacteristicResult(BluetoothGatt.GATT_FAILURE);   // from now on the BEAR takes no write
        tap(host.findViewById(R.id.tv_register_device));
        DialogFragment[] error = new DialogFragment[1];
        waitFor(() -> (error[0] = (DialogFragment) popUp(host)) != null && error[0].getDialog() != null);
        assertTrue(textView(error[0].requireDialog().getWindow().getDecorView(), host.getString(R.string.device_error_cannot_register)) != null);
        assertEquals("registerDeviceFragment", destination(host));
    }

    /**
     * KIWI without its serial at hand: on the serial-number screen the user opens the product's Bluetooth list, which
     * shows the KIWI's Bluetooth name, and taps it: the Bluetooth search for the KIWI opens.
     */
    @Test
    public void kiwisBluetoothListLeadsToTheBluetoothSearch() throws Exception {
        NavHostActivity host = openRegistration("KIWI");
        View screen = host.getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.viewBluetoothDevicesView).isShown());
        tap(screen.findViewById(R.id.viewBluetoothDevicesView));
        waitFor(() -> "bluetoothDeviceListFragment".equals(destination(host)));
        RecyclerView list = host.findViewById(R.id.device_RecyclerView);
        waitFor(() -> list.getChildCount() == 1);
        tap(itemOf(textView(list, "KIWI")));
        waitFor(() -> "findDeviceFragment".equals(destination(host)));
        assertEquals(List.of("KIWI"), ((Device) current(host).requireArguments().getSerializable("device")).getNameList());
    }

    /**
     * A serial another account registered: the user types it on the serial-number screen; the app says
     * the device cannot be registered and shows its code and serial with a worded Copy button, which puts both on the
     * clipboard for customer service.
     */
    @Test
    public void aSerialRegisteredByAnotherAccountOffersItsDetailsToCopy() throws Exception {
        LoginAndRegisterBiz other = new LoginAndRegisterBiz(app);
        await(other.getVerificationCode("13800138433", "+86", "1", ""));
        assertEquals("00", await(other.verificationCodeLogin("13800138433", backend.smsCode("13800138433"), "+86")).getCode());
        SimulatedDevice.registerOnBackend(app, "KIW0000433", "C4:7C:8D:6A:04:33");
        NavHostActivity host = openRegistration("KIWI");
        View screen = host.getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.whereToFindSerialNumberHintView).isShown());
        tap(screen.findViewById(R.id.whereToFindSerialNumberHintView));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.serialNumberEditView)).setText("KIW0000433");
        userTap(dialog.findViewById(R.id.enterButtonView));

        DialogFragment[] error = new DialogFragment[1];
        waitFor(() -> (error[0] = (DialogFragment) current(host).getChildFragmentManager().findFragmentByTag("errorMessageDialog")) != null
                && error[0].getDialog() != null && error[0].getDialog().isShowing());
        View details = error[0].requireDialog().getWindow().getDecorView();
        assertEquals("KIW0000433", ((TextView) details.findViewById(R.id.view_text_sn_details)).getText().toString());
        tap(details.findViewById(R.id.view_action_copy));
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        String copied = clip.getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("KIW0000433") && copied.contains("C4:7C:8D:6A:04:33"));
    }

    /** The user signs in, opens the My devices tab and taps the product in its registration list: the device host opens. */
    private NavHostActivity openRegistration(String product) throws Exception {
        Activity main = (Activity) signIn(app, backend, MOBILE, started).get();
        tap(main.findViewById(R.id.rb_home_device));
        View tab = main.getWindow().getDecorView();
        waitFor(() -> textView(tab, product) != null);
        tap(itemOf(textView(tab, product)));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NavHostActivity.class.getName(), next[0].getComponent().getClassName());
        return (NavHostActivity) start(next[0], started).get();
    }

    private static String destination(NavHostActivity host) {
        Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.navi_host_fragment);
        return host.getResources().getResourceEntryName(NavHostFragment.findNavController(f).getCurrentDestination().getId());
    }

    // ---- the user's way in ----

    /** In the date picker: the first day of this month, then confirm. */
    private static void pickFirstDayOfMonth(NavHostActivity host) {
        DialogFragment picker = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("date_picker");
        View window = picker.requireDialog().getWindow().getDecorView();
        List<View> grids = new ArrayList<>();
        collect(window, v -> v instanceof GridView && v.isShown(), grids);
        GridView days = (GridView) grids.get(grids.size() - 1);
        int first = 0;
        while (days.getAdapter().getItem(first) == null) first++;
        tap(days.getChildAt(first - days.getFirstVisiblePosition()));
        tap(window.findViewById(com.google.android.material.R.id.confirm_button));
    }

    /**
     * On the serial-number screen the user types the serial; once the device (kiwi) is found and connected, the user
     * says where and when it was bought on the register screen.
     */
    private void typeSerialAndSayWhereBought(NavHostActivity host, String sn) throws Exception {
        View screen = host.getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.whereToFindSerialNumberHintView).isShown());
        tap(screen.findViewById(R.id.whereToFindSerialNumberHintView));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.serialNumberEditView)).setText(sn);
        userTap(dialog.findViewById(R.id.enterButtonView));
        waitFor(() -> "findDeviceFragment".equals(destination(host)));
        waitFor(() -> {
            kiwi.advertiseNameToRunningScans();
            return kiwi.isConnecting();
        });
        kiwi.answerConnection();
        waitFor(() -> "registerDeviceFragment".equals(destination(host)));
        tap(screen.findViewById(R.id.cl_buy_channel));
        View channels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(textView(channels, "官方网站"));
        tap(channels.findViewById(R.id.tvYes));
        tap(screen.findViewById(R.id.cl_register_date));
        pickFirstDayOfMonth(host);
        TextView bought = screen.findViewById(R.id.tv_register_date);
        waitFor(() -> bought.getText().length() > 0);                     // the row shows the day picked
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
}
