/*
 * Checks the campaign coupon dialog that the main screen shows to a signed-in user with a
 * registered device. Tapping the dialog's commit button starts the goods-details screen for series
 * "13", and tapping its delete icon dismisses it. signInWithARegisteredDevice starts a backend on
 * port 0, points the app at it through the app.backend.url system property, logs in by SMS code
 * and registers a device. Each test then polls ShadowDialog until the dialog shows. waitFor and
 * await turn the asynchronous UI and Rx calls into blocking steps by idling the main looper every
 * 20 ms for up to 20 seconds.
 */
package com.dorrefen.foreoasianapp.fragment;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.GetConponForActivityDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The registration campaign's coupon (data.json activityCoupon, a series coupon): the home screen's dialog leads to its
 * series, or the user closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCouponTest {

    /**
     * The same number requests the code, reads it back from the backend and logs in, so all three
     * must agree.
     */
    private static final String MOBILE = "13900139000";
    /**
     * A fresh backend is started for each test and stopped in stopBackend.
     */
    private BackendServer backend;

    @Before
    public void signInWithARegisteredDevice() throws Exception {
        backend = BackendServer.start(0);
        // The property is set before any biz object is built, and it carries the URL of the
        // backend this test just started.
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        // The code request must come first, because the login below reads the code back from the
        // backend for this number.
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        // "00" is the login's success code; a failure here stops the test before any screen is
        // built.
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        // The device is registered with the token that the login left in UserManager, so the user
        // owns a device before the main screen loads.
        await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).userDeviceRegisterLatest(UserManager.getInstance().getToken(),
                new UserDeviceRegisterBean("JD", "A4:C1:38:00:02:01", "", null, "2", "LU3A0201", List.of(), null, "1.0.8")));
        // the main screen comes after another resumed screen (MainActivity.onStart reads the top activity)
        Robolectric.buildActivity(android.app.Activity.class).setup();
    }

    @After
    public void stopBackend() {
        // Clearing the property keeps this backend's URL from leaking into later tests.
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theHomeDialogOfTheCampaignCouponOpensTheSeriesItIsGoodFor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the polling lambda hand the dialog out, since a lambda cannot
        // assign a local variable.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            // Only a showing GetConponForActivityDialog counts; other dialogs in ShadowDialog's
            // list are skipped, and the last match wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GetConponForActivityDialog && d.isShowing()) shown[0] = d;
            return shown[0] != null;
        });
        tap(shown[0].findViewById(R.id.commit_btn));
        Intent next;
        do {
            // Intents started by setup come out first, so the loop discards them until the
            // goods-details screen appears or the queue is empty.
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !EShopGoodsdetailsActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("13", next.getStringExtra("seriesId"));             // the UFO mask series of coupon c20
    }

    @Test
    public void theUserClosesTheCampaignCouponDialogByTheIconUnderItsPicture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GetConponForActivityDialog && d.isShowing()) shown[0] = d;
            return shown[0] != null;
        });
        Dialog dialog = shown[0];
        // its button says what it does, and the close icon shows under the coupon's picture
        assertEquals(main.getString(R.string.get_coupon_use_now), ((Button) dialog.findViewById(R.id.commit_btn)).getText().toString());
        tap(dialog.findViewById(R.id.iv_delete));
        // After the tap the same dialog object must no longer be showing.
        assertFalse(dialog.isShowing());
    }

    /**
     * Checks the condition before each idle, so a condition that is already true returns at once;
     * otherwise it runs the main looper's queued tasks, sleeps 20 ms and fails after 20 seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Both the value and the error go to the same setter, so the first non-null one ends the wait.
     * A call that only emits null, or never emits, ends in the waitFor timeout.
     */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        // An error is rethrown as an AssertionError with its cause, so the test fails with the
        // backend's exception.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
