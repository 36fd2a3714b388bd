// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): BridgeHandler, native code that a page calls by name through a
// BridgeWebView; it answers through the CallBackFunction.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
