/*
 * Wraps a list of AllAppOverviewItem rows together with a RetBean result and an int total, as one
 * response object read and written through plain accessors.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class AllAppOverviewResponse {
    private List<AllAppOverviewItem> allAppOverviewList;
    private RetBean ret;
    /**
     * A separate count from the list itself; nothing here keeps it equal to the list's size, and
     * it reads 0 until set.
     */
    private int total;

    public List<AllAppOverviewItem> getAllAppOverviewList() {
        return allAppOverviewList;
    }

    public RetBean getRet() {
        return ret;
    }

    public int getTotal() {
        return total;
    }

    public void setAllAppOverviewList(List<AllAppOverviewItem> allAppOverviewList) {
        this.allAppOverviewList = allAppOverviewList;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
