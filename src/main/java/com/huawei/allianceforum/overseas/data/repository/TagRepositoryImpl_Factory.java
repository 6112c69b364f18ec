/*
 * Supplies TagRepositoryImpl instances as a javax.inject Provider, building a new repository on
 * every get() from the remote data source provider and a lazy wrapper around the mapper provider.
 * create wraps the two providers in a factory, while newInstance builds a repository directly from
 * ready objects.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.allianceforum.overseas.data.mapper.TagMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TagRepositoryImpl_Factory implements Provider<TagRepositoryImpl> {
    public final javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider;
    public final javax.inject.Provider<TagMapper> tagMapperProvider;

    /**
     * Constructor of TagRepositoryImpl_Factory
     *
     * @param remoteDataSourceProvider remoteDataSourceProvider
     * @param tagMapperProvider tagMapperProvider
     */
    public TagRepositoryImpl_Factory(javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider,
                                     javax.inject.Provider<TagMapper> tagMapperProvider) {

        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.tagMapperProvider = tagMapperProvider;
    }

    public static TagRepositoryImpl_Factory create(javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider,
                                                   javax.inject.Provider<TagMapper> tagMapperProvider) {

        return new TagRepositoryImpl_Factory(remoteDataSourceProvider, tagMapperProvider);
    }

    public static TagRepositoryImpl newInstance(RemoteDataSource remoteDataSource, Lazy<TagMapper> tagMapper) {
        return new TagRepositoryImpl(remoteDataSource, tagMapper);
    }

    @Override
    public TagRepositoryImpl get() {
        // A fresh DoubleCheck lazy is made per call, so each repository asks tagMapperProvider at
        // most once, on its first mapping, rather than while get() runs.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(tagMapperProvider));
    }
}
