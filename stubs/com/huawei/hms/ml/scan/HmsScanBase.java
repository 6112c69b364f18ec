// Stand-in for the HMS scan kit's code types (flags that can be combined in options).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;

    public static final int CODE128_SCAN_TYPE = 1 << 6;
}
