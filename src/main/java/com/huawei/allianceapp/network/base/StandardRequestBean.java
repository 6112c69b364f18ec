/*
 * Fills every header field of BaseRequestBean when the object is constructed. The constructor
 * calls createHeader, which stamps a UTC time and a random serial number. It copies the CSRF token
 * and auth info from the current session cookie, reads the user type and builds the Service-Header
 * JSON. This runs inside the superclass constructor, so a subclass's getServiceName is called
 * before that subclass's own fields are set; the subclasses here return constants.
 */
package com.huawei.allianceapp.network.base;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.CurrentValueHolder;
import com.huawei.allianceapp.DateFormatUtils;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.RandomUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 要求8个header的标准请求bean
 */
public abstract class StandardRequestBean extends BaseRequestBean {
    /**
     * 终端唯一标识码
     */
    private static final String SOURCE_CLIENT = "0000001";

    public StandardRequestBean(Context context) {
        // Headers are built once per instance; a reused bean keeps its construction time and
        // serial number unless createHeader is called again.
        createHeader(context);
    }

    /**
     * 获取服务请求头
     *
     * @param ctx 上下文
     * @param serviceType 服务类型
     * @param interfaceName 接口名称
     * @return 服务请求头
     */
    private String getServiceHeader(Context ctx, String serviceType, String interfaceName) {
        // A capacity of 5 matches the at most five entries put below.
        Map<String, Object> serviceHeader = new HashMap<>(5);
        serviceHeader.put("SourceClient", SOURCE_CLIENT);
        serviceHeader.put("DAServiceType", serviceType);
        // MessageID joins the client code, the UTC timestamp, a fixed 0001 and a random string.
        serviceHeader.put("MessageID", SOURCE_CLIENT + DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'")
            + "0001" + RandomUtils.generateRandomString());
        // NSPInterfaceName is left out when the service name is null or empty.
        if (!TextUtils.isEmpty(interfaceName)) {
            serviceHeader.put("NSPInterfaceName", interfaceName);
        }
        // ScopeType is 1 with a signed-in account and 99 without one.
        if (AccountManager2.getCurrentAccount(ctx.getApplicationContext()) != null) {
            serviceHeader.put("ScopeType", 1);
        } else {
            serviceHeader.put("ScopeType", 99);
        }

        String headerJson;
        try {
            headerJson = JsonUtils.toJson(serviceHeader);
        } catch (RuntimeException e) {
            headerJson = new JSONObject().toString();
        }

        return headerJson;
    }

    /**
     * 生成header信息
     *
     * @param context 上下文
     */
    @Override
    public void createHeader(Context context) {
        // Same format as MessageID's timestamp but taken by a separate call, so the two can
        // differ.
        setUtcTime(DateFormatUtils.getUtcTime("yyyyMMdd'T'HHmmss'Z'"));
        setSerialNo(RandomUtils.generateRandomString());
        // Both cookie values come from whatever session is current at construction.
        setCsrfToken(AccountManager2.getSession().getCookie().getCsrfToken());
        setAuthInfo(AccountManager2.getSession().getCookie().getAuthInfo());
        setUserType(CurrentValueHolder.getCurrentValue());
        // The service type is the same for every request, and the subclass's service name becomes
        // NSPInterfaceName.
        setServiceHeader(getServiceHeader(context, "1000102", this.getServiceName()));
    }
}
