package com.dorrefen.kotlin.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.with;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.collect;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.onScreen;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginPhoneNumActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.PaymentDialog;
import com.dorrefen.foreoasianapp.activitys.member.renewal.view.act.RenewalActivity;
import com.dorrefen.foreoasianapp.activitys.member.renewal.view.fragment.MemberRenewalNormalFragment;
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity;
import com.dorrefen.foreoasianapp.activitys.member.userecord.view.act.MemberUseRecordActivity;
import com.dorrefen.foreoasianapp.activitys.member.rights.view.fragment.MemberRightsBirthdayFragment;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundAndReturnTest;
import com.dorrefen.foreoasianapp.bean.RqUserBirthGiftFillBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.biz.member.MemberBiz;
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity;
import com.dorrefen.foreoasianapp.shop.order.view.EShopOrderListActivity;
import com.dorrefen.foreoasianapp.shop.order.view.MerchandiseListBaseFragment;

import com.liulishuo.filedownloader.services.FileDownloadService;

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

import stubs.backend.BackendServer;

/**
 * Entries of the Me tab: the order list, a right of the member centre (the birthday gift claimed, the renewal right's
 * calendar, whose gift offers the black card), the teaching videos.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabEntriesTest {

    private static final String MOBILE = "13900139041";
    private BackendServer backend;
    private Activity main;
    /** The member centre, once rightsPage opened it. */
    private Activity centre;

    @Before
    public void signInAndOpenTheMeTab() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        // the phone login with the SMS code, which opens the main screen
        Activity phone = Robolectric.buildActivity(LoginPhoneNumActivity.class).setup().get();
        tap(phone.findViewById(R.id.ll_auth_code_login));
        ((EditText) phone.findViewById(R.id.et_phone_num2)).setText(MOBILE);
        tap(phone.findViewById(R.id.btn_count_time));
        waitFor(() -> backend.smsCode(MOBILE) != null);
        ((EditText) phone.findViewById(R.id.et_auth_code)).setText(backend.smsCode(MOBILE));
        tap(phone.findViewById(R.id.cd_phoneNum_login));
        main = follow(phone, MainActivity.class);
        tap(main.findViewById(R.id.rb_me_page));
        idle();
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /**
     * The order entry opens the order list under its title: its first tab lists the user's order under the tab strip,
     * the strip's 待付款 shows the unpaid order too, and its row opens the order's page.
     */
    @Test
    public void theOrderEntryListsTheOrdersWhoseRowOpensTheOrder() throws Exception {
        String orderId = RefundAndReturnTest.order(new HomeAboutBiz(main), UserManager.getInstance().getToken(), MOBILE, "101");
        waitFor(() -> main.findViewById(R.id.viewActionAllOrder) != null);
        tap(main.findViewById(R.id.viewActionAllOrder));
        FragmentActivity orders = (FragmentActivity) follow(main, EShopOrderListActivity.class);
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tvTopTextTitle)).getText().toString());
        waitFor(() -> orderRow(orders, 0) != null);

        tap(with(orders.findViewById(R.id.magic_indicator), "待付款"));
        View[] row = new View[1];
        waitFor(() -> (row[0] = orderRow(orders, 1)) != null);
        tap(row[0]);
        Activity page = follow(orders, EShopOrderDetailsActivity.class);
        assertEquals(orderId, page.getIntent().getStringExtra("orderId"));
    }

    /** The first row of the order list's tab (its type) as shown on the screen with a size; null until then. */
    private static View orderRow(FragmentActivity orders, int type) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchandiseListBaseFragment && ((MerchandiseListBaseFragment) f).getType() == type && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.swipe_target);
                View row = list.getChildAt(0);
                return row != null && row.isShown() && row.getHeight() > 0 ? row : null;
            }
        }
        return null;
    }

    @Test
    public void aRightOfTheMemberCentreOpensItsPageWithItsPictures() throws Exception {
        Activity page = rightsPage();
        waitFor(() -> page.findViewById(R.id.iv_top_bg) != null);
        assertTrue(page.findViewById(R.id.iv_top_bg) instanceof ImageView);
        List<View> tops = new ArrayList<>();
        waitFor(() -> {                                                       // the right's page shows its picture
            tops.clear();
            collect(page.getWindow().getDecorView(), v -> v.getId() == R.id.iv_top_bg, tops);
            return tops.stream().anyMatch(v -> shownAfterScrolling(v));
        });
    }

    @Test
    public void theBirthdayGiftIsClaimedOnItsRightsPageAndThenShowsAsClaimed() throws Exception {
        // the birthday, this month, as the member's beauty archive page fills it in
        String birthday = java.time.LocalDate.now().withYear(1990).withDayOfMonth(1).toString().replace("-", "");
        String userId = String.valueOf(UserManager.getInstance().getUserBean().getId());
        AtomicReference<Object> filled = new AtomicReference<>();
        new MemberBiz(main).userBirthGiftFill(new RqUserBirthGiftFillBean(birthday, userId)).subscribe(filled::set, filled::set);
        waitFor(() -> filled.get() != null);

        Activity page = rightsPage();                                        // opened on data.json's first right: 生日礼
        View[] gift = new View[1];
        waitFor(() -> (gift[0] = receive(page)) != null);
        tap(gift[0]);                                               // the gift, then "确认领取"
        idle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(text(confirm, "确认领取"));
        View[] claimed = new View[1];
        waitFor(() -> (claimed[0] = birthdayPage(page)) != null && claimed[0].findViewById(R.id.ll_right_birthday_chosen_gift).isShown());
        assertEquals("生日礼 UFO 补水面膜", ((TextView) claimed[0].findViewById(R.id.tv_coupon_show_name)).getText().toString());
        assertEquals("立即\n使用", ((TextView) claimed[0].findViewById(R.id.tv_conpon_status_show_content)).getText().toString());
        assertTrue(!claimed[0].findViewById(R.id.ll_right_birthday).isShown());

        // back in the member centre, its usage record lists the claim: the right's picture as the row's icon, its name
        tap(page.findViewById(R.id.btnTopLeft));
        waitFor(page::isFinishing);
        tap(centre.findViewById(R.id.mci_usage_record));
        Activity record = follow(centre, MemberUseRecordActivity.class);
        RecyclerView uses = record.findViewById(R.id.recyclerView);
        waitFor(() -> uses.getChildCount() == 1 && ((ImageView) uses.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable() != null);
        View use = uses.getChildAt(0);
        assertTrue(shownAfterScrolling(use) && onScreen(use) != null);            // the whole row on the screen
        assertEquals("生日礼", ((TextView) use.findViewById(R.id.tv_title)).getText().toString());
        View icon = use.findViewById(R.id.iv_icon);
        assertTrue(onScreen(icon) != null && icon.getHeight() < use.getHeight() && icon.getWidth() < use.getWidth() / 2);

        // opened again, the right still shows the gift as claimed
        Activity again = Robolectric.buildActivity(MemberRightsActivity.class, page.getIntent()).setup().get();
        waitFor(() -> (claimed[0] = birthdayPage(again)) != null && claimed[0].findViewById(R.id.ll_right_birthday_chosen_gift).isShown());
    }

    @Test
    public void theRenewalRightOpensTheRenewalCalendarWithItsGift() throws Exception {
        Activity page = rightsPage();
        waitFor(() -> with(page.findViewById(R.id.magic_indicator), "续费礼") != null);
        tap(with(page.findViewById(R.id.magic_indicator), "续费礼"));            // the renewal right's tab, its page slides in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView[] calendar = new TextView[1];
        waitFor(() -> {
            for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
                View v = f.getView();
                if (v != null && v.findViewById(R.id.tv_bottom_btn) != null
                        && "焕新礼日历".contentEquals(((TextView) v.findViewById(R.id.tv_bottom_btn)).getText())
                        && shownAfterScrolling(v.findViewById(R.id.tv_bottom_btn))) {
                    calendar[0] = v.findViewById(R.id.tv_bottom_btn);
                }
            }
            return calendar[0] != null;
        });
        tap(calendar[0]);                                           // the renewal right's "焕新礼日历"
        FragmentActivity renewal = (FragmentActivity) follow(page, RenewalActivity.class);
        // the calendar's page shows under its tab strip
        waitFor(() -> renewal.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MemberRenewalNormalFragment
                && f.getView() != null && f.getView().isShown() && f.getView().getHeight() > 0));
        // this month's gift is bought with its coupon: a non-member is first offered the black card, whose sheet opens
        TextView[] buy = new TextView[1];
        waitFor(() -> {
            for (Fragment f : renewal.getSupportFragmentManager().getFragments()) {
                TextView t = f instanceof MemberRenewalNormalFragment && f.getView() != null ? f.getView().findViewById(R.id.tv_coupon_purchase) : null;
                if (t != null && "领券购买".contentEquals(t.getText()) && shownAfterScrolling(t)) buy[0] = t;
            }
            return buy[0] != null;
        });
        tap(buy[0]);
        idle();
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即加入"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shownAfterScrolling(ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy)));
    }

    /**
     * The Me tab's member level (its grade's picture) opens the member centre, whose first right (on the screen) opens
     * the rights page.
     */
    private Activity rightsPage() throws InterruptedException {
        waitFor(() -> main.findViewById(R.id.viewActionUserLevel) != null);
        ImageView level = main.findViewById(R.id.viewActionUserLevel);
        waitFor(() -> level.getDrawable() != null);                           // the grade's picture, from the server
        tap(level);
        centre = follow(main, MemberCenterActivity.class);
        waitFor(() -> centre.findViewById(R.id.rv_benefits_list) != null);   // the grades' pages come with the server's answer
        RecyclerView rights = centre.findViewById(R.id.rv_benefits_list);
        View[] first = new View[1];
        waitFor(() -> rights.findViewHolderForAdapterPosition(0) != null && shownAfterScrolling(first[0] = rights.findViewHolderForAdapterPosition(0).itemView));
        tap(first[0]);
        return follow(centre, MemberRightsActivity.class);
    }

    /** The view of the rights page's birthday fragment, the page on the screen; null until then. */
    private static View birthdayPage(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberRightsBirthdayFragment && f.getView() != null && shownAfterScrolling(f.getView())) return f.getView();
        }
        return null;
    }

    /** The receive button of the birthday page's first gift, on the screen; null until then. */
    private static View receive(Activity page) {
        View v = birthdayPage(page);
        RecyclerView gifts = v == null ? null : v.findViewById(R.id.right_birthday_recyclerView);
        View receive = gifts == null || gifts.getChildCount() == 0 ? null : gifts.getChildAt(0).findViewById(R.id.v_receive);
        return receive != null && shownAfterScrolling(receive) ? receive : null;
    }

    private static TextView text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theTeachingEntryOpensTheTeachingVideosWithTheirDownloadList() throws Exception {
        waitFor(() -> main.findViewById(R.id.viewActionDeviceTeaching) != null);
        // Robolectric runs no bound service by itself: the declared download service answers the binding as the system would
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent().setComponent(name));
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        tap(main.findViewById(R.id.viewActionDeviceTeaching));
        Activity videos = follow(main, DownloaderManageActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** Starts the screen of the expected type that the app started (passing over others it started), as the system would. */
    private static Activity follow(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && expected.getName().equals(next[0].getComponent().getClassName()));
        Activity started = Robolectric.buildActivity(expected, next[0]).setup().get();
        idle();
        return started;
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
