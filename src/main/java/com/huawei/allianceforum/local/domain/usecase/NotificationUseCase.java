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
     * @param pageSize Number of records per page
     * @param pageIndex Page index
     * @param forumType Message type
     * @return Messages together with their read status
     */
    public Single<Pair<List<Notification>, Notification.ReadStatus>> getNotifications(int pageSize, int pageIndex, int forumType) {
        // forumType is an int filter passed through unchanged; the Pair carries the page of messages
        // together with a read status.
        return mRepository.loadNotifications(pageSize, pageIndex, forumType);
    }

    /**
     * Get the user setting for accepting invitation messages
     *
     * @return Setting value
     */
    public Single<String> getAcceptInviteSetting() {
        return mRepository.loadAcceptInviteSetting();
    }

    /**
     * Save the user setting for accepting invitation messages
     *
     * @param value Setting value
     * @return Result string
     */
    public Single<String> saveAcceptInviteSetting(String value) {
        // Delegates to saveAcceptInviteSetting; the result string is whatever that call emits.
        return mRepository.saveAcceptInviteSetting(value);
    }
}
