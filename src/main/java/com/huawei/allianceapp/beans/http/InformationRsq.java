package com.huawei.allianceapp.beans.http;

public class InformationRsq {
    private int needBanners;
    private int pageIndex;
    private int pageSize;

    public int getNeedBanners() {
        return needBanners;
    }

    public void setNeedBanners(int needBanners) {
        this.needBanners = needBanners;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
