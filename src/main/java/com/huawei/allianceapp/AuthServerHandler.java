/*
 * Builds timestamped REST calls to the partner auth service and turns their JSON replies into
 * results or ServiceException failures. Each call gets a fresh UTC timestamp and nonce from the
 * current time and RandomUtils. The device, age, profile and refresh calls also carry the stored
 * login cookie and CSRF token. callAuthServerApi picks a request by name through buildSubmit, runs
 * it and checks the HTTP code and returnCode. It then parses the nested resJson and, on NSP_STATUS
 * 6, refreshes the token and retries once. callAuthServerApiTyped wraps that path and maps JSON
 * and service failures into an error-coded response object instead of throwing.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.oauth.beans.http.AgeGroupRsp;
import com.huawei.alliance.oauth.beans.http.BaseRsp;
import com.huawei.alliance.oauth.beans.http.GetAccessTokenReq;
import com.huawei.alliance.oauth.beans.http.GetAccessTokenRsp;
import com.huawei.alliance.oauth.beans.http.GetUserInfoRsp;
import com.huawei.alliance.oauth.beans.http.RefreshAccessTokenReq;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.alliance.base.utils.TimeUtil;

/**
 * 网络请求处理类
 *
 */
public class AuthServerHandler {
    /**
     * Asks the shared AllianceRetrofit instance for a PartnerApi client; every request method in
     * this class calls this once per request.
     */
    public static PartnerApi createRestClient() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(PartnerApi.class);
    }

    /**
     * Maps an api name to its PartnerApi request; an unknown name leaves the result null, which
     * callAuthServerApi turns into a "no such api" ServiceException.
     */
    public static Submit<JSONObject> buildSubmit(Context context, String apiName, Map<String, Object> apiParams) {
        Submit<JSONObject> submit = null;
        // The cookie and CSRF token are read before the switch, so they are fetched even for an
        // unknown name. They are sent as an "authInfo=...;csrfToken=..." cookie string, and the
        // CSRF token is also passed on its own.
        String authInfo = TokenHandler.getOrCreateLoginInfo().getCookie().getAuthInfo();
        String csrf = TokenHandler.getOrCreateLoginInfo().getCookie().getCsrfToken();
        switch (apiName) {
            case "devInfoReq":
                // Device info is the only case here that sends no CurrentValueHolder value.
                submit = createRestClient()
                    .queryDevInfo(TimeUtil.currentUtcTime(
                        "yyyyMMdd'T'HHmmss'Z'"), RandomUtils.generateNonce(),
                        "authInfo=" + authInfo + ";csrfToken=" + csrf,
                        csrf, toRequestBody(apiParams), UrlConfig.getEnvironment());
                break;
            case "userAgeReq":
                submit = createRestClient()
                    .queryUserAge(TimeUtil.currentUtcTime(
                        "yyyyMMdd'T'HHmmss'Z'"), RandomUtils.generateNonce(),
                        "authInfo=" + authInfo + ";csrfToken=" + csrf,
                        csrf, CurrentValueHolder.getCurrentValue(), toRequestBody(apiParams), UrlConfig.getEnvironment());
                break;
            case "userInfoReq":
                submit = createRestClient()
                    .queryUserInfo(TimeUtil.currentUtcTime(
                        "yyyyMMdd'T'HHmmss'Z'"), RandomUtils.generateNonce(),
                        "authInfo=" + authInfo + ";csrfToken=" + csrf,
                        csrf, CurrentValueHolder.getCurrentValue(), toRequestBody(apiParams), UrlConfig.getEnvironment());
                break;
            default:
                break;
        }
        return submit;
    }

    /**
     * Serializes any object, here a params map or a request bean, to JSON text with JsonConverter
     * and wraps it as a JSON request body.
     */
    public static RequestBody toRequestBody(Object applyData) {
        JsonConverter converter = new JsonConverter();
        return JsonRequestBodies.jsonBodyFromString(converter.toJson(applyData));
    }

    /**
     * 进行服务端接口调用
     *
     * @param context  context
     * @param apiParams 服务端接口配置信息
     * @param apiName   HttpApiName
     * @return JsonObject
     * @throws ServiceException HTTP状态失败，则抛出此异常，根据Exception的ExceptionCode做
     */
    public static JSONObject callAuthServerApi(Context context, Map<String, Object> apiParams, String apiName) throws ServiceException, JSONException {
        // Starts with retried set to false, so the token-refresh retry below can happen at most
        // once per call.
        return callAuthServerApi(context, apiParams, apiName, false);
    }

    /**
     * The retried flag caps recursion at one level: a second NSP_STATUS 6 is returned to the
     * caller instead of triggering another refresh.
     */
    private static JSONObject callAuthServerApi(Context context, Map<String, Object> apiParams, String apiName, boolean retried) throws ServiceException, JSONException {
        Submit<JSONObject> submit = buildSubmit(context, apiName, apiParams);
        if (submit == null) {
            throw new ServiceException("callAuthServerApi error: no such api");
        }
        Response response = AllianceRetrofit.getInstance().callNetForExecute(submit);
        // A non-blank exception text on the response is treated as a transport failure and checked
        // before the HTTP code is looked at.
        if (!StringUtils2.isBlank(response.getException())) {
            throw new ServiceException(response.getException());
        }
        // Success needs both HTTP 200 and a body; any other combination goes to the error branch,
        // which reads returnCode and description from the body if there is one.
        if (200 == response.getHttpCode() && response.getData() != null) {
            JSONObject jsonObject = (JSONObject) response.getData();
            // A 200 reply can still fail at the service level: any returnCode other than "0"
            // becomes a ServiceException carrying that code, and a missing returnCode makes
            // getString throw JSONException.
            if (!"0".equals(jsonObject.getString("returnCode"))) {
                AppLog.logDebug("AuthServerHandler", "Call getUserInfoAPI failed " + jsonObject.getString("returnCode"));
                throw new ServiceException(jsonObject.getString("returnCode"), "Call getUserInfoAPI failed");
            }
            // resJson is a JSON string inside the envelope, so it is parsed a second time to reach
            // the payload that NSP_STATUS lives in.
            JSONObject responseJson = new JSONObject(jsonObject.getString("resJson"));
            // NSP_STATUS "6" triggers a token refresh and one retry with a rebuilt request.
            // Other statuses, and a 6 on the retry, are returned for the caller to handle.
            if (!retried && !responseJson.isNull("NSP_STATUS") && "6".equals(responseJson.getString("NSP_STATUS"))) {
                try {
                    TokenHandler.refreshToken(context);
                } catch (IOException | AccountManager2.RefreshTokenException e) {
                    throw new ServiceException("RefreshToken error," + e.getMessage());
                }
                // A null stored refresh token after the refresh ends the call with a
                // ServiceException instead of retrying.
                if (AccountManager2.getRefreshToken(context) == null) {
                    throw new ServiceException("RefreshToken is invalid");
                }
                // Recursing calls buildSubmit again, so the retry reads the cookie, CSRF token,
                // timestamp and nonce afresh.
                return callAuthServerApi(context, apiParams, apiName, true);
            } else {
                return responseJson;
            }
        } else {
            JSONObject jsonObject = (JSONObject) response.getData();
            // With no body, or a body without returnCode, only the HTTP code is reported; for
            // example a 500 with no body gives "Call getUserInfoAPI failed, HTTP Code is 500".
            if (jsonObject == null || jsonObject.isNull("returnCode")) {
                throw new ServiceException("Call getUserInfoAPI failed, HTTP Code is " + response.getHttpCode());
            }
            AppLog.logDebug("AuthServerHandler", jsonObject.getString("returnCode") + jsonObject.getString("description"));
            throw new ServiceException(jsonObject.getString("returnCode"),
                jsonObject.getString("description"));
        }
    }

    /**
     * 进行自动解析返回实例的的服务端接口调用
     *
     * @param context  context
     * @param apiParams 服务端接口配置信息
     * @param apiName   HttpApiName
     * @param clazz 解析实体类
     * @param <T>   实体
     * @return BaseRsp
     */
    public static <T extends BaseRsp> T callAuthServerApiTyped(Context context, Map<String, Object> apiParams,
                                                               String apiName, Class<T> clazz) {
        try {
            JSONObject response = callAuthServerApi(context, apiParams, apiName);
            // A null result is mapped to an empty instance of clazz with error code 99999.
            if (response == null) {
                T baseRsp = ResponseFactory.newInstance(clazz);
                baseRsp.setErrorCode("99999");
                return baseRsp;
            }
            // Without NSP_STATUS the object is the real payload and is deserialized into clazz.
            // Otherwise the status string becomes the error code on an empty instance; a "6" left
            // after the one retry ends up here.
            if (response.isNull("NSP_STATUS")) {
                return JsonUtils.fromJson(response.toString(), clazz);
            }
            T rsp = ResponseFactory.newInstance(clazz);
            rsp.setErrorCode(response.getString("NSP_STATUS"));
            return rsp;
        } catch (JSONException e) {
            // JSON problems use code 9999, with the exception's simple class name, such as
            // JSONException, as the message.
            T baseRsp = ResponseFactory.newInstance(clazz);
            baseRsp.setErrorCode("9999");
            baseRsp.setMessage(e.getClass().getSimpleName());
            return baseRsp;
        } catch (ServiceException e) {
            T baseRsp2 = ResponseFactory.newInstance(clazz);
            // If clazz cannot be instantiated here, null is returned, so callers of the typed
            // methods must allow a null result.
            if (baseRsp2 == null) {
                return null;
            }
            // An empty exception code falls back to 99999; a null message is stored as an empty
            // string.
            if (TextUtils.isEmpty(e.getExceptionCode())) {
                baseRsp2.setErrorCode("99999");
            } else {
                baseRsp2.setErrorCode(e.getExceptionCode());
            }
            String message2 = e.getMessage();
            String str = "";
            if (message2 != null) {
                str = message2;
            }
            baseRsp2.setMessage(str);
            return baseRsp2;
        }
    }

    /**
     * 获取设备信息
     *
     * @param context  context
     * @param apiParams 服务端接口配置信息
     * @return JsonObject
     * @throws ServiceException HTTP状态失败，则抛出此异常，根据Exception的ExceptionCode做
     */
    public static JSONObject getDevInfo(Context context, Map<String, Object> apiParams) throws ServiceException, JSONException {
        // Returns the raw resJson object rather than a typed response. The application context is
        // used for the whole call, including any token refresh.
        return callAuthServerApi(context.getApplicationContext(), apiParams, "devInfoReq");
    }

    /**
     * 获取年龄组
     *
     * @param context  context
     * @param apiParams 服务端接口配置信息
     * @return AgeGroupRsp
     */
    public static AgeGroupRsp getAgeGroup(Context context, Map<String, Object> apiParams) {
        // Age group lookup goes through the typed path, so failures arrive as an AgeGroupRsp error
        // code rather than an exception.
        return callAuthServerApiTyped(context.getApplicationContext(), apiParams, "userAgeReq", AgeGroupRsp.class);
    }

    /**
     * 获取账号信息 UserProfile
     *
     * @param context  context
     * @param apiParams 服务端接口配置信息
     * @return GetUserInfoRsp
     */
    public static GetUserInfoRsp getUserInfo(Context context, Map<String, Object> apiParams) {
        return callAuthServerApiTyped(context.getApplicationContext(), apiParams, "userInfoReq", GetUserInfoRsp.class);
    }

    /**
     * 获取 accessToken
     *
     * @param req body
     * @return Response GetAccessTokenRsp
     */
    public static Response<GetAccessTokenRsp> getAccessToken(GetAccessTokenReq req) {
        // Sends no cookie or CSRF header, unlike the other calls, and returns the raw Response
        // without the returnCode and NSP_STATUS checks.
        Submit<GetAccessTokenRsp> submit = createRestClient()
            .getAccessToken(TimeUtil.currentUtcTime(
                "yyyyMMdd'T'HHmmss'Z'"), RandomUtils.generateNonce(),
                toRequestBody(req), UrlConfig.getEnvironment());
        return AllianceRetrofit.getInstance().callNetForExecute(submit);
    }

    /**
     * 刷新 accessToken
     *
     * @param context context
     * @param req     body
     * @param authInfo Authorization
     * @return Response GetAccessTokenRsp
     */
    public static Response<GetAccessTokenRsp> refreshAccessToken(Context context, RefreshAccessTokenReq req,
                                                                 String authInfo) {
        // The CSRF token still comes from the stored login cookie, while authInfo is supplied by
        // the caller instead of being read from storage.
        String csrfToken = TokenHandler.getOrCreateLoginInfo().getCookie().getCsrfToken();
        Submit<GetAccessTokenRsp> submit = createRestClient()
            .refreshAccessToken(TimeUtil.currentUtcTime(
                "yyyyMMdd'T'HHmmss'Z'"), RandomUtils.generateNonce(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                csrfToken, CurrentValueHolder.getCurrentValue(), toRequestBody(req), UrlConfig.getEnvironment());
        return AllianceRetrofit.getInstance().callNetForExecute(submit);
    }
}
