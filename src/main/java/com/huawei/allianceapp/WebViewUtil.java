/*
 * Helpers for the app's WebView pages. They apply settings and cookies, write team cookies to the
 * cookie manager, copy a stored session map into the page's sessionStorage, run JavaScript on the
 * view's thread, and send external links through a confirmation dialog or straight to a browser.
 * Cookie setup goes through setupCookies, which syncs the login cookie and, through the sync
 * callback, the team cookies. When a session refresh is requested, it syncs a second time once the
 * token check succeeds. Session injection runs only for URLs whose host matches the auth base URL.
 */
package com.huawei.allianceapp;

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

import com.huawei.alliance.base.utils.EnvUtil;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.business.common.utils.CookieUtil;
import com.huawei.allianceapp.grs.util.SiteIdUtil;
import com.huawei.allianceapp.ui.dialog.CommonDialog;
import com.huawei.secure.android.common.webview.SafeWebView;
import com.huawei.secure.android.common.webview.UriUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.allianceapp.ui.dialog.CommonHolder;

/**
 * WebView 工具类
 *
 */
public abstract class WebViewUtil {
    /**
     * 日志 TAG
     */
    public static final String TAG = "fs4";

    public static final Pattern HTTP_URL_PATTERN = Pattern.compile("^(http://|https://)", Pattern.CASE_INSENSITIVE);

    /**
     * 判断链接是否是同一个域名
     *
     * @param url 链接地址
     * @return 判断结果 true-是 false-否
     */
    public static boolean isSameHost(String url) {
        // The base URL is read on every call, and both it and the URL must be non-empty.
        String baseUrl = ServerConfig.getAuthBaseUrl();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(baseUrl)) {
            return false;
        }

        String urlHost = UriUtil.getHostByURI(url);
        String baseUrlHost = UriUtil.getHostByURI(baseUrl);
        return !TextUtils.isEmpty(urlHost) && urlHost.equals(baseUrlHost);
    }

    /**
     * 执行 js 脚本
     *
     * @param webView 网络视图
     * @param script  脚本内容
     */
    public static void evaluateJs(WebView webView, String script) {
        // A null callback means the script's result is dropped.
        evaluateJsCallback(webView, script, null);
    }

    /**
     * 执行 js 脚本
     *
     * @param webView  网络视图
     * @param script   脚本内容
     * @param callback 回调
     */
    public static void evaluateJsCallback(WebView webView, String script, final ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        // Posting puts the script on the view's UI thread, so callers on any thread can use this
        // method; the script runs later, not before the method returns.
        webView.post(new Runnable() {
            @Override
            public void run() {
                String functionName = "javascript:";
                // Each script gets the javascript: prefix, so a() becomes javascript:a().
                webView.evaluateJavascript(functionName + script, callback);
            }
        });
    }

    /**
     * 创建一个对话框监听
     *
     * @param context 应用上下文
     * @param url     链接地址
     * @return 对话框监听对象
     */
    public static CommonDialog.ViewBinder createDialogListener(Context context, String url) {
        // The returned binder captures the context and url, and the dialog calls it once it has a
        // holder for its views.
        return (dialog, holder) -> WebViewUtil.bindExternalWebDialog(context, url, dialog, holder);
    }

    /**
     * 获取会话缓存
     *
     * @param context 应用上下文
     * @return 会话缓存的键值对
     */
    public static HashMap<String, String> getSessionStorage(Context context) {
        HashMap<String, String> sessionVal = new HashMap<>();
        // The stored value is expected to be JSON object text mapping keys to values.
        String sessionValStr = EncryptedPrefs.getEncryptedString(context, "agc_session_storage_encrypt");

        try {
            JSONObject jsonObject = new JSONObject(sessionValStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // If parsing fails partway, the keys already copied stay in the returned map.
                sessionVal.put(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            // A value that isn't JSON object text is logged, and whatever was collected, usually
            // an empty map, is returned.
            AppLog.logDebug(TAG, "getSessionValue failed.");
        }
        return sessionVal;
    }

    /**
     * 判断链接是否以 http:// 或 https:// 开头
     *
     * @param url 链接地址
     * @return 判断结果 true-是 false-否
     */
    public static boolean isHttpUrl(String url) {
        try {
            Matcher matcher = HTTP_URL_PATTERN.matcher(url);
            return matcher.find();
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * 取消对话框
     *
     * @param dialog 对话框
     * @param ignore 点击的视图
     */
    public static void dismissDialog(DialogFragment dialog, View ignore) {
        // The view parameter is unused; it is there so the method fits a click listener lambda.
        dialog.dismiss();
    }

    /**
     * 取消对话框，然后打开浏览器
     *
     * @param dialog  对话框
     * @param context 应用上下文
     * @param url     链接地址
     * @param ignore  点击的视图
     */
    public static void dismissAndOpenBrowser(DialogFragment dialog, Context context, String url, View ignore) {
        // The dialog is dismissed before the browser opens, so it doesn't linger behind the
        // browser.
        dialog.dismiss();
        WebViewConfigurator.openInBrowser(context, url);
    }

    /**
     * 绑定对话框监听
     *
     * @param context 应用上下文
     * @param url     链接地址
     * @param dialog  对话框
     * @param holder  视图保存对象
     */
    public static void bindExternalWebDialog(
            Context context, String url, DialogFragment dialog, CommonHolder holder) {
        // When either the dialog or the holder is missing, the layout keeps its default texts and
        // no listeners are set.
        if (dialog == null || holder == null) {
            return;
        }
        // These casts assume the layout's title, agree and content ids are TextViews.
        TextView dialogTitle = (TextView) holder.findView(R.id.dialog_title);
        dialogTitle.setText(R.string.allianceapp_go_go_external_web);

        TextView dialogAgree = (TextView) holder.findView(R.id.dialog_agree);
        dialogAgree.setText(R.string.allianceapp_allowed);

        TextView externalContent = (TextView) holder.findView(R.id.dialog_content);
        // 区域为 cn 时不展示内容
        if (!"cn".equals(RegionManager.getInstance().getRegion())) {
            externalContent.setVisibility(View.VISIBLE);
            externalContent.setText(R.string.allianceapp_go_go_external_web_content);
        } else {
            externalContent.setVisibility(View.GONE);
        }
        // Cancel only dismisses the dialog; agree dismisses it and then opens the browser.
        holder.setClickListener(R.id.dialog_cancel, (v) -> dismissDialog(dialog, v));
        holder.setClickListener(R.id.dialog_agree, (v) -> dismissAndOpenBrowser(dialog, context, url, v));
    }

    /**
     * 同步团队 Cookie
     *
     * @param context 应用上下文
     */
    public static void syncCookies(Context context) {
        // The result of setTeamCookies is discarded, and nothing is flushed here.
        setTeamCookies(context);
    }

    /**
     * 使用外部浏览器打开外部链接
     *
     * @param context 应用上下文
     * @param url     链接地址
     */
    public static void openWithBrowserWindow(Context context, String url) {
        AppLog.logInfo(TAG, "openWithBrowserWindow");
        // A null context or an empty url is logged and nothing happens.
        if (context != null && !TextUtils.isEmpty(url)) {
            // Only a FragmentActivity has the fragment manager needed to show the dialog; any
            // other context opens the browser without asking.
            if (context instanceof FragmentActivity) {
                // The dialog can't be cancelled from outside, so the user has to choose cancel or
                // agree.
                CommonDialog dialogCommon = (CommonDialog) CommonDialog.Builder.create(R.layout.dialog_go_external_web_layout)
                        .setGravity(Gravity.CENTER).setCornerRadius(15).setDimAmount(0.5f)
                        .setCancelable(false).setListener(createDialogListener(context, url))
                        .build();
                dialogCommon.show(((FragmentActivity) context).getSupportFragmentManager(), "GotoOtherBrowserDialog");
            } else {
                WebViewConfigurator.openInBrowser(context, url);
            }
        } else {
            AppLog.logDebug(TAG, "openWithBrowserWindow input param is invalid");
        }
    }

    /**
     * 设置 Cookie，然后同步
     *
     * @param context        应用上下文
     * @param webView        网络视图
     * @param isRefreshSession 是否先刷新会话，成功后再同步一次
     */
    public static void setupCookies(Context context, WebView webView, boolean isRefreshSession) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are enabled globally and third-party cookies for this view before any cookie is
        // written.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        if (isRefreshSession) {
            // The refresh is asynchronous, and a failure is ignored because the sync below has
            // already run.
            UserAuthManager.refreshOrCheckToken(context, false, new Callback() {
                @Override
                public void onFailure(int i) {
                }

                @Override
                public void onSuccess() {
                    WebViewUtil.syncWebViewCookies(context, webView);
                }
            });
        }

        // This sync runs at once whatever the flag says, so with a refresh the cookies are synced
        // twice: now, and again after the token check succeeds.
        syncWebViewCookies(context, webView);
    }

    /**
     * 把缓存的会话数据写入页面的 sessionStorage
     *
     * @param webView       网络视图
     * @param url           链接地址
     * @param jsCallbackObj 回调监听
     */
    public static void injectSessionStorage(WebView webView, String url, ValueCallback<String> jsCallbackObj) {
        // The host is checked before the null webView, so a foreign URL returns early either way.
        if (!isSameHost(url) || webView == null) {
            return;
        }
        HashMap<String, String> jsVal = getSessionStorage(webView.getContext());
        if (jsVal.isEmpty()) {
            // With nothing stored, nothing is injected and jsCallbackObj is never called.
            return;
        }
        for (Map.Entry<String, String> entry : jsVal.entrySet()) {
            // 键和值作为转义后的 JS 字符串字面量传入
            String jsMsg = String.format(Locale.ENGLISH, "window.sessionStorage.setItem(%s,%s)",
                    JSONObject.quote(entry.getKey()), JSONObject.quote(entry.getValue()));
            // Each pair is posted as its own script, and posts run in order, so every setItem runs
            // before the getItem below.
            evaluateJs(webView, jsMsg);
        }
        // This reads back agc_lang after the writes and hands the result to jsCallbackObj in the
        // form evaluateJavascript reports it.
        String msg = String.format(Locale.ENGLISH, "window.sessionStorage.getItem(\"%s\")", "agc_lang");
        evaluateJsCallback(webView, msg, jsCallbackObj);
    }

    /**
     * 写入当前团队相关的 Cookie
     *
     * @param context 应用上下文
     * @return true-已写入 false-未写入
     */
    public static boolean setTeamCookies(Context context) {
        // Without a selected team, nothing is written and the method returns false.
        TeamBean team = AccountUtils.getCurSelectTeam(context);
        if (team != null) {
            CookieManager cookieManager = CookieManager.getInstance();

            String teamId = team.getId();
            UserInfo account = UserAuthManager.getDevInfo(context);
            // When the selected team's id equals the user's own id, x-teamId is written with an
            // empty value.
            if (account != null && TextUtils.equals(account.getUserID(), teamId)) {
                teamId = "";
            }
            String primaryDomain = AppConfig.getPrimaryDomain();
            String baseHost = AppConfig.getBaseHost();
            // If the domain or host is blank, the method returns false before any cookie is
            // written, even though a team exists.
            if (StringUtils2.isBlank(primaryDomain) || StringUtils2.isBlank(baseHost)) {
                return false;
            }
            String setCookie = CookieUtil.buildCookieString(primaryDomain, "x-teamId", teamId,
                    true);
            // Every cookie is set on the https form of the base host and built for the primary
            // domain.
            cookieManager.setCookie(CookieUtil.addHttpsScheme(baseHost), setCookie);
            // The numeric site id is turned into a string and passed through SiteIdUtil.mapSiteId
            // before it is written.
            setCookie = CookieUtil.buildCookieString(primaryDomain, "x-siteId", SiteIdUtil.mapSiteId(String.valueOf(team.getSiteId())),
                    true);
            cookieManager.setCookie(CookieUtil.addHttpsScheme(baseHost), setCookie);
            // The grey flag cookie is added only in the grey environment.
            if (EnvUtil.isGrey()) {
                setCookie = CookieUtil.buildCookieString(primaryDomain, "x-hd-grey", "agcGreyFlag-1",
                        true);
                cookieManager.setCookie(CookieUtil.addHttpsScheme(baseHost), setCookie);
            }
            // A true result means the writes were issued; it does not report whether the cookie
            // manager accepted them.
            return true;
        }
        return false;
    }

    /**
     * 把账号的 Cookie 同步到 WebView
     *
     * @param context 应用上下文
     * @param webView 网络视图
     */
    public static void syncWebViewCookies(Context context, WebView webView) {
        CookieInfo cookie = UserAuthManager.getLoginInfo().getCookie();
        // applyCookie decides when the team-cookie callback runs.
        WebViewConfigurator.applyCookie(webView, cookie, () -> WebViewUtil.syncCookies(context));
    }

    /**
     * 网络组件的初始化
     *
     * @param activity 应用上下文
     * @param webView  网络视图
     */
    public static void initWebView(Context activity, SafeWebView webView) {
        // Settings use the application context, while the cookie setup below gets the caller's
        // context.
        WebViewConfigurator.initSettings(AllianceApplication.getInstance().getApplicationContext(), webView);
        // With false, no token refresh happens, so the cookies are synced once.
        setupCookies(activity, webView, false);
    }

    /**
     * 写入团队 Cookie，写入后刷新
     *
     * @param context 应用上下文
     */
    public static void flushCookies(Context context) {
        // 设置同步cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie store is flushed to persistent storage only when team cookies were written.
        if (setTeamCookies(context)) {
            cookieManager.flush();
        }
    }
}
