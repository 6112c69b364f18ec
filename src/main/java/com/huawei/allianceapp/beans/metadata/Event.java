/*
 * Holds an event id and its list of EventData items.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class Event {

    /**
     * 事件内容列表（数组）
     */
    private List<EventData> data;

    /**
     * 事件ID
     */
    private String rptId;

    public List<EventData> getData() {
        return data;
    }

    /**
     * The accessor names use rtpId while the field is rptId, so getRtpId and setRtpId both read
     * and write rptId.
     */
    public String getRtpId() {
        return rptId;
    }

    public void setData(List<EventData> data) {
        this.data = data;
    }

    public void setRtpId(String rptId) {
        this.rptId = rptId;
    }


}
