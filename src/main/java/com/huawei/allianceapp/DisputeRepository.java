/*
 * Passes item requests straight to its ListSource and returns the async result unchanged.
 */
package com.huawei.allianceapp;

import java.util.List;

public class DisputeRepository {
    public ListSource source;

    public DisputeRepository(ListSource source) {
        this.source = source;
    }

    public AsyncResult<List<BannerItem>> getItems() {
       return source.getItems();
    }
}
