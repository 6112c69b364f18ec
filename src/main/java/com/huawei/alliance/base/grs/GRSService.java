package com.huawei.alliance.base.grs;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The type GRSService 请求服务
 */
public final class GRSService {
    
    
    /**
     * Get domain by GRS server.
     *
     * @param context     :application context.
     * @param appName     :app name.
     * @param serCountry  :service of country.
     * @param serviceName :service name
     * @return Domain map.
     */
    public static Map<String, String> getDomainMap(Context context, String appName, String serCountry, String serviceName) {
        // A null context or an empty argument returns a new empty map instead of null, so callers
        // can iterate without checks.
        if (context == null) {
            AlianceAppLog.logError("GRSService", "getDomainMap context is null");
            return new HashMap<>();
        }
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(serCountry) || TextUtils.isEmpty(serviceName)) {
            AlianceAppLog.logError("GRSService", "getDomainMap invalid params");
            return new HashMap<>();
        }
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
        grsBaseInfo.setAppName(appName);
        grsBaseInfo.setSerCountry(serCountry);
        // The country source is fixed to "APP", so serCountry is taken as supplied by the app.
        grsBaseInfo.setCountrySource("APP");
        // The application context keeps an Activity from being held by the client.
        GrsClient grsClient = new GrsClient(context.getApplicationContext(), grsBaseInfo);
        // synGetGrsUrls is the synchronous lookup, so this call blocks the calling thread.
        return grsClient.synGetGrsUrls(serviceName);
    }

    /**
     * Gets issue country.
     * 服务国家
     * @param context the context
     * @return the issue country
     */
    public static String getIssueCountry(Context context) {

        // Unlike getDomainMap, this does not check context for null.
        return GrsApp.getInstance().getIssueCountryCode(context);
    }

    
}
