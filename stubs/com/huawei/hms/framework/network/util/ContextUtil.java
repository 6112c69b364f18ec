// Stand-in for the network SDK's context holder: the running application's context, from the
// platform's current application.
package com.huawei.hms.framework.network.util;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context getContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null);
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
