/*
 * Supplies DraftRepositoryImpl instances from a remote-data-source provider and a LocalDraftMapper
 * provider. The data source is resolved on every get(). The mapper provider is wrapped in
 * DoubleCheck.lazy, so the mapper is fetched only when a draft list is first mapped, and the
 * deletion path never requests it.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.local.data.mapper.LocalDraftMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DraftRepositoryImpl_Factory implements Provider<DraftRepositoryImpl> {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<LocalDraftMapper> localDraftMapperProvider;

    public DraftRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<LocalDraftMapper> localDraftMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDraftMapperProvider = localDraftMapperProvider;
    }

    @Override
    public DraftRepositoryImpl get() {
        // Each call builds a new repository with its own Lazy.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(localDraftMapperProvider));
    }

    public static DraftRepositoryImpl_Factory create(
        Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<LocalDraftMapper> localDraftMapperProvider) {
        return new DraftRepositoryImpl_Factory(remoteDataSourceProvider, localDraftMapperProvider);
    }

    /**
     * Lets a caller build the repository from values it already holds, without providers.
     */
    public static DraftRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<LocalDraftMapper> draftMapper) {
        return new DraftRepositoryImpl(remoteDataSource, draftMapper);
    }
}
