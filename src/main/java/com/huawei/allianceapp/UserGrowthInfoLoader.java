/*
 * Runs the growth-info request on a thread pool and lets the login flow continue at once. When the
 * response carries a non-blank forumUid, it is stored through UserAuthManager.setAppId.
 */
package com.huawei.allianceapp;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.beans.http.UserGrowthInfoRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户ForumUid逻辑处理
 */
public class UserGrowthInfoLoader extends LoginStep {
    /**
     * 查询forumUid数据
     *
     * @param query 请求参数
     */
    public static void fetchUserGrowthInfo(Map query) {
        UserGrowthInfoRsp userInfo = OpenGwHandler
            .requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                "PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo",
                query, UserGrowthInfoRsp.class);
        // A null value or a blank forumUid leaves the stored app id unchanged.
        if (userInfo.getValue() != null && !StringUtils.isBlank(userInfo.getValue().getForumUid())) {
            UserAuthManager.setAppId(userInfo.getValue().getForumUid());
        }
    }

    @Override
    public void execute(ApiCallback apiCallback) {
        this.callback = apiCallback;
        loadUserGrowthInfo();
        // proceed() does not wait for the background fetch.
        proceed();
    }

    public final void loadUserGrowthInfo() {
        Map<String, Object> query = new HashMap<>();
        // The request body is {"req": {}}, an empty query wrapped under the key req.
        Map<String, Object> body = new HashMap<>(1);
        body.put("req", query);
        // fetchUserGrowthInfo blocks on a synchronous request, so it runs on ThreadPools instead
        // of the calling thread.
        ThreadPools.execute(() -> {
            fetchUserGrowthInfo(body);
        });
    }

}
