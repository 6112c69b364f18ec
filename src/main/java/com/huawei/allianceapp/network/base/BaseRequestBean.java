/*
 * Holds the shared header values of a gateway request plus its body, and leaves the base URL,
 * service name and header creation to subclasses. The fields only have plain getters and setters;
 * createHeader is the hook that fills them. The header names in IPersonalRequest pair with these
 * fields: the date with X-HD-DATE, the serial number with X-HD-SERIALNO, authInfo with Cookie,
 * csrfToken with X-HD-CSRF and userType with x-userType.
 */
package com.huawei.allianceapp.network.base;

import android.content.Context;

/**
 * 请求 bean
 */
public abstract class BaseRequestBean {
    /**
     * utc 时间
     */
    private String utcTime;

    /**
     * 流水ID
     */
    private String serialNo;

    /**
     * 用户类型
     */
    private String userType;

    /**
     * 登陆Cocke中唯一用户标识
     */
    private String authInfo;

    /**
     * cookie 参数
     */
    private String csrfToken;

    /**
     * 请求实体
     */
    private Object requestBody;

    /**
     * Service-Header
     */
    private String serviceHeader;

    public String getAuthInfo() {
        return authInfo;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    /**
     * Untyped, so each caller decides the body's shape.
     */
    public Object getRequestBody() {
        return requestBody;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * A JSON string, which StandardRequestBean builds.
     */
    public String getServiceHeader() {
        return serviceHeader;
    }

    public String getUserType() {
        return userType;
    }

    public String getUtcTime() {
        return utcTime;
    }

    /**
     * 获取 base url
     *
     * @return base url
     */
    public abstract String getBaseUrl();

    /**
     * 获取服务名
     *
     * @return 服务名
     */
    public abstract String getServiceName();

    /**
     * 创建header
     *
     * @param context 上下文
     */
    public abstract void createHeader(Context context);

    /**
     * The setters do no checks, and null is stored as given.
     */
    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setRequestBody(Object requestBody) {
        this.requestBody = requestBody;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServiceHeader(String serviceHeader) {
        this.serviceHeader = serviceHeader;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUtcTime(String utcTime) {
        this.utcTime = utcTime;
    }
}
