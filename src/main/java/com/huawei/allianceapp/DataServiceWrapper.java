/*
 * Thin pass-through that forwards detail and paged list requests unchanged to its RecordRepository
 * and returns the repository's observables directly.
 */
package com.huawei.allianceapp;

import java.util.List;

/**
 * Wrapper of remote data services.
 */
public class DataServiceWrapper {
    public final RecordRepository service;

    public DataServiceWrapper(RecordRepository service) {
        this.service = service;
    }

    public BaseObservable<ViewState> fetchDetail(String id) {
        return service.queryById(id);
    }

    public <T extends ItemInfo> BaseObservable<List<T>> fetchList(int offset, int limit) {
        return service.queryPage(offset, limit);
    }
}
