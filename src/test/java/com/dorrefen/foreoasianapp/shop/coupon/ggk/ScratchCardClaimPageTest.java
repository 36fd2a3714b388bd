package com.dorrefen.foreoasianapp.shop.coupon.ggk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/** The claim page of a scanned scratch card shows the coupon it gives (the coupon type "冰箱贴优惠券-发券" of data.json). */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardClaimPageTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theClaimPageNamesTheCouponWithItsAmountAndThreshold() throws Exception {
        // what GGKScanActivity passes on once the card's code is read
        String card = "GGK202400001A";
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), GGkGetCouponActivity.class).putExtra("cardNo", card)
                .putExtra("info", await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).scanScratchCardNew(UserManager.getInstance().getToken(), card)));
        GGkGetCouponActivity page = Robolectric.buildActivity(GGkGetCouponActivity.class, scanned).setup().get();
        waitFor(() -> "满500减50".contentEquals(((TextView) page.findViewById(R.id.tv_coupon_name)).getText()));
        assertEquals("50", String.valueOf(((TextView) page.findViewById(R.id.tv_price_1)).getText()));
        assertEquals("满500元可用", String.valueOf(((TextView) page.findViewById(R.id.tv_price_2)).getText()));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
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
