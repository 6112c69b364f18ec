/*
 * Shows the user's invitation records in a paged ListView, fetching 10 records per request from
 * PersonalServerManager. It switches between the list, a network or server error view, and a
 * no-data tip. loadData runs a fresh load from onCreate, from a retry, and after a successful
 * address-manager result, and an append load when the list is scrolled to its end and comes to
 * rest. The request callback passes the response to handleResponse, which reads isAppendMode to
 * either replace or extend the items list the adapter shares. pageIndex, totalCount and
 * isLoadingMore carry the paging state between calls, and the footer view marks an append in
 * progress.
 */
package com.huawei.allianceapp.features.personal.invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.features.personal.invitation.bean.AddressInfo;
import com.huawei.allianceapp.features.personal.invitation.bean.InvitationItem;
import com.huawei.allianceapp.features.personal.invitation.bean.InvitationLogResponse;
import com.huawei.allianceapp.features.personal.invitation.bean.PageBean;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.features.search.view.NetworkErrorView;
import com.huawei.allianceapp.features.settings.address.AddressManagerActivity;
import com.huawei.allianceapp.network.base.BaseRequestBean;
import com.huawei.allianceapp.network.presonal.InvitationRequest;
import com.huawei.allianceapp.network.presonal.PersonalServerManager;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationLogActivity extends BaseSecondActivity {

    private static final String TAG = "InvitationLogActivity";

    private ListView listView;
    private NetworkErrorView networkErrorView;
    private GeneralTipView tipView;
    private List<InvitationItem> items;
    private InvitationItemAdapter adapter;
    private View footerView;

    /**
     * The 1-based page last requested; it is reset to 1 whenever the list is empty at the start of
     * a load.
     */
    private int pageIndex;
    /**
     * The total record count from the last response, used to tell when no further pages remain.
     */
    private int totalCount = 0;
    /**
     * Set when an append starts, so repeated idle scroll events cannot fire overlapping loads;
     * cleared when that load ends.
     */
    private boolean isLoadingMore = false;
    /**
     * Stored so that handleResponse, which runs later from the callback, knows whether this
     * response replaces or extends the list.
     */
    private boolean isAppendMode = false;

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.invite";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_list);
        getWindow().setStatusBarColor(getColor(R.color.line_f1f3f5));
        setupActionBar(getString(R.string.my_invitation));
        initViews();
        loadData(false);
    }

    private void initViews() {
        listView = findViewById(R.id.invitation_listview);

        // The adapter holds this same list object, so changes made here appear once
        // notifyDataSetChanged is called.
        items = new ArrayList<>();
        adapter = new InvitationItemAdapter(this, items);
        adapter.setAddressChooseListener(this::openAddressManager);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClicked);

        // onScroll records the visible window so that a later state change can tell whether the
        // last row is on screen.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstVisibleItem;
            private int visibleItemCount;
            private int totalItemCount;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
                this.visibleItemCount = visibleItemCount;
                this.totalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // True when the last item is visible, for example first 5 plus 6 visible equals 11
                // total; a load starts only once scrolling stops and no append is already running.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (scrollState == SCROLL_STATE_IDLE && !isLoadingMore) {
                        // The footer shows that more rows are loading; loadData and handleResponse
                        // remove it when the append finishes.
                        listView.addFooterView(footerView);
                        isLoadingMore = true;
                        loadData(true);
                    }
                }
            }
        });
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated once and reused for every append; it is attached to the list only while an
        // append runs.
        footerView = inflater.inflate(R.layout.invitation_list_footer, null, false);

        tipView = findViewById(R.id.general_tip_view);
        tipView.setVisibility(View.GONE);

        networkErrorView = findViewById(R.id.invitation_list_network);
        networkErrorView.setVisibility(View.GONE);
        networkErrorView.setNetworkRefreshCallback(this::onRetry);
    }

    private void onRetry() {
        loadData(false);
    }

    private void openAddressManager(InvitationItem item) {
        Intent intent = new Intent(this, AddressManagerActivity.class);
        // The extras pass addressType 1 and the record's log id, and add the current address id
        // only when the item already has an address.
        intent.putExtra("addressType", 1);
        intent.putExtra("invitationLogId", item.getLogId());
        if (item.getAddressInfo() != null) {
            intent.putExtra("invitation_address_id", item.getAddressInfo().getAddressId());
        }
        // Request code 100 must match the check in onActivityResult, which reloads the list when
        // the address manager succeeds.
        IntentUtils.safeStartActivityForResultStatic(this, intent,
                100);
    }

    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        // The size check skips taps on the footer row, whose position is one past the last item.
        if (items != null && position < items.size() && items.get(position) != null) {
            openWebPage(items.get(position).getPageUrl());
        }
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("bUsedCacheWebview", false);
        IntentUtils.safeStartActivity(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the address manager triggers a full reload, so the updated
        // address shows in its row.
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK) {
            loadData(false);
        }
    }

    private void loadData(boolean isAppend) {
        isAppendMode = isAppend;
        // Without a network the error view replaces the list, and an interrupted append also
        // resets its paging state and removes the footer.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNetworkError();
            items.clear();
            if (isAppend) {
                totalCount = 0;
                isLoadingMore = false;
                listView.removeFooterView(footerView);
            }
            return;
        }

        // An empty list means the load starts from the beginning, so paging restarts at page 1.
        if (items.size() <= 0) {
            pageIndex = 1;
        }
        if (isAppend) {
            // (totalCount - 1) / 10 is compared against the current page. With 25 records it is 24
            // / 10 = 2, so pages 1 and 2 step to 2 and 3, and at page 3 the load stops. With 0
            // records it is -1 / 10 = 0, so any further append stops at once.
            if (pageIndex > (totalCount - 1) / 10) {
                AppLog.logInfo(TAG, "data load complete.");
                isLoadingMore = false;
                listView.removeFooterView(footerView);
                return;
            } else {
                pageIndex++;
            }
        }
        BaseRequestBean bean = new InvitationRequest(getApplicationContext());
        // Asks for 10 records per page; this size must match the divisor of 10 in the page check
        // above.
        bean.setRequestBody(new PageBean(10, pageIndex));

        PersonalServerManager.IServerCallback callback = new PersonalServerManager.IServerCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof InvitationLogResponse) {
                    InvitationLogResponse response = (InvitationLogResponse) result;
                    handleResponse(response);
                } else {
                    AppLog.logDebug(TAG, "result is not InvitationLogResponse object");
                }
            }

            @Override
            public void onFailure() {
                showServerError();
                // Failure uses the captured isAppend argument, so cleanup follows the load that
                // made this request, while handleResponse reads the shared field instead.
                if (isAppend) {
                    isLoadingMore = false;
                    listView.removeFooterView(footerView);
                }
                items.clear();
            }
        };
        // The response class and the nested item and address classes are passed so the reply can
        // be turned into an InvitationLogResponse.
        PersonalServerManager.requestServer(bean,
                callback,
                InvitationLogResponse.class,
                InvitationItem.class, AddressInfo.class);
    }

    private void handleResponse(InvitationLogResponse response) {
        // While table is empty
        totalCount = response.getTotalCount();
        // Zero records shows the no-data tip and returns before the list or the loading flag is
        // touched.
        if (0 == totalCount) {
            showNoData();
            return;
        }
        if (isAppendMode) {
            items.addAll(response.getResultList());
        } else {
            // A fresh load replaces the whole list, so a reload after an address change does not
            // duplicate records.
            items.clear();
            items.addAll(response.getResultList());
        }

        listView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();

        // Clearing the flag and footer here lets the next scroll to the end request the following
        // page.
        isLoadingMore = false;
        listView.removeFooterView(footerView);
    }

    private void showNetworkError() {
        // The tip view is hidden as well, so only one state view is visible at a time.
        listView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        networkErrorView.setNetworkErrorText(getString(R.string.no_available_network_prompt_toast));
        networkErrorView.setVisibility(View.VISIBLE);
    }

    private void showServerError() {
        listView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        networkErrorView.setNetworkErrorText(getString(R.string.server_error));
        networkErrorView.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        // The error view is hidden so the no-data tip stands alone after a successful but empty
        // reply.
        listView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        tipView.setTipText(getString(R.string.no_data));
        tipView.setTipImage(R.drawable.ic_no_data);
        tipView.setVisibility(View.VISIBLE);
    }
}
