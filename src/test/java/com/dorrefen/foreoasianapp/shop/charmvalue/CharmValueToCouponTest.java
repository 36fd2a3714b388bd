/*
 * Checks that the shop banner whose link is "couponTypeList" opens CharmValueToCouponActivity, and
 * that the screen's two rows show each coupon's amount and condition. The test fetches the mall
 * banners through HomeAboutBiz and picks that banner. It hands the banner to
 * DorrefenAppBannerClickManager from a plain activity, then builds the started screen from the
 * intent it produced. Rows are read by binding them through the list's adapter and collecting
 * every TextView's text.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.DorrefenAppBannerClickManager;
import com.dorrefen.foreoasianapp.shop.bean.BannerList;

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

import rx.Observable;
import stubs.backend.BackendServer;

/** The shop banner of data.json that opens the charm-value coupons, and their rows read from the "threshold|amount" rule. */
@RunWith(RobolectricTestRunner.class)
public class CharmValueToCouponTest {

    /**
     * Used for both the code request and the login, so the backend can return the code it issued
     * for this number.
     */
    private static final String MOBILE = "13900139000";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theBannerOpensTheCouponsEachRowShowingItsAmountAndCondition() throws Exception {
        // the shop banner of data.json that links couponTypeList, clicked as MShopBannerFragment passes it on
        android.app.Activity shop = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The loop keeps the last banner whose link matches; any other banners are skipped.
        BannerList banner = null;
        for (BannerList b : await(new HomeAboutBiz(shop).getMallBannerListByDate(UserManager.getInstance().getToken())).getData()) {
            if ("couponTypeList".equals(b.getLink())) banner = b;
        }
        // The banner's own link type and link are passed, so the manager's routing decides which
        // screen starts.
        DorrefenAppBannerClickManager.getInstance().onClickStartActivity(shop, banner.getLinkType(), banner.getLink(), null);
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(CharmValueToCouponActivity.class.getName(), next.getComponent().getClassName());

        // Built with the started intent, so any extras set by the click manager reach the screen.
        CharmValueToCouponActivity screen = Robolectric.buildActivity(CharmValueToCouponActivity.class, next).setup().get();
        RecyclerView rows = screen.findViewById(R.id.seller_order_store_recycler);
        // The adapter exists before the data arrives, so the wait is for exactly two rows, not
        // just an adapter.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        List<String> first = row(rows, 0);
        List<String> second = row(rows, 1);
        // contains matches whole texts, so "50" must be a TextView of its own, not part of a
        // longer text.
        assertTrue(first.toString(), first.contains("50") && first.contains("满500元可用"));     // order coupon 500|50
        assertTrue(second.toString(), second.contains("20") && second.contains("优惠20元"));   // series coupon 40|20
    }

    /** The texts of the list's row at position, bound by the list's adapter as the list binds it on screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> row(RecyclerView rows, int position) throws InterruptedException {
        // Raw types let the helper bind rows without knowing the adapter's item and holder types.
        RecyclerView.Adapter adapter = rows.getAdapter();
        // A fresh holder of the position's view type is created and bound outside the layout, so
        // the row can be read even if it was never laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        for (int i = 0; i < 10; i++) {                                       // the row's data binding runs on the next frame
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The texts come from the bound holder's view in tree order.
        return texts(holder.itemView);
    }

    /**
     * Walks depth-first, adding a TextView's text before moving on to its siblings; empty texts
     * are kept as empty strings.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This file waits up to 15 seconds, idling the main looper every 20 ms.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Whichever of the value or the error arrives first fills the slot and ends the wait.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        // An error is rethrown as an assertion failure with its cause.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
