/*
 * Shows the user's station messages in a paged ListView, with an optional strip of class filter
 * buttons and a long-press delete popup. Message requests go through MyMsgModel, and its LiveData
 * result is observed in onMessagesLoaded. Each reload or class choice stamps a new random reqId,
 * so responses to older requests are dropped. Pages of 20 are fetched when the list is scrolled to
 * the bottom and left idle, and loadFinished blocks a second request until the current one
 * returns. A delete runs from long press to popup to
 * MessageCenterReadStatusModel.deleteStationMessage to DeleteCallback, which calls back into
 * deleteMessageAt or reloadMessages.
 */
package com.huawei.allianceapp.messagecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.MessageCenterReadStatusModel;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RandomUtils;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StationMsgAdapter;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.beans.http.GetMessageClassListRsp;
import com.huawei.allianceapp.beans.http.QueryStationMsgListRsp;
import com.huawei.allianceapp.beans.metadata.DeveloperStationMsgList;
import com.huawei.allianceapp.beans.metadata.MessageClass;
import com.huawei.allianceapp.features.activities.StationMsgInfoActivity;
import com.huawei.allianceapp.identityverify.fragment.base.BaseUserAuthFragment;
import com.huawei.allianceapp.messagecenter.factory.ViewModelProviderFactory;
import com.huawei.allianceapp.messagecenter.model.MyMsgModel;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 我的消息tab页
 *
 */
public class MyMessageTabFragment extends BaseUserAuthFragment
    implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemLongClickListener {
    /**
     * Public so DeleteCallback logs under the same tag.
     */
    public static final String TAG = MyMessageTabFragment.class.getSimpleName();

    /**
     * Footer row attached while a later page loads and detached in onMessagesLoaded.
     */
    private View loadingFooter;

    private ListView listView;

    private MyMsgModel model;

    private StateLayout stateLayout;

    private StationMsgAdapter adapter;

    private PopupWindow popupWindow;

    private View popupView;

    /**
     * Set false when a request is sent and set true again only in onMessagesLoaded. While it is
     * false, reaching the bottom sends no further page request.
     */
    private boolean loadFinished = true;

    /**
     * 1-based record offset of the last page handled, taken from the response. Each next page
     * starts pageSize records later (1, 21, 41, ...).
     */
    private int offset = 1;

    private final int pageSize = 20;

    /**
     * Total record count from the last response. Paging stops once the next offset would exceed
     * it.
     */
    private int totalCount;

    /**
     * Set by onScroll together with totalItemCount. onScrollStateChanged compares the two to
     * detect that the bottom of the list is showing.
     */
    private int lastVisibleIndex;

    private int totalItemCount;

    /**
     * Loaded rows in server order. This list is passed to StationMsgAdapter when the adapter is
     * first created, and it is cleared when a response for offset 1 arrives.
     */
    private List<DeveloperStationMsgList> messages = new ArrayList<>();

    /** 当前请求Id */
    private String reqId = "";

    /**
     * Class id of the latest request, reused for later pages so paging stays inside the selected
     * class. 0 is the "all" entry built in showMessageClasses.
     */
    private int requestType = 0;

    private RadioGroup radioGroup;

    private HorizontalScrollView classTabScroll;

    public MyMessageTabFragment() {}

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @NonNull
    public static MyMessageTabFragment newInstance() {
        return new MyMessageTabFragment();
    }

    @Override
    public String getPageId() {
        return "usercenter.myMsg";
    }

    @Override
    public void onAuthRequired() {
        // Without authentication the list is hidden and state 2 is shown.
        setPageState(2);
    }

    @Override
    public void onAuthPassed() {
        // 获取消息数据
        reloadMessages(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_message_msg, container, false);
        listView = root.findViewById(R.id.station_msg_lv);

        // 第一页加载中状态
        stateLayout = root.findViewById(R.id.state_layout);

        radioGroup = root.findViewById(R.id.my_message_radio_group);

        classTabScroll = root.findViewById(R.id.my_message_classification_tab);

        // The class strip is made visible and filled only when the site id is not reported stale.
        // Otherwise requests stay on class 0.
        if (!AccountUtils.isSiteIdStale(getContext())) {
            classTabScroll.setVisibility(View.VISIBLE);
            loadMessageClasses();
        }

        inflateLoadingFooter();
        bindListeners();
        // requestMessages dereferences model, so observeMessages must have run before any message
        // request.
        observeMessages();
        loadUserInfo();

        return root;
    }

    private void inflateLoadingFooter() {
        // Inflated once with no parent and reused. Every addFooterView and removeFooterView call
        // works on this same view.
        loadingFooter = getLayoutInflater().inflate(R.layout.list_loading_footer, null);
    }

    /**
     * 绑定listView的监听，点击事件监听，滚动监听，长按监听
     */
    private void bindListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setOnItemLongClickListener(this);

        // Both retry views restart from the first page with state 1. View 5 is the one
        // onMessagesLoaded shows when there is no network or the response has an error.
        stateLayout.getStateView(5).setOnClickListener(this::onNetworkRetryClick);
        stateLayout.getStateView(3).setOnClickListener(this::onEmptyRetryClick);
    }

    private void observeMessages() {
        model = ViewModelProviderFactory.getInstance().create(MyMsgModel.class);
        model.getQueryResult().observe(getViewLifecycleOwner(), this::onMessagesLoaded);
    }

    private void loadMessageClasses() {
        // The empty map is the request body. The call runs on the network executor, and
        // onPostExecute handles the result on the main thread.
        Map<String, Object> requestMap = new HashMap<>();
        new AsyncTask<Map<String, Object>, Void, GetMessageClassListRsp>() {
            @Override
            protected GetMessageClassListRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(getContext(), "OpenCommon.DelegateTm.OpenMessage_Server4User_getMessageClassList",
                    maps[0], GetMessageClassListRsp.class);
            }

            @Override
            protected void onPostExecute(GetMessageClassListRsp rsp) {
                // A null response leaves the strip as it is. A non-zero retCode or an empty class
                // list hides it.
                if (rsp == null) {
                    return;
                }

                if (rsp.getRetCode() != 0) {
                    classTabScroll.setVisibility(View.GONE);
                    AppLog.logInfo(TAG, "retCode is wrong");
                    return;
                }

                if (CollectionUtils.isNotEmpty(rsp.getMessageClassList())) {
                    // Keeps only top-level classes (no parent class id) that have an id, so
                    // showMessageClasses can call getClassId without a null check.
                    List<MessageClass> classList =
                        rsp.getMessageClassList().stream()
                            .filter(mess -> mess.getClassId() != null)
                            .filter(mess -> mess.getParentClassId() == null)
                            .collect(Collectors.toList());

                    showMessageClasses(classList);
                } else {
                    classTabScroll.setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), requestMap);
    }

    private void showMessageClasses(List<MessageClass> classList) {
        // The response can arrive after the fragment is detached, when getString and getResources
        // would throw, so the strip is hidden instead.
        if (!isAdded()) {
            classTabScroll.setVisibility(View.GONE);
            return;
        }

        // The buttons are ordered with the built "all" entry (id 0) first, then the server classes
        // in order, except that the class with id "1" moves to the end. Example: server ids 1,2,3
        // give buttons for 0,2,3,1.
        List<MessageClass> showList = new ArrayList<>(classList);

        MessageClass classWeAd = null;
        for (int i = 0; i < showList.size(); i++) {
            if (showList.get(i).getClassId().equals("1")) {
                classWeAd = showList.get(i);
                showList.remove(i);
                break;
            }
        }
        if (classWeAd != null) {
            showList.add(classWeAd);
        }

        MessageClass messageClass = new MessageClass();
        messageClass.setClassId(String.valueOf(0));
        messageClass.setNameCn(getString(R.string.my_message_all));
        showList.add(0, messageClass);

        // Each button captures its own class id for onClassSelected. The R.string.message text is
        // removed from each displayed name.
        for (int i = 0; i < showList.size(); i++) {
            RadioButton radioButton = createClassButton(showList.size(), i);
            String classId = showList.get(i).getClassId();
            radioButton.setOnClickListener(view -> onClassSelected(classId, view));
            radioButton.setText(showList.get(i).getNameCn().replace(getString(R.string.message), ""));
            radioGroup.addView(radioButton);
        }
    }

    /**
     * Each button is 24dp high with an 8dp start margin. Only the last button (index length - 1)
     * gets a 24dp end margin; with 4 buttons, that is index 3.
     */
    private RadioButton createClassButton(int length, int index) {
        RadioButton radioButton = new RadioButton(getContext());
        RadioGroup.LayoutParams layoutParams =
            new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.alianceapp_24_dp));
        layoutParams.setMargins(
            getResources().getDimensionPixelSize(R.dimen.alianceapp_8_dp),
            getResources().getDimensionPixelSize(R.dimen.alianceapp_0_dp),
            index == length - 1
                ? getResources().getDimensionPixelSize(R.dimen.alianceapp_24_dp)
                : getResources().getDimensionPixelSize(R.dimen.alianceapp_0_dp),
            getResources().getDimensionPixelSize(R.dimen.alianceapp_0_dp));

        // The view id is the button's index, so only id 0, the "all" entry, starts checked. This
        // matches the class 0 that reloadMessages requests.
        radioButton.setId(index);
        if (radioButton.getId() == 0) {
            radioButton.setChecked(true);
        }
        radioButton.setBackgroundResource(R.drawable.selector_tab_bg_my_message_second);
        radioButton.setButtonDrawable(null);
        radioButton.setTextAppearance(R.style.tab_style_my_message_selected);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setLayoutParams(layoutParams);

        return radioButton;
    }

    /**
     * 请求所有消息
     */
    public void reloadMessages(boolean refresh) {

        // true shows state 1 over a hidden list. false keeps the list visible (state 4) while the
        // request runs.
        setLoadingState(refresh);

        // Blocks scroll paging until the first page comes back. The unread count is re-queried at
        // the same time.
        loadFinished = false;
        MessageCenterReadStatusModel.getInstance().queryUnreadNumber(getContext(), null);
        // 初始化requestId
        reqId = RandomUtils.randomString(10);
        // 从第一页请求全部分类的消息
        requestMessages(1, 0);
    }

    private void onNetworkRetryClick(View v) {
        AppLog.logInfo(TAG, "loadFinishFlag =" + loadFinished);
        reloadMessages(true);
    }

    private void onEmptyRetryClick(View v) {
        AppLog.logInfo(TAG, "loadFinishFlag =" + loadFinished);
        reloadMessages(true);
    }

    /**
     * A class choice gets a new request id and asks for page 1 of that class. Its offset-1
     * response replaces the whole list, and the list jumps back to the top. The page state and
     * loadFinished are left as they are.
     */
    private void onClassSelected(String classId, View view) {
        reqId = RandomUtils.randomString(10);
        requestMessages(1, Integer.parseInt(classId));
        listView.setSelection(0);
    }

    private void setLoadingState(boolean showDataLoading) {
        if (showDataLoading) {
            setPageState(1);
        } else {
            setPageState(4);
        }
    }

    /**
     * 消息完成加载，处理消息列表
     *
     * @param rsp 接口响应消息
     */
    private void onMessagesLoaded(QueryStationMsgListRsp rsp) {
        // Checks run in this order: no network, a null response or an error code shows state 5; a
        // response with another request id is dropped; an empty page is handled next; anything
        // else is merged into the list.
        if (!NetworkUtils.isNetworkConnected(getContext()) || rsp == null || !TextUtils.isEmpty(rsp.getErrorCode())) {
            setPageState(5);
            return;
        }

        if (!TextUtils.isEmpty(reqId) && !reqId.equals(rsp.getMsgReqId())) {
            // 返回的reqId与当前请求Id不一致时丢弃该响应
            return;
        }

        // No items or a total of zero shows state 2 for a first page. For a later page the footer
        // is removed and the loaded list stays.
        if (CollectionUtils.isEmpty(rsp.getDeveloperStationMsgList()) || rsp.getTotalCount() == 0) {
            if (rsp.getOffset() == 1) {
                setPageState(2);
                return;
            }
            listView.removeFooterView(loadingFooter);
            loadFinished = true;
            // Storing the total, possibly 0, stops further paging. With totalCount 0, every next
            // offset fails the <= check in onScrollStateChanged.
            totalCount = rsp.getTotalCount();
            return;
        }

        // Any non-empty page shows the list (state 4), even if a retry view was showing.
        setLoadingState(false);

        loadFinished = true;
        // The next page is counted from the offset the response reports, not the offset that was
        // requested.
        offset = rsp.getOffset();

        // Offset 1 means a first page, so it replaces the list. Later pages are appended. Any
        // footer that onScrollStateChanged added is removed.
        if (offset == 1) {
            // 重置数据，刷新页面
            messages.clear();
        }
        // 去除加载布局
        listView.removeFooterView(loadingFooter);

        totalCount = rsp.getTotalCount();
        // Appending after the optional clear means page 1 replaces the list and later pages extend
        // it.
        messages.addAll(rsp.getDeveloperStationMsgList());
        // 通过adapter绑定数据，生成可用的view
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            // The adapter is created on the first non-empty page. After that the adapter is only
            // notified.
            adapter = new StationMsgAdapter(getContext(), messages);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 为指定位置的消息显示删除菜单
     *
     * @param messageToDelete 需要设置的view
     * @param messages 消息列表
     * @param position 需要删除的消息位置
     * @param context view context
     * @param presentContext view context
     */
    private void showPopupForItem(
        View messageToDelete,
        List<DeveloperStationMsgList> messages,
        int position,
        Context context,
        Context presentContext) {
        // The message id is resolved from the list here, when the popup opens. A null id opens no
        // popup.
        String msgId = messages.get(position).getMsgID();
        showDeletePopupForId(messageToDelete, msgId, context, position);
    }

    /** 对应消息的详细界面，消息从另一个Activity输出，另一个Activity进行详细界面展示 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isFastClick()) {
            return;
        }

        // Clicks arriving while the list is empty, or on the loading footer, are ignored.
        if (messages == null || position >= messages.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), StationMsgInfoActivity.class);
        // The detail activity gets only the message id, under the "MSGID" extra.
        intent.putExtra("MSGID", messages.get(position).getMsgID());
        IntentUtils.safeStartActivity(getActivity(), intent);
        // The row's read status is set to "1" locally as soon as it is opened, and the adapter is
        // notified; nothing is reloaded.
        if (!"1".equals(messages.get(position).getReadStatus())) {
            messages.get(position).setReadStatus("1");
            adapter.notifyDataSetChanged();
        }
    }

    /** 长按时高亮消息并弹出删除菜单 */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the loaded rows, such as the loading footer, return false and leave the
        // long press unconsumed.
        if (position >= messages.size()) {
            return false;
        }
        // This highlight is cleared by onPopupDismissed when the popup closes, including when the
        // delete is confirmed.
        messages.get(position).setShowDeleteBackground(true);
        adapter.notifyDataSetChanged();
        showDeleteMenu(view, messages, position);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 无消息时显示加载中状态，否则显示列表
        setLoadingState(messages.isEmpty());

        if (messages.isEmpty()) {
            // 若无消息则请求加载
            loadUserInfo();
        } else {
            // 刷新未读消息数
            MessageCenterReadStatusModel.getInstance().queryUnreadNumber(getContext(), null);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 15 and 5 visible gives 20. With totalItemCount 20 this is the
        // bottom. The footer counts toward the total while it is attached.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        AppLog.logInfo(TAG, "last:  " + lastVisibleIndex);
        AppLog.logInfo(TAG, "total:  " + this.totalItemCount);
    }

    /** 实现数据的分页加载，开发者进行上拉加载，消息平台返回下一页的数据 */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑动到底部并停止滚动时加载下一页
        if (lastVisibleIndex == totalItemCount && scrollState == SCROLL_STATE_IDLE) {
            AppLog.logInfo(TAG, "loadFinishFlag =" + loadFinished);
            // 当页面加载完成后才能再次发起加载
            if (loadFinished) {
                // Example with totalCount 45: offset 1 → 21 (21 <= 45, load), offset 21 → 41 (41 <=
                // 45, load), offset 41 gives 61 (not <= 45, stop).
                int fromRecCount = offset + pageSize;
                if (fromRecCount <= totalCount) {
                    offset += pageSize;
                    AppLog.logInfo(TAG, "fromRecCount:" + offset);
                    // Cleared before the request so further idle events at the bottom do not send
                    // the same page again.
                    loadFinished = false;
                    listView.addFooterView(loadingFooter);
                    requestMessages(offset, requestType);
                }
            }
        }
    }

    private void requestMessages(int offset, int classId) {
        // Remembers the class so later pages keep the same filter. The current reqId goes with the
        // request so onMessagesLoaded can match the response to it.
        this.requestType = classId;
        model.queryStationMessages(getContext(), offset, pageSize, reqId, classId);
    }

    /**
     * 显示popupWindow，用于删除操作
     *
     * @param context          context
     * @param messageID        messageID
     * @param position         position
     * @param messageDelectView messageDelectView
     * @param messageDelectId  messageDelectId
     */
    private void showDeletePopup(
        Context context, String messageID, int position, View messageDelectView, String messageDelectId) {
        // The popup is 100 x 30 dp converted to pixels. The same sizes set the window and centre
        // it.
        int DELETE_POPUP_WINDOW_WIDTH = 100;
        int DELETE_POPUP_WINDOW_HEIGHT = 30;
        int popupWindowWidth = DisplayUtils.dp2px(context, DELETE_POPUP_WINDOW_WIDTH);
        int popupWindowHeight = DisplayUtils.dp2px(context, DELETE_POPUP_WINDOW_HEIGHT);
        // The popup and its view are built once and reused for every row; only the listeners are
        // rebound on each show.
        if (popupWindow == null) {
            popupView = View.inflate(context, R.layout.pop_msg_delete, null);
            popupWindow = new PopupWindow();
            popupWindow.setContentView(popupView);
            popupWindow.setWidth(popupWindowWidth);
            popupWindow.setHeight(popupWindowHeight);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(null);
        }
        // Dismissing a popup that is still showing runs its old dismiss listener, which clears the
        // previously highlighted row before the new row is bound.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        setDeleteMenuActions(messageID, position);

        int[] location = new int[2];
        messageDelectView.getLocationInWindow(location);
        // Centres the popup over the row in window coordinates. Example: a row at x 0 with width
        // 1080 px and a popup 300 px wide gives x = 0 + 540 - 150 = 390.
        popupWindow.showAtLocation(
            messageDelectView,
            Gravity.NO_GRAVITY,
            location[0] + messageDelectView.getWidth() / 2 - popupWindowWidth / 2,
            location[1] + messageDelectView.getHeight() / 2 - popupWindowHeight / 2);
    }

    private void setDeleteMenuActions(String messageID, int position) {
        // Both listeners capture this row's position and id, replacing those of any previous row.
        popupWindow.setOnDismissListener(() -> onPopupDismissed(position));
        popupView.setOnClickListener(view -> onDeleteClick(messageID, position, view));
    }

    private void onDeleteClick(String messageID, int position, View v) {
        // Dismissing first fires onPopupDismissed, so the highlight is gone before the delete is
        // sent. DeleteCallback later removes the row or reloads the list.
        Optional.ofNullable(popupWindow).ifPresent(PopupWindow::dismiss);
        MessageCenterReadStatusModel.deleteStationMessage(getContext(), messageID, new DeleteCallback(this, position));
    }

    /**
     * 展开显示菜单
     *
     * @param messageToDelete messageToDelete
     * @param messages messages
     * @param position 在消息列表中的位置
     */
    private void showDeleteMenu(View messageToDelete, List<DeveloperStationMsgList> messages, int position) {
        Context context = getContext();
        // Nothing is shown when getContext returns null, as it does once the fragment is detached.
        Optional.ofNullable(context).ifPresent(presentContext -> showPopupForItem(messageToDelete, messages, position, context, presentContext));
    }

    private void showDeletePopupForId(View messageToDelete, String messageId, Context context, int position) {
        Optional.ofNullable(messageId)
            .ifPresent(messageID -> showDeletePopup(context, messageId, position, messageToDelete, messageID));
    }

    private void onPopupDismissed(int position) {
        clearDeleteBackground(position);
    }

    private void clearDeleteBackground(int position) {
        // Checked against the adapter's count because the list may have shrunk since the popup
        // opened.
        if (isOutOfRange(position)) {
            return;
        }
        adapter.getItems().get(position).setShowDeleteBackground(false);
        adapter.notifyDataSetChanged();
    }

    private boolean isOutOfRange(int position) {
        return position >= adapter.getCount();
    }

    public void setPageState(int pageState) {
        // Only state 4 shows the list. Every other value hides the list and is passed on to
        // StateLayout.
        if (pageState == 4) {
            listView.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.setState(pageState);
        }
    }

    public void deleteMessageAt(int position) {
        // The position was captured when the popup opened. If it is beyond the current count,
        // nothing is removed.
        if (isOutOfRange(position)) {
            return;
        }
        messages.get(position).setShowDeleteBackground(false);
        messages.remove(position);
        adapter.notifyDataSetChanged();
        // The unread total is re-queried after the row is removed locally.
        MessageCenterReadStatusModel.getInstance().queryUnreadNumber(getContext(), null);
    }
}
