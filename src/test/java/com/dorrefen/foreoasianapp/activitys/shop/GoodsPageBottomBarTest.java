package com.dorrefen.foreoasianapp.activitys.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;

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

/** The product page's bottom bar: add to cart and buy now open the SKU sheet, the cart button opens the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPageBottomBarTest {

    private static final String MOBILE = "13900139051";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void addToCartAndBuyNowOpenTheSkuSheetAndTheCartButtonOpensTheCart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EShopGoodsdetailsActivity.class).putExtra("skuId", "102");
        Activity page = Robolectric.buildActivity(EShopGoodsdetailsActivity.class, intent).setup().get();
        waitFor(() -> page.findViewById(R.id.ll_bottom).isShown());

        for (int button : new int[]{R.id.tv_add_cart, R.id.tv_buy_now}) {
            page.findViewById(button).performClick();
            idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            assertTrue(sheet.findViewById(R.id.btn_buy_next_step_message) != null);   // the SKU sheet
        }

        View cart = page.findViewById(R.id.ll_icon_cart);
        assertTrue(cart.isShown());
        cart.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopCarFragmentV1.class.getCanonicalName(), opened.getStringExtra("fragment"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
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
