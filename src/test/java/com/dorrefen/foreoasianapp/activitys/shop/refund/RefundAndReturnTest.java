package com.dorrefen.foreoasianapp.activitys.shop.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.await;
import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.idle;
import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.next;
import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.pick;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tapAsShown;
import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.waitFor;
import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.with;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.LogisticsInformationActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderBean;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * F8: a shipped order's page offers its parcel's tracking ("查看物流"), and once received a return ("申请退货"): the request
 * (with its reason and a photo) is made on RefundOrderActivity, the order's page then leads to it ("查看进度"), and once
 * the staff approve it, it asks for the courier ("填写物流"), entered in LogisticsInformationActivity. A paid order's
 * refund ("申请退款") and the requests the backend refuses or takes again.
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
        // windows placed on the display as a device does: the photo choice asks for y = the display's height, which a
        // device moves back onto the display (Robolectric by default leaves it below, inset to 0 px wide)
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
    }

    @After
    public void stopBackend() {
        System.clearProperty("robolectric.windowManager.useRequestedSize");
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aShippedOrderIsTrackedAndReceivedFromTheOrderPageWhichThenOffersAReturn() throws Exception {
        String orderId = order("101");
        assertTrue(backend.pay(orderId));
        assertTrue(backend.ship(orderId));
        EShopOrderDetailsActivity page = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        TextView track = page.findViewById(R.id.order_store_item_btn2);
        waitFor(() -> "查看物流".contentEquals(track.getText()));
        tap(track);                                                            // the parcel's tracking, newest step first
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogLogisticsProcess);
        Dialog tracking = ShadowDialog.getLatestDialog();
        idle();
        View sheet = tracking.getWindow().getDecorView();
        assertNotNull(with(sheet, "顺丰速运"));
        assertNotNull(with(sheet, "快递单号：SF" + orderId));
        View step = ((RecyclerView) sheet.findViewById(R.id.recyclerview)).getChildAt(0);
        assertEquals("在途中", shown(step, R.id.tv_right_status));               // deliverystatus 1: on its way
        assertEquals("已发货 顺丰速运 SF" + orderId, shown(step, R.id.tv_right_status_desc));
        assertTrue(shown(step, R.id.tv_left_t1).matches("\\d{2}-\\d{2}"));
        assertTrue(shown(step, R.id.tv_left_t2).matches("\\d{2}:\\d{2}"));
        tap(sheet.findViewById(R.id.iv_colse));
        assertFalse(tracking.isShowing());

        tap(page.findViewById(R.id.order_store_item_btn3));         // "确认收货", then "确定"
        idle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(with(confirm, "确定"));
        for (long end = System.currentTimeMillis() + 10_000; !"4".equals(status(orderId)); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not received");
        }

        EShopOrderDetailsActivity received = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        waitFor(() -> with(laidOut(received), "申请退货") != null);   // its item can be returned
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
        tap(apply);
        RefundOrderActivity screen = Robolectric.buildActivity(RefundOrderActivity.class, next(details)).setup().get();
        idle();

        tap(screen.findViewById(R.id.reason_ll));
        PopupWindow pop = RefundResonPop.getInstance().mPopupWindow;
        assertTrue(pop.isShowing());
        tap(with(pop.getContentView(), "Confirm"));                            // nothing chosen yet
        assertEquals("请选择退货的原因", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        tap(with(pop.getContentView(), "Ordered by mistake"));                 // choosing confirms and closes
        assertFalse(pop.isShowing());
        assertEquals("拍错了", ((TextView) screen.findViewById(R.id.reason_tv)).getText().toString());

        tap(screen.findViewById(R.id.commit_btn));
        String request = next(screen).getStringExtra("orderId");                // the request's own page opens
        assertEquals("21", await(biz.getOrderById(token, request)).getData().getOrderStatus());
        assertTrue(await(biz.queryMallOrderHistories(token, request)).getData().stream()
                .anyMatch(h -> "拍错了".equals(h.getHistoryInfo())));
    }

    /**
     * A received order's line offers "申请退货": the return reason pop-up asks for a reason, a tapped row chooses it, and
     * the request waits for a photo of the goods, taken from the album through the photo choice. The request's page
     * opens and the order's page leads to it ("查看进度"); once the staff approve it, it asks for the courier ("填写物流"),
     * entered in LogisticsInformationActivity, and then waits for the warehouse.
     */
    @Test
    public void aReceivedLineIsReturnedWithItsReasonAndAPhotoAndOnceApprovedSentBack() throws Exception {
        String orderId = order("101");
        assertTrue(backend.pay(orderId));
        assertTrue(backend.ship(orderId));
        assertTrue(await(biz.confirmOrderComplete(token, orderId)).isSuccess());   // the buyer confirms the receipt
        EShopOrderDetailsActivity received = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("type", 2)).setup().get();
        View decor = received.getWindow().getDecorView();
        waitFor(() -> with(decor, "申请退货") != null);
        tap(with(decor, "申请退货"));
        RefundOrderActivity screen = Robolectric.buildActivity(RefundOrderActivity.class, next(received)).setup().get();
        idle();

        tap(screen.findViewById(R.id.reason_ll));
        PopupWindow pop = CancelOrderPop.getInstance().mPopupWindow;
        assertTrue(pop.isShowing());
        tap(with(pop.getContentView(), "Confirm"));                            // nothing chosen yet
        assertEquals("请选择退货的原因", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        tap(with(pop.getContentView(), "No longer wanted"));                   // choosing confirms and closes
        assertFalse(pop.isShowing());
        assertEquals("不想要了", ((TextView) screen.findViewById(R.id.reason_tv)).getText().toString());

        tap(screen.findViewById(R.id.commit_btn));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());             // a return shows the goods
        assertEquals("4", status(orderId));
        RecyclerView photos = screen.findViewById(R.id.result_image_rv);
        tap(photos.getChildAt(0));                                             // the add tile: camera or album
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent pick = next(screen);                                            // the system's photo picker gives one
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        tapAsShown(() -> photos.getChildAt(0).findViewById(R.id.delete_pic_img));   // the photo's delete icon takes it off
        laidOut(screen);
        assertEquals(1, photos.getChildCount());                               // the add tile alone again
        tap(photos.getChildAt(0));                                             // and the photo is chosen again
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        shadowOf(screen).receiveResult(next(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        tap(screen.findViewById(R.id.commit_btn));
        Intent requestPage = next(screen);                                     // the request's own page opens
        String request = requestPage.getStringExtra("orderId");
        assertEquals("21", status(request));                                  // the request is an order under review
        assertEquals("5", status(orderId));
        assertEquals("21", line(orderId).getRefundOrderStatus());
        var afterSales = await(biz.doMallOrderList(token, "4", 1, 10)).getData().getData();   // the after-sales tab
        assertEquals(1, afterSales.size());
        assertEquals(request, afterSales.get(0).getId());

        EShopOrderDetailsActivity returning = Robolectric.buildActivity(EShopOrderDetailsActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        waitFor(() -> with(laidOut(returning), "查看进度") != null);
        tap(with(laidOut(returning), "查看进度"));
        assertEquals(request, next(returning).getStringExtra("orderId"));

        assertTrue(backend.approveReturn(request));                            // the staff approve the return
        EShopOrderDetailsActivity approved = Robolectric.buildActivity(EShopOrderDetailsActivity.class, requestPage).setup().get();
        TextView fill = approved.findViewById(R.id.order_store_item_btn2);
        waitFor(() -> "填写物流".contentEquals(fill.getText()));
        assertNotNull(with(laidOut(approved), "不想要了"));                     // the request shows its reason and photo
        assertEquals(1, ((RecyclerView) approved.findViewById(R.id.myorder_details_img)).getChildCount());
        tap(fill);
        Intent courierForm = next(approved);
        assertEquals(LogisticsInformationActivity.class.getName(), courierForm.getComponent().getClassName());
        LogisticsInformationActivity courier = Robolectric.buildActivity(LogisticsInformationActivity.class, courierForm).setup().get();
        ((EditText) courier.findViewById(R.id.et_logistics_number)).setText("SF1234567890");
        courier.checkAndCommitLogistics();
        idle();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());          // no courier picked yet
        ((TextView) courier.findViewById(R.id.tv_choose_logistics)).setText("顺丰速运");
        courier.checkAndCommitLogistics();
        waitFor(courier::isFinishing);
        assertEquals("24", status(request));
        assertEquals("24", line(orderId).getRefundOrderStatus());
    }

    private String order(String skuId) throws InterruptedException {
        return order(biz, token, MOBILE, skuId);
    }

    /** The user's order of one SKU (put in the cart, sent to a new address), unpaid: its id. */
    public static String order(HomeAboutBiz biz, String token, String mobile, String skuId) throws InterruptedException {
        assertTrue(await(biz.addSkuToCart(token, skuId, "1")).isSuccess());
        String cartId = null;
        com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean page = new com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean();
        page.setPageIndex(1);
        page.setPageSize(10);
        for (var l : await(biz.getShopCart(token, page)).getData().getData()) if (skuId.equals(l.getId())) cartId = l.getShoppingCartId();
        String addressId = await(biz.addAddress(token, new RequestAddressBean("1", "区", "1", "市", "路 1 号", null, true,
                "1", "省", mobile, "张三"))).getData().getId();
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

    /** The text of the view under root, which shows with a size. */
    private static String shown(View root, int id) {
        TextView v = root.findViewById(id);
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        return v.getText().toString();
    }

    /** The photo of the goods the album gives. */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private String status(String orderId) throws InterruptedException {
        return await(biz.getOrderById(token, orderId)).getData().getOrderStatus();
    }

    /** The screen as it draws its next frames (they come with the clock), so that its lists bind their rows. */
    private static View laidOut(Activity screen) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return screen.getWindow().getDecorView();
    }
}
