package com.dorrefen.foreoasianapp;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.await;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.welcome;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.widget.FiristLoginForCharmDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * The start as a user goes through it: the launcher, the privacy consent, the phone login with the
 * SMS code the backend stand-in sends, and the main screen with its four tabs, with no SDK warning on the way, past the
 * day's check-in pop-up; the next start's opening ad, which the user skips, and the main screen again, with no second
 * check-in pop-up the same day.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static final String MOBILE = "13800138000";

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // the backend's opening ad has a picture, which the main screen fetches for the next start
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject();
        data.getAsJsonArray("openingPages").get(0).getAsJsonObject().addProperty("showUrl", "img/opening.png");
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        backend = BackendServer.start(0, file);
        System.setProperty("app.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void launcherConsentAndPhoneLoginReachTheFourTabsAndTheNextStartShowsNoSecondCheckIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        start(launch);

        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("no privacy consent", consent);
        tap(consent.findViewById(R.id.tv_agree_privacy));

        Activity login = follow();
        tap(login.findViewById(R.id.checkbox_agree_policy));
        tap(login.findViewById(R.id.cd_phoneNum_login));

        Activity phone = follow();
        tap(phone.findViewById(R.id.ll_auth_code_login));
        ((EditText) phone.findViewById(R.id.et_phone_num2)).setText(MOBILE);
        tap(phone.findViewById(R.id.btn_count_time));
        waitFor(() -> backend.smsCode(MOBILE) != null);
        ((EditText) phone.findViewById(R.id.et_auth_code)).setText(backend.smsCode(MOBILE));
        tap(phone.findViewById(R.id.cd_phoneNum_login));

        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        welcome(main);
        // the main screen opens on Home, and Home's tab is the checked one
        assertEquals(R.id.rb_home_page, ((RadioGroup) main.findViewById(R.id.rg_bottom)).getCheckedRadioButtonId());
        // the tabs: one row at the bottom of the screen, each with its word; the tab's page above them with a height
        int bottom = main.getWindow().getDecorView().getHeight();
        Rect row = onScreen(main.findViewById(R.id.rg_bottom));
        for (int tab : new int[]{R.id.rb_home_page, R.id.rb_home_device, R.id.rb_shop_page, R.id.rb_me_page}) {
            RadioButton button = main.findViewById(tab);
            Rect seen = onScreen(button);
            assertTrue(seen != null && seen.top == row.top && seen.bottom == bottom && button.getText().length() > 0);
            tap(button);
            idle();
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertNotNull(shown.getView());
            Rect page = onScreen(shown.getView());
            assertTrue(page != null && page.bottom <= seen.top);
        }
        // the analytics library, started once the consent is given, finds push and share SDKs of versions it supports
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));

        // the next start shows the opening ad the main screen fetched, over the whole screen, and its skip (its word
        // beside the countdown, at the top) leads on before the countdown ends
        waitFor(() -> backend.asked("home/openingPageList") && !SPrefUtil.getString("save_splash_data").isEmpty());
        Activity splash = start(launch);
        ImageView ad = splash.findViewById(R.id.iv_sp);
        waitFor(() -> ad.getDrawable() != null);
        Rect picture = onScreen(ad);
        View screen = splash.getWindow().getDecorView();
        assertTrue(picture != null && picture.width() == screen.getWidth() && picture.height() > screen.getHeight() * 3 / 4);
        View skip = splash.findViewById(R.id.skipView);
        assertEquals(splash.getString(R.string.splash_skip), ((TextView) splash.findViewById(R.id.skipText)).getText().toString());
        assertTrue(onScreen(skip).top < picture.height() / 4);
        tap(skip);
        Activity again = follow();
        assertTrue(again instanceof MainActivity);
        // the same day, its daily claim adds nothing: once the app has the answer, no check-in pop-up shows again, and
        // the user's charm grew once (data.json's new user has none)
        waitFor(() -> charmPopUpShows() || ShadowLog.getLogsForTag("Logger").stream().anyMatch(log -> "不增加魅力值".equals(log.msg)));
        assertFalse("the check-in pop-up shows again", charmPopUpShows());
        assertEquals(20, await(new HomeAboutBiz(again).getUserPoints(UserManager.getInstance().getToken())).getReturnData().getUserPoint().getUserPoints());
    }

    private static boolean charmPopUpShows() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof FiristLoginForCharmDialog && d.isShowing());
    }

    /** Starts the activity the intent names, as the system would, and returns it. */
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for the next activity the app starts (its own routing) and starts it. */
    private Activity follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the network answers come in on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }
}
