/*
 * Implements the module lifecycle callbacks: creation hands the supplied Context to ContextHolder
 * for later use, and destruction does nothing.
 */
package com.huawei.hms.hem.scanner;

import android.content.Context;

import com.huawei.allianceapp.AllianceModule;
import com.huawei.hms.hem.scanner.data.ContextHolder;

public class AppEntry implements AllianceModule {
    @Override
    public void onCreated(Context context) {
        ContextHolder.initial(context);
    }

    @Override
    public void onDestroyed(Context context) {
    }
}
