/*
 * Keeps one shared table that maps message URI paths to dispatchers for the base push-message
 * manager. The private constructor fills it once when the eager singleton is created, and it sends
 * both "/activity" and "/training" to a new web view dispatcher.
 */
package com.huawei.allianceapp.advertise;

import android.util.ArrayMap;

import com.huawei.allianceapp.advertise.dispatcher.WebViewActivityDispatcher;
import com.huawei.allianceapp.push.AbsMessageHandleManager;
import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;

/**
 * 融合实现广告消息处理类
 *
 */
public class AdvertiseHandleManager extends AbsMessageHandleManager {
    /**
     * Built when the class loads, so registerHandlers runs exactly once for this shared instance.
     */
    public static final AdvertiseHandleManager instance = new AdvertiseHandleManager();
    /**
     * 存放转发到其他Dispatcher的消息Map
     */
     public ArrayMap<String, IPushDispatcher> handlers = new ArrayMap<>();

    private AdvertiseHandleManager() {
        registerHandlers();
    }

    public static AdvertiseHandleManager getInstance() {
        return instance;
    }

    @Override
    public ArrayMap<String, IPushDispatcher> getDispatchers() {
        return handlers;
    }

    /**
     * Any path not put here has no dispatcher in the returned map.
     */
    public final void registerHandlers() {
        handlers.put("/activity", new WebViewActivityDispatcher());
        handlers.put("/training", new WebViewActivityDispatcher());
    }
}
