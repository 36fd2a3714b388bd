/*
 * Opens the app's two web screens under Robolectric against a local BackendServer, whose url is
 * set as the app.backend.url property around each test. The X5 test starts from
 * UserManager.goWebRefresh and builds the recorded X5WebViewActivity. It then finds the
 * android.webkit.WebView nested in the X5 view and calls its SysClientJs bridge directly to check
 * the token reply and the closing of the page. The second test builds WebViewActivity with a path
 * and calls its bridge with an empty token to see it start a login screen. ShadowWebView records
 * loaded urls instead of fetching them, so each check compares the last url handed to the view.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.widget.webview.NativePlugin;
import com.dorrefen.foreoasianapp.widget.webview.NativePluginX5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import stubs.backend.BackendServer;

/** The in-app browsers (X5 and system WebView) open the app's H5 pages on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InAppBrowserTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void goWebRefreshOpensTheX5PageOnTheBackendAndItsBridgeClosesIt() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // goWebRefresh receives a relative path; the intent carries it with a time query appended,
        // and the backend url is added only when the page loads it.
        UserManager.getInstance().goWebRefresh(caller, "pages/agreement/faq.html");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra(X5WebViewActivity.URL);
        // Only the prefix is compared because the time value differs on every call.
        assertTrue(url, url.startsWith("pages/agreement/faq.html?time="));

        ActivityController<X5WebViewActivity> page = Robolectric.buildActivity(X5WebViewActivity.class, started).setup();
        idle();
        ShadowWebView web = shadowOf(systemWebView(page.get().findViewById(R.id.x5WebView)));
        // backend.url() plus the relative url forms the address only if url() ends with a slash;
        // the second test relies on the same join.
        assertEquals(backend.url() + url, web.getLastLoadedUrl());

        // The bridge is the object registered under the name SysClientJs; calling its methods from
        // Java plays the part of the page's script calling them.
        NativePluginX5 bridge = (NativePluginX5) web.getJavascriptInterface("SysClientJs");
        UserManager.getInstance().setToken("tok-1");
        bridge.getUserToken("onToken");
        idle();
        // getUserToken answers by loading a javascript: url that calls the named callback with the
        // token, so the last loaded url carries the reply.
        assertEquals("javascript:onToken('tok-1')", web.getLastLoadedUrl());

        bridge.pageFinish();
        idle();
        // pageFinish must finish the hosting activity once its posted work has run.
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void theSystemWebViewPageResolvesItsPathOnTheBackendAndAsksForLoginWithoutAToken() {
        Intent intent = new Intent().putExtra("url", "/pages/agreement/warrantyBack.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview));
        // The leading slash of the extra is dropped: the loaded url is backend.url() followed by
        // the path without it.
        assertEquals(backend.url() + "pages/agreement/warrantyBack.html", web.getLastLoadedUrl());

        UserManager.getInstance().setToken("");
        ((NativePlugin) web.getJavascriptInterface("SysClientJs")).getUserToken("onToken");
        idle();
        Intent login = shadowOf(page).getNextStartedActivity();
        // String.valueOf puts the intent, or null when nothing was started, into the failure
        // message.
        assertTrue(String.valueOf(login), login != null && login.getComponent().getClassName().contains("Login"));
    }

    /** The X5 view runs on the system core here; its page is the android.webkit.WebView inside it. */
    private static android.webkit.WebView systemWebView(View v) {
        // A depth-first search that checks the view itself first, then each child in order, and
        // returns the first android.webkit.WebView found, or null if the tree holds none.
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = systemWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
