package com.dorrefen.foreoasianapp.activitys.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderFragment;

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
 * The BEAR series page (in data.json's 满2000减200 activity): its SKU dialog puts the SKU in the cart, the cart lists it
 * under the campaign, and the checkout lists it with the user's coupon (the courtesy banner's 新人立减10元) usable and the
 * campaign's reduction, which the order keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class CartAndCheckoutTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        // the home screen's courtesy banner (cb1) gives the new user its coupon
        assertTrue(await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).drawMallCustomBanner(UserManager.getInstance().getToken(), "cb1")).isSuccess());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theSkuDialogFillsTheCartWhoseCheckoutListsTheProductAndAUsableCoupon() throws Exception {
        NewPayOrderActivity checkout = checkout(cartWithTheBear());
        RecyclerView products = checkout.findViewById(R.id.recyclerview);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        checkout.findViewById(R.id.ll_choose_coupon).performClick();
        @SuppressWarnings("unchecked")
        List<CouponListItemBean> offered = (List<CouponListItemBean>) next(checkout).getSerializableExtra("userCouponList");
        assertEquals(1, offered.size());
        assertEquals("新人立减10元", offered.get(0).getCouponShowName());
        assertTrue(offered.get(0).isCanUse());
    }

    /** data.json's 满2000减200 campaign groups the BEAR in the cart and takes 200 off it at the checkout and in the order. */
    @Test
    public void aFullReductionCampaignPricesTheCartTheCheckoutAndTheOrder() throws Exception {
        String token = UserManager.getInstance().getToken();
        await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).addAddress(token, new RequestAddressBean("1", "区", "1", "市",
                "路 1 号", null, true, "1", "省", MOBILE, "张三")));
        ContainerActivity cart = cartWithTheBear();
        assertEquals("满2000减200", ((TextView) cart.findViewById(R.id.shop_activity_title)).getText().toString());   // the group's header
        NewPayOrderActivity checkout = checkout(cart);
        NewPayOrderFragment form = null;
        for (Fragment f : checkout.getSupportFragmentManager().getFragments()) if (f instanceof NewPayOrderFragment) form = (NewPayOrderFragment) f;
        NewPayOrderFragment settled = form;
        waitFor(() -> settled.getDiscountInfoList().stream().anyMatch(d -> "活动优惠".equals(d.first)));
        Pair<String, String> campaign = settled.getDiscountInfoList().stream().filter(d -> "活动优惠".equals(d.first)).findFirst().get();
        assertTrue(campaign.second, campaign.second.startsWith("200"));

        checkout.findViewById(R.id.tv_post_order).performClick();            // "提交订单": the order waits for payment
        HomeAboutBiz biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            try {
                return !await(biz.doMallOrderList(token, "1", 1, 10)).getData().getData().isEmpty();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        MallOrderEntity order = await(biz.doMallOrderList(token, "1", 1, 10)).getData().getData().get(0);
        assertEquals("200.00", order.getActivityDiscount());
        assertEquals("2390.00", order.getOrderPayAmount());                  // 2590 less 200, free freight
    }

    /** The BEAR series page's SKU dialog puts its SKU in the cart, which then opens from the page's cart icon. */
    private static ContainerActivity cartWithTheBear() throws InterruptedException {
        EShopGoodsdetailsActivity page = Robolectric.buildActivity(EShopGoodsdetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EShopGoodsdetailsActivity.class).putExtra("seriesId", "12")).setup().get();
        settle();
        page.findViewById(R.id.tv_add_cart).performClick();                  // "加入购物车": the SKU dialog opens
        Dialog sku = ShadowDialog.getLatestDialog();
        assertNotNull(sku);
        sku.findViewById(R.id.btn_buy_next_step_message).performClick();
        waitFor(() -> !sku.isShowing());                                    // closing re-renders the page's activity labels
        settle();

        page.findViewById(R.id.ll_icon_cart).performClick();
        ContainerActivity cart = Robolectric.buildActivity(ContainerActivity.class, next(page)).setup().get();
        RecyclerView lines = cart.findViewById(R.id.recycler);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        layout(lines);
        return cart;
    }

    /** "全选", then "去结算": the checkout opens. */
    private static NewPayOrderActivity checkout(ContainerActivity cart) throws InterruptedException {
        cart.findViewById(R.id.checkbox_all).performClick();
        settle();
        cart.findViewById(R.id.btn_go_to_pay).performClick();
        Intent checkoutIntent = next(cart);
        assertEquals(NewPayOrderActivity.class.getName(), checkoutIntent.getComponent().getClassName());
        return Robolectric.buildActivity(NewPayOrderActivity.class, checkoutIntent).setup().get();
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 4000);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
