/*
 * Signs in against the stub backend, opens MainActivity, goes to the Me tab's consultation entry,
 * and builds LinkMeActivity from the intent that entry started. The phone row must ask for
 * confirmation and then dial the service number. The online row must open the chat through
 * SobotApi; which chat object was opened, and the mobile it carries, are read back by reflection
 * because they are kept in private fields.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.sobot.chat.SobotApi;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/** Me tab → contact us: the call row opens the dialer with the service number, the online row the customer-service chat. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    private static final String MOBILE = "13900139341";
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        // The login must answer "00", leaving the token the Me tab's screens use.
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
        Robolectric.buildActivity(Activity.class).setup();   // MainActivity.onStart reads the top activity
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void callUsDialsTheServiceNumberAndOnlineConsultingOpensTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_me_page));
        idle();
        tap(main.findViewById(R.id.viewActionConsultationService));
        // The consultation tap starts LinkMeActivity directly, so the next intent on the
        // application is checked before the screen is built from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LinkMeActivity.class.getName(), next.getComponent().getClassName());
        Activity contact = Robolectric.buildActivity(LinkMeActivity.class, next).setup().get();

        // CALL_PHONE is granted just before the phone row is tapped, so no permission request
        // comes first.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(contact.findViewById(R.id.tv_phone));
        idle();
        // The confirmation is the latest AlertDialog; null means the tap showed no dialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no call confirmation", confirm);
        // The dial intent appears only after the positive button is pressed.
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The exact tel: URI the dial intent must carry.
        assertEquals("tel:400-000-0000", dial.getDataString());

        tap(contact.findViewById(R.id.tv_online_consulting));
        // openChat is static, so it is read with a null owner; it holds whatever object the chat
        // call stored.
        Object chat = field(SobotApi.class, null, "openChat");
        assertNotNull("no chat opened", chat);
        // The userTels field of that object must be the signed-in mobile.
        assertEquals(MOBILE, field(chat.getClass(), chat, "userTels"));
    }

    /** The chat stand-in keeps who opened it in private fields only. */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on that class itself; a wrong name throws
        // NoSuchFieldException and fails the test.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20 s wall-clock limit, polled every 20 ms.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * onNext and onError share one slot, so a Throwable fails the test and anything else is the
     * item. A missing or null item ends in waitFor's timeout.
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
