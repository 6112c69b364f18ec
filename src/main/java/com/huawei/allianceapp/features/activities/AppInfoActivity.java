/*
 * Shows the selected team's apps in a pull-to-refresh list with paging. onCreate binds the views,
 * then initTeam reads the selected team and runs an agreement check. The check's listener either
 * shows the sign-required tip or reveals the list and loads the first page. loadTeamApps will not
 * fetch until the shared AgreementSignStatus reports signed and reruns the check instead;
 * otherwise it requests up to 20 records on the network thread pool and replaces or appends
 * adapter items. Failures show the full network error view on a first load, or a top tip and a
 * load-error footer once data has been shown.
 */
package com.huawei.allianceapp.features.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AgreementChecker;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.agreement.AgreementSignStatus;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.Resumable;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.adapter.AppInfoListAdapter;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.AppListResponseBean;
import com.huawei.allianceapp.features.search.activity.SearchActivity;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.features.search.view.NetworkErrorView;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;
import com.huawei.allianceapp.ui.widget.TopTipsView;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class AppInfoActivity extends BaseActivity implements PullRefresh.OnRefreshListener<XRecyclerView>, Resumable, Animation.AnimationListener {

    public View backButton;
    public XRecyclerView mDataRV;
    public AppInfoListAdapter mDataAdapter;
    public TeamBean mTeam;
    public String mTeamId;
    public AgreementChecker mTeamLoader;

    public NetworkErrorView mNetworkErrorView;
    public PullToRefreshXRecyclerView mPullRefreshView;
    public LinearLayout mSearchLayout;
    public TopTipsView topTipsView;

    public GeneralTipView mGeneralTipView;
    /**
     * Stays true until the first non-null response. It decides between the full error view and the
     * top tip, and once it is false, loads go ahead even when no network is reported.
     */
    public boolean mIsFirstLoad = true;

    public final void onBackClicked(View view) {
        finish();
    }

    /**
     * The list stays hidden until onCheckDone makes it visible. The network error view's retry
     * loads the first page through refreshAppList.
     */
    private void initViews() {
        this.backButton.setOnClickListener(view -> onBackClicked(view));
        this.mPullRefreshView.setVisibility(View.GONE);
        this.mDataRV = this.mPullRefreshView.getRefreshableView();
        this.mDataAdapter = new AppInfoListAdapter(this);
        this.mPullRefreshView.setOnRefreshListener(this);
        this.mDataRV.addItemDecoration(new SpaceItemDecoration(this, R.dimen.home_video_video_space, 2, 16));
        this.mDataRV.setLayoutManager(new LinearLayoutManager(this));
        this.mDataRV.setAdapter(this.mDataAdapter);
        this.mDataRV.setLoadingListener(this);
        this.mNetworkErrorView.setVisibility(View.GONE);
        this.mNetworkErrorView.setNetworkRefreshCallback(() -> refreshAppList());
        this.mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppInfoActivity.this.onSearchClicked(view);
            }
        });
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.AGC;
    }

    @Override
    public String getPageId() {
        return "appProduct";
    }

    /**
     * Loads with loadMore true, so it appends after the items already held.
     */
    @Override
    public void resume() {
        loadTeamApps(true);
    }

    /**
     * All values are strings. fromRecCount is the starting record: "0" for a first page, or the
     * item count plus one when loading more, so with 20 items it is "21".
     */
    public final Map<String, String> buildRequestParams(int i) {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("maxReqCount", "20");
        arrayMap.put("orderBy", "1");
        arrayMap.put("fromRecCount", String.valueOf(i));
        arrayMap.put("packageType", "1,2,3,4");
        return arrayMap;
    }

    /**
     * mTeamId stays null when no team is selected, but the check still runs with that team.
     * mTeamCallback is a field initializer, so it is already set when this runs from onCreate.
     */
    public void initTeam() {
        this.mTeam = AccountUtils.getCurSelectTeam(this);
        TeamBean teamBean = this.mTeam;
        if (teamBean != null) {
            this.mTeamId = teamBean.getId();
        }
        this.mTeamLoader = new AgreementChecker(this.mTeamCallback);
        this.mTeamLoader.checkTeamAgreement(this, this.mTeam);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_info);
        this.mPullRefreshView = (PullToRefreshXRecyclerView) findViewById(R.id.pull_list_view);
        this.mNetworkErrorView = (NetworkErrorView) findViewById(R.id.app_info_list_network);
        this.mSearchLayout = (LinearLayout) findViewById(R.id.app_info_list_search);
        this.topTipsView = (TopTipsView) findViewById(R.id.app_info_top_tipsview);
        this.mGeneralTipView = (GeneralTipView) findViewById(R.id.general_tip_view);
        this.backButton = findViewById(R.id.individual_basic_back_button);
        initViews();
        initTeam();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AgreementSignStatus is a shared instance. Clearing it makes the next load, in any instance, run
        // the agreement check again before fetching.
        AgreementSignStatus.getInstance().reset();
    }

    public final void onSearchClicked(View view) {
        ReportHelper.getInstance().onEvent("agc.appSearch.click", getPageType());
        startActivity(new SafeIntent(new Intent(this, SearchActivity.class)));
    }

    @Override
    public void refresh() {
        loadTeamApps(true);
    }

    // Loads the next page when loadMore is true, otherwise the first page.
    public final void loadTeamApps(final boolean loadMore) {
        // For example, with no network on the first load the request is skipped and
        // showNetworkError runs. After one success the request is attempted anyway, and a failure
        // then shows the refresh error.
        if (NetworkUtils.isNetworkAvailable(this) || !this.mIsFirstLoad) {
            // While the agreement is not yet signed, the check runs again instead of fetching. Its
            // onCheckDone calls loadTeamApps(false), so a load-more request ends up as a
            // first-page load.
            if (this.mTeamLoader != null && !AgreementSignStatus.getInstance().isSigned()) {
                this.mTeamLoader.checkTeamAgreement(this, this.mTeam);
                return;
            }
            // An empty params array is passed; doInBackground builds the request from loadMore and
            // the adapter's item count.
            new AsyncTask<Map<String, Object>, Void, AppListResponseBean>() {
                @Override
                public AppListResponseBean doInBackground(Map<String, Object>... mapArr) {
                    int i;
                    try {
                        if (loadMore) {
                            // The offset is taken from the adapter on the background thread, at
                            // the moment the task runs.
                            i = AppInfoActivity.this.mDataAdapter.getItemCount() + 1;
                        } else {
                            i = 0;
                        }
                        return AgcHandler.getAppListByParams(AppInfoActivity.this, AppInfoActivity.this.mTeamId, AppInfoActivity.this.buildRequestParams(i));
                    } catch (IOException | AllianceAppException e) {
                        AlianceAppLog.logDebug("AppInfoActivity", "response server http failed");
                        return null;
                    }
                }

                @Override
                @SuppressLint({"StaticFieldLeak"})
                public void onPostExecute(AppListResponseBean appListResponseBean) {
                    // The pull indicator is stopped before any outcome is handled.
                    AppInfoActivity.this.mPullRefreshView.onRefreshComplete();
                    if (appListResponseBean == null) {
                        AlianceAppLog.logDebug("AppInfoActivity", "response is null.");
                        // A failed load-more, or any failure after data was shown, keeps the list
                        // and shows the tip; only a failed first load shows the full error view.
                        if (loadMore || !AppInfoActivity.this.mIsFirstLoad) {
                            AppInfoActivity.this.showRefreshError();
                        } else {
                            AppInfoActivity.this.showNetworkError();
                        }
                    } else {
                        // On success mIsFirstLoad is cleared for good and the error view is hidden
                        // before the items are applied.
                        AppInfoActivity.this.mIsFirstLoad = false;
                        AppInfoActivity.this.mNetworkErrorView.setVisibility(View.GONE);
                        List<AppAbsInfo> appList = appListResponseBean.getAppList();
                        if (loadMore) {
                            AppInfoActivity.this.mDataAdapter.addItems(appList);
                        } else {
                            AppInfoActivity.this.mDataAdapter.replaceItems(appList);
                        }
                        AppInfoActivity.this.setHasMore(appListResponseBean.getTotalCount());
                    }
                }
            }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), new Map[0]);
            return;
        }
        showNetworkError();
    }

    public final void refreshAppList() {
        loadTeamApps(false);
    }

    public final void showNetworkError() {
        this.mNetworkErrorView.setNetworkErrorText(getResources().getString(R.string.no_available_network_prompt_toast));
        this.mNetworkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(PullRefresh<XRecyclerView> pullRefresh) {
        ReportHelper.getInstance().onEvent("agc.appList.refresh", getPageType());
        loadTeamApps(false);
    }

    /**
     * Turns paging on while the server total exceeds the items held. For example, a total of 45
     * with 40 items gives true, and with 45 items it gives false.
     */
    public final void setHasMore(int i) {
        this.mDataRV.setMore(i > this.mDataAdapter.getItemCount());
    }

    /**
     * Marks the list's load error and animates the tip, with this activity as animation listener;
     * its animation callbacks do nothing.
     */
    public final void showRefreshError() {
        this.mDataRV.setLoadError();
        TopTipsView topTipsView = this.topTipsView;
        if (topTipsView != null) {
            topTipsView.setTips(getString(R.string.hiappbase_refresh_failed_tips));
            this.topTipsView.setBackgroundResource(R.color.tips_bg_color);
            this.topTipsView.scaleOut(this);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * onSignRequired shows the sign-agreement tip without its bottom button. onCheckDone reveals
     * the search bar and the list and loads the first page; its int argument is not used.
     */
    public AgreementChecker.AgreementListener mTeamCallback = new AgreementChecker.AgreementListener() {
        @Override
        public void onSignRequired() {
            AppInfoActivity.this.mGeneralTipView.hideBottomButton();
            AppInfoActivity.this.mGeneralTipView.setTipText(AppInfoActivity.this.getResources().getString(R.string.IDS_agreement_to_sign));
            AppInfoActivity.this.mGeneralTipView.setTipImage(R.drawable.ic_no_data);
            AppInfoActivity.this.mGeneralTipView.setVisibility(View.VISIBLE);
            AppInfoActivity.this.mGeneralTipView.showAgreementText();
        }

        @Override
        public void onCheckDone(int i) {
            AppInfoActivity.this.mSearchLayout.setVisibility(View.VISIBLE);
            AppInfoActivity.this.mPullRefreshView.setVisibility(View.VISIBLE);
            AppInfoActivity.this.loadTeamApps(false);
        }
    };
}
