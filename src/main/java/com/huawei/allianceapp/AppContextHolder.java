package com.huawei.allianceapp;

import android.app.Application;
import android.content.Context;

/**
 * The application context, handed over by the application at start.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private Context context;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }
}
