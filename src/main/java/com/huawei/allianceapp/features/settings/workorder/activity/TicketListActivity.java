/*
 * Shows a paged list of tickets with keyword search and a status filter, and opens a detail screen
 * when a row is tapped. Every load goes through loadTickets, which asks the TicketListLoader for
 * the page after pageInfo's current page and appends the result to the tickets list that backs the
 * adapter. canLoadMore also serves as an in-flight flag: it is cleared before a request and set
 * again when the request finishes. While it is false, refresh, search and scroll-to-bottom do
 * nothing. A refresh clears the list and resets the page to 0, so the next request fetches page 1.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.TicketListLoader;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.PageInfo;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.TicketInfo;
import com.huawei.allianceapp.features.settings.workorder.model.response.TicketListResp;
import com.huawei.allianceapp.ui.widget.BasicFilterLayout;
import com.huawei.allianceapp.features.settings.workorder.adapter.TicketArrayAdapter;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.ui.activity.KeyboardActivity;
import com.huawei.allianceapp.ui.widget.FilterView;
import com.huawei.allianceapp.ui.widget.TicketFilterLayout;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单列表
 */
public class TicketListActivity extends KeyboardActivity {

    public ListView listView;

    public EditText keywordInput;

    public List<TicketInfo> tickets = new ArrayList<>();
    public PageInfo pageInfo = new PageInfo();

    /**
     * False while a page request is running; loadTickets, refreshTickets and the search action
     * check it so that only one request runs at a time.
     */
    public boolean canLoadMore = true;
    /**
     * Inflated once in onCreate and added to the list as a loading row only while a request is
     * running.
     */
    public View footerView;

    /**
     * Stays null until the filter panel is first opened, because the panel is inflated from a
     * ViewStub.
     */
    public TicketFilterLayout filterLayout;
    public FilterView filterView;
    public TicketArrayAdapter adapter;

    // 是否滚到最底部
    public boolean atBottom = false;
    public View emptyView;
    public TicketListLoader ticketListService;
    public Activity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);

        emptyView = findViewById(R.id.emptyView);
        keywordInput = findViewById(R.id.keyword);

        findViewById(R.id.actionbar_back_iv).setOnClickListener(this::onBackClick);
        findViewById(R.id.search).setOnClickListener(this::onSearchClick);
        findViewById(R.id.filterView_layout).setOnClickListener(this::onFilterClick);

        ticketListService = new TicketListLoader(this);
        activity = this;
        footerView = getLayoutInflater().inflate(R.layout.view_webwait_layout, null);
        adapter = new TicketArrayAdapter(activity, tickets, R.layout.item_listview_ticket);

        filterView = findViewById(R.id.filterView);
        filterView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFilterLayoutVisible(isChecked);
            }
        });

        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ScrollListener());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ignores rapid repeated taps. The range check below also drops taps on the footer
                // row, whose position equals tickets.size().
                if (isFastClick()) {
                    return;
                }
                if (position < 0 || position >= tickets.size()) {
                    return;
                }
                TicketInfo ticketInfo = tickets.get(position);
                ReportHelper.getInstance().onEvent("personal.myTicketDetail.click",
                        AppPageType.PERSONAL);
                // Passes the id, status and check state as extras to the detail screen.
                Intent intent = new Intent(activity, TicketDetailActivity.class);
                intent.putExtra("id", ticketInfo.getId());
                intent.putExtra("status", ticketInfo.getStatus());
                intent.putExtra("checkState",ticketInfo.getTicketCheckState());
                IntentUtils.safeStartActivity(activity, intent);
            }
        });
        initSearchInput();
        // The first load uses filter status 0 and no keyword. onResume then calls refreshTickets,
        // which is skipped while this request is still running because canLoadMore is false.
        loadTickets(0, null);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        refreshTickets();
    }

    /**
     * Only flips the checked state; the listener set in onCreate then shows or hides the filter
     * panel.
     */
    private void onFilterClick(View v) {
        if (filterView.isChecked()) {
            filterView.setChecked(false);
        } else {
            filterView.setChecked(true);
        }
    }

    /**
     * The first call inflates the ViewStub once and connects the panel to filterView and to
     * refreshTickets on confirm, without applying the visible argument; later calls only toggle
     * visibility.
     */
    public final void setFilterLayoutVisible(boolean visible) {
        if (filterLayout != null) {
            filterLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        ViewStub filterViewStub = findViewById(R.id.viewStub);
        filterLayout = (TicketFilterLayout) filterViewStub.inflate();
        filterLayout.setupFilterView(filterView);
        filterLayout.setOnFilterListener(new BasicFilterLayout.OnFilterListener() {
            @Override
            public void onConfirm() {
                // 触发刷新
                refreshTickets();
            }
        });
    }

    /**
     * Returns 0 until the filter panel has been inflated, so loads made before the user opens the
     * filter use status 0.
     */
    public final int getFilterStatus() {
        if (filterLayout == null) {
            return 0;
        }
        return filterLayout.getFilterStatus();
    }

    /**
     * Ignored while a request is running. Otherwise it clears the list, resets the page counter so
     * that loadTickets requests page 1, and reloads with the current filter status and keyword
     * text.
     */
    public void refreshTickets() {
        if (canLoadMore) {
            tickets.clear();
            adapter.notifyDataSetChanged();
            pageInfo.setCurrentPage(0);
            loadTickets(getFilterStatus(), keywordInput.getText().toString());
        }
    }


    /**
     * Loads the next page when scrolling stops with the last row visible.
     */
    public final class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: first visible 12, 8 visible and 20 total gives 12 + 8 == 20, so atBottom is
            // true. The total includes the footer row while it is shown.
            atBottom = firstVisibleItem + visibleItemCount == totalItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loading only on the idle state means a scroll triggers at most one load attempt
            // instead of one per onScroll call; loadTickets itself stops when pageInfo reports no
            // next page.
            if (atBottom && scrollState == SCROLL_STATE_IDLE) {
                loadTickets(getFilterStatus(), keywordInput.getText().toString());
            }
        }
    }

    public final void initSearchInput() {
        keywordInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same reset as refreshTickets, but with the keyword read here. The keyboard is
                // hidden and the action is consumed even when the reset is skipped because a
                // request is running.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 触发搜索
                    String keyword = keywordInput.getText().toString();
                    if (canLoadMore) {
                        tickets.clear();
                        adapter.notifyDataSetChanged();
                        pageInfo.setCurrentPage(0);
                        loadTickets(getFilterStatus(), keyword);
                    }
                    hideKeyboard(keywordInput, TicketListActivity.this);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * The checks run in order: no network shows a toast, then a running request or no further page
     * makes the call do nothing.
     */
    public final void loadTickets(int status, String keyword) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance().showToast(this, R.string.no_network);
            return;
        }
        if (!canLoadMore) {
            return;
        }
        if (!pageInfo.hasNext()) {
            return;
        }
        // Cleared before the request so that overlapping triggers are rejected until a callback
        // sets it back.
        canLoadMore = false;
        listView.addFooterView(footerView);
        // Requests the page after the current one, so a currentPage of 0 gives page 1; the page
        // size comes from pageInfo.
        ticketListService.queryTicketList(status, keyword, pageInfo.getCurrentPage() + 1, pageInfo.getPerPageRecords(), new ResultCallback4<TicketListResp>() {
            @Override
            public void onFailure(String msg) {
                // Restores canLoadMore so that a later scroll or refresh can retry the same page,
                // since currentPage was not advanced.
                listView.removeFooterView(footerView);
                canLoadMore = true;
                ToastManager.getInstance().showToast(getApplicationContext(), R.string.operate_failed);
            }

            @Override
            public void onSuccess(TicketListResp resp) {
                if (resp.getValue() != null && resp.getValue().getList() != null) {
                    // currentPage advances only after a successful response, and the total record
                    // count from the response is stored in pageInfo.
                    pageInfo.setCurrentPage(pageInfo.getCurrentPage() + 1);
                    pageInfo.setTotalRecords(resp.getValue().getPageInfo().getTotalRecords());
                    tickets.addAll(resp.getValue().getList());
                    adapter.notifyDataSetChanged();
                    // The empty view is attached only after a load returns no rows, so the empty
                    // state is not shown before the first response.
                    if (adapter.isEmpty()) {
                        listView.setEmptyView(emptyView);
                    }
                    listView.removeFooterView(footerView);
                    canLoadMore = true;
                }
            }
        });
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.ticket.list";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back first closes an open filter panel and consumes the key; only when the panel is
            // closed does back fall through to the default handling.
            if (filterView.isChecked()) {
                filterView.setChecked(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground, for example after
        // the user views a ticket's detail.
        refreshTickets();
    }
}
