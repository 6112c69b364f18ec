package com.huawei.allianceapp.business.common.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.UrlAuthorizeUtil;
import com.huawei.allianceapp.constant.AppConstant;

public class FileServerUtil {
    private static final String TAG = "FileServerUtil";

    /**
     * Determine whether the url jumped in the webview belongs to FileServer/getFile file sharing interface.
     *
     * @param context
     *            context
     * @param url
     *            Web view redirect url
     * @return Yes if it belongs to the FileServer/getFile interface, return true, otherwise it returns false.
     */
    public static boolean isFileServerUrl(Context context, String url) {
        // Checks run in this order: scheme, then whitelisted host, then path. A matching path on a
        // host outside the whitelist is therefore rejected.
        if (null == context) {
            return false;
        }
        // Page jump URL, non-HTTP or HTTPS protocol, default is not a file sharing interface.
        if (!isHttpOrHttpsUrl(url)) {
            return false;
        }
        // Determine whether the jump URL belongs to the domain name white list.
        if (!UrlAuthorizeUtil.isUrlAllowed(context, url,
                AppConstant.getWhitelist(), AppConstant.getAccountUrl())) {
            return false;
        }
        // Check whether the path of the jump url starts with /FileServer/getFile.
        try {
            String path = Uri.parse(url).getPath();
            // The prefix match also accepts longer paths such as "/FileServer/getFile/x".
            return (StringUtils.isNotNullText(path)
                    && path.startsWith("/FileServer/getFile"));
        } catch (Exception exp) {
            // Any parse failure counts as not a file-server URL.
            AlianceAppLog.logDebug(TAG, "check url isFileServerFile failed.");
        }
        return false;
    }

    /**
     * Check whether it is a HTTP or HTTPS url
     *
     * @param url The url to be checked
     * @return HTTP or HTTPS url return true, otherwise return false
     */
    public static boolean isHttpOrHttpsUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return false;
        }
        return (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url));
    }
}
