package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.secure.android.common.intent.IntentUtils;

/**
 * Starts the app's screens through the secure IntentUtils, so that a missing target does not crash
 * the caller. Each start tells whether it happened.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static boolean startActivity(Context context, Intent intent) {
        return IntentUtils.safeStartActivity(context, intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        return IntentUtils.safeStartActivity(context, intent);
    }

    public static boolean start(Context context, Intent intent) {
        return IntentUtils.safeStartActivity(context, intent);
    }

    public static boolean navigate(Context context, Intent intent) {
        return IntentUtils.safeStartActivity(context, intent);
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        return IntentUtils.safeStartActivityForResultStatic(activity, intent, requestCode);
    }
}
