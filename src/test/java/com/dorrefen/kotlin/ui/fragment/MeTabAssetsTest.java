package com.dorrefen.kotlin.ui.fragment;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginPhoneNumActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundAndReturnTest;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.kotlin.ui.pointexchange.IntegralUserPointActivity;
import com.dorrefen.kotlin.ui.pointexchange.PointExchangeTipDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

import stubs.backend.BackendServer;

/**
 * The Me tab's assets row: its coupon and points entries show their words and open the user's coupons and points,
 * where an exchange asks first in words, and an offer exchanged for points lands in the coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabAssetsTest {

    private static final String MOBILE = "13900139042";
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private BackendServer backend;
    private Activity main;

    @Before
    public void signInAndOpenTheMeTab() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        Activity phone = open(LoginPhoneNumActivity.class, null);
        tap(phone.findViewById(R.id.ll_auth_code_login));
        ((EditText) phone.findViewById(R.id.et_phone_num2)).setText(MOBILE);
        tap(phone.findViewById(R.id.btn_count_time));
        waitFor(() -> backend.smsCode(MOBILE) != null);
        ((EditText) phone.findViewById(R.id.et_auth_code)).setText(backend.smsCode(MOBILE));
        tap(phone.findViewById(R.id.cd_phoneNum_login));
        main = follow(MainActivity.class);
        // the home screen's courtesy banner (cb1) gives the new user its coupon
        assertTrue(SimulatedDevice.await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).drawMallCustomBanner(UserManager.getInstance().getToken(), "cb1")).isSuccess());
        tap(main.findViewById(R.id.rb_me_page));
        idle();
        waitFor(() -> main.findViewById(R.id.view_coupon_click_layout) != null);
    }

    @After
    public void closeScreensAndStopBackend() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theCouponAndPointEntriesShowTheirWordsAndOpenTheirPages() throws Exception {
        View coupons = main.findViewById(R.id.view_coupon_click_layout);
        View points = main.findViewById(R.id.view_integral_point_click_layout);
        assertTappable(coupons);
        assertTappable(points);

        tap(coupons);
        FragmentActivity couponPage = (FragmentActivity) follow(CouponActivity.class);
        waitFor(() -> !couponPage.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(couponPage.findViewById(R.id.add_fg).isShown());
        // the user's coupon (the home screen's courtesy banner cb1 gave it) is listed with its name
        RecyclerView couponList = couponPage.findViewById(R.id.seller_order_store_recycler);
        waitFor(() -> couponList.getAdapter() != null && couponList.getAdapter().getItemCount() == 1);
        waitFor(() -> couponList.getChildCount() > 0 && shownAfterScrolling(couponList.getChildAt(0)));
        assertTrue(shows(couponList.getChildAt(0), "新人立减10元"));
        tap(couponPage.findViewById(R.id.btnTopLeft));                       // back to the Me tab
        waitFor(couponPage::isFinishing);

        Thread.sleep(600); // the main screen drops a second start within 500 ms of the last (BaseActivity.startActivity)
        tap(points);
        Activity pointPage = follow(IntegralUserPointActivity.class);
        RecyclerView exchanges = pointPage.findViewById(R.id.rv_exchange_list);
        waitFor(() -> "0".contentEquals(((TextView) pointPage.findViewById(R.id.tv_user_point)).getText())
                && exchanges.getAdapter() != null && exchanges.getAdapter().getItemCount() > 0);

        // an exchange asks first, in words, and the user can step back from it
        List<View> offers = new ArrayList<>();
        waitFor(() -> {                          // the first offer, once on the screen (the list scrolled to it)
            offers.clear();
            SimulatedDevice.collect(exchanges, v -> v.getId() == R.id.cv_type_1_item || v.getId() == R.id.cl_item
                    || v.getId() == R.id.cl_type_3_item, offers);
            return !offers.isEmpty() && shownAfterScrolling(offers.get(0));
        });
        tap(offers.get(0));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PointExchangeTipDialog && ask.isShowing());
        assertEquals(pointPage.getString(R.string.user_point_exchange_tip), ((TextView) ask.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(pointPage.getString(R.string.user_point_confirm_exchange), ((TextView) ask.findViewById(R.id.tv_right_btn)).getText().toString());
        tap(ask.findViewById(R.id.tv_left_btn));                            // the exchange cancelled
        assertFalse(ask.isShowing());
        assertEquals("0", ((TextView) pointPage.findViewById(R.id.tv_user_point)).getText().toString());
    }

    /**
     * An offer of the list's online section (its two-column cells): 面膜立减20元 is tapped on its cell, exchanged for the
     * points of the user's paid order, and the user's coupons then hold it.
     */
    @Test
    public void theMaskOfferIsExchangedForPointsAndThenListedInTheCoupons() throws Exception {
        String orderId = RefundAndReturnTest.order(new HomeAboutBiz(main), UserManager.getInstance().getToken(), MOBILE, "101");
        assertTrue(backend.pay(orderId));                                    // the order of 1599 yuan earns 1599 points
        tap(main.findViewById(R.id.view_integral_point_click_layout));
        Activity pointPage = follow(IntegralUserPointActivity.class);
        TextView points = pointPage.findViewById(R.id.tv_user_point);
        RecyclerView exchanges = pointPage.findViewById(R.id.rv_exchange_list);
        waitFor(() -> exchanges.getAdapter() != null && exchanges.getAdapter().getItemCount() > 0);

        exchanges.scrollToPosition(exchanges.getAdapter().getItemCount() - 1);     // the user scrolls down to the online offers
        View[] mask = new View[1];
        waitFor(() -> {
            List<View> cells = new ArrayList<>();
            SimulatedDevice.collect(exchanges, v -> v.getId() == R.id.cl_type_3_item && shows(v, "面膜立减20元"), cells);
            return !cells.isEmpty() && shownAfterScrolling(mask[0] = cells.get(0));
        });
        tap(mask[0]);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PointExchangeTipDialog && ask.isShowing());
        tap(ask.findViewById(R.id.tv_right_btn));                           // the exchange confirmed
        waitFor(() -> "1399".contentEquals(points.getText()));             // the page's points, read again: 1599 less 200

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));    // the page says so, then opens the coupons
        FragmentActivity couponPage = (FragmentActivity) follow(CouponActivity.class);
        RecyclerView couponList = couponPage.findViewById(R.id.seller_order_store_recycler);
        waitFor(() -> couponList != null && couponList.getAdapter() != null && couponList.getAdapter().getItemCount() == 2);
        waitFor(() -> {                                                      // its row among them, the list scrolled to it
            for (int i = 0; i < couponList.getChildCount(); i++) {
                View row = couponList.getChildAt(i);
                if (shows(row, "面膜立减20元") && shownAfterScrolling(row)) return true;
            }
            couponList.scrollBy(0, couponList.getHeight() / 2);              // the user scrolls on down the list
            return false;
        });
    }

    /**
     * The system font size changed on the Me tab: Android recreates the main screen (it handles no configuration change
     * itself; the screens stay portrait, so turning the phone no longer does), which shows the Me tab again with its
     * entries, and nothing is thrown.
     */
    @Test
    public void theMainScreenRecreatedOnAFontSizeChangeShowsTheMeTabAgain() throws Exception {
        List<Throwable> thrown = SimulatedDevice.recordUncaught();
        ActivityController<?> screen = opened.stream().filter(c -> c.get() == main).findFirst().get();
        Configuration larger = new Configuration(main.getResources().getConfiguration());
        larger.fontScale = 1.3f;
        screen.configurationChange(larger).visible();             // Robolectric leaves the new window to be shown
        idle();
        Activity again = (Activity) screen.get();
        assertTrue(again != main && ((RadioButton) again.findViewById(R.id.rb_me_page)).isChecked());
        waitFor(() -> again.findViewById(R.id.view_coupon_click_layout) != null
                && shownAfterScrolling(again.findViewById(R.id.view_coupon_click_layout)));
        assertTrue(thrown.isEmpty());
    }

    /** The entry is laid out on screen with words of its own, so the user sees what to tap. */
    private static void assertTappable(View entry) {
        assertTrue(entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0 && entry.hasOnClickListeners());
        assertTrue(entry instanceof TextView && ((TextView) entry).getText().length() > 0);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        opened.add(c);
        T a = c.setup().get();
        idle();
        return a;
    }

    /** Starts the screen of the expected type that the app started (passing over others it started), as the system would. */
    private <T extends Activity> T follow(Class<T> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && expected.getName().equals(next[0].getComponent().getClassName()));
        return open(expected, next[0]);
    }

    /** Whether the view or one inside it shows the words. */
    private static boolean shows(View v, String words) {
        if (v instanceof TextView && v.isShown() && words.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), words)) return true;
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }
}
