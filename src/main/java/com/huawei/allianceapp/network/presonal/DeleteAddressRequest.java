/*
 * Request bean for deleting a user address; its service name goes into the Service-Header, and all
 * headers are built in the constructor through StandardRequestBean.
 */
package com.huawei.allianceapp.network.presonal;

import android.content.Context;

import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.network.base.StandardRequestBean;

/**
 * 删除地址信息请求 bean
 */
public class DeleteAddressRequest extends StandardRequestBean {
    public DeleteAddressRequest(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // The base URL comes from the app environment setting.
        return AppConfig.getEnvironment();
    }

    @Override
    public String getServiceName() {
        return "PartnerCommunityService.v1.invitationtask.developer.deleteUserAddress";
    }
}
