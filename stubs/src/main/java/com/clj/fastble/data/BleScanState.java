// Stand-in for the FastBle fork (com.clj.fastble): BleScanState, whether a scanner is scanning.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
