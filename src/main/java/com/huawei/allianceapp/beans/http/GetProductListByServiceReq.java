/*
 * Holds query parameters as public fields with getters and setters. They are a from/to time pair
 * as strings, a from-record count, a maximum request count and a sort type starting at 1. It also
 * holds a list of product types and an Android ArrayMap from string keys to Integer arrays of
 * service states. The list and map getters create and keep an empty collection when their field is
 * null.
 */
package com.huawei.allianceapp.beans.http;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据服务状态查询软件列表
 *
 */
public class GetProductListByServiceReq {
    public String fromTime;
    public String toTime;
    public int fromRecCount;
    public int maxReqCount;
    /**
     * Starts at 1 rather than 0, so a request that never calls setSortType carries 1.
     */
    public int sortType = 1;
    // 所有软件传nulll
    public List<Integer> prodType;
    public ArrayMap<String, Integer[]> serviceStates;

    public int getFromRecCount() {
        return fromRecCount;
    }

    public String getFromTime() {
        return fromTime;
    }

    public int getMaxReqCount() {
        return maxReqCount;
    }

    /**
     * Replaces a null prodType with a stored empty list. After this getter runs, the field reads
     * as an empty list until setProdType(null) clears it again.
     */
    public List<Integer> getProdType() {
        if (prodType == null) {
            prodType = new ArrayList<>(0);
        }
        return prodType;
    }

    /**
     * Uses the same lazy default for serviceStates, with an ArrayMap created at capacity 0.
     * Entries put into the returned map land in this request.
     */
    public ArrayMap<String, Integer[]> getServiceStates() {
        if (serviceStates == null) {
            serviceStates = new ArrayMap<>(0);
        }
        return serviceStates;
    }

    public int getSortType() {
        return sortType;
    }

    public String getToTime() {
        return toTime;
    }

    public void setFromRecCount(int fromRecCount) {
        this.fromRecCount = fromRecCount;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setMaxReqCount(int maxReqCount) {
        this.maxReqCount = maxReqCount;
    }

    public void setProdType(List<Integer> prodType) {
        this.prodType = prodType;
    }

    public void setServiceStates(ArrayMap<String, Integer[]> serviceStates) {
        this.serviceStates = serviceStates;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
