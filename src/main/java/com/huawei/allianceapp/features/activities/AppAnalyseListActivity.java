/*
 * Hosts a SafeWebView that loads a URL passed in the launch extras and exposes the activity to
 * page script through @JavascriptInterface methods. onCreate reads the extras in init, wires the
 * back and help buttons, and configures the web view. It then either shows the no-network state or
 * loads the page after a whitelist check. The web view and the StateLayout take turns being
 * visible through showState, driven by the AnalysisWebViewClient callbacks and by reloadPage,
 * which signs in again before loading. The help button parses a remote-config JSON into
 * AnalysisIndicatorBean and lists it in a bottom dialog. The pageLoaded and
 * clearHistoryActionOnRedirect fields are shared between the reload path and the client callbacks.
 */
package com.huawei.allianceapp.features.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BaseWebViewClient;
import com.huawei.allianceapp.ui.dialog.CommonHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceapp.LoginCallback;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ThreadUtils;
import com.huawei.allianceapp.ToastManager;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.utils.WebRefreshAt;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.adapter.AnalysisIndicatorDataAdapter;
import com.huawei.allianceapp.beans.metadata.AnalysisIndicatorBean;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.ui.dialog.CommonDialog;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeBundle;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.util.Iterator;
import java.util.List;

public class AppAnalyseListActivity extends BaseSecondActivity {

    public ImageView backView;

    public TextView titleView;

    public ImageView helpView;
    /**
     * Set true by showErrorPage and false before a reload. While it is true, onPageFinished leaves
     * the state layout in place, so an error screen is not swapped for the web view when the
     * failed load finishes.
     */
    public boolean pageLoaded;
    public SafeWebView webView;

    public StateLayout stateLayout;

    /**
     * Holds this instance; the posted runnables and the sign-in listener use it as their Context,
     * and showAnalysisDialog casts it back to reach the fragment manager.
     */
    public Activity activity;
    /**
     * Filled by showAnalysisDialog or getAnalysisIndicator. It can remain null when parsing fails,
     * and setupRecyclerView then returns without setting an adapter.
     */
    public AnalysisIndicatorBean analysisIndicatorBean;
    /**
     * Set by reloadPage and consumed once by onPageFinished, which clears the history and resets
     * it, so after a reload the back stack starts at the reloaded page.
     */
    public boolean clearHistoryActionOnRedirect;
    public DialogFragment dialog;
    /**
     * Read from the "url" extra in init; loadWebPage loads it only after UrlWhitelist accepts it.
     */
    public String url;

    /**
     * Called from page script; the event is reported with this page's type, AGC.
     */
    @JavascriptInterface
    public void reportEvent(String eventName) {
        ReportHelper.getInstance().onEvent(eventName, getPageType());
    }

    /**
     * Called only from loadWebPage, right before loadUrl, so the sync runs ahead of every load,
     * including the one after a fresh sign-in.
     */
    public final void syncCookies() {
        WebViewUtil.syncWebViewCookies(this.activity, this.webView);
    }

    /**
     * The WebView calls bridge methods on a background thread, so anything touching views is
     * posted to the UI thread.
     */
    @JavascriptInterface
    public void makeToast(final String message) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastManager.getInstance().showToast(AppAnalyseListActivity.this.activity, message);
            }
        });
    }

    /**
     * Lets page script trigger reloadPage, which signs in again before loading.
     */
    @JavascriptInterface
    public void reload() {
        AlianceAppLog.logInfo("AppAnalyseListActivity", "reload");
        reloadPage();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_analyse_list);
        this.backView = (ImageView) findViewById(R.id.actionbar_back_iv);
        this.titleView = (TextView) findViewById(R.id.actionbar_title_tv);
        this.helpView = (ImageView) findViewById(R.id.imageHelp);
        this.webView = (SafeWebView) findViewById(R.id.webView_report);
        this.stateLayout = (StateLayout) findViewById(R.id.state_layout);
        this.activity = this;
        // init must run before setupWebView and loadWebPage because it sets url and the help
        // button's visibility, and bindListeners relies on the views found above.
        init();
        bindListeners();
        setupWebView();
        // Without a network, state 5 is shown and no load is attempted here.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showState(5);
        } else {
            loadWebPage();
        }
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // State 4 shows the web page; any other state is shown by the state layout.
    private void showState(int state) {
        if (state == 4) {
            // Exactly one of the web view and the state layout is visible.
            setViewVisibility(this.webView, View.VISIBLE);
            setViewVisibility(this.stateLayout, View.GONE);
            return;
        }
        setViewVisibility(this.webView, View.GONE);
        setViewVisibility(this.stateLayout, View.VISIBLE);
        this.stateLayout.setState(state);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed through SystemUtil after the superclass. If a dialog was ever
        // created, it is also sent onDestroy.
        super.onDestroy();
        SystemUtil.destroyWebView(this.webView);
        DialogFragment dialogFragment = this.dialog;
        if (dialogFragment != null) {
            dialogFragment.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPause() {
        // The pause and resume callbacks forward the activity lifecycle to the web view; the null
        // checks cover a web view that was never found.
        super.onPause();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AlianceAppLog.logInfo("AppAnalyseListActivity", "onResume");
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.onResume();
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.AGC;
    }

    @Override
    public String getPageId() {
        return "reportDetail.appmarket.singleDetail";
    }

    /**
     * The same object is registered under both "android" and "AppAndroid", so page script can
     * reach every bridge method through either name. The client is set last, after the shared
     * configuration.
     */
    @SuppressLint("JavascriptInterface")
    public final void setupWebView() {
        this.webView.addJavascriptInterface(this, "android");
        this.webView.addJavascriptInterface(this, "AppAndroid");
        WebViewConfigurator.configure(AllianceApplication.getInstance().getApplicationContext(), this.webView);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setWebViewClient(new AnalysisWebViewClient(this), false);
    }

    /**
     * Called from onCreate and from the sign-in success callback. If the whitelist rejects the
     * URL, a toast is shown and the activity finishes without loading anything.
     */
    private void loadWebPage() {
        if (UrlWhitelist.isUrlAllowed(getApplicationContext(), this.url, AppConfig.getWhiteList(), AppConfig.getEnvironment())) {
            syncCookies();
            this.webView.loadUrl(this.url);
            return;
        }
        ToastManager.getInstance().showToast(getApplicationContext(), R.string.unsupported_url);
        finish();
    }

    // Logs in again before reloading; the history is cleared once the new page has finished.
    private void reloadPage() {
        // The flag is set before the 500 ms delay. If the delayed task then stops because there is
        // no network, the flag stays set and the next finished page still clears the history.
        this.clearHistoryActionOnRedirect = true;
        ThreadUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                // The network is checked when the delayed task runs, not when reload was
                // requested.
                if (!NetworkUtils.isNetworkAvailable(AppAnalyseListActivity.this.activity)) {
                    ToastManager.getInstance().showToast(AppAnalyseListActivity.this.activity, R.string.no_network);
                    return;
                }
                // State 1 is shown while signing in. pageLoaded is reset so that onPageFinished
                // switches back to the web view once the new load ends.
                AppAnalyseListActivity.this.showState(1);
                AppAnalyseListActivity.this.pageLoaded = false;
                UserAuthManager.signIn(AppAnalyseListActivity.this.activity, new LoginCallback() {
                    @Override
                    public void onSuccess() {
                        AppAnalyseListActivity.this.loadWebPage();
                    }

                    @Override
                    public void onFailure(int i) {
                        // A sign-in failure uses state 3, the same state showErrorPage uses for a
                        // load error while the network is available.
                        AppAnalyseListActivity.this.showState(3);
                    }
                });
            }
        }, 500L);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onHelpClicked(View view) {
        showAnalysisDialog();
    }

    private void bindListeners() {
        this.backView.setOnClickListener(view -> onBackClicked(view));
        this.helpView.setOnClickListener(view -> onHelpClicked(view));
    }

    /**
     * The keys match those written by startWithPush, including the spelling of
     * "is_right_button_visiable".
     */
    private void init() {
        SafeIntent safeIntent = new SafeIntent(getIntent());
        SafeBundle safeBundle = new SafeBundle(safeIntent.getExtras());
        if (safeBundle.getBoolean("is_right_button_visiable")) {
            this.helpView.setVisibility(View.VISIBLE);
        } else {
            this.helpView.setVisibility(View.GONE);
        }
        this.titleView.setText(safeBundle.getString("appAnalyseTitle"));
        this.url = safeBundle.getString("url");
    }

    /**
     * Posted to the UI thread because bridge calls arrive on a background thread.
     */
    @JavascriptInterface
    public void openWithBrowser(final String url) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewConfigurator.openInBrowser(AppAnalyseListActivity.this, url);
            }
        });
    }

    @JavascriptInterface
    public void clearHistory() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppAnalyseListActivity.this.webView != null) {
                    AppAnalyseListActivity.this.webView.clearHistory();
                }
            }
        });
    }

    /**
     * Returns its value synchronously to the calling script, read from the current login info.
     */
    @JavascriptInterface
    public String getCsrfToken() {
        return UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
    }

    @JavascriptInterface
    public String getUid() {
        return UserAuthManager.getCodeServerCookie(this.activity, "uid");
    }

    /**
     * Runs on the bridge thread and passes the application context together with this web view.
     */
    @JavascriptInterface
    public void refreshAccessToken() {
        WebRefreshAt.refreshAccessToken(AllianceApplication.getInstance().getApplicationContext(), this.webView);
    }

    /**
     * Script logging goes out at verbose level here and at info level in logI, each with its own
     * prefix.
     */
    @JavascriptInterface
    public void log(String msg) {
        AlianceAppLog.logVerbose("AppAnalyseListActivity", "H5Log => " + msg);
    }

    @JavascriptInterface
    public void logI(String msg) {
        AlianceAppLog.logInfo("AppAnalyseListActivity", "H5Log=" + msg);
    }

    /**
     * Delegates with fromPush false, so the "startByPush" extra is not written.
     */
    public static void start(Context context, String title, String url, boolean isRightButtonVisible) {
        startWithPush(context, title, url, isRightButtonVisible, false);
    }

    /**
     * The remote config is whitespace-collapsed and then parsed. On JsonSyntaxException only a
     * debug line is logged and no dialog appears. The parsed bean is read later by
     * setupRecyclerView when the dialog view is bound through setupDialog.
     */
    public final void showAnalysisDialog() {
        String config = RemoteConfigManager.getInstance().getConfigString("agc_app_analysis_indicator_description");
        Gson jsonConverter = new Gson();
        String json = normalizeWhitespace(config);
        try {
            this.analysisIndicatorBean = jsonConverter.fromJson(json, AnalysisIndicatorBean.class);
            // The dialog sits at the bottom. It is built not cancelable and is closed by
            // dismissDialog on the OK button.
            this.dialog = CommonDialog.Builder.create(R.layout.dialog_app_analyse_layout).setGravity(Gravity.BOTTOM).setCancelable(false)
                    .setListener((dialogFragment, dialogViewBinder) -> setupDialog(dialogFragment, dialogViewBinder)).build();
            // The dialog is kept in a field so that dismissDialog and onDestroy can reach it.
            this.dialog.show(((AppAnalyseListActivity) this.activity).getSupportFragmentManager(), "AppAnalyseListDialog");
        } catch (JsonSyntaxException e) {
            AlianceAppLog.logDebug("AppAnalyseListActivity", "get analysisIndicatorBean JsonSyntaxException");
        }
    }

    /**
     * Invoked by the CommonDialog listener with the view holder; it fills the indicator list and
     * binds the OK button.
     */
    public final void setupDialog(DialogFragment dialogFragment, CommonHolder dialogViewBinder) {
        setupRecyclerView((RecyclerView) dialogViewBinder.findView(R.id.analysis_indicator_recycle_view));
        dialogViewBinder.setClickListener(R.id.dialog_ok, view -> dismissDialog(view));
    }

    public final void dismissDialog(View view) {
        this.dialog.dismiss();
    }

    /**
     * Both language lists are pruned in place. When one is left empty the config is parsed again,
     * which replaces the field; the adapter is created last with the bean then held, pruned again.
     */
    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing bean gets one more parse. If that still yields null, the list stays without an
        // adapter.
        if (this.analysisIndicatorBean == null) {
            getAnalysisIndicator();
        }
        if (this.analysisIndicatorBean == null) {
            return;
        }
        List<AnalysisIndicatorBean.AnalysisBean> zhCnList = this.analysisIndicatorBean.getZhCnList();
        removeInvalidIndicators(zhCnList);
        // An emptied list triggers a fresh parse. For example, a zh-CN list whose only item is
        // null is emptied by pruning, so the bean is replaced, and enUsList below is read from the
        // new bean.
        if (zhCnList.size() == 0) {
            getAnalysisIndicator();
        }
        List<AnalysisIndicatorBean.AnalysisBean> enUsList = this.analysisIndicatorBean.getEnUsList();
        removeInvalidIndicators(enUsList);
        if (enUsList.size() == 0) {
            getAnalysisIndicator();
        }
        // These final passes filter lists of a bean that was freshly parsed at 348 or 353 and not
        // yet pruned.
        removeInvalidIndicators(this.analysisIndicatorBean.getZhCnList());
        removeInvalidIndicators(this.analysisIndicatorBean.getEnUsList());
        AnalysisIndicatorDataAdapter analysisIndicatorDataAdapter = new AnalysisIndicatorDataAdapter(this.analysisIndicatorBean);
        recyclerView.setAdapter(analysisIndicatorDataAdapter);
    }

    // Collapses runs of whitespace in the configured JSON into single spaces.
    public final String normalizeWhitespace(String text) {
        // Only runs of two or more whitespace characters are replaced. For example, "a \n  b"
        // becomes "a b", while a single space or a lone newline is kept.
        return text.replaceAll("\\s{2,}", " ");
    }

    /**
     * Removal goes through the iterator, so items can be dropped during the loop without a
     * ConcurrentModificationException; the list must support removal. An item is dropped when it
     * is null or when its name or description fails StringUtils.isNullOrNullText.
     */
    public final void removeInvalidIndicators(List<AnalysisIndicatorBean.AnalysisBean> list) {
        Iterator<AnalysisIndicatorBean.AnalysisBean> it = list.iterator();
        while (it.hasNext()) {
            AnalysisIndicatorBean.AnalysisBean analysisBean = it.next();
            if (analysisBean == null || StringUtils.isNullOrNullText(analysisBean.getDescription()) || StringUtils.isNullOrNullText(analysisBean.getName())) {
                it.remove();
            }
        }
    }

    /**
     * The same parse as showAnalysisDialog, without a dialog. On a syntax error the field keeps
     * its previous value.
     */
    public final void getAnalysisIndicator() {
        String analysisIndicator = normalizeWhitespace(RemoteConfigManager.getInstance().getConfigString("agc_app_analysis_indicator_description"));
        Gson jsonConverter = new Gson();
        try {
            this.analysisIndicatorBean = jsonConverter.fromJson(analysisIndicator, AnalysisIndicatorBean.class);
        } catch (JsonSyntaxException e) {
            AlianceAppLog.logDebug("AppAnalyseListActivity", "get analysisIndicatorBean JsonSyntaxException");
        }
    }

    /**
     * An inner class, so its callbacks can update the activity's visible state and its pageLoaded
     * and clearHistoryActionOnRedirect flags.
     */
    public class AnalysisWebViewClient extends BaseWebViewClient {
        public AnalysisWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void showErrorPage(WebView webView) {
            // State 5 is used without a network and state 3 otherwise. pageLoaded is set so the
            // onPageFinished that follows does not hide the error.
            if (!NetworkUtils.isNetworkAvailable(AppAnalyseListActivity.this.activity)) {
                AppAnalyseListActivity.this.showState(5);
            } else {
                AppAnalyseListActivity.this.showState(3);
            }
            AppAnalyseListActivity.this.pageLoaded = true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            AlianceAppLog.logVerbose("AppAnalyseListActivity", "onPageFinished url= " + url);
            // On a normal load pageLoaded is false, so state 4 reveals the web view. Nothing here
            // sets pageLoaded, so each later finished page shows the web view again.
            if (!AppAnalyseListActivity.this.pageLoaded) {
                AppAnalyseListActivity.this.showState(4);
            }
            if (AppAnalyseListActivity.this.clearHistoryActionOnRedirect) {
                webView.clearHistory();
                AppAnalyseListActivity.this.clearHistoryActionOnRedirect = false;
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Both error overloads only log after delegating to the superclass; which screen
            // appears is decided in showErrorPage.
            super.onReceivedError(webView, errorCode, description, failingUrl);
            AlianceAppLog.logInfo("AppAnalyseListActivity", "onReceivedError = " + errorCode);
        }

        /**
         * The API 23 overload receives request and error objects; it logs whether the failed
         * request was for the main frame.
         */
        @Override
        @TargetApi(23)
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            AlianceAppLog.logInfo("AppAnalyseListActivity", "request.isForMainFrame()=" + webResourceRequest.isForMainFrame());
            AlianceAppLog.logInfo("AppAnalyseListActivity", "onReceivedError WebResourceError= " + webResourceError.getErrorCode());
        }
    }

    /**
     * fromPush marks a launch from a push message. "startByPush" is written only when fromPush is
     * true, so its absence means a normal start.
     */
    public static void startWithPush(Context context, String title, String url, boolean isRightButtonVisible, boolean fromPush) {
        Intent intent = new Intent(context, AppAnalyseListActivity.class);
        SafeIntent safeIntent = new SafeIntent(intent);
        safeIntent.putExtra("appAnalyseTitle", title);
        safeIntent.putExtra("url", url);
        // Read by init to show or hide the help button.
        safeIntent.putExtra("is_right_button_visiable", isRightButtonVisible);
        if (fromPush) {
            safeIntent.putExtra("startByPush", true);
        }
        IntentUtils.safeStartActivity(context, safeIntent);
    }
}
