package com.huawei.alliance.base.network.module;

import android.content.Context;

/**
 * Context Provider
 *
 */
public class ContextModule {
    private final Context context;

    /**
     * create Context provider
     *
     * @param context Application Context
     */
    public ContextModule(Context context) {
        this.context = context;
    }

    /**
     * Returns the context given to the constructor, the same instance on every call.
     */
    public Context provideContext() {
        return context;
    }
}
