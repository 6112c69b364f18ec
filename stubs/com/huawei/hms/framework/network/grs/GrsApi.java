// Stand-in for the GRS SDK's static entry: keeps the base information given at start.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public final class GrsApi {
    private static volatile GrsBaseInfo baseInfo;

    private GrsApi() {
    }

    public static int grsSdkInit(Context context, GrsBaseInfo info) {
        baseInfo = info;
        return info == null ? -1 : 0;
    }
}
