/*
 * Shows a pull-to-refresh, paged list of forum users for one section, with per-row follow buttons,
 * a sort filter, a search entry and a menu linking to the user agreement and privacy statement.
 * Loading goes through UserViewModel: handing it the sort mode requests data, and its paging
 * LiveData feeds both the adapter and the state layout. A follow tap changes the row at once, then
 * an RxJava call confirms it, and a failure restores the earlier state. UserUpdateEvent keeps rows
 * in step with follow changes made on other screens, and analytics events carry the section name.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.ha.pojo.ActionEventData;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.Callback3;
import com.huawei.allianceforum.common.presentation.ui.popup.FilterPopupWindow;
import com.huawei.allianceapp.FragmentUtils;
import com.huawei.allianceapp.LayoutRes3;
import com.huawei.allianceapp.ListScrollHelper;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.ForumClickAction;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.PopupMenu;
import com.huawei.allianceforum.common.domain.model.PrivacySignContentUrl;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.overseas.presentation.model.event.UserUpdateEvent;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.overseas.presentation.ui.activity.SearchUserActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;
import com.huawei.allianceforum.overseas.presentation.ui.adapter.UserListAdapter;
import com.huawei.allianceforum.overseas.presentation.ui.customview.FollowButton;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignWebActivity;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.UserViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserListFragment extends ForumBaseFragment implements UserListAdapter.UserActionListener {
    public ForumPullToRefreshRecyclerView refreshRecyclerView;

    public ForumStateLayout stateLayout;

    public RecyclerView recyclerView;

    public ImageView backToTopButton;

    public UserListAdapter userAdapter;

    public UserViewModel userViewModel;

    /**
     * Set in onCreate from the "sectionName" argument, or "" when there are no arguments; sent
     * with the analytics events.
     */
    public String sectionName;

    /**
     * Current sort option, 0 or 1 as offered by the filter popup. Every load reads it, and search
     * receives it.
     */
    public int filterType = 0;

    /**
     * Holds the follow and unfollow subscriptions until onDestroy disposes them, so results stop
     * being delivered to a destroyed fragment.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ConstraintLayout searchRootLayout;

    public ImageButton filterButton;

    public ImageButton moreButton;

    /**
     * Same view id as searchRootLayout; used as the anchor for the filter popup.
     */
    public View searchRootView;

    /**
     * Menu labels, read from resources once per view creation.
     */
    public String userAgreementText;

    public String privacyStatementText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes3.forum_fragment_user, container, false);
        searchRootView = view.findViewById(ViewIds4.forum_search_root);
        refreshRecyclerView = view.findViewById(ViewIds4.pull_to_refresh_recycler_view);
        stateLayout = view.findViewById(ViewIds4.state_layout);
        backToTopButton = view.findViewById(ViewIds4.back_to_top);
        userAgreementText = view.getResources().getString(StringResourceIds3.forum_main_more_user_agreement);
        privacyStatementText = view.getResources().getString(StringResourceIds3.forum_main_more_privacy_statement);
        searchRootLayout = view.findViewById(ViewIds4.forum_search_root);
        filterButton = view.findViewById(ViewIds4.forum_filter);
        moreButton = view.findViewById(ViewIds4.action_bar_more);

        // Listeners are bound here because the views exist only after inflation.
        bindClickListeners();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model comes first, since initRecyclerView reads its pager and LiveData and
        // refreshUsers loads through it.
        initViewModel();
        initRecyclerView();
        ListScrollHelper.bindBackToTop(recyclerView, backToTopButton, getTabCallback());
        refreshUsers();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tab view and exit reports bracket the time this section is visible, each tagged with
        // sectionName.
        trackSectionTabExit(sectionName);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackSectionTabView(sectionName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateEvent(UserUpdateEvent event) {
        // Swaps the updated user into the adapter's data and redraws every row.
        dataUpdater.replaceUser(userAdapter.getData(), event.getUser());
        userAdapter.notifyDataSetChanged();
    }

    private void initViewModel() {
        userViewModel = createViewModel(UserViewModel.class);
    }

    private void initRecyclerView() {
        recyclerView = refreshRecyclerView.getRefreshableView();
        // Pull gestures call onRefresh; the second callback shows the no-network toast.
        refreshRecyclerView.setRefreshListeners(this::onRefresh, this::onNetworkError);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // getSearchKey supplies the logged-in account id to the adapter whenever it asks.
        userAdapter = new UserListAdapter(this, this::getSearchKey);
        // The adapter gets the pager so it can request further pages itself.
        userAdapter.setPageLoader(userViewModel.getPager());
        // Observed with the view lifecycle, so updates stop when the view is destroyed. Each page
        // result updates the state layout and adapter, and then ends the pull spinner whether
        // loading succeeded or not.
        userViewModel.getPagingLiveData().observe(getViewLifecycleOwner(), new DefaultPageLoaderObserver<User>(
                new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this), userAdapter, this::onLoadComplete) {
            @Override
            public void onChanged(PageLoader.PageResult<User> contentSourcePageResult) {
                super.onChanged(contentSourcePageResult);
                refreshRecyclerView.onRefreshComplete();
            }
        });
        // State 3 is the error view; tapping it retries
        stateLayout.getStateView(3).setOnClickListener(this::onRetryClick);
        recyclerView.setAdapter(userAdapter);
        FragmentUtils.bindPullStart(getParentFragment(), refreshRecyclerView);
    }

    public final String getSearchKey() {
        return loginManager.getAccountId();
    }

    /**
     * Completion callback handed to the page observer.
     */
    public final void onLoadComplete() {
        FragmentUtils.showNetworkToast(context);
    }

    public final void onNetworkError() {
        ToastUtils.showToastById(getContext(), StringResourceIds3.forum_no_network);
    }

    public final void onRefresh(PullRefresh pullRefresh) {
        loadUsers();
    }

    private void loadUsers() {
        // Every reload path in this file (pull, retry, filter, post-login) ends here, passing the
        // current filterType to the view model.
        userViewModel.setSortMode(filterType);
    }

    public final void onRetryClick(View view) {
        // Leaves the error view (state 3) for state 1 before retrying.
        stateLayout.setState(1);
        refreshUsers();
    }

    @Override
    public void onRefreshRequested() {
        refreshUsers();
    }

    public final void refreshUsers() {
        // Shows the spinner at once; the LiveData observer in initRecyclerView hides it when a
        // result arrives.
        refreshRecyclerView.setRefreshing(true);
        loadUsers();
    }

    /**
     * Static accessors used by the anonymous map in trackEvent and by getFilterTitle.
     */
    public static String getSectionName(UserListFragment fragment) {
        return fragment.sectionName;
    }

    public static UserViewModel getViewModel(UserListFragment fragment) {
        return fragment.userViewModel;
    }

    public final void onUserAgreementClick(View view) {
        // showAgreementPage runs only after ForumClickAction's login checks accept; it then
        // fetches the document URLs from PrivacySignViewModel.
        ForumClickAction.fromFragment(this)
                .enableNotifyAfterLogin()
                .requireLoginAndForce().setOnAccepted(this::showAgreementPage)
                .start();
    }

    public final void showAgreementPage() {
        createViewModel(PrivacySignViewModel.class)
                .queryPrivacy(this::openUserAgreementPage, this::onAgreementError);
    }

    public final void onAgreementError(Throwable throwable) {
        Context context = getContext();
        // The query fails asynchronously, so the context may already be gone, and then nothing is
        // shown. Otherwise the toast separates a lost connection from a busy server.
        if (context != null) {
            ToastUtils.showToastById(context, NetworkUtils2.isNetworkConnected(context)
                    ? StringResourceIds3.forum_server_busy_try_later
                    : StringResourceIds3.forum_no_network);
        }
    }

    public final void openUserAgreementPage(PrivacySignContentUrl privacyDocument) {
        // The agreement page opens through openUrlWithCancelOption with true, while the privacy
        // page uses plain openUrl.
        PrivacySignWebActivity.openUrlWithCancelOption(getContext(), privacyDocument.getUserAgreementUrl(), true);
    }

    public final void onPrivacyClick(View view) {
        ForumClickAction.fromFragment(this)
                .enableNotifyAfterLogin()
                .requireLoginAndForce().setOnAccepted(this::showPrivacyPage)
                .start();
    }

    public final void showPrivacyPage() {
        createViewModel(PrivacySignViewModel.class)
                .queryPrivacy(this::openPrivacyPage, this::onPrivacyError);
    }

    public final void onPrivacyError(Throwable throwable) {
        Context context = getContext();
        if (context != null) {
            ToastUtils.showToastById(context, NetworkUtils2.isNetworkConnected(context)
                    ? StringResourceIds3.forum_server_busy_try_later
                    : StringResourceIds3.forum_no_network);
        }
    }

    public final void openPrivacyPage(PrivacySignContentUrl privacyDocument) {
        PrivacySignWebActivity.openUrl(getContext(), privacyDocument.getPrivacyUrl());
    }

    /**
     * The only place here that sets "sectionName"; onCreate reads it back.
     */
    public static UserListFragment newInstance(String sectionName) {
        Bundle bundle = new Bundle();
        UserListFragment userListFragment = new UserListFragment();
        bundle.putString("sectionName", sectionName);
        userListFragment.setArguments(bundle);
        return userListFragment;
    }

    public final void trackEvent(String eventName) {
        // The anonymous HashMap subclass fills itself in an instance initializer and holds a
        // reference to this fragment for as long as the map is kept.
        eventReporter.reportTagEventMap(eventName, new HashMap<String, String>() {
            {
                put("sectionName", UserListFragment.getSectionName(UserListFragment.this));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            sectionName = arguments.getString("sectionName");
        } else {
            sectionName = "";
        }
    }

    private void bindClickListeners() {
        searchRootLayout.setOnClickListener(this::onSearchClick);
        filterButton.setOnClickListener(this::onFilterClick);
        moreButton.setOnClickListener(this::onMoreClick);
    }

    @Override
    public boolean needsReload() {
        // Asks for a reload only while the error view (state 3) is showing.
        return stateLayout.getState() == 3;
    }

    @Override
    public void onUserClick(User user) {
        // Opening a profile passes the login checks first; on acceptance the user's center opens.
        ForumClickAction.fromFragment(this)
                .requireLogin()
                .skipForMembers()
                .enableNotifyAfterLogin()
                .requireLoginAndForce().setOnAccepted(() -> openUserCenter(user))
                .start();
    }

    public final void openUserCenter(User user) {
        UserCenterActivity.start(getContext(), user);
    }

    @Override
    public void onFollowClick(FollowButton btn, User user) {
        // When logged in, reads the current flag, flips user and button at once, then sends the
        // opposite request: e.g. followed true becomes false and calls unfollowUser. When not
        // logged in, a successful login reloads the list rather than performing the follow.
        if (loginManager.isLoggedIn()) {
            boolean isFollowing = user.isFollowed();
            setButtonFollowState(btn, user, !isFollowing);
            if (isFollowing) {
                unfollowUser(user);
            } else {
                followUser(user);
            }
        } else {
            ForumClickAction.fromFragment(this)
                    .requireLogin()
                    .skipForMembers()
                    .enableNotifyAfterLogin()
                    .requireLoginAndForce().setOnAccepted(this::loadUsers)
                    .start();
        }
    }

    /**
     * Updates the model and the button directly, without notifying the adapter.
     */
    private void setButtonFollowState(FollowButton fb, User user, boolean isFollowing) {
        user.setFollowed(isFollowing);
        fb.setFollowing(isFollowing);
    }

    private void setFollowState(User user, boolean isFollowing) {
        // No-op when the model already holds the wanted state; otherwise the rows are redrawn so
        // the button matches. E.g. after a failed follow the user was already flipped to true, so
        // false differs and the row is redrawn as not followed.
        if (user.isFollowed() == isFollowing) {
            return;
        }
        user.setFollowed(isFollowing);
        userAdapter.notifyDataSetChanged();
    }

    public final void followUser(User user) {
        // A false result and an error both end in onFollowError.
        disposables.add(userViewModel.followUser(user.getId())
                .subscribe(isSuccessful -> onFollowResult(user, isSuccessful), throwable -> onFollowFailure(user, throwable)));
    }

    public final void onFollowResult(User user, Boolean isSuccessful) throws Throwable {
        if (isSuccessful) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_follow_success);
        } else {
            onFollowError(user);
        }
    }

    public final void onFollowFailure(User user, Throwable throwable) throws Throwable {
        onFollowError(user);
    }

    private void onFollowError(User user) {
        // Shows the follow-error message without checking connectivity and restores not-followed.
        applyFollowState(StringResourceIds3.forum_follow_error, user, false);
    }

    public final void unfollowUser(User user) {
        disposables.add(userViewModel.unfollowUser(user.getId())
                .subscribe(isSuccessful -> onUnfollowResult(user, isSuccessful), throwable -> onUnfollowFailure(user, throwable)));
    }

    public final void onUnfollowResult(User user, Boolean isSuccessful) throws Throwable {
        if (isSuccessful) {
            ToastUtils.showToastById(context, StringResourceIds3.forum_un_follow_success);
        } else {
            onUnfollowError(user);
        }
    }

    public final void onUnfollowFailure(User user, Throwable throwable) throws Throwable {
        onUnfollowError(user);
    }

    private void onUnfollowError(User user) {
        // An unfollow failure restores followed.
        applyFollowState(StringResourceIds3.forum_un_follow_error, user, true);
    }

    private void applyFollowState(int errorMessageId, User user, boolean followStatus) {
        ToastUtils.showToastById(context, errorMessageId);
        setFollowState(user, followStatus);
    }

    public Callback3 getTabCallback() {
        // Passed to bindBackToTop; null when the parent fragment does not implement Callback3.
        if (getParentFragment() instanceof Callback3) {
            return (Callback3) getParentFragment();
        }
        return null;
    }

    public final void onFilterClick(View view) {
        // Skipped when the fragment has no context.
        Optional.ofNullable(getContext()).ifPresent(this::showFilterDialog);
    }

    public final void showFilterDialog(Context context) {
        // Offers two sort options, 0 and 1, with the current filterType preselected. Labels come
        // from the view model, and a choice calls applyFilter.
        Integer[] numList = new Integer[] { 0, 1 };
        LinkedList<Integer> types = new LinkedList<>(Arrays.asList(numList));
        FilterPopupWindow filterPopup = new FilterPopupWindow(context);
        filterPopup.addSectionWithTitleRes(StringResourceIds3.forum_filter_by, filterType, types,
                itemData -> this.getFilterTitle(context, itemData),
                itemData -> this.applyFilter(context, itemData));
        filterPopup.show(searchRootView);
        trackEvent("forum.tab.click.filter window");
    }

    public final String getFilterTitle(Context context, Integer data) {
        return getViewModel(UserListFragment.this).getSortLabel(context, data);
    }

    public final void applyFilter(Context context, Integer newType) {
        // filterType must be set before refreshUsers, since loadUsers reads it. The choice is then
        // reported with TabClickParams.
        recyclerView.smoothScrollToPosition(0);
        filterType = newType;
        refreshUsers();
        ActionEventData analyticsParams = new ActionEventData();
        analyticsParams.setExtras(new TabClickParams(UserListFragment.this, context, newType));
        ReportHelper.getInstance()
                .reportEventAsync("forum.tab.click.filter", TagType.FORUM, analyticsParams);
    }

    public final void onMoreClick(View view) {
        // Two items in order, agreement then privacy; each handler runs its own login check.
        PopupMenu.PopupMenuBuilder popupMenuBuilder = new PopupMenu.PopupMenuBuilder(view);
        popupMenuBuilder.addItem(userAgreementText, userAgreementClickListener)
                .addLastItem(privacyStatementText, privacyClickListener)
                .build()
                .show();
    }

    /**
     * Bound once at construction and reused for every menu built.
     */
    public View.OnClickListener userAgreementClickListener = this::onUserAgreementClick;

    public View.OnClickListener privacyClickListener = this::onPrivacyClick;

    public final void onSearchClick(View view) {
        trackEvent("forum.tab.click.search");
        // Search opens with the current sort option.
        SearchUserActivity.launch(requireContext(), filterType);
    }
}
