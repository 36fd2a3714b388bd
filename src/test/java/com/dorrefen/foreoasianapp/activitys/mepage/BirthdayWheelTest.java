/*
 * Signs in against a stub backend before each test and seeds UserManager with the returned
 * profile. Each test opens the questionnaire screen with flag "me", turns one number wheel with a
 * simulated one-row drag, jumps the pager to the last page and submits, then reads the saved
 * birthday back from the backend. The expected dates rest on the page's default of 1994-12-22 and
 * on a wheel showing five rows with the middle one chosen.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;

import java.time.Duration;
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

/** The questionnaire's birthday wheel: a year turned on it is the birthday the profile keeps. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayWheelTest {

    private static final String MOBILE = "13900139031";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        // The login answer must carry "00" before the profile is fetched with the token it left in
        // UserManager.
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        // The screen then starts from the backend's stored user rather than from no user.
        UserManager.getInstance().setUserBean(profile());
    }

    @After
    public void stopBackend() {
        // Cleared so that later tests do not reach this stopped backend.
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void turningTheYearWheelOneStepSavesThatYearWithTheDefaultMonthAndDay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("flag", "me");
        Activity screen = Robolectric.buildActivity(UserInfoSettingActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.gallery_viewpager);
        // The pager's adapter is set asynchronously, and changing pages before it exists has no
        // effect.
        waitFor(() -> pager.getAdapter() != null);

        pager.setCurrentItem(1);                                    // the user swipes to the birthday page
        View year = screen.findViewById(R.id.np_year);
        waitFor(() -> shownAfterScrolling(year));
        // the three wheels stand side by side on the page, each with its rows
        for (int id : new int[]{R.id.np_month, R.id.np_day}) {
            View wheel = screen.findViewById(id);
            // Month and day must share the year wheel's height and top, so a drag worked out from
            // the year wheel's row height fits all three wheels.
            assertTrue(shownAfterScrolling(wheel) && wheel.getHeight() == year.getHeight() && wheel.getTop() == year.getTop());
        }
        // For example, a height of 250 gives rows of 50; the drag below runs from 150 to 100,
        // which is one row's travel upward through the middle of the wheel at 125.
        float row = year.getHeight() / 5f;                          // five rows, the middle one chosen
        drag(year, year.getHeight() / 2f + row / 2, year.getHeight() / 2f - row / 2);   // one row up: the next year
        // Pages two and three are skipped, leaving their defaults in place.
        pager.setCurrentItem(4);                                    // on to the last page
        View enter = screen.findViewById(R.id.card_enter);
        waitFor(() -> shownAfterScrolling(enter));
        tap(enter);
        // Each poll also advances 250 ms of simulated time so that delayed posts can run; the
        // screen finishing marks the submission as done.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); return screen.isFinishing(); });
        assertEquals("1995-12-22", profile().getBirthday());        // 1994-12-22 is the page's default
    }

    @Test
    public void turningOnlyTheDayWheelKeepsTheYearAndMonthShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("flag", "me");
        Activity screen = Robolectric.buildActivity(UserInfoSettingActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.gallery_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        View day = screen.findViewById(R.id.np_day);
        waitFor(() -> shownAfterScrolling(day));
        float row = day.getHeight() / 5f;
        // The same one-row drag as in the year test, applied only to the day wheel, so month and
        // year keep their defaults.
        drag(day, day.getHeight() / 2f + row / 2, day.getHeight() / 2f - row / 2);      // one row up: the next day
        pager.setCurrentItem(4);
        View enter = screen.findViewById(R.id.card_enter);
        waitFor(() -> shownAfterScrolling(enter));
        tap(enter);
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); return screen.isFinishing(); });
        assertEquals("1994-12-23", profile().getBirthday());        // the page's default, a day on
    }

    /**
     * Sends DOWN, MOVE and UP at x=100, 50 ms apart, all sharing the down time t. The UP repeats
     * toY, so releasing adds no further travel.
     */
    private static void drag(View wheel, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            wheel.dispatchTouchEvent(e);
            // Returns the event to MotionEvent's pool once the wheel has handled it.
            e.recycle();
        }
    }

    private UserBean profile() throws Exception {
        return await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).getUser(UserManager.getInstance().getToken()))
                .getReturnData().getUser();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 10 s wall-clock limit, polled every 10 ms with the main looper run each time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Success and error share one slot: a Throwable fails the test, anything else is returned as
     * the item. A missing or null item ends in waitFor's timeout.
     */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
