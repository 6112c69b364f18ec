/*
 * Declares the gateway's REST endpoints as an annotated interface. For each method, the HMS rest
 * client builds a Submit call from the path, query, header and body annotations. Every call sends
 * the same fixed App-Version, Accept and JSON Content-Type headers. Every call also takes the
 * OAuth token and a BASE-URL value as per-call headers. All calls except getUserTeamList also send
 * a teamId header, so their results are scoped to that team.
 */
package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.http.AgreementQueryRep;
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
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.PUT;
import com.huawei.hms.network.restclient.anno.Path;
import com.huawei.hms.network.restclient.anno.Query;
import com.huawei.hms.network.restclient.anno.QueryMap;

import java.util.List;
import java.util.Map;

public interface AllianceApiService {
    /**
     * Plain GET with no query or body; the permissions returned belong to the token's user within
     * the team given by teamId.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/ups/user-permission-service/v1/user-permission")
    Submit<UserPermissionRsp> getUserPermission(
        @Header("oauth2Token") String oauth2Token, @Header("teamId") String teamId,
        @Header("BASE-URL") String baseUrl);

    /**
     * The caller builds the JSON request body; it must match the JSON Content-Type declared in the
     * fixed headers.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @POST("/agc/apigw/privacy/agreement/v1/developer/query")
    Submit<AgreementQueryRep> queryAgreement(
        @Header("oauth2Token") String oauth2Token, @Header("teamId") String teamId,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * The only call here without a teamId header; it returns the teams available to the token's
     * user.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/ups/user-permission-service/v1/user-team-list")
    Submit<TeamListResponse> getUserTeamList(
        @Header("oauth2Token") String oauth2Token, @Header("BASE-URL") String baseUrl);

    /**
     * appId is sent as the lower-case "appid" query parameter; for example, appId "123" requests
     * the version list with ?appid=123.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/cds/app-distirbution/v1/all/app/version-list")
    Submit<VersionListResponseBean> getVersionList(
        @Header("oauth2Token") String oauth2Token,
        @Header("teamId") String teamId, @Query("appid") String appId,
        @Header("BASE-URL") String baseUrl);

    /**
     * Same path as getAppListWithTeam and getAppListFiltered; the three differ only in parameter
     * order, so any filtering comes entirely from the entries of the query map.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/cds/app-distirbution/v2/all/app/list")
    Submit<AppListResponseBean> getAppList(
        @Header("oauth2Token") String oauth2Token, @QueryMap Map<String, String> query,
        @Header("teamId") String teamId, @Header("BASE-URL") String baseUrl);

    /**
     * Each entry of the query map becomes one query parameter on the app-service-info request.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/cds/app-distirbution/v1/all/app-service-info")
    Submit<AppServiceInfoResponseBean> getAppServiceInfo(
        @Header("oauth2Token") String oauth2Token, @Header("teamId") String teamId,
        @QueryMap Map<String, String> query, @Header("BASE-URL") String baseUrl);

    /**
     * Identical request to getAppList; only the teamId header is placed before the query map in
     * the signature.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/cds/app-distirbution/v2/all/app/list")
    Submit<AppListResponseBean> getAppListWithTeam(
        @Header("oauth2Token") String oauth2Token,
        @Header("teamId") String teamId, @QueryMap Map<String, String> query,
        @Header("BASE-URL") String baseUrl);

    /**
     * Identical request to getAppList; queryMap carries whatever filter keys the caller adds.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/cds/app-distirbution/v2/all/app/list")
    Submit<AppListResponseBean> getAppListFiltered(
        @Header("oauth2Token") String oauth2Token, @QueryMap Map<String, String> queryMap,
        @Header("teamId") String teamId,
        @Header("BASE-URL") String baseUrl);

    /**
     * The query map supplies all request parameters; the response is parsed into
     * EffectiveRecordsResponseBean.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/cis/interactive_service/v1/effective/records")
    Submit<EffectiveRecordsResponseBean> getEffectiveRecords(
        @Header("oauth2Token") String oauth2Token, @QueryMap Map<String, String> query,
        @Header("teamId") String teamId, @Header("BASE-URL") String baseUrl);

    /**
     * PUT whose body identifies what to cancel; it shares its response type with urgeAudit.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @PUT("/agc/apigw/cds/app-distirbution/v1/all/audit/cancel")
    Submit<VersionAuditResponseBean> cancelAudit(
        @Header("oauth2Token") String oauth2Token,
        @Header("teamId") String teamId, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);

    /**
     * Same shape as cancelAudit, but sent to the urge path.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @PUT("/agc/apigw/cds/app-distirbution/v1/all/audit/urge")
    Submit<VersionAuditResponseBean> urgeAudit(
        @Header("oauth2Token") String oauth2Token, @Header("teamId") String teamId,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * Combines the free-form query map with the appIDs list parameter in a single request.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/rs/distribution-operation-quality/v1/allAppOverview")
    Submit<AllAppOverviewResponse> getAllAppOverview(
        @Header("oauth2Token") String oauth2Token, @QueryMap Map<String, String> query,
        @Query("appIDs") List<String> appIDs,
        @Header("teamId") String teamId, @Header("BASE-URL") String baseUrl);

    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @GET("/agc/apigw/cds/app-distirbution/v1/all/app/{appId}")
    Submit<AppInfoResponseBean> getAppInfo(
        @Header("oauth2Token") String oauth2Token, @Header("teamId") String teamId,
        @Path("appId") String appId, @Header("BASE-URL") String baseUrl);

    /**
     * POST that also carries the lan query parameter; the response is parsed directly into a list
     * of AppParentType rather than a wrapper bean.
     */
    @Headers({
        "App-Version: 160801300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"
    })
    @POST("/agc/apigw/store/appinfo/v1/getappkindlist")
    Submit<List<AppParentType>> getAppKindList(
        @Header("oauth2Token") String oauth2Token, @Header("teamId") String teamId,
        @Query("lan") String lan, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);
}
