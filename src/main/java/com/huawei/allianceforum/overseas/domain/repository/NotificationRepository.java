package com.huawei.allianceforum.overseas.domain.repository;

import com.huawei.allianceforum.overseas.domain.model.Notification;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * NotificationRepository
 *
 */
public interface NotificationRepository {
    /**
     * get the list of notifications {@link Notification}
     *
     * @param pageSize page size
     * @param pageIndex page index
     * @return list of notifications {@link Notification}
     */
    Single<List<Notification>> getNotifications(int pageSize, int pageIndex);
}
