/*
 * Drives the app's device-list refresh against a local BackendServer. Each test signs a fresh
 * mobile number in by SMS code and registers devices through HomeAboutBiz. It then calls
 * CommonModuleRequestUtils.getUserDeviceList and polls the three static lists in CommonLibConfig
 * until they reach the expected size. The backend address reaches the app through the
 * app.backend.url system property, set before and cleared after each test. await and waitFor idle
 * the Robolectric main looper between polls, so work posted to the main thread runs while the test
 * thread waits.
 */
package com.dorrefen.foreoasianapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DevicePreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/** C1: the "My devices" list MyDevicesFragment refreshes through CommonModuleRequestUtils.getUserDeviceList. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceListTest {

    private BackendServer backend;
    private Activity activity;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // Set before the activity and every request of the test are created.
        System.setProperty("app.backend.url", backend.url());
        // A bare Activity is enough here: the tests need only a context for HomeAboutBiz and
        // CommonModuleRequestUtils and a route to the application object.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app's device lists are statics: an earlier test's signed-in user left its devices in them
        CommonLibConfig.Companion.getUserDeviceList().setValue(null);
        CommonLibConfig.Companion.getDorrefenDeviceList().setValue(null);
        CommonLibConfig.Companion.getFaqDeviceList().setValue(null);
    }

    @After
    public void stopBackend() {
        // Cleared before the server stops, so a later test never picks up this test's address.
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void registeredDevicesAreListedNewestFirstAndLocalTestDevicesMergedBySerial() throws Exception {
        // Each test signs in with its own number, so it starts from its own account on the server.
        String token = signIn("13900139011");
        HomeAboutBiz biz = new HomeAboutBiz(activity);
        assertEquals("00", await(biz.userDeviceRegisterLatest(token, bean("LU3A0011", "A4:C1:38:00:00:11"))).getCode());
        // The pause gives the second registration a later time than the first, which the
        // newest-first order checked below depends on.
        Thread.sleep(20);
        assertEquals("00", await(biz.userDeviceRegisterLatest(token, bean("BEA00012", "A4:C1:38:00:00:12"))).getCode());

        // a local test device with a registered serial gives way to it; one with another serial stays, first
        Object repo = ((DorrefenApp) activity.getApplicationContext()).commonEventImpl.getDevicesRepository();
        // LU3A0011 matches a registered serial; UF2T0001 matches none.
        saveTestDevice(repo, "LU3A0011");
        saveTestDevice(repo, "UF2T0001");
        // the app rebuilds the list from its local test devices as soon as they change
        waitFor(() -> serials(CommonLibConfig.Companion.getUserDeviceList().getValue()).size() == 2);

        // At this point only the two local test devices are listed; the refresh must bring the
        // count to three, not four, because LU3A0011 appears once.
        new CommonModuleRequestUtils().getUserDeviceList(activity);
        waitFor(() -> serials(CommonLibConfig.Companion.getUserDeviceList().getValue()).size() == 3);

        // The remaining test device UF2T0001 comes first, then the server's devices newest first:
        // BEA00012 before LU3A0011.
        assertEquals(List.of("UF2T0001", "BEA00012", "LU3A0011"), serials(CommonLibConfig.Companion.getUserDeviceList().getValue()));
        assertEquals(List.of("UF2T0001", "BEA00012", "LU3A0011"), serials(CommonLibConfig.Companion.getDorrefenDeviceList().getValue()));
        // No FAQ-brand device was registered, so the FAQ list must be set but empty; a null value
        // would throw here.
        assertTrue(CommonLibConfig.Companion.getFaqDeviceList().getValue().isEmpty());
        // The lookup is given a lower-case MAC for a device registered in upper case, so it must
        // ignore case.
        assertTrue(UserManager.getInstance().isUserRegisterProduct("a4:c1:38:00:00:12"));
        // The refresh caches the list as JSON under a key built from the token; the empty default
        // makes a missing entry fail the check.
        String cached = DevicePreferencesUtil.INSTANCE.getString("USER_LIST_JSON_STRING" + token, "");
        assertTrue(cached, cached.contains("BEA00012") && cached.contains("UF2T0001"));
    }

    /** A device of the FAQ brand is listed under the FAQ devices (the My devices tab's FAQ page), not the others. */
    @Test
    public void faqBrandDevicesAreListedApartFromTheOthers() throws Exception {
        String token = signIn("13900139012");
        HomeAboutBiz biz = new HomeAboutBiz(activity);
        assertEquals("00", await(biz.userDeviceRegisterLatest(token, bean("FQ200021", "A4:C1:38:00:00:21"))).getCode());
        assertEquals("00", await(biz.userDeviceRegisterLatest(token, bean("LU3A0022", "A4:C1:38:00:00:22"))).getCode());

        new CommonModuleRequestUtils().getUserDeviceList(activity);
        waitFor(() -> serials(CommonLibConfig.Companion.getFaqDeviceList().getValue()).size() == 1);

        assertEquals(List.of("FQ200021"), serials(CommonLibConfig.Companion.getFaqDeviceList().getValue()));
        assertEquals(List.of("LU3A0022"), serials(CommonLibConfig.Companion.getDorrefenDeviceList().getValue()));
        // The full list holds both brands, the later registration LU3A0022 first.
        assertEquals(List.of("LU3A0022", "FQ200021"), serials(CommonLibConfig.Companion.getUserDeviceList().getValue()));
    }

    /** The serials of a FAQ 401 and a FAQ 500 are known (their products are in the catalogue): they register and are listed. */
    @Test
    public void faq400And500SerialsAreFoundAndRegister() throws Exception {
        String token = signIn("13900139013");
        HomeAboutBiz biz = new HomeAboutBiz(activity);
        // the serial look-up (the user types the serial) answers the device the factory made
        assertEquals("C4:7C:8D:6A:44:32", await(biz.getDeviceInfoBySnLatest(token, "F400000432")).getReturnData().getDevice().getMac());
        assertEquals("C4:7C:8D:6A:54:32", await(biz.getDeviceInfoBySnLatest(token, "F500000432")).getReturnData().getDevice().getMac());
        assertEquals("00", await(biz.userDeviceRegisterLatest(token, bean("F400000432", "C4:7C:8D:6A:44:32"))).getCode());
        assertEquals("00", await(biz.userDeviceRegisterLatest(token, bean("F500000432", "C4:7C:8D:6A:54:32"))).getCode());

        new CommonModuleRequestUtils().getUserDeviceList(activity);
        // Only membership is checked, so the order of the two FAQ devices is left open.
        waitFor(() -> serials(CommonLibConfig.Companion.getFaqDeviceList().getValue()).size() == 2);
        assertTrue(serials(CommonLibConfig.Companion.getFaqDeviceList().getValue()).containsAll(List.of("F400000432", "F500000432")));
    }

    /**
     * Stores a device flagged as testing = 1 through the repository's suspending saveTestDevice,
     * blocking the test thread until the save returns.
     */
    private static void saveTestDevice(Object repo, String sn) throws Exception {
        Device d = new Device();
        d.setSerialNumber(sn);
        d.setTesting(1);
        d.setName("TEST " + sn);
        // runBlocking supplies the continuation that a suspend function takes as its last
        // parameter when called from Java.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ((com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository) repo).saveTestDevice(d, cont));
    }

    /**
     * A null list, as startBackend leaves it before the app sets one, gives an empty result, so
     * waitFor can poll before any value arrives.
     */
    private static List<String> serials(List<Device> devices) {
        List<String> out = new ArrayList<>();
        if (devices != null) for (Device d : devices) out.add(d.getSerialNumber());
        return out;
    }

    /**
     * Requests a code, reads the one the backend recorded for the number, logs in with it and
     * returns the token UserManager then holds.
     */
    private String signIn(String mobile) throws Exception {
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(mobile, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(mobile, backend.smsCode(mobile), "+86")).getCode());
        return UserManager.getInstance().getToken();
    }

    /**
     * Every registration shares these fixed fields; only the serial and MAC vary between calls.
     */
    private static UserDeviceRegisterBean bean(String sn, String mac) {
        return new UserDeviceRegisterBean("JD", mac, "", null, "2", sn, List.of(), null, "1.0.8");
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper each round; the timeout
     * message includes the user device serials, to show how far the list got.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out " + serials(CommonLibConfig.Companion.getUserDeviceList().getValue()));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Success and error land in one reference, so either ends the wait, and a Throwable is
     * rethrown as an AssertionError. A call that emits null, or completes without emitting, never
     * ends the wait and times out.
     */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
