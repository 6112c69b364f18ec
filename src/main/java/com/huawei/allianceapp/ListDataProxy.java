/*
 * Passes page and size straight to the PagedSource and returns its Single unchanged.
 */
package com.huawei.allianceapp;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 按页拉取列表数据，直接转交给数据源
 */
public final class ListDataProxy {

    public PagedSource repository;

    public ListDataProxy(PagedSource repository) {
        this.repository = repository;
    }

    /**
     * 按 page + size 拉取列表
     */
    public Single<List<ForumTopicOperation>> fetchPage(int page, int size) {
        return repository.fetchPage(page,size);
    }
}
