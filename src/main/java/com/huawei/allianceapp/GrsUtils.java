package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;

import java.util.HashMap;
import java.util.Map;

public final class GrsUtils {

    /***
     * Obtain all related service domain names of the grs based on the AppName, country, and fetchServiceName
     *
     * @param context Context
     * @param appName application Name
     * @param country country
     * @param fetchServiceName fetch Service Name
     * @return Map<String, String>
     */
    public static Map<String, String> fetchGrsUrls(Context context, String appName, String country, String fetchServiceName) {
        // A null context, or any null or empty argument, returns a new empty mutable map instead
        // of querying.
        if (context == null) {
            AppLog.logInfo("GRSService", "getDomainMap context is null");
            return new HashMap<>();
        } else if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(country) && !TextUtils.isEmpty(fetchServiceName)) {
            GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
            grsBaseInfo.setAppName(appName);
            grsBaseInfo.setSerCountry(country);
            // The country comes from the caller, so it is marked as app-sourced.
            grsBaseInfo.setCountrySource("APP");
            // Passing the application context keeps the client from holding a shorter-lived
            // context.
            Context appContext = context.getApplicationContext();
            // This lookup is synchronous and blocks the calling thread until it returns.
            return new GrsClient(appContext, grsBaseInfo).synGetGrsUrls(fetchServiceName);
        } else {
            AppLog.logInfo("GRSService", "getDomainMap invalid params");
            return new HashMap<>();
        }
    }

    /**
     * Get the issueCountry corresponding to the current country/region.
     *
     * @param context Context
     * @return country
     */
    public static String getIssueCountry(Context context) {
        return GrsApp.getInstance().getIssueCountryCode(context);
    }
}
