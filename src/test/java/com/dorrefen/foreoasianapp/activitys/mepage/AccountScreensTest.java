/*
 * These tests register a fresh number against a BackendServer started before each test, then drive
 * the profile, account deletion and questionnaire screens by taps and typed text. Each outcome is
 * checked twice: on the screen (toasts, finishing, the next started activity) and on the server
 * through the app's own biz classes, as in profile or loginWithPassword. open builds a resumed
 * activity from an intent, waitFor pumps the main looper until a condition holds, and await waits
 * in the same way for an Observable's first value or error. Every test relies on signIn having run
 * first and on stopBackend clearing the backend property after it.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.shownAfterScrolling;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginThreeActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.bean.UserBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * Profile edits (A6), account deletion (A7) and the questionnaire (A8: sex, water, exercise and skin), each through its
 * own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The number registered in signIn with the password secret1, which the later sign-in checks
     * use as the account's starting password.
     */
    private static final String MOBILE = "13900139021";
    private BackendServer backend;
    private LoginAndRegisterBiz login;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        // The property is set only after start, so it names the running server's url, and
        // stopBackend clears it so it does not carry over into other tests in the same JVM.
        System.setProperty("app.backend.url", backend.url());
        login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        // A code has to be requested first, because register takes backend.smsCode(MOBILE), the
        // code the server issued for this number.
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        assertEquals("00", await(login.register(MOBILE, "secret1", backend.smsCode(MOBILE), "+86")).getCode());
        UserManager.getInstance().setUserBean(profile());                     // as the login screens do
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void a6_aNewNicknameIsSavedAndAnEmptyOneRefused() throws Exception {
        Activity screen = open(ModifyNameActivity.class, new Intent().putExtra("name", "old"));
        ((EditText) screen.findViewById(R.id.et_name)).setText("");
        // The toast is read right after the tap with no waitFor, so the empty name has to be
        // refused before any backend round trip, and the screen must stay open.
        tap(screen.findViewById(R.id.btnTopRight));
        assertEquals(screen.getString(R.string.name_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("小美 Mei");
        tap(screen.findViewById(R.id.btnTopRight));
        // Waiting for the screen to finish and then reading profile() confirms that the server
        // stored the name, mixed Chinese and Latin text with a space included.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("小美 Mei", profile().getName());
    }

    @Test
    public void a6_aPasswordChangeNeedsMatchingNewPasswordsAndTheRightOldOne() throws Exception {
        Activity screen = open(ModifyPasswordActivity.class, new Intent());
        typePasswords(screen, "secret1", "newpass1", "newpass2");
        // The mismatch toast is read at once, so it comes from a local check; the wrong old
        // password needs waitFor because that toast only comes after the server answers.
        assertEquals(screen.getString(R.string.new_psw_not_equal_comfirm_psw), ShadowToast.getTextOfLatestToast());
        typePasswords(screen, "wrong11", "newpass1", "newpass1");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        typePasswords(screen, "secret1", "newpass1", "newpass1");
        waitFor(screen::isFinishing);
        // After the change, the old password no longer gets "00" while the new one does, which
        // shows the change reached the server.
        assertEquals("13", await(login.loginWithPassword(MOBILE, "secret1", "+86")).getCode());
        assertEquals("00", await(login.loginWithPassword(MOBILE, "newpass1", "+86")).getCode());
    }

    @Test
    public void a6_aNewMobileIsConfirmedByItsCodeAndThenTheUserSignsInAgain() throws Exception {
        String next = "13900139022";
        Activity screen = open(ModifyPhoneNumActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_new_phone_num)).setText(next);
        tap(screen.findViewById(R.id.rtv_count_time));
        // The button turning disabled marks that the request went out, so backend.smsCode(next)
        // has a code to read on the next line.
        waitFor(() -> !screen.findViewById(R.id.rtv_count_time).isEnabled());
        ((EditText) screen.findViewById(R.id.et_auth_code)).setText(backend.smsCode(next));
        tap(screen.findViewById(R.id.rtv_sure));
        waitFor(screen::isFinishing);
        // A successful change sends the user to LoginThreeActivity with an empty token, and the
        // server then knows the account only by the new number, with the password unchanged.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginThreeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", UserManager.getInstance().getToken());
        assertEquals("12", await(login.loginWithPassword(MOBILE, "secret1", "+86")).getCode());
        assertEquals("00", await(login.loginWithPassword(next, "secret1", "+86")).getCode());
    }

    @Test
    public void a7_theAccountIsDeletedOnlyAfterConfirmingAndAnEndedSessionKeepsTheScreen() throws Exception {
        Activity screen = open(UnRegisterAccountActivity.class, new Intent());
        tap(tapDelete(screen).findViewById(R.id.tv_right_btn));           // "cancel"
        // Idling runs anything the cancel posted before the checks that the screen stays open and
        // the account still signs in.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals("00", await(login.loginWithPassword(MOBILE, "secret1", "+86")).getCode());

        tap(tapDelete(screen).findViewById(R.id.tv_left_btn));            // "continue"
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.unregister_account_success_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("12", await(login.loginWithPassword(MOBILE, "secret1", "+86")).getCode());

        // This try runs on a session that no longer exists, so the screen shows the expired-login
        // toast and stays open.
        Activity again = open(UnRegisterAccountActivity.class, new Intent());        // the session is gone now
        tap(tapDelete(again).findViewById(R.id.tv_left_btn));
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void a8_theQuestionnaireSavesTheChosenAnswersToTheProfile() throws Exception {
        Activity screen = open(UserInfoSettingActivity.class, new Intent().putExtra("flag", "me"));
        ViewPager pager = screen.findViewById(R.id.gallery_viewpager);
        waitFor(() -> pager.getAdapter() != null);                                   // built once the profile came
        // Five pages, of which the test touches 0 (sex), 2 (water), 3 (exercise) and 4 (skin);
        // page 1 is never touched, so the birthday keeps its default, as checked below.
        assertEquals(5, pager.getAdapter().getCount());
        tap(screen.findViewById(R.id.rb_man));                                       // the first page: the sex
        pager.setCurrentItem(2);                                                     // the water page: its bar's third band
        SeekBar water = screen.findViewById(R.id.chartViewDrink);
        press(water, 0.7f);
        // A press at 0.7 of the bar's length lands in the third band and snaps to progress 10;
        // this answer is saved as waterTimes "2", while the press at 0.95 on the exercise bar is
        // saved as sportsTimes "3".
        assertEquals(10, water.getProgress());                                       // snapped to the band's middle
        assertEquals(screen.getString(R.string.drink_time_8_12), ((TextView) screen.findViewById(R.id.tv_showDrinkTime)).getText().toString());
        pager.setCurrentItem(3);                                                     // the exercise page: its last band
        press(screen.findViewById(R.id.chartViewExer), 0.95f);
        assertEquals(screen.getString(R.string.exer_time_6), ((TextView) screen.findViewById(R.id.tv_showExerTime)).getText().toString());
        pager.setCurrentItem(4);                                                     // the user swipes to the skin page
        tap(screen.findViewById(R.id.tv_oil_skin));
        tap(screen.findViewById(R.id.card_enter));
        // idleFor moves the looper clock 250 ms a turn, so work posted with a delay before the
        // screen finishes gets to run, which a plain idle() would not do.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); return screen.isFinishing(); });
        UserBean saved = profile();
        assertEquals("1", saved.getGender());
        assertEquals("1", saved.getSkinType());
        assertEquals("1994-12-22", saved.getBirthday());                              // the page's default
        assertEquals("2", saved.getWaterTimes());
        assertEquals("3", saved.getSportsTimes());

        // With no flag and answers already saved, the screen finishes by itself and starts
        // MainActivity.
        Activity firstLaunch = open(UserInfoSettingActivity.class, new Intent());   // answered before: skipped
        waitFor(firstLaunch::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(firstLaunch).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The user presses the bar at that part of its length and lifts, once its page shows: the touch goes through the
     * window, as the screen sends it.
     */
    private static void press(SeekBar bar, float part) throws InterruptedException {
        // A second of looper time lets the pager's scroll to the page settle, so the touch is
        // aimed at the bar where it rests, not where it is moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));             // the pages' swipe comes to rest
        waitFor(() -> shownAfterScrolling(bar));
        SimulatedDevice.press(bar, part);
    }

    @Test
    public void a8_aNewUserSkipsTheQuestionnaireToTheMainScreen() throws Exception {
        Activity screen = open(UserInfoSettingActivity.class, new Intent());          // after the first sign-in: no flag
        ViewPager pager = screen.findViewById(R.id.gallery_viewpager);
        waitFor(() -> pager.getAdapter() != null);                                   // not answered yet: the pages show
        tap(screen.findViewById(R.id.iv_jump));
        // isFinishing is checked without waiting, so skipping needs no backend answer.
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private UserBean profile() throws Exception {
        return await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).getUser(UserManager.getInstance().getToken()))
                .getReturnData().getUser();
    }

    private static Activity open(Class<? extends Activity> type, Intent extras) {
        // The extras are copied onto an explicit intent for the type, and setup() takes the
        // activity through create, start and resume, so its views exist when the test looks them
        // up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void typePasswords(Activity screen, String old, String fresh, String repeat) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_rep_password)).setText(repeat);
        // All three fields are overwritten on every call, so no text from an earlier try carries
        // into this one.
        tap(screen.findViewById(R.id.rtv_sure));
    }

    /** Taps the delete card (past its double-tap guard) and returns the confirmation dialog it opens. */
    private static Dialog tapDelete(Activity screen) {
        // Moving the system clock 2 s forward before each tap lets repeated taps within one test
        // get past the guard; the dialog is read at once, so the tap has to show it straight away.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tap(screen.findViewById(R.id.cv_unregister_account));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing() && tip.findViewById(R.id.tv_left_btn) != null);
        return tip;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 10 s deadline is wall-clock time; each turn idles the main looper so answers posted
        // to it are handled, then sleeps 10 ms so background threads can go on.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // A value and an error both go into the same reference, and waitFor stops at the first
        // one; an error is rethrown as an AssertionError, and an Observable that completes without
        // emitting runs into the timeout.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
