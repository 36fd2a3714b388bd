/*
 * Drives two things against a local backend: the home tab of MainActivity for a signed-in user,
 * and the older activitys.MainActivity. The tests cover the feed's topics, greeting, offer pager
 * and module titles, and taps that start the message, web, coupon and charm-gift screens. They
 * also cover the message badge counted from stored last-read times, a call made with a token that
 * is being exchanged, and the older screen's Me page. signIn logs in by SMS code and resumes a
 * plain Activity before each test builds its main screen. started drains the intent queue up to
 * the wanted screen, so earlier starts do not break a check. waitFor and await poll while idling
 * the main looper, for up to 20 seconds.
 */
package com.dorrefen.foreoasianapp.fragment;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.canTap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.homepage.X5WebViewActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.UserInfoSettingActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.widget.dialog.CouponCollectionSuccessfullyDialog;
import com.dorrefen.kotlin.ui.message.MessageInfoActivity;
import com.dorrefen.foreoasianapp.widget.FiristLoginForCharmDialog;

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
 * The home tab of the main screen for a signed-in user: its feed from the backend, which the user scrolls and taps, and
 * the message badge; the older
 * main screen's home and its Me page, whose profile entry opens the skin questionnaire.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String MOBILE = "13900139000";
    /**
     * The greeting depends on the time of day, so the tests accept any of these five labels
     * instead of a single one.
     */
    private static final List<String> GREETINGS = List.of("上午好", "下午好", "晚上好", "夜深了", "凌晨了");
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        // A token must exist before the main screen loads, because the home tab's calls and the
        // token exchange test depend on it.
        assertNotNull(UserManager.getInstance().getToken());
        // the main screen comes after another resumed screen (MainActivity.onStart reads the top activity)
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theFeedShowsGreetingBrandTopicsCouponBannerAndModules() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView topics = main.findViewById(R.id.recycler_brand_topic);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) topics.getAdapter()).getData().size() == 2);   // data.json's two home banners
        assertEquals("护肤小课堂", text(main, R.id.tv_mediaDescription));
        // The label text doubles as the assertion message, so a failure shows which greeting
        // appeared.
        assertTrue(text(main, R.id.sayHelloLabel), GREETINGS.contains(text(main, R.id.sayHelloLabel)));
        ViewPager2 courtesy = main.findViewById(R.id.vp2_courtesy);
        // The offer pager is filled after the topics, so it gets its own wait before its
        // visibility is checked.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) courtesy.getAdapter()).getData().size() == 1);
        assertEquals(View.VISIBLE, courtesy.getVisibility());
        // The module titles arrive by a later call, so the test waits for the left title before
        // reading the other two.
        waitFor(() -> "注册产品".equals(text(main, R.id.tv_left_title_text)));
        assertEquals("会员中心", text(main, R.id.tv_right_top_title_text));
        assertEquals("优惠券", text(main, R.id.tv_right_bottom_title_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_left_top_img).getVisibility());
    }

    @Test
    public void theUserScrollsTheHomeTabToItsGreetingMessagesSurveyTopicsAndOffers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        welcome(main);
        RecyclerView topics = main.findViewById(R.id.recycler_brand_topic);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) topics.getAdapter()).getData().size() == 2);
        assertTrue(shownAfterScrolling(main.findViewById(R.id.sayHelloLabel)));
        assertTrue(text(main, R.id.sayHelloLabel), GREETINGS.contains(text(main, R.id.sayHelloLabel)));

        // the message icon in the top bar opens the message centre
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The empty loop above drains the starts that setup made, so started sees only what this
        // tap launches.
        tap(main.findViewById(R.id.message_icon));
        started(main, MessageInfoActivity.class);

        // the survey's picture (data.json's running survey) opens its page
        View survey = main.findViewById(R.id.iv_yjdy);
        // The survey picture stays hidden until the survey data arrives, and tapping it earlier
        // would do nothing.
        waitFor(() -> survey.getVisibility() == View.VISIBLE);
        tap(survey);
        assertEquals("activityh5/dist/#/survey", started(main, X5WebViewActivity.class).getStringExtra(X5WebViewActivity.URL));

        // the topics, below the offers: 新品上市 opens its page, the 会员日 topic its page to share
        tap(topics.getLayoutManager().findViewByPosition(0));
        // This is the first topic's start; only its URL and the absence of the share extra tell it
        // apart from the second topic.
        Intent news = started(main, X5WebViewActivity.class);
        assertEquals("foreomall/#/detail?id=101", news.getStringExtra(X5WebViewActivity.URL));
        assertFalse(news.hasExtra(X5WebViewActivity.SHARE_X5));
        View memberDay = topics.getLayoutManager().findViewByPosition(1);
        tap(memberDay);
        Intent page = started(main, X5WebViewActivity.class);
        assertEquals("activityh5/dist/#/pointsParty?entry=pointShop", page.getStringExtra(X5WebViewActivity.URL));
        // The share extra is what sets the member-day page apart from the news page, since both
        // open X5WebViewActivity.
        assertTrue(page.hasExtra(X5WebViewActivity.SHARE_X5));

        // the offer's picture claims 新人立减10元, and the claim's dialog leads to My coupons
        ViewPager2 courtesy = main.findViewById(R.id.vp2_courtesy);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) courtesy.getAdapter()).getData().size() == 1);
        // The first child of a ViewPager2 is its internal RecyclerView, whose laid-out pages hold
        // the offer rows.
        RecyclerView pages = (RecyclerView) courtesy.getChildAt(0);
        View[] offer = new View[1];
        // The assignment inside the condition keeps the image view once page 0 is laid out; the
        // wait goes on while the page or its image is missing.
        waitFor(() -> pages.getLayoutManager().findViewByPosition(0) != null
                && (offer[0] = pages.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_img)) != null);
        tap(offer[0]);
        Dialog[] claimed = new Dialog[1];
        // The stream takes the first showing success dialog and ignores the others, including
        // dismissed ones still in ShadowDialog's list.
        waitFor(() -> (claimed[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CouponCollectionSuccessfullyDialog && d.isShowing())
                .findFirst().orElse(null)) != null);
        assertEquals("领取成功", ((TextView) claimed[0].findViewById(R.id.tv_title)).getText().toString());
        // The dialog's "to view" link must start CouponActivity, after any earlier starts have
        // been drained.
        tap(claimed[0].findViewById(R.id.tv_to_view));
        started(main, CouponActivity.class);
    }

    @Test
    public void pastTheGuideTheDaysCharmPointsLeadToTheCharmGifts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] done = new View[1];
        // rb_done is looked up again on each poll, because it exists only once the guide has been
        // built.
        waitFor(() -> (done[0] = main.findViewById(R.id.rb_done)) != null && canTap(done[0]));
        tap(done[0]);
        Dialog[] shown = new Dialog[1];
        waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FiristLoginForCharmDialog && d.isShowing())
                .findFirst().orElse(null)) != null && canTap(shown[0].findViewById(R.id.commit_charm_btn)));
        Button gifts = shown[0].findViewById(R.id.commit_charm_btn);
        // The label must read as the charm exchange string before the tap is taken as leading to
        // the gifts.
        assertEquals(main.getString(R.string.charm_exchange), gifts.getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The drain loop above clears the starts that setup made, so started sees only this tap's
        // start.
        tap(gifts);
        // Tapping the gifts button must both dismiss the dialog and start
        // CharmValueToCouponActivity.
        assertFalse(shown[0].isShowing());
        started(main, CharmValueToCouponActivity.class);
    }

    @Test
    public void theBadgeCountsMessagesSinceTheTypesWereLastRead() throws Exception {
        // The controller is kept so the test can later pause and resume the same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the first visit stores "now" for every type: nothing counts as unread
        waitFor(() -> SPrefUtil.getInt("userId", 0) != 0 && !SPrefUtil.getBoolean("msg_first_date_flag" + SPrefUtil.getInt("userId", 0), true));
        // A condition that must stay false cannot be waited for, so settle idles 50 times at 20 ms
        // to let any late badge update land before the checks.
        settle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_msg_count).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.red_point).getVisibility());

        // system messages last read long ago: data.json's one system message is new when the tab comes back
        SPrefUtil.putLong("systemMsg" + SPrefUtil.getInt("userId", 0), 1L);
        // Pausing and resuming recounts the unread messages against the stored time that was just
        // set.
        controller.pause().resume();
        waitFor(() -> main.findViewById(R.id.tv_msg_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_msg_count));
        // The number badge and the red point are separate: here a count shows while the red point
        // stays hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.red_point).getVisibility());
    }

    @Test
    public void aCallSentWithTheTokenTheHomeTabExchangesIsStillAnswered() throws Exception {
        // The token before the main screen opens is the one the home tab exchanges; the wait below
        // ends once UserManager holds a different one.
        String before = UserManager.getInstance().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !before.equals(UserManager.getInstance().getToken()));   // the home tab's exchange answered
        // a call another screen sent with the old token while the exchange was under way
        assertEquals("00", await(new HomeAboutBiz(main).getUser(before)).getCode());
        waitFor(() -> "注册产品".equals(text(main, R.id.tv_left_title_text)));   // the home tab's own calls went on
    }

    @Test
    public void theOlderMainScreenShowsItsHomeAndItsMePageWhoseProfileOpensTheSkinQuestionnaire() throws Exception {
        // Fully qualified because this test also imports the newer MainActivity.
        com.dorrefen.foreoasianapp.activitys.MainActivity main =
                Robolectric.buildActivity(com.dorrefen.foreoasianapp.activitys.MainActivity.class).setup().get();
        // The finally block clears the older screen's static fragments even when an assertion
        // fails, so they do not carry over into later tests.
        try {
            // The topic list is checked with isShown, which needs the view and all its parents
            // visible, not just present.
            waitFor(() -> main.findViewById(R.id.recycler_brand_topic) != null && main.findViewById(R.id.recycler_brand_topic).isShown());
            // the day's charm points show over the screen: the user closes them first
            Dialog[] shown = new Dialog[1];
            waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FiristLoginForCharmDialog && d.isShowing())
                    .findFirst().orElse(null)) != null);
            Dialog charm = shown[0];
            // The charm dialog covers the screen, so it is closed before the Me tab is tapped.
            tap(charm.findViewById(R.id.iv_delete));
            assertFalse(charm.isShowing());
            tap(main.findViewById(R.id.rb_me_page));
            // Idling runs the pending fragment switch, so meFragment has a view when it is read.
            idle();
            // meFragment is a static field of the older screen, which is why it is cleared in
            // finally.
            View me = com.dorrefen.foreoasianapp.activitys.MainActivity.meFragment.getView();
            assertNotNull(me);
            assertTrue(me.isShown());

            tap(me.findViewById(R.id.my_file_ll));                   // "个人资料"
            // The profile tap must start UserInfoSettingActivity as its next start, with no other
            // start in between.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(UserInfoSettingActivity.class.getName(), next.getComponent().getClassName());
            // created and resumed, not laid out, as in BirthdayWheelTest
            Activity questionnaire = Robolectric.buildActivity(UserInfoSettingActivity.class, next).create().start().resume().get();
            // The questionnaire is built from the started intent, so any extras the Me page set
            // reach it.
            ViewPager pages = questionnaire.findViewById(R.id.gallery_viewpager);
            // More than one page means the questionnaire's data has loaded, not just its empty
            // adapter.
            waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        } finally {
            // the older main screen keeps its pages in statics
            com.dorrefen.foreoasianapp.activitys.MainActivity.homeFragment = null;
            // Reset together with homeFragment, so the next build of the older screen creates
            // fresh fragments.
            com.dorrefen.foreoasianapp.activitys.MainActivity.meFragment = null;
        }
    }

    /** The next screen the app started of the type, past others it started before it. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        // Fails with the screen's simple name once the queue runs out without a match.
        assertNotNull("no " + type.getSimpleName() + " started", next);
        return next;
    }

    private static String text(MainActivity main, int id) {
        // String.valueOf turns the CharSequence into a String, so equality checks against literals
        // work.
        return String.valueOf(((TextView) main.findViewById(id)).getText());
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws InterruptedException {
        // 50 rounds of 20 ms give pending work about a second to post and run.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Same loop as settle's step, but it stops as soon as the condition holds and fails after 20
     * seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error share one slot; whichever is set first and non-null ends the
        // wait.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        // An error becomes a failed assertion with the original exception as its cause.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
