/*
 * Response wrapper pairing a RetBean result with a list of EffectiveRecord entries and a count of
 * new messages.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class EffectiveRecordsResponseBean {

    private RetBean ret;

    private List<EffectiveRecord> recordList;

    /**
     * Set on its own, so it is not derived from the size or contents of recordList.
     */
    private int newMessageCount;

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public List<EffectiveRecord> getRecordList() {
        return recordList;
    }

    public RetBean getRet() {
        return ret;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public void setRecordList(List<EffectiveRecord> recordList) {
        this.recordList = recordList;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

}
