package com.huawei.allianceapp.beans.http;

import java.util.List;

/**
 * Query the order list request
 *
 */
public class DeveloperGetOrderListReq {
    /**
     * Contract Type
     */
    private List<String> contractType;

    /**
     * Currency Unit
     */
    private List<String> currencys;

    /**
     * Financial Type
     */
    private List<String> financialType;

    /**
     * Start Creation Date
     */
    private String fromCreateTime;

    /**
     * Start Record
     */
    private int fromRecCount;

    /**
     * Start time
     */
    private String fromTime;

    /**
     * Maximum number of requests
     */
    private int maxReqCount;

    /**
     * Purchase Type
     */
    private List<String> purchaseType;

    /**
     * Status of Goods Receipt
     */
    private List<String> receiptStatus;

    /**
     * Search keyword
     */
    private String searchTxt;

    /**
     * Service Name
     */
    private String serviceName;

    /**
     * Signing party
     */
    private List<Integer> signPartys;

    /**
     * Sorting Field
     */
    private String sortField;

    /**
     * Sorting Type
     */
    private int sortType;

    /**
     * Status
     */
    private List<String> status;

    /**
     * End Creation Date
     */
    private String toCreateTime;

    /**
     * End Time
     */
    private String toTime;

    /**
     * User ID
     */
    private String userID;

    /**
     * Merchandise id
     */
    private List<String> wareId;

    /**
     * @return contractType Contract Type
     */
    public List<String> getContractType() {
        // Every list getter in this class returns the stored list itself, not a copy, and null
        // when that list was never set.
        return contractType;
    }

    /**
     * @return currencys Currency unit
     */
    public List<String> getCurrencys() {
        return currencys;
    }

    /**
     * @return financialType Financial Type
     */
    public List<String> getFinancialType() {
        return financialType;
    }

    /**
     * @return fromCreateTime Start creation date
     */
    public String getFromCreateTime() {
        // Date and time bounds are plain strings; this class enforces no format and no order
        // between the from and to values.
        return fromCreateTime;
    }

    /**
     * @return fromRecCount Start record
     */
    public int getFromRecCount() {
        // fromRecCount and maxReqCount read 0 until set and are not range-checked here.
        return fromRecCount;
    }

    /**
     * @return fromTime Start Time
     */
    public String getFromTime() {
        return fromTime;
    }

    /**
     * @return maxReqCount Maximum number of requests
     */
    public int getMaxReqCount() {
        // A value of 0 is stored like any other; nothing here replaces it with a default.
        return maxReqCount;
    }

    /**
     * @return purchaseType Purchase Type
     */
    public List<String> getPurchaseType() {
        return purchaseType;
    }

    /**
     * @return receiptStatus Status of Goods Receipt
     */
    public List<String> getReceiptStatus() {
        return receiptStatus;
    }

    /**
     * @return searchTxt Search keyword
     */
    public String getSearchTxt() {
        return searchTxt;
    }

    /**
     * @return serviceName Service Name
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @return signPartys Signing party
     */
    public List<Integer> getSignPartys() {
        // signPartys holds Integer values, while the other filter lists hold String values.
        return signPartys;
    }

    /**
     * @return sortField Sorting field
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @return sortType Sorting Type
     */
    public int getSortType() {
        // sortType reads 0 until set; nothing in this class ties it to sortField.
        return sortType;
    }

    /**
     * @return status Status
     */
    public List<String> getStatus() {
        return status;
    }

    /**
     * @return toCreateTime End creation time
     */
    public String getToCreateTime() {
        return toCreateTime;
    }

    /**
     * @return toTime End time
     */
    public String getToTime() {
        return toTime;
    }

    /**
     * @return userID User ID
     */
    public String getUserID() {
        return userID;
    }

    /**
     * @return wareId Merchandise id
     */
    public List<String> getWareId() {
        // The javadoc calls this merchandise or product id; field and accessors are named wareId.
        return wareId;
    }

    /**
     * Specify the contract type.
     *
     * @param contractType Contract Type
     */
    public void setContractType(List<String> contractType) {
        // List setters keep the caller's list by reference, so edits to that list after the call
        // change this request too.
        this.contractType = contractType;
    }

    /**
     * Set the currency unit.
     *
     * @param currencys Currency Unit list
     */
    public void setCurrencys(List<String> currencys) {
        this.currencys = currencys;
    }

    /**
     * Set the financial type.
     *
     * @param financialType Financial Type
     */
    public void setFinancialType(List<String> financialType) {
        this.financialType = financialType;
    }

    /**
     * Specifies the start creation date.
     *
     * @param fromCreateTime Start Creation Date
     */
    public void setFromCreateTime(String fromCreateTime) {
        this.fromCreateTime = fromCreateTime;
    }

    /**
     * Specifies the start record.
     *
     * @param fromRecCount Start record
     */
    public void setFromRecCount(int fromRecCount) {
        // Any int is stored, negatives included; no bound is checked.
        this.fromRecCount = fromRecCount;
    }

    /**
     * Start time
     *
     * @param fromTime Start time
     */
    public void setFromTime(String fromTime) {
        // Stored as given; null is kept and no parsing is done.
        this.fromTime = fromTime;
    }

    /**
     * Set the maximum number of requests.
     *
     * @param maxReqCount Maximum number of requests
     */
    public void setMaxReqCount(int maxReqCount) {
        this.maxReqCount = maxReqCount;
    }

    /**
     * Specifies the purchase type.
     *
     * @param purchaseType Purchase Type
     */
    public void setPurchaseType(List<String> purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * Specifies the status of goods receipt.
     *
     * @param receiptStatus Status of Goods Receipt
     */
    public void setReceiptStatus(List<String> receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    /**
     * Search for a keyword.
     *
     * @param searchTxt Search for keyword.
     */
    public void setSearchTxt(String searchTxt) {
        // Stored as given; null is kept and not trimmed or checked.
        this.searchTxt = searchTxt;
    }

    /**
     * Specifies the service name.
     *
     * @param serviceName Service Name
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Set the signing party information.
     *
     * @param signPartys Signing party information
     */
    public void setSignPartys(List<Integer> signPartys) {
        // Stored by reference like the other lists; null entries are not filtered.
        this.signPartys = signPartys;
    }

    /**
     * Set the sorting field.
     *
     * @param sortField Sorting field
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * Set the sorting type.
     *
     * @param sortType Sorting Type
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Set the status.
     *
     * @param status Status
     */
    public void setStatus(List<String> status) {
        this.status = status;
    }

    /**
     * Specifies the end creation date.
     *
     * @param toCreateTime End Creation Time
     */
    public void setToCreateTime(String toCreateTime) {
        this.toCreateTime = toCreateTime;
    }

    /**
     * End time
     *
     * @param toTime End time
     */
    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    /**
     * User ID
     *
     * @param userID User ID
     */
    public void setUserID(String userID) {
        // userID keeps its upper-case ID spelling in field and accessors.
        this.userID = userID;
    }

    /**
     * Set the product ID.
     *
     * @param wareId product ID
     */
    public void setWareId(List<String> wareId) {
        this.wareId = wareId;
    }
}
