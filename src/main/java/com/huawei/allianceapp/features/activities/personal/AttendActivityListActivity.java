/*
 * Shows a paged list of attended activities fetched through the presenter: pull-down refresh
 * requests page one and load-more requests the next page. The refresh and load-more listeners set
 * pageIndex and call the presenter, and results come back through the AttendCallback methods.
 * Those methods read the same pageIndex to decide whether to end a refresh or a load-more, and
 * whether to replace the list or append to it. The attendActivities list is the one the adapter
 * displays, so it is cleared and refilled in place and then followed by notifyDataSetChanged.
 * showState switches between the refresh layout holding the list and a StateLayout showing other
 * numbered states.
 */
package com.huawei.allianceapp.features.activities.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.adapter.AttendListAdapter;
import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AttendActivityPresenter;
import com.huawei.allianceapp.AttendCallback;
import com.huawei.allianceapp.ui.activity.BaseMVPActivity;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;
import com.huawei.hms.hem.scanner.ui.view.SmartRefreshFooter;
import com.huawei.hms.hem.scanner.ui.view.SmartRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AttendActivityListActivity extends BaseMVPActivity<AttendCallback, AttendActivityPresenter>
    implements AttendCallback {
    public static final String TAG = "AttendActivityListActivity";

    public RecyclerView recyclerView;

    public StateLayout stateLayout;

    public SmartRefreshLayout refreshLayout;

    public AttendListAdapter adapter;

    /**
     * Backing list handed to the adapter in onCreate; later loads clear and append to this same
     * instance so the adapter keeps reading it.
     */
    public List<AttendActivityInfo> attendActivities = new ArrayList<AttendActivityInfo>();
    public SmartRefreshFooter refreshFooter;

    /**
     * Page currently being requested, starting at 1; both callbacks use it to tell a first-page
     * load from a later page.
     */
    public int pageIndex = 1;
    /**
     * Counts every item received in the current paging run, including items later dropped by
     * isAttendStatusValid, so it can be compared with the server total.
     */
    public int loadedCount = 0;
    /**
     * Total reported by the last response; it stays 0 until a response arrives.
     */
    public int totalCount = 0;

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.attendActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_activity);
        refreshLayout = findViewById(R.id.refreshLayout);
        SmartRefreshHeader refreshHeader = new SmartRefreshHeader(this);
        refreshFooter = new SmartRefreshFooter(this);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(refreshFooter);
        recyclerView = findViewById(R.id.attend_activity_content);
        stateLayout = findViewById(R.id.state_layout);

        refreshLayout.setOnRefreshListener(this::onPullDownRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        setupActionBar(getResources().getString(R.string.registered_event));
        // On a fresh instance the list is empty here, so state 1 is shown and page one is
        // requested before the adapter is attached.
        if (attendActivities.size() == 0) {
            showState(1);
            reloadFirstPage();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this,
            R.dimen.home_video_video_space, 2));
        adapter = new AttendListAdapter(attendActivities);
        recyclerView.setAdapter(adapter);

        // Clicking the state 5 view or the state 3 view reloads page one; these are the two states
        // that onLoaded chooses between.
        stateLayout.getStateView(5)
            .setOnClickListener(this::onStateRetry);
        stateLayout.getStateView(3)
            .setOnClickListener(this::onStateReload);
    }

    @NonNull
    @Override
    public AttendActivityPresenter createPresenter() {
        return new AttendActivityPresenter(this);
    }

    @Override
    public void onLoading() {
        AppLog.logInfo(TAG, "onRefreshLoadFinish");
    }

    @Override
    public void onLoaded() {
        // Ends whichever gesture is pending, judged by pageIndex, then replaces the list with
        // state 5 when there is no network connection and with state 3 otherwise.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (!NetworkUtils.isNetworkConnected(this)) {
            showState(5);
        } else {
            showState(3);
        }
        AppLog.logInfo(TAG, "onRefreshFail");
    }

    @Override
    public void onAttendListLoaded(List<AttendActivityInfo> dataList, int totalCount, long lastUpdateTime) {
        // Page one replaces the list and later pages append to it. Example: totalCount is 25 and
        // page one has 20 items, of which 18 pass the filter; 18 rows are shown and loadedCount
        // becomes 20. Page two then brings 5 items, loadedCount reaches 25, and the footer is set
        // to no more data.
        this.totalCount = totalCount;
        if (pageIndex == 1) {
            loadedCount = 0;
            if (dataList != null && dataList.size() > 0) {
                loadedCount = dataList.size();
                // State 2 is shown first and is swapped for the list only when at least one item
                // passes the filter, so a page of only filtered-out items leaves state 2 visible.
                showState(2);
                if (attendActivities == null) {
                    attendActivities = new ArrayList<>();
                } else {
                    attendActivities.clear();
                }
                for (AttendActivityInfo dto : dataList) {
                    if (isAttendStatusValid(dto.getAttendStatus())) {
                        this.attendActivities.add(dto);
                    }
                }
                if (this.attendActivities.size() > 0) {
                    showState(4);
                }
                adapter.notifyDataSetChanged();
            } else {
                showState(2);
            }
            refreshLayout.finishRefresh();
        } else {
            // An empty later page ends the load-more gesture without changing the counts or the
            // list.
            if (dataList == null || dataList.size() == 0) {
                refreshLayout.finishLoadMore();
                return;
            }
            loadedCount += dataList.size();
            for (AttendActivityInfo dto : dataList) {
                if (isAttendStatusValid(dto.getAttendStatus())) {
                    this.attendActivities.add(dto);
                }
            }
            adapter.notifyDataSetChanged();
            // Compares the raw item count, so items dropped by the filter do not stop the footer
            // from reaching its end.
            if (loadedCount == totalCount) {
                refreshFooter.setNoMoreData(true);
            }
            refreshLayout.finishLoadMore();
        }
        AppLog.logInfo(TAG, "onRefreshSuccess");
    }

    /**
     * 筛选需要展示的活动
     *
     * @param status 活动状态
     */
    public final boolean isAttendStatusValid(String status) {
        // TextUtils.equals returns false when only one side is null, so a null status matches none
        // of the five strings and the item is dropped.
        return TextUtils.equals(status, "1") || TextUtils.equals(status, "0") ||
            TextUtils.equals(status, "2") || TextUtils.equals(status, "5") || TextUtils.equals(status, "10");
    }

    @Override
    public void onRefresh() {
        showState(1);
        AppLog.logInfo(TAG, "onRefreshLoad");
    }

    public final void onPullDownRefresh(RefreshLayout layout) {
        pageIndex = 1;
        requestPage();
    }

    public final void onLoadMore(RefreshLayout layout) {
        // Before any response totalCount is 0, so load-more always requests the next page. Once
        // every reported item has arrived, the footer is marked finished and no request is sent.
        if (totalCount > 0 && loadedCount == totalCount) {
            refreshFooter.setNoMoreData(true);
            layout.finishLoadMore();
            return;
        }

        pageIndex += 1;
        requestPage();
    }

    public final void requestPage() {
        // Nothing is requested when the presenter is null; the result arrives later through the
        // callback methods above.
        if (null != presenter && presenter instanceof AttendActivityPresenter) {
            presenter.queryAttendList(getBaseContext(), pageIndex, 0L);
        }
    }

    /**
     * Calls reloadAttendList rather than queryAttendList; onCreate and both state-view click
     * handlers use this, while pull-down refresh goes through requestPage.
     */
    public final void reloadFirstPage() {
        pageIndex = 1;
        if (null != presenter && presenter instanceof AttendActivityPresenter) {
            presenter.reloadAttendList(getBaseContext(), pageIndex, 0L);
        }
    }

    private void onStateRetry(View view) {
        reloadFirstPage();
    }

    private void onStateReload(View view) {
        reloadFirstPage();
    }

    public void showState(int state) {
        // Only value 4 shows the refresh layout and hides the state layout; every other value
        // hides the list and passes the value to StateLayout.setState.
        if (state == 4) {
            refreshLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.setState(state);
        }
    }
}
