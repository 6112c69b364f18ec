/*
 * Wraps one search keyword, which Gson fills from the JSON key "title" into the field name.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * 搜索关键字 Data类
 */

public class SearchKeyWordData {
    @SerializedName("title")
    private String name;

    public SearchKeyWordData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
