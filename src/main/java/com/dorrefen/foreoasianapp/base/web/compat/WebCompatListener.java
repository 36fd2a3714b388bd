/*
 * Lists the page events a WebCompat forwards to its owner, each passing the wrapper rather than
 * the underlying widget.
 */
package com.dorrefen.foreoasianapp.base.web.compat;

import android.webkit.WebResourceResponse;

public interface WebCompatListener {
    void onReceivedTitle(WebCompat view, String title);

    void onLoadResource(WebCompat view, String url);

    void onProgressChanged(WebCompat view, int progress);

    void onPageStarted(WebCompat view, String url);

    void onPageFinished(WebCompat view, String url);

    /**
     * Return true when the listener has handled the URL itself, so the widget does not navigate to
     * it.
     */
    boolean shouldOverrideUrlLoading(WebCompat view, String url);

    WebResourceResponse shouldInterceptRequest(WebCompat view, String url);

}
