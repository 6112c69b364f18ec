package com.huawei.allianceapp;

import android.content.Context;

/**
 * Alliance Module Interface
 */
public interface AllianceModule {
    /**
     * when the module has been created,call the function.
     * @param context System Context
     */
    void onCreated(Context context);

    /**
     * when the module has been destroyed,call the function.
     * @param context System Context
     */
    void onDestroyed(Context context);
}
