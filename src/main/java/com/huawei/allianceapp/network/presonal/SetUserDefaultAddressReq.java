/*
 * Request bean for setting the user's default address. It routes requestServer to the
 * setUserDefaultAddress call and targets the base URL returned by UrlConfig.getEnvironment().
 */
package com.huawei.allianceapp.network.presonal;

import android.content.Context;

import com.huawei.allianceapp.network.base.StandardRequestBean;
import com.huawei.allianceapp.UrlConfig;

/**
 * Set User Default
 *
 */
public class SetUserDefaultAddressReq extends StandardRequestBean {

    public SetUserDefaultAddressReq(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return PersonalServerManager.ServiceName.SET_USER_DEFAULT_ADDRESS;
    }

    @Override
    public String getBaseUrl() {
        return UrlConfig.getEnvironment();
    }
}
