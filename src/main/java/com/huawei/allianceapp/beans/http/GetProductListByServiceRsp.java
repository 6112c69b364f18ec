/*
 * Extends BaseRsp with two int counts, retCount and totalCount, and a list of ProServiceInfo
 * entries, each with a getter and setter.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.ProServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据服务状态查询软件列表
 *
 */
public class GetProductListByServiceRsp extends BaseRsp {
    public int retCount;
    public int totalCount;
    public List<ProServiceInfo> proServiceList;

    /**
     * Stores an empty ArrayList when the list is null, so callers can iterate the result without a
     * null check. Neither count is derived from the list size.
     */
    public List<ProServiceInfo> getProServiceList() {
        if (proServiceList == null) {
            proServiceList = new ArrayList<>(0);
        }
        return proServiceList;
    }

    public int getRetCount() {
        return retCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setProServiceList(List<ProServiceInfo> proServiceList) {
        this.proServiceList = proServiceList;
    }

    public void setRetCount(int retCount) {
        this.retCount = retCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
