/*
 * Builds a one-entry header map whose "Service-Header" value is a JSON string naming the source
 * client, service type, message id, interface name and scope. The two getters supply a default
 * service type or an empty interface name and then delegate to buildHeader.
 */
package com.huawei.allianceforum.overseas.data.source.header;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.utils.RequestHeader;

import java.util.HashMap;
import java.util.Map;

public class ForumOverseasRequestHeader {

    public static Map<String, String> getDefaultHeader(int scope) {
        String daServiceType = "1000101";
        String interfaceName = "";
        return buildHeader(daServiceType, interfaceName, scope);
    }

    public static Map<String, String> getServiceHeader(String daServiceType, int scope) {
        String interfaceName = "";
        return buildHeader(daServiceType, interfaceName, scope);
    }

    public static Map<String, String> buildHeader(String daServiceType, String interfaceName,
        int scopeType) {
        String sourceClient = "0000001";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SourceClient", sourceClient);
        jsonObject.addProperty("DAServiceType", daServiceType);
        // generateMessageId is called once for every header built. ScopeType below is written as a
        // JSON number, and all other fields are written as strings.
        jsonObject.addProperty("MessageID", RequestHeader.generateMessageId());
        jsonObject.addProperty("NSPInterfaceName", interfaceName);
        jsonObject.addProperty("ScopeType", scopeType);
        Map<String, String> serviceHeader = new HashMap<>();
        serviceHeader.put("Service-Header", jsonObject.toString());
        return serviceHeader;
    }

}
