package com.dorrefen.foreoasianapp.commonresourcelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorrefen.common.model.DeviceType;
import com.dorrefen.common.model.NewProductFunctions;
import com.dorrefen.common.model.Upgrade;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBean;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderTreatmentDataInfo;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonProductLocalExtensionKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The device catalogue the app syncs when it starts (the launcher sets the group version, CommonLibConfig seeds the
 * local product files from its assets and asks the backend for what is newer): the brands the My devices tab makes a
 * page for, the product types and device-page functions of every device family, the firmware upgrades offered, the
 * reminder treatments and the registration categories.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceCatalogueTest {

    private BackendServer backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theLaunchSyncsTheCatalogueOfEveryDeviceFamilyAndTheFirmwareUpgrades() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
                .setup();

        // the FAQ groups are newer than the bundled catalogue: their tab comes from the backend's answer
        waitFor(() -> CommonProductLocalExtensionKt.checkProductGroupStatus(app).size() == 2);
        assertEquals(Arrays.asList("DORREFEN", "FAQSwiss"), CommonProductLocalExtensionKt.checkProductGroupStatus(app));

        // each family's product (by the product id the device list gives) is known with its device-page functions
        waitFor(() -> DeviceType.Companion.getProductMap().containsKey("P-FAQLED"));
        String[][] families = {{"P-LUNA3", "LUNA 3", "page_luna_treatments"}, {"P-KIWI", "KIWI", "page_settings_kiwi"},
                {"P-PEACH2", "PEACH 2", "page_settings_peach_2"}, {"P-ISSA4", "ISSA 4", "page_settings_Issa4"},
                {"P-FLIP", "FLIP PLAY", "page_settings_flip"}, {"P-FAQ202", "FAQ 202", "page_settings_faq202"},
                {"P-FAQLED", "FAQ LED PANEL", "page_treatments_faqLedPanel"}};
        for (String[] f : families) {
            assertEquals(f[1], DeviceType.Companion.getProductMap().get(f[0]).getProductTypeName());
            assertTrue(f[0], pages(app, f[0]).contains(f[2]));
        }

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
        waitFor(() -> categories().size() == 2);
        RegisterCategoryBean faq = categories().get(1);
        assertEquals("FAQSwiss", faq.getBrand());
        assertTrue(faq.getCategoryList().get(0).getSubCategoryList().get(1).getProductGroupList().get(0).getSkuList()
                .contains("P-FAQ202"));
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

    private static List<RegisterCategoryBean> categories() {
        List<RegisterCategoryBean> list = CommonLibConfig.Companion.getRegisterCategoryBeanList().getValue();
        return list == null ? new ArrayList<>() : list;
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
