// Stand-in for the liveness SDK (a camera device that checks a live face). Nothing can be
// checked here, so a detection stops at preparation: the listener hears ERROR_NO_DEVICE (a
// missing token gives ERROR_NO_TOKEN), never the success code 1000.
package com.megvii.lv5.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

public final class MegLiveManager {
    public static final int ERROR_NO_TOKEN = 1001;

    public static final int ERROR_NO_DEVICE = 1002;

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private MegLiveManager() {
    }

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void startDetect(Context context, MegLiveDetectConfig config, MegLiveDetectListener listener) {
        if (config == null || TextUtils.isEmpty(config.getBizToken())) {
            listener.onPreDetectFinish(ERROR_NO_TOKEN, "no business token");
            return;
        }
        listener.onPreDetectFinish(ERROR_NO_DEVICE, "no liveness camera on this device");
    }
}
