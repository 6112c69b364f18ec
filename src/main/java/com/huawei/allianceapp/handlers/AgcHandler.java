/*
 * Wraps gateway requests for app, team, version, permission and agreement data as static methods.
 * Each query first runs checkLogin, reads the access token, builds a Submit through the mapper
 * from getGatewayMapper, runs it with callNetForExecute and unwraps the Response. Unwrapping goes
 * through parseResponse, or through handleResponse for the app list, team list and permission
 * queries, which also log the user out on HTTP 401. Login problems reach callers as
 * AllianceAppException, and a non-200 status or reported exception text reaches them as
 * IOException.
 */
package com.huawei.allianceapp.handlers;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.entity.Response;
import com.huawei.alliance.base.utils.RequestBodyUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.oauth.UserAuthManager;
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
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.http.requestmapper.AgcGwRequestMapper;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AgcHandler {
    public static final Object teamLock = new Object();

    public static final Object tokenLock = new Object();

    /**
     * Every request method fetches the mapper through this call instead of keeping it in a field;
     * the mapper methods only build a Submit, which is executed separately through
     * callNetForExecute.
     */
    public static AgcGwRequestMapper getGatewayMapper() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(AgcGwRequestMapper.class);
    }

    /**
     * Precondition for every query below: it throws AllianceAppException when no token is stored,
     * and it refreshes an expired token before returning. The three refresh failures are folded
     * into one AllianceAppException that carries the original message, so callers see a login
     * problem rather than an IOException or JSONException.
     */
    public static void checkLogin(Context context) throws AllianceAppException {
        Token token = UserAuthManager.getToken(context);
        if (token == null) {
            throw new AllianceAppException("user not login");
        }
        // token过期，重新刷新，保证每次请求的accessToken有效
        if (token.isExpired()) {
            try {
                UserAuthManager.refreshToken(context);
            } catch (IOException | UserAuthManager.RefreshTokenExpiredException | JSONException e) {
                throw new AllianceAppException("RefreshToken error," + e.getMessage());
            }
        }
    }

    /**
     * Unwraps a response the same way parseResponse does, with one side effect: a 401 status logs
     * the user out before the IOException is thrown. Success needs both status 200 and blank
     * exception text, and getData is then returned as is, null included. Only getAppList,
     * getTeamList and getUserPermission use this variant.
     */
    public static <T> T handleResponse(Context context, Response<T> response) throws IOException {
        // 有http异常则抛出异常，外层则统一处理
        if (response.getHttpCode() == 200 && StringUtils.isBlank(response.getException())) {
            return response.getData();
        }
        // token失效, 注销登录
        if (response.getHttpCode() == 401) {
            // The IOException below is still thrown after the logout, so callers must handle the
            // failure even though the session has already been ended.
            UserAuthManager.logout(context, false);
        }

        // Builds the error text in two parts: status 500 with exception text timeout gives http
        // response code 500,timeout; status 200 with exception text x gives ,x with a leading
        // comma; status 404 with no exception text gives http response code 404.
        String errorMsg = response.getHttpCode() == 200 ? "" : "http response code " + response.getHttpCode();
        errorMsg = !StringUtils.isBlank(response.getException()) ? errorMsg + "," + response.getException() : errorMsg;
        throw new IOException(errorMsg);
    }

    /**
     * Used by most queries; unlike handleResponse it never logs out, so a 401 here only surfaces
     * as an IOException with the status code in its message.
     */
    public static <T> T parseResponse(Response<T> response) throws IOException {
        // 有http异常则抛出异常，外层则统一处理
        if (response.getHttpCode() == 200 && StringUtils.isBlank(response.getException())) {
            return response.getData();
        }

        String errorMsg = response.getHttpCode() == 200 ? "" : "http response code " + response.getHttpCode();
        errorMsg = !StringUtils.isBlank(response.getException()) ? errorMsg + "," + response.getException() : errorMsg;
        throw new IOException(errorMsg);
    }

    /**
     * 列举用户所有团队下所有应用的信息
     *
     * @param context  context
     * @param queryMap 请求参数
     * @param lang     语言
     * @return AllAppOverviewResponse 列举应用的信息
     */
    public static AllAppOverviewResponse getAppOverview(Context context, Map<String, String> queryMap,
                                                        List<String> appIds, String lang)
            throws IOException, AllianceAppException {
        // Must run before the token is read: checkLogin throws when no token is stored, which
        // guards the getAccessToken call below against a missing token.
        checkLogin(context);
        // Only these four keys are copied from queryMap, and any other entries are dropped; a key
        // missing from queryMap is put with a null value rather than left out. appIds and lang go
        // to the mapper as separate arguments.
        ArrayMap<String, String> queryHead = new ArrayMap<>();
        queryHead.put("timeType", queryMap.get("timeType"));
        queryHead.put("startTime", queryMap.get("startTime"));
        queryHead.put("currency", queryMap.get("currency"));
        queryHead.put("endTime", queryMap.get("endTime"));
        // The token is fetched again after checkLogin instead of reusing the one checked there, so
        // a token refreshed inside checkLogin can be the one sent.
        String accessToken = UserAuthManager.getToken(context).getAccessToken();

        Submit<AllAppOverviewResponse> responseSubmit =
            getGatewayMapper().getAllAppOverview(accessToken, queryHead, appIds, lang, AppConstant.getApiDomain());
        Response<AllAppOverviewResponse> response = AllianceRetrofit.getInstance().callNetForExecute(
            responseSubmit);
        return parseResponse(response);
    }

    /**
     * 获取当前团队下应用列表
     *
     * @param context  context
     * @param lang     语言
     * @param queryMap 请求参数的封装
     * @return AppListResponseBean 应用列表的封装类
     */
    public static AppListResponseBean getAppList(Context context, Map<String, String> queryMap, String lang)
            throws IOException, AllianceAppException {
        checkLogin(context);
        ArrayMap<String, String> queryHead = new ArrayMap<>();
        queryHead.put("maxReqCount", queryMap.get("maxReqCount"));
        queryHead.put("orderBy", queryMap.get("orderBy"));
        queryHead.put("fromRecCount", queryMap.get("fromRecCount"));
        queryHead.put("packageType", queryMap.get("packageType"));
        // appName is added only when it has non-blank text, while the four keys above are always
        // put, null values included.
        if (!StringUtils.isBlank(queryMap.get("appName"))) {
            queryHead.put("appName", queryMap.get("appName"));
        }
        String accessToken = UserAuthManager.getToken(context).getAccessToken();

        Submit<AppListResponseBean> responseSubmit =
                getGatewayMapper().listAllApps(accessToken, queryHead, lang, AppConstant.getApiDomain());
        Response<AppListResponseBean> response = AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        // Uses handleResponse, so a 401 on this call logs the user out.
        return handleResponse(context, response);
    }

    /**
     * 根据应用的搜索条件搜索应用
     *
     * @param context       context
     * @param queryMap      请求参数的Map的封装类
     * @param locatetequest 语言
     * @return AppListResponseBean 应用列表的封装类
     */
    public static AppListResponseBean queryAppList(Context context, Map<String, String> queryMap, String locatetequest)
            throws IOException, AllianceAppException {
        // Unlike getAppList, queryMap is handed to the mapper whole, with no key filtering, so
        // every entry the caller supplies goes through.
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Submit<AppListResponseBean> responseSubmit =
            getGatewayMapper().listAllAppsByQuery(accessToken, queryMap, locatetequest, AppConstant.getApiDomain());
        Response<AppListResponseBean> response = AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        return parseResponse(response);
    }

    /**
     * 获取当前应用包类型
     *
     * @param context context
     * @param lang    语言
     * @param appId   应用id
     * @return 应用包类型字符串
     */
    public static List<AppParentType> getAppParentTypes(Context context, String appId, String lang)
        throws IOException, AllianceAppException {
        checkLogin(context);
        // The JSON body carries only the language taken from lang, which is also handed to the
        // mapper as its own argument.
        VersionInfoRsp versionInfoRsp = new VersionInfoRsp();
        versionInfoRsp.setLan(lang);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Gson gson = new Gson();
        RequestBody requestBody = RequestBodyUtil.create(gson.toJson(versionInfoRsp));
        Submit<List<AppParentType>> responseSubmit =
            getGatewayMapper().getAppKindList(accessToken, appId, lang, requestBody, AppConstant.getApiDomain());
        Response<List<AppParentType>> response = AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        return parseResponse(response);
    }

    /**
     * 获取当前团队下应用列表
     *
     * @param context    context
     * @param lang       语言
     * @param appDataMap 请求参数的封装
     * @return AppListResponseBean 应用列表的封装类
     */
    public static AppListResponseBean getAppListByParams(Context context, String lang, Map<String, String> appDataMap)
        throws IOException, AllianceAppException {
        // appDataMap is passed through unchanged, and no team id is added here, unlike
        // getUserPermission.
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Submit<AppListResponseBean> responseSubmit =
            getGatewayMapper().listAllAppsForTeam(accessToken, lang, appDataMap, AppConstant.getApiDomain());
        Response<AppListResponseBean> response = AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        return parseResponse(response);
    }

    /**
     * 获取生效记录报表信息
     *
     * @param context  context
     * @param lang     语言
     * @param queryMap 请求参数的封装
     * @return EffectiveRecordsResponseBean 生效纪录报表信息
     */
    public static EffectiveRecordsResponseBean getEffectiveRecords(Context context, Map<String, String> queryMap,
                                                                   String lang)
            throws IOException, AllianceAppException {
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Submit<EffectiveRecordsResponseBean> responseSubmit =
                getGatewayMapper().getEffectiveRecords(accessToken, queryMap, lang, AppConstant.getApiDomain());
        Response<EffectiveRecordsResponseBean> response = AllianceRetrofit.getInstance().callNetForExecute(
                responseSubmit);
        return parseResponse(response);
    }

    /**
     * 通过ID返回应用信息
     *
     * @param context   context
     * @param accessKey 应用id
     * @param lang      语言
     * @return AppInfoResponseBean 应用信息的封装类
     */
    public static AppInfoResponseBean getAppInfo(Context context, String accessKey, String lang)
            throws IOException, AllianceAppException {
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Submit<AppInfoResponseBean> responseSubmit =
                getGatewayMapper().getAppInfo(accessToken, accessKey, lang, AppConstant.getApiDomain());
        Response<AppInfoResponseBean> response = AllianceRetrofit.getInstance().callNetForExecute(
                responseSubmit);
        return parseResponse(response);
    }

    /**
     * 获取应用对应的服务
     *
     * @param context   context
     * @param appId     应用id
     * @param appDataMap 请求参数的封装
     * @return AppServiceInfoResponseBean 服务信息的封装类
     */
    public static AppServiceInfoResponseBean getAppServiceInfo(Context context, String appId, Map appDataMap)
            throws IOException, AllianceAppException {

        // appDataMap is a raw Map, so its key and value types are not checked at compile time
        // before it reaches the mapper.
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Submit<AppServiceInfoResponseBean> responseSubmit =
                getGatewayMapper().getAppServiceInfo(accessToken, appId, appDataMap, AppConstant.getApiDomain());
        Response<AppServiceInfoResponseBean> response = AllianceRetrofit.getInstance().callNetForExecute(
                responseSubmit);
        return parseResponse(response);
    }

    /**
     *
     * 获取用户所属的所有团队信息
     *
     * @param context context
     * @return TeamListResponse 团队信息列表
     */
    public static TeamListResponse getTeamList(Context context) throws IOException, AllianceAppException {
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        // This is the only query that also rejects an empty access token after checkLogin, turning
        // it into AllianceAppException instead of sending a request with a blank token.
        if (TextUtils.isEmpty(accessToken)) {
            throw new AllianceAppException("invalid accessToken");
        }
        Submit<TeamListResponse> responseSubmit = getGatewayMapper().getUserTeamList(accessToken, AppConstant.getApiDomain());
        Response<TeamListResponse> response = AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        // Uses handleResponse, so a 401 while listing teams logs the user out.
        return handleResponse(context, response);
    }

    /**
     * 获取版本信息接口, 用于获取指定包类型应用的版本信息
     *
     * @param context   context
     * @param appId     应用id
     * @param lang      语言
     * @return VersionListResponseBean 应用版本的列表的封装类
     */
    public static VersionListResponseBean getVersionList(Context context, String appId, String lang)
            throws IOException, AllianceAppException {
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Submit<VersionListResponseBean> responseSubmit =
                getGatewayMapper().getVersionList(accessToken, appId, lang, AppConstant.getApiDomain());
        Response<VersionListResponseBean> response = AllianceRetrofit.getInstance().callNetForExecute(
                responseSubmit);
        return parseResponse(response);
    }


    /**
     * 查询协议签署信息
     *
     * @param context     context
     * @param packageType 包类型
     * @param agreementQueryReqInfoList   协议id的封装类
     * @return AgreementQueryRep 协议查询封装类
     */
    public static AgreementQueryRep queryAgreement(Context context, String packageType, List<AgreementQueryReqInfo> agreementQueryReqInfoList)
            throws IOException, AllianceAppException {
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Gson gson = new Gson();
        RequestBody requestBody = RequestBodyUtil.create(gson.toJson(agreementQueryReqInfoList));
        Submit<AgreementQueryRep> responseSubmit =
                getGatewayMapper().queryDeveloperAgreement(accessToken, packageType, requestBody, AppConstant.getCdnDomain());
        Response<AgreementQueryRep> response =
                AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        return parseResponse(response);
    }

    /**
     * 查询用户当前团队的操作权限
     *
     * @param context context
     * @return UserPermissionRsp 查询用户当前团队的操作权限的封装类
     */
    public static UserPermissionRsp getUserPermission(Context context) throws IOException, AllianceAppException {
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        // The team id comes from TeamInfoHandler's current team; with no current team or a blank
        // id the method logs and returns null instead of throwing, so callers must treat null as
        // no permission data.
        TeamBean currentTeamInfo = TeamInfoHandler.getCurrentTeam(context);
        if (currentTeamInfo == null || TextUtils.isEmpty(currentTeamInfo.getId())) {
            AlianceAppLog.logError("AgcHandler", "cannot get teamid in userPermission");
            return null;
        }
        Submit<UserPermissionRsp> responseSubmit =
                getGatewayMapper().getUserPermission(accessToken, currentTeamInfo.getId(), AppConstant.getApiDomain());
        Response<UserPermissionRsp> response = AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        // Also uses handleResponse, so a 401 here logs the user out.
        return handleResponse(context, response);
    }

    /**
     * 取消提交审核
     *
     * @param context      context
     * @param packageType  包类型
     * @param avChangeInfo 版本信息的封装类
     * @return VersionAuditResponseBean 版本信息的封装类
     */
    public static VersionAuditResponseBean cancelVersionAudit(Context context, String packageType,
                                                              VersionInfoCancelAndUrgeRsp avChangeInfo)
            throws IOException, AllianceAppException {
        // Same request shape as urgeVersionAudit: Gson turns the whole avChangeInfo object into
        // the JSON body, and packageType goes to the mapper as a separate argument; only the
        // mapper method differs.
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Gson gson = new Gson();
        RequestBody requestBody = RequestBodyUtil.create(gson.toJson(avChangeInfo));
        Submit<VersionAuditResponseBean> responseSubmit =
            getGatewayMapper().cancelVersionAudit(accessToken, packageType, requestBody, AppConstant.getApiDomain());
        Response<VersionAuditResponseBean> response = AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        return parseResponse(response);
    }

    /**
     * 催审接口
     *
     * @param context      context
     * @param packageType  包类型
     * @param avChangeInfo 版本信息的封装类
     * @return VersionAuditResponseBean 版本审核结果的封装类
     */
    public static VersionAuditResponseBean urgeVersionAudit(Context context, String packageType,
                                                            VersionInfoCancelAndUrgeRsp avChangeInfo)
            throws IOException, AllianceAppException {
        // Mirrors cancelVersionAudit, with the same body and argument layout but a different
        // mapper method.
        checkLogin(context);
        String accessToken = UserAuthManager.getToken(context).getAccessToken();
        Gson gson = new Gson();
        RequestBody requestBody = RequestBodyUtil.create(gson.toJson(avChangeInfo));
        Submit<VersionAuditResponseBean> responseSubmit =
                getGatewayMapper().urgeVersionAudit(accessToken, packageType, requestBody, AppConstant.getApiDomain());
        Response<VersionAuditResponseBean> response =
                AllianceRetrofit.getInstance().callNetForExecute(responseSubmit);
        return parseResponse(response);
    }
}
