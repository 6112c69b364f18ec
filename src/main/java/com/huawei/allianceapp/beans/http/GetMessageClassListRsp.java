package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.MessageClass;

import java.util.List;

/**
 * Query message classification data
 *
 */
public class GetMessageClassListRsp extends BaseRsp {
    /**
     * Message Type List
     */
    private List<MessageClass> messageClassList;

    /**
     * Return code
     */
    private int retCode;

    /**
     * Obtain the message type list.
     *
     * @return messageClassList
     */
    public List<MessageClass> getMessageClassList() {
        // Returned as stored, not copied; null when never set.
        return messageClassList;
    }

    /**
     * Return code
     *
     * @return retCode
     */
    public int getRetCode() {
        // An int here, while GetPushSwitchRsp holds its retCode as a String; reads 0 until set.
        return retCode;
    }

    /**
     * Set the message type list.
     *
     * @param messageClassList Message Type List
     */
    public void setMessageClassList(List<MessageClass> messageClassList) {
        this.messageClassList = messageClassList;
    }

    /**
     * Return Code
     *
     * @param retCode return code result
     */
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

}
