/*
 * Shows the user's own messages in a RecyclerView fed by a MultiplePageLoaderImp, with a
 * long-press popup for deleting one message. onCreateView builds the list, wires retry clicks,
 * starts observing the loader's page LiveData and reloads for the host's current tab; each page
 * then updates either the adapter or the state layout. A long press highlights a row and opens a
 * popup centred on it, and pendingPositions carries that row so dismissing the popup clears the
 * highlight. If delete is tapped instead, the delete result either removes the row or clears its
 * highlight. The loader is released in onDestroy.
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

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.MessageData;
import com.huawei.allianceapp.databinding.FragmentMessageMyMsgBinding;
import com.huawei.allianceapp.ToastHelper;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceapp.messagecenter.adapter.MyMsgAdapter;
import com.huawei.allianceapp.messagecenter.factory.ViewModelProviderFactory;
import com.huawei.allianceapp.messagecenter.model.MultiplePageLoaderImp;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.TrackSource;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ActivityHelper;

import j$.util.Optional;
import j$.util.function.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息的页面的fragment
 */
public class MyMsgFragment extends BaseFragment implements MyMsgAdapter.OnItemLongClickListener {
    /**
     * TAG
     */
    public static final String TAG = MyMsgFragment.class.getSimpleName();

    // 弹窗关闭时需要恢复删除背景的位置
    public final List<Integer> pendingPositions = new ArrayList<>(1);

    public FragmentMessageMyMsgBinding binding;

    public MyMsgAdapter adapter;

    public MultiplePageLoaderImp loader;

    /**
     * Created by showDeletePopup on the first long press and reused after that; showDeleteMenu
     * replaces its listeners each time so they capture the current row.
     */
    public PopupWindow popupWindow;

    public View popupContentView;

    @NonNull
    public static Fragment newInstance() {
        return new MyMsgFragment();
    }

    /**
     * The consumer receives true when the delete succeeded and false otherwise, which is how
     * showDeleteMenu reads it.
     */
    public final void deleteMessage(String id, @NonNull Consumer<Boolean> onValueSuccess) {
        loader.deleteMessage(id, onValueSuccess);
    }

    /**
     * The adapter's message list, its item list and the loader's message list are removed at the
     * same index, so all three must stay aligned. The range change rebinds the rows that moved up:
     * with 5 items left and position 1, rows 1 to 4 are refreshed.
     */
    public final void removeItem(int position) {
        if (isOutOfRange(position)) {
            return;
        }
        adapter.getMessages().remove(position);
        adapter.getItems().remove(position);
        loader.getMessages().remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
        loader.onItemRemoved();
        updateEmptyState();
    }

    /**
     * Reloads only when hosted by MessageCenterActivity, passing its current tab index; in any
     * other activity nothing happens.
     */
    public final void refreshData() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MessageCenterActivity) {
            final int index = ((MessageCenterActivity) activity).getCurrentTab();
            loader.reload(index);
        }
    }

    /**
     * State 2 is the empty view and state 3 the error view, as set in observeData; tapping either
     * one reloads.
     */
    public final void bindStateClickListeners() {
        binding.stateLayout.getStateView(2).setOnClickListener(v -> refreshData());
        binding.stateLayout.getStateView(3).setOnClickListener(v -> refreshData());
    }

    /**
     * Listeners are rebound on every call because they capture this message id and position.
     */
    public final void showDeleteMenu(final String messageId, final int position) {
        popupWindow.setOnDismissListener(() -> {
            if (CollectionUtils.isEmpty(pendingPositions)) {
                return;
            }
            // Only the first entry is used; showDeletePopup queues a single position.
            final int pendingPosition = pendingPositions.get(0);
            pendingPositions.clear();
            if (isOutOfRange(pendingPosition)) {
                AlianceAppLog.d(TAG, "isWithOutThisRange is  ture  position is %s", position);
                return;
            }
            clearDeleteBackground(pendingPosition);
        });
        popupContentView.setOnClickListener(view -> {
            // Emptying the queue first makes the dismiss below leave the highlight alone, so the
            // delete callback decides what happens to the row.
            pendingPositions.clear();
            Optional.ofNullable(popupWindow).ifPresent(PopupWindow::dismiss);
            // The callback does nothing once getActivity returns null, so no row or toast is
            // touched after the fragment detaches.
            deleteMessage(messageId, isDeleted -> Optional.ofNullable(getActivity()).ifPresent(activity -> {
                if (isDeleted) {
                    removeItem(position);
                    ToastHelper.getInstance().show(getContext(), R.string.local_notification_delete_success);
                } else {
                    // On failure the row stays and only its highlight is removed.
                    clearDeleteBackground(position);
                    ActivityHelper.handleRequestFailure(activity);
                }
            }));
        });
    }

    /**
     * onCreateView calls this before observeData, so the loader passed here is whatever the field
     * holds at that moment; observeData passes the newly created loader again.
     */
    public final void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyMsgAdapter(this, getContext());
        binding.recyclerView.setAdapter(adapter);
        adapter.setLoader(loader);
    }

    /**
     * An error shows state 3 and an empty first page shows state 2. Any other page goes to the
     * adapter, and a visible state layout is then hidden and set to 4.
     */
    public final void observeData() {
        loader = ViewModelProviderFactory.getInstance().create(MultiplePageLoaderImp.class);
        adapter.setLoader(loader);
        loader.getPageLiveData().observe(getViewLifecycleOwner(), resource -> {
            if (resource.isError()) {
                binding.stateLayout.setState(3);
            } else if (resource.isFirstPage() && resource.getData().size() == 0) {
                binding.stateLayout.setState(2);
            } else {
                adapter.submitPage(resource);
                if (binding.stateLayout.getVisibility() == View.VISIBLE) {
                    binding.stateLayout.setVisibility(View.GONE);
                    binding.stateLayout.setState(4);
                }
            }
        });
    }

    /**
     * A position must be below the message count and below the item count minus one: with 4
     * messages and 5 items, only positions 0 to 3 pass.
     */
    public final boolean isOutOfRange(int position) {
        return (position >= adapter.getMessages().size()) || (position >= adapter.getItems().size() - 1);
    }

    public final void clearDeleteBackground(int position) {
        if (isOutOfRange(position)) {
            return;
        }
        adapter.getMessages().get(position).setShowDeleteBackground(false);
        adapter.notifyItemChanged(position);
    }

    /**
     * The empty state is shown only when the loader has no messages and the adapter is down to one
     * item, as after the last message is removed.
     */
    public final void updateEmptyState() {
        if (loader.getMessages().size() == 0 && adapter.getItems().size() == 1) {
            binding.stateLayout.setState(2);
            binding.stateLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemLongClick(MessageData data, View view, int adapterPosition) {
        // The highlight set here is cleared later by the popup's dismiss handling or by the delete
        // result.
        data.setShowDeleteBackground(true);
        adapter.notifyItemChanged(adapterPosition);
        showDeleteMenuAt(view, adapterPosition, data);
    }

    /**
     * Skipped when the fragment has no context.
     */
    public final void showDeleteMenuAt(View view, int adapterPosition, MessageData data) {
        Optional.ofNullable(getContext()).ifPresent(
                context -> showDeletePopup(view, data.getNotificationId(), context, adapterPosition));
    }

    /**
     * Does nothing for a null notification id. The popup is 100 by 60 dp.
     */
    public final void showDeletePopup(View view, String notificationId, Context context, int position) {
        Optional.ofNullable(notificationId).ifPresent(id -> {
            final int height = DisplayUtils.dp2px(context, 60.0f);
            final int width = DisplayUtils.dp2px(context, 100.0f);
            if (popupWindow == null) {
                popupContentView = View.inflate(context, R.layout.dialog_msg_delete, null);
                popupWindow = new PopupWindow();
                popupWindow.setContentView(popupContentView);
                popupWindow.setWidth(width);
                popupWindow.setHeight(height);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(null);
            }
            // Dismissing an open popup runs its listener while pendingPositions still holds the
            // earlier row, so that row's highlight is cleared before the new position is queued.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            pendingPositions.clear();
            pendingPositions.add(position);
            showDeleteMenu(id, position);
            // The popup is centred on the pressed view in window coordinates: a view at x 0 that
            // is 1080 px wide, with a 300 px popup, gives x = 0 + 540 - 150 = 390.
            int[] location = new int[2];
            view.getLocationInWindow(location);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - width / 2,
                    location[1] + view.getHeight() / 2 - height / 2);
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_my_msg, container, false);
        // initRecyclerView must run before observeData, because observeData calls setLoader on the
        // adapter created here.
        initRecyclerView();
        bindStateClickListeners();
        observeData();
        refreshData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader exists only after observeData has run, hence the null check.
        if (loader != null) {
            loader.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When nothing is loaded yet, shows state 1 and asks the loader to load with the flag
        // true.
        if ((loader.getMessages() == null) || loader.getMessages().isEmpty()) {
            binding.stateLayout.setState(1);
            loader.load(getContext(), true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the fragment stops, any items the loader holds as pending are handed back to it for
        // submission.
        if (loader.getPendingItems().size() > 0) {
            loader.submitPendingItems(loader.getPendingItems());
        }
    }

    @Override
    public TrackSource getTrackSource() {
        return TrackSource.PERSONAL;
    }

    @Override
    public String getPagePath() {
        return "usercenter.myMsg";
    }
}
