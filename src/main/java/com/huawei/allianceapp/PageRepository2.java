package com.huawei.allianceapp;

import android.util.Pair;

import java.util.List;

/**
 * data repository
 */
public interface PageRepository2 {

    /**
     * get one page of items
     */
    rv3<Pair<List<TopicItem>, TopicItem.IndexHolder>> getList(int type, int pageIndex, int pageSize);

    /**
     * get token
     */
    rv3<String> getToken();

    /**
     * fetch result
     */
    rv3<String> fetchDetail(String url);

}
