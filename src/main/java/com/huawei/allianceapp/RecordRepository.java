/*
 * Asynchronous record source returning RxJava Singles: item pages by index and size, or one
 * ViewState by id.
 */
package com.huawei.allianceapp;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface RecordRepository {
    <T extends ItemInfo> Single<List<T>> queryPage(int pageIndex, int pageSize);

    Single<ViewState> queryById(String recordId);
}
