/*
 * Supplies SearchRepositoryImpl instances from three providers; create only stores them, and
 * newInstance lets callers pass ready dependencies.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.local.data.mapper.SearchMapper;
import com.huawei.allianceforum.local.data.source.local.KeyWordCacheSource;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<SearchMapper> mapperProvider;

    public final Provider<KeyWordCacheSource> keyWordCacheProvider;

    public SearchRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<SearchMapper> mapperProvider, Provider<KeyWordCacheSource> keyWordCacheProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.keyWordCacheProvider = keyWordCacheProvider;
    }

    public static SearchRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<SearchMapper> mapperProvider, Provider<KeyWordCacheSource> keyWordCacheProvider) {
        return new SearchRepositoryImpl_Factory(remoteDataSourceProvider, mapperProvider, keyWordCacheProvider);
    }

    public static SearchRepositoryImpl newInstance(RemoteDataSource remoteDataSource, Lazy<SearchMapper> mapper,
        KeyWordCacheSource keyWordCache) {
        return new SearchRepositoryImpl(remoteDataSource, mapper, keyWordCache);
    }

    /**
     * Builds a new repository per call, with arguments in the constructor's order: data source,
     * mapper, cache. The data source and keyword cache are taken from their providers now, while
     * the mapper is wrapped in DoubleCheck.lazy so it is requested only on the repository's first
     * mapper.get and then reused.
     */
    @Override
    public SearchRepositoryImpl get() {
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(mapperProvider),
            keyWordCacheProvider.get());
    }
}
