/*
 * Sends named API calls to a gateway and turns each reply into JSON, a typed response or an error.
 * callOpenGw wraps the body in a DelegateReq sent through the message client. callOpenGwWithRetry
 * instead hands the name to submitApiRequest, whose switch picks the service method, base URL,
 * auth header form and common-params JSON for that name. Both read authInfo and the csrf token
 * from the shared TokenManager cookie first. They then check the HTTP code and the "returnCode"
 * envelope, unwrap the nested "resJson" string, and on the auth-status case refresh the token and
 * repeat the call once. requestSync, requestSyncWithMessage and requestInBackground wrap these
 * calls and map every outcome to an error code or a callback; getConsoleItems fetches console
 * section items on its own path.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.DelegateReq;
import com.huawei.allianceapp.beans.http.GetTabItemReq;
import com.huawei.allianceapp.beans.metadata.SectionItem;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests to the open gateway.
 */
public class ApiClient {
    /**
     * API names whose failed replies (returnCode not "0") callOpenGwWithRetry handles itself
     * instead of throwing. An "ErrorCode" of "97000006" leads to a token refresh and a repeat
     * call. Otherwise the whole reply is returned if it has a non-empty "code". Membership is
     * exact, case-sensitive string equality, and Arrays.asList gives a fixed-size list, so add()
     * and remove() on it throw UnsupportedOperationException.
     */
    public static final List<String> silentApiNames = Arrays.asList(new String[]{"UserLogout"});

    /**
     * Runs callApiJson off the main thread and reports back through the callback. The map is
     * passed as the single element of the AsyncTask varargs array. The task runs on the NETWORK
     * pool from ThreadPools rather than on AsyncTask's default serial executor. Both a failed call
     * and a result class that cannot be instantiated report the same code -2, so the callback
     * cannot tell them apart.
     */
    public static <T> void requestInBackground(final Context context, final String apiName, final Map<String, Object> params, final PhotoCallback<T> callback) {
        // Type arguments: input Map, progress Integer (this task never publishes progress), and
        // JSONObject as the result passed from doInBackground to onPostExecute.
        new AsyncTask<Map<String, Object>, Integer, JSONObject>() {
            @Override
            public JSONObject doInBackground(Map<String, Object>... params) {
                // Only JSONException and NetworkException are turned into a null result. Any other
                // runtime exception thrown here escapes doInBackground and the callback is never
                // called.
                try {
                    // params[0] is the one map placed in the array by executeOnExecutor. Requests
                    // go through the per-API switch path with account type 0, so an apiName
                    // unknown to submitApiRequest ends here as null.
                    return callApiJson(context, apiName, params[0]);
                } catch (JSONException | NetworkException e) {
                    return null;
                }
            }

            // AsyncTask runs onPostExecute on the main thread, so callback methods can touch UI. A
            // null jsonObject is the single failure signal from doInBackground.
            @Override
            public void onPostExecute(final JSONObject jsonObject) {
                if (jsonObject == null) {
                    callback.onFailure(-2);
                } else {
                    try {
                        // A fresh instance of the result class is made only to pick the branch and
                        // to serve as the bean that JsonParser.toBean fills. The class therefore
                        // needs an accessible no-argument constructor, or the catch below reports
                        // -2. Example: if getResultClass returns JSONObject.class, the instance is
                        // an empty JSONObject, the instanceof test passes and the raw reply is
                        // delivered unchanged.
                        T type = callback.getResultClass().newInstance();
                        if (type instanceof JSONObject) {
                            // Unchecked cast; it holds because the branch is reached only when T
                            // is JSONObject or a subclass of it.
                            callback.onSuccess((T) jsonObject);
                        } else {
                            // The freshly built instance is handed to toBean, and the cast to T is
                            // unchecked.
                            T t = (T) JsonParser.toBean(jsonObject, type);
                            callback.onSuccess(t);
                        }

                    } catch (InstantiationException | IllegalAccessException e) {
                        // Reflection failure uses the same code -2 as a failed network call.
                        callback.onFailure(-2);
                    }
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), new Map[]{params});
    }

    /**
     * Blocking call that never throws a checked exception; every outcome becomes a response from
     * ResponseFactory with an error code. It uses the DelegateReq path through callOpenGw, not
     * submitApiRequest's switch. Mapping: NSP_STATUS present gives that status; JSONException
     * gives "9999"; NetworkException with an empty code gives "-1"; any other code is copied. It
     * blocks the calling thread for the whole request, including a possible token refresh and
     * second request.
     */
    public static <T extends BaseRsp> T requestSync(final Context context, final String apiName, final Map<String, Object> params, final Class<T> outClz) {
        try {
            // The params map is serialised to a JSON string here, and account type 0 is always
            // used.
            JSONObject jsonObject = callOpenGw(context, 0, apiName, JsonParser.toJsonString(params));
            // isNull is true both for a missing key and for a JSON null, so this branch runs only
            // for a real status value. Example: resJson {"NSP_STATUS":"3"} gives errorCode "3" and
            // no parsing into outClz. A status of "6" reaches here only if it came back again on
            // the single repeat call.
            if (!jsonObject.isNull("NSP_STATUS")) {
                T response = ResponseFactory.create(outClz);
                response.setErrorCode(jsonObject.getString("NSP_STATUS"));
                return response;
            }

            // The JSONObject is serialised back to text so JsonParser can map it onto outClz.
            return JsonParser.fromJson(jsonObject.toString(), outClz);
        } catch (JSONException e) {
            T response = ResponseFactory.create(outClz);
            response.setErrorCode("9999");
            return response;
        } catch (NetworkException e) {
            T response = ResponseFactory.create(outClz);
            // TextUtils.isEmpty is true for both null and "", so either maps to "-1".
            if (TextUtils.isEmpty(e.getExceptionCode())) {
                response.setErrorCode("-1");

            } else {
                response.setErrorCode(e.getExceptionCode());
            }
            return response;
        }
    }

    /**
     * Public entry point; always starts with retried=false, so one token refresh and repeat call
     * are allowed.
     */
    public static JSONObject callOpenGw(Context ctx, int accountType, String apiName, String body) throws JSONException, NetworkException {
        return callOpenGw(ctx, accountType, apiName, body, false);
    }

    /**
     * Steps in order: read authInfo from the cookie and stop if blank; wrap the body in a
     * DelegateReq; send it through the message client; reject transport errors; check the HTTP
     * code and envelope returnCode; parse resJson and, on the first attempt only, refresh and
     * recurse on status "6".
     */
    private static JSONObject callOpenGw(Context ctx, int accountType, String apiName, String body, boolean retried) throws JSONException, NetworkException {
        // check authInfo
        String authInfoF = TokenManager.getInstance().getCookie().getAuthInfo();
        // The blank check comes before any request is built, so nothing is sent without an auth
        // value. The csrf token is not checked and is sent as-is.
        if (StringUtils3.isBlank(authInfoF)) {
            Logger.logDebug("OpenGwHandler", "authInfo is null");
            throw new NetworkException("authInfo is null");
        }

        // do call
        DelegateReq delegateReq = DelegateReq.factory(accountType, apiName, body);

        // The csrf token is used twice: inside the cookie string and as a separate argument to
        // delegate.
        String crsfToken = TokenManager.getInstance().getCookie().getCsrfToken();

        // The whole DelegateReq (account type, API name and the already-serialised body) is turned
        // into a JSON request body by toJsonBody.
        RequestBody requestBody = toJsonBody(delegateReq);
        // Arguments in order: a UTC timestamp with a literal T and Z, a new random string, the
        // cookie string, the csrf token, the body and the server URL. Example: authInfo "abc" and
        // token "xyz" give the cookie string "authInfo=abc;csrfToken=xyz".
        Submit<JSONObject> submit = getMessageClient().delegate(
                DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
             RandomUtils.getRandomString(),
                "authInfo=" + authInfoF + ";csrfToken=" + crsfToken,
                crsfToken,
                requestBody, AppConfig.getServerUrl());
        // The request runs synchronously on the calling thread. requestInBackground gets here
        // through callApiJson on the network pool, but requestSync callers choose their own
        // thread.
        Response<JSONObject> equipmentRsp = AllianceRetrofit.getInstance().callNetForExecute(submit);
        // A non-blank exception string on the Response means the transport failed. It is thrown
        // before the HTTP code or body are looked at.
        if (!StringUtils3.isBlank(equipmentRsp.getException())) {
            throw new NetworkException(equipmentRsp.getException());
        }
        // Both conditions must hold. A 200 with null data falls to the error branch, and because
        // body1 is then null it ends with "Call OpenGw failed, HTTP Code is 200".
        if ((200 == equipmentRsp.getHttpCode()) && (equipmentRsp.getData() != null)) {
            // success
            JSONObject response = equipmentRsp.getData();
            // The outer envelope uses returnCode "0" for success. getString throws JSONException
            // if returnCode is missing, and requestSync maps that to "9999".
            if (!"0".equals(response.getString("returnCode"))) {
                // fail
                Logger.logDebug("OpenGwHandler", "Call OpenGw failed " + response.getString("returnCode"));
                throw new NetworkException(response.getString("returnCode"), "Call OpenGw failed");
            }
            // resJson arrives as a string holding nested JSON. It is parsed here, and text that is
            // not a JSON object throws JSONException.
            JSONObject resJson = new JSONObject(response.getString("resJson"));
            // The retried flag allows only one refresh per public call. On the repeat call a
            // second status "6" skips this block and is returned inside resJson for the caller to
            // map.
            if (!retried && !resJson.isNull("NSP_STATUS") && "6".equals(resJson.getString("NSP_STATUS"))) {
                // AuthInfo Invalid
                try {
                    // Both refresh failures become one NetworkException whose message is
                    // "RefreshToken error," followed by the cause's message, so the original
                    // exception type is lost.
                    TokenManager.refreshToken(ctx);
                } catch (IOException | TokenManager.TokenRefreshException e) {
                    throw new NetworkException("RefreshToken error," + e.getMessage());
                }
                // After the refresh, success is judged only by getAuthToken being non-null. The
                // recursive call reads authInfo and the csrf token from the cookie again rather
                // than reusing the values from this attempt.
                if (TokenManager.getAuthToken(ctx) != null) {
                    // refresh token success
                    return callOpenGw(ctx, accountType, apiName, body, true);
                } else {
                    throw new NetworkException("RefreshToken is invalid");
                }

            }
            // The returned object may still carry an NSP_STATUS other than "6"; requestSync checks
            // for it before parsing.
            return resJson;
        } else {
            // error
            JSONObject body1 = equipmentRsp.getData();
            // Error branch: if the body carries a returnCode, that code and the "description"
            // become the exception. A body with returnCode but no description throws JSONException
            // from getString instead.
            if (body1 != null && !body1.isNull("returnCode")) {
                Logger.logDebug("OpenGwHandler", body1.getString("returnCode") + body1.getString("description"));
                throw new NetworkException(body1.getString("returnCode"), body1.getString("description"));
            }
            // Fallback when the body is missing or has no returnCode. Example: HTTP 503 with an
            // empty body gives "Call OpenGw failed, HTTP Code is 503".
            throw new NetworkException("Call OpenGw failed, HTTP Code is " + equipmentRsp.getHttpCode());
        }
    }

    /**
     * Same shape as requestSync, but with three differences. It uses callOpenGwWithRetry, so the
     * request goes through submitApiRequest's per-name switch. It fills the message field as well
     * as the error code. A NetworkException without a code maps to "99999" instead of "-1".
     */
    public static <T extends BaseRsp> T requestSyncWithMessage(final Context context, final String apiName, final Map<String, Object> params, final Class<T> outClz) {
        try {
            // For names in silentApiNames, the object returned here can be the raw gateway reply
            // rather than an unwrapped resJson. It still passes through the same NSP_STATUS check
            // and parsing.
            JSONObject jsonObject = callOpenGwWithRetry(context, 0, apiName, JsonParser.toJsonString(params));
            if (!jsonObject.isNull("NSP_STATUS")) {
                T response = ResponseFactory.create(outClz);
                response.setErrorCode(jsonObject.getString("NSP_STATUS"));
                return response;
            }

            return JsonParser.fromJson(jsonObject.toString(), outClz);
        } catch (JSONException e) {
            T response = ResponseFactory.create(outClz);
            response.setErrorCode("9999");
            // The message is the exception's simple class name, for example "JSONException", not
            // its detail text.
            response.setMessage(e.getClass().getSimpleName());
            return response;
        } catch (NetworkException e) {
            T response = ResponseFactory.create(outClz);
            if (TextUtils.isEmpty(e.getExceptionCode())) {
                // An exception with no code, such as the "apiName invalid" case for a name the
                // switch does not know, is reported as "99999", with its text kept in the message
                // field below.
                response.setErrorCode("99999");

            } else {
                response.setErrorCode(e.getExceptionCode());
            }

            // The exception text is kept for display or logs, for example "RefreshToken is
            // invalid" or "Call OpenGw failed, HTTP Code is 404".
            response.setMessage(e.getMessage());

            return response;
        }
    }


    /**
     * Unlike the other entry points, the caller supplies the auth value and csrf token instead of
     * the cookie, and no token refresh is tried. Failures are thrown rather than folded into a
     * response. It uses the same per-name dispatch as callOpenGwWithRetry, but the silentApiNames
     * handling does not apply.
     */
    public static <T extends BaseRsp> T requestSpecialApi(String authCode, String apiName, String body, String crsfToken, Class<T> outClz, Context context) throws JSONException, NetworkException {
        if (StringUtils3.isBlank(authCode)) {
            Logger.logDebug("OpenGwHandler", "authInfo is null");
            throw new NetworkException("authInfo is null");
        }
        // null from submitApiRequest means the API name matched no case in its switch.
        Response<JSONObject> equipmentRsp = submitApiRequest(apiName, authCode, crsfToken, body, context);
        if (equipmentRsp == null) {
            throw new NetworkException("apiName invalid");
        }
        if (!StringUtils3.isBlank(equipmentRsp.getException())) {
            throw new NetworkException(equipmentRsp.getException());
        }
        if ((200 == equipmentRsp.getHttpCode()) && (equipmentRsp.getData() != null)) {
            // success
            JSONObject response = equipmentRsp.getData();
            // getString here throws JSONException if returnCode is absent, unlike the optString
            // used in callOpenGwWithRetry.
            if (!"0".equals(response.getString("returnCode"))) {
                // fail
                Logger.logDebug("OpenGwHandler", "Call OpenGw failed " + response.getString("returnCode"));
                throw new NetworkException(response.getString("returnCode"), "Call OpenGw failed");
            }
            JSONObject resJson = new JSONObject(response.getString("resJson"));
            // Any NSP_STATUS value, not only "6", fails the call here. No refresh is tried,
            // because the credentials came from the caller rather than the shared cookie.
            if (!resJson.isNull("NSP_STATUS")) {
                // AuthInfo Invalid
                throw new NetworkException("RefreshToken is invalid");
            }
            // A successful resJson is parsed straight into outClz; there is no NSP_STATUS to
            // report because that case threw above.
            return JsonParser.fromJson(resJson.toString(), outClz);
        } else {
            // error
            throw new NetworkException("Call OpenGw failed, HTTP Code is " + equipmentRsp.getHttpCode());
        }

    }

    /**
     * Public entry point; starts with retried=false so one refresh-and-repeat is allowed on status
     * "6".
     */
    public static JSONObject callOpenGwWithRetry(Context ctx, int accountType, String apiName, String body) throws JSONException, NetworkException {
        return callOpenGwWithRetry(ctx, accountType, apiName, body, false);
    }

    /**
     * Mirrors callOpenGw but builds the request with submitApiRequest, sending the body string as
     * given without a DelegateReq wrapper. It adds a separate path for names in silentApiNames.
     * The flow is: cookie auth check, dispatch by name, transport check, HTTP and envelope check,
     * then resJson unwrap and the one-time refresh.
     */
    private static JSONObject callOpenGwWithRetry(Context ctx, int accountType, String apiName, String body, boolean retried) throws JSONException, NetworkException {
        // check authInfo
        String authInfoF = TokenManager.getInstance().getCookie().getAuthInfo();
        if (StringUtils3.isBlank(authInfoF)) {
            Logger.logDebug("OpenGwHandler", "authInfo is null");
            throw new NetworkException("authInfo is null");
        }

        String crsfToken = TokenManager.getInstance().getCookie().getCsrfToken();
        // The raw cookie authInfo is passed in; some switch cases append a site id to it before
        // sending.
        Response<JSONObject> equipmentRsp = submitApiRequest(apiName, authInfoF, crsfToken, body, ctx);

        // Reached when the name has no case in submitApiRequest, so nothing was sent.
        if (equipmentRsp == null) {
            throw new NetworkException("apiName invalid");
        }

        if (!StringUtils3.isBlank(equipmentRsp.getException())) {
            throw new NetworkException(equipmentRsp.getException());
        }
        if ((200 == equipmentRsp.getHttpCode()) && (equipmentRsp.getData() != null)) {
            // success
            JSONObject response = equipmentRsp.getData();
            // optString returns "" for a missing key, so a reply without returnCode counts as a
            // failure here instead of throwing.
            if (!"0".equals(response.optString("returnCode"))) {
                // fail; listed APIs answer in their own format
                if (silentApiNames.contains(apiName)) {
                    // The code sits in an "ErrorCode" field of the outer reply, not in resJson,
                    // and is compared as a string.
                    if ("97000006".equals(response.optString("ErrorCode"))) {
                        // AuthInfo Invalid
                        try {
                            // Same refresh handling as the resJson path below: IO and refresh
                            // failures become a NetworkException carrying the cause's message.
                            TokenManager.refreshToken(ctx);
                        } catch (IOException | TokenManager.TokenRefreshException e) {
                            throw new NetworkException("RefreshToken error," + e.getMessage());
                        }
                        if (TokenManager.getAuthToken(ctx) != null) {
                            // refresh token success
                            return callOpenGwWithRetry(ctx, accountType, apiName, body, retried);
                        } else {
                            throw new NetworkException("RefreshToken is invalid");
                        }
                    } else {
                        // A silent API failure is accepted only if the reply has a non-empty
                        // "code". The whole outer reply is then returned without unwrapping
                        // resJson. Example: {"returnCode":"1","code":"200"} is returned as-is.
                        if (TextUtils.isEmpty(response.optString("code"))) {
                            throw new NetworkException("Special Api server response exception");
                        }
                        return response;
                    }
                } else {
                    // For a non-silent name whose reply lacks returnCode, getString on this
                    // logging line throws JSONException before the NetworkException is built.
                    Logger.logDebug("OpenGwHandler", "Call OpenGw failed " + response.getString("returnCode"));
                    throw new NetworkException(response.getString("returnCode"), "Call OpenGw failed");
                }

            }
            // Reached only when returnCode is "0"; the nested resJson text is parsed, and a
            // missing key or bad JSON throws JSONException.
            JSONObject resJson = new JSONObject(response.getString("resJson"));
            // NSP_STATUS "6" means the auth info is no longer accepted. The token is refreshed and
            // the call repeated once. Any other NSP_STATUS is returned inside resJson, and the request*
            // wrappers turn it into an error code.
            if (!retried && !resJson.isNull("NSP_STATUS") && "6".equals(resJson.getString("NSP_STATUS"))) {
                // AuthInfo Invalid
                try {
                    TokenManager.refreshToken(ctx);
                } catch (IOException | TokenManager.TokenRefreshException e) {
                    throw new NetworkException("RefreshToken error," + e.getMessage());
                }
                if (TokenManager.getAuthToken(ctx) != null) {
                    // refresh token success
                    return callOpenGwWithRetry(ctx, accountType, apiName, body, true);
                } else {
                    throw new NetworkException("RefreshToken is invalid");
                }

            }
            // The unwrapped object may still hold an NSP_STATUS other than "6"; the request
            // wrappers turn it into an error code.
            return resJson;
        } else {
            // error
            JSONObject body1 = equipmentRsp.getData();
            // Same error-body handling as callOpenGw: a returnCode with a description becomes the
            // exception, and a missing description throws JSONException.
            if (body1 != null && !body1.isNull("returnCode")) {
                Logger.logDebug("OpenGwHandler", body1.getString("returnCode") + body1.getString("description"));
                throw new NetworkException(body1.getString("returnCode"), body1.getString("description"));
            }
            // Covers non-200 codes with no usable body, and a 200 with null data, which reports
            // code 200.
            throw new NetworkException("Call OpenGw failed, HTTP Code is " + equipmentRsp.getHttpCode());
        }
    }

    /**
     * Serialises the map with JsonParser and sends it through the retrying path with account type
     * 0. requestInBackground uses it as its background step.
     */
    public static JSONObject callApiJson(Context ctx, String apiName, Map<String, Object> data) throws JSONException, NetworkException {
        String body = JsonParser.toJsonString(data);
        return callOpenGwWithRetry(ctx, 0, apiName, body);
    }

    /**
     * Maps an API name to one prepared request and executes it; an unknown name returns null
     * without sending anything. Most cases share the same arguments: a UTC timestamp, a random
     * string, the cookie string, the csrf token, the CurrentValueHolder value, common params from
     * buildCommonParams, the body and a base URL. Trade-client cases mostly append the site id to
     * authInfo and use AppConfig.getFallbackServer; delegate-client cases use
     * AppConfig.getEnvironment. A switch on a null String throws NullPointerException.
     */
    public static Response<JSONObject> submitApiRequest(String apiName, String authInfo, String crsfToken, String body, Context context) {
        // The body string is wrapped as-is, so callers must pass JSON text already serialised.
        RequestBody requestBody = toStringBody(body);
        Submit<JSONObject> submit = null;
        switch (apiName) {
            // The generic pattern: callWithCommonParams, service type "1000104" and the case label
            // again as NSPInterfaceName in the common params, so the label and that argument must
            // stay equal when a case is copied.
            case "OpenCommon.DelegateTm.OpenUP_Server4User_delUser":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_delUser"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenMessage_Server4User_savePushToken":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_savePushToken"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_verifyCtfCode":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_verifyCtfCode"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 更新实名认证状态
            case "OpenCommon.DelegateTm.OpenUP_Server4User_updateFaceVerifiedDeveloper":
                // A dedicated interface method takes no common-params argument, so no
                // DAServiceType or NSPInterfaceName is sent for this name.
                submit = getDelegateClient().updateFaceVerifiedDeveloper(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 账号交易记录查询
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_queryGiftBalanceDetails":
                // Trade-client form: the site id is appended to authInfo through AccountUtils
                // before the cookie string is built, and the fallback server URL is used as the
                // base.
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenTrade_Server4User_queryGiftBalanceDetails"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_getRealNameCountryList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getRealNameCountryList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_checkFaceApplyResult":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_checkFaceApplyResult"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 查询账号余额
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_queryBalance":
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenTrade_Server4User_queryBalance"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getAccountPartnerInfo":
                // Same trade-client form with the site id appended; only the interface name in the
                // common params differs.
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenTrade_Server4User_getAccountPartnerInfo"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            case "OpenCommon.DelegateTm.COpenAgreement_Server4User_queryAgreement": {
                // The braces around this case keep authInfotmp local. Without them it would clash
                // with the variable of the same name in the OpenAgreement queryAgreement case,
                // because all cases share one switch scope.
                String authInfotmp = AccountUtils.appendSiteIdToAuthInfo(context, authInfo);
                submit = getTradeClient().callWithCommonParams(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        RandomUtils.getRandomString(),
                        "authInfo=" + authInfotmp + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.COpenAgreement_Server4User_queryAgreement"),
                        requestBody, AppConfig.getFallbackServer());
                break;
            }

            // 查询用户登录态（适用于/PartnerCommunityService）
            case "querySign":
                // callByPath takes an explicit relative path plus service type "1000102". Here the
                // NSPInterfaceName "querySign" differs from the path, so both must be kept when
                // editing.
                submit = getDelegateClient().callByPath(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000102", "querySign"),
                        requestBody, "PartnerCommunityService/v1/developer/querySign", AppConfig.getEnvironment());
                break;

            // 获取消息列表
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_queryStationMsgList":
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_queryStationMsgList"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_getCdhOrgInfoList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getCdhOrgInfoList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_reqUploadFile":
                submit = getDelegateClient().callWithCommonParams(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_reqUploadFile"),
                        requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_getJobList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getJobList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenMessage_Server4User_deletePushToken":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_deletePushToken"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 获取最近一次盈利认证提交信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getLatestPayVerifyBank":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getLatestPayVerifyBank"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.OpenMessage_Developer_getStationMessage":
                // Dedicated method: the same auth and CurrentValueHolder arguments but no common
                // params.
                submit = getDelegateClient().getStationMessage(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_getSMSAuthCode":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getSMSAuthCode"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 设置PN开关状态
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_setPushSwitch":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_setPushSwitch"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.OpenUP_Developer_getProvinceList":
                submit = getDelegateClient().getProvinceList(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            //获取文件服务器鉴权
            case "GetFileServerAuthCode":
                // Dedicated method with the full auth arguments but no common params, sent to the
                // environment URL.
                submit = getDelegateClient().getFileServerAuthCode(DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken,
                        crsfToken, CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "addComment":
                // callByPath with service type "1000010" and a ticket path; the event name
                // "addComment" is the case label.
                submit = getDelegateClient().callByPath(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000010", "addComment"),
                        requestBody, "partnercareservice/v1/ticket/addComment", AppConfig.getEnvironment());
                break;

            // 获取人脸页面URL
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceValidateUrl":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceValidateUrl"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "TerminalTicketAdd":
                // Dedicated ticket method; like the other ticket cases it sends auth and
                // CurrentValueHolder values but no common params.
                submit = getDelegateClient().addTerminalTicket(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_submitDeveloper4Card":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_submitDeveloper4Card"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_getUserInfo4Card":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getUserInfo4Card"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.GOpenApp_Developer_getAppDetail":
                submit = getDelegateClient().getAppDetail(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(),
                    "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "ThemeContent.Developer.getWPDetail_zh":
                // These ThemeContent cases send a cookie string with authInfo only: no csrfToken
                // part, no separate token and no CurrentValueHolder value.
                submit = getDelegateClient().getWpDetail(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo, requestBody, AppConfig.getEnvironment());
                break;

            case "UserLogout":
                // The only name in silentApiNames, so failed replies to this request are handled
                // by the special branch in callOpenGwWithRetry.
                submit = getDelegateClient().userLogout(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "ThemeContent.Developer.getThemePkgList_zh":
                submit = getDelegateClient().getThemePkgList(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo, requestBody, AppConfig.getEnvironment());
                break;

            // 用户签到活动
            case "partnerActivityService/v1/developer/activity/qrCheckIn":
                // The case label, the NSPInterfaceName and the request path are the same string
                // here.
                submit = getDelegateClient().callByPath(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000102", "partnerActivityService/v1/developer/activity/qrCheckIn"),
                        requestBody, "partnerActivityService/v1/developer/activity/qrCheckIn", AppConfig.getEnvironment());
                break;

            case "GetUserInfo":
                // Dedicated method with full auth arguments and no common params.
                submit = getDelegateClient().getUserInfo(DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken,
                        crsfToken, CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "TerminalTicketDetail":
                submit = getDelegateClient().getTerminalTicketDetail(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.OpenMessage_Developer_queryUnreadMsgNoteNumber":
                submit = getDelegateClient().queryUnreadMsgNoteNumber(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "TerminalTicketList":
                submit = getDelegateClient().getTerminalTicketList(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.OpenUP_Server4User_getAgeGroupFlag":
                submit = getDelegateClient().getAgeGroupFlag(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            // 获取用户等级（适用于/PartnerCommunityService）
            case "PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo":
                // Path-based call with service type "1000102"; the same string is the case label,
                // the event name and the path.
                submit = getDelegateClient().callByPath(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000102", "PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo"),
                        requestBody, "PartnerCommunityService/v1/developer/ForumUser/getUserGrowthInfo", AppConfig.getEnvironment());
                break;

            case "OpenOther.DelegateTm.SOpenApp_Server_getProductListByService":
                submit = getDelegateClient().getProductListByService(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "ThemeContent.Developer.getFontDetail_zh":
                // Unlike the other ThemeContent cases, this one also passes the CurrentValueHolder
                // value, but still only authInfo in the cookie string.
                submit = getDelegateClient().getFontDetail(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo, CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperVerifyType":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperVerifyType"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.COpenAgreement_Developer_signAgreement":
                submit = getDelegateClient().signAgreement(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        requestBody, AppConfig.getEnvironment());
                break;

            // 获取区县信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getCountyList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "queryUserActivity":
                // The event name "queryUserActivity" differs from the path it is sent to.
                submit = getDelegateClient().callByPath(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000102", "queryUserActivity"),
                        requestBody, "partnerActivityService/v1/developer/activity/queryUserActivity", AppConfig.getEnvironment());
                break;

            case "ThemeContent.Developer.getFontPkgList_zh":
                submit = getDelegateClient().getFontPkgList(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo, requestBody, AppConfig.getEnvironment());
                break;

            // 登录（适用于/PartnerCommunityService）
            case "sign":
                // Path-based call to the sign path with service type "1000102" and event name
                // "sign".
                submit = getDelegateClient().callByPath(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000102", "sign"),
                        requestBody, "PartnerCommunityService/v1/developer/sign", AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.OpenUP_Developer_getCityList":
                submit = getDelegateClient().getCityList(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.Delegate.OpenTrade_Developer_confirmSettlement":
                // Trade client and fallback server, but authInfo is used without the site id and
                // the service type is "1000010".
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000010", "OpenCommon.Delegate.OpenTrade_Developer_confirmSettlement"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            // 查询订单详情
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderDetail":
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderDetail"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            // 提交身份验证资料
            case "OpenCommon.DelegateTm.OpenUP_Server4User_addNotRealName":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_addNotRealName"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 获取用户验证数据
            case "OpenCommon.DelegateTm.OpenUP_Server4User_checkUser":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_checkUser"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_verifyPayVerify":
                submit = getDelegateClient().callWithCommonParams(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_verifyPayVerify"),
                        requestBody, AppConfig.getEnvironment());
                break;

            case "GetXRKitDownloadUrl":
                // Only the body and environment URL are passed, so no timestamp, random string,
                // cookie or csrf token goes out with this request, even though authInfo was
                // checked by the caller.
                submit = getDelegateClient().getXrKitDownloadUrl(requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenMessage_Server4User_getStationMessage":
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_getStationMessage"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            // 获取银行列表
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBankList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getBankList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.OpenMessage_Developer_queryStationMsgList":
                submit = getDelegateClient().queryStationMsgList(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_verifyFaceByImage":
                submit = getDelegateClient().verifyFaceByImage(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 获取消息类型列表
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_getMessageClassList":
                // Trade client with the site id appended, but the environment URL is the base
                // instead of the fallback server used by the other trade cases.
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_getMessageClassList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.Delegate.OpenMessage_Developer_sendEmailAuthCode":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.Delegate.OpenMessage_Developer_sendEmailAuthCode"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 账户中心 查询账户
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getAccountInfoList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getAccountInfoList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "ThemeContent.Developer.getDynamicWpPkgList_zh":
                submit = getDelegateClient().getDynamicWpPkgList(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo, requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBizTokenFromMegvii":
                submit = getDelegateClient().getBizTokenFromMegvii(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderList":
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenTrade_Server4User_getOrderList"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            case "HandleTicketProcessList":
                submit = getDelegateClient().handleTicketProcessList(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            // 获取市信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getCityList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "ThemeContent.Developer.getWpPkgList_zh":
                submit = getDelegateClient().getWpPkgList(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo, requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenAgreement_Server4User_queryAgreement": {
                String authInfotmp = AccountUtils.appendSiteIdToAuthInfo(context, authInfo);
                // Block-scoped for the same reason as the COpenAgreement queryAgreement case: both
                // declare authInfotmp.
                submit = getTradeClient().callWithCommonParams(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        RandomUtils.getRandomString(),
                        "authInfo=" + authInfotmp + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenAgreement_Server4User_queryAgreement"),
                        requestBody, AppConfig.getFallbackServer());
                break;
            }

            case "OpenCommon.Delegate.OpenMessage_Developer_verifyEmailAuthCode":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.Delegate.OpenMessage_Developer_verifyEmailAuthCode"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "ThemeContent.Developer.getDynamicWpDetail_zh":
                submit = getDelegateClient().getDynamicWpDetail(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo, requestBody, AppConfig.getEnvironment());
                break;

            // 查询实名认证流程状态
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getAuthState":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getAuthState"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_updateUserInfo4Card":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_updateUserInfo4Card"),
                    requestBody, AppConfig.getEnvironment());
                break;

            //提交盈利认证资料
            case "OpenCommon.DelegateTm.OpenUP_Server4User_submitPayVerify":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_submitPayVerify"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenUP.Developer.getInfo":
                // Dedicated method that passes neither CurrentValueHolder nor common params.
                submit = getDelegateClient().getDeveloperInfo(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    requestBody, AppConfig.getEnvironment());
                break;

            //删除站内信
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_delStationMessage":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_delStationMessage"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenAgreement_Server4User_signAgreement":
                // Trade client and fallback server, with authInfo sent without the site id.
                submit = getTradeClient().callWithCommonParams(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenAgreement_Server4User_signAgreement"),
                        requestBody, AppConfig.getFallbackServer());
                break;

            case "OpenCommon.DelegateTm.OpenMessage_Server4User_queryUnreadMsgNoteNumber":
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_queryUnreadMsgNoteNumber"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            case "UpdateTicketChecked":
                submit = getDelegateClient().updateTicketChecked(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(), requestBody, AppConfig.getEnvironment());
                break;

            // 更新实名认证详细信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "ThemeContent.Developer.getThemeDetail_zh":
                submit = getDelegateClient().getThemeDetail(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo, requestBody, AppConfig.getEnvironment());
                break;

            // 获取银行省信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBankProvinceList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getBankProvinceList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 获取人脸检测结果详情
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResultFromMegvii":
                submit = getDelegateClient().getFaceVerifyResultFromMegvii(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenOther.Delegate.COpenAgreement_Developer_queryAgreement":
                submit = getDelegateClient().queryAgreement(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        requestBody, AppConfig.getEnvironment());
                break;

            // 获取结算列表
            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getSettlement":
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenTrade_Server4User_getSettlement"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            // 获取省信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getProvinceList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "RefuseTicket":
                submit = getDelegateClient().refuseTicket(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.COpenAgreement_Server4User_signAgreement":
                submit = getTradeClient().callWithCommonParams(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                        RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.COpenAgreement_Server4User_signAgreement"),
                        requestBody, AppConfig.getFallbackServer());
                break;

            case "CloseTicket":
                submit = getDelegateClient().closeTicket(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        requestBody, AppConfig.getEnvironment());
                break;

            // 获取银行市信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBankCityList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getBankCityList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 获取EDM开关
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getAcceptEDM":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getAcceptEDM"),
                    requestBody, AppConfig.getEnvironment());
                break;

            //获取域名和站点信息
            case "GetDomainBySiteId":
                // Like GetXRKitDownloadUrl, only the body and environment URL are sent, with no
                // auth values.
                submit = getDelegateClient().getDomainBySiteId(
                    requestBody, AppConfig.getEnvironment());
                break;

            // 获取PN开关状态
            case "OpenCommon.DelegateTm.OpenMessage_Server4User_getPushSwitch":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenMessage_Server4User_getPushSwitch"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // 获取银行支行信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getBranchList":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getBranchList"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "TicketSendEmail":
                submit = getDelegateClient().sendTicketEmail(
                        DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                        "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                        CurrentValueHolder.getCurrentValue(),
                        requestBody, AppConfig.getEnvironment());
                break;

            // 查询开发者实名认证详细信息
            case "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperBaseInfo":
                // Generic delegate form with service type "1000104" and the case label as
                // NSPInterfaceName.
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getDeveloperBaseInfo"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenTrade_Server4User_getDispute":
                submit = getTradeClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"), RandomUtils.getRandomString(),
                    "authInfo=" + AccountUtils.appendSiteIdToAuthInfo(context, authInfo) + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenTrade_Server4User_getDispute"),
                    requestBody, AppConfig.getFallbackServer());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_verify":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_verify"),
                    requestBody, AppConfig.getEnvironment());
                break;

            case "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResult":
                submit = getDelegateClient().callWithCommonParams(
                    DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
                    RandomUtils.getRandomString(), "authInfo=" + authInfo + ";csrfToken=" + crsfToken, crsfToken,
                    CurrentValueHolder.getCurrentValue(),
                    buildCommonParams(context, "1000104", "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResult"),
                    requestBody, AppConfig.getEnvironment());
                break;

            // An unlisted name leaves submit null, which the caller sees as a null Response.
            default:
                break;
        }

        // Executes synchronously on the caller's thread and returns the Response without checking
        // it; callers handle HTTP codes and envelopes.
        if (submit != null) {
            return AllianceRetrofit.getInstance().callNetForExecute(submit);
        } else {
            return null;
        }
    }

    /**
     * Fetches console section items directly as a typed list. It returns null when the agreement
     * is not accepted, when authInfo is blank, or on any exception or error. Otherwise the
     * Response is returned with no HTTP-code or envelope checks, so callers must inspect it.
     */
    public static Response<List<SectionItem>> getConsoleItems(Context context) {
        // Before the agreement is accepted no request is sent at all.
        if (!AgreementManager.getInstance().isAgreed()) {
            Logger.logInfo("OpenGwHandler", "get console items from server");
            return null;
        }
        try {
            GetTabItemReq getTabItemReq = new GetTabItemReq(context);
            getTabItemReq.setEmuiVer(DeviceUtil2.getEmuiVersion(context));
            getTabItemReq.setModel(DeviceUtil2.getModel());
            // The console version is fixed at "2" in every request.
            getTabItemReq.setConsoleVersion("2");
            TeamBean curSelectTeam = AccountUtils.getCurSelectTeam(context);
            // The selected team's id takes priority as the user ID; if there is no team or its id
            // is empty, the "uid" user value from TokenManager is used.
            if (curSelectTeam != null && !TextUtils.isEmpty(curSelectTeam.getId())) {
                getTabItemReq.setUserID(curSelectTeam.getId());
            } else {
                getTabItemReq.setUserID(TokenManager.getUserValue(context, "uid"));
            }
            String authInfoF = TokenManager.getInstance().getCookie().getAuthInfo();
            // The NetworkException thrown here is caught by the Throwable handler below, so the
            // caller just gets null.
            if (StringUtils3.isBlank(authInfoF)) {
                Logger.logDebug("OpenGwHandler", "authInfo is null");
                throw new NetworkException("authInfo is null");
            }

            String crsfToken = TokenManager.getInstance().getCookie().getCsrfToken();
            RequestBody body = toJsonBody(getTabItemReq);
            // Uses the trade client and the fallback server. The request is the serialised
            // GetTabItemReq, and only the auth headers go with it, without CurrentValueHolder or
            // common params.
            Submit<List<SectionItem>> submit = getTradeClient().getConsoleItems(
                DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"),
             RandomUtils.getRandomString(),
                "authInfo=" + authInfoF + ";csrfToken=" + crsfToken,
                crsfToken,
                body, AppConfig.getFallbackServer());
            Response<List<SectionItem>> rsp = AllianceRetrofit.getInstance().callNetForExecute(submit);
            return rsp;
        } catch (Throwable e) {
            Logger.logThrowable(5, "OpenGwHandler", "get console item ", e);
            return null;
        }
    }

    /**
     * Both this and getDelegateClient ask AllianceRetrofit for the same PartnerFacadeService
     * interface; the two names only group the switch cases.
     */
    public static PartnerFacadeService getTradeClient() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(PartnerFacadeService.class);
    }

    public static PartnerFacadeService getDelegateClient() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(PartnerFacadeService.class);
    }

    /**
     * Converts any object to JSON text with JsonConverter, then wraps it as a JSON request body.
     */
    public static RequestBody toJsonBody(Object obj) {
        return JsonRequestBodies.jsonBodyFromString(new JsonConverter().toJson(obj));
    }

    /**
     * No conversion is done; the string is assumed to be JSON already.
     */
    public static RequestBody toStringBody(String obj) {
        return JsonRequestBodies.jsonBodyFromString(obj);
    }

    /**
     * Client for the DelegateReq path used by callOpenGw.
     */
    public static MessageApi getMessageClient() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(MessageApi.class);
    }

    /**
     * Builds the JSON string of common parameters sent with most gateway calls: source client,
     * service type, a per-call message ID, the optional interface name and a scope type. The map
     * holds at most five entries, matching its initial capacity.
     */
    public static String buildCommonParams(Context context, String dAServiceType, String eventType) {
        Map<String, Object> map = new HashMap<>(5);
        map.put("SourceClient", "0000001");
        map.put("DAServiceType", dAServiceType);
        // The message ID joins "0000001", the UTC timestamp, "0001" and a new random string, so
        // two calls in the same second still differ by the random part.
        map.put("MessageID", "0000001"
            + DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'")
            + "0001"
            + RandomUtils.getRandomString());

        // A null or empty eventType leaves out NSPInterfaceName, giving four entries.
        if (!TextUtils.isEmpty(eventType)) {
            map.put("NSPInterfaceName", eventType);
        }

        // ScopeType is stored as an Integer, so it is serialised as the number 1 or 99, not as a
        // string.
        if (TokenManager.isScopeTypeOne(context.getApplicationContext())) {
            map.put("ScopeType", 1);
        } else {
            map.put("ScopeType", 99);
        }

        // The empty start value is always replaced: either by the serialised map or, on
        // JSONException, by the early return below.
        String commonParam = "";
        try {
            commonParam = JsonParser.toJsonString(map);
        } catch (JSONException e) {
            // On a serialisation failure an empty JSON object "{}" is sent instead of throwing, so
            // the request still goes out with no common fields.
            return new JSONObject().toString();
        }
        return commonParam;
    }

}
