/*
 * Runs RegisterGetCodeActivity in its three modes, chosen by the login_way extra, against a
 * BackendServer started for each test, whose URL goes into the app.backend.url system property.
 * Each test opens the screen through open, fills it with fill, gets a code with requestCode, which
 * reads the issued code back from the backend, and taps next. Outcomes are read from toasts, from
 * whether the screen finishes, from the UserManager user, and from direct LoginAndRegisterBiz
 * calls against the same backend. Answers arrive off the test thread, so waitFor and await poll
 * while idling the main looper until a condition holds or ten seconds pass.
 */
package com.dorrefen.foreoasianapp.activitys.loginAndRegister;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.ResultData;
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
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import stubs.backend.BackendServer;

/** The register / forgot-password / bind-phone screen (login_way extra) as a user fills it in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterGetCodeActivityTest {

    private static final String MOBILE = "13900139011";
    private BackendServer backend;
    private LoginAndRegisterBiz biz;

    @Before
    public void startBackend() throws Exception {
        // The property is set before the biz object and any screen are created.
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        biz = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        // Cleared so that later tests don't reach a server that has been stopped.
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void phoneRegistrationChecksTheFormThenSignsInAndOpensTheSkinArchive() throws Exception {
        Activity screen = open("phone", null);
        fill(screen, MOBILE, "secret1");
        tap(screen.findViewById(R.id.rtv_next));                       // no code asked for yet
        assertEquals(screen.getString(R.string.please_get_auth_code), ShadowToast.getTextOfLatestToast());

        // The code is typed one character short first, so the screen refuses it locally with the
        // length_not_enough toast.
        String code = requestCode(screen, MOBILE);
        ((EditText) screen.findViewById(R.id.et_auth_code)).setText(code.substring(1));
        tap(screen.findViewById(R.id.rtv_next));
        assertEquals(screen.getString(R.string.length_not_enough), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_auth_code)).setText(code);
        // fill already ticked the box, so this tap unticks it, and the next tap is refused with
        // the agreement toast while the screen stays open.
        tap(screen.findViewById(R.id.checkbox_agree_policy));
        tap(screen.findViewById(R.id.rtv_next));
        assertEquals(screen.getString(R.string.dorrefen_registeration_checkbox), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Ticking the box again lets the registration go through, and the screen finishes once the
        // backend answers.
        tap(screen.findViewById(R.id.checkbox_agree_policy));
        tap(screen.findViewById(R.id.rtv_next));
        waitFor(screen::isFinishing);
        assertEquals(MOBILE, UserManager.getInstance().getUserBean().getMobile());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next activity is read from the application's shadow, and the test accepts
        // BeautyArchive in either the intent or its extras.
        assertTrue(String.valueOf(next), String.valueOf(next).contains("BeautyArchive") || String.valueOf(next.getExtras()).contains("BeautyArchive"));
        // The password typed into the form now works for a separate password login.
        assertEquals("00", await(biz.loginWithPassword(MOBILE, "secret1", "+86")).getCode());
    }

    @Test
    public void aWeChatAccountIsBoundToATakenNumberOnlyAfterTheUserConfirms() throws Exception {
        await(biz.getVerificationCode(MOBILE, "+86", "1", ""));
        // MOBILE is registered outside the screen first, so the number is already taken; a WeChat
        // login with these ids then answers code 87.
        await(biz.register(MOBILE, "secret1", backend.smsCode(MOBILE), "+86"));
        assertEquals("87", await(biz.loginWithWechat("wx-openid-1", "wx-union-1")).getCode());

        // login_info carries the WeChat profile as JSON, and its userName becomes the account name
        // after binding.
        Activity screen = open("weixin", "{\"userId\":\"wx-openid-1\",\"unionid\":\"wx-union-1\",\"userName\":\"微信用户\",\"userIcon\":\"\"}");
        fill(screen, MOBILE, "");
        ((EditText) screen.findViewById(R.id.et_auth_code)).setText(requestCode(screen, MOBILE));
        tap(screen.findViewById(R.id.rtv_next));
        // The one-element array lets the lambda keep the dialog it finds; waitFor retries until a
        // showing dialog with a sure button appears.
        Dialog[] ask = new Dialog[1];
        waitFor(() -> (ask[0] = shownDialogWith(R.id.sure)) != null);
        assertFalse(screen.isFinishing());                                          // "65": asks before binding
        tap(ask[0].findViewById(R.id.sure));                              // retried with forceBind 1
        waitFor(screen::isFinishing);

        assertEquals(MOBILE, UserManager.getInstance().getUserBean().getMobile());
        assertEquals("微信用户", UserManager.getInstance().getUserBean().getName());
        // Once bound, the same WeChat ids log in with code 00 instead of 87.
        assertEquals("00", await(biz.loginWithWechat("wx-openid-1", "wx-union-1")).getCode());
    }

    @Test
    public void forgotPasswordWithAWrongCodeStaysOpenAndTheRightOneResetsIt() throws Exception {
        await(biz.getVerificationCode(MOBILE, "+86", "1", ""));
        await(biz.register(MOBILE, "oldpass1", backend.smsCode(MOBILE), "+86"));

        Activity screen = open("forget", null);
        fill(screen, MOBILE, "newpass1");
        String code = requestCode(screen, MOBILE);
        // Builds a wrong code of the same length by changing only the first character to 0 or 1,
        // whichever differs; for example 482913 becomes 082913.
        String wrong = (code.charAt(0) == '0' ? "1" : "0") + code.substring(1);
        ((EditText) screen.findViewById(R.id.et_auth_code)).setText(wrong);
        tap(screen.findViewById(R.id.rtv_next));
        // Waiting for the error toast makes sure the request has finished before the test checks
        // that the screen is still open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_auth_code)).setText(code);
        tap(screen.findViewById(R.id.rtv_next));
        waitFor(screen::isFinishing);
        // The reset replaced the password: the old one now gets code 13, the new one 00.
        assertEquals("13", await(biz.loginWithPassword(MOBILE, "oldpass1", "+86")).getCode());
        assertEquals("00", await(biz.loginWithPassword(MOBILE, "newpass1", "+86")).getCode());
    }

    /**
     * loginInfo may be null, and the extra is then stored as a null string; setup takes the
     * activity through creation to resumed and visible.
     */
    private Activity open(String way, String loginInfo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterGetCodeActivity.class)
                .putExtra("login_way", way).putExtra("login_info", loginInfo);
        return Robolectric.buildActivity(RegisterGetCodeActivity.class, intent).setup().get();
    }

    private static void fill(Activity screen, String mobile, String password) {
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        // Ticks the agreement box; callers rely on it starting unticked, and a second tap unticks
        // it.
        tap(screen.findViewById(R.id.checkbox_agree_policy));
    }

    /** Taps "get code" and waits until the screen has accepted the answer (the countdown button is off). */
    private String requestCode(Activity screen, String mobile) throws Exception {
        tap(screen.findViewById(R.id.btn_count_time));
        waitFor(() -> !screen.findViewById(R.id.btn_count_time).isEnabled());
        // The code is read from the server for this number and is typed in as a user would type
        // it.
        return backend.smsCode(mobile);
    }

    private static Dialog shownDialogWith(int id) {
        // getShownDialogs can also list dialogs that were dismissed later, so only ones still
        // showing count.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /**
     * Polls every 10 ms, idling the main looper each round so posted callbacks run, and throws an
     * AssertionError after about ten seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Keeps either the emitted value or the error in one reference; a Throwable becomes a test
     * failure. An Observable that completes without a value, or emits null, runs into the timeout.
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
