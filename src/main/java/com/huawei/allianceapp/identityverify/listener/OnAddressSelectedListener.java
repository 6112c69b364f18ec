package com.huawei.allianceapp.identityverify.listener;

import com.huawei.allianceapp.identityverify.bean.metadata.City;
import com.huawei.allianceapp.identityverify.bean.metadata.County;
import com.huawei.allianceapp.identityverify.bean.metadata.Province;

/**
 * Each callback also receives the selections of the levels above it, so an implementer can build
 * the full address without storing earlier selections.
 */
public interface OnAddressSelectedListener {
    /**
     * 当省份Item被选择的回调方法，用于处理和省份联动的城市
     *
     * @param province 当前选中的省份
     */
    void onProvinceSelected(Province province);

    /**
     * 当城市Item被选择的回调方法，用于处理和城市联动的乡镇
     *
     * @param province 当前选中的省份
     * @param city 当前选中的城市
     */
    void onCitySelected(Province province, City city);

    /**
     * 当县镇Item被选择的回调方法
     *
     * @param province 当前选中的省份
     * @param city 当前选中的城市
     * @param county 当前选中的县镇
     */
    void onCountySelected(Province province, City city, County county);
}
