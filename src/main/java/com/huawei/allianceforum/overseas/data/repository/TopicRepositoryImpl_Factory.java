/*
 * Supplies TopicRepositoryImpl instances as a javax.inject Provider, creating a new repository on
 * every get() from the remote data source provider and a lazy wrapper around the topic mapper
 * provider. create builds the factory from two providers, and newInstance builds a repository
 * directly from an already resolved data source and Lazy mapper.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.allianceforum.overseas.data.mapper.TopicMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TopicRepositoryImpl_Factory implements Provider<TopicRepositoryImpl> {
    public final javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider;
    public final javax.inject.Provider<TopicMapper> topicMapperProvider;

    /**
     * Constructor of TopicRepositoryImpl_Factory
     *
     * @param remoteDataSourceProvider remoteDataSourceProvider
     * @param topicMapperProvider topicMapperProvider
     */
    public TopicRepositoryImpl_Factory(javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider,
                                       javax.inject.Provider<TopicMapper> topicMapperProvider) {

        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.topicMapperProvider = topicMapperProvider;
    }

    public static TopicRepositoryImpl_Factory create(javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider,
                                                     javax.inject.Provider<TopicMapper> topicMapperProvider) {

        return new TopicRepositoryImpl_Factory(remoteDataSourceProvider, topicMapperProvider);
    }

    public static TopicRepositoryImpl newInstance(RemoteDataSource remoteDataSource, Lazy<TopicMapper> topicMapper) {
        return new TopicRepositoryImpl(remoteDataSource, topicMapper);
    }

    @Override
    public TopicRepositoryImpl get() {
        // Each call wraps topicMapperProvider in a new DoubleCheck lazy, so every repository
        // fetches its mapper at most once, on first use, rather than during get().
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(topicMapperProvider));
    }
}
