package com.huawei.hms.framework.netdiag.message;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.huawei.hms.framework.netdiag.cache.NetworkInfoCache;
import com.huawei.hms.framework.netdiag.cache.SignalInfoCache;
import com.huawei.hms.framework.netdiag.cache.SystemControlCache;

/**
 * Hands the diagnosis events to the caches on a background thread: 1000 a system-control change
 * (obj: the freeze state), 1001 a signal reading (obj: when collection started), 1002 a network
 * change (obj: its source).
 */
public class DispatcherMessage {
    private final Handler handler;

    public DispatcherMessage() {
        HandlerThread thread = new HandlerThread("netdiag_dispatcher");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
    }

    public Handler getHandler() {
        return handler;
    }

    private static void dispatch(Message msg) {
        switch (msg.what) {
            case 1000:
                SystemControlCache.getInstance().updateCacheInfo((Boolean) msg.obj);
                break;
            case 1001:
                SignalInfoCache.getInstance().updateCacheInfo((Long) msg.obj);
                break;
            case 1002:
                NetworkInfoCache.getInstance().updateCacheInfo((String) msg.obj);
                break;
            default:
                break;
        }
    }
}
