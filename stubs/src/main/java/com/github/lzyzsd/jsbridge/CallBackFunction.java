// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): CallBackFunction, carries the answer to a bridge call back to the
// side that made it.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
