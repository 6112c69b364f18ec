/*
 * Shows system messages in a data-bound RecyclerView, paged by a MultiplePageLoaderImp whose page
 * LiveData is observed in onPageLoaded and handed to SystemMsgAdapter. onCreateView builds the
 * adapter, wires the retry views, creates the loader and then requests the first page if the host
 * is MessageCenterActivity. An item action from the adapter highlights the row and opens a delete
 * popup. The row's position waits in pendingDeletePositions, so closing the popup without
 * confirming clears the highlight. A confirmed delete goes through pageLoader.deleteMessage, and
 * on success the row is removed from the adapter and loader lists together.
 */
package com.huawei.allianceapp.messagecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.beans.http.MessageData;
import com.huawei.allianceapp.databinding.FragmentMessageMyMsgBinding;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceapp.messagecenter.adapter.SystemMsgAdapter;
import com.huawei.allianceapp.messagecenter.factory.ViewModelProviderFactory;
import com.huawei.allianceapp.messagecenter.model.MultiplePageLoader;
import com.huawei.allianceapp.messagecenter.model.MultiplePageLoaderImp;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * 系统消息.
 *
 */
public class SystemMessageTabFragment extends BaseFragment implements SystemMsgAdapter.ItemActionListener {
    private static final String TAG = SystemMessageTabFragment.class.getSimpleName();

    private SystemMsgAdapter adapter;

    private MultiplePageLoaderImp pageLoader;

    private FragmentMessageMyMsgBinding binding;

    private PopupWindow popupWindow;

    private View popupView;

    /**
     * Holds at most one position: the row whose popup is open but not confirmed. It is emptied on
     * confirm, so the dismiss that follows leaves the row highlighted while the delete runs.
     */
    private final List<Integer> pendingDeletePositions = new ArrayList<>(1);

    public SystemMessageTabFragment() {
    }

    @NonNull
    public static Fragment newInstance() {
        return new SystemMessageTabFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_my_msg, container, false);

        // initRecyclerView runs first because initPageLoader calls adapter.setPageLoader. The
        // loader created in initPageLoader is the one the adapter ends up holding.
        initRecyclerView();
        bindTabClicks();
        initPageLoader();
        refreshPage();

        return binding.getRoot();
    }

    @Override
    public String getPageId() {
        return "usercenter.systemMsg";
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the fragment being destroyed before onCreateView set the loader.
        if (pageLoader != null) {
            pageLoader.reset();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the fragment stops, any ids the loader has collected as selected are marked read.
        if (pageLoader.getSelectedIds().size() > 0) {
            pageLoader.markMessagesAsRead(pageLoader.getSelectedIds());
        }
    }

    private void initRecyclerView() {
        binding.messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SystemMsgAdapter(this, getContext());
        binding.messageList.setAdapter(adapter);
        adapter.setPageLoader(pageLoader);
    }

    private void initPageLoader() {
        pageLoader = ViewModelProviderFactory.getInstance().create(MultiplePageLoaderImp.class);
        adapter.setPageLoader(pageLoader);
        pageLoader.getPageLiveData().observe(getViewLifecycleOwner(), this::onPageLoaded);
    }

    private void refreshPage() {
        FragmentActivity activity = getActivity();
        // Nothing loads unless the host is MessageCenterActivity, whose sign flag sets the
        // loader's message type.
        if (activity instanceof MessageCenterActivity) {
            int flag = ((MessageCenterActivity) activity).getSignFlag();
            pageLoader.setMessageType(flag);
            // A request is sent, after showing state 1, only when the loader holds no items. A
            // loader that already has items is not asked again.
            if (pageLoader.getItems() == null || pageLoader.getItems().isEmpty()) {
                binding.stateLayout.setState(1);
                pageLoader.requestPage(getContext(), true);
            }
        }
    }

    private void bindTabClicks() {
        // States 3 and 2 are the ones onPageLoaded sets for a failed or empty first page. Both
        // retry views rerun refreshPage.
        binding.stateLayout.getStateView(2).setOnClickListener(this::onRetryClick);
        binding.stateLayout.getStateView(3).setOnClickListener(this::onEmptyRefreshClick);
    }

    private void onRetryClick(View v) {
        refreshPage();
    }

    private void onEmptyRefreshClick(View v) {
        refreshPage();
    }

    private void checkEmptyState() {
        // Empty is shown only when the loader has no items and the adapter's item list is down to
        // its one extra entry (see isOutOfRange).
        if (pageLoader.getItems().size() == 0) {
            if (adapter.getItems().size() == 1) {
                binding.stateLayout.setState(2);
                binding.stateLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onPageLoaded(MultiplePageLoader.PageResult result) {
        // 第一页加载失败或者请求刷新数据为空，则进行提示加载失败或者无数据
        if (result.isRefreshFailed()) {
            binding.stateLayout.setState(3);
        } else if ((result.isRefresh()) && result.getData().size() == 0) {
            binding.stateLayout.setState(2);
        } else {
            // 加载页进行加载
            adapter.onPageLoaded(result);
            // The state layout is hidden only while it is visible, so later pages skip this step.
            if (binding.stateLayout.getVisibility() == View.VISIBLE) {
                binding.stateLayout.setVisibility(View.GONE);
                binding.stateLayout.setState(4);
            }
        }
    }

    private void onPopupDismissed(int position) {
        // The list is empty after a confirmed delete, so only a close without confirming clears
        // the highlight here. The stored position is used; the parameter only appears in the log.
        if (!CollectionUtils.isEmpty(pendingDeletePositions)) {
            int deletingPosition = pendingDeletePositions.get(0);
            pendingDeletePositions.clear();
            if (isOutOfRange(deletingPosition)) {
                AppLog.logDebugFormat(TAG, "isWithOutThisRange is  ture  position is %s", position);
                return;
            }

            clearDeleteBackground(deletingPosition);
        }
    }

    private boolean isOutOfRange(int position) {
        // The item list is treated as one entry longer than the data, so its last index is also
        // out of range. Example: 5 data rows and 6 items allow positions 0 to 4.
        return position >= adapter.getData().size() || position >= adapter.getItems().size() - 1;
    }

    private void clearDeleteBackground(int position) {
        if (isOutOfRange(position)) {
            return;
        }
        List<MessageData> data = adapter.getData();
        data.get(position).setShowDeleteBackground(false);
        adapter.notifyItemChanged(position);
    }

    private void showDeleteMenuForId(View messageToDelete, String messageId, Context context, int position) {
        Optional.ofNullable(messageId)
            .ifPresent(messageID -> showDeletePopupWindow(context, position, messageId, messageToDelete, messageID));
    }

    /**
     * 弹出菜单(删除)
     *
     * @param messageData 消息数据
     * @param view 菜单显示位置
     * @param position 位置
     */
    @Override
    public void onItemAction(MessageData messageData, View view, int position) {
        // The row is highlighted at once. The popup opens only if there is a context and the
        // message has a notification id.
        messageData.setShowDeleteBackground(true);
        adapter.notifyItemChanged(position);
        showDeleteMenu(view, position, messageData);
    }

    private void showDeleteMenu(View view, int position, MessageData msg) {
        Context context = getContext();
        Optional.ofNullable(context)
            .ifPresent(presentContext -> showDeleteMenuForId(view, msg.getNotificationId(), context, position));
    }

    private void showDeletePopupWindow(
        Context context, int position, String messageID, View messageDelectView, String messageDelectId) {
        // The popup is 100 x 60 dp converted to pixels. It is built on the first show and then
        // reused.
        int deletePopupWindowHeightDips = 60;
        int popupWindowWidth = DisplayUtils.dp2px(context, 100);
        int popupWindowHeight = DisplayUtils.dp2px(context, deletePopupWindowHeightDips);
        if (popupWindow == null) {
            popupView = View.inflate(context, R.layout.dialog_msg_delete, null);
            popupWindow = new PopupWindow();
            popupWindow.setContentView(popupView);
            popupWindow.setWidth(popupWindowWidth);
            popupWindow.setHeight(popupWindowHeight);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(null);
        }

        // Dismissing here fires the old listener while pendingDeletePositions still holds the
        // previous row. That row's highlight is cleared before the new position is stored.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        pendingDeletePositions.clear();
        pendingDeletePositions.add(position);

        bindPopupActions(messageID, position);

        int[] location = new int[2];
        messageDelectView.getLocationInWindow(location);
        popupWindow.showAtLocation(
            messageDelectView,
            Gravity.NO_GRAVITY,
            location[0] + messageDelectView.getWidth() / 2 - popupWindowWidth / 2,
            location[1] + messageDelectView.getHeight() / 2 - popupWindowHeight / 2);
    }

    private void bindPopupActions(String messageID, int position) {
        popupWindow.setOnDismissListener(() -> onPopupDismissed(position));
        popupView.setOnClickListener(view -> onDeleteConfirmClick(messageID, position, view));
    }

    private void onDeleteConfirmClick(String messageID, int position, View v) {
        // Emptied before dismissing so onPopupDismissed leaves the highlight on while the request
        // runs. onDeleteResult later clears it or removes the row.
        pendingDeletePositions.clear();
        Optional.ofNullable(popupWindow).ifPresent(PopupWindow::dismiss);
        requestDelete(messageID, b -> onDeleteCallback(position, b));
    }

    private void requestDelete(String messageID, @NonNull Consumer<Boolean> callback) {
        pageLoader.deleteMessage(messageID, callback);
    }

    private void onDeleteCallback(int position, Boolean result) {
        // The result is ignored once the fragment has no activity.
        Optional.ofNullable(getActivity()).ifPresent(activity -> onDeleteResult(result, position, activity));
    }

    private void onDeleteResult(Boolean result, int position, FragmentActivity activity) {
        // Success removes the row and shows a toast. Failure clears the highlight and shows the
        // delete-failed toast.
        if (result) {
            removeItem(position);
            ToastManager.getInstance().showToast(getContext(), R.string.local_notification_delete_success);
        } else {
            clearDeleteBackground(position);
            ToastManager.getInstance().showToast(activity, R.string.delete_fail);
        }
    }

    private void removeItem(int position) {
        if (isOutOfRange(position)) {
            return;
        }
        // Removes the same position from the adapter data, the adapter items and the loader items
        // so the three lists stay aligned. The bounds check runs first because the position was
        // captured when the popup opened.
        adapter.getData().remove(position);
        adapter.getItems().remove(position);
        pageLoader.getItems().remove(position);

        adapter.notifyItemRemoved(position);
        // Rebinds every row from the removed one to the end so their positions update. Example: 7
        // items left after removing position 2 rebinds 5 items starting at index 2.
        adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
        // After the lists shrink, the message count is synced, and checkEmptyState shows state 2
        // if nothing is left.
        pageLoader.syncMessageNum();
        checkEmptyState();
    }
}
