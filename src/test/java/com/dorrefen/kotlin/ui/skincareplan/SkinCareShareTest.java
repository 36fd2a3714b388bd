/*
 * Signs in against the backend from BackendServer, joins plan b1, then hosts
 * SkinCarePlanDescFragment in ContainerActivity, slides the rail to check in, and taps the
 * checked-in rail to open the share dialog and share it to WeChat. The backend and controller
 * fields are shared between setup, the test and teardown, and stopBackend undoes each step of
 * signIn. Work on other threads reaches the test only through idle and waitFor, which run the main
 * looper between polls; await turns an Rx Observable into a value or an AssertionError.
 */
package com.dorrefen.kotlin.ui.skincareplan;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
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
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.umeng.socialize.ShareAction;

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

/** After the day's check-in, the plan page's share card is drawn and shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SkinCareShareTest {

    private static final String MOBILE = "13900139061";
    private BackendServer backend;
    /**
     * Stays null until the test builds the activity, which is why stopBackend checks it before
     * tearing it down.
     */
    private ActivityController<ContainerActivity> controller;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        // Set before any Biz object is built and cleared again in stopBackend, so it is in place
        // for exactly this test's calls.
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        // "00" is the answer code the test takes as a successful login; an errored Observable
        // surfaces from await as an AssertionError.
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        // the plan joined on its join page before (SkinCarePlanTest goes there): the backend takes no check-in without it
        await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).userJoinBeautySkinPlan(UserManager.getInstance().getToken(), "b1"));
    }

    @After
    public void stopBackend() {
        // The outcome is set through a static call, so it is reset here to keep the RESULT set by
        // the test from leaking into later tests.
        ShareAction.setOutcomeForTest(ShareAction.Outcome.CANCEL);
        // Walks the activity down in lifecycle order; it is skipped when signIn failed before an
        // activity existed.
        if (controller != null) controller.pause().stop().destroy();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theCheckedInDayIsSharedAsACardToWeChat() throws Exception {
        Bundle args = new Bundle();
        // The same plan id that signIn joined.
        args.putString("id", "b1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", SkinCarePlanDescFragment.class.getCanonicalName()).putExtra("bundle", args);
        controller = Robolectric.buildActivity(ContainerActivity.class, intent);
        // setup() takes the activity through create, start, resume and visible.
        ContainerActivity plan = controller.setup().get();
        TextView rail = plan.findViewById(R.id.tv_slide_rail_content);
        // Polled rather than read once, because the text arrives asynchronously and only waitFor's
        // looper runs let it land.
        waitFor(() -> rail.getText().toString().contains("右滑打卡"));
        checkIn(plan);
        waitFor(() -> "今日已打卡".equals(rail.getText().toString()));

        tap(rail);                                              // the checked-in rail opens the share card
        idle();
        // The newest dialog; the sign-in sheet from checkIn came earlier, so this is the share
        // card.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        View card = share.findViewById(R.id.fv_share_content);
        // A nonzero size means the card has been laid out.
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        // Set before the tap so that the share sees this outcome.
        ShareAction.setOutcomeForTest(ShareAction.Outcome.RESULT);        // WeChat takes the share
        tap(share.findViewById(R.id.llWeixin));
        waitFor(() -> !share.isShowing());                                // drawn, shared, closed
    }

    /** Slides the rail to its end, picks the first word in the sign-in sheet and confirms it. */
    private static void checkIn(ContainerActivity plan) {
        View rail = plan.findViewById(R.id.slide_rail);
        long t = SystemClock.uptimeMillis();
        // Down at the rail's left edge, then a move to and an up at its right end; all three
        // events use y = 1 and are sent 50 ms apart (t, t+50, t+100).
        float[] xs = {0, rail.getWidth(), rail.getWidth()};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], xs[i], 1, 0);
            rail.dispatchTouchEvent(e);
            // Gives the event back to the pool; it must not be touched after this.
            e.recycle();
        }
        // Runs the slide's queued work so that the sign-in sheet is showing before getLatestDialog
        // reads it.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.use_cb1));
        tap(sheet.findViewById(R.id.next_step_now));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline: a condition that never turns true fails after about 15 000 ms
        // with "timed out".
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            // The pause lets background threads deliver work between looper runs.
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Both the value and the error go into one reference, so the first of them ends the wait.
        // An Observable that completes without emitting leaves it null and ends in a timeout.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        // Safe in practice, because only onNext stores a non-Throwable, and it stores a T.
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
