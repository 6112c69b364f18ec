/*
 * Keeps paging state: a page index and a PriorityHeap of page info.
 */
package com.huawei.allianceapp;

public interface ListState {
    int getPageIndex();

    void setPageIndex(int pageIndex);

    PriorityHeap<?> getPageInfo();

    void setPageInfo(PriorityHeap<?> pageInfo);

}
