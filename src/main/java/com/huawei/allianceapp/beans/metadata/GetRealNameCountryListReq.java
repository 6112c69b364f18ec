/*
 * Response bean extending BaseRsp that adds a list of RealNameCountry entries, stored and returned
 * as the same list reference.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.http.BaseRsp;

import java.util.List;

/**
 * 身份认证国家信息获取
 */
public class GetRealNameCountryListReq extends BaseRsp {
    /**
     * 国家信息
     */
    private List<RealNameCountry> realNameCountrys;

    public List<RealNameCountry> getRealNameCountrys() {
        return realNameCountrys;
    }

    public void setRealNameCountrys(List<RealNameCountry> realNameCountrys) {
        this.realNameCountrys = realNameCountrys;
    }
}
