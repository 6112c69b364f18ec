package com.huawei.allianceapp;

/**
 * Server addresses and client settings that GRS and the app start store in AppConfigStore. The
 * web pages of the developer site (paths under /consumer) are built on the site base url.
 */
public class ServerConfig extends AppConfigStore {
    /**
     * Base url of the developer site pages; "" before GRS has set it.
     */
    public static String getBaseUrl() {
        return getAuthBaseUrl();
    }

    public static String getWebBaseUrl() {
        return getBaseUrl();
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    public static String getGrlWebServer() {
        return getBaseUrl();
    }

    public static String getGrlWebBaseUrl() {
        return getBaseUrl();
    }
}
