/*
 * BaseRsp answer extended with a list of County entries, each of which also carries the name of
 * its city.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import java.util.List;

public class GetCountyListRsp extends BaseRsp {
    private List<County> countyList;

    public List<County> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<County> countyList) {
        this.countyList = countyList;
    }
}
