/*
 * Two names for one white-list check; both pass their arguments unchanged to
 * UrlWhitelist.isUrlAllowed.
 */
package com.huawei.allianceapp;

import android.content.Context;

import java.util.List;

/**
 * White-list check of page urls, as UrlWhitelist makes it.
 */
public final class UrlValidator {
    private UrlValidator() {
    }

    public static boolean isAllowedUrl(Context context, String url, List<String> whiteList, String baseUrl) {
        return UrlWhitelist.isUrlAllowed(context, url, whiteList, baseUrl);
    }

    /**
     * Returns the same result as isAllowedUrl for every input; only the name differs.
     */
    public static boolean isTrustedUrl(Context context, String url, List<String> whiteList, String baseUrl) {
        return UrlWhitelist.isUrlAllowed(context, url, whiteList, baseUrl);
    }
}
