// Stand-in for the AppGallery Connect instance: holds the application context and its options
// once initialized; null before.
package com.huawei.agconnect;

import android.content.Context;

public final class AGConnectInstance {
    private static volatile AGConnectInstance instance;

    private final Context context;
    private final AGConnectOptions options;

    private AGConnectInstance(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = new AGConnectOptions(this.context);
    }

    public static AGConnectInstance getInstance() {
        return instance;
    }

    public static synchronized void initialize(Context context) {
        initialize(context, new AGConnectOptionsBuilder());
    }

    /** The route policy picks a data centre; with no server here, every route is the same. */
    public static synchronized void initialize(Context context, AGConnectOptionsBuilder builder) {
        instance = new AGConnectInstance(context);
    }

    public Context getContext() {
        return context;
    }

    public AGConnectOptions getOptions() {
        return options;
    }
}
