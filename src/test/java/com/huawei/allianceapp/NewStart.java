package com.huawei.allianceapp;

import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.handlers.TemplatesHandler;
import com.huawei.allianceapp.utils.QueryMessageUtil;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test is a new start of the app on a new phone. Robolectric gives each test a new application,
 * preferences and files, but keeps the app's classes, and what their static fields hold, across the
 * tests of one process, where a new process of the app starts without it. Robolectric calls this
 * (META-INF/services) before it sets up each test's application.
 */
public final class NewStart implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // The open database of the last test's files, with its rows (the team a user chose, say).
        if (AllianceDb.instance != null) {
            AllianceDb.instance.close();
            AllianceDb.instance = null;
        }
        // The home cards' templates and the unread flag of the message center's dot, kept in memory.
        TemplatesHandler.instance = null;
        QueryMessageUtil.instance = new QueryMessageUtil();
        // The toasts' one instance, whose last-shown time is of the last test's clock (its 500 ms throttle).
        ToastUtil.instance = null;
    }
}
