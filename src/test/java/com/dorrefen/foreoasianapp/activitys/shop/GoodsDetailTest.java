package com.dorrefen.foreoasianapp.activitys.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;

import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * F2: the product page's data calls as EShopGoodsdetailsActivity makes them (by series, by SKU, add to cart), and the
 * page's own list of the user's coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    private HomeAboutBiz biz;
    private String token;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        token = UserManager.getInstance().getToken();
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aSkuOpensItsSeriesWithEveryColourAndItsPricesAndThePickedOneGoesToTheCart() throws Exception {
        MallSeriesListBean bySku = await(biz.v2GetSeriesPageBySkuId(token, "102")).getData();
        MallSeriesListBean bySeries = await(biz.v2GetSeriesPageBySeriesId(token, "11")).getData();
        assertEquals("LUNA 3", bySku.getMallSeriesName());
        assertEquals(bySeries.getMallSeriesName(), bySku.getMallSeriesName());
        assertEquals(1, bySku.getIsDeploy());
        assertEquals(2, bySku.getMallV1SkuList().size());                 // the colour choice
        MallV1ShoppingCartListBean blue = bySku.getMallV1SkuList().get(1);
        assertEquals("102", blue.getId());
        assertEquals("1599.00", blue.getMallSkuSellPrice());
        assertEquals("1799.00", blue.getMallSkuOriginPrice());
        assertFalse(bySku.isUserIsBlack());                               // no member-card coupons asked for

        assertTrue(await(biz.addSkuToCart(token, blue.getId(), "1")).isSuccess());
        assertEquals("1", await(biz.userMallShoppingCartSkuCountAll(token)).getData());
    }

    @Test
    public void anUnknownSkuIsAnErrorAndAnUndeployedSkuCannotBeAdded() throws Exception {
        GetSeriesBySkuIdEntity unknown = await(biz.v2GetSeriesPageBySkuId(token, "999"));
        assertFalse(unknown.isSuccess());                                 // the page shows errors[0] and closes
        assertFalse(unknown.getErrors().isEmpty());
        assertFalse(await(biz.addSkuToCart(token, "399", "1")).isSuccess());
        assertEquals("0", await(biz.userMallShoppingCartSkuCountAll(token)).getData());
    }

    @Test
    public void theProductPageListsTheUsersCouponAtItsAmountInYuan() throws Exception {
        // the home screen's courtesy banner gives 新人立减10元 (no threshold, 10 yuan off)
        assertTrue(await(biz.drawMallCustomBanner(token, "cb1")).isSuccess());
        EShopGoodsdetailsActivity page = Robolectric.buildActivity(EShopGoodsdetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EShopGoodsdetailsActivity.class).putExtra("seriesId", "11")).setup().get();
        RecyclerView coupons = page.findViewById(R.id.coupon_recycleView);
        long end = System.currentTimeMillis() + 10_000;
        while (coupons.getAdapter() == null || coupons.getAdapter().getItemCount() == 0) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no coupons listed");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        coupons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 1080, 400);
        assertEquals(1, coupons.getAdapter().getItemCount());
        assertEquals("满0减10元", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_price)).getText().toString());
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
