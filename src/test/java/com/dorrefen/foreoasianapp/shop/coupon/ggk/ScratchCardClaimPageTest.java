/*
 * Drives the scratch-card claim screen against a stub backend that is started, and signed into,
 * before each test. One test builds the claim screen's intent by hand from a scan answer fetched
 * through HomeAboutBiz, then reads the coupon's name, amount and threshold. The other reaches the
 * same screen by taps from My coupons through the scan page, following each started intent with
 * started, and then checks the account's coupon list. waitFor runs the main looper until a
 * condition holds, and await uses it to turn an Observable into its value or a failed assertion.
 */
package com.dorrefen.foreoasianapp.shop.coupon.ggk;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;

import java.util.ArrayList;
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
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The claim page of a scanned scratch card shows the coupon it gives (the coupon type "冰箱贴优惠券-发券" of data.json);
 * My coupons' scan leads to it and its button claims the coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardClaimPageTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    /**
     * Passed to SimulatedDevice.start so that the screens a test opens can be paused, stopped and
     * destroyed in teardown, in list order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        // The backend URL property is set before any biz object is built and is cleared in
        // teardown, so each test talks to its own stub.
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        // A code is requested first so the stub holds one for this number, and smsCode then reads
        // it back for the login.
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        // A result code of "00" marks a good login; any other code stops the test here rather than
        // letting it fail later without a token.
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
    }

    @After
    public void stopBackend() {
        // Every screen is wound down through pause, stop and destroy before the stub is stopped.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theClaimPageNamesTheCouponWithItsAmountAndThreshold() throws Exception {
        // what GGKScanActivity passes on once the card's code is read
        String card = "GGK202400001A";
        // The info extra is the scan answer fetched beforehand, so the page starts with the card's
        // data already in hand.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), GGkGetCouponActivity.class).putExtra("cardNo", card)
                .putExtra("info", await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).scanScratchCardNew(UserManager.getInstance().getToken(), card)));
        GGkGetCouponActivity page = Robolectric.buildActivity(GGkGetCouponActivity.class, scanned).setup().get();
        // The name may be filled only after the page's posted work runs, so this polls the looper
        // until it matches or 15 s pass.
        waitFor(() -> "满500减50".contentEquals(((TextView) page.findViewById(R.id.tv_coupon_name)).getText()));
        // For the 满500减50 coupon, the amount view holds the bare number 50 and the second view
        // holds the threshold sentence.
        assertEquals("50", String.valueOf(((TextView) page.findViewById(R.id.tv_price_1)).getText()));
        assertEquals("满500元可用", String.valueOf(((TextView) page.findViewById(R.id.tv_price_2)).getText()));
    }

    /**
     * From My coupons the user scans a scratch card: the scan page takes the card's number typed under the camera (its
     * arrow goes on), the claim page's button gets the coupon, and My coupons then lists it.
     */
    @Test
    public void aScratchCardTypedOnTheScanPageOfMyCouponsIsClaimed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity coupons = SimulatedDevice.start(new Intent(app, CouponActivity.class), screens).get();
        // This tap is expected to start GGKScanActivity, which started then picks out of the queue
        // of started intents.
        tap(coupons.findViewById(R.id.btn_no_device));
        Activity scan = SimulatedDevice.start(started(app, GGKScanActivity.class), screens).get();
        EditText number = scan.findViewById(R.id.tv_input_sn);
        // The input must be reachable on screen, scrolling if needed, before the test types into
        // it.
        assertTrue(shownAfterScrolling(number));
        number.setText("GGK202400001A");
        // Tapping the arrow after the number is typed is what must start GGkGetCouponActivity.
        tap(scan.findViewById(R.id.iv_next));
        Activity claim = SimulatedDevice.start(started(app, GGkGetCouponActivity.class), screens).get();
        waitFor(() -> "满500减50".contentEquals(((TextView) claim.findViewById(R.id.tv_coupon_name)).getText()));
        tap(claim.findViewById(R.id.btn_commit));
        // The claim counts as finished once the page is finishing itself.
        waitFor(claim::isFinishing);

        RequestCouponbean request = new RequestCouponbean();
        request.setIsDeleted(1);
        // The list query is sent with isDeleted set to 1, and the coupons sit two data levels down
        // in the answer.
        List<CouponListItemBean> mine = await(new HomeAboutBiz(app).getUserCoupon(UserManager.getInstance().getToken(), request)).getData().getData();
        // Exactly one coupon shows that the single button tap claimed it once, against the backend
        // started for this test.
        assertEquals(1, mine.size());
        assertEquals("满500减50", mine.get(0).getCouponShowName());
    }

    /** The screen of that class the app started next. */
    private static Intent started(Application app, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each pass pops one started intent; an intent for another class is dropped, and the next
        // pass takes the following one, so the wait ends on the first intent for the requested
        // screen.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 15 s deadline is wall-clock time; each pass runs the main looper's due tasks and
        // then sleeps 20 ms so that replies from other threads can arrive.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Values and errors land in the same reference, and the first non-null one ends the wait;
        // an Observable that emits only null, or nothing, times out.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        // An error becomes an AssertionError with that error as its cause, so the test fails at
        // the call that raised it.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
