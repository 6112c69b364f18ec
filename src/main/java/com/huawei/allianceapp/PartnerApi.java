package com.huawei.allianceapp;

import com.huawei.alliance.oauth.beans.http.GetAccessTokenRsp;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;

import org.json.JSONObject;

/**
 * Each call sends its date and serial number as headers and a fixed App-Version. The target URI is
 * passed per call in a BASE-URL header.
 */
public interface PartnerApi {
    /**
     * 获取token
     *
     * @param xHdDate X-HD-DATE
     * @param serialNo X-HD-SERIALNO
     * @param requestBean 请求体
     * @param absoluteUri BASE-URL
     * @return getAccessTokenRsp
     */
    @POST("/partnerfacadeservice/oauth2/v1/getaccesstoken")
    @Headers(value = {"Accept: application/json", "App-Version: 160801300"})
    Submit<GetAccessTokenRsp> getAccessToken(@Header("X-HD-DATE") String xHdDate, @Header("X-HD-SERIALNO") String serialNo, @Body RequestBody requestBean, @Header("BASE-URL") String absoluteUri);

    /**
     * 刷新token
     *
     * @param xHdDate X-HD-DATE
     * @param serialNo X-HD-SERIALNO
     * @param cookie Cookie
     * @param csrfToken X-HD-CSRF
     * @param userType x-userType
     * @param requestBean 请求体
     * @param absoluteUri BASE-URL
     * @return getAccessTokenRsp
     */
    @POST("/partnerfacadeservice/oauth2/v1/refreshaccesstoken")
    @Headers(value = {"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300"})
    Submit<GetAccessTokenRsp> refreshAccessToken(@Header("X-HD-DATE") String xHdDate, @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String cookie, @Header("X-HD-CSRF") String csrfToken, @Header("x-userType") String userType, @Body RequestBody requestBean, @Header("BASE-URL") String absoluteUri);

    /**
     * 用户信息
     *
     * @param xHdDate X-HD-DATE
     * @param serialNo X-HD-SERIALNO
     * @param cookie Cookie
     * @param csrfToken X-HD-CSRF
     * @param userType x-userType
     * @param requestBean 请求体
     * @param absoluteUri BASE-URL
     * @return jsonObject
     */
    @POST("/partnerfacadeservice/user/v1/getinfo")
    @Headers(value = {"Accept: application/json", "App-Version: 160801300"})
    Submit<JSONObject> getUserInfo(@Header("X-HD-DATE") String xHdDate, @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String cookie, @Header("X-HD-CSRF") String csrfToken, @Header("x-userType") String userType, @Body RequestBody requestBean, @Header("BASE-URL") String absoluteUri);

    /**
     * 获取开发者信息
     *
     * @param xHdDate X-HD-DATE
     * @param serialNo X-HD-SERIALNO
     * @param cookie Cookie
     * @param csrfToken X-HD-CSRF
     * @param requestBean 请求体
     * @param absoluteUri BASE-URL
     * @return jsonObject
     */
    @POST("/partnerfacadeservice/developer/v1/getinfo")
    @Headers({"Accept: application/json", "App-Version: 160801300"})
    Submit<JSONObject> getDeveloperInfo(@Header("X-HD-DATE") String xHdDate, @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String cookie, @Header("X-HD-CSRF") String csrfToken, @Body RequestBody requestBean, @Header("BASE-URL") String absoluteUri);

    /**
     * 获取用户年龄段
     *
     * @param xHdDate X-HD-DATE
     * @param serialNo X-HD-SERIALNO
     * @param cookie Cookie
     * @param csrfToken X-HD-CSRF
     * @param userType x-userType
     * @param requestBean 请求体
     * @param absoluteUri BASE-URL
     * @return jsonObject
     */
    @POST("/partnerfacadeservice/developer/v1/getAgeGroupFlag")
    @Headers(value = {"Accept: application/json", "App-Version: 160801300"})
    Submit<JSONObject> getAgeGroupFlag(@Header("X-HD-DATE") String xHdDate, @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String cookie, @Header("X-HD-CSRF") String csrfToken, @Header("x-userType") String userType, @Body RequestBody requestBean, @Header("BASE-URL") String absoluteUri);
}
