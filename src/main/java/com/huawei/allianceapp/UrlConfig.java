package com.huawei.allianceapp;

/**
 * The server and page URLs: AppConfig's fields and getters.
 */
public class UrlConfig extends AppConfig {
    /**
     * Derives every URL again from the current server config, after GRS has changed it.
     */
    public static void refreshDomains() {
        initUrls();
    }
}
