/*
 * Checks that the reminder settings of skin-care plan b1 survive a save and a reopen, under
 * Robolectric against a local stub backend after a verification-code sign-in. Each test opens the
 * settings fragment in ContainerActivity, changes the switch or the hour wheel, and taps save,
 * which finishes the screen. It then opens a second screen that loads its state from the backend,
 * with the test waiting until that state shows. drag feeds the wheel raw touch events, and time is
 * moved forward on the paused main looper so the wheel can settle.
 */
package com.dorrefen.kotlin.ui.skincareplan;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.contrarywind.view.WheelView;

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
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The reminder of the skin-care plan b1 of data.json: switched on and saved, it shows as on when the screen opens again;
 * an hour dragged on its time picker is the hour it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinCareReminderTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        // The app finds the stub through this system property, which teardown clears.
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        // The login sends the code the stub recorded for the code request just before it.
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aReminderSwitchedOnAndSavedIsOnWhenTheScreenOpensAgain() throws Exception {
        ContainerActivity first = open();
        CheckBox reminder = first.findViewById(R.id.cb_sound_control);
        // The reminder starts switched off for this new user and plan.
        assertFalse(reminder.isChecked());
        tap(reminder);                                           // the switch shows the time picker and "保存"
        View save = first.findViewById(R.id.rightTextView);
        assertEquals(View.VISIBLE, save.getVisibility());
        tap(save);
        // Saving is asynchronous; the screen finishes once the backend has accepted the settings,
        // and then the toast is checked.
        waitFor(first::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        ContainerActivity again = open();
        // A new screen loads the setting from the backend, so the switch is polled until it shows
        // checked.
        waitFor(() -> ((CheckBox) again.findViewById(R.id.cb_sound_control)).isChecked());
        assertTrue(again.findViewById(R.id.rightTextView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anHourDraggedOnTheTimeWheelIsTheHourTheReminderKeeps() throws Exception {
        ContainerActivity first = open();
        tap(first.findViewById(R.id.cb_sound_control));          // the time picker shows, at 21:00
        WheelView hours = first.findViewById(R.id.wheelView2);
        // The wheel is measured only after the switch shows it; its height is needed to work out
        // how far one row is.
        waitFor(() -> hours.isShown() && hours.getHeight() > 0);
        assertEquals(21, hours.getCurrentItem());
        // For example, a wheel 700 px high moves 100 px, one row.
        drag(hours, hours.getHeight() / 7f);                               // one of its seven rows up: the next hour
        // idleFor moves the paused looper's clock forward 500 ms, which lets the wheel's settling
        // animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));  // the wheel settles on the row
        assertEquals(22, hours.getCurrentItem());
        tap(first.findViewById(R.id.rightTextView));
        waitFor(first::isFinishing);

        ContainerActivity again = open();
        WheelView saved = again.findViewById(R.id.wheelView2);
        // The reopened wheel starts elsewhere and reaches 22 only once the saved hour has loaded.
        waitFor(() -> saved.getCurrentItem() == 22);
    }

    /** The finger goes up by the distance, rests, and lifts: a drag, no fling. */
    private static void drag(View wheel, float distance) {
        float x = wheel.getWidth() / 2f;
        // The drag starts at the wheel's centre and moves straight up, with the same x throughout.
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent[] events = {
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - distance, 0),
                MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y - distance, 0),
                MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, x, y - distance, 0)};
        for (MotionEvent e : events) {
            wheel.dispatchTouchEvent(e);
            // Events are recycled once dispatched, returning them to the pool that obtain uses.
            e.recycle();
        }
    }

    /** The reminder screen as the plan page opens it (SkinCarePlanDescFragment.checkNotifyStatus), loaded. */
    private ContainerActivity open() throws InterruptedException {
        Bundle args = new Bundle();
        args.putString("id", "b1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", SkinCareNotifySettingFragment.class.getCanonicalName()).putExtra("bundle", args);
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // The right-hand text view reading the save label is what the test treats as the screen
        // being loaded; contentEquals compares it with the label's text.
        waitFor(() -> screen.findViewById(R.id.rightTextView) != null
                && "保存".contentEquals(((android.widget.TextView) screen.findViewById(R.id.rightTextView)).getText()));
        return screen;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds of wall-clock time, sleeping 20 ms between idles so backend
        // threads can post their replies.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Both callbacks write the same slot; the wait ends on the first item or error, and an
        // error becomes an AssertionError.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
