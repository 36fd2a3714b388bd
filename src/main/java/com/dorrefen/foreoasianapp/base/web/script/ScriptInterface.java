/*
 * Base class for JavaScript bridge objects; it stores the WebViewHost that subclasses reach
 * through the protected host field.
 */
package com.dorrefen.foreoasianapp.base.web.script;

import web.WebViewHost;

import java.io.Serializable;

public class ScriptInterface implements Serializable {
    protected WebViewHost host;

    public ScriptInterface(WebViewHost host) {
        this.host = host;
    }
}
