/*
 * Shows a paged list of station messages for the account, or for the selected team when
 * AccountUtils reports that the user does not own it. onCreate shows the loading state and fetches
 * the first page. loadMessages sends the request on the network executor, and its onPostExecute
 * either replaces messages while refreshing is true or appends a later page. Stopping a scroll at
 * the end of the list moves pageOffset on by pageSize and asks for the next page, and loadFinished
 * keeps these scroll loads from overlapping. Tapping a row marks it read and opens its details by
 * message id.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StationMsgAdapter;
import com.huawei.allianceapp.beans.http.QueryStationMsgListReq;
import com.huawei.allianceapp.beans.http.QueryStationMsgListRsp;
import com.huawei.allianceapp.beans.metadata.DeveloperStationMsgList;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.huawei.allianceapp.ThreadPools;

/**
 * 站内信消息通知
 */
public class StationMsgActivity extends BaseSecondActivity implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {
    private static final String TAG = "StationMsgActivity";

    @BindView(R.id.station_msg_lv)
    public ListView listView;

    /**
     * Index just past the last visible row, set in onScroll; it equals totalItemCount when the end
     * of the list is on screen.
     */
    public int lastVisibleIndex;

    public int totalItemCount;

    /**
     * While true, the next response is treated as a first page or retry and replaces messages
     * instead of appending. It starts true so that onCreate loads page 1.
     */
    public boolean refreshing = true;

    /**
     * Record offset sent with each request. It starts at 1 and moves in steps of pageSize, for
     * example 1, 21, 41 when pageSize is 20.
     */
    public int pageOffset;

    public int pageSize;

    /**
     * Total reported by the server; the scroll handler loads more only while pageOffset + pageSize
     * does not exceed it.
     */
    public int totalCount;

    /**
     * Replaced by a first page that has items and extended by later pages; the adapter is given
     * this list.
     */
    public List<DeveloperStationMsgList> messages;

    /**
     * Loading row that is attached while a later page is fetched and removed when its response
     * arrives.
     */
    public View footerView;

    public StationMsgAdapter adapter;

    /**
     * False from the moment a scroll requests the next page until its response arrives, so further
     * idle events at the end do not start a second request.
     */
    public boolean loadFinished = true;

    @BindView(R.id.state_layout)
    public StateLayout mViewStateLayout;

    /**
     * onCreate
     *
     * @param savedInstanceState 保存信息
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Inflated once and reused for every later page load.
        footerView = getLayoutInflater().inflate(R.layout.list_loading_footer, null);
        // Binding has to follow setContentView so the ids resolve in the inflated layout; listView
        // and mViewStateLayout are null until it runs.
        ButterKnife.bind(this);
        setupActionBar(getString(R.string.system_message));
        setLoadingState(true);
        // pageSize has to be set before loadMessages because it goes into the request as the page
        // count.
        pageOffset = 1;
        pageSize = 20;
        if (refreshing) {
            loadMessages(1);
        }
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        // State 5 is the one shown when the network is unavailable; tapping it reloads the first
        // page as a refresh.
        mViewStateLayout.getStateView(5)
                .setOnClickListener(view -> {
                    pageOffset = 1;
                    refreshing = true;
                    setLoadingState(true);
                    AlianceAppLog.e(TAG, "loadFinishFlag =" + loadFinished);
                    loadMessages(pageOffset);
                });

        // State 3 gets the same first-page retry.
        mViewStateLayout.getStateView(3)
                .setOnClickListener(view -> {
                    pageOffset = 1;
                    refreshing = true;
                    setLoadingState(true);
                    AlianceAppLog.e(TAG, "loadFinishFlag =" + loadFinished);
                    loadMessages(pageOffset);
                });
    }

    @NonNull
    @Override
    public String getPageId() {
        return "systemMsg";
    }

    /**
     * 加载消息
     *
     * @param pageIndex page索引
     */
    public final void loadMessages(int pageIndex) {
        // Asks for up to pageSize messages starting at offset pageIndex, newest first by sendTime,
        // with message type 0.
        QueryStationMsgListReq req = new QueryStationMsgListReq();
        req.setOffset(pageIndex);
        req.setPageCount(pageSize);
        req.setSortField("sendTime");
        req.setSortType("DESC");
        req.setMsgType(0);
        // For a team the user does not own, the team id goes into the user id field; otherwise no
        // user id is set.
        if (AccountUtils.isTeamNotOwnedByUser(this)) {
            TeamBean team = AccountUtils.getCurSelectTeam(this);
            if (team != null && !TextUtils.isEmpty(team.getId())) {
                req.setUserID(team.getId());
            }
        }

        Map<String, Object> params = new HashMap<>(1);
        params.put("req", req);

        // The request runs on the NETWORK executor, and its result is applied on the main thread
        // in onPostExecute.
        new AsyncTask<Map<String, Object>, Void, QueryStationMsgListRsp>() {
            @Override
            public QueryStationMsgListRsp doInBackground(final Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(
                        getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenMessage_Server4User_queryStationMsgList",
                        params[0],
                        QueryStationMsgListRsp.class);
            }

            @Override
            public void onPostExecute(final QueryStationMsgListRsp response) {
                // This is set whatever the response holds, so a failed page does not block the
                // next scroll load.
                loadFinished = true;
                setLoadingState(false);
                // For a first page or retry this overrides the list state just set. With the
                // network up, a missing or empty result shows state 2. Without the network, state 5
                // is shown whatever the response holds. A later page keeps the shown list.
                if (refreshing) {
                    if (NetworkUtils.isNetworkAvailable(StationMsgActivity.this)) {
                        if (response == null
                                || response.getDeveloperStationMsgList() == null
                                || response.getTotalCount() == 0) {
                            showState(2);
                        }
                    } else {
                        showState(5);
                    }
                }

                // Next-page response: remove the footer and append. A failed or empty page leaves
                // messages and totalCount unchanged and steps the offset back, so that the next
                // scroll to the end asks for that page again.
                if (!refreshing) {
                    listView.removeFooterView(footerView);
                    if (response != null
                            && response.getDeveloperStationMsgList() != null
                            && response.getDeveloperStationMsgList().size() > 0) {
                        totalCount = response.getTotalCount();
                        messages.addAll(response.getDeveloperStationMsgList());
                    } else {
                        pageOffset -= pageSize;
                    }
                } else {
                    if (response != null
                            && response.getDeveloperStationMsgList() != null
                            && response.getDeveloperStationMsgList().size() > 0) {
                        totalCount = response.getTotalCount();
                        // A refresh that returns no items keeps the list that was already shown.
                        messages = response.getDeveloperStationMsgList();
                    }
                    // This is cleared even when the refresh failed, so the next response counts as
                    // a later page unless a retry sets it again.
                    refreshing = false;
                }

                // The adapter is created on the first response; after that it is only given the
                // current list.
                if (adapter != null) {
                    adapter.setItems(messages);
                } else {
                    adapter = new StationMsgAdapter(StationMsgActivity.this, messages);
                    listView.setAdapter(adapter);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK),
                params);
    }

    /**
     * 展示状态，4 表示加载完成并显示列表
     *
     * @param state 状态
     */
    public void showState(int state) {
        // State 4 shows the list and hides the state layout; any other value hides the list and
        // passes the number to the state layout.
        if (state == 4) {
            listView.setVisibility(View.VISIBLE);
            mViewStateLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            mViewStateLayout.setVisibility(View.VISIBLE);
            mViewStateLayout.setState(state);
        }
    }

    /**
     * 设置加载的状态
     *
     * @param loading 是否加载中
     */
    public final void setLoadingState(boolean loading) {
        // Loading maps to state 1, and done maps to state 4, the list.
        showState(loading ? 1 : 4);
    }

    /**
     * onItemClick
     *
     * @param parent parent
     * @param view view
     * @param position position
     * @param id id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isFastClick()) {
            return;
        }
        // A position at or past the end of messages, such as the footer row, is ignored.
        if (messages == null || position >= messages.size()) {
            return;
        }

        // Only the local item changes; onResume redraws the list so the new status shows on
        // return.
        if (!"1".equals(messages.get(position).getReadStatus())) {
            messages.get(position).setReadStatus("1");
        }

        Intent intent = new Intent();
        intent.setClass(StationMsgActivity.this, StationMsgInfoActivity.class);
        intent.putExtra("MSGID", messages.get(position).getMsgID());
        ActivityNavigator.startActivity(this, intent);
    }

    /**
     * onScroll
     *
     * @param view view
     * @param firstVisibleItem firstVisibleItem
     * @param visibleItemCount visibleItemCount
     * @param totalItemCount totalItemCount
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, a first visible index of 12 plus 8 visible rows gives 20, which matches a
        // totalItemCount of 20 when the last row is on screen. That count includes the footer
        // while it is attached.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        AlianceAppLog.e(TAG, "last:  " + lastVisibleIndex);
        AlianceAppLog.e(TAG, "total:  " + this.totalItemCount);
    }

    /**
     * onScrollStateChanged
     *
     * @param view view
     * @param scrollState 状态
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // More is loaded only when the end is on screen and scrolling has stopped.
        if (lastVisibleIndex == totalItemCount && scrollState == SCROLL_STATE_IDLE) {
            AlianceAppLog.e(TAG, "loadFinishFlag =" + loadFinished);
            if (loadFinished) {
                // With totalCount 45 and pageSize 20, offset 1 moves to 21 because 21 ≤ 45, then
                // to 41 because 41 ≤ 45, and then it stops because 61 > 45.
                if (pageOffset + pageSize <= totalCount) {
                    pageOffset += pageSize;
                    AlianceAppLog.e(TAG, "fromRecCount:" + pageOffset);
                    // The flag and the footer are set before the request so that another idle
                    // event cannot start a second one.
                    loadFinished = false;
                    listView.addFooterView(footerView);
                    loadMessages(pageOffset);
                }
            }
        }
    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        setResult(10003);
        super.onDestroy();
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows when the screen comes back, for example a read status changed in
        // onItemClick.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
