/*
 * Configures a given WebView once, at construction. It turns on JavaScript and DOM storage,
 * disables the cache, uses software rendering, hides scroll bars and consumes long presses. It
 * also removes several built-in bridge names before installing its own client. That WebViewClient
 * keeps every navigation inside the same view and dismisses the LoadingDialog when a page finishes
 * or fails to load. Native objects are exposed to pages only through addJavascriptInterface. The
 * removeCookie helper clears all cookies through CookieManager.
 */
package com.dorrefen.foreoasianapp.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;

/**
 * @Description:  webview相关管理类
 */
public class WebViewManage {
    public static final String TAG = "WebViewManage";
    private LoadingDialog loadingDialog;
    private Context context;
    private WebView webView;
    public WebViewManage(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        loadingDialog = new LoadingDialog(context);
        // initWebSettings reads the webViewClient field. Field initializers run before this
        // constructor body, so that field is already non-null here.
        initWebSettings();
    }

    @JavascriptInterface
    @SuppressLint("NewApi")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        // 关闭缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setGeolocationEnabled(true);
        // The WebView does not offer to store form passwords.
        webSettings.setSavePassword(false);

        // The software layer applies only from API 11, where setLayerType exists. Rendering then
        // bypasses hardware acceleration for this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.requestFocusFromTouch();
        webView.setFocusable(true);
        webView.setLongClickable(true);

        //滚动条隐藏
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // chrome://inspect/#devices 查看调试内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebView.setWebContentsDebuggingEnabled(true);

        //长按事件监听(默认关闭粘贴和复制功能)
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling never runs.
                return true;
            }
        });

        // This runs during construction, before any page is loaded, so later pages never see these
        // names.
        removeUnSafeJavascriptInterface();
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Shared by every load in this view. It reads loadingDialog at callback time, not when it is
     * created.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        /**
         *  WebView可使用shouldOverrideUrlLoading()方法处理url
         *  返回false：url将被WebView加载，返回true：不处理这个url
         **/
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The URL is loaded into this same view and true is returned, so every link, whatever
            // its scheme, stays inside this WebView instead of being handed to another app.
            view.requestFocus();
            view.loadUrl(url);
            return true;
        }

        /**
         * 处理页面加载类事件
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        /**
         * 处理页面加载类事件
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // The dialog is shown elsewhere; here it is only closed, and only if it is showing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        /**
         * 处理页面请求错误类事件
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A failed load also closes the dialog, so it does not stay open when onPageFinished
            // never follows.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (errorCode != WebViewClient.ERROR_BAD_URL && errorCode != WebViewClient.ERROR_TIMEOUT
                    && errorCode != WebViewClient.ERROR_HOST_LOOKUP) {
                switch (errorCode) {
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 移除系统注入的JS接口
     */
    private void removeUnSafeJavascriptInterface() {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }


    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String interfaceName) {
        // Exposes the object's public @JavascriptInterface methods to pages under interfaceName.
        // The name appears from the next page load onward.
        webView.addJavascriptInterface(object, interfaceName);
    }


    private void removeCookie() {
        // CookieSyncManager is created before use, and sync flushes the removal to storage on
        // older API levels.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

}
