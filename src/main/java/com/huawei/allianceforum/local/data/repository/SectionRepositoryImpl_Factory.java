/*
 * Supplies SectionRepositoryImpl instances from four providers, one data source and three mappers;
 * create only stores the providers, and newInstance builds a repository from given dependencies.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.common.data.mapper.SectionMapper;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper;
import com.huawei.allianceforum.local.data.mapper.UserGrowthInfoMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SectionRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<SectionMapper> sectionMapperProvider;

    public final Provider<TopicClassMapper> topicClassMapperProvider;

    public final Provider<UserGrowthInfoMapper> userGrowthInfoMapperProvider;

    public SectionRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<SectionMapper> sectionMapperProvider, Provider<TopicClassMapper> topicClassMapperProvider,
        Provider<UserGrowthInfoMapper> userGrowthInfoMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.sectionMapperProvider = sectionMapperProvider;
        this.topicClassMapperProvider = topicClassMapperProvider;
        this.userGrowthInfoMapperProvider = userGrowthInfoMapperProvider;
    }

    public static SectionRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<SectionMapper> sectionMapperProvider, Provider<TopicClassMapper> topicClassMapperProvider,
        Provider<UserGrowthInfoMapper> userGrowthInfoMapperProvider) {
        return new SectionRepositoryImpl_Factory(remoteDataSourceProvider, sectionMapperProvider,
            topicClassMapperProvider, userGrowthInfoMapperProvider);
    }

    /**
     * Arguments follow the constructor order: data source, section mapper, topic class mapper,
     * growth info mapper; the three Lazy types differ, so swapping two of them does not compile.
     */
    public static SectionRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<SectionMapper> sectionMapper, Lazy<TopicClassMapper> topicClassMapper,
        Lazy<UserGrowthInfoMapper> userGrowthInfoMapper) {
        return new SectionRepositoryImpl(remoteDataSource, sectionMapper, topicClassMapper, userGrowthInfoMapper);
    }

    /**
     * Each call yields a new repository. The data source is taken from its provider now, while
     * each mapper gets its own DoubleCheck.lazy, so a mapper is requested only when that
     * repository first needs it; loading growth info, for example, never creates the section
     * mapper.
     */
    @Override
    public SectionRepositoryImpl get() {
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(sectionMapperProvider),
            DoubleCheck.lazy(topicClassMapperProvider), DoubleCheck.lazy(userGrowthInfoMapperProvider));
    }
}
