/*
 * Extends BaseRsp with an int return code and the StationMessage body it carries.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.http.BaseRsp;

public class GetStationMessageRsp extends BaseRsp {
    /**
     * 0	消息详情读取成功
     * 1001	参数错误
     * 2204	没有信息列表
     * 9999	系统异常
     */
    private int retCode;

    /**
     * 消息体信息
     */
    private  StationMessage stationMessage;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    /**
     * Null until setStationMessage is called. Check retCode against the codes listed above before
     * relying on it.
     */
    public StationMessage getStationMessage() {
        return stationMessage;
    }

    public void setStationMessage(StationMessage stationMessage) {
        this.stationMessage = stationMessage;
    }
}
