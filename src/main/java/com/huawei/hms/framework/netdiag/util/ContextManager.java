package com.huawei.hms.framework.netdiag.util;

import android.content.Context;

/**
 * Holds the context that network diagnosis was started with; the caches read it.
 */
public final class ContextManager {
    private static volatile Context context;

    private ContextManager() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextManager.context = context == null ? null : context.getApplicationContext();
    }
}
