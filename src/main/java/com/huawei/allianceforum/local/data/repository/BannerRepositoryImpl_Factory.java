/*
 * Supplies BannerRepositoryImpl instances from two providers. Every get() asks the
 * remote-data-source provider for a value at once. It wraps the mapper provider in
 * DoubleCheck.lazy, so the BannerMapper is requested on first use and then cached for that
 * repository.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.allianceforum.local.data.mapper.BannerMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BannerRepositoryImpl_Factory implements Provider<BannerRepositoryImpl> {
    public final Provider<RemoteDataSource> remoteDataSourceProvider;

    public final Provider<BannerMapper> bannerMapperProvider;

    public BannerRepositoryImpl_Factory(Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<BannerMapper> bannerMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.bannerMapperProvider = bannerMapperProvider;
    }

    @Override
    public BannerRepositoryImpl get() {
        // A new Lazy is made on each call, so repositories built here do not share one cached
        // mapper through this factory.
        return newInstance(remoteDataSourceProvider.get(), DoubleCheck.lazy(bannerMapperProvider));
    }

    public static BannerRepositoryImpl_Factory create(
        Provider<RemoteDataSource> remoteDataSourceProvider,
        Provider<BannerMapper> bannerMapperProvider) {
        return new BannerRepositoryImpl_Factory(remoteDataSourceProvider, bannerMapperProvider);
    }

    /**
     * Builds the repository directly from values already resolved, with no provider involved.
     */
    public static BannerRepositoryImpl newInstance(RemoteDataSource remoteDataSource,
        Lazy<BannerMapper> bannerMapper) {
        return new BannerRepositoryImpl(remoteDataSource, bannerMapper);
    }
}
