/*
 * Paging request body: needBanners is an int rather than a boolean, and pageIndex and pageSize
 * choose the page; every field is write-only.
 */
package com.huawei.allianceapp.beans.http;

public class InformationRsq {
    private int needBanners;
    private int pageIndex;
    private int pageSize;

    public void setNeedBanners(int needBanners) {
        this.needBanners = needBanners;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
