/*
 * Shows a paged list of users for the "userId" argument and lets each row follow or unfollow a
 * user. Subclasses give the layout, the adapter and the PageLoader. onCreateView builds the view
 * model, loader and list only when a non-empty userId is present, and onViewCreated then triggers
 * the first refresh. The adapter reports toggles through onFollowChanged, and the view model
 * answers with a Boolean status. Each success is posted on the EventBus as a UserUpdateEvent,
 * which onUserUpdateEvent applies to the adapter's data on the main thread.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.presentation.model.event.UserUpdateEvent;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.FollowListAdapter;
import com.huawei.allianceforum.overseas.presentation.viewmodel.FollowListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment for follow list.
 */
public abstract class BaseFollowListFragment extends ForumBaseFragment
        implements FollowListAdapter.OnFollowChangeListener {
    public ForumStateLayout stateLayout;
    public FollowListViewModel viewModel;
    public FollowListAdapter adapter;
    public PageLoader<User> pageLoader;

    /**
     * Get layoutId.
     * @return id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Create adapter.
     * @return adapter
     */
    public abstract FollowListAdapter createAdapter();

    /**
     * Create pageLoader.
     * @param userId userId
     * @return page loader
     */
    public abstract PageLoader<User> createPageLoader(@NonNull final String userId);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View stateLayoutBase = inflater.inflate(getLayoutId(), container, false);
        // The layout root is used as the state layout only when it is a ForumStateLayout;
        // otherwise stateLayout stays null.
        if (stateLayoutBase instanceof ForumStateLayout) {
            stateLayout = (ForumStateLayout) stateLayoutBase;
        }
        Bundle arguments = getArguments();
        // Without arguments or a userId, the bare view is returned and pageLoader stays null, so
        // loadData does nothing.
        if (arguments == null) {
            ForumLogger2.debug("onCreateView @BaseFollow arg is null.");
            return stateLayoutBase;
        }
        String userId = arguments.getString("userId");
        if (TextUtils.isEmpty(userId)) {
            ForumLogger2.debug("onCreateView @BaseFollow userId is null.");
            return stateLayoutBase;
        }
        initViewModelAndLoader(userId);
        initList();
        return stateLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadData();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initList() {
        // The list is found inside the state-4 view under interaction_list.
        stateLayout.setState(1);
        View actualContentView = stateLayout.getStateView(4);
        RecyclerView recyclerView = actualContentView.findViewById(ViewIds4.interaction_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = createAdapter();
        // The loader is set on the adapter before the adapter is attached and before LiveData
        // observation starts.
        adapter.setPageLoader(pageLoader);
        recyclerView.setAdapter(adapter);
        // The loader is observed with the view lifecycle owner, so results stop arriving once the
        // view is destroyed.
        pageLoader.getResultLiveData().observe(getViewLifecycleOwner(),
            new DefaultPageLoaderObserver<>(
                new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this),
                adapter,
                this::hideLoading));
        // The state-3 view retries: it resets the layout to state 1 and refreshes the loader.
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
    }

    public final void onRetryClick(View view) {
        stateLayout.setState(1);
        loadData();
    }

    private void loadData() {
        ForumLogger2.debug("Load data.");
        // pageLoader is null when onCreateView had no arguments or no userId.
        if (pageLoader == null) {
            return;
        }
        pageLoader.refresh();
    }

    public final void initViewModelAndLoader(String userId) {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FollowListViewModel.class);
        pageLoader = createPageLoader(userId);
        ForumLogger2.warnFormatted("initViewModelAndLoaders, created page loader: %s", pageLoader);
    }

    @Override
    public void onFollowChanged(@NonNull FollowListAdapter adapter, @NonNull User user, boolean isFollow) {
        // isFollow is the requested action; the matching callback receives whether the call
        // succeeded.
        if (isFollow) {
            viewModel.follow(status -> onFollowResult(user, adapter, status), user);
        } else {
            viewModel.unfollow(status -> onUnfollowResult(user, adapter, status), user);
        }
    }

    public final void onFollowResult(User user, FollowListAdapter adapter, Boolean status) {
        // On failure, the user is marked unfollowed again and the adapter is updated so the row
        // shows the unfollowed state; then an error toast is shown.
        if (!status) {
            // follow failed.
            user.setFollowed(false);
            adapter.update();
            showFollowError();
        } else {
            onFollowSuccess(user);
        }
    }

    public final void onUnfollowResult(User user, FollowListAdapter adapter, Boolean status) {
        // This mirrors onFollowResult: a failed unfollow marks the user followed again before the
        // error toast.
        if (!status) {
            // unfollow failed.
            user.setFollowed(true);
            adapter.update();
            showUnfollowError();
        } else {
            onUnfollowSuccess(user);
        }
    }

    private void showFollowError() {
        ToastUtils.showToastById(context, StringResourceIds3.forum_follow_error);
    }

    private void showUnfollowError() {
        ToastUtils.showToastById(context, StringResourceIds3.forum_un_follow_error);
    }

    public final void onFollowSuccess(User user) {
        ToastUtils.showToastById(context, StringResourceIds3.forum_follow_success);
        postUserUpdateEvent(user);
    }

    public final void onUnfollowSuccess(User user) {
        ToastUtils.showToastById(context, StringResourceIds3.forum_un_follow_success);
        postUserUpdateEvent(user);
    }

    public final void postUserUpdateEvent(User user) {
        // Every subscriber to UserUpdateEvent, including this fragment, receives the updated user.
        EventBus.getDefault().post(new UserUpdateEvent(user));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateEvent(UserUpdateEvent userUpdateEvent) {
        // An event can arrive before initList has created the adapter, or when initList never ran
        // because the userId was missing.
        if (adapter == null) {
            return;
        }
        User user = userUpdateEvent.getUser();
        // dataUpdater puts the event's user into the adapter's list, and then the whole list is
        // redrawn.
        dataUpdater.replaceUser(this.adapter.getData(), user);
        this.adapter.notifyDataSetChanged();
    }

    private void hideLoading() {
        FragmentUtils.showNetworkToast(context);
    }
}
