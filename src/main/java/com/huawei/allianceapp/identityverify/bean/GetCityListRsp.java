/*
 * BaseRsp answer extended with a list of City entries; same shape as GetBankCityListRsp, and the
 * list is null until set.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.City;
import java.util.List;

public class GetCityListRsp extends BaseRsp {
    private List<City> cityList;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
