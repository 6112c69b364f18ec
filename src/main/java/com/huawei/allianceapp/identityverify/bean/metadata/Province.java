package com.huawei.allianceapp.identityverify.bean.metadata;

import com.huawei.allianceapp.identityverify.bean.metadata.base.BaseAddress;

/**
 * 省份信息
 */
public class Province extends BaseAddress {
}
