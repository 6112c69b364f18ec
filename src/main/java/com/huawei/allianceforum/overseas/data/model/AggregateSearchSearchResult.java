/*
 * Gson model with the same counts and developerInfos lists as AggregateSearchResult, but here the
 * field names are the JSON keys themselves, so renaming a field changes which key Gson reads under
 * default naming.
 */
package com.huawei.allianceforum.overseas.data.model;

import java.util.List;

public class AggregateSearchSearchResult {
    private List<String> counts;

    private List<TopicInfoAggregateSearch> developerInfos;

    public List<String> getCounts() {
        return counts;
    }

    public List<TopicInfoAggregateSearch> getDeveloperInfos() {
        return developerInfos;
    }

    public void setCounts(List<String> counts) {
        this.counts = counts;
    }

    public void setDeveloperInfos(List<TopicInfoAggregateSearch> developerInfos) {
        this.developerInfos = developerInfos;
    }
}
