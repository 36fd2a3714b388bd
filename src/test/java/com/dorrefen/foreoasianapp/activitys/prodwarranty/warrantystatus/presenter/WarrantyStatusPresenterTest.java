package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.presenter;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyStatusModel;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderActivity;
import com.dorrefen.foreoasianapp.shop.warrantyinfo.view.WarrantyNewShopListFragment;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallWarrantyBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import stubs.backend.BackendServer;

/** H3: the status screen's presenter and model on a claim, each action reloading the claim (refresh) as the screen does. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyStatusPresenterTest {

    private BackendServer backend;
    private HomeAboutBiz biz;
    private WarrantyStatusPresenter presenter;
    private String claimId;
    private int refreshes;
    private final List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    @Before
    public void fileAClaim() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode("13900139021", "+86", "20261216", ""));
        await(login.verificationCodeLogin("13900139021", backend.smsCode("13900139021"), "+86"));
        String token = UserManager.getInstance().getToken();
        await(biz.userDeviceRegisterLatest(token, new UserDeviceRegisterBean("JD", "A4:C1:38:00:02:01", "", null, "2", "LU3A0201", List.of(), null, "1.0.8")));
        claimId = await(biz.createMallWarranty(token, new RequestMallWarrantyBean("[]", "1", "不开机", "LU3A0201", "JD",
                "2026-01-01", "[]", "2", null))).getData().getWarrantyClaimId();

        presenter = new WarrantyStatusPresenter();
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.attachVM(new WarrantyStatusFragment() {
            @Override public void showLoading() { }
            @Override public void dismissLoading() { }
            @Override public void refresh() { refreshes++; }
            @Override public void initViewByData(WarrantyDetailGetEntity.DataBean dataBean) { }
        }, new WarrantyStatusModel());
    }

    @After
    public void stopBackend() {
        for (org.robolectric.android.controller.ActivityController<?> c : screens) c.pause().stop().destroy();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /** Approved, the device goes back by courier; inspected, the replacement's address is confirmed; received, it is done. */
    @Test
    public void anApprovedClaimIsSentBackConfirmedAndFinished() throws Exception {
        assertEquals("1", load().getWarrantyStatus());
        backend.reviewWarranty(claimId, "4");
        assertEquals("4", load().getWarrantyStatus());

        presenter.userFillExpressAndSendBack(claimId, "SF", "顺丰速运", "SF1234567890");
        settle(1);
        WarrantyDetailGetEntity.DataBean sent = load();
        assertEquals("5", sent.getWarrantyStatus());
        assertEquals("SF1234567890", sent.getWarrantyExpressTradeNo());
        assertEquals("SF", sent.getCustomerOrderInfo().getMallOrderExpressDto().getExpressId());

        backend.reviewWarranty(claimId, "6");
        String token = UserManager.getInstance().getToken();
        ListAddressBean address = await(biz.addAddress(token, new RequestAddressBean("1", "区", "1", "市", "路 1 号", null, true,
                "1", "省", "13900139021", "张三"))).getData();
        presenter.userConfirmWarranty(address, claimId);
        settle(2);
        WarrantyDetailGetEntity.DataBean dispatched = load();
        assertEquals("8", dispatched.getWarrantyStatus());
        // "查看订单详情": the replacement's order, shipped to the confirmed address
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        presenter.mContext = screen;                                          // the status screen the presenter serves
        presenter.viewOrderInformation(0);
        android.content.Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(dispatched.getServiceShipOrderInfo().getId(), order.getStringExtra("orderId"));
        MallOrderEntity replacement = await(biz.getOrderById(token, order.getStringExtra("orderId"))).getData();
        assertEquals("3", replacement.getOrderStatus());
        assertEquals("张三", replacement.getMallOrderUserAddressDto().getReceiveName());

        presenter.confirmOrder();
        settle(3);
        assertEquals("11", load().getWarrantyStatus());
        assertEquals(List.of("1", "4", "5", "6", "8", "11"), await(biz.getLogsByWarrantyClaimId(token, claimId)).getData()
                .stream().map(l -> l.getWarrantyNowStatus()).collect(java.util.stream.Collectors.toList()));
    }

    /** The returned device is not replaced: the claim ends ("9") with a voucher for a new device among the user's coupons. */
    @Test
    public void aClaimEndingWithoutReplacementIssuesTheWarrantyVoucher() throws Exception {
        load();
        backend.reviewWarranty(claimId, "4");
        load();
        presenter.userFillExpressAndSendBack(claimId, "SF", "顺丰速运", "SF1234567890");
        settle(1);
        assertEquals(true, backend.reviewWarranty(claimId, "9"));
        WarrantyDetailGetEntity.DataBean done = load();
        assertEquals("9", done.getWarrantyStatus());
        assertEquals("warrantysku", done.getMallUserCouponDto().getCouponEffectScope());
        assertEquals("质保换新7折券", done.getMallUserCouponDto().getCouponShowName());
        String token = UserManager.getInstance().getToken();
        assertEquals(List.of("质保换新7折券"), await(biz.getUserCoupon(token, new RequestCouponbean())).getData().getData().stream()
                .map(c -> c.getCouponShowName()).collect(java.util.stream.Collectors.toList()));
    }

    /**
     * The voucher's 去结算: the voucher's use in My coupons (the Me tab's coupon entry) opens the products it covers; the
     * one the user ticks goes to checkout with the voucher, which prices it at its origin price less the voucher, and
     * the order placed there is priced the same.
     */
    @Test
    public void theVouchersProductsTickedGoToCheckoutWithTheVoucher() throws Exception {
        // the device went back by courier and the claim ended without a replacement: the voucher is the user's
        String token = UserManager.getInstance().getToken();
        backend.reviewWarranty(claimId, "4");
        String waybill = await(biz.warrantyDetailGet(token, claimId)).getData().getCustomerOrderInfo().getMallOrderExpressDto().getId();
        await(biz.userFillExpressAndSendBack(token, claimId, waybill, "SF", "顺丰速运", "SF1234567890"));
        backend.reviewWarranty(claimId, "9");
        android.app.Application app = RuntimeEnvironment.getApplication();

        // My coupons as the Me tab's coupon entry opens it (Me2Fragment; MeTabAssetsTest taps that entry). The main screen
        // is not walked here: for a user whose device was registered before, its home tab shows the registration
        // coupon's dialog over the welcome that SimulatedDevice.signIn gets past
        android.app.Activity coupons = SimulatedDevice.start(new android.content.Intent(app, CouponActivity.class)
                .putExtra("couponFlag", true).putExtra("flag", 3), screens).get();
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.seller_order_store_recycler);
        android.view.View[] use = new android.view.View[1];
        SimulatedDevice.waitFor(() -> {
            android.view.View name = SimulatedDevice.textView(list, "质保换新7折券");
            use[0] = name == null ? null : SimulatedDevice.itemOf(name).findViewById(R.id.use_cb);
            return use[0] != null && SimulatedDevice.shownAfterScrolling(use[0]);
        });
        tap(use[0]);                                                           // the voucher's use
        android.content.Intent next = started(app, ContainerActivity.class.getName());
        assertEquals(WarrantyNewShopListFragment.class.getCanonicalName(), next.getStringExtra("fragment"));
        android.app.Activity products = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = products.findViewById(R.id.re_view);
        loop(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // the list lays out its rows
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0;
        });
        tap(rows.getChildAt(0).findViewById(R.id.cb_choose));   // the first of the two products ticked
        android.widget.TextView goPay = products.findViewById(R.id.go_pay);
        assertEquals("去结算（1)", goPay.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(goPay);

        android.content.Intent checkout = started(app, PayOrderActivity.class.getName());
        assertEquals(PayOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(3, checkout.getIntExtra("flag", 0));
        assertEquals("质保换新7折券", ((CouponListItemBean) checkout.getSerializableExtra("couponListItemBean")).getCouponShowName());
        @SuppressWarnings("unchecked") List<ShopcarProductBean> ticked = (List<ShopcarProductBean>) checkout.getSerializableExtra("list");
        assertEquals(List.of("101"), ticked.stream().map(p -> p.getItemsBean().getId()).collect(java.util.stream.Collectors.toList()));
        // both ticked: the checkout totals the two, the voucher taking 30% off one (its count)
        rows.scrollToPosition(1);                                               // the user scrolls to the second
        loop(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return rows.findViewHolderForAdapterPosition(1) != null;
        });
        tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_choose));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(goPay);
        org.robolectric.android.controller.ActivityController<PayOrderActivity> both =
                Robolectric.buildActivity(PayOrderActivity.class, started(app, PayOrderActivity.class.getName())).setup();
        loop(() -> SimulatedDevice.textView(both.get().getWindow().getDecorView(), "3058.30") != null);   // 2 x 1799.00 less 539.70
        both.pause().stop().destroy();

        await(biz.addAddress(token, new RequestAddressBean("1", "区", "1", "市", "路 1 号", null, true, "1", "省", "13900139021", "张三")));
        org.robolectric.android.controller.ActivityController<PayOrderActivity> pay = Robolectric.buildActivity(PayOrderActivity.class, checkout).setup();
        android.view.View screen = pay.get().getWindow().getDecorView();
        loop(() -> SimulatedDevice.textView(screen, "张三") != null);                // the default address loaded
        assertNotNull(SimulatedDevice.textView(screen, "1259.30"));                  // 1799.00 (origin) x 70%
        tap(pay.get().findViewById(R.id.tv_post_order));
        loop(() -> unpaidOrder(token) != null);
        assertEquals("1259.30", unpaidOrder(token).getOrderPayAmount());
        pay.pause().stop().destroy();                                               // its payment popup (a single one) closes
    }

    /** The screen of that class the app started (passing over others it started). */
    private static android.content.Intent started(android.app.Application app, String screen) throws InterruptedException {
        android.content.Intent[] next = new android.content.Intent[1];
        SimulatedDevice.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null
                && screen.equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    private MallOrderEntity unpaidOrder(String token) {
        try {
            List<MallOrderEntity> unpaid = await(biz.getOrderList(token, "1", 1, 10)).getData().getData();
            return unpaid.isEmpty() ? null : unpaid.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A claim under review is cancelled once; a second cancel, or a step out of turn, shows the server's refusal and reloads nothing. */
    @Test
    public void aCancelledClaimRefusesFurtherSteps() throws Exception {
        load();
        presenter.userFillExpressAndSendBack(claimId, "SF", "顺丰速运", "SF1");
        assertEquals("未获取到相关信息", ShadowToast.getTextOfLatestToast());

        presenter.mallWarrantyUserCancel(claimId);
        settle(1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", load().getWarrantyStatus());

        presenter.mallWarrantyUserCancel(claimId);
        awaitToast("当前状态不可操作");
        ListAddressBean nowhere = new ListAddressBean();
        nowhere.id = "0";
        presenter.userConfirmWarranty(nowhere, claimId);
        awaitToast("当前状态不可操作");
        assertEquals(1, refreshes);
        assertEquals("10", load().getWarrantyStatus());
    }

    /** Loads the claim through the presenter, as the screen's refresh does, and returns what it keeps. */
    private WarrantyDetailGetEntity.DataBean load() throws Exception {
        presenter.data = null;
        presenter.initData(claimId);
        loop(() -> presenter.data != null);
        return presenter.data;
    }

    private void settle(int expectedRefreshes) throws Exception {
        loop(() -> refreshes >= expectedRefreshes);
    }

    private void awaitToast(String text) throws Exception {
        ShadowToast.reset();
        loop(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void loop(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer; last toast " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        loop(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
