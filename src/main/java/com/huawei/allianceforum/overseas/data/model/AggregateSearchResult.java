/*
 * Gson model of one aggregate search result, pairing the developerInfos list with the counts list
 * from the JSON.
 */
package com.huawei.allianceforum.overseas.data.model;


import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AggregateSearchResult {
    /**
     * The JSON names differ from the field names, so renaming these fields leaves parsing
     * unchanged, while changing the annotation strings changes which keys are read.
     */
    @SerializedName("developerInfos")
    private List<TopicInfoAggregateSearch> aggregateDeveloperInfos;
    @SerializedName("counts")
    private List<String> aggregateCounts;

    public List<String> getAggregateCounts() {
        return aggregateCounts;
    }

    public List<TopicInfoAggregateSearch> getAggregateDeveloperInfos() {
        return aggregateDeveloperInfos;
    }

    public void setAggregateCounts(List<String> aggregateCounts) {
        this.aggregateCounts = aggregateCounts;
    }

    public void setAggregateDeveloperInfos(List<TopicInfoAggregateSearch> aggregateDeveloperInfos) {
        this.aggregateDeveloperInfos = aggregateDeveloperInfos;
    }
}
