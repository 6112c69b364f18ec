package com.huawei.allianceapp;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.domain.model.Notification;

/**
 * The forum notification screen that hosts the notification tabs: each tab reports the unread
 * counts it loaded, so the host can show or hide the tab's red dot. tabType is the reporting tab's
 * notification type (0 public, 1 topic, 2 post).
 */
public interface NotificationReadStatusObserver {
    void onReadStatusChanged(@NonNull Notification.ReadStatus status, int tabType);
}
