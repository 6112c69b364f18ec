package com.huawei.allianceapp.features.personal.invitation.bean;

/**
 * Paging body of the list requests (invitation log, address list): page size and one-based page index.
 */
public class PageBean {
    private int pageSize;
    private int pageIndex;

    public PageBean(int pageSize, int pageIndex) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
