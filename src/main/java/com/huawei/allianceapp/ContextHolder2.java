/*
 * Holds one Android Context in a final field; ForumComponentHolder2 gives it the application
 * context.
 */
package com.huawei.allianceapp;

import android.content.Context;

public class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
