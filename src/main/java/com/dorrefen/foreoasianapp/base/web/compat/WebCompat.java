/*
 * Defines a web-view contract that hides the concrete browser widget behind navigation,
 * JavaScript-bridge, cookie, cache and display methods, plus a single listener slot for page
 * events. Implementations read the listener each time an event arrives, so calling setListener
 * again redirects later callbacks only.
 */
package com.dorrefen.foreoasianapp.base.web.compat;

import android.view.View;

import com.dorrefen.foreoasianapp.base.web.script.ScriptInterface;

public abstract class WebCompat {
    /**
     * Package-private and null until setListener is called, so implementations must null-check it
     * before every callback.
     */
    WebCompatListener listener;

    public void setListener(WebCompatListener listener) {
        this.listener = listener;
    }

    public WebCompatListener getListener() {
        return listener;
    }

    public abstract void loadUrl(String url);


    public abstract void loadUrlAlt(String url);

    public abstract void loadHtml(String data);

    public abstract void reload();

    public abstract void stopLoading();

    public abstract void goBack();

    public abstract void goForward();

    public abstract boolean canGoBack();

    public abstract boolean canGoForward();

    /**
     * Returns the widget to place in a layout; callers add this view to their view tree, not the
     * compat object itself.
     */
    public abstract View getView();

    public abstract void addJavascriptInterface(ScriptInterface javascriptInterface, String interfaceName);

    public abstract void removeJavascriptInterface(String interfaceName);

    public abstract void setCookie2(String url, String sessionId);

    public abstract void setFitToScreen(boolean isFit);

    public abstract void removeAllCookies();

    public abstract void clearHistory();

    public abstract void clearCache();

    public abstract String getUrl();

    public abstract void setHorizontalScrollBarEnabled(boolean isShow);

    public abstract void setVerticalScrollBarEnabled(boolean isShow);
}
