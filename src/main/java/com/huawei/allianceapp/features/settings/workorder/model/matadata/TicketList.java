/*
 * Pairs one page of TicketInfo entries with the PageInfo for that page, whose hasNext tells
 * whether more pages remain.
 */
package com.huawei.allianceapp.features.settings.workorder.model.matadata;

import java.util.List;

public class TicketList {
    private List<TicketInfo> list;

    private PageInfo pageInfo;

    public List<TicketInfo> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setList(List<TicketInfo> list) {
        this.list = list;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
