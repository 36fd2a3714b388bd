/*
 * Runs the FOFO first-use screens against a local BackendServer, signing in through the real login
 * calls before each test. Each test starts activities from the intents the previous screen
 * recorded, taps their views, and checks both the next intent and what the server stored. The
 * first test goes through the intro, the skin record form with its notice and age picker, and the
 * start of the check, then reads the profile back to verify gender and birth year. The second
 * starts a check with a static voltage and debug mode set and reads the guidance tip after a wait.
 * The helpers drive the paused main looper while letting wall time pass, because network answers
 * arrive from other threads.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.SelectAgeDialog;

import java.time.Duration;
import java.util.Calendar;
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

/** The FOFO first-connection screens: next, then the gender, the age picker and the start of the check. */
@RunWith(RobolectricTestRunner.class)
public class FofoFirstScreensTest {

    /**
     * The same number is used for the code request, for the login and for the server's smsCode
     * lookup, so all three must agree.
     */
    private static final String MOBILE = "13900139342";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        // Port 0 lets the server take any free port; its url is published as the app.backend.url
        // system property before any Biz call is made.
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        // Order matters here: the verification code is requested before smsCode reads it back for
        // the login, which must answer "00".
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        // The profile is fetched from the server and handed to UserManager, so the screens start
        // with the server's copy of the user.
        UserManager.getInstance().setUserBean(profile());
    }

    @After
    public void stopBackend() {
        // debugMode is a static field that the second test turns on; resetting it here keeps it
        // off for later tests.
        DorrefenApp.debugMode = false;
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void nextLeadsToTheSkinRecordWhoseStartCheckSavesGenderAndBirthYear() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A bare Activity gives JumpFOFO a context to start from; the resulting intent is read
        // from the application shadow on the next line.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.getInstance().JumpFOFO(caller, false);
        Activity first = start(shadowOf(app).getNextStartedActivity());
        tap(first.findViewById(R.id.btn_next));
        Activity record = start(shadowOf(first).getNextStartedActivity());
        assertTrue(record instanceof FofoSkinRecordActivity);

        // the screen opens with its notice (tell the real gender and age), whose one button the user taps to close it
        Dialog notice = ShadowDialog.getLatestDialog();
        // The form opens with its notice as the latest dialog; it must be a Foreod2Spdialog and be
        // showing before any field is touched.
        assertTrue(notice instanceof Foreod2Spdialog && notice.isShowing());
        tap(notice.findViewById(R.id.ll_left));
        assertFalse(notice.isShowing());
        // rll_man picks the male gender, which the saved profile must hold as "1".
        tap(record.findViewById(R.id.rll_man));
        tap(record.findViewById(R.id.tv_age));
        // The cast throws ClassCastException if tapping tv_age left some other dialog as the
        // latest; the picker is confirmed with whatever value it opened on.
        SelectAgeDialog picker = (SelectAgeDialog) ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.tv_confirm));
        String age = ((TextView) record.findViewById(R.id.tv_age)).getText().toString();
        // The birth-year check below removes exactly one trailing character before parsing, so the
        // label must be digits followed by a single suffix character.
        assertTrue(age, age.matches("\\d+岁"));                      // the picker's label, as the check parses it
        tap(record.findViewById(R.id.btn_start_check));

        // The next activity is recorded only after asynchronous work completes, so the test polls
        // for it instead of reading it right after the tap.
        waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        assertEquals(FofoStartTestActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        UserBean saved = profile();
        assertEquals("1", saved.getGender());
        // For a calendar year Y and a label of 25 plus its suffix, substring drops the suffix,
        // parseInt gives 25, and the saved birthday must begin with Y−25 followed by a dash.
        int birthYear = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(age.substring(0, age.length() - 1));
        assertTrue(saved.getBirthday(), saved.getBirthday().startsWith(birthYear + "-"));
    }

    @Test
    public void aSecondCheckWaitsOnTheFirstPromptForItsOwnReading() throws Exception {
        FofoCheckActivity.voltage = 0.9;                              // the last reading of the check before
        DorrefenApp.debugMode = true;                                 // the FOFO is connected
        // FofoStartTestActivity is started directly, skipping the screens of the first test; the
        // profile placed by signIn is still in UserManager.
        Activity startTest = start(new Intent(RuntimeEnvironment.getApplication(), FofoStartTestActivity.class));
        tap(startTest.findViewById(R.id.cv_startTest));
        Activity check = start(shadowOf(startTest).getNextStartedActivity());
        assertTrue(check instanceof FofoCheckActivity);

        long end = System.currentTimeMillis() + 7_000;                // two of the screen's 3 s steps, no reading yet
        while (System.currentTimeMillis() < end) {
            // Each pass advances the looper clock by 100 ms and sleeps 100 ms of wall time, so
            // posted steps and wall-clock timers move forward together for about 7 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // After two steps with no new reading, the tip must still show the first prompt,
        // stick_rightface.
        assertEquals(check.getString(R.string.stick_rightface),
                ((TextView) check.findViewById(R.id.tv_guidance_tip)).getText().toString());
    }

    private static Activity start(Intent intent) throws Exception {
        // The activity class is resolved from the intent's component name, so start works for any
        // recorded intent; asSubclass throws ClassCastException when the named class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Used both in signIn, to seed UserManager, and after the check, to read what the server saved
     * for the token now stored.
     */
    private UserBean profile() throws Exception {
        return await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).getUser(UserManager.getInstance().getToken()))
                .getReturnData().getUser();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 s of wall time, draining the main looper and sleeping 20 ms between
        // checks so results posted from background threads are delivered; on timeout it throws
        // AssertionError instead of hanging.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // One reference takes either the emitted value or the error, whichever comes first; a call
        // that completes without emitting, or emits null, leaves it empty and ends in waitFor's
        // timeout.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        // A delivered Throwable is rethrown as an AssertionError so that the test fails with the
        // cause.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
