package com.huawei.allianceapp;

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
    rv3<List<BannerItem>> getItems();

}
