/*
 * Checks the scratch card's coupon, and its use on orders, through HomeAboutBiz calls alone,
 * against a stub backend started and signed into before each test. The token and biz set up then
 * are shared by every step. One test scans the card, claims its coupon twice and reads the coupon
 * list. The other spends the coupon on orders built by order, which puts a SKU in the cart and
 * looks up its cart line. coupons wraps the list query, and await turns each call's Observable
 * into its answer.
 */
package com.dorrefen.foreoasianapp.shop.coupon.ggk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrefen.foreoasianapp.bean.DeviceInfoAndSnByMacEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetDeviceInfoResponse;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;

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

/**
 * F12 and F11: the scratch card's coupon (the calls of GGKScanActivity and GGkGetCouponActivity), then the coupon
 * list as CouponPresenter asks for it and the coupon used on an order.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardCouponTest {

    private static final String MOBILE = "13900139000";
    private static final String CARD = "GGK202400001A"; // a card of data.json
    private BackendServer backend;
    private HomeAboutBiz biz;
    /**
     * Read from UserManager only after the login call has answered, and then passed to every biz
     * call.
     */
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
    public void aScratchCardGivesItsCouponOnceAndTheCardThenShowsAsUsed() throws Exception {
        GetDeviceInfoResponse scanned = await(biz.scanScratchCardNew(token, CARD));
        assertTrue(scanned.getResult());
        assertEquals("LU3000000777", scanned.getReturnData().getDevice().getSn());
        // Scanning alone reports the card's device but leaves the coupon unclaimed.
        assertFalse(scanned.getReturnData().getScratchCardCouponUsed());

        DeviceInfoAndSnByMacEntity claimed = await(biz.scanScratchCardSendCoupon(token, CARD));
        assertTrue(claimed.isResult());
        // A second claim of the same card comes back as a refused answer, not as an error, so
        // await returns it for these checks.
        DeviceInfoAndSnByMacEntity again = await(biz.scanScratchCardSendCoupon(token, CARD));
        assertFalse(again.isResult());                                   // the screen stays open with this message
        assertEquals("刮刮卡已使用", again.getReturnMsg());
        assertTrue(await(biz.scanScratchCardNew(token, CARD)).getReturnData().getScratchCardCouponUsed());  // button disabled

        List<CouponListItemBean> mine = coupons();
        // One coupon in the list means the two claims gave only one.
        assertEquals(1, mine.size());
        assertEquals("满500减50", mine.get(0).getCouponShowName());
        assertTrue(mine.get(0).isCanUse());
    }

    @Test
    public void theCouponTakesItsAmountOffAnOrderAboveItsThresholdAndIsThenSpent() throws Exception {
        await(biz.scanScratchCardSendCoupon(token, CARD));
        // The list holds only the claimed coupon, so its first entry is the one to spend.
        String couponId = coupons().get(0).getId();
        // Every order needs an address, and its id comes back in the add answer.
        String addressId = await(biz.addAddress(token, new RequestAddressBean("1", "区", "1", "市", "路 1 号", null, true,
                "1", "省", MOBILE, "张三"))).getData().getId();

        // below the 500 threshold the order is refused and the coupon stays usable
        assertFalse(await(biz.creatOrder(token, order(addressId, "301", couponId))).isSuccess());
        // A refused order leaves the coupon usable.
        assertTrue(coupons().get(0).isCanUse());

        // SKU 101 is above the 500 threshold, so this order takes the coupon; its discount and
        // payable amount are read back from the stored order.
        String orderId = await(biz.creatOrder(token, order(addressId, "101", couponId))).getData().getOrderId();
        MallOrderEntity placed = await(biz.getOrderById(token, orderId)).getData();
        assertEquals("50.00", placed.getCouponDiscount());
        assertEquals("1549.00", placed.getOrderPayAmount());
        // Once it has been used on an order, the coupon is listed as unusable, and an order with
        // SKU 102 that names it is refused.
        assertFalse(coupons().get(0).isCanUse());
        assertFalse(await(biz.creatOrder(token, order(addressId, "102", couponId))).isSuccess());  // spent: not twice
    }

    /**
     * Adds one unit of the SKU to the cart and builds an order for that single cart line together
     * with the coupon; each call adds to the same cart, so by the third order it holds lines for
     * 301, 101 and 102.
     */
    private RequestCreatOrderBean order(String addressId, String skuId, String couponId) throws InterruptedException {
        assertTrue(await(biz.addSkuToCart(token, skuId, "1")).isSuccess());
        RequestShopcarBean page = new RequestShopcarBean();
        page.setPageIndex(1);
        // Only the first page of ten cart lines is searched for the SKU.
        page.setPageSize(10);
        String cartId = null;
        // A cart line whose id equals the SKU id supplies its shoppingCartId; if no line matches,
        // cartId stays null and is sent as it is.
        for (var l : await(biz.getShopCart(token, page)).getData().getData()) if (skuId.equals(l.getId())) cartId = l.getShoppingCartId();
        return new RequestCreatOrderBean(null, addressId, List.of(new RequestCreatOrderBean.CsorList(cartId, "1", skuId, "")),
                couponId, null);
    }

    /** The list CouponPresenter.getCouponList asks for. */
    private List<CouponListItemBean> coupons() throws InterruptedException {
        RequestCouponbean request = new RequestCouponbean();
        request.setIsDeleted(1);
        // The query carries isDeleted set to 1, and the coupons sit two data levels down in the
        // answer.
        return await(biz.getUserCoupon(token, request)).getData().getData();
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The first value or error fills the reference and ends the loop; an error is rethrown
        // below as a failed assertion.
        call.subscribe(result::set, result::set);
        // The 10 s deadline is wall-clock time, with the due looper tasks run and a 10 ms sleep on
        // each pass.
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
