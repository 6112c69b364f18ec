/*
 * Shows a paged list of drafts from DraftsViewModel with delete and edit actions, and publishes
 * the draft count on the EventBus. onCreateView builds the view model, loader and list, and
 * onViewCreated starts the first load. Delete goes through a confirmation dialog, a network check
 * and a view model callback. Edit opens EditDraftActivity with request code 1 and stores the draft
 * in pendingDraft, so onActivityResult can drop that draft or reload the list. Rows are removed
 * locally through DraftPageObserver, which keeps the latest page result and posts a
 * DraftCountUpdateEvent with the total after every change.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceforum.overseas.presentation.model.event.DraftCountUpdateEvent;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceforum.common.domain.model.Draft;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.activity.EditDraftActivity;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.PersonalCenterDraftListAdapter;
import com.huawei.allianceforum.overseas.presentation.viewmodel.DraftsViewModel;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment for drafts.
 */
public class DraftsFragment extends ForumBaseFragment {
    public DraftsViewModel viewModel;
    public ForumStateLayout stateLayout;
    public PersonalCenterDraftListAdapter adapter;
    public PageLoader<Draft> pageLoader;
    /**
     * The draft last opened for editing; onActivityResult removes it from the list for result
     * codes 100 and 102.
     */
    public Draft pendingDraft;
    /**
     * Kept so that removals go through the observer, which also posts the new count.
     */
    public DraftPageObserver observer;

    /**
     * Show delete success.
     * @param activity activity
     */
    public static void showDeleteSuccess(FragmentActivity activity) {
        ToastUtils.showToastById(activity, StringResourceIds3.forum_delete_success);
    }

    /**
     * The static method to generate instance.
     *
     * @return instance
     */
    public static DraftsFragment newInstance() {
        return new DraftsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The layout root must be a ForumStateLayout, or the cast throws.
        stateLayout = (ForumStateLayout)inflater.inflate(LayoutRes3.forum_fragment_uc_drafts, container, false);
        initViewModelAndLoader();
        initList();
        return stateLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tab exit tracking here is paired with the tab view tracking in onResume, under the same
        // section name.
        trackSectionTabExit("my_page draft");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackSectionTabView("my_page draft");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The first load happens here, because initList does not refresh the loader.
        this.reloadPage();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean needsReload() {
        return this.stateLayout.getState() == 3;
    }

    @Override
    public void onRefreshRequested() {
        this.refreshAll();
    }

    private void initViewModelAndLoader() {
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory)
            .get(DraftsViewModel.class);
        // The loader comes straight from the view model and needs no fragment arguments.
        this.pageLoader = this.viewModel.createPagingSource();
        ForumLogger2.warnFormatted("initViewModelAndLoaders, created page loader: %s", pageLoader);
    }

    private void onRetryClick(View ignored) {
        this.refreshAll();
    }

    private void hideLoading() {
        FragmentUtils.showNetworkToast(context);
    }

    private void initList() {
        stateLayout.setState(1);
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        View contentView = stateLayout.getStateView(4);
        RecyclerView listView = contentView.findViewById(ViewIds4.recycler);
        FragmentUtils.addDivider(listView);

        listView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.adapter = new PersonalCenterDraftListAdapter();
        this.adapter.setDeleteListener(this::showDeleteDialog);
        this.adapter.setEditListener(this::editDraft);
        // A DraftPageObserver is used instead of the default observer, so the count event is
        // posted and rows can be removed without a reload.
        this.observer = new DraftPageObserver(this, stateLayout,
                this.adapter, this::hideLoading);
        this.pageLoader.getResultLiveData().observe(this.getViewLifecycleOwner(), this.observer);
        this.adapter.setPageLoader(this.pageLoader);
        listView.setAdapter(this.adapter);
    }

    private void reloadPage() {
        stateLayout.setState(1);
        this.pageLoader.refresh();
    }

    private void refreshAll() {
        this.reloadPage();
        UserCenterHomeFragment.RefreshBroadcaster.getInstance().notifyRefresh();
    }

    public final void deleteDraft(Draft draft) {
        // Offline deletes stop with a toast and never reach the view model.
        if (!NetworkUtils2.isNetworkConnected(this.requireContext())) {
            ToastUtils.showToastById(this.requireContext(), StringResourceIds3.forum_no_network);
            return;
        }

        // The callback receives a DeleteDraft outcome, which is matched with this draft.
        this.viewModel.deleteDraft(draft, t -> onDeleteResult(draft, t));
    }

    public final void showDeleteDialog(Draft draft) {
        // Only the positive button leads to onDeleteConfirmed; the negative button is given no
        // action here.
        new DoubleCheckDialog.Builder(this.requireContext()).
                setTitle(StringResourceIds3.forum_delete_draft_title).
                setMessage(StringResourceIds3.forum_delete_message).
                setPositiveButton(StringResourceIds3.forum_delete_positive,  view -> {
                    this.onDeleteConfirmed(draft, view);
                }).
                setNegativeButton(StringResourceIds3.forum_delete_negative).
                show();
    }

    public final void editDraft(Draft draft) {
        if (!NetworkUtils2.isNetworkConnected(this.requireContext())) {
            ToastUtils.showToastById(this.requireContext(), StringResourceIds3.forum_no_network);
            return;
        }

        // The draft is stored before the editor starts, so onActivityResult knows which row to
        // drop.
        this.pendingDraft = draft;
        // Request code 1 is the code that onActivityResult checks.
        EditDraftActivity.start(this, draft.getTopicId(), 1);
    }

    public final void onDeleteResult(Draft draft, DeleteDraft state) throws Throwable {
        // isSuccess marks success. Otherwise isNotExist means the draft no longer exists, and it is
        // removed from the list too, while any other failure keeps the row.
        if (state.isSuccess()) {
            this.onDeleteSucceeded(draft);
        } else {
            this.onDeleteFailed(draft, state.isNotExist());
        }
    }

    public final void onDeleteConfirmed(Draft draft, View view) {
        this.deleteDraft(draft);
    }

    public final void onDeleteFailed(Draft draft, boolean notExist) {
        // The toast is skipped when the fragment is no longer attached to an activity.
        Optional.ofNullable(this.getActivity()).ifPresent(activity -> {
            showDeleteFailure(notExist, activity);
        });
        // A draft the server no longer has is removed locally, as if it had been deleted.
        if (notExist) {
            removeDraftItem(draft);
        }
    }

    private static void showDeleteFailure(boolean notExist, FragmentActivity activity) {
        int strId = notExist ? StringResourceIds3.forum_draft_not_exist
                : StringResourceIds3.forum_delete_fail;
        ToastUtils.showToastById(activity, strId);
    }

    public final void onDeleteSucceeded(Draft draft) {
        Optional.ofNullable(this.getActivity()).ifPresent(activity -> {
            showDeleteSuccess(activity);
        });
        // The row is removed even when no activity is present for the toast.
        removeDraftItem(draft);
    }

    public final void removeDraftItem(Draft draft) {
        this.observer.removeDraft(draft);
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100, logged as posted, removes the edited draft from the list without a reload.
        if (requestCode == 1
                && resultCode == 100) {
            ForumLogger2.debug("RESULT_CODE_DRAFT_POSTED");
            Optional.ofNullable(this.pendingDraft).ifPresent(this::removeDraftItem);
        }

        // Result 101, logged as updated, reloads the whole list so the changed draft is shown.
        if (requestCode == 1
                && resultCode == 101) {
            ForumLogger2.debug("RESULT_CODE_DRAFT_UPDATED");
            this.reloadPage();
        }

        // Result 102, logged as not existing, removes the draft the same way as result 100.
        // Nothing is removed if no draft was opened.
        if (requestCode == 1
                && resultCode == 102) {
            ForumLogger2.debug("RESULT_CODE_DRAFT_NOT_EXIST");
            Optional.ofNullable(this.pendingDraft).ifPresent(this::removeDraftItem);
        }
    }

    /**
     * Page observer that posts the draft count whenever the pages change.
     */
    public static class DraftPageObserver extends DefaultPageLoaderObserver<Draft> {
        /**
         * The last result delivered to onChanged; it is null until the first page arrives.
         */
        public PageLoader.PageResult<Draft> currentPage;

        private static void countItems(AtomicInteger count, PageLoader.PageResult<Draft> pageData) {
            // Sums the sizes of all pages: for pages of 10 and 3 drafts, the count is 13.
            for (List<Draft> item : pageData.getPages()) {
                count.addAndGet(item.size());
            }
        }

        /**
         * Removes the draft from each page list with List.remove, which drops the first equal
         * element in each page.
         */
        public final void removeItem(Draft item, PageLoader.PageResult<Draft> pageData) {
            boolean removed = false;
            for (List<Draft> subList : pageData.getPages()) {
                if (subList.remove(item)) {
                    removed = true;
                }
            }

            ForumLogger2.warnFormatted("removeItem, removed=%s", removed);

            // Only an actual removal replays onChanged on the current result, which rebinds the
            // adapter and posts the new count, for example 12 instead of 13.
            if (removed) {
                onChanged(this.currentPage);
            }
        }

        private int countDrafts() {
            // The AtomicInteger serves as a mutable holder that the lambda can add to.
            AtomicInteger count = new AtomicInteger();
            Optional.ofNullable(this.currentPage).ifPresent(pageData -> countItems(count, pageData));
            return count.get();
        }

        public DraftPageObserver(LifecycleOwner owner, ForumStateLayout view, AbsPageAdapter<Draft, ?> adapter,
                DefaultPageLoaderObserver.Callback hideLoading) {
            super(new ForumStateLayout.LifecycleAwareDelegate(view, owner), adapter, hideLoading);
        }

        private void notifyDraftCount() {
            int count = this.countDrafts();
            ForumLogger2.warnFormatted("notifyDraftCountUpdateFromAdapter, count=%s", count);
            EventBus.getDefault().post(new DraftCountUpdateEvent(count));
        }

        @Override
        public void onChanged(PageLoader.PageResult<Draft> pageData) {
            // The result is stored before the superclass handles it, so later removals and counts
            // work on this result.
            this.currentPage = pageData;
            super.onChanged(pageData);
            // The count is posted after every delivery, including the replays from removeItem.
            this.notifyDraftCount();
        }

        public final void removeDraft(Draft item) {
            // Before any page has arrived there is nothing to remove, and no count is posted.
            Optional.ofNullable(this.currentPage).ifPresent(pageData -> removeItem(item, pageData));
        }
    }
}
