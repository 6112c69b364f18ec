package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.OrderInfoForRsp;
import com.huawei.allianceapp.beans.metadata.PayInfo;

import java.util.List;

/**
 * Query the order list response
 *
 */
public class DeveloperGetOrderListRsp extends BaseRsp {
    /**
     * Order list
     */
    private List<OrderInfoForRsp> orderList;

    /**
     * Payment information
     */
    private PayInfo payInfo;

    /**
     * Number of returned records
     */
    private int retCount;

    /**
     * Total number of records
     */
    private int totalCount;

    /**
     * Obtain the order list.
     *
     * @return orderList Order List
     */
    public List<OrderInfoForRsp> getOrderList() {
        // Null until set; the list is returned as stored, not copied.
        return orderList;
    }

    /**
     * Obtain the payment information.
     *
     * @return PayInfo payment information
     */
    public PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * @return retCount Number of returned records
     */
    public int getRetCount() {
        // retCount is set apart from orderList, so nothing here keeps it equal to
        // orderList.size().
        return retCount;
    }

    /**
     * @return totalCount Total number of records
     */
    public int getTotalCount() {
        // Stored without checks; totalCount is never compared with retCount or with the list size.
        return totalCount;
    }

    /**
     * Set the order list information.
     *
     * @param orderList Order list information
     */
    public void setOrderList(List<OrderInfoForRsp> orderList) {
        this.orderList = orderList;
    }

    /**
     * Set the payment information.
     *
     * @param payInfo payment information
     */
    public void setPayInfo(PayInfo payInfo) {
        // Stored by reference; null is allowed.
        this.payInfo = payInfo;
    }

    /**
     * Specifies the number of returned records.
     *
     * @param retCount Number of returned records
     */
    public void setRetCount(int retCount) {
        this.retCount = retCount;
    }

    /**
     * Total number of records
     *
     * @param totalCount Total number of records
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
