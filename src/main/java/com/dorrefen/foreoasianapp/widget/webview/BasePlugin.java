/*
 * Base type for web-view plugins; getClass(Object) here always returns null.
 */
package com.dorrefen.foreoasianapp.widget.webview;

public class BasePlugin {
    public Object getClass(Object plugin) {
        return null;
    }
}
