/*
 * Sends authenticated requests from the app to its gateway servers and turns the replies into JSON
 * objects or typed BaseRsp results. There are two send paths. callGateway wraps every api in one
 * DelegateReq and posts it through the code-server mapper. callGatewayWithRetry looks the api name
 * up in executeApi, which picks a facade mapper method, cookie form, header JSON and base URL for
 * each name. Both read authInfo and csrfToken from the stored login cookie and check returnCode
 * and NSP_STATUS. On NSP_STATUS "6" both refresh the token and repeat the request once, guarded by
 * a per-thread flag, while requestSync, requestSyncDetailed, requestAsync and callGatewayWithMap
 * sit on top and turn failures into error codes or callbacks.
 */
package com.huawei.allianceapp.handlers;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.base.utils.ClassUtil;
import com.huawei.alliance.base.utils.DeviceUtil;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.RequestBodyUtil;
import com.huawei.alliance.base.utils.SecureRandomUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.alliance.oauth.constant.LoginConstant;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.DelegateReq;
import com.huawei.allianceapp.beans.http.GetTabItemReq;
import com.huawei.allianceapp.beans.metadata.SectionItem;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.http.requestmapper.CodeServerRequestMapper;
import com.huawei.allianceapp.http.requestmapper.FacadeServerRequestMapper;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.terms.TermsHelper;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, and its one piece of mutable state is the per-thread REFRESH_REPEAT
 * flag. callGateway, callGatewayWithRetry, requestSync, requestSyncDetailed, requestApi and
 * fetchConsoleItems all wait for the network reply before they return, which is why requestAsync
 * moves its work onto the NETWORK executor.
 */
public class OpenGwHandler {
    /**
     * Apis whose non-zero returnCode is handled instead of thrown
     */
    public static final List<String> ignoreErrorApis = Arrays.asList(new String[]{"UserLogout"});

    /**
     * Marks a callGateway call on this thread that is already the repeat after an NSP_STATUS 6 refresh
     */
    private static final ThreadLocal<Boolean> REFRESH_REPEAT = new ThreadLocal<>();

    /**
     * 异步执行接口
     */
    public static <T> void requestAsync(Context context, String apiName,
                                        Map<String, Object> params, Callback<T> callback) {
        // Runs callGatewayWithMap on the NETWORK executor and hands the result to the callback in
        // onPostExecute, which AsyncTask runs on the main thread. doInBackground ignores its
        // varargs and uses the captured params instead. Any JSONException or AllianceAppException
        // becomes a null result, so the callback sees only the code -2 and never the gateway's own
        // error code or message.
        new AsyncTask<Map<String, Object>, Integer, JSONObject>() {
            @Override
            public JSONObject doInBackground(Map<String, Object>... maps) {
                try {
                    return callGatewayWithMap(context, apiName, params);
                } catch (JSONException | AllianceAppException e) {
                    // Null is the only failure signal passed from the worker thread to
                    // onPostExecute, and onPostExecute turns it into onFailure(-2).
                    return null;
                }
            }

            @Override
            public void onPostExecute(JSONObject object) {
                if (object == null) {
                    callback.onFailure(-2);
                    return;
                }
                try {
                    // A throwaway instance of the callback's result class decides how the result
                    // is converted. A JSONObject result class gets the raw object, and any other
                    // class is filled from it by JsonUtil.jsonToObject. The result class therefore
                    // needs an accessible no-argument constructor; otherwise newInstance throws
                    // and the callback gets -2 even though the request itself succeeded.
                    Object t = callback.getResultClass().newInstance();
                    if (t instanceof JSONObject) {
                        // The unchecked cast relies on T being JSONObject, which the instanceof
                        // test on the fresh instance has just shown for the result class.
                        callback.onSuccess((T) object);
                    } else {
                        // jsonToObject gets the fresh instance as its target. The cast to T is
                        // unchecked, so a mismatch between T and getResultClass only shows up
                        // where the callback uses the value.
                        Object oj = JsonUtil.jsonToObject(object, t);
                        callback.onSuccess((T) oj);
                    }
                } catch (InstantiationException | IllegalAccessException e) {
                    // This uses the same -2 as a failed request, so a callback cannot tell a
                    // result-class construction failure from a network or gateway failure.
                    callback.onFailure(-2);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), new Map[]{params});
    }

    /**
     * Synchronous typed wrapper over callGateway with delegate type 0. It never throws the checked
     * exceptions and reports every failure through setErrorCode on a new instance of clazz. The
     * NSP_STATUS string is used when the result carries one; that value is never "6", because
     * callGateway either repeats or throws on "6". A JSONException gives "9999", and an
     * AllianceAppException gives its exception code, or "-1" when that code is empty. Callers must
     * check the error code before reading other fields.
     */
    public static <T extends BaseRsp> T requestSync(Context context, String apiName,
                                                    Map<String, Object> bodyObj, Class<T> clazz) {
        JSONObject jsonObject;
        try {
            // The body map is serialized to a JSON string first, and callGateway then nests that
            // string inside a DelegateReq.
            jsonObject = callGateway(context, 0, apiName, JsonUtil.toJsonString(bodyObj));
            // isNull is true both when NSP_STATUS is absent and when it holds JSON null, so either
            // case counts as success and the whole resJson object is parsed into clazz.
            if (jsonObject.isNull("NSP_STATUS")) {
                // JsonUtil.fromJson maps the inner resJson object, not the outer envelope, so the
                // fields of clazz must match the api's own reply keys.
                return JsonUtil.fromJson(jsonObject.toString(), clazz);
            } else {
                // The error result is a new instance of clazz on which only the error code is set
                // here. The cast to T is unchecked.
                BaseRsp baseInstance = ClassUtil.newInstance(clazz);
                baseInstance.setErrorCode(jsonObject.getString("NSP_STATUS"));
                return (T) baseInstance;
            }
        } catch (JSONException ex) {
            // JSON failures here come from reading returnCode, resJson, NSP_STATUS or description
            // in callGateway, or from parsing resJson. All of them share the one fixed code
            // "9999".
            BaseRsp baseInstance = ClassUtil.newInstance(clazz);
            baseInstance.setErrorCode("9999");
            return (T) baseInstance;
        } catch (AllianceAppException ae2) {
            BaseRsp baseInstance = ClassUtil.newInstance(clazz);
            // Exceptions thrown with a message only, such as "authInfo is null" or "RefreshToken
            // is invalid", may carry an empty code. Those fall back to "-1".
            if (TextUtils.isEmpty(ae2.getExceptionCode())) {
                baseInstance.setErrorCode("-1");
            } else {
                baseInstance.setErrorCode(ae2.getExceptionCode());
            }
            return (T) baseInstance;
        }
    }

    /**
     * Sends apiName and apiBody wrapped in a DelegateReq to the backup server URL through the
     * code-server mapper, then unwraps the reply. Success needs HTTP 200, a non-null body,
     * returnCode "0" and a resJson string, and the parsed resJson is returned. Other failures
     * throw AllianceAppException carrying the transport message, the gateway's returnCode or the
     * HTTP code, and missing JSON keys throw JSONException. An NSP_STATUS of "6" triggers one
     * token refresh and one repeat of the same request.
     */
    public static JSONObject callGateway(final Context context, final int delegateType,
                                         final String apiName, final String apiBody)
            throws JSONException, AllianceAppException {
        // The login cookie is read on every call rather than kept, so the repeat after a refresh
        // reads it again.
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        // No request is sent without authInfo. The exception carries only a message, which
        // requestSync reports through its empty-code fallback.
        if (StringUtils.isBlank(authInfo)) {
            AlianceAppLog.logDebug("OpenGwHandler", "authInfo is null");
            throw new AllianceAppException("authInfo is null");
        }

        // delegateType selects the DelegateReq variant through its factory. The only caller in
        // this file, requestSync, passes 0.
        DelegateReq delegateReq = DelegateReq.factory(delegateType, apiName, apiBody);
        // The csrfToken gets no blank check. It goes both into the cookie string and as its own
        // argument to callDelegate.
        String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();

        // Each request gets a fresh UTC timestamp in the form yyyyMMdd'T'HHmmss'Z'. That is 8 date
        // digits, T, 6 time digits and Z, 16 characters in all. It also gets a fresh random name
        // from SecureRandomUtil. The cookie argument joins both tokens as
        // authInfo=...;csrfToken=..., and the body is the DelegateReq serialized by Gson.
        Submit<JSONObject> call = createCodeServerMapper().callDelegate(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                csrfToken, RequestBodyUtil.create(new Gson().toJson(delegateReq)),
                AppConstant.getServerUrlBackup());
        // callNetForExecute waits for the reply and returns a Response. Its exception string, HTTP
        // code and data are checked in that order.
        Response<JSONObject> respJsonObject = AllianceRetrofit.getInstance().callNetForExecute(call);

        // A non-blank exception string means the transport itself failed. Its text becomes the
        // exception message, and the HTTP code and body are not looked at.
        if (!StringUtils.isBlank(respJsonObject.getException())) {
            throw new AllianceAppException(respJsonObject.getException());
        }

        // Both conditions must hold before returnCode is read. A 200 with no data goes to the else
        // branch and fails with the HTTP code message.
        if (HttpURLConnection.HTTP_OK == respJsonObject.getHttpCode() &&
                respJsonObject.getData() != null) {

            JSONObject jsonObject = respJsonObject.getData();
            // returnCode is compared as the string "0", and getString throws JSONException when
            // the key is missing, which requestSync turns into "9999". Any other value becomes the
            // exception code. For example, a returnCode of "5" reaches requestSync's caller as
            // error code "5".
            if (!"0".equals(jsonObject.getString("returnCode"))) {
                AlianceAppLog.logDebug("OpenGwHandler", "Call OpenGw failed " + jsonObject.getString("returnCode"));
                throw new AllianceAppException(jsonObject.getString("returnCode"), "Call OpenGw failed");
            }
            // resJson holds the api's real reply as a JSON string inside the outer envelope, so it
            // is parsed a second time. A missing or non-object resJson throws JSONException.
            JSONObject resJsObj = new JSONObject(jsonObject.getString("resJson"));
            // NSP_STATUS 6: refresh the token and call again
            if (!resJsObj.isNull("NSP_STATUS") && "6".equals(resJsObj.getString("NSP_STATUS"))) {
                // The flag is TRUE only inside the repeat call, so a second status "6" stops here
                // instead of refreshing again. Trace: the first call sees "6" with the flag unset,
                // refreshes, sets TRUE and recurses. The recursive call sees "6" again, finds TRUE
                // and throws, and the finally block then clears the flag.
                if (Boolean.TRUE.equals(REFRESH_REPEAT.get())) {
                    throw new AllianceAppException("RefreshToken is invalid");
                }
                try {
                    // Both refresh failure types become one AllianceAppException whose message is
                    // "RefreshToken error," followed by the cause's message.
                    UserAuthManager.refreshToken(context);
                } catch (IOException | UserAuthManager.RefreshTokenExpiredException e) {
                    throw new AllianceAppException("RefreshToken error," + e.getMessage());
                }
                // The refreshed token is only checked for null and is not inspected further. A
                // null token ends the call without a repeat.
                Token token = UserAuthManager.getToken(context);
                if (token == null) {
                    throw new AllianceAppException("RefreshToken is invalid");
                }
                // This repeats the identical request once after a refresh. A repeat that again
                // gets status 6 ends with the "RefreshToken is invalid" exception.
                REFRESH_REPEAT.set(Boolean.TRUE);
                // The finally block clears the flag whether the repeat returns or throws. Without
                // it, a reused worker thread would keep TRUE, and a later unrelated call on that
                // thread would throw at its first status "6" instead of refreshing.
                try {
                    return callGateway(context, delegateType, apiName, apiBody);
                } finally {
                    REFRESH_REPEAT.remove();
                }
            } else {
                // Any other NSP_STATUS, or none, is returned unchanged. Callers such as
                // requestSync decide what a present NSP_STATUS means.
                return resJsObj;
            }
        } else {
            // For a non-200 code or missing data, the body may still carry the gateway's
            // returnCode and description, and these are preferred over the bare HTTP code. When
            // returnCode is present, description must be present too, or getString throws
            // JSONException.
            JSONObject jsonObject = respJsonObject.getData();
            if (jsonObject != null && !jsonObject.isNull("returnCode")) {
                AlianceAppLog.logDebug("OpenGwHandler", jsonObject.getString("returnCode") + jsonObject.getString("description"));
                throw new AllianceAppException(jsonObject.getString("returnCode"), jsonObject.getString("description"));
            } else {
                // Reached when there is no body or the body has no returnCode. The message ends
                // with the HTTP code, so a 500 reply gives "Call OpenGw failed, HTTP Code is 500".
                throw new AllianceAppException("Call OpenGw failed, HTTP Code is " + respJsonObject.getHttpCode());
            }
        }
    }

    /**
     * Typed wrapper like requestSync, but it goes through callGatewayWithRetry and executeApi's
     * per-api routing and also fills setMessage. An AllianceAppException with an empty code yields
     * "99999" here rather than "-1". A JSONException yields "9999" with the exception's simple
     * class name as the message. An api name that executeApi does not know reaches the caller with
     * the message "apiName invalid".
     */
    public static <T extends BaseRsp> T requestSyncDetailed(Context context, String apiName,
                                                            Map<String, Object> bodyObj, Class<T> clazz) {
        JSONObject jsonObject; // 获取返回内容
        try {
            // The map becomes the raw JSON request body, which executeApi sends as is with no
            // DelegateReq envelope.
            jsonObject = callGatewayWithRetry(context, 0, apiName, JsonUtil.toJsonString(bodyObj));
            // As in requestSync, an absent or JSON-null NSP_STATUS means success. For UserLogout,
            // callGatewayWithRetry may return the outer envelope instead of resJson, and that
            // object goes through this same check.
            if (jsonObject.isNull("NSP_STATUS")) {
                return JsonUtil.fromJson(jsonObject.toString(), clazz);
            } else {
                BaseRsp baseInstance = ClassUtil.newInstance(clazz);
                baseInstance.setErrorCode(jsonObject.getString("NSP_STATUS"));
                return (T) baseInstance;
            }
        } catch (JSONException ex) {
            BaseRsp baseInstance = ClassUtil.newInstance(clazz);
            baseInstance.setErrorCode("9999");
            // Only the class name, such as "JSONException", is kept as the message, not the
            // exception's own text.
            baseInstance.setMessage(ex.getClass().getSimpleName());
            return (T) baseInstance;
        } catch (AllianceAppException ae2) {
            BaseRsp baseInstance = ClassUtil.newInstance(clazz);
            if (TextUtils.isEmpty(ae2.getExceptionCode())) {
                // The fallback here is "99999", while requestSync uses "-1". Callers of the two
                // methods must therefore check different codes for the same kind of failure.
                baseInstance.setErrorCode("99999");
            } else {
                baseInstance.setErrorCode(ae2.getExceptionCode());
            }
            // The message is the text given where the exception was thrown, such as "Call OpenGw
            // failed", the gateway's description or "RefreshToken error,..." with its cause.
            baseInstance.setMessage(ae2.getMessage());
            return (T) baseInstance;
        }
    }

    /**
     * Per-api request where the caller supplies authInfo and csrfToken instead of reading the
     * stored cookie, and resJson is parsed straight into clazz. Unlike the request methods above,
     * it throws rather than returning error codes. It also does no token refresh: any NSP_STATUS
     * in resJson, whatever its value, ends in the "RefreshToken is invalid" exception.
     */
    public static <T extends BaseRsp> T requestApi(String authInfo, String apiName,
                                                   String apiBody, String csrfToken, Class<T> clazz, Context context)
            throws JSONException, AllianceAppException {
        if (StringUtils.isBlank(authInfo)) {
            AlianceAppLog.logDebug("OpenGwHandler", "authInfo is null");
            throw new AllianceAppException("authInfo is null");
        }

        // executeApi picks the endpoint by apiName. A null Response comes only from its default
        // branch, meaning an unknown name, and in that case nothing was sent.
        Response<JSONObject> respJsonObject = executeApi(apiName, authInfo, csrfToken, apiBody, context);
        if (respJsonObject == null) {
            throw new AllianceAppException("apiName invalid");
        }
        // A transport failure's text becomes the exception message before the HTTP code is looked
        // at.
        if (!StringUtils.isBlank(respJsonObject.getException())) {
            throw new AllianceAppException(respJsonObject.getException());
        }
        // Any non-200 code or missing data fails with the HTTP code alone. Unlike callGateway and
        // callGatewayWithRetry, this method does not read a returnCode from an error body.
        if (HttpURLConnection.HTTP_OK != respJsonObject.getHttpCode() ||
                respJsonObject.getData() == null) {
            throw new AllianceAppException("Call OpenGw failed, HTTP Code is " + respJsonObject.getHttpCode());
        }
        JSONObject jsonObject = respJsonObject.getData();
        // returnCode must be present and equal to "0". Otherwise the gateway's code is thrown with
        // the fixed message "Call OpenGw failed".
        if (!"0".equals(jsonObject.getString("returnCode"))) {
            AlianceAppLog.logDebug("OpenGwHandler", "Call OpenGw failed " + jsonObject.getString("returnCode"));
            throw new AllianceAppException(jsonObject.getString("returnCode"), "Call OpenGw failed");
        }
        JSONObject resJsObj = new JSONObject(jsonObject.getString("resJson"));
        if (!resJsObj.isNull("NSP_STATUS")) {
            throw new AllianceAppException("RefreshToken is invalid");
        } else {
            // resJson is turned back into text and parsed by JsonUtil into clazz. The outer
            // envelope's other fields do not reach the result.
            return JsonUtil.fromJson(resJsObj.toString(), clazz);
        }
    }

    /**
     * Routes by apiName through executeApi with the stored authInfo and csrfToken. It then applies
     * the same returnCode and NSP_STATUS rules as callGateway, plus the ignoreErrorApis path. The
     * delegate argument does not change the request.
     */
    public static JSONObject callGatewayWithRetry(Context context, int delegate,
                                                  String apiName, String apiBody)
            throws JSONException, AllianceAppException {
        // Same precondition as callGateway: nothing is sent when the stored authInfo is blank, and
        // the thrown exception carries only a message.
        String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        if (StringUtils.isBlank(authInfo)) {
            AlianceAppLog.logDebug("OpenGwHandler", "authInfo is null");
            throw new AllianceAppException("authInfo is null");
        }

        // Unlike callGateway, the body goes through executeApi unwrapped, and the case chosen for
        // apiName decides the mapper method, cookie form and base URL. The csrfToken is read again
        // from the stored cookie here.
        Response<JSONObject> respJsonObject = executeApi(apiName, authInfo,
                UserAuthManager.getLoginInfo().getCookie().getCsrfToken(), apiBody, context);
        // A null Response means executeApi has no case for apiName, so nothing was sent.
        if (respJsonObject == null) {
            throw new AllianceAppException("apiName invalid");
        }
        if (!StringUtils.isBlank(respJsonObject.getException())) {
            throw new AllianceAppException(respJsonObject.getException());
        }
        // The failure branch comes first here, the reverse of callGateway, but the tests are the
        // same: non-200 or no data. The body's returnCode and description are still preferred over
        // the HTTP code.
        if (HttpURLConnection.HTTP_OK != respJsonObject.getHttpCode() ||
                respJsonObject.getData() == null) {
            JSONObject jsonObject = respJsonObject.getData();
            if (jsonObject != null && !jsonObject.isNull("returnCode")) {
                AlianceAppLog.logDebug("OpenGwHandler", jsonObject.getString("returnCode") + jsonObject.getString("description"));
                throw new AllianceAppException(jsonObject.getString("returnCode"), jsonObject.getString("description"));
            } else {
                throw new AllianceAppException("Call OpenGw failed, HTTP Code is " + respJsonObject.getHttpCode());
            }
        } else {
            JSONObject jsonObject = respJsonObject.getData();

            // optString gives an empty string for a missing returnCode, so a missing code enters
            // this branch just like a non-"0" one. Apis outside ignoreErrorApis throw at once.
            // Only names in that list reach the special handling that follows.
            if (!"0".equals(jsonObject.optString("returnCode"))) {
                if (!ignoreErrorApis.contains(apiName)) {
                    AlianceAppLog.logDebug("OpenGwHandler", "Call OpenGw failed " + jsonObject.getString("returnCode"));
                    throw new AllianceAppException(jsonObject.getString("returnCode"), "Call OpenGw failed");
                }

                // ErrorCode 97000006: refresh the token and call again
                if ("97000006".equals(jsonObject.optString("ErrorCode"))) {
                    // Reached only for ignoreErrorApis, which holds only UserLogout, when the
                    // envelope's ErrorCode is "97000006". The token is refreshed through the same
                    // UserAuthManager call as the NSP_STATUS path, and refresh failures become the
                    // same "RefreshToken error," exception.
                    try {
                        UserAuthManager.refreshToken(context);
                    } catch (IOException | UserAuthManager.RefreshTokenExpiredException e) {
                        throw new AllianceAppException("RefreshToken error," + e.getMessage());
                    }

                    // As in the NSP_STATUS path, only a null token is rejected before the repeat.
                    Token token = UserAuthManager.getToken(context);
                    if (token == null) {
                        throw new AllianceAppException("RefreshToken is invalid");
                    }

                    // The repeat starts again from the top of this method. The stored cookie is
                    // read again, and executeApi builds a new request with a new timestamp and
                    // random name. This path does not use the REFRESH_REPEAT flag.
                    return callGatewayWithRetry(context, delegate, apiName, apiBody);
                }

                // Any other failure of an ignored api is accepted only when the envelope has a
                // non-empty code field. In that case the whole outer envelope is returned, not
                // resJson, so the caller reads code and its other fields from it. Without a code
                // the call fails with a fixed message.
                if (TextUtils.isEmpty(jsonObject.optString("code"))) {
                    throw new AllianceAppException("Special Api server response exception");
                } else {
                    return jsonObject;
                }
            }
            // From here the success handling matches callGateway: resJson is parsed, NSP_STATUS
            // "6" gets one refresh and one repeat, and anything else is returned unchanged.
            JSONObject resJsObj = new JSONObject(jsonObject.getString("resJson"));
            // NSP_STATUS 6: refresh the token and call again
            if (!resJsObj.isNull("NSP_STATUS") && "6".equals(resJsObj.getString("NSP_STATUS"))) {
                // The flag is shared with callGateway on the same thread. Whichever method set it,
                // a status "6" seen while it is TRUE throws instead of refreshing.
                if (Boolean.TRUE.equals(REFRESH_REPEAT.get())) {
                    throw new AllianceAppException("RefreshToken is invalid");
                }
                try {
                    UserAuthManager.refreshToken(context);
                } catch (IOException | UserAuthManager.RefreshTokenExpiredException e) {
                    throw new AllianceAppException("RefreshToken error," + e.getMessage());
                }

                Token token = UserAuthManager.getToken(context);
                if (token == null) {
                    throw new AllianceAppException("RefreshToken is invalid");
                }
                // The repeat after an NSP_STATUS 6 refresh is the same per-api request, sent once.
                REFRESH_REPEAT.set(Boolean.TRUE);
                // Clearing the flag in finally, on success or exception, stops a reused thread
                // from starting its next request with the flag already TRUE.
                try {
                    return callGatewayWithRetry(context, delegate, apiName, apiBody);
                } finally {
                    REFRESH_REPEAT.remove();
                }
            } else {
                return resJsObj;
            }
        }
    }

    /**
     * Convenience entry for a map body. The map is serialized to a JSON string and sent through
     * callGatewayWithRetry with delegate 0, so it uses executeApi's per-api routing. requestAsync
     * calls it from its worker thread.
     */
    public static JSONObject callGatewayWithMap(final Context context, final String apiName,
                                                Map<String, Object> bodyParam)
            throws JSONException, AllianceAppException {
        return callGatewayWithRetry(context, 0, apiName, JsonUtil.toJsonString(bodyParam));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Send the request mapped to the api name
    ///////////////////////////////////////////////////////////////////////////
    public static Response<JSONObject> executeApi(String apiName, String authInfo,
                                                  String csrfToken, String apiBody,
                                                  final Context context) {
        // apiBody is sent as the raw request body. Callers pass JSON text that is already
        // serialized, so it is not run through Gson a second time.
        RequestBody requestBody = toStringBody(apiBody);
        // This is the default cookie string for most cases, joining both tokens as
        // "authInfo=<a>;csrfToken=<c>". Some cases replace authInfo with the team-site form from
        // TeamInfoHandler, and the ThemeContent cases send authInfo alone.
        String encodeAuth = "authInfo=" + authInfo + ";csrfToken=" + csrfToken;
        Submit submit;
        // Each case fixes the mapper method, cookie form, optional header JSON and base URL for
        // one api name. A name that is not listed falls to default and yields null, which
        // callGatewayWithRetry and requestApi report as "apiName invalid". Adding an api means
        // adding a case here. Like any switch on a String, a null apiName throws
        // NullPointerException.
        switch (apiName) {
            case "ThemeContent.Developer.getWPDetail_zh":
                // The ThemeContent cases send a cookie of "authInfo=" plus authInfo, with no
                // csrfToken in it and no separate csrf argument. They go to the account URL.
                submit = createFacadeMapperDefault().getWpDetail(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo,
                        requestBody, AppConstant.getAccountUrl());
                break;
            case "ThemeContent.Developer.getThemeDetail_zh":
                submit = createFacadeMapperDefault().getThemeDetail(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo,
                        requestBody, AppConstant.getAccountUrl());
                break;
            case "ThemeContent.Developer.getFontDetail_zh":
                // Unlike the other ThemeContent cases, getFontDetail also receives the user type
                // from LoginConstant.
                submit = createFacadeMapperDefault().getFontDetail(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo,
                        LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "ThemeContent.Developer.getWpPkgList_zh":
                submit = createFacadeMapperDefault().getWpPkgList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo,
                        requestBody, AppConstant.getAccountUrl());
                break;
            case "ThemeContent.Developer.getThemePkgList_zh":
                submit = createFacadeMapperDefault().getThemePkgList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo,
                        requestBody, AppConstant.getAccountUrl());
                break;
            case "ThemeContent.Developer.getFontPkgList_zh":
                submit = createFacadeMapperDefault().getFontPkgList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo,
                        requestBody, AppConstant.getAccountUrl());
                break;
            case "ThemeContent.Developer.getDynamicWpPkgList_zh":
                submit = createFacadeMapperDefault().getDynamicWpPkgList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo,
                        requestBody, AppConstant.getAccountUrl());
                break;
            case "ThemeContent.Developer.getDynamicWpDetail_zh":
                submit = createFacadeMapperDefault().getDynamicWpDetail(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo=" + authInfo,
                        requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.Delegate.OpenMessage_Developer_getStationMessage":
                // The OpenOther.Delegate cases use dedicated mapper methods with the default
                // cookie, csrfToken, user type and account URL. They send no header JSON from
                // buildRequestHeaderJson.
                submit = createFacadeMapperDefault().getStationMessage(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.Delegate.OpenMessage_Developer_queryStationMsgList":
                submit = createFacadeMapperDefault().queryStationMsgList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.Delegate.OpenMessage_Developer_queryUnreadMsgNoteNumber":
                submit = createFacadeMapperDefault().queryUnreadMsgNoteNumber(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.Delegate.OpenMessage_Developer_sendEmailAuthCode":
                // callDelegateApi cases add a header JSON whose NSPInterfaceName repeats the case
                // label, with "1000104" as the DAServiceType argument. The label is written twice,
                // so renaming one copy without the other sends a header that no longer names the
                // api being called.
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.Delegate.OpenMessage_Developer_sendEmailAuthCode"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.Delegate.OpenMessage_Developer_verifyEmailAuthCode":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.Delegate.OpenMessage_Developer_verifyEmailAuthCode"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.Delegate.COpenAgreement_Developer_queryAgreement":
                submit = createFacadeMapperDefault().queryAgreement(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.Delegate.OpenTrade_Developer_confirmSettlement":
                // confirmSettlement is built like the other callDelegateApi cases, but it uses
                // createFacadeMapper and the main URL, and passes DAServiceType "1000010" rather
                // than "1000104".
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000010",
                                "OpenCommon.Delegate.OpenTrade_Developer_confirmSettlement"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenOther.Delegate.OpenUP_Developer_getCityList":
                submit = createFacadeMapperDefault().getCityList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.Delegate.OpenUP_Developer_getProvinceList":
                submit = createFacadeMapperDefault().getProvinceList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.Delegate.GOpenApp_Developer_getAppDetail":
                submit = createFacadeMapperDefault().getAppDetail(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.Delegate.COpenAgreement_Developer_signAgreement":
                submit = createFacadeMapperDefault().signAgreement(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.DelegateTm.SOpenApp_Server_getProductListByService":
                submit = createFacadeMapperDefault().getProductListByService(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenAgreement_Server4User_queryAgreement":
                // encodeAuth is overwritten with the team-site form of authInfo and then wrapped
                // again with "authInfo=" and ";csrfToken=". The default cookie built before the
                // switch is not used for this case. This api goes through createFacadeMapper to
                // the main URL.
                encodeAuth = TeamInfoHandler.addTeamSiteId(context, authInfo);
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + encodeAuth + ";csrfToken=" + csrfToken,
                        csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenAgreement_Server4User_queryAgreement"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getCdhOrgInfoList":
                // The OpenUP_Server4User cases that follow share one shape: the default cookie,
                // DAServiceType "1000104", the case label as interface name, and the account URL.
                // Apart from their labels they differ only where noted.
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getCdhOrgInfoList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperVerifyType":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperVerifyType"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_checkUser":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_checkUser"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getAcceptEDM":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getAcceptEDM"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_addNotRealName":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_addNotRealName"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_submitDeveloper4Card":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_submitDeveloper4Card"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getAccountInfoList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getAccountInfoList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getUserInfo4Card":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getUserInfo4Card"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_updateUserInfo4Card":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_updateUserInfo4Card"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getRealNameCountryList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getRealNameCountryList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_checkFaceApplyResult":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_checkFaceApplyResult"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceValidateUrl":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceValidateUrl"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getLatestPayVerifyBank":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getLatestPayVerifyBank"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBankList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getBankList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBankProvinceList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getBankProvinceList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBankCityList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getBankCityList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBranchList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getBranchList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_verifyPayVerify":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_verifyPayVerify"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_submitPayVerify":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_submitPayVerify"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_verifyFaceByImage":
                // verifyFaceByImage has its own mapper method and sends no header JSON, unlike the
                // OpenUP_Server4User cases around it.
                submit = createFacadeMapperDefault().verifyFaceByImage(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_verify":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_verify"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getSMSAuthCode":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getSMSAuthCode"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBizTokenFromMegvii":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getBizTokenFromMegvii"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResultFromMegvii":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResultFromMegvii"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResult":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResult"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_verifyCtfCode":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_verifyCtfCode"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getSettlement":
                // The team-scoped trade and message cases build the cookie inline from
                // TeamInfoHandler.addTeamSiteId instead of using encodeAuth. They send it through
                // createFacadeMapper, mostly to the main URL.
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenTrade_Server4User_getSettlement"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_getPushSwitch":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_getPushSwitch"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_setPushSwitch":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_setPushSwitch"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_getStationMessage":
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_getStationMessage"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_savePushToken":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_savePushToken"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_deletePushToken":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_deletePushToken"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_getMessageClassList":
                // getMessageClassList uses the team-site cookie like the cases near it, but goes
                // to the account URL rather than the main URL.
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_getMessageClassList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_queryStationMsgList":
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_queryStationMsgList"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_queryUnreadMsgNoteNumber":
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_queryUnreadMsgNoteNumber"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_delStationMessage":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenMessage_Server4User_delStationMessage"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "TicketSendEmail":
                // TicketSendEmail and the ticket cases after it use dedicated mapper methods with
                // the default cookie, user type and account URL, and send no header JSON.
                submit = createFacadeMapperDefault().sendTicketEmail(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "UserLogout":
                // UserLogout is the only name in ignoreErrorApis, so callGatewayWithRetry may
                // refresh and repeat this call on ErrorCode "97000006", or return its outer
                // envelope when it carries a code.
                submit = createFacadeMapperDefault().logout(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getDispute":
                submit = createFacadeMapper().callDelegateApi(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), "authInfo="
                                + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenTrade_Server4User_getDispute"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_updateFaceVerifiedDeveloper":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_updateFaceVerifiedDeveloper"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getAuthState":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getAuthState"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperBaseInfo":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperBaseInfo"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_delUser":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_delUser"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderDetail":
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderDetail"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_queryBalance":
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenTrade_Server4User_queryBalance"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderList":
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderList"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_queryGiftBalanceDetails":
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenTrade_Server4User_queryGiftBalanceDetails"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getAccountPartnerInfo":
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + TeamInfoHandler.addTeamSiteId(context, authInfo)
                                + ";csrfToken=" + csrfToken, csrfToken, LoginConstant.getUserType(),
                        buildRequestHeaderJson(context, "1000104",
                                "OpenCommon.DelegateTm.OpenTrade_Server4User_getAccountPartnerInfo"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.COpenAgreement_Server4User_signAgreement":
                // signAgreement here uses the plain encodeAuth cookie, while the queryAgreement
                // case that follows rebuilds the cookie in team-site form. Both go through
                // createFacadeMapper to the main URL.
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        encodeAuth, csrfToken,
                        LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.COpenAgreement_Server4User_signAgreement"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenCommon.DelegateTm.COpenAgreement_Server4User_queryAgreement":
                // As in the OpenAgreement queryAgreement case, the team-site authInfo replaces the
                // default cookie before being wrapped with "authInfo=" and ";csrfToken=".
                encodeAuth = TeamInfoHandler.addTeamSiteId(context, authInfo);
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(),
                        "authInfo=" + encodeAuth + ";csrfToken=" + csrfToken, csrfToken,
                        LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.COpenAgreement_Server4User_queryAgreement"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "OpenUP.Developer.getInfo":
                // getDeveloperInfo takes no user type argument, unlike most of the account-URL
                // cases.
                submit = createFacadeMapperDefault().getDeveloperInfo(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, requestBody, AppConstant.getAccountUrl());
                break;
            case "PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo":
                // invokeStandardService takes the service path as its own argument as well as the
                // header. For this api the path and the interface name are the same string, with
                // DAServiceType "1000102".
                submit = createFacadeMapperDefault().invokeStandardService(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000102",
                                "PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo"
                        ), requestBody,
                        "PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo",
                        AppConstant.getAccountUrl());
                break;
            case "GetAttendActivityList":
                submit = createFacadeMapperDefault().queryMyActivity(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "partnerActivityService/v1/developer/activity/qrCheckIn":
                submit = createFacadeMapperDefault().invokeStandardService(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000102",
                                "partnerActivityService/v1/developer/activity/qrCheckIn"
                        ), requestBody,
                        "partnerActivityService/v1/developer/activity/qrCheckIn",
                        AppConstant.getAccountUrl());
                break;
            case "addComment":
                // For addComment, sign and querySign, the header's interface name is the short
                // case label, while the service path passed separately is the longer path string.
                // addComment passes DAServiceType "1000100" where the other two pass "1000102".
                submit = createFacadeMapperDefault().invokeStandardService(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000100", "addComment"),
                        requestBody, "partnercareservice/v1/ticket/addComment",
                        AppConstant.getAccountUrl());
                break;
            case "sign":
                submit = createFacadeMapperDefault().invokeStandardService(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000102", "sign"),
                        requestBody, "PartnerCommunityService/v1/developer/sign",
                        AppConstant.getAccountUrl());
                break;
            case "querySign":
                submit = createFacadeMapperDefault().invokeStandardService(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000102", "querySign"),
                        requestBody,
                        "PartnerCommunityService/v1/developer/querySign",
                        AppConstant.getAccountUrl());
                break;
            case "GetFileServerAuthCode":
                submit = createFacadeMapperDefault().getFileServerAuthCode(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "TerminalTicketAdd":
                submit = createFacadeMapperDefault().addTicket(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "UpdateTicketChecked":
                submit = createFacadeMapperDefault().updateTicketChecked(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "TerminalTicketList":
                submit = createFacadeMapperDefault().getTerminalTicketList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "TerminalTicketDetail":
                submit = createFacadeMapperDefault().getTicketInfo(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "GetXRKitDownloadUrl":
                // This call passes only the body and the account URL, with no timestamp, random
                // name, cookie or csrfToken. Callers still require a non-blank authInfo before
                // they get here.
                submit = createFacadeMapperDefault().queryXrkitApp(requestBody, AppConstant.getAccountUrl());
                break;
            case "CloseTicket":
                submit = createFacadeMapperDefault().closeTicket(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "HandleTicketProcessList":
                submit = createFacadeMapperDefault().getHandleProcessList(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenAgreement_Server4User_signAgreement":
                // Same shape as the COpenAgreement signAgreement case: the plain encodeAuth
                // cookie, createFacadeMapper and the main URL.
                submit = createFacadeMapper().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenAgreement_Server4User_signAgreement"
                        ), requestBody, AppConstant.getMainUrl());
                break;
            case "RefuseTicket":
                submit = createFacadeMapperDefault().refuseTicket(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "GetDomainBySiteId":
                // Like GetXRKitDownloadUrl, this call sends only the body to the account URL,
                // without the auth arguments the other cases pass.
                submit = createFacadeMapperDefault().getDomainsBySiteId(requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_reqUploadFile":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_reqUploadFile"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getJobList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getJobList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList":
                submit = createFacadeMapperDefault().callDelegateApi(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), buildRequestHeaderJson(context,
                                "1000104",
                                "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList"
                        ), requestBody, AppConstant.getAccountUrl());
                break;
            case "GetUserInfo":
                submit = createFacadeMapperDefault().getUserInfo(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            case "OpenOther.Delegate.OpenUP_Server4User_getAgeGroupFlag":
                // getAgeGroupFlag has a dedicated mapper method and uses the default cookie, user
                // type and account URL.
                submit = createFacadeMapperDefault().getAgeGroupFlag(
                        TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        SecureRandomUtil.generateRandomAppName(), encodeAuth,
                        csrfToken, LoginConstant.getUserType(), requestBody, AppConstant.getAccountUrl());
                break;
            default:
                // An unknown name leaves submit null, so no request is made.
                submit = null;
                break;
        }
        // The network call happens only here, after the switch, and waits for the reply. The
        // Response is returned without checks, so each caller applies its own exception, HTTP code
        // and returnCode checks.
        return submit != null ? AllianceRetrofit.getInstance().callNetForExecute(submit) : null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // fetch console items from server
    ///////////////////////////////////////////////////////////////////////////

    public static Response<List<SectionItem>> fetchConsoleItems(final Context context) {
        // Returns null in three cases: the user agreement is not signed, authInfo is blank, or any
        // Throwable occurs while building or sending the request. Callers must treat null as
        // failure and cannot tell these cases apart. The request bypasses executeApi and skips the
        // returnCode and NSP_STATUS checks, so the Response comes back as the network layer built
        // it.
        if (!TermsHelper.getInstance().isUserAgreementSigned()) {
            AlianceAppLog.logError("OpenGwHandler", "get console items from server");
            return null;
        }
        try {
            GetTabItemReq req = new GetTabItemReq(context);
            // The request carries the version string from DeviceUtil.getEmuiVersion and the device
            // model, next to a fixed console version.
            req.setEmuiVer(DeviceUtil.getEmuiVersion(context));
            req.setModel(DeviceUtil.getDeviceModel());
            req.setConsoleVersion("2");
            // The user ID prefers the current team's id. With no team or an empty id, it falls
            // back to the "uid" value from the code-server cookie.
            TeamBean team = TeamInfoHandler.getCurrentTeam(context);
            if (team != null && !TextUtils.isEmpty(team.getId())) {
                req.setUserID(team.getId());
            } else {
                req.setUserID(UserAuthManager.getCodeServerCookie(context, "uid"));
            }
            String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
            if (StringUtils.isBlank(authInfo)) {
                AlianceAppLog.logDebug("OpenGwHandler", "authInfo is null");
                // The catch below handles this throw, so a blank authInfo returns null like any
                // other failure instead of reaching the caller.
                throw new AllianceAppException("authInfo is null");
            }
            String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();

            // Unlike executeApi, the body here is the request object serialized by toJsonBody, and
            // the reply is typed as a list of SectionItem rather than a JSONObject.
            Submit<List<SectionItem>> submit = createFacadeMapper()
                    .getManageConsole(TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                            SecureRandomUtil.generateRandomAppName(),
                            "authInfo=" + authInfo + ";csrfToken=" + csrfToken,
                            csrfToken, toJsonBody(req), AppConstant.getMainUrl());
            return AllianceRetrofit.getInstance().callNetForExecute(submit);
        } catch (Throwable e) {
            AlianceAppLog.logThrowable(5, "OpenGwHandler",
                    "get console item ", e);
            return null;
        }
    }

    /**
     * Builds a FacadeServerRequestMapper client from the shared AllianceRetrofit instance.
     * createFacadeMapperDefault makes the same call, so which of the two an executeApi case uses
     * does not change the client. The base URL comes from the argument each mapper method
     * receives.
     */
    public static FacadeServerRequestMapper createFacadeMapper() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(FacadeServerRequestMapper.class);
    }

    public static FacadeServerRequestMapper createFacadeMapperDefault() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(FacadeServerRequestMapper.class);
    }

    /**
     * Serializes any object with a new Gson instance, as used for GetTabItemReq. toStringBody, by
     * contrast, takes text that is already JSON.
     */
    public static RequestBody toJsonBody(Object obj) {
        return RequestBodyUtil.create(new Gson().toJson(obj));
    }

    /**
     * Wraps a ready string without serializing it, so JSON text is not quoted or escaped a second
     * time.
     */
    public static RequestBody toStringBody(String content) {
        return RequestBodyUtil.create(content);
    }

    /**
     * Client for the code-server mapper, used in this file only by callGateway for its DelegateReq
     * posts.
     */
    public static CodeServerRequestMapper createCodeServerMapper() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(CodeServerRequestMapper.class);
    }

    /**
     * Builds the header JSON string passed to callDelegateApi and invokeStandardService. MessageID
     * joins "0000001", the 16-character UTC timestamp, "0001" and a random name with no
     * separators, so it is 27 characters plus the random name's length and changes on every call.
     * ScopeType is the number 1 when a session is logged in and 99 otherwise.
     */
    public static String buildRequestHeaderJson(Context context, String daServiceType,
                                                String interfaceName) {
        // Capacity 5 matches the most keys this map can hold: SourceClient, DAServiceType,
        // MessageID and ScopeType always, plus NSPInterfaceName when one is given.
        Map<String, Object> headerMap = new HashMap<>(5);
        headerMap.put("SourceClient", "0000001");
        headerMap.put("DAServiceType", daServiceType);
        headerMap.put("MessageID", "0000001" + TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'")
                + "0001" + SecureRandomUtil.generateRandomAppName());
        // A null or empty interface name leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(interfaceName))
            headerMap.put("NSPInterfaceName", interfaceName);
        // Login state is checked through the application context instead of the Context that was
        // passed in.
        if (UserAuthManager.isSessionLoggedIn(context.getApplicationContext())) {
            headerMap.put("ScopeType", 1);
        } else {
            headerMap.put("ScopeType", 99);
        }

        try {
            return JsonUtil.toJsonString(headerMap);
        } catch (RuntimeException e) {
            // new JSONObject().toString() is "{}", so a serialization failure still yields valid
            // JSON text, only without any header fields, and the request goes ahead.
            return new JSONObject().toString();
        }
    }
}
