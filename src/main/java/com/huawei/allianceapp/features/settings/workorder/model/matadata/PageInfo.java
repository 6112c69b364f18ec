/*
 * Tracks paging state for a record list: page size, total and unread counts, a record index and
 * the current page, with hasNext deciding whether another page may be requested.
 */
package com.huawei.allianceapp.features.settings.workorder.model.matadata;

public class PageInfo {
    private static final int PAGE_SIZE = 15;

    /**
     * 每页记录数
     */
    private int perPageRecords = PAGE_SIZE;
    /**
     * 总记录数
     */
    private int totalRecords;
    private int currentPage = 0;
    /**
     * 未读总数
     */
    private int totalUnreadRecords;

    /**
     * 记录索引
     */
    private int from;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getFrom() {
        return from;
    }

    public int getPerPageRecords() {
        return perPageRecords;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalUnreadRecords() {
        return totalUnreadRecords;
    }

    /**
     * Page 0 means nothing is loaded yet, so it always reports another page; otherwise, for
     * example, 31 records at page 2 with 15 per page gives 31 > 30, true, and page 3 gives 31 >
     * 45, false.
     */
    public boolean hasNext() {
        return currentPage == 0
                || totalRecords > currentPage * perPageRecords;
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

    public void setTotalUnreadRecords(int totalUnreadRecords) {
        this.totalUnreadRecords = totalUnreadRecords;
    }
}
