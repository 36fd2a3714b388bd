/*
 * Shows a web page described by a WebInfo passed in the launching intent. onCreate builds a
 * WebCompat from that WebInfo, sets it up, adds its view to the container and loads the URL. Each
 * WebCompat callback is forwarded to the WebInfo with this activity as host, and the WebInfo can
 * call back to set the title, progress or loading state. Back presses step through web history
 * before closing the activity.
 */
package com.dorrefen.foreoasianapp.base.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.web.compat.WebCompat;
import com.dorrefen.foreoasianapp.base.web.compat.WebCompatListener;
import com.dorrefen.foreoasianapp.base.web.webinfo.WebInfo;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.FreeProgressBar;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

import web.WebViewHost;

public class BaseWebActivity extends BaseActivity implements WebViewHost, WebCompatListener {

    protected WebInfo webInfo;

    protected WebCompat webCompat;

    protected FrameLayout webContainer;

    protected FreeProgressBar progressBar;

    protected RoundTextView actionButton;

    protected Dialog loadingDialog;

    String title;

    private TextView titleView;
    private TopBarManager barManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a WebInfo there is nothing to load, so the activity closes at once; onDestroy
        // therefore checks webInfo for null.
        webInfo = (WebInfo) getIntent().getSerializableExtra(WebInfo.INTENT_KEY);
        if (webInfo == null){
            finish();
            return;
        }
        setContentView(R.layout.activity_base_web);
        initTitleBar();
        progressBar = findViewById(R.id.webProgress);
        // Stretches the progress bar to 1.5 times its height.
        progressBar.setScaleY(1.5f);
        webContainer = findViewById(R.id.webViewContainner);
        webCompat = webInfo.newCompat(this);
        webCompat.setFitToScreen(webInfo.isSupportZoom());
        webCompat.setVerticalScrollBarEnabled(webInfo.isVerticalScrollBarEnabled());
        webCompat.setHorizontalScrollBarEnabled(webInfo.isHorizontalScrollBarEnabled());
        // The listener and the WebInfo's controller hook are set before loadUrl, so callbacks from
        // the first load already reach the WebInfo.
        webCompat.setListener(this);
        webInfo.onWebController(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webContainer.addView(webCompat.getView(), layoutParams);
        webCompat.loadUrl(webInfo.getWebUrl());
        checkShare();
    }

    private void showTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void initTitleBar() {
        View includeBar = findViewById(R.id.web_base_include);
        barManager = new TopBarManager(activity, includeBar);
        // The top bar back icon follows the same rule as the hardware back key: go back in web
        // history if possible, otherwise close.
        barManager.setLeftBackIcon(true, new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (webCompat.canGoBack()) {
                    webCompat.goBack();
                } else {
                    activity.finish();
                }
            }
        });
        // Starts with an empty title; the page or the WebInfo fills it in later through setTitle
        // or onPageFinished.
        barManager.setTitleStyled(true, "", getResources().getColor(R.color.home_pink));

        titleView = barManager.getTitleView();
    }

    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void checkShare() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public WebCompat getWebCompat() {
        return webCompat;
    }

    @Override
    public WebInfo getWebInfo() {
        return webInfo;
    }

    @Override
    public void showProgress(final boolean visible) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so these host methods
        // can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if(visible) {
                    BaseWebActivity.this.progressBar.setVisibility(View.VISIBLE);
                } else {
                    BaseWebActivity.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onProgressChanged(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
            }
        });
    }

    @Override
    public void setTitle(final String title) {
        // The title is also stored in the WebInfo so onPageFinished can show it again after the
        // page loads.
        this.title = title;
        webInfo.setTitle(title);

        runOnUiThread(new Runnable() {
            @Override public void run() {
                showTitle(title);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the web view has history; otherwise the default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webCompat.canGoBack()) {
            webCompat.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results from activities started on the page's behalf are passed on to the WebInfo.
        webInfo.onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onReceivedTitle(WebCompat webCompat, String string) {
        webInfo.onReceivedTitle(this, string);
    }

    @Override
    public void onLoadResource(WebCompat webCompat, String url) {
        webInfo.onLoadResource(this, url);
    }

    @Override
    public void onProgressChanged(WebCompat webCompat, int progress) {
        webInfo.onProgressChanged(this, progress);
    }

    @Override
    public void onPageStarted(WebCompat webCompat, String url) {
        webInfo.onPageStarted(this, url);
    }

    @Override
    public void onPageFinished(WebCompat webCompat, String url) {
        webInfo.onPageFinished(this, url);
        // A non-empty title in the WebInfo replaces whatever is on the bar when the page finishes,
        // e.g. one set through setTitle while it was loading.
        if (!StringUtils.isEmpty(webInfo.getTitle())){
            showTitle(webInfo.getTitle());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebCompat webCompat, String url) {
        // Whether a URL is handled here instead of loaded in the web view is decided entirely by
        // the WebInfo.
        return webInfo.shouldOverrideUrlLoading(this, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebCompat webCompat, String url) {
        return webInfo.shouldInterceptRequest(this, url);
    }

    @Override
    public void showLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the dismiss once the activity is finishing, because finish already
                // dismisses a showing dialog.
                if (isFinishing()) {
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public TopBarManager getBarManage() {
        return barManager;
    }

    @Override
    public void finish() {
        // Dismisses a showing dialog before closing, so its window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (webInfo != null) {
            webInfo.onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
