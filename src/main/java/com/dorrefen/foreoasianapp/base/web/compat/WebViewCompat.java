/*
 * Implements WebCompat on top of an Android WebView that the constructor creates and configures.
 * The constructor turns on JavaScript, extends the user agent, accepts cookies and turns off page
 * storage. It also installs a chrome client, a page client and a download listener. The two
 * clients forward progress, title, resource, page-start, page-finish, override and intercept
 * events to the current listener, and skip the call when none is set. The other methods delegate
 * straight to the WebView or to the process-wide CookieManager, so cookie changes reach every
 * WebView in the app, not just this one.
 */
package com.dorrefen.foreoasianapp.base.web.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrefen.foreoasianapp.base.web.script.ScriptInterface;
import com.dorrefen.foreoasianapp.utils.LogUtils2;

public class WebViewCompat extends WebCompat {

    /**
     * Created once per instance and returned by getView; every method below acts on this same
     * object.
     */
    WebView webView;

    public WebViewCompat(final Context context) {
        super();
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Appends a fixed suffix to the default agent, so a default "X" becomes "X/foreoapp" and
        // every request from this view carries it in the User-Agent header.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "/foreoapp");

        // CookieManager is a singleton, so this turns on cookie acceptance for the whole app, not
        // only for this view.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports progress from 0 to 100, and the value is passed to the
                // listener unchanged.
                super.onProgressChanged(view, newProgress);
                if (WebViewCompat.this.getListener() != null) {
                    WebViewCompat.this.getListener().onProgressChanged(WebViewCompat.this, newProgress);
                }
            }

            // The alert, confirm, close-window and console overrides only call the default
            // behaviour, so dialogs and console output stay with the WebView itself.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                LogUtils2.debug("onReceivedTitle() called with: view = [" + view + "], title = [" + title + "]");
                super.onReceivedTitle(view, title);
                // Titles are forwarded exactly as received, empty ones included, so any filtering
                // is left to the listener.
                if (WebViewCompat.this.getListener() != null) {
                    WebViewCompat.this.getListener().onReceivedTitle(WebViewCompat.this, title);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (WebViewCompat.this.getListener() != null) {
                    // The listener's answer decides: true means it took the URL and the WebView
                    // stays on the current page.
                    return WebViewCompat.this.getListener().shouldOverrideUrlLoading(WebViewCompat.this, url);
                }
                // With no listener, false lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (WebViewCompat.this.getListener() != null) {
                    WebViewCompat.this.getListener().onLoadResource(WebViewCompat.this, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (WebViewCompat.this.getListener() != null) {
                    WebViewCompat.this.getListener().onPageStarted(WebViewCompat.this, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (WebViewCompat.this.getListener() != null) {
                    WebViewCompat.this.getListener().onPageFinished(WebViewCompat.this, url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // This callback runs on a background thread rather than the UI thread, so the
                // listener's shouldInterceptRequest must not touch views.
                if (WebViewCompat.this.getListener() != null) {
                    WebResourceResponse response = WebViewCompat.this.getListener().shouldInterceptRequest(WebViewCompat.this, url);
                    // A null from the listener falls through to the default client, which returns
                    // null and lets the WebView fetch the resource normally.
                    if (response != null) {
                        return response;
                    }
                }

                return super.shouldInterceptRequest(view, url);
            }

            // The error overrides only call the default behaviour, and none of these errors reach
            // the listener; for SSL errors the default handling cancels the load.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Each download the WebView starts is handed to another app through ACTION_VIEW with the
        // constructor's context, except for the case filtered just below.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // URLs from one fixed host that end in .pdf or .jpg are dropped without opening
                // anything. The check lowercases first, so ".../A.PDF" matches, while
                // ".../a.pdf?x=1" does not end with .pdf and is opened externally.
                if (url.toLowerCase().contains("e-invoice.sony.com.cn")) {
                    if (url.toLowerCase().endsWith(".pdf") || url.toLowerCase().endsWith(".jpg") ) {
                        return;
                    }
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });


        WebSettings settings = webView.getSettings();
        // App cache, Web SQL database and DOM storage are all off, so pages in this view cannot
        // keep localStorage or sessionStorage data.
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(false);

        LogUtils2.debug(settings.getUserAgentString());
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadUrlAlt(String url) {
        // Behaves exactly like loadUrl in this implementation.
        webView.loadUrl(url);
    }

    @Override
    public void loadHtml(String data) {
        // The string becomes the page content with no base URL, so relative links inside it have
        // nothing to resolve against.
        webView.loadData(data, "text/html", "utf-8");
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override

    public void goBack() {
        // The guard makes calling this at the first history entry a no-op; goForward uses the same
        // pattern.
        if (canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void goForward() {
        if (canGoForward()) {
            webView.goForward();
        }
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(ScriptInterface javascriptInterface, String str) {
        // Only methods annotated with @JavascriptInterface are callable from the page, under the
        // given name as a window property, and the object appears after the next page load.
        webView.addJavascriptInterface(javascriptInterface, str);
    }

    @Override
    public void removeJavascriptInterface(String s) {
        // The name must match the one used in addJavascriptInterface, or the bridge stays
        // attached.
        webView.removeJavascriptInterface(s);
    }

    @Override
    public void setCookie2(String url, String sessionId) {
        // The second argument is stored as the whole cookie string for that URL, so it has to be
        // in name=value form, for example "JSESSIONID=abc123".
        CookieManager.getInstance().setCookie(url, sessionId);
    }

    @Override
    public void removeAllCookies() {
        // Clears cookies for every WebView in the process, not only for this one.
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void clearHistory() {
        // Drops the back and forward entries, so canGoBack and canGoForward return false
        // afterwards.
        webView.clearHistory();
    }

    @Override
    public void clearCache() {
        // Passing true also deletes the disk cache files, and that cache is shared by all WebViews
        // in the app.
        webView.clearCache(true);
    }

    @Override
    public void setFitToScreen(boolean isFit) {
        // Only true changes anything, and false leaves the earlier settings in place. Enabling
        // allows zoom, uses a wide viewport in overview mode so pages are zoomed out to fit the
        // width, and lays text out in a single column.
        if (isFit) {
            webView.getSettings().setSupportZoom(isFit);
            webView.getSettings().setUseWideViewPort(isFit);
            webView.getSettings().setLoadWithOverviewMode(isFit);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
    }

    @Override
    public String getUrl() {
        // Can be null before anything has been loaded.
        return webView.getUrl();
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean isShow) {
        webView.setHorizontalScrollBarEnabled(isShow);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean isShow) {
        webView.setVerticalScrollBarEnabled(isShow);
    }
}
