/*
 * Shows a web page under the host activity's top bar. initView sets up the title, finds the web
 * view and progress bar, then posts a message that runs init about 10 ms later. init creates the
 * native plugin and the web view manager, exposes the plugin to page scripts as SysClientJs and
 * loads the shop page. goBack and loadUrl depend on init having run, while canBack only needs the
 * web view.
 */
package com.dorrefen.foreoasianapp.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.FreeProgressBar;
import com.dorrefen.foreoasianapp.widget.X5WebView;
import com.dorrefen.foreoasianapp.widget.webview.NativePluginX5;
import com.dorrefen.foreoasianapp.widget.webview.WebViewManageX5;

public class ShopWebFragment extends BaseFragment {
    private X5WebView mWebView;
    private NativePluginX5 nativePlugin;
    private WebViewManageX5 webViewManageX5;
    private TopBarManager topBarManage;
    private FreeProgressBar webProgress;

    @Override
    public int getContentLayout() {
        return R.layout.layout_web_x5;
    }

    public static final int MSG_INIT_UI = 1;

    private Handler mTestHandler;
    {
        // Built in an instance initializer with the no-argument constructor, so it posts to the
        // looper of the thread that constructs the fragment.
        mTestHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_INIT_UI) {
                    init();
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void initView() {
        initTitle();
        mWebView = (X5WebView) findViewById(R.id.x5WebView);
        webProgress = (FreeProgressBar) findViewById(R.id.webProgress);
        mTestHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);
    }

    private void initTitle() {
        // The top bar is looked up in the host activity's layout, not in this fragment's view.
        View mWideTopBar = activity.findViewById(R.id.topBar);
        topBarManage = new TopBarManager(activity, mWideTopBar);
        topBarManage.setTitleStyled(true, "", activity.getResources().getColor(R.color.home_pink));
        topBarManage.setLeftDrawable(activity.getResources().getDrawable(R.mipmap.icon_back_black));
    }

    public void goBack() {
        // Needs init to have run, since nativePlugin is null until then.
        nativePlugin.goBack();
    }

    /**
     * Returns false until initView has found the web view.
     */
    public boolean canBack() {
        if (mWebView == null) {
            return false;
        }
        return mWebView.canGoBack();
    }

    private void init() {
        nativePlugin = new NativePluginX5(activity, mWebView, topBarManage);
        webViewManageX5 = new WebViewManageX5(activity, mWebView, webProgress, topBarManage);
        webViewManageX5.addJavascriptInterface(nativePlugin, "SysClientJs");
        webViewManageX5.loadUrl("https://shop.example/");
    }

    @Override
    public void initData() {

    }

    /*重新加载页面*/
    public void loadUrl() {
        // Reloads only after init has created the manager; earlier calls do nothing.
        if (webViewManageX5 != null) {
            webViewManageX5.loadUrl("https://shop.example/");
        }
    }


}
