// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit): OnResultCallback, told of the barcodes a RemoteView decoded.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
