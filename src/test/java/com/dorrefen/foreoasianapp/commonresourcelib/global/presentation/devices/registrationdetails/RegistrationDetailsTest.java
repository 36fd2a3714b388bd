/*
 * Signs a phone user in against a backend stub, registers one device, and then drives the
 * registration's save and remove flow by sending request events on CommonRxBus and waiting for the
 * reply event the app publishes. Each test starts its own stub and points the app at it through a
 * system property, which is cleared afterwards. The app's event dispatcher is tied to this
 * Application for the test and released at teardown. The helpers block on Rx observables while
 * idling the main looper, so replies posted there get delivered.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.commonresourcelib.AppEventBus;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent;
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus;
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber;
import com.dorrefen.kotlin.utils.AsianToGlobalUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * C4: saving and removing a registration. GlobalRegistrationDetailsViewModel sends event 16 (save) or 9 (remove) on
 * CommonRxBus and waits for 17/18 or 10/11; the app's CommonEventDisposeUtils routes them to CommonModuleRequestUtils.
 * The view model itself cannot be made by the app's graph (see the report), so the test speaks its bus messages.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationDetailsTest {

    private static final long BOUGHT = 1_735_689_600_000L; // 2025-01-01 UTC
    /**
     * Started anew for each test, so no registrations or codes carry over between tests.
     */
    private BackendServer backend;
    private DorrefenApp app;
    private HomeAboutBiz biz;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // Set before any request is made and cleared in stopBackend, so a later test never sees
        // this server's URL.
        System.setProperty("app.backend.url", backend.url());
        app = DorrefenApp.get();
        biz = new HomeAboutBiz(app);
        AppEventBus.keepOnly(app);
    }

    @After
    public void stopBackend() throws Exception {
        AppEventBus.leave(app);   // this Application's dispatcher must not outlive it into the next test
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void refusalsCarryTheServerMessageAndAMissingIdIsNeverSent() throws Exception {
        Device device = registeredDevice("13900139022", "LU3A0022");
        Device other = new Device();
        other.setSerialNumber("LU3A0099");
        // Removing a device whose serial is not among the user's is refused, and the refusal is
        // reply type 11 carrying the server's message as its tag.
        CommonEvent refused = reply(new CommonEvent(9, other));
        assertEquals(11, refused.getEventType());
        assertTrue(refused.getTag() != null && !refused.getTag().isEmpty()); // the screen shows "remove failed"
        // The registered device is still listed, so the refused removal changed nothing.
        assertEquals(1, listed().size());

        // no id and a serial not in the user's device list: 18 with no message (the network dialog)
        UserDeviceRegisterBean noId = new UserDeviceRegisterBean("JD", null, null, String.valueOf(BOUGHT), "2",
                "LU3A0098", "", null, null, device.getName());
        // The null tag tells this case apart from a server refusal, which carries the server's
        // message as in the removal case above.
        CommonEvent failed = reply(new CommonEvent(16, noId));
        assertEquals(18, failed.getEventType());
        assertNull(failed.getTag());
    }

    /** Sends an event the way the view model does and returns the first 10/11/17/18 reply. */
    private static CommonEvent reply(CommonEvent request) throws InterruptedException {
        AtomicReference<CommonEvent> answer = new AtomicReference<>();
        // The request's hashCode keys the callback. unsubscribe(key) inside it drops the callback
        // at the first reply type, so later replies cannot overwrite answer.
        int key = request.hashCode();
        CommonRxBus.addCallback(key, new MySubscriber<CommonEvent>() {
            @Override
            public void invoke(CommonEvent e) {
                int t = e.getEventType();
                // Only reply types count. Request types 9 and 16, and any other event, leave
                // answer empty.
                if (t == 10 || t == 11 || t == 17 || t == 18) {
                    answer.set(e);
                    unsubscribe(key);
                }
            }
        });
        // The callback is registered before the send, so a reply delivered at once is not missed.
        CommonRxBus.send(request);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private Device registeredDevice(String mobile, String sn) throws Exception {
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(app);
        // The code request must come first: backend.smsCode reads the code the stub issued for
        // this mobile.
        await(login.getVerificationCode(mobile, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(mobile, backend.smsCode(mobile), "+86")).getCode());
        // as the home screen does after sign-in: the profile the requests read the mobile from
        UserManager.getInstance().setUserBean(await(biz.getUser(UserManager.getInstance().getToken())).getReturnData().getUser());
        // A new user with just this one registration, so the first listed device is the one
        // registered here.
        UserDeviceRegisterBean bean = new UserDeviceRegisterBean("JD", "A4:C1:38:00:00:21", "", null, "2", sn, List.of(), null, "1.0.8");
        assertEquals("00", await(biz.userDeviceRegisterLatest(UserManager.getInstance().getToken(), bean)).getCode());
        return listed().get(0);
    }

    private List<Device> listed() throws Exception {
        return AsianToGlobalUtils.INSTANCE.productDeviceBeanListToDeviceList(
                await(biz.getProductDeviceDetailListNew()).getReturnData().getProductDeviceList());
    }

    private File receiptFile() throws Exception {
        // A 40×30 JPEG at quality 90 in the cache dir, replacing any earlier file of that name.
        File f = new File(app.getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /**
     * Polls for up to 10 s, idling the main looper on each round. It runs only tasks already due
     * and never moves the looper clock forward.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The same setter takes onNext and onError, so the first value or the error fills result. A
     * null value looks like no result and times out, and an error is rethrown as an
     * AssertionError.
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
