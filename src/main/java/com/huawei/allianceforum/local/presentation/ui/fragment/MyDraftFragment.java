/*
 * Shows the user's local drafts as a paged list, with delete behind a confirmation dialog and edit
 * in a separate activity whose result updates the list. onCreateView inflates the state layout,
 * builds the view model and its page loader, then wires the adapter and a DraftPageObserver to the
 * loader's live data. onActivityCreated then starts the first refresh. Deleting and editing both
 * need a network connection first. Posted, missing or deleted drafts are removed in place from the
 * observer's cached pages instead of reloading, and pendingDraft carries the edited draft over to
 * onActivityResult.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.content.Context;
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

import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceforum.local.domain.model.LocalDraft;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.domain.model.DeleteDraft;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.ui.activity.EditDraftActivity;
import com.huawei.allianceforum.local.presentation.ui.adapter.PersonalCenterDraftListAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.DraftsViewModel;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

public class MyDraftFragment extends ForumBaseFragment {
    public PersonalCenterDraftListAdapter adapter;
    public ForumStateLayout stateLayout;
    public DraftsViewModel viewModel;
    public PageLoader<LocalDraft> pageLoader;
    /**
     * Created in initRecyclerView and keeps the latest page result, so every local removal goes
     * through it rather than through the adapter.
     */
    public DraftPageObserver observer;
    /**
     * Draft last handed to the editor. onActivityResult drops it from the list on the posted and
     * not-exist results. Each editDraft call overwrites it, and nothing here clears it.
     */
    public LocalDraft pendingDraft;

    public static MyDraftFragment newInstance() {
        return new MyDraftFragment();
    }

    /**
     * Used for failed deletes: true shows the draft-not-exist toast, and false falls back to the
     * network toast, so every other failure is reported with the network message.
     */
    public static void notifyDraftMissing(boolean draftNotExist, FragmentActivity fragmentActivity) {
        if (draftNotExist) {
            ToastUtils.showToastById(fragmentActivity, StringResources.forum_local_draft_not_exist);
        } else {
            ViewUtils.showNetworkToastSafely(fragmentActivity);
        }
    }

    public static void showDeleteSuccess(FragmentActivity fragmentActivity) {
        ToastUtils.showToastById(fragmentActivity, StringResources.forum_local_delete_success);
    }

    public final void removeDraftItem(LocalDraft draft) {
        DraftPageObserver.removeDraftFrom(observer, draft);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDrafts();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root itself is the ForumStateLayout, and it is what onCreateView returns.
        stateLayout = (ForumStateLayout) inflater.inflate(ResourceLayoutIds.forum_local_fragment_uc_drafts, container, false);
        // Order matters: initRecyclerView reads pageLoader, which only initViewModel creates.
        initViewModel();
        initRecyclerView();
        return stateLayout;
    }

    public final void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DraftsViewModel.class);
        // Registers the view model with the fragment's own lifecycle, not the view's, so it
        // follows the fragment even across view re-creation.
        getLifecycle().addObserver(viewModel);
        pageLoader = viewModel.createPager();
        ForumLogger2.warnFormatted("initViewModelAndLoaders, created page loader: %s", pageLoader);
    }

    private void initRecyclerView() {
        // State 1 is the same state loadDrafts sets before each refresh. The view of state 3
        // carries the retry click, and the view of state 4 holds the recycler.
        stateLayout.setState(1);
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        RecyclerView recyclerView = stateLayout.getStateView(4).findViewById(ViewIds3.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new PersonalCenterDraftListAdapter();
        adapter.setOnDeleteClickListener(this::showDeleteDialog);
        adapter.setOnItemClickListener(this::editDraft);
        // The fragment is the lifecycle owner for the state layout delegate. The callback shows
        // the network toast, via getActivity, which may be null once detached.
        observer = new DraftPageObserver(this, stateLayout, adapter, () -> ViewUtils.showNetworkToastSafely(getActivity()));
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // if the fragment stays.
        pageLoader.getResultLiveData().observe(getViewLifecycleOwner(), observer);
        adapter.setPageLoader(pageLoader);
        recyclerView.setAdapter(adapter);
    }

    private void onRetryClick(View view) {
        retryLoad();
    }

    private void retryLoad() {
        loadDrafts();
    }

    private void loadDrafts() {
        stateLayout.setState(1);
        pageLoader.refresh();
    }

    /**
     * Shows the no-network toast and stops when offline. Otherwise the view model deletes, and its
     * callback routes the outcome for this same draft to handleDeleteResult.
     */
    public final void requestDeleteDraft(LocalDraft draft) {
        if (!NetworkUtils2.isNetworkConnected(requireContext())) {
            ToastUtils.showToastById(requireContext(), StringResources.forum_local_toast_no_network);
            return;
        }
        viewModel.deleteDraft(draft, viewState -> handleDeleteResult(draft, viewState));
    }

    public final void showDeleteDialog(LocalDraft draft) {
        // getContext is null when the fragment is not attached; in that case no dialog is shown.
        Optional.ofNullable(getContext()).ifPresent(c -> showDeleteConfirmDialog(draft, c));
    }

    public final void editDraft(LocalDraft draft) {
        if (!NetworkUtils2.isNetworkConnected(requireContext())) {
            ToastUtils.showToastById(requireContext(), StringResources.forum_local_toast_no_network);
            return;
        }
        pendingDraft = draft;
        // Request code 1 is the value onActivityResult checks before handling the editor's result
        // codes.
        EditDraftActivity.startForResult(this, draft.getTopicId(), 1);
    }

    /**
     * isSuccess marks success. On failure, isNotExist is passed on as the "draft does not exist"
     * flag.
     */
    public final void handleDeleteResult(LocalDraft draft, DeleteDraft viewState) throws Throwable {
        if (viewState.isSuccess()) {
            onDeleteSucceeded(draft);
        } else {
            onDeleteFailed(draft, viewState.isNotExist());
        }
    }

    public final void confirmDeleteDraft(LocalDraft draft, View view) {
        requestDeleteDraft(draft);
    }

    /**
     * The positive button goes through confirmDeleteDraft, which ignores the clicked view, so the
     * network check happens at confirmation time, not when the dialog opens.
     */
    public final void showDeleteConfirmDialog(LocalDraft draft, Context ctx) {
        new DoubleCheckDialog.Builder(ctx)
                .setTitle(StringResources.forum_local_delete_draft_title)
                .setMessage(StringResources.forum_local_delete_message)
                .setPositiveButton(StringResources.forum_local_delete_positive, view -> confirmDeleteDraft(draft, view))
                .setNegativeButton(StringResources.forum_local_delete_negative)
                .show();
    }

    /**
     * The toast is skipped when no activity is attached. The item is removed only when the draft
     * is reported missing; any other failure leaves it in the list.
     */
    public final void onDeleteFailed(LocalDraft draft, boolean draftNotExist) {
        Optional.ofNullable(getActivity()).ifPresent(a -> notifyDraftMissing(draftNotExist, a));
        if (draftNotExist) {
            removeDraftItem(draft);
        }
    }

    /**
     * On success the toast depends on an attached activity, but the item is removed either way.
     */
    public final void onDeleteSucceeded(LocalDraft draft) {
        Optional.ofNullable(getActivity()).ifPresent(MyDraftFragment::showDeleteSuccess);
        removeDraftItem(draft);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request 1 is the draft editor; 100 posted, 101 updated, 102 no longer exists
        if (requestCode == 1 && resultCode == 100) {
            ForumLogger2.debug("RESULT_CODE_DRAFT_POSTED");
            Optional.ofNullable(pendingDraft).ifPresent(this::removeDraftItem);
        }
        // An updated draft changes its content, so the whole list is reloaded, while 100 and 102
        // only drop pendingDraft locally.
        if (requestCode == 1 && resultCode == 101) {
            ForumLogger2.debug("RESULT_CODE_DRAFT_UPDATED");
            loadDrafts();
        }
        if (requestCode == 1 && resultCode == 102) {
            ForumLogger2.debug("RESULT_CODE_DRAFT_NOT_EXIST");
            Optional.ofNullable(pendingDraft).ifPresent(this::removeDraftItem);
        }
    }

    /**
     * Page observer that remembers the last PageResult, so drafts can be removed from its pages
     * and the result re-dispatched without fetching again.
     */
    public static class DraftPageObserver extends DefaultPageLoaderObserver<LocalDraft> {
        public PageLoader.PageResult<LocalDraft> pageData;

        public DraftPageObserver(LifecycleOwner lifecycleOwner, ForumStateLayout stateLayout, AbsPageAdapter<LocalDraft, ?> plistAdapter, Callback callback) {
            super(new ForumStateLayout.LifecycleAwareDelegate(stateLayout, lifecycleOwner), plistAdapter, callback);
        }

        /**
         * Adds the size of each page to cnt; pages of 10, 10 and 3 give 23. The AtomicInteger lets
         * the caller's lambda accumulate into a value it cannot reassign.
         */
        public static void countItems(AtomicInteger cnt, PageLoader.PageResult<?> r) {
            for (List<?> page : r.getPages()) {
                cnt.addAndGet(page.size());
            }
        }

        public static void removeDraftFrom(DraftPageObserver self, LocalDraft draft) {
            self.removeDraft(draft);
        }

        @Override
        public void onChanged(PageLoader.PageResult<LocalDraft> r) {
            // Stored before super.onChanged so later removals edit the same result the base
            // observer just received.
            pageData = r;
            super.onChanged(r);
            notifyDraftCount();
        }

        private int countDrafts() {
            AtomicInteger cnt = new AtomicInteger();
            // Before the first result arrives pageData is null and the count is 0.
            Optional.ofNullable(pageData).ifPresent(r -> countItems(cnt, r));
            return cnt.get();
        }

        public final void notifyDraftCount() {
            ForumLogger2.warnFormatted("notifyDraftCountUpdateFromAdapter, count=%s", countDrafts());
        }

        public final void removeDraft(LocalDraft draft) {
            // Does nothing until a first page result has been delivered.
            Optional.ofNullable(pageData).ifPresent(r -> removeFromList(draft, r));
        }

        public final void removeFromList(LocalDraft draft, PageLoader.PageResult<LocalDraft> r) {
            boolean removed = false;
            for (List<LocalDraft> list : r.getPages()) {
                // List.remove matches by equals and takes out the first equal element of each
                // page, editing the page lists in place.
                if (list.remove(draft)) {
                    removed = true;
                }
            }
            ForumLogger2.warnFormatted("removeItem, removed=%s", removed);
            if (removed) {
                // Re-runs onChanged with the edited result only when something was removed, so the
                // base observer and the count log see the shorter pages.
                onChanged(pageData);
            }
        }
    }
}
