/*
 * Tests the update check that UpdateChecker runs against a local BackendServer serving a chosen
 * app version. Each test calls serve first, which rewrites the appVersion block of the data file,
 * starts the server, points the app at it and builds a host activity. The check then runs
 * asynchronously, so the tests poll with waitFor, idling the main looper between polls until a
 * dialog or toast appears. The silent flag passed to checkUpdate decides whether an up-to-date
 * result shows a toast, and forceUpdate decides whether the dialog can be dismissed.
 */
package com.dorrefen.foreoasianapp.app;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.biz.AppBiz;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The settings screen's "check for updates" (UpdateChecker over AppBiz.checkVersion) against the version the backend serves. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private static final String APK = "https://dl.example/foreo-3.7.0.apk";
    private BackendServer backend;
    private Activity screen;

    /** Serves data.json with its appVersion replaced, and opens a screen to check from. */
    private void serve(String versionCode, String forceUpdate) throws Exception {
        // The path is relative to the working directory, and only the appVersion object is
        // changed, so every other served field stays as in the shared file.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject();
        JsonObject version = data.getAsJsonObject("appVersion");
        version.addProperty("versionCode", versionCode);
        version.addProperty("forceUpdate", forceUpdate);
        version.addProperty("downloadUrl", APK);
        version.addProperty("feature", "修复问题\\n优化体验");
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        // Starting on port 0 and reading url() back means no fixed port is written into the test.
        backend = BackendServer.start(0, file);
        System.setProperty("app.backend.url", backend.url());
        AppBiz.appBizInstance = null;                                   // one client per backend
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopBackend() {
        // The property is cleared so a later test in the same JVM does not reach this stopped
        // server.
        System.clearProperty("app.backend.url");
        // backend is still null if serve failed before the server started.
        if (backend != null) backend.stop();
    }

    @Test
    public void aForcedNewerVersionOffersOnlyUpdateWhichOpensTheDownload() throws Exception {
        serve("3.7.0", "1");
        // true asks for a silent check, but a newer version still opens the dialog.
        new UpdateChecker(screen).checkUpdate(true);
        Dialog dialog = awaitDialog();
        assertEquals("修复问题\n优化体验", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // With forceUpdate "1" the right-hand choice is gone, so the left button is the only way
        // out and it opens the download.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_right).getVisibility());
        tap(dialog.findViewById(R.id.ll_left));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(APK, open.getDataString());
    }

    @Test
    public void aTwoDigitMinorReleaseIsOffered() throws Exception {
        serve("3.10.0", "0");                                           // newer than 3.6.8, though 3.10 < 3.68 as a float
        new UpdateChecker(screen).checkUpdate(false);
        Dialog dialog = awaitDialog();
        assertEquals("修复问题\n优化体验", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void anOptionalUpdateCanBeIgnored() throws Exception {
        // "3.6.9" is only one patch above the version the tests treat as installed, so it still
        // counts as newer.
        serve("3.6.9", "0");
        new UpdateChecker(screen).checkUpdate(true);
        Dialog dialog = awaitDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_right).getVisibility());
        // On an optional update the left button ignores the version rather than downloading.
        tap(dialog.findViewById(R.id.ll_left));                // "ignore this version"
        // Main-looper work queued by the tap runs here, before the dialog state is read.
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theSameOrAnOlderVersionSaysUpToDateUnlessSilent() throws Exception {
        serve("3.6.8", "1");
        new UpdateChecker(screen).checkUpdate(false);
        waitFor(() -> "已经是最新的版本".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the first toast keeps the assertNull below from seeing it.
        ShadowToast.reset();
        new UpdateChecker(screen).checkUpdate(true);
        // Showing nothing cannot be waited for as a condition, so this runs a fixed window of
        // about half a second, idling the looper on each pass.
        for (int i = 0; i < 50; i++) { idle(); Thread.sleep(10); }
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // A one-element array lets the lambda keep the dialog it saw when the condition first
        // held, since a lambda cannot assign a local.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing());
        return shown[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The check fails with "timed out" after 10 s rather than hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Results posted to the main looper run only when it is idled, so each poll idles it
            // before sleeping.
            idle();
            Thread.sleep(10);
        }
    }
}
