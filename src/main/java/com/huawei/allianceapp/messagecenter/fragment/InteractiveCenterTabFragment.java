/*
 * Shows the interactive center H5 page in a SafeWebView once the user is authorized and the
 * selected team's agreement has been checked, switching between the web view, a state layout and a
 * tip view to show each outcome. onAuthPassed calls loadTeamInfo, whose AgreementChecker reports
 * to agreementListener; onCheckDone then queries unread records, syncs cookies and loads the page
 * URL. Page scripts call back through the JavaScript bridge named android to open message details,
 * refresh unread state or refresh the access token, and a detail page returning with result 1000
 * reloads the page or calls loadUserInfo again.
 */
package com.huawei.allianceapp.messagecenter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AgreementChecker;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BaseWebViewClient;
import com.huawei.allianceapp.MessageCenterReadStatusModel;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.utils.WebRefreshAt;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceapp.beans.metadata.EffectiveRecord;
import com.huawei.allianceapp.beans.metadata.EffectiveRecordsResponseBean;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.identityverify.fragment.base.BaseUserAuthFragment;
import com.huawei.allianceapp.messagecenter.activity.InteractiveCenterActivity;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.util.List;

/**
 * 互动中心tab页面
 */
public class InteractiveCenterTabFragment extends BaseUserAuthFragment {
    private static final String TAG = "InteractiveCenterTabFragment";
    public SafeWebView webView;
    public StateLayout stateLayout;
    public GeneralTipView tipView;
    public AgreementChecker agreementChecker;
    /**
     * onSignRequired returns early when the fragment has no activity or is not added, because it
     * reads resources and changes views.
     */
    public final AgreementChecker.AgreementListener agreementListener = new AgreementChecker.AgreementListener() {
        @Override
        public void onSignRequired() {
            final int signApple = 8;
            if (getActivity() == null || !isAdded()) {
                return;
            }
            tipView.hideBottomButton();
            tipView.setTipText(getResources().getString(R.string.IDS_agreement_to_sign));
            tipView.setTipImage(R.drawable.ic_no_data);
            tipView.setVisibility(View.VISIBLE);
            tipView.showAgreementText();
            // The web view and the state layout both receive the same visibility value signApple,
            // while the tip view was made visible above.
            setVisibility(webView, signApple);
            setVisibility(stateLayout, signApple);
        }

        @Override
        public void onCheckDone(int portalLoad) {
            // Without a network the page is not loaded and no unread query runs; the state layout
            // shows state 5 instead.
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                // 5: 无网络
                showState(5);
                return;
            }
            loadInteractiveCenter();
        }
    };

    private void syncCookies() {
        WebViewUtil.syncWebViewCookies(getContext(), webView);
    }

    /**
     *
     * 加载h5页面
     */
    private void loadInteractiveCenter() {
        // The unread query runs before the page load, and its callback, not the page itself,
        // decides between state 4 (web view shown) and state 2.
        refreshInteractiveCenterUnread();
        syncCookies();
        // 当页面有变化的时候重新刷新
        if(!getInteractiveUrl().equalsIgnoreCase(webView.getUrl())){
            webView.loadUrl(getInteractiveUrl());
        }
    }
    private void bindKeyListener() {
        webView.setOnKeyListener((v, keyCode, event) -> onKey(v, keyCode, event));
    }

    private void setupWebView() {
        WebViewConfigurator.configure(AllianceApplication.getInstance().getApplicationContext(), webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // InteractiveWebViewClient maps load errors to the state layout through showErrorPage.
        webView.setWebViewClient(new InteractiveWebViewClient(getContext()), false);
        // Exposes each @JavascriptInterface method of this fragment to page scripts under the name
        // android; onDestroyView removes it again before destroying the view.
        webView.addJavascriptInterface(this, "android");
    }

    public static InteractiveCenterTabFragment newInstance() {
        return new InteractiveCenterTabFragment();
    }

    private void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Either shows only the web view (state 4) or hides the web view and tip and hands the state
     * to stateLayout; on that second path stateLayout must be non-null, since setState is called
     * on it directly.
     */
    private void showState(int state) {
        // 4: 加载成功，显示网页
        if (state == 4) {
            setVisibility(webView, View.VISIBLE);
            setVisibility(stateLayout, View.GONE);
            setVisibility(tipView, View.GONE);
        } else {
            setVisibility(webView, View.GONE);
            setVisibility(tipView, View.GONE);
            setVisibility(stateLayout, View.VISIBLE);
            stateLayout.setState(state);
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.interactiveCenter";
    }

    @Override
    public void onAuthRequired() {
        showState(2);
    }

    @Override
    public void onAuthPassed() {
        loadTeamInfo();
    }

    /**
     * Builds the URL as the auth base URL followed by the remote-configured cis_home link; if the
     * context is null, no RemoteConfigManager exists or the link is empty, only the base URL is
     * returned. Example: base B and link L give B followed directly by L, with no separator added.
     */
    public final String getInteractiveUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig.getAuthBaseUrl());
        Context context = getContext();
        if (context != null && RemoteConfigManager.getInstance() != null) {
            String interactiveUrl = RemoteConfigManager.getInstance().getH5Link(context, "cis_home");
            if (StringUtils.hasText(interactiveUrl)) {
                sb.append(interactiveUrl);
            }
        }
        return sb.toString();
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is handled and consumed; the matching key-up and
        // all other keys return false. Back steps through web history first and finishes the
        // activity once there is none.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
            return true;
        }
        return false;
    }

    public final void loadTeamInfo() {
        TeamBean team = AccountUtils.getCurSelectTeam(getContext());
        // The checker is created once and reused for later calls; the team is passed on as is,
        // even when null.
        if (agreementChecker == null) {
            agreementChecker = new AgreementChecker(agreementListener);
        }

        agreementChecker.checkTeamAgreement(getContext(), team);
    }

    @JavascriptInterface
    public void gotoInteractiveDetail(String messageId) {
        openDetailPage(messageId);
    }

    @JavascriptInterface
    public void gotoFeedback(String messageId) {
        openDetailPage(messageId);
    }

    @JavascriptInterface
    public void gotoAppeal(String messageId) {
        openDetailPage(messageId);
    }

    public final void openDetailPage(final String messageId) {
        // Blank IDs are ignored, as are calls that arrive after the fragment has been detached.
        if (StringUtils.isBlank(messageId) || getActivity() == null || !isAdded()) {
            return;
        }
        // onActivityResult reacts to request code 0, the same value passed here as the last
        // argument.
        InteractiveCenterActivity.startForResult(getActivity(), messageId, false, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1000) {
            // If the web view still shows the interactive URL it is reloaded in place; otherwise
            // loadUserInfo is called again, as on create and resume.
            if(getInteractiveUrl().equalsIgnoreCase(webView.getUrl())){
                webView.reload();
            } else {
                loadUserInfo();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inter_active_center, container, false);
        webView = view.findViewById(R.id.webView_report);
        stateLayout = view.findViewById(R.id.state_layout);
        tipView = view.findViewById(R.id.general_tip_view);
        // The web view gets its settings, client and bridge before loadUserInfo runs, so any page
        // load that follows finds it configured.
        setupWebView();
        bindKeyListener();
        loadUserInfo();
        return view;
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Removing the bridge before destroy stops later script calls from reaching this
            // fragment once its views are gone.
            webView.removeJavascriptInterface("android");
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // clearListener detaches agreementListener so a pending check no longer reports to this
        // fragment; the field is nulled so loadTeamInfo would build a new checker.
        if (agreementChecker != null) {
            agreementChecker.clearListener();
            agreementChecker = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo(TAG, "onResume");
        // Runs on every resume as well as in onCreateView; loadInteractiveCenter then skips the
        // reload when the URL is unchanged.
        loadUserInfo();
        if (webView != null) {
            webView.onResume();
        }
    }

    public class InteractiveWebViewClient extends BaseWebViewClient {
        public InteractiveWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void showErrorPage(WebView view) {
            // Chooses state 5 when offline and state 3 otherwise, using the same network test as
            // onCheckDone.
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                showState(5);
                return;
            }
            showState(3);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            AppLog.logInfo(TAG, "onReceivedError = " + errorCode);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Both onReceivedError overloads only add logging to the base class handling.
            super.onReceivedError(view, request, error);
            AppLog.logInfo(TAG, "request.isForMainFrame()=" + request.isForMainFrame());
            AppLog.logInfo(TAG, "onReceivedError WebResourceError= " + error.getErrorCode());
        }
    }


    /**
     * 刷新未读的消息
     */
    @JavascriptInterface
    public void refreshInteractiveCenterUnread() {
        TeamBean curSelectTeam = AccountUtils.getCurSelectTeam(getContext());
        // No query runs without a selected team that has a country code, so the view state stays
        // as it was in that case.
        if (curSelectTeam ==  null || !StringUtils.hasText(curSelectTeam.getCountryCode())) {
            return;
        }
        int userType = curSelectTeam.getUserType();
        String countryCode = curSelectTeam.getCountryCode();
        String teamId = curSelectTeam.getId();
        MessageCenterReadStatusModel.getInstance()
            .queryEffectiveRecords(getContext(), userType, countryCode, teamId,
                new ResultCallback4<EffectiveRecordsResponseBean>() {
                    @Override
                    public void onFailure(int errorCode) {
                        // Any failure shows state 2 and keeps the web view hidden.
                        showState(2);
                    }

                    @Override
                    public void onSuccess(EffectiveRecordsResponseBean responseBean) {
                        List<EffectiveRecord> recordList = responseBean.getRecordList();
                        // The page is shown when the server reports new messages or returns any
                        // record list, even an empty one; only a zero count with a null list gives
                        // state 2. Example: count 0 with an empty list still shows state 4.
                        if (responseBean.getNewMessageCount() > 0 || recordList != null) {
                            showState(4);
                        } else {
                            showState(2);
                        }

                    }
                });
    }

    @JavascriptInterface
    public void refreshAccessToken() {
        // Unlike the detail methods, this needs no attached activity, since it uses the
        // application context.
        WebRefreshAt.refreshAccessToken(AllianceApplication.getInstance().getApplicationContext(), webView);
    }
}
