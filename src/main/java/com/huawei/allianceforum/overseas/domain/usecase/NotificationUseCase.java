package com.huawei.allianceforum.overseas.domain.usecase;

import com.huawei.allianceforum.overseas.domain.model.Notification;
import com.huawei.allianceforum.overseas.domain.repository.NotificationRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * NotificationUseCase
 */
public final class NotificationUseCase {
    /**
     * NotificationRepository
     */
    public NotificationRepository repository;

    /**
     * initialization method
     *
     * @param repository NotificationRepository
     */
    public NotificationUseCase(NotificationRepository repository) {
        // Stored as given. A null repository is not caught here and only fails when
        // getNotifications is called.
        this.repository = repository;
    }

    /**
     * Obtaining notifications
     *
     * @param pageSize  page size
     * @param pageIndex page number
     * @return list of notifications {@link Notification}
     */
    public Single<List<Notification>> getNotifications(int pageSize, int pageIndex) {
        // Size and page are forwarded unchanged. This class applies no bounds or defaults.
        return repository.getNotifications(pageSize, pageIndex);
    }
}
