package com.dorrefen.foreoasianapp.activitys.member.membercenter;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.collect;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.view.act.CardPurchaseRecordActivity;
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity;
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntityDataX;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.member.MemberBiz;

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
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The member centre offers the black card at data.json's price (the buy button opens the payment sheet with it), lists
 * its rights on its page, whose rights offer the card at their page's bottom, and shows a bought card's expiry date;
 * its purchase record shows each card bought with its status and a paid card's period.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardPriceTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        // the member info the Me tab keeps (Me2Fragment.getMemberInfo) before its member card opens the centre
        UserManager.getInstance().setUserMemberInfo(await(new MemberBiz(RuntimeEnvironment.getApplication()).getMemberUserInfo()).getData());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theBuyButtonShowsTheCardPriceInThePaymentSheet() throws Exception {
        MemberCenterActivity centre = open();
        waitFor(() -> centre.findViewById(R.id.group_btn_purchase).getVisibility() == View.VISIBLE);

        assertTrue(shownAfterScrolling(centre.findViewById(R.id.tv_buy)));             // the user scrolls to the buy button
        tap(centre.findViewById(R.id.tv_buy));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        String ali = String.valueOf(((TextView) sheet.findViewById(R.id.tv_ali_pay_amount)).getText());
        String offer = String.valueOf(((TextView) sheet.findViewById(R.id.tv_buy)).getText());
        assertTrue(ali, ali.contains("199.00"));                             // data.json blackCard price
        assertTrue(offer, offer.contains("199.00") && offer.contains("299.00"));
        assertTrue(shownAfterScrolling(sheet.findViewById(R.id.tv_ali_pay_amount)) && shownAfterScrolling(sheet.findViewById(R.id.tv_buy)));

        // closed without paying, the centre asks in words whether to go on
        Dialog ask = askOnClosing(sheet);
        assertTrue(shownAfterScrolling(ask.findViewById(R.id.tv_desc)) && ((TextView) ask.findViewById(R.id.tv_left_btn)).length() > 0);
    }

    /** The pay sheet's close asks whether to go on: going on keeps that one sheet, Cancel closes it. */
    @Test
    public void thePaySheetsCloseThenCancelClosesItAndContinueKeepsOneSheet() throws Exception {
        MemberCenterActivity centre = open();
        waitFor(() -> centre.findViewById(R.id.group_btn_purchase).getVisibility() == View.VISIBLE && shownAfterScrolling(centre.findViewById(R.id.tv_buy)));
        tap(centre.findViewById(R.id.tv_buy));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();

        tap(askOnClosing(sheet).findViewById(R.id.tv_right_btn));          // "Continue to pay"
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PaymentDialog && d.isShowing()).count());
        assertTrue(sheet.isShowing());
        tap(askOnClosing(sheet).findViewById(R.id.tv_left_btn));           // "Cancel"
        assertFalse(sheet.isShowing());
    }

    /** Taps the pay sheet's close and returns the question that comes over it. */
    private static Dialog askOnClosing(Dialog sheet) throws InterruptedException {
        tap(sheet.findViewById(R.id.iv_cancel));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyBlackCardCancelTipDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A non-member sees the black card's rights on its page; a right there opens its page with the join button at the
     * bottom, which buys the card; once bought, the centre shows when it ends.
     */
    @Test
    public void theBlackCardPageListsItsRightsAndABoughtCardShowsItsExpiryDate() throws Exception {
        MemberCenterActivity centre = open();
        waitFor(() -> centre.findViewById(R.id.group_btn_purchase).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, centre.findViewById(R.id.tv_member_expiration_time).getVisibility());
        ViewPager grades = centre.findViewById(R.id.vp_member_benefits);
        waitFor(() -> shownAfterScrolling(grades));                                     // the grades' pages show, with a height
        grades.setCurrentItem(grades.getAdapter().getCount() - 1, false);   // the user swipes to the black card
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rights = centre.findViewById(R.id.rv_member_benefits);
        assertTrue(shownAfterScrolling(rights));
        assertTrue(rights.getAdapter().getItemCount() > 0);

        View[] right = new View[1];
        waitFor(() -> (right[0] = firstRightOnScreen(grades)) != null);
        tap(right[0]);
        Activity page = follow(MemberRightsActivity.class);
        waitFor(() -> pageOnScreen(page) != null);                          // the right's page shows, with a height
        View join = page.findViewById(R.id.iv_bottom_join_btn);
        View pager = page.findViewById(R.id.viewpager2);
        assertTrue(shownAfterScrolling(join) && top(join) >= top(pager) + pager.getHeight()     // the join button under it, at the bottom
                && top(join) + join.getHeight() == page.getWindow().getDecorView().getHeight());
        tap(join);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.cb_member_policy));
        tap(sheet.findViewById(R.id.tv_buy));                      // Alipay (the stand-in) answers unpaid
        MemberBiz members = new MemberBiz(RuntimeEnvironment.getApplication());
        String userId = String.valueOf(UserManager.getInstance().getUserId());
        waitFor(() -> !memberOrders(members, userId).isEmpty());
        assertTrue(backend.pay(memberOrders(members, userId).get(0).getOrderId()));

        TextView expiry = open().findViewById(R.id.tv_member_expiration_time);
        waitFor(() -> expiry.getVisibility() == View.VISIBLE);
        assertTrue(expiry.getText().toString(), expiry.getText().toString().matches("\\d{4}年\\d{2}月\\d{2}日"));
    }

    /** A card left unpaid, then one paid: the record shows 待付款 and 已开卡 with the period ending on the centre's expiry date. */
    @Test
    public void thePurchaseRecordShowsAnUnpaidAndAnOpenedCardWithItsPeriod() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();                  // MainActivity.onStart reads the top activity
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_me_page));
        Activity centre = centreFromTheMeTab(main);
        buyLeftUnpaid(centre);
        buyLeftUnpaid(centre);
        MemberBiz members = new MemberBiz(RuntimeEnvironment.getApplication());
        String userId = String.valueOf(UserManager.getInstance().getUserId());
        assertTrue(backend.pay(memberOrders(members, userId).get(1).getOrderId()));
        tap(centre.findViewById(R.id.btnTopLeft));

        Activity again = centreFromTheMeTab(main);
        TextView expiry = again.findViewById(R.id.tv_member_expiration_time);
        waitFor(() -> expiry.getVisibility() == View.VISIBLE && shownAfterScrolling(again.findViewById(R.id.mci_purchase_record)));
        tap(again.findViewById(R.id.mci_purchase_record));
        RecyclerView rows = follow(CardPurchaseRecordActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2 && shownAfterScrolling(rows.getChildAt(1)));
        assertEquals("待付款", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertFalse(rows.getChildAt(0).findViewById(R.id.tv_validPeriod).isShown());
        assertEquals("已开卡", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
        String period = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_validPeriod)).getText().toString();
        assertTrue(period, period.matches("有效期：\\d{4}年\\d{2}月\\d{2}日 - " + expiry.getText()));

        pullDown(rows);                                                     // pull to refresh: the spinner shows above the list
        waitFor(() -> {                                                     // until the answer closes it (at 5 ms a turn, not the screen's own close after 5 s)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            return rows.getTranslationY() == 0;
        });
        assertTrue(shownAfterScrolling(rows.getChildAt(1)));
        assertEquals(2, rows.getAdapter().getItemCount());                 // the same two cards, not listed twice
    }

    /** The user's finger on the list's top, pulled down 200 dp and lifted, through the window as the screen sends it. */
    private static void pullDown(View list) {
        assertTrue(shownAfterScrolling(list));
        float dp = list.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {20, 40, 240, 240};                                    // on the top row, past the touch slop, 200 dp on, lifted
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] == MotionEvent.ACTION_UP) assertTrue(list.getTranslationY() > 0);   // the list has followed the finger
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], at[0] + 100 * dp, at[1] + ys[i] * dp, 0);
            list.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buys the card through the centre's pay sheet: the wallet (the stand-in) answers unpaid and the user gives up. */
    private static void buyLeftUnpaid(Activity centre) throws InterruptedException {
        waitFor(() -> centre.findViewById(R.id.group_btn_purchase).getVisibility() == View.VISIBLE && shownAfterScrolling(centre.findViewById(R.id.tv_buy)));
        tap(centre.findViewById(R.id.tv_buy));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.cb_member_policy));
        tap(sheet.findViewById(R.id.tv_buy));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyBlackCardCancelTipDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_btn));   // "Cancel"
    }

    /** The Me tab's member level (its grade's picture) opens the member centre. */
    private static Activity centreFromTheMeTab(Activity main) throws InterruptedException {
        ImageView[] level = new ImageView[1];
        waitFor(() -> (level[0] = main.findViewById(R.id.viewActionUserLevel)) != null && level[0].getDrawable() != null);
        tap(level[0]);
        return follow(MemberCenterActivity.class);
    }

    /** Starts the screen of the expected type that the app started, as the system would. */
    private static Activity follow(Class<? extends Activity> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && expected.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The first right of the grade's page the user looks at, on the screen with a size; null until then. */
    private static View firstRightOnScreen(ViewPager grades) {
        List<View> lists = new ArrayList<>();
        collect(grades, v -> v.getId() == R.id.rv_benefits_list, lists);
        for (View list : lists) {
            RecyclerView.ViewHolder first = ((RecyclerView) list).findViewHolderForAdapterPosition(0);
            if (first != null && shownAfterScrolling(first.itemView)) return first.itemView;
        }
        return null;
    }

    /** The rights page's page the user looks at, on the screen with a size; null until then. */
    private static View pageOnScreen(Activity page) {
        List<View> pages = new ArrayList<>();
        collect(page.findViewById(R.id.viewpager2), v -> v.getId() == R.id.ll_container, pages);
        for (View p : pages) if (shownAfterScrolling(p)) return p;
        return null;
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** The member centre as the Me tab's member card opens it. */
    private static MemberCenterActivity open() {
        MemberCenterActivity.start(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MemberCenterActivity.class, next).setup().get();
    }

    private static List<IntegralMemberOrderListEntityDataX> memberOrders(MemberBiz members, String userId) {
        try {
            return await(members.integralMemberOrderList(userId, "1", "10")).getData().getData();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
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
