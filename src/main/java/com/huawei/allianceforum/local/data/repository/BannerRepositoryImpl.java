/*
 * Fetches the banner list and turns the reply into Banner models. loadBanners sends an empty JSON
 * object through the remote data source, then maps the reply with a BannerMapper. That mapper is
 * only obtained from its Lazy once a reply is being mapped.
 */
package com.huawei.allianceforum.local.data.repository;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.local.data.mapper.BannerMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.Banner;
import com.huawei.allianceforum.local.domain.repository.BannerRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * banner list
 */
public class BannerRepositoryImpl implements BannerRepository {
    public final RemoteDataSource remoteDataSource;

    /**
     * Resolved through get() on the first mapping, so building the repository does not build the
     * mapper.
     */
    public final Lazy<BannerMapper> bannerMapper;

    public BannerRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<BannerMapper> bannerMapper) {
        this.remoteDataSource = remoteDataSource;
        this.bannerMapper = bannerMapper;
    }

    @Override
    public Single<List<Banner>> loadBanners() {
        JsonObject jsonObject = new JsonObject();
        return remoteDataSource.queryBannerList(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapBanners);
    }

    private List<Banner> mapBanners(ResponseResult response) throws Throwable {
        // The reply data is cast to a raw List before it reaches the mapper, so element types are
        // not checked at this point.
        return bannerMapper.get().toBanners((List) response.getData());
    }
}
