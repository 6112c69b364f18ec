package com.huawei.allianceapp;

import android.app.Activity;

import com.huawei.allianceforum.common.presentation.ActivityStack;

import java.util.Optional;

/**
 * The activity on top, where a dialog or a login page is shown from, as the forum's ActivityStack
 * (registered by the application) tracks it.
 */
public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static Optional<Activity> getTopActivity() {
        return ActivityStack.getTopActivity();
    }

    public static Optional<Activity> getCurrentActivity() {
        return ActivityStack.getTopActivity();
    }
}
