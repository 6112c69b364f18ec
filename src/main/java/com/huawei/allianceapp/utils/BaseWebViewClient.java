/*
 * Handles WebView navigation, load errors and certificate errors, and decides when a URL should
 * open a native screen instead of a page. Both shouldOverrideUrlLoading overloads and
 * onPageStarted apply the same URL test, with about:blank passed straight to the superclass. The
 * error callbacks filter out subresource failures before calling showErrorPage. NativePageKind
 * checks its constants in declaration order against a trimmed URL, and calls load on the first
 * whose isThisKindPage returns true. load starts an activity, in two cases only after loginWithApp
 * succeeds.
 */
package com.huawei.allianceapp.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.UrlAuthorizeUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.business.common.growth.RemoteConfigManager;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.features.activities.personal.AttendActivityListActivity;
import com.huawei.allianceapp.features.settings.workorder.activity.FeedBackActivity;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.ssl.WebViewSSLCheck;
import com.huawei.secure.android.common.webview.UriUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps navigation in the WebView only for https URLs that UrlAuthorizeUtil allows against the
 * whitelist and account URL. Anything else goes to WebViewUtil.openWithBrowserWindow. Subclasses must
 * override showErrorPage.
 */
public class BaseWebViewClient extends WebViewClient {
    private static final String TAG = "BaseWebViewClient";

    public BaseWebViewClient() {
    }

    /**
     * The Context argument is not kept; both constructors produce the same stateless client.
     */
    public BaseWebViewClient(Context context) {
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
        // This runs for every resource the page loads, not only top-level pages. It runs after the
        // superclass handler, and the helper receives the resource URL and a null third argument.
        WebViewUtil.injectSessionStorage(webView, url, null);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        AlianceAppLog.logVerbose(TAG, "onReceivedError request url=" + request.getUrl().toString());
        // A failed image or script request is ignored. Only a main-frame request, or one whose URL
        // equals the page currently shown, replaces the view with the error page.
        if ((TextUtils.equals(request.getUrl().toString(), view.getUrl())) || (request.isForMainFrame())) {
            showErrorPage(view);
        }
    }

    /**
     * onReceivedError for sdk
     *
     * @param webView main web view
     * @param errorCode errcode
     * @param description err desc
     * @param failingUrl failing url
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        AlianceAppLog.logVerbose(TAG, "onReceivedError request url=" + failingUrl);
        // This older callback gives no frame flag, so the only test is whether the failing URL is
        // the page currently shown.
        if ((TextUtils.equals(failingUrl, webView.getUrl()))) {
            showErrorPage(webView);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        AlianceAppLog.logVerbose(TAG, "shouldOverrideUrlLoading request url=" + request.getUrl());
        Context context = view.getContext();
        String url = request.getUrl().toString();
        // The whitelist and account URL are read on every navigation rather than cached, so the
        // next link sees whatever AppConstant returns at that moment.
        List<String> whiteList = AppConstant.getWhitelist();
        String accountUrl = AppConstant.getAccountUrl();
        // about:blank is not an https URL, so it has to be let through before the check; otherwise
        // it would be sent to the external browser.
        if ("about:blank".equals(url)) {
            // 如果加载空白页，直接加载返回
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Both tests must pass, so an http link to an allowed host still leaves the WebView.
        // Returning true after handing the URL to openWithBrowserWindow tells the WebView not to
        // load it itself.
        if (URLUtil.isHttpsUrl(url) && UrlAuthorizeUtil.isUrlAllowed(context, url, whiteList, accountUrl)) {
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            WebViewUtil.openWithBrowserWindow(context, url);
            return true;
        }

    }

    /**
     * shouldOverrideUrlLoading
     *
     * @param webView    webView
     * @param url        url
     * @return whether the url loading is overridden
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // This string-based callback applies the same about:blank and https-plus-allowlist rule as
        // the request overload above.
        AlianceAppLog.logVerbose(TAG, "shouldOverrideUrlLoading URL=" + url);
        Context context = webView.getContext();
        List<String> whiteList = AppConstant.getWhitelist();
        String accountUrl = AppConstant.getAccountUrl();
        if ("about:blank".equals(url)) {
            // 如果加载空白页，直接加载返回
            return super.shouldOverrideUrlLoading(webView, url);
        }

        if (URLUtil.isHttpsUrl(url) && UrlAuthorizeUtil.isUrlAllowed(context, url, whiteList, accountUrl)) {
            return super.shouldOverrideUrlLoading(webView, url);
        } else {
            WebViewUtil.openWithBrowserWindow(context, url);
            return true;
        }
    }

    /**
     * onPageStarted
     *
     * @param webView webView
     * @param url
     * @param favicon
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The navigation test is repeated at page start. For a rejected URL, super.onPageStarted
        // is skipped and the URL is opened externally; no stopLoading call is made here.
        AlianceAppLog.logVerbose(TAG, "onPageStarted client url=" + url);
        Context context = webView.getContext();
        List<String> whiteList = AppConstant.getWhitelist();
        String accountUrl = AppConstant.getAccountUrl();
        if ("about:blank".equals(url)) {
            // 如果加载空白页，直接加载返回
            super.onPageStarted(webView, url, favicon);
            return;
        }
        if (URLUtil.isHttpsUrl(url) && UrlAuthorizeUtil.isUrlAllowed(context, url, whiteList, accountUrl)) {
            super.onPageStarted(webView, url, favicon);
        } else {
            WebViewUtil.openWithBrowserWindow(context, url);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        AlianceAppLog.logError(TAG, "onReceivedSslError");
        // With a null handler or error, the method returns without calling proceed or cancel on
        // the handler.
        if (sslErrorHandler == null || sslError == null) {
            AlianceAppLog.logDebug(TAG, "onReceivedSslError input param is null");
            return;
        }
        Context context = webView.getContext();
        // Whether to proceed or cancel is decided by WebViewSSLCheck from the error, the handler
        // and the context.
        WebViewSSLCheck.checkServerCertificateNew(sslErrorHandler, sslError, context);
    }

    // Subclasses supply the error page.
    public void showErrorPage(WebView webView) {
        throw new NullPointerException();
    }

    /**
     * enum for native page
     *
     */
    public enum NativePageKind {
        // 国内论坛联盟Tab页
        FORUM_HOME_DOMESTIC {
            @Override
            public boolean isThisKindPage(Activity nowActivity, String loadingUrl) {
                // This check applies only outside overseas mode. It matches only when the URL
                // equals getForumUrlCn exactly, so the same address with an extra path or query
                // goes to FORUM_DATAIL_DOMESTIC instead.
                boolean isThisKindPage = false;
                if (!CountryConfig.getInstance().isOverseas()) {
                    String domasticUrl = AppConstant.getForumUrlCn();
                    if (!TextUtils.isEmpty(loadingUrl) && domasticUrl.equals(loadingUrl)) {
                        isThisKindPage = true;
                    }
                }

                return isThisKindPage;
            }

            @Override
            public void load(Activity nowActivity, String nowUrl) {
                Intent intent = new Intent(nowActivity, MainTabActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an existing MainTabActivity in the task and
                // finishes the activities above it, instead of stacking a new copy. select_tab
                // carries the REGISTERED_TAB type.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("select_tab",
                        MainTabActivity.TabType.REGISTERED_TAB.getType());
                IntentUtils.safeStartActivity(nowActivity, intent);
            }
        },
        // 国内论坛帖子详情页面
        FORUM_DATAIL_DOMESTIC {
            @Override
            public boolean isThisKindPage(Activity nowActivity, String loadingUrl) {
                boolean isThisKindPage = false;
                if (!CountryConfig.getInstance().isOverseas()) {
                    String domasticUrl = AppConstant.getForumUrlCn();
                    // This is a prefix-but-not-equal test: the forum URL followed by a topic path
                    // matches here, while the bare forum URL is left to FORUM_HOME_DOMESTIC, so
                    // the two never both match.
                    if (!TextUtils.isEmpty(loadingUrl) && !domasticUrl.equals(loadingUrl) && loadingUrl
                            .startsWith(domasticUrl)) {
                        isThisKindPage = true;
                    }
                }

                return isThisKindPage;
            }

            @Override
            public void load(Activity nowActivity, String nowUrl) {
                // The full trimmed URL is handed to TopicDetailActivity.startByUrl.
                TopicDetailActivity.startByUrl(nowActivity, nowUrl);
            }
        },
        // 海外论坛联盟Tab页
        FORUM_HOME_OVERSEA {
            @Override
            public boolean isThisKindPage(Activity nowActivity, String loadingUrl) {
                boolean isThisKindPage = false;
                if (CountryConfig.getInstance().isOverseas()) {
                    String domasticUrl = AppConstant.getForumUrlEn();
                    // The overseas home matches either of two exact addresses: getForumUrlEn or
                    // the allianceapp_forum_over_sea_pc string resource.
                    String oversea = nowActivity.getResources().getString(R.string.allianceapp_forum_over_sea_pc);
                    if (!TextUtils.isEmpty(loadingUrl) && (domasticUrl.equals(loadingUrl) || oversea
                            .equals(loadingUrl))) {
                        isThisKindPage = true;
                    }
                }
                return isThisKindPage;
            }

            @Override
            public void load(Activity nowActivity, String nowUrl) {
                Intent intent = new Intent(nowActivity, MainTabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("select_tab",
                        MainTabActivity.TabType.REGISTERED_TAB.getType());
                IntentUtils.safeStartActivity(nowActivity, intent);
            }
        },
        // 海外论坛帖子详情页面
        FORUM_DATAIL_OVERSEA {
            @Override
            public boolean isThisKindPage(Activity nowActivity, String loadingUrl) {
                boolean isThisKindPage = false;
                if (CountryConfig.getInstance().isOverseas()) {
                    String domasticUrl = AppConstant.getForumUrlEn();
                    // Only URLs under getForumUrlEn count as overseas detail pages; URLs under the
                    // PC resource string do not match here.
                    if (!TextUtils.isEmpty(loadingUrl)
                            && !domasticUrl.equals(loadingUrl)
                            && loadingUrl.startsWith(domasticUrl)) {
                        isThisKindPage = true;
                    }
                }
                return isThisKindPage;
            }

            @Override
            public void load(Activity nowActivity, String nowUrl) {
                com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity.startTopic(nowActivity, nowUrl);
            }
        },

        // 工单
        TICKET {
            @Override
            public boolean isThisKindPage(Activity nowActivity, String loadingUrl) {
                boolean isThisKindPage = false;
                // The prefix comes from a region-specific string resource, so every URL under that
                // address, with any path or query, counts as a ticket page.
                if (CountryConfig.getInstance().isOverseas()) {
                    String ticket = nowActivity.getResources().getString(R.string.allianceapp_ticket_oversea);
                    if (!TextUtils.isEmpty(loadingUrl) && loadingUrl.startsWith(ticket)) {
                        isThisKindPage = true;
                    }
                } else {
                    String ticket = nowActivity.getResources().getString(R.string.allianceapp_ticket_local);
                    if (!TextUtils.isEmpty(loadingUrl) && loadingUrl.startsWith(ticket)) {
                        isThisKindPage = true;
                    }
                }
                return isThisKindPage;
            }

            @Override
            public void load(final Activity targetActivity, String nowUrl) {
                // FeedBackActivity is started only from the success callback; a failed login only
                // logs and starts nothing.
                UserAuthManager.getInstance().loginWithApp(targetActivity, 1, new Callback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent();
                        intent.setClass(targetActivity, FeedBackActivity.class);
                        IntentUtils.safeStartActivity(targetActivity, intent);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        AlianceAppLog.logVerbose(TAG, "login failed");
                    }
                });
            }
        },

        // 互动中心
        INTERACTIVE_CENTER {
            @Override
            public boolean isThisKindPage(Activity nowActivity, String loadingUrl) {
                // Each prefix is the analytics domain plus a remote-config link. Without a
                // cis_home value, the first builder would hold the bare domain and match every
                // analytics URL, so the hasHome flag allows that prefix only once a value was
                // appended. The same holds for the PC prefix, and with neither value nothing
                // matches.
                StringBuilder interactiveMessage = new StringBuilder();
                interactiveMessage.append(DomainConstant.getAnalyticsDomain());
                boolean hasHome = false;

                // A null activity or a null RemoteConfigManager leaves both flags false.
                if (nowActivity != null && RemoteConfigManager.getInstance() != null) {
                    String homeUrl = RemoteConfigManager.getInstance().getH5LinkUrl(nowActivity, "cis_home");
                    if (StringUtils.isNotNullText(homeUrl)) {
                        interactiveMessage.append(homeUrl);
                        hasHome = true;
                    }
                }

                StringBuilder interactiveMessagePC = new StringBuilder();
                interactiveMessagePC.append(DomainConstant.getAnalyticsDomain());
                boolean hasPcHome = false;
                if (nowActivity != null && RemoteConfigManager.getInstance() != null) {
                    String pcHomeUrl = RemoteConfigManager.getInstance().getH5LinkUrl(nowActivity, "cis_pc_home");
                    if (StringUtils.isNotNullText(pcHomeUrl)) {
                        interactiveMessagePC.append(pcHomeUrl);
                        hasPcHome = true;
                    }
                }

                return !StringUtils.isBlank(loadingUrl) && ((hasHome && loadingUrl.startsWith(interactiveMessage.toString()))
                        || (hasPcHome && loadingUrl.startsWith(interactiveMessagePC.toString())));
            }

            @Override
            public void load(Activity nowActivity, String nowUrl) {
                Intent intent = new Intent(nowActivity, MessageCenterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // tab_name selects the InteractiveMessage tab; the same reuse flags as the forum
                // home apply.
                intent.putExtra("tab_name", "InteractiveMessage");
                IntentUtils.safeStartActivity(nowActivity, intent);
            }

        },
        // 我的活动
        MY_ACTIVITY {
            @Override
            public boolean isThisKindPage(Activity nowActivity, String loadingUrl) {
                // With a null activity or a null RemoteConfigManager this kind never matches.
                if (nowActivity != null && RemoteConfigManager.getInstance() != null) {
                    try {
                        // Before remote config is read, the URL must be https, share its host with
                        // the analytics domain and have a non-empty path; failing any of these
                        // returns false.
                        Uri u = Uri.parse(loadingUrl);
                        String path = u.getPath();
                        // 校验回跳的加载页域名与跳转的URL的域名一致，不一致则拒答
                        if (!URLUtil.isHttpsUrl(loadingUrl) || !UriUtil.getHostByURI(DomainConstant.getAnalyticsDomain())
                                .equals(UriUtil.getHostByURI(loadingUrl))
                                || StringUtils.isEmptyOrNullText(path)) {
                            return false;
                        }
                        // 校验是否与远端检测中结果一致，不一致则拒答
                        final String key = "my_activity";
                        // The my_activity value is parsed below as a JSON object with an en path
                        // and a cn path. An empty value rejects the URL.
                        String responseStr = RemoteConfigManager.getInstance().getH5LinkUrl(nowActivity, key);
                        if (StringUtils.isEmptyOrNullText(responseStr)) {
                            return false;
                        }
                        // Trailing slashes are removed so "/a/b/" compares equal to a configured
                        // "/a/b". The configured path is not trimmed, so it only matches if stored
                        // without trailing slashes.
                        while (path.endsWith("/")) {
                            path = path.substring(0, path.length() - 1);
                        }
                        // 如果加载页链接带有参数uid，需要进行参数校验，否则不进行校验
                        final String tagName = "uid";
                        String uid = "";
                        // uid is checked only when it appears in the query. In that case it must
                        // equal UserAuthManager.getAppId(), while an absent or blank uid passes.
                        if (u.getQueryParameterNames().contains(tagName)) {
                            uid = u.getQueryParameter(tagName);
                        }
                        JSONObject value = new JSONObject(responseStr);

                        // getString throws JSONException when the key for this region is missing,
                        // and the catch turns that into false. If the region's path is empty,
                        // neither branch returns and the method ends with false.
                        if (CountryConfig.getInstance().isOverseas() && !StringUtils.isEmptyOrNullText(
                                value.getString("en"))) {
                            return TextUtils.equals(value.getString("en"), path) &&
                                    (StringUtils.isBlank(uid) || TextUtils.equals(uid, UserAuthManager.getAppId()));
                        } else if (!CountryConfig.getInstance().isOverseas() && !StringUtils.isEmptyOrNullText(
                                value.getString("cn"))) {
                            return TextUtils.equals(value.getString("cn"), path) &&
                                    (StringUtils.isBlank(uid) || TextUtils.equals(uid, UserAuthManager.getAppId()));
                        }
                    } catch (Exception e) {
                        AlianceAppLog.logDebug(TAG,
                                "get path from local failed. key my_activity,or uri getQueryParameterNames appearance exception");
                    }
                }
                return false;
            }

            @Override
            public void load(final Activity targetActivity, String nowUrl) {
                UserAuthManager.getInstance().loginWithApp(targetActivity, 1, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The callback may arrive after the activity has finished or been
                        // destroyed; in that case nothing is started.
                        if (targetActivity != null && !targetActivity.isFinishing() && !targetActivity
                                .isDestroyed()) {
                            Intent intent = new Intent(targetActivity, AttendActivityListActivity.class);
                            IntentUtils.safeStartActivity(targetActivity, intent);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        AlianceAppLog.logVerbose(TAG, "login failed");
                    }
                });
            }

        };

        /**
         * Blank input returns false before any matching. The URL is trimmed, and the trimmed form
         * is both matched and passed to load. True means load was called for a matching kind; it
         * does not report whether login or the activity start succeeded afterwards.
         */
        public static boolean isGo2Native(Activity nowActivity, String loadingUrl) {
            NativePageKind kind;
            if (StringUtils.isBlank(loadingUrl)) {
                return false;
            }
            loadingUrl = loadingUrl.trim();
            kind = getNativePageKind(nowActivity, loadingUrl);
            if (null != kind) {
                kind.load(nowActivity, loadingUrl);
                return true;
            } else {
                return false;
            }
        }

        public static NativePageKind getNativePageKind(Activity nowActivity, String loadingUrl) {
            // Constants are tried in declaration order, the first match wins, and null comes back
            // when none match. Each call re-reads country config, resources and remote config.
            for (NativePageKind each : NativePageKind.values()) {
                if (each.isThisKindPage(nowActivity, loadingUrl)) {
                    return each;
                }
            }
            return null;
        }

        /**
         * Every constant returns false for a null or empty URL.
         */
        public abstract boolean isThisKindPage(Activity nowActivity, String loadingUrl);

        /**
         * isGo2Native calls this only after isThisKindPage matched, passing the same trimmed URL.
         */
        public abstract void load(Activity nowActivity, String nowUrl);
    }
}
