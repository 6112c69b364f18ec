/*
 * Loads one page of notifications by sending the page size and index to queryForumStationMsgList
 * and turning the reply's list data into Notification objects with the lazily resolved
 * NotificationMapper.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.overseas.data.mapper.NotificationMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.Notification;
import com.huawei.allianceforum.overseas.domain.repository.NotificationRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class NotificationRepositoryImpl implements NotificationRepository {
    public RemoteDataSource remoteDataSource;

    public Lazy<NotificationMapper> notificationMapperLazy;

    public NotificationRepositoryImpl(RemoteDataSource remoteDataSource,
        Lazy<NotificationMapper> notificationMapperLazy) {
        this.remoteDataSource = remoteDataSource;
        this.notificationMapperLazy = notificationMapperLazy;
    }

    @Override
    public Single<List<Notification>> getNotifications(int pageSize, int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        // Both paging values are sent as strings, so pageSize 20 goes out as "20".
        jsonObject.addProperty("pageSize", String.valueOf(pageSize));
        jsonObject.addProperty("pageIndex", String.valueOf(pageIndex));
        return remoteDataSource.queryForumStationMsgList(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapNotifications);
    }

    private List mapNotifications(ResponseResult result) throws Throwable {
        // The reply data is cast to a raw List first, so non-list data throws inside map and the
        // Single fails.
        return notificationMapperLazy.get().toNotificationList((List) result.getData());
    }
}
