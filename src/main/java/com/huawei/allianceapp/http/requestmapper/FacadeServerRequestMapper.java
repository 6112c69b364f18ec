/*
 * Declares client-side HTTP calls to POST endpoints under /partnerfacadeservice. Each abstract
 * method pairs a fixed path and fixed headers with per-call header values and a request body, and
 * returns a Submit that the caller runs to send the request. Most methods take the same leading
 * Strings, bound to the X-HD-DATE, X-HD-SERIALNO, Cookie, X-HD-CSRF and x-userType headers, then
 * the body, then a value sent as the BASE-URL header. Subsets drop CSRF and user type (the
 * theme/v1 calls) or every session header (getDomainsBySiteId, getPortalAppChannelList,
 * queryXrkitApp). Two methods add a Service-Header and one fills a {path} segment; the interface
 * holds no state, so callers supply every dynamic value on each call.
 */
package com.huawei.allianceapp.http.requestmapper;

import com.huawei.allianceapp.beans.http.GetAppChannelRsp;
import com.huawei.allianceapp.beans.metadata.SectionItem;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Path;

import java.util.List;

import org.json.JSONObject;

/**
 * The methods have no bodies: each request is defined entirely by its annotations, which the HMS
 * rest client reads when it creates an implementation, so adding an endpoint means adding one
 * annotated method.
 */
public interface FacadeServerRequestMapper {
    /**
     * Fixed headers are sent on every call and take no arguments, and App-Version has the same
     * literal in every method that sets it, so changing it means editing each annotation. The
     * per-call headers are all String, so passing the cookie and CSRF values in swapped order
     * still compiles and only fails at the server.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/getfileserverauthcode")
    Submit<JSONObject> getFileServerAuthCode(@Header("X-HD-DATE") String xhDate,
                                             @Header("X-HD-SERIALNO") String xhSerialNo,
                                             @Header("Cookie") String cookie,
                                             @Header("X-HD-CSRF") String xhCsrf,
                                             @Header("x-userType") String userType,
                                             @Body RequestBody body,
                                             @Header("BASE-URL") String baseUrlName);

    /**
     * Has the same header set and order as getFileServerAuthCode but targets ticket/operate/close.
     * There is no path or query parameter, so anything naming the ticket has to travel in the
     * body.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/operate/close")
    Submit<JSONObject> closeTicket(@Header("X-HD-DATE") String xhDate,
                                   @Header("X-HD-SERIALNO") String xhSerialNo,
                                   @Header("Cookie") String cookie,
                                   @Header("X-HD-CSRF") String xhCsrf,
                                   @Header("x-userType") String userType,
                                   @Body RequestBody body,
                                   @Header("BASE-URL") String baseUrlName);

    /**
     * The message/v1 calls (getstationmessage, queryunreadmsgnotenumber, querystationmsglist) all
     * use the full five-header session set and return an untyped JSONObject that the caller must
     * read field by field.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/message/v1/getstationmessage")
    Submit<JSONObject> getStationMessage(@Header("X-HD-DATE") String xhDate,
                                         @Header("X-HD-SERIALNO") String xhSerialNo,
                                         @Header("Cookie") String cookie,
                                         @Header("X-HD-CSRF") String xhCsrf,
                                         @Header("x-userType") String userType,
                                         @Body RequestBody body,
                                         @Header("BASE-URL") String baseUrlName);

    /**
     * Unlike the other theme/v1 methods this one also sends x-userType, yet like them it has no
     * X-HD-CSRF; its fixed headers add a JSON UTF-8 Content-Type next to Accept.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/theme/v1/getfontdetail")
    Submit<JSONObject> getFontDetail(@Header("X-HD-DATE") String xhDate,
                                     @Header("X-HD-SERIALNO") String xhSerialNo,
                                     @Header("Cookie") String cookie,
                                     @Header("x-userType") String userType,
                                     @Body RequestBody body,
                                     @Header("BASE-URL") String baseUrlName);

    /**
     * Takes no date, serial, cookie, CSRF or user-type arguments, so the request carries only the
     * fixed headers, the body and BASE-URL, and a caller needs no session values to make it.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/configuration/v1/getdomainsbysiteid")
    Submit<JSONObject> getDomainsBySiteId(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);


    /**
     * This is the theme/v1 shape: date, serial and cookie headers, no CSRF or user type, and a
     * fixed JSON Content-Type. getThemeDetail, getThemePkgList, getDynamicWpDetail, getWpDetail,
     * getFontPkgList and getWpPkgList repeat this exact signature.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/theme/v1/getdynamicwppkglist")
    Submit<JSONObject> getDynamicWpPkgList(@Header("X-HD-DATE") String xhDate,
                                           @Header("X-HD-SERIALNO") String xhSerialNo,
                                           @Header("Cookie") String cookie,
                                           @Body RequestBody body,
                                           @Header("BASE-URL") String baseUrlName);

    /**
     * Targets ticket/terminalticketlist with the full session header set. As with every method
     * here, the caller must pass the String arguments in declaration order, because the compiler
     * cannot tell them apart.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/terminalticketlist")
    Submit<JSONObject> getTerminalTicketList(@Header("X-HD-DATE") String xhDate,
                                             @Header("X-HD-SERIALNO") String xhSerialNo,
                                             @Header("Cookie") String cookie,
                                             @Header("X-HD-CSRF") String xhCsrf,
                                             @Header("x-userType") String userType,
                                             @Body RequestBody body,
                                             @Header("BASE-URL") String baseUrlName);

    /**
     * This is the only method here whose fixed headers omit App-Version. It is also one of two
     * methods with a typed result: the response becomes GetAppChannelRsp instead of JSONObject, so
     * a change in the response shape needs that bean updated.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    @POST("/partnerfacadeservice/activity/v1/getportalappchannellist")
    Submit<GetAppChannelRsp> getPortalAppChannelList(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);


    /**
     * Targets ticket/sendEmail, whose mixed-case segment differs from the lower-case ticket paths
     * around it and must match the server route exactly.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/sendEmail")
    Submit<JSONObject> sendTicketEmail(@Header("X-HD-DATE") String xhDate,
                                       @Header("X-HD-SERIALNO") String xhSerialNo,
                                       @Header("Cookie") String cookie,
                                       @Header("X-HD-CSRF") String xhCsrf,
                                       @Header("x-userType") String userType,
                                       @Body RequestBody body,
                                       @Header("BASE-URL") String baseUrlName);

    /**
     * signAgreement and queryAgreement share the agreement/v1 prefix and identical header
     * parameters; only the path tells them apart.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/agreement/v1/signagreement")
    Submit<JSONObject> signAgreement(@Header("X-HD-DATE") String xhDate,
                                     @Header("X-HD-SERIALNO") String xhSerialNo,
                                     @Header("Cookie") String cookie,
                                     @Header("X-HD-CSRF") String xhCsrf,
                                     @Header("x-userType") String userType,
                                     @Body RequestBody body,
                                     @Header("BASE-URL") String baseUrlName);

    /**
     * Uses the theme/v1 shape. With no CSRF parameter, the date, serial and cookie values are the
     * only per-call session headers this request carries.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/theme/v1/getthemedetail")
    Submit<JSONObject> getThemeDetail(@Header("X-HD-DATE") String xhDate,
                                      @Header("X-HD-SERIALNO") String xhSerialNo,
                                      @Header("Cookie") String cookie,
                                      @Body RequestBody body,
                                      @Header("BASE-URL") String baseUrlName);

    /**
     * Sends the full session header set to app/v1/getappdetail; getProductListByService shares the
     * app/v1 prefix and the same signature.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/getappdetail")
    Submit<JSONObject> getAppDetail(@Header("X-HD-DATE") String xhDate,
                                    @Header("X-HD-SERIALNO") String xhSerialNo,
                                    @Header("Cookie") String cookie,
                                    @Header("X-HD-CSRF") String xhCsrf,
                                    @Header("x-userType") String userType,
                                    @Body RequestBody body,
                                    @Header("BASE-URL") String baseUrlName);

    /**
     * Breaks from its developer/v1 siblings: it has X-HD-CSRF but no x-userType, so the fifth
     * argument is the body, not a user type. getAgeGroupFlag, getProvinceList and getCityList all
     * keep x-userType.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/developer/v1/getinfo")
    Submit<JSONObject> getDeveloperInfo(@Header("X-HD-DATE") String xhDate,
                                        @Header("X-HD-SERIALNO") String xhSerialNo,
                                        @Header("Cookie") String cookie,
                                        @Header("X-HD-CSRF") String xhCsrf,
                                        @Body RequestBody body,
                                        @Header("BASE-URL") String baseUrlName);

    /**
     * The getAgeGroupFlag segment is mixed case, unlike the lower-case getinfo beside it under
     * developer/v1, and the header set here includes x-userType.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/developer/v1/getAgeGroupFlag")
    Submit<JSONObject> getAgeGroupFlag(@Header("X-HD-DATE") String xhDate,
                                        @Header("X-HD-SERIALNO") String xhSerialNo,
                                        @Header("Cookie") String cookie,
                                        @Header("X-HD-CSRF") String xhCsrf,
                                        @Header("x-userType") String userType,
                                        @Body RequestBody body,
                                        @Header("BASE-URL") String baseUrlName);

    /**
     * The path argument replaces {path}, so path "getInfo" posts to
     * /partnerfacadeservice/general/standard/getInfo. Service-Header is supplied per call. Because
     * path and BASE-URL are adjacent Strings after the body, swapping them compiles and silently
     * sends a wrong URL and header.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/general/standard/{path}")
    Submit<JSONObject> invokeStandardService(@Header("X-HD-DATE") String xhDate,
                                             @Header("X-HD-SERIALNO") String xhSerialNo,
                                             @Header("Cookie") String cookie,
                                             @Header("X-HD-CSRF") String xhCsrf,
                                             @Header("x-userType") String userType,
                                             @Header("Service-Header") String serviceEnv,
                                             @Body RequestBody body,
                                             @Path("path") String path,
                                             @Header("BASE-URL") String baseUrlName);

    /**
     * Targets user/v1/getinfo. It differs from developer/v1/getinfo in its prefix and in also
     * taking x-userType.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/user/v1/getinfo")
    Submit<JSONObject> getUserInfo(@Header("X-HD-DATE") String xhDate,
                                   @Header("X-HD-SERIALNO") String xhSerialNo,
                                   @Header("Cookie") String cookie,
                                   @Header("X-HD-CSRF") String xhCsrf,
                                   @Header("x-userType") String userType,
                                   @Body RequestBody body,
                                   @Header("BASE-URL") String baseUrlName);

    /**
     * Has the same theme/v1 signature as getWpPkgList and getFontPkgList, so these package-list
     * calls differ only in their path.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/theme/v1/getthemepkglist")
    Submit<JSONObject> getThemePkgList(@Header("X-HD-DATE") String xhDate,
                                       @Header("X-HD-SERIALNO") String xhSerialNo,
                                       @Header("Cookie") String cookie,
                                       @Body RequestBody body,
                                       @Header("BASE-URL") String baseUrlName);

    /**
     * getProvinceList and getCityList share the developer/v1 prefix and the full header set.
     * Neither takes an extra identifier parameter, so any filtering input must be in the body.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/developer/v1/getprovincelist")
    Submit<JSONObject> getProvinceList(@Header("X-HD-DATE") String xhDate,
                                       @Header("X-HD-SERIALNO") String xhSerialNo,
                                       @Header("Cookie") String cookie,
                                       @Header("X-HD-CSRF") String xhCsrf,
                                       @Header("x-userType") String userType,
                                       @Body RequestBody body,
                                       @Header("BASE-URL") String baseUrlName);

    /**
     * Targets facevalidate/v1/verifyFaceByImage with the full session header set. Its fixed
     * headers set no Content-Type, unlike the theme/v1 methods.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/facevalidate/v1/verifyFaceByImage")
    Submit<JSONObject> verifyFaceByImage(@Header("X-HD-DATE") String xhDate,
                                             @Header("X-HD-SERIALNO") String xhSerialNo,
                                             @Header("Cookie") String cookie,
                                             @Header("X-HD-CSRF") String xhCsrf,
                                             @Header("x-userType") String userType,
                                             @Body RequestBody body,
                                             @Header("BASE-URL") String baseUrlName);

    /**
     * Every ticket/ endpoint here (getfileserverauthcode, operate/close, terminalticketlist,
     * sendEmail, info, operate/refuse, add, handleprocesslist, updateticketchecked) is declared
     * with this same full session header set.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/info")
    Submit<JSONObject> getTicketInfo(@Header("X-HD-DATE") String xhDate,
                                     @Header("X-HD-SERIALNO") String xhSerialNo,
                                     @Header("Cookie") String cookie,
                                     @Header("X-HD-CSRF") String xhCsrf,
                                     @Header("x-userType") String userType,
                                     @Body RequestBody body,
                                     @Header("BASE-URL") String baseUrlName);
    /**
     * Uses the theme/v1 shape. getDynamicWpPkgList and getDynamicWpDetail pair up the same way
     * getWpPkgList and getWpDetail do, and all four share one signature.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/theme/v1/getdynamicwpdetail")
    Submit<JSONObject> getDynamicWpDetail(@Header("X-HD-DATE") String xhDate,
                                          @Header("X-HD-SERIALNO") String xhSerialNo,
                                          @Header("Cookie") String cookie,
                                          @Body RequestBody body,
                                          @Header("BASE-URL") String baseUrlName);
    /**
     * Like getDomainsBySiteId, it needs only a body and BASE-URL. Its path sits directly under
     * query/ with no version segment.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/query/xrkitapp")
    Submit<JSONObject>queryXrkitApp(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);

    /**
     * Targets user/v1/logout with the full header set, so logout still needs the current cookie
     * and CSRF values as arguments.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/user/v1/logout")
    Submit<JSONObject> logout(@Header("X-HD-DATE") String xhDate,
                                       @Header("X-HD-SERIALNO") String xhSerialNo,
                                       @Header("Cookie") String cookie,
                                       @Header("X-HD-CSRF") String xhCsrf,
                                       @Header("x-userType") String userType,
                                       @Body RequestBody body,
                                       @Header("BASE-URL") String baseUrlName);

    /**
     * Has the same signature as getProvinceList and differs only in the getcitylist path.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/developer/v1/getcitylist")
    Submit<JSONObject>getCityList(@Header("X-HD-DATE") String xhDate,
                                  @Header("X-HD-SERIALNO") String xhSerialNo,
                                  @Header("Cookie") String cookie,
                                  @Header("X-HD-CSRF") String xhCsrf,
                                  @Header("x-userType") String userType,
                                  @Body RequestBody body,
                                  @Header("BASE-URL") String baseUrlName);

    /**
     * Targets message/v1/queryunreadmsgnotenumber with the full header set. The JSONObject result
     * is untyped, so callers read the fields by name.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/message/v1/queryunreadmsgnotenumber")
    Submit<JSONObject> queryUnreadMsgNoteNumber(@Header("X-HD-DATE") String xhDate,
                                                @Header("X-HD-SERIALNO") String xhSerialNo,
                                                @Header("Cookie") String cookie,
                                                @Header("X-HD-CSRF") String xhCsrf,
                                                @Header("x-userType") String userType,
                                                @Body RequestBody body,
                                                @Header("BASE-URL") String baseUrlName);

    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/agreement/v1/queryagreement")
    Submit<JSONObject> queryAgreement(@Header("X-HD-DATE") String xhDate,
                                      @Header("X-HD-SERIALNO") String xhSerialNo,
                                      @Header("Cookie") String cookie,
                                      @Header("X-HD-CSRF") String xhCsrf,
                                      @Header("x-userType") String userType,
                                      @Body RequestBody body,
                                      @Header("BASE-URL") String baseUrlName);

    /**
     * Uses the theme/v1 shape for getwpdetail. A new theme/v1 method should keep these headers,
     * since none of its siblings takes CSRF or user type.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/theme/v1/getwpdetail")
    Submit<JSONObject> getWpDetail(@Header("X-HD-DATE") String xhDate,
                                   @Header("X-HD-SERIALNO") String xhSerialNo,
                                   @Header("Cookie") String cookie,
                                   @Body RequestBody body,
                                   @Header("BASE-URL") String baseUrlName);

    /**
     * Shares the ticket/operate/ prefix and the whole signature with closeTicket, so the endpoint
     * is chosen only by which method is invoked.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/operate/refuse")
    Submit<JSONObject> refuseTicket(@Header("X-HD-DATE") String xhDate,
                                    @Header("X-HD-SERIALNO") String xhSerialNo,
                                    @Header("Cookie") String cookie,
                                    @Header("X-HD-CSRF") String xhCsrf,
                                    @Header("x-userType") String userType,
                                    @Body RequestBody body,
                                    @Header("BASE-URL") String baseUrlName);

    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/message/v1/querystationmsglist")
    Submit<JSONObject> queryStationMsgList(@Header("X-HD-DATE") String xhDate,
                                           @Header("X-HD-SERIALNO") String xhSerialNo,
                                           @Header("Cookie") String cookie,
                                           @Header("X-HD-CSRF") String xhCsrf,
                                           @Header("x-userType") String userType,
                                           @Body RequestBody body,
                                           @Header("BASE-URL") String baseUrlName);

    /**
     * Targets ticket/add. Its arguments match the other ticket calls, so besides the path only the
     * body content distinguishes this request.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/add")
    Submit<JSONObject> addTicket(@Header("X-HD-DATE") String xhDate,
                                 @Header("X-HD-SERIALNO") String xhSerialNo,
                                 @Header("Cookie") String cookie,
                                 @Header("X-HD-CSRF") String xhCsrf,
                                 @Header("x-userType") String userType,
                                 @Body RequestBody body,
                                 @Header("BASE-URL") String baseUrlName);

    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/handleprocesslist")
    Submit<JSONObject> getHandleProcessList(@Header("X-HD-DATE") String xhDate,
                                            @Header("X-HD-SERIALNO") String xhSerialNo,
                                            @Header("Cookie") String cookie,
                                            @Header("X-HD-CSRF") String xhCsrf,
                                            @Header("x-userType") String userType,
                                            @Body RequestBody body,
                                            @Header("BASE-URL") String baseUrlName);

    /**
     * Returns Submit<List<SectionItem>>, a typed list rather than a JSONObject. It sends X-HD-CSRF
     * without x-userType and pins a JSON UTF-8 Content-Type, a header mix no other method here
     * uses; its manage/console path has no version segment.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/manage/console")
    Submit<List<SectionItem>> getManageConsole(@Header("X-HD-DATE") String xhDate,
                                               @Header("X-HD-SERIALNO") String xhSerialNo,
                                               @Header("Cookie") String cookie,
                                               @Header("X-HD-CSRF") String xhCsrf,
                                               @Body RequestBody body,
                                               @Header("BASE-URL") String baseUrlName);

    /**
     * Targets activity/v1/queryMyActivity with the full header set, whereas
     * getPortalAppChannelList, under the same activity/v1 prefix, takes no session headers at all.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/activity/v1/queryMyActivity")
    Submit<JSONObject> queryMyActivity(@Header("X-HD-DATE") String xhDate,
                                       @Header("X-HD-SERIALNO") String xhSerialNo,
                                       @Header("Cookie") String cookie,
                                       @Header("X-HD-CSRF") String xhCsrf,
                                       @Header("x-userType") String userType,
                                       @Body RequestBody body,
                                       @Header("BASE-URL") String baseUrlName);

    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/theme/v1/getfontpkglist")
    Submit<JSONObject> getFontPkgList(@Header("X-HD-DATE") String xhDate,
                                      @Header("X-HD-SERIALNO") String xhSerialNo,
                                      @Header("Cookie") String cookie,
                                      @Body RequestBody body,
                                      @Header("BASE-URL") String baseUrlName);

    /**
     * Targets ticket/updateticketchecked and uses the full session header set like the other
     * ticket calls.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/ticket/updateticketchecked")
    Submit<JSONObject> updateTicketChecked(@Header("X-HD-DATE") String xhDate,
                                           @Header("X-HD-SERIALNO") String xhSerialNo,
                                           @Header("Cookie") String cookie,
                                           @Header("X-HD-CSRF") String xhCsrf,
                                           @Header("x-userType") String userType,
                                           @Body RequestBody body,
                                           @Header("BASE-URL") String baseUrlName);

    /**
     * Takes Service-Header like invokeStandardService, but posts to the fixed general/nonstandard
     * path with no {path} argument, so nothing in the URL varies from call to call.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/general/nonstandard")
    Submit<JSONObject> callDelegateApi(@Header("X-HD-DATE") String xhDate,
                                                @Header("X-HD-SERIALNO") String xhSerialNo,
                                                @Header("Cookie") String cookie,
                                                @Header("X-HD-CSRF") String xhCsrf,
                                                @Header("x-userType") String userType,
                                                @Header("Service-Header") String serviceEnv,
                                                @Body RequestBody body,
                                                @Header("BASE-URL") String baseUrlName);

    /**
     * Targets app/v1/getproductlistbyservice with the same signature as getAppDetail.
     */
    @Headers({"Accept: application/json", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/app/v1/getproductlistbyservice")
    Submit<JSONObject> getProductListByService(@Header("X-HD-DATE") String xhDate,
                                               @Header("X-HD-SERIALNO") String xhSerialNo,
                                               @Header("Cookie") String cookie,
                                               @Header("X-HD-CSRF") String xhCsrf,
                                               @Header("x-userType") String userType,
                                               @Body RequestBody body,
                                               @Header("BASE-URL") String baseUrlName);

    /**
     * The last theme/v1 method; like the rest it has five parameters: date, serial, cookie, body
     * and BASE-URL.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 140081300"})
    @POST("/partnerfacadeservice/theme/v1/getwppkglist")
    Submit<JSONObject> getWpPkgList(@Header("X-HD-DATE") String xhDate,
                                    @Header("X-HD-SERIALNO") String xhSerialNo,
                                    @Header("Cookie") String cookie,
                                    @Body RequestBody body,
                                    @Header("BASE-URL") String baseUrlName);
}
