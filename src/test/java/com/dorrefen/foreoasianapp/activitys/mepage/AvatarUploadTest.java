/*
 * Runs the avatar flow end to end under Robolectric against a local stub backend. Each test signs
 * in through SimulatedDevice, opens the user centre from the Me tab, picks a source in the photo
 * source dialog, and hands the picker's or camera's answer back to the screen so that it starts
 * the crop screen. The album test then polls the backend profile until its icon URL lies under the
 * backend's upload path, and checks that the bytes served there begin like a JPEG. The camera test
 * checks that cropping still succeeds after the screen is recreated. waitFor and await poll while
 * running the main looper, and screens collects every screen SimulatedDevice starts so that
 * teardown can close it.
 */
package com.dorrefen.foreoasianapp.activitys.mepage;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice;
import com.dorrefen.foreoasianapp.widget.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The avatar (the user centre the Me tab's head photo opens): a photo picked from the album through the screen's own picker intent, cropped in the app's
 * crop screen, is uploaded to the backend (upload/uploadImg) and the profile saved with the URL it gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest {

    private static final String MOBILE = "13900139031";
    private BackendServer backend;
    /**
     * Filled by SimulatedDevice.signIn and SimulatedDevice.start, so stopBackend can close every
     * screen those helpers opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // Points the app's requests at the stub backend; it is set before any sign-in or biz call
        // in the test.
        System.setProperty("app.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> screen : screens) {
            // Screens already destroyed are skipped, so a screen that was torn down elsewhere is
            // not driven through its lifecycle a second time.
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        // Cleared so that no later test class picks up the address of a backend that has stopped.
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void aPhotoPickedFromTheAlbumIsCroppedUploadedAndSavedAsTheAvatar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that the album entry can reach the picker without a permission
        // request getting in the way.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // A 60x40 solid red JPEG in the cache dir; its file URI is what the picker's answer below
        // points at.
        File photo = new File(app.getCacheDir(), "album.jpg");
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        SettingActivity screen = (SettingActivity) userCentre(app).get();
        tap(screen.findViewById(R.id.rl_head_photo));
        // Runs the posted work so the photo source dialog is showing before album() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        tap(album());
        shadowOf(Looper.getMainLooper()).idle();

        // the album picker answers with the photo; the screen hands it to its crop screen
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The screen's own picker must be a GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the picker with the photo's file URI; the screen should respond by starting the
        // crop screen, read on the next line.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(screen).getNextStartedActivity();
        // Built from the exact intent the user centre started, so the crop screen gets whatever
        // extras the user centre put in it.
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup();
        tap(crop.get().findViewById(R.id.btn_done));
        // btn_done must end the crop with RESULT_OK; its result intent is then passed back to the
        // user centre as the crop screen's answer.
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        shadowOf(screen).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop.get()).getResultIntent());
        // Destroyed here because this controller was built directly and is not in screens.
        crop.destroy();

        // the profile the backend keeps names the uploaded picture, which the backend serves
        waitFor(() -> iconOf(profileQuietly()).startsWith(backend.url() + "upload/files/"));
        String icon = profile().getIcon();
        // The locally held user must carry the same icon URL that the backend returned.
        assertEquals(icon, UserManager.getInstance().getUserBean().getIcon());
        try (InputStream in = new URL(icon).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // A JPEG begins with the bytes 0xFF 0xD8; requiring more than 100 bytes also rejects a
            // near-empty body.
            assertTrue(jpeg.length > 100 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8);
        }
    }

    /**
     * A camera shot: the system recreates the screen while the camera is open, and the camera answers with an intent
     * without a uri (the shot is in the file the screen gave it); the crop screen gets the shot and crops it.
     */
    @Test
    public void aCameraShotIsCroppedAfterTheScreenIsRecreatedAndTheAnswerHasNoUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only CAMERA is granted here, for the camera entry.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<?> centre = userCentre(app);
        tap(centre.get().findViewById(R.id.rl_head_photo));
        shadowOf(Looper.getMainLooper()).idle();
        // The camera entry sits in the same dialog as the album entry, so it is found through that
        // entry's root view.
        tap(album().getRootView().findViewById(R.id.tv_takephoto));         // the dialog's camera entry
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap shot = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Writes the shot to the URI the screen passed in EXTRA_OUTPUT, as a camera app would,
        // before the answer arrives.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // recreate() builds a new instance of the screen, so the camera's answer below reaches an
        // instance that did not start the camera.
        centre.recreate();
        // The answer is an empty intent with no data URI, so the crop screen can only get the shot
        // from the file the screen gave the camera.
        shadowOf(centre.get()).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent cropIntent = shadowOf(centre.get()).getNextStartedActivity();
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup();
        tap(crop.get().findViewById(R.id.btn_done));
        // A successful crop is all this test checks; it does not wait for an upload.
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        crop.destroy();
    }

    /** The Me tab's head photo opens the user centre, whose first row is the photo. */
    private ActivityController<?> userCentre(Application app) throws Exception {
        // signIn registers its controller in screens; the screen it returns is the one the Me tab
        // is tapped on.
        Activity main = (Activity) SimulatedDevice.signIn(app, backend, MOBILE, screens).get();
        tap(main.findViewById(R.id.rb_me_page));
        // The Me tab's content appears asynchronously, so the head view is waited for before it is
        // tapped.
        waitFor(() -> main.findViewById(R.id.viewActionImageUserHead) != null);
        tap(main.findViewById(R.id.viewActionImageUserHead));
        Intent[] next = new Intent[1];
        // Takes started intents one by one until one targets SettingActivity, dropping any others
        // on the way; the one-slot array lets the lambda pass the intent out.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null
                && SettingActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // Started through SimulatedDevice so it lands in screens and is closed in teardown.
        ActivityController<?> centre = SimulatedDevice.start(next[0], screens);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return centre;
    }

    /** The album entry of the photo source dialog the screen shows. */
    private static View album() {
        // Looks through every dialog Robolectric recorded as shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.findViewById(R.id.tv_album);
            // A dialog must still be showing, so a dismissed earlier dialog with the same entry is
            // passed over.
            if (v != null && d.isShowing()) return v;
        }
        throw new AssertionError("no photo source dialog");
    }

    /**
     * A null user and a null icon both map to "", so callers can call startsWith without null
     * checks.
     */
    private static String iconOf(UserBean user) {
        return user == null || user.getIcon() == null ? "" : user.getIcon();
    }

    /**
     * Used only while polling: any exception or assertion from profile() becomes null, so waitFor
     * keeps trying instead of failing.
     */
    private UserBean profileQuietly() {
        try {
            return profile();
        } catch (Exception | AssertionError e) {
            return null;
        }
    }

    /**
     * Fetches the current user from the backend with the token that sign-in left in UserManager,
     * and blocks on the answer through await.
     */
    private UserBean profile() throws Exception {
        return await(new HomeAboutBiz(RuntimeEnvironment.getApplication()).getUser(UserManager.getInstance().getToken()))
                .getReturnData().getUser();
    }

    /**
     * Polls for up to 15 s of wall time, running the main looper between checks. The deadline is
     * checked only after a false result, so a condition that is true at once returns without
     * waiting.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * onNext and onError both store into the same reference, so a Throwable there means failure
     * and anything else is the first item. An observable that completes without an item, or emits
     * null, leaves the reference empty and ends in waitFor's timeout.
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
