/*
 * Shows one station message, looked up by the "MSGID" intent extra. `onCreate` configures the
 * WebView, then `requestMessageDetail` calls the gateway on the network pool and hands the result
 * to `renderMessage`. `renderMessage` fills in the title and time, rewrites the body's "cid:"
 * image references into URLs, and loads about:blank. The WebViewClient's `onPageFinished` then
 * injects the `body` field into that blank page through JavaScript, so `body` carries the HTML
 * between those two steps. Link taps inside the page go through `tryOpenLink` instead of loading
 * in the WebView.
 */
package com.huawei.allianceapp.features.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BaseWebViewClient;
import com.huawei.allianceapp.DateFormatUtils;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.beans.http.GetStationMessageReq;
import com.huawei.allianceapp.beans.metadata.GetStationMessageRsp;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is used to show station message content.
 */
public class StationMsgInfoActivity extends BaseSecondActivity {
    private static final String TAG = "StationMsgInfoActivity";

    public TextView titleView;

    public TextView timeView;

    public SafeWebView webView;

    public LinearLayout contentContainer;

    public View progressBar;

    public LinearLayout emptyView;

    /**
     * Starts empty and receives the message HTML in `renderMessage` before about:blank is loaded,
     * so `injectContent` reads its final value.
     */
    public String body = "";

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.myMsg.Detail";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        titleView = findViewById(R.id.message_info_title);
        timeView = findViewById(R.id.message_info_time);
        webView = findViewById(R.id.message_info_body);
        contentContainer = findViewById(R.id.message_info_ll);
        progressBar = findViewById(R.id.message_info_pb);
        emptyView = findViewById(R.id.earning_no_data);
        setupActionBar(getString(R.string.message_detail));
        initWebSettings();
        // When the ID is missing or empty, no request is made and the progress bar and empty view
        // keep their layout defaults.
        String msgId = getStringExtra2("MSGID");
        if (!StringUtils3.isEmpty(msgId)) {
            showLoading(true);
            emptyView.setVisibility(View.GONE);
            requestMessageDetail(msgId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SystemUtil.destroyWebView(webView);
    }

    private void initWebSettings() {
        // Configuration uses the application context rather than this activity.
        Context context = AllianceApplication.getInstance().getApplicationContext();
        WebSettings settings = WebViewConfigurator.configure(context, webView);
        // These settings are applied after `WebViewConfigurator.configure`, so they override
        // whatever it set for the same options.
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new StationMsgWebViewClient());
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public final void requestMessageDetail(String msgId) {
        GetStationMessageReq req = new GetStationMessageReq();
        req.setMsgID(msgId);
        // `UserID` is added only for a logged-in user whose selected team has a non-empty ID.
        // Otherwise the request carries only the message ID.
        if (AccountManager2.isLoggedIn(this)) {
            TeamBean teamBean = AccountUtils.getCurSelectTeam(this);
            if (teamBean != null && !TextUtils.isEmpty(teamBean.getId())) {
                req.setUserID(teamBean.getId());
            }
        }
        // The single "req" entry is passed as the task's only argument and read back as
        // `params[0]`.
        Map<String, Object> map = new HashMap<>(1);
        map.put("req", req);
        new AsyncTask<Map<String, Object>, Void, GetStationMessageRsp>() {
            @Override
            public GetStationMessageRsp doInBackground(Map<String, Object>... params) {
                // Whatever this returns, including null, reaches `renderMessage` on the main
                // thread through `onPostExecute`.
                return OpenGwHandler.requestSyncDetailed(getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenMessage_Server4User_getStationMessage", params[0],
                    GetStationMessageRsp.class);
            }

            @Override
            public void onPostExecute(GetStationMessageRsp response) {
                renderMessage(response);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), map);
    }

    public final void renderMessage(GetStationMessageRsp rsp) {
        // Loading is hidden on both paths so that either the empty view or the content shows.
        showLoading(false);
        // On this path the title, time and WebView keep their previous contents.
        if (rsp == null || rsp.getStationMessage() == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        titleView.setText(rsp.getStationMessage().getSubject());
        timeView.setText(DateFormatUtils.utcToLocalSafe(
            rsp.getStationMessage().getSendTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss"));
        body = rsp.getStationMessage().getBody();
        try {
            // Each entry maps a name to a URL. For example, an entry {name "logo", url U} turns
            // every "cid:logo" in the body into U, because `String.replace` replaces all matches.
            JSONArray picsArray = new JSONArray(rsp.getStationMessage().getPics());
            if (picsArray.length() > 0) {
                for (int i = 0; i < picsArray.length(); i++) {
                    JSONObject obj = picsArray.getJSONObject(i);
                    String name = (String) obj.get("name");
                    String url = (String) obj.get("url");
                    if (body.contains("cid:" + name)) {
                        body = body.replace("cid:" + name, url);
                    }
                }
            }
        } catch (JSONException e) {
            // Substitution stops at the failing entry, and replacements made before it stay. The
            // body is still shown because `loadUrl` comes after the catch.
            AlianceAppLog.error(TAG, "getStationMessage JSONException");
        }
        // A blank page is loaded instead of the body itself. `onPageFinished` recognises
        // about:blank and injects `body`, so `body` must be final before this call.
        webView.loadUrl("about:blank");
    }

    private void showLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            // `INVISIBLE` rather than `GONE` keeps the container's layout space while loading.
            contentContainer.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every path returns true, so the WebView never loads a tapped link itself.
     * `URLUtil.isHttpsUrl` accepts only the https scheme, so plain http links are logged and not
     * opened.
     */
    public final boolean tryOpenLink(String url) {
        if (StringUtils3.isEmpty(url)) {
            AlianceAppLog.warn(TAG, "url is empty");
            // always return true to make sure url will not be opened by webview again.
            return true;
        }

        if (!URLUtil.isHttpsUrl(url)) {
            AlianceAppLog.warn(TAG, "url scheme is not http or https.");
            // always return true to make sure url will not be opened by webview again.
            return true;
        }

        // verify link is in white list first
        boolean isInWhiteList = UrlWhitelist.isUrlAllowed(this, url,
            AppConfig.getWhiteList(), AppConfig.getEnvironment());
        // A whitelisted link goes to the native handler if it accepts it, and otherwise to
        // WebViewConfigurator.openUrl. Any other https link also goes there.
        if (isInWhiteList) {
            boolean isGo2Native = BaseWebViewClient.NativePageKind.isGo2Native(this, url);
            if (!isGo2Native) {
                WebViewConfigurator.openUrl(this, url);
            }
        } else {
            WebViewConfigurator.openUrl(this, url);
        }

        return true;
    }

    public class StationMsgWebViewClient extends WebViewClient {
        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Because `tryOpenLink` always returns true, `super` is reached here only for a null
            // request.
            if (request != null && tryOpenLink(request.getUrl().toString())) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (tryOpenLink(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only about:blank triggers injection, so finishing any other URL leaves the page
            // alone. Posting runs the injection after this callback returns.
            if ("about:blank".equals(url)) {
                webView.post(this::injectContent);
            }
        }

        // Replaces the blank page's body with the message HTML
        private void injectContent() {
            // The script first clears the page body, then appends a div whose innerHTML is the
            // escaped body. A null body is concatenated as the text "null".
            webView.evaluateJavascript("document.getElementsByTagName('body')[0].innerHTML=`<body></body>`; "
                    + "var a = document.createElement('div'); a.innerHTML += `" + escapeForTemplateLiteral(body)
                    + "`; document.getElementsByTagName('body')[0].appendChild(a);",
                null);
        }

        // Keeps the text from ending the JavaScript template literal or running ${...} expressions
        private String escapeForTemplateLiteral(String text) {
            if (text == null) {
                return null;
            }
            // Backslashes are escaped first so the backslashes added for backticks and "${" are
            // not doubled again. For example, a`b${c} becomes a\`b\${c}.
            return text.replace("\\", "\\\\").replace("`", "\\`").replace("${", "\\${");
        }
    }
}
