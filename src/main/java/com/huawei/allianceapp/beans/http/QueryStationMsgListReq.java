/*
 * Paged query body: offset and pageCount select the window, sortField and sortType the order,
 * msgType and class1Id filter, and userID names the user.
 */
package com.huawei.allianceapp.beans.http;

public class QueryStationMsgListReq {
    private int offset;
    private int pageCount;
    private String sortField;
    private String sortType;
    private int msgType;
    /**
     * Boxed, so it stays null unless it is set, unlike the int fields, which default to 0.
     */
    private Integer class1Id;
    private String userID;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setClass1Id(Integer class1Id) {
        this.class1Id = class1Id;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
