package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.metadata.ProServiceInfo;

import java.util.List;

/**
 * Refresh and paging events of the product list, as ProductListActivity receives them.
 */
public interface ProductListListener {
    void onRefresh();

    void onRefreshSuccess(List<ProServiceInfo> proList, int page, boolean isMore, long currentTime, int[] serviceId);

    void onRefreshFail();

    void onLoadMore();

    void onLoadMoreSuccess(List<ProServiceInfo> proList, int page, boolean isMore, long currentTime);

    void onLoadMoreFail();
}
