/*
 * Exposes the forum's banner list by handing the call straight to the BannerRepository given at
 * construction; getBanners returns the repository's Single as is, so loading, scheduling and
 * errors are all decided there.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.model.Banner;
import com.huawei.allianceforum.local.domain.repository.BannerRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Use case for loading banners
 *
 */
public class BannerUseCase {
    public BannerRepository mRepository;

    public BannerUseCase(BannerRepository repository) {
        mRepository = repository;
    }

    /**
     * Obtain the banners
     *
     * @return Banner entities
     */
    public Single<List<Banner>> getBanners() {
        return mRepository.loadBanners();
    }
}
