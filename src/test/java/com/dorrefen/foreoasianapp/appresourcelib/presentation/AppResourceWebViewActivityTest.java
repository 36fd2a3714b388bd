package com.dorrefen.foreoasianapp.appresourcelib.presentation;

import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.onScreen;
import static com.dorrefen.foreoasianapp.commonresourcelib.SimulatedDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dorrefen.foreoasianapp.appresourcelib.R;
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar;
import com.sobot.chat.SobotApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The shared-library web page (the care plan's, the legal screen's and the account terms' links open it) loads its link
 * after its delay (no error over it), shows it under its toolbar down to the screen's bottom, hands the page's chat
 * request to the host and closes by its back button.
 */
@RunWith(RobolectricTestRunner.class)
public class AppResourceWebViewActivityTest {

    private static final String LINK = "https://app.example/pages/agreement/faqCarePlan.html";

    @Test
    public void thePageLoadsItsLinkAndItsToSalesforceChatCallOpensTheHostsChat() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppResourceWebViewActivity.Companion.start(caller, "Plan", LINK, false, false, null);
        Intent started = shadowOf(caller).getNextStartedActivity();
        AppResourceWebViewActivity page = Robolectric.buildActivity(AppResourceWebViewActivity.class, started).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));

        assertNull("loaded before its delay", web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(LINK, web.getLastLoadedUrl());
        assertFalse("the network error shows over the page", page.findViewById(R.id.view_group_pager_error).isShown());
        // the engine reports the page past half loaded: the page shows in the spinner's place, from under the toolbar
        // down to the screen's bottom (its area: Robolectric's WebView gives the page no frame of its own)
        WebView webView = page.findViewById(R.id.webview);
        web.getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));          // the next frame lays it out
        AppResourceToolbar toolbar = page.findViewById(R.id.toolbar_web_view);
        View area = (View) webView.getParent();
        Rect shown = onScreen(area), bar = onScreen(toolbar), screen = onScreen(page.findViewById(android.R.id.content));
        assertTrue("the page's area does not show whole", shown != null && bar != null && screen != null);
        assertTrue(webView.isShown() && webView.getMeasuredWidth() == area.getWidth() && webView.getMeasuredHeight() == area.getHeight());
        assertFalse(page.findViewById(R.id.circular_progress_bar).isShown());
        assertEquals(bar.bottom, shown.top);
        assertEquals(screen.bottom, shown.bottom);

        SobotApi.exitSobotChat(page); // no chat open before the page asks
        // What the page's WebViewJavascriptBridge.callHandler('toSalesforceChat', ...) sends through the bridge.
        Object bridge = web.getJavascriptInterface("AndroidJsBridge");
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, "{\"handlerName\":\"toSalesforceChat\",\"data\":\"plan question\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the host's Sobot chat was not opened", openChat());

        tap(toolbar.getLeftBtn());                                      // the toolbar's back closes the page
        assertTrue(page.isFinishing());
    }

    /** The chat the Sobot service was asked to open (recorded by its stand-in). */
    private static Object openChat() throws Exception {
        Field f = SobotApi.class.getDeclaredField("openChat");
        f.setAccessible(true);
        return f.get(null);
    }
}
