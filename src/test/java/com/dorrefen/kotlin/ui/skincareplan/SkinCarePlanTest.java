/*
 * Covers joining skin-care plan b1 and checking in on its plan page, running under Robolectric
 * against a local stub backend after a verification-code sign-in. The join page and the plan page
 * are both ContainerActivity instances that host a fragment named in the intent. The test does not
 * follow the join page's navigation itself: it takes the intent the page started from
 * Robolectric's record and builds that activity by hand. checkIn drives the slide rail with raw
 * touch events and then confirms the sign-in dialog it opens. Waiting polls the paused main
 * looper, because every backend reply is delivered asynchronously.
 */
package com.dorrefen.kotlin.ui.skincareplan;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;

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

/** The skin-care plan of data.json (b1): joining it from its join page, then the daily check-in on its plan page. */
@RunWith(RobolectricTestRunner.class)
public class SkinCarePlanTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        // The app reads the stub's URL from this system property; it is set before any request and
        // cleared after each test.
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        // The login must follow the code request, since it sends the code the stub recorded for
        // this number.
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        assertNotNull(UserManager.getInstance().getToken());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void joiningOpensThePlanPageWhereOneSwipeChecksInTheDay() throws Exception {
        ContainerActivity join = open(SkinCarePlanJoinFragment.class.getCanonicalName(), "b1");
        // The participant count starting with 0 is the sign of the plan's data having loaded;
        // before that the text does not match.
        waitFor(() -> text(join, R.id.tv_people_join_count_desc).startsWith("0"));
        assertEquals("参与美肤计划，获得「2 魅力值」奖励", text(join, R.id.tv_charm_value_desc));
        // The next-step tap starts the plan page with the same plan id and finishes the join page,
        // as the three checks below show.
        tap(join.findViewById(R.id.next_step_now));
        Intent next = nextStarted();
        assertEquals(SkinCarePlanDescFragment.class.getCanonicalName(), next.getStringExtra("fragment"));
        assertEquals("b1", next.getBundleExtra("bundle").getString("id"));
        assertTrue(join.isFinishing());

        // Robolectric only records a started activity, so the plan page is built here from the
        // recorded intent.
        ContainerActivity plan = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        waitFor(() -> text(plan, R.id.tv_slide_rail_content).contains("右滑打卡"));
        assertEquals("快来唤醒肌肤活力吧", text(plan, R.id.tv_charm_value_desc));

        // A check-in raises the count to 1, and the rail and description texts change with it.
        checkIn(plan);
        waitFor(() -> "1".equals(text(plan, R.id.tv_charm_value_count)));
        assertEquals("您已累计美肤", text(plan, R.id.tv_charm_value_desc));
        assertEquals("今日已打卡", text(plan, R.id.tv_slide_rail_content));
        // the week row names the day of today's check-in
        androidx.recyclerview.widget.RecyclerView week = plan.findViewById(R.id.recyclerView);
        // The week row holds one item after a single check-in, and the test waits for it before
        // binding.
        waitFor(() -> week.getAdapter() != null && week.getAdapter().getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView.ViewHolder day = week.getAdapter().createViewHolder(week, week.getAdapter().getItemViewType(0));
        ((androidx.recyclerview.widget.RecyclerView.Adapter) week.getAdapter()).bindViewHolder(day, 0);
        // The names run Monday to Sunday, matching getDayOfWeek values 1 to 7 after subtracting 1:
        // a Wednesday gives 3, index 2, the third name.
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        // Today is taken in the Asia/Shanghai zone.
        assertEquals(names[java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue() - 1],
                String.valueOf(((TextView) day.itemView.findViewById(R.id.tv_time)).getText()));
    }

    /** Slides the rail to its end, picks the first word in the sign-in sheet and confirms it. */
    private static void checkIn(ContainerActivity plan) {
        View rail = plan.findViewById(R.id.slide_rail);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at the rail's left edge, moves to its full width and lifts there,
        // all at y 1; with one down time and events 50 ms apart, the rail sees a single swipe.
        float[] xs = {0, rail.getWidth(), rail.getWidth()};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], xs[i], 1, 0);
            rail.dispatchTouchEvent(e);
            // Each event is recycled after dispatch, since obtain takes it from a shared pool.
            e.recycle();
        }
        // The swipe's result shows the sheet through the looper, so it is idled before the latest
        // dialog is read.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no sign-in sheet", sheet);
        // The first option has to be chosen before the confirm tap.
        tap(sheet.findViewById(R.id.use_cb1));
        tap(sheet.findViewById(R.id.next_step_now));
    }

    private static ContainerActivity open(String fragment, String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", fragment).putExtra("bundle", args);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // One idle only runs work already queued; callers still wait for data from the backend.
        idle();
        return activity;
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The lambda stores into an array element because it cannot assign a local variable;
        // getNextStartedActivity removes the intent it returns, so the first non-null value is
        // kept rather than fetched again.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(ContainerActivity screen, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Polls every 20 ms for up to 15 seconds of wall-clock time, running due looper tasks between
     * checks.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Item and error share one slot; the first non-null value ends the wait, and a Throwable
        // there fails the test.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
