package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.metadata.ProServiceInfo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The product list page (ProductMenuFragment) as ProductPresenter drives it.
 */
public interface ProductView {
    void showLoading();

    void hideStateLayout();

    /**
     * The first page of a (new) query: replaces the list.
     */
    void showProducts(List<ProServiceInfo> list, int page, boolean hasMoreData, long timestamp, int[] serviceId);

    /**
     * A further page: appends to the list.
     */
    void appendProducts(List<ProServiceInfo> list, int page, boolean hasMoreData, long timestamp);

    void showLoadFailed();

    void onEmpty();

    String getProductTypeName();

    LinkedHashMap<String, String> getAnalyticsParams();
}
