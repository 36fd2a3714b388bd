/*
 * Checks the shop tab against a stub backend signed into before each test. The first test reads
 * the themes, the category/series list and the cart count straight from HomeAboutBiz, and runs
 * MShopFragment.getRightHeadData on one category. The other two tests drive the app from the main
 * screen, which SimulatedDevice.signIn opens. They tap the tab's cart and classify pictures, read
 * the intents those taps start, open the categories page, and tap a category and then a series.
 * started pulls started intents from Robolectric's queue, and await turns biz calls into answers
 * by running the main looper.
 */
package com.dorrefen.foreoasianapp.shop.mclassify;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.itemOf;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.onScreen;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.textView;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.MySection;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.shop.bean.ThemeInfoDtoBean;
import com.dorrefen.foreoasianapp.shop.mclassify.bean.MallClassifyAndSeriesAllEntity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * F1: the shop tab's themes, cart badge count and category/series browser, as MShopBannerFragment and MShopFragment load
 * them; its top bar's cart and classify pictures, and the categories page's category column and series, as the user
 * taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    private HomeAboutBiz biz;
    private String token;
    /**
     * Filled by SimulatedDevice.signIn and start, so that teardown can take down every screen they
     * opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        // The backend URL property is set before the biz objects are built and is cleared in
        // teardown.
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        token = UserManager.getInstance().getToken();
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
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
        // getRightHeadData turns one category's name and series list into the right-hand list's
        // sections: a header for the category, then one item for each series.
        List<MySection> right = MShopFragment.getRightHeadData(classes.get(0).getMallClassifyName(), classes.get(0).getMallSeriesList());
        assertEquals(2, right.size());                                   // the category header, then its one series
        assertTrue(right.get(0).isHeader());
        assertFalse(right.get(1).isHeader());
        // This series id "11" is the same value the first theme gives as its jumpUrl.
        assertEquals("11", right.get(1).getMallSeriesListBean().getId()); // what a tap passes to the product page

        // An empty cart counts "0"; adding 2 of SKU 101 and 1 of SKU 301 gives "3", so the count
        // adds up quantities, not lines.
        assertEquals("0", await(biz.userMallShoppingCartSkuCountAll(token)).getData());
        await(biz.addSkuToCart(token, "101", "2"));
        await(biz.addSkuToCart(token, "301", "1"));
        assertEquals("3", await(biz.userMallShoppingCartSkuCountAll(token)).getData());
    }

    /** The shop tab's top bar: its cart picture opens the cart, its classify picture the categories with theirs listed. */
    @Test
    public void theTabsTopBarOpensTheCartAndTheCategories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signs in through the app's own screens and returns the main screen, whose controllers go
        // into screens.
        Activity main = (Activity) SimulatedDevice.signIn(app, backend, MOBILE, screens).get();
        tap(main.findViewById(R.id.rb_shop_page));
        // The shop tab's views exist only after the tab is chosen, so the wait first checks that
        // the cart picture is present.
        waitFor(() -> main.findViewById(R.id.shopCar) != null && shownAfterScrolling(main.findViewById(R.id.shopCar)));
        tap(main.findViewById(R.id.shopCar));
        // The cart opens as a fragment named in the started intent's fragment extra; that intent
        // is only read, not launched.
        assertEquals(ShopCarFragmentV1.class.getCanonicalName(), started(app).getStringExtra("fragment"));

        tap(main.findViewById(R.id.shop_classify));
        Intent categories = started(app);
        assertEquals(MShopFragment.class.getCanonicalName(), categories.getStringExtra("fragment"));
        // The categories intent is launched, so that its page can be checked.
        Activity page = (Activity) SimulatedDevice.start(categories, screens).get();
        RecyclerView left = page.findViewById(R.id.rvLeft);
        // The adapter is set only once the categories answer has arrived, hence the wait for it
        // and for its three rows.
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 3);   // data.json's three categories
        View first = left.getChildAt(0);
        // The first row must be laid out and reachable on screen.
        assertTrue(first != null && shownAfterScrolling(first));
    }

    /**
     * The categories page (from the tab's classify picture): its title shows, the category column stands beside the
     * series list, and a category tapped there shows its series, whose tap opens the series' product page.
     */
    @Test
    public void theCategoriesPageOpensTheSeriesOfTheCategoryTapped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = (Activity) SimulatedDevice.signIn(app, backend, MOBILE, screens).get();
        tap(main.findViewById(R.id.rb_shop_page));
        waitFor(() -> main.findViewById(R.id.shop_classify) != null && shownAfterScrolling(main.findViewById(R.id.shop_classify)));
        TextView tabTitle = main.findViewById(R.id.tv_shop_topbar_title);
        // The tab's own title must carry text and be visible before the classify picture is
        // tapped.
        assertTrue(tabTitle.length() > 0 && shownAfterScrolling(tabTitle));
        tap(main.findViewById(R.id.shop_classify));
        Activity page = (Activity) SimulatedDevice.start(started(app), screens).get();
        TextView title = page.findViewById(R.id.tv_shop_topbar_title);
        assertTrue(title.length() > 0 && shownAfterScrolling(title));

        RecyclerView left = page.findViewById(R.id.rvLeft);
        RecyclerView series = page.findViewById(R.id.rv_list);
        // A child count of 3 adds that all three rows exist as views, not just as adapter items,
        // so textView can find one by its text.
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 3 && left.getChildCount() == 3);
        View beauty = itemOf(textView(left, "美容仪"));
        assertTrue(shownAfterScrolling(beauty) && shownAfterScrolling(series));
        // These screen bounds put the category column wholly left of the series list, with the
        // same top edge: side by side, not stacked.
        assertTrue(onScreen(left).right <= onScreen(series).left && onScreen(left).top == onScreen(series).top);
        tap(beauty);
        // The tapped row's select marker must be visible right after the tap, with no wait.
        assertEquals(View.VISIBLE, beauty.findViewById(R.id.iv_icon_select).getVisibility());
        // A one-element array lets the lambda hand the row it found to the tap that follows.
        View[] bear = new View[1];
        // The series row appears only after the tapped category's series show, so the wait covers
        // both its text and its visibility.
        waitFor(() -> textView(series, "BEAR 系列") != null && shownAfterScrolling(bear[0] = itemOf(textView(series, "BEAR 系列"))));
        tap(bear[0]);
        Intent product = started(app);
        assertEquals(EShopGoodsdetailsActivity.class.getName(), product.getComponent().getClassName());
        // The series id "12" of BEAR 系列 is what the product page receives.
        assertEquals("12", product.getStringExtra("seriesId"));
    }

    /** The screen the app started last. */
    private static Intent started(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each call consumes the intent it returns, so a later call waits for an intent not yet
        // taken.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        // The 10 s deadline is wall-clock time; each pass runs the due looper tasks and sleeps 10
        // ms.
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
