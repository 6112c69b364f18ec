package com.huawei.allianceforum.local.domain.usecase;

import android.util.Pair;

import com.huawei.allianceforum.local.domain.model.Notification;
import com.huawei.allianceforum.local.domain.repository.NotificationRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Encapsulate the operations related to notifications into the notification UseCase
 *
 */
public final class NotificationUseCase {
    /**
     * Public and non-final, so it may be replaced after construction; every method reads it at
     * call time.
     */
    public NotificationRepository mRepository;

    public NotificationUseCase(NotificationRepository repository) {
        this.mRepository = repository;
    }

    /**
     * Get message list
     *
     * @param pageIndex Page index
     * @param pageSize Number of records per page
     * @param status Message status
     * @return Messages together with their read status
     */
    public Single<Pair<List<Notification>, Notification.ReadStatus>> getNotifications(int pageIndex, int pageSize, int status) {
        // status is an int filter passed through unchanged; the Pair carries the page of messages
        // together with a read status.
        return mRepository.loadNotifications(pageIndex, pageSize, status);
    }

    /**
     * Get message statistical data
     *
     * @return Message statistical data
     */
    public Single<String> getNotificationInfo() {
        return mRepository.loadNotificationSummary();
    }

    /**
     * Set message as read
     *
     * @param messageId Message ID
     * @return Result string
     */
    public Single<String> getNotificationContent(String messageId) {
        // Delegates to markNotificationRead; the result string is whatever that call emits.
        return mRepository.markNotificationRead(messageId);
    }
}
