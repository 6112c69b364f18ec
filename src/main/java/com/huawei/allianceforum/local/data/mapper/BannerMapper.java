/*
 * Converts banner records from the data layer into domain banners, keeping only type-1 records and
 * ordering them by weight.
 */
package com.huawei.allianceforum.local.data.mapper;

import com.huawei.allianceforum.local.data.model.BannerData;
import com.huawei.allianceforum.local.domain.model.Banner;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * model映射转换
 * data层到domain层
 */
public class BannerMapper {

    public static boolean isTypeOneBanner(BannerData banner) {
        return banner.getBannerType() == 1;
    }

    /**
     * Copies one record field by field; the sort order takes the banner type and the position
     * takes the big-banner weight.
     */
    public Banner toBanner(BannerData bannerData) {
        Banner banner = new Banner();
        banner.setTitle(bannerData.getBannerId());
        banner.setSubtitle(bannerData.getBannerName());
        banner.setSortOrder(bannerData.getBannerType());
        banner.setPosition(bannerData.getBigBannerWeight());
        banner.setImageUrl(bannerData.getBannerPic());
        banner.setLinkUrl(bannerData.getJumpUrl());
        return banner;
    }

    /**
     * Example: types [1, 2, 1] with weights [5, 9, 3] give two banners ordered 3 then 5; equal
     * weights keep their input order.
     */
    public List<Banner> toBanners(List<BannerData> bannerListData) {
        return bannerListData.stream().filter(BannerMapper::isTypeOneBanner).
                map(this::toBanner).sorted(Comparator.comparing(Banner::getPosition)).collect(Collectors.toList());
    }
}
