package com.huawei.alliance.oauth;

import android.content.Context;

class LogoutProcessor {
    /**
     * A single static callback for the whole process; each setCallback replaces the previous one.
     */
    public static UserAuthManager.LogoutCallback callback;
    public static void setCallback(UserAuthManager.LogoutCallback callback) {
        LogoutProcessor.callback = callback;
    }

    /**
     * doLogout
     *
     * @param context Context
     * @param needCallBack boolean
     */
    public static void logout(Context context, boolean needCallBack) {
        doLogout(context, needCallBack, false);
    }

    /**
     * clear data
     *
     * @param context Context
     * @param needCallBack boolean
     * @param isForceReboot boolean
     */
    public static void doLogout(Context context, boolean needCallBack, boolean isForceReboot) {
        // With no callback registered, logout only deletes the key pair.
        if (callback != null) {
            callback.onLogout(context, needCallBack, isForceReboot);
        }
        // The key pair is deleted whatever needCallBack and isForceReboot are.
        SmsUtil.deleteKeyPair(context);
    }
}
