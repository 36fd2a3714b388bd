/*
 * Tests MemberCenterPresenter's black card purchase against a BackendServer, with the user signed
 * in by SMS code in signIn. The presenter gets a plain activity as its context and the Screen
 * callback, which records each view call as a word in calls. The tests assert on that order, on
 * the error message in the presenter's model, on the started activity and on the order the backend
 * holds. The first test sets no PayTask result; the second sets resultStatus 9000 and then 4000,
 * and stop resets it to null. Answers arrive asynchronously, so loopUntil and await idle the main
 * looper and poll for up to ten seconds.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dorrefen.foreoasianapp.activitys.member.MemberSuccessfullyJoinedActivity;
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntityDataX;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.member.MemberBiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/** F6: buying the black card through MemberCenterPresenter: the member order, /pay/createPay and Alipay's answer. */
@RunWith(RobolectricTestRunner.class)
public class BlackCardPaymentTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    private Activity screen;
    private MemberCenterPresenter presenter;
    /**
     * Written by Screen and read by the tests, and cleared between phases so each phase checks
     * only its own calls.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new MemberCenterPresenter();
        // The context is assigned directly because no screen creates this presenter; the same
        // activity is the one whose started intents are checked.
        presenter.mContext = screen;
        // Links the recording Screen and a new MemberCenterViewModel, whose error message the
        // tests read through mModel.
        presenter.attachVM(new Screen(), new MemberCenterViewModel());
    }

    @After
    public void stop() {
        // Clears the PayTask result so the next test starts without one.
        PayTask.setResultForTest(null);
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void anUnpaidAnswerLeavesTheOrderUnpaidAndAsksWhetherToGoOn() throws Exception {
        // No PayTask result is set in this test, and the test expects the cancel tip as the
        // outcome.
        presenter.buyBlackCardMemberShip("aliAppPay");
        loopUntil(() -> calls.contains("cancelTip"));
        // Loading comes first and the cancel tip last, with no success and no started activity.
        assertEquals("loading", calls.get(0));
        assertEquals("cancelTip", calls.get(calls.size() - 1));
        assertFalse(calls.contains("success"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        IntegralMemberOrderListEntityDataX order = onlyMemberOrder();
        assertEquals("101", order.getOrderStatus());                    // still waiting for payment

        // Paying it elsewhere first: a second createPay for it is refused with the backend's message.
        backend.pay(order.getOrderId());
        calls.clear();
        // createPay is called directly on the existing order id instead of buying anew.
        presenter.createPay(order.getOrderId(), "aliAppPay");
        // The error message is waited on because no view callback is expected for a refusal.
        loopUntil(() -> presenter.mModel.getErrorMessage().getValue() != null);
        assertEquals("订单不是待付款状态", presenter.mModel.getErrorMessage().getValue());
        assertFalse(calls.contains("cancelTip") || calls.contains("success"));   // no wallet was opened
    }

    @Test
    public void aPaidAnswerOpensTheJoinedScreenAndAFailedOneSaysSo() throws Exception {
        // With resultStatus 9000 the presenter is expected to call success and open
        // MemberSuccessfullyJoinedActivity with the purchase title extra.
        PayTask.setResultForTest(Map.of("resultStatus", "9000", "result", "", "memo", ""));
        presenter.buyBlackCardMemberShip("aliPcreditInstallmentPay");
        loopUntil(() -> calls.contains("success"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MemberSuccessfullyJoinedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.getString(com.dorrefen.foreoasianapp.R.string.member_center_successful_purchase),
                next.getStringExtra("successful_title"));

        calls.clear();
        PayTask.setResultForTest(Map.of("resultStatus", "4000", "result", "", "memo", ""));
        presenter.buyBlackCardMemberShip("aliAppPay");
        loopUntil(() -> presenter.mModel.getErrorMessage().getValue() != null);
        assertEquals("会员购买失败", presenter.mModel.getErrorMessage().getValue());
        // getNextStartedActivity already took the earlier intent, so null here means this failed
        // purchase started nothing new.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private IntegralMemberOrderListEntityDataX onlyMemberOrder() throws InterruptedException {
        // Reads the signed-in user's member order list through MemberBiz with the arguments 1 and
        // 10, and requires exactly one entry.
        List<IntegralMemberOrderListEntityDataX> orders = await(new MemberBiz(screen)
                .integralMemberOrderList(String.valueOf(UserManager.getInstance().getUserId()), "1", "10")).getData().getData();
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    /**
     * Implements MemberCenterViewCallBack by recording five view calls as words; the setup-style
     * methods do nothing.
     */
    private class Screen implements MemberCenterViewCallBack {
        @Override public void refreshPage() { calls.add("refresh"); }
        @Override public void showCancelBuyBlackCardTipDialog() { calls.add("cancelTip"); }
        @Override public void buyBlackCardMemberSuccessCallBack() { calls.add("success"); }
        @Override public void showLoading() { calls.add("loading"); }
        @Override public void dismissLoading() { calls.add("dismiss"); }
        @Override public void initParam() { }
        @Override public void initView() { }
        @Override public void attachPre() { }
        @Override public void loadData(Context context) { }
    }

    /**
     * Polls every 10 ms, idling the main looper so posted results run, and fails with "no answer"
     * after about ten seconds.
     */
    private static void loopUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Keeps either the value or the error; an error becomes a test failure, and a null or empty
     * answer runs into the timeout.
     */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        loopUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
