/*
 * BaseRsp answer extended with a list of Province entries; the getter returns the stored list
 * itself, which stays null until set.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;
import java.util.List;

public class GetBankProvinceListRsp extends BaseRsp {
    private List<Province> provinceList;

    public List<Province> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<Province> provinceList) {
        this.provinceList = provinceList;
    }
}
