package com.huawei.allianceapp.http.requestmapper;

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

/**
 * AGC GW接口服务
 *
 */
public interface AgcGwRequestMapper {
    /**
     * 获取团队列表
     * @param token 头
     * @param baseUrl 头
     * @return 团队列表
     */
    @GET("/agc/apigw/ups/user-permission-service/v1/user-team-list")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<TeamListResponse> getUserTeamList(@Header("oauth2Token") String token, @Header("BASE-URL") String baseUrl);

    /**
     * 获取应用列表
     * @param token 头
     * @param teamId 头
     * @param requestBody 查询参数
     * @param baseUrl 头
     * @return 应用列表
     */
    @GET("/agc/apigw/cds/app-distirbution/v2/all/app/list")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<AppListResponseBean> listAllAppsByQuery(@Header("oauth2Token") String token, @QueryMap Map<String, String> requestBody,
        @Header("teamId") String teamId, @Header("BASE-URL") String baseUrl);

    /**
     * 获取版本列表
     * @param token 头
     * @param teamId 头
     * @param appId 查询参数
     * @param baseUrl 头
     * @return 版本列表
     *
     */
    @GET("/agc/apigw/cds/app-distirbution/v1/all/app/version-list")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<VersionListResponseBean> getVersionList(@Header("oauth2Token") String token, @Header("teamId") String teamId,
        @Query("appid") String appId, @Header("BASE-URL") String baseUrl);

    /**
     * 获取用户权限
     * @param token 头
     * @param teamId 头
     * @param baseUrl 头
     * @return 用户权限
     *
     */
    @GET("/agc/apigw/ups/user-permission-service/v1/user-permission")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<UserPermissionRsp> getUserPermission(@Header("oauth2Token") String token, @Header("teamId") String teamId,
        @Header("BASE-URL") String baseUrl);

    /**
     * 查看是否需要签署服务协议
     * @param token TOKEN
     * @param teamId TEAM_ID
     * @param RequestBody REQUESTBODY
     * @param baseUrl 头
     * @return 协议查询结果
     *
     */
    @POST("/agc/apigw/privacy/agreement/v1/developer/query")        
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<AgreementQueryRep> queryDeveloperAgreement(@Header("oauth2Token") String token, @Header("teamId") String teamId,
        @Body RequestBody RequestBody, @Header("BASE-URL") String baseUrl);


    /**
     * 查询关键字评论数量（有效记录）
     * @param token 头
     * @param teamId 头
     * @param queryMap 查询参数
     * @param baseUrl 头
     * @return 查询评论数量
     */
    @GET("/agc/apigw/cis/interactive_service/v1/effective/records")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<EffectiveRecordsResponseBean> getEffectiveRecords(@Header("oauth2Token") String token,
        @QueryMap Map<String, String> queryMap,@Header("teamId") String teamId, @Header("BASE-URL") String baseUrl);

    /**
     * 获取全部应用总览信息
     * @param token 头
     * @param queryMap 查询参数
     * @param appIds 数组
     * @param teamId 头
     * @param baseUrl 头
     * @return 应用总览信息
     */
    @GET("/agc/apigw/rs/distribution-operation-quality/v1/allAppOverview")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<AllAppOverviewResponse> getAllAppOverview(@Header("oauth2Token") String token, @QueryMap Map<String, String> queryMap,
        @Query("appIDs") List<String> appIds, @Header("teamId") String teamId, @Header("BASE-URL") String baseUrl);

    /**
     * 获取应用信息
     * @param token 头
     * @param teamId 头
     * @param appId 路径参数
     * @param baseUrl 头
     * @return 应用信息
     */
    @GET("/agc/apigw/cds/app-distirbution/v1/all/app/{appId}")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<AppInfoResponseBean> getAppInfo(@Header("oauth2Token") String token,
        @Header("teamId") String teamId, @Path("appId") String appId, @Header("BASE-URL") String baseUrl);

    /**
     * 应用类型列表
     * @param token 头
     * @param teamId 头
     * @param Lan 查询参数
     * @param Body 请求体
     * @param baseUrl 头
     * @return 应用类型列表
     */
    @POST("/agc/apigw/store/appinfo/v1/getappkindlist")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<List<AppParentType>> getAppKindList(@Header("oauth2Token") String token,
        @Header("teamId") String teamId, @Query("lan") String Lan, @Body RequestBody Body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取应用服务信息
     * @param token 头
     * @param teamId 头
     * @param queryMap 查询参数
     * @param baseUrl 头
     * @return 应用服务信息
     */
    @GET("/agc/apigw/cds/app-distirbution/v1/all/app-service-info")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<AppServiceInfoResponseBean> getAppServiceInfo(@Header("oauth2Token") String token,
        @Header("teamId")  String teamId, @QueryMap Map<String, String> queryMap, @Header("BASE-URL") String baseUrl);

    /**
     * 获取应用列表
     * @param token 头
     * @param teamId  团队ID
     * @param queryMap 查询参数
     * @param baseUrl 头
     * @return 应用列表
     */
    @GET("/agc/apigw/cds/app-distirbution/v2/all/app/list")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<AppListResponseBean> listAllAppsForTeam(@Header("oauth2Token") String token,
        @Header("teamId") String teamId,  @QueryMap Map<String, String> queryMap, @Header("BASE-URL") String baseUrl);

    /**
     * 获取应用列表
     * @param token 头
     * @param queryMap 查询参数
     * @param teamId 团队ID
     * @param baseUrl 头
     * @return 应用列表
     */
    @GET("/agc/apigw/cds/app-distirbution/v2/all/app/list")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<AppListResponseBean> listAllApps(@Header("oauth2Token") String token, @QueryMap Map<String, String> queryMap,
        @Header("teamId") String teamId, @Header("BASE-URL") String baseUrl);

    /**
     * 取消版本审核
     *
     * @param token       头信息
     * @param teamId      头信息
     * @param requestBody body信息
     * @param baseUrl     头信息
     * @return 版本审核操作结果
     */
    @PUT("/agc/apigw/cds/app-distirbution/v1/all/audit/cancel")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<VersionAuditResponseBean> cancelVersionAudit(@Header("oauth2Token") String token, @Header("teamId") String teamId,
        @Body RequestBody requestBody, @Header("BASE-URL") String baseUrl);

    /**
     * 版本审核加急
     *
     * @param token       头信息
     * @param teamId      头信息
     * @param requestBody body信息
     * @param baseUrl     头信息
     * @return 版本审核操作结果
     */
    @PUT("/agc/apigw/cds/app-distirbution/v1/all/audit/urge")
    @Headers({"App-Version: 140081300", "Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    Submit<VersionAuditResponseBean> urgeVersionAudit(@Header("oauth2Token") String token, @Header("teamId") String teamId,
        @Body RequestBody requestBody, @Header("BASE-URL") String baseUrl);
}
