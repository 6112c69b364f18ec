/*
 * Request bean for the updateAddress4Invitation service. Its service name selects that branch in
 * requestServer, and the base URL comes from UrlConfig.getEnvironment().
 */
package com.huawei.allianceapp.network.presonal;

import android.content.Context;

import com.huawei.allianceapp.network.base.StandardRequestBean;
import com.huawei.allianceapp.UrlConfig;

public class UpdateAddress4InvitationReq extends StandardRequestBean {

    public UpdateAddress4InvitationReq(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return PersonalServerManager.ServiceName.UPDATE_ADDRESS_INVITATION;
    }

    @Override
    public String getBaseUrl() {
        return UrlConfig.getEnvironment();
    }
}
