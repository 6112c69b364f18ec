/*
 * Presenter for the main tab screen: the constructor attaches the given callbacks as its view, and
 * loadPages only writes a log line.
 */
package com.huawei.allianceapp;

import android.content.Context;

/**
 * MainTabPresenter: 主Tab页展示
 */

public class MainTabPresenter extends BasePresenter<ActivityCallbacks> implements MainPresenter {
    public MainTabPresenter(Context context, ActivityCallbacks callback) {
        attachView(callback);
    }

    @Override
    public void loadPages() {
        AppLog.logInfo("MainTabPresenter", "load main pages");
    }
}
