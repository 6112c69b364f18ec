// Stand-in for the HMS NetworkKit entry point: the replacement HttpClient needs no native
// set-up, so init only reports readiness to the caller.
package com.huawei.hms.network;

import android.content.Context;

public final class NetworkKit {
    private NetworkKit() {
    }

    public static void init(Context context, Callback callback) {
        if (callback != null) {
            callback.onResult(context != null);
        }
    }

    public abstract static class Callback {
        public abstract void onResult(boolean result);
    }
}
