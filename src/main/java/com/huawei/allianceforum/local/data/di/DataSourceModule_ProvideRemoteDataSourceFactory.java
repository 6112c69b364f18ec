/*
 * Supplies RemoteDataSource instances to the dependency graph. On every get it pulls a RestClient
 * from its provider and passes it, with the stored module, to createRemoteDataSource.
 */
package com.huawei.allianceforum.local.data.di;

import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.hms.network.restclient.RestClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * remote datasource factory
 */
public final class DataSourceModule_ProvideRemoteDataSourceFactory implements Provider<RemoteDataSource> {
    public final DataSourceModule module;

    public final Provider<RestClient> restClientProvider;

    public DataSourceModule_ProvideRemoteDataSourceFactory(DataSourceModule module,
                                                           Provider<RestClient> restClientProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
    }

    /**
     * Static entry point, equivalent to calling the constructor.
     */
    public static DataSourceModule_ProvideRemoteDataSourceFactory create(DataSourceModule module,
            Provider<RestClient> restClientProvider) {
        return new DataSourceModule_ProvideRemoteDataSourceFactory(module, restClientProvider);
    }

    public static RemoteDataSource provideRemoteDataSource(DataSourceModule instance,
            RestClient restClient) {
        // Dagger's check throws if the module returns null, so callers never receive a null data
        // source.
        return Preconditions.checkNotNullFromProvides(instance.createRemoteDataSource(restClient));
    }

    @Override
    public RemoteDataSource get() {
        // Nothing is cached here; each call asks the provider again and calls the module again.
        return provideRemoteDataSource(module, restClientProvider.get());
    }
}
