/*
 * Request bean for fetching the user's address list. Its service name sends requestServer down the
 * getUserAddressList branch, and its base URL is UrlConfig.getEnvironment().
 */
package com.huawei.allianceapp.network.presonal;

import android.content.Context;

import com.huawei.allianceapp.network.base.StandardRequestBean;
import com.huawei.allianceapp.UrlConfig;

/**
 * User Address List NetworkRequest
 *
 */
public class UserAddressListRequest extends StandardRequestBean {

    public UserAddressListRequest(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return PersonalServerManager.ServiceName.GET_USER_ADDRESS_LIST;
    }

    @Override
    public String getBaseUrl() {
        return UrlConfig.getEnvironment();
    }
}
