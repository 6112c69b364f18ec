package com.huawei.allianceapp.network.presonal;

import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;

import org.json.JSONObject;

/**
 * IPersonalRequest
 */
public interface IPersonalRequest {
    /**
     * Every endpoint takes the same arguments: six header values, the JSON body, and the base
     * address in the BASE-URL header instead of the path. Each path is the dotted service name
     * with dots turned into slashes. For example,
     * PartnerCommunityService.v1.invitationtask.developer.getInvitationLogs becomes
     * /PartnerCommunityService/v1/invitationtask/developer/getInvitationLogs, so renaming an
     * endpoint means changing both.
     */
    String ACCEPT = "Accept: application/json";

    /**
     * Header constants use the "Name: value" form. This fixed version is sent by every method that
     * lists it, so changing it affects all of them at once.
     */
    String APP_VERSION = "App-Version: 160801300";

    String CONTENT_TYPE = "Content-Type: application/json;charset=UTF-8";

    /**
     * 获取邀请记录
     *
     * @param utcTime utc时间
     * @param serialNo 流水 id
     * @param authInfo 访问cooike对应的authInfo
     * @param csrfToken 访问cooike对应的csrfToken
     * @param userType 用户类型
     * @param serviceHeader 服务头
     * @param body 请求体
     * @param baseUrl 基地址
     * @return 申请记录
     */
    @Headers({ACCEPT, APP_VERSION})
    @POST("/partnerfacadeservice/general/standard/PartnerCommunityService"
        + "/v1/invitationtask/developer/getInvitationLogs")
    Submit<JSONObject> getInvitationLogs(@Header("X-HD-DATE") String utcTime, @Header("X-HD-SERIALNO") String serialNo,
        @Header("Cookie")  String authInfo, @Header("X-HD-CSRF")  String csrfToken,
        @Header("x-userType") String userType, @Header("Service-Header") String serviceHeader,
        @Body RequestBody body, @Header("BASE-URL")String baseUrl);

    /**
     * 获取地址信息列表
     *
     * @param utcTime utc时间
     * @param serialNo 流水 id
     * @param authInfo 访问cooike对应的authInfo
     * @param csrfToken 访问cooike对应的csrfToken
     * @param userType 用户类型
     * @param serviceHeader 服务头
     * @param body 请求体
     * @param baseUrl 基地址
     * @return 地址信息列表
     */
    @Headers({ACCEPT, APP_VERSION})
    @POST("/partnerfacadeservice/general/standard/PartnerCommunityService"
        + "/v1/invitationtask/developer/getUserAddressList")
    Submit<JSONObject> getUserAddressList(@Header("X-HD-DATE") String utcTime, @Header("X-HD-SERIALNO") String serialNo,
        @Header("Cookie")  String authInfo, @Header("X-HD-CSRF")  String csrfToken,
        @Header("x-userType") String userType, @Header("Service-Header") String serviceHeader,
        @Body RequestBody body, @Header("BASE-URL")String baseUrl);

    /**
     * 新建地址信息
     *
     * @param utcTime utc时间
     * @param serialNo 流水 id
     * @param authInfo 访问cooike对应的authInfo
     * @param csrfToken 访问cooike对应的csrfToken
     * @param userType 用户类型
     * @param serviceHeader 服务头
     * @param body 请求体
     * @param baseUrl 基地址
     * @return 新建结果
     */
    @Headers({ACCEPT, APP_VERSION})
    @POST("/partnerfacadeservice/general/standard/PartnerCommunityService"
        + "/v1/invitationtask/developer/addUserAddress")
    Submit<JSONObject> addUserAddress(@Header("X-HD-DATE") String utcTime, @Header("X-HD-SERIALNO") String serialNo,
        @Header("Cookie")  String authInfo, @Header("X-HD-CSRF") String csrfToken,
        @Header("x-userType") String userType, @Header("Service-Header") String serviceHeader,
        @Body RequestBody body, @Header("BASE-URL")String baseUrl);

    /**
     * 更新地址信息
     *
     * @param utcTime utc时间
     * @param serialNo 流水 id
     * @param authInfo 访问cooike对应的authInfo
     * @param csrfToken 访问cooike对应的csrfToken
     * @param userType 用户类型
     * @param serviceHeader 服务头
     * @param body 请求体
     * @param baseUrl 基地址
     * @return 更新结果
     */
    @Headers({ACCEPT, APP_VERSION})
    @POST("/partnerfacadeservice/general/standard/PartnerCommunityService"
        + "/v1/invitationtask/developer/updateUserAddress")
    Submit<JSONObject> updateUserAddress(@Header("X-HD-DATE") String utcTime, @Header("X-HD-SERIALNO") String serialNo,
        @Header("Cookie") String authInfo, @Header("X-HD-CSRF") String csrfToken,
        @Header("x-userType") String userType, @Header("Service-Header") String serviceHeader,
        @Body RequestBody body, @Header("BASE-URL")String baseUrl);

    /**
     * 删除地址信息
     *
     * @param utcTime utc时间
     * @param serialNo 流水 id
     * @param authInfo 访问cooike对应的authInfo
     * @param csrfToken 访问cooike对应的csrfToken
     * @param userType 用户类型
     * @param serviceHeader 服务头
     * @param body 请求体
     * @param baseUrl 基地址
     * @return 删除结果
     */
    @Headers({ACCEPT, APP_VERSION})
    @POST("/partnerfacadeservice/general/standard/PartnerCommunityService"
        + "/v1/invitationtask/developer/deleteUserAddress")
    Submit<JSONObject> deleteUserAddress(@Header("X-HD-DATE") String utcTime, @Header("X-HD-SERIALNO") String serialNo,
        @Header("Cookie") String authInfo, @Header("X-HD-CSRF") String csrfToken,
        @Header("x-userType") String userType, @Header("Service-Header") String serviceHeader,
        @Body RequestBody body, @Header("BASE-URL")String baseUrl);

    /**
     * 设置用户默认的收货地址
     *
     * @param utcTime utc时间
     * @param serialNo 流水 id
     * @param authInfo 访问cooike对应的authInfo
     * @param csrfToken 访问cooike对应的csrfToken
     * @param userType 用户类型
     * @param serviceHeader 服务头
     * @param body 请求体
     * @param baseUrl 基地址
     * @return 设置结果
     */
    @Headers({ACCEPT, APP_VERSION})
    @POST("/partnerfacadeservice/general/standard/PartnerCommunityService"
        + "/v1/invitationtask/developer/setUserDefaultAddress")
    Submit<JSONObject> setUserDefaultAddress(@Header("X-HD-DATE") String utcTime,
        @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String authInfo,
        @Header("X-HD-CSRF") String csrfToken, @Header("x-userType") String userType,
        @Header("Service-Header") String serviceHeader, @Body RequestBody body, @Header("BASE-URL")String baseUrl);

    /**
     * 更新申请任务中用户的地址信息
     *
     * @param utcTime utc时间
     * @param serialNo 流水 id
     * @param authInfo 访问cooike对应的authInfo
     * @param csrfToken 访问cooike对应的csrfToken
     * @param userType 用户类型
     * @param serviceHeader 服务头
     * @param body 请求体
     * @param baseUrl 基地址
     * @return 设置结果
     */
    @Headers({ACCEPT, APP_VERSION})
    @POST("/partnerfacadeservice/general/standard/PartnerCommunityService"
        + "/v1/invitationtask/developer/updateAddress4Invitation")
    Submit<JSONObject> updateAddress4Invitation(@Header("X-HD-DATE") String utcTime,
        @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String authInfo,
        @Header("X-HD-CSRF") String csrfToken, @Header("x-userType") String userType,
        @Header("Service-Header") String serviceHeader, @Body RequestBody body, @Header("BASE-URL")String baseUrl);
}
