/*
 * Holds one settlement bill: its ID, count, status and original status, business type, channel,
 * user, currency, signing entity, site, time range, attached Excel file names, history nodes and a
 * download flag. Because it is Parcelable, it can be passed between Android components.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The getters for the array and the list never return
 * null, so callers can iterate without checks.
 */
package com.huawei.allianceapp.beans.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SettlementInfos implements Parcelable {
    /**
     * 账单数量
     */
    private String billCount;

    /**
     * 账单ID
     */
    private String billID;

    /**
     * 账单文件名
     */
    private String billFileName;

    /**
     * 账单状态
     */
    private String billStatus;

    /**
     * 原账单状态
     */
    private String originalBillStatus;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 通道编码
     */
    private String payChannel;

    /**
     * 用户ID
     */
    private Long userID;


    /**
     * 币种
     */
    private String currencyType;

    /**
     * excel附件
     */
    private FileName[] excelFileName;

    /**
     * 历史流程
     */
    private List<HistoryNodeInfo> historyNodeInfos;

    private String rPCode;

    /**
     * 站点
     */
    private String siteCode;

    /**
     * 签约主体编码
     */
    private String signEntityCode;

    /**
     * 签约主体
     */
    private String signEntityName;

    /**
     * 起始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 是否通过URL下载
     */
    private String isUrlDownload;

    public String getBillCount() {
        return billCount;
    }

    public String getBillFileName() {
        return billFileName;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    /**
     * 获取结束时间
     *
     * @return 结束时间
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns an empty array when none is set, and otherwise a copy of the array, so reassigning
     * its slots leaves this object unchanged. The FileName elements themselves are shared.
     */
    public FileName[] getExcelFileName() {
        if (excelFileName == null) {
            return new FileName[0];
        }

        return excelFileName.clone();
    }

    public List<HistoryNodeInfo> getHistoryNodeInfos() {
        // When the field is null, a new empty list is returned but not stored, so items added to
        // it are lost; use setHistoryNodeInfos to keep a list.
        if (historyNodeInfos == null) {
            return new ArrayList<>();
        }
        return historyNodeInfos;
    }

    public String getIsUrlDownload() {
        return isUrlDownload;
    }

    public String getOriginalBillStatus() {
        return originalBillStatus;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getSignEntityCode() {
        return signEntityCode;
    }

    public String getSignEntityName() {
        return signEntityName;
    }

    public String getSiteCode() {
        return siteCode;
    }

    /**
     * 获取起始时间
     *
     * @return 起始时间
     */
    public String getStartTime() {
        return startTime;
    }

    public Long getUserID() {
        return userID;
    }

    /**
     * The accessor names keep the field's lowercase r, as in getrPCode and setrPCode, so any code
     * that looks them up by name must use that exact form.
     */
    public String getrPCode() {
        return rPCode;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public void setBillFileName(String billFileName) {
        this.billFileName = billFileName;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExcelFileName(FileName[] excelFileName) {
        // Null stays null, which getExcelFileName later reports as an empty array; any other array
        // is copied, so the caller's later changes to it do not reach this object.
        if (excelFileName == null) {
            this.excelFileName = null;
        } else {
            this.excelFileName = excelFileName.clone();
        }
    }

    public void setHistoryNodeInfos(List<HistoryNodeInfo> historyNodeInfos) {
        this.historyNodeInfos = historyNodeInfos;
    }

    public void setIsUrlDownload(String isUrlDownload) {
        this.isUrlDownload = isUrlDownload;
    }

    public void setOriginalBillStatus(String originalBillStatus) {
        this.originalBillStatus = originalBillStatus;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setSignEntityCode(String signEntityCode) {
        this.signEntityCode = signEntityCode;
    }

    public void setSignEntityName(String signEntityName) {
        this.signEntityName = signEntityName;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setrPCode(String rPCode) {
        this.rPCode = rPCode;
    }

    /**
     * Must read exactly the values writeToParcel writes, in the same order and with the same
     * types; reading out of step shifts every later field.
     */
    public SettlementInfos(Parcel in) {
        billID = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // The byte before userID marks whether it is present: 0 means null and no long follows,
        // and any other value means a long follows. For userID 42 the parcel holds byte 1 and then
        // 42; for null it holds only byte 0.
        if (in.readByte() == 0) {
            userID = null;
        } else {
            userID = in.readLong();
        }
        businessType = in.readString();
        billCount = in.readString();
        billStatus = in.readString();
        originalBillStatus = in.readString();
        currencyType = in.readString();
        // Builds the history list with HistoryNodeInfo.CREATOR, matching writeTypedList on the
        // write side.
        historyNodeInfos = in.createTypedArrayList(HistoryNodeInfo.CREATOR);
        billFileName = in.readString();
        payChannel = in.readString();
        signEntityCode = in.readString();
        signEntityName = in.readString();
        rPCode = in.readString();
        siteCode = in.readString();
        isUrlDownload = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects from a
     * Parcel.
     */
    public static final Creator<SettlementInfos> CREATOR = new Creator<SettlementInfos>() {
        @Override
        public SettlementInfos createFromParcel(Parcel in) {
            return new SettlementInfos(in);
        }

        @Override
        public SettlementInfos[] newArray(int size) {
            return new SettlementInfos[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billID);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // userID is a boxed Long, so it cannot be written with writeLong when null; the marker
        // byte lets the reader restore null.
        if (userID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userID);
        }
        dest.writeString(businessType);
        dest.writeString(billCount);
        dest.writeString(billStatus);
        dest.writeString(originalBillStatus);
        dest.writeString(currencyType);
        dest.writeTypedList(historyNodeInfos);
        dest.writeString(billFileName);
        dest.writeString(payChannel);
        dest.writeString(signEntityCode);
        dest.writeString(signEntityName);
        dest.writeString(rPCode);
        dest.writeString(siteCode);
        dest.writeString(isUrlDownload);
    }

    /**
     * Creates an empty bill to be filled through setters; every field starts null.
     */
    public SettlementInfos() {

    }
}
