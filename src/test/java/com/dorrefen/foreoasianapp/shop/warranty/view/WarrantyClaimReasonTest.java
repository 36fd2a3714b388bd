/*
 * Checks that the warranty form carries the ticked reason and the typed text on to its next page.
 * The stub backend has the signed-in account's device registered before the test. The test opens
 * the terms fragment in ContainerActivity with the device's serial, agrees, and moves on to the
 * form. It fills the form, adds a photo through the picker dialog and a simulated album result,
 * submits, and reads the bundle of the intent that follows. open, next, idle and waitFor step the
 * main looper so that layout and posted work run between steps.
 */
package com.dorrefen.foreoasianapp.shop.warranty.view;

import static com.dorrefen.foreoasianapp.activitys.shop.CartAndCheckoutTest.pick;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.kotlin.ui.warranty.WarrantyTermsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import stubs.backend.BackendServer;

/** The warranty form: the reason the user ticks is the reason the claim carries on to its next page. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyClaimReasonTest {

    private static final String MOBILE = "13900139071";
    /**
     * The serial is used both for registering the device and as the terms page's sn argument.
     */
    private static final String SN = "LU3A0701";
    private BackendServer backend;

    @Before
    public void registerADevice() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        await(login.getVerificationCode(MOBILE, "+86", "1", ""));
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        // Registers a device under this serial for the signed-in account before any screen opens.
        await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).userDeviceRegisterLatest(UserManager.getInstance().getToken(),
                new UserDeviceRegisterBean("JD", "A4:C1:38:00:07:01", "", null, "2", SN, List.of(), null, "1.0.8")));
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void theTickedReasonGoesOnWithTheClaim() throws Exception {
        Bundle args = new Bundle();
        args.putString("sn", SN);
        // The fragment extra names the fragment for ContainerActivity to show, and the bundle
        // extra carries that fragment's arguments.
        Activity terms = open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", WarrantyTermsFragment.class.getCanonicalName()).putExtra("bundle", args));
        tap(terms.findViewById(R.id.agree_cb));
        // The agreement box is ticked before the warranty button is tapped; the form is then
        // opened from the intent that next picks up.
        tap(terms.findViewById(R.id.btn_warranty));
        Activity form = open(next());

        // This is the second reason box, whose reason comes back as "Does not charge" in the
        // submitted bundle.
        tap(form.findViewById(R.id.cb_choose2));
        ((EditText) form.findViewById(R.id.reason_et)).setText("只能充一半电");
        RecyclerView photos = form.findViewById(R.id.ufo_image_rv);
        // The photo list's first holder exists only after a layout pass, which the clock-driven
        // wait provides.
        waitFor(() -> photos.findViewHolderForAdapterPosition(0) != null);
        tap(photos.findViewHolderForAdapterPosition(0).itemView);          // the add tile
        pick(onTheScreen(ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "相册");   // the album
        // The album choice starts an activity for a result, and that result is answered with a
        // file Uri of a generated photo.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // Running the looper delivers the result, so the photo is in the form before it is
        // submitted.
        idle();

        tap(form.findViewById(R.id.commit_btn));
        Intent confirm = next();
        // The ticked reasons travel as a JSON array string, one entry for the one ticked box; the
        // typed text travels separately under "reason".
        assertEquals("[\"Does not charge\"]", confirm.getBundleExtra("bundle").getString("checkboxReason"));
        assertEquals("只能充一半电", confirm.getBundleExtra("bundle").getString("reason"));
    }

    /**
     * The picker dialog as a phone's window manager shows it: SelectDialog places its window below the screen's bottom
     * (y = the screen's height), which a phone keeps on the screen, at its bottom; Robolectric leaves it there and then
     * gives it a navigation bar inset as wide as the screen (the screens before showed the system bars), its rows 0 px.
     */
    private static android.app.Dialog onTheScreen(android.app.Dialog dialog) {
        // Bottom gravity with y set to 0 puts the window's bottom on the screen's bottom edge;
        // setAttributes applies the changed params, and idle lets the window lay out again before
        // a row is picked.
        android.view.WindowManager.LayoutParams at = dialog.getWindow().getAttributes();
        at.gravity = android.view.Gravity.BOTTOM;
        at.y = 0;
        dialog.getWindow().setAttributes(at);
        idle();
        return dialog;
    }

    private static File photo() throws Exception {
        // Written under a fixed name in the app's cache dir and replaced on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "device.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40×40 bitmap compressed as JPEG at quality 90 gives a real image file for
            // the form to read.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Activity open(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start, resume and becoming visible, and idle
        // then runs the work it posted.
        Activity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen of the app that the app started (the system's photo picker is passed over). */
    private static Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Intents without a component, such as the picker's, are popped and passed over; the first
        // intent that names a class is returned.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 15 s deadline is wall-clock time, even though each pass also moves the looper's
        // clock on by 20 ms.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));        // frames (layout) come with the clock
            Thread.sleep(20);
        }
    }

    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        // The first value or error fills the reference and ends the wait; an error is rethrown as
        // a failed assertion with it as the cause.
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
