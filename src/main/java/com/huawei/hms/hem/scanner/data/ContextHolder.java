/*
 * Static holder for the Context used by the data code. initial stores it, and
 * getApplicationContext throws ContextNullException while nothing, or null, has been stored.
 */
package com.huawei.hms.hem.scanner.data;

import android.content.Context;

import com.huawei.hms.hem.scanner.exception.ContextNullException;

import java.util.Optional;

/**
 * 统一管理Context
 *
 */
public class ContextHolder {
    private static Context applicationContext;

    public static Context getApplicationContext() {
        return Optional.ofNullable(applicationContext).orElseThrow(ContextNullException::new);
    }

    public static void initial(Context context) {
        applicationContext = context;
    }
}
