package com.huawei.allianceforum.local.data.source.header;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.utils.RequestHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a map with a single "Service-Header" entry whose value is a JSON object serialized to
 * text.
 */
public class ForumLocalRequestHeader {

    /**
     * Returns a default header map with service type 1000101
     *
     * @param scopeType The scope type of the request
     * @return Map containing the header with service type 1000101
     */
    public static Map<String, String> createDefaultHeader(int scopeType) {
        return buildHeaderMap("1000101",
                "", scopeType);
    }

    /**
     * Returns a header map with the provided service type and an empty interface name
     *
     * @param serviceType The service type of the request
     * @param scopeType The scope type of the request
     * @return Map containing the header with the provided values
     */
    public static Map<String, String> createHeader(String serviceType, int scopeType) {
        return buildHeaderMap(serviceType, "", scopeType);
    }

    /**
     * Builds the header map with the specified parameters
     *
     * @param serviceType The service type to set in the header
     * @param interfaceName The interface name to set in the header
     * @param scopeType The scope type to set in the header
     * @return Map containing the service header
     */
    public static Map<String, String> buildHeaderMap(String serviceType, String interfaceName, int scopeType) {
        JsonObject headerJson = new JsonObject();
        headerJson.addProperty("SourceClient", "0000001");
        headerJson.addProperty("DAServiceType", serviceType);
        // A new message ID is generated on every call, so two maps built from the same arguments
        // still differ in MessageID.
        headerJson.addProperty("MessageID", RequestHeader.generateMessageId());
        headerJson.addProperty("NSPInterfaceName", interfaceName);
        // ScopeType is stored as a JSON number, while every other field is a string.
        headerJson.addProperty("ScopeType", scopeType);

        Map<String, String> headerMap = new HashMap<>();
        // The map always holds exactly one entry. Its value is the JSON text, for example
        // {"SourceClient":"0000001","DAServiceType":...}.
        headerMap.put("Service-Header", headerJson.toString());

        return headerMap;
    }
}
