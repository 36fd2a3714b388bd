package com.dorrefen.foreoasianapp.activitys.shop;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressActivity;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.QueryMallOrderHistoriesEntity;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.invoice.InvoiceActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderFragment;
import com.dorrefen.foreoasianapp.widget.attrselect.ui.MyDialog;

import java.time.Duration;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The BEAR series page (in data.json's 满2000减200 activity): its SKU dialog puts the SKU in the cart, the cart lists it
 * under the campaign, and the checkout lists it with the user's coupon (the courtesy banner's 新人立减10元) usable and the
 * campaign's reduction, which the order keeps (going back asks whether to give it up); the posted order's pay sheet pays it
 * or closes; a cart line changes colour.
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
        // the payment sheet is one for the app (a static PayPop): a test's unpaid order must not leave it showing for the next
        PayPop.getInstance().setOnDismissListener(null);
        PayPop.getInstance().dismiss();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theSkuDialogFillsTheCartWhoseCheckoutListsTheProductAndAUsableCoupon() throws Exception {
        NewPayOrderActivity checkout = checkout(cart());
        tap(checkout.findViewById(R.id.ll_choose_coupon));
        @SuppressWarnings("unchecked")
        List<CouponListItemBean> offered = (List<CouponListItemBean>) next(checkout).getSerializableExtra("userCouponList");
        assertEquals(1, offered.size());
        assertEquals("新人立减10元", offered.get(0).getCouponShowName());
        assertTrue(offered.get(0).isCanUse());
    }

    /** The totals follow the list: the opened cart, a tap on +, on − and on remove. */
    @Test
    public void theCartTotalsFollowOpeningPlusMinusAndRemove() throws Exception {
        ContainerActivity cart = cart();
        TextView total = cart.findViewById(R.id.tv_total_price);
        TextView settle = cart.findViewById(R.id.btn_go_to_pay);
        String none = DataFormatUtils.formatShopPrice(0.0);
        waitFor(() -> settle.getText().toString().endsWith(": 1") && !none.contentEquals(total.getText()));
        String one = total.getText().toString();

        RecyclerView lines = cart.findViewById(R.id.recycler);
        tap(row(lines).findViewById(R.id.tv_add));                           // the campaign's header row comes first
        waitFor(() -> settle.getText().toString().endsWith(": 2") && !one.contentEquals(total.getText()));
        tap(row(lines).findViewById(R.id.tv_reduce));
        waitFor(() -> settle.getText().toString().endsWith(": 1") && one.contentEquals(total.getText()));
        tap(row(lines).findViewById(R.id.del_btn));
        waitFor(() -> settle.getText().toString().endsWith(": 0") && none.contentEquals(total.getText()));
    }

    /**
     * A first-time buyer at checkout: the address row offers to add one (filled in on the form, its region picked
     * province, city, district; the saved address comes back to it), the coupon row picks the courtesy coupon, the
     * invoice row a personal invoice, and the order is posted with all three.
     */
    @Test
    public void aFirstTimeBuyerPicksAddressCouponAndInvoiceAndPostsTheOrder() throws Exception {
        NewPayOrderActivity checkout = checkout(cart());

        tap(checkout.findViewById(R.id.tv_add_address));
        Intent form = next(checkout);
        assertEquals(AddressActivity.class.getName(), form.getComponent().getClassName());
        ActivityController<AddressActivity> adding = Robolectric.buildActivity(AddressActivity.class, form).setup();
        View fields = adding.get().findViewById(R.id.add_fg);
        type(with(fields, "收货人姓名"), "张三");
        type(with(fields, "手机号"), MOBILE);
        tap(with(fields, "所在地区"));                                        // the region picker: province, city, district
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pick(picker, "北京市");
        pick(picker, "市辖区");
        pick(picker, "东城区");
        assertEquals("北京市 市辖区 东城区", ((TextView) adding.get().findViewById(R.id.address_details_tv)).getText().toString());
        type(with(fields, "详细地址"), "长安街 1 号");
        tap(adding.get().findViewById(R.id.topBar).findViewById(R.id.rightTextView));   // "保存"
        back(checkout, form, adding.get());
        adding.destroy();
        TextView receiver = checkout.findViewById(R.id.consignee_name);
        waitFor(() -> "张三".contentEquals(receiver.getText()));

        tap(checkout.findViewById(R.id.ll_choose_coupon));
        Intent couponIntent = next(checkout);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, couponIntent).setup().get();
        RecyclerView couponList = coupons.findViewById(R.id.seller_order_store_recycler);
        waitFor(() -> couponList.getAdapter() != null && couponList.getAdapter().getItemCount() > 0);
        frames();
        tap(couponList.getChildAt(0).findViewById(R.id.use_cb));
        back(checkout, couponIntent, coupons);
        waitFor(() -> !TextUtils.isEmpty(((TextView) checkout.findViewById(R.id.order_coupon_tx)).getText()));

        tap(checkout.findViewById(R.id.ll_choose_invoice));
        Intent invoiceIntent = next(checkout);
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, invoiceIntent).setup().get();
        idle();
        tap(invoice.findViewById(R.id.papery_invoice));
        tap(invoice.findViewById(R.id.personal_invoice));
        type(invoice.findViewById(R.id.personal_name_et), "张三");
        tap(invoice.findViewById(R.id.commit_invoice_btn));
        back(checkout, invoiceIntent, invoice);
        assertEquals("个人发票", ((TextView) checkout.findViewById(R.id.order_invoice_tx)).getText().toString());

        settle();
        tap(checkout.findViewById(R.id.tv_post_order));
        HomeAboutBiz biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
        waitFor(() -> PayPop.getInstance().isShowing());                     // the order waits for its payment
        List<MallOrderEntity> unpaid = await(biz.doMallOrderList(UserManager.getInstance().getToken(), "1", 1, 10)).getData().getData();
        assertEquals(1, unpaid.size());
        MallOrderEntity order = await(biz.getOrderById(UserManager.getInstance().getToken(), unpaid.get(0).getId())).getData();
        assertEquals("张三", order.getMallOrderUserAddressDto().getReceiveName());
        assertEquals("东城区", order.getMallOrderUserAddressDto().getAreaName());
        assertEquals("张三", order.getMallOrderInvoiceDto().getInvoiceName());
        assertNotNull(order.getMallOrderCouponDto());
    }

    /** data.json's 满2000减200 campaign groups the BEAR in the cart and takes 200 off it at the checkout and in the order. */
    @Test
    public void aFullReductionCampaignPricesTheCartTheCheckoutAndTheOrder() throws Exception {
        String token = UserManager.getInstance().getToken();
        await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).addAddress(token, new RequestAddressBean("1", "区", "1", "市",
                "路 1 号", null, true, "1", "省", MOBILE, "张三")));
        ContainerActivity cart = cart();
        assertEquals("满2000减200", ((TextView) cart.findViewById(R.id.shop_activity_title)).getText().toString());   // the group's header
        NewPayOrderActivity checkout = checkout(cart);
        NewPayOrderFragment settled = discounted(checkout);
        Pair<String, String> campaign = settled.getDiscountInfoList().stream().filter(d -> "活动优惠".equals(d.first)).findFirst().get();
        assertTrue(campaign.second, campaign.second.startsWith("200"));

        tap(checkout.findViewById(R.id.tv_post_order));            // "提交订单": the order waits for payment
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

        // the user closes the pay sheet by its close picture: the unpaid order's details open
        waitFor(() -> PayPop.getInstance().isShowing());
        tap(closeOf(PayPop.getInstance().mPopupWindow.getContentView()));
        Intent details = next(checkout);
        assertEquals(EShopOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(order.getId(), details.getStringExtra("orderId"));
    }

    /**
     * Back from the checkout with the campaign's 200 off asks whether to leave and give the discount up, above its rows:
     * Stay keeps the order page; back again, Give up and leave leaves it.
     */
    @Test
    public void backFromADiscountedCheckoutAsksToStayOrGiveTheDiscountUp() throws Exception {
        NewPayOrderActivity checkout = checkout(cart());
        discounted(checkout);
        String stay = RuntimeEnvironment.getApplication().getString(R.string.order_discount_leave_stay);
        String giveUp = RuntimeEnvironment.getApplication().getString(R.string.order_discount_leave_give_up);
        for (String choice : new String[]{stay, giveUp}) {
            tap(checkout.findViewById(R.id.btnTopLeft));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            waitFor(() -> {
                frames();
                return with(dialog, "活动优惠") != null;                      // the campaign's row
            });
            assertNotNull(with(dialog, RuntimeEnvironment.getApplication().getString(R.string.order_discount_leave_question)));
            tap(with(dialog, choice));
            assertEquals(choice.equals(giveUp), checkout.isFinishing());
        }
    }

    /** A cart line's colour word opens the size sheet, where the user picks the other colour: the line becomes its SKU. */
    @Test
    public void aCartLinesColourIsChangedInTheSizeSheet() throws Exception {
        ContainerActivity cart = cart("11");                                 // LUNA 3 in pink, its first colour
        RecyclerView lines = cart.findViewById(R.id.recycler);
        TextView colour = row(lines).findViewById(R.id.goodSkuSmallText);
        assertEquals("粉色", colour.getText().toString());
        tap(colour);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(GoodsDetailTest.tag(sheet, "蓝色"));
        tap(sheet.findViewById(R.id.btn_buy_next_step_message));
        waitFor(() -> !sheet.isShowing());
        RequestShopcarBean page = new RequestShopcarBean();
        page.setPageIndex(1);
        page.setPageSize(10);
        HomeAboutBiz biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
        List<MallV1ShoppingCartListBean> held = await(biz.getShopCart(UserManager.getInstance().getToken(), page)).getData().getData();
        assertEquals(1, held.size());
        assertEquals("102", held.get(0).getId());
        waitFor(() -> {
            frames();
            return SimulatedDevice.textView(lines, "蓝色") != null;                // the line shows its new colour
        });
    }

    /**
     * The posted order's pay sheet: the user picks WeChat Pay (its row ticks, Alipay's no longer) and pays; the order
     * is paid in that channel.
     */
    @Test
    public void thePaySheetPaysTheOrderByWeChat() throws Exception {
        String token = UserManager.getInstance().getToken();
        HomeAboutBiz biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
        await(biz.addAddress(token, new RequestAddressBean("1", "区", "1", "市", "路 1 号", null, true, "1", "省", MOBILE, "张三")));
        NewPayOrderActivity checkout = checkout(cart());
        settle();
        tap(checkout.findViewById(R.id.tv_post_order));
        waitFor(() -> PayPop.getInstance().isShowing());
        View sheet = PayPop.getInstance().mPopupWindow.getContentView();
        ImageView ali = sheet.findViewById(R.id.check_selcet_img2), weChat = sheet.findViewById(R.id.check_selcet_img);
        assertTrue(ali.isSelected());
        tap(with(sheet, RuntimeEnvironment.getApplication().getString(R.string.pay_way_wechat)));
        assertTrue(weChat.isSelected() && !ali.isSelected());
        tap(sheet.findViewById(R.id.commit_invoice_btn));
        waitFor(() -> !PayPop.getInstance().isShowing());
        String orderId = await(biz.doMallOrderList(token, "1", 1, 10)).getData().getData().get(0).getId();
        assertTrue(backend.pay(orderId));
        boolean paidByWeChat = false;
        for (QueryMallOrderHistoriesEntity.DataBean step : await(biz.queryMallOrderHistories(token, orderId)).getData()) {
            paidByWeChat |= "支付成功".equals(step.getHistoryTitle()) && step.getHistoryInfo().startsWith("wxAppPay ");
        }
        assertTrue(paidByWeChat);
    }

    /** The goods page's SKU dialog puts the BEAR SKU in the cart, which its cart icon opens. */
    private static ContainerActivity cart() throws Exception {
        return cart("12");
    }

    /** The same with the series' first colour. */
    private static ContainerActivity cart(String seriesId) throws Exception {
        EShopGoodsdetailsActivity page = Robolectric.buildActivity(EShopGoodsdetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EShopGoodsdetailsActivity.class).putExtra("seriesId", seriesId)).setup().get();
        settle();
        tap(page.findViewById(R.id.tv_add_cart));                  // "加入购物车": the SKU dialog opens
        Dialog sku = ShadowDialog.getLatestDialog();
        assertNotNull(sku);
        tap(sku.findViewById(R.id.btn_buy_next_step_message));
        waitFor(() -> !sku.isShowing());                                    // closing re-renders the page's activity labels
        settle();

        tap(page.findViewById(R.id.ll_icon_cart));
        ContainerActivity cart = Robolectric.buildActivity(ContainerActivity.class, next(page)).setup().get();
        RecyclerView lines = cart.findViewById(R.id.recycler);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        frames();
        return cart;
    }

    /** The new line comes ticked and priced: "去结算" checks it out. */
    private static NewPayOrderActivity checkout(ContainerActivity cart) throws Exception {
        TextView settle = cart.findViewById(R.id.btn_go_to_pay);
        waitFor(() -> settle.getText().toString().endsWith(": 1"));
        assertTrue(((CheckBox) cart.findViewById(R.id.checkbox_all)).isChecked());
        settle();
        tap(settle);

        Intent checkoutIntent = next(cart);
        assertEquals(NewPayOrderActivity.class.getName(), checkoutIntent.getComponent().getClassName());
        NewPayOrderActivity checkout = Robolectric.buildActivity(NewPayOrderActivity.class, checkoutIntent).setup().get();
        RecyclerView products = checkout.findViewById(R.id.recyclerview);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        return checkout;
    }

    /** The checkout's form, once it lists the campaign's reduction among its discounts. */
    private static NewPayOrderFragment discounted(NewPayOrderActivity checkout) throws InterruptedException {
        NewPayOrderFragment form = null;
        for (Fragment f : checkout.getSupportFragmentManager().getFragments()) if (f instanceof NewPayOrderFragment) form = (NewPayOrderFragment) f;
        NewPayOrderFragment settled = form;
        waitFor(() -> settled.getDiscountInfoList().stream().anyMatch(d -> "活动优惠".equals(d.first)));
        return settled;
    }

    /** The cart's product line (after its header row), once the list laid it out. */
    private static View row(RecyclerView lines) throws InterruptedException {
        waitFor(() -> {
            frames();
            return lines.getChildCount() > 1 && !lines.isLayoutRequested();
        });
        for (int i = 0; i < lines.getChildCount(); i++) {
            View row = lines.getChildAt(i);
            if (row.findViewById(R.id.tv_add) != null) return row;
        }
        throw new AssertionError("no product line");
    }

    /** The pay sheet's close: its one picture that takes a tap. */
    private static View closeOf(View sheet) {
        List<View> found = new ArrayList<>();
        SimulatedDevice.collect(sheet, v -> v instanceof ImageView && v.hasOnClickListeners(), found);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** The user types into a field that shows with a size. */
    private static void type(View field, String text) {
        idle();
        assertTrue(field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        ((EditText) field).setText(text);
    }

    /** A tap on the picker's row of that name (the list's row that holds it), as it shows. */
    public static void pick(View picker, String name) {
        idle();
        View row = with(picker, name);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        tap(row);
    }

    /** The shown view under root with the text, or the field with that hint; null if none. */
    public static View with(View root, String text) {
        if (root instanceof TextView && root.isShown() && (text.contentEquals(((TextView) root).getText())
                || ((TextView) root).length() == 0 && text.equals(String.valueOf(((TextView) root).getHint())))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = with(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen opened for a result has finished: its result goes back to the checkout. */
    private static void back(Activity to, Intent request, Activity from) throws InterruptedException {
        waitFor(from::isFinishing);
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screen draws its next frames (they come with the clock): the list lays out its rows as they show. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
