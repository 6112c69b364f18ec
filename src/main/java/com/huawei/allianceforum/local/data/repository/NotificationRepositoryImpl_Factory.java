/*
 * Supplies NotificationRepositoryImpl instances from three providers. Each get() resolves the
 * remote data source and the user repository straight away. It wraps the mapper provider in
 * DoubleCheck.lazy, so the NotificationMapper is only requested when a notification reply is first
 * parsed and is then kept by that repository.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.local.data.mapper.NotificationMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.repository.UserRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory
        implements Provider<NotificationRepositoryImpl> {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<NotificationMapper> notificationMapperProvider;

    public NotificationRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<NotificationMapper> notificationMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.notificationMapperProvider = notificationMapperProvider;
    }

    @Override
    public NotificationRepositoryImpl get() {
        // Argument order must match the repository constructor: data source, user repository, then
        // the Lazy mapper.
        return newInstance(remoteDataSourceProvider.get(), userRepositoryProvider.get(),
                DoubleCheck.lazy(notificationMapperProvider));
    }

    /**
     * Stores the providers without calling them.
     */
    public static NotificationRepositoryImpl_Factory create(
            Provider<RemoteDataSource> remoteDataSourceProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<NotificationMapper> notificationMapperProvider) {
        return new NotificationRepositoryImpl_Factory(remoteDataSourceProvider, userRepositoryProvider,
                notificationMapperProvider);
    }

    /**
     * Builds from values already resolved; passing in a Lazy lets the caller control when the
     * mapper is created.
     */
    public static NotificationRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
                                                         UserRepository userRepository, Lazy<NotificationMapper> notificationMapper) {
        return new NotificationRepositoryImpl(remoteDataSource, userRepository, notificationMapper);
    }
}
