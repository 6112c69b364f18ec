package com.huawei.allianceapp;

import android.content.Context;

/**
 * Tells the user why a request failed: no network, or a failed operation.
 */
public final class NetworkErrorHandler {
    private NetworkErrorHandler() {
    }

    public static void handle(Context context) {
        // A screen that is already gone passes a null context; then there is nobody to tell.
        if (context == null) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastManager.getInstance().showToast(context, R.string.no_network);
        } else {
            ToastManager.getInstance().showToast(context, R.string.operate_failed);
        }
    }

    public static void handleError(Context context) {
        handle(context);
    }

    public static void handleFailure(Context context) {
        handle(context);
    }
}
