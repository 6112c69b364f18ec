/*
 * Prepares Android WebViews for the app's signed-in pages. It turns on cookie acceptance and
 * copies the login cookie and the current team's x-teamId, x-siteId and optional x-hd-grey cookies
 * into the shared CookieManager. It also injects stored sessionStorage entries into pages whose
 * host matches the analytics domain. For cookies, initCookies calls loadCookiesIntoView, which
 * passes the login cookie and a callback running syncTeamCookies to WebViewBaseUtil.a.
 * syncTeamCookies and flushCookies both rely on setTeamCookies, and flushCookies flushes only when
 * that call returns true. Scripts run through executeJsWithCallback, which posts them to the view
 * in call order; external links get a confirmation dialog only when the context is a
 * FragmentActivity.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.alliance.base.utils.EnvUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.business.common.utils.CookieUtil;
import com.huawei.allianceapp.business.common.utils.WebViewBaseUtil;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceapp.grs.util.SiteIdUtil;
import com.huawei.allianceapp.handlers.TeamInfoHandler;
import com.huawei.allianceapp.ui.dialog.CommonDialog;
import com.huawei.allianceapp.ui.dialog.CommonHolder;
import com.huawei.secure.android.common.webview.SafeWebView;
import com.huawei.secure.android.common.webview.UriUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class WebViewUtil {
    public static final String TAG = "WebViewUtil";

    public static final Pattern HTTP_PATTERN = Pattern.compile("^(http://|https://)", Pattern.CASE_INSENSITIVE);

    /**
     * init global cookies into the webView based on the logined state.
     */
    public static void initCookies(final Context context, final WebView webView, boolean needTryLogin) {
        // Cookies, including third-party ones for this view, are enabled before any are written.
        CookieManager webviewCookieManager = CookieManager.getInstance();
        webviewCookieManager.setAcceptCookie(true);
        webviewCookieManager.setAcceptThirdPartyCookies(webView, true);
        if (needTryLogin) {
            // The token callback may load the cookies a second time, on success, using whatever
            // login info is current then; a failure is ignored.
            UserAuthManager.refreshOrCheckToken(context, false, new Callback() {
                @Override
                public void onSuccess() {
                    loadCookiesIntoView(context, webView);
                }

                @Override
                public void onFailure(int errCode) {
                    // do nothing
                }
            });
        }
        // Runs on every call, so the view gets the current cookies immediately even when
        // needTryLogin is true.
        loadCookiesIntoView(context, webView);
    }

    public static void loadCookiesIntoView(final Context context, final WebView view) {
        // load the cookies to webview
        String rawCookies = UserAuthManager.getLoginInfo().getCookie();
        // Hands the raw login cookie string to WebViewBaseUtil.a together with a callback that
        // reapplies the team cookies through syncTeamCookies.
        WebViewBaseUtil.a(view, rawCookies, () -> syncTeamCookies(context));
    }

    /**
     * flush cookie to webview
     *
     * @param context -
     */
    public static void flushCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Nothing is flushed when setTeamCookies returns false, that is, when there is no team
        // data or no domain or host.
        if (setTeamCookies(context)) {
            cookieManager.flush();
        }
    }

    public static boolean setTeamCookies(Context context) {
        // Without team data no cookie is written and false is returned.
        TeamBean teamInfo = TeamInfoHandler.m(context);
        if (teamInfo == null) {
            return false;
        }
        CookieManager webviewCookieManager = CookieManager.getInstance();
        String idValue = teamInfo.getId();
        UserInfo userInfo = UserAuthManager.getDevInfo(context);
        if (userInfo != null) {
            String userInfoId = userInfo.getUserID();
            // When the team id equals the signed-in developer's user ID, x-teamId is written with
            // an empty value instead of the id.
            if (TextUtils.equals(userInfoId, idValue)) {
                idValue = "";
            }
        }
        String domain = AppConstant.f();
        String host = AppConstant.C();
        // Both values from AppConstant must be non-empty; otherwise no cookie is set and false is
        // returned.
        if (!StringUtils.isEmptyOrNullText(domain) && !StringUtils.isEmptyOrNullText(host)) {
            String xTeamIdCookieValue = CookieUtil.b(domain, "x-teamId", idValue, true);
            // Every cookie is stored against the same URL built from host, and CookieUtil.b
            // receives the domain, the cookie name, its value and a true flag.
            webviewCookieManager.setCookie(CookieUtil.a(host), xTeamIdCookieValue);

            // The numeric site id is turned into a string and passed through SiteIdUtil.b before
            // it becomes the x-siteId value.
            String siteId = String.valueOf(teamInfo.getSiteId());
            String xSiteIdCookieValue = CookieUtil.b(domain,
                    "x-siteId", SiteIdUtil.b(siteId), true);
            webviewCookieManager.setCookie(CookieUtil.a(host), xSiteIdCookieValue);
            // The grey flag cookie is added only while EnvUtil.isGrey() is true; otherwise an earlier
            // one is not removed here.
            if (EnvUtil.isGrey()) {
                String greyCookieValue = CookieUtil.b(domain,
                        "x-hd-grey", "agcGreyFlag-1", true);
                webviewCookieManager.setCookie(CookieUtil.a(host), greyCookieValue);
            }

            return true;
        } else {
            return false;
        }
    }

    public static void syncTeamCookies(Context context) {
        // Drops the boolean result and, unlike flushCookies, never flushes.
        setTeamCookies(context);
    }

    public static void executeJs(WebView webView, String javascript) {
        // The script's result is discarded, because no callback is passed.
        executeJsWithCallback(webView, javascript, null);
    }

    /**
     * Init base webview settings
     *
     * @param context context
     * @param webView webview
     */
    public static void initWebView(Context context, SafeWebView webView) {
        // Base settings get the application context, while cookie setup gets the caller's context.
        // needTryLogin is false, so no token refresh is attempted.
        Context con = AllianceApplication.g().getApplicationContext();
        WebViewBaseUtil.c(con, webView);
        WebViewUtil.initCookies(context, webView, false);
    }

    /**
     * 通过解析内置sessionstorage的值Map，
     * 注入到WebView当中
     *
     * @param webView       WebView
     * @param url           target url
     * @param valueCallback EvaluateJavascript回调拿到js回传的语言配置
     */
    public static void injectSessionStorage(WebView webView, String url, ValueCallback<String> valueCallback) {
        // Session values go only to pages whose host matches the host of DomainConstant.getAnalyticsDomain().
        if (!isSameDomain(url) || webView == null) {
            return;
        }
        // Returns early when the stored JSON is missing or cannot be parsed. In that case, as with
        // the early return above, valueCallback is never called.
        Map<String, String> sessionValues = getSessionValues(webView.getContext());
        if (sessionValues.isEmpty()) {
            return;
        }

        for (Map.Entry<String, String> entry : sessionValues.entrySet()) {
            // JSONObject.quote turns key and value into escaped JavaScript string literals, so
            // quotes or newlines cannot break the script. Key k and value v yield
            // window.sessionStorage.setItem("k","v").
            String script = String.format(Locale.ENGLISH,
                    "window.sessionStorage.setItem(%s,%s)", JSONObject.quote(entry.getKey()),
                    JSONObject.quote(entry.getValue()));
            executeJs(webView, script);
        }
        // This read of agc_lang is queued after every setItem script on the same view, and its
        // result goes to valueCallback.
        String script = String.format(Locale.ENGLISH, "window.sessionStorage.getItem(\"%s\")", "agc_lang");
        executeJsWithCallback(webView, script, valueCallback);
    }

    public static HashMap<String, String> getSessionValues(Context context) {
        HashMap<String, String> sessionMap = new HashMap<>();
        // The decrypted preference must hold a JSON object; its keys and values become the
        // sessionStorage entries.
        String webviewSessionValue = SafetySPUtil.getDecryptedValue(context, "agc_session_storage_encrypt");
        try {
            // On a parse failure the error is logged and the map is returned as filled so far,
            // which is empty when the text is not a JSON object.
            JSONObject jsonObject = new JSONObject(webviewSessionValue);
            Iterator<String> sessionValueIterable = jsonObject.keys();
            while (sessionValueIterable.hasNext()) {
                String key = sessionValueIterable.next();
                // getString also accepts non-string values such as numbers and stores them as
                // text.
                sessionMap.put(key, jsonObject.getString(key));
            }
        } catch (JSONException exception) {
            AlianceAppLog.e(TAG, "getSessionValue failed.");
        }
        return sessionMap;
    }

    public static void executeJsWithCallback(final WebView webView, final String javascript,
                                             final ValueCallback<String> callback) {
        // With a null view the script is dropped and callback is never invoked.
        if (webView == null) {
            return;
        }
        // post queues the call on the view's UI thread, so scripts run in the order they were
        // posted whatever thread the caller is on.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The "javascript:" prefix is added here, so callers pass bare script text.
                webView.evaluateJavascript("javascript:" + javascript, callback);
            }
        });
    }

    public static boolean isSameDomain(final String url) {
        // Only hosts are compared, so scheme, port and path are ignored; http and https pages on
        // the analytics host both match.
        final String accurateUrl = DomainConstant.getAnalyticsDomain();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(accurateUrl)) {
            return false;
        }
        final String urlDomain = UriUtil.getHostByURI(url);
        final String siteDomain = UriUtil.getHostByURI(accurateUrl);
        // A URL whose host cannot be read never matches.
        if (TextUtils.isEmpty(urlDomain)) {
            return false;
        } else {
            return urlDomain.equals(siteDomain);
        }
    }

    /**
     * 判断连接是否为http开头的地址
     *
     * @param url 页面地址
     * @return 是http地址返回true，不是http地址返回false
     */
    public static boolean isHttpUrl(String url) {
        try {
            // A null url makes matcher throw; the exception is caught and false is returned.
            return HTTP_PATTERN.matcher(url).find();
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 在默认浏览器打开url
     *
     * @param context Context
     * @param url     url
     */
    public static void openExternalUrl(Context context, String url) {
        AlianceAppLog.e(TAG, "openWithBrowserWindow");
        if (context == null || TextUtils.isEmpty(url)) {
            AlianceAppLog.e(TAG, "openWithBrowserWindow input param is invalid");
            return;
        }

        // Only a FragmentActivity can show the DialogFragment, so any other context skips the
        // confirmation and hands the URL straight to WebViewBaseUtil.d.
        if (context instanceof FragmentActivity) {
            // The dialog's views are filled in by the listener from buildDialogListener, which
            // keeps context and url for the agree button.
            final CommonDialog dialog = (CommonDialog) CommonDialog.Builder.g(R.layout.dialog_go_external_web_layout)
                    .d(Gravity.CENTER).f(15)
                    .c(0.5f)
                    .b(false)
                    .e(buildDialogListener(context, url)).a();
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "GotoOtherBrowserDialog");
        } else {
            WebViewBaseUtil.d(context, url);
        }
    }

    public static void dismissDialog(DialogFragment dialogInstance, View v) {
        // Serves as the cancel button's click handler.
        dialogInstance.dismiss();
    }

    public static void openInBrowserAndDismiss(DialogFragment dialogInstance, Context context, String url, View v) {
        // Dismisses first, then opens the URL through the same WebViewBaseUtil.d call used for
        // contexts that are not a FragmentActivity.
        dialogInstance.dismiss();
        WebViewBaseUtil.d(context, url);
    }

    public static CommonDialog.OnBindViewListener buildDialogListener(final Context context, final String url) {
        // The lambda delays binding until the dialog's holder exists and captures context and url
        // for it.
        return (dialog, holder) -> bindDialogView(context, url, dialog, holder);
    }

    public static void bindDialogView(final Context context, String url, DialogFragment dialog,
                                       CommonHolder holder) {
        // A null dialog or holder leaves every view unbound, including both buttons.
        if (dialog == null || holder == null) {
            return;
        }
        TextView mTitleView = (TextView) holder.a(R.id.dialog_title);
        mTitleView.setText(R.string.allianceapp_go_go_external_web);
        TextView agreeButton = (TextView) holder.a(R.id.dialog_agree);
        agreeButton.setText(R.string.allianceapp_allowed);

        // the content text is only shown outside the "cn" site
        TextView contentView = (TextView) holder.a(R.id.dialog_content);
        if (!"cn".equals(CountryConfig.getCountryCode())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(R.string.allianceapp_go_go_external_web_content);
        } else {
            contentView.setVisibility(View.GONE);
        }
        // Cancel only closes the dialog; agree closes it and then opens url.
        holder.b(R.id.dialog_cancel, view -> dismissDialog(dialog, view));
        holder.b(R.id.dialog_agree, view -> openInBrowserAndDismiss(dialog, context, url, view));
    }
}
