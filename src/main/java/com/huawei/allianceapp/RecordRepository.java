package com.huawei.allianceapp;

import java.util.List;

public interface RecordRepository {
    <T extends ItemInfo> BaseObservable<List<T>> queryPage(int pageIndex, int pageSize);

    BaseObservable<ViewState> queryById(String recordId);
}
