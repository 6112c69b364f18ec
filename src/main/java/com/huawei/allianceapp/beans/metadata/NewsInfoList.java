/*
 * A page of NewsInfo items plus a total record count. totalRecords is stored separately and is not
 * derived from the list, so with paging it can exceed list.size(). The list is null and the count
 * is 0 until set.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

/**
 * 新闻资讯列表
 */
public class NewsInfoList {

    // 新闻列表
    private List<NewsInfo> list;

    //总记录数
    private int totalRecords;

    public List<NewsInfo> getList() {
        return list;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setList(List<NewsInfo> list) {
        this.list = list;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
