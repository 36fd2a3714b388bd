package com.dorrefen.foreoasianapp.activitys.homepage;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.await;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.canTap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.idle;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.start;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.textView;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.utils.CharmManager;
import com.dorrefen.foreoasianapp.widget.QRcodeDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * A gift for charm value, the user's way: the signed-in user with the day's charm opens My charm value, taps a gift
 * they can afford, redeems it (the confirmation's OK) and is shown its QR code, which the screen checks with the POS
 * until the code is used.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCertTest {

    private static final String MOBILE = "13900139116";
    private BackendServer backend;
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(app);
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        assertEquals("00", await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86")).getCode());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        idle();
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    /** The gift's QR code shows; the screen ends while its check of the code is under way: no check follows. */
    @Test
    public void theQrCodeShowsAndItsChecksEndWithTheScreen() throws Exception {
        // the day's device connection gave the user 100 charm, as the app adds it
        assertEquals("00", await(new HomeAboutBiz(app).dailyUpdateUserPoints(UserManager.getInstance().getToken(), 100,
                CharmManager.EVERYDAY_LINK)).getCode());
        Activity charm = (Activity) start(new Intent(app, MyCharmActivity.class), screens).get();
        View[] gift = new View[1];
        waitFor(() -> (gift[0] = textView(charm.getWindow().getDecorView(), "旅行收纳包")) != null && canTap(gift[0]));
        tap(gift[0]);                                                       // the gift of 50
        Intent next = shadowOf(charm).getNextStartedActivity();
        assertEquals(GiftCertActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<?> screen = start(next, screens);
        GiftCertActivity cert = (GiftCertActivity) screen.get();
        tap(cert.findViewById(R.id.card_use));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));   // the confirmation's OK
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QRcodeDialog && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup card = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        boolean qrShown = false;
        for (int i = 0; i < card.getChildCount(); i++) {
            qrShown |= card.getChildAt(i) instanceof ImageView && ((ImageView) card.getChildAt(i)).getDrawable() != null;
        }
        assertTrue("the gift's QR code shows", qrShown);
        Field field = GiftCertActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler checks = (Handler) field.get(cert);

        // 2 s after the code shows, the screen asks the POS about it; before the answer is in, the user leaves the app
        // (Home) and the system ends the screen in the background
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.pause().stop().destroy();
        waitFor(() -> backend.asked("posredeem/checkCode"));
        for (int i = 0; i < 20; i++) {                                      // the answer comes in
            Thread.sleep(50);
            idle();
        }
        assertFalse("a check is queued after the screen was ended", checks.hasMessages(1));
    }
}
