/*
 * Builds a TopicRepositoryImpl from three injected providers. get() takes the remote data source
 * right away but wraps each mapper provider in a lazy holder, so a mapper is only created the
 * first time the repository needs it.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.local.data.mapper.TopicClassMapper;
import com.huawei.allianceforum.local.data.mapper.TopicMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TopicRepositoryImpl_Factory implements Provider {

    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<TopicMapper> topicMapperProvider;

    public final Provider<TopicClassMapper> topicClassMapperProvider;

    public TopicRepositoryImpl_Factory(Provider<RemoteDataSource> provider, Provider<TopicMapper> provider1,
        Provider<TopicClassMapper> provider2) {
        this.remoteDataSourceProvider = provider;
        this.topicMapperProvider = provider1;
        this.topicClassMapperProvider = provider2;
    }

    @Override
    public TopicRepositoryImpl get() {
        // Each call to get() builds a new repository with its own lazy holders, so mapper
        // instances are not shared between repositories unless the providers share them.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(topicMapperProvider),
            DoubleCheck.lazy(topicClassMapperProvider));
    }

    public static TopicRepositoryImpl_Factory create(Provider<RemoteDataSource> provider,
        Provider<TopicMapper> provider1, Provider<TopicClassMapper> provider2) {
        return new TopicRepositoryImpl_Factory(provider, provider1, provider2);
    }

    /**
     * Builds a repository directly from the given values, without going through any provider.
     */
    public static TopicRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<TopicMapper> postMapper, Lazy<TopicClassMapper> topicClassMapper) {
        return new TopicRepositoryImpl(remoteDataSource, postMapper, topicClassMapper);
    }
}
