package com.dorrefen.foreoasianapp.widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.FreeProgressBar;
import com.dorrefen.foreoasianapp.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 基础webview设置,x5（腾讯）
 */
public class WebViewManageX5 {
    public static final String TAG = "WebViewManageX5";
    /**
     * Host activity. Callbacks post UI work through its runOnUiThread, and getDir supplies the
     * storage folders. onPageFinished casts it to BaseActivity, so passing any other Activity type
     * throws a ClassCastException once a page finishes.
     */
    private Activity context;
    private X5WebView webView;
    /**
     * Optional progress bar. setProgress skips every update when this is null.
     */
    private FreeProgressBar webProgress;
    /**
     * Stays null when the three-argument constructor is used, so page titles are never pushed to a
     * top bar.
     */
    private TopBarManager topBarManage;


    /**
     * @param context     context
     * @param webView     webView
     * @param webProgress 网页进度条
     * @param topBarManag 顶部标题条
     */
    public WebViewManageX5(Activity context, X5WebView webView, FreeProgressBar webProgress, TopBarManager topBarManag) {
        this.context = context;
        this.webView = webView;
        this.webProgress = webProgress;
        this.topBarManage = topBarManag;
        // Runs after all fields are assigned because the settings and callbacks read webView and
        // context immediately.
        initWebSettings();
    }

    /**
     * Constructor without a title bar: topBarManage is left null and onReceivedTitle does nothing
     * visible.
     */
    public WebViewManageX5(Activity context, X5WebView webView, FreeProgressBar webProgress) {
        this.context = context;
        this.webView = webView;
        this.webProgress = webProgress;
        initWebSettings();
    }

    @JavascriptInterface
    @SuppressLint("NewApi")
    private void initWebSettings() {

        //覆写WebViewClient处理页面的链接
        webView.setWebViewClient(new WebViewClient() {
            @Override//网页加载完成后
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Closes the host activity's loading dialog when any page finishes. The null check
                // covers activities that never created one.
                if (((BaseActivity) context).loadingDialog != null) {
                    ((BaseActivity) context).loadingDialog.dismiss();
                }
            }

            @Override//网页内打开(点击传递的链接)
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets this WebView load the clicked link itself, so navigation
                // stays inside the app instead of going to an external browser.
                return false;
            }
        });

        //配置webview
        webView.setWebChromeClient(new WebChromeClient() {

            @Override//确认框交给x5默认处理
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override//警告框交给x5默认处理
            public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
                return super.onJsAlert(null, url, message, jsResult);
            }

            @Override//网页加载进度
            public void onProgressChanged(WebView webView, final int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress may be reported off the main thread, so the view update is posted to
                // the UI thread.
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        setProgress(newProgress);
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView webView, final String title) {
                super.onReceivedTitle(webView, title);
                // Checked before posting, so instances without a title bar skip the runnable
                // entirely.
                if (topBarManage != null) {
                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            // Makes the title bar visible and shows the page's own title in it.
                            topBarManage.setTitleWithVisibility(true, title);
                        }
                    });
                }
            }
        });

        WebSettings webSettings = webView.getSettings();

        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //支持内容重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该webview不可缩放
        webSettings.setBuiltInZoomControls(false);
        //设置以概览模式加载页面，即按照web默认的宽度缩放。
        webSettings.setUseWideViewPort(true);
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        //启用或禁用缓存
        webSettings.setAppCacheEnabled(true);
        // 启用数据库存储API
        webSettings.setDatabaseEnabled(true);
        // 启用Dom storage API
        webSettings.setDomStorageEnabled(true);
        //设置缓存的模式（WebSettings.LOAD_DEFAULT 仅在导航类型中使用缓存的默认布局行为）
        //（WebSettings.LOAD_CACHE_ELSE_NETWORK 表示加载缓存中的资源, 而不管是否过期）
        //（WebSettings.LOAD_NO_CACHE 不加载缓存的资源）
        //（WebSettings.LOAD_CACHE_ONLY 仅仅加载缓存的（离线模式）表示不从网络加载资源, 只从缓存加载）
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用或禁用JavaScript脚本执行
        webSettings.setJavaScriptEnabled(true);
        //启用或禁用地理位置服务。
        webSettings.setGeolocationEnabled(true);


        // The largest long value is passed, so no practical size cap is set on the application
        // cache.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        // 在UA后追加app标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";foreoapp");


        // 设置存储空间缓存路径，私有目录
        String appCacheDir = context.getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        // 设置数据库缓存路径，私有目录
        String databaseCacheDir = context.getDir("databases", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databaseCacheDir);
        // 设置地理位置缓存路径，私有目录
        String geolocationDirs = context.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(geolocationDirs);
        // 启用或禁用插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);


        // createInstance must come before getInstance, and sync then pushes current cookies to
        // persistent storage.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();

    }


    /**
     * 设置进度
     *
     * @param newProgress newProgress
     */
    private void setProgress(int newProgress) {
        if (webProgress != null) {
            // Both ends hide the bar. For example, 0 before loading starts and 100 after it
            // completes both hide it, while 37 shows the bar filled to 37.
            if (newProgress == 0 || newProgress == 100) {
                webProgress.setVisibility(View.GONE);
            } else {
                webProgress.setVisibility(View.VISIBLE);
                webProgress.setProgress(newProgress);
            }
        }

    }

    /**
     * 解析并载入url
     *
     * @param url
     */
    public void loadUrl(String url) {
        // The converted address is used for both the log line and the load, so the log shows
        // exactly what was requested.
        String trueUrl = BaseBiz.toAbsoluteUrl(url);
        //测试输出
        LogUtils2.log("\u8f7d\u5165\u7684\u5730\u5740\uff1a" + trueUrl);

        webView.loadUrl(trueUrl);
    }

    /**
     * 绑定schede和本地js  ，bridge是js交互回调的接口类
     *
     * @param schedme schedme
     * @param bridge  接口
     */
    public void addJavascriptInterface(Object bridge, String schedme) {
        // Exposes the bridge's @JavascriptInterface methods to page scripts as a global object
        // named schedme. This applies to pages loaded after the call, so it should be called
        // before loadUrl.
        webView.addJavascriptInterface(bridge, schedme);
    }
}
