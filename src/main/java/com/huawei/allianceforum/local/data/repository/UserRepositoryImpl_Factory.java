/*
 * Dagger provider that builds a UserRepositoryImpl from three providers. Each get() call takes a
 * RemoteDataSource at once, but it wraps the two mapper providers with DoubleCheck.lazy. As a
 * result, each repository gets its own Lazy, which creates its mapper on first use and reuses it
 * afterwards. create() builds the factory, and newInstance() is the plain constructor call that
 * get() uses.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper;
import com.huawei.allianceforum.local.data.mapper.UserMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  public final Provider<ForumPermissionMapper> forumPermissionMapperProvider;

  public final Provider<UserMapper> userMapperProvider;

  public UserRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<ForumPermissionMapper> forumPermissionMapperProvider,
      Provider<UserMapper> userMapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.forumPermissionMapperProvider = forumPermissionMapperProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // A new repository is made on every call, so any sharing across calls depends on the providers
    // passed in.
    return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(forumPermissionMapperProvider), DoubleCheck.lazy(userMapperProvider));
  }

  public static UserRepositoryImpl_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<ForumPermissionMapper> forumPermissionMapperProvider,
      Provider<UserMapper> userMapperProvider) {
    return new UserRepositoryImpl_Factory(remoteDataSourceProvider, forumPermissionMapperProvider, userMapperProvider);
  }

  public static UserRepositoryImpl newInstance(RemoteDataSource dataSource,
      Lazy<ForumPermissionMapper> forumPermissionMapper, Lazy<UserMapper> userMapper) {
    return new UserRepositoryImpl(dataSource, forumPermissionMapper, userMapper);
  }
}
