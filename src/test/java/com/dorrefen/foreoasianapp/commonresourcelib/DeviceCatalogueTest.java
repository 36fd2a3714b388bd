package com.dorrefen.foreoasianapp.commonresourcelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Looper;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dorrefen.bluetooth.CommonDevice;
import com.dorrefen.bluetooth.utils.OrderFuncUtils;
import com.dorrefen.bluetooth.utils.UUIDUtils;
import com.dorrefen.common.model.Device;
import com.dorrefen.common.model.NewProductFunctions;
import com.dorrefen.common.model.ProductTypeBean;
import com.dorrefen.common.model.Upgrade;
import com.dorrefen.common.state.ConnectionState;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Category;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ProductGroup;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBean;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.SubCategory;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderTreatmentDataInfo;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonProductLocalExtensionKt;
import com.dorrefen.foreoasianapp.di.AppInjector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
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

import stubs.backend.BackendServer;

/**
 * The device catalogue the app syncs when it starts (the launcher sets the group version, CommonLibConfig seeds the
 * local product files from its assets and asks the backend for what is newer): the brands the My devices tab makes a
 * page for, the product types and device-page functions of every device family, the firmware upgrades offered, the
 * reminder treatments and the registration categories; and the usage-log configuration a connected device's record is
 * read by.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceCatalogueTest {

    private BackendServer backend;
    private Application app;
    private BluetoothDevice platform;
    private final List<String> reads = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        OrderFuncUtils.INSTANCE.clear();   // the app's BLE queue is a static (see SimulatedDeviceTeardown)
    }

    @After
    public void stopBackend() throws Exception {
        SimulatedDeviceTeardown.end(List.of(), platform);
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theLaunchSyncsTheCatalogueOfEveryDeviceFamilyAndTheFirmwareUpgrades() throws Exception {
        // what an earlier app in this JVM left in the reminder list is not this sync's answer (the registration
        // categories stay: a device list left open by an earlier test reads them)
        CommonLibConfig.Companion.getAllReminderTreatment().setValue(null);
        // the launcher (SplashActivity.initCommonLibModule) names the app's group version, which starts the sync; the
        // launcher itself is left out: its consent dialog is one instance bound to the first launcher of the JVM
        onlyThisApplicationFollowsTheGroupVersion();
        CommonLibConfig.Companion.getGroupVersion().setValue("dorrefen_app_china");

        // the FAQ groups are newer than the bundled catalogue: their tab comes from the backend's answer
        waitFor(() -> CommonProductLocalExtensionKt.checkProductGroupStatus(app).size() == 2);
        assertEquals(Arrays.asList("DORREFEN", "FAQSwiss"), CommonProductLocalExtensionKt.checkProductGroupStatus(app));

        // each family's product (by the product id the device list gives) is known with its device-page functions
        String[][] families = {{"P-LUNA3", "LUNA 3", "page_luna_treatments"}, {"P-KIWI", "KIWI", "page_settings_kiwi"},
                {"P-PEACH2", "PEACH 2", "page_settings_peach_2"}, {"P-ISSA4", "ISSA 4", "page_settings_Issa4"},
                {"P-FLIP", "FLIP PLAY", "page_settings_flip"}, {"P-FAQ202", "FAQ 202", "page_settings_faq202"},
                {"P-FAQLED", "FAQ LED PANEL", "page_treatments_faqLedPanel"}};
        waitFor(() -> unknown(families).isEmpty());

        // a LUNA 3 on 1.0.8 is offered 1.1.2, whose image the backend serves; 1.1.2 itself is offered nothing
        waitFor(() -> CommonProductLocalExtensionKt.readFirmwareTargetVersionFromLocal(app) != null);
        Upgrade offer = upgradeFrom("1.0.8");
        assertEquals(1, (int) offer.getCanUpgrade());
        assertEquals("1.1.2", offer.getTargetFirmwareVersion().getSoftwareVersion());
        assertTrue(offer.getTargetFirmwareVersion().getBinLink().startsWith(backend.url()));
        assertEquals(3, (int) upgradeFrom("1.1.2").getCanUpgrade());

        // reminder treatments per product type, and a registration category for every brand's product groups
        waitFor(() -> CommonLibConfig.Companion.getAllReminderTreatment().getValue() != null
                && !CommonLibConfig.Companion.getAllReminderTreatment().getValue().isEmpty());
        List<String> reminderTypes = new ArrayList<>();
        for (ReminderTreatmentDataInfo t : CommonLibConfig.Companion.getAllReminderTreatment().getValue()) {
            reminderTypes.add(t.getProductTypeId());
        }
        assertTrue(reminderTypes.toString(), reminderTypes.containsAll(Arrays.asList("T-LUNA3", "T-KIWI", "T-FAQ202")));
        waitFor(() -> registrable("FAQSwiss").contains("P-FAQ202"));
        assertTrue(registrable("DORREFEN").containsAll(Arrays.asList("P-LUNA3", "P-KIWI", "P-PEACH2", "P-ISSA4", "P-FLIP")));
    }

    @Test
    public void aConnectedKiwisUsageRecordIsReadAsItsConfigurationSays() throws Exception {
        Device kiwi = connect("KIWI", "P-KIWI", "KIWI 1.0", "0102000A3C00");
        java.lang.reflect.Field injector = DorrefenApp.class.getDeclaredField("injector");
        injector.setAccessible(true);
        ReadUsageLogUseCase useCase = ((AppInjector) injector.get(app)).get(ReadUsageLogUseCase.class);
        ReadUsageLogUseCase.Companion.getHasReadUsageLogDevicesMap().clear();
        AtomicReference<Boolean> read = new AtomicReference<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.invoke(new ReadUsageLogUseCase.Params(kiwi,
                true, null, null, ok -> { read.set(ok); return Unit.INSTANCE; }), cont));
        waitFor(() -> read.get() != null);

        // the configuration names the logger characteristic for this firmware: it is read and the record kept
        assertEquals(Boolean.TRUE, read.get());
        assertTrue(reads.toString(), reads.contains("0a04"));
        assertEquals(Boolean.TRUE, ReadUsageLogUseCase.Companion.getHasReadUsageLogDevicesMap().get(kiwi.getMac()));
    }

    /**
     * The group version is a static that every earlier test's Application still observes: each would sync as well, and
     * one whose backend is gone posts its bundled registration categories over this sync's answer.
     */
    @SuppressWarnings("unchecked")
    private void onlyThisApplicationFollowsTheGroupVersion() throws Exception {
        LiveData<String> version = CommonLibConfig.Companion.getGroupVersion();
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        List<Observer<? super String>> all = new ArrayList<>();
        for (Map.Entry<Observer<? super String>, ?> e : (SafeIterableMap<Observer<? super String>, ?>) observers.get(version)) {
            all.add(e.getKey());
        }
        all.forEach(version::removeObserver);
        Method follow = CommonLibConfig.class.getDeclaredMethod("setObserver");
        follow.setAccessible(true);
        follow.invoke(((DorrefenApp) app).commonLibConfig);
    }

    /**
     * A platform device advertising name, with the software revision, battery and usage record the app reads, that the
     * app connects as it connects a device of the user's list (its DevicesRepository's device object).
     */
    private Device connect(String name, String productId, String revision, String record) throws Exception {
        DorrefenApp dorrefen = (DorrefenApp) app;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        String mac = "C4:7C:8D:6A:56:78";
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        platform = adapter.getRemoteDevice(mac);
        shadowOf(platform).setName(name);
        Device device = new Device();
        device.setName(name);
        device.setMac(mac);
        device.setOsProductId(productId);
        device.setSerialNumber("KIW000000123");
        dorrefen.commonLibConfig.getCommonDeviceRepository().registerDeviceDescriptionAndType(name, name);
        CommonDevice appDevice = dorrefen.commonLibConfig.getDevicesRepository().getBleDevice(device);
        appDevice.connect();
        waitFor(() -> !shadowOf(platform).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(platform).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUIDUtils.INSTANCE.characteristicUuid("fff0"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        String[][] values = {{"2a28", hex(revision.getBytes())}, {"2a19", "50"}, {"0a04", record}, {"fff2", ""}, {"0a0a", ""}};
        for (String[] v : values) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUIDUtils.INSTANCE.characteristicUuid(v[0]),
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
            c.setValue(bytes(v[1]));
            service.addCharacteristic(c);
        }
        shadowOf(gatt).addDiscoverableService(service);
        BluetoothGattCallback appCallback = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                appCallback.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                reads.add(c.getUuid().toString().substring(4, 8));
                appCallback.onCharacteristicRead(g, c, status);
            }
        });
        shadowOf(platform).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        waitFor(() -> appDevice.getConnectionState() == ConnectionState.DeviceReady.INSTANCE);
        return device;
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    /** The families whose product the local catalogue does not know by that type name with that page (the sync is
     * still writing it). */
    private List<String> unknown(String[][] families) {
        List<String> unknown = new ArrayList<>();
        for (String[] f : families) {
            ProductTypeBean type = CommonProductLocalExtensionKt.getProductIdMapFromLocal(app).get(f[0]);
            if (type == null || !f[1].equals(type.getProductTypeName()) || !pages(app, f[0]).contains(f[2])) unknown.add(f[0]);
        }
        return unknown;
    }

    private static List<String> pages(Context context, String productId) {
        List<String> pages = new ArrayList<>();
        for (NewProductFunctions f : CommonProductLocalExtensionKt.readProductFunctionsListFromLocal(context, productId)) {
            pages.add(f.getTargetPageIndexAndroid());
        }
        return pages;
    }

    private Upgrade upgradeFrom(String version) {
        for (Upgrade u : CommonProductLocalExtensionKt.readFirmwareTargetVersionFromLocal(app).getUpgrades()) {
            if (u != null && version.equals(u.getSourceSoftwareVersion())) return u;
        }
        throw new AssertionError("no upgrade entry for " + version);
    }

    /** The products the registration categories of the brand list (by osProductId). */
    private static List<String> registrable(String brand) {
        List<String> products = new ArrayList<>();
        List<RegisterCategoryBean> list = CommonLibConfig.Companion.getRegisterCategoryBeanList().getValue();
        for (RegisterCategoryBean b : list == null ? new ArrayList<RegisterCategoryBean>() : list) {
            if (!brand.equals(b.getBrand()) || b.getCategoryList() == null) continue;
            for (Category c : b.getCategoryList()) {
                for (SubCategory sub : c.getSubCategoryList() == null ? new ArrayList<SubCategory>() : c.getSubCategoryList()) {
                    for (ProductGroup g : sub.getProductGroupList() == null ? new ArrayList<ProductGroup>() : sub.getProductGroupList()) {
                        if (g.getSkuList() != null) products.addAll(g.getSkuList());
                    }
                }
            }
        }
        return products;
    }

    /** Runs the main looper until the condition holds: the sync runs on IO threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
