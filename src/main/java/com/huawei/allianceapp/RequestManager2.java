package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

/**
 * Account requests of the privacy page: deregistering stops the developer services by deleting
 * the developer user ("OpenUP_Server4User_delUser", as OverseasAddressHelper.deleteUser sends it).
 */
public final class RequestManager2 {
    private final Context context;

    private RequestManager2(Context context) {
        this.context = context;
    }

    public static RequestManager2 getInstance(Context context) {
        return new RequestManager2(context);
    }

    /**
     * A blank error code means deleted: the callback starts the logout. Otherwise it gets the
     * error code, or null when no answer came.
     */
    public void deregister(ResultCallback4<?> callback) {
        OverseasAddressHelper.deleteUser(context, rsp -> {
            if (rsp != null && TextUtils.isEmpty(rsp.getErrorCode())) {
                callback.startLogoutTask();
            } else {
                callback.onDeregisterFailed(rsp == null ? null : rsp.getErrorCode());
            }
        });
    }
}
