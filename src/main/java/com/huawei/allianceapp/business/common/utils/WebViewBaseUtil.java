package com.huawei.allianceapp.business.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.UrlAuthorizeUtil;
import com.huawei.alliance.business.common.R;
import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.allianceapp.business.common.callback.SimpleCallback;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.webview.SafeWebSettings;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebViewBaseUtil {
    private static final String TAG = "WebViewBaseUtil";
    /**
     * Scheme matching is case-sensitive, so "HTTPS" is rejected by openInBrowser.
     */
    public static final List<String> ALLOWED_SCHEMES = Arrays.asList("http", "https", "about", "content", "javascript");

    /**
     * sync cookies to the webview
     *
     * @param webView target WebView
     * @param allianceSdkCookieInfo cookieinfo
     * @param cookieSyncCallBack callback
     */
    public static void syncCookies(WebView webView, CookieInfo allianceSdkCookieInfo, SimpleCallback cookieSyncCallBack) {
        String serverDomain = AppConstant.getServerDomain();
        String serverHost = AppConstant.getServerHost();
        String actAppHost = AppConstant.getHomeHost();
        // If any host is blank, cookies are left untouched and the callback is not called.
        if (StringUtils.isBlank(serverDomain) || StringUtils.isBlank(serverHost) || StringUtils.isBlank(actAppHost)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (null != webView) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // All existing cookies are cleared first, so only the three set below remain from this
        // sync.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        // authInfo and csrfToken go to the server host as httpOnly. developer_userinfo goes to the
        // home host without httpOnly. All three carry the server domain. allianceSdkCookieInfo
        // must not be null.
        String authInfoCookie = CookieUtil.buildCookieString(serverDomain,"authInfo", allianceSdkCookieInfo.getAuthInfo(), false);
        String xSrfTokenCookie = CookieUtil.buildCookieString(serverDomain,"csrfToken", allianceSdkCookieInfo.getCsrfToken(), false);
        String developerUserInfoCookie = CookieUtil.buildCookieString(serverDomain,"developer_userinfo", allianceSdkCookieInfo.getDeveloperUserInfo(), true);
        // set cookie to server host
        cookieManager.setCookie(CookieUtil.addHttpsScheme(serverHost), authInfoCookie);
        cookieManager.setCookie(CookieUtil.addHttpsScheme(serverHost), xSrfTokenCookie);
        // set developer user info cookie to home host
        cookieManager.setCookie(CookieUtil.addHttpsScheme(actAppHost), developerUserInfoCookie);
        // The callback fires before flush, so the cookies are set in memory but may not yet be
        // stored.
        if (null != cookieSyncCallBack) {
            cookieSyncCallBack.onDone();
        }
        CookieManager.getInstance().flush();
    }

    /**
     * apply the url whitelist to the WebView
     *
     * @param context Context
     * @param webView targetWebView
     */
    public static void applyUrlWhitelist(Context context, SafeWebView webView) {
        if (null == webView) {
            return;
        }
        // The constant whitelist plus the comma-separated "url_white_list" preference, with
        // preference entries trimmed and deduplicated. Constant [a.com] and preference "
        // a.com,b.com" give [a.com, b.com].
        List<String> whitelist = new ArrayList<>();
        List<String> finalWhitelist = AppConstant.getWhitelist();
        if (!CollectionUtils.isEmpty(finalWhitelist)) {
            whitelist.addAll(finalWhitelist);
        }
        String webViewWhitelistStr = (String) SPUtil.getAlianceValue(context.getApplicationContext(), "url_white_list", "");
        if (!StringUtils.isBlank(webViewWhitelistStr)) {
            String[] webViewWhitelist = webViewWhitelistStr.split(",");
            if (!CollectionUtils.isArrayEmpty(webViewWhitelist)) {
                for (int i = 0; i < webViewWhitelist.length; i++) {
                    if (!whitelist.contains(webViewWhitelist[i].trim())) {
                        whitelist.add(webViewWhitelist[i].trim());
                    }
                }
            }
        }
        // Replaces the WebView's whitelist, then refreshes the account whitelist.
        webView.setWhitelist(whitelist.toArray(new String[whitelist.size()]));
        // refreshWhiteList
        UrlAuthorizeUtil.refreshWhiteList(context, AppConstant.getAccountUrl());
    }

    /**
     * init settings of the Webview
     *
     * @param context Context
     * @param targetWebView target WebView
     * @return WebSettings
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebSettings initWebSettings(Context context, WebView targetWebView) {
        // The shared defaults come first, so each setter below overrides the matching default.
        SafeWebSettings.initWebviewAndSettings(targetWebView);
        WebSettings webSetting = targetWebView.getSettings();
        webSetting.setAllowFileAccess(false);
        // support DOM storing function
        webSetting.setDomStorageEnabled(true);
        // support JavaScript function
        webSetting.setJavaScriptEnabled(true);
        // Set the WebView load page screen mode. Wide view is adaptive
        webSetting.setUseWideViewPort(true);
        // Make sure that the content window pops up according to the content size. If it is not more than the content size, the content size is used.
        webSetting.setLoadWithOverviewMode(true);
        // support zoom
        webSetting.setSupportZoom(true);
        // set whether to display the zoom control
        webSetting.setDisplayZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // append the app mark to the user-agent of WebView
        String ua = webSetting.getUserAgentString();
        // Each call appends the marker again, so calling twice on one WebView repeats it.
        webSetting.setUserAgentString(ua + " AllianceApp140081300");
        // set whether to enable built-in zoom
        webSetting.setBuiltInZoomControls(true);
        // Use the DOM caching logic cache mode of the network. If the network status changes, re-request data. Otherwise, use the load cache content.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        AlianceAppLog.logVerbose(TAG, "userAgent:" + webSetting.getUserAgentString());
        // set the white list
        if (targetWebView instanceof SafeWebView) {
            applyUrlWhitelist(context, ((SafeWebView) targetWebView));
        }
        return webSetting;
    }

    /**
     * check and open url in browser
     * @param context Context
     * @param url url to be opened
     */
    public static void openInBrowser(Context context, String url) {
        AlianceAppLog.logError(TAG, "openWithBrowser");
        // Invalid input only logs and shows no toast.
        if (null == context || TextUtils.isEmpty(url)) {
            AlianceAppLog.logDebug(TAG, "openWithBrowser input param is invalid");
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // A missing scheme or one outside ALLOWED_SCHEMES shows the unsupported-url toast
            // instead of launching.
            if (StringUtils.isBlank(scheme) || !ALLOWED_SCHEMES.contains(scheme)) {
                AlianceAppLog.logWarning(TAG, "invalid uri scheme:" + (StringUtils.isBlank(scheme) ? "" : scheme));
                ToastUtil.getInstance().showLongStringRes(context, R.string.unsupported_url);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With component and selector cleared and BROWSABLE required, the intent stays
            // implicit and resolves only to browsable handlers. setFlags replaces any earlier
            // flags; NEW_TASK allows launching from a non-Activity context.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IntentUtils.safeStartActivity(context, intent);
        } catch (Exception e) {
            // Any parse or launch failure shows the same toast as a rejected scheme.
            AlianceAppLog.logDebug(TAG, "openWithBrowser Exception");
            ToastUtil.getInstance().showLongStringRes(context, R.string.unsupported_url);
        }
    }
}
