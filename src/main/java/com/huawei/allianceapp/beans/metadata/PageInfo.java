/*
 * Paging state from a list response: current page, starting record, records per page and total
 * records. The four ints are set independently, and nothing here computes one from another or
 * checks them, so callers must keep them consistent. Each one reads 0 until set.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * 分页信息
 */
public class PageInfo {

    /**
     * 当前页
     */
    private int currentPage;

    /**
     * 起始记录
     */
    private int from;

    /**
     * 每页记录数
     */
    private int perPageRecords;

    /**
     * 总记录数
     */
    private int totalRecords;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getFrom() {
        return from;
    }

    /**
     * Reads 0 when never set, so integer division by it, such as totalRecords / perPageRecords for
     * a page count, throws ArithmeticException unless the value is checked first.
     */
    public int getPerPageRecords() {
        return perPageRecords;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setPerPageRecords(int perPageRecords) {
        this.perPageRecords = perPageRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
