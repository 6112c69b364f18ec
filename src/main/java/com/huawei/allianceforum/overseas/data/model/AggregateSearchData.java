/*
 * Gson model wrapping the list of aggregate search results, read from a field named data under
 * default field naming.
 */
package com.huawei.allianceforum.overseas.data.model;

import java.util.List;

public class AggregateSearchData {
    private List<AggregateSearchResult> data;

    public List<AggregateSearchResult> getData() {
        return data;
    }

    public void setData(List<AggregateSearchResult> data) {
        this.data = data;
    }
}
