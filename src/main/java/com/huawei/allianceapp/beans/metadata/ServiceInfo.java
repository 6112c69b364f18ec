/*
 * Extends the base service record with product, package, state, audit, work order and beta test
 * details for one service. The class only stores and returns values; inherited fields such as
 * userID and versionNumber are read through the Service accessors. Java serialization writes the
 * Service fields and these fields together, and this class's own serialVersionUID must stay fixed
 * for stored or sent forms to read back.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class ServiceInfo extends Service implements Serializable {
    /**
     * Changing this number makes earlier serialized ServiceInfo forms fail to read, with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1388405876597824572L;

    /**
     * 服务状态
     */
    private int serviceState;

    /**
     * 产品类型
     */
    private int prodType;

    /**
     * 产品序列号
     */
    private long prodSerialNo;

    /**
     * 产品ID
     */
    private long prodID;

    /**
     * 软件包ID
     */
    private String rpkID;

    private String serviceExt;

    /**
     * 服务开通状态
     */
    private int openState;

    /**
     * 原版本序号
     */
    private long originSrvSerialNo;

    private String serviceFileExt;

    private long lastSrvSerialNo;

    /**
     * useCount is the one double field, so it can hold fractional values, while the other counts
     * and IDs are int or long.
     */
    private double useCount;

    /**
     * Work order attributes and time are kept as raw strings, and nothing here parses them.
     */
    private String workOrdersAttrs;

    private String workOrdersTime;

    /**
     * 原服务版本号
     */
    private String originSrvVsnNum;

    /**
     * 包版本号
     */
    private long pkgVersion;

    /**
     * 下架原因
     */
    private String offShelfReason;

    /**
     * 审核附件
     */
    private String auditAttachment;

    /**
     * 公测期信息
     */
    private BetaTestInfo betaTestInfo;

    private int maxID;

    /**
     * 最近审核结果
     */
    private String lastAuditResult;

    /**
     * 最近审核时间
     */
    private String lastAuditedTime;

    /**
     * 最近审核的用户ID
     */
    private long lastAuditedUserID;

    public String getAuditAttachment() {
        return auditAttachment;
    }

    /**
     * Returns the stored reference itself, so changes to the returned object change this record. A
     * non-null value can be serialized only if its class is Serializable; otherwise writeObject
     * throws NotSerializableException.
     */
    public BetaTestInfo getBetaTestInfo() {
        return betaTestInfo;
    }

    public String getLastAuditResult() {
        return lastAuditResult;
    }

    public String getLastAuditedTime() {
        return lastAuditedTime;
    }

    /**
     * Unset long and int fields read as 0, so 0 cannot be told apart from a missing value for the
     * audit user, the serial numbers, the product ID or the package version.
     */
    public long getLastAuditedUserID() {
        return lastAuditedUserID;
    }

    public long getLastSrvSerialNo() {
        return lastSrvSerialNo;
    }

    public int getMaxID() {
        return maxID;
    }

    public String getOffShelfReason() {
        return offShelfReason;
    }

    /**
     * openState and serviceState are separate ints stored independently, and this class does not
     * keep them consistent with each other.
     */
    public int getOpenState() {
        return openState;
    }

    public long getOriginSrvSerialNo() {
        return originSrvSerialNo;
    }

    public String getOriginSrvVsnNum() {
        return originSrvVsnNum;
    }

    public long getPkgVersion() {
        return pkgVersion;
    }

    public long getProdID() {
        return prodID;
    }

    public long getProdSerialNo() {
        return prodSerialNo;
    }

    public int getProdType() {
        return prodType;
    }

    public String getRpkID() {
        return rpkID;
    }

    public String getServiceExt() {
        return serviceExt;
    }

    public String getServiceFileExt() {
        return serviceFileExt;
    }

    public int getServiceState() {
        return serviceState;
    }

    public double getUseCount() {
        return useCount;
    }

    public String getWorkOrdersAttrs() {
        return workOrdersAttrs;
    }

    public String getWorkOrdersTime() {
        return workOrdersTime;
    }

    public void setAuditAttachment(String auditAttachment) {
        this.auditAttachment = auditAttachment;
    }

    /**
     * Stores the given reference without copying; passing null clears the beta test details.
     */
    public void setBetaTestInfo(BetaTestInfo betaTestInfo) {
        this.betaTestInfo = betaTestInfo;
    }

    public void setLastAuditResult(String lastAuditResult) {
        this.lastAuditResult = lastAuditResult;
    }

    public void setLastAuditedTime(String lastAuditedTime) {
        this.lastAuditedTime = lastAuditedTime;
    }

    public void setLastAuditedUserID(long lastAuditedUserID) {
        this.lastAuditedUserID = lastAuditedUserID;
    }

    public void setLastSrvSerialNo(long lastSrvSerialNo) {
        this.lastSrvSerialNo = lastSrvSerialNo;
    }

    public void setMaxID(int maxID) {
        this.maxID = maxID;
    }

    public void setOffShelfReason(String offShelfReason) {
        this.offShelfReason = offShelfReason;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    /**
     * Holds the serial number of the original version. Nothing here links it to getSrvSerialNo or
     * lastSrvSerialNo, so callers set each one separately.
     */
    public void setOriginSrvSerialNo(long originSrvSerialNo) {
        this.originSrvSerialNo = originSrvSerialNo;
    }

    public void setOriginSrvVsnNum(String originSrvVsnNum) {
        this.originSrvVsnNum = originSrvVsnNum;
    }

    public void setPkgVersion(long pkgVersion) {
        this.pkgVersion = pkgVersion;
    }

    public void setProdID(long prodID) {
        this.prodID = prodID;
    }

    public void setProdSerialNo(long prodSerialNo) {
        this.prodSerialNo = prodSerialNo;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public void setRpkID(String rpkID) {
        this.rpkID = rpkID;
    }

    public void setServiceExt(String serviceExt) {
        this.serviceExt = serviceExt;
    }

    public void setServiceFileExt(String serviceFileExt) {
        this.serviceFileExt = serviceFileExt;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public void setUseCount(double useCount) {
        this.useCount = useCount;
    }

    public void setWorkOrdersAttrs(String workOrdersAttrs) {
        this.workOrdersAttrs = workOrdersAttrs;
    }

    public void setWorkOrdersTime(String workOrdersTime) {
        this.workOrdersTime = workOrdersTime;
    }
}
