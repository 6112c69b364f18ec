package com.huawei.allianceapp;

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
 * partner facade service api接口
 */
public interface PartnerFacadeService {
    /**
     * 非标服务
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/general/nonstandard")
    Submit<JSONObject> callNonStandardService(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie,
        @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Header("Service-Header") String serviceHeader, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取工单处理过程列表
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/app/v1/ticket/handleprocesslist")
    Submit<JSONObject> getTicketHandleProcessList(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie,
        @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);

    /**
     * 查询站内消息列表
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/message/v1/querystationmsglist")
    Submit<JSONObject> queryStationMsgList(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie,
        @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);

    /**
     * 查询开发者年龄段标志
     */
    @POST("/partnerfacadeservice/developer/v1/getAgeGroupFlag")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> getAgeGroupFlag(
        @Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie,
        @Header("X-HD-CSRF") String xhdCsren,
        @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 关闭工单
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/app/v1/ticket/operate/close")
    Submit<JSONObject> closeTicket(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 根据站点ID查询域名
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/configuration/v1/getdomainsbysiteid")
    Submit<JSONObject> getDomainsBySiteId(@Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 根据服务获取产品列表
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/app/v1/getproductlistbyservice")
    Submit<JSONObject> queryProductListByService(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie,
        @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);

    /**
     * 根据省ID查询市列表
     */
    @POST("/partnerfacadeservice/developer/v1/getcitylist")
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    Submit<JSONObject> getCityList(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取用户信息
     *
     * @param body request参数
     */
    @Headers({ "Accept: application/json", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/user/v1/getinfo")
    Submit<JSONObject> getUserInfo(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 用户登出
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/user/v1/logout")
    Submit<JSONObject> logoutUser(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询未读消息总数
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/message/v1/queryunreadmsgnotenumber")
    Submit<JSONObject> getUnreadMsgNoteNumber(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie,
        @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);

    /**
     * 查询主题详细信息
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/theme/v1/getthemedetail")
    Submit<JSONObject> getThemeDetail(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取动态壁纸包信息list
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/theme/v1/getdynamicwppkglist")
    Submit<JSONObject> getDynamicWpPkgList(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);

    /**
     * 获取管理控制台信息
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/manage/console")
    Submit<List<SectionItem>> getManageConsole(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie,
        @Header("X-HD-CSRF") String xhdCsren, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 标准服务，path为具体服务路径
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/general/standard/{path}")
    Submit<JSONObject> callStandardService(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Header("Service-Header") String serviceHeader, @Body RequestBody body, @Path("path") String path,
        @Header("BASE-URL") String baseUrl);

    /**
     * 发送工单邮件
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/app/v1/ticket/sendEmail")
    Submit<JSONObject> sendTicketEmail(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询所有省列表
     */
    @POST("/partnerfacadeservice/developer/v1/getprovincelist")
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    Submit<JSONObject> getProvinceList(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取开发者信息
     */
    @POST("/partnerfacadeservice/developer/v1/getinfo")
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    Submit<JSONObject> getDeveloperInfo(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);

    /**
     * 获取应用详情
     */
    @POST("/partnerfacadeservice/app/v1/getappdetail")
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    Submit<JSONObject> getAppDetail(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 启动页渠道列表
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8" })
    @POST("/partnerfacadeservice/activity/v1/getportalappchannellist")
    Submit<GetAppChannelRsp> getPortalAppChannelList(@Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取壁纸包列表
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/theme/v1/getwppkglist")
    Submit<JSONObject> getWpPkgList(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询壁纸详细信息
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/theme/v1/getwpdetail")
    Submit<JSONObject> getWpDetail(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取字体包列表
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/theme/v1/getfontpkglist")
    Submit<JSONObject> getFontPkgList(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询字体详细信息
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/theme/v1/getfontdetail")
    Submit<JSONObject> getFontDetail(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取主题包列表
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/theme/v1/getthemepkglist")
    Submit<JSONObject> getThemePkgList(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Body RequestBody body,
        @Header("BASE-URL") String baseUrl);

    /**
     * 查询动态壁纸详细信息
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "Content-Type: application/json;charset=UTF-8", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/theme/v1/getdynamicwpdetail")
    Submit<JSONObject> getDynamicWpDetail(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询XR Kit应用
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/query/xrkitapp")
    Submit<JSONObject> queryXrKitApp(@Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取人脸验证的BizToken
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/facevalidate/v1/getBizTokenFromMegvii")
    Submit<JSONObject> getFaceBizToken(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取人脸验证结果
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/facevalidate/v1/getFaceVerifyResultFromMegvii")
    Submit<JSONObject> getFaceVerifyResult(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren,
        @Header("x-userType") String userType, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 验证照片
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/facevalidate/v1/verifyFaceByImage")
    Submit<JSONObject> verifyFaceByImage(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 更新人脸认证信息
     *
     * @param body 请求参数
     */
    @Headers({ "Accept: application/json", "App-Version: 160801300" })
    @POST("/partnerfacadeservice/facevalidate/v1/updateFaceVerifiedDeveloper")
    Submit<JSONObject> updateFaceVerifiedDeveloper(@Header("X-HD-DATE") String xhdDate,
        @Header("X-HD-SERIALNO") String xhdSerialNo, @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren,
        @Header("x-userType") String userType, @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 获取文件服务器的鉴权码
     */
    @POST("/partnerfacadeservice/app/v1/ticket/getfileserverauthcode")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> getFileServerAuthCode(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询站内信
     */
    @Headers({ "Accept: application/json" , "App-Version: 160801300" })
    @POST("/partnerfacadeservice/message/v1/getstationmessage")
    Submit<JSONObject> getStationMessage(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询工单列表
     */
    @POST("/partnerfacadeservice/app/v1/ticket/terminalticketlist")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> getTerminalTicketList(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 添加工单
     */
    @POST("/partnerfacadeservice/app/v1/ticket/add")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> addTicket(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询工单详情
     *
     * @param body 请求参数
     */
    @POST("/partnerfacadeservice/app/v1/ticket/info")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> getTicketInfo(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 拒绝工单
     */
    @POST("/partnerfacadeservice/app/v1/ticket/operate/refuse")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> refuseTicket(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 更新工单是否已查看标志
     */
    @POST("/partnerfacadeservice/app/v1/ticket/updateticketchecked")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> updateTicketChecked(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 查询服务条款
     *
     * @param body 请求参数
     * @return 返回json
     */
    @POST("/partnerfacadeservice/agreement/v1/queryagreement")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> queryAgreement(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);

    /**
     * 签署服务条款
     *
     * @param body 请求参数
     * @return 返回json
     */
    @POST("/partnerfacadeservice/agreement/v1/signagreement")
    @Headers({
        "Accept: application/json", "App-Version: 160801300"
    })
    Submit<JSONObject> signAgreement(@Header("X-HD-DATE") String xhdDate, @Header("X-HD-SERIALNO") String xhdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xhdCsren, @Header("x-userType") String userType,
        @Body RequestBody body, @Header("BASE-URL") String baseUrl);
}
