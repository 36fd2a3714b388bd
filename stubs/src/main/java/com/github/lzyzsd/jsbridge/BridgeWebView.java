// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): BridgeWebView, a WebView with a two-way message bridge to its
// page. The page gets window.WebViewJavascriptBridge with registerHandler(name, fn(data, respond)) and
// callHandler(name, data, callback), and a "WebViewJavascriptBridgeReady" event once it is there. Native code
// registers handlers the page can call (registerHandler) and calls the page's handlers (callHandler). Messages are
// JSON passed through a JavaScript interface; handlers and callbacks run on the main thread.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String INTERFACE = "AndroidJsBridge";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){" + INTERFACE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){var id='js_'+(++uid)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];"
            + "cb(m.responseData);}return;}"
            + "var respond=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,respond);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(this), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Lets the page call handler under name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler under name with data; callback, if any, receives its answer. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
            dispatchToPage(message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives the loaded page the bridge; BridgeWebViewClient calls it when a page has finished loading. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void dispatchToPage(JSONObject message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._handleMessageFromNative("
                + message + ");", null);
    }

    private void onMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(text(message, "responseData"));
            }
            return;
        }
        BridgeHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        handler.handler(text(message, "data"), data -> {
            if (callbackId == null) {
                return;
            }
            try {
                JSONObject response = new JSONObject();
                response.put("responseId", callbackId);
                response.put("responseData", data);
                dispatchToPage(response);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A message field as text: objects and arrays as their JSON. */
    private static String text(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /** What the page sees as AndroidJsBridge; public so that the WebView can call into it. */
    public static final class JsInterface {
        private final BridgeWebView webView;

        JsInterface(BridgeWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void send(final String json) {
            webView.post(() -> webView.onMessageFromPage(json));
        }
    }
}
