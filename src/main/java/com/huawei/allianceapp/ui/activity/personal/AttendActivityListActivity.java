/*
 * Shows the user's registered events in a vertical list, with the data coming from an MVP
 * presenter. onCreate shows the loading state and asks the presenter for the list, then connects
 * the RecyclerView to an adapter that shares the attendList object. The presenter's callbacks
 * drive showState: onRefreshLoad shows state 1, onRefreshFail shows 5 without a network connection
 * and 3 otherwise, and onRefreshSuccess keeps only the entries whose attend status is "0", "1" or
 * "2". Clicking the views for states 5 and 3 starts the load again.
 */
package com.huawei.allianceapp.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.adapter.AttendListAdapter;
import com.huawei.allianceapp.beans.metadata.AttendActivityInfo;
import com.huawei.allianceapp.AttendActivityPresenter;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.Logger2;
import com.huawei.allianceapp.AttendActivityView;
import com.huawei.allianceapp.ui.activity.BaseMVPActivity;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;
import com.huawei.hms.framework.network.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the events the user has registered for.
 */
public class AttendActivityListActivity extends BaseMVPActivity<AttendActivityView, AttendActivityPresenter>
    implements AttendActivityView {
    public static final String TAG = AttendActivityListActivity.class.getSimpleName();

    @BindView(R.id.attend_activity_content)
    public RecyclerView mRegEventView;
    @BindView(R.id.state_layout)
    public StateLayout mViewStateLayout;

    public AttendListAdapter adapter;
    public List<AttendActivityInfo> attendList = new ArrayList<>();

    /**
     * When no presenter is attached the request is skipped, and the screen keeps whatever state it
     * last showed.
     */
    public final void loadAttendList() {
        if (this.presenter != null) {
           ((AttendActivityPresenter)this.presenter).requestAttendList(getBaseContext(), 0L);
        }
    }

    /**
     * State 4 shows the list and hides the state layout; any other value hides the list and passes
     * the number to StateLayout. The values used here are 1 while loading, 2 when there is nothing
     * to show, and 3 or 5 after a failure.
     */
    public void showState(int loadingState) {
        if (loadingState == 4) {
            mRegEventView.setVisibility(View.VISIBLE);
            mViewStateLayout.setVisibility(View.GONE);
        } else {
            mRegEventView.setVisibility(View.GONE);
            mViewStateLayout.setVisibility(View.VISIBLE);
            mViewStateLayout.setState(loadingState);
        }
    }

    @Override
    public void onRefreshLoadFinish() {
        Logger2.info(TAG, "onRefreshLoadFinish");
    }

    @Override
    public void onRefreshFail() {
        // Without a network connection this picks state 5, otherwise 3; onCreate wires both of
        // those state views to retry through loadAttendList.
        showState(!NetworkUtils.isNetworkConnected(ContextUtil.getContext()) ? 5 : 3);
        Logger2.info(TAG, "onRefreshFail");
    }

    @Override
    public void onRefreshLoad() {
        showState(1);
        Logger2.info(TAG, "onRefreshLoad");
    }

    @NonNull
    @Override
    public String getPageId() {
        return "attendActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_activity);
        ButterKnife.bind(this);
        setPageTitle(getResources().getString(R.string.registered_event));
        // A new instance starts with an empty attendList, so this shows state 1 and starts the
        // request.
        if (attendList.size() == 0) {
            showState(1);
            loadAttendList();
        }
        mRegEventView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRegEventView.addItemDecoration(
            new SpaceItemDecoration(this, R.dimen.home_video_video_space, 2));
        // The adapter holds the same list object that onRefreshSuccess clears and refills, so
        // notifyDataSetChanged is enough to show new data.
        adapter = new AttendListAdapter(attendList);
        mRegEventView.setAdapter(adapter);
        mViewStateLayout.getStateView(5)
            .setOnClickListener(view -> loadAttendList());
        mViewStateLayout.getStateView(3)
            .setOnClickListener(view -> loadAttendList());

    }

    @NonNull
    @Override
    public AttendActivityPresenter createPresenter() {
        return new AttendActivityPresenter(this);
    }


    @Override
    public void onRefreshSuccess(List<AttendActivityInfo> dataList, long addListSize) {
        // Both branches first show state 2, and only a list with at least one entry that passes
        // the status filter switches to state 4. A non-empty response where no status matches
        // therefore stays in state 2.
        if (dataList == null || dataList.size() <= 0) {
            showState(2);
        } else {
            showState(2);
            // Clearing in place keeps the list object the adapter was built with.
            if (attendList == null) {
                attendList = new ArrayList<>();
            } else {
                attendList.clear();
            }
            for (AttendActivityInfo info : dataList) {
                String status = info.getAttendStatus();
                // Keeps only statuses that are exactly "0", "1" or "2"; null and any other value
                // are dropped. For example, statuses ["1", "3", null] keep only the first entry.
                if (TextUtils.equals(status, "1")
                    || TextUtils.equals(status, "0")
                    || TextUtils.equals(status, "2")) {
                    attendList.add(info);
                }
            }
            if (attendList.size() > 0) {
                showState(4);
            }
            adapter.notifyDataSetChanged();
        }
        Logger2.info(TAG, "onRefreshSuccess");
    }
}
