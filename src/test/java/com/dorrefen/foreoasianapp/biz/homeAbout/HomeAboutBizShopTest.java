/*
 * Runs a shop purchase through HomeAboutBiz for a user signed in by SMS code in setup, whose token
 * every call is given. The first test adds a SKU to the cart and adds an address. It turns the
 * cart line into an order and follows the order's status through payment: createPay alone leaves
 * the order in tab "1", and only backend.pay moves it to tab "2". The second test logs out, then
 * hands the refused cart answer to V2ResultSubscriber. It checks that the login screen is opened,
 * the current screen finishes and the kept token is emptied.
 */
package com.dorrefen.foreoasianapp.biz.homeAbout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginThreeActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderListEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopCarListbean;

import java.util.List;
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

/** The shop's purchase path through HomeAboutBiz, signed in with the token the app keeps in UserManager. */
@RunWith(RobolectricTestRunner.class)
public class HomeAboutBizShopTest {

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
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        token = UserManager.getInstance().getToken();   // kept by HttpBase's interceptor from the answer
        assertNotNull(token);
        biz = new HomeAboutBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aCartLineBecomesAnUnpaidOrderThatShowsAsPaidOncePaid() throws Exception {
        assertTrue(await(biz.addSkuToCart(token, "301", "2")).isSuccess());
        RequestShopcarBean page = new RequestShopcarBean();
        page.setPageIndex(1);
        page.setPageSize(10);
        // A new user's cart holds only this line, so it is the first entry of page 1. Its cart id,
        // count and line id feed the order request below.
        MallV1ShoppingCartListBean line = await(biz.getShopCart(token, page)).getData().getData().get(0);
        assertEquals("2", line.getShoppingCartSkuCount());
        // The id the address answer returns is the address the order is sent to.
        String addressId = await(biz.addAddress(token, new RequestAddressBean("1", "区", "1", "市", "路 1 号", null, true,
                "1", "省", MOBILE, "张三"))).getData().getId();

        // Each CsorList entry carries the cart id, count and line id taken from the cart answer.
        // The remaining request fields are left null or empty.
        RequestCreatOrderBean request = new RequestCreatOrderBean(null, addressId, List.of(new RequestCreatOrderBean.CsorList(
                line.getShoppingCartId(), line.getShoppingCartSkuCount(), line.getId(), "")), null, null);
        String orderId = await(biz.creatOrder(token, request)).getData().getOrderId();
        // Creating the order removes its line from the cart.
        assertTrue(await(biz.getShopCart(token, page)).getData().getData().isEmpty());
        assertEquals("1", onlyOrder(biz.doMallOrderList(token, "1", 1, 10)));          // "pending payment" tab
        assertTrue(await(biz.createPay(token, orderId, "alipay", "1")).isSuccess());  // Alipay answers unpaid
        // The order keeps the status the pending-payment tab showed, so createPay alone has not
        // marked it paid.
        assertEquals("1", await(biz.getOrderById(token, orderId)).getData().getOrderStatus());

        // The test has the server mark the order paid itself; only after this does the order leave
        // tab "1".
        assertTrue(backend.pay(orderId));
        assertTrue(await(biz.doMallOrderList(token, "1", 1, 10)).getData().getData().isEmpty());
        assertEquals("2", onlyOrder(biz.doMallOrderList(token, "2", 1, 10)));          // "to receive" tab
        assertEquals("2", await(biz.getOrderDetail(token, orderId)).getData().getOrderStatus());
    }

    @Test
    public void anEndedSessionGetsTheLoggedOutAnswerThatSendsToLogin() throws Exception {
        // The session ends on the server while the old token is still held in this test and reused
        // in the next call.
        await(new LoginAndRegisterBiz(RuntimeEnvironment.getApplication()).logout(token));
        ShopCarListbean cart = await(biz.getShopCart(token, new RequestShopcarBean()));
        assertFalse(cart.isSuccess());

        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        // An anonymous subclass with no overrides, so only V2ResultSubscriber's own onNext
        // handling runs on the refused answer.
        new V2ResultSubscriber<ShopCarListbean>(shop) { }.onNext(cart);
        assertEquals(LoginThreeActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());
        String none = UserManager.getInstance().getToken();                          // "" once exit() has run
        assertTrue(TextUtils.isEmpty(none));
        // With the emptied token the server answers a different refusal, and the first error's
        // code is checked.
        assertEquals("tokenNotExistErr", await(biz.getShopCart(none, new RequestShopcarBean())).getErrors().get(0).getCode());
    }

    /**
     * Asserts that the list holds exactly one order before returning its status, so each use
     * checks the count and the status together.
     */
    private static String onlyOrder(Observable<MallOrderListEntity> list) throws InterruptedException {
        List<MallOrderEntity> orders = await(list).getData().getData();
        assertEquals(1, orders.size());
        return orders.get(0).getOrderStatus();
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // onNext and onError write the same reference, so either one ends the wait. A Throwable
        // found there is rethrown as an AssertionError rather than returned.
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
