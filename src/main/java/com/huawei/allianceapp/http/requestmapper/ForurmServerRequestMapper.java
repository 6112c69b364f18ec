/*
 * Declares POST calls to forum endpoints and a generic gateway call, with fixed headers in
 * @Headers, per-call session values as String header parameters, a RequestBody and a BASE-URL
 * header value. Some methods return a Submit and others an RxJava3 Single, so callers either run
 * the Submit or subscribe to the Single to obtain a result.
 */
package com.huawei.allianceapp.http.requestmapper;

import com.huawei.allianceapp.beans.http.MessageListResponse;
import com.huawei.allianceapp.beans.http.MessageResponse;
import com.huawei.allianceapp.beans.metadata.FollowerInfoInfoRsp;
import com.huawei.allianceapp.beans.metadata.InvitationToAnswerSettingRsp;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Path;

import io.reactivex.rxjava3.core.Single;

import org.json.JSONObject;

public interface ForurmServerRequestMapper {
    /**
     * Fixes the forum privacy flag header to 1, whereas queryForumStationMsgList takes it as an
     * int argument. The response is typed as FollowerInfoInfoRsp.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300","ForumPrivacySignFlag: 1"})
    @POST("/partnerfacadeservice/forum/v1/users/getMyPersonalDetail")
    Submit<FollowerInfoInfoRsp> getMyPersonalDetail(@Header("X-HD-DATE") String xhDate,
                               @Header("X-HD-SERIALNO") String xhSerialNo,
                               @Header("Cookie") String cookie,
                               @Header("X-HD-CSRF") String xhCsrf,
                               @Body RequestBody body,
                               @Header("BASE-URL") String baseUrlName);

    /**
     * The fixed headers omit Accept. The Void type argument of MessageResponse means the caller
     * gets no typed payload back, only the response wrapper.
     */
    @Headers({"App-Version: 140081300"})
    @POST("/partnerfacadeservice/forum/v1/messages/delForumStationMsg")
    Single<MessageResponse<Void>> deleteForumStationMsg(@Header("X-HD-DATE") String xhDate,
                                     @Header("X-HD-SERIALNO") String xhSerialNo,
                                     @Header("Cookie") String cookie,
                                     @Header("X-HD-CSRF") String xhCsrf,
                                     @Body RequestBody body,
                                     @Header("BASE-URL") String baseUrlName);

    /**
     * Has the same path template and parameter order as the facade mapper's invokeStandardService
     * but returns Single<JSONObject>; the path argument fills {path}.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/general/standard/{path}")
    Single<JSONObject> invokeStandardService(@Header("X-HD-DATE") String xhDate,
                                             @Header("X-HD-SERIALNO") String xhSerialNo,
                                             @Header("Cookie") String cookie,
                                             @Header("X-HD-CSRF") String xhCsrf,
                                             @Header("x-userType") String userType,
                                             @Header("Service-Header") String serviceEnv,
                                             @Body RequestBody body,
                                             @Path("path") String path,
                                             @Header("BASE-URL") String baseUrlName);

    /**
     * BASE-URL is not the last parameter here: the int after it becomes the ForumPrivacySignFlag
     * header, so passing 1 matches the fixed value in getMyPersonalDetail. This is the only method
     * that sends the facade:true header.
     */
    @Headers({"facade:true", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/forum/v1/messages/queryForumStationMsgList")
    Single<MessageListResponse> queryForumStationMsgList(@Header("X-HD-DATE") String xhDate,
                                      @Header("X-HD-SERIALNO") String xhSerialNo,
                                      @Header("Cookie") String cookie,
                                      @Header("X-HD-CSRF") String xhCsrf,
                                      @Body RequestBody body,
                                      @Header("BASE-URL") String baseUrlName,
                                      @Header("ForumPrivacySignFlag") int forumPrivacySignFlag);

    /**
     * Uses a fixed path under general/standard that invokeStandardService could also reach through
     * {path}. It sends Service-Header but no x-userType.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/general/standard/PartnerCommunityService/v1/developer/getUserSetting")
    Submit<InvitationToAnswerSettingRsp> getDeveloperUserSetting(@Header("X-HD-DATE") String xhDate,
                               @Header("X-HD-SERIALNO") String xhSerialNo,
                               @Header("Cookie") String cookie,
                               @Header("X-HD-CSRF") String xhCsrf,
                               @Header("Service-Header") String serviceEnv,
                               @Body RequestBody body,
                               @Header("BASE-URL") String baseUrlName);

    /**
     * Has the same signature and return type as deleteForumStationMsg and differs only in its
     * path.
     */
    @Headers({"App-Version: 140081300"})
    @POST("/partnerfacadeservice/forum/v1/messages/updateForumStationMsgToRead")
    Single<MessageResponse<Void>> updateForumStationMsgToRead(@Header("X-HD-DATE") String xhDate,
                                               @Header("X-HD-SERIALNO") String xhSerialNo,
                                               @Header("Cookie") String cookie,
                                               @Header("X-HD-CSRF") String xhCsrf,
                                               @Body RequestBody body,
                                               @Header("BASE-URL") String baseUrlName);
}
