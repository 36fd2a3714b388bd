/*
 * Robolectric tests that drive the store-binding QR scan screen and the serial-number input screen
 * against a local stub backend. Each test first starts a fresh backend, requests an SMS code,
 * registers with the code the stub recorded and stores the fetched user in the UserManager
 * singleton. The tests then invoke screen callbacks directly and assert on started intents,
 * dialogs, result codes and static fields. The waitFor and await helpers pump the main looper so
 * that asynchronous callbacks can finish.
 */
package com.dorrefen.foreoasianapp.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorrefen.foreoasianapp.Constans;
import com.dorrefen.foreoasianapp.H5Urls;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.URLConstans;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.activitys.homepage.X5WebViewActivity;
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

/** E3 store-binding QR check (TestScanActivityAndJudge + ScanBiz, POS path) and E2 typed serial number (InputSnActivity). */
@RunWith(RobolectricTestRunner.class)
public class ScanAndSnTest {

    /**
     * The same number is used to request the code and to look it up from the stub, so registration
     * matches that request.
     */
    private static final String MOBILE = "13900139077";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        // The property is set before any request in this method is made, and it is cleared again
        // in stopBackend.
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        // The code-request call is awaited first so the stub already holds an SMS code for this
        // number; registration must then answer "00".
        assertEquals("00", await(login.register(MOBILE, "secret1", backend.smsCode(MOBILE), "+86")).getCode());
        // The first test later reads the membership id from this stored user bean.
        UserManager.getInstance().setUserBean(await(new HomeAboutBiz(RuntimeEnvironment.getApplication())
                .getUser(UserManager.getInstance().getToken())).getReturnData().getUser());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void e3_aKnownShopCodeIsCheckedAtThePosAndOpensTheCampaignPage() throws Exception {
        // This static base URL is set before the activity is built. Only a prefix is asserted, so
        // the value after ukey is never checked.
        H5Urls.DYNAMIC_URL_ONE = "https://h5.example/first";
        TestScanActivityAndJudge screen = Robolectric.buildActivity(TestScanActivityAndJudge.class).setup().get();
        // The scan callback is called on a delegate created from the screen instance, which stands
        // in for a camera read.
        screen.new QrScanDelegate().onScanQRCodeSuccess("STORE-0002");
        // The screen finishes only after the backend replies, so the loop pumps the main looper
        // until then.
        waitFor(screen::isFinishing);
        Intent web = shadowOf(screen).getNextStartedActivity();
        String url = web.getStringExtra(X5WebViewActivity.URL);
        String id = String.valueOf(UserManager.getInstance().getUserBean().getMembershipId());
        assertTrue(url, url.startsWith("https://h5.example/first?id=" + id + "&scanKey=STORE-0002&activityId=7&ukey="));
    }

    @Test
    public void e3_anUnknownOrEmptyCodeIsRefusedWithoutOpeningAPage() {
        H5Urls.DYNAMIC_URL_FOUR = "not a campaign shop";
        TestScanActivityAndJudge screen = Robolectric.buildActivity(TestScanActivityAndJudge.class).setup().get();
        screen.new QrScanDelegate().onScanQRCodeSuccess("STORE-9999");
        // Idling runs posted main-thread work so that the refusal dialog is shown before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first dialog is dismissed so that the next check sees the dialog raised by the empty
        // code.
        ShadowDialog.getLatestDialog().dismiss();
        screen.new QrScanDelegate().onScanQRCodeSuccess("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void e2_aTypedSerialOpensTheRegisterPageOrIsReturnedToTheFqcCaller() {
        InputSnActivity register = open(new Intent());
        // The surrounding spaces are trimmed, since the stored serial below is "LU3000000777".
        type(register, "  LU3000000777 ");
        assertEquals(URLConstans.getProductRegisterURL(),
                shadowOf(register).getNextStartedActivity().getStringExtra(X5WebViewActivity.URL));
        assertEquals("LU3000000777", UserManager.getInstance().getBleDeviceInfoBean().getSn());
        assertEquals("INPUT", Constans.ProductSNRegisterWay);

        // With the fqc flag set, the screen returns the serial to its caller instead of opening a
        // page.
        InputSnActivity fqc = open(new Intent().putExtra("fqc", true));
        type(fqc, "LU30000007771");                                     // 13 characters: refused
        assertFalse(fqc.isFinishing());
        type(fqc, "");                                                  // empty: refused
        assertFalse(fqc.isFinishing());
        type(fqc, "LU300000077712");                                    // 14 characters
        assertTrue(fqc.isFinishing());
        // A 14-character serial is accepted and returned with RESULT_OK under the "sn" extra, and
        // no page is started.
        assertEquals(Activity.RESULT_OK, shadowOf(fqc).getResultCode());
        assertEquals("LU300000077712", shadowOf(fqc).getResultIntent().getStringExtra("sn"));
        assertNull(shadowOf(fqc).getNextStartedActivity());
    }

    private static InputSnActivity open(Intent extras) {
        // The caller's extras are merged into an explicit intent for InputSnActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputSnActivity.class).putExtras(extras);
        return Robolectric.buildActivity(InputSnActivity.class, intent).setup().get();
    }

    private static void type(InputSnActivity screen, String sn) {
        ((EditText) screen.findViewById(R.id.et_sn)).setText(sn);
        // onNext is called as a click handler with a null view.
        screen.onNext(null);
    }

    /**
     * The loop checks every 10 ms and gives up after 10 seconds with an AssertionError. It returns
     * at once if the condition already holds.
     */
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
        // Values and errors go into the same reference, and a later emission overwrites an earlier
        // one. A null value, or completing without any value, is never seen, so the wait times
        // out.
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses it.
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
