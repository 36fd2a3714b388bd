// Stand-in for the FastBle fork (com.clj.fastble): BleMtuChangedCallback, the outcome of an MTU request.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public void onSetMTUFailure(BleException exception) {
    }

    public void onMtuChanged(int mtu) {
    }
}
