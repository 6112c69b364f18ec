package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

/**
 * Brings up the route service (GRS) that gives the app its server addresses, and switches those
 * addresses to the signed-in account's site.
 */
public final class SdkInitializer {
    private static volatile String pendingSiteId;

    private SdkInitializer() {
    }

    /**
     * Runs once the privacy terms are agreed: sets up GRS and loads the server addresses.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        GrsHelper.initGrsSdk(appContext);
        GrsHelper.loadAllGrsUrls(appContext);
    }

    /**
     * Remembers the site of the account that just signed in; commit applies it.
     */
    public static void setSiteId(Context context, String siteId) {
        pendingSiteId = siteId;
    }

    /**
     * Loads the addresses of the remembered site and makes them the app's servers. Blocking: call
     * it off the main thread. Without a site id nothing changes.
     *
     * @throws IOException when the route service gives no addresses for the site
     */
    public static void commit(Context context) throws IOException {
        String siteId = pendingSiteId;
        pendingSiteId = null;
        if (!TextUtils.isEmpty(siteId)) {
            GrsHelper.loadDomainsBySiteId(context.getApplicationContext(), siteId);
        }
    }
}
