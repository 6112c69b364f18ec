/*
 * Dagger-style provider that builds UserRepositoryImpl. create() stores the three providers, and
 * each get() call makes a new repository. The remote data source is requested from its provider
 * right away, while both mappers are wrapped in DoubleCheck.lazy, so a repository asks each mapper
 * provider at most once, on first use, and reuses that mapper afterwards.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper;
import com.huawei.allianceforum.overseas.data.mapper.UserMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Factory to create UserRepositoryImpl instance
 *
 */
public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<UserMapper> userMapperProvider;

    public final Provider<ForumPermissionMapper> forumPermissionMapperProvider;

    public UserRepositoryImpl_Factory(
        Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<UserMapper> userMapperProvider,
        Provider<ForumPermissionMapper> forumPermissionMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.userMapperProvider = userMapperProvider;
        this.forumPermissionMapperProvider = forumPermissionMapperProvider;
    }

    public static UserRepositoryImpl_Factory create(
        Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<UserMapper> userMapperProvider,
        Provider<ForumPermissionMapper> forumPermissionMapperProvider) {
        return new UserRepositoryImpl_Factory(remoteDataSourceProvider, userMapperProvider,
            forumPermissionMapperProvider);
    }

    /**
     * Static path for callers that already hold the dependencies; it skips the providers entirely.
     */
    public static UserRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<UserMapper> userMapper, Lazy<ForumPermissionMapper> forumPermissionMapper) {
        return new UserRepositoryImpl(remoteDataSource, userMapper, forumPermissionMapper);
    }

    @Override
    public UserRepositoryImpl get() {
        // Each get() wraps the providers afresh, so two repositories never share a Lazy, though
        // they can still share a mapper if its provider returns the same object.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(userMapperProvider),
            DoubleCheck.lazy(forumPermissionMapperProvider));
    }
}
