/*
 * Runs two library screens under Robolectric, each started from an intent built from a plain
 * caller activity, then checks its views and what it reports back. caller() and start() both
 * record their controllers so tearDown ends every activity a test made, callers included. start()
 * idles the main looper after setup, so work posted while the screen starts has run before any
 * view is read. The web view test moves the looper clock forward so the delayed page load happens,
 * then calls the page-finished callback itself, because the shadow WebView does not load pages.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.BleWebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Screens of the shared library that other screens start with their own intents: the big picture of a warranty or
 * receipt photo, and the device page's web page with its Bluetooth bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    /**
     * A fresh list per test, since JUnit makes a new instance for each test method.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        // Walks each activity back down the lifecycle that setup() took it up, so none stays
        // resumed into the next test.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    @Test
    public void bigImageShowsItsTitleInTheToolbarAndItsDeleteButtonAnswersOk() {
        // The resumed caller gives the intent a context in the test application; the delete extra
        // set to true is what the later tap on the toolbar's right icon depends on.
        Intent intent = new Intent(caller(), BigImageActivity.class)     // as BigImageActivity.start builds it
                .putExtra(BigImageActivity.EXTRA_KEY_IMAGE_URL, "file:///receipt.png")
                .putExtra(BigImageActivity.EXTRA_KEY_TITLE, "Receipt")
                .putExtra(BigImageActivity.EXTRA_KEY_BLACK_MODE, false)
                .putExtra(BigImageActivity.EXTRA_KEY_SHOW_DELETE_BUTTON, true);
        Activity big = start(BigImageActivity.class, intent);
        View toolbar = big.findViewById(R.id.toolbar);
        // The title passed through EXTRA_KEY_TITLE is read from the tv_title view inside the
        // toolbar.
        assertEquals("Receipt", ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());

        tap(toolbar.findViewById(R.id.iv_right_one));
        // The shadow keeps the result code the activity set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(big).getResultCode());  // the caller removes the photo
        assertTrue(big.isFinishing());
    }

    @Test
    public void bleWebViewLoadsThePageAndTellsItTheDeviceStateWhenLoaded() {
        Device device = new Device();
        device.setName("LUNA 3");
        device.setMac("C4:7C:8D:6A:12:38");
        Activity page = caller();
        // Robolectric does not launch the started activity, so the next line takes the intent
        // recorded on the caller's shadow and builds the screen from it with the extras that start
        // put in.
        BleWebViewActivity.Companion.start(page, "Guide", "file:///android_asset/guide.html", device, null);
        Activity web = start(BleWebViewActivity.class, shadowOf(page).getNextStartedActivity());
        // idleFor advances the looper clock and runs delayed posts; the plain idle in start() only
        // runs what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the page is loaded after 1 s
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("file:///android_asset/guide.html", shadowOf(webView).getLastLoadedUrl());
        View progress = web.findViewById(R.id.circular_progress_bar);
        // Until the page reports finished, the progress indicator shows and the error group stays
        // hidden.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.view_group_pager_error).getVisibility());

        // The test fires the client's callback itself, then idles so the work it posts runs.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/guide.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        // String.valueOf turns a missing script into "null", so the check fails instead of
        // throwing.
        assertTrue(String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith("window.onBluetooth"));
    }

    private Activity caller() {
        // setup() brings the plain activity to resumed and visible, so it can start other
        // activities.
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        controllers.add(c);
        return c.get();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        controllers.add(c);
        T activity = c.setup().get();
        // Runs what onCreate and onResume posted to the main looper before the caller reads any
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
