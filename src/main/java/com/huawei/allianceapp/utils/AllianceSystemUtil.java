/*
 * Restarts the UI flow by launching the splash activity in a fresh task; a null context does
 * nothing.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.content.Intent;

import com.huawei.allianceapp.SplashAdActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public abstract class AllianceSystemUtil {

    public static void startSplashActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SplashAdActivity.class);
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK removes the task's
        // existing activities first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        IntentUtils.safeStartActivity(context, intent);
    }
}
