/*
 * Decides whether a URL points to the file server download path. The URL must be a non-blank HTTPS
 * address and pass the trusted-URL check against the configured white list and environment. Its
 * path must also start with /FileServer/getFile.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

public class FileServerUtil {
    public static boolean isFileServerFile(Context context, String url) {
        if (context != null && isValidHttpsUrl(url) && UrlValidator.isTrustedUrl(context, url, AppConfig.getWhiteList(),
                AppConfig.getEnvironment())) {
            try {
                String path = Uri.parse(url).getPath();
                return StringUtils2.hasText(path) && path.startsWith("/FileServer/getFile");
            } catch (Exception e) {
                AppLog.logDebug("FileServerUtil", "check url isFileServerFile failed.");
            }
        }
        return false;
    }

    public static boolean isValidHttpsUrl(String url) {
        return !StringUtils2.isBlank(url) && URLUtil.isHttpsUrl(url);
    }
}
