/*
 * Carries one billing dispute: bill identity and period, contact details, dispute description,
 * status, type, audit notes and a history of nodes. Almost every field is a string with a plain
 * getter and setter, including codes and the bill amount. The history array is the exception,
 * because both its setter and its getter clone it, so callers never hold this object's own array.
 * A null history reads back as an empty array rather than null.
 */
package com.huawei.allianceapp.beans.metadata;

public class Dispute {

    /**
     * 账单类型 即期:S,延期:C
     */
    private String billType;

    /**
     * 账单开始时间
     */
    private String billstartTime;

    /**
     * 账单结束时间
     */
    private String billendTime;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 联系人姓名
     */
    private String contactName;

    /**
     * 联系人邮箱
     */
    private String contactEmail;

    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 账单货币
     */
    private String billCurrency;

    /**
     * 账单编号
     */
    private String billID;

    /**
     * 服务商名称
     */
    private String CPName;

    /**
     * 账单金额
     */
    private String billCount;

    /**
     * 争议描述
     */
    private String disputeDesc;

    /**
     * 争议ID
     */
    private String disputeID;

    /**
     * 争议状态 0:待处理2:待确认3:审核不通过4:终止/关闭
     */
    private String disputestatus;

    /**
     * 争议类型 1:支付异常2:金额异常3:收件信息错误4:创建延期账单5:其他
     */
    private String disputeType;

    /**
     * 审核描述
     */
    private String auditDesc;

    /**
     * Ordered dispute history, null until a non-null array is set. It is reached only through the
     * cloning accessors.
     */
    private HistoryNodeInfo[] historyNodeInfos;

    private String siteCode;

    public String getAuditDesc() {
        return auditDesc;
    }

    /**
     * The bill amount is held as a string, so nothing here parses or rounds it. Callers must
     * convert it themselves.
     */
    public String getBillCount() {
        return billCount;
    }

    public String getBillCurrency() {
        return billCurrency;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillendTime() {
        return billendTime;
    }

    public String getBillstartTime() {
        return billstartTime;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCPName() {
        return CPName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDisputeDesc() {
        return disputeDesc;
    }

    public String getDisputeID() {
        return disputeID;
    }

    public String getDisputeType() {
        return disputeType;
    }

    public String getDisputestatus() {
        return disputestatus;
    }

    public HistoryNodeInfo[] getHistoryNodeInfos() {
        // A history that was never set, or was set to null, yields a new zero-length array, so
        // callers can loop without a null check. For example, after setHistoryNodeInfos(null) this
        // returns an array of length 0.
        if (historyNodeInfos == null) {
            return new HistoryNodeInfo[0];
        }
        // The clone is shallow. A caller can replace or reorder slots in the returned array
        // without affecting this object, but the HistoryNodeInfo elements themselves are shared.
        return historyNodeInfos.clone();
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public void setBillCurrency(String billCurrency) {
        this.billCurrency = billCurrency;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillendTime(String billendTime) {
        this.billendTime = billendTime;
    }

    public void setBillstartTime(String billstartTime) {
        this.billstartTime = billstartTime;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCPName(String CPName) {
        this.CPName = CPName;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDisputeDesc(String disputeDesc) {
        this.disputeDesc = disputeDesc;
    }

    public void setDisputeID(String disputeID) {
        this.disputeID = disputeID;
    }

    public void setDisputeType(String disputeType) {
        this.disputeType = disputeType;
    }

    public void setDisputestatus(String disputestatus) {
        this.disputestatus = disputestatus;
    }

    public void setHistoryNodeInfos(HistoryNodeInfo[] historyNodeInfos1) {
        // Null is stored as null, not as an empty array. The getter turns it into an empty array
        // when read.
        if (historyNodeInfos1 == null) {
            this.historyNodeInfos = null;
        } else {
            // Copies the array, so later writes to the caller's array do not change the stored
            // history. The elements are not copied.
            this.historyNodeInfos = historyNodeInfos1.clone();
        }
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }
}
