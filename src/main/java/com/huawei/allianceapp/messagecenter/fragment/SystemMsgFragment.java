/*
 * Lists system station messages in a ListView and pages them through SystemMsgModel after a
 * user-auth check. onCreateView binds the views, listeners and LiveData observer, then checks
 * auth; a pass calls loadData, which sets a fresh requestId and requests from offset 1. The
 * observer drops responses carrying another request id, shows state 5 on failure, and otherwise
 * replaces or appends to messages. Scrolling to the end of the list while idle requests the next
 * 20 records with a footer shown, and loadFinished blocks overlapping requests. A long press
 * highlights a row and opens a reusable delete popup.
 */
package com.huawei.allianceapp.messagecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.RecordRepository;
import com.huawei.allianceapp.beans.metadata.DeveloperStationMsgList;
import com.huawei.allianceapp.RandomUtils;
import com.huawei.allianceapp.features.activities.StationMsgInfoActivity;
import com.huawei.allianceapp.identityverify.fragment.base.BaseUserAuthFragment;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.messagecenter.factory.ViewModelProviderFactory;
import com.huawei.allianceapp.messagecenter.model.SystemMsgModel;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.TrackSource;
import com.huawei.allianceapp.IntentLauncher;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DeleteConfirmListener;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.SystemMsgAdapter;

import j$.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgFragment extends BaseUserAuthFragment
        implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener {
    private static final String PAGE_PATH = "usercenter.systemMsg";

    public static final String TAG = SystemMsgFragment.class.getSimpleName();

    /**
     * Records per request, and also the step by which pageOffset advances.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.station_msg_lv)
    public ListView listView;

    @BindView(R.id.state_layout)
    public StateLayout mViewStateLayout;

    public SystemMsgAdapter adapter;

    public SystemMsgModel model;
    // 是否加载完成
    public boolean loadFinished = true;

    /**
     * Index just past the last visible row, set in onScroll.
     */
    public int lastVisibleItem;

    public int totalItems;

    /**
     * Record offset of the latest page: it starts at 1 and steps by PAGE_SIZE, so it is not a page
     * number.
     */
    public int pageOffset = 1;

    public List<DeveloperStationMsgList> messages = new ArrayList<>();

    /**
     * Each loadData sets a new random 10-character id; while the id is empty, as after
     * construction, the observer accepts a response with any id.
     */
    public String requestId;

    public View footerView;
    /**
     * 消息总数.
     */
    public int totalCount;

    /**
     * Created by showDeletePopup on first use and reused for later long presses.
     */
    public PopupWindow popupWindow;

    public View popupContentView;

    public SystemMsgFragment() {
        this.requestId = "";
    }

    public static void removeMessageAt(SystemMsgFragment fragment, int position) {
        fragment.removeMessage(position);
    }

    public static String getLogTag() {
        return TAG;
    }

    public static void reloadMessages(SystemMsgFragment fragment, boolean showLoading) {
        fragment.loadData(showLoading);
    }

    public static SystemMsgFragment newInstance() {
        return new SystemMsgFragment();
    }

    @Override
    public void onAuthFailed() {
        // Auth failure shows state 2, the same state used for an empty first page.
        setLoadState(2);
    }

    @Override
    public void onAuthPassed() {
        loadData(false);
    }

    /**
     * Shows the loading state when show is true and the list otherwise, marks a request in flight,
     * refreshes RecordRepository, and restarts paging from offset 1 under a new request id.
     */
    public final void loadData(boolean show) {
        setLoading(show);
        loadFinished = false;
        RecordRepository.getInstance().refresh(getContext(), null);
        requestId = RandomUtils.randomString(10);
        requestMessages(1);
    }

    /**
     * Only the upper bound is checked, against the adapter's count.
     */
    public final boolean isOutOfRange(final int position) {
        return position >= adapter.getCount();
    }

    public final void clearDeleteBackground(int position) {
        if (isOutOfRange(position)) {
            return;
        }
        adapter.getItems().get(position).setShowDeleteBackground(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the row by index from messages, the list the adapter was created with, then
     * refreshes the list and RecordRepository.
     */
    public final void removeMessage(int position) {
        if (isOutOfRange(position)) {
            return;
        }
        messages.get(position).setShowDeleteBackground(false);
        messages.remove(position);
        adapter.notifyDataSetChanged();
        RecordRepository.getInstance().refresh(getContext(), null);
    }

    public final void bindListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setOnItemLongClickListener(this);
        // States 5 and 3 both retry with the loading state shown.
        mViewStateLayout.getStateView(5).setOnClickListener(view -> {
            AlianceAppLog.e(TAG, "loadFinishFlag =" + loadFinished);
            loadData(true);
        });
        mViewStateLayout.getStateView(3).setOnClickListener(view -> {
            AlianceAppLog.e(TAG, "loadFinishFlag =" + loadFinished);
            loadData(true);
        });
    }

    public final void bindDeleteMenu(String notificationId, int position) {
        // The dismiss listener always clears this row's highlight, so tapping delete, which
        // dismisses first, clears it too. DeleteConfirmListener receives the fragment and position
        // to handle the result.
        popupWindow.setOnDismissListener(() -> clearDeleteBackground(position));
        popupContentView.setOnClickListener(v -> {
            Optional.ofNullable(popupWindow).ifPresent(PopupWindow::dismiss);
            RecordRepository.deleteMessage(getContext(), notificationId, new DeleteConfirmListener(this, position));
        });
    }

    /**
     * Inflated once, then added to or removed from the list around each page request.
     */
    public final void createFooterView() {
        // 创建底部Loading View
        footerView = getLayoutInflater().inflate(R.layout.list_loading_footer, null);
    }

    public final void observeMessages() {
        model = ViewModelProviderFactory.getInstance().create(SystemMsgModel.class);
        model.getStationMsgs().observe(getViewLifecycleOwner(), response -> {
            // No network, a null response or a non-empty error code all show state 5. loadFinished
            // stays false, so scroll paging stays blocked until a retry calls loadData.
            if (!NetworkUtils.isNetworkAvailable(getContext())
                    || response == null
                    || !TextUtils.isEmpty(response.getErrorCode())) {
                setLoadState(5);
                return;
            }
            // A response to an older loadData call is ignored, and loadFinished is left unchanged.
            if (!TextUtils.isEmpty(requestId) && !requestId.equals(response.getMsgReqId())) {
                return;
            }
            // An empty list or a total of zero shows state 2 for a fresh load. For a later page the
            // footer is removed and the loaded list stays.
            if (CollectionUtils.isEmpty(response.getDeveloperStationMsgList()) || response.getTotalCount() == 0) {
                if (response.getOffset() == 1) {
                    setLoadState(2);
                    return;
                }
                listView.removeFooterView(footerView);
                loadFinished = true;
                // Storing the reported total means a total of zero makes the check in
                // onScrollStateChanged fail, so no further page is requested.
                totalCount = response.getTotalCount();
                return;
            }

            setLoading(false);
            loadFinished = true;
            // pageOffset follows the offset echoed by the response, so the next page step starts
            // from the page actually received.
            pageOffset = response.getOffset();
            // Offset 1 is a fresh load and replaces the list. Later pages are appended. Any footer
            // added for a page request is removed.
            if (pageOffset == 1) {
                messages.clear();
            }
            listView.removeFooterView(footerView);
            totalCount = response.getTotalCount();
            messages.addAll(response.getDeveloperStationMsgList());
            // The adapter is created over messages on the first non-empty response and is only
            // notified after that.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new SystemMsgAdapter(getContext(), messages);
                listView.setAdapter(adapter);
            }
        });
    }

    public final void requestMessages(int page) {
        // The value is sent as the record offset, together with PAGE_SIZE and the current request
        // id.
        model.loadStationMessages(getContext(), page, PAGE_SIZE, requestId);
    }

    /**
     * 设置加载状态
     *
     * @param state 加载状态
     */
    public void setLoadState(int state) {
        // State 4 shows the list and hides the state layout; any other state hides the list and
        // shows that state.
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
     * Does nothing for a null message id. The popup is 100 by 30 dp. Dismissing an open popup runs
     * its old listener, which clears the previous row's highlight before bindDeleteMenu binds the
     * new row.
     */
    public final void showDeletePopup(View view, String notificationId, Context context, int position) {
        Optional.ofNullable(notificationId).ifPresent(msgId -> {
            final int height = DisplayUtils.dp2px(context, 30.0f);
            final int width = DisplayUtils.dp2px(context, 100.0f);
            if (popupWindow == null) {
                popupContentView = View.inflate(context, R.layout.pop_msg_delete, null);
                popupWindow = new PopupWindow();
                popupWindow.setContentView(popupContentView);
                popupWindow.setWidth(width);
                popupWindow.setHeight(height);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(null);
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            bindDeleteMenu(msgId, position);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Centres the popup on the pressed view: a view at y 200 that is 100 px tall, with a
            // 60 px popup, gives y = 200 + 50 - 30 = 220.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - width / 2,
                    location[1] + view.getHeight() / 2 - height / 2);
        });
    }

    public final void showItemDeleteMenu(final View itemView,
                                    final List<DeveloperStationMsgList> messages, final int position) {
        // Skipped when the fragment has no context; the popup deletes by the item's msgID.
        Optional.ofNullable(getContext()).ifPresent(
                context -> showDeletePopup(itemView, messages.get(position).getMsgID(), context, position));
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            // 第一页时使用的是正在加载的状态
            setLoadState(1);
        } else {
            setLoadState(4);
        }
    }

    @Override
    public TrackSource getTrackSource() {
        return TrackSource.PERSONAL;
    }

    /**
     * 获取当前页面path.
     *
     * @return 当前页
     */
    @Override
    public String getPagePath() {
        return PAGE_PATH;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message_msg, container, false);
        ButterKnife.bind(this, view);
        createFooterView();
        bindListeners();
        observeMessages();
        checkUserAuth();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Taps that isFastClick reports as repeated are ignored.
        if (isFastClick()) {
            return;
        }
        // Positions at or past messages.size, such as a footer row, are ignored.
        if (messages == null || arg2 >= messages.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), StationMsgInfoActivity.class);
        intent.putExtra("MSGID", messages.get(arg2).getMsgID());
        IntentLauncher.startActivity(getActivity(), intent);

        // Marks the message read locally and refreshes the list without a new request.
        if (!"1".equals(messages.get(arg2).getReadStatus())) {
            messages.get(arg2).setReadStatus("1");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Returning false for rows past the messages leaves the press unhandled; returning true
        // consumes it, so onItemClick does not also fire.
        if (position >= messages.size()) {
            return false;
        }
        messages.get(position).setShowDeleteBackground(true);
        adapter.notifyDataSetChanged();
        showItemDeleteMenu(arg1, messages, position);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no messages, the loading state shows and the auth check leads to either loadData or
        // state 2. Otherwise the list shows and RecordRepository is refreshed.
        setLoading(messages.isEmpty());
        if (messages.isEmpty()) {
            checkUserAuth();
        } else {
            RecordRepository.getInstance().refresh(getContext(), null);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // lastVisibleItem equals totalItems exactly when the last row, footer included, is on
        // screen: a first row of 15 plus 6 visible rows makes 21 of 21.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        totalItems = totalItemCount;
        AlianceAppLog.e(TAG, "last:  " + lastVisibleItem);
        AlianceAppLog.e(TAG, "total:  " + totalItems);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when the list has stopped at its end and no request is in flight.
        if (!(lastVisibleItem == totalItems && scrollState == SCROLL_STATE_IDLE)) {
            return;
        }
        AlianceAppLog.e(TAG, "loadFinishFlag =" + loadFinished);
        if (!loadFinished) {
            return;
        }
        // 加载完成
        if (pageOffset + PAGE_SIZE <= totalCount) {
            pageOffset += PAGE_SIZE;
            AlianceAppLog.e(TAG, "fromRecCount:" + pageOffset);
            loadFinished = false;
            listView.addFooterView(footerView);
            requestMessages(pageOffset);
        }
    }
}
