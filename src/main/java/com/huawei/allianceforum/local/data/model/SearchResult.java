/*
 * Holds one page of search results as Gson reads it: a list of count strings and a list of
 * TopicInfoSearch hits under developerInfos, both set by the constructor and only read afterward.
 */
package com.huawei.allianceforum.local.data.model;


import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {
    @SerializedName("counts")
    private List<String> counts;

    @SerializedName("developerInfos")
    private List<TopicInfoSearch> developerInfos;

    public SearchResult(List<String> counts,List<TopicInfoSearch> developerInfos) {
        this.counts = counts;
        this.developerInfos = developerInfos;
    }

    public List<String> getCounts() {
        return counts;
    }

    public List<TopicInfoSearch> getDeveloperInfos() {
        return developerInfos;
    }
}
