package com.huawei.allianceapp.business.common.utils;

import android.os.Build;
import android.text.TextUtils;

public class CookieUtil {
    /**
     * add https scheme for some url
     *
     * @param url origin url
     * @return url
     */
    public static String addHttpsScheme(String url) {
        String result = url;
        if (!TextUtils.isEmpty(url) && !url.startsWith("https://") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result = "https://" + url;
        }
        return result;
    }

    /**
     * format a string used as cookient string later
     *
     * @param domain domain
     * @param key key
     * @param value value
     * @return formatted string
     */
    public static String buildCookieString(String domain, String key, String value, boolean isOnlySecure) {
        StringBuilder cookieStringBuilder = new StringBuilder();
        // Domain "d", key "k", value "v", isOnlySecure false gives
        // "k=v;path=/;httpOnly;secure;domain=d". With isOnlySecure true, httpOnly is left out, so
        // page scripts can read the cookie.
        cookieStringBuilder.append(key).append("=").append(value).append(";path=/");
        if (isOnlySecure) {
            cookieStringBuilder.append(";secure");
        } else {
            cookieStringBuilder.append(";httpOnly;secure");
        }
        if (!TextUtils.isEmpty(domain)) {
            cookieStringBuilder.append(";domain=").append(domain);
        }
        return cookieStringBuilder.toString();
    }
}
