/*
 * Abstract fragment that shows one user's topics as a paged list and lets the viewer delete a
 * topic after a confirmation dialog. onCreateView reads the user from the "user" argument as JSON.
 * Only when that yields a user does it ask the subclass for a view model and page loader, wire the
 * adapter and observer, and start the first refresh. A tap on an item opens confirmDelete;
 * confirming runs deleteTopic, whose result comes back through onDeleteResult to toast and reload.
 * Refresh, draft-publish and delete events received on the main thread also call reloadList.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceforum.local.presentation.model.event.DeleteTopicEvent;
import com.huawei.allianceforum.local.presentation.model.event.DraftPublishEvent;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.domain.model.DeleteTopic;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceforum.common.data.model.ForumListRefreshEvent;
import com.huawei.allianceforum.common.presentation.paging.AbsPageAdapter;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.ui.adapter.BasePersonalListAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.BasePersonalTopicViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePersonalTopicListFragment extends ForumBaseFragment {
    public BasePersonalTopicViewModel viewModel;
    public ForumStateLayout stateLayout;
    public RecyclerView recyclerView;
    public ImageView backToTop;
    public BasePersonalListAdapter<Topic, ? extends RecyclerView.ViewHolder> adapter;
    public PageLoader<Topic> pageLoader;
    public TopicPageObserver observer;
    /**
     * Disposed in onDestroy; a CompositeDisposable that is already disposed disposes anything
     * added to it later straight away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceLayoutIds.forum_local_fragment_personal_topic_list, container, false);
        bindViews(view);
        User userInfo = null;
        Bundle args = getArguments();
        if (args != null) {
            try {
                Gson gson = new Gson();
                // A missing "user" key gives a null string, and Gson returns null for it, so
                // userInfo stays null just as it does after a syntax error.
                userInfo = gson.fromJson(args.getString("user"), User.class);
            } catch (JsonSyntaxException ex) {
                ForumLogger2.debug("JsonSyntaxException parse data.");
            }
        }
        // Without a user, no view model, page loader or adapter is created, and the inflated view
        // is returned as it is.
        if (userInfo != null) {
            initViewModelAndLoaders(userInfo);
            setupContent();
            ListScrollHelper.bindBackToTop(recyclerView, backToTop, ViewUtils.getCeilingAppBarLayout(this));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public abstract BasePersonalListAdapter<Topic, ? extends RecyclerView.ViewHolder>
        createAdapter();

    public abstract BasePersonalTopicViewModel createViewModel();

    @NonNull
    public abstract PageLoader<Topic> createPageLoader(
        @NonNull BasePersonalTopicViewModel viewModel, @NonNull User userInfo);

    private void bindViews(View view) {
        stateLayout = view.findViewById(ViewIds3.state_layout);
        recyclerView = view.findViewById(ViewIds3.recycler);
        backToTop = view.findViewById(ViewIds3.back_to_top);
    }

    private void setupContent() {
        // State 1 is set before the first load; reloadList sets the same state before every later
        // refresh.
        stateLayout.setState(1);
        // Clicking the view of state 3 reloads the list.
        stateLayout.getStateView(3)
            .setOnClickListener(this::onRetry);
        // requireContext holds here because onCreateView only runs while the fragment is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = createAdapter();
        // Load errors reported to the observer call refreshForum, which only shows a network toast
        // and does not retry.
        observer = new TopicPageObserver(this, stateLayout, adapter, this::refreshForum);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        pageLoader.getResultLiveData().observe(getViewLifecycleOwner(), observer);
        adapter.setPageLoader(pageLoader);
        adapter.setItemClickListener(this::confirmDelete);
        recyclerView.setAdapter(adapter);
        // The refresh comes last, after the observer, adapter and RecyclerView are all wired.
        pageLoader.refresh();
    }

    /**
     * Has to run before setupContent, which reads pageLoader; the subclass gets the new view model
     * and the parsed user to build the loader.
     */
    public final void initViewModelAndLoaders(@NonNull User userInfo) {
        viewModel = createViewModel();
        pageLoader = createPageLoader(viewModel, userInfo);
        ForumLogger2.warnFormatted("initViewModelAndLoaders, created page loader: %s", pageLoader);
    }

    private void onRetry(View view) {
        reloadList();
    }

    private void refreshForum() {
        ViewUtils.showNetworkToastSafely(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForumListRefreshEvent(ForumListRefreshEvent event) {
        reloadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftPublishEvent(DraftPublishEvent event) {
        reloadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteTopicEvent(DeleteTopicEvent event) {
        reloadList();
    }

    /**
     * Needs stateLayout and pageLoader, and pageLoader is set only when onCreateView parsed a
     * user.
     */
    public final void reloadList() {
        stateLayout.setState(1);
        pageLoader.refresh();
    }

    /**
     * Returns early for a null item, or when a context exists and there is no network connection.
     * With no context, the network check is skipped and the delete request is still sent.
     */
    public final void deleteTopic(Topic contentItem) {
        if (contentItem == null) {
            ForumLogger2.debug("topic error null.");
            return;
        }
        Context context = getContext();
        if (context != null && !NetworkUtils2.isNetworkConnected(context)) {
            // The context is known to be non-null in this branch, so requireContext returns it.
            ToastUtils.showToastById(requireContext(), StringResources.forum_local_toast_no_network);
            return;
        }
        // The view model reports back through a callback, and onDeleteResult decides which toast
        // to show and whether to reload.
        viewModel.deleteDraft(contentItem, result -> onDeleteResult(contentItem, result));
    }

    /**
     * Registered as the adapter's item click listener, so tapping any item asks whether to delete
     * it. Only the positive button continues to deleteTopic.
     */
    public final void confirmDelete(Topic item) {
        new DoubleCheckDialog.Builder(requireContext())
            .setTitle(StringResources.forum_local_delete_topic_title)
            .setMessage(StringResources.forum_local_topic_message)
            .setPositiveButton(StringResources.forum_local_topic_positive,
                view -> onConfirmDelete(item, view))
            .setNegativeButton(StringResources.forum_local_delete_negative).show();
    }

    /**
     * A failed result is split by hasAlreadyBeenDeleted: true means the topic no longer exists,
     * false is treated as a network problem.
     */
    public final void onDeleteResult(Topic contentItem, DeleteTopic result) throws Throwable {
        if (result.isSuccess()) {
            handleDeleteSuccess(contentItem);
        } else {
            handleDeleteError(contentItem, result.hasAlreadyBeenDeleted());
        }
    }

    public final void onConfirmDelete(Topic item, View view) {
        deleteTopic(item);
    }

    /**
     * The toast needs an attached activity, but the reload runs either way.
     */
    public final void handleDeleteSuccess(Topic contentItem) {
        Optional.ofNullable(getActivity())
            .ifPresent(BasePersonalTopicListFragment::showDeleteSuccess);
        refreshAfterAction(contentItem);
    }

    /**
     * When the fragment has no activity, nothing happens at all, not even a reload.
     */
    public final void handleDeleteError(Topic contentItem, boolean topicDeleted) {
        Optional.ofNullable(getActivity())
            .ifPresent(act -> handleTopicNotExist(topicDeleted, contentItem, act));
    }

    /**
     * topicDeleted true shows the not-exist toast and reloads, so the stale row leaves the list.
     * False shows only the network toast and keeps the list as it is.
     */
    public final void handleTopicNotExist(
        boolean topicDeleted, Topic contentItem, FragmentActivity act) {
        if (topicDeleted) {
            ToastUtils.showToastById(act, StringResources.forum_local_topic_not_exist);
            refreshAfterAction(contentItem);
        } else {
            ViewUtils.showNetworkToastSafely(act);
        }
    }

    /**
     * contentItem is not used; the whole list is reloaded instead of one row being removed.
     */
    public final void refreshAfterAction(Topic contentItem) {
        reloadList();
    }

    public static void showDeleteSuccess(FragmentActivity activity) {
        ToastUtils.showToastById(activity, StringResources.forum_local_delete_success);
    }

    /**
     * Keeps the latest page result in lastState before the default observer updates the state
     * layout and adapter.
     */
    public static class TopicPageObserver extends DefaultPageLoaderObserver<Topic> {
        public PageLoader.PageResult<Topic> lastState;

        public TopicPageObserver(LifecycleOwner owner, ForumStateLayout stateLayout,
                                 AbsPageAdapter<Topic, ?> adapter,
                                 DefaultPageLoaderObserver.Callback errorCallback) {
            // The state layout is wrapped with the given lifecycle owner, and the fragment passes
            // itself as that owner.
            super(new ForumStateLayout.LifecycleAwareDelegate(stateLayout, owner), adapter,
                errorCallback);
        }

        @Override
        public void onChanged(PageLoader.PageResult<Topic> contentItemPageResult) {
            lastState = contentItemPageResult;
            super.onChanged(contentItemPageResult);
        }
    }
}
