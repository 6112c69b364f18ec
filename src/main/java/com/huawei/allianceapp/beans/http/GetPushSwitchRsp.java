package com.huawei.allianceapp.beans.http;

import java.util.List;

/**
 * Query push switch
 *
 */
public class GetPushSwitchRsp extends BaseRsp {
    /**
     * Push List
     */
    private List<PushSwitch> pushSwitchList;

    /**
     * Return Result
     */
    private String retCode;

    /**
     * Obtain the push list.
     *
     * @return pushSwitchList Push List
     */
    public List<PushSwitch> getPushSwitchList() {
        // Returned as stored, not copied; null when never set.
        return pushSwitchList;
    }

    /**
     * Obtain the return code.
     *
     * @return retCode
     */
    public String getRetCode() {
        // A String here, unlike the int retCode of GetMessageClassListRsp.
        return retCode;
    }

    /**
     * Set the push list.
     *
     * @param pushSwitchList Push List
     */
    public void setPushSwitchList(List<PushSwitch> pushSwitchList) {
        this.pushSwitchList = pushSwitchList;
    }

    /**
     * Specifies the return code.
     *
     * @param retCode Return code
     */
    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
