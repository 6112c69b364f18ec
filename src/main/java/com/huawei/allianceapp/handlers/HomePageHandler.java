/*
 * Fetches the portal app channel list with a blocking request. It checks that the user agreement
 * is signed, serializes a request carrying a fixed version code with Gson, and executes it through
 * the shared Retrofit client.
 */
package com.huawei.allianceapp.handlers;

import com.google.gson.Gson;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.base.utils.RequestBodyUtil;
import com.huawei.allianceapp.beans.http.GetAppChannelReq;
import com.huawei.allianceapp.beans.http.GetAppChannelRsp;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.http.requestmapper.FacadeServerRequestMapper;
import com.huawei.allianceapp.terms.TermsHelper;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

/**
 * 首页handler
 */
public class HomePageHandler {

    /**
     * Returns null without any request when the agreement is unsigned. No exception is caught
     * here, so a failure from the call reaches the caller.
     */
    public static GetAppChannelRsp getAppChannels() {
        if (!TermsHelper.getInstance().isUserAgreementSigned()) {
            AlianceAppLog.logError("HomePageHandler", "getPortalAppChannelList no agreeWelcome");
            return null;
        }
        GetAppChannelReq getAppChannelReq = new GetAppChannelReq();
        // The version code is a fixed constant, not read from the installed package.
        getAppChannelReq.setVersionCode(140081300);
        RequestBody requestBody = toRequestBody(getAppChannelReq);
        Submit<GetAppChannelRsp> submit = HomePageHandler.createRequestMapper().getPortalAppChannelList(requestBody, AppConstant.getAccountUrl());
        Response<GetAppChannelRsp> rsponse = AllianceRetrofit.getInstance().callNetForExecute(submit);
        return rsponse.getData();
    }

    /**
     * 请求转换器
     *
     * @param obj 对象
     * @return 请求体
     */
    public static RequestBody toRequestBody(Object obj) {
        // A fresh Gson with default settings is used on each call, so null request fields are
        // omitted.
        Gson gson = new Gson();
        String gsonRequest = gson.toJson(obj);
        return RequestBodyUtil.create(gsonRequest);
    }

    /**
     * Uses the facade server interface, which differs from the FacadeNetRequestMapper used by
     * FacadeNetHandler.
     */
    public static FacadeServerRequestMapper createRequestMapper() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(FacadeServerRequestMapper.class);
    }
}
