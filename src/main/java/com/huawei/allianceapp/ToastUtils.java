/*
 * Shows short toasts with the application context. showToastById resolves a string resource and
 * posts the toast to the main looper, so it can be called from any thread.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(final Context context, final CharSequence message) {
        // showToast runs on the calling thread; only showToastOnUiThread moves the work onto the
        // main looper.
        Context applicationContext = context.getApplicationContext();
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastById(Context context, int resId) {
        // A null context ends the call silently, and the resource string is resolved on the
        // calling thread before posting.
        if (context == null) {
            return;
        }
        String toastContext = context.getString(resId);
        showToastOnUiThread(context, toastContext);
    }

    public static void showToastOnUiThread(final Context context, final CharSequence message) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable toastRunnable = () -> showToast(context, message);
        mainHandler.post(toastRunnable);
    }
}
