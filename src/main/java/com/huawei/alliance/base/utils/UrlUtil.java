/*
 * Strips the query by cutting the URL at the first '?', so "a/b?x=1" becomes "a/b". Blank input
 * gives an empty string.
 */
package com.huawei.alliance.base.utils;

import com.huawei.secure.android.common.util.SafeString;

/**
 * url工具类
 */
public class UrlUtil {
    /**
     * 去除url的参数
     *
     * @param urlStr urlStr
     * @return String
     */
    public static String stripQuery(String urlStr) {
        String url = urlStr;
        if (StringUtils.isBlank(url)) {
            return "";
        }
        String pattern = "?";
        int pos = url.indexOf(pattern);
        if (pos != -1) {
            url = SafeString.substring(url, 0, pos);
        }
        return url;
    }
}
