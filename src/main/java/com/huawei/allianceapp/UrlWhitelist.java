package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.base.utils.UrlAuthorizeUtil;

import java.util.List;

/**
 * Checks that a page url is https and its host is in the stored or the given white list, as
 * UrlAuthorizeUtil does; the check also refreshes an expired stored list from the server at baseUrl.
 */
public final class UrlWhitelist {
    private UrlWhitelist() {
    }

    public static boolean isUrlAllowed(Context context, String url, List<String> whiteList, String baseUrl) {
        return UrlAuthorizeUtil.isUrlAllowed(context, url, whiteList, baseUrl);
    }

    public static boolean isInWhitelist(Context context, String url, List<String> whiteList, String baseUrl) {
        return UrlAuthorizeUtil.isUrlAllowed(context, url, whiteList, baseUrl);
    }

    public static boolean isTrusted(Context context, String url, List<String> whiteList, String baseUrl) {
        return UrlAuthorizeUtil.isUrlAllowed(context, url, whiteList, baseUrl);
    }
}
