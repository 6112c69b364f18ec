/*
 * Decides, for each page start and each navigation in a WebView, whether the URL may load in place
 * or must be handed on. about:blank always passes, https URLs that UrlValidator.isAllowedUrl
 * accepts against UrlConfig's whitelist and environment get the default WebViewClient behaviour,
 * and every other URL goes to openExternally. The nested NativePageKind enum separately maps URLs
 * to native screens: getNativePageKind tries each constant in declaration order, and isGo2Native
 * runs the first match's load. SSL errors go to WebViewSSLCheck, every loaded resource triggers
 * session-storage injection, and load errors on the shown page call showErrorPage. The optional
 * context field is the only per-instance state.
 */
package com.huawei.allianceapp;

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

import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.features.activities.personal.AttendActivityListActivity;
import com.huawei.allianceapp.features.settings.workorder.activity.FeedBackActivity;
import com.huawei.allianceapp.features.settings.workorder.activity.TicketDetailActivity;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.ssl.WebViewSSLCheck;
import com.huawei.secure.android.common.webview.UriUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * WebViewClient that lets the WebView load only https URLs that UrlValidator accepts against the
 * configured whitelist and environment. Every other URL goes to WebViewUtil.openWithBrowserWindow.
 * NativePageKind sends recognised URLs to native screens instead.
 */
public class BaseWebViewClient extends WebViewClient {
    /**
     * Static log tag, also used by the login callbacks inside the NativePageKind constants.
     */
    private static final String TAG = "BaseWebViewClient";

    /**
     * Set only by the one-argument constructor and never changed afterwards in this class; null
     * otherwise.
     */
    private Context context;

    /**
     * Leaves context null, so openExternally falls back to the web view's own context.
     */
    public BaseWebViewClient() {
    }

    /**
     * The screen that shows the page: a URL handed to openWithBrowserWindow asks there first. Without
     * it the web view's own context is used, which for a pooled web view is the application's and
     * shows no dialog.
     */
    public BaseWebViewClient(Context context) {
        this.context = context;
    }

    /**
     * Hands on a URL the page may not load: to the screen given to the constructor, which asks first,
     * else to the web view's own context.
     */
    private void openExternally(Context viewContext, String url) {
        WebViewUtil.openWithBrowserWindow(context != null ? context : viewContext, url);
    }

    /**
     * Each constant pairs a URL test with a native action. getNativePageKind walks values() in
     * declaration order and stops at the first constant whose test passes, so order decides
     * overlaps: TICKET_DETAIL is tried before TICKET, and each forum home constant comes before
     * its detail constant.
     */
    public enum NativePageKind {
        /**
         * Matches only outside the overseas region, and only when the URL equals one of four
         * configured URLs exactly; a configured URL that is empty is skipped rather than compared.
         */
        REAL_NAME_AUTH {
            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                boolean isOverseas = RegionManager.getInstance().isOverseas();
                if (!isOverseas) {
                    String enDocUrl = UrlConfig.getVerifiedEnrollmentUrl();
                    if (!TextUtils.isEmpty(enDocUrl) && enDocUrl.equals(url)) {
                        return true;
                    }
                    String perUrl = UrlConfig.getPersonalAuthUrl();
                    if (!TextUtils.isEmpty(perUrl) && perUrl.equals(url)) {
                        return true;
                    }
                    String corUrl = UrlConfig.getCorpAuthUrl();
                    if (!TextUtils.isEmpty(corUrl) && corUrl.equals(url)) {
                        return true;
                    }
                    String perInfoUrl = UrlConfig.getPersonalInfoUrl();
                    if (!TextUtils.isEmpty(perInfoUrl) && perInfoUrl.equals(url)) {
                        return true;
                    }
                }

                return false;
            }

            @Override
            public void load(Activity activity, String url) {
                // All four matched URLs lead to the same action, the login flow started from the
                // activity; the url argument is not used.
                AccountManager.getInstance().launchLogin(activity);
            }
        },

        /**
         * 国内论坛首页
         */
        FORUM_HOME_DOMESTIC {
            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                boolean isOverseas = RegionManager.getInstance().isOverseas();
                if (!isOverseas) {
                    String forumUrl = UrlConfig.getForumHomeUrl();
                    // Exact equality only; the home URL followed by any further text is left to
                    // FORUM_DATAIL_DOMESTIC.
                    return !TextUtils.isEmpty(url) && forumUrl.equals(url);
                }
                return false;
            }

            @Override
            public void load(Activity activity, String url) {
                Intent intent = new Intent(activity, MainTabActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainTabActivity on the back stack
                // and removes the screens above it, so the select_tab extra reaches that instance
                // instead of a new one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("select_tab", MainTabActivity.TabType.REGISTERED_TAB.getType());
                IntentUtils.safeStartActivity(activity, intent);
            }
        },

        /**
         *  国内论坛详情页
         */
        FORUM_DATAIL_DOMESTIC {
            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                boolean isOverseas = RegionManager.getInstance().isOverseas();
                if (!isOverseas) {
                    String forum = UrlConfig.getForumHomeUrl();
                    // Prefix test that excludes the home URL itself: home plus any further text
                    // matches, home alone was already taken by FORUM_HOME_DOMESTIC.
                    return !TextUtils.isEmpty(url) && !forum.equals(url) && url.startsWith(forum);
                }
                return false;
            }

            @Override
            public void load(Activity activity, String url) {
                String forumUrl = UrlConfig.getForumTopicsUrl();
                String blockUrl = UrlConfig.getForumBlockUrl();
                // Detail URLs that FileNameParser.matchesUrl ties to the topic-list or block URL
                // open the forum tab just like the home page; every other detail URL opens the
                // topic screen with the full URL.
                if (!TextUtils.isEmpty(url) && (FileNameParser.matchesUrl(forumUrl, url) ||
                    FileNameParser.matchesUrl(blockUrl, url))) {
                    Intent intent = new Intent(activity, MainTabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("select_tab", MainTabActivity.TabType.REGISTERED_TAB.getType());
                    IntentUtils.safeStartActivity(activity, intent);
                } else {
                    TopicDetailActivity.startByUrl(activity, url);
                }
            }
        },

        /**
         * 海外论坛首页
         */
        FORUM_HOME_OVERSEA {
            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                boolean isOverseas = RegionManager.getInstance().isOverseas();
                if (isOverseas) {
                    String enForumUrl = UrlConfig.getForumPortalUrl();
                    // The PC forum URL comes from string resources, so this test needs a non-null
                    // activity.
                    String pcForumUrl = activity.getResources().getString(R.string.allianceapp_forum_over_sea_pc);
                    // Either the configured portal URL or the PC URL counts as the overseas home,
                    // compared exactly.
                    return !TextUtils.isEmpty(url) && (enForumUrl.equals(url) || pcForumUrl.equals(url));
                }
                return false;
            }

            @Override
            public void load(Activity activity, String url) {
                Intent intent = new Intent(activity, MainTabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("select_tab", MainTabActivity.TabType.REGISTERED_TAB.getType());
                IntentUtils.safeStartActivity(activity, intent);
            }
        },

        /**
         *  海外论坛详情页
         */
        FORUM_DATAIL_OVERSEA {
            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                boolean isOverseas = RegionManager.getInstance().isOverseas();
                if (isOverseas) {
                    String forum = UrlConfig.getForumPortalUrl();
                    // Same prefix rule as the domestic detail page, based on the portal URL
                    // instead.
                    return !TextUtils.isEmpty(url) && !forum.equals(url) && url.startsWith(forum);
                }
                return false;
            }

            @Override
            public void load(Activity activity, String url) {
                // Uses the overseas TopicDetailActivity, a different class from the imported
                // domestic one, and passes the URL unchanged.
                com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity.startTopic(activity, url);
            }
        },

        TICKET_DETAIL {
            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                // Region-independent: TicketUrlParser alone decides.
                return TicketUrlParser.isTicketUrl(url);
            }

            @Override
            public void load(Activity activity, String url) {
                String urlPath = TicketUrlParser.extractTicketPath(url);

                // A path that TicketUrlParser accepts as a ticket id opens the native detail
                // screen with that path minus its first character (substring(1)); any other ticket
                // URL is reopened in WebViewActivity under the "Url" extra.
                if (TicketUrlParser.isTicketId(urlPath)) {
                    String id = urlPath.substring(1);
                    Intent toDetailIntent = new Intent(activity, TicketDetailActivity.class);
                    toDetailIntent.putExtra("id", id);
                    IntentUtils.safeStartActivity(activity, toDetailIntent);
                } else {
                    Intent toWebViewIntent = new Intent(activity, WebViewActivity.class);
                    toWebViewIntent.putExtra("Url", url);
                    IntentUtils.safeStartActivity(activity, toWebViewIntent);
                }
            }
        },
        TICKET {
            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                // The ticket prefix comes from a region-specific string resource, so, like
                // FORUM_HOME_OVERSEA, this needs a non-null activity; a prefix match is enough.
                boolean isOverseas = RegionManager.getInstance().isOverseas();
                if (isOverseas) {
                    String ticketOversea = activity.getResources().getString(R.string.allianceapp_ticket_oversea);
                    return !TextUtils.isEmpty(url) && url.startsWith(ticketOversea);
                } else {
                    String ticketLocal = activity.getResources().getString(R.string.allianceapp_ticket_local);
                    return !TextUtils.isEmpty(url) && url.startsWith(ticketLocal);
                }
            }

            @Override
            public void load(final Activity activity, String url) {
                // 登录后跳转到反馈页
                final Activity hostActivity = activity;
                // FeedBackActivity is started only from onSuccess; a failed login just logs and
                // leaves the user on the current screen.
                AccountManager2.getInstance().login(activity, 1, new LoginCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent();
                        intent.setClass(hostActivity, FeedBackActivity.class);
                        IntentUtils.safeStartActivity(hostActivity, intent);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        AppLog.logVerbose(TAG, "login failed");
                    }
                });
            }
        },

        INTERACTIVE_CENTER {
            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                StringBuilder cisUrlBuilder = new StringBuilder();
                cisUrlBuilder.append(AppConfigStore.getAuthBaseUrl());
                // When activity is null or a link is not configured, that prefix is not used, so
                // the bare auth base URL matches no page here.
                boolean hasHome = false;
                if (activity != null && RemoteConfigManager.getInstance() != null) {
                    String path = RemoteConfigManager.getInstance().getH5Link(activity, "cis_home");
                    if (StringUtils.hasText(path)) {
                        cisUrlBuilder.append(path);
                        hasHome = true;
                    }
                }
                StringBuilder cisPCUrlBuilder = new StringBuilder();
                cisPCUrlBuilder.append(AppConfigStore.getAuthBaseUrl());
                boolean hasPcHome = false;
                if (activity != null && RemoteConfigManager.getInstance() != null) {
                    String pcPath = RemoteConfigManager.getInstance().getH5Link(activity, "cis_pc_home");
                    if (StringUtils.hasText(pcPath)) {
                        cisPCUrlBuilder.append(pcPath);
                        hasPcHome = true;
                    }
                }
                // Matches when a non-blank url starts with either configured prefix; with neither
                // link configured this constant matches nothing.
                return !StringUtils.isBlank(url) && ((hasHome && url.startsWith(cisUrlBuilder.toString()))
                    || (hasPcHome && url.startsWith(cisPCUrlBuilder.toString())));
            }

            @Override
            public void load(Activity activity, String url) {
                // 跳转到消息中心的互动消息列表
                Intent view = new Intent(activity, MessageCenterActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MessageCenterActivity instead of
                // stacking another, and tab_name picks the tab it shows.
                view.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                view.putExtra("tab_name", "InteractiveMessage");
                IntentUtils.safeStartActivity(activity, view);
            }
        },

        MY_ACTIVITY {

            @Override
            public boolean isThisKindPage(Activity activity, String url) {
                // Any exception from URL parsing, config lookup or JSON parsing is caught below
                // and logged, and the URL is then treated as not native.
                try {
                    if (activity != null && (RemoteConfigManager.getInstance() != null)) {
                        Uri uri = Uri.parse(url);
                        String currentUrlPath = uri.getPath();

                        // Only https URLs whose host equals the auth base URL's host and that
                        // carry a path go on to the path comparison.
                        if (URLUtil.isHttpsUrl(url)
                            && UriUtil.getHostByURI(AppConfigStore.getAuthBaseUrl()).equals(UriUtil.getHostByURI(url))
                            && !StringUtils.isNullOrNullText(currentUrlPath)) {
                            String remoteConfigUrlPaths = RemoteConfigManager.getInstance()
                                    .getH5Link(activity, "my_activity");
                            // Without a remote "my_activity" entry this constant cannot match.
                            if (StringUtils.isNullOrNullText(remoteConfigUrlPaths)) {
                                return false;
                            }

                            // Trailing slashes are stripped so the path compares equal to a
                            // configured path without them, e.g. "/a/b//" becomes "/a/b".
                            while (currentUrlPath.endsWith("/")) {
                                currentUrlPath = currentUrlPath.substring(0, currentUrlPath.length() - 1);
                            }

                            // A missing uid leaves userId empty, which the checks below accept; a
                            // uid that is present must equal the signed-in user's id.
                            String userId = "";
                            if (uri.getQueryParameterNames().contains("uid")) {
                                userId = uri.getQueryParameter("uid");
                            }

                            // 验证path部分外加uid
                            JSONObject pathObj = new JSONObject(remoteConfigUrlPaths);
                            // The remote entry is a JSON object with "en" and "cn" paths: overseas
                            // compares against "en", otherwise "cn". getString throws when a key
                            // is absent, which the catch turns into false.
                            if (RegionManager.getInstance().isOverseas() && !StringUtils.isNullOrNullText(
                                pathObj.getString("en"))) {
                                return TextUtils.equals(pathObj.getString("en"), currentUrlPath) &&
                                    (StringUtils.isBlank(userId) || TextUtils.equals(userId,
                                        AccountManager2.getUserId()));
                            } else if (!RegionManager.getInstance().isOverseas() && !StringUtils.isNullOrNullText(
                                pathObj.getString("cn"))) {
                                if (TextUtils.equals(pathObj.getString("cn"), currentUrlPath) &&
                                    (StringUtils.isBlank(userId) || TextUtils.equals(userId,
                                        AccountManager2.getUserId()))) {
                                    return true;
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    AppLog.logDebug(TAG,
                        "get path from local failed. key " + "my_activity" +
                            ",or uri getQueryParameterNames appearance exception");
                }
                return false;
            }

            @Override
            public void load(Activity activity, String url) {
                // 跳转到我的活动
                final Activity hostActivity = activity;
                AccountManager2.getInstance().login(activity, 1, new LoginCallback() {
                    @Override
                    public void onSuccess() {
                        // The login callback can arrive after the host screen has closed, so the
                        // list opens only while the activity is neither finishing nor destroyed.
                        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                            Intent openActivityList = new Intent(hostActivity, AttendActivityListActivity.class);
                            IntentUtils.safeStartActivity(hostActivity, openActivityList);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        AppLog.logVerbose(TAG, "login failed");
                    }
                });
            }
        };

        /**
         * Tests one URL for this kind. When called through isGo2Native the URL is already trimmed
         * and non-blank; several constants read resources or config from activity.
         */
        public abstract boolean isThisKindPage(Activity activity, String url);

        /**
         * Starts the native screen or flow for a URL that this kind's test accepted.
         */
        public abstract void load(Activity activity, String url);

        /**
         * Returns the first matching constant in declaration order, or null when none matches.
         */
        public static NativePageKind getNativePageKind(Activity activity, String url) {
            for (NativePageKind kind : values()) {
                if (kind.isThisKindPage(activity, url)) {
                    return kind;
                }
            }
            return null;
        }

        /**
         * Rejects blank URLs before matching and trims the rest so surrounding whitespace cannot
         * defeat the equality and prefix tests. Returns true whenever a matching kind's load ran,
         * even if that load only started a login.
         */
        public static boolean isGo2Native(Activity activity, String url) {
            if (StringUtils.isBlank(url)) {
                return false;
            }
            url = url.trim();
            NativePageKind kind = getNativePageKind(activity, url);
            if (kind != null) {
                kind.load(activity, url);
                return true;
            }
            return false;
        }
    }



    /**
     * SSL错误处理
     *
     * @param webView WebView
     * @param handler SslErrorHandler
     * @param error   SslError
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        AppLog.logInfo(TAG, "onReceivedSslError");
        // Without both a handler and an error this method neither proceeds nor cancels the
        // request; otherwise WebViewSSLCheck decides, using the web view's context.
        if (handler != null && error != null) {
            WebViewSSLCheck.checkServerCertificateNew(handler, error, webView.getContext());
        } else {
            AppLog.logDebug(TAG, "onReceivedSslError input param is null");
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLog.logVerbose(TAG, "onPageStarted client url=" + url);
        // Whitelist and environment are read fresh on every call, so a config change applies to
        // the next page.
        Context context = view.getContext();
        List<String> whiteHost = UrlConfig.getWhiteList();
        String env = UrlConfig.getEnvironment();

        // about:blank is not https and would otherwise be handed on, so it skips the checks.
        if ("about:blank".equals(url)) {
            super.onPageStarted(view, url, favicon);
            return;
        }

        // Anything that is not https or that UrlValidator rejects is handed to openWithBrowserWindow.
        if (URLUtil.isHttpsUrl(url) &&  UrlValidator.isAllowedUrl(context, url, whiteHost, env)) {
            super.onPageStarted(view, url, favicon);
        } else {
            // For a disallowed URL the default onPageStarted is not called.
            openExternally(context, url);
        }
    }


    @Override
    public void onLoadResource(WebView view, String url) {
        // Called after the default handling for every resource URL the page loads, not only the
        // main page; the third argument is passed as null.
        super.onLoadResource(view, url);
        WebViewUtil.injectSessionStorage(view, url, null);
    }

    /**
     * @param view WebView
     * @param url  request URL
     * @return boolean
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // String overload for older platforms; its rules match the WebResourceRequest overload
        // below.
        AppLog.logVerbose(TAG, "shouldOverrideUrlLoading URL=" + url);
        Context context = view.getContext();
        List<String> whiteHost = UrlConfig.getWhiteList();
        String env = UrlConfig.getEnvironment();

        if ("about:blank".equals(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Returning true stops the WebView from loading the URL itself. Non-https or disallowed
        // URLs go to openWithBrowserWindow instead.
        if (URLUtil.isHttpsUrl(url) && UrlValidator.isAllowedUrl(context, url, whiteHost, env)) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            openExternally(context, url);
            // Returning true here cancels the in-place load even though the URL was only handed
            // on.
            return true;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AppLog.logVerbose(TAG, "onReceivedError request url=" + request.getUrl().toString());
        // Shows the error page only when the failing request is the main frame or the URL
        // currently shown, so a failed sub-resource such as an image does not replace the page.
        if (TextUtils.equals(request.getUrl().toString(), view.getUrl()) || request.isForMainFrame()) {
            showErrorPage(view);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AppLog.logVerbose(TAG, "onReceivedError request url=" + failingUrl);
        // This overload has no main-frame flag, so only a failure of the current URL counts.
        if (TextUtils.equals(failingUrl, view.getUrl())) {
            showErrorPage(view);
        }
    }

    public void showErrorPage(WebView view) {
        throw null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        AppLog.logVerbose(TAG, "shouldOverrideUrlLoading request url=" + request.getUrl());
        Context context = view.getContext();
        // Converts the request URL to a string so it goes through the same checks as the string
        // overload.
        String urlString = request.getUrl().toString();
        List<String> whiteHost = UrlConfig.getWhiteList();
        String env = UrlConfig.getEnvironment();
        if ("about:blank".equals(urlString)) {
            // about:blank goes to the string overload of the superclass, while allowed URLs below
            // use the request overload.
            return super.shouldOverrideUrlLoading(view, urlString);
        }

        if (URLUtil.isHttpsUrl(urlString) && UrlValidator.isAllowedUrl(context, urlString, whiteHost, env)) {
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            openExternally(context, urlString);
            // Consumes the navigation so the WebView does not also load the URL.
            return true;
        }
    }
}
