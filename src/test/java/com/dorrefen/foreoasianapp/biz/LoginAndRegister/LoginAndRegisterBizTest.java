/*
 * Drives LoginAndRegisterBiz against a BackendServer started fresh for each test. The server's
 * address is set in the app.backend.url property before the biz is built, and cleared after each
 * test. SMS codes are read back from the server with smsCode, so a test can request a code and
 * then sign in with it. Each call returns an rx Observable, and await turns it into a plain value.
 */
package com.dorrefen.foreoasianapp.biz.LoginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrefen.foreoasianapp.bean.ResultData;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/** The app's login client against the backend stand-in, through the app.backend.url setting. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndRegisterBizTest {

    private static final String MOBILE = "13900139000";
    private BackendServer backend;
    private LoginAndRegisterBiz biz;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        biz = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void anSmsCodeSignsInAndThenAPasswordCanBeSet() throws Exception {
        assertEquals("00", await(biz.getVerificationCode(MOBILE, "+86", "20261216", "")).getCode());
        // The code is requested first; smsCode then reads what the server issued for this number,
        // and assertNotNull checks that one was issued.
        String code = backend.smsCode(MOBILE);
        assertNotNull(code);

        assertEquals("00", await(biz.verificationCodeLogin(MOBILE, code, "+86")).getCode());

        // A fresh code is requested and read back for forgotPassword rather than reusing the one
        // the SMS login took. The answer to this request is not checked.
        await(biz.getVerificationCode(MOBILE, "+86", "20261216", ""));
        assertEquals("00", await(biz.forgotPassword(MOBILE, backend.smsCode(MOBILE), "secret1", "+86")).getCode());
        assertEquals("00", await(biz.loginWithPassword(MOBILE, "secret1", "+86")).getCode());
    }

    @Test
    public void aWrongPasswordOrAnUnknownNumberIsRefused() throws Exception {
        // The server is new for each test, so this number has never been seen and the answer is
        // "12". A wrong password for a registered number answers "13" below.
        assertEquals("12", await(biz.loginWithPassword("13700137000", "x", "+86")).getCode());
        await(biz.getVerificationCode(MOBILE, "+86", "20261216", ""));
        await(biz.register(MOBILE, "right1", backend.smsCode(MOBILE), "+86"));
        ResultData wrong = await(biz.loginWithPassword(MOBILE, "wrong", "+86"));
        assertEquals("13", wrong.getCode());
    }

    /** The answers are delivered on the main looper, so it runs until one comes. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error go into the same reference, so the loop ends on either. A null
        // value cannot be told from no answer, so it ends in the timeout.
        call.subscribe(result::set, result::set);
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
