package com.huawei.allianceapp;

import java.util.List;

/**
 * The page addresses that scanned codes and server pop-ups may lead to, read from AppConfig: the
 * white list of trusted hosts, the site code the white-list check refreshes for, and the AR vector
 * page.
 */
public final class RedirectUrls {
    private RedirectUrls() {
    }

    public static List<String> getTrustedHosts() {
        return AppConfig.getWhiteList();
    }

    public static List<String> getTrustedDomains() {
        return AppConfig.getWhiteList();
    }

    public static String getTrustedPaths() {
        return AppConfig.getEnvironment();
    }

    public static String getTrustedUrls() {
        return AppConfig.getEnvironment();
    }

    public static String getArVectorUrl() {
        return AppConfig.vectorUrl;
    }
}
