// Stand-in for the secure SDK's IntentUtils: starts activities and reads extras without letting
// a missing target or an unreadable extra crash the caller.
package com.huawei.secure.android.common.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class IntentUtils {
    private static final String TAG = "IntentUtils";

    private IntentUtils() {
    }

    public static boolean safeStartActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "start activity failed: " + e.getClass().getSimpleName());
            return false;
        }
    }

    public static boolean safeStartActivityForResultStatic(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "start activity for result failed: " + e.getClass().getSimpleName());
            return false;
        }
    }

    public static String safeGetStringExtra(Intent intent, String name) {
        try {
            return intent == null ? null : intent.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean safeGetBooleanExtra(Intent intent, String name, boolean defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getBooleanExtra(name, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean safeHasExtra(Intent intent, String name) {
        try {
            return intent != null && intent.hasExtra(name);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Drops the selector and any URI grant, so the intent reaches only what it names. */
    public static void filterIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
    }
}
