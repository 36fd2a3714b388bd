package com.dorrefen.foreoasianapp.activitys.shop.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.LogisticsInformationActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderBean;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * F8: a refund request through RefundOrderPrsenter; once the staff approve it, its order page asks for the courier
 * ("填写物流"), entered in LogisticsInformationActivity. A shipped order's page offers its parcel's tracking ("查看物流"),
 * and once received its item is returned from the page ("申请退货"), which then leads to the request ("查看进度").
 */
@RunWith(RobolectricTestRunner.class)
public class RefundAndReturnTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    private HomeAboutBiz biz;
    private String token;
    private final AtomicReference<String> refundId = new AtomicReference<>();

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
    public void anApprovedReturnAsksTheBuyerForTheCourierWhichThenWaitsForTheWarehouse() throws Exception {
        String orderId = order("101");
        assertTrue(backend.pay(orderId));
        assertTrue(backend.ship(orderId));                                     // the staff ship it
        assertEquals("3", await(biz.getOrderById(token, orderId)).getData().getOrderStatus());
        presenter(orderId).creatRefund(orderId, "不想要了", "未拆封", "1", "101", "", false, 2);
        waitFor(() -> refundId.get() != null);
        assertEquals("5", await(biz.getOrderById(token, orderId)).getData().getOrderStatus());
        assertEquals("21", line(orderId).getRefundOrderStatus());
        assertEquals("21", await(biz.getOrderById(token, refundId.get())).getData().getOrderStatus());   // the request is an order
        assertEquals(1, await(biz.doMallOrderList(token, "4", 1, 10)).getData().getData().size());   // "after-sales" tab

        assertTrue(backend.approveReturn(refundId.get()));                     // the staff approve the return
        EShopOrderDetailsActivity request = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", refundId.get()).putExtra("type", 2)).setup().get();
        TextView fill = request.findViewById(R.id.order_store_item_btn2);
        waitFor(() -> "填写物流".contentEquals(fill.getText()));
        fill.performClick();
        Intent next = shadowOf(request).getNextStartedActivity();
        assertEquals(LogisticsInformationActivity.class.getName(), next.getComponent().getClassName());

        LogisticsInformationActivity courier = Robolectric.buildActivity(LogisticsInformationActivity.class, next).setup().get();
        ((EditText) courier.findViewById(R.id.et_logistics_number)).setText("SF1234567890");
        courier.checkAndCommitLogistics();
        idle();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());          // no courier picked yet
        ((TextView) courier.findViewById(R.id.tv_choose_logistics)).setText("顺丰速运");
        courier.checkAndCommitLogistics();
        waitFor(courier::isFinishing);
        assertEquals("24", await(biz.getOrderById(token, refundId.get())).getData().getOrderStatus());
        assertEquals("24", line(orderId).getRefundOrderStatus());
    }

    @Test
    public void aShippedOrderIsTrackedReceivedAndItsItemReturnedFromTheOrderPage() throws Exception {
        String orderId = order("101");
        assertTrue(backend.pay(orderId));
        assertTrue(backend.ship(orderId));
        EShopOrderDetailsActivity page = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        TextView track = page.findViewById(R.id.order_store_item_btn2);
        waitFor(() -> "查看物流".contentEquals(track.getText()));
        // the tracking "查看物流" asks for: the parcel the staff shipped, its steps timed as the tracking dialog reads them
        MallOrderEntity shipped = await(biz.getOrderById(token, orderId)).getData();
        ExpressInfoByCodeAndNoEntity.DataBean parcel = await(biz.getExpressInfoByCodeAndNo(token, shipped.getSyncOsLogistics(),
                shipped.getSyncOsLogisticsTradeNo())).getData();
        assertEquals("SF" + orderId, parcel.getNumber());
        assertEquals("顺丰速运", parcel.getExpName());
        assertTrue(parcel.getList().get(0).getStatus(), parcel.getList().get(0).getStatus().startsWith("已发货"));
        assertTrue(parcel.getList().get(0).getTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        page.findViewById(R.id.order_store_item_btn3).performClick();         // "确认收货", then "确定"
        idle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        textView(confirm, "确定").performClick();
        for (long end = System.currentTimeMillis() + 10_000; !"4".equals(status(orderId)); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not received");
        }

        EShopOrderDetailsActivity received = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        waitFor(() -> textView(laidOut(received), "申请退货") != null);
        textView(laidOut(received), "申请退货").performClick();
        Intent form = shadowOf(received).getNextStartedActivity();
        assertEquals(RefundOrderActivity.class.getName(), form.getComponent().getClassName());
        RefundOrderActivity screen = Robolectric.buildActivity(RefundOrderActivity.class, form).setup().get();
        new RefundOrderPrsenter(screen, refundId::set).creatRefund(orderId, "不想要了", "", "1", "101", "", false, 2);
        waitFor(() -> refundId.get() != null);

        EShopOrderDetailsActivity returning = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        waitFor(() -> textView(laidOut(returning), "查看进度") != null);
        textView(laidOut(returning), "查看进度").performClick();
        assertEquals(refundId.get(), shadowOf(returning).getNextStartedActivity().getStringExtra("orderId"));
        var afterSales = await(biz.doMallOrderList(token, "4", 1, 10)).getData().getData();   // the after-sales tab
        assertEquals(1, afterSales.size());
        assertEquals(refundId.get(), afterSales.get(0).getId());
    }

    @Test
    public void anUnpaidOrderIsRefusedAndTheScreenIsNotTold() throws Exception {
        String orderId = order("201");
        presenter(orderId).creatRefund(orderId, "不想要了", "", "1", "201", "", false, 2);
        waitFor(() -> "订单状态不可申请售后".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(refundId.get());
        assertEquals("1", await(biz.getOrderById(token, orderId)).getData().getOrderStatus());

        // a repeat request ("refund again") on a refunding order is taken as a new review
        String paid = order("101");
        backend.pay(paid);
        RefundOrderPrsenter presenter = presenter(paid);
        presenter.creatRefund(paid, "质量问题", "", "1", "101", "", false, 2);
        waitFor(() -> refundId.get() != null);
        String first = refundId.getAndSet(null);
        presenter.creatRefund(paid, "质量问题", "补充说明", "1", "101", "", true, 2);
        waitFor(() -> refundId.get() != null);
        assertFalse(first.equals(refundId.get()));
        assertEquals("21", line(paid).getRefundOrderStatus());
    }

    /** A paid order's "申请退款": the reason pop-up asks for a reason, a tapped row chooses it, and the request carries it. */
    @Test
    public void theRefundReasonIsChosenInItsPopUpAndGoesWithTheRequest() throws Exception {
        String orderId = order("101");
        assertTrue(backend.pay(orderId));
        EShopOrderDetailsActivity details = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("type", 2)).setup().get();
        TextView apply = details.findViewById(R.id.order_store_item_btn2);
        waitFor(() -> apply.isShown() && apply.length() > 0);
        apply.performClick();
        RefundOrderActivity screen = Robolectric.buildActivity(RefundOrderActivity.class, next(details)).setup().get();
        idle();

        tap(screen.findViewById(R.id.reason_ll));
        PopupWindow pop = RefundResonPop.getInstance().mPopupWindow;
        assertTrue(pop.isShowing());
        tap(withText(pop.getContentView(), "Confirm"));                         // nothing chosen yet
        assertEquals("请选择退货的原因", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        tap(withText(pop.getContentView(), "Ordered by mistake"));              // choosing confirms and closes
        assertFalse(pop.isShowing());
        assertEquals("拍错了", ((TextView) screen.findViewById(R.id.reason_tv)).getText().toString());

        screen.findViewById(R.id.commit_btn).performClick();
        String request = next(screen).getStringExtra("orderId");                // the request's own page opens
        assertEquals("21", await(biz.getOrderById(token, request)).getData().getOrderStatus());
        assertTrue(await(biz.queryMallOrderHistories(token, request)).getData().stream()
                .anyMatch(h -> "拍错了".equals(h.getHistoryInfo())));
    }

    /**
     * A received order's line offers "申请退货": the return reason pop-up asks for a reason, a tapped row chooses it, and
     * the request then waits for a photo of the goods.
     */
    @Test
    public void aReceivedLinesReturnTakesItsReasonFromThePopUpAndAsksForAPhoto() throws Exception {
        String orderId = order("101");
        assertTrue(backend.pay(orderId));
        assertTrue(backend.ship(orderId));
        assertTrue(await(biz.confirmOrderComplete(token, orderId)).isSuccess());   // the buyer confirms the receipt
        EShopOrderDetailsActivity received = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("type", 2)).setup().get();
        View decor = received.getWindow().getDecorView();
        waitFor(() -> withText(decor, "申请退货") != null && withText(decor, "申请退货").isShown());
        tap(withText(decor, "申请退货"));
        RefundOrderActivity screen = Robolectric.buildActivity(RefundOrderActivity.class, next(received)).setup().get();
        idle();

        tap(screen.findViewById(R.id.reason_ll));
        PopupWindow pop = CancelOrderPop.getInstance().mPopupWindow;
        assertTrue(pop.isShowing());
        tap(withText(pop.getContentView(), "Confirm"));                         // nothing chosen yet
        assertEquals("请选择退货的原因", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        tap(withText(pop.getContentView(), "No longer wanted"));                // choosing confirms and closes
        assertFalse(pop.isShowing());
        assertEquals("不想要了", ((TextView) screen.findViewById(R.id.reason_tv)).getText().toString());

        tap(screen.findViewById(R.id.commit_btn));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());             // a return shows the goods
        assertEquals("4", await(biz.getOrderById(token, orderId)).getData().getOrderStatus());
    }

    private String order(String skuId) throws InterruptedException {
        assertTrue(await(biz.addSkuToCart(token, skuId, "1")).isSuccess());
        String cartId = null;
        com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean page = new com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean();
        page.setPageIndex(1);
        page.setPageSize(10);
        for (var l : await(biz.getShopCart(token, page)).getData().getData()) if (skuId.equals(l.getId())) cartId = l.getShoppingCartId();
        String addressId = await(biz.addAddress(token, new RequestAddressBean("1", "区", "1", "市", "路 1 号", null, true,
                "1", "省", MOBILE, "张三"))).getData().getId();
        String orderId = await(biz.creatOrder(token, new RequestCreatOrderBean(null, addressId,
                List.of(new RequestCreatOrderBean.CsorList(cartId, "1", skuId, "")), null, null))).getData().getOrderId();
        assertNotNull(orderId);
        return orderId;
    }

    /** The refund screen of the order, as the order detail opens it, and the presenter its fragment uses. */
    private RefundOrderPrsenter presenter(String orderId) throws InterruptedException {
        RefundOrderActivity screen = Robolectric.buildActivity(RefundOrderActivity.class, new Intent().putExtra("orderId", orderId)
                .putExtra("refund", true).putExtra("dataBean", lines(orderId)).putExtra("type", 2)).setup().get();
        return new RefundOrderPrsenter(screen, refundId::set);
    }

    private ArrayList<OrderDetailDtosList> lines(String orderId) throws InterruptedException {
        return new ArrayList<>(await(biz.getOrderById(token, orderId)).getData().getMallOrderDetailDtos());
    }

    private OrderDetailDtosList line(String orderId) throws InterruptedException {
        return await(biz.getOrderById(token, orderId)).getData().getMallOrderDetailDtos().get(0);
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A tap on what the user sees: the view shows with a size, and the tap goes to it or to the row that holds it. */
    private static void tap(View v) {
        idle();
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String status(String orderId) throws InterruptedException {
        return await(biz.getOrderById(token, orderId)).getData().getOrderStatus();
    }

    /** The screen laid out at phone size, so that its lists bind their rows. */
    private static View laidOut(android.app.Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private static TextView textView(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            idle();
            Thread.sleep(10);
        }
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
