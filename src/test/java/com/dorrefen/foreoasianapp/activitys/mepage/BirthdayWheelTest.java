package com.dorrefen.foreoasianapp.activitys.mepage;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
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
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.SetGalleyAdapter;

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
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        UserManager.getInstance().setUserBean(profile());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void turningTheYearWheelOneStepSavesThatYearWithTheDefaultMonthAndDay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("flag", "me");
        // created and resumed, not laid out, as in AccountScreensTest (its seek bars relayout without end)
        Activity screen = Robolectric.buildActivity(UserInfoSettingActivity.class, intent).create().start().resume().get();
        ViewPager pager = screen.findViewById(R.id.gallery_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        SetGalleyAdapter pages = (SetGalleyAdapter) pager.getAdapter();

        View year = pages.getView(1, null, pager).findViewById(R.id.np_year);
        year.layout(0, 0, 200, 500);                                 // five rows of 100 px
        drag(year, 250, 150);                                       // one row up: the next year
        tap(pages.getView(4, null, pager).findViewById(R.id.card_enter));
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); return screen.isFinishing(); });
        assertEquals("1995-12-22", profile().getBirthday());        // 1994-12-22 is the page's default
    }

    private static void drag(View wheel, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            wheel.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private UserBean profile() throws Exception {
        return await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).getUser(UserManager.getInstance().getToken()))
                .getReturnData().getUser();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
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
