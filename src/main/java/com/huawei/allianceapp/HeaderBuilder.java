/*
 * Builds request header maps whose single entry, Service-Header, carries a JSON object. That
 * object holds the source client, DA service type, a message ID, an interface name and a scope
 * type. The two shorter methods fill in defaults and delegate to createHeaders.
 */
package com.huawei.allianceapp;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class HeaderBuilder {

    // 服务调用商ID的key
    public static final String SOURCE_CLIENT = "SourceClient";

    // DA服务类型的key
    public static final String DA_SERVICE_TYPE = "DAServiceType";

    // 消息ID的key
    public static final String MESSAGE_ID = "MessageID";

    // 范围类型的key
    public static final String SCOPE_TYPE = "ScopeType";
    // 接口名称的key
    private static final String NSP_INTERFACE_NAME = "NSPInterfaceName";
    // 默认的 DAServiceType
    private static final String DEFAULT_DA_SERVICE_TYPE = "1000101";

    /**
     * 创建默认的服务头信息
     *
     * @param allianceScopeStatus 范围类型
     * @return 默认的服务头信息
     */
    public static Map<String, String> createDefaultHeaders(int allianceScopeStatus) {
        // For example, a scope of 2 gives DAServiceType 1000101, an empty NSPInterfaceName and
        // ScopeType 2.
        return createHeaders(DEFAULT_DA_SERVICE_TYPE, "", allianceScopeStatus);
    }

    /**
     * 创建指定DA服务类型的服务头信息
     *
     * @param daServiceType DA服务类型
     * @param allianceScopeStatus 范围类型
     * @return 服务头信息
     */
    public static Map<String, String> createServiceHeaders(String daServiceType, int allianceScopeStatus) {
        return createHeaders(daServiceType, "", allianceScopeStatus);
    }

    /**
     * 返回内部创建的服务头信息。
     *
     * @param daServiceType DA服务类型
     * @param nspInterfaceName 接口名称
     * @param allianceScopeStatus 范围类型
     * @return 服务头信息
     */
    public static Map<String, String> createHeaders(String daServiceType, String nspInterfaceName,
            int allianceScopeStatus) {
        JsonObject serviceHeader = new JsonObject();
        serviceHeader.addProperty(SOURCE_CLIENT, "0000001");
        serviceHeader.addProperty(DA_SERVICE_TYPE, daServiceType);
        // MessageIdUtil is called on every build, so two header maps never share a computed
        // message ID object.
        serviceHeader.addProperty(MESSAGE_ID, MessageIdUtil.buildMessageId());
        serviceHeader.addProperty(NSP_INTERFACE_NAME, nspInterfaceName);
        // Added as a JSON number, not a string, unlike the other properties.
        serviceHeader.addProperty(SCOPE_TYPE, allianceScopeStatus);
        Map<String, String> headers = new HashMap<>();
        // The whole JSON object is serialized into one header value, and a new HashMap is returned
        // on each call.
        headers.put("Service-Header", serviceHeader.toString());
        return headers;
    }
}
