/*
 * Response for a page of station messages. It carries the message list, the paging values offset
 * and totalCount, a request id, and its own int retCode alongside what BaseRsp holds.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.DeveloperStationMsgList;

import java.util.List;

public class QueryStationMsgListRsp extends BaseRsp {
    /**
     * Null until set, with no empty default, so readers should check it before iterating.
     */
    private List<DeveloperStationMsgList> developerStationMsgList;
    private String msgReqId;
    /**
     * Offset and totalCount are plain ints, so they read 0 when never set.
     */
    private int offset;
    private int retCode;
    private int totalCount;

    public List<DeveloperStationMsgList> getDeveloperStationMsgList() {
        return developerStationMsgList;
    }

    public String getMsgReqId() {
        return msgReqId;
    }

    public int getOffset() {
        return offset;
    }

    public int getRetCode() {
        return retCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setDeveloperStationMsgList(List<DeveloperStationMsgList> developerStationMsgList) {
        this.developerStationMsgList = developerStationMsgList;
    }

    public void setMsgReqId(String msgReqId) {
        this.msgReqId = msgReqId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
