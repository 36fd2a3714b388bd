/*
 * Provides a bridge object with one page-callable method whose body is empty, so calls from
 * JavaScript do nothing.
 */
package com.dorrefen.foreoasianapp.base.web.script;

import android.webkit.JavascriptInterface;

import web.WebViewHost;

public class SonyScriptInterface extends ScriptInterface {

    public SonyScriptInterface(WebViewHost host) {
        super(host);
    }

    @JavascriptInterface
    public void aCafeShowEquipmen() {
    }
}
