/*
 * Describes one web page to open, with its URL, title, share data and scrollbar settings, and
 * handles that page's web events. goToWeb serialises the whole object into an Intent extra under
 * INTENT_KEY and starts the target activity. The event methods log and drive the host: page start
 * and finish toggle the progress display, progress values pass straight through, and titles update
 * the host title unless the title is fixed. shouldOverrideUrlLoading sends video links and
 * link_type links to other activities. onWebController, onDestroy, onPageChanged and
 * onActivityResult are empty hooks for subclasses.
 */
package com.dorrefen.foreoasianapp.base.web.webinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import web.WebViewHost;
import web.WebViewListener;

import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.web.BaseWebActivity;
import com.dorrefen.foreoasianapp.base.web.WebCompatFactory;
import com.dorrefen.foreoasianapp.base.web.compat.WebCompat;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.StringUtils;

import java.io.Serializable;

public class WebInfo implements WebViewListener, Serializable {
    /**
     * Uses the fully qualified class name as the extra key, so whoever reads the extra must use
     * this same constant.
     */
    public final static String INTENT_KEY = WebInfo.class.getName();

    /**
     * 标题
     */
    private String title;

    /**
     * 固定标题，如果为true，就不再接受网页的标题改变
     */
    private boolean fixedTitle;

    /**
     * 分享文本内容
     */
    private String shareContent;

    /**
     * 分享Url
     */
    private String shareUrl;

    /**
     * 分享图片Url
     */
    private String shareImage;

    /**
     * 分享类型
     */
    private String shareType;


    /**
     * 网址
     */
    private String url;

    /**
     * 是否可以分享
     */
    private boolean share;

    /**
     * 是否显示横向滚动条
     */
    public boolean horizontalScrollBarEnabled = true;
    /**
     * 是否显示竖向滚动条
     */
    public boolean verticalScrollBarEnabled = true;

    /**
     * 支持放大缩小
     */
    private boolean supportZoom = true;

    public WebInfo(String url) {
        // share starts false, while both scrollbar flags and supportZoom start true through their
        // field initialisers; title and the share strings start null.
        this.url = url;
        this.share = false;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Only the raw url is stored. BaseBiz resolves it again on every call.
     */
    public String getWebUrl() {
        return BaseBiz.toAbsoluteUrl(url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFixedTitle() {
        return fixedTitle;
    }

    /**
     * Setters that return this can be chained, for example new
     * WebInfo(u).setTitle("t").setFixedTitle(true).goToWeb(ctx); setShareType and setShareImage
     * return void and so end a chain.
     */
    public WebInfo setFixedTitle(boolean fixedTitle) {
        this.fixedTitle = fixedTitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WebInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getShareContent() {
        return shareContent;
    }

    public WebInfo setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public boolean isShare() {
        return share;
    }

    public WebInfo setShare(boolean share) {
        this.share = share;
        return this;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public WebInfo setShareUrl(String shareUrl) {

        this.shareUrl = shareUrl;
        return this;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public boolean isSupportZoom() {
        return supportZoom;
    }

    public WebInfo setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
        return this;
    }

    public boolean isVerticalScrollBarEnabled() {
        return verticalScrollBarEnabled;
    }

    public WebInfo setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {

        this.verticalScrollBarEnabled = verticalScrollBarEnabled;
        return this;
    }

    public boolean isHorizontalScrollBarEnabled() {
        return horizontalScrollBarEnabled;
    }

    public WebInfo setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        this.horizontalScrollBarEnabled = horizontalScrollBarEnabled;
        return this;
    }

    public WebCompat newCompat(Context context) {
        // The base version defers to WebCompatFactory, and a subclass can override it to supply a
        // different WebCompat.
        return WebCompatFactory.createCompat(context);
    }

    public void goToWeb(Context context) {
        goToWeb(context, BaseWebActivity.class);
    }


    public void goToWeb(Context context, Class<?> tagActivity) {
        Intent intent = new Intent(context, tagActivity);
        // The extra is serialised, so the started activity works on a copy, and every field,
        // including those of subclasses, has to be serialisable.
        intent.putExtra(INTENT_KEY, this);
        context.startActivity(intent);
    }


    /**
     * An empty hook that receives the host; DorrefenWebInfo overrides it to attach its script
     * bridge.
     */
    public void onWebController(WebViewHost host) {

    }

    public void onDestroy(WebViewHost host) {
    }

    @Override
    public void onReceivedTitle(WebViewHost view, String title) {
        LogUtils2.debug("onReceivedTitle:" + title);
        // A fixed title blocks page titles, and titles StringUtils.isEmpty reports as empty are
        // skipped. For example, with fixedTitle false, "Orders" becomes the host title, while ""
        // leaves the current title unchanged.
        if (!isFixedTitle() && !StringUtils.isEmpty(title)) {
            view.setTitle(title);
        }

    }

    @Override
    public void onLoadResource(WebViewHost view, String url) {
        LogUtils2.debug("onLoadResource:" + url);
    }

    @Override
    public void onProgressChanged(WebViewHost view, int newProgress) {
        view.onProgressChanged(newProgress);
    }

    public void onPageChanged(WebViewHost view) {

    }

    @Override
    public void onPageStarted(WebViewHost view, String url) {
        LogUtils2.debug("onPageStarted:" + url);
        // Progress is shown at every page start and hidden at finish, and onPageChanged runs after
        // showProgress, so overrides see the indicator already on.
        view.showProgress(true);

        onPageChanged(view);
    }

    @Override
    public void onPageFinished(WebViewHost view, String url) {
        LogUtils2.debug("onPageFinished:" + url);
        view.showProgress(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebViewHost view, String url) {
        LogUtils2.debug("shouldOverrideUrlLoading:" + url);
        // The checks run in order. A URL ending exactly in ".mp4" is case-sensitive, so "a.MP4"
        // and "a.mp4?t=1" do not match, and it opens in a video viewer from the host's activity.
        // Otherwise, a URL containing "link_type" anywhere goes to MainActivity. Both branches
        // return true so the WebView does not load the URL, and every other URL returns false and
        // loads normally.
        if (url.endsWith(".mp4")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setType("video/*");
            intent.setDataAndType(uri, "video/*");
            view.getActivity().startActivity(intent);
            return true;
        } else if (url.contains("link_type")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            // Started from the application context rather than an activity, which is why
            // FLAG_ACTIVITY_NEW_TASK is added; the full URI travels as the intent data.
            intent.setClass(DorrefenApp.getInstance(), MainActivity.class);

            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            DorrefenApp.getInstance().startActivity(intent);

            return true;
        }
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebViewHost view, String url) {
        LogUtils2.debug("shouldInterceptRequest:" + url);
        // Null means no replacement response, so the page's resources are fetched as usual.
        return null;
    }


    @Override
    public void onActivityResult(WebViewHost view, int requestCode, int resultCode, Intent data) {

    }
}
