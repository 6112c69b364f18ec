package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.BackToTopHelper;
import com.huawei.allianceapp.ConfirmDialog;
import com.huawei.allianceapp.ErrorHelper;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.Notification;
import com.huawei.allianceapp.NotificationReadStatusObserver;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastHelper;
import com.huawei.allianceapp.ViewClickHelper;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.ui.adapter.NotificationAdapter;
import com.huawei.allianceforum.local.presentation.ui.dialog.NotificationDetailDialog;
import com.huawei.allianceforum.local.presentation.viewmodel.NotificationViewModel;

import java.util.Optional;
import java.util.Set;

/**
 * Base page of the local notification tabs: public, topic and post.
 *
 * @param <T> view model type
 */
public abstract class BaseNotificationFragment<T extends NotificationViewModel> extends ForumBaseFragment {
    public ForumStateLayout stateLayout;
    public TextView deleteView;
    public TextView editView;
    public ImageView backToTopView;
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public T viewModel;
    public PageLoader<Notification> pageLoader;

    @Nullable
    public NotificationTabHost tabHost;
    @Nullable
    public NotificationReadStatusObserver readStatusObserver;

    /**
     * Runs on every tab selection while this page is registered: it leaves edit mode and refreshes
     * the buttons. It uses adapter, so it is registered only in onResume, after onCreateView has
     * set adapter.
     */
    public final Runnable tabSwitchListener = new Runnable() {
        @Override
        public void run() {
            Logger.debug("tabSwitchListener run.");
            adapter.exitEditMode();
            refreshState();
        }
    };

    /**
     * Notification type of this fragment: 0 public, 1 topic, 2 post.
     *
     * @return notification type
     */
    public abstract int getTabType();

    @NonNull
    public abstract T createViewModel();

    @NonNull
    public NotificationAdapter createAdapter() {
        return new NotificationAdapter();
    }

    public final void bindViews(View rootView) {
        stateLayout = rootView.findViewById(R.id.state_layout);
        deleteView = rootView.findViewById(R.id.delete);
        editView = rootView.findViewById(R.id.edit);
        backToTopView = rootView.findViewById(R.id.back_to_top);
    }

    /**
     * Read status is observed with the view lifecycle owner, not the fragment. Each
     * report is forwarded to the host with this page's tab type.
     */
    public final void initViewModel() {
        viewModel = createViewModel();
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getReadStatus().observe(getViewLifecycleOwner(), this::dispatchReadStatus);
    }

    public final void initRecyclerView() {
        // Starts in state 1, the same state a retry returns to before reloading.
        stateLayout.setState(1);
        View recyclerViewLayout = stateLayout.getStateView(4);
        recyclerView = recyclerViewLayout.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = createAdapter();
        adapter.setOnItemClickListener(this::showNotificationDetail);
        pageLoader = viewModel.getPageLoader();
        adapter.setPageLoader(pageLoader);
        recyclerView.setAdapter(adapter);
        // Load results drive the state layout and adapter for the view's lifetime; failures show a
        // generic error.
        pageLoader.getLoadState().observe(getViewLifecycleOwner(),
            new DefaultPageLoaderObserver<>(
                new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this),
                adapter,
                this::showLoadError));
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClicked);

        setupListeners();
    }

    public final void setupListeners() {
        adapter.setOnSelectionChangedListener(this::onSelectionRefresh);
        editView.setOnClickListener(this::onEditClicked);
        ViewClickHelper.setSafeClickListener(deleteView, this::onDeleteClicked);

        updateButtons();
        updateDeleteVisibility();
    }

    public final void updateButtons() {
        // Context is null when the fragment is detached; the button is then left unchanged.
        Optional.ofNullable(getContext()).ifPresent(this::updateEditButton);
    }

    private void updateEditButton(Context context) {
        if (adapter.isEditMode()) {
            editView.setTextColor(ContextCompat.getColor(context, R.color.forum_common_primary_blue));
            editView.setText(R.string.forum_local_cancel);
        } else {
            editView.setTextColor(ContextCompat.getColor(context, R.color.forum_common_primary_black));
            editView.setText(R.string.forum_local_notification_edit);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so pageLoader is already set.
        loadData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement these interfaces is only logged. The fields stay null,
        // and read-status and tab-switch updates are skipped.
        if (context instanceof NotificationReadStatusObserver) {
            readStatusObserver = (NotificationReadStatusObserver) context;
        } else {
            Logger.warn("Activity should impl NotificationReadStatusObserver, please file a bug.");
        }
        if (context instanceof NotificationTabHost) {
            tabHost = (NotificationTabHost) context;
        } else {
            Logger.warn("Activity should impl NotificationTabHost, please file a bug.");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View notificationView = inflater.inflate(R.layout.forum_local_fragment_thread_notification,
            container, false);
        // Order matters: initRecyclerView uses the views bound here and the view model created
        // next, so reordering leaves fields null when they are used.
        bindViews(notificationView);
        initViewModel();
        initRecyclerView();
        BackToTopHelper.bind(recyclerView, backToTopView, null);
        Logger.info("Notification fragment: %s onCreateView.", getClass());
        return notificationView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("Notification fragment: %s resume.", getClass());
        // Added on resume but removed only on stop, so a page that is merely paused behind another
        // tab stays registered.
        NotificationTabHost host = tabHost;
        if (host != null) {
            host.addTabSwitchListener(tabSwitchListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        NotificationTabHost host = tabHost;
        if (host != null) {
            host.removeTabSwitchListener(tabSwitchListener);
        }
    }

    public final void loadData() {
        Logger.warn("Load data.");
        pageLoader.load(getActivity(), subscriptions);
    }

    public final void onNotificationDeleted(Notification notification) {
        Logger.debug("onNotificationDelete");
        loadData();
    }

    /**
     * Leaves edit mode before reloading, so the cleared selection and buttons match the new list.
     */
    public final void onDeleteSuccess(Set<Notification> notifications) {
        Logger.debug("onNotificationsDeleteSuccess");
        adapter.exitEditMode();
        refreshState();
        loadData();
    }

    private void deleteNotification(Notification notification) {
        viewModel.deleteNotification(notification, result -> onSingleDeleteResult(notification, result));
    }

    private void showLoadError() {
        ErrorHelper.showError(getActivity());
    }

    private void onRetryClicked(View view) {
        stateLayout.setState(1);
        loadData();
    }

    /**
     * Nothing is deleted until the dialog's positive button is pressed; without an activity no
     * dialog is shown.
     */
    public final void confirmDelete(Set<Notification> notifications) {
        Optional.ofNullable(getActivity())
            .ifPresent(activity -> showDeleteConfirmDialog(notifications, activity));
    }

    private void showDeleteConfirmDialog(Set<Notification> notifications, FragmentActivity activity) {
        new ConfirmDialog.Builder(activity)
            .setTitle(R.string.forum_local_notification_delete)
            .setMessage(R.string.forum_local_notification_delete_selected_message)
            .setNegativeButton(R.string.forum_local_cancel)
            .setPositiveButton(R.string.forum_local_notification_delete, v -> onDeleteSelected(notifications, v))
            .show();
    }

    private void onDeleteSelected(Set<Notification> notifications, View view) {
        deleteSelected(notifications);
    }

    public final void deleteSelected(Set<Notification> notifications) {
        viewModel.deleteNotifications(notifications, result -> onBatchDeleteResult(notifications, result));
    }

    private void onBatchDeleteResult(Set<Notification> notifications, Boolean result) {
        // If the fragment has lost its activity when the result arrives, no toast is shown and the
        // list is not reloaded.
        Optional.ofNullable(getActivity()).ifPresent(activity -> showDeleteResult(result, notifications, activity));
    }

    private void showDeleteResult(Boolean result, Set<Notification> notifications, FragmentActivity activity) {
        if (result) {
            ToastHelper.show(activity, R.string.forum_local_notification_delete_success);
            onDeleteSuccess(notifications);
        } else {
            ErrorHelper.showError(activity);
        }
    }

    /**
     * Only redraws the row; the read mark itself is requested through viewModel.markAsRead.
     */
    public final void markItemRead(Notification notification) {
        adapter.refreshItem(notification);
    }

    private void onSingleDeleteResult(Notification notification, Boolean result) {
        Optional.ofNullable(getActivity()).ifPresent(activity ->
            showSingleDeleteResult(result, notification, activity));
    }

    private void showSingleDeleteResult(Boolean result, Notification notification,
        FragmentActivity activity) {
        if (result) {
            ToastHelper.show(activity, R.string.forum_local_notification_delete_success);
            onNotificationDeleted(notification);
        } else {
            ErrorHelper.showError(activity);
        }
    }

    private void dispatchReadStatus(Notification.ReadStatus readStatus) {
        NotificationReadStatusObserver observer = readStatusObserver;
        if (observer != null && readStatus != null) {
            observer.onReadStatusChanged(readStatus, getTabType());
        }
    }

    /**
     * Response for selection changed.
     */
    private void onSelectionRefresh(Set<Notification> notifications) {
        // Every selection change also fires the tab tracking event through refreshState.
        refreshState();
    }

    /**
     * Reports the tab event and refreshes the edit and delete buttons.
     */
    public final void refreshState() {
        reportTabEvent();
        updateButtons();
        updateDeleteVisibility();
    }

    public final void reportTabEvent() {
        // These cases must stay in step with the subclasses' getTabType values; any other value
        // tracks nothing.
        switch (getTabType()) {
            case 1:
                eventTracker.track("event.forum.local.notification_topic");
                break;
            case 2:
                eventTracker.track("event.forum.local.notification_post");
                break;
            case 0:
                eventTracker.track("event.forum.local.notification_public");
                break;
            default:
                break;
        }
    }

    /**
     * Delete button is visible only in edit mode.
     */
    public final void updateDeleteVisibility() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while hidden.
        deleteView.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.INVISIBLE);
        Optional.ofNullable(getContext()).ifPresent(this::updateDeleteButtonColor);
    }

    private void updateDeleteButtonColor(Context context) {
        // Blue marks a selection ready to delete, grey an empty one; onDeleteClicked ignores taps
        // with nothing selected.
        if (adapter.hasSelection()) {
            deleteView.setTextColor(ContextCompat.getColor(context, R.color.forum_common_primary_blue));
        } else {
            deleteView.setTextColor(ContextCompat.getColor(context, R.color.forum_common_third_grey));
        }
    }

    private void onEditClicked(View v) {
        if (adapter.isEditMode()) {
            adapter.exitEditMode();
        } else {
            adapter.enterEditMode();
        }
        refreshState();
    }

    private void onDeleteClicked(View v) {
        if (adapter.hasSelection()) {
            confirmDelete(adapter.getSelectedItems());
        }
    }

    private void showNotificationDetail(Notification notification) {
        NotificationDetailDialog dialog = NotificationDetailDialog.newInstance(notification);
        // Deleting from the dialog takes the single-item path, which reloads the list but does not
        // change edit mode.
        dialog.setOnDeleteListener(() -> deleteNotification(notification));
        dialog.show(getChildFragmentManager(), "NotificationDetailDialog");
        // Only unread items are marked, so reopening a read notification calls markAsRead no
        // second time.
        if (!notification.isRead()) {
            viewModel.markAsRead(notification, getTabType());
            markItemRead(notification);
        }
    }

    public interface NotificationTabHost {
        void addTabSwitchListener(@NonNull Runnable r);

        void removeTabSwitchListener(@NonNull Runnable r);
    }
}
