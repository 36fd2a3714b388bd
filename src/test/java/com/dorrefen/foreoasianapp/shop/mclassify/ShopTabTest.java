package com.dorrefen.foreoasianapp.shop.mclassify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrefen.foreoasianapp.bean.MySection;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.ThemeInfoDtoBean;
import com.dorrefen.foreoasianapp.shop.mclassify.bean.MallClassifyAndSeriesAllEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/** F1: the shop tab's themes, cart badge count and category/series browser, as MShopBannerFragment and MShopFragment load them. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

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
    public void theTabShowsThemesCategoriesWithTheirSeriesAndTheCartCount() throws Exception {
        ThemeInfoDtoBean themes = await(biz.getMallThemeConfigList(token));
        assertEquals("春季焕肤", themes.getData().get(0).getThemeName());
        assertEquals("2", themes.getData().get(0).getThemeInfoDtos().get(0).getType());          // a series page (MShopBannerFragment)
        assertEquals("11", themes.getData().get(0).getThemeInfoDtos().get(0).getJumpUrl());

        List<MallClassifyAndSeriesAllEntity.DataBean> classes = await(biz.mallClassifyAndSeriesAll(token)).getData();
        assertEquals(3, classes.size());
        List<MySection> right = MShopFragment.getRightHeadData(classes.get(0).getMallClassifyName(), classes.get(0).getMallSeriesList());
        assertEquals(2, right.size());                                   // the category header, then its one series
        assertTrue(right.get(0).isHeader());
        assertFalse(right.get(1).isHeader());
        assertEquals("11", right.get(1).getMallSeriesListBean().getId()); // what a tap passes to the product page

        assertEquals("0", await(biz.userMallShoppingCartSkuCountAll(token)).getData());
        await(biz.addSkuToCart(token, "101", "2"));
        await(biz.addSkuToCart(token, "301", "1"));
        assertEquals("3", await(biz.userMallShoppingCartSkuCountAll(token)).getData());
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
