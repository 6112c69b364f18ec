package com.huawei.allianceapp;

/**
 * URL patterns the app recognises in links it is asked to open.
 */
public final class UrlConstants {
    /**
     * The developer's growth log page (an https page whose path names the growth log); it gets the
     * growth log share button.
     */
    public static final String GROWTH_LOG = "(?i)^https://[^?#]*/growth-?log([/?#].*)?$";

    public static final String GROWTH_LOG_URL = GROWTH_LOG;

    private UrlConstants() {
    }
}
