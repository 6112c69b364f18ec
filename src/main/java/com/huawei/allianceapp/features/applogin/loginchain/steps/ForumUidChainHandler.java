/*
 * Login step that starts a background request for the user's forum uid and passes on at once,
 * without waiting for the reply. When the reply carries a non-blank forum uid, it is stored
 * through UserAuthManager.setAppId; otherwise nothing changes.
 */
package com.huawei.allianceapp.features.applogin.loginchain.steps;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.beans.http.UserGrowthInfoRsp;
import com.huawei.allianceapp.features.applogin.loginchain.LoginChainHandler;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.HashMap;
import java.util.Map;

public class ForumUidChainHandler extends LoginChainHandler {
    @Override
    public void start(Callback callback) {
        this.callback = callback;
        requestForumUid();
        // The step proceeds before fetchForumUid has run, so later steps cannot rely on the stored
        // value.
        proceed();
    }

    public static void fetchForumUid(Map bodyParam) {
        UserGrowthInfoRsp response = OpenGwHandler.requestSyncDetailed(
            AllianceApplication.getInstance().getApplicationContext(),
            "PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo", bodyParam, UserGrowthInfoRsp.class);
        if (response.getValue() != null && !StringUtils.isBlank(response.getValue().getForumUid())) {
            UserAuthManager.setAppId(response.getValue().getForumUid());
        }
    }

    public final void requestForumUid() {
        // The request body is a map whose only entry, "req", holds an empty map.
        Map req = new HashMap<>();
        Map bodyParam = new HashMap(1);
        bodyParam.put("req", req);
        AsyncExec.execute(() -> fetchForumUid(bodyParam));
    }
}
