/*
 * Exercises the product page and the data calls behind it against a stub backend started and
 * signed into before each test. The sign-in gives a token that every later HomeAboutBiz call
 * carries. Data tests block on each call's observable until its answer arrives. Screen tests open
 * EShopGoodsdetailsActivity for a series id and poll the main looper until the views hold the
 * backend's data. They then tap through, checking the dialog, the screen or the intent that
 * follows.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.next;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;

import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopActivity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;
import com.dorrefen.foreoasianapp.widget.attrselect.ui.MyDialog;
import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;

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
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * F2: the product page's data calls as EShopGoodsdetailsActivity makes them (by series, by SKU, add to cart); the page
 * and its size sheet as the user scrolls and taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * The phone number signed in with, and also the key for reading the SMS code the backend
     * issued to it.
     */
    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    private HomeAboutBiz biz;
    private String token;
    /**
     * Handed to SimulatedDevice.start; after each test, stopBackend pauses, stops and destroys
     * every controller in it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        // The backend URL goes into the system property before the login and biz objects are
        // created and any call is made.
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        // The code must be requested first, because the next call reads the code the backend
        // issued to this number.
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        // Read only after verificationCodeLogin's answer has arrived, since await blocks until
        // then.
        token = UserManager.getInstance().getToken();
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        // Screens are torn down first, then the URL property is cleared so the next test sets its
        // own, and the backend stops last.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aSkuOpensItsSeriesWithEveryColourAndItsPricesAndThePickedOneGoesToTheCart() throws Exception {
        // SKU 102 and series 11 both resolve to the same series; the SKU lookup returns the whole
        // series, not the single SKU.
        MallSeriesListBean bySku = await(biz.v2GetSeriesPageBySkuId(token, "102")).getData();
        MallSeriesListBean bySeries = await(biz.v2GetSeriesPageBySeriesId(token, "11")).getData();
        assertEquals("LUNA 3", bySku.getMallSeriesName());
        assertEquals(bySeries.getMallSeriesName(), bySku.getMallSeriesName());
        assertEquals(1, bySku.getIsDeploy());
        assertEquals(2, bySku.getMallV1SkuList().size());                 // the colour choice
        // Index 1 is the second of the two colour SKUs, the one with id 102.
        MallV1ShoppingCartListBean blue = bySku.getMallV1SkuList().get(1);
        assertEquals("102", blue.getId());
        assertEquals("1599.00", blue.getMallSkuSellPrice());
        assertEquals("1799.00", blue.getMallSkuOriginPrice());
        assertFalse(bySku.isUserIsBlack());                               // no member-card coupons asked for

        // Quantity one, so with a backend started anew for this test the count of all SKUs in the
        // cart reads "1".
        assertTrue(await(biz.addSkuToCart(token, blue.getId(), "1")).isSuccess());
        assertEquals("1", await(biz.userMallShoppingCartSkuCountAll(token)).getData());
    }

    @Test
    public void anUnknownSkuIsAnErrorAndAnUndeployedSkuCannotBeAdded() throws Exception {
        // SKU 999 has no series, so the answer fails and carries at least one error message.
        GetSeriesBySkuIdEntity unknown = await(biz.v2GetSeriesPageBySkuId(token, "999"));
        assertFalse(unknown.isSuccess());                                 // the page shows errors[0] and closes
        assertFalse(unknown.getErrors().isEmpty());
        // SKU 399 is refused, and the cart count stays "0", so nothing was added.
        assertFalse(await(biz.addSkuToCart(token, "399", "1")).isSuccess());
        assertEquals("0", await(biz.userMallShoppingCartSkuCountAll(token)).getData());
    }

    /**
     * The product page as the category page opens it: under its banner the name, the price, the spec row and the user's
     * coupon (the courtesy banner's 新人立减10元, at its amount in yuan) show as the page scrolls above its buttons, and
     * the coupon row opens the user's coupons.
     */
    @Test
    public void theProductPageScrollsToItsNamePriceSpecRowAndCouponsAboveItsButtons() throws Exception {
        // Drawn before the page opens, so the user already holds the coupon the coupon row lists.
        assertTrue(await(biz.drawMallCustomBanner(token, "cb1")).isSuccess());
        EShopGoodsdetailsActivity page = open("11");
        TextView name = page.findViewById(R.id.tv_mallSkuFullName);
        // The name fills in only once the series answer is delivered on the main looper, so the
        // test polls instead of reading it at once.
        waitFor(() -> "LUNA 3 洁面仪 粉色".contentEquals(name.getText()));
        assertTrue(shownAfterScrolling(name));
        TextView price = page.findViewById(R.id.tv_price);
        assertTrue(price.getText().toString(), price.getText().toString().contains("1599") && shownAfterScrolling(price));
        View spec = page.findViewById(R.id.rl_select_type);
        assertTrue(shownAfterScrolling(spec));
        assertEquals("粉色", ((TextView) page.findViewById(R.id.tv_select_desc_content)).getText().toString());
        View buttons = page.findViewById(R.id.ll_bottom);
        // Compares screen positions from top(): a spec row at y 800 and 120 px tall ends at 920,
        // which must not pass the buttons' top.
        assertTrue(shownAfterScrolling(buttons) && top(spec) + spec.getHeight() <= top(buttons));

        RecyclerView coupons = page.findViewById(R.id.coupon_recycleView);
        // Each poll advances the clock by 100 ms so the list binds its rows; both counts must be 1
        // so that getChildAt(0) below exists.
        waitFor(() -> {
            frames();
            return coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1 && coupons.getChildCount() == 1;
        });
        TextView coupon = coupons.getChildAt(0).findViewById(R.id.tv_coupon_price);
        // A threshold of 0 and an amount of 10 yuan.
        assertEquals("满0减10元", coupon.getText().toString());
        assertTrue(shownAfterScrolling(coupon));
        tap(coupons.getChildAt(0));                                          // the coupon, in the coupon row
        assertEquals(CouponActivity.class.getName(), next(page).getComponent().getClassName());
    }

    /**
     * The spec row opens the size sheet: the user picks the blue colour among the tags (its SKU's price and its word on
     * the confirm button) and adds it to the cart; the page's spec row then names the blue one.
     */
    @Test
    public void theSizeSheetPicksTheBlueColourWhichGoesToTheCart() throws Exception {
        // Series 11 opens with pink as its default pick, which the spec row shows before the sheet
        // is opened.
        EShopGoodsdetailsActivity page = open("11");
        TextView picked = page.findViewById(R.id.tv_select_desc_content);
        waitFor(() -> "粉色".contentEquals(picked.getText()));
        tap(page.findViewById(R.id.rl_select_type));
        // Waits until the latest dialog is a MyDialog and showing, because the sheet opens after
        // the tap is handled.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(shownAfterScrolling(sheet.findViewById(R.id.iv_close)));
        // Tapping the blue tag changes the colour shown on the sheet, and the confirm button reads
        // as add to cart.
        tap(tag(sheet, "蓝色"));
        TextView confirm = sheet.findViewById(R.id.btn_buy_next_step_message);
        assertEquals(page.getString(R.string.add_to_cart), confirm.getText().toString());
        assertEquals("蓝色", ((TextView) sheet.findViewById(R.id.tv_shop_color)).getText().toString());
        tap(confirm);
        waitFor(() -> !sheet.isShowing());
        waitFor(() -> "蓝色".contentEquals(picked.getText()));
        // Reads the first page of ten cart lines, which is enough to hold the single expected
        // line.
        RequestShopcarBean lines = new RequestShopcarBean();
        lines.setPageIndex(1);
        lines.setPageSize(10);
        // The answer's data is a page whose own data is the list of lines.
        List<MallV1ShoppingCartListBean> cart = await(biz.getShopCart(token, lines)).getData().getData();
        assertEquals(1, cart.size());
        assertEquals("102", cart.get(0).getId());
    }

    /**
     * The BEAR's campaign label (满2000减200) opens the campaign page: its product's cart picture puts the product in the
     * cart, and its cart word at the bottom opens the cart.
     */
    @Test
    public void theCampaignLabelOpensTheCampaignPageWhoseProductGoesToTheCart() throws Exception {
        // Series 12 carries a campaign; its label stays hidden until the campaign answer arrives,
        // so the test waits for both visibility and text.
        EShopGoodsdetailsActivity page = open("12");
        View campaign = page.findViewById(R.id.activityV1Discount);
        waitFor(() -> campaign.getVisibility() == View.VISIBLE
                && "满2000减200".contentEquals(((TextView) page.findViewById(R.id.tv_activity_more_buy_title)).getText()));
        tap(campaign);
        Intent opened = next(page);
        assertEquals(SeckillAllShopActivity.class.getName(), opened.getComponent().getClassName());
        // The campaign screen joins screens so teardown closes it too.
        android.app.Activity offer = SimulatedDevice.start(opened, screens).get();
        RecyclerView products = offer.findViewById(R.id.seller_order_store_recycler);
        waitFor(() -> {
            frames();
            return products.getAdapter() != null && products.getAdapter().getItemCount() == 1 && products.getChildCount() == 1;
        });
        assertEquals("BEAR 微电流美容仪 紫色", ((TextView) products.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        tap(products.getChildAt(0).findViewById(R.id.iv_add_shop_car));
        // Polls the backend's cart count, since the tap on the cart picture is checked here only
        // through the cart's contents.
        waitFor(() -> {
            try {
                return "1".equals(await(biz.userMallShoppingCartSkuCountAll(token)).getData());
            } catch (InterruptedException e) {
                // The interrupt is rethrown as an AssertionError from inside the condition, which
                // fails the test.
                throw new AssertionError(e);
            }
        });
        tap(offer.findViewById(R.id.go_shop_car_tv));
        // The cart opens as a fragment, named by its canonical class name in the "fragment" extra.
        assertEquals(ShopCarFragmentV1.class.getCanonicalName(), next(offer).getStringExtra("fragment"));
    }

    /** The product page of the series, as the category page opens it. */
    private EShopGoodsdetailsActivity open(String seriesId) throws Exception {
        // The sourcePage extra marks the category list page as the opener; get() returns the
        // started activity.
        return (EShopGoodsdetailsActivity) SimulatedDevice.start(new Intent(RuntimeEnvironment.getApplication(), EShopGoodsdetailsActivity.class)
                .putExtra("seriesId", seriesId).putExtra("sourcePage", "商城分类列表页"), screens).get();
    }

    /** The size sheet's colour tag that says the word. */
    static View tag(Dialog sheet, String word) {
        // Checks each child of the tag group by its tv_tag text, returning the first match; if no
        // tag has the word, the AssertionError names it.
        ViewGroup tags = sheet.findViewById(R.id.rl_shop_color);
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView text = tags.getChildAt(i).findViewById(R.id.tv_tag);
            if (word.contentEquals(text.getText())) return tags.getChildAt(i);
        }
        throw new AssertionError("no tag " + word);
    }

    /** The screen draws its next frames (they come with the clock). */
    private static void frames() {
        // Runs the main looper with its clock moved ahead 100 ms, so frame callbacks and tasks
        // posted with delays in that span run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static int top(View v) {
        // getLocationOnScreen fills x into the first slot and y into the second; only y is used.
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        // One slot takes either the value or the error; a null value would look like no answer, so
        // the loop would wait out the deadline.
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        // The ten-second deadline runs on the wall clock, not on the looper's simulated clock.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            // Answers are delivered on the main looper, so each pass runs its pending tasks and
            // then sleeps 10 ms so that work on other threads can proceed.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An error from onError fails the test with that error as its cause.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        // With the error case handled above, the slot now holds what onNext delivered.
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
