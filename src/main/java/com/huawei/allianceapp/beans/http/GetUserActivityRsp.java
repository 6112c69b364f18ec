/*
 * Paged response listing AttendActivityInfo entries with a total count, plus its own code and
 * message on top of BaseRsp.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;

import java.util.List;

/**
 * 响应
 */
public class GetUserActivityRsp extends BaseRsp {
    private String code;

    private String message;

    private List<AttendActivityInfo> resultList;

    /**
     * A plain int, 0 when never set, and stored apart from the size of resultList.
     */
    private int totalCount;

    /**
     * The code and message overrides keep their values in this class's private fields, so these
     * getters and setters read and write only these fields, not any state BaseRsp keeps.
     */
    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public List<AttendActivityInfo> getResultList() {
        return resultList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultList(List<AttendActivityInfo> resultList) {
        this.resultList = resultList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
