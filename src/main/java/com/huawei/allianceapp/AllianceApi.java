/*
 * Wraps the app's authenticated REST calls into static methods that return a parsed bean or throw.
 * Each query method first calls ensureValidToken and then reads the token again from
 * AccountManager2. It builds a Submit on the service from getRestClient, using the access token
 * and a root URL from AppConfig, runs it through AllianceRetrofit.callNetForExecute, and passes
 * the Response to unwrapResponse or unwrapResponseWithAuth. Both helpers return the data only for
 * HTTP 200 with a blank exception text, and otherwise throw IOException; only the auth variant
 * also marks the user logged out on 401.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.allianceapp.beans.http.AgreementQueryRep;
import com.huawei.allianceapp.beans.http.AgreementQueryReqInfo;
import com.huawei.allianceapp.beans.http.VersionInfoCancelAndUrgeRsp;
import com.huawei.allianceapp.beans.http.VersionInfoRsp;
import com.huawei.allianceapp.beans.metadata.AllAppOverviewResponse;
import com.huawei.allianceapp.beans.metadata.AppInfoResponseBean;
import com.huawei.allianceapp.beans.metadata.AppListResponseBean;
import com.huawei.allianceapp.beans.metadata.AppParentType;
import com.huawei.allianceapp.beans.metadata.AppServiceInfoResponseBean;
import com.huawei.allianceapp.beans.metadata.EffectiveRecordsResponseBean;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;
import com.huawei.allianceapp.beans.metadata.UserPermissionRsp;
import com.huawei.allianceapp.beans.metadata.VersionAuditResponseBean;
import com.huawei.allianceapp.beans.metadata.VersionListResponseBean;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AllianceApi {
    public static final Object lock = new Object();
    public static final Object tokenLock = new Object();

    /**
     * Precondition check shared by every query method. With no stored token it throws
     * NetworkException, an expired token is refreshed through AccountManager2, and a valid one
     * passes with no network work. Callers fetch the token again after this returns instead of
     * keeping one read earlier, so the request carries whatever AccountManager2 holds after any
     * refresh.
     */
    public static void ensureValidToken(Context context) throws NetworkException {
        // 确保Token有效
        Token token = AccountManager2.getToken(context);
        if (token == null) {
            throw new NetworkException("user not login");
        }
        if (token.isExpired()) {
            // The three checked failures of refreshToken become one NetworkException that carries
            // only the message text, so callers see a single exception type for both "not logged
            // in" and "refresh failed".
            try {
                AccountManager2.refreshToken(context);
            } catch (IOException | AccountManager2.RefreshTokenException | JSONException e) {
                throw new NetworkException("RefreshToken error," + e.getMessage());
            }
        }
    }

    /**
     * Asks the AllianceRetrofit singleton for an AllianceApiService; every query method calls this
     * once per request.
     */
    public static AllianceApiService getRestClient() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(AllianceApiService.class);
    }

    /**
     * Passes the caller's options map to the service unchanged, unlike queryAppList, which copies
     * selected keys. Errors go through unwrapResponse, so a 401 here throws without touching the
     * login state.
     */
    public static AppListResponseBean listApps(Context context, Map<String, String> options, String lang) throws IOException, NetworkException {
        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        Submit<AppListResponseBean> submit = getRestClient().getAppListFiltered(token.getAccessToken(), options, lang, AppConfig.getAgcRootUrl());

        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static AppListResponseBean queryAppList(Context context, Map<String, String> options, String lang) throws IOException, NetworkException {
        ensureValidToken(context);

        // Only four fixed keys are copied, plus appName when it is not blank. For options
        // {maxReqCount=20, orderBy=x, appName=demo, extra=1}, params holds maxReqCount, orderBy,
        // fromRecCount and packageType plus appName=demo. The extra key is dropped, and the two
        // fixed keys missing from options are stored with null values.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("maxReqCount", options.get("maxReqCount"));
        params.put("orderBy", options.get("orderBy"));
        params.put("fromRecCount", options.get("fromRecCount"));
        params.put("packageType", options.get("packageType"));

        if (!StringUtils2.isBlank(options.get("appName"))) {
            params.put("appName", options.get("appName"));
        }

        Token token = AccountManager2.getToken(context);
        Submit<AppListResponseBean> submit = getRestClient().getAppList(token.getAccessToken(), params, lang, AppConfig.getAgcRootUrl());

        // Uses the auth-aware unwrap, so a 401 from this list call marks the user logged out
        // before the IOException is thrown.
        return unwrapResponseWithAuth(context, AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    /**
     * The param string is sent as its own argument next to the options map, which is passed
     * untouched.
     */
    public static AppListResponseBean queryAppListByParam(Context context, String param, Map<String, String> options) throws IOException, NetworkException {
        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        Submit<AppListResponseBean> submit = getRestClient().getAppListWithTeam(token.getAccessToken(), param, options, AppConfig.getAgcRootUrl());

        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static EffectiveRecordsResponseBean queryEffectiveRecords(Context context, Map<String, String> options, String lang) throws IOException, NetworkException {
        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        Submit<EffectiveRecordsResponseBean> submit = getRestClient().getEffectiveRecords(token.getAccessToken(), options, lang, AppConfig.getAgcRootUrl());

        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static AppInfoResponseBean queryAppInfo(Context context, String appId, String lang) throws IOException, NetworkException {
        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        Submit<AppInfoResponseBean> submit = getRestClient().getAppInfo(token.getAccessToken(), appId, lang, AppConfig.getAgcRootUrl());

        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    /**
     * The raw params Map is forwarded with no key filtering.
     */
    public static AppServiceInfoResponseBean queryAppServiceInfo(Context context, String appId, Map params) throws IOException, NetworkException {

        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        Submit<AppServiceInfoResponseBean> submit = getRestClient().getAppServiceInfo(token.getAccessToken(), appId, params, AppConfig.getAgcRootUrl());

        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static VersionListResponseBean queryVersionList(Context context, String appId, String lang) throws IOException, NetworkException {
        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        Submit<VersionListResponseBean> submit = getRestClient().getVersionList(token.getAccessToken(), appId, lang, AppConfig.getAgcRootUrl());
        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    /**
     * Two tokens go with this request: the current access token read from AccountManager2 and the
     * caller's token string, which is forwarded as a separate argument. The lan value is sent both
     * as its own argument and inside the JSON body built from a VersionInfoRsp whose only field
     * set here is lan.
     */
    public static List<AppParentType> queryAppParentTypes(Context context, String token, String lan) throws IOException, NetworkException {
        ensureValidToken(context);
        VersionInfoRsp versionInfoRsp = new VersionInfoRsp();
        versionInfoRsp.setLan(lan);

        Token currentToken = AccountManager2.getToken(context);
        RequestBody body = JsonRequestBodies.jsonBodyFromString(new Gson().toJson(versionInfoRsp));
        Submit<List<AppParentType>> submit = getRestClient().getAppKindList(currentToken.getAccessToken(), token, lan, body, AppConfig.getAgcRootUrl());
        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static TeamListResponse queryTeamList(Context context) throws IOException, NetworkException {
        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        // This is the only method that, after ensureValidToken, also rejects a stored token whose
        // access token is empty, throwing NetworkException before any request is built.
        if (TextUtils.isEmpty(token.getAccessToken())) {
            throw new NetworkException("invalid accessToken");
        }
        Submit<TeamListResponse> submit = getRestClient().getUserTeamList(token.getAccessToken(), AppConfig.getAgcRootUrl());

        return unwrapResponseWithAuth(context, AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    /**
     * Success needs both HTTP 200 and a blank exception text; if either fails, the method throws.
     * The message joins both parts: code 500 with exception "timeout" gives "http response code
     * 500,timeout", code 404 with no exception gives "http response code 404", and code 200 with
     * exception "timeout" gives ",timeout".
     */
    public static <T> T unwrapResponse(Response<T> response) throws IOException {
        if (response.getHttpCode() == 200 && StringUtils2.isBlank(response.getException())) {
            return response.getData();
        } else {
            String msg = "";
            if (response.getHttpCode() != 200) {
                msg = "http response code " + response.getHttpCode();
            }
            if (!StringUtils2.isBlank(response.getException())) {
                msg += "," + response.getException();
            }
            throw new IOException(msg);
        }
    }

    public static <T> T unwrapResponseWithAuth(Context context, Response<T> response) throws IOException {
        if (response.getHttpCode() == 200 && StringUtils2.isBlank(response.getException())) {
            return response.getData();
        } else {
            String msg = "";
            // A 401 sets the login state to false before the IOException is thrown; the call is
            // not retried and the token is not refreshed here.
            if (response.getHttpCode() == 401) {
                AccountManager2.setLoginState(context, false);
            }
            if (response.getHttpCode() != 200) {
                msg = "http response code " + response.getHttpCode();
            }
            if (!StringUtils2.isBlank(response.getException())) {
                msg += "," + response.getException();
            }
            throw new IOException(msg);
        }
    }

    public static UserPermissionRsp queryUserPermission(Context context) throws IOException, NetworkException {
        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        // The selected team is read after ensureValidToken, so a user without a token still gets
        // NetworkException even when no team is selected.
        TeamBean currentTeam = AccountUtils.getCurSelectTeam(context);

        // With no selected team or an empty team id, the method logs and returns null without
        // making a request, so callers must handle a null result as well as the exceptions.
        if (currentTeam == null || TextUtils.isEmpty(currentTeam.getId())) {
            AppLog.logInfo("AgcHandler", "cannot get teamid in userPermission");
            return null;
        }

        Submit<UserPermissionRsp> submit = getRestClient().getUserPermission(token.getAccessToken(), currentTeam.getId(), AppConfig.getAgcRootUrl());

        return unwrapResponseWithAuth(context, AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static AllAppOverviewResponse queryAppOverview(Context context, Map<String, String> filters, List<String> metricsTypes, String lang) throws IOException, NetworkException {
        ensureValidToken(context);

        // Copies exactly five filter keys; other entries in filters are dropped and missing ones
        // are stored as null. The metricsTypes list goes to the service as a separate argument.
        ArrayMap<String, String> queryFilter = new ArrayMap<>();
        queryFilter.put("timeType", filters.get("timeType"));
        queryFilter.put("startTime", filters.get("startTime"));
        queryFilter.put("currency", filters.get("currency"));
        queryFilter.put("endTime", filters.get("endTime"));
        queryFilter.put("packageType", filters.get("packageType"));

        Token token = AccountManager2.getToken(context);
        Submit<AllAppOverviewResponse> submit = getRestClient().getAllAppOverview(token.getAccessToken(), queryFilter, metricsTypes, lang, AppConfig.getAgcRootUrl());
        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    /**
     * cancelVersion and urgeVersion build the same Gson JSON body from a
     * VersionInfoCancelAndUrgeRsp and differ only in the service method they call, cancelAudit or
     * urgeAudit.
     */
    public static VersionAuditResponseBean cancelVersion(Context context, String applyType, VersionInfoCancelAndUrgeRsp body) throws IOException, NetworkException {
        ensureValidToken(context);
        Token token = AccountManager2.getToken(context);
        RequestBody requestBody = JsonRequestBodies.jsonBodyFromString(new Gson().toJson(body));
        Submit<VersionAuditResponseBean> submit = getRestClient().cancelAudit(token.getAccessToken(), applyType, requestBody, AppConfig.getAgcRootUrl());
        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static VersionAuditResponseBean urgeVersion(Context context, String applyType, VersionInfoCancelAndUrgeRsp body) throws IOException, NetworkException {
        ensureValidToken(context);
        Token token = AccountManager2.getToken(context);
        RequestBody requestBody = JsonRequestBodies.jsonBodyFromString(new Gson().toJson(body));
        Submit<VersionAuditResponseBean> submit = getRestClient().urgeAudit(token.getAccessToken(), applyType, requestBody, AppConfig.getAgcRootUrl());
        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }

    public static AgreementQueryRep queryAgreement(Context context, String lang, List<AgreementQueryReqInfo> agreementIds) throws IOException, NetworkException {
        ensureValidToken(context);

        Token token = AccountManager2.getToken(context);
        // The whole list is serialized as one JSON array body.
        RequestBody body = JsonRequestBodies.jsonBodyFromString(new Gson().toJson(agreementIds));
        // This is the only request here that uses AppConfig.getAgcTeamRootUrl instead of
        // getAgcRootUrl.
        Submit<AgreementQueryRep> submit = getRestClient().queryAgreement(token.getAccessToken(), lang, body, AppConfig.getAgcTeamRootUrl());

        return unwrapResponse(AllianceRetrofit.getInstance().callNetForExecute(submit));
    }
}
