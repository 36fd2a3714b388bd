package com.dorrefen.foreoasianapp.activitys.homepage;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.mepage.PreferenceSettingActivity;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The older UFO screens: on the mask scan screen the user skips the scan, and the session screen opens on its
 * data-bound layout (android.databinding) with the chosen mask; the UFO settings page's head photo and preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class UfoMaskSessionTest {

    @Test
    public void skippingTheScanOpensTheSessionOfTheMask() throws Exception {
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), UfoMaskScanActivity.class)
                .putExtra("parm", "[{\"maskTypeId\":1,\"name\":\"补水面膜\",\"enName\":\"Hydra\",\"ean\":\"6970000000011\"}]");
        Activity scanScreen = Robolectric.buildActivity(UfoMaskScanActivity.class, scan).setup().get();
        tap(scanScreen.findViewById(R.id.title_bar).findViewById(R.id.btnTopRight));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartSkinCareActivity.class.getName(), next.getComponent().getClassName());
        StartSkinCareActivity session = Robolectric.buildActivity(StartSkinCareActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!session.isFinishing());
        assertEquals("补水面膜", ((TextView) session.findViewById(R.id.tv_mask_name)).getText().toString());
        assertEquals("Hydra", ((TextView) session.findViewById(R.id.tv_es_name)).getText().toString());
        assertNotNull(session.findViewById(R.id.cardView_start));
    }
    /**
     * The UFO settings page the radar search opens: its head photo opens the charm page, and its settings tab the older
     * preferences, whose save button stores the chosen vibration and temperatures, shown again when they reopen.
     */
    @Test
    public void theUfoSettingsHeadPhotoOpensTheCharmPageAndThePreferencesSave() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        try {
            LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
            await(login.getVerificationCode("13900139000", "+86", "20261216", ""));
            await(login.verificationCodeLogin("13900139000", backend.smsCode("13900139000"), "+86"));
            Activity settings = Robolectric.buildActivity(SetUfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SetUfoActivity.class)).setup().get();
            idle();

            View photo = settings.findViewById(R.id.iv_head_photo);
            assertTrue(photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0);
            tap(photo);
            assertEquals(MyCharmActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

            Thread.sleep(600);                                                   // the app drops a start that comes quicker
            tap(settings.findViewById(R.id.btnTopSeccondRight));
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(PreferenceSettingActivity.class.getName(), next.getComponent().getClassName());
            Activity preferences = Robolectric.buildActivity(PreferenceSettingActivity.class, next).setup().get();
            settle();                                                            // the stored preferences load
            tap(preferences.findViewById(R.id.rb_motor_middle));
            tap(preferences.findViewById(R.id.rb_hot));
            tap(preferences.findViewById(R.id.rb_cool));
            View save = preferences.findViewById(R.id.card_save);
            assertTrue(save.isShown() && save.getHeight() > 0);
            tap(save);
            loop(preferences::isFinishing, 10_000);

            Thread.sleep(600);
            tap(settings.findViewById(R.id.btnTopSeccondRight));     // reopened, the screen shows what was saved
            Activity reopened = Robolectric.buildActivity(PreferenceSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
            loop(() -> ((CompoundButton) reopened.findViewById(R.id.rb_motor_middle)).isChecked(), 10_000);
            assertFalse(((CompoundButton) reopened.findViewById(R.id.rb_motor_power)).isChecked());
            assertTrue(((CompoundButton) reopened.findViewById(R.id.rb_hot)).isChecked());
            assertFalse(((CompoundButton) reopened.findViewById(R.id.rb_warm)).isChecked());
            assertTrue(((CompoundButton) reopened.findViewById(R.id.rb_cool)).isChecked());
            assertFalse(((CompoundButton) reopened.findViewById(R.id.rb_cold)).isChecked());
        } finally {
            System.clearProperty("app.backend.url");
            backend.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static void loop(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        loop(() -> result.get() != null, 10_000);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
