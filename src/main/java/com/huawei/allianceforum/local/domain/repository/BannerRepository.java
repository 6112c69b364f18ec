/*
 * Declares one asynchronous call, loadBanners, whose Single emits a list of Banner objects.
 */
package com.huawei.allianceforum.local.domain.repository;

import com.huawei.allianceforum.local.domain.model.Banner;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Banner 仓库
 *
 */
public interface BannerRepository {
    Single<List<Banner>> loadBanners();
}
