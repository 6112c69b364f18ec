/*
 * Full order record: associated order, contract, developer identity, validity window, financial
 * and purchase types, amount with currency and time zone, receipt data, status and package. Values
 * are stored and returned unchanged. The numeric codes are primitive ints, so any that were never
 * set read as 0. Four public int constants name fund-type codes for callers, but no method in this
 * class uses them. The class implements Serializable.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

/**
 * 订单详情信息
 */
public class OrderInfoForRsp implements Serializable {

    /**
     * Compile-time constants, so callers' compiled code inlines the values, and changing one here
     * takes effect in a caller only after that caller is recompiled.
     */
    public static final int FUND_TYPE_APP_MARKET_PROMOTION = 26;

    public static final int FUND_TYPE_PAID_IMPRESSION = 29;

    public static final int FUND_TYPE_GENERAL_PROMOTION = 30;

    public static final int FUND_TYPE_REWARD_PROMOTION = 33;

    /**
     * Stream version for Java serialization; changing it breaks reading instances stored earlier.
     */
    private static final long serialVersionUID = 5384188172251240912L;

    // 关联订单号
    private String associateOrderID;

    // 相关文件(Json字符串)
    private String attachments;

    // 合同编号
    private String contractNumber;

    // 合同类型
    private int contractType;

    /**
     * Primitive int with no label of its own; it reads 0 until set.
     */
    private int conversion;

    // 订单时间
    private String createTime;

    // 币种
    private String currency;

    // 开发者帐号
    private String developer;

    // 开发者名称
    private String developerName;

    // 开发者真实名称
    private String developerRealName;

    // 有效开始时间
    private String effectiveDate;

    // 有效结束时间
    private String expireDate;

    // 财务类型
    private int financialType;

    /**
     * The amount is a double paired with the currency string. Binary floating point holds most
     * decimal fractions inexactly, so 0.1 + 0.2 gives 0.30000000000000004; round the amount for
     * display.
     */
    private double money;

    // 订单ID
    private String orderId;

    // 付款凭证
    private String payingCredentials;

    // 购买类型
    private int purchaseType;

    /**
     * Nested receipt data, null until set; the getter returns the stored reference itself.
     */
    private ReceiptInfo receiptInfo;

    // 发票状态
    private int receiptStatus;

    // 拒绝原因
    private String refusalReasons;

    // 备注信息
    private String remark;

    // 签约方
    private int signParty;

    // 状态
    private int status;

    // 时区
    private String timezoneID;

    // 有效天数
    private int validDay;

    // 套餐ID
    private int wareId;

    // 套餐名称
    private String wareName;

    public String getAssociateOrderID() {
        return associateOrderID;
    }

    /**
     * JSON text kept as is; callers must parse it before use.
     */
    public String getAttachments() {
        return attachments;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public int getContractType() {
        return contractType;
    }

    public int getConversion() {
        return conversion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getDeveloperRealName() {
        return developerRealName;
    }

    /**
     * The validity window is two strings that nothing here parses, and nothing checks that
     * effectiveDate comes before expireDate.
     */
    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getFinancialType() {
        return financialType;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayingCredentials() {
        return payingCredentials;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public ReceiptInfo getReceiptInfo() {
        return receiptInfo;
    }

    public int getReceiptStatus() {
        return receiptStatus;
    }

    public String getRefusalReasons() {
        return refusalReasons;
    }

    public String getRemark() {
        return remark;
    }

    public int getSignParty() {
        return signParty;
    }

    /**
     * int code that is 0 when unset; its meaningful values are not defined in this class.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Stored apart from the time strings; pairing a time with this zone is left to callers.
     */
    public String getTimezoneID() {
        return timezoneID;
    }

    /**
     * Stored independently and not computed from effectiveDate and expireDate, so the values may
     * disagree unless callers keep them in step.
     */
    public int getValidDay() {
        return validDay;
    }

    public int getWareId() {
        return wareId;
    }

    public String getWareName() {
        return wareName;
    }

    public void setAssociateOrderID(String associateOrderID) {
        this.associateOrderID = associateOrderID;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setConversion(int conversion) {
        this.conversion = conversion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public void setDeveloperRealName(String developerRealName) {
        this.developerRealName = developerRealName;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFinancialType(int financialType) {
        this.financialType = financialType;
    }

    /**
     * Accepts any double, including negative values and NaN.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayingCredentials(String payingCredentials) {
        this.payingCredentials = payingCredentials;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setReceiptInfo(ReceiptInfo receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public void setRefusalReasons(String refusalReasons) {
        this.refusalReasons = refusalReasons;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignParty(int signParty) {
        this.signParty = signParty;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimezoneID(String timezoneID) {
        this.timezoneID = timezoneID;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }
}
