/*
 * Supplies RemoteDataSource instances on demand. Each get() takes a RestClient from its provider
 * and passes it, with the held module, to the static provideRemoteDataSource, which calls the
 * module's factory method and rejects a null result.
 */
package com.huawei.allianceforum.overseas.data.di;

import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.hms.network.restclient.RestClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRemoteDataSourceFactory implements Provider<RemoteDataSource> {
  public final DataSourceModule module;

  public final Provider<RestClient> restClientProvider;

  public DataSourceModule_ProvideRemoteDataSourceFactory(DataSourceModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public RemoteDataSource get() {
    return provideRemoteDataSource(module, restClientProvider.get());
  }

  public static DataSourceModule_ProvideRemoteDataSourceFactory create(DataSourceModule module,
      Provider<RestClient> restClientProvider) {
    return new DataSourceModule_ProvideRemoteDataSourceFactory(module, restClientProvider);
  }

  public static RemoteDataSource provideRemoteDataSource(DataSourceModule instance,
      RestClient restClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.createRemoteDataSource(restClient));
  }
}
