/*
 * Checks that MainActivity, started for a signed-in user, shows the AppUpdate dialog fragment with
 * the feature text when the backend reports a newer version, and that the text is still there
 * after the activity is recreated. startMainWithANewerVersionOnTheServer copies the backend data
 * file into a temp file with an edited appVersion entry, starts the backend on that copy, clears
 * the version-check flag, signs in by code and builds the main screen. Results arrive
 * asynchronously, so waitFor idles the main looper and polls for up to twenty seconds. The
 * fragment is found by its tag, and its view is waited for before its text is read.
 */
package com.dorrefen.foreoasianapp.activitys.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.CheckAppVersionUseCase;
import com.dorrefen.foreoasianapp.biz.LoginAndRegister.LoginAndRegisterBiz;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The update notice of the main screen's start-up: the backend offers a newer version, whose feature text is
 * looked up among the UI strings (AppResourcePhilologyRepositoryFactory's repository), and the notice shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpdateNoticeTest {

    private static final String MOBILE = "13700137000";
    private BackendServer backend;

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        // The null check covers a test that failed before the server was started.
        if (backend != null) backend.stop();
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateNotice() throws Exception {
        MainActivity main = startMainWithANewerVersionOnTheServer().get();
        // The fragment exists before its view does, hence the second wait below.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AppUpdate") != null);
        DialogFragment notice = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppUpdate");
        waitFor(() -> notice.getView() != null);
        // The expected text is the value of the app_update_message string resource, not the bare
        // name written into the feature field.
        assertEquals(main.getString(R.string.app_update_message),
                ((TextView) notice.getView().findViewById(R.id.view_text_update_describe)).getText().toString());
    }

    /**
     * The update notice is on screen when the system recreates the main screen (after a rotation, or as after the
     * process was ended): the notice comes back, through its no-argument constructor, with the same feature text.
     */
    @Test
    public void theUpdateNoticeShowsItsTextAgainWhenTheMainScreenIsRecreated() throws Exception {
        ActivityController<MainActivity> controller = startMainWithANewerVersionOnTheServer();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("AppUpdate") != null);

        // recreate replaces the activity instance, so the fragment is looked up again on the new
        // activity, which its fragment manager restores from saved state.
        controller.recreate();
        MainActivity recreated = controller.get();
        waitFor(() -> recreated.getSupportFragmentManager().findFragmentByTag("AppUpdate") != null);
        DialogFragment notice = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("AppUpdate");
        waitFor(() -> notice.getView() != null);
        assertEquals(recreated.getString(R.string.app_update_message),
                ((TextView) notice.getView().findViewById(R.id.view_text_update_describe)).getText().toString());
    }

    /** The backend offers version 9.0.0 with its download; the user is signed in and the app starts afresh. */
    private ActivityController<MainActivity> startMainWithANewerVersionOnTheServer() throws Exception {
        // Path.of is resolved against the working directory, so the tests must run from where
        // stubs/backend/data.json is found.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject();
        JsonObject version = data.getAsJsonObject("appVersion");
        // Only these three fields of appVersion are changed; the rest of the stock data is kept.
        version.addProperty("versionCode", "9.0.0");
        version.addProperty("downloadUrl", "https://dl.example/foreo-9.0.0.apk");
        version.addProperty("feature", "app_update_message");
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        // The two-argument start serves the edited copy instead of the default data.
        backend = BackendServer.start(0, file);
        System.setProperty("app.backend.url", backend.url());
        CheckAppVersionUseCase.Companion.setRequestFlag(false);            // a fresh start of the app
        LoginAndRegisterBiz login = new LoginAndRegisterBiz(RuntimeEnvironment.getApplication());
        // Signs in by SMS code, reading the code back from the backend, so MainActivity starts
        // with a user.
        await(login.getVerificationCode(MOBILE, "+86", "20261216", ""));
        await(login.verificationCodeLogin(MOBILE, backend.smsCode(MOBILE), "+86"));
        Robolectric.buildActivity(Activity.class).setup();
        // The controller is returned rather than the activity, so that a caller can recreate it.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Polls every 20 ms, idling the main looper each round, and fails after about twenty seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Keeps either the value or the error, and an error becomes a test failure; null or empty
     * answers run into the timeout.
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
