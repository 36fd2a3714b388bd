/*
 * A WebInfo variant that registers DorrefenScriptInterface under "SysClientJs" in onWebController
 * and removes it under the same name in onDestroy, so the two names must stay equal. It keeps its
 * own public title field, and the overridden getter and setter use that field instead of the
 * inherited one.
 */
package com.dorrefen.foreoasianapp.base.web.webinfo;

import web.WebViewHost;

import com.dorrefen.foreoasianapp.base.web.script.DorrefenScriptInterface;

public class DorrefenWebInfo extends WebInfo {
    /**
     * 标题
     */
    public String title;

    @Override
    public DorrefenWebInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public DorrefenWebInfo(String url) {
        super(url);
    }

    @Override
    public void onWebController(WebViewHost host) {
        super.onWebController(host);

        host.getWebCompat().addJavascriptInterface(new DorrefenScriptInterface(host, host.getBarManage()), "SysClientJs");
    }

    @Override
    public void onDestroy(WebViewHost host) {
        super.onDestroy(host);
        host.getWebCompat().removeJavascriptInterface("SysClientJs");
    }

}
