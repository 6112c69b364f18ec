/*
 * Supplies SectionRepositoryImpl instances from three providers. The RemoteDataSource and
 * TopicClassificationSource are taken at once on each get(), while the SectionMapper provider is
 * wrapped in DoubleCheck.lazy, which asks it at most once per repository and only when a section
 * reply is first mapped.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.allianceforum.common.data.mapper.SectionMapper;
import com.huawei.allianceforum.overseas.data.source.local.file.TopicClassificationSource;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SectionRepositoryImpl_Factory implements Provider {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<SectionMapper> sectionMapperProvider;

    public final Provider<TopicClassificationSource> topicClassificationSourceProvider;

    public SectionRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<SectionMapper> sectionMapperProvider,
        Provider<TopicClassificationSource> topicClassificationSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.sectionMapperProvider = sectionMapperProvider;
        this.topicClassificationSourceProvider = topicClassificationSourceProvider;
    }

    /**
     * create only stores the providers; it resolves nothing until get() is called.
     */
    public static SectionRepositoryImpl_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<SectionMapper> sectionMapperProvider,
        Provider<TopicClassificationSource> topicClassificationSourceProvider) {
        return new SectionRepositoryImpl_Factory(remoteDataSourceProvider, sectionMapperProvider,
            topicClassificationSourceProvider);
    }

    public static SectionRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<SectionMapper> sectionMapperLazy, TopicClassificationSource topicClassificationSource) {
        return new SectionRepositoryImpl(remoteDataSource, sectionMapperLazy,
            topicClassificationSource);
    }

    @Override
    public SectionRepositoryImpl get() {
        // Arguments must follow the constructor's order: remote source, lazy mapper,
        // classification source. A new Lazy per call means each repository keeps its own mapper.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(sectionMapperProvider),
            topicClassificationSourceProvider.get());
    }
}
