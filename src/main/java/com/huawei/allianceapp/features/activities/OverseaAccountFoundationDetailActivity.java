/*
 * Lists the gift balance detail records of one fund, paged 20 at a time. onCreate looks up the
 * views, reads the title, header and query extras, shows state 1, and sends the first page
 * request; the title then sets fundType, which chooses the page id. requestBalanceDetails posts
 * the query on the network thread pool. On the main thread it then either shows a state page (5
 * without network, 3 on error) or stores the records in balanceList and hands them to the adapter.
 * Scrolling to the last row while idle requests the next page, and the two retry views restart
 * from page 1.
 */
package com.huawei.allianceapp.features.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.adapter.GiftBalanceDetailsListAdapter;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.beans.http.QueryGiftBalanceDetailsReq;
import com.huawei.allianceapp.beans.http.QueryGiftBalanceDetailsRsp;
import com.huawei.allianceapp.beans.metadata.BalanceInfo;
import com.huawei.allianceapp.ui.activity.BaseNewSecondActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Allince account baldanceDetail page.
 *
 */
public class OverseaAccountFoundationDetailActivity extends BaseNewSecondActivity implements AbsListView.OnScrollListener {
    private static final String TAG = "OverseaAccountFoundationDetailActivity";

    public RelativeLayout fundsDisplayLayout;

    public TextView fundsDisplayText;

    public StateLayout stateLayout;

    public ListView fundListView;

    public TextView fundsDisplayTitle;

    public TextView fundListTitle;

    /**
     * True until a first-page response succeeds. It decides whether a response replaces
     * balanceList or is appended to it, and whether the footer must be removed.
     */
    public boolean isFirstPage = true;

    /**
     * Cleared when a next-page load starts and set again when any response arrives, success or
     * failure; scrolling starts a further load only while it is true.
     */
    public boolean loadFinishFlag = true;

    /**
     * Taken from the serviceItem extra and passed unchanged into every query.
     */
    public int serviceItem;

    /**
     * An extra of 0 gives [0] and 1 gives [1, 4]; any other value leaves this list unset.
     */
    public List<Integer> signPartys;

    /**
     * 1-based number of the last page requested; each retry resets it to 1.
     */
    public int pageNo;

    /**
     * One past the index of the last visible row, as reported by onScroll; it equals
     * totalItemCount when the list is scrolled to its end.
     */
    public int lastVisibleIndex;

    /**
     * Row count the list view last reported, including the footer while it is attached.
     */
    public int totalItemCount;

    /**
     * Total record count reported by the server, refreshed by each non-empty page; it bounds
     * paging in onScrollStateChanged.
     */
    public int totalCount;

    /**
     * Loading row attached below the list while a later page loads, and removed when that response
     * arrives or a retry starts.
     */
    public View footerView;

    public GiftBalanceDetailsListAdapter balanceAdapter;

    /**
     * Records shown so far. The first non-empty page becomes this list itself, and later pages are
     * appended to it.
     */
    public List<BalanceInfo> balanceList;

    // one represent app market fundation, two represent pay display fundation.
    public int fundType = 1;

    @Override
    public AppPageType getPageType() {
        return AppPageType.ACCOUNT;
    }

    /**
     * Depends on fundType, which is set at the end of onCreate from the title; until then it keeps
     * its default of 1.
     */
    @Override
    public String getPageId() {

        switch (fundType) {
            case 1:
                return "balance.appFoundation";
            case 2:
                return "balance.payFoundation";
            default:
                return "empty";
        }
    }

    /**
     * The first request is sent from initHeaderAndParams, before the listeners are bound and
     * before fundType is derived from the title. A title matching neither fund string keeps
     * fundType at 1 and is only logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.logVerbose(TAG, "onCreate");
        setContentView(R.layout.activity_funds_oversea_detail);
        initView();
        title = getStringExtra2("TITLE");
        initActionBar();
        showStateLayout(1);
        initHeaderAndParams();
        bindListeners();
        if (TextUtils.equals(title, getString(R.string.account_app_market_fund_title))) {
            fundType = 1;
        } else if (TextUtils.equals(title, getString(R.string.account_paid_display_fund_title))) {
            fundType = 2;
        } else {
            AlianceAppLog.logInfo("OverseaAccountFoundationDetailActivity",
                    "init invalid title: " + title);
        }
    }

    private void initView() {
        fundsDisplayLayout = findViewById(R.id.funds_display_layout);
        fundsDisplayText = findViewById(R.id.funds_display_text);
        stateLayout = findViewById(R.id.state_layout);
        fundListView = findViewById(R.id.fund_list_view);
        fundsDisplayTitle = findViewById(R.id.funds_display_text_title);
        fundListTitle = findViewById(R.id.fund_list_title);
    }

    /**
     * Puts the currency symbol extra (empty if absent) into both titles and shows the reward
     * amount, or "--" when it is absent. It then reads the query parameters, which must be set
     * before requestBalanceDetails because the request copies them.
     */
    private void initHeaderAndParams() {
        String displayText = getStringExtra2("symbol");
        fundsDisplayTitle.setText(String.format(Locale.ENGLISH, getString(R.string.account_fund_reward),
                TextUtils.isEmpty(displayText) ? "" : displayText));
        fundListTitle.setText(String.format(Locale.ENGLISH, getString(R.string.amount_with_currency),
                TextUtils.isEmpty(displayText) ? "" : displayText));

        displayText = getStringExtra2("rewardAmount");
        if (TextUtils.isEmpty(displayText)) {
            fundsDisplayText.setText("--");
        } else {
            fundsDisplayText.setText(displayText);
        }
        serviceItem = getIntExtra2("serviceItem");

        if (getIntExtra2("signPartys") == 0) {
            signPartys = new ArrayList<>(Arrays.asList(0));
        } else if (getIntExtra2("signPartys") == 1) {
            signPartys = new ArrayList<>(Arrays.asList(1, 4));
        }
        // Inflated with no parent; it is attached to the list only while a later page loads.
        footerView = getLayoutInflater().inflate(R.layout.list_loading_footer_horizontal, null);
        pageNo = 1;
        if (isFirstPage) {
            // Every request in this class queries account types 3 and 4.
            requestBalanceDetails(new int[]{3, 4});
        }
    }

    /**
     * State view 5 is the no-network page and 3 the error page; tapping either retries from page
     * 1.
     */
    private void bindListeners() {
        fundListView.setOnScrollListener(this);
        stateLayout.getStateView(5).setOnClickListener(this::reloadFirstPage);
        stateLayout.getStateView(3).setOnClickListener(this::reloadFromStateRetry);
    }

    /**
     * Drops the footer if a later page was pending, and returns to page 1 with isFirstPage set so
     * that the response replaces the list. State 1 is shown while the request runs.
     */
    private void reloadFromStateRetry(View v) {
        if (!isFirstPage) {
            fundListView.removeFooterView(footerView);
        }
        pageNo = 1;
        isFirstPage = true;
        showStateLayout(1);
        AlianceAppLog.logInfo("OverseaAccountFoundationDetailActivity",
                "loadFinishFlag =" + loadFinishFlag);
        requestBalanceDetails(new int[]{3, 4});
    }

    /**
     * Retry from the no-network page; it resets the same fields as reloadFromStateRetry.
     */
    private void reloadFirstPage(View v) {
        if (!isFirstPage) {
            fundListView.removeFooterView(footerView);
        }
        pageNo = 1;
        isFirstPage = true;
        showStateLayout(1);
        AlianceAppLog.logInfo("OverseaAccountFoundationDetailActivity",
                "loadFinishFlag =" + loadFinishFlag);
        requestBalanceDetails(new int[]{3, 4});
    }

    /**
     * Sends a query for page pageNo with 20 records per page and asks the server for the total
     * count. accountTypes must hold at least one entry, and only its first two are used.
     */
    public final void requestBalanceDetails(int[] accountTypes) {
        QueryGiftBalanceDetailsReq queryGiftBalanceDetailsReq = new QueryGiftBalanceDetailsReq();
        queryGiftBalanceDetailsReq.setVersion("1.0");
        queryGiftBalanceDetailsReq.setTraceUniqueID("203.0.113.1020181106140929.4187789");
        queryGiftBalanceDetailsReq.setIsGetTotalNumber(1);
        queryGiftBalanceDetailsReq.setServiceItem(serviceItem);
        queryGiftBalanceDetailsReq.setPageNum(20);
        queryGiftBalanceDetailsReq.setPageNo(pageNo);

        List<Integer> numList = new ArrayList<>();

        numList.add(accountTypes[0]);
        if (accountTypes.length > 1) {
            numList.add(accountTypes[1]);
        }
        queryGiftBalanceDetailsReq.setAccountType(numList);

        queryGiftBalanceDetailsReq.setSignPartys(signPartys);

        // As for the order detail request, a team not owned by the user is queried through the
        // selected team's id.
        if (AccountUtils.isTeamNotOwnedByUser(this)) {
            TeamBean teamBean = AccountUtils.getCurSelectTeam(this);
            if (teamBean != null && !TextUtils.isEmpty(teamBean.getId())) {
                queryGiftBalanceDetailsReq.setUserID(teamBean.getId());
            }
        }

        Map<String, Object> param = new HashMap<String, Object>(1);
        param.put("req", queryGiftBalanceDetailsReq);

        new AsyncTask<Map<String, Object>, Void, QueryGiftBalanceDetailsRsp>() {
            @Override
            public QueryGiftBalanceDetailsRsp doInBackground(Map<String, Object>[] params) {
                return OpenGwHandler.requestSyncDetailed(getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenTrade_Server4User_queryGiftBalanceDetails", params[0],
                        QueryGiftBalanceDetailsRsp.class);
            }

            @Override
            public void onPostExecute(QueryGiftBalanceDetailsRsp response) {
                // Set before anything else, so that an offline or failed response still lets the
                // next scroll load.
                loadFinishFlag = true;
                // Connectivity is checked again after the call returns; without network, state 5
                // is shown whatever the response holds.
                if (!NetworkUtils.isNetworkConnected(OverseaAccountFoundationDetailActivity.this)) {
                    showStateLayout(5);
                    return;
                } else {
                    showStateLayout(4);
                }
                // A null response or any non-empty error code shows state 3 and leaves the list
                // and paging unchanged.
                if (response == null || !TextUtils.isEmpty(response.getErrorCode())) {
                    AlianceAppLog.logWarning(TAG,
                            "do queryGiftBalanceDetails failed"
                                    + (response != null && !TextUtils.isEmpty(response.getErrorCode()) ? ": " + response.getErrorCode() : ""));
                    showStateLayout(3);
                    return;
                }

                List<BalanceInfo> recordList = response.getBalances();
                // For a later page the footer is removed first; an empty page appends nothing and
                // keeps the old totalCount.
                if (!isFirstPage) {
                    fundListView.removeFooterView(footerView);
                    if (null != recordList && recordList.size() > 0) {
                        totalCount = response.getTotal();
                        balanceList.addAll(response.getBalances());
                    }
                } else {
                    // On the first page an empty result keeps the previous balanceList, and
                    // isFirstPage still becomes false.
                    if (null != recordList && recordList.size() > 0) {
                        totalCount = response.getTotal();
                        balanceList = recordList;
                    }
                    isFirstPage = false;
                }
                // The adapter is created on the first successful response and refreshed through
                // setItems after that.
                if (balanceAdapter != null) {
                    balanceAdapter.setItems(balanceList);
                } else {
                    balanceAdapter = new GiftBalanceDetailsListAdapter(OverseaAccountFoundationDetailActivity.this, balanceList);
                    fundListView.setAdapter(balanceAdapter);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), param);
    }

    // State 4 shows the content; any other state is shown in the state layout.
    private void showStateLayout(int state) {
        // State 1 is shown while a request is pending, 3 after an error and 5 without network.
        if (state == 4) {
            fundsDisplayLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
        } else {
            fundsDisplayLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.setState(state);
        }
    }

    /**
     * Only records positions; whether to load is decided in onScrollStateChanged once scrolling
     * stops.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // For example, firstVisibleItem 15 with 5 visible rows gives 20, which equals a 20-row
        // total when the last row is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        AlianceAppLog.logInfo("OverseaAccountFoundationDetailActivity", "last:  " + lastVisibleIndex);
        AlianceAppLog.logInfo("OverseaAccountFoundationDetailActivity", "total:  " + this.totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when the last row is visible and scrolling has come to rest.
        if (lastVisibleIndex == totalItemCount
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            AlianceAppLog.logInfo("OverseaAccountFoundationDetailActivity",
                    "loadFinishFlag =" + loadFinishFlag);
            if (loadFinishFlag) {
                // Together the two tests amount to pageNo * 20 < totalCount, that is, records
                // remain after the pages loaded. With totalCount 45, page 1 (20 < 45) loads page
                // 2, page 2 (40 < 45) loads page 3, and page 3 (60 >= 45) stops.
                if ((pageNo + 1) * 20 <= totalCount
                        || (pageNo * 20 < totalCount
                        && (pageNo + 1) * 20 > totalCount)) {
                    pageNo++;
                    AlianceAppLog.logInfo("OverseaAccountFoundationDetailActivity",
                            "fromRecCount:" + pageNo);
                    loadFinishFlag = false;
                    // The footer is attached before the request so the loading row shows at the
                    // bottom; the response handler removes it.
                    fundListView.addFooterView(footerView);
                    requestBalanceDetails(new int[]{3, 4});
                }
            }
        }
    }
}
