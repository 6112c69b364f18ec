/*
 * Declares the account-server POST endpoints used by AuthServerHandler. Every method takes
 * X-HD-DATE and X-HD-SERIALNO headers, a JSON body and a BASE-URL header, whose value
 * AuthServerHandler takes from AppConstant.getAccountUrl(). Only the three authenticated calls
 * take Cookie and X-HD-CSRF.
 */
package com.huawei.alliance.oauth;

import com.huawei.alliance.oauth.beans.http.GetAccessTokenRsp;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;

import org.json.JSONObject;

/**
 * AuthServerRequestMapper
 */
public interface AuthServerRequestMapper {
    /**
     * Returns a typed token response and sends no cookie or CSRF header.
     */
    @POST("/partnerfacadeservice/oauth2/v1/getaccesstoken")
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    Submit<GetAccessTokenRsp> getAccessToken(@Header("X-HD-DATE") String date, @Header("X-HD-SERIALNO") String serialNo, @Body RequestBody postBody, @Header("BASE-URL") String header);

    /**
     * Returns a raw JSONObject so the caller can check returnCode and parse the nested resJson
     * itself.
     */
    @POST("/partnerfacadeservice/user/v1/getinfo")
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    Submit<JSONObject> getUserInfo(@Header("X-HD-DATE") String date, @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String cookie, @Header(
            "X-HD-CSRF") String csrfToken, @Header("x-userType") String userType, @Body RequestBody text, @Header("BASE-URL") String header);

    /**
     * The only endpoint that sets Content-Type explicitly; like getAccessToken, its response is
     * typed as GetAccessTokenRsp.
     */
    @POST("/partnerfacadeservice/oauth2/v1/refreshaccesstoken")
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    Submit<GetAccessTokenRsp> refreshAccessToken(@Header("X-HD-DATE") String date, @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String cookie, @Header(
            "X-HD-CSRF") String csrfToken, @Header("x-userType") String userType, @Body RequestBody text, @Header("BASE-URL") String header);

    /**
     * Has no x-userType header, so AuthServerHandler passes one argument fewer here.
     */
    @POST("/partnerfacadeservice/developer/v1/getinfo")
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    Submit<JSONObject> getDevInfo(@Header("X-HD-DATE") String date, @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String cookie, @Header(
            "X-HD-CSRF") String csrfToken, @Body RequestBody postBody, @Header("BASE-URL") String header);

    /**
     * Takes the same headers as getUserInfo, and its raw JSON is mapped into AgeGroupRsp by the
     * caller.
     */
    @POST("/partnerfacadeservice/developer/v1/getAgeGroupFlag")
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    Submit<JSONObject> getAgeGroupFlag(@Header("X-HD-DATE") String date, @Header("X-HD-SERIALNO") String serialNo, @Header("Cookie") String cookie, @Header(
            "X-HD-CSRF") String csrfToken, @Header("x-userType") String userType, @Body RequestBody text, @Header("BASE-URL") String header);
}
