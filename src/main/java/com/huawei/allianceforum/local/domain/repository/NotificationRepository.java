/*
 * Declares asynchronous calls to page through notifications, each page paired with a
 * Notification.ReadStatus, and to save or load the accept-invite setting as a string.
 */
package com.huawei.allianceforum.local.domain.repository;

import android.util.Pair;

import com.huawei.allianceforum.local.domain.model.Notification;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 消息仓库接口
 *
 */
public interface NotificationRepository {
    Single<Pair<List<Notification>, Notification.ReadStatus>> loadNotifications(int pageSize, int pageIndex, int forumType);

    Single<String> saveAcceptInviteSetting(String value);

    Single<String> loadAcceptInviteSetting();
}
