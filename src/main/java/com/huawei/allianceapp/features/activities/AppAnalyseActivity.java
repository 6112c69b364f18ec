/*
 * Shows the selected team's apps with their download counts for a period of one, seven, fourteen
 * or thirty days, and opens a detail page when an app is tapped. onCreate builds the views and
 * starts an agreement check, whose onCheckDone calls loadData, which leads to fetchAppAnalysis,
 * then loadAppList, then loadAppOverview. Each outcome posts a message code to UiHandler, which
 * calls updateUiState to switch between the list, loading, empty, error and agreement views. The
 * shared state is items (the adapter's list), totalCount, selectedTabId and teamBean. A tap builds
 * a URL from the launching intent's data and the current date range.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AgreementChecker;
import com.huawei.allianceapp.AppAnalyseUtil;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.DateFormatUtils;
import com.huawei.allianceapp.DateRangeUtils;
import com.huawei.allianceapp.agreement.AgreementSignStatus;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.Resumable;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.utils.AgcUtil;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.adapter.AnalysisAppListAdapter;
import com.huawei.allianceapp.beans.metadata.AllAppOverviewItem;
import com.huawei.allianceapp.beans.metadata.AllAppOverviewResponse;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.AppAnalyseAppItem;
import com.huawei.allianceapp.beans.metadata.AppListResponseBean;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtoggle.widget.HwToggleButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 应用分析列表页面.
 *
 */
public class AppAnalyseActivity extends BaseActivity
        implements View.OnClickListener, Resumable, PullRefresh.OnRefreshListener<XRecyclerView> {
    /**
     * Log tag used by every AlianceAppLog call in this class.
     */
    private static final String TAG = "AppAnalyseActivity";
    /**
     * Returned by getPageId.
     */
    private static final String ANALYSE_DATA_PAGE_ID = "reportDetail.appmarket";
    /**
     * Event name reported through ReportHelper when a list row is tapped.
     */
    private static final String APP_ANALYSE_LIST_CLICK = "agc.appReportList.click";

    // Handler message codes
    private static final int UPDATE_NO_CONTENT_STATE = 3;
    /**
     * Each code is matched by one case in updateUiState; the values only need to be distinct.
     */
    private static final int UPDATE_LOADING_STATE = 5;
    private static final int UPDATE_SWIPE_LOADING_STATE = 7;
    private static final int UPDATE_CONTENT_LIST_MORE_EMPTY_STATE = 8;
    private static final int UPDATE_NETWORK_ERROR_STATE = 10;
    private static final int UPDATE_TO_IDLE_STATE = 11;
    private static final int UPDATE_CONTENT_LIST_STATE = 105;

    // StateLayout states
    private static final int LOADING = 1;
    /**
     * Passed to stateLayout.setState. NETWORK_ERROR is also used to look up the error view that
     * gets the retry click listener.
     */
    private static final int EMPTY = 2;
    private static final int NETWORK_ERROR = 5;

    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity alive.
     * Messages that arrive after the activity is collected are dropped.
     */
    public static class UiHandler extends Handler {
        public WeakReference<AppAnalyseActivity> activityRef;

        public UiHandler(AppAnalyseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // get() returns null once the activity has been collected, so the state update is
            // skipped.
            AppAnalyseActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateUiState(msg.what);
            }
        }
    }

    /**
     * All view fields are null until initViews runs in onCreate.
     */
    public StateLayout stateLayout;
    public ImageView backButton;
    public TextView periodText;
    public PullToRefreshXRecyclerView swipeRefreshView;
    public XRecyclerView recyclerView;
    public GeneralTipView tipView;
    public View tabButton;
    public HwToggleButton oneDayButton;
    public HwToggleButton sevenDaysButton;
    public HwToggleButton fourteenDaysButton;
    public HwToggleButton thirtyDaysButton;
    /**
     * Built over the items field, which the load callbacks append to and clearItems empties.
     */
    public AnalysisAppListAdapter adapter;
    public UiHandler uiHandler;
    public AgreementChecker agreementChecker;
    public WeakReference<Context> contextRef;
    /**
     * Holds the view ID of the checked period button. It is also passed as the code to
     * DateRangeUtils, the agreement checker and loadData. It starts at seven days to match
     * sevenDaysButton.setChecked(true) in initViews.
     */
    public int selectedTabId = R.id.btn_7days;
    public List<AppAnalyseAppItem> items = new ArrayList<>();
    /**
     * Total app count from the last list response. The swipe-loading state compares it with
     * items.size() to decide whether more pages can load.
     */
    public int totalCount = 0;
    /**
     * Team chosen in AccountUtils. Loads are skipped while it is null or its ID is blank.
     */
    public TeamBean teamBean;
    /**
     * onSignRequired posts the idle state, which shows the agreement tip. onCheckDone loads data
     * with the code the checker hands back, which is the selectedTabId passed when the check
     * started.
     */
    public AgreementChecker.AgreementListener agreementListener = new AgreementChecker.AgreementListener() {
        @Override
        public void onSignRequired() {
            uiHandler.sendEmptyMessage(UPDATE_TO_IDLE_STATE);
        }

        @Override
        public void onCheckDone(final int codeToLoad) {
            loadData(codeToLoad);
        }
    };

    /**
     * Must run after initViews, because the listener posts to uiHandler and loading touches the
     * views.
     */
    private void initAgreement() {
        teamBean = AccountUtils.getCurSelectTeam(this);
        agreementChecker = new AgreementChecker(agreementListener);
        // selectedTabId goes in as the code and comes back through onCheckDone.
        agreementChecker.checkTeamAgreementWithCode(this, teamBean, selectedTabId);
    }

    /**
     * Also creates contextRef and uiHandler, which every later callback depends on.
     */
    private void initViews() {
        contextRef = new WeakReference<>(this);
        uiHandler = new UiHandler(this);
        stateLayout = findViewById(R.id.state_layout);
        backButton = findViewById(R.id.individual_basic_back_button);
        backButton.setOnClickListener(this);

        periodText = findViewById(R.id.analysis_period_text);
        swipeRefreshView = findViewById(R.id.analysis_swipe_recycler_view);
        tabButton = findViewById(R.id.analysis_tab_button);
        tipView = findViewById(R.id.general_tip_view);

        oneDayButton = findViewById(R.id.btn_1day);
        // The same label is used for text, on and off, so a toggle's caption does not change when
        // it is checked.
        oneDayButton.setText(getResources().getString(R.string.IDS_one_day));
        oneDayButton.setTextOn(getResources().getString(R.string.IDS_one_day));
        oneDayButton.setTextOff(getResources().getString(R.string.IDS_one_day));
        oneDayButton.setOnClickListener(this);

        sevenDaysButton = findViewById(R.id.btn_7days);
        sevenDaysButton.setText(getResources().getString(R.string.IDS_seven_days));
        sevenDaysButton.setTextOn(getResources().getString(R.string.IDS_seven_days));
        sevenDaysButton.setTextOff(getResources().getString(R.string.IDS_seven_days));
        sevenDaysButton.setOnClickListener(this);
        // Keeps the initial checked button in line with the default selectedTabId.
        sevenDaysButton.setChecked(true);

        fourteenDaysButton = findViewById(R.id.btn_14days);
        fourteenDaysButton.setText(getResources().getString(R.string.IDS_fourteen_days));
        fourteenDaysButton.setTextOn(getResources().getString(R.string.IDS_fourteen_days));
        fourteenDaysButton.setTextOff(getResources().getString(R.string.IDS_fourteen_days));
        fourteenDaysButton.setOnClickListener(this);

        thirtyDaysButton = findViewById(R.id.btn_30days);
        thirtyDaysButton.setText(getResources().getString(R.string.IDS_thirty_days));
        thirtyDaysButton.setTextOn(getResources().getString(R.string.IDS_thirty_days));
        thirtyDaysButton.setTextOff(getResources().getString(R.string.IDS_thirty_days));
        thirtyDaysButton.setOnClickListener(this);

        adapter = new AnalysisAppListAdapter(items, this);
        // The list is the inner view of the pull-to-refresh wrapper. A pull calls onRefresh, and
        // the activity is also registered as the list's loading listener.
        recyclerView = swipeRefreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshView.setOnRefreshListener(this);
        recyclerView.setLoadingListener(this);

        adapter.setOnItemClickListener(new AnalysisAppListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final AppAnalyseAppItem item) {
                // With no intent or no data URI, the tap does nothing.
                Intent intent = getIntent();
                if (intent == null) {
                    return;
                }
                SafeIntent safeIntent = new SafeIntent(intent);
                Uri uri = safeIntent.getData();
                if (uri == null) {
                    return;
                }
                try {
                    ReportHelper.getInstance().onEvent(APP_ANALYSE_LIST_CLICK, getPageType());

                    // The query string is appended with "?", so the url parameter should carry no
                    // query of its own. For example, with url U, dates a and b, and app ID 7, the
                    // result is "U?startTime=a&endTime=b&appId=7".
                    String url = uri.getQueryParameter("url");
                    String[] datePair = DateRangeUtils.computeDateStrings(selectedTabId);
                    url += "?startTime=" + datePair[0] + "&endTime=" + datePair[1];
                    url += "&appId=" + item.getAppId();
                    AppAnalyseListActivity.start(AppAnalyseActivity.this, item.getAppName(), url, true);
                } catch (UnsupportedOperationException e) {
                    AlianceAppLog.logInfo(TAG, "getQueryParameter UnsupportedOperationException");
                }
            }
        });
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.AGC;
    }

    @Override
    public String getPageId() {
        return ANALYSE_DATA_PAGE_ID;
    }

    /**
     * 清空列表.
     */
    public void clearItems() {
        // The adapter is null-checked because it does not exist until initViews runs.
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resume() {
        // Resuming goes through refresh, which is the load-more path with the swipe-loading state.
        refresh();
    }

    /**
     * Requests overview data for the given app IDs and copies each app's new-download count into
     * the matching item, then appends itemsInfo to items. On failure it posts the network-error
     * state, which clears the list, so the fetched page is not shown.
     */
    public final void loadAppOverview(final Context context, final Date start, final Date end, final List<String> appUids,
        final String unionId, final List<AppAnalyseAppItem> itemsInfo) {
        AppAnalyseUtil.loadAllAppOverview(context, start, end, appUids, unionId, new ResultCallback<AllAppOverviewResponse>() {
            @Override
            public void onFailure(int errorCode) {
                AlianceAppLog.logDebug(TAG, "getAppAnalyseAppItems response is null.");
                uiHandler.sendEmptyMessage(UPDATE_NETWORK_ERROR_STATE);
            }

            @Override
            public void onSuccess(AllAppOverviewResponse mObject) {
                // A null body, a null list and an empty list all show the items with the "—" count
                // set in toAppItem.
                if (mObject == null) {
                    AlianceAppLog.logDebug(TAG, "failed to obtain the application overview data.");

                    // A null body still shows the bare items.
                    items.addAll(itemsInfo);
                    adapter.notifyDataSetChanged();
                    uiHandler.sendEmptyMessage(UPDATE_CONTENT_LIST_STATE);
                    return;
                }
                List<AllAppOverviewItem> overviewItemList = mObject.getAllAppOverviewList();
                if (overviewItemList == null) {
                    items.addAll(itemsInfo);
                    adapter.notifyDataSetChanged();
                    uiHandler.sendEmptyMessage(UPDATE_CONTENT_LIST_STATE);
                    return;
                }
                if (overviewItemList.size() == 0) {
                    items.addAll(itemsInfo);
                    adapter.notifyDataSetChanged();
                    uiHandler.sendEmptyMessage(UPDATE_CONTENT_LIST_STATE);
                    return;
                }
                // Each overview entry is checked against every item. An item matches when
                // AgcUtil.formatCode of its ID equals "C" plus the overview's numeric appId, so
                // appId 123 matches the formatted ID "C123". A blank count becomes "—".
                for (AllAppOverviewItem item : overviewItemList) {
                    String newDownloadA = item.getNewDownloadA();
                    int appId = item.getAppId();
                    for (AppAnalyseAppItem itemNew : itemsInfo) {
                        String appIdNew = AgcUtil.formatCode(itemNew.getAppId());
                        if (appIdNew.equals("C" + appId)) {
                            if (!StringUtils3.isBlank(newDownloadA)) {
                                itemNew.setAppDownloadTimes(newDownloadA);
                            } else {
                                itemNew.setAppDownloadTimes("—");
                            }
                        }
                    }
                }
                uiHandler.sendEmptyMessage(UPDATE_CONTENT_LIST_STATE);
                items.addAll(itemsInfo);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches one page of the team's apps. start and end are not passed to this request; they are
     * only forwarded to loadAppOverview for the download counts. loadMore only changes how a null
     * body is shown.
     */
    public final void loadAppList(final Context context, final Date start, final Date end, int page,
        final String unionId, final boolean loadMore) {
        // A fresh list for each call. Rows reach items only after the overview step, so a page
        // appears all at once.
        final List<AppAnalyseAppItem> itemsInfo = new ArrayList<>();
        AppAnalyseUtil.loadAppList(context, page, null, unionId, new ResultCallback<AppListResponseBean>() {
            @Override
            public void onFailure(int errorCode) {
                // The pull spinner is stopped first in both callbacks, so it ends whatever the
                // outcome.
                stopRefresh();
                AlianceAppLog.logDebug(TAG, "getAppAnalyseAppItems response is null.");
                uiHandler.sendEmptyMessage(UPDATE_NETWORK_ERROR_STATE);
            }

            @Override
            public void onSuccess(AppListResponseBean mObject) {
                stopRefresh();
                if (mObject == null) {
                    AlianceAppLog.logDebug(TAG, "getAppAnalyseAppItems response is null.");
                    // When loading more, a null body shows the no-more footer and keeps the rows
                    // already shown. For a first page, it shows the empty state, which clears the
                    // list.
                    if (loadMore) {
                        uiHandler.sendEmptyMessage(UPDATE_CONTENT_LIST_MORE_EMPTY_STATE);
                    } else {
                        uiHandler.sendEmptyMessage(UPDATE_NO_CONTENT_STATE);
                    }
                    return;
                }

                List<AppAbsInfo> appList = mObject.getAppList();
                // totalCount is updated before the list checks, so even an empty page changes the
                // has-more decision.
                totalCount = mObject.getTotalCount();
                // A null list shows the list state without adding any rows.
                if (appList == null) {
                    uiHandler.sendEmptyMessage(UPDATE_CONTENT_LIST_STATE);
                    return;
                }
                if (appList.size() == 0) {
                    items.addAll(itemsInfo);
                    uiHandler.sendEmptyMessage(UPDATE_CONTENT_LIST_STATE);
                    return;
                }
                // The IDs use the same formatCode form that loadAppOverview compares against, so
                // the overview entries can be matched back to these rows.
                List<String> appUids = new ArrayList<>();
                for (AppAbsInfo itemInfo : appList) {
                    itemsInfo.add(toAppItem(itemInfo));
                    appUids.add(AgcUtil.formatCode(itemInfo.getAppId()));
                }
                loadAppOverview(context, start, end, appUids, unionId, itemsInfo);
            }
        });
    }

    /**
     * Always requests page 1 as a fresh load. The period text is updated even when no team is set,
     * in which case nothing is requested and the loading state stays on screen.
     */
    public final void fetchAppAnalysis(int code) {
        Date[] dates = DateRangeUtils.computeDateRange(code);
        Date start = dates[0];
        Date end = dates[1];

        updateDateText(start, end);
        if (teamBean != null) {
            if (!StringUtils3.isBlank(teamBean.getId())) {
                loadAppList(this, start, end, 1, teamBean.getId(), false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The four period buttons all go through onTabSelected. Other view IDs are ignored.
        int id = view.getId();
        if (id == R.id.individual_basic_back_button) {
            finish();
        } else if (id == R.id.btn_1day) {
            onTabSelected(id);
        } else if (id == R.id.btn_7days) {
            onTabSelected(id);
        } else if (id == R.id.btn_14days) {
            onTabSelected(id);
        } else if (id == R.id.btn_30days) {
            onTabSelected(id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_analyse);
        // initViews must come before initAgreement, because the agreement listener uses uiHandler
        // and the views.
        initViews();
        initAgreement();
    }

    /**
     * Attached to the network-error view in updateUiState. It reloads the currently selected
     * period.
     */
    public final void retryLoad(View view) {
        stateLayout.setState(LOADING);
        loadData(selectedTabId);
    }

    /**
     * 加载更多.
     */
    @Override
    public void refresh() {
        // The page number is the adapter's item count plus one, so with 20 rows shown the request
        // is for page 21.
        int pageCount = adapter.getItemCount() + 1;

        Date[] dates = DateRangeUtils.computeDateRange(selectedTabId);
        Date start = dates[0];
        Date end = dates[1];

        if (teamBean != null) {
            if (!StringUtils3.isBlank(teamBean.getId())) {
                // The swipe-loading state runs before the request returns. It refreshes the
                // adapter and sets the has-more flag from the current items and totalCount.
                uiHandler.sendEmptyMessage(UPDATE_SWIPE_LOADING_STATE);
                // loadMore is true, so a null body shows the no-more footer instead of clearing
                // the list.
                loadAppList(this, start, end, pageCount, teamBean.getId(), true);
            }
        }
    }

    /**
     * The loading state clears items before the fetch, so the new results do not stack on the old
     * ones.
     */
    public final void loadData(final int code) {
        uiHandler.sendEmptyMessage(UPDATE_LOADING_STATE);
        fetchAppAnalysis(code);
    }

    /**
     * Runs on the handler's thread for each posted code. Unknown codes are ignored.
     */
    public final void updateUiState(int state) {
        switch (state) {
            // Hides the state overlay so the list and the period controls are visible.
            case UPDATE_CONTENT_LIST_STATE:
                tabButton.setVisibility(View.VISIBLE);
                periodText.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.GONE);
                break;
            case UPDATE_LOADING_STATE:
                clearItems();
                periodText.setVisibility(View.GONE);
                tabButton.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.setState(LOADING);
                break;
            case UPDATE_NO_CONTENT_STATE:
                clearItems();
                periodText.setVisibility(View.GONE);
                tabButton.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.setState(EMPTY);
                break;
            case UPDATE_SWIPE_LOADING_STATE:
                periodText.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                // For example, 20 items with a totalCount of 35 allows more, while 35 of 35 stops
                // further loading.
                if (items.size() >= totalCount) {
                    recyclerView.setMore(false);
                } else {
                    recyclerView.setMore(true);
                }
                break;
            case UPDATE_CONTENT_LIST_MORE_EMPTY_STATE:
                periodText.setVisibility(View.VISIBLE);
                recyclerView.setNoMore();
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case UPDATE_NETWORK_ERROR_STATE:
                clearItems();
                tabButton.setVisibility(View.GONE);
                periodText.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.setState(NETWORK_ERROR);
                // The retry listener is set again each time the error state is shown.
                stateLayout.getStateView(NETWORK_ERROR).setOnClickListener(v -> retryLoad(v));
                break;
            // Used when the agreement still has to be signed. It empties the list and shows the
            // agreement tip instead.
            case UPDATE_TO_IDLE_STATE:
                clearItems();
                showAgreementEmpty();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullRefresh<XRecyclerView> refreshView) {
        // A shared sign-status cache. Once it reports signed, a pull reloads directly.
        AgreementSignStatus listCache = AgreementSignStatus.getInstance();
        // While the cache is not populated, the agreement check runs instead. Its onCheckDone
        // calls loadData.
        if (!listCache.isSigned()) {
            agreementChecker.checkTeamAgreementWithCode(this, teamBean, selectedTabId);
        } else {
            loadData(selectedTabId);
        }
    }

    /**
     * Called from load callbacks, so it guards against the wrapper not existing.
     */
    public final void stopRefresh() {
        if (swipeRefreshView != null) {
            swipeRefreshView.onRefreshComplete();
        }
    }

    /**
     * Sets the device-type label for known codes only. For example, 4 gives the phone label and 15
     * the PC label, while any other code leaves the field unset.
     */
    public final void applyDeviceType(final int deviceTypeCode, final Context context, final AppAnalyseAppItem itemNew) {
        switch (deviceTypeCode) {
            case 4:
                itemNew.setDeviceType(context.getString(R.string.IDS_analysis_device_type_phone));
                break;
            case 5:
                itemNew.setDeviceType(context.getString(R.string.IDS_analysis_device_type_pad));
                break;
            case 6:
                itemNew.setDeviceType(context.getString(R.string.IDS_analysis_device_type_vr));
                break;
            case 7:
                itemNew.setDeviceType(context.getString(R.string.IDS_analysis_device_type_watch));
                break;
            case 8:
                itemNew.setDeviceType(context.getString(R.string.IDS_analysis_device_type_large_screen));
                break;
            case 9:
                itemNew.setDeviceType(context.getString(R.string.IDS_analysis_device_type_router));
                break;
            case 10:
                itemNew.setDeviceType(context.getString(R.string.IDS_analysis_device_type_head_unit));
                break;
            case 15:
                itemNew.setDeviceType(context.getString(R.string.IDS_analysis_device_type_pc));
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing if any period button is missing. Otherwise it unchecks all four and checks only
     * the tapped one. An unknown ID keeps the previous selectedTabId but still reloads.
     */
    public final void onTabSelected(final int id) {
        if (oneDayButton == null || sevenDaysButton == null || fourteenDaysButton == null
            || thirtyDaysButton == null) {
            AlianceAppLog.logWarning(TAG, "tab button init failed.");
            return;
        }

        // The loading state is posted before the reload, so the old rows are cleared first.
        uiHandler.sendEmptyMessage(UPDATE_LOADING_STATE);
        oneDayButton.setChecked(false);
        sevenDaysButton.setChecked(false);
        fourteenDaysButton.setChecked(false);
        thirtyDaysButton.setChecked(false);

        if (id == R.id.btn_1day) {
            oneDayButton.setChecked(true);
            selectedTabId = R.id.btn_1day;
        } else if (id == R.id.btn_7days) {
            sevenDaysButton.setChecked(true);
            selectedTabId = R.id.btn_7days;
        } else if (id == R.id.btn_14days) {
            fourteenDaysButton.setChecked(true);
            selectedTabId = R.id.btn_14days;
        } else if (id == R.id.btn_30days) {
            thirtyDaysButton.setChecked(true);
            selectedTabId = R.id.btn_30days;
        }

        loadData(selectedTabId);
    }

    /**
     * Sets the package-type label for codes 1 to 4. Any other code leaves the field unset.
     */
    public final void applyPackageType(final int packageTypeCode, final Context context, final AppAnalyseAppItem itemNew) {
        switch (packageTypeCode) {
            case 1:
                itemNew.setAppType(context.getString(R.string.IDS_analysis_package_type_apk));
                break;
            case 2:
                itemNew.setAppType(context.getString(R.string.IDS_analysis_package_type_rpk));
                break;
            case 3:
                itemNew.setAppType(context.getString(R.string.IDS_analysis_package_type_wpk));
                break;
            case 4:
                itemNew.setAppType(context.getString(R.string.IDS_analysis_package_type_exe));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the range as two "yyyy/MM/dd" dates joined by a hyphen.
     */
    public final void updateDateText(final Date start, final Date end) {
        String startText = DateFormatUtils.formatDateOrNull(start, "yyyy/MM/dd");
        String endText = DateFormatUtils.formatDateOrNull(end, "yyyy/MM/dd");
        String statisticsText = startText + "-" + endText;
        periodText.setText(statisticsText);
    }

    /**
     * Hides the list, the period controls and the state overlay, and shows the tip view with the
     * sign-agreement message and no bottom button.
     */
    public final void showAgreementEmpty() {
        tabButton.setVisibility(View.GONE);
        stateLayout.setVisibility(View.GONE);
        periodText.setVisibility(View.GONE);
        tipView.hideBottomButton();
        tipView.setTipText(getResources().getString(R.string.IDS_agreement_to_sign));
        tipView.setTipImage(R.drawable.ic_no_data);
        tipView.setVisibility(View.VISIBLE);
        tipView.showAgreementText();
        swipeRefreshView.setVisibility(View.GONE);
    }

    /**
     * Builds a row from the list response, with "—" as the download count until loadAppOverview
     * fills it in. The type labels are set only while contextRef still holds the activity.
     */
    public final AppAnalyseAppItem toAppItem(final AppAbsInfo itemInfo) {
        AppAnalyseAppItem itemNew = new AppAnalyseAppItem();
        itemNew.setAppId(itemInfo.getAppId());
        itemNew.setAppIcon(itemInfo.getAppIcon());
        itemNew.setAppName(itemInfo.getAppName());

        int packageTypeCode = itemInfo.getPackageType();
        int deviceCode = itemInfo.getDeviceType();
        final Context context = contextRef.get();
        if (context != null) {
            applyPackageType(packageTypeCode, context, itemNew);
            applyDeviceType(deviceCode, context, itemNew);
            itemNew.setAppDownloadType(context.getString(R.string.IDS_analysis_new_download_times));
        }
        itemNew.setAppDownloadTimes("—");
        return itemNew;
    }
}
