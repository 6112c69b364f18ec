/*
 * Supplies TagRepositoryImpl instances from a data source provider and a mapper provider; create
 * only stores them, and newInstance builds directly from ready dependencies.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.local.data.mapper.TagMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TagRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<TagMapper> mapperProvider;

    public TagRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<TagMapper> mapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TagRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<TagMapper> mapperProvider) {
        return new TagRepositoryImpl_Factory(remoteDataSourceProvider, mapperProvider);
    }

    public static TagRepositoryImpl newInstance(RemoteDataSource remoteDataSource, Lazy<TagMapper> mapper) {
        return new TagRepositoryImpl(remoteDataSource, mapper);
    }

    /**
     * Builds a new repository per call, taking the data source from its provider now and wrapping
     * the mapper provider in DoubleCheck.lazy, so the mapper is requested on first use and then
     * reused by that repository.
     */
    @Override
    public TagRepositoryImpl get() {
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(mapperProvider));
    }
}
