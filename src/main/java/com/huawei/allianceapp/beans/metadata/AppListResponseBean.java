/*
 * Wraps a page of AppAbsInfo entries with a RetBean result and two counts, retCount and
 * totalCount.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class AppListResponseBean {
    private List<AppAbsInfo> appList;
    private RetBean ret;
    /**
     * Both counts are independent ints; nothing here keeps retCount equal to the size of appList
     * or no larger than totalCount.
     */
    private int retCount;
    private int totalCount;

    public List<AppAbsInfo> getAppList() {
        return appList;
    }

    public RetBean getRet() {
        return ret;
    }

    public int getRetCount() {
        return retCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAppList(List<AppAbsInfo> appList) {
        this.appList = appList;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setRetCount(int retCount) {
        this.retCount = retCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
