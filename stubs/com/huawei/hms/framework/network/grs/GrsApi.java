// Stand-in for the GRS SDK's static entry: initialization succeeds for any base information;
// GrsClient answers from one setting.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public final class GrsApi {
    private GrsApi() {
    }

    public static int grsSdkInit(Context context, GrsBaseInfo info) {
        return info == null ? -1 : 0;
    }
}
