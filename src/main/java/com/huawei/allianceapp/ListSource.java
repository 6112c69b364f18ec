package com.huawei.allianceapp;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * data sources
 */
public interface ListSource {

    /**
     * get items
     *
     * @return list items
     */
    Single<List<BannerItem>> getItems();

}
