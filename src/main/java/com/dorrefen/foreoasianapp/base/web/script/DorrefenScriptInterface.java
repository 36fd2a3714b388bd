/*
 * Provides a JavaScript bridge whose two methods let a page show or hide the right-hand button of
 * the native top bar. showShare installs a button with a fixed label whose click only shows a
 * short toast. hideShare shows a toast and then hides the button.
 */
package com.dorrefen.foreoasianapp.base.web.script;

import android.view.View;
import android.webkit.JavascriptInterface;

import web.WebViewHost;

import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

public class DorrefenScriptInterface extends ScriptInterface {
    TopBarManager barManager;

    public DorrefenScriptInterface(WebViewHost host, TopBarManager barManager) {
        super(host);
        this.barManager = barManager;
    }

    @JavascriptInterface
    public void showShare() {
        barManager.setRightButton(true, null, "分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("分享");
            }
        });
    }

    @JavascriptInterface
    public void hideShare() {
        ToastUtils.showShort("hideShare");
        barManager.setRightButtonVisible(false);
    }


}
