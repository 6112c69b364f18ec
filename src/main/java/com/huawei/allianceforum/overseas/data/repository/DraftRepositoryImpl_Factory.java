/*
 * Supplies DraftRepositoryImpl instances, taking the RemoteDataSource from its provider on each
 * get() and wrapping the DraftMapper provider in DoubleCheck.lazy so the mapper is requested once,
 * on first use.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.allianceforum.common.data.mapper.DraftMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DraftRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<DraftMapper> draftMapperProvider;

    public DraftRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<DraftMapper> draftMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.draftMapperProvider = draftMapperProvider;
    }

    public static DraftRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider, Provider<DraftMapper> draftMapperProvider) {
        return new DraftRepositoryImpl_Factory(remoteDataSourceProvider, draftMapperProvider);
    }

    public static DraftRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<DraftMapper> draftMapperLazy) {
        return new DraftRepositoryImpl(remoteDataSource, draftMapperLazy);
    }

    @Override
    public DraftRepositoryImpl get() {
        // Each call builds a new repository with its own Lazy, so the mapper cache is per
        // repository.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(draftMapperProvider));
    }
}
