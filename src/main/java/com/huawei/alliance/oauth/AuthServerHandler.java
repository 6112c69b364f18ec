/*
 * Sends requests to the account server through AuthServerRequestMapper. Each request carries a UTC
 * timestamp, a random serial number and the account base URL. Authenticated calls also carry a
 * cookie and a CSRF header built from TokenHandler's login info. callAuthServerApi runs a named
 * call synchronously, checks the HTTP status and returnCode, then parses the nested resJson. When
 * the status is "6" it refreshes the token once and retries. requestRsp turns that JSON, or any
 * failure, into a typed BaseRsp subclass carrying an error code rather than throwing.
 */
package com.huawei.alliance.oauth;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.base.utils.ClassUtil;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.RequestBodyUtil;
import com.huawei.alliance.base.utils.SecureRandomUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.oauth.beans.http.AgeGroupRsp;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.alliance.oauth.beans.http.GetAccessTokenReq;
import com.huawei.alliance.oauth.beans.http.GetAccessTokenRsp;
import com.huawei.alliance.oauth.beans.http.GetUserInfoRsp;
import com.huawei.alliance.oauth.beans.http.RefreshAccessTokenReq;
import com.huawei.alliance.oauth.constant.LoginConstant;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AuthServerHandler
 */
class AuthServerHandler {
    /**
     * Asks AllianceRetrofit for a client of the mapper interface on every call.
     */
    public static AuthServerRequestMapper getRequestMapper() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(AuthServerRequestMapper.class);
    }

    /**
     * Serializes params with a new Gson into a JSON body; for a Map, each entry becomes a
     * top-level field.
     */
    public static RequestBody toRequestBody(Object params) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        return RequestBodyUtil.create(json);
    }

    /**
     * Catches JSON and AllianceAppException failures and returns an instance of clazz in their
     * place. A failure therefore shows up as an error code on the returned object rather than as
     * an exception.
     */
    public static <T extends BaseRsp> T requestRsp(Context context,Map<String,Object> param,String apiName,Class<T> clazz){
        T rtnObj;
        try{
            JSONObject response = callAuthServerApi(context, param,apiName);
            // isNull is true both when the key is missing and when it holds JSON null; only then
            // is the whole resJson mapped onto clazz.
            if(response.isNull("NSP_STATUS")) {
                rtnObj = JsonUtil.fromJson(response.toString(), clazz);
            }
            else{
                // When a status is present, the body is not parsed; the caller gets an otherwise
                // empty instance whose error code is that status, e.g. "6" after a failed retry.
                rtnObj = ClassUtil.newInstance(clazz);
                rtnObj.setErrorCode(response.getString("NSP_STATUS"));
            }
        } catch (JSONException e) {
            rtnObj = ClassUtil.newInstance(clazz);
            rtnObj.setErrorCode("9999");
            // The message is the exception's class name, not its text.
            rtnObj.setMessage(e.getClass().getSimpleName());
        } catch (AllianceAppException e) {
            rtnObj = ClassUtil.newInstance(clazz);
            // An exception without its own code gets a fixed fallback code, so the error code is
            // never empty.
            if(TextUtils.isEmpty(e.getExceptionCode())) {
                rtnObj.setErrorCode("99999");
            }else{
                rtnObj.setErrorCode(e.getExceptionCode());
            }
            rtnObj.setMessage(e.getMessage());
        }
        return rtnObj;
    }

    public static Response<GetAccessTokenRsp> getAccessToken(GetAccessTokenReq getAccessTokenReq){
        String date = TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'");
        // Token requests carry no cookie or CSRF header, only date, serial, body and base URL.
        Submit<GetAccessTokenRsp> getAccessToken = getRequestMapper().getAccessToken(date, SecureRandomUtil.generateRandomAppName(), toRequestBody(getAccessTokenReq), AppConstant.getAccountUrl());
        return AllianceRetrofit.getInstance().callNetForExecute(getAccessToken);
    }

    /**
     * apiName picks the endpoint. An unknown name returns null, which callAuthServerApi turns into
     * an exception. The context parameter is not read here.
     */
    public static Submit<JSONObject> buildSubmit(Context context, String apiName, Map<String, Object> param){
        // Login info is read again on every build, so the retry after a token refresh builds a
        // fresh request.
        String authInfo = TokenHandler.getLoginInfo().getCookie().getAuthInfo();
        String csrfToken = TokenHandler.getLoginInfo().getCookie().getCsrfToken();
        Submit<JSONObject> userInfo;
        switch(apiName){
            case "userInfoReq":
                // The cookie has the form authInfo=<authInfo>;csrfToken=<csrfToken>, and the same
                // CSRF token is also sent as a separate header.
                userInfo = getRequestMapper().getUserInfo(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                        csrfToken, LoginConstant.getUserType(), toRequestBody(param), AppConstant.getAccountUrl());
                break;
            case "devInfoReq":
                // This endpoint gets no user-type header, unlike the other two.
                userInfo = getRequestMapper().getDevInfo(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"), SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                        csrfToken, toRequestBody(param), AppConstant.getAccountUrl());
                break;
            case "userAgeReq":
                userInfo = getRequestMapper().getAgeGroupFlag(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"), SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                        csrfToken, LoginConstant.getUserType(), toRequestBody(param), AppConstant.getAccountUrl());
                break;
            default:
                userInfo = null;
        }
        return userInfo;
    }

    public static JSONObject callAuthServerApi(Context context, Map<String, Object> param, String apiName) throws AllianceAppException, JSONException {
        // Starts with retried false, so one call performs at most one refresh-and-retry.
        return callAuthServerApi(context, param, apiName, false);
    }

    private static JSONObject callAuthServerApi(Context context, Map<String, Object> param, String apiName, boolean retried) throws AllianceAppException, JSONException {
        Submit<JSONObject> userInfo = buildSubmit(context, apiName, param);
        if (userInfo == null) {
            throw new AllianceAppException("callAuthServerApi error: no such api");
        }

        // 向服务器请求
        Response<JSONObject> callNetress = AllianceRetrofit.getInstance().callNetForExecute(userInfo);
        // A transport-level exception string is thrown before the HTTP code or body is looked at.
        if (!StringUtils.isBlank(callNetress.getException())) {
            throw new AllianceAppException(callNetress.getException());
        }
        JSONObject result = callNetress.getData();

        // 处理返回
        if (200 == callNetress.getHttpCode() && result != null) {
            // getString throws JSONException if returnCode is missing; requestRsp maps that to its
            // JSON error code.
            String returnCode = result.getString("returnCode");
            if (!"0".equals(returnCode)) {
                AlianceAppLog.logDebug("AuthServerHandler", "Call getUserInfoAPI failed " + result.getString("returnCode"));
                // Any returnCode other than "0" becomes the exception code, so requestRsp reports
                // the server's code as-is.
                throw new AllianceAppException(result.getString("returnCode"), "Call getUserInfoAPI failed");
            }

            // resJson arrives as a string inside the outer object and is parsed a second time
            // here.
            JSONObject resJson = new JSONObject(result.getString("resJson"));
            // NSP_STATUS 为 6 时刷新 token 后重试
            if (!retried && !(resJson.isNull("NSP_STATUS") ) && "6".equals(resJson.getString("NSP_STATUS"))) {
                try {
                    TokenHandler.refreshAccessToken(context);
                } catch (IOException | UserAuthManager.RefreshTokenExpiredException e) {
                    throw new AllianceAppException("RefreshToken error," + e.getMessage());
                }
                // A refresh that leaves no stored token fails the call instead of retrying with
                // stale credentials.
                if (UserAuthManager.getToken(context) == null) {
                    throw new AllianceAppException("RefreshToken is invalid");
                }
                // The retry passes true, so a second "6" status is returned as resJson rather than
                // looping.
                return callAuthServerApi(context, param, apiName, true);
            }
            return resJson;
        }
        else {
            // Reached when the HTTP code is not 200 or the body is null; for a body without
            // returnCode, e.g. HTTP 500, the message ends with "HTTP Code is 500".
            if (result == null || result.isNull("returnCode")) {
                throw new AllianceAppException
                        ("Call getUserInfoAPI failed, HTTP Code is " + callNetress.getHttpCode());
            } else {
                AlianceAppLog.logDebug("AuthServerHandler", result.getString("returnCode") + result.getString("description"));
                // The server's returnCode and description become the exception's code and message.
                throw new AllianceAppException(result.getString("returnCode"), result.getString("description"));
            }
        }
    }

    /**
     * 获取用户信息
     *
     * @param context Context
     * @param params Map
     * @return GetUserInfoRsp
     */
    public static GetUserInfoRsp getUserInfo(Context context, Map<String, Object> params) {
        // Uses the application context so no shorter-lived context is held during the blocking
        // call.
        return requestRsp(context.getApplicationContext(),params,"userInfoReq", GetUserInfoRsp.class);
    }

    /**
     * 刷新token
     *
     * @param context Context
     * @param refreshToken RefreshAccessTokenReq
     * @param deviceId String
     * @return Response
     */
    public static Response<GetAccessTokenRsp> refreshAccessToken(Context context, RefreshAccessTokenReq refreshToken, String deviceId) {
        // The cookie's authInfo slot is filled with deviceId here, not the stored authInfo; the
        // raw Response is returned without error mapping.
        String csrfToken = TokenHandler.getLoginInfo().getCookie().getCsrfToken();
        Submit<GetAccessTokenRsp> userInfo = getRequestMapper().refreshAccessToken(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"), SecureRandomUtil.generateRandomAppName(),
                "authInfo=" + deviceId + ";csrfToken=" + csrfToken,
                csrfToken, LoginConstant.getUserType(), toRequestBody(refreshToken), AppConstant.getAccountUrl());
        return AllianceRetrofit.getInstance().callNetForExecute(userInfo);
    }

    public static JSONObject getDevInfo(Context context, Map<String, Object> params) throws AllianceAppException, JSONException {
        // Unlike getUserInfo and getAgeGroup, failures are thrown to the caller instead of being
        // mapped into a response object.
        return callAuthServerApi(context.getApplicationContext(), params,"devInfoReq");
    }

    public static AgeGroupRsp getAgeGroup(Context context, Map<String, Object> params) {
        return requestRsp(context.getApplicationContext(),params,"userAgeReq", AgeGroupRsp.class);
    }

}
