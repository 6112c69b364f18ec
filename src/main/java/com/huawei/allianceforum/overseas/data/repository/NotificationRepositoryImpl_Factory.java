/*
 * Supplies NotificationRepositoryImpl instances, taking the RemoteDataSource at once on each get()
 * and wrapping the NotificationMapper provider in DoubleCheck.lazy so the mapper is requested once
 * and only when the first notification reply is mapped.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.allianceforum.overseas.data.mapper.NotificationMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<NotificationMapper> notificationMapperProvider;

    public NotificationRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<NotificationMapper> notificationMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.notificationMapperProvider = notificationMapperProvider;
    }

    public static NotificationRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<NotificationMapper> notificationMapperProvider) {
        return new NotificationRepositoryImpl_Factory(remoteDataSourceProvider, notificationMapperProvider);
    }

    public static NotificationRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<NotificationMapper> notificationMapperLazy) {
        return new NotificationRepositoryImpl(remoteDataSource, notificationMapperLazy);
    }

    @Override
    public NotificationRepositoryImpl get() {
        // Every call yields a new repository and a new Lazy, so no two repositories share the
        // cached mapper.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(notificationMapperProvider));
    }
}
