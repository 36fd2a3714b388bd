/*
 * Shows a web page from the "url" extra, made absolute by BaseBiz.toAbsoluteUrl, in a WebView set
 * up by WebViewManage. A NativePlugin is exposed to the page's JavaScript as SysClientJs and also
 * handles the back key.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.webview.NativePlugin;
import com.dorrefen.foreoasianapp.widget.webview.WebViewManage;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private NativePlugin nativePlugin;
    private TopBarManager titleBar;
    private String url;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web);
        initView();
    }

    public void initView() {
        // initTitleBar must run first, since NativePlugin receives the titleBar it creates.
        initTitleBar();
        webView = findViewById(R.id.webview);
        WebViewManage manage = new WebViewManage(activity, webView);
        nativePlugin = new NativePlugin(activity, webView, titleBar);
        manage.addJavascriptInterface(nativePlugin, "SysClientJs");
        url = getIntent().getStringExtra("url");
        url = BaseBiz.toAbsoluteUrl(url);
        webView.loadUrl(url);
    }

    private void initTitleBar() {
        View titleBarView = activity.findViewById(R.id.title_bar);
        titleBar = new TopBarManager(activity, titleBarView);
    }

    /**
     * Back presses go to NativePlugin.goBack and are not passed to the superclass.
     */
    public void onBackPressed() {
        nativePlugin.goBack();
    }
}
