// Stand-in for Huawei ScanKit (com.huawei.hms.ml.scan): HmsScan, one decoded barcode.
package com.huawei.hms.ml.scan;

public class HmsScan {

    public static final int CODE128_SCAN_TYPE = 64;

    private final int scanType;
    private final String originalValue;

    public HmsScan(int scanType, String originalValue) {
        this.scanType = scanType;
        this.originalValue = originalValue;
    }

    /** The text the barcode holds. */
    public String getOriginalValue() {
        return originalValue;
    }
}
