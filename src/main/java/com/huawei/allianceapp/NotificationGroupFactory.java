/*
 * Wraps the Android NotificationChannelGroup constructor and passes the id and title through
 * unchanged, so each call builds a new group.
 */
package com.huawei.allianceapp;

import android.app.NotificationChannelGroup;

public final class NotificationGroupFactory {

    public static NotificationChannelGroup createNotificationChannelGroup(
            String notificationManagerViewId, CharSequence textTitle) {
        return new NotificationChannelGroup(notificationManagerViewId, textTitle);
    }
}
