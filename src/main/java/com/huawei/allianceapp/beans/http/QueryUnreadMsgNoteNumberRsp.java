/*
 * Response carrying the unread message and note counts with an int retCode. All three are
 * primitive ints, so an unset count reads as 0 rather than null.
 */
package com.huawei.allianceapp.beans.http;

public class QueryUnreadMsgNoteNumberRsp extends BaseRsp {
    private int retCode;
    /**
     * The two counts are independent; nothing here sums them or checks for negative values.
     */
    private int unReadMsgNumber;
    private int unReadNoteNumber;

    public int getRetCode() {
        return retCode;
    }

    public int getUnReadMsgNumber() {
        return unReadMsgNumber;
    }

    public int getUnReadNoteNumber() {
        return unReadNoteNumber;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setUnReadMsgNumber(int unReadMsgNumber) {
        this.unReadMsgNumber = unReadMsgNumber;
    }

    public void setUnReadNoteNumber(int unReadNoteNumber) {
        this.unReadNoteNumber = unReadNoteNumber;
    }
}
