/*
 * Opens a web complaint page in a WebView and passes the caller's complaint JSON to that page.
 * startGagWeb checks that the JSON holds sceneId and subSceneId, makes sure the user is logged in,
 * and then launches with the JSON as an extra. onCreate also accepts the JSON from a deep-link
 * query parameter, and finishes at once when the JSON or the stored uid is empty. The page is
 * loaded only if the configured complaint URL passes the whitelist check. Scripts on the page call
 * complainAddInfo to get the JSON with extra fields added, PageClient switches between the page
 * and a StateLayout, and FileChooserClient sends file picks to the photo dialog.
 */
package com.huawei.allianceapp.features.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppConfigStore;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BaseWebViewClient;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.utils.WebRefreshAt;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.UrlConfig;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.ui.activity.BaseUpdatePhotoClientActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.webview.SafeWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class GagWebActivity extends BaseUpdatePhotoClientActivity {
    /**
     * Holds the account value stored under "uid". It is sent to the page as deviceId, and onCreate
     * requires it to be non-empty.
     */
    public String deviceId;

    /**
     * Filled from the intent extra or the deep link, and re-parsed on every complainAddInfo call.
     */
    public String complainInfoJson;

    public SafeWebView webView;

    public StateLayout stateLayout;

    public LinearLayout parentLayout;

    /**
     * Set once showErrorPage has run. After that, onPageFinished no longer brings the web view
     * back, so the error state stays visible.
     */
    public boolean pageLoaded;

    public static void startGagWeb(final Activity activity, final String json) {
        // The event is reported before validation, so it is counted even when nothing is launched.
        ReportHelper.getInstance().onEvent("complain.click", AppPageType.OTHER);
        if (activity != null && isValidComplainInfo(json)) {
            // The screen is launched only in the success callback, which checks the caller again
            // because it may have started finishing by the time login completes. A finished caller
            // is skipped without a message.
            AccountManager2.getInstance().ensureLogin(activity, 1, new ApiCallback() {
                public void onFailure(int i) {
                    AppLog.logVerbose("GagWebActivity", "start GagWebActivity failed");
                }

                public void onSuccess() {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Intent intent = new SafeIntent(new Intent(activity, GagWebActivity.class));
                        intent.putExtra("complainAddInfoJson", json);
                        IntentUtils.safeStartActivity(activity, intent);
                    }
                }
            });
        }
    }

    /**
     * JSONObject.get throws JSONException for a missing key, so this returns true only for a JSON
     * object that holds both keys. For example, {"sceneId":1,"subSceneId":2} gives true, while
     * "{}" or "abc" gives false. Logging the two values is a side effect.
     */
    public static boolean isValidComplainInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            AppLog.logInfo("GagWebActivity", "complainAddInfo sceneId:" + jsonObject.get("sceneId"));
            AppLog.logInfo("GagWebActivity", "complainAddInfo subSceneId:" + jsonObject.get("subSceneId"));
            return true;
        } catch (JSONException e) {
            AppLog.logWarning("GagWebActivity", "complainAddInfo is not json");
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gag_web);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        setupActionBar(getString(R.string.forum_local_share_report));
        // The JSON and the uid must both be non-empty. If either is empty the activity finishes
        // before any web view is created, and onDestroy's null check then skips the cleanup.
        readComplainInfo();
        deviceId = AccountManager2.getAccountValue(this, "uid");
        if (TextUtils.isEmpty(complainInfoJson) || TextUtils.isEmpty(deviceId)) {
            AppLog.logInfo("GagWebActivity", "GagWebActivity complainAddInfoJson is null or uid is null");
            finish();
            return;
        }
        initWebView();
        loadComplainUrl();
    }

    public final void readComplainInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        SafeIntent safeIntent = new SafeIntent(intent);
        complainInfoJson = safeIntent.getStringExtra("complainAddInfoJson");
        // The extra takes precedence; the deep-link query parameter is read only when the extra is
        // empty.
        if (!TextUtils.isEmpty(complainInfoJson)) {
            return;
        }
        Uri data = safeIntent.getData();
        if (data != null) {
            // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs.
            // Any exception is logged and leaves the field empty, which onCreate treats as
            // missing.
            try {
                complainInfoJson = data.getQueryParameter("complainAddInfoJson");
            } catch (UnsupportedOperationException e) {
                AppLog.logInfo("GagWebActivity", "getQueryParameter UnsupportedOperationException");
            } catch (Exception e) {
                AppLog.logInfo("GagWebActivity", "initDataFromDeeplink exception:" + e.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The view is detached from its parent, stopped, has JavaScript turned off and its history
        // cleared before destroy. An exception from destroy is logged so that super.onDestroy
        // still runs.
        if (!(parentLayout == null || webView == null)) {
            parentLayout.removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
                AppLog.logWarning("GagWebActivity", "onDestroy " + e.getClass().getSimpleName());
            }
        }
        super.onDestroy();
    }

    public void initWebView() {
        // A failure while creating or configuring the view finishes the activity and returns
        // before the view is added or any client is attached.
        try {
            webView = new SafeWebView(this);
            WebViewConfigurator.configure(
                    AllianceApplication.getInstance().getApplicationContext(), webView);
        } catch (IllegalArgumentException e) {
            AppLog.logInfo("GagWebActivity", "create webview has occur IllegalArgumentException");
            finish();
            return;
        } catch (Exception e) {
            AppLog.logWarning("GagWebActivity", "create webview has occur Exception:" + e.getClass().getSimpleName());
            finish();
            return;
        }
        parentLayout.addView(webView);
        webView.setWebViewClient(new PageClient(this), false);
        webView.setWebChromeClient(new FileChooserClient());
        registerJsInterfaces();
    }

    @SuppressLint({"JavascriptInterface"})
    public final void registerJsInterfaces() {
        // The same object is exposed under two names, so the page can call complainAddInfo and
        // refreshAccessToken through either name; only methods marked @JavascriptInterface are
        // reachable.
        webView.addJavascriptInterface(this, "complainJSInterface");
        webView.addJavascriptInterface(this, "android");
    }

    public void loadComplainUrl() {
        String complaintUrl = AppConfigStore.getAdsComplaintUrl();
        // The URL is loaded only when the whitelist check passes for the current environment.
        // Otherwise a global toast, which is not tied to this activity, is shown before the
        // activity finishes.
        if (UrlWhitelist.isUrlAllowed(getApplicationContext(),
                complaintUrl, UrlConfig.getWhiteList(),
                UrlConfig.getEnvironment())) {
            webView.loadUrl(complaintUrl);
            return;
        }
        ToastManager.getInstance().showGlobalToast(getApplicationContext(), R.string.unsupported_url);
        finish();
    }

    @JavascriptInterface
    public String complainAddInfo() {
        try {
            // Each call parses the stored JSON again and adds accessToken, deviceId and appId. put
            // replaces any key of the same name in the caller's JSON, and a parse failure returns
            // an empty string.
            JSONObject jsonObject = new JSONObject(complainInfoJson);
            jsonObject.put("accessToken", "");
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("appId", "50026");
            AppLog.logVerbose("GagWebActivity", "complainTotalInfo= " + jsonObject);
            return jsonObject.toString();
        } catch (JSONException e) {
            AppLog.logDebug("GagWebActivity", "complainAddInfo failed");
            return "";
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The Back key steps back through web history before leaving the activity.
        if (i == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    // State 4 shows the web page, any other state shows the state layout
    private void updatePageState(int state) {
        // The other values in use come from showErrorPage: 5 when the network is unavailable, 3
        // otherwise. setViewVisible skips null views.
        if (state == 4) {
            setViewVisible(webView, View.VISIBLE);
            setViewVisible(stateLayout, View.GONE);
        } else {
            setViewVisible(webView, View.GONE);
            setViewVisible(stateLayout, View.VISIBLE);
            stateLayout.setState(state);
        }
    }

    private void setViewVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public String getPageId() {
        return null;
    }

    @JavascriptInterface
    public void refreshAccessToken() {
        // Delegates to WebRefreshAt with the application context and this activity's web view.
        WebRefreshAt.refreshAccessToken(
                AllianceApplication.getInstance().getApplicationContext(), webView);
    }

    public class PageClient extends BaseWebViewClient {
        public PageClient(Context context) {
            super(context);
        }

        @Override
        public void showErrorPage(WebView webView) {
            // Chooses state 5 or 3 from the current network state, then sets pageLoaded so that a
            // later onPageFinished cannot hide the error state.
            if (!NetworkUtils.isNetworkAvailable(GagWebActivity.this)) {
                updatePageState(5);
            } else {
                updatePageState(3);
            }
            pageLoaded = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppLog.logVerbose("GagWebActivity", "onPageFinished url= " + url);
            // Shows the web page only when no error page has been shown.
            if (!pageLoaded) {
                updatePageState(4);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errCode, String description, String failingUrl) {
            // This override and the one below only add logging after the base handling; state
            // changes happen only in showErrorPage.
            super.onReceivedError(webView, errCode, description, failingUrl);
            AppLog.logInfo("GagWebActivity", "onReceivedError = " + errCode);
        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            AppLog.logInfo("GagWebActivity", "request.isForMainFrame()=" + request.isForMainFrame());
            AppLog.logInfo("GagWebActivity", "onReceivedError WebResourceError= " + error.getErrorCode());
        }
    }

    public class FileChooserClient extends WebChromeClient {
        @Override
        @RequiresApi(api = 21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCb, FileChooserParams fileChooserParams) {
            // The callback is kept in the inherited filePathCallback so the photo dialog can
            // deliver the chosen files. Returning true tells the WebView that the app will
            // complete that callback.
            filePathCallback = filePathCb;
            showPhotoDialog(GagWebActivity.this);
            return true;
        }
    }
}
