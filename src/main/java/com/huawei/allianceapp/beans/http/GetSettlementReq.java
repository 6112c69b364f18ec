package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.QueryTime;

/**
 * Settlement query request
 *
 */
public class GetSettlementReq {
    /**
     * Bill ID
     */
    private String billID;

    /**
     * Bill Status
     */
    private String[] billStatus;

    /**
     * Bill Type
     */
    private String billType;

    /**
     * Service Type
     */
    private String businessType;

    /**
     * Query Time
     */
    private QueryTime queryTime;

    /**
     * Obtain the bill ID.
     *
     * @return billID
     */
    public String getBillID() {
        return billID;
    }

    /**
     * Obtain a copy of the bill status, or an empty array if none is set.
     *
     * @return billStatus (array type)
     */
    public String[] getBillStatus() {
        // Never returns null: an unset status becomes a new empty array, otherwise a shallow copy,
        // so callers cannot change the stored array.
        String[] arrayResult = this.billStatus;
        if (arrayResult == null) {
            arrayResult = new String[0];
        } else {
            arrayResult = billStatus.clone();
        }
        return arrayResult;
    }

    /**
     * Obtain the bill type.
     *
     * @return billType Bill Type
     */
    public String getBillType() {
        return billType;
    }

    /**
     * Obtain the service type.
     *
     * @return businessType Service Type
     */
    public String getBusinessType() {
        return businessType;
    }

    /**
     * Query time
     *
     * @return query time
     */
    public QueryTime getQueryTime() {
        // Returned as stored, not copied.
        return queryTime;
    }

    /**
     * Set the bill ID.
     *
     * @param billID Bill ID
     */
    public void setBillID(String billID) {
        this.billID = billID;
    }

    /**
     * Set a copy of the bill status.
     *
     * @param billStatus Indicates the bill state.
     */
    public void setBillStatus(String[] billStatus) {
        // Null is kept as null, yet getBillStatus then returns a length-0 array, so
        // setBillStatus(null) reads back as an empty array, not null.
        if (billStatus == null) {
            this.billStatus = null;
        } else {
            // Copied so later edits to the caller's array do not reach this request; the String
            // elements themselves are shared.
            this.billStatus = billStatus.clone();
        }
    }

    /**
     * Set the bill type.
     *
     * @param billType bill type.
     */
    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * Specifies the service type.
     *
     * @param businessType Service Type
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Query time
     *
     * @param queryTime query time
     */
    public void setQueryTime(QueryTime queryTime) {
        // Stored by reference, unlike billStatus, which is copied.
        this.queryTime = queryTime;
    }
}
