/*
 * Shows one section's topics in a pull-to-refresh list, or, when there is no section id, all
 * topics sorted by newest publish. CombineTopicListViewModel publishes pages that reach
 * CombineTopicListAdapter through a DefaultPageLoaderObserver; the adapter also shows recommended
 * users and banners. Taps on topics, banners and users go through ForumSignAction and then open an
 * activity on the top activity. A follow tap flips the user's flag locally before the request is
 * sent, and a failed request flips it back. Results from the privacy sign view model either reload
 * the list or pick a state from connectivity.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceforum.local.presentation.model.CombineTopic;
import com.huawei.allianceapp.ForumSortType;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.ForumSignAction;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceforum.local.presentation.model.event.BannerEvent;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.common.presentation.ui.adapter.UserIdFetcher;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ValueConsumer;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.customview.banner.BannerAdapter;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.UserCenterActivity;
import com.huawei.allianceforum.local.presentation.ui.adapter.CombineTopicListAdapter;
import com.huawei.allianceforum.local.presentation.ui.adapter.RecommendUsersListAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.CombineTopicListViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.UserViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 主Tab页面
 */
public class ForumMainTopicFragment extends TopicFragment
        implements RecommendUsersListAdapter.OnUserActionListener, UserIdFetcher, BannerAdapter.JumpListener,
        ValueConsumer<Topic> {

    public CombineTopicListAdapter topicAdapter;

    /**
     * Found in initViews and hidden in onCreateView, so this page shows no sort bar.
     */
    public View sortRoot2;

    public CombineTopicListViewModel topicViewModel;
    public UserViewModel userViewModel;
    public String followSuccessText;
    public String unfollowSuccessText;

    /**
     * Its result drives onPrivacySignChanged2, and it is re-queried when the session expires.
     */
    public PrivacySignViewModel privacySignViewModel2;

    /**
     * Tapping refresh on the recommended users swaps in the next batch from the view model.
     */
    public final CombineTopicListAdapter.ItemClickListener itemClickListener = this::onRecommendRefreshClick;

    /**
     * True sets state 1 and forces a load. False shows state 3, whose view retries on click, when
     * connected, or state 5 when offline.
     */
    private void onPrivacySignChanged2(Boolean toLoad) {
        if (toLoad) {
            reloadWithLoading();
        } else {
            updateNetworkState();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns null when newInstance2 left out the key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            sectionId = arguments.getString("sectionId");
        }

        //默认按照最新的排序
        if (sectionId == null) {
            sortType = ForumSortType.NEWEST_PUBLISH;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        // Hidden only after initViews has found the sort root in the view built by the superclass.
        sortRoot2.setVisibility(View.GONE);
        return view;
    }

    private void initViews(View view) {
        followSuccessText = getResources().getString(StringResources.forum_local_follow_success);
        unfollowSuccessText = getResources().getString(StringResources.forum_local_un_follow_success);
        sortRoot2 = view.findViewById(ViewIds3.forum_sort_root);
    }

    /**
     * The static callbacks ignore the login flag and always open their target on the current top
     * activity.
     */
    public static void onBannerClick(String jumpUrl, Boolean loginStatus) {
        ActivityStack.getTopActivity().ifPresent(activity -> openTopicDetail(jumpUrl, activity));
    }

    public static void onTopicClick(Topic contentItem, Boolean loginStatus) {
        ActivityStack.getTopActivity().ifPresent(activity -> openTopicDetailFromItem(contentItem, activity));
    }


    public static void onUserLoginResult(User user, Boolean login) {
        ActivityStack.getTopActivity().ifPresent(activity -> openUserCenter(user, activity));
    }

    public static void openTopicDetailFromItem(Topic contentItem, Activity activity) {
        TopicDetailActivity.startWithTopic(activity, contentItem, false);
    }

    public static void openUserCenter(User user, Activity activity) {
        UserCenterActivity.start(activity, user);
    }

    public static void openTopicDetail(String jumpUrl, Activity activity) {
        TopicDetailActivity.startBanner(activity, jumpUrl);
    }

    /**
     * A null or empty id is not stored. For example, newInstance2("") leaves sectionId null in
     * onCreate, which selects NEWEST_PUBLISH.
     */
    public static ForumMainTopicFragment newInstance2(String sectionId) {
        Bundle arguments = new Bundle();
        if (!TextUtils.isEmpty(sectionId)) {
            arguments.putString("sectionId", sectionId);
        }
        ForumMainTopicFragment fragment = new ForumMainTopicFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void reloadWithLoading() {
        stateLayout.setState(1);
        loadData(true);
    }

    private void updateNetworkState() {
        if (NetworkUtils2.isNetworkConnected(getContext())) {
            stateLayout.setState(3);
        } else {
            stateLayout.setState(5);
        }
    }

    /**
     * Needs topicViewModel for its pager, so initViewModels must already have run. The user
     * spacing is skipped without a context.
     */
    public final void initTopicAdapter() {
        Context context = getContext();
        topicAdapter = new CombineTopicListAdapter(context, this, this, this);
        if (context != null) {
            topicAdapter.setUserSpacing(DisplayUtils.getScreenWidth(context));
        }
        topicAdapter.setPageLoader(topicViewModel.getPager());
        topicAdapter.setItemClickListener(this.itemClickListener);
        topicAdapter.setRecommendUserListener(this);
    }


    /**
     * Called after the local flip, so isFollowed already holds the wanted state: true sends a
     * follow, false an unfollow. For example, an unfollowed user becomes followed locally and then
     * requestFollow runs.
     */
    public final void onFollowClick(User user) {
        if (user.isFollowed()) {
            requestFollow(user);
        } else {
            requestUnfollow(user);
        }
    }

    public final void requestUnfollow(User user) {
        userViewModel.unfollowWithCallback(user.getId(),
                it -> onUnfollowResult(user, it),
                () -> onUnfollowError(user));
    }

    public final void requestFollow(User user) {
        userViewModel.followWithCallback(user.getId(),
                it -> onFollowResult(user, it),
                () -> onFollowError(user));
    }

    public final void onRefreshAction(PullRefresh adapter) {
        loadData(true);
    }

    /**
     * A false result shows the network toast and flips the flag back, undoing the local change.
     */
    public final void onFollowResult(User user, Boolean success) throws Throwable {
        if (success) {
            ToastUtils.showToastOnUiThread(getActivity(), followSuccessText);
        } else {
            ViewUtils.showNetworkToastSafely(getContext());
            applyFollowToggle(user);
        }
    }

    public final void onFollowError(User user) {
        ViewUtils.showNetworkToastSafely(getContext());
        applyFollowToggle(user);
    }

    public final void onLoadError() {
        ViewUtils.showNetworkToastSafely(getActivity());
    }

    public final void onUnfollowResult(User user, Boolean success) throws Throwable {
        if (success) {
            ToastUtils.showToastOnUiThread(getActivity(), unfollowSuccessText);
        } else {
            ViewUtils.showNetworkToastSafely(getContext());
            applyFollowToggle(user);
        }
    }

    public final void onUnfollowError(User user) {
        ViewUtils.showNetworkToastSafely(getContext());
        applyFollowToggle(user);
    }

    /**
     * Flips the follow flag back and redraws the list; it is shared by both failure paths of
     * follow and unfollow.
     */
    public final void applyFollowToggle(User user) {
        user.setFollowed(!user.isFollowed());
        topicAdapter.refreshAll();
    }

    @Override
    public void initViewModels() {
        // This model is created with the fragment's provider; the other two come from
        // obtainViewModel.
        topicViewModel = new ViewModelProvider(this, viewModelFactory).get(CombineTopicListViewModel.class);
        getLifecycle().addObserver(topicViewModel);

        userViewModel = obtainViewModel(UserViewModel.class);
        privacySignViewModel2 = obtainViewModel(PrivacySignViewModel.class);
        privacySignViewModel2.resultLiveData.observe(getViewLifecycleOwner(), this::onPrivacySignChanged2);
    }

    @Override
    public void setupContent() {
        // The recycler is taken from the pull-to-refresh wrapper, so both names refer to the same
        // list.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();

        pullToRefreshRecyclerView.setRefreshListeners(this::onRefreshAction, this::onLoadError);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        initTopicAdapter();
        topicViewModel.getPageLiveData().observe(getViewLifecycleOwner(),
                new DefaultPageLoaderObserver<CombineTopic>(new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this),
                        topicAdapter, this::onRetryError) {

                    @Override
                    public void onSessionExpired() {
                        // Re-querying the privacy sign leads to onPrivacySignChanged2, which
                        // reloads or sets the state.
                        super.onSessionExpired();
                        privacySignViewModel2.queryForumUser();
                    }

                    @Override
                    public void onChanged(PageLoader.PageResult<CombineTopic> extraInfoHolderPageResult) {
                        super.onChanged(extraInfoHolderPageResult);
                        // Every page result ends the refresh indicator, including results that
                        // came from a forced load rather than a pull.
                        pullToRefreshRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public boolean shouldNotifyCallback() {
                        // The observer's callback is notified only while a pull refresh is
                        // running.
                        return pullToRefreshRecyclerView.isRefreshing();
                    }
                });

        // Clicking the view for state 3 sets state 1 and forces a reload.
        stateLayout.getStateView(3).setOnClickListener(this::onEmptyRetryClick);
        recyclerView.setAdapter(topicAdapter);

        // The parent fragment is passed with the pull view, so a ForumMainFragment parent can veto
        // pulls while its app bar is collapsed.
        ViewUtils.bindReadyForPullStart(getParentFragment(), pullToRefreshRecyclerView);
    }

    public final void onRetryError() {
        ViewUtils.showNetworkToastSafely(getActivity());
    }

    public final void onEmptyRetryClick(View view) {
        stateLayout.setState(1);
        loadData(true);
    }

    /**
     * The position argument is not used; the recommended users are replaced regardless of which
     * item was tapped.
     */
    public final void onRecommendRefreshClick(View view, int position) {
        topicAdapter.updateRecommendUsers(topicViewModel.getNextRecommendUsers());
    }

    /**
     * Opening a topic does not require a login dialog; the sign action's callback opens the detail
     * on the top activity.
     */
    @Override
    public void accept(Topic tuple) {
        ForumSignAction.Builder.create(getContext())
                .setShowLoginDialog(false)
                .setResultCallback(loginStatus -> ForumMainTopicFragment.onTopicClick(tuple, loginStatus))
                .start();
    }

    /**
     * When logged out, login is started and the list is redrawn with no state change. When logged
     * in, the view model is told, the flag is flipped locally, and then the request matching the
     * new state is sent.
     */
    @Override
    public void onFollowToggle(User user) {
        if (!loginManager.isLoggedIn()) {
            loginManager.loginWithDefaultCallback(getActivity());
            topicAdapter.notifyDataSetChanged();
            return;
        }

        topicViewModel.onFollowClick(user);
        applyFollowToggleLocal(user);

        onFollowClick(user);
    }

    public final void applyFollowToggleLocal(User user) {
        user.setFollowed(!user.isFollowed());
        topicAdapter.refreshAll();
    }

    @Override
    public void onUserClick(User user) {
        ForumSignAction.Builder.create(getContext())
                .setShowLoginDialog(true)
                .setResultCallback(loginStatus -> onUserLoginResult(user, loginStatus))
                .start();
    }

    @Override
    public String getUserId() {
        // The adapter uses the logged-in account id to tell the current user apart.
        return loginManager.getAccountId();
    }

    @Override
    public void onJump(String jumpUrl) {
        // The banner tap is reported before the sign check, so the event is counted even if the
        // detail never opens.
        topicViewModel.reportEvent("event.forum.local.banner");

        ForumSignAction.Builder.create(getContext())
                .setShowLoginDialog(false)
                .setResultCallback(loginStatus -> onBannerClick(jumpUrl, loginStatus))
                .start();
    }

    @Override
    public void loadData(boolean forceLoad) {
        // sectionId may be null here, which loads topics from every section with the sort chosen
        // in onCreate.
        topicViewModel.loadTopics(sectionId, sortType.getRequestType(), filterType.getRequestType(), forceLoad);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts a new BannerEvent to the default EventBus, so its subscribers are
        // notified every time this page returns.
        EventBus.getDefault().post(new BannerEvent());
    }
}
